package oracle.sysman.eml.ip.render.elem.emr.services.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sql.RAW;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.emr.services.charts.EMRCreateImage;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.util.IPReportURL;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * The the Service Status Utility class.
 * It contains helper functions for the Render Elements and Collectors.
 */
public class ServiceStatusUtil
{
 // The log object for the class.
  private static Category m_log = Category.getInstance(ServiceStatusUtil.class);

  /**
   * Removes a range of elements from the ArrayList.
   *
   * @param list The arraylist from which values need to be returned.
   * @param fromIndex The 1st index from which values need to be removed.
   * @param toIndex One increment the value the to which values need to be removed.
   */
  public static void removeRange(ArrayList list, int fromIndex, int toIndex)
  {
    // An empty or reversed range, or a negative start, leaves the list unchanged.
    if((fromIndex >= toIndex) || (fromIndex < 0))
    {
      return;
    }
    // Each removal shifts later elements left, so removing at fromIndex (toIndex - fromIndex)
    // times clears the whole range. A toIndex past the list size makes remove throw
    // IndexOutOfBoundsException partway through, after some elements are already gone.
    for(int index=0; index<toIndex-fromIndex; index++)
    {
      list.remove(fromIndex);
    }
  }

  /**
   * Prepares a reduced list of elements by filtering much list. We are only interested in values
   * for the indices whose value are present in selectedIndices.
   *
   * @param arlist The arraylist which needs to be filtered.
   * @param selectedIndices The list of indices which have to be preserved in arlist.
   */
  public static void filterUserSelected(ArrayList arlist, int[] selectedIndices)
  {
    if((arlist == null) || (selectedIndices == null))
    {
      return;
    }

    // The copy is needed because arlist is cleared and then refilled from the selected positions
    // of its old contents.
    ArrayList tempList = new ArrayList();
    tempList.addAll(arlist);
    arlist.clear();

    for(int index=0; index<selectedIndices.length; index++)
    {
      // Indices at or beyond the old size are skipped silently. A negative index passes this
      // check, and get then throws after arlist has already been cleared. Duplicate indices add
      // the same element more than once, and the output follows the order of selectedIndices.
      if(selectedIndices[index] < tempList.size())
      {
        arlist.add(tempList.get(selectedIndices[index]));
      }
    }
  }

  /**
   * Maps the Enterprise Manager severity codes, to the service status message (Up & Down).
   *
   * @param sevCode The severity code for which service status needs to be checked.
   * @return int The corresponding code for the service status.
   */
  public static int getStatusCode(int sevCode)
  {
     int statusCode = 0;

     // 10 and 15 map to 0 (up), 25 maps to 2 (down), and every other code, including 20, maps to 1
     // (unknown).
     switch(sevCode)
     {
       // Service Up status.
       case 10  : // All Ok or collection disabled.
       case 15  : // Collection Paused.
         statusCode = 0;
         break;

         // Service down status.
       case 25 :
         statusCode = 2;
         break;

         // Unknown status.
       default : // Nothing specific to be done.
         statusCode = 1;
         break;
     }
    return statusCode;
  }

  /**
   * Creates a map of the parameters passed in the query string.
   *
   * @param req The servlet request object for which we need to find the map.
   * @return The hashmap that represents the parameters.
   */
  public static HashMap createParameterMap(HttpServletRequest req)
  {

    HashMap paramMap = new HashMap();
    Enumeration e = req.getParameterNames();
    String param = null;
    String value = null;
    while(e.hasMoreElements())
    {
      param = (String)e.nextElement();
      value = req.getParameter(param);
      paramMap.put(param,value);
    }

    return paramMap;
  }

  /**
   * Function which returns the value of the param.
   * If the param is not available in the query string,
   * the default value is returned.
   *
   * @param req The servlet request object.
   * @param param The parametr name whome value needs to be returned.
   * @param validvalues The array of values of param which are supported by the collector.
   * @return The value of the param whos name is present in param.
   */
  public static String getParam(HttpServletRequest req, String param, String[] validvalues)
  {
    String value = null;
    value = req.getParameter(param);
    if(value != null)
    {
      // A value outside validvalues is treated the same as a missing one. validvalues must be
      // non-null and non-empty, because its first entry is the default and an empty array throws
      // ArrayIndexOutOfBoundsException.
      for(int i=0; i<validvalues.length; i++)
      {
        if(value.equals(validvalues[i]))
        {
          return value;
        }
      }
    }
    return validvalues[0];
  }

