package oracle.sysman.eml.ecm.patch;

import oracle.sysman.eml.ecm.util.Trace;

/**
 * The container class of the ARU table data object.
 */
public class ARUTableData
{
    // The list of available data types
    public static final int S_ARU_PRODUCTS                   = 1;
    /**
     * Each type selects the column pair that isValid() requires; S_ARU_BUG_ADVISORIES has no case
     * there, so it never passes validation unless the mask rule changes.
     */
    public static final int S_ARU_PLATFORMS                  = 2;
    public static final int S_ARU_LANGUAGES                  = 3;
    public static final int S_ARU_RELEASES                   = 4;            
    public static final int S_ARU_PRODUCT_RELEASES           = 5;
    public static final int S_ARU_PRODUCT_GROUPS             = 6;
    public static final int S_ARU_OUI_COMPONENTS             = 7;
    public static final int S_ARU_BUG_ADVISORIES             = 8;
    
    // The masks for each column.
    // These are constant values and needed only for quick reference.
    public static final int S_FAMILY_ID_MASK                 = 0x0001; // 1
    /**
     * Each column owns one distinct bit, so a setter can OR its bit into m_mask without disturbing
     * the others; a new column needs the next unused power of two.
     */
    public static final int S_FAMILY_NAME_MASK               = 0x0002; // 2
    public static final int S_LANGUAGE_ID_MASK               = 0x0004; // 4
    public static final int S_LANGUAGE_NAME_MASK             = 0x0008; // 8
    public static final int S_PLATFORM_ID_MASK               = 0x0010; // 16
    public static final int S_PLATFORM_NAME_MASK             = 0x0020; // 32
    public static final int S_PRODUCT_ID_MASK                = 0x0040; // 64
    public static final int S_PRODUCT_NAME_MASK              = 0x0080; // 128
    public static final int S_RELEASE_ID_MASK                = 0x0100; // 256
    public static final int S_RELEASE_NAME_MASK              = 0x0200; // 512
    public static final int S_OUI_COMPONENT_ID_MASK          = 0x0400; // 1024
    public static final int S_OUI_COMPONENT_NAME_MASK        = 0x0800; // 2048
    public static final int S_OUI_COMPONENT_RELEASE_MASK     = 0x1000; // 4096
              
    /**
     * m_type is not checked against the S_ARU_* list, so any int is stored and an unknown value
     * only shows up as a failed isValid().
     */
    private int m_type;
    /**
     * Bit set of the columns a setter has filled; the field values alone cannot tell, because -1
     * and null are also legal values a caller may pass.
     */
    private int m_mask;
    
    private int m_familyId;
    private String m_familyName;
    private int m_languageId;
    private String m_languageName;
    private int m_platformId;
    private String m_platformName;
    private int m_productId;
    private String m_productName;
    private int m_releaseId;
    private String m_releaseName;    
    private int m_ouiComponentId;
    private String m_ouiComponentName;
    private String m_ouiComponentRelease;
    
    /**
     * Constructs an ARUTableData object.
     * @param type Type of data. Value must be one of the following
     * S_ARU_PRODUCTS, S_ARU_PLATFORMS, S_ARU_LANGUAGES, S_ARU_RELEASES,
     * S_ARU_PRODUCT_RELEASES, S_ARU_PRODUCT_GROUPS, S_ARU_OUI_COMPONENTS,
     * S_ARU_BUG_ADVISORIES.
     */
    public ARUTableData(int type)
    {
        // Assign the default value.
        m_type = -1;
        // Starting at zero means a fresh object reports no columns set, whatever the defaults
        // below hold.
        m_mask = 0;
    
        // -1 and null are only placeholders; isValid() reads m_mask, never these values, to decide
        // whether a column was given.
        m_familyId = -1;
        m_familyName = null;
        m_languageId = -1;
        m_languageName = null;
        m_platformId = -1;
        m_platformName = null;
        m_productId = -1;
        m_productName = null;
        m_releaseId = -1;
        m_releaseName = null;
        m_ouiComponentId = -1;
        m_ouiComponentName = null;
        m_ouiComponentRelease = null;     
        
        // Assigned last, after the defaults, so the caller's type wins over the -1 placeholder
        // above.
        m_type = type;
    }
    
    /**
     * Gets the type of the data stored.
     * @return int One of the values, S_ARU_PRODUCTS, S_ARU_PLATFORMS,
     * S_ARU_LANGAUGES, S_ARU_RELEASES, S_ARU_PRODUCT_RELEASES,
     * S_ARU_PRODUCT_GROUPS, S_ARU_OUI_COMPONENTS or
     * S_ARU_BUG_ADVISORIES.
     */
    public int getType()
    {
        return m_type;
    }
    
