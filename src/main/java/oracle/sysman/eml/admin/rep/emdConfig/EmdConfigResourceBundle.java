/*
 * Holds the default English text for the agent download and installation pages and is the root of
 * the EmdConfigResourceBundle family. ResourceBundle.getBundle returns this class when no
 * locale-specific variant matches. It is also the parent of variants such as the German class, so
 * any key missing from a variant is answered from here. The German class lists exactly the same
 * keys in the same order, so each key resolves in both languages.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

public class EmdConfigResourceBundle extends ListResourceBundle{
	
	/**
	 * Returns the static array without copying it. ListResourceBundle reads the array once per
	 * bundle instance and caches the pairs in a hash map, so the rows are fixed after the first
	 * lookup. A null key or value would make that first lookup throw NullPointerException.
	 */
	public Object[][] getContents(){
		return contents;
		
	}
	
	/**
	 * Some values end in characters that belong to the value: DOWNLOAD_INSTR_MSG_1_P1 and
	 * DOWNLOAD_INSTR_MSG_4_P1 end with a space, and FILE_NOT_FOUND_ERR_MSG ends with ": ". An edit
	 * that trims them changes what getString returns. No value here holds a {0} style placeholder,
	 * so each one is usable as returned.
	 */
	static final Object[][] contents = {
			{"ADD_DB_USER_TIP_TEXT","Fill out the fields to login to the database you wish to add. You must login as a user with sysdba system privilege then click the Submit & Run Script button to create a monitoring user"},
			{"CANCEL_BUTTON","Cancel"},
			{"CONTINUE_BUTTON","Continue"},
			{"BACK_BUTTON","Back"},
			{"REMOVE_BUTTON","Remove"},
			{"INSTALL_AGENT_LABEL","Install Agent"},
			{"INSTALL_AGENT_TITLE","Oracle Enterprise Manager - Install Agent"},
			{"INSTALL_AGENT_HEADER","Install Agent"},
			{"INSTALL_AGENT_DESC","The information below is needed for the download, install and configuration of the agent."},
			{"DOWNLOAD_AGENT_LABEL","Download Agent"},
			{"DOWNLOAD_AGENT_TITLE","Oracle Enterprise Manager - Download Agent Files"},
			{"DOWNLOAD_AGENT_HEADER","Download"},
			{"DOWNLOAD_AGENT_DESC","Follow the instructions in the order as outlined below to download, install and configure the agent."},
			{"MACHINE_NAME","Machine Name"},
			{"HOST_NAME","Host Name"},
			{"HOST_NAME_ERR_MSG","Host name is empty"},
			{"HOST_NAME_ERR_ACTION","Specify a host name ..."},
			{"OPERATING_SYSTEM","Operating System"},
			{"OPERATING_SYSTEM_ERR_MSG","No operating system selected"},
			{"OPERATING_SYSTEM_ERR_ACTION","Select a valid operating system ..."},
			{"ORACLE_HOME","Oracle Home"},
			{"SELECT_OS_DESC_BAK","Select the operating system of the machine where the EMD will be installed."},
			{"SELECT_OS_DESC","To download a platform specific agent, select the operating system of the machine where the agent will be installed and hit the Continue button below."},
			{"SELECT_OS_INST","<Select Operating System>"},
			{"PAGE_ACCESS_ERR_MSG","Page access error!"},
			{"INSTALL_AGENT_PRIV_ERR_MSG","You do not have privileges(create target privilege) to access this page. Login as a user with the proper privileges to be able to access this page."},
			{"RETURN_TO_AGENTS_PAGE_MSG","Return to Agents page"},
			{"DOWNLOAD_AGENT_INSTR_TEXT","Download and installation instructions:"},
			{"DOWNLOAD_AGENT_ERR_MSG","Click on the Back button and try again."},
			{"INSUFFICIENT_DATA_MSG","Insufficient data"},
			{"ERR_MISSING_PROP","Missing properties."},
			{"ERROR","Error"},
			{"FILE_DOWNLOAD_ERR_MSG","File download error!"},
			{"FILE_NOT_FOUND_ERR_MSG","File not found: "},
			{"CORRECT_THE_ERROR_MSG","Correct the following errors"},
			{"INSTALL_AGENT_MSG","Where do you want to install the agent?"},
			{"DOWNLOAD_INSTR_MSG_1_P1","Download by clicking "},
			{"DOWNLOAD_INSTR_MSG_1_P2","here"},
			{"DOWNLOAD_INSTR_MSG_2","Expand the downloaded file"},
			{"DOWNLOAD_INSTR_MSG_3","Run setup"},
			{"DOWNLOAD_INSTR_MSG_4_P1","Click "},
			{"DOWNLOAD_INSTR_MSG_4_P2","here"},
			{"DOWNLOAD_INSTR_MSG_4_P3","for concluding the installation"},
			{"AGENT_TO_OMS_TIME","Agent to Management Service Response Time (ms)"}
	};

}
