/*
 * Decides whether the beacon target named by getTargetName can be removed, by finding the targets
 * and templates whose availability depends on it. initialize must be called first with an open
 * connection. It returns true only when the query finds no dependents. Otherwise it fills allRows
 * with a display row per dependent, or leaves allRows null when any dependent has neither a target
 * nor a template name. getShowTgts, getErrMsg and getTableData then read allRows to choose the
 * list and message.
 */
package oracle.sysman.eml.beacon.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BeaconRemove extends MetricBaseObject
{
	// Class attribute values
	public static final String	IS_TARGET = "IS_TARGET";
	public static final String IS_TEMPLATE = "IS_TEMPLATE";
	public static final String	USER_PRIV_REQ = "USER_PRIV_REQ";

	// static class constants.
	private static final Category m_log = Category.getInstance("console.csm.beacon");
	private static final String className = BeaconResourceBundle.class.getName();

	// instance variables.
	private String returnUrl = null;
	private String tgtTpDisp = null;
	/**
	 * Null means the list is not shown, either because there are no dependents or because a
	 * dependent needs more privilege.
	 */
	private GenDataObjectList allRows = null;
	private Map fwdQParams = null;

	/**
	 * Retrieves the argument String.
	 * 
	 * @param	key	The argument needed.
	 * @return	java.lang.String	Value of the requested string.
	 */
	public java.lang.String getString(java.lang.String key)
	{
		return super.getString(className , key);
	}

	/**
	 * Retrieves the path for the warning image.
	 * <p>(confirmation.gif)
	 * @return			The path to the image.
	 */
	public String getWarnImg()
	{
		StringBuilder sb = new StringBuilder();

		// Built as the context path plus "/images/confirmation.gif".
		return sb.append(getContextPath()).append("/").append("images/confirmation.gif").toString();
	}

	public void setFwdQParams(Map fwdQParams)
	{
		this.fwdQParams = fwdQParams;
	}

	public String getErrMsg()
	{
		// With a list present the privilege-based message is used, and with no list the other one.
		return (allRows != null) ? getString("BCN_RM_FAIL_PRIV") : getString("BCN_RM_FAIL_NO_PRIV");
	}

	public String getOkBtnDest()
	{
		StringBuilder sb = new StringBuilder();

		return sb.append(getBasePath()).append(returnUrl).toString();
	}

	public void setReturnUrl(String returnUrl)
	{
		this.returnUrl = returnUrl;
	}

	public String getReturnUrl()
	{
		return returnUrl;
	}

	public String getShowTgts()
	{
		return (allRows != null ? "true" : "false");
	}

	public DataObjectList getColumnHeaderData()
	{
		GenDataObjectList colHeaders = new GenDataObjectList(false);
		colHeaders.addItem(new DictionaryData("text", getString("TARGET_TEMPL_HDR")));
		colHeaders.addItem(new DictionaryData("text", getString("TYPE")));

		return colHeaders;
	}

	public DictionaryData getTableData()
	{
		return (new DictionaryData("tableKey", allRows));
	}

	/**
	 * Returns true when no dependent rows exist. If a SQLException occurs before any row is read,
	 * it also returns true, with the internal error set.
	 */
	public boolean initialize(OracleConnection conn, HttpServletRequest request, ServletContext context)
	{
		PreparedStatement pStmt = null;
		ResultSet result = null;
		int errCode = 0;
		String errMsg = null;
		boolean canRm = true;

		//get target type displayable label
		tgtTpDisp = TargetUtil.getTypeDisplayLabel(context, request, "oracle_beacon");

		try {
			//mgmt_targets and mgmt_templates are joined to get the target or template names.
			pStmt = conn.prepareStatement("WITH avail_tgts AS ( " +
					"  SELECT avail.target_guid target_guid " +
					"    FROM mgmt_bcn_target avail " +
					"    WHERE participates_avail = 'Y' " +
					"      AND beacon_target_guid != target_guid " +
					"      AND beacon_target_guid = " +
					"           ( " +
					"            SELECT target_guid " +
					"              FROM mgmt_targets " +
					"              WHERE target_name = ? " +
					"                AND target_type = 'oracle_beacon' " +
					"          ) " +
					") " +
					"SELECT avail.target_guid, " +
					"       NVL(tgt.target_name, tem.template_name), " +
					"       NVL(tgt.target_type, tem.target_type), " +
					"       NVL2(tgt.target_name, 'IS_TARGET', NVL2(tem.template_name, 'IS_TEMPLATE', 'USER_PRIV_REQ')) " +
					"  FROM avail_tgts avail, mgmt_targets tgt, mgmt_templates tem " +
					" WHERE avail.target_guid = tgt.target_guid (+) " +
					"   AND avail.target_guid = tem.template_guid(+) ");

			pStmt.setString(1, this.getTargetName());
			result = pStmt.executeQuery();

			allRows = new GenDataObjectList(false);
			while (result.next()) {
				// Any returned row, including a USER_PRIV_REQ one, blocks removal.
				canRm = false;
				DictionaryData rowData = new DictionaryData();

				String tgtName = result.getString(2);
				String recType = result.getString(4);
				if (USER_PRIV_REQ.equals(recType)) {
					// No permission to display the list items.
					allRows = null;
					break;
				}

				String tgtType = result.getString(3);
				String tgtDispType = TargetUtil.getTypeDisplayLabel(context, request, tgtType);
				if (IS_TARGET.equals(recType)) {
					// Only real targets get a link, and templates are shown as text.
					String tgtLink = TargetUtil.getTargetDest(context, request, null, tgtName, tgtType, null);
					rowData.put("BeaconTargetLink", tgtLink);
				} else if (IS_TEMPLATE.equals(recType)) {
					// Monitoring template
					tgtName += "(" + getString("MONITORING_TEMPL") + ")";
				}
				rowData.put("BeaconTargetName", tgtName);

				rowData.put("BeaconTargetType", tgtDispType);
				allRows.addItem(rowData);
			}
			if (canRm) {
				// With no dependents there is nothing to list, so getShowTgts returns "false".
				allRows = null;
			}
		} catch (SQLException ex) {
			m_log.error("SQLException", ex);
			setInternalError();
		} finally {
			// close resource
			JDBCUtil.close(pStmt, result);
		}

		return canRm;
	}
}
