package oracle.ojc.compiler;

/**
 * Recursive-descent parser. All parse methods share one scanner, its current token, the current
 * scope and the current class. Each method leaves token on the first token it did not consume,
 * which is where the next method starts reading.
 */
final class Parser {

    /**
     * Every construct from type argument lists onward is accepted only when
     * options.sourceJDKVersion is at least 150.
     */
    Options options;

    Scanner scanner;
    /**
     * This is the current token. scanner.scan() advances it and returns the new kind, so the
     * scan() result and token.kind are used interchangeably.
     */
    Token token;

    Scope currentScope;
    RawClassSymbol currentClassSymbol;
    /**
     * Type given to every string literal expression.
     */
    ParameterizedClassSymbol javaLangStringPcs;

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

}
