package oracle.sysman.eml.ecm.config.compareWizard;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Holds the table data source and page context for the comparison configs page.
 */
public class ComparisonConfigsBean
{
	private ComparisonConfigResultUI m_uiDataSource = null;
	private PageInfo m_pageInfo = null;
	private String m_servletContextPath = null;
	/**
	 * Defaults to the JVM locale until setLocale is called.
	 */
	private Locale m_locale = Locale.getDefault();
	private ResourceBundle m_bundle = null;
	/**
	 * Both this initializer and the constructor set the selected index to 0.
	 */
	private int m_selectedIndex = 0;

	public ComparisonConfigsBean()
	{
		m_selectedIndex = 0;
	}


	/**
	 * This method should be called so that bean can give us a hold of the data
	 * that it encapsulates.
	 * @return Returns the Comparison Configuration Table
	 */
	public ComparisonConfigResultUI getComparisonConfigResultUI()
	{
		return getUiDataSource();
	}

	/**
	 * The accessor method of the table UI data source
	 *
	 * @return oracle.sysman.eml.ecm.config.compareWizard.ComparisonConfigResultUI
	 */
	public ComparisonConfigResultUI getUiDataSource()
	{
		return m_uiDataSource;
	}

	/**
	 * Method To set the ComparisonConfigResultUI
	 * @param uiDataSource
	 */
    public void setUiDataSource(ComparisonConfigResultUI uiDataSource)
	{
    	m_uiDataSource = uiDataSource;
	}


	/**
	 * returns PageInfo
	 * @return PageInfo
	 */
	public PageInfo getPageInfo()
	{
		return m_pageInfo;
	}

	/**
	 * sets the PageInfo
	 * @param pageInfo sets the PageInfo
	 */
	public void setPageInfo(PageInfo pageInfo)
	{

		m_pageInfo = pageInfo;
	}

	/**
	 * Sets the locale to be used for the page
	 * @param l is the locale specified
	 */
	public void setLocale(Locale l)
	{
		m_locale = l;
	}

}
