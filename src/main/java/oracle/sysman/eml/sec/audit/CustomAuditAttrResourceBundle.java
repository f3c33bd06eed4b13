/*
 * Supplies the default text for the custom audit attribute pages as a key/value table;
 * CustomAuditAttrHandler loads it by this class's name through NLSUtil.getBundle for the request
 * and reads entries with getString, passing only COMP_LENGTH_ERROR through MessageFormat.
 */
package oracle.sysman.eml.sec.audit;

import java.util.ListResourceBundle;

public class CustomAuditAttrResourceBundle extends ListResourceBundle
{

  /**
   * Returns the shared static table itself; ListResourceBundle builds its lookup map from it on
   * first use, and a duplicate key would keep the later row's value.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a key from CustomAuditAttrResourceBundleID with its text. COMP_LENGTH_ERROR is
   * a MessageFormat pattern, so {0} becomes the String "4000" from MAX_LENGTH, giving "...Maximum
   * length allowed is 4000 characters", and any single quote added to it must be doubled.
   */
  static final Object[][] contents =
  { 
    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_GLOBAL_HEADER,"Audit Attributes"},
    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_PAGE_HEADER,
    		"Custom Audit Attributes"},
    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_AFTER_LOGIN_PROMPT,
            		"You have successfully logged in to Enterprise Manager. You need to specify the values for mandatory custom attribtues to navigate further."},
    {CustomAuditAttrResourceBundleID.OVERVIEW,"Overview"},
    {CustomAuditAttrResourceBundleID.OVERVIEW_DETAIL_PART1,
    		"EM Audit Framework generates and stores audit record for EM user's action, which are predefined inside EM audit framework. Every audit record contains the details of audit record, which have been registered with audit framework."},
    {CustomAuditAttrResourceBundleID.OVERVIEW_DETAIL_PART2,
                		"Apart from the pre-defined set of audit attributes captured with every audit record, you can capture a few other attributes with every audit record. These attributes could be set during the run time and would like to have audit records co-related with these attributes."},
    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_PREF_PROMPT,
                		"Custom attributes are stored with the predefined audit records for Enterprise Manager. You can modify the values for each of these custom attributes from here."},
    {CustomAuditAttrResourceBundleID.CONF_MSG,
                    	"Successfully saved custom audit attributes"},
    {CustomAuditAttrResourceBundleID.GEN_ERROR_MSG,
                "Error saving custom attributes. Refer log files for details."},
    {CustomAuditAttrResourceBundleID.COMP_LENGTH_ERROR,
        "Exceeded the maximum length. Maximum length allowed is {0} characters" },
    {CustomAuditAttrResourceBundleID.GEN_COMP_ERR_MSG, "Correct the following error(s) :"},
    {CustomAuditAttrResourceBundleID.COMP_ERR_INST_MSG,
        "Enter value less that maximum length allowed"} 
  };
}
