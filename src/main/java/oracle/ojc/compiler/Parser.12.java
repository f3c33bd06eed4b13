package oracle.ojc.compiler;
import java.util.ArrayList;
import java.util.BitSet;
import oracle.ojc.interfaces.Storage;

final class Parser {

    Options options;

    ArrayList sourceFileList;
    SourceFile sourceFile;
    /**
     * Position in sourceFileList that addSourceFile compares against when deciding whether a
     * listed file still lies ahead.
     */
    int nextParseSourceFileIndex;
    /**
     * First source file whose imports have not yet been checked. It advances by one after each
     * file, so a throw leaves it pointing at that file.
     */
    int nextImportSourceFileIndex;

    boolean errorFound;

    StorageScope globalScope;
    StorageScope currentPackageScope;
    Symbol[] currentImportDeclarations;

    RawClassSymbol currentClassSymbol;
    MethodSymbol currentMethodSymbol;
    FieldSymbol currentFieldSymbol;

    boolean suspendStaticContextChecking;
    boolean thisInitialized;

    /**
     * Snapshot of the resolution context taken inside a catch block, before the finally block
     * restores the outer context. It therefore describes the class being processed when an
     * unexpected exception or assertion failure escaped.
     */
    ResolutionState stateAtInternalError;

    /**
     * Resolves method signatures for classes from nextResolveMethodsIndex up to the list size read
     * on entry. Classes appended during the loop wait for a later call. The index advances after
     * each class, including skipped anonymous ones, but not past a class whose resolution threw.
     */
    void resolveMethods(ClassResolutionList resolutionList) {
        ArrayList classSymbolList = resolutionList.classSymbolList;
        int last = classSymbolList.size();
        int i = resolutionList.nextResolveMethodsIndex;
        if (i < last) {
            for (; i < last; i++, resolutionList.nextResolveMethodsIndex++) {
                RawClassSymbol classSymbol = (RawClassSymbol) classSymbolList.get(i);
                if (! resolutionList.alsoHandleAnonymousClasses &&
                        classSymbol.isAnonymousInnerClass())
                {
                    continue;
                }
                Object rState = saveResolutionState(classSymbol);
                try {
                    classSymbol.resolveMethods(this);
                    if (options.targetJDKVersion >= 150) {
                        classSymbol.resolveMethodAndFieldAnnotationTypes(this);
                    }
                }
                catch (RuntimeException e) {
                    // This catch runs before the finally block below, so the snapshot still holds
                    // the failing class's context rather than the restored one.
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                catch (AssertionError e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                finally {
                    restoreResolutionState(rState);
                }
            }
        }
    }

    /**
     * Unlike resolveMethods, the index is written only after the whole batch. If an exception
     * escapes, the next call starts again at the same first class.
     */
    void buildMethodTables(ClassResolutionList resolutionList) {
        ArrayList classSymbolList = resolutionList.classSymbolList;
        int last = classSymbolList.size();
        int i = resolutionList.nextBuildMethodTablesIndex;
        if (i < last) {
            for (; i < last; i++) {
                RawClassSymbol classSymbol = (RawClassSymbol) classSymbolList.get(i);
                if (! resolutionList.alsoHandleAnonymousClasses &&
                        classSymbol.isAnonymousInnerClass())
                {
                    continue;
                }
                Object rState = saveResolutionState(classSymbol);
                try {
                    if (classSymbol.isAnnotation()) {
                        classSymbol.detectCyclicElementTypes(this);
                    }
                    classSymbol.buildMethodTable(this);
                    for (TypeParameterList tpl = classSymbol.cd.getTypeParameterList();
                              tpl != null;
                              tpl = tpl.next)
                    {
                        tpl.typeParameter.buildMethodTable(this);
                    }
                    // Single-pass loop, used only so that break can skip the implementation check
                    // for abstract classes.
                    for (;;) {
                        // 0x400: abstract
                        if ((classSymbol.access & 0x400) != 0) {
                            // Only for target 110 does an abstract class get the methods of its
                            // interfaces added.
                            if (options.targetJDKVersion == 110) {
                                classSymbol.addInheritedInterfaceMethods(this);
                            }
                            break;
                        }
                        // A concrete class is checked for unimplemented abstract methods only when
                        // its superclass is abstract or it has an implementation list.
                        if ((classSymbol.superClass != null) &&
                                (((classSymbol.superClass.access & 0x400) != 0) ||
                                 (classSymbol.getImplementationList() != null)))
                        {
                            classSymbol.checkImplementationsOfAbstractMethods(this);
                        }
                        break;
                    }
                    classSymbol.checkInterfaces(this, classSymbol.pos);
                    classSymbol.checkInnerClasses(this);
                    // Only top-level classes can clash with an import of the same simple name.
                    // Imports with either bit 0x4 or 0x8 in their flags are exempt.
                    if (! classSymbol.isInnerClass()) {
                        ImportSymbol importSymbol =
                            currentPackageScope.lookupImportSymbol(classSymbol.identifier,
                                                                   (byte) 32);
                        if (importSymbol != null &&
                                (importSymbol.flags & 0xc) == 0)
                        {
                            error(Message.errorClashWithImport, classSymbol.pos, false,
                                  classSymbol.identifier.toString(), importSymbol.errorName());
                        }
                    }
                }
                catch (RuntimeException e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                catch (AssertionError e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                finally {
                    restoreResolutionState(rState);
                }
            }
            resolutionList.nextBuildMethodTablesIndex = last;
        }
    }

    /**
     * Runs in three passes over the same range. First it resolves initializers, then it repeats
     * constant discovery until a full pass finds nothing new, and finally it assigns initializers.
     * Assignment therefore sees every constant that can be found.
     */
    void resolveFieldInitializers(ClassResolutionList resolutionList) {
        ArrayList classSymbolList = resolutionList.classSymbolList;
        int last = classSymbolList.size();
        int i = resolutionList.nextResolveFieldsInitIndex;
        if (i < last) {
            for (; i < last; i++) {
                RawClassSymbol classSymbol = (RawClassSymbol) classSymbolList.get(i);
                if (! resolutionList.alsoHandleAnonymousClasses &&
                        classSymbol.isAnonymousInnerClass())
                {
                    continue;
                }
                Object rState  = saveResolutionState(classSymbol);
                // Each class starts from the list's thisInitialized value. The finally block puts
                // the parser's own value back, even when resolution throws.
                boolean saveThisInitialized = thisInitialized;
                try {
                    thisInitialized = resolutionList.thisInitialized;
                    classSymbol.resolveFieldInitializers(this);
                }
                catch (RuntimeException e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                catch (AssertionError e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                finally {
                    restoreResolutionState(rState);
                    thisInitialized = saveThisInitialized;
                }
            }

            // A constant may depend on one discovered later in the list, so the passes repeat. The
            // loop ends only when findConstantFields reports no new constant for any class. This
            // pass does not skip anonymous classes.
            for (;;) {
                boolean newConstFound = false;
                for (i = resolutionList.nextResolveFieldsInitIndex; i < last; i++) {
                    RawClassSymbol classSymbol =
                              (RawClassSymbol) classSymbolList.get(i);
                    Object rState = saveResolutionState(classSymbol);
                    try {
                        newConstFound |= classSymbol.findConstantFields(this);
                    }
                    catch (RuntimeException e) {
                        stateAtInternalError = (ResolutionState)saveResolutionState();
                        throw e;
                    }
                    catch (AssertionError e) {
                        stateAtInternalError = (ResolutionState)saveResolutionState();
                        throw e;
                    }
                    finally {
                        restoreResolutionState(rState);
                    }
                }
                if (! newConstFound) {
                    break;
                }
            }

            for (i = resolutionList.nextResolveFieldsInitIndex; i < last; i++) {
                RawClassSymbol classSymbol =
                        (RawClassSymbol) classSymbolList.get(i);
                if (! resolutionList.alsoHandleAnonymousClasses &&
                        classSymbol.isAnonymousInnerClass())
                {
                    continue;
                }
                Object rState = saveResolutionState(classSymbol);
                try {
                    classSymbol.assignFieldInitializers(this);
                }
                catch (RuntimeException e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                catch (AssertionError e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                finally {
                    restoreResolutionState(rState);
                }
            }
            resolutionList.nextResolveFieldsInitIndex = last;
        }
    }

    /**
     * Resolves bodies and annotations, then runs per-class usage checks, the pending ambiguity
     * checks and the import checks. Code is generated only if errors allow it.
     */
    private void resolveMethodBodies(ClassResolutionList resolutionList) {
        int first = resolutionList.nextResolveMethodBodiesIndex;
        int i = first;
        if (i < resolutionList.classSymbolList.size()) {
            // The size is reread on every iteration, so classes appended while bodies are resolved
            // are handled in this same call.
            for (; i < resolutionList.classSymbolList.size(); i++) {
                RawClassSymbol classSymbol =
                        (RawClassSymbol) resolutionList.classSymbolList.get(i);
                Object rState = saveResolutionState(classSymbol);
                try {
                    if (options.targetJDKVersion >= 150) {
                        classSymbol.resolveClassAnnotations(this);
                        classSymbol.resolveMethodAndFieldAnnotations(this);
                    }
                    classSymbol.resolveMethodBodies(this);
                    if (! classSymbol.isAnonymousInnerClass()) {
                        classSymbol.fixConstructors(this);
                    }
                }
                catch (UnresolvedSuperClassException e) {
                    error(Message.errorNotFound,
                          classSymbol.pos, false,
                          e.classSymbol.errorName(), "");
                }
                catch (RuntimeException e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                catch (AssertionError e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                finally {
                    restoreResolutionState(rState);
                }
                // Advanced only after a class finishes or is reported, so an escaping exception
                // leaves the index at the failing class.
                resolutionList.nextResolveMethodBodiesIndex++;
            }

            int last = resolutionList.classSymbolList.size();
            for (i = first; i < last; i++) {
                RawClassSymbol classSymbol =
                        (RawClassSymbol) resolutionList.classSymbolList.get(i);
                Object rState = saveResolutionState(classSymbol);
                try {
                    // Private-usage checks are skipped once any error has been reported.
                    if (errorFound == false) {
                        classSymbol.checkPrivateFieldAndMethodUsage(this);
                    }
                    RawClassSymbol topLevelClass = classSymbol.getTopLevelClass();
                    // Reports a conflict when the top-level class's scope holds a kind-16 symbol
                    // with this class's simple name.
                    if (topLevelClass.scope.lookupSpecificSymbolInScope(Identifier.getIdentifier(classSymbol.getClassName()),
                                                                        16,
                                                                        false) != null) {
                        error(Message.errorPackageClassConflict, classSymbol.pos, false, new String(classSymbol.getClassName()));
                    }
                }
                catch (RuntimeException e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                catch (AssertionError e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                finally {
                    restoreResolutionState(rState);
                }
            }
        }

        // Records are pushed at the head, so checks run newest first. The head advances only after
        // a check succeeds, so a record whose check throws stays queued.
        while (ambiguityCheckList != null) {
            RawClassSymbol outerClass = ambiguityCheckList.outerClass;
            Object rState = saveResolutionState(outerClass);
            try {
                outerClass.checkForTypeAmbiguity(this, ambiguityCheckList.innerClass);
                ambiguityCheckList = ambiguityCheckList.next;
            }
            catch (RuntimeException e) {
                stateAtInternalError = (ResolutionState)saveResolutionState();
                throw e;
            }
            catch (AssertionError e) {
                stateAtInternalError = (ResolutionState)saveResolutionState();
                throw e;
            }
            finally {
                restoreResolutionState(rState);
            }
        }

        // Import checks run before the code-generation early return, so unused-import warnings
        // still appear with noCodeGeneration or after errors.
        checkImportDeclarations();

        // Stop after checking when code generation is off. After errors, also stop unless
        // generateClassesDespiteErrors is set.
        if (options.noCodeGeneration ||
                (errorFound && (options.generateClassesDespiteErrors == false)))
        {
            return;
        }

        i = resolutionList.nextGenerateCodeIndex;
        int last = resolutionList.classSymbolList.size();
        if (i < last) {
            for (; i < last; i++) {
                RawClassSymbol classSymbol = (RawClassSymbol) resolutionList.classSymbolList.get(i);
                // Erroneous classes are skipped in both generation passes.
                if (classSymbol.isErroneous()) {
                    continue;
                }
                Object rState = saveResolutionState(classSymbol);
                try {
                    classSymbol.generateCode(this);
                }
                catch (RuntimeException e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                catch (AssertionError e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                finally {
                    restoreResolutionState(rState);
                }
            }
            // The list size is read again, so the second pass also covers classes appended during
            // the first.
            last = resolutionList.classSymbolList.size();
            for (i = resolutionList.nextGenerateCodeIndex; i < last; i++) {
                RawClassSymbol classSymbol = (RawClassSymbol) resolutionList.classSymbolList.get(i);
                if (classSymbol.isErroneous()) {
                    continue;
                }
                Object rState = saveResolutionState(classSymbol);
                try {
                    classSymbol.generateClass(this);
                }
                catch (RuntimeException e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                catch (AssertionError e) {
                    stateAtInternalError = (ResolutionState)saveResolutionState();
                    throw e;
                }
                finally {
                    restoreResolutionState(rState);
                }
            }
            resolutionList.nextGenerateCodeIndex = last;
        }
    }

    /**
     * Storage is compared by identity, searching from the newest entry. Returns true when the file
     * is added, or when it is already listed at an index beyond nextParseSourceFileIndex. For
     * example, with nextParseSourceFileIndex 3, a match at 5 gives true and a match at 3 gives
     * false.
     */
    boolean addSourceFile(Storage sourceStorage) {
        int sfIndex = sourceFileList.size();
        while (--sfIndex >= 0) {
            SourceFile sourceFile = (SourceFile) sourceFileList.get(sfIndex);
            if (sourceFile.storage == sourceStorage) {
                return (sfIndex > nextParseSourceFileIndex);
            }
        }
        sourceFileList.add(new SourceFile(sourceStorage));
        return true;
    }

    private static class AmbiguityCheckRecord {

        AmbiguityCheckRecord next;
        RawClassSymbol outerClass;
        RawClassSymbol innerClass;

        AmbiguityCheckRecord(RawClassSymbol outerClass, RawClassSymbol innerClass) {
            this.outerClass = outerClass;
            this.innerClass = innerClass;
        }
    }

    AmbiguityCheckRecord ambiguityCheckList;

    /**
     * Queued only when the outer class is compiled and the inner class's scope kind is below 3.
     * Other pairs are never checked.
     */
    void addAmbiguityCheck(RawClassSymbol outerClass, RawClassSymbol innerClass) {
        if (outerClass.isCompiled() &&
                innerClass.scope.kind < 3)
        {
            AmbiguityCheckRecord acr = new AmbiguityCheckRecord(outerClass, innerClass);
            acr.next = ambiguityCheckList;
            ambiguityCheckList = acr;
        }
    }

    /**
     * Builds a throwaway class symbol only to carry the identifier and scope into the source
     * lookup. When a source file is found it is queued and NewSourceException unwinds the caller.
     * Otherwise the method returns normally. Null or global scope never searches.
     */
    void findSourceFileForIdentifier(Scope scope, Identifier identifier) {
        if (scope == null || scope == globalScope) {
            return;
        }
        RawClassSymbol classSymbol = new RawClassSymbol(0, identifier,
                                                        (short) 0, null, null, true, false);
        classSymbol.scope = scope;
        Storage sourceFile = options.findStorageOfSource(classSymbol);
        if (sourceFile != null) {
            addSourceFile(sourceFile);
            throw new NewSourceException();
        }
    }

    /**
     * Same lookup as findSourceFileForIdentifier, but it only reports availability of a class or
     * source file and queues nothing.
     */
    boolean sourceOrClassFileForIdentifierAvailable(Scope scope, Identifier identifier) {
        if (scope == null || scope == globalScope) {
            return false;
        }

        RawClassSymbol classSymbol = new RawClassSymbol(0, identifier,
                                                        (short) 0, null, null, true, false);
        classSymbol.scope = scope;
        if (options.findStorageOfClass(classSymbol) != null ||
              options.findStorageOfSource(classSymbol) != null)
        {
            return true;
        }
        return false;
    }

    private void checkImportSymbol(ImportSymbol importSymbol, int pos) {
        // Only imports with bit 1 of their flags set are checked.
        if ((importSymbol.flags & 1) != 0) {
            Symbol symbol = importSymbol.importedSymbol;
            short access;
            RawClassSymbol classSymbol;
            switch (symbol.kind) {
                default:
                    assert false;
                    // fall through
                case 32: // class
                    classSymbol = (RawClassSymbol) symbol;
                    // Loads the imported class if needed so that its access flags are known before
                    // the check below.
                    if (! classSymbol.isCompiled() && ! classSymbol.isErroneous()) {
                        classSymbol.loadType(this, pos, false, true);
                    }
                    access = classSymbol.access;
                    break;
                case 2: // field
                    FieldSymbol fieldSymbol = (FieldSymbol) symbol;
                    access = fieldSymbol.access;
                    classSymbol = fieldSymbol.definingClass;
                    break;
                case 8: // method
                    MethodSymbol methodSymbol = (MethodSymbol) symbol;
                    access = methodSymbol.access;
                    classSymbol = methodSymbol.definingClass;
                    break;
            }
            // 1: public, 2: private
            if ((access & 1) == 0) {
                // A non-public import from another package is reported as not public. Within the
                // same package, only a private one is reported.
                PackageScope packageScope = (PackageScope) classSymbol.getPackageScope();
                if (packageScope != currentPackageScope) {
                    error(Message.errorNotPublic, pos, false,
                          symbol.errorName(), packageScope.packageSymbol.errorName());
                }
                else if ((access & 2) != 0) {
                    error(Message.errorAccessError, pos, false, symbol.errorName());
                }
            }
            if (symbol.isDeprecated()) {
                // The deprecation warning is attributed to the class that declares or is the
                // imported symbol.
                warning(classSymbol, Message.warningIsDeprecated, pos, symbol.errorName());
            }
        }
    }

    /**
     * Resumes at nextImportSourceFileIndex. The per-file package scope and source file are set
     * only while that file's imports are checked, and cleared afterwards even on a throw.
     */
    private void checkImportDeclarations() {
        int last = sourceFileList.size();
        int i = nextImportSourceFileIndex;
        for (; i < last; i++) {
            sourceFile = (SourceFile) sourceFileList.get(i);
            currentPackageScope = sourceFile.packageScope;
            RawClassSymbol topLevelClass = sourceFile.topLevelClass;
            try {
                for (ImportDescriptor impDesc = sourceFile.importList; impDesc != null; impDesc = impDesc.next) {
                    ArrayList importSymbolList = impDesc.importSymbolList;
                    if (importSymbolList == null) continue;
                    int size = importSymbolList.size();
                    // An import that matched nothing is an error only when both flag bits 1 and 4
                    // are set. Otherwise it is reported as unused.
                    if (size == 0) {
                        if ((impDesc.flags & 5) == 5)
                        {
                            error(Message.errorNotFound, impDesc.pos, false, impDesc.importSymbol.errorName(), "");
                        }
                        else {
                            warning(null, Message.warningUnusedImport, impDesc.pos, impDesc.importSymbol.errorName());
                        }
                    }
                    else {
                        if (size == 1) {
                            ImportSymbol impSym = (ImportSymbol) importSymbolList.get(0);
                            if (! impSym.used) {
                                warning(null, Message.warningUnusedImport, impDesc.pos, impDesc.importSymbol.errorName());
                            }
                            // Skips the access check for an unused import that has flag bit 1 set.
                            // Every other single import is checked.
                            if (((impDesc.flags & 1) != 0) &&
                                    (impSym.used == false))
                            {
                            }
                            else {
                                checkImportSymbol(impSym, impDesc.pos);
                            }
                            if (topLevelClass != null) {
                                topLevelClass.addNameReference(this,
                                                               impSym.importedSymbol,
                                                               impSym.pos);
                            }
                        }
                        else if ((impDesc.flags & 1) != 0) {
                            int usedImports = 0;
                            for (int j = 0; j < size; j++) {
                                ImportSymbol impSym = (ImportSymbol) importSymbolList.get(j);
                                if (impSym.used) {
                                    usedImports++;
                                    checkImportSymbol(impSym, impDesc.pos);
                                }
                            }
                            if (usedImports != size) {
                                if (usedImports == 0) {
                                    warning(null, Message.warningUnusedImport, impDesc.pos,
                                            impDesc.importSymbol.errorName());
                                }
                                else {
                                    // Partial use lists each used entry on its own line. For
                                    // example, 3 entries with 2 used give a warning naming "pkg.*"
                                    // followed by two "import ...;" lines.
                                    String str = "";
                                    for (int j = 0; j < size; j++) {
                                        ImportSymbol impSym = (ImportSymbol) importSymbolList.get(j);
                                        if (impSym.used) {
                                            str += "\n\timport " + impSym.toString() + ";";
                                        }
                                    }
                                    warning(null, Message.warningPartialUsedStarImport,
                                            impDesc.pos,
                                            impDesc.importSymbol.errorName() + ".*", str);
                                }
                            }
                        }
                    }
                }
            }
            finally {
                sourceFile = null;
                currentPackageScope = null;
            }
            nextImportSourceFileIndex++;
        }
    }

    /**
     * Walks outward from the innermost current member: method, then field, then class. It returns
     * false on reaching the type parameter's declaring symbol. It returns true if a static member,
     * or a class with any bit of 0x4208 set, is met first. Reaching a top-level class gives false.
     */
    boolean isInStaticContext(TypeParameterSymbol tpSym) {
        if (suspendStaticContextChecking) {
            return false;
        }
        Symbol symbol;
        if (currentMethodSymbol != null) {
            symbol = currentMethodSymbol;
        }
        else if (currentFieldSymbol != null) {
            symbol = currentFieldSymbol;
        }
        else if (currentClassSymbol != null) {
            symbol = currentClassSymbol;
        }
        else {
            return false;
        }
        for (;;) {
            assert symbol != null;
            // Reaching the declaring symbol first means the type parameter is in scope without
            // crossing a static boundary.
            if (symbol == tpSym.definingSymbol) {
                return false;
            }
            switch (symbol.kind) {
                default:
                    assert false;
                    // fall through
                case 2: // field
                    FieldSymbol fieldSymbol = (FieldSymbol) symbol;
                    // Bit 8 marks a static member in the class-file access flags.
                    if ((fieldSymbol.access & 8) != 0) {
                        return true;
                    }
                    symbol = fieldSymbol.definingClass;
                    continue;
                case 32: // class
                    RawClassSymbol classSymbol = (RawClassSymbol) symbol;
                    if ((classSymbol.access & 0x4208) != 0)
                    {
                        return true;
                    }
                    if (! classSymbol.isInnerClass()) {
                        return false;
                    }
                    symbol = classSymbol.getOuterClass();
                    continue;
                case 8: // method
                    MethodSymbol methodSymbol = (MethodSymbol) symbol;
                    if ((methodSymbol.access & 8) != 0) {
                        return true;
                    }
                    symbol = methodSymbol.definingClass;
                    continue;
            }
        }
    }

    /**
     * Snapshot of the parser's current-context fields, including the four data-flow bit sets, used
     * by saveResolutionState and restoreResolutionState.
     */
    static class ResolutionState {

        SourceFile                sourceFile;
        StorageScope              currentPackageScope;
        Symbol[] currentImportDeclarations;
        RawClassSymbol            currentClassSymbol;
        MethodSymbol              currentMethodSymbol;
        FieldSymbol               currentFieldSymbol;
        Statement                 currentStatement;
        SwitchLoopList            innerSwitchLoop;
        int                       estimatedLineCount;
        boolean                   suspendDataFlowChecking;
        boolean                   sameSourceOnRestore;
        BitSet                    defSet;
        BitSet                    posSet;
        BitSet                    useSet;
        BitSet                    exitDefSet;
    }
}
