/*
 * Builds the sortable, pageable table of policies chosen for a notification rule's target type,
 * using the session map cached under "notifRuleCache". Every public getter lazily calls
 * getRulePoliciesData. That method runs its body once per instance, because it returns at once
 * after m_nodeValue is set to "okNode" or "errNode". It makes one row per selected policy, with
 * labels, category and summaries of the checkbox flags kept in the cache. It then applies the sort
 * column, direction and paging taken from request parameters and cached UI state, and writes that
 * state back into the cache for the next request. Sub-maps missing from the cache are created and
 * stored back, so later requests share the same instances.
 */
package oracle.sysman.eml.pref;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

import org.apache.log4j.Category;

public class NotifRulePolicies extends NotifRule
{
  /**
   * Stays null when the session cache is missing, because getRulePoliciesData returns before
   * assigning it.
   */
  private GenDataObjectList m_selectedPolicies = null;

  private static final Category  m_log      = Category.getInstance(NotifRulePolicies.class);

  public NotifRulePolicies(PageInfo pageInfo)
  {
    super(pageInfo);
  }
  
  public GenDataObjectList getSelectedPolicies()
  { 
    if (m_selectedPolicies == null)
      getRulePoliciesData();

    return(m_selectedPolicies);  
  } 

  public DataObjectList getColumnHeader()
  { 
    if (m_selectedPolicies == null)
      getRulePoliciesData();

    return(m_selectedPolicies.getColumnData());
  } 

  /**
   * Converts the zero-based start into a 1-based row number: goto value 11 gives setStart(10), so
   * this returns 11.
   */
  public int getValue()
  { 
    if (m_selectedPolicies == null)
      getRulePoliciesData();

    return(m_selectedPolicies.getStart() + 1);
  } 

  public int getMaxValue()
  { 
    if (m_selectedPolicies == null)
      getRulePoliciesData();

    return(m_selectedPolicies.getMax());
  } 

  protected int getPageIndex()
  {
    return(3);
  }

  /**
   * Delegates to the lazy builder; after the first run the m_nodeValue check makes further calls
   * no-ops.
   */
  protected void getRulePageData()
  {
    getRulePoliciesData();
  } 

