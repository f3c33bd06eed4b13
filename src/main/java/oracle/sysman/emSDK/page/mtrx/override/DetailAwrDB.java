/*
 * Loads AWR history for one metric key through AWRAgentQuery and reduces it to one summary row
 * plus the latest point. init runs the base init and then creates the agent. populate runs the
 * base populate and then issues either a start/end range query or a fixed-period query, depending
 * on the mapped period name. getPointData creates the PointData that reads the agent's rows, and
 * the outer getLatestValue and getLatestTime delegate to it. Both objects share one agent, so the
 * order is init, populate, getPointData, and then the readers and close.
 */
package oracle.sysman.emSDK.page.mtrx.override;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.page.mtrx.DetailBaseDB;
import oracle.sysman.emSDK.page.mtrx.GetDataException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class DetailAwrDB extends DetailBaseDB
{
  private static final Category            m_log =
    Category.getInstance(DetailAwrDB.class);


                        /**
                         * Created in init and shared with PointData, so init must run before
                         * populate, getPointData or close use it.
                         */
                        AWRAgentQuery m_agent;
 Locale                                                                                      locale;
  /**
   * initialize with all the data we need to gather data
   *
   * @param servletContext servlet context
   * @param request servlet request
   * @param targetName target name
   * @param targetType target type
   * @param metricName metric name
   * @param metricColumn metric column
   * @param pageType string representing this type of page
    * @param keyValue key value
    * @param timePeriod
    * @param mode
    * @param startDateTime
    * @param endDateTime
  */
  public void init( ServletContext servletContext,
                                  HttpServletRequest request,
                                  String targetName,
                                  String targetType,
                                  String metricName,
                                  String metricColumn,
                                  String keyValue, int timePeriod,
                                  String pageType, int mode, String startDateTime, String endDateTime )
  {
    // The base class keeps these arguments; populate reads them back through getters such as
    // getMetricName, getKeyValue and getTimePeriod.
    super.init(servletContext, request, targetName, targetType, metricName,
                        metricColumn, keyValue, timePeriod, pageType, mode, startDateTime, endDateTime);

    m_agent = new AWRAgentQuery( servletContext,
                                 request,
                                 targetName,
                                 targetType );

                    // Debug output of the range and mode that the base init stored, read back
                    // through its getters.
                    if( m_log.isDebugEnabled() )
                    {
                       m_log.debug("inside DetailAwrDB:init");
                       m_log.debug("m_startDateTime : " + super.getStartDateTime());
                       m_log.debug("m_endDateTime : " + super.getEndDateTime());
                       m_log.debug("m_mode : " + super.getMode());
                    }

                    NLSUtil.getClientLocale(request);
  }

  /**
   * Query the historical metric data from AWR.
   *
   * @throws GetDataException
   */
         public boolean populate() throws GetDataException
    {
              if( m_log.isDebugEnabled() )
              {
                 m_log.debug( "Populating databean from AWR" );
              }
              boolean bSucc = false;
              // The date strings are read before the query, but only the AWR_CUSTOM branch passes
              // them to the agent.
              String startDateTimeStr = super.getStartDateTime();
              String endDateTimeStr = super.getEndDateTime();

              try {
                 // The base populate runs first; if it throws, no agent query is made.
                 super.populate();

                // now query data
                String awrPeriod =DatabeanUtil.BeanPeriodToAwrPeriod(super.getTimePeriod());
                // Calling equals on the constant works even when the period did not map and
                // awrPeriod is null. In that case the else branch runs and passes null as the
                // period.
                if ("AWR_CUSTOM".equals(awrPeriod))
                {
                        if(m_log.isDebugEnabled())
                        {
                         m_log.debug("Custom awrPeriod:= " + awrPeriod );
                }

                 // Custom range: for example, timePeriod 64 maps to AWR_CUSTOM, and the base start
                 // and end strings bound the query.
                 m_agent.executeQuery( super.getMetricName(),
                                      super.getMetricColumn(),
                                      super.getKeyValue(),
                                      awrPeriod,
                                      startDateTimeStr,
                                      endDateTimeStr );
                    }
                 else
                 {
                  if(m_log.isDebugEnabled())
                 {
                          m_log.debug("awrPeriod:= " + awrPeriod );
                 }
                  // Fixed period: for example, timePeriod 8 maps to AWR_DAY, and the agent picks
                  // the range from the name alone.
                  m_agent.executeQuery( super.getMetricName(),
                                      super.getMetricColumn(),
                                      super.getKeyValue(),
                                      awrPeriod );

                 }
                                      }
                    catch( NoSuchTargetException e )
                    {
                         // Each of the four agent failures is recorded with setException before
                         // being wrapped, so the cause stays available after GetDataException
                         // propagates.
                         setException( e );
                          throw new GetDataException( e );
                    }
                    catch( NoSuchMetricException e )
                     {
                          setException( e );
                          throw new GetDataException( e );
                    }
                    catch( MetricGetException e )
                    {
                          setException( e );
                          throw new GetDataException( e );
                    }
                    catch( CommException e )
                     {
                            setException( e );
                            throw new GetDataException( e );
                    }

                            // Every failure path throws, so reaching this line means success, and
                            // the method never returns false.
                            bSucc = true;
                            return bSucc;
      }
         /**
         * get the latest value.
         *
         */
         public String getLatestValue()
         {
             // Needs getPointData to have been called first; until then m_pd is null.
             return m_pd.getLatestValue();
         }

         /**
          *
          * @return latest time
         */
         public Timestamp getLatestTime()
         {
              // Delegates to the PointData most recently made by getPointData.
              return m_pd.getLatestTime();
         }


       public void close()
       {
            super.close();
            // Closes the base resources and then the shared agent; a PointData's close closes this
            // same agent.
            m_agent.close();
      }


       /**
        * return a point data object
        *
       */
     public DetailBaseDB.PointData getPointData()
     {
          // Each call replaces m_pd, so getLatestValue and getLatestTime read through the newest
          // PointData.
          m_pd = new PointData(this);
          return m_pd;
      }
      PointData m_pd;
      /**
       * inner class for retrieving aggregate data
       *
      */
     public class PointData extends DetailBaseDB.PointData
     {
            // record of data initilization
            DetailAwrDB                    m_parent;
            /**
             * Starts at -1, so the first nextNumeric call moves it to 0.
             */
            int                                                 m_rowPos;
            /**
             * These three stay null until calculate runs on the first nextNumeric call that finds
             * rows.
             */
            String                                              m_avgValue;
            String                                              m_minValue;
            String                                              m_maxValue;

                    /**
                     * constructor
                     *
                    */
            public PointData( DetailAwrDB parent )
            {
                super();
                m_parent = parent;
                m_rowPos = -1;
           }

                    /**
                     * calculate the min, max and avg values based on data points given avg. values.
                     * this is not a weighted average.
                     *
                    */
            void calculate()
            {
                 // The zero starting values never reach the result, because row 0 overwrites both
                 // before any comparison.
                 double totalValue = 0.0;
             double  runningMax=0, runningMin=0;


                 // Callers only reach here when numRows is above 0, so the division below never
                 // divides by zero.
                 int numRows = m_agent.numRows();

                 for( int pos = 0; pos < numRows; pos++ )
                 {

                   double min, max, avg;

                                     // grab data values

                   min = Double.valueOf( m_agent.getMetricMinValue(pos) ).doubleValue();
                   max = Double.valueOf( m_agent.getMetricMaxValue(pos) ).doubleValue();
                   // Each agent row already carries its own min, max and average; they are
                   // combined across rows below.
                   avg = Double.valueOf( m_agent.getMetricAvgValue(pos) ).doubleValue();

                                     // handler for min, max values
                   if(pos == 0)
                   {
                         //first time round, initialize
                         runningMax = max;
                         // Row 0 seeds the running extremes, so an all-negative series still gives
                         // the right maximum.
                         runningMin = min;
                   }
                   else
                   {
                         // Example: rows with (min, max) of (3, 9), (1, 7) and (4, 12) end with
                         // runningMin 1 and runningMax 12.
                         if( min < runningMin ) runningMin = min;
                         if( max > runningMax ) runningMax = max;
                  }
                                    // handler for average values
                                    // average of averages
                    totalValue += avg;

                 }

                  // This is an unweighted average of the rows' averages. Example: row averages 2,
                  // 4 and 9 give 15 / 3 = 5, whatever the number of samples behind each row.
                  double avgVal  = totalValue/(double)numRows;

                   m_avgValue =  DatabeanBase.doubleToString(avgVal);
                   m_minValue =  DatabeanBase.doubleToString(runningMin);
                   m_maxValue =  DatabeanBase.doubleToString(runningMax);
             }

             /**
              * move to next row in key data
              *
              * @returns true if data exists, false if no more data
             */
             public boolean nextNumeric()
             {
                 // Gives at most one row: the first call returns true when data exists, and later
                 // calls return false.
                 m_rowPos++;
                 // With no rows the summary is never calculated and false is returned.
                 if ( m_rowPos == 0 && m_agent.numRows() > 0 )
                 {
                     // The summary is calculated once, on the first call, and only when rows
                     // exist.
                     calculate();
                 }
                 // Example with 3 rows: the first call has m_rowPos 0 and returns true, and the
                 // second has m_rowPos 1 and returns false. Rows beyond the first are never
                 // exposed one by one.
                 return m_rowPos < 1 && m_agent.numRows() > 0;
             }

             public String getLatestValue()
             {
                 // The latest value is the last row's average; this needs at least one row, since
                 // with none the index would be -1.
                 return DatabeanBase.doubleToString(m_agent.getMetricAvgValue(m_agent.numRows() - 1));
             }
             /**
              * get the latest timestamp
              */
             public Timestamp getLatestTime()
             {
                  // Takes the timestamp of the last row, matching the row that getLatestValue
                  // reads.
                  return m_agent.getTimeValue( m_agent.numRows() - 1);
             }
             public String getAvgValue()
             {
                  return m_avgValue;
             }
             public String getMinValue()
             {
                  return m_minValue;
             }
             public String getMaxValue()
             {
                  return m_maxValue;
             }

             /**
              * ERROR.  we don't support string in historical pages
              *
              * @returns false and log as error.
             */
             public boolean nextString()
             {
                   // String data is rejected: the call only logs an error and returns false, so
                   // callers see no string rows.
                   m_log.error( "AWR does not support String data" );
                   return false;
             }
             /**
              * ERROR.  we don't support string in historical pages
              *
              * @returns null string
             */
             public String getStringValue()
             {
                   // Logs an error and returns null instead of a value.
                   m_log.error( "AWR does not support String data" );
                   return null;
            }

            /**
              * ERROR.  we don't support string in historical pages
              *
              * @returns null string
             */
            public Timestamp getStringTimestamp()
            {
                 // Logs an error and returns null instead of a timestamp.
                 m_log.error( "AWR does not support String data" );
                 return null;
             }
             /**
              * close point data
             */
             public void close()
             {
                 // Closes the agent shared with the outer bean, so calling this and the outer
                 // close both close the same agent.
                 m_agent.close();
             }
       }
        public String getTimestampAsString(Timestamp timestamp)
        {

                 Calendar cal=null;

                 String dateStr=null;
                 String ddStr=null;
                 String  MMStr=null;
                 String yyyyStr=null;
                 String HStr=null;
                 // A null timestamp skips formatting, and the method returns null.
                 if (timestamp != null)
                 {
                         // Calendar.getInstance uses the JVM's default time zone and locale, so
                         // the fields below are read in that zone.
                         cal = Calendar.getInstance();
                         cal.setTime(new Date(timestamp.getTime()));
                         // The fields are not zero-padded. Example: day 5 of the third month at
                         // 09:xx gives "5/3/" followed by the four-digit year and " 9".
                         HStr = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                         yyyyStr=String.valueOf(cal.get(Calendar.YEAR));
                         // Calendar.MONTH counts from 0, so 1 is added to get the usual month
                         // number.
                         MMStr=String.valueOf(cal.get(Calendar.MONTH) + 1);
                         ddStr=String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
                         dateStr = ddStr+"/"+MMStr+"/"+yyyyStr+" "+HStr;
                  }
                  if( m_log.isDebugEnabled() )
                  {
                           m_log.debug("inside DetailAwrDB:getTimestampAsString");
                           m_log.debug("timestamp : " + timestamp);
                           m_log.debug("ddStr : " +      ddStr);
                           m_log.debug("MMStr : " +  MMStr);
                           m_log.debug("yyyyStr : " + yyyyStr);
                           m_log.debug("HStr : " + HStr);
                           m_log.debug("dateStr : " + dateStr);
                  }
                  return dateStr;
    }

}// end of DetailAwrDB
