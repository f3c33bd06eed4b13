/*
 * Provides a server-side target search component: it builds a search form over targets and their
 * instance properties and supplies the SQL, filters and labels that a SearchBean needs to run it.
 * getInstance creates one bean per search, gives it a unique id and a SearchBean (m_sc) that calls
 * back into createSearchDescriptor, getInnerQuery, getReturnColumnIds and getFilterLabelInfo, and
 * stores the bean in both the session and the request. prepareData renders the form into a request
 * attribute. The rendered form carries the bean's id in a hidden value, so on the next request
 * handleEvent can find the bean again through getFromRequest, apply the submitted values and
 * dispatch the event. getSearchAttributes then turns the filter values into a map of wildcard
 * patterns. Methods that use m_sc need a bean obtained from getInstance.
 */
package oracle.sysman.eml.mntr.target.targetSearch;

import java.io.IOException;
import java.rmi.server.UID;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelValueFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/** 
   Target search bean.
**/

public class TgtSrchBean extends AbstractSearchIntegratorAdvanced
{
  // private local database column names
  private final static String TARGET_GUID         = "target_guid";
  /**
   * These aliases appear both in the select list of SEARCH_QUERY and in m_retCols, so renaming one
   * changes the return column ids the search reads.
   */
  private final static String TARGET_DISPLAY_NAME = "target_display_name";
  private final static String TYPE_DISPLAY_NAME   = "type_display_name";
  private final static String HOST_NAME           = "host_name";

  /**
   * Matches the common prefix of the property name constants below.
   */
  private final static String SDP_PREFIX          = "orcl_";

  // target property names
  public final static String ORCL_GTP_DEPLOYMENT_TYPE = "orcl_gtp_deployment_type";
  /**
   * Each of these names selects one row kind in mgmt_target_properties (with property_type
   * 'INSTANCE') and feeds one propN subquery and its LBL_ column in SEARCH_QUERY.
   */
  public final static String ORCL_GTP_CONTACT     = "orcl_gtp_contact";
  public final static String ORCL_GTP_LOCATION    = "orcl_gtp_location";
  public final static String ORCL_GTP_LINE_OF_BUS = "orcl_gtp_line_of_bus";
  public final static String ORCL_GTP_COMMENT     = "orcl_gtp_comment";

  // the inner query for packaged query text for target search
  private final static String SEARCH_QUERY =
    "SELECT " +
      "tgt.target_name as LBL_TGT_NAME, " +
      "tgt.target_type as LBL_TGT_TYPE, " +
      "tgt." + TARGET_GUID + " as " + TARGET_GUID + ", " +
      "tgt.display_name as " + TARGET_DISPLAY_NAME + ", " + 
      "tgt." + TYPE_DISPLAY_NAME + " as " + TYPE_DISPLAY_NAME + ", " +
      "tgt." + HOST_NAME + " as " + HOST_NAME + ", " +
      "prop1.property_value as LBL_DEPLOYMENT, " +
      "prop2.property_value as LBL_LOCATION, " +
      "prop3.property_value as LBL_CONTACT, " +
      "prop4.property_value as LBL_LINE_OF_BUS, " +
      "prop5.property_value as LBL_COMMENT " +

    "FROM " +
    "( SELECT " +
        "target_guid, " +
        "property_value" +
      " FROM " +
        "mgmt_target_properties" +
      " WHERE " +
        "property_name = '" + ORCL_GTP_DEPLOYMENT_TYPE + "'" +
        " AND " +
        "property_type = 'INSTANCE'" +
    " ) prop1, " +

    "( SELECT " +
        "target_guid, " +
        "property_value" +
      " FROM " +
        "mgmt_target_properties" +
      " WHERE " +
        "property_name = '" + ORCL_GTP_LOCATION + "'" +
        " AND " +
        "property_type = 'INSTANCE'" +
    " ) prop2, " +

    "( SELECT " +
        "target_guid, " +
        "property_value" +
      " FROM " +
        "mgmt_target_properties" +
      " WHERE " +
        "property_name = '" + ORCL_GTP_CONTACT + "'" +
        " AND " +
        "property_type = 'INSTANCE'" +
    " ) prop3, " +

    "( SELECT " +
        "target_guid, " +
        "property_value" +
      " FROM " +
        "mgmt_target_properties" +
      " WHERE " +
        "property_name = '" + ORCL_GTP_LINE_OF_BUS + "'" +
        " AND " +
        "property_type = 'INSTANCE'" +
    " ) prop4, " +

