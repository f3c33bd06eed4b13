/*
 * Builds the data for the metric error details page in two phases. doLoad runs when the page
 * loads. It requires the target, type and metric page properties. If any is missing, it answers
 * with an error page that carries the validation messages. Otherwise it sets the help topic and
 * decodes the page properties. getMetricErrorMessageData is the data callback used while
 * rendering. It reads the newest current collection error for the target, metric and collection
 * name from the repository tables. It returns a DictionaryData whose "node" entry is either
 * "okNode" with the error details or "errNode" with a message.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Data object for metric Error message page.
 */
public class MetricErrorMessageDataObject implements Constants
{
  /**
   * Shared log4j category; the debug lines are guarded by isDebugEnabled, so their string
   * concatenation is skipped when debug logging is off.
   */
  private static final Category m_log = Category.getInstance(MetricErrorMessageDataObject.class);

  /**
   * Do the setup for metric error message page
   *
   * @param bajaContext
   * @param page
   * @param pageEvent
   * @return the error page result if validation fails, otherwise the page result
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("In MetricErrorMessageDataObject.doLoad");
      m_log.debug("Page name: "+page.getName());
    }


    //expected parameters
    EventResult result = null;
    String[] params = null;

    // Only these three properties are checked here; collName is read later without this
    // validation.
    params = new String[] {"target", "type", "metric"};

    MessageData msgData = new MessageData();
    // checkParams returns true when a required property fails validation and records the messages
    // in msgData, which then becomes the data provider of the error page.
    boolean error = PageUtil.checkParams(page, params, msgData);

    if (error == true)
    {
      m_log.error("Error occured in initial message page property validation ");
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      /*
       * set up the help topic for the page
       */
      setupHelp(bajaContext, page);

      if (m_log.isDebugEnabled())
    	  m_log.debug("No error occured in initial message page property validation ");
      // do any preprocessing for page properties
      PageUtil.decodePageProperties(page);

