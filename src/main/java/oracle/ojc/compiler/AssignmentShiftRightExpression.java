/*
 * Implements the >>= compound assignment by passing the sign-preserving ishr and lshr, for int and
 * long operands, to the shared shift-assignment code.
 */
package oracle.ojc.compiler;

final class AssignmentShiftRightExpression extends AssignmentShiftOperationExpression {

    AssignmentShiftRightExpression(int pos, Expression leftOperand,
                                   Expression rightOperand) {
        super((byte) 15, pos, leftOperand, rightOperand);
    }
    
    void generateByteCode(ByteCodeGenerator gen) {
        // ishr, lshr
        generateByteCode(gen, (byte) 122, (byte) 123);
    }

    public String toString() {
        return ">>=";
    }
}
