package oracle.sysman.eml.gensvc.view.data.ui;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.chronos.data.TableDescriptor;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.SvcAvailData;
import oracle.sysman.eml.mntr.metrics.MetricDetailDataObject;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

/**
 * Table descriptor for the alert and outage history of a target.
 */

public class AlertTablePlugin extends TableDescriptor
{
  //----------------------------------------------------------------------
  // Private Class Variables
  //----------------------------------------------------------------------

  private String[]    colLabels;

  private SvcAvailData          availabilityData;
  private HttpServletRequest    m_request;
  private String                targetName, targetType;
  private String                imagePath;
  private String                servletPath;
  private TableUtils            table;
  // Reference to messages bundle
  private ResourceBundle        mntrRB;
  
  //Reference to Gensvc Resource Bundle
  private ResourceBundle gensvc;
  
  private String period;
  private ArrayList choices = null;
  private String selectedValue;

  /**
   * The severity guid of the most recent alert to occur, used when adding a comment
   */
  private String mostRecentSevGuid = null;

  public AlertTablePlugin(PageSegmentContext ctx)
  {
    HttpServletRequest request = ctx.getHttpServletRequest();    
    choices = getDefaultChoices(request);
    this.targetName = request.getParameter("target");
    this.targetType = request.getParameter("type");
    loadCachedPageProperties(ctx);
    // Runs after the cached settings are loaded, so a request attribute or parameter named
    // "period" overrides the cached period.
    decidePeriod(request);
    m_request = request;
  }

  /**
   * Decides the period to be used for showing the Availability ----------- This
   * method decides which period is to be used Periods like day,week,month etc.
   */
  public void decidePeriod(HttpServletRequest request)
  {
    // The request attribute is preferred over the parameter; if neither is set, the period is left
    // as it was.
    String tempperiod = (String) request.getAttribute("period");
    if (tempperiod == null)
    {
      tempperiod = request.getParameter("period");
    }
    if (tempperiod != null)
    {
      period = tempperiod;
    }
  }

