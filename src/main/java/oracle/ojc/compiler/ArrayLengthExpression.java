/*
 * Reads an array's length with the arraylength opcode; its type is fixed to int at construction,
 * and resolveAndCheck leaves arrayExpr unresolved.
 */
package oracle.ojc.compiler;

final class ArrayLengthExpression extends Expression {

    Expression		arrayExpr;

    ArrayLengthExpression(int pos, Expression arrayExpr) {
	super((byte)49, pos);
	this.arrayExpr = arrayExpr;
	setType(TypeSymbol.intSymbol);
    }

    Expression resolveAndCheck(Parser parser) {
	return this;
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
	arrayExpr.generateByteCode(byteCodeGenerator);
	// arraylength
	byteCodeGenerator.generate_8((byte)-66);
    }

}
