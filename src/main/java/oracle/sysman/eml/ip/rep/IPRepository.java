/*
 * Reads report-building metadata and monitoring data from the management repository over JDBC for
 * servlet pages: element definitions, report categories, target types, targets, metrics and their
 * keys, open alerts, publish-job status and output, and stored SQL text. Most public methods
 * follow one pattern. Each looks up the ConnectionService from the ServletContext, borrows a
 * connection for the request, prepares a fixed or assembled SQL string, binds parameters in
 * placeholder order, maps the rows into lists, maps or beans, and closes connection, statement and
 * result set in a finally block through JDBCUtil.close. Database errors are caught and logged, or
 * dropped silently, and the method returns what it has gathered so far, an empty result, or null.
 * getAlertsInfo calls a stored procedure that returns three cursors, and three private handlers
 * fold them into one HashMap keyed by target guid; getPublishInfo chains the job-status query with
 * the job-output query.
 */
package oracle.sysman.eml.ip.rep;

import java.io.BufferedReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CLOB;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.IPUtils;
import oracle.sysman.eml.ip.publishJob.PublishInfo;
import oracle.sysman.eml.ip.render.reg.AlertsTarget;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPRegistration;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.reg.MetricColumnData;
import oracle.sysman.eml.ip.render.util.MapStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * All members are static, and the only shared fields are the logger and the SQL and number
 * constants, so no call leaves state behind for a later call.
 */
public class IPRepository
{
  /**
   * Shared logger; most catch blocks log only the message or toString of the exception, and some
   * log nothing at all.
   */
  private static Category s_log = Category.getInstance(IPRepository.class);
  /**
   * Seconds in one day, 24 × 60 × 60 = 86400; it is public and not final, so any class can
   * reassign it.
   */
  public static long SECS_A_DAY = 86400;

  // SQL Statements

  /**
   * Select all of the transactions assigned to a specific target.
   */
  public static final String ALL_TRANSACTIONS    = "select distinct mck.key_part1_value " +
    "from mgmt_targets mt, mgmt_bcn_txn_defn mbtd, mgmt_metrics_composite_keys mck " +
    "where mt.target_guid = mbtd.target_guid AND " +
    "mbtd.target_guid = mck.target_guid AND " +
    "mbtd.name = mck.key_part1_value AND " +
    "mt.target_type = ? AND " +
    "mt.target_name = ?";
  
  /**
   * Retrieve the unique name and guid of every target associated with this target type
   */
  public static final String ALL_TARGETS_BYTYPE  = "select distinct target_name, target_guid, target_name from mgmt_targets where target_type = ?";
  
  /**
   * Retrieve all metrics that are associated with this target type as well as the
   * metric attributes needed to fetch data.
   * Please Note: 1) this query must be kept in sync with the UDM query below. 2) sort_type in last select field
   *              is for sorting sql UDM's to the top of the list.
   */
  public static final String ALL_METRICS         = " select distinct"
                                                + " metric_name, "
                                                + " metric_column, "
                                                + " metric_label, "
                                                + " column_label, "
                                                + " metric_label_nlsid, "
                                                + " column_label_nlsid, "
                                                + " DECODE(metric_type, 0, 0, 1, 0, 8, 0, metric_type) AS metric_sort_type "
                                                + " from mgmt_metrics "
                                                + " where "
                                                + " (metric_column = ' ' OR key_order = 0) "
                                                + " and metric_type = 0 "
                                                + " and usage_type = 0 "
                                                + " and target_type = ? "
                                                + " order by metric_label, metric_sort_type DESC, column_label ";
  
  /**
   * Retrieve all metrics that are of type UDM (user defined metric) or SQL and associated with this target name
   * Please Note: this query must be kept in sync with the ALL_METRICS select above.
   */
  public static final String UDM_METRICS         = "select distinct"
                                                + " met.metric_name, "
                                                + " met.metric_column, "
                                                + " met.metric_label, "
                                                + " met.column_label, "
                                                + " met.metric_label_nlsid, "
                                                + " met.column_label_nlsid, "
                                                + " coll.coll_name as key_value "
                                                +" from mgmt_policy_assoc coll, "
                                                + " mgmt_metrics met, "
                                                + " mgmt_targets tgt "
                                                + " where met.metric_guid = coll.policy_guid "
                                                + " and coll.object_guid = tgt.target_guid "
                                                + " and tgt.target_type = ? "
                                                + " and tgt.target_name = ? "
                                                + " and met.metric_name IN ('UDM', 'SQLUDM', 'SQLUDMNUM') "
                                                + " and met.metric_type = 0 "
                                                + " and met.key_order = 0 "
                                                + " and met.target_type = tgt.target_type "
                                                + " and met.type_meta_ver = tgt.type_meta_ver "
                                                + " and ( met.CATEGORY_PROP_1 = tgt.CATEGORY_PROP_1 or met.category_prop_1 = ' ' ) "
                                                + " and ( met.CATEGORY_PROP_2 = tgt.CATEGORY_PROP_2 or met.category_prop_2 = ' ' ) "
                                                + " and ( met.CATEGORY_PROP_3 = tgt.CATEGORY_PROP_3 or met.category_prop_3 = ' ' ) "
                                                + " and ( met.CATEGORY_PROP_4 = tgt.CATEGORY_PROP_4 or met.category_prop_4 = ' ' ) "
                                                + " and ( met.CATEGORY_PROP_5 = tgt.CATEGORY_PROP_5 or met.category_prop_5 = ' ' ) ";  
  
  /**
   * Retrieves the composite key of the requested UDM or SQL metric
   */
  public static final String UDM_COMPOSITE_KEYS  = "begin mgmt_ip.udm_composite_keys(?,?,?,?,?,?); end;";
  
  /**
   * Retrieve all target types that have targets
   */
  public static final String TARGET_TYPE_NAMES   = "select distinct target_type from mgmt_targets ";
  
  /**
   * Retrieve info for the specified target
   */
  public static final String TARGET_INFO		 = "select distinct target_type, target_name, target_guid, timezone_region from mgmt_targets where target_name = ?";
  
  /**
   * Retrieve all metric detail target types in the repository.
   * Excludes the Response Status metric and composite targets.
   */
  public static final String METRIC_DETAIL_TARGET_TYPES =  "select distinct "
                                                		 + "  mt.target_type from "
                                                		 + "  mgmt_targets mt, "
                                                		 + "  mgmt_metrics mm where "
                                                		 + "  mt.target_type = mm.target_type and "
                                                		 + "  not (mm.metric_name = 'Response' AND mm.metric_column = 'Status') and "
                                                		 + "  mt.target_type != 'composite'";
  /**
   * Retrieve all composite keys associated with a specific transaction
   */
  public static final String ALL_KEYS_BY_TRANSACTION = "select distinct mck.composite_key " +
    "from mgmt_targets mt, mgmt_bcn_txn_defn mbtd, mgmt_metrics_composite_keys mck " +
    "where mt.target_guid = mbtd.target_guid AND " +
    "mbtd.target_guid = mck.target_guid AND " +
    "mbtd.name = mck.key_part1_value AND " +
    "mt.target_type = ? AND " +
    "mt.target_name = ? AND " +
    "mck.key_part1_value = ?";
  
  /**
   * Retrieve the keys a metric column has values for on a target
   */
  public static final String ALL_KEYS_BY_METRIC = "select distinct c.key_value " +
    "from mgmt_targets t, mgmt_metrics m, mgmt_current_metrics c " +
    "where c.target_guid = t.target_guid AND c.metric_guid = m.metric_guid AND " +
    "m.target_type = t.target_type AND " +
    "t.target_type = ? AND " +
    "t.target_name = ? AND " +
    "m.metric_name = ? AND " +
    "m.metric_column = ? " +
    "order by c.key_value";

  /**
   * Retrieves all composite (group) targets defined in the repository
   */
  public static final String ALL_COMPOSITE_TARGETS = "select distinct composite_target_name, composite_target_type, composite_target_guid from mgmt_target_memberships";
  
  /**
   * Retrieves composite (group) target availability data
   */
  public static final String COMPOSITE_TARGET_AVAILABILITY = "begin emd_mntr_comptgt.get_cmpt_target_availability(?,?,?,?,?,?,?,?,?); end;";

  /**
   * PL/SQL call with five binds: a target-guid collection, a severity-string collection, then
   * three cursor out parameters (metric alerts, availability alerts, metric errors) that
   * getAlertsInfo reads by position.
   */
  public static final String OPEN_ALERTS = "begin mgmt_ip.get_alert_data(?,?,?,?,?); end;";
  
  /**
   * Retrieves timezone information for a specific target
   */
  public static final String GET_TARGET_TIMEZONE = "select timezone_delta from mgmt_targets where target_name = ? and target_type = ?";
  
  /**
   * Retrieves target name and target type for a target with given target_guid
   */
  public static final String GET_NAME_TYPE_FROM_GUID = "select target_name, target_type, target_name from mgmt_targets where target_guid = hextoraw(?)";
  
  /**
   * Retrieves composite name for a composite with specified composite_key
   */
  public static final String GET_COMPOSITE_NAME_FROM_GUID = " select"
                                                            + " key_part1_value, "
                                                            + " key_part2_value, "
                                                            + " key_part3_value, "
                                                            + " key_part4_value, "
                                                            + " key_part5_value "
                                                            + " from mgmt_metrics_composite_keys "
                                                            + " where composite_key = hextoraw(?) ";
  
