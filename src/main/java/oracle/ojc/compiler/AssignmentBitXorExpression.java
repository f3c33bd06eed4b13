package oracle.ojc.compiler;

/**
 * An AssignmentBitXorExpression expression represents the Java bit operator assignment
 * operator expression.
 * <p>
 * 
 * The syntax is
 * <p>
 * 
 * <dl>
 * <dd>ExpressionName ^= Expression</dd>
 * </dl>
 * <p>
 * 
 * @see AssignmentBitOperationExpression
 */
final class AssignmentBitXorExpression extends AssignmentBitOperationExpression {

    AssignmentBitXorExpression(int pos, Expression leftOperand, Expression rightOperand) {
        // Kind 12 identifies the ^= operator.
        super((byte) 12, pos, leftOperand, rightOperand);
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        // IXOR is used for int and boolean operands, LXOR for long.
        generateByteCode(byteCodeGenerator, (byte)ByteCodeGenerator.opc_ixor, (byte)ByteCodeGenerator.opc_lxor);
    }

    public String toString() {
        return "^=";
    }
}
