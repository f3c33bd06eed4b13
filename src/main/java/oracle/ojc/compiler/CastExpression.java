package oracle.ojc.compiler;

/* An explicit cast expression */
final class CastExpression extends UnaryExpression {

    /* The type to cast the contained expression to. */
    TypeSymbol castType;

    /* Constructor */
    CastExpression(int pos, Expression operand, TypeSymbol castType) {
        // The kind code 46 marks this node as a cast for code that dispatches on kind.
        super((byte)46, pos, operand); // cast expression kind
        this.castType = castType;
    }

    /*
     * Do the cast of a numeric constant.
     * Type kinds: 3 byte, 4 char, 5 short, 6 int, 7 long, 8 float, 9 double.
     */
    static Expression castNumericConstant(Expression constExpr,
                                          TypeSymbol toType,
                                          boolean clone) {
        // The caller must pass a constant node; kind 2 is the constant kind.
        assert(constExpr.kind == 2); // constant expression

        TypeSymbol fromType = constExpr.getType();
        assert(toType.isNumericType() && fromType.isNumericType());

        int toTypeKind = toType.typeKind;
        switch (fromType.typeKind) {
        case 3: // byte
        case 5: // short
        case 6: // int
          {
            // Byte, short and int constants all share IntConstantExpression, so one branch handles
            // all three source kinds.
            IntConstantExpression icExpr = (IntConstantExpression)constExpr;
            int ival = icExpr.ival;
            switch (toTypeKind) {
            default:
                assert(false);
                // fall through: treat as byte
            case 3: // byte
                if (clone) {
                    return new IntConstantExpression(constExpr.pos,
                                                     TypeSymbol.byteSymbol,
                                                     (byte)ival);
                }
                // Narrowing keeps only the low bits and sign-extends them, so (byte)300 gives 44
                // and (byte)200 gives -56. The stored int must hold the narrowed value, or later
                // folding would see 300.
                icExpr.ival = (byte)ival; // trim it as a byte
                icExpr.setType(TypeSymbol.byteSymbol);
                return icExpr;

            case 5: // short
                if (clone) {
                    return new IntConstantExpression(constExpr.pos,
                                                     TypeSymbol.shortSymbol,
                                                     (short)ival);
                }
                // For example, (short)70000 gives 4464.
                icExpr.ival = (short)ival; // trim it as a short
                icExpr.setType(TypeSymbol.shortSymbol);
                return icExpr;

            case 6: // int
                if (clone) {
                    return new IntConstantExpression(constExpr.pos,
                                                     TypeSymbol.intSymbol,
                                                     ival);
                }
                // The value is already in range, so only the type changes. This also turns a byte
                // or short constant into an int.
                icExpr.setType(TypeSymbol.intSymbol);
                return icExpr;

            case 7: // long
                return new LongConstantExpression(constExpr.pos, (long)ival);

            case 8: // float
                return new FloatConstantExpression(constExpr.pos, (float)ival);

            case 9: // double
                return new DoubleConstantExpression(constExpr.pos,
                                                    (double)ival);

            case 4: // char
                // (char)-1 gives 65535, because char is unsigned 16-bit.
                return new CharConstantExpression(constExpr.pos, (char)ival);
            }
          }

        case 7: // long
          {
            LongConstantExpression lcExpr = (LongConstantExpression)constExpr;
            long lval = lcExpr.lval;
            switch (toTypeKind) {
            default:
                assert(false);
                // fall through: treat as byte
            case 3: // byte
                // Java narrows long to int first and then to byte, so (byte)0x1FFL gives -1.
                return new IntConstantExpression(constExpr.pos,
                                                 TypeSymbol.byteSymbol,
                                                 (byte)lval);
            case 5: // short
                return new IntConstantExpression(constExpr.pos,
                                                 TypeSymbol.shortSymbol,
                                                 (short)lval);
            case 6: // int
                return new IntConstantExpression(constExpr.pos,
                                                 TypeSymbol.intSymbol,
                                                 (int)lval);
            case 7: // long
                if (clone) {
                    return new LongConstantExpression(constExpr.pos, lval);
                }
                return lcExpr;

            case 8: // float
                return new FloatConstantExpression(constExpr.pos, (float)lval);

            case 9: // double
                return new DoubleConstantExpression(constExpr.pos,
                                                    (double)lval);
            case 4: // char
                return new CharConstantExpression(constExpr.pos, (char)lval);
            }
          }

        case 8: // float
          {
            FloatConstantExpression fcExpr =
                                        (FloatConstantExpression)constExpr;
            float fval = fcExpr.fval;
            switch (toTypeKind) {
            default:
                assert(false);
                // fall through: treat as byte
            case 3: // byte
                // Float to byte goes through int, so NaN gives 0 and 3.9f gives 3. Large values
                // saturate at the int bounds before narrowing, so (byte)1e10f gives -1.
                return new IntConstantExpression(constExpr.pos,
                                                 TypeSymbol.byteSymbol,
                                                 (byte)fval);
            case 5: // short
                return new IntConstantExpression(constExpr.pos,
                                                 TypeSymbol.shortSymbol,
                                                 (short)fval);
            case 6: // int
                // This keeps Java semantics: NaN gives 0, and values out of range clamp to
                // Integer.MIN_VALUE or Integer.MAX_VALUE.
                return new IntConstantExpression(constExpr.pos,
                                                 TypeSymbol.intSymbol,
                                                 (int)fval);
            case 7: // long
                return new LongConstantExpression(constExpr.pos, (long)fval);

            case 8: // float
                if (clone) {
                    return new FloatConstantExpression(constExpr.pos, fval);
                }
                return fcExpr;

            case 9: // double
                return new DoubleConstantExpression(constExpr.pos,
                                                    (double)fval);
            case 4: // char
                return new CharConstantExpression(constExpr.pos, (char)fval);
            }
          }

        case 9: // double
          {
            DoubleConstantExpression dcExpr =
                                        (DoubleConstantExpression)constExpr;
            double dval = dcExpr.dval;
            switch (toTypeKind) {
            default:
                assert(false);
                // fall through: treat as byte
            case 3: // byte
                return new IntConstantExpression(constExpr.pos,
                                                 TypeSymbol.byteSymbol,
                                                 (byte)dval);
            case 5: // short
                return new IntConstantExpression(constExpr.pos,
                                                 TypeSymbol.shortSymbol,
                                                 (short)dval);
            case 6: // int
                return new IntConstantExpression(constExpr.pos,
                                                 TypeSymbol.intSymbol,
                                                 (int)dval);
            case 7: // long
                return new LongConstantExpression(constExpr.pos, (long)dval);

            case 8: // float
                // Narrowing double to float can round, or overflow to infinity.
                return new FloatConstantExpression(constExpr.pos, (float)dval);

            case 9: // double
                if (clone) {
                    return new DoubleConstantExpression(constExpr.pos, dval);
                }
                return dcExpr;

            case 4: // char
                return new CharConstantExpression(constExpr.pos, (char)dval);
            }
          }

        default:
            assert(false);
            // fall through: treat as char
        case 4: // char
          {
            CharConstantExpression ccExpr =
                                        (CharConstantExpression)constExpr;
            char cval = ccExpr.cval;
            switch (toTypeKind) {
            default:
                assert(false);
                // fall through: treat as byte
            case 3: // byte
                return new IntConstantExpression(constExpr.pos,
                                                 TypeSymbol.byteSymbol,
                                                 (byte)cval);
            case 5: // short
                return new IntConstantExpression(constExpr.pos,
                                                 TypeSymbol.shortSymbol,
                                                 (short)cval);
            case 6: // int
                return new IntConstantExpression(constExpr.pos,
                                                 TypeSymbol.intSymbol,
                                                 (int)cval);
            case 7: // long
                return new LongConstantExpression(constExpr.pos, (long)cval);

            case 8: // float
                return new FloatConstantExpression(constExpr.pos, (float)cval);

            case 9: // double
                return new DoubleConstantExpression(constExpr.pos,
                                                    (double)cval);
            case 4: // char
                if (clone) {
                    return new CharConstantExpression(constExpr.pos, cval);
                }
                return ccExpr;
            }
          }
        }
    }

