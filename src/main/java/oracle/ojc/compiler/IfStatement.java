/*
 * Represents an if statement without an else: resolveAndCheck checks that the condition is boolean
 * and runs definite-assignment analysis over the then branch on the parser's shared bit sets, and
 * generateByteCode jumps around the branch. After the branch, the parser's defSet is rebuilt from
 * a copy taken before the branch and, for logical conditions, from the false-path set, depending
 * on whether the branch completes normally. A constant condition suspends checking of a dead
 * branch and drops it from the emitted code; a constant true condition also makes strict
 * reachability follow the branch.
 */
package oracle.ojc.compiler;

final class IfStatement extends Statement
{
  Expression condition;
  StatementList thenStatements;

  IfStatement(StatementList parent, int pos, Expression condition,
              StatementList thenStatements) {
    super(parent, pos, (byte) 2);
    this.condition = condition;
    this.thenStatements = thenStatements;
    thenStatements.parent = this;
  }

  void resolveAndCheck(Parser parser) {
    Expression expr = condition.resolveAndCheck(parser);
    expr = checkForBooleanExpression(parser, expr);
    condition = expr;

    // Only defSet and posSet are copied; useSet keeps whatever the then branch added.
    java.util.BitSet defSet = (java.util.BitSet) parser.defSet.clone();
    java.util.BitSet posSet = (java.util.BitSet) parser.posSet.clone();

    if (expr.isLogicalExpression()) {
      parser.defSet = expr.getLogicalExpressionTrueDefSet();
    }
    boolean savedSuspendDataFlowChecking = parser.suspendDataFlowChecking;
    if (expr.isConstantBooleanExpression() &&
        expr.getConstantBooleanExpressionValue() == false) {
      parser.suspendDataFlowChecking = true;
    }
    thenStatements.resolveAndCheck(parser);
    parser.suspendDataFlowChecking = savedSuspendDataFlowChecking;

    // Constant false: the branch never runs, so defSet goes back to the copy. Constant true: the
    // branch always runs, so its defSet is kept.
    if (expr.isConstantBooleanExpression()) {
      if (expr.getConstantBooleanExpressionValue() == false) {
        parser.defSet = defSet;
      }
    } else {
      // If the branch cannot complete, the code that follows is reached only on the false path.
      // The copy is then widened by the false-path set, and posSet is restored.
      if (!thenStatements.canReachNextStatement(false)) {
        parser.defSet = defSet;
        if (expr.isLogicalExpression()) {
          parser.defSet.or(expr.getLogicalExpressionFalseDefSet());
        }
        parser.posSet = posSet;
      } else if (expr.isLogicalExpression()) {
        // Both paths reach the code that follows, so only variables assigned both in the branch
        // and on the false path stay in defSet.
        parser.defSet.and(expr.getLogicalExpressionFalseDefSet());
      } else {
        // The branch's assignments do not count after the statement, so the copy taken before the
        // branch is restored.
        parser.defSet = defSet;
      }
    }

    if (!canReachNextStatement(true)) {
      setLastStatement();
    }
  }

  void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
    Expression expr = condition;
    if (expr.isConstantBooleanExpression()) {
      if (expr.kind != 2) {
        expr.generateByteCode(byteCodeGenerator);
        // pop
        byteCodeGenerator.generate_8((byte) 87);
        byteCodeGenerator.decOpStackHeight(1);
      }
      if (expr.getConstantBooleanExpressionValue()) {
        thenStatements.generateByteCode(byteCodeGenerator);
      }
    } else {
      Label falseLabel = new Label();
      expr.generateByteCodeBranch(byteCodeGenerator, falseLabel, true);
      thenStatements.generateByteCode(byteCodeGenerator);
      byteCodeGenerator.setLabel(falseLabel);
    }
  }

  boolean canReachNextStatement(boolean strict) {
    // Only in strict mode with a constant true condition does reachability depend on the branch;
    // every other case reports that the next statement is reachable.
    if (strict &&
        condition.isConstantBooleanExpression() &&
        condition.getConstantBooleanExpressionValue() == true) {
      return thenStatements.canReachNextStatement(strict);
    }
    return true;
  }
}
