package oracle.sysman.eml.ecm.policy;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;

import org.apache.log4j.Category;

public class PolicyViewRuleJspBean extends PolicyViewSuperJspBean{

	/*
        This class extends PolicyViewSuperJspBean to obtain generic policy information
  	*/

    // --- LOGGER --- //
	private static Category logger = Category.getInstance (
		"em.ecm.policyViewRule.bean");

	/**
	 * The binds are three language and country pairs, for the policy name, the category name and
	 * the description, followed by the policy name and the target type. Only the target-type-level
	 * association with IS_EXCEPTION = 0 is matched.
	 */
	private static final String PolicyViewRuleGeneralInfo =
		"SELECT " +
		"R.POLICY_GUID, " +
		"A.OBJECT_GUID, " +
		// Localized policy name
		"NVL(MGMT_MESSAGE.GET_MESSAGE( " +
		"R.POLICY_LABEL_NLSID, 'POLICY', ?, ?, R.POLICY_NAME), ' '), " +
		"R.POLICY_NAME, " +
		// Category related columns
		"NVL(MGMT_MESSAGE.GET_MESSAGE( " +
		"C.CATEGORY_NAME_NLSID, 'CATEGORY', ?, ?, C.CATEGORY_NAME), ' '), " +
		"C.CATEGORY_NAME, " +
		// Target type related columns
		"R.TARGET_TYPE, " +
		"TT.TYPE_DISPLAY_NAME, " +
		// Description related columns
        "NVL(MGMT_MESSAGE.GET_MESSAGE( " +
        "R.DESCRIPTION_NLSID, 'POLICY', ?, ?, R.DESCRIPTION), ' '), " +
		"R.OWNER, " +
		// Violation related columns
		"R.VIOLATION_LEVEL, " +
		"AC.IMPORTANCE, " +
		// URL related columns
		"R.DETAILED_URL_LINK, " +
		// Actions related columns
		"CJ.JOB_ID, " +
		"CJ.JOB_NAME, " +
		"WJ.JOB_ID, " +
		"WJ.JOB_NAME, " +
		"IJ.JOB_ID, " +
		"IJ.JOB_NAME, " +
		// Condition related columns
		"R.CONDITION_TYPE, " +
		"R.CONDITION, " +
		"R.CONDITION_OPERATOR, " +
		"M.NUM_KEYS, " +
		// Rule Exception related columns
		"A.IS_ENABLED, " +
		"AC.PREVENT_OVERRIDE, " +
        "AC.SIMULTANEOUS_ACTIONS " +
		// First From
		"FROM " +
		"MGMT_POLICIES R, " +
		"MGMT_METRICS M, " +
		// Category related columns come from MGMT_CATEGORIES
		// and MGMT_CATEGORY_MAP tables
		"MGMT_CATEGORIES C, " +
		"MGMT_CATEGORY_MAP CM, " +
		"MGMT_POLICY_ASSOC A, " +
		"MGMT_POLICY_ASSOC_CFG AC, " +
		// Target Type description also comes from TT
		"MGMT_TARGET_TYPES TT, "      +
		"MGMT_JOB CJ, " +
		"MGMT_JOB WJ, " +
		"MGMT_JOB IJ " +
		// First Where
		"WHERE " +
		"R.POLICY_NAME = ? AND " +
		"R.TARGET_TYPE = ? AND " +
		"TT.TARGET_TYPE = R.TARGET_TYPE AND " +
		"M.METRIC_GUID = R.METRIC_GUID AND " +
		"CM.OBJECT_GUID = R.POLICY_GUID AND " +
		"CM.CLASS_NAME = 'Functional' AND " +
		"C.CATEGORY_NAME = CM.CATEGORY_NAME AND " +
		"C.CLASS_NAME = CM.CLASS_NAME AND " +
		"A.OBJECT_GUID = TT.TARGET_TYPE_GUID AND " +
		"A.POLICY_GUID = R.POLICY_GUID AND " +
		"AC.OBJECT_GUID = A.OBJECT_GUID AND " +
		"AC.POLICY_GUID = A.POLICY_GUID AND " +
		"AC.IS_EXCEPTION = 0 AND " +
		"AC.CRIT_ACTION_JOB_ID = CJ.JOB_ID (+) AND " +
		"AC.WARN_ACTION_JOB_ID = WJ.JOB_ID (+) AND " +
		"AC.INFO_ACTION_JOB_ID = IJ.JOB_ID (+) ";


	/**
     * Constructor
 	 */
	public PolicyViewRuleJspBean(Locale locale){
 		super(locale);
 		// The statement text is handed to the superclass, which binds and runs it, so the column
 		// order here must match what the superclass reads.
 		setSqlStmt(PolicyViewRuleGeneralInfo);
 	}

	/**
     * Set caller page
 	 */
	public void setCaller (String page){
		m_pReturnPage = page;
 	}

	/**
     * Get bean's title
	 * @return String title
 	 */
	public String getTitle() {
 		ResourceBundle resourcebundle =
            ResourceBundle.getBundle(PolicyJspMsg.class.getName(), this.getLocale());
		MessageFormat mf = new MessageFormat(resourcebundle.getString(
			"POLICY_VIEWRULE_TITLE"));
 		// The title pattern gets one argument, the rule display name, as {0}.
 		Object[] o = { super.getRuleDisplayName() };
 		String msg = mf.format(o);
        return msg;
    }
}
