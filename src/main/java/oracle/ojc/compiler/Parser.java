package oracle.ojc.compiler;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Hashtable;

/**
 * Holds the parse and resolution state for a whole compilation. This includes the source file
 * list, the current scopes and members, the core library symbols, and the error counts.
 */
final class Parser {

    /**
     * A snapshot of the per-file and per-member fields of Parser, produced by copyResolutionState
     * and saveResolutionState.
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
        BitSet defSet, posSet, useSet, exitDefSet;
    }

    /**
     * A pair of outer and inner class, chained through next into a singly linked list headed by
     * ambiguityCheckList.
     */
    private static class AmbiguityCheckRecord {
        AmbiguityCheckRecord next;
        RawClassSymbol outerClass;
        RawClassSymbol innerClass;

        AmbiguityCheckRecord(RawClassSymbol outerClass, RawClassSymbol innerClass) {
            this.outerClass = outerClass;
            this.innerClass = innerClass;
        }
    }

    // Operator precedence levels
    private static final int PL_UNARY = 14;
    private static final int PL_MULTIPLICATION = 13;
    private static final int PL_ADDITION = 12;
    private static final int PL_SHIFT = 11;
    private static final int PL_RELATION = 10;
    private static final int PL_EQUALITY = 9;
    private static final int PL_BIT_AND = 8;
    private static final int PL_BIT_XOR = 7;
    private static final int PL_BIT_OR = 6;
    private static final int PL_LOGICAL_AND = 5;
    private static final int PL_LOGICAL_OR = 4;
    private static final int PL_CONDITIONAL = 3;
    private static final int PL_ASSIGNMENT = 2;
    private static final int PL_DECLARATION = 1;
    private static final int PL_FORDECLARATION = 0;

    // Parse contexts
    private static final byte PC_CLASS = 0;
    private static final byte PC_DECLARATION = 1;
    private static final byte PC_STATEMENT = 2;
    private static final byte PC_EXPRESSION = 3;

    ClassResolutionList classResolutionList;

    /** The options currently in effect. */
    Options options;

