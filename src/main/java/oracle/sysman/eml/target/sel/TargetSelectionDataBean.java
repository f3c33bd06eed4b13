/*
 * Backs the target selection page. It runs a repository search for targets through a stored
 * procedure and turns the returned cursor into a sortable, paged table of row dictionaries. It
 * keeps that table in a session cache, so later goto and sort events redraw from the cache instead
 * of querying again. The UI bean given to a constructor drives most choices, from which columns
 * appear to the privilege, target types and restricting SQL passed to the search. A second path
 * turns target GUIDs into SelectedTarget objects through a repository info call. Most getters read
 * the UI bean, so a constructor that supplies a non-null bean must run before them.
 */
package oracle.sysman.eml.target.sel;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetTypesOption;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.pref.PrefMsg;
import oracle.sysman.eml.rsc.target.slb.SLBBundle;
import oracle.sysman.migration.v41.v92.util.StringUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * Data bean for the target selection page.
 */
public class TargetSelectionDataBean
{
  private static final Category m_log = Category.getInstance(TargetSelectionDataBean.class);

  /**
   * Pattern wildcard sent to the search procedure; formatSearchType and formatSearchString return
   * it for null or blank input and use it to wrap plain terms.
   */
  private static final String wildChar1  = "%";
  /**
   * User-typed wildcard; formatSearchString rewrites a leading or trailing one to the percent
   * wildcard before the search runs.
   */
  private static final String wildChar2  = "*";
  /**
   * Row limit read from SearchUtil for the servlet context. The search asks for one more row than
   * this so that createAvailableTargetsTable can tell when the limit was reached.
   */
  private int                 m_maxRows;


  


  /**
   * Constructor
   */
  public TargetSelectionDataBean()
  {
  }


