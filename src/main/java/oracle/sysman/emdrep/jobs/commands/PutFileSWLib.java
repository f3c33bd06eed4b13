package oracle.sysman.emdrep.jobs.commands;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.eml.swlib.LibraryContext;
import oracle.sysman.eml.swlib.LibraryEntity;
import oracle.sysman.eml.swlib.LibraryService;
import oracle.sysman.eml.swlib.LibraryServiceFactory;
import oracle.sysman.eml.swlib.exception.LibraryException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is one of the commands exposed as part of the EM remote operation/job framework.
 * It puts a software library entity on a management agent.
 *
 *	Parameters:
 *
 *		entityId - the id of the library entity to be uploaded
 *		entityRev - the revision of the entity to be uploaded (optional)
 *		targetName - the name of the target where the upload will occur
 *		targetType  - the type of target where the upload will occur
 *		destFile - the path to the file to be written on the target
 *		user Name - user name for agent storage
 *		Password - password for agent storage
 *
 *	Exit parameters: none
 */
public class PutFileSWLib implements CommandExecutor,LongRunningCommand

{

	public static final int SUCCESS = 0;
	public static final int ENTITY_ID_NOT_FOUND = 8;
	public static final int ENTITY_REV_NOT_FOUND = 9;
	public static final int INPUTSTREAM_NOT_FOUND = 10;
	public static final int MANAGER_WRITEOUTPUT_ERROR = 11;
	public static final int LIBRARYEXCEPTION_ERROR = 12;

	// parameter names for upload
	public static final String ENTITY_ID_PARAM = "entityId";
	public static final String ENTITY_REV_PARAM = "entityRev";
	public static final String TARGETNAME_PARAM = "targetName";
	public static final String TARGETTYPE_PARAM = "targetType";
	public static final String DESTFILE_PARAM = "destFile";
	public static final String USERNAME_PARAM = "userName";
	public static final String PASSWORD_PARAM = "password";

	// parameter input values
	private String m_destTarget;
	private String m_destType;
	private String m_destPath;
	private String m_user;
	private String m_pwd;
	private String m_libEntityId;
	private String m_libEntityRev;

	private static final Category s_log = Category.getInstance("em.jobs");
	private static final String CURRENT = "CURRENT";


	LibraryService m_svc = null;