  /**
   * Creates a RAW instance from the ASCII bytes of a string.
   *
   * @param text The string whose bytes are to be returned.
   * @return The RAW instance that correspond to text.
   */
  public static RAW getRAWFromString(String text)
  { 
    byte [] bytes = StringUtil.asciiStringToByteArray(text);

    RAW raw = new RAW(bytes); 

   return raw;
  }

  /**
   * Combines the ArrayLists it to one twowdimentional arrays
   * of Strings.
   *
   * @param text The 1st ArrayList.
   * @param values The 2nd ArrayList.
   * @return The combined array of Strings.
   */
  public static String[][] createArray(ArrayList text, ArrayList values)
  {
    // Returns null when the sizes differ or when any entry in either list is not a String, so a
    // caller cannot tell a mismatch from bad content. Two empty lists give an empty array.
    if(text.size() != values.size())
    {
      return null;
    }

    String[][] array = new String[text.size()][2];

    for(int index=0; index<text.size(); index++)
    {
      if((text.get(index) instanceof String) && (values.get(index) instanceof String))
      {
        array[index][0] = (String)text.get(index);
        array[index][1] = (String)values.get(index);
      }
      else
      {
        return null;
      }
    }

    return array;
  }

  /**
   * Puts the service list for a particular svcTarget name into the session.
   *
   * @param request The servlet request object for the session on which the list needs to be put.
   * @param svcTargetName The name for which the list need to be put.
   * @param svcList The list that needs to be put.
   */
  public static void putSvcListIntoSession(HttpServletRequest request, String svcTargetName, ArrayList svcList)
  {
    putIntoSession(request, svcTargetName, svcList, "dashboardServiceList");
  }

  /**
   * Puts the GUID list for a particular svcTarget name into the session.
   *
   * @param request The servlet request object for the session on which the list needs to be put.
   * @param svcTargetName The name for which the list need to be put.
   * @param svcList The list that needs to be put.
   */
  public static void putGUIDListIntoSession(HttpServletRequest request, String svcTargetName, ArrayList svcList)
  {
    putIntoSession(request, svcTargetName, svcList, "dashboardGUIDList");
  }

  /**
   * Puts the TZ list for a particular svcTarget name into the session.
   *
   * @param request The servlet request object for the session on which the list needs to be put.
   * @param svcTargetName The name for which the list need to be put.
   * @param tzList The list that needs to be put.
   */
  public static void putTimezoneListIntoSession(HttpServletRequest request, String svcTargetName, ArrayList tzList)
  {
    putIntoSession(request, svcTargetName, tzList, "dashboardTimezoneList");
  }

  /**
   * Puts the Type list for a particular svcTarget name into the session.
   *
   * @param request The servlet request object for the session on which the list needs to be put.
   * @param svcTargetName The name for which the list need to be put.
   * @param typeList The list that needs to be put.
   */
  public static void putTypeListIntoSession(HttpServletRequest request, String svcTargetName, ArrayList typeList)
  {
    putIntoSession(request, svcTargetName, typeList, "dashboardTypeList");
  }

  /**
   * Puts the service list for a particular svcTarget name into the session.
   *
   * @param request The servlet request object for the session on which the list needs to be put.
   * @param svcTargetName The name for which the list need to be put.
   * @param list The list that needs to be put.
   */
  public static void putIntoSession(HttpServletRequest request, String svcTargetName, Object list, String staticListName)
  {
    // getSession() with no argument creates a session if none exists, so this method may start a
    // session as a side effect.
    HttpSession sess = request.getSession();
    if(sess == null)
    {
      return;
    }

    // We save the list for the different services,
    // in a single hashmap saved in session.
    // If this hashmap does not exist in the session
    // we save and create a new one.
    HashMap svcList = null;
    // Each list kind is kept in its own session attribute holding a map from service target name
    // to list. A second put for the same name replaces the earlier list.
    svcList = (HashMap)sess.getAttribute(staticListName);
    if(svcList == null)
    {
      svcList = new HashMap();
      // The new map is stored in the session before it is filled. Later puts change the same map
      // object in place rather than setting the attribute again.
      sess.setAttribute(staticListName,svcList);
    }
    svcList.put(svcTargetName, list);
  }

