/*
 * Expression for a read or write of a method parameter or local variable, tied to data-flow
 * checking and bytecode generation. Each method maps the variable to a bit at fieldCount plus
 * varStackIndex in the parser's def, pos and use sets. Reads check definite assignment, and writes
 * enforce the rules for final variables, including repeats inside loops. A local with a constant
 * initializer is replaced by a copy of that constant. Bytecode generation also lowers startPC
 * toward the earliest instruction that touches the variable.
 */
package oracle.ojc.compiler;

final class MethodVariableExpression extends VariableExpression
{
  MethodVariableSymbol variable;

  MethodVariableExpression(int pos, MethodVariableSymbol variable)
  {
    super(pos);
    this.variable = variable;
  }

  short getAccess()
  {
    return variable.access;
  }

  String errorName()
  {
    return variable.errorName();
  }

  Expression resolveAndCheck(Parser parser)
  {
    // Local bits follow the field bits: with fieldCount 5 and varStackIndex 2 the bit is 7.
    int index = parser.currentClassSymbol.cd.fieldCount + variable.varStackIndex;

    // Reading a variable that is not definitely assigned is an error.
    if (!parser.suspendDataFlowChecking && !parser.defSet.get(index))
    {
      parser.error(Message.errorNotInitialized, pos, false,
                   variable.errorName());
      // Cascaded errors prevention
      parser.defSet.set(index);
      parser.posSet.set(index);
    }

    parser.useSet.set(index);

    TypeSymbol typeSymbol = variable.type.
        resolveType(parser, pos, false, true, false);

    setType(typeSymbol);

    /* A local variable with a constant initializer is treated as a
       named constant
    */
    if (variable instanceof LocalVariableSymbol)
    {
      LocalVariableSymbol localVar = (LocalVariableSymbol) variable;

      if (localVar.initializer != null && localVar.initializer.kind == 2)
      {
        Expression expr = localVar.initializer;

        // Boolean and string constants are copied at the initializer's position, and other types
        // are cast to the variable's type. A type-10 initializer that is not a string constant
        // falls through and keeps the variable read.
        switch (expr.getType().typeKind)
        {
        case 2:
          return new BooleanConstantExpression(expr.pos,
                                               ((BooleanConstantExpression) expr).bval);
        case 10:
          if (expr instanceof StringConstantExpression)
          {
            StringConstantExpression scExpr = (StringConstantExpression) expr;

            return new StringConstantExpression(expr.pos, scExpr.getType(),
                                                scExpr.sval);
          }
          break;

        default:
            return CastExpression.castNumericConstant(expr, typeSymbol, true);
        }
      }
    }

    return this;
  }

  /**
   * Used for compound assignment: the variable must already be assigned and must not be final.
   * Afterwards it is treated as assigned so that errors do not cascade.
   */
  Expression resolveAndCheckReadBeforeWrite(Parser parser)
  {
    int index = parser.currentClassSymbol.cd.fieldCount + variable.varStackIndex;

    if (!parser.suspendDataFlowChecking)
    {
      if (!parser.defSet.get(index))
        parser.error(Message.errorNotInitialized, pos, false,
                     variable.errorName());
      else if ((getAccess() & 0x10) != 0)
        parser.error(Message.errorFinalCannotBeAssigned, pos,
                     false, errorName());

      variable.pos = pos;

      // Cascaded errors prevention
      parser.defSet.set(index);
      parser.posSet.set(index);
    }

    // Inside a loop the use bit is set, and outside a loop it is cleared.
    if (parser.innerSwitchLoop != null && parser.innerSwitchLoop.inLoop())
      parser.useSet.set(index);
    else
      parser.useSet.clear(index);

    TypeSymbol typeSymbol = variable.type;

    setType(typeSymbol);

    return this;
  }

  Expression resolveAndCheckWrite(Parser parser)
  {
    TypeSymbol typeSymbol = variable.type;

    setType(typeSymbol);

    return this;
  }

