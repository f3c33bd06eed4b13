/*
 * Configures a policy search form for adding policies: createSearchDescriptor declares the
 * returned columns and the filters, onFilterChange shows or hides filters, getInnerQuery picks the
 * SQL, getSqlBindParameters feeds the list-of-values lookups, and checkFilterValue checks a
 * submitted target name. Two inputs drive most choices: the library/target choice filter (index 0
 * or 1, value "library" or "target") and whether the page bean holds a non-empty template target
 * type. Together they select one of four SQL strings and matching visible filters. Every callback
 * fetches the same per-page PolicyAddPoliciesJspBean from the controller, and getInnerQuery writes
 * the chosen mode back into it.
 */
package oracle.sysman.eml.ecm.policy;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.LabelChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.LabelValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

/**
 * Search integrator whose callbacks are driven by the search framework it extends; all per-request
 * state lives in the SearchBean and the controller's page bean, so the instance itself only holds
 * the controller and static query text.
 */
public class PolicyAddPoliciesSearch extends AbstractSearchIntegratorAdvanced
{
  
  /**
   * Source of the per-page PolicyAddPoliciesJspBean; each callback looks it up with the
   * SearchBean's page info, so a null controller makes every callback throw NullPointerException.
   */
  private PolicyAddPoliciesController m_controller = null;
  
  /**
   * Sets the inherited search type and version identifiers before keeping the controller.
   */
  public PolicyAddPoliciesSearch( PolicyAddPoliciesController controller )
  {
    //Set the search type
    m_searchType = "eml.ecm.policy.PolicyAddPolicies";
    
    //Set the search version 
    m_searchVersion = "1.0";
    m_controller = controller;    
  }
  
