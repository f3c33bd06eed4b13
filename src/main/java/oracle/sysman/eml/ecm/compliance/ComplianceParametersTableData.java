package oracle.sysman.eml.ecm.compliance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorInteger;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * DataModel for the table holding collection parameters and values.
 */
public class ComplianceParametersTableData extends UIXDataSource
{
  /** column for the param name */
  public static final int S_COLIDX_NAME             = 0;
  /** column for the metric condition operator */
  public static final int S_COLIDX_OPERATOR         = 1;
  /** column for the default threshold */
  public static final int S_COLIDX_DEFAULTTEXT      = 2;
  /** column for the datatype indicator */
  public static final int S_COLIDX_HIDDENTYPE       = 3;
  /** number of supported table columns */
  private static final int S_NUM_COLS               = 4;

  // the logger
  private static Category logger = Category.getInstance(ComplianceParametersTableData.class.getName());

  /** metric condition type */
  private int     m_conditionType;                   
  /** the UI string for the metric condition operator */
  private String  m_conditionOperator   = null;      
  /** indicates if text values are contained in table */
  private boolean m_isTextValue         = false;     
  /** index of sorted table column */
  private int     m_sortIndex           = 0;                     
  /** current sort state of column */
  private int     m_sortState           = 2;
  /** holder for any SQL error statements */
  private String  m_sqlStatement        = "";            
  
  /** indicator if table holds metric operators */
  private Boolean m_renderOperator      = Boolean.FALSE; 
  /**
   * Static, so each constructor call overwrites it for every instance; getOperatorUIString, which
   * is static, reads it to pick the resource bundle language.
   */
  private static Locale m_locale        = Locale.getDefault();
  /** client locale of the request that built this instance */
  private Locale m_clientLocale         = Locale.getDefault();
  
  /** the column types */
  private static int m_colTypes[] = {0, 0, 0, 0}; 

  /** SQL to get the collection parameters and default values for a managed target */
  private static final String m_getParameters = 
      "SELECT NVL(MGMT_MESSAGE.GET_MESSAGE( P.PARAM_NAME, 'POLICY', ?, ?, P.PARAM_NAME), ' '), P.PARAM_TYPE, " +
      "DECODE(R.VIOLATION_LEVEL, 25, DP.CRIT_THRESHOLD, 20, DP.WARN_THRESHOLD, 18, DP.INFO_THRESHOLD, NULL) AS DEFAULT_THRESHOLD "+
      "FROM MGMT_POLICIES R, MGMT_TARGET_TYPES TT, MGMT_POLICY_PARAMETERS P, MGMT_POLICY_ASSOC D, " +
      "MGMT_POLICY_ASSOC_CFG DC, MGMT_POLICY_ASSOC_CFG_PARAMS DP, MGMT_POLICY_ASSOC T "+
      "WHERE R.POLICY_GUID = HEXTORAW(?) "  +
       "AND P.POLICY_GUID = R.POLICY_GUID "+
       "AND T.OBJECT_GUID = HEXTORAW(?) " +
       "AND T.POLICY_GUID = R.POLICY_GUID " +
       "AND TT.TARGET_TYPE = R.TARGET_TYPE " +
       "AND D.OBJECT_GUID = TT.TARGET_TYPE_GUID "  +
       "AND D.POLICY_GUID = R.POLICY_GUID " +
       "AND DC.OBJECT_GUID = D.OBJECT_GUID AND DC.POLICY_GUID = D.POLICY_GUID AND DC.IS_EXCEPTION = 0 " +
       "AND DP.OBJECT_GUID = DC.OBJECT_GUID AND DP.POLICY_GUID = DC.POLICY_GUID AND DP.COLL_NAME = DC.COLL_NAME AND DP.KEY_VALUE = DC.KEY_VALUE AND DP.KEY_OPERATOR = DC.KEY_OPERATOR " +
       "AND DP.PARAM_NAME = P.PARAM_NAME " ;

  
  /**
   * ctor
   * @param request
   * @param conditionType
   * @param conditionOperator
   */
  public ComplianceParametersTableData (HttpServletRequest request, int conditionType, int conditionOperator)
  {
    super(S_NUM_COLS);
    reset();
    setBlockSize(10);
    setShowAll(false);
    // Must run before getOperatorUIString below, which loads its bundle with this locale; reversing
    // the two lines would resolve "Contains"/"Matches" in the previous request's locale.
    m_clientLocale  = NLSUtil.getClientLocale(request, 1);
    m_locale        = m_clientLocale;

    m_conditionType=conditionType;
    m_conditionOperator = ComplianceParametersTableData.getOperatorUIString(conditionOperator, m_clientLocale);
    
    //setup for sorting and a comparator per column type
    for (int i = 0; i < S_NUM_COLS; i++)
    {
      // Status 1 is passed to every column, including the hidden type column.
      setColumnSortingStatus(i, 1);
      // m_colTypes holds only zeros, so every column gets a string comparator; a column is sorted
      // as integers only if its entry here is set to 1.
      switch (m_colTypes[i])
      {
        case 1:
          setComparator(i, new UIXDataSourceComparatorInteger(i));
          break;
        default:
          setComparator(i, new UIXDataSourceComparatorString(i));
          break;
      }
    }
  }

