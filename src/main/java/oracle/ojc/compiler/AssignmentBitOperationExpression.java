package oracle.ojc.compiler;

/**
 * An AssignmentBitOperationExpression expression represents a Java bit operation assignment
 * operator expression.
 * <p>
 * 
 * The syntax is
 * <p>
 * 
 * <dl>
 * <dd>ExpressionName &#124;= Expression</dd>
 * <br>
 * <dd>ExpressionName &#94;= Expression</dd>
 * <br>
 * <dd>ExpressionName &amp;= Expression</dd>
 * </dl>
 * <p>
 * 
 * The only difference with the AssignmentOperationExpression is that
 * it allows the left operand to be of type boolean.
 * 
 * @see AssignmentOperationExpression
 */
abstract class AssignmentBitOperationExpression extends BinaryExpression {

    /**
     * Creates an AssignmentBitOperationExpression expression.
     * 
     * @param kind       the operator identifier
     * @param pos        the position in the source
     * @param leftOperand  the left operand
     * @param rightOperand the right operand
     */
    AssignmentBitOperationExpression(byte kind, int pos, Expression leftOperand, Expression rightOperand) {
        super(kind, pos, leftOperand, rightOperand);
    }
    /**
     * Resolves the variables for the operation expression and checks for semantic errors.
     * 
     * @param parser the parser.
     * @return the new resolved expression, or an Expression containing an ErrorSymbol.
     */
    Expression resolveAndCheck(Parser parser) {
        // resolve left operand
        Expression leftOp = leftOperand;
        // Check the unresolved kind first, so that a left operand that is not a variable or array
        // element is reported before it is resolved.
        byte kind = leftOp.kind;
        
        // kinds 1 and 3 are variables and array elements, kind 0 is a type
        if (kind != 1 && kind != 3) {
        	// Required Variable
            Error error = parser.error(
              Message.errorDifferentKindRequired,
              leftOp.pos, kind == 0,
              Message.variableString, Message.valueString);
            return new ErrorExpression(error);
        }
        
        // Required Value
        leftOp = leftOp.resolveAndCheckReadBeforeWrite(parser);
        		
        // Resolving can change the kind, for example a name that turns out to be a type, so the
        // kind is checked again on the resolved expression.
        kind = leftOp.kind;
        if (kind != 1 && kind != 3) {
        	// Required Variable
            Error error = parser.error(
              Message.errorDifferentKindRequired,
              leftOperand.pos, kind == 0,
              Message.variableString, Message.valueString);
            return new ErrorExpression(error);
        }

        // resolve right operand
        Expression rightOp = rightOperand;        
         rightOp = rightOp.resolveAndCheck(parser);

        TypeSymbol lType = leftOp.getType();
        TypeSymbol rType = rightOp.getType();

        // check types are either primitive booleans or integer types 
        if (lType.typeKind != 2 || rType.typeKind != 2) {
        	// check binary numeric promotion of types
        	TypeSymbol type = TypeSymbol.binaryNumericPromotion(parser, lType, rType);
        	// An erroneous promotion is accepted only when the source level is at least 150 and
        	// both operands are boolean or java.lang.Boolean. Boolean &=, |= and ^= pass this way,
        	// while int with boolean is rejected.
        	if (type.isErroneous() &&
        	  // Support of Bit operations for boolean operands added in 1.5
        	  (parser.options.sourceJDKVersion < 150 ||
        	  (lType != TypeSymbol.booleanSymbol && !lType.equalTo(parser.javaLangBooleanSymbol)) ||
              (rType != TypeSymbol.booleanSymbol && !rType.equalTo(parser.javaLangBooleanSymbol)))) {
                Error error = parser.error(
                  Message.errorOperatorNotApplicable,
                  pos, rType.isErroneous() | lType.isErroneous(),
                  toString(),
                  lType.errorName()+" "+Message.andString+" "+rType.errorName());
                return new ErrorExpression(error);
            }
        }

        // The expression takes the type of the left operand, not the promoted type, because the
        // result is narrowed back before the store.
        setType(lType);
        leftOperand = leftOp;
        rightOperand = rightOp;
        return this;
    }

