/*
 * Holds a string literal's characters as a constant that needs no resolving; copies share the char
 * array at a new position, and bytecode generation pushes the string constant and adds one to the
 * stack height.
 */
package oracle.ojc.compiler;

final class StringConstantExpression extends ConstantExpression {
  
  char[] sval;
  
  StringConstantExpression(int pos, TypeSymbol tStringSymbol, char[] sval) {
    super(pos, tStringSymbol);
    this.sval = sval;
  }
  
  Expression copyConstantExpression(int position) {
    return new StringConstantExpression(position, getType(), sval);
  }
  
  Expression resolveAndCheck(Parser parser) {
    return this;
  }
  
  void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
    byteCodeGenerator.generateStringConst(sval);
    byteCodeGenerator.incOpStackHeight(1);
  }
}
