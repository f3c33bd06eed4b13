/*
 * Stores a scope's symbols in an array of hash chains linked through Symbol.nextHashed and indexed
 * by the Identifier hash masked with the array length minus one. enterSymbol pushes each symbol
 * onto the front of its chain, doubles the table past a three-quarter load, and may also append
 * the symbol to a declaration list installed by recordDeclarations. Lookups walk a single chain,
 * comparing identifiers by reference. Subclasses supply the outer-scope chain and the full
 * lookups.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;

abstract class Scope {
  final static byte SC_GLOBAL  = 0x00;
  final static byte SC_PACKAGE = 0x01;
  final static byte SC_CLASS   = 0x02;
  final static byte SC_METHOD  = 0x03;
  final static byte SC_BLOCK   = 0x04;

  byte          kind;
  ArrayList     declList;
  Parser        parser;

  /**
   * Holds a Symbol[] whose length must be a power of two for the masking to cover every slot.
   */
  Object        symbolTable;
  int           symbolCount;

  Scope(byte kind, int tableSize, Parser parser) {
    this.kind = kind;
    this.parser = parser;

    // With tableSize 0 no table is allocated, so the table methods must not be called on that
    // scope.
    if (tableSize > 0) {
      symbolTable = new Symbol[tableSize];
    }
  }

  /**
   * Returns the previous list so the caller can put it back after a nested phase.
   */
  final ArrayList recordDeclarations(ArrayList declList) {
    ArrayList oldDeclList = this.declList;
    this.declList = declList;
    return oldDeclList;
  }

  final void enterDeclarations(Symbol[] declarations) {
    if (declarations != null) {
      for (int i = 0, size = declarations.length; i < size; i++) {
        enterSymbol(declarations[i]);
      }
    }
  }

  final void removeDeclarations(Symbol[] declarations) {
    if (declarations != null) {
      for (int i = 0, size = declarations.length; i < size; i++) {
        removeSymbol(declarations[i]);
      }
    }
  }

  void removeSymbol(Symbol symbol) {
    Symbol[] symbolTable = (Symbol[])this.symbolTable;
    // For example, hash code 21 with length 8 gives 21 & 7 = 5.
    int hash = symbol.identifier.hashCode() & (symbolTable.length-1);
    Symbol sym = symbolTable[hash];
    if (sym == symbol) {
      symbolTable[hash] = symbol.nextHashed;
    }
    else {
      Symbol nsym; // next symbol pointer
      while (true) {
        nsym = sym.nextHashed;
        // The symbol must be in this chain; reaching the end fails the assertion.
        assert nsym != null;
        if (nsym == symbol)
          break;

        // update current pointer
        sym = nsym;
      }

      // unlink the symbol from the chain
      sym.nextHashed = symbol.nextHashed;
    }
    symbolCount--;
  }

  private final int rehash() {
    Symbol[] oldSymbolTable = (Symbol[])symbolTable;
    int oldLength = oldSymbolTable.length;
    int cnt = symbolCount;

    // Doubling keeps the length a power of two. Each symbol is pushed onto the head of its new
    // chain, so the order within a chain can reverse.
    int newLength = oldLength << 1;
    Symbol[] newSymbolTable = new Symbol[newLength];

    for (int i = 0; i < oldLength; i++) {
      Symbol sym = oldSymbolTable[i];
      if (sym != null) {
        do {
          cnt--;
          Symbol nsym = sym.nextHashed;
          int hash = sym.identifier.hashCode() & (newLength-1);
          sym.nextHashed = newSymbolTable[hash];
          newSymbolTable[hash] = sym;
          sym = nsym;
        } while (sym != null);

        // cnt counts the symbols not yet moved, so scanning stops once all of them are placed.
        if (cnt == 0)
          break;
      }
    }

    symbolTable = newSymbolTable;
    return newLength;
  }

  void enterSymbol(Symbol symbol) {
    assert !(symbol instanceof UnresolvedSymbol ||
             symbol instanceof UnresolvedClassSymbol);

    int length;
    int count = symbolCount;
    Symbol[] symbolTable = (Symbol[])this.symbolTable;

    // The threshold is length minus a quarter: for length 16 it is 12, so entering a symbol when
    // 13 are already present triggers a rehash.
    if (count > (length = symbolTable.length) - (length >> 2)) {
      // rehash when load factor exceeds 0.75
      length = rehash();
      symbolTable = (Symbol[])this.symbolTable;
    }

    symbolCount = count + 1;
    int hash = symbol.identifier.hashCode() & (length-1);
    symbol.scope = this;
    // Head insertion makes a later symbol with the same identifier shadow an earlier one in
    // lookups.
    symbol.nextHashed = symbolTable[hash];
    symbolTable[hash] = symbol;
    if (this.declList != null &&
        (kind > SC_PACKAGE || (symbol.kind & 4) != 0)) {
      // record declarations of class, method and block scopes and
      // imported symbols
      if ((symbol.kind & ~0x7f) == 0)
        this.declList.add(symbol);
    }
  }

  abstract Symbol lookupSymbol(Identifier identifier, boolean resolveImported);

  Symbol lookupSymbolInScope(Identifier identifier, boolean resolveImported) {
    Symbol[] symbolTable = (Symbol[])this.symbolTable;
    int hash = identifier.hashCode() & (symbolTable.length-1);
    Symbol symbol = symbolTable[hash];
    while (symbol != null) {
      // kind bit 4 marks imported symbols
      if (identifier == symbol.identifier &&
          (!resolveImported || (symbol.kind & 4) == 0))
        break;
      symbol = symbol.nextHashed;
    }
    return symbol;
  }

  Symbol lookupSpecificSymbolInScope(
    Identifier identifier, int kind, boolean resolveImported) {
    Symbol[] symbolTable = (Symbol[])this.symbolTable;
    int hash = identifier.hashCode() & (symbolTable.length-1);
    Symbol symbol = symbolTable[hash];
    while (symbol != null) {
      // kind is a bit mask, so sharing any bit with the symbol's kind is enough.
      if ((symbol.kind & kind) != 0 &&
          identifier == symbol.identifier &&
          (!resolveImported || (symbol.kind & 4) == 0))
        break;
      symbol = symbol.nextHashed;
    }
    return symbol;
  }

  abstract Symbol lookupSpecificSymbol(
    Identifier identifier, int kind, boolean resolveImported);

  /**
   * The result follows bucket order and then chain order, not the order in which symbols were
   * declared.
   */
  Symbol[] getSymbols() {
    ArrayList declList = new ArrayList();
    Symbol[] symbolTable = (Symbol[])this.symbolTable;
    for (int i = 0; i < symbolTable.length; i++) {
      Symbol symbol = symbolTable[i];
      while (symbol != null) {
        declList.add(symbol);
        symbol = symbol.nextHashed;
      }
    }
    return (Symbol[])declList.toArray(new Symbol[declList.size()]);
  }

  abstract Scope getOuterScope();

  abstract boolean isSubScopeOf(Scope scope);

  abstract String errorName();
}
