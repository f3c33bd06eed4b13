/*
 * Prefix decrement node that sets neither isPostOp nor isIncOp.
 */
package oracle.ojc.compiler;

// prefix decrement '--'
final class PreDecrementExpression extends IncrementExpression
{
  PreDecrementExpression(int pos, Expression operand)
  {
    super((byte) 44, pos, operand);
  }

  public String toString()
  {
    return "--";
  }
}
