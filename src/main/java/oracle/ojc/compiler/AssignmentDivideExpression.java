package oracle.ojc.compiler;

/**
 * An AssignmentDivideExpression expression represents the Java arithmetic
 * division assignment operator expression.
 * <p>
 * 
 * The syntax is
 * <p>
 * 
 * <dl>
 * <dd>ExpressionName /= Expression</dd>
 * </dl>
 * <p>
 * 
 * @see AssignmentOperationExpression
 */
final class AssignmentDivideExpression extends AssignmentOperationExpression {

    AssignmentDivideExpression(int pos, Expression leftOperand, Expression rightOperand) {
        // Kind 9 identifies the /= operator.
        super((byte) 9, pos, leftOperand, rightOperand);
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        // The opcodes are given in int, long, float, double order, as the shared generator
        // expects.
        generateByteCode(byteCodeGenerator,
                        (byte)ByteCodeGenerator.opc_idiv, (byte)ByteCodeGenerator.opc_ldiv, (byte)ByteCodeGenerator.opc_fdiv, (byte)ByteCodeGenerator.opc_ddiv);
    }

    public String toString() {
        return "/=";
    }
}
