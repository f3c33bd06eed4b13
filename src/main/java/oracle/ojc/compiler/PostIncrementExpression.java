/*
 * Postfix increment node: the constructor sets both isPostOp and isIncOp, and it prints as "++".
 */
package oracle.ojc.compiler;

// postfix increment '++'
final class PostIncrementExpression extends IncrementExpression
{
  PostIncrementExpression(int pos, Expression operand)
  {
    super((byte) 41, pos, operand);
    isPostOp = true;
    isIncOp = true;
  }

  public String toString()
  {
    return "++";
  }
}