  /**
   * Builds a fresh descriptor on each call: form and bundle names, the returned column ids, and
   * six filters in display order.
   */
  @Override
  public SearchDescriptor createSearchDescriptor( String searchType,
      String searchVersion, Connection connection )
  {
    SearchDescriptor sd = null;
    
    //Fill or initialize the SearchDescriptor object for search configuration. 
    sd = new SearchDescriptor( searchType, searchVersion );

    //Call init methods of SearchDescriptor
    sd.setFormName( "eml_ecm_PolicyAddPolicies_form" );
    sd.setResourceBundleName( "oracle.sysman.eml.ecm.policy.util.PolicyJspMsg" );
    sd.setSearchHeaderId( "LBL_SEARCH_CRITERIA" );
    // The inner-query flag pairs with the getInnerQuery override below, which returns one of the
    // four static SQL strings.
    sd.setCallForInnerQuery( true );
    // Each return column id is a column alias present in all four SQL strings, so renaming an
    // alias there means changing the id here too.
    sd.addReturnColumnIds( new String[] {"LBL_POLICYGUID"} );
    sd.addReturnColumnIds( new String[] {"LBL_OBJECTGUID"} );
    sd.addReturnColumnIds( new String[] {"LBL_OBJECTTYPE"} );
    sd.addReturnColumnIds( new String[] {"LBL_TARGETTYPE"} );
    sd.addReturnColumnIds( new String[] {"LBL_DESCRIPTION"} );
    sd.addReturnColumnIds( new String[] {"LBL_DETAIL_LINK"} );
    sd.addReturnColumnIds( new String[] {"LBL_OWNER"} );

    //Add is_enabled to the return column list.
    sd.addReturnColumnIds( new String[] {"LBL_ISENABLED"} );
    sd.addReturnColumnIds( new String[] {"LBL_POLICYRULE"} );
    sd.addReturnColumnIds( new String[] {"LBL_CATEGORY"} );
    sd.addReturnColumnIds( new String[] {"LBL_SEVERITY"} );
    
    ArrayList filters = new ArrayList();
    ArrayList idSqlPairs;
    Filter f;

    //Choice between searching the library and searching by target.

    idSqlPairs = new ArrayList();
    // Index 0 is library and index 1 is target; getInnerQuery tests these indexes and
    // onFilterChange tests the value "target", so the order and the strings must stay in step.
    idSqlPairs.add( new String[] { "LBL_LIBRARY", "library" } ); 
    idSqlPairs.add( new String[] { "LBL_TARGET", "target" } );
    f = new LabelChoiceFilter( "LBL_ADDPOLICIES", idSqlPairs );
    // This filter only switches modes: it is not a returned column and adds no SQL condition, and
    // user changes to it are flagged for onFilterChange, which handles the id LBL_ADDPOLICIES.
    f.setReturnColumn( false );
    f.setGenerateSql( false );
    f.setDetectUserChange( true );
    filters.add( f );
    
    //The Category filter    
    
    String queryString =
             "SELECT DISTINCT (NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME)))"
            +" FROM MGMT_POLICIES R, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM,"
            +" (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'SCP%lLanguage' AND COUNTRY_CODE = 'SCP%lCountry') CM,"
            +" (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM"
            +" WHERE  R.POLICY_TYPE = 2 AND CM.OBJECT_GUID = R.POLICY_GUID AND CM.CLASS_NAME = 'Functional' AND C.CATEGORY_NAME = CM.CATEGORY_NAME AND C.CLASS_NAME = CM.CLASS_NAME AND C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+) AND C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+)";
    // The choice list holds distinct category display names of policies with POLICY_TYPE 2 mapped
    // under class 'Functional'; each name falls back from the session-language message to the
    // English one to the raw category name.
    f = new LabelChoiceQueryFilter ("LBL_CATEGORY_DISPLAY", queryString,0,true);
    f.setTopOperator("SCPSI");
    filters.add (f);
    
    
    // Set the filter for policy rule based on the target type.                     
    LabelOperatorValueLovFilter lof = new LabelOperatorValueLovFilter(
           "LBL_POLICYRULE_METAVER_DISPLAY", 
           "ListPoliciesAllByMetaVerwBind", "LBL_LIST_POLICIES" );
    
    lof.setLovHasSqlBindValues();
    lof.setOnNvarchar2(true);
    // The filter id is not a query column, so it is pointed at the LBL_POLICYRULE_DISPLAY alias
    // that all four queries produce.
    lof.setColumnName("LBL_POLICYRULE_DISPLAY");
    lof.startNewColumn();
    filters.add( lof );

    // Plain policy rule filter for the template case; onFilterChange shows exactly one of this
    // pair whenever the mode filter changes.
    lof = new LabelOperatorValueLovFilter("LBL_POLICYRULE_DISPLAY", 
        "ListPoliciesAllByTypewBind", "LBL_LIST_POLICIES" );
    lof.setLovHasSqlBindValues();
    lof.setOnNvarchar2(true);
    filters.add( lof );


    // Set the Target Name Filters. 
    LabelValueLovFilter fl = new LabelValueLovFilter(
        "LBL_TARGETNAME_METAVER", "ListTargetsAllByMetaVerwBind",
        "LBL_LIST_TARGETS");
    fl.setTopOperator( "SCPSIE" );
    fl.setLovHasSqlBindValues();
    fl.setHintTextId( "TIP_TARGETNAMEREQ" );
    fl.setShowHintText( true );
    fl.setCheckValue( true );
    fl.setColumnName( "LBL_TARGETNAME" );
    filters.add( fl );
    
    // Plain target name filter; it is the only id that checkFilterValue inspects and gets a single
    // bind value in getSqlBindParameters.
    fl = new LabelValueLovFilter("LBL_TARGETNAME", "ListTargetsAllwBind",
        "LBL_LIST_TARGETS");
    fl.setTopOperator( "SCPSIE" );
    fl.setLovHasSqlBindValues();
    fl.setHintTextId( "TIP_TARGETNAMEREQ" );
    fl.setShowHintText( true );
    fl.setCheckValue( true );
    filters.add( fl );

    // Filters appear in list order: mode choice, category, the two policy rule filters, then the
    // two target name filters.
    sd.setFilters( filters );
    return sd;
  }

