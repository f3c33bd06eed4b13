package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * A Utility class used for evaluating a list of homes selected from a patching
 * wizard. Homes that share the same home GUID are considered shared homes,
 * the others are standalone homes.
 * <li>
 * This utility will help these logically grouped homes are labelled and written
 * into a results object.
 * 
 * @see "AgentResult".
 */
public class SharedHomeUtil
{

  /**
   * Keys are "host:directory" for agents whose availability status is up; filled once by the first
   * reachability check and never cleared.
   */
  private Vector      reachableAgents  = null;

  /**
   * Maps a HOME_GUID to the list of OracleHome entries for it; filled by getGuids, so
   * getHomesForGUID returns empty lists until getGuids has run.
   */
  private HashMap     homesForGuidCache= null;

  /**
   * Keys are "host:directory" for homes whose HOME_RW_STATUS is 3; filled once by the first R/W
   * check and never cleared.
   */
  private Vector      rwAbleAgents     = null;

  public static final String S_HOSTNAME = "hostName";

  public static final String S_DIRECTORY = "directory";

  public static final String HOME_PROP_NAME = "OracleHome";

  public static final String G_STATUS_UP   = "1";

  public static final String AGENT_TARGET_TYPE = "oracle_emd";

  public static final String SEPARATOR     = ":";

  public static final String COMMA     = ",";

  public static final String LEFT_PARENTHESIS = "(";

  public static final String RIGHT_PARENTHESIS = ")";

  public static final String MORE          = "...";

  public static final String CARDINAL_SIGN = "x";
  
  /**
   * Returns one row per Oracle home in each current host snapshot, with host name, home location
   * and HOME_GUID.
   */
  private final static String getHomesSql = 
    " select s.target_name, h.CONTAINER_LOCATION, p.property_value"+     
    " from mgmt_inv_container h, mgmt_inv_container_property p, mgmt_ecm_snapshot s"+
    " where    s.SNAPSHOT_TYPE = 'host_configuration'"+
    " and   s.IS_CURRENT = 'Y'"+
    " and   s.TARGET_TYPE = 'host'"+
    " and    s.snapshot_guid = h.SNAPSHOT_GUID"+
    " and   h.CONTAINER_TYPE = 'O'"+
    " and   h.container_guid = p.container_guid"+
    " and   p.property_name = 'HOME_GUID'";
  
  private final static String targetReachabilitySql = 
    "select t.host_name, p.property_value " + 
    "from  mgmt_targets t, mgmt_target_properties p, mgmt_current_availability a " +
    " where  t.target_guid = p.target_guid"+
    " and   p.property_name = 'OracleHome'"+
    " and  p.target_guid = a.target_guid "+
    "and current_status = '1'  "+
    "and target_type = 'oracle_emd'"; 
    
  /**
   * Same join as getHomesSql, but keeps only homes whose HOME_RW_STATUS property equals '3'.
   */
  private final static String rwAbleSql = 
    " select s.target_name, h.CONTAINER_LOCATION "+
    " from mgmt_inv_container h, mgmt_inv_container_property p, mgmt_ecm_snapshot s"+
    " where    s.SNAPSHOT_TYPE = 'host_configuration'"+
    " and   s.IS_CURRENT = 'Y'"+
    " and   s.TARGET_TYPE = 'host'"+
    " and    s.snapshot_guid = h.SNAPSHOT_GUID"+
    " and   h.CONTAINER_TYPE = 'O'"+
    " and   h.container_guid = p.container_guid"+
    " and   p.property_name = 'HOME_RW_STATUS'"+
    " and    p.property_value = '3'"; 

  /**
   * Takes the agent target name as its only bind parameter and reads the username column of the
   * EMDIdentity metric.
   */
  private final static String getOSNameSql = 
    "select cm.string_value "+
    "from  mgmt_current_metrics cm, "+
    " mgmt_metrics m, "+
    " mgmt_targets t "+
    "where cm.metric_guid = m.metric_guid "+
    "and m.metric_name='EMDIdentity' "+
    "and m.metric_column='username' "+
    "and cm.target_guid = t.target_guid "+
    "and t.target_name = ? "+
    "and t.target_type = 'oracle_emd' ";    
  
  /**
   * Default Constructor
   */
  public SharedHomeUtil()
  {
    reachableAgents = new Vector();
    homesForGuidCache= new HashMap();
    rwAbleAgents = new Vector();
  }

