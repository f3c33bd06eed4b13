package oracle.sysman.eml.ecm.sc;

import java.sql.Connection;

/**
 * An abstract Search Integrator. All Search Integrators inherit from this class. The class provides
 * the methods to store and retrieve type and version information.
 */
public abstract class AbstractSearchIntegrator implements SearchIntegrator
{
  /**
   * Lookup type. Must be updated by extending classes.
   */
  protected String m_searchType    = null;

  /**
   * Lookup version. Must be updated by extending classes.
   */
  protected String m_searchVersion = null;

  /**
   * Create a new search for a search type, with given search version and for some context. Must be
   * implemented by extending classes.
   * 
   * @param searchType -
   *          Name/Type of the search.
   * @param searchVersion -
   *          Version of the search to get.
   * @param connection -
   *          A database connection.
   * @return A SearchDescriptor for the required search.
   */
  public abstract SearchDescriptor createSearchDescriptor(String searchType, String searchVersion,
                                                          Connection connection);

  /**
   * @return Returns the search type.
   */
  public String getSearchType()
  {
    // Null until an extending class assigns m_searchType; nothing in this class sets it.
    return m_searchType;
  }

  /**
   * @return Returns the search version.
   */
  public String getSearchVersion()
  {
    // Null until an extending class assigns m_searchVersion; callers must allow for a null
    // version.
    return m_searchVersion;
  }
}
