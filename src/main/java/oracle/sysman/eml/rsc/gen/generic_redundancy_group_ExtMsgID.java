/*
 * Holds the redundancy group name lookup key as a constant equal to its own text.
 */
package oracle.sysman.eml.rsc.gen;

public class generic_redundancy_group_ExtMsgID {
  public static final String redundancy_group_name = "redundancy_group_name";
}