  /**
   * Chooses SQL by mode index and template type; for example index 1 with template type "T1"
   * yields m_template_queryByTarget and marks the bean as query-by-target, while an index other
   * than 0 or 1 returns null and leaves the bean untouched.
   */
  @Override
  public String getInnerQuery( SearchBean sb )
  {    
    String query = null;
    
    // Get the query-by type. 
    PolicyAddPoliciesJspBean papJspBean = 
        m_controller.getPolicyAddPoliciesJspBean( sb.getPageInfo());
    String targetType = papJspBean.getType();
    String templateTargetType = papJspBean.getTemplateTargetType();
    // The mode filter has a single instance, so instance 0 carries its selection.
    Filter querySwitcherFilter = sb.getDescriptor().getFilter( "LBL_ADDPOLICIES" );
    FormFilterInfo ffi = querySwitcherFilter.getFormFilterInfo( sb, 0 );

    
    if ( 0 == ffi.getSelectedValueIndex() ) // select Library
    {
      // A non-empty template target type picks the template queries, which bind seven positional
      // parameters; the target queries bind nine, adding a target name and type to match against.
      if ( templateTargetType != null && templateTargetType.length() > 0 )
      {
        query = m_template_queryFromLibrary;
      }
      else
      {
        query = m_target_queryFromLibrary;
      }
      // Records library mode in the shared page bean and hides the plain target name filter, which
      // has no meaning when rows come from the library.
      papJspBean.setQueryByTarget( false );
      sb.setFilterShowInstance( "LBL_TARGETNAME", false );
    }
    else if ( 1 == ffi.getSelectedValueIndex() ) // select Target
    {
      if ( templateTargetType != null && templateTargetType.length() > 0 )
      {
        query = m_template_queryByTarget;
      }
      else
      {
        query = m_target_queryByTarget;
      }
      // Target mode changes no filter visibility here; onFilterChange has already set it.
      papJspBean.setQueryByTarget( true );
    }
    
    return query;
  }
  
  
  /**
   * Returns the label info for a filter: a two element String array with
   * the lov business label and the lov title (null). The meta version
   * filters use the labels of their plain counterparts.
   *
   * @param searchBean  the SearchBean
   * @param filterId    the current working filter id.
   * @return            a two element String array with the lov business label and the lov title.
   */
  @Override
  public String[] getFilterLabelInfo( SearchBean searchBean, String filterId )
  {
    // A null filterId throws NullPointerException here, since equals is called on it.
    if( filterId.equals("LBL_TARGETNAME_METAVER") ) 
      return new String[]{"LBL_TARGETNAME", null};

    if( filterId.equals("LBL_POLICYRULE_METAVER_DISPLAY") ) 
      return new String[]{"LBL_POLICYRULE_DISPLAY", null};
    
    // Any other id is its own label, for example "LBL_CATEGORY_DISPLAY" gives
    // {"LBL_CATEGORY_DISPLAY", null}.
    return new String[] { filterId, null };
  }
  
  /**
   * Reacts only to the mode filter and sets the four policy rule and target name filters by mode
   * and template type; for example value "library" with no template type hides both target name
   * filters and shows only the meta version policy rule filter.
   */
  @Override
  public void onFilterChange( SearchBean searchBean, String filterId, int filterInstanceIndex )
  {
    HttpServletRequest request = searchBean.getRequest();
    // Creates an HTTP session when the request has none.
    request.getSession( true );

    PolicyAddPoliciesJspBean papBean = 
        m_controller.getPolicyAddPoliciesJspBean( searchBean.getPageInfo() );
    String targetType = papBean.getType();
    String templateTargetType = papBean.getTemplateTargetType();
   
    if ( "LBL_ADDPOLICIES".equals( filterId ) ) 
    {
      // Any value other than "target", null included, is treated as library mode, so both target
      // name filters are hidden.
      if ( !( "target" ).equals( searchBean.getFilterValue( filterId ) ) ) 
      {
        searchBean.setFilterShowInstance( "LBL_TARGETNAME", false );
        searchBean.setFilterShowInstance( "LBL_TARGETNAME_METAVER", false );
        // With a template type the plain policy rule filter is used; otherwise the meta version
        // one, whose bind values also carry the metric version.
        if ( templateTargetType != null && templateTargetType.length() > 0 ) 
        {
          searchBean.setFilterShowInstance( "LBL_POLICYRULE_DISPLAY", true );
          searchBean.setFilterShowInstance( "LBL_POLICYRULE_METAVER_DISPLAY", false );
        }
        else
        {
          searchBean.setFilterShowInstance( "LBL_POLICYRULE_DISPLAY", false );
          searchBean.setFilterShowInstance( "LBL_POLICYRULE_METAVER_DISPLAY", true );
        }
      }
      else 
      {
        // Target mode shows one matching pair: both plain filters with a template type, both meta
        // version filters without one.
        if ( templateTargetType != null && templateTargetType.length() > 0 ) 
        {
          searchBean.setFilterShowInstance( "LBL_TARGETNAME", true );
          searchBean.setFilterShowInstance( "LBL_POLICYRULE_DISPLAY", true );
          searchBean.setFilterShowInstance( "LBL_TARGETNAME_METAVER", false );
          searchBean.setFilterShowInstance( "LBL_POLICYRULE_METAVER_DISPLAY", false );
        }
        else 
        {
          searchBean.setFilterShowInstance( "LBL_TARGETNAME", false );
          searchBean.setFilterShowInstance( "LBL_POLICYRULE_DISPLAY", false );
          searchBean.setFilterShowInstance( "LBL_TARGETNAME_METAVER", true );
          searchBean.setFilterShowInstance( "LBL_POLICYRULE_METAVER_DISPLAY", true );
        }
      }
    }
  }
  
  
  
