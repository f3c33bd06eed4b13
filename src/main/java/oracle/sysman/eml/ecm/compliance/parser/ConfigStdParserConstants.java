/*
 * Defines string and int codes for values in a configuration standard XML document, grouped by
 * field: test type, importance, lifecycle, lock state, usage type, parameter and link types,
 * boolean spellings, violation severity, simple test operators and rule item types. Most groups
 * pair a string constant per value with a matching int code. The int codes restart in each group,
 * so the same number means different things in different groups and must be read together with its
 * group.
 */
package oracle.sysman.eml.ecm.compliance.parser;

/**
 * This class is to hold all the constant Strings which are valid
 * in a XML Config standard Struture
 */
public class ConfigStdParserConstants 
{
    /**
     * Test Type Constants - DMQL
     */
    public static final String S_TEST_TYPE_DMQL = "DMQL";

    /**
     * Test Type Constants - Policy
     */
    public static final String S_TEST_TYPE_POLICY = "Policy";

    /**
     * Int codes for the two test types: DMQL is 1 and Policy is 2.
     */
    public static final int I_TEST_TYPE_DMQL = 1;

    /**
     * Test Type Constants - Policy
     */
    public static final int I_TEST_TYPE_POLICY = 2;

    public static final String S_IMPORTANCE_NOT_SCORED = "NotScored";
    public static final String S_IMPORTANCE_EXTREMELY_LOW = "ExtremelyLow";
    public static final String S_IMPORTANCE_LOW = "Low";
    public static final String S_IMPORTANCE_NORMAL = "Normal";
    public static final String S_IMPORTANCE_HIGH = "High";
    public static final String S_IMPORTANCE_EXTREMELY_HIGH = "ExtremelyHigh";

    /**
     * Importance codes rise from 0 for NotScored to 5 for ExtremelyHigh, so a larger number means
     * higher importance, in the same order as the strings above.
     */
    public static final int I_IMPORTANCE_NOT_SCORED = 0;
    public static final int I_IMPORTANCE_EXTREMELY_LOW = 1;
    public static final int I_IMPORTANCE_LOW = 2;
    public static final int I_IMPORTANCE_NORMAL = 3;
    public static final int I_IMPORTANCE_HIGH = 4;
    public static final int I_IMPORTANCE_EXTREMELY_HIGH = 5;
    
	/**
     * Life Cycle Status 
     */       
	public static final String S_LIFECYCLE_DEVELOPMENT_UNLOCK = "DevelopmentUnlocked";
	public static final String S_LIFECYCLE_DEVELOPMENT_LOCK = "DevelopmentLocked";
	public static final String S_LIFECYCLE_PRODUCTION = "Production";
	public static final String S_LIFECYCLE_RETIRED = "Retired";

	/**
	 * One int code covers both development strings above; whether development is locked is held
	 * separately by I_UNLOCKED (0) and I_LOCKED (1).
	 */
	public static final int I_LIFECYCLE_DEVELOPMENT = 1;
    public static final int I_LIFECYCLE_PRODUCTION = 2;
    public static final int I_LIFECYCLE_RETIRED = 3;	

	public static final int I_UNLOCKED = 0;
	public static final int I_LOCKED = 1;
	/**
	 * Usage type strings, with codes 1 for Configuration and 2 for Monitoring just below.
	 */
	public static final String S_USAGE_TYPE_CON = "Configuration";
	public static final String S_USAGE_TYPE_MON = "Monitoring";
	public static final int I_USAGE_TYPE_CON = 1;
	public static final int I_USAGE_TYPE_MON = 2;
	

    /**
     * Standard Parameter Related Constants
     */
    public static final String S_STD_HIDDEN_FALSE = "false";
    /**
     * Together with S_STD_HIDDEN_FALSE above, which ColumnTImpl.getIsHidden returns when no value
     * is parsed, these name the hidden flag values, the parameter types and the column link kinds.
     */
    public static final String S_STD_HIDDEN_TRUE = "true";
    public static final String S_STD_PARAM_NUMTYPE = "Number";
    public static final String S_STD_PARAM_STRTYPE = "String";
    public static final String S_COLUMN_LINK_JSP = "JSP";
    public static final String S_COLUMN_LINK_UIX = "UIX";
    

