package oracle.ojc.compiler;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Hashtable;
import oracle.ojc.interfaces.ErrorInfo;
import oracle.ojc.interfaces.Log2;
import oracle.ojc.interfaces.Storage;

/**
 * Holds the parse and resolution state for a whole compilation. This includes the source file
 * list, the current scopes and members, the core library symbols, and the error counts.
 * <p>
 * Parser of the compiler. Among others, it parses new-expressions, assignment and binary operator
 * expressions, super calls, dot and array access, postfix operators, and cast expressions.
 * <p>
 * Recursive-descent parser. All parse methods share one scanner, its current token, the current
 * scope and the current class. Each method leaves token on the first token it did not consume,
 * which is where the next method starts reading. Parsing methods read the current token from
 * token and advance with scanner.scan(), which returns the new token's kind. Any position or
 * identifier must be read from token before the scan that moves past it.
 * <p>
 * Every construct from type argument lists onward is accepted only when
 * options.sourceJDKVersion is at least 150.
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
    /** The source file being compiled.
     */
    SourceFile sourceFile;
    ArrayList loadedClassesWithCompiledSuperclassesList;
    /**
     * Position in sourceFileList that addSourceFile compares against when deciding whether a
     * listed file still lies ahead.
     */
    int nextParseSourceFileIndex;
    int nextResolveImportsIndex;
    int nextResolveStaticImportsIndex;
    /**
     * First source file whose imports have not yet been checked. It advances by one after each
     * file, so a throw leaves it pointing at that file.
     */
    int nextImportSourceFileIndex;
    int resolutionFailures;
    int prevResolutionFailures;
    int resolutionRound;
    KeywordTable keywordTable;
    /** The scanner used by this parser.
     */
    Scanner scanner;
    /**
     * This is the current token. scanner.scan() advances it and returns the new kind, so the
     * scan() result and token.kind are used interchangeably.
     */
    Token token;
    /** Marks that an error was found. */
    boolean errorFound;
    int errorCount;
    int warningCount;
    /** The current annotation. */
    Annotation currentAnnotation;
    TypeParameterList typeParameterList;
    /**
     * Temporary list used to record the declarations in a 'for'
     * statement (see parseForStatement).
     */
    ArrayList forStatementDeclList;
    StorageScope globalScope;
    StorageScope unnamedPackageScope;
    /**
     * The currently active scope.
     */
    Scope currentScope;
    StorageScope currentPackageScope;
    /** The currently active class scope.
     */
    ClassScope currentClassScope;
    Symbol[] currentImportDeclarations;
    /** Points to the class we are currently defining. */
    RawClassSymbol currentClassSymbol;
    /** Points to the method we are currently defining. */
    MethodSymbol currentMethodSymbol;
    /** The symbol of the currently parsed field.
     */
    FieldSymbol currentFieldSymbol;
    Statement currentStatement;
    ArrayList currentClassesBeingResolved;
    int currentResolveTypePos;
    /** Marks that an explicit constructor invocation is being parsed. */
    boolean parsingExplicitConstructorInvoke;
    /** The statement list containing the statement we are currently parsing. */
    StatementList statementList;
    /** An estimate of the current number of lines in the method being parsed. */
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
    /** Points to <tt>java.lang.Object</tt>'s <tt>ParameterizedClassSymbol</tt>. */
    ParameterizedClassSymbol javaLangObjectPcs;
    ParameterizedClassSymbol javaLangClassPcs;
    /**
     * Type given to every string literal expression.
     */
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
    /**
     * Snapshot of the resolution context taken inside a catch block, before the finally block
     * restores the outer context. It therefore describes the class being processed when an
     * unexpected exception or assertion failure escaped.
     */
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
	// Needed before Throwable is read: the class reader checks String constants against it.
	javaLangStringPcs =
	    ParameterizedClassSymbol.getParameterizedClassSymbol(
		javaLangStringSymbol, null, null);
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

  /**
   * This method is used in resolution to freeze the parser state of
   * the current parsing process and set up the necessary for a resolution
   * process for <var>classSymbol</var>.
   *
   * @param classSymbol  the class to be resolved
   * @return the saved state of the resolver
   */
  Object saveResolutionState(RawClassSymbol classSymbol) {
    ResolutionState rs = new ResolutionState();
    // When the class comes from the file being parsed, its package scope and imports are already
    // in place. Only the flag is set, so restore skips the swap.
    if (sourceFile == classSymbol.cd.ccd.sourceFile) {
      rs.sameSourceOnRestore = true;
    }
    else {
      // The current file's imports are removed before the other file's imports are entered. This
      // keeps names from two files' imports from sitting in the package scope at the same time.
      if (currentImportDeclarations != null)
        currentPackageScope.removeDeclarations(currentImportDeclarations);
      rs.sourceFile = sourceFile;
      sourceFile = classSymbol.cd.ccd.sourceFile;
      rs.currentPackageScope = currentPackageScope;
      currentPackageScope = sourceFile.packageScope;
      rs.currentImportDeclarations = currentImportDeclarations;
      currentImportDeclarations = sourceFile.importDeclarations;
      if (currentImportDeclarations != null)
        currentPackageScope.enterDeclarations(currentImportDeclarations);
    }
    rs.currentClassSymbol = currentClassSymbol;
    currentClassSymbol = classSymbol;
    rs.currentMethodSymbol = currentMethodSymbol;
    // Method, field, statement and data-flow sets are cleared so the nested resolution cannot
    // attach errors or flow bits to the interrupted statement. With currentStatement null, errors
    // raised during resolution are not recorded in errorStatements.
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

  /**
   * This method is used in resolution to restore the parser state for a completed
   * resolution process.
   *
   * @param state  the state to be restored on return
   */
  void restoreResolutionState(Object state) {
    ResolutionState rs = (ResolutionState)state;
    // This mirrors saveResolutionState in reverse. Calls must nest like a stack, each restore
    // taking the state from the latest unmatched save.
    if (!rs.sameSourceOnRestore) {
      if (currentImportDeclarations != null)
        currentPackageScope.removeDeclarations(currentImportDeclarations);
      sourceFile = rs.sourceFile;
      currentPackageScope = rs.currentPackageScope;
      currentImportDeclarations = rs.currentImportDeclarations;
      if (currentImportDeclarations != null)
        currentPackageScope.enterDeclarations(currentImportDeclarations);
    }
    currentClassSymbol = rs.currentClassSymbol;
    currentMethodSymbol = rs.currentMethodSymbol;
    currentFieldSymbol = rs.currentFieldSymbol;
    currentStatement = rs.currentStatement;
    innerSwitchLoop = rs.innerSwitchLoop;
    estimatedLineCount = rs.estimatedLineCount;
    suspendDataFlowChecking = rs.suspendDataFlowChecking;
    defSet = rs.defSet;
    posSet = rs.posSet;
    useSet = rs.useSet;
    exitDefSet = rs.exitDefSet;
  }

  /**
   * This method is used in resolution to start up the necessary state for
   * a resolution process.
   *
   * @param classSymbol  the class to be resolved
   */
  void setResolutionState(RawClassSymbol classSymbol) {
    sourceFile = classSymbol.cd.ccd.sourceFile;
    currentPackageScope = sourceFile.packageScope;
    currentClassSymbol = classSymbol;
    Symbol[] importDeclarations = sourceFile.importDeclarations;
    // With no imports the package scope receives nothing extra.
    if (importDeclarations != null) {
      currentImportDeclarations = importDeclarations;
      currentPackageScope.enterDeclarations(importDeclarations);
    }
  }

  /**
   * With no source file the message is printed at once instead of being kept for printMessages.
   */
  void error(Message message) {
    errorFound = true;
    if (sourceFile != null)
      sourceFile.messageList.add(message);
    else
      options.getLog().printError(message.message.getMessage());
  }

  // symbol is a hint as to which scope the error came from while parsing (could be null)
  private void warning(Symbol symbol, Message message) {
    if (options.noWarnings)
      return;
    int messageNumber = message.message.getNumber();
    boolean optionSuppress = false;
    boolean annotationSuppress = false;
    if (Annotation.isSuppressedWarning(this, symbol, messageNumber)) {
      // The annotation has precedence over the warning option.
      annotationSuppress = true;
    }
    else if (messageNumber < Warning.warnings.size() && !Warning.warnings.get(messageNumber)) {
      optionSuppress = true;
    }
    if (messageNumber == Message.warningIsDeprecated.getNumber()) {
      // Deprecation warnings are dropped when the use-deprecation warning is disabled;
      // otherwise a suppressed one is reported once per file as a use-deprecation hint.
      if (!Warning.warnings.get(Message.warningUseDeprecationWarning.getNumber())) {
        optionSuppress = true;
      }
      else if (optionSuppress && !sourceFile.deprecatedWarningFound) {
        sourceFile.deprecatedWarningFound = true;
        warning(symbol, new Warning(sourceFile.storage, Message.warningUseDeprecationWarning, 0));
      }
    }
    if (!optionSuppress && !annotationSuppress) {
      if (options.warningsAreErrors)
        errorFound = true;
      // Reaching here requires a current source file, because sourceFile is dereferenced.
      sourceFile.messageList.add(message);
    }
  }

  // No symbol available. Use the options suppression only.
  void warning(Message message) {
    if (options.noWarnings)
      return;
    int messageNumber = message.message.getNumber();
    // Warnings without a symbol skip annotation suppression and are printed directly rather than
    // stored.
    if (messageNumber >= Warning.warnings.size() || Warning.warnings.get(messageNumber)) {
      if (options.warningsAreErrors)
        errorFound = true;
      options.getLog().printWarning("#"+messageNumber+" "+message.message.getMessage());
    }
  }

  /**
   * When ignore is true nothing is reported and null is returned. Callers that wrap the result
   * must accept null.
   */
  Error error(ErrorInfo error, int pos, boolean ignore) {
    Error err = null;
    if (!ignore) {
      Storage storage = (sourceFile != null) ? sourceFile.storage : null;
      err = new Error(storage, error, pos);
      error(err);
      // Only the first error per statement is kept, so later errors on the same statement never
      // replace it.
      if (currentStatement != null && !errorStatements.containsKey(currentStatement))
        errorStatements.put(currentStatement, err);
    }
    return err;
  }

  Error error(ErrorInfo error, int pos, boolean ignore, String s1) {
    Error err = null;
    if (!ignore) {
      Storage storage = (sourceFile != null) ? sourceFile.storage : null;
      err = new Error(storage, error, pos, s1);
      error(err);
      if (currentStatement != null && !errorStatements.containsKey(currentStatement))
        errorStatements.put(currentStatement, err);
    }
    return err;
  }

  Error error(ErrorInfo error, int pos, boolean ignore, String s1, String s2) {
    Error err = null;
    if (!ignore) {
      Storage storage = (sourceFile != null) ? sourceFile.storage : null;
      err = new Error(storage, error, pos, s1, s2);
      error(err);
      if (currentStatement != null && !errorStatements.containsKey(currentStatement))
        errorStatements.put(currentStatement, err);
    }
    return err;
  }

  Error error(ErrorInfo error, int pos, boolean ignore, String s1, String s2, String s3) {
    Error err = null;
    if (!ignore) {
      Storage storage = (sourceFile != null) ? sourceFile.storage : null;
      err = new Error(storage, error, pos, s1, s2, s3);
      error(err);
      if (currentStatement != null && !errorStatements.containsKey(currentStatement))
        errorStatements.put(currentStatement, err);
    }
    return err;
  }

  void warning(Symbol symbol, ErrorInfo error, int pos) {
    Storage storage = (sourceFile != null) ? sourceFile.storage : null;
    warning(symbol, new Warning(storage, error, pos));
  }

  void warning(Symbol symbol, ErrorInfo error, int pos, String s1) {
    Storage storage = (sourceFile != null) ? sourceFile.storage : null;
    warning(symbol, new Warning(storage, error, pos, s1));
  }

  void warning(Symbol symbol, ErrorInfo error, int pos, String s1, String s2) {
    Storage storage = (sourceFile != null) ? sourceFile.storage : null;
    warning(symbol, new Warning(storage, error, pos, s1, s2));
  }

  void warning(Symbol symbol, ErrorInfo error, int pos, String s1, String s2, String s3) {
    Storage storage = (sourceFile != null) ? sourceFile.storage : null;
    warning(symbol, new Warning(storage, error, pos, s1, s2, s3));
  }

  void printMessages(Log2 log) {
    int count = sourceFileList.size();
    for (int i = 0; i < count; i++) {
      SourceFile sourceFile = (SourceFile)sourceFileList.get(i);
      // Printing stops at the first file whose printMessages returns false.
      if (!sourceFile.printMessages(this, log))
        break;
    }
  }

  /**
   * Try to recover from a syntax error in an expression. To avoid having to
   * catch exceptions in every syntax recovery method the syntax exceptions below
   * are thrown to signal that scanning must be stopped.
   */
  private void tryToRecoverFromSyntaxErrorInExpression() {
    // Kind 80 adds a nesting level and 81 removes one. Dropping below the starting level ends the
    // enclosing block. Kind 9 always ends recovery, so the loop cannot run past the input.
    int nesting = 0;
    while (true) {
      switch (token.kind) {
      case 9:
        // Some token in every list of starters and enders must cause this exception.
        throw new SyntaxErrorEndOfFile();
      case 17:
      case 19:
      case 24:
      case 26:
      case 33:
      case 35:
      case 47:
      case 51:
      case 52:
      case 54:
      case 58:
      case 60:
      case 63:
        if (nesting == 0)
          throw new SyntaxErrorEndOfStatement();
        break;
      case 80:
        nesting += 1;
        break;
      case 81:
        if (--nesting < 0)
          throw new SyntaxErrorEndOfBlock();
        break;
      default:
        // Do nothing if not the ones described above.
      }
      scanner.scan();
    }
  }

  /**
   * Try to recover from a syntax error in a class declaration.
   */
  private void tryToRecoverFromSyntaxErrorInClassDeclaration() {
    // Everything up to the end of the file is skipped.
    while (token.kind != 9)
      scanner.scan();
    throw new SyntaxErrorEndOfFile();
  }

  /**
   * Try to recover from a syntax error in a declaration by skipping to the end
   * of the enclosing block.
   */
  private void tryToRecoverFromSyntaxErrorInDeclaration() {
    // Unlike statement recovery, statement starters do not stop here. Only the end of the
    // enclosing block or of the file does.
    int nesting = 0;
    while (true) {
      switch (token.kind) {
      case 9:
        // Some token in every list of starters and enders must cause this exception.
        throw new SyntaxErrorEndOfFile();
      case 80:
        nesting += 1;
        break;
      case 81:
        if (--nesting < 0)
          throw new SyntaxErrorEndOfBlock();
      default:
      }
      scanner.scan();
    }
  }

  /**
   * Try to recover from a syntax error in a statement or a statement sequence.
   * Stops at a statement starter outside nested blocks or at the end of the
   * enclosing block.
   */
  private void tryToRecoverFromSyntaxErrorInStatement() {
    int nesting = 0;
    while (true) {
      switch (token.kind) {
      case 9:
        // Some token in every list of starters and enders must cause this exception.
        throw new SyntaxErrorEndOfFile();
      case 17:
      case 19:
      case 24:
      case 26:
      case 33:
      case 35:
      case 47:
      case 51:
      case 52:
      case 54:
      case 58:
      case 60:
      case 63:
        if (nesting == 0)
          throw new SyntaxErrorEndOfStatement();
        break;
      case 80:
        nesting += 1;
        break;
      case 81:
        if (--nesting < 0)
          throw new SyntaxErrorEndOfBlock();
        break;
      default:
        // Do nothing if not the ones described above.
      }
      scanner.scan();
    }
  }

  /**
   * Recover from a syntax error. An unknown context falls back to class
   * declaration recovery when assertions are disabled.
   */
  private void tryToRecoverFromSyntaxError(byte context) {
    // All four routines end by throwing, so the breaks below are reached only if that changes.
    switch (context) {
    default:
      assert false;
    case 0:
      tryToRecoverFromSyntaxErrorInClassDeclaration();
      break;
    case 1:
      tryToRecoverFromSyntaxErrorInDeclaration();
      break;
    case 2:
      tryToRecoverFromSyntaxErrorInStatement();
      break;
    case 3:
      tryToRecoverFromSyntaxErrorInExpression();
      break;
    }
  }

  /**
   * Report the expected token in a message and try to recover.
   */
  private void syntaxError(byte context, byte expectedToken) {
    // This never returns normally. Each recovery routine leaves only by throwing a SyntaxError
    // exception, so code after a syntaxError call runs only when the expected token was present.
    error(Message.errorDifferentSymbolExpected, token.pos, false, Token.tokenToString(expectedToken));
    tryToRecoverFromSyntaxError(context);
  }

  /**
   * Try to recover.
   */
  private void syntaxError(byte context) {
    tryToRecoverFromSyntaxError(context);
  }

  private void parseAssertStatement() {
    // AssertStatement = 'assert' Expression1 [':' Expression]
    assert (token.kind == 17);
    int pos = token.pos;
    scanner.scan();
    Expression assertion = parseExpression(2);
    if (assertion == null) {
      Error error = error(Message.errorIllegalStartOfExpr, token.pos, false);
      assertion = new ErrorExpression(error);
    }
    Expression detail = null;
    if (token.kind == 79) {
      scanner.scan();
      detail = parseExpression(2);
      if (detail == null)
        error(Message.errorIllegalStartOfExpr, token.pos, false);
    }
    // The assertion is still parsed and checked for errors when assertions are omitted. Only the
    // statement is dropped.
    if (!options.omitAssertions)
      statementList.add(new AssertStatement(statementList, pos, this, assertion, detail));
  }

  private void parseDoStatement() {
    // do statement while '(' expression ')'
    assert (token.kind == 26);
    int pos = token.pos;
    scanner.scan();
    // The body goes into its own list. The enclosing list is restored before the condition, so the
    // DoStatement lands in the outer list.
    StatementList savedStatementList = statementList;
    StatementList bodyStatements = statementList = new StatementList();
    int bodyPos = token.pos;
    parseStatement(false);
    statementList = savedStatementList;
    if (token.kind != 60)
      syntaxError((byte) 2, (byte) 60);
    // scan returns the kind of the new token.
    if (scanner.scan() != 101)
      syntaxError((byte) 2, (byte) 101);
    scanner.scan();
    Expression condition = parseExpression(2);
    if (condition == null) {
      Error error = error(Message.errorIllegalStartOfExpr, token.pos, false);
      condition = new ErrorExpression(error);
    }
    if (token.kind != 102)
      syntaxError((byte) 2, (byte) 102);
    else
      scanner.scan();
    statementList.add(new DoStatement(statementList, pos, bodyPos, condition, bodyStatements));
  }

  private void parseEnhancedForStatement(int pos, Identifier identifier, TypeSymbol typeSymbol, int tpos, short access) {
    // for type identifier ':' expression ')' statement
    ArrayList declList = forStatementDeclList = new ArrayList();
    // Recording starts here. The finally block restores the previous recorder and clears
    // forStatementDeclList even when a syntax exception escapes.
    ArrayList savedDeclList = currentScope.recordDeclarations(null);
    MethodVariableSymbol localVar;
    Expression expr;
    try {
      Symbol symbol = currentScope.lookupSpecificSymbol(identifier, 64, false);
      if (symbol != null) {
        // Report a duplicate local variable.
        localVar = (MethodVariableSymbol)symbol;
        // A clash is reported only for a variable of a method in this class. For a local variable,
        // it must also belong to the current method.
        if (localVar.methodSymbol.definingClass.equalTo(currentClassSymbol) &&
                (!(localVar instanceof LocalVariableSymbol) || localVar.methodSymbol == currentMethodSymbol)) {
          error(Message.errorDuplicateDefinition, token.pos, false,
                  symbol.errorName() + " " + Message.inString + " " + currentMethodSymbol.errorName());
        }
      }
      // Define the loop variable.
      localVar = new LocalVariableSymbol(
              token.pos, currentMethodSymbol, identifier,
              typeSymbol, tpos, access, null, currentMethodSymbol.localVarCount++);
      currentMethodSymbol.cmd.localVariables.add(localVar);
      currentScope.enterSymbol(localVar);
      declList.add(localVar);
      // Some types take a second local variable slot.
      if ((typeSymbol.typeClass & 0x28) != 0) {
        currentMethodSymbol.localVarCount++;
        currentMethodSymbol.cmd.localVariables.add(null);
      }
      // The caller has already seen the colon, for example through scanAheadForColon.
      assert (token.kind == 79);
      scanner.scan();
      expr = parseExpression(2);
      if (expr == null) {
        Error error = error(Message.errorIllegalStartOfExpr, token.pos, false);
        expr = new ErrorExpression(error);
      }
    }
    finally {
      forStatementDeclList = null;
      currentScope.recordDeclarations(savedDeclList);
    }
    if (token.kind != 102)
      syntaxError((byte) 2, (byte) 102);
    scanner.scan();
    // Body
    StatementList savedStatementList = statementList;
    int bodyPos = token.pos;
    StatementList bodyStatements = statementList = new StatementList();
    parseStatement(false);
    statementList = savedStatementList;
    // An expression of kind 0 only yields a plain expression statement.
    if (expr.kind == 0) {
      statementList.add(new ExpressionStatement(statementList, pos, expr));
    }
    else {
      statementList.add(new EnhancedForStatement(statementList, pos, bodyPos, localVar, expr, bodyStatements));
    }
    // Generate 'end of scope' statement.
    int size = declList.size();
    if (size > 0) {
      Symbol[] declArray = (Symbol[])declList.toArray(new Symbol[size]);
      currentScope.removeDeclarations(declArray);
      if (options.localVariables)
        statementList.add(new EndOfScopeStatement(statementList, declArray));
    }
  }

  private TypeSymbol parseArrayDimensions(TypeSymbol typeSymbol) {
    if (token.kind == 76) {
      // Each bracket pair adds one dimension. Two pairs give getArrayType(type, 2), and the token
      // after the last pair is left current.
      int dim = 0;
      do {
        if (scanner.scan() != 77)
          syntaxError((byte) 3, (byte) 77);
        dim += 1;
      } while (scanner.scan() == 76);
      typeSymbol = ArraySymbol.getArrayType(typeSymbol, dim);
    }
    return typeSymbol;
  }

  // Scans past the current token and any following empty bracket pairs, tells
  // whether a colon comes next, and restores the scanner state on return.
  private boolean scanAheadForColon() {
    assert (token.kind == 10);
    Object savedScannerState = scanner.saveScannerState();
    byte tokenKind;
    if (scanner.scan() == 76) {
      do {
        // State is restored before returning, so the caller sees no tokens consumed.
        if (scanner.scan() != 77) {
          scanner.restoreScannerState(savedScannerState);
          return false;
        }
      } while (scanner.scan() == 76);
    }
    // The kind is read before restoring, because restoring resets the current token.
    tokenKind = token.kind;
    scanner.restoreScannerState(savedScannerState);
    return tokenKind == 79;
  }

    /*---------------------------------------------------------------------
    ** Statement parsing methods
    **-------------------------------------------------------------------*/

    private void parseForStatement() {
        // A missing '(' is reported but parsing still goes on, and the next scan moves past
        // whatever token stood there.
        assert(token.kind == 33);

        int pos = token.pos;

        if (scanner.scan() != 101) {
            syntaxError(
                (byte)2,(byte)101);
        }

        scanner.scan();

        /*
        ** Parse modifiers; all but 'final' are excluded here.
        */
        short access = parseModifiers((short)-17);

        Expression cond=null;
        Expression incr=null;
        Expression init=null;

        /*
        ** Statements of the initialization section of the 'for' are
        ** collected in a list of their own.
        */
        StatementList outerStatementList = statementList;
        // Initialization statements are collected in innerStatementList. Every exit path must
        // point statementList back at the outer list. The normal path does this after the finally
        // block; each early return does it before returning.
        StatementList innerStatementList = statementList = new StatementList();
        ArrayList declarations;
        forStatementDeclList = declarations = new ArrayList();

        // Returns the declaration recording that was active before. The finally block puts it
        // back, so an exception in the initialization section cannot leave this scope recording
        // into the 'for' loop's list.
        ArrayList savedDeclarations = currentScope.recordDeclarations(null);

        try {
            /*
            ** A quick test to see if we really have any initialization
            ** section.
            */
            if (token.kind != 63) {
                int tpos;
                Identifier id;
                TypeSymbol type;

                switch(token.kind) {
                    /*
                    ** First we have a primitive type.
                    */
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7: {
                    tpos = token.pos;
                    type = TypeSymbol.tokenToTypeSymbol(token.kind);

                    scanner.scan();

                    /*
                    ** Scan for optional array dimension(s).
                    */
                    type = parseArrayDimensions(type);

                    /*
                    ** JDK 1.5 enhanced for statement.
                    */
                    if (options.sourceJDKVersion >= 150 &&
                        token.kind == 10 && scanAheadForColon()) {
                        id = token.id;

                        scanner.scan(); /* skip identifier */
                        type = parseArrayDimensions(type);
                        parseEnhancedForStatement(pos,id,type,tpos,access);
                        // Merging hands any statements already collected in the inner list back to
                        // the enclosing list, so nothing parsed before the enhanced form was
                        // detected is lost.
                        statementList = outerStatementList;
                        statementList.merge(innerStatementList);
                        return;
                    }

                    /*
                    ** Parse the declaration.
                    */
                    parseVariableDeclaration(type,tpos,access,0);
                    break;
                    }

                    case 10: {
                    /*
                    ** Check if we have access modifiers; if there are any,
                    ** we know that we have a declaration.
                    */
                    if (access != 0) {
                        tpos = token.pos;
                        Symbol s = parseQualifiedIdentifier(false);
                        // The symbol is rebuilt as an UnresolvedSymbol from its identifier only,
                        // because the cast below needs that type.
                        if ((s.kind & 1) == 0) {
                            assert((s.kind & ~0x3f) != 0);
                            s = new UnresolvedSymbol(
                                pos,currentScope,s.identifier);
                        }

                        TypeVariableList types = null;

                        if (options.sourceJDKVersion >= 150 &&
                            token.kind == 89) {
                            types = parseActualTypeParameterList();
                        }

                        type = new UnresolvedClassSymbol(
                            (UnresolvedSymbol)s,types,currentScope);

                        /*
                        ** Scan for optional array dimension(s).
                        */
                        type = parseArrayDimensions(type);

                        /*
                        ** JDK 1.5 enhanced for statement.
                        */
                        if (options.sourceJDKVersion >= 150 &&
                            token.kind == 10 && scanAheadForColon()) {
                            id = token.id;

                            scanner.scan(); /* skip identifier */
                            type = parseArrayDimensions(type);
                            parseEnhancedForStatement(pos,id,type,tpos,access);
                            statementList = outerStatementList;
                            statementList.merge(innerStatementList);
                            return;
                        }

                        /*
                        ** Parse the declaration.
                        */
                        parseVariableDeclaration(type,tpos,access,0);
                        break;
                    }

                    /*
                    ** Look for a list of expressions.
                    */
                    for (;;) {
                        int epos = token.pos;
                        init = parseExpression(0);
                        // The marker means parsing could not recover inside the expression. The
                        // rest of the 'for' statement is abandoned, but the collected statements
                        // are kept.
                        if (init == ErrorExpression.markerExpression) {
                            /*
                            ** Error recovery.
                            */
                            statementList = outerStatementList;
                            statementList.merge(innerStatementList);
                            return;
                        }
                        // A null expression adds no statement here. In the default branch below,
                        // null is reported and replaced by an ErrorExpression.
                        if (init != null) {
                            statementList.add(
                                new ExpressionStatement(
                                    statementList,epos,init));
                        }
                        if(token.kind != 62) {
                            break;
                        }
                        scanner.scan(); /* skip , */
                    }
                    break;
                    }

                    default: {
                    // 'final' was given but no type follows, so nothing can be declared here. The
                    // section is still parsed as expressions so parsing can go on.
                    if(access == 16) {
                        error(
                            Message.errorIllegalStartOfType,token.pos,false);
                    }

                    for (;;) {
                        int epos = token.pos;
                        init = parseExpression(2);
                        if (init == null) {
                            Error message = error(
                                Message.errorIllegalStartOfExpr,
                                token.pos,false);
                            init = new ErrorExpression(message);
                        }
                        statementList.add(
                            new ExpressionStatement(statementList,epos,init));
                        if(token.kind != 62) {
                            break;
                        }
                        scanner.scan(); /* skip , */
                    }
                    break;
                    }
                }

                if (token.kind != 63) {
                    syntaxError((byte)2,(byte)63);
                }
            }
        }
        finally {
            /*
            ** Leave the parsing of any variable declarations in
            ** this 'for' statement, one way or another ...
            */
            forStatementDeclList = null;
            currentScope.recordDeclarations(savedDeclarations);
        }
        // From here on, statementList is the enclosing list again. The inner list goes into the
        // ForStatement as its initialization part.
        statementList = outerStatementList;

        // For a 'for', cpos is the position of the token in front of the condition. In a 'while',
        // it is the first token of the body.
        int cpos = token.pos;

        // If the next token is again the separator, the condition is empty and cond stays null.
        if (scanner.scan() != 63) {
            cond = parseExpression(2);
            if (cond == null) {
                Error message = error(
                    Message.errorIllegalStartOfExpr,token.pos,false);
                cond = new ErrorExpression(message);
            }
            if (token.kind != 63) {
                syntaxError((byte)2,(byte)63);
            }
        }

        /*
        ** Parse the 'for' loop increment expression(s).
        */
        StatementList incrStatementList = new StatementList();
        // A ')' right after the condition means there is no increment, and incrStatementList stays
        // empty.
        if(scanner.scan() != 102) {
            for (;;) {
                int epos = token.pos;
                incr = parseExpression(2);
                if(incr == null) {
                    Error message = error(
                        Message.errorIllegalStartOfExpr,token.pos,false);
                    incr = new ErrorExpression(message);
                }
                incrStatementList.add(
                    new ExpressionStatement(incrStatementList,epos,incr));
                if(token.kind == 62) {
                    scanner.scan(); /* skip , */
                }
                else if(token.kind != 102) {
                    syntaxError((byte)2,(byte)102);
                    break;
                }
                else {
                    scanner.scan(); /* skip ) */
                    break;
                }
            }
        }
        else {
            scanner.scan(); /* skip ) */
        }

        outerStatementList = statementList;
        StatementList bodyStatementList = statementList = new StatementList();

        // The body gets its own list, so its statements stay apart from both the initialization
        // and the increment lists.
        parseStatement(false /* no declaration allowed */);

        statementList = outerStatementList;
        statementList.add(
            new ForStatement(
                statementList,pos,cpos,cond,innerStatementList,
                    bodyStatementList,incrStatementList));

        /*
        ** At the end of the loop, we remove all declarations that
        ** are local to this loop. Furthermore, an end of scope statement
        ** is generated when local variable information is requested.
        */
        int size = declarations.size();
        // Loop variables are removed only after the body has been parsed, so they are visible in
        // the condition, the increment and the body. The EndOfScopeStatement follows the
        // ForStatement in the enclosing list.
        if (size > 0) {
            Symbol[] symbols =
                (Symbol[])declarations.toArray(new Symbol[size]);
            currentScope.removeDeclarations(symbols);
            if (options.localVariables) {
                statementList.add(
                    new EndOfScopeStatement(statementList,symbols));
            }
        }

    }

    private void parseIfStatement() {
        assert(token.kind == 35);

        int pos = token.pos;

        if(scanner.scan() != 101) {
            syntaxError((byte)2,(byte)101);
        }
        scanner.scan();

        Expression expr = parseExpression(2);
        if(expr == null) {
            Error message = error(
                Message.errorIllegalStartOfExpr,token.pos,false);
            expr = new ErrorExpression(message);
        }

        // A missing ')' is reported without consuming a token, so the current token starts the
        // statement.
        if (token.kind != 102) {
            syntaxError((byte)2,(byte)102);
        }
        else {
            scanner.scan();
        }

        StatementList outerStatementList = statementList;
        StatementList ifStatementList = statementList = new StatementList();

        // A nested 'if' in this statement checks for 'else' before it returns, so an 'else' binds
        // to the nearest 'if'.
        parseStatement(false /* no declaration allowed */);

        Statement ifStatement;
        // statementList is switched to the else list here and set back to the outer list below,
        // whichever branch was taken.
        if (token.kind == 27) {
            scanner.scan(); /* skip 'else' */
            StatementList elseStatementList = statementList = new StatementList();
            parseStatement(false /* no declaration allowed */);
            ifStatement = new IfElseStatement(
                outerStatementList,pos,expr,ifStatementList,elseStatementList);
        }
        else {
            ifStatement = new IfStatement(
                outerStatementList,pos,expr,ifStatementList);
        }

        statementList = outerStatementList;
        statementList.add(ifStatement);
    }

    private void parseReturnStatement() {
        int pos = token.pos;
        // The error is reported but the statement is still built, so parsing goes on.
        if (currentMethodSymbol.isClassInitializer()) {
            error(Message.errorReturnFromStatic,pos,false);
        } else if (currentMethodSymbol.isDynamicInitializer()) {
            error(Message.errorReturnFromInitializer,pos,false);
        }

        scanner.scan(); /* skip 'return' */

        // A bare 'return' gives a null expression. When an expression is present, the statement
        // takes its position.
        Expression expr = parseExpression(2);
        if (expr != null) {
            pos = expr.pos;
        }
        statementList.add(new ReturnStatement(statementList,pos,expr));
    }

    private void parseSwitchStatement() {
        assert(token.kind == 51);

        int pos = token.pos;

        if(scanner.scan() != 101) {
            syntaxError((byte)2,(byte)101);
        }
        scanner.scan();

        Expression expr = parseExpression(2);
        if(expr == null) {
            Error message = error(
                Message.errorIllegalStartOfExpr,token.pos,false);
            expr = new ErrorExpression(message);
        }

        if (token.kind != 102) {
            syntaxError((byte)2,(byte)102);
        }
        else if(scanner.scan() != 80) {
            syntaxError((byte)2,(byte)80);
        }

        StatementList outerStatementList = statementList;
        StatementList switchStatementList = new StatementList();
        statementList = switchStatementList;

        /*
        ** Remember the first token of the body.
        */
        byte tparm = scanner.scan(); /* skip '{' */
        // This is the position of the first token of the body, used for the 'case'/'default'
        // message below.
        int epos = token.pos;

        parseBlockNewScope();

        if(   (statementList.first != null)
           && (tparm != 20)
           && (tparm != 25)) {
            // body was not empty and did not start with case or
            // default so give msg saying 'case' or 'default' expected
            error(Message.errorDifferentSymbolExpected, epos, false,
                "case " + Message.orString + " default");
        }

        statementList = outerStatementList;
        statementList.add(
            new SwitchStatement(statementList,pos,expr,switchStatementList));
    }

    private void parseSynchronizedStatement() {
        assert(token.kind == 52);

        int pos = token.pos;

        if(scanner.scan() != 101) {
            syntaxError((byte)2,(byte)101);
        }
        scanner.scan();

        Expression expr = parseExpression(2);
        if(expr == null) {
            Error message = error(
                Message.errorIllegalStartOfExpr,token.pos,false);
            expr = new ErrorExpression(message);
        }

        if (token.kind != 102) {
            syntaxError((byte)2,(byte)102);
        }
        else if(scanner.scan() != 80) {
            syntaxError((byte)2,(byte)80);
        }

        StatementList outerStatementList = statementList;
        StatementList syncStatementList = new StatementList();
        statementList = syncStatementList;
        scanner.scan(); /* skip '{' */
        parseBlockNewScope();

        /*
        ** End position of the previous token.
        */
        int endPos = token.prevEndPos;

        statementList = outerStatementList;
        statementList.add(
            new SynchronizedStatement(
                statementList,pos,endPos,expr,syncStatementList));
    }

    private void parseThrowStatement() {
        int pos = token.pos;

        scanner.scan(); /* skip 'throw' */

        Expression expr = parseExpression(2);
        if (expr == null) {
            Error message = error(
                Message.errorIllegalStartOfExpr,token.pos,false);
            expr = new ErrorExpression(message);
        }
        statementList.add(new ThrowStatement(statementList,pos,expr));
    }

    private void parseTryStatement() {
        assert(token.kind == 58);

        int pos = token.pos;

        /*
        ** Parse the 'try' block.
        */
        if(scanner.scan() != 80) {
            syntaxError((byte)2,(byte)80);
        }

        StatementList outerStatementList = statementList;
        StatementList tryStatementList = new StatementList();
        statementList = tryStatementList;

        scanner.scan(); /* skip '{' */
        parseBlockNewScope();

        statementList = outerStatementList;

        /*
        ** Parse optional catch- and finally blocks.
        */
        CatchDescriptor catchDescriptorFirst = null;
        CatchDescriptor catchDescriptorLast = null;
        while (token.kind == 21) {
            LocalVariableSymbol lvs = null;
            StatementList catchStatementList = null;
            if(scanner.scan() != 101) {
                syntaxError((byte)2,(byte)101);
            }

            /*
            ** Look for an optional 'final' modifier on the exception
            ** variable.
            */
            short access = 0;
            if(scanner.scan() == 31) {
                access = 16;
                scanner.scan();
            }

            /*
            ** Parse the type of the exception variable.
            */
            int tpos = token.pos;
            TypeSymbol type = parseType(false,false,false);

            if(token.kind != 10) {
                syntaxError((byte)2,(byte)10);
            }

            /*
            ** Create the local variable symbol and enter it in the
            ** declarations.
            */
            Identifier id = token.id;
            // Only an existing symbol of this name found by this lookup is checked for a clash. A
            // null result means the name is free.
            Symbol symbol =
                currentScope.lookupSpecificSymbol(id,64,false);

            /*
            ** Sanity test.
            */
            if (symbol != null) {
                /*
                ** There is an existing symbol of the same name as the
                ** catch variable. Within the current class it is a
                ** duplicate definition unless it is a local variable
                ** of another method.
                */
                MethodVariableSymbol mlv = (MethodVariableSymbol)symbol;
                // A field or parameter of the current class, or a local of the current method,
                // with the same name is a duplicate. A local of some other method may be hidden.
                if (   (mlv.methodSymbol.definingClass
                            .equalTo(currentClassSymbol))
                    && (   (!(mlv instanceof LocalVariableSymbol))
                         || (mlv.methodSymbol == currentMethodSymbol))) {
                    error(
                        Message.errorDuplicateDefinition,
                        token.pos,false,
                        symbol.errorName() + " "
                            + Message.inString + " "
                            + currentMethodSymbol.errorName());
                }
            }

            /*
            ** Keep track of declarations in this catch block
            */
            ArrayList declarations = new ArrayList(1);
            assert(currentScope instanceof LocalScope);
            LocalScope localScope = (LocalScope)currentScope;

            /*
            ** Because we could leave the scope with an exception we
            ** must ensure that the scope is clear of the catch
            ** variable. Accomplished via a finally block.
            */
            ArrayList savedDeclarations =
                localScope.recordDeclarations(declarations);

            /*
            ** Record the surrounding StatementList. If the compiler option
            ** is set then generate a logical EndOfScopeStatement
            ** at the end of the catch block.
            */
            outerStatementList = statementList;
            Symbol[] localDecls = null;

            try {
                // Each catch variable takes the next local slot of the method. It is also added to
                // the method's local variable table before it becomes visible in scope.
                lvs = new LocalVariableSymbol(
                    token.pos,
                    currentMethodSymbol,
                    id,
                    type,
                    tpos,
                    access,
                    null,
                    currentMethodSymbol.localVarCount++);
                lvs.flags |= 4;
                currentMethodSymbol.cmd.localVariables.add(lvs);

                localScope.enterSymbol(lvs);

                /*
                ** Parse the catch block.
                */
                if(scanner.scan() != 102) {
                    syntaxError((byte)2,(byte)102);
                }
                else if(scanner.scan() != 80) {
                    syntaxError((byte)2,(byte)80);
                }

                catchStatementList = new StatementList();
                statementList = catchStatementList;
                scanner.scan(); /* skip '{' */
                parseBlock();
            }
            finally {
                /*
                ** Restore the prior state of the declaration
                ** list and delete the declared catch variable from scope.
                */
                localScope.recordDeclarations(savedDeclarations);

                // The array is built inside finally so that it exists after the try, and the same
                // symbols are removed from scope on every exit.
                localDecls = (Symbol[])declarations.toArray(
                    new Symbol[declarations.size()]);

                localScope.removeDeclarations(localDecls);
            }

            /*
            ** At the end of a catch block generate an EndOfScopeStatement
            ** for all the decls local to the block.
            */
            if (options.localVariables) {
                // statementList still refers to the catch block's list here, so the end-of-scope
                // marker closes that block. It is restored just after.
                statementList.add(
                    new EndOfScopeStatement(statementList,localDecls));
            }
            statementList = outerStatementList;

            /*
            ** Create a catch block descriptor.
            */
            CatchDescriptor cd =
                new CatchDescriptor(
                    tpos,lvs,catchStatementList);

            /*
            ** Enter the new catch block descriptor in the list.
            */
            if (catchDescriptorFirst == null) {
                // The descriptors form a singly linked list in source order. catchDescriptorLast
                // keeps appending constant in cost.
                catchDescriptorFirst = catchDescriptorLast = cd;
            }
            else {
                catchDescriptorLast.next = cd;
                catchDescriptorLast = cd;
            }
        }

        /*
        ** Initialize the fields used to create the
        ** TryStatement.
        */
        StatementList finallyStatementList = null;
        // When there is no 'finally', both positions stay 0 and finallyStatementList stays null.
        int fendpos = 0;
        int fstartpos = 0;

        if (token.kind == 32) {
            if(scanner.scan() != 80) {
                syntaxError((byte)2,(byte)80);
            }

            outerStatementList = statementList;
            finallyStatementList = new StatementList();
            statementList = finallyStatementList;
            scanner.scan(); /* skip '{' */
            // This is the position of the first token inside the finally braces.
            fstartpos = token.pos;
            parseBlock();

            /*
            ** End position of the previous token.
            */
            fendpos = token.prevEndPos;

            statementList = outerStatementList;
        }

        statementList.add(new TryStatement(statementList,pos,tryStatementList,
            catchDescriptorFirst,finallyStatementList,fstartpos,fendpos));
    }

    private void parseWhileStatement() {
        assert(token.kind == 60);

        int pos = token.pos;
        if(scanner.scan() != 101) {
            syntaxError((byte)2,(byte)101);
        }
        scanner.scan(); /* skip '('*/

        Expression expr = parseExpression(2);
        if (expr == null) {
            Error message = error(
                Message.errorIllegalStartOfExpr,token.pos,false);
            expr = new ErrorExpression(message);
        }

        if (token.kind != 102) {
            syntaxError((byte)2,(byte)102);
        }
        else {
            scanner.scan();
        }

        StatementList outerStatementList = statementList;
        StatementList whileStatementList = new StatementList();
        statementList = whileStatementList;

        // Taken after the ')', so this is where the body starts.
        int cpos = token.pos;

        parseStatement(false /* no declaration allowed */);

        statementList = outerStatementList;
        statementList.add(
            new WhileStatement(
                statementList,pos,cpos,expr,whileStatementList));
    }

    /*---------------------------------------------------------------------
    ** Expression parsing methods
    **-------------------------------------------------------------------*/

    private InvokeExpression parseActualParameterList(
        int pos,
        Symbol symbol,
        TypeVariableList typeArguments,
        Expression thisExpr,
        ExpressionList expressionListFirst
    ) {
        if (token.kind != 101) {
            syntaxError((byte)2,(byte)101);
        }

        // Arguments passed in through expressionListFirst stay at the front. Parsed arguments are
        // appended after the current tail.
        ExpressionList expressionList = expressionListFirst;
        ExpressionList expressionListLast = null;

        /*
        ** Look for the subsequent actual arguments ...
        */
        if (expressionList != null) {
            expressionListLast = expressionList;
            while (expressionListLast.next != null) {
                expressionListLast = expressionListLast.next;
            }
        }
        boolean argumentParsed = false;
        for (;;) {
            // The first pass consumes '(' and later passes consume ','. The loop runs until ')' is
            // consumed or an error breaks out.
            scanner.scan(); /* skip '(' or ',' */
            Expression expr = parseExpression(2);

            // A missing expression is accepted without error only before any argument is parsed,
            // as in "f()". Otherwise it is reported as an illegal start of expression.
            if(expr == null) {
                /*
                ** Only an Expression List End allowed here.
                */
                if(token.kind != 102) {
                    syntaxError((byte)2,(byte)102);
                }
                else if(argumentParsed) {
                    error(
                        Message.errorIllegalStartOfExpr,token.pos,false);
                    syntaxError((byte)2);
                }
                else {
                    scanner.scan(); /* skip ')' */
                }
                break;
            }
            else {
                /*
                ** Add Expression to end of list
                */
                argumentParsed = true;
                ExpressionList el = new ExpressionList(expr);
                if(expressionList == null) {
                    expressionList = el;
                    expressionListLast = el;
                }
                else {
                    expressionListLast.next = el;
                    expressionListLast = el;
                }
            }

            /*
            ** Expression List End is allowed here.
            */
            if (token.kind == 102) {
                scanner.scan();
                break;
            }
            else if (token.kind != 62) {
                syntaxError((byte)2,(byte)62);
            }
        }

        /*
        ** Create the invocation with the actual parameter list.
        */
        return new InvokeExpression(
            pos,symbol,typeArguments,thisExpr,expressionList);
    }

    /**
     * Parses the body of an anonymous class and creates its class symbol
     * together with a synthetic constructor.
     */
    private AnonymousClassSymbol parseAnonymousInnerClass(
        ClassSymbol superClass,
        InvokeExpression superInit,
        NewExpression newExpr )
    {
        // 16 is 'final', so anonymous classes are always final.
        short access = 16;

        /*
        ** The anonymous class is static when it is created in a static
        ** method or a static field initializer.
        */
        if ((currentMethodSymbol != null &&
            (currentMethodSymbol.access & 8) != 0) ||
            (currentFieldSymbol != null &&
            (currentFieldSymbol.access & 8) != 0)) {
            access |= 8;
        }

        RawClassSymbol savedCurrentClassSymbol = currentClassSymbol;
        ClassScope savedCurrentClassScope = currentClassScope;
        MethodSymbol savedCurrentMethodSymbol = currentMethodSymbol;
        // Method and field context is cleared so that members parsed in the anonymous body are not
        // treated as belonging to the enclosing method or field. Everything is restored in the
        // outer finally.
        currentMethodSymbol = null;
        FieldSymbol savedCurrentFieldSymbol = currentFieldSymbol;
        currentFieldSymbol = null;
        boolean savedParsingExplicitConstructorInvoke =
            parsingExplicitConstructorInvoke;
        // The saved value is used below, because inside an explicit constructor invocation no
        // enclosing instance exists yet.
        parsingExplicitConstructorInvoke = false;
        try {
            AnonymousClassSymbol classSymbol = new AnonymousClassSymbol(
                token.pos, access );
            currentClassSymbol = classSymbol;

            // defining scope is the current scope
            classSymbol.scope = currentScope;

            classSymbol.superClass = superClass;

            classSymbol.cd.ccd.sourceFile = sourceFile;

            classSymbol.flags |= 0x20;
            classSymbol.invokeExpr = superInit;

            /*
            ** Create the class scope.
            */
            ClassScope classScope = new ClassScope(
                classSymbol, currentScope, this );
            currentClassScope = classScope;
            classSymbol.classScope = classScope;
            Scope savedScope = currentScope;
            currentScope = classScope;

            try {
                // The class is registered with the enclosing class before its body is parsed.
                savedCurrentClassSymbol.addInnerClass( classSymbol );
                try {
                    scanner.scan();     // skip the curly brace
                    parseClassBody( classSymbol );
                }
                catch (SyntaxError e) {
                    /*
                    ** Syntax errors thrown by parseClassBody().  Only handle
                    ** these specific errors ...
                    */
                    classSymbol.flags |= 0x10;
                    // After an error at the end of the block, the closing brace is still pending
                    // and must be consumed.
                    if (e instanceof SyntaxErrorEndOfBlock) {
                        scanner.scan();     // skip past the curly brace
                    }
                }
                /*
                ** Unless the class is static or created within an explicit
                ** constructor invocation, add the synthetic field for the
                ** enclosing instance and pass it as a hidden constructor
                ** argument.
                */
                if (((access & 8) == 0)
                    && !savedParsingExplicitConstructorInvoke) {
                    Identifier id = getThisDollarIdentifier(classSymbol);

                    FieldSymbol outerThisField =
                        addSyntheticField(
                            classSymbol, id,
                            savedCurrentClassSymbol, (short)16 );

                    outerThisField.flags |= 0x20;

                    classSymbol.addHiddenOuterThisArgument(
                        savedCurrentClassSymbol, outerThisField );
                }

                /*
                ** Add the synthetic constructor.
                */
                MethodSymbol ctor = new MethodSymbol (
                        0,
                        classSymbol,
                        Identifier.initializerIdentifier,
                        TypeSymbol.voidSymbol,
                        0, (short)1,
                        null, true );

                classSymbol.classScope.enterSymbol( ctor );
                // Slot 0 is taken by a null placeholder in the local table, and it counts as the
                // single argument.
                ctor.localVarCount = 1;
                ctor.actualArgCount = 1;
                ctor.cmd.localVariables.add( null ); //localslot 0

                // The constructor is pushed onto the head of the class's method list.
                ctor.nextInClass = classSymbol.cd.methodList;
                classSymbol.cd.methodList = ctor;

                classSymbol.constructorSymbol = ctor;
            }
            finally {
                // Nested parsing must leave the class scope current. The previous scope is
                // restored even when an exception is thrown.
                assert(currentScope == classScope);
                currentScope = savedScope;
            }
            return classSymbol;
        }
        finally {
            /*
            ** Restore state.
            */
            parsingExplicitConstructorInvoke = savedParsingExplicitConstructorInvoke;
            currentMethodSymbol = savedCurrentMethodSymbol;
            currentFieldSymbol = savedCurrentFieldSymbol;
            currentClassSymbol = savedCurrentClassSymbol;
            currentClassScope = savedCurrentClassScope;
        }
    }

    /**
     * Parses a "new" expression.
     *
     * <pre>
     * NewExpression:
     *   'new' TypeArguments? Type '(' ActualArgumentList? ')' ObjectBlock?
     *   'new' ArrayType '[' ExpressionList ']' Dims?
     *   'new' ArrayType ArrayInitializer
     * </pre>
     *
     * @param outerClassExpr
     *            Expression refering the object of the outer class, or null.
     * @return Returns expression containing the new-expression.
     */
    private Expression parseNewExpression(Expression outerClassExpr) {
        // Precondition: the current token is kind 41.
        assert token.kind == 41;

        TypeSymbol typeSymbol;
        TypeVariableList typeParameterList = null;

        // The scan moves past kind 41. Type arguments are parsed only for source version 150 and
        // above; otherwise kind 89 is left for parseTypeWithoutArray.
        if (scanner.scan() == 89 && options.sourceJDKVersion >= 150) {
            typeParameterList = parseActualTypeParameterList();
        }

        // Taken after any type arguments, so the node position is the start of the type rather
        // than the kind 41 token.
        int pos = token.pos;

        typeSymbol = parseTypeWithoutArray(true, false);
        // An erroneous type is replaced by java.lang.Object's symbol so that parsing continues
        // with a usable type.
        if (typeSymbol.isErroneous()) {
            typeSymbol = javaLangObjectPcs;
        }

        NewExpression newExpr;
        if (token.kind == 76) {
            // A qualified creation cannot build an array. The error is reported, but the array
            // form is still parsed.
            if (outerClassExpr != null) {
                error(Message.errorMalformedExpr, outerClassExpr.pos, false);
            }
            ExpressionList elast = null;
            ExpressionList elist = null;
            int dimensions;
            // Position of the first kind 76 token, used for both dimension errors below.
            int dpos = token.pos;

            dimensions = 0;
            // Each pass counts one dimension, whether or not it has a size expression. For new
            // int[3][], dimensions is 2 and elist holds one expression.
            do {
                dimensions++;
                /* an empty '[]' has no dim expression */
                if (scanner.scan() != 77) {
                    Expression expr;

                    expr = parseExpression(2);
                    if (expr == null) {
                        Error error = error(Message.errorIllegalStartOfExpr, token.pos, false);
                        expr = new ErrorExpression(error);
                    }
                    ExpressionList el = new ExpressionList(expr);
                    // elast is the tail, so size expressions are kept in source order without
                    // walking the list.
                    if (elist != null) {
                        elast.next = el;
                        elast = el;
                    } else {
                        elist = el;
                        elast = el;
                    }
                    // When 77 is missing, the loop condition still scans past the current token.
                    if (token.kind != 77) {
                        syntaxError((byte) 3, (byte) 77);
                    }
                }
            } while (scanner.scan() == 76);

            if (dimensions > 0) {
                typeSymbol = ArraySymbol.getArrayType(typeSymbol, dimensions);
            }

            // With an initializer, any size expressions are reported and dropped. The initializer
            // itself is returned, not a NewExpression.
            if (token.kind == 80) {
                if (elist != null) {
                    error(Message.errorArrayDimensionNotAllowed, dpos, false);
                }

                Expression init = parseArrayInitializer(typeSymbol);
                return init;

            } else {
                if (elist != null) {
                    return new NewExpression(pos, typeSymbol, null, elist);
                } else {
                    // Neither size expressions nor an initializer, as in new int[]. This is
                    // reported at the first kind 76 token.
                    Error error = error(Message.errorMissingArrayDimension, dpos, false);
                    return new ErrorExpression(error);
                }
            }
        }

        // outerClassExpr is kept only for class instance creation.
        newExpr = new NewExpression(pos, typeSymbol, outerClassExpr, null);

        // The constructor is named by Identifier.initializerIdentifier and left unresolved, with a
        // null scope.
        Symbol methodSymbol = new UnresolvedSymbol(pos, null, Identifier.initializerIdentifier);
        // The invocation wraps newExpr and is what this method returns, so callers receive an
        // InvokeExpression rather than the NewExpression.
        InvokeExpression ie = parseActualParameterList(pos, methodSymbol, typeParameterList, newExpr, null);
        if (token.kind == 80) {
            // parseAnonymousInnerClass takes a ClassSymbol. A type whose typeKind is not 10 is
            // reported and replaced by java.lang.Object's symbol before the cast.
            if (typeSymbol.typeKind != 10) {
                error(Message.errorObjectRequired, pos, false, typeSymbol.errorName());
                typeSymbol = javaLangObjectPcs;
            }
            // Only newType changes. The invocation built above still refers to the same newExpr.
            newExpr.newType = parseAnonymousInnerClass((ClassSymbol) typeSymbol, ie, newExpr);
        }

        return ie;
    }

    /**
     * <pre>
     * AssignmentExpression:
     *   Expression '=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the assignment expression.
     */
    private Expression parseAssignmentExpression(Expression leftExpr) {
        // The operator position must be read before the scan moves past it. Every binary parser
        // here keeps this order.
        int pos = token.pos;
        scanner.scan();

        // All assignment operators and the conditional's then part pass 2. Keep them equal so
        // every assignment form parses its right side the same way.
        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            // If syntaxError returns, the node below is built with a null right operand. The same
            // holds in every binary parser here.
            syntaxError((byte) 3);
        }

        return new AssignmentExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * AssignmentPlusExpression:
     *   Expression '+=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the assignment expression.
     */
    private Expression parsePlusAssignmentExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new AssignmentPlusExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * AssignmentMinusExpression:
     *   Expression '-=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the assignment expression.
     */
    private Expression parseMinusAssignmentExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new AssignmentMinusExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * AssignmentMultiplyExpression:
     *   Expression '*=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the assignment expression.
     */
    private Expression parseMultiplyAssignmentExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new AssignmentMultiplyExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * AssignmentDivideExpression:
     *   Expression '/=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the assignment expression.
     */
    private Expression parseDivideAssignmentExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new AssignmentDivideExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * AssignmentModuloExpression:
     *   Expression '%=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the assignment expression.
     */
    private Expression parseModuloAssignmentExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }
        return new AssignmentModuloExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * AssignmentAndExpression:
     *   Expression '&amp;=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the assignment expression.
     */
    private Expression parseAndAssignmentExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new AssignmentBitAndExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * AssignmentorExpression:
     *   Expression '|=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the assignment expression.
     */
    private Expression parseOrAssignmentExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new AssignmentBitOrExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * AssignmentXorExpression:
     *   Expression '^=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the assignment expression.
     */
    private Expression parseXorAssignmentExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new AssignmentBitXorExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * AssignmentShiftLeftExpression:
     *   Expression '&lt;&lt;=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the assignment expression.
     */
    private Expression parseShiftLeftAssignmentExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new AssignmentShiftLeftExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * AssignmentShiftRightExpression:
     *   Expression '&gt;&gt;=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the assignment expression.
     */
    private Expression parseShiftRightAssignmentExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new AssignmentShiftRightExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * AssignmentUnsignedShiftRightExpression:
     *   Expression '&gt;&gt;&gt;=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the assignment expression.
     */
    private Expression parseUnsignedShiftRightAssignmentExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new AssignmentUnsignedShiftRightExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * Conditional:
     *   Expression '?' Expression ':' Expression
     * </pre>
     *
     * @param condition
     *            Condition
     * @return Returns expression which is the result of the ternary operator.
     */
    private Expression parseConditionalExpression(Expression condition) {
        int pos = token.pos;
        scanner.scan();

        Expression trueExpr = parseExpression(2); // get the then value
        if (trueExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        if (token.kind != 79) {
            syntaxError((byte) 3, (byte) 79); // a ':' is missing to specify the else value
        }

        // This scan runs even when the 79 check failed, and then skips whatever token stood there.
        scanner.scan();

        // The else part passes 3, one above the then part and the assignment right sides.
        Expression falseExpr = parseExpression(3); // get else value
        if (falseExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new ConditionalExpression(pos, condition, trueExpr, falseExpr);
    }

    /**
     * <pre>
     * LogicalOrExpression:
     *   Expression '||' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the logical or.
     */
    private Expression parseLogicalOrExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        // Right operands use one value per operator group: 5 here, then 6 for '&&', 7 for '|', 8
        // for '^', 9 for '&', 10 for equality, 11 for relational, 12 for shifts, 13 for additive
        // and 14 for multiplicative. Operators in one group must share a value.
        Expression rightExpr = parseExpression(5);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new LogicalOrExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * LogicalAndExpression:
     *   Expression '&amp;&amp;' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the logical and.
     */
    private Expression parseLogicalAndExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(6);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new LogicalAndExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * BitOrExpression:
     *   Expression '|' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the bitwise or.
     */
    private Expression parseBitOrExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(7);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new BitOrExpression(pos, leftExpr, rightExpr);
    }

    /**
     * BitXorExpression:
     *
     * <pre>
     * Expression '^' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the bitwise xor.
     */
    private Expression parseBitXorExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(8);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new BitXorExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * BitAndExpression:
     *   Expression '&amp;' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the bitwise and.
     */
    private Expression parseBitAndExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(9);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new BitAndExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * EqualExpression:
     *   Expression '==' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the comparison.
     */
    private Expression parseEqualExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        // '==' and '!=' both pass 10.
        Expression rightExpr = parseExpression(10);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new EqualExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * NotEqualExpression:
     *   Expression '!=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the comparison.
     */
    private Expression parseNotEqualExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(10);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new NotEqualExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * LessExpression:
     *   Expression '&lt;' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the comparison.
     */
    private Expression parseLessExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        // All four relational operators pass 11. instanceof reads a type instead of an expression.
        Expression rightExpr = parseExpression(11);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new LessExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * GreaterExpression:
     *   Expression '&gt;' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the comparison.
     */
    private Expression parseGreaterExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(11);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new GreaterExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * LessOrEqualExpression:
     *   Expression '&lt;=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the comparison.
     */
    private Expression parseLessOrEqualExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(11);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new LessOrEqualExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * GreaterOrEqualExpression:
     *   Expression '&gt;=' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the comparison.
     */
    private Expression parseGreaterOrEqualExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(11);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new GreaterOrEqualExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * InstanceOfExpression:
     *   Expression 'instanceof' Type
     * </pre>
     *
     * @param expr
     *            Left hand side.
     * @return Returns expression which is the result of the instanceof test.
     */
    private Expression parseInstanceOfExpression(Expression expr) {
        int pos = token.pos;
        scanner.scan();

        TypeSymbol typeSymbol = parseType(true, false, true);

        return new InstanceOfExpression(pos, expr, typeSymbol);
    }

    /**
     * <pre>
     * ShiftLeftExpression:
     *   Expression '&lt;&lt;' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the shift.
     */
    private Expression parseShiftLeftExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        // All three shift operators pass 12.
        Expression rightExpr = parseExpression(12);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new ShiftLeftExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * ShiftRightExpression:
     *   Expression '&gt;&gt;' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the shift.
     */
    private Expression parseShiftRightExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(12);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new ShiftRightExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * UnsignedShiftRightExpression:
     *   Expression '&gt;&gt;&gt;' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression which is the result of the shift.
     */
    private Expression parseUnsignedShiftRightExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(12);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new UnsignedShiftRightExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * PlusExpression:
     *   Expression '+' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the sum.
     */
    private Expression parsePlusExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        // '+' and '-' both pass 13.
        Expression rightExpr = parseExpression(13);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new PlusExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * MinusExpression:
     *   Expression '-' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the difference.
     */
    private Expression parseMinusExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(13);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new MinusExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * MultiplyExpression:
     *   Expression '*' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the product.
     */
    private Expression parseMultiplyExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        // '*', '/' and '%' all pass 14, the same value cast operands use.
        Expression rightExpr = parseExpression(14);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new MultiplyExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * DivideExpression:
     *   Expression '/' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the quotient.
     */
    private Expression parseDivideExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(14);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new DivideExpression(pos, leftExpr, rightExpr);
    }

    /**
     * <pre>
     * ModuloExpression:
     *   Expression '%' Expression
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the remainder.
     */
    private Expression parseModuloExpression(Expression leftExpr) {
        int pos = token.pos;
        scanner.scan();

        Expression rightExpr = parseExpression(14);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        return new ModuloExpression(pos, leftExpr, rightExpr);
    }

    /**
     * SuperCallExpression:
     *
     * <pre>
     * &lt;TypeArguments&gt; super ( &lt;ActualArgumentList&gt; )
     * </pre>
     *
     * @param typeArguments
     *            Actual type arguments or null.
     * @param leftExpr
     *            "this" expression
     * @param pos
     *            Source file position of 'super' token.
     * @return Returns the expression representing the super-call.
     */
    private Expression parseSuperCallExpression(TypeVariableList typeArguments, Expression leftExpr, int pos) {
        Symbol unresolvedMethodSymbol = new UnresolvedSymbol(0 /* unknown position! */, currentScope,
                Identifier.initializerIdentifier);
        Expression superExpr = new SuperExpression(pos, currentClassSymbol, leftExpr);
        InvokeExpression ie = parseActualParameterList(pos, unresolvedMethodSymbol, typeArguments, superExpr, null);
        // Bit 2 marks this invocation as a super call. The duplicate check below tests the same
        // bit, so both places must change together.
        ie.flags |= 2;
        // Outside a constructor the error is reported but the invocation is still returned, so
        // parsing goes on.
        if (currentMethodSymbol != null && currentMethodSymbol.isConstructor()) {
            // Only the first statement of a list that has no parent is inspected. A flagged call
            // anywhere else stays in place.
            Statement s = statementList.first;
            if (statementList.parent == null && s instanceof ExpressionStatement) {
                ExpressionStatement es = (ExpressionStatement) s;
                // The call being parsed is not in any statement list yet, so the statement removed
                // here is an earlier flagged call at the head of the constructor body. Flag bit 2
                // is set on every super call just above.
                if (es.expr instanceof InvokeExpression && (((InvokeExpression) es.expr).flags & 2) != 0) {
                    // Kill multiple super calls.
                    s.parent.remove(s);
                }
            }
        } else {
            error(Message.errorSelfMethodNotAllowed, pos, false, "super");
        }
        return ie;
    }

    /**
     * <pre>
     * DotExpression:
     *   Expression '.' ExplicitGenericInvocationSuffix
     *   Expression '.' 'new' TypeArguments? Type '(' ActualArgumentList? ')' ObjectBlock
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression following the dot.
     */
    private Expression parseDotExpression(Expression leftExpr) {
        assert token.kind == 61;

        int pos;
        Symbol fieldSymbol;
        switch (scanner.scan()) {
            case 10: {
                pos = token.pos;
                // token.id must be read before the scan below replaces the current token.
                fieldSymbol = new UnresolvedSymbol(pos, null, token.id);
                // A kind 101 token after the name makes this a call. Any other token is left
                // unconsumed and the result is a field access.
                if (scanner.scan() == 101) {
                    /* a method call: Expression . id ( ExpressionListOpt ) */
                    return parseActualParameterList(pos, fieldSymbol, null, leftExpr, null);
                }

                /* a field access: Expression . id */
                return new FieldExpression(pos, fieldSymbol, leftExpr);
            }
            case 41: {
                // The current token is still kind 41, as parseNewExpression asserts. leftExpr
                // becomes its outerClassExpr.
                return parseNewExpression(leftExpr);
            }
            case 50: {
                /*
                 * Expression . super ( ExpressionListOpt ), parsed after the switch
                 */
                break;
            }
            case 89: {
                /*
                 * Invocation with explicit type arguments
                 */
                if (options.sourceJDKVersion >= 150) {
                    // After the type arguments, the current token is taken as the method name
                    // without checking its kind.
                    TypeVariableList typeArguments = parseActualTypeParameterList();
                    pos = token.pos;
                    fieldSymbol = new UnresolvedSymbol(pos, null, token.id);
                    // The error is reported, but the argument list is still parsed.
                    if (scanner.scan() != 101) {
                        syntaxError((byte) 3, (byte) 101);
                    }
                    return parseActualParameterList(pos, fieldSymbol, typeArguments, leftExpr, null);
                }
                /* fall through */
            }
            // Below source version 150, kind 89 falls through to here. After the errors, control
            // continues into the super-call parsing below, just as for kind 50.
            default: {
                error(Message.errorIllegalStartOfExpr, token.pos, false);
                syntaxError((byte) 3);
                break;
            }
        }
        // pos is the position of the token after the dot, used as the super call's position.
        pos = token.pos;
        if (scanner.scan() != 101) {
            syntaxError((byte) 3, (byte) 101);
        }
        // A qualified super call gets no type arguments. leftExpr is passed on to the
        // SuperExpression.
        return parseSuperCallExpression(null, leftExpr, pos);
    }

    /**
     * <pre>
     * ArrayAccess:
     *    Expression '[' Expression ']'
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the array access.
     */
    private Expression parseArrayAccess(Expression leftExpr) {
        assert token.kind == 76;

        scanner.scan();

        Expression rightExpr = parseExpression(2);
        if (rightExpr == null) {
            error(Message.errorIllegalStartOfExpr, token.pos, false);
            syntaxError((byte) 3);
        }

        // Only a matching 77 is consumed; otherwise the current token is left in place.
        if (token.kind != 77) {
            syntaxError((byte) 3, (byte) 77);
        } else {
            scanner.scan();
        }

        return new ArrayExpression(leftExpr, rightExpr);
    }

    /**
     * <pre>
     * PostIncrementExpression:
     *   Expression '++'
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the post-increment.
     */
    private Expression parsePostIncrementExpression(Expression leftExpr) {
        // The position is that of the operator, not of the operand.
        int pos = token.pos;
        scanner.scan();
        return new PostIncrementExpression(pos, leftExpr);
    }

    /**
     * <pre>
     * PostDecrementExpression:
     *   Expression '--'
     * </pre>
     *
     * @param leftExpr
     *            Left hand side.
     * @return Returns expression containing the post-decrement.
     */
    private Expression parsePostDecrementExpression(Expression leftExpr) {
        int pos = token.pos;

        scanner.scan();
        return new PostDecrementExpression(pos, leftExpr);
    }

    private TypeSymbol symbolToTypeSymbol(Symbol symbol, TypeVariableList typeArguments) {
        // The order of tests matters. A kind such as 0x60 has bit 0x20 set and is returned as a
        // type, even though it also has bits above 0x3f. Type arguments must be null on this path.
        if ((symbol.kind & 0x20) != 0) {
            assert typeArguments == null;
            return (TypeSymbol) symbol;
        } else if ((symbol.kind & ~0x3f) != 0) {
            // not an unresolved symbol - use only the identifier
            return new UnresolvedClassSymbol(null, symbol.identifier, typeArguments, currentScope);
        } else {
            // Reached only when kind has neither bit 0x20 nor any bit above 0x3f, for example
            // 0x01. The cast then requires symbol to be an UnresolvedSymbol.
            return new UnresolvedClassSymbol((UnresolvedSymbol) symbol, typeArguments, currentScope);
        }
    }

    /**
     * Tries to parse an expression as a cast expression: a qualified identifier, optionally followed by type
     * arguments and array dimensions, enclosed in parentheses and followed by the start of an expression.
     *
     * @return Returns a cast expression, or null if the expression could not be parsed as a cast operator.
     */
    private Expression tryParsingCastExpression() {
        // No path that returns null restores the scanner in this method, so tokens read up to that
        // point stay consumed.
        int pos = token.pos;
        Symbol symbol = parseQualifiedIdentifier(false);
        boolean canBeType = false;

        TypeVariableList typeArguments = null;
        if (token.kind == 89) {
            // Below source version 150, a kind 89 token after the name rules out a cast.
            if (options.sourceJDKVersion < 150) {
                return null;
            }
            // scanAhead reports the kind of the next token without consuming it. The current token
            // stays at kind 89, so parseActualTypeParameterList can start from it.
            switch (scanner.scanAhead()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7: {
                    // only accepted when followed by '[' ']'
                    Object saved = scanner.saveScannerState();
                    scanner.scan();
                    scanner.scan();
                    if (token.kind == 76 && scanner.scanAhead() == 77) {
                        scanner.restoreScannerState(saved);
                    } else {
                        return null;
                    }
                    break;
                }

                case 10: {
                    // identifier: look at the token following the qualified name
                    Object saved = scanner.saveScannerState();
                    scanner.scan();
                    parseQualifiedIdentifier(false);
                    if (token.kind == 90 || token.kind == 89 || token.kind == 62
                            || (token.kind == 76 && scanner.scanAhead() == 77)) {
                        scanner.restoreScannerState(saved);
                    } else {
                        return null;
                    }
                    break;
                }

                // Kind 78 directly after kind 89 is accepted without further look-ahead.
                case 78: {
                    break;
                }

                default:
                    // assume that the '<' is not the start of a type argument list
                    return null;

            }
            // assume that any expression containing type arguments is a cast expression
            canBeType = true;
            typeArguments = parseActualTypeParameterList();
            symbol = symbolToTypeSymbol(symbol, typeArguments);
        }

        // Kind 76 counts as a dimension only when 77 follows at once. Anything else, such as an
        // index expression, means this is not a cast.
        if (token.kind == 76) {
            if (scanner.scanAhead() == 77) {
                // Each pass consumes one 76/77 pair. Two pairs give dim 2, a two-dimensional array
                // of the element type.
                int dim = 0;
                do {
                    if (scanner.scan() != 77) {
                        syntaxError((byte) 3, (byte) 77);
                    }
                    dim++;
                } while (scanner.scan() == 76);
                // Type arguments were already applied when symbol was converted above, so none are
                // passed again.
                TypeSymbol elementType = symbolToTypeSymbol(symbol, null);
                symbol = ArraySymbol.getArrayType(elementType, dim);
            } else {
                if (canBeType) {
                    error(Message.errorIllegalStartOfExpr, pos, false);
                }
                return null;
            }
        }

        if (token.kind == 102) {
            scanner.scan();
            // Runs before the start-of-expression test on the token that follows kind 102.
            checkIdentifierNewerKeywordsConflict();

            if (Token.isStartOfExpressionToken(token.kind)) {
                TypeSymbol castTypeSymbol = symbolToTypeSymbol(symbol, null);
                // 14 is the same value the multiplicative operators pass for their right operand.
                Expression castExpr = parseExpression(14);
                return new CastExpression(pos, castExpr, castTypeSymbol);
            }
            // Not followed by an expression start. An error is reported only once type arguments
            // made this look like a type.
            if (canBeType) {
                error(Message.errorIllegalStartOfExpr, pos, false);
            }
        }

        return null;
    }

    /*
     * EXPRESSIONS
     */

    /*
     * Parses a primary or prefix expression and then every following operator
     * whose precedence is at least pLevel. Returns null when no expression starts
     * here or when a local variable declaration was parsed instead.
     */
    private Expression parseExpression(int pLevel) {
        // Start position of the expression, used for nodes and errors. It is reassigned for
        // explicit method type arguments and for cast operands.
        int pos = token.pos;
        TypeVariableList typeVariableList;
        Expression expr;
        TypeSymbol typeSymbol;
        int dim;
        // Scanner position saved before a lookahead that may have to be undone.
        Object scannerState;
        primary: switch (token.kind) {
            // primitive type keywords: only "type.class" is an expression here
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                {
                    typeSymbol = TypeSymbol.tokenToTypeSymbol(token.kind);
                    // Each kind 76 must be followed by kind 77, and each pair adds one dimension,
                    // so int[][] gives dimension 2. voidSymbol may appear alone but not with
                    // dimensions.
                    if (scanner.scan() == 76) {
                        dim = 0;
                        do {
                            if (scanner.scan() != 77) {
                                syntaxError((byte) 3, (byte) 77);
                            }
                            dim++;
                        } while (scanner.scan() == 76);
                        if (typeSymbol == TypeSymbol.voidSymbol) {
                            error(Message.errorTypeNotAllowed, pos, false, typeSymbol.errorName());
                            typeSymbol = TypeSymbol.errorSymbol;
                        } else {
                            typeSymbol = ArraySymbol.getArrayType(typeSymbol, dim);
                        }
                    }
                    // Any continuation other than kind 61 then 22 returns null, with the keyword
                    // and any pairs already consumed.
                    if (token.kind != 61) {
                        return null;
                    }
                    if (scanner.scan() != 22) {
                        syntaxError((byte) 3, (byte) 22);
                    }
                    expr = new ClassExpression(pos, typeSymbol, this);
                    scanner.scan();
                    break;
                }
            case 17:
            case 28:
                // These kinds pass the newer-keyword check and are then parsed as ordinary
                // identifiers.
                checkIdentifierNewerKeywordsConflict();
                // falls through: treated as an identifier
            case 10:
                {
                    Symbol symbol = parseQualifiedIdentifier(false);
                    byte kind = symbol.kind;
                    boolean typeFound = false;
                    int atplPos = 0;
                    typeVariableList = null;
                    // Type arguments after a name are tried only at statement level, meaning a
                    // pLevel of 1 or less. At higher levels kind 89 must stay available to the
                    // operator loop below, where it is parsed as a less-than comparison.
                    if (pLevel <= 1 && options.sourceJDKVersion >= 150 && token.kind == 89) {
                        atplPos = token.pos;
                        typeVariableList = parseActualTypeParameterList();
                    }
                    Identifier id;
                    ThisExpression thisExpr;
                    suffix: switch (token.kind) {
                        case 10:
                        case 17:
                        case 28:
                            symbol = symbolToTypeSymbol(symbol, typeVariableList);
                            typeFound = true;
                            break;
                        case 61:
                            // scanAhead only peeks, so the current token stays at kind 61, and the
                            // branches below call scan() to step over it. When no branch consumes
                            // it, the operator loop handles it through parseDotExpression.
                            switch (scanner.scanAhead()) {
                                case 10:
                                    if (typeVariableList != null) {
                                        // parameterized type followed by member types, e.g. A<T>.B<U>.C
                                        UnresolvedClassSymbol baseQualifier = (UnresolvedClassSymbol) symbolToTypeSymbol(symbol,
                                                typeVariableList);
                                        typeVariableList = null;
                                        scanner.scan();
                                        IdentifierList idLast = null;
                                        IdentifierList idList = null;
                                        int idPos = token.pos;
                                        id = token.id;
                                        scanner.scan();
                                        // Leaves only through the inner break, when a finished
                                        // segment is not followed by kind 61.
                                        while (true) {
                                            if (token.kind != 61) {
                                                if (token.kind == 89) {
                                                    typeVariableList = parseActualTypeParameterList();
                                                }
                                                baseQualifier = new UnresolvedClassSymbol(baseQualifier, idList, id,
                                                        typeVariableList);
                                                typeVariableList = null;
                                                if (token.kind != 61) {
                                                    symbol = baseQualifier;
                                                    typeFound = true;
                                                    break;
                                                }
                                                scanner.scan();
                                                if (token.kind != 10) {
                                                    syntaxError((byte) 1, (byte) 10);
                                                }
                                                // Each segment starts a fresh name list, so names
                                                // before a type argument list never carry into the
                                                // next segment.
                                                idLast = null;
                                                idList = null;
                                                idPos = token.pos;
                                                id = token.id;
                                                scanner.scan();
                                            } else {
                                                scanner.scan();
                                                if (token.kind != 10) {
                                                    syntaxError((byte) 1, (byte) 10);
                                                }
                                                IdentifierList il = new IdentifierList(idPos, id);
                                                if (idList == null) {
                                                    idLast = il;
                                                    idList = il;
                                                } else {
                                                    idLast.next = il;
                                                    idLast = il;
                                                }
                                                idPos = token.pos;
                                                id = token.id;
                                                scanner.scan();
                                            }
                                        }
                                    }
                                    break;
                                case 22:
                                case 53:
                                    if (typeVariableList != null) {
                                        error(Message.errorDifferentSymbolExpected, atplPos, false,
                                                Token.tokenToString((byte) 61));
                                    }
                                    symbol = symbolToTypeSymbol(symbol, typeVariableList);
                                    typeFound = true;
                                    break;
                                case 50:
                                    {
                                        scanner.scan();
                                        // The first scan steps over kind 61, the second over kind
                                        // 50, so token ends on what follows super.
                                        if (scanner.scan() == 101) {
                                            // A qualified super followed by kind 101 is a super
                                            // call whose qualifier, a field or method variable, is
                                            // passed as the outer expression.
                                            if ((kind & 1) != 0) {
                                                expr = new FieldExpression(pos, symbol, null);
                                            } else if ((kind & 0x40) != 0) {
                                                expr = new MethodVariableExpression(pos, (MethodVariableSymbol) symbol);
                                            } else {
                                                Error error = error(Message.errorIllegalStartOfExpr, token.pos, false);
                                                expr = new ErrorExpression(error);
                                            }
                                            expr = parseSuperCallExpression(typeVariableList, expr, pos);
                                            break primary;
                                        }
                                        // From version 150, a qualified super that is not a call
                                        // must be followed by member access.
                                        if (token.kind != 61 && options.sourceJDKVersion >= 150) {
                                            Error error = error(Message.errorDifferentSymbolExpected, token.pos, false,
                                                    Token.tokenToString((byte) 61));
                                            expr = new ErrorExpression(error);
                                            break primary;
                                        }
                                        if (typeVariableList != null) {
                                            error(Message.errorDifferentSymbolExpected, atplPos, false,
                                                    Token.tokenToString((byte) 61));
                                        }
                                        typeSymbol = symbolToTypeSymbol(symbol, typeVariableList);
                                        typeFound = true;
                                        // The qualifying type is kept as outerClassSymbol, so this
                                        // super refers to that enclosing class.
                                        thisExpr = new SuperExpression(pos, currentClassSymbol, null);
                                        thisExpr.outerClassSymbol = typeSymbol;
                                        expr = thisExpr;
                                        break primary;
                                    }
                                case 89:
                                    {
                                        // explicit type arguments of a qualified method or super call
                                        if (options.sourceJDKVersion < 150) {
                                            // Below version 150 the type argument list is not
                                            // consumed here.
                                            break;
                                        }
                                        scanner.scan();
                                        if (typeVariableList != null) {
                                            syntaxError((byte) 3, (byte) 10);
                                        }
                                        atplPos = token.pos;
                                        typeVariableList = parseActualTypeParameterList();
                                        switch (token.kind) {
                                            case 10:
                                                {
                                                    // typeFound is set here only so the check after this
                                                    // switch does not report the type arguments just
                                                    // parsed as misplaced. The symbol built below is not
                                                    // a type.
                                                    typeFound = true;
                                                    pos = token.pos;
                                                    id = token.id;
                                                    if (scanner.scan() != 101) {
                                                        syntaxError((byte) 3, (byte) 101);
                                                    }
                                                    // A method variable used as qualifier becomes the
                                                    // receiver of the call directly, with no qualified
                                                    // name built.
                                                    if ((kind & 0x40) != 0) {
                                                        expr = new MethodVariableExpression(pos,
                                                                (MethodVariableSymbol) symbol);
                                                        expr = parseActualParameterList(pos,
                                                                new UnresolvedSymbol(pos, currentScope, null, id),
                                                                typeVariableList, expr, null);
                                                        break primary;
                                                    }
                                                    IdentifierList qualifierList = new IdentifierList(pos,
                                                            symbol.identifier);
                                                    if ((kind & 1) != 0) {
                                                        UnresolvedSymbol unresSymbol = (UnresolvedSymbol) symbol;
                                                        if (unresSymbol.qualifierList == null) {
                                                            unresSymbol.qualifierList = qualifierList;
                                                        } else {
                                                            qualifierList = unresSymbol.qualifierList.add(qualifierList);
                                                        }
                                                    }
                                                    symbol = new UnresolvedSymbol(pos, currentScope, qualifierList, id);
                                                    break suffix;
                                                }
                                            case 50:
                                                break;
                                            default:
                                                syntaxError((byte) 3, (byte) 10);
                                                break;
                                        }
                                        if (scanner.scan() != 101) {
                                            syntaxError((byte) 3, (byte) 101);
                                        }
                                        if ((kind & 1) != 0) {
                                            expr = new FieldExpression(pos, symbol, null);
                                        } else if ((kind & 0x40) != 0) {
                                            expr = new MethodVariableExpression(pos, (MethodVariableSymbol) symbol);
                                        } else {
                                            Error error = error(Message.errorIllegalStartOfExpr, token.pos, false);
                                            expr = new ErrorExpression(error);
                                        }
                                        expr = parseSuperCallExpression(typeVariableList, expr, pos);
                                        break primary;
                                    }
                                default:
                                    break;
                            }
                            break;
                        case 76:
                            // Kind 76 makes an array type only when kind 77 follows directly.
                            // Otherwise the 76 is left for parseArrayAccess in the loop below.
                            if (scanner.scanAhead() == 77) {
                                typeSymbol = symbolToTypeSymbol(symbol, typeVariableList);
                                typeFound = true;
                                dim = 0;
                                do {
                                    scanner.scan();
                                    if (token.kind != 77) {
                                        syntaxError((byte) 3, (byte) 77);
                                    }
                                    dim++;
                                } while (scanner.scan() == 76);
                                symbol = ArraySymbol.getArrayType(typeSymbol, dim);
                            }
                            break;
                        case 101:
                            if ((kind & 1) == 0) {
                                // A symbol without bit 1 that is followed by kind 101 is replaced
                                // by an unresolved symbol of the same name before the call is
                                // parsed.
                                assert (kind & ~0x3f) != 0;
                                symbol = new UnresolvedSymbol(symbol.pos, currentScope, symbol.identifier);
                            }
                            break;
                        default:
                            // Names that match none of the 0x43 bits are looked up once more. When
                            // that fails, including through an UnresolvedSuperClassException, they
                            // become unresolved symbols and parsing goes on.
                            if (!symbol.isErroneous() && (kind & 0x43) == 0) {
                                Symbol sym;
                                try {
                                    sym = currentScope.lookupSpecificSymbol(symbol.identifier, 66, false);
                                } catch (UnresolvedSuperClassException ex) {
                                    sym = null;
                                }
                                if (sym != null) {
                                    symbol = sym;
                                    break;
                                }
                                symbol = new UnresolvedSymbol(symbol.pos, currentScope, symbol.identifier);
                            }
                            break;
                    }
                    // Type arguments were parsed but the name was not used as a type, so they are
                    // reported at their own position.
                    if (!typeFound && typeVariableList != null) {
                        error(Message.errorDifferentSymbolExpected, atplPos, false, Token.tokenToString((byte) 10));
                    }
                    // Bit 4 is masked out so it never changes which branch runs. A kind of -128
                    // reaches the illegal-start error after the switch.
                    switch (symbol.kind & ~4) {
                        case -128:
                            break;
                        case 1:
                            // A name followed by kind 101 is a method call; otherwise it is a
                            // field access.
                            if (token.kind == 101) {
                                expr = parseActualParameterList(pos, symbol, typeVariableList, null, null);
                                break primary;
                            }
                            expr = new FieldExpression(pos, symbol, null);
                            break primary;
                        case 32:
                            // After a type and kind 61 only kinds 22 and 53 are valid, giving a
                            // class literal or a qualified this.
                            if (token.kind == 61) {
                                switch (scanner.scan()) {
                                    case 22:
                                        {
                                            typeSymbol = (TypeSymbol) symbol;
                                            expr = new ClassExpression(pos, typeSymbol, this);
                                            scanner.scan();
                                            break;
                                        }
                                    case 53:
                                        {
                                            typeSymbol = (TypeSymbol) symbol;
                                            thisExpr = new ThisExpression(pos, currentClassSymbol);
                                            thisExpr.outerClassSymbol = typeSymbol;
                                            scanner.scan();
                                            expr = thisExpr;
                                            break;
                                        }
                                    default:
                                        {
                                            Error error = error(Message.errorIllegalStartOfExpr, pos, false);
                                            expr = new ErrorExpression(error);
                                            break;
                                        }
                                }
                                break primary;
                            }
                            // a type starts a local variable declaration or an enhanced for header
                            typeSymbol = (TypeSymbol) symbol;
                            // A type not followed by kind 61 can only begin a declaration, and
                            // declarations are allowed only at statement level.
                            if (pLevel > 1) {
                                Error error = error(Message.errorStatementRequired, pos, false);
                                return new ErrorExpression(error);
                            }
                            // With a name after the type, look further ahead. Kind 79 right after
                            // the name, or after one or more 76/77 pairs following it, means an
                            // enhanced for header. Anything else is a variable declaration.
                            if (options.sourceJDKVersion >= 150 && token.kind == 10) {
                                id = token.id;
                                byte tokenKind = scanner.scanAhead();
                                if (tokenKind == 79) {
                                    scanner.scan();
                                    parseEnhancedForStatement(pos, id, typeSymbol, pos, (short) 0);
                                    // Returns a non-null marker, unlike the null after a
                                    // declaration, once an enhanced for header has been consumed.
                                    return ErrorExpression.markerExpression;
                                }
                                if (tokenKind == 76) {
                                    // Saved so the declaration parser can start again from the
                                    // name. Every path that does not end in an enhanced for
                                    // restores it.
                                    scannerState = scanner.saveScannerState();
                                    dim = 0;
                                    scanner.scan();
                                    do {
                                        dim++;
                                        if (scanner.scan() != 77) {
                                            scanner.restoreScannerState(scannerState);
                                            parseVariableDeclaration(typeSymbol, pos, (short) 0, 0);
                                            return null;
                                        }
                                        if (scanner.scanAhead() == 79) {
                                            // Pairs after the name add to the type's dimensions: T
                                            // x[][] followed by kind 79 gives T with dimension 2.
                                            typeSymbol = ArraySymbol.getArrayType(typeSymbol, dim);
                                            scanner.scan();
                                            parseEnhancedForStatement(pos, id, typeSymbol, pos, (short) 0);
                                            return ErrorExpression.markerExpression;
                                        }
                                    } while (scanner.scan() == 76);
                                    scanner.restoreScannerState(scannerState);
                                }
                            }
                            parseVariableDeclaration(typeSymbol, pos, (short) 0, 0);
                            return null;
                        case 64:
                            expr = new MethodVariableExpression(pos, (MethodVariableSymbol) symbol);
                            break primary;
                        default:
                            assert false;
                            break;
                    }
                    // Reached for kind -128 and, with assertions off, for any unexpected kind.
                    Error error = error(Message.errorIllegalStartOfExpr, pos, false);
                    expr = new ErrorExpression(error);
                    break;
                }
            case 11:
                {
                    expr = new CharConstantExpression(pos, token.cval);
                    scanner.scan();
                    break;
                }
            case 12:
                {
                    expr = new StringConstantExpression(pos, javaLangStringPcs, token.sval);
                    scanner.scan();
                    break;
                }
            case 13:
                {
                    expr = new IntConstantExpression(pos, TypeSymbol.intSymbol, token.ival);
                    scanner.scan();
                    break;
                }
            case 14:
                {
                    expr = new LongConstantExpression(pos, token.lval);
                    scanner.scan();
                    break;
                }
            case 15:
                {
                    expr = new FloatConstantExpression(pos, token.fval);
                    scanner.scan();
                    break;
                }
            case 16:
                {
                    expr = new DoubleConstantExpression(pos, token.dval);
                    scanner.scan();
                    break;
                }
            case 30:
                {
                    expr = new BooleanConstantExpression(pos, false);
                    scanner.scan();
                    break;
                }
            case 41:
                expr = parseNewExpression(null);
                break;
            case 42:
                {
                    expr = new NullConstantExpression(pos);
                    scanner.scan();
                    // A null literal directly followed by kind 61 is reported as a dereference of
                    // null.
                    if (token.kind == 61) {
                        Error error = error(Message.errorNullDeref, pos, false);
                        expr = new ErrorExpression(error);
                    }
                    break;
                }
            case 50:
                {
                    expr = new SuperExpression(pos, currentClassSymbol, null);
                    scanner.scan();
                    // super directly followed by kind 101 is rejected. Both checks can fire; both
                    // errors are reported and the later error expression is kept.
                    if (token.kind == 101) {
                        Error error = error(Message.errorSelfMethodNotAllowed, pos, false, "super");
                        expr = new ErrorExpression(error);
                    }
                    if (options.sourceJDKVersion >= 150 && token.kind != 61) {
                        Error error = error(Message.errorDifferentSymbolExpected, token.pos, false,
                                Token.tokenToString((byte) 61));
                        expr = new ErrorExpression(error);
                    }
                    break;
                }
            case 53:
                {
                    expr = new ThisExpression(pos, currentClassSymbol);
                    scanner.scan();
                    // Same rule as for super, but here no member access is required afterwards.
                    if (token.kind == 101) {
                        Error error = error(Message.errorSelfMethodNotAllowed, pos, false, "this");
                        expr = new ErrorExpression(error);
                    }
                    break;
                }
            case 57:
                {
                    expr = new BooleanConstantExpression(pos, true);
                    scanner.scan();
                    break;
                }
            case 89:
                // Explicit type arguments at the start of an expression are accepted only before a
                // super call, and only from version 150.
                if (options.sourceJDKVersion < 150) {
                    return null;
                }
                typeVariableList = parseActualTypeParameterList();
                if (token.kind != 50) {
                    syntaxError((byte) 3, (byte) 10);
                }
                if (scanner.scan() != 101) {
                    syntaxError((byte) 3, (byte) 101);
                }
                expr = parseSuperCallExpression(typeVariableList, null, pos);
                break;
            case 96:
                {
                    scanner.scan();
                    // Prefix operators parse their operand at level 14, which takes only member
                    // access, array access and postfix operators. The result then enters the loop
                    // at the caller's level, so -a * b is (-a) * b and -a[i] negates a[i].
                    expr = parseExpression(14);
                    // A missing operand is reported at the operator's position.
                    if (expr == null) {
                        Error error = error(Message.errorIllegalStartOfExpr, pos, false);
                        expr = new ErrorExpression(error);
                        break;
                    }
                    expr = new UnaryPlusExpression(pos, expr);
                    break;
                }
            case 97:
                {
                    scanner.scan();
                    expr = parseExpression(14);
                    if (expr == null) {
                        Error error = error(Message.errorIllegalStartOfExpr, pos, false);
                        expr = new ErrorExpression(error);
                        break;
                    }
                    expr = new NegateExpression(pos, expr);
                    break;
                }
            case 101:
                // parenthesized expression or cast
                switch (scanner.scan()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        {
                            typeSymbol = TypeSymbol.tokenToTypeSymbol(token.kind);
                            if (scanner.scan() == 76) {
                                dim = 0;
                                do {
                                    if (scanner.scan() != 77) {
                                        syntaxError((byte) 3, (byte) 77);
                                    }
                                    dim++;
                                } while (scanner.scan() == 76);
                                if (typeSymbol == TypeSymbol.voidSymbol) {
                                    error(Message.errorTypeNotAllowed, pos, false, typeSymbol.errorName());
                                    typeSymbol = TypeSymbol.errorSymbol;
                                } else {
                                    typeSymbol = ArraySymbol.getArrayType(typeSymbol, dim);
                                }
                            }
                            if (token.kind != 102) {
                                syntaxError((byte) 3, (byte) 102);
                            }
                            // A type whose typeKind is 1 is also rejected as a cast target, with
                            // the same message as the dimensioned voidSymbol case.
                            if (typeSymbol.typeKind == 1) {
                                error(Message.errorTypeNotAllowed, pos, false, typeSymbol.errorName());
                                typeSymbol = TypeSymbol.errorSymbol;
                            }
                            scanner.scan();
                            // The cast records the position of its operand, not of the opening
                            // token.
                            pos = token.pos;
                            // The operand is parsed at level 14, so no binary operator joins it:
                            // (int) a + b casts only a.
                            expr = parseExpression(14);
                            if (expr == null) {
                                Error error = error(Message.errorIllegalStartOfExpr, pos, false);
                                expr = new ErrorExpression(error);
                            }
                            expr = new CastExpression(pos, expr, typeSymbol);
                            break;
                        }
                    case 10:
                        // try a cast first, otherwise reparse as a parenthesized expression
                        scannerState = scanner.saveScannerState();
                        expr = tryParsingCastExpression();
                        if (expr == null) {
                            scanner.restoreScannerState(scannerState);
                            // Level 2 admits assignments inside the parentheses. A type followed
                            // by a name becomes errorStatementRequired rather than a declaration.
                            expr = parseExpression(2);
                            if (token.kind != 102) {
                                syntaxError((byte) 3, (byte) 102);
                            }
                            scanner.scan();
                        }
                        break;
                    default:
                        {
                            expr = parseExpression(2);
                            if (token.kind != 102) {
                                syntaxError((byte) 3, (byte) 102);
                            }
                            scanner.scan();
                            break;
                        }
                }
                break;
            case 103:
                {
                    scanner.scan();
                    expr = parseExpression(14);
                    if (expr == null) {
                        Error error = error(Message.errorIllegalStartOfExpr, pos, false);
                        expr = new ErrorExpression(error);
                        break;
                    }
                    expr = new PreIncrementExpression(pos, expr);
                    break;
                }
            case 104:
                {
                    scanner.scan();
                    expr = parseExpression(14);
                    if (expr == null) {
                        Error error = error(Message.errorIllegalStartOfExpr, pos, false);
                        expr = new ErrorExpression(error);
                        break;
                    }
                    expr = new PreDecrementExpression(pos, expr);
                    break;
                }
            case 105:
                {
                    scanner.scan();
                    expr = parseExpression(14);
                    if (expr == null) {
                        Error error = error(Message.errorIllegalStartOfExpr, pos, false);
                        expr = new ErrorExpression(error);
                        break;
                    }
                    expr = new LogicalNotExpression(pos, expr);
                    break;
                }
            case 106:
                {
                    scanner.scan();
                    expr = parseExpression(14);
                    if (expr == null) {
                        Error error = error(Message.errorIllegalStartOfExpr, pos, false);
                        expr = new ErrorExpression(error);
                        break;
                    }
                    expr = new BinaryComplementExpression(pos, expr);
                    break;
                }
            default:
                return null;
        }
        // postfix and binary operators, stopping at operators that bind weaker than pLevel
        while (true) {
            // Levels used: 2 assignment, 3 conditional, 4 and 5 the two logical operators, 6 to 8
            // bitwise, 9 equality, 10 relational and instanceof, 11 shifts, 12 additive, 13
            // multiplicative. An operator is taken only when its level is at least pLevel.
            switch (token.kind) {
                case 38:
                    if (pLevel > 10) {
                        return expr;
                    }
                    expr = parseInstanceOfExpression(expr);
                    continue;
                // Member access, array access and the postfix kinds 103 and 104 have no level
                // check, so they bind to the expression just built at any pLevel.
                case 61:
                    expr = parseDotExpression(expr);
                    continue;
                // Every assignment form stops at any pLevel above 2, so callers at higher levels
                // never receive an assignment.
                case 64:
                    if (pLevel > 2) {
                        return expr;
                    }
                    expr = parseAssignmentExpression(expr);
                    continue;
                case 65:
                    if (pLevel > 2) {
                        return expr;
                    }
                    expr = parsePlusAssignmentExpression(expr);
                    continue;
                case 66:
                    if (pLevel > 2) {
                        return expr;
                    }
                    expr = parseMinusAssignmentExpression(expr);
                    continue;
                case 67:
                    if (pLevel > 2) {
                        return expr;
                    }
                    expr = parseMultiplyAssignmentExpression(expr);
                    continue;
                case 68:
                    if (pLevel > 2) {
                        return expr;
                    }
                    expr = parseDivideAssignmentExpression(expr);
                    continue;
                case 69:
                    if (pLevel > 2) {
                        return expr;
                    }
                    expr = parseAndAssignmentExpression(expr);
                    continue;
                case 70:
                    if (pLevel > 2) {
                        return expr;
                    }
                    expr = parseOrAssignmentExpression(expr);
                    continue;
                case 71:
                    if (pLevel > 2) {
                        return expr;
                    }
                    expr = parseXorAssignmentExpression(expr);
                    continue;
                case 72:
                    if (pLevel > 2) {
                        return expr;
                    }
                    expr = parseModuloAssignmentExpression(expr);
                    continue;
                case 73:
                    if (pLevel > 2) {
                        return expr;
                    }
                    expr = parseShiftLeftAssignmentExpression(expr);
                    continue;
                case 74:
                    if (pLevel > 2) {
                        return expr;
                    }
                    expr = parseShiftRightAssignmentExpression(expr);
                    continue;
                case 75:
                    if (pLevel > 2) {
                        return expr;
                    }
                    expr = parseUnsignedShiftRightAssignmentExpression(expr);
                    continue;
                case 76:
                    expr = parseArrayAccess(expr);
                    continue;
                case 78:
                    if (pLevel > 3) {
                        return expr;
                    }
                    expr = parseConditionalExpression(expr);
                    continue;
                case 82:
                    if (pLevel > 5) {
                        return expr;
                    }
                    expr = parseLogicalAndExpression(expr);
                    continue;
                case 83:
                    if (pLevel > 4) {
                        return expr;
                    }
                    expr = parseLogicalOrExpression(expr);
                    continue;
                case 84:
                    if (pLevel > 8) {
                        return expr;
                    }
                    expr = parseBitAndExpression(expr);
                    continue;
                case 85:
                    if (pLevel > 6) {
                        return expr;
                    }
                    expr = parseBitOrExpression(expr);
                    continue;
                case 86:
                    if (pLevel > 7) {
                        return expr;
                    }
                    expr = parseBitXorExpression(expr);
                    continue;
                case 87:
                    if (pLevel > 9) {
                        return expr;
                    }
                    expr = parseEqualExpression(expr);
                    continue;
                case 88:
                    if (pLevel > 9) {
                        return expr;
                    }
                    expr = parseNotEqualExpression(expr);
                    continue;
                case 89:
                    if (pLevel > 10) {
                        return expr;
                    }
                    expr = parseLessExpression(expr);
                    continue;
                case 90:
                    if (pLevel > 10) {
                        return expr;
                    }
                    expr = parseGreaterExpression(expr);
                    continue;
                case 91:
                    if (pLevel > 10) {
                        return expr;
                    }
                    expr = parseLessOrEqualExpression(expr);
                    continue;
                case 92:
                    if (pLevel > 10) {
                        return expr;
                    }
                    expr = parseGreaterOrEqualExpression(expr);
                    continue;
                case 93:
                    if (pLevel > 11) {
                        return expr;
                    }
                    expr = parseShiftLeftExpression(expr);
                    continue;
                case 94:
                    if (pLevel > 11) {
                        return expr;
                    }
                    expr = parseShiftRightExpression(expr);
                    continue;
                case 95:
                    if (pLevel > 11) {
                        return expr;
                    }
                    expr = parseUnsignedShiftRightExpression(expr);
                    continue;
                case 96:
                    if (pLevel > 12) {
                        return expr;
                    }
                    expr = parsePlusExpression(expr);
                    continue;
                case 97:
                    if (pLevel > 12) {
                        return expr;
                    }
                    expr = parseMinusExpression(expr);
                    continue;
                case 98:
                    if (pLevel > 13) {
                        return expr;
                    }
                    expr = parseMultiplyExpression(expr);
                    continue;
                case 99:
                    if (pLevel > 13) {
                        return expr;
                    }
                    expr = parseDivideExpression(expr);
                    continue;
                case 100:
                    if (pLevel > 13) {
                        return expr;
                    }
                    expr = parseModuloExpression(expr);
                    continue;
                case 103:
                    expr = parsePostIncrementExpression(expr);
                    continue;
                case 104:
                    expr = parsePostDecrementExpression(expr);
                    continue;
                default:
                    return expr;
            }
        }
    }
  
  //////////////////////////////////////////////////////////////////////////////
  // Statement parsing
  //////////////////////////////////////////////////////////////////////////////
  
  private void parseStatement(boolean allowDeclaration) {
    int mpos = token.pos;
    Symbol symbol = null;
    // Synchronized is excluded so that a synchronized block statement is not swallowed as a
    // modifier. The token stays current and is handled by case 52.
    short access = parseModifiers((short) 32);
    int pos = token.pos;
    try {
      switch (token.kind) {
        case 80: // '{'
          { // Block
            scanner.scan();
            parseBlockNewScope();
            return; // Note: must not test for ';'.
          }          
          
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
          {
            // A primitive or void followed by '.' (as in int.class) is an expression, not a
            // declaration.
            if (scanner.scanAhead() == 61) { // '.'
               Expression expr = parseExpression(2);

               if (expr == null) {
                 error(Message.errorIllegalStartOfExpr, pos, false);
               } else {
                 if (access != 0) error(Message.errorIllegalStartOfExpr, mpos, false);
                 statementList.add(new ExpressionStatement(statementList, pos, expr));
               }
            } else {
              TypeSymbol typeSymbol;
              int tpos = token.pos;
              typeSymbol = TypeSymbol.tokenToTypeSymbol(token.kind);
              scanner.scan();
              if (!allowDeclaration) {
                error(Message.errorStatementRequired, pos, false);
              }              
              parseVariableDeclaration(typeSymbol, tpos, access, pos);
            }
          }                    
          break;

        case 8: // void
          {
            if (scanner.scanAhead() == 61) { // '.'
              Expression expr = parseExpression(2);

              if (expr == null) {
                error(Message.errorIllegalStartOfExpr, pos, false);
              } else {
                if (access != 0) error(Message.errorIllegalStartOfExpr, mpos, false);
                statementList.add(new ExpressionStatement(statementList, pos, expr));
              }
            } else {
              error(Message.errorIllegalStartOfExpr, mpos, false);
            }
          }
          break;
        
        case 10: // Identifier
          if (access != 0) {
            TypeSymbol typeSymbol;
            int tpos = token.pos;
            
            symbol = parseQualifiedIdentifier(false);

            // With modifiers present the identifier must start a type. A local or other non-type
            // symbol is rewrapped by name, so the cast below holds.
            if ((symbol.kind & 1) == 0) {
              assert ((symbol.kind & ~0x3f) != 0);
              symbol = new UnresolvedSymbol(symbol.pos, currentScope, symbol.identifier);               
            }
            typeSymbol = new UnresolvedClassSymbol(
                (UnresolvedSymbol)symbol, null, currentScope);
            if (!allowDeclaration) {
              error(Message.errorStatementRequired, pos, false);
            }              
            
            parseVariableDeclaration(typeSymbol, tpos, access, pos);
            
            break;
          } else if (scanner.scanAhead() == 79) { // ':'
            // Collects consecutive labels, as in "a: b: stmt", into a list in reverse order. A
            // label already in scope is reported and not re-entered.
            SymbolList labelList = null;
            do {
              symbol = 
                  currentScope.lookupSpecificSymbol(token.id, 
                                                    -128, 
                                                    false);
              if (symbol != null) {
                error(Message.errorDuplicateLabel, token.pos, 
                    false, token.id.toString());
              } else {
                LabelSymbol labelSymbol = new LabelSymbol(pos, token.id);
                // Labels are entered before the body is parsed, so break and continue inside it
                // can resolve them.
                currentScope.enterSymbol(labelSymbol);
                SymbolList sl = new SymbolList(labelSymbol);
                sl.next = labelList;
                labelList = sl;                
              }

              scanner.scan();   // Identifier
              scanner.scan();   // ':'
            } while (token.kind == 10 && scanner.scanAhead() == 79);

            StatementList savedStatementList = statementList;
            StatementList labeledStatements = statementList = new StatementList();
            // The body goes into its own list, and a declaration there is reported. The recursive
            // call consumes any ';', so this case returns without the check below.
            parseStatement(false);
            statementList = savedStatementList;
            LabeledStatement labeledStatement =
              new LabeledStatement(statementList, pos, labelList, labeledStatements);
            statementList.add(labeledStatement);

            for (;labelList != null; labelList = labelList.next) {
              LabelSymbol labelSymbol = (LabelSymbol)labelList.symbol;
              labelSymbol.labeledStatement = labeledStatement;
              // Labels are visible only inside the labeled statement.
              currentScope.removeSymbol(labelSymbol); // Label symbol is out of scope
            } 
            
            return;
          } 
          
          {
            // The mode passed depends on whether a declaration may appear here. A null result is
            // not reported in this case.
            Expression expr = parseExpression(allowDeclaration ? 1 : 2);

            if (expr != null) {
              statementList.add(new ExpressionStatement(statementList, pos, expr));
            }
          }            
          break;
        
        case 17: // assert
          parseAssertStatement();
          break;
          
        case 35: // if
          parseIfStatement();
          return; // Note: No trailing ';'
            
        case 33: // for
          parseForStatement();
          return; // Note: No trailing ';'
            
        case 60: // while
          parseWhileStatement();
          return; // Note: No trailing ';'
            
        case 26: // do
          parseDoStatement();
          break;
            
        case 19: // break
          {
            LabelSymbol labelSymbol = null;
            if (scanner.scan() == 10) {
              labelSymbol = 
                  (LabelSymbol)currentScope.lookupSpecificSymbol(token.id, 
                                                                 -128, 
                                                                 false);
              if (labelSymbol == null) {
                // An undefined label yields an error expression statement in place of the break,
                // after consuming the label. The trailing ';' is still required.
                Error error = error(Message.errorUndefinedLabel, 
                    token.pos, false, token.id.toString());
                statementList.add(
                    new ExpressionStatement(statementList, pos, new ErrorExpression(error)));
                scanner.scan(); // IDENT
                break;
              } 
              scanner.scan(); // IDENT
            } 
            statementList.add(new BreakStatement(statementList, pos, labelSymbol));
                        
          }          
          break;
          
        case 24: // continue
          {
            LabelSymbol labelSymbol = null;
            if (scanner.scan() == 10) {
              labelSymbol = 
                  (LabelSymbol)currentScope.lookupSpecificSymbol(token.id, 
                                                                 -128, 
                                                                 false);
              if (labelSymbol == null) {
                // Same recovery as for break: an error expression statement replaces the continue.
                Error error = error(Message.errorUndefinedLabel, 
                    token.pos, false, token.id.toString());
                statementList.add(
                    new ExpressionStatement(statementList, pos, new ErrorExpression(error)));
                scanner.scan(); // IDENT
                break;
              } 
              scanner.scan(); // IDENT
            } 
            statementList.add(new ContinueStatement(statementList, pos, labelSymbol));                        
          }          
          break;

        case 20: // case
          {
            scanner.scan();
            // 'case this' or 'case super' is reported but still parsed as an expression, to
            // continue checking.
            if (token.kind == 53 || token.kind == 50) {
              error(Message.errorConstantRequired, pos, false);
            }
            Expression expr = parseExpression(2);
            if (expr == null) {
              error(Message.errorIllegalStartOfExpr, pos, false);
            } else {
              statementList.add(new CaseStatement(statementList, pos, expr));
            }
            // A case label ends with ':', not ';', so it returns before the ';' check.
            if (token.kind != 79) {
              syntaxError((byte) 2, (byte) 79);
            } else {
              scanner.scan(); // ':'
            }
          }
          return; // Note: No trailing ';'

        case 25: // default
          // The default statement is recorded even when the ':' is missing.
          statementList.add(new DefaultStatement(statementList, pos));
          if (scanner.scan() != 79) {
            syntaxError((byte) 2, (byte) 79);
          } else {
            scanner.scan(); // ':'
          }
          return; // Note: No trailing ';'
          
        case 47: // return
          parseReturnStatement();
          break;
        
        case 54: // throw
          parseThrowStatement();          
          break;
        
        case 52: // synchronized
          parseSynchronizedStatement();
          return; // Note: No trailing ';'
            
        case 58: // try
          parseTryStatement();
          return; // Note: No trailing ';'
            
        case 51: // switch
          parseSwitchStatement();
          return; // Note: No trailing ';'

        case 63: // ';'
          statementList.add(new EmptyStatement(statementList, pos));
          // The empty statement consumes its own ';' and must return, or a second ';' would be
          // demanded.
          scanner.scan(); // Move beyond ';'
          return; //Note: Includes ';'.  
                    
        case 22: // class
          if (!allowDeclaration) {
            error(Message.errorStatementRequired, pos, false);
          }
          parseClassDeclaration(pos, access, 22);          
          return; // Note: No trailing ';'

        case 39: // interface
          if (!allowDeclaration) {
            error(Message.errorStatementRequired, pos, false);
          }
          parseClassDeclaration(pos, access, 39);
          return; // Note: No trailing ';'
          
        case 28: // enum
          if (!allowDeclaration) {
            error(Message.errorStatementRequired, pos, false);
          }
          parseClassDeclaration(pos, access, 28);
          return; // Note: No trailing ';'

        default:
          {
            Expression expr = parseExpression(2);

            if (expr == null) {
              error(Message.errorIllegalStartOfExpr, pos, false);
            } else {
              if (access != 0) error(Message.errorIllegalStartOfExpr, mpos, false);
              statementList.add(new ExpressionStatement(statementList, pos, expr));
            }
          }                    
          break;
      }
      
      // Every case that breaks out of the switch must end with ';'.
      if (token.kind != 63) {
        syntaxError((byte) 2, (byte) 63);
      } else {
        scanner.scan();
      }
       
    } catch (SyntaxErrorEndOfStatement syntaxErrorEndOfStatement) {
      // After a syntax error aborts the statement, a ';' at the current token is skipped so
      // parsing resumes at the next statement.
      if (token.kind == 63) scanner.scan();
    }
  }
  
  //////////////////////////////////////////////////////////////////////////////
  // Annotation parsing
  //////////////////////////////////////////////////////////////////////////////
  
  private void parseElementValuePair(Annotation annotation) {
    int mpos = 0;
    boolean valueOnlyFormat = false;
    boolean namedPairFormat = false; // Default: not present
    assert(token.kind == 101);
    
    // "@A()" has no elements.
    if (scanner.scan() == 102) { // Accept '()'
      scanner.scan();  // Scan beyond RPAREN
      return;           // Note early return
    } 

    for (;;) { 
      // Named form: "name = value" pairs separated by commas, up to ')'.
      if (token.kind == 10 && scanner.scanAhead() == 64) { // IDENT '='
        namedPairFormat = true;
        
        Identifier id = token.id;
        scanner.scan();    // IDENT
        scanner.scan();    // ASSIGN
        parseAnnotationValue(annotation, null, id);
        if (token.kind == 102) {
          scanner.scan(); // RPAREN
          break;
        } else if (token.kind != 62){
          syntaxError((byte) 1, (byte) 62);
        }
        scanner.scan(); // COMMA       
      } else { 
        // Value-only form: a single value stored under valueIdentifier, which must be followed by
        // ')'.
        mpos = token.pos;
        valueOnlyFormat = true;
        
        parseAnnotationValue(annotation, null, Identifier.valueIdentifier);
        if (token.kind != 102) {
          syntaxError((byte) 1, (byte) 102);
        }
        scanner.scan(); // RPAREN
        break;
      }
    }
    // Both flags are set when, for example, "@A(x = 1, 2)" mixes the forms. mpos points at the
    // unnamed value.
    if (valueOnlyFormat & namedPairFormat) {
      // Both formats used - probably an error.  
      error(Message.errorAnnotationFormat, mpos, false);
    }    
  }
  
  /**
   * Parse an annotation that is not an annotation type declaration.
   * @return true if an annotation was recognized and parsed,
   *    false if '@' starts an annotation type declaration.
   *    Note: If current token not an annotation a syntax error is reported.
   */
  private boolean parseAnnotation() {
    byte nextToken;
    assert (token.kind == 107);
    
    // Peeks the token after '@' without consuming it. On "@interface" it returns false with '@'
    // still current.
    nextToken = scanner.scanAhead(); // Allow for '@' IDENT
    if (nextToken != 10) {
      if (nextToken == 39) {
        // AnnotationTypeDeclaration
        return false;
      }
      syntaxError((byte) 1, (byte) 10);
    }
    scanner.scan();

    
    int pos = token.pos;
    Symbol symbol = parseQualifiedIdentifier(false);
    UnresolvedSymbol classSymbol;
    // A symbol that is not an UnresolvedSymbol (for example a local) is rewrapped by name.
    if (symbol instanceof UnresolvedSymbol) {
      classSymbol = (UnresolvedSymbol)symbol;
    } else {
      classSymbol = new UnresolvedSymbol(pos, currentScope, symbol.identifier);
    }

    Annotation annotation = new Annotation(new UnresolvedClassSymbol(classSymbol, null, currentScope), pos, false);
    
    // Test for optional ElementValuePairs
    if (token.kind == 101) {
      parseElementValuePair(annotation);
    }
    // Prepends, so annotations accumulate in reverse source order.
    annotation.next = currentAnnotation;
    currentAnnotation = annotation;
    
    return true;
  }
  
  //////////////////////////////////////////////////////////////////////////////
  // Modifier parsing
  //////////////////////////////////////////////////////////////////////////////
  
  private short parseModifiers(short exclude) {
    short modifiers = 0;
    short accessModifier;
    // Annotations found among these modifiers replace any earlier chain. parseAnnotation prepends
    // each one, so the chain is in reverse source order.
    currentAnnotation = null;
    
    for (;;) {
      accessModifier = 0;
      switch (token.kind) {
        case 18: accessModifier = 1024; break;   // abstract
        case 31: accessModifier = 16; break;     // final
        case 40: accessModifier= 256; break;     // native
        case 44: accessModifier = 2; break;      // private
        case 45: accessModifier = 4; break;      // protected
        case 46: accessModifier = 1; break;      // public
        case 48: accessModifier = 8; break;      // static
        case 49: accessModifier = 2048; break;   // strictfp
        case 52: accessModifier = 32; break;     // synchronized
        case 56: accessModifier = 128; break;    // transient
        case 59: accessModifier = 64; break;     // volatile
        
        case 107: // Might start of an Annotation. Guard against annotation type declaration.
          if (parseAnnotation()) {
            // The annotation has already advanced the scanner, so the scan below must be skipped.
            continue; // Successful annotation parsed.
          } 
          // '@interface' leaves accessModifier at 0. The loop stops with '@' still current, so an
          // annotation type declaration can be parsed by the caller.
          break;

        default:
          // Unrecognized modifier
          accessModifier = 0;
          break;  
        }
      
      // An excluded or unknown token is not consumed. It remains the current token for the caller.
      if (accessModifier == 0 || (accessModifier & exclude) != 0) {
        // Unrecognized modifier or a modifier we are not supposed to accept
        break;
      } else if ((modifiers & accessModifier) != 0) {
        error(Message.errorRepeatedModifier, token.pos, false);
      }
      modifiers |= accessModifier;
      scanner.scan();      
    }
    return modifiers;
  }
  
  //////////////////////////////////////////////////////////////////////////////
  // Type parsing
  //////////////////////////////////////////////////////////////////////////////
  
  /**
   * Parse actual type argument list.
   * Current token: '<' 
   */
  private TypeVariableList parseActualTypeParameterList() {
    assert (token.kind == 89);
    TypeVariableList varList = null;
    TypeVariableList varLast = null;
    TypeVariableList tvl;
    TypeSymbol typeSymbol;
    int startPosition;
    byte kind;
    
    do {
      TypeVariableSymbol typeVariableSymbol;

      // Resolve bound
      if (scanner.scan() == 78) {
        // Wildcard
        switch (scanner.scan()) {
        case 29: // extends
          kind = 2;
          scanner.scan();
          startPosition = token.pos;
          
          // Scan bound 
          typeSymbol = parseType(false, false, true);
          if (typeSymbol.isErroneous()) {
            // Substituting Object keeps the ReferenceTypeSymbol cast below valid after an error.
            typeSymbol = javaLangObjectPcs; // Introduce valid rawtype in case of syntax error
          } 
          break;
          
        case 50: // super
          kind = 3;
          scanner.scan();
          startPosition = token.pos;
          
          // Scan bound 
          typeSymbol = parseType(false, false, true);
          if (typeSymbol.isErroneous()) {
            typeSymbol = javaLangObjectPcs; // Introduce valid rawtype in case of syntax error
          } 
          break;

        default:
          // Unbound wildcard.
          kind = 0;
          // The token after '?' (usually ',' or '>') is left current for the switch below.
          startPosition = token.pos;
          typeSymbol = null; 
          break;
        }
      } else {
        kind = 1;
        
        // Scan bound 
        startPosition = token.pos;
        typeSymbol = parseType(true, false, true);
        // Primitives are admitted by parseType only so this error can name them; Object then
        // replaces them, keeping the cast valid.
        if (typeSymbol.isPrimitiveType()) {
          error(Message.errorObjectRequired, startPosition, 
              typeSymbol.isErroneous(), typeSymbol.errorName());
          typeSymbol = javaLangObjectPcs; // Introduce valid rawtype in case of syntax error
        }        
      }
      typeVariableSymbol = new TypeVariableSymbol(startPosition, 
          kind, (ReferenceTypeSymbol)typeSymbol);

      tvl = new TypeVariableList(typeVariableSymbol);
      if (varList == null) {
        varList = tvl;
        varLast = tvl;
      } else {
        varLast.next = tvl;
        varLast = tvl;
      }
      switch (token.kind) {
      case 90: // '>'
        scanner.scan(); // GT
        break;
        
      case 94: // '>>'
        // Split in two
        token.kind = 90;
        break;

      case 95: // '>>>'
        // Split in two
        token.kind = 94;
        break;

      case 62: // ','
        // Proceed with next element
        continue;

      default:
        syntaxError((byte) 0, (byte) 90);
        // Proceed with next element
        continue;
      }
      // Reached only after a closing '>' form; this ends the argument list.
      break;
    } while (true);
   
    return varList;
  }
  
  /**
   * Parse the rest of a qualified identifier (type expression)
   * @param identifier
   * @return Symbol which is either an UnresolvedSymbol or an errorSymbol 
   */
  
  // Current token: '.'
  private Symbol parseQualifiedIdentifierRest(int position, Identifier identifier, boolean flagErrors) {
    assert(token.kind == 61);
    
    // Peeks past '.' without consuming it. Before class, new, super, this or '<', the '.' is left
    // current for the expression parser, and the name is returned unqualified.
    byte tokenKind = scanner.scanAhead();
    UnresolvedSymbol unresolvedSymbol;    
    
    switch (tokenKind) {
      case 22:     //<@identifier>.class - no need to qualify
      case 41:     //<@identifier>.new
      case 50:     //<@identifier>.super
      case 53:     //<@identifier>.this - no need to qualify
      case 89:     //Assume <@identifier>< is an expression - only with explicit type params
        unresolvedSymbol = new UnresolvedSymbol(position, currentScope, identifier);
        break;
        
      default: {
        IdentifierList identifierLast = null;
        IdentifierList identifierList;
        // Example: "a.b.c x" yields a symbol for c whose qualifierList is a, b. The last
        // identifier is never added to the list.
        IdentifierList il = identifierList = new IdentifierList(position, identifier);
        identifierLast = il;
        
        for (;;) {
          if (scanner.scan() == 10) {
            identifier = token.id;
            position = token.pos;
            
            switch (scanner.scan()) {
              case 61:       
                switch (scanner.scanAhead()) {
                  case 22:     //<@identifier>.class - no need to qualify
                  case 41:     //<@identifier>.new
                  case 50:     //<@identifier>.super
                  case 53:     //<@identifier>.this - no need to qualify
                  case 89:     //Assume <@identifier>< is an expression
                    unresolvedSymbol = new UnresolvedSymbol(position, currentScope, identifier);
                    unresolvedSymbol.qualifierList = identifierList;
                    return unresolvedSymbol;
                }                
                il = new IdentifierList(position, identifier);  // Continue parsing qualified name
                identifierLast.next = il;
                identifierLast = il;
                
                break;
                
              default:
                unresolvedSymbol = new UnresolvedSymbol(position, currentScope, identifier);
                unresolvedSymbol.qualifierList = identifierList;
                return unresolvedSymbol;
            }
          } else {
            if (flagErrors) {
              error(Message.errorDifferentSymbolExpected, token.pos, false, 
                  Token.tokenToString((byte) 10));
            }
            // A '.' not followed by an identifier gives errorSymbol. It is reported only when
            // flagErrors is set; the speculative parse passes false.
            return TypeSymbol.errorSymbol;
          }
        }
      }
    }
    
    return unresolvedSymbol;
  }
  
  // Current token: Identifier
  private Symbol parseQualifiedIdentifier(boolean ignoreLocals) {
    assert(token.kind == 10);
    Identifier identifier = token.id;
    int position = token.pos;
    
    scanner.scan();
    Scope scope = currentScope;
    Scope surroundingMethodScope = null;
    // Find the nearest enclosing method scope
    for (scope = currentScope; scope.kind >= 2; scope = scope.getOuterScope()) {
      if (scope.kind >= 3) {
        surroundingMethodScope = scope;
        break;
      }
    }
    
    // Locals are consulted only when the name is not followed by '(' (a call) or an identifier (a
    // declaration like "Foo x"). Type contexts pass ignoreLocals to skip them entirely.
    if (!ignoreLocals && surroundingMethodScope != null && 
        (token.kind != 101) &&
        (token.kind != 10)) {
      Symbol symbol = surroundingMethodScope.lookupSpecificSymbol(identifier, 
                                                                  -64, 
                                                                  false);
      if (symbol != null) {  
        if (symbol.kind == 64) {
          MethodVariableSymbol localVar = (MethodVariableSymbol)symbol;
          
          // Speculative parse: a local can share its name with the first part of a qualified type,
          // as in "foo.bar baz" or "foo.bar[] baz". Errors are suppressed here. If no identifier
          // or "[]" follows, the scanner state is restored, so the '.' is parsed as member access
          // on the local.
          if (token.kind == 61) {
            Object scannerState = scanner.saveScannerState();
            symbol = parseQualifiedIdentifierRest(position, identifier, false);
            if (symbol != TypeSymbol.errorSymbol) {
              if (token.kind == 10) {
                // most likely: "foo.bar foo1", ignore local
                return symbol;
              } else if (token.kind == 76 && scanner.scanAhead() == 77) {
                // most likely: "foo.bar[] foo1", ignore local
                return symbol;
              }
            }
            scanner.restoreScannerState(scannerState);
          }          

          // A local of the method being parsed is used directly.
          if (localVar.methodSymbol == currentMethodSymbol) {
            return localVar;
          }
          // The local belongs to an enclosing method, so it is accessed from an inner class. A
          // member of the same name in the current class scope takes precedence. Otherwise a
          // reference to the local is built, and bit 4 is set when the local lacks the final bit
          // (0x10).
          symbol = currentClassScope.lookupSpecificSymbolInScope(
              identifier, 2, true);
          if (symbol == null) {
            UnresolvedSymbol refSymbol = 
                getReferenceForLocalInInnerClass(localVar, position);
            if ((localVar.access & 0x10) == 0) {
              refSymbol.symbolFlags |= 4;
            }
            return refSymbol; 
          }
        } else if (token.kind != 61) {
          return symbol;
        }        
      }
    }

    if (token.kind != 61) {
      return new UnresolvedSymbol(position, currentScope, identifier);
    } else {
      return parseQualifiedIdentifierRest(position, identifier, true);
    }
  }
  
  /**
   * Parse a type without subsequent array ext.
   */

  private TypeSymbol parseTypeWithoutArray(boolean primitiveTypeOK, boolean voidTypeOK) {
    TypeSymbol typeSymbol;
    int pos = token.pos;
    
    switch (token.kind) {
      
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
        typeSymbol = TypeSymbol.tokenToTypeSymbol(token.kind);
        scanner.scan(); 
        break;
  
      case 8: // void
        if (!voidTypeOK) {
          error(Message.errorTypeNotAllowed, pos, 
              false, TypeSymbol.voidSymbol.errorName());
          typeSymbol = TypeSymbol.errorSymbol;
        } else {
          typeSymbol = TypeSymbol.voidSymbol;
        }
        scanner.scan(); 
        break;

      default:
        error(Message.errorIllegalStartOfType, pos, false);
        syntaxError((byte) 1);
        // fall through
  
      case 10: // Identifier
        Symbol symbol;
        
        symbol = parseQualifiedIdentifier(true);
        // Wraps a non-type lookup result by name, so the cast to UnresolvedSymbol below holds.
        if ((symbol.kind & 1) == 0) {
          assert ((symbol.kind & ~0x3f) != 0 || 
                  symbol.isErroneous());
          symbol = new UnresolvedSymbol(symbol.pos, currentScope, symbol.identifier);
        }
        
        // Type arguments are parsed only when the source level is at least 150. Below that, '<' is
        // left for the caller.
        if (options.sourceJDKVersion >= 150 && token.kind == 89) {
          TypeVariableList typeVariableList = parseActualTypeParameterList();
          UnresolvedClassSymbol unresolvedClassSymbol =
              new UnresolvedClassSymbol((UnresolvedSymbol)symbol, typeVariableList, currentScope);
          // Handles Outer<T>.Inner: the inner part is parsed recursively, and the parameterized
          // outer type becomes its baseQualifier.
          if (token.kind == 61 && scanner.scanAhead() == 10) {
            scanner.scan();
            typeSymbol = parseTypeWithoutArray(false, false);
            if (typeSymbol != TypeSymbol.errorSymbol) {
              ((UnresolvedClassSymbol)typeSymbol).baseQualifier = unresolvedClassSymbol;
            }
          } else {
            typeSymbol = unresolvedClassSymbol;
          }
        } else {
          typeSymbol = new UnresolvedClassSymbol((UnresolvedSymbol)symbol, null, currentScope);
        }
        break;
    }
    
    // A primitive where a reference type is required becomes errorSymbol after reporting.
    if (!primitiveTypeOK && typeSymbol.isPrimitiveType()) {
      error(Message.errorObjectRequired, pos, 
          typeSymbol.isErroneous(), typeSymbol.errorName());
      typeSymbol = TypeSymbol.errorSymbol;
    }
    
    return typeSymbol;
  }
  
  /**
   * Parse type with optional array dimensions.
   */
 
  private TypeSymbol parseType(boolean primitiveTypeOK, boolean voidTypeOK, boolean arrayTypeOK) {
    TypeSymbol typeSymbol;
    int position = token.pos;

    typeSymbol = parseTypeWithoutArray(primitiveTypeOK, voidTypeOK);
    
    if (token.kind == 76) { // '['
      int dimension = 0;
      do {
        // Each '[' must be followed by ']'. For example, int[][] gives dimension 2. The brackets
        // are consumed even when the array type is then rejected.
        if (scanner.scan() != 77) { // ']'
          syntaxError((byte) 1, (byte) 77);
        }          
        dimension++;
      } while (scanner.scan() == 76);
      if (typeSymbol == TypeSymbol.voidSymbol) {
        error(Message.errorTypeNotAllowed, position, false, typeSymbol.errorName());
        typeSymbol = TypeSymbol.errorSymbol;
      } else if (!arrayTypeOK)  {
        error(Message.errorUnexpectedType, position, false);
        typeSymbol = TypeSymbol.errorSymbol;
      } else {
        typeSymbol = ArraySymbol.getArrayType(typeSymbol, dimension);
      }      
    }
    
    return typeSymbol;
  }
  
  /**
   * Skip list of types separated by comma.
   * <code>
   * <pre>
   * TypeList: Type {',' Type}
   * </pre>
   */        
  private void skipTypeList() {
    
    for (;;) {
      // Types are parsed only to advance past them; the results are discarded.
      parseType(false, false, true);
      if (token.kind != 62) break;
      scanner.scan(); // COMMA
    }
  }
  
  /**
   * Parse implementation list.
   * <code>
   * <pre>
   * ImplementationList: <@ReferenceType> {',' <@ReferenceType>}
   * </pre>
   */
  
  private CompiledImplementationList parseImpementationList() {
    CompiledImplementationList root = null;
    CompiledImplementationList last = null;
    for (;;) {
      TypeSymbol typeSymbol = parseType(false, false, true);
      // Only class types are kept; error symbols and other types are silently dropped. Source
      // order is kept, and the result is null if nothing qualifies.
      if (typeSymbol.isClass()) {
        CompiledImplementationList current = new CompiledImplementationList((ClassSymbol)typeSymbol);
        if (root == null) {
          root = current;
        } else {
          last.next = current;
        }
        last = current;
      }
      
      if (token.kind != 62) break;
      scanner.scan(); // COMMA
    }
    return root;
  }

  /**
   * Parse throws list.
   * <code>
   * <pre>
   * ThrowsList: Type {',' Type}
   * </pre>
   */
  
  private MethodSymbol.CompiledThrowsList parseThrowsList() {
    MethodSymbol.CompiledThrowsList current;
    MethodSymbol.CompiledThrowsList throwsList = null;
    MethodSymbol.CompiledThrowsList last = null;
    
    do {
      int typePos = token.pos;
      // Every entry is kept, including erroneous types, with its position. The list always has at
      // least one element.
      TypeSymbol typeSymbol = parseType(false, false, true);
      current = new MethodSymbol.CompiledThrowsList(typeSymbol, typePos);
      if (throwsList == null) {
        last = current;
        throwsList = current;
      } else {
        last.next = current;
        last = current;
      }

      if (token.kind != 62) break;
      scanner.scan(); // COMMA
    } while (true);

    return throwsList;
  }

	//////////////////////////////////////////////////////////////////

	/**
	 * The first token of the expression must be a '{'.
	 * Parse an array initializer expression assuming it is for an array of
	 * the given type. Generate an ArrayInitializerExpression holding a NewExpression.
	 */
	private Expression parseArrayInitializer(TypeSymbol arrayType)
	{
		assert token.kind == 80;	// '{'

		ArraySymbol arrayT;
		int dim;
		if (!(arrayType instanceof ArraySymbol)) {
			error(Message.errorArrayRequired, token.pos, false, arrayType.errorName());
			// For recovery, a one-dimensional array of the error type is used, so the elements can
			// still be parsed.
			arrayT = (ArraySymbol)ArraySymbol.getArrayType(TypeSymbol.errorSymbol, 1);

			// Best guess
			dim = 1;
		}
		else {
			arrayT = (ArraySymbol)arrayType;
			dim = arrayT.dimension;
		}

		assert dim > 0;

		int defaultPos = token.pos;
		int countInitializers = 0;
		ExpressionList exprListEnd = null;
		ExpressionList exprList = null;
		Expression expr;
		while (true) {
			// Scanning past the '{' or ',' and finding '}' ends the list. As a result, both '{}'
			// (zero initializers) and a trailing comma as in '{1, 2,}' are accepted.
			if (scanner.scan() == 81) {	// '}'
				// End of the array initializer, get next token
				scanner.scan();
				break;
			}

			if (token.kind == 80) {	// '{'
				// Nested array initializer
				expr = parseArrayInitializer(ArraySymbol.getArrayType(arrayT.baseType, dim - 1));
			}
			else {
				expr = parseExpression(2);
				if (expr == null) {
					Error error = error(Message.errorIllegalStartOfExpr, token.pos, false);
					expr = new ErrorExpression(error);
				}
			}
			countInitializers++;
			ExpressionList el = new ExpressionList(expr);
			if (exprList == null) {
				exprList = el;
				exprListEnd = el;
			}
			else {
				exprListEnd.next = el;
				exprListEnd = el;
			}

			if (token.kind == 81) {	// '}'
				// Exit loop after getting next token
				scanner.scan();
				break;
			}

			if (token.kind != 62) {	// ','
				syntaxError((byte)1, (byte)62);
			}
		}

		// The array length is the number of initializers read, so '{a, b, c}' becomes a new array
		// of length 3.
		expr = new IntConstantExpression(0, TypeSymbol.intSymbol, countInitializers);
		NewExpression newExpr = new NewExpression(defaultPos, arrayT, null, new ExpressionList(expr));
		return new ArrayInitializerExpression(newExpr, exprList, defaultPos);
	}

	/**
	 * Parse variable declaration(s) and assignments, create assignment statements.
	 * typeSymbol
	 * - identifier
	 * - [] arrayDims
	 * {, identifier arrayDims} ...
	 * @param typeSymbol Variable type for the declaration.
	 * @param tpos The position of the type.
	 * @param access The access modifiers.
	 * @param mpos The position of the modifiers.
	 */
	private void parseVariableDeclaration(TypeSymbol typeSymbol, int tpos, short access, int mpos)
	{
		// Limit the allowed access modifiers to final.
		checkAllowedAccessModifiers(mpos, access, (short)16);

		if (options.sourceJDKVersion >= 150) {
			// Actual type arguments are attached only to unresolved class types, and only for
			// source 150 or later.
			if (token.kind == 89 && typeSymbol instanceof UnresolvedClassSymbol) {	// '<'
				// Parse the actual type parameters
				TypeVariableList typeVariableList = parseActualTypeParameterList();
				UnresolvedClassSymbol classSymbol = (UnresolvedClassSymbol)typeSymbol;
				assert classSymbol.typeVariableList == null;
				classSymbol.typeVariableList = typeVariableList;
			}
		}

		// Array levels of [] that are part of the variable type
		int dimCount = 0;
		while (token.kind == 76) {	// '['
			if (scanner.scan() != 77) {	// ']'
				syntaxError((byte)1, (byte)77);
			}
			else {
				dimCount++;
			}

			// Get next token
			scanner.scan();
		}
		if (dimCount > 0) {
			typeSymbol = ArraySymbol.getArrayType(typeSymbol, dimCount);
		}

	    while(true) {
			checkIdentifierNewerKeywordsConflict();
			if (token.kind != 10) {	// identifier
				// error
				syntaxError((byte)1, (byte)10);
				return;
			}

			int idPos = token.pos;
			Identifier identifier = token.id;
	
			// Check if it was already declared as a variable of the current method
			Symbol symbol = currentScope.lookupSpecificSymbol(identifier, 64, false);
			if (symbol != null &&
				((MethodVariableSymbol)symbol).methodSymbol == currentMethodSymbol)
			{
				error(Message.errorDuplicateDefinition, token.pos, false,
					symbol.errorName() +
					" " + Message.inString + " " +
					currentMethodSymbol.errorName());
			}
	
			// Array levels of [] that are part of the name
			dimCount = 0;
			// Brackets after the name add to those after the type, so 'int[] a[]' declares a
			// two-dimensional array.
			while (scanner.scan() == 76) {	// '['
				if (scanner.scan() != 77) {	// ']'
					syntaxError((byte)1, (byte)77);
				}
				else {
					dimCount++;
				}
			}
			TypeSymbol type = typeSymbol;
			if (dimCount > 0) {
				type = ArraySymbol.getArrayType(type, dimCount);
			}
			// With no current method there is nowhere to allocate slots, so the remaining
			// declarators are skipped. This happens only after an error.
			if (currentMethodSymbol == null) {
				assert errorFound;	// Syntactic or semantic error occured
				break;
			}
	
			// Create the local variable.
			LocalVariableSymbol localVar = new LocalVariableSymbol(idPos,
														currentMethodSymbol,
														identifier,
														type,
														tpos,
														access,
														currentAnnotation,
														currentMethodSymbol.localVarCount++);
	
			// Add to the list of local variables
			currentMethodSymbol.cmd.localVariables.add(localVar);
	
			// Enter into the parsing scope for semantic analysis in the correct
			// scope
			currentScope.enterSymbol(localVar);

			// Enter into the for declaration list if in a for statement.
			if (forStatementDeclList != null)
				forStatementDeclList.add(localVar);
	
			// Increment again if long or double since they need 2 offsets
			if ((type.typeClass & 0x28) != 0) {
				currentMethodSymbol.localVarCount++;

				(currentMethodSymbol.cmd.localVariables).add(null);
			}
	
			// Have initialized variable, so create assignment
			if (token.kind == 64) {	// '='
				int pos = token.pos;
	
				// Parse initializer; final variables also keep it in the
				// local variable itself
				Expression expr;
				if (scanner.scan() == 80) {	// '{'
					// Array initialization
					expr = parseArrayInitializer(type);
				}
				else {
					expr = parseExpression(2);
					if (expr == null) {
						Error error = error(Message.errorIllegalStartOfExpr,
										token.pos, false);
						expr = new ErrorExpression(error);
					}

					// Only final variables with a non-array initializer keep it. An array
					// initializer is never stored here.
					if ((access & 0x10) != 0)
						localVar.initializer = expr;
				}
	
				// Create the assignment statement
				expr = new AssignmentExpression(pos,
										new MethodVariableExpression(idPos,
																localVar),
										expr);
				// A declarator without '=' produces no statement at all; only the slot and the
				// scope entry are created.
				statementList.add(new ExpressionStatement(statementList, idPos, expr));
			}
	
			// Check for next declaration or end of declaration
			if (token.kind != 62)	// ','
				break;
			scanner.scan();
	    }
	}

	/** Parse the statements of a block up to and including its '}'. */
	private void parseBlock()
	{
		try {
			for (;;) {
				if (token.kind == 9) {	// end of file
					syntaxError((byte)2, (byte)81);
				}
				if (token.kind == 81)	// '}'
					break;
				parseStatement(true);
			}
		}
		catch (SyntaxErrorEndOfBlock e) {
			// Parsing resumes at the '}' of the block after a syntax error.
		}

		// Get next token
		currentMethodSymbol.cmd.lastLine = (short)Scanner.positionToLine(token.pos);
		scanner.scan();
	}
	
	/** Parse the statements of a block in a new scope. */
	private void parseBlockNewScope()
	{
		// Need to parse statements, so create scope
		Scope scope = new BlockScope(currentScope, this);

		// Save current scope and set the newly created one so statements and
		// anonymous type definitions are properly registered
		Scope outerScope = currentScope;
		currentScope = scope;

		try {
			parseBlock();

			if (options.localVariables)
				statementList.add(new EndOfScopeStatement(statementList, scope));
		}
		catch (SyntaxError e) {
			throw e;
		}
		finally {
			// The finally block restores the outer scope even when a syntax error propagates. The
			// end-of-scope statement is added only when the block parsed without an exception.
			assert currentScope == scope;

			// Get back to the outer scope
			currentScope = outerScope;
		}
	}

	/** Get the this$ identifier for this class at the given level. */
	private Identifier getThisDollarIdentifier(RawClassSymbol classSymbol, int depth)
	{
		assert classSymbol.isNonStaticInnerClass() || errorFound;
		// The name is "this", then Identifier.dollarString, then the inner class depth, then one
		// '$' per extra level. For example, depth 2 appends "$$" after the number.
		String thisDollarString = "this" + Identifier.dollarString;
		thisDollarString += classSymbol.findInnerClassDepth();
		while (--depth >= 0)
			thisDollarString += "$";
		return Identifier.getIdentifier(thisDollarString);
	}

	/** Get the this$ identifier for this class. */
	private Identifier getThisDollarIdentifier(RawClassSymbol classSymbol)
	{
		int depth = 0;
		for (;;) {
			Identifier identifier = getThisDollarIdentifier(classSymbol, depth);
			FieldSymbol fieldSymbol = (FieldSymbol)classSymbol.classScope.lookupSpecificSymbolInScope(
										identifier, 2, true);
			// A compiled class accepts a name that is absent or carries flag 0x20. A class being
			// compiled accepts only a name whose field exists and is synthetic. In both cases a
			// user field with the same name pushes the search to the next depth.
			if (classSymbol.isCompiled()) {
				if (fieldSymbol == null ||
					(fieldSymbol.flags & 0x20) != 0)
				{
					return identifier;
				}
			}
			else {	// in project
				if (fieldSymbol != null &&
					fieldSymbol.isSynthetic())
				{
					return identifier;
				}
			}

			// Increase depth and try again
			depth++;
		}
	}

	/** Get the synthetic this$ symbol. */
	FieldSymbol getThisDollarSymbol(RawClassSymbol classSymbol)
	{
		// This assumes the synthetic field was already entered; the lookup never creates it.
		FieldSymbol fieldSymbol = (FieldSymbol)classSymbol.classScope.lookupSymbol(getThisDollarIdentifier(classSymbol), false);
		assert fieldSymbol != null;
		return fieldSymbol;
	}

	/** Parse an explicit constructor invocation. */
	private void parseExplicitConstructorInvocation(MethodSymbol methodSymbol,
								int defaultPos)
	{
		boolean isSuper = false;
		RawClassSymbol classSymbol = methodSymbol.definingClass;

		// For enum constructors, pass on the synthetic arguments of this
		// constructor
		ExpressionList exprList = null;
		TypeVariableList typeVariableList = null;
		if (classSymbol.isEnum()) {
			// Enum constructors already hold their two synthetic arguments in slots 1 and 2, with
			// slot 0 being 'this'. They are passed on unchanged to this() or super().
			exprList = new ExpressionList(
								new MethodVariableExpression(0,
									(MethodVariableSymbol)methodSymbol.cmd.localVariables.get(1)));
			exprList.next = new ExpressionList(
								new MethodVariableExpression(0,
									(MethodVariableSymbol)methodSymbol.cmd.localVariables.get(2)));
		}

		// Parse the actual type parameters
		if (token.kind == 89 && options.sourceJDKVersion >= 150)	// '<'
			typeVariableList = parseActualTypeParameterList();

		Expression expr;
		switch (token.kind) {
		case 53:	// this
		case 50:	// super
			if (classSymbol.isEnum() && token.kind == 50) {
				error(Message.errorCannotCallSuperInEnum, token.pos, false);
			}

			isSuper = token.kind == 50;
			// Peeking without consuming lets 'this.x = ...' or 'super.m()' fall through to the
			// else branch. That branch parses them as ordinary statements after an implicit
			// super().
			if (scanner.scanAhead() == 101) {	// '('
				// It's an initializer, scan and get the '('
				scanner.scan();
				assert token.kind == 101;

				defaultPos = token.pos;

				UnresolvedSymbol unresolvedSymbol = new UnresolvedSymbol(0, currentScope, Identifier.initializerIdentifier);

				// Parse this() or super()
				if (isSuper)
					expr = new SuperExpression(defaultPos, currentClassSymbol, null);
				else {
					// Marks the constructor as delegating to this().
					methodSymbol.flags |= 2;
					expr = new ThisExpression(defaultPos, currentClassSymbol);
				}

				// Need to keep the state so that syntax errors occur correctly
				boolean saveParsingExplicitConstructorInvoke = parsingExplicitConstructorInvoke;
				parsingExplicitConstructorInvoke = true;
				InvokeExpression invokeExpr;
				try {
					// Parse actual parameters and create invocation expression
					invokeExpr = parseActualParameterList(defaultPos,
															unresolvedSymbol,
															typeVariableList,
															expr,
															exprList);

					// Mark this explicit constructor call as super() or this()
					invokeExpr.flags |= isSuper ? 2 : 1;
				}
				finally {
					// Restore previous flag
					parsingExplicitConstructorInvoke = saveParsingExplicitConstructorInvoke;
				}

				statementList.add(new ExpressionStatement(statementList, defaultPos, invokeExpr));

				if (token.kind != 63)	// ';'
					syntaxError((byte)2, (byte)63);
				else
					scanner.scan();
			}
			else {
				// Not an initializer invocation, so add implicit super().
				addImplicitSuperConstructorInvoke(classSymbol,
												defaultPos,
												statementList,
												exprList);

				// Parse the statement
				expr = parseExpression(2);
				if (expr == null) {
					error(Message.errorIllegalStartOfExpr, token.pos, false);
					syntaxError((byte)2);
				}
				else {
					statementList.add(new ExpressionStatement(statementList, expr.pos, expr));

					if (token.kind != 63)	// ';'
						syntaxError((byte)2, (byte)63);
					else
						scanner.scan();
				}
			}
			break;

		default:
			// Not an initializer invocation, so add implicit super().
			addImplicitSuperConstructorInvoke(classSymbol,
											defaultPos,
											statementList,
											exprList);
			break;
		}
	}

	/**
	 * Make the synthetic field name for a local variable.  The name is 'v',
	 * one '$' per level and the name of the local variable.
	 */
	private Identifier getSyntheticFieldForLocalName(MethodVariableSymbol localVar,
													int depth)
	{
		// For example, a local named count at depth 2 gives "v", two dollar characters, then
		// "count".
		StringBuffer sb = new StringBuffer("v");
		while (--depth >= 0)
			sb.append(Identifier.dollarCharacter);
		sb.append(localVar.identifier.name);
		return Identifier.getIdentifier(sb.toString());
	}

	/**
	 * Lookup the synthetic field that is used to represent a local variable
	 * in the method of an inner class.  A field with the same name may exist
	 * with another type; then the next level is tried.
	 */
	FieldSymbol lookupSyntheticFieldForLocalInInnerClass(InnerClassSymbol innerClassSymbol,
															MethodVariableSymbol localVar)
	{
		// Try the levels starting with 1
		int depth = 1;
		for (;;) {
			Identifier identifier = getSyntheticFieldForLocalName(localVar, depth);
			FieldSymbol fieldSymbol = (FieldSymbol)innerClassSymbol.classScope.lookupSpecificSymbolInScope(
																			identifier,
																			2,
																			true);
			// The search order matches getSyntheticFieldForLocalInInnerClass, so both agree on the
			// name. This method returns null instead of creating a field.
			if (fieldSymbol == null ||
				fieldSymbol.type == localVar.type &&
				(fieldSymbol.flags & 0x10) != 0)
			{
				// Not found, or right type and marked as created for a local
				return fieldSymbol;
			}

			// Try the next depth
			depth++;
		}
	}

	/**
	 * Get the synthetic field that is used to represent a local variable in the
	 * method of an inner class, create it if necessary.  A field with the same
	 * name may exist with another type; then the next level is tried.
	 */
	FieldSymbol getSyntheticFieldForLocalInInnerClass(MethodVariableSymbol localVar)
	{
		InnerClassSymbol innerClassSymbol = (InnerClassSymbol)
						(currentClassSymbol.getTopLevelClass(localVar.methodSymbol));

		// Try the levels starting with 1
		int depth = 1;
		for (;;) {
			Identifier identifier = getSyntheticFieldForLocalName(localVar, depth);
			FieldSymbol fieldSymbol = (FieldSymbol)innerClassSymbol.classScope.lookupSpecificSymbolInScope(
																			identifier,
																			2,
																			true);
			// The first free name at any depth is taken. Fields of another type, or fields not
			// marked 0x10, only cause the search to go one level deeper.
			if (fieldSymbol == null) {
				// Need to add field and argument to the inner class
				fieldSymbol = addSyntheticField(innerClassSymbol,
												identifier,
												localVar.type,
												(short)18);
				fieldSymbol.flags |= 0x10;

				innerClassSymbol.addHiddenFinalLocalArgument(
												localVar,
												fieldSymbol);

				localVar.flags |= 1;

				return fieldSymbol;
			}
			if (fieldSymbol.type == localVar.type &&
				(fieldSymbol.flags & 0x10) != 0)
			{
				// Right type and marked as created for a local
				return fieldSymbol;
			}

			// Try the next depth
			depth++;
		}
	}

	/**
	 * Get the reference for a local variable in an inner class of a method,
	 * creating the synthetic field if necessary.
	 */
	private UnresolvedSymbol getReferenceForLocalInInnerClass(
											MethodVariableSymbol localVar,
											int position)
	{
		// Ensure that the field is created to hold the local variable
		FieldSymbol fieldSymbol = getSyntheticFieldForLocalInInnerClass(localVar);

		// Return the unresolved symbol that will be resolved to the field name
		return new UnresolvedSymbol(position,
									currentScope,
									fieldSymbol.identifier);
	}

	/**
	 * Add a new synthetic field to the class with the given name, access
	 * and type.
	 */
	FieldSymbol addSyntheticField(RawClassSymbol classSymbol,
										Identifier identifier,
										TypeSymbol typeSymbol,
										short access)
	{
		// 0x1000 is the class-file synthetic access flag, and it is set only when targeting 150 or
		// later.
		if (options.targetJDKVersion >= 150)
			access |= 0x1000;

		FieldSymbol fieldSymbol = new FieldSymbol(0, classSymbol, identifier,
												typeSymbol, 0, access, null);
		fieldSymbol.flags |= 0xffffa001;

		// Add field to the class symbol
		classSymbol.classScope.enterSymbol(fieldSymbol);
		classSymbol.addField(fieldSymbol);

		return fieldSymbol;
	}

	/** Add a return statement if the end of the method can be reached. */
	void addReturnStatement(MethodSymbol methodSymbol, StatementList statementList)
	{
		Statement lastStatement = statementList.last;
		if (lastStatement == null ||
			lastStatement.canReachNextStatement(false))
		{
			// Can get to the end of the execution list, so check for valid result
			// type.
			if (methodSymbol.resultType.typeKind == 1) {
				Statement returnStmt = new ReturnStatement(statementList, 0, null);

				// When the last statement is of kind 21, the return goes before it so that
				// statement stays last.
				if (lastStatement != null && lastStatement.kind == 21) {
					// Insert the return before the last statement
					if (statementList.first == lastStatement)
						statementList.first = returnStmt;
					else
						lastStatement.prev.next = returnStmt;

					returnStmt.next = lastStatement;
				}
				else
					statementList.add(returnStmt);
	
				estimatedLineCount++;
			}
			else {
				error(Message.errorMissingReturn, methodSymbol.pos, false);
			}
		}
	}

	/**
	 * Add an implicit call to the super constructor.
	 */
	private void addImplicitSuperConstructorInvoke(RawClassSymbol classSymbol,
												int pos,
												StatementList statementList,
												ExpressionList argumentList)
	{
		// A class without a superclass gets no implicit constructor call.
		if (classSymbol.superClass != null) {
			// The unresolved symbol is for the initializer
			UnresolvedSymbol unresolvedSymbol = new UnresolvedSymbol(0, currentScope, Identifier.initializerIdentifier);

			InvokeExpression invokeExpr = new InvokeExpression(pos, unresolvedSymbol, null,
										new SuperExpression(pos, classSymbol, null), argumentList);

			// Mark this as a super constructor call
			invokeExpr.flags |= 2;

			statementList.add(new ExpressionStatement(statementList, pos, invokeExpr));
		}
	}

	/**
	 * The first token of the expression is a '{'.
	 */
	private void parseMethodBody(MethodSymbol methodSymbol)
	{
		assert token.kind == 80;	// '{'
		int pos = token.pos;

		// Skip over the left brace
		scanner.scan();

		MethodSymbol prevMethodSymbol = currentMethodSymbol;
		currentMethodSymbol = methodSymbol;

		// Create a new statement block for the method
		StatementList prevStatementList = statementList;
		statementList = new StatementList();

		// If a constructor, need to generate any explicit this() or super() statement
		if (methodSymbol.isConstructor())
			parseExplicitConstructorInvocation(methodSymbol, pos);

		try {
			parseBlock();

			if (options.localVariables)
				statementList.add(new EndOfScopeStatement(statementList, currentScope));

			// Save the statements in the method
			methodSymbol.cmd.statementList = statementList;
		}
		catch (SyntaxError e) {
			throw e;
		}
		finally {
			currentMethodSymbol = prevMethodSymbol;
			statementList = prevStatementList;
		}
	}

	/**
	 * Parse the formal parameters of a method declaration, starting at the '('.
	 * formalParameter:
	 * modifiers type [...] identifier arrayDims
	 */
	private void parseFormalParameters(MethodSymbol methodSymbol)
	{
		assert token.kind == 101;	// '('

		short localVarCount = methodSymbol.localVarCount;
		short argCount = methodSymbol.argCount;

		// Position at end of parameter list
		ArgumentVariableList argumentList = methodSymbol.argumentList;
		ArgumentVariableList argumentListEnd = argumentList;
		if (argumentListEnd != null) {
			for ( ; argumentListEnd.next != null; argumentListEnd = argumentListEnd.next)
				;
		}

		// Initialize ellipses position
		int ellipsesPos = 0;

		// Create a 'this' slot if non-static member function
		if ((methodSymbol.access & 8) == 0 &&
			localVarCount == 0)
		{
			localVarCount++;
			
			(methodSymbol.cmd.localVariables).add(null);
		}

		// Parse all formal parameters of this function
		if (scanner.scan() != 102) {	// ')'
			// Annotation members cannot have parameters
			if (currentClassSymbol.isAnnotation()) {
				error(Message.errorAnnotationMembersNoParms,
									token.pos,
									false);
			}

			for (;;) {
				// Modifiers on formal parameters, all but final are excluded
				short access = parseModifiers((short)-17);

				// Note the type and position for this parameter
				int tpos = token.pos;
				TypeSymbol type = parseType(true, false, true);

				// Parse varargs format
				if (options.sourceJDKVersion >= 150 &&
					token.kind == 108)	// '...'
				{
					ellipsesPos = token.pos;
					// 0x80 is the class-file varargs flag.
					methodSymbol.access |= 0x80;
					scanner.scan();
				}

				// Get and parse next token
				Identifier identifier;
				checkIdentifierNewerKeywordsConflict();
				if (token.kind != 10) {	// identifier
					error(Message.errorDifferentSymbolExpected, token.pos,
										false, Token.tokenToString((byte)10));
					// A name starting with a digit cannot match any source identifier, so this
					// placeholder cannot clash with a real parameter.
					identifier = Identifier.getIdentifier("2");
				}
				else {
					// Ensure no already existing symbol with the same name
					identifier = token.id;
					Symbol symbol = currentScope.lookupSpecificSymbolInScope(identifier, 64, false);
					if (symbol != null) {
						// Duplicate declaration error
						error(Message.errorDuplicateDefinition,
											token.pos, false,
											symbol.errorName() +
											" " + Message.inString +
											" " + methodSymbol.errorName());
					}
				}

				// Create the argument symbol
				ArgumentVariableSymbol arg = new ArgumentVariableSymbol(token.pos,
												methodSymbol,
												identifier,
												type,
												tpos,
												access,
												currentAnnotation,
												localVarCount++);

				// Add to the list of local variables
				methodSymbol.cmd.localVariables.add(arg);

				// Enter into the parsing scope
				currentScope.enterSymbol(arg);

				// Add the argument to the end of the argument list
				argCount++;
				ArgumentVariableList al = new ArgumentVariableList(arg);
				if (argumentList == null)
					argumentList = argumentListEnd = al;
				else {
					argumentListEnd.next = al;
					argumentListEnd = al;
				}
	
				// Check for [] following the name
				int dimCount = 0;
				while (scanner.scan() == 76) {	// '['
					if (scanner.scan() != 77) {	// ']'
						syntaxError((byte)1, (byte)77);
					}
					else {
						dimCount++;
					}
				}
				if (dimCount > 0)
					arg.type = ArraySymbol.getArrayType(type, dimCount);
	
				// Parse varargs format
				if (ellipsesPos != 0)
					arg.type = ArraySymbol.getArrayType(arg.type, 1);
	
				// If long or double, create the extra space
				if ((arg.type.typeClass & 0x28) != 0) {
					localVarCount++;

					// Add a place holder for the local variable offset
					(methodSymbol.cmd.localVariables).add(null);
				}
	
				if (token.kind != 62)	// ','
					break;

				// The ellipsis is reset so the error is reported only once. The varargs flag stays
				// set on the method.
				if (ellipsesPos != 0) {
					error(Message.errorEllipsesMustBeLast, ellipsesPos, false);

					// Pretend that it has been dealt with
					ellipsesPos = 0;
				}

				// Process the next one
				scanner.scan();
			}
	
			// The last parameter must be followed by a ')'.
			if (token.kind != 102)
				syntaxError((byte)1, (byte)102);
		}

		// Place result in new pointers
		methodSymbol.localVarCount = localVarCount;
		// This counts slots, not parameters. It includes the 'this' slot and the second slot of
		// each long or double: an instance method taking (int, long) gets 1 + 1 + 2 = 4.
		methodSymbol.actualArgCount = localVarCount;
		methodSymbol.argCount = argCount;
		methodSymbol.argumentList = argumentList;
	}
    
    private void parseConstructorDeclaratorRest(MethodSymbol methodSymbol) {
        if (token.kind != 101) {
            syntaxError((byte) 1, (byte) 101);
        }
        
        Scope scope = new MethodScope(methodSymbol, currentScope, this);
        Scope outerScope = currentScope;
        currentScope = scope;
        
        // Enum constructors get two implicit leading parameters, a String and an int, ahead of the
        // declared formals. Local slot 0 is reserved with a null entry, so the declared parameters
        // start after them.
        RawClassSymbol classSymbol = currentClassSymbol;
        if (classSymbol.isEnum()) {
            methodSymbol.localVarCount = 1;
            methodSymbol.actualArgCount = 1;
            methodSymbol.cmd.localVariables.add(null);
            methodSymbol.addArgument(javaLangStringSymbol); // implicit string argument
            methodSymbol.addArgument(TypeSymbol.intSymbol); // implicit int argument
        }
        
        try {
            // The pending type parameters belong to this constructor. They are bound to it and
            // entered into its own scope, so they are visible only inside the declaration.
            for (TypeParameterList tpl = typeParameterList; tpl != null; tpl = tpl.next) {
                tpl.typeParameter.definingSymbol = methodSymbol;
                scope.enterSymbol(tpl.typeParameter);
            }
            // We replace any unresolved scoped type parameters that use the current type parameter names
            // with properly scoped (and resolved) type parameters.
            for (TypeParameterList tpl = typeParameterList; tpl != null; tpl = tpl.next) {
                tpl.typeParameter = (TypeParameterSymbol) tpl.typeParameter.replaceUnresolvedTypeParameters(typeParameterList);
            }
            methodSymbol.typeParameterList = typeParameterList;
            // Cleared once handed to the method, so the next member never sees this constructor's
            // type parameters.
            typeParameterList = null;
            
            parseFormalParameters(methodSymbol);
            // Advances past the token left after the formal parameters, so a throws clause can be
            // detected.
            if (scanner.scan() == 55) {
                scanner.scan(); // skip throws
                methodSymbol.throwsList = parseThrowsList();
            }
            if (token.kind != 80) {
                // An interface member may end with the semicolon and have no body. Any other
                // missing body is a syntax error.
                if (token.kind == 63 && classSymbol.isInterface()) {
                    return;
                }
                syntaxError((byte) 1, (byte) 80);
                return;
            }
            parseMethodBody(methodSymbol);
        } catch (SyntaxError e) {
            throw e;
        } finally {
            // The scope is restored even when a SyntaxError escapes, so the caller's scope is
            // never left pointing at this method.
            assert currentScope == scope;
            currentScope = outerScope;
        }
    }
    
    /**
     * A null annotation means this value is an element of an enclosing array initializer. The
     * value is then appended to values instead of being attached to an annotation.
     */
    private void parseAnnotationValue(Annotation annotation, ArrayList values, Identifier elementName) {
        int pos = token.pos;
        switch (token.kind) {
        case 80:    // array initializer
            if (annotation == null) {
                error(Message.errorIllegalStartOfExpr, pos, false);
            }
            values = new ArrayList();
            // An empty initializer, where token 81 follows immediately, is accepted and yields an
            // empty list.
            if (scanner.scan() == 81) {
                scanner.scan();
            } else {
                for (;;) {
                    parseAnnotationValue(null, values, elementName);
                    if (token.kind == 81) {
                        scanner.scan();
                        break;
                    }
                    if (token.kind != 62) {
                        syntaxError((byte) 1, (byte) 62);
                    }
                    scanner.scan();
                }
            }
            if (annotation != null) {
                annotation.addArrayElementValuePair(elementName, values, pos);
            }
            break;
        case 107:        // annotation
            scanner.scan();
            TypeSymbol annotationType = parseTypeWithoutArray(false, false);
            Annotation annot = new Annotation(annotationType, pos, false);
            if (annotation != null) {
                annotation.addAnnotationElementValuePair(elementName, annot, pos);
            } else {
                assert values != null;
                values.add(new AnnotationElementValue(elementName, annot, pos, false, true));
            }
            // A nested annotation takes its element-value pairs only when token 101 follows its
            // type. Otherwise it is a marker annotation.
            if (token.kind == 101) {
                parseElementValuePair(annot);
            }
            break;
        default:    // expression
            Expression expr = parseExpression(2);
            // An unparsable expression is reported and replaced by an ErrorExpression, so the
            // element value is never null.
            if (expr == null) {
                Error error = error(Message.errorIllegalStartOfExpr, pos, false);
                expr = new ErrorExpression(error);
            }
            if (annotation != null) {
                annotation.addExpressionElementValuePair(elementName, expr, pos);
            } else {
                assert values != null;
                values.add(new ExpressionElementValue(elementName, expr, pos, false, true));
            }
            break;
        }
    }
    
    private void parseMethodDeclaratorRest(int pos, MethodSymbol methodSymbol) {
        assert token.kind == 101;

        Scope scope = new MethodScope(methodSymbol, currentScope, this);
        Scope outerScope = currentScope;
        currentScope = scope;

        try {
            // The result type is moved into the method scope, so a return type that names one of
            // the method's own type parameters resolves against them.
            methodSymbol.resultType.changeScope(scope);
            for (TypeParameterList tpl = typeParameterList; tpl != null; tpl = tpl.next) {
                tpl.typeParameter.definingSymbol = methodSymbol;
                scope.enterSymbol(tpl.typeParameter);
            }
            // We replace any unresolved scoped type parameters that use the current type parameter names
            // with properly scoped (and resolved) type parameters.
            for (TypeParameterList tpl = typeParameterList; tpl != null; tpl = tpl.next) {
                tpl.typeParameter = (TypeParameterSymbol) tpl.typeParameter.replaceUnresolvedTypeParameters(typeParameterList);
            }
            methodSymbol.typeParameterList = typeParameterList;
            typeParameterList = null;

            parseFormalParameters(methodSymbol);
            int dimension = 0;
            // Brackets after the parameter list add to the result type. For "int f()[][]" the
            // dimension is 2 and the result becomes a two-dimensional int array.
            while (scanner.scan() == 76) {
                if (scanner.scan() != 77) {
                    syntaxError((byte) 1, (byte) 77);
                } else {
                    dimension += 1;
                }
            }
            if (dimension > 0) {
                methodSymbol.resultType = ArraySymbol.getArrayType(methodSymbol.resultType, dimension);
            }
            if (token.kind == 55) {
                if (currentClassSymbol.isAnnotation()) {
                    error(Message.errorAnnotationNoThrows, token.pos, false);
                }
                scanner.scan(); // skip throws
                methodSymbol.throwsList = parseThrowsList();
            }
            // A default value is accepted only from source level 150 upward, and is legal only
            // inside an annotation type. It is stored as an annotation prepended to the method's
            // list.
            if (token.kind == 25 && options.sourceJDKVersion >= 150) {
                if (!currentClassSymbol.isAnnotation()) {
                    error(Message.errorIllegalDefault, token.pos, false);
                }
                scanner.scan();
                Annotation annotation = new Annotation(currentClassSymbol, token.pos, true);
                annotation.next = (Annotation) methodSymbol.annotation;
                methodSymbol.annotation = annotation;
                methodSymbol.flags |= 0x40;    // mark the flag to indicate the presence of annotations
                parseAnnotationValue(annotation, null, methodSymbol.identifier);
            }
            
            if (token.kind != 63) {
                // A body is not allowed when any of the 0x500 bits is set. The message names
                // interface, native or abstract methods depending on which applies.
                if ((methodSymbol.access & 0x500) != 0) {
                    String methodStr;
                    if (methodSymbol.definingClass.isInterface()) {
                        methodStr = Message.interfaceMethodsString;
                    } else if ((methodSymbol.access & 0x100) != 0) {
                        methodStr = Message.nativeMethodsString;
                    } else {
                        methodStr = Message.abstractMethodsString;
                    }
                    error(Message.errorCannotHaveBody, pos, false, methodStr);
                }
                if (token.kind != 80) {
                    syntaxError((byte) 1, (byte) 80);
                }
                parseMethodBody(methodSymbol);
            } else {
                // A bare semicolon needs one of the same bits. Otherwise the body is reported as
                // missing.
                if ((methodSymbol.access & 0x500) == 0) {
                    error(Message.errorMissingBody, pos, false);
                }
            }
        } catch (SyntaxError e) {
            throw e;
        } finally {
            assert currentScope == scope;
            currentScope = outerScope;
        }
    }
    
    private void parseFieldDeclaratorRest(FieldSymbol fieldSymbol) {
        TypeSymbol type = fieldSymbol.type;
        int dimension = 0;
        // Brackets after a field name widen its type. For "int a[][]" the field type becomes a
        // two-dimensional int array.
        while (token.kind == 76) {
            if (scanner.scan() != 77) {
                syntaxError((byte) 1, (byte) 77);
            } else {
                dimension += 1;
                scanner.scan();
            }
        }
        if (dimension > 0) {
            type = ArraySymbol.getArrayType(type, dimension);
            fieldSymbol.type = type;
        }
    
        // Without the 0x10 access bit, the field's value can never count as a compile-time
        // constant.
        if ((fieldSymbol.access & 0x10) == 0) {
            // The initializer (if present) is not a compile time constant.
            fieldSymbol.flags |= 0xffff8000;
        }
        
        if (token.kind == 64) {
            // Initializer
            
            FieldSymbol savedFieldSymbol = currentFieldSymbol;
            // While the initializer is parsed, currentFieldSymbol names this field. The finally
            // restores the outer value even if parsing throws.
            currentFieldSymbol = fieldSymbol;
            Expression expr;
            int pos;
            try {
                pos = token.pos;
                // An initializer opening with token 80 is parsed as an array initializer against
                // the field's full type, including the bracket dimensions.
                if (scanner.scan() == 80) {
                    expr = parseArrayInitializer(type);
                } else {
                    expr = parseExpression(2);
                    if (expr == null) {
                        Error error = error(Message.errorIllegalStartOfExpr, pos, false);
                        expr = new ErrorExpression(error);
                    }
                }
            } finally {
                currentFieldSymbol = savedFieldSymbol;
            }
            fieldSymbol.initializer = expr;

            // The initializer (if present) is not a compile time constant.
            if ((fieldSymbol.access & 0x10) == 0) {
                fieldSymbol.flags |= 0xffff8000;
            }

            if ((fieldSymbol.flags & 2) == 0) {
                // The code for initializing the field will need to be added to the class initializer or an instance initializer.
                MethodSymbol methodSymbol = null;
                if ((fieldSymbol.access & 8) != 0) {
                    // static field
                    if (currentClassSymbol.hasClassInitializer()) {
                        methodSymbol = currentClassSymbol.getClassInitializer();
                    } else {
                        currentClassSymbol.storeNonConstStaticInitializer(fieldSymbol);
                    }
                } else {
                    // instance field
                    methodSymbol = currentClassSymbol.getDynamicInitializer();
                }
                if (methodSymbol != null) {
                    methodSymbol.addFieldInitializer(fieldSymbol, pos);
                }
            }
        } else {
            // Field has no initializer.

            if (currentClassSymbol.isInterface()) {
                error(Message.errorMissingInitializer, token.pos, false);
            }
        }
    }

    private void checkAllowedAccessModifiers(int pos, short access, short allowedAccess) {
        // Any bit of access outside allowedAccess is reported by name.
        short illegalAccess = (short) (access & ~allowedAccess);
        if (illegalAccess != 0) {
            error(Message.errorModifierNotAllowed, pos, false, Symbol.accessToString(illegalAccess));
        }
    }
    
    private void checkConflictingAccessModifiers(int pos, short access, short conflictAccess, short withAccess) {
        // An error is reported only when access contains bits from both sets.
        conflictAccess &= access;
        if (conflictAccess != 0) {
            withAccess &= access;
            if (withAccess != 0) {
                error(Message.errorIllegalModifierCombo, pos, false, Symbol.accessToString(conflictAccess), Symbol.accessToString(withAccess));
            }
        }
    }

    private void checkExcludingAccessModifiers(int pos, short access, short oneOfAccess) {
        access &= oneOfAccess;
        // x & (x - 1) clears the lowest set bit, so a nonzero result means two or more of the
        // mutually exclusive modifiers are present. For access 5 this gives 4; access1 is then 4
        // and access2 is 1. With three bits, as in 7, access1 holds two bits (6) and access2 the
        // lowest one (1).
        if (access != 0 && (access & (access - 1)) != 0) {
            short access1 = (short) (access & (access - 1));
            short access2 = (short) (access & ~access1);
            error(Message.errorIllegalModifierCombo, pos, false, Symbol.accessToString(access1), Symbol.accessToString(access2));
        }
    }

    private void checkAndAddMethod(int modPos, int idPos, RawClassSymbol classSymbol, MethodSymbol methodSymbol, boolean isConstructor) {
        // Call this method only once the access flags of methodSymbol are set.
        short access = methodSymbol.access;

        // Check allowed access modifiers.
        if (isConstructor) {
            if (classSymbol.isEnum()) {
                checkAllowedAccessModifiers(modPos, access, (short) 2);          // enum constructors can be private
            } else {
                checkAllowedAccessModifiers(modPos, access, (short) 135);
            }
        } else {
            if (classSymbol.isInterface()) {
                checkAllowedAccessModifiers(modPos, access, (short) 1439);
            } else {
                checkAllowedAccessModifiers(modPos, access, (short) 3519);
            }
        }

        // Check conflicting access modifiers.
        checkConflictingAccessModifiers(modPos, access, (short) 1024, (short) 2362);
        checkConflictingAccessModifiers(modPos, access, (short) 256, (short) 2048);

        // Check excluding access modifiers.
        checkExcludingAccessModifiers(modPos, access, (short) 7);
        
        // Make sure any abstract method is in an abstract class
        if ((access & 0x400) != 0 && (classSymbol.access & 0x400) == 0) {
            // An abstract method in a non-anonymous enum makes the enum abstract, rather than
            // being reported as an error.
            if (classSymbol.isEnum() && !classSymbol.isAnonymousInnerClass()) {
                // An enum declaring an abstract method is made abstract itself.
                classSymbol.access |= 0x400;
            } else {
                String classString = classSymbol.errorName();
                error(Message.errorShouldBeAbstract, modPos, false, classString, methodSymbol.errorName(), classString);
            }
        }
        
        Identifier identifier = methodSymbol.identifier;
        Symbol symbol = currentScope.lookupSpecificSymbolInScope(identifier, 8, true);
        if (symbol == null) {
            currentScope.enterSymbol(methodSymbol);
        } else {
            // This symbol was already entered into the scope,
            // so we only need to add the symbol to the list of symbols with the same name.
            MethodSymbol baseMethodSymbol = (MethodSymbol) symbol;
            // The first method with this name stays the scope entry, and each later overload is
            // linked in right after it. The chain therefore runs head, then the remaining
            // overloads newest first.
            methodSymbol.nextWithSameName = baseMethodSymbol.nextWithSameName;
            baseMethodSymbol.nextWithSameName = methodSymbol;
        }
    }
    
    private void checkIdentifierNewerKeywordsConflict() {
        //
        // Turns the keywords enum and assert into identifiers and warns about their use.
        //
        String jdk;
        // Only these two token kinds are converted to plain identifiers (kind 10), with a warning
        // naming the version string. Every other token is left unchanged.
        switch (token.kind) {
            case 28:
                token.id = Identifier.enumIdentifier;
                jdk = "1.5";
            break;
            case 17:
                token.id = Identifier.assertIdentifier;
                jdk = "1.4";
            break;
            default:
                return;
        }
        token.kind = 10;
        error(Message.warningKeywordShouldNotBeUsed, token.pos, false, token.id.toString(), jdk);
    }

    private void parseMemberDecl(RawClassSymbol classSymbol, int pos, short access) {
        boolean isDeprecated = deprecatedFlag;
        // The deprecation flag is consumed here, so it applies only to this member and never leaks
        // into the next one.
        deprecatedFlag = false;

        switch (token.kind) {
        case 22:
            parseClassDeclaration(pos, access, 22);
            break;
        case 39:
            parseClassDeclaration(pos, access, 39);
            break;
        case 28:
            parseClassDeclaration(pos, access, 28);
            break;
        default:
            {
                // Type parameters are in scope only while the member's type is parsed, and are
                // removed right after. Method and constructor declarators re-enter them into their
                // own scopes.
                typeParameterList = null;
                if (token.kind == 89 && options.sourceJDKVersion >= 150) {
                    parseFormalTypeParameterList();
                    for (TypeParameterList tpl = typeParameterList; tpl != null; tpl = tpl.next) {
                        currentScope.enterSymbol(tpl.typeParameter);
                    }
                }
                int tpos = token.pos;
                TypeSymbol typeSymbol = parseType(true, true, true);
                for (TypeParameterList tpl = typeParameterList; tpl != null; tpl = tpl.next) {
                    currentScope.removeSymbol(tpl.typeParameter);
                }
                MethodSymbol methodSymbol;
                Identifier identifier;
                int position = token.pos;
                // We modify token if it is an identifier that has become a keyword due to switching JDK versions. 
                checkIdentifierNewerKeywordsConflict();
                if (token.kind == 10) {
                    identifier = token.id;
                    if (scanner.scan() == 101) {
                        // Method declaration
                        
                        // Change access and make sure no incompatible flags are set.
                        if (classSymbol.isInterface()) {
                            // Interface methods always receive the 0x401 bits, whatever modifiers
                            // were written.
                            access |= 0x401;
                        }
                        if ((access & 0x80) != 0) {
                            error(Message.errorModifierNotAllowed, pos, false, "transient");
                            access &= ~0x80;
                        }
                        if ((access & 0x40) != 0) {
                            error(Message.errorModifierNotAllowed, pos, false, "volatile");
                            access &= ~0x40;
                        }

                        methodSymbol = new MethodSymbol(position, classSymbol, identifier, typeSymbol, tpos, access, currentAnnotation, true); 
                        
                        parseMethodDeclaratorRest(position, methodSymbol);
                        // The checks run only after the declarator has been parsed, because
                        // checkAndAddMethod needs the access flags to be final. The 0x800 bit
                        // copied from the class is added only afterwards, so it is never checked
                        // as a written modifier.
                        checkAndAddMethod(pos, position, classSymbol, methodSymbol, false);
                        if ((classSymbol.access & 0x800) != 0) {
                            methodSymbol.access |= 0x800;
                        }
                        if (isDeprecated) {
                            methodSymbol.deprecate();
                        }
                        // Members are prepended, so methodList holds methods in reverse
                        // declaration order.
                        methodSymbol.nextInClass = classSymbol.cd.methodList;
                        classSymbol.cd.methodList = methodSymbol;
                        break;
                    }
                    // Type parameters followed by anything other than a method declarator are a
                    // syntax error. They are dropped before reporting.
                    if (typeParameterList != null) {
                        typeParameterList = null;
                        syntaxError((byte) 1, (byte) 101);
                    }
                    if (typeSymbol == TypeSymbol.voidSymbol) {
                        error(Message.errorTypeNotAllowed, position, false, typeSymbol.errorName());
                        typeSymbol = TypeSymbol.errorSymbol;
                    }
                    // Field declaration
                    if (classSymbol.isInterface()) {
                        // Interface fields are forced to 0x19 and then checked against exactly
                        // those bits, so any other written modifier is reported.
                        access |= 0x19;
                        checkAllowedAccessModifiers(pos, access, (short) 25);
                    } else {
                        checkAllowedAccessModifiers(pos, access, (short) 223); 
                        checkConflictingAccessModifiers(pos, access, (short) 16, (short) 64);
                        checkExcludingAccessModifiers(pos, access, (short) 7);
                    }
                    for (;;) {
                        // A duplicate is reported, but the new field is still created and entered,
                        // and parsing continues.
                        Symbol symbol = currentScope.lookupSpecificSymbolInScope(identifier, 2, true);
                        if (symbol != null) {
                            error(Message.errorDuplicateDefinition, position, false, symbol.errorName() + " " + Message.inString + " " + currentClassSymbol.errorName());
                        }
                        FieldSymbol fieldSymbol = new FieldSymbol(position, classSymbol, identifier, typeSymbol, tpos, access, currentAnnotation);
                        currentScope.enterSymbol(fieldSymbol);
                        if (isDeprecated) {
                            fieldSymbol.deprecate();
                        }
                        parseFieldDeclaratorRest(fieldSymbol);
                        classSymbol.addField(fieldSymbol);
                        if (token.kind == 63) {
                            scanner.scan();
                            return;
                        }
                        if (token.kind != 62) {
                            syntaxError((byte) 1, (byte) 62);
                            return;
                        }
                        if (scanner.scan() != 10) {
                            syntaxError((byte) 1, (byte) 10);
                        }
                        identifier = token.id;
                        position = token.pos;
                        scanner.scan();
                    }
                } else if (typeSymbol.identifier == classSymbol.identifier && typeSymbol instanceof UnresolvedClassSymbol && ((UnresolvedClassSymbol) typeSymbol).qualifierList == null) {
                    // Constructor declaration
                    
                    if (classSymbol.isInterface()) {
                        error(Message.errorConstructorsNotAllowed, pos, false, Message.interfaceString);
                        tryToRecoverFromSyntaxError((byte) 1);
                    } else if (classSymbol.isEnum()) {
                        // Enum constructors always get the 2 bit. checkAndAddMethod allows only
                        // that bit for them.
                        access |= 2;
                    }

                    identifier = Identifier.initializerIdentifier;
                    methodSymbol = new MethodSymbol(pos, classSymbol, identifier, TypeSymbol.voidSymbol, tpos, access, currentAnnotation, true);
                    parseConstructorDeclaratorRest(methodSymbol);
                    checkAndAddMethod(pos, position, classSymbol, methodSymbol, true);
                    if ((classSymbol.access & 0x800) != 0) {
                        methodSymbol.access |= 0x800;
                    }
                    if (isDeprecated) {
                        methodSymbol.deprecate();
                    }
                    methodSymbol.nextInClass = classSymbol.cd.methodList;
                    classSymbol.cd.methodList = methodSymbol;
                    break;
                }
                // Reached when the member is neither a method, a field nor a constructor.
                error(Message.errorReturnTypeRequired, pos, false);
                tryToRecoverFromSyntaxError((byte) 1);
                break;
            }
        }
    }
    
    private void parseClassInitializer(MethodSymbol methodSymbol, int pos) {
        // A class initializer is rejected in non-static inner and local classes. Instance
        // initializers are allowed there.
        if ((currentClassSymbol.isNonStaticInnerClass() || currentClassSymbol.isLocalInnerClass()) && methodSymbol.isClassInitializer()) {
            error(Message.errorInnerCannotHaveStatics, pos, false);
        }

        MethodSymbol savedMethodSymbol = currentMethodSymbol;
        currentMethodSymbol = methodSymbol;
        StatementList savedStatementList = statementList;
        // Statements parsed in the block go straight into the initializer method's list. The
        // previous list is put back afterwards.
        statementList = methodSymbol.cmd.statementList;
        
        Scope scope = new MethodScope(methodSymbol, currentScope, this);
        Scope outerScope = currentScope;
        currentScope = scope;

        try {
            scanner.scan(); // skip LBRACE
            parseBlock();
            // The end-of-scope marker is emitted only when local variable information is
            // requested.
            if (options.localVariables) {
                statementList.add(new EndOfScopeStatement(statementList, scope));
            }
        } catch (SyntaxError e) {
            throw e;
        } finally {
            assert currentScope == scope;
            currentScope = outerScope;
        }
        
        currentMethodSymbol = savedMethodSymbol;
        statementList = savedStatementList;
    }

    private RawClassSymbol parseEnumValueSpecificClassBody() {
        RawClassSymbol outerClassSymbol = currentClassSymbol;
        ClassScope outerClassScope = currentClassScope;
        MethodSymbol savedCurrentMethod = currentMethodSymbol;
        // The current method and field are cleared so members of the body do not attach to the
        // enclosing declaration. The outer finally restores them along with the class and class
        // scope.
        currentMethodSymbol = null;
        FieldSymbol savedCurrentField = currentFieldSymbol;
        currentFieldSymbol = null;
        AnonymousClassSymbol classSymbol; 
        try {
            // The enum value body becomes an anonymous class whose superclass is the enclosing
            // enum. It is registered as an inner class of that enum before its body is parsed.
            currentClassSymbol = classSymbol = new AnonymousClassSymbol(token.pos, (short) 16408);
            classSymbol.scope = currentScope;
            classSymbol.superClass = ParameterizedClassSymbol.getParameterizedClassSymbol(outerClassSymbol, null, null);
            classSymbol.cd.ccd.sourceFile = sourceFile;
            classSymbol.flags |= 0x20;    // mark the flag to indicate an anonymous inner class for an enum value 
    
            ClassScope scope = new ClassScope(classSymbol, currentScope, this);
            ClassScope classScope = scope;
            currentClassScope = scope;
            classSymbol.classScope = scope;
            Scope outerScope = currentScope;
            currentScope = classScope;
    
            try {
                outerClassSymbol.addInnerClass(classSymbol);
                scanner.scan(); // skip LBRACE
                parseClassBody(classSymbol);

                // Add the implicit constructor of anonymous enum types.
                MethodSymbol methodSymbol = new MethodSymbol(classSymbol.pos, classSymbol, Identifier.initializerIdentifier, TypeSymbol.voidSymbol, 0, (short) 0, null, true);
                methodSymbol.flags |= 0x201;
                methodSymbol.localVarCount = 1;
                methodSymbol.actualArgCount = 1;
                methodSymbol.cmd.localVariables.add(null); // "this" argument
                methodSymbol.cmd.statementList = new StatementList();
                classSymbol.classScope.enterSymbol(methodSymbol);
                methodSymbol.nextInClass = classSymbol.cd.methodList;
                classSymbol.cd.methodList = methodSymbol;
                // The implicit super call passes a null cast to the anonymous class type as its
                // argument.
                Expression expr = new CastExpression(0, new NullConstantExpression(0), classSymbol);
                ExpressionList exprList = new ExpressionList(expr);
                addImplicitSuperConstructorInvoke(classSymbol, classSymbol.pos, methodSymbol.cmd.statementList, exprList);
            } finally {
                // The inner finally restores the scope, and the outer finally restores the class
                // and member state, so both survive a SyntaxError.
                assert currentScope == classScope;
                currentScope = outerScope;
            }
        } catch (SyntaxError e) {
            throw e;
        } finally {
            currentMethodSymbol = savedCurrentMethod;
            currentFieldSymbol = savedCurrentField;
            currentClassSymbol = outerClassSymbol;
            currentClassScope = outerClassScope;
        }
        return classSymbol;
    }

  private void parseEnumValues(RawClassSymbol classSymbol) {
    // For enums, add a synthetic field holding the array of all
    // enum values of this enum class.
    FieldSymbol field = new FieldSymbol(0, classSymbol, 
        Identifier.enumValuesInternal,
        ArraySymbol.getArrayType(classSymbol, 1),
        0,
        (short) 4122,
        null);
    field.flags |= 0xffffa000;
    classSymbol.addField(field);

    // A lone separator that is directly followed by token 63 is skipped, so the loop below ends at
    // once without reading any constant.
    if (token.kind == 62 && scanner.scanAhead() == 63) {
      scanner.scan();
    }
    
    int ordinal = 0;

    while (token.kind != 63) {
      currentAnnotation = null;

      if (token.kind == 107) {
        parseAnnotation();
      }

      if (token.kind != 10) {
        syntaxError((byte) 1, (byte) 10);
      }

      // This lookup runs before the field is entered below, so a constant never finds itself. When
      // a duplicate is found, an error is reported but the field is still entered and parsing goes
      // on.
      Symbol duplicate = classSymbol.classScope.lookupSpecificSymbolInScope(token.id,
          2, true);
      if (duplicate != null) {
        error(Message.errorAlreadyDefined, token.pos, false, duplicate.errorName());
      }

      int pos = token.pos;
      TypeSymbol typeSymbol = new UnresolvedClassSymbol(
          classSymbol.toString(), null,
          classSymbol.classScope);

      field = new FieldSymbol(pos, classSymbol,
          token.id,
          typeSymbol,
          token.pos,
          (short) 16409,
          currentAnnotation);
      field.flags |= 0xffff8000;
      classSymbol.classScope.enterSymbol(field);
      classSymbol.addField(field);

      // In the following section we set up a constructor call for each enum.
      // The enum constructor takes two arguments, a String that is the name of
      // the constant and an int indicating what number in the enum the constant
      // is.

      ExpressionList exprList = new ExpressionList(new StringConstantExpression(pos, 
          javaLangStringSymbol,
          field.identifier.name));
      exprList.next = new ExpressionList(new IntConstantExpression(pos, 
          TypeSymbol.intSymbol,
          ordinal));
      UnresolvedSymbol constructor = new UnresolvedSymbol(pos, currentScope, 
          Identifier.initializerIdentifier);
      Expression newValue = new NewExpression(pos,classSymbol, null, null);
      // This scan moves past the constant's name. Whatever arguments are parsed, the name string
      // and the ordinal stay the first two entries in exprList.
      if (scanner.scan() == 101) {
        field.initializer = parseActualParameterList(pos, constructor, null, newValue, exprList);
      } else {
        field.initializer = new InvokeExpression(pos, constructor, null, newValue, exprList);
      }

      if (token.kind == 80) {
        // A brace at this position indicates the enum constant is followed by an
        // enum value specific class body. Parse this class and create an
        // initializer MethodSymbol taking the parsed class as an argument.
        // Overwrite the initializer of the field holding the enum value with a
        // construction of the value specific class.

        classSymbol.access &= ~0x10;
        RawClassSymbol valueSpecificClass = parseEnumValueSpecificClassBody();

        MethodSymbol methodSymbol = new MethodSymbol(0, classSymbol,
            Identifier.initializerIdentifier,
            TypeSymbol.voidSymbol,
            0,
            (short)0,
            null,
            true);
        methodSymbol.flags |= 3;
        methodSymbol.localVarCount = 1;
        methodSymbol.actualArgCount = 1;
        // The null entry fills slot 0 so that localVariables agrees with localVarCount of 1.
        methodSymbol.cmd.localVariables.add(null);
        methodSymbol.addArgument(valueSpecificClass);
        // The synthetic method is prepended, so it comes before every method added earlier.
        methodSymbol.nextInClass = classSymbol.cd.methodList;
        classSymbol.cd.methodList = methodSymbol;
        StatementList stmtList = new StatementList();
        methodSymbol.cmd.statementList = stmtList;

        // Move the original constructor call into the new method, invoked on this.
        InvokeExpression invokeExpr = (InvokeExpression)field.initializer;
        invokeExpr.thisArgument = new ThisExpression(pos, classSymbol);
        invokeExpr.flags |= 1;
        stmtList.add(new ExpressionStatement(stmtList, pos, invokeExpr));
        constructor = new UnresolvedSymbol(pos, currentScope, Identifier.initializerIdentifier);
        newValue = new NewExpression(pos, valueSpecificClass, null, null);
        // The field now constructs the value-specific class with no arguments. The name and
        // ordinal reach the enum constructor only through the statement added to the synthetic
        // method.
        field.initializer = new InvokeExpression(pos, constructor, null, newValue, null);
      }

      // Token 81 is left unconsumed so that parseClassBody's loop stops on it. Token 63 is left
      // for that loop to skip.
      if ((token.kind == 81) || (token.kind == 63)) {
        break;
      }

      if (token.kind != 62) {
        syntaxError((byte) 1, (byte) 62);
      }
      // A separator that is directly followed by 81 also ends the list, which accepts a trailing
      // separator.
      if (scanner.scan() == 81) {
        break;
      }
      // The ordinal advances only after a separator is followed by another constant, so constants
      // number 0, 1, 2 in source order. The third constant passes 2 to its constructor call.
      ordinal++;
    }
  }

  private void parseClassBody(RawClassSymbol classSymbol) {
    // Constants are parsed only for a named enum whose body is not already closed.
    if (classSymbol.isEnum() && !classSymbol.isAnonymousInnerClass() && token.kind != 81) {
      parseEnumValues(classSymbol);
    }

    while (token.kind != 81) {
      while (token.kind == 63) {
        scanner.scan();
      }
      if (token.kind == 81) {
        break;
      }

      short access = 0;

      int pos = token.pos;

      if (token.kind == 48) {
        if (scanner.scan() == 80) {
          // Static class initializer.
          if (classSymbol.isInterface()) {
            error(Message.errorIllegalInitializer, token.pos, false, classSymbol.errorName());
          }
          parseClassInitializer(classSymbol.getClassInitializer(), pos);
          continue;
        }
        // Token 48 is already consumed here, so parseModifiers starts from the next token with bit
        // 8 already set.
        access |= 8;
      } else if (token.kind == 80) {
        // Dynamic class initializer.
        if (classSymbol.isInterface()) {
          error(Message.errorIllegalInitializer, token.pos, false, classSymbol.errorName());
        }
        parseClassInitializer(classSymbol.getDynamicInitializer(), 0);
        continue;
      }

      // Annotation type declaration without preceding modifiers.
      if (token.kind == 107 && scanner.scanAhead() == 39) {
        currentAnnotation = null;
        access |= 0x2000;
        // Only the 107 token is consumed, which leaves the 39 token current for parseMemberDecl.
        scanner.scan();
      } else {
        access |= parseModifiers(access);

        // Annotation type declaration after modifiers.
        if (token.kind == 107) {
          if (scanner.scan() == 39) {
            access |= 0x2000;
          } else {
            error(Message.errorAnnotationExpected, token.pos, false);
            syntaxError((byte) 0);
          }
        }
      }

      parseMemberDecl(classSymbol, pos, access);
    }

    scanner.scan();
  }

  private void parseFormalTypeParameterList() {
    assert token.kind == 89;

    TypeParameterList paramLast = null;

    // The field is reset so that the list holds only the parameters of this declaration.
    typeParameterList = null;

    while (true) {
      if (scanner.scan() != 10) {
        syntaxError((byte) 0, (byte) 10);
      }

      TypeParameterSymbol typeParameterSymbol = new TypeParameterSymbol(token.pos, token.id);
      TypeParameterList tpl = new TypeParameterList(typeParameterSymbol);
      if (paramLast == null) {
        paramLast = typeParameterList = tpl;
      } else {
        paramLast.next = tpl;
        paramLast = tpl;
      }

      ClassSymbolPosList list = null;
      // Without a bound the default is javaLangObjectPcs with boundPos 0. A first bound that is
      // not a class keeps this default, although boundPos is still set.
      ClassSymbol bound = javaLangObjectPcs;
      int boundPos = 0;

      if (scanner.scan() == 29) {

        scanner.scan();

        boundPos = token.pos;
        TypeSymbol typeSymbol = parseType(false, false, false);
        if (typeSymbol.isClass()) {
          bound = (ClassSymbol)typeSymbol;
        }

        if (token.kind == 84) {
          do {
            scanner.scan();
            int pos = token.pos;
            typeSymbol = parseType(false, false, false);
            if (typeSymbol.isClass()) {
              ClassSymbolPosList tsl = new ClassSymbolPosList((ClassSymbol)typeSymbol, pos);
              // Extra bounds are prepended, so their order is reversed: bounds X, Y, Z give
              // interfaceBounds Z then Y.
              tsl.next = list;
              list = tsl;
            }
          } while (token.kind == 84);
        }
      }

      typeParameterSymbol.bound = bound;
      typeParameterSymbol.boundPos = boundPos;
      typeParameterSymbol.interfaceBounds = list;

      if (token.kind == 90) {
        scanner.scan();
        return;
      }

      if (token.kind != 62) {
        syntaxError((byte) 0, (byte) 90);
      }
    }
  }                           // deprecated flag


    /**
     * Parses a class, enum, interface or annotation type declaration
     * whose keyword is the current token.
     */
    private RawClassSymbol parseClassDeclaration(int pos,
            short access,
            int kind) {

        // The pending deprecated flag is consumed and cleared before scanning on, so members and
        // nested types do not inherit it.
        boolean isDeprecated = deprecatedFlag;
        deprecatedFlag = false;

        if (kind == 39) {

            // interface expected
            if (currentScope.kind == 2) {

                if (currentClassSymbol.isInnerClass() &&
                        (currentClassSymbol.access & 0x2208) == 0) {
                    // Illegal: Inner class or interface must be static
                    error(Message.errorNoInterfaceAllowed, pos, false);
                } else {
                    // strictfp is added before the allowed-modifier check, so the check accepts
                    // it.
                    if (options.strictfpmethods) {
                        access |= 0x800;
                    }

                    checkAllowedAccessModifiers(pos, access, (short) 11791);
                }
            } else if (currentScope.kind >= 3) {

                // Illegal: interface cannot be declared in local scope
                error(Message.errorNoInterfaceAllowed, pos, false);
            } else {
                if (options.strictfpmethods) {
                    access |= 0x800;
                }
                checkAllowedAccessModifiers(pos, access, (short) 11777);
            }
            // The implicit interface bits are added only after the modifier check, so they are
            // never reported as illegal. 0x200 is the bit tested later as "interface".
            access |= 0x600;
        } else if (kind == 28) {

            // enum expected
            if (currentScope.kind == 2) {
                checkAllowedAccessModifiers(pos, access, (short) 18447);
            } else if (currentScope.kind >= 3) {

                // Illegal: Inner enum cannot be declared in local scope
                error(Message.errorNoEnumAllowed, pos, false);
            } else {
                checkAllowedAccessModifiers(pos, access, (short) 18433);
            }
            // 0x4000 is the enum bit tested throughout, and 16 is final (compare the abstract &
            // final check below).
            access |= 0x4010;
        } else {

            // class expected
            // enable strictfp class modifier if strictfpmethods is on
            if (options.strictfpmethods) {
                access |= 0x800;
            }

            if (currentScope.kind == 2) {

                // check for anonymous inner classes
                if (currentClassSymbol!= null &&
                        currentClassSymbol.isAnonymousInnerClass()) {
                    checkAllowedAccessModifiers(pos, access, (short) 3088);
                } else {
                    // inner classes
                    checkAllowedAccessModifiers(pos, access, (short) 3103);
                }
            } else if (currentScope.kind >= 3) {

                // local class
                checkAllowedAccessModifiers(pos, access, (short) 3088);
            } else {

                // top level class
                checkAllowedAccessModifiers(pos, access, (short) 3089);
            }
        }

        // at most one of public, protected, private
        checkExcludingAccessModifiers(pos, access, (short) 7);

        // check: abstract & final
        checkConflictingAccessModifiers(pos, access, (short) 1024, (short) 16);

        // scan class identifier
        scanner.scan();
        checkIdentifierNewerKeywordsConflict();

        // parse class identifier
        if (token.kind != 10) {
            syntaxError((byte) 0, (byte) 10);
        }

        Identifier classIdentifier = token.id; // remember identifier
        int classPosition = token.pos;         // for "duplicate definition" error

        // lookup duplicate classes
        Scope scope = currentScope;
        Symbol symbol = null;
        lookup:
        switch (scope.kind) {

            case 1:
            // For file and member scopes, an existing symbol is reused below. It may be a
            // placeholder entered before this declaration was parsed.
            case 2:

                // check if class is already defined
                symbol = scope.lookupSpecificSymbolInScope
                        (classIdentifier, 32, false);
                break;

            default:

                // local class
                assert scope.kind >= 3;
                // A local class may not reuse the name of a class in any enclosing local scope.
                // The walk stops at the first non-local scope.
                do {
                    // check if class is already defined
                    symbol = scope.lookupSpecificSymbolInScope
                            (classIdentifier, 32, false);
                    if (symbol != null) {

                        // error duplicate definition
                        error(Message.errorDuplicateDefinition,
                                token.pos, false,
                                symbol.errorName() + " " + Message.inString +
                                        " " + currentMethodSymbol.errorName());
                        // Resetting to null makes the duplicate local class get a fresh symbol
                        // instead of reusing the outer one.
                        symbol = null;
                        break lookup;
                    }

                    // take outer scope
                    scope = ((LocalScope)scope).outerScope;
                } while (scope.kind >= 3);
        }

        // check next symbol
        scanner.scan();

        // Type parameters are parsed only for source level 150 and above. Otherwise the token is
        // left in place and fails the '{' check.
        if (options.sourceJDKVersion >= 150 && token.kind == 89) {

            parseFormalTypeParameterList();
        }

        // get superclass
        int tpos = 0;
        // Every class defaults to java.lang.Object as superclass. Object itself gets none, and
        // enums are given java.lang.Enum<Self> further down.
        ClassSymbol superClass =
            javaLangObjectPcs; // = default

        // java.lang.Object has no superclass
        if (symbol == javaLangObjectSymbol) {
            superClass = null; 
        }

        ImplementationList implementationList = null;
        if (token.kind == 29) {

            // superclass declaration: enum and @interface NOT allowed
            if ((access & 0x6000) != 0) {

                error(Message.errorDifferentSymbolExpected, // Expected
                        token.prevEndPos, false,
                        Token.tokenToString((byte) 80)); // {
            }

            // java.lang.Object has no superclass
            else if (symbol == javaLangObjectSymbol) {

                // Illegal: java.lang.Object can not extend another class
                error(Message.errorNoSuperclass, pos, false);
            }

            scanner.scan();

            // interfaces extend a list of interfaces
            if ((access & 0x200) != 0) {

                implementationList = parseImpementationList();
            } else {

                // parse referenced type
                tpos = token.pos;
                Symbol sym = parseType(false, false, false);
                // An unparsable supertype becomes null, so the cast below cannot fail and the
                // class is left without a superclass.
                if (sym == TypeSymbol.errorSymbol) {
                    sym = null;
                }
                superClass = (ClassSymbol)sym;
            }
        }

        // check implementation list
        if (token.kind == 36) {

            // implementation list: not after an interface extends list, not for @interface
            if (implementationList != null ||
                    (access & 0x2000) != 0) {

                error(Message.errorDifferentSymbolExpected, token.prevEndPos,
                        false, Token.tokenToString((byte) 80)); // {
            }

            scanner.scan();

            // plain interfaces cannot use implements
            if ((access & 0x2200) == 512 &&
                    implementationList == null) {

                error(Message.errorDifferentSymbolExpected, token.prevEndPos,
                        false, Token.tokenToString((byte) 80)); // {
                // The list is still consumed so that the scanner stays positioned at '{'.
                skipTypeList(); // Parse, but ignore implementation list
            } else {

                // parse implementation list
                implementationList = parseImpementationList();
            }
        }

        // check for annotation; implements java.lang.annotation.Annotation
        if ((access & 0x2000) != 0) {

            // An annotation type always implements exactly java.lang.annotation.Annotation,
            // replacing any list parsed above.
            implementationList = new CompiledImplementationList
                    (
                            new UnresolvedClassSymbol
                                    ("java.lang.annotation.Annotation", null, globalScope)
                    );
        }

        RawClassSymbol classSymbol;
        // Even with '{' missing, the class is registered and given a scope, so later references to
        // it still resolve.
        if (token.kind != 80) {

            // '{' missing: still register the class
            if (symbol != null) {
                classSymbol = (RawClassSymbol)symbol;
            } else {

                // create new raw symbol for class
                classSymbol = new RawClassSymbol
                        (0, classIdentifier, (short) 1, null, null, false, false);
                currentScope.enterSymbol(classSymbol);
            }

            classSymbol.flags |= 0x10;
            classSymbol.classScope = new ClassScope(classSymbol, null, null);

            // syntax error: '{' expected
            syntaxError((byte) 0, (byte) 80);
        }

        scanner.scan(); // skip {

        // classes declared in a static method are static
        if ((currentMethodSymbol != null) &&
                (currentMethodSymbol.access & 8) != 0) {
            // This only affects access bits stored on the symbol below. The modifier checks above
            // have already run.
            access |= 8;
        }

        // remember current class in stack
        RawClassSymbol outerClassSymbol = currentClassSymbol;
        ClassScope outerClassScope = currentClassScope;
        MethodSymbol savedCurrentMethodSymbol = currentMethodSymbol;
        currentMethodSymbol = null;
        FieldSymbol savedCurrentFieldSymbol = currentFieldSymbol;
        currentFieldSymbol = null;

        try {

            if (symbol != null) {

                // use existing class declaration
                classSymbol = (RawClassSymbol)symbol;

                // if classScope is available, the class was already defined
                if (classSymbol.classScope != null) {

                    // A symbol that already has a class scope and is compiled is a true duplicate.
                    // Otherwise its interfaces and class data are reset so this source definition
                    // replaces them.
                    if (classSymbol.isCompiled()) {

                        error(Message.errorDuplicateDefinition, classPosition,
                                false, symbol.errorName());

                        tryToRecoverFromSyntaxErrorInClassDeclaration();
                        // Returning here still runs the outer finally, which restores the method,
                        // field and class context.
                        return classSymbol;
                    }

                    // reset interfaces and class data for the new definition
                    classSymbol.flags &= ~0x400;
                    classSymbol.setImplementationList(null);
                    classSymbol.cd = new RawClassSymbol.ClassData();
                    classSymbol.cd.ccd = new RawClassSymbol.CompiledClassData();
                } else if (symbol.scope != currentScope) {

                    // symbol was entered in other scope => duplicate
                    error(Message.errorDuplicateDefinition, classPosition,
                            false, symbol.errorName());

                    tryToRecoverFromSyntaxErrorInClassDeclaration();
                    return classSymbol;
                }
                classSymbol.access = access;
                classSymbol.pos = classPosition;
                classSymbol.annotation = currentAnnotation;

                // Class data
                if ((access & 0x2000) != 0) {

                    classSymbol.cd = new RawClassSymbol.AnnotationClassData();
                } else if (typeParameterList != null) {

                    classSymbol.cd = new RawClassSymbol.GenericClassData(typeParameterList);
                    classSymbol.flags |= 0x4000;
                } else {
                    // Existing class data on a reused symbol is kept.
                    if (classSymbol.cd == null) {
                        classSymbol.cd = new RawClassSymbol.ClassData();
                    }
                }

                // prepare compilation data
                if (classSymbol.cd.ccd == null) {
                    classSymbol.cd.ccd = new RawClassSymbol.CompiledClassData();
                }
            } else {
                if (outerClassSymbol != null) {

                    // create interface / class declaration contained in
                    // another class body
                    classSymbol =
                        new InnerClassSymbol
                                (classPosition, classIdentifier, access,
                                        typeParameterList, currentAnnotation, true);
                } else {

                    // create interface / class declaration
                    // contained in file body
                    classSymbol =
                        new RawClassSymbol
                                (classPosition, classIdentifier, access,
                                        typeParameterList, currentAnnotation, true, false);
                }
                currentScope.enterSymbol(classSymbol);
            }

            // set current class
            currentClassSymbol = classSymbol;

            if ((access & 0x4000) != 0) {

                // Implicit super class: java.lang.Enum<ThisEnum>
                superClass =	ParameterizedClassSymbol.getParameterizedClassSymbol(
                    javaLangEnumSymbol,
                    new TypeVariableList(
                        new TypeVariableSymbol(
                            0,
                            (byte) 1,
                            ParameterizedClassSymbol.getParameterizedClassSymbol(
                                classSymbol, null, null)
                        )
                    ),
                    null
                    );

                // take over flags from java.lang.Enum
                classSymbol.flags |= (javaLangEnumSymbol.flags & 0xc00);

                // nested enums are static
                if (outerClassSymbol != null) {
                    classSymbol.access |= 8;
                }
            }

            classSymbol.superClass = superClass;
            classSymbol.cd.ccd.tpos = tpos;
            classSymbol.cd.ccd.sourceFile = sourceFile;

            classSymbol.flags |= 0x20;

            if (implementationList != null) {
                classSymbol.flags |= 0x400;
                classSymbol.setImplementationList(implementationList);
            }

            // Uses the saved values, because the current method and field were cleared above.
            if (savedCurrentMethodSymbol != null ||
                    savedCurrentFieldSymbol != null ||
                    (outerClassSymbol != null &&
                            outerClassSymbol.isLocalInnerClass())) {

                // contained in method/field/local inner class
                classSymbol.flags |= 0x80;
            }

            if (isDeprecated) {
                classSymbol.deprecate();
            }

            // create class scope
            Scope savedScope = currentScope;
            // The class scope is opened on top of the current scope. The inner finally pops it,
            // and the assert there checks that body parsing left the scopes balanced.
            ClassScope classScope = new ClassScope(classSymbol, currentScope, this);
            currentClassScope = classScope;
            currentScope = classScope;
            classSymbol.classScope = classScope;
            try {

                if ((access & 0x2000) == 0) {

                    // enter type parameters in scope
                    // and connect defining symbol
                    for (TypeParameterList tpl=typeParameterList; tpl!= null; tpl=tpl.next) {
                        tpl.typeParameter.definingSymbol = classSymbol;
                        classScope.enterSymbol(tpl.typeParameter);
                    }

                    // replace temporary type variables from unresolved classes
                    // with real ones of this list
                    //  - type parameters
                    //  - superclass
                    //  - implementation list
                    for (TypeParameterList tpl=typeParameterList; tpl!= null; tpl=tpl.next) {
                        tpl.typeParameter = (TypeParameterSymbol)
                                tpl.typeParameter.replaceUnresolvedTypeParameters(typeParameterList);
                    }

                    if (classSymbol.superClass != null) {
                        classSymbol.superClass = (ClassSymbol)
                                classSymbol.superClass.replaceUnresolvedTypeParameters(
                                    typeParameterList);
                    }
                    for (ImplementationList im = implementationList;
                            im != null; im = im.next) {
                        im.interfaceSymbol = (ClassSymbol)
                                im.interfaceSymbol.replaceUnresolvedTypeParameters(
                                    typeParameterList);
                    }
                } else {

                    // give error if type parameter list is declared
                    if (typeParameterList != null) {
                        error(Message.errorNoTypeParametersAllowed,
                                typeParameterList.typeParameter.pos, false,
                                Message.annotationString);
                    }
                }
                // Cleared so that declarations nested in the body do not see this class's
                // parameter list as their own.
                typeParameterList = null;

                // add class to class resolution list
                if ((outerClassSymbol == null) ||
                        (!outerClassSymbol.isAnonymousInnerClass())) {
                    classResolutionList.classSymbolList.add(classSymbol);
                }

                Identifier thisDollarIdentifier = null;
                if (outerClassSymbol != null) {

                    // add to inner class list
                    InnerClassSymbol icSymbol = (InnerClassSymbol)classSymbol;
                    outerClassSymbol.addInnerClass(icSymbol);

                    if (outerClassSymbol.isInterface()) {

                        // classes declared in interfaces are public and static
                        icSymbol.access |= 9;
                        checkExcludingAccessModifiers(pos, icSymbol.access, (short) 7);
                    }

                    if (icSymbol.isLocalInnerClass() &&
                            icSymbol.isInterface()) {

                        // Illegal: Inner class or interface must be static
                        error(Message.errorNoInterfaceAllowed, pos, false);
                    }

                    // the name must differ from all enclosing classes
                    for (;;) {
                        ClassSymbol classSym = icSymbol.getOuterClass();

                        if (classSym.identifier ==
                                classIdentifier) {

                            // Illegal: Class name already exists on outer level
                            error(Message.errorInnerNameClash,
                                    classPosition, false, classSymbol.errorName());
                        }

                        if (!classSym.isInnerClass()) {
                            break;
                        }

                        icSymbol = (InnerClassSymbol)classSym;
                    }
                } else {

                    // check if class is top level class and attach to source file
                    String sourceName = sourceFile.storage.getName();

                    // Only the text before the first dot is compared: "Foo.java" and "Foo.x.java"
                    // both give "Foo". A name without a dot is compared whole.
                    int dotIndex = sourceName.indexOf('.');
                    boolean topLevelClass = false;

                    if (dotIndex >= 0) {
                        if (classSymbol.identifier == Identifier.getIdentifier(
                                sourceName.substring(0, dotIndex))) {
                            topLevelClass = true;
                        }
                    } else if (classSymbol.identifier == Identifier.getIdentifier(
                            sourceName)) {
                        topLevelClass = true;
                    }

                    if (topLevelClass) {
                        sourceFile.topLevelClass = classSymbol;
                    }

                    // a public class must be declared in a file named after it
                    if ((access & 1) != 0) {
                        // A public class in a file whose name has no dot is always reported.
                        if (dotIndex < 0 ||
                                (classSymbol.identifier !=
                                Identifier.getIdentifier
                                        (sourceName.substring(0,dotIndex)))) {
                            error(Message.errorPublicWrongFile, pos,
                                    false, classIdentifier.toString(),
                                    classIdentifier.toString());
                        }
                    }
                }

                // Add values and valueOf to enum

                if ((access & 0x4000) != 0) {

                    // public static valueOf(String)
                    MethodSymbol methodSym = new MethodSymbol
                            (0, classSymbol,
                                    Identifier.valueOfIdentifier,
                                    new UnresolvedClassSymbol
                                            (null, classSymbol.identifier,
                                                    null, currentScope),
                                    0,
                                    (short) 9,
                                    null, true);
                    methodSym.flags |= 0x20;
                    methodSym.addArgument(javaLangStringPcs);
                    methodSym.nextInClass = classSymbol.cd.methodList;
                    classSymbol.cd.methodList = methodSym;
                    classSymbol.classScope.enterSymbol(methodSym);

                    // public static final values()
                    methodSym = new MethodSymbol
                            (0, classSymbol,
                                    Identifier.valuesIdentifier,
                                    ArraySymbol.getArrayType
                                            (new UnresolvedClassSymbol
                                                    (null, classSymbol.identifier,
                                                            null, currentScope), 1),
                                    0,
                                    (short) 25,
                                    null, true);
                    methodSym.flags |= 0x20;
                    methodSym.nextInClass = classSymbol.cd.methodList;
                    classSymbol.cd.methodList = methodSym;
                    classSymbol.classScope.enterSymbol(methodSym);

                    // make sure the class initializer exists
                    classSymbol.getClassInitializer();
                }

                // parse class body
                parseClassBody(classSymbol);

                // The mask covers static (8) and the interface bit (0x200), so only non-static
                // inner classes get the hidden outer-instance field. It is added after the body so
                // it does not disturb member parsing.
                if (classSymbol.isInnerClass() &&
                        (classSymbol.access & 0x208) == 0) {

                    // synthetic field holding the outer instance
                    // of an inner non static class
                    thisDollarIdentifier = getThisDollarIdentifier(classSymbol);
                    FieldSymbol fieldSym = addSyntheticField
                            (classSymbol, thisDollarIdentifier, outerClassSymbol,
                                    (short) 16);
                    fieldSym.flags |= 0x20;
                    ((InnerClassSymbol)classSymbol).addHiddenOuterThisArgument
                            (outerClassSymbol, fieldSym);
                }

                // define default constructor (not for interfaces)
                if ((access & 0x200) == 0) {

                    // lookup constructor
                    symbol = classSymbol.classScope.lookupSpecificSymbolInScope
                            (Identifier.initializerIdentifier, 8, true);
                    if (symbol == null) {
                        short methodAccess;
                        // Enum constructors are private (2) and take the (String, int) pair
                        // forwarded to super. Other classes copy the class's access bits masked by
                        // 0x807: the public/protected/private bits plus strictfp.
                        if ((access & 0x4000) != 0) {
                            methodAccess = 2;
                        } else {
                            methodAccess = (short)(classSymbol.access & 0x807);
                        }
                        MethodSymbol methodSym = new MethodSymbol
                                (classSymbol.pos, classSymbol,
                                        Identifier.initializerIdentifier,
                                        TypeSymbol.voidSymbol,
                                        0, methodAccess, null, true);
                        methodSym.flags |= 0x200;
                        // Slot 0 is reserved for the receiver, so the local count and the argument
                        // count both start at 1.
                        methodSym.localVarCount = 1;
                        methodSym.actualArgCount = 1;
                        methodSym.cmd.localVariables.add(null); // reserve 1st arg.
                        methodSym.cmd.statementList = new StatementList();
                        classSymbol.classScope.enterSymbol(methodSym);

                        methodSym.nextInClass = classSymbol.cd.methodList;
                        classSymbol.cd.methodList = methodSym;      // add constructor

                        if ((access & 0x4000) != 0) {

                            // super constructor arguments (String, int)
                            ExpressionList args = new ExpressionList
                                    (new MethodVariableExpression
                                            (0, methodSym.addArgument(javaLangStringSymbol)));
                            args.next = new ExpressionList
                                (new MethodVariableExpression
                                    (0, methodSym.addArgument(TypeSymbol.intSymbol)));

                            // add super constructor call super(arg1, arg2)
                            addImplicitSuperConstructorInvoke
                                    (classSymbol, classSymbol.pos,
                                            methodSym.cmd.statementList, args);
                        } else {

                            // add implicit super constructor call super()
                            if (classSymbol.superClass != null) {
                                addImplicitSuperConstructorInvoke
                                        (classSymbol, classSymbol.pos,
                                                methodSym.cmd.statementList, null);
                            }
                        }
                    }
                }
            } finally {

                // restore the enclosing scope
                assert (currentScope == classScope);
                currentScope = savedScope;
            }
        } finally {
            // recover current method symbol stack
            currentMethodSymbol = savedCurrentMethodSymbol;
            currentFieldSymbol = savedCurrentFieldSymbol;

            // pop current class from stack
            currentClassSymbol = outerClassSymbol;
            currentClassScope = outerClassScope;
        }
        return classSymbol;
    }


    /**
     * Parses the type declarations of a compilation unit up to its end.
     */
    private void parseTypeDeclaration() {

        // Start time for the verbose parsing log below.
        long ms = System.currentTimeMillis();

        while (token.kind != 9) {
            // Tokens of kind 63 between type declarations are skipped.
            while (token.kind == 63) {
                scanner.scan();
            }

            try {
                int pos = token.pos;
                short access;
                // An '@' directly followed by interface with no preceding modifiers starts an
                // annotation type. scanAhead only peeks at the next token.
                if (token.kind == 107 &&
                        scanner.scanAhead() == 39) {
                    // looks like a @interface declaration
                    currentAnnotation = null;
                    // 8192 is 0x2000, the annotation-type bit.
                    access = 8192;
                    scanner.scan();
                } else {
                    // parse modifiers
                    access = parseModifiers((short)0);
                    if (token.kind == 107) {
                        if (scanner.scan() == 39) {
                            access |= 0x2000;
                        } else {
                            // Illegal: annotation expected
                            error(Message.errorAnnotationExpected, token.pos,
                                    false);
                            syntaxError((byte) 0);
                        }
                    }
                }

                // next: class keyword expected
                switch (token.kind) {
                    case 9:
                        // End of input with no pending modifiers or annotation ends the loop
                        // normally. Dangling modifiers fall through to the error below.
                        if ((access == 0) &&
                                (currentAnnotation == null))  {
                            continue;
                        }
                        break;
                    case 22:
                        parseClassDeclaration(pos, access, 22);
                        continue;
                    case 28:
                        parseClassDeclaration(pos, access, 28);
                        continue;
                    case 39:
                        parseClassDeclaration(pos, access, 39);
                        continue;
                    default:
                        break;
                }

                // Illegal: interface, class or enum declaration expected
                error(Message.errorClassOrInterfaceExpected, token.pos,
                        false);
                syntaxError((byte) 0);
            } catch (SyntaxError se) {
                // After an end-of-block syntax error the offending token is consumed so the loop
                // makes progress. Other syntax errors resume at the current token.
                if (se instanceof SyntaxErrorEndOfBlock) {
                    scanner.scan();
                }
            }
        }

        if (options.verbose) {
            options.getLog().println("[" + Message.parsingString + " "  +
                    sourceFile.getPath() + " " +
                    (System.currentTimeMillis() - ms) + "ms ]");
        }
    }
  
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
}