  /**
   * store the row index of the sorted column
   * @param idx
   */
  public void setSortIndex(int idx)
  {
    m_sortIndex = idx;
  }

  /**
   * get the row index for the sorted column
   * @return
   */
  public int getSortIndex()
  {
    return (m_sortIndex);
  }

  /**
   * stores the sort state for the column
   * @param state
   */
  public void setSortState(int state)
  {
    m_sortState = state;
  }

  /**
   * gets the sort state for the column
   * @return
   */
  public int getSortState()
  {
    return (m_sortState);
  }


  /**
   * holds a boolean indicating if the operator should be shown in table cells
   * @return
   */
  public Boolean getRenderOperator()
  {
    return (m_renderOperator);
  }

  /**
   * holds a boolean indicating if the operator should be shown in table cells
   * @param isrender
   */
  public void setRenderOperator(Boolean isrender)
  {
    m_renderOperator = isrender;
  }

  /**
   * gets the offset column index to return for nth a given table column
   * needed for shuttle usage
   * @param idx
   * @return
   */
  public int getOperatorColIndexOffset(int idx)
  {
    // column offset is dependent on whether operator column is there
    int offset = idx;
    // Identity comparison against Boolean.FALSE: only that exact instance counts as hidden, so a
    // Boolean created some other way with value false keeps the offset at idx. Example: hidden
    // operator, idx 1 gives 2, skipping the operator column; idx 0 (name) stays 0.
    if ((m_renderOperator == Boolean.FALSE) && (idx != S_COLIDX_NAME))
    {
      offset = idx + 1;
    }
    return (offset);
  }

  /**
   * clear current table contents
   */
  private void clearTable()
  {
    // reset() moves the scroll position, so it is saved first and restored after, keeping the user
    // on the same page across repopulation.
    int startIndex = getStartIndex();

    // delete all entries
    reset();
    // scroll to start position
    setStartIndex(startIndex);
  }

  /**
   * adds new entry to this datamodel
   *
   * @param name the parameter name
   * @param type the param type
   * @param default_th the default threshold
   */
  public void addTableEntry( String name, int type, String default_th)
  {
 
    // New rows are appended after the current length, so the index of the row just added equals
    // the length before addRows.
    int idx = getLength();
    addRows(1); // row index starts from 0

    setDataAt(idx, S_COLIDX_NAME        , name);
    // Only condition type 1 shows the operator in each row; any other type stores an empty string
    // so the cell renders blank rather than null.
    if( m_conditionType == 1  ) 
    	setDataAt(idx, S_COLIDX_OPERATOR, m_conditionOperator);
    else
        setDataAt(idx, S_COLIDX_OPERATOR,"");
    setDataAt(idx, S_COLIDX_DEFAULTTEXT, default_th);
    // The type is stored as text so that all four columns hold strings, matching the string
    // comparators.
    setDataAt(idx, S_COLIDX_HIDDENTYPE  , type + "");

  }

