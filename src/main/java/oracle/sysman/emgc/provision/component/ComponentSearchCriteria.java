package oracle.sysman.emgc.provision.component;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.eml.swlib.LibraryReference;

/**
 * What a search of the component library matches: each criterion set must
 * match, one left unset matches anything. The revision is "CURRENT" (the
 * default), "LATEST_MATCHING" or a revision.
 */
public class ComponentSearchCriteria
{
  private String m_type;
  private String m_namePattern;
  private String m_revision = LibraryReference.CURRENT_REVISION;
  private StateType m_state;
  private final Map m_header = new HashMap();

  String getType()
  {
    return m_type;
  }

  public void setType(String type)
  {
    m_type = type;
  }

  String getNamePattern()
  {
    return m_namePattern;
  }

  public void setNamePattern(String namePattern)
  {
    m_namePattern = namePattern;
  }

  String getRevision()
  {
    return m_revision;
  }

  public void setRevision(String revision)
  {
    m_revision = revision;
  }

  StateType getState()
  {
    return m_state;
  }

  public void setState(StateType state)
  {
    m_state = state;
  }

  /**
   * The header properties to match, by name (see ComponentState).
   */
  Map getHeader()
  {
    return m_header;
  }

  public void setSubType(String subType)
  {
    set(ComponentState.SUBTYPE, subType);
  }

  public void setProductName(String productName)
  {
    set(ComponentState.PRODUCT_NAME, productName);
  }

  public void setProductType(String productType)
  {
    set(ComponentState.PRODUCT_TYPE, productType);
  }

  public void setProductFamily(String productFamily)
  {
    set(ComponentState.PRODUCT_FAMILY, productFamily);
  }

  public void setRelease(String release)
  {
    set(ComponentState.RELEASE, release);
  }

  public void setPlatform(String platform)
  {
    set(ComponentState.PLATFORM, platform);
  }

  public void setLanguage(String language)
  {
    set(ComponentState.LANGUAGE, language);
  }

  public void setProductId(String productId)
  {
    set(ComponentState.PRODUCT_ID, productId);
  }

  // a null value leaves the criterion unset
  private void set(String name, String value)
  {
    if (value == null)
      m_header.remove(name);
    else
      m_header.put(name, value);
  }
}
