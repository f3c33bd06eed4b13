/*
 * Backs a UIX table page that lists policy rules that can be added to either a target or a
 * template, twelve cells per row. A caller first sets the context through the setters: the target
 * name and type, or a template name and template target type, plus the mode, the caller page and
 * the SQL text. It then calls populateTable, which runs that SQL and fills one row per result,
 * after which initSortBy can order the rows by rule. While the page renders, selectValue maps
 * named keys to cells of the current row, to page-level values or to sort states, and hands
 * unknown keys to the superclass. setCancelDest and setTypeMetaVer derive further page state from
 * the same context fields.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class PolicyAddPoliciesJspBean extends UIXDataSource
{

  /**
   * Column indexes 0 to 11 match S_NUM_COLS; populateTable fills every one of them for each row,
   * and the policy, object and target identifiers at 7 to 10 are exposed to the page only through
   * the HIDDEN_ keys of selectValue.
   */
  public static final int S_COLIDX_POLICYRULE                   = 0;
  public static final int S_COLIDX_SEVERITY                     = 1;
  public static final int S_COLIDX_CATEGORY                     = 2;
  public static final int S_COLIDX_DESCRIPTION                  = 3;
  public static final int S_COLIDX_DISABLED                     = 4;
  public static final int S_COLIDX_DETAILDEST                   = 5;
  public static final int S_COLIDX_POLICYRULEDEST               = 6;
  public static final int S_COLIDX_POLICYGUID                   = 7;
  public static final int S_COLIDX_OBJECTGUID                   = 8;
  public static final int S_COLIDX_OBJECTTYPE                   = 9;
  public static final int S_COLIDX_TARGETNAME                   = 10;
  public static final int S_COLIDX_HELPDESC                     = 11;

  private static Category   logger                              =
        Category.getInstance("em.ecm.PolicyAddPolicies.bean");

  private static final int  S_NUM_COLS        = 12;
  // column data types; column 5 holds a URL
  private static int[]      m_colTypes =      {0
                                              ,0
                                              ,0
                                              ,0
                                              ,0
                                              ,101
                                              ,0
                                              ,0
                                              ,0
                                              ,0
                                              ,0
                                              ,0
                                             };

  /**
   * Chooses the view type built into each row's rule link in populateTable, and is what
   * selectValue returns for RENDER_DISABLED.
   */
  private boolean            m_queryByTarget                    = false;
  private String             m_destTemplates                    = null;
  /**
   * Must be set through setSqlStatement before populateTable runs; it needs seven bind markers
   * when no target type is set, and nine when one is.
   */
  private String             m_sqlStatement                     = "";
  private String             m_searchType                       = "simple";

  /**
   * Both image paths stay empty until populateTable prefixes them with the request's context path.
   */
  private String             m_infoImg                          = "";
  private String             m_detailsImg                       = "";
  private String             m_pType                            = "";
  private String             m_pTypeDisplay                     = "";
  private String             m_pTarget                          = "";
  private String             m_pCtxType                         = "";
  private String             m_pTemplateName                    = "";
  private String             m_pTemplateTargetType              = "";
  private String             m_pMode                            = "";
  private String             m_pReturnPage                      = "";
  private String             m_pDestCancel                      = "";
  private ArrayList          m_selectedPolicyObjects;
  private String             m_pageHeader                       = "";
  private SearchBean         m_searchBean                       = null;
  /**
   * Set as soon as populateTable starts, before the connection is opened, so it stays true even
   * when the query fails; getSearchAltText receives it.
   */
  private boolean            m_populated                        = false;
  private ResourceBundle     m_rb                               = null;
  /**
   * Stays empty unless setTypeMetaVer finds a matching MGMT_TARGETS row or the String setter is
   * called.
   */
  private String             m_typeMetaVer                      = "";
  private String             m_ipContext                         = "";

  /**
   * Used for the severity text and by getSearchAltText, while the SQL binds in populateTable use
   * the request locale read there instead.
   */
  private Locale             m_locale                           = Locale.getDefault();

  /**
   * Builds the column set, a page size of 25 rows, and the client locale and message bundle; the
   * locale is kept per instance.
   */
  public PolicyAddPoliciesJspBean(HttpServletRequest request)
  {
    super(S_NUM_COLS);

    setBlockSize(25);

    m_locale = NLSUtil.getClientLocale(request);
    m_rb     = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);
    

    for (int i=0; i<S_NUM_COLS; i++)
    {
      // Every column starts with sorting status 1; initSortBy later gives the rule column status
      // 2.
      setColumnSortingStatus(i, 1);

      if(m_colTypes[i] == 1)
      {
        // we need to set a different sort comparator 
        setComparator(i, new UIXDataSourceComparatorLong(i));
      }
      
      if(m_colTypes[i] == 2)
      {
        // we need to set a different sort comparator 
        setComparator(i, new UIXDataSourceComparatorDate(i, NLSUtil.getClientLocale(request,2)));
      }
      else
      {  
         setComparator(i, new UIXDataSourceComparatorString(i));
      }
    }
  }

  /**
   * Looks up the type meta version for the current target, so setType and setTarget must run first
   * because m_pType and m_pTarget are the two binds. Only the first matching row is read; on any
   * exception the error is logged and m_typeMetaVer keeps its earlier value.
   */
  public void setTypeMetaVer(PageInfo pageInfo )
  {
    ResultSet rset = null;
    PreparedStatement stmt = null;

    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

    //
    // Get a connection to the repository.
    //
    Connection conn = null;

    try
    {
      conn = connSrv.getConnection(pageInfo.getServletRequest());
      stmt = conn.prepareStatement(m_sqlTypeMetaVer);
      //
      // Setup bind values for the queries.
      //
      stmt.setString(1, m_pType);
      stmt.setString(2, m_pTarget);

      //
      // Execute the query.
      //
      rset = stmt.executeQuery();

      if (rset != null)
      {
        if(rset.next())
          m_typeMetaVer = rset.getString(1);
      }
    }
    catch (Exception e)
    {
    	logException(e);
    	return;
    }
    finally
    {
      // Runs on the success path and on the early return from the catch block, so the connection,
      // statement and result set are released either way.
      JDBCUtil.close(conn, stmt, rset);
    } // END: try
  }

  /**
   * Fills the table from m_sqlStatement and returns a Hashtable that stays empty on success; on
   * failure it holds a titleText from the SQL_ERROR message and a mainText taken from the
   * exception message. Rows are appended to whatever data the table already holds.
   */
  public Hashtable populateTable(PageInfo pageInfo)
  {
    ResultSet rset = null;
    PreparedStatement stmt = null;
    Hashtable errors = new Hashtable();

    HttpServletRequest request = pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(request, 1);
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    String contextPath = pageInfo.getServletRequest().getContextPath();

    // The icon paths depend on the request's context path, so they are rebuilt on each call.
    m_infoImg       = contextPath + "/images/infoicon_active.gif";
    m_detailsImg    = contextPath + "/images/eyeglasses.gif";

    //
    // Get a connection to the repository.
    //

    Connection conn = null;
    m_populated = true;

    try
    {
      conn = connSrv.getConnection(pageInfo.getServletRequest());

      // Starts at -1 so that the first fetched row, after the increment, lands at row index 0; if
      // nothing is fetched, -1 is what checkEmptyResults receives.
      int numRowsRetrieved = -1;

      stmt = conn.prepareStatement(m_sqlStatement);

        //
        // Setup bind values for the queries.
        //
        String country = PolicyJspUtil.getCountry(locale);
        String language = locale.getLanguage();

        // Bind pairs 1 to 6 repeat the same language and country three times, so the SQL must
        // contain three language/country marker pairs in that order.
        stmt.setString(1, language);
        stmt.setString(2, country);
        stmt.setString(3, language);
        stmt.setString(4, country);
        stmt.setString(5, language);
        stmt.setString(6, country);
        // A non-empty target type always wins over the template target type, the same rule
        // getTargetType uses, so for template pages the template target type is bound here
        // instead.
        stmt.setString(7, (m_pType != null && m_pType.length() > 0) ? m_pType : m_pTemplateTargetType);
        // Markers 8 and 9 are bound only for a target query, in the order name then type.
        if(m_pType != null && m_pType.length() > 0)
        {
          // get by target
          stmt.setString(8, m_pTarget);
          stmt.setString(9, m_pType);
        }

        //
        // Execute the query.
        //
        rset = stmt.executeQuery();

        boolean isEnabled = true;

        if (rset != null)
        {
          while (rset.next())
          {
            numRowsRetrieved++;
            // The check is given the zero-based index of the row just fetched, and the loop stops
            // before that row is added once the helper reports the limit.
            if(PolicyJspUtil.checkExceededMaxRows(pageInfo, numRowsRetrieved))
              break;

            // Grows the table by one row before any cell is written; rowNum then equals the new
            // row's zero-based index.
            addRows(1);
            int rowNum = numRowsRetrieved;

            int              i = 1;

            // The fourteen result columns are read strictly by position in this order, so the SQL
            // select list must produce them in the same sequence.
            String   policyGuid        = rset.getString(i++);
            String   objectGuid        = rset.getString(i++);
            String   objectType        = rset.getString(i++);
            String   targetType        = rset.getString(i++);
            String   description       = rset.getString(i++);
            String   detailLink        = rset.getString(i++);
            String   owner             = rset.getString(i++);
            isEnabled                  = rset.getBoolean(i++);
            String   policyRule        = rset.getString(i++);
            String   category          = rset.getString(i++);
            int      severity          = rset.getInt(i++);
            String   categoryDisplay   = rset.getString(i++);
            String   policyRuleDisplay = rset.getString(i++);
            String   targetName        = rset.getString(i++);

            setDataAt(rowNum, S_COLIDX_POLICYGUID,policyGuid);
            setDataAt(rowNum, S_COLIDX_OBJECTGUID,objectGuid);
            setDataAt(rowNum, S_COLIDX_OBJECTTYPE,objectType);
            setDataAt(rowNum, S_COLIDX_TARGETNAME,targetName);

            // display name of the policy rule
            setDataAt(rowNum, S_COLIDX_POLICYRULE,policyRuleDisplay);

            // localized severity text
            String sevText = PolicyJspUtil.getSeverityText(severity, m_locale);
            setDataAt(rowNum,S_COLIDX_SEVERITY, sevText);

            // display name of the category
            setDataAt(rowNum, S_COLIDX_CATEGORY,categoryDisplay);
            setDataAt(rowNum, S_COLIDX_DESCRIPTION,  description);

            String dImg = null;
            // Only disabled policies get the image path; enabled rows store null in the DISABLED
            // column.
            if(!isEnabled) dImg = contextPath + "/images/exists_not_clickable.gif";
            setDataAt(rowNum, S_COLIDX_DISABLED,dImg);

            String targetURL = PolicyJspUtil.getTargetDest(pageInfo, targetName, targetType);
            setDataAt(rowNum, S_COLIDX_DETAILDEST,targetURL);

            String viewType = "policyViewRule";
            // Target queries link each rule to the policyViewSettings view, while other queries
            // link it to policyViewRule; either way the link returns to
            // /ecm/policy/policyAddPolicies.
            if(isQueryByTarget()) viewType = "policyViewSettings";
            String policyViewRuleURL = PolicyJspUtil.getViewRuleDest(request, policyRule, targetType, targetName, getCtxType(),
              viewType, "/ecm/policy/policyAddPolicies");
            setDataAt(rowNum, S_COLIDX_POLICYRULEDEST,policyViewRuleURL);

            // get help desc
            String helpDesc = null;
            // May yield null; selectValue then reports RENDER_HELPICON as false for this row.
            helpDesc = OnlineHelp.getHelpDesc(pageInfo, targetType, category, policyRule, owner, detailLink);

            setDataAt(rowNum,S_COLIDX_HELPDESC, helpDesc);
          } // END: while (rset.next())
        } // END: if (rset != null)
      // Receives the index of the last fetched row, for example 2 after three rows, or -1 when
      // none were fetched.
      PolicyJspUtil.checkEmptyResults(request, numRowsRetrieved);

    } // END: try
    catch (SQLException e)
    {
      logException(e);
      // Both catch blocks log the full stack trace and store the same two keys.
      errors.put
      (
        "titleText",
        m_rb.getString("SQL_ERROR")
      );

      errors.put
      (
        "mainText",
        e.getMessage()
      );
    }
    catch (Exception e)
    {
      logException(e);
      errors.put
      (
        "titleText",
        m_rb.getString("SQL_ERROR")
      );

      errors.put
      (
        "mainText",
        e.getMessage()
      );
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rset);
    } // END: try

    return errors;
  } // END: populateTable()


  /**
   * Does nothing on an empty table; otherwise it orders the rows by the policy rule display column
   * and marks that column with sorting status 2.
   */
  public void initSortBy ()
  {
      if (getLength() < 1)
        return;

      sort(S_COLIDX_POLICYRULE, true);
      setColumnSortingStatus(S_COLIDX_POLICYRULE, 2);
  }

  /**
   * Row-level keys read from the row at m_rowIndex, the SORT_ keys return a column's sorting
   * status string, and boolean values are returned as the strings true or false; any key not
   * listed is resolved by the superclass.
   */
  public Object selectValue(RenderingContext context, Object select)
  {
    Object retVal = null;

    // Get the selected rows.
    if (select.equals("selection"))
      retVal = this.getSelectionsOnPage();
    // Get the current target
    else if (select.equals("targetName"))
      retVal = m_pTarget;
    // Get the current template
    else if (select.equals("templateName"))
      retVal = m_pTemplateName;
    // Get the current target type
    else if (select.equals("typeDisplay"))
      retVal = getTypeDisplay();
    // Get the alternative text for a search box initial state
    else if  (select.equals("altText"))
      retVal = PolicyJspUtil.getSearchAltText(m_populated, m_locale);
    // Get the Page Title
    else if (select.equals("pageTitle"))
    {
      retVal = getPageTitle();
    }
    // Get the sqlStatement
    else if (select.equals("sqlStatement"))
      retVal = getSqlStatement();
      
    else if (select.equals("TIP_MULTISEL"))
      retVal = getMultiSelTip();
    
    else if (select.equals("LBL_POLICYRULE"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_POLICYRULE);
     
   else if (select.equals("LBL_SEVERITY"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_SEVERITY);
      
   else if (select.equals("LBL_CATEGORY"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_CATEGORY);
      
   else if (select.equals("LBL_DESCRIPTION"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_DESCRIPTION);
   
   else if (select.equals("CONTEXTHELP_DESCRIPTION"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_HELPDESC);
   
   else if (select.equals("RENDER_DISABLED"))
      retVal = isQueryByTarget() + "";
   
   else if (select.equals("IMG_DISABLED"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_DISABLED);
   
   else if (select.equals("IMG_INFORMATION"))
      retVal = m_infoImg;
   
   else if (select.equals("RENDER_HELPICON"))
      retVal = (getDataAt(m_rowIndex, S_COLIDX_HELPDESC) != null)? "true":"false";
   
   else if (select.equals("IMG_DETAILS"))
      retVal = m_detailsImg;
   
   else if (select.equals("DEST_DETAILS"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_DETAILDEST);
      
   else if (select.equals("LBL_POLICYRULE_DEST"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_POLICYRULEDEST);
    
    else if (select.equals("SORT_POLICYRULE"))
      retVal  = getColumnSortingStatusString(S_COLIDX_POLICYRULE);
   
   else if (select.equals("SORT_SEVERITY"))
      retVal  = getColumnSortingStatusString(S_COLIDX_SEVERITY);
      
   else if (select.equals("SORT_CATEGORY"))
      retVal = getColumnSortingStatusString(S_COLIDX_CATEGORY);
      
   else if (select.equals("SORT_DESCRIPTION"))
      retVal = getColumnSortingStatusString(S_COLIDX_DESCRIPTION);
      
   else if (select.equals("SORT_DISABLED"))
      retVal = getColumnSortingStatusString(S_COLIDX_DISABLED);
      
   else if (select.equals("DEST_CANCELURL"))
      retVal = m_pDestCancel;
   
   else if (select.equals("HIDDEN_POLICYGUID"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_POLICYGUID);
   
   else if (select.equals("HIDDEN_OBJECTGUID"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_OBJECTGUID);
   
   else if (select.equals("HIDDEN_OBJECTTYPE"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_OBJECTTYPE);
   
   else if (select.equals("HIDDEN_TARGETNAME"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_TARGETNAME);
         
    // num rows (first time response)
    else if (select.equals("numRows"))
    { 
      // The count includes every fetched row, not only those on the current page.
      retVal = new Integer(getLength());
    }
    else if (select.equals("renderTarget"))
    { 
    	return getRenderTarget() + "";
    }
    else if (select.equals("renderTemplate"))
    { 
    	return getRenderTemplate() + "";
    }
    
    else if (select.equals("ipContext"))
    {
      return getipContext();
    }
    else
      retVal =super.selectValue(context,select);

    return (retVal);
  }

  // return true if a target create/query
  public boolean getRenderTarget()
  {
    // A page renders in target mode whenever no template target type is set, so an empty template
    // target type alone decides the mode.
    return !getRenderTemplate();
  }

  // return true if a template create/query
  public boolean getRenderTemplate()
  {
    return m_pTemplateTargetType != null && m_pTemplateTargetType.length() > 0;
  }

  public String getTargetType()
  {
    return (m_pType != null && m_pType.length() > 0) ? m_pType : m_pTemplateTargetType;
  }

  public String getTypeDisplay()
  {
    return m_pTypeDisplay;
  }

  /**
   * Only looks up and returns the localized label for the type; the setters below store the
   * result.
   */
  public String setTypeDisplay(HttpServletRequest request, String type)
  {
    return TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);
  }

  /**
   * Returns null when showMultiSelTip is false; otherwise TIP_MULTISELCOUNT is formatted with the
   * count as argument 0 and the TYPE_POLICIES label as argument 1, so three selections give the
   * message with 3 in place of argument 0.
   */
  private String getMultiSelTip()
  {
    String tipMsg = null;
    if (showMultiSelTip())
    {
      String type = m_rb.getString("TYPE_POLICIES");
      String size = getSelectedItems().size() + "";
      Object[] s_args = { size, type };
      MessageFormat mf = new MessageFormat(m_rb.getString("TIP_MULTISELCOUNT"));
      tipMsg = mf.format(s_args);
    }

    return tipMsg;
  }
  
  
 /**
  * The tip appears only when something is selected and the table has more rows than fit in one
  * block, for example 30 rows with a block size of 25.
  */
 public boolean showMultiSelTip()
  {
    int selcnt = getSelectedItems().size();
    return (selcnt > 0 && getLength() > getBlockSize());
  }
  
  public String getPageTitle()
  {
    return m_rb.getString("PAGE_TITLE_ADDPOLICIES");
  }

  public String getPageHeader()
  {
    return getPageTitle();
  }

  public String getSqlStatement()
  {
    // The returned text carries a fixed prefix line, so it is meant for display and cannot be
    // passed back into setSqlStatement.
    return "The sql statement is this:\n" + m_sqlStatement;
  }

  public void setSqlStatement(String sql)
  {
    m_sqlStatement = sql;
  }

  public void setQueryByTarget(boolean isByTarget)
  {
    m_queryByTarget = isByTarget;
  }

  public boolean isQueryByTarget()
  {
    return m_queryByTarget;
  }

  public void setSearchType(String type)
  {
    m_searchType = type;
  }

  public String getSearchType()
  {
    return m_searchType;
  }

  public void setTarget(String target)
  {
    m_pTarget = target;
  }

  /**
   * A null or empty type clears m_pType but leaves any earlier display label in place.
   */
  public void setType(HttpServletRequest request, String type)
  {
    m_pType = type;
    if(type != null && type.length() > 0)
    {
      m_pTypeDisplay = setTypeDisplay(request, type);
    }
  }

  public void setCtxType(String ctxType)
  {
	  m_pCtxType = ctxType;
  }

  public void setTemplateName(String templateName)
  {
    m_pTemplateName = templateName;
  }

  /**
   * Writes the same display label field as setType, so whichever of the two setters runs last
   * decides the label.
   */
  public void setTemplateTargetType(HttpServletRequest request, String type)
  {
    m_pTemplateTargetType = type;
    if(type != null && type.length() > 0)
    {
      m_pTypeDisplay = setTypeDisplay(request, type);
    }
  }

  public void setMode(String mode)
  {
    m_pMode = mode;
  }

  public void setCaller(String returnPage)
  {
    m_pReturnPage = returnPage;
  }
  
  public void setipContext(String ipContext)
  {
    m_ipContext = ipContext;
  }
  
  public String getipContext()
  {
    return m_ipContext;
  }
  
  public ArrayList getSelectedPolicyObjects()
  {
    return m_selectedPolicyObjects;
  }

  public void setSelectedPolicyObjects(ArrayList pObjs)
  {
    m_selectedPolicyObjects = pObjs;
  }

   public SearchBean getSearchBean()
  {
    return m_searchBean;
  }

  public void setSearchBean(SearchBean sb)
  {
    m_searchBean = sb;
  }

  public String getTypeMetaVer()
  {
    return m_typeMetaVer;
  }

  public void setTypeMetaVer(String typeMetaVer)
  {
    m_typeMetaVer = typeMetaVer;
  }

	/**
	 * Builds one map per visible row, each holding only a Boolean under the key selected, which is
	 * true when that row's policy GUID is among the selected items. The start index is treated as
	 * one-based, so with a start index of 26, a block size of 25 and 30 rows, indexes 25 to 29 are
	 * visited and five maps are returned.
	 */
	public ArrayList getSelectionsOnPage()
  {
    ArrayList selected = new ArrayList();
		Vector selectedItems = getSelectedItems();
    int length = 0;
    int maxLen = getLength()-1;
    

    // In show-all mode the loop covers every row; otherwise it covers one block, and the maxLen
    // check below stops it early on a short last page.
    if (isShowAll())
    {
	    length=getLength();
    }
    else
    {
	    length=getBlockSize();
    }

    int firstRow = getStartIndex();

    for (int i=0;i<length;i++)
    {
      int index = firstRow -1 + i;
      if (index > maxLen)
          break;
      
      HashMap hm = new HashMap();
      // getting the policy guid to use as the accessor
      String pGuid = (String) getDataAt(index, S_COLIDX_POLICYGUID);

      boolean isSelected = selectedItems.contains(pGuid);

      hm.put("selected", new Boolean(isSelected));

      selected.add(hm);
    }

    return selected;
  } // END: getSelectionsOnPage()

  /**
   * The cancel URL depends on the caller page: the template and target policy pages each get a URL
   * built from their own context fields, and any other caller gets the fixed path /undefined.
   * m_pReturnPage must not be null here, because equals is called on it.
   */
  public void setCancelDest(PageInfo pageInfo)
  {
    if(m_pReturnPage.equals("metrics/template/policies"))
    {
     m_pDestCancel = PolicyJspUtil.setCancelDestTemplate(pageInfo, m_pTemplateTargetType, m_pTarget, 
       m_pTemplateName, m_pMode, m_pReturnPage);
    }
    else if(m_pReturnPage.equals("metrics/target/policies"))
    {
      m_pDestCancel = PolicyJspUtil.setCancelDestTarget(pageInfo, m_pType, m_pTarget, m_pCtxType, m_pReturnPage);
    }
    else
    {
      StringBuffer cancelURL = new StringBuffer(500);
      cancelURL.append("/undefined");
      m_pDestCancel = cancelURL.toString();
    }
  }

  public String getTarget()
  {
    return m_pTarget;
  }

  public String getType()
  {
    return m_pType;
  }

  public String getCtxType()
  {
	  return m_pCtxType;
  }

  public String getTemplateTargetType()
  {
    return m_pTemplateTargetType;
  }

  public String getTemplateName()
  {
    return m_pTemplateName;
  }

  public String getMode()
  {
    return m_pMode;
  }

  public String getCaller()
  {
    return m_pReturnPage;
  }

  public String getCancelDest()
  {
    return m_pDestCancel;
  }
  
  /**
   * Returns the same value as getCancelDest, so the result is only meaningful after setCancelDest
   * has run.
   */
  public String getRedirectURL()
  {
    return m_pDestCancel;
  }

  /**
   * Writes the full stack trace, rather than only the message, to the class logger at error level.
   */
  protected static void logException(Throwable t)
  {
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }

  /**
   * The binds run type first, then name, and setTypeMetaVer supplies them in that order.
   */
  private static String m_sqlTypeMetaVer =
      "SELECT T.TYPE_META_VER FROM MGMT_TARGETS T " +
      "WHERE T.TARGET_TYPE = ? " +
      "AND T.TARGET_NAME = ?";

} // END: class PolicyAddPoliciesJspBean
