/*
 * Represents one aggregate service metric on a target. It holds the metric's name, column, key,
 * category, warning and critical thresholds, comparison operator and a MetricSource that says
 * whether values come from system members or from tests and beacons. The constructors derive the
 * name, column and source kind from a category and a source type, and the setters report whether a
 * value actually changed. getDBStructObj turns the metric into database object types for PL/SQL
 * calls. getSvcAggMetDtlsForEdit sends that struct to a stored procedure that refills the
 * service's member targets or tests and replaces the metric source, and validate checks the
 * required fields, the source and the thresholds.
 */
package oracle.sysman.eml.gensvc.admin.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationError;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationException;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

public class Metric implements DBStructable, Cloneable, Validatable
{
  //~ Static fields/initializers ---------------------------------------------

  /** Different types of Metrics */
  public static final String PERFORMANCE = "Performance";
  public static final String USAGE = "Usage";
  public static final String BUSINESS = "Business";

  /** MetricSource Type */
  public static final int SYSTEM_METRIC_SOURCE = 1;
  public static final int TEST_METRIC_SOURCE = 2;

  /** Short Descriptions for various kind of comparison operators  */
  public static final int GT = 0;
  public static final int EQ = 1;
  public static final int LT = 2;
  public static final int LE = 3;
  public static final int GE = 4;
  /**
   * Symbols indexed by the operator constants above, so Operators[LE] is "<=" and Operators[GT] is
   * ">".
   */
  public static String[] Operators = { ">", "=", "<", "<=", ">=" };

  //~ Instance fields --------------------------------------------------------

  private TargetData    target;

  /** Name of the Metric */
  private String        metricName;

  /**
   * Value column for the metric; the category constructors set it to the category name followed by
   * "Value", for example "UsageValue".
   */
  private String        metricColumn;

  /**
   * Key that identifies this metric instance; every validation error raised in validate is tagged
   * with it.
   */
  private String        keyValue;

  /** Category of the Metric */
  private String        metricCategory;

  /** Warning Threshold */
  private String        warnThresh;

  /** Critical Threshold */
  private String        critThresh;

  /** Comparison operator for the metric Warning/Critical Threshold  */
  private int           operatorType;

  /** Dependency object for the Metric. */
  private MetricSource  metSource;

  /** Type of MetricSource of the Metric. 1-System, 2-Test */
  private int           metricType;

  /** To indicate whether this is default metric */
  private boolean       isDefault;

  /**
   * Resource keys for the threshold messages that validate attaches to each ValidationError.
   */
  private static final String warning_should_be_greater_than_critical_nls = "VALIDATOR_WARNING_SHOULD_BE_GREATER_THAN_CRITICAL";
  private static final String warning_should_be_less_than_critical_nls = "VALIDATOR_WARNING_SHOULD_BE_LESS_THAN_CRITICAL";
  private static final String invalid_warning_threshold_nls = "VALIDATOR_INVALID_WARNING_THRESHOLD";
  private static final String invalid_critical_threshold_nls = "VALIDATOR_INVALID_CRITICAL_THRESHOLD";

  //~ Constructors -----------------------------------------------------------

  public Metric(TargetData tgt, String category, int type)
  {
    target = tgt;

    // A category other than the three constants leaves metricName and metricColumn null, which
    // validate later rejects with error 5.
    if (PERFORMANCE.equals(category))
    {
      metricName = PERFORMANCE;
      metricColumn = "PerformanceValue";
    }
    else if (USAGE.equals(category))
    {
      metricName = USAGE;
      metricColumn = "UsageValue";
    }
    else if (BUSINESS.equals(category))
    {
      metricName = BUSINESS;
      metricColumn = "BusinessValue";
    }

    metricCategory = category;

    // A type other than SYSTEM_METRIC_SOURCE or TEST_METRIC_SOURCE leaves metSource null while
    // metricType still stores the given value.
    if (type == SYSTEM_METRIC_SOURCE)
    {
      metSource = new SystemMetricSource();
    }
    else if (type == TEST_METRIC_SOURCE)
    {
      metSource = new TestMetricSource();
    }

    metricType = type;
  }

