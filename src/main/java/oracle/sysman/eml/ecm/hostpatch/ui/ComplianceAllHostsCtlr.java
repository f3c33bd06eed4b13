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
 * This class acts as a controller for the Linux Patching "Patchable Hosts"
 * page. It is a sub-class of HostPatchBaseCtlr and extends the behavior
 * of the parent class.
 * 
 */
public class ComplianceAllHostsCtlr extends HostPatchBaseCtlr
{
    /**
     * Session key with slashes replaced by underscores: "ecm_hostpatch_complianceAllHosts".
     */
    private static final String BEAN = 
        "ecm/hostpatch/complianceAllHosts".replace('/', '_');
    private static final String COMPLIANCE_ALL_HOSTS_BEAN =
        "complianceAllHostsBean";
    private static final String FILTER_SEL_VAL = "filterSelVal";

    /**
     * The main handleEvent() method for this page.
     * 
     * @param pageInfo a PageInfo object
     * @return the PageForward object 
     */
    @Override
    protected PageForward handleEvent(PageInfo pageInfo)
        throws IOException, ServletException
    {
        // Get the event happening on the page.
        Map params = pageInfo.getQueryParams();
        String event = (String) params.get("event");

        // Call the appropriate action routine depending on the event that
        // occurred.
        if (event == null || "refresh".equals(event))
        {
            doResetBean(pageInfo);
        }
        else if ("goto".equals(event))
        {
            doGoto(pageInfo);
        }
        else if ("sort".equals(event))
        {
            doSort(pageInfo);
        }
        else if("search".equals(event) || event.equals(""))
        {
            doSearch(pageInfo);
        }

        // Finally let the parent do its work.
        return super.handleEvent(pageInfo);
    }

    /**
     * The main prepareData() method for this page.
     * 
     * @param pageInfo a PageInfo object
     * @return the PageForward object 
     */
    @Override
    protected PageForward prepareData(PageInfo pageInfo)
        throws IOException, ServletException
    {
        // Get the data bean.
        ComplianceAllHostsBean bean = getBean(pageInfo);

        // Get the select filter option the user already chose and the
        // value entered in the "host regex" entry.
        Map params = pageInfo.getQueryParams();
        String filterSelVal =(String)params.get("filter");
        String hostRegex = (String)params.get("hostRegex");
        HttpServletRequest request = pageInfo.getServletRequest();
        // The bean, filter and regex are put on the request so the page can render the table and
        // keep the user's entries.
        request.setAttribute(COMPLIANCE_ALL_HOSTS_BEAN, bean);
        request.setAttribute(FILTER_SEL_VAL, filterSelVal);
        request.setAttribute("hostRegex", hostRegex);

        // Set the UI bean for this page.
        setUIBean(pageInfo, 0);

        // Also set the page title.
        ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
        String pageHeader = hpRB.getString("PATCHABLE_LINUX_HOSTS");
        setPageHeader(pageInfo, pageHeader);
        return super.prepareData(pageInfo);
    }

    /**
     * Method to handle the "Go to value" event for the table of data.
     * 
     * @param pageInfo the PageInfo object
     * @throws ServletException if something goes wrong handling the event
     */
    private void doGoto(PageInfo pageInfo)
        throws ServletException
    {
        // Get the "Go To" value.
        int startIdx = 0;
        Map params = pageInfo.getQueryParams();
        String currentValue = (String) params.get("value");
        if (currentValue != null)
        {
            // A non-numeric value throws NumberFormatException, which is not caught here.
            startIdx = Integer.parseInt(currentValue);
        }

        // Pass it off to the bean.
        ComplianceAllHostsBean bean = getBean(pageInfo);
        bean.setStart(startIdx);
    }

    /**
     * Method to handle the sort event for the table of data.
     * 
     * @param pageInfo the PageInfo object
     */
    private void doSort(PageInfo pageInfo)
    {
        // Get the sort type and the column that needs to be sorted.
        int colIdx = 0;
        Map params = pageInfo.getQueryParams();
        String sortState = (String) params.get("state");
        String colIdxStr = (String) params.get("value");
        if (colIdxStr != null)
        {
             // The index is passed through unchecked and must match a column index set up in
             // setColHeaders.
             colIdx = Integer.parseInt(colIdxStr);
        }

        // Pass it off to the bean.
        ComplianceAllHostsBean bean = getBean(pageInfo);
        bean.sort(sortState, colIdx);
    }