  private void getRulePoliciesData()
  {
    if (m_nodeValue != null)
      return;

    HashMap cacheData = (HashMap)getCachedObject(m_context, m_request.getSession(), "notifRuleCache");
    if (m_log.isDebugEnabled())
      m_log.debug("cacheData=" + cacheData);

    // A lost session cache marks the page with errNode and leaves the table unbuilt.
    if (cacheData == null)
    {
       m_cacheLost   = true;
       m_nodeValue   = "errNode";
       return;
    } 

    String    targetType           = (String)cacheData.get("GENERAL_TYPE");
    ArrayList policyTargetTypeList = (ArrayList)cacheData.get("POLICY_TARGET_TYPE_LIST");
    // The check runs only when a list of policy target types is cached; a null list leaves details
    // shown. The table is still built after the message is set.
    if (policyTargetTypeList != null && !policyTargetTypeList.contains(targetType))
    {
       m_showDetails = false;

       HashMap  targetTypeNameMap = (HashMap)cacheData.get("TARGET_TYPE_NAME_MAP");
       Object[] args = { (String)targetTypeNameMap.get(targetType) };
       m_noDetailsMsg = MessageFormat.format(m_notifRB.getString("NO_POLICIES_FOR_TARGET_TYPE"), args);
    } 

    if (m_log.isDebugEnabled())
      m_log.debug("m_showDetails=" + m_showDetails);

    // process error messages
    Boolean failed = (Boolean)m_request.getAttribute("validationFailed");
    // Each true request flag adds a triple of section label, message and empty third entry.
    // m_msgType ends as the type of the last matching flag, so "noPoliciesSelected" makes it
    // "error" even when an information flag is also set.
    if (failed != null && failed.booleanValue() == true)
    {
      m_valErrMsg = new ArrayList();
      Boolean noPoliciesAvailable = (Boolean)m_request.getAttribute("noPoliciesAvailable");
      if ((noPoliciesAvailable != null) && (noPoliciesAvailable.booleanValue()))
      {
        m_msgType = "information";
        String error[] = new String[3];
        error[0] = m_notifRB.getString("POLICIES");
        error[1] = m_notifRB.getString("NO_POLICIES_AVAILABLE");
        error[2] = "";
        m_valErrMsg.add(error);
      }
      Boolean allPoliciesAdded = (Boolean)m_request.getAttribute("allPoliciesAdded");
      if ((allPoliciesAdded != null) && (allPoliciesAdded.booleanValue()))
      {
        m_msgType = "information";
        String error[] = new String[3];
        error[0] = m_notifRB.getString("POLICIES");
        error[1] = m_notifRB.getString("ALL_POLICIES_ADDED");
        error[2] = "";
        m_valErrMsg.add(error);
      }
      Boolean noPoliciessSelected = (Boolean)m_request.getAttribute("noPoliciesSelected");
      if ((noPoliciessSelected != null) && (noPoliciessSelected.booleanValue()))
      {
        m_msgType = "error";
        String error[] = new String[3];
        error[0] = m_notifRB.getString("POLICIES");
        error[1] = m_notifRB.getString("NO_POLICIES_SELECTED");
        error[2] = "";
        m_valErrMsg.add(error);
      }
      checkCommonErrors();
    }

    // Missing maps are created and put back into the cache so that edits made later through the
    // same map are kept in the session.
    HashMap typeSelectedPoliciesMap = (HashMap)cacheData.get("TYPE_SELECTED_POLICIES_MAP");
    if (typeSelectedPoliciesMap == null)
    {
      typeSelectedPoliciesMap = new HashMap();
      cacheData.put("TYPE_SELECTED_POLICIES_MAP", typeSelectedPoliciesMap);
    }
 
    // Selections are kept per target type; a type with none gets an empty list stored, which
    // yields an empty table.
    ArrayList selectedPolicies = (ArrayList)typeSelectedPoliciesMap.get(targetType);
    if (selectedPolicies ==  null)
    {
      selectedPolicies = new ArrayList();
      typeSelectedPoliciesMap.put(targetType, selectedPolicies);
    }

    m_selectedPolicies = new GenDataObjectList(true, TABLE_BLOCK_SIZE); 
    HashMap policyLabelMap     = (HashMap)cacheData.get("POLICY_LABEL_MAP");
    HashMap categoryLabelMap   = (HashMap)cacheData.get("CATEGORY_LABEL_MAP");
    HashMap policyCategoryMap  = (HashMap)cacheData.get("POLICY_CATEGORY_MAP");
    HashMap policySelectedObjectsMap = (HashMap)cacheData.get("POLICY_SELECTED_OBJECTS_MAP");
    if (policySelectedObjectsMap == null)
    {
      policySelectedObjectsMap = new HashMap();
      cacheData.put("POLICY_SELECTED_OBJECTS_MAP", policySelectedObjectsMap);
    } 

    HashMap policiesPageUI = (HashMap)cacheData.get("policiesPageUI");
    if (policiesPageUI == null)
    {
      policiesPageUI = new HashMap();
      cacheData.put("policiesPageUI", policiesPageUI);
    } 

    ArrayList policiesWithSelection = (ArrayList)policiesPageUI.get("policiesWithSelection");
    if (policiesWithSelection == null)
    {
      policiesWithSelection = new ArrayList();
      policiesPageUI.put("policiesWithSelection", policiesWithSelection);
    } 

    // Now build the data for the list
    for (int i = 0; i < selectedPolicies.size(); i++)
    {
      String policy = (String)selectedPolicies.get(i);
      // Policy label and category are keyed "targetType|policy", while the category label is keyed
      // "targetType|category".
      String category = (String)policyCategoryMap.get(targetType + "|" + policy);
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("label", (String)policyLabelMap.get(targetType + "|" + policy));
      oneRow.put("value", policy);
      oneRow.put("categoryName", category);
      oneRow.put("categoryLabel", (String)categoryLabelMap.get(targetType + "|" + category));
      if (policiesWithSelection.contains(policy))
      {
	oneRow.put("selected",Boolean.TRUE);
      }
      
      // A policy with no stored configuration gets an empty map, which gives blank severity and
      // violation summaries.
      HashMap policyConfig = (HashMap)policySelectedObjectsMap.get(targetType + "|" + policy);
      if (policyConfig == null) 
      {
         policyConfig = new HashMap();
         policySelectedObjectsMap.put(targetType + "|" + policy, policyConfig);           
      }
      String severityState = null;
      // Checkbox slots 0 and 1 feed the severity summary. Each slot whose cached value is exactly
      // "true" adds its message, joined with ", ": both checked gives "A, B", none gives "".
      for (int j = 0; j < 2; j++)
      {
        String checkBoxValue = (String)policyConfig.get(s_policyCheckBoxCacheID[j]);
        if (checkBoxValue != null && checkBoxValue.equals("true"))
        {
          if (severityState == null)
	    severityState = m_notifRB.getString(s_policyCheckBoxMsgID[j]);
          else 
	    severityState = severityState + ", " + m_notifRB.getString(s_policyCheckBoxMsgID[j]);
        }
      } 
      if (severityState == null) severityState = "";

      oneRow.put("severity", severityState);
      String onViolation = null;
      // Slots 2 and 3 are summarized the same way for the corrective-action column.
      for (int j = 2; j < 4; j++)
      {
        String checkBoxValue = (String)policyConfig.get(s_policyCheckBoxCacheID[j]);
        if (checkBoxValue != null && checkBoxValue.equals("true"))
        {
          if (onViolation == null)
	    onViolation = m_notifRB.getString(s_policyCheckBoxMsgID[j]);
          else 
	    onViolation = onViolation + ", " + m_notifRB.getString(s_policyCheckBoxMsgID[j]);
        }
      } 
      if (onViolation == null) onViolation = "";

      oneRow.put("onViolation", onViolation);
      m_selectedPolicies.addItem(oneRow);
    } 

    // Now set up the values of the Column Headers. 
    ColumnInfo[] columnInfoArray = new ColumnInfo[4];
    columnInfoArray[0] = new ColumnInfo(m_notifRB.getString("POLICY"), new NamedStringComparator("label"),true);
    columnInfoArray[1] = new ColumnInfo(m_notifRB.getString("CATEGORY"), new NamedStringComparator("categoryLabel"),true);
    columnInfoArray[2] = new ColumnInfo(m_notifRB.getString("SEVERITY_STATES"), new  NamedStringComparator("severity"),true);
    columnInfoArray[3] = new ColumnInfo(m_notifRB.getString("CORRECTIVE_ACTION_VIOLATION"), new NamedStringComparator("onViolation"),true);
    m_selectedPolicies.setColumnInfo(columnInfoArray);

    String event    = m_request.getParameter("event");
    String strValue = m_request.getParameter("value");
    String sortState = m_request.getParameter("state");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("strValue=" + strValue);
      m_log.debug("sortState=" + sortState);
      m_log.debug("event=" + event);
    }
    // Column 0, the policy label, is the default until a sort has been cached.
    int sortColIndex = 0; 
    Integer cachedSortColIndex = (Integer)policiesPageUI.get("sortColIndex");
    if (cachedSortColIndex != null)
      sortColIndex = cachedSortColIndex.intValue();
    
