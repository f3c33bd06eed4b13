package oracle.sysman.eml.admin.rep.blackout;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * Builds and caches the data shown on the blackout pages.
 */
public class BlackoutData
{
  private static final Category m_log = Category.getInstance(BlackoutData.class);

  /**
   * Builds the rows for the selected targets, their dependent targets and, once the
   * blackout has started, the other targets in the blackout, and stores them in the
   * blackout cache of the page.
   * @param context
   * @param page
   */
  static void processDependentTargets(BajaContext context, Page page)
  {
    HttpServletRequest request = context.getServletRequest();
    DictionaryData cacheData = getBlkCache(context,page);
    String mode = page.getProperty("mode");
    boolean edit = "edit".equalsIgnoreCase(mode);
    boolean createLike =  "createLike".equalsIgnoreCase(mode);
    boolean createRBK =  "createRBK".equalsIgnoreCase(mode);
    // Without a cached selection nothing is rebuilt, and the cache keeps its earlier rows.
    HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");
    if(selectedIDs == null)
    {
      m_log.error("Internal error- selected target list is empty");
      return;
    }
    Boolean blkStartedObj = (Boolean)cacheData.selectValue(null, "blkStarted");
    // A missing flag counts as not started.
    boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);
    HashMap depTargets = getDependentTargets(context,page);
    HashMap targetLabels = (HashMap)cacheData.selectValue(null, "targetLabels");
    if(targetLabels == null)
    {
      targetLabels = new HashMap();
    }
    HashMap typeLabels = (HashMap)cacheData.selectValue(null, "typeLabels");
    if(typeLabels == null)
    {
      typeLabels = new HashMap();
    }
    HashMap blackoutStatusList = (HashMap)cacheData.selectValue(null,"flatBlackoutStatusList");
    if(blackoutStatusList == null)
    {
      blackoutStatusList = new HashMap();
    }
    HashMap jobStatusList = (HashMap)cacheData.selectValue(null,  "flatJobStatusList");
    if(jobStatusList == null)
    {
      jobStatusList = new HashMap();
    }
    HashMap jobErrMsgList = (HashMap)cacheData.selectValue(null, "flatJobErrorList");
    if(jobErrMsgList == null)
    {
      jobErrMsgList = new HashMap();
    }

    Boolean regionBasedObj = (Boolean)cacheData.selectValue(null, "regionBased");
    // When nothing is cached, zones are treated as region strings.
    boolean regionBased = true;
    if(regionBasedObj != null)
    {
      regionBased = regionBasedObj.booleanValue();
    }

    String tzStr = null;
    String mainTZRgn = null;
    int mainTZDelta = 0;

    // Simplifies to: not regionBased, not (edit and not blkStarted), and not createLike. Only then
    // are zones whole-number offsets. Every other case, including an edit of a blackout that has
    // not started, reads a region string instead. The same test is repeated in both row loops
    // below and must stay in step with this one, because only the matching mainTZDelta or
    // mainTZRgn is filled in.
    if(!regionBased &&
       !(regionBased ||
        (edit && !blkStarted)) &&
       !(!regionBased &&
         createLike))
    {
      tzStr = (String)cacheData.selectValue(null, "timezoneDelta");
      // The cached "timezoneDelta" must be a decimal integer string; Integer.parseInt throws
      // NumberFormatException on null or any other text.
      mainTZDelta = Integer.parseInt(tzStr);
    }
    else
    {
      tzStr = (String)cacheData.selectValue(null,  "timezoneRgn");
      mainTZRgn = tzStr;
    }


    // The schedule bean must already be cached; a missing one makes the next line throw
    // NullPointerException.
    BlackoutScheduleBean schBean = (BlackoutScheduleBean)cacheData.selectValue(null, "scheduleBean");
    String startType = schBean.getScheduleTypeSB();
    // startTS stays null unless the start type is "later" and a start date is cached.
    Date startTS = null;
    Date endTS = null;
    // These are never changed here, so every schedule description below gets zero hours and
    // minutes; the end comes from endTS.
    int durationHour = 0;
    int durationMin = 0;
    if("later".equals(startType))
    {
      if(m_log.isDebugEnabled())
      {
        m_log.debug("Cached time values- sDate: "+schBean.getStartDateSB()+" timezone: "+tzStr);
      }
      Calendar sCal = schBean.getStartDate();
      if(sCal != null)
      {
        startTS = sCal.getTime();
      }
    }

