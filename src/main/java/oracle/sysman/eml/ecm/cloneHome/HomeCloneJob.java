/*
 * Builds and sends a clone-installation job. buildParams collects the source details (from an
 * installed home or a software-library entry), the destination rows, the custom variables and the
 * script command lines from a CloneHomeObject into m_hmJobParams. setParams picks the lists of
 * required and optional names, and getJobParams turns the map entries named in those lists into
 * Parameter objects, logging any required value that is missing or empty. submit or schedule then
 * pair those parameters with one host Target per destination and pass them to JobManager. Both
 * buildParams and setParams must run before submit or schedule, since getJobTargets and
 * getRequiredParams read what they fill.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.io.File;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.mntr.Constants;

import org.apache.log4j.Category;

/**
 * Holds the state for one job: a connection, an optional HTTP session, the clone home object, and
 * the parameter map that the build methods fill and getJobParams reads.
 */
public class HomeCloneJob implements Constants
{
  protected static final Category s_log =
    Category.getInstance(HomeCloneJob.class);

  /**
   * The constructor assigns this to m_jobType, and it is passed to JobManager as the job type.
   */
  public static final String CLONE_INSTALLATION_JOB_TYPE = "CloneInstallation";

  /**
   * Names of the required single-valued parameters. This is null until setParams runs.
   */
  protected String[] m_sReqParams;

  /**
   * Names of the required String[] parameters, checked with the array overload of addParamValue.
   */
  protected String[] m_saReqParams;

  /**
   * Names of the optional parameters. A missing or empty one is skipped with only an info log.
   */
  protected String[] m_sOptParams;

  private static final char SINGLE_QUOTE = '\'';

  private static final char DOUBLE_QUOTE = '\"';

  private static final char BACKSLASH = '\\';

  /**
   * The Java literal holds two backslash characters. As a regex it matches one backslash, and as a
   * Matcher replacement it writes one backslash.
   */
  private static final String TWO_BACKSLASHES = "\\\\";

  // Required String parameters
  protected static final String[] s_sReqParams = new String[] { "homeSpaceReq",
                                                                "homeArchSpaceReq",
                                                                "isSwLib",
                                                                "adHocClonable",
                                                                "someDestsRemote",
                                                                "listExcludedFiles",
                                                                "clonerStageInHome",
                                                                "runPreScript",
                                                                "runPostScript",
                                                                "runRootScript",
                                                                "tryFtpCopy" };

  // Required String[] parameters
  protected static final String[] s_saReqParams = new String[] { "destIsRemoteFlags",
                                                                 "destHomeNames",
                                                                 "destHomeLocations",
                                                                 "destScratchLocations" };

  // Optional String parameters
  protected static final String[] s_sOptParams = new String[] { "destParams",
                                                                "destParamsSecure",
                                                                "sourceTargetName",
                                                                "sourceTargetType",
                                                                "sourceHomeLocation",
                                                                "sourceHomeName",
                                                                "sourceScratchLocation",
                                                                "sourceExcludes",
                                                                "clonerStagePath",
                                                                "entityID",
                                                                "entityRev",
                                                                "preScripts",
                                                                "preScriptsArgs",
                                                                "postScripts",
                                                                "postScriptsArgs",
                                                                "rootScripts",
                                                                "rootScriptsArgs" };

  /**
   * Stored under tryFtpCopy only when there is no HTTP session. setTryFtp changes it.
   */
  protected String m_TryFtp = "false";

  /**
   * Map keys under which the build methods store values. A key reaches the job only if the same
   * string appears in one of the name lists above.
   */
  public interface ParamNames
  {
    public static final String SOURCE_TARGET_NAME = "sourceTargetName";

    public static final String SOURCE_HOME_LOCATION = "sourceHomeLocation";

    public static final String SOURCE_HOME_NAME = "sourceHomeName";

    public static final String SOURCE_SCRATCH_LOCATION = "sourceScratchLocation";

    public static final String SOURCE_EXCLUDES = "sourceExcludes";

    public static final String DEST_HOME_NAMES = "destHomeNames";

    public static final String DEST_HOME_LOCATIONS = "destHomeLocations";

    public static final String DEST_SCRATCH_LOCATIONS = "destScratchLocations";

    public static final String DEST_NODE_NAMES = "destNodeNames";

    public static final String HOME_SPACE_REQ = "homeSpaceReq";

    public static final String HOME_ARCH_SPACE_REQ = "homeArchSpaceReq";

    public static final String SOURCE_TARGET_TYPE = "sourceTargetType";

    public static final String DEST_PARAMS = "destParams";

    public static final String IS_SWLIB = "isSwLib";

    public static final String PRE_SCRIPT = "preScripts";

    public static final String PRE_SCRIPT_ARGS = "preScriptsArgs";

    public static final String RUN_PRE_SCRIPT = "runPreScript";

    public static final String POST_SCRIPT = "postScripts";

