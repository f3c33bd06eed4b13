package oracle.ojc.compiler;

//
//  Java code statement object that describes a synchronized statement
//
final class SynchronizedStatement extends Statement {
    Expression syncExpr;            // expression in parentheses
    StatementList bodyStatements;   // body of the synchronized statement
    int endPos;                     // end position of the synchronized statement
    short localVar;                 // local variable containing the value of the expression

    SynchronizedStatement(StatementList parent, int pos, int endPos, Expression syncExpr, StatementList bodyStatements) {
        super(parent, pos, (byte) 15);
        this.syncExpr = syncExpr;
        this.bodyStatements = bodyStatements;
        this.endPos = endPos;
        bodyStatements.parent = this;
    }

    void resolveAndCheck(Parser parser) {
        // resolve and check the synchronized expression 
        Expression syncExpr = this.syncExpr;
        syncExpr = syncExpr.resolveAndCheck(parser);

        // check that the expression of the synchronized statement designates an object 
        TypeSymbol exprType = syncExpr.getType();
        byte exprClass = exprType.typeClass;
        if ((exprClass & ~0x3f) == 0) {
            parser.error(Message.errorIncompatibleTypes, syncExpr.pos, exprType.isErroneous(), 
                        exprType.errorName(), parser.javaLangObjectSymbol.errorName());
        } else if( syncExpr instanceof NullConstantExpression){
            parser.error(Message.errorCannotSynchronizedNull, syncExpr.pos, false);
        }
        this.syncExpr = syncExpr;
      
        // check the statements in the body of the synchronized statements
        bodyStatements.resolveAndCheck(parser);
        parser.estimatedLineCount += 2;
        
        // set the flag that marks the last statement in the body that does
        // not exit it through an abrupt method
        if (! canReachNextStatement(true)) {
            setLastStatement();
        }
        
        // check that the head statement of the body that follows the synchronized 
        // statement is not an unreachable statement
        if (next != null) {
            if (next.isCodeStatement() && ! canReachNextStatement(false)) {
                // unreachable statement
                parser.error(Message.errorUnreachableStatement, next.pos, false);
            }
        }
    }
        
    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        // generate code for the expression that describes the synchronization
        Expression syncExpr = this.syncExpr;
        syncExpr.generateByteCode(byteCodeGenerator);
        
        // duplicate the expression value on the operand stack and then 
        // save the value in a local variable
        byteCodeGenerator.generate_8((byte) 89); // dup
        byteCodeGenerator.incOpStackHeight(1);
        localVar = byteCodeGenerator.methodSymbol.localVarCount++;
        byteCodeGenerator.methodSymbol.cmd.localVariables.add(null);
        TypeSymbol exprType = syncExpr.getType(); 
        // save the value on the operand stack in a local variable generated
        // for this purpose        
        byteCodeGenerator.storeLocalVariable(exprType, localVar);
        
        // get the synchronization monitor described by the expression
        byteCodeGenerator.generate_8((byte) -62); // monitorenter
        byteCodeGenerator.decOpStackHeight(1);
        
        // the marker for the first byte code generated for the body of 
        // the synchronized statement
        short startPC = byteCodeGenerator.generateGetPC();

        // preserve the global symbol for the try synchronized statement used
        // by break and continue statements 
        TrySyncList outerTrySync = byteCodeGenerator.parser.innerTrySync;
        TrySyncList syncRec = new TrySyncList(outerTrySync, null, this);
        byteCodeGenerator.parser.innerTrySync = syncRec;
        // generate the byte code for the statements in the body of 
        // the synchronized statement
        bodyStatements.generateByteCode(byteCodeGenerator);
        // restore the global symbol for the try synchronized statement used
        // by break and continue statements 
        byteCodeGenerator.parser.innerTrySync = outerTrySync;
        
        // marker for the end of the code protected by the exception handler
        short endPC = byteCodeGenerator.generateGetPC();
        short end2PC = endPC;
        // label that follows the byte code generated for the synchronized 
        // statement
        Label continueLabel = new Label();
        
        // generate code only if the body of the synchronized statement can 
        // be normally finished
        if (bodyStatements.canReachNextStatement(false)) {
            // generate line number information describing the code 
            // generated for the exit line of the synchronized statement
            byteCodeGenerator.generateLineNumber(Scanner.positionToLine(endPos));
            // retrieve the value allocated on the local variable
            byteCodeGenerator.loadLocalVariable(exprType, localVar);
            // generate the code for monitorexit instruction
            byteCodeGenerator.generate_8((byte) -61); // monitorexit
            // one value consumed from the operand stack
            byteCodeGenerator.decOpStackHeight(1);
            // marker for the end of the monitor release code
            end2PC = byteCodeGenerator.generateGetPC();
            // jump to the continuation code
            byteCodeGenerator.generateBranch_goto(continueLabel);
        }
        
        // marker for the first bytecode where the exception is treated for
        // this synchronized statement
        short handlerPC = byteCodeGenerator.generateGetPC();
        
        // setup the exception handlers for exceptions thrown
        // by this synchronized statement
        if (startPC != endPC) {
            byteCodeGenerator.generateExceptionHandler(startPC, endPC, handlerPC, (short)0);
        }
        if (endPC != end2PC) {
            byteCodeGenerator.generateExceptionHandler(endPC, end2PC, handlerPC, (short)0);
        }
        
        // generate the handler code for all the exceptions, setup the operand stack
        byteCodeGenerator.setOpStackHeight(1);
        // generate line number information describing the code 
        // generated for the exit line of the synchronized statement
        byteCodeGenerator.generateLineNumber(Scanner.positionToLine(endPos));
        // retrieve the value allocated on the local variable
        byteCodeGenerator.loadLocalVariable(exprType, localVar);
        // generate the code for monitorexit instruction
        byteCodeGenerator.generate_8((byte) -61); // monitorexit
        byteCodeGenerator.decOpStackHeight(1);
        // save the stop value for the code protected by the current handler
        endPC = byteCodeGenerator.generateGetPC();
        // protect the handler itself and rethrow the caught exception
        byteCodeGenerator.generateExceptionHandler(handlerPC, endPC, handlerPC, (short)0);
        byteCodeGenerator.generate_8((byte) -65); // athrow
        byteCodeGenerator.decOpStackHeight(1);
        // generate label for the continuation code after handling exceptions
        byteCodeGenerator.setLabel(continueLabel);
    }

    boolean canReachNextStatement(boolean stopAtUnreachable) {
        // the execution of the synchronized statement can fall through to 
        // the statements after the synchronized statement iff its body
        // can fall through
        return bodyStatements.canReachNextStatement(stopAtUnreachable);
    }
}
