package oracle.sysman.emx.telint;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.ColumnDescriptor;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.emd.dtd.TableDescriptor;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;

import org.apache.log4j.Category;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.xml.sax.SAXException;

/**
 * This class validates the target and collection metadata
 * by scanning various semantics, e.g. by checking
 * against the known limits on the number of metrics collected
 * and the collection interval and etc.
 */
public class Validator
{
  /**
   * Each string is put inside a regex character class in hasIllegalChar(); adding ']', '\\' or '^'
   * would change what the class matches.
   */
  public static final String METRIC_NAME_ILLEGAL_CHARS = ";\"<>&\r\n";
  public static final String COL_NAME_ILLEGAL_CHARS = ":;\"<>&\r\n";
  public static final String COL_SHORTNAME_ILLEGAL_CHARS = ":;\"<>&\r\n";
  public static final int COL_SHORTNAME_LIMIT = 40;
  /**
   * Seconds, compared with IntervalSchedule.getLengthInSec(); 5 * 60 = 300. Keep
   * INTERVAL_LIMIT_MSG in step with it.
   */
  public static final int INTERVAL_LIMIT = 5 * 60; // 5 mins
  public static final String INTERVAL_LIMIT_MSG = "5 min";
  public static final int KEY_COL_LIMIT = 5;
  public static final int METRIC_LIMIT = 50;
  public static final String LAYOUT_PATTERN_SEPARATOR = " - ";
  public static final String NEWLINE = System.getProperty("line.separator");
  /**
   * Gives lines such as "WARN - message", which are written to the error handler through
   * ErrorWriter.
   */
  public static final String SIMPLE_LAYOUT_PATTERN =
      "%p" + LAYOUT_PATTERN_SEPARATOR + "%m";

  private Category m_categoryTargets;
  private Category m_categoryCollector;
  private Category m_categoryScheduler;
  private WriterAppender m_appender;
  private XmlParserErrorHandler m_err;
  private String m_contextTarget;
  private String m_contextCollection;

  /**
   * Initialize the appropriate XmlParserErrorHandler which
   * is used for reporting the errors, as well as the appender
   * for handling the Logger objects used in this class.
   */
  public Validator(XmlParserErrorHandler errHandler,
                   String contextTarget,
                   String contextCollection)
  {
    m_err = errHandler;
    m_contextTarget = contextTarget;
    m_contextCollection = contextCollection;

    // Route log output of these categories to the error handler.
    m_categoryTargets = Category.getInstance("emd.targets");
    m_categoryCollector = Category.getInstance("emd.collector");
    m_categoryScheduler = Category.getInstance("emd.scheduler");

    m_appender =
        new WriterAppender(new PatternLayout(SIMPLE_LAYOUT_PATTERN), new ErrorWriter(m_err));

    // Appenders are added to shared log4j categories, so every Validator must call finish().
    // Otherwise messages are sent again to old handlers.
    m_categoryTargets.addAppender(m_appender);
    m_categoryCollector.addAppender(m_appender);
    m_categoryScheduler.addAppender(m_appender);
  }

  /**
   * Detaches the appender added in the constructor. Call it once per Validator after all checks
   * are done.
   */
  public void finish()
  {
    m_categoryTargets.removeAppender(m_appender);
    m_categoryCollector.removeAppender(m_appender);
    m_categoryScheduler.removeAppender(m_appender);
  }

  /**
   * Perform the semantic checks for the target metadata.
   *
   * @param tm The target metadata.
   */
  public void validateTargetMetadata(TargetMetadata tm)
  {
    // The handler's context is saved and restored, so the caller's context is unchanged
    // afterwards.
    String saveContext = m_err.getContext();
    m_err.setContext(m_contextTarget);

    Vector catProps = null;

    try
    {
      catProps = tm.getCatPropNames();
    }
    catch (SAXException e)
    {
       // An exception leaves catProps null, so the "No CATEGORY_PROPERTIES" info below is also
       // logged.
       m_err.nonParseError("Too many CATEGORY_PROPERTIES");
    }
    
    // CATEGORY_PROPERTIES are optional, but when present they require META_VER.
    if (catProps == null || catProps.size() == 0)
    {
      m_err.nonParseInfo("No CATEGORY_PROPERTIES specified for metadata");
    }
    else
    {
      String metaVer = tm.getMetaVer();
      if (metaVer == null || metaVer.equals(""))
        m_err.nonParseError("Metadata META_VER needs to be specified if CATEGORY_PROPERTIES is present");
    }
    
    // Validate the instance properties.
    tm.validateInstanceProperties();
    
    Vector allMetrics = tm.getMetrics();
    if (allMetrics == null || allMetrics.size() == 0)
      m_err.nonParseError("No metrics have been specified");
    else
    {    
      // Each metric is checked independently, and all problems are reported instead of stopping at
      // the first one.
      for (int j=0; j < allMetrics.size(); j++)
      {
        // Check the columns in each of the metric
        Metric metric = (Metric) allMetrics.elementAt(j);
        m_err.nonParseInfo("Found Metric Named \"" + metric.getMetricId() + "\" in Metadata File");
        validateMetric(metric);
      } // end for for all metrics
    } // end if-else for list of metrics

    m_err.setContext(saveContext);
  } // end of validateTargetMetadata()

