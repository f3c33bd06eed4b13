package oracle.ojc.compiler;

/**
 * This class "wraps" an integer value, along with information about its
 * polymorphic type. <br>
 * 
 * @see ConstantExpression.
 */
final class IntConstantExpression extends ConstantExpression {

    /**
     * The value of this expression.
     */
    int ival;

    /**
     * Constructor for an integer constant expression. <br>
     * 
     * @see ConstantExpression.
     */
    IntConstantExpression(int pos, TypeSymbol type, int ival) {
        super(pos, type);
        this.ival = ival;
    }

    /**
     * Goes through setTypeExempt, so a constant can be given a new type without the usual setType
     * path.
     */
    void setType(TypeSymbol type) {
        setTypeExempt(type);
    }

    /**
     * Makes a copy with the same type and value at a new position, so the same constant can be
     * reused elsewhere in the tree.
     */
    Expression copyConstantExpression(int newPos) {
        return new IntConstantExpression(newPos, getType(), ival);
    }

    /**
     * Static so callers can push any int constant; each call raises the operand stack height by
     * exactly one slot.
     */
    static void generateByteCodeIntConstant(ByteCodeGenerator byteCodeGenerator,
                                            int ival) {
        byteCodeGenerator.generateIntConst(ival);
        byteCodeGenerator.incOpStackHeight(1);
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        generateByteCodeIntConstant(byteCodeGenerator, ival);
    }

    int getIntConstValue() {
        return ival;
    }
}
