/*
 * Runs a compliance evaluation job step. It reads the standard GUID, parallel target name and type
 * arrays and a connection choice from the job parameters, then looks up the standard's attributes.
 * It expands the given targets into the final set of targets of the standard's type and passes
 * that set to the repository procedure MGMT_CONFIG_STD.evaluate_config_std. executeCommand fixes
 * the order: validateRuntimeParameters fills the instance fields, and setConfigStandardAttr must
 * run before computeFinalTargetsMap and evaluateConfigStd because both read m_csTargetType.
 * Progress and error text accumulate in one StringBuffer that _logOutput flushes to the job
 * output.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Per-run state lives in instance fields that executeCommand's helpers set and read, rather than
 * being passed between them as arguments.
 */
public class ComplianceEvaluation implements CommandExecutor, LongRunningCommand
{
  private static final Category       s_log                        = Category.getInstance("em.jobs");
  private ResourceBundle              m_compliance_rb              = null;
  private static final String         FULL_DATE_FORMAT             = "yyyy:MM:dd:HH:mm:ss";
  /**
   * Anonymous PL/SQL block whose four binds are the standard's internal name, author, version and
   * the target array, bound in that order by evaluateConfigStd.
   */
  private static final String         EVALUATE_SQL                 = "BEGIN MGMT_CONFIG_STD.evaluate_config_std(?,?,?,?);"
                                                                     + "END;";
 
  /**
   * These three and the author, version and type fields below are filled from the standard's row
   * by setConfigStandardAttr, except m_standardGuid, which comes from the job parameters; m_iname
   * is the internal name sent as the procedure's first argument.
   */
  private String                m_iname                         = null;
  private String                m_standardDispName              = null;
  private String                m_standardGuid                = null;

  /**
   * Parallel arrays from the all_targets and all_target_types parameters: index i of each
   * describes one input target, and validateRuntimeParameters rejects them when their lengths
   * differ.
   */
  private String[]              m_targetNamesList               = null;
  private String[]              m_targetTypesList               = null;
  private String                m_author                        = null;
  private String                m_emUser                        = null;
  /**
   * Starting value only; setConfigStandardAttr overwrites it with the row's version before
   * evaluateConfigStd uses it.
   */
  private int                   m_version                  = 1;
  /**
   * Target type the standard applies to; it decides which inputs are taken directly and which are
   * expanded as groups, and every target sent for evaluation is tagged with it.
   */
  private String                m_csTargetType			   = null;
  /**
   * Display form of the standard's target type, used only in the target listing written to output.
   */
  private String                m_csDisplayTargetType            = null;


  
  // Return codes
  public static final int       EXCEPTION                      = 7;
  /**
   * validateRuntimeParameters returns these; INVALIDTARGETLIST and INVALIDEMUSER share the value
   * 2, and executeCommand only tests whether the code is above 0.
   */
  public static final int       MISSINGPARAM                   = 1;
  public static final int       INVALIDTARGETLIST               = 2;
  public static final int       INVALIDEMUSER                  = 2;

  /**
   * Accepted em_user values, compared ignoring case; repOwner selects the manager's system
   * connection and jobOwner the job owner's connection.
   */
  private static final String   EMUSER_JOBOWNER               = "jobOwner";
  private static final String   EMUSER_REPOWNER               = "repOwner";

  /**
   * Finds one target's GUID by exact name and type; getTargetGuid runs it once per input target.
   */
  private static final String m_targetGuid =
      "SELECT target_guid FROM mgmt_targets " 
      + "WHERE target_name = ? AND target_type = ?";

  /**
   * Reads the standard by GUID, given as a hex string and converted with HEXTORAW. The display
   * name is the English message catalog entry whose id equals cs_dname; the outer join plus nvl
   * fall back to cs_dname itself when no message exists.
   */
  private static final String m_standardAttrSQL =
      "SELECT  author, cs_iname,nvl(nem.message,c.cs_dname) as cs_display_name,version, c.target_type,type_display_name "
      + "FROM mgmt_cs_config_standard c,mgmt_target_types tt,"
      + "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') nem "
      + "WHERE cs_guid = HEXTORAW(?) "  
      + "AND c.cs_dname = nem.message_id(+) "    
      + "AND c.target_type = tt.target_type ";   



