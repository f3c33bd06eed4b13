package oracle.sysman.eml.ecm.test.testSi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Sample controller/handler, of search database objects.
 * <UL>This controller handles the event to search objects based on the filters defined by the <code>SiAdvanced</code>
 * search descriptor.
 * <P>This controller extends <code>PageHandler</code> and delegates the search_assistant events to the
 * <code>SearchBean</code>: updateForm and handleEvent are called on the <code>SearchBean</code> delegate.
 * <P>Once the search_assistant event is handled, we show the sql statement instead of actual searched list as proof of
 * concept.
 * <p> See also inline informational comments for the other use-cases covered in this sample, but not in SiController.
 * </UL>
 *
 */
public class SiControllerAdvanced extends PageHandler
{

    /**
     * The search descriptor
     */
    private SiAdvanced m_si = new SiAdvanced();


    /**
     * This method will handle the following events in the following way:
     * <ul>
     * <li>If the <code>SearchBean</code> delegate is in the session, the form is updated and the event is handled by
     *     the <code>SearchBean</code> delegate; for the search and filter change events the sql statement is shown.
     * <li>Otherwise the <code>SearchBean</code> delegate is created and either preset or updated from the request.
     * <li>The target selection events open the target picker and take over the selected target.
     * </ul>
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        Hashtable updateErrors = new Hashtable();

        // With every request, try to get the SearchBean instance
        // It may happen to be null not only during first time search. Also in cases
        // where the Search page was ended a certain way, but is restarted within the
        // same session in some other way (say, by clicking a tab, or using the Main
        // menu's Navigate feature etc)
        //
        SearchBean sb = SearchBean.getFromSession(request, m_si);
        // Every request with a live delegate updates the form first; handleEvent then runs only
        // when there are no update errors.
        if (null != sb)
        {
            // First update the form: wether or not the event is handled
            sb.updateForm(request, updateErrors);
            if (!updateErrors.isEmpty())
            {
                EcmUtil.addErrorsToRequest(request, updateErrors);
            }
            else
            {
                if (null != request.getParameter("testIsScEvent"))
                {
                    // When the request contains the testIsScEvent parameter, the product-name
                    // filter is overwritten with the result of isScEvent, which makes that check
                    // visible on the page.
                    sb.setFilterValue("LBL_PRODUCTNAME", "isScEvent()==" + SearchBean.isScEvent(request));
                }

                Hashtable eventErrors = sb.handleEvent(request);
                if (null != eventErrors && !eventErrors.isEmpty())
                {
                    EcmUtil.addErrorsToRequest(request, eventErrors);
                }
                else if ("SCPES".equals(event))
                {
                    //instead of executing the query, we will show the sql statement
                    SiBean iBean = new SiBean();
                    iBean.setSqlStatement(sb.getSqlStatement());
                    request.setAttribute("defaultBean", iBean);
                }
                else if ("SCPEFC".equals(event))
                {
                    // On a filter change event the statement is rebuilt explicitly before it is
                    // shown.
                    sb.buildSqlStatement();

                    SiBean iBean = new SiBean();
                    iBean.setSqlStatement(sb.getSqlStatement());
                    request.setAttribute("defaultBean", iBean);
                }
            } //end else from checking 'updateError'
        } //end checking the SearchBean
        else
        {
            sb = SearchBean.getInstance(request, m_si.getSearchType(), m_si.getSearchVersion(), m_si, false,false);

            if ("preset".equals(event))
            {
                String hostNameValue = request.getParameter("hostName");
                if (null != hostNameValue)
                {
                    sb.setFilterValue("LBL_HOSTNAME", hostNameValue);
                }
                sb.setFilterValue("LBL_PRODUCTNAME", "isScEvent()==" + SearchBean.isScEvent(request));
            }
            else
            {
                // Assume that user was at search page, so update the form with the fields received
                sb.updateForm(request, updateErrors);
                if (!updateErrors.isEmpty())
                {
                    EcmUtil.addErrorsToRequest(request, updateErrors);
                }
            }
                        
            SearchBean.getInstance(request, true, sb.getId());
            
            SiBean iBean = new SiBean();
            iBean.setSqlStatement(sb.getSqlStatement());
            request.setAttribute("defaultBean", iBean);
            
        } //end else from checking the SearchBean

        // The target-selection events are checked after the delegate exists on both branches, so
        // sb is never null here.
        if ("initializeMyTargetSelection".equals(event))
        {
            return handleInitializeMyTargetSelection(pageInfo, sb);
        }
        if ("processSelectedTargets".equals(event))
        {
            handleProcessSelectedTargets(pageInfo, sb);
        }
        
        return super.handleEvent(pageInfo);
    }//end handleEvent

    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
        pageInfo.setFileName("/ecm/test/testSi/testSi.jsp");
        HttpServletRequest request = pageInfo.getServletRequest();
        
        // With preFill present, the preset delegate is skipped, because demoPreFillingFilters
        // builds its own.
        if (null == request.getParameter("preFill") &&
                null == request.getAttribute("eml_ecm_sc_uiNode"))
        {
            //render a 'preset' SearchBean based on the 'si' search descriptor before reaching to the JSP level
            SearchBean.getInstance(request, m_si.getSearchType(), m_si.getSearchVersion(), m_si);
        }
        
        //http://${hostName}:${http_port}/em/test/testSi?preFill=true
        if (null != request.getParameter("preFill"))
        {
            demoPreFillingFilters(request);
        }
        
        return super.prepareData(pageInfo);
    }

    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
    {
        return super.validate(pageInfo);
    }
    
    private void demoPreFillingFilters(HttpServletRequest request)
    {
        //start over with a fresh SearchBean
        SearchBean sb = SearchBean.getInstance(request, m_si.getSearchType(), m_si.getSearchVersion(), m_si, false,false);
        // The session delegate is destroyed and fetched again, so that every preFill request
        // starts from default filter state.
        sb.destroy(request);
        sb = SearchBean.getInstance(request, m_si.getSearchType(), m_si.getSearchVersion(), m_si, false ,false);
        
        sb.setSimpleMode(false);
        Filter f = sb.getDescriptor().getFilter("LBL_HOSTNAME");
        // The label id is taken from the descriptor's filter; a descriptor without this filter
        // would cause a NullPointerException here.
        sb.setFormFilterInfo(f.getLabelId(), 0, "SCPSI", -1, "pre-filled-hostname");
        // text limitation
        sb.setFormFilterInfo("LBL_COMPNAME", 0, "NSCPSI", "oracle.server");
        sb.setFormFilterInfo("LBL_COMPNAME_NO_OPR", 0, "NSCPSI", "oracle.server");
        
        sb.setFormFilterInfo("LBL_TARGET_TYPE", 0, "SCPSSW", "host");
        
        
        // date limitation
        f = sb.getDescriptor().getFilter("LBL_INSTALL_DATE");
        Date date = new Date();
        sb.setFormFilterInfo(f.getLabelId(), 0, "SCPDA", date);

        // Simplest way to preset a filter value
	    sb.setFilterValue("LBL_PRODUCTNAME", "pre-filled-product-name");
        
	    sb.setFilterValue("LBL_USERNAME", "SYSMAN");

        // copy the value of one filter into another
        sb.setFilterValue("LBL_INSTALLED_WITHIN", "7");
        String filterValue = sb.getFilterValue("LBL_INSTALLED_WITHIN");
        sb.setFilterValue("LBL_BASEVERSION", filterValue);
        
        // Layout changes require the descriptor to be writable; it is locked again after the last
        // setter.
        sb.getDescriptor().setReadOnly(false);
        sb.getDescriptor().setAddAllAnyRadioToLayout(false);
        sb.getDescriptor().setSearchHeaderId(null);
        sb.getDescriptor().setAddClearToSimpleLayout(false);
        sb.getDescriptor().setSimpleSearchHeaderId(null);
        sb.getDescriptor().setAdvancedSearchHeaderId(null);
        sb.getDescriptor().setHorizontalSpacingSimple(1);
        sb.getDescriptor().setHorizontalSpacingAdvanced(100);
        sb.getDescriptor().setReadOnly(true);
        
        if (null != request.getParameter("hideSimpleAdvanced"))
        {
            sb.setShowSimpleAdvancedButtons(false);
        }
        else
        {
            sb.setShowSimpleAdvancedButtons(true);
        }
        
        sb.setFormName("per_session_formName");
        // This registers the prefilled delegate, with the flag set to true, under its id for
        // rendering.
        SearchBean.getInstance(request, true, sb.getId());
        
        //show the sql statement instead of the results, as part of this sample
        SiBean iBean = new SiBean();
        iBean.setSqlStatement(sb.getSqlStatement());
        request.setAttribute("defaultBean", iBean);
        
    } //end demoPreFillingFilters

    public interface TestAttrNames
    {
        String FILTER_NAMES_KEY     = "filterNamesKey";
        String SIMPLE_MODE_KEY      = "simpleModeKey";
        String INNER_HIDE_KEY       = "innerHide";
        String TRUE                 = "true";
        String FALSE                = "false";
        String ALL_ANY_KEY          = "allAnyKey";
        String ALL_ANY_ALL          = "all";
        String ALL_ANY_ANY          = "any";
    }

    /**
     * This flag is set only by main before the test run.
     */
    public static boolean s_testingTestApi = false;

