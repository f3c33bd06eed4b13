package oracle.ojc.compiler;

/**
 * Parser of the compiler. Among others, it parses new-expressions, assignment and binary operator expressions,
 * super calls, dot and array access, postfix operators, and cast expressions.
 */
final class Parser {

    /**
     * Parsing methods read the current token from token and advance with scanner.scan(), which
     * returns the new token's kind. Any position or identifier must be read from token before the
     * scan that moves past it.
     */
    Options options;
    Scanner scanner;
    Token token;
    Scope currentScope;
    /** Points to the class we are currently defining. */
    RawClassSymbol currentClassSymbol;
    /** Points to the method we are currently defining. */
    MethodSymbol currentMethodSymbol;
    /** The statement list containing the statement we are currently parsing. */
    StatementList statementList;
    /** Points to <tt>java.lang.Object</tt>'s <tt>ParameterizedClassSymbol</tt>. */
    ParameterizedClassSymbol javaLangObjectPcs;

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
}
