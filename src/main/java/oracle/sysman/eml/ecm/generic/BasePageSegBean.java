package oracle.sysman.eml.ecm.generic;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.snap.Table;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/** <p>
 *  Base bean for delivering segmented page content
 */
public abstract class BasePageSegBean extends BaseBean
{
  protected String     m_targetType;
  protected String     m_segID;
  protected Table      m_table;
  protected Boolean    m_hasRows;
  protected boolean    m_tooManyRows;
  protected String     m_errorMsg;
  private   String     m_errMsg;
  
  //UINode that contains the run-time Java data structure representing the pane UI. Things to render.  The structure is 
  //created on first request and reused until the locale changes
  private UINode m_uiNode = null;
  
  private static final Category s_log = Category.getInstance(BasePageSegBean.class.getName());
  private final static String S_TABLENAME_ATTR = "_TABLENAME";
  
  public static final String S_TABLE_DATA_SOURCE = "tableDataSource";

  
  /** <p>
   *  Constructor for bean that doesn't need a target type
   *
   * @param segID The segment ID
   * @param table The configuration of the table to retrieve
   */
  public BasePageSegBean(String segID,
                         Table table)
  {
    m_segID = segID;
    m_table = table;
  }

  /** <p>
   *  Constructor that takes a target type
   *
   * @param segID The segment ID
   * @param table The configuration of the table to retrieve
   * @param targetType The type of target for which the table should be retrieved
   */
  public BasePageSegBean(String segID,
                         Table table,
                         String targetType)
  {
    m_targetType = targetType;
    m_segID = segID;
    m_table = table;
  }
 
  /**
   * get the m_segID for view code usage
   * 
   * @return m_segID
   */
  public String getSegID() { return m_segID; }
  /** <p>
   *  Get the page segment type to use.
   * For id autogenerating
   *
   */
  public abstract String getPageSegType();

 
  
  
  //Return the display name of the table for this bean
  //Used in UINode creation
  //Hook for possible overriding in order to set a table names other than shown in cfg 
  public String getTableDisplayName() { return m_table.getDisplayName(); }
  
  /** <p>
   *  Get the name of the table for this bean
   */
  public String getTableName() { return m_table.getName(); }

  /** <p>
   *  Get the name of the table attribute.  Used so that the JSP can put
   *  the table name out dynamically
   * @return the name of the table attibute
   */
  public String getTableNameAttr() { return m_segID + S_TABLENAME_ATTR; }
  
  /** <p>
   *  Get the name of the table attribute.  Used so that the JSP can put
   *  the table name out dynamically
   * @return the name of the table attibute
   */
  public String getFullTableNameAttr() { return m_segID + S_TABLENAME_ATTR + "@servletRequest"; }
  
  /***
   *  createErrorNode()
   *          params: msgID:  the IDMessage lookup mapping to a user-friendly String - like "CONFIGURATION_MISMATCH_ERROR" or "VIEW_TABLE_ERROR"
   *
   *                  e:      Exception object
   *                              used in the error text
   *
   ***/
  protected UINode createErrorNode( final String msgID,
                                    final Exception e)
  {
    UINode node = null;
    
    String msg = getErrorString(msgID, e);

    node = new StyledTextBean(msg, "OraInlineErrorText");
    
    return node;
  }
  
  
  /**
   * Hook for subclasses to overide for a userfriendly error string
   * 
   */
  protected String getErrorString(String msgID, Exception e)
  {
    String msg = null;
    try
    {
      String[] args = new String[] { getTableDisplayName(), e.toString() };
      msg =  formatString(msgID, args);
    }
    catch (Exception ee)
    {
      // Falls back to the raw exception text when message formatting fails, for example when the
      // table display name cannot be read.
      msg = e.toString();
      s_log.debug("Error getting error string "+e.toString());
    }
    
    return msg;
  }
  

  /***
   *    Data source used by the UI render; subclasses override this
   **/
  public BaseTableDataSource getTableDataSource()
  {
    return null;
  }
  
  
 /** <p>
   *  Set the error for this segment
   * @param errMsg The error message
   */
  public void setError(String errMsg)
  {
    m_errMsg = errMsg;
  }
 
  /** <p>
   *  Get the error for this segment
   * @return The error message for the segment
   */
  public String getError()
  {
    return m_errMsg;
  }
  /** <p>
   *  Create a TableBean for the generic panel
   * @param bSetWidth Boolean to determine if we should set the width to 100%
   * @return TableBean for drawing pane
   */

