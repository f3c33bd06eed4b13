package oracle.ojc.compiler;

final class Parser {

    ClassResolutionList classResolutionList;
    Options options;

    SourceFile sourceFile;
    Scanner scanner;
    Token token;                                          // current token

    Annotation currentAnnotation;    // annotation being parsed
    TypeParameterList typeParameterList;              // type parameters being parsed

    StorageScope globalScope;                         // global scope
    Scope currentScope;                               // current scope
    ClassScope currentClassScope;                     // scope of class being parsed
    RawClassSymbol currentClassSymbol;                      // class being parsed
    MethodSymbol currentMethodSymbol;                    // method being parsed
    FieldSymbol currentFieldSymbol;                      // field being parsed

    RawClassSymbol javaLangObjectSymbol;                    // java.lang.Object
    RawClassSymbol javaLangStringSymbol;                    // java.lang.String
    RawClassSymbol javaLangEnumSymbol;                      // java.lang.Enum
    ParameterizedClassSymbol javaLangObjectPcs;         // java.lang.Object
    ParameterizedClassSymbol javaLangStringPcs;         // java.lang.String

    boolean deprecatedFlag;                           // deprecated flag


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

}
