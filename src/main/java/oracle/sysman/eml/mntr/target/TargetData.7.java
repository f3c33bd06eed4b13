package oracle.sysman.eml.mntr.target;

import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.targetSearch.TgtSrchBean;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class TargetData {

  static private CSSStyle s_informationStyle = null;
  static private CSSStyle s_warningStyle     = null;
  static private CSSStyle s_criticalStyle    = null;
  static private CSSStyle s_boldStyle        = null;

  // Creates the refresh button/icon data
  static private DictionaryData getRefreshButtonData(
      BajaContext bajaContext,
      HttpServletRequest request,
      Page page,
      TgtSrchBean tgtSrch,
      DictionaryData data
      ) {

    if (data==null){
      data = new DictionaryData();
    }

    // Get the full qualified page name
    String pageName = BajaUtil.getServletContextPath(bajaContext, page.getName());

    // Create the navigation destinations
    Dictionary pageProp = page.getProperties();

    data.put("refreshIcon", request.getContextPath()+"/"+"images/refresh.gif");

    // The refresh URL carries event=refresh plus whatever parameters the search bean adds, so the
    // current search survives a refresh.
    ArrayMap eventParams = new ArrayMap(3);
    eventParams.put("event","refresh");
    tgtSrch.getEventParams(eventParams);
    String destination = PageUtil.getDestination(pageName, pageProp, eventParams);
    data.put("refreshUrl", destination);

    return data;
  }


  /**
   * Builds the update status data from the session attributes and removes them from the session.
   * @param context rendering context
   * @param uri      Namespace URI for the attribute
   * @param name    Context-relative name of the attribute
   * @return DataObject object encapsulating the update status state.
   */
  public static DataObject getUpdateMessageData(RenderingContext context, String uri, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    DictionaryData data = new DictionaryData();

    // The three attributes are read before they are removed, so the status is shown only once. A
    // second call in the same session finds nothing.
    String updateResult = (String )session.getAttribute("updateResult");
    String updateFailMsg = (String )session.getAttribute("updateFailedMessage");
    String updateSucMsg = (String )session.getAttribute("updateSucceededMessage");
    if(m_log.isDebugEnabled()){
      m_log.debug("updateFailMsg="+updateFailMsg + " updateSucMsg="+updateSucMsg);
    }

    // remove update status from session
    session.removeAttribute("updateResult");
    session.removeAttribute("updateFailedMessage");
    session.removeAttribute("updateSucceededMessage");

    // The messages are published only when updateResult is non-empty. If both messages are set,
    // the success message wins and the failure message is dropped.
    if(updateResult != null && updateResult.length()>0)
    {
      data.put("updateResult", updateResult);

      // Check if the message was succeeded or failed.
      if(updateSucMsg!= null && updateSucMsg.length()>0){
        data.put("updateSucceededMessage", updateSucMsg);
      }
      else if(updateFailMsg != null && updateFailMsg.length()>0){
        data.put("updateFailedMessage", updateFailMsg);
      }
    }
    return data;
  }



  /**
   * Returns the information style
   * @return CSSStyle style.
   */
  static public CSSStyle getInformationStyle()
  {
    // Lazily created and shared by all callers. The unsynchronized check can build more than one
    // instance under concurrency, but each one is identical.
    if (s_informationStyle == null)
    {
      CSSStyle style = new CSSStyle();
      style.setProperty("color", "#6699cc");
      s_informationStyle = style;
    }
    return s_informationStyle;
  }


  /**
   * Returns the warning style
   * @return CSSStyle style.
   */
  static public CSSStyle getWarningStyle()
  {
    if (s_warningStyle == null)
    {
      CSSStyle style = new CSSStyle();
      style.setProperty("color", "#ff9900");
      s_warningStyle = style;
    }
    return s_warningStyle;
  }

  /**
   * Returns the critical style
   * @return CSSStyle style.
   */
  static public CSSStyle getCriticalStyle()
  {
    if (s_criticalStyle == null)
    {
      CSSStyle style = new CSSStyle();
      style.setProperty("color", "#ff0000");
      s_criticalStyle = style;
    }
    return s_criticalStyle;
  }


  /**
   * Returns the bold style
   * @return CSSStyle style.
   */
  public static CSSStyle getBoldStyle()
  {
    // The shared instance is handed out mutable, so changing it changes the style for every page.
    if (s_boldStyle == null)
    {
      CSSStyle style = new CSSStyle();
      style.setProperty("font-family", "Arial, Helvetica, Geneva, sans-serif");
      style.setProperty("font-weight", "bold");
      style.setProperty("font-size", "10pt");
      style.setProperty("text-align", "left");
      s_boldStyle = style;
    }
    return s_boldStyle;
  }

  // returns true if showAll should be on
  public static boolean isShowAll(Page page)
  {
    String showAll = page.getProperty("showAll");
    // check input parameter for showAll
    if (showAll != null && showAll.equals("true"))
    {
      return true;
    }
    return false;
  }

  // create a cache name for each ctxType
  private static String getCacheName(Page page)
  {
    String name = page.getName();

    String ctxType = page.getProperty("ctxType");

    // manage cache store for different ctxTypes
    if (ctxType != null)
    {
      // Each ctxType gets its own cache name. For example, page "targets" with ctxType "Hosts"
      // gives "targetsHosts". A null ctxType leaves just the page name.
      name += ctxType;
    }
    return name;
  }

  // returns -1 if it can't be resolved
  private static int getSortColumn(String sortValue)
  {
    // parse the column sort value
    int columnIndex = -1;  // invalid

    try
    {
      // A null or non-numeric value leaves the result at -1, so callers must treat -1 as "no sort
      // column".
      columnIndex = Integer.parseInt(sortValue);
    }
    catch (NumberFormatException e){}

    return (columnIndex);
  }

  // returns true if the state is 'ascending'
  private static boolean getAscending(String sortState)
  {
    // parse the column sort state
    if ("ascending".equals(sortState))
    {
      return true;
    }
    return false;
  }


  // returns true if the URL points to the targets page
  private static boolean isTargetsURL(HttpServletRequest request, String url)
  {
    if (url == null)
    {
      return false;
    }
    // Parse from $, ? tokens
    // Get the URL (incl query) in the hyperlink
    StringTokenizer st = new StringTokenizer(url,"?$");
    if(st.hasMoreTokens())
    {
      url = st.nextToken();
    }

    // Equals targets?
    if (url != null && url.equals("targets"))
    {
      return true;
    }

    // Equals targets with context?
    String fullContextPath=ServletUtil.getServletContextPath(request, "targets");
    // The context-qualified path is computed once and reused for both the relative and the
    // absolute URL checks.
    if (url != null && url.equals(fullContextPath))
    {
      return true;
    }

    // Is a URL?
    try
    {
      // An absolute URL matches only when its path equals the context-qualified targets path. A
      // relative or malformed value makes the URL constructor throw, which returns false.
      URL urlObj = new URL(url);
      String path = urlObj.getPath();
      if (path == null)
        return false;
      // Parse from $, ? tokens
      // Get the URL (incl query) in the hyperlink
      st = new StringTokenizer(path,"?$");
      if(st.hasMoreTokens())
      {
        path = st.nextToken();
      }

      // Equals full context + target?
      if (path != null && path.equals(fullContextPath))
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    catch( Exception e )
    {
      return false;
    }
  }


  // set help for targets page. Based on the context type
  private static void setHelp(BajaContext bajaContext, String ctxType)
  {
	// A null ctxType, or a ctxType not in the list, leaves the help topic unchanged.
	if(ctxType == null)
    {
      return;
    }
    if(ctxType.equals("Groups"))
    {
      Help.setHelpTopic(bajaContext, "composite_gc_cs_groups_page");
    }
    else if(ctxType.equals("Hosts"))
    {
      Help.setHelpTopic(bajaContext, "oemtop_cs_hosts_page");
    }
    else if(ctxType.equals("Databases"))
    {
      Help.setHelpTopic(bajaContext, "oemtop_cs_dbs_page");
    }
    else if(ctxType.equals("All Targets"))
    {
      Help.setHelpTopic(bajaContext, "oemtop_cs_targets_page");
    }
    else if(ctxType.equals("Systems"))
    {
      Help.setHelpTopic(bajaContext, "generic_system_gc_cs_systems_page");
    }
    else if(ctxType.equals("Services"))
    {
      Help.setHelpTopic(bajaContext, "generic_service_gc_cs_all_services");
    }
    else if(ctxType.equals("Web Applications"))
    {
      Help.setHelpTopic(bajaContext,"wbsite_gc_cs_all_websites");
    }
  }

  private static String getCurrentStatusPage(HttpServletRequest request)
	{
	 return Em2goUtil.getPageName(request, "monitoring/statusCurrent");
	}

 /** Get the target types list: the default list, plus the given target types that have a
  *  specific config handler, plus the given links. Type names are localized.
  *  @param request - the servlet request
  *  @param defaultList - List of default target types.
  *  @param typeList - Array of target type names.
  *  @param linkList - Array of links added as types.
  *  @param sorted - true if need to sort
  *  @return Object[] - Array of target types
  */
 private static Object[] getTypesList(HttpServletRequest request, ArrayList defaultList, String[] typeList, Link[] linkList, boolean sorted) {
  // The default entries stay first, then the types that have a specific handler, then the links.
  // That order only survives when sorted is false.
  ArrayList totalList = new ArrayList();

  // copy the first entries from the default list
  totalList.addAll(defaultList);
  
  ConfigHandlerManager chm = ConfigHandlerManager.getInstance(request.getSession().getServletContext());

  Object[] typesArray = null;

  for (int i = 0; (typeList != null) && (i < typeList.length); i++) {
     String targetType = typeList[i];

     // Get the corresponding config handler
     TargetConfigHandler handler = chm.getConfigHandler(targetType);

     // Skip types handled only by the generic config handler
     String className = handler.getClass().getName();
     // Types whose handler is the generic TargetConfigHandler are left out. The check matches on
     // the class name, so a subclass of that handler is kept. The handler must not be null, or the
     // getClass call throws.
     if (!className.endsWith("oracle.sysman.emSDK.tgt.TargetConfigHandler")) {
      TargetType type = new TargetType();
      type.setType(targetType);
      String typeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(request, typeList[i]);
      // If there is no localized label, the raw type name is shown instead.
      typeDisplay = typeDisplay != null ? typeDisplay : targetType;
      type.setTypeDisplayName(typeDisplay);
      totalList.add(type);
     }
  }

    for (int i=0; (linkList!=null) && (i< linkList.length); i++) {
      Link targetType = linkList[i];
      TargetType type = new TargetType();
      type.setType(targetType.getName());
      String displayType = targetType.getText();
      // A link with no text falls back to its name as the display label.
      displayType = displayType!=null ? displayType : targetType.getName();

      type.setTypeDisplayName(displayType);
      totalList.add(type);
    }

  // Check to see if the resulting list needs to be sorted
  if (sorted)
  {
     // Sort types
     // Retrieve the client locale
     Locale locale = NLSUtil.getClientLocale(request);
     Collator coll = Collator.getInstance(locale);
     CollationKey[] typeLabels = new CollationKey[totalList.size()];
     for (int i = 0; i < typeLabels.length; i++)
     {
       TargetType t = (TargetType) totalList.get(i);
       typeLabels[i] = coll.getCollationKey(t.getTypeDisplayName());
     }
     // The array is filled from totalList only after the keys are built, so index i of typesArray
     // matches index i of typeLabels.
     typesArray = new Object[typeLabels.length];
     totalList.toArray(typesArray);

     // Sorting by precomputed collation keys orders the types by their localized display names
     // under the client locale. typesArray is reordered in step with typeLabels, so both arrays
     // must come from totalList in the same order.
     SortVector.quickSortItemsByCollKey(typeLabels, typesArray);
  }
  else
  {
     typesArray = totalList.toArray();
  }

  return typesArray;
 }

 /**
 * Create All Related Links Child Widget
 */
 private static UINode getRelatedLinkBean(Link[] array, Locale locale){
		// Get the related links Header
		HeaderBean header = new HeaderBean();
		String text = java.util.ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale).getString("RELATED_LINKS");
		header.setText(text);

 		Collator collator = Collator.getInstance(locale);

 		LinkComparator lc = new LinkComparator();
 		lc.setCollator(collator);

 		// The caller's array is sorted in place by link text under the given locale's collation.
 		Arrays.sort(array, lc);

		// insert links
		TableLayoutBean table = new TableLayoutBean();
		table.setWidth("100%");
		header.addIndexedChild(table);
		RowLayoutBean row = new RowLayoutBean();
		row.setWidth("100%");
		table.addRowLayout(row);
		StackLayoutBean sls[] = new StackLayoutBean[3];

		CellFormatBean cell = new CellFormatBean();
		cell.setWidth("33%");
		cell.setVAlign("top");
		row.addIndexedChild(cell);
		sls[0] = new StackLayoutBean();
		cell.addIndexedChild(sls[0]);
		// The 8x8 spacers sit between the three 33% cells to separate the columns.
		row.addIndexedChild(new SpacerBean(8,8));
		cell = new CellFormatBean();
		cell.setWidth("33%");
		cell.setVAlign("top");
		row.addIndexedChild(cell);
		sls[1] = new StackLayoutBean();
		cell.addIndexedChild(sls[1]);
		row.addIndexedChild(new SpacerBean(8,8));
		cell = new CellFormatBean();
		cell.setWidth("33%");
		cell.setVAlign("top");
		row.addIndexedChild(cell);
		sls[2] = new StackLayoutBean();
		cell.addIndexedChild(sls[2]);

		for(int i = 0; i < array.length; i++){
			// Links are dealt round-robin into three columns. For example, 7 links give columns of
			// 3, 2 and 2. Sorted order then reads across the rows, not down each column.
			int j = i % 3;
			String destination = array[i].getDestination();
			LinkBean linkBean = new LinkBean(array[i].getText(), destination);
			sls[j].addIndexedChild(linkBean);
		}

		return header;
	}


 public static Object[] getGroupTypes(HttpServletRequest request) {
 	ServletContext context = request.getSession().getServletContext();
	ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

	OraclePreparedStatement stmt = null;
	java.sql.Connection conn = null;
	java.lang.Exception ex = null;
	ResultSet result = null;
	Object[] ret = null;
	ArrayList typeList = new ArrayList();
	try {
	 	// This selects group types, minus any type that is also flagged as a system or a cluster.
	 	String query = "SELECT target_type FROM mgmt_type_properties WHERE property_name='is_group' AND property_value='1'";
	 	query += " MINUS";
	 	query += " SELECT target_type FROM mgmt_type_properties WHERE (property_name='is_system' OR property_name='is_cluster')";
	 	// There is no leading space here; the text joins directly after the closing parenthesis of
	 	// the previous fragment.
	 	query += "AND property_value='1'";

	    conn = (OracleConnection) connSrv.getConnection(request);

	    stmt = (OraclePreparedStatement)conn.prepareStatement(query);
	   	stmt.clearParameters();
	   	result = stmt.executeQuery();

		if (result!=null) {
			while(result.next()) {
				String tType = result.getString(1);
				typeList.add(tType);
			}
		}
	}
	catch(SQLException e) {
		ex = e;
	    m_log.error(e.getMessage(), e);
	}
	finally {
		JDBCUtil.close(result);
		JDBCUtil.close(conn, stmt);
	}

	ret = typeList.toArray();

	return ret;
 }
 
	
	private static class LinkComparator implements java.util.Comparator
	{
	
		private void setCollator(Collator c)
		{
			this.c = c;
		}
		
		public int compare(Object o1, Object o2)
		{
			String t1 = ((Link)o1).getText();
			String t2 = ((Link)o2).getText();
			
			// Link texts are compared with the collator set by setCollator, which must be called
			// before sorting.
			return c.compare(t1, t2);
		}
		
		public boolean equals(Object obj)
		{
			// All LinkComparator instances count as equal.
			return (obj instanceof LinkComparator);
		}
		
		private Collator c;
	} // LinkComparator

  private static String getLocalizedTargetTypeLabel (HttpServletRequest request, HashMap localizedTargetTypeMap, String targetType, String targetTypeDisplayName) {
	 String localizedDisplayType = null;

	 // If this is null, set it to be the same as the target type name.
	 if (targetTypeDisplayName == null)
	 {
		 targetTypeDisplayName = targetType;
	 }

	 // Only successful lookups are cached, so a type with no localized label is looked up again on
	 // every call.
	 if (!localizedTargetTypeMap.containsKey(targetType))
	 {
      localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
      if (localizedDisplayType != null)
	   {
        localizedTargetTypeMap.put(targetType, localizedDisplayType);
	   }
	 }
    localizedDisplayType = (String)localizedTargetTypeMap.get(targetType);

	 // The fallback is the given display name, or the type name if that is null.
	 return localizedDisplayType!=null ? localizedDisplayType : targetTypeDisplayName;
  }

   private static String getLocalizedDataGuardStatus(String status, Locale locale)
   {
     if (status == null)
       return status;

     // Matching is case-insensitive. Any other status is returned as given.
     if (status.equalsIgnoreCase("Primary"))
     {
        return java.util.ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale).getString("PRIMARY");
     }
     else
     if (status.equalsIgnoreCase("Physical Standby"))
     {
        return java.util.ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale).getString("PHYSICAL_STANDBY");
     }
     else
     if (status.equalsIgnoreCase("Logical Standby"))
     {
        return java.util.ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale).getString("LOGICAL_STANDBY");
     }
     else
        return status;
   }



  static private final Category m_log = Category.getInstance(TargetData.class);
}