    ArrayList sourceFileList;
    SourceFile sourceFile;
    ArrayList loadedClassesWithCompiledSuperclassesList;
    int nextParseSourceFileIndex;
    int nextResolveImportsIndex;
    int nextResolveStaticImportsIndex;
    int nextImportSourceFileIndex;
    int resolutionFailures;
    int prevResolutionFailures;
    int resolutionRound;
    KeywordTable keywordTable;
    Scanner scanner;
    Token token;
    boolean errorFound;
    int errorCount;
    int warningCount;
    Annotation currentAnnotation;
    TypeParameterList typeParameterList;
    ArrayList forStatementDeclList;
    StorageScope globalScope;
    StorageScope unnamedPackageScope;
    Scope currentScope;
    StorageScope currentPackageScope;
    ClassScope currentClassScope;
    Symbol[] currentImportDeclarations;
    RawClassSymbol currentClassSymbol;
    MethodSymbol currentMethodSymbol;
    FieldSymbol currentFieldSymbol;
    Statement currentStatement;
    ArrayList currentClassesBeingResolved;
    int currentResolveTypePos;
    boolean parsingExplicitConstructorInvoke;
    StatementList statementList;
    int estimatedLineCount;
    SwitchLoopList innerSwitchLoop;
    TrySyncList innerTrySync;
    AmbiguityCheckRecord ambiguityCheckList;
    RawClassSymbol javaLangObjectSymbol;
    RawClassSymbol javaLangClassSymbol;
    RawClassSymbol javaLangStringSymbol;
    RawClassSymbol javaLangThrowableSymbol;
    RawClassSymbol javaLangExceptionSymbol;
    RawClassSymbol javaLangErrorSymbol;
    RawClassSymbol javaLangRuntimeExceptionSymbol;
    RawClassSymbol javaLangNullPointerExceptionSymbol;
    RawClassSymbol javaLangCloneableSymbol;
    RawClassSymbol javaLangComparableSymbol;
    RawClassSymbol javaIoSerializableSymbol;
    RawClassSymbol javaLangBooleanSymbol;
    RawClassSymbol javaLangByteSymbol;
    RawClassSymbol javaLangCharacterSymbol;
    RawClassSymbol javaLangShortSymbol;
    RawClassSymbol javaLangIntegerSymbol;
    RawClassSymbol javaLangLongSymbol;
    RawClassSymbol javaLangFloatSymbol;
    RawClassSymbol javaLangDoubleSymbol;
    RawClassSymbol javaLangNumberSymbol;
    RawClassSymbol javaLangDeprecatedSymbol;
    RawClassSymbol javaLangOverrideSymbol;
    RawClassSymbol javaLangSuppressWarningsSymbol;
    RawClassSymbol javaLangEnumSymbol;
    RawClassSymbol javaLangIterableSymbol;
    RawClassSymbol javaLangAnnotationAnnotationSymbol;
    RawClassSymbol javaLangAnnotationTargetSymbol;
    RawClassSymbol javaLangAnnotationRetentionSymbol;
    ParameterizedClassSymbol javaLangObjectPcs;
    ParameterizedClassSymbol javaLangClassPcs;
    ParameterizedClassSymbol javaLangStringPcs;
    ParameterizedClassSymbol javaLangBooleanPcs;
    ParameterizedClassSymbol javaLangBytePcs;
    ParameterizedClassSymbol javaLangCharacterPcs;
    ParameterizedClassSymbol javaLangShortPcs;
    ParameterizedClassSymbol javaLangIntegerPcs;
    ParameterizedClassSymbol javaLangLongPcs;
    ParameterizedClassSymbol javaLangFloatPcs;
    ParameterizedClassSymbol javaLangDoublePcs;
    int sourceLineCount;
    int classFileCount;
    byte[] writeBuffer;
    TypeSymbol assignmentContext;
    boolean suspendStaticContextChecking;
    boolean suspendTypeBoundsChecking;
    boolean suspendDataFlowChecking;
    boolean thisInitialized;
    boolean resolvingForCondition;
    BitSet defSet;
    BitSet posSet;
    BitSet useSet;
    BitSet exitDefSet;
    boolean deprecatedFlag;
    ResolutionState stateAtInternalError;
    Hashtable errorStatements;
    DepInfo depInfo;