  /**
   * Constructor
   */
  public TargetSelectionDataBean(HttpServletRequest request, TargetSelectionUIBean targetselectionUIbean)
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("TargetSelectionDataBean.TargetSelectionDataBean: IN");
    }

    // Stored as given. When it is null, the constructor only sets the cache-loss flag, so
    // getCacheLossData sends the page to the home URL instead of drawing contents.
    this.targetselectionuibean = targetselectionUIbean;
    m_request = request;
    // getSession(true) creates a session when none exists, so the context lookup here does not
    // depend on an earlier request having made one.
    m_context = request.getSession(true).getServletContext();  
    m_maxRows= SearchUtil.getMaxNumRows(m_context);
    m_session = m_request.getSession();
    // Each bundle is resolved for this request through NLSUtil, so labels, headers and messages
    // built later follow the request's locale.
    m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_sdkUIBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
    m_targetSelectionBundle = NLSUtil.getBundle(TargetSelectionMsg.class.getName(), m_request);
    m_commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);
    m_prefBundle = NLSUtil.getBundle(PrefMsg.class.getName(), m_request);
    m_adminBundle = NLSUtil.getBundle(AdminResourceBundle.class.getName(), m_request);
    
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    if(m_log.isDebugEnabled())
    {
      m_log.debug("m_session" + m_session);
    }
    // A targetType request parameter replaces the default empty selection; processTypesOption
    // later marks the list entry whose value equals it as selected.
    String selectedTargetType = m_request.getParameter("targetType");
    if (selectedTargetType != null)
    {
      m_typeSelected = selectedTargetType;
    }
    if (targetselectionuibean == null)
    {
      setCacheLoss(true);
    }
  }


  /**
   * Constructor
   */
  public TargetSelectionDataBean(PageInfo pageInfo, TargetSelectionUIBean targetselectionuibean)
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("TargetSelectionDataBean.TargetSelectionDataBean: IN");
    }

    // Same setup as the request-based constructor, except that it also keeps the response, the
    // page properties and the context map derived from those properties.
    this.targetselectionuibean = targetselectionuibean;
    m_request = pageInfo.getServletRequest();
    m_context = pageInfo.getServletContext();  
    m_maxRows= SearchUtil.getMaxNumRows(m_context);

    m_response = pageInfo.getServletResponse();
    m_session = m_request.getSession();
    m_properties = pageInfo.getProperties();
    m_map = ContextUtil.getContext(m_properties);
    m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_targetSelectionBundle = NLSUtil.getBundle(TargetSelectionMsg.class.getName(), m_request);
    m_sdkUIBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
    m_commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);
    m_prefBundle = NLSUtil.getBundle(PrefMsg.class.getName(), m_request);
    m_adminBundle = NLSUtil.getBundle(AdminResourceBundle.class.getName(), m_request);
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    if(m_log.isDebugEnabled())
    {
      m_log.debug("m_session" + m_session);
    }
    String selectedTargetType = m_request.getParameter("targetType");
    if (selectedTargetType != null)
    {
      m_typeSelected = selectedTargetType;
    }
    if (targetselectionuibean == null)
    {
      setCacheLoss(true);
    }
  }


  /**
   * Return the messageBox
   */
  public DataObject getMessageBox()
  {
    // Built lazily with the message hidden. A search error or an overflow of the row limit
    // replaces this map with one that shows a message.
    if (m_messageBox == null)
    {
      m_messageBox = new Hashtable();
      m_messageBox.put("showMessage", Boolean.FALSE);
    }
    return new DictionaryData(m_messageBox);
  }

  /**
   * Returns the event name.
   * @return String
   */
  public String getEvent()
  {
     return eventName;
  }


  /**
   * Set event name.
   * @param event String 
   */
  public void setEvent(String event)
  {
     eventName = event;
  }


  /**
   * Return the table selection mode, "singleSelection" or "multipleSelection"
   */
  public String getTableSelection()
  {
    // Single selection is returned in two cases: the type being searched is one of the bean's
    // selection types and the bean asks for single selection for those types, or the bean allows
    // only single selection overall. Example: with selection types {host}, a search type of host
    // and that flag set, the result is singleSelection even when multiple selection is otherwise
    // allowed.
    SearchParamBean searchParamBean = targetselectionuibean.getSearchParamBean();
    String targetTypeforSearch = "";
    if (searchParamBean != null)
    {
      targetTypeforSearch = searchParamBean.getTargetType();
    }
    String[] targetTypesForSelection = targetselectionuibean.getTargetTypesForSelection();
    if (targetTypesForSelection != null && targetTypeforSearch != null)
    {
      for( int i = 0; i < targetTypesForSelection.length; i++)
      {
        if ((targetTypeforSearch.equals(targetTypesForSelection[i])) && (targetselectionuibean.isSingleSelectionForTargetTypesForSelection()))
        {
          return "singleSelection";
        }
      }
    }
    if ( targetselectionuibean.isAllowOnlySingleSelection())
    {
      return "singleSelection";
    }
    else
    {
      return "multipleSelection";
    }
  }


  /**
   * Return the showByMembers. This is set to true if childTypeList is set
   * in the Bean
   */
  public boolean getShowByMembers()
  {
    // True only after a non-empty child type list has been set through setChildTypesList or
    // setChildTypesListByTypeSelected.
    return (m_childTypesList != null && m_childTypesList.size() > 0);
  }


  /**
   * Return the searchCriteria
   * All membership, member and host criteria are currently masked, so the
   * criteria are hidden and the top button is shown.
   */
  public DataObject getSearchCriteria()
  {
    Hashtable searchCriteria = new Hashtable();
    searchCriteria.put("showNone", Boolean.TRUE);
    searchCriteria.put("showMembership", Boolean.TRUE);
    searchCriteria.put("showMembers", Boolean.TRUE);
    searchCriteria.put("showHosts", Boolean.TRUE);
    searchCriteria.put("showAllCriteria", Boolean.TRUE);
    searchCriteria.put("showTopButton", Boolean.FALSE);
    boolean showNone = false;
    boolean showMembership = false;
    boolean showMembers = false;
    boolean showHosts = false;
    if (!showMembership && !showMembers && !showHosts)
    {
      searchCriteria.put("showAllCriteria", Boolean.FALSE);
      searchCriteria.put("showTopButton", Boolean.TRUE);
      return new DictionaryData(searchCriteria);
    }
    // Beyond its own flag, membership also needs a parent type list before it is shown, and
    // members need a non-empty child type list.
    if (!showMembership || m_parentTypesList == null)
    {
      searchCriteria.put("showMembership", Boolean.FALSE);
    }
    if (!showMembers || m_childTypesList == null || m_childTypesList.size() == 0)
    {
      searchCriteria.put("showMembers", Boolean.FALSE);
    }
    if (!showHosts)
    {
      searchCriteria.put("showHosts", Boolean.FALSE);
    }
    if (!showNone)
    {
      searchCriteria.put("showNone", Boolean.FALSE);
    }
    return new DictionaryData(searchCriteria);
  }


  /**
   * Return the ParentTypes
   * Built from the parent types option of the UI bean and the parent types list.
   */
  public ArrayList getParentTypes()
  {
    // Parent choices come from the bean's option when that option lists types, otherwise from the
    // list given to setParentTypesList; the entry equal to m_parentTypeSelected is marked
    // selected.
    TargetTypesOption option = targetselectionuibean.getParentTypesOption();
    ArrayList displayList = processTypesOption(option, m_parentTypesList, m_parentTypeSelected);
    return displayList;
  }

   public void setParentTypesList(ArrayList parentTypesList)
  {
    m_parentTypesList = parentTypesList;
  }

  /**
   * Return the ChildTypes; child types are not offered, so this is always null.
   */
  public ArrayList getChildTypes()
  {
    return null;
  }

  
  public void setChildTypesList(ArrayList childTypesList)
  {
    m_childTypesList = childTypesList;
  }
  
  
  /**
   * Return the TargetTypes for display, with an "All Targets" entry when
   * more than one type is available.
   */
  public ArrayList getTargetTypes()
  {
    // The option's type list is empty, so processTypesOption offers the types set through
    // setTargetTypesList.
    ArrayList targetTypes = new ArrayList();
    ArrayList excludeTypes = new ArrayList();    
    boolean showAllTargetTypes = true;
    
    TargetTypesOption option = new TargetTypesOption(targetTypes, excludeTypes, showAllTargetTypes);
    
    // With empty type and exclude lists in the option, exclusions do nothing, and an All Targets
    // entry is added when more than one type from m_targetTypesList survives.
    ArrayList displayList = processTypesOption(option, m_targetTypesList, m_typeSelected);
    return displayList;
  }


  public void setTargetTypesList(ArrayList targetTypesList)
  {
    m_targetTypesList = targetTypesList;
  } 

  /**
   * Returns the search tip text for the targetSelect page
   */
  public String getSearchTipText()
  {
    // A null tooltip becomes empty so it can always be appended to the privilege sentence built
    // below.
    String sqlQueryTooltip = targetselectionuibean.getTooltipForSQL();
    if (sqlQueryTooltip == null)
    {
      sqlQueryTooltip = "";
    }
    String privLevel = targetselectionuibean.getTargetPrivilege();
    String messageID = null;
    if (m_log.isDebugEnabled())
    {
      m_log.debug("privLevel" + privLevel);
    }
    // View privilege returns only the SQL tooltip without the privilege sentence. An unlisted
    // privilege also returns only the SQL tooltip.
    if (privLevel.equals("MGMT_USER.VIEW_TARGET"))
    {
      messageID = "TARGET_PRIV_1";
      return sqlQueryTooltip;
    }
    else if (privLevel.equals("MGMT_USER.OPERATOR_TARGET"))
    {
      messageID = "TARGET_PRIV_2";
    }
    else if (privLevel.equals("MGMT_USER.FULL_TARGET"))
    {
      messageID = "TARGET_PRIV_5";
    }
    else if (privLevel.equals("MGMT_USER.MANAGE_TARGET_GROUP"))
    {
      messageID = "TARGET_PRIV_7";
    }
    if (messageID == null)
    {
      return sqlQueryTooltip;
    }
    // The bundle's TARGET_SEARCH_TIP pattern receives the localized privilege text as its first
    // argument, and the SQL tooltip follows the formatted sentence. Example:
    // MGMT_USER.OPERATOR_TARGET selects TARGET_PRIV_2 from the admin bundle.
    return (MessageFormat.format(m_targetSelectionBundle.getString("TARGET_SEARCH_TIP"),m_adminBundle.getString(messageID))) + sqlQueryTooltip;
  }
  
  /**
   * Set the targetType be selected
   * @param typeSelected String the targetType
   */
  public void setTypeSelected(String typeSelected)
  {
    m_typeSelected = typeSelected;
  }


  /**
   * Set the parentType selected which is used to get the host name list
   * @param parentTypeSelected String the parentType selected in querying host name list
   * @param parentName String the parentname which is used to querying the host name list
   */
  public void setParentSelection(String parentTypeSelected,  String parentName)
  {
    m_parentTypeSelected = parentTypeSelected;
    m_parentName = parentName;
  }


  /**
   * The target name column is always shown.
   */
  public boolean getShowTargetName()
  {
    return true;
  }



  /**
   * Return true if the TIMEZONE column is configured in the UI bean.
   */
  public boolean getShowTimezone( )
  {
    // Column checks are exact, case-sensitive matches against the bean's configured column names;
    // the bean must supply a non-null array.
    String[] tableColumns =  targetselectionuibean.getTableColumns();
    for( int i = 0; i < tableColumns.length; i++)
    {
      if (tableColumns[i].equals("TIMEZONE") )
      {
        return true;
      }
    }
    return false;
  }

 
  /**
   * Return true if the DISPLAY_NAME column is configured in the UI bean.
   */
  public boolean getShowDisplayName( )
  {
     String[] tableColumns =  targetselectionuibean.getTableColumns();
     for( int i = 0; i < tableColumns.length; i++)
     {
       if (tableColumns[i].equals("DISPLAY_NAME") )
       {
         return true;
       }
     }
     return false;
  }

  /**
   * Return true if the GROUP_NAME column is configured in the UI bean.
   */
  public boolean getShowGroupName( )
  {
     String[] tableColumns =  targetselectionuibean.getTableColumns();
     for( int i = 0; i < tableColumns.length; i++)
     {
       if (tableColumns[i].equals("GROUP_NAME") )
       {
         return true;
       }
     }
     return false;
  }


  /**
   * Return the showTargetType
   */
  public boolean  getShowTargetType( )
  {
     String[] tableColumns =  targetselectionuibean.getTableColumns();
     for( int i = 0; i < tableColumns.length; i++)
     {
       if (tableColumns[i].equals("TARGET_TYPE") )
       {
         return true;
       }
     }
     return false;
  }
    
  /**
   * Return the showCurrentStatus if currentStatus is selected by user in UIBean
   */
  public boolean getShowCurrentStatus( )
  {
     // Like the other getShow methods, this rescans the column array on every call;
     // createAvailableTargetsTable calls these once per result row.
     String[] tableColumns =  targetselectionuibean.getTableColumns();
 
     for( int i = 0; i < tableColumns.length; i++)
     {
       if (tableColumns[i].equals("CURRENT_STATUS") )
       {
         return true;
       }
     }
     return false;
  }


 /**
   * Return true if the HOST_NAME column is configured in the UI bean.
   */
  public boolean  getShowHostName( )
  {

     String[] tableColumns =  targetselectionuibean.getTableColumns();
 
     for( int i = 0; i < tableColumns.length; i++)
     {
       if (tableColumns[i].equals("HOST_NAME") )
       {
         return true;
       }
     }
     return false;
  }
 
  /**
   * Return true if the EMD_URL column is configured in the UI bean.
   */
  public boolean  getShowEmdURL( )
  {

     String[] tableColumns =  targetselectionuibean.getTableColumns();
 
     for( int i = 0; i < tableColumns.length; i++)
     {
       if (tableColumns[i].equals("EMD_URL") )
       {
         return true;
       }
     }
     return false;
  }
  
  /**
   * Set the Hashtable to db bean
   */
  public void setMessageBox(Hashtable messageBox )
  {
    // Replaces the whole message map; getMessageBox only builds its hidden default when this field
    // is null.
    m_messageBox = messageBox;
  }


  /**
   * Set the ChildSelection, since child name can be wildcard, So type + name are needed
   * to get the partial child selection
   * @param childTypeSelected String The child selection type, this is used to restrict child name from showen 
   * @param childName String child name, this is partial of the selected child name
   */
  public void setChildSelection(String childTypeSelected, String childName)
  {
    m_childTypeSelected = childTypeSelected;
    m_childName = childName;
  }


  /**
   * Return the target name search value
   * @return String search target Name, "" if not set.
   */
  public String  getTargetName()
  {
     if (m_searchString == null)
     {
        return "";
     }
     else
     {
       return m_searchString;
     }
  }

   /**
    * Sets the search text
    * @param searchString String 
    */
  public void setSearchString(String searchString)
  {
    m_searchString = searchString;
  }

  
  /**
   * Return the child name
   * @return child Name
   */
  public String getChildName()
  {
    return m_childName;
  }


  /**
   * Set the child name
   * @param searchString child name
   */
  public void setChildName(String searchString)
  {
    m_childName = searchString;
  }


  /**
   * Set the hostSearchString
   * @param hostSearchString host name search value
   */
  public void setHostSearchString(String hostSearchString)
  {
    m_hostSearchString = hostSearchString;
  }


  /**
   * Return the host name search value, if it's empty set to "".
   * do not set to null.
   */
  public String getHostName()
  {
    if (m_hostSearchString == null)
    {
      return "";
    }
    else
    {
      return m_hostSearchString;
    }
  }


  /**
   * Return the criteria selected by user, NONE if not set.
   */
  public String getCriteriaSel()
  {
    if (m_criteriaSel == null)
    {
      // Returns NONE while unset, but populateColumnHeaderData and getAvailableTargets compare the
      // raw field, where null matches neither membership constant and so behaves like NONE.
      return NONE;
    }
    else
    {
      return m_criteriaSel;
    }
  }


  public void setCriteriaSel(String criteriaSel)
  {
    m_criteriaSel = criteriaSel;
  }  
  
  
  /**
   * Returns cache name used by Target Selection to cache data
   * @return String 
   */
  public static String getCacheName()
  {
    // Session cache key used by getAvailableTargets to read cached rows and sort settings and by
    // createAvailableTargetsTable to store new rows.
    return "emSDK/tgt/targetSelection"; 
  }
  

  /**
   * Gets the formats for the columns
   * @return DataObjectList 
   */
  public DataObjectList getColumnFormats()
  {

    // Built once per bean and reused. The eight formats are positional: name, display name, type,
    // host, an icon-button column in the slot that matches the status column of
    // populateColumnHeaderData, time zone, and two further text columns. Their order must follow
    // the header order.
    if (m_columnFormatsData == null)
    {
      m_columnFormatsData = new GenDataObjectList(false);
      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat", "textFormat"); //Target Name
      m_columnFormatsData.addItem(column);

     
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat"); //DISPLAY NAME
      m_columnFormatsData.addItem(column);     
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat"); //TYPE
      m_columnFormatsData.addItem(column);      
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat"); //HOST
      m_columnFormatsData.addItem(column);

        
      column = new DictionaryData();
      column.put("columnDataFormat", "iconButtonFormat");
      m_columnFormatsData.addItem(column);      
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat"); //TIME ZONE
      m_columnFormatsData.addItem(column);

       
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      m_columnFormatsData.addItem(column);
     
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      m_columnFormatsData.addItem(column);
    }
    return m_columnFormatsData;
  }


  /**
   * Populates the column header data
   * @param tableData 
   */
  private void populateColumnHeaderData(GenDataObjectList tableData)
  {
     if(tableData == null){
       return ;
     }
     // Pages hold 25 rows, the same block size used by every other method here.
     tableData.setBlockSize(25);

    ColumnInfo[] columnInfoArray = null;

    // The header array always has seven slots. Name is first, the optional columns follow in a
    // fixed order, and unused slots get placeholder "empty" headers. Example: with DISPLAY_NAME
    // and CURRENT_STATUS configured, the slots are name, display name, status, then four
    // placeholders.
    columnInfoArray = new ColumnInfo[7];
 
    int i = 0;
    columnInfoArray[i++] = new ColumnInfo(m_commonBundle.getString("NAME"), new NamedStringComparator("targetName"), true);

    if(getShowDisplayName( )){
       columnInfoArray[i++] = new ColumnInfo(m_targetSelectionBundle.getString("DISPLAY_NAME"), new NamedStringComparator("displayName"), true);
    }     


    if(getShowTargetType( )){
       columnInfoArray[i++] =  new ColumnInfo(m_commonBundle.getString("TYPE"), new NamedStringComparator("targetType"), true);
    }

    if(getShowHostName()){
      // Under BY_MEMBERSHIP the same hostName column is labelled as the parent name; its sort key
      // does not change.
      if (BY_MEMBERSHIP.equals(m_criteriaSel))
      {
        columnInfoArray[i++] =  new ColumnInfo(m_commonBundle.getString("PARENT_NAME"), new NamedStringComparator("hostName"), true);
      }
      else{
        columnInfoArray[i++] =  new ColumnInfo(m_commonBundle.getString("HOST"), new NamedStringComparator("hostName"), true);
      }
    }
    if (getShowCurrentStatus())
    {
      // Status sorts with AvailabilityComparator instead of the string comparator used by the
      // other columns.
      columnInfoArray[i++] =  new ColumnInfo(m_sdkUIBundle.getString("STATUS"), new AvailabilityComparator(), true);
    }
    if(getShowTimezone())
    {
      columnInfoArray[i++] =  new ColumnInfo(m_mntrBundle.getString("TIME_ZONE"), new NamedStringComparator("timeZone"), true);
    }
    for(int j = i; j < 7; j++){
       columnInfoArray[j] = new ColumnInfo("empty", new NamedStringComparator("timeZone"), true);
    }
    tableData.setColumnInfo(columnInfoArray);
   }


  /**
   * Returns the name of each column that appears in the table
   * @return DataObjectList 
   */
  public DataObjectList getColumnHeaderData()
  {
    GenDataObjectList tableData = null;
    // When a table exists, headers are re-applied to its live row list, so the page reads headers
    // from the same list it pages through. Otherwise an empty list is built only to produce the
    // header data.
    if(m_availableTargetsTableData != null)
    {
      tableData = (GenDataObjectList) m_availableTargetsTableData.selectValue(null, "tableDataKey");

      populateColumnHeaderData(tableData);

      tableData.setBlockSize(25);

    }else
    {
      tableData = new GenDataObjectList(false);
      tableData.setBlockSize(25);
      populateColumnHeaderData(tableData);
    }
    return tableData.getColumnData();
  }


  public DataObject getColumnHeaderByCriteria()
  {
    // Mirrors each getShow method into a flag map the page reads; the parent type column is never
    // shown from here.
    Hashtable ht = new Hashtable();
    if (getShowTargetType())
    {
      ht.put("showTargetType",Boolean.TRUE);
    }
    else
    {
      ht.put("showTargetType",Boolean.FALSE);
    }
    if (getShowCurrentStatus())
    {
      ht.put("showCurrentStatus",Boolean.TRUE);
    }
    else
    {
      ht.put("showCurrentStatus",Boolean.FALSE);
    }
    if (getShowTargetName())
    {
      ht.put("showTargetName",Boolean.TRUE);
    }
    else
    {
      ht.put("showTargetName",Boolean.FALSE);
    }
    if (getShowHostName())
    {
      ht.put("showHostName",Boolean.TRUE);
    }
    else
    {
      ht.put("showHostName",Boolean.FALSE);
    }
    if (getShowDisplayName())
    {
      ht.put("showDisplayName",Boolean.TRUE);
    }
    else
    {
      ht.put("showDisplayName",Boolean.FALSE);
    }
    if (getShowEmdURL())
    {
      ht.put("showEmdURL",Boolean.TRUE);
    }
    else
    {
      ht.put("showEmdURL",Boolean.FALSE);
    }
    if (getShowTimezone())
    {
      ht.put("showTimezone",Boolean.TRUE);
    }
    else
    {
      ht.put("showTimezone",Boolean.FALSE);
    }
    ht.put("showParentType",Boolean.FALSE);
    return new DictionaryData(ht);
  }


  /**
   * Gets the header for the top of the page
   * @return String 
   */
  public String getPageHeader()
  {
    return targetselectionuibean.getTargetSelectionPageHeader();
  }


  /**
   * Gets the table data
   * @return DataObject
   */
  public  DataObject getTableData()
  {
    return m_availableTargetsTableData;
  }


  public  void setTableData(DataObject dataObject)
  {
    this.m_availableTargetsTableData = dataObject;
  }


  /**
   * Gets the minimum value for the progress indicator
   * @return long 
   */
  public long getMinValue()
  {
    // The progress range runs from 1 to the row count. getValue reports the 1-based index of the
    // first row in the current block. With no table, the range is 1 and the value is 0.
    return 1;
  }


