package oracle.sysman.emd.ecm.clone;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiInventoryHelper;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

/**
 * <i>DestEnvironment</i> represents a Java program that provides various services to obtain information about the destination environment.
 * It also provides the services to instruct the destination environment to do certain tasks.
 *
 * <p>When executed as a main program, the first parameter determines the service.</p>
 *
 * <p><i>DestEnvironment</i> calls OUI APIs to perform the tasks.
 *
 */
public class DestEnvironment
{
  /**
   * Version string passed with the "em.ecm.clone" name each time an inventory session is opened.
   */
  private static final String EMD_VERSION = VersionUtil.getVersion("oracle.sysman.emd.main");

  private String m_errorInfo = "";
  private int    m_exitCode  = 0;
  private boolean m_simulate = false;

  /**
   * Positive values mean the location can be used and negative values are failures. validate
   * prints the raw int, so callers compare against these numbers.
   */
  private interface HomeLocationStatuses
  {
    public static final int OK = 1;
    public static final int EMPTY = 2;
    public static final int UNKNOWN = -1;
    public static final int IS_FILE = -2;
    public static final int CANNOT_CREATE = -3;
    public static final int NOT_EMPTY = -4;
    public static final int NOT_RW = -5;
  }

  /**
   * Checks whether or not a home name is unique and does not contain bad characters.
   *
   */
  private boolean isValidHomeName(String homeName)
  {
    boolean valid = true;
    boolean sessionOpen = false;

    OiicStandardInventorySession session = null;

    // The character check runs first, so a bad name is rejected without opening an inventory
    // session.
    if (!OiiiInventoryHelper.isValidHomeName(homeName))
      return (valid = false);

    try
    {
      session = new OiicStandardInventorySession("em.ecm.clone", EMD_VERSION);

      // read-only session
      session.initSession(0);

      sessionOpen = true;

      OiiiInstallInventory inventory = session.getInstallAreaControl().getInstallInventory();
      Vector               homes     = inventory.getHomes();

      for (int j = 0; j < homes.size(); j++)
        if (homeName.equals(((OiiiOracleHomeInfo) homes.elementAt(j)).getName()))
          return (valid = false);
    }
    catch (OiiiInventoryDoesNotExistException ignore)
    {}
    catch (OiitTargetLockNotAvailableException e)
    {
      // When the inventory lock is held, the name is reported as valid without checking for
      // duplicates.
      return valid;
    }
    catch (Throwable t)
    {
      m_errorInfo += "; Exception in isValidHomeName: " + BaseTrackUtilities.getStackTrace(t);
      valid = false;
    }
    finally
    {
      // endSession is called only when initSession succeeded. A failed init leaves sessionOpen
      // false.
      if (sessionOpen && (null != session))
        session.endSession();
    }

    return valid;
  }

  /**
   * Checks whether or not the nearest existing ancestor of the given location is readable and writable.
   * Called by getHomeLocationStatus, this method is recursive.
   */
  private boolean canReadWriteAncestor(String location)
  {
    File   parentPath = null;

    String parent = new File(location).getParent();
    boolean canRW = false;

    if (null != parent)
    {
      parentPath = new File(parent);

      if (parentPath.exists())
        canRW = (parentPath.canRead() && parentPath.canWrite());
      else
        canRW = canReadWriteAncestor(parent);
    }

    return canRW;
  }