  /**
   * Returns the service list for a particular svcTarget name from the session.
   *
   * @param request The servlet request object for the session on which the list needs to be fetched.
   * @param svcTargetName The name for which the list need to be feteched.
   * @return The list that needs to be returned.
   */
  public static ArrayList getSvcListFromSession(HttpServletRequest request, String svcTargetName)
  {
    // The cast throws ClassCastException if something other than an ArrayList was stored under
    // this name through putIntoSession.
    return (ArrayList)getFromSession(request, svcTargetName, "dashboardServiceList");
  }

  /**
   * Returns the type list for a particular svcTarget name from the session.
   *
   * @param request The servlet request object for the session on which the list needs to be fetched.
   * @param svcTargetName The name for which the list need to be feteched.
   * @return The list that needs to be returned.
   */
  public static ArrayList getTypeListFromSession(HttpServletRequest request, String svcTargetName)
  {
    return (ArrayList)getFromSession(request, svcTargetName, "dashboardTypeList");
  }

  /**
   * Returns the GUID list for a particular svcTarget name from the session.
   *
   * @param request The servlet request object for the session on which the list needs to be fetched.
   * @param svcTargetName The name for which the list need to be feteched.
   * @return The list that needs to be returned.
   */
  public static ArrayList getGUIDListFromSession(HttpServletRequest request, String svcTargetName)
  {
    return (ArrayList)getFromSession(request, svcTargetName, "dashboardGUIDList");
  }

  /**
   * Returns the TZ list for a particular svcTarget name from the session.
   *
   * @param request The servlet request object for the session on which the list needs to be fetched.
   * @param svcTargetName The name for which the list need to be feteched.
   * @return The list that needs to be returned.
   */
  public static ArrayList getTimezoneListFromSession(HttpServletRequest request, String svcTargetName)
  {
    return (ArrayList)getFromSession(request, svcTargetName, "dashboardTimezoneList");
  }

  /**
   * Returns the service list for a particular svcTarget name from the session.
   *
   * @param request The servlet request object for the session on which the list needs to be fetched.
   * @param svcTargetName The name for which the list need to be feteched.
   * @return The list that needs to be returned.
   */
  public static Object getFromSession(HttpServletRequest request, String svcTargetName, String staticListName)
  {
    // This also creates a session when none exists. It returns null when no map of this kind
    // exists yet or when the name has no entry.
    HttpSession sess = request.getSession();
    if(sess == null)
    {
      return null;
    }
    HashMap svcList = null;
    svcList = (HashMap)sess.getAttribute(staticListName);
    if(svcList == null)
    {
      return null;
    }
    return svcList.get(svcTargetName);
  }

  /**
   * Gets the URL of the current page from the servlet request object.
   *
   * @param req The servlet request object for the session on which the list needs to be fetched.
   * @return The URL of the current page.
   */
  public static String getURL(HttpServletRequest req)
  {
    if(req == null)
    {
      return null;
    }

    String url = req.getRequestURI();

    // Get all the parameters from the request.
    // Construct a queryString, and append it to the url.
    String queryParams = req.getQueryString();

    if (queryParams != null)
    {
      // The query string is appended as the container returns it. The URI is null-checked only
      // through req, and the result has no scheme or host.
      url += "?" + queryParams;
    }

    return url;
  }

  /**
   * Calls the EMRCreateImage.getCigar to generate the cigar chart images.
   *
   * @param data The data for each segment of the cigar.
   * @param colHeight The height of the chart.
   * @param colWidth The width of the chart.
   * @param colors The color of each segment of the cigar.
   * @return The cigar chart as a tablelayoutbean.
   */
  public static TableLayoutBean getCigarChart(ArrayList data, ArrayList colHeight, int colWidth, String[] colors, Date startDate,Date endDate,String timezoneID,boolean axisLine)
  {
    // This overload defaults the font to "Arial" and passes no request.
    return getCigarChart(data,colHeight,colWidth,colors,startDate,endDate,timezoneID,axisLine,"Arial",null);
  }

