/*
 * Checks and emits a throw statement. resolveAndCheck resolves the thrown expression and requires
 * a Throwable. A checked exception that no enclosing try catches needs a matching throws clause;
 * inside the dynamic initializer every constructor's clause must cover it. Definite-assignment
 * state is then updated, the statement is marked last, and a directly following code statement is
 * reported unreachable. generateByteCode evaluates the expression and emits athrow.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

//::::::::::::::::::::::::::::::::::
//::: Throw Statement :::
//::::::::::::::::::::::::::::::::::

final class ThrowStatement extends Statement
{
  // ============ Fields ===============

  Expression throwExpr;

  // ============ Public Methods ===============

  ThrowStatement(StatementList parent, int pos, Expression throwExpr)
  {
    super(parent, pos, (byte) 16);
    this.throwExpr = throwExpr;
  }

  /**
   * Walks every constructor, chained by nextWithSameName under the initializer identifier, and
   * fails at the first whose throws list does not cover the type; when none is found it returns
   * true.
   */
  private boolean checkConstructorThrowsLists(RawClassSymbol classSymbol, ClassSymbol exprClassSymbol)
  {
    for (MethodSymbol constructor = (MethodSymbol) classSymbol.classScope.lookupSymbolInScope(Identifier.initializerIdentifier, false); constructor != null; constructor = constructor.nextWithSameName)
    {
      if (!constructor.checkThrowsList(exprClassSymbol))
        return false;
    }
    return true;
  }

  // ============ Resolve and Check Methods ===============

  void resolveAndCheck(Parser parser)
  {
    Expression expr = throwExpr.resolveAndCheck(parser);
    TypeSymbol exprType = expr.getType();
    ClassSymbol exprClassSymbol;
    // Three cases: a non-class type is reported; the null literal is treated as
    // NullPointerException, since throwing null raises one; any other class type is checked
    // against Throwable.
    byte typeKind = exprType.typeKind;
    int errorPos = expr.pos;
    // Type kind 10 is a class type, 0 an undefined one.
    if (typeKind != 10)
    {
      parser.error(Message.errorIncompatibleTypes, errorPos, typeKind == 0, exprType.errorName(), parser.javaLangThrowableSymbol.errorName());
      // Falling back to Throwable keeps a class available for the flow updates below.
      exprClassSymbol = parser.javaLangThrowableSymbol;
    }
    else
    if (expr instanceof NullConstantExpression)
      exprClassSymbol = parser.javaLangNullPointerExceptionSymbol;
    else
    {
      exprClassSymbol = (ClassSymbol) exprType;
      if (!exprClassSymbol.isErroneous())
      {
        // Throwable itself or any subclass of it is accepted.
        if (!exprClassSymbol.equalTo(parser.javaLangThrowableSymbol) && !parser.javaLangThrowableSymbol.isSuperclass(exprClassSymbol))
          parser.error(Message.errorIncompatibleTypes, errorPos, false, exprClassSymbol.errorName(), parser.javaLangThrowableSymbol.errorName());

        // Check that all checked exceptions are either caught or in the throws list
        if (!TryStatement.catchesType(parser, exprClassSymbol))
          // Check against the method's throws list.
          if (exprClassSymbol.isCheckedException(parser))
            if (parser.currentMethodSymbol.identifier == Identifier.dynamicInitializerIdentifier)
            {
              // In the dynamic initializer, the exception must be in the throws list of every
              // constructor of the current class rather than in one method's list.
              if (!checkConstructorThrowsLists(parser.currentClassSymbol, exprClassSymbol))
                parser.error(Message.errorUnreportedException, errorPos, false, exprClassSymbol.errorName());
            }
            else
            if (!parser.currentMethodSymbol.checkThrowsList(exprClassSymbol))
              parser.error(Message.errorUnreportedException, errorPos, false, exprClassSymbol.errorName());
      }
    }
    // Keep the resolved node, which may differ from the original expression.
    this.throwExpr = expr;
    // The enclosing statement list updates its def/use sets for the throw, given the thrown type.
    parent.updateDefUseSetsAfterThrow(parser, exprClassSymbol);
    if (!parser.suspendDataFlowChecking && !parser.currentMethodSymbol.isConstructor())
    {
      // Outside constructors, exitDefSet collects the union of defSet at each throw; the first
      // throw clones defSet so later changes to defSet don't leak into the collected set.
      if (parser.exitDefSet == null)
        parser.exitDefSet = (BitSet) parser.defSet.clone();
      else
        parser.exitDefSet.or(parser.defSet);
    }
    // Marks the throw as the point where control leaves the statement list.
    setLastStatement();
    // Is not allowed to contain a code statement directly after it into its block's statement list
    if (next != null && next.isCodeStatement())
      parser.error(Message.errorUnreachableStatement, next.pos, false);
  }

  // ============ Code Generation Methods ===============

  void generateByteCode(ByteCodeGenerator byteCodeGenerator)
  {
    // The expression leaves one reference on the operand stack and athrow consumes it, so the
    // tracked stack height drops by one.
    throwExpr.generateByteCode(byteCodeGenerator);
    // athrow
    byteCodeGenerator.generate_8((byte) -65);
    byteCodeGenerator.decOpStackHeight(1);
  }

  // ============ Data Flow Methods ===============

  boolean isLoopExitStatement()
  {
    // A throw leaves any enclosing loop and never falls through to the next statement.
    return true;
  }

  boolean canReachNextStatement(boolean forLoopCond)
  {
    return false;
  }

}
