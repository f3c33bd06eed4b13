package oracle.sysman.eml.admin.rep.blackout;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.msg.MessageUtil;
import oracle.sysman.emSDK.page.msg.PageMsgBoxData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BlackoutEvents
{
  private static final Category m_log
    = Category.getInstance(oracle.sysman.eml.admin.rep.blackout.BlackoutEvents.class);

  public static EventResult doSubmit(BajaContext context, Page page,
    PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();

    /*
     * Retrieve the cache data object.
     */
    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);
    // An expired cache flags the request and returns before anything is read or submitted.
    if (cacheData == null)
    {
      request.setAttribute("blkCacheExpiredErr", Boolean.TRUE);
      return doNull(context, page, event);
    }
    /*
     * Was the blackout started?
     */
    Boolean blkStartedObj = (Boolean)cacheData.selectValue( null, "blkStarted");
    boolean blkStarted    = Boolean.TRUE.equals(blkStartedObj);

    String mode = event.getParameter("mode");
    boolean createRbk = "createRBK".equalsIgnoreCase(mode);

    /*
     * Name of the blackout.
     */
    String blkName = (String)cacheData.selectValue( null, "blkName");
    // A name from the page property is used only when the cache holds none.
    blkName = (blkName != null) ? blkName : page.getProperty("blkName");

    /*
     * Frequency code for the repeat type.
     */
    int repeatType = 0;

    /*
     * Resource bundle for MessageFormat.format().
     */
    ResourceBundle rb =
      NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

    // Retroactive creation follows a separate path with its own bean, procedure and error codes.
    if (!createRbk)
    {
      /*
       * Comment for adding blackout.
       */
      String blkComm = (String)cacheData.selectValue( null, "blkComm");

      /*
       * Reason for adding blackout.
       */
      String blkReason = (String)cacheData.selectValue( null, "blkReason");
      String reasonNlsStr = BlackoutData.getReasonDispString(request, blkReason);
      // The display string is saved back into the cache so later pages can show it.
      cacheData.put("blkReasonDisp", reasonNlsStr);

      String blkCreator = (String)cacheData.selectValue(null, "blkCreator");

      String logString = "blackout created by (applies to edit only)****";
      if (m_log.isDebugEnabled())
      {
        m_log.debug("blackout name to submit ****" + blkName);
        m_log.debug("blackout reason to submit ****" + blkReason);
        m_log.debug(logString + blkCreator);
      }

      /*
       * Was a new reason specified?
       */
      Boolean newReason = (Boolean)cacheData.selectValue( null, "checked");
      String newReasonString = null;
      if ((newReason != null) && newReason.booleanValue())
      {
        /*
         * The new reason specified.
         */
        newReasonString = (String)cacheData.selectValue( null, "newPurpose");
      }

      /*
       * Has the blackout applies to all jobs checkbox been checked?
       */
      Boolean jobsChecked = (Boolean)cacheData.selectValue( null, "jobsChecked");
      /*
       * If so, this flag indicate all the jobs of the target is
       * included in the blackout.
       */
      int jobFlag = 0;
      if ((jobsChecked != null) && jobsChecked.booleanValue())
        jobFlag = 1;

      HashMap selTargets = BlackoutData.getFinalListOfTargets(context, page);

      /*
       * convert the target list to the object array.
       */
      Object newTargets[][] = new Object[selTargets.size()][3];

      int i = 0;
      logString = "target to add  ****";
      for (Iterator se = selTargets.keySet().iterator(); se.hasNext();) 
      {
        String id = (String)se.next();
        // Each target key has the form "name|type" and is split at the first '|'. A key without
        // '|' throws StringIndexOutOfBoundsException.
        String memTarget = id.substring(0, id.indexOf('|'));
        String memType =
          id.substring(id.indexOf('|') + 1, id.length());
        String propChoice = (String)selTargets.get(id);
        newTargets[i][0] = memTarget;
        newTargets[i][1] = memType;
        // The per-target choice is coded as "no" = 0 and "yes" = 1. Any other value, null
        // included, becomes 2.
        if ("no".equals(propChoice))
          newTargets[i][2] = new Integer(0);
        else if ("yes".equals(propChoice))
          newTargets[i][2] = new Integer(1);
        else
          newTargets[i][2] = new Integer(2);
        if (m_log.isDebugEnabled())
        {
          m_log.debug(logString + memTarget + "--" + memType + "--"
            + propChoice);
        }
        i++;
      }

      /*
       * Schedule bean of the blackout.
       */
      BlackoutScheduleBean schBean =
        (BlackoutScheduleBean)cacheData.selectValue( null, "scheduleBean");
      // The schedule bean is assumed to be present. A missing bean throws NullPointerException
      // here.
      String startType  = schBean.getScheduleTypeSB();
      boolean hasTZRegion = false;
      int tzDelta = -1;

      /*
       * Timezone region from the user.
       */
      String timezoneRgn =
        (String)cacheData.selectValue( null, "timezoneRgn");
      // A region made only of blanks counts as no region, so the delta is used instead.
      if ((timezoneRgn != null) && (timezoneRgn.trim().length() != 0))
        hasTZRegion = true;

      /*
       * Select the timezone. A delta or a region.
       */
      String timezoneDelta = (String)cacheData.selectValue( null,
        "timezoneDelta");
      // The delta is parsed without a guard, so a value that is not numeric throws
      // NumberFormatException before any database work starts. When no delta is given it stays -1.
      if (timezoneDelta != null)
      {
        /*
         * Parse the timezone delta.
         */
        tzDelta = Integer.parseInt(timezoneDelta);
      }

      /*
       * Derive the start timestamp of the blackout.
       */
      Timestamp startTS = null;
      // For any start type other than "later", the blackout starts now, adjusted to the user's
      // timezone region, or to the delta when no region is given.
      if ("later".equals(startType))
      {
        /*
         * Blackout starts at a scheduled date.
         */
        Calendar startDateCal = schBean.getStartDate();
        Date startDate = startDateCal.getTime();
        startTS = new Timestamp(startDate.getTime());
      }
      else
      {
        /*
         * Get the current timestamp for the timezone.
         */
        if (hasTZRegion)
          startTS = new Timestamp(getAdjustedNow(timezoneRgn).getTime());
        else
          startTS = new Timestamp(getAdjustedNow(tzDelta).getTime());
      }
      if (m_log.isDebugEnabled())
        m_log.debug("startTS : " + startTS);

      /*
       * Duration type of the blackout.
       */
      String durationType = schBean.getDurationTypeSB();
      if (m_log.isDebugEnabled())
        m_log.debug("durationType : " + durationType);

      /*
       * Define durEndTS or durationHour and durationMin
       * depending upon the durationType of the blackout.
       */
      Timestamp durEndTS = null;
      int durationHour = 0;
      int durationMin  = 0;
      if ("interval_duration".equals(durationType) )
      {
        /*
         * Blackout's duration is defined as an Interval.
         */
        durationHour = schBean.getDurationHourSB();
        durationMin = schBean.getDurationMinuteSB();
        if (m_log.isDebugEnabled())
        {
          m_log.debug("durationHour : " + durationHour);
          m_log.debug("durationMin : " + durationMin);
        }
      }
      else if ("end_date_duration".equals(durationType))
      {
        /*
         * Blackout's duration is defined by an absolute end
         * time.
         */
        Calendar endDateCal = schBean.getDurEndDate();
        Date endDate = endDateCal.getTime();
        durEndTS = new Timestamp(endDate.getTime());
        if (m_log.isDebugEnabled())
          m_log.debug("durEndTS : " + durEndTS);
      }
      // The start hour and minute are taken in the server's default timezone from the same instant
      // used for the start timestamp.
      Calendar sDateCal = Calendar.getInstance();
      sDateCal.setTime(startTS);
      int execHours = sDateCal.get(Calendar.HOUR_OF_DAY);
      int execMinutes = sDateCal.get(Calendar.MINUTE);

      /*
       * Start defining the schedule.
       */
      String repeatTypeStr = schBean.getRepeatTypeSB();
      repeatType = schBean.getFrequencyCode();
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Repeat type: " + repeatTypeStr + " -- Frequency code: " +
          repeatType);
      }
      ArrayList dayList = new ArrayList();
      ArrayList monthList = new ArrayList();
      // This stays -1 when no interval type applies, such as one-time or weekday, month or year
      // repeats, and -1 is passed on as the interval.
      int repeatInterval = -1;

      String rpeatUntilType = schBean.getRepeatUntilTypeSB();
      Timestamp endTS = null;

      if (!"oneTimeOnly".equals(repeatTypeStr))
      {
        /*
         * A repeat is defined.
         */
        int intervalCount = schBean.getRepeatCountSB();
        if ("byWeeks".equals( repeatTypeStr ))
        {
          /*
           * Convert interval weeks to number of minutes.
           */
          repeatInterval = intervalCount*7*24*60;
        }
        else if ("byDays".equals( repeatTypeStr ))
        {
          /*
           * Convert interval days to number of minutes.
           */
          repeatInterval = intervalCount*24*60;
        }
        else if ("byHours".equals( repeatTypeStr ))
        {
          /*
           * Convert interval hours to number of minutes.
           */
          repeatInterval = intervalCount*60;
        }
        else if ("byMinutes".equals( repeatTypeStr ))
        {
          /*
           * Interval is already in minutes.
           */
          repeatInterval = intervalCount;
        }

        // Only one of the weekday, month-day or year-day lists is built for a given repeat type.
        // For the interval types (weeks, days, hours, minutes) both lists stay empty and are
        // passed on as empty arrays.
        if ("byWeekDays".equals(repeatTypeStr ))
        {
          /*
           * Build the weekly day list.
           */
          if (schBean.getDayOfTheWeekSelected(6))
            dayList.add(new Integer(1));
          // Weekday indexes 0 to 5 map to day numbers 2 to 7, and index 6 was added first as day
          // 1. For example, with indexes 0 and 6 selected the list is [1, 2].
          for (int i1 = 0; i1 < 6; i1++)
          {
            if (schBean.getDayOfTheWeekSelected(i1))
              dayList.add(new Integer(i1 + 2));
          }
        }
        /*
         * Build the month by day list for the schedule.
         */
        else if ("byMonth".equals( repeatTypeStr ))
        {
          for ( int i1 = 0; i1 < 31; i1++ )
          {
            if (schBean.getDayOfTheMonthSelected(i1))
              dayList.add(new Integer(i1 + 1));
          }

          /*
           * Day index -1 is passed on as -1.
           */
          if (schBean.getDayOfTheMonthSelected(-1))
            dayList.add(new Integer(-1));
        }
        else if ("byYear".equals(repeatTypeStr ))
        {
          /*
           * Build the array of dayMonth day selected for the
           * year.
           */
          ArrayList monthsOfDaysInYear =
            schBean.getMonthsOfDaysOfYear();
          ArrayList daysOfDaysInYear =
            schBean.getDaysOfDaysOfYear();

          // This calendar is only set to January and is never read.
          Calendar cal = Calendar.getInstance();
          cal.set(Calendar.MONTH, Calendar.JANUARY);
          Integer sMonth;
          Integer sDay;
          int size = monthsOfDaysInYear.size();
          // The months and days lists are read in parallel by index, so they must be the same
          // length. Each month is shifted by one, so a zero-based January entry (0) is sent as 1.
          for(int i1 = 0; i1 < size; i1++)
          {
            sMonth = (Integer)monthsOfDaysInYear.get(i1);
            sDay   = (Integer)daysOfDaysInYear.get(i1);
            dayList.add(sDay);
            monthList.add(new Integer( sMonth.intValue() + 1));
          }
        }
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Day List : " + dayList +
            "\n Month List: " + monthList);
        }

        /*
         * Defined the endData timestamp if one is to be defined.
         */
        if ("custom".equals(rpeatUntilType))
        {
          // An end date applies only to a "custom" repeat-until type. Otherwise, or when the date
          // is null, endTS stays null and no end is sent.
          Calendar endDateCal = schBean.getEndDate();
          if (endDateCal != null)
          {
            Date endDate = endDateCal.getTime();
            endTS = new Timestamp(endDate.getTime());
          }
        }
      }

      Object[] dayListArray  = dayList.toArray();
      Object[] monthListArray = monthList.toArray();

      /*
       * Get a database connection.
       */
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      Exception ex = null;
      try
      {
        String sql = "begin mgmt_blackout_ui.add_blackout(?,?,?,?,?,?); end; ";
        // Edit mode calls modify_blackout, which takes a seventh parameter, the creator, bound
        // further below. Any other mode adds a new blackout.
        if (mode.equals("edit"))
          sql = "begin mgmt_blackout_ui.modify_blackout(?,?,?,?,?,?,?); end; ";

        ServletContext svltCtx =
          (ServletContext)context.getService(ServletContext.class, null);
        ConnectionService connSrv =
          (ConnectionService)
            ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
        conn = (OracleConnection)connSrv.getConnection(request);

        stmt = (OracleCallableStatement)conn.prepareCall(sql);
        // A reason made only of blanks is sent as SQL NULL instead of an empty string.
        if ((blkReason != null) && (blkReason.trim().length() == 0))
          blkReason = null;
        stmt.setString( 1, blkName );
        stmt.setString( 2, blkReason );
        stmt.setString( 3, blkComm );
        stmt.setInt( 4, jobFlag );

        ArrayDescriptor nvpairDesc =
          oracle.sql.ArrayDescriptor.createDescriptor("MGMT_BLACKOUT_TARGET_LIST", conn);
        ARRAY newArray = new ARRAY(nvpairDesc, conn, newTargets );
        stmt.setARRAY(5, newArray);

        /*
         * Populate the BlackoutSchedule object.
         */
        Object [] scheduleData = new Object[12];

        /*
         * [0] frequency
         */
        scheduleData[0] = new Integer(repeatType);

        /*
         * [1] startTS
         */
        scheduleData[1] = startTS;

        /*
         * [2] endTS, duration, or NULL
         */
        if ("oneTimeOnly".equals(repeatTypeStr))
        {
          if ("interval_duration".equals(durationType))
          {
            /*
             * Duration is set to n minutes; no endTS is needed.
             */
            scheduleData[8] = new Integer(durationHour * 60 + durationMin);
            scheduleData[2] = null;
          }
          else if ("end_date_duration".equals(durationType))
          {
            /*
             * Duration is null; endTS is needed.
             */
            scheduleData[8] = null;
            scheduleData[2] = durEndTS;
          }
          else
          {
            scheduleData[8] = null;
            scheduleData[2] = null;
          }
        }
        else
        {
          /*
           * A duration is needed for a repeating blackout.
           */
          scheduleData[8] = new Integer(durationHour * 60 + durationMin);

          /*
           * The end timestamp follows from the repeat-until type.
           */
          if (endTS == null)
            scheduleData[2] = null;
          else
            scheduleData[2] = endTS;
        }

        /*
         * [3] startHH
         */
        scheduleData[3] = new Integer(execHours);

        /*
         * [4] startMI
         */
        scheduleData[4] = new Integer(execMinutes);

        /*
         * [5] interval minutes
         */
        scheduleData[5] = new Integer(repeatInterval);

        /*
         * [6] month array
         */
        ArrayDescriptor jobIntArrayDesc =
          oracle.sql.ArrayDescriptor.createDescriptor(
            "MGMT_JOB_INT_ARRAY", conn);
        scheduleData[6] = new ARRAY(jobIntArrayDesc, conn, monthListArray);

        /*
         * [7] day array
         */
        scheduleData[7] = new ARRAY(jobIntArrayDesc, conn, dayListArray);

        /*
         * The following depends on the type of time zone
         * determination that was made.
         */
        if (hasTZRegion)
        {
          /*
           * [9] timezone
           */
          scheduleData[9] = new Integer (4);
          /*
           * [10] tzdelta
           */
          scheduleData[10] = null;
          /*
           * [11] tzstring
           */
          scheduleData[11] = new String(timezoneRgn);
        }
        else
        {
          /*
           * [9] timezone
           */
          scheduleData[9] = new Integer(3);

          /*
           * [10] tzdelta
           */
          scheduleData[10] = new Integer(tzDelta);

          /*
           * [11] tzstring
           */
          scheduleData[11] = null;
        }

        StructDescriptor schStructArrayDesc =
          oracle.sql.StructDescriptor.createDescriptor(
            "MGMT_BLACKOUT_SCHEDULE_RECORD", conn);
        STRUCT blkSchedule = new STRUCT(schStructArrayDesc, conn, scheduleData);
        stmt.setSTRUCT(6, blkSchedule);

        // This must match the choice of SQL above. A seven-parameter call with parameter 7 left
        // unbound fails on execute.
        if (mode.equals("edit"))
          stmt.setString( 7, blkCreator );

        stmt.execute();
        conn.commit();
      }
      catch (SQLException e)
      {
        ex = e;
        int retCode = e.getErrorCode();

        request.setAttribute("finishFailure", Boolean.TRUE);
        request.setAttribute("step", "5");

        if ( mode.equals("edit"))
        {
          m_log.error("Exception editing: " + e.getMessage(), e );

          // Codes 20714 and 20206 give the edit-specific message naming the blackout and its
          // creator. Any other code shows the driver's own message text.
          if ((retCode == 20714) || ( retCode == 20206))
          {
            request.setAttribute("finishErrMsg",
              MessageFormat.format(
                rb.getString("ERROR_EDITING"), blkName, blkCreator));
          }
          else
          {
            request.setAttribute("finishErrMsg",
              MessageFormat.format(
                rb.getString("GENERIC_EDITING_ERROR"), blkName, e.getMessage()));
          }
        }
        else
        {
          m_log.error("Exception creating: " + e.getMessage(), e );
          // The create error codes are checked in order: 20716 gives "exists", 20410 gives "end
          // before start", 20714 or 20206 gives the create error, and anything else gives the
          // generic message.
          if ( retCode == 20716 )
          {
            request.setAttribute("finishErrMsg",
              MessageFormat.format(rb.getString("BLACKOUT_EXISTS"), blkName));
          }
          else if ( retCode == 20410)
          {
            request.setAttribute("finishErrMsg",
              MessageFormat.format(rb.getString("END_DATE_BEFORE_START"), blkName));
          }
          else
          {
             if ((retCode == 20714) || ( retCode == 20206))
             {
               request.setAttribute("finishErrMsg",
                 MessageFormat.format(rb.getString("ERROR_CREATING"), blkName));
             }
             else
             {
               request.setAttribute("finishErrMsg",
                 MessageFormat.format(rb.getString("GENERIC_EDITING_ERROR"), blkName, e.getMessage()));
             }
          }
         }

        // The rollback is attempted after any SQL failure. Its own failure is only logged, so the
        // original error message stays on the request.
        try
        {
          conn.rollback();
        }
        catch ( Exception anye )
        {
          m_log.error("Exception rolling back: " + anye.getMessage(), anye );
        }
      }
      finally
      {
        // The connection and statement are closed whether the call succeeded or failed.
        JDBCUtil.close(conn, stmt);
      }
      /* If there is an exception, redirect appropriately */
      if (ex != null)
        return doNull(context, page, event);
    }
    else /* Retro Active Create */
    {
       /*
        * Reason for the blackout.
        */
       String blkReason = (String)cacheData.selectValue( null, "blkReason");

       HashMap selTargets =
        BlackoutData.getFinalListOfTargets(context, page);

       /* convert the target list to the object array */
       Object newTargets[][] = new Object[selTargets.size()][2];

       int i = 0;
       for (Iterator se = selTargets.keySet().iterator(); se.hasNext();)
       {
         String id = (String)se.next();
         String memTarget = id.substring(0, id.indexOf('|'));
         String memType = id.substring(id.indexOf('|') + 1, id.length());
         newTargets[i][0] = memTarget;
         newTargets[i][1] = memType;
         i++;
       }

       /*
        * Time period bean of the blackout.
        */
       RBKTimePeriodBean schBean =
        (RBKTimePeriodBean)cacheData.selectValue( null, "scheduleBean");

       /*
        * Timezone region from the user.
        */
       String timezoneRgn =
        (String)cacheData.selectValue( null, "timezoneRgn");

       /*
        * startTS
        */
       Calendar startDateCal = schBean.getStartDate();
       Date startDate = startDateCal.getTime();
       Timestamp startTS = new Timestamp(startDate.getTime());

       /*
        * end timestamp
        */
       Calendar endDateCal = schBean.getDurEndDate();
       Date endDate = endDateCal.getTime();
       Timestamp durEndTS = new Timestamp(endDate.getTime());

       /*
        * Get a database connection.
        */
       OracleConnection conn = null;
       OracleCallableStatement stmt = null;
       Exception ex = null;
       String sql = "begin mgmt_blackout_ui.create_retroactive_blackout(?,?,?,?,?,?,?); end;";
       ServletContext svltCtx =
             (ServletContext)context.getService(ServletContext.class, null);
       ConnectionService connSrv =
             (ConnectionService)
              ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
       try
       {
         conn = (OracleConnection)connSrv.getConnection(request);

         stmt = (OracleCallableStatement)conn.prepareCall(sql);
         stmt.clearParameters();

         ArrayDescriptor nvpairDesc =
           oracle.sql.ArrayDescriptor.createDescriptor("MGMT_TARGET_ARRAY", conn);
         ARRAY newArray = new ARRAY(nvpairDesc, conn, newTargets );
         stmt.setARRAY(1, newArray);
         stmt.setString( 2, blkReason );
         stmt.setTimestamp( 3, startTS );
         stmt.setTimestamp( 4, durEndTS );
         stmt.setString( 5, timezoneRgn );
         // The out parameter has to be registered even though its value is never read, or the
         // seven-parameter call cannot execute.
         stmt.setString( 6, "Y" );
         // Out parameter; its value is not read here
         stmt.registerOutParameter( 7, Types.ARRAY, "VARCHAR2_TABLE" );

         stmt.execute();
         conn.commit();
       }
       catch (SQLException e)
       {
          ex = e;
          int retCode = e.getErrorCode();

          request.setAttribute("finishFailure", Boolean.TRUE);
          request.setAttribute("step", "5");

          try
          {
            conn.rollback();
          }
          catch ( Exception anye )
          {
            m_log.error("Exception rolling back: " + anye.getMessage(), anye );
          }
          m_log.error("Exception creating: " + e.getMessage(), e );
          // Each known code maps to its own retroactive message. Any other code gives the generic
          // retroactive error, which omits the driver's message.
          if ( retCode == 20221)
          {
            request.setAttribute("finishErrMsg", rb.getString("RBK_NO_PRIV_ERR"));
          }
          else if ( retCode == 20982)
          {
            request.setAttribute("finishErrMsg", rb.getString("RBK_DISABLED"));
          }
          else if ( retCode == 20206)
          {
            request.setAttribute("finishErrMsg",
              rb.getString("RBK_TARGET_DOES_NOT_EXIST"));
          }
          else if ( retCode == 20206)
          {
            request.setAttribute("finishErrMsg",
              rb.getString("RBK_TARGET_DOES_NOT_EXIST"));
          }
          else
          {
            request.setAttribute("finishErrMsg",
              rb.getString("RBK_CREATE_GENERIC_ERR"));
          }
        }
        finally
        {
          JDBCUtil.close(conn, stmt);
        }
        /* If there is an exception, redirect appropriately */
        if (ex != null)
          return doNull(context, page, event);
    } /* retroactive create */

    /*
     * Clear cache associated with this session
     */
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
    HttpSession session = request.getSession();

    // Reset the blackout cache for this session.
    cacheMgr.resetCachedObject( session, BlackoutData.getBlkCacheName(request, page) );
    
    // Determine the return URL.
    String returnUrl = page.getProperty("returnUrl");
    if (m_log.isDebugEnabled())
      m_log.debug("Return Url Blackout: " + returnUrl);

    // Remove our blackout-scoped cache object.
    cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());

    // Page to redirect to.
    Page redirPage = null;

    if (mode.equals("edit"))
    {
      // For an edit, a blackout that has already started and has a frequency code other than 1
      // gets the repeat-edit message. All other edits get the plain edit message.
      if (blkStarted && repeatType != 1)
      {
        String confMessage =
           MessageFormat.format(rb.getString("BLKOUT_REP_EDIT_SUCCESS"), blkName);
        session.setAttribute("confirmMsg", confMessage);
      }
      else
      {
        String confMessage =
           MessageFormat.format(rb.getString("BLKOUT_EDIT_SUCCESS"), blkName);
        session.setAttribute("confirmMsg", confMessage);
      }

      // Redirect to the blackouts summary page, which shows the confirm message.
      Page newPage = new Page("admin/rep/blackout/blackoutsMain");
      redirPage = RedirectUtils.getRedirectPage(context, newPage);
    }
    else
    {
      if (createRbk)
      {
        String createRbkSuccessMsg =
          MessageFormat.format(rb.getString("RBK_CREATE_SUCCESS"), new Object[0]);
        session.setAttribute("confirmMsg", createRbkSuccessMsg);

        // Redirect to the blackouts summary page, which shows the confirm message.
        Page newPage = new Page("admin/rep/blackout/blackoutsMain");
        redirPage = RedirectUtils.getRedirectPage(context, newPage);
      }
      else
      {
        String createSuccessMsg =
          MessageFormat.format(rb.getString("BLKOUT_CREATE_SUCCESS"), blkName);

        // With no return URL, the confirmation goes into the session and is shown on the blackouts
        // summary page.
        if (returnUrl == null)
        {
          // Redirect to the blackouts summary page, which shows the confirm message.
          session.setAttribute("confirmMsg", createSuccessMsg);
          Page newPage = new Page("admin/rep/blackout/blackoutsMain");
          redirPage = RedirectUtils.getRedirectPage(context, newPage);
        }
        else
        {
          // Redirect to the return URL with a success message.

          String strTargetDest = "";
          // A relative return URL is prefixed with the context path and servlet path. A URL that
          // already starts with the context path is used as it is.
          if (!returnUrl.startsWith(request.getContextPath()))
          {
            strTargetDest =
              request.getContextPath() + request.getServletPath() + "/" + returnUrl;
          }
          else
          {
            strTargetDest = returnUrl;
          }

          // Use the destination page message box if requested; else a
          // simple inter-page message.
          String pageMsgBox = page.getProperty("returnPageMsgBox");
          // Unless returnPageMsgBox is exactly "true", the success message is carried as an
          // inter-page message appended to the URL.
          if (!"true".equals(pageMsgBox))
          {
            MessageManager mm = MessageManager.getInstance(session);
            InterPageMessage ipm = new InterPageMessage();
            Map resultMap = new HashMap();
            resultMap.put("updateResult", "true");
            resultMap.put("updateSucceededMessage", createSuccessMsg);
            ipm.setBody(resultMap);
            strTargetDest = mm.appendToURL(strTargetDest, ipm);
          }
          else
          {
            // Build a page message data object for the destination page's region message area, and then append it to the return URL.
            PageMsgBoxData pageMsgBoxData = MessageUtil.getPageMsgBoxData( request );
            pageMsgBoxData.setMessage("confirmation", createSuccessMsg);
            MessageUtil.setDestinationPageMsgBoxData( request, pageMsgBoxData );
            strTargetDest = MessageUtil.appendPageMsgBoxDataToURL( request, strTargetDest );
          }

          // Perform the redirection.
          redirPage = RedirectUtils.getRedirectPage(strTargetDest);
        }
      }
    }

    // Return a null event with the redirect page.
    return doNull(context, redirPage, null);
  }
}
