/*
 * Type-checks and emits JVM bytecode for increment and decrement operators. isIncOp chooses adding
 * or subtracting one, and isPostOp chooses whether the old or the new value is left as the
 * expression's result. resolveAndCheck must run first: it resolves the operand, checks that the
 * operand kind is 1 or 3, checks that the type is numeric or a boxed numeric type, and stores that
 * type as this node's type. generateByteCode reads that type to pick a sequence per type class:
 * load, duplicate, add or subtract the constant one, narrow if needed, duplicate again for prefix
 * forms, and write back through the operand.
 */
package oracle.ojc.compiler;

/**
 * The two flags below are read here but never assigned in this class, so whatever builds the node
 * must set them before generateByteCode runs.
 */
abstract class IncrementExpression
    extends UnaryExpression
{
    /**
     * When true, the expression yields the value read before the update, so generateByteCode loads
     * and duplicates the old value before the arithmetic rather than after it.
     */
    boolean isPostOp;
    /**
     * Chooses add (true) or subtract (false) of the constant one in every type branch, and also
     * picks +1 or -1 as the iinc operand.
     */
    boolean isIncOp;
    
    IncrementExpression(byte kind, int pos, Expression operand)
    {
        super(kind, pos, operand);
    }

    /**
     * Returns this node on success, or an ErrorExpression carrying the reported error. The operand
     * kind is checked twice because resolveAndCheckReadBeforeWrite returns a possibly different
     * expression whose kind may no longer be 1 or 3.
     */
    Expression resolveAndCheck(Parser parser)
    {
        Expression op = operand;
        Error error;

        byte kind = op.kind;

        // Only operand kinds 1 and 3 are accepted, and the kind == 0 test is passed as the boolean
        // argument of the error call.
        if (kind != 1 && kind != 3)
        {
            error = parser.error(Message.errorDifferentKindRequired, op.pos, kind == 0, Message.variableString, Message.valueString);
            return new ErrorExpression(error);
        }

        // The operand is resolved for a combined read and write, since the operator both reads and
        // stores it.
        op = op.resolveAndCheckReadBeforeWrite(parser);

        // Only for node kinds 43 and 44 is the resolved operand also marked as used through the
        // parser.
        if (this.kind == 44 || this.kind == 43)
            op.markUsed(parser);

        kind = op.kind;

        if (kind != 1 && kind != 3)
        {
            // The error is reported at the original operand's position, because op may now be a
            // different expression.
            error = parser.error(Message.errorDifferentKindRequired, operand.pos, kind == 0, Message.variableString, Message.valueString);
            return new ErrorExpression(error);
        }

        // The operand's type becomes this node's type, which generateByteCode later reads through
        // getType().
        TypeSymbol typeSymbol = op.getType();

        setType(typeSymbol);

        // A non-numeric type is accepted only when it is a reference type whose primitive
        // counterpart from BoxingExpression.getPrimitiveType is numeric. Otherwise
        // errorOperatorNotApplicable names the operator via toString() and the type via
        // errorName().
        if (!typeSymbol.isNumericType())
        {
            TypeSymbol primitiveType;

            // Boxed numeric types are accepted from source level 1.5 on.
            if(parser.options.sourceJDKVersion >= 150 &&
               typeSymbol.isReferenceType() &&
               (primitiveType = BoxingExpression.getPrimitiveType(parser, typeSymbol))!=null &&
               primitiveType.isNumericType())
                return (this);

            error = parser.error(Message.errorOperatorNotApplicable, pos, typeSymbol.isErroneous(), toString(), typeSymbol.errorName());
            return new ErrorExpression(error);
        }

        return this;
    }

    /**
     * Leaves the operand updated and, unless this node's typeKind is 1, leaves the old (postfix)
     * or new (prefix) value on the stack. The duplicate variant depends on the operand's shape:
     * dup for a method variable or a static field, dup_x1 for an instance field, and dup_x2 when
     * op.kind is 3. This places the copy below whatever operands generateByteCodeWrite still
     * needs. Two-word long and double values use the dup2 forms instead.
     */
    void generateByteCode(ByteCodeGenerator byteCodeGenerator)
    {
        Expression op = operand;
        TypeSymbol typeSymbol = getType();

        boolean valueLoaded = false;

        // For postfix with a used result, the operand is read here, before the switch. valueLoaded
        // then tells each branch to duplicate this old value instead of reading the operand again.
        if (typeSymbol.typeKind != 1 && isPostOp)
        {
            op.generateByteCodeReadBeforeWrite(byteCodeGenerator, false);
            valueLoaded = true;
        }

        // From here on, typeSymbol is the operand's type, and its typeClass selects the branch.
        typeSymbol = op.getType();
        FieldSymbol fieldVar;

        switch (typeSymbol.typeClass)
        {
            case 4: // byte, short, int

                //optimized compilation
                if (typeSymbol.typeKind == 6 && op instanceof MethodVariableExpression)
                {
                    // Shortcut: for a method variable whose typeKind is 6, iinc changes the slot
                    // in place with no load, add and store, and the return skips the general path.
                    // For postfix, the old value loaded above stays on the stack untouched.
                    MethodVariableExpression methVar = (MethodVariableExpression) op;
                    int varIndex = methVar.variable.varStackIndex;

                    // iinc encodes the slot as one unsigned byte, so only indexes 0 to 255 fit.
                    // For example, slot 300 falls through to the general load, add and store
                    // sequence.
                    if (varIndex <= 255) //unsigned data range
                    {
                        byteCodeGenerator.generate_8_8_8((byte) -124 /* iinc */, (byte)varIndex, isIncOp ? (byte)1 : (byte)-1);

                        // For prefix with a used result, the updated local is pushed with an
                        // ordinary read after the iinc.
                        if (!isPostOp)
                        {
                            if (getType().typeKind != 1)
                                op.generateByteCode(byteCodeGenerator);
                        }
                        return;
                    }
                }

                // The old value is already on the stack, so it is duplicated into place below the
                // write's operands. The height rises by 2: one word for that copy and one for the
                // constant pushed next.
                if (valueLoaded)
                {
                    if (op.kind == 3)
                        byteCodeGenerator.generate_8((byte) 91 /* dup_x2 */);
                    else
                    {
                        if (op instanceof MethodVariableExpression)
                            byteCodeGenerator.generate_8((byte) 89 /* dup */);
                        else
                        {
                            fieldVar = (FieldSymbol) (((FieldExpression)op).field);
                            if ((fieldVar.access & 8 /* static */) != 0)
                                byteCodeGenerator.generate_8((byte) 89 /* dup */);
                            else
                                byteCodeGenerator.generate_8((byte) 90 /* dup_x1 */);
                        }
                    }
                    byteCodeGenerator.incOpStackHeight(2);
                }
                else
                {
                    // Not postfix, or the result is unused, so the operand is read now. The height
                    // rises by 1 only for the constant pushed next.
                    op.generateByteCodeReadBeforeWrite(byteCodeGenerator, false);
                    byteCodeGenerator.incOpStackHeight(1);
                }

                // Pushes one and adds or subtracts it; the binary operation consumes one word,
                // hence the decrement of 1.
                byteCodeGenerator.generate_8_8((byte) 4 /* iconst_1 */, isIncOp ? (byte) 96 /* iadd */ : (byte) 100 /* isub */);
                byteCodeGenerator.decOpStackHeight(1);

                // A typeKind other than 6 is narrowed back from the type class 4 result before
                // storing, so a value that outgrows the operand's type is cut back to it.
                if (typeSymbol.typeKind != 6)
                    byteCodeGenerator.generateNarrowingPrimitiveConversion((byte) 4, typeSymbol.typeKind);
                                
                // For prefix with a used result, the new value is duplicated below the write's
                // operands so that it survives the store.
                if (getType().typeKind != 1 && !isPostOp)
                {
                    if (op.kind == 3)
                        byteCodeGenerator.generate_8((byte) 91 /* dup_x2 */);
                    else
                    {
                        if (op instanceof MethodVariableExpression)
                            byteCodeGenerator.generate_8((byte) 89 /* dup */);
                        else
                        {
                            fieldVar = (FieldSymbol) (((FieldExpression)op).field);
                            if ((fieldVar.access & 8 /* static */) != 0)
                                byteCodeGenerator.generate_8((byte) 89 /* dup */);
                            else
                                byteCodeGenerator.generate_8((byte) 90 /* dup_x1 */);
                        }
                    }
                    byteCodeGenerator.incOpStackHeight(1);
                }

                // Stores the top value through the operand, consuming any write operands beneath
                // it.
                op.generateByteCodeWrite(byteCodeGenerator);
                break;

            case 8: // long

                // Follows the same steps as type class 4, but uses dup2 variants and doubled
                // height amounts, since a long fills two stack words.
                if (valueLoaded)
                {                    
                    if (op.kind == 3)
                        byteCodeGenerator.generate_8((byte) 94 /* dup2_x2 */);
                    else
                    {                        
                        if (op instanceof MethodVariableExpression)
                            byteCodeGenerator.generate_8((byte) 92 /* dup2 */);
                        else
                        {
                            fieldVar = (FieldSymbol) (((FieldExpression)op).field);
                            if ((fieldVar.access & 8 /* static */) != 0)
                                byteCodeGenerator.generate_8((byte) 92 /* dup2 */);
                            else
                                byteCodeGenerator.generate_8((byte) 93 /* dup2_x1 */);
                        }
                    }
                    byteCodeGenerator.incOpStackHeight(4);
                }
                else
                {
                    op.generateByteCodeReadBeforeWrite(byteCodeGenerator, false);
                    byteCodeGenerator.incOpStackHeight(2);
                }

                // The two-word constant is pushed and combined with the two-word value, leaving
                // two fewer words, hence decOpStackHeight(2).
                byteCodeGenerator.generate_8_8((byte) 10 /* lconst_1 */, isIncOp ? (byte) 97 /* ladd */ : (byte) 101 /* lsub */);
                byteCodeGenerator.decOpStackHeight(2);

                if (getType().typeKind != 1 && !isPostOp)
                {
                    if (op.kind == 3)
                        byteCodeGenerator.generate_8((byte) 94 /* dup2_x2 */);
                    else
                    {
                        if (op instanceof MethodVariableExpression)
                            byteCodeGenerator.generate_8((byte) 92 /* dup2 */);
                        else
                        {
                            fieldVar = (FieldSymbol) (((FieldExpression)op).field);
                            if ((fieldVar.access & 8 /* static */) != 0)
                                byteCodeGenerator.generate_8((byte) 92 /* dup2 */);
                            else
                                byteCodeGenerator.generate_8((byte) 93 /* dup2_x1 */);
                        }
                    }
                    byteCodeGenerator.incOpStackHeight(2);
                }

                op.generateByteCodeWrite(byteCodeGenerator);
                break;

            // Mirrors the type class 4 path with fconst_1 and fadd/fsub, without a narrowing step.
            case 16: // float

                if (valueLoaded)
                {
                    if (op.kind == 3)
                        byteCodeGenerator.generate_8((byte) 91 /* dup_x2 */);
                    else
                    {
                        if (op instanceof MethodVariableExpression)
                            byteCodeGenerator.generate_8((byte) 89 /* dup */);
                        else
                        {
                            fieldVar = (FieldSymbol) (((FieldExpression)op).field);
                            if ((fieldVar.access & 8 /* static */) != 0)
                                byteCodeGenerator.generate_8((byte) 89 /* dup */);
                            else
                                byteCodeGenerator.generate_8((byte) 90 /* dup_x1 */);
                        }
                    }
                    byteCodeGenerator.incOpStackHeight(2);
                }
                else
                {
                    op.generateByteCodeReadBeforeWrite(byteCodeGenerator, false);
                    byteCodeGenerator.incOpStackHeight(1);
                }

                byteCodeGenerator.generate_8_8((byte) 12 /* fconst_1 */, isIncOp ? (byte) 98 /* fadd */ : (byte) 102 /* fsub */);
                byteCodeGenerator.decOpStackHeight(1);

                if (getType().typeKind != 1 && !isPostOp)
                {
                    if (op.kind == 3)
                        byteCodeGenerator.generate_8((byte) 91 /* dup_x2 */);
                    else
                    {
                        if (op instanceof MethodVariableExpression)
                            byteCodeGenerator.generate_8((byte) 89 /* dup */);
                        else
                        {
                            fieldVar = (FieldSymbol) (((FieldExpression)op).field);
                            if ((fieldVar.access & 8 /* static */) != 0)
                                byteCodeGenerator.generate_8((byte) 89 /* dup */);
                            else
                                byteCodeGenerator.generate_8((byte) 90 /* dup_x1 */);
                        }
                    }
                    byteCodeGenerator.incOpStackHeight(1);
                }

                op.generateByteCodeWrite(byteCodeGenerator);
                break;

            // Mirrors the long path with dconst_1 and dadd/dsub, using dup2 forms because a double
            // also takes two words.
            case 32: // double

                if (valueLoaded)
                {                    
                    if (op.kind == 3)
                        byteCodeGenerator.generate_8((byte) 94 /* dup2_x2 */);
                    else
                    {                        
                        if (op instanceof MethodVariableExpression)
                            byteCodeGenerator.generate_8((byte) 92 /* dup2 */);
                        else
                        {
                            fieldVar = (FieldSymbol) (((FieldExpression)op).field);
                            if ((fieldVar.access & 8 /* static */) != 0)
                                byteCodeGenerator.generate_8((byte) 92 /* dup2 */);
                            else
                                byteCodeGenerator.generate_8((byte) 93 /* dup2_x1 */);
                        }
                    }
                    byteCodeGenerator.incOpStackHeight(4);
                }
                else
                {
                    op.generateByteCodeReadBeforeWrite(byteCodeGenerator, false);
                    byteCodeGenerator.incOpStackHeight(2);
                }

                byteCodeGenerator.generate_8_8((byte) 15 /* dconst_1 */, isIncOp ? (byte) 99 /* dadd */ : (byte) 103 /* dsub */);
                byteCodeGenerator.decOpStackHeight(2);

                if (getType().typeKind != 1 && !isPostOp)
                {
                    if (op.kind == 3)
                        byteCodeGenerator.generate_8((byte) 94 /* dup2_x2 */);
                    else
                    {
                        if (op instanceof MethodVariableExpression)
                            byteCodeGenerator.generate_8((byte) 92 /* dup2 */);
                        else
                        {
                            fieldVar = (FieldSymbol) (((FieldExpression)op).field);
                            if ((fieldVar.access & 8 /* static */) != 0)
                                byteCodeGenerator.generate_8((byte) 92 /* dup2 */);
                            else
                                byteCodeGenerator.generate_8((byte) 93 /* dup2_x1 */);
                        }
                    }
                    byteCodeGenerator.incOpStackHeight(2);
                }

                op.generateByteCodeWrite(byteCodeGenerator);
                break;

            default:
                // With assertions disabled, any other type class falls through and is treated like
                // the boxed case.
                assert false;
            // Fallthrough intended!
            case 64: // boxed numeric types
            {
                // Works on the primitive type that matches the wrapper: unbox, add or subtract
                // one, rebox, then store.
                TypeSymbol primitiveType = BoxingExpression.getPrimitiveType(byteCodeGenerator.parser, typeSymbol);
                // The boxed old value is one reference word, so single-word dup variants are used
                // even when the primitive is long or double. The height rises by only 1 here,
                // because the constant is counted in the switch below.
                if (valueLoaded)
                {
                    if (op.kind == 3)
                        byteCodeGenerator.generate_8((byte) 91 /* dup_x2 */);
                    else
                    {
                        if (op instanceof MethodVariableExpression)
                            byteCodeGenerator.generate_8((byte) 89 /* dup */);
                        else
                        {
                            fieldVar = (FieldSymbol) (((FieldExpression)op).field);
                            if ((fieldVar.access & 8 /* static */) != 0)
                                byteCodeGenerator.generate_8((byte) 89 /* dup */);
                            else
                                byteCodeGenerator.generate_8((byte) 90 /* dup_x1 */);
                        }
                    }
                    byteCodeGenerator.incOpStackHeight(1);
                }
                else
                {
                    op.generateByteCodeReadBeforeWrite(byteCodeGenerator, false);
                }
                
                // Converts the boxed value on top of the stack to primitiveType before the
                // arithmetic.
                AutoUnboxingExpression.generateByteCode(byteCodeGenerator, typeSymbol, primitiveType);
            
                // Each case raises and then lowers the height by the constant's width. Type class
                // 4 results whose typeKind is not 6 are narrowed before reboxing.
                switch (primitiveType.typeClass)
                {
                    default:
                        assert false;
                    case 4: // byte, short, int
                        byteCodeGenerator.generate_8_8((byte) 4 /* iconst_1 */, isIncOp ? (byte) 96 /* iadd */ : (byte) 100 /* isub */);
                        byteCodeGenerator.incOpStackHeight(1);
                        byteCodeGenerator.decOpStackHeight(1);
                        if (primitiveType.typeKind != 6)
                            byteCodeGenerator.generateNarrowingPrimitiveConversion((byte) 4, primitiveType.typeKind);
                        break;
                    
                    case 8: // long
                        byteCodeGenerator.generate_8_8((byte) 10 /* lconst_1 */, isIncOp ? (byte) 97 /* ladd */ : (byte) 101 /* lsub */);
                        byteCodeGenerator.incOpStackHeight(2);
                        byteCodeGenerator.decOpStackHeight(2);
                        break;                        
                    
                    case 16: // float
                        byteCodeGenerator.generate_8_8((byte) 12 /* fconst_1 */, isIncOp ? (byte) 98 /* fadd */ : (byte) 102 /* fsub */);
                        byteCodeGenerator.incOpStackHeight(1);
                        byteCodeGenerator.decOpStackHeight(1);
                        break;

                    case 32: // double
                        byteCodeGenerator.generate_8_8((byte) 15 /* dconst_1 */, isIncOp ? (byte) 99 /* dadd */ : (byte) 103 /* dsub */);
                        byteCodeGenerator.incOpStackHeight(2);
                        byteCodeGenerator.decOpStackHeight(2);
                        break;
                }
                
                // Reboxes so that the stored value and any duplicated result are references again,
                // which is why the dups below are single-word.
                AutoBoxingExpression.generateByteCode(byteCodeGenerator, primitiveType, typeSymbol);

                if (getType().typeKind != 1 && !isPostOp)
                {
                    if (op.kind == 3)
                        byteCodeGenerator.generate_8((byte) 91 /* dup_x2 */);
                    else
                    {
                        if (op instanceof MethodVariableExpression)
                            byteCodeGenerator.generate_8((byte) 89 /* dup */);
                        else
                        {
                            fieldVar = (FieldSymbol) (((FieldExpression)op).field);
                            if ((fieldVar.access & 8 /* static */) != 0)
                                byteCodeGenerator.generate_8((byte) 89 /* dup */);
                            else
                                byteCodeGenerator.generate_8((byte) 90 /* dup_x1 */);
                        }
                    }
                    byteCodeGenerator.incOpStackHeight(1);
                }

                op.generateByteCodeWrite(byteCodeGenerator);
                break;
            }
        }
    }
}
