/*
 * Builds the data objects and handles the events behind a metric column's detail table, in a
 * current-value view and in day, week or month average views. getCurrentValueData reads thresholds
 * and current severities from a repository procedure, then fetches live rows from the EMD located
 * for the target. getAvgValueData reads everything from a second repository procedure and caches
 * its result in the session only when the list needs paging. doGoto and setSelections then change
 * that cached object in place, so both must build the cache name the same way. Each data method
 * reports failure by putting "condition" = "error" and an "errMsg" into the returned object rather
 * than throwing.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.cache.CacheUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/***
 * Returns Manilla DataObject for page metricColumnTable
 * Used to retreive and set data values for the detailed view
 * of a Metric Column
 */

public class MetricColumnDataObjectEm2go
{


	/**
	   * Access to EM Logging Facility
	   */
	  private static final Category m_log = Category.getInstance(MetricColumnDataObjectEm2go.class);


  private static final String NUMBER_OF_KEY_COLUMNS  = "numKeys";
	/**
	 * Key in the returned data under which the key column labels are stored, joined by "/" and
	 * ending in a space, such as "Disk/Partition ".
	 */
	private static final String KEY_LABEL_COMB_KEY  = "keyLabelList";

	/**
	 * Page load handler that also serves as the final step of goToPage. When PageUtil.checkParams
	 * flags the four required properties, the collected messages are sent to the "error" page.
	 * Otherwise it sets the help topic and reloads the same page.
	 */
	public static EventResult doLoad(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		EventResult result = null;
		// These four page properties are read by every data method in this class, so loading is
		// refused unless the check passes for all of them.
		final String[] params = { "target", "type", "metric", "metricColumn" };
		MessageData msgData = new MessageData();
		boolean error = PageUtil.checkParams(page, params, msgData);

		if (error)
		{
			Page errorPage = new Page("error");
			UIEventResult errResult = new UIEventResult(errorPage);
			errResult.setDataProvider(msgData.toDataProvider());
			result = errResult;
		}
		else
		{
			String type=page.getProperty("type");
			String metric=page.getProperty("metric");
			String metricColumn=page.getProperty("metricColumn");

			// Builds the help id from type, metric and column, with spaces turned into underscores
			// and the result lowercased. For example, "host", "Load" and "CPU Util" give
			// "host_load_cpu_util".
			String helpID=type+"_"+ metric + "_" + metricColumn;
			helpID=helpID.replace(' ','_').toLowerCase();
			Help.setHelpTopic(context,helpID);

			result = new EventResult(page);
		}
		return result;
	}


	/**
	 * Goes to appropriate secondary metric page control
	 *
	 * @param        context     Manilla Context object
	 */
	public static EventResult goToPage(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		// viewChoice picks the target page. "current" goes to the current-value page, while
		// "byDay", "byWeek" and "byMonth" go to the average page. The choice is copied into
		// pageType so getAvgValueData and showDetails can read it later.
		String viewChoice = event.getParameter("viewChoice");

		Dictionary params = page.getProperties();
		params.put("pageType", viewChoice);

		String currentPage = Em2goUtil.getEm2goPathForLink("monitoring/mcCurrent");
		String avgPage = Em2goUtil.getEm2goPathForLink("monitoring/mcAvg");
		Page newPage = null;

		if (viewChoice.equals("current"))
		{
			newPage = new Page(currentPage, params);
		}

		if ( viewChoice.equals("byDay") )
		{
                        params.put("pageType", "byDay");
			newPage = new Page(avgPage, params);

		}

		if ( viewChoice.equals("byWeek") )
		{
			newPage = new Page(avgPage, params);
                        params.put("pageType", "byWeek");

		}

		if ( viewChoice.equals("byMonth") )
		{
                        params.put("pageType", "byMonth");
			newPage = new Page(avgPage, params);
		}

		// Passes the new page through doLoad, so a page reached this way is checked and given a
		// help topic exactly like a direct load.
		return doLoad(context, newPage, event);
	}

