/*
 * Represents the short-circuit && operator: it folds two boolean literals, type-checks both
 * operands, computes def-sets for the true and false outcomes, and emits either a 0/1 value or
 * conditional jumps. resolveAndCheck must run before code generation, because it stores the
 * checked operands and may return a different node. While the right operand is checked,
 * parser.defSet holds the left side's true def-set; the saved set is restored on every return
 * except when a constant-true left side returns the right operand.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

final class LogicalAndExpression extends LogicalBinaryExpression {

    LogicalAndExpression(int pos, Expression leftOperand, Expression rightOperand) {
        super((byte) 18, pos, leftOperand, rightOperand);
    }

    Expression foldExpression() {
        Expression l = leftOperand;
        Expression r = rightOperand;
        if (l.kind == 2 && r.kind == 2) {
            // Combines the literal values with &, so true && false folds to a false constant at
            // this node's position.
            return new BooleanConstantExpression(pos, ((BooleanConstantExpression) l).bval & ((BooleanConstantExpression) r).bval);
        }
        return this;
    }

    Expression resolveAndCheck(Parser parser) {
        Expression l = leftOperand;
        
        l = l.resolveAndCheck(parser);

        TypeSymbol lhsType = l.getType();

        // Snapshot of the def-set after the left operand, used to restore parser state and as the
        // false-outcome set for a non-logical left side.
        BitSet defSetSav = (BitSet) parser.defSet.clone();

        boolean suspendDataFlowCheckingSav = parser.suspendDataFlowChecking;

        // A constantly false left side means the right operand never runs, so data-flow errors
        // inside it are suppressed until the saved flag is put back.
        if (l.isConstantBooleanExpression() && l.getConstantBooleanExpressionValue() == false) {
            parser.suspendDataFlowChecking = true;    // disable data-flow checking for DCE
        }

        if (l.isLogicalExpression()) {
            parser.defSet = (BitSet) l.getLogicalExpressionTrueDefSet().clone();  // set the def-set to assume the left-hand expression is true
        }

        Expression r = rightOperand;
        
        r = r.resolveAndCheck(parser);
        TypeSymbol rhsType = r.getType();

//---------------------------------------------------
// assert:  l,r have been resolveAndChecked correctly
//---------------------------------------------------
        parser.suspendDataFlowChecking = suspendDataFlowCheckingSav;
//---------------------------------------------------
        setType(TypeSymbol.booleanSymbol);
        // An operand whose typeKind is not 2 is an error unless the source level is at least 150
        // and both sides are boolean or java.lang.Boolean, which are then promoted.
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
            // A true result needs both sides true, so the true set is the union of what each side
            // adds when true; a non-logical right side contributes the def-set left after checking
            // it.
            trueDefSet = (BitSet) l.getLogicalExpressionTrueDefSet().clone();
            if (r.isLogicalExpression()) {
                trueDefSet.or(r.getLogicalExpressionTrueDefSet());
            } else {
                trueDefSet.or(parser.defSet);
            }
        } else {
            trueDefSet = (BitSet) parser.defSet.clone();
            if (r.isLogicalExpression()) {
                trueDefSet.or(r.getLogicalExpressionTrueDefSet());
            }
        }

        if (l.isLogicalExpression()) {
            // A false result comes either from a false left side or from a true left side followed
            // by a false right side, so the set is the intersection of those two paths.
            falseDefSet = (BitSet) l.getLogicalExpressionFalseDefSet().clone();
            if (r.isLogicalExpression()) {
                BitSet temp = (BitSet) l.getLogicalExpressionTrueDefSet().clone();
                temp.or(r.getLogicalExpressionFalseDefSet());
                falseDefSet.and(temp);
            } else {
                falseDefSet.and(parser.defSet);
            }
        } else {
            falseDefSet = (BitSet) defSetSav.clone();
            if (r.isLogicalExpression()) {
                falseDefSet.and(r.getLogicalExpressionFalseDefSet());
            }
        }

        // A constant left side replaces the node: true && r is just r and keeps the right side's
        // def-set updates, while false && r is false and discards them.
        if (l.isConstantBooleanExpression()) {
            if (l.getConstantBooleanExpressionValue()) {
                return r;
            } else {
                parser.defSet = defSetSav;
                return l;
            }
        }

        // The expression l && true reduces to l.
        if (r.kind == 2 && ((BooleanConstantExpression) r).bval == true) {
            parser.defSet = defSetSav;
            return l;
        }

        parser.defSet = defSetSav;
        rightOperand = r;
        leftOperand = l;
        return this;
    }

    /**
     * Constant when the right side is constant false, both sides are constant true, or the left
     * side is constant false; a non-constant left side with a constant-true right side is not
     * constant.
     */
    boolean isConstantBooleanExpression() {
        if (rightOperand.isConstantBooleanExpression()) {
            if (rightOperand.getConstantBooleanExpressionValue() == false) {
                return true;
            }
            if (leftOperand.isConstantBooleanExpression() && leftOperand.getConstantBooleanExpressionValue() == true) {
                return true;
            }
        } else if (leftOperand.isConstantBooleanExpression() && leftOperand.getConstantBooleanExpressionValue() == false) {
            return true;
        }
        return false;
    }

    boolean getConstantBooleanExpressionValue() {
        assert isConstantBooleanExpression();
        // Either side being constant false makes the whole false; the remaining constant case,
        // both true, yields true.
        if (rightOperand.isConstantBooleanExpression() && rightOperand.getConstantBooleanExpressionValue() == false) {
            return false;
        }
        if (leftOperand.isConstantBooleanExpression() && leftOperand.getConstantBooleanExpressionValue() == false) {
            return false;
        }
        return true;
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        // Label l receives the false result; a true flag passed to generateByteCodeBranch asks
        // each operand to jump there when it is false.
        Label l = new Label();
        leftOperand.generateByteCodeBranch(byteCodeGenerator, l, true);
        rightOperand.generateByteCodeBranch(byteCodeGenerator, l, true);
        byteCodeGenerator.generate_8((byte) 4);                   // fall thru case evaled the expr TRUE
        // The offset 4 spans this three-byte jump plus the one-byte push at the label, so the true
        // path skips the false push.
        byteCodeGenerator.generate_8_16((byte) -89, (short) 4);   // jump 4 bytes forward to end of expression
        byteCodeGenerator.setLabel(l);
        byteCodeGenerator.generate_8((byte) 3);                   // expression evaluated FALSE branched here
        // Only one of the two pushes runs on any path.
        byteCodeGenerator.incOpStackHeight(1);                    // one net entry on the stack
    }

    /**
     * A true flag means jump to target when the expression is false, so either false operand
     * jumps. A false flag means jump when true: a false left side skips to a local label past the
     * right operand, which jumps only when it is true.
     */
    void generateByteCodeBranch(ByteCodeGenerator byteCodeGenerator, Label target, boolean branch) {
        if (branch) {
            leftOperand.generateByteCodeBranch(byteCodeGenerator, target, true);
            rightOperand.generateByteCodeBranch(byteCodeGenerator, target, true);
        } else {
            Label l = new Label();
            leftOperand.generateByteCodeBranch(byteCodeGenerator, l, true);
            rightOperand.generateByteCodeBranch(byteCodeGenerator, target, false);
            byteCodeGenerator.setLabel(l);
        }
    }

    public String toString() {
        return "&&";
    }
}