    /* If the expression is constant, do the cast now */
    Expression foldExpression() {
        // The target type is only set once resolveAndCheck has accepted the cast.
        TypeSymbol toType = getType();

        if (toType.isNumericType() && operand.kind == 2) {

            // The cast node is replaced by the folded constant.
            return castNumericConstant(operand, toType, false);
        }

        return this;
    }

    /* Fold any constant reference of the expression */
    Expression constantFolding(Parser parser) {

        // The operand must be folded first, so that a constant reference is already a constant
        // node when foldExpression tests it.
        this.operand = operand.constantFolding(parser);

        return foldExpression();
    }

    /* Resolve and type-check this expression */
    Expression resolveAndCheck(Parser parser) {
        // The operand is checked first, so an error inside it is reported once and not again as a
        // bad cast.
        Expression op = operand.resolveAndCheck(parser);

        if (op instanceof ErrorExpression) {

            return op;
        }

        TypeSymbol toType = castType.resolveType(parser, pos,
                                                 false,
                                                 true, false);
        if (toType.isErroneous()) {

            return ErrorExpression.errorExpression;
        }

        // This records that the current class refers to the target type. It is skipped when no
        // class is being compiled.
        if (parser.currentClassSymbol != null) {
            parser.currentClassSymbol.addNameReference(parser, toType,
                                                       toType.pos);
        }

        TypeSymbol fromType = op.getType();
        if (fromType.isErroneous()) {

            return ErrorExpression.errorExpression;
        }

        // A cast to the same type is warned about and then dropped: the operand itself is
        // returned, so no cast node or conversion code is left.
        if (fromType == toType) {

            parser.warning(fromType, Message.warningUnnecessaryCast,
                                pos, fromType.errorName(), toType.errorName());

            return op;
        }
        TypeSymbol primitiveType;
        Error error;

        // The deprecation check runs for every cast that gets this far, including ones rejected
        // below.
        toType.checkDeprecated(parser, pos);

        switch (toType.typeKind) {

        case 3: // byte
        case 5: // short
        case 6: // int
        case 7: // long
        case 8: // float
        case 9: // double
        case 4: // char
            
            if (!fromType.isNumericType()) {

                // Unboxing to a numeric type is allowed only from source level 150, and only for
                // wrapper types of a numeric primitive.
                if (parser.options.sourceJDKVersion >= 150 &&
                    fromType.isReferenceType() &&
                    (primitiveType =
                            BoxingExpression.getPrimitiveType(parser, fromType)) !=
                                              null &&
                    primitiveType.isNumericType()) {
                    // must automatically unbox the reference type operand and
                    // promote it to the type of the cast

                    op = op.promoteType(parser, toType);

                    // If the unboxing promotion already yields the target type, the cast node is
                    // dropped. Otherwise the cast stays around the promoted operand, to do the
                    // remaining numeric conversion.
                    if (op.getType() == toType) {

                        return op;
                    }
                    break;
                }
                error = parser.error(Message.errorCannotCast,
                                        pos, false, fromType.errorName(),
                                        toType.errorName());
                return new ErrorExpression(error);
            }

            // A numeric cast of a constant is folded at once, so no conversion code is emitted for
            // it.
            if (op.kind == 2) {

                return castNumericConstant(op, toType, false);
            }
            break;

        case 2: // boolean
            // Only a wrapper of boolean may be cast to boolean. A primitive numeric operand falls
            // through to the error.
            if (parser.options.sourceJDKVersion >= 150 &&
                    fromType.isReferenceType() &&
                    (primitiveType =
                            BoxingExpression.getPrimitiveType(parser, fromType)) !=
                                      null &&
                    primitiveType.typeKind == 2) {
                    // automatically unbox the reference type operand to boolean
                    return new AutoUnboxingExpression(op, primitiveType);
            }
            error = parser.error(Message.errorCannotCast,
                                    pos, false, fromType.errorName(),
                                    toType.errorName());
            return new ErrorExpression(error);

        default:
            assert(false);
            // fall through: treat as a reference type
        case 10: // class
        case 11: // array
            if (fromType.isPrimitiveType()) {

                // A primitive may be boxed to its own wrapper, or to Number, Comparable,
                // Serializable or Object. This test only applies when the target has a primitive
                // counterpart.
                if (parser.options.sourceJDKVersion >= 150 &&
                    (primitiveType = BoxingExpression.getPrimitiveType(parser,
                                            toType)) != null &&
                    (primitiveType.typeKind == fromType.typeKind ||
                     toType.equalTo(parser.javaLangNumberSymbol) ||
                     toType.equalTo(parser.javaLangComparableSymbol) ||
                     toType.equalTo(parser.javaIoSerializableSymbol) ||
                     toType.equalTo(parser.javaLangObjectSymbol))) {
                    // box the primitive typed operand to the cast type

                    return new AutoBoxingExpression(op, toType);
                }
                error = parser.error(Message.errorCannotCast, pos, false,
                                        fromType.errorName(), toType.errorName());
                return new ErrorExpression(error);
            }

            // A cast to Object still passes through setType below, so a checkcast is still
            // emitted. Type parameters are excluded because they are not treated as plain Object
            // here.
            if (!toType.isTypeParameter() && toType.equalTo(parser.javaLangObjectSymbol)) {

                parser.warning(toType, Message.warningUnnecessaryCast,
                                    pos, fromType.errorName(),
                                    toType.errorName());
            }
            else {
                ReferenceTypeSymbol fromRefSymbol = (ReferenceTypeSymbol)fromType;
                ReferenceTypeSymbol toRefSymbol   = (ReferenceTypeSymbol)toType;

                if (!fromRefSymbol.isCastCompatible(parser, toRefSymbol)) {

                    error = parser.error(Message.errorCannotCast, pos, false,
                                            fromType.errorName(), toType.errorName());
                    return new ErrorExpression(error);
                }
                // The last argument true marks the conversion as coming from an explicit cast when
                // checking for unchecked conversions.
                toType.checkForUncheckedConversion(parser, pos, fromType, true);
            }
            break;
        }

        // Only accepted non-folded casts reach here, and the possibly promoted operand is stored
        // back.
        this.setType(toType);
        this.operand = op;

        return this;
    }

