/*
 * Holds the data a compliance confirmation page shows: a message, instructions, a return page, the
 * standard's GUID and name, and the URLs of the page and its title icon. The constructor fixes the
 * client locale and loads a resource bundle for it. The bundle supplies the page title, and the
 * locale's language becomes a bind value when the standard's display name is looked up. The page
 * and icon URLs stay null until setConfirmationPage is called. The name from the database lookup
 * is stored only if the caller passes it to setStandardName.
 */
package oracle.sysman.eml.ecm.compliance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ComplianceConfirmationJspBean
{
	private Locale m_locale = null;
	private String m_confirmationPage = null;
	private String m_confirmMsg = null;
	private String m_confirmInstr = null;
	private String m_confirmIcon = null;
	private String m_context = null;
	private String m_return = null;
	private String m_pageHeader = null;

	private ResourceBundle m_rb = null;

	private String m_csGuid = null;
	private String m_standardName = null;

	private static Category logger = Category.getInstance(ComplianceConfirmationJspBean.class.getName());
	/**
	 * Picks the display name in three tiers through NVL: first the message for the client's
	 * language and country, then the English message stored with a single-space country code, then
	 * the raw cs_dname. The (+) outer joins keep the standard's row when either message is
	 * missing. The three ? binds are language, country and GUID, in that order.
	 */
	public static final String standardNameSQL =
	    "SELECT NVL(cm.message, NVL(cem.message, cs.cs_dname)) as LBL_STANDARDNAME " +
	    "FROM mgmt_cs_config_standard cs, " +
	    "(SELECT MESSAGE, MESSAGE_ID " +
	    "FROM MGMT_MESSAGES " +
	    "WHERE SUBSYSTEM = 'CONFIG_STD' " +
	    "AND LANGUAGE_CODE = ? " +
	    "AND COUNTRY_CODE = ? " +
	    ") CM, " +
	    "(SELECT MESSAGE, MESSAGE_ID " +
	    "FROM MGMT_MESSAGES " +
	    "WHERE SUBSYSTEM = 'CONFIG_STD' " +
	    "AND LANGUAGE_CODE = 'en' " +
	    "AND COUNTRY_CODE = ' ') CEM " +
	    "WHERE  cs.cs_guid = ? " +
	    "AND cs.cs_dname = CM.MESSAGE_ID(+) " +
	    "AND cs.cs_dname = CEM.MESSAGE_ID(+)";

	public ComplianceConfirmationJspBean(HttpServletRequest request)
	{
		m_locale = NLSUtil.getClientLocale(request);
		m_rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), m_locale);
	} // constructor

	public void setConfirmationPage(PageInfo pageInfo)
	{
		// The console path and the page constant are joined with no separator added. The same call
		// also derives the icon URL from the request's context path, so this one call fills both.
		String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
		m_confirmationPage = consolePath + ComplianceConstants.COMPLIANCE_CONFIRM_PAGE;
		String contextPath = pageInfo.getServletRequest().getContextPath();
		setConfirmIcon(contextPath);
	}// setConfirmationPage

	public String getConfirmatiopPage()
	{
		return m_confirmationPage;
	}// getConfirmatiopPage

	public void setConfirmMsg(String msg)
	{
		m_confirmMsg = msg;
	}// setConfirmMsg

	public String getConfirmMsg()
	{
		return m_confirmMsg;
	}// getConfirmMsg

	public void setConfirmInstr(String msg)
	{
		m_confirmInstr = msg;
	}// setConfirmInstr

	public String getConfirmInstr()
	{
		return m_confirmInstr;
	}// getConfirmInstr

	public void setConfirmIcon(String contextPath)
	{
		// For example, a context path of "/em" gives "/em/ecm/images/confirmicon_pagetitle.gif". A
		// null context path would give "null/ecm/images/confirmicon_pagetitle.gif" through string
		// concatenation.
		m_confirmIcon = contextPath + ComplianceConstants.S_IMG_CONFIRM;
	}// setConfirmIcon

	public String getConfirmIcon()
	{
		return m_confirmIcon;
	}// getConfirmIcon

	public void setStandardGuid(String guid)
	{
		m_csGuid = guid;
	}

	public String getStandardGuid()
	{
		return m_csGuid;
	}

	public String getReturn()
	{
		return m_return;
	}// getReturn

	public void setReturn(String pageName)
	{
		m_return = pageName;
	}// setReturn

	public String getPageTitle()
	{
		return m_rb.getString("HDR_CONFIRMATION");
	}// getPageTitle

	public String getPageHeader()
	{
		return getPageTitle();
	}

	public String getStandardName()
	{
		return m_standardName;
	}

	public void setStandardName(String stdName)
	{
		m_standardName = stdName;
	}

	/**
	 * Looks up the name for cs_guid without storing it in m_standardName. It returns null when no
	 * row matches or when any exception is thrown, because failures are only logged. If several
	 * rows come back, the value from the last one is kept.
	 */
	public String getStandardName(PageInfo pageInfo, String cs_guid)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		Connection conn = null;
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
		                                                                      ConnectionService.class.getName());
		ResultSet rset = null;
		String stdName = null;
		PreparedStatement stmt = null;
		try
		{
			conn = connSrv.getConnection(request);
			stmt = conn.prepareStatement(standardNameSQL);
			stmt.setString(1, m_locale.getLanguage());
			// The country comes from the request through a helper, not from m_locale, which
			// supplies only the language.
			stmt.setString(2, ComplianceJspUtil.getCountry(request));
			stmt.setString(3, cs_guid);
			rset = stmt.executeQuery();
			if (rset != null)
			{
				while (rset.next())
				{
					stdName = rset.getString(1);
				}// while
			}// if rset
		}// try
		catch (Exception e)
		{
			ComplianceJspUtil.logException(e, logger);
		}// catch
		finally
		{
			// This runs whether the query succeeded or threw, so closing is attempted on every
			// path, including when getConnection failed and conn is still null.
			JDBCUtil.close(conn, stmt, rset);
		}// finally
		return stdName;
	} // getStandardName
}// ComplianceConfirmationJspBean