    "( SELECT " +
        "target_guid, " +
        "property_value" +
      " FROM " +
        "mgmt_target_properties" +
      " WHERE " +
        "property_name = '" + ORCL_GTP_COMMENT + "'" +
        " AND " +
        "property_type = 'INSTANCE'" +
    " ) prop5, " +

    "mgmt_targets tgt " +

    "WHERE tgt.target_guid = prop1.target_guid (+) AND " +
    "tgt.target_guid = prop2.target_guid (+) AND " +
    "tgt.target_guid = prop3.target_guid (+) AND " +
    "tgt.target_guid = prop4.target_guid (+) AND " +
    "tgt.target_guid = prop5.target_guid (+) ";

  /**
   * SEARCH_QUERY ends inside its WHERE clause, so this fragment is appended directly to add a
   * target type condition. Because of the (+) outer joins, a target without some property still
   * appears, with null in that LBL_ column.
   */
  private final static String SEARCH_QUERY_TGT_TYPE_FILTER = " AND tgt.target_type = ";
  /**
   * Used when more than one type is set; getInnerQuery follows it with a parenthesised list of
   * quoted types.
   */
  private final static String SEARCH_QUERY_TGT_TYPES_FILTER = " AND tgt.target_type IN ";


  // the query used to get the target types in use
  private final static String TARGET_TYPES =
    "SELECT DISTINCT type.target_type, " +
      "type.type_display_nlsid, " +
      "type.type_resource_bundle, " + 
      "type.type_display_name " +
    "FROM " +
      "mgmt_target_types type, " +
    "(SELECT DISTINCT target_type FROM mgmt_targets) tgt " +
    "WHERE " +
      "type.target_type = tgt.target_type";

  /**
     This constant defines the Generic Search type.
  **/
  public static final String SEARCH_TYPE_GENERIC  = "emSDK.targetSearchGen";
 
  /**
     This constant defines the Specific Search type.
  **/
  public static final String SEARCH_TYPE_SPECIFIC = "emSDK.targetSearchSpe";

  /**
     This constant defines the Target Search(TGT_SRCH) identifier.
  **/
  public static final String TGT_SRCH         = "eml.core.tgtSrch";

  /**
     This constant defines the Target Search UI NODE (TGT_SRCH_UI_NODE) identifier.
  **/
  public static final String TGT_SRCH_UI_NODE = TGT_SRCH + ".UINode";

  /**
     This constant defines the Target Search BEAN (TGT_SRCH_BEAN) identifier.
  **/
  public static final String TGT_SRCH_BEAN    = TGT_SRCH + ".bean";

  /**
   * Name of the hidden form value that carries m_tgtSrchID back on submit; getFromRequest reads it
   * from the query parameters to find the bean in the session.
   */
  private static final String TGT_SRCH_ID_FVAL = "eml.core.tgtSrchID";

  private final static Category m_log = 
          Category.getInstance(TgtSrchBean.class.getName());

  /**
    Form name for the SearchBean.
   **/
  public static final String TGT_SRCH_FORM = "eml_tgt_srch_form";

  /**
   * Unique per instance and used as the session key, so several target searches can live in one
   * session without overwriting each other.
   */
  private String m_tgtSrchID = null;
  /**
   * Assigned only in getInstance; until then it is null, and getUINode, getEventParams,
   * setShowSimpleAdvancedButtons, inSimpleMode, setFormName and getSearchAttributes would fail.
   */
  private SearchBean m_sc = null;
 
  /**
   * Null or empty means getInnerQuery adds no type condition; getSearchAttributes also uses it as
   * the type list when the descriptor has no LBL_TGT_TYPE filter.
   */
  private String[] m_tgtTypes = null;
  /**
   * Static, so every instance hands out this same list of six ids from getReturnColumnIds.
   */
  private static final ArrayList m_retCols = new ArrayList(6);
  /**
   * Read only by createSearchDescriptor; setFormName passes its value to m_sc and leaves this
   * field unchanged.
   */
  private String m_formName = TGT_SRCH_FORM;

  /**
   * Fills positions 0 to 5 in order, so the explicit indexes give the same result as plain
   * appends.
   */
  static
  {
    m_retCols.add(0, "LBL_TGT_NAME");
    m_retCols.add(1, "LBL_TGT_TYPE");
    m_retCols.add(2, TARGET_GUID);
    m_retCols.add(3, TARGET_DISPLAY_NAME);
    m_retCols.add(4, TYPE_DISPLAY_NAME);
    m_retCols.add(5, HOST_NAME);
  }

