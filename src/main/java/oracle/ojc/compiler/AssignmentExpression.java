package oracle.ojc.compiler;

/**
 * An AssignmentExpression expression represents the Java assignment
 * operator expression.
 * <p>
 * 
 * The syntax is
 * <p>
 * 
 * <dl>
 * <dd>ExpressionName = Expression</dd>
 * </dl>
 * <p>
 * 
 * @see BinaryExpression
 */
final class AssignmentExpression extends BinaryExpression {

    /** Creates an AssignmentExpression expression.
     * @param pos position in the source 
     * @param leftOperand left operand expression 
     * @param rightOperand right operand expression 
     */
    AssignmentExpression(int pos, Expression leftOperand, Expression rightOperand) {
        // Kind 5 identifies the plain = operator.
        super((byte) 5, pos, leftOperand, rightOperand);
    }

	/**
	 * Resolves the variables for the assignment expression and checks for semantic errors.
	 * 
	 * 
	 * @param parser the parser.
	 * @return the new resolved assignment expression, or an expression containing an ErrorSymbol symbol.
	 */
    Expression resolveAndCheck(Parser parser) {
        // resolve left operand
        Expression leftOp = leftOperand;
        // A left operand that is not a variable or array element is rejected before resolution;
        // kind 0 (a type) is flagged separately in the error.
        int kind = leftOp.kind;
        
        // kinds 1 and 3 are variables and array elements, kind 0 is a type
        if (kind != 1 && kind != 3) {
        	// Required Variable
            Error error = parser.error(
              Message.errorDifferentKindRequired,
              leftOp.pos, kind == 0,
              Message.variableString, Message.valueString);
            return new ErrorExpression(error);
        }
        
        // Required (Assignable) Variable
        leftOp = leftOp.resolveAndCheckWrite(parser);

        kind = leftOp.kind;
        if (kind != 1 && kind != 3) {
        	// Required Variable
            Error error = parser.error(
              Message.errorDifferentKindRequired,
              leftOperand.pos,
              kind == 0 | leftOp.kind == 0,
              Message.variableString, Message.valueString);
            return new ErrorExpression(error);
        }

        TypeSymbol lType = leftOp.getType();
        
        // resolve right operand
        Expression rightOp = rightOperand;        
        
        // if the right op takes an assignment context, use the
        //   left type as the assignment context
        if (rightOp.takeAssignmentContext()) {
        	// The right side is resolved with the left type as its assignment context, so
        	// context-sensitive expressions resolve against the target type.
        	parser.assignmentContext = lType;
        }
        
        rightOp = rightOp.resolveAndCheck(parser);

        // mark any variable op as defined.
        leftOp.markDefined(parser);

        TypeSymbol rType = rightOp.getType();

        // check
        if (lType.isErroneous() || rType.isErroneous()) {
        	// An operand that is already in error was reported earlier, so the shared error
        	// expression is returned without a second message.
        	return ErrorExpression.errorExpression;
        } else if (lType.isReferenceType()) {
        	if (!rType.isReferenceType()) {
        		// A primitive value can go into a reference variable only through autoboxing,
        		// which needs source level 150 or later.
        		if (parser.options.sourceJDKVersion < 150 ||
        			!rType.isPrimitiveType()) {
                	// this handles lType as an array too.
                    Error error = parser.error(
                      Message.errorOperatorNotApplicable,
                      pos, rType.isErroneous() | lType.isErroneous(),
                      toString(),
                      lType.errorName()+" "+Message.andString+" "+rType.errorName());
                    return new ErrorExpression(error);
                }
        		// assignment with autoboxing
        		rightOperand = rightOp.promoteType(parser, lType);
        		// promoteType() returns an error expression if the conversion fails
        		if (rightOperand instanceof ErrorExpression) {
        			return rightOperand;
        		}
        	} else {
                // The right reference type is resolved before the compatibility test, which
                // depends on it.
                rType.resolveType(parser, pos, false, true, false);

                ReferenceTypeSymbol lRefSymbol = (ReferenceTypeSymbol)lType;
                ReferenceTypeSymbol rRefSymbol = (ReferenceTypeSymbol)rType;
                if (!rRefSymbol.isAssignmentCompatible(parser, lRefSymbol)) {
                    Error error = parser.error(
                      Message.errorIncompatibleTypes,
                      pos, false,
                      rType.errorName(), lType.errorName());
                    return new ErrorExpression(error);
                }
                // check for unchecked conversion.
                lType.checkForUncheckedConversion(parser, pos, rType, false);
                rightOperand = rightOp.promoteType(parser, lType);
            
            	// A null assigned to a local variable: mark the variable
            	// in the use set.
            	if (rRefSymbol == ReferenceTypeSymbol.nullTypeSymbol) {
            		if (leftOp instanceof MethodVariableExpression) {
	            		// Find what the LHS actually refers to.
	            		// Then find its index in the USE bitset.
	            		MethodVariableExpression methVarExpr = (MethodVariableExpression)leftOp;
	            		int index = parser.currentClassSymbol.cd.fieldCount + methVarExpr.variable.varStackIndex;
	            		parser.useSet.set(index);
            		}
            	}
       		}
        } else if ((lType.typeClass & 2) != 0) { // boolean
        	if ((rType.typeClass & 2) == 0) {
        		// A non-boolean right side is accepted only as java.lang.Boolean at source level
        		// 150 or later; unboxing is left to code generation.
        		if (parser.options.sourceJDKVersion < 150 ||
        			!rType.equalTo(parser.javaLangBooleanSymbol)
        		) {
                    Error error = parser.error(
                      Message.errorOperatorNotApplicable,
                      pos, false,
                      toString(),
                      lType.errorName()+" "+Message.andString+" "+rType.errorName());
                    return new ErrorExpression(error);
        		}
        		/* Unboxing done in generateByteCode() */
        		rightOp = rightOp.promoteType(parser, lType);
        	}
        	rightOperand = rightOp;
        } else { 
        	// lType must be a integral or float
        	if ((rType.typeClass & ~0x3d) != 0) {
                // rType is not a number
	            if (parser.options.sourceJDKVersion < 150 || !rType.isReferenceType() ||
	            	BoxingExpression.getPrimitiveType(parser, rType) == null) {
	                Error error = parser.error(
	                  Message.errorOperatorNotApplicable,
	                  pos, false,
	                  toString(),
	                  lType.errorName()+" "+Message.andString+" "+rType.errorName());
	                  return new ErrorExpression(error);
	            }
            }
            // check for loss of precision in case this is a
            // a field expression
            else if (rightOp.kind == 2 &&
	            	rightOperand instanceof FieldExpression) {
	            FieldExpression fieldExpr = (FieldExpression)rightOperand;
	            // This check covers only fields with an explicit qualifier. A loss-of-precision
	            // error is raised when both class masks share bit 4 and the types are not equal.
	            if (fieldExpr.thisArgument != null &&  // not implicit/outer qualifier
            		((lType.typeClass&rType.typeClass)&4) != 0) {
            		// lType is not equal to rType
	            	if(!lType.equalTo(rType)) {
		                Error error = parser.error(
                        	Message.errorLossOfPrecision,
							pos, false, rType.errorName(), lType.errorName());
		                return new ErrorExpression(error);
   				   	}
                }
			}
        	// The right side is converted to the left type here, so code generation can store it
        	// without further checks.
        	rightOperand = rightOp.promoteType(parser, lType);
       	}
        leftOperand = leftOp;
        setType(lType);

        /*
         * Record the value assigned to a final local variable or field.
         */
        if (leftOp instanceof MethodVariableExpression) {
        	MethodVariableExpression methVarExpr = (MethodVariableExpression)leftOp;
        	if ((methVarExpr.getAccess() & 0x10) != 0 && // final
        		methVarExpr.variable instanceof LocalVariableSymbol) {
	        	LocalVariableSymbol localVar = (LocalVariableSymbol)methVarExpr.variable;
	        	// only on the first assignment seen
		        if ((localVar.flags & 2) == 0) {
		        	localVar.flags |= 2;
		        	if (localVar.initializer != null) {
		        		localVar.initializer = rightOp;
		        	}
		        }
           }
        } else if (leftOp instanceof FieldExpression) {
        	FieldSymbol fieldSymbol = (FieldSymbol)(((FieldExpression)leftOp).field);
        	// A final field records its value only while a field is being processed, that is, when
        	// currentFieldSymbol is set.
        	if ((fieldSymbol.access & 0x10) != 0 && parser.currentFieldSymbol != null) { // final
        		fieldSymbol.initializer = rightOp;
        		fieldSymbol.flags |= 0xffff8004;
        	}
        }
        
        /*
         * Look for silly constructs like a=a and emit a warning,
         * but otherwise don't worry about it.
         */
        if (leftOp.kind == rightOp.kind) {
        	if (leftOp instanceof MethodVariableExpression &&
        		rightOp instanceof MethodVariableExpression) {
        		MethodVariableExpression leftVar = (MethodVariableExpression)leftOp;
        		MethodVariableExpression rightVar = (MethodVariableExpression)rightOp;
        		if (leftVar.variable == rightVar.variable) {
        			parser.warning(
        				leftVar.variable,
        				Message.warningSelfAssignment,
        				pos,
        				leftVar.variable.errorName());
        		}
        	} else if (leftOp instanceof FieldExpression && rightOp instanceof FieldExpression) {
        		FieldExpression leftField = (FieldExpression)leftOp;
        		FieldExpression rightField = (FieldExpression)rightOp;
        		// A field counts as assigned to itself only when both sides go through this on the
        		// same outer class. Other qualifiers may name different objects.
        		if (leftField.field == rightField.field &&
        			leftField.thisArgument instanceof ThisExpression &&
        			rightField.thisArgument instanceof ThisExpression) {
        			ThisExpression rightThisExpr = (ThisExpression)rightField.thisArgument;
        			ThisExpression leftThisExpr = (ThisExpression)leftField.thisArgument;
        			if (leftThisExpr.outerClassSymbol == rightThisExpr.outerClassSymbol) {
		        		parser.warning(
		        			leftField.field,
		        			Message.warningSelfAssignment,
		        			pos,
		        			leftField.field.errorName());
        			}
        		}
        	}
        }
        return this;
    }

