package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.critical.CPFHelper;
import oracle.sysman.eml.ecm.patch.critical.db.AdvisoryDetails;
import oracle.sysman.eml.ecm.patch.critical.db.CPFData;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHomeData;
import oracle.sysman.eml.ecm.patch.critical.db.UtilityData;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;

/**
 * Provides displayed value and real value distinction Any lov values can be
 * retreived using this class
 * 
 */
public class LovData 
{

	private static final String ALL = "All";
	private static final String ASTERISK = "*";

	/**
	 * Holds list of available Alerts
	 * 
	 * @param alert
	 * @param pageInfo
	 * @param connection
	 * @return the advisory names, or null on failure
	 */
	public static DataObjectList getAlerts(String alert, PageInfo pageInfo,
			java.sql.Connection connection) 
	{

		// The bundle is looked up before the try block, so a failure here propagates to the caller
		// instead of being reported through setErrorMessage.
		ResourceBundle patchRB = NLSUtil.getBundle(PatchResourceBundle.class
				.getName(), pageInfo.getServletRequest());
		DataObjectList arrayDataSet = null;
		try 
		{

			CPFData cpfData = CPFHelper.getCPFData(pageInfo, connection);
			// Only the first element of the data list is read. It is treated as a map whose values
			// are AdvisoryDetails.
			Collection c = ((HashMap) (cpfData.getAllDataList().get(0)))
					.values();
			Iterator iter = c.iterator();
			int size = c.size();
			String advisories[] = new String[size];
			// The array is filled from the end. With 3 advisories, the first one iterated goes to
			// index 2 and the last to index 0, so the list shows them in reverse iteration order.
			int i = c.size();
			while (iter.hasNext()) 
			{
				advisories[i - 1] = ((AdvisoryDetails) iter.next())
						.getAdvisoryName();
				// Stops once index 0 has been written, so the loop can never write below the start
				// of the array.
				if (--i == 0) 
				{
					break;
				}
			}
			arrayDataSet = new ArrayDataSet(advisories, "alertName");
			// An empty collection still returns a non-null, empty data set. The error message is
			// only added to the page.
			if (size == 0) 
			{
				CPFHelper.setErrorMessage(pageInfo, new Exception(patchRB
						.getString("NO_ALERT_LOV")));
			}
		} 
		catch (Exception e) 
		{
			// On any failure the error goes to the page and null is returned, so callers must
			// handle a null list.
			CPFHelper.setErrorMessage(pageInfo, e);
		}
		return arrayDataSet;
	}

	/**
	 * Holds list of all available hosts Support wild cards as well
	 * 
	 * @param platform
	 * @param host
	 * @param pageInfo
	 * @param connection
	 * @return the matching host names, or null if none
	 */
	public static DataObjectList getHostLov(String platform, String host,
			PageInfo pageInfo, java.sql.Connection connection) {
		ResourceBundle patchRB = NLSUtil.getBundle(PatchResourceBundle.class
				.getName(), pageInfo.getServletRequest());
		DataObjectList arrayDataSet = null;
		String _platform = platform;
		String _host = host;
		try {
			CPFData cpfData = CPFHelper.getCPFData(pageInfo, connection);
			OracleHomeData ohd = new OracleHomeData(cpfData, connection);
			// A null, blank or "All" platform (matched ignoring case) becomes the "*" wildcard
			// before the lookup.
			if (_platform == null || _platform.trim().equals("")
					|| _platform.trim().equalsIgnoreCase(ALL)) 
			{
				_platform = ASTERISK;
			}
			// For hosts the catch-all word is "any", not "All". Null, blank or "any" becomes "*".
			if (_host == null || _host.trim().equals("")
					|| _host.trim().equalsIgnoreCase("any")) 
			{
				_host = ASTERISK;
			}
			String hostList[] = ohd.getAllHostNames(_platform, _host);
			// Both a null result and an empty result are reported as "no hosts", and the method
			// then returns null.
			if (hostList != null && hostList.length > 0) 
			{
				arrayDataSet = new ArrayDataSet(hostList, "hostName");
			} 
			else 
			{
				CPFHelper.setErrorMessage(pageInfo, new Exception(patchRB
						.getString("NO_HOST_LOV")));
			}

		} 
		catch (Exception e) 
		{
			CPFHelper.setErrorMessage(pageInfo, e);
		}
		return arrayDataSet;
	}