  /**
   * This method returns the sql bind parameters for the lov of a filter.
   * The target type falls back to the template target type when the
   * target type is not set. Filters without bind parameters get null.
   *
   * @param searchBean  the current SearchBean
   * @param filterId    the current filter working on.
   * @return            a String array of bind parameters, or null.
   */
  @Override
  public String[] getSqlBindParameters( SearchBean searchBean, String filterId )
  {
    HttpServletRequest request = searchBean.getRequest();
    request.getSession( true );
    
    PolicyAddPoliciesJspBean papBean = 
      m_controller.getPolicyAddPoliciesJspBean( searchBean.getPageInfo() );
    
    String targetType = papBean.getType();
    String templateTargetType = papBean.getTemplateTargetType();
    String metricVersion = papBean.getTypeMetaVer();    
    // Type falls back to the template type; for example a null or empty target type with template
    // type "T1" gives type "T1", and if both are unset type ends up as the template value,
    // possibly null.
    boolean hasTargetType = ( targetType != null  && targetType.length() > 0 );
    String type = ( hasTargetType ? targetType : templateTargetType );

    if ( "LBL_POLICYRULE_DISPLAY".equals( filterId ) ) 
    {
      // The locale bind values for the plain policy rule lookup are built from the request and
      // type.
      String[] sqlBindParams = 
        PolicyJspUtil.getLocaleBindParameters( searchBean.getRequest(), type);
      
      return sqlBindParams;
    }
    
    if( "LBL_POLICYRULE_METAVER_DISPLAY".equals(filterId) ) 
    {
      String[] sqlBindParams = 
        PolicyJspUtil.getLocaleBindParameterswMetaVer(searchBean.getRequest(), 
                                             type, metricVersion);
      return sqlBindParams;
    }
    
    if( "LBL_TARGETNAME".equals(filterId) )
    {
      String[] sqlBindParams = new String[1];
      // Wraps the type in double-quote characters, so type T1 becomes the seven-character text
      // "T1" with quotes; a null type gives quoted "null" because Java string concatenation writes
      // null that way.
      sqlBindParams[0] = "\"" + type + "\"";
      return sqlBindParams;
    }
    
    if( "LBL_TARGETNAME_METAVER".equals(filterId) )
    {
      // Two values in a fixed order: the quoted type first, then the quoted metric version.
      String[] sqlBindParams = new String[2];
      sqlBindParams[0] = "\"" + type + "\"";
      sqlBindParams[1] = "\"" + metricVersion + "\"";
      return sqlBindParams;
    }

    // Filters with no lookup binds, such as the mode and category filters, get null.
    return null; //For all other cases.
  }
  
  
  /**
   * This method checks filter values on form submit. For the target name
   * filter, an empty value puts an info message into the request attribute
   * "info". The value is always returned unchanged.
   *   
   * @param searchBean  the current SearchBean.
   * @param filterId    The current working filter id.
   * @param filterInstanceIndex - The current working filter id instance index;
   * @param value The current filter submit value.
   * @return the submitted value.
   */
  @Override
  public Object checkFilterValue( SearchBean searchBean, String filterId,
      int filterInstanceIndex, Object value)
  {
    if ( "LBL_TARGETNAME".equals( filterId )  ) 
    {
      HttpServletRequest request = searchBean.getRequest();         
      // The bundle is looked up for the request locale by the same class name the descriptor sets
      // as its resource bundle.
      ResourceBundle rb = ResourceBundle.getBundle(
                PolicyJspMsg.class.getName(), request.getLocale());
      Hashtable info = new Hashtable();

      // The value is cast to String, so a non-String value throws ClassCastException; a
      // whitespace-only value such as "  " trims to empty and counts as missing.
      if ( value == null || ( ( ( String ) value).trim() ).length() == 0 ) 
      {
        info.put( "titleText", rb.getString( "TITLE_SEARCH" ) );
        info.put( "mainText", rb.getString( "MSG_NOTARGETNAME" ) );
        // The message map is stored under the request attribute "info" only for an empty value; a
        // non-empty value leaves the request untouched.
        request.setAttribute( "info", info );
      }
    }
    // Returning the value unchanged means an empty target name does not block the search; only the
    // info message is added.
    return value;
  }


