/*
 * Base for literal nodes: kind 2, a type fixed at construction, and resolution that returns the
 * node itself.
 */
package oracle.ojc.compiler;

/**  Used as the base class of expressions that represent literals.
 */

abstract class ConstantExpression extends Expression
{
    ConstantExpression(int pos, TypeSymbol type)
    {
        // constant expression kind
        super((byte) 2, pos);
        super.setType(type);
    }
    
    /**
     * Retyping asserts, so the constructor calls super.setType; only Int and Null constants may be
     * retyped, through setTypeExempt.
     */
    void setType(TypeSymbol type)
    {
        assert(false);
    }
    
    void setTypeExempt(TypeSymbol type)
    {
        assert(this instanceof IntConstantExpression || this instanceof NullConstantExpression);
        super.setType(type);
    }

    Expression resolveAndCheck(Parser parser)
    {
        return this;
    }
    
    int getIntConstValue()
    {
        assert(false);
        return 0;
    }
    
    abstract Expression copyConstantExpression(int pos);
}
