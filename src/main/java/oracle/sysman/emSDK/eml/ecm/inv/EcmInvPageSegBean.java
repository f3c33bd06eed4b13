package oracle.sysman.emSDK.eml.ecm.inv;

import java.util.Hashtable;
import java.util.Vector;

/**
 * PageSegmentContextBean used for storing various UI specific metadata about
 * Configuration History Page Segment UI.  Please look at a sample bean XML 
 * metadata below for on how to hand code this metadata.
 * 
 * No preferences are tied to this bean, it is only used for storing metadata
 * which helps in configuring the UI. ecs UI is tolerant of hand modifications
 * to the bean metadata.
 * 
 * Sample bean XML:
 * <code>
 *  <!-- 
 *     targetDetailPath is used by Hardware Config plugin's    
 *      hardware details page.  Please change this only if    
 *      you have changed the path for Hardware Config Target  
 *      Details page.  
 *  -->
 *  <!-- Hardware Config Plugin -->
 *  <property name="targetDetailPath">
 *    <prop>
 *      <value>/hardwareTgtPage.jsf</value>
 *    </prop>
 *  </property>
 * 
 *  <!-- List of Supported Config Type -->
 *  <!-- You can add new config type by adding prop -->
 *  <!-- configType/className: Add name of the config type 'HW/OS/DB etc' and className that provides the implementation of 
 *       the config type -->
 *  <!-- isDefault: By default HW (Hardware Config Selected) -->
 *  <property name="supportedConfigTypes">
 *     <props>
 *        <prop key="HW">
 *          <value>
 *            <![CDATA[className=oracle.sysman.ecm.model.tgt.HardwareConfigImpl, isDefault=true]]>
 *          </value>
 *        </prop>
 *        <prop key="OS">
 *          <value>
 *            <![CDATA[className=oracle.sysman.ecm.model.tgt.OsConfigImpl, isDefault=false]]>
 *          </value>
 *        </prop>
 *        <prop key="OFM+">
 *          <value>
 *            <![CDATA[className=oracle.sysman.ecm.model.tgt.OFMConfigImpl, isDefault=false]]>
 *          </value>
 *        </prop>
 *     </props>
 *  </property>     
 * </code>
 * 
 * @see oracle.sysman.emSDK.page.seg.PageSegmentManager
 * @see oracle.sysman.emSDK.page.seg.PageSegmentContextBean
 */
public class EcmInvPageSegBean
{
  /**
   * Path to the target details page; stays null until setPath is called.
   */
  private String    m_path                = null;
  /**
   * Config type names in registration order. Duplicates are kept, because register only appends.
   */
  private Vector    m_map                 = null;
  /**
   * Maps config type to implementation class name. Types added through the "default" entry get no
   * class name here.
   */
  private Hashtable m_config_class_map    = null;
  private String    m_defaultConfigType   = null;

  /**
   * Default constructor
   */
  public EcmInvPageSegBean()
  {
    m_map = new Vector();
    m_config_class_map = new Hashtable();
  }

  /**
   * Set the path to the Hardware Config Target details Page
   * 
   * @param path path info
   */
  public void setPath(String path)
  {
    m_path = path;
  }

  /**
   * Register a supported config type for a page segment
   * 
   * @param configType name of the config type
   * @param defaultSelection if this is default config type selection 
   * @param className ContextInstance Class name
   */
  public void register(String configType, boolean defaultSelection,
                      String className)
  {
    // Only a true flag changes the default, so a later registration marked default replaces an
    // earlier one.
    if (defaultSelection)
    {
      m_defaultConfigType = configType;
    }
    // The default is recorded before delegating. If configType is "default", the delegate then
    // overwrites the default with "DB".
    register(configType, className);
  }

  /**
   * Register a supported config type for a page segment
   * 
   * @param configType type
   * @param className ContextInstance Class name
   */
  public void register(String configType, String className)
  {
    // Matched without regard to case. A null configType throws NullPointerException here.
    if (configType.equalsIgnoreCase("default"))
    {
      // the "default" entry registers the standard set of config types
      m_map.addElement("HW");
      m_map.addElement("OS");
      m_map.addElement("DB");
      m_map.addElement("IAS");
      // This overrides any default chosen earlier, including one set by the three-argument
      // register.
      m_defaultConfigType = "DB";
    }
    else
    {
      // A repeated type is appended to the list again, while its class name replaces the earlier
      // one in the map.
      m_map.addElement(configType);
      m_config_class_map.put(configType, className);
    }
  }

  /**
   * set the default selection
   */
  public void setDefaultSelection(String configType)
  {
    m_defaultConfigType = configType;
  }

  /**
   * Return a Vector of config types supported by this page segment
   * 
   * @return Vector containing list of name of config types
   */
  public Vector getConfigTypes()
  {
    // Returns the live Vector, not a copy, so callers can change the registered list.
    return m_map;
  }

  /**
   * Return a Hashtable with key as config type and value as
   * class name that populates the data for this config type
   *   
   * @return Hashtable containing config type and class name
   */
  public Hashtable getConfigClassDetails()
  {
    // Returns the live Hashtable, not a copy. The four standard types added by "default" have no
    // entries.
    return m_config_class_map;
  }

  /**
   * Return the path to Hardware Config Target Details Page
   * 
   * @return path info
   */
  public String getPath()
  {
    return m_path;
  }

  /**
   * Return the default selection
   * 
   * @return default config type selection
   */
  public String getDefaultSelection()
  {
    return m_defaultConfigType;
  }
}
// end of file
