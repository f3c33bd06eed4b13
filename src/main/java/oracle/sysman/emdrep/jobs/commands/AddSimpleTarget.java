/*
 * Registers one target in the repository and then saves it on the agent that will monitor it.
 * executeCommand has validateRuntimeParameters copy the job parameters into the instance fields,
 * then looks up the agent's URL with getEmdUrl, and then calls addTarget. addTarget runs the
 * add_target stored procedure with the parsed properties, then saves a TargetInstance carrying the
 * same properties through an EMDClient. The later steps read the fields set during validation, so
 * validation must run first. Every outcome is returned as a two-element int array of status codes.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * AddSimpleTarget : Creates a target instance in DB and in the emd.
 */
public class AddSimpleTarget implements CommandExecutor
{
	private static final Category s_log			= Category.getInstance("em.jobs");

	/**
	 * SQL error code that addTarget treats as "target already registered", so it logs it instead
	 * of rethrowing.
	 */
	public static final int TARGET_EXISTS = 20500;
	private static final String TARGETNAME_PARAM		= "targetName";
	private static final String TARGETTYPE_PARAM		= "targetType";
	private static final String PROPS_PARAM				= "properties";
	private static final String HOSTNAME_PARAM			= "hostName";
	private static final String AGENTNAME_PARAM			= "agentName";


	private String			m_targetName				= null;
	private String			m_targetType				= null;
	/**
	 * Set in executeCommand from getEmdUrl. addTarget uses it both as the last add_target argument
	 * and to create the EMDClient.
	 */
	private String			m_emdUrl					= null;
	/**
	 * Name-to-value map filled by populateProperties. It stays null when no properties parameter
	 * is given, and then both property helpers log an error and do nothing.
	 */
	private HashMap			m_properties				= null;
	private String			m_hostName					= null;
	private String			m_agentName					= null;
	
	private static final String WEBSITE_TARGETNAME_PARAM         = "websiteTargetName";
	private static final String WEBSITE_TARGETTYPE_PARAM         = "websiteTargetType";
	/**
	 * Optional. They are read only by the logTargetEmdURL calls around addTarget in
	 * executeCommand.
	 */
	private String          m_websiteTargetName         = null;
	private String          m_websiteTargetType         = null;

	
	/**
	 * Turns each parsed property into a MGMT_TARGET_PROPERTY struct of (name, "INSTANCE", value)
	 * for parameter 4 of add_target. It returns null when no properties were parsed, and the
	 * caller then binds SQL NULL.
	 */
	private Object[] getTargetPropertiesDBList(Connection conn) throws SQLException
	{
		if (m_properties == null )
		{
			s_log.error("addTargetProperties: properties object is null " + m_properties );
			return null;
		}

		// The array is sized from the map, and i advances once per entry, so every slot is filled.
		// For example, {port=1521} yields one struct ("port", "INSTANCE", "1521"); an empty map
		// yields a zero-length array, not null.
		Object propObj[]        = new STRUCT[m_properties.size()];

		Map.Entry entry;
		Iterator iter = m_properties.entrySet().iterator();
		for (int i=0; iter.hasNext(); i++)
		{
			entry = (Map.Entry)iter.next();
			Object elements[] = new Object[3];
			elements[0] = entry.getKey();			
			elements[1] = "INSTANCE";
			elements[2] = entry.getValue();
			propObj[i] = JDBCUtil.getStruct(conn, "MGMT_TARGET_PROPERTY",elements);
		}
		return (propObj);
	}

	/**
	 * Copies the same map into the agent-side TargetProperties, so the agent receives the same
	 * name/value pairs that were sent to the repository.
	 */
	private void addTargetProperties(TargetProperties props) throws SAXException
	{
		if (m_properties == null || props == null)
		{
			s_log.error("addTargetProperties: properties object is null " + m_properties + "; " + props);
			return;
		}

		Map.Entry<String,String> entry;
		Iterator<?> iter = m_properties.entrySet().iterator();

		String name,value;

		if (s_log.isDebugEnabled())
			s_log.info("inside addTargetProperties");

		while(iter.hasNext())
		{
			entry = (Map.Entry)iter.next();
			name = entry.getKey();
			value = entry.getValue();

			if (s_log.isDebugEnabled())
				s_log.info("Property ; " + name + "=" + value);

			props.setValue(name, value);
		}
	}

