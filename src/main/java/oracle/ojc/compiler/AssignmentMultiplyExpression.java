package oracle.ojc.compiler;

/**
 * An AssignmentMultiplyExpression expression represents the Java arithmetic
 * multiplication assignment operator expression. 
 * <p>
 * 
 * The syntax is
 * <p>
 * 
 * <dl>
 * <dd>ExpressionName *= Expression</dd>
 * </dl>
 * <p>
 * 
 * @see AssignmentOperationExpression 
 */
final class AssignmentMultiplyExpression extends AssignmentOperationExpression {

    AssignmentMultiplyExpression(int pos, Expression leftOperand, Expression rightOperand) {
        // Kind 8 identifies the *= operator.
        super((byte) 8, pos, leftOperand, rightOperand);
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        // The opcodes are given in int, long, float, double order, as the shared generator
        // expects.
        generateByteCode(byteCodeGenerator,
                        (byte)ByteCodeGenerator.opc_imul, (byte)ByteCodeGenerator.opc_lmul, (byte)ByteCodeGenerator.opc_fmul, (byte)ByteCodeGenerator.opc_dmul);
    }

    public String toString() {
        return "*=";
    }
}
