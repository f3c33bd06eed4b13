package oracle.sysman.eml.admin.rep.blackout;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BlackoutData
{
  private static final Category m_log = Category.getInstance(BlackoutData.class);

  /**
   * Retrieves the details of a given blackout and its targets and fills them
   * into the given data object.
   */
  static void getBlackoutDetails(BajaContext bajaContext, String blkName, String blkCreator, String blkCreatedThru, DictionaryData data, boolean getHierarchy, String mode)
  {
    // Fills the data object for the blackout pages from the cursors returned by one stored
    // procedure call. The mode is matched case-insensitively: "edit", "createLike", or anything
    // else (including null) for plain viewing. In createLike mode, values tied to the existing
    // blackout (name, ID, status, next date, flattened targets) are left out. getHierarchy adds
    // previous members and occurrences. SQL errors never reach the caller; they are reported
    // through "dataError" and "dataErrMessage".
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext = request.getSession().getServletContext();

    ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle.class.getName(), request);
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    boolean edit = "edit".equalsIgnoreCase(mode);
    boolean createLike = "createLike".equalsIgnoreCase(mode);

    String loggedInUser = LoginUtil.getUserName(request);
    boolean isSuperUser = LoginUtil.isUserPrivileged(request);

    BlackoutScheduleBean schBean = new BlackoutScheduleBean();

    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    OracleResultSet blkoutDefResult = null;
    ResultSet flatTargetsResult = null;
    ResultSet scheduleDaysArrayResult = null;
    ResultSet scheduleMonthsArrayResult = null;
    ResultSet occurrencesResult = null;

    ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    try
    {
      conn = connSrc.getConnection(request);
      // Parameters 1–4 are inputs. Parameters 5–8 are cursors: 5 is the definition, 6 the targets,
      // 7 the flattened targets and 8 the occurrences.
      String query = "begin mgmt_blackout_ui.get_blackout_details(?,?,?,?,?,?,?,?); end; ";

      stmt = (OracleCallableStatement)conn.prepareCall(query);

      stmt.clearParameters();

      stmt.setString(1, blkName);
      stmt.setString(2, blkCreator);
      // A null or empty value is bound as SQL NULL, never as an empty VARCHAR.
      if ((blkCreatedThru != null) && (blkCreatedThru.length() != 0))
      {
        stmt.setString(3, blkCreatedThru);
      }
      else
      {
        stmt.setNull(3, Types.VARCHAR);
      }

      // The flag is passed as 1 or 0, not as a boolean.
      if (getHierarchy)
      {
        stmt.setInt(4, 1);
      }
      else
      {
        stmt.setInt(4, 0);
      }
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.registerOutParameter(7, OracleTypes.CURSOR);
      stmt.registerOutParameter(8, OracleTypes.CURSOR);

      stmt.execute();

      // A createLike copy must not carry the source's name or ID. The ID has the form
      // "name|creator".
      if (!createLike)
      {
        data.put("blkName", blkName);
        data.put("blkID", blkName + '|' + blkCreator);
      }

      // These defaults stay in place when no definition row comes back, or, for status and
      // occurrences, in createLike mode.
      int blkStatus = -1;
      int numOccurrences = 0;

      int mainTZDelta = -1;
      String mainTZRgn = null;

      Timestamp startDate = null;
      Timestamp endDate = null;
      Date endTS = null;

      boolean regionBased = true;

      int actualNumTgtsInvInBlkout = 0;
      int numUsrVisibleTgtsInvInBlkout = 0;

      // Get blackout definition
      blkoutDefResult = ((OracleResultSet) stmt.getCursor(5));

      if (blkoutDefResult != null)
      {

        if (blkoutDefResult.next())
        {
          blkoutDefResult.getMetaData();

          int resIndx = blkoutDefResult.findColumn("reason");
          int bdIndx = blkoutDefResult.findColumn("blackout_desc");
          int durIndx = blkoutDefResult.findColumn("duration");
          int durSrcIndx = blkoutDefResult.findColumn("duration_source");
          int stIndx = blkoutDefResult.findColumn("start_time");
          int tzIndx = blkoutDefResult.findColumn("timezone_offset");
          int tzRgnIndx = blkoutDefResult.findColumn("timezone_region");
          int etIndx = blkoutDefResult.findColumn("end_time");
          int bsIndx = blkoutDefResult.findColumn("blackout_status");
          int jfIndx = blkoutDefResult.findColumn("job_flag");
          int antbIndx = blkoutDefResult.findColumn("actual_num_in_blkout");
          
          int intrvlIndx = blkoutDefResult.findColumn("interval");
          int dayIndx = blkoutDefResult.findColumn("days");
          int monthIndx = blkoutDefResult.findColumn("months");
          int freqCodeIndx = blkoutDefResult.findColumn("frequency_code");
          int lastUpdIndx = blkoutDefResult.findColumn("last_updated_by");

          int numOccurIndx = blkoutDefResult.findColumn("occurrence_number");
          int sctIndx = blkoutDefResult.findColumn("scheduled_time");
          int letIndx = blkoutDefResult.findColumn("last_end_time");

          String blkReason = blkoutDefResult.getString(resIndx);
          if ((blkReason != null) && (blkReason.trim().length() != 0))
          {
            // Reason as displayed to the user
            String blkReasonDisp = getReasonDispString(request, blkReason);

            data.put("blkReason", blkReason);
            data.put("blkReasonDisp", blkReasonDisp);
          }

          if (!createLike)
          {
            blkStatus = blkoutDefResult.getInt(bsIndx);

            data.put("blkStatus", blkStatus + "");
            data.put("blkStatusStr", getBlkStatusString(rb, blkStatus));

            String lastUpdatedBy = blkoutDefResult.getString(lastUpdIndx);
            data.put("lastUpdatedBy", lastUpdatedBy);

            // Only a non-privileged user who both created and last updated the blackout gets
            // showFullDetails FALSE. Every other viewer, privileged or not, gets TRUE.
            if ((!isSuperUser) && loggedInUser.equals(blkCreator) && loggedInUser.equals(lastUpdatedBy))
            {
              data.put("showFullDetails", Boolean.FALSE);
            }
            else
            {
              data.put("showFullDetails", Boolean.TRUE);
            }

            numOccurrences = blkoutDefResult.getInt(numOccurIndx);

            // A blackout counts as started once it is in progress or its occurrence number is
            // above 1. For example, occurrence 2 with status not in progress still gives TRUE.
            // This value is read back below when picking the timezone handling.
            data.put("blkStarted",
              new Boolean( getIsBlackoutCurrentlyInProgress(blkStatus) || (numOccurrences > 1) ));
            data.put("blkoutInProgress", 
              new Boolean(getIsBlackoutCurrentlyInProgress(blkStatus)));
            data.put("blkoutStopped",
              new Boolean(getIsBlackoutStopped(blkStatus)));
          }

          data.put("numOccurrences", new Integer(numOccurrences));

          String comments = blkoutDefResult.getString(bdIndx);
          if (comments != null)
          {
            data.put("blkComm", comments);
          }

          // Only job_flag 1 checks the box. Any other value, including 0 or NULL read as 0, leaves
          // it unchecked.
          int jobFlag = blkoutDefResult.getInt(jfIndx);
          if (jobFlag == 1)
          {
            data.put("jobsChecked", Boolean.TRUE);
          }
          else
          {
            data.put("jobsChecked", Boolean.FALSE);
          }

          mainTZDelta = blkoutDefResult.getInt(tzIndx);
          mainTZRgn = blkoutDefResult.getString(tzRgnIndx);
          startDate = blkoutDefResult.getTimestamp(stIndx);

          int duration = blkoutDefResult.getInt(durIndx);
          int durationSource = blkoutDefResult.getInt(durSrcIndx);
          endDate = blkoutDefResult.getTimestamp(etIndx);

          int interval = blkoutDefResult.getInt(intrvlIndx);

          int freqCode = blkoutDefResult.getInt(freqCodeIndx);

          ARRAY monthsArray = blkoutDefResult.getARRAY(monthIndx);
          ARRAY daysArray = blkoutDefResult.getARRAY(dayIndx);

          Timestamp nextSchDate = blkoutDefResult.getTimestamp(sctIndx);

          Timestamp lastEndDate = blkoutDefResult.getTimestamp(letIndx);

          // The last end time is shown only with the hierarchy view. Status 10 uses the "stopped
          // by user" wording, statuses 11 and 3 show the bare date, and any other status shows
          // nothing.
          if (getHierarchy && (lastEndDate != null))
          {
            if (blkStatus == 10)
            {
              data.put("lastEndTime",
                MessageFormat.format(rb.getString("STOPPED_BY_USER"), new Object[]{NLSUtil.getFormattedDate(bajaContext, lastEndDate)}));
            }
            else if ((blkStatus == 11) || (blkStatus == 3))
            {
              data.put("lastEndTime", NLSUtil.getFormattedDate(bajaContext, lastEndDate));
            }
          }

          if ((!createLike) && (nextSchDate != null))
          {
            data.put("nextSchDate", NLSUtil.getFormattedDate(servletContext, request, nextSchDate));
          }

          // Blackout Schedule Info
          schBean.setLocale(NLSUtil.getClientLocale(request));
          schBean.setScheduleTypeSB("later");

          // A non-null region makes the blackout region-based. Otherwise it is offset-based and
          // keeps mainTZDelta, which is the value given to the bean as a minute offset in
          // createLike mode.
          if (mainTZRgn != null)
          {
            data.put("timezoneRgn", mainTZRgn);
            OraDisplayLocaleInfo localeInfo = OraDisplayLocaleInfo.getInstance(NLSUtil.getClientLocale(request));
            String timezoneDisplay = localeInfo.getDisplayTimeZone(mainTZRgn);
            data.put("timezone", timezoneDisplay);
          }
          else
          {
            regionBased = false;
            data.put("timezone", getTimezoneString(mainTZDelta));
            data.put("timezoneDelta", mainTZDelta + "");
          }

          data.put("regionBased", new Boolean(regionBased));

          // This is taken once so every past or future check below compares against the same
          // instant.
          Calendar nowCal = Calendar.getInstance();
          Calendar startDateCal = Calendar.getInstance();
          startDateCal.setTime(startDate);
          schBean.setStartDate(startDateCal); // This is in the main timezone

          // A copy keeps the source's timezone. A start time already in the past is replaced by
          // the bean's default, so the copy is not scheduled in the past.
          if (createLike)
          {
            if (regionBased)
              schBean.setStartTimeZoneRegionSB(mainTZRgn);
            else
              schBean.setTimeZoneMinuteOffset(mainTZDelta);

            if (startDateCal.before(nowCal) /* Date is in the past */)
            {
              schBean.setDefaultStartTime();
            }
          }

          // Duration source 2 means a fixed length, 1 means an end date, and any other value means
          // indefinite.
          if (freqCode == 1) // One time
          {
            if (durationSource == 2) // Fixed duration
            { 
              schBean.setDuration(duration);
              schBean.setDurationTypeSB("interval_duration");
            }
            else if (durationSource == 1) // End date is specified
            {
              schBean.setDurationTypeSB("end_date_duration");
              if (endDate != null)
              {
                Calendar endDateCal = Calendar.getInstance();
                endDateCal.setTime(endDate);
                schBean.setDurEndDate(endDateCal);
                // The same rule as the start date applies: a copied end date that has already
                // passed is reset to the default.
                if (createLike)
                {
                  if (endDateCal.before(nowCal))
                  {
                    schBean.setDefaultDurEndTime();
                  }
                }
              }
            }
            else
            {
              schBean.setDurationTypeSB("indef_duration");
            }
          }
          else
          {
            // A repeating blackout always uses an interval duration. Its end date is the
            // repeat-until date.
            schBean.setDuration(duration);
            schBean.setDurationTypeSB("interval_duration");

            if (endDate != null)
            {
              Calendar endDateCal = Calendar.getInstance();
              endDateCal.setTime(endDate);

              // A copy drops a repeat-until date that is already past. It still marks the schedule
              // as "custom", leaving the bean without an end date.
              if (createLike)
              {
                if (endDateCal.after(nowCal))
                {
                  schBean.setEndDate(endDateCal);
                }
              }
              else
              {
                schBean.setEndDate(endDateCal);
              }

              schBean.setRepeatUntilTypeSB("custom");
            }
            else
            {
              schBean.setRepeatUntilTypeSB("indefinite");
            }
          }
          
          // This must run after the duration fields are set. A null result leaves endTS null,
          // which later selects the indefinite schedule text.
          Calendar endTSCal = schBean.getCalculatedDurEndDate();
          if (endTSCal != null)
          {
            endTS = endTSCal.getTime();
          }

          // Zero or a negative interval leaves the bean's repeat count as it is.
          if (interval > 0)
          {
            schBean.setRepeatCountSB(interval);
          }

          ArrayList daysList = getJobIntArray(daysArray);
          ArrayList monthsList = getJobIntArray(monthsArray);

          // Weekly days from the database are shifted to the bean's index. For example, 2 becomes
          // 0 and 7 becomes 5, while 1 wraps to 6.
          if (freqCode == 4)
          {
            int size = daysList.size();
            for (int i=0; i<size; i++)
            {
              int val = ((Integer)daysList.get(i)).intValue();
              if (val == 1)
              {
                schBean.setDayOfTheWeek(6, true);
              }
              else
              {
                schBean.setDayOfTheWeek(val-2, true);
              }
            }
          }
          else if (freqCode == 5)
          {
            int size = daysList.size();
            for (int i=0; i<size; i++)
            {
              int val = ((Integer)daysList.get(i)).intValue();
              if (val == -1)
              {
                schBean.setDayOfTheMonth(-1, true);
              }
              else
              {
                schBean.setDayOfTheMonth(val-1, true);
              }
            }
          }
          else if (freqCode == 6)
          {
            schBean.setDaysOfDaysOfYear(daysList);

            int size = monthsList.size();
            ArrayList adjMonthList = new ArrayList();
            for (int i=0; i<size; i++)
            {
              int val = ((Integer)monthsList.get(i)).intValue();
              adjMonthList.add(new Integer(val-1));
            }
            schBean.setMonthsOfDaysOfYear(adjMonthList);
          }

          schBean.setFrequencyCode(freqCode);

          data.put("scheduleBean", schBean);

          // Unmodified copy of the schedule
          BlackoutScheduleBean copyOfScheduleBean = (BlackoutScheduleBean)schBean.clone();
          data.put("scheduleBeanOriginal", copyOfScheduleBean);

          // This count includes targets the user cannot see. It is compared with the visible count
          // to detect missing view privileges.
          actualNumTgtsInvInBlkout = blkoutDefResult.getInt(antbIndx);
        }
      }

      HashMap targetLabels = new HashMap();
      HashMap targetTZList = new HashMap();
      HashMap blackoutStatusList = new HashMap();
      HashMap jobStatusList = new HashMap();
      HashMap jobErrMsgList = new HashMap();

      // The flag is absent in createLike mode, which counts here as not started.
      Boolean blkStartedObj = (Boolean)data.selectValue(null, "blkStarted");
      boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);

      // In createLike mode this cursor is skipped. The status, job and error maps stay empty, the
      // visible count is 0, and every target row shows NOT_IN_BLACKOUT.
      if (!createLike)
      {
        // Get flattened list of targets
        flatTargetsResult = stmt.getCursor(7);

        if (flatTargetsResult != null)
        {
          flatTargetsResult.getMetaData();

          int tdnIndx = flatTargetsResult.findColumn("target_name");
          int tnIndx = flatTargetsResult.findColumn("target_name");
          int ttdnIndx = flatTargetsResult.findColumn("type_display_name");
          int ttIndx = flatTargetsResult.findColumn("target_type");
          int tzIndx = flatTargetsResult.findColumn("timezone_delta");
          int tzRgnIndx = flatTargetsResult.findColumn("timezone_region");
          int bsIndx = flatTargetsResult.findColumn("blackout_status");
          int jsIndx = flatTargetsResult.findColumn("job_status");
          flatTargetsResult.findColumn("error_message");

          while (flatTargetsResult.next())
          {
            String targetName = flatTargetsResult.getString(tnIndx);
            String targetDispName = flatTargetsResult.getString(tdnIndx);
            if (targetDispName == null)
            {
              targetDispName = targetName;
            }
            targetLabels.put(targetName, targetDispName);

            String targetType = flatTargetsResult.getString(ttIndx);
            String targetDispType = flatTargetsResult.getString(ttdnIndx);
            if (targetDispType == null)
            {
              targetDispType = targetType;
            }

            // "name|type" is the key for every per-target map. It is split back at the first '|'
            // when previous members are listed.
            String id = targetName + '|' + targetType;

            int tgtBlkStatus = flatTargetsResult.getInt(bsIndx);
            blackoutStatusList.put(id, new Integer(tgtBlkStatus));

            int tgtJobStatus = flatTargetsResult.getInt(jsIndx);
            jobStatusList.put(id, new Integer(tgtJobStatus));

            // Job status 1 is a start failure and 4 a stop failure. Other values add no message.
            if (tgtJobStatus == 1)
            {
              jobErrMsgList.put(id, rb.getString("AGENT_START_FAILED"));
            }
            else if (tgtJobStatus == 4)
            {
              jobErrMsgList.put(id, rb.getString("AGENT_STOP_FAILED"));
            }

            // A region is recorded when the blackout is region-based, or when an offset-based
            // blackout is being edited before it started or copied. Otherwise the offset is stored
            // as a string.
            if (regionBased ||
                ((!regionBased) && (edit && (!blkStarted))) ||
                (!regionBased && createLike))
            {
              String tzRgn = flatTargetsResult.getString(tzRgnIndx);
              targetTZList.put(id, tzRgn);

              // Only the first target's region becomes the main region. Later targets never
              // replace it.
              if (mainTZRgn == null)
              { // No region known yet; take the target's region
                mainTZRgn = tzRgn;
                data.put("timezone", mainTZRgn);
                data.put("timezoneRgn", mainTZRgn);
              }
            }
            else
            {
              int tzDelta = flatTargetsResult.getInt(tzIndx);
              targetTZList.put(id, tzDelta + "");
            }
          }
        }
      }

      // Only targets visible to this user appear in the flattened cursor, so this can be lower
      // than the actual count.
      numUsrVisibleTgtsInvInBlkout = blackoutStatusList.size();

      // Get targets
      result = stmt.getCursor(6);
      DictionaryData selTargetDetails = new DictionaryData();
      DictionaryData depTargetDetails = new DictionaryData();
      DictionaryData prevMemberDetails = new DictionaryData();
      DictionaryData occDetails = new DictionaryData();

      HashMap selIDs = new HashMap();
      HashMap dependantTargets = new HashMap();
      HashMap topLevelList = new HashMap();

      String targetName = null;
      String targetDisplayName = null;
      String targetType = null;
      String targetDispType = null;
      String timezone = null;
      int tzDelta = 0;
      String tzRgn = null;
      int propogate = 0;
      String groupName = null;
      String groupType = null;
      String groupDispName = null;
      int level = 0;

      boolean hasAtleastOnePropogate = false;
      boolean hasAtleastOneTimezoneDiff = false;
      boolean hasAtleastOneErrorMessage = false;

      if (result != null)
      {
        GenDataObjectList selTargets = new GenDataObjectList(false);
        GenDataObjectList expTargetList = new GenDataObjectList(false);

        result.getMetaData();

        int tdnIndx = result.findColumn("target_name");
        int tnIndx = result.findColumn("target_name");
        int ttIndx = result.findColumn("target_type");
        int ttdnIndx = result.findColumn("type_display_name");
        int tzIndx = result.findColumn("timezone_delta");
        int tzRgnIndx = result.findColumn("timezone_region");
        int imIndx = result.findColumn("include_members");
        int ctnIndx = result.findColumn("composite_target_name");
        int cttIndx = result.findColumn("composite_target_type");
        int lvlIndx = result.findColumn("hierarchy_level");

        // Group name, type and level are declared outside the loop. Without the hierarchy, level
        // stays 0, so every row is treated as a selected target.
        while (result.next())
        {
          DictionaryData rowData = new DictionaryData();

          targetName = result.getString(tnIndx);
          targetDisplayName = result.getString(tdnIndx);
          if (targetDisplayName == null)
          {
            targetDisplayName = targetName;
          }
          targetType = result.getString(ttIndx);
          targetDispType = result.getString(ttdnIndx);
          if (targetDispType == null)
          {
            targetDispType = targetType;
          }
          tzDelta = result.getInt(tzIndx);
          tzRgn = result.getString(tzRgnIndx);
          // This is the same fallback as for the flattened list. It applies in createLike mode,
          // where that list was skipped.
          if (((!regionBased && edit && !blkStarted) ||
               (!regionBased && createLike)) &&
              (mainTZRgn == null))
          { // No region known yet; take the target's region
            mainTZRgn = tzRgn;
            data.put("timezone", mainTZRgn);
            data.put("timezoneRgn", mainTZRgn);
          }

          propogate = result.getInt(imIndx);

          String id = targetName + '|' + targetType;

          // A target missing from the flattened list is shown as not in blackout.
          Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
          if ((tgtBlkStatus != null) && (tgtBlkStatus.intValue() == /*IN_BLACKOUT*/(1)))
          {
            rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
          }
          else
          {
            rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
          }

          String errMessage = (String)jobErrMsgList.get(id);
          if (errMessage != null)
          {
            hasAtleastOneErrorMessage = true;
            rowData.put("errMsg", errMessage);
          }

          if (getHierarchy)
          {
            groupName = result.getString(ctnIndx);
            groupType = result.getString(cttIndx);
            level = result.getInt(lvlIndx);
          }

          rowData.put("targetName", targetDisplayName);
          rowData.put("actualTypeName", targetType);
          rowData.put("defaultTypeName", targetDispType);

          // include_members 0 maps to "no", 1 maps to "yes", and any other value maps to "na".
          if (propogate == 0)
          {
            rowData.put("propogate", "no");
          }
          else if (propogate == 1)
          {
            rowData.put("propogate", "yes");
            hasAtleastOnePropogate = true;
          }
          else
          {
            rowData.put("propogate", "na");
          }

          rowData.put("selectedID", targetName + '|' + targetType);

          // This condition must match the one used for the flattened list so targetTZList holds
          // the same kind of value, region or offset, for every target.
          if (regionBased ||
              ((!regionBased) && (edit && (!blkStarted))) ||
              (!regionBased && createLike))
          {
            rowData.put("timezoneRgn", tzRgn);
            rowData.put("timezone", tzRgn);
            if (!mainTZRgn.equals(tzRgn))
            {
              hasAtleastOneTimezoneDiff = true;
            }

            // The blackout window is shown in the target's own timezone. A null converted start
            // shows the ERROR text. A null converted end, including a null endTS, shows the
            // indefinite text.
            Date adjStartDate = BlackoutEvents.getConvertedTimestamp(startDate, mainTZRgn, tzRgn);
            if (adjStartDate != null)
            {
              Date adjEndDate = BlackoutEvents.getConvertedTimestamp(endTS, mainTZRgn, tzRgn);
              if (adjEndDate != null)
              {
                rowData.put("schedule",
                  MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                    new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate),
                                 NLSUtil.getFormattedDate(bajaContext, adjEndDate)}));
              }
              else
              {
                rowData.put("schedule",
                  MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                    new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate)}));
              }
            }
            else
            {
              rowData.put("schedule", srb.getString("ERROR"));
            }

            targetTZList.put(targetName + '|' + targetType, tzRgn);
          }
          else
          {
            String tzID = getTimezoneString(tzDelta);
            rowData.put("timezoneDelta", tzDelta + "");

            rowData.put("timezone", tzID);
            if (mainTZDelta != tzDelta)
            {
              hasAtleastOneTimezoneDiff = true;
            }

            Date adjStartDate = BlackoutData.getConvertedTimestamp(startDate, mainTZDelta, tzDelta);
            if (adjStartDate != null)
            {
              Date adjEndDate = BlackoutData.getConvertedTimestamp(endTS, mainTZDelta, tzDelta);
              if (adjEndDate != null)
              {
                rowData.put("schedule",
                  MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                    new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate),
                                 NLSUtil.getFormattedDate(bajaContext, adjEndDate)}));
              }
              else
              {
                rowData.put("schedule",
                  MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                    new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate)}));
              }
            }
            else
            {
              rowData.put("schedule", srb.getString("ERROR"));
            }

            targetTZList.put(targetName + '|' + targetType, tzDelta + "");
          }

          targetLabels.put(targetName, targetDisplayName);

          // Level 0 rows are targets added directly to the blackout.
          if (level == 0)
          {
            if (propogate == 0)
            {
              selIDs.put(targetName + '|' + targetType, "no");
            }
            else if (propogate == 1)
            {
              selIDs.put(targetName + '|' + targetType, "yes");
            }
            else
            {
              selIDs.put(targetName + '|' + targetType, "na");
            }

            selTargets.addItem(rowData);
          }

          if (!getHierarchy) continue;

          if (selIDs.containsKey(targetName + '|' + targetType) ||
              dependantTargets.containsKey(targetName + '|' + targetType))
          {
            // The target has been explicitly added, so we want to display
            // it in its own row.
            continue;
          }
          // For each target, trace back the parent/primary groups until
          // you hit level 0. For the hit level 0 case, treat the last parent
          // found as the actual parent for display purposes as only that
          // parent has been explicitly added.
          if (level == 1)
          {
            topLevelList.put(targetName + '|' + targetType, groupName + '|' + groupType);
          }
          else if (level != 99)
          { // Look at Top Level List
            String mainGroupID = (String)topLevelList.get(groupName + '|' + groupType);
            if (mainGroupID != null)
            {
              int sepIndex = mainGroupID.indexOf('|');
              groupName = mainGroupID.substring(0, sepIndex);
              groupType = mainGroupID.substring(sepIndex+1, mainGroupID.length());
            }
          }
          else if (level == 99)
          { // Selected targets that are part of group
            if (propogate == 0)
            {
              selIDs.put(targetName + '|' + targetType, "no");
            }
            else if (propogate == 1)
            {
              selIDs.put(targetName + '|' + targetType, "yes");
            }
            else
            {
              selIDs.put(targetName + '|' + targetType, "na");
            }

            selTargets.addItem(rowData);

            continue;
          }

          // Group labels are looked up by name only, because targetLabels is keyed by target name,
          // not by "name|type".
          if ((groupName != null) && (groupType != null))
          {
            groupDispName = (String)targetLabels.get(groupName);
            if (groupDispName == null)
            {
              groupDispName = groupName;
            }

            rowData.put("parentName", groupDispName);
            rowData.put("parentActualType", groupType);

            rowData.put("parentID", groupName + '|' + groupType);
          }


          // Marking the target here makes any later row for the same target skip at the
          // containsKey check above.
          dependantTargets.put(targetName + '|' + targetType, targetName + '|' + targetType);
          expTargetList.addItem(rowData);
        }

        selTargetDetails.put("actualData", selTargets);
        depTargetDetails.put("actualData", expTargetList);
      }

      if (getHierarchy)
      {
        data.put("missingViewPrivs", Boolean.FALSE);
        data.put("previousMembers", Boolean.FALSE); // Assume there are no previous members

        // Previous members are listed only for a non-privileged user who sees fewer targets than
        // the blackout holds. They are the flattened targets that appear neither as selected nor
        // as dependent rows.
        if (!isSuperUser && (numUsrVisibleTgtsInvInBlkout < actualNumTgtsInvInBlkout))
        {
          // User lacks view privilege on at least one target in the blackout.
          data.put("missingViewPrivs", Boolean.TRUE); 

          GenDataObjectList previousMemberList = new GenDataObjectList(false);
          for (Iterator se = blackoutStatusList.keySet().iterator(); se.hasNext(); )
          {
            String pmid = (String)se.next();
            if ( (!selIDs.containsKey(pmid))
                  &&
                 ( !dependantTargets.containsKey(pmid) )
               )
            {
              data.put("previousMembers", Boolean.TRUE); // There are previous members

              int sepIndex = pmid.indexOf('|');
              String pmTargetName = pmid.substring(0, sepIndex);
              String pmTargetType = pmid.substring(sepIndex+1, pmid.length());

              DictionaryData pmrow = new DictionaryData();

              Integer tgtBlkStatus = (Integer)blackoutStatusList.get(pmid);
              if ((tgtBlkStatus != null) && (tgtBlkStatus.intValue() == /*IN_BLACKOUT*/(1)))
              {
                pmrow.put("blkStatus", rb.getString("IN_BLACKOUT"));
              }
              else
              {
                pmrow.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
              }

              String errMessage =(String)jobErrMsgList.get(pmid);
              if (errMessage != null)
              {
                hasAtleastOneErrorMessage = true;
                pmrow.put("errMsg", errMessage);
              }

              // NEEDSWORK: See if target display name is loaded from DB
              // for this previous member.
              String pmTargetDisplayName = (String)targetLabels.get(pmTargetName);
              if (pmTargetDisplayName == null)
              {
                // Previous member - So no label. So just set key as
                // display name
                pmTargetDisplayName = pmTargetName;
              }

              pmrow.put("targetName", pmTargetDisplayName);
              pmrow.put("actualTypeName", pmTargetType);
              pmrow.put("selectedID", pmid);

              // This string is a region or an offset, depending on which branch stored it for this
              // target.
              String pmTZStr = (String)targetTZList.get(pmid);
              int pmTZDelta = -1;
              String pmTZRgn = null;

              if (regionBased)
              {
                pmTZRgn = pmTZStr;
                pmrow.put("timezoneRgn", pmTZRgn);
                pmrow.put("timezone", pmTZRgn);
                if (!mainTZRgn.equals(pmTZRgn))
                {
                  hasAtleastOneTimezoneDiff = true;
                }

                Date adjStartDate = BlackoutEvents.getConvertedTimestamp(startDate, mainTZRgn, pmTZRgn);
                if (adjStartDate != null)
                {
                  Date adjEndDate = BlackoutEvents.getConvertedTimestamp(endTS, mainTZRgn, pmTZRgn);
                  if (adjEndDate != null)
                  {
                    pmrow.put("schedule",
                      MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                        new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate),
                                     NLSUtil.getFormattedDate(bajaContext, adjEndDate)}));
                  }
                  else
                  {
                    pmrow.put("schedule",
                      MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                        new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate)}));
                  }
                }
                else
                {
                  pmrow.put("schedule", srb.getString("ERROR"));
                }
              }
              else
              {
                // The stored offset string is parsed with 0 passed as the default.
                pmTZDelta = BlackoutData.getIntValue(pmTZStr, 0);
                String pmTZID = getTimezoneString(pmTZDelta);
                pmrow.put("timezoneDelta", pmTZDelta + "");

                pmrow.put("timezone", pmTZID);
                if (mainTZDelta != pmTZDelta)
                {
                  hasAtleastOneTimezoneDiff = true;
                }

                Date adjStartDate = getConvertedTimestamp(startDate, mainTZDelta, pmTZDelta);
                if (adjStartDate != null)
                {
                  Date adjEndDate = getConvertedTimestamp(endTS, mainTZDelta, pmTZDelta);
                  if (adjEndDate != null)
                  {
                    pmrow.put("schedule",
                      MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                        new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate),
                                     NLSUtil.getFormattedDate(bajaContext, adjEndDate)}));
                  }
                  else
                  {
                    pmrow.put("schedule",
                      MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                        new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate)}));
                  }
                }
                else
                {
                  pmrow.put("schedule", srb.getString("ERROR"));
                }
              }

              previousMemberList.addItem(pmrow);
            }
          }

          prevMemberDetails.put("actualData", previousMemberList);
        }

        // Get occurrences
        occurrencesResult = stmt.getCursor(8);

        if (occurrencesResult != null)
        {
          GenDataObjectList occurrencesList = new GenDataObjectList(false);

          result.getMetaData();

          int occIndx = occurrencesResult.findColumn("occurrence_number");
          int stdIndx = occurrencesResult.findColumn("start_time");
          int endIndx = occurrencesResult.findColumn("end_time");

          int occurrence = 0;
          Timestamp occStart = null;
          Timestamp occEnd = null;

          int counter = 0;


          // At most 200 occurrences are read. A counter that reaches 200 sets the limit tip and
          // hasExceededOccDataLimit.
          while (occurrencesResult.next() && (counter < 200))
          {
            counter++;

            DictionaryData rowData = new DictionaryData();

            occurrence = occurrencesResult.getInt(occIndx);
            occStart = occurrencesResult.getTimestamp(stdIndx);
            occEnd = occurrencesResult.getTimestamp(endIndx);

            rowData.put("occ", new Integer(occurrence));
            if (occStart != null)
            {
              rowData.put("start", NLSUtil.getFormattedDate(servletContext, request, occStart));
            }
            if (occEnd != null)
            {
              rowData.put("end", NLSUtil.getFormattedDate(servletContext, request, occEnd));
            }
            
            occurrencesList.addItem(rowData);
          }

          occDetails.put("actualData", occurrencesList);

          if (counter == 200)
          {
            data.put("occDetailsDataLimit",
              MessageFormat.format(rb.getString("BLACKOUT_HISTORY_LIMIT_TIP") ,
                new Object[]{new Integer(200)}));
            data.put("hasExceededOccDataLimit", Boolean.TRUE); 
          }
          else
          {
            data.put("hasExceededOccDataLimit", Boolean.FALSE);
          }
        }
      }

      // These flags are stored as the strings "true" and "false", not as Boolean objects.
      data.put("hasAtleastOneTimezoneDiff", hasAtleastOneTimezoneDiff + "");
      data.put("hasAtleastOnePropogate", hasAtleastOnePropogate + "");
      data.put("hasAtleastOneErrorMessage", hasAtleastOneErrorMessage + "");
      data.put("blkCreator", blkCreator);
      data.put("targetTZList", targetTZList);
      data.put("selTargets", selIDs);
      data.put("targetLabels", targetLabels);
      data.put("flatBlackoutStatusList", blackoutStatusList);
      data.put("flatJobStatusList", jobStatusList);
      data.put("flatJobErrorList", jobErrMsgList);

      // Each entry holds its rows under "actualData". The previous-member and occurrence entries
      // stay empty when the hierarchy or privilege conditions above were not met.
      data.put("S", selTargetDetails);
      data.put("D", depTargetDetails);
      data.put("P", prevMemberDetails);
      data.put("O", occDetails);

      // The bean writes its own entries last, after every other value has been set.
      schBean.toDataObject(request, data);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("Selected targets: " + selIDs);
      }
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
      data.put("dataError", "true");
      // Code 20703 is reported as "no such blackout". Any other code shows the blackout name along
      // with the driver message.
      int errCode = e.getErrorCode();
      if (errCode == 20703)
      {
        data.put("dataErrMessage", MessageFormat.format(rb.getString("NO_SUCH_BLACKOUT"), new Object[]{blkName}));
      }
      else
      {
        data.put("dataErrMessage", MessageFormat.format(rb.getString("ERR_GETTING_BLACKOUT"),
          new Object[]{blkName, e.getMessage()}));
      }
    }
    finally
    {
      // Every cursor is closed before the connection, statement and target cursor, whether the
      // call succeeded or not.
      JDBCUtil.close(occurrencesResult);
      JDBCUtil.close(scheduleDaysArrayResult);
      JDBCUtil.close(scheduleMonthsArrayResult);
      JDBCUtil.close(blkoutDefResult);
      JDBCUtil.close(flatTargetsResult);
      JDBCUtil.close(conn, stmt, result);
    }
  }

}