    // Builds and prints the sql statement of the test search for the given parameters, without a request.
    public static void testScSqlGeneration(HashMap searchParameters, SiAdvanced tester)
    {
        // The delegate is built with a null request, so this path only works where SearchBean
        // copes without a servlet context.
        SearchBean sb = SearchBean.getInstance((HttpServletRequest) null, "eml.ecm.test.testSi.testSearch", "1.0", tester);
        Filter f = null;
        String value = null;
        // setup default values for filters not given in searchParameters
        sb.setFilterValue("LBL_COMPNAME", "");
        sb.setFilterValue("LBL_COMPNAME_NO_OPR", "");
        sb.setFilterValue("LBL_TOP_LEVEL", "");

        // Check All/Any values, and set it
        if (null != searchParameters.get(TestAttrNames.ALL_ANY_KEY))
        {
            // Any value other than "all" turns off anding, which means the filters are combined as
            // "any".
            sb.setAndingFilters((searchParameters.get(TestAttrNames.ALL_ANY_KEY).equals(TestAttrNames.ALL_ANY_ALL)));
        }

        // Check simple/advanced mode, and set it
        if (null != searchParameters.get(TestAttrNames.SIMPLE_MODE_KEY))
        {
            sb.setSimpleMode((searchParameters.get(TestAttrNames.SIMPLE_MODE_KEY).equals(TestAttrNames.TRUE)));
        }

        // Check hide/show mode in advanced mode, and set it
        if (null != searchParameters.get(TestAttrNames.INNER_HIDE_KEY))
        {
            // The show mode is true only for "false", because the key names the hide state.
            sb.setShowMode((searchParameters.get(TestAttrNames.INNER_HIDE_KEY).equals(TestAttrNames.FALSE)));
        }

        // Now go over the names of the filters, and get the data (operator, operand) per filter name
        // We'll expect the names to come along in a comma separated string.
        //
        if (null != searchParameters.get(TestAttrNames.FILTER_NAMES_KEY))
        {
            StringTokenizer st = new StringTokenizer((String)searchParameters.get(TestAttrNames.FILTER_NAMES_KEY), ",");
            while (st.hasMoreTokens())
            {
                // The names are trimmed, so the list may contain spaces after the commas, as in
                // main. An unknown label makes f null, and getLabelId then fails.
                String labelId = st.nextToken().trim();
                f = sb.getDescriptor().getFilter(labelId);
                // operator and operand are given as label + "_op" / label + "_val"
                value = (String)searchParameters.get(labelId + "_val");

                // Use the info to modify the filter
                String operator = (String)searchParameters.get(labelId + "_op");
                // A missing operator becomes an empty string, and a missing value stays null.
                sb.setFormFilterInfo(f.getLabelId(), 0, null != operator ?
                        operator : "", -1, value);
            }
        }


        sb.buildSqlStatement();
        System.out.println(sb.getSqlStatement());
    }

