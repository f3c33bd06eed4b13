package oracle.ojc.compiler;
import java.util.ArrayList;

final class Parser
{
    Options options;
    
    SourceFile sourceFile;

    Scanner scanner;
    
    Token token;
    
    Annotation currentAnnotation;
    
    TypeParameterList typeParameterList;

    Scope currentScope;
    
    ClassScope currentClassScope;
    
    RawClassSymbol currentClassSymbol;

    MethodSymbol currentMethodSymbol;
    
    FieldSymbol currentFieldSymbol;
    
    StatementList statementList;
    
    RawClassSymbol javaLangStringSymbol;
    
    boolean deprecatedFlag;
    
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
            fieldSymbol.flags |= 0xffff8000;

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
    
}
