package oracle.sysman.emSDK.conf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
    This class provides access to the OUI inventory. It lists the installed Oracle homes and the homes that contain a central agent. 
 */
public class InventoryLoader
{
  private static final String         CENTRAL_AGENT_NAME           = "oracle.sysman.top.agent";
  private static final String         COMPS_LOC                    = "comps.xml";

  private static OiiiInstallAreaControl m_areaControl = null;
  private static OiiiInstallInventory   m_inventory   = null;
  /**
   * Static and never cleared, so a cached answer lasts for the life of the class and ignores later
   * inventory changes.
   */
  private static HashMap  m_homeHasCentralAgentMap    = new HashMap();
  private static ResourceBundle s_resBundle = ResourceBundle.getBundle(EmConfigMsg.class.getName(), Locale.getDefault());  

  private final static String          LIST_HOMES   = "listhomes";
	private final static Category        s_log        = Category.getInstance("emSDK.config");


  /**
 	 This method returns a Vector object containing the paths to the central agent homes.
   @param oraHome Not used.
 	 
  @param  version The minimum central agent version.
 	 
 	 @return  Vector of home location strings.
 	 
 	 @exception  IllegalArgumentException if one or more arguments passed is/are in invalid.
 	 @exception  FileNotFoundException if the OUI inventory classes cannot be found.
 	 @exception  IOException if the inventory session cannot be initialized.
   
 	 @see  #getCentralAgentsFromInventory(String)
 	 */
 	 public static Vector getCentralAgentsFromInventory(String oraHome, String version)
 	 	 throws IllegalArgumentException, FileNotFoundException, IOException
  {
 	   // oraHome is ignored; only the version is used.
 	   return getCentralAgentsFromInventory(version);
 	 }

  /**
 	 This method reads the OUI inventory and returns a Vector object containing the paths to the central agent homes.
   
  @param  version The minimum central agent version.
 	 
 	 @return  Vector of home location strings.
 	 
 	 @exception IllegalArgumentException if one or more arguments passed are invalid.
 	 @exception FileNotFoundException if the OUI inventory classes cannot be found.
 	 @exception IOException if the inventory session cannot be initialized.
 	 
  @see  #getCentralAgentsFromInventory(String, String)
 	 */
 	 public static Vector getCentralAgentsFromInventory(String version)
 	 	 throws IllegalArgumentException, FileNotFoundException, IOException
 	 {
      if (s_log.isEnabledFor(Priority.DEBUG)) {
        s_log.debug("Getting Central Agent Home Locations");
      }
      
      Vector centralAgentHomes = getHomeLocations(true, version);
 	   	
      return centralAgentHomes;
 	 }
 
  
  public static Vector getAllHomes() throws IllegalArgumentException, FileNotFoundException, IOException
  {
    try
    {
      // Loaded only to turn a missing installer library into a FileNotFoundException with a
      // readable message.
      Class.forName("oracle.sysman.oii.oiic.OiicStandardInventorySession");
    }
    catch (ClassNotFoundException e)
    {
      String error = getMessage("FILE_NOT_FOUND", e.getMessage());
      throw new FileNotFoundException(error);
    }

    OiicStandardInventorySession session = new OiicStandardInventorySession("swemd", "9.0.2.0.0");
    try
    {
      session.initSession(0);
    }
    catch (OiiiInventoryDoesNotExistException e)
    {
      // An absent inventory gives null here, while getHomeLocations returns an empty Vector in the
      // same case.
      return null;
    }
    catch (Exception e)
    {
      String error = getMessage("OUI_SESSION_INIT_FAILURE", e.getMessage());
      throw new IOException(error);
    }

    // Area control and inventory are taken from this call's session, which is ended once the
    // homes are read.
    try
    {
      m_areaControl = session.getInstallAreaControl();
      m_inventory   = m_areaControl.getInstallInventory();
       
      Vector allHomes = m_inventory.getHomes();
      return allHomes;
    }
    finally
    {
      session.endSession();
    }
  }

  public static Vector getAllHomeLocations() throws IllegalArgumentException, FileNotFoundException, IOException
  {
    if (s_log.isEnabledFor(Priority.DEBUG)) {
      s_log.debug("Getting All Home Locations");
    }
      
    Vector allHomeLocs = getHomeLocations(false, null);
    return allHomeLocs;
  }
  
      
  private static File getOuiFile(boolean isOHome, String baseDir, String file)
  {
    File dir = new File(baseDir);
    if(isOHome) dir = new File(dir, "inventory");
    dir = new File(dir, "ContentsXML");
    return new File(dir, file);
  }
  static String getMessage(String msgId, Object[] args)
  {
    String msgStr = null;
    String res = null;
    try
    {
      msgStr = s_resBundle.getString(msgId);
    }
    catch (MissingResourceException mre)
    {
      // A missing key returns the key plus the lookup error instead of throwing, so callers always
      // get some text.
      res = msgId + " : " + mre.getMessage();
      return res;
    }
    if (args != null)
    {
      // Uses MessageFormat, so single quotes in a bundle text must be doubled to appear.
      res = MessageFormat.format(msgStr , args);
    }
    else
    {
      res = msgStr;
    }
    
    return res;
  }
  
  
 	 /**
 	  Returns the formatted message from the resource bundle
 	  @param msgId    the message key
 	  @param arg      the parameter to be formatted into this message.
 	  @return String  the formatted message
 	 */
 	static String getMessage(String msgId, String arg)
  {
    Object[] args = {arg};
    return getMessage(msgId, args);
 	 }
  