  /**
   * Lists policy associations on targets (OBJECT_TYPE 2) for policies with POLICY_TYPE 2 of one
   * target type, with the target name and type taken from the associated target. Positional
   * parameters bind in order: language and country for policy labels, for descriptions and for
   * categories, then the target type, seven in all. Each text falls back from the session-language
   * message to the English message (country ' ') to the raw column, and the (+) outer joins keep
   * rows that lack messages.
   */
  private static String m_template_queryByTarget =
      "SELECT"
      + " R.POLICY_GUID AS LBL_POLICYGUID,"
      + " T.TARGET_NAME AS LBL_TARGETNAME,"
      + " T.TARGET_TYPE AS LBL_TARGETTYPE,"
      + " R.POLICY_NAME AS LBL_POLICYRULE,"
      + " NVL(PM.MESSAGE, NVL(PEM.MESSAGE, R.POLICY_NAME)) AS LBL_POLICYRULE_DISPLAY,"
      + " R.VIOLATION_LEVEL AS LBL_SEVERITY,"
      + " C.CATEGORY_NAME AS LBL_CATEGORY,"
      + " NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME)) AS LBL_CATEGORY_DISPLAY,"
      + " NVL(DM.MESSAGE, NVL(DEM.MESSAGE, R.DESCRIPTION)) AS LBL_DESCRIPTION,"
      + " R.DETAILED_URL_LINK as LBL_DETAIL_LINK,"
      + " R.OWNER as LBL_OWNER,"
      + " A.IS_ENABLED AS LBL_ISENABLED,"
      + " A.OBJECT_TYPE AS LBL_OBJECTTYPE,"
      + " A.OBJECT_GUID AS LBL_OBJECTGUID"
      + " FROM MGMT_POLICY_ASSOC A, MGMT_TARGETS T, MGMT_POLICIES R, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) DM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') DEM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) CM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM"
      + " WHERE"
      + " A.OBJECT_TYPE = 2"
      + " AND T.TARGET_GUID = A.OBJECT_GUID"
      + " AND R.POLICY_GUID = A.POLICY_GUID"
      + " AND R.POLICY_TYPE = 2"
      + " AND R.TARGET_TYPE = ?"
      + " AND CM.OBJECT_GUID = R.POLICY_GUID"
      + " AND CM.CLASS_NAME = 'Functional'"
      + " AND C.CATEGORY_NAME = CM.CATEGORY_NAME"
      + " AND C.CLASS_NAME = CM.CLASS_NAME"
      + " AND R.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+)"
      + " AND R.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+)"
      + " AND R.DESCRIPTION_NLSID = DM.MESSAGE_ID (+)"
      + " AND R.DESCRIPTION_NLSID = DEM.MESSAGE_ID (+)"
      + " AND C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+)"
      + " AND C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+)";