  protected TableBean createTableBean(boolean bSetWidth)
  {
    // Create the tableBean without adding children
    TableBean tableBean = new TableBean();
    tableBean.setID(getUIXTableID());
    tableBean.setSummary(getTableSummary());
    if (bSetWidth)
      tableBean.setWidth("100%");
    tableBean.setAlternateText(getString(getAlternateText()));
    // Target types starting with "siebel_" show 100 rows per page, all others 10.
    if(m_targetType != null && m_targetType.startsWith("siebel_")) {
      tableBean.setBlockSize(100);
    }
    else {
      tableBean.setBlockSize(10);
    }
    tableBean.setMinValue(1);
    String[] partialTargets = {getUIXErrorID()};
    // The error element is a partial target so table paging and sorting can refresh it without a
    // full page reload.
    tableBean.setPartialTargets(partialTargets);
    tableBean.setShowAll("yes");
    // Set up data binding
    tableBean.setTableDataBinding("rowData");
    // Start index and row count are data bound, so they are read from the data source at render
    // time rather than fixed here.
    tableBean.setAttributeValue(TableBean.VALUE_ATTR, new DataBoundValue("startIndex"));
    tableBean.setAttributeValue(TableBean.MAX_VALUE_ATTR, new DataBoundValue("numRows"));
    DictionaryData tableFormat = new DictionaryData();
    tableFormat.put("tableBanding", "rowBanding");
    tableBean.setTableFormat(tableFormat);
    return tableBean;
  }

  /**
   *  Retrieve the ID used to identify the UI Table
   */
  public String getUIXTableID()
  {
      
    return getSegID() + "ecm_table";
  }

  public String getUIXErrorID()
  {
    return getSegID() + "error";
  }


 /*
  *  Get the UI node populated
  *  called from the page segment JSP
  *
  *  NOTE: not static, since referenced in JSP via PS instance
  */
  public UINode getDisplayNode(boolean bSetWidth)
  {
    // The node is built once and reused across requests; the bSetWidth of later calls has no
    // effect until setLocale clears it.
    if(m_uiNode==null)
    {
      m_uiNode = createUINode(bSetWidth);
    }
    
    return m_uiNode;
  }
  
  
  protected UINode createUINode(boolean bSetWidth)
  {
    UINode retVal = null;

    try 
    {
      DataScopeBean dataScopeBean = new DataScopeBean();
      dataScopeBean.setCurrentDataBinding("tableDataSource");
      // The too-many-rows message box is added before the table so it renders above it; this is
      // fixed when the node is first built.
      if(m_tooManyRows) {
        MessageBoxBean l_error = new MessageBoxBean("info", m_errorMsg);
        dataScopeBean.addIndexedChild(l_error);
      }
      TableBean tableBean = createTableBean(bSetWidth);
      dataScopeBean.addIndexedChild(tableBean);
      
      // Add column header/footers
      addColumnNodes(tableBean);
      
      retVal = dataScopeBean;
    } 
    catch(Exception e) 
    {
      try{
        // If building the error node also fails, the method returns null and both exceptions are
        // logged.
        retVal = createErrorNode("VIEW_TABLE_ERROR", e);
      } catch(Exception ee) {
        if(s_log.isEnabledFor(Priority.ERROR)) {
          s_log.error(ee.toString());
        }
      } finally {
        if(s_log.isEnabledFor(Priority.ERROR)) {
          s_log.error("Error creating table", e);
        }
      }
    }
    
    return retVal;
  }

  /**
   * Hook for adding the column nodes to the table.
   *
   */
  public void addColumnNodes(TableBean tableBean)
  {
  }

  /**
   * The table Summary text for ADA purposes
   * @return the summary text, or null
   */
  protected String getTableSummary()
  {
      return null;
  }
  
  protected String getAlternateText()
  {
      return "NO_DATA";
  }

  /*----------------------------------
  * Set the bean up for new locale
  * This is the only time that the m_uiNode should be nulled out.  
  */
 /*-------------------------------------------------------------------------*
  * setLocale() - Set the private locale parameter in the bean
  * correct for new locale
  *     @param request the request from which the client locale is taken
  */
 @Override
 public void setLocale(HttpServletRequest request)
 {
   /***
    * retrieve the new client locale.
    ***/
   Locale l_newLocale = NLSUtil.getClientLocale(request);
   
   /***
    * check if the new locale is different from the locale stored
    * in the bean  
    ***/
   if  (   m_locale == null 
        || false == m_locale.equals(l_newLocale)
       )
   {
     /*
      * store the new locale in the bean
      */
     super.setLocale(request);
     // Clearing the cached node forces the next getDisplayNode call to rebuild it with strings for
     // the new locale.
     m_uiNode = null;
     
   }
 }
 
 public void setTooManyRows(String errorMsg)
 {
   // Stays set for the bean's life; nothing here clears it.
   m_tooManyRows = true;
   m_errorMsg    = errorMsg;
 }
 
 
 
}  // end BasePageSegBean
