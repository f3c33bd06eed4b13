/*
 * Folds a subtraction into a single constant when both operands are int, long, float or double
 * constants. Otherwise it emits the JVM subtract instruction for the expression's type.
 * foldExpression returns either a new constant node or this node, so callers must use the returned
 * expression.
 */
package oracle.ojc.compiler;

/**
 * Subtraction of numeric operands, JLS 15.18.2.
 */
final class MinusExpression extends NumericBinaryExpression {

    MinusExpression(int pos, Expression left, Expression right) {
        super((byte) 34, pos, left, right);
    }

    /**
     * strictfp makes folded float and double differences follow strict IEEE arithmetic, matching
     * what fsub and dsub compute.
     */
    strictfp Expression foldExpression() {

        Expression left = this.leftOperand;
        Expression right = this.rightOperand;

        // kind 2: both operands are constants
        if (left.kind == 2 && right.kind == 2) {
            // Only the left type picks the case, and the right operand is cast to the same
            // constant class, so both operands must already share one promoted type. Int results
            // wrap like isub: Integer.MIN_VALUE - 1 folds to Integer.MAX_VALUE.
            switch (left.getType().typeClass) {
                case 4: // int
                    return new IntConstantExpression(pos, getType(),
                      ((ConstantExpression) left).getIntConstValue() -
                      ((ConstantExpression) right).getIntConstValue());
                case 8: // long
                    return new LongConstantExpression(pos,
                      ((LongConstantExpression) left).lval -
                      ((LongConstantExpression) right).lval);
                case 16: // float
                    return new FloatConstantExpression(pos,
                      ((FloatConstantExpression) left).fval -
                      ((FloatConstantExpression) right).fval);
                case 32: // double
                    return new DoubleConstantExpression(pos,
                      ((DoubleConstantExpression) left).dval -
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
        // The left value is pushed first because the subtract instruction treats the first-pushed
        // value as the minuend.
        rightOperand.generateByteCode(g);

        switch (getType().typeClass) {
            default:
                assert (false);
                // without assertions, falls through to the int case
            case 4:
                g.generate_8((byte) 100); // isub
                // Two int slots become one, so the stack shrinks by one. Long and double values
                // take two slots each, hence the drop of two in those cases.
                g.decOpStackHeight(1);
                break;
            case 8:
                g.generate_8((byte) 101); // lsub
                g.decOpStackHeight(2);
                break;
            case 16:
                g.generate_8((byte) 102); // fsub
                g.decOpStackHeight(1);
                break;
            case 32:
                g.generate_8((byte) 103); // dsub
                g.decOpStackHeight(2);
                break;
        }
    }

    public String toString()
    {
        return "-";
    }
}
