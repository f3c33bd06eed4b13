/*
 * Holds the generic system name lookup key as a constant equal to its own text.
 */
package oracle.sysman.eml.rsc.gen;

public class generic_system_ExtMsgID {
  public static final String generic_system_name = "generic_system_name";
}
