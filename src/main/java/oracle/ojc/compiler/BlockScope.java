/*
 * A scope for a block's local declarations, kept as a singly linked list through Symbol.nextHashed
 * with symbolTable as its head. enterSymbol pushes each symbol at the head, so a lookup finds the
 * most recent declaration of a name first. A lookup that misses here continues in outerScope.
 * removeSymbol unlinks one entry and getSymbols copies the list into an array.
 */
package oracle.ojc.compiler;

final class BlockScope
  extends LocalScope
{
  BlockScope(Scope outerScope, Parser parser) {
    super((byte) 4, 0, parser);
    this.outerScope = outerScope;
  }

  /**
   * The symbol must be in the list: the loop stops only when it finds it, and only the assert
   * guards against reaching the end.
   */
  void removeSymbol(Symbol symbol) {
    Symbol sym = (Symbol)symbolTable;
    if (sym != symbol) {
      for (;;) {
        Symbol nsym = sym.nextHashed;
        assert nsym != null;
        if (nsym == symbol) {
          sym.nextHashed = symbol.nextHashed;
          return;
        }
        sym = nsym;
      }
    } else {
      symbolTable = symbol.nextHashed;
    }
  }

  void enterSymbol(Symbol symbol) {
    assert (!(symbol instanceof UnresolvedSymbol)) &&
           (!(symbol instanceof UnresolvedClassSymbol));
    symbol.scope = this;
    symbol.nextHashed = (Symbol)symbolTable;
    symbolTable = symbol;
    // declList is filled only when it has been set, and symbols of kind -128 are left out of it
    // while still being linked into this scope.
    if (declList != null) {
      if (symbol.kind != -128) {
        declList.add(symbol);
      }
    }
  }

  Symbol lookupSymbolInScope(Identifier identifier, boolean ignoreImports) {
    for (Symbol symbol = (Symbol)symbolTable; symbol != null; symbol = symbol.nextHashed) {
      // Identifiers are compared by reference, so one name must be represented by one shared
      // Identifier object.
      if (identifier == symbol.identifier) {
        return symbol;
      }
    }
    return null;
  }

  Symbol lookupSpecificSymbolInScope(Identifier identifier, int symbolKind,
                                     boolean ignoreImports) {
    for (Symbol symbol = (Symbol)symbolTable; symbol != null; symbol = symbol.nextHashed) {
      if ((symbol.kind & symbolKind) != 0 &&
          identifier == symbol.identifier)
      {
        return symbol;
      }
    }
    return null;
  }

  Symbol lookupSpecificSymbol(Identifier identifier, int symbolKind, boolean ignoreImports) {
    Symbol symbol = lookupSpecificSymbolInScope(identifier, symbolKind, ignoreImports);
    if (symbol != null) {
      return symbol;
    }
    // A miss in this block falls back to outerScope, so outerScope must be non-null.
    return outerScope.lookupSpecificSymbol(identifier, symbolKind, ignoreImports);
  }

  Symbol[] getSymbols() {
    // The first pass counts the list and the second copies it in head-first order, newest symbol
    // first; the local array hides the declList field.
    int size = 0;
    Symbol symbol = (Symbol)symbolTable;
    while (symbol != null) {
      symbol = symbol.nextHashed;
      size++;
    }
    Symbol[] declList = new Symbol[size];
    int i = 0;
    symbol = (Symbol)symbolTable;
    while (symbol != null) {
      declList[i] = symbol;
      symbol = symbol.nextHashed;
      i++;
    }
    return declList;
  }

  String errorName() {
    return outerScope.errorName();
  }
}
