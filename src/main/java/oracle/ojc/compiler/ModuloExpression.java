/*
 * Folds a remainder into a constant when both operands are int, long, float or double constants
 * and the divisor is not zero. Otherwise it emits the remainder instruction for the expression's
 * type. A zero divisor leaves the node unchanged, so the compiler itself never divides by zero and
 * that division is left to the generated code at run time.
 */
package oracle.ojc.compiler;

/**
 * Remainder of numeric operands, JLS 15.17.3.
 * Constant operands are folded only when the divisor is non-zero.
 */
final class ModuloExpression extends NumericBinaryExpression {

    ModuloExpression(int pos, Expression left, Expression right) {
        super((byte) 37, pos, left, right);
    }

    /**
     * strictfp keeps folded float and double remainders equal to what frem and drem compute under
     * strict IEEE rules.
     */
    strictfp Expression foldExpression() {

        Expression left = this.leftOperand;
        Expression right = this.rightOperand;

        // kind 2: both operands are constants
        if (left.kind == 2 && right.kind == 2) {
            switch (left.getType().typeClass) {
                case 4: // int
                    // The result takes the sign of the dividend: -7 % 3 folds to -1 and 7 % -3 to
                    // 1. Integer.MIN_VALUE % -1 folds to 0 without an exception.
                    int intRight =
                      ((ConstantExpression) right).getIntConstValue();
                    if (intRight != 0) {
                        return new IntConstantExpression(pos, getType(),
                          ((ConstantExpression) left).getIntConstValue() %
                          intRight);
                    }
                    break;
                case 8: // long
                    long longRight = ((LongConstantExpression) right).lval;
                    if (longRight != 0) {
                        return new LongConstantExpression(pos,
                          ((LongConstantExpression) left).lval % longRight);
                    }
                    break;
                case 16: // float
                    // The test compares by value, so a -0.0f divisor is also left unfolded, while
                    // a NaN divisor passes and folds to NaN.
                    float floatRight = ((FloatConstantExpression) right).fval;
                    if (floatRight != 0.0f) {
                        return new FloatConstantExpression(pos,
                          ((FloatConstantExpression) left).fval % floatRight);
                    }
                    break;
                case 32: // double
                    double doubleRight =
                      ((DoubleConstantExpression) right).dval;
                    if (doubleRight != 0.0) {
                        return new DoubleConstantExpression(pos,
                          ((DoubleConstantExpression) left).dval %
                          doubleRight);
                    }
                    break;
                default:
                    // other types are not folded
                    break;
            }
        }

        return this;
    }

    void generateByteCode(ByteCodeGenerator g) {

        leftOperand.generateByteCode(g);
        // The dividend is pushed before the divisor, the order that irem and the other remainder
        // instructions expect.
        rightOperand.generateByteCode(g);

        switch (getType().typeClass) {
            default:
                assert (false);
                // without assertions, falls through to the int case
            case 4:
                g.generate_8((byte) 112); // irem
                // Two values become one, which frees one slot for int and float and two slots for
                // long and double.
                g.decOpStackHeight(1);
                break;
            case 8:
                g.generate_8((byte) 113); // lrem
                g.decOpStackHeight(2);
                break;
            case 16:
                g.generate_8((byte) 114); // frem
                g.decOpStackHeight(1);
                break;
            case 32:
                g.generate_8((byte) 115); // drem
                g.decOpStackHeight(2);
                break;
        }
    }

    public String toString()
    {
        return "%";
    }
}