	/*
	 * Get the table data for CURRENT VALUE Page
	 */
      public static DataObject getCurrentValueData( RenderingContext context, String namespaceURI, String name ){

	HttpServletRequest request    = null;
	java.lang.String contextPath  = null;
	BajaContext    	bajaContext   = BajaRenderingContext.getBajaContext(context);
	Page 		page 	  	= BajaRenderingContext.getPage(context);
	ServletContext  svltCtx       = (ServletContext)bajaContext.getService(ServletContext.class,null);

	request = bajaContext.getServletRequest();
	// The context path gets a trailing slash so the image path can be appended directly. A context
	// path "/em" gives "/em/images/eyeglasses.gif".
	contextPath = request.getContextPath()+"/";

        // Get the navigation context
	Map map = ContextUtil.getContext(page);

        IntegrationManager.getInstance(svltCtx);
	ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

	String target 		= page.getProperty("target");
	String type	  	= page.getProperty("type");
        String metric 	  	= page.getProperty("metric");
        String metricColumn 	= page.getProperty("metricColumn");

        if(m_log.isDebugEnabled()) m_log.debug("Target: "+target+" Type: "+type+" Metric: "+metric+" Column: "+metricColumn);

        // Parameters for the alert-details link. They hold the navigation context plus target
        // identity, and keyValue and timePeriod are overwritten for each row just before its URL
        // is built.
        Hashtable sevParams = new Hashtable( 7 );
	ContextUtil.setContext((Map) sevParams, map);
        sevParams.put("target", target);
	sevParams.put("type", type);
	sevParams.put("metric", metric);
	sevParams.put("metricColumn", metricColumn);

	// detParams and detEventParams build the link from each key to the current-value detail page.
	// detParams.keyValue is replaced for every row before its destination string is built.
	Hashtable detParams = new Hashtable( 7 );
	Hashtable detEventParams = new Hashtable( 7 );
      	String detailPage = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricDetailCurrent");

	detEventParams.put("event", "doLoad");

	detParams.put("target", target);
	detParams.put("type", type);
	detParams.put("metric", metric);
	detParams.put("metricColumn", metricColumn);
	// The detail page opens with pageType "refreshManual". The average view instead passes its own
	// pageType through.
	detParams.put("pageType", "refreshManual");


        ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

        boolean hasCondition = false;
        DictionaryData data = new DictionaryData();
	Exception ex = null;
        String emd = null;
	try
	{
		// Locates the EMD that serves this target. When this fails, the error is recorded and
		// every later stage that tests ex is skipped.
		emd = EMDLocator.locateEMD(bajaContext, target, type);
	}
	catch (Exception e )
	{
		if (m_log.isDebugEnabled()) m_log.error(e.getMessage(), e);
		ex = e;
		data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_EMD_URL"),
                                                                         new Object[] {target}));
		data.put("condition", "error");
	}

	// A null EMD without an exception returns data with no condition, rows or message.
	if(ex==null && emd == null){
            return data;
        }

	if(m_log.isDebugEnabled()) m_log.debug("Using EMD: "+emd);

        if( m_log.isDebugEnabled()) m_log.debug("Begin Database Access..");

        // repData holds the metric-wide (blank key) thresholds and the last operator seen. The two
        // Hashtables hold per-key warning and critical thresholds, keyed by the key value stored
        // in the repository.
        DictionaryData repData = new DictionaryData();
        Hashtable kvWarningThresholds = new Hashtable();
        Hashtable kvCriticalThresholds = new Hashtable();
	// With no metadata, numKeys stays 1 and the labels fall back to the raw metric and column
	// names, which are then used in error messages.
	int numKeys  = 1;
	int metricColumnType = -1;
        String metricLabel = metric; //initialize metric metricLabel to metric
        String metricColumnLabel = metricColumn; //initialize metricColumn metricLabel to metricColumn

	// Metadata supplies the key count, the column type code and localized labels, and every later
	// step depends on it. A null result sets ex, so neither the repository read nor the EMD read
	// runs.
	MetricColumnMetadata metadata =
                MetricDetailUtil.getMetricColumnMetadata(svltCtx, request, target, type, metric, metricColumn);

	if (metadata != null)
	{
		numKeys = metadata.getNumKeys();
		metricColumnType = metadata.getType();
		metricLabel = metadata.getMetricLabel();
                metricColumnLabel = metadata.getLabel();

		String metricLabelNLSId=metadata.getMetricLabelNLSId();
                String metricColumnLabelNLSId=metadata.getLabelNLSId();

                metricLabel=TargetMetricUtil.getLocalizedLabel(request,type,metricLabel,metricLabelNLSId);
                metricColumnLabel=TargetMetricUtil.getLocalizedLabel(request,type,metricColumnLabel,metricColumnLabelNLSId);

                data.put("metricColumn", metricColumnLabel );
                data.put("numKeys", new Integer(numKeys) );
                data.put("metricTitle", metricColumnLabel);

		// Type code 0 is shown as NUMBER and 1 as STRING. Codes 5, 6 and 7 end the method at once
		// with an informational message, because this view only shows real-time values.
		if ( metricColumnType == 0 )
		{
			data.put("metricType", "NUMBER");
		}else
		if ( metricColumnType == 1 )
		{
			data.put("metricType", "STRING");
                }else
	  	if ( metricColumnType == 5 ||
                     metricColumnType == 6 ||
                     metricColumnType == 7)
	  	{
                        /***
                         * Real time data not available for repository metrics
                         */
                        if( m_log.isDebugEnabled()) m_log.error("no real time data for repository metrics");
		  	data.put("node", "errNode" );
			data.put("errMsg", bundle.getString("NO_REALTIME_REP_METRIC_DATA") );
                        data.put("condition", "error");
			data.put("messageType", "info" );
                        return data;
                }


                // Joins the key labels with "/" in key order and skips keys without metadata. If
                // key 1 has no metadata but key 2 is labeled "Partition", the "/" is still added
                // before it, giving "/Partition ".
                StringBuffer keyLabelComb = new StringBuffer();
                for(int i=1; i<=numKeys; i++)
                {
                    MetricColumnMetadata keyMetadata =
                        metadata.getKeyColumnMetadata(i);
                    if(keyMetadata != null)
                    {
                        if(i > 1)
                        {
                            keyLabelComb.append("/");
                        }
                        keyLabelComb.append(keyMetadata.getLabel());
                    }
                }
                keyLabelComb.append(" ");
                data.put(KEY_LABEL_COMB_KEY, keyLabelComb.toString());

	}
	else
	{
		ex = new Exception("Unable to obtain metric column metadata");

		data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_METADATA"),
						     new Object[] {metricLabel + ":" + metricColumnLabel}));
		data.put("condition", "error");
	}

	// hasPriv and statefull are filled from the procedure's numeric out parameters. The defaults 0
	// and 1 keep canClearAlert false if the call never runs.
	int hasPriv = 0;
	int statefull = 1; // initialize to nonstateless

	boolean canClearAlert = false;
	boolean hasCurrentSeverity = false;
	HashMap keyValueSevMap = new HashMap();

        // The repository read only runs when the EMD lookup and the metadata lookup both
        // succeeded.
        if(ex == null)
        {
                OracleConnection conn = null;
                OracleCallableStatement stmt = null;
                ResultSet thresholds = null;
                ResultSet currentSeverity = null;
                try
		{

                        conn = (OracleConnection) connSrv.getConnection(request);
                        // The procedure takes target, type, metric and column as inputs. It
                        // returns two numbers (privilege, statefulness) and two cursors
                        // (thresholds, current severities), and the out parameters must be
                        // registered before execute.
                        stmt = (OracleCallableStatement)conn.prepareCall("begin emd_mntr.get_key_value_current_details(?,?,?,?,?,?,?,?); end;");

                        stmt.setString( 1, target );
			stmt.setString( 2, type );
                        stmt.setString( 3, metric );
			stmt.setString( 4, metricColumn);
                        stmt.registerOutParameter(5, Types.NUMERIC);
                        stmt.registerOutParameter(6, Types.NUMERIC);
                        stmt.registerOutParameter(7, OracleTypes.CURSOR);
                        stmt.registerOutParameter(8, OracleTypes.CURSOR);
                        stmt.execute();
			hasPriv = stmt.getInt(5);
			statefull = stmt.getInt(6);

			// Clearing alerts is offered only when the procedure reports statefull 0 together with
			// hasPriv 1. Any other pair leaves the selection column disabled.
			if(statefull == 0 && hasPriv == 1 )
			{
				canClearAlert = true;
			}

                        // The threshold cursor's column positions are looked up by name once,
                        // before the loop, and then reused for every row.
                        thresholds = (ResultSet)stmt.getCursor(7);

			int kIndx = thresholds.findColumn("key_value");
		        int wIndx = thresholds.findColumn("warning_threshold");
		        int cIndx = thresholds.findColumn("critical_threshold");
			int oIndx = thresholds.findColumn("critical_operator");

			while( thresholds != null && thresholds.next() )
                        {
                                String keyValue = thresholds.getString( kIndx );
				String warning = thresholds.getString( wIndx );
				String critical = thresholds.getString( cIndx );
				String operator = thresholds.getString( oIndx );

				// Any row with a non-blank operator marks the metric as having a condition. That
				// flag adds the warning, critical and severity columns later.
				if(operator != null && operator.trim().length() > 0)
				{
					hasCondition = true;
				}

                                // Every row overwrites repData's operator, so the last row's value
                                // is the one that remains.
                                if(operator == null) operator = "";
                                repData.put("operator", operator );

				// Rows with a key value give per-key thresholds, and only non-blank values are
				// stored. A row with a blank key gives the defaults in repData, and a later
				// blank-key row overwrites an earlier one.
				if(keyValue != null && keyValue.trim().length() > 0)
				{
					// If there is keyValue
					if(warning != null && warning.trim().length() > 0)
					{
						kvWarningThresholds.put(keyValue, warning);
					}

					if(critical != null && critical.trim().length() > 0)
					{
						kvCriticalThresholds.put(keyValue, critical);
					}
				}
				else
				{
					if(warning != null && warning.trim().length() > 0)
					{
                                		repData.put("warning", warning );
					}

					if(critical != null && critical.trim().length() > 0)
					{
                        			repData.put("critical", critical );
					}
                    		}
			}


			// The severity cursor maps each key value to its severity code, stored as a string. A
			// key listed twice keeps its last code.
			currentSeverity = (ResultSet)stmt.getCursor(8);

			int keyValueIdx = currentSeverity.findColumn("key_value");
			int severityCodeIdx = currentSeverity.findColumn("severity_code");
			while( currentSeverity != null && currentSeverity.next() )
			{
					String keyValue = currentSeverity.getString(keyValueIdx);
					int severityCode = currentSeverity.getInt(severityCodeIdx);
					keyValueSevMap.put(keyValue, severityCode+"");
			}


		}
                catch (Exception e )
		{
			if(m_log.isDebugEnabled()) m_log.error( e.getMessage(), e);
			ex = e;

                        data.put("condition", "error");

                        data.put("errMsg", MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"),
													 new Object[] { target, e.getMessage() }) );
                        data.put("messageType", "error" );

                }
                finally
                {
                        // Closes both cursors and then the statement and connection on every path,
                        // including after a failed execute.
                        JDBCUtil.close(thresholds);
			JDBCUtil.close(currentSeverity);
                        JDBCUtil.close(conn, stmt);
                }

                if( m_log.isDebugEnabled()) m_log.debug("End Database Access..");
        }

        if( m_log.isDebugEnabled()) m_log.debug("Begin EMD Access..");

        // The EMD client is created from the located URL even when an earlier stage failed. It is
        // only used inside the ex == null branch below.
        EMDClient rc = EMDClient.createRemoteEMDClient( emd );

	// Holds one DictionaryData per live row. It becomes the "row" entry only when no stage
	// recorded an error.
	GenDataObjectList objList = new GenDataObjectList(false);
        if(ex == null)
        {
                // Numeric current values are shown with at most two decimals in the default
                // locale. For example, "12.3456" becomes "12.35", and "1234.5" becomes "1,234.5"
                // in a US locale.
                NumberFormat format = NumberFormat.getInstance();
                format.setMaximumFractionDigits(2);

        	try
                {
			// Asks the EMD for the whole metric, so the result carries every column and key of the
			// metric, not just the requested column.
			MetricResult metricResult = rc.getMetric(new MetricQuery(type, target, metric), true);

			// Only a result with type id 2 is turned into columns and rows. Any other result
			// leaves the row list empty and still reports success below.
			if(metricResult != null && metricResult.getTypeId() == 2)
			{

                                /*
                                   *Data names/formats corresponding to the columns
                                   *will have to be aligned based on the number of key columns
                                   *The number of constant column headers will remain the same
                                   */
                                 GenDataObjectList columnTitleList = new GenDataObjectList(false);
                                 GenDataObjectList columnFormatList = new GenDataObjectList(false);
                                 DictionaryData colData = null;
                                 // Key column headers
                                 for(int i = 1; i <= numKeys; i++)
                                 {
                                        colData = new DictionaryData();

                                        MetricColumnMetadata keyMetadata =
                                               metadata.getKeyColumnMetadata(i);

                                        if(keyMetadata != null)
                                        {
                                          colData.put( "columnName", keyMetadata.getLabel() );
                                        }

                                        columnTitleList.addItem( colData );

                                        //Column format no change
                                        columnFormatList.addItem( new DictionaryData() );
                                 }

                                 //remaning key columns irrespective of the number keys   "" to indicate no data
                                 for(int i = numKeys+1; i <= 5; i++)
                                 {
                                        // Pads the key area to five columns with blank titles, so
                                        // the value columns always start at the sixth position
                                        // whatever the key count.
                                        colData = new DictionaryData();
                                        colData.put( "columnName", "" );
                                        columnTitleList.addItem( colData );

                                        //Column format no change
                                        columnFormatList.addItem( new DictionaryData() );
                                 }

                                 // headers
			          colData = new DictionaryData();
                                  // The current-value column gets numberFormat only for NUMBER
                                  // columns. Its format entry is added either way so titles and
                                  // formats stay aligned.
                                  colData.put( "columnName", bundle.getString("CURRENT_VALUE") );
                                  columnTitleList.addItem( colData );
                                  colData = new DictionaryData();
				  if( metricColumnType == 0 )
				  {
                                          colData.put("columnDataFormat", "numberFormat");
                                  }
				  columnFormatList.addItem( colData );

                                  // The condition columns add three titles (warning, critical,
                                  // current severity) and three formats. The two threshold formats
                                  // follow the metric type and the severity cell uses
                                  // iconButtonFormat.
                                  if(hasCondition)
				  {
                                  	colData = new DictionaryData();
					colData.put( "columnName", bundle.getString("WARNING") );
	                                columnTitleList.addItem( colData );
                                  	colData = new DictionaryData();
					colData.put( "columnName", bundle.getString("CRITICAL") );
	                                columnTitleList.addItem( colData );
                                  	colData = new DictionaryData();
					colData.put( "columnName", bundle.getString("CURRENT_SEVERITY") );
	                                columnTitleList.addItem( colData );
					if(metricColumnType == 0)
					{
                                        	colData = new DictionaryData();
                                        	colData.put("columnDataFormat", "numberFormat");
	                                	columnFormatList.addItem( colData );
                                        	colData = new DictionaryData();
                                        	colData.put("columnDataFormat", "numberFormat");
						columnFormatList.addItem( colData );
					}
					else
                    			{
                                        	//Column format no change
                                        	columnFormatList.addItem( new DictionaryData() );
                                        	columnFormatList.addItem( new DictionaryData() );
                    			}
                                        colData = new DictionaryData();
                                        colData.put("columnDataFormat", "iconButtonFormat");
                                        columnFormatList.addItem( colData );
				 }


				  // Only multi-key metrics get a details column. Single-key rows link through the
				  // key cell itself (transOrKeyDest).
				  if(numKeys > 1)
                                  {
                                          colData = new DictionaryData();
                                          colData.put( "columnName", bundle.getString("DETAILS") );
                                          columnTitleList.addItem( colData );

                                          // Column Data Cell format
                                          colData = new DictionaryData();
                                          colData.put("columnDataFormat", "iconButtonFormat");
                                          columnFormatList.addItem( colData );
                                  }

                                 // Titles and formats are added in pairs, so both lists have the
                                 // same length. For example, two keys, NUMBER and a condition give
                                 // two labels, three blanks, current value, warning, critical,
                                 // severity and details: ten entries in each list.
                                 data.put("column", columnTitleList);
                                 data.put("colFormat", columnFormatList);

				TypeHeader th = metricResult.getTypeHdr();
				Vector colH = th.getColTypes();
				Vector rows = metricResult.getValueRows();

				// The defaults come from the blank-key threshold row. They apply to any row whose
				// key has no threshold of its own.
				String defaultWarning = null;
				String defaultCritical = null;

				int operator = -1;

				if(rows != null && rows.size() > 0)
				{

					String warning = null;
					String critical = null;

                                	// The default thresholds and the operator are read only when a
                                	// condition exists. Without a condition every row falls back
                                	// to null defaults and shows NOT_DEFINED.
                                	if( hasCondition && repData != null )
                                	{
                                    		defaultWarning = (String)repData.selectValue( null, "warning" );
                                    		defaultCritical = (String)repData.selectValue(null, "critical");
                                    		String operatorStr = (String)repData.selectValue(null, "operator");
						if (operatorStr != null && operatorStr.trim().length() > 0)
                                    			operator = Integer.parseInt(operatorStr);
				        }


                                    // HashMap to track the column number containing key values
                                    HashMap keyIndices = new HashMap();
                                    // Track Index of metric column value
                                    int mcIndex = -1;


				    // header
					for(int m = 0, cSize=colH.size(); m < cSize; m++ )
					{
						// Scans the live column headers once to find where each key column and the
						// requested column sit. Key columns may appear anywhere in any order.
						ColType colT = (ColType)colH.elementAt(m);
						String cName = colT.getName();

                        //Key columns need not be the first ones nor sequential
                        for(int j=1;j<=numKeys;j++) {
                            MetricColumnMetadata keyMetadata =
                               metadata.getKeyColumnMetadata(j);
                            if ( keyMetadata != null ){
                                if(cName.equals(keyMetadata.getName()))
                                {
                                  // keyIndices maps a key ordinal to its column position, both as
                                  // strings. If key 1's metadata name is at position 0, the entry
                                  // is "1" -> "0".
                                  keyIndices.put(j+"", m+"");
                                  break;
                                }
                            }
                        }

                        // mcIndex stays -1 when the live header has no column with the requested
                        // name. In that case rows show no current value.
                        if(metricColumn.equals(cName))
                        {
                            mcIndex = m;
                        }

					}

					int size = rows.size();

					for(int k=0; k < size; k++ )
					{
					    // 15 is the severity code used for a key that has no entry in the
					    // repository severity map.
					    int severityCode = 15;
					    ValueRow row = (ValueRow)rows.elementAt(k);

							DictionaryData rowData = new DictionaryData();
							String currentValue = null;

							String keyVal = null;
							// keyPartValues keeps the key values in key order for the composite
							// id. A key whose column was not found contributes "" rather than
							// null.
							String[] keyPartValues = new String[numKeys];
							for(int i=1; i<=numKeys; i++)
							{
								String indStr = (String)keyIndices.get(i+"");
								if(indStr != null )
								{
									int keyIndx = Integer.parseInt(indStr);
									keyVal = row.getValue(keyIndx);
									if(keyVal != null)
									{
										rowData.put("transOrKey"+i, keyVal);
									}
									keyPartValues[i-1] = keyVal;
								}
								else
								{
									keyPartValues[i-1] = "";
								}
							}
							String keyValue = null;


							// With one key, the key value is its own identity and the key cell
							// links to the detail page. With several keys, the parts are combined
							// by MetricUtil into one id, which feeds both the detail link and the
							// threshold and severity lookups.
							if(numKeys == 1)
							{
								if(keyVal != null)
								{
									// set the destination
									detParams.put("keyValue", keyVal);
									rowData.put("transOrKeyDest",
										PageUtil.getDestination(detailPage, detParams, detEventParams));

									keyValue = keyVal;
								}
							}
							else
							{
								 String KeyValGUID = MetricUtil.getCompositeKeyGuid(keyPartValues);
								 if (KeyValGUID != null)
								 {
									rowData.put("keyValue", KeyValGUID);
                                                     			detParams.put("keyValue", KeyValGUID);
                                                     			rowData.put("imageSource", contextPath+"images/eyeglasses.gif");
                                                     			rowData.put("metricDetailDest", PageUtil.getDestination(detailPage, detParams, detEventParams));

									keyValue = KeyValGUID;
								 }

							}


							Vector dataVector = new Vector();

							// A current value that does not parse as a double is shown as it is.
							// This also covers a null value, because parsing null throws and is
							// caught.
							if(mcIndex != -1)
							{
								currentValue = row.getValue(mcIndex);
								double curDoubleVal = -1;
								try
								{
									curDoubleVal = Double.parseDouble(currentValue);
									rowData.put("current", format.format(curDoubleVal) );
								}
								catch (Exception anyE )
								{
									rowData.put("current", currentValue);
								}

								dataVector.addElement("current");
							}


							// A row's threshold is its per-key value when one was stored,
							// otherwise the default. When neither is non-blank, the cell shows
							// NOT_DEFINED and that threshold does not count toward hasSeverity.
							boolean hasCritical = false;
							boolean hasWarning = false;
							// The per-key thresholds are looked up by the key as stored (a composite
							// key's GUID).
							if(keyValue != null)
							{
								warning = (String)kvWarningThresholds.get(keyValue);
							}

							if(warning == null)
							{
								warning = defaultWarning;
							}
							if(warning != null && warning.trim().length() > 0)
							{
								rowData.put("warning", warning);
								hasWarning = true;
							}
							else
							{
								rowData.put("warning", bundle.getString("NOT_DEFINED"));
							}


							if(keyValue != null)
							{
								critical = (String)kvCriticalThresholds.get(keyValue);
							}

							if(critical == null)
							{
								critical = defaultCritical;
							}
							if(critical != null && critical.trim().length() > 0)
							{
								rowData.put("critical", critical);
								hasCritical = true;
							}
							else
							{
								rowData.put("critical", bundle.getString("NOT_DEFINED"));
							}

							// keyValue is also stored on the row so showDetails can read it back
							// from the submitted form as mcTable:keyValue:<row>.
							if(keyValue != null)
							{
								rowData.put("keyValue", keyValue);
								String sevCodeStr = (String)keyValueSevMap.get(keyValue);
								if(sevCodeStr != null){
									severityCode = Integer.parseInt(sevCodeStr);
								}
							}


							// A severity icon is shown only when the row has at least one defined
							// threshold. Rows without thresholds get neither the icon nor an alert
							// link.
							if(hasCritical || hasWarning)
							{
									rowData.put("hasSeverity", "true");

									rowData.put("violation", MetricUtil.getSeverityIconDest(request,severityCode));


									  // Only codes 20 and 25 get an alert-details link. sevParams
									  // is shared, so its keyValue is rewritten here right before
									  // the URL is built.
									  if(severityCode == 20 ||
							                      	     severityCode == 25)
									 {
											sevParams.put("keyValue", keyValue);
											sevParams.put("timePeriod", "current");

								                        String severityURL =
                        								IntegrationManager.getPageURL( svltCtx, request, "ALERT_DETAILS", sevParams);
										rowData.put("vioDest", severityURL );
									}

								 	// A row becomes selectable only for codes 20 and 25, and only
								 	// when alerts can be cleared. One such row is enough to switch
								 	// on the selection column for the whole table.
								 	if(canClearAlert && (severityCode == 20 || severityCode == 25))
									{
										hasCurrentSeverity = true;
										rowData.put( "msDisabled", "false" );
									}
							}

						objList.addItem(rowData);
					}
					if( hasCurrentSeverity )
					{
						data.put("showSelection", "true");
					}
			        }

                        }
		}
		catch (NoSuchTargetException e )
		{
			// Each EMD failure type chooses its own localized message. All of them set ex, and the
			// finally block then marks the condition as error.
			if(m_log.isDebugEnabled()) m_log.error(e.getMessage(), e);

			ex = e;
			data.put("errMsg",
			    MessageFormat.format(bundle.getString("ERR_OBTAIN_EMD_DATA"),
						 new Object[] { target }));
		}
		catch (NoSuchMetricException e )
		{
			if(m_log.isDebugEnabled()) m_log.error(e.getMessage(), e);

			ex = e;
			data.put("errMsg",
			    MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_DATA"),
				   new Object[] {metricLabel + ":" + metricColumnLabel}));
		}
		catch (MetricGetException e )
		{
			if(m_log.isDebugEnabled()) m_log.error(e.getMessage(), e);

			ex = e;
			int errCode = e.getErrCode();

			// Error code 2 gets a message that names only the metric. Every other code gets the
			// generic metric data message naming metric and column.
			if(errCode==2) {
                data.put("errMsg",
				    MessageFormat.format(bundle.getString("NO_REALTIME_METRIC_DATA"),
                                         new Object[] {metricLabel}));
                                         }
			else
                data.put("errMsg",
				    MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_DATA"),
				       new Object[] {metricLabel + ":" + metricColumnLabel}));
		}
		catch (CommException e )
		{
			if(m_log.isDebugEnabled()) m_log.error(e.getMessage(), e);

			ex = e;
			data.put("errMsg",
			    MessageFormat.format(bundle.getString("ERR_GET_DATA"),
			        new Object[] { target, e.getMessage() }));
		}
		catch (Exception e )
                {
			if(m_log.isDebugEnabled()) m_log.error(e.getMessage(), e);

			ex = e;
			data.put("errMsg",
			    MessageFormat.format(bundle.getString("ERR_GET_DATA"),
			        new Object[] { target, e.getMessage() }));
                }
		finally
		{
			if (ex != null)
			data.put("condition", "error");
        	}
    }

    if (m_log.isDebugEnabled()) m_log.debug("End EMD Access..");

	// Only a run with no recorded error publishes the condition flag and the rows. An error result
	// therefore never carries a "row" entry.
	if(ex == null)
	{
		data.put("condition", (hasCondition)+"");
		data.put("row", objList);
	}

	return data;
}

    /**
     * Builds the session cache name from type, target, metric, column and pageType.
     * getAvgValueData and doGoto must both use this, so that doGoto finds the object the other
     * stored.
     */
    private static String getCachedAvgValueDataName(Page page)
    {
        Vector cacheNameParam = new Vector();
        cacheNameParam.addElement("type");
        cacheNameParam.addElement("target");
        cacheNameParam.addElement("metric");
        cacheNameParam.addElement("metricColumn");
        cacheNameParam.addElement("pageType");
        return CacheUtil.getCachedObjectName(page, cacheNameParam);
    }
        /*
	 * Get the table data for AVG value Page
	 */
      public static DataObject getAvgValueData( RenderingContext context, String namespaceURI, String name ){

	BajaContext bajaContext 	= BajaRenderingContext.getBajaContext(context);
	HttpServletRequest request = bajaContext.getServletRequest();
	Page page = BajaRenderingContext.getPage( context );
	ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class,null);
	String contextPath = request.getContextPath()+"/";

        IntegrationManager.getInstance(svltCtx);

        // Get the navigation context
	Map map = ContextUtil.getContext(page);

        PageUtil.printPage(page);

        // The session cache lets paging events reuse the computed table without calling the
        // repository again.
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());

        String cacheName = getCachedAvgValueDataName(page);

        HttpSession session = request.getSession();

        DataObject cacheData = (DataObject)cacheMgr.getCachedObject(session, cacheName);

        if( m_log.isDebugEnabled() )
        {   m_log.debug("OBJECT CACHE: in getAvgValueData(), " + cacheName + ", " +cacheData);
        }

        // A cached object is returned as it is, including any paging changes doGoto made to it.
        // None of the code below runs in that case.
        if ( cacheData != null )
        {
             return cacheData;
        }

	String target 		= page.getProperty("target");
	String type	  	= page.getProperty("type");
        String metric 	  	= page.getProperty("metric");
        String metricColumn 	= page.getProperty("metricColumn");
	String pageType 	= page.getProperty("pageType");


	boolean hasCondition = false;

        // Alert-details parameters shared by all rows. Each row with severity 20 or 25 overwrites
        // keyValue and timePeriod before building its URL.
        Hashtable sevParams = new Hashtable( 7 );
	ContextUtil.setContext((Map) sevParams, map);
        sevParams.put("target", target);
	sevParams.put("type", type);
	sevParams.put("metric", metric);
	sevParams.put("metricColumn", metricColumn);
	if(m_log.isDebugEnabled()) m_log.debug("Target: "+target+" Type: "+type+" Metric: "+metric+" Column: "+metricColumn);

        DictionaryData data = new DictionaryData();

        // Parameters for the key value detail page
	Hashtable detParams = new Hashtable( 7 );
	Hashtable detEventParams = new Hashtable( 7 );
      	// Unlike the current view, this detail link carries the navigation context, and it passes
      	// the view choice both as viewChoice and as pageType.
      	String detailPage = BajaUtil.getServletContextPath(bajaContext, Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
	detEventParams.put("event", "doLoad");
	detEventParams.put("viewChoice", pageType);
        ContextUtil.setContext((Map) detParams, map);

	detParams.put("target", target);
	detParams.put("type", type);
	detParams.put("metric", metric);
	detParams.put("metricColumn", metricColumn);
	detParams.put("pageType", pageType);



        ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        NLSUtil.getBundle(SDKUIMsg.class.getName(), request);


	Exception ex = null;
        ConnectionService connSrv = null;

	connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

	// All result rows are collected into this list. When the list grows beyond its block size, the
	// paging fields and the cache are set up at the end.
	GenDataObjectList list = new GenDataObjectList(true, 10);

        Hashtable kvWarningThresholds = new Hashtable();
        Hashtable kvCriticalThresholds = new Hashtable();

        String defaultWarning = null;
        String defaultCritical = null;

	int numKeys  = 1;
	int metricTypeInt = -1;
	String metricType = "";
	int hasPriv = 0;
	int statefull = 1; // initialize to nonstateless
	boolean canClearAlert = false;
	boolean hasCurrentSeverity = false;

	// A null metadata result sets ex. The repository call below still runs, but ex is never
	// cleared, so no headers or rows are published.
	MetricColumnMetadata metadata =
                MetricDetailUtil.getMetricColumnMetadata(svltCtx, request, target, type, metric, metricColumn);

	if (metadata != null)
	{
		numKeys = metadata.getNumKeys();
		metricTypeInt = metadata.getType();

		String metricLabel = metadata.getMetricLabel();
                String metricColumnLabel = metadata.getLabel();

		String metricLabelNLSId=metadata.getMetricLabelNLSId();
                String metricColumnLabelNLSId=metadata.getLabelNLSId();

                metricLabel=TargetMetricUtil.getLocalizedLabel(request,type,metricLabel,metricLabelNLSId);
                metricColumnLabel=TargetMetricUtil.getLocalizedLabel(request,type,metricColumnLabel,metricColumnLabelNLSId);

                data.put("metricColumn", metricColumnLabel );
                data.put("numKeys", new Integer(numKeys) );
                data.put("metricTitle", metricColumnLabel);

		// Only type codes 0 and 1 give a metricType. Any other code leaves it empty, so neither
		// row loop runs and no value columns are added.
		if ( metricTypeInt == 0 )
		{
			metricType = "NUMBER";
		}
		else
		if ( metricTypeInt == 1 )
		{
			metricType = "STRING";
		}
                data.put("metricType", metricType);

                StringBuffer keyLabelComb = new StringBuffer();
                for(int i=1; i<=numKeys; i++)
                {
                    MetricColumnMetadata keyMetadata =
                        metadata.getKeyColumnMetadata(i);
                    if(keyMetadata != null)
                    {
                        if(i > 1)
                        {
                            keyLabelComb.append("/");
                        }
                        keyLabelComb.append(keyMetadata.getLabel());
                    }
                }
                keyLabelComb.append(" ");
                data.put(KEY_LABEL_COMB_KEY, keyLabelComb.toString());

	}
	else
	{
		// Without metadata the raw metric and column names are used in the message, because
		// localized labels are only known from metadata.
		ex = new Exception("Unable to obtain metric column metadata");
		data.put("errMsg",
		    MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_METADATA"),
					 new Object[] {metric + ":" + metricColumn}));
		data.put("condition", "error");
	}


        // Maps a composite key id to its five key part values. Multi-key rows use it to fill
        // transOrKey1 to transOrKey5.
        HashMap keyValuesList = new HashMap();


        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet valuesResult = null;
        ResultSet keyValuesResult = null;
        ResultSet thresholdsResult = null;
	ResultSet targetInfoResult = null;
        try
        {
                conn = (OracleConnection)connSrv.getConnection(request);

                // Inputs are target, type, metric, column and pageType. The outputs are privilege
                // and statefulness numbers, then cursors for composite keys, values, thresholds
                // and target info, in that order.
                stmt = (OracleCallableStatement)
		   conn.prepareCall("begin emd_mntr.get_key_value_avg_details(?,?,?,?,?,?,?,?,?,?,?); end;");

                stmt.setString( 1, target );
		stmt.setString( 2, type );
		stmt.setString( 3, metric );
		stmt.setString( 4, metricColumn);
		stmt.setString( 5, pageType);
                stmt.registerOutParameter(6, Types.NUMERIC);
                stmt.registerOutParameter(7, Types.NUMERIC);
		stmt.registerOutParameter(8, OracleTypes.CURSOR);
		stmt.registerOutParameter(9, OracleTypes.CURSOR);
		stmt.registerOutParameter(10, OracleTypes.CURSOR);
		stmt.registerOutParameter(11, OracleTypes.CURSOR);
		stmt.execute();
		hasPriv = stmt.getInt(6);
		statefull = stmt.getInt(7);
		keyValuesResult = (ResultSet)stmt.getCursor(8);
		valuesResult = (ResultSet)stmt.getCursor(9);
		thresholdsResult = (ResultSet)stmt.getCursor(10);
		targetInfoResult = (ResultSet)stmt.getCursor(11);
				
		// Same rule as the current view: clearing is allowed only for statefull 0 together with
		// hasPriv 1.
		if(statefull == 0 && hasPriv == 1 )
		{
				canClearAlert = true;
		}

                // Map each composite key to its key part values
		if(numKeys > 1 && keyValuesResult != null)
		{
	                int ckIndex = keyValuesResult.findColumn( "composite_key" );

			 // Always reads five key part columns, key_part1_value through key_part5_value,
			 // whatever numKeys is. Unused parts come back as null and are skipped when rows are
			 // filled.
			 int [] keyIdx = new int[5];
			 for(int i =0 ; i < 5; i++)
			 {
                    	    keyIdx[i] = keyValuesResult.findColumn(
                     				           "key_part" + (i+1) + "_value" );
			 }

			while( keyValuesResult.next() )
			{

				String compKey = keyValuesResult.getString(ckIndex);
				String [] keyValues = new String[5];
				for(int i = 0; i < 5; i++)
				{
					keyValues[i] = keyValuesResult.getString(keyIdx[i]);
				}

				// Rows without a composite key are dropped, because they could never be matched
				// against a value row.
				if(compKey != null)
				{
					keyValuesList.put(compKey, keyValues);
				}
			}
		}




		if( thresholdsResult != null )
		{


	                	int kvIndex = thresholdsResult.findColumn( "key_value" );
				int wtIndex = thresholdsResult.findColumn( "warning_threshold" );
				int ctIndex = thresholdsResult.findColumn( "critical_threshold" );


	                	while( thresholdsResult != null && thresholdsResult.next() )
                		{
				        // Any threshold row at all, even one with both thresholds blank, counts as
				        // a condition here. The current view instead requires a non-blank
				        // operator.
				        hasCondition = true;

		                        String keyValue = thresholdsResult.getString( kvIndex );
		                        String warningThr = thresholdsResult.getString( wtIndex );
	        	                String criticalThr = thresholdsResult.getString( ctIndex );

                                        if (m_log.isDebugEnabled()) m_log.debug("-"+
                                                                                 keyValue+
                                                                                 "-"+
                                                                                 warningThr+
                                                                                 "-"+
                                                                                 criticalThr+
                                                                                 "-");

					// A null or blank key_value marks the metric-wide threshold row, which
					// becomes the default for every key.
					if(keyValue == null ||
                                           keyValue.trim().length() == 0)
					{
						defaultWarning = warningThr;
						defaultCritical = criticalThr;
					}
					else
					{

						// Blank per-key thresholds are not stored, so those keys fall back to the
						// defaults when rows are built.
						if(warningThr != null &&
                                                   warningThr.trim().length() > 0)
						{
							kvWarningThresholds.put(keyValue,warningThr);
						}

						if(criticalThr != null &&
                                                   criticalThr.trim().length() > 0)
						{
							kvCriticalThresholds.put(keyValue,criticalThr);
						}
					}

                        	}


		}


		// Numeric value rows are read by position: key, average, minimum, maximum, last value and
		// severity. The procedure must return the columns in exactly this order.
		if ( metricType.equals("NUMBER") )
		{

		NumberFormat format = NumberFormat.getInstance();
		format.setMaximumFractionDigits(2);

	        	while( valuesResult != null && valuesResult.next() )
                	{
				// The debug dump reads the first six columns by position, which only matches the
				// numeric row layout.
				if(m_log.isDebugEnabled()) {
                                    String line = "";
                                    for(int i=0;i<6;i++) {
                                        line += "--"+valuesResult.getString(i+1)+"--";
                                    }
                                    m_log.debug(" Results: " +  line);
                                }


				 DictionaryData repData = new DictionaryData();
				detParams.remove("warning");
				detParams.remove("critical");
		        	String keyValue = valuesResult.getString(1);
				String average = valuesResult.getString(2);

		        	String minimum = valuesResult.getString(3);
		        	String maximum = valuesResult.getString(4);
		        	String currentVal = valuesResult.getString(5);
		        	String severity = valuesResult.getString(6);


				// Nulls become empty strings so the table shows blank cells. A null key becomes ""
				// and then only matches a blank-key entry.
				if( average == null ) { average = ""; }
				if( minimum == null ) { minimum = "";}
				if( maximum == null ) { maximum = ""; }
				if( currentVal == null ) { currentVal = ""; }
				if( severity == null ) { severity = ""; }
				if( keyValue == null ) { keyValue = ""; }

				repData.put( "keyValue", keyValue );
//                                key value placement
				if(numKeys == 1)
				{
					repData.put("transOrKey1", keyValue);
				}
				else
				if(numKeys > 1)
				{
					// The row key is a composite id here, so its parts are looked up in
					// keyValuesList. A key missing from that map leaves every key cell empty.
					String [] keyValues = (String [])keyValuesList.get(keyValue);
					if(keyValues != null)
					{
						for(int i = 0; i < 5; i++)
						{
							String keyPartValue =
 								keyValues[i];
							if(keyPartValue != null)
							{
								repData.put("transOrKey"+(i+1),
                                                                                keyPartValue);
							}
						}
					}
				}

				repData.put( "average", average );
				repData.put( "hiWatermark", maximum );
				repData.put( "loWatermark", minimum );

				// The last known value is shown with at most two decimals. A value that does not
				// parse, including "", is shown unchanged.
				double curDoubleVal = -1;
				try
				{
					curDoubleVal = Double.parseDouble( currentVal );
					repData.put("currentValue", format.format(curDoubleVal) );
				}
				catch (Exception anyE )
				{
					repData.put("currentValue", currentVal);
				}




				 if(hasCondition)
				 { /* Begin showing the condition has been defined */

				        boolean hasWarning = false;
				        boolean hasCritical = false;

                                       	// A per-key threshold that is absent or blank falls back
                                       	// to the default. When both are blank the cell shows
                                       	// NOT_DEFINED.
                                       	String warning = (String)kvWarningThresholds.get(keyValue);
					if(warning == null || warning.trim().length() == 0){
						warning = defaultWarning;
					}					

					if(warning != null && warning.trim().length() > 0)
					{
						hasWarning = true;
						repData.put("warning", warning);
						// detParams is shared across rows, so its thresholds are removed at
						// the start of each row.
						detParams.put("warning",
									    warning);
					}
					else
					{
						repData.put("warning",
							     bundle.getString("NOT_DEFINED"));
					}

					String critical = (String)kvCriticalThresholds.get(keyValue);
					if(critical == null || critical.trim().length() == 0){
						critical = defaultCritical;
					}					

					if(critical != null && critical.trim().length() > 0)
					{
						hasCritical = true;
						repData.put("critical", critical);
						detParams.put("critical", 							critical);
					}
					else
					{
						repData.put("critical",
							bundle.getString("NOT_DEFINED"));
					}

					if(hasCritical || hasWarning)
					{
							repData.put("hasSeverity", "true");

							// Severity defaults to 15 when the column is blank or not an integer.
							// For example, "abc" fails to parse and the row is shown with code 15.
							int sev = 15;
							if(severity != null && severity.trim().length() > 0){
								try{
									sev = Integer.parseInt(severity);
								}catch (Exception e){}
							}
							if(m_log.isDebugEnabled())
								m_log.debug("sev: "+sev);

							repData.put( "severity", MetricUtil.getSeverityIconDest(request,sev) );

					        // Codes 20 and 25 get an alert-details link, and with clearing allowed
					        // they also make the row selectable.
					        if(sev == 20 || sev == 25)
					        {
                                                        sevParams.put("keyValue", keyValue);
							sevParams.put("timePeriod", "current");

							String severityURL = IntegrationManager.getPageURL( svltCtx, request, "ALERT_DETAILS", sevParams);
							repData.put("severityDest", severityURL);

						}

					        if(canClearAlert && (sev == 20 || sev == 25))
						{
							hasCurrentSeverity = true;
							repData.put( "msDisabled", "false" );
						}


					}

				} /* End showing the condition has been defined */
				/* Setup the metric to go to the key value detail page */

				detParams.put("keyValue", keyValue);

				// One-key rows link from the key cell. Multi-key rows get an eyeglasses icon
				// pointing to the same detail destination.
				if(numKeys == 1)
				{
					repData.put("transOrKeyDest",
                                                            PageUtil.getDestination(detailPage,
                                                                                    detParams,
                                                                                    detEventParams));
				}
				else
				if(numKeys > 1)
				{
			    		repData.put("imageSource", 
                                                    contextPath+"images/eyeglasses.gif");
			   		repData.put("metricDetailDest",
                                                    PageUtil.getDestination(detailPage,
                                                                            detParams,
                                                                            detEventParams));
				}

      	        	        list.addItem(repData);

			} /* End looping over the recordset results */

 		} /* End Numeric Metric Type */
		else
		if(metricType.equals("STRING"))
		{
			// String value rows are read by position: key, value, collection time and severity.
			// The value is shown in the same "average" cell the numeric view uses.
			while( valuesResult != null && valuesResult.next() )
                	{

				 DictionaryData repData = new DictionaryData();
				detParams.remove("warning");
				detParams.remove("critical");
		        	String keyValue = valuesResult.getString(1);
				String value = valuesResult.getString(2);

		        	Timestamp collectedTimestamp = valuesResult.getTimestamp(3);

		        	String severity = valuesResult.getString(4);
				// Unlike the numeric loop, a null key is stored as null here.
				repData.put( "keyValue", keyValue );				
//                                key value placement
				if(numKeys == 1)
				{
					repData.put("transOrKey1", keyValue);
				}
				else
				if(numKeys > 1)
				{
					String [] keyValues = (String [])keyValuesList.get(keyValue);
					if(keyValues != null)
					{
						for(int i = 0; i < 5; i++)
						{
							String keyPartValue =
 								keyValues[i];
							if(keyPartValue != null)
							{
								repData.put("transOrKey"+(i+1),
                                                                                keyPartValue);
							}
						}
					}
				}

				if( value != null ) { repData.put( "average", value ); }
				// The collection time is formatted for the request's locale through NLSUtil. A
				// null time leaves the cell out of the row.
				if( collectedTimestamp != null )
                                {
                                    repData.put("timeStampDate",
                                                    NLSUtil.getFormattedDate(
										    bajaContext,
										    collectedTimestamp));
                                }


				if(hasCondition)
				 { /* Begin showing the condition has been defined */

				        boolean hasWarning = false;
				        boolean hasCritical = false;

                                       	String warning = (String)kvWarningThresholds.get(keyValue);
					if(warning == null || warning.trim().length() == 0){
						warning = defaultWarning;
					}					

					if(warning != null && warning.trim().length() > 0)
					{
						hasWarning = true;
						repData.put("warning", warning);
						detParams.put("warning",
									    warning);
					}
					else
					{
						repData.put("warning",
							     bundle.getString("NOT_DEFINED"));
					}

					String critical = (String)kvCriticalThresholds.get(keyValue);
					if(critical == null || critical.trim().length() == 0){
						critical = defaultCritical;
					}					

					if(critical != null && critical.trim().length() > 0)
					{
						hasCritical = true;
						repData.put("critical", critical);
						detParams.put("critical", 							critical);
					}
					else
					{
						repData.put("critical",
							bundle.getString("NOT_DEFINED"));
					}

					if(hasCritical || hasWarning)
					{
							repData.put("hasSeverity", "true");

							int sev = 15;
							if(severity != null && severity.trim().length() > 0){
								try{
									sev = Integer.parseInt(severity);
								}catch (Exception e){}
							}
							if(m_log.isDebugEnabled())
								m_log.debug("sev: "+sev);

							repData.put( "severity", MetricUtil.getSeverityIconDest(request,sev) );

					        if(sev == 20 || sev == 25)
					        {
							sevParams.put("keyValue", keyValue);
							sevParams.put("timePeriod", "current");

							String severityURL = IntegrationManager.getPageURL( svltCtx, request, "ALERT_DETAILS", sevParams);
							repData.put("severityDest", severityURL);

						}

					        if(canClearAlert && (sev == 20 || sev == 25))
						{
							hasCurrentSeverity = true;
							repData.put( "msDisabled", "false" );
						}


					}

				} /* End showing the condition has been defined */
					
				/* Setup the metric to go to the key value detail page */              

				detParams.put("keyValue", keyValue);

				// String rows always get a key-cell link. Multi-key rows also get the eyeglasses
				// icon.
				repData.put("transOrKeyDest",
					PageUtil.getDestination(detailPage, detParams, detEventParams));

				if(numKeys > 1)
				{
			    		repData.put("imageSource", contextPath+"images/eyeglasses.gif");
			   		repData.put("metricDetailDest", PageUtil.getDestination(detailPage, detParams, detEventParams));

				}

      	        	        list.addItem( repData );

			} /* End looping over the recordset results */

			
		} /* End String Metric Type */

		// The selection column appears only if at least one row was made selectable above.
		if(hasCurrentSeverity)
		{
			data.put("showSelection", "true");
		}

		Timestamp targetLoadTime = null;
		Timestamp lastDataCollectedTime = null;
		long lastDataCollectedTimeLg = 0;
		String timezoneRegion = null;
 		// If the target-info cursor has several rows, the last one wins.
 		while( targetInfoResult != null && targetInfoResult.next() )
        	{
			targetLoadTime = targetInfoResult.getTimestamp("load_timestamp");
			lastDataCollectedTime = targetInfoResult.getTimestamp("last_load_time");
			timezoneRegion = targetInfoResult.getString("timezone_region");
		}


		// With no last load time, the current time is shown as the collection time.
		if(lastDataCollectedTime!=null) {
			lastDataCollectedTimeLg = lastDataCollectedTime.getTime();
		} else {
			lastDataCollectedTimeLg = new java.util.Date().getTime();
		}

		if (m_log.isDebugEnabled()) m_log.debug("TargetInfo : targetLoadTime "+targetLoadTime);
		if (m_log.isDebugEnabled()) m_log.debug("TargetInfo : lastDataCollectedTimeLg "+lastDataCollectedTimeLg);
		if (m_log.isDebugEnabled()) m_log.debug("TargetInfo : timezoneRegion "+timezoneRegion);

		// Format last data collection time for display
                java.util.Date lastDataCollectedDate = new java.util.Date(lastDataCollectedTimeLg);
		// The time is formatted in the client locale using the target's timezone region.
		Locale locale = NLSUtil.getClientLocale(request);	
                data.put("timestamp", NLSUtil.getFormattedDateWithTZ(locale, lastDataCollectedDate, timezoneRegion, 0));
		data.put("showtime", "true");

        }
        catch ( Exception e )
        {
                if( m_log.isDebugEnabled() ) m_log.error(e.getMessage(), e);
		ex = e;
		String errMsg = null;

		// Repository error codes 20206 and 20216 get the target-missing and metric-missing
		// messages. Every other exception, SQL or not, gets the generic repository message with
		// the exception text.
		if (e instanceof SQLException)
		{
			int sqlCode = ((SQLException)e).getErrorCode();
			if(m_log.isDebugEnabled()) m_log.error("SQL Error Code: " + sqlCode);

			if (sqlCode == 20206)
			{
                        	errMsg = MessageFormat.format(
					bundle.getString("ERR_TARGET_DOES_NOT_EXIST"),
					new Object[] { target });
			}
			else if (sqlCode == 20216)
			{
				errMsg = MessageFormat.format(
					bundle.getString("ERR_METRIC_DOES_NOT_EXIST"),
					new Object[] { metric + ":" + metricColumn, target });
			}
		}

		if (errMsg == null)
		{
			if(m_log.isDebugEnabled()) m_log.error(e.getMessage(), e);
                        errMsg = MessageFormat.format(
					bundle.getString("ERR_GET_DATA_FROM_REPOS"),
					new Object[] { target, e.toString() });
		}

                data.put("condition", "error");
		data.put("errMsg", errMsg);
        }
        finally
        {
                // Closes the three extra cursors, then the connection, statement and value cursor,
                // whether or not the call succeeded.
                JDBCUtil.close(keyValuesResult); 
		JDBCUtil.close(thresholdsResult); 
		JDBCUtil.close(targetInfoResult); 
		JDBCUtil.close(conn, stmt, valuesResult);
        }

        if( m_log.isDebugEnabled() ) m_log.debug("End Database Access..");
	// ex is null only when metadata was found, so the metadata calls below cannot see a null.
	if(ex == null)
	{
				// set the column headers
				GenDataObjectList columnTitleList = new GenDataObjectList(false);
				GenDataObjectList columnFormatList = new GenDataObjectList(false);
				DictionaryData colData = null;
				// Key column headers
				for(int i = 1; i <= numKeys; i++)
				{
					colData = new DictionaryData();
					MetricColumnMetadata keyMetadata =
	                               		metadata.getKeyColumnMetadata(i);
					if(keyMetadata != null)
					{
						colData.put("columnName",keyMetadata.getLabel());
					}
                			columnTitleList.addItem( colData );
					columnFormatList.addItem( new DictionaryData() ); //Column format no change
				}

				//remaning key columns irrespective of the number keys   "" to indicate no data
            			for(int i = numKeys+1; i <= 5; i++)
				{
					colData = new DictionaryData();
					colData.put( "columnName", "" );
					columnTitleList.addItem( colData );
                                        //Column format no change
					columnFormatList.addItem( new DictionaryData() );
				}

				// NUMBER adds four value columns (average, high, low, last known) with
				// numberFormat. STRING adds value and timestamp columns with plain format, so
				// titles and formats stay the same length.
				if(metricType.equals("NUMBER"))
				{
					// set the column headers for numeric display
					colData = new DictionaryData();
			                colData.put( "columnName", bundle.getString("AVERAGE_VALUE") );
       			         	columnTitleList.addItem( colData );
					colData = new DictionaryData();
			                colData.put( "columnName", bundle.getString("HIGH_VALUE") );
       			         	columnTitleList.addItem( colData );
					colData = new DictionaryData();
			                colData.put( "columnName", bundle.getString("LOW_VALUE") );
       			         	columnTitleList.addItem( colData );
					colData = new DictionaryData();
			                colData.put( "columnName", bundle.getString("LAST_KNOWN_VALUE") );
       			         	columnTitleList.addItem( colData );



					// Column format
					for(int i=0; i < 4; i++)
					{
						colData = new DictionaryData();
						colData.put("columnDataFormat", "numberFormat");
                				columnFormatList.addItem( colData );
					}
				}
			        else
				if (metricType.equals("STRING"))
				{
					colData = new DictionaryData();
			                colData.put( "columnName", bundle.getString("METRIC_VALUE") );
       			         	columnTitleList.addItem( colData );
					colData = new DictionaryData();
			                colData.put( "columnName", bundle.getString("COLLECTION_TIMESTAMP"));
       			         	columnTitleList.addItem( colData );

                                      	columnFormatList.addItem( new DictionaryData() ); //Column format no change
                                      	columnFormatList.addItem( new DictionaryData() ); //Column format no change
				}

				// Condition columns are appended after the value columns in the same order as in
				// the current view: warning, critical, then severity as an icon button.
				if(hasCondition)
				{
                        		colData = new DictionaryData();
		                        colData.put( "columnName", bundle.getString("WARNING") );
        	                        columnTitleList.addItem( colData );
	                		colData = new DictionaryData();
					colData.put( "columnName", bundle.getString("CRITICAL") );
                                        columnTitleList.addItem( colData );
                                	colData = new DictionaryData();
					colData.put( "columnName", bundle.getString("CURRENT_SEVERITY") );
     				        columnTitleList.addItem( colData );

					if(metricType.equals("NUMBER"))
					{
                                       		colData = new DictionaryData();
                                       		colData.put("columnDataFormat", "numberFormat");
					        columnFormatList.addItem( colData );
                                        	colData = new DictionaryData();
                                        	colData.put("columnDataFormat", "numberFormat");
			        		columnFormatList.addItem( colData );
					}
                    			else
                    			{
                                    		columnFormatList.addItem( new DictionaryData() ); //Column format no change
                                    		columnFormatList.addItem( new DictionaryData() ); //Column format no change
                    			}

                                        colData = new DictionaryData();
                                        colData.put("columnDataFormat", "iconButtonFormat");
                                        columnFormatList.addItem( colData );
				}

				if(numKeys > 1)
                                {
                                        colData = new DictionaryData();
                                        colData.put( "columnName", bundle.getString("DETAILS") );
                                        columnTitleList.addItem( colData );

                                        // Column Data Cell format
                                        colData = new DictionaryData();
                                        colData.put("columnDataFormat", "iconButtonFormat");
                                        columnFormatList.addItem( colData );
                                }

			data.put("column", columnTitleList );
			data.put("colFormat", columnFormatList );

	}

        if( ex == null )
        {
                data.put("condition", hasCondition+"");
        	data.put("row", list);

                // Paging fields are set, and the object cached, only when the list exceeds its
                // block size. value is the 1-based form of the list's zero-based start, so start 0
                // becomes "1".
                if ( list.getMax() > list.getBlockSize() ) {
                     data.put("blockSize", "" + list.getBlockSize());
                     data.put("minValue",  "1");
                     data.put("maxValue", "" + list.getMax());
                     data.put("value", "" + ( list.getStart() + 1 ));
                     cacheMgr.setCachedObject( session, cacheName, data );
                     if( m_log.isDebugEnabled() ) m_log.debug( "OBJECT CACHE: in getAvgValueData(), set cache" + cacheName + ", " + data );
                }else{
                     if( m_log.isDebugEnabled() ) m_log.debug( "OBJECT CACHE: in getAvgValueData(), condition unsatified, not set cache" );
                }
        }

      	// The table's destination points back to this page with its current properties. It is set
      	// even on error so the table's events return here.
      	data.put("tableDestination",
	  	 BajaUtil.getServletContextPath(bajaContext, 		PageUtil.getDestination(page.getName(), 					 page.getProperties(), 
						 null)) );
	if( m_log.isDebugEnabled() ) m_log.debug("Has key value. Should have more than one(>1) row");


        return data;
      }

        /**
         * Paging event for the average table. It changes the cached object in place and re-renders
         * the page, and getAvgValueData then returns that cached object as it stands.
         */
        public static EventResult doGoto(BajaContext context, Page page, PageEvent event) throws Throwable {

	    HttpServletRequest request = context.getServletRequest();

	    EventResult result = null;

            String value = event.getParameter( "value" );

            int start = 0;

	    boolean showAll=false;

            // "all" switches to the full list. Any other value must parse as an integer, or a
            // NumberFormatException leaves the method before the cache is touched.
            if( value != null && value.equals( "all" ) ){
		showAll=true;
	    }else{
                start = Integer.parseInt( value );
            }

            try {
                CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
                String cacheName = getCachedAvgValueDataName(page);
                HttpSession session = context.getServletRequest().getSession();
                // Nothing changes when no cached object exists, which is the case whenever the
                // list fit in one block.
                DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

                if (cacheData != null) {
                     GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
                     if (list != null) {
			// Selections are copied into the cached rows before the start moves, so checked rows
			// keep their state across pages.
			setSelections(request, event, list);
                        // The value is 1-based, so "11" becomes start 10. The paging fields are
                        // then rewritten from the list so the control shows the new position.
                        if (start > 0) {
                            list.setStart( start - 1 );
                            list.setPieceMeal( true );
                            cacheData.put("blockSize", "" + list.getBlockSize());
                            cacheData.put("minValue",  "1");
                            cacheData.put("maxValue", "" + list.getMax());
                            cacheData.put("value", "" + ( list.getStart() + 1 ));
                        } else if ( showAll ){
			    // Showing all resets the start to the first row and turns piecemeal mode off. The
			    // paging fields stay in the cached object.
			    list.setStart(0);
			    list.setPieceMeal(false);
			}
                     }
                 }
            } catch (Exception e) {
                m_log.error(e.getMessage(), e);
            }

            result = new EventResult( page );


            return result;
        }

        /**
         * Opens the detail page for the row chosen in mcTable. It returns null, leaving navigation
         * to the framework, when no row is selected or the row has no key value.
         */
        public static EventResult showDetails(BajaContext context, Page page, PageEvent event) throws Throwable {

            String selIdStr = event.getParameter("mcTable:selected");
            if(selIdStr == null)
            {
                return null;
            }

            int selId = Integer.parseInt(selIdStr);

            // The key comes from the hidden per-row field mcTable:keyValue:<index> that the data
            // methods fill from each row's keyValue.
            String selKValue = event.getParameter("mcTable:keyValue:" + selId);
            if(selKValue == null)
            {
                return null;
            }


            if(m_log.isDebugEnabled()) m_log.debug("Selected key value: " + selKValue);

            String target = page.getProperty("target");
            String type = page.getProperty("type");
            String metric = page.getProperty("metric");
            String metricCol = page.getProperty("metricColumn");
            String pageType = page.getProperty("pageType");

            // A missing pageType is treated as "byDay". Only "current" opens the current detail
            // page, and every other value opens the averaged detail page.
            if(pageType == null)
            {
                pageType = "byDay";
            }

            Page newPage = page;

            if(pageType.equals("current"))
            {
                  newPage = new Page(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailCurrent"));
            }
            else
            {
                  newPage = new Page(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
            }


            newPage.setProperty("target", target);
            newPage.setProperty("type", type);
            newPage.setProperty("metric", metric);
            newPage.setProperty("metricColumn", metricCol);
            newPage.setProperty("pageType", pageType);
            newPage.setProperty("keyValue", selKValue);

            EventResult result = new EventResult( newPage );

            return result;
        }

        /**
         * Builds the page title from the metric column label
         **/

	public static DataObject getPageHeader( RenderingContext context, String namespaceURI, String name ){

		BajaContext 	bajaContext = BajaRenderingContext.getBajaContext(context);
		Page       	page = BajaRenderingContext.getPage( context );
		ServletContext  svltCtx = (ServletContext)bajaContext.getService(ServletContext.class,null);
                HttpServletRequest request = bajaContext.getServletRequest();

		DictionaryData data = new DictionaryData();


		String target 	  = page.getProperty("target");
		String type 	  = page.getProperty("type");
		String metric 	  = page.getProperty("metric");
		String metricCol  = page.getProperty("metricColumn");


                MetricColumnMetadata metadata =
                       MetricDetailUtil.getMetricColumnMetadata( svltCtx, request, target, type, metric, metricCol );

                // When metadata cannot be found the result has no pageTitle entry.
                if(metadata != null)
                {
                    data.put("pageTitle",
                             MntrUtil.getFormattedPageTitle(request, metadata.getLabel()));
		}

		return data;
	}

	/**
	 * Copies the user's checkbox choices into the cached rows as msSelected. It does this only
	 * when the request says the selection column was shown.
	 */
	private static void setSelections(HttpServletRequest request,PageEvent event,GenDataObjectList list){
		// Retrieve selected rows from jsp
		String showSelection = event.getParameter("showSelection");
		if ( showSelection != null && showSelection.trim().equals("true") ){
			
			ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "mcTable");
			int[] indices = SelectionUtils.getSelectedIndices(dataSet);
			
			// All rows are first reset to "false" so rows that were unchecked lose their mark.
			// Then the submitted indices, which are positions in the whole list, are set to
			// "true".
			if (indices != null){
				for(int i=0; i<list.getLength(); i++){
					DictionaryData repData = (DictionaryData)list.getItem(i);
					repData.put("msSelected", "false");
				}
				for(int i=0; i<indices.length; i++){
					DictionaryData repData = (DictionaryData)list.getItem(indices[i]);
					repData.put("msSelected", "true");
				}
			}
		}
	}
}
