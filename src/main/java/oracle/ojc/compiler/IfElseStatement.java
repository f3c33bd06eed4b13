/*
 * Represents an if-else statement: resolveAndCheck checks that the condition is boolean and runs
 * definite-assignment analysis over both branches, and generateByteCode emits the branch code. The
 * parser's defSet, posSet and useSet are shared, mutable state. They are copied before the then
 * branch, restored for the else branch, and then merged according to which branches can complete
 * normally. A constant condition suspends data-flow checking in the branch that cannot run, and
 * code generation then emits only the live branch.
 */
package oracle.ojc.compiler;

final class IfElseStatement extends Statement
{
  Expression condition;
  StatementList thenStatements;
  StatementList elseStatements;

  IfElseStatement(StatementList parent, int pos, Expression condition,
                  StatementList thenStatements, StatementList elseStatements) {
    super(parent, pos, (byte) 3);
    this.condition = condition;
    this.thenStatements = thenStatements;
    this.elseStatements = elseStatements;
    // Both lists get this statement as their parent, so statements nested in either branch find
    // the if-else as their enclosing statement.
    elseStatements.parent = this;
    thenStatements.parent = this;
  }

  void resolveAndCheck(Parser parser) {
    Expression expr = condition.resolveAndCheck(parser);
    expr = checkForBooleanExpression(parser, expr);
    condition = expr;

    // The copies are needed because the then branch changes the parser's sets in place; without
    // them the else branch would start from the then branch's results.
    java.util.BitSet defSet     = (java.util.BitSet) parser.defSet.clone();
    java.util.BitSet posSet     = (java.util.BitSet) parser.posSet.clone();
    java.util.BitSet useSet     = (java.util.BitSet) parser.useSet.clone();
    java.util.BitSet thenDefSet;
    java.util.BitSet thenPosSet;
    java.util.BitSet thenUseSet;

    if (expr.isLogicalExpression()) {
      // For a logical condition, the then branch starts from the set returned by
      // getLogicalExpressionTrueDefSet instead of the plain defSet.
      parser.defSet = expr.getLogicalExpressionTrueDefSet();
    }
    boolean savedSuspendDataFlowChecking = parser.suspendDataFlowChecking;
    // A constant-false condition means the then branch never runs, so data-flow checking is
    // suspended there. The saved flag is restored afterwards so that an enclosing suspension is
    // kept.
    if (expr.isConstantBooleanExpression() &&
        expr.getConstantBooleanExpressionValue() == false) {
      parser.suspendDataFlowChecking = true;
    }
    thenStatements.resolveAndCheck(parser);
    parser.suspendDataFlowChecking = savedSuspendDataFlowChecking;
    // The then branch's results are captured here before the parser's sets are replaced by the
    // copies taken before the branch.
    thenDefSet = parser.defSet;
    thenPosSet = parser.posSet;
    thenUseSet = parser.useSet;

    parser.defSet = defSet;
    parser.posSet = posSet;
    parser.useSet = useSet;
    if (expr.isLogicalExpression()) {
      parser.defSet = expr.getLogicalExpressionFalseDefSet();
    }
    if (expr.isConstantBooleanExpression() &&
        expr.getConstantBooleanExpressionValue() == true) {
      parser.suspendDataFlowChecking = true;
    }
    elseStatements.resolveAndCheck(parser);
    parser.suspendDataFlowChecking = savedSuspendDataFlowChecking;

    boolean thenCanReachNext = thenStatements.canReachNextStatement(false);
    boolean elseCanReachNext = elseStatements.canReachNextStatement(false);
    // With a constant true condition, the then sets replace the else sets only if the then branch
    // can complete. With a constant false condition, the sets left by the else branch stand.
    if (expr.isConstantBooleanExpression()) {
      if (expr.getConstantBooleanExpressionValue() == true) {
        if (thenCanReachNext) {
          parser.defSet = thenDefSet;
          parser.posSet = thenPosSet;
          parser.useSet = thenUseSet;
        }
      }
    } else {
      // If only the then branch completes, its sets win. If both complete, defSet is intersected:
      // then assigns {x,y} and else assigns {x}, so the result is {x}. If only else completes, its
      // defSet stays. posSet and useSet are always unioned with the then branch's sets.
      if (!elseCanReachNext) {
        parser.defSet = thenDefSet;
        parser.posSet = thenPosSet;
      } else if (thenCanReachNext) {
        parser.defSet.and(thenDefSet);
      }
      parser.posSet.or(thenPosSet);
      parser.useSet.or(thenUseSet);
    }

    // When strict reachability says neither branch completes, this statement is marked as the last
    // one in its list.
    if (!canReachNextStatement(true)) {
      setLastStatement();
    }
    // The non-strict results decide this: when neither branch can complete, a following code
    // statement is reported as unreachable.
    if (next != null && !(thenCanReachNext | elseCanReachNext) &&
        next.isCodeStatement()) {
      parser.error(Message.errorUnreachableStatement, next.pos, false);
    }
  }

  void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
    Expression expr = condition;
    if (expr.isConstantBooleanExpression()) {
      // Unless kind is 2, the constant expression's code is still emitted and its value popped,
      // and decOpStackHeight keeps the tracked stack height balanced.
      if (expr.kind != 2) {
        expr.generateByteCode(byteCodeGenerator);
        // pop
        byteCodeGenerator.generate_8((byte) 87);
        byteCodeGenerator.decOpStackHeight(1);
      }
      if (expr.getConstantBooleanExpressionValue()) {
        thenStatements.generateByteCode(byteCodeGenerator);
      }
      else {
        elseStatements.generateByteCode(byteCodeGenerator);
      }
    } else {
      Label falseLabel = new Label();
      // The condition's branch code targets falseLabel, which is bound just before the else code.
      expr.generateByteCodeBranch(byteCodeGenerator, falseLabel, true);
      thenStatements.generateByteCode(byteCodeGenerator);

      Label doneLabel = new Label();
      // The goto over the else code is emitted only when the then branch can fall through; after a
      // return, for example, it is skipped.
      if (thenStatements.canReachNextStatement(false)) {
        byteCodeGenerator.generateBranch_goto(doneLabel);
      }
      byteCodeGenerator.setLabel(falseLabel);
      elseStatements.generateByteCode(byteCodeGenerator);
      byteCodeGenerator.setLabel(doneLabel);
    }
  }

  boolean isLoopExitStatement() {
    // A non-short-circuit & evaluates both lists; the result is true only when both branches are
    // loop exits.
    return thenStatements.isLoopExitStatement() &
           elseStatements.isLoopExitStatement();
  }

  boolean canReachNextStatement(boolean strict) {
    // The statement can complete if either branch can.
    return thenStatements.canReachNextStatement(strict) |
           elseStatements.canReachNextStatement(strict);
  }
}
