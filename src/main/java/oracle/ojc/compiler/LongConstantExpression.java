/*
 * Holds a long literal and emits the shortest load for it: a long constant instruction for 0 and
 * 1, a small int push widened with i2l for other values from -128 to 127, and an ldc2_w from the
 * constant pool otherwise.
 */
package oracle.ojc.compiler;

final class LongConstantExpression extends ConstantExpression {
    long lval;
    LongConstantExpression(int pos, long lval) {
        super(pos, TypeSymbol.longSymbol);
        this.lval = lval;
    }
    Expression copyConstantExpression(int pos) {
        return new LongConstantExpression(pos, lval);
    }
    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        long lval = this.lval;
        // This range is what bipush's signed byte can hold; for example, 100 becomes bipush 100
        // then i2l, while 200 goes to the constant pool.
        if (lval >= -(1 << 7) && lval <= ((1 << 7) - 1)) {
            switch ((int) lval) {
            case 0:
            case 1:
                // lconst_0 / lconst_1
                byteCodeGenerator.generate_8((byte) (9 + (int) lval));
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
                // iconst_<n>, i2l
                byteCodeGenerator.generate_8_8((byte) (3 + (int) lval),
                                               (byte) -123);
                break;
            default:
                // bipush, i2l
                byteCodeGenerator.generate_8_8_8((byte) 16,
                                                 (byte) lval,
                                                 (byte) -123);
            }
        } else {
            short index = byteCodeGenerator.constantPool.enterConstantPoolLong(lval);
            // ldc2_w
            byteCodeGenerator.generate_8_16((byte) 20, index);
        }
        // A long takes two operand stack slots.
        byteCodeGenerator.incOpStackHeight(2);
    }
}
