package oracle.sysman.eml.ecm.config.compare;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizUtils;
import oracle.sysman.eml.ecm.config.compareWizard.LatestConfigResult;
import oracle.sysman.eml.ecm.config.compareWizard.LatestConfigResultUI;
import oracle.sysman.eml.ecm.config.compareWizard.SavedConfigResult;
import oracle.sysman.eml.ecm.config.compareWizard.SavedConfigResultUI;
import oracle.sysman.eml.ecm.sc.SearchBean;

import org.apache.log4j.Category;

/**
 * Holds the state for picking the first configuration of a compare. It keeps one result table for
 * latest configurations and one for saved ones, chosen by the search type "latest" or "saved".
 */
public class CompareWizFirstConfigBean
{
	/** The Simple Table UI Data source for latest configurations */
	private LatestConfigResultUI m_latestConfigUIDataSource = null;
	/** The Simple Table UI Data source for saved configurations */
	private SavedConfigResultUI m_savedConfigUIDataSource = null;
	/** The page info */
	protected PageInfo m_pageInfo = null;
	private String m_servletContextPath = null;
	private Locale m_locale = Locale.getDefault();
	private ResourceBundle m_bundle = null;
	private int m_selectedIndex = 0;
	private String m_searchType = null;
	private String m_cancelUrl = null;
	private static Category s_log = Category.getInstance(CompareWizFirstConfigBean.class.getName());
	/** stores the sql statement to be executed when updating the results table */
	protected String m_sqlStatement = null;
	/** The current search bean */
	protected SearchBean m_searchBean = null;
	protected String m_searchBeanId = null;

	/**
	 * The default search type is "latest", so the latest-configuration table is used until
	 * setSearchType changes it.
	 */
	public CompareWizFirstConfigBean()
	{
		m_selectedIndex = 0;
		m_searchType = "latest";
	}

	/**
	 * Updates the results table of the current search type
	 * with the stored sql statement
	 * @param pageInfo the page info object
	 */
	public void updateResultsTable(final PageInfo pageInfo)
	{
		// Any search type other than "latest" or "saved" leaves both tables unchanged. A null
		// search type throws NullPointerException here.
		if (m_searchType.equals("latest"))
		{
			s_log.debug("list current configurations query: " + getSqlStatement());
			LatestConfigResult tableData = (LatestConfigResult) m_latestConfigUIDataSource.getTwoDDataSource();
			tableData.updateResults(pageInfo, getSqlStatement());
		}
		else if (m_searchType.equals("saved"))
		{
			s_log.debug("list saved configurations query: " + getSqlStatement());
			SavedConfigResult tableData = (SavedConfigResult) m_savedConfigUIDataSource.getTwoDDataSource();
			tableData.updateResults(pageInfo, getSqlStatement());
		}
	}

	/**
	 * Updates the results table
	 * If the guid is null the simple query is executed,
	 * otherwise the saved results are selected based on the guid specified
	 * @param pageInfo the page info object
	 * @param configGuid the configuration guid
	 */
	public void updateResultsTable(final PageInfo pageInfo, final String configGuid)
	{
		// A null guid falls back to the table for the current search type. A non-null guid always
		// refreshes the saved table, even in "latest" mode, narrowing the stored statement to that
		// snapshot.
		if (configGuid == null)
		{
			updateResultsTable(pageInfo);
			return;
		}

		SavedConfigResult tableData = (SavedConfigResult) m_savedConfigUIDataSource.getTwoDDataSource();
		tableData.updateResults(pageInfo, CompareWizUtils.getSavedConfigQueryWithSnapshotGuid(getSqlStatement(), configGuid));
	}

	/**
	 * Returns the Page Info
	 */
	public PageInfo getPageInfo()
	{
		return m_pageInfo;
	}

	/**
	 * Set the Page Info
	 */
	public void setPageInfo(PageInfo pageInfo)
	{
		m_pageInfo = pageInfo;
	}

	/**
	 * Returns the Locale
	 */
	public Locale getLocale()
	{
		return m_locale;
	}

	/**
	 * Set the Locale
	 */
	public void setLocale(Locale l)
	{
		m_locale = l;
	}


	/**
	 * Returns the SimpleTableUIDataSource to be used to store column
	 * data for table of values.
	 * @return SimpleTableUIDataSouce for the current search type
	 */
	public SimpleTableUIDataSource getUiDataSource()
	{
		// Every value other than "saved", including null, selects the latest-configuration data
		// source. This differs from updateResultsTable, which ignores unknown types.
		if ("saved".equals(getSearchType()))
		{
			return getSavedConfigUIDataSource();
		}
		else
		{
			return getLatestConfigUIDataSource();
		}
	}