  /**
   * Retrieves all available element definitions from the repository, together with
   * the parameter classes and default parameters of each element.
   * @param targetType if not null, empty or "any_type", then only element definitions supporting
   * the specified target type are returned
   * @param searchString if not empty, only elements whose display name contains it are returned
   * @return an array of IPElement objects that are populated with element
   * definition metadata, or null if none were found.
   */
  public static IPElement[] getAvailableElements(ServletContext context, 
												 HttpServletRequest request, 
												 String targetType,
                                                 String searchString )
  {
	  // Rows gather here and are copied into an array at the end, so the array order is the order
	  // the query returned rows in.
	  ArrayList list = new ArrayList();
    Connection conn = null;
    PreparedStatement stmt = null;
	// The service lookup sits outside the try block, so a failure here is not caught by this
	// method.
	ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    ResultSet result = null;
	Exception ex = null;
	String errMsg = "";

	try
	{

        // Language and country of the client locale are bound into every mgmt_message.get_message
        // call, in the order message class, language, country; a fr_CA locale binds "fr" and "CA".
        Locale dlfLocale = NLSUtil.getClientLocale(request, 1);
        String languageCode = dlfLocale.getLanguage();
        String countryCode = dlfLocale.getCountry();
        String msgClass = "REPORTS";

		// get all element definitions
		StringBuffer searchQuery = new StringBuffer(1000);
		// Select-list order is fixed: three raw nlsids, three localized messages, then
		// ELEMENT_CLASS; the reading loop below takes these seven columns by position, so both
		// must change together.
		searchQuery.append("select distinct ");
		searchQuery.append(" elem.element_name_nlsid, ");
		searchQuery.append(" elem.element_type_nlsid, ");
		searchQuery.append(" elem.description_nlsid, ");
        searchQuery.append(" mgmt_message.get_message (elem.element_name_nlsid, ?, ?, ?, elem.element_name_nlsid),");
        searchQuery.append(" mgmt_message.get_message (elem.element_type_nlsid, ?, ?, ?, elem.element_type_nlsid),");
        searchQuery.append(" mgmt_message.get_message (elem.description_nlsid, ?, ?, ?, elem.description_nlsid),");
		searchQuery.append(" ELEMENT_CLASS ");
		searchQuery.append("  from MGMT_IP_REPORT_ELEM_DEF elem ");
		StringBuffer clause = new StringBuffer();
		// Target-type filter: an element qualifies if it is registered for the requested type, for
		// 'any_type' or for 'no_types'; the identical test before binding keeps the placeholder
		// count in step.
		if ((targetType != null) && (targetType.length() > 0) && !targetType.equals("any_type"))
		{
          clause.append(", MGMT_IP_ELEM_TARGET_TYPES types ");
          clause.append(" where ");
          clause.append(" elem.element_type_nlsid = types.element_type_nlsid ");
          clause.append(" and (types.target_type = ? or types.target_type = '");
          clause.append("any_type");
          clause.append("' or types.target_type = '");
          clause.append("no_types");
          clause.append("' )");
		}

		// Search filter on the upper-cased localized element name; it adds four placeholders,
		// three for get_message and one for the LIKE pattern.
		if ((searchString != null) && (searchString.length() > 0))
		{
          // Each filter picks "where" or "and" by checking whether an earlier filter has already
          // written to the clause, so the filters can be added in any combination.
          if (clause.length() == 0)
            clause.append(" where ");
          else
            clause.append(" and ");

          clause.append(" upper( mgmt_message.get_message (elem.element_name_nlsid, ?, ?, ?, elem.element_name_nlsid)) like ? ");
		}

        // make sure that 'internal_only' elements aren't shown on our list
        if (clause.length() == 0)
          clause.append(" where ");
        else
          clause.append(" and ");

        // Elements flagged internal_only = 1 are excluded in every case, with or without the other
        // filters.
        clause.append(" elem.internal_only != 1 ");

		if (clause.length() > 0)
			searchQuery.append(clause.toString());

      	// The connection is borrowed only after the SQL text is complete, so a failure while
      	// building the query never holds a connection.
      	conn = connSrv.getConnection(request);

	  	stmt = conn.prepareStatement(searchQuery.toString());
        // Binds must follow placeholder order: nine message binds for the three select-list calls,
        // then the target type if filtered, then four search binds. Both filters give 9 + 1 + 4 =
        // 14 binds, type only gives 10, search only gives 13, and neither gives 9.
        int iBind = 1;
	  	stmt.clearParameters();

        stmt.setString(iBind, msgClass);
        iBind++;
        stmt.setString(iBind, languageCode);
        iBind++;
        stmt.setString(iBind, countryCode);
        iBind++;
        stmt.setString(iBind, msgClass);
        iBind++;
        stmt.setString(iBind, languageCode);
        iBind++;
        stmt.setString(iBind, countryCode);
        iBind++;
        stmt.setString(iBind, msgClass);
        iBind++;
        stmt.setString(iBind, languageCode);
        iBind++;
        stmt.setString(iBind, countryCode);
        iBind++;

		// This must repeat the exact condition used when building the clause; otherwise the bind
		// count and the placeholder count would differ and the statement would fail.
		if ((targetType != null) && (targetType.length() > 0) && !targetType.equals("any_type"))
		{
          stmt.setString(iBind, targetType);
          iBind++;
		}

		if ((searchString != null) && (searchString.length() > 0))
		{
          stmt.setString(iBind, msgClass);
          iBind++;
          stmt.setString(iBind, languageCode);
          iBind++;
          stmt.setString(iBind, countryCode);
          iBind++;
          // The pattern wraps the upper-cased search text in wildcards, so "cpu" becomes "%CPU%"
          // and matches any name containing it regardless of case.
          stmt.setString(iBind, "%" + searchString.toUpperCase() + "%");
          iBind++;
		}


	  	result = stmt.executeQuery();
		IPElement rowData = null;
		  
		// Each row becomes a new IPElement filled positionally; the counter i walks columns 1
		// through 7.
		while (result != null && result.next())
		{
			int i = 1;
			rowData = new IPElement();

			rowData.setName(result.getString(i++));
			rowData.setType(result.getString(i++));
			rowData.setDesc(result.getString(i++));
			rowData.setDisplayName(result.getString(i++));
			rowData.setDisplayType(result.getString(i++));
			rowData.setDisplayDesc(result.getString(i++));
			rowData.setElemClass(result.getString(i++));
		    // Two further lookups per row into IPRegistration reuse the same open connection while
		    // this result set is still being read, so N elements cause 2N extra calls.
		    rowData.setParamClasses( IPRegistration.getParamClassesFromRep( conn, rowData.getName(), rowData.getType()) );

            rowData.setParameters(IPRegistration.getDefaultParamsFromRep( conn, rowData.getName(), rowData.getType()) );

			// add to output list
			list.add(rowData);
		}
	} 
	catch (Exception e)
	{
      // A failure is logged only at debug level and without the exception; elements read before
      // the failure stay in the list.
      if( s_log.isDebugEnabled() )
        s_log.debug( "Error generating available element list" );
	}
    finally 
	{
    	// Runs on both paths, so the connection goes back even when the loop or a nested lookup
    	// throws.
    	JDBCUtil.close(conn, stmt, result);
    }

	// An empty list yields null rather than a zero-length array, so callers must check for null.
	IPElement[] elements = null;
	if (list.size() > 0)
	{
      elements = new IPElement[list.size()];
      for (int i = 0; i < list.size(); ++i)
        elements[i] = (IPElement)list.get(i);
	}
	return elements;

  }

