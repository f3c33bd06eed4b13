/*
 * Builds the data behind several host monitoring pages: file systems, top processes, CPU load, ASM
 * cluster file systems, ASM disk groups and disk activity. The two event handlers check the target
 * and type page properties, pick a help topic and record a refresh mode in page state, which the
 * refresh-data method turns into refresh settings. Each data method follows one path: get a local
 * or remote agent client, sometimes read warning and critical thresholds from the repository over
 * JDBC, fetch one metric, find its columns by name, turn valid rows into DictionaryData rows with
 * links and severity icons, and publish them under fixed keys. A failure sets ex and errMsg, which
 * switches the published node key from okNode to errNode.
 */
package oracle.sysman.eml.mntr.host;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.Platform;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * This class provides data for the current host details page.
 */
public class HostCurDetailDataObject implements Constants
{
	/**
	 * One log4j category shared by every static method; each debug message is built only after
	 * isDebugEnabled() returns true, so the string concatenation costs nothing when debug logging
	 * is off.
	 */
	private static final Category m_log = Category.getInstance(HostCurDetailDataObject.class);

  /**
   * Page load handler: when PageUtil.checkParams reports a missing target or type, the result is a
   * UIEventResult for the page named error, whose data provider carries the messages checkParams
   * collected in msgData; otherwise the page properties are decoded and the same page is returned
   * as a plain EventResult.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
      throws Throwable 
  {
    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.doLoad: IN");
    }

		EventResult result = null;

		// Every data method below reads both of these properties with page.getProperty, so a page
		// that lacks either one is sent to the error page instead of being rendered.
		String[] params = { "target", "type" };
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
			// Decoding runs only on the success path; the error page gets no property decoding and
			// no help topic.
			PageUtil.decodePageProperties(page);

            // The help topic depends only on page.getName(); pages other than these three get no
            // setHelpTopic call here, and the three names are matched exactly.
            if( "monitoring/hostFileSystemDetail".equals(page.getName()) )
            {
                Help.setHelpTopic(context, "host_common_cs_file_system_page");
            }
            else if( "monitoring/hostCPUDetail".equals(page.getName()) )
            {
                Help.setHelpTopic(context, "host_common_cs_cpu_details_page"); 
            }
            else if( "monitoring/hostDiskgroupsOverview".equals(page.getName()) )
            {
                Help.setHelpTopic(context, "oemdba_cs_host_disk_groups_page"); 
            }
			result = new EventResult(page);
		}

    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.doLoad: OUT");
    }

    return result;
  }

  /**
   * Stores the refChoice request parameter under refreshMode in the mutable page state and then
   * reruns doLoad, so a refresh passes the same parameter check and help-topic choice as a first
   * load; getRefreshData reads the stored value on the next render.
   */
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
      throws Throwable {
      String refChoice = event.getParameter("refChoice");
      MutableState state = (MutableState)PageUtil.getPageState(context, page, true);
      state.putValue("refreshMode", refChoice);
      return doLoad(context, page, event);
  }

    /**
     * Maps the stored refreshMode to three strings. A null mode stores manual and keeps the
     * defaults rate -1, selection 0, showRefreshTag false; auto gives rate 30, selection 1 and
     * true; any other value, manual included, keeps the defaults and leaves state alone. For
     * example, after doRefresh with refChoice=auto the page receives refreshRate 30 and
     * refreshSelection 1.
     */
    public static DataObject getRefreshData( RenderingContext context, String namespaceURI, String name )
    {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      Page page = BajaRenderingContext.getPage(context);
      DictionaryData data = new DictionaryData();
      MutableState state = (MutableState)PageUtil.getPageState(bajaContext, page, true);
      String mode = (String) state.getValue("refreshMode");
      // by default, the refresh is disabled
      String rate = "-1";
      String selection = "0";
      boolean showTag = false;

      if ( mode == null )
      {
          // Seeding manual on the first render means later renders find a non-null mode and do not
          // write the state again unless doRefresh changes it.
          state.putValue("refreshMode", "manual"); 
      }
      else if ( mode.equals("auto") )
      {
          // reset the rate and selection to show the tag
          rate = "30"; // refresh every 30 sec
          selection = "1";   // auto mode
          showTag = true;
      } // end of if()
      data.put("refreshRate", rate);
      data.put("refreshSelection", selection);
      // The boolean is turned into the string true or false by concatenation, so every value this
      // method publishes is a String.
      data.put("showRefreshTag", showTag+"");

        return data;
    }

  /**
   * Collects host file system information and returns it as data object to rendering.
   * 
   * @param context
   *          the rendering context
   * @param namespaceURI
   *          the namespace URI for the attribute
   * @param name
   *          the property name
   * @return - <code>DataObject</code> contains required information.
   */
  public static DataObject getHostFileSystemInfo(RenderingContext context, String namespaceURI, String name)
  {
    // Reads the Filesystems metric for one host, drops rows with missing or non-numeric values,
    // computes the used percentage from the available one, attaches severity icons when thresholds
    // exist, and returns the rows with column metadata so the page table can be sorted.
    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.getHostFileSystemInfo: IN");
    }

    // The Baja context is the single source for the servlet context, request and page; the page
    // supplies target and type, and the request supplies the client locale and the two resource
    // bundles.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    Map ctxt = ContextUtil.getContext(page);

    DictionaryData data = new DictionaryData();
		String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");

    if(m_log.isDebugEnabled()) {
      m_log.debug("target name: " + targetNamePage);
      m_log.debug("target type: " + typeName);
    }

    EMDClient rc = null;
    String pageName = null;
    Vector tmpFSList = new Vector(); // store the rows in sorted order
    // fsList is the list published under row; it is filled from tmpFSList only after every metric
    // row has been processed and only when no error was recorded.
    GenDataObjectList fsList = new GenDataObjectList(false);
    // ex and errMsg hold the first failure; each later agent stage first checks ex == null, so one
    // failure skips the rest and the page shows errMsg under errNode.
    Exception ex = null;
    String errMsg = "";
    // lastLoadTime stays null unless the metric rows were processed to the end; a null value
    // publishes showtime=false and no timestamp.
    Date lastLoadTime = null;
    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // header joins type and target with a colon and a space, e.g. type host and target db01 give
    // host: db01.
    data.put("title", MntrUtil.getFormattedPageTitle(request, hostBundle.getString("ALL_FILESYSTEMS")) );
    data.put("header", typeName + ": " + targetNamePage);

    // hasThreshold turns on the severity icons; it becomes true only when both warning and
    // critical are nonzero, whether they come from the session cache or from the repository, and
    // the 0.0 defaults are compared only while it is true.
    boolean hasThreshold = false;
    double warning = 0.0;
    double critical = 0.0;

    boolean isSingleNodeMode = false;

