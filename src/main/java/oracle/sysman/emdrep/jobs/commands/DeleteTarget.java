/*
 * Deletes a monitored target, optionally with its members and an empty parent cluster, first from
 * each agent that hosts it and then from the repository. executeCommand loads the job parameters
 * into instance fields through validateRuntimeParameters, then calls deleteTarget. deleteTarget
 * reads the target through getTargetInfo, handles members through deleteTargetMembers or
 * removeMembershipInfo, and calls removeTarget and uploadData on each agent URL before the
 * repository delete and the empty-cluster cleanup. The flags m_deleteMembers, m_deleteHost and
 * m_forceDelete and the parent name and type are shared state read throughout the recursion, so
 * validation must run before any delete. With m_forceDelete set, most agent-side failures are
 * swallowed so that the repository delete still runs.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Per-run parameters live in instance fields that each executeCommand call overwrites, and the
 * private methods read them instead of taking them as arguments.
 */
public class DeleteTarget implements CommandExecutor {


  private static final Category s_log = Category.getInstance("em.jobs");

  //Used to indicate nothing was deleted/updated
  public static final int  TARGET_NOT_EXIST      = 15;

  private static final int NO_DATA_FOUND = 1403;
  /**
   * Oracle error code treated as "target already gone": it is swallowed by the repository delete,
   * by the empty-cluster cleanup and by deleteTarget's outer catch.
   */
  private static final int TARGET_NOT_EXIST_SQL_ERR = 20206;
  private static final String TARGETNAME_PARAM      = "targetName";
  private static final String TARGETTYPE_PARAM      = "targetType";
  private static final String PARENTTARGETNAME_PARAM  = "parentTargetName";
  private static final String PARENTTARGETTYPE_PARAM  = "parentTargetType";
  private static final String MEMBERTARGETNAMES_PARAM  = "memberTargetNames";
  private static final String MEMBERTARGETTYPES_PARAM  = "memberTargetTypes";
  private static final String MEMBEREMDURLS_PARAM      = "memberEmdUrls";
  private static final String ASSOCIATIONS_PARAM       = "associations";
  private static final String DELETEMEMBERS_PARAM      = "deleteMembers";
  private static final String DELETEHOST_PARAM         = "deleteHost";
  private static final String FORCEDELETE_PARAM        = "forceDelete";
  private String m_targetName  = null;
  private String m_targetType  = null;
  /**
   * A single space marks "no parent".
   */
  private String m_parentTargetName  = " ";
  /**
   * Uses the same single-space sentinel; the agent-side and repository parent cleanup run only
   * when both name and type differ from " ".
   */
  private String m_parentTargetType  = " ";
  /**
   * Parallel arrays: element i of the names, types, agent URLs and associations arrays describes
   * the same member, and every loop is bounded by the names array's length.
   */
  private String[] m_memberTargetNames;
  private String[] m_memberTargetTypes;
  private String[] m_memberEmdUrls;
  private String[] m_associations;
  /**
   * When set, members are deleted outright by recursive deleteTarget calls; otherwise only their
   * membership record for this composite is removed on their agent.
   */
  private boolean  m_deleteMembers = false;
  /**
   * Without this flag a member of type "host" is never deleted and only loses its membership
   * entry.
   */
  private boolean  m_deleteHost = false;
  /**
   * Makes agent-side failures non-fatal so that the repository delete still happens.
   */
  private boolean  m_forceDelete = false;

  private String   m_targetGuid = null;
  private String   m_emdUrl = null;