  /**
   * Validate a metric by illegal characters in names.
   * 
   * @param metric The metric to check.
   */
  private void validateMetric(Metric metric)
  {
    String metricName = metric.getMetricId();
    // A name with leading or trailing whitespace also counts as illegal; see hasIllegalChar().
    if (hasIllegalChar(metricName, METRIC_NAME_ILLEGAL_CHARS))
    {
      m_err.nonParseError("Metric \"" + metricName + "\" has an illegal character in it");
    }

    // Only TABLE (2) and RAW (3) metrics carry a table descriptor.
    int metricType = metric.getTypeId();
    // Other metric types have no columns to check, so they return after the name check.
    if (metricType != 2 &&
        metricType != 3)
      return;

    TableDescriptor tblDesc = metric.getTblDesc();
    if (tblDesc == null || tblDesc.getColDescs() == null)
    {
      m_err.nonParseError("Validation of metric " + metricName + " failed: missing TableDescriptor and/or no columns." +
                          " Metrics of type TABLE or RAW must have these.");
    }
    else
    {                  
      if (metricType == 2)
      {
        // The key-column limit applies only to TABLE metrics, not RAW.
        if (getNumKeys(tblDesc) > KEY_COL_LIMIT)
        {
          m_err.nonParseError("number of key columns in metric " + metricName + " cannot exceed " + KEY_COL_LIMIT + ".");
        }
      }

      Vector colDescs = tblDesc.getColDescs();
      for (int j=0; j < colDescs.size(); j++)
      {
        ColumnDescriptor colDesc = (ColumnDescriptor) colDescs.elementAt(j);
        if (hasIllegalChar(colDesc.getName(), COL_NAME_ILLEGAL_CHARS))
        {
          m_err.nonParseError("column name \"" + colDesc.getName() + "\" in metric \"" + metricName + "\"" +
                              " has an illegal character in it.");
        }

        String shortName = colDesc.getShortName();
        if (shortName != null)
        {
          // Too-long or badly formed short names are warnings only, while bad column names are
          // errors.
          if (shortName.length() > COL_SHORTNAME_LIMIT)
            m_err.nonParseWarn("column name \"" + shortName + "\" in metric \"" + metricName + "\"" +
                               " is too long (>" + COL_SHORTNAME_LIMIT + ").");

          if (hasIllegalChar(shortName, COL_SHORTNAME_ILLEGAL_CHARS))
          {
            m_err.nonParseWarn("column name short name \"" + shortName + "\" in metric \"" + metricName + "\"" +
                               " has an illegal character in it.");
          }
        }
      } // end for all column descriptors
    }
  } // end of validateMetric(Metric)


  /**
   * Perform semantic checking for the collection metadata.
   *
   * @param tc The collection metadata.
   */
  public void validateTargetCollection(TargetCollection tc)
  {
    String saveContext = m_err.getContext();
    m_err.setContext(m_contextCollection);

    // Total over all items; items that return -1 add nothing to it.
    int metricCount = 0;

    // Assumes getColls() is never null; there is no null check here.
    Vector collectionItems = tc.getColls();

    // Validate each collection item
    for (int j=0; j < collectionItems.size(); j++)
    {
      CollectionItem cItem = (CollectionItem) collectionItems.elementAt(j);

      int nMetrics = validateCollectionItem(cItem);

      // -1 means failure. An item with zero metrics returns 0 and is not reported.
      if (nMetrics < 0)
      {
        m_err.nonParseError("Validation of collection metadata failed: collection item " +
                            "\"" + cItem.getCollName() + "\" has no valid metrics.");
      }
      else
      {
        metricCount += nMetrics;
      }

    } // end for collection items

    // Validate the number of collected metrics.
    if (metricCount > METRIC_LIMIT)
    {
      m_err.nonParseWarn("number of collected metrics is too large (>" + METRIC_LIMIT + ")");
    }

    m_err.setContext(saveContext);
  } // end of validateTargetCollection()