    /**
     * Set up the global scope and look up the core library symbols.
     */
    Parser(Options options) {
	this.options = options;
	depInfo = new DepInfo();
	depInfo.writeNameReferences = options.addNameReferences;

        keywordTable = new KeywordTable();
        errorFound = false;
	globalScope = new GlobalScope(this);
        errorStatements = new Hashtable();
	classResolutionList = new ClassResolutionList(false, true);
	currentClassesBeingResolved = new ArrayList();
        loadedClassesWithCompiledSuperclassesList = new ArrayList();

	// Object is looked up first. If it is missing, the constructor reports the error, sets
	// errorFound and returns, leaving every other core symbol and writeBuffer null. Callers must
	// check errorFound before using this parser.
	javaLangObjectSymbol =
	    (RawClassSymbol) globalScope.lookupSymbolInScope(
		Identifier.getIdentifier("Object"),
                false);
	if(javaLangObjectSymbol == null){
	    Error err = new Error(null,
                                  Error.errorCannotReadSource,
                                  0,
                                  "java.lang.Object");
            options.getLog().printError(err.message.getMessage());
	    errorFound = true;
	    return;
	}
	javaLangObjectPcs = ParameterizedClassSymbol.getParameterizedClassSymbol(
	    javaLangObjectSymbol, null, null);
	javaLangClassSymbol =
            (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Class"),
                false);
	javaLangStringSymbol =
            (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("String"),
                false);
	javaLangThrowableSymbol =
	    (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Throwable"),
                false);
	javaLangExceptionSymbol =
	    (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Exception"),
                false);
	javaLangErrorSymbol =
	    (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Error"),
                false);
	javaLangRuntimeExceptionSymbol =
	    (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("RuntimeException"),
                false);
	javaLangNullPointerExceptionSymbol =
	    (RawClassSymbol) globalScope.lookupSymbolInScope(
		Identifier.getIdentifier("NullPointerException"),
                false);
	javaLangCloneableSymbol = (RawClassSymbol) globalScope.lookupSymbolInScope(
            Identifier.getIdentifier("Cloneable"), false);
        javaLangComparableSymbol = (RawClassSymbol) globalScope.lookupSymbolInScope(
            Identifier.getIdentifier("Comparable"), false);
	javaLangClassPcs = ParameterizedClassSymbol.getParameterizedClassSymbol(
	    javaLangClassSymbol, null, null);
	javaLangStringPcs =
	    ParameterizedClassSymbol.getParameterizedClassSymbol(
		javaLangStringSymbol, null, null);
	
	// if the source/target of the compiler was not set, it will default to the 
	// version of java.lang.Object
	if ( options.sourceTargetJDKDefault ) {
	    // Defaulting happens only after Object, Class and String are looked up.
	    // Identifier.initializeIdentifiers is called again with the chosen source version.
	    options.sourceJDKVersion = options.javaLangObjectJDKVersion;
	    options.targetJDKVersion = options.javaLangObjectJDKVersion;
	    Identifier.initializeIdentifiers(options.sourceJDKVersion);
	}
	
	// Everything in this block runs only when sourceJDKVersion is at least 150. For lower values,
	// the Enum, Iterable, annotation and wrapper-class fields and their parameterized forms stay
	// null.
	if (options.sourceJDKVersion >= 150) {
	    // Read 1.5-specific symbols here:
	    // don't read symbol if the class java.lang.Enum is not found
	    javaLangEnumSymbol =
		    (RawClassSymbol) globalScope.lookupSymbolInScope(
			Identifier.getIdentifier("Enum"),
                        false);
	   	   
	    // A missing Enum stops construction early. If the source version differs from Object's
	    // version, the message names both versions. Otherwise it names java.lang.Enum.
	    if( javaLangEnumSymbol == null ){
		Error err;
		// if the user explicitly set the source/target of the compiler to something else other than
		// the version to which java.lang.Object belongs to then print a different error message
		if( options.sourceJDKVersion != options.javaLangObjectJDKVersion )
		  err = new Error(null,
                                  Error.errorWrongJDKForSource,
                                  0,
                                  Options.JDKVersionToString(options.javaLangObjectJDKVersion),
                                  Options.JDKVersionToString(options.sourceJDKVersion));
		// else use the old one
		else 
		    err = new Error(null,
                                    Error.errorWrongJDKForSource,
                                    0,
                                    "java.lang.Enum");
		options.getLog().printError(err.message.getMessage());
		    errorFound = true;
		    return;
	    }
	    javaLangIterableSymbol = (RawClassSymbol) globalScope.lookupSymbolInScope(
		    Identifier.getIdentifier("Iterable"),
                    false);
	
	    javaLangDeprecatedSymbol =
		(RawClassSymbol) globalScope.lookupSymbolInScope(
                    Identifier.getIdentifier("Deprecated"),
                    false);
	    javaLangOverrideSymbol =
		(RawClassSymbol) globalScope.lookupSymbolInScope(
                    Identifier.getIdentifier("Override"),
                    false);
	    javaLangSuppressWarningsSymbol =
		(RawClassSymbol) globalScope.lookupSymbolInScope(
                    Identifier.getIdentifier("SuppressWarnings"),
                    false);

	    PackageScope ps;
	    Symbol sym;

	    // This cast relies on Object's scope being the package scope of "lang", as the assert
	    // states.
	    ps = (PackageScope)javaLangObjectSymbol.scope;
	    assert ps.packageSymbol.identifier == Identifier.getIdentifier("lang");
	    sym = ps.lookupSpecificSymbolInScope(
		    Identifier.getIdentifier("annotation"),
		    16,
                    false);
	    PackageSymbol annotationPackage;
	    // If java.lang.annotation is not found, it is created and entered into the enclosing lang
	    // scope, so later lookups reach this same package.
	    if (sym == null) {
		ps = new PackageScope(this, ps);
		annotationPackage =
		    new PackageSymbol(0,Identifier.getIdentifier("annotation"),
				      ps);
		ps.outerScope.enterSymbol(annotationPackage);
		ps.packageSymbol = annotationPackage;
	    }
	    else {
		annotationPackage = (PackageSymbol)sym;
		ps = annotationPackage.packageScope;
	    }
	    RawClassSymbol rcs;
	    rcs = (RawClassSymbol) ps.lookupSymbolInScope(
		    Identifier.getIdentifier("Annotation"),
		    false);
	    // If an annotation type cannot be found, a bare symbol is created and entered in its
	    // place. This keeps javaLangAnnotationAnnotationSymbol, Target and Retention non-null once
	    // this block completes.
	    if (rcs == null) {
		rcs = new RawClassSymbol(
			0,
			Identifier.getIdentifier("Annotation"),
			(short) 1,
			null, null, false, false);
		ps.enterSymbol(rcs);
	    }
	    javaLangAnnotationAnnotationSymbol = rcs;
	    rcs = (RawClassSymbol) ps.lookupSymbolInScope(
		    Identifier.getIdentifier("Target"),
		    false);
	    if (rcs == null) {
		rcs = new RawClassSymbol(
			0,
			Identifier.getIdentifier("Target"),
			(short) 1,
			null, null, false, false);
		ps.enterSymbol(rcs);
	    }
	    javaLangAnnotationTargetSymbol = rcs;
	    rcs = (RawClassSymbol) ps.lookupSymbolInScope(
		    Identifier.getIdentifier("Retention"),
		    false);
	    if (rcs == null) {
		rcs = new RawClassSymbol(
			0,
			Identifier.getIdentifier("Retention"),
			(short) 1,
			null, null, false, false);
		ps.enterSymbol(rcs);
	    }
	    javaLangAnnotationRetentionSymbol = rcs;
            // Documented and Inherited are only entered into the package
            // scope; no field keeps them.
	    rcs = (RawClassSymbol) ps.lookupSymbolInScope(
		    Identifier.getIdentifier("Documented"),
		    false);
	    if (rcs == null) {
		rcs = new RawClassSymbol(
			0,
			Identifier.getIdentifier("Documented"),
			(short) 1,
			null, null, false, false);
		ps.enterSymbol(rcs);
	    }
	    rcs = (RawClassSymbol) ps.lookupSymbolInScope(
		    Identifier.getIdentifier("Inherited"),
		    false);
	    if (rcs == null) {
		rcs = new RawClassSymbol(
			0,
			Identifier.getIdentifier("Inherited"),
			(short) 1,
			null, null, false, false);
		ps.enterSymbol(rcs);
	    }
	    // The same flag bit is set on Deprecated, Override, SuppressWarnings, Target and
	    // Retention, but not on Annotation, Documented or Inherited.
	    javaLangDeprecatedSymbol.flags |= 0x2000;
	    javaLangOverrideSymbol.flags |= 0x2000;
	    javaLangSuppressWarningsSymbol.flags |= 0x2000;
	    javaLangAnnotationTargetSymbol.flags |= 0x2000;
	    javaLangAnnotationRetentionSymbol.flags |= 0x2000;
            // Wrapper classes are looked up only inside the version block. Their raw and
            // parameterized fields therefore stay null for older sources.
            javaLangBooleanSymbol = (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Boolean"), false);
            javaLangByteSymbol = (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Byte"), false);
            javaLangCharacterSymbol = (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Character"), false);
            javaLangShortSymbol = (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Short"), false);
            javaLangIntegerSymbol = (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Integer"), false);
            javaLangLongSymbol = (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Long"), false);
            javaLangFloatSymbol = (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Float"), false);
            javaLangDoubleSymbol = (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Double"), false);
            javaLangNumberSymbol = (RawClassSymbol) globalScope.lookupSymbolInScope(
                Identifier.getIdentifier("Number"), false);
            
            javaLangBooleanPcs = ParameterizedClassSymbol.getParameterizedClassSymbol(
                javaLangBooleanSymbol, null, null);
            javaLangBytePcs = ParameterizedClassSymbol.getParameterizedClassSymbol(
                javaLangByteSymbol, null, null);
            javaLangCharacterPcs = ParameterizedClassSymbol.getParameterizedClassSymbol(
                javaLangCharacterSymbol, null, null);
            javaLangShortPcs = ParameterizedClassSymbol.getParameterizedClassSymbol(
                javaLangShortSymbol, null, null);
            javaLangIntegerPcs = ParameterizedClassSymbol.getParameterizedClassSymbol(
                javaLangIntegerSymbol, null, null);
            javaLangLongPcs = ParameterizedClassSymbol.getParameterizedClassSymbol(
                javaLangLongSymbol, null, null);
            javaLangFloatPcs = ParameterizedClassSymbol.getParameterizedClassSymbol(
                javaLangFloatSymbol, null, null);
            javaLangDoublePcs = ParameterizedClassSymbol.getParameterizedClassSymbol(
                javaLangDoubleSymbol, null, null);
        }


	PackageScope ps;
	Symbol sym;

	// The java package must already exist in the global scope, as the assert states. Only java.io
	// is created here if it is missing.
	PackageSymbol javaPackage =
	    (PackageSymbol) globalScope.lookupSpecificSymbolInScope(Identifier.getIdentifier("java"), 16, false);
	assert javaPackage != null;

	sym =
	    javaPackage.packageScope.lookupSpecificSymbolInScope(
		Identifier.getIdentifier("io"),
		16,
                false);
	PackageSymbol ioPackage;
	if (sym == null) {
	    ps = new PackageScope(this, javaPackage.packageScope);
	    ioPackage =
		new PackageSymbol(0,Identifier.getIdentifier("io"),ps);
	    ps.outerScope.enterSymbol(ioPackage);
	    ps.packageSymbol = ioPackage;
	}
	else {
	    ioPackage = (PackageSymbol)sym;
	    ps = ioPackage.packageScope;
	}
	RawClassSymbol rcs;
	// Serializable is filled in for every source version. If the lookup fails, a bare symbol is
	// entered, so javaIoSerializableSymbol is non-null after construction.
	rcs = (RawClassSymbol) ps.lookupSpecificSymbolInScope(
		Identifier.getIdentifier("Serializable"),
		32,
                true);
	if (rcs == null) {
	    rcs = new RawClassSymbol(
		    0,
		    Identifier.getIdentifier("Serializable"),
		    (short) 1,
		    null, null, false, false);
	    ps.enterSymbol(rcs);
	}
	javaIoSerializableSymbol = rcs;

        // 32*1024 gives a 32768-byte buffer. It is allocated only when construction gets past the
        // early returns.
        writeBuffer = new byte[32*1024];
    }

    /**
     * Prints the context captured at an internal error. Each label is printed even when its value
     * is null, so the layout stays fixed. The line number is taken from the current statement's
     * position.
     */
    void print(PrintStream out) {
	out.println("\terrorFound:         " + errorFound);
	if (stateAtInternalError != null) {
	    out.print("\n" + "\tclass:              ");
	    if (stateAtInternalError.currentClassSymbol != null) {
		out.print(stateAtInternalError.currentClassSymbol.toString());
	    }
	    out.println();
	    out.print("\tmethod:              ");
	    if (stateAtInternalError.currentMethodSymbol != null) {
		out.print(stateAtInternalError.currentMethodSymbol.toString());
	    }
	    out.println();
	    out.print("\tfield:               ");
	    if (stateAtInternalError.currentFieldSymbol != null) {
		out.print(stateAtInternalError.currentFieldSymbol.identifier.toString());
	    }
	    out.println();
	    out.print("\n" + "\tsource:              ");
	    if (stateAtInternalError.sourceFile != null) {
		out.print(stateAtInternalError.sourceFile.storage.getPath());
	    }
	    out.println();
	    out.print("\tline:                ");
	    if (stateAtInternalError.currentStatement != null) {
		out.print(Scanner.positionToLine(stateAtInternalError.currentStatement.pos));
	    }
	    out.println();
	}
    }

    /**
     * Create a ResolutionState that corresponds to all
     * the state of the parser, but don't invalidate it
     */
    Object copyResolutionState() {
	// The snapshot shares references with the parser rather than copying them. The four BitSets
	// are the same objects, so later changes to the parser's sets also show in the snapshot. The
	// current scope, class scope and innerTrySync are not captured, and sameSourceOnRestore stays
	// false.
	ResolutionState rs = new ResolutionState();
	rs.currentImportDeclarations = currentImportDeclarations;
	rs.currentPackageScope = currentPackageScope;
	rs.sourceFile = sourceFile;
	rs.currentClassSymbol = currentClassSymbol;
	rs.currentMethodSymbol = currentMethodSymbol;
	rs.currentFieldSymbol = currentFieldSymbol;
	rs.currentStatement = currentStatement;
	rs.innerSwitchLoop = innerSwitchLoop;
	rs.estimatedLineCount = estimatedLineCount;
	rs.suspendDataFlowChecking = suspendDataFlowChecking;
        rs.defSet = defSet;
        rs.posSet = posSet;
        rs.useSet = useSet;
        rs.exitDefSet = exitDefSet;
	return rs;
    }

    /**
     * Create a ResolutionState that corresponds to all
     * the state of the parser. Invalidate the state of
     * the parser.
     */
    Object saveResolutionState() {
	// Import declarations are taken out of the package scope before that scope is detached, so
	// names imported by this file are not visible while another file is resolved. This must run
	// while currentPackageScope is still set, so the scope must be non-null whenever import
	// declarations are present.
	ResolutionState rs = new ResolutionState();
	if ( currentImportDeclarations != null ) {
	    currentPackageScope.removeDeclarations(currentImportDeclarations);
	}
	rs.currentImportDeclarations = currentImportDeclarations;
	currentImportDeclarations = null;
	rs.currentPackageScope = currentPackageScope;
	currentPackageScope = null;
	rs.sourceFile = sourceFile;
	sourceFile = null;
	// Every saved field is reset to null, 0 or false, so the parser holds no file or member
	// context until the state is restored.
	rs.currentClassSymbol = currentClassSymbol;
	currentClassSymbol = null;
	rs.currentMethodSymbol = currentMethodSymbol;
	currentMethodSymbol = null;
	rs.currentFieldSymbol = currentFieldSymbol;
	currentFieldSymbol = null;
	rs.currentStatement = currentStatement;
	currentStatement = null;
	rs.innerSwitchLoop = innerSwitchLoop;
	innerSwitchLoop = null;
	rs.estimatedLineCount = estimatedLineCount;
	estimatedLineCount = 0;
	rs.suspendDataFlowChecking = suspendDataFlowChecking;
	suspendDataFlowChecking = false;
        rs.defSet = defSet;
        defSet = null;
        rs.posSet = posSet;
        posSet = null;
        rs.useSet = useSet;
        useSet = null;
        rs.exitDefSet = exitDefSet;
        exitDefSet = null;
	return rs;
    }
}
