/*
 * Holds the patches listed under one bug number, in the order they were added, and stamps each of
 * them with an advisory and home.
 */
package oracle.sysman.eml.ecm.patch.critical.db;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeAdvisoryBug {

  private int _bugNumber;

  private ArrayList _patches;

  protected void updatePatchWithAdvisoryHomes(OracleHome home,
                                              Advisory advisory) {

    // update all the patches under this bug with the advisory and the
    // home
    Iterator iter = _patches.iterator();

    // Every patch gets the same advisory and home pair. An empty bug does nothing.
    while (iter.hasNext()) {

      Patch patch = (Patch) iter.next();
      patch.addAdvisoryHome(advisory, home);

    }
  }

  public HomeAdvisoryBug(int bugNumber) {
    _bugNumber = bugNumber;
    _patches = new ArrayList();
  }

  public void addData(Patch patch) {
    _patches.add(patch);
  }

  /**
   * Only shrinks capacity to the current size. Contents and order are unchanged.
   */
  public void trim() {
    _patches.trimToSize();
  }

  public int getBugNumber() {
    return _bugNumber;
  }
  
  /**
   * Builds a new Bug on each call.
   */
  public Bug getBug() {
    return new Bug(_bugNumber);
  }

  public Patch[] getPatches() {
    int size = _patches.size();
    Patch[] patches = new Patch[size];
    for (int i = 0; i < size; i ++) {
      patches[i] = (Patch) _patches.get(i);
    }
    return patches;
  }
  
  private HomeAdvisoryBug() {}

}
