/*
 * Symbol scope for a method body, kind 3, holding its parameters and locals with an outer scope
 * link to the enclosing class scope.
 */
package oracle.ojc.compiler;

final class MethodScope extends LocalScope
{
  private final static int METHOD_SYMBOLTABLE_SIZE = 16;

  MethodSymbol methodSymbol;

  MethodScope(MethodSymbol methodSymbol, Scope outerScope,
              Parser parser)
  {
    super((byte) 3, METHOD_SYMBOLTABLE_SIZE, parser);
    this.methodSymbol = methodSymbol;
    this.outerScope = outerScope;
  }

  /**
   * This scope is searched first. A local variable (0x40) is searched outward only across
   * enclosing class scopes that are inner classes, and only if the scope reached after them has
   * kind 3 or higher. Any kind with bits above 0x7f is never searched outside this scope. Other
   * kinds go straight to the outer scope.
   */
  Symbol lookupSpecificSymbol(Identifier identifier, int symbolKind,
                              boolean ignoreImports)
  {
    Symbol symbol = lookupSpecificSymbolInScope(identifier, symbolKind,
                                                ignoreImports);
    if (symbol != null)
      return symbol;

    Scope scope = outerScope;

    if ((symbolKind & 0x40) != 0)
    {
      assert scope.kind == 2;

      do
      {
        ClassScope classScope = (ClassScope) scope;

        if (!classScope.classSymbol.isInnerClass())
          return null;

        scope = classScope.outerScope;
      }
      while (scope.kind == 2);

      if (scope.kind < 3)
        return null;
    }
    else if ((symbolKind & ~0x7f) != 0)
      return null;

    return scope.lookupSpecificSymbol(identifier, symbolKind, ignoreImports);
  }

  String errorName()
  {
    return methodSymbol.errorName();
  }

  /**
   * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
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
