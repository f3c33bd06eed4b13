/*
 * Resolves slash- and dollar-separated class signatures and one-character type descriptors to
 * symbols, and creates package and class symbols in the symbol table as it goes. lookupSignature
 * decodes a descriptor and passes each class name to lookupClass, falling back to enterClass when
 * that returns null. Both walk the package segments from parser.globalScope, except that
 * lookupClass starts in this scope for a name with no '/', and then follow the '$' chain through
 * each outer class's classScope. The two lookup overrides let the inherited lookups return an
 * import entry, prefer an explicit import entry (flags without any 0xc bit), and replace the
 * import with the symbol it imports.
 */
package oracle.ojc.compiler;

import java.util.HashSet;

abstract class StorageScope extends Scope {
    
    
  /**
  * @param id scope kind.
  * @param floatingVersion scope size.
  * @param parser the parser.
  */
  StorageScope (final byte id, final int floatingVersion, final Parser parser) {
    super(id, floatingVersion, parser);
  }
    
    
  /**
  * This routine loads a type given a compiler-internal class signature.
  * e.g. "oracle/java/lang/String" and returns it.
  */
  ClassSymbol lookupClass(final String signature) {
  
    // index marks the start of the current segment and segmentIndex the next '/' after it, or -1
    // once only the class part is left.
    int index = 0;
    int segmentIndex = signature.indexOf('/', index);
  
    // A name with no '/' is searched from this scope; a qualified name starts at the global scope
    // and walks its packages first.
    Scope scope = (segmentIndex < 0) ? this : parser.globalScope;
  
    // Each pass consumes one package segment, and the loop ends only through the returns in the
    // class branch. Example: "a/b/C$D" visits package a, then b, then looks up C, and finally D
    // inside C's classScope.
    while (true) {
  
      String segment;
      Identifier i;
      Symbol sym;
  
      if (segmentIndex < 0) {
      
        /*
        * No more package segments: the rest is the class name,
        * possibly followed by '$'-separated inner class names.
        */
        segmentIndex = signature.indexOf('$', index);
  
        if (segmentIndex > 0) {
          segment = signature.substring(index, segmentIndex);
        }
        else {
          segment = signature.substring(index);
        }
  
        i = Identifier.getIdentifier(segment);
        sym = scope.lookupSpecificSymbolInScope(i, 
          32, true);
  
        // A missing top-level class is entered as a new RawClassSymbol built from zero and null
        // arguments, so this level never fails, and later signatures naming it find this entry.
        if(sym == null) {
          sym = new RawClassSymbol(0, i, (short) 0, null, null, 
            false, false);
          scope.enterSymbol(sym);
        }

        RawClassSymbol classSymbol = (RawClassSymbol) sym;
  
        // No '$' in the rest: the class itself is the answer, wrapped with null type arguments.
        if (segmentIndex < 0) {
          return ParameterizedClassSymbol.getParameterizedClassSymbol(
            classSymbol, null, null);
        }
  
        scope = classSymbol.classScope;
        // The outer class has no scope to look inner classes up in.
        if (scope == null) {
          return null;
        }
        index = segmentIndex + 1;
  
        // Each pass goes down one nesting level. Unlike the outermost class, a missing inner class
        // is not created; the method returns null, which sends lookupSignature on to enterClass.
        while (true) {
  
          segmentIndex = signature.indexOf('$', index);
  
          if (segmentIndex < 0) {
          
            // Process the last component.
  
            segment = signature.substring(index);
            i = Identifier.getIdentifier(segment);
            sym = scope.lookupSpecificSymbolInScope(i, 
              32, true);
  
            if (sym == null) {
              return null;
            }
  
            return ParameterizedClassSymbol.getParameterizedClassSymbol(
              (RawClassSymbol) sym, null, null);
          }
  
          segment = signature.substring(index, segmentIndex);
          i = Identifier.getIdentifier(segment);
          sym = scope.lookupSpecificSymbolInScope(i, 32, 
            true);
  
          if (sym == null) {
            return null;
          }
  
          // An intermediate inner class needs its own classScope to search the next name in.
          classSymbol = (RawClassSymbol) sym;
          scope = classSymbol.classScope;
          if (scope == null) {
            return null;
          }
          index = segmentIndex + 1;
        }
      }
  
      // Package branch: segment is the text between the last consumed '/' and the next one.
      segment = signature.substring(index, segmentIndex);
      i = Identifier.getIdentifier(segment);
      sym = scope.lookupSpecificSymbolInScope(i, 16, 
        true);
  
      PackageSymbol packageSymbol;
      // A package not seen yet is built over the current scope. Its packageSymbol back link is in
      // place before readPackage runs, and the symbol is entered afterwards, so the next signature
      // through this package reuses it.
      if (sym == null) {
        PackageScope packageScope = new PackageScope(parser, 
          (StorageScope) scope);
        packageSymbol = new PackageSymbol(0, i, packageScope);
        packageScope.packageSymbol = packageSymbol;
        packageScope.readPackage();
        scope.enterSymbol(packageSymbol);
  
        scope = packageScope;
      }
      else {
        packageSymbol = (PackageSymbol) sym;
        scope = packageSymbol.packageScope;
      }
      index = segmentIndex + 1;
  
      // A result of -1 sends the next pass into the class branch.
      segmentIndex = signature.indexOf('/', index);
    }
  }
    
