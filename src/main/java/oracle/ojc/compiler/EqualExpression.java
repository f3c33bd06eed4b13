/*
 * Implements the == operator. It can fold two constant operands into one boolean constant.
 * Otherwise it emits JVM bytecode, either as a sequence that leaves the result on the stack or as
 * a conditional jump. Both emitters read the type class from the left operand only, so they rely
 * on resolveAndCheck in the superclass having already promoted both operands to one common type. A
 * comparison with the null literal, or an int-like comparison with the constant zero, gets a
 * shorter test on the other operand alone. Every other case pushes both operands and picks a
 * compare-and-branch opcode by type class.
 */
package oracle.ojc.compiler;

final class EqualExpression extends EqualityExpression {

    /**
     * The operands are stored unresolved, and their types are known only after resolveAndCheck has
     * run.
     */
    EqualExpression(int pos, Expression leftOperand, Expression rightOperand) {
        super((byte) 22, pos, leftOperand, rightOperand);
    }

    /**
     * Returns a new BooleanConstantExpression only when both operands have kind 2, the kind whose
     * nodes are cast here to constant classes; otherwise it returns this unchanged. The switch
     * reads the left type, so two long constants 3L and 3L fold to true. A type class not listed,
     * such as a reference type, is never folded. Double and float use Java ==, so NaN compared
     * with NaN folds to false.
     */
    strictfp Expression foldExpression() {
        Expression lo = leftOperand, ro = rightOperand;
        if (lo.kind==2 && ro.kind==2) {
            switch (lo.getType().typeClass) {
                case 2:
                    return new BooleanConstantExpression(
                        pos,
                        ((BooleanConstantExpression)lo).bval == ((BooleanConstantExpression)ro).bval);
                case 32:
                        return new BooleanConstantExpression(
                            pos,
                            ((DoubleConstantExpression)lo).dval == ((DoubleConstantExpression)ro).dval);
                case 16:
                    return new BooleanConstantExpression(
                        pos,
                        ((FloatConstantExpression)lo).fval == ((FloatConstantExpression)ro).fval);
                case 8:
                    return new BooleanConstantExpression(
                        pos,
                        ((LongConstantExpression)lo).lval == ((LongConstantExpression)ro).lval);
                // Type class 4 reads both values through getIntConstValue, so every constant class
                // that supplies that method shares this case.
                case 4:
                    return new BooleanConstantExpression(
                        pos,
                        ((ConstantExpression)lo).getIntConstValue() == ((ConstantExpression)ro).getIntConstValue());
            }
        }
        return this;
    }

