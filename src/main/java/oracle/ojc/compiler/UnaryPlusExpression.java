/*
 * Unary plus. Folding drops the operator when the operand's kind is 2. Checking accepts numeric
 * operands, and from source level 150 also reference types whose primitive type is numeric, and
 * returns the operand after unary numeric promotion in place of this node. Any other operand
 * reports an operator-not-applicable error.
 */
package oracle.ojc.compiler;

final class UnaryPlusExpression extends UnaryExpression {

	UnaryPlusExpression(int pos, Expression operand) {
		super((byte)38, pos, operand);
	}

	@Override Expression foldExpression() {
		if (operand.kind == 2) {
			return operand;
		} else {
			return this;
		}
	}

	@Override Expression resolveAndCheck(Parser parser) {
		Expression op = operand.resolveAndCheck(parser);
		TypeSymbol typeSymbol = op.getType();
		TypeSymbol primitiveType;
		if (typeSymbol.isNumericType() || (parser.options.sourceJDKVersion >= 150 && typeSymbol.isReferenceType() && ((primitiveType = BoxingExpression.getPrimitiveType(parser, typeSymbol)) != null && primitiveType.isNumericType()))) {
			return op.promoteType(parser, TypeSymbol.unaryNumericPromotion(parser, typeSymbol));
		} else {
			Error error = parser.error(Message.errorOperatorNotApplicable, pos, typeSymbol.isErroneous(), toString(), typeSymbol.errorName());
			return new ErrorExpression(error);
		}
	}

	@Override void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
		// resolveAndCheck never returns this node, so bytecode generation is not expected to reach
		// it.
		assert false;
	}

	@Override public String toString() {
		return "+";
	}

}
