package oracle.ojc.compiler;

import java.util.BitSet;

//
// Class used to represent a for statement.
//
// See Java Language Specification:
//      - The for statement
//      - Appendix C. Statement Syntax
//
final class ForStatement extends LoopStatement
{
    // *** Instance variables ***
    StatementList initStatements;
    Expression condition;
    StatementList updateStatements;

    // * * * * * * * * * * * * * Package methods * * * * * * * * * * * * * * *

    
    ////////////////
    // Constructors
    ////////////////

    ForStatement(StatementList parent, int pos, int bodyPos,
		 Expression condition, StatementList initStatements,
		 StatementList bodyStatements, StatementList updateStatements)
    {
	super(parent, pos, bodyPos, (byte) 11, bodyStatements);
        if (condition == null) {
            // A missing condition becomes the constant true, so a for with no condition is handled
            // as an infinite loop.
            condition = new BooleanConstantExpression(pos, true);
        }
	this.initStatements = initStatements; 
	this.condition = condition; 
	this.updateStatements = updateStatements;
	if (initStatements != null) {
	    // The init and update lists are re-parented to this loop so that lookups walking the
	    // parent chain reach it.
	    initStatements.parent = this;
	}
	if (updateStatements != null) {
	    updateStatements.parent = this;
	}
    }
    
    //////////////////
    // resolveAndCheck
    //////////////////

    void resolveAndCheck(Parser parser)
    {
	if (initStatements != null) {
	    initStatements.resolveAndCheck(parser);
	}
	// Save info about current switch/loop statement
	SwitchLoopList outerSwitchLoop = parser.innerSwitchLoop;
	// Insert this for statement on the switch/loop list
	loopRec = new SwitchLoopList
	    (outerSwitchLoop, null, this, parser.defSet,
	     parser.posSet, parser.useSet);
        try {
            parser.innerSwitchLoop = loopRec;
            
            StatementList bodyStatements = this.bodyStatements;
            
            // The condition is resolved with resolvingForCondition set.
            parser.resolvingForCondition = true;
            boolean foreverFor = false; // assume not for(;;)
            
            Expression e = condition.resolveAndCheck(parser);
            // The flag is cleared right after the condition, so the body and update are resolved
            // without it.
            parser.resolvingForCondition = false;
            
            e = checkForBooleanExpression(parser, e);
            
            // condition always true if empty
            if (e.isConstantBooleanExpression()) {
                if (e.getConstantBooleanExpressionValue()) {
                    foreverFor = true;  // for(;; ...
                } else if (condition.kind == 2) {
                    // A constant false condition makes the body unreachable:
                    parser.error(Message.errorUnreachableStatement,
                                 (bodyStatements.first == null ? pos : bodyStatements.first.pos),
                                 false);
                }
            } else {
                // A condition that is not constant adds one to the estimated line count.
                parser.estimatedLineCount++;
            }
            
            // This copy is taken before the body changes defSet; it is used for the state after
            // the loop when the condition is not a logical expression.
            BitSet defSetAfterCondition = (BitSet)parser.defSet.clone();
            condition = e;
            
            if (bodyStatements != null) {
                if (e.isLogicalExpression()) {
                    // Inside the body, variables assigned when the condition is true count as
                    // assigned.
                    parser.defSet = e.getLogicalExpressionTrueDefSet();
                }
                bodyStatements.resolveAndCheck(parser);
                
                if (foreverFor) {
                    // An infinite loop without a break statement makes
                    // the next statement unreachable.
                    if (loopRec.breakSymbol == null) {
                        if (next != null && next.isCodeStatement()) {
                            parser.error(Message.errorUnreachableStatement,
                                         next.pos,
                                         false);
                        }
                    }
                }
            } else {
                // No body statements
                if (foreverFor) {
                    if (next != null && next.isCodeStatement()) {
                        parser.error(Message.errorUnreachableStatement,
                                     next.pos,
                                     false);
                    }
                }
            }
            // If a continue statement occurred, AND its def set
            // into the def set before the update statements:
            if (continueDefSet != null) {
                parser.defSet.and(continueDefSet);
            }
            StatementList updateStatements = this.updateStatements;
            if (updateStatements != null) {
                updateStatements.resolveAndCheck(parser);
            }
            
            // Labels collected on loopRec are inserted only after the body and update are
            // resolved.
            loopRec.insertLabels();

            if (resultDefSet != null) {
                // A break statement referring to this for statement
                // was found in body.
            if (foreverFor) {
                    // Only a break leaves the loop
                    parser.defSet = resultDefSet;
                } else {
                    if (e.isLogicalExpression()) {
                        // Assigned after the loop: assigned on every break
                        // and when the condition is false.
                        parser.defSet = resultDefSet;
                        // For example, x assigned on every break and in the condition's false path
                        // counts as assigned after the loop.
                        parser.defSet.and(e.getLogicalExpressionFalseDefSet());
            } else {
                        parser.defSet = defSetAfterCondition;
                    }
                }
            } else {
                if (e.isLogicalExpression()) {
                    parser.defSet = e.getLogicalExpressionFalseDefSet();
                } else {
                    parser.defSet = defSetAfterCondition;
                }
            }
            
            if (resultPosSet != null) {
                parser.posSet.or(resultPosSet);
            }
            if (resultUseSet != null) {
                parser.useSet.or(resultUseSet);
            }
            // Runs after posSet holds assignments from every path through the loop.
            checkPosibleReinitializations(parser);
        } finally {
            // Restore the current switch/loop list
            parser.innerSwitchLoop = outerSwitchLoop;
	}
	// Uses the resolved condition, so a folded constant true with no break ends the statement
	// list.
	if (!canReachNextStatement(true)) {
	    setLastStatement(); // No reachable end of statement
	}
    }