  /**
   * Runs two independent queries, categories and then subcategories, and stores the display names,
   * nlsid values and alias map of each under fixed keys in the caller's map, which is also
   * returned. A failure in the first block does not stop the second; a failed block simply puts
   * none of its three keys.
   */
  public static HashMap initCategoriesFromRepository(ServletContext context, HttpServletRequest request, HashMap categoryInfo)
  {

    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    Exception ex = null;
    String errMsg = "";


    // The locale is resolved once, outside both try blocks, and reused for the two queries.
    Locale dlfLocale = NLSUtil.getClientLocale(request, 1);
    String languageCode = dlfLocale.getLanguage();
    String countryCode = dlfLocale.getCountry();
    String msgClass = "REPORTS";

    try
    {
      // Ordering by the localized message places nlsids with the same display text next to each
      // other, which the grouping by previous name in the loop depends on.
      String searchQuery = "select distinct rd.category_nlsid, mgmt_message.get_message (rd.category_nlsid, ?, ?, ?, rd.category_nlsid) message from mgmt_ip_report_def rd  order by message";
      conn = connSrv.getConnection(request);

      stmt = conn.prepareStatement(searchQuery);

      int iBind = 1;
      stmt.clearParameters();
      stmt.setString(iBind, msgClass);
      iBind++;
      stmt.setString(iBind, languageCode);
      iBind++;
      stmt.setString(iBind, countryCode);
      iBind++;

      result = stmt.executeQuery();
      ArrayList list = new ArrayList();
      ArrayList displayList = new ArrayList();

      HashMap aliasMap = new HashMap();

      String name = null;
      String value = null;
      String prevName = null;
      String internedValue = null;

      while (result.next())
      {

        // Column 1 is the nlsid and becomes the value; column 2 is the localized text and becomes
        // the name.
        value = result.getString(1);
        name = result.getString(2);

        // A null message becomes "" and others are trimmed, so equals can be used safely and "Load
        // " groups with "Load".
        if (name == null)
        {
          name = "";
        }
        else
        {
          name = name.trim();
        }

        // The first nlsid seen for each display name becomes the canonical value; later nlsids
        // with the same name map to it as aliases. Rows (A,"Load"), (B,"Load"), (C,"Usage") give
        // values [A, C], names [Load, Usage] and aliases {B → A}. prevName starts null, so the
        // first row always counts as new.
        if (! name.equals(prevName))
        {
          // this is a unique category, add to category name and value lists
          list.add(value);
          displayList.add(name);
          internedValue = value;
        }
        else
        {
          // this is an alias for a category name
          aliasMap.put(value, internedValue);
        }
        prevName = name;
      }

      // These keys are written only after the whole result set has been read, so a failure part
      // way through leaves no category keys in the map.
      categoryInfo.put("categoryNames", displayList);
      categoryInfo.put("categoryValues", list);
      categoryInfo.put("categoryAliases", aliasMap);
    }
    catch(Exception e)
    {
      s_log.error(e.getMessage(), e);
    }
    finally {
      JDBCUtil.close(conn, stmt, result);
    }


    try
    {
      // Same shape as the category query but over sub_category_nlsid, with the same ordering
      // requirement for the grouping below.
      String searchQuery = "select distinct rd.sub_category_nlsid, "
                + " mgmt_message.get_message (rd.sub_category_nlsid, ?, ?, ?, rd.sub_category_nlsid) message"
                + " from mgmt_ip_report_def rd  order by message";
     // conn, stmt and result are reused; the first block's finally has already closed them before
     // they are reassigned here.
     conn = connSrv.getConnection(request);

     stmt = conn.prepareStatement(searchQuery);

     int iBind = 1;
     stmt.clearParameters();

     stmt.setString(iBind, msgClass);
     iBind++;
     stmt.setString(iBind, languageCode);
     iBind++;
     stmt.setString(iBind, countryCode);
     iBind++;

     result = stmt.executeQuery();
     ArrayList list = new ArrayList();
     ArrayList displayList = new ArrayList();

      HashMap aliasMap = new HashMap();

      String name = null;
      String value = null;
      String prevName = null;
      String internedValue = null;

     // Same grouping as for categories: a repeated display name turns its nlsid into an alias of
     // the first nlsid shown with that name.
     while (result.next())
     {
        value = result.getString(1);
        name = result.getString(2);

        if (name == null)
        {
          name = "";
        }
        else
        {
          name = name.trim();
        }

        if (! name.equals(prevName))
        {
          // this is a unique category, add to category name and value lists
          list.add(value);
          displayList.add(name);
          internedValue = value;
        }
        else
        {
          // this is an alias for a category name
          aliasMap.put(value, internedValue);
        }
        prevName = name;
     }

     // Subcategory keys mirror the category keys, again written only after a complete read.
     categoryInfo.put("subcategoryNames", displayList);
     categoryInfo.put("subcategoryValues", list);
     categoryInfo.put("subcategoryAliases", aliasMap);
    }
    catch(Exception e)
    {
        s_log.error(e.getMessage(), e);
    }
    finally
    {
        JDBCUtil.close(conn, stmt, result);
    }

    // Returns the same map instance that was passed in, now holding up to six entries.
    return categoryInfo;
  }

  /**
   * Builds maps with "text" (localized label) and "value" (internal type) keys for target types
   * that have at least one target, optionally led by an "any" entry, and sorts them by label.
   */
  public static ArrayList getTargetTypeList(ServletContext context, HttpServletRequest request, boolean bShowAll)
  {
    ArrayList targetTypeList = new ArrayList();
    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    Exception ex = null;
    String errMsg = "";

    ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(),
                         request);

    // The extra "any" row carries the value 'any_type' and its text comes from the IPMsg bundle
    // key "ANY"; it is sorted with the other rows, so it ends up wherever its label falls
    // alphabetically.
    if (bShowAll)
    {
      String allTargetStr = rb.getString("ANY");

      HashMap allTypeRow = new HashMap();
      allTypeRow.put("text", allTargetStr);
      allTypeRow.put("value", "any_type");
      targetTypeList.add(allTypeRow);
    }
    
    // Get the list of target types that have at least one target
    String sql = "SELECT DISTINCT "
      + "  type.target_type "
      + "FROM "
      + "  mgmt_target_types type, "
      + "  (SELECT DISTINCT "
      + "     target_type "
      + "   FROM "
      + "     mgmt_targets) tgt "
      + "WHERE "
      + "  type.target_type = tgt.target_type"
      ;
        
    try
    {
      conn = connSrv.getConnection(request);
      stmt = conn.prepareStatement(sql);
      // The query joins the registered types with the distinct types in use, so a registered type
      // with no targets is left out.
      result = stmt.executeQuery();
      HashMap rowData = null;
      while (result.next() )
      {
        rowData = new HashMap();
        String internalType = result.getString(1);
        rowData.put("value", internalType);
        // If no localized label exists (null), the internal type name is shown instead; an empty
        // label is kept as it is.
        String textValue=TargetMetricUtil.getLocalizedTargetTypeLabel(request, internalType);
        if (textValue == null )
          textValue = internalType;

        rowData.put("text", textValue);
        targetTypeList.add(rowData);
      }
    }
    catch (Throwable e)
    {
      // Throwable is caught here, so even errors raised by label lookups end with a log entry and
      // a partial list.
      s_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }
	// The locale-aware sort on "text" also runs after a failure, over whatever rows were read.
	Collections.sort(targetTypeList, new MapStringComparator(NLSUtil.getClientLocale(request), "text"));

