package oracle.sysman.eml.ecm.hostpatch;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.creds.ContainerCredRecord;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.eml.ecm.cloneHome.HomeCloneJob;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
 This class represents a host patching group.
 */
public class HostPatchGroup
{
  private static final Category s_logger = HostPatchManager.getLogger();

  /**User visible name of the group.*/
  private String m_name;

  /**GUID for this group.*/
  private String m_guid;

  HostPatchGroup(String groupName)
  {
    m_name = groupName;
  }

  /**
    Returns the user visible name of this group.
    @return The name of the group.
  */
  public String getName()
  {
    return m_name;
  }

  /**
    Returns the GUID for this group.
    @param conn JDBC connection to the repository.
    @return The GUID of the group.
  */
  public String getGUID(Connection conn) throws SQLException
  {
    // The GUID is looked up once and cached; if no composite target has this name, it stays null
    // and is looked up again on the next call.
    if (m_guid == null)
    {
      PreparedStatement pStmt = null;
      ResultSet rs = null;
      try
      {
        pStmt = conn.prepareStatement("SELECT RAWTOHEX(target_guid) FROM " +
          "mgmt$target WHERE target_type='composite' AND target_name=?");
        pStmt.clearParameters();
        pStmt.setString(1, m_name);
        rs = pStmt.executeQuery();
        if (rs.next())
        {
          m_guid = rs.getString(1);
        }
      } finally
      {
        JDBCUtil.close(pStmt, rs);
      }
    }
    return m_guid;
  }

  /**
    Compares this object to the specified object.
    @param other Object to be compared.
    @return TRUE if the other object is an instance of the
            HostPatchGroup class and has the same name as this object,
            FALSE otherwise.
  */
  public boolean equals(Object other)
  {
    if ((other == null) || !(other instanceof HostPatchGroup))
    {
      return false;
    }
    // Equality and hashCode use only the name, which is the key for all repository lookups in this
    // class.
    return m_name.equals(((HostPatchGroup) other).getName());
  }

  /**
    Returns a hashcode for this object.
    @return A hashcode for this object.
  */
  public int hashCode()
  {
    return m_name.hashCode();
  }

