/*
 * Implements the <<= compound assignment by passing ishl and lshl, for int and long operands, to
 * the shared shift-assignment checks and code generation.
 */
package oracle.ojc.compiler;

final class AssignmentShiftLeftExpression extends AssignmentShiftOperationExpression {

    AssignmentShiftLeftExpression(int pos, Expression leftOperand,
                                  Expression rightOperand) {

        super((byte) 14, pos, leftOperand, rightOperand);
    }
    
    void generateByteCode(ByteCodeGenerator gen) {
        // ishl, lshl
        generateByteCode(gen, (byte) 120, (byte) 121);
    }

    public String toString() {
        return "<<=";
    }
}
