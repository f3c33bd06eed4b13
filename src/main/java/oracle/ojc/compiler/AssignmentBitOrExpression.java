package oracle.ojc.compiler;

/**
 * An AssignmentBitOrExpression expression represents the Java bit operator assignment
 * operator expression.
 * <p>
 * 
 * The syntax is
 * <p>
 * 
 * <dl>
 * <dd>ExpressionName |= Expression</dd>
 * </dl>
 * <p>
 * 
 * @see AssignmentBitOperationExpression
 */
final class AssignmentBitOrExpression extends AssignmentBitOperationExpression {

	AssignmentBitOrExpression(int pos, Expression leftOperand, Expression rightOperand) {
		// Kind 11 identifies the |= operator.
		super((byte) 11, pos, leftOperand, rightOperand);
	}

	void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
		// IOR is used for int and boolean operands, LOR for long.
		generateByteCode(byteCodeGenerator, (byte)ByteCodeGenerator.opc_ior, (byte)ByteCodeGenerator.opc_lor);
	}

	public String toString() {
		return "|=";
	}
}
