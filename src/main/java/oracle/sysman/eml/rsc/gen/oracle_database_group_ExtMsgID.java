/*
 * Holds one message key constant whose value equals its own name.
 */
package oracle.sysman.eml.rsc.gen;

public class oracle_database_group_ExtMsgID
{
  public static final String oracle_database_group_name = "oracle_database_group_name";
}
