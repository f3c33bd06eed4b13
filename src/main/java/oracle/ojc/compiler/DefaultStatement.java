package oracle.ojc.compiler;

import java.util.BitSet;

/**
 * Class definition for Default statements.
 */
final class DefaultStatement extends LabelStatement
{
   /**
    * Initialization c'tor.
    *
    * @param parent the parent StatementList
    * @param pos    the start position in the source file
    */
   DefaultStatement(StatementList parent, int pos)
   {
      super(parent, pos, (byte) 6, null);
   }

   /**
    * Resolve the symbols and perform all required checks on the statement.
    *
    * @param parser the Parser doing the work
    */
   void resolveAndCheck(Parser parser)
   {
      SwitchLoopList switchRec = parser.innerSwitchLoop;
      // A default belongs to the nearest enclosing switch, so loop entries are skipped.
      while (switchRec != null && switchRec.switchStmt == null)
      {
         switchRec = switchRec.outerSwitchLoop;
      }

      if (switchRec == null)
      {
         parser.error(Message.errorOrphanedSymbol, pos, false, "default");
      }
      else
      {
         SwitchStatement switchStmt = switchRec.switchStmt;
         if (switchStmt.bodyStatements != parent)
         {
            parser.error(Message.errorOrphanedSymbol, pos, false, "default");
         }

         // Checking can run more than once, so a repeat visit by the same default is not a
         // duplicate.
         if (switchStmt.defaultStmt != this)
         {
            if (switchStmt.defaultStmt != null)
            {
               parser.error(Message.errorDuplicateDefault, pos, false);
            }
            switchStmt.defaultStmt = this;
         }

         // Code after the label can be entered from the switch head, so assignments start from the
         // switch's definite set.
         parser.defSet = (BitSet) switchRec.defSet.clone();

         if (prev != null)
         {
            if (!prev.canReachNextStatement(false))
            {
               parser.posSet = (BitSet) switchRec.posSet.clone();
            }
            else if (prev.kind != 5 && prev.kind != 6)
            {
               parser.warning(null, Message.warningFallThrough, prev.pos);
            }
         }
      }
   }
}
