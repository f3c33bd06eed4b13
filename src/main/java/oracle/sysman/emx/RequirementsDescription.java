package oracle.sysman.emx;

import java.util.List;

/**
 * This class is an non-internationalized implementation of the
 * Description "interface"
 */
public class RequirementsDescription implements Description
{
  // Sets the description returned by this Description object
  public RequirementsDescription( String desc )
  {
    m_desc = desc;
  }
  
  // Returns the description for the specified locales
  public String getDescription(List locales)
  {
    // The locale list is ignored, so the same text is returned for every locale.
    return m_desc;
  }
  
  /**
   * This default is always replaced by the constructor, which is the only one.
   */
  private String m_desc = "<empty>";
  
} // end public class RequirementsDescription implements Description
