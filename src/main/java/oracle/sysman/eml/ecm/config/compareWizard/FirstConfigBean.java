package oracle.sysman.eml.ecm.config.compareWizard;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;

/**
 * FirstConfigBean is used for the configuration comparison wizard (First page, Select configurations),
 * it contains information of the page, and is the data holder in JSP.
 */
public class FirstConfigBean
{
    private LatestConfigResultUI m_latestConfigUIDataSource = null;
    private SavedConfigResultUI m_savedConfigUIDataSource = null;

    private PageInfo m_pageInfo = null;

    private String m_servletContextPath = null;
    private String m_nameDetail = null;

    private Locale m_locale = Locale.getDefault();
    private ResourceBundle  m_bundle = null;

    private int m_selectedIndex =  0;
    private String m_searchType  =  null;
    protected String m_sqlStatement = null;

    protected SearchBean m_searchBean = null;
    protected String m_searchBeanId = null;

    public FirstConfigBean()
    {
        m_selectedIndex = 0;        
        // A new bean starts on the latest-configuration search with the first entry selected.
        m_searchType = "latest";
    }
    
    /**
     * Method updateResultsTable
     * Request retrieving data from repository using the SQL statement in this class.
     * 
     * 
     * @param pageInfo 
     */
    public  void updateResultsTable(PageInfo pageInfo)
    {
        // Only "latest" and "saved" reach a data source; any other search type leaves both tables
        // untouched, and a null search type throws here, unlike getUiDataSource which tolerates
        // it.
        if (m_searchType.equals("latest")){
            LatestConfigResult tableData =(LatestConfigResult) m_latestConfigUIDataSource.getTwoDDataSource();
            tableData.updateResults(pageInfo, getSqlStatement());
        }
        else if (m_searchType.equals("saved")){
            SavedConfigResult tableData = (SavedConfigResult) m_savedConfigUIDataSource.getTwoDDataSource();
            tableData.updateResults(pageInfo, getSqlStatement());
        }
    }

    /**
     * Method updateResultsTable
     * 
     * Request retrieving data from repository, restricted to the given configuration GUID if one is passed in.
     * 
     * @param pageInfo
     * @param configGuid
     */
    public void updateResultsTable(PageInfo pageInfo, String configGuid)
    {
        // A null GUID falls back to the unrestricted query for the current search type; a non-null
        // GUID always goes to the saved table, even while the search type is "latest".
        if (configGuid == null)
            updateResultsTable(pageInfo);
        else
        {
            //Using configGuid as search key to update results table.
            SavedConfigResult tableData 
                = (SavedConfigResult) m_savedConfigUIDataSource.getTwoDDataSource();
                
            // The stored SQL statement is used as the base and narrowed to one snapshot GUID, so
            // setSqlStatement must be called before this.
            tableData.updateResults(pageInfo, 
                            CompareWizUtils.getSavedConfigQueryWithSnapshotGuid(
                                getSqlStatement(), configGuid));
        }
    }

    /**
     * Method getPageInfo
     * 
     * 
     * @return PageInfo
     */
    public PageInfo getPageInfo()
    {
        return m_pageInfo;
    }

    /**
     * Method setPageInfo()
     * 
     * 
     * @param pageInfo 
     */
    public  void  setPageInfo(PageInfo pageInfo)
    {
        m_pageInfo = pageInfo;
    }

    /**
     * Method getLocale()
     * 
     * @return Locale
     */
    public Locale getLocale()
    {
        return m_locale;
    }

    /**
     * Method setLocale()
     * 
     * @param locale
     */
    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    /**
     * Method of getting message string based on message ID
     * 
     * @param MsgID
     */
    public String getString(String MsgID)
    {
        return getBundle().getString(MsgID);
    }
    
    /**
     * Method to get Resource Bundle
     * 
     * 
     * @return ResourceBundle
     */
    private ResourceBundle getBundle()
    {
        // The bundle is loaded once with the locale current at first use; a later setLocale does
        // not change messages already loaded through this bean.
        if (m_bundle == null)
            m_bundle = ResourceBundle.getBundle(
                 CompareConfigWizMsg.class.getName(),
                 getLocale());
        return m_bundle;
    }

    public  SimpleTableUIDataSource getUiDataSource()
    {
        // Any search type other than "saved", including null, selects the latest-configuration
        // table.
        if("saved".equals(m_searchType))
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

    public  LatestConfigResultUI getLatestConfigUIDataSource()
    {
        return m_latestConfigUIDataSource;
    }

    /**
     * Method setLatestConfigUIDataSource
     * 
     * 
     * @param latestConfigUIDataSource
     */
    public void setLatestConfigUIDataSource(LatestConfigResultUI latestConfigUIDataSource)
    {
        m_latestConfigUIDataSource = latestConfigUIDataSource;
    }

    public SavedConfigResultUI getSavedConfigResultUI()
    {
        return getSavedConfigUIDataSource();
    }

    public SavedConfigResultUI getSavedConfigUIDataSource()
    {        
        return m_savedConfigUIDataSource;
    }

    /**
     * Method setSavedConfigUIDataSource
     * 
     * 
     * @param savedConfigUIDataSource
     */
     public void setSavedConfigUIDataSource(SavedConfigResultUI savedConfigUIDataSource)
     {
         m_savedConfigUIDataSource = savedConfigUIDataSource;
     }

     /**
      * Method getServletContextPath
      * 
      * 
      * @param filename
      */
     public String getServletContextPath(String filename)
     {
         // Throws if the context path was never set. A slash is added only when the file name
         // lacks one, e.g. "/em" and "a.jsp" give "/em/a.jsp", and "/em" and "/a.jsp" give
         // "/em/a.jsp" too.
         StringBuffer strBuf = new StringBuffer(this.m_servletContextPath);
         if (!filename.startsWith("/"))
             strBuf.append("/");
         strBuf.append(filename);
         return strBuf.toString();
     }
     
     /**
      * Method setServletContextPath
      * 
      * 
      * @param servletContextPath
      */
     public void setServletContextPath(String servletContextPath)
     {
         m_servletContextPath = servletContextPath;
     }

     /**
      * Method setSearchType
      * 
      * 
      * @param searchType
      */
     public void setSearchType(String searchType)
     {
        m_searchType = searchType;
     }
     
     public String getSearchType()
     {
        return m_searchType;
     } 

    /**
     * Method setSqlStatement
     * 
     * 
     * @param sqlStatement
     */
    public void setSqlStatement(String sqlStatement)
    {
         m_sqlStatement = sqlStatement;
    }
     
    public String getSqlStatement()
    {
        return m_sqlStatement;
    }
     
    /**
     * Method setSelectedIndex
     * 
     * 
     * @param index
     */
    public  void  setSelectedIndex(int index)
    {
        m_selectedIndex = index;
    }
     
    public int getSelectedIndex()
    {
        return m_selectedIndex;
    }

    /**
     * Method setSearchBean
     * 
     * 
     * @param searchBean
     */
    public void setSearchBean(SearchBean searchBean) {
        m_searchBean = searchBean;
        // The ID is copied at set time, so it stays as it was even if the bean's ID later changes;
        // a null bean throws here.
        m_searchBeanId = searchBean.getId();
    }

    public SearchBean getSearchBean() 
    {
        return m_searchBean;
    }

    public String getSearchBeanId() 
    {
        return m_searchBeanId;
    }
}