/**
   * Gets the maximum value for the progress indicator
   * @return long 
   */
  public long getMaxValue()
  {
    if(m_availableTargetsTableData == null){
        return 1;
    }
    GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData.selectValue(null, "tableDataKey");
    return list.getMax();
  }


  /**
   * Gets the current value for the progress indicator
   * @return long 
   */
  public long  getValue()
  {
    if(m_availableTargetsTableData == null){
        return 0;
    }
    GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData.selectValue(null, "tableDataKey");
    // Reapplies the 25-row block size used throughout this class before the start offset is read.
    list.setBlockSize(25);

    if(m_log.isDebugEnabled())
    {
      m_log.debug("in getValue(), list.getStart() + 1 = " + list.getStart()+1);
    }
    return list.getStart()+1;
  }


   /**
    * Sets the cacheloss
    * @param isCacheLoss boolean 
    */
  public void setCacheLoss(boolean isCacheLoss)
  {
    this.m_isCacheLoss = isCacheLoss;
  }


  /**
   * Gets the contents or if there is cache loss, show message
   * @return DataObject 
   */
  public DataObject getCacheLossData()
  {
    Hashtable ht = new Hashtable();

    // Cache loss hides the contents and offers a restart link to the home URL; otherwise only the
    // contents are shown.
    if(m_isCacheLoss)
    {
      ht.put("showCacheLoss", Boolean.TRUE);
      ht.put("showContents", Boolean.FALSE);
      ht.put("restartDest", LoginUtil.getHomeUrl(m_request));
    }else{
      ht.put("showContents", Boolean.TRUE);
      ht.put("showCacheLoss", Boolean.FALSE);
    }
    return new DictionaryData(ht);
  }

  /**
   * Scans only the visible block, from getStart for up to 25 rows or to the list's end. It returns
   * the position within the block of the first row whose selected value is "true", ignoring case
   * as the Boolean(String) constructor does. It also returns 0 when no row is selected. Example:
   * start 25 with row 27 selected returns 2. The table must already exist.
   */
  public int getSingSelection()
  {
    ArrayList selections = new ArrayList();
    GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData.selectValue(null, "tableDataKey");   
    for (int i=0;i<list.getBlockSize();i++)
    {
      HashMap map = new HashMap();
      int index = i + list.getStart();
      // Stops early when the last block is shorter than the block size.
      if (index == list.getMax())
      {
        break;
      }
      DictionaryData data = (DictionaryData) list.getActualItem(index);
      String selection = (String) data.selectValue(null, "selected");
      Boolean sel = new Boolean(selection);
      if (sel)
      {
        return i;
      }
    }
    return 0;
  }
  
  
 /**
  * Returns one map per visible row, in block order, with a Boolean selected flag and the target
  * name; rows outside the current block are not included. The table must already exist.
  */
 public  ArrayList getSelection()
  {     
    ArrayList selections = new ArrayList();
    GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData.selectValue(null, "tableDataKey");   
    for (int i=0;i<list.getBlockSize();i++)
    {
      HashMap  map = new HashMap();      
      int index = i + list.getStart();        
      if (index == list.getMax())
      {
        break;
      }
      DictionaryData data = (DictionaryData) list.getActualItem(index);      
      String selection = (String) data.selectValue(null, "selected");
      map.put("selected", new Boolean(selection));
      String targetName =(String)  data.selectValue(null, "targetName");
      map.put("targetName", targetName);
      selections.add(map);
    }  
    
    return selections;
  }
  
  
   /**
    * Gets SQL statement
    * @return String 
    */
   public String getSqlStatement()
   {
     return m_sqlStatement;
   }
 
 
   /**
    * Sets SQL statement
    * @param sql String 
    */
   public void setSqlStatement(String sql)
   {
     this.m_sqlStatement =sql;
   }

  /**
   * Derives child types from the selected type. Database groups and RAC databases get
   * oracle_database, and host groups and clusters get host. A composite keeps those childList
   * entries that the bean's child types option allows, in childList order. Nothing changes while
   * no type is selected.
   */
  private void setChildTypesListByTypeSelected(ArrayList childList)
  {
    if (m_typeSelected == null || m_typeSelected.equals(""))
    {
      return;
    }
    // A missing or non-empty list is replaced so that entries from an earlier selection do not
    // pile up; an existing empty list is reused.
    if ((m_childTypesList == null) || (m_childTypesList.size() > 0))
    {
      m_childTypesList = new ArrayList();
    }
    if ("oracle_database_group".equals(m_typeSelected) || "rac_database".equals(m_typeSelected))
    {
      m_childTypesList.add("oracle_database");
    }
    else if ("host_group".equals(m_typeSelected) || "cluster".equals(m_typeSelected))
    {
      m_childTypesList.add("host");
    }
    else if ("composite".equals(m_typeSelected) && targetselectionuibean != null && childList != null)
    {
      int cSize = childList.size();
      int tSize = 0;
      ArrayList tTypes = null;
      TargetTypesOption tOption = targetselectionuibean.getChildTypesOption();

      if (tOption != null)
      {
        tTypes = tOption.getTargetTypes();
        tSize = tTypes.size();
      }

      // keep only the child types allowed by the child types option
      HashMap tMap = new HashMap(tSize, 1.0f);
      // Keys and values are the same type name, so a lookup returns the allowed name or null. With
      // no option, tSize stays 0 and no composite child is added.
      for (int i = 0; i < tSize; i++)
        tMap.put(tTypes.get(i), tTypes.get(i));

      for (int i = 0; i < cSize; i++)
      {
        String match = (String) tMap.get(childList.get(i));

        if (match != null && match.length() > 0)
          m_childTypesList.add(match);
      }
    }
  }


  /**
   * Fills m_availableTargetsTableData from the session cache or from the repository. goto and sort
   * events reuse the cached row list and re-sort it. Any other event, including null, binds the
   * search parameters to searchQuery, runs it and hands the cursor to createAvailableTargetsTable,
   * which rebuilds the table and the cache. searchQuery must expose an out cursor at position 1
   * and inputs through position 9, or through 12 when isAdvanceSearch is true.
   */
  public void getAvailableTargets(String searchQuery,
    String searchString,
    String targetType,
    String hostSearchString,
    String childType,
    String childName,
    String optionType,
    String optionName,
    String eventname,
    boolean isAdvanceSearch)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("TargetSelectionDataBean.getAvailableTargets: IN");
    }
    GenDataObjectList targetList = null;
    HashMap cacheData = null;
    int columnIndex = -1;
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context,
      "oracle.sysman.emSDK.svc.cache.CacheManager");

    // get data from cache first, if eventname is sorting or redraw,
    // we should read data from cache and draw table again
    cacheData = (HashMap) cacheManager.getCachedObject(m_session, getCacheName());
    // The previous search's rows, sort column and sort state are read from the same session key; a
    // fresh map is made when nothing is cached.
    if (cacheData != null)
    {
      targetList = (GenDataObjectList) cacheData.get("row");
      m_sortValue = (String) cacheData.get("value");
      m_sortState = (String) cacheData.get("state");
    }
    else
    {
      cacheData = new HashMap();
    }
    if ("goto".equals(eventname) || "sort".equals(eventname))
    {
      // If the cached rows are gone, goto and sort leave the table field as it was, and
      // getCacheLossData is unaffected.
      if (targetList != null)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Calling createAvailableTargetsTable with cached data");
        }
        // This pass only logs each cached row's selection; it changes nothing.
        for (int i=0;i<targetList.getMax();i++)
        {

          DictionaryData data = (DictionaryData) targetList.getActualItem(i);          
          String selection = (String) data.selectValue(null, "selected");
          String name =(String)  data.selectValue(null, "targetName");
          
          if (m_log.isDebugEnabled())
          {
            m_log.debug("selection for " + name + " = " + selection);
          }
        }        
        
        // The cached value is parsed as a column index, and a non-numeric value leaves it at -1. A
        // non-blank state sorts with the negation of "is ascending" as the second argument, a
        // blank state uses the one-argument sort, and no value at all sorts by column 0.
        if (m_sortValue != null)
        {
          try
          {
            columnIndex = Integer.parseInt(m_sortValue);
          }
          catch (NumberFormatException e)
          {
          }
          if (m_sortState != null && !m_sortState.trim().equals(""))
          {
            boolean ascending = false;
            if (m_sortState.equals("ascending"))
            {
              ascending = true;
            }
            targetList.sort(columnIndex, !ascending);
          }
          else
          {
            targetList.sort(columnIndex);
          }
        }
        else
        {
          targetList.sort(0);
        }
        // The block size is reapplied after sorting so paging stays at 25 rows per page.
        targetList.setBlockSize(25);
        m_availableTargetsTableData = new DictionaryData("tableDataKey", targetList);
      }
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Calling createAvailableTargetsTable with DB connection");
      }
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context,
        ConnectionService.class.getName());
      ResultSet result = null;
      Exception ex = null;
      String errMsg = "";
      try
      {  
        conn = (OracleConnection)connSrv.getConnection(m_request);            
        stmt = (OracleCallableStatement) conn.prepareCall(searchQuery);
        stmt.clearParameters();
        // Position 1 is the out cursor. Positions 2 to 9 carry the privilege, the type pattern,
        // the name pattern, the host pattern, the allowed types as a MGMT_SHORT_STRING_ARRAY, the
        // row limit, the bean's restricting SQL and the aggregate-only flag as 1 or 0.
        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.setString(2,  targetselectionuibean.getTargetPrivilege());
        stmt.setString(3, formatSearchType(targetType));
        stmt.setString(4, formatSearchString(searchString));
        stmt.setString(5, formatSearchString(hostSearchString));
        String[] targetTypes = targetselectionuibean.getTargetTypes();
        ArrayDescriptor tgtDesc = ArrayDescriptor.createDescriptor("MGMT_SHORT_STRING_ARRAY", conn);    
        ARRAY tgtArray = new ARRAY(tgtDesc, conn, targetTypes);      
        stmt.setARRAY(6 , tgtArray);
        // Asks the procedure for one row beyond the configured maximum so an overflow can be
        // detected; createAvailableTargetsTable shows the max-rows message once the fetched count
        // exceeds m_maxRows.
        stmt.setInt(7, m_maxRows+1);
        String optionSearchString = null;
        String sqlQuery = targetselectionuibean.getSqlToRestrictSelection(); 
        stmt.setString(8, sqlQuery);
         
        if (targetselectionuibean.isSQLforAggregateOnly())
        {
	       stmt.setInt( 9 ,1);
        }
        else
        {
	      stmt.setInt(9, 0);
        }    
  
       
        // For membership or member criteria, positions 5 and 6 are rebound to the option type
        // pattern and option name pattern, replacing the host pattern and the type array bound
        // above. Otherwise position 5 is rebound to the same host pattern.
        if (BY_MEMBERSHIP.equals(m_criteriaSel) || BY_MEMBERS.equals(m_criteriaSel))
        {        
          if (m_log.isDebugEnabled())
          {
            m_log.debug("firstloop");
          }
          optionSearchString = formatSearchString(optionName);
          stmt.setString(5, formatSearchType(optionType));
          stmt.setString(6, optionSearchString);          
        }
        else
        {
          optionSearchString = formatSearchString(hostSearchString);
          stmt.setString(5, optionSearchString);
        }
        // Advanced search adds the child type pattern, the child name pattern and the bean's child
        // types array at positions 10 to 12.
        if (isAdvanceSearch)
        {    
          stmt.setString(10, formatSearchString(childType));
          stmt.setString(11, formatSearchString(childName));
          String childTypes[] = targetselectionuibean.getChildTypes();
          tgtDesc = ArrayDescriptor.createDescriptor("MGMT_SHORT_STRING_ARRAY", conn);
          ARRAY tgtChildArray = new ARRAY(tgtDesc, conn, childTypes);
          stmt.setARRAY(12 , tgtChildArray);        
        }
    	 
        if (m_log.isDebugEnabled())
        {
          m_log.debug("[[Query:searchType:searchString:optionType:optionString]]\n");
          m_log.debug("[[" + searchQuery + ":" + formatSearchType(targetType) + ":" + formatSearchString(searchString) + ":" +
                        formatSearchType(optionType) + ":" + optionSearchString + "]]\n");
        }
        stmt.execute();
        // The cursor from the out parameter is consumed completely by createAvailableTargetsTable
        // before the finally block closes it.
        result = ((OracleCallableStatement)stmt).getCursor(1);
        createAvailableTargetsTable(result, searchString);
      }
      catch (Exception e)
      {
        // Any failure lands here, including the RuntimeException that createAvailableTargetsTable
        // throws on a SQL error, and becomes an error message box. m_availableTargetsTableData
        // keeps its previous value, which is why getSelectedTarget clears it before calling.
        m_log.error(e.getMessage(), e);    
        m_errorMessage = m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS");
        m_messageBox = new Hashtable();
        m_messageBox.put("showMessage", Boolean.TRUE);
        m_messageBox.put("messageType", "error");
        m_messageBox.put("message", m_errorMessage);
      }
      finally
      {
        // The result set is closed first, then the statement and connection, on both the success
        // and failure paths.
        JDBCUtil.close(result);
        JDBCUtil.close(conn, stmt);
      }
       
    }
    if (m_log.isDebugEnabled())
    {
      m_log.debug("TargetSelectionDataBean.getAvailableTargets: OUT");
    }

  }


  public TargetSelectionUIBean getTargetSelectionUIBean()
  {
     return targetselectionuibean;
  }


  /**
   * Reads every cursor row into a DictionaryData keyed by the names the page binds to, filling
   * only the columns the bean configures. It then sorts by column 0, publishes the list as
   * m_availableTargetsTableData and stores it in the session cache for later goto and sort events.
   * The cursor must carry all nine named columns, plus composite_target_type under BY_MEMBERSHIP.
   */
  private void createAvailableTargetsTable(ResultSet result, String searchString)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("TargetSelectionDataBean.createAvailableTargetsTable: IN");
    }
    GenDataObjectList tableData = new GenDataObjectList();
    HashMap  cacheData = null;  
    String cacheName = "";
    String targetName = "";
    String targetType = "";
    String hostName = "";
    String displayType = "";
    String parentType = "";      
    String selectedTargetName = "";
    String targetGuid = "";
    String emdURL = "";
    int currentStatus = 0;      
    int count = 0;
    String targetDisplayName ="";
    String timezone ="";
    String displayName = "";
    String typeDisplayName = "";
    populateColumnHeaderData(tableData);    
    try
    {
      DictionaryData rowData = null;
      // Column positions are looked up once, before the loop; a missing column throws
      // SQLException, so no row is built.
      int target_guid = result.findColumn("target_guid");
      int target_type = result.findColumn("target_type");
      int target_name = result.findColumn("target_name");
      int host_name = result.findColumn("host_name");
      int cur_status = result.findColumn("cur_status");
      int emd_url = result.findColumn("emd_url");
      int timezone_region = result.findColumn("timezone_region");
      int display_name = result.findColumn("display_name");
      int type_display_name = result.findColumn("type_display_name");
      ResourceBundle targetSelectionBundle = NLSUtil.getBundle( SLBBundle.class.getName(), m_request);
      String hostNA = targetSelectionBundle.getString("not_applicable");
      // Composite rows show this text in place of a status icon.
      String groupAvail = targetSelectionBundle.getString("not_applicable");

      ArrayList selectedtargetList = new ArrayList();
      // Pre-selection applies only in multiple-selection mode; in single mode the list stays
      // empty, so every row starts unselected.
      if ( !targetselectionuibean.isAllowOnlySingleSelection()) 
      {
        selectedtargetList = targetselectionuibean.getSelectedTargets();       
      }
      HashMap props = null;
      while (result != null && result.next())
      {     
            count++;
            rowData = new DictionaryData();
            targetGuid = result.getString(target_guid);
            targetName = result.getString(target_name);
            targetType = result.getString(target_type);
            hostName = result.getString(host_name);
            currentStatus = result.getInt(cur_status);
            emdURL = result.getString(emd_url);
            timezone = result.getString(timezone_region);
            typeDisplayName = result.getString(type_display_name);
            displayName = result.getString(display_name);
            // The type label falls back in order: the localized label, then the repository's
            // type_display_name, then the raw type when both are null.
            displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, targetType);
            if(displayType == null)
            {
              if (typeDisplayName != null)
              {
                displayType = typeDisplayName;
              }
              else
              {
                 displayType = targetType;
              }
            }
            putData(rowData,"targetGuid", targetGuid);
            if(getShowTargetName( ) )
            {
              putData(rowData,"targetName", targetName);
            }
            if(getShowDisplayName())
            {
              putData(rowData,"displayName", displayName);
            }
            if(  getShowTargetType())
            {
               putData(rowData,"targetType", displayType);
            }
            if(getShowHostName())
            {
              // Rows whose emd_url is null show the not-applicable text in place of the host name.
              if (emdURL !=  null)
              {
                putData(rowData,"hostName", hostName);
              }
              else
              {
                 putData(rowData, "hostName", hostNA);
              }
            }
            // The status code and EMD URL are stored for every row, whether or not their columns
            // are shown.
            putData(rowData,"currentStatusCode", currentStatus+"" );
            putData(rowData, "emdUrl", emdURL);
            if(getShowTimezone())
            {

              if (timezone != null &&  timezone.trim().length() > 0 )
              { 
                // TimeZone.getTimeZone falls back to GMT for an unknown ID, and getDisplayName
                // uses the JVM default locale, not the client locale.
                putData(rowData, "timeZone", TimeZone.getTimeZone(timezone).getDisplayName());
              }
              else
              {
                putData(rowData, "timeZone", "");
              }
            }
            boolean preSelectedTarget = false;

            // A row is pre-selected when its GUID equals the GUID of any target already selected
            // in the bean; the scan stops at the first match.
            if (selectedtargetList != null)
            {
              int length = selectedtargetList.size();
              for (int i = 0; i < length; i++)
              {
            	   SelectedTarget selectedtarget = (SelectedTarget)selectedtargetList.get(i);
               String targetGUID = selectedtarget.getTargetGUID();
               if (targetGuid.equals(targetGUID))
                {
                  putData(rowData, "selected", "true");
                  preSelectedTarget = true;
                  break;
                }
              }
            }
            if (!preSelectedTarget)
            {
               putData(rowData, "selected", "false");
            }      

            props = new HashMap();
            props.put("target", targetName);
            props.put("type", targetType);
            // Composite targets get the not-applicable status source and the group flag; other
            // targets get an availability icon chosen from their status code.
            if( targetType.equals("composite"))
            {
                 putData(rowData, "currentStatusSrc", groupAvail);
                 putData(rowData, "grouptype", Boolean.TRUE);
                 putData(rowData, "normaltype", Boolean.FALSE);                 
            }
            else
            {
               putData(rowData, "currentStatusSrc", MetricUtil.getAvailShortIconDest(m_request, currentStatus));
               putData(rowData, "normaltype", Boolean.TRUE);
               putData(rowData, "grouptype", Boolean.FALSE); 
            }
            putData(rowData,  "availShortDesc", MetricUtil.getAvailabilityLabel(m_request, currentStatus));
        // Under BY_MEMBERSHIP each row also carries its localized composite type and is forced to
        // selected, overriding the pre-selection result above.
        if (BY_MEMBERSHIP.equals(m_criteriaSel))
        {
          parentType = result.getString(result.findColumn("composite_target_type"));
          String displayParentType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, parentType);
          displayParentType = displayParentType != null ? displayParentType : parentType;
          putData(rowData, "parentType", displayParentType); 
          putData(rowData, "selected", "true");
        }
        tableData.addItem(rowData);
      }
    }
  
    catch (SQLException e)
    {
      // A SQL failure partway through is passed on to the caller; the rows read so far are not
      // sorted, cached or shown.
      m_log.error(e.getMessage(), e);
      throw new RuntimeException(e);
    }
    // count includes the extra row requested with m_maxRows + 1, so exceeding m_maxRows means the
    // result was cut short. For example, with a maximum of 500 a full page fetches up to
    // 501 rows and shows the info message.
    if (count > m_maxRows)
    {    
      m_messageBox = new Hashtable();
      m_messageBox.put("showMessage", Boolean.TRUE);
      m_messageBox.put("messageType", "info");
      m_messageBox.put("message", SearchUtil.getMaxRowsExceededMsg(m_context, m_request, null));
      
    }   
    
    tableData.sort(0,true);//telling the default sort type and sort column.
    m_availableTargetsTableData = new DictionaryData("tableDataKey", tableData  );
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context,
       "oracle.sysman.emSDK.svc.cache.CacheManager");

    cacheName = getCacheName();
    // The existing cache map is updated rather than replaced, so other entries under this key,
    // such as the sort value and state that getAvailableTargets reads, survive a new search. The
    // bean is stored beside the rows, and Long.MAX_VALUE is passed as the duration.
    cacheData = (HashMap) cacheManager.getCachedObject(m_session, cacheName);
    if (cacheData == null)
    {
      cacheData = new HashMap();
    }
    cacheData.put("row", tableData);            
     cacheData.put("targetselectionuibean", targetselectionuibean);
    cacheManager.setCachedObject(m_session, cacheName, cacheData, Long.MAX_VALUE);
    m_log.debug("TargetSelectionDataBean.createAvailableTargetsTable: OUT");
  }

    
  /**
   * A null or blank type becomes the wildcard so that every type matches; any other type is sent
   * unchanged, with no case change.
   */
  private String formatSearchType(String searchString)
  {
    if (searchString == null || searchString.trim().length() == 0)
    {
      return wildChar1;
    }
    return searchString;
  }


  /**
   * Turns user input into an upper-case pattern. Null or blank becomes the wildcard alone, input
   * without an edge wildcard is wrapped on both sides, and input with one keeps its own form.
   */
  private String formatSearchString(String searchString)
  {
    if (searchString == null || searchString.trim().length() == 0)
    {
      return wildChar1;
    }
    boolean startWildChar1 = searchString.startsWith(wildChar1);
    boolean endWildChar1 = searchString.endsWith(wildChar1);
    boolean startWildChar2 = searchString.startsWith(wildChar2);
    boolean endWildChar2 = searchString.endsWith(wildChar2);
    if ( startWildChar1 || endWildChar1 || startWildChar2 || endWildChar2 )
    {
      // Only a leading or trailing asterisk is rewritten; one in the middle is left as typed.
      // Examples: "*db" gives "%DB", "db*" gives "DB%", "db" gives "%DB%", and "%db" becomes
      // "%DB".
      if (startWildChar2)
      {
        searchString = wildChar1 + searchString.substring(1);
      }
      if (endWildChar2)
      {
        searchString = searchString.substring(0, searchString.length() - 1) + wildChar1;
      }
    }
    else
    {
      searchString = wildChar1 + searchString + wildChar1;
    }
    // add upperCase() to search Name
    return searchString.toUpperCase();
  }


  /**
   * A null value is stored as an empty string so the page never reads null from a row; a null
   * dictionary or key is ignored.
   */
  void putData(DictionaryData data, String key, Object value)
  {
    if(data == null || key == null)
    {
       return;
    }
     if (value == null)
     {
        data.put(key, "");
     }
     else
     {
        data.put(key, value);
     }

  }

  /**
   * Builds the option list for a type choice. It takes the option's types when the option lists
   * any, otherwise the repository list, and drops excluded types. It sorts by the client locale's
   * collation and keeps only names found in typeListFromRep, each as a text/value map. It marks
   * the entry equal to typeSelected and may prepend an All Targets entry.
   */
  private ArrayList processTypesOption(TargetTypesOption option, ArrayList typeListFromRep, String typeSelected)
  {
    ArrayList types = option.getTargetTypes();
    ArrayList excludeTypes = option.getExcludeTypes();
    boolean showAllTypes = option.showAllTargetTypes();
    if (m_log.isDebugEnabled())
    {
      m_log.debug("");
     }
    ArrayList tmpTypes = typeListFromRep;
    if (types != null && types.size() > 0)
    {
      tmpTypes = types;
    }
    if (tmpTypes == null || tmpTypes.size() == 0)
    {
      return new ArrayList();
    }    
    // Exclusions are removed in place from whichever list was chosen, so the caller's list or the
    // option's own list loses those entries; only the first occurrence of each excluded type is
    // removed.
    if ((excludeTypes != null) && (excludeTypes.size() > 0))
    {
      for(int i = 0; i < excludeTypes.size(); i++)
      {
        int index = tmpTypes.indexOf(excludeTypes.get(i));
        if (index >= 0)
        {
          tmpTypes.remove(index);
        }
      }
    }
    ArrayList displayList = new ArrayList();
    HashMap map = null;
    Locale locale = NLSUtil.getClientLocale(m_request);
    // The collator follows the client locale, so the order of types matches the user's language,
    // not plain string order.
    Collator coll = Collator.getInstance(locale);
    CollationKey[] keys = new CollationKey[tmpTypes.size()];

    for(int i = 0; i < tmpTypes.size(); i++)
    {
      if(tmpTypes.get(i) != null && m_request != null)
      {
        String typeName = null;
        typeName = (typeName != null) ? typeName : (String)tmpTypes.get(i);
        keys[i] = coll.getCollationKey(typeName);
      }
    }
    Object[] list = tmpTypes.toArray();
    SortVector.quickSortItemsByCollKey(keys, list);
    for(int i = 0; i < list.length; i++)
    {
      map = new HashMap();
      String name = (String) list[i];
      // Only types also present in typeListFromRep are shown, so option types missing from the
      // repository list are dropped.
      if(typeListFromRep.contains(name))
      {
        String typeName = null;

        typeName = (typeName != null) ? typeName : (String)list[i];

        map.put("text", typeName);
        map.put("value", name);
        
        // The entry whose name equals the selected type is marked as selected.
        if((name.equals(typeSelected)))
        {
          map.put("selected", Boolean.TRUE);
        }
        displayList.add(map);
      }
    }

    // All Targets has an empty value, which formatSearchType turns into the wildcard. Example:
    // host and oracle_database surviving give three entries, with All Targets first.
    if ((showAllTypes == true) && (displayList.size() > 1))
    {
      map = new HashMap();
      map.put("text", m_prefBundle.getString("All Targets"));
      map.put("value", "");
      displayList.add(0, map);
    }
    return displayList;
  }
  

  /**
   * check to to see there is any valid target type in the repository
   * @return boolean - true if there is one or more listed target types in the
   *                   repository, or if the check fails
   *                 - false otherwise
   */
  public boolean checkValidTargetTypes()
  {
	  // Counts targets whose type exists in mgmt_target_types, limited to the bean's target types
	  // when any are given. With three types the query ends in IN (?,?,?), and each placeholder is
	  // bound in array order. With no types there is no IN clause, so any target with a listed
	  // type counts.
	  String TARGET_TYPE_QUERY = "SELECT count(*) FROM mgmt_targets t, mgmt_target_types tt WHERE  t.target_type = tt.target_type";
	  String[] targetTypes = targetselectionuibean.getTargetTypes();
	  if (targetTypes != null && targetTypes.length >= 1)
	  {
		TARGET_TYPE_QUERY += " and t.target_type IN (";
	    if (targetTypes.length > 1)
	    {
	      for(int i = 0; i < targetTypes.length -1 ; i++)
	      {
	        TARGET_TYPE_QUERY += ("?" + ",");
	      }

	    }
	    TARGET_TYPE_QUERY += ("?" + ")");
	  }
	  if(m_log.isDebugEnabled())
	  {
		  m_log.debug( "TARGET_TYPE_QUERY: "+TARGET_TYPE_QUERY );
	  }

	  int columnIndex = -1;
	  CacheManager cacheManager = null;
	  String cacheName = getCacheName();	  
	  OracleConnection conn = null;
	  OracleCallableStatement stmt = null;
	  ResultSet rsViewObject = null;
	  ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context,
			  ConnectionService.class.getName());
	  Exception ex = null;
	  String errMsg = "";
	  try
	  {	
		  conn = (OracleConnection)connSrv.getConnection(m_request);
		  stmt = (OracleCallableStatement) conn.prepareCall(TARGET_TYPE_QUERY);
		  if (targetTypes != null)
		  {
			  // bind the target types to the IN list placeholders
			  for (int i = 0; i < targetTypes.length; i++)
			  {
				  stmt.setString(i + 1, targetTypes[i]);
			  }
		  }
		  rsViewObject = stmt.executeQuery();
		  // A count query returns one row, so next() is called once without checking its result.
		  rsViewObject.next();
		  int count = rsViewObject.getInt(1);
		  if ( count == 0 )
		  {
			  return false;
		  }
		  else
		  {
			  if(m_log.isDebugEnabled())
			  {
				  m_log.debug("count: " + count);
			  }
		  }

	  }
	  catch (Exception e)
	  { 
		  m_log.error(e.getMessage(), e);
		  m_errorMessage = m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS");
		  // On any error it records the message and returns true, so the page carries on as though
		  // valid types exist.
		  return true;
	  }
	  finally
	  {
		  JDBCUtil.close(rsViewObject);
		  JDBCUtil.close(conn, stmt);
	  }
	  return true;
  }


  /**
   * Runs the host-with-privilege search for the given type and name, then turns every returned
   * GUID into a SelectedTarget through getSelectedTargetArraylist. The name goes through
   * formatSearchString, so a plain name becomes a contains pattern and may match several targets;
   * "web" is sent as "%WEB%". The call also replaces the page table and the session cache with
   * these rows.
   */
  public ArrayList getSelectedTarget(String targetType ,String targetName)
  {
     String tableLengthString ="";
     String selectedString = "";
     int tableLength = -1;      
     ArrayList selectedtargetlist= null;
     ArrayList selectedList = new ArrayList();
     String strhostname = "";
     // Nine placeholders, the out cursor and eight inputs, match positions 1 to 9 bound by
     // getAvailableTargets, since isAdvanceSearch is false here.
     String searchQuery = "begin ? := em_target_ui.get_targets_by_host_with_priv(?,?,?,?,?,?,?,?); end; ";
     m_availableTargetsTableData = null;
     getAvailableTargets(searchQuery, targetName, targetType,"", "","", "", "", "search", false);
     // If the search failed before the table was built, m_availableTargetsTableData is null and
     // null is returned, as for a failed info lookup.
     if (m_availableTargetsTableData == null)
     {
       return null;
     }
     GenDataObjectList targetList = (GenDataObjectList)m_availableTargetsTableData.selectValue( null, "tableDataKey" ); 
     // Walks every row up to getMax, not just the visible block, so every match is passed on.
     for (int i=0;i<targetList.getMax();i++)
     {
       DictionaryData repData = (DictionaryData) targetList.getActualItem(i);
       String targetGuid =(String)repData.selectValue(null, "targetGuid");
       selectedList.add(targetGuid);
     }
     return  getSelectedTargetArraylist(selectedList);   
  }



  
  /**
   * Sends the GUID strings to em_target_ui.get_targets_info as a MGMT_USER_GUID_ARRAY of RAW
   * values and builds SelectedTarget objects from the returned cursor. A SQLException returns
   * null; other exceptions propagate after the finally block closes the resources.
   */
  public ArrayList getSelectedTargetArraylist(ArrayList selectedList)
  {	  
	  	ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context,ConnectionService.class.getName());
	    OracleConnection conn = null;
	    OracleCallableStatement stmt = null;
	    ResultSet result = null;
	    ArrayList returnList = new ArrayList();
	    ArrayList selectedtargetlist =null;	    
        try
        {
      	  conn = (OracleConnection)connSrv.getConnection(m_request);      	 
	      String query = "begin em_target_ui.get_targets_info(?,?); end; ";

	      stmt = (OracleCallableStatement) conn.prepareCall(query);
	      RAW [] tgtGuids = new RAW[selectedList.size()];
	  	  for (int i=0; i<selectedList.size(); i++)
	  	  {
	  		// StringUtil.asciiStringToByteArray turns each GUID string into the bytes of one RAW
	  		// element, in list order.
	  		tgtGuids[i] = new RAW(StringUtil.asciiStringToByteArray(((String)selectedList.get(i)) ));	  		
	      }
	  	
	  	  ArrayDescriptor tgtDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY", conn);	    
	  	  ARRAY tgtArray = new ARRAY(tgtDesc,  conn, tgtGuids);
	  		    	  	  
	  	  stmt.clearParameters();
		  // Position 1 is the GUID array input and position 2 the out cursor holding one row per
		  // known target.
		  stmt.registerOutParameter(2, OracleTypes.CURSOR);	      
	      stmt.setARRAY( 1, tgtArray);	  
	      stmt.execute();
	      result = stmt.getCursor(2);
  	      createTargetsForReturnCache(result, returnList);
  	      selectedtargetlist = createSelectedTargetsArrayList(returnList);  	       	        
      } 
      catch (SQLException e)
	  {
        if (m_log.isDebugEnabled())
        {        		
          m_log.debug("Fail to get targets info in handleSelect" + e.getMessage());
          m_log.debug(e.getMessage(), e);
        }
        return selectedtargetlist;
	  }
	  finally
	  {
		JDBCUtil.close(result);
		JDBCUtil.close(conn, stmt);
      }	
      return selectedtargetlist;
  }
  
	  /**
	   * Maps each row map to a SelectedTarget by index into s_searchIDs: 0 GUID, 1 name, 2 type, 5
	   * time zone region, 6 display name, 7 type display name, 9 host, 10 EMD URL, 16 status and
	   * 12 group flag.
	   */
	  private ArrayList createSelectedTargetsArrayList(ArrayList returnList)
	  {
	    if (m_log.isDebugEnabled())
	    {
	      m_log.debug("TargetSelectionController.createSelectedTargetsArrayList: IN");
	    }
	    ArrayList targetList = new ArrayList();
	    int[] searchIndex = new int[s_searchIDs.length];
	    for (int i=0;  i < returnList.size(); i++)
	    {
	      HashMap map = (HashMap)returnList.get(i);      
	      SelectedTarget selectedtarget = new SelectedTarget();
	      selectedtarget.setTargetGUID((String) map.get(s_searchIDs[0]));
	      String targetGUID = (String) map.get(s_searchIDs[0]);
	      selectedtarget.setTargetGUID(targetGUID);
	      selectedtarget.setTargetName((String) map.get(s_searchIDs[1]));
	      selectedtarget.setTargetType((String) map.get(s_searchIDs[2]));
	      selectedtarget.setDisplayName((String) map.get(s_searchIDs[6]));
	      selectedtarget.setTypeDisplayName((String) map.get(s_searchIDs[7]));
	      selectedtarget.setHostName((String) map.get(s_searchIDs[9]));
	      selectedtarget.setTimeZone((String) map.get(s_searchIDs[5])); 
		  selectedtarget.setEmdUrl((String) map.get(s_searchIDs[10]));
	      String currentStatus = (String)map.get(s_searchIDs[16]);
	      // CUR_STATUS must be a decimal integer string; null or other text throws
	      // NumberFormatException from Integer.valueOf.
	      int intCurrrentStatus = Integer.valueOf(currentStatus).intValue();
	      selectedtarget.setCurrentStatus(intCurrrentStatus);	    
	    
	      // Only the exact string "1" marks a composite target. IS_GROUP must be non-null here,
	      // since equals is called on it.
	      String groupFlag = (String) map.get(s_searchIDs[12]);
	      if (groupFlag.equals("1"))
	      {
	        selectedtarget.setIsComposite(true);              
	      }
	      targetList.add(selectedtarget);      
	    }              
	    
	    if (m_log.isDebugEnabled())
	    {
	      m_log.debug("TargetSelectionController.createSelectedTargetsArrayList: OUT");
	    }
	  
	    return targetList;
	  } 
	  
