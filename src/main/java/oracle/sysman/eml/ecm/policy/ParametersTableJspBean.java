package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ParametersTableJspBean extends UIXDataSource

{
  public final static int S_COLIDX_NAME         = 0;
  public final static int S_COLIDX_OPERATOR     = 1;
  public final static int S_COLIDX_DEFAULTTEXT  = 2;
  public final static int S_COLIDX_CUSTOMTEXT   = 3;
  public final static int S_COLIDX_HIDDENTYPE   = 4;
    
  private final static int S_NUM_COLS = 5;
  private static Category logger =
    Category.getInstance("em.ecm.parametersTableJsp.bean");
  
  private boolean         m_renderCustomValue = true;

  private int             m_conditionType;
  private String          m_conditionOperator = null;
  private PageInfo        m_pageInfo          = null;
  private String          m_policyConfigKeyValue = null;
  
  /**
   * Each instance holds the client locale of the request that built it; the constructor sets it,
   * and the operator text and populateTable read it.
   */
  private Locale          m_locale            = Locale.getDefault();
  /**
   * All entries are 0, so the constructor registers a string comparator for every column and the
   * numeric case there is never taken.
   */
  private static int[]    m_colTypes          = {0, 0, 0, 0, 0};
  
  /**
   * Bind order is language, country, policy GUID, object GUID. NVL turns a missing message into a
   * single space, so the name column is never null. DECODE picks the threshold matching the
   * policy's violation level (25 critical, 20 warning, 18 informational); any other level gives
   * null in both threshold columns. The DP side joins the association for the policy's target type
   * and the TP side the association for the given object, both limited to non-exception
   * configurations, so a row appears only when both define the parameter.
   */
  private static final String m_getParameters = 
    "SELECT NVL(MGMT_MESSAGE.GET_MESSAGE( P.PARAM_NAME_NLSID, 'POLICY', ?, ?, P.PARAM_NAME), ' '), " +
    "P.PARAM_TYPE, " +
    "DECODE(R.VIOLATION_LEVEL, 25, DP.CRIT_THRESHOLD, 20, DP.WARN_THRESHOLD, 18, DP.INFO_THRESHOLD, NULL) AS DEFAULT_THRESHOLD, " +
    "DECODE(R.VIOLATION_LEVEL, 25, TP.CRIT_THRESHOLD, 20, TP.WARN_THRESHOLD, 18, TP.INFO_THRESHOLD, NULL) AS CUSTOM_THRESHOLD " +
    "FROM MGMT_POLICIES R, MGMT_TARGET_TYPES TT, MGMT_POLICY_PARAMETERS P, MGMT_POLICY_ASSOC D, MGMT_POLICY_ASSOC_CFG DC, " + 
    "MGMT_POLICY_ASSOC_CFG_PARAMS DP, MGMT_POLICY_ASSOC T, MGMT_POLICY_ASSOC_CFG TC, MGMT_POLICY_ASSOC_CFG_PARAMS TP " +
    "WHERE R.POLICY_GUID = ? " + 
    "AND P.POLICY_GUID = R.POLICY_GUID " + 
    "AND T.OBJECT_GUID = ? " + 
    "AND T.POLICY_GUID = R.POLICY_GUID " + 
    "AND TC.OBJECT_GUID = T.OBJECT_GUID " + 
    "AND TC.POLICY_GUID = T.POLICY_GUID " + 
    "AND TC.IS_EXCEPTION = 0 " + 
    "AND TP.OBJECT_GUID = TC.OBJECT_GUID " + 
    "AND TP.POLICY_GUID = TC.POLICY_GUID " + 
    "AND TP.COLL_NAME = TC.COLL_NAME " + 
    "AND TP.KEY_VALUE = TC.KEY_VALUE " + 
    "AND TP.KEY_OPERATOR = TC.KEY_OPERATOR " + 
    "AND TP.PARAM_NAME = P.PARAM_NAME " + 
    "AND TT.TARGET_TYPE = R.TARGET_TYPE " + 
    "AND D.OBJECT_GUID = TT.TARGET_TYPE_GUID " + 
    "AND D.POLICY_GUID = R.POLICY_GUID " + 
    "AND DC.OBJECT_GUID = D.OBJECT_GUID " + 
    "AND DC.POLICY_GUID = D.POLICY_GUID " + 
    "AND DC.IS_EXCEPTION = 0 " + 
    "AND DP.OBJECT_GUID = DC.OBJECT_GUID " + 
    "AND DP.POLICY_GUID = DC.POLICY_GUID " + 
    "AND DP.COLL_NAME = DC.COLL_NAME " + 
    "AND DP.KEY_VALUE = DC.KEY_VALUE " + 
    "AND DP.KEY_OPERATOR = DC.KEY_OPERATOR " + 
    "AND DP.PARAM_NAME = P.PARAM_NAME " ;
    
  /**
   * Constructor for the ParametersTableJspBean class
   * @param req The HTTP servlet request
   * @param conditionType The type of conditional parameter.
   * @param conditionOperator The conditional parameter operator.
   *  
   */
  public ParametersTableJspBean(HttpServletRequest req, 
                                int conditionType,
                                int conditionOperator)
  {
    super(S_NUM_COLS);

    reset();
    setBlockSize(10);
    setShowAll(false);

    // Get the user's locale.
    m_locale = NLSUtil.getClientLocale(req, 1);

    m_conditionType     = conditionType;
      
    // Get the condition operator UI string
    m_conditionOperator = getOperatorUIString(conditionOperator, m_locale);
      
    //If the column is of type number, register a specific checker
    //for it.

    for (int i = 0; i < S_NUM_COLS; i++)
    {
      // Mark all columns as unsorted.
      setColumnSortingStatus(i, 1);

      // Register the appropriate comparator for the column
      switch (m_colTypes[i])
      {
        case 1:
          setComparator(i, new UIXDataSourceComparatorLong(i));
          break;

        default:
          setComparator(i, new UIXDataSourceComparatorString(i));
          break;
      }
    }
  }

  /**
   * Returns the current list instance
   * @return The policy parameters list
   *  
   */
  public UIXDataSource getPolicyParametersList()
  {
    return this;
  }

  /**
   * Setter for the policy parameters list; does nothing.
   *  
   */
  public void setPolicyParametersList()
  {
  }
  
  /**
   * Add an entry to the end of the list of parameters.
   * If more than one entry is added, sorting and viewing 
   * state should be reset after all entries have been 
   * added.
   * @param name the parameter name
   * @param type the parameter type
   * @param default_th the default threshold
   * @param custom_th the custom threhsold.
   */
  public void addTableEntry(String name, 
                            int type, 
                            String default_th, 
                            String custom_th)
  {
    // The length is read before addRows, so idx is the index of the row being added. With 3 rows
    // already present, idx is 3.
    int idx = getLength();
    
    addRows(1);
    setDataAt(idx, S_COLIDX_NAME,        name);

    // The operator text is shown only for condition type 1; every other type gets an empty
    // operator cell.
    if(m_conditionType == 1)
    {
      setDataAt(idx, S_COLIDX_OPERATOR,    m_conditionOperator);
    }
    else
    {
      setDataAt(idx, S_COLIDX_OPERATOR, "");
    }
    
    //DEFAULT RULE
    setDataAt(idx, S_COLIDX_DEFAULTTEXT, default_th);
    
    //CUSTOM RULE
    setDataAt(idx, S_COLIDX_CUSTOMTEXT,  custom_th);

    // The type is stored as text, and validate reads it back with Integer.parseInt.
    setDataAt(idx, S_COLIDX_HIDDENTYPE,  type + "");
  }
  
  /**
   * Populate the DataSource with Parameters.
   * @param pageInfo the page info
   * @param policyGuid the policyGuid
   * @param objectGuid the object Guid used to get the current target values.
   * @param renderCustom whether to render custom values.
   * @return A hashtable to error information if any. 
   */
  public Hashtable populateTable(PageInfo pageInfo, 
                                 String policyGuid, 
                                 String objectGuid,
                                 boolean renderCustom) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    OracleConnection conn = null; 
    Hashtable errors = new Hashtable();
    ResourceBundle rb =
      ResourceBundle.getBundle(PolicyJspMsg.class.getName(), 
                               m_locale);
    ResultSet rset = null;
    PreparedStatement stmt = null;
    String contextPath = 
      EcmSessionUtil.getServletContextPath(pageInfo.getServletRequest(),"")+"/";
    
    // This is stored before the query, so it takes effect even when loading fails.
    m_renderCustomValue = renderCustom;
    
    try
    { 
      conn = TrackUtilities.getConnection(context, request);
      
      stmt = conn.prepareStatement(m_getParameters);

      stmt.setString(1, m_locale.getLanguage());
      stmt.setString(2, PolicyJspUtil.getCountry(m_locale));
      stmt.setString(3, policyGuid);
      stmt.setString(4, objectGuid);
             
      rset = stmt.executeQuery();    
      String name = null;
      String default_th = null;
      String custom_th = null;
      
      // Each row is appended in query order. An empty result leaves the table empty and still
      // returns an empty error map.
      while (rset!= null && rset.next())
      {
        name = rset.getString(1);          
        int type = rset.getInt(2);
        default_th = rset.getString(3); 
        custom_th = rset.getString(4); 
        addTableEntry(name, type, default_th, custom_th);           
      }
     
      //User should be able to sort by parameter name by default
      setColumnSortingStatus(S_COLIDX_NAME, 2);       
    }
    catch (SQLException e)
    {   
      // Both failure paths return a map with titleText and mainText, and the finally block still
      // closes the connection, statement and result set.
      logException(e);
      errors.put("titleText",
                 rb.getString("SQL_ERROR"));
      errors.put("mainText", 
                 e.getMessage() );
      return errors;
    }  
    catch (Exception e)
    {   
      logException(e);
      errors.put("titleText",
                 rb.getString("SQL_ERROR"));
      errors.put("mainText", 
                 e.getMessage() );
      return errors;
    } 
    finally 
    {
      JDBCUtil.close(conn, stmt, rset);
    }

    // An empty map means success.
    return errors;
  }  
  
  /**
   * Select a value from the data source.
   * @param context The rendering context.
   * @param select The classifier which will be used
   * @return retVal The data requested
   *  
   */
  @Override
  public Object selectValue(RenderingContext context, Object select)
  {
    // The return value prepared by the function
    Object retVal = null;

    if (select.equals("LBL_NAME"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_NAME);
    }
    else if (select.equals("LBL_OPERATOR"))
    {
      retVal = (String) getDataAt(m_rowIndex, S_COLIDX_OPERATOR);
    }
    else if (select.equals("LBL_DEFAULTVALUE"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_DEFAULTTEXT);
    }
    else if (select.equals("LBL_CUSTOMVALUE"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_CUSTOMTEXT);
    }
    else if (select.equals("RENDER_CUSTOMTEXT"))
    {
      // This tells the page whether to render the custom value column, based on the flag set by
      // populateTable.
      retVal = (m_renderCustomValue == true) ? 
        new Boolean(true) : new Boolean(false);
    }
    else if (select.equals("SORT_NAME"))
    {
      retVal = getColumnSortingStatusString(S_COLIDX_NAME);
    }
    else if (select.equals("SORT_OPERATOR"))
    {
      retVal = getColumnSortingStatusString(S_COLIDX_OPERATOR);
    }
    else if (select.equals("SORT_DEFAULTTEXT"))
    {
      retVal = getColumnSortingStatusString(S_COLIDX_DEFAULTTEXT);
    }
    else if (select.equals("SORT_CUSTOMTEXT"))
    {
      retVal = getColumnSortingStatusString(S_COLIDX_CUSTOMTEXT);
    }
    else if (select.equals("HIDDEN_VALUETYPE"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_HIDDENTYPE);
    }
    else if (select.equals("textCustom"))
    {
      // This returns the same cell as LBL_CUSTOMVALUE.
      retVal = getDataAt(m_rowIndex, S_COLIDX_CUSTOMTEXT);
    }
    else
    {
      // Keys not matched above are passed to the base data source.
      retVal = super.selectValue(context, select);
    }

    return retVal;
  }

  /**
   * Returns the operator string associated with comparision 
   * operator integer. Used for metric conditions.
   * @param comparisionOperator The integer representing the 
   * operator.
   * @return the UI String value representing the comparision
   * operator.
   */
  public static String getOperatorUIString(int comparisionOperator)
  {
    return getOperatorUIString(comparisionOperator, Locale.getDefault());
  }

  private static String getOperatorUIString(int comparisionOperator, Locale locale)
  {
    // The bundle is needed only for codes 5 and 7, whose operator words are localized. The
    // symbolic operators are fixed strings.
    ResourceBundle rb = 
        ResourceBundle.getBundle(MntrResourceBundle.class.getName(), locale);
        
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
      case 5:
        uiString = rb.getString("METRIC_CONTAINS_COMPARISION_OP");
        break;
      case 6:
        uiString = "!=";
        break;
      case 7:
        uiString = rb.getString("METRIC_MATCHES_COMPARISION_OP");
        break;
      // Unknown codes give an empty string rather than an error.
      default:
        uiString = "";
        break;
    }
    return uiString;
  }
  
  /**
   *
   * Convenience method to set and get the value of the policy config key.
   *
   */
  public void setPolicyConfigKeyValue(String keyValue)
  {
    m_policyConfigKeyValue = keyValue;
  }

  public String getPolicyConfigKeyValue()
  {
    return m_policyConfigKeyValue;
  }

  /**
   * Validation routine  for checking model data errors.
   * @return A hashtable containing errors.
   */
  public Hashtable validate(HttpServletRequest request)
  {
    Hashtable errors = new Hashtable();    
    int len = getLength();
    // Bad numeric values collect here across all rows, so the final message lists every one. For
    // custom values "12", "abc" and "1.5" on number-type rows, it holds "abc,1.5".
    StringBuffer errData = new StringBuffer(200);
    
    for (int i = 0; i < len; i++)
    {
      String cType = (String) getDataAt(i, S_COLIDX_HIDDENTYPE);
      String cText = getDataAt(i, S_COLIDX_CUSTOMTEXT) == null ? "" :
        ((String) getDataAt(i, S_COLIDX_CUSTOMTEXT)).trim(); 
      
      // The first row with blank custom text replaces any number errors already stored with the
      // missing-data message and ends the loop, so rows after it are not checked.
      if(cText.length() != 0)
      {
        // Type 1 rows must hold a whole number that fits in a long; decimals such as "1.5" are
        // rejected. Other types take any non-blank text.
        if(Integer.parseInt(cType) == 1) //Number
        {
          try
          {
            Long.parseLong(cText);
          }
          catch(Exception e)
          { 
            if (errData.length() == 0)
            {
              errData.append(cText);
            }
            else
            {
              errData.append(",");
              errData.append(cText);        
            }
          }
        }
          
        // This is rebuilt on every non-blank row once errData has content, so the stored message
        // always reflects all bad values found so far.
        if(errData.length() > 0)
        {
          String msg = 
            EcmUIUtil.getResourceString(request, 
                                        PolicyJspMsg.class.getName(), 
                                        "ERR_NUMBER_VALIDATION",
                                        null);
          errors.put("titleText", msg);
          
          String[] args = {errData.toString()};
          msg = EcmUIUtil.getResourceString(request, 
                                            PolicyJspMsg.class.getName(), 
                                            "ERRMSG_NUMBER_VALIDATION",
                                            args);
          errors.put("mainText", msg);
        }
      }
      else
      {
        String msg =
          EcmUIUtil.getResourceString(request, 
                                      PolicyJspMsg.class.getName(), 
                                      "ERRHDR_MISSING_DATA_PARAMETERS",
                                      null); 
        errors.put("titleText", msg);
                      
        msg =
          EcmUIUtil.getResourceString(request, 
                                      PolicyJspMsg.class.getName(), 
                                      "ERRMSG_MISSING_DATA_PARAMETERS",
                                      null); 
        errors.put("mainText", msg);
        break;
      }
    }
    
    return errors;
  }

  /**
   * Format an Exception
   * @param t  the Throwable being logged
   *
   */
  protected static void logException( Throwable t ) {
      // The full stack trace is written into a single log entry.
      StringWriter stack = new StringWriter( 1000 );
      t.printStackTrace( new PrintWriter( stack ));
      logger.error( stack.toString() );
  }  
}
