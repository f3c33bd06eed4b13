package oracle.sysman.eml.ecm.config;

import java.util.HashMap;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.util.Text;

/**
 * Class that GUI uses to display the two-dimensional data source
 */
public class SavedConfigResultUI extends SimpleTableUIDataSource
{

	private String S_WARNING = null, m_servletContextPath = null;

	/**
	 * Get the rowCount by getting it from the TwoDDataSource
	 * 
	 * @return count of the number of configurations returned.
	 */
	public int getResultRowCount()
	{
		// Every accessor assumes the wrapped data source is a SavedConfigResult; any other type
		// fails the cast.
		SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
		return dt.getRowCount();
	}

	/**
	 * Method to retrieve the configguid of the compared configuration
	 * 
	 * @param rowIndex
	 * @return configguid
	 */
	public String getConfigGuid(int rowIndex)
	{
		SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
		return dt.getConfigGuid(rowIndex);
	}

	/**
	 * Method to retrieve the snapshottype of the compared configuration
	 * 
	 * @param rowIndex
	 * @return snapshottypetype
	 */
	public String getSnapshotType(int rowIndex)
	{
		SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
		return dt.getSnapshotType(rowIndex);
	}

	/**
	 * Method to retrieve the comparisonUrl
	 * 
	 * @param rowIndex
	 * @return comparisonUrl
	 */
	public String getCompareUrl(int rowIndex)
	{
		SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
		return dt.getCompareUrl(rowIndex);
	}

	/**
	 * Method to retrieve the viewConfigurtation url
	 * 
	 * @param rowIndex
	 * @return viewConfigrationUrl
	 */
	public String getViewUrl(int rowIndex)
	{
		SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
		return dt.getViewUrl(rowIndex);
	}

	/**
	 * Method to check if comparison is enabled or not
	 * 
	 * @param rowIndex
	 * @return Boolean
	 */
	public Boolean getComparisonEnabled(int rowIndex)
	{
		SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
		return dt.getComparisonEnabled(rowIndex);
	}

	/**
	 * Method to retrieve the targetname for row Index
	 * 
	 * @param rowIndex
	 * @return targetname
	 */
	public String getTargetName(int rowIndex)
	{
		SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
		return dt.getTargetName(rowIndex);
	}

	/**
	 * Method to retrieve the targettype
	 * 
	 * @param rowIndex
	 * @return targettype
	 */
	public String getTargetType(int rowIndex)
	{
		SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
		return dt.getTargetType(rowIndex);
	}

	/**
	 * Method to get display target name
	 * 
	 * @param rowIndex
	 * @return display targetname
	 */
	public String getDisplayTargetName(int rowIndex)
	{
		SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
		return dt.getDisplayTargetName(rowIndex);
	}

	/**
	 * Method to get display target type
	 * 
	 * @param rowIndex
	 * @return display targettype
	 */
	public String getDisplayTargetType(int rowIndex)
	{
		SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
		return dt.getDisplayTargetType(rowIndex);
	}

	/**
	 * Method to retrieve the Collection time
	 * 
	 * @param rowIndex
	 * @return collected time
	 */
	public String getCollectedTime(int rowIndex)
	{
		SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
		return dt.getCollectedTime(rowIndex);
	}

	/**
	 * Constructor
	 * 
	 * @param savedConfigResult
	 */
	SavedConfigResultUI(SavedConfigResult savedConfigResult)
	{
		super(savedConfigResult);
		// Paging starts at the first row.
		setIndexOfFirstVisibleRow(0); // enable paging in the table
	}

	/**
	 * Method to return the anchor url for given row and column.
	 * 
	 * @param rowIndex
	 * @param columnIndex
	 * 
	 * @return String - the url
	 */
	public String getUrlAt(int rowIndex, int columnIndex)
	{
		SavedConfigResult dt = (SavedConfigResult) getTwoDDataSource();
		IntegrationManager iManager = IntegrationManager.getInstance(dt.servletContext);
		StringBuffer sb = null;
		String targetName = null;
		String targetType = null;
		String configGuid = null;

		// Cached after the first lookup.
		if (S_WARNING == null)
			S_WARNING = dt.getString("MSG_WARNING");

		switch (columnIndex)
		{
		// load the configuration view page
		case 0:
		{
			targetType = getTargetType(rowIndex);
			targetName = getTargetName(rowIndex);
			configGuid = getConfigGuid(rowIndex);
			// Host targets link to a fixed summary page in this application, built under the
			// servlet context path. Other target types get a URL from the integration manager,
			// using the row's view page type.
			if (TrackUtilities.isHostTargetType(targetType))
			{
				sb = new StringBuffer("ecm/track/view/hostConfigSummary");
				sb.append(Text.pageParameter("snapshotguid", configGuid));
				sb.append(Text.pageParameter("target", targetName));
				sb.append(Text.pageParameter("type", targetType));
				sb.append(Text.pageEvent(EcmUIConstants.DOLOAD_EVENT));
				// m_servletContextPath must be set through setServletContextPath before any host
				// row is rendered.
				return getServletContextPath(sb.toString());
			}
			else
			{
				String viewUrlPageType = getViewUrl(rowIndex);
				HashMap props = new HashMap();
				props.put("configGuid", configGuid);
				props.put("target", targetName);
				props.put("type", targetType);
				String url = IntegrationManager.getPageURL(dt.servletContext, dt.request, viewUrlPageType, props);
				return url;
			}
		}
		// load the targetlanding page using the URL from the iManager
		case 1:
		{
			targetName = getTargetName(rowIndex);
			targetType = getTargetType(rowIndex);
			HashMap map = new HashMap(2);
			map.put("target", targetName);
			map.put("type", targetType);
			String targetHomeLink = iManager.getTargetHomepageURL(dt.servletContext, dt.request, targetType, map);
			return targetHomeLink;
		}
		// Show no link for other column cells
		default:
			return null;
		}
	}

	/**
	 * Method to get the servlet context path
	 * 
	 * @param filename
	 * @return String - the context path
	 */
	public String getServletContextPath(String filename)
	{
		// Joins the path and file name with exactly one slash: "/em" and "ecm/x" become
		// "/em/ecm/x", while a file name that already starts with "/" is appended as is.
		StringBuffer strBuf = new StringBuffer(m_servletContextPath);
		if (!filename.startsWith("/"))
		{
			strBuf.append("/");
		}
		strBuf.append(filename);

		return strBuf.toString();
	}

	/**
	 * Method to set the servlet context path.
	 * 
	 * @param servletContextPath
	 */
	public void setServletContextPath(String servletContextPath)
	{
		m_servletContextPath = servletContextPath;
	}
}
