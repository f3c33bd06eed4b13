package oracle.ojc.compiler;

/**
 * Abstract base class for common shift assignment operations.
 *
 */
abstract class AssignmentShiftOperationExpression extends BinaryExpression {
    /**
     * Base for "<<=", ">>=" and ">>>=": the left side must be integral or box an integral, and the
     * distance is brought to int.
     */
    AssignmentShiftOperationExpression(byte kind, int pos,
                                  Expression leftOperand,
                                  Expression rightOperand) {
        super(kind, pos, leftOperand, rightOperand);
    }

    Expression resolveAndCheck(Parser parser) {
        Expression expr = leftOperand;
        Error err;
        byte kind = expr.kind;
        if (kind != 1 && kind != 3) {
            err = parser.error(Message.errorDifferentKindRequired,
                               expr.pos, kind == 0,
                               Message.variableString, Message.valueString);
            return new ErrorExpression(err);
        }
        expr = expr.resolveAndCheckReadBeforeWrite(parser);
        kind = expr.kind;
        if (kind != 1 && kind != 3) {
            err = parser.error(Message.errorDifferentKindRequired,
                               leftOperand.pos, kind == 0,
                               Message.variableString, Message.valueString);
            return new ErrorExpression(err);
        }
        Expression shiftExpr = rightOperand;
        shiftExpr = shiftExpr.resolveAndCheck(parser);
        
        TypeSymbol operandType = expr.getType();
        TypeSymbol primType;
        // Take care of possible auto-unboxing conversions
        if ((operandType.typeClass & 0xc) == 0 &&
            (parser.options.sourceJDKVersion < 150 ||
             !operandType.isReferenceType() ||
             (primType = BoxingExpression.getPrimitiveType(parser, operandType)) == null ||
             (primType.typeClass & 0xc) == 0)) {
            err = parser.
            error(Message.errorOperatorNotApplicable, pos, 
                  operandType.isErroneous(), toString(), operandType.errorName());
            return new ErrorExpression(err);
        }

        // operand types have now been checked, so we only construct casts here.
        setType(operandType);
        
        TypeSymbol shiftType = shiftExpr.getType();
        if ((shiftType.typeClass & 0xc) == 0) {
            // Take care of possible auto-unboxing conversions
            if (parser.options.sourceJDKVersion < 150 ||
                !shiftType.isReferenceType() ||
                (primType = BoxingExpression.getPrimitiveType(parser, shiftType)) == null ||
                (primType.typeClass & 0xc) == 0) {
                err = parser.
                error(Message.errorOperatorNotApplicable, pos, 
                      shiftType.isErroneous(), toString(), shiftType.errorName());
                return new ErrorExpression(err);
            }
        } else if(shiftType != TypeSymbol.intSymbol) {
            Expression castExpr = new CastExpression(pos, shiftExpr, TypeSymbol.intSymbol);
            if (shiftExpr.kind == 2) {
                rightOperand = castExpr.resolveAndCheck(parser);
            } else {
                // Avoid unnecessary resolution but make sure that
                // the expression has the int type
                castExpr.setType(TypeSymbol.intSymbol);
                rightOperand = castExpr;
            }
        } else {
            rightOperand = shiftExpr;
        }

        return this;
    }

    /**
     * The caller passes the opcodes for int and long operands; those are the only operand classes
     * handled.
     */
    void generateByteCode(ByteCodeGenerator gen, 
                          byte intOperatorOpCode, byte longOperatorOpCode) {
        Expression expr = leftOperand;
        expr.generateByteCodeReadBeforeWrite(gen, false);
        // If this is a reference type need a unboxing conversion 
        // inside the shift.
        TypeSymbol lteType = expr.getType();
        TypeSymbol primType = null;
        if (lteType.isReferenceType()) {
            primType = BoxingExpression.getPrimitiveType(gen.parser, lteType);
            AutoUnboxingExpression.generateByteCode(gen, lteType, primType);
            lteType = primType;
        }
        Expression shiftExpr = rightOperand;
        shiftExpr.generateByteCode(gen);
        TypeSymbol rightType = shiftExpr.getType();
        // If this is a reference type need a unboxing conversion 
        // inside the shift.
        if (rightType.isReferenceType()) {
            // Unbox the shift distance and narrow it to int
            TypeSymbol rightPrimType = BoxingExpression.getPrimitiveType(gen.parser, rightType);
            AutoUnboxingExpression.generateByteCode(gen, rightType, rightPrimType);
            // Unboxed distances are narrowed to int kind 6, e.g. a Long distance becomes int via
            // l2i.
            gen.generateNarrowingPrimitiveConversion(rightPrimType.typeClass, 
                                                     (byte) 6);
        }
        // Generate Byte code for actual type 
        byte opClass = lteType.typeClass;
       switch (opClass) {
           default:
               assert false;
           case 4:
               gen.generate_8(intOperatorOpCode);
               break;
           case 8:
               gen.generate_8(longOperatorOpCode);
               break;
       }
        // Left and right differ require a final conversion.
        gen.generateNarrowingPrimitiveConversion(lteType.typeClass, 
                                                 lteType.typeKind);
        // The shift pops the int distance; its one slot comes off the stack.
        gen.decOpStackHeight(1);
        if (primType != null) { 
            // Insert boxing conversion from primitive type to 
            // reference type
            AutoBoxingExpression.generateByteCode(gen, primType, leftOperand.getType());
        }
        generateByteCodeForAssignmentExpression(gen, expr);
    }
}