  /**
  * This routine create UnresolvedClassSymbol
  * given a compiler-internal class signature.
  * e.g. "String$Class".
  */
  private UnresolvedClassSymbol UnresolvedTypeOfInnerClass(
    final String signature, final Scope scope) {

    // head and tail form a singly linked IdentifierList of the qualifying names, appended at tail
    // so the order follows the signature. Example: "C$D$E" gives the list C, D and the identifier
    // E.
    IdentifierList head = null;
    IdentifierList tail = null;
    int index = 0;
    int segmentIndex = 0;
    
    // The loop ends only at the final segment or at a segment that starts with a digit; both
    // return.
    while(true) {
      segmentIndex = signature.indexOf('$', index);
    
      if (segmentIndex < 0) {
        String segment = signature.substring(index);
        // Anonymous class.
        if(Character.isDigit(segment.charAt(0))) {
          return null;
        }

        Identifier i = Identifier.getIdentifier(segment);
        return new UnresolvedClassSymbol(head, i, null, 
          scope);
      }

      String segment = signature.substring(index, segmentIndex);
      // Anonymous class.
      if(Character.isDigit(segment.charAt(0))) {
        return null;
      }
      IdentifierList il = new IdentifierList(0, Identifier.getIdentifier(segment));

      if (head == null) {
        head = tail = il;
      }
      else {
        tail = tail.next = il;
      }
      
      index = segmentIndex + 1;
    }
  }