  /**
   * Every return yields {5, 0}, so success or failure is reported only through the text written to
   * job output, which ends with a Succeeded or Failed banner.
   */
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
  {
    Connection repConn = null;
    StringBuffer msgout = new StringBuffer();
    int stepStatus = 5;
    int statusCode = 0;

    if (s_log.isDebugEnabled())
      s_log.info("ComplianceEvaluation: IN executeCommand");

    try
    {
      // One-slot array so validateRuntimeParameters can hand back a message alongside its error
      // code.
      String[] output = new String[1];
      
      int errCode = validateRuntimeParameters(commandParameters, output);

      // On bad parameters the message is written directly and a failed write is ignored; the step
      // returns before any repository connection is opened.
      if (errCode > 0)
      {
        try
        {
          manager.writeOutput(output[0]);
        }
        catch (SQLException sqe)
        {
        }

        if (s_log.isDebugEnabled())
          s_log.info("ComplianceEvaluation: Aborting, insufficient params");

        msgout.append("\n").append("Insufficient parameters");        
        return new int[] { stepStatus, 0 };
      }

      // m_emUser is not null here because validation defaults a missing value to repOwner.
      if (m_emUser.equalsIgnoreCase(EMUSER_REPOWNER))
      {
        if (s_log.isInfoEnabled())
          s_log.info("ComplianceEvaluation: Getting system connection");

        repConn = manager.getConnection();
      }
      else
      {
        if (s_log.isInfoEnabled())
          s_log.info("ComplianceEvaluation: Getting job owner connection");

        repConn = manager.getJobOwnerConnection();
      }           

      // If no row matches the GUID, an SQLException is thrown and the evaluation is not run.
      setConfigStandardAttr(repConn,m_standardGuid);
      
      msgout.append("\n").append("Running Compliance Evaluation for "+ m_standardDispName+ "...");
      
      //Get individual targets
      final int tCnt = m_targetNamesList.length;      
      // Keyed by "type name", so a target reached both directly and through a group is evaluated
      // once; the values are bare target names.
      HashMap finalTargetsMap = new HashMap();    
      
      try 
      {
        // A null connection is turned into an exception so it takes the same error path as a
        // failed target lookup.
        if (repConn == null) 
        {
          msgout.append("\n").append("Repository Connection is null");
          throw new Exception();
        }        
        
        // computeFinalTargetsMap rethrows a failed lookup as an unchecked exception, handled below.
        computeFinalTargetsMap(repConn,finalTargetsMap,msgout);
        _logOutput(msgout,manager);
      }
      catch (Exception e)
      {
        // Errors here set statusCode instead of propagating, which makes the check below skip the
        // evaluation.
        s_log.error("ComplianceEvaluation:EXCEPTION ",e);             
        CommandHelper.writeOutput(manager, e.getMessage());
        msgout.append("\n\n");        
        msgout.append("Error during get targets.");
        msgout.append("\n\n");
        msgout.append(e.getMessage());        
        statusCode = EXCEPTION;
      }           
     
      //if there have been exceptions, disallow evaluation
      if (statusCode > 0)
      {        
        _logOutput(msgout,manager);      
        // The output may be on this connection, which the finally block closes without a commit.
        if (repConn != null)
          repConn.commit();
        return new int[] {stepStatus, 0};
      }

      // Autocommit is saved and switched off so the evaluation and its commit form one
      // transaction; the finally block restores the saved mode whatever happens.
      boolean state = repConn.getAutoCommit();
      repConn.setAutoCommit(false);

      try
      {
        evaluateConfigStd(repConn, finalTargetsMap, m_iname, m_author, m_version ,msgout);
 
        try
        {
          // A commit failure marks the run failed but is not rolled back or rethrown here.
          repConn.commit();
        }
        catch (SQLException ex)
        {
          s_log.error("ComplianceEvaluation:", ex);      
          msgout.append("\n\n");        
          msgout.append("Error during commit.");
          msgout.append("\n\n");
          msgout.append(ex.getMessage());               
          statusCode = EXCEPTION;
        }
      }
      catch (Exception ex)
      {
        // Rolled back, then rethrown so the outer handler writes the error and marks the run
        // failed.
        repConn.rollback();
        s_log.error("ComplianceEvaluation:Roll back the transaction", ex);
        throw ex;
      }
      finally
      {        
        repConn.setAutoCommit(state);
      }

    }
    catch (Exception e)
    {
      if (s_log.isDebugEnabled())
        s_log.info("ComplianceEvaluation:EXCEPTION "+ e.getMessage());
      
      // Reached by failures in getting the connection, the standard lookup and the evaluation
      // transaction; the message goes to output directly and again in the buffer.
      s_log.error("ComplianceEvaluation:",e);
      CommandHelper.writeOutput(manager, e.getMessage());      
      statusCode = EXCEPTION;
      msgout.append("\n\n");        
      msgout.append("Error evaluating standard.");
      msgout.append("\n\n");
      msgout.append(e.getMessage());  
    }
    finally
    {
      // Closes the connection on every path, including the early return after a failed target
      // lookup.
      JDBCUtil.close(repConn);
    }

    // statusCode stays 0 only when the lookups, the evaluation and the commit all succeeded.
    if(statusCode == 0)
    {
      msgout.append("\n\n");        
      msgout.append("\n\n");
      msgout.append("\n*****************************");
      msgout.append("\nCompliance Evaluation Succeeded");
      msgout.append("\n*****************************");
    }
    else
    {
      msgout.append("\n\n");                
      msgout.append("\n\n");            
      msgout.append("\n****************************");
      msgout.append("\nCompliance Evaluation Failed");
      msgout.append("\n****************************");
    }        
    
    _logOutput(msgout,manager);

    return new int[] { stepStatus, 0 };
  }