	public LatestConfigResultUI getLatestConfigResultUI()
	{
		return getLatestConfigUIDataSource();
	}
	/**
	 * Returns the SimpleTableUIDataSource to be used to store column
	 * data for table of values.
	 * @return SimpleTableUIDataSouce for latest config values
	 */
	public LatestConfigResultUI getLatestConfigUIDataSource()
	{
		return m_latestConfigUIDataSource;
	}

	/**
	 * Sets the SimpleTableUIDataSource to be used to store column
	 * data for table of values.
	 * @param latestConfigUIDataSource for config values
	 */
	public void setLatestConfigUIDataSource(LatestConfigResultUI latestConfigUIDataSource)
	{
		m_latestConfigUIDataSource = latestConfigUIDataSource;
	}



	public SavedConfigResultUI getSavedConfigResultUI()
	{
		return getSavedConfigUIDataSource();
	}


	/**
	 * Returns the SimpleTableUIDataSource to be used to store column
	 * data for table of values.
	 * @return SimpleTableUIDataSouce for saved config values
	 */
	public SavedConfigResultUI getSavedConfigUIDataSource()
	{
		return m_savedConfigUIDataSource;
	}

	/**
	 * Sets the SimpleTableUIDataSource to be used to store column
	 * data for table of values.
	 * @param savedConfigUIDataSource for saved config values
	 */
	public void setSavedConfigUIDataSource(SavedConfigResultUI savedConfigUIDataSource)
	{
		m_savedConfigUIDataSource = savedConfigUIDataSource;
	}

	/**
	 * Joins the context path and the file name, adding one "/" only when the name lacks it. For
	 * example, "/em" and "a.jsp" give "/em/a.jsp", and "/em" and "/a.jsp" also give "/em/a.jsp". A
	 * null file name throws, and a null context path throws in StringBuffer.
	 */
	public String getServletContextPath(final String filename)
	{
		StringBuffer strBuf = new StringBuffer(m_servletContextPath);
		if (!filename.startsWith("/"))
		{
			strBuf.append("/");
		}
		strBuf.append(filename);
		return  strBuf.toString();
	}

	public void setServletContextPath(final String servletContextPath)
	{
		m_servletContextPath = servletContextPath;
	}

	/**
	 * Sets the sql statement to be executed for updating the results table
	 * @param sqlStatement the sql statement to retrieve results
	 */
	public void setSqlStatement(String sqlStatement)
	{
		m_sqlStatement = sqlStatement;
	}

	/**
	 * Returns the sql statement to be used to retrieve results
	 * @return the sql statement
	 */
	public String getSqlStatement()
	{
		return m_sqlStatement;
	}

	/**
	 * sets the type of search: latest config or saved configuration
	 * @param searchType the search type
	 */
	public void setSearchType(String searchType)
	{
		m_searchType = searchType;
	}

	/**
	 * returns the search type
	 * @return the search type
	 */
	public String getSearchType()
	{
		return m_searchType;
	}

	/**
	 * Sets the cancel url
	 * @param cancelUrl the url string pointing to the cancel page
	 */
	public void setCancelUrl(String cancelUrl)
	{
		// A null argument stores the default console path, so getCancelUrl returns null only if
		// this setter was never called.
		if (cancelUrl != null)
		{
			m_cancelUrl = cancelUrl;
		}
		else
		{
			m_cancelUrl = "/em/console/functions";
		}
	}

	/**
	 * Returns the cancel url
	 * @return the value of the cancel url
	 */
	public String getCancelUrl()
	{
		return m_cancelUrl;
	}

	/**
	 * sets index of selected tab.
	 * @param selectedIndex selected index of tab.
	 */
	public void setSelectedIndex(int selectedIndex)
	{
		// The selected index is stored but no method shown here reads it.
		m_selectedIndex = selectedIndex;
	}


	/**
	 * sets the search bean.
	 * @param sb the search bean
	 */
	public void setSearchBean(SearchBean sb)
	{
		// The id is copied when the bean is set, so sb must not be null, and a later id change on
		// sb is not reflected in getSearchBeanId.
		m_searchBean = sb;
		m_searchBeanId = sb.getId();
	}
	
	/**
	 * gets the search bean ID.
	 * @return the search bean ID
	 */
	public String getSearchBeanId()
	{
		return m_searchBeanId;
	}
}