  /**
   * Returns result object encapsulating messages and home directory grouped by
   * SHARED or STANDALONE.
   * 
   * @param conn
   *          DB connection passed in by reference
   * @param pwo
   *          Patch object which contains items that need to be checked
   * @return AgentResult encapsulating home directories grouped logically
   *  	  
   */
  public AgentResult validateAgents(Connection conn, PatchWizardObject pwo, BajaContext context, 
      boolean hostDir)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
    
    // Let's validate ALL the agents returned in the patch table contents by
    // the contributor.

    AgentResult result = new AgentResult();
    try
    {
      // The host/directory list is used only when hostDir is true and the list is not null;
      // otherwise the destination list is used.
      ArrayList hdList = pwo.getHostDirList();
      Vector destList = pwo.getDestinationList();
      // List of agents and their OHs in the table. These are not necessarily
      // managed here.
      Vector agentOHs = new Vector();
      // In case the targets were involved, then add both the agent name
      // and the target name, in order to later determine the runner
      // of the agent.
      boolean byTargetType = pwo.getWizStep2().equals("ecm/patch/patchWiz_Targets");
      // If both lists are null, agentOHs stays empty, getGuids returns an empty set, and a
      // valid-false result with no message is returned.
      if (hostDir && hdList != null)
      {
        // The case when a host on the UI was used that may be remote
        int size = hdList.size();
        DictionaryData data = null;
        OracleHome oh = null;

        for (int i = 0; i < size; i++)
        {
          data = (DictionaryData) hdList.get(i);
          oh = new OracleHome((String) data.selectValue(null, S_HOSTNAME),
              (String) data.selectValue(null, S_DIRECTORY));

          agentOHs.add(oh);
        }
      }
      else if (destList != null)
      {
        // The case when at least one or more targets was selected from the UI
        int size = destList.size();
        PatchDestinationObject pdo = null;
        OracleHome oh = null;
        for (int i = 0; i < size; i++)
        {
          pdo = (PatchDestinationObject) destList.get(i);
          oh = new OracleHome(pdo.getHostName(), pdo.getOracleHome());
          // The target name is set only for target-based selection; without it no OS username
          // lookup is made for the master home.
          if (byTargetType == true)
          {
            oh.setTargetName(pdo.getTargetName());
          }
          agentOHs.add(oh);
        }
      }

      // Retrieve the global guid for the homes
      TreeSet guidColl = getGuids(conn, agentOHs);
      int agentCount = agentOHs.size();
      // Investigate the number of GUIDS
      // Case 1: Cardinality 1, If 1, then all entries for that GUID are shared
      if (guidColl.size() == 1)
      {

        // Retrieve the associated agents for the global guid
        // GUID and its associated OHs
        OHinGUID guidData = new OHinGUID();
        String globalGUID = (String) guidColl.first();
        guidData.setGUID(globalGUID);
        ArrayList guidHomes = getHomesForGUID(globalGUID);
        guidData.setHomes(guidHomes);
        // guidHomes could be 1 or more
        // Add to Array List
        result.addOHinGUID(guidData);

        // Look for a home that is R/W accessible and whose agent is
        // reachable. The info is cached in vectors on the first check.
        boolean isTargetReachable = false;
        boolean homeHasRWAccess = false;
        int rwAccessibleCounter = 0;
        int reachableCheckCnt = 0;

        // A GUID with two or more homes is shared and needs a master home that is both R/W
        // accessible and reachable.
        if (guidHomes != null && guidHomes.size() > 1)
        {
          // Assume hard failure
          result.setValid(false);

          // Check the selected homes one by one first
          for (int i = 0; i < agentCount; i++)
          {
            OracleHome currentHome = (OracleHome) agentOHs.get(i);
            // The counters are shared across both loops, so each cache is loaded only on the first
            // check of the whole validation.
            homeHasRWAccess = checkHomeRWAccessibility(conn, (rwAccessibleCounter == 0), currentHome);
            rwAccessibleCounter++;
            if (homeHasRWAccess == true)
            {
              //Check for reachability
              isTargetReachable = checkTargetReachability(conn, (reachableCheckCnt == 0), currentHome);
              reachableCheckCnt++;
              if (isTargetReachable == true)
              {
                String username = (currentHome.getTargetName() != null) ? getOSOwnerOfAgentRunner(conn,
                                                                                                  currentHome) : null;
                // The rest of the fields are not the concern
                MasterHome masterOH = new MasterHome();
                masterOH.setOracleHome(currentHome);
                masterOH.setUsername(username);
                guidData.setMasterHome(masterOH);
                result.setValid(true);
                break;
              }
            }
          } // Loop

          // Residual check over all homes of the GUID
          if (result.getValid() == false)
          {
            int size = guidHomes.size();
            for (int i = 0; i < size; i++)
            {
              OracleHome currentHome = (OracleHome) guidHomes.get(i);
              homeHasRWAccess = checkHomeRWAccessibility(conn, (rwAccessibleCounter == 0), currentHome);
              rwAccessibleCounter++;
              if (homeHasRWAccess == true)
              {
                //Check for reachability
                isTargetReachable = checkTargetReachability(conn, (reachableCheckCnt == 0), currentHome);
                reachableCheckCnt++;
                if (isTargetReachable == true)
                {
                  String username = (currentHome.getTargetName() != null) ? getOSOwnerOfAgentRunner(conn,
                                                                                                    currentHome)
                      : null;
                  // The rest of the fields are not the concern
                  MasterHome masterOH = new MasterHome();
                  masterOH.setOracleHome(currentHome);
                  masterOH.setUsername(username);
                  guidData.setMasterHome(masterOH);
                  result.setValid(true);
                  break;
                }
              }
            } // Loop
          } // If not valid

          if (!(result.getValid()))
          {
            result.setMessageHeader(patch_rb.getString("AGENT_VALIDATION_FAILED_HEADER"));
            result.setMessageType("ERROR");
            result.setMessage(patch_rb.getString("ERR_AGENT_RW_REACHABILITY"));
            // Bail Out
            return result;
          }

          // A master home was found: build the message listing the shared
          // homes and the master.
          if (result.getValid())
          {

            OracleHome master = guidData.getMasterHome().getOracleHome();
            String masterAgent = master.getHost() + SEPARATOR + master.getDirectory();

            // Go through the OH in that list and list at most three of
            // them, skipping the master
            StringBuffer slaveAgents = new StringBuffer();
            ArrayList ohs = guidData.getHomes();

            int homesCnt = ohs.size();
            OracleHome aHome = null;
            String slaveData = null;

            slaveAgents.append(LEFT_PARENTHESIS);
            // At most the first three homes are looked at; the master is skipped, so the list can
            // show only two entries. For example, with 5 homes the text is "(h1:d1,h2:d2,...)x5".
            for (int slaveCnt = 0; slaveCnt < homesCnt && slaveCnt < 3; slaveCnt++)
            {
              aHome = (OracleHome) ohs.get(slaveCnt);
              slaveData = aHome.getHost() + SEPARATOR + aHome.getDirectory();
              if (!slaveData.equals(masterAgent))
              {
                slaveAgents.append(slaveData + COMMA);
              }
            }
            slaveAgents.append(MORE + RIGHT_PARENTHESIS);
            // The count suffix is added only above four homes, while the shared-home list below
            // adds it above three.
            if (homesCnt > 4)
            {
              slaveAgents.append( CARDINAL_SIGN + homesCnt);
            }

            Object[] arg =
            { slaveAgents.toString(), masterAgent };
            String msg = patch_rb.getString("MESG_SHARED_AGENT_PATCHING");
            result.setSharedHomePatching(true);
            result.setMessageHeader(patch_rb.getString("AGENT_VALIDATION_INFORMATION"));
            result.setMessageType("INFO");
            result.setMessage(MessageFormat.format(msg, arg));
          } // If homes valid
        } // More than 1
        // We have 1 or 0 whose entry is populated in the Mgmt table
        else if (guidColl.size() == 1)
        {
          // Mgmt Table entry exists for one of those
          // Logically, the other could be unmanaged
          result.setValid(true);
          result.setMessageHeader(patch_rb.getString("AGENT_VALIDATION_INFORMATION"));
          result.setMessageType("INFO");
          String mesg = patch_rb.getString("MESG_STANDALONE_AGENT_PATCHING");
          result.setMessage(mesg);
        }

      }// Cardinality was = 1
      // Cardinality > 1
      // Check the types
      else if (guidColl.size() > 1)
      {

        ArrayList guidHomes = new ArrayList();
        boolean sharedOHFound = false;
        Object []tGuids = guidColl.toArray();
        int guidsCnt = tGuids.length;
        int standaloneCnt = 0;
        OHinGUID guidData = null;
        String globalUid = null;

        for (int i = 0; i < guidsCnt; i++)
        {
          guidData = new OHinGUID();
          globalUid = (String) tGuids[i];
          guidData.setGUID(globalUid);
          guidHomes = getHomesForGUID(globalUid);
          // At most three single-home GUIDs are recorded, and only the first shared GUID, so the
          // result holds at most four entries.
          if (standaloneCnt < 3 && (guidHomes.size() == 1))
          {
            guidData.setHomes(guidHomes);
            result.addOHinGUID(guidData);
            standaloneCnt++;
          }
          if (sharedOHFound == false && (guidHomes.size() > 1))
          {
            guidData.setHomes(guidHomes);
            result.addOHinGUID(guidData);
            sharedOHFound = true;
          }

          // standaloneCnt never goes above 3, so this break never happens and every GUID is looked
          // at.
          if (sharedOHFound && (standaloneCnt > 3))
          {
            break;
          }
        }

        // None are shared => all are standalone (includes
        // unmanaged). Flag INFO message.
        if (sharedOHFound == false)
        {
          // Managed info given
          result.setValid(true);
          result.setMessageHeader(patch_rb.getString("AGENT_VALIDATION_INFORMATION"));
          result.setMessageType("INFO");
          String mesg = patch_rb.getString("MESG_STANDALONE_AGENT_PATCHING");
          result.setMessage(mesg);
          return result;
        }

        // Now both shared and standalones exist.
        // Update the result with list of shared and standalones.
        StringBuffer sharedHomes = new StringBuffer();
        StringBuffer standaloneHomes = new StringBuffer();

        ArrayList ohsinGuid = result.getOHinGuids();
        int sharedHomesCnt = 0;
        standaloneCnt = 0;

        OHinGUID homesInGuid = null;
        OracleHome aHome = null;
        ArrayList theHomes = null;

        int maxCnt = ohsinGuid.size();
        int currentHomesCnt = 0;
        int homesInSharedCnt = 0;

        for (int i = 0; i < maxCnt; i++)
        {
          homesInGuid = (OHinGUID) ohsinGuid.get(i);
          theHomes = homesInGuid.getHomes();
          currentHomesCnt = theHomes.size();

          if (currentHomesCnt > 1)
          {
            sharedHomes.append(LEFT_PARENTHESIS);
            // homesInSharedCnt is declared outside the outer loop and never reset; only the first
            // shared GUID added can list its homes.
            for (; homesInSharedCnt < currentHomesCnt && homesInSharedCnt < 3; homesInSharedCnt++)
            {
              aHome = (OracleHome) theHomes.get(homesInSharedCnt);
              sharedHomes.append(aHome.getHost() + SEPARATOR + aHome.getDirectory() + COMMA);
            }
            sharedHomes.append(MORE + RIGHT_PARENTHESIS);
            // For example, a GUID with 5 homes gives "(h1:d1,h2:d2,h3:d3,...)x5".
            if (currentHomesCnt > 3)
            {
              sharedHomes.append(CARDINAL_SIGN + currentHomesCnt);
            }
          }
          else if (currentHomesCnt == 1 && standaloneCnt < 3)
          {
            // Mark the standalone
            standaloneCnt++;
            aHome = (OracleHome) theHomes.get(0);
            standaloneHomes.append(aHome.getHost() + SEPARATOR + aHome.getDirectory() + COMMA);
          }
        }// Loop
        // A MIX OF SHARED AND STANDALONE HOMES
        // IS A HARD ERROR
        result.setValid(false);
        result.setMessageType("ERROR");
        result.setMessageHeader(patch_rb.getString("AGENT_VALIDATION_FAILED_HEADER"));
        Object[] arg =
        { sharedHomes.toString(), standaloneHomes.toString() };
        String msg = patch_rb.getString("ERR_SHARED_STANDALONE_MIX_AGENT_PATCHING");
        result.setMessage(MessageFormat.format(msg, arg));
        return result;
      } // More than one GUID present
    } // try  
    
