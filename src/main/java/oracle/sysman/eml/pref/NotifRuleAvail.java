/*
 * Builds the availability states list for the notification rule page from the session rule cache,
 * turning one cached integer bit mask per target type into check box rows. A private loader
 * guarded by m_nodeValue runs once per instance. getAllAvail and the two show/hide getters trigger
 * it, while the message, RCA and corrective-action getters only read what an earlier load set.
 * When the target type lacks availability support or has no applicable rows, the details section
 * is hidden and a message naming the type is set instead.
 */
package oracle.sysman.eml.pref;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.tgt.TargetUtil;

import org.apache.log4j.Category;

// This class pulls the data for the availability page.

public class NotifRuleAvail extends NotifRule
{
  private ArrayList m_allAvail = null;
  private String m_noAvailMsg = null;
  private boolean m_rcaDisabled = false;
  /**
   * Becomes "yesRCA" when the RCA_VALUE bit is set in the cached mask, and otherwise stays
   * "noRCA".
   */
  private String m_rcaValue = "noRCA";
  /**
   * Each of these is true when any bit of its corrective-action constant is set in the mask,
   * unlike row checking, which needs all bits.
   */
  private boolean m_succeedOnDown = false;
  private boolean m_problemOnDown = false;

private static final Category m_log = Category.getInstance(NotifRuleAvail.class);

  public NotifRuleAvail(PageInfo pageInfo)
  {
    super(pageInfo);
  }


  //
  // get property methods
  //

  public ArrayList getAllAvail()
  {
    if (m_allAvail == null)
    {
      getRuleAvailData();
    }

    return m_allAvail;
  }

  public boolean getShowAvailList()
  {
    if (m_nodeValue == null)
    {
      getRuleAvailData();
    }

    return m_allAvail.size() > 0;
  }

  public boolean getShowNoAvailMsg()
  {
    if (m_nodeValue == null)
    {
      getRuleAvailData();
    }

    return m_allAvail.size() == 0;
  }

  public String getNoAvailMsg()
  {
    return m_noAvailMsg;
  }

  public boolean getRcaDisabled()
  {
    return m_rcaDisabled;
  }

  public String getRcaValue()
  {
    return m_rcaValue;
  }

  public boolean getSucceedOnDown()
  {
    return m_succeedOnDown;
  }

  public boolean getProblemOnDown()
  {
    return m_problemOnDown;
  }

  public int getSucceedValue()
  {
    return NotifRulesPref.CA_SUCCEED_VALUE;
  }

  public int getProblemValue()
  {
    return NotifRulesPref.CA_PROBLEM_VALUE;
  }


  //
  // implements abstract methods
  //

  protected int getPageIndex()
  { 
    return 1; 
  }

  protected void getRulePageData()
  {
    getRuleAvailData();
  }

  private void getRuleAvailData()
  {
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

    if (cacheData == null) 
    {
      m_cacheLost = true;
      m_nodeValue = "errNode";
      return;
    }

    String targetType = (String)cacheData.get("GENERAL_TYPE");

    // if avail is not applicable to the selected target type, 
    // disable the avail box all together    
    ArrayList availTargetTypeList =
      (ArrayList)cacheData.get("AVAIL_TARGET_TYPE_LIST");
    // A missing list skips this test entirely; only a list that is present but lacks the type
    // hides the details.
    if (availTargetTypeList != null)
    {
      if (!availTargetTypeList.contains(targetType))
      {
        m_showDetails = false;
        
        HashMap targetTypeNameMap = (HashMap)cacheData.get("TARGET_TYPE_NAME_MAP");
        Object [] args = {(String)targetTypeNameMap.get(targetType)};
        m_noDetailsMsg = MessageFormat.format(m_notifRB.getString("NO_AVAIL_FOR_TARGET_TYPE"), args);
      }
    }          

    if (m_log.isDebugEnabled())
    {
      m_log.debug("m_showDetails" + "=" + m_showDetails);
    }

    checkCommonErrors();

    // key: general targetType
    // value: String
    HashMap typeSelectedAvailMap = 
      (HashMap)cacheData.get("TYPE_SELECTED_AVAIL_MAP");
    if (typeSelectedAvailMap == null)
    {
      typeSelectedAvailMap = new HashMap();
      cacheData.put("TYPE_SELECTED_AVAIL_MAP", 
                    typeSelectedAvailMap);
    }


    String selectedAvail = (String)typeSelectedAvailMap.get(targetType);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("from cache: selectedAvail" + "=" + selectedAvail);
    }