    int gotoStart = 1; 
    int intValue = 0; 
    boolean showAll = false;
    // "all" turns on show-all with start 1, and a numeric value is parsed. A missing or empty
    // value leaves 0, and a non-numeric one makes parseInt throw NumberFormatException.
    if ("all".equals(strValue)) 
    { 
      intValue = 1;
      showAll = true;
    }
    else if (strValue != null && strValue.length() > 0)
    {
      intValue = Integer.parseInt(strValue);
    }

    boolean ascending = true;
    Boolean cachedAscending = (Boolean)policiesPageUI.get("sortAscending");
    if (cachedAscending != null)
      ascending = cachedAscending.booleanValue();

    // The state parameter carries the column's current direction, so it is inverted. "ascending"
    // sorts descending, and any other non-empty value sorts ascending.
    if (sortState != null && sortState.length() > 0)
    {
      ascending = !("ascending".equals(sortState));
    }

    // For goto, the value is the 1-based start row and the cached show-all is not reapplied. For
    // sort, the value is the column index. Every other event keeps start 1 and the cached
    // show-all.
    if ("goto".equals(event)) 
    { 
      gotoStart = intValue;
    } 
    else if ("sort".equals(event)) 
    {
      sortColIndex = intValue;
      Boolean cachedShowAll = (Boolean)policiesPageUI.get("showAll");
      if (cachedShowAll != null && cachedShowAll.booleanValue())
        showAll = true;
    }
    else
    {
      Boolean cachedShowAll = (Boolean)policiesPageUI.get("showAll");
      if (cachedShowAll != null && cachedShowAll.booleanValue())
        showAll = true;
    }

    m_selectedPolicies.sort(sortColIndex, ascending);
    int size =  m_selectedPolicies.getMax();
    int noRowsToEnable = 0;
    if (showAll) 
    {
      m_selectedPolicies.setShowAll(true);
      noRowsToEnable = size;
    }
    else
    {
      m_selectedPolicies.setBlockSize(TABLE_BLOCK_SIZE);
      noRowsToEnable = TABLE_BLOCK_SIZE;
    }

    // Only visible rows get an edit script, and setRowID receives the position within the page.
    // With start 11 and a block of 10, items 10 to 19 get row IDs 0 to 9. The loop stops early at
    // the last item.
    for (int k = 0; k < noRowsToEnable; k++) 
    {
      int dataIndex = k + gotoStart - 1;
      if (dataIndex >= size) break;
      
      DictionaryData oneRow = (DictionaryData)m_selectedPolicies.getItem(dataIndex);
      // Add the script so that the edit button submits the editPolicy event for this row
      String editScript = "setRowID(" + k + "); submitForm('rulePolicies',1,{event:'editPolicy'}, false); return false;";
      oneRow.put("editScript", editScript);
    }

    m_selectedPolicies.setStart(gotoStart - 1);

    // These values are saved so that the next request, whatever its event, keeps the same sort and
    // show-all mode.
    policiesPageUI.put("sortColIndex", new Integer(sortColIndex));
    policiesPageUI.put("sortAscending", new Boolean(ascending));
    policiesPageUI.put("showAll", new Boolean(showAll));

    m_nodeValue = "okNode";
    if (m_log.isDebugEnabled())
    {
      m_log.debug("m_selectedPolicies=" + m_selectedPolicies);
    }
  } 
}
