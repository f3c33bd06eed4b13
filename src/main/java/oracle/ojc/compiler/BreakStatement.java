/*
 * A break statement, with or without a label. resolveAndCheck updates the parent's def/use sets
 * and finds the jump target. That target is the labeled statement's break label, created on first
 * use, or the innermost switch or loop's break label. It also reports a break outside any switch
 * or loop and any code statement after the break. generateByteCode climbs from the break to its
 * target, exiting monitors and running finally code on the way, then emits a goto.
 */
package oracle.ojc.compiler;

final class BreakStatement
  extends Statement
{
  /**
   * labelSymbol is the label named in the source and is null for a plain break.
   */
  LabelSymbol labelSymbol;
  /**
   * The jump target, set only by resolveAndCheck.
   */
  LabelSymbol breakSymbol;

  BreakStatement(StatementList parent, int pos, LabelSymbol labelSymbol) {
    super(parent, pos, (byte) 9);
    this.labelSymbol = labelSymbol;
  }

  void resolveAndCheck(Parser parser) {
    parent.updateDefUseSetsAfterBreak(parser, labelSymbol);
    if (labelSymbol != null) {
      LabeledStatement labeledStatement = labelSymbol.labeledStatement;
      if (labeledStatement != null) {
        breakSymbol = labeledStatement.breakLabelSymbol;
        // All breaks to one labeled statement share one break label, created by whichever break
        // resolves first.
        if (breakSymbol == null) {
          breakSymbol = new LabelSymbol(0, null);
          breakSymbol.label = new Label();
          labeledStatement.breakLabelSymbol = breakSymbol;
        }
      }
    } else {
      SwitchLoopList switchLoop = parser.innerSwitchLoop;
      if (switchLoop == null) {
        parser.error(Message.errorBreakOutside, pos, false);
      } else {
        breakSymbol = switchLoop.getBreakSymbol();
      }
    }
    // A break never completes normally, so a code statement directly after it is reported as
    // unreachable.
    if (next != null && next.isCodeStatement()) {
      parser.error(Message.errorUnreachableStatement, next.pos, false);
    }
  }

  void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
    Statement stmt;
    if (labelSymbol != null) {
      stmt = labelSymbol.labeledStatement;
    } else {
      SwitchLoopList sll = byteCodeGenerator.parser.innerSwitchLoop;
      assert sll != null;
      // An unlabeled break targets the innermost record's loop if it has one, and its switch
      // otherwise.
      if (sll.loopStmt != null) {
        stmt = sll.loopStmt;
      } else {
        stmt = sll.switchStmt;
      }
    }
    if (stmt != null) {
      // leave every enclosing synchronized block and run every enclosing finally
      StatementList statementList = parent;
      // Each step climbs two levels, from a statement list to its owning statement and then to
      // that statement's list, and stops when the list's parent is the target.
      while (statementList.parent != stmt) {
        assert statementList.parent != null;
        switch (statementList.parent.kind) {
        case 15:
          {
            SynchronizedStatement syncStmt = (SynchronizedStatement)statementList.parent;
            byteCodeGenerator.loadLocalVariable(
              byteCodeGenerator.parser.javaLangObjectSymbol, syncStmt.localVar);
            // monitorexit
            byteCodeGenerator.generate_8((byte) -61);
            byteCodeGenerator.decOpStackHeight(1);
            break;
          }
        case 17:
          {
            TryStatement tryStmt = (TryStatement)statementList.parent;
            // The finally code is skipped when the break sits inside that same finally body, so
            // the block is not entered again.
            if (tryStmt.finallyBody != null && tryStmt.finallyBody != statementList) {
              // Below target level 150 the finally body is a subroutine reached by jsr, with its
              // label created on demand; from 150 on, the body is emitted inline at this point.
              if (byteCodeGenerator.parser.options.targetJDKVersion < 150) {
                if (tryStmt.finallyLabel == null) {
                  tryStmt.finallyLabel = new Label();
                }
                byteCodeGenerator.generateBranch_jsr(tryStmt.finallyLabel);
              } else {
                tryStmt.finallyBody.generateByteCode(byteCodeGenerator);
              }
            }
            break;
          }
        }
        statementList = statementList.parent.parent;
      }
    }
    // breakSymbol must have been set by resolveAndCheck before code generation.
    byteCodeGenerator.generateBranch_goto(breakSymbol.label);
  }

  boolean isLoopExitStatement() {
    return true;
  }

  /**
   * CaseStatement calls this with false to decide whether control falls into the next case; after
   * a break it never does.
   */
  boolean canReachNextStatement(boolean strict) {
    return false;
  }
}