  /**
   * Validate the contents of a collection item.
   *
   * @param cItem the collection item.
   * @return the number of collected metrics if successful, -1 otherwise.
   */
  private int validateCollectionItem(CollectionItem cItem)
  {
    // Both branches below overwrite this value, so -1 only comes from recordCollectedMetrics().
    int nMetrics = -1;

    String collName = cItem.getCollName();

    Schedule schedule = cItem.getSchedule();
    Enumeration metricColls = cItem.getMetricCollsEn();
    // Metric names are checked only when the item has a target name; otherwise they are just
    // counted.
    if (cItem.getTargetName() == null)
    {
      // No target name: just count the metric collections.
      for (nMetrics = 0; metricColls.hasMoreElements();)
      {
        MetricColl junk = (MetricColl)metricColls.nextElement();
        nMetrics++;
      }
    }
    else
    {
      // Count the collected metrics, checking that each one is named.
      nMetrics = recordCollectedMetrics(cItem, metricColls, schedule);
      if (nMetrics < 0)
      {
        m_err.nonParseError("Validation of collection item " + collName + " failed: cannot access collected metrics.");
      }
    }
    
    // Only interval schedules (type 0) have their interval checked.
    if (schedule.getScheduleType() != 0)
    {
      return nMetrics;
    }

    // Type 0 is taken to mean that the scheduleable is an IntervalSchedule; any other object would
    // cause a ClassCastException.
    IntervalSchedule sched = (IntervalSchedule) schedule.getScheduleable();

    // Exactly 300 s passes; 299 s produces a warning.
    if (sched.getLengthInSec() < INTERVAL_LIMIT)
    {
      m_err.nonParseWarn("collection interval for " + collName + "" +
                         " is too short (< " + INTERVAL_LIMIT_MSG + ").");
    }

    return nMetrics;
  } // end of validateCollectionItem()


  /**
   * Count the metrics collected by this item, checking that each
   * metric collection has a name.
   *
   * @return the number of metrics collected by this item, or -1 if failed.
   */
  private int recordCollectedMetrics(CollectionItem cItem,
                                     Enumeration mcEn,
                                     Schedule schedule)
  {
    int nMetrics = 0;
    
    // Get all collected metrics
    while(mcEn.hasMoreElements())
    {
      MetricColl mc = (MetricColl) mcEn.nextElement();
      nMetrics++;
      // Collect info on this metric collection
      String metricName = mc.getMetricName();
      if (metricName == null)
      {
        m_err.nonParseError("Metric collection name is null:collection is inconsistent");
        return -1;
      }
      m_err.nonParseInfo("Checking metric collection \"" + metricName + "\"");
    } // end for all metrics in collection item

    return nMetrics;
  } // end of recordCollectedMetrics()


  /**
   * Hook for cross-checking metric collections against the
   * metrics defined in target metadata; currently performs no checks.
   *
   * @param tm the target metadata.
   * @param tc the collection metadata.
   */
  public void validateCrossCheck(TargetMetadata tm, TargetCollection tc)
  {
    // Sets the context to m_contextTarget and then restores it; no checks are made between the two
    // calls.
    String saveContext = m_err.getContext();
    m_err.setContext(m_contextTarget);

    m_err.setContext(saveContext);
  } // end of validateCrossCheck


  /**
   * Get the number of key columns in the specified
   * table descriptor.
   *
   * @param tblDesc The table descriptor.
   * @return the number of key columns.
   */
  private int getNumKeys(TableDescriptor tblDesc)
  {
    int numKeys = 0;
    Vector colDescs = tblDesc.getColDescs();
    for (int j=0; j < colDescs.size(); j++)
    {
      ColumnDescriptor colDesc = (ColumnDescriptor) colDescs.elementAt(j);
      if (colDesc.isKey())
        numKeys++;
    }
    return numKeys;
  }

  /**
   * Returns true for leading or trailing whitespace, for any bad character, and also for an empty
   * string, because "+" needs at least one character. A null str throws NullPointerException.
   */
  private boolean hasIllegalChar(String str, String badChars)
  {
    if (!str.equals(str.trim()))
      return true;
    // With METRIC_NAME_ILLEGAL_CHARS this gives [^;"<>&\r\n]+, which must match the whole string.
    String goodCharsPattern = "[^" + badChars + "]+";
    if (!str.matches(goodCharsPattern))
      return true;

    return false;
  } // end of hasIllegalChar()

} // end of class Validator
