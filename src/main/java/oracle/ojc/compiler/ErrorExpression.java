/*
 * Represents an expression whose resolution failed; it has type errorSymbol and may carry the
 * Error that was reported. The two shared instances, errorExpression and markerExpression, exist
 * only between initializeStatics and releaseStatics, and other code compares against
 * errorExpression by identity. If bytecode is still generated for such a node, it throws at run
 * time the class named by Identifier.javaLangErrorInternal, with the formatted message.
 */
package oracle.ojc.compiler;

final class ErrorExpression extends Expression {
    static ErrorExpression errorExpression, markerExpression;
    private Error error;

    ErrorExpression(Error error) {
        // Kind 0 marks error nodes; ExpressionElementValue tests for kind 0 to detect a failed
        // promotion.
        super((byte) 0, 0);
        super.setType(TypeSymbol.errorSymbol);
        this.error = error;
    }

    static void initializeStatics() {
        errorExpression = new ErrorExpression(null);
        markerExpression = new ErrorExpression(null);
    }

    static void releaseStatics() {
        errorExpression = null;
        markerExpression = null;
    }

    /**
     * The type is fixed for error nodes, so the constructor calls super.setType directly to get
     * past this override, which asserts.
     */
    void setType(TypeSymbol type) {
        assert(false);
    }

    Expression resolveAndCheck(Parser parser) { return this; }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {

        // The two shared instances carry no Error, so they fall back to this generic text.
        String errorMessage = "Compilation error";
        if (error != null) {
            errorMessage = IdeLog.formatMessage(
                error.storage, error.pos,
                error.message, false);
        }

        short index = byteCodeGenerator.constantPool.enterConstantPoolClass(
            Identifier.javaLangErrorInternal.name);

        // new + dup
        byteCodeGenerator.generate_8_16_8((byte)-69, index, (byte)89);
        byteCodeGenerator.incOpStackHeight(2);                      // new +dup

        // ldc
        byteCodeGenerator.generateStringConst(errorMessage.toCharArray());
        byteCodeGenerator.incOpStackHeight(1);

        // invokespecial + athrow
        index = byteCodeGenerator.constantPool.enterConstantPoolMethodRef(
            Identifier.javaLangErrorInternal.name,
            Identifier.initializerIdentifier.name,
            Identifier.voidMethodStringSignature.name);
        // invokespecial uses the duplicated reference and the string, which leaves the original
        // reference for athrow. The decrement of 3 balances the three increments above.
        byteCodeGenerator.generate_8_16_8((byte)-73, index,
            (byte)-65);
        byteCodeGenerator.decOpStackHeight(3);                     // -new -dup -ldc
    }


}
