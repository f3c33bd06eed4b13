/*
 * Builds the data for a time-series chart of one metric column over one or more targets, and
 * supplies the chart's title, size, axis and legend settings to the rendering page. setParameters
 * copies the element's targets and request parameters into fields. prepareData then resolves
 * display names, picks key values from a transaction, a UDM lookup or the delimited key parameter,
 * and fills m_dataVector through a DetailTSBaseDB bean. It then rewrites legend labels and shifts
 * timestamps into the viewer's zone. Stored rows can be restored through setDataFromStore instead,
 * and prepareData then stops after resolving names. Each row of m_dataVector is an Object array
 * with the series label at index 0 and possibly a Timestamp at index 1.
 */
package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.page.mtrx.DetailTSBaseDB;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.IPUtils;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.reg.MetricColumnData;
import oracle.sysman.eml.ip.render.util.IPTimeFrameDecode;
import oracle.sysman.eml.ip.rep.IPRepository;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailDataObject;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

public class MetDetRenderBean extends RenderBean {
  private static Category s_log = Category.getInstance(MetDetRenderBean.class);


  /**
   * Loads the IPMsg bundle through NLSUtil for this request, so error messages and the chart title
   * are localized.
   */
  MetDetRenderBean(HttpServletRequest request) {
    m_rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
  }

