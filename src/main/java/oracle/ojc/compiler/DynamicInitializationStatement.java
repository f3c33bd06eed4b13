package oracle.ojc.compiler;

/**
 * The DynamicInitializationStatement implements the initialization of all instance fields.
 * Which is implemented by calling the dynamic initializer method in a constructor.
 */

final class DynamicInitializationStatement extends Statement {
	DynamicInitializationStatement(StatementList parent) {
		super(parent, 0, (byte) 20);
	}

	void resolveAndCheck(Parser parser) {
	}

	void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
		// Calls the instance field initializer method of the defining class on this.
		short index = byteCodeGenerator.constantPool.enterConstantPoolMethodRef(
				byteCodeGenerator.methodSymbol.definingClass.getInternalName(),
				Identifier.dynamicInitializerIdentifier.name, Identifier.voidMethodSignature.name);
		// aload_0; invokespecial
		byteCodeGenerator.generate_8_8_16((byte) 42, (byte) -73, index);

		// aload_0 pushes one slot and invokespecial consumes it, leaving the stack height
		// unchanged.
		byteCodeGenerator.incOpStackHeight(1);
		byteCodeGenerator.decOpStackHeight(1);
	}
}