  /**
   * Checks whether or not the destination Oracle Home location exists. If it exists, it is empty or not.
   * If it does not exists, then its nearest existing ancestor directory must be readable and writable.
   */
  private int getHomeLocationStatus(String homeLocation)
  {
    File homeLocationPath;

    int status = HomeLocationStatuses.OK;

    try
    {
      homeLocationPath = new File(homeLocation);

      if (homeLocationPath.exists())
      {
        if (homeLocationPath.isFile())
          status = HomeLocationStatuses.IS_FILE;
        else if (homeLocationPath.isDirectory())
        {
          String[] dirList = homeLocationPath.list();

          // File.list returns null on an I/O error. An empty array means a readable, empty
          // directory.
          if ((null != dirList) && (dirList.length > 0))
            status = HomeLocationStatuses.NOT_EMPTY;
          else if ((null != dirList) && (0 == dirList.length))
          {
            if (homeLocationPath.canRead() && homeLocationPath.canWrite())
              status = HomeLocationStatuses.EMPTY;
            else
              status = HomeLocationStatuses.NOT_RW;
          }
          else if (null == dirList)
            throw new IOException(homeLocation);
        }
      }
      else if (!canReadWriteAncestor(homeLocation))
        status = HomeLocationStatuses.CANNOT_CREATE;
    }
    catch (Throwable t)
    {
      m_errorInfo += "; Exception in getHomeLocationStatus: " + BaseTrackUtilities.getStackTrace(t);
      status = HomeLocationStatuses.UNKNOWN;
    }

    return status;
  }

  /**
   * Checks whether or not OUI inventory is readable and writable.
   */
  private boolean canReadWriteOuiInventory()
  {
    OiicStandardInventorySession session;

    try
    {
      session = new OiicStandardInventorySession("em.ecm.clone", EMD_VERSION);

      // read-write session
      session.initSession(1);
      // The session is opened only to test read-write access and is closed at once. If endSession
      // throws, the Throwable branch reports false.
      session.endSession();
    }
    catch (OiiiInventoryDoesNotExistException ignore)
    {}
    catch (OiitTargetLockNotAvailableException e)
    {
      return false;
    }
    catch (Throwable t)
    {
      m_errorInfo += "; Exception in canReadWriteOuiInventory: " + BaseTrackUtilities.getStackTrace(t);
      return false;
    }

    return true;
  }

  /**
   * Returns error information if any exists.
   */
  private String getErrorInfo()
  {
    return m_errorInfo;
  }

  /**
   * Returns the exit code.
   */
  public int getExitCode()
  {
    return m_exitCode;
  }

  /**
   * Appends error information to its running list.
   */
  private void appendToErrorInfo(String s)
  {
    m_errorInfo += s;
  }

  /**
   * Takes the parameter string and returns a HashMap object containing a set of name-value pairs.
   *
   */
  private HashMap getParams(String paramsString)
  {
    final char BACKSLASH = '\\';
    final char COMMA     = ',';
    String     s;    
    HashMap    params = null;

    // Anything shorter than "a,b" (3 chars) cannot hold a pair and yields null.
    if ((null == paramsString) || (paramsString.length() < 3))
      return null;

    s = paramsString;

    ArrayList tokens = new ArrayList();
    StringBuffer token = new StringBuffer();

    for( int j = 0; j < s.length(); j++ )
    {
      char c, nextc;

      c     = s.charAt(j);
      nextc = (j+1 < s.length() ? s.charAt(j+1): 0);

      if ((BACKSLASH == c) && (COMMA == nextc) && (j+1 < s.length()))
      {
        j++;
      }
      else
      if ((BACKSLASH == c) && (BACKSLASH == nextc) && (j+1 < s.length()))
      {
        j++;
      }
      else
      if (COMMA == c)
      {
        tokens.add(""+token);
        token.setLength(0);
        continue;
      }

      token.append(s.charAt(j));
    }
    // The last value ends with the string (it may be empty, or end in an escaped character).
    tokens.add(""+token);

    // An odd token count means a name has no value, and the whole string is rejected by returning
    // null.
    if (0 == tokens.size() % 2)
    {
      params = new HashMap();
      
      for (int j = 0; j < tokens.size(); j+=2)
        params.put(tokens.get(j), tokens.get(j+1));
    }

    return params;
  }