  /**
   * Replaces the target list rather than appending to it, so targets from an earlier call are not
   * kept; a null array leaves the list empty, which prepareData reports as missing parameters.
   * Width, height and legend position keep their defaults (300, 200, east) unless the map holds a
   * value, while the other fields are overwritten, possibly with null. elementNumber only feeds
   * the title suffix, e.g. 3 gives "element #3".
   */
  public void setParameters(IPTarget[] targets, HashMap params, int elementNumber) {

    m_targets.clear();
    if(targets != null) {
      for(int i = 0; i < targets.length; i++) {
        IPTarget tgt = targets[i];
        m_targets.add(tgt);
      }
    }
    m_targetType = (String)params.get(METDET_PARAM_INTERNAL_TARGET_TYPE);
    m_metricName = (String)params.get(METDET_PARAM_SELECTED_METRIC);
    m_metricColumn = (String)params.get(METDET_PARAM_SELECTED_METRIC_COLUMN);
    //if value is UDM, isUDM.
    m_keyValue = (String)params.get(METDET_PARAM_SELECTED_KEY_VALUE);

    // The time period and time zone region are read with literal keys; m_timeZone is the zone that
    // prepareData converts timestamps into at the end.
    m_timeframeEncoding = (String)params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
    m_timeZone = (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
    m_txn = (String)params.get(METDET_PARAM_SELECTED_TRANSACTION);
    if (params.get(METDET_PARAM_WIDTH) != null) {
      m_width = (String)params.get(METDET_PARAM_WIDTH);
    }
    if (params.get(METDET_PARAM_HEIGHT) != null) {
      m_height = (String)params.get(METDET_PARAM_HEIGHT);
    }
    if (params.get(METDET_LEGEND_POSITION) != null) {
        setLegendPosition((String)params.get(METDET_LEGEND_POSITION));
    }
    m_elementNumberString = new String("element #" + elementNumber);

  }

  /**
   * Only the chart rows are stored, under the key "DATA"; display names and axis settings are
   * recomputed by prepareData, which skips the query once m_dataVector is set.
   */
  public Serializable getDataToStore() {
    HashMap hm = new HashMap();
    hm.put("DATA", m_dataVector);

    return hm;
  }

  /**
   * Restores rows saved by getDataToStore and shifts their timestamps from this server's default
   * zone to the zone recorded when they were saved; any object that is not a HashMap is ignored
   * and m_dataVector is left as it was.
   */
  public void setDataFromStore(Object obj, String savingOMSTimezone) {
    if (obj instanceof HashMap) {
      HashMap hm = (HashMap)obj;
      Vector v = (Vector)hm.get("DATA");
      m_dataVector = v;
      normalizeDates(TimeZone.getDefault().getID(), savingOMSTimezone);
    }
  }

  /**
   * Rewrites rows in place, touching only index 1 and only when it holds a Timestamp; m_dataVector
   * must be non-null.
   */
  private void normalizeDates(String fromTimezone, String toTimezone) {

    Object[] array = null;

    // iterate over the data, and shift the timestamps to the target timezone.
    //
    for (int i = 0; i < m_dataVector.size(); i++) {
      array = (Object[])m_dataVector.elementAt(i);

      if (array[1] instanceof Timestamp) {
        array[1] = IPUtils.adjustTimestampToTimezone((Timestamp)array[1], fromTimezone, toTimezone);
      }
    }
  }


  /**
   * Replaces legend labels of the form GUID(target) with the composite key text looked up in the
   * repository plus "(targetName)". Each distinct GUID is looked up at most once per call through
   * compKeyValues. A failed lookup is cached as METDET_NOT_COMP_KEY so it is not repeated, and
   * that label is left unchanged.
   */
  private void fixCompositeKeysInLegend(ServletContext context, HttpServletRequest request,
                                        String targetName) {
    Object[] array = null;

    // hash map for lookups we've already done - so we don't have to look up the same
    HashMap compKeyValues = new HashMap();
    String  potentialGUID = null;

    for (int i = 0; i < m_dataVector.size(); i++) {
      array = (Object[])m_dataVector.elementAt(i);

      if (array[0] instanceof String) {
        String label = (String)array[0];
        int paren = label.indexOf('(');

        if (paren != -1) {
           // Any exception during the lookup leaves this row's label as it was, and the loop moves
           // on to the next row.
           try {
              potentialGUID = label.substring(0, paren);

              // Only a prefix of exactly 32 hex characters counts as a GUID; the regex alone would
              // also accept an empty prefix, but the length check excludes it.
              if ((potentialGUID.length() == 32) &&
                  (potentialGUID.matches("[0-9a-fA-F]*"))) {
                String concatKeys = (String) compKeyValues.get(potentialGUID);

                if (concatKeys == null) {
                  concatKeys = IPRepository.lookupCompositeKey(context, request, potentialGUID);

                  if (concatKeys == null) {
                    concatKeys = METDET_NOT_COMP_KEY;
                  }

                  compKeyValues.put(potentialGUID, concatKeys);
                }

                if ((concatKeys != null) &&
                    !(concatKeys.equals(METDET_NOT_COMP_KEY))) {

                        // The text inside the original parentheses is dropped and replaced by
                        // targetName, which prepareData passes as the first target's name.
                        array[0] = concatKeys + "(" + targetName + ")";
                }
              }
           } catch (Exception e) {
            // no problem - was probably not a composite key.
          }
        }
      }
    }
  }

  /**
   * Checks the targets, decodes the time frame and resolves display names. If no stored data
   * exists, it queries the series, fixes labels and timestamps, and sets percent axis bounds.
   * Errors are reported through setErrorWithString, not thrown: a NullPointerException anywhere in
   * the try becomes an info-level "no data" message, and any other exception is logged and
   * reported as an error. The databean is closed in finally on every path.
   */
  protected void prepareData(javax.servlet.ServletContext context, javax.servlet.http.HttpServletRequest request) {
    int multiKeyValues = 0;

    // An empty target list stops here with a warning, before any repository access.
    if(m_targets == null || m_targets.size() < 1) {
      // this is really a catastrophic error -- missing parameters shouldn't happen.
      String error = m_rb.getString("WARN_MISSING_PARAMETERS");
      setErrorWithString(request, error, "warning");
      return;
    }

    // IPTimeFrameDecode turns the encoded period and zone into a range type plus the start and end
    // timestamp strings used by init below.
    IPTimeFrameDecode timeframe = new IPTimeFrameDecode(request,
                                                        m_timeframeEncoding,
                                                        m_timeZone);
    DetailTSBaseDB databean = null;

    try {
      // Timeseries is per target.
      // So we just get the timeseries for the first element
      IPTarget tgt = (IPTarget)m_targets.get(0);
      // adjust timezone according to target location.
      if (timeframe.getTimeRangeType() == "byCustom") {
        // Only a custom range is moved into the first target's time zone; preset periods are
        // passed on as a period type.
        timeframe.adjustToTZ(tgt.getTZ());
      }

      // get metric descriptions.

      ArrayList compKeyVals = null;

      // The display names default to the internal names, so the title still has text if the metric
      // is missing from the list searched below.
      m_metricDisplayName = m_metricName;
      m_metricDisplayColumn = m_metricColumn;

      // Get all metrics for the target type
      ArrayList vMetrics  = IPRepository.getAllMetrics(tgt.getType(),context,request);
      // If the keyvalue contains "UDM", then the table is UDM,
      // Here we will add UDM metrics to vMetrics by examining the target
      // of this metric is Host/Oracle_Database, in other cases,
      // adding UDM is meaningless.
      if ( m_keyValue != null && m_keyValue != "")
      {

           // Any occurrence of "UDM" in the key value, in any letter case, marks the element as
           // UDM; e.g. "myUdm1" matches.
           Pattern udmPattern = Pattern.compile("UDM", Pattern.CASE_INSENSITIVE);
           Matcher udmMatcher = udmPattern.matcher(m_keyValue);
           if(udmMatcher.find()) {
              isUDM = true;
           }

           if (m_keyValue != null && m_keyValue.trim() != "" && isUDM) {
           // UDM metrics are merged only for a single host or database target, because getAllUDMs
           // is queried by that target's name.
           if( m_targets.size() == 1)
           {
             IPTarget target = (IPTarget)m_targets.get(0);
             String targetName = target.getName();
             String targetType = target.getType();

            if( targetName != null && targetType != null)
             {
                if( targetType.equals("host") || targetType.equals("oracle_database"))
                {
                  ArrayList udmMetrics = IPRepository.getAllUDMs(targetName,targetType,context,request);
                  if( udmMetrics != null && udmMetrics.size() > 0)
                  {
                     vMetrics.addAll(udmMetrics);
                  }
                }
             }

           }
         }
      }

      // Takes the first entry that matches both metric name and column; m_metricName and
      // m_metricColumn must be non-null here, or the NullPointerException handler reports "no
      // data".
      for(int i = 0; i < vMetrics.size(); i++)
      {
         MetricColumnData mcd = (MetricColumnData)vMetrics.get(i);

         if (m_metricName.equals(mcd.getMetricName()) &&
            m_metricColumn.equals(mcd.getName()))
         {
            m_metricDisplayName = mcd.getMetricDisplayName();
            m_metricDisplayColumn = mcd.getDisplayName();
            break;
         }

      }
      // Restored data returns here: names are resolved, but the query, label fixes and time zone
      // shift are not repeated.
      if(m_dataVector != null) {
        return;
      }

      // now handle transaction.
      if(m_txn != null) {
        // Transaction GUIDs become the keys directly and take priority over the key value
        // parameter handled below.
        compKeyVals = IPRepository.getAllTransactionGuids(tgt.getType(), tgt.getName(),
                                                          m_txn,
                                                          context,
                                                          request);
      }


      String[] aKeyVals = null;
      // If transaction is present, we know the guid.
      // If guid is UDM, we need to get the guid(s) by m_keyValue.
      Vector keyValuesList = new Vector();

      // keyValuesList collects the keys used to label series in populateChartDataVector, and
      // aKeyVals holds the keys given to the databean; for UDMs both are filled later from
      // getUDMCompositeKeys.
      if(compKeyVals != null) {
         aKeyVals = new String[compKeyVals.size()];
         for(int i = 0; i < compKeyVals.size(); i++) {
            aKeyVals[i] = (String)compKeyVals.get(i);
            keyValuesList.add(aKeyVals[i]);
         }
      }
      // a keyed metric's keys chosen on its page
      else if(!isUDM && m_keyValue != null && m_keyValue.length() > 0) {
         // Non-UDM keys arrive as one string split on MetDetParamBean.KEY_DELIMETER, which
         // String.split treats as a regular expression.
         aKeyVals = m_keyValue.split(MetDetParamBean.KEY_DELIMETER);
         keyValuesList.addAll(Arrays.asList(aKeyVals));
      }
      // Caps the charted targets, e.g. 14 targets give 10 and 3 give 3.
      int maxTargets = MetDetRenderBean.MAXIMUM_NUMBER_OF_TARGETS;
      if(m_targets.size() < maxTargets) {
        maxTargets = m_targets.size();
      }

       // if there are multiple targets, then we can't handle both keys
      String[] tgt_a = null;

      // there are multiple targets
      if ( maxTargets > 1 && compKeyVals == null) {
        tgt_a = new String[maxTargets];

        // deal with the N targets passed. only display maxTargets.
        for(int i = 0; i < maxTargets; i++) {
          IPTarget tgtTmp = (IPTarget)m_targets.get(i);
          tgt_a[i] = tgtTmp.getName();
        }
        multiKeyValues = 1;

      }
      else if ( maxTargets <= 1 && compKeyVals == null) {
         multiKeyValues = 1;
      }
      else {
         multiKeyValues = 0;
      }

      int mode = 2;
      // The vector is created before the query, so a null databean returns an empty chart rather
      // than an error.
      m_dataVector = new Vector();
      databean = (DetailTSBaseDB)DetailTSBaseDB.construct(context, request,
                                                          tgt.getName(),
                                                          tgt.getType(),
                                                          m_metricName,                             // metricName
                                                          m_metricColumn,                           // columnName
                                                          MntrUtil.pageTypeToTimePeriod(timeframe.getTimeRangeType()), // time period
                                                          mode);                    // display
      if(databean == null) {
        return;
      }

      // A UDM with resolved composite keys passes them as the key array with multiKeyValues 0. A
      // UDM without keys passes the raw key value instead. Otherwise, aKeyVals (transaction keys,
      // split keys or null) goes with the computed multiKeyValues.
      if(isUDM) {
        aKeyVals = IPRepository.getUDMCompositeKeys(m_metricName, m_metricColumn,
                                                    m_keyValue, tgt.getType(),tgt.getName(),
                                                    context, request );
        if( aKeyVals != null && aKeyVals.length >0) {

           for(int i = 0; i < aKeyVals.length; i++) {
              keyValuesList.add(aKeyVals[i]);
           }
           databean.init(context, request, tgt.getName(), tgt.getType(), m_metricName, m_metricColumn,
                         null, MntrUtil.pageTypeToTimePeriod(timeframe.getTimeRangeType()), tgt_a, aKeyVals,
                         mode, timeframe.getStartTimestampString(), timeframe.getEndTimestampString(), 0);
        }
        else {
          databean.init(context, request, tgt.getName(), tgt.getType(), m_metricName, m_metricColumn,
                        m_keyValue, MntrUtil.pageTypeToTimePeriod(timeframe.getTimeRangeType()), tgt_a, null,
                        mode, timeframe.getStartTimestampString(), timeframe.getEndTimestampString(), multiKeyValues);
        }
      }
      else {
        databean.init(context, request, tgt.getName(), tgt.getType(), m_metricName, m_metricColumn,
                        null, MntrUtil.pageTypeToTimePeriod(timeframe.getTimeRangeType()), tgt_a, aKeyVals,
                        mode, timeframe.getStartTimestampString(), timeframe.getEndTimestampString(), multiKeyValues);
      }
      databean.populate();
      // databean has data set - now massage it a little bit for display
      DetailTSBaseDB.PointData pd = databean.getPointData();

      // This has to be based off aKeyVals -- whether or not it's null.
      boolean hasKey = false;
      // hasKey follows aKeyVals only, so any key array from a transaction, a split or a UDM lookup
      // counts.
      if(aKeyVals != null){ hasKey = true;}

      // This method fills in the m_dataVector with data from databean.
      MetricDetailDataObject.populateChartDataVector(m_dataVector, pd,
                                                     tgt.getName(),
                                                     hasKey,
                                                     keyValuesList,
                                                     timeframe.getTimeRangeType(),
                                                     maxTargets,
                                                     hasKey,
                                                     true,
                                                     multiKeyValues);
      // For UDMs, the text up to the first ';' is stripped before the composite-key pass rewrites
      // GUID labels.
      if(isUDM) fixUDMLabels();
      fixCompositeKeysInLegend(context, request, tgt.getName());

      // sort out the times -- timezones.
      String targetTZ = tgt.getTZ();
      // A bare offset such as "+05:30" becomes "GMT+05:30" so it reads as a time zone ID; region
      // names and values already mentioning UTC or GMT are kept. Rows are then shifted from the
      // target's zone to m_timeZone.
      if (targetTZ.indexOf(":") > 0 &&
          targetTZ.toUpperCase().indexOf("UTC") < 0 &&
          targetTZ.toUpperCase().indexOf("GMT") < 0) {
         targetTZ = "GMT" + targetTZ;
      }
      normalizeDates(targetTZ, m_timeZone);

      MetricColumnMetadata mcmd = MetricDetailUtil.getMetricColumnMetadata(context, request,
                                                                       tgt.getName(), tgt.getType(),
                                                                       m_metricName, m_metricColumn);
      if(mcmd != null) {
         String unitNLSId = mcmd.getUnitNLSId();

         // Both percent units fix the axis at 0 to 100 with a "%" suffix; other units leave the
         // axis fields null.
         if(unitNLSId != null &&
            (unitNLSId.equals("em__sys__standard_percent") ||
             unitNLSId.equals("em__sys__generic_percent"))) {
           m_axisMax = "100";
           m_axisMin = "0";
           m_axisSuffix = "%";
         }
      }

      if (m_dataVector == null) {
        String error = MessageFormat.format(m_rb.getString("ERR_GET_DATA_FROM_REPOS"),
                                                           "unknown");
        setErrorWithString(request, error, "error");
      }
    }
    catch( NullPointerException e ) {
     // The message arguments are the period display string, the metric name and the column name.
     String[] args = new String[3];
     args[0] = ElemUtil.getTimePeriodDisplayString(request, m_timeframeEncoding, m_timeZone);
     args[1] = m_metricName;
     args[2] = m_metricColumn;
     String error = MessageFormat.format(m_rb.getString("METRIC_DETAILS_NO_DATA"),
                                                        args);
      setErrorWithString(request, error, "info");
    }
    catch(Exception e) {
      s_log.error(e);
      String error = MessageFormat.format(m_rb.getString("ERR_GET_DATA_FROM_REPOS"),
                                                         "unknown");
      setErrorWithString(request, error, "error");
    }
    finally {
      if (databean != null) {
        databean.close();
      }
    }
  }

  /**
   * Cuts each string label up to and including its first ';', in place; e.g. "k;Value(db1)"
   * becomes "Value(db1)", and labels without ';' are untouched.
   */
  public void fixUDMLabels() {
  Object[] array = null;
  for (int i = 0; i < m_dataVector.size(); i++) {
      array = (Object[])m_dataVector.elementAt(i);

      if (array[0] instanceof String) {
        String label = (String)array[0];
        int coln = label.indexOf(';');
        if (coln != -1) {
          ((Object[])m_dataVector.elementAt(i))[0] = label.substring(coln + 1);
        }
      }
    }
  }

  public String getAxisMin() {
  return m_axisMin;
  }

  public String getAxisMax() {
    return m_axisMax;
  }

  public String getAxisSuffix() {
    return m_axisSuffix;
  }

  /**
   * For UDMs the title is the raw key value rather than the column's display name.
   */
  public String getTitle() {
    if(isUDM)
      return m_keyValue;
    return m_metricDisplayColumn;
  }

  /**
   * Formats METDET_CHART_TITLE with the metric display name, column display name and element
   * string as arguments {0}, {1} and {2}.
   */
  public String getChartTitle() {
    String[] args = new String[3];

    args[0] = m_metricDisplayName;
    args[1] = m_metricDisplayColumn;
    args[2] = m_elementNumberString;

    return MessageFormat.format(m_rb.getString("METDET_CHART_TITLE"), args);
  }

  public String getChartType() {
    return "timeSeriesChart";
  }

  public String getHeight() { return m_height; }
  public String getWidth()  { return m_width; }

  /**
   * A null value is ignored, so the previous position stays in place ("east" at first).
   */
  public void setLegendPosition(String legendPosition) {
    if (legendPosition != null) {
      m_legendPosition = legendPosition;
    }
  }
  public String getLegendPosition() {
     return m_legendPosition;
  }

  /**
   * Built once from m_dataVector and cached. If construction throws, the error is logged, null is
   * returned and the next call tries again.
   */
  public ChartDataSource getChartDataSource() {
    if(m_chartDataSource == null) {
      try {
        m_chartDataSource = new SimpleChartDataSource(m_dataVector);
      }
      catch(Exception e) {
        s_log.error(e);
      }
    }
    return m_chartDataSource;
  }

  public boolean getShowJustValue() { return true; }
  public boolean getShowMinMaxAvg() { return false; }

  /** The list of targets for the portlet.
      Only the first MAXIMUM_NUMBER_OF_TARGETS targets are displayed.
    */
  private ArrayList m_targets         = new ArrayList();
  /**
   * Set from the parameters, but prepareData uses the first target's own type.
   */
  private String    m_targetType      = "oracle_database";
  private String    m_metricName      = null;
  private String    m_metricColumn    = null;
  private String    m_keyValue        = null;
  private String    m_metricDisplayName = null;
  private String    m_metricDisplayColumn = null;
  private String    m_timeframeEncoding = null;
  private String    m_timeZone = null;
  private String    m_txn = null;
  private String    m_axisMin = null;
  private String    m_axisMax = null;
  private String    m_axisSuffix = null;
  private String    m_height = "200";
  private String    m_width  = "300";
  private String    m_legendPosition = "east";
  /**
   * Replaced by "element #n" in setParameters.
   */
  private String    m_elementNumberString = "1";
  private boolean   isUDM = false;
  private ChartDataSource m_chartDataSource = null;
  /**
   * Null until data is queried or restored; once it is set, prepareData skips the query.
   */
  private Vector m_dataVector = null;

  ResourceBundle m_rb = null;
  HashMap       m_timeframeStrings = new HashMap();

  private static final int MAXIMUM_NUMBER_OF_TARGETS = 10;

  protected static final String METDET_PARAM_INTERNAL_TARGET_TYPE = "oracle.sysman.eml.ip.render.elem.TargetsParamController.InternalTargetType";
  protected static final String METDET_PARAM_SELECTED_METRIC = "oracle.sysman.eml.ip.render.elem.MetDetSelectedMetric";
  protected static final String METDET_PARAM_SELECTED_METRIC_COLUMN = "oracle.sysman.eml.ip.render.elem.MetDetSelectedMetricColumn";
  protected static final String METDET_PARAM_SELECTED_KEY_VALUE = "oracle.sysman.eml.ip.render.elem.MetDetSelectedKeyValue";
  protected static final String METDET_PARAM_SELECTED_TRANSACTION = "oracle.sysman.eml.ip.render.elem.MetDetSelectedTransaction";
  protected static final String METDET_PARAM_WIDTH = "oracle.sysman.eml.ip.render.elem.MetDetWidth";
  protected static final String METDET_PARAM_HEIGHT = "oracle.sysman.eml.ip.render.elem.MetDetHeight";
  protected static final String METDET_LEGEND_POSITION = "oracle.sysman.eml.ip.render.elem.MetDetLegendPosition";

  // internal constants
  private static final String METDET_NOT_COMP_KEY = "oracle.sysman.eml.ip.render.elem.MetDetNotCompKey";
}
