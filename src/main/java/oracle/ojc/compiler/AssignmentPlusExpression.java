/*
 * Implements the compound += assignment. resolveAndCheck makes sure the left side can be assigned
 * to and resolves the right side. It then chooses string concatenation when the target's type is
 * String, or checked numeric addition otherwise. generateByteCode emits the matching bytecode for
 * the chosen path. Both paths end with generateByteCodeForAssignmentExpression from
 * BinaryExpression, which stores the result and may leave a copy of it on the stack. Generation
 * relies on resolveAndCheck having already replaced both operands with their resolved nodes.
 */
package oracle.ojc.compiler;

final class AssignmentPlusExpression extends AssignmentOperationExpression {
    AssignmentPlusExpression(int pos, Expression leftOperand, Expression rightOperand) {
        super((byte) 6, pos, leftOperand, rightOperand);
    }

    Expression resolveAndCheck(Parser parser) {
        Expression expr = leftOperand;
        Error err;
        int kind = expr.kind;
        // Only kinds 1 and 3 can be assigned to; any other kind is reported as needing a variable
        // instead of a value, before any resolution is done.
        if (kind != 1 && kind != 3) {
            err = parser.error(Message.errorDifferentKindRequired,
                               expr.pos, kind == 0,
                               Message.variableString, Message.valueString);
            return new ErrorExpression(err);
        }
        // Resolution may return a different node, so the kind test is repeated on the result, and
        // the error then points at the original operand's position.
        expr = expr.resolveAndCheckReadBeforeWrite(parser);
        kind = expr.kind;
        if (kind != 1 && kind != 3) {
            err = parser.error(Message.errorDifferentKindRequired,
                               leftOperand.pos, kind == 0,
                               Message.variableString, Message.valueString);
            return new ErrorExpression(err);
        }
        Expression rightExpr = rightOperand;
        rightExpr = rightExpr.resolveAndCheck(parser);
        TypeSymbol stringType = parser.javaLangStringSymbol;
        TypeSymbol operandType = expr.getType();
        
        // With a String target the right operand may have any type except void, and no numeric
        // promotion is checked.
        if (operandType.equalTo(stringType)) {
              // A void value cannot be appended to a string
              if (rightExpr.getType().typeKind == 1) {
                err = parser.error(Message.errorTypeNotAllowed, pos, false,
                        TypeSymbol.voidSymbol.errorName());
                return new ErrorExpression(err);
              }
              // Take care of folding string concatenations
              if (rightExpr.kind != 51) {
                  AppendStringExpression appendExpr =
                      new AppendStringExpression(parser, rightExpr);
                  rightExpr = appendExpr;
              }
        } else {
              TypeSymbol type = rightExpr.getType();
              // The promoted type only validates the pair here, e.g. int += long promotes to long
              // and passes. An erroneous result reports both type names joined by the 'and' text.
              // generateByteCode computes the promotion again.
              TypeSymbol lteType = TypeSymbol.binaryNumericPromotion(parser, operandType, type);
              if (lteType.isErroneous()) {
                err = parser.error(Message.errorOperatorNotApplicable, pos,
                                   type.isErroneous() | operandType.isErroneous(),
                                   toString(),
                                   operandType.errorName() +
                                   " " + Message.andString + " " +
                                   type.errorName());
                return new ErrorExpression(err);
              }
        }
        
        // On success the result type is the variable's own type, so int += double still has type
        // int.
        setType(operandType);
        // The resolved nodes replace the parsed ones, because generateByteCode reads these fields.
        leftOperand = expr;
        rightOperand = rightExpr;
        return this;
    }