    return targetTypeList;
  }

  /**
   * Returns the raw target-type strings registered for one element type nlsid, unsorted and
   * without localization; the list is empty when none exist or the query fails.
   */
  public  static ArrayList getTargetTypesForElementType(ServletContext context,
                                                        HttpServletRequest request,
                                                        String elementTypeNLSID)
  {
	  ArrayList list = new ArrayList();
    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));

    try
    {

      String searchQuery = "select distinct TARGET_TYPE from "
                           + " MGMT_IP_ELEM_TARGET_TYPES where "
                           + " element_type_nlsid = ? ";

        conn = connSrv.getConnection(request);

        stmt = conn.prepareStatement(searchQuery);

        int iBind = 1;
        stmt.clearParameters();

        // The only placeholder is the element type nlsid, compared for equality.
        stmt.setString(iBind, elementTypeNLSID);
        iBind++;

        result = stmt.executeQuery();

        // Iterate over results that came back
        while (result.next())
        {
          list.add(result.getString(1));
        }
    }
    catch(Exception e) {
      // Returning inside the catch still runs the finally block, so resources are closed before
      // the partial list is handed back.
      s_log.error(e.getMessage(), e);
      return list;
    }
    finally {
      JDBCUtil.close(conn, stmt, result);
    }
    return list;
  }

  /**
  * Retrieves all transactions associated with a specific target/target type.
  * @param strTargetType the target type
  * @param strTargetName the target name
  * @return an ArrayList of transactions associated with the given target
  */

	public static ArrayList getAllTransactions(String strTargetType,
	 										String strTargetName, ServletContext context,
											HttpServletRequest request)
	{
	    // Parameter order is type then name, the reverse of getAllUDMs, which takes name then
	    // type.
	    Connection conn = null;
	  	PreparedStatement psTxns = null;
		ResultSet rset = null;
		// Each transaction becomes a map holding only a "text" key with the transaction name; no
		// "value" key is set.
		ArrayList vTxns = new ArrayList();
    	ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
		try
        {
			conn = connSrv.getConnection(request);
	    	// ALL_TRANSACTIONS expects type as bind 1 and name as bind 2.
	    	psTxns = conn.prepareStatement(ALL_TRANSACTIONS);

			// run the query and process the result set
			psTxns.setString(1, strTargetType);
			psTxns.setString(2, strTargetName);

	 		rset = psTxns.executeQuery();
			// The fetch size is set after execution, so it applies to the fetches that follow; it
			// changes how many rows are fetched per round trip, not which rows are returned.
			rset.setFetchSize(100);

			while (rset != null && rset.next())
			{
				String strTxnName = rset.getString(1);
				HashMap hm = new HashMap();
				hm.put("text", strTxnName);
				vTxns.add(hm);
			}
		}
		catch (SQLException se)
        {
		    s_log.error("-- sql exception:" + se.getMessage());
		    // SQL errors log only the message and return the transactions collected so far.
		    return vTxns;
	 	}
	 	catch (Exception e)
        {
        	s_log.error("-- sql exception:" + e.toString());
	    	return vTxns;
		}
		finally
        {
	    	JDBCUtil.close(conn, psTxns, rset);
		}
		return vTxns;
  	}

  /**
  * Retrieves all target names/guids for a given target type.
  * @param strTargetType the target type
  * @return an ArrayList of IPTarget objects of the given target type
  */

  public static ArrayList getAllTargetsAndGuids(String strTargetType,
                                                ServletContext context,
                                                HttpServletRequest request)
  {
    Connection conn = null;
    PreparedStatement psSelTargets = null;
    ResultSet rset = null;
    // Each row becomes an IPTarget with name, type, guid and display labels.
    ArrayList vTargets = new ArrayList();
    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    try
    {
      conn = connSrv.getConnection(request);
      psSelTargets = conn.prepareStatement(ALL_TARGETS_BYTYPE);

      // run the query and process the result set
      psSelTargets.setString(1, strTargetType);
      // ALL_TARGETS_BYTYPE returns target_name in both column 1 and column 3, so the display name
      // always equals the internal name.
      rset = psSelTargets.executeQuery();

      while (rset != null && rset.next())
      {
        String strTarget = rset.getString(1);
        String strGUID = rset.getString(2);
        String strDisplayName = rset.getString(3);
        // The display type depends only on the input type, so every target in the list gets the
        // same localized type label.
        String strDisplayType=TargetMetricUtil.getLocalizedTargetTypeLabel(request, strTargetType);
        IPTarget  tgt = new IPTarget();

        tgt.setName(strTarget);
        tgt.setType(strTargetType);
        tgt.setID(strGUID);
        tgt.setDisplayType(strDisplayType);
        tgt.setDisplayName(strDisplayName);
        vTargets.add(tgt);
      }
    }
    catch (SQLException se)
    {
      s_log.error("SQL exception", se);
      return vTargets;
    }
    catch (Exception e)
    {
      s_log.error("-- Exception", e);
      return vTargets;
    }
    finally
    {
      JDBCUtil.close(conn, psSelTargets, rset);
    }
    return vTargets;
  }

  /**
  * Retrieves all UDM metrics associated with a target name/type.
  * @param strTargetType User defined metrics are being retrieved for this target type
  * @param strTargetName User defined metrics are being retrieved for this target name
  * @param context a ServletContext needed for database access
  * @param request an HttpServletRequest needed for database access
  * @return an ArrayList of user defined metrics associated with the given target
  */

  public static ArrayList getAllUDMs(String strTargetName,
                                     String strTargetType,
                                     ServletContext context,
                                     HttpServletRequest request)
  {
    Connection conn = null;
    PreparedStatement psSelMetrics = null;
    ResultSet rset = null;
    // Each element is a MetricColumnData whose key value holds the collection name;
    // getUDMCompositeKeys can later take that key value to resolve composite keys.
    ArrayList vMetrics = new ArrayList();
    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    try
    {
      conn = connSrv.getConnection(request);
      psSelMetrics = conn.prepareStatement(UDM_METRICS);

      // run the query and process the result set
      psSelMetrics.setString(1, strTargetType);
      // UDM_METRICS binds type first and name second, although this method receives the name
      // first.
      psSelMetrics.setString(2, strTargetName);
      rset = psSelMetrics.executeQuery();
      rset.setFetchSize(100);

      MetricColumnData mcd = null;
      while (rset != null && rset.next())
      {
        String strMetric = rset.getString(1);
        String strMetricColumn = rset.getString(2);
        // Metric and column labels are stored as read from the row; unlike getAllMetrics, no
        // localization is applied.
        String strDisplayMetric = rset.getString(3);
        String strDisplayColumn = rset.getString(4);
        String strDisplayMetricNLSID = rset.getString(5);
        String strDisplayColumnNLSID = rset.getString(6);
        // Column 7 is coll_name from the policy association, which identifies which instance of
        // the user-defined metric this row describes.
        String strKeyValue = rset.getString(7);

        mcd = new MetricColumnData(strMetricColumn);
        mcd.setDisplayName(strDisplayColumn);
        mcd.setMetricName(strMetric);
        mcd.setMetricDisplayName(strDisplayMetric);
        mcd.setMetricKeyValue(strKeyValue);
        vMetrics.add(mcd);
        mcd = null;

      }
    }
    catch (SQLException se)
    {
      s_log.error("-- sql exception:" + se.getMessage());
      return vMetrics;
    }
    catch (Exception e)
    {
      s_log.error("-- sql exception:" + e.toString());
      return vMetrics;
    }
    finally
    {
      JDBCUtil.close(conn, psSelMetrics, rset);
    }
    return vMetrics;
  }

  /**
  * Retrieves UDM composite key
  * @param metricName User defined metric name
  * @param metricColumn User defined metric column
  * @param keyValue the UDM key value
  * @param targetType target type name
  * @param targetName target name
  * @param context a ServletContext needed for database access
  * @param request an HttpServletRequest needed for database access
  */

  public static String[] getUDMCompositeKeys(String metricName, String metricColumn,
      String keyValue, String targetType, String targetName, ServletContext context,
      HttpServletRequest request)
  {
    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet rset = null;
    // Collects the strings from the out array; on any failure it stays empty and null is returned.
    ArrayList compKeysList = new ArrayList();
    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    try
    {
      conn = connSrv.getConnection(request);

      // Five inputs (metric, column, key value, target type, target name) go to
      // mgmt_ip.udm_composite_keys in that order; the sixth parameter is an out collection.
      stmt = (OracleCallableStatement) conn.prepareCall(UDM_COMPOSITE_KEYS);
      stmt.clearParameters();
      stmt.setString(1, metricName);
      stmt.setString(2, metricColumn);
      stmt.setString(3, keyValue);
      stmt.setString(4, targetType);
      stmt.setString(5, targetName);
      // The out parameter is declared as the database collection type MGMT_SHORT_STRING_ARRAY, so
      // the driver can return it as an ARRAY.
      stmt.registerOutParameter(6, OracleTypes.ARRAY, "MGMT_SHORT_STRING_ARRAY");
      stmt.execute();
      // getArray turns the collection into a Java Object array whose elements are cast to String
      // one by one.
      Object[] compKeys = (Object[]) ((((ARRAY) (stmt.getARRAY(6))).getArray()));
      if (compKeys != null && compKeys.length > 0)
      {
        for (int i = 0; i < compKeys.length; i ++)
        {
          compKeysList.add((String)compKeys[i]);
        }
      }
    }
    catch (SQLException se)
    {
      s_log.error("-- sql exception:" + se.getMessage());
    }
    catch (Exception e)
    {
      s_log.error("-- sql exception:" + e.toString());
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rset);
    }

    // No keys or an error both yield null rather than an empty array.
    if (compKeysList != null && compKeysList.size() > 0)
    {
      String[] compKeys = new String[compKeysList.size()];
      compKeysList.toArray(compKeys);
      return compKeys;
    }
    else
    {
      return null;
    }
  }

  /**
  * Retrieves all metrics associated with a target type.
  * @param strTargetType the target type
  * @return an ArrayList of metrics associated with the given target type
  */

  public static ArrayList getAllMetrics(String strTargetType,
										ServletContext context,
                                        HttpServletRequest request)
  {
    Connection conn = null;
    PreparedStatement psSelMetrics = null;
    ResultSet rset = null;
    ArrayList vMetrics = new ArrayList();
    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    try
    {
      conn = connSrv.getConnection(request);
      psSelMetrics = conn.prepareStatement(ALL_METRICS);

      // run the query and process the result set
      psSelMetrics.setString(1, strTargetType);
      rset = psSelMetrics.executeQuery();
      rset.setFetchSize(100);

      MetricColumnData mcd = null;
      // Seed for carrying labels forward: a row whose localized metric label is empty takes the
      // last non-empty one. Because ALL_METRICS orders by metric_label, rows "CPU" and then ""
      // both show "CPU"; an empty label on the very first row shows "-".
      String prevStrDisplayMetric = "-";
      while (rset != null && rset.next())
      {
        String strMetric = rset.getString(1);
        String strMetricColumn = rset.getString(2);
        String strDisplayMetric = rset.getString(3);
        String strDisplayColumn = rset.getString(4);
        String strDisplayMetricNLSID = rset.getString(5);
        String strDisplayColumnNLSID = rset.getString(6);

        // UDM and SQL UDM metrics are retrieved through a separate query,
        // so skip them here.

        if (strMetric.equals("UDM") ||
            strMetric.equals("SQLUDM") ||
            strMetric.equals("SQLUDMSTR") ||
            strMetric.equals("SQLUDMNUM"))
        {
          continue;
        }

        // The metric label is localized through its nlsid before the empty check, so the
        // carry-forward applies to the localized text.
        strDisplayMetric = TargetMetricUtil.getLocalizedLabel(request, strTargetType, strDisplayMetric, strDisplayMetricNLSID);

        // Only null or zero-length labels inherit; a label made only of spaces is kept.
        if (strDisplayMetric != null && strDisplayMetric.length() != 0)
        {
          prevStrDisplayMetric = strDisplayMetric;
        }
        else
        {
          strDisplayMetric = prevStrDisplayMetric;
        }

        // Column labels are localized too but never inherit from earlier rows.
        strDisplayColumn = TargetMetricUtil.getLocalizedLabel(request, strTargetType, strDisplayColumn, strDisplayColumnNLSID);

        mcd = new MetricColumnData(strMetricColumn);
        mcd.setDisplayName(strDisplayColumn);
        mcd.setMetricName(strMetric);
        mcd.setMetricDisplayName(strDisplayMetric);
        vMetrics.add(mcd);
        mcd = null;

      }
    }
    catch (SQLException se)
    {
      s_log.error("-- sql exception:" + se.getMessage());
      return vMetrics;
    }
    catch (Exception e)
    {
      s_log.error("-- sql exception:" + e.toString());
      return vMetrics;
    }
    finally
    {
      JDBCUtil.close(conn, psSelMetrics, rset);
    }
    return vMetrics;
  }

  /**
   * Builds "val"/"text" maps for every target type that has targets, skipping types listed in
   * hExcludeTypes; the key "val" differs from the "value" key used by getTargetTypeList.
   */
  public static ArrayList getTargetTypes(ServletContext context, HttpServletRequest request, HashMap hExcludeTypes)
  {
    ArrayList list = new ArrayList();
    Connection conn = null;
    PreparedStatement psSelTypes = null;
    ResultSet rset = null;

    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    try
    {
      conn = connSrv.getConnection(request);
      String strSelTargetTypes = TARGET_TYPE_NAMES;

      psSelTypes = conn.prepareStatement(strSelTargetTypes);

      rset = psSelTypes.executeQuery();

      while (rset != null && rset.next())
      {
        String strType = rset.getString(1);
        // The label is looked up before the exclusion test, so excluded types still cost a lookup.
        String strDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, strType);

        // Only the keys of the exclusion map matter; its values are ignored. A null map excludes
        // nothing.
        if (hExcludeTypes != null && hExcludeTypes.containsKey(strType))
        {
          continue;
        }
        else
        {
          HashMap hm = new HashMap();
          hm.put("val", strType);
          hm.put("text", strDisplayType);
          list.add(hm);
        }

      }
    }
    catch (SQLException se)
    {
      s_log.error("-- sql exception:" + se.getMessage());
      return list;
    }
    catch (Exception e)
    {
      s_log.error("-- sql exception:" + e.toString());
      return list;
    }
    finally
    {
      JDBCUtil.close(conn, psSelTypes, rset);
    }
    // The list keeps database order; no sorting is applied here.
    return list;
  }

  /**
  * Retrieves the target type, name, and unique identifier of a target if it exists.
  * @param context a ServletContext needed for database access
  * @param request an HttpServletRequest needed for database access
  * @param name the name of the target
  * @param type an array containing one or more types for the target to be searched.
  * If the array is empty or only holds "any_type", then no types will be checked for this target.
  * @return a IPTarget object with the appropriate information about the target,
  * or null if the target did not exist or its name was not unique.
  */
  public static IPTarget getTargetInfo(ServletContext context, HttpServletRequest request, String name,
                                        String[] type)
  {
    IPTarget target = null;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rset = null;

    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    try
    {
      conn = connSrv.getConnection(request);
      StringBuffer str = new StringBuffer(TARGET_INFO);

      // The type array picks one of three query shapes: no type filter, a single equality test, or
      // an IN list with one placeholder per type.
      boolean noTypes = false;
      // No types, an empty array, or a lone "any_type" all mean that every type is searched; a
      // lone null element throws inside the try, which makes the method return null.
      if (type == null || type.length == 0 || (type.length == 1 && type[0].equals("any_type")))
      {
        // need to search every type, so no need to modify query with type checks
        noTypes = true;
      }
      else if (type.length == 1)
      {
        // only a single type, so no need to add conjunction
        str.append(" and target_type = ? ");
      }
      else
      {
        // The IN list gets one placeholder for the first type plus one per further type; for
        // {"host", "web"} the query gains " and target_type in ( ?, ? )".
        str.append(" and target_type in ( ?");
        for (int i = 1; i < type.length; i++)
        {
          str.append(", ? ");
        }
        str.append(")");
      }

      stmt = conn.prepareStatement(str.toString());
      stmt.clearParameters();

      int iBind = 1;
      // The name always takes bind 1, and the types follow in array order from bind 2.
      stmt.setString(iBind, name);
      iBind++;

      if (! noTypes)
      {
        for (int i = 0; i < type.length; i++)
        {
          stmt.setString(iBind, type[i]);
          iBind++;
        }
      }

      rset = stmt.executeQuery();

      // Only the first row is mapped; its columns are type, name, guid and timezone_region, in
      // that order.
      if (rset != null && rset.next())
      {
        String strType = rset.getString(1);
        String strName = rset.getString(2);
        String guid = rset.getString(3);
        String TZ = rset.getString(4);

        target = new IPTarget();
        target.setDisplayName(strName);
        target.setName(strName);
        String strDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, strType);
        target.setDisplayType(strDisplayType);
        target.setType(strType);
        target.setID(guid);
        target.setTZ(TZ);
      }
      // A second row means that several targets of the allowed types share the name, so no target
      // is returned.
      if (rset != null && rset.next())
      {
        // the target name was not unique across all targetTypes we are checking
        target = null;
      }
    }
    catch (SQLException se)
    {
      s_log.error("-- sql exception:" + se.getMessage());
      return target;
    }
    catch (Exception e)
    {
      s_log.error("-- sql exception:" + e.toString());
      return target;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rset);
    }
    // null here means the target was not found, the name was ambiguous, or an error occurred;
    // callers cannot tell these cases apart.
    return target;
  }

  /**
  * Retrieves all target types in the repository that can have metric details.
  * Excludes targets that have only one metric and that is the
  * Response Status metric. NOTE that this returns all target types that have non-status metrics.
  * However, if the target list for this target type only has targets that have no non-status
  * metrics, the type may still be excluded
  * @return an ArrayList of targetType objects
  */
