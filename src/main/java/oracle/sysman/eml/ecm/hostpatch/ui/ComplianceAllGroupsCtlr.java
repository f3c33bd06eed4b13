/*
 * Drives the page that lists compliance for all host patch groups, keeping one
 * ComplianceAllGroupsBean per session under BEAN. handleEvent acts on the event query parameter
 * before the base handling runs. prepareData later fetches the same bean and publishes it, with
 * the group regex, as request attributes for rendering. Every path that loads data goes through
 * setBeanData, which takes a connection, fills the bean from the groupRegex parameter, reports any
 * SQL failure as a page message and closes the connection. Beans are created lazily and stored in
 * the session only after their first load.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

public class ComplianceAllGroupsCtlr extends HostPatchBaseCtlr
{
    /**
     * Session key: the slashes become underscores, giving ecm_hostpatch_complianceAllGroups.
     */
    private final static String BEAN =
        "ecm/hostpatch/complianceAllGroups".replace('/', '_');

    private final static String COMPLIANCE_ALL_GROUPS_BEAN = "complianceAllGroupsBean";

    protected PageForward handleEvent(PageInfo pageInfo)
        throws IOException, ServletException
    {
        Map params = pageInfo.getQueryParams();

        String event = (String) params.get("event");

        // A missing event or refresh rebuilds the data. goto pages, sort reorders, and search or
        // an empty event reloads with the current regex; any other event changes nothing here.
        if ((event != null) && !("refresh".equals(event)))
        {
            if ("goto".equals(event))
            {
                doGoto(pageInfo);
            }
            else if ("sort".equals(event))
            {
                doSort(pageInfo);
            }
            else if ("search".equals(event) || event.equals(""))
            {
                doSearch(pageInfo);
            }
        }
        else
        {
            doResetBean(pageInfo);
        }

        return super.handleEvent(pageInfo);
    }

    protected PageForward prepareData(PageInfo pageInfo)
        throws IOException, ServletException
    {
        ComplianceAllGroupsBean bean = getBean(pageInfo);

        Map params = pageInfo.getQueryParams();

        String groupRegex = (String)params.get("groupRegex");

        HttpServletRequest request = pageInfo.getServletRequest();

        request.setAttribute(COMPLIANCE_ALL_GROUPS_BEAN, bean);

        request.setAttribute("groupRegex", groupRegex);

        setUIBean(pageInfo, 0);

        ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

        String pageHeader = hpRB.getString("PATCHABLE_LINUX_GROUPS");

        setPageHeader(pageInfo, pageHeader);

        return super.prepareData(pageInfo);
    }

    private void doGoto(PageInfo pageInfo) throws ServletException
    {
        int startIdx = 0;

        Map params = pageInfo.getQueryParams();

        String currentValue = (String)params.get("value");

        if (currentValue != null)
        {
            // A non-numeric value makes parseInt throw NumberFormatException; a missing value
            // leaves 0, which setStart ignores.
            startIdx = Integer.parseInt(currentValue);
        }

        ComplianceAllGroupsBean bean = getBean(pageInfo);

        bean.setStart(startIdx);
    }

    private void doSort(PageInfo pageInfo)
    {
        int colIdx = 0;

        Map params = pageInfo.getQueryParams();

        String sortState = (String)params.get("state");

        String colIdxStr = (String)params.get("value");

        // value carries the column index, following the column order set in
        // ComplianceAllGroupsBean; a missing value sorts column 0.
        if (colIdxStr != null)
        {
            colIdx = Integer.parseInt(colIdxStr);
        }

        ComplianceAllGroupsBean  bean = getBean(pageInfo);

        bean.sort(sortState, colIdx);
    }

    private void doSearch(PageInfo pageInfo) throws ServletException
    {
        ComplianceAllGroupsBean  bean = getBean(pageInfo);

        // setData only appends rows, so the table is cleared first to keep rows from being
        // duplicated.
        bean.resetData();

        setBeanData(pageInfo, bean);
    }

    private ComplianceAllGroupsBean getBean(PageInfo pageInfo)
    {
        ComplianceAllGroupsBean bean = (ComplianceAllGroupsBean)
                                        getFromSession(pageInfo, BEAN);

        // A new bean is loaded before it is stored, so this path never puts an unloaded bean into
        // the session.
        if (bean == null)
        {
            bean = new ComplianceAllGroupsBean(pageInfo);

            setBeanData(pageInfo, bean);

            setInSession(pageInfo, BEAN, bean);
        }

        return bean;
    }

    private void doResetBean(PageInfo pageInfo)
    {
        boolean isToSetInSession = false;

        ComplianceAllGroupsBean  bean = (ComplianceAllGroupsBean)
                                         getFromSession(pageInfo, BEAN);

        if (bean == null)
        {
            bean = new ComplianceAllGroupsBean(pageInfo);

            isToSetInSession = true;
        }
        else
        {
            // An existing bean is cleared rather than replaced, so the session keeps the same
            // object.
            bean.resetData();
        }

        setBeanData(pageInfo, bean);

        if (isToSetInSession)
        {
            setInSession(pageInfo, BEAN, bean);
        }
    }

    private void setBeanData(PageInfo pageInfo, ComplianceAllGroupsBean bean)
    {
        Map param = pageInfo.getQueryParams();

        String groupRegex = (String)param.get("groupRegex");
        
        Connection conn = HostPatchUtil.getConnection(pageInfo);

        try
        {
            bean.setData(pageInfo, conn, groupRegex);
        }
        catch (SQLException se)
        {
            // SQL failures are shown to the user and logged instead of being propagated; rows
            // added before the failure stay in the bean.
            showMessageWithDetails(pageInfo,
                                   "error",
                                   se.toString(),
                                   HostPatchUtil.getStackTrace(se),
                                   "HIDE_TRACE",
                                   "SHOW_TRACE");

            HostPatchUtil.logError("ComplianceAllGroupsCtlr.setBeanData: "
                                    + "Setting data", se);
        }
        finally
        {
            // The connection is closed whether or not loading failed; a failure to close is only
            // logged.
            try
            {
                conn.close();
            }
            catch(SQLException se)
            {
                HostPatchUtil.logError("ComplianceAllGroupsCtlr.setBeanData: "
                                       + "Closing conn", se);
            }
        }

        // Runs even after a load failure.
        setFreshTimestamp(pageInfo);
    }
}
