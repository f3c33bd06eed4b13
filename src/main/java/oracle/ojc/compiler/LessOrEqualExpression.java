/*
 * Represents a less-than-or-equal comparison of two numeric operands. When both operands are
 * constants, foldExpression replaces the node with a boolean constant. Otherwise generateByteCode
 * pushes 0 or 1, or generateByteCodeBranch jumps to a label when the test matches branchIfFalse's
 * sense. The compare and branch instructions come from the left operand's type class. Each path
 * corrects the generator's operand-stack height for the slots the instructions consume.
 */
package oracle.ojc.compiler;

/**
 * This class represents a <= expression.
 */
final class LessOrEqualExpression extends RelationalExpression {

    LessOrEqualExpression(int pos, Expression leftOperand,
                          Expression rightOperand) {
        super((byte)26, pos, leftOperand, rightOperand);
    }

    strictfp Expression foldExpression() {
        Expression leftOp = leftOperand;
        Expression rightOp = rightOperand;

        // Kind 2 operands are cast to constant classes below, and the right one must be the same
        // class as the left or the cast fails. For example, 5 <= 5 folds to true at this node's
        // position, and 6 <= 5 folds to false. A type class with no case leaves the node as it is.
        if (leftOp.kind == 2 &&
            rightOp.kind == 2) {
            switch (leftOp.getType().typeClass) {
            case 4:
                return new BooleanConstantExpression(pos, ((ConstantExpression)leftOp).getIntConstValue() <=
                                                     ((ConstantExpression)rightOp).getIntConstValue());
            case 8:
                return new BooleanConstantExpression(pos, ((LongConstantExpression)leftOp).lval <=
                                                     ((LongConstantExpression)rightOp).lval);
            case 16:
                return new BooleanConstantExpression(pos, ((FloatConstantExpression)leftOp).fval <=
                                                     ((FloatConstantExpression)rightOp).fval);
            case 32:
                return new BooleanConstantExpression(pos, ((DoubleConstantExpression)leftOp).dval <=
                                                     ((DoubleConstantExpression)rightOp).dval);
            }
        }
        return this;
    }

    /**
     * <= expression produces code:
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
            // if_icmpgt consumes the two int slots, and either iconst then adds one slot back, so
            // the net change is minus 1.
            opcode = ByteCodeGenerator.opc_if_icmpgt;
            byteCodeGenerator.decOpStackHeight(1);
            break;
        case 8:
            byteCodeGenerator.generate_8(ByteCodeGenerator.opc_lcmp);
            opcode = ByteCodeGenerator.opc_ifgt;
            // lcmp turns four long slots into one int, the branch pops it and a constant replaces
            // it, giving a net drop of 3; the double case counts the same.
            byteCodeGenerator.decOpStackHeight(3);
            break;
        case 16:
            // fcmpg yields 1 for a NaN operand, so ifgt jumps to iconst_0 and any comparison with
            // NaN evaluates to 0.
            byteCodeGenerator.generate_8(ByteCodeGenerator.opc_fcmpg);
            opcode = ByteCodeGenerator.opc_ifgt;
            byteCodeGenerator.decOpStackHeight(1);
            break;
        case 32:
            byteCodeGenerator.generate_8(ByteCodeGenerator.opc_dcmpg);
            opcode = ByteCodeGenerator.opc_ifgt;
            byteCodeGenerator.decOpStackHeight(3);
            break;
        }
        // The false branch skips its own 3 bytes, iconst_1 and the 3-byte goto, 7 bytes in all, to
        // reach iconst_0; the goto's +4 jumps past that 1-byte iconst_0 to the end.
        byteCodeGenerator.generate_8_16(opcode, (short)7);

        byteCodeGenerator.generate_8((byte)4); // iconst_1

        byteCodeGenerator.generate_8_16(ByteCodeGenerator.opc_goto, (short)4);

        byteCodeGenerator.generate_8((byte)3); // iconst_0
    }

    /**
     * Branch on <= expression.
     */
    void generateByteCodeBranch(ByteCodeGenerator byteCodeGenerator,
                                Label label, boolean branchIfFalse) {
        leftOperand.generateByteCode(byteCodeGenerator);

        rightOperand.generateByteCode(byteCodeGenerator);

        // Unlike generateByteCode, no result is pushed, so each case removes every operand slot: 2
        // for int and float, 4 for long and double.
        switch (leftOperand.getType().typeClass) {
        default:
            assert false;
        case 4:
            if (branchIfFalse) {
                byteCodeGenerator.generateBranch_if_icmpgt(label);
            } else {
                byteCodeGenerator.generateBranch_if_icmple(label);
            }
            byteCodeGenerator.decOpStackHeight(2);
            break;
        case 8:
            // The compare instruction is emitted inside both arms. The false case branches on gt,
            // the true case on le; dcmpg and fcmpg keep NaN on the gt side.
            if (branchIfFalse) {
                byteCodeGenerator.generate_8(ByteCodeGenerator.opc_lcmp);
                byteCodeGenerator.generateBranch_ifgt(label);
                byteCodeGenerator.decOpStackHeight(4);
            } else {
                byteCodeGenerator.generate_8(ByteCodeGenerator.opc_lcmp);
                byteCodeGenerator.generateBranch_ifle(label);
                byteCodeGenerator.decOpStackHeight(4);
            }

            break;
        case 16:
            if (branchIfFalse) {
                byteCodeGenerator.generate_8(ByteCodeGenerator.opc_fcmpg);
                byteCodeGenerator.generateBranch_ifgt(label);
                byteCodeGenerator.decOpStackHeight(2);
            } else {
                byteCodeGenerator.generate_8(ByteCodeGenerator.opc_fcmpg);
                byteCodeGenerator.generateBranch_ifle(label);
                byteCodeGenerator.decOpStackHeight(2);
            }

            break;
        case 32:
            if (branchIfFalse) {
                byteCodeGenerator.generate_8(ByteCodeGenerator.opc_dcmpg);
                byteCodeGenerator.generateBranch_ifgt(label);
                byteCodeGenerator.decOpStackHeight(4);
            } else {
                byteCodeGenerator.generate_8(ByteCodeGenerator.opc_dcmpg);
                byteCodeGenerator.generateBranch_ifle(label);
                byteCodeGenerator.decOpStackHeight(4);
            }

            break;
        }
    }

    public String toString() {
        return "<=";
    }
}
