/*
 * Gathers what a new library component is built from: a fixed ComponentType, a header map of
 * product attributes, and a PropertySetter of configuration values. The header is keyed by the
 * name constants below, which ComponentSearchCriteria also uses as its keys, so a search can match
 * on the same names. Setters write straight into these holders, and the property dictionary always
 * comes from whichever PropertySetter is currently installed.
 */
package oracle.sysman.emgc.provision.component;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;

/**
 * Everything a new component of the library is made from: its description,
 * type and subtype, the product it holds (the header properties) and its
 * configuration properties.
 */
public class ComponentState extends ComponentDescriptionState
{
  // names of the header properties
  static final String SUBTYPE = "subtype";
  /**
   * CONFIGURED and UPLOAD_STATUS have no setter on ComponentSearchCriteria, so a search cannot
   * select on them.
   */
  static final String CONFIGURED = "configured";
  static final String UPLOAD_STATUS = "uploadStatus";
  static final String PRODUCT_NAME = "productName";
  static final String PRODUCT_TYPE = "productType";
  static final String PRODUCT_FAMILY = "productFamily";
  static final String RELEASE = "release";
  static final String PLATFORM = "platform";
  static final String LANGUAGE = "language";
  static final String PRODUCT_ID = "productId";

  private final ComponentType m_type;
  /**
   * Each setter overwrites the earlier value under its name, and a null is stored as a value
   * rather than removing the name.
   */
  private final Map m_header = new HashMap();
  /**
   * Starts empty; setConfigurationProperties swaps in a whole new setter rather than copying
   * values into this one.
   */
  private PropertySetter m_properties = new PropertySetter();

  public ComponentState(ComponentType type)
  {
    m_type = type;
  }

  public ComponentType getType()
  {
    return m_type;
  }

  /**
   * The header properties set, by name.
   */
  Map getHeader()
  {
    // The live map rather than a copy, so callers in the package see later header settings.
    return m_header;
  }

  public void setSubtype(String subtype)
  {
    m_header.put(SUBTYPE, subtype);
  }

  public void setConfigured(String configured)
  {
    m_header.put(CONFIGURED, configured);
  }

  public void setUploadStatus(String uploadStatus)
  {
    m_header.put(UPLOAD_STATUS, uploadStatus);
  }

  public void setProductName(String productName)
  {
    m_header.put(PRODUCT_NAME, productName);
  }

  public void setProductType(String productType)
  {
    m_header.put(PRODUCT_TYPE, productType);
  }

  public void setProductFamily(String productFamily)
  {
    m_header.put(PRODUCT_FAMILY, productFamily);
  }

  public void setRelease(String release)
  {
    m_header.put(RELEASE, release);
  }

  public void setPlatform(String platform)
  {
    m_header.put(PLATFORM, platform);
  }

  public void setLanguage(String language)
  {
    m_header.put(LANGUAGE, language);
  }

  public void setProductId(String productId)
  {
    m_header.put(PRODUCT_ID, productId);
  }

  public PropertySetter getConfigurationProperties()
  {
    return m_properties;
  }

  public void setConfigurationProperties(PropertySetter properties)
  {
    m_properties = properties;
  }

  /**
   * The names and kinds of the configuration properties set.
   */
  public PropertyDictionary getPropertyDictionary()
  {
    // Asked of the current setter on each call, so after setConfigurationProperties this is the
    // new setter's dictionary; setters made by getPropertySetter share their parent's dictionary.
    return m_properties.getPropertyDictionary();
  }
}
