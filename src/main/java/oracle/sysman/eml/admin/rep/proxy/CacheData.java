package oracle.sysman.eml.admin.rep.proxy;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.jobs.commands.UpdateARUTables;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.jdbc.JDBCUtil;

/** Cache data Bean. */
public class CacheData {

	private static final String PAGE_TITLE = "pageTitle";

	private static final String PAGE_MODE = "displayMode";
	private static final String PAGE_URL = "url";
	private static final String PAGE_USER = "user";
	private static final String PAGE_PASS = "pass";
	private static final String PAGE_TABLE = "tableData";

	private static final String PAGE_HEADERS = "headers";
	private static final String PAGE_CTYPE = "type";
	private static final String PAGE_CLENGTH = "length";

	private static final String PAGE_HSH_RHT_TXT = "hshResponseHeadersText";
	private static final String PAGE_HSH_RHT = "hshResponseHeaders";
	private static final String PAGE_HSH_RST_TXT = "hshResponseStreamText";
	private static final String PAGE_HSH_RST = "hshResponseStream";
	private static final String PAGE_CCONTENT = "char_content";

	/** Make sure the page title is set */
	public static DataObject getPageTitle(RenderingContext rc, String namespaceURI,
			String name) {

		DictionaryData data = new DictionaryData();

		// Get the bundle.
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		ResourceBundle bundle = NLSUtil.getBundle(PatchResourceBundle.class
				.getName(), context.getServletRequest());

		// Look up the page title.
		final String PAGE_TITLE_KEY = "ADMIN_RESOURCE_CACHE_TITLE";

		String pageName = bundle.getString(PAGE_TITLE_KEY);
		data.put(PAGE_TITLE, pageName);

		return data;
	}

	/**
	 * Get the Data complete for the Cache Bean tables.
	 */
	public static DataObject getData(RenderingContext rc, String namespaceURI, String name) {

		final String UPDATES_URL = "http://updates.oracle.com";

		DictionaryData data = new DictionaryData();

		// Open up a connection to the database.
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		Connection conn = null;

		try {
			conn = Util.getConnection(bc);

			// Get the cache usage.
			String cacheUsage = Util.getConfigCacheUsage(conn);

			// Only the configured cache usage value "4" selects the connection method checkbox;
			// null or any other value clears it.
			if (cacheUsage != null && cacheUsage.equals("4")) {
				// Method is connection.
				data.put("cbConnMethod", "true");
			} else {
				data.put("cbConnMethod", "false");
			}

			// Get the dump aru directory; "0" means none is set.
			String dumpDir = Util.getDumpARUDir(conn);

			// A null dump directory or the value "0" both mean no directory is set, and the page
			// gets an empty path.
			if (dumpDir != null && !dumpDir.equals("0")) {
				data.put("cbDumpDir", "true");
				data.put("dumpDir", dumpDir);
			} else {

				data.put("cbDumpDir", "false");
				data.put("dumpDir", "");
			}

			// Get the cached ARU entries.
			data.put("aru_products", getCacheData(conn,
					UpdateARUTables.s_aruConnectionLookup[0]));
			data.put("aru_releases", getCacheData(conn,
					UpdateARUTables.s_aruConnectionLookup[1]));
			data.put("aru_platforms", getCacheData(conn,
					UpdateARUTables.s_aruConnectionLookup[2]));
			data.put("aru_languages", getCacheData(conn,
					UpdateARUTables.s_aruConnectionLookup[3]));
			data.put("aru_product_groups", getCacheData(conn,
					UpdateARUTables.s_aruConnectionLookup[4]));
			data.put("aru_product_releases", getCacheData(conn,
					UpdateARUTables.s_aruConnectionLookup[5]));
			data.put("aru_component_releases", getCacheData(conn,
					UpdateARUTables.s_aruConnectionLookup[6]));
			data.put("query_advisories", getCacheData(conn,
					UpdateARUTables.s_aruConnectionLookup[7]));

		} catch (Exception ex) {
			// Any failure returns an error message instead of the keys filled so far.
			return EcmSessionUtil.createErrorMessage(Util.getPatchResource(bc, "EXCEPTION"),
					"Failed to load cache data", ex);
		} finally {
			JDBCUtil.close(conn);
		}

		return data;
	}

	/** Check if the cached data exists. */
	private static DictionaryData getCacheData(Connection conn, String partUrl) {

		final String UPDATES_URL = "http://updates.oracle.com";

		DictionaryData data = new DictionaryData();

		// Cache entries are keyed by full URL, so the update site prefix plus the lookup suffix
		// must match the stored URL exactly.
		String url = UPDATES_URL + partUrl;

		try {
			// Check if we have the data.
			String date = Response.getCreatedOnDate(conn, url);

			// A missing entry shows "-" with status false.
			if (date != null) {
				data.put("date", date);
				data.put("status", "true");
			} else {
				data.put("date", "-");
				data.put("status", "false");
			}
		} catch (SQLException ex) {
			// On a SQL error the dictionary is returned empty, with neither date nor status set.
			;
		}

		return data;
	}