  /**
  * This routine return the ClassSymbol of a given a compiler-internal C
  * class signature.
  * e.g. "oracle/java/lang/String" and puts it in the symbol table.
  */
  ClassSymbol enterClass(final String signature) {
  
    int index = 0;
    int segmentIndex;
    // Unlike lookupClass, every signature starts from the global scope, even one without '/'.
    Scope scope = parser.globalScope;
  
    while (true) {
  
      segmentIndex = signature.indexOf('/', index);
  
      String segment;
      Identifier ident;
      Symbol sym;
  
      if (segmentIndex < 0) {
  
        segmentIndex = signature.indexOf('$', index);
  
        if (segmentIndex > 0) {
          segment = signature.substring(index, segmentIndex);
        }
        else {
          segment = signature.substring(index);
        }
  
        ident = Identifier.getIdentifier(segment);
        sym = scope.lookupSpecificSymbolInScope(ident, 
          32, true);
  
        // A top-level class missing from the global scope is next searched in the unnamed package
        // scope, if there is one. If it is found there, scope stays on that package for the
        // inner-class walk. Otherwise a new RawClassSymbol is entered in the global scope, not the
        // unnamed one.
        if (sym == null) {
          if (scope == parser.globalScope &&
            parser.unnamedPackageScope != null) {
            scope = parser.unnamedPackageScope;
            sym = scope.lookupSpecificSymbolInScope(ident, 
              32, true);
            if (sym == null) {
              scope = parser.globalScope;
              sym = new RawClassSymbol(0, ident, (short) 0,
                null, null, false, false);
              scope.enterSymbol(sym);
            } 
          }
          else {
            sym = new RawClassSymbol(0, ident, (short) 0,
              null, null, false, false);
            scope.enterSymbol(sym);
          }
        }
  
        RawClassSymbol classSymbol = (RawClassSymbol) sym;
        // This type does not nest inside anything.
  
        if (segmentIndex < 0) {
          // Returned unwrapped, without the ParameterizedClassSymbol wrapper that lookupClass and
          // the inner path below apply.
          return classSymbol;
        }
  
        /*
        * We are loading an inner class now. Resolve the classes
        * past '$' through the chain of outer class scopes.
        */
        if (classSymbol.classScope == null) {
          // The rest of the signature from the outer name on, e.g. "C$D", becomes an
          // UnresolvedClassSymbol qualified by C and bound to the scope in which C was found.
          return UnresolvedTypeOfInnerClass(
            signature.substring(index), scope);
        } 
        scope = classSymbol.classScope;
        index = segmentIndex + 1;
  
        // This is the same walk as in lookupClass, but an intermediate class without a classScope
        // yields an UnresolvedClassSymbol instead of null.
        while (true) {
  
          segmentIndex = signature.indexOf('$', index);
  
          if (segmentIndex < 0) {
          
            // Process the last component.
  
            segment = signature.substring(index);
            // Anonymous class.
            if(Character.isDigit(segment.charAt(0))) {
              return null;
            }

            ident = Identifier.getIdentifier(segment);
            sym = scope.lookupSpecificSymbolInScope(ident, 
              32, true);
  
            if (sym == null) {
              return null;
            }
  
            return ParameterizedClassSymbol.getParameterizedClassSymbol(
              (RawClassSymbol) sym, null, null);
          }
  
          segment = signature.substring(index, segmentIndex);
          // Anonymous class.
          if(Character.isDigit(segment.charAt(0))) {
            return null;
          }
          ident = Identifier.getIdentifier(segment);
          sym = scope.lookupSpecificSymbolInScope(ident, 
            32, true);
  
          if (sym == null) {
            return null;
          }
          classSymbol = (RawClassSymbol) sym;

          if(classSymbol.classScope == null) {
            // Here substring(index) starts at the intermediate class, so for "C$D$E" with D
            // lacking a scope, the result is D qualifying E.
            return UnresolvedTypeOfInnerClass(
              signature.substring(index), scope);
          }
          scope = classSymbol.classScope;
          index = segmentIndex + 1;
        }
      }
  
      segment = signature.substring(index, segmentIndex);
      ident = Identifier.getIdentifier(segment);
      // Packages are looked up by identifier alone. A hit whose kind lacks bit 0x10 does not stop
      // a package symbol of the same name from being created.
      sym = scope.lookupSymbolInScope(ident, true);
  
      PackageSymbol packageSymbol;
      if (sym == null || (sym.kind & 0x10) == 0) {
        PackageScope packageScope = new PackageScope(parser, 
          (StorageScope) scope);
        packageSymbol = new PackageSymbol(0, ident, packageScope);
        packageScope.packageSymbol = packageSymbol;
        packageScope.readPackage();
        scope.enterSymbol(packageSymbol);
      }
      else {
        packageSymbol = (PackageSymbol) sym;
      }
      scope = packageSymbol.packageScope;

      index = segmentIndex + 1;
    }
  }