	/**
	 * Returns all oraclehome directories matching directory pattern Output
	 * result of supplied host
	 * 
	 * @param host
	 * @param dir
	 * @param pageInfo
	 * @param connection
	 * @return the matching directories, or null if none
	 */
	public static DataObjectList getDirectoryLov(String host, String dir,
			PageInfo pageInfo, java.sql.Connection connection) 
	{
		ResourceBundle patch_rb = NLSUtil.getBundle(PatchResourceBundle.class
				.getName(), pageInfo.getServletRequest());
		DataObjectList arrayDataSet = null;
		String _host = host;
		String _dir = dir;
		// Without a host, no connection work is done at all. Only the error message is set and
		// null is returned.
		if (_host == null || _host.trim().length() == 0) 
		{
			CPFHelper.setErrorMessage(pageInfo, new Exception(patch_rb
					.getString("HOST_NOT_PROVIDED")));
		} 
		else 
		{
			try 
			{

				CPFData cpfData = CPFHelper.getCPFData(pageInfo, connection);
				OracleHomeData ohd = new OracleHomeData(cpfData, connection);
				// A null, blank or "any" directory pattern becomes "*", so every directory on the
				// host is listed.
				if (_dir == null || _dir.trim().equals("")
						|| _dir.trim().equalsIgnoreCase("any")) 
				{
					_dir = ASTERISK;
				}
				String dirList[] = ohd
						.getAllDirectoryNames(_host, _dir);
				// A null or empty result leaves the return value null and sets the NO_DIR_LOV
				// message.
				if (dirList != null && dirList.length > 0) 
				{
					arrayDataSet = new ArrayDataSet(dirList, "dirName");
				} 
				else 
				{
					CPFHelper.setErrorMessage(pageInfo, new Exception(patch_rb
							.getString("NO_DIR_LOV")));
				}

			} 
			catch (Exception e) 
			{
				CPFHelper.setErrorMessage(pageInfo, e);
			}
		}
		return arrayDataSet;
	}

	/**
	 * Returns All matching versions for the products supported
	 * 
	 * @param product
	 * @param version
	 * @param pageInfo
	 * @param connection
	 * @return the matching versions, or null if none
	 */
	public static DataObjectList getVersionLov(String product, String version,
			PageInfo pageInfo, java.sql.Connection connection) 
	{
		ResourceBundle patchRB = NLSUtil.getBundle(PatchResourceBundle.class
				.getName(), pageInfo.getServletRequest());
		DataObjectList arrayDataSet = null;
		String _product = product;
		String _version = version;
		try 
		{

			CPFData cpfData = CPFHelper.getCPFData(pageInfo, connection);
			UtilityData ud = cpfData.getUtilityData();
			// Products use "All" as the catch-all word, while versions use "any". Both map to "*".
			if (_product == null || _product.trim().equals("")
					|| _product.trim().equalsIgnoreCase(ALL)) 
			{
				_product = ASTERISK;
			}
			if (_version == null || _version.trim().equals("")
					|| _version.trim().equalsIgnoreCase("any")) 
			{
				_version = ASTERISK;
			}

			String versions[] = ud.getAllReleases(_product, _version);
			// The data set is built only when at least one release matches. Otherwise null is
			// returned with an error message.
			if (versions != null && versions.length > 0) 
			{
				arrayDataSet = new ArrayDataSet(versions, "versionName");
			} 
			else 
			{
				CPFHelper.setErrorMessage(pageInfo, new Exception(patchRB
						.getString("NO_VERSION_LOV")));
			}
		} 
		catch (Exception e) 
		{
			CPFHelper.setErrorMessage(pageInfo, e);
		}
		return arrayDataSet;
	}
}
