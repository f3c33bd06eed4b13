/*
 * Builds the add-policies table for the create or edit notification rule page from the session's
 * rule cache map and the request parameters. One private loader fills the table rows, the four
 * check box flags, the validation messages and the caller page title. It then sets m_nodeValue to
 * "okNode", or to "errNode" when the cache is gone, so later calls return at once. The table,
 * column, paging and title getters run that loader on first use, but the four boolean getters do
 * not, so they read false until one of those has run. Sort column, direction and show-all state
 * are written back to the cache for the next request.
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

// This class pulls the data for the add policies table on the caller
// page, which is either the create or edit rule page.

public class NotifRuleAddPolicies extends NotifRule
{
  /**
   * Null until the loader runs, and it stays null when the session cache is missing, because the
   * loader returns before building it.
   */
  private GenDataObjectList m_availPolicies = null;
  /**
   * These flags come from positions 0 to 3 of the cached "checkBoxValues" array, and each is true
   * only for the exact string "true".
   */
  private boolean m_violation = false;
  private boolean m_clear = false;
  private boolean m_succeedOnViolation = false;
  private boolean m_problemOnViolation = false;
  /**
   * Set by the loader: the create-rule title, or the edit-rule title formatted with the cached
   * rule name.
   */
  private String m_callerPageTitle = null;