  private boolean isOutageOnly()
  {
    // The outage-only layout is used only when the selected value is exactly "downtimeAlerts";
    // anything else, including null, gives the alert layout.
    return ("downtimeAlerts".equals(selectedValue));
  }

  
  /**
   * Tries to add a comment to the mostRecentSeverity event.  A message is shown
   * with the result of the comment addition.
   * 
   * @param ctx PageSegmentContext associated with this plugin.
   */
  public void addComment(PageSegmentContext ctx)
  {
    HttpServletRequest request = ctx.getHttpServletRequest();
    ServletContext servletContext = request.getSession().getServletContext();
    String comment = request.getParameter("commentInput");
    Locale locale = NLSUtil.getClientLocale(request);
    gensvc = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), locale);
    mntrRB = ResourceBundle.getBundle(MntrResourceBundle.class.getName(), locale);
    //Tries to add the comment, and returns true on success.
    if(comment == null || comment.trim().length() == 0)
    {
      GenSvcUtil.showError(request, mntrRB.getString("COMMENT_IS_EMPTY"));
    }
    else if (comment.trim().length() > 4000)
    {
      GenSvcUtil.showError(request, mntrRB.getString("COMMENT_TOO_LONG"));
    }
    else
    {
      // mostRecentSevGuid is set only by getData, so it can be null when no data has been built on
      // this instance.
      boolean successful = MetricDetailDataObject.saveComment(servletContext, request, mostRecentSevGuid, comment);
      if(successful)
        GenSvcUtil.showConfirmation(request, mntrRB.getString("ADD_COMMENT_SUC2"));
      else
        GenSvcUtil.showWarning(request, gensvc.getString("ADD_COMMENT_FAILED"));
    }
  }
  
  public void prepareData(OracleConnection conn, SvcAvailData availData, PageSegmentContext psc)
    throws GenSvcException
  {
    m_request = psc.getHttpServletRequest();
    Locale locale = NLSUtil.getClientLocale(m_request);
    mntrRB = ResourceBundle.getBundle(MntrResourceBundle.class.getName(), locale);
    gensvc = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), locale);
    decidePeriod(m_request);
    
    if(isOutageOnly())
    {
      colLabels = new String[] {
        mntrRB.getString("START_TIME"),
        mntrRB.getString("END_TIME"),
        mntrRB.getString("SEVERITY_DURATION_MI"),
        mntrRB.getString("OUTAGE_TYPE") };
    }
    else
    {
      colLabels = new String[] {
          mntrRB.getString("SEVERITY"),
          mntrRB.getString("TIMESTAMP"),
          mntrRB.getString("MESSAGE"),
          mntrRB.getString("LAST_COMMENT"),
          mntrRB.getString("DETAILS")};
    }
    
    if (availData == null)
    {
      // Without supplied data, availability is loaded for this target and the current period.
      availabilityData = new SvcAvailData(targetName, targetType, period);  
    }
    else
    {
      availabilityData = availData;
    }
    try
    {
      // Alert history is fetched only once; data that already has it loaded is reused.
      if (availabilityData.getAlertHistory() == null)
        availabilityData.grabAlertHistory(conn);
    }
    catch (SQLException e)
    {
      throw new GenSvcException(e);
    }
    imagePath = m_request.getContextPath() + "/";
    servletPath = m_request.getContextPath() + m_request.getServletPath() + "/";
    if(table==null)
      table = new TableUtils();
    // The table is built after colLabels and availabilityData are set, because the column labels
    // and rows come from this descriptor.
    table.prepTableData(this);

  }
  /*
   * <p>Returns true if related time period is set to viewing by day</p>
   */

  public boolean getViewByDay()
  {
    return ("1".equals(period));
  }
  /*
   * <p>Returns true if related time period is set to viewing by week</p>
   */

  public boolean getViewByWeek()
  {

    return ("7".equals(period));
  }  

  /*
   * <p>Returns true if related time period is set to viewing by month</p>
   */
  public boolean getViewByMonth()
  {

    return ("31".equals(period));
  }
  
  public String getAlertHistoryHeader()
  {
    return gensvc.getString("HISTORY");
  }

  // Column type codes as understood by TableUtils
  @Override
  public int[] getColTypes()
  {
    if (isOutageOnly())
    {
      // Four types to match the four outage columns and the four entries in getColWidths; the
      // order matches the data array built in getData.
      return new int[] { 3, 3, 1, 0 };
    }
    // Five types to match the five alert columns; changing a column needs this, the labels, the
    // widths and getData changed together.
    return new int[] { 6, 3, 0, 0, 2 };
  }

  @Override
  public String[] getColLabels()
  {
    return colLabels;
  }

  @Override
  public int getDefaultSortingIdx()
  {
    // Sorts by column 1, the start time in both layouts, newest first since isAscendSort is false.
    return 1;
  }

  @Override
  public boolean isAscendSort()
  {
    return false;
  }

  /*---------------------------------------------------------------
  * public String getContextPath()  
  * 
  * Returns: Web Servers context path
  *  
  *---------------------------------------------------------------*/
  @Override
  public String getContextPath()
  {
    return m_request.getContextPath();
  }
  
  @Override
  public String getAlternateText()
  {
    return mntrRB.getString("NO_ALERTS_ALT");
  }
  
  @Override
  public String getWidth()
  {
    return "100%";
  }
  @Override
  public Locale getLocale()
  {
    return NLSUtil.getClientLocale(m_request);
  }
  @Override
  public String getTableID()
  {
    return "AVAIL_ALERTS_TABLE";
  }
  
  @Override
  public String[] getColWidths()
  {
    if(isOutageOnly())
    {
      return new String[] {null,null,null,"50%"};
    }
    return new String[] {"5%", null, "35%", "35%", "5%"};
  }
  
  public UINode getTableBean()
  {
    if(table!=null)
      return table.getTableBean();
    return null;
  }
  public TableUtils getTable()
  {
    return table;
  }
  @Override
  public Object[][] getData()
  {
    if (availabilityData == null)
      return null;
    
    SvcAvailData.ComponentAlertHistory hist = availabilityData.getAlertHistory();
    if (hist == null)
      return null;
    
    ArrayList alerts = hist.alerts;
    if (alerts == null || alerts.isEmpty())
      return null;
    
    ArrayList dataArray = new ArrayList();
    Object[][] retData;
    if(isOutageOnly())
    {
      for(int i = 0; i < alerts.size(); i++)
      {
        SvcAvailData.AlertState singleAlert = (SvcAvailData.AlertState)alerts.get(i);
        if(singleAlert.is_outage)
        {
          Object data[] = new Object[4];
          data[0] = singleAlert.start_time;
          data[1] = singleAlert.end_time;
          // The duration is divided by 60.0, so a value of 150 is shown as 2.5 under a label meant
          // in minutes.
          data[2] = new Double(singleAlert.duration/60.0);
          data[3] = MetricUtil.getAvailabilityLabel(m_request, singleAlert.outage_type);
          dataArray.add(data);
        }
      }
      if (dataArray.isEmpty())
      {
        return null;
      }
      retData = new Object[dataArray.size()][4];
      dataArray.toArray(retData);
    }
    else
    {
      // Starts at time 0 so the first alert with a guid is always kept; after that only a strictly
      // later start replaces it.
      Timestamp check = new Timestamp(0);
      for(int i = 0; i < alerts.size(); i++)
      {
        SvcAvailData.AlertState singleAlert = (SvcAvailData.AlertState)alerts.get(i);
        if(!singleAlert.is_outage)
        {
          Object data[] = new Object[5];
          data[0] = new Integer(singleAlert.severity_code);
          data[1] = singleAlert.start_time;
          data[2] = TargetMetricUtil.getLocalizedSeverityMessage(m_request, targetType, singleAlert.message, singleAlert.messageNLSId, singleAlert.messageParams);
          data[3] = singleAlert.latestComment;
          // Check to see if there is a severity guid, and there is then make the image bean
          if(singleAlert.severity_guid != null)
          {
            // If two alerts share the latest start time, the first one met is kept.
            if(check.before(singleAlert.start_time))
            {
              mostRecentSevGuid = singleAlert.severity_guid;
              check = singleAlert.start_time;
            }
            ImageBean imgBean = new ImageBean();
            imgBean.setSource(imagePath + "images/eyeglasses.gif");
            HashMap newPage = new HashMap();
            newPage.put("target",targetName);
            newPage.put("type",targetType);
            newPage.put("severityGuid", singleAlert.severity_guid);
            // Carry the "ctxType" and "pageName" values over to the details link
            if ( m_request.getParameter("ctxType")!= null )
            {
              newPage.put("ctxType", m_request.getParameter("ctxType"));
            }
            if ( m_request.getAttribute("pageName") != null )
            {
              newPage.put("pageName", m_request.getAttribute("pageName"));
            }
            // Links the eyeglasses image to the alert details page for this severity guid.
            String dest = HomeUtil.getDestination(m_request, "monitoring/alertDetails", newPage, null);
            imgBean.setDestination(dest);
            data[4] = imgBean;
          }
          else
          {
            data[4] = null;
          }
          dataArray.add(data);
        }
      }
      if (dataArray.isEmpty())
      {
        return null;
      }
      retData = new Object[dataArray.size()][5];
      dataArray.toArray(retData);
    }
    return retData;
  }

  /**
   * Method that sets the HttpServletRequest or the requesting client.  This is used
   * to get the correct client sensitive date in the plugin.
   * 
   * @param m_request Request to be set.
   */

  
  public void setRequest(HttpServletRequest m_request)
  {
    this.m_request = m_request;
  }

  /** 
   * Returns the default choices for the Dropdown Table
   */

  private ArrayList getDefaultChoices(HttpServletRequest request)
  {
    ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), NLSUtil.getClientLocale(request));
    ArrayList list = new ArrayList();
    HashMap map = new HashMap();
    map.put("text",gensvcRB.getString("OUTAGES"));
    map.put("value", "downtimeAlerts");
    list.add(map);
    map = new HashMap();
    map.put("text",gensvcRB.getString("AVAILABILITY"));
    map.put("value", "allAvailAlerts");
    list.add(map);
    return list;
  }
  public ArrayList getChoices()
  {
    return choices;
  }
  public void setSelectedValue(String selectedValue)
  {
    this.selectedValue = selectedValue;
  }
  
  public String getSelectedValue()
  {
    return selectedValue;
  }
  
  /**
   * Indicates whether or not we should show the commment entry field.  If there
   * is not most recent alert then you can't add a comment anyway.
   * 
   * @return true if there is an alert a comment can be added to
   */
  public boolean getShowCommentEntry()
  {
    return mostRecentSevGuid != null;
  }
  
  public void loadCachedPageProperties(PageSegmentContext ctx)
  {
    // When nothing is cached, the PageSettings defaults apply: "downtimeAlerts" and period "1",
    // which is the by-day view.
    PageSettings pageSettings = (PageSettings) GenSvcUtil.loadCachedPageProperties(ctx, PageSettings.class);
    if(pageSettings == null)
    {
        pageSettings = new PageSettings();
    }
    selectedValue = pageSettings.selectedValue;
    period = pageSettings.period;
  }

  public void saveCachedPageProperties(PageSegmentContext ctx)
  {
      PageSettings settings = new PageSettings();
      settings.selectedValue = selectedValue;
      settings.period = period;
      GenSvcUtil.saveCachedPageProperties(ctx, settings);
  }
  
  class PageSettings
  {
      /**
       * These defaults decide the first view shown; they must stay in step with the choice values
       * in getDefaultChoices.
       */
      public String selectedValue = "downtimeAlerts";
      public String period = "1";
  }

    @Override
    public String getSummaryText()
    {
        return gensvc.getString("HISTORY");
    }  
}
