/*
 * Holds one clone variable, filled either by the constructor or by init from the attributes of an
 * XML element. Both paths map the type text to a VarTypes code, and any unmatched text becomes
 * UNKNOWN. getFullyQualifiedName joins the component name, the component version and the variable
 * name with colons.
 */
package oracle.sysman.eml.ecm.cloneHome;

import oracle.sysman.emSDK.xml.XmlParseable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * init assigns all seven fields from the attributes, so calling it on an object built by the
 * constructor overwrites every value that was passed in.
 */
public class CloneVariable implements XmlParseable {
  public static final String TAGNAME = "var";
  
  private static final String ATTR_COMP_NAME = "compName";
  private static final String ATTR_COMP_VER = "compVer";
  private static final String ATTR_NAME = "name";
  private static final String ATTR_TYPE = "type";
  private static final String ATTR_DESC = "desc";
  private static final String ATTR_SECURE = "secure";
  private static final String ATTR_VAL = "val";
  private String m_compName = null;
  private String m_compVer = null;
  private String m_name = null;
  /**
   * Starts at -1, the same value as VarTypes.UNKNOWN, so an object made by the empty constructor
   * reports an unknown type.
   */
  private int m_type = -1;
  private String m_desc = null;
  private boolean m_isSecure = false;
  private String m_val = null;
  
  /** Empty constructor */
  public CloneVariable() {}
    
  /** Constructor */
  public CloneVariable(String compName, String compVer, String name, String sType, String desc, boolean secure, String val)
  {
    m_compName = compName;
    m_compVer = compVer;
    m_name = name;
    m_desc = desc;
    m_isSecure = secure;
    m_val = val;
    
    // Convert String variable type to int variable type
    if (null == sType) {
      m_type = CloneVariable.VarTypes.UNKNOWN;
    } else if (sType.equals("String")) {
      m_type = CloneVariable.VarTypes.STRING;
    } else if (sType.equals("Boolean")) {
      m_type = CloneVariable.VarTypes.BOOLEAN;
    } else if (sType.equals("Number")) {
      m_type = CloneVariable.VarTypes.NUMBER;
    } else if (sType.equals("StringList")) {
      m_type = CloneVariable.VarTypes.STRING_LIST;
    } else {
      m_type = CloneVariable.VarTypes.UNKNOWN;
    }
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.xml.XmlParseable#init(org.xml.sax.Attributes)
   */
  public void init(Attributes atts) throws SAXException 
  {
    m_compName = atts.getValue(ATTR_COMP_NAME);
    m_compVer = atts.getValue(ATTR_COMP_VER);
    m_name = atts.getValue(ATTR_NAME);

    // Convert String variable type to int variable type
    String sType = atts.getValue(ATTR_TYPE);
    if (null == sType) {
      m_type = CloneVariable.VarTypes.UNKNOWN;
    } else if (sType.equals("String")) {
      m_type = CloneVariable.VarTypes.STRING;
    } else if (sType.equals("Boolean")) {
      m_type = CloneVariable.VarTypes.BOOLEAN;
    } else if (sType.equals("Number")) {
      m_type = CloneVariable.VarTypes.NUMBER;
    } else if (sType.equals("StringList")) {
      m_type = CloneVariable.VarTypes.STRING_LIST;
    } else {
      m_type = CloneVariable.VarTypes.UNKNOWN;
    }
    
    m_desc = atts.getValue(ATTR_DESC);
    
    // If <var secure="T"/>, "secure" is ON 
    //    else <var/> or <var secure="F"/> , "secure" is OFF
    m_isSecure = (null == atts.getValue(ATTR_SECURE)) ? false : atts.getValue(ATTR_SECURE).equals("T");
    m_val = atts.getValue(ATTR_VAL);
  }
  
  public String getComponentName() { return m_compName; }
  public String getComponentVersion() { return m_compVer; }
  public String getName() { return m_name; }
  public int getType() { return m_type; }
  public String getDescription() { return m_desc; }
  public boolean isSecure() { return m_isSecure; }
  public String getValue() { return m_val; }
  
  public String getFullyQualifiedName() {
    // An empty or null component part adds no separator, so compName "db", compVer "10.2", name
    // "port" gives "db:10.2:port", and with both parts blank it gives just "port". A null name is
    // appended as the text "null".
    String compNameAndSep = (null != m_compName) && (!m_compName.equals("")) ? m_compName + ":" : "";
    String compVerAndSep = (null != m_compVer) && (!m_compVer.equals("")) ? m_compVer + ":" : "";
    return  compNameAndSep + compVerAndSep + m_name;
  }
  
  public String toString() 
  {
    // Each field goes on its own line after a leading newline, and the type prints as its numeric
    // code rather than its name.
    return "\ncompName: "   + getComponentName() + 
           "\ncompVer: "    + getComponentVersion() + 
           "\nname: "       + getName() + 
           "\ntype: "       + getType() + 
           "\ndesc: "       + getDescription() + 
           "\nisSecure: "   + isSecure() + 
           "\nvalue: "      + getValue();
  }
  
  /**
   * Convert between String and int variable types
   */
  public interface VarTypes {
    /**
     * The constructor and init both use these codes when they convert the type attribute text.
     */
    public final static int UNKNOWN     = -1;
    public final static int STRING      = 0;
    public final static int BOOLEAN     = 1;
    public final static int NUMBER      = 2;
    public final static int STRING_LIST = 3;
  }
}