    String durationType = schBean.getDurationTypeSB();
    if(m_log.isDebugEnabled())
    {
      m_log.debug("durationType : "+durationType);
    }
      // The end date is read whatever the duration type is, and stays null when the bean gives
      // none.
      Calendar eCal = schBean.getCalculatedDurEndDate();
      if(eCal != null)
      {
        endTS = eCal.getTime();
      }
      if(m_log.isDebugEnabled())
      {
        m_log.debug("endTS : "+endTS );
      }

    DictionaryData selTargetDetails = new DictionaryData();
    DictionaryData depTargetDetails = new DictionaryData();
    DictionaryData diffTargetDetails = new DictionaryData();

    boolean hasAtleastOnePropogate = false;
    boolean hasAtleastOneTimezoneDiff = false;
    boolean hasAtleastOneErrorMessage = false;

    HashMap targetTZList = (HashMap)cacheData.selectValue(null, "targetTZList");
    if(targetTZList == null)
    {
      targetTZList = new HashMap();
    }
    //Now loop through all selected targets and set them in the selTargetList group

    ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    GenDataObjectList selTargetList = new GenDataObjectList(false);

    for(Iterator se = selectedIDs.keySet().iterator(); se.hasNext();)
    {
      String id = (String)se.next();
      String propogate = (String)selectedIDs.get(id);
      if("yes".equals(propogate))
      {
        hasAtleastOnePropogate = true;
      }
      // Ids have the form "name|type", split at the first '|'. For example, "db1|oracle_database"
      // gives "db1" and "oracle_database". An id without '|' makes substring throw
      // StringIndexOutOfBoundsException.
      String targetName = id.substring(0, id.indexOf('|'));
      String targetDisplayName = (String)targetLabels.get(targetName);
      if(targetDisplayName == null)
      {
        targetDisplayName = targetName;
      }
      else
      {
        targetLabels.put(targetName, targetDisplayName);
      }

      String targetType = id.substring(id.indexOf('|')+1, id.length());
      DictionaryData rowData = new DictionaryData();
      rowData.put("targetName", targetDisplayName);
      rowData.put("actualTypeName", targetType);
      String targetDispType = (String)typeLabels.get(targetType);

      if(targetDispType == null)
      {
        targetDispType = targetType;
      }
      else
      {
        rowData.put("typeName", targetDispType);
        rowData.put("selected",targetDisplayName+"("+targetDispType+")");
      }


      rowData.put("targetID", targetName+'|'+targetType);
      rowData.put("propogate", propogate);

      if(blkStarted)
      {
        // Only status 1 shows as in blackout; any other value, or no entry, shows as not in
        // blackout.
        Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
        if(tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
        {
          rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
        }
        else
        {
          rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
        }
        String errMessage = (String)jobErrMsgList.get(id);
        if(errMessage != null)
        {
          hasAtleastOneErrorMessage = true;
          rowData.put("errMsg", errMessage);
        }
      }

      // tzStr is reused per row. This is safe only because mainTZRgn and mainTZDelta were copied
      // out before the loop.
      tzStr = (String)targetTZList.get(id);
      if(tzStr != null)
      {
        // Must match the test above mainTZDelta; for example, with regionBased false and mode
        // "edit" before start, both take the region branch.
        if(!regionBased &&
           !(regionBased ||
            (edit && !blkStarted)) &&
           !(!regionBased &&
             createLike))
        {
          int tzDelta = Integer.parseInt(tzStr);
          String tzID = getTimezoneString(tzDelta);
          rowData.put("timezoneDelta", tzDelta+"");
          rowData.put("timezone", tzID);
          // Only selected targets set this flag; dependent and other targets never do.
          if(mainTZDelta != tzDelta)
          {
            hasAtleastOneTimezoneDiff = true;
          }
          rowData.put("schedule",  getScheduleDescription(context,request, startType, startTS,mainTZDelta,tzDelta, endTS,durationType,durationHour,durationMin));
        }
        else
        {
          rowData.put("timezoneRgn", tzStr);
          rowData.put("timezone", tzStr);
          // Reaching here with a target zone needs a non-null mainTZRgn, since equals is called on
          // it.
          if(!(mainTZRgn.equals(tzStr)))
          {
            hasAtleastOneTimezoneDiff = true;
          }
          rowData.put("schedule",  getScheduleDescription(context,request, startType, startTS,mainTZRgn,tzStr, endTS,durationType,durationHour,durationMin));
        }
      }
      rowData.put("selectedID", targetName+'|'+targetType);

      selTargetList.addItem(rowData);
    }
    selTargetDetails.put("actualData", selTargetList);

    //Now loop through all dependent targets and set them in the expTargetList group
    GenDataObjectList expTargetList = new GenDataObjectList(false);
    for(Iterator se = depTargets.keySet().iterator(); se.hasNext();)
    {
      String id = (String)se.next();
      String targetName = id.substring(0, id.indexOf('|'));
      String targetDisplayName = (String)targetLabels.get(targetName);
      if(targetDisplayName == null)
      {
        targetDisplayName = targetName;
      }
      else
      {
        targetLabels.put(targetName, targetDisplayName);
      }

      String targetType = id.substring(id.indexOf('|')+1, id.length());
      DictionaryData rowData = new DictionaryData();
      rowData.put("targetName", targetDisplayName);
      rowData.put("actualTypeName", targetType);
      rowData.put("targetID", targetName+'|'+targetType);
      String targetDispType = (String)typeLabels.get(targetType);

      if(targetDispType == null)
      {
        targetDispType = targetType;
      }
      else
      {
        rowData.put("typeName", targetDispType);
      }

      // Parent values have the form "name|type|flag". For example, "host1|host|true" gives name
      // "host1", type "host", parentID "host1|host" and noOperPriv true. With only one '|', the
      // type comes out empty.
      String parentID = (String)depTargets.get(id);
      if(m_log.isDebugEnabled())
      {
        m_log.debug("Parent for: "+id+"="+parentID);
      }
      int sepIndex = parentID.indexOf('|');
      int lastSepIndex = parentID.lastIndexOf('|');
      String parentName = parentID.substring(0, sepIndex);
      String parentDispName = (String)targetLabels.get(parentName);
      if(parentDispName == null)
      {
        parentDispName = parentName;
      }
      String parentType = parentID.substring(sepIndex+1, lastSepIndex);
      String noOperPriv = parentID.substring(lastSepIndex+1, parentID.length());
      String parentDispType = (String)typeLabels.get(parentType);
      if(parentDispType == null)
      {
        parentDispType = parentType;
      }
      else
      {
        rowData.put("parentType", parentDispType);
      }

      rowData.put("parentActualType", parentType);
      rowData.put("parentName", parentDispName);
      rowData.put("parentID", parentID.substring(0, lastSepIndex));
      // Boolean(String) is true only for "true" in any case; any other text gives false.
      rowData.put("noOperPriv", new Boolean(noOperPriv));
      if(blkStarted)
      {
        Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
        if(tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
        {
          rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
        }
        else
        {
          rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
        }
        String errMessage = (String)jobErrMsgList.get(id);
        if(errMessage != null)
        {
          hasAtleastOneErrorMessage = true;
          rowData.put("errMsg", errMessage);
        }
      }

      tzStr = (String)targetTZList.get(id);
      if(tzStr != null)
      {
        if(!regionBased &&
           !(regionBased ||
            (edit && !blkStarted)) &&
           !(!regionBased &&
             createLike))
        {
          int tzDelta = Integer.parseInt(tzStr);
          String tzID = getTimezoneString(tzDelta);
          rowData.put("timezoneDelta", tzDelta+"");
          rowData.put("timezone", tzID);
          rowData.put("schedule",  getScheduleDescription(context, request, startType, startTS,mainTZDelta,tzDelta, endTS,durationType,durationHour,durationMin));
        }
        else
        {
          rowData.put("timezoneRgn", tzStr);
          rowData.put("timezone", tzStr);
          rowData.put("schedule",  getScheduleDescription(context,request, startType, startTS,mainTZRgn,tzStr, endTS,durationType,durationHour,durationMin));
        }
      }
      rowData.put("selectedID", targetName+'|'+targetType);
      expTargetList.addItem(rowData);
    }
    depTargetDetails.put("actualData", expTargetList);

    if(blkStarted)
    {
      //Now loop through the targets in the blackout that are neither selected nor dependent
      //and set them in the diffTargetList group
      GenDataObjectList diffTargetList = new GenDataObjectList(false);
      // The third group is drawn from the status map keys. A target goes in only when neither the
      // selected map nor the dependent map holds a non-null value for it.
      for(Iterator se = blackoutStatusList.keySet().iterator(); se.hasNext();)
      {
        String id = (String)se.next();
        if(selectedIDs.get(id) == null && depTargets.get(id) == null)
        {
          String targetName = id.substring(0, id.indexOf('|'));
          String targetDisplayName = (String)targetLabels.get(targetName);
          if(targetDisplayName == null)
          {
            targetDisplayName = targetName;
          }
          String targetType = id.substring(id.indexOf('|')+1, id.length());
          DictionaryData rowData = new DictionaryData();
          rowData.put("targetName", targetDisplayName);
          rowData.put("actualTypeName", targetType);
          String targetDispType = (String)typeLabels.get(targetType);

          if(targetDispType == null)
          {
            targetDispType = targetType;
          }
          else
          {
            rowData.put("typeName", targetDispType);
          }

          rowData.put("targetID", id);

          Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
          if(tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
          {
            rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
          }
          else
          {
            rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
          }

          String errMessage = (String)jobErrMsgList.get(id);
          if(errMessage != null)
          {
            hasAtleastOneErrorMessage = true;
            rowData.put("errMsg", errMessage);
          }

          tzStr = (String)targetTZList.get(id);
          if(tzStr != null)
          {
            // Unlike the two loops above, this picks the zone format from regionBased alone.
            if(regionBased)
            {
              rowData.put("timezoneRgn", tzStr);
              rowData.put("timezone", tzStr);
              // A null converted start leaves the row with the generic ERROR text. A null
              // converted end gives the open-ended description.
              Date adjStartDate = BlackoutEvents.getConvertedTimestamp(startTS,mainTZRgn,tzStr);
              if(adjStartDate != null)
              {
                Date adjEndDate = BlackoutEvents.getConvertedTimestamp(endTS,mainTZRgn,tzStr);
                if(adjEndDate != null)
                {
                  rowData.put("schedule",  MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"), NLSUtil.getFormattedDate(context, adjStartDate), NLSUtil.getFormattedDate(context,adjEndDate)));
                }
                else
                {
                  rowData.put("schedule",  MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"), NLSUtil.getFormattedDate( context,adjStartDate)));
                }
              }
              else
              {
                rowData.put("schedule", srb.getString("ERROR"));
              }
            }
            else
            {
              int tzDelta = Integer.parseInt(tzStr);
              String tzID = getTimezoneString(tzDelta);
              rowData.put("timezoneDelta", tzDelta+"");
              rowData.put("timezone", tzID);
              Date adjStartDate = getConvertedTimestamp(startTS,mainTZDelta,tzDelta);
              if(adjStartDate != null)
              {
                Date adjEndDate = getConvertedTimestamp(endTS,mainTZDelta,tzDelta);

                if(adjEndDate != null)
                {
                  rowData.put("schedule",  MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"), NLSUtil.getFormattedDate(context, adjStartDate), NLSUtil.getFormattedDate(context, adjEndDate)));
                }
                else
                {
                  rowData.put("schedule",  MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"), NLSUtil.getFormattedDate(context, adjStartDate)));
                }
              }
              else
              {
                rowData.put("schedule", srb.getString("ERROR"));
              }
            }
          }

          rowData.put("selectedID", targetName+'|'+targetType);
          diffTargetList.addItem(rowData);
        }
      }
      diffTargetDetails.put("actualData", diffTargetList);
    }

    // The flags are stored as the strings "true" or "false".
    cacheData.put("hasAtleastOneErrorMessage", hasAtleastOneErrorMessage+"");
    cacheData.put("hasAtleastOneTimezoneDiff", hasAtleastOneTimezoneDiff+"");
    cacheData.put("hasAtleastOnePropogate", hasAtleastOnePropogate+"");
    cacheData.put("targetTZList", targetTZList);
    cacheData.put("targetLabels", targetLabels);

    cacheData.put("S", selTargetDetails);
    cacheData.put("D", depTargetDetails);
    // When the blackout has not started, DT holds an empty DictionaryData.
    cacheData.put("DT", diffTargetDetails);

    // The rows are written back under the page's cache name and kept for the session.
    setBlkCache(context,page, cacheData);
  }
  /**
   * Gets the status string for the blackout
   */
  public static String getBlkStatusString(ResourceBundle rb, int status)
  {
    if(status == 0)
    {
      return rb.getString("BLK_SCHEDULED");
    }
    else if(status == 1)
    {
      return rb.getString("BLK_START_PROCESSING");
    }
    else if(status == 3)
    {
      return rb.getString("BLK_START_FAILED");
    }
    else if(status == 4
    		|| status == 2)
    {
      return rb.getString("BLK_STARTED");
    }
    else if(status == 7)
    {
      return rb.getString("BLK_STOP_PARTIAL");
    }
    else if(status == 9)
    {
      return rb.getString("BLK_EDIT_PARTIAL");
    }
    else if(status == 5)
    {
      return rb.getString("BLK_STOP_PENDING");
    }
    else if(status == 6)
    {
      return rb.getString("BLK_STOP_FAILED");
    }
    else if(status == 8)
    {
      return rb.getString("BLK_EDIT_FAILED");
    }
    else if(status == 10)
    {
      return rb.getString("BLK_STOPPED");
    }
    else if(status == 11)
    {
      return rb.getString("BLK_ENDED");
    }
    else if(status == 12)
    {
      return rb.getString("BLK_ENDED_PARTIAL");
    }
    else if(status == 13)
    {
      return rb.getString("BLK_MODIFY_PENDING");
    }
    else
    {
      return rb.getString("BLK_UNKNOWN_STATE");
    }
  }

  public static DictionaryData getBlkCache(BajaContext bajaContext, Page page)
  {
    return (getCachedData(bajaContext, getBlkCacheName(bajaContext.getServletRequest(), page)));
  }

  public static void setBlkCache(BajaContext bajaContext,Page page, DictionaryData cacheData)
  {
    setBlkCache(bajaContext,page, cacheData, true);
  }
/**
 Stores the blackout data of the page in the session cache under the page's cache name.
 */
  public static void setBlkCache(BajaContext bajaContext,Page page, DictionaryData cacheData, boolean keepAliveForSession)
  {
    setCachedData(bajaContext, getBlkCacheName(bajaContext.getServletRequest(),page), cacheData, keepAliveForSession);
  }
    /*
     * Gets the name for storing the current list of data for a new/edited blackout for the session
     */
  static String getBlkCacheName(HttpServletRequest request,Page page)
  {
    // Each property present adds a fixed-order segment, so each mode and blackout gets its own
    // entry. For example, mode "edit" and blkName "B1" give "blackout_cache$mode=edit$blkName=B1".
    // Properties that are absent add nothing.
    StringBuffer cacheName = new StringBuffer();

    cacheName.append("blackout_cache");

    // The view page gets a "-View-" segment, so its cache is kept apart from the create and edit
    // pages.
    if (page.getName().equals("admin/rep/blackout/blackoutView")) {
      cacheName.append("-View-");
    }

    String modeStr = page.getProperty("mode");
    if (modeStr != null) {
      cacheName.append("$mode="+modeStr);

    }
    String blkName = page.getProperty("blkName");
    if (blkName != null) {
      cacheName.append("$blkName="+blkName);
    }
    String blkCreator = page.getProperty("blkCreator");
    if (blkCreator != null) {
      cacheName.append("$blkCreator="+blkCreator);

    }
    String blkCreatedThru = page.getProperty("createdThru");
    if (blkCreatedThru != null) {
      cacheName.append("$blkCreatedThru="+blkCreatedThru);

    }
    return cacheName.toString();
  }

  /**
   Gets the cached values of the stop confirm page. The cache is dropped when it
   belongs to a different blackout than the one of the page.
   */
  static DictionaryData getStopConfirmPageCache(BajaContext bajaContext, Page page)
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("Inside method getStopConfirmPageCache() of BlackoutData");
    }	
    // There is one fixed name per session, so only one blackout's stop-confirm values are held at
    // a time.
    DictionaryData cacheData = getCachedData(bajaContext, getStopConfirmPageCacheName());
    if (cacheData != null){
      String strBlackoutName = page.getProperty("blkName");
      String strOldBlackoutName = (String)cacheData.selectValue(null, "blackoutName");
      // The page must carry blkName, since equals is called on it. When the names differ, the
      // stored values are removed and null is returned.
      if(strBlackoutName.equals(strOldBlackoutName)){
        return (cacheData);        
      }else{
        cacheData = null;
        removeCachedData(bajaContext, getStopConfirmPageCacheName());
      }
    }       
    return (cacheData);
  }

  /**
   * Sets the cached values of the stop confirm page based on the cached values
   * of the active session.
    */
  static void setStopConfirmPageCache(BajaContext bajaContext,Page page, DictionaryData cacheData)
  {
    setStopConfirmPageCache(bajaContext,page, cacheData, true);
  }
/**
Sets the cached values of the stop confirm page, tagged with the blackout name of the page.
 */
  static void setStopConfirmPageCache(BajaContext bajaContext,Page page, DictionaryData cacheData, boolean keepAliveForSession)
  {
    String strBlackoutName = page.getProperty("blkName");
    // The tag written here is what getStopConfirmPageCache compares against.
    cacheData.put("blackoutName", strBlackoutName);
    setCachedData(bajaContext, getStopConfirmPageCacheName(), cacheData, keepAliveForSession);
  }

  /*
   * Gets the name for save the current value for stop confirm page
   */
  private static String getStopConfirmPageCacheName()
  {
    StringBuffer cacheName = new StringBuffer();

    cacheName.append("blackoutsStopConfirmPageCache");

    return cacheName.toString();
  }


  /**
   * Returns the cache for the blackout list page, matched against the view
   * settings stored in the session.
   */
  static DictionaryData getBlkMainCache(BajaContext bajaContext, Page page)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    // This creates a session when none exists.
    HttpSession session = request.getSession(true);
    ArrayMap pagePropertiesMap= BlackoutUtil.getPageProperties(session);
    String selView = (String)pagePropertiesMap.get("selView");
    String selViewBy = (String)pagePropertiesMap.get("selViewBy");
    String selTargetType = (String)(pagePropertiesMap.get("selTargetType"));
    String searchCriteria = (String)(pagePropertiesMap.get("searchCriteria"));
    String selParentType = (String)(pagePropertiesMap.get("selParentType"));
    String parentSearchCriteria = (String)(pagePropertiesMap.get("parentSearchCriteria"));
    String showIncludedTargets = (String)(pagePropertiesMap.get("showIncludedTargets"));

    if (selView == null) {
      selView = "active";
    }
    if(selViewBy == null) {
      selViewBy = "targets_blackout";
    }
    if(selTargetType == null){
      selTargetType = "all_types";
    }

    if(searchCriteria == null){
      searchCriteria = "";
    }

    if(selParentType == null){
      selParentType = "";
    }

    if(parentSearchCriteria == null){
      parentSearchCriteria = "";
    }

    // Any value other than "false", including none, counts as "true".
    if("false".equals(showIncludedTargets)){
      showIncludedTargets = "";
    }else{
      showIncludedTargets = "true";
    }

    // With all defaults, the key is "active|targets_blackout|all_types||||true".
    return getBlkMainCache(bajaContext,selView + '|' +
                                        selViewBy + '|' +
				                                selTargetType + '|' +
			                                  searchCriteria + '|' +
                                        selParentType + '|' +
                                        parentSearchCriteria + '|' +
                                        showIncludedTargets );
  }

  /**
   * Gets the cached values for the blackout list page if they were stored for the given page details
   */
  static DictionaryData getBlkMainCache(BajaContext bajaContext, String strPageDetails)
  {
    // The list page keeps a single cache entry. It is returned only when its stored "pageDetails"
    // equals the given key, and is discarded otherwise, so strPageDetails must not be null.
    DictionaryData cacheData = getCachedData(bajaContext, getBlkMainCacheName());
    if (cacheData != null){
      String strOldPageDetails = (String)cacheData.selectValue(null, "pageDetails");    
      if(strPageDetails.equals(strOldPageDetails)){
        return (cacheData);
      }else{
        cacheData = null;
        removeCachedData(bajaContext, getBlkMainCacheName());
      }
    }
    return (cacheData);

  }

}