   /**
   * Calls the EMRCreateImage.getCigar to generate the cigar chart images.
   *
   * @param data The data for each segment of the cigar.
   * @param colHeight The height of the chart.
   * @param colWidth The width of the chart.
   * @param colors The color of each segment of the cigar.
   * @return The cigar chart as a tablelayoutbean.
   */
  public static TableLayoutBean getCigarChart(ArrayList data, ArrayList colHeight, int colWidth, String[] colors, Date startDate,Date endDate,String timezoneID,boolean axisLine,String fontName)
  {
    // This overload passes no request to the chart builder.
    return getCigarChart(data,colHeight,colWidth,colors,startDate,endDate,timezoneID,axisLine,fontName,null);
  }

  /**
   * Calls the EMRCreateImage.getCigar to generate the cigar chart images.
   *
   * @param data The data for each segment of the cigar.
   * @param colHeight The height of the chart.
   * @param colWidth The width of the chart.
   * @param colors The color of each segment of the cigar.
   * @return The cigar chart as a tablelayoutbean.
   */
  public static TableLayoutBean getCigarChart(ArrayList data, ArrayList colHeight, int colWidth, String[] colors, Date startDate,Date endDate,String timezoneID,boolean axisLine,String fontName,HttpServletRequest request)
  {
    // Only the first element of data and of colHeight is used. data.get(0) must be a double[], and
    // colors needs at least as many entries as that array or the logging loop throws.
    double[] dataArr= (double[])data.get(0);
    int height = ((Integer)colHeight.get(0)).intValue();

    // Log the various parameters of cigar in the log file.
    for(int count=0;count<dataArr.length;count++)
    {		
      SLUtil.logDebugMsg(m_log, "Cigar Data   : " + new Double(dataArr[count]).toString());		       
  SLUtil.logDebugMsg(m_log, "Cigar Colors : " + colors[count]);
    }
  SLUtil.logDebugMsg(m_log, "Cigar Height : " + ((Integer)colHeight.get(0)).toString());
    SLUtil.logDebugMsg(m_log, "Cigar Width  : " + new Integer(colWidth).toString());
 SLUtil.logDebugMsg(m_log, "Font Name   : " + fontName);

    TableLayoutBean cigarLayout = EMRCreateImage.getCigar(dataArr, colWidth, height, colors, startDate, endDate,timezoneID,axisLine,fontName,request);
    return cigarLayout;
  }

