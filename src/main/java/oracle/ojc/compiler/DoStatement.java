/*
 * Models a do-while loop node. resolveAndCheck checks the body with this loop registered as the
 * parser's innermost switch or loop, checks the condition, reports unreachable code after the
 * loop, and merges the definite-assignment sets. generateByteCode emits the body and then a branch
 * back to its start. canReachNextStatement asserts on loopRec, which is set only by
 * resolveAndCheck, so that method must run before it.
 */
package oracle.ojc.compiler;

/**
 * The DoStatement node implements the 'do' statement.<p>
 *
 * <pre>
 * DoStatement:
 *    do Statement while ParExpression ;
 * </pre>
 */

final class DoStatement extends LoopStatement {
	/**
	 * the condition for this do statement
	 */
	Expression condition;

	/**
	 * Constructor.
	 *
	 * @param parent the parent of this statement
	 * @param pos the start position
	 * @param bodyPos the position of the loop body statements
	 * @param condition the loop condition
	 * @param bodyStatements the body statement list
	 */
	DoStatement(StatementList parent, int pos, int bodyPos, Expression condition, StatementList bodyStatements) {
		super(parent, pos, bodyPos, (byte) 13, bodyStatements);
		this.condition = condition;
	}

	void resolveAndCheck(Parser parser) {
		SwitchLoopList outerSwitchLoop = parser.innerSwitchLoop;
		// Captures the incoming defSet, posSet and useSet so that break and continue statements in
		// the body can record their own data-flow state against this loop.
		this.loopRec = new SwitchLoopList(outerSwitchLoop, null, this, parser.defSet, parser.posSet, parser.useSet);
		try {
			parser.innerSwitchLoop = this.loopRec;

			StatementList bodyStatements = this.bodyStatements;
			if (bodyStatements != null) {
				bodyStatements.resolveAndCheck(parser);
			}

			if (continueDefSet != null) {
				// The condition is reached both by falling off the body and by any continue, so
				// only variables assigned on both paths stay definitely assigned.
				parser.defSet.and(continueDefSet);
			}

			Expression expr = condition.resolveAndCheck(parser);
			boolean forEver = false;
			Expression checkedExpr = checkForBooleanExpression(parser, expr);
			// A changed expression means the boolean check failed, so constant folding of the
			// condition is skipped.
			if (checkedExpr == expr) {
				if (expr.isConstantBooleanExpression()) {
					forEver = expr.getConstantBooleanExpressionValue();
				}
			} else {
				expr = checkedExpr;
			}
			condition = expr;

			if (bodyStatements != null) {
				// A constant-true loop with no break never completes, so a following code
				// statement is unreachable.
				if (forEver && loopRec.breakSymbol == null && next != null && next.isCodeStatement()) {
					parser.error(Message.errorUnreachableStatement, next.pos, false);
				}
			} else {
				if (forEver && next != null && next.isCodeStatement()) {
					parser.error(Message.errorUnreachableStatement, next.pos, false);
				}
			}

			loopRec.insertLabels();

			if (expr.isLogicalExpression()) {
				// The loop exits normally when the condition is false, so the condition's
				// false-state becomes the current defSet.
				parser.defSet = expr.getLogicalExpressionFalseDefSet();
			}

			if (resultDefSet != null) {
				if (forEver) {
					// A constant-true loop exits only through a break, so only the break state
					// applies.
					parser.defSet = resultDefSet;
				} else {
					parser.defSet.and(resultDefSet);
				}
			}
			if (resultPosSet != null) {
				parser.posSet.or(resultPosSet);
			}
			if (resultUseSet != null) {
				parser.useSet.or(resultUseSet);
			}
			
			checkPosibleReinitializations(parser);
		} finally {
			// Restores the outer loop even when checking throws.
			parser.innerSwitchLoop = outerSwitchLoop;
		}

		if (!canReachNextStatement(true)) {
			setLastStatement();
		}
	}

	boolean isBogusLoop() {
		return condition.isConstantBooleanExpression() && !condition.getConstantBooleanExpressionValue();
	}


	void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
		Label bodyLabel = new Label();
		byteCodeGenerator.setLabel(bodyLabel);

		SwitchLoopList outerSwitchLoop = byteCodeGenerator.parser.innerSwitchLoop;

		byteCodeGenerator.parser.innerSwitchLoop = this.loopRec;
		StatementList bodyStatements = this.bodyStatements;
		if (bodyStatements != null) {
			bodyStatements.generateByteCode(byteCodeGenerator);
		}
		byteCodeGenerator.parser.innerSwitchLoop = outerSwitchLoop;

		Expression expr = condition;
		if (expr.isConstantBooleanExpression()) {
			// Evaluates non-kind-2 constants anyway, then pops the result (opcode 87) so the stack
			// height stays balanced.
			if (expr.kind != 2) {
				expr.generateByteCode(byteCodeGenerator);
				byteCodeGenerator.generate_8((byte) 87);
				byteCodeGenerator.decOpStackHeight(1);
			}
			if (expr.getConstantBooleanExpressionValue()) {
				byteCodeGenerator.generateBranch_goto(bodyLabel);
			}
		} else {
			expr.generateByteCodeBranch(byteCodeGenerator, bodyLabel, false);
		}
	}

	boolean canReachNextStatement(boolean strict) {
		boolean forEver = false;
		Expression expr = condition;
		if (expr.isConstantBooleanExpression()) {
			forEver = expr.getConstantBooleanExpressionValue();
		}
		assert loopRec != null;
		// A break gives a normal exit; e.g. do {} while (true); without a break yields false.
		if (loopRec.breakSymbol != null) {
			forEver = false;
		}
		return forEver == false;
	}

}