public static ArrayList getMetDetTargetTypes(ServletContext context, HttpServletRequest request,
                                               HashMap hExcludeTypes)
  {
    // Rows are "val"/"text" maps like those from getTargetTypes, but sorted by label and with a
    // blank-label fallback.
    ArrayList list = new ArrayList();
    Connection conn = null;
    PreparedStatement psSelTypes = null;
    ResultSet rset = null;
ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    try
    {
      conn = connSrv.getConnection(request);
      String strSelTargetTypes = METRIC_DETAIL_TARGET_TYPES;

      psSelTypes = conn.prepareStatement(strSelTargetTypes);

      rset = psSelTypes.executeQuery();
	  rset.setFetchSize(100);

      while (rset != null && rset.next())
      {
        String strType = rset.getString(1);

        // Excluded types are skipped before any label lookup is made.
        if (hExcludeTypes != null && hExcludeTypes.containsKey(strType))
        {
          continue;
        }
        else
        {
			String strDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, strType);
			// A null or whitespace-only label falls back to the internal type name, so every row
			// has visible text.
			if ((strDisplayType == null) || (strDisplayType.trim().length() == 0))
				strDisplayType = strType;

			HashMap hm = new HashMap();
			hm.put("val", strType);
			hm.put("text", strDisplayType);
          	list.add(hm);
        }
      }
    }
    catch (SQLException se)
    {
      s_log.error("-- sql exception:" + se.getMessage());
    }
    catch (Exception e)
    {
      s_log.error("-- sql exception:" + e.toString());
    }
    finally
    {
      JDBCUtil.close(conn, psSelTypes, rset);
    }
	// Errors do not return early, so the locale-aware sort runs on any partial list as well.
	Collections.sort(list, new MapStringComparator(NLSUtil.getClientLocale(request), "text"));
    return list;
  }


  /**
  * Retrieves all transactions guids associated with a transaction/target/target type.
  * @param strTargetType target type associated with the given transaction
  * @param strTargetName target name associated with the given transaction
  * @param strTxnName name of the transaction whose transactionKeys will be returned.
  * @return an ArrayList of transactions guids associated with the given transaction
  */
  public static ArrayList getAllTransactionGuids(String strTargetType,
                                        String strTargetName, String strTxnName, ServletContext context,
                                        HttpServletRequest request)
  {
    Connection conn = null;
    PreparedStatement psTxns = null;
    ResultSet rset = null;
    // Each element is a composite key string, one per distinct key of the named transaction on the
    // target.
    ArrayList vTxns = new ArrayList();

    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    try
    {
      conn = connSrv.getConnection(request);
      psTxns = conn.prepareStatement(ALL_KEYS_BY_TRANSACTION);

      // run the query and process the result set
      psTxns.setString(1, strTargetType);
      psTxns.setString(2, strTargetName);
      psTxns.setString(3, strTxnName);

      rset = psTxns.executeQuery();
      rset.setFetchSize(100);

      while (rset != null && rset.next())
      {
        // The composite key is read as a string, in the form that lookupCompositeKey passes to
        // hextoraw.
        String txnGuid = rset.getString(1);
        vTxns.add(txnGuid);
      }
    }
    catch (SQLException se)
    {
      s_log.error("-- sql exception:" + se.getMessage());
      return vTxns;
    }
    catch (Exception e)
    {
      s_log.error("-- sql exception:" + e.toString());
      return vTxns;
    }
    finally
    {
      JDBCUtil.close(conn, psTxns, rset);
    }
    return vTxns;
  }



  /**
  * Retrieves the keys a metric column has values for on a target (those of a keyed metric).
  * @return an ArrayList of the key values
  */
  public static ArrayList getAllKeys(String strTargetType, String strTargetName, String strMetric, String strColumn,
                                     ServletContext context, HttpServletRequest request)
  {
    Connection conn = null;
    PreparedStatement psKeys = null;
    ResultSet rset = null;
    // Holds key values in the order of the query's "order by c.key_value".
    ArrayList vKeys = new ArrayList();

    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    try
    {
      conn = connSrv.getConnection(request);
      psKeys = conn.prepareStatement(ALL_KEYS_BY_METRIC);
      psKeys.setString(1, strTargetType);
      psKeys.setString(2, strTargetName);
      psKeys.setString(3, strMetric);
      psKeys.setString(4, strColumn);

      rset = psKeys.executeQuery();
      // A key is added only if it is not blank after trimming, but it is stored untrimmed; rows '
      // ' and 'disk1' give ['disk1']. A null key throws inside the try, and the keys gathered so
      // far are returned.
      while (rset != null && rset.next())
      {
        // a metric without keys has the one key ' '
        if (rset.getString(1).trim().length() > 0)
          vKeys.add(rset.getString(1));
      }
    }
    catch (Exception e)
    {
      s_log.error("-- sql exception:" + e.toString());
    }
    finally
    {
      JDBCUtil.close(conn, psKeys, rset);
    }
    return vKeys;
  }

  /**
  * Retrieves all composite (group) targets.
  * @return an ArrayList of IPTarget objects
  */

  public static ArrayList getAllCompositeTargets(ServletContext context, HttpServletRequest request)
  {
    // Each composite target from the membership table becomes an IPTarget with name, type and guid
    // only; no display name or display type is set.
    ArrayList lTargets = new ArrayList();
    Connection conn = null;
    PreparedStatement psSelTargets = null;
    ResultSet rset = null;

    IPTarget nameGuid = null;
    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    try
    {
      conn = connSrv.getConnection(request);

      String strSelTargets = ALL_COMPOSITE_TARGETS;
      psSelTargets = conn.prepareStatement(strSelTargets);

      rset = psSelTargets.executeQuery();
      rset.setFetchSize(100);

      while (rset != null && rset.next())
      {
        String target = rset.getString(1);
        String type = rset.getString(2);
        String guid = rset.getString(3);

        // The membership query is distinct over name, type and guid, so one object is created per
        // composite target, not per member.
        nameGuid = new IPTarget();
        nameGuid.setName(target);
        nameGuid.setType(type);
        nameGuid.setID(guid);
        lTargets.add(nameGuid);
      }
    }
    catch (Exception e)
    {
      s_log.error(e);
      return lTargets;
    }
    finally
    {
      JDBCUtil.close(conn, psSelTargets, rset);
    }
    return lTargets;
  }

  /**
  * Retrieves all targets and their associated alerts
  * @param context a ServletContext needed for database access
  * @param request an HttpServletRequest needed for database access
  * @param targets the list of targets to obtain alerts for.
  * @param severities the alert severities to retrieve
  * @param elementTZ the preferred time zone for this element
  * @return A HashMap containing all alerts generated for the given targets. The hashMap key is the
  * target ID, and the value is an AlertsTarget object that contains the MetricColumnData objects
  * with the pertinent alert info.
  */
