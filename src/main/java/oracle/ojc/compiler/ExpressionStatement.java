package oracle.ojc.compiler;

//
// Class used to represent an expression that appears by itself as a statement.
//
// See Java Language Specification:
//      - 14.8 Expression Statements
//      - Appendix C. Statement Syntax
//
final class ExpressionStatement extends Statement
{
    // - - - - - - - - - - - - - Instance variables - - - - - - - - - - - - -

    // Only assignment expressions, increment expressions, decrement
    // expressions and method invocations are allowed as expression statements.
    Expression expr;

    // - - - - - - - - - - - - - Package methods - - - - - - - - - - - - - - -

    ////////////////////////
    // ExpressionStatement
    ////////////////////////

    // Creates an expression statement.
    ExpressionStatement(StatementList parent, int pos,
			Expression expr)
    {
	// The statement kind code 1 is passed to Statement; its meaning is defined there.
	super(parent, pos, (byte) 1);
	this.expr = expr;
    }

    //////////////////
    // resolveAndCheck
    //////////////////

    void resolveAndCheck(Parser parser)
    {
	// Anything other than an assignment, increment, decrement or invocation is rejected here; kind
	// 0 is skipped so an expression that already failed reports no second error.
	if (!Expression.isStatementExpression(expr.kind)) {
	    if (expr.kind != 0) {
		// This method is only called when the expression
		// appears by itself as an expression statement.
		Error error =
		    parser.error
		    (Message.errorNotAnExpressionStatement, pos, false);
		// Replacing the expression keeps later passes from working on the rejected one.
		expr = new ErrorExpression(error);
	    }
	    return;
	}
 
	// If it is an invoke expression using super or this, and this is a
	// constructor, then it must be the first statement in the constructor.
	//
	// We check here if invoke expression is used by itself as an
	// expression statement.
	if (expr instanceof InvokeExpression &&
	    (((InvokeExpression)expr).flags & 3) != 0 && // this(...) or super(...)
	    (prev != null || parent.parent != null) && // Not first in constructor
	    parser.currentMethodSymbol.isConstructor())
	{
	    String superThisStr = "super";
	    // Flag bit 1 marks this(...); bit 2 with bit 1 clear is reported as super(...).
	    if ((((InvokeExpression)expr).flags & 1) != 0)
	    {
		superThisStr = "this";
	    }
	    
	    parser.error(Message.errorSelfMethodNotAllowed,
			 pos,
			 false,
			 superThisStr);	    
	}

	// Resolution may return a different node, so the field is reassigned before the type is set.
	expr = expr.resolveAndCheck(parser);
	if (expr.kind != 0) {
	    // The result of an expression statement is discarded:
	    expr.setType(TypeSymbol.voidSymbol);
	}
    }

    ////////////////////
    // generateByteCode
    ////////////////////

    void generateByteCode(ByteCodeGenerator byteCodeGenerator)
    {
        // Code generation assumes resolveAndCheck has already run and set the type to void.
        expr.generateByteCode(byteCodeGenerator);

        // An initializer invoked on an uninitialized this argument leaves
        // an unused object reference on the stack.
	if (expr.kind == 4) {
            InvokeExpression invokeExpr = (InvokeExpression)expr;
	    if (invokeExpr.method.identifier == Identifier.initializerIdentifier) {
		// Only for this argument kind 47 does the invocation leave an extra reference that must be
		// popped.
		if (invokeExpr.thisArgument.kind == 47) {
		    // Pop the object reference because unused:
		    byteCodeGenerator.generate_8 (ByteCodeGenerator.opc_pop);
		    // The pop is emitted by hand, so the tracked stack height is lowered to match.
		    byteCodeGenerator.decOpStackHeight(1);
		}
	    }
        }
    }
}
