package oracle.sysman.eml.jobs.create;

/**
 * AccessRow.java - represents a row in the Grant Access Table
 */
public class AccessRow
{
  private    String     m_name;
  private    String     m_type;
  private    String     m_initialAccessLevel;     // pre-existing or original access level, empty string if none
  private    String     m_accessLevel;            // current access level
  private    boolean    m_isChanged = false;
  private    boolean    m_isNew = false;

  public AccessRow ()
  {
    m_name               = null;
    m_type               = null;
    m_initialAccessLevel = "";
    m_accessLevel        = null;
  }

  public void setName( String name )
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void setType( String type )
  {
    m_type = type;
  }

  public String getType()
  {
    return m_type;
  }

  public void setInitialAccessLevel( String initialAccessLevel )
  {
    m_initialAccessLevel = initialAccessLevel;
  }

  public void setAccessLevel( String accessLevel )
  {
    m_accessLevel = accessLevel;
  }

  /**
   * Falls back to the initial level while no current level is set.
   */
  public String getAccessLevel()
  {
    if( m_accessLevel != null ) {
      return m_accessLevel;
    }
    else {
      return m_initialAccessLevel;  // return an empty string if that is it
    }
  }

  /**
   * Compares the initial level with the raw current level, so a row whose current level was never
   * set counts as changed.
   */
  public boolean isChanged()
  {
    return !m_initialAccessLevel.equals( m_accessLevel );
  }

  public void setNew( boolean isNew )
  {
    m_isNew = isNew;
  }

  public boolean isNew()
  {
    return m_isNew;
  }
}
