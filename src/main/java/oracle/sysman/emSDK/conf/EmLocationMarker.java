package oracle.sysman.emSDK.conf;

import java.io.File;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.emd.targetIntg.Util;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

/*
 * This class determines which installed Oracle Home contains the active agent, and
 * then marks this as the active agent home.  It uses the OUI inventory to obtain
 * a list of installed OH's, and examines each one's emd.properties
 * file until a repository URL match is found.
 */
class EmLocationMarker
{
  private static final String EM_APP_ID        = "eminst";
  /**
   * Passed as the session version, and also the lowest agent component version counted as an EM
   * home.
   */
  private static final String EM_APP_VER       = "4.0.1.0.0";
  private static final String EM_INTERNAL_NAME = "oracle.sysman.agent";        // internal component name in the inventory
  private static final String EM_PROPS_FILE    = "sysman/config/emd.properties";
  private static final String EM_REPOSITORY_URL= "REPOSITORY_URL";
  private static final String EM_MARKER_FILE   = "sysman/config/emloc.properties";
  private static final String EM_LOC_PROP      = "DEFAULT";

  /**
   * Both the home being compared against and the home whose marker file is always the one written.
   */
  private File m_myOraHome=null;   // the constructor of this Class was given the OracleHome location

  EmLocationMarker(File myOH)
  {
    m_myOraHome = myOH;
  }

  /*
   * This sets the "oracle home property" within the emloc.properties to be the path for
   * the agent who's repository matches this agents repository.
   *
   * Returns the OH that was marked active; this may differ from the one passed to my Constructor.
   */
  File setActiveEmLocation() throws IOException,InvalidOraHomeException,EmOuiException
  {
    try {
      String myRepURL = getRepUrl(m_myOraHome);
            // A missing URL becomes "", so this home matches any other home that also has no URL.
            myRepURL = (myRepURL==null) ? "" : myRepURL.trim();

      Vector emdHomes = getEMHomes(); // oracle home locations having our component
      if (emdHomes!=null && emdHomes.size()>0)
      {
        for (int i=0 ; i<emdHomes.size(); i++)
        {
          OiiiOracleHomeInfo info = (OiiiOracleHomeInfo)emdHomes.get(i);
          File   ohPathFile       = new File(info.getLocation());

          //skip my own OH and OH's that are not writable
          if ((ohPathFile.equals(m_myOraHome)) || (ohPathFile.canWrite()==false))
            continue;

          String ohRepURL = getRepUrl(ohPathFile);
          if (ohRepURL==null) ohRepURL="";
          else ohRepURL = ohRepURL.trim();

          if (ohRepURL.equals(myRepURL))//if we got a match, mark the OH as being an active one
          {
            markOHActive(ohPathFile);
            // The first matching home in inventory order wins; later matches are not examined.
            return new File(Util.loadPropsFromFile(new File(m_myOraHome, EM_MARKER_FILE)).getProperty(EM_LOC_PROP));//return the correct OH to the caller
          }
        }//end for loop
      }
    }
    catch (OiiiInventoryDoesNotExistException dee)
      {throw new EmOuiException(dee.getMessage());}

      catch (OiitTargetLockNotAvailableException lnae)
      {throw new EmOuiException(lnae.getMessage());}

    //no match found, mark me as active
    markOHActive(m_myOraHome);
    return m_myOraHome;
  }

  /*
   * Find all OH's (per inventory) that are valid EM agent homes.
   */
   private static Vector getEMHomes() throws IOException,OiiiInventoryDoesNotExistException,
                                               OiitTargetLockNotAvailableException
   {
     Vector emdHomes = new Vector();

    OiicStandardInventorySession session = new OiicStandardInventorySession(EM_APP_ID, EM_APP_VER);
    try
    {
      // The session is ended in finally even when reading the inventory fails.
      session.initSession(0);
      OiiiInstallInventory inventory = session.getInstallAreaControl().getInstallInventory();

      Vector allHomes = inventory.getHomes();
      if (allHomes!=null)
      {
        for (int i=0; i<allHomes.size(); i++)
        {
          OiiiOracleHomeInfo info = (OiiiOracleHomeInfo) allHomes.get(i);
          if (isValidEMHome(inventory,info)) emdHomes.add(info);
        }
      }
    }
    finally { session.endSession(); }
    return emdHomes;
   }//end method

   /*
    * A OH is a valid emd OH if it contains the EM agent component and the installed version is later than
    * or equal to EM_APP_VER.
    */
   private static boolean isValidEMHome(OiiiInstallInventory inventory, OiiiOracleHomeInfo ohInfo)
   {
     if (ohInfo.getHomeType()==1) return false; // homes of type 1 are never EM homes

     Vector       comps    = inventory.getAllCompsVect(ohInfo.getIndex());
     OiiiVersion myVersion = new OiiiVersion(EM_APP_VER);
     for (int i=0; i<comps.size(); i++)
     {
       OiiiInstallCompInvEntry entry = (OiiiInstallCompInvEntry)comps.get(i);
       String                  name  = entry.getCompInstallID().getName();
       OiiiVersion          version  = entry.getVersion();

       // Accepted when the installed version is equal to or later than EM_APP_VER; an exact match
       // counts.
       if (name.equals(EM_INTERNAL_NAME) && (myVersion.laterThan(version)==false))
         return true;
     }
     return false;
   }

   /*
    * Access <oh>/sysman/config/emd.properties for a REPOSITORY_URL property
    */
   private static String getRepUrl(File emdOraHome) throws IOException
   {
     File emdPropsFile = new File(emdOraHome,EM_PROPS_FILE);
     // A missing REPOSITORY_URL property returns null, which callers treat as "".
     return Util.loadPropsFromFile(emdPropsFile).getProperty(EM_REPOSITORY_URL);
   }

   // mark the correct OH as the active oracle home
   private void markOHActive(File otherEMOH) throws IOException,InvalidOraHomeException
   {
     File myMarkerFile= new File(m_myOraHome, EM_MARKER_FILE);
     Properties props = null;
     String activeOH  = null;

     // Comparison uses File.equals, the same test used to skip this home earlier.
     if (m_myOraHome.equals(otherEMOH))//we are the active home
     {
       props    = new Properties();
       activeOH = m_myOraHome.getCanonicalPath();
     }
     else//some other OH is the 'active' agent using the same repository as me.
     {
       File otherMarkerFile = new File(otherEMOH, EM_MARKER_FILE);
       props = Util.loadPropsFromFile(otherMarkerFile);
       // The other home's recorded active home is copied, not the other home's own path, so every
       // home sharing a repository points to one location.
       activeOH = props.getProperty(EM_LOC_PROP);
       if (activeOH==null)
         throw new InvalidOraHomeException(Util.getMessage("NO_ACTIVE_ORAHOME",otherMarkerFile.getCanonicalPath()));
       // Cleared so only the DEFAULT entry is written into this home's marker file.
       props.clear();
     }

     props.setProperty(EM_LOC_PROP,activeOH);
     // The marker file is always written under this home, never under the other one.
     Util.storePropsToFile(myMarkerFile,props);
  }
}//end class
