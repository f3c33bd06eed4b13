/*
 * Holds the compiler's localized message catalogue in static fields and is the base for single
 * messages that tie one catalogue entry to a storage and a position. initializeMessages must run
 * before the ErrorInfo fields are used. It loads the oracle.ojc.ojcmessage resource bundle for the
 * default locale once, pairs each bundle text with a fixed message number, and fills the label
 * strings. A message built with one to three string arguments copies its catalogue entry, keeping
 * the number and help context, and fills the %1, %2 and %3 markers through
 * substitePercentArgument. A failed load is reported through the given log and is not retried.
 */
package oracle.ojc.compiler;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ojc.interfaces.ErrorInfo;
import oracle.ojc.interfaces.Log;
import oracle.ojc.interfaces.Storage;

/**
 * Base class for compiler messages: an error info attached to a storage
 * and a position.
 */
public abstract class Message {
    /**
     * Have the messages been initialized?
     */
    private static boolean initialized;

    // Lexical error messages in the range 100-199 ///////////////////////

    public static ErrorInfo errorIllegalCharacter;
    /**
     * Like every ErrorInfo field in this class, these stay null until initializeMessages assigns
     * them. The lexical group is numbered 100 through 110 in declaration order, with
     * warningMalformedInput taking 110 as the last entry.
     */
    public static ErrorInfo errorInvalidEscapeChar;
    public static ErrorInfo errorMalformedFloating;
    public static ErrorInfo errorMalformedInteger;
    public static ErrorInfo errorIntegerTooLarge;
    public static ErrorInfo errorUnclosedComment;
    public static ErrorInfo errorUnclosedCharLiteral;
    public static ErrorInfo errorNumericOverflow;
    public static ErrorInfo errorNumericUnderflow;
    public static ErrorInfo errorEmptyCharLiteral;
    public static ErrorInfo warningMalformedInput;

    // Syntactic error messages in the range 200-299 /////////////////////

    public static ErrorInfo errorDifferentSymbolExpected;
    /**
     * The syntactic group is numbered 200 through 230 in the same order as declared here.
     * warningKeywordShouldNotBeUsed sits in the middle at 224, so warnings are not kept in a range
     * apart from errors.
     */
    public static ErrorInfo errorClassOrInterfaceExpected;
    public static ErrorInfo errorIllegalStartOfType;
    public static ErrorInfo errorIllegalStartOfExpr;
    public static ErrorInfo errorMalformedExpr;
    public static ErrorInfo errorNotAnExpressionStatement;
    public static ErrorInfo errorRepeatedModifier;
    public static ErrorInfo errorTryWithoutCatch;
    public static ErrorInfo errorOrphanedSymbol;
    public static ErrorInfo errorMissingInitializer;
    public static ErrorInfo errorReturnTypeRequired;
    public static ErrorInfo errorIllegalModifierCombo;
    public static ErrorInfo errorModifierNotAllowed;
    public static ErrorInfo errorIllegalQualifier;
    public static ErrorInfo errorStatementRequired;
    public static ErrorInfo errorMissingArrayDimension;
    public static ErrorInfo errorArrayDimensionNotAllowed;
    public static ErrorInfo errorAnnotationExpected;
    public static ErrorInfo errorAnnotationFormat;
    public static ErrorInfo errorAnnotationNotAllowed;
    public static ErrorInfo errorAnnotationIllegalTarget;
    public static ErrorInfo errorExtendingEnum;
    public static ErrorInfo errorGenericExtendingThrowable;
    public static ErrorInfo errorTypeParameterOutOfBounds;
    public static ErrorInfo warningKeywordShouldNotBeUsed;
    public static ErrorInfo errorTooManyTypeParameters;
    public static ErrorInfo errorMissingTypeParameters;
    public static ErrorInfo errorNoBoundsAfterTypeParameter;
    public static ErrorInfo errorEllipsesMustBeLast;
    public static ErrorInfo errorNoTypeParametersAllowed;
    public static ErrorInfo errorTooManyParameters;

    // Semantic error messages in the range 300-399 //////////////////////

    public static ErrorInfo errorNotFound;
    /**
     * The semantic numbers are not contiguous. 300 through 312 run up to
     * errorNeedEnclosingInstance, warningStaticAccessWithObject alone takes 320, and the rest
     * continue from 350 through 386. New entries therefore cannot be numbered by counting fields.
     */
    public static ErrorInfo errorSelfMethodNotAllowed;
    public static ErrorInfo errorUndefinedThis;
    public static ErrorInfo errorAmbiguousReference;
    public static ErrorInfo errorAccessError;
    public static ErrorInfo errorNotPublic;
    public static ErrorInfo errorDynamicRef;
    public static ErrorInfo errorReferenceBeforeSuper;
    public static ErrorInfo errorStaticReference;
    public static ErrorInfo errorCannotSynchronizedNull;
    public static ErrorInfo errorCannotCallSuperInEnum;
    public static ErrorInfo errorCannotAccessStaticInEnumInit;
    public static ErrorInfo errorNeedEnclosingInstance;
    public static ErrorInfo warningStaticAccessWithObject;
    public static ErrorInfo errorFinalCannotBeAssigned;
    public static ErrorInfo errorFinalCannotBeInherited;
    public static ErrorInfo errorAccessAbstract;
    public static ErrorInfo errorAbstractInstantiation;
    public static ErrorInfo errorIncompatibleTypes;
    public static ErrorInfo errorLossOfPrecision;
    public static ErrorInfo errorNoSuperclass;
    public static ErrorInfo errorObjectOrArrayRequired;
    public static ErrorInfo errorTypeNotAllowed;
    public static ErrorInfo errorObjectRequired;
    public static ErrorInfo errorUnreportedException;
    public static ErrorInfo errorDifferentKindRequired;
    public static ErrorInfo errorCyclicInheritance;
    public static ErrorInfo errorNullDeref;
    public static ErrorInfo errorCannotCast;
    public static ErrorInfo errorCannotCompare;
    public static ErrorInfo errorCyclicConstructors;
    public static ErrorInfo errorArrayRequired;
    public static ErrorInfo warningIsDeprecated;
    public static ErrorInfo errorOperatorNotApplicable;
    public static ErrorInfo warningUseDeprecationWarning;
    public static ErrorInfo warningOverridesDeprecated;
    public static ErrorInfo warningUnnecessaryCast;
    public static ErrorInfo errorIllegalInitializer;
    public static ErrorInfo errorUnexpectedType;
    public static ErrorInfo warningSelfAssignment;
    public static ErrorInfo warningNoSerialVersionUID;
    public static ErrorInfo warningUncheckedConversion;
    public static ErrorInfo errorIllegalTypeParameterOperator;
    public static ErrorInfo errorFinalTypeParameter;
    public static ErrorInfo errorWildCardsInArrayCreation;
    public static ErrorInfo errorNoWildCardsInMethodTypeArgs;
    public static ErrorInfo errorNoWildCardsInNewTypeArgs;
    public static ErrorInfo errorNoWildCardsInExtendsTypeArgs;
    public static ErrorInfo errorNoWildCardsInImplementsTypeArgs;
    public static ErrorInfo errorArrayCreationOfGenericType;
    public static ErrorInfo errorNoTypeArgumentsForErasedMethod;