  /**
   * Get target and collection parameters for a managed target
   * @param pageInfo
   * @param policyGuid
   * @param objectGuid
   */
  public Hashtable populateTable(PageInfo pageInfo, String policyGuid, String objectGuid)
  {
    HttpServletRequest request    = pageInfo.getServletRequest();
    ServletContext context          = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,ConnectionService.class.getName());
    Connection conn         = null;
    Hashtable errors        = new Hashtable();
    ResourceBundle rb       = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_clientLocale);

    // query parameter components
    ResultSet rset          = null;
    PreparedStatement stmt  = null;
    String contextPath      = EcmSessionUtil.getServletContextPath(pageInfo.getServletRequest(), "") + "/";

    // clear contents of previous query
    clearTable();

    try
    {
      // get a connection to the repository
      conn = connSrv.getConnection(request);

      // bind locale and GUIDs
      stmt = conn.prepareStatement(m_getParameters);
      // The first two binds are the language and country for the message lookup; if no translation
      // exists, NVL falls back to a single blank.
      stmt.setString(1, m_clientLocale.getLanguage());
      stmt.setString(2, PolicyJspUtil.getCountry(m_clientLocale));
      // Both GUIDs go through HEXTORAW, so they are expected as hex strings.
      stmt.setString(3, policyGuid);
      stmt.setString(4, objectGuid);

      rset = stmt.executeQuery();

      // process query result set
      String name= null;
      String default_th = null;
      // Rows are added in the order the database returns them; the query has no ORDER BY.
      while ((rset != null) && (rset.next()))
      {
     	 name= rset.getString(1);
         int type = rset.getInt(2);
         // The default threshold is the critical, warning or info value, chosen by the policy's
         // violation level (25, 20, 18); any other level yields null.
         default_th = rset.getString(3); 
         addTableEntry( name, type, default_th);        
        
      }
    }
    catch(SQLException e)
    {
      // handle SQL error
      ComplianceJspUtil.logException(e, logger);
      // SQL and other failures both return the SQL_ERROR title plus the exception message; an
      // empty map means success.
      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
      // Rows added before the failure remain in the table.
      return(errors);
    }
    catch(Exception e)
    {
      ComplianceJspUtil.logException(e, logger);
      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage() != null ? e.getMessage() : e.toString());
      return(errors);
    }
    finally
    {
      // release DB resources
      JDBCUtil.close(conn,stmt,rset);
    }
    return (errors);
  }

  /**
   * Selects and returns the table data contained in the cell for the entered row/column.
   *
   * @param context        mandatory RenderingContext variable.
   * @param    select            mandatory Object value.
   */
  @Override
  public Object selectValue(RenderingContext context, Object select)
  {
    Object retVal = null;
    // select must be non-null, or equals throws a NullPointerException. Keys not listed here are
    // passed to the base data source.
    if (select.equals("name"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_NAME);
    }
    else if (select.equals("operator"))// metrics with operators are shown 
    {
      // Holds the operator string, or an empty string when the condition type is not 1.
      retVal = ((String)getDataAt(m_rowIndex, S_COLIDX_OPERATOR));
    }
    else if (select.equals("defaultValue"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_DEFAULTTEXT);
   
    }
    else if (select.equals("hiddenType"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_HIDDENTYPE);

    }
    else if (select.equals("sortName"))
    {
      retVal = getColumnSortingStatusString(S_COLIDX_NAME);
    }
    else if (select.equals("sortOperator"))
    {
      retVal = getColumnSortingStatusString(S_COLIDX_OPERATOR);
    }
    else if (select.equals("sortDefaultValue"))
    {
      retVal = getColumnSortingStatusString(S_COLIDX_DEFAULTTEXT);
    }
    else if (select.equals("renderOperator"))
    {
      retVal = getRenderOperator();
    }
    else
    {
      retVal = super.selectValue(context, select);
    }

    return (retVal);
  }

  /**
   * returns the UI string for a comparison operator.
   *
   * @param comparisionOperator
   *
   * @return
   */
  public static String getOperatorUIString(int comparisionOperator)
  {
    return getOperatorUIString(comparisionOperator, m_locale);
  }

  private static String getOperatorUIString(int comparisionOperator, Locale locale)
  {
    // The bundle is loaded on every call, even for symbolic operators that never use it.
    ResourceBundle rb  = ResourceBundle.getBundle(MntrResourceBundle.class.getName(), locale);
    String uiString = "";

    switch (comparisionOperator)
    {
      case 0:
        uiString = ">";
        break;

      case 1:
        uiString = "=";
        break;

      case 2:
        uiString = "<";
        break;

      case 3:
        uiString = "<=";
        break;

      case 4:
        uiString = ">=";
        break;

      case 5:                                                     // "Contains"
        uiString = rb.getString("METRIC_CONTAINS_COMPARISION_OP");
        break;

      case 6:
        uiString = "!=";
        break;

      case 7:                                                     // "Matches"
        uiString = rb.getString("METRIC_MATCHES_COMPARISION_OP");
        break;

      // Unknown operator codes map to an empty string, so rows show no operator instead of
      // failing.
      default:
        uiString = "";
        break;
    }
    return uiString;
  }
}
