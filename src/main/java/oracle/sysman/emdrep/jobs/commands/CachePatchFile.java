/*
 * Ensures that the patch identified by ARU_ID is in the patch cache, downloading it only when the
 * repository reports the file as not yet downloaded. For a download it reads the search URL and
 * credentials from the repository, authenticates and tests the connection, and then calls
 * checkAndDownload. Progress text accumulates in msgout, and the whole accumulated text is written
 * again at each stage, so earlier steps stay visible if a later one fails. Any result other than
 * success empties the cached patch file in finally. Message text comes from two resource bundles
 * that are loaded on first use.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.eml.ecm.patch.ARUAuthException;
import oracle.sysman.eml.ecm.patch.ARUConnection;
import oracle.sysman.eml.ecm.patch.CachePatchData;
import oracle.sysman.eml.ecm.patch.PatchCache;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.SAXException;

/**
 * Command that makes sure a patch file is downloaded into the patch cache
 */

public class CachePatchFile implements CommandExecutor, LongRunningCommand
{
	private static final Category s_log	= Category.getInstance("em.jobs");

	/**
	 * Second-element status codes for authentication, URL and XML or other failures.
	 */
	public static final int AUTHORIZATION_EXCEPTION	=17;
	public static final int ARU_URL_ERROR			=18;
	public static final int XML_RESULT_ERROR		=19;

	private static final String ARUID_PARAM			="ARU_ID";
	private static final String ARUPASSWORD_PARAM	="ARU_PASSWORD";

	private String m_aruID			= null;
	/**
	 * Optional. It is passed unchanged to checkAndDownload.
	 */
	private String m_aruPassword		= null;
	private ResourceBundle m_ecm_rb		= null;
	private ResourceBundle m_patch_rb	= null;

	private int validateRuntimeParameters(HashMap commandParameters, String output[])
	{
		if((m_aruID	= CommandHelper.getStringParam(commandParameters, ARUID_PARAM,		output))== null)
			return 1;
		// ARU_ID is required, and ARU_PASSWORD falls back to null when absent.
		m_aruPassword		= CommandHelper.getStringParam(commandParameters, ARUPASSWORD_PARAM, (String) null);
		return 0;
	}

