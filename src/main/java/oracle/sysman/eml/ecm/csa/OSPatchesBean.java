/*
 * Builds the data behind a client's operating-system patches page. init first builds four
 * navigation URLs from one shared set of request parameters. It then calls the
 * ecm_csa.client_os_patches_data procedure, which returns two cursors. createDetails reads the
 * first cursor to fill the display name, capture time, custom keys and OS text. createPatchesText
 * reads the second and turns each patch row into a name and version pair. The getters only read
 * fields that init sets, so init must run before a page reads them.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UINode;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class OSPatchesBean extends AbstractCSABean {

	private String m_os = "";
	private String m_vendor = "";
	private String m_timeStamp = "";
	private String m_timezoneDelta = "";

	private String m_patchesText = "";
	private String m_breadText = "";

	private String m_breadDest = "";
	private String m_generalDest = "";
	private String m_fsDest = "";
	private String m_patchesDest = "";
	private String m_addrLength = "";

	private GenDataObjectList m_patchesList;

	private UINode m_osPatchesNode = null;

	private ResourceBundle m_mntrRB;
	private ResourceBundle m_hcRB;

	public OSPatchesBean() {
	}

	public OSPatchesBean(String targetName) {
		super(targetName);
	}

	/**
	 * Returns an empty table on success, or one holding titleText and mainText when the database
	 * call fails; fields not reached before the failure keep their earlier values.
	 */
	public Hashtable init(PageInfo pageInfo) {
		initBundles(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		Hashtable errors = new Hashtable();
		// One property map serves all four destinations built below, so every link carries the
		// same target, search, page and return parameters.
		ArrayMap linkProps = new ArrayMap();
		linkProps.put("target", this.m_internalName);

		String searchBeanID = request.getParameter("searchBeanID");
		String page = request.getParameter("page");
		String slice = request.getParameter("slice");
		String other = request.getParameter("other");
		String chart = request.getParameter("chart");

		linkProps.put("searchBeanID", searchBeanID);
		linkProps.put("page", page);
		// chart, slice and other are forwarded only when chart is non-empty; with chart null or
		// "", none of the three is added.
		if ((chart != null) && !(chart.equals(""))) {
			linkProps.put("chart", chart);
			linkProps.put("slice", slice);
			linkProps.put("other", other);
		}

		// these may be null
		String returnURL = request.getParameter("returnUrl");
		linkProps.put("returnUrl", returnURL);
		String returnTargetName = request.getParameter("returnTarget");
		String returnTargetType = request.getParameter("returnType");
		linkProps.put("returnTarget", returnTargetName);
		linkProps.put("returnType", returnTargetType);

		m_breadDest = PageUtil.getDestination(this.m_consoleServletPath
				+ "ecm/csa/CSAClient", null, linkProps);

		m_generalDest = PageUtil.getDestination(this.m_consoleServletPath
				+ "ecm/csa/osGeneral", null, linkProps);
		m_fsDest = PageUtil.getDestination(this.m_consoleServletPath
				+ "ecm/csa/osFileSystems", null, linkProps);
		m_patchesDest = PageUtil.getDestination(this.m_consoleServletPath
				+ "ecm/csa/osPatches", null, linkProps);

		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
				this.m_context, ConnectionService.class.getName());
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet detailsSet = null;
		ResultSet patchesSet = null;

		try {
			conn = (OracleConnection) connSrv.getConnection(
					this.m_request);
			String query = "begin ecm_csa.client_os_patches_data(?,?,?); end;";
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			// Parameters 1 and 2 are out cursors and parameter 3 is the input target name; the
			// cursors can only be read after execute.
			stmt.clearParameters();
			stmt.registerOutParameter(1, OracleTypes.CURSOR);
			stmt.registerOutParameter(2, OracleTypes.CURSOR);
			stmt.setString(3, this.m_internalName);
			stmt.execute();
			detailsSet = stmt.getCursor(1);
			patchesSet = stmt.getCursor(2);

			// createDetails must run before the title is built, because it sets m_displayName,
			// which fills the placeholder in CSA_PAGETITLE.
			createDetails(detailsSet);

			m_breadText = MessageFormat.format(m_csaRB
					.getString("CSA_PAGETITLE"),
					new Object[] { m_displayName });
			m_patchesText = createPatchesText(patchesSet);
		} catch (SQLException e) {
			errors.put("titleText", m_csaRB
					.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			return errors;
		} finally {
			JDBCUtil.close(detailsSet);
			JDBCUtil.close(patchesSet);
			JDBCUtil.close(stmt);
			JDBCUtil.close(conn);
		}
		return errors;
	}

	/**
	 * Reads only the first row; a null or empty cursor leaves every field it would set unchanged.
	 */
	private void createDetails(ResultSet set) throws SQLException {
		if (set != null && set.next()) {
			this.m_displayName = set.getString(set
					.findColumn("display_name"));
			Timestamp stamp = set.getTimestamp(set
					.findColumn("timestamp"));
			String timezoneRegion = set.getString(set
					.findColumn("os_timezone_region"));
			// A missing region falls back to GMT, and the short zone name uses its daylight or
			// standard form depending on whether the captured time falls in daylight time.
			TimeZone zone = TimeZone.getTimeZone(timezoneRegion != null ? timezoneRegion : "GMT");
			String zoneDispName = zone.getDisplayName(
					zone.inDaylightTime(stamp), TimeZone.SHORT, this.m_locale);
			DateFormat formatter = DateFormat.getDateTimeInstance(
					DateFormat.MEDIUM, DateFormat.MEDIUM, this.m_locale);
			m_timeStamp = formatter.format(stamp) + " " + zoneDispName;

			this.m_targetKeys[0] = trimOrNull(set.getString(
					set.findColumn("target_key1")));
			this.m_targetKeys[1] = trimOrNull(set.getString(
					set.findColumn("target_key2")));
			this.m_targetKeys[2] = trimOrNull(set.getString(
					set.findColumn("target_key3")));
			// A key counts as present only when it is non-null and non-empty after trimming; for
			// example "  " trims to "", so its flag is false and the matching getShowCK getter
			// returns false.
			for (int i = 0; i < 3; i++) {
				this.m_targetKeysExistence[i] = ((this.m_targetKeys[i] != null) && !(this.m_targetKeys[i]
						.equals("")));
			}

			this.m_applicationID = set.getString(set
					.findColumn("application_id"));
			this.m_os = set.getString(set
					.findColumn("os"));
			this.m_vendor = set.getString(set
					.findColumn("os_vendor"));
			this.m_addrLength = set.getString(set
					.findColumn("os_address_length"));

			// The address length is appended only when both values exist; for example os "Linux"
			// with length "64" becomes "Linux (64)", while a null length leaves the OS text as
			// read.
			if ((this.m_os != null) && (this.m_addrLength != null)) {
				this.m_os += " (" + this.m_addrLength + ")";
			}

		}
	}

	// target keys are optional and may come back as null
	private static String trimOrNull(String key) {
		return key != null ? key.trim() : null;
	}

	/**
	 * Column positions are looked up once before the loop. Each row becomes a two-element array of
	 * patch name and version, kept in cursor order, and the whole list goes to
	 * HCUIUtil.generateWernersViewString. init stores that result as m_patchesText.
	 */
	private String createPatchesText(ResultSet set) throws SQLException {
		int nameIdx = set.findColumn("os_patch_name");
		int versionIdx = set.findColumn("os_patch_version");

		ArrayList list = new ArrayList();

		while (set != null && set.next()) {
			Object[] row = new Object[2];
			row[0] = set.getString(nameIdx);
			row[1] = set.getString(versionIdx);
			list.add(row);
		}

		return HCUIUtil.generateWernersViewString(list);
	}

	public String getPatchesText() {
		return m_patchesText;
	}

	public String getGeneralDest() {
		return m_generalDest;
	}

	public String getFsDest() {
		return m_fsDest;
	}

	public String getPatchesDest() {
		return m_patchesDest;
	}

	public String getBreadText() {
		return m_breadText;
	}

	public String getBreadDest() {
		return m_breadDest;
	}

	public UINode getOsPatches() {
		return m_osPatchesNode;
	}

	public String getCapturedTime() {
		return m_timeStamp;
	}

	public String getClientName() {
		return this.m_displayName;
	}

	public boolean getShowCK1() {
		return this.m_targetKeysExistence[0];
	}

	public boolean getShowCK2() {
		return this.m_targetKeysExistence[1];
	}

	public boolean getShowCK3() {
		return this.m_targetKeysExistence[2];
	}

	public String getCustomKey1() {
		return this.m_targetKeys[0];
	}

	public String getCustomKey2() {
		return this.m_targetKeys[1];
	}

	public String getCustomKey3() {
		return this.m_targetKeys[2];
	}

	public String getOs() {
		return nullCheck(m_os);
	}

	public String getOsVendor() {
		return nullCheck(m_vendor);
	}

	public void navigate(String source, String value, PageInfo pageInfo) {
	}

	public void sortColumn(String source, int colIndex, boolean ascending,
			PageInfo pageInfo) {
	}

}