  /**
   * Private, so callers get instances only through getInstance, which also attaches m_sc and
   * registers the bean.
   */
  private TgtSrchBean(String srchType)
  {
 	// UID is unique on its host, so the id is TGT_SRCH, a dot, and the UID's text.
 	m_tgtSrchID = TGT_SRCH + "." + (new UID());
    // Superclass fields; getInstance passes them back through getSearchType and getSearchVersion
    // to SearchBean.getInstance.
    this.m_searchType = srchType;
    this.m_searchVersion = "1.0";
  }
  private TgtSrchBean()
  {
	// Defaults to the generic search layout.
	this(SEARCH_TYPE_GENERIC);
  }

  /**
   * Looks up the ConnectionService registered in the servlet context of the search bean's page
   * info and asks it for a connection bound to the current request.
   */
  public Connection getDbConnection(SearchBean searchBean, String filterLabelId) {
     
     Connection connection = null;

     try {
           ConnectionService connSrv = (ConnectionService)
                                    ServiceUtil.getService( searchBean.getPageInfo().getServletContext(),
                                                            ConnectionService.class.getName());
           connection = connSrv.getConnection(searchBean.getPageInfo().getServletRequest());
      }
      catch ( Throwable t ) {            
           // Any Throwable, including a failed cast of the service, is logged and turned into a
           // null return, so callers must handle a null connection.
           m_log.error( "Failed retrieving connection." + t.getMessage(), t );
           connection = null;
      }

     return connection;
  }

