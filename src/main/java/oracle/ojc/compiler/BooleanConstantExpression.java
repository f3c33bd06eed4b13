/*
 * A constant true or false of type boolean; it reports its value to constant-condition queries,
 * can be copied to a new position, and loads as iconst_1 or iconst_0.
 */
package oracle.ojc.compiler;

final class BooleanConstantExpression
  extends ConstantExpression
{
  boolean bval;

  BooleanConstantExpression(int pos, boolean bval) {
    super(pos, TypeSymbol.booleanSymbol);
    this.bval = bval;
  }

  boolean isConstantBooleanExpression() {
    return true;
  }

  boolean getConstantBooleanExpressionValue() {
    return bval;
  }

  Expression copyConstantExpression(int newPos) {
    return new BooleanConstantExpression(newPos, bval);
  }

  void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
    // iconst_1 / iconst_0
    byteCodeGenerator.generate_8(bval ? (byte) 4 : (byte) 3);
    // A boolean is pushed as a one-slot int, so the stack height grows by 1.
    byteCodeGenerator.incOpStackHeight(1);
  }
}