    catch (SQLException e)
    {
      result.setMessageHeader(patch_rb.getString("AGENT_VALIDATION_FAILED_HEADER"));
      result.setMessageType("ERROR");
      result.setMessage(e.getMessage());
      return result;
    }
    finally
    {
      // stmt and rs stay null in this method; queries close their own resources.
      JDBCUtil.close(stmt, rs);
    }
    // Reached with no message set when no selected home has a known GUID.
    return result;
  }

  /**
   * Get Global UIDs for every Oracle Home entry existing in the Tables
   * 
   * @param conn
   *          DB Connection
   * @param agentOHs
   *          Vector of agents
   * @return TreeSet populated with guids
   * @throws SQLException
   *           Database Exception
   */
  private TreeSet getGuids(Connection conn, Vector agentOHs) throws SQLException
  {

    // Rather than looping over every agent, get all the OHs with the
    // associated global guids, and do a look up against the table to know what
    // exists

    PreparedStatement stmt = null;
    ResultSet rs = null;
    // A TreeSet removes duplicate GUIDs and keeps them in sorted order, so first() and toArray()
    // always give the same order.
    TreeSet guidColl = new TreeSet();
    try
    {
      String sql = this.getHomesSql;
      stmt = conn.prepareStatement(sql);
      rs = stmt.executeQuery();

      HashMap emHomes = new HashMap();
      String guid = null;
      String dir = null;
      String host = null;
      
      while (rs.next())
      {
        host = rs.getString(1);
        dir = rs.getString(2);
        guid = rs.getString(3);
        
        //Adding all collected homes to the cache.
        emHomes.put(host + SEPARATOR + dir, guid );
        // The cache is not cleared, so calling this again on the same instance appends the same
        // homes a second time.
        ArrayList homes = (ArrayList)homesForGuidCache.get(guid);
        if(homes == null)
        {
          homes = new ArrayList();
          homes.add(new OracleHome( host, dir ));
          homesForGuidCache.put(guid, homes);
        }else
        {
          homes.add(new OracleHome( host, dir ));
        }       
      }

      int agentCount = agentOHs.size();
      OracleHome oh = null;
      for (int i = 0; i < agentCount; i++)
      {
        oh = (OracleHome) agentOHs.get(i);
        // Homes with no matching repository row get no GUID and are left out, as if unmanaged.
        guid = (String) emHomes.get(oh.getHost() + SEPARATOR + oh.getDirectory());
        // Add the guid to the set if not null
        // Ensure that there are no duplicates among the guids
        if (guid != null)
        {
          guidColl.add(guid);
        }
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return guidColl;
  }
  
  private ArrayList getHomesForGUID( String guid)
  {
    ArrayList homes = (ArrayList) homesForGuidCache.get(guid);
    // Never returns null, so callers can call size() on the result.
    if (homes == null)
    {
      homes = new ArrayList();
    }
    return homes;
  }
  /**
   * Returns true if the global repository lists the current home with the
   * R/W status checked for.
   * 
   * @param conn
   *          DB Connection
   * @param firstTime
   *          true for first time, false for later
   * @param currentHome
   *          Oracle Home to query
   */
  private boolean checkHomeRWAccessibility(Connection conn, boolean firstTime, OracleHome currentHome)
      throws SQLException
  {
    boolean rwAble = false;
    // Only the first call queries the database; later calls use the cached set, whatever the home.
    if (firstTime == true)
    {
      PreparedStatement stmt = null;
      ResultSet rs = null;
      try
      {
        // Populate the cache in the first round
        stmt = conn.prepareStatement(this.rwAbleSql);

        rs = stmt.executeQuery();
        while (rs.next())
        {
          rwAbleAgents.add(rs.getString(1) + SEPARATOR + rs.getString(2));
        }
      }
      finally
      {
        JDBCUtil.close(stmt, rs);
      }
    }
    rwAble = rwAbleAgents.contains(currentHome.getHost() + SEPARATOR + currentHome.getDirectory());
    return rwAble;
  }

  /**
   * Checks the reachability of the target and returns true if it is up and
   * running
   * 
   * @param conn
   *          DB connection
   * @param firstTime
   *          true for first time, false for later
   * @param currentHome
   *          home to point to agent in the EM system
   */
  private boolean checkTargetReachability(Connection conn, boolean firstTime, OracleHome currentHome)
      throws SQLException

  {
    // get all the agents that are up and running and put the key in a cache
    boolean reachable = false;
    // Only the first call loads the cache; a later call with firstTime true would add duplicate
    // keys.
    if (firstTime == true)
    {
      // Get all the reachable agents if it is the first time in and
      // put that in the cache
      PreparedStatement stmt = null;
      ResultSet rs = null;
      try
      {

        String sql = this.targetReachabilitySql;
        stmt = conn.prepareStatement(sql);
        rs = stmt.executeQuery();
        while (rs.next())
        {
          reachableAgents.add(rs.getString(1) + SEPARATOR + rs.getString(2));
        }
      }
      finally
      {
        JDBCUtil.close(stmt, rs);
      }
    }

    reachable = reachableAgents.contains(currentHome.getHost() + SEPARATOR + currentHome.getDirectory());
    return reachable;
  }

  /**
   * Return the OS user name of the agent runner
   * 
   * @param conn
   *          DB Connection
   * @param currentHome
   *          Currently picked home
   * @return the user name
   */
  private String getOSOwnerOfAgentRunner(Connection conn, OracleHome currentHome) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String userName = null;
    try
    {
      String sql = this.getOSNameSql;
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, currentHome.getTargetName());
      rs = stmt.executeQuery();
      // Only the first row is used; if there are no rows, null is returned.
      if (rs.next())
      {
        userName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return userName;
  }
}
