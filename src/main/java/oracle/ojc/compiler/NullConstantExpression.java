/*
 * Constant expression for the null literal, typed with the null type symbol.
 */
package oracle.ojc.compiler;

final class NullConstantExpression extends ConstantExpression {

  NullConstantExpression(int pos) {
    super(pos, ReferenceTypeSymbol.nullTypeSymbol);
  }

  Expression copyConstantExpression(int pos) {
    return new NullConstantExpression(pos);
  }

  void generateByteCode(ByteCodeGenerator returnAssembler) {
    // Emits one instruction and records one more occupied stack slot for the pushed value.
    returnAssembler.generate_8((byte)1);
    returnAssembler.incOpStackHeight(1);
  }
}