  /**
   * Validates the new home name and new home location information and returns the result.
   */
  private void validate(String homeName, String homeLocation)
  {
    boolean homeNameOK = isValidHomeName(homeName);
    int     homeLocationStatus = getHomeLocationStatus(homeLocation);
    boolean ouiInvIsRw = canReadWriteOuiInventory();

    // This program returns validation status as string representations of primitive boolean and Java int.
    System.out.print(", " + homeNameOK);
    System.out.print(", " + homeLocationStatus);
    System.out.print(", " + ouiInvIsRw);
  }

  /**
   * Invoked by -isPreCloneNeeded service.
   *
   */
  private void checkIfPreCloneNeeded(String homeLocation)
  {
    boolean sessionOpen = false;

    OiicStandardInventorySession session = null;

    try
    {
      session = new OiicStandardInventorySession("em.ecm.clone", EMD_VERSION);

      // read-only session
      session.initSession(0);

      sessionOpen = true;

      OiiiInstallInventory inventory = session.getInstallAreaControl().getInstallInventory();

      if (inventory.isPreCloneNeeded(homeLocation))
        System.out.println("true");
      else
        System.out.println("false");
    }
    catch (Throwable t)
    {
      m_errorInfo += "; Exception in checkIfPreCloneNeeded: " + BaseTrackUtilities.getStackTrace(t);
    }
    finally
    {
      if (sessionOpen && (null != session))
        session.endSession();
    }
  }

  /**
   * Invoked when initiating updateHome() on the destination Oracle home.
   */
  private void updateHome() throws Throwable
  {
    try
    {
      final  int   MAX_LINES     = 5;
      final  int   INPUT_CLOSED  = MAX_LINES + 1;

      String[]     lines         = new String[MAX_LINES];

      String       destHomeName;
      String       destHomeLocation;
      String       destParams;
      String       destParamsSecure;
      String       statusFilePath;

      BufferedReader in;

      int          j             = 0;

      in = new BufferedReader(new InputStreamReader(System.in));

      // This loop is required because in.readLine() blocks whether or not there is data to be read.
      // By fetching one line already available, we avoid blocking.
      while (in.ready() && (j < MAX_LINES))
      {
        lines[j++] = in.readLine();

        // A null line means end of input. Setting j past MAX_LINES makes the check below fail, so
        // no update is attempted.
        if (null == lines[j-1])
        {
          j = INPUT_CLOSED;
          System.out.println("Input stream closed.");
          break;
        }
      }

      if (MAX_LINES == j)
      {
        destHomeName     = lines[0];
        destHomeLocation = lines[1];
        destParams       = lines[2];
        destParamsSecure = lines[3];
        statusFilePath   = lines[4];

        HashMap cvars = new HashMap();

        cvars.put("ORACLE_HOME_NAME", destHomeName);
        cvars.put("ORACLE_HOME",      destHomeLocation);

        // Null or malformed params are skipped. Names repeated in the params override
        // ORACLE_HOME_NAME and ORACLE_HOME.
        HashMap p = getParams(destParams);

        if (null != p)
          cvars.putAll(p);

        // Simulation returns before the secure params are merged, so they are never printed.
        if (m_simulate)
        {
          System.out.println("\nDoing OiicInstaller.updateHome(cvars, true) with cvars = \n  " + cvars);
          return;
        }

        HashMap ps = getParams(destParamsSecure);

        if (null != ps)
          cvars.putAll(ps);

        // Status 1 (restart required) becomes the exit code of the process.
        int status = OiicInstaller.updateHome(cvars, true);

        // 1 means a restart is required, 0 means success
        if (1 == status)
          m_exitCode = 1;
        else
        if (0 != status)
          throw new Exception("OUI failure code: " + status);

        // We need to notify the caller when -updateHome finishes.
        new File(statusFilePath).createNewFile();
      }
    }
    catch (Throwable t)
    {
      m_errorInfo += "; Exception in updateHome: " + BaseTrackUtilities.getStackTrace(t);
      // Rethrown so main prints the accumulated error info and exits with -1.
      throw t;
    }
  }

