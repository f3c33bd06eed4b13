/*
 * Drives the security summary console page: it reads filter choices from the request, loads target
 * group, violation and patch advisory data into beans, and serves sort, paging and forward events
 * on the page's tables. handleEvent dispatches on the "event" parameter, either rebuilding all
 * data through refreshPage or changing an existing table bean. The prepare methods cache each bean
 * in both the request and the session under its class name. prepareData later copies these session
 * beans back into request attributes, so the beans from the last full refresh stay in use until
 * the next one. setRequestAttributes reads the group bean from the session, so a group refresh
 * must have happened earlier in the same session.
 */
package oracle.sysman.eml.esa.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.patch.critical.CPFHelper;
import oracle.sysman.eml.ecm.patch.critical.uidata.CPFBaseBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.CPFUtilBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.PatchAdvisoriesBean;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Page handler for the summary page; shared state lives only in request and session attributes,
 * never in instance fields.
 */
public class EsaController extends PageHandler
{
    /**
     * Logs the failures that the prepare methods catch and swallow, so a failed load leaves the
     * older session bean in place.
     */
    private static Category s_log                       = Category.getInstance(EsaController.class);
    private static final String FILTER_EVENT      = "filter";
    /**
     * Holds the same value as ON_CHNG_EVENT, so the partial refresh fired by the page's drop lists
     * arrives here as a filter-style event.
     */
    private static final String VIEW_DATA_EVENT    = "changeEvent";
    private static final String CPF_TABLE               = "patch_advisories";
    private static final String SEV_VIOL_TABLE    = "violSummBySeverity";
    private static final String TGT_VIOL_TABLE    = "tgtViolSumm";
    private static final String TIME_PERIOD_HDR   = "timePeriodHeader";
    private static final String VIOL_TGTS_HDR     = "violTargetsHdr";
    private static final String ERR_MSG_TYPE_VAL  = "error";
    private static final String ERR_MSG_TYPE      = "messageType";
    private static final String ERR_MSG           = "message";
    /**
     * Checkbox value the form sends for a selected severity; OFF is only written back to the
     * request.
     */
    private static final String ON = "on";
    private static final String OFF = "off";

    /**
     * Component ids listed in the partial-refresh action built in setRequestAttributes.
     */
    private static final String PG_REFRESH_ID   = "pgRefreshId";
    private static final String GRP_LIST_ID      = "groupsListId";
    private static final String CHART_ROW_LYT_ID     = "chartRowLytId";
    private static final String CHART_VIOL_FLUX_ID     = "tscViolFluxId";
    private static final String CHART_COMP_SCR_ID      = "tscCompScoreId";
    private static final String TBL_VIOL_SUMM_SEV_ID     = "violSummBySeverity";
    private static final String TBL_VIOL_SUMM_TGT     = "tgtViolSumm";
    private static final String TBL_PATCH_ADV_ID      = "patch_advisories_id";
    private static final String ON_CHNG_EVENT      = "changeEvent";
    private static final String FORM_NAME = "secGlance";
    private static final String ON_CHNG_LIST_KEY = "onChangeDroplist";
    private static final String SHOW_REMEDIES_EVENT = "showRemediesForAlert";

    @Override
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
      final Link [] links = new Link[2];
      // we are setting bread crumb path
      links[0] = new SelectionLink("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
      links[1] = new SelectionLink("Security At a Glance");
      return links;
    } // End of getNavigatorPath(PageInfo)

    @Override
    public Map filterPageProperties (String path, Map candidates) throws IllegalArgumentException
    {
       return super.filterPageProperties(path, candidates);
    }
    

    @Override
    protected String getPageHeader(PageInfo pageInfo)
    {
        return EsaHelperUtil.getResourceString("SECURITY_AT_A_GLANCE", pageInfo);
    }