  /**
   * Binds name and type to positions 1 and 2, runs the call and returns its five ref cursors in
   * the order basic info, properties, composite info, credentials, agent URLs. The caller owns the
   * returned cursors and must close them; deleteTarget does so in its finally block.
   */
  private ResultSet[] getTargetInfo(CallableStatement stmt, String targetName, String targetType) throws SQLException
  {
    ResultSet[] ret = null;
    ResultSet basicInfoRs = null;
    ResultSet propsRs = null;
    ResultSet compositeInfoRs = null;
    ResultSet credentialRs = null;
    ResultSet agentUrlRs = null;

    boolean done = false;

    try
    {

      stmt.setString(1, targetName);
      stmt.setString(2, targetType);

      // Positions 3 to 7 must all be registered as ref cursors before execute, matching the seven
      // placeholders of the PL/SQL call.
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.registerOutParameter(7, OracleTypes.CURSOR);

      stmt.execute();

      //stmt.execute has completed without exception.
      //Get the result sets
      OracleCallableStatement ostmt = (OracleCallableStatement) stmt;
      basicInfoRs = ostmt.getCursor(3);
      propsRs = ostmt.getCursor(4);
      compositeInfoRs = ostmt.getCursor(5);
      credentialRs = ostmt.getCursor(6);
      agentUrlRs = ostmt.getCursor(7);

      // Set just before the return so the finally block leaves the cursors open for the caller.
      done = true;
      return new ResultSet[] {
                      basicInfoRs,
                      propsRs,
                      compositeInfoRs,
                      credentialRs,
                      agentUrlRs
      };

    }

    finally
    {
      // Reached as not done only when execute or a getCursor call threw, so whichever cursors were
      // already fetched are closed here rather than leaked.
      if (!done)
      {
        JDBCUtil.close(basicInfoRs);
        JDBCUtil.close(propsRs);
        JDBCUtil.close(compositeInfoRs);
        JDBCUtil.close(credentialRs);
        JDBCUtil.close(agentUrlRs);
      }
    }
  }

  /**
   * Decides whether an agent OperationException stops the delete. With m_forceDelete every one is
   * swallowed; otherwise any error code other than 7 is rethrown, and code 7 is logged as a
   * missing target and ignored.
   */
  private void handleOperationException(OperationException e, String targetName, String targetType)
      throws OperationException
  {
    if (m_forceDelete) return;

    if (e.getErrCode() != 7)
    {
      throw e;
    }
    s_log.info("OperationException: target " + targetName + ":"+
               targetType + " does not exist (ignored)");
  }

  /**
   * Removes the entry linking a member to its composite from the member's agent. It fetches the
   * member's full instance, finds the first membership matching the composite's name, type and
   * association, drops it and saves the instance back. A member the agent does not know, or one
   * with no membership list, ends the method quietly.
   */
  private void removeMembershipInfo(String compositeTargetName,
                                    String compositeTargetType,
                                    String association,
                                    String memberTargetName,
                                    String memberTargetType,
                                    String memberEMDUrl)
    throws CommException, OperationException, Exception
  {
    s_log.info("Removing membership info for "+memberTargetName+":"+memberTargetType);

    EMDClient clnt = null;
    try
    {
      // The client is created inside the try, so a failure to build it is also swallowed when
      // m_forceDelete is set.
      clnt = EMDClient.createRemoteEMDClient(memberEMDUrl);
      TargetInstance instance = null;

      try
      {
        //Get the full target instance
        instance = clnt.getTarget(memberTargetType, memberTargetName);
      }
      catch(NoSuchTargetException e)
      {
        s_log.info("removeMembershipInfo(): Target "+memberTargetName+":"+memberTargetType+" not found");
        // A member already gone from the agent leaves nothing to unlink, so this is not treated as
        // an error.
        return;
      }

      Vector v = instance.getMemberships();

      if (v == null)
      {
        //This can happen if the membership info has already been removed
        s_log.info("Composite target has no members");
        return;
      }

      s_log.info("There are "+v.size()+" members");
      //Loop through the list o memberships to find the matching record
      int idx = -1;
      if (association != null)
      {
        // Blank associations are normalised to null on both sides so that, for example, "  " on
        // the job side matches a null association on the agent side.
        association = association.trim();
        if (association.length() == 0) association = null;
      }
      for(int i=0; i<v.size(); i++)
      {
        CompositeTarget t = (CompositeTarget)v.elementAt(i);
        //Compare the composite target metadata
        String cass = t.getAssociation();
        if (cass != null)
        {
          cass = cass.trim();
          if (cass.length() == 0) cass = null;
        }
        s_log.info("Client side Association "+cass);
        // Name and type compare case-insensitively; associations match when both are null or both
        // are present and equal ignoring case.
        if (
            t.getName().equalsIgnoreCase(compositeTargetName) &&
            t.getType().equalsIgnoreCase(compositeTargetType) &&
            (
             (association == null && cass == null) ||
             (association != null && cass != null && association.equalsIgnoreCase(cass))
            )
        )
        {
          idx = i;
          break;
        }
      }

      if (idx >= 0)
      {
        s_log.info("Membership entry found at index "+idx);
        //Found the matching entry. Remove
        v.remove(idx);
        try
        {
          // Only the first matching entry is removed before the instance is saved; a save failure
          // goes through handleOperationException, so code 7 or forced mode is tolerated.
          clnt.saveTarget(instance, true);
        }
        catch(OperationException e)
        {
          handleOperationException(e, memberTargetName, memberTargetType);
        }
      }
      else
      {
        s_log.info("Membership entry not found");
      }
    }
    catch (Exception e)
    {
      // With m_forceDelete every failure in this method, including one rethrown by
      // handleOperationException, is dropped; otherwise it propagates to deleteTarget.
      if (!m_forceDelete)
      {
        throw e;
      }
    }
  }

