/*
 * Shared checking and code generation for bitwise operators such as &, | and ^. resolveAndCheck
 * resolves both operands and picks a common type: boolean when both are boolean, otherwise binary
 * numeric promotion. Floating or erroneous results are rejected unless both sides are boolean or
 * Boolean at source level 150 or above. It then promotes both operands and calls the subclass's
 * foldExpression. generateByteCode pushes both operands and emits one opcode, chosen by the
 * result's type class.
 */
package oracle.ojc.compiler;

abstract class BitExpression
  extends BinaryExpression
{
  BitExpression(byte kind, int pos, Expression leftOperand, Expression rightOperand) {
    super(kind, pos, leftOperand, rightOperand);
  }

  Expression resolveAndCheck(Parser parser) {
    Expression leftOp = leftOperand.resolveAndCheck(parser);
    Expression rightOp = rightOperand.resolveAndCheck(parser);
    TypeSymbol leftOpType = leftOp.getType();
    TypeSymbol rightOpType = rightOp.getType();
    TypeSymbol commonType;
    if (leftOpType.typeKind == 2 &&
        rightOpType.typeKind == 2)
    {
      commonType = TypeSymbol.booleanSymbol;
      setType(commonType);
    } else {
      commonType = TypeSymbol.binaryNumericPromotion(parser, leftOpType, rightOpType);
      setType(commonType);
      // erroneous or floating point result
      if (commonType.isErroneous() ||
          (commonType.typeClass & 0x30) != 0)
      {
        // A Boolean wrapper on either side makes numeric promotion fail, so from source level 150
        // a pair of boolean and Boolean operands is typed boolean and promoteType below is asked
        // to convert each side to it.
        if (parser.options.sourceJDKVersion >= 150 &&
            (leftOpType.equalTo(parser.javaLangBooleanSymbol) ||
             leftOpType == TypeSymbol.booleanSymbol) &&
            (rightOpType.equalTo(parser.javaLangBooleanSymbol) ||
             rightOpType == TypeSymbol.booleanSymbol))
        {
          commonType = TypeSymbol.booleanSymbol;
          setType(commonType);
        } else {
          // The flag passed to parser.error is true when either operand type is already erroneous,
          // and the error node replaces this expression.
          Error error = parser.error(Message.errorOperatorNotApplicable, pos,
                                     rightOpType.isErroneous() |
                                     leftOpType.isErroneous(), toString(),
                                     leftOpType.errorName() + " " +
                                     Message.andString + " " +
                                     rightOpType.errorName());
          return new ErrorExpression(error);
        }
      }
    }
    // The operands are replaced by their promoted forms before folding, so foldExpression only
    // ever sees operands of the common type.
    leftOperand = leftOp.promoteType(parser, commonType);
    rightOperand = rightOp.promoteType(parser, commonType);
    return foldExpression();
  }

  void generateByteCode(ByteCodeGenerator byteCodeGenerator, byte intOpcode, byte longOpcode) {
    leftOperand.generateByteCode(byteCodeGenerator);
    rightOperand.generateByteCode(byteCodeGenerator);
    // Boolean results share the int opcode because the JVM holds boolean values as ints.
    switch (getType().typeClass) {
    default:
      assert false;
      // falls through to the int case when assertions are disabled
    case 2:
    case 4:
      byteCodeGenerator.generate_8(intOpcode);
      // The int opcode pops two one-slot values and pushes one, a net drop of 1; the long opcode
      // pops two two-slot values and pushes one, a net drop of 2.
      byteCodeGenerator.decOpStackHeight(1);
      break;
    case 8:
      byteCodeGenerator.generate_8(longOpcode);
      byteCodeGenerator.decOpStackHeight(2);
      break;
    }
  }
}
