/*
 * Reuses the default table unchanged for English locales by inheriting getContents.
 */
package oracle.sysman.eml.rsc.gen;

public class oracle_beacon_ExtMsg_en extends oracle_beacon_ExtMsg
{
  public oracle_beacon_ExtMsg_en(){}

}