  /**
   * With no manager the buffer is printed and cleared; with a manager it is written and cleared.
   */
  private void _logOutput(StringBuffer i_buffer, CommandManager io_manager)
  {
    if(io_manager != null)
    {
        CommandHelper.writeOutput(io_manager,i_buffer.toString());
        i_buffer.setLength(0);
    }
    else
    {
        System.out.println(i_buffer);
        i_buffer.setLength(0);
    }
      
  }
  
  /**
   * Fills m_standardGuid, the target arrays and m_emUser from the job parameters and returns 0, or
   * a positive code at the first failed check. Example: an all_targets array of length 2 with an
   * all_target_types array of length 1 returns 2.
   */
  private int validateRuntimeParameters(HashMap commandParameters,String[] output)
  {

  
    // See if configStandard guid was passed in
    if ((m_standardGuid = CommandHelper.getStringParam(commandParameters,
        "standard_guid", output)) == null)
      return MISSINGPARAM;
    
    // See if a target name was passed in
    m_targetNamesList = (String[])(commandParameters.get("all_targets"));

    // See if a target type was passed in
    m_targetTypesList = (String[])(commandParameters.get("all_target_types"));

    // Make sure the number of target names and types are same
    if (m_targetNamesList.length != m_targetTypesList.length)
      return INVALIDTARGETLIST;

    // See if a valid EM user was passed in
    if ((m_emUser = (String)commandParameters.get("em_user")) == null)
      m_emUser = EMUSER_REPOWNER;

    // Any value other than the two names, for example "admin", is rejected with INVALIDEMUSER.
    if (!m_emUser.equalsIgnoreCase(EMUSER_REPOWNER)
        && !m_emUser.equalsIgnoreCase(EMUSER_JOBOWNER))
    {
      if (s_log.isInfoEnabled())
        s_log.info("Invalid value " + m_emUser + "for param em_user");

      return INVALIDEMUSER;
    }

    return MISSINGPARAM - MISSINGPARAM; // Return 0
  }
  /**
   * Reads the standard's row into the author, internal name, display name, version and target type
   * fields; only the first row is read, and no row raises an SQLException.
   */
  private void setConfigStandardAttr(Connection repConn, String guid) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    if (s_log.isDebugEnabled())
      s_log.info("ComplianceEvaluation: IN setConfigStandardAttr");

