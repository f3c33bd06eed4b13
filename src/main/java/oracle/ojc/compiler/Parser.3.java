package oracle.ojc.compiler;
import java.util.ArrayList;

final class Parser
{
        /** The compiler options.
    */
    Options options;

    /** The source file being compiled.
    */
    SourceFile sourceFile;

    /** The scanner used by this parser.
    */
    Scanner scanner;

    /** The current token.
    */
    Token token;

    /**
     * Temporary list used to record the declarations in a 'for'
     * statement (see parseForStatement).
     */
    ArrayList forStatementDeclList;

    /**
     * The currently active scope.
     */
    Scope currentScope;

    /** The currently active class scope.
    */
    ClassScope currentClassScope;

    /** The symbol of the currently parsed class.
    */
    RawClassSymbol currentClassSymbol;

    /** The symbol of the currently parsed method.
    */
    MethodSymbol currentMethodSymbol;

    /** The symbol of the currently parsed field.
    */
    FieldSymbol currentFieldSymbol;

    /** Set while parsing an explicit constructor invocation.
    */
    boolean parsingExplicitConstructorInvoke;

    /** The current statement list.
    */
    StatementList statementList;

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
        for (;;) {
            // The first pass consumes '(' and later passes consume ','. The loop runs until ')' is
            // consumed or an error breaks out.
            scanner.scan(); /* skip '(' or ',' */
            Expression expr = parseExpression(2);

            // A missing expression is accepted without error only while the list is still empty,
            // as in "f()". Otherwise it is reported as an illegal start of expression.
            if(expr == null) {
                /*
                ** Only an Expression List End allowed here.
                */
                if(token.kind != 102) {
                    syntaxError((byte)2,(byte)102);
                }
                else if(expressionList != null) {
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

}