    /**
     * Method to handle a user search (drop-down option)
     * 
     * @param pageInfo the PageInfo object
     * @throws ServletException if something goes wrong handling the event
     */
    private void doSearch(PageInfo pageInfo)
        throws ServletException
    {
        ComplianceAllHostsBean bean = getBean(pageInfo);
        // Clears the rows first, because setData appends to the existing table.
        bean.resetData();
        setBeanData(pageInfo, bean);
    }

    /**
     * Obtain the Model bean for this page.
     * 
     * @param pageInfo the PageInfo object
     * @return a ComplianceAllHostsBean object
     */
    private ComplianceAllHostsBean getBean(PageInfo pageInfo)
    {
        ComplianceAllHostsBean bean =
            (ComplianceAllHostsBean) getFromSession(pageInfo, BEAN);
        // A new bean is filled before it is stored, so any bean found in the session already holds
        // data.
        if (bean == null)
        {
            // This is the first time this page is loaded, so end up here.
            bean = new ComplianceAllHostsBean(pageInfo);
            setBeanData(pageInfo, bean);
            setInSession(pageInfo, BEAN, bean);
        }
        return bean;
    }

    /**
     * Reset the data in the Model bean for this page.
     * 
     * @param pageInfo the PageInfo object 
     */
    private void doResetBean(PageInfo pageInfo)
    {
        boolean isToSetInSession = false;
        ComplianceAllHostsBean bean =
            (ComplianceAllHostsBean) getFromSession(pageInfo, BEAN);
        if (bean == null)
        {
            bean = new ComplianceAllHostsBean(pageInfo);
            isToSetInSession = true;
        }
        else
        {
            bean.resetData();
        }

        // A new bean starts empty and an existing one has just been cleared, so both are refilled
        // from the current request parameters.
        setBeanData(pageInfo, bean);
        if (isToSetInSession)
        {
            setInSession(pageInfo, BEAN, bean);
        }
    }

    /**
     * Load the data for the table into the bean.
     *
     * @param pageInfo the PageInfo object 
     */
    private void setBeanData(PageInfo pageInfo, ComplianceAllHostsBean bean)
    {
        // Get the connection to the database and the hostRegex + filter
        // criteria.
        Map params = pageInfo.getQueryParams();
        String hostRegex = (String)params.get("hostRegex");
        String filterSelVal = (String) params.get("filter");
        // A fresh connection is opened on every load and always closed in the finally block, even
        // when setData fails.
        Connection conn = HostPatchUtil.getConnection(pageInfo);
        try 
        {
            bean.setData(pageInfo, conn, hostRegex, filterSelVal);
        }
        catch (IllegalArgumentException iae)
        {
            Object[] args = {filterSelVal};
            ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
            String invalidFilter = MessageFormat.format(hpRB.getString(
                                                    "INVALID_FILTER"), args);
            showMessageWithDetails(pageInfo, 
                                    "error", 
                                    invalidFilter,
                                    HostPatchUtil.getStackTrace(iae), 
                                    "HIDE_TRACE", 
                                    "SHOW_TRACE");
        }
        catch(SQLException se)
        {
            showMessageWithDetails(pageInfo, 
                                 "error", 
                                 se.toString(), 
                                 HostPatchUtil.getStackTrace(se),
                                 "HIDE_TRACE", 
                                 "SHOW_TRACE");
            HostPatchUtil.logError(
                "ComplianceAllHostsCtlr.setBeanData: Setting data", se);
        }
        finally
        {
            try 
            { 
                conn.close(); 
            } 
            catch (SQLException se) 
            {
                HostPatchUtil.logError(
                    "ComplianceAllHostsCtlr.setBeanData: Closing conn", se);
            }
        }
        // The timestamp is updated even when loading failed and an error is shown.
        setFreshTimestamp(pageInfo);
    }
}
