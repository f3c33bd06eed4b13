/*
 * One node of a singly linked list of static imports awaiting resolution, each pairing its import
 * descriptor with a class reference and member identifier.
 */
package oracle.ojc.compiler;

final class UnresolvedStaticImportList
{
  UnresolvedStaticImportList next;
  ImportDescriptor importDesc;
  UnresolvedClassSymbol unresolvedClass;
  Identifier identifier;

  UnresolvedStaticImportList(ImportDescriptor importDesc,
                             UnresolvedClassSymbol unresolvedClass,
                             Identifier identifier)
  {
    this.importDesc = importDesc;
    this.unresolvedClass = unresolvedClass;
    this.identifier = identifier;
  }
}
