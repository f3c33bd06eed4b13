package oracle.ojc.compiler;

/**
 * Class representing division expressions.
 */
final class DivideExpression extends NumericBinaryExpression
{
   /**
    * Initialization c'tor.
    *
    * @param pos          the start position in the source file
    * @param leftOperand  the expression left of the operator
    * @param rightOperand the expression right of the operator
    */
   DivideExpression(int pos, Expression leftOperand, Expression rightOperand)
   {
      super((byte) 36, pos, leftOperand, rightOperand);
   }

   /**
    * Fold the expression if possible to a constant. Does not change the current object but creates the folded expression.
    *
    * @return the folded expression or this
    */
   strictfp Expression foldExpression()
   {
      Expression leftOp = this.leftOperand;
      Expression rightOp = this.rightOperand;
      // Folding happens only when both operands are constants.
      if (leftOp.kind == 2 && rightOp.kind == 2)
      {
         switch (leftOp.getType().typeClass)
         {
            case 4:
            {
               int ival = ((ConstantExpression) rightOp).getIntConstValue();
               // A zero divisor is not folded, so integer division by zero is left to run time
               // rather than failing here.
               if (ival != 0)
               {
                  // Integer division truncates toward zero; 7 / -2 folds to -3.
                  return new IntConstantExpression(pos, getType(), ((ConstantExpression) leftOp).getIntConstValue() / ival);
               }
               break;
            }
            case 8:
            {
               long lval = ((LongConstantExpression) rightOp).lval;
               if (lval != 0)
               {
                  return new LongConstantExpression(pos, ((LongConstantExpression) leftOp).lval / lval);
               }
               break;
            }
            case 16:
            {
               float fval = ((FloatConstantExpression) rightOp).fval;
               // Float and double division by zero are also left unfolded, though they would give
               // infinity or NaN instead of throwing.
               if (fval != 0)
               {
                  // strictfp keeps folded results equal to what fdiv and ddiv give at run time.
                  return new FloatConstantExpression(pos, ((FloatConstantExpression) leftOp).fval / fval);
               }
               break;
            }
            case 32:
            {
               double dval = ((DoubleConstantExpression) rightOp).dval;
               if (dval != 0)
               {
                  return new DoubleConstantExpression(pos, ((DoubleConstantExpression) leftOp).dval / dval);
               }
               break;
            }
            default:
            {
               break; // could not fold expression
            }
         }
      }
      return this;
   }

   /**
    * Generate byte codes for this expression.
    *
    * @param byteCodeGenerator the ByteCodeGenerator
    */
   void generateByteCode(ByteCodeGenerator byteCodeGenerator)
   {
      leftOperand.generateByteCode(byteCodeGenerator);
      rightOperand.generateByteCode(byteCodeGenerator);
      switch (getType().typeClass)
      {
         // An unexpected type trips the assertion and then emits idiv.
         default : assert(false); // falls through to int division
         case 4  : byteCodeGenerator.generate_8((byte) 108); byteCodeGenerator.decOpStackHeight(1); break; // idiv
         // Long and double values take two stack slots, so popping one wide operand lowers the
         // height by 2.
         case 8  : byteCodeGenerator.generate_8((byte) 109); byteCodeGenerator.decOpStackHeight(2); break; // ldiv
         case 16 : byteCodeGenerator.generate_8((byte) 110); byteCodeGenerator.decOpStackHeight(1); break; // fdiv
         case 32 : byteCodeGenerator.generate_8((byte) 111); byteCodeGenerator.decOpStackHeight(2); break; // ddiv
      }
   }

   /**
    * Create a string representation of this tree node. Useful for debugging only.
    *
    * @return the String representation of this tree node.
    */
   public String toString()
   {
      return "/";
   }
}