    public static final String POST_SCRIPT_ARGS = "postScriptsArgs";

    public static final String RUN_POST_SCRIPT = "runPostScript";

    public static final String ROOT_SCRIPT = "rootScripts";

    public static final String ROOT_SCRIPT_ARGS = "rootScriptsArgs";

    public static final String RUN_ROOT_SCRIPT = "runRootScript";

    public static final String DEST_PARAMS_SECURE = "destParamsSecure";

    public static final String CLONER_STAGE_PATH = "clonerStagePath";

    public static final String AD_HOC_CLONABLE = "adHocClonable";

    public static final String SOME_DESTS_REMOTE = "someDestsRemote";

    public static final String DEST_IS_REMOTE_FLAGS = "destIsRemoteFlags";

    public static final String LIST_EXCLUDED_FILES = "listExcludedFiles";

    public static final String CLONER_STAGE_IN_HOME = "clonerStageInHome";

    public static final String TRY_FTP_COPY = "tryFtpCopy";

    public static final String ENTITY_ID = "entityID";

    public static final String ENTITY_REV = "entityRev";

    /**
     * Holds the destination host names. getJobTargets reads it, and it is not in any of the name
     * lists.
     */
    public static final String JOB_TARGET_NAMES = "jobTargetNames";
  }

  protected Connection m_conn;

  protected HttpSession m_httpSession;

  protected CloneHomeObject m_cho;

  /**
   * Values keyed by the ParamNames strings. Each value is a String or a String[], depending on the
   * key, and the getters cast to match.
   */
  protected HashMap m_hmJobParams;

  protected String m_jobName;

  protected String m_description;

  protected String m_jobType;

  /**
   * Leaves every field null, so any caller of this constructor has to supply the clone object and
   * the map before the build methods are used.
   */
  protected HomeCloneJob()
  {
  }

  /**
   * The job name and description are read from cho once, here, and are not refreshed later.
   */
  public HomeCloneJob(Connection conn, HttpSession httpSession, CloneHomeObject cho)
  {
    m_conn = conn;
    m_httpSession = httpSession;
    m_cho = cho;
    m_jobType = CLONE_INSTALLATION_JOB_TYPE;
    m_hmJobParams = new HashMap();
    m_jobName = m_cho.getJobName();
    m_description = m_cho.getJobDesc();
  }

  // sourceLocation: the path to test against.

  // destLocation : path to be checked to see if it is under path in
  // sourceLocation

  public static boolean destIsUnderSource(String sourceLocation, String destLocation)
  {
    // A null or empty path on either side gives false.
    if ((null == sourceLocation) || sourceLocation.equals("") || (null == destLocation)
        || destLocation.equals(""))
      return false;

    // we need to go to absolute path of input

    String sAbsPath = new File(sourceLocation).getAbsolutePath() + File.separator;
    // Appending the separator makes the prefix test match whole path components. For example,
    // source /u01/app and destination /u01/application give "/u01/app/" and "/u01/application/",
    // which do not match, while a destination equal to the source counts as under it.
    String dAbsPath = new File(destLocation).getAbsolutePath() + File.separator;
    return dAbsPath.startsWith(sAbsPath);
  }

  /**
   * Builds targets and parameters from the map at call time, so buildParams and setParams must
   * already have run.
   */
  public String[] schedule(Schedule schedule) throws SQLException
  {
    Target[] jobTargets = getJobTargets();
    Parameter[] params = getJobParams();
    return JobManager.instance()
      .scheduleJob(m_conn, m_jobName, m_jobType, m_description, jobTargets, params, schedule);
  }

  /**
   * Works like schedule, but calls submitJob with no Schedule argument.
   */
  public String[] submit() throws SQLException
  {
    Target[] jobTargets = getJobTargets();
    Parameter[] params = getJobParams();
    return JobManager.instance()
      .submitJob(m_conn, m_jobName, m_jobType, m_description, jobTargets, params);
  }

  protected Target[] getJobTargets()
  {
    // This throws if jobTargetNames has not been stored yet, which getDestsInfo (called from
    // buildParams) does.
    String[] targetNames = (String[]) m_hmJobParams.get("jobTargetNames");
    Target[] jobTargets = new Target[targetNames.length];
    for (int j = 0; j < targetNames.length; j++)
    {
      // Every destination is addressed as a host target. A host cell left empty reaches here as
      // "".
      jobTargets[j] = new Target(targetNames[j], "host");
    }
    return jobTargets;
  }

  protected void getOptionalParams(ArrayList al)
  {
    // Each value is cast to String, so an optional key must hold a String or nothing.
    for (int i = 0; i < m_sOptParams.length; i++)
    {
      String paramName = m_sOptParams[i];
      Object paramValue = m_hmJobParams.get(paramName);
      addParamValue(paramName, (String) paramValue, al);
    }
  }

