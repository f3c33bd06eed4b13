/*
 * Folds a product into a constant when both operands are int, long, float or double constants, and
 * otherwise emits the multiply instruction for the expression's type. Callers must use the
 * returned node, which is either a new constant or this one.
 */
package oracle.ojc.compiler;

final class MultiplyExpression extends NumericBinaryExpression {

    MultiplyExpression(int pos, Expression left, Expression right) {
        super((byte) 35, pos, left, right);
    }

    /**
     * strictfp keeps folded float and double products equal to what fmul and dmul give under
     * strict IEEE rules.
     */
    strictfp Expression foldExpression() {

        Expression left = this.leftOperand;
        Expression right = this.rightOperand;

        // kind 2: both operands are constants
        if (left.kind == 2 && right.kind == 2) {
            // Only the left type picks the case, and the right operand is cast to the same
            // constant class, so both operands must already share a promoted type. Int products
            // wrap as imul does: 65536 * 65536 folds to 0.
            switch (left.getType().typeClass) {
                case 4: // int
                    return new IntConstantExpression(pos, getType(),
                      ((ConstantExpression) left).getIntConstValue() *
                      ((ConstantExpression) right).getIntConstValue());
                case 8: // long
                    return new LongConstantExpression(pos,
                      ((LongConstantExpression) left).lval *
                      ((LongConstantExpression) right).lval);
                case 16: // float
                    return new FloatConstantExpression(pos,
                      ((FloatConstantExpression) left).fval *
                      ((FloatConstantExpression) right).fval);
                case 32: // double
                    return new DoubleConstantExpression(pos,
                      ((DoubleConstantExpression) left).dval *
                      ((DoubleConstantExpression) right).dval);
                default:
                    // other types are not folded
                    break;
            }
        }

        return this;
    }

    void generateByteCode(ByteCodeGenerator g) {

        leftOperand.generateByteCode(g);
        rightOperand.generateByteCode(g);

        switch (getType().typeClass) {
            default:
                assert (false);
                // without assertions, falls through to the int case
            case 4:
                g.generate_8((byte) 104); // imul
                // The multiply pops two values and pushes one, so the height drops by one slot
                // here. It drops by two for long and double, which take two slots each.
                g.decOpStackHeight(1);
                break;
            case 8:
                g.generate_8((byte) 105); // lmul
                g.decOpStackHeight(2);
                break;
            case 16:
                g.generate_8((byte) 106); // fmul
                g.decOpStackHeight(1);
                break;
            case 32:
                g.generate_8((byte) 107); // dmul
                g.decOpStackHeight(2);
                break;
        }
    }

    public String toString()
    {
        return "*";
    }

}
