/*
 * Loads one failed-collection record from mgmt_ecm_csa_failed, chosen by the snapshot id given to
 * the constructor, and keeps each column as a display string for a detail page. init must run
 * before any getter, because every getter passes through nullCheck, which reads the resource
 * bundle that only init loads. Problems come back from init as a Hashtable with "titleText" and
 * "mainText" keys. The table is empty both on success and when no row matches; in the no-match
 * case every getter returns the localized NO_DATA_FOUND text.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class FailedCollectionBean 
{
	/**
	 * Each field starts as "" so that, when the query finds no row, nullCheck turns it into the
	 * no-data text instead of showing a blank.
	 */
	private String m_effIPAddr = "";
	private String m_appID = "";
	private String m_csaURL = "";
	private String m_destURL = "";
	private String m_refURL = "";
	private String m_JVM = "";
	private String m_osName = "";
	private String m_osArch = "";
	private String m_capturedTime = "";
	private String m_cause = "";
	private String m_errorText = "";
	private String m_browser = "";
	private String m_breadText = "";
	private String m_breadDest = "";
	private String m_snapshotID = "";
	
	/**
	 * Set only by init. Until init runs it stays null, so calling a getter first ends in a
	 * NullPointerException inside nullCheck.
	 */
	protected ResourceBundle m_hcRB;
	
	public FailedCollectionBean()
	{}
	
	/**
	 * The id is bound into hextoraw(?), so it must be the row id written as a hex string; a null
	 * parameter simply matches no row.
	 */
	public FailedCollectionBean(String snapshotID)
	{ 
		m_snapshotID = snapshotID;
	}
	
	/**
	 * Resolves both bundles for the request's locale, builds the breadcrumb destination, then
	 * reads at most one row into the fields.
	 */
	public Hashtable init(PageInfo pageInfo)
	{
		// pageInfo is needed for NLS items.
		HttpServletRequest request  = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		// The trailing slash lets the breadcrumb path be appended directly to form the
		// failed-collections list URL.
		String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
		ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(),request);
		m_hcRB = NLSUtil.getBundle(HCResourceBundle.class.getName(),request);
		Hashtable errors = new Hashtable();
		
		// this is the url for the breadcrumb link 
		m_breadDest = PageUtil.getDestination(consoleServletPath + "ecm/csa/failedCollections" + "?event=doLoad", null, null);
		
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet set = null;

		try
		{
		    conn = connSrv.getConnection(request);
			// NVL2 adds '?' and the parameters only when the params column is non-null, so header
			// "H" with params "P" gives "H?P", and header "H" with null params gives "H". The
			// browser and JVM columns are each joined from two parts with a single space.
			String query = "SELECT effective_ip as LBL_EFF_IP_ADDR" +
						", timestamp as LBL_COLLECTDATE" +
						", error_text as LBL_ERRORTEXT" +
						", error_code as LBL_CAUSE" +
						", appid as LBL_APPLICATIONID" +
						", csa_url_header ||  NVL2(csa_url_params, '?' || csa_url_params, '') as LBL_CSAAPPURL" +
						 ",  destination_url_header ||  NVL2(destination_url_params, '?' || destination_url_params, '') as LBL_DESTURL" +
						 ",  referring_url_header || NVL2(referring_url_params, '?' || referring_url_params, '') as LBL_REFURL" +
						 ", browser_type || ' ' || browser_version as LBL_BROWSER" +
						", browser_jvm_vendor || ' ' || browser_jvm_version as LBL_JVM" +
						", browser_jvm_vendor as LBL_JVMVENDOR" + 
						", browser_jvm_version as LBL_JVMVERSION" + 
						", os_arch as LBL_OSARCH" +							
						", os_name as LBL_OSNAME" +
						" FROM mgmt_ecm_csa_failed WHERE id = hextoraw(?) ";
			stmt = conn.prepareStatement(query);
			stmt.setString(1, m_snapshotID);
			set = stmt.executeQuery();
			// Only the first matching row is read; when there is none, the fields keep their ""
			// defaults.
			if(set != null)
				if(set.next())
				{	
					// A null timestamp leaves m_capturedTime empty, so its getter shows the
					// no-data text.
					Timestamp stamp = set.getTimestamp(set.findColumn("LBL_COLLECTDATE"));
					if (stamp != null)
						m_capturedTime = TrackUtilities.convertTSToString(stamp);
					
					m_effIPAddr = set.getString(set.findColumn("LBL_EFF_IP_ADDR"));	
					m_appID = set.getString(set.findColumn("LBL_APPLICATIONID"));
					m_csaURL = set.getString(set.findColumn("LBL_CSAAPPURL"));
					m_refURL = set.getString(set.findColumn("LBL_REFURL"));
					m_destURL = set.getString(set.findColumn("LBL_DESTURL"));
					m_browser = set.getString(set.findColumn("LBL_BROWSER"));
					m_JVM = set.getString(set.findColumn("LBL_JVM"));
					m_osName = set.getString(set.findColumn("LBL_OSNAME"));
					m_osArch = set.getString(set.findColumn("LBL_OSARCH"));
					
					// getInt returns 0 for SQL NULL, so a missing code maps to CAUSE_IDS[0]. A
					// code outside the array throws ArrayIndexOutOfBoundsException, which the
					// general catch below reports as an error.
					int cause = set.getInt(set.findColumn("LBL_CAUSE"));
					m_cause = rb.getString(CSAConsts.CAUSE_IDS[cause]);
					
					m_errorText = set.getString(set.findColumn("LBL_ERRORTEXT"));
				}
		}
		catch(SQLException e)
		{
			// Both catch blocks use the SQL_ERROR title, and the exception message becomes the
			// body. Any fields assigned before the failure keep their values.
			errors.put("titleText",rb.getString("SQL_ERROR"));
		  	errors.put("mainText",e.getMessage());
		  	return errors;
		}
		catch (Exception e) 
		{
			errors.put("titleText",rb.getString("SQL_ERROR"));
			errors.put("mainText",e.getMessage());
			return errors; 
	  	}
	  	finally 
	  	{
	    		// Runs on both the early error returns and the normal path, so the connection,
	    		// statement and result set are always released.
	    		JDBCUtil.close(conn,stmt,set);
	  	}
		// An empty table tells the controller that nothing went wrong.
		return errors;
	}
	
	// Bread crumb link
	public String getBreadDest()
	{
		return nullCheck(m_breadDest);
	}
	
	public String getEffIPAddr()
	{
		return nullCheck(m_effIPAddr);
	}
	
	public String getAppID()
	{
		return nullCheck(m_appID);
	}
	
	public String getCsaURL()
	{
		return nullCheck(m_csaURL);
	}
	
	public String getRefURL()
	{
		return nullCheck(m_refURL);
	}
	
	public String getDestURL()
	{
		return nullCheck(m_destURL);
	}
	
	public String getBrowser()
	{
		return nullCheck(m_browser);
	}
	
	public String getJVM()
	{
		return nullCheck(m_JVM);
	}
	
	public String getOsName()
	{
		return nullCheck(m_osName);
	}
	
	public String getOsArch()
	{
		return nullCheck(m_osArch);
	}
	
	public String getCause()
	{
		return nullCheck(m_cause);
	}
	
	public String getErrorText()
	{
		return nullCheck(m_errorText);
	}
	
	public String getCapturedTime()
	{
		return nullCheck(m_capturedTime);
	}
	
	/**
	 * Treats null and "" the same way. Both become the NO_DATA_FOUND text from the bundle loaded
	 * in init.
	 */
	protected String nullCheck(String test)
	{
		if(test == null || test.equals("") ) 
			return m_hcRB.getString("NO_DATA_FOUND");
		else
		    return test;
	}
}