  /**
   * Handles one member. Hosts, unless m_deleteHost is set, only lose their membership entry. Any
   * other member is deleted by a recursive deleteTarget call with no member arrays, so the
   * member's own members are not visited.
   */
  private boolean deleteTargetMember(Connection conn, CommandManager manager,
                                  String compositeTargetName,
                                  String compositeTargetType,
                                  String memberTargetName,
                                  String memberTargetType,
                                  String memberEMDUrl,
                                  String association)
    throws SQLException, CommException, OperationException, Exception
  {
    s_log.info("Attempting to delete/sync member " + memberTargetName + ":"  + memberTargetType);
    //Unless hosts are to be deleted, for hosts we will delete the membership info from
    //emd but donot delete the entire target
    if (!m_deleteHost && memberTargetType.equalsIgnoreCase("host"))
    {
      // An agent is contacted only when the URL contains "http", ignoring case; otherwise the host
      // member is silently skipped.
      if (memberEMDUrl != null && memberEMDUrl.toLowerCase().indexOf("http")>=0)
      {
        removeMembershipInfo(compositeTargetName,
                           compositeTargetType,
                           association,
                           memberTargetName,
                           memberTargetType,
                           memberEMDUrl);
      }
    }
    else
    {
      String parentTargetName = m_parentTargetName;
      String parentTargetType = m_parentTargetType;
      // The parent fields are cleared so the recursive delete does not try to remove or clean up
      // this target's parent cluster for each member; the finally block restores them even if the
      // recursion throws.
      m_parentTargetName = " ";
      m_parentTargetType = " ";
      try
      {
        if (!deleteTarget(conn, manager, memberTargetName, memberTargetType, null, null, null, null))
          return false;
      }
      finally
      {
        m_parentTargetName = parentTargetName;
        m_parentTargetType = parentTargetType;
      }
    }
    return true;
  }