    // Control flow checking error messages in the range 400-449 /////////

    public static ErrorInfo errorUndefinedLabel;
    /**
     * Declaration order and numbering differ in this group. errorQualifiedEnumCaseLabel and
     * errorNoEnumAllowed are declared before the four warnings but are numbered 416 and 417, after
     * warningEmptyStatement (412) through warningEmptyCatchStatement (415).
     */
    public static ErrorInfo errorBreakOutside;
    public static ErrorInfo errorContinueOutside;
    public static ErrorInfo errorNotLoopLabel;
    public static ErrorInfo errorReturnFromVoid;
    public static ErrorInfo errorMissingReturnValue;
    public static ErrorInfo errorReturnFromStatic;
    public static ErrorInfo errorDuplicateCase;
    public static ErrorInfo errorDuplicateDefault;
    public static ErrorInfo errorConstantRequired;
    public static ErrorInfo errorDuplicateLabel;
    public static ErrorInfo errorReturnFromInitializer;
    public static ErrorInfo errorQualifiedEnumCaseLabel;
    public static ErrorInfo errorNoEnumAllowed;
    public static ErrorInfo warningEmptyStatement;
    public static ErrorInfo warningSwitchWithoutCase;
    public static ErrorInfo warningFallThrough;
    public static ErrorInfo warningEmptyCatchStatement;

    // All other compiler error messages in the range 450-599 /////////////

    public static ErrorInfo errorDuplicateDefinition;
    /**
     * This group spans two number blocks: 450 through 491 for declaration and inheritance checks,
     * then 550 through 561 starting at errorUnreachableStatement. Each "NeverUsed" warning below
     * is given the number and bundle text of its "NeverRead" partner.
     */
    public static ErrorInfo errorInstanceNotInScope;
    public static ErrorInfo errorNoInterfaceAllowed;
    public static ErrorInfo errorNotInterface;
    public static ErrorInfo errorShouldBeAbstract;
    public static ErrorInfo errorCannotBeOverridden;
    public static ErrorInfo errorCannotOverride;
    public static ErrorInfo errorCannotImplement;
    public static ErrorInfo errorWeakerAccessOverride;
    public static ErrorInfo errorWeakerAccessImplement;
    public static ErrorInfo errorDifferentReturnOverride;
    public static ErrorInfo errorDifferentReturnImplement;
    public static ErrorInfo errorMoreThrowsOverride;
    public static ErrorInfo errorMoreThrowsImplement;
    public static ErrorInfo errorMissingBody;
    public static ErrorInfo errorCannotHaveBody;
    public static ErrorInfo errorMissingReturn;
    public static ErrorInfo errorDoubleImport;
    public static ErrorInfo errorPublicWrongFile;
    public static ErrorInfo errorConflictWithSynthetic;
    public static ErrorInfo errorAlreadyDefined;
    public static ErrorInfo errorConstructorsNotAllowed;
    public static ErrorInfo errorClashWithImport;
    public static ErrorInfo errorRepeatedInheritance;
    public static ErrorInfo errorPackageClassConflict;
    public static ErrorInfo errorInnerNameClash;
    public static ErrorInfo errorNeedsToBeFinal;
    public static ErrorInfo errorInnerCannotHaveStatics;
    public static ErrorInfo errorIllegalQualifierNotInner;
    public static ErrorInfo errorAnnotationMembersNoParms;
    public static ErrorInfo errorAnnotationNoThrows;
    public static ErrorInfo errorIllegalDefault;
    public static ErrorInfo errorMissingValue;
    public static ErrorInfo errorDoesNotOverride;
    public static ErrorInfo errorDuplicateAnnotation;
    public static ErrorInfo errorCyclicAnnotation;
    public static ErrorInfo errorNonCanonicalImport;
    public static ErrorInfo warningUnusedImport;
    public static ErrorInfo warningPartialUsedStarImport;
    public static ErrorInfo warningPackageDoesntMatchPath;
    public static ErrorInfo warningDuplicateImport;
    public static ErrorInfo errorNameClashOverride;
    public static ErrorInfo errorNameClashImplement;
    public static ErrorInfo errorUnreachableStatement;
    public static ErrorInfo errorUnreachableCatch;
    public static ErrorInfo errorIllegalForwardRef;
    public static ErrorInfo errorNotInitialized;
    public static ErrorInfo errorPossiblyInitialized;
    public static ErrorInfo errorExceptionNeverThrown;
    public static ErrorInfo warningVarAssignmentNeverRead;
    public static ErrorInfo warningVarAssignmentNeverUsed;
    public static ErrorInfo warningUnterminatedFinally;
    public static ErrorInfo warningParameterNeverRead;
    public static ErrorInfo warningParameterNeverUsed;
    public static ErrorInfo warningVariableNeverRead;
    public static ErrorInfo warningVariableNeverUsed;
    public static ErrorInfo warningCatchVarNeverRead;
    public static ErrorInfo warningCatchVarNeverUsed;
    public static ErrorInfo warningMethodNeverCalled;


    // Messages in the range 600-699 /////////////////////////////////////

