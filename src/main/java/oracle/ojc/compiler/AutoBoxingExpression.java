/*
 * Boxes a primitive value by calling the wrapper class's static valueOf method. The static
 * generateByteCode chooses the valueOf descriptor from the primitive's type kind. Compound
 * assignments call it directly after computing a primitive result, while the instance form pushes
 * its operand first.
 */
package oracle.ojc.compiler;

final class AutoBoxingExpression extends BoxingExpression {

    AutoBoxingExpression(Expression expr, TypeSymbol toType) {
        super((byte) 53, expr, toType);
    }

    Expression resolveAndCheck(Parser parser) {
        return this;
    }

    static void generateByteCode(ByteCodeGenerator gen, TypeSymbol opType, TypeSymbol toType) {
        // Prepare argument for valueOf invocation
        char[] typeName;
        char[] valueOfTypeSignature;
        // Each primitive kind selects the descriptor of its own wrapper's valueOf. For Long and
        // Double a two-slot primitive becomes a single reference, so the stack height falls by
        // one.
        switch (opType.typeKind) {
            default:
                assert false;
            case 2:
                typeName = Identifier.javaLangBooleanMethodBooleanSignature.name;
                break;
            case 3:
                typeName = Identifier.javaLangByteMethodByteSignature.name;
                break;
            case 5:
                typeName = Identifier.javaLangShortMethodShortSignature.name;
                break;
            case 6:
                typeName = Identifier.javaLangIntegerMethodIntSignature.name;
                break;
            case 7:
                typeName = Identifier.javaLangLongMethodLongSignature.name;
                gen.decOpStackHeight(1);
                break;
            case 8:
                typeName = Identifier.javaLangFloatMethodFloatSignature.name;
                break;
            case 9:
                typeName = Identifier.javaLangDoubleMethodDoubleSignature.name;
                gen.decOpStackHeight(1);
                break;
            case 4:
                typeName = Identifier.javaLangCharacterMethodCharSignature.name;
                break;
        }
        Parser parser = gen.parser;
        // These supertypes of the wrappers declare no matching static valueOf, so the call goes to
        // the operand's own wrapper class instead, e.g. an int boxed to Object calls
        // Integer.valueOf.
        if (toType.equalTo(parser.javaLangNumberSymbol) ||
            toType.equalTo(parser.javaLangComparableSymbol) ||
            toType.equalTo(parser.javaIoSerializableSymbol) ||
            toType.equalTo(parser.javaLangObjectSymbol)) {
            toType = getBoxedType(parser, opType);
        }
        valueOfTypeSignature = typeName;
        // Call java.lang.<Box type>.valueOf(<primitive>)
        short index = gen.constantPool.enterConstantPoolMethodRef(toType.
                                                                  getInternalName(), Identifier.valueOfIdentifier.name, 
                                                                  valueOfTypeSignature);
        gen.generate_8_16((byte) -72, index);      // invokestatic
    }
    
    /**
     * Pushes the primitive operand first, then boxes it toward toType.
     */
    void generateByteCode(ByteCodeGenerator gen) {
        operand.generateByteCode(gen);
        generateByteCode(gen, operand.getType(), toType);
    }
}