  /**
   * Library counterpart of the template query: associations with OBJECT_TYPE 1, no target join, an
   * empty literal as target name and the policy's own target type, with the same seven parameters
   * in the same order.
   */
  private static String m_template_queryFromLibrary =
      "SELECT"
      + " R.POLICY_GUID AS LBL_POLICYGUID,"
      + " '' AS LBL_TARGETNAME,"
      + " R.TARGET_TYPE AS LBL_TARGETTYPE,"
      + " R.POLICY_NAME AS LBL_POLICYRULE,"
      + " NVL(PM.MESSAGE, NVL(PEM.MESSAGE, R.POLICY_NAME)) AS LBL_POLICYRULE_DISPLAY,"
      + " R.VIOLATION_LEVEL AS LBL_SEVERITY,"
      + " C.CATEGORY_NAME AS LBL_CATEGORY,"
      + " NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME)) AS LBL_CATEGORY_DISPLAY,"
      + " NVL(DM.MESSAGE, NVL(DEM.MESSAGE, R.DESCRIPTION)) AS LBL_DESCRIPTION,"
      + " R.DETAILED_URL_LINK as LBL_DETAIL_LINK,"
      + " R.OWNER as LBL_OWNER,"
      + " A.IS_ENABLED AS LBL_ISENABLED,"
      + " A.OBJECT_TYPE AS LBL_OBJECTTYPE,"
      + " A.OBJECT_GUID AS LBL_OBJECTGUID"
      + " FROM MGMT_POLICY_ASSOC A, MGMT_POLICIES R, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) DM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') DEM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) CM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM"
      + " WHERE "
      + " A.OBJECT_TYPE = 1 AND R.POLICY_GUID = A.POLICY_GUID AND R.POLICY_TYPE = 2 AND R.TARGET_TYPE = ?"
      + " AND CM.OBJECT_GUID = R.POLICY_GUID"
      + " AND CM.CLASS_NAME = 'Functional'"
      + " AND C.CATEGORY_NAME = CM.CATEGORY_NAME"
      + " AND C.CLASS_NAME = CM.CLASS_NAME"
      + " AND R.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+)"
      + " AND R.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+)"
      + " AND R.DESCRIPTION_NLSID = DM.MESSAGE_ID (+)"
      + " AND R.DESCRIPTION_NLSID = DEM.MESSAGE_ID (+)"
      + " AND C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+)"
      + " AND C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+)";
  
  
  /**
   * Lists target associations whose policy metric fits one chosen target: FT is the associated
   * target and TT is the target named by the last two parameters. The metric must share TT's
   * TYPE_META_VER, and each of the five category properties must equal TT's or be ' ', which
   * matches any value. Parameters bind in order: six locale values, the policy target type, then
   * TT's name and type, nine in all.
   */
  private static String m_target_queryByTarget = 
      "SELECT"
      + " R.POLICY_GUID AS LBL_POLICYGUID,"
      + " FT.TARGET_NAME AS LBL_TARGETNAME,"
      + " FT.TARGET_TYPE AS LBL_TARGETTYPE,"
      + " R.POLICY_NAME AS LBL_POLICYRULE,"
      + " NVL(PM.MESSAGE, NVL(PEM.MESSAGE, R.POLICY_NAME)) AS LBL_POLICYRULE_DISPLAY,"
      + " R.VIOLATION_LEVEL AS LBL_SEVERITY,"
      + " C.CATEGORY_NAME AS LBL_CATEGORY,"
      + " NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME)) AS LBL_CATEGORY_DISPLAY,"
      + " NVL(DM.MESSAGE, NVL(DEM.MESSAGE, R.DESCRIPTION)) AS LBL_DESCRIPTION,"
      + " R.DETAILED_URL_LINK as LBL_DETAIL_LINK,"
      + " R.OWNER as LBL_OWNER,"
      + " A.IS_ENABLED AS LBL_ISENABLED,"
      + " A.OBJECT_TYPE AS LBL_OBJECTTYPE,"
      + " A.OBJECT_GUID AS LBL_OBJECTGUID"
      + " FROM MGMT_POLICY_ASSOC A, MGMT_TARGETS FT, MGMT_TARGETS TT, MGMT_POLICIES R,"
      + " MGMT_METRICS M, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM,"   
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) DM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') DEM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) CM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM"
      + " WHERE"
      + " A.OBJECT_TYPE = 2"
      + " AND FT.TARGET_GUID = A.OBJECT_GUID"
      + " AND R.POLICY_GUID = A.POLICY_GUID"
      + " AND R.POLICY_TYPE = 2"
      + " AND R.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+)"
      + " AND R.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+)"
      + " AND R.DESCRIPTION_NLSID = DM.MESSAGE_ID (+)"
      + " AND R.DESCRIPTION_NLSID = DEM.MESSAGE_ID (+)"
      + " AND R.TARGET_TYPE = ?"
      + " AND CM.OBJECT_GUID = R.POLICY_GUID"
      + " AND CM.CLASS_NAME = 'Functional'"
      + " AND C.CATEGORY_NAME = CM.CATEGORY_NAME"
      + " AND C.CLASS_NAME = CM.CLASS_NAME"
      + " AND C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+)"
      + " AND C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+)"
      + " AND TT.TARGET_NAME = ?"
      + " AND TT.TARGET_TYPE = ?"
      + " AND M.METRIC_GUID = R.METRIC_GUID"
      + " AND M.TYPE_META_VER = TT.TYPE_META_VER"
      + " AND (M.CATEGORY_PROP_1 = TT.CATEGORY_PROP_1 OR M.CATEGORY_PROP_1 = ' ')"
      + " AND (M.CATEGORY_PROP_2 = TT.CATEGORY_PROP_2 OR M.CATEGORY_PROP_2 = ' ')"
      + " AND (M.CATEGORY_PROP_3 = TT.CATEGORY_PROP_3 OR M.CATEGORY_PROP_3 = ' ')"
      + " AND (M.CATEGORY_PROP_4 = TT.CATEGORY_PROP_4 OR M.CATEGORY_PROP_4 = ' ')"
      + " AND (M.CATEGORY_PROP_5 = TT.CATEGORY_PROP_5 OR M.CATEGORY_PROP_5 = ' ')";

  /**
   * Library counterpart of the target query: associations with OBJECT_TYPE 1 and an empty target
   * name, still limited to policies whose metric fits the chosen target through the same TT and
   * metric conditions and the same nine parameters in the same order.
   */
  private static String m_target_queryFromLibrary = 
      "SELECT"
      + " R.POLICY_GUID AS LBL_POLICYGUID,"
      + " '' AS LBL_TARGETNAME,"
      + " R.TARGET_TYPE AS LBL_TARGETTYPE,"
      + " R.POLICY_NAME AS LBL_POLICYRULE,"
      + " NVL(PM.MESSAGE, NVL(PEM.MESSAGE, R.POLICY_NAME)) AS LBL_POLICYRULE_DISPLAY,"
      + " R.VIOLATION_LEVEL AS LBL_SEVERITY,"
      + " C.CATEGORY_NAME AS LBL_CATEGORY,"
      + " NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME)) AS LBL_CATEGORY_DISPLAY,"
      + " NVL(DM.MESSAGE, NVL(DEM.MESSAGE, R.DESCRIPTION)) AS LBL_DESCRIPTION,"
      + " R.DETAILED_URL_LINK as LBL_DETAIL_LINK,"
      + " R.OWNER as LBL_OWNER,"
      + " A.IS_ENABLED AS LBL_ISENABLED,"
      + " A.OBJECT_TYPE AS LBL_OBJECTTYPE,"
      + " A.OBJECT_GUID AS LBL_OBJECTGUID"
      + " FROM MGMT_POLICY_ASSOC A, MGMT_TARGETS TT, MGMT_POLICIES R, MGMT_METRICS M,"
      + " MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) DM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') DEM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) CM,"
      + " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM"
      + " WHERE "
      + " A.OBJECT_TYPE = 1"
      + " AND R.POLICY_GUID = A.POLICY_GUID"
      + " AND R.POLICY_TYPE = 2"
      + " AND R.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+)"
      + " AND R.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+)"
      + " AND R.DESCRIPTION_NLSID = DM.MESSAGE_ID (+)"
      + " AND R.DESCRIPTION_NLSID = DEM.MESSAGE_ID (+)"
      + " AND R.TARGET_TYPE = ?"
      + " AND CM.OBJECT_GUID = R.POLICY_GUID"
      + " AND CM.CLASS_NAME = 'Functional'"
      + " AND C.CATEGORY_NAME = CM.CATEGORY_NAME"
      + " AND C.CLASS_NAME = CM.CLASS_NAME"
      + " AND C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+)"
      + " AND C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+)"
      + " AND TT.TARGET_NAME = ?"
      + " AND TT.TARGET_TYPE = ?"
      + " AND M.METRIC_GUID = R.METRIC_GUID"
      + " AND M.TYPE_META_VER = TT.TYPE_META_VER"
      + " AND (M.CATEGORY_PROP_1 = TT.CATEGORY_PROP_1 OR M.CATEGORY_PROP_1 = ' ')"
      + " AND (M.CATEGORY_PROP_2 = TT.CATEGORY_PROP_2 OR M.CATEGORY_PROP_2 = ' ')"
      + " AND (M.CATEGORY_PROP_3 = TT.CATEGORY_PROP_3 OR M.CATEGORY_PROP_3 = ' ')"
      + " AND (M.CATEGORY_PROP_4 = TT.CATEGORY_PROP_4 OR M.CATEGORY_PROP_4 = ' ')"
      + " AND (M.CATEGORY_PROP_5 = TT.CATEGORY_PROP_5 OR M.CATEGORY_PROP_5 = ' ')";

}