  /**
   * Returns false if any required value is missing or empty, but checks every name first so that
   * each missing one is logged.
   */
  protected boolean getRequiredParams(ArrayList al)
  {
    boolean allAdded = true;

    for (int i = 0; i < m_sReqParams.length; i++)
    {
      String paramName = m_sReqParams[i];
      Object paramValue = m_hmJobParams.get(paramName);
      if (!addParamValue(paramName, (String) paramValue, al))
      {
        allAdded = false;
        s_log.error("Error in CloneJob: Required String parameter not found:" + paramName);
      }
    }
    // An empty array counts as missing, just like an empty string in the first loop.
    for (int i = 0; i < m_saReqParams.length; i++)
    {
      String paramName = m_saReqParams[i];
      Object paramValue = m_hmJobParams.get(paramName);
      if (!addParamValue(paramName, (String[]) paramValue, al))
      {
        allAdded = false;
        s_log.error("Error in CloneJob: Required String[] parameter not found:" + paramName);
      }
    }
    return allAdded;
  }

  /**
   * Adds a Parameter only for a non-null, non-empty string, and returns whether it did. An empty
   * string therefore behaves exactly like an absent key.
   */
  protected boolean addParamValue(String paramName, String value, ArrayList al)
  {
    boolean added = false;
    if ((value != null) && (value.length() > 0))
    {
      added = true;
      al.add(new Parameter(paramName, value));
    }
    else
    {
      s_log.info("CloneJob: Invalid value found for parameter:" + paramName);
    }
    return added;
  }

  /**
   * The array version rejects a null or zero-length array. Elements inside the array are not
   * checked, so null entries pass through.
   */
  protected boolean addParamValue(String paramName, String[] valueArray, ArrayList al)
  {
    boolean added = false;
    if ((valueArray != null) && (valueArray.length > 0))
    {
      added = true;
      al.add(new Parameter(paramName, valueArray));
    }
    else
    {
      s_log.info("CloneJob: Invalid value found for parameter:" + paramName);
    }
    return added;
  }

  public void setTryFtp(String sTry)
  {
    m_TryFtp = sTry;
  }

  /**
   * The result holds the required strings, then the required arrays, then the optionals, each in
   * the order of its name list. Missing required values are only logged, so the job is still built
   * from whatever was found.
   */
  protected Parameter[] getJobParams()
  {
    ArrayList alParams = new ArrayList(10);
    boolean allFound = getRequiredParams(alParams);
    if (!allFound)
    {
      s_log.error("Error in HomeCloneJob: Some of the required parameters were not found");
    }
    getOptionalParams(alParams);

    int nParams = alParams.size();
    Parameter[] params = new Parameter[nParams];
    for (int i = 0; i < nParams; i++)
    {
      params[i] = (Parameter) alParams.get(i);
    }
    return params;
  }


  /**
   * Replaces every "%oracle_home%" in script with oh. A null script gives "" rather than null.
   */
  protected String replaceOHLoc(String script, String oh)
  {
    String tmp = "";
    if (script != null)
    {
      Pattern p = Pattern.compile("%oracle_home%");
      Matcher m = p.matcher(script);
      // On windows, each backslash in oh is doubled first, because replaceAll treats a backslash
      // in its replacement as an escape. For example, C:\oh becomes C:\\oh, which the final
      // replaceAll writes back as C:\oh.
      if (m_cho.getDefPlatformType().equals("windows"))
      {
        // backslashes in the replacement must be escaped for Matcher.replaceAll
        Pattern bp = Pattern.compile(TWO_BACKSLASHES);
        Matcher mp = bp.matcher(oh);
        oh = mp.replaceAll(TWO_BACKSLASHES + TWO_BACKSLASHES);
      }
      tmp = m.replaceAll(oh);
    }
    return tmp;
  }

  /*
   * Escapes the value: each backslash becomes four backslashes, and commas and apostrophes
   * get a preceding backslash.
   */
  protected String encodeParamValue(String value)
  {
    // The two escaping rules produce, for example, a\b,c'd as a\\\\b\,c\'d. Every backslash gets
    // three more in front of it, and a comma or apostrophe gets one. getDestsInfo calls this only
    // with non-null values.
    char APOS = 39; // the character apostrophe or single quote.

    String BACKSLASH3 = "\\\\\\";

    char BACKSLASH = '\\';

    char COMMA = ',';

    StringBuffer encodedBuffer = new StringBuffer();
    // The prefix, if any, is appended first and the original character after it, so the input
    // order is kept.
    for (int j = 0; j < value.length(); j++)
    {
      if (BACKSLASH == value.charAt(j))
      {
        encodedBuffer.append("\\\\\\");
      }
      else if (COMMA == value.charAt(j))
      {
        encodedBuffer.append('\\');
      }
      else if (APOS == value.charAt(j))
      {
        encodedBuffer.append('\\');
      }
      encodedBuffer.append(value.charAt(j));
    }
    return "" + encodedBuffer;
  }

