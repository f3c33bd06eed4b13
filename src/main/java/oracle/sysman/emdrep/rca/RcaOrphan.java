/*
 * Bundles four package-visible strings, set by the constructor without checks and with no
 * accessors.
 */
package oracle.sysman.emdrep.rca;

class RcaOrphan {

  /**
   * Arguments are stored in order, unchanged, nulls included.
   */
  RcaOrphan(String t, String v, String e, String i) {
          targetGuid = t;
          violationGuid = v;
          eventGuid = e;
          interactiveRca = i;
  }
  
  String targetGuid;
  String violationGuid;
  String eventGuid;
  String interactiveRca;

}
