package oracle.sysman.eml.gensvc.admin.ctrl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.SystemAssocPageViewBean;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Page segment controller for choosing the system a generic service is associated with and for
 * flagging which of its components are key components.
 */
public class GenSvcSystemAssocPageSegController extends GenSvcPageSegController
{
  /**
   * Return a bean defining the page segment content
   * @param psc     Page segment controller
   * @param usePrivateCache True if private page bean cache can be used
   *
   * @return Bean for the page segment
   */
  protected Object getPageSegmentBean(PageSegmentContext psc,
                                      boolean            usePrivateCache)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    String psType              = psc.getPageSegmentType();

    // Check for a cached page view bean
    PageViewBean bean = GenSvcUtil.getPageViewBean(request, psType);

    // The stored bean is reused only when private caching is allowed; otherwise a new bean is
    // built from the current service data on every call.
    if ((!usePrivateCache) || (bean == null))
    {
      // Get service data
      GenServiceTargetConfigData serviceData =
         GenSvcUtil.getServiceData(request, false);

      // With no service data the method returns whatever bean was found in the cache, which may be
      // null.
      if (serviceData != null)
      {
        bean = new SystemAssocPageViewBean(serviceData);
      }

      // Store the bean for future use if requested
      if (usePrivateCache && bean != null)
      {
        GenSvcUtil.setPageViewBean(request, psType, bean);
      }
    }