  /**
   * Creates the legend for the spectrum topology chart.
   *
   * @param height The height of the legeng.
   * @param width The width of the legend.
   * @param color The backgroound color of the legenf.
   * @param textData The text to be displayed beisde the colored box.
   * @return The legend as a tablelayoutbean.
   */
  public static TableLayoutBean getLegend(int height, int width, String color, String textData, String fontName)
  {
    CSSStyle bgColor = null;
    CSSStyle fontConfig = null;

    Hashtable mapColor = new Hashtable();
    Hashtable mapFont = new Hashtable();

    // The box colour and its 1pt black border go on the legend table through an inline style, and
    // that table is given a border width of 1 as well.
    mapColor.put("background-color", color);
    mapColor.put("border-top-width","1pt");
    mapColor.put("border-top-color","#000000");
    mapColor.put("border-left-width","1pt");
    mapColor.put("border-right-width","1pt");
    mapColor.put("border-bottom-width","1pt");
    mapColor.put("border-bottom-color","#000000");
    mapColor.put("border-left-color","#000000");
    mapColor.put("border-right-color","#000000");

    mapFont.put("font-name", fontName);
    // The legend text is 8pt.
    mapFont.put("font-size", "8pt");
    mapFont.put("color" , "#5D5D5D");

    bgColor = new CSSStyle(mapColor);
    fontConfig = new CSSStyle(mapFont);

    /** The main table, that holds the legend and the text beside it*/
    TableLayoutBean tlb = new TableLayoutBean();
    /** The table which represents the lic=egend box, i.e a colored square*/
    TableLayoutBean tlbLeg = new TableLayoutBean();
    /** The table which represents the text associated with the legend box*/
    TableLayoutBean tlbText = new TableLayoutBean();

    /** The row of tlbLeg*/
    RowLayoutBean rowLeg = new RowLayoutBean();
    /** The row of tlbText*/
    RowLayoutBean rowText = new RowLayoutBean();
    /** The row of tlb*/
    RowLayoutBean row = new RowLayoutBean();

    /** The cell of rowLeg */
    CellFormatBean cellLeg = new CellFormatBean();
    /** Not used */
    CellFormatBean spCellLeg1 = new CellFormatBean();
    /** The cell of rowText */
    CellFormatBean cellText = new CellFormatBean();
    /** The text that needs to be displayed next to legend's box.*/
    StyledTextBean text = new StyledTextBean();

    /** A cell to hold a spacer. */
    CellFormatBean spCell = new CellFormatBean();

    // Set the text to its bean.
    text.setText(textData);
    // Set hte fontconfig to the text's bean.
    text.setInlineStyle(fontConfig);
    // Creare a spacer bean, and set its width.
    SpacerBean sp = new SpacerBean();
    // This spacer sets the gap between the coloured box and its text.
    sp.setWidth("7");
    // Set the spacer bean as childd of the spacer cell.
    spCell.addIndexedChild(sp);

    // Set the text as child of the cell.
    cellText.addIndexedChild(text);

    // Set the height and width of the colored box.
    cellLeg.setHeight(new Integer(height).toString());
    cellLeg.setWidth(new Integer(width).toString());

    // Set the cellLeg as the child of tblLeg's row.
    rowLeg.addIndexedChild(cellLeg);
    // Set the tblLeg's row as child of tblLeg
    tlbLeg.addIndexedChild(rowLeg);
    // Apply the css property (the color of hte background to this box).
    tlbLeg.setInlineStyle(bgColor);
    // The border width of the legend box.
    tlbLeg.setBorderWidth(1);
    // The cellspacing and cellpading of the table.
    tlbLeg.setCellSpacing(0);
    // Zero spacing and padding keep the coloured box exactly the given height and width.
    tlbLeg.setCellPadding(0);

    // Add the spacer and the text box to the rowText.
    rowText.addIndexedChild(spCell);
    rowText.addIndexedChild(cellText);
    // Set this row as the text table's row.
    tlbText.addIndexedChild(rowText);

    // Add the tlbLegend to a row in the main table, this child will represent the coloured box.
    row.addIndexedChild(tlbLeg);
    // Add the tlbText to the same row in the main table, this child will represent the coloured box's text.
    row.addIndexedChild(tlbText);
    // Set the row as one of the row of the main table.
    tlb.addIndexedChild(row);

    return tlb;

  }

  /**
   * Get the refresh date of the page
   *
   * @param timeZoneID The zone for which the date need to be calculated.
   * @return The refesh date of the page based on the timezone id.
   */
  public static String getPageRefreshByTimeZone(String timezoneID)
  {
    // A null, blank or literal "null" ID falls back to the server's default zone. An unknown
    // non-blank ID makes TimeZone.getTimeZone return GMT.
    timezoneID = (timezoneID == null || timezoneID.trim().equals("") || timezoneID.trim().equals("null"))?
        TimeZone.getDefault().getID():timezoneID;

    TimeZone tz = TimeZone.getTimeZone(timezoneID);
    Date refreshDate = new Date();
    // This pattern is fixed and locale-independent, with a 12-hour clock plus AM/PM and the zone
    // abbreviation. The overloads that take a request format dates for the client's locale
    // instead.
    SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd, yyyy hh:mm:ss a z");
    formatter.setTimeZone(tz);
    String dateString = formatter.format(refreshDate);
    return dateString;
  }

  /*
   * Get the refresh date of the page
   *
   * @param timeZoneID The zone for which the date need to be calculated.
   * @param request The servlet request object.
   * @return The refesh date of the page based on the timezone id.
   */
  
  public static String getPageRefreshByTimeZone(String timezoneID, HttpServletRequest request)
  {
    // A null date makes the formatter use the current time.
    return getLocaleFormattedDateWithTZ(timezoneID, request, null);
  }
  
  public static String getLocaleFormattedDateWithTZ(String timezoneID, HttpServletRequest request, Date date)
  {
    // Same fallback rules as the request-free overload, but formatting goes through NLSUtil with
    // the client's locale.
    timezoneID = (timezoneID == null || timezoneID.trim().equals("") || timezoneID.trim().equals("null"))?
        TimeZone.getDefault().getID():timezoneID;
    if (date == null)
    {
      date = new Date();
    }
    
    Locale locale = NLSUtil.getClientLocale (request);
    return NLSUtil.getFormattedDateWithTZ(locale, date, timezoneID);
  }
  
