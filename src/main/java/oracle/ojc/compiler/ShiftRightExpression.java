package oracle.ojc.compiler;

final class ShiftRightExpression extends ShiftExpression {

  ShiftRightExpression(
    int pos, Expression leftOperand, Expression rightOperand) {
    super((byte)31, pos, leftOperand, rightOperand);
  }

  /**
   * Folding uses Java's arithmetic shift, which keeps the sign; -8 >> 1 folds to -4.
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
        return new LongConstantExpression(
          pos, ((LongConstantExpression)leftOp).lval >> val);
      default:
        assert false;
        // fall through
      case 4:   // int
        return new IntConstantExpression(
          pos, getType(), ((ConstantExpression)leftOp).getIntConstValue() >> val);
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
      byteCodeGenerator.generate_8((byte)122);   // ishr
      // The int count is popped and the shifted value keeps its width, so the height drops by one
      // slot for both types.
      byteCodeGenerator.decOpStackHeight(1);
      break;
    case 8:   // long
      byteCodeGenerator.generate_8((byte)123);   // lshr
      byteCodeGenerator.decOpStackHeight(1);
      break;
    }
  }

  public String toString() {
    return ">>";
  }
}
