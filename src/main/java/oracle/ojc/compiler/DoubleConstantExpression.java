package oracle.ojc.compiler;

/**
 * The DoubleConstantExpression node implements the double constant literals.
 */

final class DoubleConstantExpression extends ConstantExpression {
	/**
	 * the double value of this constant expression
	 */
	double dval;

	/**
	 * Constructor.
	 *
	 * @param pos the expression position
	 * @param dval the double value
	 */
	DoubleConstantExpression(int pos, double dval) {
		super(pos, TypeSymbol.doubleSymbol);
		this.dval = dval;
	}

	Expression copyConstantExpression(int newPos) {
		return new DoubleConstantExpression(newPos, dval);
	}

	void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
		long bits = Double.doubleToLongBits(dval);
		// Compares bits, not values, so only +0.0 takes this opcode; -0.0 goes to the constant
		// pool.
		if (bits == 0) {
			byteCodeGenerator.generate_8((byte) 14);
		} else if (bits == 4607182418800017408L) {
			// 4607182418800017408L == Double.doubleToLongBits(1.0D);
			byteCodeGenerator.generate_8((byte) 15);
		} else {
			// Doubles take two stack slots, so the height rises by 2 on every path.
			short index = byteCodeGenerator.constantPool.enterConstantPoolDouble(dval);
			byteCodeGenerator.generate_8_16((byte) 20, index);
		}
		byteCodeGenerator.incOpStackHeight(2);
	}
}
