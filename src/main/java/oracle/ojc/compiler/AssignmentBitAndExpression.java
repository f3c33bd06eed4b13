/*
 * Compound &= assignment: it passes the two opcodes to the inherited generateByteCode overload,
 * and toString gives the operator text.
 */
package oracle.ojc.compiler;

final class AssignmentBitAndExpression extends AssignmentBitOperationExpression {

    AssignmentBitAndExpression(int pos, Expression leftOperand, Expression rightOperand) {
	super((byte)13, pos, leftOperand, rightOperand);
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
	// iand, land
	generateByteCode(byteCodeGenerator, (byte)126, (byte)127);
    }

    public String toString() {
	return "&=";
    }
}
