/*
 * Property names and group-membership values for plug-ins; OS and AGENT_VERSION hold the same
 * strings as in MPEntryConstants.
 */
package oracle.sysman.emx;

public interface MPConstants
{
  //  Default properties for ManagementPlugin
  public static final String OS_PROP = "OS";
  public static final String AGENT_VERSION_PROP = "AGENT_VERSION";
  public static final String OMS_VERSION_PROP = "OMS_VERSION";

  public static final String GROUP_MEMBER_NEWEST = "newest";
  public static final String GROUP_MEMBER_ANY = "any";
}