    try
    {
      if (s_log.isDebugEnabled())
      {
        s_log.info("setConfigStandardAttr: repConn= " + repConn);
        s_log.info("setConfigStandardAttr: setParams= " + guid);
        s_log.info("setConfigStandardAttr: prepareStatement= " + m_standardAttrSQL);
      }

      stmt = repConn.prepareStatement(m_standardAttrSQL);      
      stmt.setString(1, guid);       

      if (s_log.isDebugEnabled())
        s_log.info("setConfigStandardAttr: executeQuery");

      rs = stmt.executeQuery();
      
      if (rs != null && rs.next())
      {
        m_author = rs.getString(1);
        m_iname = rs.getString(2);
        m_standardDispName = rs.getString(3);
        m_version = rs.getInt(4);
        m_csTargetType = rs.getString(5);
        m_csDisplayTargetType = rs.getString(6);
      }
      else
      {
        throw new SQLException("Configuration standard not found for GUID " + guid);
      }
    }
    finally
    {
      // Statement and result set are closed even when the lookup throws.
      JDBCUtil.close(stmt, rs);
    }

    if (s_log.isDebugEnabled())
    {
      s_log.info("setConfigStandardAttr: returnAuthor= " + m_author);
      s_log.info("setConfigStandardAttr: returniName= " + m_iname);
      s_log.info("setConfigStandardAttr: returnDispName= " + m_standardDispName);
      s_log.info("setConfigStandardAttr: returnVersion " + m_version);
      s_log.info("setConfigStandardAttr: returnTargetType= " + m_csTargetType);
      s_log.info("setConfigStandardAttr: returnDispTargetType= " + m_csDisplayTargetType);
    }    
  }  
  /**
   * Inputs whose type equals the standard's target type are taken as they are; all others are
   * treated as groups whose members of that type are found through mgmt_flat_target_assoc. Both
   * branches keep only targets holding one of the listed config packs or whose type is not
   * licensable. Example: host1 (host) and grpA (group) with standard type host give the group
   * query, union all, then the direct query; host1 ends up in finalTargetsMap once even if it is
   * also a member of grpA.
   */
  private void computeFinalTargetsMap(Connection repConn,HashMap finalTargetsMap,StringBuffer msgout)
  {
      List targetsList = new ArrayList();
      String groupList = "";
      String targetList = "";
      int targetIndex = 0;
      int memberIndex = 0;
      final int tCnt  = m_targetNamesList.length;
      String target_guid = null;
      
      PreparedStatement stmt = null;
      ResultSet rs = null;      
      
      if (s_log.isDebugEnabled())
        s_log.info("ComplianceEvaluation: IN computeFinalTargetsMap");

      try
      {
        //Get final targets
        for (int i = 0; i < tCnt; i++)
        {
          String targetName = m_targetNamesList[i];
          String targetType = m_targetTypesList[i];
    
          if (s_log.isDebugEnabled())
          {
            s_log.info("computeFinalTargetsMap: targetName= " + targetName);
            s_log.info("computeFinalTargetsMap: targetType= " + targetType);            
          }
      
          // GUIDs are quoted and joined into IN-list text; a name with no matching row gives null,
          // which becomes the text 'null' and matches no target.
          target_guid = getTargetGuid(repConn,targetName,targetType);
          
          // The comparison is exact and case-sensitive, so the input type must match the
          // standard's type string as stored.
          if (targetType.equals(m_csTargetType))
          {
            if(targetIndex == 0)
                targetList = "'" + target_guid + "'";
            else
                targetList = targetList + ",'" + target_guid + "'";

              targetIndex++;
          }
          else
          {
              if(memberIndex == 0)
                groupList = "'" + target_guid + "'";
              else
                groupList = groupList + ",'" + target_guid + "'";          

              memberIndex++;
          }      
        
        }             
        StringBuffer sqlBuffer = new StringBuffer();
        
        //Handles of group of groups
        if(memberIndex > 0)
        {      
          groupList = "(" + groupList + ")";
          
          if (s_log.isDebugEnabled())
            s_log.info("groupList = " + groupList);
          
          // Members are taken only through membership associations (is_membership=1) and only when
          // their type is the standard's target type.
          sqlBuffer.append(" select t.target_name as target_name,t.target_type as target_type ");
          sqlBuffer.append(  "   from mgmt_targets t, ");
          sqlBuffer.append(  "        (select unique a.assoc_target_guid as target_guid ");
          sqlBuffer.append(  "           from mgmt_flat_target_assoc a, mgmt_targets t ");
          sqlBuffer.append(  "          where a.source_target_guid IN ").append(groupList);
          sqlBuffer.append(  "            and a.assoc_target_guid=t.target_guid ");
          sqlBuffer.append(  "            and a.is_membership=1 ");
          sqlBuffer.append(  "            and t.target_type='").append(m_csTargetType).append("') b ");
          sqlBuffer.append(  "  where t.target_guid=b.target_guid");
          sqlBuffer.append(  "    and exists ( ");
          sqlBuffer.append(  "         select 1 from mgmt_licensed_targets lt, mgmt_targets ht  ");
          sqlBuffer.append(  "         where ht.target_guid = t.target_guid ");
          sqlBuffer.append(  "           and ht.target_guid = lt.target_guid ");
          // A target qualifies if it holds one of these packs, or if its type is not in the
          // licensable types at all.
          sqlBuffer.append(  "           and lt.pack_name in ('db_config','as_config','nos_config') ");
          sqlBuffer.append(  "         union ");
          sqlBuffer.append(  "         select 1 from mgmt_targets ht ");
          sqlBuffer.append(  "         where ht.target_type = t.target_type ");
          sqlBuffer.append(  "           and ht.target_type NOT IN (select distinct target_type from mgmt_licensable_target_types)) ");
        }

        //Handles the case of mixture of groups and hosts
        if(targetIndex > 0 && memberIndex > 0)
        {
          if (s_log.isDebugEnabled())
            s_log.info("targetList = " + targetList);
          
          groupList = "(" + groupList + ")";
          
          if (s_log.isDebugEnabled())
            s_log.info("groupList = " + groupList);
          
          // union all keeps duplicate rows; the map keys below collapse them.
          sqlBuffer.append("  union all ");
        }
        
        if(targetIndex > 0)
        {
          targetList = "(" + targetList + ")";
          
          if (s_log.isDebugEnabled())
            s_log.info("targetList = " + targetList);
          
          sqlBuffer.append(" select t.target_name as target_name,t.target_type as target_type ");
          sqlBuffer.append(" from mgmt_targets t ");
          sqlBuffer.append(" where t.target_guid IN ").append(targetList);
          sqlBuffer.append("   and exists ( ");
          sqlBuffer.append("      select 1 from mgmt_licensed_targets lt, mgmt_targets ht ");
          sqlBuffer.append("      where ht.target_guid = t.target_guid ");
          sqlBuffer.append("        and ht.target_guid=lt.target_guid ");
          sqlBuffer.append("        and lt.pack_name in ('db_config','as_config','nos_config') ");
          sqlBuffer.append("      union ");
          sqlBuffer.append("      select 1 from mgmt_targets ht ");
          sqlBuffer.append("      where ht.target_type = t.target_type  ");
          sqlBuffer.append("      and ht.target_type NOT IN (select distinct target_type from mgmt_licensable_target_types)) ");
        }
        
        // With no input targets the buffer stays empty; the prepare then fails and the caller gets
        // the error.
        stmt = repConn.prepareStatement(sqlBuffer.toString());

        if (s_log.isDebugEnabled())
          s_log.info("computeFinalTargetsMap: executeQuery:" + sqlBuffer.toString());

        rs = stmt.executeQuery();        
        
        while (rs != null && rs.next())
        {
          String targetName = rs.getString(1);
          String targetType = rs.getString(2);
    
          if (s_log.isDebugEnabled())
          {
            s_log.info("computeFinalTargetsMap: targetName= " + targetName);
            s_log.info("computeFinalTargetsMap: targetType= " + targetType);            
          }            
          
          // Every row has the standard's type, so keys differ only by name, for example "host
          // host1".
          finalTargetsMap.put(targetType +" "+ targetName,targetName);            
          }
        
      }
      catch (Exception e)
      {
          if (s_log.isDebugEnabled())
            s_log.info("computeFinalTargetsMap: Exception= " + e.getMessage());
          // The original message and cause are kept so executeCommand's handler can report them.
          throw new RuntimeException(e.getMessage(), e);
      }
      finally
      {
        JDBCUtil.close(stmt, rs);
      }                        
  }
  


  /**
   * Pairs each map value with m_csTargetType and sends the pairs as one MGMT_TARGET_ARRAY,
   * together with the standard's internal name, author and version. It neither commits nor
   * catches, leaving the transaction to the caller.
   */
  public void evaluateConfigStd(Connection repConn, HashMap targets, String configStdName,
                                String author, int version , StringBuffer msgout) throws Exception
  {
    CallableStatement stmt = null;

    try
    {
      Collection coll = targets.values();
      Iterator iter = coll.iterator();

      stmt = repConn.prepareCall(EVALUATE_SQL);
      // One row per map entry: two entries give {name1, type} and {name2, type}, in HashMap
      // iteration order.
      Object targetListObj[][] = new Object[targets.size()][2];
      msgout.append("\n\n").append("List of Targets for Evaluation:");
      for (int i = 0; iter.hasNext(); i++)
      {
        targetListObj[i][0] = (String)iter.next();
        targetListObj[i][1] = m_csTargetType;
        msgout.append("\n").append(m_csDisplayTargetType +" "+ targetListObj[i][0]);         
      }

      ArrayDescriptor target_descr = ArrayDescriptor.createDescriptor("MGMT_TARGET_ARRAY",
                                                                      repConn);
      // Each inner two-element row becomes one element of the database collection type.
      ARRAY targetTypesArray = new ARRAY(target_descr, repConn, targetListObj);

      stmt.setString(1, configStdName);
      stmt.setString(2, author);
      stmt.setInt(3, version);
      ((OracleCallableStatement)stmt).setARRAY(4, targetTypesArray);
      stmt.execute();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }
  
  /**
   * Returns the GUID of the first row matching name and type, or null when none matches; a missing
   * target does not raise an exception.
   */
  private String getTargetGuid(Connection repConn, String tName, String tType) throws SQLException
   {
     PreparedStatement stmt = null;
     String sql = m_targetGuid;
     ResultSet rs = null;
     String tGuid = null;
    
     if (s_log.isDebugEnabled())
       s_log.info("ComplianceEvaluation: IN getTargetGuid");

     try
     {
       if (s_log.isDebugEnabled())
       {
         s_log.info("getTargetGuid: repConn= " + repConn);
         s_log.info("getTargetGuid: setParams= " + tName + " " + tType);
         s_log.info("getTargetGuid: prepareStatement= " + sql);
       }

       stmt = repConn.prepareStatement(sql);
       stmt.setString(1, tName);
       stmt.setString(2, tType);

       if (s_log.isDebugEnabled())
         s_log.info("getTargetGuid: executeQuery");

       rs = stmt.executeQuery();
       
       if (rs != null && rs.next())
       {
         tGuid = rs.getString(1);
       }
     }
     finally
     {
       JDBCUtil.close(stmt, rs);
     }

     if (s_log.isDebugEnabled())
       s_log.info("getTargetGuid: returnGuid= " + tGuid);

     return tGuid;
   }
}
