package oracle.sysman.eml.ip.render.elem.emr.services.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.form.FormParameterBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ElemUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.constants.ServiceConstants;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.util.IPReportURL;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

import org.apache.log4j.Category;

public class SLUtil
{
  private static Category m_log = Category.getInstance(SLUtil.class);

  public final static String ELEM_IDENTIFIER  = "elemNum";
  public final static String ELEM_NUM_MAP_KEY = "ElemNumForRptID";
  public final static String ELEM_URLS_MAP_KEY= "ElemUrlsForRptID";
  public final static String ELEM_NUM_MAX_KEY = "Elem_Max_Num";
  public final static String BROWSED_URL_KEY  = "BrowsedURL";
  public final static String BASE_URL_KEY     = "BasedURL";

  /**
   * Method to update the Param Map of Element Render Context in case of JIT.
   * 1. Checks if there are targets from session for JIT when there are more than one target
   *    and else take it from rendercontext itself.
   * 2. Gets Time parameter for JIT
   *
   * @param renderCtx
   * @param request
   * @return HashMap
   */
  public static HashMap updateParamMap(ElemRenderContext renderCtx,HttpServletRequest request)
  {
    HashMap paramMap = renderCtx.getParameters();
    paramMap = getHeaderParam(paramMap,request);
    paramMap = getJITTargetParam(paramMap,request,renderCtx);
    // These two calls read the render context's own map, not the result of the lines before, so
    // earlier updates count only if they changed that same map.
    paramMap = getSessionJITTargetParam(renderCtx,request);
    paramMap = getJITTimeParam(renderCtx,request);
    return paramMap;
  }

    /**
     * Method to update the param map of render context in case of JIT. This method gets the
     * Service targets for the new created report using the old target. This will be used when the
     * report is run for the first time in JIT mode.
     * @param paramMap
     * @param request
     * @param renderCtx
     * @return HashMap
     */
  public static HashMap getJITTargetParam(HashMap paramMap,HttpServletRequest request,
                                          ElemRenderContext renderCtx)
  {
    // The trim().equals("") and length()==0 checks test the same thing; either way an empty combo
    // counts as missing.
    if(paramMap.get("delimitedServiceCombo") == null     ||
        ((String)paramMap.get("delimitedServiceCombo")).trim().equals("")||
          ((String)paramMap.get("delimitedServiceCombo")).trim().length()==0)
    {
      IPTarget[] tgtObjArry = null;
      IPTarget tgtObj       = null;
      if(renderCtx != null)
        tgtObjArry  = renderCtx.getTargets();
      if(tgtObjArry != null)
        tgtObj      = tgtObjArry[0];
      if(tgtObj != null)
        paramMap.put("delimitedServiceCombo",
            getDelimitedSvcCombo(tgtObj.getName(),tgtObj.getType(),":",";",","));
    }
    return paramMap;
  }

