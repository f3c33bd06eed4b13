package oracle.ojc.compiler;

//
// Class used to represent statements for explicit field initializers.
//
final class FieldInitializationStatement extends Statement
{
    // - - - - - - - - - - - - - Instance variables - - - - - - - - - - - - -

    FieldSymbol field;

    // - - - - - - - - - - - - - Package methods - - - - - - - - - - - - - - -

    //////////////////////////////
    // FieldInitializationStatement
    //////////////////////////////

    FieldInitializationStatement(StatementList parent, int pos,
				 FieldSymbol field)
    {
	// The statement kind code 19 is passed to Statement; its meaning is defined there.
	super(parent, pos, (byte) 19);
	this.field = field;
    }

    //////////////////
    // resolveAndCheck
    //////////////////

    void resolveAndCheck(Parser parser)
    {
	// Statement already checked
    }


    ////////////////////
    // generateByteCode
    ////////////////////

    void generateByteCode(ByteCodeGenerator byteCodeGenerator)
    {
	FieldSymbol field = this.field;
	// A field flagged as a constant value gets no store here.
	if ((field.flags & FieldSymbol.FVSF_CONSTANTVALUE) == 0) { 
	    Expression initializer = field.initializer;
	    if (initializer == null) {
                // A missing initializer is only expected after an earlier error.
                assert byteCodeGenerator.parser.errorFound;
            }
	    else
	    {
		short fieldIndex =
		    byteCodeGenerator.constantPool.enterConstantPoolFieldRef
		    (field.definingClass.getInternalName(),
		     field.identifier.name,
		     field.getSignature());
		// A static field needs only the value on the stack; an instance field needs the receiver
		// under the value, so the order of the two pushes matters.
		if ((field.access & ClassSymbol.ACC_STATIC) != 0) {
		    initializer.generateByteCode(byteCodeGenerator);
		    byteCodeGenerator.generate_8_16(ByteCodeGenerator.opc_putstatic,
						    fieldIndex);
		} else {
		    // for bc_putfield:
		    byteCodeGenerator.loadLocalVariable
			(byteCodeGenerator.parser.javaLangObjectSymbol,
			 (short)0); 	// this
		    initializer.generateByteCode(byteCodeGenerator);
		    byteCodeGenerator.generate_8_16(ByteCodeGenerator.opc_putfield,
						    fieldIndex);
		}
                // The operand stack is empty after the store.
		byteCodeGenerator.setOpStackHeight(0);
            }
	}
    }
}