    // Return the bean
    return bean;
  }

  /**
   * Update a form
   *
   * @param psc Page segment controller
   */
  protected void updateForm(PageSegmentContext psc)
  {
    Object bean = psc.getPageSegmentBean();
    HttpServletRequest request = psc.getHttpServletRequest();

    if (bean instanceof SystemAssocPageViewBean)
    {
      // The check boxes are read only when GenSvcUtil.updateFormRequired returns false for this
      // request.
      if(!GenSvcUtil.updateFormRequired(request))
      {
        SystemAssocPageViewBean sBean = (SystemAssocPageViewBean)bean;
        try
        {
          // Look for states of the check boxes for selected/unselected
          String tableId = "systemComponents";
          // The table posts its row count as "systemComponents:length"; without it no check box
          // state is read and the bean keeps its current flags.
          String sLength = request.getParameter(tableId + ":length");
          if (sLength != null)
          {
            // A non-numeric length throws NumberFormatException, which the GenSvcException handler
            // below does not catch.
            int iLength = Integer.parseInt(sLength);
            String keyPrefix = tableId + ":" + "keyComponent" + ":";

            for (int i = 0; i < iLength; i++)
            {
              // An unchecked box is not posted at all, so a missing parameter means "not a key
              // component". For example, with length 3 and only "systemComponents:keyComponent:1"
              // present, rows 0 and 2 become false and row 1 becomes true.
              String keyFlag = request.getParameter(keyPrefix + i);
              sBean.setIsKeyComponent(i, keyFlag != null);
            }
          }
        }
        catch (GenSvcException ex)
        {
          // Forward to error page
          GenSvcUtil.handleException(request, psc, ex);
        }
      }
    }

    // The superclass update always runs, even when the bean is of another type or the check boxes
    // were skipped.
    super.updateForm(psc);
  }

  /**
   * Handle a page segment event and optionally return a new target page
   *
   * @param psc Page segment controller
   *
   * @returns The new PageForward
   */
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    Object bean = psc.getPageSegmentBean();
    PageForward newPage = null;

    if (bean instanceof SystemAssocPageViewBean)
    {
      SystemAssocPageViewBean sBean = (SystemAssocPageViewBean)bean;
      HttpServletRequest request = psc.getHttpServletRequest();

      // A request with no event parameter falls straight through to the superclass handler.
      String event = request.getParameter("event");
      if (event != null)
      {
        if ("initializeTargetSelection".equals(event)) 
        {
          newPage = handleInitializeTargetSelection(request, sBean);
        } 
        else if ("processSelectedTargets".equals(event)) 
        {
          newPage = handleprocessSelectedTargets(request, sBean, psc);
        } 
        else if ("webtesterTargetSelection".equals(event)) 
        {
          newPage = handleWebtesterTargetSelection(request);
        }
        else if ("removeSystemEvent".equals(event))
        {
          newPage = handleRemoveSystemEvent(sBean);
        } 
        else if ("deselectAllKeyComps".equals(event))
        {
          sBean.setAllKeyComps(false);
        }
        else if ("selectAllKeyComps".equals(event))
        {
          sBean.setAllKeyComps(true);
        } else // check for a table event
        {
          String tableId = "systemComponents";
          GenSvcUtil.handleTableEvent(request, tableId, sBean.getTableData());
        }
      }
    }

    // The remove, select-all, deselect-all, process-selected and table events all leave newPage
    // null, so the superclass still handles those requests.
    if (newPage != null)
    {
      return newPage;
    }
    else
    {
      return super.handleEvent(psc);
    }
  }

  /**
   * Fetch the target types flagged as systems in MGMT_TYPE_PROPERTIES
   * @param request Http Servlet Request
   *
   * @returns  The array containing the type information
   */
  public static String[] getSystemTargetTypes(HttpServletRequest request)
  {
    OracleConnection             conn = null;
    OraclePreparedStatement     stmt = null;
    ResultSet                   rs   = null;

    try
    {
      conn = GenSvcUtil.getConnection(request);

      String sql =
        " SELECT target_type" +
        " FROM MGMT_TYPE_PROPERTIES" +
        " WHERE property_name = 'is_system'" +
        " AND property_value = '1' ";
      // The query has no bind parameters, so the prepared statement runs as is.
      stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
      rs   = stmt.executeQuery();
      ArrayList types = new ArrayList();

      // The result set is checked for null as well as for having rows.
      while (rs != null && rs.next())
      {
        types.add( rs.getString(1) );
      }

      String[] retTypes = new String[types.size()];
      types.toArray(retTypes);
      return retTypes;
    }
    catch (GenSvcException e)
    {
      GenSvcUtil.handleException(request, e);
      // On failure the error is reported through GenSvcUtil and null is returned, not an empty
      // array, so callers must allow for null.
      return null;
    }
    catch (SQLException e)
    {
      GenSvcUtil.handleException(request, new GenSvcException(e));
      return null;
    }
    finally
    {
      // The statement and result set are closed before the connection, on both the success and the
      // failure path.
      JDBCUtil.close(stmt, rs);
      JDBCUtil.close(conn);
    }
  }

  /**
   * This function prepares the TargetSelectionUIBean object which is to be
   * passed to the Target Selection Template
   * @param  request  HttpServletRequest
   *
   * @return  forward to the Target Selection page
   */

  private PageForward handleInitializeTargetSelection(HttpServletRequest         request,
                                                      SystemAssocPageViewBean sBean)
  {
    if (m_log.isDebugEnabled()) m_log.debug("CallingPageController.handleInitializeTargetSelection: IN");

    //create the targetselectionUIbean and set the parameters that will be
    //used by the Target Selection Template.
    TargetSelectionUIBean targetselectionUIbean = new TargetSelectionUIBean();

    String targetSelectionPageHeader = GensvcStr.getMessage(request,
                                                       "SEARCH_SELECT_SYSTEMS");
    targetselectionUIbean.setTargetSelectionPageHeader(targetSelectionPageHeader);

    //Identify the properties that will be views to the user in the columns of
    //the search results table.
    String[] strTableColumns = new String[] {"TARGET_NAME", "TARGET_TYPE"};
    targetselectionUIbean.setTableColumns(strTableColumns);

    //Set the types of targets that Target Selection will search for, and
    //display in the search results table
    String[] targetTypes = getSystemTargetTypes(request);
    // Only one system may be chosen; handleprocessSelectedTargets relies on this and reads only
    // the first selected row.
    targetselectionUIbean.setAllowOnlySingleSelection(true);

    // If the type query failed, targetTypes is null and is passed on as null.
    targetselectionUIbean.setTargetTypes(targetTypes);

    //Search as soon as the Target Selection Template is loaded
    targetselectionUIbean.setSearchOnLoad(true);

    //Specifies whether or not hosts should only display hosts that do not have clusters
    targetselectionUIbean.setShowByHosts(false);

    // The return URL is set only in create or edit mode; any other mode leaves it unset on the
    // selection bean.
    if ("createMode".equals(sBean.getMode()))
    {
      String url = GenSvcUtil.getReturnURL(request);
      targetselectionUIbean.setReturnURL(ServletUtil.getServletContextPath(request, url));
    }
    else if("editMode".equals(sBean.getMode()))
    {
      String url = GenSvcUtil.getReturnURL(request);
      targetselectionUIbean.setReturnURL(ServletUtil.getServletContextPath(request, url));
      
    }  

    String strTargetselectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetselectionUIbean);
    request.setAttribute("targetselectionURL", strTargetselectionURL);
    if (m_log.isDebugEnabled())  m_log.debug("CallingPageController.handleInitializeTargetSelection: OUT");
    // Leaving the page here means the superclass handler is skipped for this event.
    return new PageForward(strTargetselectionURL, true);
  }

  private PageForward handleRemoveSystemEvent(SystemAssocPageViewBean sBean)
  {
    // Only the bean is marked here; returning null lets the superclass handler process the
    // request.
    sBean.setIsRemoveSystem();
    return null;
  }

  /**
   * The objective of this function is to retrieve the targets user selected
   * in Target Selection Template
   * @param  request  HttpServletRequest
   * @return  null
   *
   */

  private PageForward handleprocessSelectedTargets(HttpServletRequest       request,
                                                   SystemAssocPageViewBean  sBean,
                                                   PageSegmentContext       psc) 
  {
    if (m_log.isDebugEnabled()) m_log.debug("CallingPageController.handleprocessSelectedTargets: IN");
    TargetSelectionUIBean targetselectionuibean = null;
    targetselectionuibean = TargetSelectionUtil.getTargetSelectionUIBean(request);
    // Since we have not allowed multiple selection in targetselection UIBean
    // only the first row in the selctedtarget table will be returned.
    if (targetselectionuibean != null) 
    {
      ArrayList selectedtargets = targetselectionuibean.getSelectedTargets();
      // An empty selection does nothing, and the page is left as it was.
      if (selectedtargets.size() > 0)
      {
        SelectedTarget selectedtarget = (SelectedTarget) selectedtargets.get(0);
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Selectedtargetssize" +  selectedtargets.size());
          m_log.debug("selectedtarget.getTargetGUID()" +  selectedtarget.getTargetGUID());
          m_log.debug("selectedtarget.getTargetName()" +  selectedtarget.getTargetName());
          m_log.debug("selectedtarget.getTargetType()" +  selectedtarget.getTargetType());
          m_log.debug("selectedtarget.getDisplayName()" + selectedtarget.getDisplayName());
          m_log.debug("selectedtarget.getTypeDisplayName()" + selectedtarget.getTypeDisplayName());
          m_log.debug("selectedtarget.getHostName()" + selectedtarget.getHostName());
          m_log.debug("selectedtarget.getEmdUrl()" + selectedtarget.getEmdUrl());
          m_log.debug("selectedtarget.getCurrentStatus()" + selectedtarget.getCurrentStatus());
          m_log.debug("selectedtarget().getTimeZone" + selectedtarget.getTimeZone());
          // This lookup exists only for the debug output.
          TimeZone timezone = TimeZone.getTimeZone(selectedtarget.getTimeZone());
          m_log.debug("selectedtarget().getTimeZone" + timezone.getDisplayName());
        }

        // JDBC OracleConnection object 
        OracleConnection connection = null;

        try
        {
          connection = GenSvcUtil.getConnection(request);
          // The connection is taken only for this call and is closed in the finally block whether
          // or not selectSystem succeeds.
          sBean.selectSystem(request, connection,  selectedtarget.getTargetName(),  selectedtarget.getTargetType());
          // The attribute value is a literal string, not the value of a constant.
          request.setAttribute("updateBackEnd",
             "SystemAssocPageViewBean.PROCESS_TARGETS_EVENT");
        }
        catch (Exception ex)
        {
          // Forward to error page
          GenSvcUtil.handleException(request, psc, ex);
        }
        finally
        {
          // Close the connection if possible
          JDBCUtil.close(connection);
        }
      }
    }
    else
    {
      if (m_log.isDebugEnabled()) m_log.debug("targetselectionuibean is null");
    }
    if (m_log.isDebugEnabled()) m_log.debug("CallingPageController.handleprocessSelectedTargets: OUT");
    return null;
  }

  private PageForward handleWebtesterTargetSelection(HttpServletRequest request)
  {
    // Builds the return URL from the web-tester request plus this page's return URL, and then
    // redirects to it.
    TargetSelectionUIBean targetSelectionUiBean = TargetSelectionUtil.processWebtesterRequest(request);
    String url = GenSvcUtil.getReturnURL(request);
    String newURL = TargetSelectionUtil.getCallingPageURL(targetSelectionUiBean, request, url);
    newURL = ServletUtil.getServletContextPath(request, newURL);
    return new PageForward(newURL, true);
    
  }
  private final static Category m_log = Category.getInstance(GenSvcSystemAssocPageSegController.class);
}
