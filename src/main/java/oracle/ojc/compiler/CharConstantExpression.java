/*
 * Holds a char literal in the expression tree, typed as char; it emits its value as an int
 * constant that takes one operand stack slot and returns that value as an int on request.
 */
package oracle.ojc.compiler;

final class CharConstantExpression extends ConstantExpression
{
    char cval;

    CharConstantExpression(int pos, char cval)
    {
        super(pos, TypeSymbol.charSymbol);
        this.cval = cval;
    }

    Expression copyConstantExpression(int newPos)
    {
        return new CharConstantExpression(newPos, cval);
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator)
    {
        byteCodeGenerator.generateIntConst(cval);
        byteCodeGenerator.incOpStackHeight(1);
    }

    int getIntConstValue()
    {
        return cval;
    }
}