  /**
   * Must run before getJobParams. It assigns the shared static arrays themselves, so they are the
   * same arrays for every instance.
   */
  protected void setParams()
  {
    m_sReqParams = s_sReqParams;
    m_saReqParams = s_saReqParams;
    m_sOptParams = s_sOptParams;
  }

  /**
   * Stores the source keys for a clone taken from an installed home.
   */
  protected void getSourceInfo(CloneFromObject cfo)
  {
    String homeKind = cfo.getHomeKind();
    String adHocClonable = cfo.getAdHocClonable();
    // new Boolean(String) is true only for "true" in any letter case, so null or any other text
    // counts as false.
    boolean isAdHoc = new Boolean(adHocClonable).booleanValue();
    m_hmJobParams.put(ParamNames.SOURCE_TARGET_NAME, cfo.getHost());
    m_hmJobParams.put(ParamNames.SOURCE_TARGET_TYPE, "host");
    m_hmJobParams.put(ParamNames.SOURCE_HOME_LOCATION, cfo.getLocation());
    m_hmJobParams.put(ParamNames.SOURCE_HOME_NAME, cfo.getHome(true));
    m_hmJobParams.put(ParamNames.SOURCE_SCRATCH_LOCATION, cfo.getWorkingDir());
    m_hmJobParams.put(ParamNames.SOURCE_EXCLUDES, cfo.getExcludeFiles());

    // A non-blank home kind forces the stored flag to "true". Otherwise the source's own string is
    // stored unchanged, including null, which getRequiredParams would then log as missing. For
    // example, "false" with a non-blank home kind stores "true", while "false" with a blank one
    // stays "false".
    if ((isAdHoc == false) && ((null != homeKind) && (false == homeKind.trim().equals(""))))
    {
      adHocClonable = "true";
    }
    m_hmJobParams.put(ParamNames.AD_HOC_CLONABLE, adHocClonable);
  }

  /**
   * The software-library version sets no source target or location, so the remote flags stay unset
   * unless buildParams supplies those keys in RAC mode 2.
   */
  protected void getSourceInfo(CloneFromSwLib cfsl)
  {
    String homeKind = cfsl.getHomeKind();
    boolean adHocClonable = cfsl.getIsAdHocClonable();
    String entityRev = cfsl.getRevision();

    // This value is overwritten at the last put, so what is stored is the flag after the home-kind
    // rule.
    m_hmJobParams.put(ParamNames.AD_HOC_CLONABLE, String.valueOf(adHocClonable));
    m_hmJobParams.put(ParamNames.ENTITY_ID, cfsl.getId());
    // A missing revision becomes "", which getOptionalParams then skips as empty.
    m_hmJobParams.put(ParamNames.ENTITY_REV, (entityRev == null) ? "" : entityRev);
    if ((adHocClonable == false) && ((null != homeKind) && (false == homeKind.trim().equals(""))))
    {
      adHocClonable = true;
    }
    m_hmJobParams.put(ParamNames.AD_HOC_CLONABLE, "" + adHocClonable);
  }

