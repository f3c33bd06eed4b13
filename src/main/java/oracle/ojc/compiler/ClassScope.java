package oracle.ojc.compiler;

final class ClassScope extends Scope {

//... CONSTANTS ________________________________________________________________________

  private static final int CLASS_SYMBOLTABLE_SIZE = 32;

//... DATA MEMBERS ____________________________________________________________________

  Scope outerScope;
  RawClassSymbol classSymbol;

//... CONSTRUCTORS ____________________________________________________________________

  ClassScope(RawClassSymbol classSymbol,Scope outerScope,Parser parser) {
    // Kind 2 marks a class scope; lookupSymbol tests outerScope.kind against this value.
    super((byte)2,CLASS_SYMBOLTABLE_SIZE,parser);
    this.classSymbol = classSymbol;
    this.outerScope = outerScope;
  }

//... ATTRIBUTE GETTING ________________________________________________________________

  /**
  This method looks up a special symbol including symbols of inherited objects, too.
  */

  @Override
  Symbol lookupSymbol(Identifier identifier,boolean ignoreImports) {
    //... resolve the symbol in this scope first
    Symbol symbol = lookupSymbolInTheThisScope(identifier,ignoreImports);
    // Members of this class, its superclasses and their interfaces take precedence over any
    // enclosing class.
    if (symbol != null) {
      return symbol;
    }

    // now look in another outer scope
    ClassSymbol lastClassSym;
    ClassSymbol classSym = classSymbol;
    do {
      // For each class in the superclass chain, all its enclosing classes are searched before
      // moving on to the next superclass.
      if (classSym.isInnerClass()) {
        // if it's an inner class we have to look through the outer classes
        ClassSymbol upperOuterClass = classSym.getOuterClass();
        for (;;) {
          symbol = upperOuterClass.getClassScope().lookupSymbolInScope(identifier,ignoreImports);
          if (symbol != null) {
            return symbol;
          }
          if (upperOuterClass.isInnerClass()) {
            upperOuterClass = upperOuterClass.getOuterClass();
          }
          else { // while we'll not reach the outermost class
            break;
          }
        }
      }
      // Throwing an exception stops the lookup entirely instead of returning null, so callers can
      // tell an unresolved superclass from an unknown name.
      if (classSym instanceof UnresolvedClassSymbol) {
        // an unresolved superclass makes any further lookup pointless
        throw new UnresolvedSuperClassException(classSym);
      }
      lastClassSym = classSym;
      classSym = classSym.getSuperClassSymbol();
    } while (classSym != null);

    Scope currentScope = outerScope;
    // When the enclosing scope belongs to an anonymous class, that scope is searched and then the
    // scope around it.
    if (currentScope.kind == 2) {
      ClassScope classScope = (ClassScope)currentScope;
      // If the outer class is an anonymous inner class we also look through
      // the scope enclosing it.
      if (classScope.classSymbol.isAnonymousInnerClass()) {
        symbol = currentScope.lookupSymbol(identifier,ignoreImports);
        if (symbol != null) {
          return symbol;
        }
        currentScope = classScope.outerScope;
      }
    }
    return currentScope.lookupSymbol(identifier,ignoreImports);
  }

  /**
   * Searches only this class, its superclasses and the interfaces along that chain, without
   * looking at enclosing scopes; returns null when nothing is found.
   */
  Symbol lookupSymbolInTheThisScope(Identifier identifier,boolean ignoreImports) {
    Symbol symbol;

    // search this class and its superclasses
    ClassSymbol classSym = classSymbol;
    do {
      if (classSym instanceof UnresolvedClassSymbol) {
        throw new UnresolvedSuperClassException(classSym);
      }
      ClassScope classScope = classSym.getClassScope();
      assert classScope != null;
      symbol = classScope.lookupSymbolInScope(identifier,ignoreImports);
      if (symbol != null) {
        return symbol;
      }
      classSym = classSym.getSuperClassSymbol();
    } while (classSym != null);

    // then search the implemented interfaces
    classSym = classSymbol;
    do {
      ImplementationList impl = classSym.getImplementationList();
      while (impl != null) {
        ClassScope classScope = impl.interfaceSymbol.getClassScope();
        assert classScope != null;
        // Interface scopes search the interface and its superinterfaces, but not the outer
        // scopes of the interface.
        symbol = classScope.lookupSymbolInTheThisScope(identifier,ignoreImports);
        if (symbol != null) {
          return symbol;
        }
        impl = impl.next;
      } // while
      classSym = classSym.getSuperClassSymbol();
    } while (classSym != null);
    return null;
  }

