/*
 * Defines the lookup keys shared by CustomAuditAttrHandler and every custom audit bundle; each
 * constant's value equals its name, and a key is found only if the same constant appears in a
 * bundle's table.
 */
package oracle.sysman.eml.sec.audit;

/**
 * @explicitcannotsubclass
 */
public final class CustomAuditAttrResourceBundleID
{
    public static final String CUSTOM_AUDIT_GLOBAL_HEADER  = "CUSTOM_AUDIT_GLOBAL_HEADER";
    public static final String CUSTOM_AUDIT_PAGE_HEADER    = "CUSTOM_AUDIT_PAGE_HEADER";
    public static final String CUSTOM_AUDIT_AFTER_LOGIN_PROMPT = "CUSTOM_AUDIT_AFTER_LOGIN_PROMPT";    
    public static final String OVERVIEW 			       = "OVERVIEW";
    public static final String OVERVIEW_DETAIL_PART1			= "OVERVIEW_DETAIL_PART1";
    public static final String OVERVIEW_DETAIL_PART2			= "OVERVIEW_DETAIL_PART2";
    public static final String CUSTOM_AUDIT_PREF_PROMPT    = "CUSTOM_AUDIT_PREF_PROMPT";
    public static final String CONF_MSG    = "CONF_MSG";
    public static final String GEN_ERROR_MSG    = "GEN_ERROR_MSG";
    /**
     * Names a pattern with a {0} slot, which the handler fills with the maximum length.
     */
    public static final String COMP_LENGTH_ERROR    = "COMP_LENGTH_ERROR";
    public static final String GEN_COMP_ERR_MSG    = "GEN_COMP_ERR_MSG";
    public static final String COMP_ERR_INST_MSG   = "COMP_ERR_INST_MSG";



    
    /**
     * @explicitcannotextend
     */
    private CustomAuditAttrResourceBundleID()
    {
    }
}
