package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * The controller that handles the ULN channel details page, i.e. it populates the ulnChannelDetails.jsp page with
 * the appropriate details of a ULN channel.
 */
public class ULNChannelDetailsCtlr extends HostPatchBaseCtlr
{
    /**
     * The session key uses underscores in place of slashes, giving
     * "ecm_hostpatch_ulnChannelDetails".
     */
    private static final String BEAN = "ecm/hostpatch/ulnChannelDetails".replace('/','_');
    private static final String ULN_CHANNEL_DETAILS_BEAN = "ulnChannelDetailsBean";

    /**
     * The main entry point for the framework to invoke based on the incoming request. {@inheritDoc}
     */
    protected PageForward handleEvent (PageInfo pageInfo) throws IOException, ServletException
    {
        Map params = pageInfo.getQueryParams();
        String event = (String) params.get("event");
        // A missing event or "refresh" rebuilds the bean's data. Events not named here leave the
        // bean as it is.
        if (event == null || "refresh".equals(event))
            doResetBean(pageInfo);
        else if ("goto".equals(event))
            doGoto(pageInfo);
        else  if ("sort".equals(event))
            doSort(pageInfo);
        else if ("deploy".equals(event))
            doDeployCfgFiles(pageInfo);

        // Every event, recognised or not, falls through to the base handler.
        return super.handleEvent(pageInfo);
    }

    /**
     * Handles the deploy event for the selected configuration files; this currently does nothing.
     * @param pageInfo the pageInfo associated with the request.
     */
    private void doDeployCfgFiles(PageInfo pageInfo)
    {
    }

    /**
     * Prepares the data for rendering a page for the user. {@inheritDoc}
     */
    protected PageForward prepareData (PageInfo pageInfo) throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // getBean() creates and fills the bean if the session has none, so the page can render
        // even without a prior refresh.
        ULNChannelDetailsBean bean = getBean(pageInfo);
        request.setAttribute(ULN_CHANNEL_DETAILS_BEAN, bean);
        // Passes 2 to setUIBean().
        setUIBean(pageInfo, 2);

        HostPatchUtil.getResourceBundle(pageInfo);
        // Set the page header
        String pageHeader = bean.getChannelHeader();
        setPageHeader(pageInfo, pageHeader);

