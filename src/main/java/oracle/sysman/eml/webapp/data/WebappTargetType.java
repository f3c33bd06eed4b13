package oracle.sysman.eml.webapp.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class WebappTargetType
{
   /*
    * PRIVATE CLASS DATA
    */

   private static final Category s_log =
      Category.getInstance( WebappTargetType.class );

   /*
    * Database access constants
    */

   private static final String GET_SUMMARY_METRICS_SQL = 
      "SELECT " +
      "  distinct metric_guid, " +
      "metric_name, " +
      "metric_column, " +
      "metric_label_nlsid, " +
      "column_label_nlsid, " +
      "short_name_nlsid, " +
      "description_nlsid, " +
      "type_meta_ver, " +
      "metric_label, " +
      "column_label " +
      "FROM " +
      "    mgmt_metrics " +
      "WHERE " +
      "   target_type = ? AND " +
      "     is_for_summary = 1 AND " +
      "     metric_type = 0 " +
      "ORDER BY " +
      "type_meta_ver DESC"
   ;

   /**
    * Summary metrics the user picked, ordered by the user's display order. Binds are target type,
    * user name, target type.
    */
   private static final String GET_SEL_SUMMARY_METRICS_SQL = 
      "SELECT " +
      "  distinct met.metric_guid, " +
      "metric_name, " +
      "metric_column, " +
      "metric_label_nlsid, " +
      "column_label_nlsid, " +
      "short_name_nlsid, " +
      "description_nlsid, " +
      "pref.display_order, " +
      "type_meta_ver, " +
      "metric_label, " +
      "column_label " +
      "FROM " +
      "    mgmt_metrics met, " +
      "mgmt_user_type_metric_prefs pref " +
      "WHERE " +
      "   pref.target_type = ? AND " +
      "     pref.user_name = mgmt_user.get_metric_prefs_alias(?, ?) AND " +
      "     pref.metric_guid = met.metric_guid AND " +
      "     is_for_summary = 1 AND " +
      "     metric_type = 0 " +
      "ORDER BY " +
      "pref.display_order, " +
      "type_meta_ver DESC"
   ;

   /**
    * {0} is replaced by one "(metric_name = ? AND metric_column = ?)" clause per key metric,
    * joined with OR.
    */
   private static final String GET_KEY_METRIC_LABELS_SQL = 
      "SELECT " +
      "  distinct metric_guid, " +
      "metric_name, " +
      "metric_column, " +
      "metric_label_nlsid, " +
      "column_label_nlsid, " +
      "short_name_nlsid, " +
      "description_nlsid, " +
      "type_meta_ver, " +
      "metric_label, " +
      "column_label " +
      "FROM " +
      "    mgmt_metrics " +
      "WHERE " +
      "   target_type = ? AND " +
      "({0}) " +
      "ORDER BY " +
      "type_meta_ver ASC"
   ;

   /**
    * Template for MessageFormat. The literal '' '' becomes ' ' after formatting, so an unset
    * category_prop on the metric matches every target. The three name/column pairs are fixed, so
    * MAX_KEY_METRICS and MET_PARAMS must stay in step with them.
    */
   private static final String GET_METRIC_DETAIL_SQL = 
      "SELECT " +
      " tgt.target_guid, " +
      "met.metric_name, " +
      "met.metric_column, " +
      "met.metric_label_nlsid, " +
      "met.column_label_nlsid, " +
      "met.short_name_nlsid, " +
      "met.description_nlsid, " +
      "        NVL(sev.severity_code,?), " +
      "cur.value, " +
      "met.metric_label, " +
      "met.column_label, " +
      "NVL(thr.key_value,?) " +
      "FROM " +
      "   mgmt_metrics met, " +
      "mgmt_targets tgt, " +
      "mgmt_current_severity sev, " +
      "mgmt_current_metrics cur, " +
      "mgmt_metric_thresholds thr " +
      "WHERE " +
      "  tgt.target_guid in ({0}) " +
      "  AND " +
      "  ( (met.metric_name = ? AND met.metric_column = ?) " +
      "   OR " + 
      "    (met.metric_name = ? AND met.metric_column = ?) " +
      "   OR " + 
      "    (met.metric_name = ? AND met.metric_column = ?) ) " +
      "  AND " +
      "  cur.target_guid = tgt.target_guid " +
      "  AND " +
      "  cur.metric_guid = met.metric_guid " +
      "  AND " +
      "  tgt.target_type = met.target_type " +
      "  AND " +
      "  tgt.type_meta_ver = met.type_meta_ver " +
      "  AND " +
      "  (tgt.category_prop_1 = met.category_prop_1 OR met.category_prop_1 = '' '') " +
      "  AND " +
      "  (tgt.category_prop_2 = met.category_prop_2 OR met.category_prop_2 = '' '') " +
      "  AND " +
      "  (tgt.category_prop_3 = met.category_prop_3 OR met.category_prop_3 = '' '') " +
      "  AND " +
      "  (tgt.category_prop_4 = met.category_prop_4 OR met.category_prop_4 = '' '') " +
      "  AND " +
      "  (tgt.category_prop_5 = met.category_prop_5 OR met.category_prop_5 = '' '') " +
      "  AND " +
      "  cur.target_guid = sev.target_guid (+) " +
      "  AND " +
      "  cur.metric_guid = sev.metric_guid (+) " +
      "  AND " +
      "  cur.target_guid = thr.target_guid (+) " +
      "  AND " +
      "  cur.metric_guid = thr.metric_guid (+) " +
      "ORDER BY " +
      " tgt.target_guid asc"
   ;
   
   /**
    * Column positions in GET_METRIC_DETAIL_SQL. THRESHOLD_KEY_IND_IDX is 12 because key_value is
    * the last column selected.
    */
   private static final int TARGET_GUID_IDX = 1;
   private static final int METRIC_NAME_IDX = 2;
   private static final int METRIC_COLUMN_IDX = 3;
   private static final int METRIC_LABEL_NLSID_IDX = 4;
   private static final int COLUMN_LABEL_NLSID_IDX = 5;
   private static final int SHORT_NAME_NLSID_IDX = 6;
   private static final int DESCRIPTION_NLSID_IDX = 7;
   private static final int SEVERITY_IDX = 8;
   private static final int VALUE_IDX = 9;
   private static final int THRESHOLD_KEY_IND_IDX = 12;
   private static final int METRIC_LABEL_IDX = 10;
   private static final int COLUMN_LABEL_IDX = 11;

   /**
    * Bind slots taken by the three fixed name/column pairs in GET_METRIC_DETAIL_SQL: 3 pairs x 2 =
    * 6.
    */
   private static final int MET_PARAMS = 6;
   
   /**
    * Bound as the NVL default for key_value, so a row with no threshold can be told apart from one
    * that has a threshold.
    */
   private static final String NO_THRESHOLD_IND = "$NOTHRESHOLD$";
   /**
    * Bound to the unused metric name/column slots so they match no metric and the bind count still
    * matches the placeholders.
    */
   private static final String NO_METRIC_IND = "$NOMETRIC$";

   /*
    * PRIVATE INSTANCE DATA
    */

   private String type; // target_type
   private String label;
   private Webapp webapp;
   private ArrayList summaryMetrics;
   private ArrayList keyMetrics;
   private ArrayList componentSummaryMetrics;


   /**************************************************************************
    * Constructor
    * @param app The webapp this target type belongs to.
    * @param t The target_type identifier
    * @param l The translated label used in the UI representing
    *        this type.
    */
   public WebappTargetType( Webapp app, String t, String l ) 
   {
      type = t;
      label = l;
      webapp = app;
   }

   public void setType( String t )
   {
      type = t;
   }

   public String getType()
   {
      return type;
   }

   public void setLabel( String l )
   {
      label = l;
   }

   public String getLabel()
   {
      return label;
   }

   public Webapp getWebapp()
   {
      return webapp;
   }

   /**************************************************************************
    * Obtain all the summary metrics available for the target type
    * This involves retrieving them from the database for the first access
    * and then returning that list.
    * @param pageInfo The standard servlet framework object, can be
    *        obtained from within a servlet using the request:
    *        PageInfo pageInfo = (PageInfo)
    *           request.getAttribute( PageInfo.PAGE_INFO_KEY );
    * @return An ArrayList of WebappKeyMetric objects corresponding to
    *         each applicable summary metric.
    * @exception javax.servlet.ServletException If unable to obtain
    *            database connection or retrieve data from the database.
    */
   public ArrayList getSummaryMetrics( PageInfo pageInfo )
      throws ServletException
   {
      // Cached per instance after the first call. Later calls never reread the database or the
      // preferences, even if those have changed.
      if ( summaryMetrics != null ) {
         return summaryMetrics;
      }
      OracleConnection conn = null;
      OraclePreparedStatement stmt = null;
      ResultSet cursor = null;
      Exception ex = null;
      // The list is filled locally and cached only after the query succeeds, so a failed load is
      // retried on a later call.
      ArrayList summaryMetrics = new ArrayList();
      ArrayList guids = new ArrayList();

      try {
         String guid = null;
         conn = HomeUtil.getConnection( pageInfo );
         stmt = (OraclePreparedStatement)conn.prepareStatement(
            GET_SEL_SUMMARY_METRICS_SQL );
         stmt.setString( 1, getType() );
         stmt.setString( 2, LoginUtil.getUserName( 
                                       pageInfo.getServletRequest() ) );
         stmt.setString( 3, getType() );
         cursor = stmt.executeQuery();
         while ( cursor.next() ) {
            guid = cursor.getString( 1 ); 
            // The query is DISTINCT over several columns, so the same metric_guid can appear more
            // than once. Only its first row is kept, which is the one with the highest
            // type_meta_ver inside each ordering group.
            if ( guids.contains( guid ) ) continue;
            guids.add( guid );
            WebappKeyMetric summaryMetric = 
                new WebappKeyMetric( getType(), 
                                     cursor.getString( 2 ), // metric_name
                                     cursor.getString( 3 ) // metric_column
                                     );
            summaryMetric.setMetricLabelId( cursor.getString( 4 ) );
            summaryMetric.setColumnLabelId( cursor.getString( 5 ) );
            summaryMetric.setShortNameId( cursor.getString( 6 ) );
            summaryMetric.setDescriptionId( cursor.getString( 7 ) );
            summaryMetric.setMetricLabel( cursor.getString( 10 ) );
            summaryMetric.setColumnLabel( cursor.getString( 11 ) );
            summaryMetrics.add( summaryMetric );
         }

         // No user preferences: fall back to the default summary metrics
         if ( summaryMetrics.size() == 0 ) {
            cursor.close();
            stmt.close();
            stmt = (OraclePreparedStatement)
               conn.prepareStatement( GET_SUMMARY_METRICS_SQL );
            stmt.setString( 1, getType() );
            cursor = stmt.executeQuery();
            while ( cursor.next() ) {
               guid = cursor.getString( 1 ); 
               if ( guids.contains( guid ) ) continue;
               guids.add( guid );
               WebappKeyMetric summaryMetric = 
                   new WebappKeyMetric( getType(), 
                                        cursor.getString( 2 ), // metric_name
                                        cursor.getString( 3 ) // metric_column
                                        );
               summaryMetric.setMetricLabelId( cursor.getString( 4 ) );
               summaryMetric.setColumnLabelId( cursor.getString( 5 ) );
               summaryMetric.setShortNameId( cursor.getString( 6 ) );
               summaryMetric.setDescriptionId( cursor.getString( 7 ) );
               summaryMetric.setMetricLabel( cursor.getString( 9 ) );
               summaryMetric.setColumnLabel( cursor.getString( 10 ) );
               summaryMetrics.add( summaryMetric );
            }
         }
      }
      catch ( SQLException e ) {
         ex = e;
      }
      finally {
         JDBCUtil.close( conn, stmt, cursor );
      }

      if ( ex != null ) {
         throw new ServletException(
            WebappStr.getMessage( pageInfo, "ERR_LOADING_SUMMARY_METRICS",
              new Object[] { ex.toString() } ) );
      }

      this.summaryMetrics = summaryMetrics;
      return summaryMetrics;
   }

   /**************************************************************************
    * Fetch the display labels and NLSIDs for the key metrics from the DB.
    * These are not part of the webappTargetTypes.xml config.
    */
   private void getKeyMetricLabels( PageInfo pageInfo )
      throws ServletException
   {
      // Nothing to label if the type has no key metrics configured.
      if ( keyMetrics == null || keyMetrics.size() == 0 ) {
         return;
      }

      // See if we have already loaded the labels
      WebappKeyMetric metric = (WebappKeyMetric)keyMetrics.get( 0 );
      // The first metric having a column label NLSID is taken as a sign that every label was
      // loaded. If the query returned no row for that metric, the lookup runs again on later
      // calls.
      if ( metric.getColumnLabelId() != null ) {
         // Already got the labels
         return;
      }

      OracleConnection conn = null;
      OraclePreparedStatement stmt = null;
      ResultSet cursor = null;
      Exception ex = null;

      try {
         conn = HomeUtil.getConnection( pageInfo );

         // Set up the SQL string to include a matching pair of clauses
         // per metric/column to fetch.

         StringBuffer metList = new StringBuffer();
         // Example: with 2 metrics the clause is "(...) OR (...)", giving 1 + 2*2 = 5 bind
         // parameters.
         for ( int n = 0; n < keyMetrics.size(); n++ ) {
            if ( n > 0 ) {
               metList.append( "OR " );
            }
            metList.append( "(metric_name = ? AND metric_column = ?)" );
         }

         String sql = MessageFormat.format( GET_KEY_METRIC_LABELS_SQL,
            new Object[] {
               new String( metList )
         } );
            
         stmt = (OraclePreparedStatement)conn.prepareStatement( sql );
         int sqlParamCount = 0;

         // Add in the target_type to the sql
         stmt.setString( ++sqlParamCount, getType() );

         // Set up the metric bind parameters
         Iterator i = keyMetrics.iterator();
         while ( i.hasNext() ) {
            metric = (WebappKeyMetric)i.next();
            stmt.setString( ++sqlParamCount, metric.getMetricName() );
            stmt.setString( ++sqlParamCount, metric.getColumnName() );
         }

         cursor = stmt.executeQuery();
         while ( cursor.next() ) {
            // Rows come back only for the name/column pairs that were bound, so a match is
            // expected here. A null return would throw NullPointerException.
            WebappKeyMetric keyMetric = getKeyMetricById( cursor.getString( 2 ),
               cursor.getString( 3 ) );
            keyMetric.setGuid( cursor.getString( 1 ) );
            keyMetric.setMetricLabelId( cursor.getString( 4 ) );
            keyMetric.setColumnLabelId( cursor.getString( 5 ) );
            keyMetric.setShortNameId( cursor.getString( 6 ) );
            keyMetric.setDescriptionId( cursor.getString( 7 ) );
            keyMetric.setMetricLabel( cursor.getString( 9 ) );
            keyMetric.setColumnLabel( cursor.getString( 10 ) );
         }
      }
      catch ( SQLException e ) {
         ex = e;
      }
      finally {
         JDBCUtil.close( conn, stmt, cursor );
      }

      if ( ex != null ) {
         throw new ServletException(
            WebappStr.getMessage( pageInfo, "ERR_LOADING_WEBAPP_COMP_MET",
              new Object[] { ex.toString() } ) );
      }
   }


   /**************************************************************************
    * Fetch all the metric data for the key metrics for the all the members
    * of this component type.
    * @param pageInfo The standard servlet framework object, can be
    *        obtained from within a servlet using the request:
    *        PageInfo pageInfo = (PageInfo)
    *           request.getAttribute( PageInfo.PAGE_INFO_KEY );
    * @return An WebappKeyMetricList object with all the metric data.
    */
   public WebappKeyMetricList getKeyMetricData( PageInfo pageInfo, Date time, String timeGran )
      throws ServletException, IOException
   {
      // Only the metrics flagged componentSummary are used. Null means none, and callers must
      // handle that.
      ArrayList keyMetrics = getComponentSummaryMetrics( pageInfo );
      if ( keyMetrics == null || keyMetrics.size() == 0 ) {
         return null;
      }

      OracleConnection conn = null;
      OraclePreparedStatement stmt = null;
      ResultSet cursor = null;
      Exception ex = null;

      WebappKeyMetricList metricData = 
         new WebappKeyMetricList( webapp, time, timeGran );

      try {
         conn = HomeUtil.getConnection( pageInfo );

         // Element 0 is put into the IN list and elements 1.. are bound in order. So guids[0] is
         // assumed to hold a string of placeholders whose count is guids.length - 1.
         String[] guids = webapp.getGuidsInList( getType() );

         // Set up the guid list.
         String sql = MessageFormat.format( GET_METRIC_DETAIL_SQL,
            new Object[] { guids[ 0 ] } );

         stmt = (OraclePreparedStatement)conn.prepareStatement( sql );
         int sqlParamCount = 0;

         // Default severity code when there is no current severity
         stmt.setInt( ++sqlParamCount, 15 );
         stmt.setString( ++sqlParamCount, NO_THRESHOLD_IND );
         // Set up the guid bind parameters
         for ( int i = 1; i < guids.length; i++ ) {
            stmt.setString( ++sqlParamCount, guids[ i ] );
         }
         // expectedParams marks the end of the fixed six metric slots. More than three component
         // summary metrics would overrun it and the extra binds would fail.
         int expectedParams = sqlParamCount + MET_PARAMS;
         // Set up the metric name/column bind parameters
         Iterator i = keyMetrics.iterator();
         while ( i.hasNext() ) {
            WebappKeyMetric metric = (WebappKeyMetric)i.next();
            stmt.setString( ++sqlParamCount, metric.getMetricName() );
            stmt.setString( ++sqlParamCount, metric.getColumnName() );
         }
         
         // Fill in extra bind parameters which aren't being used with a bogus value
         // to prevent unmatched bind count error
         while ( sqlParamCount < expectedParams ) {
            stmt.setString( ++sqlParamCount, NO_METRIC_IND );
         }

         cursor = stmt.executeQuery();
         WebappGenericComponent target = null;
         WebappKeyMetric metric = null;
         WebappKeyMetricData curData = null;
         while ( cursor.next() ) {
            target = webapp.getComponentByGuid( cursor.getString( 1 ) );
            // Null when a row's metric is not configured. Its NullPointerException is caught by
            // the broad catch below and rethrown as ServletException.
            metric = getKeyMetricById( cursor.getString( 2 ),
               cursor.getString( 3 ) );
            metric.setMetricLabelId( cursor.getString( 4 ) );
            metric.setColumnLabelId( cursor.getString( 5 ) );
            metric.setShortNameId( cursor.getString( 6 ) );
            metric.setDescriptionId( cursor.getString( 7 ) );
            metric.setMetricLabel( cursor.getString( 10 ) );
            metric.setColumnLabel( cursor.getString( 11 ) );
            boolean hasThreshold = ! NO_THRESHOLD_IND.equals( 
               cursor.getString( 12 ) );
            curData = 
               new WebappKeyMetricData( target, metric, cursor.getDouble( 9 ),
                  hasThreshold, cursor.getInt( 8 ) );
            metricData.addData( curData );
         }
      }
      catch ( Exception e ) {
         ex = e;
      }
      finally {
         JDBCUtil.close( conn, stmt, cursor );
      }

      if ( ex != null ) {
         throw new ServletException(
            WebappStr.getMessage( pageInfo, "ERR_LOADING_WEBAPP_COMP_MET",
              new Object[] { getType(), ex.toString() } ) );
      }

      return metricData;
   }


   /**************************************************************************
    * Obtain all key metrics available for the target type.  This involves
    * retrieving them from the list in webappTargetTypes.xml for the first
    * access and then returning that list.
    * @param pageInfo The standard servlet framework object, can be
    *        obtained from within a servlet using the request:
    *        PageInfo pageInfo = (PageInfo)
    *           request.getAttribute( PageInfo.PAGE_INFO_KEY );
    * @return An ArrayList of WebappKeyMetric objects corresponding to
    *         each key metric.
    * @exception javax.servlet.ServletException If unable to obtain
    *            database connection or retrieve data from the database.
    */
   public ArrayList getKeyMetrics( PageInfo pageInfo )
      throws ServletException
   {
      // Loads once per instance. A type with no config entry stays null and is looked up again on
      // every call.
      if ( keyMetrics == null ) {
         keyMetrics = getKeyMetricsByType( pageInfo, getType() );
         getKeyMetricLabels( pageInfo );
      }

      return keyMetrics;
   }


   /**************************************************************************
    * Get the list of key metrics designated for display on component
    * summary pages, taken from the metrics returned by getKeyMetrics().
    */
   public ArrayList getComponentSummaryMetrics( PageInfo pageInfo )
      throws ServletException, IOException
   {
      if ( componentSummaryMetrics != null ) {
         return componentSummaryMetrics;
      }

      ArrayList allMetrics = getKeyMetrics( pageInfo );

      // Assigned before filtering, so an empty list is cached when the type has no key metrics.
      componentSummaryMetrics = new ArrayList();

      if ( allMetrics == null ) {
         return componentSummaryMetrics;
      }

      Iterator i = allMetrics.iterator();
      while ( i.hasNext() ) {
         WebappKeyMetric met = (WebappKeyMetric)i.next();
         if ( met.isComponentSummary() ) {
            componentSummaryMetrics.add( met );
         }
      }

      return componentSummaryMetrics;
   }


   /**************************************************************************
    * Obtains the key metric identified by its category in webappTargetTypes.xml
    * @param pageInfo The standard servlet framework object
    * @param category The category to look for
    * @return The matching WebappKeyMetric or null if none matches
    */
   public WebappKeyMetric getKeyMetricByCategory( PageInfo pageInfo, 
      String category )
      throws ServletException, IOException
   {
      // Check for null category
      if ( category == null ) {
         return null;
      }

      ArrayList allKeyMetrics = getKeyMetrics( pageInfo );

      // If there are no key metrics, return null
      // This check is made in case there are no key metrics for a particular target type
      if ( allKeyMetrics == null ) {
         return null;
      }

      Iterator i = allKeyMetrics.iterator();
      while ( i.hasNext() ) {
          WebappKeyMetric metric = (WebappKeyMetric)i.next();
          if ( category.equals( metric.getCategory() ) ) {
            return metric;
          }
      }
      return null;
   }


   /**************************************************************************
    * Obtain a specific key metric from the master list if available given
    * an id combination of the metric name and column name.
    * @param metName The name of the metric
    * @param colName The name of the metric column, use the empty string ""
    *        for a metric with no column.
    * @return The selected WebappKeyMetric or null if it is not one of the
    *         configured metrics
    */
   public WebappKeyMetric getKeyMetricById( String metName, String colName )
   {
      // Reads the cached field directly without loading it. It returns null until getKeyMetrics
      // has run.
      if ( keyMetrics == null || keyMetrics.size() == 0 ) {
         return null;
      }

      Iterator i = keyMetrics.iterator();
      while ( i.hasNext() ) {
         WebappKeyMetric metric = (WebappKeyMetric)i.next();
         // The stored names come from the XML attributes. A metric element with no column
         // attribute gives a null column name and a NullPointerException here.
         if ( metric.getMetricName().equals( metName ) &&
              metric.getColumnName().equals( colName ) ) {
            return metric;
         }
      }

      return null;
   }


   /*
    * STATIC DATA AND METHODS
    */

   private static HashMap keyMetricsByType;
   /**
    * Dedicated lock object. new String makes it a distinct instance, so no other code can hold
    * this lock through an interned literal.
    */
   private static String keyMetricsByTypeLock = 
      new String( "WebappTargetType.keyMetricsByTypeLock" );

   /**
    * Matches the three fixed metric name/column pairs in GET_METRIC_DETAIL_SQL.
    */
   public static final int MAX_KEY_METRICS = 3;
   
   /**************************************************************************
    * Get a list of the key metrics defined for a particular target type.
    * The list is read from the config file the first time this was
    * called and each call afterwards uses the preloaded info.
    * @return The cached ArrayList with each entry being an object of
    *     type WebappKeyMetric, or null if the type has none configured.
    */
   private static ArrayList 
      getKeyMetricsByType( PageInfo pageInfo, String targetType )
   {
      // Loads the config once for all target types. If loadKeyMetrics returns null, the field
      // stays null, so the next call reloads and this call returns null.
      synchronized ( keyMetricsByTypeLock ) {
         if ( keyMetricsByType == null ) {
            keyMetricsByType = loadKeyMetrics( pageInfo );
         }
         if ( keyMetricsByType == null ) {
            return null;
         }
         return (ArrayList)keyMetricsByType.get( targetType );
      }
   }

   /**************************************************************************
    * Load and initialize the list of key metrics for all target types
    * @param pageInfo the standard servlet framework object as used
    *        in the other static methods
    * @return A hashmap containing an ArrayList of all WebappKeyMetric
    *         objects for each configured target type.
    */
   protected static HashMap loadKeyMetrics( PageInfo pageInfo )
   {
      ReaderFactory rdrFactory = null;
      XMLReader rdr = null;
      FileInputStream fis = null;

      String REL_CONFIG_DIRECTORY = File.separator + "WEB-INF" + File.separator + "config";
      // getRealPath can return null when the webapp is not expanded on disk. The file name then
      // begins with "null" and the open fails into the catch below.
      String configDirectory = pageInfo.getServletContext().getRealPath(REL_CONFIG_DIRECTORY);
      String inFilename = configDirectory + File.separator + "webappTargetTypes.xml";

      try {
          WebappTargetTypeContentHandler handler = 
          new WebappTargetTypeContentHandler();
         rdrFactory = ReaderFactory.instance();
         rdr = rdrFactory.getReader();
         rdr.setContentHandler( handler );
         rdr.setErrorHandler( handler );
         fis = new java.io.FileInputStream( inFilename );
         InputSource is = new InputSource( fis );
         rdr.parse( is );
         // Null if the file has no targetType elements.
         return handler.getKeyMetricTable();
      }
      catch ( Exception e ) {
         // Any read or parse failure is logged and turned into null. Callers see this as "no key
         // metrics", not as an error.
         s_log.error( e );
         return null;
      }
      finally {
         try {
            if(rdr != null) {
                // Readers are pooled by ReaderFactory and must be handed back. rdrFactory is never
                // null when rdr is set.
                rdrFactory.returnReader(rdr);
            }
            if ( fis != null ) fis.close();
         }
         catch ( Exception e ) {
            // Ignore errors while releasing resources
         }
      }
   }
}
