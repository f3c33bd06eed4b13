package oracle.sysman.eml.ecm.sql;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * A <code>SqlQueryBean</code> class is a JavaBean impelementation designed to
 * be used on the sqlQuery.jsp page. It wraps a
 * <code>SqlQueryResultUI</code> object. 
 */

public class SqlQueryBean
{

  /*
   * Member variable to hold SqlQueryResultUI instance.
   */
  private SqlQueryResultUI m_sqlQueryResultUI = null ;

  private String m_sqlQueryText = null ;

  /**
   * m_pageInfo is a reference to a PageInfo object that is saved for later use
   * by methods of this class or other classes used by this class.
   */
  private PageInfo m_pageInfo = null ;
 
  /**
   * The Servlet path of the ECM application. 
   */
  private String m_contextPath = null ;
  
  private int m_textRows = 5 ;
  
  private int m_textColumns = 25 ;
  
  private Locale m_locale = null ;
  
  //Client specified bundle. Useful to get client specific strings to the control from controller.
  private ResourceBundle m_clientBundle = null;
  
  //Search bundle.
  private ResourceBundle m_searchBundle = null;
 
  public static final int S_TEXT_ROWS = 10 ;
  
  public static final int S_TEXT_COLUMNS = 120 ;
    
  /**
   * This method returns a new instance of <code>SqlQueryBean</code>.
   */
  public SqlQueryBean()
  {
    setTextRows(S_TEXT_ROWS) ;
    setTextColumns(S_TEXT_COLUMNS) ;
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo ;
  } 

  public void setClientBundle(ResourceBundle bundle)
  { 
    m_clientBundle = bundle;
    m_searchBundle = ResourceBundle.getBundle("oracle.sysman.eml.ecm.search.util.SearchResourceBundle", m_locale);
  }
  
  public SqlQueryResultUI getSqlQueryResult()
  {
    return m_sqlQueryResultUI ;
  }

  public void setSqlQueryResult(SqlQueryResultUI sqlQueryResultUI)
  {
    m_sqlQueryResultUI = sqlQueryResultUI ;
  }
    
  public void execQuery()
  {
    Hashtable errors = new Hashtable() ;
    SqlQueryResult sqlQueryResult = new SqlQueryResult(m_pageInfo, m_sqlQueryText, errors, m_clientBundle) ;
    m_sqlQueryResultUI = new SqlQueryResultUI(sqlQueryResult) ;
    
    HttpServletRequest request = m_pageInfo.getServletRequest();
    if (errors != null)
      request.setAttribute("errors", errors) ;

   if (sqlQueryResult.getRowCount() >= 0)
      
      // Set the indexOfFirstVisibleRow to the beginning of the first page.
      m_sqlQueryResultUI.setIndexOfFirstVisibleRow(0);
    else
      // Set the indexOfFirstVisibleRow to the invalid row.
      m_sqlQueryResultUI.setIndexOfFirstVisibleRow(-1);
  }	
 
  public String getSqlQueryText()
  {
	return m_sqlQueryText;
  }
  
  public void setSqlQueryText(String sqlQueryText)
  {
    m_sqlQueryText = sqlQueryText ;
  }
  
  public String getContextPath()
  {
    return m_contextPath ;
  }
  
  public void setContextPath(String contextPath)
  {
    m_contextPath = contextPath ;
  }
  
  public int getTextRows()
  {
    return m_textRows ;  
  }
  
  public void setTextRows(int rows)
  {
    m_textRows = rows ;
  }
  
  public int getTextColumns()
  {
    return m_textColumns ;  
  }
  
  public void setTextColumns(int columns)
  {
    m_textColumns = columns ;
  }  
  
  public String getExportSearch()
  {
  String exportToFile = getContextPath() + "ecm/search/export/exportSearch"
		+ "$searchType=searchSQLQuery";
  return exportToFile ;  
  }
  
  public void setLocale(Locale p_locale)
  {
    m_locale = p_locale;  
    // the page's own title is the search bundle's, also where no client bundle is given (a search without a statement)
    m_searchBundle = ResourceBundle.getBundle("oracle.sysman.eml.ecm.search.util.SearchResourceBundle", m_locale);
  }
  
  public String getRefreshedAt()
  {
    // use the server's default time zone
    String timezone = TimeZone.getDefault().getID();

    // return the date in the local format
    return NLSUtil.getFormattedDateWithTZ (
        m_locale,
        new Date(),
        timezone);
  }  

  public String getSqlPageTitle()
  {
    MessageFormat mf = 
        new MessageFormat(
        ResourceBundle.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg").getString(
            "TITLE_WITH_USER"));
    String userName = LoginUtil.getUserName(m_pageInfo.getServletRequest());
    
    String[] s = {userName, m_searchBundle.getString("HDR_SQLSEARCH")};  
    String title = mf.format(s);
    return title;
  }
  
  public ResourceBundle getClientBundle()
  {
    return m_clientBundle;
  }
  
  public ResourceBundle getSearchBundle()
  {
    return m_searchBundle;
  }
}
