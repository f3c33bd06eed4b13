/*
 * Serves the per-host package compliance page. Each request's "event" query parameter triggers a
 * reset, a paging jump or a sort on a ComplianceHostBean kept in the session. prepareData then
 * builds the epatch link, publishes the bean as a request attribute and sets the page header.
 * getBean creates and loads the bean only when the session lacks one, so the first request of any
 * kind loads data, while a refresh reloads rows into the existing bean. Loading depends on the
 * "target" page property.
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

public class ComplianceHostCtlr extends HostPatchBaseCtlr
{
    /**
     * Session key for the bean; the slashes become underscores, giving
     * "ecm_hostpatch_complianceHost".
     */
    private static final String BEAN                    =
        "ecm/hostpatch/complianceHost".replace('/','_');
    private static final String COMPLIANCE_HOST_BEAN    = "complianceHostBean";

    protected PageForward
    handleEvent(PageInfo pageInfo)
      throws IOException, ServletException
    {
        Map params = pageInfo.getQueryParams();
        // Any event value other than refresh, goto or sort leaves the bean unchanged.
        String event = (String) params.get("event");

        // No event or a refresh reloads everything from scratch
        if (event == null || "refresh".equals(event)) {
            doResetBean(pageInfo);
        }
        else if ("goto".equals(event)) {
            doGoto(pageInfo);
        }
        else if ("sort".equals(event)) {
            doSort(pageInfo);
        }

        return super.handleEvent(pageInfo);
    }

    protected PageForward
    prepareData(PageInfo pageInfo)
      throws IOException, ServletException
    {
        // If the session has no bean, getBean builds and loads one here, so setEpatchLink sees the
        // out-of-date rows that setData filled.
        ComplianceHostBean bean = getBean(pageInfo);

        // epatch link is based on which packages 
        // need to be downloaded.
        bean.setEpatchLink();

        HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute(COMPLIANCE_HOST_BEAN, bean);
        
        // Required for standardHeader
        setUIBean(pageInfo, 0);
        
        // Set page header
        String pageHeader = bean.getHostHeader();
        setPageHeader(pageInfo, pageHeader);


        return super.prepareData(pageInfo);
    }
    
    /*
     * target = Selected host-name
     * type   = host
     */
    public Map
    filterPageProperties(String href, Map props)
      throws IllegalArgumentException
    {
        Map newProps = super.filterPageProperties(href, props);

        Object[] optkeys = { "target", "type" };
        keepSpecificPageProperties(props, newProps, optkeys, false);

        return newProps;
    }

    private void
    doGoto(PageInfo pageInfo) throws ServletException
    {
        int startIdx = 0;

        Map params = pageInfo.getQueryParams();
        String currentValue = (String) params.get("value");
        if (currentValue != null) {
            // "value" is the 1-based row index from the paging control. When it is absent,
            // startIdx stays 0, which setStart ignores, so the current page is kept. A non-numeric
            // value makes parseInt throw NumberFormatException.
            startIdx = Integer.parseInt(currentValue);
        }

        ComplianceHostBean bean = getBean(pageInfo);
        bean.setStart(startIdx);
    }

    private void
    doSort(PageInfo pageInfo)
    {
        int colIdx = 0;

        Map params = pageInfo.getQueryParams();

        // A null, blank or "descending" state passes true to the table sort, and any other state
        // passes false. A missing column index falls back to 0, the package name column.
        String sortState = (String) params.get("state");
        String colIdxStr = (String) params.get("value");
        if (colIdxStr != null) {
            colIdx = Integer.parseInt(colIdxStr);
        }

        ComplianceHostBean bean = getBean(pageInfo);
        bean.sort(sortState, colIdx);
    }

    private ComplianceHostBean
    getBean(PageInfo pageInfo)
    {
        ComplianceHostBean bean = (ComplianceHostBean) getFromSession(pageInfo, BEAN);
 
        // An existing session bean is returned as it is; only doResetBean reloads data into a bean
        // that is already stored.
        if (bean == null) {
            bean = new ComplianceHostBean(pageInfo);
            setBeanData(pageInfo, bean);

            setInSession(pageInfo, BEAN, bean);
        }

        return bean;
    }

    private void
    doResetBean(PageInfo pageInfo)
    {
        boolean isToSetInSession = false;

        ComplianceHostBean bean = (ComplianceHostBean) getFromSession(pageInfo, BEAN);
 
        if (bean == null) {
            bean = new ComplianceHostBean(pageInfo);
            isToSetInSession = true;
        } else {
            // resetData clears only the main table. setData clears the out-of-date list and
            // overwrites the pie counts itself.
            bean.resetData();
        }

        setBeanData(pageInfo, bean);

        // A bean taken from the session is already the stored object, so only a newly created one
        // is put there.
        if (isToSetInSession == true)
        {
            setInSession(pageInfo, BEAN, bean);
        }
    }

    private void
    setBeanData(PageInfo pageInfo, ComplianceHostBean bean)
    {
        Map props = pageInfo.getProperties();
        String host = (String) props.get("target");

        // Without a target nothing is loaded, and the bean keeps whatever rows it already had.
        if (host != null) {
            bean.setHost(host);

            Connection conn = HostPatchUtil.getConnection(pageInfo);
            try {
                // setData throws IllegalArgumentException when the host has no patch data. This is
                // reported through the INVALID_HOST message with the host name filled in.
                bean.setData(conn);
            }
            catch (IllegalArgumentException iae)
            {
                Object[] args = {host};
                ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

                String invalidHostMsg = MessageFormat.format(hpRB.getString("INVALID_HOST"), args);        
                setErrorMsg(pageInfo, invalidHostMsg);
            } 
            catch (SQLException se)
            {
                // The exception text is shown with a stack trace that can be hidden or shown, and
                // the error is also logged.
                showMessageWithDetails(pageInfo,
                                       "error",
                                       se.toString(), 
                                       HostPatchUtil.getStackTrace(se),
                                       "HIDE_TRACE",
                                       "SHOW_TRACE"); 
                
                HostPatchUtil.logError("ComplianceHostCtlr.setBeanData: Setting data", se);
            }
            finally
            {
                try
                {
                    // Closing in finally releases the connection after success or after either
                    // error; a failure to close is only logged.
                    conn.close();
                }
                catch(SQLException se2)
                {
                    HostPatchUtil.logError("ComplianceHostCtlr.setBeanData: Closing conn", se2);
                }
            }

            // The timestamp is set even when loading failed.
            setFreshTimestamp(pageInfo);
        }
        else
            setErrorMsg(pageInfo, "NO_HOST_SPECIFIED");
    }
}
