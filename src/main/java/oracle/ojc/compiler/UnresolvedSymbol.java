/*
 * Holds a possibly qualified name with its position and scope, and later feeds
 * UnresolvedClassSymbol's first constructor.
 */
package oracle.ojc.compiler;

/**
 * Unresolved Symbols represent references, optionally qualified, that are
 * not resolved yet.
 */
final class UnresolvedSymbol extends Symbol
{
  IdentifierList qualifierList;

  UnresolvedSymbol(int pos,Scope scope, Identifier identifier)
  {
    super((byte) 1,pos,identifier);
    this.scope = scope;
  }

  UnresolvedSymbol(int pos,Scope scope, IdentifierList qualifierList,
                   Identifier identifier)
  {
    super((byte) 1,pos,identifier);
    this.scope = scope;
    this.qualifierList = qualifierList;
  }

  /**
   * Joins qualifiers and the name with dots, so qualifiers a and b with name c give "a.b.c";
   * without qualifiers only the name is returned.
   */
  String errorName()
  {
    String errName = "";
    for (IdentifierList il = qualifierList;il != null;il = il.next)
    {
      errName += il.identifier.toString() + '.';
    }
    return errName + identifier.toString();
  }
}