  /**
  * This routine loads a type given a compiler-internal
  * signature and returns it.
  */
  TypeSymbol lookupSignature(final char[] assemblerCode, 
    final int startIndex) {
    // depth counts the leading '[' characters, and each one adds a dimension to the element type
    // that follows them.
    int index = startIndex;
    int depth = 0;
  
    while (true) {
      char c;
      TypeSymbol givenType;
  
      // Only the single descriptor at startIndex is decoded, and any character not listed returns
      // null.
      switch (assemblerCode[index]) {
        case 'Z':
          givenType = TypeSymbol.booleanSymbol;
          break;
        case 'B':
          givenType = TypeSymbol.byteSymbol;
          break;
        case 'C':
          givenType = TypeSymbol.charSymbol;
          break;
        case 'S':
          givenType = TypeSymbol.shortSymbol;
          break;
        case 'I':
          givenType = TypeSymbol.intSymbol;
          break;
        case 'F':
          givenType = TypeSymbol.floatSymbol;
          break;
        case 'J':
          givenType = TypeSymbol.longSymbol;
          break;
        case 'D':
          givenType = TypeSymbol.doubleSymbol;
          break;
        case 'V':
          givenType = TypeSymbol.voidSymbol;
          break;
        // Consumes every '[' and then re-enters the switch at the element type through continue,
        // which is the only case that repeats the loop. Example: "[[I" gives depth 2 and then int.
        case '[':
          do {
           depth++;
           c = assemblerCode[++index];
          } while (c == '[');
          continue;
        // Scans from the 'L' through the ';', and sig is the text between them, so
        // "Ljava/lang/String;" gives "java/lang/String". Without a ';' the scan runs past the
        // array and throws ArrayIndexOutOfBoundsException.
        case 'L':
          {
            int j = index + 1;
            do {
              c = assemblerCode[index];
              index++;
            } while (c != ';');
  
            String sig = new String(assemblerCode, j, index - j - 1);
            // index is positioned after the ';', back up by 1.
            index--;
            // lookupClass returns null only when an inner-class step fails, so enterClass is
            // reached only for names containing '$'.
            givenType = lookupClass(sig);
            
            // Not found: enter the class into the symbol table.
            if(givenType == null) {
              givenType = enterClass(sig);
            }
          }
          break;
        default:
          return null;
      }
  
      // Example: depth 2 with int returns ArraySymbol.getArrayType(int, 2), the two-dimensional
      // int array type.
      if (depth > 0) {
        return ArraySymbol.getArrayType(givenType, depth);
      }
      return givenType;
    }
  }
    
  /**
   * Returns the import entry named identifier whose kind is exactly kind plus bit 4, found on the
   * hash chain from the first kind-4 hit. If a later explicit import of the same name exists, that
   * one is preferred; otherwise the result is null when nothing matches.
   */
  ImportSymbol lookupImportSymbol(Identifier identifier, byte kind) {
    
    // super is called so that the import entry itself comes back; this class's override would
    // return the imported symbol instead.
    Symbol sym = super.lookupSpecificSymbolInScope(identifier, 
      4, false);

    if(sym != null) {
      kind |= 4;
      do {
        if((sym.identifier == identifier) && (sym.kind == kind)) {
          return getExplicitImportIfAvailable((ImportSymbol)sym, -1);
        }
        sym = sym.nextHashed;
      } while(sym != null);
    }
    return null;
  }

  /*
  * Support for detecting ambigous imports and returning explicit imports
  * only.
  */
  boolean isAmbigousImport(Identifier identifier, 
    short kind) {

    // Walks the identifier's hash bucket directly. The mask length-1 covers every bucket only when
    // the table length is a power of two.
    Symbol[] symbolsTable = (Symbol[]) this.symbolTable;
    Symbol sym;
    int hashcode = identifier.hashCode();
    int hash = hashcode & (symbolsTable.length - 1);
    boolean explicitNonStatic = false;
    boolean explicitStatic = false;
    int nonStatic = 0;
    HashSet innerImports = null;
    int staticImports = 0;
    int onDemand = 0;

    // Bit 4 restricts matches to import entries, and a candidate must carry every bit of kind.
    kind |= 4;

    sym = symbolsTable[hash];
    do {
      // The verdict is given only at the end of the chain, after every matching import has been
      // classified.
      if (sym == null) {
        // An explicit import is ambiguous only together with
        // an explicit static import.
        if(explicitNonStatic) {
          return explicitNonStatic & explicitStatic;
        }
        // An explicit static import conflicts with any remaining
        // non-static on-demand import.
        if(explicitStatic) {
          return (nonStatic > 0);
        }

        // With kind bit 8, static imports are counted by distinct defining class. Example: two
        // such imports from one class and nothing else count as 1, which is not > 1, so the name
        // is not ambiguous.
        if(innerImports != null) {
          staticImports = innerImports.size();
        }

        // Example: one counted static import and one onDemand import give 1 + 1 > 1, so the name
        // is ambiguous.
        if(nonStatic == 0) {
          return (staticImports + onDemand) > 1;
        }

        return (staticImports + nonStatic) > 1;
      }
            
      // Only entries that pass resolveAndCheck are counted. Those with no 0xc bit are explicit and
      // are split by bit 2. The others with bit 2 go to staticImports, and the rest go to onDemand
      // (bit 8) or nonStatic.
      if (identifier == sym.identifier
        && ((sym.kind & kind) == kind) &&
        ((ImportSymbol) sym).resolveAndCheck(parser, null)) {

        ImportSymbol impSym = (ImportSymbol) sym;
        if((impSym.flags & 0xc) == 0) {
          if((impSym.flags & 2) != 0) {
            explicitStatic = true;
          }
          else {
            explicitNonStatic = true;
          }
        }
        else {
          if((impSym.flags & 2) != 0) {
            if((kind & 8) != 0) {
              if(innerImports == null) {
                innerImports = new HashSet();
              }
              innerImports.add(((MethodSymbol)impSym.importedSymbol).definingClass);
            }
            else {
              staticImports++;
            }
          }
          else {
            if((impSym.flags & 8) != 0) {
              onDemand++;
            }
            else {
              nonStatic++;
              }
            }
          }
      }
      sym = sym.nextHashed;
    } while (true);
  }

