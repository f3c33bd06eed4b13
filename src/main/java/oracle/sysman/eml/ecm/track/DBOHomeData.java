/*
 * Builds the data objects behind a host ECM page from the BajaContext and Page carried by a
 * RenderingContext. createHostECMLinks reads the target, type and importedFilename page
 * properties. When both target and type are set, it returns wizard and snapshot URLs scoped to
 * that target; otherwise it records return destinations in the session and returns URLs that start
 * from a host target list. getHomeTargetsInfo runs one query for targets on the page's host whose
 * OracleHome property equals the page's location, and turns each row into a table entry with
 * availability, alert counts and links. getOracleHomeTargetsCount counts the same set of targets,
 * and each query method opens its own connection and closes it in finally.
 */
package oracle.sysman.eml.ecm.track;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonConstants;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This class retrieves data specific to the ECM home  page.
 *
 */
public class DBOHomeData implements Constants
{
	 /**
	  * Used only for debug output in getHomeTargetsInfo, behind isDebugEnabled checks so the
	  * message concatenation is skipped when debug is off.
	  */
	 private static final Category s_log = Category.getInstance(DBOHomeData.class.getName());
  /**
   * Creates link URLs for the ECM home page.
   * @return ECM home links.
   */
  public static DataObject createHostECMLinks(RenderingContext    context,
					      String              namespaceURI,
					      String              name)
  {
    // Every URL below is built against cont, and every target value is read from page.
    BajaContext  cont = BajaRenderingContext.getBajaContext(context);
    Page         page = BajaRenderingContext.getPage(context);

    // Null when the page has no target property; together with type it decides which of the two
    // link sets is built.
    String targetName = (String) page.getProperty("target");

    String targetType = (String) page.getProperty("type");

    // May be null; it is passed unchanged to TrackUtilities.getCompareFileNameURL for the two file
    // comparison links.
    String filename = (String)page.getProperty("importedFilename");
	// Add all links to DataObject.
    DictionaryData data = new DictionaryData();
 
   // The session attributes are written in a block of their own, before any link is built, using
   // the same target-and-type condition as the link block below.
   if( (targetName != null) && (targetType != null) )
    {
       String displayTargetName = targetName;
       // to show target type display name in info box
       String displayTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel((HttpServletRequest)cont.getServletRequest(), targetType);
       // getSession(true) creates a session if none exists, so the setAttribute calls below always
       // have one to write to.
       HttpSession sess = cont.getServletRequest().getSession(true);
 
       if ( displayTargetName != null )
          sess.setAttribute("DISPLAY_TARGET_NAME",displayTargetName);
       // The localized label can be null; then DISPLAY_TARGET_TYPE is not written, and any value
       // an earlier page stored stays in the session.
       if ( displayTargetType != null )
          sess.setAttribute("DISPLAY_TARGET_TYPE",displayTargetType);
    }
    // Update, Compare and View links should be enabled when this page is launched in host context.
    if ( (targetName != null) && (targetType != null) )
    {
        // Page properties travel in the path as $name=value pairs. For type host and target h1
        // this yields
        // console/ecm/track/update/updateWiz_Targets$type=host$target=h1$track_wizard_type=UpdateInventoryCacheWizard$action_type=capture_snapshot.
        data.put("launchUpdateInContext",     BajaUtil.getContextPath(cont,
                 "console/ecm/track/update/updateWiz_Targets" + "$"  + "type"  + "=" + targetType  + "$"  +
                 "target"  + "=" + targetName  + "$"  + "track_wizard_type"+ "=" +"UpdateInventoryCacheWizard"+ "$"  + "action_type" +"=" + "capture_snapshot"   ));
        // Path properties come first and query parameters follow the ?. event=incontext and
        // compareWhatName pick the comparison: livelive here, and filelive and filefile in the
        // next two links.
        data.put("launchCompareInContext",    BajaUtil.getContextPath(cont,
                 "console/ecm/track/compare/compareWiz_SelectSTarget" + "$"  + "type"  + "=" + targetType+ "$"  +
        		 "target"  + "=" + targetName + "$" + "comparisonsource" + "=" + "secondtarget" + 
        		 "?event=incontext" + 
        		 "&compareWhatName=livelive"
        		));
        // The getCompareFileNameURL fragment is spliced in right after the target pair here, but
        // after the comparisonsource pair in the file-to-file link, so the two URLs order their
        // pairs differently.
        data.put("launchCompareFileToHCInContext",   BajaUtil.getContextPath(cont,
        		"console/ecm/track/compare/compareWiz_SelectSTarget" + 
        		"$"  + "type"  + "=" + targetType + "$"  + "target"  + "=" + targetName+
        		TrackUtilities.getCompareFileNameURL(filename,0)+"$"+
        		"comparisonsource" + "=" + "secondtarget" + 
        		"?event=incontext" + 
       		    "&compareWhatName=filelive"));
         data.put("launchCompareFileToFileInContext",   BajaUtil.getContextPath(cont,
 	    		"console/ecm/track/compare/compareWiz_SelectSFile" + 
 	    		"$"  + "type"  + "=" + targetType + "$"  + "target"  + "=" + targetName+	    		
 	    		"$"+  "comparisonsource" + "=" + "secondfile" +
 	    		TrackUtilities.getCompareFileNameURL(filename,0)+ 
 	    		"?event=incontext"+ 
		        "&compareWhatName=filefile"));
      
      data.put("viewSnapshot",              SnapshotUrls.getSummaryPageURL(cont, targetName, targetType, null));
      data.put("unimplemented",	     BajaUtil.getContextPath(cont,"console/unimpl"));
    }
    else
    {
		  // Without a target, the page name, its properties and the getListOfHostTargets event are
		  // stored under the compare wizard's cancel and back session keys; both entries hold the
		  // same three values.
		  CommonUtility.setSessionData(
		  		 cont,
		  		 SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO,
		  		 new Object[] {page.getName(), page.getProperties(), "getListOfHostTargets"});
		  CommonUtility.setSessionData(
		  		 cont,
		  		 SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO,
		   		 new Object[] {page.getName(), page.getProperties(), "getListOfHostTargets"});
      // If these action links are accessed from the home page, the targets list page should be displayed.
      HashMap hm = new HashMap();
      hm.put("event", "getListOfHostTargets");
      String launchCompareInContextUrl = EcmUIUtil.constructURLWithPageProperties ( cont, "ecm/track/compare/compareWizardSelectFirstTarget", null, hm );
      // constructURLWithPageProperties returns a path that is then prefixed with the servlet
      // context path before being stored.
      data.put("launchCompareInContext",ServletUtil.getServletContextPath(cont.getServletRequest(), launchCompareInContextUrl));
 
      Hashtable ht = new Hashtable();
	    ht.put("multiSnapshotsComparisonCaseFlag", "true");
	    // This URL takes its flag through a Hashtable and the event as a separate argument. It is
	    // stored as returned, without the servlet context path prefix applied to the link above.
	    String launchMultiHostsComparisonWizardUrl = EcmUIUtil.constructURLWithPagePropertiesAndEvent (cont,"ecm/track/compare/compareWizardSelectFirstTarget",ht,"getListOfHostTargets" );
      data.put("launchMultiHostsComparisonWizard",launchMultiHostsComparisonWizardUrl);

      // In this branch the update wizard gets only the wizard type, with no type or target pairs.
      data.put("launchUpdateInContext", BajaUtil.getContextPath(cont,
		 "console/ecm/track/update/updateWiz_Targets" + "$"  + "track_wizard_type"+ "=" +"UpdateInventoryCacheWizard"));
    
    
    } 
    // Added after both branches, so the import link is present whether or not a target was given.
    data.put("importSnapshot", BajaUtil.getContextPath(cont,"console/ecm/track/impInventory?event=Load"));  
  
    return data;
  }


