package oracle.ojc.compiler;

/**
 * Class definition for Continue statements.
 */
final class ContinueStatement extends Statement
{
   /**
    * The label symbol for the continue. may be null.
    */
   LabelSymbol labelSymbol;

   /**
    * The label symbol of the continue point.
    */
   LabelSymbol continueSymbol;

   /**
    * Initialization c'tor.
    *
    * @param parent      the parent StatementList
    * @param pos         the start position in the source file
    * @param labelSymbol the label for the continue
    */
   ContinueStatement(StatementList parent, int pos, LabelSymbol labelSymbol)
   {
      super(parent, pos, (byte) 10);
      this.labelSymbol = labelSymbol;
   }

   /**
    * Resolve the symbols and perform all required checks on the statement.
    *
    * @param parser the Parser doing the work
    */
   void resolveAndCheck(Parser parser)
   {
      // Definite-assignment sets are updated before the target is checked, so they are updated
      // even when an error follows.
      parent.updateDefUseSetsAfterContinue(parser, labelSymbol);
      if (labelSymbol != null)
      {
         LabeledStatement labeledStatement = labelSymbol.labeledStatement;
         if (labeledStatement != null)
         {
            StatementList statementList = labeledStatement.labeledStatements;
            // A labeled continue is valid only when the label's body is one loop statement,
            // ignoring a trailing statement of kind 21, and the label is the first on that
            // statement.
            if (statementList == null ||
                statementList.first != (statementList.last.kind == 21 ? statementList.last.prev : statementList.last) ||
                !(statementList.first instanceof LoopStatement) ||
                labeledStatement.labelList.symbol != labelSymbol)
            {
               parser.error(Message.errorNotLoopLabel, pos, false, labelSymbol.identifier.toString());
            }
            else
            {
               LoopStatement loop = (LoopStatement) statementList.first;
               continueSymbol = loop.loopRec.getContinueSymbol();
            }
         }
      }
      else
      {
         SwitchLoopList switchLoop = parser.innerSwitchLoop;
         // Switch entries are skipped, since an unlabeled continue may target only a loop.
         while (switchLoop != null && switchLoop.loopStmt == null)
         {
            switchLoop = switchLoop.outerSwitchLoop;
         }
         if (switchLoop == null)
         {
            parser.error(Message.errorContinueOutside, pos, false);
         }
         else
         {
            continueSymbol = switchLoop.getContinueSymbol();
         }
      }
      setLastStatement();
      // A continue never completes normally, so any code statement directly after it is
      // unreachable.
      if (next != null && next.isCodeStatement())
      {
         parser.error(Message.errorUnreachableStatement, next.pos, false);
      }
   }

   /**
    * Generate byte codes ofr a statement.
    *
    * @param byteCodeGenerator the ByteCodeGenerator
    */
   void generateByteCode(ByteCodeGenerator byteCodeGenerator)
   {
      Statement stmt;
      SwitchLoopList sll;
      if (labelSymbol == null)
      {
         sll = byteCodeGenerator.parser.innerSwitchLoop;
         for (;;)
         {
            assert(sll != null);
            if (sll.loopStmt != null) break;
            sll = sll.outerSwitchLoop;
         }
         stmt = sll.loopStmt;
      }
      else
      {
         stmt = labelSymbol.labeledStatement;
      }

      StatementList statementList = parent;
      // sll follows the loops and switches being left, so a finally body inlined below sees the
      // correct enclosing context.
      SwitchLoopList savedSll = (sll = byteCodeGenerator.parser.innerSwitchLoop);
      for (;;)
      {
         // Walks outward through enclosing statements until the target, running each monitor exit
         // and finally on the way.
         assert(statementList.parent != null);
         if (statementList.parent == stmt)
         {
            if (continueSymbol != null)
            {
               byteCodeGenerator.generateBranch_goto(continueSymbol.label);
            }
            else
            {
               // A missing continue target can only follow an error already reported during
               // checking.
               assert(byteCodeGenerator.parser.errorFound);
            }
            return;
         }

         switch (statementList.parent.kind)
         {
            case 15:
            {
               // leave the monitor of the enclosing synchronized statement
               SynchronizedStatement syncStmt = (SynchronizedStatement) statementList.parent;
               byteCodeGenerator.loadLocalVariable(byteCodeGenerator.parser.javaLangObjectSymbol, syncStmt.localVar);
               byteCodeGenerator.generate_8((byte) -61); // monitorexit
               byteCodeGenerator.decOpStackHeight(1);
               break;
            }
            case 17:
            {
               TryStatement tryStmt = (TryStatement) statementList.parent;
               // No finally, or a continue from inside the finally itself, needs no finally run.
               if (tryStmt.finallyBody == null || tryStmt.finallyBody == statementList)
               {
                  break;
               }
               // Below target 150 the finally is called as a jsr subroutine; from 150 on it is
               // inlined in place.
               if (byteCodeGenerator.parser.options.targetJDKVersion < 150)
               {
                  if (tryStmt.finallyLabel == null)
                  {
                     tryStmt.finallyLabel = new Label();
                  }
                  byteCodeGenerator.generateBranch_jsr(tryStmt.finallyLabel);
               }
               else
               {
                  byteCodeGenerator.parser.innerSwitchLoop = sll;
                  tryStmt.finallyBody.generateByteCode(byteCodeGenerator);
                  byteCodeGenerator.parser.innerSwitchLoop = savedSll;
               }
               break;
            }
            default:
            {
               break;
            }
         }

         // On leaving a switch or loop body, the context moves to the next outer switch or loop.
         if ((sll.switchStmt != null && sll.switchStmt.bodyStatements  == statementList) ||
             (sll.loopStmt   != null && sll.loopStmt.bodyStatements == statementList))
         {
            sll = sll.outerSwitchLoop;
         }

         statementList = statementList.parent.parent;
      }
   }

   /**
    * Function to determine whether the code path before thins statement can reach the code behind it.
    *
    * @param strict the strictness flag
    * @return true if the next statement can be reached
    */
   boolean canReachNextStatement(boolean strict)
   {
      return false;
   }
}
