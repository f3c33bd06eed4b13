package oracle.ojc.compiler;

//
// Class used to represent constant expressions of type float. 
//
final class FloatConstantExpression extends ConstantExpression
{
    // *** Instance variables ***

    float fval;

    // *** Instance methods ***

    ////////////////////////
    // copyConstantExpression
    ////////////////////////
    Expression copyConstantExpression(int newPos)
    {
        return new FloatConstantExpression(newPos, fval);
    }
	
    // * * * * * * * * * * * * * Package methods * * * * * * * * * * * * * * *

    ///////////////////
    // Constructors
    ///////////////////

    FloatConstantExpression(int pos, float fval) {
	super(pos, TypeSymbol.floatSymbol);
	this.fval = fval;
    }

    ////////////////////
    // generateByteCode
    ////////////////////

    void generateByteCode(ByteCodeGenerator byteCodeGenerator)
    {
	// We use 'Float.floatToIntBits()' instead of just 'fval == 0.0f' to
	// ensure that 1) +0.0 and -0.0 are handled differently, and thus that
	// the right constant is entered into the constant pool, and 2) that a
	// floating point constant NaN is handled the same way everywhere.
	int ival = Float.floatToIntBits(fval);
      
	// Bit patterns are compared, so -0.0f, whose bits are 0x80000000, is not mapped to fconst_0.
	if (ival == 0x00000000) {
	    // Positive zero
	    byteCodeGenerator.generate_8(ByteCodeGenerator.opc_fconst_0);
	} else if (ival == 0x3F800000) {
	    // Positive one
	    byteCodeGenerator.generate_8(ByteCodeGenerator.opc_fconst_1);
	} else if (ival == 0x40000000) {
	    // Positive two
	    byteCodeGenerator.generate_8(ByteCodeGenerator.opc_fconst_2);
	} else {
	    short fcIndex = 
		byteCodeGenerator.constantPool.enterConstantPoolFloat(fval);
	    // ldc takes only a one-byte index, so an index above 255 needs ldc_w.
	    if (fcIndex > 255) {
		byteCodeGenerator.generate_8_16(ByteCodeGenerator.opc_ldc_w,
						fcIndex); 
	    } else {
		byteCodeGenerator.generate_8_8(ByteCodeGenerator.opc_ldc,
					       (byte)fcIndex);
	    }
	}
	byteCodeGenerator.incOpStackHeight(1);
    }
}
