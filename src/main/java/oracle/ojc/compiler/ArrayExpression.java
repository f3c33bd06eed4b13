/*
 * Models an indexed array access: resolveAndCheck checks the array operand and the index, then
 * types the expression as the array type with one dimension fewer. generateByteCode emits a plain
 * element read. generateByteCodeReadBeforeWrite and generateByteCodeWrite keep the array and index
 * on the stack across the read so the store can reuse them. The static opcode tables are filled
 * once and are also read by ArrayInitializerExpression.
 */
package oracle.ojc.compiler;

final class ArrayExpression extends Expression {

    Expression	arrayExpr;
    Expression	indexExpr;

    // Indexed by TypeSymbol.typeKind
    static byte[]	aload_opcode  = new byte[12];
    static byte[]	astore_opcode = new byte[12];
    static {
	{
	    // aload
	    byte[] p = aload_opcode;	// local var
	    p[10] = p[11] = 0x32;	 // aaload
	    p[2]  = p[3]  = 0x33;	 // baload
	    p[4]  = 0x34;		 // caload
	    p[5]  = 0x35;		 // saload
	    p[6]  = 0x2e;		 // iaload
	    p[7]  = 0x2f;		 // laload
	    p[8]  = 0x30;		 // faload
	    p[9]  = 0x31;		 // daload
	}
	{
	    // astore
	    byte[] p = astore_opcode;	// local var
	    p[10] = p[11] = 0x53;	// aastore
	    p[2]  = p[3]  = 0x54;	// bastore
	    p[4]  = 0x55;		// castore
	    p[5]  = 0x56;		// sastore
	    p[6]  = 0x4f;		// iastore
	    p[7]  = 0x50;		// lastore
	    p[8]  = 0x51;		// fastore
	    p[9]  = 0x52;		// dastore
	}
    }

    ArrayExpression(Expression arrayExpr, Expression indexExpr) {
	// The access takes its position from the array operand.
	super((byte)3, arrayExpr.pos);
	this.arrayExpr = arrayExpr;
	this.indexExpr = indexExpr;
    }

    Expression resolveAndCheck(Parser parser) {
	Expression arrExpr = arrayExpr;
	arrExpr = arrExpr.resolveAndCheck(parser);

	Expression idxExpr = indexExpr;
	idxExpr = idxExpr.resolveAndCheck(parser);

	TypeSymbol arrType = arrExpr.getType();
	// A bad array operand is reported but checking goes on to the index, so one access can report
	// two errors.
	if((arrType.typeClass & ~0x7f) == 0) {
	    int pos = arrExpr.pos;
	    if(arrExpr instanceof NullConstantExpression) {
		parser.error(Message.errorNullDeref, pos, false);
	    }
	    else {
		parser.error(Message.errorArrayRequired, pos,
			     false, arrType.errorName());
	    }
	    setType(TypeSymbol.errorSymbol);
	}
	else if(arrType.isErroneous()) {
	    setType(arrType);
	}
	else {
	    ArraySymbol arraySymbol = (ArraySymbol)arrType;
	    // For int[][] the element type is int[]; for int[], getArrayType with dimension 0 returns
	    // int itself.
	    setType(ArraySymbol.getArrayType(arraySymbol.baseType,
					     arraySymbol.dimension-1));
	}

	TypeSymbol idxType = idxExpr.getType();
	if((idxType.typeClass & 4) == 0) {
	    TypeSymbol primitiveType;
	    // From source level 150 a reference index is unboxed if its primitive type passes the same
	    // class test. Otherwise an incompatible-types error against int is returned, and the
	    // fields keep their unresolved operands.
	    if(parser.options.sourceJDKVersion >= 150 &&
	       idxType.isReferenceType())
	    {
		primitiveType = BoxingExpression.getPrimitiveType(parser,
								  idxType);
		if(primitiveType != null &&
		   ((primitiveType.typeClass & 4) !=0))
		{
		    idxExpr = new AutoUnboxingExpression(idxExpr,primitiveType);
		    idxType = primitiveType;
		}
		else {
		    Error error = parser.error(Message.errorIncompatibleTypes,
					       idxExpr.pos, false,
					       idxType.errorName(), "int");
		    return new ErrorExpression(error);
		}
	    }
	    else {
		Error error = parser.error(Message.errorIncompatibleTypes,
					   idxExpr.pos,
					   false,
					   idxType.errorName(), "int");
		return new ErrorExpression(error);
	    }
	}
	idxType = TypeSymbol.unaryNumericPromotion(parser, idxType);
	indexExpr = idxExpr.promoteType(parser, idxType);
	// The resolved operands are stored only when both checks pass.
	arrayExpr = arrExpr;
	return this;
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
	arrayExpr.generateByteCode(byteCodeGenerator);
	indexExpr.generateByteCode(byteCodeGenerator);
	byteCodeGenerator.generate_8(aload_opcode[getType().typeKind]);
	TypeSymbol typeSymbol = getType();
	// The array and index collapse into one element value; the height drops by one only when the
	// type class has none of the 0x28 bits.
	if((typeSymbol.typeClass & 0x28) == 0) {
	    byteCodeGenerator.decOpStackHeight(1);
	}
	
	ArraySymbol arrayType = (ArraySymbol)arrayExpr.getType();
	TypeSymbol elementType =
	    ArraySymbol.getArrayType(arrayType.baseType, 
				     arrayType.dimension - 1).eraseType();

	// When erasure changes the element type, the JVM load yields the erased type, so a checkcast
	// to the static type is added.
	if(!typeSymbol.equalTo(elementType)) {
	    short index = byteCodeGenerator.constantPool.
		enterConstantPoolClass(typeSymbol.getInternalName());
	    // checkcast
	    byteCodeGenerator.generate_8_16((byte)-64, index);
	}
    }

    void generateByteCodeReadBeforeWrite(ByteCodeGenerator byteCodeGenerator,
					 boolean dupX1)
    {
	// The pair pushed here is duplicated, so generateByteCodeWrite still finds array and index
	// under the new value. With dupX1 the copy goes beneath the value already on top.
	arrayExpr.generateByteCode(byteCodeGenerator);
	indexExpr.generateByteCode(byteCodeGenerator);
	// dup2_x1 or dup2, followed by the array load
	byteCodeGenerator.generate_8_8(dupX1 ? (byte)93 :
				       (byte)92, aload_opcode[getType().typeKind]);
	byteCodeGenerator.incOpStackHeight(2);
	if((getType().typeClass & 0x28) == 0) {
	    byteCodeGenerator.decOpStackHeight(1);
	}
    }

    void generateByteCodeWrite(ByteCodeGenerator byteCodeGenerator) {
	byteCodeGenerator.generate_8(astore_opcode[getType().typeKind]);
	// The store consumes array, index and value, plus one more slot when the type class has a 0x28
	// bit.
	byteCodeGenerator.decOpStackHeight(3);
	if((getType().typeClass & 0x28) != 0) {
	    byteCodeGenerator.decOpStackHeight(1);
	}
    }
}
