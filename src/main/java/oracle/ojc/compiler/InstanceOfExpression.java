/*
 * Type-checks and emits a Java instanceof test. resolveAndCheck resolves the operand and the
 * target type, and returns an ErrorExpression when either is primitive. It then tests cast
 * compatibility, retrying once with a differently resolved target, and reports non-reifiable or
 * type-parameter targets. Otherwise it types the node as boolean. generateByteCode evaluates the
 * operand and emits instanceof against the constant-pool entry for ofType, so ofType must already
 * hold the type resolved during checking.
 */
package oracle.ojc.compiler;

/**
 * This class represents an instanceof expression.
 */
final class InstanceOfExpression extends Expression {

    /**
     * Replaced by its own resolved form at the start of resolveAndCheck, before its type is read.
     */
    Expression instance;
    /**
     * Overwritten with the resolved target during checking; code generation reads this resolved
     * symbol.
     */
    TypeSymbol ofType;

    InstanceOfExpression(int pos, Expression instance, TypeSymbol ofType) {
        super((byte)28, pos);
        this.instance = instance;
        this.ofType = ofType;
    }

    Expression resolveAndCheck(Parser parser) {
        instance = instance.resolveAndCheck(parser);

        TypeSymbol fromType = instance.getType();
        TypeSymbol toType;
        ofType = toType = ofType.resolveType(parser, pos, true, true, true);

        Error error;
        if (fromType.isPrimitiveType()) {
            error = parser.error(Message.errorObjectOrArrayRequired,
                                 pos, fromType.isErroneous(),
                                 fromType.errorName());
            return new ErrorExpression(error);
        } else if (toType.isPrimitiveType()) {
            error = parser.error(Message.errorObjectOrArrayRequired,
                                 pos, toType.isErroneous(),
                                 toType.errorName());
            return new ErrorExpression(error);
        } else {
            toType.resolveType(parser, pos, false, true, true);
            toType.checkDeprecated(parser, pos);

            ReferenceTypeSymbol fromRefSymbol = (ReferenceTypeSymbol)fromType;
            ReferenceTypeSymbol toRefSymbol = (ReferenceTypeSymbol)toType;

            // For a parameterized operand whose typeVariableList is set, compatibility is tested
            // against a symbol built from its generic class, with null type arguments and the same
            // outer class, rather than against the operand type itself.
            if (fromType.isParameterizedClass()) {
                ParameterizedClassSymbol pcs =
                    (ParameterizedClassSymbol)fromType;
                if (pcs.typeVariableList != null) {
                    fromRefSymbol =
                    ParameterizedClassSymbol.getParameterizedClassSymbol(pcs.genericClassSymbol,
                                                                         null,
                                                                         pcs.outerClassSymbol);
                }
            }

            // The target is re-resolved with the last flag false and tested again only when this
            // first test fails. An error results only when both tests fail, and its message uses
            // the re-resolved target's name.
            if (!fromRefSymbol.isCastCompatible(parser, toRefSymbol)) {
                toType = toType.resolveType(parser, pos, true, true, false);
                if (!fromRefSymbol.isCastCompatible(parser,
                                                    (ReferenceTypeSymbol)toType)) {
                    error = parser.error(Message.errorCannotCompare, pos,
                                         fromType.isErroneous() |
                                         toType.isErroneous(),
                                         fromType.errorName(),
                                         toType.errorName());
                    return new ErrorExpression(error);
                }
            }
            // Both checks use the first-resolved target and only report errors; the node is still
            // returned with boolean type.
            if (!toRefSymbol.isReifiable()) {
                parser.error(Error.errorNoTypeParametersAllowed, pos,
                             toRefSymbol.isErroneous(),
                             toRefSymbol.errorName());
            } else if (toRefSymbol.isTypeParameter()) {
                parser.error(Error.errorIllegalTypeParameterOperator, pos,
                             false, toString());
            }
        }
        setType(TypeSymbol.booleanSymbol);
        return this;
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        instance.generateByteCode(byteCodeGenerator);
        // instanceof pops the reference and pushes an int, so the stack height does not change and
        // no adjustment is made here.
        short index =
            byteCodeGenerator.constantPool.enterConstantPoolClass(ofType.getInternalName());
        byteCodeGenerator.generate_8_16(ByteCodeGenerator.opc_instanceof,
                                        index);
        // Only class targets get the out-of-package inner class check, made against the class
        // currently being compiled.
        if (ofType.isClass()) {
            RawClassSymbol ofClass = ((ClassSymbol)ofType).getClassSymbol();
            byteCodeGenerator.constantPool.checkForOutOfPackageInnerClass(byteCodeGenerator.parser.currentClassSymbol,
                                                                          ofClass);
        }
    }

    public String toString() {
        return "instanceof";
    }
}