    /* Generate the bytecode of this expression */
    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {

        Expression op = this.operand;

        // The operand value must be on the stack before any conversion opcode.
        op.generateByteCode(byteCodeGenerator);

        // If the type of castType is a primitive numeric type, and the
        // type of operand is also a primitive numeric type, the generated
        // bytecode should "perform a numeric conversion".

        TypeSymbol toType = getType();
        // Long and double use two stack slots and the other kinds use one. Each conversion changes
        // the tracked stack height by the difference: l2i goes from 2 to 1, so the height drops by
        // 1, while f2i goes from 1 to 1 and needs no change.
        int toTypeKind    = toType.typeKind;
        TypeSymbol fromType = op.getType();
        int fromTypeKind = fromType.typeKind;

        switch (toTypeKind) {

        case 3: // byte
        case 5: // short
        case 6: // int
        case 4: // char
            switch (fromTypeKind) {

            case 3: // byte
            case 5: // short
            case 6: // int
            case 4: // char
                // nothing to do
                break;

            case 7: // long
                // convert from long to int
                byteCodeGenerator.generate_8((byte)0x88); // l2i
                byteCodeGenerator.decOpStackHeight(1);
                break;

            case 8: // float
                // convert from float to int
                byteCodeGenerator.generate_8((byte)0x8b); // f2i
                break;

            case 9: // double
                // convert from double to int
                byteCodeGenerator.generate_8((byte)0x8e); // d2i
                byteCodeGenerator.decOpStackHeight(1);
                break;

            default:
                assert(false);
            }

            // Conversions from long, float or double only produce an int, and byte, short and char
            // operands are already ints on the stack. So the narrowing opcode is needed in both
            // cases. A cast to int needs none.
            if (toTypeKind == 3) {
                // cast is to type byte
                byteCodeGenerator.generate_8((byte)0x91); // i2b
            }
            else if (toTypeKind == 5) {
                // cast is to type short
                byteCodeGenerator.generate_8((byte)0x93); // i2s
            }
            else if (toTypeKind == 4) {
                // cast is to type char
                byteCodeGenerator.generate_8((byte)0x92); // i2c
            }
            break;

        case 7: // long
            switch (fromTypeKind) {

            default:
                assert(false);
                // fall through: treat as int
            case 3: // byte
            case 5: // short
            case 6: // int
            case 4: // char
                // convert from int to long
                byteCodeGenerator.generate_8((byte)0x85); // i2l
                // i2l turns one slot into two.
                byteCodeGenerator.incOpStackHeight(1);
                break;

            case 8: // float
                // convert from float to long
                byteCodeGenerator.generate_8((byte)0x8c); // f2l
                byteCodeGenerator.incOpStackHeight(1);
                break;

            case 9: // double
                // convert from double to long
                byteCodeGenerator.generate_8((byte)0x8f); // d2l
                // d2l keeps two slots, so the height is unchanged.
                break;
            }
            break;

        case 8: // float
            switch (fromTypeKind) {

            default:
                assert(false);
                // fall through: treat as int
            case 3: // byte
            case 5: // short
            case 6: // int
            case 4: // char
                // convert from int to float
                byteCodeGenerator.generate_8((byte)0x86); // i2f
                // i2f keeps one slot, so the height is unchanged.
                break;

            case 7: // long
                // convert from long to float
                byteCodeGenerator.generate_8((byte)0x89); // l2f
                byteCodeGenerator.decOpStackHeight(1);
                break;

            case 9: // double
                // convert from double to float
                byteCodeGenerator.generate_8((byte)0x90); // d2f
                byteCodeGenerator.decOpStackHeight(1);
                break;
            }
            break;

        case 9: // double
            switch (fromTypeKind) {

            default:
                assert(false);
                // fall through: treat as int
            case 3: // byte
            case 5: // short
            case 6: // int
            case 4: // char
                // convert from int to double
                byteCodeGenerator.generate_8((byte)0x87); // i2d
                byteCodeGenerator.incOpStackHeight(1);
                break;

            case 7: // long
                // convert from long to double
                byteCodeGenerator.generate_8((byte)0x8a); // l2d
                // l2d keeps two slots.
                break;

            case 8: // float
                // convert from float to double
                byteCodeGenerator.generate_8((byte)0x8d); // f2d
                byteCodeGenerator.incOpStackHeight(1);
                break;
            }
            break;

        default:
            assert(false);
            // fall through: treat as a reference type
        case 10: // class
        case 11: // array
            // The null type has no class to check against, so no checkcast is emitted for it.
            if (toType != ReferenceTypeSymbol.nullTypeSymbol) {
                // If a class, check for an inner class outside this package.
                if (toType.isClass()) {
                    RawClassSymbol toClass = ((ClassSymbol)toType).getClassSymbol();
                    byteCodeGenerator.constantPool.checkForOutOfPackageInnerClass(
                            byteCodeGenerator.parser.currentClassSymbol, toClass);
                }
                // checkcast takes a 16-bit constant pool index of the target class, or of the
                // target array type.
                short index = byteCodeGenerator.constantPool.enterConstantPoolClass(toType.getInternalName());
                byteCodeGenerator.generate_8_16((byte)0xc0, index); // checkcast
            }
            break;
        }
    }
}