        return super.prepareData(pageInfo);
    }

    /**
     * Filters-out properties that this page (controller) should make use of when making other HostPatch subsystem
     * page-controllers. The key difference between this filter method and the ancestor filter method as extended to
     * pass those pageproperties relevant to HostPatch in general, is that it filters properties relevant to this page
     * only.
     * @param path the path of the next page to go to.
     * @param candidates the map containing properties that the next page (controller) needs. In this case, the
     * controller will keep all the HostPatch specific properties that are specific to this page.
     * @return a Map that contains only properties that the next page (controller) needs.
     * @throws IllegalArgumentException if the properties cannot be filtered.
     * */
    public Map filterPageProperties (String path, Map candidates) throws IllegalArgumentException
    {
        Map newProps = super.filterPageProperties(path, candidates);
        // Keeps channelName and stagingServer for the next page. These are the same keys the bean
        // puts into the add-button URLs.
        Object optkeys[] = {"channelName","stagingServer"};
        keepSpecificPageProperties(candidates, newProps, optkeys, false);
        return newProps;
    }

    /**
     * Handles goto event from the view page.
     * @param pageInfo the pageInfo associated with the request.
     */
    private void doGoto (PageInfo pageInfo) throws ServletException
    {
        int startIdx = 0;
        Map params = pageInfo.getQueryParams();
        String currentValue = (String) params.get("value");
        String eventSrc = (String) params.get("source");

        // A missing value leaves startIdx at 0, which setStart() ignores. A non-numeric value
        // throws NumberFormatException.
        if (currentValue != null)
            startIdx = Integer.parseInt(currentValue);

        ULNChannelDetailsBean bean = getBean(pageInfo);
        // Selection is read from the request before the start row moves, so checkbox states are
        // stored against row indices on the page that was submitted.
        bean.collectSelStatus(pageInfo, eventSrc);
        bean.setStart(startIdx, eventSrc);
    }

    /**
     * Handles a sort event from the view page.
     * @param pageInfo the pageInfo associated with the request.
     */
    private void doSort (PageInfo pageInfo)
    {

        int colIdx = 0;
        Map params = pageInfo.getQueryParams();
        String sortState = (String) params.get("state");
        String colIdxStr = (String) params.get("value");
        String eventSrc = (String) params.get("source");

        // A missing value sorts on column 0.
        if (colIdxStr != null)
            colIdx = Integer.parseInt(colIdxStr);

        ULNChannelDetailsBean bean = getBean(pageInfo);
        bean.sort(sortState, colIdx, eventSrc);
    }

    /**
     * Creates and initializes a new ULN channel details bean if one was not found in the session or fetches a
     * previously created one from the session.
     * @param pageInfo the pageInfo object from which we will be able to extract the request from which we will be able
     * to obtain the session bean from.
     * @return the bean found in the session, or the newly created one if none was found.
     */
    private ULNChannelDetailsBean getBean(PageInfo pageInfo)
    {
        ULNChannelDetailsBean bean = (ULNChannelDetailsBean) getFromSession(pageInfo, BEAN);
        if (bean == null) {
            // The bean was not even found in the session
            bean = new ULNChannelDetailsBean(pageInfo);
            // The data is filled in before the bean is stored, so no request finds an unfilled
            // bean in the session.
            setBeanData(pageInfo, bean);
            setInSession(pageInfo, BEAN, bean);
        }
        return bean;
    }

    /**
     * Same as getBean(PageInfo pageInfo) to return a bean, except that it resets the bean in such as way as to make
     * sure it contains no stale data.
     * @param pageInfo the pageInfo associated with the request.
     */
    private void doResetBean (PageInfo pageInfo)
    {
        boolean isToSetInSession = false;
        ULNChannelDetailsBean bean = (ULNChannelDetailsBean) getFromSession(pageInfo, BEAN);
        if (bean == null) {
            // The bean was not even found in the session
            bean = new ULNChannelDetailsBean(pageInfo);
            isToSetInSession = true;
        }
        else {
            // setData() only appends rows, so the old rows must be cleared first or every refresh
            // would duplicate them.
            bean.resetData();
        }
        // If a new bean was created, it is stored in the session only after its data has been set.
        setBeanData(pageInfo, bean);
        if (isToSetInSession)
            setInSession(pageInfo, BEAN, bean);
    }

    /**
     * Sets the data in the bean argument using pageInfo and a connection that it acquires & releases.
     * @param pageInfo the pageInfo used to build the data in the bean.
     * @param bean ULNChannelDetailsBean whose data has to be set.
     */
    private void setBeanData(PageInfo pageInfo, ULNChannelDetailsBean bean)
    {
        Map props = pageInfo.getProperties();
        String stagingServer = (String) props.get("stagingServer");
        String channelName = (String) props.get("channelName");

        // Both properties are needed. Without them an error is shown, the bean keeps no channel
        // details or rows, and no connection is opened.
        if (stagingServer == null || channelName == null) {
            setErrorMsg(pageInfo, "NO_CHANNEL_SPECIFIED");
            return;
        }

        bean.setChannelDetails(pageInfo, channelName, stagingServer);
        // The connection is opened here and always closed in the finally block below.
        Connection conn = HostPatchUtil.getConnection (pageInfo);
        try
        {
            bean.setData(conn);
        }
        catch (SQLException se)
        {
            // Catch any database driver-level errors that we might get and log and display them to the user if possible.
            showMessageWithDetails(pageInfo,
                    "error",
                    se.toString(),
                    HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");

            HostPatchUtil.logError("ULNChannelDetailsCtlr.setBeanData: Setting data", se);
        }
        finally
        {
            try
            {
                conn.close();
            }
            catch (SQLException se)
            {
                HostPatchUtil.logError("ULNChannelDetailsCtlr.setBeanData: Closing conn", se);
            }
        }
        // Reached whenever both properties are present, even after a caught SQLException.
        setFreshTimestamp(pageInfo);
    }
}
