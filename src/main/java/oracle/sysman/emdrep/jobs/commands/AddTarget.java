/*
 * Pushes a target that already exists in the repository to the agent that monitors it, and
 * optionally does the same for its members. TargetUtil.getTargetInstance supplies the target
 * instance, its member list and the agent URL. The target is then saved through an EMDClient. When
 * addMembers is set, each member goes through the same addTarget recursively, so nested members
 * are handled depth first. The first member that cannot be found stops the walk, and
 * executeCommand then reports TARGET_NOT_EXIST.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.target.TargetUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * AddTarget ; Creates a target on the emd that monitors it. The members of the target are optionally
 * created as well.
 */
public class AddTarget implements CommandExecutor
{
	private static final Category s_log			= Category.getInstance("em.jobs");

	/**
	 * Returned as the second status element when the target or one of its members is not found.
	 */
	public static final int TARGET_NOT_EXIST 	= 15;
	/**
	 * Oracle's "no data found" error code, which addTarget turns into a false result instead of an
	 * exception.
	 */
	private static final int NO_DATA_FOUND 			= 1403;
	private static final String TARGETNAME_PARAM		= "targetName";
	private static final String TARGETTYPE_PARAM		= "targetType";
	private static final String ADDMEMBERS_PARAM 		= "addMembers";


	private String				m_targetName		= null;
	private String				m_targetType		= null;
	private boolean				m_addMembers		= false;
	private String				m_targetGuid		= null;
	private String 				m_emdUrl			= null;


	/**
	 * A null vector counts as success. It stops at the first member that returns false, so later
	 * members are not saved, while earlier ones stay saved on their agents.
	 */
	private boolean addTargetMembers(Connection conn, Vector members) throws SQLException, CommException, OperationException
	{
		if(members == null)
			return true;

		Enumeration enm = members.elements();

		while(enm.hasMoreElements())
		{
			Member member = (Member)enm.nextElement();
			String memberTargetName = member.getName();
			String memberTargetType = member.getType();

			if (!addTarget(conn, memberTargetName, memberTargetType))
				return false;
		}
		return true;
	}


	private boolean addTarget(Connection conn, String targetName, String targetType) throws SQLException, CommException, OperationException
	{
		try
		{
			// get the target instance object and its members
			Vector membersVector = new Vector();
			// One-slot out array that getTargetInstance fills with the agent URL. emdUrl takes
			// whatever is left in slot 0.
			String emdUrlArr[] = new String[1];
			TargetInstance inst = TargetUtil.getTargetInstance(conn, targetName, targetType, membersVector, emdUrlArr);
			String emdUrl = null;

			if (emdUrlArr.length >= 1)
				emdUrl = emdUrlArr[0];

			EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);
			s_log.info("Creating a new target instance with name " + targetName + ":" + targetType + " on emd " + emdUrl);
			s_log.info("Will " + (m_addMembers ? "" : "not ") + "add members");
			clnt.saveTarget(inst, true);

			// Members are collected every time, but they are visited only when addMembers was
			// requested.
			if (!m_addMembers)
				return true;

			return addTargetMembers(conn, membersVector);
		}
		catch(SQLException e)
		{
			// A NO_DATA_FOUND raised while processing a member also surfaces as false, through
			// addTargetMembers. Other SQL errors propagate.
			if (e.getErrorCode() == NO_DATA_FOUND)
				return false;
			else
				throw e;
		}
	}


	private int validateRuntimeParameters(HashMap commandParameters, String output[])
	{
		if((m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output)) == null)
			return 1;
		if((m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output)) == null)
			return 1;

		// Defaults to false when the addMembers parameter is absent.
		m_addMembers = CommandHelper.getBooleanParam(commandParameters, ADDMEMBERS_PARAM, false);

		return 0;
	}


	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
	{
		s_log.info("addTarget: IN executeCommand");
		String output[] = new String[1];

		int errCode = validateRuntimeParameters(commandParameters, output);

		if (errCode > 0)
		{
			CommandHelper.writeOutput(manager, output[0]);
			s_log.info("addTarget: Aborting, insufficient params");
			return new int[]{3, errCode};
		}

		s_log.info("addTarget: validated parameters");

		Connection conn = null;

		try
		{
			conn   = manager.getConnection();

			// A false result means the target or a member was not found. It is reported as {4,
			// TARGET_NOT_EXIST} with an explanatory message.
			if (addTarget(conn,m_targetName,m_targetType)!= true)
			{
				CommandHelper.writeOutput(manager,"The target " + m_targetName + ":" + m_targetType 
						+  " or one of its members does not exist " 
						+ " or is a repository-only target "
				);
				return new int[]{4, TARGET_NOT_EXIST};
			}

			s_log.info("addTarget: successful");
			return new int[]{5, 0};
		}
		catch(SQLException e)
		{
			s_log.info("AddTarget:", e);
			CommandHelper.writeOutput(manager,e.getMessage());
			// SQL errors map to {3, 7}, and agent communication or operation errors map to {4, 5}.
			return new int[]{3, 7};
		}
		catch(CommException e)
		{
			s_log.info("AddTarget:", e);
			CommandHelper.writeOutput(manager,e.getMessage());
			return new int[]{4, 5};
		}
		catch(OperationException e)
		{
			s_log.info("AddTarget:", e);
			CommandHelper.writeOutput(manager,e.getErrMsg());
			return new int[]{4, 5};
		}
		finally
		{
			if (conn != null)
				JDBCUtil.close(conn);
		}
	}
}