  /**
   * Reads the destination rows, the script command lines and the custom variables from m_cho into
   * the map, then calls the six-argument getRemoteDestsInfo to derive the remote flags.
   */
  protected void getDestsInfo(String sourceTargetName, String sourceLocation, String platform)
  {
    TableDOL tableDOL = m_cho.getCloneDestTableDOL();

    // firstly, we have to shift out the blank rows from the
    // TableDOL
    int cntBlanks = CloneHomeData.removeBlankLines(tableDOL);
    // The blank rows are removed only so that getMax counts the filled rows and the row count can
    // be recorded. They are put back before the rows are read below.
    int noOfDests = tableDOL.getMax();
    m_cho.setCloneDestRowCount(noOfDests);

    // put back the blank lines
    CloneHomeData.addBlankLines(tableDOL, cntBlanks);

    // get the custom parameter values and CloneVariableList
    HashMap values = m_cho.getCustParamValues();
    CloneVariableList cvl = m_cho.getCloneVariables();
    String preScriptsArgs = "";
    String postScriptsArgs = "";
    String rootScriptsArgs = "";
    String preScripts = m_cho.getPreScript();
    String postScripts = m_cho.getPostScript();
    String rootScripts = m_cho.getRootScript();
    StringBuffer argsBuf = new StringBuffer();

    // parseCommandLine clears argsBuf and writes the arguments into it. For example, "pre.sh -x y"
    // stores pre.sh as the script and "-x,y" as its arguments.
    preScripts = parseCommandLine(preScripts, argsBuf);
    preScriptsArgs = argsBuf.toString();

    argsBuf = new StringBuffer();
    postScripts = parseCommandLine(postScripts, argsBuf);
    postScriptsArgs = argsBuf.toString();

    argsBuf = new StringBuffer();
    rootScripts = parseCommandLine(rootScripts, argsBuf);
    rootScriptsArgs = argsBuf.toString();

    // These are parallel arrays with one slot per counted row: slot k of each array describes the
    // same destination.
    String[] jobTargetNames = new String[noOfDests];
    String[] destNodeNames = new String[noOfDests];
    String[] destHomeNames = new String[noOfDests];
    String[] destHomeLocs = new String[noOfDests];
    String[] destWorkingDir = new String[noOfDests];


    // j advances together with i, so both index the same row.
    int j = 0;// new index
    String[] destUserNames = new String[noOfDests];
    DataObject dO;

    int i = 0;
    while (i < noOfDests)
    {
      dO = tableDOL.getItem(i);
      String loc = (String) dO.selectValue(null, "directory");
      // A missing cell becomes "". Username is the exception and stays null, and a null username
      // counts as differing from a non-blank source user in getRemoteDestsInfo.
      if (loc == null)
      {
        loc = "";
      }

      String home = (String) dO.selectValue(null, "home");

      if (home == null)
      {
        home = "";
      }

      // Now, the host ..
      String host = (String) dO.selectValue(null, "host");
      if (host == null)
      {
        host = "";
      }
      String node = null;
      // Node names are read only for clustered homes. Otherwise every entry is "".
      if (m_cho.getIsClustered())
      {
        node = (String) dO.selectValue(null, "node");
      }
      if (node == null)
      {
        node = "";
      }

      String uname = (String) dO.selectValue(null, "username");
      String pw = (String) dO.selectValue(null, "password");
      String workingDir = (String) dO.selectValue(null, "workingDir");

      String hiddenpw = (String) dO.selectValue(null, "hiddenpassword");

      if (workingDir == null)
      {
        workingDir = "";
      }
      // fill in the data for target names (and host) and line ordinals
      jobTargetNames[j] = host;
      destHomeNames[j] = home;
      destHomeLocs[j] = loc;
      destWorkingDir[j] = workingDir;
      destNodeNames[j] = node;
      destUserNames[j] = uname;
      j++;
      i++;
    }

    // Now, the custom parameters
    String dpVal = "";
    String dpsVal = "";
    s_log.info("HOMECLONEJOB : getDestsInfo() 1 ---cvl-->" + cvl);
    // Flattens the variables into two space-separated strings of QualifiedName=encodedValue, one
    // for secure variables and one for the rest. For example, two plain variables with values x
    // and y give "A=x B=y ", with a trailing space, where A and B are the qualified names. A
    // variable with no entry in values is left out.
    for (i = 0; i < cvl.size(); i++)
    {
      boolean isSecure = cvl.getVariable(i).isSecure();
      String pName = cvl.getVariable(i).getName();
      String pVal = (String) values.get(pName);
      s_log.info("\nHOMECLONEJOB : getDestsInfo() 1 ---isSecure-->" + isSecure);
      s_log.info("\nHOMECLONEJOB : getDestsInfo() 2 ---pName-->" + pName);
      // Secure values and the secure string are masked in the log, while the plain ones are
      // printed.
      s_log.info("\nHOMECLONEJOB : getDestsInfo() 3 ---pVal-->" + (isSecure ? "********" : pVal));
      s_log.info("\nHOMECLONEJOB : getDestsInfo() 4 ---dpsVal-->" + "********");
      s_log.info("\nHOMECLONEJOB : getDestsInfo() 5 ---dpVal-->" + dpVal);
      if (pVal != null)
      {
        if (isSecure)
        {
          // Note that the parameter name is written fully qualified
          // so the script does not have to know any naming details.
          dpsVal = dpsVal + cvl.getVariable(i).getFullyQualifiedName() + "="
              + encodeParamValue(pVal) + " ";
          s_log.info("\nHOMECLONEJOB : getDestsInfo() 6 if blk ---dpsVal-->" + "********");
        }
        else
        {
          // The parameter name is written fully qualified
          // so the script does not have to know any naming details.

          dpVal = dpVal + cvl.getVariable(i).getFullyQualifiedName() + "="
              + encodeParamValue(pVal) + " ";
          s_log.info("\nHOMECLONEJOB : getDestsInfo() 7  else blk---dpVal-->" + dpVal);
        }
      }
    }

    // jobTargetNames goes into the map here for getJobTargets, while the destination arrays and
    // strings become job parameters.
    m_hmJobParams.put(ParamNames.JOB_TARGET_NAMES, jobTargetNames);
    m_hmJobParams.put(ParamNames.DEST_HOME_LOCATIONS, destHomeLocs);
    m_hmJobParams.put(ParamNames.DEST_HOME_NAMES, destHomeNames);
    m_hmJobParams.put(ParamNames.DEST_SCRATCH_LOCATIONS, destWorkingDir);
    m_hmJobParams.put(ParamNames.DEST_NODE_NAMES, destNodeNames);
    m_hmJobParams.put(ParamNames.DEST_PARAMS, dpVal);
    m_hmJobParams.put(ParamNames.DEST_PARAMS_SECURE, dpsVal);
    m_hmJobParams.put(ParamNames.PRE_SCRIPT, preScripts);
    m_hmJobParams.put(ParamNames.POST_SCRIPT, postScripts);
    m_hmJobParams.put(ParamNames.ROOT_SCRIPT, rootScripts);
    m_hmJobParams.put(ParamNames.PRE_SCRIPT_ARGS, preScriptsArgs);
    m_hmJobParams.put(ParamNames.POST_SCRIPT_ARGS, postScriptsArgs);
    m_hmJobParams.put(ParamNames.ROOT_SCRIPT_ARGS, rootScriptsArgs);
    // The run flags are stored exactly as m_cho returns them, so a null or empty flag is reported
    // as a missing required value.
    m_hmJobParams.put(ParamNames.RUN_PRE_SCRIPT, m_cho.getRunPreScripts());
    m_hmJobParams.put(ParamNames.RUN_POST_SCRIPT, m_cho.getRunPostScripts());
    m_hmJobParams.put(ParamNames.RUN_ROOT_SCRIPT, m_cho.getRunRootScripts());
    // fill other related values
    getRemoteDestsInfo(
                       jobTargetNames, destHomeLocs, destUserNames, sourceTargetName,
                       sourceLocation, platform);
  }

