package oracle.sysman.emdrep.jobs.commands;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;

import org.apache.log4j.Category;

/**
 * Copies a patch script to the agent with PutFile, but only when a remote check with RemoteOp
 * reports that the script is not already staged there.
 */
public class StageAgentPatchScript implements CommandExecutor {
	// Logging Category
	   private static final Category s_log = Category.getInstance("em.jobs");
	   private String logHead = "[StageAgentPatchScript]";
	   private static final int SUCCESS = 0;
	   private static final int FAIL = 1;

	   
	// Parameters used for running the command
	// Remote parameters
		// Target
		   public static final String TARGETNAME = "targetName";
		   public static final String TARGETTYPE = "targetType";
		// Credentials
		   public static final String USERNAME = "username";
		   public static final String PASSWORD = "password";
		// Source file
		   public static final String DEST_HOME = "dest_home";
		   public static final String DEPOT_PATH = "depot_path";
		   public static final String PATCH_ID = "patch_id";
		// Command
		   public static final String REMOTECOMMAND = "remoteCommand";
		   public static final String EXECUTESYNCHRONOUS = "executeSynchronous";
		   public static final String INPUT = "input";
		// Transfer mode
		   public static final String SOURCETYPE = "sourceType";
		// PutFileCommand
		   public static final String SOURCEFILE = "sourceFile";
	       public static final String DESTFILE = "destFile";
	       
	   // Remote parameters
	       // Target
		   private String m_targetName = null;
		   private String m_targetType = null;
		// Credentials
		   private String m_username = null;
		   private String m_password = null;
		// Source file
		   private String m_dest_home = null;
		   private String m_depot_path = null;
		   private String m_patch_id = null;
		// Command
		   private String m_remoteCommand = null;
		   private String m_executeSynchronous = null;
		   private String m_input = null;
		// source type
		   private String m_sourceType = null;
		// PutFile Command
		   private String m_sourceFile = null; // local file to copy to agent
		   private String m_destFile = null; // file to copy to
		   

		   
	   /**
	    * Returns {status, exitCode}. The status becomes 5 after the remote check and is then
	    * overwritten by the PutFile result, or set to 3 when the local source file is missing;
	    * a remote check that did not run gives its own status and exit code.
	    */
	   public int[] executeCommand(String commandName,
			   HashMap commandParameters, CommandManager manager) {
			String msg = null;
			int status = 4;
			int exitCode = SUCCESS; 
			
			// init dereferences sourceFile and destFile, so a missing entry for either key throws
			// NullPointerException here, before any remote work starts.
			init(commandParameters);
			msg = "AgentPatchScript = " + m_destFile+ "\n";
			
			// Check if source patch script file is available
			    String subCmdName = commandName + "checkAgentPatchScript";
			    int remoteOpStatus=FAIL; 
			    // The remote check is read as a flag once it has run (status 5 or 4). Exit code
			    // SUCCESS (0) means the script is absent on the agent and must be copied, and any
			    // other code means it is already staged. A check that did not run (bad
			    // credentials, agent unreachable) gives the step its status and exit code.
			    int remoteOpExitCode; 
				RemoteOp rmtOp = new RemoteOp(); // with login credential
				// The same parameter map is passed to RemoteOp and PutFile, so it must carry the
				// remote command keys as well as the PutFile keys.
				int[] ret = rmtOp.executeCommand(subCmdName,
						commandParameters, manager);
						remoteOpStatus=ret[0];	
						remoteOpExitCode = ret[1];
				s_log.debug(logHead + "remoteOpStatus=" + remoteOpStatus + ", remoteOpExitCode="+remoteOpExitCode);
				status = 5;
				if (remoteOpStatus != 5 && remoteOpStatus != 4) { // the check did not run
					status = remoteOpStatus;
					exitCode = remoteOpExitCode;
					msg = msg + "Checking AgentPatchScript failed.\n";
				} else if (remoteOpExitCode == SUCCESS) { // file does not exist;
					// source file exist?
					boolean souceFileExists = doesFileExist(m_sourceFile);
					if (souceFileExists == true) {
						// copy AgentPatchScript to home directory
						subCmdName = commandName + "copyAgentPatchScript";
						PutFile putF = new PutFile(); // with login credential
						ret = putF.executeCommand(subCmdName,
								commandParameters, manager);
						status = ret[0];
						exitCode = ret[1];
						if (exitCode != SUCCESS) {
							msg = msg + "Copying AgentPatchScript failed.\n";
						} else {
							msg = msg + "AgentPatchScript was copied:\n";
							msg = msg + "    From: " + m_sourceFile+ "\n";
							msg = msg + "    To: "+ m_destFile + "\n";
						}
					}
					else
					{
						status = 3;
						exitCode = FAIL;
						msg = msg + "[ERROR]AgentPatchScript doesn't exist:\n";
						msg = msg + "    "+ m_sourceFile + "\n";
					}
 					s_log.debug(logHead + "putFileStatus=" + status	+ ", putFileExitCode=" + exitCode);
				} else {	
					// The job is reported as successful without copying anything, with exitCode
					// left at SUCCESS and status at 5.
					msg = msg + "AgentPatchScript is already staged.\n";
				}
				// Write the result message
				CommandHelper.writeOutput(manager, msg);
				s_log.debug(logHead + "msg=" + msg);
				return new int[] {status,exitCode};	
	   }

		/**
			init parameter
		  */      
		private void init(  HashMap map ) {
			String allParams = "";
			String nullParams = "";
			Iterator it;
			boolean nullParamExists;
			it = map.keySet().iterator();
			nullParamExists = false;
			while (it.hasNext()) {
				Object key = it.next();
				Object val = map.get( key ); 
				if( val == null ) {
					nullParams += "<"+ key +"> ";
					nullParamExists = true;
				}
				// The password value is replaced before it goes into the debug log text.
				if (key.toString().equals( PASSWORD)){
					val = "********";
				}
				allParams += key + "=" + val + "\n";
			}
			s_log.debug( logHead + " Parameters provided:\n" + allParams );
			if( nullParamExists ){
				s_log.debug( logHead + " [WARNING]Null paramters:\n" + nullParams );
			}
			   // toString() is called without a null check, so both keys must be present with
			   // non-null values.
			   m_sourceFile = map.get(SOURCEFILE).toString();
			   m_destFile = map.get(DESTFILE).toString();
		}
		
		/**
		    Check file exist
		    @param fname filename in absolute path
			@return true : if the file exists,
			         false: otherwise
			         
		  */      
		private boolean doesFileExist(String fname)
		{
			File file = new File(fname);
			return(file.exists());
		}
		
}