  public static String getLocaleFormattedDate(Date date, HttpServletRequest request)
  {
    if (date == null)
    {
      date = new Date();
    }
    
    Locale locale = NLSUtil.getClientLocale (request);
    return NLSUtil.getFormattedDate(locale, date);
  }

  public static String getLocaleFormattedDate(Date dateObj, HttpServletRequest request, String timeZone)
  {
    if(dateObj == null) 
    {
      dateObj = new Date();
    }
    
    // Create the Timezone object
    TimeZone zone = null;
    // An empty or null ID uses the server default zone. This method does not treat the literal
    // "null" as missing.
    if (timeZone != null && timeZone.length() >= 1)
    {
      zone = TimeZone.getTimeZone(timeZone);
    } 
    else
    {
      zone = TimeZone.getDefault();
    }
    
    // Create the DateFormat object
    Locale locale = NLSUtil.getClientLocale (request);
    // DateFormat instances are not thread-safe, so one is created per call rather than shared.
    DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
    formatter.setTimeZone(zone);
    return formatter.format(dateObj);
  }
  
  /**
   * Get the Timezone object.
   *
   * @param timezone The ID of the timezone
   * @return The object of the timezone
   */
  public static TimeZone getTimeZone(String timezone)
  {
    // An ID containing ":" is read as an "hours:minutes" offset and resolved to the first zone ID
    // the JDK lists for that raw offset; anything else is passed straight to TimeZone.getTimeZone.
    // Returns null if either part is not an integer or no zone has that offset.
    if (timezone.indexOf(":") != -1)
    {
      int hrs;
      int min;
      try 
      {
        hrs = Integer.parseInt(timezone.substring(0, timezone.indexOf(":")));
        min = Integer.parseInt(timezone.substring(timezone.indexOf(":")+1));
      }
      catch(NumberFormatException e) 
      {
        e.printStackTrace();
        return null;
      }

      String[] timezoneIDs;
      if(hrs < 0) 
      {
        // The offset is counted in minutes before converting to ms. For "-5:30",
        // (-5 * 60 - 30) * 60000 = -19800000 ms. A negative hour subtracts the minutes so they
        // push the offset further from zero.
        timezoneIDs = TimeZone.getAvailableIDs((hrs*60-min)*(60*1000));
      }
      else 
      {
        // Same rule for non-negative hours: "5:30" gives (5 * 60 + 30) * 60000 = 19800000 ms. A
        // minute part of 60 or more simply adds its minutes, so "5:90" gives 23400000 ms.
        timezoneIDs = TimeZone.getAvailableIDs((hrs*60+min)*(60*1000));
      }
      if (timezoneIDs.length == 0)
      {
        return null;
      }
      // Several zones can share one raw offset; taking index 0 picks whichever the JDK lists
      // first, so its daylight-saving rules may differ from the zone the caller meant.
      return TimeZone.getTimeZone(timezoneIDs[0]);
    }
    else
    {
      return TimeZone.getTimeZone(timezone);
    }
  }