    // A first visit for this type takes the default mask from NotifRulesPref and caches it, so
    // later pages read the same string back.
    if (selectedAvail == null)
    {
      selectedAvail = 
        NotifRulesPref.getAvailRenderDefaultValue(targetType);

      typeSelectedAvailMap.put(targetType, selectedAvail);
    }

    m_allAvail = new ArrayList();
    // The cached value is a decimal string holding a bit mask, and a non-numeric value makes
    // Integer.parseInt throw NumberFormatException.
    int availRender = Integer.parseInt(selectedAvail);
   
    // avail labels
    String [][] availTextNamesHints = getAvailTextNamesHints(m_notifRB);
    String [] availTextNames = availTextNamesHints[0];
    String [] availTextHints = availTextNamesHints[1];
    String [] availHasHints = availTextNamesHints[2];
    
    for (int i=0; i<NotifRulesPref.m_availNames.length; i++)
    {
      HashMap oneRow = new HashMap();
      oneRow.put("name", NotifRulesPref.m_availNames[i]);   // Different from label!!
      oneRow.put("text", availTextNames[i]);
      oneRow.put("hint", availTextHints[i]);
      oneRow.put("showHint", availHasHints[i]);
            
      // For example, mask 6 (binary 110) against row value 2 gives 2, so that row is checked;
      // against value 5 (101) it gives 4, so that row is not.
      int value = Integer.parseInt(NotifRulesPref.m_availValues[i]);
      
      // mask availRender with rendering constant
      int res = availRender & value;

      // checked when all bits of the rendering constant are set
      oneRow.put("checked", new Boolean(res == value));
      // Row 1 is the down state. For a service target it gets a script that resubmits the form
      // with a "clickOnAvailDown" event, and RCA stays disabled while the down bits are not all
      // set.
      oneRow.put("isDown", new Boolean(i == 1));

      if ((i == 1) && TargetUtil.isService(m_request, targetType))
      {
        oneRow.put("onClickScript", "submitForm('ruleAvail', true, {'event':'clickOnAvailDown'});");
        oneRow.put("isService", Boolean.TRUE);
        
        m_rcaDisabled = (res!=value);
      }
  
      // only the check boxes applicable to the target type are listed
      if (NotifRulesPref.shouldRenderAvailCheckBox(targetType, 
                                                   NotifRulesPref.m_availNames[i]))
      {
        // Rows that do not apply to the type are built but not added, so positions in m_allAvail
        // need not match positions in m_availNames.
        oneRow.put("rendered", "true");
        oneRow.put("value", NotifRulesPref.m_availValues[i]);
        m_allAvail.add(oneRow);
      }
    } 

    m_succeedOnDown = ((availRender & NotifRulesPref.CA_SUCCEED_VALUE) != 0);
    m_problemOnDown = ((availRender & NotifRulesPref.CA_PROBLEM_VALUE) != 0);
    m_rcaValue = ((availRender & NotifRulesPref.RCA_VALUE) == 0) ? "noRCA" : "yesRCA";

    // An empty list means no state applies to the type, and both messages use the type's display
    // name from TARGET_TYPE_NAME_MAP.
    if (m_allAvail.size() == 0)
    {
      HashMap targetTypeNameMap = (HashMap)cacheData.get("TARGET_TYPE_NAME_MAP");
      String targetTypeDisplayName = (String)targetTypeNameMap.get(targetType);
 
      Object [] args = {targetTypeDisplayName};
      m_noAvailMsg = MessageFormat.format(m_notifRB.getString("NO_AVAIL_STATES_FOR_TARGET_TYPE"), args);
      
      m_showDetails = false;
      m_noDetailsMsg = MessageFormat.format(m_notifRB.getString("NO_AVAIL_FOR_TARGET_TYPE"), args);
    }

    // Marks the load as done so later getter calls reuse these results.
    m_nodeValue = "okNode"; 
    if (m_log.isDebugEnabled())
    {
      m_log.debug("selectedAvail" + "=" + selectedAvail);
    }
  }
}