  /**
   * Invoked when initiating updateHome() on the RAC destination Oracle home.
   */
  private void updateRacHome() throws Throwable
  {
    try
    {
      final  int   MAX_LINES     = 6;
      final  int   INPUT_CLOSED  = MAX_LINES + 1;

      String[]     lines         = new String[MAX_LINES];

      String       destHomeName;
      String       destHomeLocation;
      String       clusterNodes;
      String       destParams;
      String       destParamsSecure;
      String       statusFilePath;

      BufferedReader in;

      int          j             = 0;

      in = new BufferedReader(new InputStreamReader(System.in));

      // This loop is required because in.readLine() blocks whether or not there is data to be read.
      // By fetching one line already available, we avoid blocking.
      while (in.ready() && (j < MAX_LINES))
      {
        lines[j++] = in.readLine();

        if (null == lines[j-1])
        {
          j = INPUT_CLOSED;
          System.out.println("Input stream closed.");
          break;
        }
      }

      if (MAX_LINES == j)
      {
        destHomeName     = lines[0];
        destHomeLocation = lines[1];
        clusterNodes     = lines[2];
        destParams       = lines[3];
        destParamsSecure = lines[4];
        statusFilePath   = lines[5];

        HashMap cvars = new HashMap();

        cvars.put("ORACLE_HOME_NAME", destHomeName);
        cvars.put("ORACLE_HOME",      destHomeLocation);
        cvars.put("CLUSTER_NODES",    clusterNodes);

        HashMap p = getParams(destParams);

        if (null != p)
          cvars.putAll(p);

        if (m_simulate)
        {
          System.out.println("\nDoing OiicInstaller.updateHome(cvars, true) with cvars = \n  " + cvars);
          return;
        }

        HashMap ps = getParams(destParamsSecure);

        if (null != ps)
          cvars.putAll(ps);

        int status = OiicInstaller.updateHome(cvars, true);

        // 1 means a restart is required, 0 means success
        if (1 == status)
          m_exitCode = 1;
        else
        if (0 != status)
          throw new Exception("OUI failure code: " + status);

        // We need to notify the caller when -updateHome finishes.
        new File(statusFilePath).createNewFile();
      }
    }
    catch (Throwable t)
    {
      m_errorInfo += "; Exception in updateHome: " + BaseTrackUtilities.getStackTrace(t);
      throw t;
    }
  }

  /**
   * Main program that invokes the methods, reads the services, parameters, and displays the results.
   */
  public static void main(String[] args)
  {
    DestEnvironment de = new DestEnvironment();

    try
    {
      // No arguments throws ArrayIndexOutOfBoundsException, which is caught and gives exit -1.
      String option = args[0];

      // The flag is checked for any option, but the exact argument counts below mean only
      // -updateHome and -updateRacHome can run with it.
      if (1 < args.length && args[1].equals("-simulate"))
      {
        de.m_simulate = true;
      }

      if (option.equals("-validate") && 3 == args.length)
      {
        String homeName = args[1];
        String homeLocation = args[2];

        de.validate(homeName, homeLocation);
      }
      else
      if (option.equals("-isPreCloneNeeded") && 2 == args.length)
      {
        String homeLocation = args[1];

        de.checkIfPreCloneNeeded(homeLocation);
      }
      else
      if (option.equals("-updateHome"))
      {
        de.updateHome();
      }
      else
      if (option.equals("-updateRacHome"))
      {
        de.updateRacHome();
      }
      else
        de.appendToErrorInfo("; Error in main: invalid request");

      // Error text is printed after any results, still comma-prefixed, while the exit code stays
      // as set.
      if (!de.getErrorInfo().equals(""))
        System.out.print(", " + de.getErrorInfo());
    }
    catch (Throwable t)
    {
      System.out.print(de.getErrorInfo() + ", Exception in main: " + t + ": " + BaseTrackUtilities.getStackTrace(t));
      System.exit(-1);
    }

    System.exit(de.getExitCode());
  }
}
