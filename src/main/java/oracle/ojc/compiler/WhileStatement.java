package oracle.ojc.compiler;

import java.util.BitSet;

//
// Class used to represent a while statement.
//
// See Java Language Specification:
//      - The while statement
//      - Appendix C. Statement Syntax
//
final class WhileStatement extends LoopStatement
{
    // *** Instance variables ***
    Expression condition;

    ////////////////
    // Constructors
    ////////////////

    WhileStatement(StatementList parent, int pos, int bodyPos,
                   Expression condition, StatementList bodyStatements)
    {
	super(parent, pos, bodyPos, (byte) 12, bodyStatements);
	this.condition = condition;
    }

    //////////////////
    // resolveAndCheck
    //////////////////

    void resolveAndCheck(Parser parser)
    {
	// Save info about current switch/loop statement
	SwitchLoopList outerSwitchLoop = parser.innerSwitchLoop;
	// Insert this while statement on the switch/loop list
	loopRec = new SwitchLoopList
	    (outerSwitchLoop, null, this, parser.defSet,
	     parser.posSet, parser.useSet);
        try {
            parser.innerSwitchLoop = loopRec;

            StatementList bodyStatements = this.bodyStatements;
            boolean forever = false;

            Expression e = condition.resolveAndCheck(parser);
            e = checkForBooleanExpression(parser, e);

            if (e.isConstantBooleanExpression()) {
                if (e.getConstantBooleanExpressionValue()) {
                    forever = true;  // while (true)
                } else if (condition.kind == 2) {
                    // A constant false condition makes the body unreachable:
                    parser.error(Message.errorUnreachableStatement,
                                 (bodyStatements.first == null ? pos : bodyStatements.first.pos),
                                 false);
                }
            } else {
                parser.estimatedLineCount++;
            }

            BitSet defSetAfterCondition = (BitSet)parser.defSet.clone();
            condition = e;

            if (bodyStatements != null) {
                if (e.isLogicalExpression()) {
                    // Inside the body, variables assigned when the condition is true count as
                    // assigned.
                    parser.defSet = e.getLogicalExpressionTrueDefSet();
                }
                bodyStatements.resolveAndCheck(parser);
            }
            // An infinite loop without a break statement makes the next statement unreachable.
            if (forever && loopRec.breakSymbol == null &&
                next != null && next.isCodeStatement()) {
                parser.error(Message.errorUnreachableStatement, next.pos, false);
            }

            loopRec.insertLabels();

            if (resultDefSet != null) {
                // A break statement referring to this while statement was found in the body.
                if (forever) {
                    parser.defSet = resultDefSet;
                } else if (e.isLogicalExpression()) {
                    parser.defSet = resultDefSet;
                    parser.defSet.and(e.getLogicalExpressionFalseDefSet());
                } else {
                    parser.defSet = defSetAfterCondition;
                }
            } else if (e.isLogicalExpression()) {
                parser.defSet = e.getLogicalExpressionFalseDefSet();
            } else {
                parser.defSet = defSetAfterCondition;
            }

            if (resultPosSet != null) {
                parser.posSet.or(resultPosSet);
            }
            if (resultUseSet != null) {
                parser.useSet.or(resultUseSet);
            }
            checkPosibleReinitializations(parser);
        } finally {
            // Restore the current switch/loop list
            parser.innerSwitchLoop = outerSwitchLoop;
	}
	if (!canReachNextStatement(true)) {
	    setLastStatement(); // No reachable end of statement
	}
    }

    ////////////////////
    // generateByteCode
    ////////////////////

    void generateByteCode(ByteCodeGenerator byteCodeGenerator)
    {
	// The test is placed after the body: jump forward to it, then back to the body while the
	// condition holds.
	Label testLabel = new Label();
	Label bodyLabel = new Label();
	byteCodeGenerator.generateBranch_goto(testLabel);
	byteCodeGenerator.setLabel(bodyLabel);
	SwitchLoopList outerSwitchLoop = byteCodeGenerator.parser.innerSwitchLoop;
	byteCodeGenerator.parser.innerSwitchLoop = loopRec;
	if (loopRec.continueSymbol != null) {
	    loopRec.continueSymbol.label = new Label();
	}
	if (loopRec.breakSymbol != null) {
	    loopRec.breakSymbol.label = new Label();
	}
	StatementList bodyStatements = this.bodyStatements;
	if (bodyStatements != null) {
	    bodyStatements.generateByteCode(byteCodeGenerator);
	}
	byteCodeGenerator.parser.innerSwitchLoop = outerSwitchLoop;

	byteCodeGenerator.setLabel(testLabel);

	Expression expr = this.condition;
	if (expr.isConstantBooleanExpression()) {
	    if (expr.getConstantBooleanExpressionValue()) {
		byteCodeGenerator.generateBranch_goto(bodyLabel);
	    }
	} else {
	    byteCodeGenerator.generateLineNumber(Scanner.positionToLine(expr.pos));
	    expr.generateByteCodeBranch(byteCodeGenerator, bodyLabel, false);
	}
    }

    //////////////////////
    // canReachNextStatement
    //////////////////////

    boolean canReachNextStatement(boolean strict)
    {
	// Unreachable only when the condition is the constant true and no break leaves the loop.
	boolean forever = false;
	if (condition.isConstantBooleanExpression()) {
	    forever = condition.getConstantBooleanExpressionValue();
	}
        assert loopRec != null;
        if (loopRec.breakSymbol != null) {
            forever = false;
        }
	return !forever;
    }
}