  /**
   * Takes the name and column as given instead of deriving them from the category; no source is
   * created and metricType stays 0, which matches neither source constant.
   */
  public Metric(
          TargetData tgt, String metricName, String metricColumn,
          String keyValue, String metricCategory)
  {
    target = tgt;
    this.metricName = metricName;
    this.metricColumn = metricColumn;
    this.keyValue = keyValue;
    this.metricCategory = metricCategory;
  }

  public Metric(TargetData tgt, String category, MetricSource source)
  {
    target = tgt;

    if (PERFORMANCE.equals(category))
    {
      metricName = PERFORMANCE;
      metricColumn = "PerformanceValue";
    }
    else if (USAGE.equals(category))
    {
      metricName = USAGE;
      metricColumn = "UsageValue";
    }
    else if (BUSINESS.equals(category))
    {
      metricName = BUSINESS;
      metricColumn = "BusinessValue";
    }

    metricCategory = category;

    // The source kind is detected from its class; a null source or any other subclass leaves
    // metSource null and metricType 0.
    if (source instanceof SystemMetricSource)
    {
      metricType = SYSTEM_METRIC_SOURCE;
      metSource = source;
    }
    else if (source instanceof TestMetricSource)
    {
      metricType = TEST_METRIC_SOURCE;
      metSource = source;
    }
  }

  //~ Methods ----------------------------------------------------------------

  public void setIsDefaultPromotion()
  {
    // Nothing in this class sets the flag back to false once it is set.
    isDefault = true;
  }

  public boolean getIsDefaultPromotion()
  {
    return isDefault;
  }

  public String getMetricName()
  {
    return metricName;
  }

  public String getMetricColumn()
  {
    return metricColumn;
  }

  public String getKeyValue()
  {
    return keyValue;
  }

  public String getMetricCategory()
  {
    return metricCategory;
  }

  public int getMetricType()
  {
    return metricType;
  }

  public int getOperatorType()
  {
    return operatorType;
  }

  public String getWarningThreshold()
  {
    return warnThresh;
  }

  public String getCriticalThreshold()
  {
    return critThresh;
  }

  /**
   * Null-safe string inequality check.
   */
  protected static boolean isDifferent(String source, String dest)
  {
    // For example (null, null) gives false, (null, "5") gives true and ("5", "5.0") gives true,
    // because the strings are compared exactly and not as numbers.
    if (source == null)
    {
      return (dest != null);
    }

    return !source.equals(dest);
  }

  /**
   * @return  true if the value changed
   */
  public boolean setKeyValue(String value)
  {
    if (isDifferent(keyValue, value))
    {
      keyValue = value;
      return true;
    }

    return false;
  }

  /**
   * @return  true if the value changed
   */
  public boolean setWarningThreshold(String threshold)
  {
    if (isDifferent(warnThresh, threshold))
    {
      warnThresh = threshold;
      return true;
    }

    return false;
  }

  /**
   * @return  true if the value changed
   */
  public boolean setCriticalThreshold(String threshold)
  {
    if (isDifferent(critThresh, threshold))
    {
      critThresh = threshold;
      return true;
    }

    return false;
  }

  /**
   * @return  true if the operator is known and changed
   */
  public boolean setOperatorType(int operatorType)
  {
    // Unknown codes are rejected before any change, so false means either an unknown or an
    // unchanged operator; the field starts at 0, which is GT.
    if ((operatorType != GT) && (operatorType != EQ) && (operatorType != LT) &&
          (operatorType != GE) && (operatorType != LE))
    {
      return false;
    }

    if (this.operatorType != operatorType)
    {
      this.operatorType = operatorType;
      return true;
    }

    return false;
  }

  public MetricSource getMetricSource()
  {
    return metSource;
  }