    /**
     * Sets the type of the data stored.
     * @param type One of the values, S_ARU_PRODUCTS, S_ARU_PLATFORMS,
     * S_ARU_LANGAUGES, S_ARU_RELEASES, S_ARU_PRODUCT_RELEASES,
     * S_ARU_PRODUCT_GROUPS, S_ARU_OUI_COMPONENTS or
     * S_ARU_BUG_ADVISORIES.
     */
    public void setType(int type)
    {
        m_type = type;
    }
    
    /**
     * Gets the mask that signify which columns are set with valid values.
     * @return int.
     */
    public int getMask()
    {
        return m_mask;
    }
    
    /**
     * Replaces the whole bit set, so it can clear bits the setters added or claim columns whose
     * fields still hold their defaults.
     */
    public void setMask(int mask)
    {
        m_mask = mask;
    }
    
    /**
     * Gets the ARU product family identifier.
     * @return int.
     */
    public int getFamilyId()
    {
        return m_familyId;
    }
    
    /**
     * Sets the ARU product family identifier.
     * @param val int.
     */
    public void setFamilyId(int val)
    {
        // Any int, including -1, counts as set once this is called.
        m_familyId = val;
        m_mask |= S_FAMILY_ID_MASK;
    }
    
    /**
     * Gets the ARU product family name.
     * @return String.
     */
    public String getFamilyName()
    {
        return m_familyName;
    }
    
    /**
     * Sets the ARU product family name.
     * @param val String.
     */
    public void setFamilyName(String val)
    {
        // A null name is ignored: neither the field nor its mask bit changes, so an earlier value
        // and bit survive the call.
        if(val != null)
        {
            // Stored trimmed, so an all-blank name becomes an empty string yet still sets the bit
            // and counts as present.
            m_familyName = val.trim();
            m_mask |= S_FAMILY_NAME_MASK;
        }
    }
    
    /**
     * Gets the ARU product language identifier.
     * @return int.
     */
    public int getLanguageId()
    {
        return m_languageId;
    }
    
    /**
     * Sets the ARU product language identifier.
     * @param val int.
     */
    public void setLanguageId(int val)
    {
        m_languageId = val;
        m_mask |= S_LANGUAGE_ID_MASK;
    }
    
    /**
     * Gets the ARU product language name.
     * @return String.
     */
    public String getLanguageName()
    {
        return m_languageName;
    }
    
    /**
     * Sets the ARU product language name.
     * @param val String.
     */
    public void setLanguageName(String val)
    {
        if(val != null)
        {
            m_languageName = val.trim();
            m_mask |= S_LANGUAGE_NAME_MASK;
        }
    }
    
    /**
     * Gets the ARU product platform identifier.
     * @return int.
     */
    public int getPlatformId()
    {
        return m_platformId;
    }
    
    /**
     * sets the ARU product platform identifier.
     * @param val int.
     */
    public void setPlatformId(int val)
    {
        m_platformId = val;
        m_mask |= S_PLATFORM_ID_MASK;
    }
    
    /**
     * Gets the ARU product platform name.
     * @return String.
     */
    public String getPlatformName()
    {
        return m_platformName;
    }
    
    /**
     * sets the ARU product platform name.
     * @param val String.
     */
    public void setPlatformName(String val)
    {
        if(val != null)
        {
            m_platformName = val.trim();
            m_mask |= S_PLATFORM_NAME_MASK;
        }
    }
    
    /**
     * Gets the ARU product identifier.
     * @return int.
     */
    public int getProductId()
    {
        return m_productId;
    }
    
    /**
     * sets the ARU product identifier.
     * @param val int.
     */
    public void setProductId(int val)
    {
        m_productId = val;
        m_mask |= S_PRODUCT_ID_MASK;
    }
    
    /**
     * Gets the ARU product name.
     * @return String.
     */
    public String getProductName()
    {
        return m_productName;
    }
    
    /**
     * sets the ARU product name.
     * @param val String.
     */    
    public void setProductName(String val)
    {
        if(val != null)
        {
            m_productName = val.trim();
            m_mask |= S_PRODUCT_NAME_MASK;
        }
    }
    
    /**
     * Gets the ARU product release identifier.
     * @return int.
     */
    public int getReleaseId()
    {
        return m_releaseId;
    }
    
    /**
     * sets the ARU product release identifier.
     * @param val int.
     */    
    public void setReleaseId(int val)
    {
        m_releaseId = val;
        m_mask |= S_RELEASE_ID_MASK;
    }
    
    /**
     * Gets the ARU product release name.
     * @return String.
     */
    public String getReleaseName()
    {
        return m_releaseName;
    }

    /**
     * sets the ARU product release name.
     * @param val String.
     */
    public void setReleaseName(String val)
    {
        if(val != null)
        {
            m_releaseName = val.trim();
            m_mask |= S_RELEASE_NAME_MASK;
        }
    }
    