  /**
   * Walks the parallel member arrays in order and stops at the first member whose delete reports
   * false. A null or empty names array counts as success.
   */
  private boolean deleteTargetMembers(Connection conn, CommandManager manager,
                                  String compositeTargetName,
                                  String compositeTargetType,
                                  String[] memberTargetNames,
                                  String[] memberTargetTypes,
                                  String[] memberEmdUrls,
                                  String[] associations)
    throws SQLException, CommException, OperationException, Exception
  {
    if (memberTargetNames == null || memberTargetNames.length == 0)
      return true;

    for(int i=0; i<memberTargetNames.length; i++)
    {
      // Guarded because each line builds strings from all four arrays, which must be at least as
      // long as the names array.
      if (s_log.isInfoEnabled())
      {
        s_log.info("Member Target Name:"+memberTargetNames[i]);
        s_log.info("Member Target Type:"+memberTargetTypes[i]);
        s_log.info("Member Emd Urls :"+memberEmdUrls[i]);
        s_log.info("Member Associations:"+associations[i]);
      }

      if(!deleteTargetMember(conn, manager,
                          compositeTargetName,
                          compositeTargetType,
                          memberTargetNames[i],
                          memberTargetTypes[i],
                          memberEmdUrls[i],
                          associations[i]))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Runs the internal repository delete, passing the agent's completion time, which stays null
   * when no agent call returned one. A target already absent (error 20206) is not an error.
   */
  private void deleteTargetFromRepository(CommandManager manager, Connection conn, 
                                          String targetName, 
                                          String targetType,
                                          String deleteCompletionTime) throws SQLException
  {
    CallableStatement stmt  = null;
    String sql = "BEGIN MGMT_ADMIN.delete_target_internal(?, ?, ?); END;";
    try
    {
      stmt = conn.prepareCall(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, deleteCompletionTime);
      stmt.execute();
    }
    catch (SQLException e)
    {
      // Any other SQL error propagates to deleteTarget and on to executeCommand, where it becomes
      // status 3 with error 7.
      if (e.getErrorCode() != TARGET_NOT_EXIST_SQL_ERR)
      {
        throw e;
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Deletes the target from the repository and EMD
   * @param conn The connection used to connect to the repository
   * @param manager The command manager
   * @param targetName The name of the target being deleted
   * @param targetType The target type of the target being deleted
   * @return true, if the command succeeded, false otherwise
   */
  private boolean deleteTarget(Connection conn, CommandManager manager,
                               String targetName,
                               String targetType,
                               String[] memberTargetNames,
                               String[] memberTargetTypes,
                               String[] memberEmdUrls,
                               String[] associations) throws SQLException,
                                                             CommException,
                                                             OperationException,
                                                             Exception
  {
    //Get the most current version of the target
    String sql = "BEGIN MGMT_TARGET.get_delete_target_info(?, ?, ?, ?, ?, ?, ?); END; ";
    // Called only after the repository delete, so a cluster whose last member was just removed is
    // seen as empty.
    String DELETE_EMPTY_CLUSTER = "BEGIN EM_TARGET.delete_empty_cluster_target(?, ?); END;";

    CallableStatement  stmt = null;
    CallableStatement  pstmt = null;
    ResultSet[] targetInfo = null;
    String delCompleteTime = null;
    try
    {
      //We attempt to contact the EMD first. If we are not able to contact the EMD
      //this may mean that the target is very likely down (and doesn't exist).
      //So we will always need to delete the repository side at some point.
      stmt = conn.prepareCall(sql);

      // The statement stays open until the finally block, because the returned cursors come from
      // it.
      targetInfo = getTargetInfo(stmt, targetName, targetType);
      if (targetInfo == null)
      {
        s_log.info("Could not get information about target: " + targetName + ":"+ targetType);
        return true;
      }

      ResultSet targetInfoRs = targetInfo[0];
      ResultSet propsRs = targetInfo[1];
      ResultSet membershipRs = targetInfo[2];
      ResultSet credsRs = targetInfo[3];
      ResultSet emdUrlRs = targetInfo[4];
      String emdUrl = null;

      //Only one row expected from targetInfoRs
      if (!targetInfoRs.next())
      {
        // No basic-info row means there is nothing to delete, which counts as success.
        s_log.info("Could not get information about target: " + targetName + ":"+ targetType);
        return true;
      }

      targetInfoRs.getString(1);
      // The second column is the target's agent URL, kept as a fallback when the agent-URL cursor
      // returns no rows.
      emdUrl = targetInfoRs.getString(2);

      // Members are handled before the target itself, either deleted outright or only unlinked
      // from this composite on their agents.
      if (m_deleteMembers)
      {
        if (!deleteTargetMembers(conn, manager, targetName, targetType, memberTargetNames, memberTargetTypes,
            memberEmdUrls,associations))
          return false;
      }
      else if (memberTargetNames != null)
      {
        for (int i=0; i<memberTargetNames.length; i++)
        {
          String memberTargetName    = memberTargetNames[i];
          String memberTargetType    = memberTargetTypes[i];
          String association         = associations[i];
          String memberEMDUrl        = memberEmdUrls[i];

          // Members whose agent URL lacks "http", ignoring case, are left untouched.
          if (memberEMDUrl != null && memberEMDUrl.toLowerCase().indexOf("http")>=0)
          {
            removeMembershipInfo(targetName,
                               targetType,
                               association,
                               memberTargetName,
                               memberTargetType,
                               memberEMDUrl);
          }
        }
      }

      //Retrieve all the emd urls (one if not multi-agent)
      Vector emdUrlList = new Vector(1);
      // A target present on several agents yields one row per agent, and the delete below is
      // repeated on each.
      while (emdUrlRs.next())
      {
        emdUrlList.addElement(emdUrlRs.getString(1));
      }

      //If there is one (or more) agent urls, then use it instead
      //(it may be more up to date)
      if (emdUrlList.size() == 0)
      {
        // Only used when the cursor gave no rows, so an empty cursor still contacts the target's
        // own agent; that URL may be null and is then skipped below.
        emdUrlList.addElement(emdUrl);
      }
      if (emdUrlList.size() > 1)
      {
        s_log.info("This is a multi-agent target which exists on "+emdUrlList.size()+" agents");
      }

      int size = emdUrlList.size();
      for(int i=0; i<size; i++)
      {
        emdUrl = (String)emdUrlList.elementAt(i);

        // This check is case-sensitive, unlike the member URL checks; a null or non-matching URL
        // skips the agent but still allows the repository delete.
        if (emdUrl != null && emdUrl.indexOf("http")>=0)
        {
          EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);

          s_log.info("Attempting to perform delete of target " + targetName + ":"+ targetType + " on emd " + emdUrl);
          s_log.info("Will "+(m_deleteMembers ? "" : "not ") + "delete members");

          try
          {
            clnt.removeTarget(targetType, targetName);
            // Overwritten on each successful removal, so the repository delete receives the time
            // from the last agent call that succeeded.
            delCompleteTime = clnt.getRequestCompletionTime();
          }
          catch (OperationException e)
          {
            handleOperationException(e, targetName, targetType);
          }
          catch (Exception e)
          {
            if (!m_forceDelete)
            {
              throw e;
            }
          }
          //If there is a parent cluster target to be deleted from emd
          if(!" ".equals(m_parentTargetName) && !" ".equals(m_parentTargetType))
          {
            // The parent cluster is removed from every agent the target was on, through the same
            // error rules as the target itself.
            if(s_log.isInfoEnabled())
            {
              s_log.info("Deleting parent cluster target from emd.");
            }
            if(s_log.isDebugEnabled())
            {
              s_log.debug("EmdUrl:"+emdUrl+"parentTarget:"+m_parentTargetName+"parentTargetType"+m_parentTargetType);
            }
            try
            {
              clnt.removeTarget(m_parentTargetType,m_parentTargetName);
              delCompleteTime = clnt.getRequestCompletionTime();
            }
            catch (OperationException e)
            {
              handleOperationException(e,m_parentTargetName, m_parentTargetType);
            }
            catch (Exception e)
            {
              if (!m_forceDelete)
              {
                throw e;
              }
            }
          }
          s_log.info("Deleted target from emd. Refreshing....");
          //One a successful delete, we will upload data ....
          try
          {
            // An OperationException here is always ignored, even without m_forceDelete, because
            // the target is already removed from the agent.
            clnt.uploadData();
          }
          catch (OperationException e)
          {
            s_log.info("Ignoring operation exception when uploading data");
          }
          catch (Exception e)
          {
            if (!m_forceDelete)
            {
              throw e;
            }
          }
        }
        else
        {
          s_log.info("null/invalid url for target "+ targetName + ":"+ targetType+"; will not contact emd");
        }
      }

      //Finally delete at the repository side
      s_log.info("Deleting target from the repository....");
      // Runs after every agent has been handled, so in forced mode the repository row goes even
      // when no agent could be reached.
      deleteTargetFromRepository(manager, conn, targetName, targetType,delCompleteTime);
      s_log.info("Deleted target from repository");
      
      //If the parent cluster target has no members left, it is deleted as well.
      if(!" ".equals(m_parentTargetName) && !" ".equals(m_parentTargetType)) {
        if(s_log.isInfoEnabled())
        {
          s_log.info("Cleaning parent cluster if empty ...");
        }

        try
        {
          // Binds the parent name and type kept from the job parameters, which deleteTargetMember
          // blanks during member recursion so that this block runs only for the top-level target.
          pstmt = conn.prepareCall(DELETE_EMPTY_CLUSTER);
          pstmt.setString(1, m_parentTargetName);
          pstmt.setString(2, m_parentTargetType);
          pstmt.execute();
        }
        catch (SQLException e)
        {
          // A parent cluster that is already gone is only logged; other errors abort the command.
          if (e.getErrorCode() != TARGET_NOT_EXIST_SQL_ERR)
          {
            throw e;
          }
          if(s_log.isInfoEnabled())
          {
            s_log.info("Error deleting parent cluster from repostiory:" + e.getMessage());
          }
        }
        finally
        {
          JDBCUtil.close(pstmt);
        }
      }
          
      return true;
    }
    catch (SQLException e)
    {
      // Any step that hits error 20206, including getTargetInfo, ends as success because the
      // target is already gone.
      if (e.getErrorCode() != TARGET_NOT_EXIST_SQL_ERR)
      {
        throw e;
      }
      s_log.info("Target " + targetName + ":"+ targetType + " does not exist/seems to have already been deleted");
      return true;
    }
    finally
    {
      // Closes every cursor returned by getTargetInfo and the statement that produced them,
      // whether the delete succeeded, returned early or threw.
      if (targetInfo != null)
      {
        for (int i=0; i<targetInfo.length; i++)
        {
          JDBCUtil.close(targetInfo[i]);
        }
      }
      if (stmt != null)
      {
        JDBCUtil.close(stmt);
      }
    }
  }

  /**
   * Copies the job parameters into the instance fields and returns 1 when the target name or type
   * is missing, 0 otherwise. CommandHelper receives output, and executeCommand writes output[0]
   * back to the job when 1 is returned.
   */
  private int validateRuntimeParameters(HashMap commandParameters,
                                        String[] output)
  {

    m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output);

    if (m_targetName == null) return 1;

    m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output);

    if (m_targetType == null) return 1;

    m_parentTargetName = CommandHelper.getStringParam(commandParameters, PARENTTARGETNAME_PARAM, output);

    m_parentTargetType = CommandHelper.getStringParam(commandParameters, PARENTTARGETTYPE_PARAM, output);

    // The member arrays are read directly and may be null; their lengths are not checked against
    // each other here.
    m_memberTargetNames = (String[])commandParameters.get(MEMBERTARGETNAMES_PARAM);

    m_memberTargetTypes = (String[])commandParameters.get(MEMBERTARGETTYPES_PARAM);

    m_memberEmdUrls = (String[])commandParameters.get(MEMBEREMDURLS_PARAM);

    m_associations = (String[])commandParameters.get(ASSOCIATIONS_PARAM);

    // The three flags default to false when absent.
    m_deleteMembers = CommandHelper.getBooleanParam(commandParameters, DELETEMEMBERS_PARAM, false);
    m_deleteHost = CommandHelper.getBooleanParam(commandParameters, DELETEHOST_PARAM, false);
    m_forceDelete = CommandHelper.getBooleanParam(commandParameters, FORCEDELETE_PARAM, false);

    return 0;

  }

  /**
   * Returns a pair {status, error code}. Bad parameters give {3, 1}; success gives {5, 0}; a false
   * result from deleteTarget gives {4, TARGET_NOT_EXIST}; SQL errors give {3, 7}; agent
   * communication or operation errors give {4, 5}; any other exception gives {4, -1}.
   */
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
  {
    s_log.info("deleteTarget: IN executeCommand");

    String output[] = new String[1];

    //Check all input parameters
    int errCode = validateRuntimeParameters(commandParameters, output);

    if (errCode > 0)
    {
      try
      {
        // A failure to write the parameter message is ignored so that the error status is still
        // returned.
        manager.writeOutput(output[0]);
      }
      catch (SQLException sqe)
      {

      }
      s_log.info("deleteTarget: Aborting, insufficient params");
      return new int[]{
             3,       //Status code
             errCode  //Error code
            };

    }

    s_log.info("deleteTarget: validated parameters");

    Connection conn = null;
    String errorMsg = null;

    try
    {
      //Get a connection from the command manager
      conn = manager.getConnection();


      // Validation must have run first, since deleteTarget reads the member arrays and flags from
      // the fields it set.
      if(!deleteTarget(conn, manager,
                       m_targetName, m_targetType,
                       m_memberTargetNames, m_memberTargetTypes,
                       m_memberEmdUrls, m_associations))
      {
        manager.writeOutput(conn, "The target " + m_targetName + ":" + m_targetType +
                                  " or one of its members does not exist " +
                                  " or is a repository-only target ");

        // Committed so the output message written on this connection is kept.
        conn.commit();

        return new int[]{
              4, 
              TARGET_NOT_EXIST             
        };
      }

      s_log.info("deleteTarget: successful");

      return new int[]{
             5, 
             0              
            };

    }
    catch (SQLException e)
    {
      s_log.info("DeleteTarget:", e);

      errorMsg = e.getMessage();
      // The message saved in errorMsg is written and committed in the finally block, after this
      // return value is computed.
      return new int[]{
             3,
             7
            };
    }
    catch (CommException e)
    {
      s_log.info("DeleteTarget:", e);

      errorMsg = e.getMessage();

      return new int[]{
             4,
             5
            };
    }
    catch (OperationException e)
    {
      s_log.info("DeleteTarget:", e);

      errorMsg = e.getMessage();

      return new int[]{
             4,
             5
            };
    }
    catch (Exception e)
    {
      s_log.info("DeleteTarget:", e);

      errorMsg = e.getMessage();

      return new int[]{
             4,
             -1
            };
    }
    finally
    {
      // Writes the saved exception message to the job output on the same connection and commits
      // it; failures here are dropped so the connection is still closed below.
      if(errorMsg != null && conn != null)
      {
        try{
          manager.writeOutput(conn, errorMsg);
          conn.commit();
        }
        catch(SQLException sqe){}
      }

      if (conn != null)
      {
        JDBCUtil.close(conn);
      }
    }

  }

}
