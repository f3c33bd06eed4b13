/*
 * Static helpers for monitoring-settings pages: they keep per-session model beans in the
 * CacheManager under keys built from target or template identity, check a user's operator
 * privilege through a PL/SQL call, and turn operator codes, corrective actions, collection
 * schedules and override flags into localized strings. Key-column data moves between three forms:
 * a fixed five-slot array of values, a bitmask holding one operator bit per column, and a
 * ";"-joined string. The two convert methods copy a collection schedule between CollectionConfig
 * and ScheduleSegmentBean. Repository configs use a numeric frequency code with interval, day and
 * month arrays, while other configs use a ScheduleEx XML document. No state is held between calls;
 * each method looks up the services it needs from the ServletContext.
 */
package oracle.sysman.eml.metrics.target;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.MonthSchedule;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.emd.dtd.ScheduleHandler;
import oracle.sysman.emSDK.emd.dtd.Scheduleable;
import oracle.sysman.emSDK.emd.dtd.WeekSchedule;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds only static methods and declares no fields, so results depend only on the arguments and on
 * the services looked up through the context.
 */
public class MonitoringSettingsUtil
{
  
  /**
   * Reads the target bean from the session cache. The key is a fixed prefix followed by targetName
   * and targetType with no separator. The set and reset methods below build exactly the same key,
   * so any change to the key format must be made in all three.
   */
  public static TargetSettings getCachedTargetModelBean(ServletContext context, 
                                                        HttpServletRequest request,
                                                        String targetName,
                                                        String targetType)
  {
    // The cache service is looked up by its fully qualified class name on every call rather than
    // held in a field.
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = "modelBeanCachemetrics/target/metricThresholds" + 
                       targetName + targetType;
    return (TargetSettings) cacheMgr.getCachedObject(request.getSession(), cacheName);
  }
  