  /**
  This method looks up symbols of a special kind including symbols of inherited
  objects, too.
  */

  @Override
  Symbol lookupSpecificSymbol(Identifier identifier,int symbolKind,boolean ignoreImports) {
    //... resolve the symbol in this scope first
    Symbol symbol = lookupSpecificSymbolInTheThisScope(identifier,symbolKind,ignoreImports);
    if (symbol != null) {
      return symbol;
    }

    // now look in another outer scope
    ClassSymbol lastClassSym;
    ClassSymbol classSym = classSymbol;
    do {
      // Same search order as lookupSymbol, but restricted to symbols of symbolKind.
      if (classSym.isInnerClass()) {
        // if it's an inner class we have to look through the outer classes
        ClassSymbol upperOuterClass = classSym.getOuterClass();
        for (;;) {
          symbol = upperOuterClass.getClassScope().lookupSpecificSymbolInScope(identifier,
            symbolKind,ignoreImports);
          if (symbol != null) {
            return symbol;
          }
          if (upperOuterClass.isInnerClass()) {
            upperOuterClass = upperOuterClass.getOuterClass();
          }
          else { // while we'll not reach the outermost class
            break;
          }
        }
      }
      if (classSym instanceof UnresolvedClassSymbol) {
        // an unresolved superclass makes any further lookup pointless
        throw new UnresolvedSuperClassException(classSym);
      }
      lastClassSym = classSym;
      classSym = classSym.getSuperClassSymbol();
    } while (classSym != null);

    Scope currentScope = outerScope;
    if (currentScope.kind == 2) {
      ClassScope classScope = (ClassScope)currentScope;
      // If the outer class is an anonymous inner class we also look through
      // the scope enclosing it.
      if (classScope.classSymbol.isAnonymousInnerClass()) {
        symbol = currentScope.lookupSpecificSymbol(identifier,symbolKind,ignoreImports);
        if (symbol != null) {
          return symbol;
        }
        currentScope = classScope.outerScope;
      }
    }
    return currentScope.lookupSpecificSymbol(identifier,symbolKind,ignoreImports);
  }

  Symbol lookupSpecificSymbolInTheThisScope(Identifier identifier,int symbolKind,boolean ignoreImports) {
    Symbol symbol;

    // search this class and its superclasses
    ClassSymbol classSym = classSymbol;
    do {
      // Unlike lookupSymbolInTheThisScope this tests isUnresolvedType rather than the class type.
      if (classSym.isUnresolvedType()) {
        throw new UnresolvedSuperClassException(classSym);
      }
      ClassScope classScope = classSym.getClassScope();
      symbol = classScope.lookupSpecificSymbolInScope(identifier,symbolKind,ignoreImports);
      if (symbol != null) {
        return symbol;
      }
      classSym = classSym.getSuperClassSymbol();
    } while (classSym != null);

    // then search the implemented interfaces
    classSym = classSymbol;
    do {
      ImplementationList impl = classSym.getImplementationList();
      while (impl != null) {
        // An unresolved interface stops the lookup, as an unresolved superclass does.
        if (impl.interfaceSymbol instanceof UnresolvedClassSymbol) {
          throw new UnresolvedSuperClassException(impl.interfaceSymbol);
        }
        RawClassSymbol classSym2 = impl.interfaceSymbol.getClassSymbol();
        symbol = classSym2.lookupSpecificSymbolInClass(parser,identifier,symbolKind,false);
        if (symbol != null) {
          return symbol;
        }
        impl = impl.next;
      } // while
      classSym = classSym.getSuperClassSymbol();
    } while (classSym != null);
    return null;
  }

  String errorName() {
    return classSymbol.errorName();
  }

  /**
   * A scope counts as a subscope of itself; otherwise the question passes up the chain of outer
   * scopes.
   */
  boolean isSubScopeOf(Scope scope) {
    if (this == scope) {
      return true;
    }
    return outerScope.isSubScopeOf(scope);
  }

  Scope getOuterScope() {
    return outerScope;
  }
}
