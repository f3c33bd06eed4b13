package oracle.ojc.compiler;

abstract class ShiftExpression extends BinaryExpression {

  ShiftExpression(byte kind, int pos, Expression leftOperand, Expression rightOperand) {
    super(kind, pos, leftOperand, rightOperand);
  }

  Expression resolveAndCheck(Parser parser) {
    Expression leftOp = leftOperand.resolveAndCheck(parser);
    Expression rightOp = rightOperand.resolveAndCheck(parser);
    TypeSymbol leftOpType = leftOp.getType();
    TypeSymbol primitiveType;
    // Mask 0xc covers int (4) and long (8); shift operands must be integral, and the result type
    // follows the left operand only.
    if ((leftOpType.typeClass & 0xc) != 0) {
      // unary numeric promotion for the left operand
      leftOpType = TypeSymbol.unaryNumericPromotion(parser, leftOpType);
      setType(leftOpType);
      leftOperand = leftOp.promoteType(parser, leftOpType);
    }
    else if (parser.options.sourceJDKVersion >= 150 &&
             (primitiveType = BoxingExpression.getPrimitiveType(
                                                parser, leftOpType)) != null &&
             (primitiveType.typeClass & 0xc) != 0) {
      // unboxing conversion
      leftOp = leftOp.promoteType(parser, primitiveType);
      // unary numeric promotion for the left operand
      leftOpType = TypeSymbol.unaryNumericPromotion(parser, primitiveType);
      setType(leftOpType);
      leftOperand = leftOp.promoteType(parser, leftOpType);
    }
    else {
      // illegal kind of expression
      Error error = parser.error(
        Message.errorOperatorNotApplicable, pos, leftOpType.isErroneous(),
        toString(), leftOpType.errorName());
      // An error expression is returned at once, so the right operand is left unchanged.
      return new ErrorExpression(error);
    }

    TypeSymbol rightOpType = rightOp.getType();
    // The right operand is promoted on its own, not together with the left; a long shift count is
    // cast to int.
    if ((rightOpType.typeClass & 0xc) != 0) {
      if (rightOpType != TypeSymbol.intSymbol) {
        // convert the right operand to int if not yet of type int
        CastExpression expr =
          new CastExpression(pos, rightOp, TypeSymbol.intSymbol);
        // Kind 2 marks a constant, so its cast is resolved now so that folding below sees an int
        // constant.
        if (rightOp.kind == 2) {
          // evaluate the cast of the constant and assign the right operand
          rightOperand = expr.resolveAndCheck(parser);
        }
        else {
          // A non-constant cast gets its type set directly, since its operand is already resolved
          // and need not pass through checking again.
          expr.setType(TypeSymbol.intSymbol);
          rightOperand = expr;
        }
      }
      else {
        rightOperand = rightOp;
      }
    }
    else if (parser.options.sourceJDKVersion < 150 ||
             (primitiveType = BoxingExpression.getPrimitiveType(
                                                parser, rightOpType)) == null ||
             (primitiveType.typeClass & 0xc) == 0) {
      // illegal kind of expression
      Error error = parser.error(
        Message.errorOperatorNotApplicable, pos, rightOpType.isErroneous(),
        toString(), rightOpType.errorName());
      return new ErrorExpression(error);
    }
    else {
      // unboxing conversion
      rightOp = rightOp.promoteType(parser, primitiveType);
      if (primitiveType != TypeSymbol.intSymbol) {
        // convert the right operand to int if not yet of type int
        CastExpression expr =
          new CastExpression(pos, rightOp, TypeSymbol.intSymbol);
        if (rightOp.kind == 2) {
          // evaluate the cast of the constant and assign the right operand
          rightOperand = expr.resolveAndCheck(parser);
        }
        else {
          expr.setType(TypeSymbol.intSymbol);
          rightOperand = expr;
        }
      }
      else {
        rightOperand = rightOp;
      }
    }

    // fold the expression if both operands are constants
    return foldExpression();
  }
}
