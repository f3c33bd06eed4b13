/*
 * Backs a page that lists how metric threshold settings differ between a source target and a
 * destination target. The constructor captures the request, session, resource bundles and the
 * target and copy parameters, and getters turn them into header texts, navigation URLs and table
 * models. getMetricDiffDetails must run before the table-data getters or node and error getters
 * are read. It takes the user's edited thresholds from the session cache, passes them with both
 * targets to a stored procedure, and converts up to three returned cursors into table models
 * through createDetailsTable. A failure on that path sets the node value to "errNode" and stores a
 * localized error message for the page.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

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
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Java bean to populate the NFW controller data, database access etc.
 *
 */
public class MetricDiffDetailsData
  implements Constants
{

   /**
    * One logger shared by every instance; each debug call is guarded by isDebugEnabled so messages
    * are not built when debug is off.
    */
   private static final Category m_log = Category.getInstance(MetricDiffDetailsData.class);


   private HttpServletRequest    m_request                = null;
   private ServletContext        m_context                = null;
   private HttpServletResponse   m_response               = null;
   private HttpSession           m_session                = null;                              
   private String                m_consoleServletPath     = null;    
   private Map                   m_properties             = null;
   private Map                   m_queryParams            = null;
   private Map                   m_map                    = null;       

   private ResourceBundle        m_mntrBundle             = null;
   private ResourceBundle        m_commonBundle           = null;

   /**
    * The current target comes from the raw "target" and "type" request parameters, not from the
    * query map; it keys the session cache entry and goes into both navigation URLs.
    */
   private String                m_currentTargetName      = null;
   private String                m_currentTargetType      = null;

   /**
    * Source and destination come from the page's query parameters and are kept as given;
    * getMetricDiffDetails swaps them when binding the procedure in "copyFrom" mode.
    */
   private String                m_sourceTargetName       = null;
   private String                m_sourceTargetType       = null;
   private String                m_destinationTargetName  = null;
   private String                m_destinationTargetType  = null;
   private String                m_copyMode               = null;
   private String                m_copyOption             = null;
   /**
    * Kept as the raw string; getHeader compares it against "true" and "false", and
    * getIsSingleTargetCopy parses it.
    */
   private String                m_isSingleTargetCopy     = null;
   private String                m_additionsTableText     = null;
   private String                m_deletionsTableText     = null;
   private String                m_commonTableText        = null;
   private String                m_additionsTableHeader   = null;
   private String                m_deletionsTableHeader   = null;
   private String                m_commonTableHeader      = null;
   /**
    * Null until getMetricDiffDetails runs, then "okNode", or "errNode" if that call or
    * createDetailsTable failed.
    */
   private String                m_nodeValue              = null;
   private String                m_errorMessage           = null;
   private String                m_okButtonDestination    = null;

   /**
    * These models stay null until getMetricDiffDetails fills them; additions and deletions stay
    * null unless the copy option is "copyAll".
    */
   private DataObject            m_additionsDetailsTableData     = null;
   private DataObject            m_deletionsDetailsTableData     = null;
   private DataObject            m_commonDetailsTableData        = null;

   /**
    * Built lazily on the first getColumnFormats call and reused for later calls on the same bean.
    */
   private GenDataObjectList     m_columnFormatsData             = null;


   /**
     * This is the constructor for the data bean class.  It will set up all the
     * member variables corresponding to the JSP parameters.
     */
   public MetricDiffDetailsData (PageInfo pageInfo )
    {
      // set up the member variables for the passed in parameters
      m_request            = pageInfo.getServletRequest();
      m_context            = pageInfo.getServletContext();
      m_response           = pageInfo.getServletResponse();
      m_session            = m_request.getSession();
      m_properties         = pageInfo.getProperties();
      m_queryParams        = pageInfo.getQueryParams();
      m_map                = ContextUtil.getContext(m_properties);
      // A trailing slash is appended so the relative page URLs built in the button getters can be
      // joined directly after it.
      m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
      
      m_mntrBundle    = (ResourceBundle) (NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request));
      m_commonBundle  = (ResourceBundle) (NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request));

      // A missing parameter leaves these null; the string getters below turn that into an empty
      // string.
      m_currentTargetName      = m_request.getParameter("target");
      m_currentTargetType      = m_request.getParameter("type");

      m_sourceTargetName       = (String) m_queryParams.get("sourceTargetName");
      m_sourceTargetType       = (String) m_queryParams.get("sourceTargetType");
      m_destinationTargetName  = (String) m_queryParams.get("destinationTargetName");
      m_destinationTargetType  = (String) m_queryParams.get("destinationTargetType");
      m_copyMode               = (String) m_queryParams.get("copyMode");
      m_copyOption             = (String) m_queryParams.get("selectCopyOption");
      // Only this value and the copy option decide which headers and tables the page shows.
      m_isSingleTargetCopy     = (String) m_queryParams.get("singleTargetCopy");

      if (m_log.isDebugEnabled()) 
      {
         m_log.debug("METRIC DIFF DETAILS PAGE - m_currentTargetName = "  + m_currentTargetName);
         m_log.debug("METRIC DIFF DETAILS PAGE - m_currentTargetType = "  + m_currentTargetType);
         m_log.debug("METRIC DIFF DETAILS PAGE - source target name = "      + m_sourceTargetName);
         m_log.debug("METRIC DIFF DETAILS PAGE - source target type = "      + m_sourceTargetType);
         m_log.debug("METRIC DIFF DETAILS PAGE - destination target name = " + m_destinationTargetName);
         m_log.debug("METRIC DIFF DETAILS PAGE - destination target type = " + m_destinationTargetType);
         m_log.debug("METRIC DIFF DETAILS PAGE - copy mode = "               + m_copyMode);
         m_log.debug("METRIC DIFF DETAILS PAGE - copy option = "             + m_copyOption);
      }
    }


   /**
    * This method returns the node value set by the last data retrieval.
    * @return value of nodevalue
    */
   public String getNodeValue() 
   {
      return m_nodeValue;
   }

   /**
    * This method return the error message of action return message is error
    * @return error message
    */
   public String getErrorMessage() 
   {
      return m_errorMessage;
   }


   /**
    * Picks the page header: a null or "false" flag gives VIEW_DETAILS_HEADER; "true" with "copyTo"
    * or "copyFrom" gives the matching second-step header. Any other combination leaves the empty
    * string, e.g. flag "true" with copy mode "copyOther", or a flag of "yes".
    */
   public String getHeader()
   {
      String header = "";

      if (m_isSingleTargetCopy == null)
      {
         header = m_mntrBundle.getString("VIEW_DETAILS_HEADER");
      }
      else if (m_isSingleTargetCopy.equals("true"))
      {
         if (m_copyMode == null)
         {
            // With a single-target copy but no copy mode there is no step header to show, so the
            // empty default is returned.
            return header;
         }

         if (m_copyMode.equals("copyTo"))
         {
            header = m_mntrBundle.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP");
         }
         else if (m_copyMode.equals("copyFrom"))
         {
            header = m_mntrBundle.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP");
         }
      }
      else if (m_isSingleTargetCopy.equals("false"))
      {
         header = m_mntrBundle.getString("VIEW_DETAILS_HEADER");
      }

      return header;
   }


   /**
    * Like the other string getters below, this maps a missing value to "" so the page never binds
    * null text.
    */
   public String getCurrentTargetName()
   {
      if (m_currentTargetName == null)
      {
         return "";
      }

      return m_currentTargetName;
   }


   public String getCurrentTargetType()
   {
      if (m_currentTargetType == null)
      {
         return "";
      }

      return m_currentTargetType;
   }


   public String getSourceTargetName()
   {
      if (m_sourceTargetName == null)
      {
         return "";
      }

      return m_sourceTargetName;
   }


   public String getSourceTargetType()
   {
      if (m_sourceTargetType == null)
      {
         return "";
      }

      return m_sourceTargetType;
   }


   public String getDestinationTargetName()
   {
      if (m_destinationTargetName == null)
      {
         return "";
      }

      return m_destinationTargetName;
   }


   public String getDestinationTargetType()
   {
      if (m_destinationTargetType == null)
      {
         return "";
      }

      return m_destinationTargetType;
   }

   public String getCopyMode()
   {
      if (m_copyMode == null)
      {
         return "";
      }

      return m_copyMode;
   }

   public String getCopyOption()
   {
      if (m_copyOption == null)
      {
         return "";
      }

      return m_copyOption;
   }


   /**
    * Boolean(String) is true only for "true" in any letter case, so "TRUE" gives true and "yes"
    * gives false; a missing parameter is treated as false.
    */
   public Boolean getIsSingleTargetCopy()
   {
      Boolean isSingleTargetCopy = null;

      if (m_isSingleTargetCopy == null)
      {
         isSingleTargetCopy = new Boolean("false");
      }
      else
      {
         isSingleTargetCopy = new Boolean(m_isSingleTargetCopy);
      }

      return isSingleTargetCopy;
   }

   /**
    * Returns FALSE for "copyCommon", TRUE for "copyAll" and null for any other option, which
    * matches getMetricDiffDetails building the additions and deletions tables only for "copyAll".
    */
   public Boolean getShowAdditionDeletionData()
   {
         if (m_copyOption.equals("copyCommon"))
         {
            return new Boolean("false");
         }
         else if (m_copyOption.equals("copyAll"))
         {
            return new Boolean("true");
         }
         else
         {
            return null;
         }
   }


   /**
    * Builds the URL back to the copyMetricThresholds page with the same target, type and copy
    * mode, plus event=doLoad so that page reloads.
    */
   public String getBackButtonDestination()
   {
      String backButtonDestination = "";

      // Sized for the at most four entries put into it: target, type, copy mode and, for
      // "copyFrom", the copy option.
      Map pageProperties = new HashMap(4);
      pageProperties.put("target",m_currentTargetName);
      pageProperties.put("type",m_currentTargetType);
      pageProperties.put("copyMode",m_copyMode);

      // The copy option is carried back only for the "copyFrom" mode; copyMode must not be null
      // here or this throws.
      if (m_copyMode.equals("copyFrom"))
      {
         pageProperties.put("selectCopyOption", m_copyOption);
      }

      Map queryParameters = new HashMap(1);
      queryParameters.put("event","doLoad");

      // The UIX form of the URL is built with request, response and context, while the OK button
      // below uses the plain getURL form.
      backButtonDestination = m_consoleServletPath + URLUtil.getUixURL(m_request, m_response, m_context, "monitoring/copyMetricThresholds", pageProperties, queryParameters);

      if (m_log.isDebugEnabled()) 
      {
         m_log.debug("In MetricDiffDetailsData, backButtonDestination = " + backButtonDestination);
      }

      return backButtonDestination;
   }


   /**
    * Builds the URL to the diff counts page from the same parameters as the Back button and also
    * keeps it in m_okButtonDestination; like getBackButtonDestination it needs a non-null copy
    * mode.
    */
   public String getOKButtonDestination()
   {
      Map pageProperties = new HashMap(4);
      pageProperties.put("target",m_currentTargetName);
      pageProperties.put("type",m_currentTargetType);
      pageProperties.put("copyMode",m_copyMode);

      // only if this is copyFrom, then add the copy option to the set of query parameters.
      if (m_copyMode.equals("copyFrom"))
      {
         pageProperties.put("selectCopyOption", m_copyOption);
      }

      Map queryParameters = new HashMap(1);
      queryParameters.put("event","doLoad");

      // the OK button leads back to the diff counts page.
      m_okButtonDestination = m_consoleServletPath + URLUtil.getURL("monitoring/copyMetricThresholdsDiffCounts", pageProperties, queryParameters);

      if (m_log.isDebugEnabled()) 
      {
         m_log.debug("In MetricDiffDetailsData, m_okButtonDestination = " + m_okButtonDestination);
      }

      return m_okButtonDestination;
   }


   public String getAdditionsTableHeader()
   {
      // Read from the bundle on every call; the field only keeps the last value returned.
      m_additionsTableHeader = m_mntrBundle.getString("METRIC_INDEX_ADDITIONS_HEADER");
      return m_additionsTableHeader;
   }


   public String getDeletionsTableHeader()
   {
      m_deletionsTableHeader = m_mntrBundle.getString("METRIC_INDEX_DELETIONS_HEADER");
      return m_deletionsTableHeader;
   }


   public String getCommonTableHeader()
   {
      m_commonTableHeader = m_mntrBundle.getString("COMMON_METRIC_INDEXES_HEADER");
      return m_commonTableHeader;
   }


   public String getAdditionsTableText()
   {
      // The message's first placeholder gets the source target name and the second the destination
      // name, e.g. source "t1" and destination "t2" fill {0} and {1} with those names.
      m_additionsTableText = MessageFormat.format(m_mntrBundle.getString("SOURCE_TARGET_ONLY_METRIC_LIST_MSG"), m_sourceTargetName, m_destinationTargetName) ;
      return m_additionsTableText;
   }


   public String getDeletionsTableText()
   {
      // Both placeholders of this message are filled with the destination target name.
      m_deletionsTableText = MessageFormat.format(m_mntrBundle.getString("DEST_TARGET_ONLY_METRIC_LIST_MSG"), m_destinationTargetName, m_destinationTargetName) ;
      return m_deletionsTableText;
   }

   public String getCommonTableText()
   {
      // Filled in the same order as the additions text: source name first, destination name
      // second.
      m_commonTableText = MessageFormat.format(m_mntrBundle.getString("COMMON_METRIC_LIST_MSG"), m_sourceTargetName, m_destinationTargetName) ;
      return m_commonTableText;
   }

   /**
    * get column formats for both the tables.
    */
   public DataObjectList getColumnFormats() 
   {
      // Both tables use one text-formatted column, so one shared list describes the column format
      // for either table.
      if (m_columnFormatsData == null)
      {
         m_columnFormatsData= new GenDataObjectList(false);
         DictionaryData column = new DictionaryData();
         column.put("columnDataFormat", "textFormat");
         m_columnFormatsData.addItem(column);
       }

       return  m_columnFormatsData;
   }

   /**
    * get column header/names for both the tables.
    */
   public DataObjectList getColumnHeaderData()
   {
      // Built anew on each call: one column headed by the localized "METRIC" text, matching the
      // single metricLabel value each row carries.
      GenDataObjectList list = new GenDataObjectList(false);
      DictionaryData column = new DictionaryData();
      String header = m_mntrBundle.getString("METRIC");
      column.put("cellNoWrapFormat", "false");
      column.put("text", header);
      list.addItem(column);
      return list;
   }


   /**
    * Null until getMetricDiffDetails has run with the copy option "copyAll".
    */
   public DataObject getAdditionsDetailsTableData()
   {
      return m_additionsDetailsTableData;
   }


   public DataObject getDeletionsDetailsTableData()
   {
      return m_deletionsDetailsTableData;
   }


   public DataObject getCommonDetailsTableData()
   {
      return m_commonDetailsTableData;
   }



   /**
    * Loads the three diff tables. Its result is left in the table fields, m_nodeValue and
    * m_errorMessage rather than returned, so those getters are only meaningful after this call.
    */
   public void getMetricDiffDetails()
   {
      m_log.debug("MetricDiffDetailsData.getMetricDiffDetails: IN");

      // The cache service is looked up by its class name on every call rather than kept in a
      // field.
      CacheManager cacheManager = (CacheManager) (ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager"));
      m_log.debug("Calling getMetricDiffDetails with DB connection");

      // use the cache service to get the data on the threshold settings updated by the user.
      String cacheName = "editThresholdsObjArray" + "|" + m_currentTargetName + "|" + m_currentTargetType;

      if (cacheName == null)
      {
         cacheName = "";
      }

      if (m_log.isDebugEnabled()) 
      {
         m_log.debug("cacheName: "+ cacheName);
      }

      // The lookup is per session; for target "t1" of type "host" the key is
      // "editThresholdsObjArray|t1|host", so edits made for another target are not picked up.
      DictionaryData cachedThresholdData = (DictionaryData) (cacheManager.getCachedObject(m_session, cacheName));

      Object thresholdsDataObj[][] = (Object[][]) null;
      if (cachedThresholdData == null)
      {
         if (m_log.isDebugEnabled()) 
         {
            m_log.debug("cachedThresholdData is null!!");
         }
      }
      else 
      {
         // The edited rows are stored under the same key name inside the cached dictionary; with
         // no cache entry the array stays null.
         thresholdsDataObj = (Object[][]) cachedThresholdData.selectValue(null, "editThresholdsObjArray");
      }

      OracleConnection conn              = null;
      OracleCallableStatement cs         = null;
      ConnectionService connService      = (ConnectionService) (ServiceUtil.getService(m_context, ConnectionService.class.getName()));
      Exception ex                       = null;
      String query                       = null;

      // Set before the database work starts; only the catch blocks here and in createDetailsTable
      // change it to "errNode".
      m_nodeValue = "okNode";

      try
      {
         // The connection is obtained for this request and released together with the statement in
         // the finally block.
         conn = (OracleConnection) (connService.getConnection(m_request));

         // Create the structure and pass the array in
         ArrayDescriptor thresholdDataDesc = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
         // Wraps the cached rows into the database collection type described above so they can be
         // bound as a single parameter.
         ARRAY thresholdDataArray = new ARRAY(thresholdDataDesc, conn, thresholdsDataObj);

         // Nine bind positions: 1 to 4 are the two target name and type pairs, 5 the copy mode, 6
         // the edited thresholds, and 7 to 9 three output cursors.
         query = "begin emd_mntr_baseline.get_src_dest_tgt_diff_met(?,?,?,?,?,?,?,?,?); end; ";
         cs = (OracleCallableStatement) conn.prepareCall(query);
         cs.clearParameters();

         if (m_log.isDebugEnabled()) 
         {
            m_log.debug("m_sourceTargetName: "+ m_sourceTargetName);
            m_log.debug("m_sourceTargetType: "+ m_sourceTargetType);
            m_log.debug("m_destinationTargetName: "+ m_destinationTargetName);
            m_log.debug("m_destinationTargetType: "+ m_destinationTargetType);
            m_log.debug("m_copyMode: "+ m_copyMode);
         }

         // In "copyTo" mode the source pair goes to positions 1 and 2 and the destination pair to
         // 3 and 4, exactly as received.
         if (m_copyMode.equals("copyTo"))
         {
            cs.setString(1, m_sourceTargetName);
            cs.setString(2, m_sourceTargetType);
            cs.setString(3, m_destinationTargetName);
            cs.setString(4, m_destinationTargetType);
         }
         else if (m_copyMode.equals("copyFrom"))
         {
           // in this case, we want to swap the source and destination targets. since the "sourceTarget" is the one we came from by clicking Copy From.
            cs.setString(1, m_destinationTargetName);
            cs.setString(2, m_destinationTargetType);
            cs.setString(3, m_sourceTargetName);
            cs.setString(4, m_sourceTargetType);
         }

         cs.setString(5, m_copyMode);
         cs.setARRAY(6, thresholdDataArray);
         // Cursor 7 is read as the additions, 8 as the deletions and 9 as the common metrics in
         // the calls below.
         cs.registerOutParameter(7, OracleTypes.CURSOR);
         cs.registerOutParameter(8, OracleTypes.CURSOR);
         cs.registerOutParameter(9, OracleTypes.CURSOR);
         cs.execute();

         // additions and deletions are only shown when option copyAll is specified.
         if (m_copyOption.equals("copyAll"))
         {
            // set the data model for the additions
            createDetailsTable((ResultSet) cs.getCursor(7), "additions");
   
            // set the data model for the deletions
            createDetailsTable((ResultSet) cs.getCursor(8), "deletions");
         }

         // set the data model for the No differences. this should be equivalent to "commons".
         createDetailsTable((ResultSet) cs.getCursor(9), "noDiffs");

      }
      catch (Exception e)
      {
         // Any failure on the connection, binding or execute path lands here; cursor read errors
         // are handled inside createDetailsTable, whose SQLException catch keeps them from
         // reaching this block.
         m_nodeValue = "errNode";
         String errorMessage = e.getMessage();
         m_log.error(errorMessage, e);
         // The error message names the destination target and carries the underlying exception
         // text.
         m_errorMessage = MessageFormat.format(m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"), m_destinationTargetName, errorMessage);
      }
      finally
      {
         // Runs on success and failure alike; each cursor's result set is closed separately by
         // createDetailsTable.
         JDBCUtil.close(conn, cs);
      }
      if (m_log.isDebugEnabled()) 
      {
         m_log.debug("MetricDiffDetailsData.getMetricDiffDetails: OUT");
      }
   } // end getMetricDiffDetails



   /**
    * create the details table model, using the data retrieved from the diff query..
    */
   private void createDetailsTable(ResultSet diffData, String mode)
   {
      if (m_log.isDebugEnabled()) 
      {
         m_log.debug("MetricDiffDetailsData.createDetailsTable: IN");
         m_log.debug("mode is: " + mode);
      }

      // Each accepted cursor row becomes one dictionary holding only a "metricLabel" entry,
      // appended in cursor order.
      GenDataObjectList tableData = new GenDataObjectList(false);
      DictionaryData rowData = null;
      String metricName = "";
      String metricColumn = "";
      int metricType = -1;
      String metricLabel = "";
      String columnLabel = "";
      String keyValue = "";
      int numKeys = -1;
      String metricGuid = "";
      String keyValues[] = null;

      try
      {
         // A null cursor is treated as empty, so an empty table model is still stored for its mode
         // below.
         while (diffData != null && diffData.next())
         {
            rowData = new DictionaryData();

            metricName    = diffData.getString(diffData.findColumn("metric_name"));
            metricColumn  = diffData.getString(diffData.findColumn("metric_column"));
            metricType    = diffData.getInt(diffData.findColumn("metric_type"));

            // Rows that MetricThresholdsDataObject.isUDMMetric accepts for this metric name and
            // column are left out of the table.
            if (MetricThresholdsDataObject.isUDMMetric(metricName, metricColumn))
            {
               if (m_log.isDebugEnabled()) 
               {
                  m_log.debug("udm metric found, so continuing ...");
               }

               continue;
            }

            // Rows whose metric_type is 5 are left out as well, before any label columns are read.
            if (metricType == 5)
            {
               if (m_log.isDebugEnabled()) 
               {
                  m_log.debug("found metric of type 5, so skipping this metric ... ");
               }

               continue;
            }

            metricLabel       = diffData.getString(diffData.findColumn("metric_label"));

            if (m_log.isDebugEnabled()) 
            {
               m_log.debug("metric label: " + metricLabel);
            }
            
            columnLabel       = diffData.getString(diffData.findColumn("column_label"));

            if (m_log.isDebugEnabled()) 
            {
               m_log.debug("columnLabel: " + columnLabel);
            }

            keyValue        = diffData.getString(diffData.findColumn("key_value"));

            if (m_log.isDebugEnabled()) 
            {
               m_log.debug("keyValue: " + keyValue);
            }

            numKeys           = diffData.getInt(diffData.findColumn("num_keys"));

            if (m_log.isDebugEnabled()) 
            {
               m_log.debug("numKeys: " + numKeys);
            }

            // Always reads the five columns key_part1_value to key_part5_value and stores a null
            // part as "", so the label builder gets five non-null strings.
            keyValues = new String[5];
            for (int i = 0; i < 5; i++)
            {
               keyValues[i] = diffData.getString(diffData.findColumn("key_part" + (i + 1) + "_value"));

               if (keyValues[i] == null)
               {
                  keyValues[i] = "";
               }
            }

            metricGuid      = diffData.getString(diffData.findColumn("metric_guid"));

            if (m_log.isDebugEnabled()) 
            {
               m_log.debug("metricGuid: " + metricGuid);
            }

            // Nulls are normalized to "" before the label is built, so a null column label would
            // not print as "null".
            if (metricLabel == null)
            {
               metricLabel = "";
            }

            if (columnLabel == null)
            {
               columnLabel = "";
            }

            if (keyValue == null)
            {
               keyValue = "";
            }


            if (metricGuid == null)
            {
               metricGuid = "";
            }

            // The row's key label is derived from numKeys, the composite key value and the five
            // key parts by MetricThresholdsDataObject.
            String labelForKeyValue = MetricThresholdsDataObject.getLabelForKeyValue(numKeys, keyValue, keyValues);


            if (m_log.isDebugEnabled()) 
            {
               m_log.debug("metric label: " + columnLabel + " " + labelForKeyValue);
            }


            // The displayed text is the column label, one space, then the key label; for column
            // label "Free Space" and key label "USERS" the row shows "Free Space USERS".
            putData(rowData, "metricLabel", columnLabel + " " + labelForKeyValue);
            tableData.addItem(rowData);
         }
      }
      catch (SQLException e)
      {
         // Rows read before the failure are kept, and the table is still stored below; this
         // message replaces any earlier error message.
         m_nodeValue = "errNode";
         String errorMessage = e.getMessage();
         m_log.error(errorMessage, e);
         m_errorMessage = MessageFormat.format(m_mntrBundle.getString("ERR_QUERY_RESULTS"), errorMessage);
      }
      finally
      {
         // The result set is closed whether reading finished or failed.
         JDBCUtil.close(diffData);
      }

      // The finished list is wrapped under "tableDataKey" for the matching field; a mode other
      // than these three strings leaves every field unchanged.
      if (mode.equals("additions"))
      {
         m_additionsDetailsTableData = new DictionaryData("tableDataKey", tableData);
      }
      else if (mode.equals("deletions"))
      {
         m_deletionsDetailsTableData = new DictionaryData("tableDataKey", tableData);
      }
      else if (mode.equals("noDiffs"))
      {
         // common metrics.
         m_commonDetailsTableData = new DictionaryData("tableDataKey", tableData);
      }

      if (m_log.isDebugEnabled()) 
      {
         m_log.debug("MetricDiffDetailsData.createDetailsTable: OUT");
      }

   }


   /**
    * This method is to avoid null values in the return list.  If the value is null, then ==> "".
    */
   void putData(DictionaryData data,
                String         key,
                Object         value )
   {
      // A null dictionary or key makes this a no-op, so nothing is stored and nothing is logged.
      if ((data == null) || (key == null))
         return;

      if (value == null)
      {
         data.put(key, "");  // this ensures that we're not putting any null key/value pairs into the property object list.
      }
      else
      {
         data.put(key, value);
      }
      if (m_log.isDebugEnabled()) 
      {
         // The original value is logged, so a null value shows as "null" here even though "" was
         // stored.
         m_log.debug(key + " = " + value);
      }
   }

}
