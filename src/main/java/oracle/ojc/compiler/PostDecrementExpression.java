/*
 * Postfix decrement node: the constructor sets isPostOp but not isIncOp.
 */
package oracle.ojc.compiler;

// postfix decrement '--'
final class PostDecrementExpression extends IncrementExpression
{
  PostDecrementExpression(int pos, Expression operand)
  {
    super((byte) 42, pos, operand);
    isPostOp = true;
  }

  public String toString()
  {
    return "--";
  }
}