    /** 
     * Translates an assignment value expression to an variable update
     *
     * @param byteCodeGenerator the byte code generator
     */
    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        Expression leftOp = leftOperand;
		// The target object, or the array and index, must be pushed before the value, because the
		// store instruction expects them beneath it.
		if (leftOp instanceof FieldExpression) {
			// generate code which prepares stack for saving a value of right expression
            FieldExpression fieldExpr = (FieldExpression)leftOp;
            FieldSymbol fieldVar = (FieldSymbol)fieldExpr.field;   
            RawClassSymbol fieldClass = fieldVar.definingClass;
            Expression thisArg = fieldExpr.thisArgument;
            
            if (thisArg != null) {
	            fieldClass = ((ClassSymbol)thisArg.getType()).getClassSymbol();
				// In an inner class constructor, the this argument is pushed only when the field
				// belongs to that class or a superclass of it; other fields are reached through
				// the outer accessor below.
				if (byteCodeGenerator.methodSymbol.isConstructor() && 
						fieldClass.isInnerClass()) {
                
					// inside a constructor of an inner class, the this argument is only
					// generated when the field's defining class is that class or its superclass
					if (fieldVar.definingClass.equalTo(fieldClass) || fieldVar.definingClass.isSuperclass(fieldClass))
						thisArg.generateByteCode(byteCodeGenerator);
                }
	            else
	            	thisArg.generateByteCode(byteCodeGenerator);
            } else if (fieldExpr.qualification != null) {
            	fieldClass = fieldExpr.qualification.getClassSymbol();
            }
		
            // generate the outer class instance field which is used to access
            // the field down the outer class hierarchy.
            if (fieldClass.isInnerClass()) {
            	// A field of an enclosing class is reached through the chain of outer instance
            	// fields.
            	if (!fieldVar.definingClass.equalTo(fieldClass) && !fieldVar.definingClass.isSuperclass(fieldClass))
            		byteCodeGenerator.generateOuterClassFieldAccessor(fieldVar.definingClass, fieldClass, false);
            }
        } else if (leftOp.kind == 3) { // array element
        	ArrayExpression arrayExpr = (ArrayExpression)leftOp;
        	arrayExpr.arrayExpr.generateByteCode(byteCodeGenerator);
			arrayExpr.indexExpr.generateByteCode(byteCodeGenerator);
        }
        rightOperand.generateByteCode(byteCodeGenerator);
        generateByteCodeForAssignmentExpression(byteCodeGenerator, leftOp);
    }

    public String toString() {
        return "=";
    }
}
