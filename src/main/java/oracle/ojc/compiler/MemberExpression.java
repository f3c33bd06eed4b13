/*
 * Resolves a dotted name, kept as an identifier list in an UnresolvedSymbol, into either a chain
 * of field accesses or a class qualification. resolveQualifiedName looks up the first identifier
 * as a field, then as a type in each enclosing scope, then as a package, with fallbacks for
 * inaccessible fields and for finals of enclosing methods. It then dispatches on the symbol kind
 * to resolveField, resolveType or resolvePackage. These hand off to one another as each name
 * segment is found to be a package, type or field. The result is stored in thisArgument for fields
 * or in qualification for types. Static helpers find the parameterized form of a superclass or
 * interface as seen from a given class.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;
import java.util.List;

abstract class MemberExpression extends Expression
{
  /**
   * Set by resolveType when the whole name ends at a type, and on the first field of a chain that
   * starts from a type.
   */
  ClassSymbol qualification;
  /**
   * Receives the outermost FieldExpression built by resolveField.
   */
  Expression thisArgument;
  boolean useAccessor;

                  MemberExpression(byte kind, int pos, Expression thisArgument)
  {
    super(kind, pos);
    this.thisArgument = thisArgument;
  }

  /**
   * Wraps one class in a one-element list and reuses the list version.
   */
  static ParameterizedClassSymbol getParameterizedSuperType(ClassSymbol classSymbol,
                                                            RawClassSymbol superType)
  {
    List classes = new ArrayList(1);

    classes.add(classSymbol);

    return getParameterizedSuperType(classes, superType);
  }

  /**
   * Tries each class in list order. A raw class is first turned into its parameterized form with
   * null arguments. For an interface target, one getInterface lookup is made. For a class target,
   * the superclass chain is climbed until its generic class equals superType. The first class
   * giving a non-null result wins, and null is returned if none does.
   */
  static ParameterizedClassSymbol getParameterizedSuperType(List classes, RawClassSymbol superType)
  {
    ParameterizedClassSymbol pcs = null;

    for (int x = 0; x < classes.size(); x++)
    {
      TypeSymbol classSymbol = (ClassSymbol) classes.get(x);

      if (classSymbol.isParameterizedClass())
        pcs = (ParameterizedClassSymbol) classSymbol;
      else
      {
        assert classSymbol.isRawClass();
        pcs = ParameterizedClassSymbol.
            getParameterizedClassSymbol((RawClassSymbol) classSymbol,
                                        null,
                                        null);
      }

      if (superType.isInterface())
      {
        if (pcs != null && pcs.genericClassSymbol != superType)
          pcs = (ParameterizedClassSymbol) pcs.getInterface(superType);
      }
      else
      {
        while (pcs != null && pcs.genericClassSymbol != superType)
          pcs = (ParameterizedClassSymbol) pcs.getSuperClassSymbol();
      }

      if (pcs != null)
        break;
    }

    return pcs;
  }

  /**
   * Builds a left-nested chain with one FieldExpression per remaining identifier, each taking the
   * previous one as its this-argument. For a.b.c, with a as a field, the result is
   * FieldExpression(c, FieldExpression(b, FieldExpression(a, thisArg))). It always returns true.
   */
  private boolean resolveField(Parser parser, UnresolvedSymbol unresolvedSymbol,
                               RawClassSymbol classSymbol,
                               Expression thisArg, Symbol symbol,
                               IdentifierList il, int position)
  {
    Identifier identifier = symbol.identifier;

    // The import ambiguity check runs only when symbol came from the first identifier of the
    // qualified name.
    if (unresolvedSymbol.qualifierList.next == il)
      symbol.checkForAmbigousImport(parser, pos, parser.currentPackageScope,
                                    (short) 2);

    for (;;)
    {
      FieldExpression fieldExpr = new FieldExpression(pos,
                                                      new UnresolvedSymbol(position,
                                                                           null,
                                                                           identifier),
                                                      thisArg);

      if (classSymbol != null)
      {
        fieldExpr.qualification = classSymbol;
        classSymbol = null; // Qualification used only once
      }

      if (il == null)
      {
        thisArgument = fieldExpr;

        return true;
      }

      position = il.pos;
      identifier = il.identifier;
      thisArg = fieldExpr;
      il = il.next;
    }
  }

  /**
   * Resolves each following identifier as a member field or member type of the current class,
   * using mask 34, which is the field and type kinds together. A field passes control to
   * resolveField, with this class as the qualification. A type becomes the new current class.
   * Reaching the end of the list records the class in qualification.
   */
  private boolean resolveType(Parser parser, UnresolvedSymbol unresolvedSymbol,
                              Scope scope, Symbol symbol,
                              IdentifierList il, int position)
  {
    RawClassSymbol classSymbol = ((ClassSymbol) symbol).getClassSymbol();

    // An inner class found directly in the current class's scope is registered for a later
    // ambiguity check against the current class.
    if (scope == parser.currentClassSymbol.classScope &&
        classSymbol.isInnerClass())
    {
      parser.addAmbiguityCheck(((ClassScope) scope).classSymbol, classSymbol);
    }

    if (unresolvedSymbol.qualifierList.next == il)
      classSymbol.checkForAmbigousImport(parser, pos, parser.currentPackageScope,
                                         (short) 32);

    for (;;)
    {
      // Each class in the chain is resolved before its members are searched.
      classSymbol.resolveType(parser, pos, true, true, false);

      if (il == null)
        break;

      int identifierPos = il.pos;

      symbol = classSymbol.
          lookupSpecificSymbolInClass(parser, il.identifier,
                                      34,
                                      false);

      if (symbol == null)
      {
        parser.error(Message.errorNotFound, identifierPos,
                     false,
                     Message.identifierString + " " + il.identifier.toString(),
                     "");

        return false;
      }

      il = il.next;

      if (symbol.kind != 32)
      {
        assert (symbol.kind & 2) != 0;
        return resolveField(parser, unresolvedSymbol,
                            classSymbol, null, symbol, il,
                            identifierPos);
      }
      else
        classSymbol = (RawClassSymbol) symbol;
    }

    qualification = classSymbol;

    return true;
  }

  /**
   * Walks identifiers while the symbol found is still a package (kind bit 0x10). A name that is
   * not found becomes a new subpackage: its scope is nested in the current package scope, entered,
   * and read. Running out of identifiers while still at a package is a not-found error. The first
   * non-package symbol, which must be a type, goes to resolveType together with the package scope
   * it was found in.
   */
  private boolean resolvePackage(Parser parser, UnresolvedSymbol unresolvedSymbol,
                                 Symbol symbol, IdentifierList il, int position)
  {
    Scope scope;

    for (;;)
    {
      if (il == null)
      {
        parser.error(Message.errorNotFound, position,
                     false,
                     Message.identifierString + " " +
                     symbol.identifier.toString(),
                     "");

        return false;
      }

      position = il.pos;
      scope = ((PackageSymbol) symbol).packageScope;
      symbol = scope.lookupSymbolInScope(il.identifier, true);

      if (symbol == null)
      {
        parser.findSourceFileForIdentifier(scope, il.identifier);

        PackageScope packageScope = new PackageScope(parser, (StorageScope)
                                                     scope);
        PackageSymbol packageSymbol = new PackageSymbol(pos,
            il.identifier,
            packageScope);

        scope.enterSymbol(packageSymbol);
        packageScope.packageSymbol = packageSymbol;
        packageScope.readPackage();
        symbol = packageSymbol;
      }

      il = il.next;

      if ((symbol.kind & 0x10) == 0)
        break;
    }

    assert (symbol.kind & 0x20) != 0;

    return resolveType(parser, unresolvedSymbol, scope, symbol, il,
                       position);
  }

  /**
   * The lookup order for the first identifier is field, then type, then package, followed by the
   * local and file-based fallbacks below. The outcome is decided by the helper chosen in the final
   * switch.
   */
  boolean resolveQualifiedName(Parser parser, UnresolvedSymbol unresolvedSymbol)
  {
    /*
     * Resolves a qualified name. The first identifier is looked up as a
     * field, a type or a package; the remaining identifiers are then
     * resolved as fields, member types or package members accordingly.
     */

    Symbol inaccessibleType = null;
    RawClassSymbol classSymbol = parser.currentClassSymbol;
    Scope scope = unresolvedSymbol.scope;

    if (scope == null)
      scope = classSymbol.classScope;

    IdentifierList il = unresolvedSymbol.qualifierList;

    // The qualifier list may not be null
    assert il != null;

    Symbol symbol = scope.lookupSpecificSymbol(il.identifier, 2,
                                               false);

    if (symbol == null)
    {
      Scope currentScope = scope;

      // Searches each scope outward while its kind is at least 1. An inaccessible type is skipped,
      // and the first one seen is remembered for the error message.
      while (currentScope.kind >= 1)
      {
        symbol = currentScope.lookupSpecificSymbol(il.identifier,
            32, false);
        // A scope that yields the same inaccessible type again is skipped rather than resolved a
        // second time.
        if (symbol != null && symbol != inaccessibleType)
        {
          TypeSymbol typeSymbol = ((TypeSymbol) symbol).resolveType(parser, il.pos, false, true,
                                                                    false);

          if (typeSymbol.isErroneous())
            return false;

          ClassSymbol cs = (ClassSymbol) typeSymbol;

          if (cs.isAccessible(classSymbol))
            break;

          if (inaccessibleType == null)
            inaccessibleType = symbol;
        }
        currentScope = currentScope.getOuterScope();
        // The reset means that leaving the loop without a break counts as not found, while a break
        // keeps the accessible type.
        symbol = null;
      }

      if (symbol == null)
        symbol = parser.globalScope.lookupSpecificSymbol(il.identifier, 16,
                                                         false);
    }

    if (symbol == null)
    {
      // An inner class may name a final (0x10) local of an enclosing method, and that local is
      // reached through a synthetic field.
      if (classSymbol.isInnerClass())
      {
        MethodVariableSymbol localSymbol = (MethodVariableSymbol)
            classSymbol.classScope.lookupSpecificSymbol(il.identifier, 64, false);

        if (localSymbol != null && (localSymbol.access & 0x10) != 0)
          symbol = parser.getSyntheticFieldForLocalInInnerClass(localSymbol);
      }

      if (symbol == null)
      {
        // A matching source or class file makes the name a top-level type in the current package.
        // Otherwise a remembered inaccessible type is an access error, and failing that the name
        // is taken as a new top-level package.
        if (parser.sourceOrClassFileForIdentifierAvailable(scope, il.identifier))
        {
          TypeSymbol typeSymbol = new UnresolvedClassSymbol(null,
                                                            il.identifier,
                                                            null,
                                                            parser.currentPackageScope);

          typeSymbol = typeSymbol.resolveType(parser, pos, false, true, false);

          if (typeSymbol.isErroneous())
            return false;

          symbol = typeSymbol;
        }
        else
        {
          PackageSymbol packageSymbol;

          if (inaccessibleType != null)
          {
            parser.error(Message.errorAccessError, il.pos, inaccessibleType.isErroneous(), inaccessibleType.errorName());
            return false;
          }

          PackageScope packageScope = new PackageScope(parser,
                                                       parser.globalScope);

          symbol = packageSymbol = new PackageSymbol(pos, il.identifier,
                                                     packageScope);

          parser.globalScope.enterSymbol(packageSymbol);
          packageScope.packageSymbol = packageSymbol;
          packageSymbol.packageScope.readPackage();
        }
      }
    }
    else if ((symbol.kind & 2) != 0)
    {
      FieldSymbol fieldSymbol = (FieldSymbol) symbol;

      if (
          (fieldSymbol.definingClass.equalTo(classSymbol) ||
           fieldSymbol.definingClass.isSuperclass(classSymbol) ||
           classSymbol.implementsInterface(fieldSymbol.definingClass)) &&
          !fieldSymbol.isAccessible(classSymbol, classSymbol))
      {
        /* The field is not accessible: fall back to a field of the
           enclosing scope, a type or a package of the same name.
         */
        symbol = null;

        // The fallback order is a field of the outer scope for inner classes, then a type, then a
        // top-level package.
        if (classSymbol.isInnerClass())
          symbol = classSymbol.classScope.outerScope.lookupSpecificSymbol(il.identifier,
              2, false);

        if (symbol == null)
        {
          symbol = scope.lookupSpecificSymbol(il.identifier, 32,
                                              false);

          if (symbol == null)
            symbol = parser.globalScope.lookupSpecificSymbol(il.identifier,
                16, false);
        }

        if (symbol == null)
        {
          parser.error(Message.errorNotFound, il.pos, false,
                       Message.identifierString + " " + il.identifier.toString(),
                       "");

          return false;
        }
      }
    }

    il = il.next;

    // Bit 4 is masked off so the switch dispatches on the base kind alone.
    switch (symbol.kind & ~4)
    {
    case 2:
      return resolveField(parser, unresolvedSymbol, null, null, symbol, il,
                          pos);
    case 32:
      return resolveType(parser, unresolvedSymbol, scope, symbol, il, pos);
    case 16:
      return resolvePackage(parser, unresolvedSymbol, symbol, il, pos);
    default:
      assert false;
      return resolvePackage(parser, unresolvedSymbol, symbol, il, pos);
    }
  }

/**
 * Loads a class by name and turns a missing class into NoClassDefFoundError.
 */
static Class class$(String className)
  {
    Class clazz = null;

    try
    {
      clazz = Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }

    return clazz;
  }


}
