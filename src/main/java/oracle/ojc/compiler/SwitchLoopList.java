/*
 * Forms a chain of enclosing switch and loop statements, linked outward through outerSwitchLoop,
 * each with a snapshot of three bit sets. Break and continue labels are created on first request,
 * and insertLabels later places the matching label statements, so an entry never asked for a label
 * adds none.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;
import java.util.BitSet;

final class SwitchLoopList {

  SwitchLoopList outerSwitchLoop;
  SwitchStatement switchStmt;
  LoopStatement loopStmt;
  
  // Case statements of a switch; only created for switch statements.
  ArrayList caseStmts;
  LabelSymbol breakSymbol;
  LabelSymbol continueSymbol;
  
  BitSet defSet;
  BitSet posSet;
  BitSet useSet;
  
  /*
  * switchStmt is null if it's a loop.
  */
  SwitchLoopList(SwitchLoopList outerSwitchLoop, 
    SwitchStatement switchStmt, LoopStatement loopStmt, 
    BitSet defSet, BitSet posSet, BitSet useSet) {
    this.outerSwitchLoop = outerSwitchLoop;
    this.switchStmt = switchStmt;
    this.loopStmt = loopStmt;
    // Keep copies so later changes to the given sets don't affect these.
    this.defSet = (BitSet) defSet.clone();
    this.posSet = (BitSet) posSet.clone();
    this.useSet = (BitSet) useSet.clone();
  
    if (switchStmt != null) {
      caseStmts = new ArrayList();
    }
  }

  /**
   * Searches outward, so a switch nested in a loop still reports true.
   */
  boolean inLoop() {
    SwitchLoopList s = this;
  
    do {
      if (s.loopStmt != null) {
        return true;
      }
      s = s.outerSwitchLoop;
    } while (s != null);
    return false;
  }
  
  /**
   * Returns the nearest enclosing loop, or null when only switches enclose this entry.
   */
  LoopStatement getLoopStatement() {
    SwitchLoopList s = this;
  
    do {
      if (s.loopStmt != null) {
        return s.loopStmt;
      }
      s = s.outerSwitchLoop;
    } while (s != null);
  
    return null;
  }
  
  LabelSymbol getBreakSymbol() {
    LabelSymbol bsym = breakSymbol;
  
    // Created once and reused, so every break out of this statement targets the same label.
    if (bsym == null) {
      bsym = new LabelSymbol(0, null);
      bsym.label = new Label();
      breakSymbol = bsym;
    }
  
    return bsym;
  }
  
  LabelSymbol getContinueSymbol() {
    // Only loop entries have a continue target.
    assert (!(loopStmt == null));
  
    LabelSymbol csym = continueSymbol;
  
    if (csym == null) {
      csym = new LabelSymbol(0, null);
      csym.label = new Label();
      continueSymbol = csym;
    }
  
    return csym;
  }
  
  void insertLabels() {
    LabelSymbol bsym = breakSymbol;
  
    if (bsym != null) {
      // The break label goes directly after the switch or loop statement, so control resumes at
      // the next statement.
      if (switchStmt != null) {
        switchStmt.insertAfter(new LabelStatement(switchStmt.parent, 0, 
          (byte) 7, bsym));
      } else {
        loopStmt.insertAfter( new LabelStatement(loopStmt.parent, 0, 
          (byte) 7, bsym));
      }
    }
  
    LabelSymbol csym = continueSymbol;
  
    if (csym != null) {
      assert !(loopStmt == null);
      // The continue label goes after the last body statement, which requires a non-empty body.
      loopStmt.bodyStatements.last.insertAfter( 
        new LabelStatement(loopStmt.bodyStatements, 0, (byte) 7, csym));
    }
  }
}