    /**
     * Always leaves one int, 1 or 0, on the operand stack. Every path ends in the same
     * four-instruction tail, which turns a branch into a value.
     */
    void generateByteCode(ByteCodeGenerator byteCodeGenerator)
    {
        Expression lo = leftOperand, ro = rightOperand;
        byte typeClass = lo.getType().typeClass;

        // Type classes with bits above 0x3f are references, such as 64 and -128 below. Against the
        // null literal only the other operand is pushed, and its slot becomes the result slot, so
        // no stack-height change follows.
        if ((typeClass & ~0x3f) != 0) {
            if (lo.getType() == ReferenceTypeSymbol.nullTypeSymbol) {
                rightOperand.generateByteCode(byteCodeGenerator);
                // ifnonnull +7; iconst_1; goto +4; iconst_0
                byteCodeGenerator.generate_8_16((byte)-57, (short)7);
                byteCodeGenerator.generate_8((byte)4);
                byteCodeGenerator.generate_8_16((byte)-89, (short)4);
                byteCodeGenerator.generate_8((byte)3);
                return;
            }
            else if (ro.getType() == ReferenceTypeSymbol.nullTypeSymbol) {
                leftOperand.generateByteCode(byteCodeGenerator);
                // ifnonnull +7; iconst_1; goto +4; iconst_0
                byteCodeGenerator.generate_8_16((byte)-57, (short)7);
                byteCodeGenerator.generate_8((byte)4);
                byteCodeGenerator.generate_8_16((byte)-89, (short)4);
                byteCodeGenerator.generate_8((byte)3);
                return;
            }
        }
        else if ((typeClass & 4) != 0) {

            // 0 == expression ==> expression == false
            if (lo.kind==2 && ((ConstantExpression)lo).getIntConstValue()==0) {
                // Here the left side is the constant zero, so only the right operand is evaluated.
                // ifne then jumps to iconst_0 whenever that operand is nonzero; with a value of 5,
                // for example, the result is 0.
                rightOperand.generateByteCode(byteCodeGenerator);
                // ifne +7; iconst_1; goto +4; iconst_0
                byteCodeGenerator.generate_8_16((byte)-102, (short)7);
                byteCodeGenerator.generate_8((byte)4);
                byteCodeGenerator.generate_8_16((byte)-89, (short)4);
                byteCodeGenerator.generate_8((byte)3);
                return;
            }
            // expression == 0 ==> expression == false
            else if (ro.kind==2 && ((ConstantExpression)ro).getIntConstValue()==0) {
                // Mirror of the case above, with the zero on the right, so only the left operand
                // is pushed.
                leftOperand.generateByteCode(byteCodeGenerator);
                // ifne +7; iconst_1; goto +4; iconst_0
                byteCodeGenerator.generate_8_16((byte)-102, (short)7);
                byteCodeGenerator.generate_8((byte)4);
                byteCodeGenerator.generate_8_16((byte)-89, (short)4);
                byteCodeGenerator.generate_8((byte)3);
                return;
            }
        }

        // General path: both operands are pushed in source order, then a comparison is chosen by
        // type class.
        byte op;
        lo.generateByteCode(byteCodeGenerator);
        ro.generateByteCode(byteCodeGenerator);
        switch (typeClass) {
            // Each decrement in this switch equals the slots taken by the operands minus one,
            // which leaves the height raised by one for the boolean result. Two longs take four
            // slots, so the decrement is 3.
            case 8:
                // lcmp; ifne
                byteCodeGenerator.generate_8((byte)-108);
                op = (byte)-102;
                byteCodeGenerator.decOpStackHeight(3);
                break;
            // Booleans and int-like values are compared directly with if_icmpne. Two one-slot
            // operands minus the result slot gives a decrement of 1.
            case 2:
            case 4:
                // if_icmpne
                op = (byte)-96;
                byteCodeGenerator.decOpStackHeight(1);
                break;
            // dcmpl pushes -1 when either value is NaN, so ifne takes the false branch and NaN ==
            // NaN gives 0.
            case 32:
                // dcmpl; ifne
                byteCodeGenerator.generate_8((byte)-105);
                op = (byte)-102;
                byteCodeGenerator.decOpStackHeight(3);
                break;
            // Two one-slot floats minus the result slot gives a decrement of 1.
            case 16:
                // fcmpl; ifne
                byteCodeGenerator.generate_8((byte)-107);
                op = (byte)-102;
                byteCodeGenerator.decOpStackHeight(1);
                break;
            // With assertions disabled, an unlisted type class falls through into the reference
            // comparison.
            default:
                assert(false);
            // Reference type classes are compared by identity with if_acmpne.
            case -128:
            case 64:
                // if_acmpne
                op = (byte)-90;
                byteCodeGenerator.decOpStackHeight(1);
                break;
        }

        // branch to label_false
        byteCodeGenerator.generate_8_16((byte)op, (short)7);

        // iconst_1
        byteCodeGenerator.generate_8((byte)4);

        // goto label_resume
        byteCodeGenerator.generate_8_16((byte)-89, (short)4);

        // label_false: iconst_0
        byteCodeGenerator.generate_8((byte)3);
    }

