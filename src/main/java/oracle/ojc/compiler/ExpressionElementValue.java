/*
 * Holds one annotation element value given as an expression, checks that it is a constant the
 * class file can record, and writes it as an element_value entry. resolveAndCheck must run first.
 * It replaces expr with the checked, folded or promoted constant, and it may wrap this in an
 * ArrayElementValue. generateConstantPoolEntries then chooses the tag and pool indices from expr,
 * and getAttributeLength and write depend on them. Rejected values set flag 0x10 on the
 * annotation's class symbol.
 */
package oracle.ojc.compiler;

import java.io.IOException;
import java.util.ArrayList;

final class ExpressionElementValue extends ElementValue {
    Expression expr;

    /**
     * 16-bit constant-pool indices; typeIndex is used only when tag is 'e'.
     */
    private short constantValueIndex, typeIndex; // valid after generateConstantPoolEntries(...)

    ExpressionElementValue(Identifier elementName, Expression expr, int pos, boolean definedByDefault, boolean definedInArray) {
        super(elementName, pos, definedByDefault, definedInArray);
        this.expr = expr;
    }

    /**
     * Returns this, or an ArrayElementValue wrapping this when the element type is an array, so
     * the returned value, not this, is the one to keep.
     */
    ElementValue resolveAndCheck(Parser parser, Annotation annot) {

        Expression eexpr;
        TypeSymbol eexprType;

        super.resolveAndCheck(parser, annot);
        eexpr = expr.resolveAndCheck(parser);
        // Folding comes before the checks so that an expression such as 1 + 2 reaches them as a
        // constant of kind 2.
        eexpr = eexpr.foldExpression();
        eexprType = eexpr.getType();

        ClassSymbol annotCls = (ClassSymbol)annot.annotationType;
        RawClassSymbol annotClsSymbol = annotCls.getClassSymbol();

        // don't bother any further if type is bad
        if (eexpr == ErrorExpression.errorExpression || eexprType.isErroneous()) {
            annotClsSymbol.flags |= 0x10;
            return this;
        }

        // An enum-typed value is accepted only as a field access whose field has access bit
        // 0x4000, the class-file flag for enum constants.
        if (eexprType.isEnum()) {
            // only enum constants are allowed
            if (eexpr instanceof FieldExpression) {
                FieldSymbol fs = (FieldSymbol)((FieldExpression)eexpr).field;
                if ((fs.access & 0x4000) == 0) {
                    parser.error(Message.errorConstantRequired, eexpr.pos, false);
                    annotClsSymbol.flags |= 0x10;
                    return this;
                }
            }
            else {
                parser.error(Message.errorConstantRequired, eexpr.pos, false);
                annotClsSymbol.flags |= 0x10;
                return this;
            }
        }
        else if (eexpr.kind == 2) {
            // a constant must not be reached through an instance
            if (expr instanceof FieldExpression && ((FieldExpression)expr).thisArgument != null) {
                // A constant reached through an instance, such as obj.MAX, is rejected even though
                // it folded. The check reads the unresolved expr, because eexpr is by now the
                // folded constant.
                parser.error(Message.errorConstantRequired, eexpr.pos, false);
                annotClsSymbol.flags |= 0x10;
                return this;
            }
        }
        else if (eexpr instanceof FieldExpression) {
            // A field that did not fold is accepted only when it is not reached through an
            // instance and has both an initializer and flag bit 2. Its initializer then replaces
            // the field access, while eexprType keeps the field's type.
            if (((FieldExpression)eexpr).thisArgument != null) {
                parser.error(Message.errorConstantRequired, eexpr.pos, false);
                annotClsSymbol.flags |= 0x10;
                return this;
            }
            FieldSymbol fs = (FieldSymbol)((FieldExpression)eexpr).field;
            if (fs.initializer==null || (fs.flags & 2)==0) {
                parser.error(Message.errorConstantRequired, eexpr.pos, false);
                annotClsSymbol.flags |= 0x10;
                return this;
            }
            eexpr = fs.initializer;
        }
        else if (eexpr.kind != 48) {
            // Any other expression is rejected unless its kind is 48.
            parser.error(Message.errorConstantRequired, eexpr.pos, false);
            annotClsSymbol.flags |= 0x10;
            return this;
        }

        this.expr = eexpr;

        ElementValue eltVal = null;
        if (typeSymbol.isArrayType()) {
            // a single value for an array-typed element is wrapped in an array value
            ArrayList list = new ArrayList(1);
            // The wrapper takes over bit 1 of flags, and this value clears that bit and sets bit
            // 2. From here typeSymbol is the array's base type, so a single 5 given for an int[]
            // element is checked against int.
            list.add(this);
            eltVal = new ArrayElementValue(elementName, list, pos, (flags & 1) != 0, false);
            eltVal.typeSymbol = typeSymbol;
            flags &= ~1;
            flags |= 2;
            typeSymbol = ((ArraySymbol)typeSymbol).baseType;
        }
        else {
            eltVal = this;
        }

        if (eexprType.equalTo(typeSymbol)) {
            ; // nothing to do
        }
        else {
            // Numeric mismatches are converted with promoteType; an int constant 5 for a long
            // element is one example. A result of kind 0, the kind ErrorExpression carries, flags
            // the annotation without a further message here.
            if (eexprType.isNumericType() && typeSymbol.isNumericType()) {
                this.expr = (eexpr = expr.promoteType(parser, typeSymbol));
                if (eexpr.kind == 0) {
                    annotClsSymbol.flags |= 0x10;
                }
            }
            else {
                parser.error(
                    Message.errorIncompatibleTypes, pos, false,
                    eexprType.errorName(), typeSymbol.errorName());
                annotClsSymbol.flags |= 0x10;
            }
        }
        return eltVal;
    }

