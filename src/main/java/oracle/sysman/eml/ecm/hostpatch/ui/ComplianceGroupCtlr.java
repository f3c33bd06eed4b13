/*
 * Serves the compliance group page by keeping one ComplianceGroupBean per session under a key
 * derived from the page path, building and loading it on first use and reloading it on a missing
 * or "refresh" event. "goto" and "sort" events only move the pagination start or reorder the rows
 * of the cached bean, reading the "value" query parameter as a 1-based row position or a column
 * index. prepareData then exposes the bean as a request attribute and sets the page header from
 * the group name. Loading reads the group from the "target" page property and turns an unknown
 * group, a database error or a missing target into page messages.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * This controller is used by the compliance group page that displays the pie chart and group member list for the compliance group.
 */
public class ComplianceGroupCtlr extends HostPatchBaseCtlr
{
  /** Bean name. */
  private static final String BEAN                  = "ecm/hostpatch/complianceGroup".replace('/', '_');
  /** Request name. */
  private static final String COMPLIANCE_GROUP_BEAN  = "complianceGroupBean";
  
  /**
   * {@inheritDoc} 
   */
  protected PageForward handleEvent(PageInfo pageInfo)
     throws IOException, ServletException
  {
    Map params = pageInfo.getQueryParams();
    String event = (String) params.get("event");
    // A missing event is handled like a refresh, so a first visit loads fresh data; any other
    // event name leaves the bean untouched and goes straight to the base handler.
    if (   event == null
        || "refresh".equals(event))
    {
      doResetBean(pageInfo);
    }
    else if ("goto".equals(event))  
    {
      doGoto(pageInfo);
    }
    else if( "sort".equals(event))
    {
      doSort(pageInfo);
    }
    return super.handleEvent(pageInfo);
  }
  
  /**
   * {@inheritDoc} 
   */
  protected PageForward prepareData(PageInfo pageInfo)
     throws IOException, ServletException
  {
    /* Retrieve compliance group bean.*/ 
    ComplianceGroupBean bean = getBean(pageInfo);
    
    /* Set attributes in request scope */
    HttpServletRequest request = pageInfo.getServletRequest(); 
    request.setAttribute(COMPLIANCE_GROUP_BEAN, bean);
    setUIBean(pageInfo, 0);
    String pageHeader = bean.getGroupHeader();
    setPageHeader(pageInfo, pageHeader);
    return super.prepareData(pageInfo);
  }
   
  /**
   * {@inheritDoc} 
   */
  public Map filterPageProperties(String path, Map candidates)
     throws IllegalArgumentException
  {
    Map newProps = super.filterPageProperties(path, candidates);

    Object [] optkeys =
    {
      "target",
      "type"
    };

    keepSpecificPageProperties(candidates, newProps, optkeys, false);

    return newProps;
  }
  

  /**
   * Action that takes place when event is 'goto'.
   * 
   * @param pageInfo
   * @throws ServletException
   */
  private void doGoto(PageInfo pageInfo) 
    throws ServletException
  {
    int startIdx = 0;
    Map params = pageInfo.getQueryParams();
    String currentValue = (String) params.get("value");
    if (currentValue != null)
    {
      // The value is 1-based: bean.setStart subtracts one and ignores zero or less, so with no
      // value the position stays put; with blocks of 25 rows, value 26 starts at row index 25, the
      // second page.
      startIdx = Integer.parseInt(currentValue);
    }
    ComplianceGroupBean bean = getBean(pageInfo);
    bean.setStart(startIdx);
  }

  /**
   * Action that takes place when event is 'sort'.
   * 
   * @param pageInfo
   */
  private void doSort(PageInfo pageInfo)
  {
    int colIdx          = 0;
    Map params          = pageInfo.getQueryParams();
    String sortState    = (String) params.get("state");
    String colIdxStr    = (String) params.get("value");
    
    if (colIdxStr != null)
    {
      // Column indexes follow the bean's column order: 0 host, 1 status, 2 out-of-date, 3 needing
      // reboot, 4 rogue packages; a null or blank state sorts the same way as "descending".
      colIdx = Integer.parseInt(colIdxStr);
    }
    
    ComplianceGroupBean bean = getBean(pageInfo);
    bean.sort(sortState, colIdx);
  }
  
  /**
   * Get bean.
   * 
   * @param pageInfo
   * @return ComplianceGroupBean
   */
  private ComplianceGroupBean getBean(PageInfo pageInfo)
  {
    ComplianceGroupBean bean = (ComplianceGroupBean) getFromSession(pageInfo, BEAN);
    if (bean == null)
    {
      bean = new ComplianceGroupBean(pageInfo);
      // Data is loaded before the bean is stored, so a bean whose load failed is still cached and
      // reused by later goto or sort events until a refresh reloads it.
      setBeanData(pageInfo, bean);
      setInSession(pageInfo, BEAN, bean);
    }
    return bean;
  }
  
  /**
   * Reset bean.
   * 
   * @param pageInfo
   */
  private void doResetBean(PageInfo pageInfo)
  {
    boolean isToSetInSession = false;
    ComplianceGroupBean bean = (ComplianceGroupBean) getFromSession(pageInfo, BEAN);
    if (bean == null)
    {
      bean = new ComplianceGroupBean(pageInfo);
      isToSetInSession = true;
    }
    else
    {
      // Rows must be cleared first because setData appends with addItem; without this each refresh
      // would list every host again.
      bean.resetData();
    }
    setBeanData(pageInfo, bean);
    if (isToSetInSession)
    {
      setInSession(pageInfo, BEAN, bean);
    }
  }
  
  /**
   * Sets the bean data.
   * 
   * @param pageInfo PageInfo object
   * @param bean The ComplianceGroupBean to set its data.
   */
  private void setBeanData(PageInfo pageInfo, ComplianceGroupBean bean)
  {
    Map props   = pageInfo.getProperties();
    String group = (String) props.get("target");
    
    if(group != null)
    {
      bean.setGroup(group);
      Connection conn = HostPatchUtil.getConnection(pageInfo);  
      try
      {
        bean.setData(pageInfo, conn);
      }catch(IllegalArgumentException iae)  // Group name invalid.
      {
        Object[] args = {group};
        ResourceBundle hpRB       = HostPatchUtil.getResourceBundle(pageInfo);
        String invalidGroup       = MessageFormat.format(hpRB.getString("INVALID_GROUP"), args);    
        setErrorMsg(pageInfo, invalidGroup);
      }catch(SQLException se)
      { 
        showMessageWithDetails(pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");   // NOT TRANSLATED
        HostPatchUtil.logError("ComplianceGroupCtlr.setBeanData: Setting data", se);   // NOT TRANSLATED
      }finally
      {
        try
        {
          // Runs whether setData succeeded or threw; a close failure is only logged, so the page
          // still renders.
          conn.close();
        }catch(SQLException se)
        {
          HostPatchUtil.logError("ComplianceGroupCtlr.setBeanData: Closing conn", se);  // NOT TRANSLATED
        }
      }

      // Set whenever a target was given, even if loading reported an error above.
      setFreshTimestamp(pageInfo);
    }
    else
    {
      setErrorMsg(pageInfo, "NO_GROUP_SPECIFIED");
    }
  }
}
