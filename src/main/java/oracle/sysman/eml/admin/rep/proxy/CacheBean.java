package oracle.sysman.eml.admin.rep.proxy;

import HTTPClient.ModuleException;
import HTTPClient.ProtocolNotSuppException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * 
 * CacheBean handles the logic for the Resource cache page. It is created as a
 * JavaBean that is added to the user session that also has a lifecycle outside
 * the click of a button.
 */
public class CacheBean {

	static final String V_MODE_INIT = "init";
	static final String V_MODE_INSPECT = "inspect";
	static final String V_MODE_SEARCH = "search";
	static final String V_MODE_UPLOAD = "upload";
	static final String V_MODE_ARU_UPLOAD = "aru";

	/**
	 * Session cache key under which the one CacheBean per user session is stored and looked up.
	 */
	private static final String BEAN = "URL_RESPONSE_CACHE_BEAN";
	/**
	 * Lifetime passed to the cache manager in milliseconds: 5 * 60 * 1000 = 300000, so an idle
	 * bean is dropped and a fresh one with default state is built on the next request.
	 */
	private static final int CACHE_EXPIRATION_TIME = 5 * 60 * 1000; // 5 minutes
	private String m_mode = V_MODE_INIT;

	private Response m_response;

	private String m_searchString;
	private ArrayList m_searchList = new ArrayList();

	// Javascript check boxes.
	Boolean m_hsResponseHeaders = Boolean.FALSE;
	Boolean m_hsResponseStream = Boolean.FALSE;

	/**
	 * returns the cached javabean for this user session. If one is not present
	 * you get a new one with defaults.
	 */
	static CacheBean getCached(BajaContext bajaContext) {
		/*
		 * Fetch the bean from the service cache, which looks after the bean
		 * for us. The cache call requires the session.
		 */

		CacheBean bean = null;

		// getSession() creates a session if none exists, so the lookup below always has a session
		// to key on.
		HttpSession session = bajaContext.getServletRequest().getSession();

		// Get a handle on the CacheManager.
		ServletContext context = session.getServletContext();
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");

		// Check if this bean already exists.
		bean = (CacheBean) cacheMgr.getCachedObject(session, BEAN);

		// A missing or expired bean is replaced by a new one in init mode, so callers never
		// receive null.
		if (bean == null) {
			bean = new CacheBean();
			// got a New bean, set it into the cache with a limited lifetime.
			cacheMgr.setCachedObject(session, BEAN, bean,
					CACHE_EXPIRATION_TIME, 0);

		}

		return bean;
	}

	/**
	 * Only created through getCached.
	 */
	private CacheBean() {
		// Puts the bean in init mode with no response, no search string and an empty search list.
		init();
	}

	//
	// methods to inspect a URL
	//

	/**
	 * Inspect a url
	 */
	String[] inspect(BajaContext bajaContext, URL url, String user,
			String pass)
			throws ProtocolNotSuppException, UnknownHostException,
			NoRouteToHostException, InterruptedIOException, ModuleException,
			IOException, Exception {

		// Credentials are used only when both user and password are valid; if either is missing
		// the URL is fetched without authentication.
		if (Util.isValid(user) && Util.isValid(pass)) {
			m_response = new Response(url, user, pass);
		} else {
			m_response = new Response(url);
		}

		// The inspected Response is kept on the bean so later load, save and char content calls
		// work on it.
		return m_response.inspect(bajaContext);
	}

	/**
	 * return a vector of URL's from the MGMT_URL_CACHE table
	 */
	static VectorDOL getCache(BajaContext bajaContext) throws SQLException {
		// Reads every cached URL with no filter; each row becomes one dictionary under the key
		// "url".
		final String SQL = "SELECT URL FROM MGMT_URL_CACHE";
		final String URL = "url";

		VectorDOL list = new VectorDOL();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = Util.getConnection(bajaContext);

			stmt = conn.prepareStatement(SQL);
			rs = stmt.executeQuery();

			while (rs.next()) {
				String url = rs.getString(1);

				DictionaryData data = new DictionaryData();
				data.put(URL, url);

				list.addItem(data);
			}
		} finally {
			// Statement and result set are closed before the connection, and both closes run even
			// when the query throws.
			JDBCUtil.close(stmt, rs);
			JDBCUtil.close(conn);
		}

