/*
 * Turns agent target names into agent deployment destinations by reading each agent's upload URL
 * and properties from the repository and pairing them with host credentials. getAgentDestinations
 * fetches all properties with one query, collects preferred credentials through Util, and builds
 * one destination per agent, failing on the first agent that lacks OS, Oracle home or version. A
 * destination's identity is the host:port pair taken from its URL: toString, equals and hashCode
 * all go through getAgentName, which also rejects destinations of another type.
 */
package oracle.sysman.emx;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.util.jdbc.JDBCUtil;

public class AgentDestination implements DeploymentDestination
{
  /**
   * Property names matched against the property_name column; rows carrying any other name are
   * ignored.
   */
  private static final String AGENT_OS = "OS";
  private static final String AGENT_OH = "OracleHome";
  private static final String AGENT_VERSION = "Version";
  private static final String AGENT_STATE = "AgentState";

  public static final String AGENT_DESTINATION = "EM_AGENT";

  public static final String URL_PROP = "URL";
  public static final String USR_PROP = "USR";
  public static final String PWD_PROP = "PWD";
  public static final String OS_PROP = "OS";
  public static final String AGENT_STATE_PROP = "AgentState";
  public static final String VERSION_PROP = "AGENT_VERSION";

  private Map m_props = new HashMap();

  /**
   * Target type bound first in the agent query, plus the credential set and column names used to
   * look up preferred host credentials.
   */
  private static final String AGENT_TGT_TYPE = "oracle_emd";
  private static final String AGENT_CRED_SET = "HostCreds";
  private static final String AGENT_USR_CRED = "HostUsername";
  private static final String AGENT_PWD_CRED = "HostPassword";

  public static final int CRED_USR = 0;
  public static final int CRED_PWD = 1;

  /**
   * Slots of the per-agent String array built by getAgentInformation; STATE is the only slot
   * allowed to stay null.
   */
  private static final int URL = 0;
  private static final int OS = 1;
  private static final int OH = 2;
  private static final int VER = 3;
  private static final int STATE = 4;

  private static final int AGENT_INFO_SIZE = 5;
  private static final int CREDS_INFO_SIZE = 2;

  /**
   * Attributes go under the public property keys, except the Oracle home, which is stored under
   * the OracleHome key.
   */
  public AgentDestination(String url, String usr, String pwd, String os,
                          String oraHome, String ver)
  {
    m_props.put(URL_PROP, url);
    m_props.put(USR_PROP, usr);
    m_props.put(PWD_PROP, pwd);
    m_props.put(OS_PROP, os);
    m_props.put(AGENT_OH, oraHome);
    m_props.put(VERSION_PROP, ver);
  }

  public String getType()
  {
    return AGENT_DESTINATION;
  }

  public Map getAttributes()
  {
    return m_props;
  }

  public String toString()
  {
    return getAgentName(this);
  }

  /**
   * Two destinations are equal when their URLs give the same host:port, whatever their
   * credentials, OS or version differ.
   */
  public boolean equals(Object o)
  {
    if (this == o) return true;
    if (!(o instanceof AgentDestination)) return false;
    final AgentDestination that = (AgentDestination)o;
    if (!AgentDestination.getAgentName(this).equals(
        AgentDestination.getAgentName(that)))
    {
      return false;
    }
    return true;
  }


  public int hashCode()
  {
    return AgentDestination.getAgentName(this).hashCode();
  }

  /**
   * Throws InvalidDestinationException when the type is not EM_AGENT or the URL attribute cannot
   * be parsed, keeping the MalformedURLException as its cause.
   */
  public static String getAgentName(DeploymentDestination dest)
  {
    if (!dest.getType().equals(AGENT_DESTINATION))
    {
      throw new InvalidDestinationException();
    }

    Map destProps = dest.getAttributes();

    String agentName = null;
    try
    {
      agentName = getAgentName((String)destProps.get(URL_PROP));
      return agentName;
    }
    catch (MalformedURLException e)
    {
      /* Invalid destination */
      InvalidDestinationException ide = new InvalidDestinationException();
      ide.initCause(e);
      throw ide;
    }
  }

  /**
   * For a URL with host h1 and port 3872 this gives "h1:3872"; a URL with no explicit port gives
   * "h1:-1", since getPort returns -1 then.
   */
  public static String getAgentName(URL agentUrl)
  {
    return agentUrl.getHost() + ":" + agentUrl.getPort();
  }

  public static String getAgentName(String agentUrl) throws MalformedURLException
  {
    URL url = new URL(agentUrl);
    return getAgentName(url);
  }

  /**
   * Returns the agent destinations for a set of agents as per preferred
   * credentials.
   */
  public static Set getAgentDestinations(Connection repConn, Set agents)
    throws SQLException, InvalidCredentialException, InvalidAgentException
  {
    return getAgentDestinations(repConn, agents, (Map)null, AGENT_TGT_TYPE,
                                AGENT_CRED_SET);
  }