    // Single-node mode talks to the local agent and uses the host/fileSystemDetail page with no
    // threshold lookup; otherwise the agent URL is located for this target and type, the
    // monitoring page name is used, and thresholds are loaded for the severity icons that only
    // this mode shows.
    isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);
    if (isSingleNodeMode)
    {
          rc = EMDClient.createLocalEMDClient(servletContext);
          pageName = "host/fileSystemDetail";
          data.put("singleNode", "true");
    }
    else 
    {
        data.put("singleNode", "false");
        // First, find the EMD URL.
        String emd = null;
        try 
        {
            // If locating the agent or creating the client throws, ex is set and rc stays null;
            // the threshold lookup below still runs, but the metric fetch guarded by ex == null is
            // skipped.
            emd = EMDLocator.locateEMD(bajaContext, targetNamePage, typeName);
            rc = EMDClient.createRemoteEMDClient(emd);

            if(m_log.isDebugEnabled()) {
              m_log.debug("Using EMD: " + emd);
            }
        } 
        catch(Exception e) 
        {
          m_log.error( e.getMessage(), e );
          ex = e;
          errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_URL"), new Object[] {targetNamePage});
        }

        pageName = "monitoring/hostFileSystemDetail";

        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName() );
		// The cache key joins target, type, metric and column, e.g. target db01 and type host give
		// db01_host_Filesystems_pctAvailable_thesholds, so each host and type pair has its own
		// entry for the session.
		String cacheName = targetNamePage + "_" + typeName + "_" + "Filesystems" + "_" + "pctAvailable" + "_" + "thesholds";
		HttpSession session = request.getSession();

		// A cached entry holds warning and critical as strings written with Double.toString below,
		// so parseDouble reads back the same numbers. Entries are written only for nonzero pairs,
		// so a host whose thresholds are zero or absent misses the cache and repeats the
		// repository query on every render.
		Hashtable cacheData = (Hashtable)cacheMgr.getCachedObject(session, cacheName);
		if( cacheData != null )
		{
			warning = Double.parseDouble((String)cacheData.get("warning"));
			critical = Double.parseDouble((String)cacheData.get("critical"));
			if( (warning != 0) && (critical != 0))
			{
				hasThreshold = true;
			}
		}
		else
		{
        	PreparedStatement stmt=null;
			ResultSet result=null;
			// The connection comes from the ConnectionService for this request; only the statement
			// and result set are closed in the finally block here.
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( bajaContext, ConnectionService.class.getName() );

			try
			{
                    Connection conn = connSrv.getConnection(request);
					// The query joins metric definitions, targets and thresholds for one target,
					// type, metric and column; type_meta_ver must match the target's metadata
					// version, and each category_prop filter accepts a metric row whose property
					// is a single space or equals the target's.
					StringBuffer sb = new StringBuffer("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences ");
					sb.append(" from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where ");
					sb.append(" tgt.target_name= ? and tgt.target_type=? and ");
					sb.append(" tgt.target_type = met.target_type and ");
					sb.append(" met.metric_name = ? and met.metric_column = ? and ");
					sb.append(" met.metric_guid = thr.metric_guid and ");
					sb.append(" tgt.target_guid = thr.target_guid    AND met.type_meta_ver = tgt.type_meta_ver");
					sb.append("   AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)");
					sb.append("   AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)");
					sb.append("   AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)");
					sb.append("   AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)");
					sb.append("   AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)");

					// Parameters are bound by position in placeholder order: target name, target
					// type, metric Filesystems, column pctAvailable.
					stmt = conn.prepareStatement(sb.toString());
					stmt.setString(1, targetNamePage);
					stmt.setString(2, typeName);
					stmt.setString(3, "Filesystems");
					stmt.setString(4, "pctAvailable");

					result = stmt.executeQuery();

					ResultSetMetaData metadata = result.getMetaData();
					int colcnt = metadata.getColumnCount();
					if (m_log.isDebugEnabled())
						m_log.debug(" Column count : " + colcnt);
					
					int wIndx = result.findColumn("warning_threshold");
					int cIndx = result.findColumn("critical_threshold");
					// Only the first result row is read. Any exception in this block is logged and
					// swallowed, leaving hasThreshold false, so the page renders without severity
					// icons rather than with an error.
					if(result.next())
					{
						warning = result.getDouble(wIndx);
						critical = result.getDouble(cIndx);
						// A pair with either value zero is neither cached nor used: warning 20
						// with critical 0 leaves hasThreshold false, and the next render queries
						// again.
						if( (warning != 0) && (critical != 0))
						{
							cacheData = new Hashtable();
							cacheData.put( "warning", Double.toString(warning) );
							cacheData.put( "critical", Double.toString(critical) );
							cacheMgr.setCachedObject(session, cacheName, cacheData);
							hasThreshold = true;
						}
					}
			}
			catch(Exception e)
			{
					m_log.error( e.getMessage(), e );
			}
			finally
			{
					JDBCUtil.close(stmt, result);
			}

		}
	}

    // The refresh link is built by TargetUtil.getDestination from target, type, the page context
    // map and pageName, so it points at the single-node or monitoring page chosen above.
    data.put("refreshUrl", TargetUtil.getDestination(request, page, targetNamePage, typeName, ctxt, pageName, null));
    // The icon path is the context path followed by /images/refresh.gif; a context path /em gives
    // /em/images/refresh.gif.
    data.put("refreshIcon", new StringBuilder().append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
    // if error occurs before this, skip and display it later.
    if(ex == null)
    {
      //*********************** begin EMD access***********************//
      if(m_log.isDebugEnabled()) {
        m_log.debug("Begin EMD Access..");
      }
      MetricResult rs = null;
      try 
      {
        // A failure of the agent call is reported as ERR_OBTAIN_EMD_DATA, which differs from the
        // ERR_GET_DATA message used when processing the returned rows fails.
        rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "Filesystems"), false);
      } 
      catch(Exception e) 
      {
        m_log.error( e.getMessage(), e );
        ex = e;
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"), new Object[] {targetNamePage});
      }

      // get Metric
      if(ex == null) 
      {
        try 
        {
          // Column positions are found by name, so the agent's column order does not matter; a
          // null column list counts as zero columns and then fails the required-column check.
          TypeHeader th = rs.getTypeHdr();
          Vector colH = th.getColTypes();
          int colSize = (colH != null) ? colH.size() : 0;
          int keyCol = -1;
          int sizeCol = -1;
          int pctCol = -1;
          int usedCol = -1;

          // Search through the columns to find those we want.
          for(int i = 0; i < colSize; i++) 
          {
            ColType ctype = (ColType)colH.elementAt(i);
            if("mountPoint".equals(ctype.getName())) 
            {
              keyCol = i;
            } // end of if()
            else if("size".equals(ctype.getName())) 
            {
              sizeCol = i;
            } // end of else if()
            else if("pctAvailable".equals(ctype.getName())) 
            {
              pctCol = i;
            } // end of else if()
            else if("used".equals(ctype.getName())) 
            {
              usedCol = i;
            } // end of else if()
          } // end of for()
          // verify
           if ( keyCol == -1 || sizeCol == -1 || pctCol == -1 )
           {
                // This exception is caught at the end of the enclosing try and reported as
                // ERR_GET_DATA with its text, so a header without mountPoint, size or pctAvailable
                // shows the error node.
                throw new RuntimeException("All required columns not found in metric result.");
           }

         // populate the value rows with all the columns
          Vector rows = rs.getValueRows();
          DictionaryData oneRow = null;

          
          int size = rows.size();
          for(int i = 0; i < size; i++) 
          {
            ValueRow row = (ValueRow)rows.elementAt(i);

	    // Null rows in the value list are passed over without counting as an error.
	    if( row != null )
	    {
	            String keyV = row.getValue(keyCol);
		    String sizeV = row.getValue(sizeCol);
		    String pctV = row.getValue(pctCol);
		    String usedV = row.getValue(usedCol);
		    String sizeVStr = "";
	    		String usedVStr = "";

                // If any of the required columns are empty, treat this row as bad data.
	        if((keyV == null) || (sizeV == null) || (pctV == null) || (usedV == null) || keyV.trim().equals("") || sizeV.trim().equals("") || pctV.trim().equals("")) 
		{
			continue;
		}

		double usedPctVal = -1.0;
		double usedVal = -1.0;
		double sizeVal = -1.0;
		String usedPctV="";
		// Values are rounded to two decimals with Math.rint(x*100)/100: size 1023.456 becomes
		// 102345.6, rint gives 102346, so 1023.46. The raw string is replaced by the plain rounded
		// number for the cigar graph, while the VStr copies are formatted for the client locale
		// for display.
		try {
			sizeVal = Double.parseDouble( sizeV );
			sizeVStr = HostUtil.normalizeNumStr( Math.rint(sizeVal*100)/100, NLSUtil.getClientLocale(request));
			sizeV = ( Math.rint(sizeVal*100)/100 )+"";
			usedVal = Double.parseDouble (usedV);
			usedVStr = HostUtil.normalizeNumStr( Math.rint(usedVal*100)/100, NLSUtil.getClientLocale(request));
			usedV = ( Math.rint(usedVal*100)/100 )+"";
			// The metric reports percent available, so percent used is 100 minus it, rounded to a
			// whole number: 37.6 available gives 62.4 and the string 62. Math.rint rounds halves
			// to even, so 12.5 available gives 87.5 and 88, while 13.5 gives 86.5 and 86.
			usedPctVal = 100-(Double.parseDouble( pctV ));
			usedPctV = ((int)Math.rint(usedPctVal))+"";
		} catch( NumberFormatException e )
		{
			// A blank or non-numeric value in any of the three fields sets all three to -1, so the
			// check that follows skips the row.
			sizeVal = -1.0;
			usedPctVal = -1.0;
			usedVal = -1.0;
		}

		if( sizeVal != -1.0 && usedPctVal != -1.0 && usedVal != -1.0 )
		{
	            oneRow = new DictionaryData();
                // pctAvail is the raw percent available, so lower is worse and each comparison is
                // strict: with warning 20 and critical 10, a value of 8 gets the icon for code 25,
                // 15 gets code 20, and 20 or more gets code 15.
                double pctAvail = Double.parseDouble(pctV);
                
			// Severity keys are written only outside single-node mode and only when thresholds
			// exist; otherwise the row carries no severity, severityDesc or showIcon keys.
			if ( !isSingleNodeMode )
			{
		            String severityImage = null;
		            String severityImageDesc = null;
		            if(hasThreshold)
		            {
		                if (pctAvail < critical)
		                {
		                    // Severity Critical image will be displayed
		                    severityImage = MetricUtil.getSeverityIconDest(request, 25);
		                    severityImageDesc = MetricUtil.getSeverityLabel(request, 25);
		                }
		                else if(pctAvail < warning)
		                {
		                    // Severity Warning image will be displayed
		                    severityImage = MetricUtil.getSeverityIconDest(request, 20);
		                    severityImageDesc = MetricUtil.getSeverityLabel(request, 20);
		                }
		                else
		                {
		                    // Severity Clear image will be displayed
		                    severityImage = MetricUtil.getSeverityIconDest(request, 15);
		                    severityImageDesc = MetricUtil.getSeverityLabel(request, 15);
		                }
		            }
		            if(severityImage != null )
		            {
		                oneRow.put("severity", severityImage);
		                oneRow.put("severityDesc", severityImageDesc);
		                oneRow.put("showIcon", "true");
		            }
			}

            // filesystem holds the mount point, which also serves as the key value in the
            // metric-detail links below.
            oneRow.put("filesystem", keyV);
	    // Each column's value for this particular row
	    // stores the column's value in the DictionaryData with the column name
            oneRow.put("used", usedVStr);
            oneRow.put("size", sizeVStr);
            // for display of the link on the next link of the host fs details page
            if ( isSingleNodeMode )
		    {
                // Metric-detail links use the current period in single-node mode and byDay
                // otherwise, keyed by the mount point, for both the available-percent and size
                // columns.
                oneRow.put("availPctDest", HostUtil.getMetricDetailUrl(servletContext, request, targetNamePage, typeName, "Filesystems", "pctAvailable", keyV, "current"));
                oneRow.put("sizeDest", HostUtil.getMetricDetailUrl(servletContext, request, targetNamePage, typeName, "Filesystems", "size", keyV, "current"));
		    }
		    else
		    {
                oneRow.put("availPctDest", HostUtil.getMetricDetailUrl(servletContext, request, targetNamePage, typeName, "Filesystems", "pctAvailable", keyV, "byDay"));
                oneRow.put("sizeDest", HostUtil.getMetricDetailUrl(servletContext, request, targetNamePage, typeName, "Filesystems", "size", keyV, "byDay"));
		    }
			// pctUsed holds the whole-number used percentage as a plain string; both sortInsert
			// and the NamedNumericComparator columns read it by this key.
			oneRow.put("pctUsed", usedPctV);

			// Cigar Graph
	    		Cigar.getCigarData( bajaContext, oneRow, usedV, sizeV );

// sortInsert files each accepted row into tmpFSList by its pctUsed value as it arrives, so the
// list is ordered before any user-chosen sort is applied.
HostUtil.sortInsert( tmpFSList, oneRow, "pctUsed");
		}
	    } //end of if row != null
          } // end of for()
          // set the collectionTime into the inData. (time of loading metric (now).
          lastLoadTime = rs.getComputeDate();
        } 
        catch(Exception e) 
        {
          // Any exception from column lookup or row processing lands here; ERR_GET_DATA is
          // formatted with the target and ex.toString(), and lastLoadTime stays null because the
          // compute date is read only after the loop.
          m_log.error( e.getMessage(), e );
          ex = e;
          errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"), new Object[] {targetNamePage, ex.toString()});
        }
      } // end of if()
    }

    // get the metric collection time for date format
    if(lastLoadTime == null) 
    {
      data.put("showtime", "false");
    } // end of if()
    else 
    {
      // The timestamp is formatted for the client through NLSUtil.getFormattedDate only when the
      // metric was processed; every error path leaves showtime false.
      data.put("showtime", "true");
      data.put("timestamp", NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
    } // end of else()

    if (ex == null)
    {
      // On success the pre-ordered rows move into fsList and the list gets column metadata; both
      // the USED_PCT and FILESYSTEM_DESC columns compare by pctUsed. On error no row key is
      // published and the page reads errMsg instead.
      data.put("node", "okNode");
      int numRow = tmpFSList.size();
      for( int i=0; i<numRow; i++)
      {
	      fsList.addItem((DictionaryData)tmpFSList.elementAt(i));
      }
      // the table's columns, in the order of the sort's value (the page's value and state, which doSort sets),
      // sorted as HostOverviewDataObject sorts its lists
      fsList.setColumnInfo(new ColumnInfo[] {
        new ColumnInfo(hostBundle.getString("MOUNT_POINT"), new NamedStringComparator("filesystem"), true),
        new ColumnInfo(hostBundle.getString("SIZE"), new NamedNumericComparator("size"), true),
        new ColumnInfo(hostBundle.getString("USED"), new NamedNumericComparator("used"), true),
        new ColumnInfo(hostBundle.getString("USED_PCT"), new NamedNumericComparator("pctUsed"), true),
        new ColumnInfo(hostBundle.getString("FILESYSTEM_DESC"), new NamedNumericComparator("pctUsed"), true) });
      // With no value property the sortInsert order stays; with a value and a blank state the
      // column is sorted in the list's default direction; with both, the direction passed is the
      // negation of what HostOverviewDataObject.getAscending returns for the state.
      String sortValue = page.getProperty("value"), sortState = page.getProperty("state");
      if (sortValue != null && (sortState == null || "".equals(sortState.trim())))
        fsList.sort(HostOverviewDataObject.getSortColumn(sortValue));
      else if (sortValue != null)
        fsList.sort(HostOverviewDataObject.getSortColumn(sortValue), !HostOverviewDataObject.getAscending(sortState));
      data.put("row", fsList);
    }
    else 
    {
      data.put("node", "errNode");
      data.put("errMsg", errMsg);
    }

    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.getHostFileSystemInfo: OUT");
    }
    return data;
  }

  /**
   * Collects host top process information and returns it as data object to rendering.
   * 
   * @param context
   *          the rendering context
   * @param namespaceURI
   *          the namespace URI for the attribute
   * @param name
   *          the property name
   * @return - <code>DataObject</code> contains required information.
   */
  public static DataObject getHostTopProcInfo(RenderingContext context, String namespaceURI, String name)
  {
    // Reads the Processes metric once and builds two top lists from it, one ordered on pcpu and
    // one on pmem, each trimmed to at most ten processes and formatted for the client locale.
    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.getHostTopProcInfo: IN");
    }

    // Context objects are obtained as in the other data methods: servlet context, request and page
    // all come from the Baja context.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);

    DictionaryData data = new DictionaryData();
    String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");

    if(m_log.isDebugEnabled()) {
      m_log.debug("target name: " + targetNamePage);
      m_log.debug("target type: " + typeName);
    }

    EMDClient rc = null;
    String pageName = null;
    // cpuTopProcList and memTopProcList are the published lists; cpuList and memList are the
    // ordered working lists they are filled from at the end.
    GenDataObjectList memTopProcList = new GenDataObjectList(false);
    GenDataObjectList cpuTopProcList = new GenDataObjectList(false);
    // Each accepted process gets one sortInsert into cpuList and one into memList, and the final
    // loop reads the same index from both lists.
    Vector cpuList = new Vector();
    Vector memList = new Vector();

    // ex and errMsg hold the first failure, and each later step checks ex == null before running.
    Exception ex = null;
    String errMsg = "";
    Date lastLoadTime = null;
    //how many top process to display;
    int procSize = 10;
    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    data.put("title", MntrUtil.getFormattedPageTitle(request, hostBundle.getString("TOP_PROC")) );
    data.put("header", typeName + ": " + targetNamePage);
    
    // isNT is true only when the isNT request attribute is exactly the string true; it drops
    // tottime from the required columns and from the columns formatted at the end.
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);
	String isHostNT = (String)request.getAttribute("isNT");
    boolean isNT = false;
	if( (isHostNT != null) && isHostNT.equals("true") )
    {
        isNT = true;
    }
	else
    {
        isNT = false;
    }

    // Unlike the file-system page, no thresholds are read and no singleNode key is published; the
    // client choice otherwise matches the other methods.
    if (isSingleNodeMode)
    {
          rc = EMDClient.createLocalEMDClient(servletContext);
          pageName = "host/topProcDetail";
    }
    else 
    {
        // First, find the EMD URL.
        String emd = null;
        try 
        {
            emd = EMDLocator.locateEMD(bajaContext, targetNamePage, typeName);
            rc = EMDClient.createRemoteEMDClient(emd);

            if(m_log.isDebugEnabled()) {
                m_log.debug("Using EMD: " + emd);
            }
        } 
        catch(Exception e) 
        {
            m_log.error( e.getMessage(), e );
            ex = e;
            errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_URL"),new Object[] {targetNamePage});
        }

        pageName = "monitoring/hostTopProcDetail";
    }

    // The refresh link repeats the current request URL followed by a question mark and the query
    // string, so a refresh reissues the same page with the same parameters.
    data.put("refreshUrl", request.getRequestURL().append("?").append(request.getQueryString()).toString());
    data.put("refreshIcon", new StringBuilder().append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
    // if error occurs before this, skip and display it later.
    if(ex == null)
    {
      //*********************** begin EMD access***********************//
      if(m_log.isDebugEnabled()) {
        m_log.debug("Begin EMD Access..");
      }
      MetricResult rs = null;
      try 
      {
        // The Processes metric is fetched for the page's own target and type; a failure is
        // reported as ERR_OBTAIN_EMD_DATA.
        rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "Processes"), false);
      } 
      catch(Exception e) 
      {
        m_log.error( e.getMessage(), e );
        ex = e;
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"), new Object[] {targetNamePage});
      }

      // get Metric
      if(ex == null) 
      {
        try 
        {
          TypeHeader th = rs.getTypeHdr();
          Vector colH = th.getColTypes();
          int colSize = (colH != null) ? colH.size() : 0;
          int keyCol = -1;
          int cpuCol = -1;
          int memCol = -1;
          int sizeCol = -1;
          int resCol = -1;
          int timeCol = -1;

          // Find the index of each column we need
          for(int i = 0; i < colSize; i++) 
          {
            ColType ctype = (ColType)colH.elementAt(i);
	    String colName = ctype.getName();

	    if ( m_log.isDebugEnabled())
 		m_log.debug("Col name : "+colName);
            // Columns are matched by exact name; pvmsize, pressize and tottime each log a debug
            // line when found.
            if("pid".equals(colName)) 
            {
              keyCol = i;
            } // end of if()
            else if("pcpu".equals(colName)) 
            {
              cpuCol = i;
            } // end of else if()
            else if("pmem".equals(colName)) 
            {
              memCol = i;
            } // end of else if()
            else if("pvmsize".equals(colName)) 
            {
              sizeCol = i;
	      if ( m_log.isDebugEnabled())
		m_log.debug("pvmsize found");
            } // end of else if()
            else if("pressize".equals(colName)) 
            {
              resCol = i;
	      if ( m_log.isDebugEnabled())
	      	m_log.debug("pressize found");
            } // end of else if()
	    else if("tottime".equals(colName))
	    {
		timeCol = i;
	      if ( m_log.isDebugEnabled())
		m_log.debug("tottime found");
	    }
          } //end of for

          // verify the metric columns.
	  if( isNT )
	  {
          // On NT hosts pid, pmem, pcpu, pvmsize and pressize must all exist; the exception text
          // differs by branch and reaches the page through ex.toString() in ERR_GET_DATA.
          if ( keyCol == -1 || memCol == -1 || cpuCol == -1 || sizeCol == -1
                || resCol == -1)
           {
                throw new RuntimeException("Required Columns not found in metric result NT.");
           }
	  }
	  else
	  {
          // Other hosts also need tottime, so six columns are required.
          if ( keyCol == -1 || memCol == -1 || cpuCol == -1 || sizeCol == -1
                || resCol == -1 || timeCol == -1)
           {
                throw new RuntimeException("Required Columns not found in metric result Linux.");
           }
	  }

         // populate the value rows with all the columns
          Vector rows = rs.getValueRows();
	  // procSize is first capped at the number of agent rows: 6 rows give 6, 25 rows keep 10. It
	  // is capped again later at the number of rows that survived, since skipped processes shrink
	  // the lists.
	  if ( rows.size() < 10)
	  	procSize = rows.size();
          DictionaryData cpuRow = null;
	  DictionaryData memRow = null;
          int size = rows.size();
          for(int i = 0; i < size; i++) 
          {
            ValueRow row = (ValueRow)rows.elementAt(i);
            String keyV = row.getValue(keyCol);

	    // A process is considered only when its pid is non-blank; both row copies start with that
	    // pid.
	    if((row != null) && (keyV != null) && (!keyV.trim().equals("")))
	    {
	            boolean addRow = true;
	            // Two separate DictionaryData objects are built so that each list owns its own row
	            // for the same process.
	            cpuRow = new DictionaryData();
		    memRow = new DictionaryData();
				cpuRow.put( "pid", keyV );
				memRow.put( "pid", keyV );

                // Every non-key column is copied into both rows under its own name, with a
                // matching name plus Dest metric-detail link for the current period keyed by pid;
                // one blank value stops the copy and discards the whole process, e.g. a row with
                // pcpu 12.3 but a blank pmem joins neither list.
                for(int j = 0; j < colSize; j++) 
                {
		// Each column's value for this particular row
		// stores the column's value in the DictionaryData with the column name
                  if (j != keyCol)
		  {
                    String value = row.getValue(j);
		    if((value == null) || (value.trim().equals("")))
		    {
			    addRow = false;
			    break;
		    }
		    ColType ctype = (ColType)colH.elementAt(j);
	                String colName = ctype.getName();
					memRow.put( colName, value );
					memRow.put( colName + "Dest", HostUtil.getMetricDetailUrl(servletContext, request, targetNamePage, typeName, "Processes", colName, keyV, "current"));
					cpuRow.put( colName, value );
					cpuRow.put( colName + "Dest", HostUtil.getMetricDetailUrl(servletContext, request, targetNamePage, typeName, "Processes", colName, keyV, "current"));
				}
            } // end of for()
	    if ( addRow )
	    {
                    //select the top processes based on CPU utilization
                    // top 10 (or less) processes shown on top
                    // sort and insert and pick the top 10 
	            HostUtil.sortInsert( cpuList, cpuRow, "pcpu");    
		    // select the top processes based on memory utilization
		    // top 10 (or less) processes shown on top
		    HostUtil.sortInsert( memList, memRow, "pmem");    
	    }
	    
	  } // end of if(row != null)
          } // end of for()
          // set the collectionTime into the inData. (time of loading metric (now).
          lastLoadTime = rs.getComputeDate();
        } 
        catch(Exception e) 
        {
          // Any exception while reading columns or rows ends up here as ERR_GET_DATA with the
          // target and the exception text, and lastLoadTime stays null.
          m_log.error( e.getMessage(), e );
          ex = e;
          errMsg = MessageFormat.format( mntrBundle.getString( "ERR_GET_DATA" ), new Object[] {targetNamePage, ex.toString()});
        }
      } // end of if()
    }

    // get the metric collection time for date format
    if(lastLoadTime == null) 
    {
      data.put("showtime", "false");
    } // end of if()
    else 
    {
      data.put("showtime", "true");
      data.put("timestamp", NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
    } // end of else()

    if (ex == null)
    {
      // The client locale is read once and used for every row formatted below.
      Locale locale = NLSUtil.getClientLocale(request);
      // Only these column names are passed to normalizeNumStr; pid, pmem and the Dest links are
      // not.
      Vector colList = new Vector();
      colList.addElement("pvmsize");
      colList.addElement("pressize");
	if( !isNT )
	{
      		colList.addElement("tottime");
	}
      colList.addElement("pcpu");

      // rows with missing values were skipped, so show no more than were collected
      if (memList.size() < procSize)
        procSize = memList.size();

      // The headers put procSize between the TOP and PROC_BY_* strings, e.g. TOP, a space, 4, a
      // space, PROC_BY_CPU when four processes survived.
      data.put("node", "okNode");
      data.put("cpuHeader", hostBundle.getString("TOP") + " " + procSize + " " + hostBundle.getString("PROC_BY_CPU"));
      data.put("memHeader", hostBundle.getString("TOP") + " " + procSize + " " + hostBundle.getString("PROC_BY_MEM"));
	// 912 is the Windows platform id
	if( Platform.getCurPlatform() != 912 )
	{
		// ntHost is derived from Platform.getCurPlatform() compared with 912, separately from the
		// isNT request attribute used above.
		data.put("ntHost", "false");
	}
	else
	{
		data.put("ntHost", "true");
	}
		DictionaryData row = null;
	// The first procSize entries of each list are taken index by index, normalized and added; the
	// cap above uses memList's size, and cpuList received the same number of inserts.
	for( int i=0; i<procSize; i++)
	{
		row = (DictionaryData)memList.elementAt(i);
		HostUtil.normalizeNumStr( row, colList, locale );
		memTopProcList.addItem(row);
		row = (DictionaryData)cpuList.elementAt(i);
		HostUtil.normalizeNumStr( row, colList, locale );
		cpuTopProcList.addItem(row);
	}
      data.put("rowMEM", memTopProcList);
      data.put("rowCPU", cpuTopProcList);
    }
    else 
    {
      data.put("node", "errNode");
      data.put("errMsg", errMsg);
    }

    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.getHostTopProcInfo: OUT");
    }
    return data;
  }
  /**
   * Collects host cpu utilization detail information and returns it as data object to rendering.
   * 
   * @param context
   *          the rendering context
   * @param namespaceURI
   *          the namespace URI for the attribute
   * @param name
   *          the property name
   * @return - <code>DataObject</code> contains required information.
   */
  public static DataObject getHostCPUDetailInfo(RenderingContext context, String namespaceURI, String name)
  {
    // Reads the first row of the Load metric, rounds kernel, user, I/O wait or interrupt, and
    // total CPU to two decimals, and publishes them as four table rows plus an image URL whose
    // parameters carry the same values.
    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.getHostCPUDetailInfo: IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);

    DictionaryData data = new DictionaryData();
    String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");

    if(m_log.isDebugEnabled()) {
      m_log.debug("target name: " + targetNamePage);
      m_log.debug("target type: " + typeName);
    }

    EMDClient rc = null;
    String pageName = null;
    // curList receives at most four rows: system, user, I/O wait or interrupt, and total.
    GenDataObjectList curList = new GenDataObjectList(false);

    Exception ex = null;
    String errMsg = "";
    Date lastLoadTime = null;

    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    data.put("title", MntrUtil.getFormattedPageTitle(request, hostBundle.getString("CPU_UTILIZATION")) );
    data.put("header", typeName + ": " + targetNamePage);

    // Single-node mode uses the local agent; otherwise the agent URL is located, and a failure
    // there sets ERR_OBTAIN_EMD_URL and skips the metric fetch.
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);
	    
    if (isSingleNodeMode)
    {
      rc = EMDClient.createLocalEMDClient(servletContext);
      pageName = "host/cpuDetail";
    }
    else
    {
        // First, find the EMD URL.
        String emd = null;
        try 
        {
            emd = EMDLocator.locateEMD(bajaContext, targetNamePage, typeName);
            rc = EMDClient.createRemoteEMDClient(emd);

            if(m_log.isDebugEnabled()) {
            m_log.debug("Using EMD: " + emd);
            }
        } 
        catch(Exception e) 
        {
            m_log.error( e.getMessage(), e );
            ex = e;
            errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_URL"),new Object[] {targetNamePage});
        }
        pageName = "monitoring/hostCPUDetail";
    }
    
    // As on the process page, the refresh link repeats the current request URL and query string.
    data.put("refreshUrl", request.getRequestURL().append("?").append(request.getQueryString()).toString());
    
    data.put("refreshIcon", new StringBuilder().append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
    // if error occurs before this, skip and display it later.
    if(ex == null)
    {
      //*********************** begin EMD access***********************//
      if(m_log.isDebugEnabled()) {
        m_log.debug("Begin EMD Access..");
      }
      MetricResult rs = null;
      try 
      {
        // Only the first value row of the Load metric is used below.
        rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "Load"), false);
      } 
      catch(Exception e) 
      {
        m_log.error( e.getMessage(), e );
        ex = e;
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"), new Object[] {targetNamePage});
      }

      // get Metric
      if(ex == null) 
      {
        try 
        {
          TypeHeader th = rs.getTypeHdr();
          Vector colH = th.getColTypes();
          int colSize = (colH != null) ? colH.size() : 0;
          int cpuIOWaitCol = -1;
		  int cpuIntrCol = -1;
          int cpuKernelCol = -1;
          int cpuUserCol = -1;
          int cpuUtilCol = -1;

          // find the metric columns.
          for(int i = 0; i < colSize; i++) 
          {
            ColType ctype = (ColType)colH.elementAt(i);
            if("cpuIOWait".equals(ctype.getName())) 
            {
              cpuIOWaitCol = i;
            } // end of if()
            else if("cpuKernel".equals(ctype.getName())) 
            {
              cpuKernelCol = i;
            } // end of else if()
            else if("cpuUser".equals(ctype.getName())) 
            {
              cpuUserCol = i;
            } // end of else if()
            else if("cpuUtil".equals(ctype.getName())) 
            {
              cpuUtilCol = i;
            } // end of else if()
		    else if("cpuIntr".equals(ctype.getName())) 
            {
              cpuIntrCol = i;
            } // end of else if()
          } // end of for()
          // verify
          if ( ( cpuIOWaitCol == -1 && cpuIntrCol == -1) || cpuKernelCol == -1 || cpuUserCol == -1 || cpuUtilCol == -1 )
          {
                // At least one of cpuIOWait and cpuIntr must be present, along with cpuKernel,
                // cpuUser and cpuUtil; a header with cpuIntr but no cpuIOWait passes this check.
                throw new RuntimeException("All required columns not found in metric result.");
          }


          // populate the value rows with all the columns
          String cpuIOWaitV = "0";
          // Every value starts as 0; the platform branch below reads only one of cpuIOWait and
          // cpuIntr, so the other keeps 0, passes the blank check and parses to 0.
          String cpuKernelV = "0";
          String cpuUserV = "0";
          String cpuUtilV = "0";
		  String cpuIntrV = "0";
          Vector rows = rs.getValueRows();
          // Only element 0 is read, so any further value rows in the Load metric are ignored.
          ValueRow row = (ValueRow)rows.elementAt(0);

          if(row != null)
          {
		  // 912 is the Windows platform id
		  if( Platform.getCurPlatform() != 912) 
            {
		          // Platform ids other than 912 read cpuIOWait; id 912 reads cpuIntr instead.
		          cpuIOWaitV = row.getValue(cpuIOWaitCol);
		        }
		        else
		        {
		          cpuIntrV = row.getValue(cpuIntrCol);
		        }
		       cpuKernelV = row.getValue(cpuKernelCol);
		       cpuUserV = row.getValue(cpuUserCol);
		       cpuUtilV = row.getValue(cpuUtilCol);
		       // If any of the five values is null or blank, all five fall back to 0, so the page
		       // shows zeros rather than an error.
		       if(((cpuIntrV == null) || (cpuIOWaitV == null)) || (cpuKernelV == null) || (cpuUserV == null) || (cpuUtilV == null) || cpuIOWaitV.trim().equals("") || cpuIntrV.trim().equals("") || cpuKernelV.trim().equals("") || cpuUserV.trim().equals("") || cpuUtilV.trim().equals(""))
		       {
		       	cpuIntrV = "0";
		       	cpuIOWaitV = "0";
		       	cpuKernelV = "0";
		       	cpuUserV = "0";
		       	cpuUtilV = "0";
		       }
           }

     		double cpuIntrVal = -1;
     		double cpuIOWaitVal = -1;
     		double cpuKernelVal = -1;
     		double cpuUserVal = -1;
     		double cpuUtilVal = -1;

		// A present but non-numeric value sets all five to -1; the check after this then builds no
		// rows and no image, leaving curList empty and lastLoadTime null while the node is still
		// okNode.
		try {
			cpuIntrVal = Double.parseDouble(cpuIntrV);
			cpuIOWaitVal = Double.parseDouble(cpuIOWaitV);
			cpuKernelVal = Double.parseDouble( cpuKernelV );
			cpuUserVal = Double.parseDouble( cpuUserV );
			cpuUtilVal = Double.parseDouble( cpuUtilV );
		} catch( NumberFormatException e )
		{
			cpuIOWaitVal = -1;
			cpuIntrVal = -1;
			cpuKernelVal = -1;
			cpuUserVal = -1;
			cpuUtilVal = -1;
		}

		// Rounding to two decimals uses Math.rint, which rounds halves to even: cpuUser 7.125
		// becomes 712.5, rint gives 712, so 7.12.
		if( ( cpuIOWaitVal != -1 || cpuIntrVal != -1 ) && cpuKernelVal != -1 && cpuUserVal != -1 &&cpuUtilVal != -1)
		{
			if( Platform.getCurPlatform() != 912)
			{
				cpuIOWaitV = ( Math.rint(cpuIOWaitVal*100)/100 )+"";
			}
			else
			{
				cpuIntrV = ( Math.rint(cpuIntrVal*100)/100 )+"";
			}
			cpuKernelV = ( Math.rint(cpuKernelVal*100)/100 )+"";
			cpuUserV = ( Math.rint(cpuUserVal*100)/100 )+"";
			cpuUtilV = ( Math.rint(cpuUtilVal*100)/100 )+"";
			DictionaryData oneRow = null;
			//SmallImg Params
			ArrayMap params = new ArrayMap(9);
			// params becomes the query of the image URL: type, target, the image name
			// cpuTimeSeries, the formatted compute date, and each rounded value under its metric
			// name, added in the same order as the table rows.
			params.put("type", typeName);
			params.put("target", targetNamePage);
			params.put("imageName", "cpuTimeSeries");
			params.put("timeStamp", NLSUtil.getFormattedDate(bajaContext, rs.getComputeDate()));
			params.put("cpuKernel", cpuKernelV);
			// Each table row pairs a localized label from the host bundle with the rounded value
			// as latestValue.
			oneRow = new DictionaryData();
			oneRow.put("metricName", hostBundle.getString("SYSTEM"));
			oneRow.put("latestValue", cpuKernelV);
			curList.addItem(oneRow);

			params.put("cpuUser", cpuUserV);
			oneRow = new DictionaryData();
			oneRow.put("metricName", hostBundle.getString("USER"));
			oneRow.put("latestValue", cpuUserV);
			curList.addItem(oneRow);
			// The third row and image parameter follow the same platform test as the read above:
			// cpuIOWait when the id is not 912, cpuIntr when it is.
			if( Platform.getCurPlatform() != 912)
			{
				params.put("cpuIOWait", cpuIOWaitV);
				oneRow = new DictionaryData();
				oneRow.put("metricName", hostBundle.getString("IO_WAIT"));
				oneRow.put("latestValue", cpuIOWaitV);
			}
			else
			{
				params.put("cpuIntr", cpuIntrV);
				oneRow = new DictionaryData();
				oneRow.put("metricName", hostBundle.getString("CPU_INTERRUPT"));
				oneRow.put("latestValue", cpuIntrV);
			}
			curList.addItem(oneRow);

			params.put("cpuUtil", cpuUtilV);
			oneRow = new DictionaryData();
			oneRow.put("metricName", hostBundle.getString("TOTAL"));
			oneRow.put("latestValue", cpuUtilV);
			curList.addItem(oneRow);

			// lastLoadTime is set only here, so the timestamp appears only when the table and
			// image were built.
			lastLoadTime = rs.getComputeDate();

			ServletContext svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
			
				// The image URL is the image servlet path plus /monitoring/host, with params
				// appended through PageUtil.getDestination.
				data.put("image", PageUtil.getDestination(ImageUtil.getImageServletPath(svltCtx, bajaContext.getServletRequest()) + "/" + "monitoring/host", null, params));
		}
	    }
          catch(Exception e) 
          {
            m_log.error( e.getMessage(), e );
            ex = e;
            errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"), new Object[] {targetNamePage, ex.toString()});
	    }
	  }
    }

    // get the metric collection time for date format
    if(lastLoadTime == null) 
    {
      data.put("showtime", "false");
    } // end of if()
    else 
    {
      data.put("showtime", "true");
      data.put("timestamp", NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
    } // end of else()

    if (ex == null)
    {
      data.put("node", "okNode");
      data.put("row", curList);
    }
    else 
    {
      data.put("node", "errNode");
      data.put("errMsg", errMsg);
    }

    if(m_log.isDebugEnabled())
	{
      m_log.debug("HostCurDetailDataObject.getHostCPUDetailInfo: OUT");
    }
    return data;
  }

  /**
   * Collects OFS information and returns it as data object to rendering.
   * 
   * @param context
   *          the rendering context
   * @param namespaceURI
   *          the namespace URI for the attribute
   * @param name
   *          the property name
   * @return - <code>DataObject</code> contains required information.
   */
  public static DataObject getHostOfsInfo(RenderingContext context, String namespaceURI, String name)
  {
    // Finds the ASM instance target on this host in the repository, reads its OFS used-percent
    // thresholds, then joins two agent metrics for that instance, one giving mount point,
    // availability and state per volume device and one giving size and usage, into rows for
    // mounted volumes with severity, availability icons and links.
    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.getHostOfsInfo: IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);

    DictionaryData data = new DictionaryData();
    String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");

    if(m_log.isDebugEnabled()) {
      m_log.debug("target name: " + targetNamePage );
      m_log.debug("target type: " + typeName);
    }
    // osmTargetName and osmTargetGuid identify the osm_instance target found on this host; both
    // stay empty strings when the repository returns no row.
    String osmTargetName="";
    String osmTargetGuid="";
    String metadataVersion="";
    String osmVersion="";
    EMDClient rc = null;
    String pageName = null;
    Vector tmpFSList = new Vector(); // store the rows in sorted order
    GenDataObjectList fsList = new GenDataObjectList(false);
    Exception ex = null;
    String errMsg = "";
    Date lastLoadTime = null;
    ResourceBundle hostBundle =
        NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    ResourceBundle mntrBundle =
        NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    data.put("title", MntrUtil.getFormattedPageTitle(request, hostBundle.getString("OFS")) );
    data.put("header", typeName + ": " + targetNamePage);

    boolean isSingleNodeMode = false;

    isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);
    // First, find the EMD URL.
    try
    {
        // Both client branches share one try here, so a failure in either mode sets
        // ERR_OBTAIN_EMD_URL.
        if (isSingleNodeMode)
        {
               rc = EMDClient.createLocalEMDClient(servletContext);
                data.put("singleNode", "true");
        }else
        {
           String emd = null;
           data.put("singleNode", "false");
            emd = EMDLocator.locateEMD(bajaContext, targetNamePage, typeName);
            rc = EMDClient.createRemoteEMDClient(emd);

            if(m_log.isDebugEnabled())
            {
              m_log.debug("Using EMD: " + emd);
            }
        } 
    }
    catch(Exception e)
    {
      m_log.error( e.getMessage(), e );
      ex = e;
      errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_URL"), new Object[] {targetNamePage});
    }
    // stmt and result are reused for the three repository queries in this method, the target
    // lookup, the threshold read and the per-row composite-key lookup, each closed in its own
    // finally; conn stays open across all three.
    PreparedStatement stmt = null;
    ResultSet result = null;
    ConnectionService connSrv =
        (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    Connection conn =null;
    try
    {
       conn = connSrv.getConnection(bajaContext.getServletRequest());
       // Finds an osm_instance target whose host_name equals the page target, with its metadata
       // version, its Version property of type INSTANCE or DYNAMICINSTANCE, and its GUID; only the
       // first row is read, and the :1 placeholder is bound by position.
       String query =
            "SELECT target_name, type_meta_ver, property_value, t.target_guid FROM mgmt_targets t, "
            + "mgmt_target_properties p WHERE t.target_type = 'osm_instance' AND t.host_name = :1 AND "
            + "t.target_guid = p.target_guid AND p.property_name = 'Version' AND (p.property_type = 'INSTANCE' "
            + "OR p.property_type = 'DYNAMICINSTANCE')";
          stmt = conn.prepareCall(query);
          stmt.clearParameters();
          stmt.setString(1,targetNamePage); 
          result = stmt.executeQuery();
          if (result.next())
          {
             osmTargetName = result.getString(1);  
             metadataVersion = result.getString(2); 
             osmVersion = result.getString(3); 
             osmTargetGuid = result.getString(4);
             if (m_log.isDebugEnabled())
             {
              m_log
                  .debug("ASM target : " + (osmTargetName != null ? osmTargetName
                      : "<unknown>"));
              m_log.debug("metadataVersion : " + (metadataVersion != null ? metadataVersion
                  : "<unknown>"));
              m_log
                  .debug("    ASM version : " + (osmVersion != null ? osmVersion
                      : "<unknown>"));
             } 
          } 
    }
    catch (Exception e)
    {
        // A repository failure here sets ex with the raw exception message rather than a bundle
        // message, and every agent stage below is then skipped.
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg = e.getMessage();
    }
    finally
    {
        JDBCUtil.close(stmt, result);
    }

    boolean hasThreshold = false;
         double warning = 0.0;
         double critical = 0.0;
     // Thresholds for ofs_used_pct of Single_Instance_OFS_Summary on the ASM target are read only
     // when the lookup succeeded and found a name; they are not cached, and a failure leaves
     // hasThreshold false without an error.
     if( ex == null && !(osmTargetName.trim()).equals("") ){ 
         bajaContext.getServletRequest().getSession();
         try 
         {
            StringBuffer sb =
                   new StringBuffer(
                       "select thr.warning_threshold, thr.critical_threshold, thr.num_occurences ");
               sb.append(" from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where ");
               sb.append(" tgt.target_name= ? and tgt.target_type=? and ");
               sb.append(" tgt.target_type = met.target_type and ");
               sb.append(" met.metric_name = ? and met.metric_column = ? and ");
               sb.append(" met.metric_guid = thr.metric_guid and ");
              sb
                   .append(" tgt.target_guid = thr.target_guid    AND met.type_meta_ver = tgt.type_meta_ver");
               sb
                   .append("   AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)");
              sb
                  .append("   AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)");
              sb
                  .append("   AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)");
              sb
                  .append("   AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)");
              sb
                  .append("   AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)");
              stmt = conn.prepareStatement(sb.toString());
             stmt.clearParameters();
             // The ASM target name and type osm_instance replace the page target and type used by
             // the file-system query, so the thresholds belong to the ASM instance.
             stmt.setString(1, osmTargetName);
             stmt.setString(2, "osm_instance");
             stmt.setString(3, "Single_Instance_OFS_Summary");
             stmt.setString(4, "ofs_used_pct");
                result = stmt.executeQuery();
                ResultSetMetaData metadata = result.getMetaData();
                int colcnt = metadata.getColumnCount();
                if (m_log.isDebugEnabled())
                  m_log.debug(" Column count : " + colcnt);
               int wIndx = result.findColumn("warning_threshold");
               int cIndx = result.findColumn("critical_threshold");
                if (result.next())
                {
                  warning = result.getDouble(wIndx);
                  critical = result.getDouble(cIndx);
                  if (m_log.isDebugEnabled())
                    m_log.debug("Warning : " + warning + " crit : "
                        + critical);
                  // As elsewhere, thresholds count only when both are nonzero.
                  if ((warning != 0) && (critical != 0))
                  {
                      hasThreshold = true;
                  }
              }
         }
         catch (Exception e)
         {
             m_log.error(e.getMessage(), e);
         }
         finally
         {
             JDBCUtil.close(stmt, result);
         }
     }
     // ofsState maps each volume device to a map of mount point, availability and mount state; the
     // summary loop below joins on the same device value.
     HashMap ofsState = new HashMap();

     if( ex == null )
    {
      //*********************** begin EMD access for OFS state***********************//
      if(m_log.isDebugEnabled()) {
        m_log.debug("Begin EMD Access..");
      }
      MetricResult rs = null;
      try 
      {
        // Both agent metrics are requested for the ASM instance through the client chosen for the
        // host.
        rs = rc.getMetric(new MetricQuery("osm_instance", osmTargetName, "OFS_State"), false);
      } 
      catch(Exception e) 
      {
        m_log.error( e.getMessage(), e );
        ex = e;
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"), new Object[] {targetNamePage});
      }

      // get Metric
      if(ex == null) 
      {
        try 
        {
          TypeHeader th = rs.getTypeHdr();
          Vector colH = th.getColTypes();
          int colSize = (colH != null) ? colH.size() : 0;
          int keyCol = -1;
          int availCol = -1;
          int stateCol = -1;
          int mptCol = -1;
          int hostCol = -1;

          // Search through the columns to find those we want.
          for(int i = 0; i < colSize; i++) 
          {
            ColType ctype = (ColType)colH.elementAt(i);
            if("ofs_mountpoint".equals(ctype.getName())) 
            {
              mptCol = i;
            } // end of if()
            else if("ofs_availability".equals(ctype.getName())) 
            {
              availCol = i;
            } // end of else if()
            else if("ofs_mount_state".equals(ctype.getName()))
            {
                stateCol = i;
            }// end of else if()
            else if ("volume_device".equals(ctype.getName())) 
            {
                keyCol = i;
            } // end of else if()
            else if( "ofs_host".equals(ctype.getName()) )
            {
				hostCol = i;
            } // end of else if()
          } // end of for()

         // populate the value rows with all the columns
          Vector rows = rs.getValueRows();

            if( rows != null )
            {
                int size = rows.size();
                for(int i = 0; i < size; i++) 
                {
                    ValueRow row = (ValueRow)rows.elementAt(i);

                    if( row != null )
                    {
                        String keyV = row.getValue(keyCol);
                        String mptV = row.getValue(mptCol);
                        String availV = row.getValue(availCol);
                        String stateV = row.getValue(stateCol);
                                    String hostV = row.getValue( hostCol );

                        // Only rows with a device whose ofs_host equals the page target are kept,
                        // so volumes reported for other hosts do not appear; a later row for the
                        // same device replaces an earlier one.
                        if( keyV != null && hostV != null && hostV.equals(targetNamePage) )
			{
				HashMap ofsValues = new HashMap();
                        ofsValues.put("ofs_mount_point", mptV);
                        ofsValues.put("ofs_availability", availV);
                        ofsValues.put("ofs_mount_state", stateV);
                        
                            ofsState.put(keyV, ofsValues);
                        }
                    } // end of if(row != null)
                 } // end of for()
            }
          } // end of try
         
          catch(Exception e) 
          {
            // A failure while reading OFS_State sets ERR_GET_DATA and skips the summary stage
            // below.
            m_log.error( e.getMessage(), e );
            ex = e;
            errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"),
                                           new Object[] {targetNamePage, ex.toString()}
                                          );
          }
      }// end if OFS State metric
    }
    //*********************** begin EMD access for OFS size, Used KB, Used % and Diskgroup***********************//
    if( ex == null )
    {
         
      if(m_log.isDebugEnabled()) {
        m_log.debug("Begin EMD Access..");
      }
      MetricResult rs = null;
      try 
      {
        // The summary metric supplies volume name, device, disk group, size, used and used percent
        // per volume.
        rs = rc.getMetric(new MetricQuery("osm_instance", osmTargetName, "Single_Instance_OFS_Summary"), false);
      } 
      catch(Exception e) 
      {
        m_log.error( e.getMessage(), e );
        ex = e;
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"), new Object[] {targetNamePage});
      }

      // get Metric
      if(ex == null) 
      {
        try 
        {
          TypeHeader th = rs.getTypeHdr();
          Vector colH = th.getColTypes();
          int colSize = (colH != null) ? colH.size() : 0;
          int keyCol = -1;
          int volumeCol = -1;
          int dgCol = -1;
          int sizeCol = -1;
          int usedCol = -1;
          int pctCol = -1;
          int asmCol = -1;

          // Search through the columns to find those we want.
          for(int i = 0; i < colSize; i++) 
          {
            ColType ctype = (ColType)colH.elementAt(i);
            if("ofs_volume_name".equals(ctype.getName())) 
            {
              volumeCol = i;
            } // end of if()
            else if("ofs_volume_device".equals(ctype.getName())) 
            {
              keyCol = i;
            } // end of else if()
            else if("ofs_diskgroup".equals(ctype.getName())) 
            {
              dgCol = i;
            } // end of else if()
            else if("ofs_size_gb".equals(ctype.getName())) 
            {
              sizeCol = i;
            } // end of else if()
            else if("ofs_used_gb".equals(ctype.getName())) 
            {
              usedCol = i;
            } // end of else if()
            else if("ofs_used_pct".equals(ctype.getName())) 
            {
             pctCol = i;
            } // end of else if()
            else if("ofs_asm_inst".equals(ctype.getName())) 
            {
             asmCol = i;
            }
          } // end of for()
          // verify
           if ( keyCol == -1 || sizeCol == -1 || pctCol == -1 )
           {
                // ofs_volume_device, ofs_size_gb and ofs_used_pct are required; a missing one
                // becomes ERR_GET_DATA through the catch below.
                throw new RuntimeException("All required columns not found in metric result.");
           }

         // populate the value rows with all the columns
          Vector rows = rs.getValueRows();
          DictionaryData oneRow = null;

            if( rows != null )
              {
                int size = rows.size();
                for(int i = 0; i < size; i++) 
                {
                    ValueRow row = (ValueRow)rows.elementAt(i);
                    if( row != null )
                    {
                        String compKey="";
                        String keyV = row.getValue(keyCol);
                                    // A device absent from ofsState gets an empty map, so its
                                    // mount point and availability are null and the row is skipped
                                    // by the check below.
                                    HashMap ofsValues = (HashMap)ofsState.get(keyV);
                                    if (ofsValues == null)
                                    {
                                    ofsValues = new HashMap();
                                    }

                        String mptV = (String) ofsValues.get( "ofs_mount_point" );
             	String availV = (String) ofsValues.get( "ofs_availability" );
             	String stateV = (String) ofsValues.get( "ofs_mount_state" );
                        String volumeV = row.getValue(volumeCol);
                        String dgV = row.getValue(dgCol);
                        String sizeV = row.getValue(sizeCol);
                        String usedV = row.getValue(usedCol);
                        String pctV = row.getValue(pctCol);
                        String hostV = targetNamePage;
                  String asmV = osmTargetName;
                        String sizeVStr = "";
                        String usedVStr = "";

             	// Rows need a device plus a mount point and an availability from OFS_State, so
             	// volumes that OFS_State did not report for this host are dropped here.
             	if((keyV == null) || (keyV.trim().length()==0) ||   
                                    (mptV == null) || (mptV.trim().length()==0) ||
                                    (availV == null) || availV.trim().length() == 0)
                            { 
	       	  continue;
	        }
                         try
                         {
                           // Looks up the composite key stored for this ASM target, device and
                           // disk group; HEXTORAW converts the GUID string fetched earlier. The
                           // key becomes keyValue in the metric-details link, and a failure is
                           // logged and leaves compKey empty.
                           String volumeDeviceV = keyV;
                          StringBuilder select =
                               new StringBuilder(
                   "SELECT composite_key ");
               select.append("FROM mgmt_metrics_composite_keys ");
               select.append("WHERE target_guid = HEXTORAW(?) ");
               select.append("AND key_part1_value = ? ");
               select.append("AND key_part2_value = ? ");
               stmt = conn.prepareCall(select.toString());
              stmt.clearParameters();
              stmt.setString(1, osmTargetGuid);
              stmt.setString(2, volumeDeviceV);
              stmt.setString(3, dgV);
              result = stmt.executeQuery();
              if(result.next())
              {
                  compKey = result.getString(1);
              }              
	                }catch(Exception e) 
	                {
	                  m_log.error( e.getMessage(), e );
	              }
              finally
              {
                  JDBCUtil.close(stmt, result);
              }

	     	  if( pctV == null )
                        {
                            pctV = "0";
                        }
                        // A null state becomes an empty string and the row continues; mounted, in
                        // any letter case, becomes the localized MOUNTED label; any other state
                        // skips the row.
                        if( stateV == null )
	     	  {
	     		  stateV = "";
                        }
                        else if( stateV.equalsIgnoreCase("mounted") )
	     	  {
	     		  stateV = hostBundle.getString( "MOUNTED" );
                        }
			else
	     	  {
	     		  continue;
                        }

                          // Rows with a missing or blank size, used or percent value are not
                          // added to the list.
                          if( (sizeV != null) && (pctV != null) && (usedV != null) && !sizeV.trim().equals("") && !pctV.trim().equals("") && !usedV.trim().equals(""))
                        {
                            double usedPctVal = -1.0;
                            double usedVal = -1.0;
                            double sizeVal = -1.0;
                            String usedPctV="";
                            // Size and used are rounded to two decimals and formatted for the
                            // client locale; the used percent comes directly from ofs_used_pct and
                            // is rounded to a whole number, e.g. 67.5 gives 68 and 66.5 gives 66
                            // because Math.rint rounds halves to even.
                            try {
                                sizeVal = Double.parseDouble( sizeV );
                                sizeVStr = HostUtil.normalizeNumStr( Math.rint(sizeVal*100)/100, NLSUtil.getClientLocale(request));
                                usedVal = Double.parseDouble (usedV);
                                usedVStr = HostUtil.normalizeNumStr( Math.rint(usedVal*100)/100, NLSUtil.getClientLocale(request));
                                usedPctVal = Double.parseDouble( pctV );
                                usedPctV = ((int)Math.rint(usedPctVal))+"";
                                HostUtil.normalizeNumStr( Math.rint(usedPctVal*100)/100, NLSUtil.getClientLocale(request));
                            } catch( NumberFormatException e )
                            {
                                sizeVal = -1.0;
                                usedPctVal = -1.0;
                                usedVal = -1.0;
                            }

                            // A parse failure in size, used or percent sets all three to -1, so
                            // the row is not built.
                            if( sizeVal != -1.0 && usedPctVal != -1.0 && usedVal != -1.0 )
			{
			    oneRow = new DictionaryData();

		            // Each column's value for this particular row
		            // stores the column's value in the DictionaryData with the column name

				String severityImage = null;
				String severityImageDesc = null;
				// The percent here is used space, so higher is worse and comparisons are
				// inclusive: with warning 80 and critical 95, 95 gets the code-25 icon, 80 the
				// code-20 icon and 79.9 the code-15 icon. Without thresholds the unknown image and
				// UNKNOWN_STATUS label are used.
				if (hasThreshold)
		 		{
						    if( usedPctVal >= critical )
						    {
						        // Severity Critical image will be displayed
							severityImage = MetricUtil.getSeverityIconDest(request, 25);
							severityImageDesc = MetricUtil.getSeverityLabel(request, 25);
						    }
						    else if( usedPctVal >= warning )
						    {
						        // Severity Warning image will be displayed
							severityImage = MetricUtil.getSeverityIconDest(request, 20);
							severityImageDesc = MetricUtil.getSeverityLabel(request, 20);
						    }
						    else
						    {
						        // Severity Clear image will be displayed
							severityImage = MetricUtil.getSeverityIconDest(request, 15);
							severityImageDesc = MetricUtil.getSeverityLabel(request, 15);
						    }
			        }
					else
					{
					    //There is no threshold for this metric
					    severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
					    severityImageDesc = mntrBundle.getString("UNKNOWN_STATUS");
					}

				// Severity is stored only outside single-node mode, whichever icon was chosen.
				if( !isSingleNodeMode )
				{
            	oneRow.put("severity", severityImage );
            	oneRow.put("severityDesc", severityImageDesc );
                }

             	if ( mptV != null )
             	{
		     	if( availV == null )
		     	{
		     		availV = "";
	             	}
                oneRow.put("mountPoint", mptV);
		    String availImage= null;
		    String availImageDesc= null;
		    // Availability is compared with AVAILABLE exactly; anything else, including an empty
		    // string, gets the icon and label for 1's alternative, 0.
		    if( availV.equals("AVAILABLE") )
		    {
                    availImage = MetricUtil.getAvailShortIconDest(request, 1);
                    availImageDesc = MetricUtil.getAvailabilityLabel(request, 1);
                    
		    }
		    else
		    {
                    availImage = MetricUtil.getAvailShortIconDest(request, 0);
                    availImageDesc = MetricUtil.getAvailabilityLabel(request, 0);
		    }
		    oneRow.put("availDest", availImage);
		    oneRow.put("availDesc", availImageDesc);

		    oneRow.put( "state", stateV);
                	
		    	
                oneRow.put("volumeName", volumeV);
                oneRow.put("volumeDevice", keyV);
                oneRow.put("diskgroup", dgV);
                oneRow.put("sizeGB", sizeVStr);
                       	if( stateV != null &&  stateV.equalsIgnoreCase(hostBundle.getString("MOUNTED"))) {
                            oneRow.put("usedGB", usedVStr);
                        }else {
                            oneRow.put("usedGB", mntrBundle.getString("DATA_NOT_AVAILABLE_STRING"));
                        }
		    
		HashMap params = new HashMap();
                    if( (keyV != null) && (keyV.trim().length()>0) )
                    {
                        // The site-map link carries the ASM target, type osm_instance, event
                        // doLoad, mount point, device and host name.
                        params.put("target", osmTargetName);
                        params.put("type", "osm_instance");
                        params.put("event", "doLoad");
                        params.put("mountPoint", mptV );
                        params.put("volDevice", keyV );
                        params.put("hostName", targetNamePage);
                        pageName = URLUtil.getURL(new StringBuilder().append(EMServletUtil.getConsoleServletPath(servletContext)).append("/").append("database/osm/ofs/ofsSitemap").toString(), params);
                        oneRow.put("ofsDest", pageName);
                    }else
                    {
			oneRow.put("ofsDest", "");
                    }

		// params is cleared and reused for the volume page link, whose cancelURL points at
		// monitoring/hostOfsOverview for this host and type with pageType current.
		params.clear();
               	params.put("target", osmTargetName);
               	params.put("type", "osm_instance");
		params.put("event", "VIEW_VOLUME");
               	params.put("volName", volumeV);
               	params.put("diskGroup", dgV);
               	ArrayMap aMap = new ArrayMap(3);
	                aMap.put("target", targetNamePage);
                       	aMap.put("type", typeName);
		aMap.put( "pageType", "current" );

                String returnUrl = PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "monitoring/hostOfsOverview"), aMap, null);
		params.put( "cancelURL", returnUrl );

		pageName = URLUtil.getURL(new StringBuilder().append(EMServletUtil.getConsoleServletPath(servletContext)).append("/").append("database/osm/ofs/volume").toString(), params); 
               	oneRow.put("volumeDest", pageName);

                        // The metric-details link is resolved by IntegrationManager for
                        // METRIC_DETAILS on ofs_used_pct over byDay, keyed by the composite key
                        // found above.
                        HashMap props = new HashMap();
                        props.put("target", osmTargetName);
                        props.put("type", "osm_instance");
                        props.put( "metric", "Single_Instance_OFS_Summary");
                        props.put( "metricColumn", "ofs_used_pct");

                        if( keyV != null && (keyV.trim().length() > 0) )
                        {
                            props.put( "keyValue", compKey );
                        }
                        props.put( "timePeriod", "byDay" );
                        String availPctDest = IntegrationManager.getPageURL(servletContext, request, "METRIC_DETAILS", props);
                        if( keyV != null && (keyV.trim().length()!=0) )
                        {
                            oneRow.put("pctDestAvail", "true");
                        }
                        else
                        {
                            oneRow.put("pctDestAvail", "false");
                        }
	
		oneRow.put( "availPctDest", availPctDest);

                	if( stateV != null &&  stateV.equalsIgnoreCase(hostBundle.getString("MOUNTED")))
                        {
                            oneRow.put("pctUsed", usedPctV);
                        }else {
				oneRow.put("pctUsed", mntrBundle.getString("DATA_NOT_AVAILABLE_STRING"));
			}


			// Cigar Graph
			Cigar.getCigarData( bajaContext, oneRow, Double.toString(usedVal), sizeV );
             } //end mount point not null

				    // This sortInsert runs only for rows whose numbers parsed.
				    HostUtil.sortInsert(tmpFSList, oneRow, "pctUsed");
			}
                } //end sizeV != null && pctV != null && usedV != null
                 
	  } // end of if(row != null)
          } // end of for()
              }
          // set the collectionTime into the inData. (time of loading metric (now).
          lastLoadTime = rs.getComputeDate();
        } 
        catch(Exception e) 
        {
          m_log.error( e.getMessage(), e );
          ex = e;
          errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"), new Object[] {targetNamePage, ex.toString()});
        }
      } // end of if()
    } // end of if Ex==null

    // get the metric collection time for date format
    if(lastLoadTime == null) 
    {
      data.put("showtime", "false");
    } // end of if()
    else 
    {
      data.put("showtime", "true");
      data.put("timestamp", NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
    } // end of else()

    // On success the rows are copied in their sortInsert order; unlike the file-system page, no
    // column metadata or user sort is applied.
    if (ex == null && (errMsg == null || errMsg.length() == 0))
    {
      data.put("node", "okNode");
      int numRow = tmpFSList.size();
      for (int i = 0; i < numRow; i++) {
        fsList.addItem((DictionaryData) tmpFSList.elementAt(i));
      }
      data.put("row", fsList);
    }
    else 
    {
      data.put("node", "errNode");
      data.put("errMsg", errMsg);
    }

    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.getHostOfsInfo: OUT");
    }
    return data;
  }

  /**
   * Collects Diskgroups information and returns it as data object to rendering.
   * 
   * @param context
   *          the rendering context
   * @param namespaceURI
   *          the namespace URI for the attribute
   * @param name
   *          the property name
   * @return - <code>DataObject</code> contains required information.
   */
  public static DataObject getHostDiskgroupsInfo(RenderingContext context, String namespaceURI,
                                                 String name)
  {
    // Finds the ASM instance target on this host, chooses between usable-space and raw-space
    // columns from the metadata and ASM versions, reads the matching percent threshold, and turns
    // the DiskGroup_Usage metric into rows with used space, severity and links.
    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.getHostDiskgroupsInfo: IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);

    DictionaryData data = new DictionaryData();
    String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");

    if(m_log.isDebugEnabled()) {
      m_log.debug("target name: " + targetNamePage );
      m_log.debug("target type: " + typeName);
    }
    // osmTargetName stays an empty string when the repository lookup finds no ASM target on this
    // host, which skips the threshold query below.
    String osmTargetName="";
    String metadataVersion="";
    String osmVersion="";
    EMDClient rc = null;
    String pageName = null;
    Vector tmpFSList = new Vector(); // store the rows in sorted order
    GenDataObjectList fsList = new GenDataObjectList(false);
    Exception ex = null;
    String errMsg = "";
    Date lastLoadTime = null;
    ResourceBundle hostBundle =
        NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    ResourceBundle mntrBundle =
        NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    data.put("title", MntrUtil.getFormattedPageTitle(request, hostBundle.getString("ALL_DISKGROUPS")) );
    data.put("header", typeName + ": " + targetNamePage);

    boolean isSingleNodeMode = false;

    isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);
    // First, find the EMD URL.
    try
    {
        // Both client branches share one try, so a failure in either mode sets ERR_OBTAIN_EMD_URL.
        if (isSingleNodeMode)
        {
               rc = EMDClient.createLocalEMDClient(servletContext);
                data.put("singleNode", "true");
        }else
        {
           String emd = null;
           data.put("singleNode", "false");
            emd = EMDLocator.locateEMD(bajaContext, targetNamePage, typeName);
            rc = EMDClient.createRemoteEMDClient(emd);

            if(m_log.isDebugEnabled())
            {
              m_log.debug("Using EMD: " + emd);
            }
        } 
    }
    catch(Exception e)
    {
      m_log.error( e.getMessage(), e );
      ex = e;
      errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_URL"), new Object[] {targetNamePage});
    }
    PreparedStatement stmt = null;
    ResultSet result = null;
    ConnectionService connSrv =
        (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    Connection conn =null;
    try
    {
       conn = connSrv.getConnection(bajaContext.getServletRequest());
       // The same lookup as on the OFS page, except that the target GUID is not read here.
       String query =
            "SELECT target_name, type_meta_ver, property_value, t.target_guid FROM mgmt_targets t, "
            + "mgmt_target_properties p WHERE t.target_type = 'osm_instance' AND t.host_name = :1 AND "
            + "t.target_guid = p.target_guid AND p.property_name = 'Version' AND (p.property_type = 'INSTANCE' "
            + "OR p.property_type = 'DYNAMICINSTANCE')";
          stmt = conn.prepareCall(query);
          stmt.clearParameters();
          stmt.setString(1,targetNamePage); 
          result = stmt.executeQuery();
          if (result.next())
          {
             osmTargetName = result.getString(1);  
             metadataVersion = result.getString(2); 
             osmVersion = result.getString(3); 
             if (m_log.isDebugEnabled())
             {
              m_log
                  .debug("ASM target : " + (osmTargetName != null ? osmTargetName
                      : "<unknown>"));
              m_log.debug("metadataVersion : " + (metadataVersion != null ? metadataVersion
                  : "<unknown>"));
              m_log
                  .debug("    ASM version : " + (osmVersion != null ? osmVersion
                      : "<unknown>"));
             } 
          } 
    }
    catch (Exception e)
    {
        // A repository failure sets ex with the raw exception message, and the agent stage below
        // is skipped.
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg = e.getMessage();
    }
    finally
    {
        JDBCUtil.close(stmt, result);
    }
    // useSafe is true only when VersionUtil.compareVersion reports the metadata version above 1.0
    // and the ASM version above 10.1; showUsableSpace publishes the same choice to the page.
    boolean useSafe = false;

       if( (VersionUtil.compareVersion( metadataVersion, "1.0" ) > 0) && 
        (VersionUtil.compareVersion( osmVersion, "10.1" ) > 0) )
       {
	useSafe = true;
	data.put( "showUsableSpace", "true" );
       } else
	{
	data.put( "showUsableSpace", "false" );
       }

       boolean hasThreshold = false;
         double warning = 0.0;
         double critical = 0.0;
     if( ex == null && !(osmTargetName.trim()).equals("") ){ 
         bajaContext.getServletRequest().getSession();
         try 
         {
            StringBuffer sb =
                   new StringBuffer(
                       "select thr.warning_threshold, thr.critical_threshold, thr.num_occurences ");
               sb.append(" from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where ");
               sb.append(" tgt.target_name= ? and tgt.target_type=? and ");
               sb.append(" tgt.target_type = met.target_type and ");
               sb.append(" met.metric_name = ? and met.metric_column = ? and ");
               sb.append(" met.metric_guid = thr.metric_guid and ");
              sb
                   .append(" tgt.target_guid = thr.target_guid    AND met.type_meta_ver = tgt.type_meta_ver");
               sb
                   .append("   AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)");
              sb
                  .append("   AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)");
              sb
                  .append("   AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)");
              sb
                  .append("   AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)");
              sb
                  .append("   AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)");
              stmt = conn.prepareStatement(sb.toString());
             stmt.clearParameters();
             stmt.setString(1, osmTargetName);
             stmt.setString(2, "osm_instance");
             stmt.setString(3, "DiskGroup_Usage");
	     // The threshold column follows useSafe, so it matches the percent column read from the
	     // agent below.
	     if (useSafe )
	     {
             		stmt.setString(4, "safe_percent_used");
	     }
	     else
	     {
             		stmt.setString(4, "percent_used");
	     }
                result = stmt.executeQuery();
                ResultSetMetaData metadata = result.getMetaData();
                int colcnt = metadata.getColumnCount();
                if (m_log.isDebugEnabled())
                  m_log.debug(" Column count : " + colcnt);
               int wIndx = result.findColumn("warning_threshold");
               int cIndx = result.findColumn("critical_threshold");
                if (result.next())
                {
                  warning = result.getDouble(wIndx);
                  critical = result.getDouble(cIndx);
                  if (m_log.isDebugEnabled())
                    m_log.debug("Warning : " + warning + " crit : "
                        + critical);
                  if ((warning != 0) && (critical != 0))
                  {
                      hasThreshold = true;
                  }
              }
         }
         catch (Exception e)
         {
             m_log.error(e.getMessage(), e);
         }
         finally
         {
             JDBCUtil.close(stmt, result);
         }
     }
     //*********************** begin EMD access***********************//
     if( ex == null )
     {
         
      if(m_log.isDebugEnabled()) {
        m_log.debug("Begin EMD Access..");
      }
      MetricResult rs = null;
      try 
      {
        rs = rc.getMetric(new MetricQuery("osm_instance", osmTargetName,
                                          "DiskGroup_Usage"), false);
      } 
      catch(Exception e) 
      {
        m_log.error( e.getMessage(), e );
        ex = e;
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"), new Object[] {targetNamePage});
      }

      // get Metric
      if(ex == null) 
      {
        try 
        {
          TypeHeader th = rs.getTypeHdr();
          Vector colH = th.getColTypes();
          int colSize = (colH != null) ? colH.size() : 0;
          int keyCol = -1;
          int sizeCol = -1;
          int pctCol = -1;
          int freeCol = -1;
	  int totalSizeCol = -1;

          // Search through the columns to find those we want.
          for(int i = 0; i < colSize; i++) 
          {
	     // Column choice depends on useSafe: size from usable_total_mb, percent from
	     // safe_percent_used and free from usable_file_mb when true; total_mb, percent_used and
	     // free_mb otherwise. total_mb is kept as totalSizeCol in both cases.
	     ColType ctype = (ColType)colH.elementAt(i);
            if("dg_name".equals(ctype.getName()))
            {
              keyCol = i;
            } // end of if()
            else if("total_mb".equals(ctype.getName()))
            {
              totalSizeCol = i;
	      if ( !useSafe )
		{
		          sizeCol = i;
	      	}
            } // end of else if()
	    else if( useSafe )
	    {
            	if("usable_total_mb".equals(ctype.getName()))
           		{
		          sizeCol = i;
		} // end of else if()
            	else if("safe_percent_used".equals(ctype.getName())) 
            	{
             		pctCol = i;
            	} // end of else if()
            	else if("usable_file_mb".equals(ctype.getName())) 
            	{
             		freeCol = i;
            	} // end of else if()
	    }
	    else
	    {
            	if("percent_used".equals(ctype.getName()))
           		{
		          pctCol = i;
		} // end of else if()
            	else if("free_mb".equals(ctype.getName())) 
            	{
             		freeCol = i;
            	} // end of else if()
	    }
          } // end of for()
          // verify
          if ( keyCol == -1 || sizeCol == -1 || pctCol == -1 )
           {
                // dg_name and the chosen size and percent columns are required; the free column is
                // checked only per row through its value.
                throw new RuntimeException("All required columns not found in metric result.");
           }


         // populate the value rows with all the columns
          Vector rows = rs.getValueRows();

          DictionaryData oneRow = null;

          int size = rows.size();
          for(int i = 0; i < size; i++) 
          {
            ValueRow row = (ValueRow)rows.elementAt(i);

                    if( row != null )
                    {
            	String keyV = row.getValue(keyCol);
		    String sizeV = row.getValue(sizeCol);
		    String pctV = row.getValue(pctCol);
		    String freeV = row.getValue(freeCol);
	    	String usedV = "";
	    String sizeVStr = "";
	    String freeVStr = "";
	    String usedVStr = "";
	    String totalSizeVStr = "";
	    String totalSizeV = row.getValue(totalSizeCol);
			
                // If any of the required columns are empty, treat this row as bad data.
            	if((keyV == null) || (sizeV == null) || (pctV == null) || (freeV == null) || keyV.trim().equals("") || sizeV.trim().equals("") || pctV.trim().equals("") || freeV.trim().equals(""))
			{
	       		continue;
	        	}

          double usedPctVal = -1.0;
          double usedVal = -1.0;
          double freeVal = -1.0;
          double sizeVal = -1.0;
	    double totalSizeVal = -1.0;
          String usedPctV = "";

		// Used space is size minus free after parsing, e.g. size 1000 and free 250.5 give used
		// 749.5; size, free, used and total are rounded to two decimals and formatted for the
		// client locale.
		try {
				sizeVal = Double.parseDouble( sizeV );
				sizeVStr = HostUtil.normalizeNumStr( Math.rint(sizeVal*100)/100, NLSUtil.getClientLocale(request));
				sizeV = ( Math.rint(sizeVal*100)/100 )+"";
				freeVal = Double.parseDouble( freeV );
				freeVStr = HostUtil.normalizeNumStr( Math.rint(freeVal*100)/100, NLSUtil.getClientLocale(request));
				freeV = ( Math.rint(freeVal*100)/100 )+"";
				usedVal = sizeVal-freeVal;
				usedVStr = HostUtil.normalizeNumStr( Math.rint(usedVal*100)/100, NLSUtil.getClientLocale(request));
				usedV = ( Math.rint(usedVal*100)/100 )+"";
				usedPctVal = Double.parseDouble( pctV );
				// The percent is whole-number rounded with Math.rint, so 42.5 gives 42 and 43.5
				// gives 44.
				usedPctV = ((int)Math.rint(usedPctVal))+"";
				totalSizeVal = Double.parseDouble( totalSizeV );
			totalSizeVStr = HostUtil.normalizeNumStr( Math.rint(totalSizeVal*100)/100, NLSUtil.getClientLocale(request));	
			totalSizeV = ( Math.rint(totalSizeVal*100)/100 )+"";			
			
            } catch( NumberFormatException e )
            {
                sizeVal = -1.0;
                usedPctVal = -1.0;
                    usedVal = -1.0;
			}

                 // A row is built only when size, percent and free all parsed.
                 if( sizeVal != -1.0 && usedPctVal != -1.0 && freeVal != -1.0 )
		 {
	            oneRow = new DictionaryData();

                        String severityImage = null;
                        String severityImageDesc = null;

			// Comparisons are inclusive on used percent, as on the OFS page: with warning 80 and
			// critical 90, 90 gets the code-25 icon and 80 the code-20 icon; without thresholds
			// the unknown image and UNKNOWN_STATUS label are used.
			if(hasThreshold)
		 	{
						    if( usedPctVal >= critical )
						    {
						        // Severity Critical image will be displayed
							severityImage = MetricUtil.getSeverityIconDest(request, 25);
							severityImageDesc = MetricUtil.getSeverityLabel(request, 25);
						    }
						    else if( usedPctVal >= warning )
						    {
						        // Severity Warning image will be displayed
							severityImage = MetricUtil.getSeverityIconDest(request, 20);
							severityImageDesc = MetricUtil.getSeverityLabel(request, 20);
						    }
						    else
						    {
						        // Severity Clear image will be displayed
							severityImage = MetricUtil.getSeverityIconDest(request, 15);
							severityImageDesc = MetricUtil.getSeverityLabel(request, 15);
						    }
					}
			else
			{
			    //There is no threshold for this metric
			    severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
			    severityImageDesc = mntrBundle.getString("UNKNOWN_STATUS");
			}

			// Severity is stored only outside single-node mode.
			if( !isSingleNodeMode )
			{
            		oneRow.put("severity", severityImage );
            		oneRow.put("severityDesc", severityImageDesc );
        	}

		    oneRow.put("diskgroup", keyV);
		    // Each column's value for this particular row
		    // stores the column's value in the DictionaryData with the column name
		    oneRow.put("free", freeVStr);
		    oneRow.put("used", usedVStr);
		    oneRow.put("size", sizeVStr);
		    oneRow.put("totalSize", totalSizeVStr);
		// Create Destination for a Disk Group to view Disk information
		// set the display url for osm target
		HashMap params = new HashMap();
	                // The disk group link opens database/osm/diskGroup on the ASM target with
	                // event edit and the group name as oname.
	                params.put("target", osmTargetName);
                    params.put("type", "osm_instance");
	                params.put("event", "edit");
                    params.put("oname", keyV);

			pageName = URLUtil.getURL(new StringBuilder().append(EMServletUtil.getConsoleServletPath(servletContext)).append("/").append("database/osm/diskGroup").toString(), params); 
        // The metric-details link uses the same percent column as the threshold query, keyed by
        // the disk group name over byDay.
        HashMap props = new HashMap();
        props.put("target", osmTargetName);
        props.put("type", "osm_instance");
        props.put( "metric", "DiskGroup_Usage" );
        if ( useSafe )
        {
        props.put( "metricColumn", "safe_percent_used" );
        }
        else
        {
        props.put( "metricColumn", "percent_used" );
        }
        if( keyV != null )
        {
            props.put( "keyValue", keyV );
        }
        props.put( "timePeriod", "byDay" );
        String availPctDest = IntegrationManager.getPageURL(servletContext, request, "METRIC_DETAILS", props);	
		oneRow.put( "availPctDest", availPctDest);
		oneRow.put("diskgroupDest", pageName);
	    // Store usedPctV as numeric string
		oneRow.put("pctUsed", usedPctV);	
		

		// Cigar Graph
		Cigar.getCigarData( bajaContext, oneRow, Double.toString(usedVal), sizeV );
	     // This runs only for rows that passed the parse check above.
	     HostUtil.sortInsert(tmpFSList, oneRow, "pctUsed");
                    }
	    } //end of if row != null
          } // end of for()
          // set the collectionTime into the inData. (time of loading metric (now).
          lastLoadTime = rs.getComputeDate();
        } 
        catch(Exception e) 
        {
          m_log.error( e.getMessage(), e );
          ex = e;
          errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"), new Object[] {targetNamePage, ex.toString()});
        }
      } // end of if()
    } // end of if Ex==null

    // get the metric collection time for date format
    if(lastLoadTime == null) 
    {
      data.put("showtime", "false");
    } // end of if()
    else 
    {
      data.put("showtime", "true");
      data.put("timestamp", NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
    } // end of else()

    // On success the rows are copied in their sortInsert order on pctUsed; no column metadata or
    // user sort is applied.
    if (ex == null && (errMsg == null || errMsg.length() == 0))
    {
      data.put("node", "okNode");
      int numRow = tmpFSList.size();
      for (int i = 0; i < numRow; i++) {
        fsList.addItem((DictionaryData) tmpFSList.elementAt(i));
      }
      data.put("row", fsList);
    }
    else 
    {
      data.put("node", "errNode");
      data.put("errMsg", errMsg);
    }

    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.getHostDiskgroupsInfo: OUT");
    }
    return data;
  }

  /**
   * Collects host disk detail information and returns it as data object to rendering.
   * 
   * @param context
   *          the rendering context
   * @param namespaceURI
   *          the namespace URI for the attribute
   * @param name
   *          the property name
   * @return - <code>DataObject</code> contains required information.
   */
  public static DataObject getHostDiskDetailInfo(RenderingContext context, String namespaceURI, String name)
  {
    // Reads the DiskActivity metric for one host, keeps every disk with a name, a busy value and
    // no blank column, marks severity from cached or queried busy thresholds, and publishes the
    // disks ordered by busy, trimmed to ten on the overview page.
    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.getHostDiskDetailInfo: IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);

    DictionaryData data = new DictionaryData();
    String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");
	// The client locale is read once and used when every published row is formatted.
	Locale	locale = NLSUtil.getClientLocale(request);

    if(m_log.isDebugEnabled()) {
      m_log.debug("target name: " + targetNamePage);
      m_log.debug("target type: " + typeName);
    }

    EMDClient rc = null;
    String pageName = null;
    // tmpDiskList holds the accepted rows in the order sortInsert gives them on DiskActivitybusy.
    Vector tmpDiskList = new Vector();
    // colList collects every non-key column name seen in the rows, in first-seen order, including
    // names seen in rows later rejected; it is the column list passed to normalizeNumStr for each
    // published row.
    Vector colList = new Vector();
    GenDataObjectList diskList = new GenDataObjectList(false);

    Exception ex = null;
    String errMsg = "";
    Date lastLoadTime = null;
    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    data.put("title", MntrUtil.getFormattedPageTitle(request, hostBundle.getString("DISK_ACT_DETAIL")) );
    data.put("header", typeName + ": " + targetNamePage);

    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);
    if (isSingleNodeMode)
    {
          rc = EMDClient.createLocalEMDClient(servletContext);
            data.put("singleNode", "true");
    }
    else 
    {
        // First, find the EMD URL.
        String emd = null;
        data.put("singleNode", "false");
        try 
        {
            emd = EMDLocator.locateEMD(bajaContext, targetNamePage, typeName);
            rc = EMDClient.createRemoteEMDClient(emd);

            if(m_log.isDebugEnabled()) {
                m_log.debug("Using EMD: " + emd);
            }
        } 
        catch(Exception e) 
        {
            m_log.error( e.getMessage(), e );
            ex = e;
            errMsg = MessageFormat.format( mntrBundle.getString("ERR_OBTAIN_EMD_URL"), new Object[] {targetNamePage});
        }
    }

   	boolean hasThreshold = false;
	    double warning = 0.0;
    	double critical = 0.0;

    	// Busy thresholds are cached per session under a key like
    	// db01_host_DiskActivity_DiskActivitybusy_theshlds; this lookup runs in both single-node
    	// and multi-node mode, and even after an agent lookup failure.
    	CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName() );
			String cacheName = targetNamePage + "_" + typeName + "_" + "DiskActivity" + "_" + "DiskActivitybusy" + "_" + "theshlds";
			HttpSession session = bajaContext.getServletRequest().getSession();

	    	Hashtable cacheData = (Hashtable)cacheMgr.getCachedObject(session, cacheName);
			// As on the file-system page, only nonzero pairs are cached, so zero or absent
			// thresholds send every render to the repository.
			if( cacheData != null )
			{
					warning = Double.parseDouble((String)cacheData.get("warning"));
					critical = Double.parseDouble((String)cacheData.get("critical"));
					if( (warning != 0) && (critical != 0))
					{
							hasThreshold = true;
							}
					} else
							{
							PreparedStatement stmt=null;
							ResultSet result=null;

							ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( bajaContext, ConnectionService.class.getName() );

							try
							{
							Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
							StringBuffer sb = new StringBuffer("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences ");
							sb.append(" from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where ");
							sb.append(" tgt.target_name= ? and tgt.target_type=? and ");
							sb.append(" tgt.target_type = met.target_type and ");
							sb.append(" met.metric_name = ? and met.metric_column = ? and ");
							sb.append(" met.metric_guid = thr.metric_guid and ");
							sb.append(" tgt.target_guid = thr.target_guid    AND met.type_meta_ver = tgt.type_meta_ver");
							sb.append("   AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)");
							sb.append("   AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)");
							sb.append("   AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)");
							sb.append("   AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)");
							sb.append("   AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)");

							// Parameters are bound in placeholder order: target name, target type,
							// metric DiskActivity, column DiskActivitybusy.
							stmt = conn.prepareStatement(sb.toString());
							stmt.setString(1, targetNamePage);
							stmt.setString(2, typeName);
							stmt.setString(3, "DiskActivity");
							stmt.setString(4, "DiskActivitybusy");

							result = stmt.executeQuery();

							ResultSetMetaData metadata = result.getMetaData();
							int colcnt = metadata.getColumnCount();
							if (m_log.isDebugEnabled())
							m_log.debug(" Column count : " + colcnt);

							int wIndx = result.findColumn("warning_threshold");
							int cIndx = result.findColumn("critical_threshold");
							if(result.next())
							{
							warning = result.getDouble(wIndx);
							critical = result.getDouble(cIndx);
							if( (warning != 0) && (critical != 0))
							{
									cacheData = new Hashtable();
									cacheData.put( "warning", Double.toString(warning) );
									cacheData.put( "critical", Double.toString(critical) );
									cacheMgr.setCachedObject(session, cacheName, cacheData);
									hasThreshold = true;
								}
							}
							}
							catch(Exception e)
							{
							// A repository failure is logged only; hasThreshold stays false and
							// rows get the unknown severity image.
							m_log.error( e.getMessage(), e );
							}
							finally
							{
							JDBCUtil.close(stmt, result);
							}

							}


    //*********************** begin EMD access***********************//
    if(ex == null)
    {
      if(m_log.isDebugEnabled()) {
        m_log.debug("Begin EMD Access..");
      }
      MetricResult rs = null;
      try 
      {
        // The DiskActivity metric is fetched for the page's own target and type; a failure is
        // reported as ERR_OBTAIN_EMD_DATA.
        rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "DiskActivity"), false);
      } catch(Exception e) 
      {
        m_log.error( e.getMessage(), e );
        ex = e;
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"), new Object[] {targetNamePage});
      }

      // get Metric
      if(ex == null) 
      {
        try 
        {
          TypeHeader th = rs.getTypeHdr();
          Vector colH = th.getColTypes();
          int colSize = (colH != null) ? colH.size() : 0;
	      int keyCol = -1;
	      int busyCol = -1;

          // Find the index of the key and busy columns
          for(int i = 0; i < colSize; i++) 
          {
            ColType ctype = (ColType)colH.elementAt(i);
            if("DiskActivitydevice".equals(ctype.getName())) 
            {
              keyCol = i;
            } // end of if()
			else if("DiskActivitybusy".equals(ctype.getName())) 
            {
              busyCol = i;
            } // end of else if()
          } //end of for
          // Both the device key column and the busy column are required.
          if ( keyCol == -1 || busyCol == -1 )
           {
                throw new RuntimeException("Key Name not found in metric result.");
           }
          // populate the value rows with all the columns

          Vector rows = rs.getValueRows();
          DictionaryData oneRow = null;

	  String busyV = "0";
	  double busy = 0;
          
          
          int size = rows.size();
          for(int i = 0; i < size; i++) 
          {
            ValueRow row = (ValueRow)rows.elementAt(i);
            String keyV = row.getValue(keyCol);
	      busyV = row.getValue( busyCol );

                    // A row needs a non-blank device name and a non-blank busy value; busy is
                    // parsed here and drives the severity choice.
                    if( (row != null) && (keyV != null) && (!keyV.trim().equals("")) && (busyV != null) && (!busyV.trim().equals("")) )
		    {
	            boolean addRow = true;
	            oneRow = new DictionaryData();
		    busy = Double.parseDouble( busyV );

                    String severityImage = null;
                    String severityImageDesc = null;
			// Busy comparisons are strict: with warning 80 and critical 95, busy 95 gets the
			// code-20 icon, 95.1 the code-25 icon and 80 the code-15 icon. Without thresholds the
			// unknown image is used.
			if(hasThreshold)
		 	{
						    if( busy > critical )
						    {
						        // Severity Critical image will be displayed
							severityImage = MetricUtil.getSeverityIconDest(request, 25);
							severityImageDesc = MetricUtil.getSeverityLabel(request, 25);
						    }
						    else if( busy > warning )
						    {
						        // Severity Warning image will be displayed
							severityImage = MetricUtil.getSeverityIconDest(request, 20);
							severityImageDesc = MetricUtil.getSeverityLabel(request, 20);
						    }
						    else
						    {
						        // Severity Clear image will be displayed
							severityImage = MetricUtil.getSeverityIconDest(request, 15);
							severityImageDesc = MetricUtil.getSeverityLabel(request, 15);
						    }
					}
					else
					{
					    //There is no threshold for this metric
					    severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
					    severityImageDesc = mntrBundle.getString("UNKNOWN_STATUS");
					}
					// Only the severity image is stored, with no severityDesc, and only outside
					// single-node mode.
					if( !isSingleNodeMode )
					{
                        oneRow.put("severity",severityImage);
					}
					oneRow.put("diskName", keyV);

            for(int j = 0; j < colSize; j++) 
            {
		    // Each column's value for this particular row
		    // stores the column's value in the DictionaryData with the column name
              if (j != keyCol)
			  {

                    // Every non-key column, busy included, is copied under its own name with a
                    // name plus Dest metric-details link for the current period; one blank value
                    // discards the row.
                    String value = row.getValue(j);
					if((value == null) || (value.trim().equals("")))
			{
				addRow = false;
				break;
		    }
		    ColType ctype = (ColType)colH.elementAt(j);
		    String colName = ctype.getName();
					oneRow.put( colName, value );
					if( colList.isEmpty() || !colList.contains( colName ) )
	    		{
					colList.addElement( colName );
					}
	    			if( isSingleNodeMode)
    				{
					oneRow.put( colName + "Dest", HostUtil.getMetricDetailUrl(servletContext, request, targetNamePage, typeName, "DiskActivity", colName, keyV, "current"));
	    			}
	    			else
	    			{ oneRow.put( colName + "Dest", HostUtil.getMetricDetailUrl(servletContext, request, targetNamePage, typeName, "DiskActivity", colName, keyV, "current"));
	    		} // check whether to display metricDetails or metricDetails_AllHosts
				} // if  j!=keyCol
			} // end of for()
			if( addRow )
			{
			    // Accepted rows are placed into tmpDiskList by sortInsert on their
			    // DiskActivitybusy value.
			    HostUtil.sortInsert( tmpDiskList, oneRow, "DiskActivitybusy");
			} 
	    } // end of if(row != null)
        } // end of for()
        // set the collectionTime into the inData. (time of loading metric (now).
        lastLoadTime = rs.getComputeDate();
      } 
      catch(Exception e) 
      {
        m_log.error( e.getMessage(), e );
        ex = e;
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"), new Object[] {targetNamePage, ex.toString()});
      }
	} // end of if ()
    }

    // get the metric collection time for date format
    if(lastLoadTime == null) 
    {
      data.put("showtime", "false");
    } // end of if()
    else 
    {
      data.put("showtime", "true");
      data.put("timestamp", NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
    } // end of else()

    if (ex == null)
    {
      data.put("node", "okNode");
          int numRow = tmpDiskList.size();
			// The overview page shows at most 10 disks and sets viewAll to the VIEW_ALL label when
			// there are more, e.g. 14 disks give 10 rows and the label; with 10 or fewer it clears
			// diskActivityDest and viewAll. Other pages list every disk.
			if( page.getName().equals( "monitoring/hostDiskIOOverview" ) )
		    {
				if (  numRow > 10 )
				{
				numRow = 10;
				data.put( "viewAll", hostBundle.getString("VIEW_ALL") );
				}
				else
				{
				data.put("diskActivityDest", "");
				data.put("viewAll","");	
			}
		    }

	// An exception while formatting is logged only; the row key is then not published even though
	// node is okNode.
	try
   	{
		DictionaryData row = null;
	for( int i=0; i<numRow; i++)
	{
		row = (DictionaryData)tmpDiskList.elementAt(i);

		// Each row passes through normalizeNumStr with the collected column names and the client
		// locale before it is added.
		HostUtil.normalizeNumStr( row, colList, locale );

	    		diskList.addItem(row);
    		}

      data.put("row", diskList);
	}
	catch(Exception e)
	{
	m_log.error( e.getMessage(), e );
	}
    } // end of if()
    else 
    {
      // On any recorded failure no rows are published and the page shows errMsg.
      data.put("node", "errNode");
      data.put("errMsg", errMsg);
    } // end of else()

    if(m_log.isDebugEnabled()) {
      m_log.debug("HostCurDetailDataObject.getHostDiskDetailInfo: OUT");
    }
    return data;
  }

} // end of class HostCurDetailDataObject
