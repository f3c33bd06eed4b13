/*
 * Type checks binary operators whose operands undergo binary numeric promotion. Both operands are
 * resolved and promoted to a common type that also becomes this expression's type, and the result
 * goes through the subclass's foldExpression.
 */
package oracle.ojc.compiler;

abstract class NumericBinaryExpression extends BinaryExpression {

  NumericBinaryExpression(byte kind, int pos, Expression leftOperand, Expression rightOperand) {
    super(kind, pos, leftOperand, rightOperand);
  }

  Expression resolveAndCheck(Parser compiler) {
    Expression op1 = leftOperand;
    op1 = op1.resolveAndCheck(compiler);
    Expression op2 = rightOperand;
    op2 = op2.resolveAndCheck(compiler);

    TypeSymbol t1 = op1.getType();
    TypeSymbol t2 = op2.getType();

    TypeSymbol t = TypeSymbol.binaryNumericPromotion(compiler, t1, t2);
    setType(t);
    // An erroneous promoted type means no numeric type fits both operands. An ErrorExpression
    // replaces this node and the operands stay unpromoted.
    if (t.isErroneous()) {

      Error error = compiler.error(
	Message.errorOperatorNotApplicable,
	pos,
	t1.isErroneous() | t2.isErroneous(),
	toString(),
	t1.errorName() + " " + Message.andString + " " + t2.errorName()
      );
      return new ErrorExpression(error);
    }
    // The promoted operands are stored back into the fields before folding, so foldExpression and
    // later code generation see the converted operands.
    op1 = op1.promoteType(compiler, t);
    leftOperand = op1;
    op2 = op2.promoteType(compiler, t);
    rightOperand = op2;

    return foldExpression();
  }
}