  /**
   * Returns the agent destinations for a set of agents either as per preferred
   * credentials or given override credentials.
   */
  private static Set getAgentDestinations(Connection repConn, Set agents,
                            Map overrideCreds, String tgtType, String credSet)
    throws SQLException, InvalidCredentialException, InvalidAgentException
  {
    /* Determine if credentials need to be overridden or preferred
     * credentials need to be checked. */
    boolean useOverride = overrideCreds != null &&
                          overrideCreds.get(AGENT_USR_CRED) != null &&
                          overrideCreds.get(AGENT_PWD_CRED) != null;

    /* Get agent information */
    Map agentInfos = getAgentInformation(repConn, agents);

    /* Get preferred credentials */
    Map prefCreds = null;
    Set credCols = null;
    // Preferred credentials are fetched only when the override map is null or lacks a user or
    // password; both credential columns are requested in one call.
    if (!useOverride)
    {
      credCols = new HashSet();
      credCols.add(AGENT_USR_CRED);
      credCols.add(AGENT_PWD_CRED);

      prefCreds = Util.getPreferredCredentials(repConn, agents, tgtType,
                                             credSet, credCols);
    }

    Set agentSet = new HashSet();
    Iterator agentIter = agents.iterator();
    while (agentIter.hasNext())
    {
      String agentName = (String)agentIter.next();
      String[] agentInfo = (String[])agentInfos.get(agentName);

      // The same override map serves every agent; otherwise each agent takes its own entry from
      // the preferred-credential map.
      Map credsEntry = overrideCreds;
      if (!useOverride)
      {
        credsEntry = (Map)prefCreds.get(agentName);
      }

      // An agent missing from the query result, or lacking OS, Oracle home or version, stops the
      // whole call with InvalidAgentException whose cause is a StatusError naming the agent; no
      // partial set is returned.
      if (agentInfo == null || agentInfo[OS] == null ||
          agentInfo[OH] == null || agentInfo[VER] == null)
      {
        InvalidAgentException iae = new InvalidAgentException(agentName);
        StatusError sErr = new StatusError(EmxMsg.class.getName(),
                                           "INVALID_AGENT_ERROR",
                                           new String[] { agentName });
        iae.initCause(sErr);
        throw iae;
      }

      DeploymentDestination agentDest =
                            new AgentDestination(agentInfo[URL],
                                 (String)credsEntry.get(AGENT_USR_CRED),
                                 (String)credsEntry.get(AGENT_PWD_CRED),
                                 agentInfo[OS], agentInfo[OH], agentInfo[VER]);
      if (agentInfo[STATE] != null)
      {
        agentDest.getAttributes().put(AGENT_STATE_PROP, agentInfo[STATE]);
      }
      // The set keys on host:port, so if two agent names share host and port only the first
      // destination built is kept.
      agentSet.add(agentDest);
    }

    return agentSet;
  }

  /**
   * Get information about the management agents.
   */
  private static Map getAgentInformation(Connection repConn, Set agents)
    throws SQLException
  {
    int agentSize = agents.size();

    /* Return empty Map if no elements in the agent set */
    Map result = new HashMap();
    // An empty agent set returns an empty map without touching the connection.
    if (agentSize <= 0) return result;

    List bind = new ArrayList(agentSize);
    String sql = GET_AGENT_INFO_SQL + Util.getSqlSet(agents, bind);

    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();

      // Bind order is the target type first, then each collected bind value in list order,
      // matching the placeholders that follow the IN of GET_AGENT_INFO_SQL.
      int iBind = 1;
      stmt.setString(iBind++, AGENT_TGT_TYPE);
      for (int i = 0; i < agentSize; i++)
      {
        stmt.setString(iBind++, (String)bind.get(i));
      }

      rset = stmt.executeQuery();
      // The query returns one row per agent property, so an agent's array is created on its first
      // row, where the URL is also read, and later rows only fill property slots.
      while (rset.next())
      {
        iBind = 1;
        String agent = rset.getString(iBind++);
        String[] info = (String[])result.get(agent);
        if (info == null)
        {
          info = new String[AGENT_INFO_SIZE];
          result.put(agent, info);

          info[URL] = rset.getString(iBind);
        }

        // Steps past the URL column on every row so iBind reaches the property name (column 3) and
        // then its value (column 4).
        iBind++;

        String name = rset.getString(iBind++);
        // A row with no property name leaves the array unchanged; the agent still stays in the map
        // with just its URL.
        if (name == null) continue;

        if (name.equals(AGENT_OS))
        {
          info[OS] = rset.getString(iBind);
        }
        else if (name.equals(AGENT_OH))
        {
          info[OH] = rset.getString(iBind);
        }
        else if (name.equals(AGENT_VERSION))
        {
          info[VER] = rset.getString(iBind);
        }
        else if (name.equals(AGENT_STATE))
        {
          info[STATE] = rset.getString(iBind);
        }
      }

      return result;
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rset);
    }
  }

  /**
   * Ends at IN so the caller appends the agent name list; columns are target name, URL, property
   * name and property value, with the target type as first placeholder.
   */
  public static final String GET_AGENT_INFO_SQL =
      "SELECT mt.target_name, mt.emd_url, mtp.property_name, " +
        "mtp.property_value " +
      "FROM mgmt_targets mt, mgmt_target_properties mtp " +
      "WHERE mt.target_guid = mtp.target_guid AND mt.target_type = ? AND " +
        "mt.target_name IN ";
}