    public static void main(String[] argv) throws Exception
    {
        HashMap searchParams = new HashMap();
        //fixed params
        searchParams.put(TestAttrNames.ALL_ANY_KEY, TestAttrNames.ALL_ANY_ALL);
        searchParams.put(TestAttrNames.SIMPLE_MODE_KEY, TestAttrNames.FALSE);
        searchParams.put(TestAttrNames.FILTER_NAMES_KEY, "LBL_HOSTNAME, LBL_PRODUCTNAME_TOP_IS_NOT");
        searchParams.put("LBL_HOSTNAME_op", "SCPSC");
        searchParams.put("LBL_HOSTNAME_val", "us");
        searchParams.put("LBL_PRODUCTNAME_TOP_IS_NOT_op", "NSCPSC");
        searchParams.put("LBL_PRODUCTNAME_TOP_IS_NOT_val", "server");
        SiAdvanced sia = new SiAdvanced();
        s_testingTestApi = true;
        testScSqlGeneration(searchParams, sia);
    }

    private PageForward handleInitializeMyTargetSelection(PageInfo pageInfo,
            SearchBean sb)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();
        
        // Create a TargetSelectionUIBean and set up the appropriate properties
        TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();
        
        // Example for setting the selection mode to single.
        targetSelection.setAllowOnlySingleSelection(true);
        