  /**
    Retrieves the maturity level of this group.
    @param conn JDBC connection to the repository.
    @return Group's maturity level:  "alpha", "beta", "stable" or "unknown".
  */
  public String getMaturityLevel(Connection conn) throws SQLException
  {
    String retVal = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT g.maturity_level FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        retVal = rs.getString(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Sets a new maturity level for this group.
    @param conn JDBC connection to the repository.
    @param newLevel New maturity level to set for the group.  One of
                    "alpha", "beta", "stable" or "unknown".
  */
  public void setMaturityLevel(Connection conn, String newLevel)
    throws IllegalArgumentException, SQLException
  {
    // Only these four exact, case-sensitive strings are accepted; null is rejected too.
    if (!"alpha".equals(newLevel) &&
        !"beta".equals(newLevel) &&
        !"stable".equals(newLevel) &&
        !"unknown".equals(newLevel))
    {
      s_logger.error("setMaturityLevel: Cannot set invalid maturity level " +
        "\"" + newLevel + "\" for Host Patching Group \"" + m_name + "\"");
      throw new IllegalArgumentException("Invalid maturity level: " +
        newLevel);
    }

    PreparedStatement pStmt = null;
    try
    {
      pStmt = conn.prepareStatement("UPDATE " +
        "mgmt_ecm_hostpatch_groups SET maturity_level=? WHERE " +
        "group_guid IN (SELECT g.group_guid FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?)");
      pStmt.clearParameters();
      pStmt.setString(1, newLevel);
      pStmt.setString(2, m_name);
      pStmt.executeUpdate();
    } finally
    {
      JDBCUtil.close(pStmt);
    }

    // Commits only when the caller runs in manual-commit mode; with auto-commit on, the update is
    // already committed.
    if (!conn.getAutoCommit())
    {
      conn.commit();
    }
    if (s_logger.isInfoEnabled())
    {
      s_logger.info("setMaturityLevel: Set maturity level \"" + newLevel +
        "\" for Host Patching Group \"" + m_name + "\"");
    }
  }

  /**
    Gets the packages that will trigger a notification to the user that
    the host needs to be rebooted.
    @param conn JDBC connection to the repository.
    @return A comma-separated list of glob patterns that match the names
            of the Host packages to be checked for "need-reboot"-ness, or
            null if none have been set for the group.
  */
  public String getNeedRebootPkgs(Connection conn) throws SQLException
  {
    String retVal = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT g.need_reboot_pkgs FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        retVal = rs.getString(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Sets node package(s) that trigger the "need-reboot" warning for this
    group.
    @param conn JDBC connection to the repository.
    @param newSet New set of packages to set for the group
                  (a comma-separated list of patterns that match the names
                  of the Host packages to be checked).
                  If this parameter is null or an empty string, the stored
                  set is cleared.
  */
  public void setNeedRebootPkgs(Connection conn, String newSet)
    throws SQLException
  {
    PreparedStatement pStmt = null;
    try
    {
      pStmt = conn.prepareStatement("UPDATE " +
        "mgmt_ecm_hostpatch_groups SET need_reboot_pkgs=? WHERE " +
        "group_guid IN (SELECT g.group_guid FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?)");
      pStmt.clearParameters();

      // Blank or whitespace-only input is stored as SQL NULL, which getNeedRebootPkgs returns as
      // null; other input is stored trimmed.
      if ((newSet != null) && !newSet.trim().equals(""))
      {
        newSet = newSet.trim();
        pStmt.setString(1, newSet);
      } else
      {
        pStmt.setNull(1, java.sql.Types.VARCHAR);
      }
      pStmt.setString(2, m_name);
      pStmt.executeUpdate();
    } finally
    {
      JDBCUtil.close(pStmt);
    }

    if (!conn.getAutoCommit())
    {
      conn.commit();
    }
    if (s_logger.isInfoEnabled())
    {
      s_logger.info("setNeedRebootPkgs: Set need-reboot packages for Host " +
        "Patching Group \"" + m_name + "\" to \"" + newSet + "\"");
    }
  }

  /**
    Returns an array of all Hosts in the group.
    @param conn JDBC connection to the repository.
    @return Array of the hosts in the group.
  */
  public HostPatchHost[] getHosts(Connection conn) throws SQLException
  {
    HostPatchHost[] retVal = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT member_target_name FROM " +
        "mgmt$target_composite WHERE composite_name=? AND " +
        "composite_type='composite' AND member_target_type='host'");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      Vector hosts = new Vector(10);
      while (rs.next())
      {
        String hostName = rs.getString(1);
        hosts.addElement(new HostPatchHost(hostName));
      }
      // An empty group gives an empty array, never null, so the loop below and callers can index
      // it safely.
      retVal = new HostPatchHost[hosts.size()];
      hosts.copyInto(retVal);
    } finally
    {
      JDBCUtil.close(pStmt, rs);
      pStmt = null; // we will need pStmt to point to something else now..
    }

    //Check if any of our Hosts found were added to this group from the
    //composite target side, and add them to the database table if necessary

    HostPatchManager hpm = HostPatchManager.getInstance();
    // Ineligible hosts found here are still returned but are not registered.
    Vector anotherVect = new Vector(5);
    for (int i = 0; i < retVal.length; i++)
    {
      String hostName = retVal[i].getName().trim();
      // Hosts put into the composite target by other means have no row in the host patching table;
      // eligible ones are registered here, so this getter also writes to the database.
      if ((hpm.findHostPatchHost(conn, hostName) == null) &&
          hpm.isAnEligibleHost(conn, hostName))
      {
        anotherVect.addElement(hostName);
        s_logger.warn("getHosts: Found Host \"" + hostName + "\" for " +
          "Host Patching Group \"" + m_name + "\" that was added from " +
          "elsewhere");
      }
    }

    //Update the database table if we found some recently added Hosts

    if (anotherVect.size() > 0)
    {
      try
      {
        //add recently added Hosts to the database table
        pStmt = conn.prepareStatement("INSERT INTO " +
          "mgmt_ecm_hostpatch_hosts(host_guid,group_guid) SELECT " +
          "t1.target_guid,t2.target_guid FROM mgmt$target t1, " +
          "mgmt_ecm_hostpatch_groups g, mgmt$target t2 WHERE " +
          "t1.target_name=? AND t1.target_type='host' AND " +
          "t2.target_guid=g.group_guid AND t2.target_name=?");
        Enumeration extraHosts = anotherVect.elements();
        while (extraHosts.hasMoreElements())
        {
          pStmt.clearParameters();
          pStmt.setString(1, (String) extraHosts.nextElement());
          pStmt.setString(2, m_name);
          pStmt.executeUpdate();
        }
      } finally
      {
        JDBCUtil.close(pStmt);
      }
      if (!conn.getAutoCommit())
      {
        conn.commit();
      }
    }

    return retVal;
  }

  /**
    Sets the Hosts belonging to the group to the specified set.
    <p>This method will set the hosts of this group and reset the patching
    configuration of any hosts that cease to be members of the group by this
    operation to be unconfigured for patching.
    @param conn JDBC connection to the repository.
    @param hostNames New set of hosts that belong to the group.
                     Each host must be an "eligible host", as determined by
                     calling <CODE>HostPatchManager.isAnEligibleHost(Connection,
                     String)</CODE>, and not currently be part of any other
                     group, otherwise an exception will be thrown.
  */
  public void setHosts(Connection conn, String[] hostNames, int credsToUse,
                       JobCredRecord[] overriddenCreds)
    throws IllegalArgumentException, SQLException
  {
    if ((hostNames == null) || (hostNames.length == 0) ||
        (hostNames[0] == null))
    {
      s_logger.error("setHosts: No Hosts specified for Host Patching " +
        "Group \"" + m_name + "\"");
      // Rejects a null array, an empty array, or one whose first entry is null; later null entries
      // are caught per host in the loop below, before any database change is made.
      throw new IllegalArgumentException("At least one Host must be " +
        "defined for the Group!");
    }

    switch (credsToUse)
    {
    case 0:
    case 1:
    case 2:
      break;
    default:
      s_logger.error("setHosts: Invalid credsToUse " + credsToUse);
      throw new IllegalArgumentException("Invalid credentials " +
        "indicator" + credsToUse + "!");
    }

    HostPatchHost[] myHosts = getHosts(conn);

    //Create a set of existing Hosts, used to reset the configuration
    //of removed Hosts; initial capacity of 4/3 the size of the list keeps
    //it below the default load factor of 0.75
    HashSet hostsToRemove = new HashSet((myHosts.length * 4)/3);
    for (int i = 0; i < myHosts.length; i++)
    {
      hostsToRemove.add(myHosts[i].getName());
    }

    //collect the new Hosts that will make up this group; all of them must
    //be "eligible hosts"
    HostPatchManager hpm = HostPatchManager.getInstance();
    Vector newHosts = new Vector(hostNames.length);
    for (int i = 0; i < hostNames.length; i++)
    {
      if (hostNames[i] == null)
      {
        s_logger.error("setHosts: Host name at index " + i + " is NULL "+
          "for Host Patching Group \"" + m_name + "\"");
        throw new IllegalArgumentException("Host name must be " +
          "non-null! (index " + i + ")");
      }
      // The trimmed names are written back into the caller's array, so the later
      // updateCompositeTarget call receives the trimmed values too.
      hostNames[i] = hostNames[i].trim();
      HostPatchHost hph = hpm.findHostPatchHost(conn, hostNames[i]);
      if (hph == null)
      {
        //this is a new Host, make sure it is eligible for Host patching
        if (!hpm.isAnEligibleHost(conn, hostNames[i]))
        {
          s_logger.error("setHosts: Host \"" + hostNames[i] + "\" is " +
            "not eligible for Host Patching");
          throw new IllegalArgumentException("Host \"" + hostNames[i] +
            "\" is not eligible for Host Patching");
        }
        newHosts.addElement(hostNames[i]);
      } else
      {
        //make sure this Host is a member of this group; it is illegal for it
        //to be a member of another HostPatchGroup
        if (!this.equals(hph.getGroup(conn)))
        {
          s_logger.error("setHosts: Host \"" + hostNames[i] +
            "\" is already a member of another Host Patching Group \"" +
            hph.getGroup(conn).getName() + "\"");
          throw new IllegalArgumentException("Host \"" + hostNames[i] +
            "\" is already a member of another Host Patching Group!");
        }
        // A host already in this group stays in it, so it is dropped from the removal set; the
        // hosts left in the set at the end are the ones leaving the group.
        hostsToRemove.remove(hostNames[i]);
      }
    }

    //do the actual update in one transaction - it is committed only if
    //all updates succeed

    boolean autoCommitWasEnabled = conn.getAutoCommit();
    // The inserts, deletes, membership update and undo Job must succeed or fail together, so
    // auto-commit is switched off here and restored in the finally block to the state the caller
    // had.
    if (autoCommitWasEnabled)
    {
      conn.setAutoCommit(false);
    }
  
    boolean updateComplete = false;
    PreparedStatement pStmt = null;
    PreparedStatement pStmtRemoveHosts = null;
    PreparedStatement pStmtRemoveCompl = null;
    try
    {
      if (newHosts.size() > 0)
      {
        if (s_logger.isInfoEnabled())
        {
          s_logger.info("setHosts: " + newHosts.size() +
            " new Host(s) will be added to the Host Patching Group \"" +
            m_name + "\"");
        }
        pStmt = conn.prepareStatement("INSERT INTO " +
        "mgmt_ecm_hostpatch_hosts(host_guid,group_guid) SELECT " +
        "t1.target_guid,t2.target_guid FROM mgmt$target t1, " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t2 WHERE " +
        "t1.target_name=? AND t1.target_type='host' AND " +
        "t2.target_guid=g.group_guid AND t2.target_name=?");
        Enumeration extraHosts = newHosts.elements();
        while (extraHosts.hasMoreElements())
        {
          pStmt.clearParameters();
          pStmt.setString(1, (String) extraHosts.nextElement());
          pStmt.setString(2, m_name);
          pStmt.executeUpdate();
        }
        JDBCUtil.close(pStmt);
        pStmt = null;
      }

      //replace the group membership for the new set of Hosts
      HostPatchManager.updateCompositeTarget(conn, m_name, hostNames, false);

      //remove Host(s) that were removed from the group, if any, and
      //submit a job resetting their configuration
      if (hostsToRemove.size() > 0)
      {
        Target[] targets = new Target[hostsToRemove.size()];
        if (s_logger.isInfoEnabled())
        {
          s_logger.info("setHosts: " + hostsToRemove.size() +
            " Host(s) will be removed from the Host Patching Group \"" +
            m_name + "\"");
        }
        pStmtRemoveHosts = conn.prepareStatement("DELETE FROM " +
          "mgmt_ecm_hostpatch_hosts WHERE host_guid IN " +
          "(SELECT h.host_guid FROM mgmt$target t, mgmt_ecm_hostpatch_hosts h " +
          "WHERE t.target_guid=h.host_guid AND t.target_name=?)");
        pStmtRemoveCompl = conn.prepareStatement("DELETE FROM " +
          "mgmt_ecm_hostpatch_host_compl WHERE host_guid IN " +
          "(SELECT hc.host_guid FROM mgmt_ecm_hostpatch_host_compl hc, " +
          "mgmt$target t WHERE t.target_guid=hc.host_guid " +
          "AND t.target_name=?)");
        pStmtRemoveHosts.clearParameters();
        pStmtRemoveCompl.clearParameters();
        Iterator doomedHosts = hostsToRemove.iterator();
        for (int i = 0; doomedHosts.hasNext(); i++)
        {
          String aHost = (String) doomedHosts.next();
          targets[i] = new Target(aHost, "host");

          //delete rows of the mgmt_ecm_hostpatch_host_compl table that refer
          //to the Host we will now remove
          pStmtRemoveCompl.setString(1, aHost);
          pStmtRemoveCompl.executeUpdate();

          //delete rows of the mgmt_ecm_hostpatch_hosts table that refer
          //to the Host we will now remove
          pStmtRemoveHosts.setString(1, aHost);
          pStmtRemoveHosts.executeUpdate();
        }

        //call ConfigHostForPatching to reset the configuration of the hosts
        //removed from the group
        int numParams;
        // Credential mode 1 adds a fifth parameter that names the privileged host credential set;
        // modes 0 and 2 pass only the four common parameters.
        if (credsToUse == 1)
        {
          numParams = 5;
        } else
        {
          numParams = 4;
        }
        Parameter[] params = new Parameter[numParams];
        // The job type takes all four parameters every time, so the unused ones get the
        // placeholder "_dummy_" while "-undo" selects the reset mode.
        params[0] = new Parameter("reposURLs", "_dummy_");
        params[1] = new Parameter("needRebootPkgsOption", "_dummy_");
        params[2] = new Parameter("undoOption", "-undo");
        params[3] = new Parameter("groupName", getName());
        if (credsToUse == 1)
        {
          params[4] = new Parameter("credential_set_name", "HostCredsPriv");
        }

        JobManager jobMgr = JobManager.instance();
        String jobName = "Undo Patching Configuration " +
           HostPatchManager.getFormattedTimeStamp();
  
        //make sure job name is 64 chars at most
        if (jobName.length() > 64)
        {
          jobName = jobName.substring(0, 64);
        }

        try
        {
          jobMgr.scheduleJob(conn, jobName,
                             "ConfigHostForPatching",
                  "Undo Patching Configuration for Hosts in Group \"" +
                              m_name + "\".", targets, params, (Schedule) null,
                             overriddenCreds);
        } catch (SQLException sqe)
        {
          s_logger.error("setHosts: Host configuration undo " +
            "Job failed for Group \"" + m_name + "\" - check " +
            "preferred credentials for Hosts", sqe);
          throw sqe;
        }
      }
      updateComplete = true;
    } finally
    {
      JDBCUtil.close(pStmt);
      JDBCUtil.close(pStmtRemoveHosts);
      JDBCUtil.close(pStmtRemoveCompl);
      // Commits only if every step, including scheduling the undo Job, finished; any exception
      // leaves updateComplete false and rolls back all inserts and deletes made above.
      if (updateComplete)
      {
        conn.commit();
      } else
      {
        conn.rollback();
      }
      if (autoCommitWasEnabled)
      {
        conn.setAutoCommit(true);
      }
    }
  }

  /**
    Returns the number of Hosts belonging to the group.
    @param conn JDBC connection to the repository.
    @return The number of hosts in the group.
  */
  public int getNumHosts(Connection conn) throws SQLException
  {
    int retVal = 0;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT COUNT(member_target_name) FROM " +
        "mgmt$target_composite WHERE composite_name=? AND " +
        "composite_type='composite' AND member_target_type='host'");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        retVal = rs.getInt(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Returns the number of out-of-date Hosts belonging to the group.
    This method returns the number of Hosts that were out-of-date for
    their most recent compliance check.
    @param conn JDBC connection to the repository.
    @return The number of out-of-date hosts in the group.
  */
  public int getNumOutOfDateHosts(Connection conn) throws SQLException
  {
    int retVal = 0;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT COUNT(h.host_guid) FROM " +
        "mgmt_ecm_hostpatch_hosts h, mgmt$target t1, mgmt$target t2 " +
        "WHERE h.host_guid=t1.target_guid AND " +
        "h.group_guid=t2.target_guid AND " +
        "t2.target_name=? AND h.out_of_date_pkgs > 0");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        retVal = rs.getInt(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Returns the number of Hosts belonging to the group found to have
    rogue packages during the most recent compliance check.
    @param conn JDBC connection to the repository.
    @return The number of rogue package hosts in the group.
  */
  public int getNumRogueHosts(Connection conn) throws SQLException
  {
    int retVal = 0;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT COUNT(h.host_guid) FROM " +
        "mgmt_ecm_hostpatch_hosts h, mgmt$target t1, mgmt$target t2 " +
        "WHERE h.host_guid=t1.target_guid AND " +
        "h.group_guid=t2.target_guid AND " +
        "t2.target_name=? AND h.rogue_pkgs > 0");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        retVal = rs.getInt(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Returns the number of Hosts belonging to the group found to have
    been compliant during the most recent compliance check.
    @param conn JDBC connection to the repository.
    @return The number of hosts in the group found to be compliant.
  */
  public int getNumCompliantHosts(Connection conn) throws SQLException
  {
    int retVal = 0;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT COUNT(h.host_guid) FROM " +
        "mgmt_ecm_hostpatch_hosts h, mgmt$target t1, mgmt$target t2 " +
        "WHERE h.host_guid=t1.target_guid AND " +
        "h.group_guid=t2.target_guid AND " +
        "t2.target_name=? AND h.out_of_date_pkgs = 0 AND " +
        "h.rogue_pkgs = 0");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        retVal = rs.getInt(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Returns the number of Hosts belonging to the group found to have
    been non-compliant during the most recent compliance check. 
    @param conn JDBC connection to the repository.
    @return The number of hosts in the group found to be non-compliant.
  */
  public int getNumNonCompliantHosts(Connection conn) throws SQLException
  {
    int retVal = 0;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT COUNT(h.host_guid) FROM " +
        "mgmt_ecm_hostpatch_hosts h, mgmt$target t1, mgmt$target t2 " +
        "WHERE h.host_guid=t1.target_guid AND " +
        "h.group_guid=t2.target_guid AND " +
        "t2.target_name=? AND (h.out_of_date_pkgs > 0 OR " +
        "h.rogue_pkgs > 0)");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        retVal = rs.getInt(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Returns the number of repositories this group is associated with.
    @param conn JDBC connection to the repository.
    @return The number of repositories this group is associated with.
  */
  public int getNumRepos(Connection conn) throws SQLException
  {
    int retVal = 0;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT COUNT(repos_guid) FROM " +
        "mgmt_ecm_hostpatch_group_repos gr, mgmt$target t WHERE " +
        "gr.group_guid=t.target_guid AND t.target_name=?");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        retVal = rs.getInt(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Returns an array of all repositories this group is associated with.
    @param conn JDBC connection to the repository.
    @return An array of all repositories this group is associated with,
            or null if there are none.
            Repositories are arranged in the order of the group's
            preference for them.
  */
  public HostPatchRepos[] getRepos(Connection conn) throws SQLException
  {
    HostPatchRepos[] retVal = null;

    // The count is read in a separate query before the list; if rows are added between the two
    // queries, the array index below can overflow.
    int numRepos = getNumRepos(conn);
    if (numRepos > 0)
    {
      retVal = new HostPatchRepos[numRepos];
      PreparedStatement pStmt = null;
      ResultSet rs = null;
      try
      {
        pStmt = conn.prepareStatement("SELECT " +
          "RAWTOHEX(gr.repos_guid) FROM " +
          "mgmt_ecm_hostpatch_group_repos gr, mgmt$target t WHERE " +
          "t.target_guid=gr.group_guid " +
          "AND t.target_name=? ORDER BY group_repos_order");
        pStmt.clearParameters();
        pStmt.setString(1, m_name);
        rs = pStmt.executeQuery();
        int i = 0;
        while (rs.next())
        {
          retVal[i] = new HostPatchRepos(rs.getString(1));
          i++;
        }
      } finally
      {
        JDBCUtil.close(pStmt, rs);
      }
    }

    return retVal;
  }

  /**
    Sets the repositories associated with this group.
    @param conn JDBC connection to the repository.
    @param repos An array of repositories to associate with this group.
                 This parameter must be non-null and contain at least one
                 repository.  The repositories are assumed to be arranged
                 in the order of the group's preference for them.
  */
  public void setRepos(Connection conn, HostPatchRepos[] repos)
    throws IllegalArgumentException, SQLException
  {
    if ((repos == null) || (repos.length == 0))
    {
      s_logger.error("setRepos: No package repository was specified");
      throw new IllegalArgumentException("At least one pacakge " +
        "repository must be specified!");
    }

    boolean autoCommitWasEnabled = conn.getAutoCommit();
    if (autoCommitWasEnabled)
    {
      conn.setAutoCommit(false);
    }
  
    boolean updateComplete = false;
    PreparedStatement pStmt = null;
    try
    {
      pStmt = conn.prepareStatement("DELETE FROM " +
        "mgmt_ecm_hostpatch_group_repos " +
        "WHERE group_guid IN (SELECT t.target_guid FROM " +
        "mgmt_ecm_hostpatch_group_repos gr, mgmt$target t WHERE " +
        "t.target_guid=gr.group_guid AND t.target_name=?)");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      pStmt.executeUpdate();
      JDBCUtil.close(pStmt);
      pStmt = null;

      pStmt = conn.prepareStatement("INSERT INTO " +
        "mgmt_ecm_hostpatch_group_repos(group_guid,repos_guid," +
        "group_repos_order) SELECT " +
        "g.group_guid, HEXTORAW(?),? FROM mgmt_ecm_hostpatch_groups g, " +
        "mgmt$target t WHERE t.target_guid=g.group_guid AND t.target_name=?");
      for (int i = 0; i < repos.length; i++)
      {
        pStmt.clearParameters();
        pStmt.setString(1, repos[i].getGUID());
        pStmt.setInt(2, i);
        pStmt.setString(3, m_name);
        pStmt.executeUpdate();
      }
      updateComplete = true;
      if (s_logger.isInfoEnabled())
      {
        s_logger.info("setRepos: Associated Host Patching Group  \"" +
          m_name + "\" with " + repos.length +
          " package repositories");
      }
    } finally
    {
      JDBCUtil.close(pStmt);
      if (updateComplete)
      {
        conn.commit();
      } else
      {
        conn.rollback();
      }
      if (autoCommitWasEnabled)
      {
        conn.setAutoCommit(true);
      }
    }
  }

  /**
    Configures the Hosts in the group for patching.
    @param conn JDBC connection to the repository.
    @return The Job Id of the Job to configure the Hosts in this group
            for patching, or null if no Job was submitted because no
            repositories were associated with the group.
  */
  public String configureHostsForPatching(Connection conn, int credsToUse,
                                          JobCredRecord[] overriddenCreds)
    throws IllegalArgumentException, SQLException
  {
    switch (credsToUse)
    {
    case 0:
    case 1:
    case 2:
      break;
    default:
      s_logger.error("configureHostsForPatching: Invalid credsToUse " +
        credsToUse);
      throw new IllegalArgumentException("Invalid credentials " +
        "indicator" + credsToUse + "!");
    }

    String retVal = null;

    //get repositories for this group
    HostPatchRepos[] repos = getRepos(conn);
    // With no repositories, no Job is submitted and the method returns null before any credentials
    // are stored.
    if ((repos == null) || (repos.length <= 0))
    {
      return null;
    }

    //create a comma-separated list of repositories
    StringBuffer reposURLs = new StringBuffer(20*repos.length);
    for (int i = 0; i < repos.length; i++)
    {
      if (i > 0)
      {
        reposURLs.append(", ");
      }
      reposURLs.append(repos[i].getURL(conn));
    }

    //get "need-reboot" packages for the group, escaping the commas
    String nrPkgs = getNeedRebootPkgs(conn);
    // A group with no need-reboot packages passes "_dummy_" instead of the option, the same
    // placeholder used for unused parameters.
    if (nrPkgs == null)
    {
      nrPkgs = "_dummy_";
    } else
    {
      StringBuffer buf = new StringBuffer(nrPkgs.length() + 5);
      for (int i = 0; i < nrPkgs.length(); i++)
      {
        char ch = nrPkgs.charAt(i);
        if (ch == ',')
        {
          buf.append('\\');
        }
        buf.append(ch);
      }
      nrPkgs = "-needReboot, " + buf.toString();
    }

    //get all hosts that belong to the group
    HostPatchHost[] myHosts = getHosts(conn);

    //if we need to override preferred credentials for this Job, update
    //the credentials store for the corresponding containers with the
    //new credentials
    if ((credsToUse == 2) &&
        (overriddenCreds != null))
    {
      //retrieve the container location we will be storing credentials into
      OracleCallableStatement cStmt = (OracleCallableStatement)
        conn.prepareCall("BEGIN SELECT " +
                         "mgmt_ecm_hostpatch.hostpatch_container_location " +
                         "INTO ? FROM dual; END;");
      String containerLocation = null;
      try
      {
        cStmt.clearParameters();
        cStmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        cStmt.execute();
        containerLocation = cStmt.getString(1);
      } finally
      {
        // This statement is closed in a finally block, so an exception during execute does not
        // leave it open.
        cStmt.close();
      }

      //create an array of container credential records to update
      ContainerCredRecord[] credsToSave = null;
      // A single record with no target name applies to every host in the group and is copied once
      // per host; otherwise each record names its own host target.
      if ((overriddenCreds.length == 1) &&
          (overriddenCreds[0].getTargetName() == null))
      {
        //this is a "flat" CredRecord - replicate it for every Host target
        String userName = overriddenCreds[0].getUserName();
        CredRowRecord[] creds = overriddenCreds[0].getValues();
        credsToSave = new ContainerCredRecord[myHosts.length];
        for (int i = 0; i < credsToSave.length; i++)
        {
          credsToSave[i] = new ContainerCredRecord(myHosts[i].getName(),
            "host", containerLocation, userName,
            "OHCreds", creds);
        }
      } else
      {
        credsToSave = new ContainerCredRecord[overriddenCreds.length];
        for (int i = 0; i < credsToSave.length; i++)
        {
          String userName = overriddenCreds[i].getUserName();
          CredRowRecord[] creds = overriddenCreds[i].getValues();
          credsToSave[i] = new ContainerCredRecord(
            overriddenCreds[i].getTargetName(),
            "host", containerLocation, userName,
            "OHCreds", creds);
        }
      }

      if (credsToSave != null)
      {
        //save the credentials in the corresponding container
        CredentialManager cm = CredentialManager.getInstance();
        cm.setContainerCredentials(conn, credsToSave);
      }
    }

        int numParams;
        if (credsToUse == 1)
        {
          numParams = 5;
        } else
        {
          numParams = 4;
        }
    Parameter[] params = new Parameter[numParams];
    params[0] = new Parameter("reposURLs",
      reposURLs.toString());
    params[1] = new Parameter(
          "needRebootPkgsOption", nrPkgs);
    params[2] = new Parameter("undoOption",
      "_dummy_");
    params[3] = new Parameter("groupName",
      getName());
        if (credsToUse == 1)
        {
          params[4] = new Parameter("credential_set_name",
            "HostCredsPriv");
        }
    Target[] targets = new Target[myHosts.length];
    for (int i = 0; i < myHosts.length; i++)
    {
      targets[i] = new Target(myHosts[i].getName(), "host");
    }

    JobManager jobMgr = JobManager.instance();
    String jobName = "Patching Configuration " +
                     HostPatchManager.getFormattedTimeStamp();

    //make sure job name is 64 chars at most
    if (jobName.length() > 64)
    {
      jobName = jobName.substring(0, 64);
    }

    try
    {
      // The configuration Job is scheduled to start two minutes from now, in the server's default
      // time zone.
      Calendar startTime = Calendar.getInstance();
      startTime.add(Calendar.MINUTE, 2);  //start 'em in 2 minutes
      Schedule cfgSch = new Schedule(new Timestamp(
        startTime.getTime().getTime()),
        new TimeZoneInfo(TimeZone.getDefault().getID()));
      String[] sa = jobMgr.scheduleJob(conn, jobName,
                       "ConfigHostForPatching",
                       "Configure Hosts in Group \"" + m_name +
                       "\" for patching.", targets, params, cfgSch,
                       overriddenCreds);
      // The first element returned by scheduleJob is used as the Job id.
      retVal = sa[0];
    } catch (SQLException sqe)
    {
      s_logger.error("configureHostsForPatching: Host configuration " +
        "Job failed for Group \"" + m_name + "\" - check " +
        "preferred credentials for Hosts", sqe);
      throw sqe;
      }

    return retVal;
  }

  /**
    Sets the schedule of the package update Job for this group.
    @param conn JDBC connection to the repository.
    @param sch Schedule to set.
  */
  public void setUpdateSchedule(Connection conn, Schedule sch,
                                int credsToUse,
                                JobCredRecord[] overriddenCreds,
                                String prePatchCmd, String postPatchCmd,
                                String applyPreAsSudo, String applyPostAsSudo)
    throws IllegalArgumentException, SQLException
  {
    switch (credsToUse)
    {
    case 0:
    case 1:
    case 2:
      break;
    default:
      s_logger.error("setUpdateSchedule: Invalid credsToUse " +
        credsToUse);
      throw new IllegalArgumentException("Invalid credentials " +
        "indicator" + credsToUse + "!");
    }

    if (s_logger.isInfoEnabled())
    {
      s_logger.info("setUpdateSchedule: Setting Host packages update " +
        "schedule for Host Patching Group \"" + m_name + "\" to " +
        "\"" + sch.toString() + "\"");
    }

    //setting the schedule for this job needs to run as one atomic operation
    boolean autoCommitWasEnabled = conn.getAutoCommit();
    if (autoCommitWasEnabled)
    {
      conn.setAutoCommit(false);
    }

    boolean updateComplete = false;
    try
    {
    JobManager jobMgr = JobManager.instance();

    //build Parameter array for the job
    Target[] tgts = new Target[1];
    tgts[0] = new Target(m_name, "composite");
    Vector vParams = new Vector(10);
    if (prePatchCmd == null)
    {
      vParams.addElement(new Parameter(
        "apply_prescript", "no"));
    } else
    {
      vParams.addElement(new Parameter(
        "apply_prescript", "yes"));
      StringBuffer argsBuffer = new StringBuffer();
      // parseCommandLine returns the command and puts its arguments into argsBuffer; an empty
      // argument string means the prescript_args parameter is left out.
      prePatchCmd = HomeCloneJob.parseCommandLine(prePatchCmd, argsBuffer);
      String prePatchArgs = argsBuffer.toString().trim();
      vParams.addElement(new Parameter("prescript",
        prePatchCmd));
      if (!(prePatchArgs.equals("")))
      {
        vParams.addElement(new Parameter(
          "prescript_args", prePatchArgs));
      }
    }
    // The sudo mode parameter is always added, even when no pre-patch command is given.
    vParams.addElement(new Parameter("prescript_sumode",
      applyPreAsSudo));
    if (postPatchCmd == null)
    {
      vParams.addElement(new Parameter(
        "apply_postscript", "no"));
    } else
    {
      vParams.addElement(new Parameter(
        "apply_postscript", "yes"));
      StringBuffer argsBuffer = new StringBuffer();
      postPatchCmd = HomeCloneJob.parseCommandLine(postPatchCmd, argsBuffer);
      String postPatchArgs = argsBuffer.toString().trim();
      vParams.addElement(new Parameter(
        "postscript", postPatchCmd));
      if (!(postPatchArgs.equals("")))
      {
        vParams.addElement(new Parameter(
          "postscript_args", postPatchArgs));
      }
    }
    vParams.addElement(new Parameter("postscript_sumode",
      applyPostAsSudo));
    if (credsToUse == 1)
    {
      vParams.addElement(new Parameter("credential_set_name",
        "HostCredsPriv"));
    }
    Parameter[] params = (Parameter[]) vParams.toArray(new Parameter[0]);
    
    boolean updaterJobWasActive = false;
    String updaterJobId = getUpdaterJobId(conn);
    if (updaterJobId != null)
    {
      //get job name and owner of the existing job
      if (s_logger.isInfoEnabled())
      {
        s_logger.info("setUpdateSchedule: Modifying existing Job");
      }

      String jobName = null;
      String jobOwner = null;
      PreparedStatement pStmt = null;
      ResultSet rs = null;
      try
      {
        pStmt = conn.prepareStatement("SELECT job_name, job_owner, " +
          "job_type FROM mgmt_job WHERE job_id=HEXTORAW(?)");
        pStmt.clearParameters();
        pStmt.setString(1, updaterJobId);
        rs = pStmt.executeQuery();
        if (rs.next())
        {
          jobName = rs.getString(1);
          jobOwner = rs.getString(2);
        }
      } finally
      {
        JDBCUtil.close(pStmt, rs);
      }
  
      // A recorded Job id whose row is missing in mgmt_job counts as no Job, so a new updater Job
      // is created and its id overwrites the stale one.
      if ((jobName != null) && (jobOwner != null))
      {
        updaterJobWasActive = true;
        jobMgr.editJob(conn, jobName, false, jobOwner,
            "Update packages on Hosts in Group \"" + m_name + "\"",
                       params, tgts, sch, overriddenCreds);
      } else
      {
        //the recorded job no longer exists; a new job is submitted below
        updaterJobWasActive = false;
      }
    } else
    {
      updaterJobWasActive = false;
    }

    if (!updaterJobWasActive)
    {
      //no usable updater Job for this group, so let's create a new one
      if (s_logger.isInfoEnabled())
      {
        s_logger.info("setUpdateSchedule: Creating a new Updater Job");
      }
      String jobName = "Packages Update " +
                       HostPatchManager.getFormattedTimeStamp();

      //make sure job name is 64 chars at most
      if (jobName.length() > 64)
      {
        jobName = jobName.substring(0, 64);
      }

      String[] sa = jobMgr.scheduleJob(conn, jobName,
                       "UpdateHostPackages",
                       "Update packages on Hosts in Group \"" + m_name + "\"",
                       tgts, params, sch, overriddenCreds);
      String jobId = sa[0];

      //update the record for this group with the new Job's Id
      PreparedStatement pStmt = null;
      try
      {
        pStmt = conn.prepareStatement("UPDATE " +
          "mgmt_ecm_hostpatch_groups SET updater_job_guid=HEXTORAW(?) " +
          "WHERE group_guid IN (SELECT g.group_guid FROM " +
          "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
          "t.target_guid=g.group_guid AND t.target_name=?)");
        pStmt.clearParameters();
        pStmt.setString(1, jobId);
        pStmt.setString(2, m_name);
        pStmt.executeUpdate();
      } finally
      {
        JDBCUtil.close(pStmt);
      }
      if (s_logger.isInfoEnabled())
      {
        s_logger.info("setUpdateSchedule: Created Host packages " +
          "updater Job with Id \"" + jobId +
          "\" for Host Patching Group \"" + m_name + "\"");
      }
    }
    updateComplete = true;
    } finally
    {
      // Commits even when auto-commit was already off for the caller, unlike the single-field
      // setters, which commit only in that case.
      if (updateComplete)
      {
        conn.commit();
      } else
      {
        conn.rollback();
      }
      if (autoCommitWasEnabled)
      {
        conn.setAutoCommit(true);
      }
    }
  }

  /**
    Gets the GUID of the Job used to update packages on Hosts in the group.
    @param conn JDBC connection to the repository.
    @return String containing the GUID of this group's scheduled package
            update Job, or NULL if no Job has been scheduled yet.
  */
  public String getUpdaterJobId(Connection conn) throws SQLException
  {
    String retVal = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT " +
        "RAWTOHEX(g.updater_job_guid) FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        retVal = rs.getString(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Retrieves the packages update Job's schedule for this group.
    @param conn JDBC connection to the repository.
    @return The group's packages update Job's Schedule.
  */
  public Schedule getUpdateSchedule(Connection conn)
    throws SQLException, ParseException
  {
    Schedule retVal = null;
    String schId = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT RAWTOHEX(j.schedule_id) FROM " +
        "mgmt_job j, mgmt_ecm_hostpatch_groups g, " +
        "mgmt$target t WHERE j.job_id=g.updater_job_guid AND " +
        "t.target_guid=g.group_guid AND t.target_name=?");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        schId = rs.getString(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    if (schId != null)
    {
      ScheduleData schData = new ScheduleData(conn, schId);
      retVal = schData.getSchedule();
    }

    return retVal;
  }

  /**
    Sets the schedule of the compliance collection Job for this group.
    @param conn JDBC connection to the repository.
    @param sch Schedule to set.
  */
  public void setCollectionSchedule(Connection conn, Schedule sch)
    throws SQLException
  {
    if (s_logger.isInfoEnabled())
    {
      s_logger.info("setCollectionSchedule: Setting compliance " +
        "collection schedule for Host Patching Group \"" + m_name + "\"" +
        " to \"" + sch.toString() + "\"");
    }

    //setting the schedule for this job needs to run as one atomic operation
    boolean autoCommitWasEnabled = conn.getAutoCommit();
    if (autoCommitWasEnabled)
    {
      conn.setAutoCommit(false);
    }

    boolean updateComplete = false;
    try
    {
    JobManager jobMgr = JobManager.instance();

    //edit the existing compliance collector Job, or create a new one
    //if the group does not have a collector Job yet
    boolean collectorJobWasActive = false;
    String collectorJobId = getCollectorJobId(conn);
    if (collectorJobId != null)
    {
      if (s_logger.isInfoEnabled())
      {
        s_logger.info("setCollectionSchedule: Modifying existing Job");
      }

      //get job name and owner of the existing job
      String jobName = null;
      String jobOwner = null;
      PreparedStatement pStmt = null;
      ResultSet rs = null;
      try
      {
        pStmt = conn.prepareStatement("SELECT job_name, job_owner, " +
          "job_type FROM mgmt_job WHERE job_id=HEXTORAW(?)");
        pStmt.clearParameters();
        pStmt.setString(1, collectorJobId);
        rs = pStmt.executeQuery();
        if (rs.next())
        {
          jobName = rs.getString(1);
          jobOwner = rs.getString(2);
        }
      } finally
      {
        JDBCUtil.close(pStmt, rs);
      }
  
      // If the recorded collector Job row is missing, no Job is edited and a new one is created
      // below, as in setUpdateSchedule.
      if ((jobName != null) && (jobOwner != null))
      {
        collectorJobWasActive = true;
        jobMgr.editJob(conn, jobName, false, jobOwner, null, null, null, sch);
      }
    }

    if (!collectorJobWasActive)
    {
      //no usable compliance collector Job yet; let's create a new one
      if (s_logger.isInfoEnabled())
      {
        s_logger.info("setCollectionSchedule: Creating a new Job");
      }
      // The collector Job has no targets; it finds the group through the groupName parameter.
      Target[] tgts = new Target[0];
      Parameter[] params = new Parameter[1];
      params[0] = new Parameter("groupName", m_name);
      String jobName = "Compliance Collection " +
                       HostPatchManager.getFormattedTimeStamp();
  
      //make sure job name is 64 chars at most
      if (jobName.length() > 64)
      {
        jobName = jobName.substring(0, 64);
      }
  
      String[] sa = jobMgr.scheduleJob(conn, jobName,
                       "GatherComplianceInfo",
                       "Collect compliance information for Hosts in Group \"" +
                       m_name + "\"", tgts, params, sch);
      String jobId = sa[0];

      //update the record for this group with the new Job's Id
      PreparedStatement pStmt = null;
      try
      {
        pStmt = conn.prepareStatement("UPDATE " +
          "mgmt_ecm_hostpatch_groups SET collector_job_guid=HEXTORAW(?) " +
          "WHERE group_guid IN (SELECT g.group_guid FROM " +
          "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
          "t.target_guid=g.group_guid AND t.target_name=?)");
        pStmt.clearParameters();
        pStmt.setString(1, jobId);
        pStmt.setString(2, m_name);
        pStmt.executeUpdate();
      } finally
      {
        JDBCUtil.close(pStmt);
      }
      if (s_logger.isInfoEnabled())
      {
        s_logger.info("setCollectionSchedule: Created a new compliance collector " +
          "Job with Id \"" + jobId + "\" for Host Patching Group \"" + m_name +
          "\"");
      }
    }
    updateComplete = true;
    } finally
    {
      if (updateComplete)
      {
        conn.commit();
      } else
      {
        conn.rollback();
      }
      if (autoCommitWasEnabled)
      {
        conn.setAutoCommit(true);
      }
    }
  }

  /**
    Gets the GUID of the Job used to collect compliance data for Hosts in
    the group.
    @param conn JDBC connection to the repository.
    @return String containing the GUID of this group's scheduled compliance
            Job, or NULL if no Job has been scheduled yet.
  */
  public String getCollectorJobId(Connection conn) throws SQLException
  {
    String retVal = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT RAWTOHEX(g.collector_job_guid) " +
        "FROM mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        retVal = rs.getString(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Gets compliance history for this group.
    @param conn JDBC connection to the repository.
    @param timeframe Only records up to the number of days specified by this
                     parameter old are returned.
    @return An array of compliance data found for the group, empty
            if no data has been gathered in the last <I>timeframe</I>
            days.  Data is returned in increasing chronological order.
  */
  public HostPatchGroupComplianceInfo[] getComplianceHistory(
                                          Connection conn, int timeframe)
    throws SQLException
  {
    HostPatchGroupComplianceInfo[] retVal = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      // Only rows checked within the last timeframe days, relative to the database SYSDATE, are
      // returned, oldest first.
      pStmt = conn.prepareStatement("SELECT total_hosts,compl_hosts," +
        "checked_on FROM mgmt_ecm_hostpatch_compl_hist WHERE " +
        "group_guid IN (SELECT gc.group_guid FROM " +
        "mgmt_ecm_hostpatch_compl_hist gc, mgmt$target t WHERE " +
        "t.target_guid=gc.group_guid AND t.target_name=?) AND " +
        "checked_on >= (SYSDATE - ?) ORDER BY (checked_on)");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      pStmt.setInt(2, timeframe);
      rs = pStmt.executeQuery();

      Vector history = new Vector(30);
      while (rs.next())
      {
        int totalHosts = rs.getInt(1);
        int compliantHosts = rs.getInt(2);
        // getDate loses the time of day, so each entry's Calendar holds only the date of the
        // check.
        Date checkedDate = rs.getDate(3);
        Calendar cal = Calendar.getInstance();
        cal.setTime(checkedDate);
        history.addElement(new HostPatchGroupComplianceInfo(totalHosts,
          compliantHosts, cal));
      }
      retVal = new HostPatchGroupComplianceInfo[history.size()];
      history.copyInto(retVal);
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Get the "mark rogue packages" flag for this group.
    @param conn JDBC connection to the repository.
    @return TRUE if rogue packages will be marked, FALSE if not.
  */
  public boolean getMarkRoguePackages(Connection conn) throws SQLException
  {
    boolean retVal = false;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT " +
        "g.mark_rogue_pkgs FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        int i = rs.getInt(1);
        // Any nonzero stored value counts as true; a missing group row gives false.
        retVal = (i == 0) ? false : true;
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Set the "mark rogue packages" flag for this group.
    @param conn JDBC connection to the repository.
    @param newVal TRUE if rogue packages should be marked, FALSE if not.
  */
  public void setMarkRoguePackages(Connection conn, boolean newVal)
    throws SQLException
  {
    int valToSet = newVal ? 1 : 0;
    PreparedStatement pStmt = null;
    try
    {
      pStmt = conn.prepareStatement("UPDATE " +
        "mgmt_ecm_hostpatch_groups SET mark_rogue_pkgs=? WHERE " +
        "group_guid IN (SELECT g.group_guid FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?)");
      pStmt.clearParameters();
      pStmt.setInt(1, valToSet);
      pStmt.setString(2, m_name);
      pStmt.executeUpdate();
    } finally
    {
      JDBCUtil.close(pStmt);
    }

    if (!conn.getAutoCommit())
    {
      conn.commit();
    }
    if (s_logger.isInfoEnabled())
    {
      s_logger.info("setMarkRoguePackages: Set mark rogue packages for " +
        "Host Patching Group \"" + m_name + "\" to \"" + newVal + "\"");
    }
  }

  /**
    Gets the packages that will be ignored if they are discovered as
    "unknown packages" during node package analysis.
    @param conn JDBC connection to the repository.
    @return A comma-separated list of glob patterns that match the names
            of the Host packages to be ignored when discovered on a Host
            as "unknown packages".
  */
  public String getIgnoredUnknownPackages(Connection conn) throws SQLException
  {
    String retVal = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT " +
        "g.ignored_unknown_pkgs FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        retVal = rs.getString(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Sets node package(s) that can be discovered as "unknown packages"
    and should be ignored.
    @param conn JDBC connection to the repository.
    @param newSet New set of packages to set for the group
                  (a comma-separated list of patterns that match the names
                  of the Host packages to be ignored when discovered on a Host
                  as "unknown" packages).  If this parameter is null
                  or an empty string, the stored set is cleared.
  */
  public void setIgnoredUnknownPackages(Connection conn, String newSet)
    throws SQLException
  {
    PreparedStatement pStmt = null;
    try
    {
      pStmt = conn.prepareStatement("UPDATE " +
        "mgmt_ecm_hostpatch_groups SET ignored_unknown_pkgs=? WHERE " +
        "group_guid IN (SELECT g.group_guid FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?)");
      pStmt.clearParameters();

      // Blank or whitespace-only input is stored as SQL NULL; other input is stored trimmed.
      if ((newSet != null) && !newSet.trim().equals(""))
      {
        newSet = newSet.trim();
        pStmt.setString(1, newSet);
      } else
      {
        pStmt.setNull(1, java.sql.Types.VARCHAR);
      }
      pStmt.setString(2, m_name);
      pStmt.executeUpdate();
    } finally
    {
      JDBCUtil.close(pStmt);
    }

    if (!conn.getAutoCommit())
    {
      conn.commit();
    }
    if (s_logger.isInfoEnabled())
    {
      s_logger.info("setIgnoredUnknownPackages: Set ignored unknown packages " +
        "for Host Patching Group \"" + m_name + "\" to \"" + newSet + "\"");
    }
  }

  /**
    Get the "mark rogue higher-version packages" flag for this group.
    @param conn JDBC connection to the repository.
    @return TRUE if rogue higher-version packages will be marked as such,
            FALSE if not.
  */
  public boolean getMarkHigherVersionPackageRogue(Connection conn)
    throws SQLException
  {
    boolean retVal = false;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT " +
        "g.mark_higher_ver_pkg_rogue FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        int i = rs.getInt(1);
        // Any nonzero stored value counts as true; a missing group row gives false.
        retVal = (i == 0) ? false : true;
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Set the "mark rogue higher-version packages" flag for this group.
    @param conn JDBC connection to the repository.
    @param newVal TRUE if higher-version packages should be marked as rogue,
                  FALSE if not.
  */
  public void setMarkHigherVersionPackageRogue(Connection conn, boolean newVal)
    throws SQLException
  {
    int valToSet = newVal ? 1 : 0;
    PreparedStatement pStmt = null;
    try
    {
      pStmt = conn.prepareStatement("UPDATE " +
        "mgmt_ecm_hostpatch_groups SET mark_higher_ver_pkg_rogue=? " +
        "WHERE group_guid IN (SELECT g.group_guid FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?)");
      pStmt.clearParameters();
      pStmt.setInt(1, valToSet);
      pStmt.setString(2, m_name);
      pStmt.executeUpdate();
    } finally
    {
      JDBCUtil.close(pStmt);
    }

    if (!conn.getAutoCommit())
    {
      conn.commit();
    }
    if (s_logger.isInfoEnabled())
    {
      s_logger.info("setMarkHigherVersionPackageRogue: Set mark higher-version " +
        "package rogue for Host Patching Group \"" + m_name + "\" to " +
        "\"" + newVal + "\"");
    }
  }

  /**
    Gets the packages whose version will be compared to determine whether
    they are in a rogue state during Host package analysis.
    @param conn JDBC connection to the repository.
    @return A comma-separated list of glob patterns that match the names
            of the Host packages whose versions should be compared to
            determine whether they are in a rogue state during Host package
            analysis.
  */
  public String getStrictVersionCheckPackages(Connection conn)
    throws SQLException
  {
    String retVal = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT " +
        "g.strict_ver_check_pkgs FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        retVal = rs.getString(1);
      }
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return retVal;
  }

  /**
    Sets node package(s) which will be subjects to a strict version
    check during Host package analysis.
    @param conn JDBC connection to the repository.
    @param newSet New set of packages to set for the group
                  (a comma-separated list of patterns that match the names
                  of the Host packages whose versions should be compared
                  to versions of packages found in package repositories).
                  If this parameter is null or an empty string, the
                  stored set is cleared.
  */
  public void setStrictVersionCheckPackages(Connection conn, String newSet)
    throws SQLException
  {
    PreparedStatement pStmt = null;
    try
    {
      pStmt = conn.prepareStatement("UPDATE " +
        "mgmt_ecm_hostpatch_groups SET strict_ver_check_pkgs=? WHERE " +
        "group_guid IN (SELECT g.group_guid FROM " +
        "mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE " +
        "t.target_guid=g.group_guid AND t.target_name=?)");
      pStmt.clearParameters();

      // Blank or whitespace-only input is stored as SQL NULL; other input is stored trimmed.
      if ((newSet != null) && !newSet.trim().equals(""))
      {
        newSet = newSet.trim();
        pStmt.setString(1, newSet);
      } else
      {
        pStmt.setNull(1, java.sql.Types.VARCHAR);
      }
      pStmt.setString(2, m_name);
      pStmt.executeUpdate();
    } finally
    {
      JDBCUtil.close(pStmt);
    }

    if (!conn.getAutoCommit())
    {
      conn.commit();
    }
    if (s_logger.isInfoEnabled())
    {
      s_logger.info("setStrictVersionCheckPackages: Set strict version " +
        "check packages for Host Patching Group \"" + m_name + "\" to " +
        "\"" + newSet + "\"");
    }
  }

  /**
    Returns an array of all Hosts in the group for which current user
    has certain type of privilege.
    @param conn JDBC connection to the repository.
    @param privType Type of privilege to check.
    @return Array of the hosts in the group.
  */
  public HostPatchHost[] getHosts(Connection conn, String privType) throws SQLException
  {
    HostPatchHost[] retVal = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      // The quoted text joins as "'host'AND" with no space before AND; the SQL still parses
      // because the quoted literal ends the token.
      pStmt = conn.prepareStatement("SELECT member_target_name FROM " +
        "mgmt$target_composite c WHERE composite_name=? AND " +
        "composite_type='composite' AND member_target_type='host'" +
        "AND mgmt_user.has_priv( " +
        "mgmt_user.get_current_em_user(),?,c.member_target_name," +
        "'host') = 1");
      pStmt.clearParameters();
      pStmt.setString(1, m_name);
      pStmt.setString(2, privType);
      rs = pStmt.executeQuery();
      Vector hosts = new Vector(10);
      while (rs.next())
      {
        String hostName = rs.getString(1);
        hosts.addElement(new HostPatchHost(hostName));
      }
      retVal = new HostPatchHost[hosts.size()];
      hosts.copyInto(retVal);
    } finally
    {
      JDBCUtil.close(pStmt, rs);
      pStmt = null; // we will need pStmt to point to something else now..
    }

    //Check if any of our Hosts found were added to this group from the
    //composite target side, and add them to the database table if necessary

    HostPatchManager hpm = HostPatchManager.getInstance();
    Vector anotherVect = new Vector(5);
    for (int i = 0; i < retVal.length; i++)
    {
      String hostName = retVal[i].getName().trim();
      if ((hpm.findHostPatchHost(conn, hostName) == null) &&
          hpm.isAnEligibleHost(conn, hostName))
      {
        anotherVect.addElement(hostName);
        s_logger.warn("getHosts: Found Host \"" + hostName + "\" for " +
          "Host Patching Group \"" + m_name + "\" that was added from " +
          "elsewhere");
      }
    }

    //Update the database table if we found some recently added Hosts

    if (anotherVect.size() > 0)
    {
      try
      {
        //add recently added Hosts to the database table
        pStmt = conn.prepareStatement("INSERT INTO " +
          "mgmt_ecm_hostpatch_hosts(host_guid,group_guid) SELECT " +
          "t1.target_guid,t2.target_guid FROM mgmt$target t1, " +
          "mgmt_ecm_hostpatch_groups g, mgmt$target t2 WHERE " +
          "t1.target_name=? AND t1.target_type='host' AND " +
          "t2.target_guid=g.group_guid AND t2.target_name=?");
        Enumeration extraHosts = anotherVect.elements();
        while (extraHosts.hasMoreElements())
        {
          pStmt.clearParameters();
          pStmt.setString(1, (String) extraHosts.nextElement());
          pStmt.setString(2, m_name);
          pStmt.executeUpdate();
        }
      } finally
      {
        JDBCUtil.close(pStmt);
      }
      if (!conn.getAutoCommit())
      {
        conn.commit();
      }
    }

    return retVal;
  }
  
  /**
   * Checks if user has certain type of privilege on this group.
   * @param conn JDBC connection to the repository.
   * @param privType Type of privilege to check.
   * @return The value returned by mgmt_user.has_priv for this group.
   * @throws SQLException
   */
  public int havePrivilege(Connection conn, String privType) throws SQLException
  {
	  CallableStatement cStmt = null;
	  int retValue = 0;
	  try
	  {
	     cStmt = conn.prepareCall("BEGIN ? := mgmt_user.has_priv( " +
	                                "mgmt_user.get_current_em_user(), " +
	                                "?, ?, ?); " +
	                              "      END;");
	     cStmt.clearParameters();
	     cStmt.registerOutParameter(1, java.sql.Types.INTEGER);
	     cStmt.setString(2, privType);
	     cStmt.setString(3, m_name);
	     cStmt.setString(4, "composite");
	     cStmt.execute();
	     // Returns whatever has_priv reports for the group's composite target; callers compare the
	     // result with 1, as the privilege filter in getHosts(conn, privType) does.
	     retValue = cStmt.getInt(1);
	  } finally
	  {
	     JDBCUtil.close(cStmt);
	  }
	  return retValue;
  }
}