 	 /**
 	  Returns the formatted message from the resource bundle
 	  @param msgId    the message key
 	  @param arg1     the first parameter to be formatted into this message.
 	  @param arg2     the second parameter to be formatted into this message.
 	  @return String  the formatted message
 	 */
 	static String getMessage(String msgId, String arg1, String arg2)
 	 {
    Object[] args = {arg1, arg2};
    return getMessage(msgId, args);
 	 }  
  
  // Returns null when no inventory exists
  private static OiicStandardInventorySession initInventorySession() throws IllegalArgumentException, FileNotFoundException, IOException
  {
    try
    {
      Class.forName("oracle.sysman.oii.oiic.OiicStandardInventorySession");
    }
    catch (ClassNotFoundException e)
    {
      String error = getMessage("FILE_NOT_FOUND", e.getMessage());
      throw new FileNotFoundException(error);
    }

    OiicStandardInventorySession session = new OiicStandardInventorySession("swemd", "9.0.2.0.0");
    try
    {
      session.initSession(0);
    }
    catch (OiiiInventoryDoesNotExistException e)
    {
      return null;
    }
    catch (Exception e)
    {
      String error = getMessage("OUI_SESSION_INIT_FAILURE", e.getMessage());
      throw new IOException(error);
    }

    return session;
  }   
   
  
  private static Vector getHomeLocations(boolean onlyCentralAgents, String myver) throws IllegalArgumentException, FileNotFoundException, IOException
  {
    Vector homeLocations = new Vector();

    OiicStandardInventorySession session = initInventorySession();
    if (session == null)
    {
      // An absent inventory gives an empty list, not null.
      return homeLocations;
    }
    
    try
    {
      OiiiInstallAreaControl areaControl = session.getInstallAreaControl();
      OiiiInstallInventory inventory = areaControl.getInstallInventory();

      Vector allHomes = inventory.getHomes();
      if (allHomes == null)
      {
        return homeLocations;
      }

      OiiiOracleHomeInfo info = null;
      for (int i=0; i<allHomes.size(); i++)
      {
        info = (OiiiOracleHomeInfo) allHomes.elementAt(i);

        String homeLocation = info.getLocation();
        if (onlyCentralAgents)
        {
          if (isCentralAgent(inventory, info, myver))
          {
            if (s_log.isEnabledFor(Priority.DEBUG)) {
              s_log.debug("Adding home location = " + homeLocation);
            }
            homeLocations.add(homeLocation);
          }
        }
        else
        {
          if (s_log.isEnabledFor(Priority.DEBUG)) {
            s_log.debug("Adding home location = " + homeLocation);
          }
          homeLocations.add(homeLocation);
        }
      }
      return homeLocations;
    }
    finally
    {
      session.endSession();
    }
  }

  // Result per home location and version is cached in m_homeHasCentralAgentMap
  private static boolean isCentralAgent(OiiiInstallInventory inventory, OiiiOracleHomeInfo homeInfo, String myver)
  {
    boolean retValue  = false;
    String homeLocation = homeInfo.getLocation();
    if (s_log.isEnabledFor(Priority.DEBUG)) {
      s_log.debug("Checking home location = " + homeLocation);
    }
    // Keyed by location and myver, so each minimum version gets its own cached answer.
    String cacheKey = homeLocation + "|" + myver;
    Boolean homeHasCentralAgent = (Boolean) m_homeHasCentralAgentMap.get(cacheKey);
    if (homeHasCentralAgent != null)
    {
      return homeHasCentralAgent.booleanValue();
    }
    Vector       comps     = inventory.getAllCompsVect(homeInfo.getIndex());
    // A null myver is only reached from central-agent lookups; the all-homes path never calls this
    // method.
    OiiiVersion myVersion  = new OiiiVersion(myver);
   for (int i=0; i<comps.size(); i++)
    {
      OiiiInstallCompInvEntry entry = (OiiiInstallCompInvEntry)comps.elementAt(i);
      String name = entry.getCompInstallID().getName();
      OiiiVersion version = entry.getVersion();
      // A component at exactly myver counts, since only a strictly newer myver rejects it.
      if (name.equals(CENTRAL_AGENT_NAME) && (myVersion.laterThan(version)==false))
      {
        retValue = true;
        break;
      }
    }

    // Negative results are cached too, so a home is scanned at most once.
    m_homeHasCentralAgentMap.put(cacheKey, new Boolean(retValue));
      
    
    return retValue;
  }
  
  public static void main(String[] args)
  {

    if (args.length < 1)
    {
      System.err.println("Invalid input.");
      System.exit(1);
    }
    String action = args[0];
    String argv1  = null;
    if (args.length >1) argv1 = args[1];
      
    try
    {
      // Unknown actions do nothing and exit normally; argv1 is read but not used.
      if (action.equalsIgnoreCase(LIST_HOMES))
      {
        InventoryLoader ejbInventory = new InventoryLoader();
        Vector homeList = ejbInventory.getAllHomeLocations();
        for (int j=0; j<homeList.size(); j++)
        {
          System.out.println((String)homeList.elementAt(j));
        }
      }

    }
    catch (Exception e)
    {
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }

  
} // end public class InventoryLoader
