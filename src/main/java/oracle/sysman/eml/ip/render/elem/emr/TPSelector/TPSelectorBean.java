/*
 * Turns encoded time-period selections into text labels for display and resolves a chosen range to
 * dates. A caller fills m_numTimeRangeList with entries whose first character picks the kind of
 * period. It then calls setStringTimeRanges with the request, which loads the IPMsg bundle through
 * NLSUtil, formats one label per entry and stores it at the same index in m_strTimeRangeList.
 * getDates hands a range string and the stored time zone ID to SLDBHelper.
 */
package oracle.sysman.eml.ip.render.elem.emr.TPSelector;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLDBHelper;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

public class TPSelectorBean extends RenderBean
{

  private String m_strTimeRanges = null;
  private String m_strTimeZoneID = null;

  /**
   * Encoded selections such as "0:1", "1:3:0", "2:1" or "3:<from>:<to>"; the leading character is
   * matched against the *_SEL constants.
   */
  private ArrayList m_numTimeRangeList = null;
  /**
   * Text labels built from m_numTimeRangeList, kept index for index with it; stays null until
   * setStringTimeRanges runs with a non-null encoded list.
   */
  private ArrayList m_strTimeRangeList = null;

  private static Category  s_log = Category.getInstance(TPSelectorBean.class);
  private ResourceBundle m_slRB = null;

  private final String LAST_SEL = "0";
  private final String PREV_SEL = "1";
  private final String CAL_SEL = "2";
  private final String CUSTOM_SEL = "3";

  private final double LAST_DURATION[] = {1,7,31};
  private final String PREV_DURATION_UNIT[] = {"Days","Weeks","Months","Years"};
  private final String THIS_DURATION_UNIT[] = {"Week","Month","Year"};
  private final String COLON_DELIMITER = ":";

  public void setStrTimeRanges(String strTimeRanges)
  {
    m_strTimeRanges = strTimeRanges;
  }
  public String getStrTimeRanges()
  {
    return m_strTimeRanges;
  }
 
  public void setStrTimeZoneID(String strTimeZoneID)
  {
    m_strTimeZoneID = strTimeZoneID;
  }
  public String getStrTimeZoneID()
  {
    return m_strTimeZoneID;
  }
  
  public void setNumTimeRangeList(ArrayList numTimeRangeList)
  {
    m_numTimeRangeList = numTimeRangeList;
  }

  public ArrayList getNumTimeRangeList()
  {
    return m_numTimeRangeList;
  }

  public ArrayList getStrTimeRangeList()
  {
    return m_strTimeRangeList;
  }

  /**
   * Appends when i is past the end and replaces otherwise, so a reused list is overwritten in
   * place; m_strTimeRangeList must already exist, which setStringTimeRanges ensures before calling
   * this.
   */
  public void setStrTimeRangeList(int i,String strTimeRange)
  {
    if(i>=m_strTimeRangeList.size())
        m_strTimeRangeList.add(strTimeRange);
    else
        m_strTimeRangeList.set(i,strTimeRange);
  }

  /**
   * Every character of token acts as a delimiter and empty tokens are skipped, so getList("a;;b",
   * ";") yields [a, b].
   */
  public ArrayList getList(String strConcat,String token)
  {
    ArrayList arrList = new ArrayList();
    //return list of tokens after split
    StringTokenizer strTokenName = new StringTokenizer( strConcat,token);
 
    String strName = "";
 
    while(strTokenName.hasMoreElements())
    {
         strName = strTokenName.nextToken();
         arrList.add(strName);
     }
    return arrList;
  }

  public void setStringTimeRanges(HttpServletRequest request)
  {
    
    m_slRB = NLSUtil.getBundle(IPMsg.class.getName(), request);

    Object [] duration = null;

    // Index 0 is the fixed 24-hour label; indexes 1 and 2 format LAST_RANGE with 7 and 31, taken
    // from LAST_DURATION.
    String LAST_TIMERANGES [] = new String[3];

    LAST_TIMERANGES[0] = m_slRB.getString("LAST_24_HOURS");

    duration = new Object[1];
    duration[0] = new Integer((new Double(LAST_DURATION[1])).intValue());
    LAST_TIMERANGES[1] = MessageFormat.format(m_slRB.getString("LAST_RANGE"),duration);

    duration[0] = new Integer((new Double(LAST_DURATION[2])).intValue());
    LAST_TIMERANGES[2] = MessageFormat.format(m_slRB.getString("LAST_RANGE"),duration);

 if(m_numTimeRangeList != null)
 {
    if(m_strTimeRangeList == null)
        m_strTimeRangeList = new ArrayList();

    String COLON = ":";
    String strDate = null;
    String strDuration = null;
    String arrIndex = null;
    String strPeriod = null;

    // each entry is "<selector>:<value>" or "<selector>:<value>:<value>"
    for(int count = 0; count < m_numTimeRangeList.size(); count++)
    {
        // Reset for each entry, so an entry whose first character matches no selector stores a
        // null label at its index.
        duration = null;
        strDate = null;

        strPeriod = (String)m_numTimeRangeList.get(count);

        if(strPeriod.startsWith(LAST_SEL))
        {
            // Example: "0:1" gives index 1, the label formatted with 7.
            arrIndex = strPeriod.substring(strPeriod.indexOf(COLON)+1, strPeriod.length());
            strDate = LAST_TIMERANGES[Integer.parseInt(arrIndex)];
        }
        if(strPeriod.startsWith(PREV_SEL))
        {
            duration = new Object[2];
            // The count sits between the first and last colon and the unit index after the last,
            // so "1:3:0" formats PREVIOUS_RANGE with 3 and "Days".
            strDuration = strPeriod.substring(strPeriod.indexOf(COLON)+1, strPeriod.lastIndexOf(COLON));
            duration[0] = new Integer(strDuration);
            arrIndex = strPeriod.substring(strPeriod.lastIndexOf(COLON)+1, strPeriod.length());
            duration[1] = PREV_DURATION_UNIT[Integer.parseInt(arrIndex)];

            strDate = MessageFormat.format(m_slRB.getString("PREVIOUS_RANGE"),duration);
        }
        if(strPeriod.startsWith(CAL_SEL))
        {
            duration = new Object[1];
            arrIndex = strPeriod.substring(strPeriod.indexOf(COLON)+1, strPeriod.length());
            // Example: "2:1" formats THIS_RANGE with "Month".
            duration[0] = THIS_DURATION_UNIT[Integer.parseInt(arrIndex)];

            strDate = MessageFormat.format(m_slRB.getString("THIS_RANGE"),duration);
        }
        if(strPeriod.startsWith(CUSTOM_SEL))
        {
            duration = new Object[2];
            // The start date lies between the first and last colon and the end date after the
            // last; each goes through SLUtil.getClientLocaleDate before CUSTOM_RANGE is filled.
            strDuration = strPeriod.substring(strPeriod.indexOf(COLON)+1, strPeriod.lastIndexOf(COLON));

            try
            {
                duration[0] = SLUtil.getClientLocaleDate(request,strDuration);
                strDuration = strPeriod.substring(strPeriod.lastIndexOf(COLON)+1, strPeriod.length());
                duration[1] = SLUtil.getClientLocaleDate(request,strDuration);
            }
            catch(ParseException e)
            {
            }

            strDate = MessageFormat.format(m_slRB.getString("CUSTOM_RANGE"),duration);
        }
        setStrTimeRangeList(count,strDate);
    }
 }

  }
   
  public ArrayList getDates(String strRange)
  {
      return SLDBHelper.getDates(strRange, getStrTimeZoneID());
  }
}
