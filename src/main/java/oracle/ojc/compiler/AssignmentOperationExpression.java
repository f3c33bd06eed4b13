package oracle.ojc.compiler;

/**
 * An AssignmentOperationExpression expression represents a Java primitive arithmetic
 * operation assignment operator expression.
 * <p>
 * 
 * The syntax is
 * <p>
 * 
 * <dl>
 * <dd>ExpressionName += Expression</dd>
 * <br>
 * <dd>ExpressionName -= Expression</dd>
 * <br>
 * <dd>ExpressionName *= Expression</dd>
 * <br>
 * <dd>ExpressionName /= Expression</dd>
 * <br>
 * <dd>ExpressionName %= Expression</dd>
 * </dl>
 * <p>
 * 
 * These expressions first do the primitive binary operation on the value
 * contained in ExpressionName and the Expression, then assigns it to the 
 * variable represented by ExpressionName.
 *
 * <p>
 * 
 * Assignments operators require lvalues so the left operand must be a
 * variable or an array element.  The
 * resolveAndCheck() method also runs type checking during semantic
 * analysis.
 * 
 * @see BinaryExpression
 */
abstract class AssignmentOperationExpression extends BinaryExpression {

    /**
     * Creates an AssignmentOperationExpression expression.
     * 
     * @param kind       the operator identifier
     * @param pos        the position in the source
     * @param leftOperand  the left operand
     * @param rightOperand the right operand
     */
    AssignmentOperationExpression(
        byte kind,
        int pos,
        Expression leftOperand,
        Expression rightOperand) {
        super(kind, pos, leftOperand, rightOperand);
    }

    /**
     * Resolves the variables for the operation expression and checks
     * for semantic errors.
     * 
     * @param parser the parser
     * @return the new resolved expression, or an Expression containing an ErrorSymbol
     */
    Expression resolveAndCheck(Parser parser) {
        // resolve left operand
        Expression leftOp = leftOperand;
        // A left operand that is not a variable or array element is rejected before resolution.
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
        		
        // Resolution can change the kind, so the resolved expression is checked again.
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

        // check binary numeric promotion of types
        TypeSymbol type = TypeSymbol.binaryNumericPromotion(parser, lType, rType);
        // Unlike the bit operations, there is no exception for booleans; any failed numeric
        // promotion is an error.
        if (type.isErroneous()) {
            Error error = parser.error(
              Message.errorOperatorNotApplicable,
              pos, rType.isErroneous() | lType.isErroneous(),
              toString(),
              lType.errorName()+" "+Message.andString+" "+rType.errorName());
            return new ErrorExpression(error);
        }

        // The expression has the left type, because the result is narrowed back before the store.
        setType(lType);
        leftOperand = leftOp;
        rightOperand = rightOp;
        return this;
    }

    /** 
     * Translates primitive arithmetic operation assignments to an operation and
     * current value read.
     *
     * 
     * @param byteCodeGenerator the byte code generator
     * @param intOpcode integer operation byte code
     * @param longOpcode long operation byte code
     * @param floatOpcode float operation byte code
     * @param doubleOpcode double operation byte code
     */
    void generateByteCode(ByteCodeGenerator byteCodeGenerator,
                        byte intOpcode, byte longOpcode, 
                        byte floatOpcode, byte doubleOpcode) {
        Expression leftOp = leftOperand;
		// The current value is pushed first, beneath the right operand, for the operation below.
		leftOp.generateByteCodeReadBeforeWrite(byteCodeGenerator, false);
        TypeSymbol leftType = leftOp.getType();
		Parser parser = byteCodeGenerator.parser;
        TypeSymbol prReturnType = null;
        // A boxed left operand is unboxed here and boxed again after the operation, before the
        // store.
        if (leftType.isReferenceType()) {
        	prReturnType = BoxingExpression.getPrimitiveType(parser, leftType);
        	AutoUnboxingExpression.generateByteCode(byteCodeGenerator, leftType, prReturnType);
        	leftType = prReturnType;
        }
        Expression rightOp = rightOperand;
        TypeSymbol rightType = rightOp.getType();
        /*
         * Binary numeric promotion may report an error... but should not at this point
         */
        TypeSymbol t2 = TypeSymbol.binaryNumericPromotion(parser, leftType, rightType);
        byte t2Class = t2.typeClass;

        // widen the left value already on the stack to the common type
        byteCodeGenerator.generateWideningPrimitiveConversion(leftType.typeClass, t2Class);

        // right expression
        rightOp.generateByteCode(byteCodeGenerator);
        if (rightType.isReferenceType()) {
        	TypeSymbol prType = BoxingExpression.getPrimitiveType(parser, rightType);
        	AutoUnboxingExpression.generateByteCode(byteCodeGenerator, rightType, prType);
        	rightType = prType;
        }

        byteCodeGenerator.generateWideningPrimitiveConversion(rightType.typeClass, t2Class);

        // result is already extended to the higher class in this point
        switch(t2Class) {
            default:
                assert false;
                // falls through
            case 4: // int
                byteCodeGenerator.generate_8(intOpcode); // 8 bit
                byteCodeGenerator.decOpStackHeight(1); // 1 slot
                break;
            case 8: // long
                byteCodeGenerator.generate_8(longOpcode); // 8 bit
                byteCodeGenerator.decOpStackHeight(2); // 2 slots
                break;
            case 16: // float
                byteCodeGenerator.generate_8(floatOpcode); // 8 bit
                byteCodeGenerator.decOpStackHeight(1); // 1 slot
                break;
            case 32: // double
                byteCodeGenerator.generate_8(doubleOpcode); // 8 bit
                byteCodeGenerator.decOpStackHeight(2); // 2 slots
                break;
        }

		// The result is narrowed back to the left kind, so short s; s += 1 stays a short.
		byteCodeGenerator.generateNarrowingPrimitiveConversion(t2Class, leftType.typeKind);

        if (prReturnType != null) {
			AutoBoxingExpression.generateByteCode(byteCodeGenerator, prReturnType, leftOp.getType());
        }
		generateByteCodeForAssignmentExpression(byteCodeGenerator, leftOp);
    }
}
