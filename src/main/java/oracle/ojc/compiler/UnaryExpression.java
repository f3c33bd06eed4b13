/*
 * Base for one-operand expressions. constantFolding folds the operand first and then lets the
 * subclass fold the node through foldExpression.
 */
package oracle.ojc.compiler;

abstract class UnaryExpression extends Expression {

	Expression operand;

	UnaryExpression(byte kind, int pos, Expression operand) {
		super(kind, pos);
		this.operand = operand;
	}

	@Override Expression constantFolding(Parser parser) {
		operand = operand.constantFolding(parser);
		return foldExpression();
	}

}