    /**
     * Int codes for the strings above: hidden false 0 and true 1, Number 1 and String 2, JSP 1 and
     * UIX 2.
     */
    public static final int I_STD_HIDDEN_FALSE = 0;
    public static final int I_STD_HIDDEN_TRUE = 1;
    public static final int I_STD_PARAM_NUMTYPE = 1;
    public static final int I_STD_PARAM_STRTYPE = 2;
    public static final int I_COLUMN_LINK_JSP = 1;
    public static final int I_COLUMN_LINK_UIX = 2;

    /**
     * Boolean Datatype Constants
     */
    public static final String S_STD_UPP_FALSE = "FALSE" ;
    /**
     * Four spellings each for false and true, in upper case, lower case, digit and letter form,
     * with one int pair below, I_STD_FALSE 0 and I_STD_TRUE 1.
     */
    public static final String S_STD_LOW_FALSE = "false" ;
    public static final String S_STD_NUM_FALSE = "0" ;
    public static final String S_STD_LET_FALSE = "N" ;
      
    public static final String S_STD_UPP_TRUE = "TRUE" ;
    public static final String S_STD_LOW_TRUE = "true" ;
    public static final String S_STD_NUM_TRUE = "1" ;
    public static final String S_STD_LET_TRUE = "Y" ;

    public static final int I_STD_FALSE = 0;
    public static final int I_STD_TRUE = 1;
    /**
     * Violation Severity Constants
     */   
    public static final String S_VIOL_SEVERITY_INFO = "Informational";
    public static final String S_VIOL_SEVERITY_WARNING = "Warning";
    public static final String S_VIOL_SEVERITY_CRITICAL = "Critical";
    
    /**
     * Severity codes run from 1 for Informational to 3 for Critical.
     */
    public static final int I_VIOL_SEVERITY_INFO = 1;
    public static final int I_VIOL_SEVERITY_WARNING = 2;
    public static final int I_VIOL_SEVERITY_CRITICAL = 3;
    
    /**
     * Simple Test Constants
     */
    
    public static final String S_SIMPLE_TEST_AND = "AND";
    public static final String S_SIMPLE_TEST_OR = "OR";
    
    public static final String S_SIMPLE_TEST_LT = "<";
    public static final String S_SIMPLE_TEST_GT = ">";
    public static final String S_SIMPLE_TEST_LE = "<=";
    public static final String S_SIMPLE_TEST_GE = ">=";
    public static final String S_SIMPLE_TEST_EQ = "=";
    public static final String S_SIMPLE_TEST_NE = "!=";
    /**
     * Escaped forms for XML text, where < and > are written as the &lt; and &gt; entities; = and
     * != need no escaping, so the EQ and NE forms equal the plain ones.
     */
    public static final String S_SIMPLE_TEST_XML_LT = "&lt;";
    public static final String S_SIMPLE_TEST_XML_GT = "&gt;";
    public static final String S_SIMPLE_TEST_XML_LE = "&lt;=";
    public static final String S_SIMPLE_TEST_XML_GE = "&gt;=";
    public static final String S_SIMPLE_TEST_XML_EQ = "=";
    public static final String S_SIMPLE_TEST_XML_NE = "!=";
   
    
    /**
     * AND and OR reuse codes 1 and 2, which also mean LT and GT below, so a code is only
     * meaningful together with its kind.
     */
    public static final int I_SIMPLE_TEST_AND = 1;
    public static final int I_SIMPLE_TEST_OR = 2;
    
    /**
     * One code per operator, 1 to 6; there are no separate codes for the XML spellings.
     */
    public static final int I_SIMPLE_TEST_LT = 1;
    public static final int I_SIMPLE_TEST_GT = 2;
    public static final int I_SIMPLE_TEST_LE = 3;
    public static final int I_SIMPLE_TEST_GE = 4;
    public static final int I_SIMPLE_TEST_EQ = 5;
    public static final int I_SIMPLE_TEST_NE = 6;

    
    
    /**
     * Configuration Standard and Rule Related Constants
     */
      
    public static final int I_RULEFOLDER_TYPE = 2;
    /**
     * Item type codes start at 2; no code 1 is defined in this group.
     */
    public static final int I_RULE_TYPE = 3;
    public static final int I_INCLUSION_TYPE = 4;
 
    /**
     * Named indexes 0 and 1.
     */
    public static final int I_INDEX_ZERO = 0 ;
    public static final int I_INDEX_ONE = 1 ;
}