    /**
     * Adds the bytes written after the tag: two 16-bit indices for an enum constant, one
     * otherwise. The result is valid only after generateConstantPoolEntries has set tag.
     */
    int getAttributeLength() {
        return super.getAttributeLength() + ((tag == 'e') ? 4 : 2);
    }

    /**
     * Chooses the element_value tag from the type of expr and enters its value into the pool. expr
     * is cast to the constant class that matches its type class.
     */
    void generateConstantPoolEntries(ClassFileWriter cfw, ConstantPool cp) {
        super.generateConstantPoolEntries(cfw, cp);

        TypeSymbol type = expr.getType();
        switch (type.typeClass) {
            case 32:
                constantValueIndex = cp.enterConstantPoolDouble(((DoubleConstantExpression)expr).dval);
                tag = 'D';
                break;
            case 16:
                constantValueIndex = cp.enterConstantPoolFloat(((FloatConstantExpression)expr).fval);
                tag = 'F';
                break;
            case 4:
                int intConstVal;
                if (type.typeKind == 4) {
                    // Char constants are masked to 16 bits, giving a value from 0 to 65535.
                    intConstVal = ((CharConstantExpression)expr).cval & 0xffff;
                }
                else {
                    intConstVal = ((IntConstantExpression)expr).ival;
                }
                constantValueIndex = cp.enterConstantPoolInteger(intConstVal);
                // The sub-int kinds share the integer pool entry and differ only in their tag.
                switch (type.typeKind) {
                    case 3:
                        tag = 'B';
                        break;
                    case 4:
                        tag = 'C';
                        break;
                    case 5:
                        tag = 'S';
                        break;
                    case 6:
                        tag = 'I';
                        break;
                    default:
                        assert(false);
                        tag = 'B';
                }
                break;
            case 8:
                constantValueIndex = cp.enterConstantPoolLong(
                     ((LongConstantExpression)expr).lval);
                tag = 'J';
                break;
            // Type class 64 covers enum constants, Class literals and strings; the last branch
            // treats any other such type as a string constant.
            case 64:
                if (type.isEnum()) {
                    // An enum value stores the enum type's descriptor and the constant's simple
                    // name, both as UTF-8 entries.
                    typeIndex = cp.enterConstantPoolUtf8(((FieldExpression)expr).getType().getSignature());
                    constantValueIndex = cp.enterConstantPoolUtf8(((FieldExpression)expr).field.identifier.name);
                    tag = 'e';
                }
                else if (type.equalTo(cfw.parser.javaLangClassSymbol)) {
                    constantValueIndex = cp.enterConstantPoolUtf8(((ClassExpression)expr).classType.getSignature());
                    tag = 'c';
                }
                else {
                    constantValueIndex = cp.enterConstantPoolUtf8(((StringConstantExpression)expr).sval);
                    tag = 's';
                }
                break;
            default:
                assert(false);
            // A boolean is entered as the integer 1 or 0 under tag 'Z'. With assertions disabled,
            // an unexpected type class also falls through to here.
            case 2:
                constantValueIndex = cp.enterConstantPoolInteger(((BooleanConstantExpression)expr).bval ? 1 : 0);
                tag = 'Z';
                break;
        }
    }

    /**
     * Writes the indices big-endian after the tag that the superclass wrote. For 'e' the type
     * index comes first, so a typeIndex of 0x0102 is written as the bytes 0x01 and 0x02.
     */
    void write(ClassFileWriter cfw) throws IOException {
        super.write(cfw);
        int wIndex;
        byte[] writeBuffer;
        if (tag == 'e') {
            wIndex = cfw.ensureWriteBufferCapacity(4);
            writeBuffer = cfw.writeBuffer;
            writeBuffer[wIndex + 3] = (byte)constantValueIndex;
            writeBuffer[wIndex + 2] = (byte)(constantValueIndex >> 8);
            writeBuffer[wIndex + 1] = (byte)typeIndex;
            writeBuffer[wIndex] = (byte)(typeIndex >> 8);
            // writeBufferIndex is advanced by hand because the bytes were stored directly into the
            // buffer, at the index returned by ensureWriteBufferCapacity.
            cfw.writeBufferIndex = wIndex + 4;
        }
        else {
            wIndex = cfw.ensureWriteBufferCapacity(2);
            writeBuffer = cfw.writeBuffer;
            writeBuffer[wIndex + 1] = (byte)constantValueIndex;
            writeBuffer[wIndex] = (byte)(constantValueIndex >> 8);
            cfw.writeBufferIndex = wIndex + 2;
        }
    }
}
