/*
 * Holds the classes of one package. readPackage fills the table lazily with raw class symbols for
 * each class file and source file the options find for the package. importPackage copies those
 * symbols into the current package scope as import symbols for single or on-demand imports.
 * Lookups search this table and then go straight to the global scope, while outerScope links to
 * the enclosing package or global scope for containment checks and name building.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;

final class PackageScope extends StorageScope {

  private static final int PACKAGE_SYMBOLTABLE_SIZE = 64;

  /**
   * Set by PackageSymbol.getPackageSymbol after construction; readPackage passes it to the
   * options' searches.
   */
  PackageSymbol packageSymbol;
  StorageScope outerScope;

  /**
   * Set on the first readPackage call so the search runs only once.
   */
  private boolean readFromDisk;

  PackageScope(Parser compiler, StorageScope enclosingScope) {
    super((byte)1, PACKAGE_SYMBOLTABLE_SIZE, compiler);
    assert enclosingScope != null;
    outerScope = enclosingScope;
  }

  void importPackage(ImportDescriptor importSymbol, int pos, boolean single) {
    // readPackage runs first so the table holds the package's classes. A failed read reports an
    // error only for single imports; either way the loop imports whatever the table holds.
    if (!readPackage() && single) {
      parser.error(Message.errorDirectoryAccessError, pos, false, packageSymbol.errorName());
    }

    Symbol[] table = (Symbol[]) symbolTable;
    int tableSize = table.length;
    for (int i=0; i<tableSize; i++) {
      for (Symbol symbol = table[i]; symbol != null; symbol = symbol.nextHashed) {
	// Picks symbols whose kind has the 0x20 bit and lacks the 0x04 bit; these are cast to
	// RawClassSymbol.
	if ((symbol.kind & 0x24) == 32) {
          RawClassSymbol rawClassSymbol = (RawClassSymbol)symbol;
	  if (single) {
	    // single type import: a class declared in the current package takes precedence
	    ImportSymbol importedSymbol = parser.currentPackageScope.lookupImportSymbol(rawClassSymbol.identifier, (byte)32);
	    if (importedSymbol != null) {
	      if (importedSymbol.importedSymbol == rawClassSymbol) {
		// single imports of the same class, statically or implicitly, is a warning, not an error
		parser.warning(null, Message.warningDuplicateImport, pos, importedSymbol.errorName());
	      } else {
		// a single type import replaces an on-demand import of the same name
                if ((importedSymbol.flags & 4) != 0) {
                  // Single imports add flags 5 and on-demand imports add 4, so both carry the 4
                  // bit, and a new import symbol is entered after an earlier import of another
                  // class with this name.
                  importedSymbol = new ImportSymbol(0, rawClassSymbol, importSymbol);
                  importedSymbol.flags |= 5;
	          // Only single imports are recorded in the import descriptor's list; on-demand ones
	          // go only into the scope.
	          importSymbol.importSymbolList.add(importedSymbol);
	          parser.currentPackageScope.enterSymbol(importedSymbol);
                }
	      }
	    } else {
	      // With no import yet, a same-named class found by this lookup in the current package
	      // means nothing is entered.
	      if (parser.currentPackageScope.lookupSpecificSymbolInScope(rawClassSymbol.identifier, 32, false) != null) {
		// ignore this import
	      } else {
		importedSymbol = new ImportSymbol(0, rawClassSymbol, importSymbol);
                importedSymbol.flags |= 5;
	        importSymbol.importSymbolList.add(importedSymbol);
	        parser.currentPackageScope.enterSymbol(importedSymbol);
	      }
	    }
	  } else {
	    // on-demand import
	    ImportSymbol importedSymbol = new ImportSymbol(0, rawClassSymbol, importSymbol);
            importedSymbol.flags |= 4;
	    parser.currentPackageScope.enterSymbol(importedSymbol);
	  }
	}
      }
    }
  }

  /**
   * Returns true once either search returned a list, even an empty one. After the first call it
   * returns true without searching again, whatever that call found.
   */
  boolean readPackage() {
    if (readFromDisk) {
      return true;
    }
    readFromDisk = true;

    boolean readOK = false;
    ArrayList<Identifier> classNames = parser.options.findClassesInPackage(packageSymbol);
    if (classNames != null) {
      readOK = true;
      for (int i = classNames.size(); --i >= 0;) {
        Identifier classIdentifier = classNames.get(i);
        // skip nested classes
        if (lookupSymbolInScope(classIdentifier, false) == null && classIdentifier.toString().lastIndexOf('$') <= 0) {
          RawClassSymbol symbol = new RawClassSymbol(0, classIdentifier, (short)1, null, null, false, false);
          enterSymbol(symbol);
        }
      }
    }
    // Sources are read after classes, so a name found both ways keeps the symbol from the class
    // search; source names get no '$' filter.
    ArrayList<Identifier> sourceNames = parser.options.findSourcesInPackage(packageSymbol);
    if (sourceNames != null) {
      readOK = true;
      for (int i = sourceNames.size(); --i >= 0;) {
        Identifier sourceIdentifier = sourceNames.get(i);
        if (lookupSymbolInScope(sourceIdentifier, false) == null) {
          RawClassSymbol symbol = new RawClassSymbol(0, sourceIdentifier, (short)1, null, null, false, false);
          enterSymbol(symbol);
        }
      }
    }

    return readOK;
  }

  Symbol lookupSymbol(Identifier identifier, boolean inSingleImports) {
    Symbol symbol = lookupSymbolInScope(identifier, inSingleImports);
    if (symbol != null) {
      return symbol;
    }
    // Falls back to the global scope, not to outerScope, so an enclosing package's members are not
    // found through this method.
    return parser.globalScope.lookupSymbol(identifier, inSingleImports);
  }

  Symbol lookupSpecificSymbol(Identifier identifier, int kind, boolean internalCall) {
    Symbol symbol = lookupSpecificSymbolInScope(identifier, kind, internalCall);
    if (symbol != null) {
      return symbol;
    }
    return parser.globalScope.lookupSpecificSymbol(identifier, kind, internalCall);
  }

  String errorName() {
    return packageSymbol.errorName();
  }

  /**
   * Walks the outerScope chain until it reaches containerScope or the chain's own answer.
   */
  boolean isSubScopeOf(Scope containerScope) {
    if (this == containerScope) {
      return true;
    }
    return outerScope.isSubScopeOf(containerScope);
  }

  Scope getOuterScope() {
    return outerScope;
  }
}