  /**
   * The variant without user names. A destination on the source host is local unless its location
   * lies under the source home, and any other host is remote. If the source target or location is
   * blank, every flag stays null.
   */
  protected void getRemoteDestsInfo(
                                    String[] jobTargetNames, String[] destLocations, String sourceTarget,
                                    String sourceLocation, String platform)
  {
    String[] destIsRemoteFlags = new String[jobTargetNames.length];
    boolean someDestsRemote = false;
    boolean someDestsLocal = false;

    // if sourceTarget or sourceLocation is blank, the destIsRemote
    // flags are left unset.

    // otherwise destIsRemote is set to false for the target equal to
    // sourceTargetName and set to true for all other targets.
    if ((sourceTarget == null) || (sourceTarget.trim().length() <= 0) || (sourceLocation == null)
        || (sourceLocation.trim().length() <= 0))
    {
      // leave it blank.
    }
    else
    {
      // For example, source host h1 at /oh with destinations h1:/oh/new, h1:/other and h2:/x gives
      // flags true, false and true, so someDestsRemote and someDestsLocal both end up true.
      for (int j = 0; j < jobTargetNames.length; j++)
        if (jobTargetNames[j].equals(sourceTarget))
        {
          // if the destination lies below the source location,
          // it is treated as remote, so that a copy of the source
          // is made rather than a local one.
          if ((null != destLocations) && (null != sourceLocation) && !(sourceLocation.equals(""))
              && (null != destLocations[j]) && !(destLocations[j].equals(""))
              && destIsUnderSource(sourceLocation, destLocations[j]))
          {
            destIsRemoteFlags[j] = "true";
            someDestsRemote = true;
          }
          else
          {
            // Leave as local.
            destIsRemoteFlags[j] = "false";
            someDestsLocal = true;
          }
        }
        else
        {
          destIsRemoteFlags[j] = "true";
          someDestsRemote = true;
        }
    }

    boolean listExcludedFiles = false;

    // Excluded files are listed when any destination is local, or when platform is neither of the
    // two ids compared here. platform must be non-null, since equals is called on it.
    if (someDestsLocal || (!platform.equals("912") && !platform.equals("208")))
    {
      listExcludedFiles = true;
    }

    m_hmJobParams.put(ParamNames.DEST_IS_REMOTE_FLAGS, destIsRemoteFlags);
    // The booleans are stored as "true"/"false" strings because getRequiredParams casts these keys
    // to String.
    m_hmJobParams.put(ParamNames.SOME_DESTS_REMOTE, "" + someDestsRemote);
    m_hmJobParams.put(ParamNames.LIST_EXCLUDED_FILES, "" + listExcludedFiles);
  }

  // this getRemoteDestsInfo also handles the destIsRemoteFlags and
  // someDestsRemote parameters when cloning to the same host but
  // as a different user