	/**
	 * This command expects ARU connection info metadata to be populated in a parameter table
	 */
	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
	{
		// The pair starts as success {5, 0}, and every failure path overwrites both values.
		int stepStatus		= 5;
		int statusCode		= 0;

		String aruUrl		= null;
		String username		= null;
		String password 	= null;
		String[] credentials = null;

		if (s_log.isEnabledFor(Priority.INFO))
			s_log.info("CachePatchFile: in executeCommand()");

		String output[]		= new String[1];
		int errCode			= validateRuntimeParameters(commandParameters, output);
		if (errCode > 0)
		{
			CommandHelper.writeOutput(manager, output[0]);
			s_log.error("CachePatchFile: aborting, insufficient parameters");
			return new int[]{3, errCode};
		}

		if (s_log.isEnabledFor(Priority.INFO))
			s_log.info("CachePatchFile: parameters validated");

		long aruId;
		// This parse happens outside the try, so a non-numeric ARU_ID throws NumberFormatException
		// out of the method before any connection is opened.
		aruId=Long.parseLong(m_aruID);

		Connection repConn	= null;
		ARUConnection aruConn	= null;
		ArrayList errorList	= null;

		String msgout 		= "";
		try
		{
			repConn=manager.getConnection();

			PatchCache cache=new PatchCache();

			// Used later to format the PDL_ENSURE_DOWNLOAD message with the patch ID.
			Object[] args 	= {m_aruID};
			CachePatchData patchData = cache.getCachePatchData(repConn, aruId);

			// username, password and conn not required if patch file already downloaded
			if (patchData == null || !patchData.getFileDownloaded())
			{
				aruUrl=EcmUtil.getParameterValue(repConn, "Patch_Search_URL", "http://updates.oracle.com");

				// Slot 0 of the returned array holds the user name and slot 1 the password.
				credentials = EcmUtil.getMetalinkCredentials(repConn, new String[]{null, null});
				username = credentials[0];
				password = credentials[1];

				msgout = "\n"+getString("PDL_METALINK_AUTH");
				// set message even if fails
				msgout += "\n\n "+getPatchString("LBL_METALINKUNAME")+": " + (username!=null?username:" ");
				// Only a mask is printed for the password, never its value.
				msgout += "\n "+getPatchString("LBL_METALINKPW")+": "+ (password!=null?"******":" ");
				msgout += "\n  "+getPatchString("LBL_SEARCHURL")+": "+ (aruUrl!=null?aruUrl:" ");
				CommandHelper.writeOutput(manager, msgout);

				// Both values must be non-empty. Otherwise the result is {3,
				// AUTHORIZATION_EXCEPTION}, and the download block below is skipped.
				if (username!=null && username.length()!=0 && password!=null && password.length()!=0)
				{
					ServletContext ctx=manager.getServletContext();

					// Authentication failures throw ARUAuthException, which is handled below by
					// error code. aruConn is created only in this branch, so when the file is
					// already downloaded, aruConn and aruUrl reach checkAndDownload as null.
					ARUConnection.authenticate(username, password, aruUrl);
					//Test the URL. If there is a problem with the supplied Metalink info,
					//there'll be an exception thrown here.
					ARUConnection.testURL(ctx, username, password, aruUrl);
					aruConn=new ARUConnection(aruUrl, username, password, ctx);
				}
				else
				{
					s_log.error("UpdateARUTables: Oracle MetaLink credentials are incorrect or missing. Click Patching Setup to set required parameters.");
					// set message even if fails
					msgout += "\n \n - "+getString("ARU_MISSING_CREDENTIALS");
					CommandHelper.writeOutput(manager, msgout);
					stepStatus=3;
					statusCode=AUTHORIZATION_EXCEPTION;
				}
			}
			// statusCode is non-zero here only when the credentials were missing.
			if (statusCode == 0)
			{
				String msg 	= getString("PDL_ENSURE_DOWNLOAD");
				msgout+="\n \n"+EcmUtil.formatMessage(msg, args);
				// set message even if fails
				CommandHelper.writeOutput(manager, msgout);

				cache.checkAndDownload(aruConn, repConn, aruUrl, aruId, m_aruPassword);

				// Errors are read only from a connection made in this run, so with no connection
				// nothing is checked.
				if (aruConn != null)
					errorList = aruConn.getErrorList();

				// A non-empty error list counts as an XML result failure, {4, XML_RESULT_ERROR}.
				if (errorList != null && errorList.size() != 0)
				{
					s_log.error("CachePatchFile: failed");
					// set message even if fails
					msgout += "\n \n - "+getPatchString("ERRMSG_SAXERROR");
					CommandHelper.writeOutput(manager, msgout);
					stepStatus				= 4;
					statusCode				= XML_RESULT_ERROR;
				}
				else
				{
					if (s_log.isEnabledFor(Priority.INFO))
						s_log.info("CachePatchFile: successful");
					msgout+="\n \n"+ getPatchString("BTN_OK");
					CommandHelper.writeOutput(manager, msgout);
				}
			}
		}
		catch(ARUAuthException e)
		{
			s_log.error("CachePatchFile:", e);
			msgout += "\n \n - "+getString("PDL_METALINK_AUTH_FAILED");
			// Error code 0 gets the bad-password hint, codes 2, 3 and 4 get the proxy hint, and
			// any other code gets the proxy hint plus the setup hint.
			if (e.getErrorCode() == 0)
				msgout +="\n \n - "+getPatchString("MORE_BADPASSWORD");
			else if (e.getErrorCode() == 2 || e.getErrorCode() == 3 || e.getErrorCode() == 4)
				msgout +="\n \n - "+ getPatchString("MORE_PROXYNEEDED");
			else
				msgout +="\n \n - "+ getPatchString("MORE_PROXYNEEDED")+" "+getPatchString("ERRMSG_ARUCONNECTSETUP");
			CommandHelper.writeOutput(manager, msgout);
			stepStatus	= 3;
			statusCode	= AUTHORIZATION_EXCEPTION;
		}
		catch (SQLException e)
		{
			s_log.error("CachePatchFile:", e);
			Object[] args 	= {e.toString()};
			String msg 		= getString("PDL_REP_ACCESS_ERROR");
			msgout += "\n \n - "+EcmUtil.formatMessage(msg,args);
			// set message even if fails
			CommandHelper.writeOutput(manager, msgout);
			stepStatus	= 4;
			statusCode	= 7;
		}
		catch (SAXException e)
		{
			s_log.error("CachePatchFile:", e);
			Object[] args 	= {e.toString()};
			String msg 		= getString("PDL_DATA_PARSE_ERROR");
			msgout += "\n \n - "+EcmUtil.formatMessage(msg,args);
			// set message even if fails
			CommandHelper.writeOutput(manager, msgout);
			stepStatus		= 4;
			statusCode		= XML_RESULT_ERROR;
		}
		catch (MalformedURLException e)
		{
			// This handler must stay ahead of the IOException handler, because
			// MalformedURLException is a subclass of IOException and Java rejects a subclass catch
			// placed after its superclass.
			s_log.error("CachePatchFile:", e);
			Object[] args 	= {e.toString()};
			String msg 		= getString("PDL_URL_EXCEPTION");
			msgout += "\n \n - "+EcmUtil.formatMessage(msg,args);
			// set message even if fails
			CommandHelper.writeOutput(manager, msgout);
			stepStatus		= 4;
			statusCode		= ARU_URL_ERROR;
		}
		catch (IOException e)
		{
			s_log.error("CachePatchFile:", e);
			Object[] args 	= {e.toString()};
			String msg 		= getString("UNEXPECTED_IO_EXCEPTION");
			msgout += "\n \n - "+EcmUtil.formatMessage(msg,args);
			// set message even if fails
			CommandHelper.writeOutput(manager, msgout);
			stepStatus		= 4;
			statusCode		= 6;
		}
		catch(Exception e)
		{
			// Any other exception is reported as {4, ARU_URL_ERROR}.
			s_log.error("CachePatchFile:", e);
			Object[] args 	= {e.toString()};
			String msg 		= getString("UNEXPECTED_EXCEPTION");
			msgout += "\n \n - "+EcmUtil.formatMessage(msg,args);
			// set message even if fails
			CommandHelper.writeOutput(manager, msgout);
			stepStatus		= 4;
			statusCode		= ARU_URL_ERROR;
		}
		finally
		{
			try
			{
				// A non-success status clears the cached patch file. Exceptions from that cleanup
				// are swallowed, so the connection is still closed and the status is still
				// returned.
				if (stepStatus != 5)
					PatchCache.emptyPatchFile(repConn, aruId);
			}catch(Exception e){}

			JDBCUtil.close(repConn);
		}
		return new int[]{stepStatus, statusCode};
	}

    private String getString(String id)
	{
		return (getBundle().getString(id));
	}

    /**
     * The ECM bundle is loaded once per command instance and then reused.
     */
    private ResourceBundle getBundle()
	{
		if (m_ecm_rb == null)
			m_ecm_rb=EcmUtil.getEcmResourceBundle(null);
		return (m_ecm_rb);
	}

   /* Patching labels */
    private String getPatchString(String id)
	{
		return (getPatchBundle().getString(id));
	}

    /**
     * The patching bundle is loaded lazily in the same way, separately from the ECM bundle.
     */
    private ResourceBundle getPatchBundle()
	{
		if (m_patch_rb == null)
			m_patch_rb=EcmUtil.getPatchResourceBundle(null);
		return (m_patch_rb);
	}
}
