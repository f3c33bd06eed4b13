/*
 * Prepares the data for a page that edits notification settings of one or more policies in a rule.
 * It reads the session's "notifRuleCache" map and the request attributes, builds one row map per
 * selected policy, and sets four checkbox flags plus the caller page title. The public getters
 * load lazily through getUpdatePoliciesData, which does its work only while the inherited
 * m_nodeValue is still null. That method sets m_nodeValue to "okNode" when it finishes, or to
 * "errNode" together with m_cacheLost when the cache is gone. Checkbox flags come from the request
 * after a failed validation; otherwise, for a single policy only, they come from user input or
 * from the cached per-policy settings.
 */
package oracle.sysman.eml.pref;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class NotifRuleUpdatePolicies extends NotifRule
{
    private static final Category m_log = Category.getInstance(NotifRuleUpdatePolicies.class);

    /**
     * Stores policies to be updated
     */
    private ArrayList m_policiesToUpdate       = null;

    /**
     * Has user checked "Violation"?
     */
    private boolean m_violation                = false;
    /**
     * Has user checked "Clear"?
     */
    private boolean m_clear                    = false;
    /**
     * Has user checked "Succeed on Detection of Violation"
     */
    private boolean m_succeedOnViolation               = false;
    /**
     * Has user checked "Possible Problem on Detection of Violation"
     */
    private boolean m_problemOnViolation               = false;
    /**
     * These two flags are always set as opposites by getUpdatePoliciesData; until it runs they
     * report a single policy.
     */
    private boolean m_singlePolicy = true;
    private boolean m_multiplePolicies = false;

    /**
     * Stores the title of the page that called this page.
     */
    private String  m_callerPageTitle = null;

    public NotifRuleUpdatePolicies(PageInfo pageInfo)
    {
        super(pageInfo);
    }

    public boolean getSinglePolicy()
    {
        return m_singlePolicy;
    }

    public boolean getMultiplePolicies()
    {
        return m_multiplePolicies;
    }

    public boolean getViolation()
    {
        return m_violation;
    }

    public boolean getClear()
    {
        return m_clear;
    }

    public boolean getSucceedOnViolation()
    {
        return m_succeedOnViolation;
    }

    public boolean getProblemOnViolation()
    {
        return m_problemOnViolation;
    }

    /**
     * Returns the list of policies to update metrics for.
     * For each policy in the list, there is an HashMap object
     * containing the following information:
     * {"label" -> policy label
     *  "value" -> policy name
     *  "categoryName" -> policy category name
     *  "categoryLabel" -> policy category label
     *  }
     *
     * @return list of policies to be updated
     */
    public ArrayList getPoliciesToUpdate()
    {
        // Loads on first call. If the session cache was lost the list stays null, and later calls
        // also return null because m_nodeValue is already set.
        if (m_policiesToUpdate == null)
            getUpdatePoliciesData();
        return m_policiesToUpdate;
    }

    public String getCallerPageTitle()
    {
        // Stays null when the cache is lost, because the title is only set after the cache lookup
        // succeeds.
        if (m_callerPageTitle == null)
            getRulePageData();
        return m_callerPageTitle;
    }

    /****************** protected methods ******************/
    protected int getPageIndex()
    {
        return -1;
    }

    /**
     * Routes the inherited page-data hook to the same loader the getters use, so either entry
     * point fills every field.
     */
    protected void getRulePageData()
    {
        getUpdatePoliciesData();
    }

    /****************** private methods ******************/

    private void getUpdatePoliciesData()
    {
        // Makes loading idempotent: both getters can call in, and once m_nodeValue holds "okNode"
        // or "errNode" nothing is read again.
        if (m_nodeValue != null)
            return;

        HashMap cacheData = (HashMap)NotifRule.getCachedObject(m_context, m_request.getSession(), "notifRuleCache");
        if (m_log.isDebugEnabled())
           m_log.debug("cacheData=" + cacheData);
        if (cacheData == null)
        {
            // Without the cache nothing else can be built, so the error node is chosen and every
            // field keeps its default.
            m_cacheLost = true;
            m_nodeValue = "errNode";
            return;
        }

        String[] checkBoxValues = null;
        Boolean failed  = (Boolean )m_request.getAttribute("validationFailed");
        if (m_log.isDebugEnabled())
          m_log.debug("failed=" + failed);
        // After a failed submit the four checkbox values are taken back from the request, with
        // index 0 to 3 mapping to violation, clear, succeed and problem; only the exact string
        // "true" counts as checked. The non-null array also keeps the single-policy branch below
        // from overwriting what the user entered.
        if (failed != null && failed.booleanValue())
        {
            m_valErrMsg = new ArrayList();
            checkBoxValues = (String[])m_request.getAttribute("checkBoxValues");
            m_violation   = (checkBoxValues[0] != null && checkBoxValues[0].equals("true"));
            m_clear       = (checkBoxValues[1] != null && checkBoxValues[1].equals("true"));
            m_succeedOnViolation  = (checkBoxValues[2] != null && checkBoxValues[2].equals("true"));
            m_problemOnViolation  = (checkBoxValues[3] != null && checkBoxValues[3].equals("true"));

            //No checkbox was checked
            Boolean noCheckBoxChecked  = (Boolean )m_request.getAttribute("noCheckBoxChecked");
            // Each error entry is a three-string array: two localized texts and an empty third
            // element.
            if (noCheckBoxChecked != null && noCheckBoxChecked.booleanValue())
            {
                m_msgType   = "error";
                String error[] = new String[3];
                error[0] = m_notifRB.getString("METRICS");
                error[1] = m_notifRB.getString("NO_POLICIES_SELECTED");
                error[2] = "";
                m_valErrMsg.add(error);
            }

        }

        // A missing selection becomes empty, and an empty selection counts as multiple policies
        // because only a size of exactly 1 selects the single case; for example, 0 or 3 entries
        // both set m_multiplePolicies.
        ArrayList selection = (ArrayList)cacheData.get("policiesToUpdate");
        if (selection == null)
            selection = new ArrayList();

        HashMap userInputMap = (HashMap)m_request.getAttribute("userInputMap");

        if (selection.size() == 1)
        {
            m_singlePolicy = true;
            m_multiplePolicies = false;
        }
        else
        {
            m_singlePolicy = false;
            m_multiplePolicies = true;
        }

        if (m_log.isDebugEnabled())
          m_log.debug("selection=" + selection);

        HashMap policyLabelMap = (HashMap)cacheData.get("POLICY_LABEL_MAP");
        HashMap categoryLabelMap = (HashMap)cacheData.get("CATEGORY_LABEL_MAP");
        HashMap policyCategoryMap = (HashMap)cacheData.get("POLICY_CATEGORY_MAP");
        // Missing lookup maps are created and stored back into the cache, so later readers of the
        // same session map see the same instance.
        if (policyLabelMap == null)
        {
            policyLabelMap = new HashMap();
            cacheData.put("POLICY_LABEL_MAP", policyLabelMap);
        }
        if (policyCategoryMap == null)
        {
            policyCategoryMap = new HashMap();
            cacheData.put("POLICY_CATEGORY_MAP", policyCategoryMap);
        }
        String targetType = (String)cacheData.get("GENERAL_TYPE");

        HashMap policySelectedObjectsMap = (HashMap)cacheData.get("POLICY_SELECTED_OBJECTS_MAP");
        if (policySelectedObjectsMap == null)
        {
            policySelectedObjectsMap = new HashMap();
            cacheData.put("POLICY_SELECTED_OBJECTS_MAP", policySelectedObjectsMap);
        }

        m_policiesToUpdate = new ArrayList();
        // Lookups use the key targetType + "|" + name; for example, type "host" and policy "P1"
        // give "host|P1". The category label is keyed by the type plus the category found for that
        // policy, and absent map entries leave null values in the row.
        for (int i = 0; i < selection.size(); i++)
        {
            String policy = (String)selection.get(i);
            String category = (String)policyCategoryMap.get(targetType + "|" +policy);
            HashMap  oneRow = new HashMap();
            oneRow.put("label", policyLabelMap.get(targetType + "|" +policy));
            oneRow.put("value", policy);
            oneRow.put("categoryName", category);
            oneRow.put("categoryLabel", categoryLabelMap.get(targetType + "|" +category));
            m_policiesToUpdate.add(oneRow);

        }

        // Runs only for a single policy on a first display. An entry in the request's userInputMap
        // wins over the cached selected-objects entry, and one value is read per
        // s_policyCheckBoxCacheID key, of which the first four set the flags. selection.get(0) is
        // in range because the single case means size 1.
        if (m_singlePolicy && checkBoxValues == null)
        {
            String policy = (String)selection.get(0);
            HashMap policyConfig = (HashMap)policySelectedObjectsMap.get(targetType + "|" +policy);
            if (userInputMap != null && userInputMap.get(targetType + "|" +policy) != null)
                policyConfig = (HashMap)userInputMap.get(targetType + "|" +policy);
            checkBoxValues = new String[s_policyCheckBoxCacheID.length];
            for (int i = 0; i < checkBoxValues.length; i++)
                checkBoxValues[i] = (String)policyConfig.get(s_policyCheckBoxCacheID[i]);
            m_violation   = (checkBoxValues[0] != null && checkBoxValues[0].equals("true"));
            m_clear       = (checkBoxValues[1] != null && checkBoxValues[1].equals("true"));
            m_succeedOnViolation  = (checkBoxValues[2] != null && checkBoxValues[2].equals("true"));
            m_problemOnViolation  = (checkBoxValues[3] != null && checkBoxValues[3].equals("true"));
        }

        // In create mode the title is a fixed text; otherwise ruleName is passed as the only
        // argument to MessageFormat to fill in the edit title.
        m_mode = (String)cacheData.get("MODE");
        String ruleName = (String)cacheData.get("GENERAL_NAME");
        m_pageHeader = m_notifRB.getString("EDIT_POLICY");
        if ( m_mode.equals("MODE_CREATE") )
            m_callerPageTitle = m_notifRB.getString("CREATE_NOTIF_RULE");
        else
        {
            Object[] args = new Object[] {ruleName};
            String editMsg = m_notifRB.getString("EDIT_NOTIF_RULE2");
            m_callerPageTitle = MessageFormat.format(editMsg, args);
        }

        // Marks success, so any later call returns at the guard.
        m_nodeValue = "okNode";

        if (m_log.isDebugEnabled())
          m_log.debug("m_policiesToUpdate=" + m_policiesToUpdate);

    }

}
