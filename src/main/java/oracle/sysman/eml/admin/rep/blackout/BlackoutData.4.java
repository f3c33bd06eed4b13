package oracle.sysman.eml.admin.rep.blackout;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.Collator;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BlackoutData {
   private final static Category m_log = Category.getInstance (BlackoutData.class);

   static void populateAvailTable (
      DictionaryData cacheData,
      BajaContext    bajaContext,
      Page           page
   )
   {

      final
      HttpServletRequest request = bajaContext.getServletRequest();
      final
      Locale locale  = NLSUtil.getClientLocale (request);
      GenDataObjectList selTarAvailData = new GenDataObjectList(true);
      final
      String strSelectedId =  (String) cacheData.selectValue (null, "selTargetForAvailData");
      final 
      HashMap targetTzList = (HashMap) cacheData.selectValue (null, "targetTZList");
      String tzRgn = "";
      String timezoneRgn = "";
 
      if(targetTzList != null) { 
	  tzRgn = (String) targetTzList.get(strSelectedId);
	  TimeZoneDisplay[] tzIds;
	  tzIds = null;
	  tzIds = (TimeZoneDisplay[]) cacheData.selectValue (null, "NLS_TZ_LIST");
	  // The time zone list is built once and cached, so later requests reuse it instead of
	  // rebuilding it from the request.
	  if (tzIds == null)
	  {
	     tzIds = NLSUtil.getTimeZonesForDisplay (request);
	     cacheData.put ("NLS_TZ_LIST", tzIds);
	  }
	 
	  OraDisplayLocaleInfo oidl = OraDisplayLocaleInfo.getInstance(locale);
	  String tgtDName = oidl.getDisplayTimeZone(tzRgn);

	  //get the tgtDName from the TimeZoneRegion of the selected target and
	  //compare it to the display name of every region in the TimeZoneDisplay[]
	  Collator coll = Collator.getInstance(locale);

	  for (int i = 0; i<tzIds.length; i++)
	  {
	    String tzRegion = tzIds[i].getTZRegion();
	    String dName = oidl.getDisplayTimeZone(tzRegion);
	    // Regions are matched by their localized display names, not by region id, so a region
	    // whose id differs from the target's but shows the same name counts as a match. The first
	    // match in list order wins. If nothing matches, timezoneRgn stays "" and that empty value
	    // is what gets cached and used for the converted times below.
	    if (coll.compare(dName, tgtDName) == 0)
	    {
      	       //We have found a corresponding region for the target's time zone
	       timezoneRgn = tzRegion;
    	       break;
    	     }
	   }
	cacheData.put ("blkTimeZone", timezoneRgn);
      }

      // The row selection of the availability table is reset to the first row each time the table
      // is rebuilt.
      cacheData.put ("selIdxTarAvailTable", "0");

      // The repository is queried only for a non-blank selection. Otherwise an empty table with
      // full column info is still cached.
      if ((strSelectedId != null) && (strSelectedId.trim ().length () > 0))
      {
          final
          HashMap typeLabels    = (HashMap) cacheData.selectValue (null, "typeLabels");
          final
          HashMap targetLabels  = (HashMap) cacheData.selectValue (null, "targetLabels");
          // The selected id has the form "name|type" and must contain '|', or substring throws.
          // The split uses the first '|': "db1|host|x" gives name "db1" and type "host|x".
          final
          String targetName = strSelectedId.substring (0, strSelectedId.indexOf('|'));
          String targetType = strSelectedId.substring (strSelectedId.indexOf('|') + 1, strSelectedId.length ());
          // A missing label falls back to the raw name, and a missing type label falls back to the
          // raw type.
          String targetDisplayName        = (String) targetLabels.get (targetName);

          if (targetDisplayName == null)
              targetDisplayName = targetName;
          String targetDispType = (String) typeLabels.get (targetType);
          if (targetDispType == null)
              targetDispType = targetType;

          ServletContext svltCtx = (ServletContext) bajaContext.getService (ServletContext.class,
                                                                            null);
          ConnectionService connSrv =
              (ConnectionService) ServiceUtil.getService (svltCtx,
                                                          ConnectionService.class.getName ());

          OracleConnection           conn           = null;
          OracleCallableStatement stmt           = null;
          OracleResultSet            tarDownAvailData           = null;

          try
          {
              // select the downtime availability information of the selected target from repository
              //
              String sql =
                  "begin "+
                  "mgmt_blackout_ui.get_downtime_target_avail_info(?,?,?); "+
		  "end; ";

              conn = (OracleConnection) connSrv.getConnection (request);
              stmt = (OracleCallableStatement) conn.prepareCall (sql);
              stmt.clearParameters ();
              stmt.setString (1, targetName);
              stmt.setString (2, targetType);
              stmt.registerOutParameter (3, OracleTypes.CURSOR);
              stmt.execute ();
              tarDownAvailData = (OracleResultSet) stmt.getCursor (3);

              if (tarDownAvailData != null)
              {
                  // Column positions are looked up once by name, so the loop does not depend on
                  // the order of columns in the cursor.
                  int statusIndx   = tarDownAvailData.findColumn ("status");
                  int fromTimeIndx = tarDownAvailData.findColumn ("from_time");
                  int toTimeIndx   = tarDownAvailData.findColumn ("to_time");

                  while (tarDownAvailData.next ())
                  {
                     final
                      int status = tarDownAvailData.getInt (statusIndx);
                      final
                      Timestamp fromDate = tarDownAvailData.getTimestamp (fromTimeIndx);
                      final
                      Timestamp toDate = tarDownAvailData.getTimestamp (toTimeIndx);
                      final
                      DictionaryData data = new DictionaryData ();

                      data.put ("targetName", targetDisplayName);
                      data.put ("typeName", targetDispType);
                     
		      String outageTypeLabel;

      		      outageTypeLabel = MetricUtil.getAvailabilityLabel(request, status);

	              data.put ("status", outageTypeLabel);

                      data.put ("fromDate", fromDate);

		       // The hidden values use the JVM default locale with LONG date and time style. The
		       // visible "from" and "to" values are converted to the target's region instead.
		       DateFormat df = DateFormat.getDateTimeInstance (DateFormat.LONG,
                  	 	 				      DateFormat.LONG);
                      String fromHidValue = df.format (fromDate);

		      data.put ("fromHidValue", fromHidValue);

                      data.put ("from", getConvertedTimestampWithTZ (bajaContext, fromDate, null,timezoneRgn));
                      
		      data.put ("toDate", toDate);

		      df = DateFormat.getDateTimeInstance (DateFormat.LONG,
                  	 	 				      DateFormat.LONG);
                      String toHidValue = df.format (toDate);

		      data.put ("toHidValue", toHidValue);

                      data.put ("to", getConvertedTimestampWithTZ (bajaContext, toDate, null,timezoneRgn));

                      selTarAvailData.addItem (data);
                  }
              }
          } catch (SQLException e)
          {
                m_log.error(e.getMessage(), e);
                request.setAttribute ("availExpMsg",
                                  e.getMessage ());
                request.setAttribute ("blkAvailTarDwontimeErr",
                                  Boolean.TRUE);
          } finally
          {
              // Closing in finally releases the connection, statement and cursor on success and on
              // error alike.
              JDBCUtil.close (conn, stmt, tarDownAvailData);
          }
      }

      final
      ResourceBundle rb = NLSUtil.getBundle (BlackoutResourceBundle.class.getName (), request);
      final
      ResourceBundle srb = NLSUtil.getBundle (SDKUIMsg.class.getName (), request);

      // Each comparator names a key put into every row above. From and To sort as Timestamps, so
      // they order by time rather than by formatted text.
      selTarAvailData.setColumnInfo (new ColumnInfo []
                              {
                                  new ColumnInfo (srb.getString ("NAME"),
                                                  new NamedStringComparator("targetName"),
                                                  true),
                                  new ColumnInfo (srb.getString ("TYPE"),
                                                  new NamedStringComparator("typeName"),
                                                  true),
				  new ColumnInfo (srb.getString ("STATUS"),
                                                  new NamedStringComparator("status"),
                                                  true),
                                  new ColumnInfo (rb.getString ("FROM"),
                                                  new TimestampComparator("fromDate"),
                                                  true),
                                  new ColumnInfo (rb.getString ("TO"),
                                                  new TimestampComparator("toDate"),
                                                  true)
                              });

      selTarAvailData.setMin (1);

      cacheData.put ("selTarAvailData", selTarAvailData);
   }

   /**
    * Builds the target choice list from the selected targets ("S") followed by dependent targets,
    * each shown as a localized name and type, and fixes which id is chosen.
    */
   static void populateAvailTargetList (
      DictionaryData cacheData,
      BajaContext    bajaContext,
      Page           page
   )
   {

      final
      GenDataObjectList allSelectedTargets    = new GenDataObjectList (false);
      final
      DictionaryData selTargetData         = (DictionaryData) cacheData.selectValue (null, "S");
      final
      HashMap typeLabels = (HashMap) cacheData.selectValue (null, "typeLabels");
      final
      HashMap targetLabels  = (HashMap) cacheData.selectValue (null, "targetLabels");
      HttpServletRequest request  = bajaContext.getServletRequest ();
      final
      HashMap depTargets = getDependentTargets (bajaContext, page);
      String selectedTarAvailData = ((String) cacheData.selectValue (null, "selTargetForAvailData"));
      boolean found = false;
      String firstTarAvailData = null;

      if (selTargetData != null)
      {
          final
          GenDataObjectList selDataList    =
              (GenDataObjectList) selTargetData.selectValue (null, "actualData");

          if (selDataList != null)
          {
              for (int i = 0; i < selDataList.getMax (); i++)
              {
                  final
                  DictionaryData curData   =
                      (DictionaryData) selDataList.getActualItem (i);
                  final
                  String selectedId =
                      (String) curData.selectValue (null, "selectedID");
                  String strTargetNameVal =
                      getTargetNameValuePair (selectedId, typeLabels,
                                              targetLabels, request);

                  if (strTargetNameVal != null)
                  {
                      // The fallback selection is taken only from the first row of the selected
                      // list, and only if its label resolves. Dependent targets never supply the
                      // fallback. If row 0 yields no label, the fallback stays null and the cached
                      // selection becomes null.
                      if(i == 0 )
			firstTarAvailData = selectedId;
		      if(selectedTarAvailData != null && selectedTarAvailData.equals(selectedId))
			found = true;
		      final
                      DictionaryData targetNameTypePair = new DictionaryData ();

                      targetNameTypePair.put ("ID", selectedId);
                      targetNameTypePair.put ("targetNameTypePair",
                                              strTargetNameVal);
                      allSelectedTargets.addItem (targetNameTypePair);
                  }
                 

              }
          }
      }

      if (depTargets != null)
      {
          // HashMap iteration order is unspecified, so dependent targets appear in no fixed order
          // after the selected ones.
          for (final Iterator se = depTargets.keySet ().iterator (); se.hasNext ();)
          {
              final
              String id = (String) se.next ();
              final
              String strTargetNameVal =
                  getTargetNameValuePair (id, typeLabels, targetLabels,
                                          request);

              if (strTargetNameVal != null)
              {
		  if(selectedTarAvailData != null && selectedTarAvailData.equals(id))
			found = true;
                  final
                  DictionaryData targetNameTypePair = new DictionaryData ();

                  targetNameTypePair.put ("ID", id);
                  targetNameTypePair.put ("targetNameTypePair",
                                          strTargetNameVal);

                  allSelectedTargets.addItem (targetNameTypePair);
              }

          }
      }
       
      cacheData.put ("allSelectedTargetDisp", allSelectedTargets);
      // The previous choice is kept only if it still appears in the rebuilt list. Otherwise the
      // first selected target replaces it, so a stale id is never cached.
      if(!found)
	selectedTarAvailData = firstTarAvailData;

      cacheData.put ("selTargetForAvailData", selectedTarAvailData);
   }

   static private String getTargetNameValuePair (
      String     id,
      HashMap typeLabels,
      HashMap targetLabels,
      HttpServletRequest request

   )
   {
      // A null id or label map yields null, and callers skip that target.
      if ( (id == null) || (typeLabels == null) || (targetLabels == null))
          return (null);

      final
      String targetName         = id.substring (0, id.indexOf('|'));
      String targetDisplayName        = (String) targetLabels.get (targetName);

      if (targetDisplayName == null)
      {
          targetDisplayName = targetName;
      }

      String      targetType        = id.substring (id.indexOf('|') + 1, id.length ());
      String      targetDispType    = (String) typeLabels.get (targetType);

      if (targetDispType == null)
          targetDispType = targetType;

      final
      ResourceBundle rb = NLSUtil.getBundle (BlackoutResourceBundle.class.getName (), request);
      // The bundle pattern gets the display name as {0} and the display type as {1}.
      final
      String targetNameTypePair =
          MessageFormat.format (rb.getString ("TARGET_NAME_TYPE_PAIR"),
                                new Object [] {targetDisplayName, targetDispType}
                               );

      return (targetNameTypePair);
   }

   static private String getDefaultBlackoutName(HttpServletRequest request)
   {

      if (m_log.isDebugEnabled())
          m_log.debug ("Inside method getDefaultBlackoutName() of BlackoutData");

      final Locale locale = NLSUtil.getClientLocale(request);
	  ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
      String strBlackout = rb.getString("BLACKOUT");
      String strDateTime = NLSUtil.getFormattedDate(locale, new java.util.Date());

        // Remove the ','
        strDateTime = strDateTime.replace(',', ' ');
        // '/' is not permitted in blackout names, hence substitute it with '-'
        strDateTime  = strDateTime.replace ('/','-');
        String strBlackoutName = strBlackout + "-" + strDateTime;

      return strBlackoutName;
   }



   private static void processSelectedTargets (
      BajaContext    bajaContext,
      Page           page       ,
      DictionaryData data
   )
   {
      final
      HttpServletRequest request   = bajaContext.getServletRequest ();
      final
      DictionaryData cacheData = getBlkCache (bajaContext, page);
      HashMap typeLabels  =
          (HashMap) cacheData.selectValue (null, "typeLabels");

      if (typeLabels == null)
      {
          typeLabels = new HashMap ();
      }

      final
      DictionaryData selTargetData = (DictionaryData) cacheData.selectValue (null,
                                          "S");

      // With no selected-target data, "selectedrow" is left unset. With an empty list, an empty
      // list is stored.
      if (selTargetData == null)
      {
          return;
      }
      GenDataObjectList displayList = new GenDataObjectList(false);

      final
      GenDataObjectList dataList = (GenDataObjectList)
         selTargetData.selectValue (null, "actualData");

      if ((dataList == null) || (dataList.getMax () == 0))
      {
          data.put("selectedrow", displayList);
          return;
      }

      DictionaryData dataRow  = null;
      DictionaryData dispRow  = null;
      final
      int listMax =  dataList.getMax ();

      for (int k = 0; k < listMax; k++)
      {
	  dataRow  = (DictionaryData) dataList.getActualItem (k);
	  dispRow  = new DictionaryData ();
	  String selectedID = (String) dataRow.selectValue (null, "selectedID");
	  dispRow.put("selectedID", selectedID);
	  String selectedDisplay = (String) dataRow.selectValue (null, "selected");
	  // Rows that already carry display text keep it. Otherwise the text is built as "name(type)"
	  // with a localized type. A row with no actual type name gets no "selected" entry at all.
	  if(selectedDisplay == null)
	  {
	  	String targetDisplayName = (String)dataRow.selectValue (null, "targetName");
	  	String targetType = (String)dataRow.selectValue (null, "actualTypeName");
	  	if (targetType != null)
	  	{
	     		String  defTargetDispType = (String) dataRow.selectValue (null, "defaultTypeName");

	     		String  targetDispType = getLocalizedTypeName (request,
								       typeLabels,
								       targetType,
								       defTargetDispType);
       
	     		dispRow.put("selected", targetDisplayName + "(" +
			 targetDispType + ")");
       	   	}
	  }
	  else
	   	dispRow.put("selected", selectedDisplay);

	  displayList.addItem(dispRow);
      }
      data.put("selectedrow", displayList);
   }

    private static void processSummaryDetails(BajaContext bajaContext, Page page, DictionaryData data,
                                              DictionaryData cacheData)
    {

        HashMap typeLabels  =
            (HashMap) cacheData.selectValue(null, "typeLabels");

        HttpServletRequest request  = bajaContext.getServletRequest ();
        Boolean finishError         = (Boolean)request.getAttribute("finishFailure");
        Boolean showSummNoOperTipDepTargets = null;
        Boolean showSummNoOperTipSelTargets = null;

        if (finishError == null)
            finishError = Boolean.FALSE;

        if (typeLabels == null)
        {
            typeLabels = new HashMap();
        }

        final
        DictionaryData selTargetData = (DictionaryData) cacheData.selectValue (null,
                                            "S");
         
	// Only the selected-target table passes true in the sixth argument, and only the occurrence
	// table passes false in the fourth.
	DictionaryData displayDataSelTargets = processTable (bajaContext, page,  selTargetData, true, typeLabels, true,  "S", cacheData);
	data.put ("selTargetDetails", displayDataSelTargets);
	
	showSummNoOperTipSelTargets = (Boolean) displayDataSelTargets.selectValue (null, "showSummNoOperTip");
	
	final
        DictionaryData depTargetData = (DictionaryData) cacheData.selectValue (null,
                                            "D");
         
	DictionaryData displayDataDepTargets = processTable (bajaContext, page,  depTargetData, true, typeLabels, false,  "D", cacheData);
	data.put ("depTargetDetails", displayDataDepTargets);
	
	showSummNoOperTipDepTargets = (Boolean) displayDataDepTargets.selectValue (null, "showSummNoOperTip");

	// The tip is shown if either the selected or the dependent table flags it. A missing flag
	// counts as false.
	if ((showSummNoOperTipDepTargets != null && showSummNoOperTipDepTargets) ||
	    (showSummNoOperTipSelTargets != null && showSummNoOperTipSelTargets))
        data.put ("showSummNoOperTip", Boolean.TRUE);
 	else
	    data.put ("showSummNoOperTip", Boolean.FALSE);

	
	final
        DictionaryData diffTargetData = (DictionaryData) cacheData.selectValue (null,
                                            "DT");
         
	data.put ("diffTargetDetails", processTable (bajaContext, page,  diffTargetData, true, typeLabels, false,  "DT", cacheData));
	final
        DictionaryData prevMemberData = (DictionaryData) cacheData.selectValue (null,
                                            "P");
         
	data.put ("prevMemberDetails", processTable (bajaContext, page, prevMemberData, true, typeLabels, false,  "P", cacheData));
	final
        DictionaryData occData = (DictionaryData) cacheData.selectValue (null,
                                            "O");
         
	data.put ("occDetails", processTable (bajaContext, page, occData, false, typeLabels, false,  "O", cacheData));
	DataObjectList dataObjectList = (DataObjectList)request.getAttribute("detailData");
    if (dataObjectList != null)
	    data.put ("detailData", dataObjectList);
	
	// These are written back after every processTable call, so the map handed to all five calls is
	// the one that persists. A request that had no finishFailure attribute stores FALSE rather
	// than null.
	cacheData.put("typeLabels", typeLabels);
	cacheData.put("finishFailure", finishError);
	setBlkCache (bajaContext, page, cacheData);

   }

   static void populateOverlapBlkData(BajaContext context, Page page,
                                        DictionaryData cacheData) {
        HttpServletRequest request = context.getServletRequest();
        // This is reset to "false" before any early return, so a call that stops on a missing
        // schedule, a missing time zone, a null or empty result, or an SQL error leaves no stale
        // "true" from an earlier call.
        cacheData.put("hasOverlapBlk","false");
        ResourceBundle rb =  NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        // Message Bundle
        NLSUtil.getBundle (SDKUIMsg.class.getName(), request);
        HashMap selTargets = getFinalListOfTargets(context,page);
        // Each row holds a name and a type in that order, the shape the MGMT_TARGET_ARRAY
        // conversion below receives. The order of rows follows HashMap iteration and is not
        // stable.
        Object[][] newTargets = new Object[selTargets.size()][2];
        Iterator se = selTargets.keySet().iterator();
        int i = 0;
        while (se.hasNext())
        {
            String id = (String)se.next();
            String memTarget = id.substring(0, id.indexOf('|'));
            String memType = id.substring(id.indexOf('|')+1, id.length());
            newTargets[i][0] = memTarget;
            newTargets[i][1] = memType;
            i++;
        }
        String timeZoneRgn = (String)cacheData.selectValue(null, "timezoneRgn");
        RBKTimePeriodBean schBean =(RBKTimePeriodBean) cacheData.selectValue(null, "scheduleBean");
        // Without both a schedule and a time zone region the procedure has no period to check, so
        // no database call is made.
        if(schBean == null || timeZoneRgn ==null)
          return;
        OracleConnection  conn = null;
        OracleCallableStatement stmt = null;
        Exception ex = null;
        ARRAY newArray = null;
        String sql ="begin "+
                    "mgmt_blackout_ui.get_overlap_blk_details(?,?,?,?,?); "+
                    "end;";
        ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class,
                                             null);
        ConnectionService connSrv     =(ConnectionService)ServiceUtil.getService (svltCtx,
                                              ConnectionService.class.
                                              getName ());
        try
        {
            conn = (OracleConnection) connSrv.getConnection (request);
            stmt = (OracleCallableStatement) conn.prepareCall (sql);
            stmt.clearParameters ();
            ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_ARRAY",
                                                                      conn);
            newArray = new ARRAY(nvpairDesc, conn, newTargets);
            stmt.setARRAY(1, newArray);
            // The schedule's Calendar values are passed as Timestamps built from their epoch
            // milliseconds, together with the region in parameter 4.
            stmt.setTimestamp(2, new Timestamp(schBean.getStartDate().getTimeInMillis()));
            stmt.setTimestamp(3, new Timestamp(schBean.getDurEndDate().getTimeInMillis()));
            stmt.setString(4,timeZoneRgn);
            stmt.registerOutParameter(5, OracleTypes.ARRAY, "MGMT_RBK_TARGET_INFO_ARRAY");
            stmt.execute();
            ARRAY result = stmt.getARRAY(5);
            if(result == null)
                return;
            Object[] elements =  (Object[])result.getArray();
            int elementsLength = elements.length;
            if (elementsLength <= 0)
                return;
            cacheData.put("hasOverlapBlk","true");
            HashMap allOvlBlk = new HashMap();
            for(int iElements=0; iElements < elementsLength; iElements++ )
            {
                 STRUCT struct =(STRUCT)elements[iElements];
                 // Null elements in the returned array are skipped.
                 if (struct == null)
                     continue;
                 Object[] fields = struct.getAttributes();
                 String  targetName      = null;
                 String  targetType      = null;
                 Date availStart = null;
                 Date availEnd = null;
                 String tzRgn = null;
                 
                 // The struct attributes are read by position. Index 0 is not used, and 1 through
                 // 5 must stay in step with the MGMT_RBK_TARGET_INFO_ARRAY element type.
                 targetName = (String)fields[1];
                 targetType = (String)fields[2];
                 availStart = (Timestamp) fields[3];
                 availEnd = (Timestamp) fields[4];
                 tzRgn = (String)fields[5];

                 // The key is rebuilt in the same "name|type" form as the ids passed in, so
                 // callers can look up overlaps with a target's id.
                 String targetId = targetName + '|' + targetType;
                 if(!allOvlBlk.containsKey(targetId))
                    allOvlBlk.put(targetId, new GenDataObjectList(false));
                 GenDataObjectList list = (GenDataObjectList)allOvlBlk.get(targetId);
                 String msg = null; 
                 // Numbering is per target and starts at 1. The third overlap found for a target
                 // is labelled "3". Null elements are skipped before this point, so they use up no
                 // number.
                 String blkCounter =(list.getMax() + 1) + "";
                 // A null end means the overlapping blackout has no end time, so a message that
                 // takes only the start is used.
                 if(availEnd != null)
                 {
                    Object[] mspParam = {blkCounter, NLSUtil.getFormattedDate(context,availStart),NLSUtil.getFormattedDate(context,availEnd)};
                    msg = MessageFormat.format (rb.getString ("RBK_BLK_OVL_DUR"), mspParam);
                 }
                 else
                 {
                    Object[] mspParam = {blkCounter, NLSUtil.getFormattedDate(context,availStart)};
                    msg = MessageFormat.format (rb.getString ("RBK_ACT_BLK_OVL_DUR"), mspParam);
                 }
                 DictionaryData data = new DictionaryData();
                 data.put("text", msg);
                 list.addItem(data);
            }
            cacheData.put("overlapBlkDetails", allOvlBlk);
       }
       catch(SQLException e)
       {
            // "hasOverlapBlk" and "overlapBlkDetails" are left as they were at the point of
            // failure. The error is reported through request attributes.
            m_log.error ("Exception in checking Overlap Blackout rec RBK: " +e.getMessage(),e);
            request.setAttribute ("availExpMsg", e.getMessage ());
            request.setAttribute ("RBK_BLK_OVL_FETCH_ERR"
                                  ,
                                  Boolean.TRUE);
            return;
       } finally
       {
            JDBCUtil.close (conn, stmt);
       }
    }		


}
