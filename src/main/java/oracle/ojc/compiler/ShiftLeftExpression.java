package oracle.ojc.compiler;

final class ShiftLeftExpression extends ShiftExpression {

  ShiftLeftExpression(int pos, Expression leftOperand, Expression rightOperand) {
    super((byte)30, pos, leftOperand, rightOperand);
  }

  /**
   * The shift count is an int constant; Java masks it to the low five bits for int and six for
   * long, so 1 << 33 folds to 2.
   */
  Expression foldExpression() {
    Expression leftOp = leftOperand;
    Expression rightOp = rightOperand;
    if (rightOp.kind == 2 && leftOp.kind == 2) {
      int val = ((ConstantExpression)rightOp).getIntConstValue();
      // the left operand has already been promoted to the type of
      // the expression
      switch (leftOp.getType().typeClass) {
      case 8:   // long
        // The left operand is a long constant here because the promotion in ShiftExpression
        // already widened it.
        return new LongConstantExpression(
          pos, ((LongConstantExpression)leftOp).lval << val);
      default:
        assert false;
        // fall through
      case 4:   // int
        return new IntConstantExpression(
          pos, getType(), ((ConstantExpression)leftOp).getIntConstValue() << val);
      }
    }
    return this;
  }

  void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
    leftOperand.generateByteCode(byteCodeGenerator);
    rightOperand.generateByteCode(byteCodeGenerator);

    // switch according to the expression type not the left operand type
    // as the left operand type might have been promoted
    switch (getType().typeClass) {
    default:
      assert false;
      // fall through
    case 4:   // int
      byteCodeGenerator.generate_8((byte)120);   // ishl
      // Both the int and the long shift pop one int count word and leave the value's size, so the
      // stack shrinks by one slot.
      byteCodeGenerator.decOpStackHeight(1);
      break;
    case 8:   // long
      byteCodeGenerator.generate_8((byte)121);   // lshl
      byteCodeGenerator.decOpStackHeight(1);
      break;
    }
  }

  public String toString() {
    return "<<";
  }
}