    /**
     * This method updates the Time parameters in the param map of the render context in case of JIT
     * and is called for each report run in JIT mode.
     * @param renderCtx
     * @param request
     * @return HashMap
     */
  public static HashMap getJITTimeParam(ElemRenderContext renderCtx,HttpServletRequest request)
  {
    HashMap paramMap = renderCtx.getParameters();
    // Time ranges are copied only when the report's time period option is "true" and a time period
    // parameter exists.
    if((paramMap.get("delimitedTimeRanges")== null
        || ((String)paramMap.get("delimitedTimeRanges")).trim().equals("")
        || ((String)paramMap.get("delimitedTimeRanges")).trim().length()==0)
        && ElemUtil.getReportTimePeriodOption(renderCtx.getReport()) != null
        && ElemUtil.getReportTimePeriodOption(renderCtx.getReport()).equals("true")
    &&paramMap.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam") != null)
    {
      paramMap.put("delimitedTimeRanges",
                   paramMap.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam"));
      paramMap.put("rptTZ",
                   paramMap.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion"));
    }
    return paramMap;
  }

    /**
     * Method to update the service target parameter of the param map of render context if there
     * is more than one target. In case of single target the method getJITTargetParam gets the
     * target parameters from the renderContext.
     * @param renderCtx
     * @param request
     * @return HashMap
     */
  public static HashMap getSessionJITTargetParam(ElemRenderContext renderCtx,
                                                 HttpServletRequest request)
  {
    HashMap paramMap = renderCtx.getParameters();
    if(paramMap.get("delimitedServiceCombo") == null     ||
        ((String)paramMap.get("delimitedServiceCombo")).trim().equals("")||
          ((String)paramMap.get("delimitedServiceCombo")).trim().length()==0)
    {
      //Element name to get the combo list for the dependent parameters
      String reportIdElemId = getReportIdElementId(renderCtx);
      // Session lists are keyed by "reportID:elementID" and must hold the same number of names and
      // types.
      HashMap svcMap  = (HashMap)request.getSession().getAttribute("dashboardServiceList");
      HashMap typeMap = (HashMap)request.getSession().getAttribute("dashboardTypeList");
      if(svcMap != null && typeMap != null && reportIdElemId != null &&
         svcMap.get(reportIdElemId) != null && typeMap.get(reportIdElemId) != null)
      {
        String comboStr = getNameTypeStr((ArrayList)svcMap.get(reportIdElemId),
             (ArrayList)typeMap.get(reportIdElemId),":",";");

          paramMap.put("delimitedServiceCombo",comboStr);
      }
    }
    return paramMap;
  }


  /**
   * Method to return the combination of report id + element id as string
   *
   * @param elemRenderCtx
   * @return reportIdElementId
   */
  public static String getReportIdElementId(ElemRenderContext elemRenderCtx)
  {
    return elemRenderCtx.getReportID()+":"+elemRenderCtx.getElementID();
  }

  /**
   * Method to return a combination of the input1 (delimited list) and
   * input2 (delimited list) as a comboList (array list)using
   * token passed to concatenate both lists
   *
   * @param input1
   * @param input2
   * @param token
   * @return combolist
   */
  public static ArrayList getComboList(ArrayList input1,ArrayList input2,
                                       String token)
  {
    ArrayList comboList = new ArrayList();
    for(int i=0;i<input1.size();i++)
    {
      // input2 must be at least as long as input1, or get(i) throws.
      comboList.add((input1.get(i)).toString()+token+input2.get(i));
    }
    return comboList;
  }

  /**
   * Method to return the list (ArrayList) for delimited string
   *
   * @param strConcat
   * @param token
   * @return list
   */
  public static ArrayList getList(String strConcat, String token)
  {
    ArrayList arrList = new ArrayList();
    // StringTokenizer treats every character of token as a delimiter and skips empty fields, so
    // "a,,b" gives two items.
    StringTokenizer strTokenName = new StringTokenizer(strConcat,token);
    String strName = "";
   while(strTokenName.hasMoreElements())
   {
     strName =(String) strTokenName.nextToken();
     arrList.add(strName);
   }
   return arrList;
  }

   /**
    * Method to return the timezone for a given string
    * If the string is null, then the default timezone is returned
    *
    * @param strTimezone
    * @return strTimezone
    */
  public final static String getTimeZoneID(String strTimezone)
  {
        return (strTimezone == null || strTimezone.equals("")) ?
        TimeZone.getDefault().getID() :
        strTimezone;
  }

  /**
   * Method to return a calendar object for the timezone
   *
   * @param strTimezone
   * @return calendar
   */
  public static Calendar setCalendar(String strTimezone)
  {
    return Calendar.getInstance(TimeZone.getTimeZone(getTimeZoneID(strTimezone)));
  }

 /**
  * Method to return a calendar for a long date and timezone given
  *
  * @param dt
  * @param strTimezone
  * @return calendar
  */
  public static Calendar setCalendar(long dt,String strTimezone)
  {
      Calendar cal    = Calendar.getInstance(TimeZone.getTimeZone(getTimeZoneID(strTimezone)));
      cal.setTime(new Date(dt));
      return cal;
  }

 /**
  * Method to return a calendar for a long date
  *
  * @param dt
  * @return calendar
  */
  public static Calendar setCalendar(long dt)
  {
    return setCalendar(dt,null);
  }

   /**
    * Method to offset the passed date by the offset passed
    * The returned date will be in long
    *
    * @param dt
    * @param offset
    * @return long
    */
   public static long offSetLongDate(long dt,double offset)
   {
       // Convert the date to seconds, add the offset (in days) as seconds
       // and convert the result back to ms
       return (long)((dt / 1000.0 + offset * 60.0 * 60.0 * 24.0) * 1000L);
   }

   /**
    * Method to offset the calendar object by the given offset and field
    *
    * @param cal
    * @param field
    * @param offset
    * @return calendar
    */
   public static Calendar offSet(Calendar cal,String field,int offset)
   {
     if(offset != 0)
     {
       // Matched by prefix, ignoring case, so "Days" also counts as DAY; unknown fields leave the
       // calendar unchanged.
       if (field.toUpperCase().startsWith("DAY"))
         cal.add(Calendar.DATE,offset);
       else if (field.toUpperCase().startsWith("MONTH"))
         cal.add(Calendar.MONTH,offset);
       else if (field.toUpperCase().startsWith("YEAR"))
         cal.add(Calendar.YEAR,offset);
       else if (field.toUpperCase().startsWith("HOUR"))
         cal.add(Calendar.HOUR_OF_DAY,offset);
       else if (field.toUpperCase().startsWith("MINUTE"))
         cal.add(Calendar.MINUTE,offset);
       else if (field.toUpperCase().startsWith("SECOND"))
         cal.add(Calendar.SECOND,offset);
     }
     return cal;
   }

   /**
    * Returns the date in the long value
    *
    * @param cal
    * @return long
    */
   public static long getLongDate(Calendar cal)
   {
     return cal.getTime().getTime();
   }

   /**
    * Returns the PLSQL Date for the given calendar
    * format mm-dd-yyyy h24:mi:ss
    *
    * @param cal
    * @return
    */
   public static String getPLSQLDate(Calendar cal)
   {
     String dtString = "";
     // Fields are not zero-padded: 9 Mar 2020 05:07:03 gives "3-9-2020 5:7:3". Month is 0-based in
     // Calendar, hence the +1.
     dtString =  (cal.get(cal.MONTH)+1)+"-" + cal.get(cal.DATE)+"-" + cal.get(cal.YEAR)+ " "+
         cal.get(cal.HOUR_OF_DAY)+":" + cal.get(cal.MINUTE)+":" + cal.get(cal.SECOND) ;

     return dtString;
   }

   /**
     * Method that will offset the passed offset to the current server date
     * and timezone given and returns as long value
     *
     * @param offset
     * @param strTimezone
     * @return
     */
    public static Long getDateUsingLong(double offset,String strTimezone)
    {
      Calendar cal = setCalendar(strTimezone);
      long dt      = getLongDate(cal);
      if (offset != 0)
          dt   = offSetLongDate(dt,offset);
      return new Long(dt);
    }

    /**
     * Method that will offset the period to the current server date
     * and timezone given and returns as long value
     *
     * @param period
     * @param strTimezone
     * @param offset
     * @param start
     * @return
     */
    public static Long getDateUsingOffset(String period,String strTimezone,double offset,boolean start)
    {
      Calendar cal = setCalendar(strTimezone);
      //Set the time to 12:00 am of the current date in the given timezone
      cal.set(cal.get(cal.YEAR),cal.get(cal.MONTH),cal.get(cal.DATE),0,0,0);

      // Week start is the Sunday of this week plus offset weeks, since DAY_OF_WEEK is 1 for
      // Sunday; Calendar rolls a day out of range into the next month.
      if (!period.equalsIgnoreCase("Week"))
        cal = getOffsetCalendar(cal,period,offset,start);
      else
      {
        if(start)
          cal.set(cal.get(cal.YEAR),cal.get(cal.MONTH),
              (int)(cal.get(cal.DATE)-cal.get(cal.DAY_OF_WEEK)+1+7*offset),0,0,0);
        else
          cal.set(cal.get(cal.YEAR),cal.get(cal.MONTH),
              (int)cal.get(cal.DATE)-(int)cal.get(cal.DAY_OF_WEEK)+1,0,0,0);
      }
      long dt      = getLongDate(cal);
      return new Long(dt);
    }

    /**
     * Returns the offset calendar for the periond and the calendar given.
     *
     * @param cal
     * @param period
     * @param offset
     * @param start
     * @return
     */
    public static Calendar getOffsetCalendar(Calendar cal,String period,double offset,boolean start)
    {
      if(period.toUpperCase().equals("DAY"))
      {
        if(start)
          cal   = offSet(cal,period,(int)offset);
        else
        {
          // Moving back one day and then forward one gives midnight of the current day.
          cal   = offSet(cal,period,-1);
          cal.set(cal.get(cal.YEAR),cal.get(cal.MONTH),cal.get(cal.DATE)+1,0,0,0);
        }
      }
      if (period.toUpperCase().equals("MONTH"))
      {
        if(start)
        {
          cal       = offSet(cal,period,(int)offset);
          // This three-argument set keeps the midnight time set earlier.
          cal.set(cal.get(cal.YEAR),cal.get(cal.MONTH),1);
        }
        else
          cal.set(cal.get(cal.YEAR),cal.get(cal.MONTH),
                  (int)cal.get(cal.DATE)-(int)cal.get(cal.DATE)+1,0,0,0);
      }
      if (period.toUpperCase().equals("YEAR"))
      {
        if(start)
        {
          cal       = offSet(cal,period,(int)offset);
          cal.set(cal.get(cal.YEAR),0,1);
        }
        else
        {
          cal       = offSet(cal,period,-1);
          // Going back one year and adding one gives 1 January of the current year.
          cal.set(cal.get(cal.YEAR)+1,0,1,0,0,0);
        }
      }
      return cal;
    }

    /**
     * Function to return the indexes that has to be add/remove to the list
     * based on the values passed
     *
     * @param leading
     * @param trailing
     * @return
     */
    public static ArrayList getIndexesToAddRemove(ArrayList leading,ArrayList trailing)
    {
      int index        = 0;
      ArrayList indexList = new ArrayList();
      while(index < trailing.size())
      {
        // Result follows the order of trailing and holds positions in leading; values missing from
        // leading are skipped.
        if(leading.indexOf(trailing.get(index)) != -1)
          indexList.add(new Integer(leading.indexOf(trailing.get(index))));
        index++;
      }
      return indexList;
    }

    public static void addToListUsingIndexValues(ArrayList source,ArrayList destination,ArrayList indexList)
    {
      for (int i=0;i<indexList.size();i++)
      {
        destination.add(source.get(((Integer)indexList.get(i)).intValue()));
      }
    }

    public static void removeFromListUsingList(ArrayList srcToRemoveFrom,ArrayList valuesToRemove)
    {
      for (int i=0;i<valuesToRemove.size();i++)
      {
        if(srcToRemoveFrom.indexOf(valuesToRemove.get(i))>=0)
          srcToRemoveFrom.remove(srcToRemoveFrom.indexOf(valuesToRemove.get(i)));
      }
    }


    /**
     * Method to get the duration for the dates given
     *
     * @param startDate
     * @param endDate
     * @return duration
     */
    public static String getDuration(Timestamp startDate,Timestamp endDate)
    {
      long duration  = endDate.getTime() - startDate.getTime();
      // to get the hrs, divide by 1000 * 60 * 60
      int hrs        = (int)(duration/(1000*60*60));
      // to get the mins, divide by 1000 * 60, and subtract the hrs
      long duration_hrs = (long)(double)duration % (1000*60*60);
      int mins       = (int)(double)duration_hrs/(1000*60);
      long duration_hrs_mins = (long)(double)duration_hrs%(1000*60);
      // to get the secs, divide by 1000, and subtract the above
      //mins and hrs
      int secs       = (int)duration_hrs_mins/1000;
      // Pads to two digits only: 5 becomes "05", and 125 hours stays "125".
      return (prefixStrOnLengthChk((new Integer(hrs)).toString(),"0",1) + "h:"+
              prefixStrOnLengthChk((new Integer(mins)).toString(),"0",1) + "m:"+
              prefixStrOnLengthChk((new Integer(secs)).toString(),"0",1) + "s");
    }

    /**
     * Method used to get the collection that has to be shown in the table
     * for a list of arraylists that has to be sorted and paged
     *
     * @param sourceList
     * @return list
     */
    public static DataObjectList getTableData(ArrayList sourceList)
    {
      String[] tableValues  = new String[sourceList.size()];
      for (int row=0;row < sourceList.size() ;row++ )
      {
        tableValues[row]    = (String)sourceList.get(row);
      }
      ListDataObjectList list = new ListDataObjectList();
      DictionaryData dd;
      for(int irow = 0; irow < sourceList.size(); irow++)
      {
        dd = new DictionaryData();
        // Each row gets its own key "col" + row number, so row 2 sets only "col2".
        dd.put("col" + irow, tableValues[irow]);
        list.addItem(dd);
      }
      return list;
    }

    /**
     * Function to format the timestamp value passed into the string
     * for a defined format
     *
     * @param dt
     * @return
     */
    public static String getStrDateFrmTimeStamp(Timestamp dt)
    {
     return getStrDateFrmTimeStamp(dt,null);
    }

    /**
     * Gets the string for the timestamp value in the specified format
     * @param dt
     * @param format
     * @return String
     */
    public static String getStrDateFrmTimeStamp(Timestamp dt,String format)
    {
      Calendar cal      = setCalendar(dt.getTime());
      String dtString   = "";
      if (format == null) // setting the default format
          format = "MMM dd, yyyy KK:mm:ssa";
      SimpleDateFormat dateFormatter = new SimpleDateFormat(format);
      dtString =  dateFormatter.format(cal.getTime());
      return dtString;
    }

    /**
     * Adds 0 in front of the number as it is required to show
     * the leadingzeros in the field
     *
     * @return
     */
    public static String prefixStrOnLengthChk(String str,String toPrefix,int lengthToChk)
    {
      // Only a string exactly lengthToChk long is prefixed once; a shorter one is not.
      if(str.length() == lengthToChk)
        str     = toPrefix + str;
      return str;
    }

    /**
     * Replaces the string to replace with the string to replace with in the
     * source string and returns the result
     *
     * @param src
     * @param strToReplace
     * @param strToReplaceWith
     * @return
     */
    public static String replaceAllIn(String src,String strToReplace,String strToReplaceWith)
    {
      String temp     = src;
      int strIndex    = 0;
      String toReturn = "";
      while (strIndex != -1)
      {
        // Replaces every match, left to right; an empty strToReplace would never advance and loop
        // forever.
        strIndex    = temp.indexOf(strToReplace);
        if(strIndex >= 0)
          toReturn  += (temp.substring(0,strIndex)+ strToReplaceWith);
        if (strIndex == -1)
        {
          toReturn  += (temp.substring(0,temp.length()));
          break;
        }
        if(strIndex < temp.length())
          temp      = temp.substring(strIndex+strToReplace.length(),temp.length());
      }
      return toReturn;
    }

    /**
     * convert the time to 24 hours format as it is required to
     * show in the pull down list.
     * @param timeIn24HrsFormat
     * @return String
     */
    public static String timeIn24HrsFormat(String timeIn24HrsFormat)
    {
      // Needs at least four characters, e.g. "0930" gives "09:30".
      timeIn24HrsFormat = timeIn24HrsFormat.substring(0,2) + ":" + timeIn24HrsFormat.substring(2,4);
      return timeIn24HrsFormat;
    }
    /**
     * Function to get the time in 12 hours format for the time in 24 hours format passed.
     *
     * @param timeIn24HrsFormat
     * @return
     */
    public static String timeIn12HrsFormat(String timeIn24HrsFormat)
    {
      int time          = Integer.parseInt(timeIn24HrsFormat);
      String timeIn12HrsFormat ="";
      String AM_PM           = "am";
      // 2400 is midnight, "12:00 am"; 1200-1259 stay as they are and become pm.
      if(time == 2400)
      {
        time        -=1200;
        AM_PM       ="am";
      }
      else
      {
        if(time >= 1200)
        {
          if(time >= 1300)
            time        -=1200;
          AM_PM       ="pm";
        }
      }
      timeIn12HrsFormat  = (new Integer(time)).toString();
      // Pads to four digits so the next split works: 930 becomes "0930", giving "09:30 am".
      switch(timeIn12HrsFormat.length())
      {
        case 1 : timeIn12HrsFormat = "000" + timeIn12HrsFormat;break;
        case 2 : timeIn12HrsFormat = "00" + timeIn12HrsFormat;break;
        case 3 : timeIn12HrsFormat = "0" + timeIn12HrsFormat;break;
      }

      timeIn12HrsFormat = timeIn12HrsFormat.substring(0,2) + ":" +
                          timeIn12HrsFormat.substring(2,4) +" " +AM_PM;
      return timeIn12HrsFormat;
    }

    /**
     * parse e.g. "0111110" into "Tue - Sat"
     * in order to show it in hint box and page.
     * should be displayed using client locale
     * @param workingHrs
     * @return String
     */
    public static String parseWorkingHrs(String workingHrs, ResourceBundle slRB)
    {
      String newWorkingHrs = "";
      int i                = 0;
      int j                = 1;
      boolean isContinuous = false;
      boolean flag         = false;
      int start            = -1;
      int end              = -1;
      start                = workingHrs.indexOf("1");
      end                  = workingHrs.lastIndexOf("1");
      String temp          = "";

      if (start > -1 && end > -1)
      {
        // Days are one character each starting with Monday; a single run of 1s becomes a range
        // like "Tue - Sat", otherwise each chosen day is listed.
        temp = workingHrs.substring(start,end);
        if (temp.indexOf("0") > -1)
          isContinuous     = false;
        else
          isContinuous     = true;
        if (isContinuous)
        {
          if(start == end)
            newWorkingHrs  = getDay(start, slRB);
          else
            newWorkingHrs  = getDay(start, slRB)+" - "+ getDay(end, slRB);
        }
        else
        {
          i                = workingHrs.indexOf("1");
          if (i > -1)
          {
            while(i <= workingHrs.lastIndexOf("1"))
            {
              if (workingHrs.charAt(i) == '1')
                newWorkingHrs += getDay(i, slRB)+" ";
              i++;
            }
          }
        }
      }
      else
        newWorkingHrs = "No Days Selected";

      return newWorkingHrs;
    }

    /**
     * get day given the number. 0 means Mon.
     * @param num
     * @return String
     */
    private static String getDay(int num, ResourceBundle slRB)
    {
      String day  ="";
      switch (num)
      {
        case 0: day = slRB.getString("MON"); break;
        case 1: day = slRB.getString("TUE"); break;
        case 2: day = slRB.getString("WED"); break;
        case 3: day = slRB.getString("THU"); break;
        case 4: day = slRB.getString("FRI"); break;
        case 5: day = slRB.getString("SAT"); break;
        case 6: day = slRB.getString("SUN"); break;
        default: break;
      }
      return day;
    }

    /**
     * sort the ArrayList 'listToSort' and return the indexList using the 'order' specified
     *
     * @param listToSort
     * @param order
     * @return int[]
     */
    public static int[] getSortIndexList(ArrayList listToSort, String order)
    {
      // Copies the list before the null check, so a null listToSort throws here.
      ArrayList listCopy = new ArrayList(listToSort);
      Object[] tempList  = null;
      int[] sortIndexList= null;

      if (listToSort != null && listToSort.size() > 0)
      {
        tempList          = listToSort.toArray();
        Arrays.sort(tempList);
        sortIndexList     = new int[listToSort.size()];
      }
      if (tempList != null && order.toLowerCase().equals("desc"))
      {
        Object temp       = null;
        for (int index =0;index < (tempList.length/2); index++)
        {
          temp            = tempList[index];
          tempList[index] = tempList[tempList.length-index-1];
          tempList[tempList.length-index-1] = temp;
        }
      }

      // Each match is nulled in the copy so equal values map to different positions; an empty list
      // gives a null array and this loop does not run.
      for (int index = 0; index<listToSort.size();index++)
      {
        // Example: ["b","a","c"] ascending gives [1,0,2].
        sortIndexList[index] = listCopy.indexOf(tempList[index]);
        listCopy.set(listCopy.indexOf(tempList[index]),null);
      }
      return sortIndexList;
    }

    /**
     * returns the target page url is to be hit to
     *
     * @param targetName
     * @param targetType
     * @return
     */
    public static String getSvcURL(HttpServletRequest request,
        HttpServletResponse response, String targetName, String targetType)
    {
      ServletContext context = request.getSession().getServletContext();

       String consoleServletPath   = EMServletUtil.getConsoleServletPath(context) + "/";

      IntegrationManager im = IntegrationManager.getInstance(context);

      URLGenerator ug       = im.getTargetURLGenerator(targetType);
      HashMap properties    = null;
      String pageName       = null;
      HashMap queryParams   = null;
      String redirectURL    = null;

      if (ug != null)
      {
        properties          = new HashMap(3);
        properties.put("target", targetName);
        properties.put("type",   targetType);
        properties.put("ctxType", "Services");
        redirectURL         = ug.getURL(context, request, properties);
      }
      else
      {
        pageName = "target/homepage";
        properties          = new HashMap(3);
        properties.put("target", targetName);
        properties.put("type",   targetType);
        properties.put("ctxType", "Services");
        queryParams                                 = new HashMap(1);
        queryParams.put("event", "doLoad");
        redirectURL                                 =
        consoleServletPath+URLUtil.getUixURL(request, response, context,pageName,
          properties, queryParams);
      }
      SLUtil.logDebugMsg(m_log, "UG:   "+ug);
      return redirectURL;
    }


    /**
     * Function to sort the list based on the indices values passed
     *
     * @param listToSort
     * @param sortIndexList
     * @return
     */
    public static ArrayList sortList(ArrayList listToSort, int[] sortIndexList)
    {
      ArrayList retList = null;
      if (listToSort != null && listToSort.size() > 0 && sortIndexList != null &&
          sortIndexList.length >0)
      {
        retList = new ArrayList();
        for (int index =0; index<listToSort.size();index++)
        {
          retList.add(listToSort.get(sortIndexList[index]));
        }
      }
      // Without usable input the same list is returned, not a copy.
      if (retList == null)
        retList = listToSort;
      return retList;
    }

    /**
     * Function to return the delimited string of the array list.
     *
     * @param source
     * @param delimiter
     * @return
     */
    public static String getStringList(ArrayList source,String delimiter)
    {
      String retStr = "";
      if (source != null && source.size() >0)
      {
        for(int count=0;count<source.size();count++)
        {
          // Every item, including the last, is followed by the delimiter.
          retStr = retStr+(String)source.get(count)+delimiter;
        }
      }
      return retStr;
    }

  /**
   * Function to return a combination list of name and type given as string list(comma delimited),
   * using the pairValueDelimiter and nameTypeDelimiter
   *
   * @param targetNames
   * @param targetTypes
   * @param nameTypeDelimiter
   * @param pairValueDelimiter
   * @param reqParamDelimiter
   * @return String
   */

    public static String getDelimitedSvcCombo(String targetNames,String targetTypes,String nameTypeDelimiter,
                                              String pairValueDelimiter, String reqParamDelimiter)
    {
      String retStr = "";
      if(targetNames != null && targetTypes != null)
      {
        ArrayList nameList = getList(targetNames,reqParamDelimiter);
        ArrayList typeList = getList(targetTypes,reqParamDelimiter);
        retStr = getNameTypeStr(nameList,typeList,nameTypeDelimiter,pairValueDelimiter);
      }
      return retStr;
    }


    /**
     * Function to return the combination of name and type
     * using the delimiters given
     *
     * @param nameList
     * @param typeList
     * @param nameTypeDelimiter
     * @param pairValueDelimiter
     * @return String
     */
    public static String getNameTypeStr(ArrayList nameList,ArrayList typeList,
        String nameTypeDelimiter, String pairValueDelimiter)
    {
      String retStr = "";
      for(int count= 0; count<nameList.size(); count++)
      {
        retStr += (String)nameList.get(count)+nameTypeDelimiter+(String)typeList.get(count);
        // Pairs are joined without a trailing delimiter; typeList must be as long as nameList.
        if (count < nameList.size()-1)
          retStr+=pairValueDelimiter;
      }
      return retStr;
    }


    /**
     * Function to log the debugging messages.
     *
     * @param debugLog
     * @param strMsg
     */
  public static void logDebugMsg(Category debugLog, String strMsg)
   {
       if ( debugLog.isDebugEnabled() ){
         if (strMsg != null){
          debugLog.debug(strMsg);
         }
       }
   }

   /**
    * Function to log the error messages.
    *
    * @param debugLog
    * @param strMsg
    */
   public static void logErrorMsg(Category debugLog, String strMsg)
   {
     // Errors are logged only when debug is enabled.
     if ( debugLog.isDebugEnabled() ){
       if (strMsg != null){
            debugLog.error(strMsg);
         }
       }
   }
   /**
    * Method is to set the paging items
    *
    * @param xTotalNoRows - The value of the total no of rows in the result set
    * @param xRowsPerPage - The value of the rows per page
    * @param xRequest     - The Request object
    * @param xListName    - The name of the paging List
    * @param xRptIdElemId - The report Id and Element Id
    * @return pagingComponents - All the paging components to be set in the list
    *                            of items to be shown in the same page
    */
  public static Object[] getPagingList(int xTotalNoRows,int xRowsPerPage,HttpServletRequest xRequest,
                                   String xListName,String xRptIdElemId)
  {
    return SLUtil.getPagingList(xTotalNoRows,xRowsPerPage,xRequest,xListName,xRptIdElemId,null);
  }

  /**
   *
   * @param xTotalNoRows
   * @param xRowsPerPage
   * @param xRequest
   * @param xListName
   * @param xRptIdElemId
   * @param xAnchorTxt
   * @return
   */
  public static Object[] getPagingList
  (
  int xTotalNoRows,
  int xRowsPerPage,
  HttpServletRequest xRequest,
  String xListName,
  String xRptIdElemId,
  String xAnchorTxt
  )
  {
    // check if the rows per row and totalnoRows are 0, means data has not been set
    // hence we just return null, to be taken care by the showpagination func
    if ((xTotalNoRows == 0) || (xRowsPerPage == 0))
      return null;

    if ((xListName == null) || (xListName.trim().length() == 0))
      return null;

    // if the passed value for rows per page is greater than or equals to the totalno of rows,
      // then there is no need to display the pagination items, hence we just return null
      if ( xTotalNoRows <= xRowsPerPage )
        return null;

    int selectedIndex               =  1;
    String resetList                =  "";

    // Member variables declaration
    String ACTUAL_PAGING_PREV_NAME  = "prev"+xListName+selectedIndex;
    String ACTUAL_PAGING_NEXT_NAME  = "next"+xListName+selectedIndex;
    String pgnStr                   = "pgnID";
    int elemNumber                  = SLUtil.getElemNum(xRptIdElemId,xRequest);
    // The list name is made unique per element, e.g. "pgnIDxyz3" for list "xyz" and element number
    // 3, so several paged elements on one page do not clash.
    xListName                       = pgnStr + xListName + elemNumber ;
    String PAGING_NAV_DIRECTION_NAME= "NavDir"+elemNumber;
    String PAGING_RESETLIST_NAME    = "resetList"+elemNumber ;

    String dashRepInRequest         = xRequest.getParameter("dashRep");
    String elemNumInRequest         = xRequest.getParameter("elemNum");

    String  urlStr                      = SLUtil.getBrowsedURL(xRptIdElemId, xRequest);
    //Initialise a null value to the JSCRIPT
    String JSCRIPT                      = "";
    String SCRIPT_TO_LISTBOX            = null;
    // For a dashboard, for elemNum "0", or when no URL is stored, the script pages from the
    // browser's current URL; otherwise from the stored URL.
    if( (dashRepInRequest != null) ||
        ( (elemNumInRequest != null) && (elemNumInRequest.equals("0")))||
        (urlStr== null))
    {
      JSCRIPT+=" urlStr=document.location.href;";
    }
    else
    {
      // escape the url so that it stays inside the script string literal
      JSCRIPT+=" urlStr="+"'"+urlStr.replace("\\", "\\\\").replace("'", "\\'")+"';";
    }
    // The base script adds the list box value to the URL, drops the resetList flag and sets
    // elemNum so the stored state for this element is picked up on reload.
    JSCRIPT+="urlStr=getParamsAddedxURL(urlStr,new Array('"+xListName+
                "'),new Array(TYPE_LIST_BOX),'');";
    JSCRIPT+="urlStr=removeFromxURL(urlStr,'"+PAGING_RESETLIST_NAME+"');";
    JSCRIPT+="urlStr=getParamAddedxURL(urlStr,'"+"elemNum"+"','"
                              +elemNumber+"','"+xAnchorTxt+"');";
    // The list box runs the base script and then browses; the prev and next scripts reuse JSCRIPT
    // and only change the start index.
    SCRIPT_TO_LISTBOX = JSCRIPT + " browsexURL(urlStr);" ;


    // The page start comes from the element's stored URL parameters, not only the live request, so
    // each element on a report keeps its own page.
    String tmpValueArry = SLUtil.getParamValue(xListName,xRptIdElemId,xRequest);

    // for displaying the right filter value , check if any value has been set
    // to the request
    if(tmpValueArry !=null)
    {
      try
      {
        selectedIndex   = Integer.parseInt(tmpValueArry);
      }
      catch( NumberFormatException e)
      {
        // A non-numeric stored value falls back to the first page.
        selectedIndex   = 1;
      }
      catch( IndexOutOfBoundsException ie)
      {
        // keep the current index
      }
    }
    tmpValueArry = null;
    // A stored resetList of "true" forces the first page, whatever start value was stored.
    tmpValueArry = SLUtil.getParamValue(PAGING_RESETLIST_NAME,xRptIdElemId,xRequest);
    if(tmpValueArry !=null)
    {
      try
      {
       if(tmpValueArry.equalsIgnoreCase("true"))
       selectedIndex =1;
      }
      catch( IndexOutOfBoundsException ie)
      {
        // keep the current index
      }
    }
    tmpValueArry = null ; // reset this value now.

    // Getting the resource bundle here, instead of in the invokeLogic method as the paging
    //items wont be set for every action like the filters, hence we get the resource bundle
    // inside this method.
    ResourceBundle rsBundleObj      = NLSUtil.getBundle(ServicesMsg.class.getName(), xRequest);
    String TEXT_FROM_RS_BUNDLE      = null;

    // flag to disable the next and prev link and image
    boolean disablePrev             = false;
    boolean disableNext             = false;
    // temperory values used to set the value attribute for the next and prev link
    String valForNext               = "";
    String valForPrev               = "";


// paging list
    ListBean pagingList             = new ListBean(xListName);
    pagingList.setSize(1);
    pagingList.setOnChange(SCRIPT_TO_LISTBOX);
    // generate the text for the option showing all rows
    TEXT_FROM_RS_BUNDLE          = MessageFormat.format(
                                      rsBundleObj.getString("PAGING_SHOW_ALL_TEXT"),
                                      (xTotalNoRows+""));

    // Option value "0" means show all rows; a selectedIndex of 0 later disables both prev and
    // next.
    pagingList.addOption(TEXT_FROM_RS_BUNDLE, "0");
    // Generate the pagination list item list
    int numRow                      = xTotalNoRows/xRowsPerPage ;
    int strtNum                     = 1;
    int endNum                      = 1;
    int prevIndex                   = 1;
    for (int i = 1;i <= numRow ;i++ )
    {
      if(i != 1)
      {
        strtNum +=xRowsPerPage;
      }
      endNum                        = i*xRowsPerPage  ;
      TEXT_FROM_RS_BUNDLE          = MessageFormat.format(
                                      rsBundleObj.getString("PAGING_SHOW_RANGE_TEXT")
                                      , (strtNum+"")
                                      , (endNum+"") ,
                                      (xTotalNoRows +""));
      // Option values are the 1-based first row of each page, not page numbers; selectedIndex and
      // the prev/next scripts step by xRowsPerPage on this value.
      pagingList.addOption(TEXT_FROM_RS_BUNDLE, strtNum+"");
      prevIndex = strtNum ;
    }
    if(xTotalNoRows%xRowsPerPage != 0)
    {
      strtNum                       +=xRowsPerPage  ;
      TEXT_FROM_RS_BUNDLE          = MessageFormat.format(
                                      rsBundleObj.getString("PAGING_SHOW_RANGE_TEXT")
                                      , (strtNum  + ""),
                                      (xTotalNoRows +"") ,
                                      (xTotalNoRows +""));
      // The partial page text ends at the total row count, e.g. "21 - 25 of 25".
      pagingList.addOption(TEXT_FROM_RS_BUNDLE, strtNum+"");
    }
    //Set the selected value attribute for the list box
    // this should be called after all the option tags have been added to this object
    pagingList.setSelectedValue(selectedIndex+"");

// Code for checking the no of items that will be shown in the next and prev link
  strtNum                     = 1;
  endNum                      = 1;
  for (int i = 1;i <= numRow ;i++ )
  {
    if(i != 1)
    {
      strtNum +=xRowsPerPage;
    }
    endNum                    = i*xRowsPerPage;
    // code to set the next attribute of the link
    if((selectedIndex != 0) && (i != numRow) && (strtNum == selectedIndex))
    {
        // Next link text shows how many rows the following page holds; here a full page, because a
        // later page still follows.
        valForNext = xRowsPerPage +"";
    }
    else if((selectedIndex != 0) && (i == numRow) && (strtNum == selectedIndex) &&
    (xTotalNoRows%xRowsPerPage != 0))
      valForNext = (xTotalNoRows - (strtNum+xRowsPerPage) +1) + "";
      // code to check whether the next link has to be disabled or not
      if((strtNum == selectedIndex) && (i == numRow) &&
         (xTotalNoRows%xRowsPerPage == 0))
         disableNext = true;
  }
  // code to check the exact logic when there is a not integral division
  if(xTotalNoRows%xRowsPerPage != 0)
  {
    // strtNum now holds the start of the partial page, e.g. 21 for 25 rows at 10 per page.
    strtNum                     +=xRowsPerPage  ;
      // the last partial page is selected, so there is no next page
    if(strtNum == selectedIndex)
        disableNext             = true;
  }

// code to check whether the next and prev buttons should be disabled
  if(selectedIndex == 0)
  {
    disablePrev                 = true;
    disableNext                 = true;
  }
  else if(selectedIndex == 1)
    disablePrev                 = true;
// the previous set always has the rows per page value
  if(disablePrev == false)
    valForPrev  = xRowsPerPage+""; // Number of item to show in both the back value and front set

// Prev link Decleartion
    LinkBean  preLink               = new LinkBean();

// Script for the prev link
    String SCRIPT_TO_PREV_LINK      =   JSCRIPT+"urlStr=getParamAddedxURL(urlStr,'"+
                                        xListName+"','"+(selectedIndex - xRowsPerPage)+
                                        "','"+xAnchorTxt+"');"+"browsexURL(urlStr);";


// script to next link
    String SCRIPT_TO_NEXT_LINK      = JSCRIPT+"urlStr=getParamAddedxURL(urlStr,'"+xListName+
                                      "','"+(selectedIndex +xRowsPerPage)+"','"+xAnchorTxt+"');"+
                                      "browsexURL(urlStr);";

    preLink.setName(ACTUAL_PAGING_PREV_NAME);
    TEXT_FROM_RS_BUNDLE           = MessageFormat.format(
                                    rsBundleObj.getString("PAGING_PREV_LINK_TEXT")
                                    , (valForPrev + ""));
    preLink.setText(TEXT_FROM_RS_BUNDLE) ;
    preLink.setOnClick(SCRIPT_TO_PREV_LINK)  ;
    preLink.setDisabled(disablePrev);

    LinkBean  nextLink              = new LinkBean();
    nextLink.setName(ACTUAL_PAGING_NEXT_NAME);
    TEXT_FROM_RS_BUNDLE           = MessageFormat.format(
                                    rsBundleObj.getString("PAGING_NEXT_LINK_TEXT")
                                    , (valForNext+""));
    nextLink.setText(TEXT_FROM_RS_BUNDLE);
    nextLink.setOnClick(SCRIPT_TO_NEXT_LINK)  ;
    nextLink.setDisabled(disableNext);


// prev Image
    ImageBean prevSetImg = null;
// next Image
    ImageBean nextSetImg = null;

// code to decides the image and the alt value for the image to be shown
    if(disablePrev)
    {
      prevSetImg         = new ImageBean(xRequest.getContextPath()+ "/images/ctnavpd.gif");
      preLink.setStyleClass("OraPaginationDisabled");
    }
    else
    {
      prevSetImg         = new ImageBean(xRequest.getContextPath()+ "/images/ctnavp.gif");
      prevSetImg.setDestination("#");
      prevSetImg.setOnClick(SCRIPT_TO_PREV_LINK);
      prevSetImg.setShortDesc(rsBundleObj.getString("PAGING_PREV_IMG_ALT_TEXT"));
      prevSetImg.setText(rsBundleObj.getString("PAGING_PREV_IMG_ALT_TEXT"));
      preLink.setStyleClass("OraPaginationEnabled");
    }
    if(disableNext)
    {
      nextSetImg         = new ImageBean(xRequest.getContextPath()+ "/images/ctnavnd.gif");
      nextLink.setStyleClass("OraPaginationDisabled");
    }
    else
    {
      nextSetImg         = new ImageBean(xRequest.getContextPath()+ "/images/ctnavn.gif");
      nextSetImg.setDestination("#");
      nextSetImg.setOnClick(SCRIPT_TO_NEXT_LINK);
      nextSetImg.setShortDesc(rsBundleObj.getString("PAGING_NEXT_IMG_ALT_TEXT"));
      nextSetImg.setText(rsBundleObj.getString("PAGING_NEXT_IMG_ALT_TEXT"));
      nextLink.setStyleClass("OraPaginationEnabled");
      // Sets the same onClick again as above; it has no further effect.
      nextSetImg.setOnClick(SCRIPT_TO_NEXT_LINK);
    }

// Set the common attributes for both images
    prevSetImg.setHAlign("center");
    nextSetImg.setHAlign("center") ;

// Set the common attribute for the pagination list
    pagingList.setStyleClass("OraFilterText");
    pagingList.setShortDesc(rsBundleObj.getString("PAGINATION_ALT_TXT"));

    // Slot positions are set by ServiceConstants; callers read the components by those indexes.
    Object[] pagingComponents = new Object[ServiceConstants.PAGING_COMPONENTS_COUNT];

    ArrayList hiddensList       = new ArrayList();
    hiddensList.add(new FormParameterBean(PAGING_RESETLIST_NAME));
    pagingComponents[ServiceConstants.PAGING_PREV_LINK]         = (LinkBean) preLink;
    pagingComponents[ServiceConstants.PAGING_LISTBOX]           = (ListBean) pagingList;
    pagingComponents[ServiceConstants.PAGING_NEXT_LINK]         = (LinkBean) nextLink;
    pagingComponents[ServiceConstants.PAGING_HIDDEN_COLLECTION] = hiddensList;
    pagingComponents[ServiceConstants.PAGING_START_INDEX]       = new Integer(selectedIndex);
    pagingComponents[ServiceConstants.PAGING_PREV_IMG_INDEX]    = (ImageBean) prevSetImg;
    pagingComponents[ServiceConstants.PAGING_NEXT_IMG_INDEX]    = (ImageBean) nextSetImg;

    return pagingComponents;
  }

  /**
   * Saves this request's parameters and URL in the session under the element number from elemNum,
   * so a later render of that element can rebuild its own state.
   */
  public static void storeURLParamsInSession(String rptIdElemId,HttpServletRequest request)
  {
    if((request != null) && (rptIdElemId != null) && (rptIdElemId.indexOf(":") >= 0) )
    {
      //Check if the jsp is run as part of single target pgh.
      //In case of single target pgh, we might get elemNum=0 parameter which indicates we are already
      //running on browsed url not on parameters from the tile url
      //In such cases we do not need to create element number and url info in the session
      String ElemNumInRequest = request.getParameter("elemNum");
      String dashRepInRequest         = request.getParameter("dashRep");
      // Skips dashboard requests and elemNum "0", which already run on a browsed URL and need no
      // new state.
      if( (dashRepInRequest == null) &&
        ( (ElemNumInRequest == null) || (!ElemNumInRequest.equals("0"))))
      {
        // rptIdElemId is "reportID:elementID"; the text before the first colon is the report id
        // that keys the session attributes.
        String rptID = rptIdElemId.substring(0,rptIdElemId.indexOf(":"));
        //Removes the session attributes saved for the report
        // in case the request carries only the basic report parameters
        decideAndRemoveState(rptID,request);
        Enumeration paramNameEnum      = request.getParameterNames();
        String paramName               = null;
        String paramvalue              = null;
        HashMap paramMap= new HashMap();
        // Reused to hold the elemNum value found in the request loop below.
        ElemNumInRequest                      = null;
        HttpSession session            = request.getSession();

        // get all the request params and store the values in a param Map
        while(paramNameEnum.hasMoreElements())
        {
          paramName    = (String)paramNameEnum.nextElement();
          paramvalue   = request.getParameter(paramName);
          if (ELEM_IDENTIFIER.equals(paramName))
            ElemNumInRequest = paramvalue;
          // Only the first value of each parameter is kept.
          paramMap.put(paramName,paramvalue);
        }
        // Registers this element's number first, so the number map read next always exists.
        storeElemNumsInSession(rptIdElemId,request);
        HashMap elemNumsMap            = (HashMap)session.getAttribute(ELEM_NUM_MAP_KEY+rptID);
        HashMap ElemUrlsMap            = (HashMap)session.getAttribute(ELEM_URLS_MAP_KEY+rptID);
        if (ElemUrlsMap == null)
          ElemUrlsMap                  = new HashMap();
        // Saves the base URL the first time the report is generated; it is used
        // when elemNum "0" is not passed in the request while refreshing the page.

        if(session.getAttribute(BASE_URL_KEY+rptID) == null )
        {
          if(request.getParameter("action") != null &&
            (request.getParameter("action").equals("preview")))
          {
            // For a preview the live request URL is the base, since that is what rendered the
            // report.
            session.setAttribute(BASE_URL_KEY+rptID,request.getRequestURL()+"?"+request.getQueryString());
          }
          else
          {
            session.setAttribute(BASE_URL_KEY+rptID,IPReportURL.
                getURLForID(session.getServletContext(),request,rptID,null,null,false));
          }
        }
        if(elemNumsMap != null)
        {
          Iterator itr      = elemNumsMap.entrySet().iterator();
          String SessionAttribKey = null;
          Map.Entry keyVale = null;
        // saves the browed url for the corresponding element number.
          while(itr.hasNext())
          {
            keyVale       = (Map.Entry)itr.next();
            // Finds the element whose stored number matches elemNum; the max-number entry is
            // skipped so it is never used as an element key.
            if((ElemNumInRequest != null) && ElemNumInRequest.equals(keyVale.getValue()+""))
            {
              SessionAttribKey  = (String)keyVale.getKey();
              if (SessionAttribKey != null && !SessionAttribKey.equals(ELEM_NUM_MAX_KEY))
                break;
            }
          }
          if(SessionAttribKey != null)
          {
            // The browsed URL is stored in the same map as the parameters under BROWSED_URL_KEY;
            // getParamMapOfElem removes it again.
            paramMap.put(BROWSED_URL_KEY,request.getRequestURL()+"?"+request.getQueryString());
            ElemUrlsMap.put(SessionAttribKey,paramMap);
            session.setAttribute(ELEM_URLS_MAP_KEY+rptID,ElemUrlsMap);
          }
        }
      }
    }
  }
  /**
   * Function to Store the Element Number for the newly added Element ID
   * @param rptIdElemId
   * @param request
   */
  public static void storeElemNumsInSession(String rptIdElemId,HttpServletRequest request)
  {
    // This requires a colon after position 0, while storeURLParamsInSession accepts one at 0.
    if((rptIdElemId != null) && (request != null) && ((rptIdElemId.indexOf(":")) > 0))
    {
      String reportID              = rptIdElemId.substring(0,rptIdElemId.indexOf(":"));
      HttpSession session          = request.getSession();
      // gets the elementNumber<->elemId map
      HashMap orderNumMap          = (HashMap)session.getAttribute(ELEM_NUM_MAP_KEY+reportID);
      int prevMaxNum               = 0;
      //Checks if the saved map is null. And if null instanstiate a new map
      if(orderNumMap == null)
      {
        orderNumMap                = new HashMap();
      }
      else
      {
        // If the map has been saved, the max number is stored under its own key
        prevMaxNum                 = ((Integer)orderNumMap.get(ELEM_NUM_MAX_KEY)).intValue();
      }
      if(!orderNumMap.containsKey(rptIdElemId))
        //If the element id is not inclued in the map, then store it
        orderNumMap.put(rptIdElemId,(new Integer(++prevMaxNum)));
      // add the max number to the map
      orderNumMap.put(ELEM_NUM_MAX_KEY, new Integer(prevMaxNum));
      session.setAttribute(ELEM_NUM_MAP_KEY + reportID, orderNumMap);
    }
  }

  /**
   * This function is used to get the elemNumber from the saved session map
   * @param RptIdElemId
   * @param request
   * @return
   */
  public static int getElemNum(String RptIdElemId, HttpServletRequest request)
  {
    int orderNo                  = 0;
    if((request != null) && (RptIdElemId != null) && ((RptIdElemId.indexOf(":") > 0)))
    {
      String dashRepInRequest         = request.getParameter("dashRep");
      // Dashboard requests always use element number 0.
      if (dashRepInRequest != null)
        return orderNo;
      HttpSession session          = request.getSession();
      String reportID              = RptIdElemId.substring(0, RptIdElemId.indexOf(":"));
      //get the rptIdElemId<->Element Number Map
      HashMap orderNumMap          = (HashMap)session.getAttribute(ELEM_NUM_MAP_KEY+reportID);
      // get the element number
      if((orderNumMap != null) && (orderNumMap.containsKey(RptIdElemId)))
        orderNo                    =((Integer)orderNumMap.get(RptIdElemId)).intValue();
    }
    return orderNo;
  }

  /**
   * This function is used to get the Parameter Value corresponding to the parameterName and rptIdElemId
   * Since the request passed to the page wont have the correct parameter values, this function will be used
   * to get the parameter Valuecorresponding to the element
   * @param paramName
   * @param rptIdElemId
   * @param request
   * @return string parameter value
   */
  public static String getParamValue(String paramName, String rptIdElemId, HttpServletRequest request)
  {
    String paramValue            = null;
    if(request == null)
      return null;
    String dashRepInRequest         = request.getParameter("dashRep");
    //Get parameters from request if dashboard
    if((dashRepInRequest != null) || (rptIdElemId == null) || !((rptIdElemId.indexOf(":") >= 0)) )
      return request.getParameter(paramName);
    HttpSession session          = request.getSession();
    String rptID                 = rptIdElemId.substring(0, rptIdElemId.indexOf(":"));
    HashMap ElemUrlsMap          = null;
    HashMap paramMap             = null;
    ElemUrlsMap                  = (HashMap)session.getAttribute(ELEM_URLS_MAP_KEY+rptID);
    //get the parameter map for the rptIdElemId from the session map.
    if(ElemUrlsMap != null)
      paramMap                   =(HashMap)ElemUrlsMap.get(rptIdElemId);
    if(paramMap != null)
    {
      paramValue                 = (String)paramMap.get(paramName);
    }
    else
    {
      String reqParam            = request.getParameter(ELEM_IDENTIFIER);
      // If elemNum = 0, which means the collection is getting called from an already
      //broweed URL. So we take the request values there.
      if((reqParam != null) && (reqParam.equals("0")))
      {
        paramValue               = request.getParameter(paramName);
      }
    }
    return paramValue;
  }

/**
 * Method that removes the state of the report from the session cache
 * when the request carries only the basic report parameters
 * (action, reportID, reportKEY, target, type) and more than one of them.
 * @param rptId - extracted from request as we do not have anything else
 * @param request
 */
 public static void decideAndRemoveState(String rptId, HttpServletRequest request)
 {

   if(request != null)
   {
     Enumeration paramNames = request.getParameterNames();
     int reset_param_count              = 0;
     int total_param_count              = 0;
     String paramName = "";
     while(paramNames.hasMoreElements())
     {
       paramName = (String)paramNames.nextElement();
       if(paramName.equals("action") || paramName.equals("reportID") ||
          paramName.equals("reportKEY")|| paramName.equals("target") ||
          paramName.equals("type") )
         reset_param_count++;
       total_param_count++;
     }
     // State is cleared only when at least two parameters came and all are basic report
     // parameters, e.g. "action" and "reportID" only.
     if(reset_param_count>1 )
     {
       if(total_param_count == reset_param_count)
         removeStateByRptId(rptId, request);
     }

   }
}

  /**
   * Method that removes the two session attributes holding the element URLs map
   * and the base URL of the report
   * @param rptId corresponding to which the attribute has to be removed
   * @param request http request object
   */
  public static void removeStateByRptId(String rptId, HttpServletRequest request)
  {
    if(request != null)
    {
      HttpSession session = request.getSession();
      session.removeAttribute(ELEM_URLS_MAP_KEY + rptId);
      session.removeAttribute(BASE_URL_KEY + rptId);
    }
  }
  /**
   * This function is used to get the ParamMap of the Element.
   * Since the request passed to the page wont have the correct parameter values, this function will be used
   * to get the parameter Valuecorresponding to the element
   * @param rptIdElemId
   * @param request
   * @return parameter map of the element
   */
  public static HashMap getParamMapOfElem(String rptIdElemId, HttpServletRequest request)
  {
    if(request == null)
      return null;
    HashMap paramMapOfElem       = null;
    String dashRepInRequest         = request.getParameter("dashRep");
    //Get parameters from request if dashboard
    if(dashRepInRequest != null)
      rptIdElemId                = null;
    if((rptIdElemId == null) || !((rptIdElemId.indexOf(":") >= 0)) )
    {
      // getParameterMap values are String arrays, unlike the stored maps, which hold single
      // Strings.
      paramMapOfElem             = new HashMap(request.getParameterMap());
      return paramMapOfElem;
    }
    HttpSession session          = request.getSession();
    String rptID                 = rptIdElemId.substring(0, rptIdElemId.indexOf(":"));
    HashMap ElemUrlsMap          = null;
    ElemUrlsMap                  = (HashMap)session.getAttribute(ELEM_URLS_MAP_KEY+rptID);
    if(ElemUrlsMap != null)
    {
      paramMapOfElem             =(HashMap)ElemUrlsMap.get(rptIdElemId);
    }
    if(paramMapOfElem == null)
    {
      paramMapOfElem             = new HashMap(request.getParameterMap());
    }
    // Copied so removing the browsed URL does not change the map kept in the session.
    paramMapOfElem               = (HashMap)paramMapOfElem.clone();
    paramMapOfElem.remove(BROWSED_URL_KEY);
    return paramMapOfElem;
  }

  /**
   * This function is used to get the Browsed URl corresponding to the rptIdElemId.
   * This function be used to get the browsedurl corresponding to the elemnum
   * @param rptIdElemId
   * @param request
   * @return browsed url
   */
  public static String getBrowsedURL(String rptIdElemId, HttpServletRequest request)
  {
    if(request == null)
      return null;
    String browsedURL            = null;
    if((rptIdElemId == null) || !((rptIdElemId.indexOf(":") >= 0)) )
      return browsedURL;
    HttpSession session          = request.getSession();
    String rptID                 = rptIdElemId.substring(0, rptIdElemId.indexOf(":"));
    HashMap ElemUrlsMap          = null;
    HashMap paramMapOfURL        = null;
    ElemUrlsMap                  = (HashMap)session.getAttribute(ELEM_URLS_MAP_KEY+rptID);
    if(ElemUrlsMap != null)
    {
      paramMapOfURL              =(HashMap)ElemUrlsMap.get(rptIdElemId);
      if (paramMapOfURL != null)
      browsedURL                 =(String)paramMapOfURL.get(BROWSED_URL_KEY);
    }
    if (browsedURL == null)
     browsedURL                  =(String)session.getAttribute(BASE_URL_KEY+rptID);
    return browsedURL;
  }

    /**
     * Function that will put the default header values in the request parameter
     * if the header parameter is null. This function will be called every time
     * when the element is run which would be small overhead but would solve the
     * problem of updating the headerParam saved in the session for the older reports
     * which may not have the header param for the dashboard elements
     *
     * @param paramMap
     * @param request
     * @return paramMap
     */
  public static HashMap getHeaderParam(HashMap paramMap,HttpServletRequest request)
  {
    // Only fills the header when none is present; an existing header is kept.
    if(paramMap.get("oracle.sysman.eml.ip.render.elem.headerParam") == null)
    {
      ResourceBundle rb = NLSUtil.getBundle(ServicesMsg.class.getName(), request);
      // Every check casts the element name, so a missing elemName raises NullPointerException
      // here.
      if(((String)paramMap.get("oracle.sysman.eml.ip.render.elem.emr.services.elemName")).equals("dashboard_service_status"))
      {
        paramMap.put("oracle.sysman.eml.ip.render.elem.headerParam",rb.getString("SVC_STATUS_SUMMARY"));
      }
      if(((String)paramMap.get("oracle.sysman.eml.ip.render.elem.emr.services.elemName")).equals("service_dashboard"))
      {
        paramMap.put("oracle.sysman.eml.ip.render.elem.headerParam",rb.getString("SVC_DASHBOARD"));
      }

      if(((String)paramMap.get("oracle.sysman.eml.ip.render.elem.emr.services.elemName")).equals("servicelevel_table"))
      {
        paramMap.put("oracle.sysman.eml.ip.render.elem.headerParam",rb.getString("SVC_LEVEL_SUMMARY"));
      }

      if(((String)paramMap.get("oracle.sysman.eml.ip.render.elem.emr.services.elemName")).equals("Violations_table"))
      {
        paramMap.put("oracle.sysman.eml.ip.render.elem.headerParam",rb.getString("SVC_LEVEL_VIOLATIONS"));
      }
      if(((String)paramMap.get("oracle.sysman.eml.ip.render.elem.emr.services.elemName")).equals("ServiceLevel_Details_Elem"))
      {
        paramMap.put("oracle.sysman.eml.ip.render.elem.headerParam",rb.getString("SVC_LEVEL_DETAILS"));
      }
    }
    return paramMap;
  }

  /**
   * Convert client locale specified date to internal locale
   *
   * @param request
   * @param strDateToConvert
   * @return
   * @throws ParseException
   */
  public static String getInternalDate(HttpServletRequest request, String strDateToConvert) throws ParseException
  {
    Locale clientLocale         = NLSUtil.getClientLocale(request);
    // Non-lenient parsing rejects out-of-range dates such as a 31st of February.
    SimpleDateFormat clientFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, clientLocale);
    SimpleDateFormat internalFormat = new SimpleDateFormat("dd-MM-yyyy");
    String retDate                  = null;

    clientFormat.setLenient(false);
    internalFormat.setLenient(false);
    Date clientDate = clientFormat.parse(strDateToConvert);
    // parse throws rather than return null, so this check is only a guard.
    if (clientDate == null)
      throw new ParseException("null pointer got after parsing",0);
    retDate = internalFormat.format(clientDate);
    return retDate;
  }

  /**
   * Function to return the locale date
   *
   * @param request
   * @param strDateToConvert
   * @return
   * @throws ParseException
   */
  public static String getClientLocaleDate(HttpServletRequest request, String strDateToConvert) throws ParseException
  {
    Locale clientLocale         = NLSUtil.getClientLocale(request);
    SimpleDateFormat clientFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, clientLocale);
    SimpleDateFormat internalFormat = new SimpleDateFormat("dd-MM-yyyy");
    String retDate                  = null;

    clientFormat.setLenient(false);
    internalFormat.setLenient(false);
    Date internalDate = internalFormat.parse(strDateToConvert);
    if (internalDate == null)
      throw new ParseException("null pointer got after parsing",0);
    retDate = clientFormat.format(internalDate);
    return retDate;
  }

  /**
   * Function to check if the DB and the Target Timezones are the same. If this
   * is the case then there will be no need to apply the calculaions done
   * taking the target TZ into consideration.
   *
   * @param reportTZ
   * @param tgtTZ
   * @return
   */
  public static boolean chkOffsets(String reportTZ, String tgtTZ)
  {
    boolean flag = false;

    if ((reportTZ != null) && (tgtTZ != null))
      flag = (getOffset(reportTZ) == getOffset(tgtTZ));

    return flag;
  }

  /**
   * Function to return the offset in min for a given location
   * @param region
   * @return
   */
  private static int getOffset(String region)
  {
    long ttime = new Date().getTime();
    // Offsets of zero or less fall through to parse a "h:mm" text, which also covers zones west of
    // UTC.
    int offset = new Integer(TimeZone.getTimeZone(region).getOffset(ttime)/(60000));
    if(offset > 0)
      return offset;
    // if the conversion fails, take another method
    int colon = region.indexOf(":");
    if(colon > 0)
    {
      try
      {
        int hour  = new Integer(region.substring(0,colon));
        int min   = new Integer(region.substring(colon+1,region.length()));
        // the minutes carry the sign of the hours
        offset    = (hour*60)+(region.startsWith("-") ? -min : min);
      }
      catch(NumberFormatException nfe)
      {
        //Do nothing
      }
    }
    return offset;
  }
}
