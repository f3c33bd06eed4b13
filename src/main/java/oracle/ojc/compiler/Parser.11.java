package oracle.ojc.compiler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Hashtable;
import oracle.ojc.interfaces.Storage;

final class Parser {
  
  /**
   * Copy of the resolution context. Each resolve pass saves one before working on a class and
   * restores it in finally. A copy is also kept in stateAtInternalError when an internal error
   * escapes.
   */
  static class ResolutionState {
    
    SourceFile sourceFile;
    StorageScope currentPackageScope;
    Symbol[] currentImportDeclarations;
    
    RawClassSymbol currentClassSymbol;
    MethodSymbol currentMethodSymbol;
    FieldSymbol currentFieldSymbol;
    Statement currentStatement;
    SwitchLoopList innerSwitchLoop;
    
    int estimatedLineCount;
    
    boolean suspendDataFlowChecking;
    boolean sameSourceOnRestore;
    
    BitSet defSet;
    BitSet posSet;
    BitSet useSet;
    BitSet exitDefSet;
  }
  
  ClassResolutionList classResolutionList;
  
  Options options;
  
  ArrayList sourceFileList;
  SourceFile sourceFile;
  
  ArrayList loadedClassesWithCompiledSuperclassesList;
  
  int nextParseSourceFileIndex;
  int nextResolveImportsIndex;
  int nextResolveStaticImportsIndex;
  
  int resolutionFailures;
  int prevResolutionFailures;
  int resolutionRound;
  
  Scanner scanner;
  Token token;
  
  boolean errorFound;
  
  Annotation currentAnnotation;
  
  StorageScope globalScope;
  StorageScope unnamedPackageScope;
  
  Scope currentScope;
  StorageScope currentPackageScope;
  
  RawClassSymbol javaLangClassSymbol;
  RawClassSymbol javaLangErrorSymbol;
  RawClassSymbol javaLangRuntimeExceptionSymbol;
  ParameterizedClassSymbol javaLangObjectPcs;
  
  int sourceLineCount;
  ResolutionState stateAtInternalError;
  
  Hashtable errorStatements;
  DepInfo depInfo;
  
  // Token kinds used below: 9 end of file, 10 identifier, 37 'import', 43 'package',
  // 48 'static', 61 '.', 63 ';', 98 '*', 107 '@'.
  private void parseImportDeclaration() {
    assert token.kind == 37;
    
    do {
      byte importFlags = 0;
      
      // This local shadows the field errorFound and only decides whether this one declaration is
      // kept.
      boolean errorFound = false;
      if (scanner.scan() == 48) {
        // Before 150 a static import is reported but still parsed and flagged as static.
        if (options.sourceJDKVersion < 150) {
          error(Message.errorDifferentSymbolExpected,
                token.pos, false, Token.tokenToString((byte) 10));
        }
        
        // static import
        importFlags |= 2;
        scanner.scan();
      }
      
      int position = token.pos;
      IdentifierList lastIdentifierEntry = null;
      IdentifierList currentIdentifierEntry = null;
      IdentifierList topIdentifierEntry = null;
      IdentifierList il;
      while (true) {
        if (token.kind == 10) {
          lastIdentifierEntry = currentIdentifierEntry;
          il = new IdentifierList(token.pos, token.id);
          
          if (currentIdentifierEntry == null) {
            topIdentifierEntry = currentIdentifierEntry = il;
          } else {
            currentIdentifierEntry.next = il;
            currentIdentifierEntry = il;
          }
        } else if (token.kind == 98) {
          if (currentIdentifierEntry == null) {
            error(Message.errorDifferentSymbolExpected,
                  token.pos, false, Token.tokenToString((byte) 10));
            errorFound = true;
            break;
          }
          
          // on-demand import
          importFlags |= 1;
        } else {
          error(Message.errorDifferentSymbolExpected,
                token.pos, false, Token.tokenToString((byte) 10));
          errorFound = true;
          break;
        }
        
        if (scanner.scan() != 61) {
          break;
        }
        scanner.scan();
        
        // After '*' only ';' may follow, so a further '.' is reported as a missing ';'.
        if ((importFlags & 1) != 0) {
          error(Message.errorDifferentSymbolExpected,
                token.pos, false, Token.tokenToString((byte) 63));
          errorFound = true;
          break;
        }
      }
      // In a do-while, continue goes to the loop test. After a malformed import, parsing goes on
      // only if the current token is another 'import'; otherwise control returns to the caller.
      if (errorFound) {
        continue;
      }
      if (token.kind != 63) {
        error(Message.errorDifferentSymbolExpected,
              token.prevEndPos, false, Token.tokenToString((byte) 63));
        continue;
      }
      scanner.scan();
      
      // the last identifier is the imported name, the ones before it its qualifier
      il = lastIdentifierEntry;
      if (il != null) {
        il.next = null;
      } else {
        topIdentifierEntry = null;
      }
      UnresolvedSymbol symbol = new UnresolvedSymbol(currentIdentifierEntry.pos, currentScope,
                                                     currentIdentifierEntry.identifier);
      symbol.qualifierList = topIdentifierEntry;
      ImportDescriptor impDesc = new ImportDescriptor(position, symbol, importFlags);
      
      boolean entryExists = isDuplicateImportDescriptor(impDesc);
      
      // Entries are prepended, so importList is in reverse source order. Exact duplicates are
      // dropped.
      if (!entryExists) {
        impDesc.next = sourceFile.importList;
        sourceFile.importList = impDesc;
      }
    } while(token.kind == 37);
  }
  
  
  private boolean isDuplicateImportDescriptor(ImportDescriptor impDesc) {
    boolean entryExists = false;
    ImportDescriptor existingImpDesc = sourceFile.importList;
    String impDescName = impDesc.importSymbol.errorName();
    while (existingImpDesc != null) {
      // A match needs the same Identifier object, the same static/on-demand flags and the same
      // full name. A static and a plain import of the same name are therefore separate entries.
      if (impDesc.importSymbol.identifier == existingImpDesc.importSymbol.identifier &&
          impDesc.flags == existingImpDesc.flags &&
          impDescName.equals(existingImpDesc.importSymbol.errorName()))
      {
        entryExists = true;
        break;
      }
      existingImpDesc = existingImpDesc.next;
    }
    return entryExists;
  }
  
  
  