		return list;
	}

	//
	// methods to handle the table display
	//
	private static final String SQL_SELECT_SEARCH = "SELECT URL, CREATED_ON, CONTENT_TYPE, CONTENT_LENGTH FROM "
			+ "  MGMT_URL_CACHE " + "WHERE  URL LIKE ?";

	/** Searches the MGMT_URL_CACHE table for a URL pattern */
	void search(BajaContext bajaContext) throws SQLException {

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = Util.getConnection(bajaContext);

			stmt = conn.prepareStatement(SQL_SELECT_SEARCH);

			// A null or blank search string becomes "%", which matches every URL; the stored value
			// is replaced too, so the page shows "%" afterwards.
			if (m_searchString == null || m_searchString.trim().length() == 0) {

				m_searchString = "%";
			}
			stmt.setString(1, m_searchString);

			rs = stmt.executeQuery();

			// The list is cleared only after the query succeeds, so a failed query leaves the
			// previous results on the page.
			m_searchList.clear();
			while (rs.next()) {

				String url = rs.getString(1);
				String date = rs.getString(2);
				String type = rs.getString(3);
				String length = rs.getString(4);

				URLCache data = new URLCache(url, date, type, length);

				m_searchList.add(data);

			}
		} finally {

			JDBCUtil.close(stmt, rs);
			JDBCUtil.close(conn);
		}
	}

	/**
	 * Inner Class, one URL cache entry of the search list.
	 */
	static class URLCache implements DataObject {
		/**
		 * Fields are never null; the constructor swaps null columns for empty strings so the table
		 * renders blanks.
		 */
		private String mi_url;
		private String mi_created;
		private String mi_type;
		private String mi_size;

		private URLCache(String url, String date, String type, String size) {
			mi_url = (url == null ? new String() : url);
			mi_created = (date == null ? new String() : date);
			mi_type = (type == null ? new String() : type);
			mi_size = (size == null ? new String() : size);
		}

		public Object selectValue(RenderingContext rc, Object selectorKey) {
			final String PAGE_URL = "url";
			final String PAGE_DATE = "date";
			final String PAGE_TYPE = "type";
			final String PAGE_SIZE = "size";

			String sKey = null;

			// ensure we are getting what we expect.
			try {
				// A selector that is not a String makes the cast fail, and the lookup answers null
				// instead of throwing.
				sKey = (String) selectorKey;
			} catch (Exception e) {
				return null;
			}
			if (sKey == null || sKey.trim().length() == 0) {
				return null;
			}

			if (sKey.equals(PAGE_URL))
				return mi_url;
			else if (sKey.equals(PAGE_DATE))
				return mi_created;
			else if (sKey.equals(PAGE_TYPE))
				return mi_type;
			else if (sKey.equals(PAGE_SIZE))
				return mi_size;

			// Any key other than url, date, type or size yields null.
			return null;

		}
	}

	/** return the table */
	ArrayList getSearchList() {

		// The live list is returned, so callers see later search, delete and init changes.
		return m_searchList;
	}

	/**
	 * Reload the <code>Response</code> from the repository.
	 */
	boolean load(BajaContext bajaContext, int idx) throws SQLException,
			IOException, MalformedURLException {

		Connection conn = null;

		try {
			conn = Util.getConnection(bajaContext);

			// Get the cached Response from the list.
			URLCache cache = (URLCache) m_searchList.get(idx);
			// get(idx) throws IndexOutOfBoundsException for a bad index rather than returning
			// null; false here only covers a null element.
			if (cache == null) {
				return false;
			}

			// Get a new cache Response from the repository.
			String urlStr = cache.mi_url;
			// The stored URL string may fail to parse, which throws MalformedURLException out of
			// this method.
			URL url = new URL(urlStr);

			m_response = new Response(url);
			// Replaces the bean's current response with the repository copy of the selected entry.
			m_response.load(conn);

		} finally {

			JDBCUtil.close(conn);
		}

		return true;
	}

	/** Delete the entry from the Cache. */
	boolean delete(BajaContext bajaContext, int idx) throws SQLException,
			IOException, MalformedURLException {

		Connection conn = null;
		try {
			// Get a connection.
			conn = Util.getConnection(bajaContext);

			// Load the cached Response.
			URLCache cache = (URLCache) m_searchList.get(idx);
			// A bad index throws from get(idx) before this check is reached.
			if (cache == null) {
				return false;
			}

			// Just create a Response object with the url and call delete.
			String urlStr = cache.mi_url;
			URL url = new URL(urlStr);
			Response response = new Response(url);

			// The repository row is deleted before the list entry is removed, so a failed delete
			// leaves the list unchanged.
			response.delete(conn);

			// Remove the URLCache from the list.
			m_searchList.remove(idx);

		} finally {
			JDBCUtil.close(conn);
		}

		return true;
	}

	//
	// method to handle saving state
	//
	/**
	 * Save the <code>Response</code> in the repository.
	 */
	void save(BajaContext bajaContext) throws SQLException, IOException {

		Connection conn = null;
		try {
			// Get a connection.
			conn = Util.getConnection(bajaContext);

			// Save the Response to the repository.
			m_response.save(conn);

		} finally {
			// save needs a prior inspect or load; with no response set, the call above throws
			// NullPointerException.
			JDBCUtil.close(conn);
		}
	}

	/** Set the mode of the page mode, one of the V_MODE instances. */
	void setMode(String mode) {

		m_mode = mode;

	}

	/** Returns the mode for the page. */
	String getMode() {

		return m_mode;
	}

	/** Set the string used by the search command. (see V_MODE_SEARCH) */
	void setSearchString(String search) {
		m_searchString = search;
	}

	/**
	 * get the string used by the search method. can use this to re run the
	 * search (see V_MODE_SEARCH)
	 */
	String getSearchString() {
		return m_searchString;
	}

	/** return the Response object. This is set after an inspection or a load */
	Response getResponse() {

		return m_response;
	}

	/** get the content of the character Response stream */
	String getCharContent() {
		// Like setCharContent, this needs a response from inspect or load; there is no null guard
		// here.
		return m_response.getCharContent();
	}

	/** set the content of the Response stream */
	void setCharContent(String content) {

		m_response.setCharContent(content);
	}

	/*
	 * Response attributes.
	 */
	// Get the Response code.
	int getResponseCode() {
		if (m_response != null) {
			return m_response.getResponseCode();
		}
		// -1 signals that there is no response yet, distinct from any HTTP status code.
		return -1;

	}

	// Get the Response message.
	String getResponseMessage() {
		if (m_response != null) {
			return m_response.getResponseMessage();
		}
		return new String();
	}

	// initialize the state of the bean.
	void init() {
		m_mode = V_MODE_INIT;
		m_response = null;
		m_searchString = null;
		// The list is cleared in place rather than replaced, so references handed out by
		// getSearchList stay current.
		m_searchList.clear();
	}

}