	/**
	 * Validates the runtime parameters.
	 * @param commandParameters Command parameters.
	 * @param output Used to return a string describing the problem if validation
	 * fails.
	 * @return A non-zero value if validation fails.
	 */
	private int validateParameters(HashMap commandParameters, String[] output)
	{
		if ((m_libEntityId = CommandHelper.getStringParam(commandParameters, ENTITY_ID_PARAM, output)) == null)
		{
			return 1;
		}
		//Optional parameter
		m_libEntityRev = CommandHelper.getStringParam(commandParameters, ENTITY_REV_PARAM, output);

		if ((m_destTarget = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output)) == null)
		{
			return 1;
		}
		if ((m_destType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output)) == null)
		{
			return 1;
		}
		if ((m_destPath = CommandHelper.getStringParam(commandParameters, DESTFILE_PARAM, output)) == null)
		{
			return 1;
		}
		if ((m_user = CommandHelper.getStringParam(commandParameters, USERNAME_PARAM, output)) == null)
		{
			return 1;
		}
		if ((m_pwd = CommandHelper.getStringParam(commandParameters, PASSWORD_PARAM, output)) == null)
		{
			return 1;
		}


		return SUCCESS;
	}

	/**
	 * This method retrieves the entity based on the entity Id
	 * @param entityId Library entity id.
	 * @return A List of LibraryEntities which match the Id, otherwise a null
	 */
	public List retrieveEntity(String entityId)
		throws LibraryException 
	{

		List list = new ArrayList();

		if (m_svc == null)
		{
			throw new LibraryException("LibraryService not initialized", null);
		}

		list = m_svc.getAllRevisions(entityId);
		if (list.size() == 0)
		{
			if (s_log.isInfoEnabled())
				 s_log.info("No LibraryEntity available for the input Id");
			return null;
		}
		else
		{
			return list;
		}
	}

	/**
	 * This method retrieves the InputStream based on the Entity Id and revision
	 * @param entityId Library entity id.
	 * @param entityRev Entity revision; the current revision is used if none is given.
	 * @return InputStream
	 */
	private InputStream getStream(String entityId, String entityRev)
		throws LibraryException 
	{
		if (m_svc == null)
		{
			throw new LibraryException("LibraryService not initialized", null);
		}

		if (entityRev == null || entityRev.length() == 0)
			return m_svc.getEntityData(entityId, CURRENT);
		else
			return m_svc.getEntityData(entityId, entityRev);
	}

	/**
	 * This method is used to check whether the entity revision matches the list elements
	 * @param list List of LibraryEntities.
	 * @param entityRev Entity revision.
	 * @return true if no revision is given or it is in the list, otherwise false
	 */
	private boolean checkRevision(List list, String entityRev)
	{
		boolean validRev = true;
		if (entityRev != null && entityRev.length() != 0)
		{
			validRev = false;
			Iterator it = list.iterator();
			while (it.hasNext())
			{
				LibraryEntity le = (LibraryEntity) it.next();
				if (le.getRevision().equals(entityRev))
				{
					validRev = true;
					break;
				}
			}
		}
		return validRev;
	}

	/** 
	 * Implements the main processing of the command.
	 * @param commandName Command name.
	 * @param commandParameters Command parameters.
	 * @param cm CommandManager instance.
	 * return Integer array with 2 elements: job status code and job exit code.
	 */
	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager cm)
	{
		// get the command parameters
		String[] output = new String[] { "" };
		int errorCode = validateParameters(commandParameters, output);
		if (errorCode > 0)
		{
			if (s_log.isInfoEnabled())
			{
				s_log.info("All Parameters are not available: " + output[0]);
			}
			CommandHelper.writeOutput(cm, output[0]);
			return
				new int[] 
				              {
					3,
					errorCode };
		}

		Connection conn = null;
		try
		{
			conn = cm.getConnection();
		}
		catch (SQLException e)
		{
			CommandHelper.writeOutput(cm, "Unable to get the connection");
			return
				new int[] 
				              {
					3,
					7 };
		}

		m_svc = getLibraryService(conn);

		// get the LibraryEntity from the database based on the Id
		List  list = null;
		try{
			
			list = retrieveEntity(m_libEntityId);
		}
		catch (LibraryException  e)
		{
			CommandHelper.writeOutput(
				cm,
				"Failed to retrieve entity from library: error is " + e.getMessage());
			if (conn != null)
				JDBCUtil.close(conn);
			return
				new int[] 
				              {
					3, LIBRARYEXCEPTION_ERROR};
		}

		if (list == null)
		{
			if (s_log.isInfoEnabled())
			{
				 s_log.info("No LibraryEntity available for the input Id");
			}
			if (conn != null)
				JDBCUtil.close(conn);
			CommandHelper.writeOutput(cm, "No LibraryEntity available for the input Id");
			return
				new int[] 
				              {
					3, ENTITY_ID_NOT_FOUND};
		}
		// verify that the revision is in the list of revision for the given id
		boolean validRev = checkRevision(list, m_libEntityRev);

		if (!validRev)
		{
			CommandHelper.writeOutput(cm, "Revision not valid");
			if (conn != null)
				JDBCUtil.close(conn);
			return
				new int[] 
				              {
					3, ENTITY_REV_NOT_FOUND};
		}
		else
		{
			//Revision is valid
			if (s_log.isInfoEnabled())
			{
				 s_log.info("Library Enitity Id and Rev are correct");
			}
		}
		
		// get the InputStream handle
		InputStream is = null;

		try{
			is = getStream(m_libEntityId, m_libEntityRev);
		}
		catch (LibraryException  e)
		{
			CommandHelper.writeOutput(
				cm,
				"Failed to retrieve binary data from library: error is " + e.getMessage());
			if (conn != null)
				JDBCUtil.close(conn);
			return
				new int[] 
				              {
					3, INPUTSTREAM_NOT_FOUND};
		}
		
		if (is == null)
		{
			if (s_log.isInfoEnabled())
			{
				s_log.error("Failed to retrieve Stream");
			}
			CommandHelper.writeOutput(cm, "Failed to retreive stream");
			if (conn != null)
				JDBCUtil.close(conn);
			return
				new int[] 
				              {
					3, INPUTSTREAM_NOT_FOUND};
		}
		else
		{
			//Successfully retrieved the stream
			if (s_log.isInfoEnabled())
			{
				 s_log.info("InputStream retrieved successfully");
			}
		}

		// Now upload the file

		int uploadCode = -1;
		try
		{
			// The stream's available() is no measure of the entity's length; -1 sends the
			// stream to its end.
			uploadCode =
				cm.putFile(
						   m_destTarget,
						   m_destType,
						   is,
						   -1,
						   m_destPath,
						   m_user,
						   m_pwd);

			if (s_log.isInfoEnabled())
			{
				s_log.info("InputStream uploaded successfully. code = " + uploadCode);
			}

		}
		catch (RemoteOperationException roe)
		{
			CommandHelper.writeOutput(cm, roe.toString());
			return 
				cm.handleRemoteOperationException(roe);
		}
		catch (java.io.IOException  e)
		{
			CommandHelper.writeOutput(cm, e.toString());
			return cm.handleIOException(e);
		}

		catch (CommException ce)
		{
			CommandHelper.writeOutput(cm, ce.toString());
			return cm.handleCommException(ce);
		}
		finally
		{
			if (conn != null)
				JDBCUtil.close(conn);
			try
			{
				if (is != null)
					is.close();
			}
			catch (java.io.IOException e)
			{
				return
					new int[] 
					              {
						3, 
						6 };
			}
		}

		return
			new int[] 
			              {
				(uploadCode == 0) ? 5
								  : 4,
								  uploadCode };
	}

	/**
	 * This method creates a new LibraryContext.
	 * @param connection JDBC connection.
	 * @return LibraryContext instance.
	 */
	private static LibraryContext getContext(final Connection connection)
	{
		return
			new LibraryContext() 
			{
			/**
			 * JDBC connection passed in constructor.
			 */
			Connection m_connection = connection;

			/**
			 * Returns the JDBC connection passed in the constructor.
			 *
			 * @return JDBC connection passed in the constructor.
			 */
			public Connection getRepositoryConnection()
				throws LibraryException
			{
				return m_connection;
			}

			
			  /**
			   * No caller user name is supplied.
			   */
			 public String getCallerUsername()
			 {
				 return 
				 	null;
			}
		};
	}

	/**
	 * This method allocates a LibraryService instance if it has not already
	 * been allocated and then returns the LS.
	 * @param conn JDBC connection.
	 * @return LibraryService instance.
	 */
	private LibraryService getLibraryService(Connection conn)
	{
		if (m_svc == null)
		{
			m_svc = LibraryServiceFactory.createLibraryService();
			m_svc.setLibraryContext(getContext(conn));
		}
		return m_svc;
	}
}