  /**
   * Records an assignment. A final that is already definitely assigned, or only possibly assigned,
   * is an error. Inside a loop, an assignment made as the loop statement itself is an error unless
   * the body ends in an exit. An assignment inside the body to a variable whose last recorded
   * position precedes the body is queued on the loop for a later report, unless the enclosing
   * block ends in an exit.
   */
  void markDefined(Parser parser)
  {
    boolean dontClearUseSet = false;
    int index = parser.currentClassSymbol.cd.fieldCount + variable.varStackIndex;

    if (!parser.suspendDataFlowChecking)
    {
      if ((getAccess() & 0x10) != 0)
      {
        if (parser.defSet.get(index))
          parser.error(Message.errorFinalCannotBeAssigned, pos, false,
                       errorName());
        else if (parser.posSet.get(index))
        {
          parser.error(Message.errorPossiblyInitialized, pos, false,
                       errorName());
        }
        else
        {
          if (parser.innerSwitchLoop != null && parser.innerSwitchLoop.inLoop())
          {
            LoopStatement loopStatement =
                parser.innerSwitchLoop.getLoopStatement();

            if (parser.currentStatement == loopStatement)
            {
              if (!loopStatement.bodyStatements.last.isLoopExitStatement())
                parser.error(Message.errorPossiblyInitialized, pos,
                             false, errorName());
            }
            else if (variable.pos < loopStatement.bodyPos) 
            {
              if (!parser.currentStatement.parent.last.isLoopExitStatement())
                loopStatement.possibleReinitialization(pos, variable);
            }
          }

          // When inner classes copy this variable into synthetic fields, its use bit stays set.
          // Those fields are then checked over the range from the start of the statement to its
          // end.
          if ((variable.flags & MethodVariableSymbol.MVSF_HAS_SYNTHETIC_FIELD_IN_INNERCLASS) != 0)
          {
            dontClearUseSet = true;
            parser.useSet.set(index);

            // Check the synthetic inner class fields that copy this variable
            int nextPos = parser.currentStatement.getEndOfStatement();
            parser.currentClassSymbol.checkSyntheticFieldsInInnerClass(parser,
                variable,
                parser.
                currentStatement.
                pos, pos,
                nextPos);
          }
        }
      }
    }
    else if ((getAccess() & 0x10) != 0 && !parser.defSet.get(index) &&
             parser.posSet.get(index))
    {
      parser.error(Message.errorPossiblyInitialized, pos, false,
                   errorName());
    }

    variable.pos = pos;

    parser.defSet.set(index);
    parser.posSet.set(index);

    // Outside a loop a write clears the use bit, unless the synthetic-field case set it above.
    if ((parser.innerSwitchLoop == null || !parser.innerSwitchLoop.inLoop()) &&
        !dontClearUseSet)
    {
      parser.useSet.clear(index);
    }
  }

  void markUsed(Parser parser)
  {
    int index = parser.currentClassSymbol.cd.fieldCount + variable.varStackIndex;
    parser.useSet.set(index);
  }

  /**
   * Both values are compared as unsigned 16-bit numbers, so the initial startPC of -1 reads as
   * 65535. A first load at pc 12 therefore sets startPC to 12, and later loads only lower it.
   */
  void generateByteCode(ByteCodeGenerator byteCodeGenerator)
  {
    byteCodeGenerator.loadLocalVariable(getType(),
                                        variable.varStackIndex);
    int pc = byteCodeGenerator.generateGetPC() & 0xFFFF;

    if (pc < (variable.startPC & 0xFFFF))
      variable.startPC = (short) pc;
  }

  /**
   * The duplicate flag is not used here, and a plain load is emitted.
   */
  void generateByteCodeReadBeforeWrite(ByteCodeGenerator byteCodeGenerator,
                                       boolean duplicate)
  {
    generateByteCode(byteCodeGenerator);
  }

  void generateByteCodeWrite(ByteCodeGenerator byteCodeGenerator)
  {
    byteCodeGenerator.storeLocalVariable(getType(),
                                         variable.varStackIndex);
    int pc = byteCodeGenerator.generateGetPC() & 0xFFFF;

    if (pc < (variable.startPC & 0xFFFF))
      variable.startPC = (short) pc;
  }
}