  protected void getRemoteDestsInfo(
                                    String[] jobTargetNames, String[] destLocations,
                                    String[] destUserNames, String sourceTarget,
                                    String sourceLocation, String platform)
  {
    // Same rules as the other overload, plus one more: a destination on the source host whose user
    // name differs from a non-blank source user name is remote.
    String[] destIsRemoteFlags = new String[jobTargetNames.length];
    boolean someDestsRemote = false;
    boolean someDestsLocal = false;

    String srcUsrName = null;
    CloneFromObject cfo = m_cho.getCloneFrom();
    // Only a non-library source supplies a user name, so for a software-library source only the
    // location test applies.
    boolean isSwLib = m_cho.getSourceType().equals("SoftwareLibrary");
    if ((!isSwLib) && (cfo != null))
    {
      srcUsrName = cfo.getUsername();
    }

    // if sourceTarget or sourceLocation is blank, the flags are left unset
    if ((sourceTarget == null) || (sourceTarget.trim().length() <= 0) || (sourceLocation == null)
        || (sourceLocation.trim().length() <= 0))
    {
      // leave it blank.
    }
    else
    {
      for (int j = 0; j < jobTargetNames.length; j++)
        if (jobTargetNames[j].equals(sourceTarget))
        {
          if ((null != destLocations) && (null != sourceLocation) && !(sourceLocation.equals(""))
              && (null != destLocations[j]) && !(destLocations[j].equals(""))
              && destIsUnderSource(sourceLocation, destLocations[j]))
          {
            destIsRemoteFlags[j] = "true";
            someDestsRemote = true;
          }
          else if ((srcUsrName != null) && (srcUsrName.trim().length() > 0)
              && (!(srcUsrName.equals(destUserNames[j]))))
          {
            // For example, with source user a, a destination on the same host outside the source
            // home with user b is "true", and with user a it is "false".
            destIsRemoteFlags[j] = "true";
            someDestsRemote = true;
          }
          else
          {
            destIsRemoteFlags[j] = "false";
            someDestsLocal = true;
          }
        }
        else
        {
          destIsRemoteFlags[j] = "true";
          someDestsRemote = true;
        }
    }

    boolean listExcludedFiles = false;

    if (someDestsLocal || (!platform.equals("912") && !platform.equals("208")))
    {
      listExcludedFiles = true;
    }

    m_hmJobParams.put(ParamNames.DEST_IS_REMOTE_FLAGS, destIsRemoteFlags);
    m_hmJobParams.put(ParamNames.SOME_DESTS_REMOTE, "" + someDestsRemote);
    m_hmJobParams.put(ParamNames.LIST_EXCLUDED_FILES, "" + listExcludedFiles);
  }

  /**
   * The source keys are stored first, because getDestsInfo reads the source target and location
   * back from the map. The destinations come next and the FTP flag last.
   */
  protected void buildParams()
  {
    m_cho.getJobName();
    m_cho.getJobDesc();
    String platform = null;
    String homeKind = null;
    // getSourceType must be non-null. Any value other than "SoftwareLibrary" is treated as an
    // installed-home source.
    boolean isSwLib = m_cho.getSourceType().equals("SoftwareLibrary");
    m_hmJobParams.put(ParamNames.IS_SWLIB, isSwLib ? "true" : "false");
    if (!isSwLib)
    {
      CloneFromObject cfo = m_cho.getCloneFrom();
      platform = cfo.getOuiPlatform();
      homeKind = cfo.getHomeKind();
      getSourceInfo(cfo);
    }
    else
    {
      CloneFromSwLib cfsl = m_cho.getCloneFromSwLib();
      platform = cfsl.getPlatformId();
      homeKind = cfsl.getHomeKind();
      getSourceInfo(cfsl);

      // in RAC mode 2 the source is the source host and the extend temp location
      if (m_cho.getRacMode() == 2)
      {
        // For a software-library source these are the only source target and location values. In
        // any other RAC mode they stay unset, and so do the remote flags.
        m_hmJobParams.put(ParamNames.SOURCE_TARGET_NAME, m_cho.getSourceHost());
        m_hmJobParams.put(ParamNames.SOURCE_HOME_LOCATION, m_cho.getExtendTempLoc());
      }
    }

    // The cloner stage is in the home if the clone home object reports any stages.
    String clonerStageInHome = m_cho.getClonerStageCount() > 0 ? "true" : "false";
    m_hmJobParams.put(ParamNames.CLONER_STAGE_IN_HOME, clonerStageInHome);

    // Any Throwable from building CentralClonerStage is swallowed, and the path key stays absent.
    // Since clonerStagePath is optional, the job is still built without it.
    try
    {
      String clonerStagePath = (new CentralClonerStage(homeKind, platform)).getPath();
      m_hmJobParams.put(ParamNames.CLONER_STAGE_PATH, clonerStagePath);
    }
    catch (Throwable t)
    {
      // the cloner stage path is left unset
    }

    // The space required for the home and for the archive.
    m_hmJobParams.put(ParamNames.HOME_ARCH_SPACE_REQ, String.valueOf(m_cho
      .getCloneArchiveSpaceReq()));
    // The numbers are stored as strings so they pass the required String check, and String.valueOf
    // never returns an empty string.
    m_hmJobParams.put(ParamNames.HOME_SPACE_REQ, String.valueOf(m_cho.getCloneHomeSpaceReq()));

    // These are read back from the map so that the RAC mode 2 overrides take effect.
    String sourceTarget = (String) m_hmJobParams.get(ParamNames.SOURCE_TARGET_NAME);
    String sourceLocation = (String) m_hmJobParams.get(ParamNames.SOURCE_HOME_LOCATION);
    // call the function to fill in values related to dest.
    getDestsInfo(sourceTarget, sourceLocation, platform);

    // tryFtp is retrieved from the oracle.sysman.eml.ecm.clone.tryFtpCopy property
    if (m_httpSession != null)
    {
      // The property defaults to "true" when it is not configured.
      ConfigManager cm = ConfigManager.getInstance(m_httpSession.getServletContext());
      String tryFtp = cm.getProperty("oracle.sysman.eml.ecm.clone.tryFtpCopy", "true");
      s_log.info("HOMeCLONEJOB : buildParams() 2 tryFtp-->" + tryFtp);
      // Any configured value other than "true" is stored as "false".
      if (!(tryFtp.equals("true")))
      {
        tryFtp = "false";
      }
      m_hmJobParams.put(ParamNames.TRY_FTP_COPY, tryFtp);
    }
    else
    {
      // without a session, the value set through setTryFtp is used (default false)
      m_hmJobParams.put(ParamNames.TRY_FTP_COPY, m_TryFtp);
    }
  }

