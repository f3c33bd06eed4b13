/*
 * Holds one import declaration and turns it into ImportSymbol entries in the current package
 * scope. processImports walks the file's linked list of descriptors while the package scope
 * records declarations. It then stores the recorded symbols in the source file's
 * importDeclarations and passes them to removeDeclarations. Static imports are only queued on the
 * source file as unresolved entries. Single-type imports find or create the class and enter an
 * explicit import symbol. On-demand imports import a package or, for a class, recursively add its
 * accessible inner classes.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;

final class ImportDescriptor
{
  /**
   * Bit values combined in flags; for example, a static on-demand import carries ID_STAR |
   * ID_STATIC, which is 3.
   */
  static final byte ID_STAR             = 1;
  static final byte ID_STATIC           = 2;
  static final byte ID_PACKAGENOTFOUND  = 4;
  static final byte ID_PROCESSED        = 8;
  
  ImportDescriptor next;
  UnresolvedSymbol importSymbol;
  ArrayList importSymbolList; // Import symbols created for this declaration
  int pos;
  byte flags;

  ImportDescriptor(int pos, UnresolvedSymbol importSymbol, byte flags) {
    this.pos = pos;
    this.importSymbol = importSymbol;
    this.flags = flags;
    importSymbolList = new ArrayList();
  }

  /**
   * Loads the class if its scope is missing, then adds an on-demand import symbol for each
   * non-local inner class that is in the same package or has access bit 1 set. Names that the
   * package or global scope already imports are skipped.
   */
  void importInnerClasses(Parser parser, RawClassSymbol classSymbol, int pos) {
    if (classSymbol.classScope == null) {
      classSymbol.loadType(parser, pos, true, true);
    }
    // The import target resolved to a class, so the package-not-found mark no longer applies.
    flags &= ~ID_PACKAGENOTFOUND;
    TypeSymbolList tsl = classSymbol.cd.innerClassList;
    if (tsl != null) {
      StorageScope globalScope = parser.globalScope;
      StorageScope packageScope = parser.currentPackageScope;
      boolean samePackage = (parser.currentPackageScope ==
                             classSymbol.getPackageScope());
      do {
        TypeSymbol typeSymbol = tsl.typeSymbol;
        if (!typeSymbol.isLocalInnerClass()) {
          if (samePackage || (typeSymbol.access & 1)!=0)
          {
            RawClassSymbol innerClassSymbol = (InnerClassSymbol) typeSymbol;
            // With no current package scope nothing is added; an inner class whose name is already
            // imported is skipped together with its own inner classes.
            if (packageScope != null &&
                packageScope.lookupImportSymbol(innerClassSymbol.identifier,
                                                (byte) 32) == null &&
                globalScope.lookupImportSymbol(innerClassSymbol.identifier,
                                               (byte) 32) == null) {
              ImportSymbol importSymbol;
              importSymbol = new ImportSymbol(pos, innerClassSymbol, this);
              importSymbol.flags |= ImportSymbol.ISF_ONDEMANDIMPORT |
                                    ImportSymbol.ISF_INNERONDEMANDIMPORT;
              importSymbolList.add(importSymbol);
              packageScope.enterSymbol(importSymbol);
              // The recursion also imports deeper levels, so for A.*, both A.B and A.B.C are
              // entered.
              importInnerClasses(parser, innerClassSymbol, pos);
            }
          }
        }
        tsl = tsl.next;
      } while (tsl != null);
    }
  }

  /**
   * Resolves one declaration by walking its qualifier list from the global scope, first through
   * packages and then through classes, and enters the result into the current package scope or the
   * source file's static-import list.
   */
  private void processImport(Parser parser, SourceFile sourceFile) {
    IdentifierList il = importSymbol.qualifierList;
    Symbol symbol;

    if ((flags & ID_STATIC) != 0) {
      // ID_PROCESSED ensures each static import is queued only once.
      if ((flags & ID_PROCESSED) != 0) {
        return;
      }
      UnresolvedClassSymbol ucs;
      Identifier identifier;

      // Example: for a.b.C.m, the qualifier list a,b,C is cut to a,b, the class name becomes C,
      // and m is kept as the member to import.
      if ((flags & ID_STAR) == 0) {
        // Strip trailing static field or method name.
        identifier = importSymbol.identifier;
        IdentifierList pil = null;
        while (il != null) {
          if (il.next != null) {
            pil = il;
            il = il.next;
          } else {
            identifier = il.identifier;
            // A single qualifier, as in C.m, leaves an unqualified class name C.
            if (pil == null) {
              il = null;
            } else {
              // This cuts the last node off importSymbol.qualifierList in place, so the
              // descriptor's list is shortened from here on.
              pil.next = null;
              il = importSymbol.qualifierList;
            }
            break;
          }
        }

        // Create unresolved qualified class name.
        ucs = new UnresolvedClassSymbol(il, identifier, null,
                                        parser.globalScope);
        // The static field or method name to import.
        identifier = importSymbol.identifier;
      } else {
        // Create unresolved qualified class name.
        ucs = new UnresolvedClassSymbol(il, importSymbol.identifier, null,
                                        parser.globalScope);
        // A static on-demand import names no member, so the identifier is null.
        identifier = null;
      }

      // Add ucs to sourceFile's list of unresolved static imports.
      UnresolvedStaticImportList usil;
      usil = new UnresolvedStaticImportList(this, ucs, identifier);
      // The new entry is pushed onto the front of the source file's list.
      usil.next = sourceFile.usil;
      sourceFile.usil = usil;

      flags |= ID_PROCESSED;
      return;
    }

    Scope scope = parser.globalScope;
    PackageScope packageScope;
    PackageSymbol packageSymbol;

    // Process qualifier list.
    if (il != null) {
      // If the first qualifier resolves as a class (kind 32), the package walk is skipped.
      symbol = scope.lookupSpecificSymbolInScope(il.identifier,
                                                 32, false);
      if (symbol == null) {
        do {
          // Each qualifier is tried as a package (16). If that fails but it is a class, the
          // package walk ends. Otherwise a new package symbol is created and ID_PACKAGENOTFOUND is
          // set.
          symbol = scope.lookupSpecificSymbolInScope(il.identifier,
                                                     16,
                                                     false);
          if (symbol != null) {
            packageSymbol = (PackageSymbol) symbol;
          } else {
            symbol = scope.lookupSpecificSymbolInScope(il.identifier, 
                                                       32,
                                                       false);
            if (symbol != null) {
              break;
            }
            parser.findSourceFileForIdentifier(scope, il.identifier);
            packageScope = new PackageScope(parser, (StorageScope) scope);
            symbol = packageSymbol = new PackageSymbol(pos, il.identifier,
                                                       packageScope);
            scope.enterSymbol(packageSymbol);
            packageScope.packageSymbol = packageSymbol;
            flags |= ID_PACKAGENOTFOUND;
          }
          packageSymbol.packageScope.readPackage();
          scope = packageSymbol.packageScope;
          il = il.next;
        } while (il != null);
      }
      RawClassSymbol classSymbol;
      // Any qualifiers that remain must be classes; each is resolved and its class scope is used
      // for the next name. A missing name reports an error and abandons the import.
      while (il != null) {
        symbol = scope.lookupSpecificSymbolInScope(il.identifier,
                                                   32, false);
        if (symbol == null) {
          parser.error(Message.errorNotFound, il.pos, false,
                       Message.classString + " " + il.identifier.toString(),
                       "");
          return;
        }
        classSymbol = (RawClassSymbol) symbol;
        classSymbol.resolveType(parser, il.pos, true, true, false);
        scope = classSymbol.classScope;
        il = il.next;
      }
      if ((flags & ID_STAR) != 0) {
        // In an on-demand import whose last qualifier is a class, that class's inner classes are
        // imported instead of a package.
        if ((symbol.kind & 32) != 0) {
          importInnerClasses(parser, (RawClassSymbol) symbol, pos);
          return;
        }
        packageSymbol = (PackageSymbol) symbol;
        scope = packageSymbol.packageScope;

        // Look up the last name as a class or a package.
        symbol = scope.lookupSpecificSymbolInScope(importSymbol.identifier,
                                                   48,
                                                   false);
        if (symbol != null) {
          if ((symbol.kind & 32) != 0) {
            classSymbol = (RawClassSymbol) symbol;
            // A class named by an on-demand import without access bit 1 is reported as not public,
            // and nothing is imported.
            if ((classSymbol.access & 1) == 0) {
              parser.error(Message.errorNotPublic, pos, false,
                           classSymbol.errorName(), packageSymbol.errorName());
            } else {
              importInnerClasses(parser, classSymbol, pos);
            }
            return;
          }
          packageSymbol = (PackageSymbol) symbol;
          packageScope = packageSymbol.packageScope;
        } else {
          packageScope = new PackageScope(parser, (StorageScope) scope);
          packageSymbol = new PackageSymbol(pos, importSymbol.identifier,
                                            packageScope);
          scope.enterSymbol(packageSymbol);
          packageScope.packageSymbol = packageSymbol;
          packageScope.readPackage();
          flags |= ID_PACKAGENOTFOUND;
        }
        packageScope.importPackage(this, pos, true);
        return;
      }

      // Single-type import: the class is found or created, the scope's kind choosing
      // InnerClassSymbol or RawClassSymbol, and then loaded.
      symbol = scope.lookupSpecificSymbolInScope(importSymbol.identifier,
                                                 32, false);
      if (symbol != null) {
        classSymbol = (RawClassSymbol) symbol;
      } else {
        if (scope.kind == 2) {
          classSymbol = new InnerClassSymbol(pos, importSymbol.identifier,
                                             (short)0, null, null, false);
        } else {
          classSymbol = new RawClassSymbol(pos, importSymbol.identifier,
                                           (short)0, null, null, false, false);
        }
        scope.enterSymbol(classSymbol);
      }
      classSymbol.loadType(parser, pos, null, true, true);

      packageScope = (PackageScope) parser.currentPackageScope;
      // A class with none of access bits 1, 2 or 4, in another package, is rejected; a symbol
      // created above for it is removed again.
      if ((classSymbol.access & 7) == 0 &&
          packageScope != classSymbol.getPackageScope()) {
        packageScope = (PackageScope) classSymbol.getPackageScope();
        parser.error(Message.errorNotPublic, pos, false,
                     classSymbol.errorName(),
                     packageScope.packageSymbol.errorName());
        if (symbol == null) {
          scope.removeSymbol(classSymbol);
        }
        return;
      }

      // For a name already imported: the same class gives a duplicate warning and has its
      // on-demand flags cleared. A different explicit import is an error. A different on-demand
      // import yields to this explicit one.
      ImportSymbol importSym = packageScope.lookupImportSymbol(
                                                   classSymbol.identifier,
                                                   (byte) 32);
      if (importSym != null) {
        if (importSym.importedSymbol == classSymbol) {
          parser.warning(null, Message.warningDuplicateImport, pos,
                         classSymbol.errorName());
          importSym.flags &= ~(ImportSymbol.ISF_ONDEMANDIMPORT |
                               ImportSymbol.ISF_INNERONDEMANDIMPORT);
          return;
        }
        if ((importSym.flags & ImportSymbol.ISF_ONDEMANDIMPORT) == 0) {
          parser.error(Message.errorDoubleImport, importSymbol.pos, false,
                       classSymbol.errorName());
          return;
        }
        importSym = new ImportSymbol(pos, classSymbol, this);
        importSym.flags |= ImportSymbol.ISF_EXPLICITIMPORT;
        importSymbolList.add(importSym);
        parser.currentPackageScope.enterSymbol(importSym);
        return;
      }

      importSym = new ImportSymbol(pos, classSymbol, this);
      importSym.flags |= ImportSymbol.ISF_EXPLICITIMPORT;
      importSymbolList.add(importSym);
      parser.currentPackageScope.enterSymbol(importSym);
      return;
    }

    // Without a qualifier, only the on-demand form imports anything, as a top-level package.
    if ((flags & ID_STAR) != 0) {
      symbol = scope.lookupSpecificSymbolInScope(importSymbol.identifier,
                                                 16, false);
      if (symbol != null) {
        packageSymbol = (PackageSymbol) symbol;
        packageScope = packageSymbol.packageScope;
      } else {
        packageScope = new PackageScope(parser, (StorageScope) scope);
        packageSymbol = new PackageSymbol(pos, importSymbol.identifier,
                                          packageScope);
        scope.enterSymbol(packageSymbol);
        packageScope.packageSymbol = packageSymbol;
        packageScope.readPackage();
        flags |= ID_PACKAGENOTFOUND;
      }
      packageScope.importPackage(this, pos, true);
    }
  }

  /**
   * The finally block turns recording off and collects the recorded symbols even when a
   * processImport call throws. With no package scope on the source file, nothing is processed.
   */
  static void processImports(Parser parser, SourceFile sourceFile) {
    java.util.ArrayList fileImportList;

    fileImportList = new java.util.ArrayList();
    parser.currentPackageScope = sourceFile.packageScope;
    if (parser.currentPackageScope != null) {
      parser.currentPackageScope.recordDeclarations(fileImportList);
      try {
        ImportDescriptor importList = sourceFile.importList;
        while (importList != null) {
          importList.processImport(parser, sourceFile);
          importList = importList.next;
        }
      } finally {
        parser.currentPackageScope.recordDeclarations(null);
        int size;
        size = fileImportList.size();
        if (size > 0) {
          sourceFile.importDeclarations = new Symbol[size];
          // toArray fills the presized array and returns it.
          sourceFile.importDeclarations =
            (Symbol[]) fileImportList.toArray(sourceFile.importDeclarations);
          parser.currentPackageScope.removeDeclarations(
                                       sourceFile.importDeclarations);
        }
      }
    }
  }
}