private static final Category m_log = Category.getInstance(NotifRuleAddPolicies.class);

  public NotifRuleAddPolicies(PageInfo pageInfo)
  {
    super(pageInfo);
  }


  //
  // get property methods
  //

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

  public GenDataObjectList getAvailPolicies()
  {
    if (m_availPolicies == null)
    {
      getAvailPoliciesData();
    }

    return m_availPolicies;
  }

  public DataObjectList getColumnHeader()
  {
    if (m_availPolicies == null)
    {
      getAvailPoliciesData();
    }

    return m_availPolicies.getColumnData();
  }

  public int getValue()
  {
    if (m_availPolicies == null)
    {
      getAvailPoliciesData();
    }

    // Converts the table's 0-based start row to the 1-based number the page shows, so a goto to
    // row 26 stores start 25 and this returns 26.
    return m_availPolicies.getStart() + 1;
  }

  public int getMaxValue()
  {
    if (m_availPolicies == null)
    {
      getAvailPoliciesData();
    }
  
    return m_availPolicies.getMax();
  }

  public String getCallerPageTitle()
  {
    if (m_callerPageTitle == null)
    {
      getRulePageData();
    }

    return m_callerPageTitle;
  }


  //
  // implements abstract methods
  //

  protected int getPageIndex()
  {
    return -1;
  }

  protected void getRulePageData()
  {
    // Delegating here means this method and the getters share the single load guarded by
    // m_nodeValue.
    getAvailPoliciesData();
  }

  private void getAvailPoliciesData()
  {
    // A non-null node value means this instance has already loaded, or has already failed on a
    // lost cache, so repeated getter calls do no further work.
    if (m_nodeValue != null)
    {
      return;
    }

    // retrieve cache in session
    HashMap cacheData = (HashMap)NotifRule.getCachedObject(m_context,
                   m_request.getSession(), "notifRuleCache");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("cacheData" + "=" + cacheData);
    }

    // Without the session cache nothing can be built, so the error node and m_cacheLost are set
    // and every field keeps its default.
    if (cacheData == null) 
    {
      m_cacheLost = true;
      m_nodeValue = "errNode";
      return;
    }

    // retrieve the add policies page cache
    HashMap addPoliciesPageUI = 
      (HashMap)cacheData.get("addPoliciesPageUI");

    // Missing sub-maps and lists are created and stored back into the cache here and below, so
    // later requests in the same session see and update the same objects.
    if (addPoliciesPageUI == null)
    {
      addPoliciesPageUI = new HashMap();
      cacheData.put("addPoliciesPageUI", 
                    addPoliciesPageUI);
    }
  
    // retrieve the check box values
  
    String [] checkBoxValues = (String [])addPoliciesPageUI.get("checkBoxValues");
    if (checkBoxValues == null)
    {
      // There is one entry per policy check box name, and all start as "false", so a first visit
      // shows no box checked.
      checkBoxValues = new String[s_policyCheckBoxName.length];
      addPoliciesPageUI.put("checkBoxValues", checkBoxValues);
  
      // default is no box is checked
      for (int i=0;i<checkBoxValues.length;i++)
      {
        checkBoxValues[i] = "false";
      }
    }

    // The positions are fixed (0 violation, 1 clear, 2 succeed-on-violation, 3
    // problem-on-violation), so the array must hold at least four entries.
    m_violation = (checkBoxValues[0] != null) && 
                  checkBoxValues[0].equals("true");
    m_clear = (checkBoxValues[1] != null) && 
               checkBoxValues[1].equals("true");
    m_succeedOnViolation = (checkBoxValues[2] != null) && 
                            checkBoxValues[2].equals("true");
    m_problemOnViolation = (checkBoxValues[3] != null) && 
                            checkBoxValues[3].equals("true");

    // retrieve previously selected policies to be highlighted
    ArrayList policiesToAdd =
      (ArrayList)addPoliciesPageUI.get("policiesToAdd");
    if (policiesToAdd == null)
    {
      policiesToAdd = new ArrayList();
      addPoliciesPageUI.put("policiesToAdd", 
                    policiesToAdd);
    }
  
  
    // check for validation failures: no check box checked and no policy selected
  
    Boolean failed = (Boolean)m_request.getAttribute("validationFailed");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("failed" + "=" + failed);
    }
    // Request attributes decide the messages, and both can be added in one load. Each message is a
    // three-element array of field label, message text and an empty third entry.
    if ((failed != null) && failed.booleanValue())
    {
      m_valErrMsg = new ArrayList();
  
      // there is a validation error
      Boolean noPolicySelected = (Boolean)m_request.getAttribute("noPolicySelected");
      if ((noPolicySelected != null) && noPolicySelected.booleanValue())
      {
        m_msgType = "error";
        String [] error = new String[3];
        error[0] = m_notifRB.getString("POLICIES");
        error[1] = m_notifRB.getString("NO_POLICIES_SELECTED");
        error[2] = "";
  
        m_valErrMsg.add(error);
      }
  
      Boolean noCheckBoxChecked = 
        (Boolean)m_request.getAttribute("noCheckBoxChecked");
      if ((noCheckBoxChecked != null) && noCheckBoxChecked.booleanValue())
      {
        m_msgType = "error";
        String [] error = new String[3];
        error[0] = m_notifRB.getString("SEVERITY_STATES") + ", " + 
          m_notifRB.getString("CORRECTIVE_ACTION");
        error[1] = m_notifRB.getString("NO_SEVERITY_OR_CA");
        error[2] = "";
  
        m_valErrMsg.add(error);
      }
    }
  
  
    HashMap typeAllPoliciesMap = (HashMap)cacheData.get
      ("TYPE_ALL_POLICIES_MAP");
    HashMap policyLabelMap = (HashMap)cacheData.get
      ("POLICY_LABEL_MAP");
    HashMap categoryLabelMap = (HashMap)cacheData.get
      ("CATEGORY_LABEL_MAP");
    //key: targetType|policy
    //value: categoryName
    HashMap policyCategoryMap = (HashMap)cacheData.get
      ("POLICY_CATEGORY_MAP");

    // Lookups use "targetType|policy" keys, and the category label uses "targetType|category".
    // Creating empty maps means a type with nothing cached gives an empty table instead of a null
    // lookup.
    if (typeAllPoliciesMap == null)
    {
      typeAllPoliciesMap = new HashMap();
      cacheData.put("TYPE_ALL_POLICIES_MAP", typeAllPoliciesMap);
    }
    if (policyLabelMap == null)
    {
      policyLabelMap = new HashMap();
      cacheData.put("POLICY_LABEL_MAP", policyLabelMap);
    }
    if (categoryLabelMap == null)
    {
      categoryLabelMap = new HashMap();
      cacheData.put("CATEGORY_LABEL_MAP", categoryLabelMap);
    }
    if (policyCategoryMap == null)
    {
      policyCategoryMap = new HashMap();
      cacheData.put("POLICY_CATEGORY_MAP", policyCategoryMap);
    }
  
    String targetType = (String)cacheData.get("GENERAL_TYPE");
  
    // array of policy names
    // key general targetType key: type
    ArrayList allPolicies = 
      (ArrayList)typeAllPoliciesMap.get(targetType);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("allPolicies" + "=" + allPolicies);
    }

    if (allPolicies == null)
    {
      allPolicies = new ArrayList();
      typeAllPoliciesMap.put(targetType, allPolicies);
    }
  
  
    // selected policies for one type:
    // key general targetType key: type
    HashMap typeSelectedPoliciesMap = 
      (HashMap)cacheData.get("TYPE_SELECTED_POLICIES_MAP");
    if (typeSelectedPoliciesMap == null)
    {
      typeSelectedPoliciesMap = new HashMap();
      cacheData.put("TYPE_SELECTED_POLICIES_MAP", typeSelectedPoliciesMap);
    }
  
    ArrayList selectedPolicies = (ArrayList)typeSelectedPoliciesMap.get(targetType);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("selectedPolicies" + "=" + selectedPolicies);
    }

    if (selectedPolicies == null)
    {
      selectedPolicies = new ArrayList();
      typeSelectedPoliciesMap.put(targetType, selectedPolicies);
    }
  
    HashMap policySelectedObjectsMap = 
      (HashMap)cacheData.get("POLICY_SELECTED_OBJECTS_MAP");


    if (policySelectedObjectsMap == null)
    {
      policySelectedObjectsMap = new HashMap();
      cacheData.put("POLICY_SELECTED_OBJECTS_MAP", policySelectedObjectsMap);
    }
  
  
    m_availPolicies = new GenDataObjectList(true, TABLE_BLOCK_SIZE);
  
    DictionaryData oneRow = null;
    for (int i=0;i<allPolicies.size();i++)
    {
      String policy = (String)allPolicies.get(i);
      // A policy missing from the label or category maps simply gets null entries in its row.
      String category = (String)policyCategoryMap.get(targetType + "|" + policy);
  
      oneRow = new DictionaryData();
      oneRow.put("label", policyLabelMap.get(targetType + "|" + policy));
      oneRow.put("value", policy);
      oneRow.put("categoryName", category);
      oneRow.put("categoryLabel", 
      categoryLabelMap.get(targetType + "|" + category));
  
      // Policies picked on an earlier visit are marked selected so the table highlights them.
      if (policiesToAdd.contains(policy))
      {
        oneRow.put("selected", Boolean.TRUE);
      }
  
      m_availPolicies.addItem(oneRow);
    }

    m_mode = (String)cacheData.get("MODE");
    String ruleName = 
      (String)cacheData.get("GENERAL_NAME");
  
    m_pageHeader = m_notifRB.getString("ADD_POLICIES");
    // Any mode other than "MODE_CREATE" is treated as edit, and its title is formatted with the
    // rule name through MessageFormat.
    if (m_mode.equals("MODE_CREATE"))
    {
      m_callerPageTitle = m_notifRB.getString("CREATE_NOTIF_RULE");
    }
    else
    {
      Object [] args = new Object[1];
      args[0] = ruleName;
  
      String editMsg  = m_notifRB.getString("EDIT_NOTIF_RULE2");
      m_callerPageTitle = MessageFormat.format(editMsg, args);
    }
  
    // Column 0 sorts by policy label and column 1 by category label, matching the index that a
    // sort event sends in "value".
    ColumnInfo [] columnInfoArray = new ColumnInfo[2];
    columnInfoArray[0] = new ColumnInfo(m_notifRB.getString("POLICY"),
                                 new NamedStringComparator("label"), true);
    columnInfoArray[1] = new ColumnInfo(m_notifRB.getString("CATEGORY"),
                                 new NamedStringComparator("categoryLabel"), true);
  
    m_availPolicies.setColumnInfo(columnInfoArray);
  
  
    String event = m_request.getParameter("event");
    String strValue = m_request.getParameter("value");
    String sortState  = m_request.getParameter("state");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("strValue" + "=" + strValue);
      m_log.debug("sortState" + "=" + sortState);
      m_log.debug("event" + "=" + event);
    }

    int sortColIndex = 0;
    Integer cachedSortColIndex = 
      (Integer)addPoliciesPageUI.get("sortColIndex");
    if (cachedSortColIndex != null)
    {
      sortColIndex = cachedSortColIndex.intValue();
    }

    int gotoStart = 1;
  
    int intValue = 0;
    boolean showAll = false;
    // "all" turns on show-all and counts as 1, so the view starts at the first row. A missing or
    // empty value leaves 0, and any other text goes to Integer.parseInt, which throws
    // NumberFormatException if it is not a number.
    if ("all".equals(strValue))
    {
      intValue = 1;
      showAll = true;
    }
    else if ((strValue != null) && (strValue.length() > 0))
    {
      intValue = Integer.parseInt(strValue);
   }

    boolean ascending = true;
    Boolean cachedAscending = 
      (Boolean)addPoliciesPageUI.get("sortAscending");
    if (cachedAscending != null)
    {
      ascending = cachedAscending.booleanValue();
    }
    // The state parameter carries the column's current direction and is inverted: "ascending"
    // gives a descending sort, and any other non-empty value gives ascending. With no state, the
    // cached direction stays.
    if ((sortState != null) && (sortState.length() > 0))
    {
      ascending = !("ascending".equals(sortState));
    }

    // Only a goto moves off the first row, and a sort or any other event resets to row 1. Show-all
    // carries over from the cache only on a sort; otherwise it holds only when the value is "all".
    if ("goto".equals(event))
    {
      gotoStart = intValue;
    }
    else if ("sort".equals(event))
    {
      sortColIndex = intValue;

      Boolean cachedShowAll = (Boolean)addPoliciesPageUI.get("showAll");
      if ((cachedShowAll != null) && cachedShowAll.booleanValue())
      {
        showAll = true;
      }
    }
  
    m_availPolicies.sort(sortColIndex, ascending);
  
    if (showAll)
    {
      m_availPolicies.setShowAll(true);
    }
    else
    {
      m_availPolicies.setBlockSize(TABLE_BLOCK_SIZE);
    }
  
    m_availPolicies.setStart(gotoStart - 1);
  
    // Saving these lets the next request keep the same column, direction and show-all mode.
    addPoliciesPageUI.put("sortColIndex", new Integer(sortColIndex));
    addPoliciesPageUI.put("sortAscending", new Boolean(ascending));
    addPoliciesPageUI.put("showAll", new Boolean(showAll));
  
    m_nodeValue = "okNode"; 
    if (m_log.isDebugEnabled())
    {
      m_log.debug("m_availPolicies" + "=" + m_availPolicies);
    }
  }
}
