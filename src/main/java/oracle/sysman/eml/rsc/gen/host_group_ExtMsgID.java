/*
 * Holds the lookup key for the host group name text; the key's value equals its constant name.
 */
package oracle.sysman.eml.rsc.gen;

public class host_group_ExtMsgID
{
  public static final String host_group_name = "host_group_name";

}
