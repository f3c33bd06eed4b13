/*
 * Supplies the rows, sort settings and links for a rule table rendered through UIX data binding.
 * The constructor fixes the client locale, message bundle, per-column comparators and tab links.
 * populateTable runs the SQL given to setSqlStatement and fills twelve columns per row: eight
 * display values, three link URLs and one help text. selectValue then answers each rendering key
 * from the current row or from those links. Callers must set the SQL before populateTable and the
 * page info before any rendering, since both are read without null checks.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorInteger;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

//----------------------------------------------------------------------------------
// This class is the bean which is used with UIX-Table component on
// the main page of the Rule Library tab
//
// This extends the simple UIXDataSource
//----------------------------------------------------------------------------------
public class PolicyRuleLibraryJspBean extends UIXDataSource
{

  /**
   * Column indices into the row data; 0 to 7 hold shown values, 8 to 10 hold link URLs and 11
   * holds help text, which is why S_NUM_COLS is 12.
   */
  public static final int S_COLIDX_POLICYRULE            		= 0;
  public static final int S_COLIDX_SEVERITY             		= 1;
  public static final int S_COLIDX_CATEGORY              		= 2;
  public static final int S_COLIDX_DTYPE            = 3;
  public static final int S_COLIDX_DESCRIPTION            	= 4;
  public static final int S_COLIDX_OWNER 					= 5;
  public static final int S_COLIDX_USEDINTEMPLATES    		= 6;
  public static final int S_COLIDX_USEDBYTARGETS      		= 7;
  public static final int S_COLIDX_POLICYRULEDEST		     	= 8;
  public static final int S_COLIDX_USEDINTEMPLATESDEST		= 9;
  public static final int S_COLIDX_USEDBYTARGETSDEST		= 10;
  public static final int S_COLIDX_HELPDESC					= 11;
  
  
  /**
   * Shared by all instances; logException writes every caught failure here at error level.
   */
  private static Category logger = Category.getInstance("em.ecm.PolicyRuleLibrary.bean");      
  
  // number of table columns, including the destination columns
  private static final int S_NUM_COLS 							= 12;
  
    // see base class for these types
  private static int[]     m_colTypes =
  {
    0,                      // 0 - Policy Rule
    0,                      // 1 - Severity
    0,                      // 2 - Category
    0,                      // 3 - Type
    0,                      // 4 - Description
    0,					  // 5 - Owner	
    1, 					  // 6 - Used in Templates 
    1,					  // 7 - Used by Targets
    101,                    // 8 - Policy Rule destination
    0, 					  // 9 - Used in templates destination
    0, 					  // 10 - Used By targets destination
    0 					  // 11- Help description 
 
  };
  
  /**
   * Holds the same URL that setDestTemplates also puts in the request attribute destTemplates.
   */
  private String m_destTemplates								= null;
  /**
   * Must contain exactly six bind parameters, which populateTable fills as language and country
   * three times in turn; the empty default is replaced through setSqlStatement.
   */
  private String m_sqlStatement					= "";
  private String m_searchType	 				= "simple";
  /**
   * Stays null until setPageInfo is called, and selectValue dereferences it on every call.
   */
  private PageInfo m_pageInfo					= null;
  
  // resource bundle for localized messages
  private ResourceBundle m_rb						= null;
  
  /**
   * Tab link URLs built once in the constructor by setTabDests and only read afterwards by
   * selectValue.
   */
  private String	m_setupDest						= null;
  private String 	m_violationsDest 				= null;
  private String 	m_libraryDest					= null;
  private String 	m_rulesDest						= null;
  private String	m_errorsDest					= null;
  
  /**
   * The default is replaced in the constructor by the request's client locale, which then drives
   * the bundle, bind parameters and date comparators.
   */
  private Locale m_locale = Locale.getDefault();
  
  /**
   * Applied only after rows are loaded; it sorts ascending by rule name and marks that column with
   * status 2, while every other column keeps the status 1 given in the constructor.
   */
  private void initSortBy()
  {
    // Nothing to sort on an empty table, so the sorting statuses stay as the constructor left
    // them.
    if( getLength() < 1 )
    {
        return;
    }

    // sort by policy rule name by default
    sort( S_COLIDX_POLICYRULE, true );
    setColumnSortingStatus( S_COLIDX_POLICYRULE, 2 );
  }

  public PolicyRuleLibraryJspBean( HttpServletRequest request )
  {
    // Sizes the data source to all twelve columns, including the hidden link and help columns.
    super( S_NUM_COLS );
    
    // Rows are handed out in blocks of 25.
    setBlockSize( 25 );
    m_locale = NLSUtil.getClientLocale( request, 1 );
    
    // Loaded for the client locale, so page titles and error titles follow the browser language.
    m_rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),m_locale);
    
    //
    // Assemble url to Create Template wiz
    //
    m_setupDest = URLUtil.getURL(
      ServletUtil.getServletContextPath( request, "metrics/template/templatesSetup" ), null, null );
    
    setDestTemplates(request);  
    
    // m_colTypes must have S_NUM_COLS entries in column order; type 1 gets an integer comparator,
    // type 2 a date comparator in the client locale, and every other value, including column 8's
    // entry, a string comparator.
    for( int idx = 0 ; idx < S_NUM_COLS ; ++idx )
    {
      setColumnSortingStatus( idx, 1 );
      switch( m_colTypes[idx] )
      {
        case 1:
        setComparator( idx, new UIXDataSourceComparatorInteger( idx ) );
        break;

        case 2:
        setComparator( idx, new UIXDataSourceComparatorDate( idx, NLSUtil.getClientLocale( request, 2 ) ));
        break;

        default:
          setComparator( idx, new UIXDataSourceComparatorString( idx ) );
        break;
      }
    }

    setTabDests(request);
  }

  public String getDestTemplates()
  {
	  return m_destTemplates;
  }
  
  /**
   * Set the destination to go to Template Library Page
   * 
   */
  public void setDestTemplates( HttpServletRequest request )
  {
    String contextPath = request.getContextPath();
    String dest = contextPath + "/NYI";
    request.setAttribute("destTemplates",dest);    
    m_destTemplates = dest;
  }
  
  /**
   * Fills the table from m_sqlStatement and returns an empty Hashtable on success, or one holding
   * titleText and mainText if any exception occurs. The connection, statement and result set are
   * closed in every case.
   */
  public Hashtable populateTable(ConnectionService connSrv,
          PageInfo pageInfo)
  {
    ResultSet rset			= null;
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context	= pageInfo.getServletContext();
    String consolePath		= EMServletUtil.getConsoleServletPath( context );
    
    // the connection is closed explicitly in the finally block
    PreparedStatement stmt = null;
    Connection conn  = null;
    Hashtable errors = new Hashtable();
    HashMap props = null;
    String url = null;
    String country = PolicyJspUtil.getCountry( m_locale );
    try
    {
      conn = connSrv.getConnection( pageInfo.getServletRequest() );
      // Starts at -1 and is incremented before each row is used, so the first row goes to index 0;
      // after the loop it is the last row index, or -1 when nothing was read.
      int numRowsRetrieved = -1;
      
      stmt = conn.prepareStatement( m_sqlStatement );
      
      // Rows are fetched from the database 200 at a time.
      stmt.setFetchSize( 200 );
      stmt.setString( 1, m_locale.getLanguage() );
      stmt.setString( 2, country );
      stmt.setString( 3, m_locale.getLanguage());
      stmt.setString( 4, country );
      
      stmt.setString(5, m_locale.getLanguage());
      
      stmt.setString( 6, country);
      
      rset = stmt.executeQuery();
      
      if ( rset != null )
      {
        while ( rset.next() )
        {
          numRowsRetrieved++;
          // Checked before addRows, so once the row limit is hit the current row is never added.
          if (PolicyJspUtil.checkExceededMaxRows(pageInfo, numRowsRetrieved)) 
          {
            break;
          }
          addRows( 1 );

          String policyRule					= rset.getString( 1 );
          String description			   		= rset.getString( 2 );
          String detailLink			   		= rset.getString( 3 ); 
          int usedInTemplates					= rset.getInt( 4 );
          int usedByTargets	   				= rset.getInt( 5 );
          // Column 6 is read but its value is not kept.
          rset.getString( 6 );
          String category             			= rset.getString( 7 );
          String categoryDisplay  			= rset.getString( 8 );
          String severity						= rset.getString( 9 );
          String targetType        			= rset.getString( 10 );
          String policyRuleDisplay = rset.getString(11);
          String owner				= rset.getString(12);

          setDataAt(numRowsRetrieved, S_COLIDX_POLICYRULE,     policyRuleDisplay );
          setDataAt( numRowsRetrieved, S_COLIDX_SEVERITY, 	severity);
          setDataAt( numRowsRetrieved, S_COLIDX_CATEGORY,		categoryDisplay );
          // Falls back to the raw target type when no localized label is found.
          String localized_type_display_name = TargetMetricUtil.getLocalizedTargetTypeLabel( pageInfo.getServletRequest(), targetType );
          setDataAt(numRowsRetrieved,S_COLIDX_DTYPE,localized_type_display_name != null? localized_type_display_name : targetType);
          setDataAt(numRowsRetrieved,S_COLIDX_DESCRIPTION,description);
          setDataAt(numRowsRetrieved,S_COLIDX_OWNER,owner);
          // Counts are stored as Integer objects so the integer comparators on columns 6 and 7 can
          // sort them numerically.
          setDataAt( numRowsRetrieved, S_COLIDX_USEDINTEMPLATES, new Integer(usedInTemplates));
          setDataAt( numRowsRetrieved, S_COLIDX_USEDBYTARGETS, new Integer( usedByTargets));
          
          // The rule link uses the internal rule name from column 1, not the display name from
          // column 11 that the table shows.
          url = PolicyJspUtil.getViewRuleDest( request, policyRule, targetType, "", "", "policyViewRule",
              "/ecm/policy/policyRuleLibrary" );
          
          setDataAt( numRowsRetrieved, S_COLIDX_POLICYRULEDEST, url);

          // this replicates something to the effect of
          // ?rule=<rule>&templateTargetType=<target_type>&prefillFilters=true
          props = new HashMap();
          props.put( "rule", policyRule);
          props.put( "templateTargetType", targetType);
          props.put( "prefillFilters", "true");
          
          // For example, rule R1 on target type host gives a templatesSetup URL with rule=R1,
          // templateTargetType=host and prefillFilters=true.
          url = URLUtil.getURL(consolePath + "/" + "metrics/template/templatesSetup", props, null);            
          setDataAt( numRowsRetrieved, S_COLIDX_USEDINTEMPLATESDEST, url );

          // this replicates something to the effect of
          // <console>/ecm/policy/policyAssociations?type=<target_type>&rule=<rule>&event=doSearch
          props = new HashMap();
          props.put("type",targetType);
          props.put("rule",policyRule);
          props.put("event","doSearch");
          // For example, rule R1 on target type host gives a policyAssociations URL with
          // type=host, rule=R1 and event=doSearch.
          url = URLUtil.getURL(consolePath + "/ecm/policy/policyAssociations", props, null);            
          setDataAt(numRowsRetrieved,S_COLIDX_USEDBYTARGETSDEST,url);

          
          String helpDesc = null;
          helpDesc = OnlineHelp.getHelpDesc( pageInfo, targetType, category, policyRule, owner, detailLink );
          // Column 11 is S_COLIDX_HELPDESC; a null help text here later makes RENDER_HELPICON
          // answer false.
          setDataAt( numRowsRetrieved, 11, helpDesc ); 
         
        }        
        // Default sort runs only when a result set exists, after all rows are added.
        initSortBy();
      }
      // Receives -1 when no rows were read.
      PolicyJspUtil.checkEmptyResults( request, numRowsRetrieved );
    } catch ( SQLException e )
    {
      logException(e);
      errors.put("titleText",m_rb.getString("SQL_ERROR"));
      errors.put("mainText",e.getMessage());
      return errors;
      
    }
    catch ( Exception e )
    {
    	// Any other failure is reported with the same SQL error title as a database error.
    	logException(e);
    	errors.put("titleText",m_rb.getString("SQL_ERROR"));
    	errors.put("mainText",e.getMessage());
    	return errors;
      	
    }
    finally
    {
      // Runs on both the normal and the error return, so nothing stays open whichever path is
      // taken.
      JDBCUtil.close( conn, stmt, rset );
    }

    
    return errors;
  }

  /**
   * Returns the idx-th comma-separated token, counting from 1; for example "a,b,c" with idx 2
   * gives "b". StringTokenizer skips empty fields, so "a,,c" with idx 2 gives "c", and an idx
   * below 1 or past the last token gives null.
   */
  private String parseObjectValue(String commaList, int idx)
  {
    int i = 1;
    
    // idx is a 1-based index
    StringTokenizer st = new StringTokenizer(commaList,",");
    
    String key_column_value = null;
    while (st.hasMoreTokens())
    {
        key_column_value   = (String)st.nextToken();
        if (i++ == idx)
        {
          return key_column_value;
        }
    }
    
    return null;
  }
  /**
   * Get value for a JUKE box property
   * @param context RenderingContext - JUKE context pointer
   * @param select Object - Key to the property we want JUKE to render
   */
  @Override
  public Object selectValue( RenderingContext context, Object select )
  {    
      // Each key reads the row at m_rowIndex from the base class, and any key not matched here
      // falls through to the base class.
      Object retVal = null;
            
      EMServletUtil.getConsoleServletPath( m_pageInfo.getServletContext() );
      String contextPath  	= m_pageInfo.getServletRequest().getContextPath();
      EMServletUtil.getConsoleServletPath( m_pageInfo.getServletContext() );

      Locale locale = NLSUtil.getClientLocale( m_pageInfo.getServletRequest() );

      if ( select.equals( "sqlStatement" ) )
      {
        retVal = getSqlStatement();
      }
      else  if ( select.equals( "LBL_POLICYRULE" ) )
      {
        retVal = getDataAt( m_rowIndex, S_COLIDX_POLICYRULE );
      }
      else if ( select.equals( "LBL_SEVERITY" ) )
      {
        // The severity column holds a string, which is parsed to an int before lookup; a
        // non-numeric value throws NumberFormatException.
        int sevType = Integer.parseInt((String)getDataAt(m_rowIndex,S_COLIDX_SEVERITY));
        String sevText = PolicyJspUtil.getSeverityText(sevType,locale);
        retVal         = sevText;
      }
      else if ( select.equals( "LBL_CATEGORY" ) )
      {
        retVal = getDataAt( m_rowIndex, S_COLIDX_CATEGORY );
      }
      else if ( select.equals( "LBL_TYPE" ) )
      {
        retVal = getDataAt( m_rowIndex, S_COLIDX_DTYPE );
      }
      else if ( select.equals( "LBL_DESCRIPTION" ) )
      {
        retVal = getDataAt( m_rowIndex, S_COLIDX_DESCRIPTION );
      }
      else if ( select.equals( "CONTEXTHELP_DESCRIPTION" ) )
      {
        retVal = getDataAt( m_rowIndex, S_COLIDX_HELPDESC );
      }

      else if ( select.equals( "LBL_OWNER" ) )
      {
        retVal = getDataAt( m_rowIndex, S_COLIDX_OWNER );
      }
      else if( select.equals( "LBL_USEDINTEMPLATES" ) )
      {
    	  retVal = getDataAt( m_rowIndex, S_COLIDX_USEDINTEMPLATES );
      }
      else if( select.equals( "LBL_USEDBYTARGETS") )
      {
    	  retVal = getDataAt( m_rowIndex, S_COLIDX_USEDBYTARGETS );
      }
      else if ( select.equals( "IMG_DETAILS" ) )
      {
    	  String detailsImg = contextPath + "/images/eyeglasses.gif";
    	  retVal = detailsImg;
    	  
      }
      else if ( select.equals( "IMG_INFORMATION" ) )
      {
    	  String infoImg = contextPath + "/images/infoicon_active.gif";
    	  retVal = infoImg;
      }
      else if ( select.equals( "RENDER_HELPICON" ) )
      {
    	  // Returned as the string "true" or "false", not as a Boolean.
    	  retVal = (getDataAt( m_rowIndex, S_COLIDX_HELPDESC) != null) ? "true":"false";    	  
      }
      else if( select.equals( "DEST_DETAILS" ) )
      {
    	  retVal = getDataAt( m_rowIndex, S_COLIDX_POLICYRULEDEST );
      }
      else if( select.equals( "DEST_USEDINTEMPLATES") )
      {
    	  // A zero count yields null, so no link is given for rules used in no templates; the
    	  // stored URL is ignored in that case.
    	  int usedInTemplates = ( (Integer)getDataAt( m_rowIndex, S_COLIDX_USEDINTEMPLATES )).intValue();
    	  retVal = (usedInTemplates > 0) ? getDataAt( m_rowIndex, S_COLIDX_USEDINTEMPLATESDEST ) : null;
      }
      else if( select.equals("DEST_USEDBYTARGETS"))
      {
    	  int usedByTargets = ( (Integer)getDataAt( m_rowIndex, S_COLIDX_USEDBYTARGETS )).intValue();
    	  retVal = (usedByTargets > 0) ? getDataAt( m_rowIndex, S_COLIDX_USEDBYTARGETSDEST ) : null;
      }
      else if ( select.equals( "SORT_POLICYRULE" ) )
      {
        retVal = getColumnSortingStatusString( S_COLIDX_POLICYRULE );
      }
      else if ( select.equals( "SORT_SEVERITY" ) )
      {
        retVal = getColumnSortingStatusString( S_COLIDX_SEVERITY );
      }
      else if ( select.equals( "SORT_CATEGORY" ) )
      {
        retVal = getColumnSortingStatusString( S_COLIDX_CATEGORY );
      }
      else if ( select.equals( "SORT_TYPE" ) )
      {
        retVal = getColumnSortingStatusString( S_COLIDX_DTYPE );
      }
      else if ( select.equals( "SORT_DESCRIPTION" ) )
      {
        retVal = getColumnSortingStatusString( S_COLIDX_DESCRIPTION );
      }
      else if (select.equals("SORT_OWNER"))
      {
    	  retVal = getColumnSortingStatusString(S_COLIDX_OWNER);
      }
      
      else if( select.equals( "SORT_USEDINTEMPLATES" ))
      {
          retVal = getColumnSortingStatusString(S_COLIDX_USEDINTEMPLATES);
      }
      
      else if( select.equals( "SORT_USEDBYTARGETS") )
      {
          retVal = getColumnSortingStatusString(S_COLIDX_USEDBYTARGETS);
      }
      else if( select.equals( "DEST_CREATETEMPLATE") )
      {
          retVal = m_setupDest;
      } 
      else if( select.equals( "TAB_VIOLATIONS") )
      {
          retVal = getViolationsDest();
      } 
      else if( select.equals( "TAB_LIBRARY") )
      {
          retVal = getLibraryDest();
      } 
      else if( select.equals( "TAB_ASSOCIATIONS") )
      {
          // Answers with m_rulesDest, which setTabDests fills from the associations tab URL.
          retVal = getAssociationsDest();
      } 
      
      else if( select.equals( "TAB_ERRORS") )
      {
          retVal = getErrorsDest();
      } 
      else
      {
          retVal = super.selectValue(context, select);
      }
      
      return retVal;
  }
  
  /**
   * Returns the SQL with a leading label, for display only; populateTable reads m_sqlStatement
   * directly.
   */
  public String getSqlStatement()
  {
    return "The sql statement is this:\n"+ m_sqlStatement;
  }
  
  /**
   * Must be called before populateTable; the text is passed unchanged to prepareStatement.
   */
  public void setSqlStatement(String sql) {
    m_sqlStatement = sql;
  }
  
  public void setSearchType( String type )
  {
    m_searchType = type;
  }
  
  public String getSearchType()
  {
    return m_searchType;
  }  
  
  // hold onto the pageinfo that is passed in by the jsp
  public void setPageInfo(PageInfo pageInfo)
  {
     m_pageInfo = pageInfo;
  }
  
  public PageInfo getPageInfo() 
  {
     return m_pageInfo;
  }
  
  /**
   * The header reuses this same bundle text.
   */
  public String getPageTitle()
  {
      return m_rb.getString("PAGE_TITLE_RULELIBRARY");
  }
  
  public String getPageHeader()
  {
      return getPageTitle();  
  }
  
  private String getViolationsDest()
  {
      return m_violationsDest;
  }
  
  private String getAssociationsDest()
  {
      return m_rulesDest;
  }
  
  private String getLibraryDest()
  {
      return m_libraryDest;
  }
  
  private String getErrorsDest()
  {
      return m_errorsDest;
  }
  
  private void setTabDests( HttpServletRequest request )
  {
      m_violationsDest = PolicyJspUtil.getTabViolationsDest( request );
      m_libraryDest = PolicyJspUtil.getTabLibraryDest( request );
      m_rulesDest   = PolicyJspUtil.getTabAssociationsDest( request );
      m_errorsDest = PolicyJspUtil.getTabErrorsDest( request );
  }
  
  /**
   * Prints the full stack trace into a string buffer that starts at 1000 characters, then logs it
   * as one error entry.
   */
  protected static void logException(Throwable t)
  {
    
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  
  }
}
