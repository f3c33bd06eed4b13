/*
 * Unboxes a wrapper object by invoking its instance <type>Value method. The static
 * generateByteCode emits this call and is shared by compound assignments and by the instance
 * generateByteCode. The method name and descriptor come from the target primitive's kind, and the
 * method is invoked on the operand's wrapper class. Callers such as the compound assignments
 * therefore pass the wrapper's primitive, obtained from getPrimitiveType, as the target. A
 * Character operand is handled separately: it is unboxed with charValue and then widened to the
 * target.
 */
package oracle.ojc.compiler;

final class AutoUnboxingExpression extends BoxingExpression {
    
    AutoUnboxingExpression(Expression expr, TypeSymbol toType) {
        super((byte) 54, expr, toType);
    }

    Expression resolveAndCheck(Parser parser) {
        return this;
    }
    
    static void generateByteCode(ByteCodeGenerator gen, TypeSymbol operandType, TypeSymbol toType) {
        short index;
        // Handle special case of having a char which needs an extra
        // conversion step to get to the widening type conversion
        if (operandType.equalTo(gen.parser.javaLangCharacterSymbol)) {
            index = gen.constantPool.enterConstantPoolMethodRef(operandType.
                                                                getInternalName(),
                                                                Identifier.charValueIdentifier.name, 
                                                                Identifier.charMethodSignature.name);
            gen.generate_8_16((byte) -74, index);  // invokevirtual
            gen.generateWideningPrimitiveConversion((byte) 4,
                                                    toType.typeClass);
        } else {
            // Prepare argument for <boxed type>.<Type>Value invocation
            char[] typeName;
            char[] valueOfTypeSignature;
            // The target kind selects both the <type>Value name and its descriptor. Long and
            // Double results take two slots in place of one reference, so the height rises by one.
            switch (toType.typeKind) {
                default:
                    assert false;
                case 2:
                    valueOfTypeSignature = Identifier.booleanMethodSignature.name;
                    typeName = Identifier.booleanValueIdentifier.name;
                    break;
                case 3:
                    valueOfTypeSignature = Identifier.byteMethodSignature.name;
                    typeName = Identifier.byteValueIdentifier.name;
                    break;
                case 5:
                    valueOfTypeSignature = Identifier.shortMethodSignature.name;
                    typeName = Identifier.shortValueIdentifier.name;
                    break;
                case 6:
                    valueOfTypeSignature = Identifier.intMethodSignature.name;
                    typeName = Identifier.intValueIdentifier.name;
                    break;
                case 7:
                    valueOfTypeSignature = Identifier.longMethodSignature.name;
                    typeName = Identifier.longValueIdentifier.name;
                    gen.incOpStackHeight(1);
                    break;
                case 8:
                    valueOfTypeSignature = Identifier.floatMethodSignature.name;
                    typeName = Identifier.floatValueIdentifier.name;
                    break;
                case 9:
                    valueOfTypeSignature = Identifier.doubleMethodSignature.name;
                    typeName = Identifier.doubleValueIdentifier.name;
                    gen.incOpStackHeight(1);
                    break;
                case 4:
                    valueOfTypeSignature = Identifier.charMethodSignature.name;
                    typeName = Identifier.charValueIdentifier.name;
                    break;
            }
            // Call <Box type>.<Type>Value()
            index = gen.constantPool.enterConstantPoolMethodRef(operandType.
                                                                     getInternalName(), typeName, 
                                                                     valueOfTypeSignature);
            gen.generate_8_16((byte) -74, index);  // invokevirtual
        }
    }

    /**
     * Pushes the wrapper object first, then converts it to toType.
     */
    void generateByteCode(ByteCodeGenerator gen) {
        operand.generateByteCode(gen);
        generateByteCode(gen, operand.getType(), toType);
    }
}