  public static void setCachedTargetModelBean(ServletContext context, 
                                              HttpServletRequest request,
                                              String targetName,
                                              String targetType,
                                              TargetSettings modelBean)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = "modelBeanCachemetrics/target/metricThresholds" + 
                       targetName + targetType;
    // Stores the bean in the caller's session under the same key that getCachedTargetModelBean
    // reads.
    cacheMgr.setCachedObject(request.getSession(), cacheName, modelBean, Long.MAX_VALUE);
  }
  
  /**
   * Drops the cached target bean so the next get starts fresh; the key must match the get and set
   * methods.
   */
  public static void resetCachedTargetModelBean(ServletContext context, 
                                                HttpServletRequest request,
                                                String targetName,
                                                String targetType)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = "modelBeanCachemetrics/target/metricThresholds" + 
                       targetName + targetType;
    cacheMgr.resetCachedObject(request.getSession(), cacheName);
  }
  
  
  /**
   * For a null name or the create and createLike modes, the name part of the key is blanked. All
   * new-template beans for one target type and mode therefore share an entry. For example ("X",
   * "host", "createLike") gives the key prefix + "hostcreateLike". mode must be non-null whenever
   * templateName is non-null, because mode.equals is reached.
   */
  public static Template getCachedTemplateModelBean(ServletContext context, 
                                                    HttpServletRequest request,                                                        
                                                    String templateName,
                                                    String templateTargetType,
                                                    String mode)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    if(templateName == null || mode.equals("create") || 
      mode.equals("createLike"))
      templateName = "";
    String cacheName = "modelBeanCachemetrics/template/general" + 
                       templateName + templateTargetType + mode;
    return (Template) cacheMgr.getCachedObject(request.getSession(), cacheName);
  }
  
  /**
   * Writes under the same key rule as getCachedTemplateModelBean, including the blanked name for
   * create and createLike, so a bean stored here can be read back there.
   */
  public static void setCachedTemplateModelBean(ServletContext context, 
                                                HttpServletRequest request,
                                                String templateName,
                                                String templateTargetType,
                                                String mode,
                                                Template modelBean)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    if(templateName == null || mode.equals("create") || 
      mode.equals("createLike"))
      templateName = "";
    String cacheName = "modelBeanCachemetrics/template/general" + 
                       templateName + templateTargetType + mode;
    cacheMgr.setCachedObject(request.getSession(), cacheName, modelBean, Long.MAX_VALUE);
  }
  
  /**
   * Clears the template bean stored under the key built by the same blanking rule as the get and
   * set methods.
   */
  public static void resetCachedTemplateModelBean(ServletContext context, 
                                                  HttpServletRequest request,
                                                  String templateName,
                                                  String templateTargetType,
                                                  String mode)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    if(templateName == null || mode.equals("create") || 
      mode.equals("createLike"))
      templateName = "";
    String cacheName = "modelBeanCachemetrics/template/general" + 
                       templateName + templateTargetType + mode;
    cacheMgr.resetCachedObject(request.getSession(), cacheName);
  }
  
  /**
   * theContext 0 asks the database whether the current EM user has the operator privilege on the
   * target named by prop's "target" and "type" entries. theContext 1 grants rights by mode alone.
   * Any other value returns false.
   */
  public static boolean getHasPriv(ServletContext context, HttpServletRequest request, Map prop, int theContext)
  {
    boolean hasPriv = false;
    // 0: target context, 1: template context
    if(theContext == 0)
    {
      String targetName = (String) prop.get("target");
      String targetType = (String) prop.get("type");
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      try
      {
        // The PL/SQL block returns a number through bind 1 and takes the target name and type as
        // binds 2 and 3.
        String query = "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),mgmt_user.OPERATOR_TARGET,?,?); end; ";
        conn = (OracleConnection) connSrv.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        stmt.clearParameters();
        // 2 is the NUMERIC SQL type
        stmt.registerOutParameter(1, 2);
        stmt.setString(2, targetName);
        stmt.setString(3, targetType);
        stmt.execute();
        int targetPriv = stmt.getInt(1);
        // Any nonzero result counts as having the privilege; zero leaves hasPriv false.
        if (targetPriv != 0)
          hasPriv = true;
      } 
      catch (SQLException e)
      {        
        // A database error is reported as no privilege. The finally block still closes the
        // connection and statement after this return.
        return hasPriv;
      }
      finally
      {
        JDBCUtil.close(conn, stmt);
      }
    }
    else if(theContext == 1)
    {
      String mode = (String) prop.get("mode");
      // In template context only the create, edit and createLike modes grant rights. A missing
      // "mode" entry makes mode null and throws here.
      if(mode.equals("create") || mode.equals("edit") ||
         mode.equals("createLike"))
        hasPriv = true;
    }
    return hasPriv;
  }
  
  /**
   * Maps an operator code to its display text. Codes 0–4 and 6 are fixed symbols, 5 and 7 are
   * localized words, and any other code gives an empty string. For example, 4 gives ">=" and 9
   * gives "".
   */
  public static String getConditionOperatorString(HttpServletRequest request, int conditionOperator)
  {
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);    
    String operatorString = null;
    switch(conditionOperator) {
      case 0:
        operatorString = ">"; 
        break;
      
      case 1:
        operatorString = "=";
        break;
        
      case 2:
        operatorString = "<";
        break;
        
      case 3:
        operatorString = "<=";
        break;
        
      case 4:
        operatorString = ">=";
        break;
        
      case 5:
        operatorString = mntrRB.getString("METRIC_CONTAINS_COMPARISION_OP");
        break;
        
      case 6:
        operatorString = "!=";
        break;
              
      case 7:
        operatorString = mntrRB.getString("METRIC_MATCHES_COMPARISION_OP");
        break;
        
      default:
        operatorString = "";
        break;
    }
    return operatorString;
  }
  
  /**
   * Checks run in order. A fixit job that is non-blank after trimming wins over any actions and
   * reports both levels. Otherwise the pair of actions picks both, warning only or critical only,
   * and with neither set the result is the localized "none" text.
   */
  public static String getCorrectiveActionString(HttpServletRequest request,
                                                 String fixitJob,
                                                 CorrectiveAction warnCA,
                                                 CorrectiveAction critCA)
  {
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);  
    ResourceBundle templRB = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    if(fixitJob != null && fixitJob.trim().length() > 0)
      return templRB.getString("WARNING_AND_CRITICAL");
    else if(warnCA != null && critCA != null)
      return templRB.getString("WARNING_AND_CRITICAL");
    else if(warnCA != null)
      return templRB.getString("WARNING_ONLY");
    else if(critCA != null)
      return templRB.getString("CRITICAL_ONLY");
    else
      return mntrRB.getString("THR_NONE");
  }
  
  /**
   * Finds the collection config for a policy and renders it. A null config, when nothing matches,
   * yields a null string.
   */
  public static String getCollectionScheduleString(HttpServletRequest request,
                                                   MonitoringSettings MSBean,
                                                   Policy policy)
  {
    CollectionConfig collectionConfig = null;
    // Only transposed policies (nonzero flag) look up configs by their collection name; all others
    // use the empty name.
    String collName = (policy.getIsTransposed() == 0)?"":policy.getCollName();
    Map policyAgentSideMetricMap = policy.getPolicyAgentSideMetricMap();
    // With agent-side metrics, the first entry whose guid finds a config wins. Which entry is
    // first depends on the iteration order of the returned map. Without them, the policy's own
    // metric guid is used.
    if(!policyAgentSideMetricMap.isEmpty())
    {
      for(Iterator iter = policyAgentSideMetricMap.entrySet().iterator(); iter.hasNext();)
      {
        Map.Entry entry = (Map.Entry)iter.next();
        PolicyAgentSideMetric policyAgentSideMetric = (PolicyAgentSideMetric)entry.getValue();
        String agentSideMetricGuid = policyAgentSideMetric.getAgentSideMetricGuid();
        collectionConfig = MSBean.getCollectionConfig(agentSideMetricGuid, collName);
        if(collectionConfig !=null)
          break;
      }
    }
    else
    {
      String metricGuid = policy.getMetricGuid();
      collectionConfig = MSBean.getCollectionConfig(metricGuid, collName);
    }
    
    return getCollectionScheduleString(request, collectionConfig);
  }
  
  /**
   * Returns null for a null config. The enabled flag is checked before anything else, so a
   * disabled config always shows the DISABLED text whatever its schedule.
   */
  public static String getCollectionScheduleString(HttpServletRequest request, CollectionConfig collectionConfig)
  {
    if(collectionConfig == null)
      return null;
    
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    if(collectionConfig.getIsEnabled() == 0)
      return mntrRB.getString("DISABLED");
    ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    
    String collSchedule = null;
    // Repository configs describe their schedule with a frequency code and interval instead of
    // XML.
    if(collectionConfig.getIsRepository() != 0)
    {
      int frequencyCode = collectionConfig.getFrequencyCode();
      int interval      = collectionConfig.getInterval();
      // Code 2 counts minutes and 3 counts days, with the singular key used only when the interval
      // is exactly 1. For example, 15 with code 2 formats EVERY_INTERVAL_MINUTES with "15".
      // Passing the number as a String keeps MessageFormat from applying locale number formatting.
      // Codes outside 2–7 leave the result null.
      if(frequencyCode == 2)
      {
        if(interval == 1)
          collSchedule = MessageFormat.format(mntrRB.getString("EVERY_INTERVAL_MINUTE"), (interval +""));
        else
          collSchedule = MessageFormat.format(mntrRB.getString("EVERY_INTERVAL_MINUTES"), (interval +""));
      }
      else if(frequencyCode == 3)
      {
        if(interval == 1)
          collSchedule = MessageFormat.format(mntrRB.getString("EVERY_INTERVAL_DAY"), (interval+""));
        else
          collSchedule = MessageFormat.format(mntrRB.getString("EVERY_INTERVAL_DAYS"), (interval+""));
      }
      else if(frequencyCode == 4)
      {
        collSchedule = sdkRB.getString("WEEKLY");
      }
      else if(frequencyCode == 5)
      {
        collSchedule = sdkRB.getString("MONTHLY");
      }
      else if(frequencyCode == 6)
      {
        collSchedule = sdkRB.getString("YEARLY");
      }
      else if(frequencyCode == 7)
      {
        collSchedule = mntrRB.getString("EVENT_DRIVEN");
      }
      return collSchedule;
    }
    else
    {
      // Non-repository configs carry an XML schedule that must be parsed before it can be
      // described.
      String scheduleEx = collectionConfig.getScheduleEx();
      Schedule schedule = null;
      if( scheduleEx == null )
      {
        scheduleEx = "";
      }

      try
      {
        // A null ScheduleEx was replaced by an empty string, so the parse always receives a
        // reader. Surrounding whitespace is trimmed first.
        schedule = ScheduleHandler.parseSchedule(new InputSource(new StringReader(scheduleEx.trim())));
      }
      catch(SAXException e)
      {
        // An unparsable schedule yields null, the same result as a missing config.
        return null;
      }
      
      Scheduleable scheduleable = schedule.getScheduleable();
      int scheduleType = schedule.getScheduleType();    

      // 0: interval, 1: week, 2: month, 3: year schedule
      if(scheduleType == 0)
      {
        IntervalSchedule intervalSchedule = (IntervalSchedule) scheduleable;
        String timeUnit = intervalSchedule.getTimeUnit();
        int timeLength  = intervalSchedule.getTimeLength();
        // The unit strings must match exactly ("Sec", "Min", "Hr", "Day"). Any other unit leaves
        // the result null. The singular or plural key is chosen the same way as for repository
        // intervals.
        if(timeUnit.equals("Sec"))
        {
          if(timeLength == 1)
            collSchedule = MessageFormat.format(mntrRB.getString("EVERY_INTERVAL_SECOND"),(timeLength + ""));
          else
            collSchedule = MessageFormat.format(mntrRB.getString("EVERY_INTERVAL_SECONDS"),(timeLength +""));
        }
        else if(timeUnit.equals("Min"))
        {
          if(timeLength == 1)
            collSchedule = MessageFormat.format(mntrRB.getString("EVERY_INTERVAL_MINUTE"), (timeLength+""));
          else
            collSchedule = MessageFormat.format(mntrRB.getString("EVERY_INTERVAL_MINUTES"),(timeLength+""));
        }
        else if(timeUnit.equals("Hr"))
        {
          if(timeLength == 1)
            collSchedule = MessageFormat.format(mntrRB.getString("EVERY_INTERVAL_HOUR"), (timeLength+""));
          else
            collSchedule = MessageFormat.format(mntrRB.getString("EVERY_INTERVAL_HOURS"),(timeLength+""));
        }
        else if(timeUnit.equals("Day"))
        {
          if(timeLength == 1)
            collSchedule = MessageFormat.format(mntrRB.getString("EVERY_INTERVAL_DAY"), (timeLength+""));
          else
            collSchedule = MessageFormat.format(mntrRB.getString("EVERY_INTERVAL_DAYS"),(timeLength+""));
        }
      }
      else if(scheduleType == 1)
      {
        collSchedule = sdkRB.getString("WEEKLY");
      }
      else if(scheduleType == 2)
      {
        collSchedule = sdkRB.getString("MONTHLY");
      }
      else if(scheduleType == 3)
      {
        collSchedule = sdkRB.getString("YEARLY");
      }
      return collSchedule;
    }
  }
  
  /**
   * Only code 1 shows "No"; 0 and every other value fall back to "Yes".
   */
  public static String getTemplateOverrideString(HttpServletRequest request, int templateOverride)
  {
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String templateOverrideString = null;
    switch(templateOverride) {
      case 0: templateOverrideString = mntrRB.getString("YES_MSG"); break;
      case 1: templateOverrideString = mntrRB.getString("NO_MSG"); break;
      default: templateOverrideString = mntrRB.getString("YES_MSG"); break;
    }
    return templateOverrideString;
  }
  
  /**
   * Packs one operator bit per key column, with column i at bit i. For example, operators 1, 0, 1
   * for three columns give 1 + 0 + 4 = 5. getKeyOperatorPart reverses this by reading one bit per
   * column, so only operator values 0 and 1 round-trip. The array needs at least numKeyColumns
   * entries.
   */
  public static int getKeyOperator(String[] encodedKeyValuePart, int numKeyColumns)
  {
    int sum = 0; 
    for(int i=0; i<numKeyColumns; i++)
    {
      sum += (KeyColumn.parseInputForOperator(encodedKeyValuePart[i]) << i); 
    }
    return sum;
  }
  
  /**
   * Always returns five slots. Columns below numKeyColumns are decoded and the rest are filled
   * with a single space. Columns past the fifth are dropped even if numKeyColumns is larger.
   */
  public static String[] getKeyValuePart(String[] encodedKeyValuePart, int numKeyColumns)
  {
    String[] keyValuePart = new String[5];
    for(int i=0; i<5; i++)
    {
      if(i < numKeyColumns)
      {
        keyValuePart[i] = KeyColumn.getUnencodedKeyValue(encodedKeyValuePart[i]);
      } 
      else
      {
        keyValuePart[i] = " ";
      }
    }
    return keyValuePart;
  }
  
  /**
   * Mirrors getKeyValuePart in the encoding direction: each used slot combines its value with its
   * operator, and unused slots hold " ". Both input arrays need numKeyColumns entries.
   */
  public static String[] getEncodedKeyValuePart(String[] keyValuePart, int[] keyOperatorPart, int numKeyColumns)
  {
    String[] encodedKeyValuePart = new String[5];
    for(int i=0; i<5; i++)
    {
      if(i < numKeyColumns)
      {
        encodedKeyValuePart[i] = KeyColumn.getEncodedKeyValue(keyValuePart[i], keyOperatorPart[i]);
      } 
      else
      {
        encodedKeyValuePart[i] = " ";
      }
    }
    return encodedKeyValuePart;
  }
  
  /**
   * Joins the encoded values of rendered columns with ";". Columns whose render flag is 0 are
   * skipped, and hasFirst stops a leading separator. For example, render flags {1,0,1} over values
   * a, b, c give encoded(a) + ";" + encoded(c). If no column is rendered the result is empty.
   */
  public static String getEncodedKeyValueString(String[] keyValuePart, int[] keyOperatorPart, 
                                                int[] keyColumnRenderPart, int numKeyColumns)
  {
    boolean hasFirst = false;
    StringBuffer keyValueString = new StringBuffer();
    for(int i=0; i<numKeyColumns; i++)
    {
      if(keyColumnRenderPart[i] != 0)
      {
        if(hasFirst)
        {
          keyValueString.append(";");
        }
        String encodedKeyValuePart = KeyColumn.getEncodedKeyValue(keyValuePart[i], keyOperatorPart[i]);
        keyValueString.append(encodedKeyValuePart);
        hasFirst = true;
      }
    }
    return keyValueString.toString();
  }
  
  /**
   * Same join rule as the overload above, but the parts are already encoded and are appended
   * unchanged.
   */
  public static String getEncodedKeyValueString(String[] encodedKeyValuePart, int[] keyColumnRenderPart, int numKeyColumns)
  {
    boolean hasFirst = false;
    StringBuffer keyValueString = new StringBuffer();
    for(int i=0; i<numKeyColumns; i++)
    {
      if(keyColumnRenderPart[i] != 0)
      {
        if(hasFirst)
        {
          keyValueString.append(";");
        }
        
        keyValueString.append(encodedKeyValuePart[i]);
        hasFirst = true;
      }
    }
    return keyValueString.toString();
  }
  
  
  /**
   * Builds a display label from the labels of rendered columns joined by "/". For example, labels
   * {"Disk","Mount"} with both rendered give "Disk/Mount".
   */
  public static String getKeyColumnLabel(String[] keyColumnLabelPart, int[] keyColumnRenderPart, int numKeyColumns)
  {
    boolean hasFirst = false;
    StringBuffer keyColumnLabel = new StringBuffer();
    for(int i=0; i<numKeyColumns; i++)
    {
      if(keyColumnRenderPart[i] != 0)
      {
        if(hasFirst)
        {
          keyColumnLabel.append("/");
        }
        keyColumnLabel.append(keyColumnLabelPart[i]);
        hasFirst = true;
      }
    }
    return keyColumnLabel.toString();
  }
  
  /**
   * Reverses getKeyOperator by taking the low bit for each column in turn. For example,
   * keyOperator 5 with three columns gives {1,0,1,0,0}. Slots at or past numKeyColumns are 0.
   * Java's remainder keeps the sign, so a negative keyOperator would yield -1 entries.
   */
  public static int[] getKeyOperatorPart(int keyOperator, int numKeyColumns)
  {
    int num = keyOperator;
    int[] keyOperatorPart = new int[5];
    for(int i=0; i<5; i++)
    {
      if(i < numKeyColumns)
      {
        keyOperatorPart[i] = num % 2;
        num /= 2;
      }
      else
      {
        keyOperatorPart[i] = 0;
      }
    }
    return keyOperatorPart;
  }
  
  /**
   * Returns the servlet path info with one leading "/" removed, for example "/a/b.xml" becomes
   * "a/b.xml". The request must carry extra path info: getPathInfo returns null without it, and
   * startsWith would then throw.
   */
  public static String getFileName(HttpServletRequest request)
  {
    String fileName = request.getPathInfo();
    if (fileName.startsWith("/"))
    {
      fileName = fileName.substring(1);
    }
    return fileName;
  }
  
  /**
   * A parameter with one value is stored as a String and one with several as a String[]. Callers
   * must check the type of each entry. Parameters with no values are left out.
   */
  public static Map getProperties(HttpServletRequest request)
  {
    HashMap queryParams = new HashMap();
    
    Enumeration names = request.getParameterNames();
    
    if (names != null)
    {
      while (names.hasMoreElements())
      {
        String name = (String) names.nextElement();
        String[] values = request.getParameterValues(name);
        if ((values == null) || (values.length == 0))
        {
          continue;
        }
        else if (values.length == 1)
        {
          queryParams.put(name, values[0]);        	
        }
        else
        {
          queryParams.put(name, values);
        }
      }
    }
    
    return queryParams;
  }
  
  /**
   * Splits a "|"-separated id into at most three parts. The defaults are the whole id, " " and "",
   * which apply when fewer tokens are present. For example, "a|b" gives {"a","b",""}.
   * StringTokenizer skips empty tokens, so "a||c" gives {"a","c",""}. An id with more than three
   * tokens overruns the array and throws.
   */
  public static String[] breakDownRowID(String rowID)
  {
    String[] result = new String[3];
    int i = 0;
    result[0] = rowID;
    result[1] = " ";
    result[2] = "";
    
    StringTokenizer tokenizer = new StringTokenizer(rowID, "|");
    while (tokenizer.hasMoreTokens())
    {
      result[i] = tokenizer.nextToken();
      i++;
    }
    return result;
  }
  
  /**
   * Fills the schedule bean from a config. If either argument is null nothing happens. Repository
   * configs are read from frequency code, interval and day and month arrays; others come from
   * parsing ScheduleEx, and a parse failure propagates to the caller.
   */
  public static void convert( CollectionConfig collectionConfig, ScheduleSegmentBean scheduleBean )
                            throws SAXException
  {
    if ( collectionConfig == null || scheduleBean == null )
    {
      return;
    }

    if(collectionConfig.getIsRepository() != 0)
    {
      int frequencyCode = collectionConfig.getFrequencyCode();
      int interval = collectionConfig.getInterval();
      int[] months = collectionConfig.getMonths();
      int[] days = collectionConfig.getDays();
      
      // 2: minutely, 3: daily, 4: weekly, 5: monthly, 6: yearly
      if ( frequencyCode == 2
        || frequencyCode == 3 )
      {
        scheduleBean.setRepeatInterval( interval );
      }
      else if ( frequencyCode == 4 )
      {
        if ( days != null )
        {
          for (int i = 0; i < days.length; i++)
          {
            // Shifts each stored weekday into the bean's numbering: 1 becomes 6, 2 becomes 0, and
            // 7 becomes 5. The reverse method turns bean keys 0–6 back into 1–7.
            int value = (days[i] + 5) % 7;
            scheduleBean.setDayOfWeekValue(value, true);    
          }
        }
      }
      else if ( frequencyCode == 5 )
      {
        if ( days != null )
        {
          for (int i = 0; i < days.length; i++)
          {
            // Stored month days are 1-based and the bean's are 0-based, so 15 becomes 14. -1 is
            // passed through unchanged.
            int value = (days[i] == -1) ? -1 : (days[i] - 1);
            scheduleBean.setDayOfMonthValue( value, true );
          }
        }
      }
      else if ( frequencyCode == 6 )
      {
        // Yearly dates are appended to the lists the bean returns, with months shifted from
        // 1-based to 0-based. Nothing is added unless both arrays exist and have equal length,
        // since entry i of each forms one date.
        ArrayList monthList = scheduleBean.getMonthsOfDaysInYear();
        ArrayList dayList = scheduleBean.getDaysOfDaysInYear();

        if ( months != null && days != null )
        {
          if ( months.length == days.length )
          {
            for ( int i = 0; i < months.length; i++ )
            {
              monthList.add( new Integer( months[i] - 1 ) );
              dayList.add( new Integer( days[i] ) );
            }    
          }
        }
      } 
      
      // The frequency code is copied last and for every code, including ones with no branch above.
      scheduleBean.setFrequencyCode(frequencyCode);
    }
    else
    {
      String scheduleEx = collectionConfig.getScheduleEx();
      Schedule schedule = null;
        
      if( scheduleEx == null )
      {
        scheduleEx = "";
      }
        
      try
      {
        schedule = ScheduleHandler.parseSchedule(new InputSource(new StringReader(scheduleEx.trim())));
      }
      catch(SAXException e)
      {
        throw e;
      }
      
      Scheduleable scheduleable = schedule.getScheduleable();
      int scheduleType = schedule.getScheduleType();    

      // Interval units map to bean codes: Sec to 10, Min to 2, Hr to 8, Day to 3. The shared
      // existing comment gives their names.
      if(scheduleType == 0)
      {
        IntervalSchedule intervalSchedule = (IntervalSchedule) scheduleable;
        String timeUnit = intervalSchedule.getTimeUnit();
        int timeLength  = intervalSchedule.getTimeLength();

        // 10: second, 2: minutely, 8: hourly, 3: daily
        if ( timeUnit.equals("Sec") )
        {
          scheduleBean.setFrequencyCode(10);
        }
        else if ( timeUnit.equals("Min") )
        {
          scheduleBean.setFrequencyCode(2);
        }
        else if ( timeUnit.equals("Hr") )
        {
          scheduleBean.setFrequencyCode(8);
        }
        else if ( timeUnit.equals("Day") )
        {
          scheduleBean.setFrequencyCode(3);
        }
        // The repeat interval is copied even when the unit matched none of the four strings, in
        // which case the frequency code is left as it was.
        scheduleBean.setRepeatInterval(timeLength);
      }
      else if ( scheduleType == 1 )
      {
        WeekSchedule weekSchedule = (WeekSchedule) scheduleable;
        boolean[] days = weekSchedule.getSchedule();
        scheduleBean.setFrequencyCode( 4 );
        if ( days != null )
        {
          for (int i = 0; i < days.length; i++)
          {
            if ( days[i] == true )
            {
              // Maps a WeekSchedule index to the bean numbering, so index 0 becomes 6 and index 1
              // becomes 0. The reverse method's "+6" form undoes this.
              int value = (i + 6) % 7;
              scheduleBean.setDayOfWeekValue(value, true);
            }
          }
        }
      }
      else if ( scheduleType == 2 )
      {
        MonthSchedule monthSchedule = (MonthSchedule) scheduleable;
        boolean[] days = monthSchedule.getSchedule();
        boolean last = monthSchedule.isScheduleOnLastDay();
        scheduleBean.setFrequencyCode(5);
        if ( days != null )
        {
          for (int i = 0; i < days.length; i++)
          {
            if ( days[i] == true )
            {
              // Month-schedule indexes are already 0-based, so they are used as bean keys
              // directly.
              scheduleBean.setDayOfMonthValue( i, true );
            }
          }
        }
        // The last-day flag is recorded as the special key -1, which the reverse method turns back
        // into the flag. Schedule type 3 has no branch and leaves the bean unchanged.
        if ( last == true )
        {
          scheduleBean.setDayOfMonthValue( -1, true );
        }
      }  
      
    }  
  }
   
  /**
   * Writes the bean's schedule back into the config, with the same null no-op as the other
   * direction. Repository configs get numeric fields. Other configs get their existing ScheduleEx
   * parsed, its scheduleable replaced, and the result re-serialized.
   */
  public static void convert( ScheduleSegmentBean scheduleBean, CollectionConfig collectionConfig )
                            throws SAXException
  {
    if ( collectionConfig == null || scheduleBean == null )
    {
      return;
    }
   
    if(collectionConfig.getIsRepository() != 0)
    {
      int frequencyCode, interval;
      int[] months = null;
      int[] days = null;
      
      // Hourly (8) and every-n-weeks (9) have no repository code of their own. They are folded
      // into minutes and days below.
      frequencyCode = scheduleBean.getFrequencyCode();
      interval      = 0;     
     
      // 2: minutely, 3: daily, 8: hourly, 9: every n weeks, 4: weekly, 5: monthly, 6: yearly
      if ( frequencyCode == 2
        || frequencyCode == 3 )
      {
        interval = scheduleBean.getRepeatInterval( );
      }
      else if ( frequencyCode == 8 )
      {
        frequencyCode = 2;
        // For example, every 2 hours is stored as code 2 with interval 120 minutes.
        interval = scheduleBean.getRepeatInterval() * 60;
      }
      else if ( frequencyCode == 9 )
      {
        frequencyCode = 3;
        // For example, every 3 weeks is stored as code 3 with interval 21 days.
        interval = scheduleBean.getRepeatInterval( ) * 7;
      }
      else if ( frequencyCode == 4 )
      {
        HashMap dayMap = scheduleBean.getDaysOfWeek();
        if ( dayMap != null )
        {
          Vector dayVec = new Vector();   
          for ( Iterator iter = dayMap.entrySet().iterator(); iter.hasNext(); )
          {
            Map.Entry entry = (Map.Entry)iter.next();
            Integer day = (Integer)entry.getKey();
            Boolean selected = (Boolean)entry.getValue();
            
            if ( selected != null && selected.booleanValue() == true )
            {
              // Turns bean weekday keys 0–6 into stored days 1–7 and inverts the "+5" shift in the
              // other convert. Java's remainder of a negative number stays negative, which the
              // "+7" corrects. For example, key 0 gives (-12 % 7) + 7 = -5 + 7 = 2, and key 6
              // gives -6 + 7 = 1. The array order follows HashMap iteration order.
              int value = ((day.intValue() - 12) % 7) + 7;
              dayVec.addElement( new Integer( value ) );  
            }  
          }
          
          days = new int[dayVec.size()];          
          for ( int i = 0; i < days.length; i++ )
          {
            days[i] = ( (Integer)dayVec.elementAt(i) ).intValue();
          }
          
        } 
      }
      else if ( frequencyCode == 5 )
      {
        HashMap dayMap = scheduleBean.getDaysOfMonth();
        if ( dayMap != null )
        {
          Vector dayVec = new Vector();   
          for ( Iterator iter = dayMap.entrySet().iterator(); iter.hasNext(); )
          {
            Map.Entry entry = (Map.Entry)iter.next();
            Integer day = (Integer)entry.getKey();
            Boolean selected = (Boolean)entry.getValue();

            if ( selected != null && selected.booleanValue() == true )
            {
              int value = day.intValue();
              // Converts 0-based bean days back to 1-based stored days, keeping the last-day
              // marker -1.
              value = (value == -1) ? value : value + 1;
              dayVec.addElement( new Integer( value ) );
            }            
          }
          
          days = new int[dayVec.size()];          
          for ( int i = 0; i < days.length; i++ )
          {
            days[i] = ( (Integer)dayVec.elementAt(i) ).intValue();
          }
        }
      }
      else if ( frequencyCode == 6)
      {
        ArrayList monthList = scheduleBean.getMonthsOfDaysInYear();
        ArrayList dayList = scheduleBean.getDaysOfDaysInYear();

        // Month and day lists are paired by index, so both must exist and have equal size.
        // Otherwise months and days stay null.
        if ( monthList != null && dayList != null )
        {
          if ( monthList.size() == dayList.size() )
          {
            months = new int[monthList.size()];
            days   = new int[dayList.size()];

            for ( int i = 0; i < months.length; i++ )
            {
              months[i] = ((Integer)monthList.get(i)).intValue() + 1;
              days[i] = ((Integer)dayList.get(i)).intValue();
            }
          }
        }
      } 
       
      // All four fields are always written. Branches that do not fill months or days set them to
      // null, and codes with no interval branch set the interval to 0.
      collectionConfig.setFrequencyCode( frequencyCode  );
      collectionConfig.setInterval( interval );
      collectionConfig.setMonths( months );
      collectionConfig.setDays( days );      
    }
    else
    {
			String scheduleEx = collectionConfig.getScheduleEx();
    
      if( scheduleEx == null )
      {
        scheduleEx = "";
      }
   
      Schedule schedule = null;
   
      try
      {
        // The current schedule is parsed first so that the serialized Schedule wrapper can be
        // reused. A parse failure stops the method before the config changes.
        schedule = ScheduleHandler.parseSchedule(new InputSource(new StringReader(scheduleEx.trim())));
      }
      catch(SAXException e)
      {
        throw e;
      }

      int frequencyCode = scheduleBean.getFrequencyCode();
   
      // Codes 10, 2, 8 and 3 become interval schedules in seconds, minutes, hours and days with
      // the bean's repeat interval.
      if ( frequencyCode == 10 )
      {
        IntervalSchedule intervalSchedule = new IntervalSchedule();
        try
        {
          intervalSchedule.setTimeUnit("Sec");
          intervalSchedule.setTimeLength(scheduleBean.getRepeatInterval());
        }
        catch(SAXException e)
        {
          throw e;
        }
        schedule.setScheduleable(intervalSchedule);      
      }
      else if ( frequencyCode == 2 )
      {
        IntervalSchedule intervalSchedule = new IntervalSchedule();
        try
        {
          intervalSchedule.setTimeUnit("Min");
          intervalSchedule.setTimeLength(scheduleBean.getRepeatInterval());
        }
        catch(SAXException e)
        {
          throw e;
        }
        schedule.setScheduleable(intervalSchedule);  
      }
      else if ( frequencyCode == 8 )
      {
        IntervalSchedule intervalSchedule = new IntervalSchedule();
        try
        {
          intervalSchedule.setTimeUnit("Hr");
          intervalSchedule.setTimeLength(scheduleBean.getRepeatInterval());
        }
        catch(SAXException e)
        {
          throw e;
        }
        schedule.setScheduleable(intervalSchedule);  
      }
      else if ( frequencyCode == 3 )
      {
        IntervalSchedule intervalSchedule = new IntervalSchedule();
        try
        {
          intervalSchedule.setTimeUnit("Day");
          intervalSchedule.setTimeLength(scheduleBean.getRepeatInterval());
        }
        catch(SAXException e)
        {
          throw e;
        }
        schedule.setScheduleable(intervalSchedule);
      }
      else if ( frequencyCode == 9 )
      {
        IntervalSchedule intervalSchedule = new IntervalSchedule();
        try
        {
          intervalSchedule.setTimeUnit("Day");
          // Every-n-weeks becomes a day interval, so every 2 weeks is written as 14 days.
          intervalSchedule.setTimeLength(scheduleBean.getRepeatInterval() * 7);
        }
        catch(SAXException e)
        {
          throw e;
        }
        schedule.setScheduleable(intervalSchedule);
      }
      else if ( frequencyCode == 4 )
      {
        WeekSchedule weekSchedule = new WeekSchedule();
        boolean[] days = weekSchedule.getSchedule();
        HashMap dayMap = scheduleBean.getDaysOfWeek();
        if ( days != null && dayMap != null )
        {
          for ( Iterator iter = dayMap.entrySet().iterator(); iter.hasNext(); )
          {
            Map.Entry entry = (Map.Entry)iter.next();
            Integer day = (Integer)entry.getKey();
            Boolean selected = (Boolean)entry.getValue();

            if ( selected != null && selected.booleanValue() == true )
            {
              // Inverts the "(i + 6) % 7" mapping in the other convert. For example, key 0 gives
              // -5 + 6 = 1 and key 6 gives -6 + 6 = 0. It marks entries of the array obtained from
              // getSchedule.
              int value = ((day.intValue() - 12) % 7)+6;
              days[value] = true;
            }
          }
        }
        schedule.setScheduleable(weekSchedule);  
      }
      else if ( frequencyCode == 5 )
      {
        MonthSchedule monthSchedule = new MonthSchedule();
        boolean[] days = monthSchedule.getSchedule();
        HashMap dayMap = scheduleBean.getDaysOfMonth();
        if ( days != null && dayMap != null )
        {
          for ( Iterator iter = dayMap.entrySet().iterator(); iter.hasNext(); )
          {
            Map.Entry entry = (Map.Entry)iter.next();
            Integer day = (Integer)entry.getKey();
            Boolean selected = (Boolean)entry.getValue();

            if ( selected != null && selected.booleanValue() == true )
            {
              int value = day.intValue();
              // The special key -1 sets the last-day flag instead of an index; other keys are used
              // as 0-based indexes.
              if ( value == -1 )
              {
                monthSchedule.setScheduleOnLastDay(true);
              }
              else
              {
                days[value] = true;
              }
            }
          }
        }
        schedule.setScheduleable(monthSchedule);  
      }
      
      // Codes without a branch above keep the parsed scheduleable, so the existing schedule is
      // written back in re-serialized form.
      StringWriter writer = new StringWriter();
      schedule.printXml(new XmlPrintWriter(writer, true));
      collectionConfig.setScheduleEx(writer.toString());
    }
  }
  
  /**
   * Deletes each transposed policy that has more than one key column, along with the collection
   * config for its metric and collection name. The loop walks a HashMap copy, so removals through
   * MSBean do not disturb the iteration.
   */
  public static void removeMultiColumnTransposedMetrics(MonitoringSettings MSBean)
  {
    Map policyMap = new HashMap(MSBean.getPolicyMap());
    for(Iterator iter = policyMap.entrySet().iterator(); iter.hasNext();)
    {
      Map.Entry entry = (Map.Entry)iter.next();
      Policy policy = (Policy)entry.getValue();
      if(policy.getIsTransposed() == 1 && policy.getNumKeyColumns() > 1)
      {
        String collName = policy.getCollName();
        MSBean.removePolicy(policy.getPolicyGuid(), collName);
        MSBean.removeCollectionConfig(policy.getMetricGuid(), collName);
      }
    }    
  }
  
  /**
   * Clears any session cache entry by its full key. Callers must build the key the same way as the
   * typed cache methods above.
   */
  public static void resetCache(ServletContext context, HttpServletRequest request, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMgr.resetCachedObject(request.getSession(), cacheName);
  }
}