  /**
   * Scans the entries after impSymbol on its hash chain for the same name with bit 4 and a kind
   * bit shared with symbolKind (-1 shares every bit). It returns the first one with no 0xc flag
   * bit, and otherwise impSymbol itself.
   */
  private ImportSymbol getExplicitImportIfAvailable(ImportSymbol impSymbol, 
    int symbolKind) {
    Symbol sym = impSymbol.nextHashed;
    do {
      if(sym == null) {
        return impSymbol;//Only on-demands
      }

      if((sym.identifier == impSymbol.identifier) && 
        ((sym.kind & 4) != 0) &&
        ((sym.kind & symbolKind) != 0)) {

        ImportSymbol impSym = (ImportSymbol) sym;
        if((impSym.flags & 0xc) == 0) {
          return impSym;
        }
      }
      sym = sym.nextHashed;
    } while(true);
  }

  /** 
  * Search for symbol with a given identifier, resolving imports
  * to the imported symbol.
  */
  Symbol lookupSymbolInScope(Identifier identifier, boolean onDemand) {
    Symbol sym;
    ImportSymbol impSym;
    // Each pass repeats the inherited lookup. An import hit is marked used and must pass
    // resolveAndCheck; if it fails, the whole lookup runs again.
    do {
      sym = super.lookupSymbolInScope(identifier, onDemand);
      // On a strict lookup that lands on an import with flag bit 8, the lookup is redone with
      // onDemand true. If that finds nothing, a later explicit import of the same name is taken
      // instead.
      if(!onDemand && sym != null && (sym.kind & 4) != 0) {
        impSym = (ImportSymbol) sym;
        if((impSym.flags & 8) != 0) {
          sym = super.lookupSymbolInScope(identifier, true);
          if(sym == null) {
            sym = getExplicitImportIfAvailable(impSym, -1);
          }
        }
      }

      if(sym == null || ((sym.kind & 4) == 0)) {
        return sym;
      }
      impSym = (ImportSymbol) sym;
      impSym.used = true;
    }while(!impSym.resolveAndCheck(parser, this));
  
    // Callers receive the imported symbol rather than the import entry; null or a hit that is not
    // an import is returned unchanged above.
    return impSym.importedSymbol;
  }

  /** Search for symbol with a given identifier of a given element kind.
  */
  Symbol lookupSpecificSymbolInScope(final Identifier ident,
    final int symbolKind,
    final boolean onDemand) {
  
    Symbol sym;
    ImportSymbol impSym;
    // This is the same loop as lookupSymbolInScope, but the retry is triggered by either 0xc bit,
    // and the explicit fallback must share a bit with symbolKind.
    do {
      sym = super.lookupSpecificSymbolInScope(ident, symbolKind,
        onDemand);
      if (!onDemand && sym != null && 
        (sym.kind & 4) != 0) {
        impSym = (ImportSymbol) sym;
        if((impSym.flags & 0xc) != 0) {
          sym = super.lookupSpecificSymbolInScope(ident, symbolKind, 
            true);
          if(sym == null) {
            sym = getExplicitImportIfAvailable(impSym, symbolKind);
          }
        }
      }

      if(sym == null || ((sym.kind & 4) == 0)) {
        return sym;
      }
      impSym = (ImportSymbol) sym;
      impSym.used = true;
    } while(!impSym.resolveAndCheck(parser, this));
  
    return impSym.importedSymbol;
  }
    
}