    public static ErrorInfo errorUnknownCompilerOption;
    /**
     * Option-parsing messages take 600 through 616 in declaration order, ending with
     * errorWrongJDKForSource at 616.
     */
    public static ErrorInfo errorMissingVersionNumber;
    public static ErrorInfo errorUnsupportedVersionNumber;
    public static ErrorInfo errorWarningNumberExpected;
    public static ErrorInfo errorInvalidMessageLimit;
    public static ErrorInfo errorMissingPathnameList;
    public static ErrorInfo errorMissingEncoding;
    public static ErrorInfo errorMissingDirectoryName;
    public static ErrorInfo errorOptionExpected;
    public static ErrorInfo errorDeployExtensionsExpected;
    public static ErrorInfo errorMissingClassnameList;
    public static ErrorInfo errorMissingTagList;
    public static ErrorInfo errorMissingNumber;
    public static ErrorInfo errorMissingFilename;
    public static ErrorInfo errorIncompatibleSourceTargetVersion;
    public static ErrorInfo warningObsoleteCompilerOption;
    public static ErrorInfo errorWrongJDKForSource;

    // Messages for input/output problems in the range 700-799 ///////////

    public static ErrorInfo errorCannotReadSource;
    /**
     * Input/output messages take 700 through 705 in declaration order.
     */
    public static ErrorInfo errorCannotReadClass;
    public static ErrorInfo errorWriteError;
    public static ErrorInfo errorDirectoryAccessError;
    public static ErrorInfo warningDirectoryDoesntExist;
    public static ErrorInfo warningZipFileNotUsed;

    // Messages for various internal compiler problems in the range 900-999

    public static ErrorInfo errorInternalError;
    /**
     * The internal-problem messages run from 900 to 907, and warningEmptySource takes 909, so 908
     * is not assigned by initializeMessages.
     */
    public static ErrorInfo errorCompilationAborted;
    public static ErrorInfo errorClassFormatError;
    public static ErrorInfo errorCodeSegmentTooLarge;
    public static ErrorInfo errorConstantPoolTooLarge;
    public static ErrorInfo errorUnableToCreateOutputDir;
    public static ErrorInfo errorCannotCopy;
    public static ErrorInfo errorOutOfMemoryError;
    public static ErrorInfo warningEmptySource;

    // Warning tag messages in the range 2000-2999 ///////////////////////

    public static ErrorInfo warningInvalidWarningTag;
    /**
     * The two warning-tag messages are numbered 2001 and 2002, not 2000 and 2001.
     */
    public static ErrorInfo warningWarningTagFound;


    // OJC resource strings //////////////////////////////////////////////

    public static String standardUsageScreen;
    /**
     * These strings are null until initializeMessages reads them from the bundle. The two colon
     * prefixes are the exception, because they start with fixed English text.
     */
    public static String nonStandardUsageScreen;
    public static String tooManyErrorsAndWarningsString;
    /**
     * These two defaults are what a caller sees when the bundle cannot be found, or when a key
     * read before them is missing. A successful load replaces both with the bundle values.
     */
    public static String errorColonString = "Error: ";
    public static String warningColonString = "Warning: ";
    public static String errorString;
    public static String errorsString;
    public static String warningString;
    public static String warningsString;
    public static String packageString;
    public static String variableString;
    public static String valueString;
    public static String methodString;
    public static String constructorString;
    public static String memberString;
    public static String identifierString;
    public static String inString;
    public static String orString;
    /**
     * A static field named toString does not clash with Object.toString(), because Java keeps
     * field and method names in separate namespaces.
     */
    public static String toString;
    public static String fromString;
    public static String interfaceMethodsString;
    public static String abstractMethodsString;
    public static String nativeMethodsString;
    public static String andString;
    public static String annotationString;
    public static String interfaceString;
    public static String typeString;
    public static String enumString;
    public static String fieldString;
    public static String parameterString;
    public static String arrayString;
    public static String classInitializerString;
    public static String anonymousClassString;
    public static String classpathString;
    public static String sourcepathString;
    public static String bootclasspathString;
    public static String extensionDirectoryListString;
    public static String endorsedDirectoryListString;
    public static String overriddenString;
    public static String implementedString;
    public static String loadingString;
    public static String parsingString;
    public static String compilingString;
    public static String resolvingString;
    public static String generatingString;
    public static String writingString;
    public static String deployingString;
    public static String compiledString;
    public static String usageString;
    public static String optionsString;
    public static String sourceFilesString;
    public static String argumentFilesString;
    public static String deploymentTimeString;
    public static String lineString;
    public static String linesString;
    public static String fileString;
    public static String filesString;
    public static String classString;
    public static String classesString;
    public static String internalErrorLogString;

    /** The storage object associated with the message. */
    Storage storage;

    /** The message of the error */
    ErrorInfo message;

    /** The position of the error */
    int pos;

    /**
     * Stores the catalogue entry reference itself, with no copy and no argument substitution.
     * Messages built this way share the ErrorInfo object held in the static field.
     */
    Message(Storage storage, ErrorInfo message, int pos) {
        this.storage = storage;
        this.pos = pos;
        this.message = message;
        // When assertions are enabled, a position must be either exactly 0 or at least 65536. Any
        // value from 1 to 65535 fails the assertion. The check runs for every constructor, because
        // the formatting constructors delegate here.
        assert pos == 0 || pos >= 65536;
    }

    /**
     * Builds a fresh ErrorInfo so the shared catalogue entry is left unchanged. For a template
     * such as "cannot find %1", s = "foo" gives "cannot find foo", with the same number and help
     * context. If initializeMessages has not yet filled the field passed as message, it is null
     * and getNumber throws NullPointerException.
     */
    Message(Storage storage, ErrorInfo message, int pos, String s) {
        this(storage, new ErrorInfo(
                message.getNumber(),
                substitePercentArgument(
                        message.getMessage(),
                        s, 1),
                message.getHelpContext()), pos);
    }