  /**
   * @see     DBStructable#getDBStructObj
   */
  public STRUCT getDBStructObj(String structType, OracleConnection conn)
          throws SQLException
  {
    // The base instance struct is built first because it is either returned directly or nested as
    // the first attribute of the threshold struct; attributes are positional, so their order must
    // match the database type, and target must be set.
    StructDescriptor structDescInst = StructDescriptor.createDescriptor(
              "MGMT_METRIC_INSTANCE", conn);

    Object[] structObjInst = new Object[5];
    structObjInst[0] = (target.getTargetName());
    structObjInst[1] = (target.getTargetType());
    structObjInst[2] = metricName;
    structObjInst[3] = metricColumn;
    structObjInst[4] = keyValue;

    STRUCT metricInst = new STRUCT(structDescInst, conn, structObjInst);

    // Any struct type name other than the two handled here yields null.
    if ("MGMT_METRIC_INSTANCE".equals(structType))
    {
      return metricInst;
    }
    else if ("MGMT_SVC_AGG_MET_THRESH_INST".equals(structType))
    {
      StructDescriptor structDesc = StructDescriptor.createDescriptor(
                "MGMT_SVC_AGG_MET_THRESH_INST", conn);

      Object[] structObj = new Object[6];
      structObj[0] = metricInst;
      structObj[1] = metricCategory;

      // Without a source, the dependency attribute stays null in the struct.
      if (metSource != null)
      {
        structObj[2] = metSource.getDBStructObj(
                "MGMT_SVC_AGG_METRIC_DEP", conn);
      }

      structObj[3] = critThresh;
      structObj[4] = warnThresh;
      // The operator is sent as its integer constant, for example 3 for LE.
      structObj[5] = new Integer(getOperatorType());

      STRUCT metricStruct = new STRUCT(structDesc, conn, structObj);

      return metricStruct;
    }

    return null;
  }

  /**
   * The target is shared with the copy, while the source is cloned. The copy is rebuilt from the
   * category, and the name and column are then copied over. The default flag is not
   * carried over.
   */
  public Object clone()
  {
    // The source is cloned first, so the three-argument constructor detects it by class and the
    // copy keeps the same metricType.
    MetricSource newMetSource = null;

    if (metSource != null)
    {
      newMetSource = (MetricSource) metSource.clone();
    }

    Metric metric = new Metric(
              target, metricCategory, newMetSource);

    // The name and column are copied directly because the constructor derives them only for the
    // three known categories, and custom values from the five-argument constructor would otherwise
    // be lost.
    metric.metricName = metricName;
    metric.metricColumn = metricColumn;
    // The setters always take these values because the fresh copy starts with a null key and null
    // thresholds; the operator is copied too, except for GT, which is already the copy's starting
    // value.
    metric.setWarningThreshold(warnThresh);
    metric.setCriticalThreshold(critThresh);
    metric.setOperatorType(operatorType);
    metric.setKeyValue(keyValue);

    return metric;
  }

