/*
 * Represents the & operator on two operands and folds it into a single constant when both operands
 * are constant; the type checking and promotion that run before folding happen in the shared
 * bitwise base class.
 */
package oracle.ojc.compiler;

final class BitAndExpression
  extends BitExpression
{
  BitAndExpression(int pos, Expression leftOperand, Expression rightOperand) {
    super((byte) 21, pos, leftOperand, rightOperand);
  }

  Expression foldExpression() {
    Expression leftOp = leftOperand;
    Expression rightOp = rightOperand;
    // Folding needs both operands to be of kind 2, which the casts below treat as constants;
    // switching on the left type alone works because resolveAndCheck has already promoted both
    // operands to one common type.
    if (leftOp.kind == 2 &&
        rightOp.kind == 2)
    {
      switch (leftOp.getType().typeClass) {
      case 2:
        {
          boolean bval = ((BooleanConstantExpression)leftOp).bval &
                         ((BooleanConstantExpression)rightOp).bval;
          return new BooleanConstantExpression(pos, bval);
        }
      case 4:
        {
          // Int-class constants are read through getIntConstValue and the result keeps this node's
          // type; for example, 12 & 10 folds to 8.
          int ival = ((ConstantExpression)leftOp).getIntConstValue() &
                     ((ConstantExpression)rightOp).getIntConstValue();
          return new IntConstantExpression(pos, getType(), ival);
        }
      case 8:
        {
          long lval = ((LongConstantExpression)leftOp).lval &
                      ((LongConstantExpression)rightOp).lval;
          return new LongConstantExpression(pos, lval);
        }
      }
    }
    // Any other operand pair, or a type class outside the three cases, leaves the node unfolded.
    return this;
  }

  void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
    // iand, land
    generateByteCode(byteCodeGenerator, (byte) 126, (byte) 127);
  }

  public String toString() {
    return "&";
  }
}
