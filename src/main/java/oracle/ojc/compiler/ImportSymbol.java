/*
 * Represents an imported field, method or class in a scope and passes naming and signature calls
 * to the imported symbol. flags tell explicit, static and on-demand imports apart. resolveAndCheck
 * loads an imported class that is not compiled. If that class lacks access bit 1 and is not an
 * inner class, it removes this import from the parser's current import declarations, the scope and
 * its descriptor's list.
 */
package oracle.ojc.compiler;

final class ImportSymbol extends Symbol
{
  /**
   * With assertions disabled, getImportSymbolClass does not throw on an unexpected kind and falls
   * through to the class cast.
   */
  private static final boolean assertionsDisabled =
    !ImportSymbol.class.desiredAssertionStatus();

  static final byte ISF_NONE = 0x00;
  static final byte ISF_EXPLICITIMPORT = 0x01;
  static final byte ISF_STATICIMPORT = 0x02;
  static final byte ISF_ONDEMANDIMPORT = 0x04;
  /**
   * Marks symbols that importInnerClasses adds for inner classes.
   */
  static final byte ISF_INNERONDEMANDIMPORT = 0x08;

  ImportDescriptor importDescriptor;
  Symbol importedSymbol;
  boolean used;
  byte flags;

  ImportSymbol(int pos, Symbol importedSymbol,
               ImportDescriptor importDescriptor) {
    // The import's kind is the imported kind with bit 4 added; for a class of kind 32 it becomes
    // 36.
    super((byte)(importedSymbol.kind | 4), pos,
          importedSymbol.identifier);
    this.importDescriptor = importDescriptor;
    this.importedSymbol = importedSymbol;
  }

  public String toString() {
    return importedSymbol.toString();
  }

  String errorName() {
    return importedSymbol.errorName();
  }

  char[] getSignature() {
    return importedSymbol.getSignature();
  }

  // Returns first other import symbol hashed in same slot
  // when symbol kind and identifier are the same.
  Symbol importSymbolHidesOtherImport() {
    // The search starts after this symbol in the hash chain, so entries earlier in the chain are
    // not compared.
    Symbol symbol = nextHashed;
    while (symbol != null) {
      if (symbol.identifier == this.identifier &&
          symbol.kind == this.kind) {
        return symbol;
      }
      symbol = symbol.nextHashed;
    }
    return null;
  }

  RawClassSymbol getImportSymbolClass() {
    // Fields (2) and methods (8) give their defining class; a class (32) gives itself.
    switch (importedSymbol.kind) {
    case 2:
      return ((FieldSymbol) importedSymbol).definingClass;
    case 8:
      return ((MethodSymbol) importedSymbol).definingClass;
    case 32:
      break;
    default:
      if (!assertionsDisabled) throw new AssertionError();
    }
    return (RawClassSymbol) importedSymbol;
  }

  /**
   * Returns false when the import was dropped because its class is inaccessible, and true
   * otherwise.
   */
  boolean resolveAndCheck(Parser parser, Scope scope) {
    if (importedSymbol instanceof RawClassSymbol) {
      RawClassSymbol classSymbol = (RawClassSymbol) importedSymbol;
      if (!classSymbol.isCompiled()) {
        Scope classScope = classSymbol.classScope;
        if (classScope == null) {
          classSymbol.loadType(parser, pos, false, true);
        }
        if ((classSymbol.access & 1) == 0 &&
            !classSymbol.isInnerClass()) {
          if (scope != null) {
            Symbol[] currentImportDeclarations =
              parser.currentImportDeclarations;
            int size = currentImportDeclarations.length;
            // The array is rebuilt one element shorter without this entry; for size 3 and i = 1,
            // the new array holds the old elements 0 and 2.
            for (int i = 0; i < size; ++i) {
              if (currentImportDeclarations[i] == this) {
                Symbol[] updatedImportDeclarations = new Symbol[--size];
                int j;
                for (j = 0; j < i; ++j) {
                  updatedImportDeclarations[j] = currentImportDeclarations[j];
                }
                for (j = i; j < size; ++j) {
                  updatedImportDeclarations[j] =
                    currentImportDeclarations[j + 1];
                }
                parser.currentImportDeclarations = updatedImportDeclarations;
                scope.removeSymbol(this);
                break;
              }
            }
          }
          // The descriptor's list loses this symbol even when no scope was given.
          importDescriptor.importSymbolList.remove(this);
          return false;
        }
        // classScope was read before loadType, so inner classes are imported only when this call
        // did the loading.
        if (classScope == null) {
          importDescriptor.importInnerClasses(parser, classSymbol,
                                              classSymbol.pos);
        }
      }
    }
    return true;
  }
}
