package oracle.ojc.compiler;

//
// List containing statements, either a block or scope body.
//
final class StatementList
  {
    //
    // StatementList fields.
    //
    Statement parent;
      // The scope or block containing this statement list.
    Statement first;
      // First statement in statement list.
    Statement last;
      // Last statement in statement list.


      //
      // Add statement.
      //
    void add(Statement statement)
      {
        // Only prev and next are linked here. Callers must set statement.parent and must not add a
        // statement that is already in a list.
        if (first == null)
        {
          last  = statement;
          first = statement;
        }
        else
        {
          last.next      = statement;
          statement.prev = last;
          last           = statement;
        }
      }


      //
      // Unlink statement from the list.
      //
    void remove(Statement statement)
      {
        // The removed statement keeps its own prev and next links, so they must be reset before it
        // is reused.
        if (statement == first)
          first = statement.next;
        else
          statement.prev.next = statement.next;

        if (statement == last)
          last = statement.prev;
        else
          statement.next.prev = statement.prev;
      }


      //
      // Move all statements of the given list to the end of this list.
      //
    void merge(StatementList list)
      {
          //
          // Extract first statement from list.
          //
        for (; ; )
        {
          // Each statement is detached from the source list's head before add relinks it. When the
          // loop ends, list.first is null but list.last is not reset.
          Statement statement = list.first;
          if (statement == null)
            break;

          list.first = statement.next;

            //
            // Update parent statement before adding to this list.
            //
          statement.parent = this;
          // The parent must point to this list before add, since setLastStatement and the
          // data-flow updates go through the parent.
          add(statement);
        }
      }


      //
      // Resolve and check all statements in list.
      //
    void resolveAndCheck(Parser parser)
      {
        for (Statement statement = first;
             statement != null;
             statement = statement.next)
        {
          parser.currentStatement = statement;
          parser.estimatedLineCount++;
          statement.resolveAndCheck(parser);
        }
      }


      //
      // Generate byte code for all statements in list.
      //
    void generateByteCode(ByteCodeGenerator byteCodeGenerator)
      {
        assert byteCodeGenerator.getOpStackHeight() == 0;

        // errorStatements is consulted only when an error was found, so error-free compiles skip
        // the map lookup.
        boolean errorFound = byteCodeGenerator.parser.errorFound;

        for (Statement statement = first;
             statement != null;
             statement = statement.next)
        {
          Statement currentStatement;
          if (errorFound &&
              byteCodeGenerator.parser.errorStatements.containsKey(statement))
          {
              //
              // Do not generate code for an erroneous statement, generate
              // instead an expression statement carrying the recorded error.
              //
            Error error = (Error)byteCodeGenerator.parser.errorStatements.get(statement);
            Expression expr = new ErrorExpression( error );
            // The substitute statement keeps the parent and position of the original, so line
            // numbers and end positions stay the same.
            currentStatement = new ExpressionStatement( statement.parent,
                                                        statement.pos,
                                                        expr );
          }
          else
            currentStatement = statement;

          byteCodeGenerator.parser.currentStatement = currentStatement;

            //
            // Call positionToLine() only if a valid statement position is
            // computed.
            //
          if (currentStatement.pos != 0)
          {
            byteCodeGenerator.generateLineNumber(
              Scanner.positionToLine(currentStatement.pos));
          }
          currentStatement.generateByteCode(byteCodeGenerator);

          assert byteCodeGenerator.getOpStackHeight() == 0;
        }

        byteCodeGenerator.parser.currentStatement = null;
      }


      //
      // Return true if last statement exits a loop.
      //
    boolean isLoopExitStatement()
      {
        // An empty list neither exits a loop nor blocks flow, so control falls through to the next
        // statement.
        return (last != null) ? last.isLoopExitStatement() : false;
      }


      //
      // Return true if flow can/may reach next statement. If 'strict' is used,
      // all blocks has to be examined to check if statement is reachable, else
      // only the last statement can/may set the reachable state.
      //
    boolean canReachNextStatement(boolean strict)
      {
        return ((last != null) ? last.canReachNextStatement(strict) : true);
      }


      //
      // Update definite assignment and unassignment data flow analysis
      // components after a return statement.
      //
    void updateDefUseSetsAfterReturn(Parser parser)
      {
        if (parent != null)
          parent.updateDefUseSetsAfterReturn(parser);
      }


      //
      // Update definite assignment and unassignment data flow analysis
      // components after a throw statement.
      //
    void updateDefUseSetsAfterThrow(Parser parser, ClassSymbol thrownClass)
      {
        if (parent != null)
          parent.updateDefUseSetsAfterThrow(parser, thrownClass);
      }


      //
      // Update definite assignment and unassignment data flow analysis
      // components after a break statement.
      //
    void updateDefUseSetsAfterBreak(Parser parser, LabelSymbol labelSymbol)
      {
        if (parent != null)
          parent.updateDefUseSetsAfterBreak(parser, labelSymbol);
      }


      //
      // Update definite assignment and unassignment data flow analysis
      // components after a continue statement.
      //
    void updateDefUseSetsAfterContinue(Parser parser, LabelSymbol labelSymbol)
      {
        if (parent != null)
          parent.updateDefUseSetsAfterContinue(parser, labelSymbol);
      }


      //
      // Return the end position of this statement list.
      //
      // Ask parent to compute the end position, as the list reference is not
      // contained in any Statement.
      //
    int getEndOfStatement()
      {
        // A list with no parent has no known end, and 0 marks that position as unknown.
        return (parent != null)
          ? parent.getEndOfStatement()
          : 0;
      }
  }
