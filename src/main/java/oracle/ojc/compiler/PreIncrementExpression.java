/*
 * Prefix increment node: only isIncOp is set, not isPostOp, and it prints as "++".
 */
package oracle.ojc.compiler;

// prefix increment '++'
final class PreIncrementExpression extends IncrementExpression
{
  PreIncrementExpression(int pos, Expression operand)
  {
    super((byte) 43, pos, operand);
    isIncOp = true;
  }

  public String toString()
  {
    return "++";
  }
}
