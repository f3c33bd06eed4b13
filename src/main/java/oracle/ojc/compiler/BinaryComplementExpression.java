/*
 * Handles the bitwise complement ~. resolveAndCheck accepts operands of the int or long class,
 * unboxing a wrapper when the source level is at least 150. It then applies unary numeric
 * promotion and folds constants through foldExpression. generateByteCode emits an xor with a value
 * that has every bit set.
 */
package oracle.ojc.compiler;

final class BinaryComplementExpression extends UnaryExpression {

    BinaryComplementExpression(int pos, Expression operand) {
        super((byte) 40, pos, operand);
    }

    Expression foldExpression() {
        Expression expr = operand;
        // A constant operand (kind 2, cast here to ConstantExpression) is replaced by a new
        // constant: ~5 gives -6, and ~0L gives -1L. Resolution lets only the int and long classes
        // through, so any type that is not of the int class holds a LongConstantExpression here.
        if (expr.kind == 2) {
            TypeSymbol type = getType();
            if (type.typeClass == 4) {
                int val = ((ConstantExpression)expr).getIntConstValue();
                expr = new IntConstantExpression(pos, type, ~val);
            } else {
                long val = ((LongConstantExpression)expr).lval;
                expr = new LongConstantExpression(pos, ~val);
            }
            return expr;
        }
        return this;
    }
    
    Expression resolveAndCheck(Parser parser) { 
        Expression expr = operand;
        expr = expr.resolveAndCheck(parser);
        TypeSymbol type = expr.getType();

        // Handle autoboxing/autounboxing conversions
        if ((type.typeClass & 0xc) == 0) {
            TypeSymbol leftOperandType;
            if ((parser.options.sourceJDKVersion >= 150) &&
                (leftOperandType = BoxingExpression.getPrimitiveType(parser, type)) != null &&
                (leftOperandType.typeClass & 0xc) != 0) {
                // Add unboxing op:
                expr = expr.promoteType(parser, leftOperandType);            
                type = leftOperandType;
            } else {
                Error err =
                    parser.
                    error(Message.errorOperatorNotApplicable, 
                          pos, 
                          type.isErroneous(), 
                          toString(), 
                          type.errorName());
                return new ErrorExpression(err);
            }
        }
        // operand type has now been checked, so we only construct casts here.
        
        type = TypeSymbol.unaryNumericPromotion(parser, type);
        setType(type);
        expr = expr.promoteType(parser, type);
        operand = expr;
        return foldExpression();
    }

    void generateByteCode(ByteCodeGenerator gen) {
        operand.generateByteCode(gen);
        TypeSymbol type = operand.getType();
        if ((type.typeClass & 4) != 0) {
            // iconst_m1, ixor
            gen.generate_8_8((byte) 2, (byte) -126);
            gen.incOpStackHeight(1);
            gen.decOpStackHeight(1);
        } else {
            // iconst_m1, i2l, lxor
            gen.generate_8_8_8((byte) 2, (byte) -123, (byte) -125);
            gen.incOpStackHeight(2);
            gen.decOpStackHeight(2);
        }
    }

    public String toString() {
        return "~";
    }
}