  /**
   * For example, clone.sh -force "a b" 'c' returns clone.sh and leaves "-force,a b,c" in
   * argsBuffer. A blank line yields no tokens, so the escaped input comes back unchanged with an
   * empty buffer.
   */
  public static String parseCommandLine(String command, StringBuffer argsBuffer)
  {
    /*
     * Splits the command line on whitespace, honouring single and double quoted sections.
     * The first token is returned as the command; the remaining tokens are written to
     * argsBuffer separated by commas.
     */

    command = escapeBackSlashesInQuotedSections(command);

    StreamTokenizer st = new StreamTokenizer(new StringReader(command));
    st.resetSyntax();
    // Characters 0 to 32 separate tokens, and '!' through 255 form words. resetSyntax has dropped
    // number parsing and the '/' comment character, so 1.5 or /tmp/x stays a single word token.
    st.whitespaceChars(0, ' ');
    st.wordChars('!', 255);
    st.quoteChar('\'');
    st.quoteChar('\"');

    // Clears the buffer, so a caller may pass one that already holds text.
    argsBuffer.setLength(0);

    int numTokens = 0;
    try
    {
      while (st.nextToken() != StreamTokenizer.TT_EOF)
      {
        numTokens++;
        String token = st.sval;
        if (numTokens == 1)
        {
          // the first token in the line is the command, all the rest
          // are arguments.
          command = token;
        }
        else
        {
          // A comma goes before every argument after the first, so none leads or trails.
          if (numTokens > 2)
          {
            /*
             * Note that the arguments must be separated by commas.
             */
            argsBuffer.append(",");
          }
          argsBuffer.append(token);
        }
      }
    }
    catch (IOException e)
    {
    }

    return command;
  }

  /**
   * Workaround for the issue that java.io.StreamTokenizer leaves one level of escaping for {@code \\}.
   * Backslashes within quoted sections are substituted with {@code \\\\},
   * so that they will be parsed by StreamTokenizer as {@code \\}.
   */
  protected static String escapeBackSlashesInQuotedSections(String commandLine)
  {
    //Initialize convertedCommandLine
    String convertedCommandLine;

    // The line is rewritten only when it has a backslash and at least one quote. Otherwise the
    // input, including null, is returned as it is.
    if ((commandLine != null) && (commandLine.indexOf(BACKSLASH)!=-1) && ((commandLine.indexOf(SINGLE_QUOTE)!=-1) || (commandLine.indexOf(DOUBLE_QUOTE)!=-1)))
    {
      // Initialize buff
      StringBuffer buff = new StringBuffer (commandLine);

      // 0 means outside any quoted section. Otherwise it holds the quote that opened the current
      // section, so the other kind of quote inside it is plain text.
      char quotingCharof = 0;
      for (int pos = 0; pos < buff.length(); pos++)
      {
        char ch = buff.charAt(pos);
        // An unclosed quote leaves this set, so every later backslash on the line is doubled.
        if (quotingCharof != 0)
        {
          if (ch == '\\')
          {
            // For example, "C:\dir" becomes "C:\\dir", which StreamTokenizer reads back as C:\dir.
            // The pos++ skips the inserted backslash so it is not doubled again.
            buff.replace(pos, pos + 1, TWO_BACKSLASHES);
            pos++;
          }
          else if (ch == quotingCharof)
          {
            quotingCharof = 0;
          }
        }
        else
        {
          if ((ch == DOUBLE_QUOTE) || (ch == SINGLE_QUOTE))
          {
            quotingCharof = ch;
          }
        }
      }
      // Set convertedCommandLine
      convertedCommandLine = buff.toString();
    }
    else
    {
      // Set convertedCommandLine
      convertedCommandLine = commandLine;
    }
    // Return convertedCommandLine
    return convertedCommandLine;
  }
}
