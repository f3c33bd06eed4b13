/*
 * Groups one home's patches under a named advisory, one HomeAdvisoryBug per bug number, each
 * holding its patches. addData builds these groups, trim shrinks their storage, and
 * updatePatchWithAdvisoryHomes records the advisory and home on every patch.
 */
package oracle.sysman.eml.ecm.patch.critical.db;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeAdvisory {

  private String _advisoryName;

  private ArrayList _bugs;

  protected void updatePatchWithAdvisoryHomes(OracleHome home,
                                              AdvisoriesData advData) {

    Iterator iter = _bugs.iterator();
    Advisory advisory = advData.getAdvisory(_advisoryName);

    while (iter.hasNext()) {

      HomeAdvisoryBug bug = (HomeAdvisoryBug) iter.next();
      bug.updatePatchWithAdvisoryHomes(home, advisory);

    }

  }

  protected HomeAdvisory(String advisoryName) {
    _advisoryName = advisoryName;

    _bugs = new ArrayList();
  }

  /**
   * A linear search keeps one entry per bug number. For example, adding P1 and then P2 under bug
   * 42 gives a single bug holding both. A new number appends a bug at the end.
   */
  protected void addData(int bugNumber, Patch patch) {
    Iterator iter = _bugs.iterator();

    while (iter.hasNext()) {
      HomeAdvisoryBug bug = (HomeAdvisoryBug) iter.next();
      if (bug.getBugNumber() == bugNumber) {

        bug.addData(patch);
        return;
      }
    }

    HomeAdvisoryBug newBug = new HomeAdvisoryBug(bugNumber);
    newBug.addData(patch);
    _bugs.add(newBug);
  }

  protected void trim() {

    Iterator iter = _bugs.iterator();
    while (iter.hasNext()) {
      HomeAdvisoryBug bug = (HomeAdvisoryBug) iter.next();
      bug.trim();
    }
  }

  protected String getAdvisoryName() {
    return _advisoryName;
  }
  
  /**
   * Copies into a new array in insertion order.
   */
  public HomeAdvisoryBug[] getBugs() {
    int size = _bugs.size();
    HomeAdvisoryBug[] bugs = new HomeAdvisoryBug[size];
    for (int i = 0; i < size; i ++) {
      bugs[i] = (HomeAdvisoryBug) _bugs.get(i);
    }
    return bugs;
  }
}