  /**
   * Generates the variables that need to be passed to the global links jsp.
   *
   * @param request The servlet request object.
   * @param response The servlet response object
   * @param renderCtx The render context object
   * @param helpID The helpID unique to the page on which the links are present.
   */
  public static void generateDashboardGlobalLinks(HttpServletRequest request, HttpServletResponse response,
      ElemRenderContext renderCtx, String helpID)
  {
    if(request == null || renderCtx == null)
    {
      return;
    }

    // Returns without doing anything when request or renderCtx is null. The help link text comes
    // from key "3" of the SDKUIMsg bundle.
    ResourceBundle resource = NLSUtil.getBundle(SDKUIMsg.class.getName(),request);

    // Set the help text.
    String helpText = resource.getString("3");
    // Get the help file corresponding to the helpID.
    String helpURL = null;

    // Create the bean for Help and seet its various definitions.
    ListDataObjectList list = new ListDataObjectList(1);
    DictionaryData data = new DictionaryData();

    IPElement element = renderCtx.getElement();
    HashMap hm = element.getValues();
    String name = (String)hm.get("elementName");

    // Only the first element on a page picks a help topic from its name. Every later element
    // shares one topic. On the first element, name must be non-null or equals throws
    // NullPointerException.
    if(renderCtx.getElementNumber() == 1)
    {
      if(name.equals("service_dashboard"))
      {
        helpURL = Help.selectHelpTopicsValue(request, response, "info_pub_gc_cs_svc_dash");
      }
      else if(name.equals("dashboard_service_status"))
      {
        helpURL = Help.selectHelpTopicsValue(request, response, "info_pub_gc_cs_svc_status_summary");
      }
      else
      {
        helpURL = Help.selectHelpTopicsValue(request, response, helpID);
      }
    }
    else
    {
      helpURL = Help.selectHelpTopicsValue(request, response, "info_pub_gc_cs_service_elements");
    }

    data.put("text",helpText);
    data.put("destination", helpURL);
    data.put("rendered","true");
    list.addItem(data);

    // Set hte data to be displayed in the page.
    request.setAttribute("dashboardTopLink",list);

    // New objects are created so that the bottom link does not change the list already stored for
    // the top link.
    data = new DictionaryData();
    list = new ListDataObjectList(1);

    /** The text that needs to be displayed to represent the link. */
    String legendText = resource.getString("LEGEND");

    // Set the text of the legends link.
    data.put("text",legendText);
    // The destination is a javascript URL that calls openWindow on the top frame to show the
    // legend page in a 650x450 window.
    data.put("destination","javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '/em/ip/render/elem/emr/services/render/legend.jsp','legendWindow', {width:650, height:450, menubar:0, location:0, status:0, directories:0})");
    data.put("rendered","true");

    // Add the data to the arraylist.
    list.addItem(data);

    // Add teh arraylist as an attribute to request, since this will be used to genrate the help link in the elements
    // page.
    request.setAttribute("dashboardBottomLink",list);
  }

  /**
   * Generates the online URL of report to be emailed.
   *
   * @param request The servlet request object.
   */
  public static void generateOnlineURLMessage(HttpServletRequest request, ElemRenderContext renderCtx)
  {

    // Get the bundle for providing localized message.
    ResourceBundle resource = NLSUtil.getBundle(IPMsg.class.getName(),request);


    String message = resource.getString("IP_SCHEDULE_MAIL_URL_MESSAGE"); // Scheduled Report email message
    String linkText = resource.getString("IP_SCHEDULE_MAIL_URL_LINK"); // Scheduled Report email link

    // Created the dictionary data.
    DictionaryData data = new DictionaryData();
    ListDataObjectList list = new ListDataObjectList(1);

    // Generate teh onlineURL.
    String onlineURL = IPReportURL.getURLForID(request.getSession().getServletContext(), request,
        renderCtx.getReportID(), null, null, false, true);

   // Set the values to the drictionary data.
    data.put("message",message);
    data.put("linkText",linkText);
    data.put("destination", onlineURL);
    data.put("rendered","true");

    // Add the dictionary data to the arraylist.
    list.addItem(data);

    // Set the arrayList of dictionarydata in the request.
    request.setAttribute("onlineURLForMailedReports", list);
  }

  /**
   * Returns the path for the images used by Service Level collectors and reports.
   *
   * @param request The servlet request object.
   * @return The string object describing the path for the images used by Service Level collectors and reports.
   */
  public static String getImagesPath(HttpServletRequest request)
  {
    String imagesPath = null;

    // The context path is included so image URLs still resolve when the application is not
    // deployed at the root.
    imagesPath = request.getContextPath() + "/images/";

    return imagesPath;

  }

  /**
   * Sets the header image from the request object .
   *
   * @param request The servlet request object.
   * @param renderCtx The render context for the page.
   */
  public static void setHeaderImage(HttpServletRequest request, ElemRenderContext renderCtx)
  {
    if(request == null || renderCtx == null)
    {
      return;
    }

    IPElement element = renderCtx.getElement();
    HashMap hm = element.getValues();
    String name = (String)hm.get("elementName");

    String imgURL = null;
    // Only the first element on a page sets the header attributes, so the banner is drawn once per
    // page. Both branches currently use the same image.
    if(renderCtx.getElementNumber() == 1)
    {

      imgURL = getImagesPath(request);

      if(name.equals("service_dashboard"))
      {
        imgURL += "bannerOemLight.gif";
      }
      else
      {
        imgURL += "bannerOemLight.gif";
      }

      request.setAttribute("imagePath", imgURL);
      request.setAttribute("displayHeader","true");
    }
  }
}
