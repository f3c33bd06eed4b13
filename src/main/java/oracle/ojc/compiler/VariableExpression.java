/*
 * Abstract expression base whose constructor gives every subclass kind 1.
 */
package oracle.ojc.compiler;

abstract class VariableExpression extends Expression
{
  VariableExpression(int pos)
  {
    super((byte) 1,pos);
  }
}
