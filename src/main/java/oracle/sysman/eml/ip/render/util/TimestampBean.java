/*
 * Holds the settings a page uses to draw a "refreshed at" timestamp and an optional refresh icon.
 * The constructor reads the message bundle, context path and client locale from the request once;
 * each getter returns the value set through its setter or, if none was set, builds a default from
 * that captured state.
 */
package oracle.sysman.eml.ip.render.util;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.IPUtils;

public class TimestampBean 
{	 
	/**
	 * Uses getSession(), which creates an HTTP session if the request has none.
	 */
	public TimestampBean(HttpServletRequest request)
	{
		m_sdkuiBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
		m_contextPath = EMServletUtil.getContextPath(request.getSession().getServletContext());
		m_locale = NLSUtil.getClientLocale(request);
	}
	
	public void setLabel(String label)
	{
		m_label = label;
	}

	public String getLabel()
	{
		// The bundle text is looked up only on the first call and then kept; a later setLabel
		// replaces it.
		if (m_label == null)
		{
			m_label = m_sdkuiBundle.getString("PAGE_REFRESHED_TIME");
		}
		return m_label;
	}
	
	public void setTime(String time)
	{
		m_time = time;
	}

	public String getTime()
	{
		// Unlike the other getters, the default is not stored, so each call without setTime builds
		// a new timestamp in the client locale.
		if (m_time != null)
		{
			return m_time;
		}
		
		return IPUtils.getTimestamp(m_locale);
	}
	
	public void setRefreshSource(String source)
	{
		m_refreshSource = source;
	}
	
	public String getRefreshSource()
	{
		if (m_refreshSource == null)
		{
			// For a context path of "/em" this gives "/em/images/refresh.gif".
			m_refreshSource = m_contextPath + "/" + "images/refresh.gif";
		}
		
		return m_refreshSource;
	}
	
	public void setRefreshDestination(String destination)
	{
		m_refreshDestination = destination;
	}
	
	public String getRefreshDestination()
	{
		if (m_refreshDestination == null)
		{
			m_refreshDestination = "javascript:refresh()";
		}
		
		return m_refreshDestination;
	}
	
	public void setRefreshOnClick(String onClick)
	{
		m_refreshOnClick = onClick;
	}
	
	public String getRefreshOnClick()
	{
		if (m_refreshOnClick == null)
		{
			m_refreshOnClick = "";
		}
		
		return m_refreshOnClick;
	}
	
	public void setRenderTimestamp(boolean val)
	{
		m_renderTimestamp = val;
	}
	
	public boolean getRenderTimestamp()
	{
		return m_renderTimestamp;
	}
	
	public void setRenderRefreshIcon(boolean val)
	{
		m_renderRefreshIcon = val;
	}
	
	public boolean getRenderRefreshIcon()
	{
		return m_renderRefreshIcon;
	}
	
	private ResourceBundle m_sdkuiBundle           = null;
	/**
	 * By default the timestamp is shown and the refresh icon is hidden.
	 */
	private boolean        m_renderTimestamp       = true;
	private boolean        m_renderRefreshIcon     = false;
	private Locale         m_locale                = null;
	private String         m_label                 = null;
	private String         m_time                  = null;
	private String         m_refreshSource         = null;
	private String         m_refreshDestination    = null;
	private String         m_refreshOnClick        = null;
	private String         m_contextPath           = null;
	
	public static final String TIMESTAMP_ID = "oracle_sysman_eml_ip_render_util_TimestampBean";
}