public static HashMap getAlertsInfo(ServletContext context, HttpServletRequest request, IPTarget targets[], Vector severities, String elementTZ)
  {
	// Shared result map from target guid to AlertsTarget; the three handlers fill it in turn, so a
	// target present in several cursors ends with one AlertsTarget holding all of its rows.
	HashMap tgts = new HashMap();
    Connection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
	ResultSet metric_alert_cursor = null;
	ResultSet avail_alert_cursor = null;
	ResultSet metric_error_cursor = null;

	try
	{
	  conn = connSrv.getConnection(request);

	  String query = OPEN_ALERTS;

      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();

	  ARRAY tgtArray = null;
	  // Starts as an empty array, so the procedure receives an empty collection rather than null
	  // when no targets are given.
	  RAW tgtList[] = new RAW[0];
      if (targets != null && targets.length > 0)
      {
        tgtList = new RAW[targets.length];
        for (int i = 0; i < targets.length; i++)
        {
          // Each target id goes through StringUtil.asciiStringToByteArray and is wrapped in a RAW
          // for the MGMT_IP_TGT_GUID_ARRAY element type.
          tgtList[i] = new RAW(StringUtil.asciiStringToByteArray(targets[i].getID()));
        }
      }

	  // Building a collection bind needs a descriptor for the named database type, resolved over
	  // the same connection.
	  ArrayDescriptor tgtDesc = ArrayDescriptor.createDescriptor("MGMT_IP_TGT_GUID_ARRAY", conn);
	  tgtArray = new ARRAY(tgtDesc, conn, tgtList);
      stmt.setARRAY(1, tgtArray);

	  ARRAY sevArray = null;
	  String sevList[] = new String[0];
      // severities is used without a null check; a null Vector throws, and the outer catch returns
      // the still-empty map.
      if (severities.size() > 0)
      {
        sevList = new String[severities.size()];
        for (int i = 0; i < severities.size(); i++)
        {
		  // Each severity must be a String, or the cast throws and the call ends with an empty
		  // map.
		  sevList[i] = (String)severities.get(i);
        }
      }

	  ArrayDescriptor sevDesc = ArrayDescriptor.createDescriptor("MGMT_IP_STRING_ARRAY", conn);
	  sevArray = new ARRAY(sevDesc, conn, sevList);
      stmt.setARRAY(2, sevArray);

      // Parameters 3 to 5 are cursors for metric alerts, availability alerts and metric errors,
      // matching the three handlers below.
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
	  stmt.registerOutParameter(4, OracleTypes.CURSOR);
	  stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.execute();

	  // Each cursor is fetched in its own try, so one failing cursor stays null while the others
	  // are still processed; the handlers skip a null result set.
	  try
	  {
	    metric_alert_cursor = (ResultSet)stmt.getCursor(3);
	  }
	  catch (SQLException e)
	  {
	  	s_log.debug(e);
	  }

	  try
	  {
	    avail_alert_cursor = (ResultSet)stmt.getCursor(4);
	  }
	  catch (SQLException e)
	  {
	  	s_log.debug(e);
	  }

	  try
	  {
	    metric_error_cursor = (ResultSet)stmt.getCursor(5);
	  }
	  catch (SQLException e)
	  {
	  	s_log.debug(e);
	  }

	  // Handler order sets the order of metrics inside each AlertsTarget, and the first handler to
	  // meet a guid supplies its display name and type.
	  handleMetricAlertData(context, request, tgts, metric_alert_cursor, elementTZ);
	  handleAvailAlertData(context, request, tgts, avail_alert_cursor, elementTZ);
	  handleMetricErrorAlertData(context, request, tgts, metric_error_cursor, elementTZ);

	}
	catch (Exception e)
	{
  		// On failure the map is returned with whatever the handlers added before the error.
  		s_log.error(e);
  		return tgts;
	}
	finally
	{
		// All three cursors are closed here as well, which covers cursors that were fetched but
		// never handed to a handler because an earlier step threw.
		JDBCUtil.close(metric_alert_cursor);
		JDBCUtil.close(avail_alert_cursor);
		JDBCUtil.close(metric_error_cursor);
		JDBCUtil.close(conn, stmt);
	}
	return tgts;
  }

/**
 * Reads the metric-alert cursor by position: 1 name, 2 type, 3 guid, 4 display name, 5 display
 * type, 6 status, 7 duration, 8 message, 9 timestamp, 10 timezone delta, 11 column, 12 metric
 * name, 13 key value, 14 target timezone.
 */
private static void handleMetricAlertData(ServletContext context, HttpServletRequest request, HashMap tgts, ResultSet rs, String elementTZ)
{
  int rows = 0;
  int met = 0;
  int tgt = 0;
  try
  {
    while (rs != null && rs.next())
    {
	  rows++;
	  String tname = rs.getString(1);
	  String ttype = rs.getString(2);
	  String tguid = rs.getString(3);

	  // The alert time is read as a Timestamp and then converted from the target's timezone
	  // (column 14) to the element's preferred timezone.
	  Timestamp ts = rs.getTimestamp(9);
	  String targetTZ = rs.getString(14);
	  // IPUtils.adjustTimestampToTimezone is given the target and element zones as strings, in
	  // that order.
	  ts = IPUtils.adjustTimestampToTimezone(ts, targetTZ, elementTZ);

	  MetricColumnData mcd = new MetricColumnData(rs.getString(11));
	  mcd.setCurStatus(rs.getInt(6));
	  mcd.setDuration(rs.getString(7));
	  mcd.setTimestamp(ts);
	  mcd.setTimezoneDelta(rs.getString(10));
	  mcd.setMessage(rs.getString(8));
	  mcd.setMetricName(rs.getString(12));
	  mcd.setMetricKeyValue(rs.getString(13));

	  // Looks up the guid first and creates and registers an AlertsTarget only on first sight, so
	  // later rows and later handlers append to the same object.
	  AlertsTarget curTd = (AlertsTarget)tgts.get(tguid);
      if (curTd == null)
      {
	    curTd = new AlertsTarget(tname, ttype);
	    curTd.setID(tguid);
	    curTd.setDisplayName(rs.getString(4));
		curTd.setDisplayType(rs.getString(5));

	    tgts.put(tguid,curTd);
		tgt++;
	  }
	  // Every row adds one MetricColumnData, so a target with three open alerts holds three
	  // entries.
	  curTd.addMetric(mcd);
	  met++;
    }
  }
  catch (SQLException e)
  {
  }
  finally
  {
	// An SQLException ends the loop silently, the rows already added stay in the map, and the
	// cursor is closed either way.
	JDBCUtil.close(rs);
  }
}

/**
 * Reads the availability cursor: 1 to 5 identify the target as in the metric handler, 6 status, 7
 * duration, 9 timestamp, 10 timezone delta, 11 target timezone; column 8 is not read.
 */
private static void handleAvailAlertData(ServletContext context, HttpServletRequest request, HashMap tgts, ResultSet rs, String elementTZ)
{
  int rows = 0;
  int met = 0;
  int tgt = 0;
  try
  {
    while (rs != null && rs.next())
    {
	  rows++;
	  String tname = rs.getString(1);
	  String ttype = rs.getString(2);
	  String tguid = rs.getString(3);

	  MetricColumnData mcd = new MetricColumnData();

      // Column 6 serves twice, once as the entry's name in string form and once as the integer
      // status below.
      mcd.setName(rs.getString(6));
      mcd.setMetricName("AvailStatusMetric");
	  mcd.setDuration(rs.getString(7));

	  int currentStatus = rs.getInt(6);
      // status 5 is a blackout, everything else is reported as down
      if (currentStatus == 5)
        mcd.setCurStatus(225);
      else
        mcd.setCurStatus(125);
	  // The message is looked up from the raw status before it is translated into the reported
	  // status code, so a status of 4 yields the UNREACHABLE_MSG text.
	  mcd.setMessage(getTargetStatusMessage(request, tname, currentStatus));
	  // The target timezone comes from column 11 here, unlike column 14 in the metric-alert
	  // cursor.
	  String targetTZ = rs.getString(11);
	  Timestamp ts  = rs.getTimestamp(9);
	  ts = IPUtils.adjustTimestampToTimezone(ts, targetTZ, elementTZ);
	  mcd.setTimestamp(ts);
	  mcd.setTimezoneDelta(rs.getString(10));

	  AlertsTarget curTd = (AlertsTarget)tgts.get(tguid);
      if (curTd == null)
      {
	    curTd = new AlertsTarget(tname, ttype);
	    curTd.setID(tguid);
   	    curTd.setDisplayName(rs.getString(4));
		curTd.setDisplayType(rs.getString(5));

        tgts.put(tguid,curTd);
		tgt++;
      }
	  curTd.addMetric(mcd);
	  met++;
    }
  }
  catch (SQLException e)
  {
  }
  finally
  {
	JDBCUtil.close(rs);
  }
}


/**
 * Maps an availability status to a message from the monitoring resource bundle: 5 BLACKEDOUT_MSG,
 * 4 UNREACHABLE_MSG, 6 STATUS_PENDING_MSG, 2 ERROR_MSG, 3 AGENT_DOWN_MSG, and any other value
 * MESSAGE_NOT_DEFINED.
 */