    /**
     * Jumps to label when the equality is false (branchIfFalse) or when it is true, and leaves
     * nothing on the stack. Each decrement therefore equals the full operand slots, one more than
     * in generateByteCode; two longs, for example, give 4.
     */
    void generateByteCodeBranch(ByteCodeGenerator byteCodeGenerator, Label label,
        boolean branchIfFalse)
    {
        Expression lo = leftOperand, ro = rightOperand;
        byte typeClass = lo.getType().typeClass;

        // Same null shortcut as in generateByteCode: ifnonnull jumps when == is false, and ifnull
        // jumps when it is true.
        if ((typeClass & ~0x3f) != 0) {
            if (lo.getType() == ReferenceTypeSymbol.nullTypeSymbol) {
                rightOperand.generateByteCode(byteCodeGenerator);
                if (branchIfFalse) {
                    byteCodeGenerator.generateBranch_ifnonnull(label);
                }
                else {
                    byteCodeGenerator.generateBranch_ifnull(label);
                }
                byteCodeGenerator.decOpStackHeight(1);
                return;
            }
            else if (ro.getType() == ReferenceTypeSymbol.nullTypeSymbol) {
                leftOperand.generateByteCode(byteCodeGenerator);
                if (branchIfFalse) {
                    byteCodeGenerator.generateBranch_ifnonnull(label);
                }
                else {
                    byteCodeGenerator.generateBranch_ifnull(label);
                }
                byteCodeGenerator.decOpStackHeight(1);
                return;
            }
        }
        else if ((typeClass & 4) != 0) {

            // 0 == expression ==> expression == false
            if (lo.kind==2 && ((ConstantExpression)lo).getIntConstValue()==0) {
                // With a constant zero on one side, ifne jumps exactly when x != 0, that is when
                // == is false, and ifeq jumps when it is true.
                rightOperand.generateByteCode(byteCodeGenerator);
                if (branchIfFalse) {
                    byteCodeGenerator.generateBranch_ifne(label);
                }
                else {
                    byteCodeGenerator.generateBranch_ifeq(label);
                }
                byteCodeGenerator.decOpStackHeight(1);
                return;
            }
            // expression == 0 ==> expression == false
            else if (ro.kind==2 && ((ConstantExpression)ro).getIntConstValue()==0) {
                leftOperand.generateByteCode(byteCodeGenerator);
                if (branchIfFalse) {
                    byteCodeGenerator.generateBranch_ifne(label);
                }
                else {
                    byteCodeGenerator.generateBranch_ifeq(label);
                }
                byteCodeGenerator.decOpStackHeight(1);
                return;
            }
        }

        lo.generateByteCode(byteCodeGenerator);
        ro.generateByteCode(byteCodeGenerator);

        switch (typeClass) {
            // lcmp pushes 0 only when the two longs are equal, so ifne and ifeq on its result give
            // the false and true jumps. The decrement of 4 matches the slots pushed by the two
            // longs.
            case 8:
                // lcmp
                byteCodeGenerator.generate_8((byte)-108);
                if (branchIfFalse) {
                    byteCodeGenerator.generateBranch_ifne(label);
                }
                else {
                    byteCodeGenerator.generateBranch_ifeq(label);
                }
                byteCodeGenerator.decOpStackHeight(4);
                break;
            // Like the long case; because dcmpl gives -1 for NaN, a NaN operand always takes the
            // false jump.
            case 32:
                // dcmpl
                byteCodeGenerator.generate_8((byte)-105);
                if (branchIfFalse) {
                    byteCodeGenerator.generateBranch_ifne(label);
                }
                else {
                    byteCodeGenerator.generateBranch_ifeq(label);
                }
                byteCodeGenerator.decOpStackHeight(4);
                break;
            // Two one-slot floats, so the decrement is 2.
            case 16:
                // fcmpl
                byteCodeGenerator.generate_8((byte)-107);
                if (branchIfFalse) {
                    byteCodeGenerator.generateBranch_ifne(label);
                }
                else {
                    byteCodeGenerator.generateBranch_ifeq(label);
                }
                byteCodeGenerator.decOpStackHeight(2);
                break;
            default:
                assert(false);
            case -128:
            case 64:
                if (branchIfFalse) {
                    byteCodeGenerator.generateBranch_if_acmpne(label);
                }
                else {
                    byteCodeGenerator.generateBranch_if_acmpeq(label);
                }
                byteCodeGenerator.decOpStackHeight(2);
                break;
            // These cases sit after the reference case, so the assert's fall-through never reaches
            // them.
            case 2:
            case 4:
                if (branchIfFalse) {
                    byteCodeGenerator.generateBranch_if_icmpne(label);
                }
                else {
                    byteCodeGenerator.generateBranch_if_icmpeq(label);
                }
                byteCodeGenerator.decOpStackHeight(2);
                break;
        }
    }

    /**
     * Supplies the operator symbol that resolveAndCheck in the superclass places in its
     * operator-not-applicable messages.
     */
    public String toString() { return "=="; }
}
