/*
 * Describes a six-column transaction alerts table and hands itself to a TableUtils. prepareData
 * must run first, because it stores the request, loads both resource bundles for the request
 * locale, builds the column labels, fetches alerts into the PerformanceData only when none are
 * loaded yet, and then calls prepTableData on a reused TableUtils. getData turns each alert into
 * one row: subject, localized metric label, severity code, trigger time, localized message, and an
 * optional details link image. getContextPath, getLocale and getAlternateText also depend on state
 * that only prepareData sets.
 */
package oracle.sysman.eml.chronos.data;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.chronos.controller.TxnHomepageHandler;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.PerformanceData;
import oracle.sysman.eml.gensvc.view.data.GenSvcHomeData;
import oracle.sysman.eml.gensvc.view.data.ui.TableUtils;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

public class TxnAlertsViewBean extends TableDescriptor {
	private String[] colLabels;
	private PerformanceData pd;
	private TableUtils table;
	private ResourceBundle mntrRB;
	private HttpServletRequest m_request;

	public static String TABLE_ID = "TXN_ALERTS_TABLE";

	public int[] getColTypes() {
		// Gives one type per column, in the same order as the six labels from prepareData and the
		// six cells that getData fills in each row.
		return new int[] { 0, 0, 6,
		3, 0, 2 };
	}

	public String[] getColLabels() {
		return colLabels;
	}

	public int getDefaultSortingIdx() {
		// Index 3 is the trigger timestamp column, and because isAscendSort returns false, newer
		// alerts sort first.
		return 3;
	}

	public boolean isAscendSort() {
		return false;
	}

	public String getContextPath() {
		return m_request.getContextPath();
	}

	public String getAlternateText() {
		return mntrRB.getString("NO_ALERTS_ALT");
	}

	public String getWidth() {
		return "100%";
	}

	public Locale getLocale() {
		return m_request.getLocale();
	}

	public String getTableID() {
		return TABLE_ID;
	}

	public String[] getColWidths() {
		// Only the message column (index 4) and the details column (index 5) get a width; null
		// leaves the width of the other columns unset.
		return new String[] { null, null, null, null, "40%", "5%" };
	}

	public UINode getTableBean() {
		return table != null ? table.getTableBean() : null;
	}

	public TableUtils getTable() {
		return table;
	}

	public Object[][] getData() {
		// Returns null, not an empty array, when no PerformanceData was stored or it holds no
		// alerts.
		if (pd == null)
			return null;

		ArrayList alerts = pd.getTxnAlerts();
		if (alerts == null || alerts.isEmpty())
			return null;

		String imagePath = m_request.getContextPath() + "/";
		Object[][] data = new Object[alerts.size()][6];
		for (int i = 0; i < alerts.size(); i++) {
			GenSvcHomeData.Alert singleAlert = (GenSvcHomeData.Alert) alerts
			.get(i);

			// This is evaluated again for every alert, always from the same request.
			String targetType = GenSvcUtil.getTargetType(m_request);
			data[i][0] = singleAlert.subjectName;
			data[i][1] = TargetMetricUtil.getLocalizedLabel(m_request, targetType, singleAlert.subjectGuid, singleAlert.subjectType);
			data[i][2] = new Integer(singleAlert.severity_code);
			data[i][3] = singleAlert.triggered_date;
			data[i][4] = TargetMetricUtil.getLocalizedSeverityMessage(m_request, targetType,
			  singleAlert.message, singleAlert.message_nls, singleAlert.message_params);

			// Only alerts with a severity guid get the eyeglasses image linked to the alert
			// details page; the other alerts get a null details cell.
			if (singleAlert.severity_guid != null) {
				ImageBean imgBean = new ImageBean();
				imgBean.setSource(imagePath + "images/eyeglasses.gif");

				HashMap newPage = new HashMap();
				GenSvcUtil.prepareDefaultProperties(m_request, newPage);
				newPage.put("severityGuid", singleAlert.severity_guid);

				// pageName and txnType are added to the link parameters only when the request
				// actually carries them.
				Object pgNmObj = m_request.getAttribute("pageName");
				if (pgNmObj != null)
					newPage.put("pageName", pgNmObj);

				String testType = TxnHomepageHandler.getTxnType(m_request);
				if( testType != null )
					newPage.put( "txnType", testType );

				String dest = HomeUtil.getDestination(m_request, "monitoring/alertDetails", newPage, null);
				imgBean.setDestination(dest);
				data[i][5] = imgBean;
			} else
				data[i][5] = null;
		}
		return data;
	}

	public void prepareData(OracleConnection conn, PerformanceData pd, HttpServletRequest rq)
	throws SQLException {
		m_request = rq;
		Locale m_local = m_request.getLocale();
		mntrRB = ResourceBundle.getBundle(MntrResourceBundle.class.getName(),
		  m_local);
		ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), m_local);

		// specify labels
		colLabels = new String[] {
				gensvcRB.getString("BEACON"),
				mntrRB.getString("METRIC"),
				mntrRB.getString("SEVERITY"),
				mntrRB.getString("TIMESTAMP"),
				mntrRB.getString("MESSAGE"),
				mntrRB.getString("DETAILS") };

		// prepare data
		if (pd != null && pd.getTxnAlerts() == null)
			pd.grabTxnAlerts(conn);
		this.pd = pd;

		// The TableUtils is created on the first call and reused on every later call.
		if (table == null)
			table = new TableUtils();
		table.prepTableData(this);
	}
}