private static String getTargetStatusMessage(HttpServletRequest request, String targetName, int currentStatus)
  {
    if (request == null || targetName == null)
    {
      // A null request or target name yields a single space rather than an empty string or null.
      return " ";
    }

    // ResourceBundle.getString throws MissingResourceException for an absent key; the handler
    // catches only SQLException, so such a failure reaches getAlertsInfo's catch.
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String msg = "";

    // Statuses are tested with an if/else chain, so each status selects exactly one key.
    if (currentStatus == 5)
    {
      msg = bundle.getString("BLACKEDOUT_MSG");
    }
    else if (currentStatus == 4)
    {
      msg = bundle.getString("UNREACHABLE_MSG");
    }
    else if (currentStatus == 6)
    {
      msg = bundle.getString("STATUS_PENDING_MSG");
    }
    else if (currentStatus == 2)
    {
      msg = bundle.getString("ERROR_MSG");
    }
    else if (currentStatus == 3)
    {
      msg = bundle.getString("AGENT_DOWN_MSG");
    }
    else
      msg = bundle.getString("MESSAGE_NOT_DEFINED");

    return msg;
  }


/**
 * Reads the metric-error cursor: 1 to 5 identify the target, 6 duration, 7 message, 8 timestamp, 9
 * timezone delta, 10 metric name, 11 column, 12 target timezone.
 */
private static void handleMetricErrorAlertData(ServletContext context, HttpServletRequest request, HashMap tgts, ResultSet rs, String elementTZ)
{
  int rows = 0;
  int met = 0;
  int tgt = 0;
  try
  {
    while (rs != null && rs.next())
    {
      rows++;
      String tname = rs.getString(1);
      String ttype = rs.getString(2);
      String tguid = rs.getString(3);

      // The column positions differ from the metric-alert cursor, with the timestamp in 8 and the
      // timezone in 12, so the handlers cannot share a reader.
      String targetTZ = rs.getString(12);
      Timestamp ts  = rs.getTimestamp(8);
      ts = IPUtils.adjustTimestampToTimezone(ts, targetTZ, elementTZ);

      MetricColumnData mcd = new MetricColumnData(rs.getString(11));
      mcd.setTimestamp(ts);
      mcd.setTimezoneDelta(rs.getString(9));
      mcd.setDuration(rs.getString(6));
      mcd.setMessage(rs.getString(7));
      mcd.setMetricName(rs.getString(10));
      // Every metric-error row gets the same fixed status code, 325, whatever the cursor holds.
      mcd.setCurStatus(325);

      // Shares the guid map with the other two handlers, so error rows join any AlertsTarget
      // already created for that target.
      AlertsTarget curTd = (AlertsTarget)tgts.get(tguid);
      if (curTd == null)
      {
        curTd = new AlertsTarget(tname, ttype);
        curTd.setID(tguid);
        curTd.setType(ttype);
        curTd.setDisplayName(rs.getString(4));
        curTd.setDisplayType(rs.getString(5));

        tgts.put(tguid,curTd);
        tgt++;
      }
      curTd.addMetric(mcd);
      met++;
    }
  }
  catch (SQLException e)
  {
  }
  finally
  {
    JDBCUtil.close(rs);
  }
}

  /**
  * Retrieves target name and type for a target with the given TARGET_GUID
  * @param context a ServletContext needed for database access
  * @param request an HttpServletRequest needed for database access
  * @param tgt an IPTarget object that contains a TARGET_GUID value. If not found in the repository, the IPTarget
  * object is left unchanged.
  */
public static void getTargetNameAndType(ServletContext context, HttpServletRequest request, IPTarget tgt)
{
  Connection conn = null;
  PreparedStatement psSelNameType = null;
  ResultSet rset = null;

  ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
  try
  {
    conn = connSrv.getConnection(request);

    String strSelNameType = GET_NAME_TYPE_FROM_GUID;
    psSelNameType = conn.prepareStatement(strSelNameType);
    // The guid is bound through hextoraw, so tgt's id must be a hex string; a null tgt throws, and
    // the error is logged.
    psSelNameType.setString(1, tgt.getID());

    rset = psSelNameType.executeQuery();

    // Only the first row is used; when no row matches, tgt keeps its current name and type.
    if (rset != null && rset.next())
    {
      String strType = rset.getString(2);
      String strDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, strType);
      // Columns 1 and 3 both hold target_name, so name and display name end up equal.
      tgt.setName(rset.getString(1));
      tgt.setType(strType);
      tgt.setDisplayName(rset.getString(3));
      tgt.setDisplayType(strDisplayType);
    }
  }
  catch (Exception e)
  {
    s_log.error(e);
    return;
  }
  finally
  {
    JDBCUtil.close(conn, psSelNameType, rset);
  }
  return;
}


  /**
  * Retrieves the composite name for a given composite key.
  * @param compositeKey a transaction or UDM/SQL composite key (guid)
  * @return the component names for this composite attribute or null if not found.
  */
public static String lookupCompositeKey(ServletContext context, HttpServletRequest request, String compositeKey)
  {
    PreparedStatement psSelCompName = null;
    ResultSet rset = null;
    Connection conn = null;
    // Stays null when the key is not found, when every key part is blank, or when the query fails.
    String returnedLabel = null;
ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
    try
    {
      conn = connSrv.getConnection(request);
      String strSelCompName = GET_COMPOSITE_NAME_FROM_GUID;


      psSelCompName = conn.prepareStatement(strSelCompName);
      // The composite key is bound through hextoraw, so it must be passed as a hex string.
      psSelCompName.setString(1, compositeKey);
      rset = psSelCompName.executeQuery();

      if (rset != null && rset.next()) {

        StringBuffer name = new StringBuffer();
        String key1 =  rset.getString(1);
        String key2 =  rset.getString(2);
        String key3 =  rset.getString(3);
        String key4 =  rset.getString(4);
        String key5 =  rset.getString(5);

        // Non-blank parts are joined with ", " and blank or null parts are skipped: parts "txnA",
        // " ", "step2", null and "" give "txnA, step2".
        if (key1 != null && key1.trim().length() > 0) {
          name.append(key1);
        }
        if (key2 != null && key2.trim().length() > 0) {
          name.append(", " + key2);
        }
        if (key3 != null && key3.trim().length() > 0) {
          name.append(", " + key3);
        }
        if (key4 != null && key4.trim().length() > 0) {
          name.append(", " + key4);
        }
        if (key5 != null && key5.trim().length() > 0) {
          name.append(", " + key5);
        }
        // If every part was blank, the buffer is empty and null is returned instead of "".
        if (name.length() > 0)
          returnedLabel = name.toString();
      }
    }
    catch (Exception e)
    {
      s_log.error(e);
      return returnedLabel;
    }
    finally
    {
      JDBCUtil.close(conn, psSelCompName, rset);
    }
    return returnedLabel;
}

  /**
  * Retrieves the number of existing copies of reportGUID in the repository.
  * @param context a ServletContext needed for database access
  * @param request an HttpServletRequest needed for database access
  * @param reportID the report guid (in string format) of the report definition being stored.
  *  The reportID must be a non-null value.
  */