// The order matters: createSelectedTargetsArrayList reads these by index

	  private static final String s_searchIDs[] = 
	  {
	    "TARGET_GUID",
	    "TARGET_NAME",
	    "TARGET_TYPE",
	    "LOAD_TIMESTAMP",
	    "TIMEZONE_DELTA",
	    "TIMEZONE_REGION",
	    "DISPLAY_NAME",
	    "TYPE_DISPLAY_NAME",
	    "SERVICE_TYPE",
	    "HOST_NAME",
	    "EMD_URL",
	    "LAST_LOAD_TIME",
	    "IS_GROUP",
	    "BROKEN_STR",
	    "BROKEN_REASON",
	    "LAST_RT_LOAD_TIME",
	    "CUR_STATUS"
	  };
	  /**
	   * Resolves all seventeen column positions before reading, so a cursor missing any listed
	   * column throws SQLException before a row is added. Each row becomes a map from column name
	   * to its string value, and a null cursor adds nothing.
	   */
	  private void createTargetsForReturnCache(ResultSet result, ArrayList returnList)
	   throws SQLException
	   {
	    if (result != null)
	    {
	      int[] searchIndex = new int[s_searchIDs.length];
	      for (int i=0; i<s_searchIDs.length; i++)
	      {
	        searchIndex[i] = result.findColumn(s_searchIDs[i]);
	      }
	      while (result.next())
	      {
	        HashMap map = new HashMap();
	        for (int i=0; i<searchIndex.length; i++)
	        {
	          map.put(s_searchIDs[i], result.getString(searchIndex[i]));
	        }
	        if (m_log.isDebugEnabled())
	        {
	          m_log.debug("[[" + (String)map.get("TARGET_NAME") + ":" + (String)map.get("TARGET_TYPE") + "]]\n");
	        }
	        returnList.add(map);
	      }
	    } // end if (result != null)    
	  } // createTargetsForReturnCache

	  /**
	   * Supplies columns, privilege, types, restricting SQL and selection rules for every search
	   * and getter; it is also stored in the session cache with the rows.
	   */
	  private TargetSelectionUIBean targetselectionuibean;
	 /**
	  * This component has a list of target types.
	  */
	 protected ArrayList m_targetTypesList = null;

	 /**
	  * This component has a list of parent types.
	  */
	 protected ArrayList m_parentTypesList = null;
	 
	 /**
	  * This component has a list of child types.
	  */
	 protected ArrayList m_childTypesList = null;	 
	 
	 
	 private HttpServletRequest m_request = null;
	 private String eventName;    // event name    
	 private ServletContext m_context = null;
	 private HttpServletResponse  m_response = null;
	 /**
	  * Session scope for the target selection cache entry that getAvailableTargets and
	  * createAvailableTargetsTable share.
	  */
	 private HttpSession m_session = null;
	 private String m_sqlStatement;
	  
	 private Map m_properties = null;
	 private Map m_map = null;
	 
	 private ResourceBundle m_mntrBundle = null;
	 private ResourceBundle m_targetSelectionBundle = null;
	 private ResourceBundle m_commonBundle = null;
	 private ResourceBundle m_prefBundle = null;
	 private ResourceBundle m_adminBundle = null;
	 private ResourceBundle m_sdkUIBundle = null;
	  
	 /**
	  * Holds one entry, tableDataKey, which maps to the GenDataObjectList of rows; the getters
	  * unwrap it with selectValue.
	  */
	 private DataObject  m_availableTargetsTableData = null;
	 
	  
	 /**
	  * Columns Information
	  */
	 private GenDataObjectList m_columnFormatsData = null;
	 
	 
	 // Sort information
	 private String  m_sortValue = null;
	 /**
	  * Sort column and direction copied from the session cache; getAvailableTargets only applies
	  * them to goto and sort events.
	  */
	 private String  m_sortState = null; 
	 

	 /* handle exception */
	 private String m_errorMessage = null;
	  
	  
	 /* The search content */
	 private String m_searchString = null;  
	  
	 private String m_hostSearchString = null;
	  
	 /**
	  * One of the criteria constants below. BY_MEMBERSHIP and BY_MEMBERS change parameter binding,
	  * and BY_MEMBERSHIP also changes the host header and the row contents.
	  */
	 private String m_criteriaSel = null;
	 
	 /*
	  *  m_typeSelected the selected target type
	  */
	 private String m_typeSelected = "";

	 /**
	  * Used to perform search within ParentTypes List
	  */
	 private String m_parentTypeSelected = "";

	 /**
	  * Used to perform search within ChildTypes List
	  */
	 private String m_childTypeSelected = "";

	 /**
	  * Used to perform search by name when searching parent target
	  */
	 private String m_parentName = null;

	 /**
	  * Used to perform search by name when searching child target
	  */
	 private String m_childName = null;
	 

	 /**
	  *  Used to reload page when in case of cache loss
	  */
	 private boolean m_isCacheLoss = false;
	  
	 // Hashtable used for display the messagebox on the page when the number of result rows exceeds the maximum
	 private Hashtable m_messageBox = null;

  /**
   * Value getCriteriaSel reports while no criterion has been set.
   */
  protected static final String NONE = "NONE"; 

  /**
   * Membership search: the host column is labelled as the parent name, positions 5 and 6 are
   * rebound, and rows read composite_target_type and are forced to selected.
   */
  protected static final String BY_MEMBERSHIP = "BY_MEMBERSHIP";

  /**
   * Member search: positions 5 and 6 are rebound to the option type and name patterns, as for
   * membership.
   */
  protected static final String BY_MEMBERS = "BY_MEMBERS";

  protected static final String BY_HOSTS = "BY_HOSTS";
  
}
