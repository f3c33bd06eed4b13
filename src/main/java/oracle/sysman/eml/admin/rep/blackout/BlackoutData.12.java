package oracle.sysman.eml.admin.rep.blackout;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BlackoutData {
   private static final Category m_log = Category.getInstance(
         BlackoutData.class);

   
   private static boolean hasErrorOccurred(Page page, HttpServletRequest request)
   {
      String[] errorList = getListOfErrors(page);

      if (errorList == null || errorList.length == 0)
         return false;

      for (int i=0; i<errorList.length; i++)
      {
        Boolean error = (Boolean)request.getAttribute(errorList[i]);
        if (error == null)
          continue;

        if (error.booleanValue())
          return true;
      }

      return false;
   }

   public static String getTimezoneString(int tzDelta)
   {
     // Timezone information to display
     if (tzDelta == 0) return "GMT";

     String tzOffSet = tzDelta > 0 ? "+" : "-" ;
     if (tzDelta < 0 ) tzDelta *= -1;

     int tzHrs = tzDelta/60 ;
     int tzMin = tzDelta%60  ;

     String tzHrsString = tzHrs < 10 ? "0"+tzHrs : ""+tzHrs ;
     String tzMinString = tzMin < 10 ? "0"+tzMin : ""+tzMin ;

     String displayTZ = "GMT "+tzOffSet+tzHrsString+":"+tzMinString ;

     return displayTZ;
   }

   public static String stringifyDictionaryData(DictionaryData data)
   {
     if (data == null)
       return "NULL";

     StringBuffer sb = new StringBuffer();
     sb.append("\n");

     Enumeration e = data.keys(null);
     while (e.hasMoreElements())
     {
       String key = (String)e.nextElement();
       Object obj = data.selectValue(null, key);
       if (obj instanceof DictionaryData)
           sb.append (" < " + key + " : " + stringifyDictionaryData((DictionaryData)obj) + " >\n");
       else if (obj instanceof GenDataObjectList)
           sb.append (" < " + key + " : " + stringifyGenDataObjectList((GenDataObjectList)obj) + " >\n");
       else
           sb.append (" < " + key + " : " + obj + " >\n");
     }

     return sb.toString();
   }

   public static String stringifyGenDataObjectList(GenDataObjectList list)
   {
     if (list == null)
       return "NULL";

     int len = list.getMax();

     StringBuffer sb = new StringBuffer();
     sb.append(" List Size: " + len + " \n");

     for (int i=0; i< len; i++)
     {
       DataObject data = list.getActualItem(i);
       if (data instanceof DictionaryData)
          sb.append ("\t " + stringifyDictionaryData( (DictionaryData)data));
       else
          sb.append ("\t " + data);
     }

     return sb.toString();
   }

   static void copyFromDictionaryData( DictionaryData toDataObject, DictionaryData fromDataObject )
   {
     if (toDataObject == null || fromDataObject==null)
       return;

     Enumeration e = fromDataObject.keys(null);
     while (e.hasMoreElements())
     {
       String key = (String)e.nextElement();
       Object obj = fromDataObject.selectValue(null, key);
       toDataObject.put (key, obj);
     }

   }

   /**
    *
    * @param ts Date
    * @param origTZ Original timezone offset in minutes
    * @param newTZ New timezone offset in minutes
    * @return Date
    * Converts the date from the original timezone to the new timezone
    */
   static Date getConvertedTimestamp(final Date ts, final int origTZ, final int newTZ)
   {
     if (ts == null) return null;

     final long diff = (origTZ - newTZ) * 60L * 1000L;
     return (new Date(ts.getTime() - diff));
   }

   static boolean addChildToParent( DictionaryData parentNode, DictionaryData childNode )
   {
      if (parentNode==null || childNode==null)
        return false;

      String targetID = (String)childNode.selectValue(null, "targetID");
      if (targetID == null)
        return false;

      GenDataObjectList childList = (GenDataObjectList)parentNode.selectValue(null, "nodes");
      if (childList == null)
        childList = new GenDataObjectList(false);  //  not a unique list


      HashMap nodeMap = (HashMap)parentNode.selectValue(null, "nodeMap");
      if (nodeMap==null)
        nodeMap = new HashMap();

      if (nodeMap.containsKey(targetID))
        return false; // Do not add - duplicate node


      // If parent is disabled, we have to cascade the properites to the childNode
      //   - noOperPriv
      //   - disableSelection

      String parentSelChoice = (String)parentNode.selectValue(null, "selChoice");
      Boolean noOperPriv = (Boolean)childNode.selectValue(null, "noOperPriv");

      if (noOperPriv == null)
          noOperPriv = Boolean.FALSE;

      if ("curTargets".equals(parentSelChoice) || "propTargets".equals(parentSelChoice))
      {
         // Make sure childNode is disabled

         childNode.put("disableSelection", Boolean.TRUE);

         //  If Current Targets , we need to make sure that the blackout flag is true ,
         //  otherwise the schedule may not indicate the correct values for the targets
         //  in the case of deleting and adding nodes
         //  Since we do not allow one to select a target which one does not have operator privilege on
         //  we do the following check

         if ("curTargets".equals(parentSelChoice) && Boolean.TRUE.equals(noOperPriv))
             childNode.put("blackout", "false");
         else
             childNode.put("blackout", "true");
      }
      else if ("selTargets".equals(parentSelChoice))
      {
         // Make sure the child is enabled
         childNode.put("disableSelection", Boolean.FALSE );

         // No Oper Priv check. Set the blackout flag to false
         // and disable the selection
         if (Boolean.TRUE.equals(noOperPriv))
         {
            childNode.put("blackout", "false");
            childNode.put("disableSelection", Boolean.TRUE);
         }

       }
       else
       {
          // Any other choice: the child inherits the parent's disableSelection flag
          Boolean disableSel = (Boolean)parentNode.selectValue(null, "disableSelection");
          if (disableSel != null && disableSel.booleanValue() )
              childNode.put("disableSelection", Boolean.TRUE);
          else
              childNode.put("disableSelection", Boolean.FALSE );
      }
      childList.addItem( childNode );
      nodeMap.put(targetID, targetID );
      parentNode.put("nodeMap", nodeMap);
      parentNode.put("nodes", childList);
      return true;
   }

   static boolean moveNode(DictionaryData oldParentNode, DictionaryData newParentNode, DictionaryData childNode )
   {
      if (oldParentNode==null || newParentNode == null || childNode==null)
        return false;

      String targetID = (String)childNode.selectValue(null, "targetID");
      if (targetID == null)
        return true;

      GenDataObjectList childList = (GenDataObjectList)oldParentNode.selectValue(null, "nodes");
      if (childList == null)
         return true;

      HashMap nodeMap = (HashMap)oldParentNode.selectValue(null, "nodeMap");
      if (nodeMap==null)
         return true;

      if (!nodeMap.containsKey(targetID))
        return false; // Do not move

      int len = childList.getMax();

      for (int i=0; i<len; i++)
      {
        DictionaryData cNode = (DictionaryData)childList.getItem(i);
        if (cNode == null)
           continue;

        String childID = (String)cNode.selectValue(null, "targetID");

        if (targetID.equals(childID))
        {
           // Found Child to be moved
           childList.removeItem(i);
           break;
        }
      }

      nodeMap.remove(targetID);

      oldParentNode.put("nodeMap", nodeMap);
      oldParentNode.put("nodes", childList);

      addChildToParent(newParentNode, childNode );

      return true;
   }

   static HashMap getAllSelectedHosts (DictionaryData cacheData)
   {
      HashMap hostList = new HashMap();

      HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");

      if (selectedIDs != null)
      {
        Iterator selectedIterator = selectedIDs.keySet().iterator();

        while(selectedIterator.hasNext())
        {
          String id = (String)selectedIterator.next();
          String memTarget = id.substring(0, (int)id.indexOf('|'));
          String memType = id.substring((int)id.indexOf('|')+1,id.length());
          if ("host".equals(memType))
             hostList.put(memTarget, memTarget);
        }
      }
      else
      {
        m_log.error("Internal error- selected target list is empty");
        return hostList;
      }

      DictionaryData rootNode = (DictionaryData)cacheData.selectValue(null, "composites");
      if (rootNode == null)
          return null;

      HashMap compositeNodeList = (HashMap)rootNode.selectValue(null, "nodeList");

      if (compositeNodeList != null )
      {
         Iterator compositeIterator = compositeNodeList.keySet().iterator();

         while(compositeIterator.hasNext())
         {
           String id = (String)compositeIterator.next();
           String memTarget = id.substring(0, (int)id.indexOf('|'));
           String memType = id.substring((int)id.indexOf('|')+1,id.length());
           if (!"host".equals(memType))
              continue;

           DictionaryData cNode = (DictionaryData)compositeNodeList.get(id);
           if (cNode != null)
           {
             String blkStr = (String)cNode.selectValue(null, "blackout");
             if ("true".equals(blkStr))
                hostList.put(memTarget, memTarget);
           }
         }
       }

       return hostList;
   }

   /**
    * Returns the Schedule description for the specified options
    * @param context
    * @param request
    * @param startType - Whether it is immediate or a later option is specified
    * @param startTS
    * @param mainTZRgn - The Timezone region sepecified in the Main Page
    * @param tzRgn -  the Timezone Region specified for this option
    * @param endTS
    * @param durationType
    * @param durationHour
    * @param durationMin
    * @return -  String
    */
   private static String getScheduleDescription(BajaContext context, HttpServletRequest request,
                                         String startType, Date startTS, String mainTZRgn, String tzRgn,
                                         Date endTS, String durationType, int durationHour, int durationMin)
   {
     ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
     ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

     if ("later".equals(startType))
     {
       Date adjStartDate = BlackoutEvents.getConvertedTimestamp( startTS, mainTZRgn, tzRgn );

       if (adjStartDate == null)
          return srb.getString("ERROR") ;
       else
       {
          Date adjEndDate = BlackoutEvents.getConvertedTimestamp( endTS, mainTZRgn, tzRgn );
          if (adjEndDate != null)
             return MessageFormat.format( rb.getString("SCHEDULE_DUR_DESC"),
                                        NLSUtil.getFormattedDate( context,adjStartDate ),
                                        NLSUtil.getFormattedDate( context,adjEndDate ) );
          else
             return MessageFormat.format( rb.getString("SCHEDULE_INDEF_DESC"),
                                        NLSUtil.getFormattedDate( context,adjStartDate ) ) ;
       }

     }

     // Immediate cases

     Date adjEndDate = BlackoutEvents.getConvertedTimestamp( endTS, mainTZRgn, tzRgn );

     if (adjEndDate != null)
         return MessageFormat.format( rb.getString("IMMEDIATE_ENDATE_DESC"),
                                    NLSUtil.getFormattedDate( context,adjEndDate ) ) ;

     if ( "interval_duration".equals(durationType))
          return  MessageFormat.format( rb.getString("IMMEDIATE_DURATION_DESC"),
                                        durationHour + "", durationMin + "");

     return rb.getString("IMMEDIATE_INDEF_DESC");
   }

   /**
    * Returns the Schedule description for the specified options
    * @param context
    * @param request
    * @param startType - Whether it is immediate or a later option is specified
    * @param startTS
    * @param mainTZDelta - The Timezone delta sepecified in the Main Page
    * @param tzDelta -  the Timezone delta specified for this option
    * @param endTS
    * @param durationType
    * @param durationHour
    * @param durationMin
    * @return -  String
    */
   private static String getScheduleDescription(BajaContext context, HttpServletRequest request,
                                                String startType, Date startTS, int mainTZDelta, int tzDelta,
                                                Date endTS, String durationType, int durationHour, int durationMin)
   {
     ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
     ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

     if ("later".equals(startType))
     {
       Date adjStartDate = getConvertedTimestamp( startTS, mainTZDelta, tzDelta );

       if (adjStartDate == null)
          return srb.getString("ERROR") ;
       else
       {
          Date adjEndDate = getConvertedTimestamp( endTS, mainTZDelta, tzDelta );
          if (adjEndDate != null)
             return MessageFormat.format( rb.getString("SCHEDULE_DUR_DESC"),
                                        NLSUtil.getFormattedDate( context,adjStartDate ),
                                        NLSUtil.getFormattedDate( context,adjEndDate ) );
          else
             return MessageFormat.format( rb.getString("SCHEDULE_INDEF_DESC"),
                                        NLSUtil.getFormattedDate( context,adjStartDate ) ) ;
       }

     }

     // Immediate cases

     Date adjEndDate = getConvertedTimestamp( endTS, mainTZDelta, tzDelta );

     if (adjEndDate != null)
         return MessageFormat.format( rb.getString("IMMEDIATE_ENDATE_DESC"),
                                    NLSUtil.getFormattedDate( context,adjEndDate ) ) ;

     if ( "interval_duration".equals(durationType))
          return  MessageFormat.format( rb.getString("IMMEDIATE_DURATION_DESC"),
                                        durationHour + "", durationMin + "");

     return rb.getString("IMMEDIATE_INDEF_DESC");
   }

   static boolean getIsBlackoutCurrentlyInProgress(int blkStatus)
   {
      if (blkStatus == 4 || blkStatus == 7  ||
          blkStatus == 9 || blkStatus == 2  ||
          blkStatus == 8 || blkStatus == 6 )
        return true;

      return false;
   }

   static boolean getIsBlackoutStopped(int blkStatus)
   {
      if (blkStatus == 3 || blkStatus == 10  ||
          blkStatus == 11)
        return true;

      return false;
   }

   static ArrayList getJobIntArray(ARRAY jobIntARRAY) throws SQLException
   {
     if (jobIntARRAY ==null)
       return null;

     ResultSet resSet = null;
     ArrayList intList = new ArrayList();

     try {
        resSet = jobIntARRAY.getResultSet();

        while( resSet !=null && resSet.next() )
        {
          int jobInt = resSet.getInt(2);
          intList.add( new Integer(jobInt) );
        }
     }
     finally
     {
       JDBCUtil.close(resSet);
     }

     return intList;
   }
   static int getIntValue( String text ) {
      return getIntValue(text, -1);
   }

   static int getIntValue( String text , int defVal) {
      int val = defVal;

      if (text == null || text.trim().length() == 0)
         return val;

      try {
         val = Integer.parseInt(text);
      } catch (Exception e) {
         val = defVal;
      }

      return val;
   }

    static void getAllOperPrivTargets(BajaContext bajaContext, Page page,
                                      String userName, String userType, DictionaryData cacheData) {

        bajaContext.getServletRequest();

        if (cacheData == null) {
            cacheData = new DictionaryData();
        }

        HashMap allPrivTargets = new HashMap();

        allPrivTargets.put(userName + '|' + userType, userName + '|' + userType);

        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ConnectionService connSrc =
            (ConnectionService)ServiceUtil.getService(bajaContext,
                                                      ConnectionService.class.getName());
        String targetType = "";
        String targetName = "";

        String sql = "begin mgmt_blackout_ui.get_targets_oper_priv(?,?); end; ";
        try {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement)conn.prepareCall(sql);
            stmt.clearParameters();
            stmt.setString(1, userName);
            stmt.registerOutParameter(2, OracleTypes.CURSOR);
            stmt.execute();
            result = stmt.getCursor(2);
            if (result != null) {
                while (result.next()) {
                    targetName = result.getString("target_name");
                    targetType = result.getString("target_type");
                    allPrivTargets.put(targetName + '|' + targetType,
                                       targetName + '|' + targetType);
                }
            }
        } catch (SQLException e) {
            if (m_log.isDebugEnabled())
                m_log.debug("getAllOperPrivTargets", e);

        } finally {
            JDBCUtil.close(conn, stmt, result);
        }

        if (userType.equals("user")) {
            cacheData.put("userOperPrivTargets", allPrivTargets);
        } else if (userType.equals("creator")) {
            cacheData.put("creatorOperPrivTargets", allPrivTargets);
        }
        setBlkCache(bajaContext, page, cacheData);

    }

    static int checkOperatorPrivs(BajaContext context, Page page, String targetName,
                                  String targetType, String userName,
                                  String userType, HashMap targetsOperPriv, DictionaryData cacheData) {
        HashMap localTargetsOperPriv = null;
        int hasOperatorPriv = 0;

        if (targetsOperPriv == null) {
            targetsOperPriv = new HashMap();
        }

        if (cacheData == null) {
            cacheData = new DictionaryData();
        }

        if (targetsOperPriv.size() == 0) {
            getAllOperPrivTargets(context, page, userName, userType,
                                  cacheData);
            if (userType.equals("user")) {
                localTargetsOperPriv =
                        (HashMap)cacheData.selectValue(null, "userOperPrivTargets");
            } else if (userType.equals("creator")) {
                localTargetsOperPriv =
                        (HashMap)cacheData.selectValue(null, "creatorOperPrivTargets");
            }
            targetsOperPriv.putAll(localTargetsOperPriv);
        }
        if (targetsOperPriv.size() != 0) {
            if (targetsOperPriv.containsKey(targetName + '|' +
                                            targetType)) {
                hasOperatorPriv = 1;
            } else {
                hasOperatorPriv = -1;
            }
        }
        return hasOperatorPriv;
    }
    
    /**
     * Getting properly formatted timestamp string
     * @param bajaContext
     * @param date
     * @param tzDeltaStr
     * @param tzRgn
     * @return String
     */
    static String getConvertedTimestampWithTZ(BajaContext bajaContext,
                                              Date date, String tzDeltaStr, String tzRgn) {
        if (date == null)
            return null;

        HttpServletRequest request = bajaContext.getServletRequest();
        Locale locale = NLSUtil.getClientLocale(request);
        
        String dateStr = null;

        TimeZone zone = null;
        
        if (tzRgn != null && tzRgn.length() >= 1) {
            zone = TimeZone.getTimeZone(tzRgn);
        } else {
            zone = TimeZone.getDefault();
        }

        
        if (tzRgn == null && tzDeltaStr == null) {
            // use default
            dateStr =
                    NLSUtil.getFormattedDate(bajaContext, date);
        } else if (tzRgn != null) {
            dateStr =
                    NLSUtil.getFormattedDate(locale, date);
            dateStr += (" " + zone.getDisplayName(zone.inDaylightTime(date),TimeZone.SHORT,locale));
        } else if (tzDeltaStr != null) {
            dateStr =
                    NLSUtil.getFormattedDate(bajaContext, date) + " " + tzDeltaStr;
        }

        return dateStr;
    }
    
    static void getFullBlackoutTargets(BajaContext bajaContext, Page page,
                                       String blkName) {

        bajaContext.getServletRequest();

        DictionaryData cacheData = getBlkCache(bajaContext, page);

        HashMap fullBlackoutTargets = new HashMap();

        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ConnectionService connSrc =
            (ConnectionService)ServiceUtil.getService(bajaContext,
                                                      ConnectionService.class.getName());
        String targetType = "";
        String targetName = "";
        String fullBlkout = "";

        String sql = "begin mgmt_blackout_ui.get_targets_full_blackout(?,?); end; ";

        try {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement)conn.prepareCall(sql);
            stmt.clearParameters();
            stmt.setString(1, blkName);
            stmt.registerOutParameter(2, OracleTypes.CURSOR);
            stmt.execute();
            result = stmt.getCursor(2);
            if (result != null) {
                while (result.next()) {
                    targetName = result.getString("target_name");
                    targetType = result.getString("target_type");
                    fullBlkout = result.getString("full");
                    fullBlackoutTargets.put(targetName + '|' + targetType,
                                            fullBlkout);
                }
            }
        } catch (SQLException e) {
            if (m_log.isDebugEnabled()) {
                m_log.debug(" getFullBlkoutTargets", e);
            }
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }
        cacheData.put("fullBlackoutTargets", fullBlackoutTargets);
        setBlkCache(bajaContext, page, cacheData);
    }

    static boolean checkFullBlackout(BajaContext context, Page page,
                                     String targetName, String targetType) {

        DictionaryData cacheData = getBlkCache(context, page);
        HashMap targetsFullBlackout = null;
        boolean inFullBlackout = true;

        if (cacheData != null) {
            targetsFullBlackout =
                    (HashMap)cacheData.selectValue(null, "fullBlackoutTargets");
            if (targetsFullBlackout != null) {
                if (targetsFullBlackout.containsKey(targetName + '|' +
                                                    targetType)) {
                    String fullBlackout =
                        (String)targetsFullBlackout.get(targetName + '|' +
                                                        targetType);
                    if (fullBlackout.equals("Yes")) {
                        inFullBlackout = true;
                    } else {
                        inFullBlackout = false;
                    }

                } else {
                    inFullBlackout = true;
                }
            }
        }
        return inFullBlackout;
    }

}
