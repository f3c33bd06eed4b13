/*
 * Base class for loop statements that gathers data-flow state from the jumps leaving or restarting
 * the loop body. Each return, throw and unlabelled break folds the parser's current bit sets into
 * the result sets, and labelled jumps are handed on to the parent statement. Each unlabelled
 * continue intersects its definite-assignment set into continueDefSet. Assignments to final
 * variables that might repeat on a later iteration are queued as possibleReinitializations and
 * reported by checkPosibleReinitializations unless isBogusLoop returns true.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

abstract class LoopStatement extends Statement
{
  StatementList bodyStatements;
  int bodyPos;
  SwitchLoopList loopRec;
  PossibleReinitialization possibleReinitializations;
  /**
   * Intersection of parser.defSet over every unlabelled break; stays null until the first such
   * break is seen with data-flow checking active.
   */
  BitSet resultDefSet;
  /**
   * Union of parser.posSet over every break, labelled or not: a bit is set if the variable may be
   * assigned on any exit path.
   */
  BitSet resultPosSet;
  BitSet resultUseSet;
  /**
   * Intersection of parser.defSet over every unlabelled continue, null if there is none.
   */
  BitSet continueDefSet;

  static class PossibleReinitialization
  {
    PossibleReinitialization next;
    int pos;
    Symbol symbol;

    PossibleReinitialization(int pos, Symbol symbol)
    {
      this.pos = pos;
      this.symbol = symbol;
    }
  }

  LoopStatement(StatementList parent, int pos, int bodyPos, byte kind,
                StatementList bodyStatements)
  {
    super(parent, pos, kind);
    this.bodyStatements = bodyStatements;
    this.bodyPos = bodyPos;
    bodyStatements.parent = this;
  }

  boolean isBogusLoop()
  {
    return false;
  }

  void updateDefUseSetsAfterReturn(Parser parser)
  {
    // The use set is OR-ed in so that variables read before a return still count as used for this
    // loop.
    if (resultUseSet == null)
      resultUseSet = parser.useSet;
    else
      resultUseSet.or(parser.useSet);

    parent.updateDefUseSetsAfterReturn(parser);
  }

  void updateDefUseSetsAfterThrow(Parser parser, ClassSymbol thrownClass)
  {
    if (resultUseSet == null)
      resultUseSet = parser.useSet;
    else
      resultUseSet.or(parser.useSet);

    parent.updateDefUseSetsAfterThrow(parser, thrownClass);
  }

  void updateDefUseSetsAfterBreak(Parser parser, LabelSymbol labelSymbol)
  {
    // A labelled break is also passed outward to its target, and its definite assignments are not
    // merged here.
    if (labelSymbol != null)
      parent.updateDefUseSetsAfterBreak(parser, labelSymbol);

    if (!parser.suspendDataFlowChecking && labelSymbol == null)
    {
      // The first unlabelled break clones the def set, and later breaks AND into it. For example,
      // a break with {a,b} assigned and another with {a} leave only a definitely assigned.
      if (resultDefSet == null)
        resultDefSet = (BitSet) parser.defSet.clone();
      else
        resultDefSet.and(parser.defSet);
    }

    if (resultPosSet == null)
      resultPosSet = (BitSet) parser.posSet.clone();
    else
      resultPosSet.or(parser.posSet);

    if (resultUseSet == null)
      resultUseSet = (BitSet) parser.useSet.clone();
    else
      resultUseSet.or(parser.useSet);
  }

  void updateDefUseSetsAfterContinue(Parser parser, LabelSymbol labelSymbol)
  {
    if (labelSymbol != null)
    {
      parent.updateDefUseSetsAfterContinue(parser, labelSymbol);
    }
    else
    {
      // Continues merge like breaks: a variable counts only if it is assigned on every continue
      // path.
      if (continueDefSet == null)
        continueDefSet = (BitSet) parser.defSet.clone();
      else
        continueDefSet.and(parser.defSet);
    }
  }

  /**
   * Pushes onto the head, so the list holds entries in reverse order of the calls.
   */
  void possibleReinitialization(int pos, Symbol symbol)
  {
    PossibleReinitialization pr = new PossibleReinitialization(pos,
                                                               symbol);
    pr.next = possibleReinitializations;
    possibleReinitializations = pr;
  }

  /**
   * Reports every queued entry as possibly initialized and then empties the list. A bogus loop
   * keeps its entries unreported.
   */
  void checkPosibleReinitializations(Parser parser)
  {
    if (!isBogusLoop())
    {
      for (PossibleReinitialization pr = possibleReinitializations;
                                    pr != null;
                                    pr = pr.next)
        parser.error(Message.errorPossiblyInitialized, pr.pos, false,
                     pr.symbol.errorName());
      possibleReinitializations = null;
    }
  }
}
