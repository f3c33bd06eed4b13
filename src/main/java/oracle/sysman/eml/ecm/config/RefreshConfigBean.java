/*
 * Backs the refresh-configuration page. initSaveTargetInfo reads the target, type and cancelUrl
 * request parameters into fields that the display getters, handleException and getCancelUrl serve,
 * so it must run before them. getString loads the SaveConfigMsg bundle once, for the locale
 * current at that moment. onCancel hands back the cancelUrl parameter only when isLocalUrl accepts
 * it. The static refreshConfiguration finds the target's agent URL in the repository and asks that
 * agent to collect the named collection.
 */
package oracle.sysman.eml.ecm.config;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.resources.eml.ecm.track.SaveConfigMsg;

import org.apache.log4j.Category;

public class RefreshConfigBean
{


    private PageInfo m_pageInfo = null;
    private Locale m_locale = Locale.getDefault();
    private ResourceBundle m_bundle = null;
    private String m_displayTargetName = null;
    private String m_displayTargetType = null;
    private String m_cancelUrl = null;

    private static final Category s_logger = Category.getInstance(RefreshConfigBean.class);

    public void initSaveTargetInfo(PageInfo pageInfo)
    {

        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletContext();

        String target = request.getParameter("target");
        String type = request.getParameter("type");
        // Stored as given and used later by handleException as the page to return to.
        m_cancelUrl = request.getParameter("cancelUrl");

        m_displayTargetName = target;
        m_displayTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);

        if (m_displayTargetName == null)
            m_displayTargetName = target;
        // When no localized label is found, the raw type parameter is shown instead.
        if (m_displayTargetType == null)
            m_displayTargetType = type;

    }

    public PageInfo getPageInfo()
    {
        return m_pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo)
    {
        m_pageInfo = pageInfo;
    }

    public Locale getLocale()
    {
        return m_locale;
    } // getLocale

    public void setLocale(Locale l)
    {
        m_locale = l;
    }

    public String getString(String MsgID)
    {
        return (getBundle().getString(MsgID));
    } // getString

    /**
     * The bundle is cached on first use; a later setLocale does not reload it.
     */
    private ResourceBundle getBundle()
    {
        if (m_bundle == null)
            m_bundle = ResourceBundle.getBundle(
                    SaveConfigMsg.class.getName(),
                    getLocale());
        return m_bundle;
    } // getBundle

    /**
     * Builds an error page URL from a localized REFRESH_CONFIG_UI_ERROR message naming the target,
     * the exception's display message, and m_cancelUrl; the target name is null unless
     * initSaveTargetInfo ran first.
     */
    public String handleException(HttpServletRequest request, Throwable e)
    {
        String args[] = {m_displayTargetName};
        String errorMessage =
                EcmUIUtil.getResourceString(request,
                        SaveConfigMsg.class.getName(), "REFRESH_CONFIG_UI_ERROR", args);
        String message = EcmUtil.getMessageToBeDisplayed(e, m_locale);
        return (EcmUtil.getJspErrorPageURL(request, errorMessage, message, m_cancelUrl));
    }

    public String onCancel(PageInfo pageInfo)
    {
        String destination = null;
        try
        {
            HttpServletRequest request = pageInfo.getServletRequest();
            destination = request.getParameter("cancelUrl");
            // Returns the parameter only when isLocalUrl accepts it; otherwise, or on any
            // exception, the result is null.
            if (destination != null && !isLocalUrl(destination))
                destination = null;
        } catch (Throwable ignore)
        {
        }
        return destination;
    }

    private static boolean isLocalUrl(String url)
    {
        String u = url.trim();
        if (u.startsWith("//") || u.startsWith("\\") || u.startsWith("/\\"))
            return false;
        int colon = u.indexOf(':');
        if (colon < 0)
            return true;
        int slash = u.indexOf('/');
        int query = u.indexOf('?');
        return (slash >= 0 && slash < colon) || (query >= 0 && query < colon);
    }


    public static void refreshConfiguration(OracleConnection connection, String target, String type, String stype) throws RepositoryOperationException, CommException
    {
        // Only the first row is used, and its first value is the agent URL; an empty result makes
        // get(0) throw IndexOutOfBoundsException.
        ArrayList targetInfo = SnapshotFactory.getTargetInfo(connection, target, type);
        Object[] obj = (Object[]) targetInfo.get(0);
        String m_agentURL = (String) obj[0];
        EMDClient agent = EMDClient.createRemoteEMDClient(m_agentURL);
        Vector queries = new Vector();
        // One MetricQuery for the given type, target and stype is sent; agent communication
        // failures surface as CommException.
        queries.add(new MetricQuery(type, target, stype));
        agent.collectDefinedColls(queries);
    }

    public String getDisplayTargetName()
    {
        return m_displayTargetName;
    }

    public String getDisplayTargetType()
    {
        return m_displayTargetType;
    }

    public String getCancelUrl()
    {
        return m_cancelUrl;
    }
}