    ////////////////////
    // generateByteCode
    ////////////////////

    void generateByteCode(ByteCodeGenerator byteCodeGenerator)
    {
	StatementList initStatements = this.initStatements;
	if (initStatements != null) {
	    initStatements.generateByteCode(byteCodeGenerator);
	}
	// Perform branch on test at end of for statement
	Label testLabel = new Label();
	Label skipLabel = new Label();
	// The test is placed after the body, so the loop first jumps forward to it and then jumps back
	// to skipLabel while the condition holds.
	byteCodeGenerator.generateBranch_goto(testLabel);
	byteCodeGenerator.setLabel(skipLabel);
	SwitchLoopList outerSwitchLoop = byteCodeGenerator.parser.innerSwitchLoop;
	// Break and continue inside the body resolve against this loop while code is generated; the
	// outer loop is restored afterwards.
	byteCodeGenerator.parser.innerSwitchLoop = loopRec;
	// Set labels for break and continue statements if any
	if (loopRec.continueSymbol != null) {
	    loopRec.continueSymbol.label = new Label();
	}
	if (loopRec.breakSymbol != null) {
	    loopRec.breakSymbol.label = new Label();
	}

	// Generate statements for body of for loop, if any:
	StatementList bodyStatements = this.bodyStatements;
	if (bodyStatements != null) {
	    bodyStatements.generateByteCode(byteCodeGenerator);
	}
	
	// Generate statements for for loop update, if any:
	StatementList updateStatements = this.updateStatements;
	if (updateStatements != null) {
	    updateStatements.generateByteCode(byteCodeGenerator);
	}
	byteCodeGenerator.parser.innerSwitchLoop = outerSwitchLoop;

	byteCodeGenerator.setLabel(testLabel);

	// Branch back to the body while the condition holds. A constant
	// true condition is an unconditional goto, a constant false one
	// generates nothing.
	Expression expr = this.condition;
	if (expr.isConstantBooleanExpression()) {
	    if (expr.getConstantBooleanExpressionValue()) {
		byteCodeGenerator.generateBranch_goto(skipLabel);
	    }
	} else {
	    byteCodeGenerator.generateLineNumber(Scanner.positionToLine(expr.pos));
	    expr.generateByteCodeBranch(byteCodeGenerator, skipLabel, false);
	}
    }

    //////////////////////
    // canReachNextStatement
    //////////////////////
    //
    // Checks if the next statement is reachable.
    //
    boolean canReachNextStatement(boolean strict) 
    {
	// The next statement is unreachable only when the condition is
	// the constant true and no break statement targets this loop.

	boolean foreverFor = false; // Default for(;; ...)
	// loopRec is set in resolveAndCheck, so this must not be called before it.
	Expression e = condition;
	if (e.isConstantBooleanExpression()) {
            foreverFor = e.getConstantBooleanExpressionValue();
        }

        // Must exist from resolveAndCheck:
        assert loopRec != null;

        if (loopRec.breakSymbol != null) {
            // A break statement leaves the loop.
            foreverFor = false; // Not infinite
        }
	return (foreverFor ? false : true);
    }
}