      // normal processing
      result = new EventResult(page);
    }

    return result;
  }

  /**
   * Return data for the error message page
   *
   * @param renderingContext
   * @param name
   * @param namespaceURI
   * @return DataObject
   */
  public static DataObject getMetricErrorMessageData(RenderingContext renderingContext,
													 String namespaceURI,
													 String name)
  {
    BajaRenderingContext.getBajaContext(renderingContext);
    BajaRenderingContext.getPage(renderingContext);
    // All page properties and localized strings are read inside getMetricErrorMessageDetails,
    // which takes the rendering context directly.
    DictionaryData data = getMetricErrorMessageDetails(renderingContext);
    return data;
  }

  /**
   * setupHelp()
   *
   * @param bajaContext Baja context
   * @param page Page
   */
  private static void setupHelp(BajaContext bajaContext, Page page)
  {
    // For any page other than the metric error message page, helpID keeps this initial value, and
    // setHelpTopic is still called with it.
    String helpID = "";
    String curPageName = page.getName();

    if (m_log.isDebugEnabled())
    	m_log.debug("setting help for page: " + curPageName);

    if (curPageName.equals("monitoring/metricErrorMessage"))
    	helpID = "alert_cs_error_details_page";

    Help.setHelpTopic(bajaContext, helpID);
  }

  /**
   * Get metric error message details from DB
   *
   * @param rc Rendering Context
   * @return the page data
   */
  private static DictionaryData getMetricErrorMessageDetails(RenderingContext rc)
  {
	Page page = BajaRenderingContext.getPage(rc);
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    HttpServletRequest request = bajaContext.getServletRequest();
    // Resource bundle localized for this request; it supplies the error type, not-found and page
    // title strings used below.
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String urlTargetName = page.getProperty("target");
    String urlTargetType = page.getProperty("type");
	String urlMetricName = page.getProperty("metric");
	// collName is not among the validated properties; if it is null, the fourth bound parameter is
	// NULL, the equality in the query matches no row, and the not-found message is shown.
	String collName = page.getProperty("collName");
	DictionaryData data = new DictionaryData();

    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService
      (bajaContext, ConnectionService.class.getName());

    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet result = null;
    Exception exception = null;
    String mTargetName = null;
    String mTargetType = null;
    String mTargetTypeDisplayName = null;

    String errorMessage = "";
    try
    {
      connection = connectionService.getConnection(bajaContext.getServletRequest());

      // Joins the current errors with the metric definition and the target, and the type_meta_ver
      // values must match. A metric category property of a single space matches any target;
      // otherwise it must equal the target's value. Rows are sorted newest first, so the single
      // row read below is the latest error.
      String sql = "SELECT "
    		  		  + "tgt.target_name, "
    		  		  + "tgt.target_type, "
    		  		  + "tgt.type_display_name, "
		    		  + "met.metric_name, "
		    		  + "met.metric_label, "
		    		  + "met.metric_label_nlsid, "
		    		  + "err.coll_name, "
		    		  + "err.collection_timestamp, "
		    		  + "err.metric_error_message, "
		    		  + "err.metric_error_type "
    		  		  + "FROM mgmt_current_metric_errors err,"
    		  		  +      "mgmt_metrics met,"
    		  		  +      "mgmt_targets tgt "
          			  + "WHERE tgt.target_name = ? "
          			  +   "AND tgt.target_type = ? "
          			  +   "AND met.target_type = tgt.target_type "
          			  +   "AND met.metric_name = ? and metric_column = ' ' "
          			  + 	"AND met.usage_type = 0 "
          			  +   "AND met.type_meta_ver = tgt.type_meta_ver "
          			  +   "AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) "
          			  +   "AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) "
          			  +   "AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) "
          			  +   "AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) "
          			  +   "AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5) "
          			  +   "AND err.target_guid = tgt.target_guid " 
          			  +   "AND err.metric_guid = met.metric_guid " 
          			  +   "AND err.coll_name = ? "
          			  + "AND err.metric_error_message IS NOT NULL"
          			  + " ORDER BY err.collection_timestamp DESC";

      statement = connection.prepareStatement(sql);
      statement.setString(1, urlTargetName);
      statement.setString(2, urlTargetType);
      statement.setString(3, urlMetricName);
      statement.setString(4, collName);
      result = statement.executeQuery();
      
		// Column positions are looked up once by name, so the reads below do not depend on the
		// order of the SELECT list.
		int targetIndex = result.findColumn("target_name");
		int typeIndex           = result.findColumn("target_type");
		int typeDisplayNameIndex  = result.findColumn("type_display_name");
		int metricIndex  = result.findColumn("metric_name");
		int metricLabelIndex  = result.findColumn("metric_label");
	    int metricLabelNLSIdIndex  = result.findColumn("metric_label_nlsid");
		int collNameIndex = result.findColumn("coll_name");
		int timeStampDateIndex     = result.findColumn("collection_timestamp");
		int messageIndex = result.findColumn("metric_error_message");
		int 	errorTypeIndex    = result.findColumn("metric_error_type");
      
		 // Only the first row is used; when there is no row, no error is recorded for this target,
		 // metric and collection, and the not-found message is shown.
		 if(result != null && result.next()){

			mTargetName = result.getString(targetIndex);
			mTargetType = result.getString(typeIndex);
			String tTypeDef = result.getString(typeDisplayNameIndex);
			// The localized type label is preferred; the type_display_name from the row is the
			// fallback when no translation is found.
			mTargetTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, mTargetType);

			if (mTargetTypeDisplayName == null)
				mTargetTypeDisplayName = tTypeDef; // Use type display def from metadata
			
			String metricLabel  = result.getString(metricLabelIndex);;
			String metricName  = result.getString(metricIndex);
			String metricLabelNLSId = result.getString(metricLabelNLSIdIndex);
			
			// When the localized label comes back null, the internal metric name is used as the
			// label.
			metricLabel = TargetMetricUtil.getLocalizedLabel(request, mTargetType, metricLabel, metricLabelNLSId);
			if (metricLabel == null)
				metricLabel = metricName;
			String mCollName = result.getString(collNameIndex);
			if (mCollName == null)
				mCollName = " ";
			
			// For UDM metrics the collection name is appended to the label, e.g. label "Label"
			// with collection "disk_check" becomes "Label: disk_check". A null collection name was
			// replaced by a space above, so trim() leaves it empty and nothing is appended.
			if(metricName.equals("UDM") && 
			    mCollName.trim().length()>0 )
				metricLabel = metricLabel + ": " + mCollName;

			  Timestamp timeStampDate  = result.getTimestamp(timeStampDateIndex);
			  String timeStamp =NLSUtil.getFormattedDate(bajaContext, timeStampDate);
			  errorMessage  = result.getString(messageIndex);
			  
			  if(errorMessage == null)
				  errorMessage = "";
			  
				// Make sure we got exactly what we asked for
			  if (urlTargetName.equals(mTargetName) && 
				  urlTargetType.equals(mTargetType) &&
				  urlMetricName.equals(metricName) ){
					  data.put("targetName", mTargetName);
					  data.put("typeName", mTargetTypeDisplayName);
					  data.put("metricName", metricLabel);
					  data.put("collectionTSString", timeStamp);
					  data.put("message", errorMessage);
					  data.put("node", "okNode");


			      // Error type 0 maps to the collection failure text; every other value maps to
			      // the collection problem text.
			      int errorType = result.getInt(errorTypeIndex);

				  if (errorType  == 0)
				    data.put("errorType", rb.getString("COLLECTION_FAILURE"));
				  else
					data.put("errorType", rb.getString("COLLECTION_PROBLEM"));
				  }
				  else
				  {
					data.put("node", "errNode");
					data.put("errMsg", rb.getString("NO_METRIC_DATA_FOUND_MSG"));
				  }
		  } else {
			  data.put("node", "errNode");
			  data.put("errMsg", rb.getString("NO_METRIC_DATA_FOUND_MSG"));
		  }
		
			// The page title is set in both the found and the not-found branches, but not when a
			// SQLException is caught.
			data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, rb.getString("ERROR_DETAILS")));

    } 
    catch (SQLException e) {
      // On a database error the page shows the exception text instead of a localized message; the
      // finally block still closes the resources before this return.
      m_log.error("SQL Exception occurred for getMetricErrors : " + e.toString(), e);
      data.put("node", "errNode");
	  data.put("errMsg", e.toString());
	  return data;
	} 
    finally
    {
      // Closes the connection, statement and result set on every path, including the early return
      // in the catch block.
      JDBCUtil.close(connection, statement, result);
    }
    return data;
  }

}
