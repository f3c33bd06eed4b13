package oracle.sysman.eml.ip.render.elem.emr.services.bean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLDBHelper;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;

import org.apache.log4j.Category;

/**
 * Data of the Service Details element of the services dashboard: the
 * service named by the "rootList" parameter ("name:type", as linked from
 * the service status element) and the details of the system it runs on,
 * with the statuses of the system's components.
 */
public class ServiceDetailsBean extends RenderBean
{
    private static final Category m_log = Category.getInstance(ServiceDetailsBean.class);

    private String m_serviceName = null;
    private String m_serviceType = null;
    private String m_timezone = null;
    private ArrayList m_systemDetails = null;

    public void populateBean(HashMap paramMap, HttpServletRequest request, HttpServletResponse response)
        throws SQLException
    {
        m_timezone = (String) paramMap.get("rptTZ");
        String root = (String) paramMap.get("rootList");
        int sep = root.indexOf(":");
        m_serviceName = (sep < 0) ? root : root.substring(0, sep);
        m_serviceType = (sep < 0) ? null : root.substring(sep + 1);
        SLUtil.logDebugMsg(m_log, "Service details of " + m_serviceName + ":" + m_serviceType);

        m_systemDetails = SLDBHelper.getSystemDetails(m_serviceName, m_serviceType,
                                                      request.getSession().getServletContext(), request);
    }

    public void setErrorStrings(Exception e, HttpServletRequest request, String errTitle, String errMessage,
                                String messageType)
    {
        setErrorWithString(request, errMessage, messageType);
        setErrorMessage(errMessage);
        setErrorMessageTitle(errTitle);
        setMessageType(messageType);
        if (e != null)
            m_log.error(e.getMessage());
    }

    public String getServiceName()
    {
        return m_serviceName;
    }

    public String getServiceType()
    {
        return m_serviceType;
    }

    public String getTimezone()
    {
        return m_timezone;
    }

    /**
     * The three attributes of the system object followed by the map of its
     * component statuses (null when there are none); null when the service
     * has no system.
     */
    public ArrayList getSystemDetails()
    {
        return m_systemDetails;
    }
}