	/**
	 * get the data for the inspect page of the cache
	 * <ul>
	 * <li>mode, "init", "inspect", "search" or "upload"</li>
	 * <li>the search string</li>
	 * <li>the table of format, url, date, type, size</li>
	 * </ul>
	 */
	public static DataObject getUrlData(RenderingContext rc, String namespaceURI, String name) {

		// Get the bundle.
		DictionaryData data = new DictionaryData();
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		ResourceBundle bundle = NLSUtil.getBundle(PatchResourceBundle.class
				.getName(), bc.getServletRequest());

		// Get the CacheBean.
		CacheBean bean = CacheBean.getCached(bc);

		// Set the page mode data.
		String mode = bean.getMode();
		data.put(PAGE_MODE, mode);

		// Search mode shows the search string in the URL field alongside the result table; upload
		// mode shows the string only.
		if (CacheBean.V_MODE_SEARCH.equals(mode)) {

			// URL is the search string if in search Mode,
			// the table displays the resources in the cache.
			data.put(PAGE_URL, bean.getSearchString());
			data.put(PAGE_TABLE, getTableData(bean));

		} else if (CacheBean.V_MODE_UPLOAD.equals(mode)) {

			// In upload Mode, the url is the search String.
			data.put(PAGE_URL, bean.getSearchString());

		} else {

			// Get the Response.
			Response res = bean.getResponse();

			// Set the Url String.
			if (res == null) {

				// There is no Response yet.
				data.put(PAGE_URL, new String());
				// Empty strings instead of null keep the URL, user and password fields blank when
				// nothing has been inspected.
				data.put(PAGE_USER, new String());
				data.put(PAGE_PASS, new String());

			} else {

				// Set the Url, user, pass.
				data.put(PAGE_URL, Util.strValid(res.getUrlStr()));
				data.put(PAGE_USER, Util.strValid(res.getUserName()));
				data.put(PAGE_PASS, Util.strValid(res.getPassWord()));

				if (CacheBean.V_MODE_INSPECT.equals(mode)) {

					// Details are filled only in inspect mode; in init or after a load the page
					// gets only URL, user and password.
					String lengthStr = Integer.toString(res.getContentLength());
					String contentType = res.getContentType();

					String ct = bundle.getString("CACHE_RESPONSE_TYPE_CHAR");

					// The type label defaults to character, and only an exact binary content type
					// switches it.
					if (contentType.equals(Response.CONTENT_TYPE_BINARY)) {
						ct = bundle.getString("CACHE_RESPONSE_TYPE_BIN");
					}

					String hshResHdrTxt = bundle
							.getString("CACHE_RESPONSE_HEADER");

					String hshResStrTxt = bundle
							.getString("CACHE_RESPONSE_STREAM")
							+ " ("
							+ bundle.getString("CACHE_RESPONSE_TYPE")
							+ ":"
							+ ct
							+ ","
							+ bundle.getString("CACHE_RESPONSE_LENGTH")
							+ ":" + lengthStr + "bytes)";

					data.put(PAGE_HSH_RHT_TXT, hshResHdrTxt);
					// Checkbox states come from the session bean, so show and hide choices persist
					// between requests.
					data.put(PAGE_HSH_RHT, bean.m_hsResponseHeaders);

					data.put(PAGE_HEADERS, getHeaderData(res));

					// Set the critical data.
					data.put(PAGE_CLENGTH, lengthStr);
					data.put(PAGE_CTYPE, res.getContentType());

					data.put(PAGE_HSH_RST_TXT, hshResStrTxt);
					data.put(PAGE_HSH_RST, bean.m_hsResponseStream);

					// Get the character content.
					if ((Response.CONTENT_TYPE_CHARACTER)
							.equals(contentType)) {

						// Only character content goes on the page; binary responses show their
						// length and type without a body.
						data.put(PAGE_CCONTENT, res.getCharContent());
					}
					;
				}
			}
		}

		return data;
	}

	// get the table data from the search list.
	private static TableDOL getTableData(CacheBean bean) {

		// Get the search list.
		TableDOL tableDOL = new TableDOL();

		ArrayList al = bean.getSearchList();
		int size = al.size();

		for (int i = 0; i < size; i++) {
			// Every list element is a URLCache, which implements DataObject, so the cast holds.
			DataObject dObj = (DataObject) al.get(i);
			tableDOL.addItem(dObj);
		}

		return tableDOL;
	}

	// get header data
	private static VectorDOL getHeaderData(Response response) {

		// Headers key constants.
		final String HEADER_NAME = "HEADER_NAME";
		final String HEADER_VALUE = "HEADER_VALUE";

		// Create the return value.
		VectorDOL data = new VectorDOL();

		// Get the headers.
		Map map = response.getResponseHeaders();

		// No headers, or an empty map, yields an empty vector rather than null.
		if (map != null && map.size() > 0) {
			Set keys = map.keySet();

			// DictionaryData row object.
			DictionaryData row = null;

			// Get a Iterator to loop the keys.
			String key;
			String value;
			for (Iterator iter = keys.iterator(); iter.hasNext();) {
				key = (String) iter.next();
				// Header values are assumed to be Strings; any other value type makes this cast
				// throw.
				value = (String) map.get(key);

				// Create a row object.
				row = new DictionaryData();

				// Store the data.
				row.put(HEADER_NAME, key);
				row.put(HEADER_VALUE, value);

				// Add to the vector.
				data.addItem(row);
			}
		}

		return data;
	}

	// get cached data for the MGMT_URL_CACHE table into VectorDOL
	public static DataObject getCache(RenderingContext rc, String namespaceURI, String name) {

		// Table contents.
		VectorDOL urlList = null;
		// BajaContext
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);

		// Get the table.
		try {
			urlList = CacheBean.getCache(bajaContext);
		} catch (Exception exception) {
			// On any failure an error message is returned instead of the list.
			return EcmSessionUtil.createErrorMessage(Util.getPatchResource(bajaContext, "EXCEPTION"),
					"Failed to read URL cache table", exception);
		}

		DictionaryData data = new DictionaryData();
		data.put("urlList", urlList);

		return data;
	}

	// Method returns an empty string if the input string is null.
	private static String _emptify(String str) {

		if (str == null) {
			return new String();
		}

		return str;
	}

} /* CacheData */
