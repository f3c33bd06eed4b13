package oracle.sysman.eml.ip.render.elem.system;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class SysDashRenderBean
{
  private static final Category m_log = Category.getInstance(SysDashRenderBean.class);
  protected String              m_consoleServletPath = null;
  private HashMap               m_map = null;
  private String                m_userName = null;
  private ResourceBundle sdkRB = null;
  private String                m_ctxType = null;
  private String                m_sDashCaller = null;


  private String critKey = "criticalCountName";
  private String warnKey = "warningCountName";
  private String policyWarnKey = "policyWarningCountName";
  private String policyCritKey = "policyCriticalCountName";
  private String policyInformKey = "policyInformationCountName";
  private String policyCompliKey = "policyComplianceScore";

/**
   * Inserts data into the data container.
   *@param data the collection used to populate the table.
   *@param key  the object key value.
   *@param value the object value .
   *
   */
  private void putData(DictionaryData data, String key, Object value)
  {

    // A null container or key is ignored quietly. A null value is stored as an empty string, so
    // the table always finds the key.
    if ((data == null) || (key == null))
      return;

    if (value == null)
      data.put(key, "");
    else
      data.put(key, value);

  }

  /**
   * Sets up the data container of all alerts tables.
   *@param request the HTTP servlet request
   *@param tabledata the collection used to populate the table.
   *@param start  the start index of the table
   *@param end the end index of the table
   *
   */
  public void setUpAlertObjectData(HttpServletRequest request,
                                   GenDataObjectList tabledata,
                                   int start,
                                   int end)
  {
    if(m_log.isDebugEnabled())
     m_log.debug("SysDashRenderBean.setUpAlertObjectData" + start + " - " + end);

    long t1 = System.currentTimeMillis();

    // The servlet context is read from the current session before the null check on tabledata, so
    // a session exists even when no rows are processed.
    ServletContext context = request.getSession().getServletContext();
    request.getSession(true);

    if (tabledata == null)
      return ;

    DictionaryData dataRow = null;
    // The user name is kept in a field and rechecked per call; every method that builds links
    // reads hasUserName from it.
    m_userName = LoginUtil.getUserName(request);

    URLGenerator alertPageURLG = null;
    IntegrationManager im = IntegrationManager.getInstance(context);
    boolean hasUserName = (m_userName != null);

    String date = null;

    // Rows are read from start up to but not including end; if start is not less than end, no row
    // is touched.
    for (int k = start; k < end; k++)
    {
      dataRow = (DictionaryData)tabledata.getActualItem(k);

      String targetName = (String)dataRow.selectValue(null, "targetName");
      String targetType = (String)dataRow.selectValue(null, "targetType");

      String severityCode = (String)dataRow.selectValue(null,"severityCode");
      Timestamp timestamp = (Timestamp)dataRow.selectValue(null,"date1");
      String metricName = (String)dataRow.selectValue(null,"metricName");
      String metricColumn = (String)dataRow.selectValue(null,"metricColumn");
      String keyValue = (String)dataRow.selectValue(null, "keyValue");
      String severityGuid = (String)dataRow.selectValue(null,"severityGuid");

      // The date is formatted in the request's locale and stored as the "date" column on each row,
      // even when there is no logged-in user.
      date = NLSUtil.getFormattedDate(request.getLocale(),timestamp);

      putData(dataRow, "date", date);

      // All link columns are added only for a known user, so anonymous rows carry data but no
      // destinations.
      if(hasUserName)
      {
          putData(dataRow,"targetdestination1", TargetUtil.getTargetDest(context, request, null, targetName, targetType, m_map));

          /*
           * Alert Message column in alert tables
           */
         HashMap alertURLMap = new HashMap();
         alertURLMap.put("target", targetName);
         alertURLMap.put("type", targetType);
         alertURLMap.put("timePeriod", "byDay");
         alertURLMap.put("pageType", "byDay");
         // A severity code of "-100" gets no message link at all. "0" links to the availability
         // page with only target, type and period. Any other code adds the metric, the column and,
         // if present, the key value, and links to the metric details page.
         if(!"-100".equals(severityCode))
         {
           if(!"0".equals(severityCode))
           {
             alertURLMap.put("metric", metricName);
             alertURLMap.put("metricColumn", metricColumn);
             // A key value that is blank after trimming is left out of the map, so the generated
             // URL carries no empty keyValue parameter.
             if(keyValue != null && keyValue.trim().length() > 0)
             {
               alertURLMap.put("keyValue", keyValue);
             }
           }
           // This repeats the test above on purpose: the map contents and the page id must agree,
           // so changing one branch means changing the other.
           if(!"0".equals(severityCode))
            alertPageURLG = im.getPageURLGenerator(context, request, "METRIC_DETAILS", alertURLMap);
          else
            alertPageURLG = im.getPageURLGenerator(context, request, "AVAILABILITY", alertURLMap);

          String messageDest = alertPageURLG.getURL(context, request, alertURLMap);
          putData(dataRow,"messagedestination", messageDest);
        }
          /*
           * Comment column in alert tables
           */
          // handle ArrayMap properties
          ArrayMap props = new ArrayMap();
          props.put("target", targetName);
          props.put("type", targetType);
          props.put("pageType", "byDay");
          if(keyValue != null && keyValue.trim().length() > 0)
          {
             props.put("keyValue", keyValue);
          }
          props.put("metric",metricName);
          props.put("metricColumn",metricColumn);
          props.put("pageName","monitoring/metricDetail");
          props.put("severityGuid",severityGuid);
          String sPath = EMServletUtil.getConsoleServletPath(context);
          // The destination is the console servlet path followed by "/monitoring/alertDetails",
          // with the props added as parameters by PageUtil.
          String commentDest = PageUtil.getDestination(sPath + "/" + "monitoring/alertDetails", props, null);
          putData(dataRow,"commentdestination", commentDest);

        }
    }

    long t2 = System.currentTimeMillis();
    if(m_log.isDebugEnabled())
     m_log.debug("SysDashRenderBean.setUpAlertObjectData - Time Taken " + (t2-t1));
   }

 /**
   * Sets up the summary table.
   *@param request the HTTP servlet request
   *@param tabledata the collection used to populate the table.
   *@param start  the start index of the table
   *@param end the end index of the table
   *
   */

  public void setupDisplayTargetsTable(HttpServletRequest request,HttpServletResponse response,
                  GenDataObjectList tabledata,
                  int start,
                  int end,
                  String instanceName)
  {
    if(m_log.isDebugEnabled())
     m_log.debug("SysDashRenderBean.setupDisplayTargetsTable" + start + " - " + end);

    long t1 = System.currentTimeMillis();
    ServletContext context = request.getSession().getServletContext();

    request.getSession(true);

    if (tabledata == null)
      return ;

    DictionaryData dataRow = null;

    m_userName = LoginUtil.getUserName(request);

    URLGenerator availPageURLG = null;
    URLGenerator alertPageURLG1 = null;

    IntegrationManager im = IntegrationManager.getInstance(context);
    boolean hasUserName = (m_userName != null);

    String date = null;
    String STATUS = sdkRB.getString("STATUS");
    String tempTargetType= null;

    for (int k = start; k < end; k++)
    {
      dataRow = (DictionaryData)tabledata.getActualItem(k);

      String targetName = (String)dataRow.selectValue(null, "targetName");
      String targetType = (String)dataRow.selectValue(null, "typeName");
      String fromGroupName = (String)dataRow.selectValue(null, "fromGroupName");
      String keyNo = (String)dataRow.selectValue(null, "keyNo");

      String strAggregateDecision =(String)dataRow.selectValue(null, "aggregate_decision");
      Object  fields4 = dataRow.selectValue(null, "fields4");
      Object fields5 =  dataRow.selectValue(null, "fields5");
      Object  fields6 = dataRow.selectValue(null, "fields6");
      Object  fields7 = dataRow.selectValue(null, "fields7");


      HashMap alertURLMap = new HashMap();
      int aggregateDecision = 0;


      try
      {
        // A missing or non-numeric "aggregate_decision" falls back to 0, which takes the
        // non-aggregate path below; only the exact value 1 selects the aggregate links and the
        // "Full" dashboard destination.
        aggregateDecision = new Integer(strAggregateDecision).intValue();
      }
      catch(Exception e)
      {
        aggregateDecision = 0;
      }

     // Policy links are built only for rows whose "fields7" column is present and only for a known
     // user.
     if(hasUserName && fields7 != null)
     {
        createURLforPolicyVoilation(dataRow,targetName,targetType,aggregateDecision,request,context);
     }


      // Names longer than 35 characters are cut to their first 34 characters plus "...", so a
      // 40-character name shows as 37 characters; shorter names are stored unchanged under
      // "targetFull".
      if( targetName.length() > 35)
      {
        StringBuffer sb = new StringBuffer();
        sb.append(targetName.substring(0, 34));
        sb.append("...");
        dataRow.put("targetFull",sb.toString());
      }
      else
       dataRow.put("targetFull",targetName);


      // Everything under "fields4" fills the resource and status columns; rows without it get no
      // "tarDesc", type tooltip or status links.
      if(fields4 != null)
      {
        tempTargetType = getToolTip(targetType, request);

		//
        //Resource icon column in dashboard
    	//

        if(aggregateDecision == 1)
        {
          StringBuffer sb1 = new StringBuffer();
          sb1.append(tempTargetType);
          sb1.append(":");
          sb1.append(targetName);
          dataRow.put("tarDesc",sb1.toString());

        }
        else
        {
          String typeStatus = (String)dataRow.selectValue(null, "typeStatus");
          StringBuffer sb1 = new StringBuffer();
          sb1.append(tempTargetType);
          sb1.append(":");
          sb1.append(targetName);
          sb1.append("-");
          sb1.append(STATUS);
          sb1.append(":");
          sb1.append(convertTargetStatus(new Integer(typeStatus).intValue()));
          dataRow.put("tarDesc",sb1.toString());
        }

        dataRow.put("targetType", tempTargetType);



        //
        // Number Of Status from each resources in dashboard
        //

        if((aggregateDecision != 1) && (hasUserName))
        {
          createURLforStatus(dataRow,targetName,targetType,aggregateDecision,request,context);
        }
        else if((aggregateDecision == 1) && (hasUserName))
        {
          createURLforAggregateStatus(dataRow,targetName,targetType,request,context);
        }

        if (hasUserName)
        {
          HashMap availURLMap = new HashMap();
          availURLMap.put("target", targetName);
          availURLMap.put("type", targetType);
          availURLMap.put("timePeriod", "byDay");
          availPageURLG = im.getPageURLGenerator(context, request, "AVAILABILITY", availURLMap);
          // The availability URL is generated twice with the same map; only the second result is
          // stored.
          availPageURLG.getURL(context, request, availURLMap);
          dataRow.put("statusdestination",availPageURLG.getURL(context, request, availURLMap));
        }



        // Aggregate rows get a dashboard destination even without a user name; non-aggregate rows
        // get the target home link only for a known user.
        if(aggregateDecision == 1)
        {
          dataRow.put("destination", getDashboardDestTargetType_Status(m_sDashCaller,targetType,targetName,m_ctxType,"Full",null,null,instanceName,keyNo,fromGroupName));
        }
        else if (hasUserName)
        {
            dataRow.put("destination", TargetUtil.getTargetDest(context, request, null, targetName, targetType, m_map));
        }

      }

      //
      //Number of Alerts for dashboard tables
      //

      if(fields6 !=null )
      {
          createURLforAlerts(dataRow,targetName,targetType,aggregateDecision,hasUserName,request,response,context);
      }


      //
      // Metric status links
      //

      if(fields5 !=null )
      {
        String strMetricarraylength =(String)dataRow.selectValue(null, "metricarraylength");

        // A missing or unparsable "metricarraylength" gives -1, so the loop below runs zero times.
        int metricarraylength = -1;

        try
        {
          metricarraylength = new Integer(strMetricarraylength).intValue();
        }
        catch(Exception e)
        {
          metricarraylength = -1;
        }


        // This one map is reused for every metric in the row, so metric and metricColumn from one
        // entry stay until the next "Dummy2" entry overwrites them.
        alertURLMap.put("target", targetName);
        alertURLMap.put("type", targetType);
        alertURLMap.put("timePeriod", "byDay");
        alertURLMap.put("pageType", "byDay");


        for(int i=0;i<metricarraylength;i++)
        {
          String metricfields6 = (String)dataRow.selectValue(null, "metricfields6_"+i);
          String metricfield4 = (String)dataRow.selectValue(null, "metricfields4_"+i);

          // A link is made only when "metricfields6_i" is null; the marker in "metricfields4_i"
          // must be "Dummy1" or "Dummy2" followed by the same index, such as "Dummy23" for index
          // 3.
          if(metricfields6 == null)
          {
            if(("Dummy1"+i).equals(metricfield4) && (hasUserName))
            {
              dataRow.put("metricStatusDest"+i,getMetricDestination(targetName,"Groups","expandAll",targetType));
            }

            else if(("Dummy2"+i).equals(metricfield4) && (hasUserName))
            {
              String metricName = (String)dataRow.selectValue(null, "metricName"+i);
              String metricColumn = (String)dataRow.selectValue(null, "metricColumn"+i);

              alertURLMap.put("metric", metricName);
              alertURLMap.put("metricColumn", metricColumn);
              // The page context from m_map is copied into the map before the URL is generated, so
              // the metric page opens in the same context.
              ContextUtil.setContext(alertURLMap,m_map);

              alertPageURLG1 = im.getPageURLGenerator(context, request, "METRIC_DETAILS", alertURLMap);



              // The "../../../.." prefix climbs four levels from the page that renders the link so
              // the generated path resolves from the application root.
              String metricStatusDest = "../../../.."+alertPageURLG1.getURL(context, request, alertURLMap);
              dataRow.put("metricStatusDest"+i,metricStatusDest);
            }
          }
        }
      }
    }

    long t2 = System.currentTimeMillis();
    if(m_log.isDebugEnabled())
      m_log.debug("SysDashRenderBean.setupDisplayTargetsTable - Time Taken " + (t2-t1));

  }
  /**
  * Create destination links for policy column.
  *@param dataRow The dictionary object
  *@param targetName Entity Name
  *@param targetType Entity Type
  *@param aggregateDecision aggregation indicator
  *@param request HTTP servlet request
  *@param context the servlet context
  *
  */
 private void createURLforPolicyVoilation(DictionaryData dataRow,
                     String targetName,
                     String targetType,
                     int aggregateDecision,
                     HttpServletRequest request,
                     ServletContext context
         )

 {

   String strInfoCount =(String)dataRow.selectValue(null, policyInformKey);
   String strWarnCount = (String)dataRow.selectValue(null, policyWarnKey);
   String strCritCount = (String)dataRow.selectValue(null, policyCritKey);
   String strCompliCount = (String)dataRow.selectValue(null, policyCompliKey);

   String strInfoCountdestination = null;
   String strWarnCountdestination = null;
   String strCritCountdestination = null;

   // A link is added only for a nonzero count; the exact string "0" means no link, and every other
   // string, including " 0" or "00", gets one.
   if(!(strInfoCount.equals("0")))
   {
     strInfoCountdestination = getPolicyViolDestination(m_consoleServletPath + "ecm/policy/policyViolations",targetName,targetType,"information",aggregateDecision);
     dataRow.put("strInfoCountdestination",strInfoCountdestination);
   }
   if(!(strWarnCount.equals("0")))
   {
    strWarnCountdestination = getPolicyViolDestination(m_consoleServletPath + "ecm/policy/policyViolations",targetName,targetType,"warning",aggregateDecision);
    dataRow.put("strWarnCountdestination",strWarnCountdestination);
   }
   if(!(strCritCount.equals("0")))
   {
    strCritCountdestination = getPolicyViolDestination(m_consoleServletPath + "ecm/policy/policyViolations",targetName,targetType,"critical",aggregateDecision);
   	dataRow.put("strCritCountdestination",strCritCountdestination);
   }
 }

 /**
  * Create destination links for the Number of Alerts columns.
  *@param dataRow The dictionary object
  *@param targetName Entity Name
  *@param targetType Entity Type
  *@param aggregateDecision aggregation indicator
  *@param hasUserName check for user valid
  *@param request HTTP servlet request
  *@param response HTTP servlet response
  *@param context the servlet context
  *
  */
 private void createURLforAlerts(DictionaryData dataRow,
                     String targetName,
                     String targetType,
                     int aggregateDecision,
                     boolean hasUserName,
                     HttpServletRequest request,
                     HttpServletResponse response,
                     ServletContext context
         )
 {

   IntegrationManager.getInstance(context);
   int critical;
   int warn;
   String strCriticalFull = (String)dataRow.selectValue(null,critKey);
   String strWarningFull = (String)dataRow.selectValue(null,warnKey);

   // Warning and critical counts are parsed separately, so a bad warning count does not stop the
   // critical link; an unparsable count gives no link.
   try
   {
     warn = new Integer(strWarningFull).intValue();
     if(warn != 0 )
     {
       // The destination is computed even without a user name but is stored only for a known user.
       String warningstatusdestination = getAlertDestination(request,targetName,targetType,null,"warning",aggregateDecision);
       if(hasUserName)
       {
         dataRow.put("warningstatusdestination",warningstatusdestination);
       }

     }
   }
   catch(Exception e)
   {
   }


   try
   {
     critical = new Integer(strCriticalFull).intValue();

     if(critical != 0 )
     {
       String criticalstatusdestination = getAlertDestination(request,targetName,targetType,null,"critical",aggregateDecision);

       if(hasUserName)
       {
         dataRow.put("criticalstatusdestination",criticalstatusdestination);
       }
     }
   }
   catch(Exception e)
   {
   }
 }

 /**
  * Create destination links for the aggregate status columns.
  *@param dataRow the Dictionary object
  *@param targetName Entity Name
  *@param targetType Entity Type
  *@param request HTTP servlet request
  *@param context the servlet context
  *
  */
 private void createURLforAggregateStatus(DictionaryData dataRow,
                      String targetName,
                      String targetType,
                      HttpServletRequest request,
                      ServletContext context
           )
 {
   IntegrationManager.getInstance(context);

   // Only system and group types get links here; other aggregate types get none.
   if (oracle.sysman.emSDK.util.tgt.TargetUtil.isSystem(request, targetType) ||
       oracle.sysman.emSDK.util.tgt.TargetUtil.isGroup(request, targetType))
   {
     // system, groups
     Map props = new HashMap(2);
     props.put("target", targetName);
     props.put("type", targetType);
     // The ctxType request parameter is passed on only when present, so the history page keeps the
     // caller's context.
     String ctxType = request.getParameter("ctxType");
     if (ctxType != null) {
       props.put("ctxType", ctxType);
     }

     String consolePath = EMServletUtil.getConsoleServletPath(context) + "/";
     // All six status counts share one status-history URL built from the current context and
     // servlet path.
     String statusHistoryDest = request.getContextPath() + request.getServletPath() + "/" + URLUtil.getURL("target/groups/view/statusHistory", props);

     String strUpCntFull = (String)dataRow.selectValue(null,"a8upCntFull");

     // Each count gets its link only when it is present and greater than zero; a missing count
     // adds nothing.
     if(strUpCntFull != null &&  (new Integer(strUpCntFull).intValue()) > 0)
     {
       dataRow.put("upstatusdestination1",statusHistoryDest);
     }

     String strDownCntFull = (String)dataRow.selectValue(null,"a1downCntFull");

     if(strDownCntFull != null && (new Integer(strDownCntFull).intValue()) > 0)
     {
       dataRow.put("downstatusdestination1",statusHistoryDest);
     }


     String strNaCntFull = (String)dataRow.selectValue(null,"a6naCntFull");

     if(strNaCntFull != null && (new Integer(strNaCntFull).intValue()) > 0)
     {
       dataRow.put("nastatusdestination1",statusHistoryDest);
     }

     String strStErrorCntFull = (String)dataRow.selectValue(null,"a4stErrorCntFull");
     if(strStErrorCntFull != null && (new Integer(strStErrorCntFull).intValue()) > 0)
     {
       dataRow.put("stErrorstatusdestination1",statusHistoryDest);
     }

     String strBlkCntFull = (String)dataRow.selectValue(null,"a5blkCntFull");
     if(strBlkCntFull != null && (new Integer(strBlkCntFull).intValue()) > 0)
     {
       dataRow.put("blkstatusdestination1",statusHistoryDest);
     }


     String strUnKnwnCntFull = (String)dataRow.selectValue(null,"a2unKnwnCntFull");
     if(strUnKnwnCntFull != null && (new Integer(strUnKnwnCntFull).intValue()) > 0)
     {
       dataRow.put("unKnwnstatusdestination1",statusHistoryDest);
     }

   }
 }

 /**
  * Create destination links for status columns
  *@param dataRow the Dictionary object
  *@param targetName Entity Name
  *@param targetType Entity Type
  *@param aggregateDecision aggregation indicator
  *@param request HTTP servlet request
  *@param context the servlet context
  *
  */
 private void createURLforStatus(DictionaryData dataRow,
                 String targetName,
                 String targetType,
                 int aggregateDecision,
                 HttpServletRequest request,
                 ServletContext context
         )
 {
   IntegrationManager im = IntegrationManager.getInstance(context);
   URLGenerator availPageURLG = null;



   HashMap availURLMap = new HashMap();
   availURLMap.put("target", targetName);
   availURLMap.put("type", targetType);
   availURLMap.put("timePeriod", "byDay");
   // One availability URL serves every status count, since all of them open the same availability
   // page for the target.
   availPageURLG = im.getPageURLGenerator(context, request, "AVAILABILITY", availURLMap);
   String availDest = availPageURLG.getURL(context, request, availURLMap);


   String strUpCntFull = (String)dataRow.selectValue(null,"a8upCntFull");

   // Same rule as the aggregate version: a link only for a present count above zero, so zero
   // counts stay plain text.
   if(strUpCntFull != null &&  (new Integer(strUpCntFull).intValue()) > 0)
   {
     dataRow.put("upstatusdestination1",availDest);
   }

   String strDownCntFull = (String)dataRow.selectValue(null,"a1downCntFull");

   if(strDownCntFull != null && (new Integer(strDownCntFull).intValue()) > 0)
   {
     dataRow.put("downstatusdestination1",availDest);
   }


   String strNaCntFull = (String)dataRow.selectValue(null,"a6naCntFull");

   if(strNaCntFull != null && (new Integer(strNaCntFull).intValue()) > 0)
   {
     dataRow.put("nastatusdestination1",availDest);
   }

   String strStErrorCntFull = (String)dataRow.selectValue(null,"a4stErrorCntFull");
   if(strStErrorCntFull != null && (new Integer(strStErrorCntFull).intValue()) > 0)
   {
     dataRow.put("stErrorstatusdestination1",availDest);
   }

   String strBlkCntFull = (String)dataRow.selectValue(null,"a5blkCntFull");
   if(strBlkCntFull != null && (new Integer(strBlkCntFull).intValue()) > 0)
   {
     dataRow.put("blkstatusdestination1",availDest);
   }


   String strUnKnwnCntFull = (String)dataRow.selectValue(null,"a2unKnwnCntFull");
   if(strUnKnwnCntFull != null && (new Integer(strUnKnwnCntFull).intValue()) > 0)
   {
     dataRow.put("unKnwnstatusdestination1",availDest);
   }

 }

}