  /**
   * Drops the last path element and turns separators into dots, e.g. with "/" the path
   * "src/a/b/C.java" becomes "src.a.b". A path without a separator keeps its text. Only the first
   * separator character is replaced.
   */
  private String stripNameAndReplace(String path) {
    if (path == null) {
      return null;
    }
    int index = path.lastIndexOf(options.fileSeparator);
    if (index >= 0) {
      path = path.substring(0, index);
    }
    return path.replace(options.fileSeparator.charAt(0), '.');
  }
  
  
  private void checkPackageNameAgainstFileName(PackageSymbol packageSymbol,
                                               int           pos)
  {
    String packageName = packageSymbol.toString();
    
    String sourcePath = sourceFile.getPath();
    String strippedSourcePath = stripNameAndReplace(sourcePath);
    // The path as given is tried first and the canonical path second, so a relative or linked path
    // that matches either way draws no warning. A null path skips the check.
    if ((strippedSourcePath != null) &&
        (!strippedSourcePath.endsWith(packageName)))
    {
      strippedSourcePath = stripNameAndReplace(sourceFile.getCanonicalPath());
      if ((strippedSourcePath != null) &&
          (!strippedSourcePath.endsWith(packageName)))
      {
        warning(packageSymbol, Message.warningPackageDoesntMatchPath, pos,
                packageName, sourcePath);
      }
    }
  }
  
  
  private void parseCompilationUnit() {
    
    boolean isPackageInfoFile;
    // The package-info file is recognised by its name, and only for target 150 or later.
    if (options.targetJDKVersion >= 150) {
      isPackageInfoFile = sourceFile.storage.getName().equals("package-info.java");
    } else {
      isPackageInfoFile = false;
    }
    
    scanner.scan();
    
    
    Object scannerStateBeforePackage = null;
    StorageScope scope;
    if (isPackageInfoFile) {
      boolean hasAnnotations = false;
      // Package annotations come before the package clause, whose scope is not known yet. This
      // first pass only skips past them in a throwaway scope. The scanner state is kept so they
      // can be parsed again further down.
      scannerStateBeforePackage = scanner.saveScannerState();
      
      // parse the package annotations once in a temporary scope to find the package clause
      PackageScope scope1 = new PackageScope(this, globalScope);
      sourceFile.packageScope = scope1;
      currentPackageScope = scope1;
      scope = scope1;
      currentScope = scope;
      
      while (token.kind == 107) {
        hasAnnotations = true;
        if (!parseAnnotation()) {
          break;
        }
      }
      
      // The temporary scope is dropped so nothing from the first pass stays attached to the file.
      sourceFile.packageScope = null;
      currentPackageScope = null;
      scope = null;
      currentScope = null;
      
      if (hasAnnotations && token.kind != 43) {
        error(Message.errorDifferentSymbolExpected,
              token.pos, false, Token.tokenToString((byte) 43));
      }
    }
    if (token.kind == 43)
    {
      scope = globalScope;
      int pos = token.pos;
      while (true) {
        // On a malformed package name, one token is skipped and the file gets a fresh package
        // scope under the global scope.
        if (scanner.scan() != 10) {
          error(Message.errorDifferentSymbolExpected,
                token.pos, false, Token.tokenToString((byte) 10));
          scanner.scan();
          
          scope = new PackageScope(this, globalScope);
          break;
        }
        // 16: package symbols
        Symbol symbol = scope.lookupSpecificSymbolInScope(
                                                          token.id, 16,
                                                          false);
        PackageSymbol packageSymbol;
        PackageScope packageScope;
        // An existing package symbol of this name is reused, so files of one package share its
        // scope.
        if (symbol != null) {
          packageSymbol = (PackageSymbol)symbol;
          packageScope = packageSymbol.packageScope;
        } else {
          // 32: class symbols
          if ((symbol = scope.
               lookupSpecificSymbolInScope(token.id, 32, false))
              != null)
          {
            error(Message.errorAlreadyDefined, token.pos, false, symbol.errorName());
          }
          packageScope = new PackageScope(this, scope);
          packageSymbol = new PackageSymbol(token.pos, token.id, packageScope);
          
          scope.enterSymbol(packageSymbol);
          packageScope.packageSymbol = packageSymbol;
        }
        scope = packageScope;
        // Only the last name component loads the package and is checked against the file path.
        if (scanner.scan() != 61) {
          packageScope.readPackage();
          
          checkPackageNameAgainstFileName(packageSymbol, pos);
          break;
        }
      }
      if (token.kind != 63) {
        error(Message.errorDifferentSymbolExpected,
              token.pos, false, Token.tokenToString((byte) 63));
      }
      scanner.scan();
    } else {
      
      if (token.kind == 9) {
        warning(null, Message.warningEmptySource, 0);
      }
      
      // All files without a package clause share one lazily created unnamed package scope.
      if (unnamedPackageScope == null) {
        scope = unnamedPackageScope = new PackageScope(this, globalScope);
      } else {
        scope = unnamedPackageScope;
      }
    }
    
    sourceFile.packageScope = (PackageScope)scope;
    currentPackageScope = scope;
    currentScope = scope;
    
    
    currentAnnotation = null;
    
    
    // parse the package annotations again, now in the real package scope
    if (isPackageInfoFile && !errorFound) {
      Object scannerStateAfterPackage = scanner.saveScannerState();
      scanner.restoreScannerState(scannerStateBeforePackage);
      do {
        if (token.kind != 107 || !parseAnnotation()) {
          break;
        }
      } while (true);
      scanner.restoreScannerState(scannerStateAfterPackage);
    }
    
    
    if (token.kind == 37) {
      parseImportDeclaration();
    }
    
    
    if (isPackageInfoFile) {
      short flags = 1536;
      RawClassSymbol interfaceSymbol =
        new RawClassSymbol(token.pos, Identifier.packageInfoIdentifier, flags,
                           null, currentAnnotation, true, false);
      
      interfaceSymbol.cd = new RawClassSymbol.ClassData();
      interfaceSymbol.cd.methodTable = new MethodSymbol[0];
      
      interfaceSymbol.cd.ccd = new RawClassSymbol.CompiledClassData();
      interfaceSymbol.cd.ccd.sourceFile = sourceFile;
      interfaceSymbol.flags |= 0x20;
      
      interfaceSymbol.classScope = new ClassScope(interfaceSymbol, currentScope, this);
      
      interfaceSymbol.superClass = javaLangObjectPcs;
      
      interfaceSymbol.cd.ccd.tpos = 0;
      
      currentScope.enterSymbol(interfaceSymbol);
      
      classResolutionList.classSymbolList.add(interfaceSymbol);
      
      // Cleared so the package annotations do not attach to the first type declaration.
      currentAnnotation = null;
    }
    
    parseTypeDeclaration();
  }
  
  
  void parse(ArrayList sourceFiles) {
    sourceFileList = new ArrayList();
    
    int count = sourceFiles.size();
    if (count == 0) {
      return;
    }
    for (int i = 0; i < count; i++) {
      addSourceFile((Storage)sourceFiles.get(i));
    }
    // A NewSourceException restarts every pass. Each pass keeps its own next-index and returns
    // early when nothing was added, so a rerun only handles files and classes added since the last
    // run.
    while (true) {
      try {
        parseSourceFiles();
        resolveImports();
        resolveSuperClassesInterfaces(classResolutionList);
        if (options.targetJDKVersion >= 150) {
          resolveClassAnnotationTypes(classResolutionList);
        }
        resolveInnerClasses(classResolutionList);
        resolveClassesCleanup(classResolutionList);
        resolveFields(classResolutionList);
        resolveMethods(classResolutionList);
        buildMethodTables(classResolutionList);
        resolveFieldInitializers(classResolutionList);
        resolveMethodBodies(classResolutionList);
        break;
      } catch (NewSourceException nse) {
        // run all passes again
      }
    }
    
    
    // Cleared only after all passes, including reruns, have finished.
    errorStatements.clear();
    
    
    if (options.makeFile != null) {
      try {
        int totalBytesWritten = depInfo.writeFile(options.makeFile, options.encoding);
        if (options.verbose || options.elapsedTime) {
          System.out.println("Wrote CDI File: " + totalBytesWritten +
                             " bytes (" + (totalBytesWritten / 1024) + "K)");
        }
      } catch (IOException ie) {
        // A write failure is reported and sets errorFound but does not throw.
        Error error = new Error(null, Error.errorWriteError, 0, options.makeFile.getPath());
        options.getLog().printError(error.message.getMessage());
        options.getLog().printError(ie.getMessage());
        errorFound = true;
      }
    }
  }
  
  
  private void parseSourceFiles() {
    
    // The list can grow while passes run. The bound is fixed here, so files added during this loop
    // wait for the next call.
    int last = sourceFileList.size();
    int first = nextParseSourceFileIndex;
    if (first >= last) {
      return;
    }
    
    for (int i = first; i < last; i++) {
      sourceFile = (SourceFile)sourceFileList.get(i);
      Storage sourceStorage = sourceFile.storage;
      
      if (options.noquiet) {
        options.getLog().println("[" + Message.compilingString + " " +
                                 sourceFile.getPath() + "]");
      }
      
      if (options.ideEnv != null) {
        // A refusal aborts the whole compilation, not just this file.
        if (!options.ideEnv.authorizeParsing(sourceStorage, "")) {
          throw new RuntimeException("user aborted");
        }
      }
      
      int sourceFileSize = Compiler.loadFile(this, sourceStorage);
      
      // A per-storage encoding overrides the default.
      String encoding = (String)sourceStorage.getProperty("encoding");
      if (encoding == null) {
        encoding = options.encoding;
      }
      scanner = new Scanner(this, Compiler.loadBuffer, sourceFileSize, encoding,
                            options.sourceJDKVersion);
      token = scanner.token;
      
      try {
        parseCompilationUnit();
        assert token.kind == 9;
      } catch (SyntaxErrorEndOfFile seff) {
        // parsing of this file ends here
      }
      
      scanner.scanBuffer = null;
      // This file's import declarations are removed from the global scope so they do not leak into
      // the next file.
      globalScope.removeDeclarations(sourceFile.importDeclarations);
      
      sourceLineCount += Scanner.positionToLine(token.pos);
    }
    nextParseSourceFileIndex = last;
    
    sourceFile = null;
    Compiler.loadBuffer = null;
  }
  
  
  private void resolveImports() {
    
    int last = sourceFileList.size();
    int first = nextResolveImportsIndex;
    if (first >= last) {
      return;
    }
    
    for (int i = first; i < last; i++) {
      sourceFile = (SourceFile)sourceFileList.get(i);
      // The index advances per file, so if processing throws, the files already done are not
      // redone and the failing one is retried.
      ImportDescriptor.processImports(this, sourceFile);
      
      nextResolveImportsIndex++;
    }
    sourceFile = null;
  }
  
  
  private void resolveSuperClassesInterfaces(ClassResolutionList resolutionList) {
    
    int classLast = resolutionList.classSymbolList.size();
    int fileLast = sourceFileList.size();
    int first = resolutionList.nextResolveSuperClassIndex;
    // The three java.lang symbols are resolved once, before the first batch of classes.
    if (first == 0) {
      javaLangRuntimeExceptionSymbol.resolveType(this, 0, true, true, false);
      javaLangErrorSymbol.resolveType(this, 0, true, true, false);
      javaLangClassSymbol.resolveType(this, 0, true, true, false);
    }
    if (first >= classLast) {
      return;
    }
    
    // repeat until everything resolves or a round makes no progress
    prevResolutionFailures = Integer.MAX_VALUE;
    resolutionFailures = 0;
    resolutionRound = 0;
    while (true) {
      
      int i;
      
      if (options.sourceJDKVersion >= 150) {
        if (nextResolveStaticImportsIndex < fileLast) {
          SourceFile savedSourceFile = sourceFile;
          try {
            for (i = nextResolveStaticImportsIndex; i < fileLast; i++) {
              sourceFile = (SourceFile)sourceFileList.get(i);
              currentPackageScope = sourceFile.packageScope;
              // Static imports are resolved before class headers in each round. An
              // UnresolvedSuperClassException stops at that file and counts one failure, and since
              // the index was not advanced the file is retried next round.
              sourceFile.resolveStaticImports(this);
              
              nextResolveStaticImportsIndex++;
            }
          } catch (UnresolvedSuperClassException uspce) {
            resolutionFailures++;
          } finally {
            currentPackageScope = null;
            sourceFile = savedSourceFile;
          }
        }
      }
      
      RawClassSymbol classSymbol;
      
      for (i = first; i < classLast; i++) {
        classSymbol = (RawClassSymbol)resolutionList.classSymbolList.get(i);
        
        // Anonymous classes are skipped here whatever alsoHandleAnonymousClasses says, but are
        // pruned below when it is set.
        if (!classSymbol.isAnonymousInnerClass()) {
          Object rState = saveResolutionState(classSymbol);
          try {
            classSymbol.addNameDeclaration(this, classSymbol, classSymbol.pos);
            
            resolutionFailures += classSymbol.resolveSuperClass(this, false);
            
            resolutionFailures += classSymbol.resolveInterfaces(this);
            
            resolutionFailures += classSymbol.resolveTypeParameters(this);
          } catch (RuntimeException re) {
            // A copy of the context at the failure is kept in stateAtInternalError before
            // rethrowing. The finally block still restores the saved state.
            stateAtInternalError = (ResolutionState)saveResolutionState();
            throw re;
          } catch (AssertionError ae) {
            stateAtInternalError = (ResolutionState)saveResolutionState();
            throw ae;
          } finally{
            restoreResolutionState(rState);
          }
        }
      }
      
      if (resolutionFailures == 0) {
        break;
      }
      
      
      resolutionRound++;
      
      
      if (prevResolutionFailures == resolutionFailures) {
        
        for (i = first; i < classLast; i++) {
          classSymbol = (RawClassSymbol)resolutionList.classSymbolList.get(i);
          
          if (resolutionList.alsoHandleAnonymousClasses || !classSymbol.isAnonymousInnerClass()) {
            classSymbol.pruneUnresolvedClassSymbols(this);
          }
        }
        
        break;
      }
      
      prevResolutionFailures = resolutionFailures;
      resolutionFailures = 0;
    }
    
    resolutionList.nextResolveSuperClassIndex = classLast;
  }
  
  
  void resolveInnerClasses(ClassResolutionList resolutionList) {
    
    int classLast = resolutionList.classSymbolList.size();
    int first = resolutionList.nextResolveInnerClassesIndex;
    if (first >= classLast) {
      return;
    }
    
    int i;
    RawClassSymbol classSymbol;
    
    // This uses the same fixed-point loop as resolveSuperClassesInterfaces: repeat until no
    // failures or until a round fails as often as the previous one.
    prevResolutionFailures = Integer.MAX_VALUE;
    resolutionFailures = 0;
    resolutionRound = 0;
    while (true) {
      
      for (i = first; i < classLast; i++) {
        
        classSymbol = (RawClassSymbol)resolutionList.classSymbolList.get(i);
        
        if (resolutionList.alsoHandleAnonymousClasses || !classSymbol.isAnonymousInnerClass()) {
          Object rState = saveResolutionState(classSymbol);
          try {
            resolutionFailures += classSymbol.resolveInnerClasses(this);
          } catch (RuntimeException re) {
            stateAtInternalError = (ResolutionState)saveResolutionState();
            throw re;
          } catch (AssertionError ae) {
            stateAtInternalError = (ResolutionState)saveResolutionState();
            throw ae;
          } finally{
            restoreResolutionState(rState);
          }
        }
      }
      
      if (resolutionFailures == 0) {
        break;
      }
      
      
      resolutionRound++;
      
      
      if (prevResolutionFailures == resolutionFailures) {
        
        for (i = first; i < classLast; i++) {
          classSymbol = (RawClassSymbol)resolutionList.classSymbolList.get(i);
          
          if (resolutionList.alsoHandleAnonymousClasses || !classSymbol.isAnonymousInnerClass()) {
            classSymbol.pruneUnresolvedClassSymbols(this);
          }
        }
        
        break;
      }
      
      prevResolutionFailures = resolutionFailures;
      resolutionFailures = 0;
    }
    
    resolutionList.nextResolveInnerClassesIndex = classLast;
  }
  
  
  void resolveClassAnnotationTypes(ClassResolutionList resolutionList) {
    
    int classLast = resolutionList.classSymbolList.size();
    int first = resolutionList.nextResolveClassAnnotationTypesIndex;
    if (first >= classLast) {
      return;
    }
    
    RawClassSymbol classSymbol;
    
    for (int i = first; i < classLast; i++) {
      
      classSymbol = (RawClassSymbol)resolutionList.classSymbolList.get(i);
      
      if (resolutionList.alsoHandleAnonymousClasses || !classSymbol.isAnonymousInnerClass()) {
        Object rState = saveResolutionState(classSymbol);
        try {
          classSymbol.resolveClassAnnotationTypes(this);
        } catch (RuntimeException re) {
          stateAtInternalError = (ResolutionState)saveResolutionState();
          throw re;
        } catch (AssertionError ae) {
          stateAtInternalError = (ResolutionState)saveResolutionState();
          throw ae;
        } finally{
          restoreResolutionState(rState);
        }
      }
      
      // The index advances per class, so after a throw the failing class is redone on the next
      // run.
      resolutionList.nextResolveClassAnnotationTypesIndex++;
    }
  }
  
  
  void resolveClassesCleanup(ClassResolutionList resolutionList) {
    
    int classLast = resolutionList.classSymbolList.size();
    SourceFile savedSourceFile = sourceFile;
    int i;
    RawClassSymbol classSymbol;
    try {
      for (i = resolutionList.nextBuildHierarchyIndex; i < classLast; i++) {
        classSymbol = (RawClassSymbol)resolutionList.classSymbolList.get(i);
        if (resolutionList.alsoHandleAnonymousClasses || !classSymbol.isAnonymousInnerClass()) {
          
          // sourceFile is switched to the class's own file for the errors below and restored in
          // finally.
          sourceFile = classSymbol.cd.ccd.sourceFile;
          classSymbol.detectCyclicInheritance(this);
          
          // Anonymous classes skip the generic-Throwable check.
          if (!classSymbol.isAnonymousInnerClass()) {
            if (classSymbol.isGenericThrowableDerived(this)) {
              error(Message.errorGenericExtendingThrowable, classSymbol.cd.ccd.tpos, false);
            }
          }
        }
      }
    } finally {
      sourceFile = savedSourceFile;
    }
    resolutionList.nextBuildHierarchyIndex = classLast;
    
    int size = loadedClassesWithCompiledSuperclassesList.size();
    for (i = 0; i < size; i++) {
      classSymbol = (RawClassSymbol)loadedClassesWithCompiledSuperclassesList.get(i);
      classSymbol.propagateFlagsFromSuperclasses();
    }
    // This list is emptied on every call, so each loaded class has its flags propagated once.
    loadedClassesWithCompiledSuperclassesList.clear();
  }
  
  
  void resolveFields(ClassResolutionList resolutionList) {
    
    int last = resolutionList.classSymbolList.size();
    int first = resolutionList.nextResolveFieldsIndex;
    if (first >= last) {
      return;
    }
    
    
    for (int i = first; i < last; i++) {
      RawClassSymbol classSymbol = (RawClassSymbol)resolutionList.classSymbolList.get(i);
      if (resolutionList.alsoHandleAnonymousClasses || !classSymbol.isAnonymousInnerClass()) {
        Object rState = saveResolutionState(classSymbol);
        try {
          classSymbol.resolveFields(this);
        } catch (RuntimeException re) {
          stateAtInternalError = (ResolutionState)saveResolutionState();
          throw re;
        } catch (AssertionError ae) {
          stateAtInternalError = (ResolutionState)saveResolutionState();
          throw ae;
        } finally{
          restoreResolutionState(rState);
        }
      }
      // The index advances per class, as in resolveClassAnnotationTypes.
      resolutionList.nextResolveFieldsIndex++;
    }
  }

}
