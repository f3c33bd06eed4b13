/*
 * Represents the short-circuit || operator, mirroring the && node with the outcomes swapped: it
 * folds literals, checks both operands, computes true and false def-sets, and emits a 0/1 value or
 * conditional jumps. The right operand is checked with parser.defSet set to the left side's false
 * def-set. The saved set is restored on every return except when a constant-false left side
 * returns the right operand.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

final class LogicalOrExpression extends LogicalBinaryExpression {

    LogicalOrExpression(int pos, Expression leftOperand, Expression rightOperand) {
        super((byte) 17, pos, leftOperand, rightOperand);
    }

    Expression foldExpression() {
        Expression l = leftOperand;
        Expression r = rightOperand;
        if (l.kind == 2 && r.kind == 2) {
            // Combines the literal values with |, so false || true folds to a true constant.
            return new BooleanConstantExpression(pos, ((BooleanConstantExpression) l).bval | ((BooleanConstantExpression) r).bval);
        }
        return this;
    }

    Expression resolveAndCheck(Parser parser) {
        Expression l = leftOperand.resolveAndCheck(parser);

        TypeSymbol lhsType = l.getType();

        BitSet defSetSav = (BitSet) parser.defSet.clone();

        boolean suspendDataFlowCheckingSav = parser.suspendDataFlowChecking;

        // A constantly true left side means the right operand never runs, so data-flow errors
        // inside it are suppressed until the saved flag is put back.
        if (l.isConstantBooleanExpression() && l.getConstantBooleanExpressionValue() == true) {
            parser.suspendDataFlowChecking = true;    // disable data-flow checking for DCE
        }

        if (l.isLogicalExpression()) {
            parser.defSet = (BitSet) l.getLogicalExpressionFalseDefSet().clone();  // set the def-set to assume the left-hand expression is false
        }

        Expression r = rightOperand.resolveAndCheck(parser);
        TypeSymbol rhsType = r.getType();

//---------------------------------------------------
// assert:  l,r have been resolveAndChecked correctly
//---------------------------------------------------
        parser.suspendDataFlowChecking = suspendDataFlowCheckingSav;
//---------------------------------------------------
        setType(TypeSymbol.booleanSymbol);

        // This uses the same operand rule as &&: both sides must have typeKind 2, or from source
        // level 150 the operands may be boolean or java.lang.Boolean values, which are promoted.
        if (lhsType.typeKind != 2 || rhsType.typeKind != 2) {
            if (parser.options.sourceJDKVersion < 150 || !(lhsType == TypeSymbol.booleanSymbol || lhsType.equalTo(parser.javaLangBooleanSymbol)) || !(rhsType == TypeSymbol.booleanSymbol || rhsType.equalTo(parser.javaLangBooleanSymbol))) {
                Error error = parser.error(Message.errorOperatorNotApplicable, pos, rhsType.isErroneous() | lhsType.isErroneous(), toString(), lhsType.errorName() + " " + Message.andString + " " + rhsType.errorName());
                parser.defSet = defSetSav;   // restore the def-set
                return new ErrorExpression(error);
            } else {
                r = r.promoteType(parser, TypeSymbol.booleanSymbol);
                l = l.promoteType(parser, TypeSymbol.booleanSymbol);
            }
        }

        /// compute trueDefSet and falseDefSet
        if (l.isLogicalExpression()) {
            // A true result comes from a true left side or from a false left side followed by a
            // true right side, so the true set is the intersection of those two paths.
            trueDefSet = (BitSet) l.getLogicalExpressionTrueDefSet().clone();
            if (r.isLogicalExpression()) {
                BitSet temp = (BitSet) l.getLogicalExpressionFalseDefSet().clone();
                temp.or(r.getLogicalExpressionTrueDefSet());
                trueDefSet.and(temp);
            } else {
                trueDefSet.and(parser.defSet);
            }
        } else {
            // With a non-logical left side, the left-true path keeps the def-set from after the
            // left operand.
            trueDefSet = (BitSet) defSetSav.clone();
            if (r.isLogicalExpression()) {
                trueDefSet.and(r.getLogicalExpressionTrueDefSet());
            }
        }

        if (l.isLogicalExpression()) {
            // A false result needs both sides false, so the false set is the union of what each
            // side adds on that path.
            falseDefSet = (BitSet) l.getLogicalExpressionFalseDefSet().clone();
            if (r.isLogicalExpression()) {
                falseDefSet.or(r.getLogicalExpressionFalseDefSet());
            } else {
                falseDefSet.or(parser.defSet);
            }
        } else {
            falseDefSet = (BitSet) parser.defSet.clone();
            if (r.isLogicalExpression()) {
                falseDefSet.or(r.getLogicalExpressionFalseDefSet());
            }
        }

        // The expression true || r is just true and drops the right side's def-set effects, while
        // false || r is r and keeps them.
        if (l.isConstantBooleanExpression()) {
            if (l.getConstantBooleanExpressionValue()) {
                parser.defSet = defSetSav;
                return l;
            } else {
                return r;
            }
        }

        // The expression l || false reduces to l.
        if (r.kind == 2 && ((BooleanConstantExpression) r).bval == false) {
            parser.defSet = defSetSav;
            return l;
        }

        parser.defSet = defSetSav;   // restore the def-set
        rightOperand = r;
        leftOperand = l;
        return this;
    }

    /**
     * Constant when the right side is constant true, both sides are constant false, or the left
     * side is constant true; a constant-false right side with a non-constant left side is not
     * constant.
     */
    boolean isConstantBooleanExpression() {
        if (rightOperand.isConstantBooleanExpression()) {
            if (rightOperand.getConstantBooleanExpressionValue() == true) {
                return true;
            }
            if (leftOperand.isConstantBooleanExpression() && leftOperand.getConstantBooleanExpressionValue() == false) {
                return true;
            }
        } else if (leftOperand.isConstantBooleanExpression() && leftOperand.getConstantBooleanExpressionValue() == true) {
            return true;
        }
        return false;
    }

    boolean getConstantBooleanExpressionValue() {
        assert isConstantBooleanExpression();
        // Either side constant true makes the whole true; the remaining constant case, both false,
        // gives false.
        if (rightOperand.isConstantBooleanExpression() && rightOperand.getConstantBooleanExpressionValue() == true) {
            return true;
        }
        if (leftOperand.isConstantBooleanExpression() && leftOperand.getConstantBooleanExpressionValue() == true) {
            return true;
        }
        return false;
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        // Label l receives the true result; a false flag asks each operand to jump there when it
        // is true.
        Label l = new Label();
        leftOperand.generateByteCodeBranch(byteCodeGenerator, l, false);
        rightOperand.generateByteCodeBranch(byteCodeGenerator, l, false);
        byteCodeGenerator.generate_8((byte) 3);                   // fall thru case evaled the expr FALSE
        // The offset 4 covers this three-byte jump plus the one-byte push at the label, landing
        // just past it.
        byteCodeGenerator.generate_8_16((byte) -89, (short) 4);   // jump 4 bytes forward to end of expression
        byteCodeGenerator.setLabel(l);
        byteCodeGenerator.generate_8((byte) 4);                   // expression evaluated TRUE branched here
        byteCodeGenerator.incOpStackHeight(1);                    // one net entry on the stack
    }

    /**
     * With a true flag (jump when false), a true left side skips past the right operand, which
     * alone decides the jump. With a false flag, either true operand jumps to target.
     */
    void generateByteCodeBranch(ByteCodeGenerator byteCodeGenerator, Label target, boolean branch) {
        if (branch) {
            Label l = new Label();
            leftOperand.generateByteCodeBranch(byteCodeGenerator, l, false);     // on FALSE cleverly fall-thru with left case
            rightOperand.generateByteCodeBranch(byteCodeGenerator, target, true);
            byteCodeGenerator.setLabel(l);
        } else {
            leftOperand.generateByteCodeBranch(byteCodeGenerator, target, false);
            rightOperand.generateByteCodeBranch(byteCodeGenerator, target, false);
        }
    }

    public String toString() {
        return "||";
    }
}
