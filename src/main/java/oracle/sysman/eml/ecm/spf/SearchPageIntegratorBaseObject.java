package oracle.sysman.eml.ecm.spf;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.LabelValueChoiceFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.search.AvailableSearchesInterface;
import oracle.sysman.eml.ecm.search.SaveToFilePropertyBean;
import oracle.sysman.eml.ecm.sql.SearchUsingSqlBean;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;

import org.apache.log4j.Category;

/** 
 * 
 * Implementation of class with integrator-related stuff for
 * search page processing. Integrators must implement this class
 * to get feature for the integrator's search page.
 * 
 * It applications Integrator's "handleEvent" and "update Form" access
 * to it for search-related stuff because this class owns the SearchBean.
 * 
 */
public class SearchPageIntegratorBaseObject extends AbstractSearchIntegratorAdvanced 
                                            implements  SearchPageFrameworkInterface,
                                                        AvailableSearchesInterface {
  /** The search bean for this search page. */
  protected SearchBean                    sb               = null;

  /** The search descriptor for this search page. */
  protected SearchDescriptor              sd               = null;
  
  /** List of extra column labels which were not returned by sql but should be referenced to extract columns delta values */
  protected List                          m_extraColumnList = null;
  
  /** Contains reference list of paired values for additional parameters 
    * that can be used for prefilling the filters. The first values is the parameter 
    * name and the second value is filter label.
    */
  protected List                          m_filterParamList     = null;
  
  /** List of references which contains concrete comparator class which should be used for data sorting */
  private List                            m_comparatorList      = null;
  
  /** List of references contaiting resultColumnLabels */
  private List                           m_resultTableColumnList = null;
  
  /** The list of columns that should be returned */
  protected ArrayList                    m_showColumnList      = null;
  
  /** Flag that tells where this search is from the integrator -or not. */
  protected boolean                       m_isIntergratorTable = false;
  
  /** SearchBean type and version, passed in by methods to set them. */
  protected String                        m_search_type    = null;
  protected String                        m_search_version = null;
  
  /** List of columns that need to have drill-down links on them */
  protected String[]                      m_colsHavingLinks = new String[0];
  
  /** List of columns whose values need to be processed to get correct values for the JSP */
  protected String[]                      m_colsRequireProcessing = new String[0];
  
  /** List of columns that have images on them */
  protected String[]                      m_colsHavingImages    = new String[0];
  
  /** Number of columns to be displayed. */
  protected int                           m_showColumnCount = 0;
  
  /** Name of the integrator's ResourceBundle */
  protected String                        m_bundleName = null;

  
  /** The PageInfo is needed for NLS stuff and the result table columns. */
  private PageInfo                m_pageInfo        = null;

  /** Which Search is running through this Page. */
  private String                  m_searchType      = null;

  /** Basic Locale of the Session which this code runs in. */
  protected Locale                m_locale = null;

  /** Handy place to cache the integrator's ResourceBundle. */
  protected ResourceBundle        m_resourceBundle  = null;

  /** Handy place to cache the Search ResourceBundle. */
  protected ResourceBundle        m_searchRb = null;

  /** Errors from building the SQL and the result table columns go in here. */
  protected Hashtable             m_updateErrors    = new Hashtable(2);

  private static Category m_logger = Category.getInstance("oracle.sysman.eml.ecm.spf.SearchPageIntegratorBaseObject");

  public SearchPageIntegratorBaseObject() {
  }
  
  public SearchPageIntegratorBaseObject(PageInfo pageInfo, String searchType) {
    super();

    m_pageInfo        = pageInfo;
    m_searchType      = searchType;
  }
  

  public String getResourceBundleName() {
    return m_bundleName;
  }
  
  public void setResourceBundleName(String p_bundleName) {
    m_bundleName = p_bundleName;
  }
  
  /////////////////////////////////////////////////////////////////////////////
  //
  // Methods overriding/implementing AvailableSearchesInterface
  //
  /////////////////////////////////////////////////////////////////////////////

  public void initSearchObject(PageInfo pageInfo) {
    // The locale and both bundles are resolved before any bean work, so m_bundleName must already
    // be set; ResourceBundle.getBundle throws on a null name.
    m_locale          = NLSUtil.getClientLocale(pageInfo.getServletRequest());
    m_resourceBundle  = ResourceBundle.getBundle(m_bundleName,m_locale);
    m_searchRb        = ResourceBundle.getBundle("oracle.sysman.eml.ecm.search.util.SearchResourceBundle",m_locale);

    m_pageInfo           = pageInfo;
    // A bean id left in the request by preFillSearchBean takes priority. It reloads the prefilled
    // bean but leaves sd as it was.
    String prefill_sbID = (String)(pageInfo.getServletRequest().getAttribute("prefill_SearchBeanID"));
    if (prefill_sbID != null) {
      sb = SearchBean.getInstance(pageInfo, true, prefill_sbID);
    } else if (sb == null) {
       sb = SearchBean.getInstance(pageInfo, m_search_type, m_search_version, this);
       sd = sb.getDescriptor();
    }    
    // Subclasses fill in the result-table columns here, after sb is in place.
    initSearchPageResultTableInfo();
  }

  /**
   * Get the list of columns that should get Links and the base URL.
   */
  public String[] getColsRequiringUrls() {
    return m_colsHavingLinks;
  }
  
  /**
   * Set the list of columns that should get Links and URLs are gonna to 
   * be generated from record's content.
   * 
   * @param p_linksOnCols
   */
  public void setColumnsHavingLinks(String[] p_linksOnCols) {
    m_colsHavingLinks = p_linksOnCols;
  }

  
  /**
   * Set the list of columns that should get Images.
   */
  public void setColumnsHavingImages(String[] p_imagesOnCols) {
    m_colsHavingImages = p_imagesOnCols;
  }
  
  /**
   * Get the list of columns that should get Images.
   */
  public String[] getColsRequiringImages() {
    return m_colsHavingImages;
  }
  
  /**
   * Get the number of columns that should be displayed. Defaults to 0.
   */
  protected int getColumnCount() {
    return m_showColumnCount;
  }  
  
  /**
   * Return the name of the JSP file that contains the search page.
   * All Integrators must override this if they don't want the default.
   * This tells the framework where to return().
   */
  protected String getDefaultPage(PageInfo pageInfo) {
    return "ecm/search/searchPage";
  }
  
  /**
   * Get the Search Bean that has been created and is being used
   * as a member of this class.
   */
  protected SearchBean getSearchBean(PageInfo pageInfo) {
    return sb;
  }
  
  /** Call the bean to find out which Filters have new form values edit forms. */
  public Hashtable getUpdateForm(PageInfo pageInfo, Hashtable updateErrors) { 
    // Loop through Filter Objects and "ask" them to update themselves
    sb.updateForm(pageInfo,updateErrors); 
    return updateErrors; 
  }

  
  /**
   * Call bean to build its SQL based on form values entered by the user
   * and return it to the JSP.
   */
  public String getSqlString(PageInfo pageInfo) {
    sb.buildSqlStatement();
    return sb.getSqlStatement();
  }

  /**
   * Call bean to build its SQL based on form values entered by the user
   * and return it to the JSP. An invalid number is recorded in the update errors.
   */
  public String getSqlString() {
    // An invalid number in the form is turned into an entry in m_updateErrors instead of reaching
    // the page. The statement still returned may be the earlier or a partly built one.
    try{
    sb.buildSqlStatement();
    }
    catch(NumberFormatException nfe)
    {
      m_updateErrors.put("\""+nfe.getMessage()+"\"", " " + m_searchRb.getString("ERRHDR_INVNUMBER"));
    }
    return sb.getSqlStatement();
  }

  public Hashtable getUpdateErrors() {
    return m_updateErrors;
  }

  public SearchDescriptor getSearchDescriptor(PageInfo pageInfo) {
    return sb.getDescriptor(); 
  }
  
  /**
   * Call bean to handleEvent and find out if it generated some errors.
   *
   */
  public Hashtable handleEventBean(PageInfo pageInfo) throws ServletException, IOException {
    Hashtable eventErrors = sb.handleEvent(pageInfo);
    return eventErrors;
  }

  public UINode getIntegratorTable() {
    // Default Impl does nothing because there is no default.
    return null;
  }
  
  public void setIsIntegratorTable() {
    m_isIntergratorTable = true;
  }
  
  public boolean IsIntegratorTable() {
    return m_isIntergratorTable;
  }
  
  public SaveToFilePropertyBean getSaveToFilePropertyBean() {
     return null;
  }
  
  public SearchUsingSqlBean getSearchUsingSqlBean() {
    return null;
  }

  public void sortDataList(int columnIndex, boolean ascending) {
  }
  
  public void setStartIndex(int start, boolean showAll) {
  }
  
  /////////////////////////////////////////////////////////////////////////////
  //
  // Methods overriding/implementing AvailableSearchesInterface
  // Used by our code and customers implement these methods to specify
  // the dynamic search stuff.
  //
  /////////////////////////////////////////////////////////////////////////////

  /**
   * Return a list of the column IDs that are returned by a specific SearchBean
   * defined by a <code>SearchDescriptor</code>.  Console components use this
   * method to display the columns when the query is executed. These may be the
   * <code>ListOfValuesManager</code> column IDs or actual SQL columns.
   */
  @Override
  public ArrayList getReturnColumnIds(SearchBean searchBean )
  {
  	
    // Once an explicit ordering has been set, it wins outright and the extra columns are not
    // appended. Without it, the descriptor's columns come first, followed by any extra columns.
    if(m_showColumnList != null)
      return m_showColumnList;

    // This uses the cached sd, not the searchBean argument, so sd must be set before this is
    // called.
    String rcar[] = sd.getReturnColumnIds();
    ArrayList rcal = new ArrayList();

    for (int j = 0; j < rcar.length; j++)
      rcal.add(rcar[j]);
    
    if( m_extraColumnList != null && !m_extraColumnList.isEmpty())
      rcal.addAll(m_extraColumnList);
    
    return rcal;
  }


  /**
   * Extend returned columns in the SQL that comes in handy because returned columns have to be
   * shown in GUI. The Search I18N file of Integrator has to have "LBL_COLUMN_XXX" where XXX is
   * exactly "columnLabels" input String array index. In other words concrete column label will be preceded in
   * I18N file by "LBL_COLUMN_".
   * @param columnLabels
   */
  protected void extraColumnInSql( String[] columnLabels ) 
  {
   // Labels are appended on every call with no duplicate check, so calling twice with the same
   // labels repeats them.
   if(m_extraColumnList == null)
     m_extraColumnList = new ArrayList(5);
  
    for(int i = 0; i < columnLabels.length; i++){
      m_extraColumnList.add(columnLabels[i]);
    }
  }
  
  /**
   * Use this call to decide ordering of outer SQL columns. 
   * The Search I18N file of Integrator has to have "LBL_COLUMN_XXX" where XXX is
   * exactly "columnLabels" input String array index. In other words concrete column label will be preceded in
   * I18N file by "LBL_COLUMN_".
   * Only the first call takes effect.
   * 
   * @param columnLabels Array of Column labels.
   */
  protected void setResultTableColsOrdering(String[] columnLabels) 
  {
    // A later call is silently ignored; the list is only built by the first call.
    if(m_showColumnList == null){
      m_showColumnList = new ArrayList(10);
      
      for (int i = 0; i < columnLabels.length; i++) {
        m_showColumnList.add(columnLabels[i]);
      }
    }
   
  }
  
  /**
   * Set the labels for the columns in the result table at GUI.
   * @param columnLabels Array of Column labels.
   */
  protected void setResultTableColumns(String[] columnLabels) 
  {
    if( m_resultTableColumnList == null )
      m_resultTableColumnList = new ArrayList(10);
    
   for (int i = 0; i < columnLabels.length; i++) {
     // Null entries are skipped, so trailing null slots from setResultTableColumnInfo do not add
     // columns.
     if( columnLabels[i]!= null )
       m_resultTableColumnList.add(columnLabels[i]);
   }
  }
  
  /**
   *  Use this call to decide ordering of outer SQL columns.
   * The Search I18N file of Integrator has to have "LBL_COLUMN_XXX" where XXX is
   * exactly "columnLabels" input String array index. In other words concrete column label will be preceded in
   * I18N file by "LBL_COLUMN_".
   * 
   * @param columnLabels Array of Column labels.
   */
  protected void showColumn(String[] columnLabels) 
  {
    setResultTableColsOrdering(columnLabels);
  }
  
  /////////////////////////////////////////////////////////////////////////////
  // Methods we don't care about for now
  /////////////////////////////////////////////////////////////////////////////
 
  @Override
  public SearchDescriptor createSearchDescriptor(String searchType,
                                                 String searchVersion,
                                                 Connection connection) {
    // No SearchDescriptor factory by default.
    return null;
  }
  
  public String getUrlForColumns(PageInfo pageInfo, List rowdata, String columnName) throws Exception {
    return null;
  }
  
  /**
   * Calculate the ColumnInfo[] needed by JSP to display the results table.<br>
   * It will be called once per search session.
   * Integrators that want any thing else (besides a simple string)
   * must override this method.
   * @return Returns an Array of ColumnInfo Objects, or null if nothing is needed.
   */
 public ColumnInfo[] getTableColumnInfo()
 {
    // The column list and the comparator list are matched by position, so both must be filled in
    // the same order, as setResultTableColumnInfo does. A null list here raises an exception
    // before the try block and is not caught.
    ArrayList columns = (ArrayList)m_resultTableColumnList;
    ArrayList comparators = (ArrayList)getComparatorList();
    
    // The comparator count sets the array size. If the column list is shorter, get(i) throws and
    // the general catch below returns null.
    int numOfColumns = comparators.size();
    HttpServletRequest request = m_pageInfo.getServletRequest();
    ServletContext context = m_pageInfo.getServletContext();
    
    Comparator comparator = null;
    Class c = null;
    Constructor con = null;
    ColumnInfo[] columnInfoArray = new ColumnInfo[numOfColumns];
    
    try {
        for (int i = 0; i < numOfColumns; i++) {
          String columnID = (String)columns.get(i);
          String comparatorClass = (String)comparators.get(i);
          // A null comparator name gives up on the whole table rather than leaving one entry
          // empty.
          if(comparatorClass == null){
            return null;
          }
          
          c = Class.forName(comparatorClass);
          // This comparator class alone is built with the servlet context and request as extra
          // arguments. Every other comparator class must provide a public constructor taking a
          // single String.
          if(comparatorClass.equals("oracle.sysman.eml.ecm.track.TrackComparator$FormattedTimestampComparator")){
            con = c.getConstructor( new Class[] {String.class, ServletContext.class, HttpServletRequest.class} ); 
             // Comparator keys are 1-based: the column at index 0 is sorted with "columnKey1".
             comparator = (Comparator)con.newInstance( new Object[] {"columnKey"+(i+1), context, request} );
          }else{
            con = c.getConstructor( new Class[] {String.class} ); 
            comparator = (Comparator)con.newInstance( new Object[] {"columnKey"+(i+1)} );
          }
            
          // These two labels are looked up in the shared search bundle; all other labels must
          // exist in the integrator's own bundle, or getString throws and the table is dropped.
          if (columnID.equals("LBL_HOSTNAME") || columnID.equals("LBL_TARGETTYPE")) {
              columnInfoArray[i] = new ColumnInfo(m_searchRb.getString(columnID),
                      comparator,
                      true);
          }else{
            columnInfoArray[i] = new ColumnInfo(m_resourceBundle.getString(columnID),
                                                comparator,
                                                true);
          }
        }
        return columnInfoArray;
    }
    catch (ClassNotFoundException e) {
      // Each failure is recorded in m_updateErrors, keyed by the quoted exception message, and
      // null is returned so the caller shows no table.
      m_updateErrors.put("\""+e.getMessage()+"\"","" + new ClassNotFoundException());
      return null;
    } catch (NoSuchMethodException e1) {
      m_updateErrors.put("\""+e1.getMessage()+"\"","" + new NoSuchMethodException());
      return null;
    } catch (Exception e) {
      m_updateErrors.put("\""+e.getMessage()+"\"","" + new Exception());
      return null;
    }
   
 }
  
  
  /**
   * Standard methods: Implement setting up the header of the page.
   *
   * This method is supposed to be implemented by the integrators and
   * should return the header for each of the pages.
   */
  public String getPageHeader() {
      return "Page Header for Search Page -- implement public String getPageHeader(); in your Integrator Search class";
  }
   
  /**
   * Implementing this method (as per the interface).
   * This method generates some links that are displayed on the page header.
   *
   * @param pageInfo
   */
  public Vector getBreadCrumbLinkArray(PageInfo pageInfo) {
    Link[] path = null;
    Vector vect = new Vector();
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    
    String url = null;
    Link tmpLink = new Link();
    tmpLink.setName("/");
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("functions");
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("General");
    vect.addElement(tmpLink);
    
    HashMap props = new HashMap();
    url = IntegrationManager.getPageURL(context, request, "SEARCH_CONFIGURATION", props);

    String msg = null;

    msg = m_searchRb.getString("BREADCRUMB_STRING");

    tmpLink = new Link();
    tmpLink.setName(msg);
    tmpLink.setDestination(url);
    tmpLink.setText(msg);
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName(pageInfo.getFileName());
    tmpLink.setText(getPageHeader());
    vect.addElement(tmpLink);


  return vect;
  }

  /**
    * Implementing this method (as per the interface).
    */
  public String getTableTipText() {
    return null;
  }

  /**
   * Implementing this method (as per the interface).
   * True means, this search can do "Save to file".
   *
   * Note: Integrators can handle SaveToFileButton themselves
   * using it getIntegratorTable() method
   */
  public boolean IsSaveToFileButton() {
    return true;
  }

  /**
   * Implementing this method (as per the interface).
   * True means, this search can do "Search using SQL".
   */
  public boolean IsSearchUsingSqlButton() {
    return true;
  }


  /**
   * ATTENTION: This method is replaced by other "addHostandGroupLovToSC" of
   * this class! Integrators will override getMemberOfFilterLblId() 
   * and call 
   * this version of "addHostandGroupLovToSC" or a copy of it to alter the 
   * member of screen by:
   * 
   * - adding more target type to existing member types
   * - adding a totally new member type
   * - overriding default naming for "Member of" screen field
   * 
   * When adding some new types or labels please take into anount referenced 
   * NLS files!
   *   
   * This methods can be used by inheriting states to get Filters :
   * - "Is/Is not in group [text]" -- this time as a LOV
   * - "Is/Is not Host [text]" -- this time as a LOV
   * 
   * This will add the following Filter Label fields to your search (if you use it!):
   *
   * <ul>
   * <li> LBL_MEMBEROF <code> getMemberOfFilterLblId </code>
   * <li> LBL_HOSTNAME
   * </ul>
   *
   */
  protected void addHostandGroupLovToSC(ArrayList filters) {

    // Group.

    Filter f = new LabelOperatorValueLovFilter(/*LABEL */getMemberOfFilterLblId(), 
                                               "ListHistoryGroup",
                                               "LBL_MEMBEROF");
    f.setOperatorSetType("SCPtargetInGroup");
    filters.add(f);

    // Host.
    Filter f1 = new LabelOperatorValueLovFilter("LBL_HOSTNAME",
                                                "ListManagedHost",
                                                "LBL_HOSTNAME");
    // "SCPSC" gives a single top operator, so this filter is not offered with an And/Or double
    // choice list.
    f1.setTopOperator("SCPSC");          // Don't get around the default And, no double choice list.
    filters.add(f1);

  }


  /**
   * ATTENTION: This is the replacement method for previous 
   * "addHostandGroupLovToSC" of this class! Integrators who want to use that 
   * should use getMemberOfFilterLblId() to refer to the "Member of"
   * screen field.
   * 
   * This method can be used by inheriting states to get Filters :
   * - "Is/Is not in group [text]" -- this time as a LOV
   * - "Is/Is not Host [text]" -- this time as a LOV
   * 
   * This will add the following Filter Label fields to your search (if you use it!):
   *
   * <ul>
   * <li> LBL_MEMBEROF <code> getMemberOfFilterLblId </code>
   * <li> LBL_HOSTNAME
   * </ul>
   */
  protected void addHostandGroupLovToSC(ArrayList  filters,
                                        boolean    simple,
                                        boolean    advanced) {

    // Group.

    LabelOperatorValueLovFilter flov;

    flov = new LabelOperatorValueLovFilter(/*LABEL */getMemberOfFilterLblId(), 
                                              "LBL_MEMBEROF");
    flov.setLovTargetPickerEvent("initGroupSelection");
    flov.setColumnName("LBL_MEMBEROF");
    flov.setOperatorSetType("SCPtargetInGroup");
    flov.setTopOperator("SCPSC");          // Don't get around the default And, no double choice list.
 
    if(simple){
      flov.setAddFilterToSimpleLayout();
    }
    if(advanced){
      flov.setAddFilterToAdvancedLayout();
    }

    filters.add(flov);

    // Host.
    flov = new LabelOperatorValueLovFilter("LBL_HOSTNAME",
                                              "LBL_HOSTNAME");
    flov.setLovTargetPickerEvent("initHostSelection");
    flov.setColumnName("LBL_HOSTNAME");
    flov.setTopOperator("SCPSC");          // Don't get around the default And, no double choice list.

    if(simple){
      flov.setAddFilterToSimpleLayout();
    }
    if(advanced){
      flov.setAddFilterToAdvancedLayout();
    }

    filters.add(flov);
  }
  
  /**
   * This method can be used by inheriting states to get Filters :
   * - targets with/without properties (and a name="value")
   * 
   * This will add the following Filter Label fields to your search (if you use it!):
   * <ul>
   * <li> LBL_TARGET_PROP_HOST 
   * </ul>
   */  
  protected void addTargetPropertiesToSC (ArrayList filters) {
    Filter f = new LabelValueChoiceFilter("LBL_TARGET_PROP_HOST",
                                          LabelValueChoiceFilter.S_GTP_CHOICES,
                                          "LBL_HOSTNAME",
                                          "'host'");
    filters.add(f);
  }

  protected void addTargetPropertiesToSC (ArrayList  filters,
                                          boolean    simple,
                                          boolean    advanced) {
    Filter f = new LabelValueChoiceFilter("LBL_TARGET_PROP_HOST",
                                          LabelValueChoiceFilter.S_GTP_CHOICES,
                                          "LBL_HOSTNAME",
                                          "'host'");
    filters.add(f);

    if(simple){
      f.setAddFilterToSimpleLayout();
    }
    if(advanced){
      f.setAddFilterToAdvancedLayout();
    }
  }

  /**
   * This method takes the parameters passed in the request
   * and build the where clause for the SQL query.
   *
   * params : pageInfo, where type = the compositite or generic target type
   * where target = the fully qualified host name
   * where groupName = the group name
   * where operatingSystem = the operating system and version of the host
   * where componentType = the component type
   */
  public String preFillSearchBean(PageInfo pageInfo)  {

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext     context = pageInfo.getServletContext();
  
    Hashtable updateError = new Hashtable();

    boolean      isPrefill      = false;

    String type = request.getParameter("type");
    String target = request.getParameter("target");
    String groupName = request.getParameter("groupName");
    String operatingSystem = request.getParameter("operatingSystem");
    String componentType = request.getParameter("componentType");
    
    Filter f = null;

    // Try fill in the target type field.
    if (type != null && type.trim().length() > 0) {
      f = sb.getDescriptor().getFilter("LBL_TARGETTYPE");
      // using filter name and target service type as values
      // since they are the same for LOV filters in our case
      if (f!=null) {
        isPrefill = true;
        f.setValue(sb, type);
      }
    }

    if (target != null && target.trim().length() > 0) {
        String sLabelField = null;

        // For a system target type, the target name goes to the "Member of" filter instead of the
        // host filter.
        if( TargetUtil.isSystem( request, type) ) 
          sLabelField = getMemberOfFilterLblId();
        else 
          sLabelField = "LBL_HOSTNAME";
 
      f = sb.getDescriptor().getFilter(sLabelField);
      // using filter name and target service type as values
      // since they are the same for LOV filters in our case
      if (f!=null) {
        isPrefill = true;
        // The operator is fixed to "is equal to" before the value is set, so the prefilled target
        // is matched exactly.
        sb.setFormFilterInfo(sLabelField, // This is an internal LABEL, not an NLS id!
                             0,
                             "SCPSIE",  // this is the high-hidden val that "is equal to"
                             "pre-filled-targetname"
                            );
        f.setValue(sb, target);
      }
    }

    if (groupName != null && groupName.trim().length() > 0) {
      f = sb.getDescriptor().getFilter(  getMemberOfFilterLblId());
      // using filter name and target name as values since
      // they are the same for LOV filters in our case
      if (f!=null) {
        isPrefill = true;
        sb.setFormFilterInfo(getMemberOfFilterLblId(),  
                             0,
                             "SCPtargetInGroup",
                             "pre-filled-groupname"
                            );
        f.setValue(sb, groupName);
      }
    }

    if (operatingSystem != null && operatingSystem.trim().length() > 0) {
      f = sb.getDescriptor().getFilter("LBL_OSNAMEVERSION");
      // using filter name and target name as values since
      // they are the same for LOV filters in our case
      if (f!=null) {
        isPrefill = true;
        f.setValue(sb, operatingSystem);
      }
    }
    
    if (componentType != null && componentType.trim().length() > 0) {
        f = sb.getDescriptor().getFilter("LBL_COMPONENTTYPE");
        // using filter name and target name as values since
        // they are the same for LOV filters in our case
        if (f!=null) {
          isPrefill = true;
          f.setValue(sb, componentType);
        }
     }

    // Now that the values for Filter Objects are all set,
    // get a new SearchBean instance holding them.
    if (isPrefill) {
      sb = SearchBean.getInstance(pageInfo, true, sb.getId());

      // The new bean had got an id assigned to it. We need to retrieve it
      // to get complete result when user clicks submit button. The following
      // code stores it in request scope.
      pageInfo.getServletRequest().setAttribute("prefill_SearchBeanID",
                                 sb.getId());
    }
    
    // The SQL is always rebuilt from whichever bean is current at this point, so a
    // NumberFormatException is recorded in m_updateErrors rather than thrown.
    return getSqlString();
  }

  public void setSearchBeanType(String p_search_type) {
    m_search_type = p_search_type;
  }
  
  public void setSearchBeanVersion(String p_search_version) {
    m_search_version = p_search_version;
  }
  
  public String getSearchBeanType() {
    return m_search_type;
  }
  
  public String getSearchBeanVersion() {
    return m_search_version;
  }

  /**
   * This is used to get the URL to kick off the search from integrator
   * It is passed the SearchType.
   */
  public String getPageUrl(HttpServletRequest request, ServletContext context, String pageType) {

    HashMap props = new HashMap();
    props.put("SearchType", pageType);
    String url = "";
    IntegrationManager im = IntegrationManager.getInstance( context);
    URLGenerator ug    = im.getPageURLGenerator("SEARCH_PAGE");
    
    String targetType = request.getParameter("type");
    String targetName = request.getParameter("target");
    // The "type" parameter is copied only together with a target name. A composite target is
    // passed on as groupName so the search page fills in the group filter.
    if (targetName != null)
    {
        String p = "target";
        if ("composite".equals(targetType)) {
          p = "groupName"; // composite targets are passed as a group
        }
        props.put(p, targetName);
        props.put("type", targetType);
    }
    // Request params are cleared before "event=doSearch" is added, so none are left over from an
    // earlier use of the shared generator.
    if (ug != null) {
      ug.clearRequestParams();
      ug.addRequestParam("event", "doSearch");
  	  url = ug.getURL(context, request, props);
    }
    
    return url;    
  }

  public String getSearchPulldownLabel(HttpServletRequest request, String SEARCH_TITLE)
  {
    String pullDownLabel = EcmUIUtil.getResourceString(request, m_bundleName, SEARCH_TITLE,null);
    return pullDownLabel;
  }
  
  public String getPullDownLabel() {
    return null;
  }
  
  public String getURL() {
    return null;
  }
  
  /**
   * Exception logger for internal stuff.
   */
  private static void logException(Throwable t) {
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    m_logger.error(stack.toString());
  }

  /**
   * Default implementation has no help topic; integrators should override this method.
   */
  public void setSearchPageFrameworkHelpTopic(HttpServletRequest request, String SearchPageType)  throws HelpNoTopicFoundException
  {
    throw new HelpNoTopicFoundException( SearchPageType );
  }
     
    /**
      * This getter method is used to get the Path to the image.
      * Default implementation returns Glasses
      */
  public String getImagePath(PageInfo pageInfo) {
   return new StringBuilder()
      .append(EMServletUtil.getContextPath(pageInfo.getServletContext()))
      .append("/")
      .append("images/eyeglasses.gif")
    .toString();
  }

  


  public SearchBean getSBFromSession(HttpServletRequest request) {
    // if this is a refresh, we need to populate the SearchBean from the session
    sb = SearchBean.getFromSession(request, this);
    if (sb != null) {
      sd = sb.getDescriptor();
    }
    return sb;
  }
  
/**
 * Set the search bean and its descriptor.
 * @param p_sb
 */
 public void setSearchBean(SearchBean p_sb) {
    // The descriptor is read first, so a null bean throws here and leaves both fields unchanged.
    sd = p_sb.getDescriptor();
    sb = p_sb;
  }
 
  public SearchBean getSearchBean() {
    return sb;
  }
  
  //////////////////////////////////////////////////////////////////////////
  // Overidable methods for standard filter labels used for targets
  //////////////////////////////////////////////////////////////////////////

  /**
    * Override this method to define the label used for the "Member of" Filter.
    *
    * The label is used to link the operator 
    * choices to the screen field. The label must match what is on the 
    * search screen. It is also used as an opaque label for making persistent
    * the search details.
    */
  protected String getMemberOfFilterLblId() { return "LBL_HOSTNAME$LBL_TARGETTYPE"; }

  /**
   * This currently returns the same combined id as getMemberOfFilterLblId, but it is a separate
   * method, so overriding one does not change the other.
   */
  protected String getMembersOfFilterLblId() { return "LBL_HOSTNAME$LBL_TARGETTYPE"; }

  
  /**
    * Setter for the list of columns that require special processing to arrive at the final values to be displayed
    * 
    * @param p_colsRequireProcessing An array of column names which require post processing
    */
  public void setColsRequireProcessing(String[] p_colsRequireProcessing ) {
    m_colsRequireProcessing = p_colsRequireProcessing;
  }
   
  /**
    * Getter for the list of columns that require special processing to arrive at the final values to be displayed
    * 
    * @return  An array of column names which require post processing
    */
  public String[] getColsRequireProcessing() {
    return m_colsRequireProcessing;
  }
  
  /**
    * Method to process a column and arrive at the final value to be displayed<br>
    * To be overriden in case of predictive columns (deltas).
    * For all other cases the JSP will print the correct value and nothing has to be done here
    * 
    * @param pageInfo           The pageInfo Object
    * @param rowdata            The row from the table displayed
    * @param columnName         The name of the column to be processed
    * @param row                The 0 based index of the row being processed
    * @throws Exception
    */
  public String doExtraColumnProcessing(PageInfo pageInfo, List rowdata, String columnName, int row) throws Exception
  {
    // Do nothing as default, to be overriden by integrators to process what is required
    return null;
  }
  
  /**
    * This method can be used by Integrators to update their Search Bean in case of model changes
    * Standard implementation as Restartable Search.
    */
  @SuppressWarnings("deprecation")
  public void updateSearchBean( HttpServletRequest request)
  {
   
    // For assisting the case where the modlel for the search has changed and the user
    // clicks on this button, which is currently in the results page, we will need to update the 
    // SearchBean and associate the new one with the earlier searchID so that it will
    // be picked up by the SC API when the user presses the new search button
    SearchBean.getInstance( request, true, sb.getId() );
  }
  
  /**
    * This method can be used by Integrators to createSearchBean in case of Resarable Search
    * The model will load values for the fields which have been entered while the search
    * was in progress.
    */
  public void createSearchBean( HttpServletRequest request)
  {
    sb = SearchBean.getInstance( request, m_search_type, m_search_version, this, true, true );
  }
  
/**
 * To get the index of a column depending on its name.
 * It's the index that shall appear in the JSP file.
 * @param columnName -- The name of the returned column
 * @return returns the index of the column name to be processed in the JSP, -1 if nothing is found.
 */
  protected int getIndexForColumnName(String columnName)
  {
    // The index follows getReturnColumnIds, so it changes once an explicit column ordering has
    // been set.
    ArrayList columnList = getReturnColumnIds(sb);
    int indexOfColumnName = columnList.indexOf(columnName);
    
    return indexOfColumnName;
  }
  
  /**
   * @return the comparatorList
   */
  public List getComparatorList() {
    return m_comparatorList;
  }
  /**
   * Contains comparator classes for each of the ResultsTable columns which should be used for sorting concrete column.
   * @param comparatorList the comparatorList to set
   */
  protected void setComparatorList(String[] comparatorList) {
    
    // Null entries are skipped and all others are appended across calls, so the list stays aligned
    // with the result-table columns only if both are filled together.
    if( m_comparatorList == null )
      m_comparatorList = new ArrayList(10);
    
   for (int i = 0; i < comparatorList.length; i++) {
     if( comparatorList[i] != null )
       m_comparatorList.add(comparatorList[i]);
   }
  }
  /**
   * @return the filterParamList
   */
  public List getParameterListForPrefilling() {
    return m_filterParamList;
  }
  /**
   * @param paramFilterList the filterParamList to set
   */
  protected void setParameterListForPrefilling(String [][] paramFilterList) {
    
    if( m_filterParamList == null )
      m_filterParamList = new ArrayList(10);
    
   for (int i = 0; i < paramFilterList.length; i++) {
     // Rows are appended on each call without checking for duplicates.
     m_filterParamList.add(paramFilterList[i]);
   }
  }
  
  /**
   * Prefill the search bean fields from the passed-in parameters.
   * Currently, we do not set the searcbean type.
   * 
   * For example if Integrator Search Box contains :
   * - LBL_CLIENTMID  8 
   * 
   * Then it is possible to have this defined as the Parameter 
   * reference list:
   * 
   * new String[][] {new String[] { "clientmid",        "LBL_CLIENTMID" }}
   * 
   *
   * @param pageInfo
   * @param parameterList list with filter names and param names to be used
   * @return the update SQL string that can be executed
   */
  public String preFillSearchBean(PageInfo pageInfo, ArrayList parameterList)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext     context = pageInfo.getServletContext();
  
    Hashtable updateError = new Hashtable();

    String type = request.getParameter("type");        // for target type fields that should get filled in
    boolean      isPrefill      = false;
    
    // go over the list of filter names and request parameter names
    // and use them to get the prefilled information
    int listSize = parameterList.size();
    for( int index=0; index<listSize; index++) {
      // Each entry must be a String[] of {request parameter, filter label}, as set up through
      // setParameterListForPrefilling.
      String[] parameterPair = (String[])parameterList.get(index);
      String requestParam = parameterPair[0];
      String filterName = parameterPair[1];
      
      // As with the fixed-parameter overload, a "target" value on a system type is redirected to
      // the "Member of" filter.
      if( requestParam.equals("target") && TargetUtil.isSystem( request, type) ) {
        filterName = getMemberOfFilterLblId();
      }
      
      String requestParamValue = request.getParameter(requestParam);
      Filter f = null;
      
      if (requestParamValue != null && requestParamValue.trim().length() > 0) {
        f = sb.getDescriptor().getFilter(filterName);
        // using filter name and target service type as values
        // since they are the same for LOV filters in our case
        if (f!=null) {
          isPrefill = true;
          f.setValue(sb, requestParamValue);
        }
      }
    }
    
    // Now that the values for Filter Objects are all set,
    // get a new SearchBean instance holding them.
    if (isPrefill) {
      sb = SearchBean.getInstance(pageInfo, true, sb.getId());
      // The new bean had got an id assigned to it. We need to retrieve it
      // to get complete result when user clicks submit button. The following
      // code stores it in request scope.
      pageInfo.getServletRequest().setAttribute("prefill_SearchBeanID",
                                 sb.getId());
    }
    
    return getSqlString();
  }
  
  /**
   * Initialize the column ID list and comparator ID list to be used on the Search Page results table. Ordering is important.
   * Use internal setter method setResultTableColumnInfo to build up the information.
   */
  protected void initSearchPageResultTableInfo() {
    // NO OP default implementation
  }
  
  /**
   * Prepare reference list for proper columns with corresponding comparators. 
   * The list will be used by the getTableColumnInfo() method.
   * @param columnCompList Single row represents one column/comparator pair. 
   */
  protected void setResultTableColumnInfo( String[][] columnCompList ) {
    // Each row is {column name, comparator class}. Every row feeds the outer SQL ordering, but
    // only rows with a non-null comparator become result-table columns, packed to the front in
    // input order. Example: rows {"a.X X", C1}, {"Y", null}, {"Z", C2} give outerSqlColumns [a.X
    // X, Y, Z], columnOrdering [X, Z, null] and comparators [C1, C2, null].
    int arraySize = columnCompList.length;
    String[] columnOrdering = new String[arraySize];
    String[] outerSqlColumns = new String[arraySize];
    String[] comparators = new String[arraySize];
    
    int counterResultColumns = 0;
    // counterResultColumns only advances for shown columns, so the two trailing arrays are filled
    // from index 0 with no gaps; their unused tail slots stay null.
    for( int index=0; index<arraySize; index++ ) {
      String[] columnInfoPair = (String[])columnCompList[index];
      String columnName = columnInfoPair[0];
      String comparatorClass = columnInfoPair[1];
      
      outerSqlColumns[index] = columnName;
      //If the comparator class is null then the corresponding column is not shown in the Results Table
      if( comparatorClass != null ) {
        // Keep only the label after the last space
        if(columnName.indexOf(" ")>-1){
          // Only the text after the last space is kept as the label, so an aliased expression such
          // as "t.name LBL_NAME" yields "LBL_NAME", which is the key looked up in the resource
          // bundle.
          int space = columnName.lastIndexOf(" ");
          String label = columnName.substring(space+1);
          columnOrdering[counterResultColumns] = label;
        } else {
          columnOrdering[counterResultColumns] = columnName;
        }
        comparators[counterResultColumns] = comparatorClass;
        counterResultColumns++;
      }
    }
    // setResultTableColsOrdering ignores later calls, so only the first call to this method fixes
    // the outer column order; the two setters below append instead, so a repeat call would add
    // duplicate entries.
    setResultTableColsOrdering(outerSqlColumns);
    // The null tail slots are skipped by both setters, which keeps the comparator list and the
    // column label list the same length and in the same order.
    setComparatorList(comparators);
    setResultTableColumns(columnOrdering);
  }

  /**
   * For a given filter ID from a Filters, return its type, by way of 
   * a String[] that contains on the first element the Resource Bundle 
   * key and the second element the name of the Resource Bundle for it.
   * If you return null, you are acknowledging that you want to do NO icon.
   */
  @Override
  public String[] getFilterIconInfo(SearchBean searchBean, String filterId) {
    if ( filterId.equals("LBL_HOSTNAME") ) {
    	return new String[] { "LBL_HOSTNAME",
    						  "oracle.sysman.eml.ecm.search.util.SearchResourceBundle"
    	                    };
    }
    else if ( filterId.equals("LBL_MEMBEROF") ) {
	return new String[] { "LBL_MEMBEROF",
						  "oracle.sysman.eml.ecm.search.util.SearchResourceBundle"
	                    };
	}

    else if ( filterId.indexOf("$") == -1 ) {    // Just a normal use case.
        // Any other id without "$" is assumed to be a LOV filter present in the descriptor. A
        // missing filter or a filter of another type throws here.
        LabelOperatorValueLovFilter f = (LabelOperatorValueLovFilter) searchBean.getDescriptor().getFilter(filterId);
        return new String[] { f.getLovSearchDescId(),
                              null
                            };
    }

    else {  // Filter IDs combining several labels.
	    // Combined ids only get an icon when they are LOV filters whose LOV search descriptor is
	    // "LBL_MEMBEROF"; every other combined id gets none.
	    if ( searchBean.getDescriptor().getFilter(filterId) instanceof LabelOperatorValueLovFilter &&
	    	( (LabelOperatorValueLovFilter) searchBean.getDescriptor().getFilter(filterId) ).getLovSearchDescId().equals("LBL_MEMBEROF")) {
			return new String[] { "LBL_MEMBEROF",
				                  "oracle.sysman.eml.ecm.search.util.SearchResourceBundle"
				                };
	    }
	    else {
			// No icon
	       return null;
	    }
    }
  }

  /**
   * For a given filter ID from a Filters, return its type, by way of 
   * a String[] that contains on the first element an NLS id and the second 
   * element the name of the NLS File it is in.
   */
  @Override
  public String[] getFilterLabelInfo(SearchBean searchBean, String filterId) {

    if ( filterId.equals("LBL_HOSTNAME") ) {
        return new String[] { "LBL_HOSTNAME",
                              "oracle.sysman.eml.ecm.search.util.SearchResourceBundle"
                            };

    }
    else if ( filterId.equals("LBL_MEMBEROF") ) {
        return new String[] { "LBL_MEMBEROF",
                              "oracle.sysman.eml.ecm.search.util.SearchResourceBundle"
                            };

    }
    else if ( filterId.equals( getMemberOfFilterLblId() ) ) {
        return new String[] { "LBL_MEMBEROF",
                              "oracle.sysman.eml.ecm.search.util.SearchResourceBundle"
                            };

    }
    else if ( filterId.equals("LBL_TARGETTYPE") ) {
        return new String[] { "LBL_TARGETTYPE",
                              "oracle.sysman.eml.ecm.search.util.SearchResourceBundle"
                            };

    }
    else {  
            // No custom label.
       return new String[] { filterId,  // da id
                             null   // da NLS File.
                           };
    }

  }
  
  /**
   * 
   * Returns the label value of filter field to pick the Group by. 
   * It is a public wrapper to the protected getMemberOfFilterLblId().
   *  
   * @return a String with label value for member of screen field.
   */
  public final String getMemberOfFilterLabelId() {
       return getMemberOfFilterLblId();
  }
  
}