	/**
	 * Calls the PL/SQL function mgmt_target.get_master_agent_url and returns its VARCHAR result,
	 * which may be null. The statement is closed in finally even when execute throws.
	 */
	public static String getEmdUrl(Connection conn, String targetName, String targetType) throws SQLException
	{
		String emdUrl = null;
		final String getUrlStmtStr 	= 	"BEGIN ? := mgmt_target.get_master_agent_url(?, ?); END; ";
		OracleCallableStatement stmt 	= null;

		try
		{
			stmt = (OracleCallableStatement) conn.prepareCall(getUrlStmtStr);
			stmt.clearParameters();

			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.setString(2, targetName);
			stmt.setString(3, targetType);
			stmt.execute();

			emdUrl = stmt.getString(1);
		}
		finally
		{
			JDBCUtil.close(stmt);
		}

		return emdUrl;
	}

	/**
	 * The repository insert and the agent save share one transaction. The commit happens only if
	 * both succeed; any other exit rolls back in finally, so a failed saveTarget also undoes the
	 * add_target insert.
	 */
	private void addTarget(OracleConnection conn) throws SQLException, CommException, OperationException, SAXException
	{
		final String addTargetSql = 	"begin mgmt_target.add_target(?,?,?,?,?,?,?,?,?); end; ";
		OracleCallableStatement procStmt = null;
		// Becomes true only after saveTarget returns, and it alone decides commit versus rollback
		// in finally.
		boolean isSuccess = false;

		try
		{
			if (s_log.isDebugEnabled())
				s_log.debug("Creating a new target instance in repository " +  m_targetName + ":" + m_targetType);

			procStmt = (OracleCallableStatement) conn.prepareCall(addTargetSql);

			procStmt.setString(1,m_targetName);
			procStmt.setString(2,m_targetType);
			procStmt.setString(3,m_hostName);

			Object[] props = getTargetPropertiesDBList(conn);
			if (props == null)
			{
				procStmt.setNull(4, java.sql.Types.ARRAY, "MGMT_TARGET_PROPERTY_LIST");
			}
			else
			{
				JDBCUtil.setArray(conn,procStmt,4,"MGMT_TARGET_PROPERTY_LIST",props);
			}

			// Parameters 5 to 7 are always bound as NULL arrays of SMP_EMD_NVPAIR_ARRAY.
			procStmt.setNull(5, java.sql.Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
			procStmt.setNull(6, java.sql.Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
			procStmt.setNull(7, java.sql.Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
			
			procStmt.setString(8, m_targetName);
			procStmt.setString(9, m_emdUrl); 

			procStmt.execute();

			// The agent is contacted only after the stored procedure has executed without error.
			EMDClient clnt = EMDClient.createRemoteEMDClient(m_emdUrl);

			if (s_log.isDebugEnabled())
				s_log.debug("Creating a new target instance with name " + m_targetName + ":" + m_targetType + " on emd " + m_emdUrl);

			TargetInstance inst = new TargetInstance(m_targetType, m_targetName,m_targetName, null, m_hostName);

			TargetProperties tgtProps = inst.getProperties();
			addTargetProperties(tgtProps);

			clnt.saveTarget(inst, true);
			isSuccess = true;
		}
		catch(SQLException e)
		{
			s_log.error("SQL Error code " + e.getErrorCode());
			// On TARGET_EXISTS the method returns normally without contacting the agent. isSuccess
			// is still false, so finally rolls back, and executeCommand reports success.
			if (e.getErrorCode() == TARGET_EXISTS)
			{
				s_log.error("Target already exists. Continuing normally ");
			}
			else
				throw e;
		}
		finally 
		{
			JDBCUtil.close(procStmt);
			if (isSuccess)
			{
				conn.commit();
			}
			else 
			{
				JDBCUtil.forceTransactionRollback(conn);
			}
		}
	}



	/**
	 * Populate the properties from the string. The properties are name=value pairs separated by | symbol.
	 */
	private void populateProperties(String propStr)
	{
		// A null string leaves m_properties null. An empty string gives an empty, non-null map.
		if (propStr == null)
			return;

		// Example: "a=1|b=x=y|c" splits on '|' into "a=1", "b=x=y" and "c". Each piece is then
		// split at its first '='.
		StringTokenizer strTok =  new StringTokenizer(propStr, "|");
		m_properties = new HashMap();

		if (s_log.isDebugEnabled())
			s_log.info("Parsing properties ");

		while(strTok.hasMoreTokens())
		{
			String nameValue 	= strTok.nextToken();
			String name  	 	= null;
			String value 		= null;

			StringTokenizer propTok =  new StringTokenizer(nameValue, "=");

			if (propTok.hasMoreTokens())
				name = propTok.nextToken();

			if (propTok.hasMoreTokens())
				value = propTok.nextToken("").substring(1);

			if (name != null && value != null)
				m_properties.put(name,value);

			if (s_log.isDebugEnabled())
				s_log.info("Property ; " + name + "=" + value);
		}
	}

	/**
	 * Returns 1 at the first missing required parameter (targetName, targetType, hostName,
	 * agentName), with output passed to getStringParam for the message that executeCommand writes.
	 * Returns 0 otherwise. The properties parameter is optional and is read with a null default.
	 */
	private int validateRuntimeParameters(HashMap commandParameters, String output[])
	{
		if((m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output)) == null)
			return 1;

		if((m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output)) == null)
			return 1;

		String defVal	 = null;
		String propStr	 = CommandHelper.getStringParam(commandParameters, PROPS_PARAM, defVal);
		populateProperties(propStr);


		if((m_hostName = CommandHelper.getStringParam(commandParameters, HOSTNAME_PARAM, output)) == null)
			return 1;

		if((m_agentName = CommandHelper.getStringParam(commandParameters, AGENTNAME_PARAM, output)) == null)
			return 1;

		if (s_log.isDebugEnabled())
		{
			s_log.info("AddSimpleTarget Parameters ");
			s_log.info("targetName = " + m_targetName +  "; targetType=" + m_targetType + "; props = " + propStr + "; host = " + m_hostName);
		}
		
		// The website parameters are read through the output-array overload, but a missing value
		// does not fail validation.
		m_websiteTargetName = CommandHelper.getStringParam(commandParameters, WEBSITE_TARGETNAME_PARAM, output);

		m_websiteTargetType = CommandHelper.getStringParam(commandParameters, WEBSITE_TARGETTYPE_PARAM, output);

		return 0;
	}

	/**
	 * Name value pairs of the properties parameter are separated by a pipe | symbol.
	 */
	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
	{
		s_log.info("addTarget: IN executeCommand");
		String output[] = new String[1];

		int errCode = validateRuntimeParameters(commandParameters, output);

		if (errCode > 0)
		{
			CommandHelper.writeOutput(manager, output[0]);
			s_log.error("addTarget: Aborting, insufficient params");
			// Parameter errors return status 3 with the validation code before any connection is
			// opened.
			return new int[]{3, errCode};
		}

		s_log.info("addTarget: validated parameters");

		Connection conn = null;

		try
		{
			conn   = manager.getConnection();

			// The agent's URL is looked up by treating the agent name as a target of type
			// "oracle_emd".
			m_emdUrl = getEmdUrl(conn, m_agentName, "oracle_emd");

			// When no URL is found, nothing is created, and the method still falls through to the
			// success result.
			if( m_emdUrl != null)
			{
				DeleteAgentTargetInstance.logTargetEmdURL(conn, m_websiteTargetName, m_websiteTargetType, 
				        "STEP2: before addTarget");
				
				addTarget((OracleConnection)conn);

				DeleteAgentTargetInstance.logTargetEmdURL(conn, m_websiteTargetName, m_websiteTargetType, 
                        "STEP2: after addTarget");
				
				s_log.info("addTarget: successful");
			}
			else
				s_log.error("Unable to retrieve the emdUrl of " + m_targetName + "; " + m_targetType + ". Not retrying the command");

			return new int[]{5, 0};
		}
		catch(SQLException e)
		{
			s_log.error("AddTarget:", e);
			CommandHelper.writeOutput(manager,e.getMessage());
			// Repository errors map to {3, 7}. XML, communication and agent-operation errors map
			// to {4, 5}.
			return new int[]{3, 7};
		}
		catch(SAXException e)
		{
			s_log.error("AddTarget:", e);
			CommandHelper.writeOutput(manager,e.getMessage());
			return new int[]{4, 5};
		}
		catch(CommException e)
		{
			s_log.error("AddTarget:", e);
			CommandHelper.writeOutput(manager,e.getMessage());
			return new int[]{4, 5};
		}
		catch(OperationException e)
		{
			s_log.error("AddTarget:", e);
			CommandHelper.writeOutput(manager,e.getErrMsg());
			return new int[]{4, 5};
		}
		finally
		{
			// addTarget has already committed or rolled back, so closing here only releases the
			// connection.
			if (conn != null)
				JDBCUtil.close(conn);
		}
	}
}
