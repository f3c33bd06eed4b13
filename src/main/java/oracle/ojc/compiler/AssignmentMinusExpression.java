package oracle.ojc.compiler;

/**
 * An AssignmentMinusExpression expression represents the Java arithmetic
 * difference assignment operator expression. 
 * <p>
 * 
 * The syntax is
 * <p>
 * 
 * <dl>
 * <dd>ExpressionName -= Expression</dd>
 * </dl>
 * <p>
 * 
 * @see AssignmentOperationExpression 
 */
final class AssignmentMinusExpression extends AssignmentOperationExpression {

    AssignmentMinusExpression(int pos, Expression leftOperand, Expression rightOperand) {
        // Kind 7 identifies the -= operator.
        super((byte) 7, pos, leftOperand, rightOperand);
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        // The opcodes are given in int, long, float, double order, as the shared generator
        // expects.
        generateByteCode(byteCodeGenerator, 
                        (byte)ByteCodeGenerator.opc_isub, (byte)ByteCodeGenerator.opc_lsub, (byte)ByteCodeGenerator.opc_fsub, (byte)ByteCodeGenerator.opc_dsub);
    }

    public String toString() {
        return "-=";
    }
}
