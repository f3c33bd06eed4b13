/*
 * Type-checks relational binary expressions: both operands are resolved and type-checked, rejected
 * when either type has the type-class bit with value 2 set or when no binary numeric promotion
 * exists, then promoted to the common type. The node is typed boolean whatever the operand types,
 * and the folded expression is returned in place of this node.
 */
package oracle.ojc.compiler;

abstract class RelationalExpression extends BinaryExpression
{
    RelationalExpression( byte op, int pos,
                          Expression leftOperand, Expression rightOperand )
    {
        super( op, pos, leftOperand, rightOperand );
    }

    Expression resolveAndCheck( Parser parser )
    {
        // Both operands are resolved before either type is inspected, so an error in the right
        // operand is still reported when the left one fails.
        Expression leftOp = leftOperand.resolveAndCheck( parser );
        Expression rightOp = rightOperand.resolveAndCheck( parser );

        TypeSymbol leftType = leftOp.getType();
        TypeSymbol rightType = rightOp.getType();
        
        // The error carries both type names and a flag telling whether either type is already
        // erroneous, and an ErrorExpression replaces the node.
        if( ( leftType.typeClass & 2 ) != 0 ||
            ( rightType.typeClass & 2 ) != 0 )
        {
            Error err = parser.error( Message.errorOperatorNotApplicable, pos,
                                      leftType.isErroneous() | rightType.isErroneous(),
                                      toString(), leftType.errorName() + " " + Message.andString + " " + rightType.errorName() );
            return new ErrorExpression( err );
        }
        
        // A promotion that yields an erroneous type is reported with the same message as the
        // type-class rejection above.
        TypeSymbol resultType = TypeSymbol.binaryNumericPromotion( parser, leftType, rightType );
        if( resultType.isErroneous() )
        {
            Error err = parser.error( Message.errorOperatorNotApplicable, pos,
                                      leftType.isErroneous() | rightType.isErroneous(),
                                      toString(), leftType.errorName() + " " + Message.andString + " " + rightType.errorName() );
            return new ErrorExpression( err );
        }

        // Operands are replaced by their promoted forms, so int < long compares two long values,
        // while the node itself is typed boolean before folding.
        leftOperand = leftOp.promoteType( parser, resultType );
        rightOperand = rightOp.promoteType( parser, resultType );
        setType( TypeSymbol.booleanSymbol );
        
        return foldExpression();
    }
}