    void generateByteCode(ByteCodeGenerator gen) {
        Expression expr = leftOperand;
        TypeSymbol lteType = expr.getType();
        Parser parser = gen.parser;
        if (lteType.equalTo(parser.javaLangStringSymbol)) {
            // Take care of string concatenation 
            ConstantPool constantPool = gen.constantPool;
            // The flag is set only for this concatenation and restored afterwards, so nested
            // generation sees it and an enclosing concatenation gets its previous value back.
            boolean oldDoingStringConcatonation  = gen.doingStringConcatonation;
            gen.doingStringConcatonation = true;
            char[] buffClassName;
            char[] buffMethodSignature;
            // Targets below 150 use StringBuffer and the others StringBuilder; both supply the
            // constructor, append and toString calls emitted below.
            if (parser.options.targetJDKVersion < 150) {
                buffClassName = Identifier.javaLangStringBufferInternal.name;
                buffMethodSignature = Identifier.javaLangStringBufferMethodStringSignature.name;
            } else {
                buffClassName = Identifier.javaLangStringBuilderInternal.name;
                buffMethodSignature = Identifier.javaLangStringBuilderMethodStringSignature.name;
            }
            
            short index = constantPool.enterConstantPoolClass(buffClassName);
            gen.generate_8_16((byte) -69, index);      // new
            gen.generate_8((byte) 89);                 // dup
            // new and dup leave two references to the builder, and the constructor consumes one of
            // them, hence +2 and then -1.
            gen.incOpStackHeight(2);
            index =
                constantPool.enterConstantPoolMethodRef(buffClassName, 
                                                        Identifier.initializerIdentifier.name, 
                                                        Identifier.voidMethodSignature.name);
            gen.generate_8_16((byte) -73, index);      // invokespecial
            gen.decOpStackHeight(1);        
                                           
            index =
                constantPool.enterConstantPoolMethodRef(buffClassName, 
                                                        Identifier.appendIdentifier.name, 
                                                        buffMethodSignature);
            // The variable's current value is appended first. append pops its String argument and
            // returns the builder in place of the receiver, a net drop of one slot.
            expr.generateByteCodeReadBeforeWrite(gen, true);
            gen.generate_8_16((byte) -74, index);      // invokevirtual
            gen.decOpStackHeight(1);
            // The right operand, wrapped during resolution, emits its own append onto the same
            // builder.
            rightOperand.generateByteCode(gen);

            index =
                constantPool.enterConstantPoolMethodRef(buffClassName, 
                                                        Identifier.toStringIdentifier.name, 
                                                        Identifier.javaLangStringMethodSignature.name);
            // toString replaces the builder with the resulting String without changing the stack
            // height, and that String is the value stored.
            gen.generate_8_16((byte) -74, index);      // invokevirtual
            gen.doingStringConcatonation = oldDoingStringConcatonation;
        } else {
            /*
             * If this is a reference type need a unboxing conversion 
             * inside addition.
             */
            expr.generateByteCodeReadBeforeWrite(gen, false);
            TypeSymbol primType = null;
            // A wrapper target is unboxed to its primitive. primType is kept non-null so the sum
            // can be boxed again before the store.
            if (lteType.isReferenceType()) {
                primType = BoxingExpression.getPrimitiveType(parser, lteType);
                AutoUnboxingExpression.generateByteCode(gen, lteType, primType);
                lteType = primType;
            }
            Expression rightExpr = rightOperand;
            TypeSymbol right = rightExpr.getType();
            TypeSymbol operandType =
                TypeSymbol.binaryNumericPromotion(parser, lteType, right);
            byte operandTypeClass = operandType.typeClass;
            // The left value is widened to the promoted class now, while it is still on top of the
            // stack, before the right operand is pushed.
            gen.generateWideningPrimitiveConversion(lteType.typeClass, operandTypeClass);
            rightExpr.generateByteCode(gen);
            // A wrapper right operand is unboxed and then widened the same way.
            if (right.isReferenceType()) {
                TypeSymbol rightPrimType = BoxingExpression.getPrimitiveType(parser, right);
                AutoUnboxingExpression.generateByteCode(gen, right, rightPrimType);
                right = rightPrimType;
            }
            gen.generateWideningPrimitiveConversion(right.typeClass, operandTypeClass);
            // The promoted class selects the add opcode. The two-slot ladd and dadd lower the
            // height by two, iadd and fadd by one.
            switch (operandTypeClass) {
                default:
                    assert false;
                case 4:
                    gen.generate_8((byte) 96);         // iadd
                    gen.decOpStackHeight(1);
                    break;
                case 16:
                    gen.generate_8((byte) 98);         // fadd
                    gen.decOpStackHeight(1);
                    break;
                case 8:
                    gen.generate_8((byte) 97);         // ladd
                    gen.decOpStackHeight(2);
                    break;
                case 32:
                    gen.generate_8((byte) 99);         // dadd
                    gen.decOpStackHeight(2);
                    break;
            }
            // Narrowing back to the variable's own kind gives the implicit cast of compound
            // assignment, e.g. for a short variable, s += 1.5 adds in double and then narrows the
            // sum to short.
            gen.generateNarrowingPrimitiveConversion(operandTypeClass, 
                                                     lteType.typeKind);
            if (primType != null) {
                AutoBoxingExpression.generateByteCode(gen, primType, leftOperand.getType());
            }
        }                                               
        // The sum, boxed again if needed, is stored through the shared assignment path.
        generateByteCodeForAssignmentExpression(gen, expr);
    }

    public String toString() {
        return "+=";
    }
}
