/*
 * Folds an unsigned right shift of two constants into a new constant, and otherwise emits the int
 * or long zero-fill shift instruction.
 */
package oracle.ojc.compiler;

/**
 * This class represents the representation of the unsigned shift right
 * (shift + zero fill) operation.
 */
final class UnsignedShiftRightExpression extends ShiftExpression
{
  UnsignedShiftRightExpression(int pos,Expression leftOperand,
                               Expression rightOperand)
  {
    super((byte) 32,pos,leftOperand,rightOperand);
  }

  Expression foldExpression()
  {
    Expression leftOp = leftOperand;
    Expression rightOp = rightOperand;
    // The shift count is read as an int from the right constant, and Java masks it to 5 bits for
    // int or 6 for long; for an int, -1 >>> 28 folds to 15.
    if ((rightOp.kind == 2) &&
        (leftOp.kind == 2))
    {
      int val = ((ConstantExpression) rightOp).getIntConstValue();
      switch (leftOp.getType().typeClass)
      {
        case 8:
          return new LongConstantExpression(pos,
                               ((LongConstantExpression)leftOp).lval >>> val);
        case 4:
          break;
        default:
          assert false;
      }
      return new IntConstantExpression(pos,getType(),((ConstantExpression)
                       leftOp).getIntConstValue() >>> val);
    }
    return this;
  }

  void generateByteCode(ByteCodeGenerator byteCodeGenerator)
  {
    leftOperand.generateByteCode(byteCodeGenerator);
    rightOperand.generateByteCode(byteCodeGenerator);
    // Both shifts pop a value and a one-slot count and push the result, so the stack height always
    // drops by one; an unexpected type falls through to the int shift.
    switch (getType().typeClass)
    {
      default:
        assert false;
        // falls through to the int case
      case 4:
        byteCodeGenerator.generate_8((byte)(ByteCodeGenerator.opc_iushr));
        byteCodeGenerator.decOpStackHeight(1);
        break;
      case 8:
        byteCodeGenerator.generate_8((byte)(ByteCodeGenerator.opc_lushr));
        byteCodeGenerator.decOpStackHeight(1);
        break;
    }
  }

  public String toString()
  {
    return ">>>";
  }
}
