/*
 * Checks each element of an array initializer against the element type of arrayExpr's array type
 * and converts it with promoteType, boxing or unboxing from source level 150. Code generation
 * first evaluates arrayExpr, then stores each element into the array in list order, leaving the
 * array reference on the stack.
 */
package oracle.ojc.compiler;

final class ArrayInitializerExpression extends Expression {

    Expression		arrayExpr;
    ExpressionList	initializers;

    ArrayInitializerExpression(Expression arrayExpr,
			       ExpressionList	 initializers,
			       int 		 pos)
    {
	super((byte)50, pos);
	this.arrayExpr      = arrayExpr;
	this.initializers   = initializers;
    }

    Expression resolveAndCheck(Parser parser) {
	arrayExpr = arrayExpr.resolveAndCheck(parser);
	TypeSymbol typeSymbol = arrayExpr.getType();
	// An erroneous array type returns the shared error expression without checking any element.
	if(typeSymbol.isErroneous()) {
	    return ErrorExpression.errorExpression;
	}

	ArraySymbol arraySymbol = (ArraySymbol)typeSymbol;
	TypeSymbol elemType = ArraySymbol.getArrayType(arraySymbol.baseType, arraySymbol.dimension-1);
	ExpressionList el = initializers;
	for(; el!= null; el=el.next) {

	    // Set assignement context.
	    if(el.expr.takeAssignmentContext()) {
		// The context is set before the element is resolved, so the element can be resolved
		// against the expected element type.
		parser.assignmentContext = elemType;
	    }
	    Expression expr = el.expr.resolveAndCheck(parser);

	    TypeSymbol exprType = expr.getType();
	    // Elements whose type is already erroneous are skipped without a new message.
	    if(elemType.isErroneous() || exprType.isErroneous()) {
		continue;
	    }

	    Error error;
	    // Elements with no conversion path end the loop by returning an ErrorExpression, so later
	    // elements are left unchecked.
	    if((elemType.typeClass & ~0x3f) != 0) {
		// Expected type is a reference type
		if((exprType.typeClass & ~0x3f) ==  0) {
		    if(parser.options.sourceJDKVersion >= 150 &&
		       exprType.isPrimitiveType() &&
		       (BoxingExpression.getPrimitiveType(parser, elemType) !=
			null))
		    {
			el.expr = expr.promoteType(parser, elemType);
		    }
		    else {
			error =parser.error(Message.errorIncompatibleTypes,
					    expr.pos, false,
					    exprType.errorName(),
					    elemType.errorName());
			return new ErrorExpression(error);
		    }
		}
		else {
		    ReferenceTypeSymbol rRefSymbol = (ReferenceTypeSymbol)
			elemType;
		    ReferenceTypeSymbol eRefSymbol = (ReferenceTypeSymbol)
			exprType;
		    // Reference elements must be assignment compatible, and an unchecked conversion is
		    // reported before the element is converted.
		    if(!eRefSymbol.isAssignmentCompatible(parser, rRefSymbol)) {
			error =parser.error(Message.errorIncompatibleTypes,
					    expr.pos, false,
					    exprType.errorName(),
					    elemType.errorName());
			return new ErrorExpression(error);
		    }
		    elemType.checkForUncheckedConversion(parser,
							 expr.pos,
							 exprType, false);
		    el.expr = expr.promoteType(parser, elemType);
		}
	    }
	    else if ((elemType.typeClass & 2) != 0) {
		if((exprType.typeClass & 2) ==  0) {
		    if(parser.options.sourceJDKVersion >= 150 &&
		       exprType.isReferenceType() &&
		       (BoxingExpression.getPrimitiveType(parser, exprType) !=
			null))
		    {
			el.expr = expr.promoteType(parser, elemType);
		    }
		    else {
			error =parser.error(Message.errorIncompatibleTypes,
					    expr.pos, false,
					    exprType.errorName(),
					    elemType.errorName());
			return new ErrorExpression(error);
		    }
		}
	    }
	    else {
		if((exprType.typeClass & ~0x3d) != 0) {
		    if(parser.options.sourceJDKVersion >= 150 &&
		       exprType.isReferenceType() &&
		       (BoxingExpression.getPrimitiveType(parser, exprType) !=
			null))
		    {
			el.expr = expr.promoteType(parser, elemType);
		    }
		    else {
			error =parser.error(Message.errorIncompatibleTypes,
					    expr.pos, false,
					    exprType.errorName(),
					    elemType.errorName());
			return new ErrorExpression(error);
		    }
		}
		el.expr = expr.promoteType(parser, elemType);
	    }
	}
	// The initializer takes the array's type, not the element type.
	setType(arrayExpr.getType());
	return this;
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
	arrayExpr.generateByteCode(byteCodeGenerator);
	TypeSymbol typeSymbol = arrayExpr.getType();
	ArraySymbol arraySymbol = (ArraySymbol)typeSymbol;
	TypeSymbol elemType = ArraySymbol.getArrayType(arraySymbol.baseType, arraySymbol.dimension-1);
	ExpressionList el = initializers;
	int i = 0;
	// For {a, b} this emits: dup, push 0, a, store, dup, push 1, b, store.
	for(; el!= null; el=el.next, i++) {
	    // dup
	    byteCodeGenerator.generate_8((byte)89);
	    byteCodeGenerator.incOpStackHeight(1);
	    IntConstantExpression.generateByteCodeIntConstant(byteCodeGenerator, i);
	    Expression expr = el.expr;
	    expr.generateByteCode(byteCodeGenerator);
	    byteCodeGenerator.
		generate_8(ArrayExpression.astore_opcode[elemType.typeKind]);
	    // The dup added one slot; the store removes ref, index and value, or four slots under the
	    // same 0x28 test used in ArrayExpression.
	    byteCodeGenerator.
		decOpStackHeight(((elemType.typeClass & 0x28)) != 0 ?
				 4 : 3);
	}
    }
}
