/*
 * Implements the >>>= compound assignment by passing the zero-filling iushr and lushr, for int and
 * long operands, to the shared shift-assignment code generation.
 */
package oracle.ojc.compiler;

final class AssignmentUnsignedShiftRightExpression extends AssignmentShiftOperationExpression {

    AssignmentUnsignedShiftRightExpression(int pos, Expression leftOperand,
                                           Expression rightOperand) {
        super((byte) 16, pos, leftOperand, rightOperand);
    }

    void generateByteCode(ByteCodeGenerator gen) {
        // iushr, lushr
        generateByteCode(gen, (byte) 124, (byte) 125);
    }

    public String toString() {
        return ">>>=";
    }
}