    /** 
     * Translates a primitive bit operation assignment to an operation and
     * current value read.
     *
     * 
     * @param byteCodeGenerator the byte code generator
     * @param intOpcode  integer bit operation opcode
     * @param longOpcode long bit operation opcode 
     */
    void generateByteCode(ByteCodeGenerator byteCodeGenerator, byte intOpcode, byte longOpcode) {
        Expression leftOp = leftOperand;
		// The current value of the variable is pushed first, so that the operation below finds it
		// beneath the right operand on the stack.
		leftOp.generateByteCodeReadBeforeWrite(byteCodeGenerator, false);
        TypeSymbol leftType = leftOp.getType();
        TypeSymbol prReturnType = null;
		Parser parser = byteCodeGenerator.parser;
        // A boxed left operand is unboxed to its primitive type here. prReturnType stays non-null
        // so that the result is boxed again before the store.
        if (leftType.isReferenceType()) {
        	prReturnType = BoxingExpression.getPrimitiveType(parser, leftType);
        	AutoUnboxingExpression.generateByteCode(byteCodeGenerator, leftType, prReturnType);
        	leftType = prReturnType;
        }

        Expression rightOp = rightOperand;
        TypeSymbol rightType = rightOp.getType();
        TypeSymbol t2;
        // type class 2: boolean
        if ((leftType.typeClass & 2) != 0) {
	        rightOp.generateByteCode(byteCodeGenerator);
	        if (rightType.isReferenceType()) {
	        	AutoUnboxingExpression.generateByteCode(byteCodeGenerator, rightType, TypeSymbol.booleanSymbol);
	        }
	        byteCodeGenerator.generate_8(intOpcode); // 8 bit
	        // The binary opcode pops two single-slot operands and pushes one, so the stack height
	        // drops by one slot.
	        byteCodeGenerator.decOpStackHeight(1); // 1 slot
	        
	        t2 = TypeSymbol.booleanSymbol;
        } else {        	
        	/*
        	 * Binary numeric promotion may report an error... but should not at this point
        	 */
        	t2 = TypeSymbol.binaryNumericPromotion(parser, leftType, rightType);
        	byte t2Class = t2.typeClass;
        	// The left value is widened before the right operand is pushed, because it must be
        	// converted while it is still on top of the stack.
        	byteCodeGenerator.generateWideningPrimitiveConversion(leftType.typeClass, t2Class);
        	rightOp.generateByteCode(byteCodeGenerator);
        	if (rightType.isReferenceType()) {
        		TypeSymbol prType = BoxingExpression.getPrimitiveType(parser, rightType);
	        	AutoUnboxingExpression.generateByteCode(byteCodeGenerator, rightType, prType);
	        	rightType = prType;
        	}
        	byteCodeGenerator.generateWideningPrimitiveConversion(rightType.typeClass, t2Class);
	        // Only int and long can come out of promotion for bit operations. Any other class
	        // asserts and then falls through to the int opcode.
	        switch (t2Class) {
	            default:
	            	assert false;
	            	// falls through
	            case 4: // int
	                byteCodeGenerator.generate_8(intOpcode); // 8 bit
	                byteCodeGenerator.decOpStackHeight(1); // 1 slot
	                break;
	            case 8: // long
	                byteCodeGenerator.generate_8(longOpcode); // 8 bit
	                // A long operation pops four slots and pushes two, so the stack height drops
	                // by two.
	                byteCodeGenerator.decOpStackHeight(2); // 2 slots
	                break;
	        }
	        // The result is narrowed back to the left operand's kind, so byte b; b |= 1 stores a
	        // byte.
	        byteCodeGenerator.generateNarrowingPrimitiveConversion(t2Class, leftType.typeKind);
        }

        if (prReturnType != null) {
			AutoBoxingExpression.generateByteCode(byteCodeGenerator, t2, leftOp.getType());
        }
		// The stored value is the operation result; the left operand's address was already placed
		// by the read-before-write above.
		generateByteCodeForAssignmentExpression(byteCodeGenerator, leftOp);
    }
}