  /**
   * Data for the host -ECM page for oracle home targets information table. 
   * This finds targets installed in Home specific to the host specified in the launch context.
   * 
   */
  public static DataObject getHomeTargetsInfo(RenderingContext context,
                                                   String           namespaceURI,
                                                   String           name)

  {
	  if ( s_log.isDebugEnabled() )
		  s_log.debug("ECM: DBOHome.getHomeTargetsInfo: IN");

    BajaContext   cont = BajaRenderingContext.getBajaContext(context);
    // The servlet context is needed only by TargetUtil.getTargetDest when building each row's
    // target link.
    ServletContext servletCont =  (ServletContext) cont.getService(ServletContext.class,null);
    HttpServletRequest  req =  cont.getServletRequest();

    Page           page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();

    String targetName  = (String) page.getProperty("target");
    String targetType  = (String) page.getProperty("type");
    // The Oracle home path, matched against the OracleHome property value of other targets in the
    // query.
    String location  = (String)page.getProperty("location");
    
  if ( s_log.isDebugEnabled() )
    {
    	s_log.debug("ECM: target name: "+targetName);
    	s_log.debug("ECM: target type: "+targetType);
    }

    ResultSet rs = null;
    OracleConnection conn = null;
    PreparedStatement  stmt = null;
    String sql = "";
    GenDataObjectList  list = null;

    // NOT_AVAILABLE is looked up once here and reused for every row whose availability is
    // negative.
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
    String STRING_UNAVAILABLE = rb.getString("NOT_AVAILABLE");

    try
    {
      // Get connection
      conn = TrackUtilities.getConnection(cont);

      list = new GenDataObjectList(true);
      // Piecemeal rendering is not needed for this table
      list.setPieceMeal(false);
      Exception ex = null;
      String errMsg = "";
    
    
    // Targets installed in the given Oracle home on the host, with their alert counts.
      sql =	"SELECT"+
	    	"  tgt.target_name,"+
	    	"  tgt.target_type,"+
	    	"  tgt.type_display_name,"+
	    	"  ROUND(mgmt_target.get_avail_pct_value(tgt.target_guid, 1), 0),"+
	    	"  mgmt_target.get_avail_current_status(tgt.target_guid),"+
	    	"  NVL(alltgt.warning_count, 0),"+
	    	"  NVL(alltgt.critical_count, 0) "+
		    "FROM"+
		    "  mgmt_targets tgt,"+
		    "  mgmt_target_properties p,"+
		    "  ("+
		    "    SELECT"+
		    "      targs.target_guid as target_guid,"+
		    "      SUM(DECODE(targs.severity_code,20,1,0))  AS warning_count,"+
		    "      SUM(DECODE(targs.severity_code,25,1,0))  AS critical_count"+
		    "    FROM"+
		    "      ("+ 
		    "        ("+ 
		    "           SELECT"+
		    "            sev.target_guid as target_guid,"+
		    "            sev.severity_code as severity_code"+
		    "          FROM"+
		    "            mgmt_current_severity sev"+
		    "        )"+
		    "        UNION ALL"+
		    "        ("+
		    "          SELECT"+
		    "            mem.source_target_guid,"+
		    "            sev.severity_code"+
		    "          FROM"+
		    "            mgmt_current_severity sev,"+
		    "            mgmt_flat_target_assoc mem"+
		    "          WHERE"+
		    "            mem.assoc_target_guid = sev.target_guid and "+
		    "            mem.is_membership = 1"+
		    "         )"+
		    "      ) targs"+
		    "    GROUP by targs.target_guid"+
		    "  )alltgt"+
		    "  WHERE"+
		    "  tgt.target_guid = alltgt.target_guid (+)"+
		    "  AND tgt.host_name=?"+
		    "  AND tgt.target_name!=?"+
		    "  AND tgt.target_guid=p.target_guid"+
		    "  AND p.property_name='OracleHome'"+
		    "  AND p.property_value=?"+
		    "  ORDER BY tgt.type_display_name, tgt.target_name";
      
      // The subquery unions each target's own current severities with those of targets linked to
      // it through mgmt_flat_target_assoc with is_membership = 1, so a target's counts include its
      // members' alerts. Code 20 is counted as a warning and 25 as critical. The (+) outer join
      // keeps targets with no severities, and NVL turns their missing counts into 0.
      stmt    = conn.prepareStatement(sql);
      stmt.clearParameters();
      // The page's target name fills both the host_name and the excluded target_name parameters,
      // so the rows are targets on a host of that name, other than a target with that same name.
      stmt.setString(1, targetName);
      stmt.setString(2, targetName);
      // location binds the OracleHome property value; only targets with exactly that value are
      // returned.
      stmt.setString(3, location);
      rs     = stmt.executeQuery();
      DictionaryData reqData = null;

	// Fill up data object 
      
      while(rs.next())
      {
          // A new DictionaryData is made for each row because each one is added to list; reusing
          // one instance would make every row show the last target.
          reqData = new DictionaryData();
      	 
	       // These defaults are all overwritten from the result set before they are used.
	       String tgtName       	  	= "";
	       String tgtType	        	= "";
	       String tgtDisplayType	    	= "";
	       String updatedTgtDisplayType = null;
	       int noWarning            	= 0;
	       int noCritical              	= 0;
	       int availPct                 = 0;
	       int status                   = 2 ;
	       
	        // Gather data for each target
	        tgtName   		 	 	= rs.getString(1);
	        tgtType    		 	 	= rs.getString(2);
	        tgtDisplayType    		= rs.getString(3);
	        // getInt returns 0 for an SQL NULL, so a NULL availability percentage shows as 0
	        // rather than as the unavailable text.
	        availPct    	    	= rs.getInt(4);
	        status    		 	 	= rs.getInt(5);
	        noWarning  		 	 	= rs.getInt(6);
	        noCritical 		 	 	= rs.getInt(7);
	         	
	        updatedTgtDisplayType	= TargetMetricUtil.getLocalizedTargetTypeLabel((HttpServletRequest)cont.getServletRequest(), tgtType);
	        // The localized label from TargetMetricUtil wins; the repository's type_display_name
	        // is kept only when that label is null.
	        tgtDisplayType			= (updatedTgtDisplayType != null) ? updatedTgtDisplayType : tgtDisplayType;
	        reqData.put("targetName", tgtName);
            reqData.put("typeName",   tgtDisplayType);
            // For example, a rounded availability of 98 is stored as "98", while -1 stores the
            // bundle's NOT_AVAILABLE text.
            if ( availPct >= 0 )
            	reqData.put("availName",  (availPct + ""));
            else 
            	reqData.put("availName",  (STRING_UNAVAILABLE + ""));
           
            // Warning and critical counts are put only when the status column is 1; for any other
            // status the row has no count keys.
            if ( status  == 1 )
            {
                reqData.put("warningCountName", noWarning + "");
                reqData.put("criticalCountName",noCritical+ "");
            }
            // The status icon is derived from the same status value, including rows where the
            // counts were left out.
            reqData.put("currentStatusSrc", MetricUtil.getAvailShortIconDest((HttpServletRequest) cont.getServletRequest(),status));
            reqData.put("targetDest",TargetUtil.getTargetDest(servletCont, (HttpServletRequest) cont.getServletRequest(), page, tgtName, tgtType, null));
                
            HashMap criticalParameters = new HashMap();
            criticalParameters.put("alertType", "critical");
         		// True for group and system types and for rac_database, compared ignoring case. It
         		// is passed as the string "true" or "false" to both alert links.
         		boolean bMemberStatus = oracle.sysman.emSDK.util.tgt.TargetUtil.isGroup((HttpServletRequest) cont.getServletRequest(), tgtType) ||
            oracle.sysman.emSDK.util.tgt.TargetUtil.isSystem((HttpServletRequest) cont.getServletRequest(), tgtType) ||
                               tgtType.equalsIgnoreCase("rac_database");
         
         criticalParameters.put("memberStatus", (bMemberStatus + "")); 

         HashMap warningParameters = new HashMap();
         warningParameters.put("alertType", "warning");
         warningParameters.put("memberStatus", (bMemberStatus + ""));

			  // The warning and critical links go to monitoring/statusCurrent with alertType set,
			  // while availDest goes to monitoring/availOverview by day with no extra parameters.
			  reqData.put("warningDest", TargetUtil.getDestination((HttpServletRequest) cont.getServletRequest(), page, tgtName, tgtType, warningParameters, 
          "monitoring/statusCurrent", "current"));
         reqData.put("criticalDest", TargetUtil.getDestination((HttpServletRequest) cont.getServletRequest(), page, tgtName, tgtType, criticalParameters,
           "monitoring/statusCurrent", "current"));
         reqData.put("availDest", TargetUtil.getDestination((HttpServletRequest) cont.getServletRequest(), page, tgtName, tgtType, null, 
           "monitoring/availOverview", "byDay"));
             
            list.addItem(reqData);
      }
      
     
      }
      catch ( Exception e )
      {
    	  // Any failure, including a connection or SQL error, replaces the result with an error
    	  // data object and returns without a row entry; finally still closes the JDBC resources.
    	  data = EcmUtil.createErrorDataObject(e);
    	  return data;  
      }
      finally
      {
        JDBCUtil.close(conn, stmt, rs);
      }
				
      // Reached only when the loop finished without error; an empty result still yields an empty
      // list under row.
      data.put("row", list);

   return data;
}
 
/**
 * Counts the targets installed in the Oracle home of the page's location on the page's host.
 */
public static int getOracleHomeTargetsCount(Page page, BajaContext cont)	throws Exception
{
	
    // Reads the same target and location page properties as getHomeTargetsInfo.
    String targetName  = (String) page.getProperty("target");
    page.getProperty("type");
    String location  = (String)page.getProperty("location");

    int allTargetsCount = 0;
    ResultSet rs = null;
    OracleConnection conn = null;
    PreparedStatement  stmt = null;
    String sql = "";
    try
    {
      // Get connection
      conn = TrackUtilities.getConnection(cont);

      // There are four parameters: the target name binds the subquery's host filter, the outer
      // host_name and the excluded target_name, and location binds the OracleHome value. The
      // subquery is grouped by target_guid, so the outer join adds at most one row per target and
      // count(*) equals the number of matching targets.
      sql =	" SELECT count(*) "+
    	    	"FROM mgmt_targets tgt, mgmt_target_properties p,  " +
    	    	" (SELECT sev.target_guid,"+
    	    	"       SUM(DECODE(sev.severity_code,20,1,0))  AS warning_count,"+
    	    	"       SUM(DECODE(sev.severity_code,25,1,0))  AS critical_count"+
    	    	"    FROM mgmt_current_severity sev, mgmt_targets t"+
    	    	"    WHERE t.host_name = ?"+
    	    	"    AND sev.target_guid = t.target_guid"+
    	    	"    GROUP BY sev.target_guid"+
    	    	" ) sev_detail "+
    	    	"WHERE tgt.target_guid = sev_detail.target_guid (+) "+
    	    	"AND tgt.host_name=? "+
    	    	"AND tgt.target_name!=? "+
    	    	"AND tgt.target_guid=p.target_guid "+
    	    	"AND p.property_name='OracleHome' "+
    	    	"AND p.property_value=?";
      stmt    = conn.prepareStatement(sql);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetName);
      stmt.setString(3, targetName);
      stmt.setString(4, location);
      rs     = stmt.executeQuery();
      // count(*) without GROUP BY returns exactly one row, so the loop assigns once; when no
      // target matches, that row holds 0.
      while(rs.next())
      {
    	 allTargetsCount = rs.getInt(1);
      }
    }
    catch (Exception e)
    {
    	// The exception propagates to the caller after finally has closed the connection,
    	// statement and result set.
    	throw e;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);
    }
	return allTargetsCount; 
}

	
}