public static int getPriorCopiesCount(ServletContext context, HttpServletRequest request, String reportID)
    {
	    PreparedStatement stmt = null;
	    ResultSet result = null;
	    Connection conn = null;
        ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
	    Exception ex = null;
	    String errMsg = "";
        // Stays 0 when the report has no stored versions or when the query fails.
        int count = 0;

		try
		{

		  // Counts distinct version guids for one report guid given as a hex string; a count query
		  // returns one row, which the loop reads.
		  String searchQuery = "select count (distinct version_guid) from "
                               + " mgmt_ip_stored_report where "
							   + " report_guid = hextoraw(?)";

	      conn = connSrv.getConnection(request);
	      stmt = conn.prepareStatement(searchQuery);
		  stmt.setString(1, reportID);

	  	  result = stmt.executeQuery();
  
		  // The loop reads the single count row.
		  while (result.next())
		  {
			count = result.getInt(1);
	 	  }

		} 
		catch (Exception e)
		{
		    s_log.error(e.getMessage(), e);
		    return count;
		}
	    finally 
		{
	    	JDBCUtil.close(conn, stmt, result);
	    }
        return count;
	}

	/**
	 * infoFlag 1 returns the status only; with infoFlag 2 the job output is also loaded when the
	 * bucket is -4, and any other flag returns the status unchanged. If no status row exists, null
	 * is returned whatever the flag.
	 */
	public static PublishInfo getPublishInfo(ServletContext context, HttpServletRequest request, String jobID, int infoFlag) {
        PublishInfo publishInfo = null;
		publishInfo = getPublishStatusBucket(context, request, jobID);

		// The status query always runs first; a second database round trip happens only in the
		// flag-2 failure case.
		if ((publishInfo != null) && (infoFlag == 1))
			return publishInfo;

		// status bucket -4 marks a failed publish job
		if ((publishInfo != null) && (infoFlag == 2) && (publishInfo.getStatusBucket() == -4)) {
		    String errorMsg = getPublishErrorMsg(context, request, jobID, publishInfo.getExecID());
			publishInfo.setPublishErrorMsg(errorMsg);
		}

		return publishInfo;
	}

	/**
	 * Returns status for the most recent execution of a job: the row whose start_time equals the
	 * job's maximum start_time, or null when there is none or the query fails.
	 */
	public static PublishInfo getPublishStatusBucket(ServletContext context, HttpServletRequest request, String jobID) {

	    PreparedStatement stmt = null;
	    ResultSet rset = null;
	    Connection conn = null;
		String execID = null;
		String jobName = null;
		String jobDesc = null;
		String publishErrOutput = null;
        int statusBucket = 0;
		PublishInfo returnPublishInfo = null;

        ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));

		// The job id is bound twice, for the outer filter and for the max(start_time) subquery,
		// both as hex strings.
		String getStatus = "select s.execution_id, s.status_bucket, j.job_name, j.job_description from mgmt_job_exec_summary s, mgmt_job j "
							+  "where s.job_id = HEXTORAW(?) and s.job_id = j.job_id and (start_time in (select max(start_time) from mgmt_job_exec_summary where job_id = HEXTORAW(?)))";

		try
		{
	      conn = connSrv.getConnection(request);
	      stmt = conn.prepareStatement(getStatus);
		  stmt.setString(1, jobID);
		  stmt.setString(2, jobID);

	  	  rset = stmt.executeQuery();
		  // If several executions share the latest start time, each row replaces the previous
		  // PublishInfo and the last row read is returned.
		  while (rset.next())
		  {
			execID = rset.getString(1);
			statusBucket = rset.getInt(2);
			jobName = rset.getString(3);
			jobDesc = rset.getString(4);
			returnPublishInfo = new PublishInfo(jobID, execID, jobName, jobDesc, statusBucket, null);
	 	  }
		} catch(Exception e)
		{
		   if( s_log.isDebugEnabled() )
		     s_log.debug( "Error obtaining publish job status bucket" );
		} finally 
		{
	    	JDBCUtil.close(conn, stmt, rset);
    	}
		// Errors are logged only at debug level, so a failure looks the same as a job that has no
		// executions.
		return returnPublishInfo;
	}

	/**
	 * Reads the job output text of one execution, streaming it from CLOB columns; returns null
	 * when there are no rows, only null CLOBs, or an error.
	 */
	public static String getPublishErrorMsg(ServletContext context, HttpServletRequest request, String jobID, String execID) {

	    PreparedStatement stmt = null;
	    ResultSet rset = null;
	    Connection conn = null;
		String publishErrOutput = null;
        int statusBucket = 0;
		Reader char_reader = null;
		BufferedReader bchar_reader = null;

        ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));

		// Both ids are bound through HEXTORAW, and the output ids come from every history row of
		// that job execution.
		String getOutput = "select output from mgmt_job_output where output_id in (select output_id from mgmt_job_history where job_id = HEXTORAW(?) and execution_id = HEXTORAW(?))";

		try
		{
	      conn = connSrv.getConnection(request);
	      stmt = conn.prepareStatement(getOutput);
		  stmt.setString(1, jobID);
		  stmt.setString(2, execID);

	  	  rset = stmt.executeQuery();
		  // Each row with a non-null CLOB overwrites the result, so with several outputs the last
		  // one read is returned.
		  while (rset.next())
		  {
	        CLOB clob = ((OracleResultSet) rset).getCLOB(1);
			StringBuffer value = new StringBuffer();
	        if (clob != null) {
                    // The read buffer is sized to the CLOB's own buffer size, so each read fetches
                    // at most that many characters.
                    int buffsize = clob.getBufferSize();
                    char[] inbuff = new char[buffsize];
				        
                    try
                    {   
                        // Read the CLOB in buffer-sized chunks and append them to the output
                        char_reader = clob.getCharacterStream( );
                        bchar_reader = new BufferedReader( char_reader );

                        int chars_read = 0;
                        // read returns -1 at end of stream, which ends the loop; each chunk is
                        // appended in order.
                        while( (chars_read = bchar_reader.read( inbuff, 0, buffsize )) > 0 ) {
                            String str = new String( inbuff, 0, chars_read );
                            value.append(str);
                        }
                    }
				    catch( Exception e )
                    {
					    // A read error is not logged, and the text read before it is still used as
					    // the result below.
					    String errMsg =  "Unexpected error reading in publish error output CLOB: " + e.getMessage();
                    }
                    finally
                    {
                        try
                        {
                            // Closing the BufferedReader also closes the reader it wraps, so the
                            // underlying reader is closed directly only when the wrapper was never
                            // created.
                            if (bchar_reader != null)
                                bchar_reader.close();
                            else if (char_reader != null)
                                char_reader.close();
                        }
                        catch( Exception ce )
                        {
                        }
                        // Both references are reset so that the next row's finally block cannot
                        // close a reader from this row.
                        bchar_reader = null;
                        char_reader = null;
                    }
					// Set even after a read error, so a partial output can be returned.
					publishErrOutput = value.toString();
				}
	 	  }
		} catch(Exception e)
		{
		   if( s_log.isDebugEnabled() )
		     s_log.debug( "Error obtaining publish job error ouput CLOB." );
		} finally 
		{
	    	JDBCUtil.close(conn, stmt, rset);
    	}
		return publishErrOutput;
	}


 /**
  * Given a job name, verify whether it's already in used (MGMT_JOB.JOB_ID)
  * @param context a ServletContext needed for database access
  * @param request an HttpServletRequest needed for database access
  * @param jobName the job name that's verified again MGMT_JOB table.
  * @return true if the job exists, false otherwise
  */
public static boolean jobNameExists(ServletContext context, HttpServletRequest request, String jobName)
  {
    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    // Any row that is found sets jobId; it stays null when no job exists or the query fails.
    String jobId = null;
    ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));

    try
    {
      String searchQuery = "select job_id from "
              + " mgmt_job where job_name = ?";

      conn = connSrv.getConnection(request);
      stmt = conn.prepareStatement(searchQuery);

      // The name is upper-cased before an exact comparison, so "report1" is looked up as
      // "REPORT1"; a null name throws, is logged, and leads to false.
      stmt.setString(1, jobName.toUpperCase());

      result = stmt.executeQuery();
      // An error while iterating is logged at debug level only, and a jobId already read still
      // counts as found.
      try
      {
        while (result.next())
        {
          jobId = result.getString(1);
        }
      }
      catch (SQLException se)
      {
        if (s_log.isDebugEnabled())
            s_log.debug("unexpected exception looking for unused jobName :" + jobName + ": " + se);
      }
    }
    catch(Exception e)
    {
      s_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    // The answer rests only on whether some row was read, so a query failure reports the name as
    // unused.
    if (jobId != null)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("job named :" + jobName + ": already used : jobID :" + jobId + ":");
      return true;
    }

    return false;
}
    /**
     * Returns the SQL text stored under a name in MGMT_IP_SQL_STATEMENTS, read from a CLOB; null
     * when no row matches or a read fails before any statement was taken.
     */
    public static String getNamedSQLStatement(ServletContext context, HttpServletRequest request,
                                              String name)
    {
      String statement = null;
      ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));

      PreparedStatement stmt = null;
      ResultSet result = null;
      Connection conn = null;

      try
      {
        String searchQuery = "select SQL_STATEMENT from "
              + "MGMT_IP_SQL_STATEMENTS where NAME = ?";

        conn = connSrv.getConnection(request);
        stmt = conn.prepareStatement(searchQuery);

        stmt.setString(1, name);

        result = stmt.executeQuery();
        // With several rows, each fully read CLOB replaces the result, so the last one wins.
        while (result.next())
        {
          Reader char_reader = null;
          BufferedReader bchar_reader = null;

          CLOB clob = ((OracleResultSet) result).getCLOB(1);
          if (clob != null)
          {
            int buffsize = clob.getBufferSize();
            char[] inbuff = new char[buffsize];
            // The text is assigned to statement only after the whole CLOB is read, so a failed
            // read discards the partial text, unlike getPublishErrorMsg.
            StringBuffer value = new StringBuffer(buffsize);

            try {
              // Read the CLOB in buffer-sized chunks and append them to the statement
              char_reader = clob.getCharacterStream();
              bchar_reader = new BufferedReader(char_reader);

              int chars_read = 0;
              while ( (chars_read = bchar_reader.read(inbuff, 0, buffsize)) > 0)
              {
                String str = new String(inbuff, 0, chars_read);
                value.append(str);
              }
              statement = value.toString();
            }
            catch (Exception e)
            {
              // The read error is not logged, and statement keeps the value from an earlier row,
              // or null.
              String errMsg = "Unexpected error reading sql statement CLOB: "
                  + e.getMessage();
            }
            finally
            {
              try
              {
                if (bchar_reader != null)
                  bchar_reader.close();
                else if (char_reader != null)
                  char_reader.close();
              }
              catch (Exception ce)
              {
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        s_log.error(e.getMessage(), e);
        return statement;
      }
      finally
      {
          JDBCUtil.close(conn, stmt, result);
      }
      return statement;
    }


   /* returns the publish job name */
   
    public static String getPublishJobName(PageInfo pageInfo, String jobID) {
   
           // Context and request both come from the PageInfo rather than from separate parameters.
           ServletContext context = pageInfo.getServletContext();
           Connection conn = null;
           PreparedStatement stmt = null;
           ResultSet result = null;
           String jobName = null;
   
           try {
   
              ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(context, ConnectionService.class.getName()));
              // The service lookup and connection happen inside the try, but only SQLException is
              // caught, so other exceptions reach the caller after the finally block closes
              // resources.
              conn = connSrv.getConnection(pageInfo.getServletRequest());
   
              String query = "select job_name from MGMT_JOB where job_id = HEXTORAW(?)";
              stmt = conn.prepareStatement(query.toString());
              stmt.clearParameters();
              stmt.setString(1, jobID);
              result = stmt.executeQuery();
              // The job id is bound through HEXTORAW; the last matching row wins, and null means
              // that no job has this id or the query failed.
              while (result.next())
                jobName = result.getString(1);
   
          } catch (SQLException e) {
            // A failed lookup is logged with its stack trace and leaves the job name null.
            s_log.error(e.getMessage(), e);
          } finally {
          JDBCUtil.close(conn, stmt, result);
           }
        return jobName;
    }
  }
