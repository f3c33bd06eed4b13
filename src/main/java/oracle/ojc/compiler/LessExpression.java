/*
 * Represents a less-than comparison of two numeric operands. foldExpression replaces the node with
 * a boolean constant when both operands are constants. Otherwise generateByteCode leaves 0 or 1 on
 * the stack, or generateByteCodeBranch jumps to a label on the chosen outcome. Both generators
 * choose their instructions by the left operand's type class and keep the generator's
 * operand-stack height in step by hand.
 */
package oracle.ojc.compiler;

/**
 * This class represents a < expression.
 */
final class LessExpression extends RelationalExpression {

    LessExpression(int pos, Expression leftOperand, Expression rightOperand) {
        super((byte)24, pos, leftOperand, rightOperand);
    }

    strictfp Expression foldExpression() {
        Expression leftOp = leftOperand;
        Expression rightOp = rightOperand;

        // Kind 2 operands are cast to constant classes below, and the right one must match the
        // left's class or the cast fails. The int case reads through getIntConstValue. For
        // example, 3 < 5 folds to a true constant at this node's position; a type class with no
        // case returns the node unchanged.
        if (leftOp.kind == 2 &&
            rightOp.kind == 2) {
            switch (leftOp.getType().typeClass) {
            case 4:
                return new BooleanConstantExpression(pos, ((ConstantExpression)leftOp).getIntConstValue() <
                                                     ((ConstantExpression)rightOp).getIntConstValue());
            case 8:
                return new BooleanConstantExpression(pos, ((LongConstantExpression)leftOp).lval <
                                                     ((LongConstantExpression)rightOp).lval);
            case 16:
                return new BooleanConstantExpression(pos, ((FloatConstantExpression)leftOp).fval <
                                                     ((FloatConstantExpression)rightOp).fval);
            case 32:
                return new BooleanConstantExpression(pos, ((DoubleConstantExpression)leftOp).dval <
                                                     ((DoubleConstantExpression)rightOp).dval);
            }
        }
        return this;
    }

    /**
     * < expression produces code:
     * 
     * <leftExpr><rightExpr>[<compareCode>]<negatedBranch> +7 iconst_1
     * goto +4 iconst_0
     */
    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        leftOperand.generateByteCode(byteCodeGenerator);

        rightOperand.generateByteCode(byteCodeGenerator);

        byte opcode;
        switch (leftOperand.getType().typeClass) {
        default:
            assert false;
        case 4:
            // if_icmpge pops both ints, then one constant is pushed on either path, so the height
            // drops by 1 from the two operand slots.
            opcode = ByteCodeGenerator.opc_if_icmpge;
            byteCodeGenerator.decOpStackHeight(1);
            break;
        case 8:
            byteCodeGenerator.generate_8(ByteCodeGenerator.opc_lcmp);
            opcode = ByteCodeGenerator.opc_ifge;
            // The two longs take four slots. lcmp leaves one int, the branch pops it and a
            // constant is pushed, so the net drop is 3, the same as for doubles.
            byteCodeGenerator.decOpStackHeight(3);
            break;
        case 16:
            // fcmpg pushes 1 when either operand is NaN, so ifge takes the false path and a NaN
            // comparison yields 0.
            byteCodeGenerator.generate_8(ByteCodeGenerator.opc_fcmpg);
            opcode = ByteCodeGenerator.opc_ifge;
            byteCodeGenerator.decOpStackHeight(1);
            break;
        case 32:
            byteCodeGenerator.generate_8(ByteCodeGenerator.opc_dcmpg);
            opcode = ByteCodeGenerator.opc_ifge;
            byteCodeGenerator.decOpStackHeight(3);
            break;
        }
        // Offsets count from the branch opcode: a 3-byte branch, a 1-byte iconst_1 and a 3-byte
        // goto make 7, landing on iconst_0. The goto's +4 skips itself and iconst_0.
        byteCodeGenerator.generate_8_16(opcode, (short)7);

        byteCodeGenerator.generate_8((byte)4); // iconst_1

        byteCodeGenerator.generate_8_16(ByteCodeGenerator.opc_goto, (short)4);

        byteCodeGenerator.generate_8((byte)3); // iconst_0
    }

    /**
     * Branch on < expression.
     */
    void generateByteCodeBranch(ByteCodeGenerator byteCodeGenerator,
                                Label label, boolean branchIfFalse) {
        leftOperand.generateByteCode(byteCodeGenerator);

        rightOperand.generateByteCode(byteCodeGenerator);

        // Nothing is pushed after the branch, so the height falls by all operand slots: 2 for int
        // or float, 4 for long or double. branchIfFalse selects the negated ge test instead of the
        // direct lt test.
        switch (leftOperand.getType().typeClass) {
        default:
            assert false;
        case 4:
            if (branchIfFalse) {
                byteCodeGenerator.generateBranch_if_icmpge(label);
            } else {
                byteCodeGenerator.generateBranch_if_icmplt(label);
            }
            byteCodeGenerator.decOpStackHeight(2);
            break;
        case 8:
            byteCodeGenerator.generate_8(ByteCodeGenerator.opc_lcmp);
            if (branchIfFalse) {
                byteCodeGenerator.generateBranch_ifge(label);
            } else {
                byteCodeGenerator.generateBranch_iflt(label);
            }
            byteCodeGenerator.decOpStackHeight(4);
            break;
        case 16:
            byteCodeGenerator.generate_8(ByteCodeGenerator.opc_fcmpg);
            if (branchIfFalse) {
                byteCodeGenerator.generateBranch_ifge(label);
            } else {
                byteCodeGenerator.generateBranch_iflt(label);
            }
            byteCodeGenerator.decOpStackHeight(2);
            break;
        case 32:
            byteCodeGenerator.generate_8(ByteCodeGenerator.opc_dcmpg);
            if (branchIfFalse) {
                byteCodeGenerator.generateBranch_ifge(label);
            } else {
                byteCodeGenerator.generateBranch_iflt(label);
            }
            byteCodeGenerator.decOpStackHeight(4);
            break;
        }
    }

    public String toString() {
        return "<";
    }
}
