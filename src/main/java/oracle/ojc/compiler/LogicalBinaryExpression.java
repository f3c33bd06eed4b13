/*
 * Shared base for the && and || nodes. It holds the def-sets computed for the true and false
 * outcomes, which enclosing expressions read through the logical-expression accessors.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

abstract class LogicalBinaryExpression extends BinaryExpression {
    BitSet trueDefSet;
    BitSet falseDefSet;

    LogicalBinaryExpression(byte kind, int pos, Expression leftOperand, Expression rightOperand) {
        super(kind, pos, leftOperand, rightOperand);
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
}