    /**
     * Substitution runs inside out: %1 is replaced first, and %2 is then searched for in that
     * result. Text inserted for s1 is therefore visible to the second pass. With template "%1 vs
     * %2", s1 = "a%2" and s2 = "b", the first pass gives "a%2 vs %2" and the second gives "ab vs
     * %2".
     */
    Message(Storage storage, ErrorInfo message, int pos, String s1, String s2) {
        this(storage, new ErrorInfo(
                message.getNumber(),
                substitePercentArgument(
                        substitePercentArgument(
                                message.getMessage(),
                                s1, 1), s2, 2),
                message.getHelpContext()), pos);
    }

    /**
     * Same scheme as the two-argument form with a third, outermost pass for %3. Each pass replaces
     * only the first occurrence of its marker in the text built so far. A marker that is absent is
     * simply skipped, so a template may use fewer markers than arguments.
     */
    Message(Storage storage, ErrorInfo message, int pos,
            String s1, String s2, String s3) {
        this(storage, new ErrorInfo(
                message.getNumber(),
                substitePercentArgument(
                        substitePercentArgument(
                                substitePercentArgument(
                                        message.getMessage(),
                                        s1, 1), s2, 2), s3, 3),
                message.getHelpContext()), pos);
    }

    /**
     * Fills every static ErrorInfo field and label string from the bundle. Message numbers are
     * fixed here in code, while only the texts come from the bundle. On any exception the
     * remaining fields keep their current values, and one line is printed through a LogProxy
     * around the given log.
     */
    public static void initializeMessages(Log log) {
        // Only initialize once
        if (initialized) return;
        // The flag is set before loading starts, so a call that fails partway still counts as
        // done. Later calls return at once and leave any unassigned fields null. Nothing here
        // resets the flag.
        initialized = true;
        // Tells the handler below whether the failure came from locating the bundle or from
        // reading a key inside it.
        boolean loaded = false;

        // Any failure from here on, including a missing bundle or a missing key, is caught by the
        // single handler at the end. Assignments made before the failure stay in place.
        try {
            // Determine the locale to be used
            Locale locale = Locale.getDefault();

            // get the resource bundle named oracle.ojc.ojcmessage for the
            // default locale
            ResourceBundle rb =
                    ResourceBundle.getBundle("oracle.ojc.ojcmessage", locale);
            // getBundle throws MissingResourceException when no bundle of this name can be found.
            // In that case this line is never reached and loaded stays false.
            loaded = true;

            // create the error infos
            errorIllegalCharacter = new ErrorInfo(100, rb.getString("errorIllegalCharacter"));
            // Each getString throws MissingResourceException when its key is absent. That stops
            // the whole sequence, so every field after the first missing key keeps its prior
            // value: null for the ErrorInfo fields.
            errorInvalidEscapeChar = new ErrorInfo(101, rb.getString("errorInvalidEscapeChar"));
            errorMalformedFloating = new ErrorInfo(102, rb.getString("errorMalformedFloating"));
            errorMalformedInteger = new ErrorInfo(103, rb.getString("errorMalformedInteger"));
            errorIntegerTooLarge = new ErrorInfo(104, rb.getString("errorIntegerTooLarge"));
            errorUnclosedComment = new ErrorInfo(105, rb.getString("errorUnclosedComment"));
            errorUnclosedCharLiteral = new ErrorInfo(106, rb.getString("errorUnclosedCharLiteral"));
            errorNumericOverflow = new ErrorInfo(107, rb.getString("errorNumericOverflow"));
            errorNumericUnderflow = new ErrorInfo(108, rb.getString("errorNumericUnderflow"));
            errorEmptyCharLiteral = new ErrorInfo(109, rb.getString("errorEmptyCharLiteral"));
            warningMalformedInput = new ErrorInfo(110, rb.getString("warningMalformedInput"));
            errorDifferentSymbolExpected = new ErrorInfo(200, rb.getString("errorDifferentSymbolExpected"));
            errorClassOrInterfaceExpected = new ErrorInfo(201, rb.getString("errorClassOrInterfaceExpected"));
            errorIllegalStartOfType = new ErrorInfo(202, rb.getString("errorIllegalStartOfType"));
            errorIllegalStartOfExpr = new ErrorInfo(203, rb.getString("errorIllegalStartOfExpr"));
            errorMalformedExpr = new ErrorInfo(204, rb.getString("errorMalformedExpr"));
            errorNotAnExpressionStatement = new ErrorInfo(205, rb.getString("errorNotAnExpressionStatement"));
            errorRepeatedModifier = new ErrorInfo(206, rb.getString("errorRepeatedModifier"));
            errorTryWithoutCatch = new ErrorInfo(207, rb.getString("errorTryWithoutCatch"));
            errorOrphanedSymbol = new ErrorInfo(208, rb.getString("errorOrphanedSymbol"));
            errorMissingInitializer = new ErrorInfo(209, rb.getString("errorMissingInitializer"));
            errorReturnTypeRequired = new ErrorInfo(210, rb.getString("errorReturnTypeRequired"));
            errorIllegalModifierCombo = new ErrorInfo(211, rb.getString("errorIllegalModifierCombo"));
            errorModifierNotAllowed = new ErrorInfo(212, rb.getString("errorModifierNotAllowed"));
            errorIllegalQualifier = new ErrorInfo(213, rb.getString("errorIllegalQualifier"));
            errorStatementRequired = new ErrorInfo(214, rb.getString("errorStatementRequired"));
            errorMissingArrayDimension = new ErrorInfo(215, rb.getString("errorMissingArrayDimension"));
            errorArrayDimensionNotAllowed = new ErrorInfo(216, rb.getString("errorArrayDimensionNotAllowed"));
            errorAnnotationExpected = new ErrorInfo(217, rb.getString("errorAnnotationExpected"));
            errorAnnotationFormat = new ErrorInfo(218, rb.getString("errorAnnotationFormat"));
            errorAnnotationNotAllowed = new ErrorInfo(219, rb.getString("errorAnnotationNotAllowed"));
            errorAnnotationIllegalTarget = new ErrorInfo(220, rb.getString("errorAnnotationIllegalTarget"));
            errorExtendingEnum = new ErrorInfo(221, rb.getString("errorExtendingEnum"));
            errorGenericExtendingThrowable = new ErrorInfo(222, rb.getString("errorGenericExtendingThrowable"));
            errorTypeParameterOutOfBounds = new ErrorInfo(223, rb.getString("errorTypeParameterOutOfBounds"));
            warningKeywordShouldNotBeUsed = new ErrorInfo(224, rb.getString("warningKeywordShouldNotBeUsed"));
            errorTooManyTypeParameters = new ErrorInfo(225, rb.getString("errorTooManyTypeParameters"));
            errorMissingTypeParameters = new ErrorInfo(226, rb.getString("errorMissingTypeParameters"));
            errorNoBoundsAfterTypeParameter = new ErrorInfo(227, rb.getString("errorNoBoundsAfterTypeParameter"));
            errorEllipsesMustBeLast = new ErrorInfo(228, rb.getString("errorEllipsesMustBeLast"));
            errorNoTypeParametersAllowed = new ErrorInfo(229, rb.getString("errorNoTypeParametersAllowed"));
            errorTooManyParameters = new ErrorInfo(230, rb.getString("errorTooManyParameters"));
            errorNotFound = new ErrorInfo(300, rb.getString("errorNotFound"));
            errorSelfMethodNotAllowed = new ErrorInfo(301, rb.getString("errorSelfMethodNotAllowed"));
            errorUndefinedThis = new ErrorInfo(302, rb.getString("errorUndefinedThis"));
            errorAmbiguousReference = new ErrorInfo(303, rb.getString("errorAmbiguousReference"));
            errorAccessError = new ErrorInfo(304, rb.getString("errorAccessError"));
            errorNotPublic = new ErrorInfo(305, rb.getString("errorNotPublic"));
            errorDynamicRef = new ErrorInfo(306, rb.getString("errorDynamicRef"));
            errorReferenceBeforeSuper = new ErrorInfo(307, rb.getString("errorReferenceBeforeSuper"));
            errorStaticReference = new ErrorInfo(308, rb.getString("errorStaticReference"));
            errorCannotSynchronizedNull = new ErrorInfo(309, rb.getString("errorCannotSynchronizedNull"));
            errorCannotCallSuperInEnum = new ErrorInfo(310, rb.getString("errorCannotCallSuperInEnum"));
            errorCannotAccessStaticInEnumInit = new ErrorInfo(311, rb.getString("errorCannotAccessStaticInEnumInit"));
            errorNeedEnclosingInstance = new ErrorInfo(312, rb.getString("errorNeedEnclosingInstance"));
            // Number 320 stands alone between 312 and 350. No other entry here uses 313 through
            // 349.
            warningStaticAccessWithObject = new ErrorInfo(320, rb.getString("warningStaticAccessWithObject"));
            // Numbering resumes at 350 and runs without gaps up to 386.
            errorFinalCannotBeAssigned = new ErrorInfo(350, rb.getString("errorFinalCannotBeAssigned"));
            errorFinalCannotBeInherited = new ErrorInfo(351, rb.getString("errorFinalCannotBeInherited"));
            errorAccessAbstract = new ErrorInfo(352, rb.getString("errorAccessAbstract"));
            errorAbstractInstantiation = new ErrorInfo(353, rb.getString("errorAbstractInstantiation"));
            errorIncompatibleTypes = new ErrorInfo(354, rb.getString("errorIncompatibleTypes"));
            errorLossOfPrecision = new ErrorInfo(355, rb.getString("errorLossOfPrecision"));
            errorNoSuperclass = new ErrorInfo(356, rb.getString("errorNoSuperclass"));
            errorObjectOrArrayRequired = new ErrorInfo(357, rb.getString("errorObjectOrArrayRequired"));
            errorTypeNotAllowed = new ErrorInfo(358, rb.getString("errorTypeNotAllowed"));
            errorObjectRequired = new ErrorInfo(359, rb.getString("errorObjectRequired"));
            errorUnreportedException = new ErrorInfo(360, rb.getString("errorUnreportedException"));
            errorDifferentKindRequired = new ErrorInfo(361, rb.getString("errorDifferentKindRequired"));
            errorCyclicInheritance = new ErrorInfo(362, rb.getString("errorCyclicInheritance"));
            errorNullDeref = new ErrorInfo(363, rb.getString("errorNullDeref"));
            errorCannotCast = new ErrorInfo(364, rb.getString("errorCannotCast"));
            errorCannotCompare = new ErrorInfo(365, rb.getString("errorCannotCompare"));
            errorCyclicConstructors = new ErrorInfo(366, rb.getString("errorCyclicConstructors"));
            errorArrayRequired = new ErrorInfo(367, rb.getString("errorArrayRequired"));
            warningIsDeprecated = new ErrorInfo(368, rb.getString("warningIsDeprecated"));
            errorOperatorNotApplicable = new ErrorInfo(369, rb.getString("errorOperatorNotApplicable"));
            warningUseDeprecationWarning = new ErrorInfo(370, rb.getString("warningUseDeprecationWarning"));
            warningOverridesDeprecated = new ErrorInfo(371, rb.getString("warningOverridesDeprecated"));
            warningUnnecessaryCast = new ErrorInfo(372, rb.getString("warningUnnecessaryCast"));
            errorIllegalInitializer = new ErrorInfo(373, rb.getString("errorIllegalInitializer"));
            errorUnexpectedType = new ErrorInfo(374, rb.getString("errorUnexpectedType"));
            warningSelfAssignment = new ErrorInfo(375, rb.getString("warningSelfAssignment"));
            warningNoSerialVersionUID = new ErrorInfo(376, rb.getString("warningNoSerialVersionUID"));
            warningUncheckedConversion = new ErrorInfo(377, rb.getString("warningUncheckedConversion"));
            errorIllegalTypeParameterOperator = new ErrorInfo(378, rb.getString("errorIllegalTypeParameterOperator"));
            errorFinalTypeParameter = new ErrorInfo(379, rb.getString("errorFinalTypeParameter"));
            errorWildCardsInArrayCreation = new ErrorInfo(380, rb.getString("errorWildCardsInArrayCreation"));
            errorNoWildCardsInMethodTypeArgs = new ErrorInfo(381, rb.getString("errorNoWildCardsInMethodTypeArgs"));
            errorNoWildCardsInNewTypeArgs = new ErrorInfo(382, rb.getString("errorNoWildCardsInNewTypeArgs"));
            errorNoWildCardsInExtendsTypeArgs = new ErrorInfo(383, rb.getString("errorNoWildCardsInExtendsTypeArgs"));
            errorNoWildCardsInImplementsTypeArgs = new ErrorInfo(384, rb.getString("errorNoWildCardsInImplementsTypeArgs"));
            errorArrayCreationOfGenericType = new ErrorInfo(385, rb.getString("errorArrayCreationOfGenericType"));
            errorNoTypeArgumentsForErasedMethod = new ErrorInfo(386, rb.getString("errorNoTypeArgumentsForErasedMethod"));
            // Control-flow numbers start at 400. The assignment order below follows the numbers
            // rather than the field declarations.
            errorUndefinedLabel = new ErrorInfo(400, rb.getString("errorUndefinedLabel"));
            errorBreakOutside = new ErrorInfo(401, rb.getString("errorBreakOutside"));
            errorContinueOutside = new ErrorInfo(402, rb.getString("errorContinueOutside"));
            errorNotLoopLabel = new ErrorInfo(403, rb.getString("errorNotLoopLabel"));
            errorReturnFromVoid = new ErrorInfo(404, rb.getString("errorReturnFromVoid"));
            errorMissingReturnValue = new ErrorInfo(405, rb.getString("errorMissingReturnValue"));
            errorReturnFromStatic = new ErrorInfo(406, rb.getString("errorReturnFromStatic"));
            errorDuplicateCase = new ErrorInfo(407, rb.getString("errorDuplicateCase"));
            errorDuplicateDefault = new ErrorInfo(408, rb.getString("errorDuplicateDefault"));
            errorConstantRequired = new ErrorInfo(409, rb.getString("errorConstantRequired"));
            errorDuplicateLabel = new ErrorInfo(410, rb.getString("errorDuplicateLabel"));
            errorReturnFromInitializer = new ErrorInfo(411, rb.getString("errorReturnFromInitializer"));
            warningEmptyStatement = new ErrorInfo(412, rb.getString("warningEmptyStatement"));
            warningSwitchWithoutCase = new ErrorInfo(413, rb.getString("warningSwitchWithoutCase"));
            warningFallThrough = new ErrorInfo(414, rb.getString("warningFallThrough"));
            warningEmptyCatchStatement = new ErrorInfo(415, rb.getString("warningEmptyCatchStatement"));
            // These two get 416 and 417 after the four warnings, even though their fields are
            // declared earlier.
            errorQualifiedEnumCaseLabel = new ErrorInfo(416, rb.getString("errorQualifiedEnumCaseLabel"));
            errorNoEnumAllowed = new ErrorInfo(417, rb.getString("errorNoEnumAllowed"));
            // Numbering for the remaining checks starts at 450 and runs to 491 before jumping.
            errorDuplicateDefinition = new ErrorInfo(450, rb.getString("errorDuplicateDefinition"));
            errorInstanceNotInScope = new ErrorInfo(451, rb.getString("errorInstanceNotInScope"));
            errorNoInterfaceAllowed = new ErrorInfo(452, rb.getString("errorNoInterfaceAllowed"));
            errorNotInterface = new ErrorInfo(453, rb.getString("errorNotInterface"));
            errorShouldBeAbstract = new ErrorInfo(454, rb.getString("errorShouldBeAbstract"));
            errorCannotBeOverridden = new ErrorInfo(455, rb.getString("errorCannotBeOverridden"));
            errorCannotOverride = new ErrorInfo(456, rb.getString("errorCannotOverride"));
            errorCannotImplement = new ErrorInfo(457, rb.getString("errorCannotImplement"));
            errorWeakerAccessOverride = new ErrorInfo(458, rb.getString("errorWeakerAccessOverride"));
            errorWeakerAccessImplement = new ErrorInfo(459, rb.getString("errorWeakerAccessImplement"));
            errorDifferentReturnOverride = new ErrorInfo(460, rb.getString("errorDifferentReturnOverride"));
            errorDifferentReturnImplement = new ErrorInfo(461, rb.getString("errorDifferentReturnImplement"));
            errorMoreThrowsOverride = new ErrorInfo(462, rb.getString("errorMoreThrowsOverride"));
            errorMoreThrowsImplement = new ErrorInfo(463, rb.getString("errorMoreThrowsImplement"));
            errorMissingBody = new ErrorInfo(464, rb.getString("errorMissingBody"));
            errorCannotHaveBody = new ErrorInfo(465, rb.getString("errorCannotHaveBody"));
            errorMissingReturn = new ErrorInfo(466, rb.getString("errorMissingReturn"));
            errorDoubleImport = new ErrorInfo(467, rb.getString("errorDoubleImport"));
            errorPublicWrongFile = new ErrorInfo(468, rb.getString("errorPublicWrongFile"));
            errorAlreadyDefined = new ErrorInfo(469, rb.getString("errorAlreadyDefined"));
            errorConstructorsNotAllowed = new ErrorInfo(470, rb.getString("errorConstructorsNotAllowed"));
            errorClashWithImport = new ErrorInfo(471, rb.getString("errorClashWithImport"));
            errorRepeatedInheritance = new ErrorInfo(472, rb.getString("errorRepeatedInheritance"));
            errorPackageClassConflict = new ErrorInfo(473, rb.getString("errorPackageClassConflict"));
            errorInnerNameClash = new ErrorInfo(474, rb.getString("errorInnerNameClash"));
            errorNeedsToBeFinal = new ErrorInfo(475, rb.getString("errorNeedsToBeFinal"));
            errorInnerCannotHaveStatics = new ErrorInfo(476, rb.getString("errorInnerCannotHaveStatics"));
            errorIllegalQualifierNotInner = new ErrorInfo(477, rb.getString("errorIllegalQualifierNotInner"));
            errorAnnotationMembersNoParms = new ErrorInfo(478, rb.getString("errorAnnotationMembersNoParms"));
            errorAnnotationNoThrows = new ErrorInfo(479, rb.getString("errorAnnotationNoThrows"));
            errorIllegalDefault = new ErrorInfo(480, rb.getString("errorIllegalDefault"));
            errorMissingValue = new ErrorInfo(481, rb.getString("errorMissingValue"));
            errorDoesNotOverride = new ErrorInfo(482, rb.getString("errorDoesNotOverride"));
            errorDuplicateAnnotation = new ErrorInfo(483, rb.getString("errorDuplicateAnnotation"));
            errorCyclicAnnotation = new ErrorInfo(484, rb.getString("errorCyclicAnnotation"));
            errorNonCanonicalImport = new ErrorInfo(485, rb.getString("errorNonCanonicalImport"));
            warningUnusedImport = new ErrorInfo(486, rb.getString("warningUnusedImport"));
            warningPartialUsedStarImport = new ErrorInfo(487, rb.getString("warningPartialUsedStarImport"));
            warningPackageDoesntMatchPath = new ErrorInfo(488, rb.getString("warningPackageDoesntMatchPath"));
            warningDuplicateImport = new ErrorInfo(489, rb.getString("warningDuplicateImport"));
            errorNameClashOverride = new ErrorInfo(490, rb.getString("errorNameClashOverride"));
            errorNameClashImplement = new ErrorInfo(491, rb.getString("errorNameClashImplement"));
            // Numbering jumps from 491 to 550 here. 492 through 549 are not assigned anywhere in
            // this method.
            errorUnreachableStatement = new ErrorInfo(550, rb.getString("errorUnreachableStatement"));
            errorUnreachableCatch = new ErrorInfo(551, rb.getString("errorUnreachableCatch"));
            errorIllegalForwardRef = new ErrorInfo(552, rb.getString("errorIllegalForwardRef"));
            errorNotInitialized = new ErrorInfo(553, rb.getString("errorNotInitialized"));
            errorPossiblyInitialized = new ErrorInfo(554, rb.getString("errorPossiblyInitialized"));
            errorExceptionNeverThrown = new ErrorInfo(555, rb.getString("errorExceptionNeverThrown"));
            warningVarAssignmentNeverRead = new ErrorInfo(556, rb.getString("warningVarAssignmentNeverRead"));
            // Reuses number 556 and the bundle key "warningVarAssignmentNeverRead". The
            // "NeverUsed" entry therefore prints the same number and text as the "NeverRead" one,
            // as a separate ErrorInfo object.
            warningVarAssignmentNeverUsed = new ErrorInfo(556, rb.getString("warningVarAssignmentNeverRead"));
            warningUnterminatedFinally = new ErrorInfo(557, rb.getString("warningUnterminatedFinally"));
            warningParameterNeverRead = new ErrorInfo(558, rb.getString("warningParameterNeverRead"));
            // Same pairing as above: the parameter "NeverUsed" entry takes 558 and the "NeverRead"
            // text. The variable and catch-variable pairs below do the same with 559 and 560.
            warningParameterNeverUsed = new ErrorInfo(558, rb.getString("warningParameterNeverRead"));
            warningVariableNeverRead = new ErrorInfo(559, rb.getString("warningVariableNeverRead"));
            warningVariableNeverUsed = new ErrorInfo(559, rb.getString("warningVariableNeverRead"));
            warningCatchVarNeverRead = new ErrorInfo(560, rb.getString("warningCatchVarNeverRead"));
            warningCatchVarNeverUsed = new ErrorInfo(560, rb.getString("warningCatchVarNeverRead"));
            warningMethodNeverCalled = new ErrorInfo(561, rb.getString("warningMethodNeverCalled"));
            // Option-parsing messages start at 600 and run in order to 616.
            errorUnknownCompilerOption = new ErrorInfo(600, rb.getString("errorUnknownCompilerOption"));
            errorMissingVersionNumber = new ErrorInfo(601, rb.getString("errorMissingVersionNumber"));
            errorUnsupportedVersionNumber = new ErrorInfo(602, rb.getString("errorUnsupportedVersionNumber"));
            errorWarningNumberExpected = new ErrorInfo(603, rb.getString("errorWarningNumberExpected"));
            errorInvalidMessageLimit = new ErrorInfo(604, rb.getString("errorInvalidMessageLimit"));
            errorMissingPathnameList = new ErrorInfo(605, rb.getString("errorMissingPathnameList"));
            errorMissingEncoding = new ErrorInfo(606, rb.getString("errorMissingEncoding"));
            errorMissingDirectoryName = new ErrorInfo(607, rb.getString("errorMissingDirectoryName"));
            errorOptionExpected = new ErrorInfo(608, rb.getString("errorOptionExpected"));
            errorDeployExtensionsExpected = new ErrorInfo(609, rb.getString("errorDeployExtensionsExpected"));
            errorMissingClassnameList = new ErrorInfo(610, rb.getString("errorMissingClassnameList"));
            errorMissingTagList = new ErrorInfo(611, rb.getString("errorMissingTagList"));
            errorMissingNumber = new ErrorInfo(612, rb.getString("errorMissingNumber"));
            errorMissingFilename = new ErrorInfo(613, rb.getString("errorMissingFilename"));
            errorIncompatibleSourceTargetVersion = new ErrorInfo(614, rb.getString("errorIncompatibleSourceTargetVersion"));
            warningObsoleteCompilerOption = new ErrorInfo(615, rb.getString("warningObsoleteCompilerOption"));
            errorWrongJDKForSource = new ErrorInfo(616, rb.getString("errorWrongJDKForSource"));
            // Input/output messages take 700 through 705.
            errorCannotReadSource = new ErrorInfo(700, rb.getString("errorCannotReadSource"));
            errorCannotReadClass = new ErrorInfo(701, rb.getString("errorCannotReadClass"));
            errorWriteError = new ErrorInfo(702, rb.getString("errorWriteError"));
            errorDirectoryAccessError = new ErrorInfo(703, rb.getString("errorDirectoryAccessError"));
            warningDirectoryDoesntExist = new ErrorInfo(704, rb.getString("warningDirectoryDoesntExist"));
            warningZipFileNotUsed = new ErrorInfo(705, rb.getString("warningZipFileNotUsed"));
            // Internal-problem messages take 900 through 907, and the next line skips to 909.
            errorInternalError = new ErrorInfo(900, rb.getString("errorInternalError"));
            errorCompilationAborted = new ErrorInfo(901, rb.getString("errorCompilationAborted"));
            errorClassFormatError = new ErrorInfo(902, rb.getString("errorClassFormatError"));
            errorCodeSegmentTooLarge = new ErrorInfo(903, rb.getString("errorCodeSegmentTooLarge"));
            errorConstantPoolTooLarge = new ErrorInfo(904, rb.getString("errorConstantPoolTooLarge"));
            errorUnableToCreateOutputDir = new ErrorInfo(905, rb.getString("errorUnableToCreateOutputDir"));
            errorCannotCopy = new ErrorInfo(906, rb.getString("errorCannotCopy"));
            errorOutOfMemoryError = new ErrorInfo(907, rb.getString("errorOutOfMemoryError"));
            warningEmptySource = new ErrorInfo(909, rb.getString("warningEmptySource"));
            // Warning-tag entries start at 2001, leaving 2000 unassigned.
            warningInvalidWarningTag = new ErrorInfo(2001, rb.getString("warningInvalidWarningTag"));
            warningWarningTagFound = new ErrorInfo(2002, rb.getString("warningWarningTagFound"));

            // get the resource strings
            standardUsageScreen = rb.getString("standardUsageScreen");
            // Plain label strings follow, each read under a key equal to its field name. A missing
            // key here also ends the load, but only after all ErrorInfo fields have been set.
            nonStandardUsageScreen = rb.getString("nonStandardUsageScreen");
            tooManyErrorsAndWarningsString = rb.getString("tooManyErrorsAndWarningsString");
            // Overwrites the English default prefix only once the bundle has been found and every
            // earlier key was present.
            errorColonString = rb.getString("errorColonString");
            warningColonString = rb.getString("warningColonString");
            errorString = rb.getString("errorString");
            errorsString = rb.getString("errorsString");
            warningString = rb.getString("warningString");
            warningsString = rb.getString("warningsString");
            packageString = rb.getString("packageString");
            variableString = rb.getString("variableString");
            valueString = rb.getString("valueString");
            methodString = rb.getString("methodString");
            constructorString = rb.getString("constructorString");
            memberString = rb.getString("memberString");
            identifierString = rb.getString("identifierString");
            inString = rb.getString("inString");
            orString = rb.getString("orString");
            toString = rb.getString("toString");
            fromString = rb.getString("fromString");
            interfaceMethodsString = rb.getString("interfaceMethodsString");
            abstractMethodsString = rb.getString("abstractMethodsString");
            nativeMethodsString = rb.getString("nativeMethodsString");
            andString = rb.getString("andString");
            typeString = rb.getString("typeString");
            annotationString = rb.getString("annotationString");
            interfaceString = rb.getString("interfaceString");
            enumString = rb.getString("enumString");
            fieldString = rb.getString("fieldString");
            parameterString = rb.getString("parameterString");
            arrayString = rb.getString("arrayString");
            classInitializerString = rb.getString("classInitializerString");
            anonymousClassString = rb.getString("anonymousClassString");
            classpathString = rb.getString("classpathString");
            sourcepathString = rb.getString("sourcepathString");
            bootclasspathString = rb.getString("bootclasspathString");
            extensionDirectoryListString = rb.getString("extensionDirectoryListString");
            endorsedDirectoryListString = rb.getString("endorsedDirectoryListString");
            overriddenString = rb.getString("overriddenString");
            implementedString = rb.getString("implementedString");
            loadingString = rb.getString("loadingString");
            parsingString = rb.getString("parsingString");
            compilingString = rb.getString("compilingString");
            resolvingString = rb.getString("resolvingString");
            generatingString = rb.getString("generatingString");
            writingString = rb.getString("writingString");
            deployingString = rb.getString("deployingString");
            compiledString = rb.getString("compiledString");
            usageString = rb.getString("usageString");
            optionsString = rb.getString("optionsString");
            sourceFilesString = rb.getString("sourceFilesString");
            argumentFilesString = rb.getString("argumentFilesString");
            deploymentTimeString = rb.getString("deploymentTimeString");
            lineString = rb.getString("lineString");
            linesString = rb.getString("linesString");
            fileString = rb.getString("fileString");
            filesString = rb.getString("filesString");
            classString = rb.getString("classString");
            classesString = rb.getString("classesString");
            // Last key read. Reaching past this line means every field in the method has been
            // assigned from the bundle.
            internalErrorLogString = rb.getString("internalErrorLogString");
        } catch (Exception e) {
            // Catches Exception broadly, so a ClassCastException from getString for a non-string
            // value is reported the same way as a missing key.
            LogProxy logProxy = new LogProxy(log);
            // When loaded is false, getBundle itself failed and nothing was assigned. Otherwise a
            // key lookup failed after some fields were already set, and the rest keep their
            // earlier values.
            if (!loaded)
                logProxy.printError("can't load OJC resource file");
            else
                logProxy.printError("option not found in OJC resource file");
        }
    }

    /**
     * Helper function for the message constructor functions: replaces the
     * first occurrence of "%argNo" in src with arg.
     */
    public static String substitePercentArgument(String src, String arg, int argNo) {
        // The marker is a percent sign followed by the decimal argument number, so argNo 2 gives
        // "%2". The constructors pass only 1, 2 and 3.
        String pat = "%" + argNo;
        // Only the first occurrence is found. A template that repeats "%1" keeps its second marker
        // unchanged after one call. A null src throws NullPointerException here.
        int ix = src.indexOf(pat);
        if (ix != -1) {
            // Skips exactly two characters, the percent sign and one digit, which matches the
            // marker length for argument numbers 1 through 9. For "cannot find %1 in %2" with arg
            // "foo" and argNo 1, ix is 12, giving "cannot find foo in %2". A null arg is inserted
            // as the text "null" by string concatenation.
            return src.substring(0, ix) +
                    arg +
                    src.substring(ix + 2);
        } else {
            // With no marker present, the same src object is returned unchanged. This lets the
            // constructors chain calls even when a template uses fewer markers than arguments.
            return src;
        }
    }
}
