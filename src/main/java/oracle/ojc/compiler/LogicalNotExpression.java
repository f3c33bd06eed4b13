/*
 * Represents the ! operator: it folds and checks its operand, swaps the operand's true and false
 * def-sets, and either computes 1 XOR the operand or passes an inverted branch request down.
 * resolveAndCheck returns a fresh boolean constant instead of this node when the checked operand
 * is a boolean literal.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

final class LogicalNotExpression extends UnaryExpression {
    BitSet trueDefSet;
    BitSet falseDefSet;

    LogicalNotExpression(int pos, Expression operand) {
        super((byte) 45, pos, operand);
    }

    Expression foldExpression() {
        Expression o = operand;
        if (o.kind == 2) {
            return new BooleanConstantExpression(o.pos, !((BooleanConstantExpression) o).bval);
        }
        return this;
    }

    Expression resolveAndCheck(Parser parser) {
        Expression o = operand.resolveAndCheck(parser);
        TypeSymbol type = o.getType();
        byte typeKind = type.typeKind;
        if (typeKind != 2) {
            // An operand whose typeKind is not 2 is an error unless the source level is at least
            // 150 and the type is java.lang.Boolean, which is promoted.
            if (parser.options.sourceJDKVersion < 150 || !type.equalTo(parser.javaLangBooleanSymbol)) {
                Error error = parser.error(Message.errorOperatorNotApplicable, pos, type.isErroneous(), toString(), type.errorName());
                return new ErrorExpression(error);
            } else {
                o = o.promoteType(parser, TypeSymbol.booleanSymbol);
            }
        }
        if (o.kind == 2) {          // perform DCE
            return new BooleanConstantExpression(o.pos, !((BooleanConstantExpression) o).bval);
        }
        setType(TypeSymbol.booleanSymbol);
        if (o.isLogicalExpression()) {
            // This node is true exactly when the operand is false, so the operand's sets are
            // shared here in swapped roles rather than copied.
            trueDefSet = o.getLogicalExpressionFalseDefSet();
            falseDefSet = o.getLogicalExpressionTrueDefSet();
        } else {
            // A non-logical operand adds nothing per outcome, so both sets equal the current
            // def-set.
            trueDefSet = (BitSet) parser.defSet.clone();
            falseDefSet = (BitSet) parser.defSet.clone();
        }
        operand = o;
        return this;
    }

    boolean isConstantBooleanExpression() {
        return operand.isConstantBooleanExpression();
    }

    boolean getConstantBooleanExpressionValue() {
        assert isConstantBooleanExpression();
        return !operand.getConstantBooleanExpressionValue();
    }

    boolean isLogicalExpression() {
        return true;
    }

    BitSet getLogicalExpressionTrueDefSet() {
        return trueDefSet;
    }

    BitSet getLogicalExpressionFalseDefSet() {
        return falseDefSet;
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        operand.generateByteCode(byteCodeGenerator);

        // iconst_1, ixor
        byteCodeGenerator.generate_8_8((byte) 4,
                (byte) -126);
        // Counts the pushed 1 before ixor folds two entries into one, so the tracked height rises
        // briefly and the net change is zero.
        byteCodeGenerator.incOpStackHeight(1);
        byteCodeGenerator.decOpStackHeight(1);
    }

    void generateByteCodeBranch(ByteCodeGenerator byteCodeGenerator, Label target, boolean branch) {
        // Jumping when !x has a given value is the same as jumping when x has the opposite value.
        operand.generateByteCodeBranch(byteCodeGenerator, target, !branch);
    }

    public String toString() {
        return "!";
    }
}