  /**
   * Gets the SvcAggMetDtls for edit for a Metric attached to a target
   * (System).
   */
  public void getSvcAggMetDtlsForEdit(
          OracleConnection conn, GenServiceTargetConfigData service)
          throws GenSvcException
  {
    // The system association and the test and beacon lists are taken from the service first, so
    // the procedure's results can be written into the service's own objects.
    SystemServiceAssoc system = service.getSystemServiceAssoc();

    ArrayList tests = service.getTests();

    ArrayList beacons = service.getBeacons();

    ResultSet sysCursor = null;

    ResultSet tstCursor = null;

    ResultSet bcnCursor = null;

    OracleCallableStatement stmt = null;

    try
    {
      STRUCT  metricInstance = getDBStructObj(
                "MGMT_METRIC_INSTANCE", conn);
      // One input, the metric instance struct, is followed by eight outputs: system name, system
      // type, dependency struct, system member cursor, test cursor, beacon cursor, column label
      // and column NLS id.
      String  procedure =
        "BEGIN GENSVC.GET_SVC_AGG_MET_DTLS_FOR_EDIT(?,?,?,?,?,?,?,?,?);END;";
      stmt = (OracleCallableStatement) conn.prepareCall(procedure);
      stmt.clearParameters();

      // Bind input parameters
      int iBind = 1;
      stmt.setSTRUCT(iBind++, metricInstance);

      // Register output parameters
      int iFirstOut = iBind;
      // iFirstOut remembers position 2, so the outputs are read back in the same order they are
      // registered.
      stmt.registerOutParameter(iBind++, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(iBind++, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(
        iBind++, OracleTypes.STRUCT, "MGMT_SVC_AGG_METRIC_DEP");
      stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      stmt.registerOutParameter(iBind++, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(iBind++, java.sql.Types.VARCHAR);

      // Execute statement
      stmt.execute();

      // Retrieve output parameters
      String      systemName = stmt.getString(iFirstOut++);

      // Null outputs leave the current system name and type unchanged.
      if (systemName != null)
      {
        system.setTargetName(systemName);
      }

      String      systemType = stmt.getString(iFirstOut++);

      if (systemType != null)
      {
        system.setTargetType(systemType);
      }

      STRUCT      metricDeps = (STRUCT) stmt.getSTRUCT(
                iFirstOut++);

      if (metricDeps != null)
      {
        Object[]  attributes = (Object[]) metricDeps.getAttributes();

        if ((attributes != null) && (attributes.length > 0))
        {
          // The first attribute of the dependency struct is the source type code, compared with
          // SYSTEM_METRIC_SOURCE and TEST_METRIC_SOURCE.
          int aggMetType = ((Number) attributes[0]).intValue();

          if (aggMetType == SYSTEM_METRIC_SOURCE)
          {
            // System cursor is used, the two test/beacon cursors are skipped
            sysCursor = stmt.getCursor(iFirstOut++);
            // Skipping keeps the counter aligned: after the system cursor at 5 it moves past 6 and
            // 7, so the label is read at 8 and the NLS id at 9.
            iFirstOut++;
            iFirstOut++;

            if (system != null)
            {
              ArrayList memberTgtList = system.getMemberTargets();

              if (sysCursor != null)
              {
                // Clear existing entries
                memberTgtList.clear();

                // Existing members were cleared just before, so the list holds only the returned
                // rows; a non-zero third column marks a member as critical, for example 1 makes it
                // critical and 0 does not.
                while (sysCursor.next())
                {
                  String                  targetName = sysCursor.getString(1);
                  String                  targetType = sysCursor.getString(2);
                  int                     isKey = sysCursor.getInt(3);

                  SystemMemberTargetData  entry = new SystemMemberTargetData();
                  entry.setTargetName(targetName);
                  entry.setTargetType(targetType);
                  entry.setIsCritical((isKey != 0));

                  memberTgtList.add(entry);
                }
              }
            }

            // The new source replaces any previous one and is built from the struct together with
            // the system, whose member list was just refilled.
            metSource = SystemMetricSource
                .createSystemMetricSourceFromStruct(metricDeps, system);
            metricType = SYSTEM_METRIC_SOURCE;
          }
          else if (aggMetType == TEST_METRIC_SOURCE)
          {
            // System cursor is skipped, test and beacon cursors are used
            iFirstOut++;
            // Position 5 was skipped, so tests come from 6 and beacons from 7, which leaves the
            // label and NLS id at 8 and 9.
            tstCursor = stmt.getCursor(iFirstOut++);
            bcnCursor = stmt.getCursor(iFirstOut++);

            if (tests != null && tstCursor != null)
            {
              tests.clear();

              // Each row gives the GUID, name and type in that order, and the test list is
              // replaced in full.
              while (tstCursor.next())
              {
                int j = 1;

                String txnGuid = tstCursor.getString(j++);
                String name = tstCursor.getString(j++);
                String txnType = tstCursor.getString(j++);

                Test test = new Test(service, txnGuid, name, txnType);
                tests.add(test);
              }
            }

            // Retrieve beacons
            service.getBeacons(bcnCursor);

            // The rebuilt source receives the refreshed tests and the beacons list taken from the
            // service at the start.
            metSource =
              TestMetricSource.createTestMetricSourceFromStruct(
                metricDeps, tests, beacons);
            metricType = TEST_METRIC_SOURCE;
          }
        }

        // The label and NLS id are read only when a source exists, and null values keep the
        // source's current ones.
        if (metSource != null)
        {
          String metricColumnLabel = stmt.getString(iFirstOut++);

          if (metricColumnLabel != null)
          {
            metSource.setMetricColumnLabel(metricColumnLabel);
          }

          String metricColumnNLSId = stmt.getString(iFirstOut++);

          if (metricColumnNLSId != null)
          {
            metSource.setMetricColumnNLSId(metricColumnNLSId);
          }
        }
      }
    }
    catch (SQLException ex)
    {
      // Unexpected error (fetching entities)
      throw new GenSvcException(ex);
    }
    finally
    {
      // The cursors and statement are closed here whether the call succeeded or threw, and SQL
      // errors reach callers only wrapped in GenSvcException.
      JDBCUtil.close(sysCursor);
      JDBCUtil.close(tstCursor);
      JDBCUtil.close(bcnCursor);
      JDBCUtil.close(stmt);
    }
  }

  public void validate() throws GenSvcException
  {
    // These structural checks throw at once with a numeric code, before any threshold check; codes
    // 5 and 6 are the same ones MetricSource uses for a missing name and column.
    if (target == null)
    {
      throw new GenSvcException(21);
    }

    if (metricName == null)
    {
      throw new GenSvcException(5);
    }

    if (metricColumn == null)
    {
      throw new GenSvcException(6);
    }

    // A failing source validation also stops here, so threshold errors are reported only once the
    // source passes.
    if (metSource != null)
    {
      metSource.validate();
    }

    ArrayList        errors = new ArrayList();

    ValidationError  error = null;

    // compare stays true only when both thresholds are present and parse as numbers.
    boolean          compare = true;
    double           dWarn = 0;
    double           dCrit = 0;

    // First validate the Thresholds specified by user.
    // Invalid Thresholds are errors. Missing Thresholds are allowed,
    // but then the Thresholds are not compared against the operator type
    // specified by the user.

    // Validate the Warning Threhold
    try
    {
      // A null, empty or whitespace-only warning threshold is allowed but turns the comparison
      // off.
      if ((warnThresh == null) || (warnThresh.trim().length() == 0))
      {
        // User has not specified the warning Threshold.
        // Maybe user wants just the Critical Threhold.
        // This should be ok, no error. But do not validate against
        // the operator type as to be compared to Warning Thresh.

        compare = false;
      }
      else
      {
        // parseDouble trims surrounding whitespace and accepts forms such as "1e3", so " 5 " and
        // "1e3" both count as valid.
        dWarn = Double.parseDouble(warnThresh);
      }
    }
    catch (NumberFormatException ex)
    {
      compare = false;

      error = new ValidationError(
                null, invalid_warning_threshold_nls);

      error.setErrorStringParameters(new Object[] { warnThresh });
      error.setMetric(getKeyValue());
      errors.add(error);
    }

    // Validate the Critical Threshold
    try
    {
      if ((critThresh == null) || (critThresh.trim().length() == 0))
      {
        // User has not specified the Critical Threshold.
        // Maybe user wants just the Warning Threshold.
        // This should be ok, no error. But do not validate against
        // the operator type as to be compared to Critical Thresh.

        compare = false;
      }
      else
      {
        dCrit = Double.parseDouble(critThresh);
      }
    }
    catch (NumberFormatException ex)
    {
      compare = false;

      error = new ValidationError(
                null, invalid_critical_threshold_nls);

      error.setErrorStringParameters(new Object[] { critThresh });
      error.setMetric(getKeyValue());
      errors.add(error);
    }

    // Worked example: with GT, a warning of 10 and a critical of 5 give 10 >= 5, so the error says
    // the warning must be less than the critical; with LT the same pair passes, and EQ reaches the
    // default case and is never compared.
    if (compare)
    {
      int opType = getOperatorType();

      switch (opType)
      {
        case GT:
        case GE:

          if (dWarn >= dCrit)
          {
            error = new ValidationError(
                      null, warning_should_be_less_than_critical_nls);
            error.setErrorStringParameters(
              new Object[] { warnThresh, critThresh });
            error.setMetric(getKeyValue());
            errors.add(error);
          }

          break;

        case LE:
        case LT:

          if (dWarn <= dCrit)
          {
            error = new ValidationError(
                      null, warning_should_be_greater_than_critical_nls);
            error.setErrorStringParameters(
              new Object[] { warnThresh, critThresh });
            error.setMetric(getKeyValue());
            errors.add(error);
          }

          break;
        
        default:
      }
    }

    // The collected errors, at most two because a comparison error needs both thresholds to parse,
    // are thrown together under the VALIDATOR_METRICS_ERR short message.
    if (errors.size() > 0)
    {
      ValidationException ve = new ValidationException(
                (ValidationError[]) errors.toArray(
                  new ValidationError[errors.size()]), 
      null);
      ve.setShortMessage(
        GensvcResourceBundle.class.getName(),
        "VALIDATOR_METRICS_ERR");
      throw ve;
    }
  }

  public void setMetricSource(MetricSource source)
  {
    // Unlike the constructors, this does not update metricType, so the stored type can differ from
    // the new source's class.
    metSource = source;
  }
}