        // Example for setting pre-selection. 
        targetSelection.setPreSelectOn(true);
        
        // Example for setting up search for the page,
        // using the value of the target picker filter as target name.
        SearchParamBean tpSearchBean = new SearchParamBean();
        // The typed target name, if it is not blank, pre-filters the picker's search.
        String filterVal = sb.getFilterValue("LBL_TARGET_PICKER");
        if (filterVal != null && filterVal.trim().length() > 0)
        {
            tpSearchBean.setTargetName(filterVal);
        }
        
        targetSelection.setSearchParamBean(tpSearchBean);
        
        // This is to set search to true on page load.
        targetSelection.setSearchOnLoad(true);
        
        // Example for SqlToRestrictSelection property
        // Any target that does not satisfy this criterion will be disabled,
        // so targets of type oracle_emrep or oracle_beacon cannot be selected.
        String restrictingQuery = "SELECT target_guid FROM mgmt_targets "
            + "WHERE target_type " + "NOT IN ('oracle_emrep','oracle_beacon')";
        
        targetSelection.setSqlToRestrictSelection(restrictingQuery);
        
        // The returnURL tells this page which filter gets the selected target
        // and which SearchBean it belongs to.
        properties.put("filterToSet", "LBL_TARGET_PICKER");
        // The delegate id travels in the return URL, so that processSelectedTargets updates the
        // same search.
        properties.put("SCPNIN", sb.getId());
        
        String returnURL = URLUtil.getURL(ServletUtil
                .getServletContextPath(request, pageInfo.getFileName()),
                properties, null);
        
        targetSelection.setReturnURL(returnURL);
        
        // Redirect the user to the target selection page
        String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(
                request, targetSelection);
        
        return new PageForward(targetSelectionURL, true);
    }
    
    private void handleProcessSelectedTargets(PageInfo pageInfo,
            SearchBean sb)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String filterToSet = request.getParameter("filterToSet");
        TargetSelectionUIBean targetSelection = TargetSelectionUtil.
            getTargetSelectionUIBean(request);
        
        if (targetSelection != null)
        {
            ArrayList selectedTargets = targetSelection.getSelectedTargets();
            // Every selected target overwrites the same filter, so only the last one remains. With
            // single selection enabled there is one target. A missing filterToSet parameter passes
            // null as the filter name.
            for (int i = 0; i < selectedTargets.size(); i++)
            {
                SelectedTarget selectedTarget = (SelectedTarget) selectedTargets.get(i);
                String targetName = selectedTarget.getTargetName();
                String targetType = selectedTarget.getTargetType();
                String key = targetName + targetType;
                sb.setFilterValue(filterToSet, targetName);
            }
        }
    }

}
