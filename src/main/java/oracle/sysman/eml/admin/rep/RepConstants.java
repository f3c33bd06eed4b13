package oracle.sysman.eml.admin.rep;

/**
 * Constants of the repository administration (setup) pages.
 */
public interface RepConstants
{
  /**
   * Names of the setup tabs: the overview, the management services and
   * repository health, and the agents.
   */
  public static final String[] SETUP_TABS = {"overview", "health", "agents"};
}