    @Override
    protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        Map reqParams = getRequestParams(pageInfo);
        // A first visit carries no event, so the page loads all data with default filters.
        if ( event == null || event.length() == 0 )
        {
            refreshPage(pageInfo, reqParams);
            setRequestAttributes(pageInfo, reqParams);
        }
        else if ( FILTER_EVENT.equals(event) || VIEW_DATA_EVENT.equals(event) )
        {
            String selCrit  = request.getParameter("mcbCrit");
            String selWarn  = request.getParameter("mcbWarn");
            String selInfo  = request.getParameter("mcbInfo");
            
            // A filter is run only when at least one severity box is "on"; for example, mcbCrit=on
            // alone passes.
            if ( ON.equals(selInfo) || ON.equals(selWarn) || ON.equals(selCrit) )
            {
                refreshPage(pageInfo, reqParams);
                setRequestAttributes(pageInfo, reqParams);
            }
            else
            {
                // With no severity chosen, all boxes are shown unchecked and an error message is
                // set. The violation beans are not rebuilt, so the page keeps showing the session
                // beans from the last successful filter.
                request.setAttribute("mcbInfo", OFF);
                request.setAttribute("mcbWarn", OFF);
                request.setAttribute("mcbCrit", OFF);
                request.setAttribute(ERR_MSG_TYPE, ERR_MSG_TYPE_VAL);
                request.setAttribute(ERR_MSG, EsaHelperUtil.getResourceString("SEV_SEL_ERR", pageInfo));

                prepareViewData(pageInfo, reqParams);
                prepareTargetGroupData(pageInfo, reqParams);
            }
        }
        else if (SHOW_REMEDIES_EVENT.equals(event)) {
          // Returns at once, skipping super.handleEvent, because the page forward replaces this
          // page.
          return getPageForwarderToRemediesPage(pageInfo);
        }
        else
        {
            // Table events name their table in "source"; only "sort" and "goto" are handled, and
            // other events change nothing.
            String tableName = request.getParameter("source");
            if ( CPF_TABLE.equals(tableName) )
            {
                if (event.equals("sort"))
                {
                    doSortCPF(pageInfo);
                }
                else if (event.equals("goto"))
                {
                    doGotoCPF(pageInfo);
                }
            }
            else if ( TGT_VIOL_TABLE.equals(tableName) )
            {
                if (event.equals("sort"))
                {
                    doSortTgtViol(pageInfo);
                }
                else if (event.equals("goto"))
                {
                    doGotoTgtViol(pageInfo);
                }
            }

            // Restores the form state so the redrawn page keeps the current selections after a
            // table sort or page move.
            setRequestAttributes(pageInfo, reqParams);
        }
        return super.handleEvent(pageInfo);
    }

    /**
     * Rebuilds every bean for the current filters. The chart bean must be loaded before
     * setFreshTimestamp, which reads it from the request and skips the stamp when the load failed.
     */
    private void refreshPage(PageInfo pageInfo, Map reqParams)
    {
        prepareViewData(pageInfo, reqParams);
        prepareTargetGroupData(pageInfo, reqParams);
        prepareViolationData(pageInfo, reqParams);
        preparePatchData(pageInfo, reqParams);
        setFreshTimestamp(pageInfo);
    }

    /**
     * Collects the page's filter choices into a map whose keys are read by the beans' load methods
     * and by setRequestAttributes. Missing values get defaults: all three severities on, the "All
     * Targets" group, and a since value of "31". If no box is "on" (for example, all are null),
     * all three are forced to ON, so the map always holds at least one ON severity.
     */
    private Map getRequestParams(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String selGrp = request.getParameter("groupsList");
        String selCrit  = request.getParameter("mcbCrit");
        String selWarn  = request.getParameter("mcbWarn");
        String selInfo  = request.getParameter("mcbInfo");
        String selSince = request.getParameter("sinceChoice");
        String tgtName = request.getParameter("target");
        
        HashMap requestMap = new HashMap();
        
        if ( ON.equals(selInfo) || ON.equals(selWarn) || ON.equals(selCrit) )
        {
            requestMap.put("selMcbInfo", selInfo);
            requestMap.put("selMcbWarn", selWarn);
            requestMap.put("selMcbCrit", selCrit);
        }
        else
        {
            requestMap.put("selMcbInfo", ON);
            requestMap.put("selMcbWarn", ON);
            requestMap.put("selMcbCrit", ON);
        }

        // "target" is present only when a single target was requested; setRequestAttributes gives
        // it priority over the group list.
        if ( tgtName != null )
        {
            requestMap.put("target", tgtName);
        }
        
        if ( selGrp == null )
        {
            requestMap.put("groupsList", "All Targets");
        }
        else
        {
            requestMap.put("groupsList", selGrp);
        }

        if ( selSince == null )
        {
            // default
            requestMap.put("sinceChoiceVal", "31");
        }
        else
        {
            requestMap.put("sinceChoiceVal", selSince);
        }
        
        return requestMap;
    }

    @Override
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
        Help.setHelpTopic(pageInfo.getServletRequest(), "pol_gc_cs_security_glance");

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();

        Map reqParams = getRequestParams(pageInfo);
        
        // Any of these session beans may be null if its load never succeeded in this session; the
        // null is copied to the request unchanged.
        ListDataObjectList list = (ListDataObjectList)session.getAttribute("EsaViolSinceData");
        request.setAttribute("EsaViolSinceData", list);

        EsaTargetGroupBean groupBean = (EsaTargetGroupBean)session.getAttribute("EsaTargetGroupBean");
        request.setAttribute("EsaTargetGroupBean", groupBean);

        EsaSevViolationBean sevViolBean = (EsaSevViolationBean)session.getAttribute("EsaSevViolationBean");
        request.setAttribute("EsaSevViolationBean", sevViolBean);

        EsaTgtViolationBean tgtViolBean = (EsaTgtViolationBean)session.getAttribute("EsaTgtViolationBean");
        request.setAttribute("EsaTgtViolationBean", tgtViolBean);
        
        EsaViolationBean violBean = (EsaViolationBean)session.getAttribute("EsaViolationBean");
        request.setAttribute("EsaViolationBean", violBean);

        String selSinceDay = (String)reqParams.get("sinceChoiceVal");
        // A non-numeric sinceChoice parameter makes Integer.parseInt throw NumberFormatException
        // out of this method; an absent one uses the default "31".
        int sinceFilter = Integer.parseInt(selSinceDay);
        String timePeriodHdr = EsaHelperUtil.getTimePeriodHdr(sinceFilter, pageInfo);
        request.setAttribute(TIME_PERIOD_HDR, timePeriodHdr);

        String violTgtsHdr = EsaHelperUtil.getViolTargetsHdr(pageInfo);
        request.setAttribute(VIOL_TGTS_HDR, violTgtsHdr);
        
        return super.prepareData(pageInfo);
    }

    /**
     * Writes the form's current state back to the request so the controls redraw as selected. This
     * covers the group droplist value, the severity checkboxes, the index of the since choice and
     * the partial-refresh action for the droplists.
     */
    private void setRequestAttributes(PageInfo pageInfo, Map reqParams)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        
        String tgtName = (String)reqParams.get("target");
        String selTgtGrp = (String)reqParams.get("groupsList");
        // Read from the session, so prepareTargetGroupData must have succeeded earlier in the
        // session.
        EsaTargetGroupBean groupBean = (EsaTargetGroupBean)session.getAttribute("EsaTargetGroupBean");
        String[] data = null;
        // A target name takes priority: its group row is looked up and the fourth element is used
        // as the selected group value. Otherwise the selected group is looked up directly.
        if ( tgtName != null )
        {
            data = groupBean.getTargetGroup(tgtName);
        }
        else if ( selTgtGrp != null )
        {
            data = groupBean.getTargetGroupFromGuid(selTgtGrp);
        }
        
        
        String tgtGuid = data[3];
        if ( tgtName != null )
        {
            request.setAttribute("groupsList", tgtGuid);
        }
        else
        {
            request.setAttribute("groupsList", selTgtGrp);
        }
        
        String selSevInfo = (String)reqParams.get("selMcbInfo");
        String selSevWarn = (String)reqParams.get("selMcbWarn");
        String selSevCrit = (String)reqParams.get("selMcbCrit");
        // Matches the defaulting in getRequestParams, so all three boxes show checked when none
        // was chosen.
        if ( ON.equals(selSevInfo) || ON.equals(selSevWarn) || ON.equals(selSevCrit) )
        {
            request.setAttribute("mcbInfo", selSevInfo);
            request.setAttribute("mcbWarn", selSevWarn);
            request.setAttribute("mcbCrit", selSevCrit);
        }
        else
        {
            // default case
            request.setAttribute("mcbInfo", ON);
            request.setAttribute("mcbWarn", ON);
            request.setAttribute("mcbCrit", ON);
        }
        
        String selSinceDay = (String)reqParams.get("sinceChoiceVal");
        // The control takes a position in the since list, not the day count, so the value is
        // turned into an index first.
        int selSinceIdx = EsaHelperUtil.getViolSinceIndex(selSinceDay);
        request.setAttribute("sinceChoiceIdx", "" + selSinceIdx);
        
       // A change on a bound control posts changeEvent and redraws only the listed components, not
       // the whole page; the last argument lists their ids.
       FirePartialAction myPartialAction =
          new FirePartialAction(ON_CHNG_EVENT, true,
            new String[] { PG_REFRESH_ID,
            GRP_LIST_ID,
            CHART_ROW_LYT_ID,
            SEV_VIOL_TABLE,
            TGT_VIOL_TABLE,
            TBL_PATCH_ADV_ID });
          myPartialAction.setFormName(FORM_NAME);
          request.setAttribute(ON_CHNG_LIST_KEY, myPartialAction);         
        
    }

    /**
     * Loads the target group list into a new bean. On SQLException the error is logged and the
     * previous session bean is kept.
     */
    private void prepareTargetGroupData(PageInfo pageInfo, Map reqParams)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        
        EsaTargetGroupBean groupBean = new EsaTargetGroupBean(pageInfo);
        
        // Called outside the try, so a failure here throws before the finally; no connection then
        // exists to close.
        Connection conn = getConnection(pageInfo);
        try
        {
            groupBean.setTargetGroupList(conn);
            request.setAttribute("EsaTargetGroupBean", groupBean);
            session.setAttribute("EsaTargetGroupBean", groupBean);
        }
        catch (SQLException se)
        {
            s_log.error("prepareTargetGroupData: Error while preparing TargetGroup bean", se);
        }
        finally
        {
            JDBCUtil.close(conn);
        }
    }
    
    /**
     * Stores the list of "since" choices in the session; prepareData copies it to the request.
     */
    private void prepareViewData(PageInfo pageInfo, Map reqParams)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
                
        ListDataObjectList list = EsaHelperUtil.getViolSinceList(pageInfo);
        session.setAttribute("EsaViolSinceData", list);
    }
    
    /**
     * Runs the three violation loaders in order; each opens and closes its own connection, so one
     * failure does not stop the rest.
     */
    private void prepareViolationData(PageInfo pageInfo, Map reqParams)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        prepareTargetViolationData(pageInfo, reqParams);
        prepareViolationChartData(pageInfo, reqParams);
        prepareViolationSeverityData(pageInfo, reqParams);
    }
    
    /**
     * Loads the per-target violation table for the filters in reqParams; doSortTgtViol and
     * doGotoTgtViol later work on this session bean.
     */
    private void prepareTargetViolationData(PageInfo pageInfo, Map reqParams)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        
        EsaTgtViolationBean tgtViolBean;
        
        Connection conn = null;
        try
        {
            tgtViolBean = new EsaTgtViolationBean(pageInfo);
            
            conn = getConnection(pageInfo);
            
            tgtViolBean.loadViolTargetsTableData(conn, pageInfo, reqParams);
            
            request.setAttribute("EsaTgtViolationBean", tgtViolBean);
            session.setAttribute("EsaTgtViolationBean", tgtViolBean);
        }
        catch (SQLException se)
        {
            s_log.error("prepareTargetViolationData: Error while preparing TargetViolation bean", se);
        }
        finally
        {
            JDBCUtil.close(conn);
        }
    }

    /**
     * Loads both the compliance score and violation trend chart data over one connection. It
     * catches any Exception, so a runtime failure while getting the connection is also logged
     * rather than thrown.
     */
    private void prepareViolationChartData(PageInfo pageInfo, Map reqParams)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        
        EsaViolationBean violBean;

        Connection conn = null;
        try
        {
            violBean = new EsaViolationBean(pageInfo);
            
            conn = getConnection(pageInfo);
            
            violBean.loadComplianceGraphData(conn, pageInfo, reqParams);
            violBean.loadViolFluxGraphData(conn, pageInfo, reqParams);
            
            request.setAttribute("EsaViolationBean", violBean);
            session.setAttribute("EsaViolationBean", violBean);
        }
        catch (Exception se)
        {
            s_log.error("prepareViolationChartData: Error while preparing ViolationChart bean", se);
        }
        finally
        {
            JDBCUtil.close(conn);
        }
    }
    
    /**
     * Loads the violations-by-severity table; SQLException is logged and the old session bean is
     * kept.
     */
    private void prepareViolationSeverityData(PageInfo pageInfo, Map reqParams)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        
        EsaSevViolationBean sevViolBean;
        
        Connection conn = null;
        try
        {
            sevViolBean = new EsaSevViolationBean();
            
            conn = getConnection(pageInfo);
            
            sevViolBean.loadViolSeverityTableData(conn, pageInfo, reqParams);
            
            request.setAttribute("EsaSevViolationBean", sevViolBean);
            session.setAttribute("EsaSevViolationBean", sevViolBean);
        }
        catch (SQLException se)
        {
            s_log.error("prepareViolationSeverityData: Error while preparing ViolationSeverity bean", se);
        }
        finally
        {
            JDBCUtil.close(conn);
        }
    }


    /**
     * Gets a request-scoped connection from the console connection service. A SQLException is
     * rethrown as a RuntimeException carrying only the message text, which the SQLException
     * handlers in the prepare methods do not catch. Callers must close the connection.
     */
    protected Connection getConnection(PageInfo pageInfo)
    {
        Connection conn = null;
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        ConnectionService connDataSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        try
        {
            conn = connDataSrv.getConnection(request);
            return conn;
        }
        catch (SQLException se)
        {
            throw new RuntimeException(se.toString());
        }
    }

    /**
     * Sorts the cached target violation table by the "value" column index, or column 0 when none
     * is given, in the direction named by "state".
     */
    private void doSortTgtViol(PageInfo pageInfo)
    {
        int colIdx = 0;
        Map params = pageInfo.getQueryParams();
        String sortState = (String)params.get("state");
        String colIdxStr = (String)params.get("value");
        if ( colIdxStr != null )
        {
            colIdx = Integer.parseInt(colIdxStr);
        }
        
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        
        EsaTgtViolationBean bean = (EsaTgtViolationBean)session.getAttribute("EsaTgtViolationBean");
        
        // For column 5 on an already sorted table, the direction is taken from the table rather
        // than the request. For example, if the table is currently ascending, it switches to
        // descending and sortState becomes "descending" before bean.sort runs.
        if ( colIdx == 5 && bean.m_table.isSorted() ) {
          /**
           * Set custom sort method. If the column is already
           * sorted then toggle the sort direction.
           */
          boolean ascending = bean.m_table.isSortedColumnAscending();
          bean.m_table.setSortState(colIdx, !ascending);
          sortState = !ascending ?   "ascending" : "descending";         
        }
        bean.sort(sortState, colIdx);
    }
    
    /**
     * Moves the cached target violation table to the start row given in "value", using the default
     * block size.
     */
    private void doGotoTgtViol(PageInfo pageInfo) throws ServletException
    {
        int startIdx = 0;
        Map params = pageInfo.getQueryParams();
        String currentValue = (String)params.get("value");

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        EsaTgtViolationBean bean = (EsaTgtViolationBean)session.getAttribute("EsaTgtViolationBean");

        try
        {
            startIdx = Integer.parseInt(currentValue);
            bean.setBlockSize(bean.getDefaultBlockSize());
        }
        catch(Exception e)
        {
            // A missing or non-numeric value makes parseInt throw. The table then starts at row 1
            // with the block size set to the bean's max value.
            startIdx = 1;
            bean.setBlockSize(bean.getMaxValue());
        }

        bean.setStart(startIdx);
    }

    /**
     * Loads the patch advisories bean and exposes it as "cpfDefaultBean" before CPFHelper sorts
     * it. The helper finds the sort details in the request.
     */
    private void doSortCPF(PageInfo pageInfo)
    {
        CPFBaseBean bean = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getParameter("source");
        bean = CPFHelper.getPatchAdvisoriesBean(pageInfo);

        request.setAttribute("cpfDefaultBean", bean);

        CPFHelper.doSort(pageInfo, bean);
    }

    /**
     * Same as doSortCPF but pages the advisories table through CPFHelper.doGoto.
     */
    private void doGotoCPF(PageInfo pageInfo)
    {
        CPFBaseBean bean = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        bean = CPFHelper.getPatchAdvisoriesBean(pageInfo);

        request.setAttribute("cpfDefaultBean", bean);

        CPFHelper.doGoto(pageInfo, bean);
    }

    /**
     * Reuses a "cpfDefaultBean" already in the request when one exists, so a bean set earlier in
     * the request is kept. Otherwise it fetches one through CPFHelper. The cast requires the
     * stored bean to be a PatchAdvisoriesBean.
     */
    private void preparePatchData(PageInfo pageInfo, Map reqParams)
    {
        PatchAdvisoriesBean bean = null;
        CPFUtilBean uBean = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        bean = (PatchAdvisoriesBean)request.getAttribute("cpfDefaultBean");
        if ( bean == null )
        {
            bean =  CPFHelper.getPatchAdvisoriesBean(pageInfo);
        }

        request.setAttribute("cpfDefaultBean", bean);
    }

  /**
   * Builds a redirecting forward to the remedies advisories page. It passes the selected advisory
   * under the same "patch_advisories:selected" key and the showRemediesForAlert event.
   */
  private PageForward getPageForwarderToRemediesPage (PageInfo pageInfo) {

    HttpServletRequest request =
      pageInfo.getServletRequest();

    final String pattern =
      CPF_TABLE + ":selected";
    String alertIndx = null;

    // Get Alert ID selected.
    for (Enumeration requestParamEntries =
          request.getParameterNames();
        requestParamEntries.hasMoreElements();) {

      final String param = (String) requestParamEntries.nextElement();
      if (param.startsWith (pattern))
      {
          alertIndx =
            request.getParameter(param);
        break;
      }
    }

    // Construct parameters for page forward.
    final HashMap params =
      new HashMap();
    params.put("event",
      SHOW_REMEDIES_EVENT);
    params.put(pattern,
      alertIndx);

    // The destination is built from the console servlet path, so the URL stays within this
    // console.
    String servletPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    String destination = EcmUIUtil.constructURLWithPageProperties(request, servletPath,
      "ecm/patch/cpf/remediesAdvisories", null, params);
    PageForward pageFwd = new PageForward(destination,true);

    return pageFwd;
  }

  /**
   * Stamps the chart bean only if it reached the request in this refresh; when
   * prepareViolationChartData failed, no stamp is set.
   */
  private void setFreshTimestamp(PageInfo pageInfo) {
    
    HttpServletRequest request = pageInfo.getServletRequest();
    EsaViolationBean violBean = (EsaViolationBean) request.getAttribute("EsaViolationBean");
  
    if (violBean != null)
      violBean.setTimestamp(pageInfo);
    
  }
  


}
