/*
 * Checks a return statement against the enclosing method's result type and converts the returned
 * expression by boxing, unboxing or promotion, reporting any mismatch as an error. It then merges
 * the current definite-assignment set into the method's exit set and flags any code statement that
 * follows as unreachable. generateByteCode relies on resolveAndCheck having run first, because it
 * emits the converted expression stored back into returnExpr. When finally code is pending in
 * parser.innerTrySync, that code is emitted before the return opcode, with the value saved in a
 * new local.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

final class ReturnStatement extends Statement {
  /**
   * Null for a bare return; after a successful check it holds the converted expression.
   */
  Expression    returnExpr;

  ReturnStatement(StatementList parent, int pos, Expression returnExpr) {
    super(parent, pos, (byte)14);
    this.returnExpr = returnExpr;
  }

  void resolveAndCheck(Parser parser) {
    if (parser.innerTrySync != null)
      parser.innerTrySync.resolveAndCheck(parser);

    TypeSymbol retType = parser.currentMethodSymbol.resultType;
    Expression expr = returnExpr;

    if (retType == TypeSymbol.voidSymbol) {
      if (expr != null) {
        // unexpected return value
        parser.error(Message.errorReturnFromVoid, expr.pos, false);
      }
    }
    else {
      if (expr == null) {
        // missing return value
        parser.error(Message.errorMissingReturnValue, pos, false);
        // This early return, like the later error returns, leaves returnExpr, the def/use sets and
        // the unreachable-code check untouched.
        return;
      }

      // Expressions that accept an assignment context see the method's result type in
      // parser.assignmentContext while they are resolved.
      if (expr.takeAssignmentContext())
        parser.assignmentContext = retType;

      // Resolution may return a different node, so the type is read from the returned expression.
      expr = expr.resolveAndCheck(parser);
      TypeSymbol exprType = expr.getType();

      if (retType.isErroneous() || exprType.isErroneous()) {
        // no further checks, as no error is issued
        // if either symbol is erroneous
      }
      else if ((retType.typeClass & ~0x3f) != 0) {
        // return type is a reference type
        if ((exprType.typeClass & ~0x3f) == 0) {
          // box
          if (parser.options.sourceJDKVersion < 150 ||
              !exprType.isPrimitiveType() ||
              BoxingExpression.getPrimitiveType(parser, retType) == null) {
            // incompatible types
            parser.error(Message.errorIncompatibleTypes, pos, false,
                         exprType.errorName(), retType.errorName());
            return;
          }
          // Boxing is reached only for source level 150 or above, a primitive expression type and
          // a result type that has a primitive counterpart.
          expr = expr.promoteType(parser, retType);
        }
        else {
          // exprType is also reference type
          ReferenceTypeSymbol retRefSymbol = (ReferenceTypeSymbol)retType;
          ReferenceTypeSymbol exprRefSymbol = (ReferenceTypeSymbol)exprType;

          if (!exprRefSymbol.isAssignmentCompatible(parser, retRefSymbol)) {
            // incompatible types
            parser.error(Message.errorIncompatibleTypes, pos, false,
                         exprType.errorName(), retType.errorName());
            return;
          }

          // Assignability has passed at this point, so only an unchecked-conversion warning may
          // remain.
          retType.checkForUncheckedConversion(parser, pos, exprType, false);

          expr = expr.promoteType(parser, retType);
        }
      }
      else if ((retType.typeClass & 2) != 0) {
        // boolean return type
        if ((exprType.typeClass & 2) == 0) {
          // unbox
          if (parser.options.sourceJDKVersion < 150 ||
              !exprType.isReferenceType() ||
              BoxingExpression.getPrimitiveType(parser, exprType) == null) {
            // incompatible types
            parser.error(Message.errorIncompatibleTypes, pos, false,
                         exprType.errorName(), retType.errorName());
            return;
          }
          expr = expr.promoteType(parser, retType);
        }
      }
      else {
        // numeric return type
        if ((exprType.typeClass & ~0x3d) != 0) {
          // unbox
          if (parser.options.sourceJDKVersion < 150 ||
              !exprType.isReferenceType() ||
              BoxingExpression.getPrimitiveType(parser, exprType) == null) {
            // incompatible types
            parser.error(Message.errorIncompatibleTypes, pos, false,
                         exprType.errorName(), retType.errorName());
            return;
          }
          expr = expr.promoteType(parser, retType);
        }
        // Every numeric path ends here, so the value is converted to the result type whether or
        // not unboxing ran first.
        expr = expr.promoteType(parser, retType);
      }
    }

    returnExpr = expr;

    parser.estimatedLineCount++;

    // update def/use sets
    parent.updateDefUseSetsAfterReturn(parser);

    // update exit def set by merging with defSet
    if (!parser.suspendDataFlowChecking) {
      // The first return clones defSet so that later changes to defSet cannot alter it; later
      // returns OR their sets in. For example, returns with {a} and then {b} give {a, b}.
      if (parser.exitDefSet == null)
        parser.exitDefSet = (BitSet)parser.defSet.clone();
      else
        parser.exitDefSet.or(parser.defSet);
    }

    // report code following the return statement as unreachable
    setLastStatement();
    // setLastStatement is called first, then only a following code statement is reported.
    if (next != null && next.isCodeStatement())
      parser.error(Message.errorUnreachableStatement, next.pos, false);
  }

  boolean isLoopExitStatement() {
    return true;
  }

  boolean canReachNextStatement(boolean stopAtCodeStmt) {
    // Control never falls through a return, whatever stopAtCodeStmt is.
    return false;
  }

  void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
    Expression expr = returnExpr;
    if (expr == null) {
      // generate byte code for implicit or explicit finally block
      if (byteCodeGenerator.parser.innerTrySync != null)
        byteCodeGenerator.parser.innerTrySync.generateByteCode(
          byteCodeGenerator);

      // A position of zero or less has no source line, so the method's last line is used instead.
      if (pos > 0)
        byteCodeGenerator.generateLineNumber(Scanner.positionToLine(pos));
      else
        byteCodeGenerator.generateLineNumber(
          byteCodeGenerator.methodSymbol.cmd.lastLine);
      byteCodeGenerator.generate_8((byte)-79);   // return
      return;
    }

    expr.generateByteCode(byteCodeGenerator);
    TypeSymbol retType = expr.getType();

    // keep the result in a local variable while the finally block
    // is executed
    if (byteCodeGenerator.parser.innerTrySync != null) {
      // The new slot index is the current count; a null placeholder keeps localVariables aligned
      // with the slot numbers.
      short localVar = byteCodeGenerator.methodSymbol.localVarCount++;
      byteCodeGenerator.methodSymbol.cmd.localVariables.add(null);
      // For example, a long stored at slot 5 also takes slot 6, so localVarCount grows by two.
      if ((retType.typeClass & 0x28) != 0) {
        // long and double take two slots
        byteCodeGenerator.methodSymbol.localVarCount++;
        byteCodeGenerator.methodSymbol.cmd.localVariables.add(null);
      }
      byteCodeGenerator.storeLocalVariable(retType, localVar);

      // generate byte code for finally block
      byteCodeGenerator.parser.innerTrySync.generateByteCode(byteCodeGenerator);

      // load result
      byteCodeGenerator.loadLocalVariable(retType, localVar);
    }

    // The switch uses the expression type, which matches the result type after resolveAndCheck
    // converted it.
    switch (retType.typeClass) {
    case 2:   // boolean
    case 4:   // int
      byteCodeGenerator.generate_8((byte)-84);   // ireturn
      // The stack shrinks by the width of the returned value: one slot for int, float and
      // references, two for long and double.
      byteCodeGenerator.decOpStackHeight(1);
      break;
    case 8:   // long
      byteCodeGenerator.generate_8((byte)-83);   // lreturn
      byteCodeGenerator.decOpStackHeight(2);
      break;
    case 32:  // double
      byteCodeGenerator.generate_8((byte)-81);   // dreturn
      byteCodeGenerator.decOpStackHeight(2);
      break;
    case 16:  // float
      byteCodeGenerator.generate_8((byte)-82);   // freturn
      byteCodeGenerator.decOpStackHeight(1);
      break;
    default:
      // An unexpected type class fails the assertion and otherwise falls through to areturn.
      assert false;
      // fall through
    case -128:
    case 64:
      // reference types
      byteCodeGenerator.generate_8((byte)-80);   // areturn
      byteCodeGenerator.decOpStackHeight(1);
      break;
    }
  }
}