  /**
    This function creates the filters used to filter the srch.

   **/
  public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion, Connection conn)
  {
	// Builds one of two layouts: generic has a target type dropdown plus six text filters, and
	// specific has the six text filters only.
	SearchDescriptor sd = null;
    sd = new SearchDescriptor(searchType, searchVersion);
    sd.setFormName(this.m_formName);

    // The switcher buttons use the ids BTN_SIMPLE and BTN_ADVANCED.
    sd.setAddSimpleAdvancedSwitcherToLayout();
    sd.setSimpleButtonId("BTN_SIMPLE");
    sd.setAdvancedButtonId("BTN_ADVANCED");

    // The LBL_ keys used as filter ids and labels are resolved against the TgtSrchMsg bundle.
    sd.setResourceBundleName(TgtSrchMsg.class.getName());
    sd.setSearchHeaderId(null);

    // Only the generic search sets the inner query here; the query actually
    // used is built in getInnerQuery.
    if( searchType.equals(SEARCH_TYPE_GENERIC) )
       sd.setInnerQuery( SEARCH_QUERY );

    sd.setCallForReturnColumnIds(true);

    // to remove 'Clear' button from Simple layout 
    sd.setAddClearToSimpleLayout(false);

    // Filters are added in the order they appear in the layout; startNewColumn starts the second
    // column at that filter.
    ArrayList filters = new ArrayList();

    Filter f = null;

    // Generic layout: the first column holds type, deployment, contact and comment; the second
    // column holds name, location and line of business. Simple mode shows only type and name.
    if( searchType.equals(SEARCH_TYPE_GENERIC) )
    {
      // label string filters
      f = new LabelChoiceQueryFilter("LBL_TGT_TYPE",
            "SELECT DISTINCT t.target_type, tt.type_display_nlsid, " +
            "tt.type_resource_bundle || '.' || t.target_type || 'Msg', " +
            "tt.type_display_name, " +
            "tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' " +
            "FROM mgmt_targets t, mgmt_target_types tt " +
            "WHERE t.target_type = tt.target_type",
            1, true);
      // The type dropdown is added to both layouts, so in simple mode it sits next to the name
      // field.
      f.setAddFilterToSimpleLayout();
      f.setAddFilterToAdvancedLayout();
      filters.add(f);

      // text filters
      f = new LabelValueFilter("LBL_DEPLOYMENT");
      f.setAddFilterToAdvancedLayout();
      filters.add(f);

      f = new LabelValueFilter("LBL_CONTACT");
      f.setAddFilterToAdvancedLayout();
      filters.add(f);

      f = new LabelValueFilter("LBL_COMMENT");
      f.setAddFilterToAdvancedLayout();
      filters.add(f);

      // Starts the second column and carries the Go button, so in simple mode the button follows
      // the name field.
      f = new LabelValueFilter("LBL_TGT_NAME");
      f.startNewColumn();
      f.addGoButtonToFilter();
      f.setAddFilterToSimpleLayout();
      f.setAddFilterToAdvancedLayout();
      filters.add(f);

      f = new LabelValueFilter("LBL_LOCATION");
      f.setAddFilterToAdvancedLayout();
      filters.add(f);

      f = new LabelValueFilter("LBL_LINE_OF_BUS");
      f.setAddFilterToAdvancedLayout();
      filters.add(f);
    }
    else
    {
        // first target name filter; first filter always start new 
        // left column
        f = new LabelValueFilter("LBL_TGT_NAME");
        // Specific layout: name is the only filter in simple mode, so the Go button goes here.
        f.addGoButtonToFilter();
        f.setAddFilterToSimpleLayout();
        f.setAddFilterToAdvancedLayout();
        filters.add(f);

        // 'DEPLOY' filter
        f = new LabelValueFilter("LBL_DEPLOYMENT");
        f.setAddFilterToAdvancedLayout();
        filters.add(f);

        // 'LOCATION' filter
        f = new LabelValueFilter("LBL_LOCATION");
        f.setAddFilterToAdvancedLayout();
        filters.add(f);

        // 'CONTACT' filter
        f = new LabelValueFilter("LBL_CONTACT");
        // Starts the second column: name, deployment and location on the left; contact, line of
        // business and comment on the right.
        f.startNewColumn();
        f.setAddFilterToAdvancedLayout();
        filters.add(f);

        // 'LINE_OF_BUS' filter
        f = new LabelValueFilter("LBL_LINE_OF_BUS");
        f.setAddFilterToAdvancedLayout();
        filters.add(f);

        // 'COMMENT' filter
        f = new LabelValueFilter("LBL_COMMENT");
        f.setAddFilterToAdvancedLayout();
        filters.add(f);

    }
    // Each filter id equals a column alias of SEARCH_QUERY, and getAttribValue later reads values
    // by these same ids.
    sd.setFilters(filters);

    return sd;
  }

  /**
    Get the inner query by the searchbean.

   **/
  public String getInnerQuery(SearchBean searchBean)
  {
     // Appends a type condition sized to m_tgtTypes: nothing for null or empty, an equality for
     // one type, an IN list for more.
     if( m_tgtTypes == null || m_tgtTypes.length == 0 )
     {
       return SEARCH_QUERY;
     }
     else if( m_tgtTypes.length == 1 )
     {
       // Example: {"host"} yields SEARCH_QUERY followed by AND tgt.target_type = 'host', with any
       // quote in the type doubled.
       return SEARCH_QUERY + SEARCH_QUERY_TGT_TYPE_FILTER + "'" + escapeLiteral(m_tgtTypes[0]) + "'";
     }
     else
     {
       StringBuffer query = new StringBuffer(SEARCH_QUERY);

       // Builds " AND tgt.target_type IN ( 'a', 'b' )". For {"host", "oracle_database"} the suffix
       // is IN ( 'host', 'oracle_database' ). An empty array never reaches here.
       query.append(SEARCH_QUERY_TGT_TYPES_FILTER).append("( '");
       query.append(escapeLiteral(m_tgtTypes[0]));

       // Starts at 1 because the first type was appended without a leading separator.
       for( int i = 1; i < m_tgtTypes.length; i++)
         query.append("', '").append(escapeLiteral(m_tgtTypes[i]));

       query.append("' )");

       return query.toString();
     }
  }

  // Doubles single quotes so the value stays inside its SQL string literal
  private static String escapeLiteral(String value)
  {
    // Example: O'Brien becomes O''Brien, which SQL reads back as O'Brien inside the surrounding
    // quotes.
    String s = String.valueOf(value);
    StringBuffer buf = new StringBuffer(s.length());
    for( int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      // Each quote is written twice; every other character passes through unchanged.
      if( c == '\'' )
        buf.append('\'');
      buf.append(c);
    }
    return buf.toString();
  }
  
  /**
   * Returns the shared static list itself, so a caller that changes it changes the columns seen by
   * every instance.
   */
  public ArrayList getReturnColumnIds(SearchBean searchBean)
  {
    return m_retCols;
  }
  
  /**
    Method to get the filter label text for display based on simple/advanced
    UI mode.

    @param     searchBean SearchBean
    @param     filterId Filter label id
    @return    String[0] Label Text
    @return    String[1] LabelURL

    **/
  public String[] getFilterLabelInfo( SearchBean searchBean, String filterId )
  {
    // Returns the label key and a null URL. In simple generic mode, the type dropdown is labelled
    // LBL_SRCH and the name field LBL_EMPTY_STRING, so the pair reads as a single search prompt.
    // Advanced mode uses each filter's own label, and every other filter is left to the
    // superclass.
    if( searchBean.getDescriptor().getType().equals(SEARCH_TYPE_GENERIC) )
    {
      if (filterId.equals ("LBL_TGT_TYPE") )
      {
        if ( searchBean.inSimpleMode() )
          return new String[] { "LBL_SRCH" , null };
        else
          return new String[] { "LBL_TGT_TYPE" , null };
      }
      else if( filterId.equals ("LBL_TGT_NAME") )
      {
        if ( searchBean.inSimpleMode() )
          return new String[] { "LBL_EMPTY_STRING" , null };
        else
          return new String[] { "LBL_TGT_NAME" , null };
      }
      else
        return ( super.getFilterLabelInfo( searchBean, filterId));
    }
    else
    {
      // In the specific layout, name is the only simple filter, so it takes the LBL_SRCH label in
      // simple mode.
      if (filterId.equals ("LBL_TGT_NAME") )
      {
        if ( searchBean.inSimpleMode() )
          return new String[] { "LBL_SRCH" , null };
        else
          return new String[] { "LBL_TGT_NAME" , null };
      }
      else
        return ( super.getFilterLabelInfo( searchBean, filterId));
    }

  }

  // private methods
  private UINode getUINode(PageInfo pageInfo)
  {
    // Puts the hidden id value before the search UI so that a submitted form carries m_tgtSrchID
    // back to getFromRequest.
    StackLayoutBean tgtSrchNode = new StackLayoutBean();
    HttpServletRequest request = pageInfo.getServletRequest();

    FormValueBean formValue = new FormValueBean();
    formValue.setName(TGT_SRCH_ID_FVAL);
    formValue.setValue(this.m_tgtSrchID);
    tgtSrchNode.addIndexedChild(formValue);

    // The bean outlives a request in the session, so m_sc gets the current page info and request
    // before each render.
    m_sc.setPageInfo( pageInfo );
    m_sc.setRequest( request );
	tgtSrchNode.addIndexedChild(m_sc.getUINode(request));
  
  	return tgtSrchNode;
  }

  public UINode getUINode(BajaContext bajaContext, Page page)
  {
    return getUINode(getPageInfo(bajaContext, page));
  }

  // This can be used to show the ui stand alone by adding the eventParams in a <ui:GoLink> tag

  /**
     This function adds the target search beans parameters to the ArrayMap passed-in 
     and returns it. This function facilitates in combining the target search parameters
     with other page specific parameters to present a single map with all parameters. 
     For example, this can be used to show the ui stand-alone by adding the eventParams 
     in a &lt;ui:GoLink&gt; tag.

     @param eventParams                              An ArrayMap object input parameter.
     @return eventParams                             This ArrayMap will include all parameters of target search. 
  **/
  public ArrayMap getEventParams(ArrayMap eventParams)
  {
    // Adds two entries, the search component's id under "SCPNIN" and this bean's id under
    // TGT_SRCH_BEAN, then returns the same map it was given.
    eventParams.put( "SCPNIN", 
                     (Object) m_sc.getId());

    eventParams.put(TGT_SRCH_BEAN, (Object) m_tgtSrchID);

    return eventParams;
  }
  
  public ArrayMap getEventParams()
  {
    // Capacity 2 matches the two entries added.
    return getEventParams(new ArrayMap(2));
  }
  
  /**
   * Stores the array reference; it affects the next getInnerQuery call and the type fallback in
   * getSearchAttributes.
   */
  public void setTargetTypes(String[] tgtTypes)
  {
    this.m_tgtTypes = tgtTypes;
  }
  
  public void setShowSimpleAdvancedButtons( boolean showAdvBtn ) 
  { 
    // Inside an em2go application the caller's choice is overridden, so the advanced switcher is
    // hidden.
    if ( EMServletUtil.isEm2goApp(m_sc.getRequest()) )
      // disable adv search
      showAdvBtn = false;
    
    m_sc.setShowSimpleAdvancedButtons( showAdvBtn ); 
  }
  
  public boolean inSimpleMode()
  {
    return m_sc.inSimpleMode();
  }
  
  /**
   * Sets the name on m_sc; m_formName, which createSearchDescriptor reads, keeps its value.
   */
  public void setFormName(String formName)
  {
    m_sc.setFormName(formName);
  }

  /**
   * Finds the bean, binds it to this request, and applies the submitted form values; the event is
   * dispatched only if that produced no errors. Errors are stored in the request attribute
   * "errors". Returns null when no bean is found.
   */
  public static TgtSrchBean handleEvent(PageInfo pageInfo)
  throws ServletException, IOException
  {
    TgtSrchBean tgtSrch = getFromRequest(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    if (tgtSrch!=null)
    {
      // Re-attaches this bean as the integrator, because the bean came back from the session and
      // not from getInstance.
      tgtSrch.m_sc.setAdvancedIntegrator(tgtSrch);
      tgtSrch.m_sc.setPageInfo( pageInfo );
      tgtSrch.m_sc.setRequest( request );

  	  Hashtable errors = new Hashtable ();
      tgtSrch.m_sc.updateForm(request, errors);

      if (!errors.isEmpty ())
  	  {
        m_log.error( "Failed updating form!" );
        pageInfo.getServletRequest().setAttribute("errors", errors);
      }
      else
      {
        // A null result from m_sc is treated the same as an empty error table.
        errors = tgtSrch.m_sc.handleEvent(request);
        if (null != errors)
        {
          if (!errors.isEmpty())
          {
            m_log.error( "Failed processing events!" );
            pageInfo.getServletRequest().setAttribute("errors", errors);
          }
        }
      }
    }

    return tgtSrch;
  }

  public static TgtSrchBean handleEvent(BajaContext bajaContext, Page page)
    throws ServletException, IOException
  {
    return handleEvent(getPageInfo(bajaContext, page));
  }

  /*
    The showAdvBtn parameter may or may not be honored, depending on the type of console/servlet
    application where this is used.
  */
  public static TgtSrchBean prepareData(PageInfo pageInfo, boolean showAdvBtn,
                                        String srchType)
  {
    // Gets or creates the bean, sets the switcher buttons, and stores the rendered UI node under
    // TGT_SRCH_UI_NODE so the page can place it.
    HttpServletRequest request = pageInfo.getServletRequest();
    TgtSrchBean tgtSrch = getInstance(pageInfo, srchType);
	  
    // Same em2go rule as in setShowSimpleAdvancedButtons, here checked against this request.
    if ( EMServletUtil.isEm2goApp(request) )
      // Disable adv search
      showAdvBtn = false;
      
    tgtSrch.setShowSimpleAdvancedButtons( showAdvBtn );
  
    // getUINode also binds m_sc to this page info and request.
    request.setAttribute(TGT_SRCH_UI_NODE, tgtSrch.getUINode(pageInfo));
  
    return tgtSrch;
  }
  
  /*
    The showAdvBtn parameter may or may not be honored, depending on the type of console/servlet
    application where this is used.
  */
  public static TgtSrchBean prepareData(PageInfo pageInfo, boolean showAdvBtn)
  {
    return prepareData(pageInfo, showAdvBtn, SEARCH_TYPE_GENERIC);
  }
  
  
  public static TgtSrchBean prepareData(PageInfo pageInfo)
  {
    // Defaults to the generic search with the switcher buttons shown, unless running in em2go.
    return prepareData(pageInfo, true, SEARCH_TYPE_GENERIC);
  }
  
    // Wraps a non-empty search string in wildcards; returns null otherwise
  private String  validateAttribs(String attribName)
  {
    if (attribName != null && !attribName.equals(""))
    {
      // Example: "prod" becomes "%prod%", which under SQL LIKE matches any value containing prod.
      return "%"+attribName+"%";
    }
    return null;
  }
  
  private String getAttribValue(String attribName)
  {
    // Looks up the filter by id in m_sc's descriptor and reads its first value.
    return m_sc.getDescriptor().getFilter(attribName).getValue(m_sc, 0);
  }
  
  // getSearchAttributes for Generic Search
  public HashMap getSearchAttributes()
  {
    String[] targetTypes  = null;
    // The generic descriptor has a type filter, which gives a one-element array holding the
    // selected type; the specific descriptor has none, so the types set through setTargetTypes are
    // used.
    if ( m_sc.getDescriptor().getFilter("LBL_TGT_TYPE") != null )
    {
      targetTypes = new String[1];
        targetTypes[0] = getAttribValue("LBL_TGT_TYPE");
    }
    else
    {
      targetTypes = m_tgtTypes;
    }

    String targetName     = getAttribValue("LBL_TGT_NAME");
    String deployment     = getAttribValue("LBL_DEPLOYMENT");
    String location       = getAttribValue("LBL_LOCATION");
    String contact        = getAttribValue("LBL_CONTACT");
    String lob            = getAttribValue("LBL_LINE_OF_BUS");
    String comment        = getAttribValue("LBL_COMMENT");
    String searchMode     = null;
    // Mode is passed on as text: "0" for simple, "1" for advanced.
    if ( m_sc.inSimpleMode() )
      searchMode = "0";
    else
      searchMode = "1";
    
    // An empty name becomes "%", matching every target, while other empty fields become null and
    // are left out. A null name passes through validateAttribs and is left out too.
    if ("".equals(targetName))
    {
      targetName = "%";
    }
    else
    {
      targetName          = validateAttribs(targetName);
    }
    deployment            = validateAttribs(deployment);
    location              = validateAttribs(location);
    contact               = validateAttribs(contact);
    lob                   = validateAttribs(lob);
    comment               = validateAttribs(comment);
    
      
    // The guard avoids building the log strings when debug logging is off.
    if (m_log.isDebugEnabled())
    {
      m_log.debug( "TgtSrchBean.getSearchAttributes: " +
                   "targetName=<" + targetName + ">" +
                   "deployment=<" + deployment + ">" +
                   "location=<" + location + ">" +
                   "contact=<" + contact + ">" +
                   "lob=<" + lob + ">" +
                   "comment=<" + comment + ">" +
                   "searchMode=<" + searchMode + ">");

      // log target_types
        m_log.debug( "TgtSrchBean.getSearchAttributes: " + "target_types: ");

      if (targetTypes != null)
      {
        int n = targetTypes.length;

        for (int i = 0; i < n; i++)
        {
          m_log.debug( "<" + targetTypes[i] + ">");
        }
      }
    }

    // Only non-null values are added, and searchMode is always present. LBL_TGT_TYPE maps to a
    // String[] and the other keys map to Strings. Example: generic, simple mode, type "host",
    // empty name and empty other fields give LBL_TGT_TYPE ["host"], LBL_TGT_NAME "%" and
    // searchMode "0".
    HashMap attribsMap  = new HashMap();
    if(targetTypes!=null)
    attribsMap.put("LBL_TGT_TYPE", targetTypes);
    if (targetName!= null)
      attribsMap.put("LBL_TGT_NAME",  targetName);
    if(deployment!=null)
      attribsMap.put("LBL_DEPLOYMENT", deployment);
    if(location!=null)
      attribsMap.put("LBL_LOCATION", location);
    if(contact!=null)
      attribsMap.put("LBL_CONTACT", contact);
    if(lob!=null)
      attribsMap.put("LBL_LINE_OF_BUS", lob);
    if(comment!=null)
      attribsMap.put("LBL_COMMENT", comment);
    attribsMap.put("searchMode", searchMode);
    
    return attribsMap;
  }

  /**
    This function returns the working SQL query statement for the current target search bean.
   **/
  public String getSqlStmt(PageInfo pageInfo) {
        // Returns whatever statement m_sc currently holds; the page info argument does not change
        // it.
        String query = m_sc.getSqlStatement();
        return query;
  }
  
  public String getSqlStmt(BajaContext bajaContext, Page page) {
    return getSqlStmt(getPageInfo(bajaContext, page));
  }
  
  /**
   * Checks the request attribute first, so repeated calls in one request return the same bean.
   * Otherwise it takes the id from the hidden form value and looks the bean up in the session.
   * Returns null when neither lookup finds one.
   */
  public static TgtSrchBean getFromRequest(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    TgtSrchBean tgtSrch = 
      (TgtSrchBean) request.getAttribute(TGT_SRCH_BEAN);
    if (tgtSrch!=null)
      return tgtSrch;

    Map queryParams = pageInfo.getQueryParams();
    String tgtSrchID = (String) queryParams.get(TGT_SRCH_ID_FVAL);
    if (tgtSrchID!=null)
    {
      HttpSession session = request.getSession();
      tgtSrch = (TgtSrchBean) session.getAttribute(tgtSrchID);
      // Caches the session result in the request, even when the lookup returned null.
      request.setAttribute(TGT_SRCH_BEAN, tgtSrch);
    }

    return tgtSrch;
  }
  
  public static TgtSrchBean getInstance(PageInfo pageInfo, String srchType)
  {
    // Reuses a bean already tied to this request or form submission; otherwise creates one, gives
    // it a SearchBean that uses the new bean as integrator, and registers it.
    TgtSrchBean tgtSrch = getFromRequest(pageInfo);
    if (tgtSrch!=null)
      return tgtSrch;

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

  	tgtSrch = new TgtSrchBean(srchType);  
    // m_sc is assigned here, before the bean is stored, so every registered bean has its
    // SearchBean.
    tgtSrch.m_sc = SearchBean.getInstance( pageInfo, tgtSrch.getSearchType(), tgtSrch.getSearchVersion(), tgtSrch);
    // Keyed by the unique id, which is also the value getUINode writes into the hidden form field.
    session.setAttribute(tgtSrch.m_tgtSrchID, tgtSrch);
    request.setAttribute(TGT_SRCH_BEAN, tgtSrch);

    return tgtSrch;
  }
  
  public static TgtSrchBean getInstance(PageInfo pageInfo)
  {
    return getInstance(pageInfo, SEARCH_TYPE_GENERIC);
  }
  
  public static TgtSrchBean getInstance(BajaContext bajaContext, Page page, String srchType)
  {
    return getInstance(getPageInfo(bajaContext, page), srchType);
  }

  public static TgtSrchBean getInstance(BajaContext bajaContext, Page page)
  {
    return getInstance(getPageInfo(bajaContext, page), SEARCH_TYPE_GENERIC);
  }

  public static boolean tgtSrchEvent(PageInfo pageInfo)
  {
    // Returns true for any page info; the overload below shares this result.
    return true;
  }

  public static boolean tgtSrchEvent(BajaContext bajaContext, Page page)
  {
    return tgtSrchEvent(getPageInfo(bajaContext, page));
  }

  /**
   * Releases m_sc's state and removes the session entry and the request attribute, so
   * getFromRequest no longer finds this bean. Returns this bean.
   */
  public TgtSrchBean destroy(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    m_sc.destroy(request);
    HttpSession session = request.getSession();
    session.removeAttribute(this.m_tgtSrchID);
    request.removeAttribute(TGT_SRCH_BEAN);
    return this;
  }
  
  /**
   * Reuses the PageInfo cached in the request attribute "PageInfo"; otherwise builds one from the
   * page name, the URL-decoded page properties and the request parameters, then caches it.
   */
  public static PageInfo getPageInfo(BajaContext bajaContext, Page page)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    PageInfo pageInfo = (PageInfo) request.getAttribute("PageInfo");
    if (pageInfo==null)
    {
      // get the servlet context from the BajaContext
      ServletContext servletContext = 
        (ServletContext) bajaContext.getService(ServletContext.class, null);

      // get the path and properties from the Page
      String path = page.getName();
      Dictionary properties = page.getProperties();
      HashMap propertiesMap;
      if (properties!=null)
      {
        propertiesMap = new HashMap(properties.size());
        Enumeration e = properties.keys();
        while (e.hasMoreElements())
        {
          Object key = e.nextElement();
          String name = (String)key;
          // Each property key and value is cast to String and each value is URL-decoded before it
          // is stored.
          propertiesMap.put(name, URLUtil.decode((String)properties.get(name)));
        }
      }
      else
      {
        propertiesMap = new HashMap();
      }
      
      // get the query parameters from the request
      Map queryParams = request.getParameterMap();
      Map newQueryParams = new HashMap(queryParams.size());
      Iterator i = queryParams.entrySet().iterator();
      while (i.hasNext())
      {
        Map.Entry entry = (Map.Entry)i.next();
        String[] values = (String[])entry.getValue();
        // Single-valued parameters are stored as a String and repeated ones as a String[]; for
        // example, a=1&b=2&b=3 gives a "1" and b ["2","3"].
        if (values.length==1)
        {
          newQueryParams.put(entry.getKey(), values[0]);
        }
        else
        {
          newQueryParams.put(entry.getKey(), values);
        }
      }

      // construct the new pageinfo
      pageInfo = new PageInfo(path, propertiesMap, newQueryParams,
                  servletContext, request, bajaContext.getServletResponse());
      // Caching in the request lets later calls in the same request share this instance.
      request.setAttribute("PageInfo", pageInfo);
    }
    return pageInfo;
  }

  /**
   * For test.
   */
  public void test() 
  {
     // Selects the option at index 2 of the first LBL_TGT_TYPE form filter instance, then switches
     // the search to advanced mode.
     HashMap  filters = m_sc.getFormFilterInstances();
     FormFilterInfo filter = (FormFilterInfo)((ArrayList)filters.get("LBL_TGT_TYPE")).get(0);

     filter.setSelectedValueIndex(2);

     m_sc.setSimpleMode(false);
  }
}
