/*
 * Holds one target property (name, type, value, display label, default value and several flags) as
 * public fields that callers read and write directly, and supports copying through clone.
 */
package oracle.sysman.eml.target.properties.data;

import org.apache.log4j.Category;

public class Property implements Cloneable {

    public Property() {
    }
    
    /**
     * Arguments are assigned one to one to the fields in the order given; allVersions sets
     * m_allVer.
     */
    public Property(String name, String type, String value, String displayName,
                    String displayNlsId, String defaultValue, boolean required,
                    boolean credential, boolean computed, boolean readOnly,
                    boolean hidden, boolean system, boolean allVersions) {
        this.m_propName = name;
        this.m_propType = type;
        this.m_propValue = value;
        this.m_displayName = displayName;
        this.m_displayNlsId = displayNlsId;
        this.m_defaultVal = defaultValue;
        this.m_required = required;
        this.m_credential = credential;
        this.m_computed = computed;
        this.m_readOnly = readOnly;
        this.m_hidden = hidden;
        this.m_system = system;
        this.m_allVer = allVersions;
    }
    
    public Object clone() {
        try {
            // Object.clone copies every field; the fields are strings or primitives, so assigning
            // a field on the copy leaves the original unchanged.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            // Should not happen
            m_log.error("Caught unexpected CloneNotSupportedException!", ex);
            return null; 
        }
    }
    
    public String m_propName;
    public String m_propType;
    public String m_propValue;
    
    // May be null: 
    public String m_displayName;
    public String m_displayNlsId;
    
    public String m_defaultVal;
    
    public boolean m_required;
    
    public boolean m_credential;
    
    // Cannot be set, either because it is preset or computed:
    public boolean m_computed;
    public boolean m_readOnly;
    
    // Do not display to line user:
    public boolean m_hidden;
    
    public boolean m_system;
    
    public boolean m_allVer;
    
    private static final Category m_log = Category.getInstance(Property.class);
}
