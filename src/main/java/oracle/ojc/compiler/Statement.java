package oracle.ojc.compiler;

//
// Base class for statements.
//
abstract class Statement
  {
      //
      // Statement.kind values.
      //
    final static byte SK_EMPTY                = 00;
    /**
     * The kind codes 00 to 07 are written with a leading zero, which makes them octal literals.
     * Their values are still 0 to 7, so they run on into 8 and onwards without a gap.
     */
    final static byte SK_EXPRESSION           = 01;
    final static byte SK_IF                   = 02;  // Without else.
    final static byte SK_IF_ELSE              = 03;
    final static byte SK_SWITCH               = 04;
    final static byte SK_CASE                 = 05;
    final static byte SK_DEFAULT              = 06;
    final static byte SK_LABEL                = 07;
    final static byte SK_LABELED              = 8;
    final static byte SK_BREAK                = 9;
    final static byte SK_CONTINUE             = 10;
    final static byte SK_FOR                  = 11;
    final static byte SK_WHILE                = 12;
    final static byte SK_DO                   = 13;
    final static byte SK_RETURN               = 14;
    final static byte SK_SYNCHRONIZED         = 15;
    final static byte SK_THROW                = 16;
    final static byte SK_TRY                  = 17;
    final static byte SK_ASSERT               = 18;
    final static byte SK_FIELDINITIALIZATION  = 19;
    final static byte SK_DYNAMICINITIALIZATION = 20;
    final static byte SK_ENDOFSCOPE           = 21;


      //
      // Statement fields.
      //
    byte kind;
    int pos;
      // Position in source code for the entire statement.
    StatementList parent;
    Statement next;
      // Next statement in current scope.
    Statement prev;
      // Previous statement in current scope.


      //
      // Statement construction.
      //
    Statement(StatementList parent, int pos, byte kind)
      {
        this.parent = parent;
        this.pos    = pos;
        this.kind   = kind;
      }


      //
      // Insert given statement right before this one.
      //
    void insertBefore(Statement dynamicIinitialization)
      {
        // The old predecessor is kept before this.prev is overwritten. With no predecessor, the
        // new statement becomes the head of the parent list. The parameter name does not limit
        // what kind of statement can be inserted.
        Statement prev = this.prev;

        dynamicIinitialization.prev = this.prev;
        dynamicIinitialization.next = this;

        if (prev != null)
          prev.next = dynamicIinitialization;
        else
          parent.first = dynamicIinitialization;

        this.prev = dynamicIinitialization;
      }


      //
      // Insert given statement right after this one.
      //
    void insertAfter(Statement dynamicIinitialization)
      {
        // With no successor, the parent list's tail is moved to the inserted statement.
        Statement next = this.next;

        dynamicIinitialization.next = this.next;
        dynamicIinitialization.prev = this;

        if (next != null)
          next.prev = dynamicIinitialization;
        else
          parent.last = dynamicIinitialization;

        this.next = dynamicIinitialization;
      }


      //
      // Visible to sub-classes.
      //
    abstract void resolveAndCheck(Parser parser);
    abstract void generateByteCode(ByteCodeGenerator byteCodeGenerator);


      //
      // Here follows statements that may have local implementation in some
      // sub-classes.
      //


      //
      // Return true if a code statement.
      //
    boolean isCodeStatement()
      { return true; }


      //
      // Return true if statement exits a loop.
      //
    boolean isLoopExitStatement()
      { return false; }


      //
      // Return true if flow can/may reach next statement. If 'strict' is used,
      // all blocks has to be examined to check if statement is reachable,
      // else only the last statement can/may set the reachable state.
      //
    boolean canReachNextStatement(boolean strict)
      { return true; }


      //
      // Mark this statement as the last one of its list, unless the list
      // belongs to a switch statement.
      //
    void setLastStatement()
      {
        // Statement lists belonging to a switch keep their own last statement, because case and
        // default statements follow each other in that list.
        if ((parent.parent == null) || (parent.parent.kind != SK_SWITCH))
          parent.last = this;
      }


      //
      // Update definite assignment and unassignment data flow analysis
      // components after a return statement.
      //
    void updateDefUseSetsAfterReturn(Parser parser)
      {
        parent.updateDefUseSetsAfterReturn(parser);
      }


      //
      // Update definite assignment and unassignment data flow analysis
      // components after a throw statement.
      //
    void updateDefUseSetsAfterThrow(Parser parser, ClassSymbol thrownClass)
      {
        parent.updateDefUseSetsAfterThrow(parser, thrownClass);
      }


      //
      // Update definite assignment and unassignment data flow analysis
      // components after a break statement.
      //
    void updateDefUseSetsAfterBreak(Parser parser, LabelSymbol labelSymbol)
      {
        parent.updateDefUseSetsAfterBreak(parser, labelSymbol);
      }


      //
      // Update definite assignment and unassignment data flow analysis
      // components after a continue statement.
      //
    void updateDefUseSetsAfterContinue(Parser parser, LabelSymbol labelSymbol)
      {
        parent.updateDefUseSetsAfterContinue(parser, labelSymbol);
      }


      //
      // Check expression for Boolean return type.
      //
      // If expression has auto-unboxable type, the unboxing expression is
      // inserted in the type tree of the expression for implicit unboxing and
      // the new auto-unboxing expression is returned.
      //
    protected Expression checkForBooleanExpression(Parser parser,
                                                   Expression expression)
      {
          //
          // Type may be 'error' (type kind 0); type kind 2 is boolean.
          //
        TypeSymbol type = expression.getType();
        byte typeKind = type.typeKind;
        if (typeKind != 2)
        {
          // Auto-unboxing from Boolean applies only when the source level is 150 or higher. Below
          // that, Boolean is reported as incompatible with boolean.
          if (parser.options.sourceJDKVersion >= 150 &&
              type.equalTo(parser.javaLangBooleanSymbol))
          {
              //
              // Unboxing of boolean expression.
              //
            expression = new AutoUnboxingExpression(
              expression, TypeSymbol.booleanSymbol);
          }
          else
          {
            Error error = parser.error(
              Message.errorIncompatibleTypes, expression.pos,
              typeKind == 0,
              type.errorName(), "boolean");
            expression = new ErrorExpression(error);
          }
        }

        return expression;
      }


      //
      // Return the end position of this statement:
      //   1. Return position of next statement if any, minus 1.
      //   2. Or return end position of parent statement, use same calculation.
      //   3. If any position determined in test (1) or (2), return that.
      //   4. Else return 0.
      //
    int getEndOfStatement()
      {
        // Position 0 means the position is unknown. The method falls back to the enclosing
        // statement. For example, a next statement at 120 gives an end of 119.
        int pos = 0;
        if (next != null)
          pos = next.pos;

        if (pos > 0)
          return (pos - 1);

        pos = parent.getEndOfStatement();

        if (pos > 0)
          return (pos - 1);

        return 0;
      }
  }
