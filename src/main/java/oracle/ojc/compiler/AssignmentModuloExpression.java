package oracle.ojc.compiler;

/**
 * An AssignmentModuloExpression expression represents the Java arithmetic
 * remainder assignment operator expression.  
 * <p>
 * 
 * The syntax is
 * <p>
 * 
 * <dl>
 * <dd>ExpressionName %= Expression</dd>
 * </dl>
 * <p>
 * 
 * @see AssignmentOperationExpression
 */
final class AssignmentModuloExpression extends AssignmentOperationExpression {

    AssignmentModuloExpression(int pos, Expression leftOperand, Expression rightOperand) {
        // Kind 10 identifies the %= operator.
        super((byte) 10, pos, leftOperand, rightOperand);
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        // The opcodes are given in int, long, float, double order, as the shared generator
        // expects.
        generateByteCode(byteCodeGenerator, 
                        (byte)ByteCodeGenerator.opc_irem, (byte)ByteCodeGenerator.opc_lrem, (byte)ByteCodeGenerator.opc_frem, (byte)ByteCodeGenerator.opc_drem);
    }

    public String toString() {
        return "%=";
    }
}