    /**
     * Gets the Application Server component identifier.
     * @return int.
     */
    public int getOuiComponentId()
    {
        return m_ouiComponentId;
    }
    
    /**
     * sets the Application Server component identifier.
     * @param val int.
     */
    public void setOuiComponentId(int val)
    {
        m_ouiComponentId = val;
        m_mask |= S_OUI_COMPONENT_ID_MASK;
    }
    
    /**
     * Gets the Application Server component name.
     * @return String.
     */
    public String getOuiComponentName()
    {
        return m_ouiComponentName;
    }
    
    /**
     * sets the Application Server component name.
     * @param val String.
     */
    public void setOuiComponentName(String val)
    {
        if(val != null)
        {
            m_ouiComponentName = val.trim();
            m_mask |= S_OUI_COMPONENT_NAME_MASK;
        }
    }
    
    /**
     * Gets the Application Server component release version.
     * @return String.
     */
    public String getOuiComponentRelease()
    {
        return m_ouiComponentRelease;
    }
    
    /**
     * sets the Application Server component release version.
     * @param val String.
     */
    public void setOuiComponentRelease(String val)
    {
        if(val != null)
        {
            m_ouiComponentRelease = val.trim();
            m_mask |= S_OUI_COMPONENT_RELEASE_MASK;            
        }
    }

    /**
     *  Checks whether required data fields has been assigned with values
     * based on the table type.
     * @return boolean true if the object has valid data; false otherwise.
     */
    public boolean isValid()
    {
        // -1 has every bit set, so an unlisted type requires bits no setter can supply and
        // validation fails; for example S_ARU_BUG_ADVISORIES (8) falls to default and returns
        // false.
        int rqd = -1;
        
        switch(getType())
        {
            case S_ARU_PRODUCTS :
                rqd = S_PRODUCT_ID_MASK | S_PRODUCT_NAME_MASK;
                break;
            case S_ARU_PLATFORMS :
                rqd = S_PLATFORM_ID_MASK | S_PLATFORM_NAME_MASK;
                break;                
            case S_ARU_LANGUAGES :
                rqd = S_LANGUAGE_ID_MASK | S_LANGUAGE_NAME_MASK;
                break;          
            case S_ARU_RELEASES :
                rqd = S_RELEASE_ID_MASK | S_RELEASE_NAME_MASK;
                break;            
            case S_ARU_PRODUCT_RELEASES :
                // Product releases need only the two identifiers; names are optional for this
                // type.
                rqd = S_PRODUCT_ID_MASK | S_RELEASE_ID_MASK;
                break;            
            case S_ARU_PRODUCT_GROUPS :
                rqd = S_FAMILY_ID_MASK | S_PRODUCT_ID_MASK;
                break;            
            case S_ARU_OUI_COMPONENTS :
                // OUI components need three bits: 0x0400 | 0x0800 | 0x1000 = 0x1C00 (7168).
                rqd = S_OUI_COMPONENT_ID_MASK | S_OUI_COMPONENT_NAME_MASK
                        | S_OUI_COMPONENT_RELEASE_MASK;
                break;
            default : break;
        }
        
        // Only the required bits are compared, so extra columns set beyond the required ones do
        // not make the object invalid.
        return ((getMask() & rqd) == rqd);
    }

    /**
     * Prints the data inserted in the object.
     * Caution : The data stored can be of a bad XML type and cannot be converted
     * to XML.
     */
    public void dump()
    {
        // Values are concatenated unescaped, so a name holding markup characters yields text that
        // is not well-formed XML. The OUI component fields are not printed.
        Trace.println("<table>");
        Trace.println("  <type>"
                                + m_type
                                + "</type>");
        Trace.println("  <mask>"
                                + m_mask
                                + "</mask>");
        Trace.println("  <familyId>"
                                + m_familyId
                                + "</familyId>");
        Trace.println("  <familyName>"
                                + m_familyName
                                + "</familyName>");
        Trace.println("  <languageId>"
                                + m_languageId
                                + "</languageId>");
        Trace.println("  <nls_language>"
                                + m_languageName
                                + "</nls_language>");
        Trace.println("  <productId>"
                                + m_productId
                                + "</productId>");
        Trace.println("  <productName>"
                                + m_productName
                                + "</productName>");
        Trace.println("  <platformId>"
                               + m_platformId
                               + "</platformId>");
        Trace.println("  <platformName>"
                                + m_platformName
                                + "</platformName>");
        Trace.println("  <releaseId>"
                                + m_releaseId
                                + "</releaseId>");
        Trace.println("  <releaseName>"
                                + m_releaseName
                                + "</releaseName>");
        Trace.println("</table>");     
    }
}
