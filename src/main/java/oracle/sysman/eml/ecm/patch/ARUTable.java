/*
 * Refreshes the local repository's copies of the ARU lookup tables and advisories, and works as a
 * command-line tool. "update" reads live data through an ARUConnection and writes it to the
 * repository. "download" saves the ARU data to a directory, and "upload" loads such a directory
 * into the repository. Both repository paths run in one transaction with auto-commit off. They
 * lock the tables first, then replace each table only when fresh rows arrived, and then rebuild
 * mappings and run the advisory policy check. Their finally block rolls back anything uncommitted
 * and restores the caller's auto-commit setting. main parses "-name=value" arguments, checks that
 * each mode has its required values, and then opens the repository connection, the ARU connection
 * or both.
 */
package oracle.sysman.eml.ecm.patch;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;

import oracle.jdbc.OracleDriver;
import oracle.sysman.eml.ecm.patch.repaccess.ARUTableSql;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.HTTPProxyUtil;

import org.xml.sax.SAXException;

public class ARUTable {
	/**
	 * Updates the repository ARU tables 
	 */
	public static void updateARUTables(ARUConnection aruConn, java.sql.Connection repConn)
		throws ParseException, SQLException, java.io.IOException, SAXException
	{
		ArrayList tableList = null;
		ARUTableData tableData = null;
		ArrayList errorList = null;

		// The caller's auto-commit setting is saved here and restored in the finally block, so the
		// connection comes back the way it arrived.
		boolean priorAutoCommitState = repConn.getAutoCommit();
		try {
			repConn.setAutoCommit(false);
			// The lock is taken after auto-commit is switched off, so it belongs to the same
			// transaction as the deletes and inserts that follow.
			ARUTableSql.lockARUTables(repConn);

			// The errors are checked only after this first fetch. The early return below passes
			// through the finally block, whose rollback drops the lock without changing any table.
			tableList = aruConn.getTableData(3, 1);

			//get the error list, stop if any error has occurred
			errorList = aruConn.getErrorList();
			if (errorList != null
					&& errorList.size() > 0) {
				return;
			}

			// A table is deleted and reloaded only when the fetch returned rows. A null or empty
			// result keeps the existing repository rows instead of leaving the table empty.
			if (tableList != null && tableList.size() > 0) {
				ARUTableSql.deleteARUProducts(repConn);
				for (int i = 0; i < tableList.size(); i++) {
					tableData = (ARUTableData) tableList.get(i);
					ARUTableSql.insertARUProducts(repConn, tableData);
				}
			}

			tableList = aruConn.getTableData(5, 2);
			if (tableList != null && tableList.size() > 0) {
				ARUTableSql.deleteARUPlatforms(repConn);
				for (int i = 0; i < tableList.size(); i++) {
					tableData = (ARUTableData) tableList.get(i);
					ARUTableSql.insertARUPlatforms(repConn, tableData);
				}
			}

			tableList = aruConn.getTableData(6, 3);
			if (tableList != null && tableList.size() > 0) {
				ARUTableSql.deleteARULanguages(repConn);
				for (int i = 0; i < tableList.size(); i++) {
					tableData = (ARUTableData) tableList.get(i);
					ARUTableSql.insertARULanguages(repConn, tableData);
				}
			}

			tableList = aruConn.getTableData(4, 4);
			if (tableList != null && tableList.size() > 0) {
				ARUTableSql.deleteARUReleases(repConn);
				for (int i = 0; i < tableList.size(); i++) {
					tableData = (ARUTableData) tableList.get(i);
					ARUTableSql.insertARUReleases(repConn, tableData);
				}
			}

			tableList = aruConn.getTableData(8, 5);
			if (tableList != null && tableList.size() > 0) {
				ARUTableSql.deleteARUProductReleases(repConn);
				for (int i = 0; i < tableList.size(); i++) {
					tableData = (ARUTableData) tableList.get(i);
					ARUTableSql.insertARUProductReleases(repConn, tableData);
				}
			}

			tableList = aruConn.getTableData(7, 6);
			if (tableList != null && tableList.size() > 0) {
				ARUTableSql.deleteARUProductGroups(repConn);
				for (int i = 0; i < tableList.size(); i++) {
					tableData = (ARUTableData) tableList.get(i);
					ARUTableSql.insertARUProductGroups(repConn, tableData);
				}
			}

			//Get all Oracle Universal Installer components
			tableList=aruConn.getTableData(9,7);
			if (tableList != null && tableList.size() > 0)
			{
				ARUTableSql.deleteARUOuiComponents(repConn);
				for (int i=0; i < tableList.size(); i++)
				{
					tableData = (ARUTableData)tableList.get(i);
					ARUTableSql.insertARUOuiComponents(repConn, tableData);                    
				}
			}

			//retrieve Advisories from aru
			ArrayList bugList = new ArrayList();
			ArrayList patchList = new ArrayList();

			// Fills the two lists passed in. They are never null, so the null test below matters
			// only for an empty result.
			aruConn.getAdvisoryData(bugList, patchList);

			if (bugList != null && bugList.size() > 0)
			{
				ARUTableSql.deleteARUAdvisories(repConn);
				ARUTableSql.insertARUAdvisories(repConn, bugList, patchList);
			}

			//create any ECM mappings which are available from bug's data
			ARUTableSql.updateECMmappings(repConn);

			//commit, then run the advisory policy checks
			repConn.commit();

			// Runs after the first commit, so the check sees the new tables even if it fails. Its
			// own results are committed separately on the next line.
			ARUTableSql.runAdvisoryPolicyCheck(repConn);
			repConn.commit();
		} finally {
			// After a successful commit this has nothing left to undo. If an exception occurs, it
			// throws away the partial deletes and inserts and releases the lock.
			repConn.rollback();
			repConn.setAutoCommit(priorAutoCommitState);
		}
	}


	/**
		 * Uploads the ARU table data from files in the given directory to the repository
		 */
		public static void uploadARUTables(Connection repConn, String directory, ArrayList errorList)
				throws SQLException, ParseException, IOException, SAXException {
			ArrayList tableList = null;
			ARUTableData tableData = null;

			// Works the same way as updateARUTables, except that read errors go into the caller's
			// errorList instead of stopping the run, and everything is committed once at the end.
			boolean priorAutoCommitState = repConn.getAutoCommit();
			try {
				repConn.setAutoCommit(false);
				ARUTableSql.lockARUTables(repConn);

				tableList = ARUConnection.getTableDataFromFiles(directory, 3, 1, errorList);
				if (tableList != null && tableList.size() > 0) {
					ARUTableSql.deleteARUProducts(repConn);
					for (int i = 0; i < tableList.size(); i++) {
						tableData = (ARUTableData) tableList.get(i);
						ARUTableSql.insertARUProducts(repConn, tableData);
					}
				}

				tableList = ARUConnection.getTableDataFromFiles(directory, 5, 2, errorList);
				if (tableList != null && tableList.size() > 0) {
					ARUTableSql.deleteARUPlatforms(repConn);
					for (int i = 0; i < tableList.size(); i++) {
						tableData = (ARUTableData) tableList.get(i);
						ARUTableSql.insertARUPlatforms(repConn, tableData);
					}
				}

				tableList = ARUConnection.getTableDataFromFiles(directory, 6, 3, errorList);
				if (tableList != null && tableList.size() > 0) {
					ARUTableSql.deleteARULanguages(repConn);
					for (int i = 0; i < tableList.size(); i++) {
						tableData = (ARUTableData) tableList.get(i);
						ARUTableSql.insertARULanguages(repConn, tableData);
					}
				}

				tableList = ARUConnection.getTableDataFromFiles(directory, 4, 4, errorList);
				if (tableList != null && tableList.size() > 0) {
					ARUTableSql.deleteARUReleases(repConn);
					for (int i = 0; i < tableList.size(); i++) {
						tableData = (ARUTableData) tableList.get(i);
						ARUTableSql.insertARUReleases(repConn, tableData);
					}
				}

				tableList = ARUConnection.getTableDataFromFiles(directory, 8, 5, errorList);
				if (tableList != null && tableList.size() > 0) {
					ARUTableSql.deleteARUProductReleases(repConn);
					for (int i = 0; i < tableList.size(); i++) {
						tableData = (ARUTableData) tableList.get(i);
						ARUTableSql.insertARUProductReleases(repConn, tableData);
					}
				}

				tableList = ARUConnection.getTableDataFromFiles(directory, 7, 6, errorList);
				if (tableList != null && tableList.size() > 0) {
					ARUTableSql.deleteARUProductGroups(repConn);
					for (int i = 0; i < tableList.size(); i++) {
						tableData = (ARUTableData) tableList.get(i);
						ARUTableSql.insertARUProductGroups(repConn, tableData);
					}
				}

				//Get all Oracle Universal Installer components
				try {
					// Any exception from the OUI components or advisories step is swallowed. The
					// run then goes on to the mappings, the policy check and the commit, and
					// whatever of this step had already been written is kept.
					tableList=ARUConnection.getTableDataFromFiles(directory, 9, 7, errorList);
					if (tableList != null
							&& tableList.size() > 0) {
						ARUTableSql.deleteARUOuiComponents(repConn);
						for (int i = 0; i < tableList.size(); i++) {
							tableData = (ARUTableData) tableList.get(i);
							ARUTableSql.insertARUOuiComponents(repConn, tableData);
						}
					}

					//retrieve Advisories from files
					ArrayList bugList = new ArrayList();
					ArrayList patchList = new ArrayList();

					ARUConnection.getAdvisoryDataFromFiles(directory, bugList, patchList, errorList);

					if (bugList != null && bugList.size() > 0) {
						ARUTableSql.deleteARUAdvisories(repConn);
						ARUTableSql.insertARUAdvisories(repConn, bugList, patchList);
					}
				} catch (Exception e) {
					// errors here are ignored
					e.getMessage();
				}

				//create any ECM mappings which are available from bug's data
				ARUTableSql.updateECMmappings(repConn);

				//run the advisory policy checks
				ARUTableSql.runAdvisoryPolicyCheck(repConn);

				// A single commit covers the table replacements, the mappings and the policy
				// check, so a failure in any of them leaves the repository unchanged.
				repConn.commit();
			} finally {
				repConn.rollback();
				repConn.setAutoCommit(priorAutoCommitState);
			}
		}

	/**
	 * Downloads ARU table data to the given directory 
	 */
	public static void downloadARUToDirectory(ARUConnection aruConn, String directory_path)
		throws java.io.IOException
	{
		/*
		 Get and write out all products
		 */

		aruConn.downloadARUData(3, directory_path);

		/*
		 Get and write out all platforms
		 */

		aruConn.downloadARUData(5, directory_path);

		/*
		 Get and write out all languages
		 */

		aruConn.downloadARUData(6, directory_path);

		/*
		 Get and write out all releases
		 */

		aruConn.downloadARUData(4, directory_path);

		/*
		 Get and write out all productrelease mappings
		 */

		aruConn.downloadARUData(8, directory_path);

		/*
		 Get and write out all productgroups
		 */

		aruConn.downloadARUData(7, directory_path);

		// An IOException from any of the first six downloads leaves this method, while failures in
		// these last two are swallowed.
		try
		{
			//Get all Oracle Universal Installer components
			aruConn.downloadARUData(9,directory_path);

			//Get and write out all advisories
			aruConn.downloadARUData(10, directory_path);

		}
		catch (Exception e)
		{
			// errors here are ignored
			e.getMessage();
		}

	}

	/**
	 * Returns defaultValue both when the parameter is missing (null) and when the lookup throws
	 * SQLException.
	 */
	private static String getParameterValue(Connection repConn, String parameterName, String defaultValue)
	{
		String parameterValue = null;
		try {
			parameterValue = ParametersSql.getParameterValue(repConn, parameterName);
		} catch (SQLException e) {
		}

		if (parameterValue == null) {
			parameterValue = defaultValue;
		}

		return parameterValue;
	}

	private static String usage_download = "download -to=directory_path -dl_user=aru_user -dl_pw=aru_password [-dl_url=aru_url]";
	private static String usage_upload = "upload -from=directory_path -rep_user=repository_user -rep_pw=repository_password -connection=repository_host:repository_port:repository_sid";
	private static String usage_update = "update -rep_user=repository_user -rep_pw=repository_password -connection=repository_host:repository_port:repository_sid -dl_user=aru_user -dl_pw=aru_password [-dl_url=dl_url]";
	/**
	 * The values work as bit flags: UPDATE (3) is DOWNLOAD (1) plus UPLOAD (2), which lets the
	 * mode tests in main check single bits.
	 */
	private final static short DOWNLOAD = 1;
	private final static short UPLOAD = 2;
	private final static short UPDATE = 3;

	public static void main(String[] argv) throws Exception, SQLException, SAXException {
		short runType = 0;
		String directory_path = null;
		String repository_user = null;
		String repository_password = null;
		String connectString = null;
		String aru_user = null;
		String aru_password = null;
		String aru_url = "http://updates.oracle.com";

		int argc = argv.length;
		if (argc > 0) {
			if (argv[0].equalsIgnoreCase("download"))
			{
				runType = DOWNLOAD;
			}
			else if (argv[0].equalsIgnoreCase("upload"))
			{
				runType = UPLOAD;
			}
			else if (argv[0].equalsIgnoreCase("update"))
			{
				runType = UPDATE;
			}
			else {
				System.out.println("download | upload | update");
				return;
			}

			// Each argument after the mode is split at its first '=' and both halves are trimmed.
			// For example, -to=/tmp/aru gives the name "-to" and the value "/tmp/aru". An unknown
			// name prints every usage string and ends the run.
			for (int i = 1; i < argc; i++) {
				int eidx = argv[i].indexOf('=');
				String argname = argv[i].substring(0,eidx).trim();
				String argval = argv[i].substring(eidx+1).trim();

				// Strips one pair of surrounding double quotes, so -dl_pw="a b" gives the value a
				// b.
				if ((argval.charAt(0) == '"') && (argval.charAt(argval.length()-1) == '"')) {
					argval  = argval.substring(1, argval.length()-1);
				}

				if (argname.equals("-dl_user")) {
					aru_user = argval;
				}
				else if (argname.equals("-dl_pw")) {
					aru_password = argval;
				}
				else if (argname.equals("-dl_url")) {
					aru_url = argval;
				}
				else if (argname.equals("-rep_user")) {
					repository_user = argval;
				}
				else if (argname.equals("-rep_pw")) {
					repository_password = argval;
				}
				else if (argname.equals("-connection")) {
					connectString = argval;
				}
				else if (argname.equals("-to") || argname.equals("-from")) {
					directory_path  = argval;
				}
				else
				{
					System.out.println(usage_download);
					System.out.println(usage_upload);
					System.out.println(usage_update);
					return;
				}
			}

			// aru_url starts with a default, so only the user and password values decide whether
			// update or download can run.
			if ((runType == UPDATE) &&
					((repository_user == null || repository_password == null || connectString == null
					|| aru_user == null || aru_password == null || aru_url == null)))
			{
				System.out.println(usage_update);
				return;
			}

			if ((runType == DOWNLOAD) &&
					(aru_user == null || aru_password == null))
			{
				System.out.println(usage_download);
				return;
			}

			if ((runType == UPLOAD) &&
					(repository_user == null || repository_password == null || connectString == null))
			{
				System.out.println(usage_upload);
				return;
			}

			java.sql.Connection repConn = null;

			try {
				ArrayList errorList = null;
				// This is true for both upload (2) and update (3), so both open the repository
				// connection. Download (1) leaves repConn null.
				if ((runType & UPLOAD) != 0) {
					DriverManager.registerDriver(
							new OracleDriver());

					repConn = DriverManager.getConnection(
							"jdbc:oracle:thin:@" + connectString,
							repository_user,
							repository_password);
				}

				if ((runType & DOWNLOAD) != 0) {
					ARUConnection aruConn = null;

					// the proxy is a setting (the JVM's http.proxyHost/http.proxyPort), this one by default
					HTTPProxyUtil.setProxyInfo(System.getProperty("http.proxyHost", "relay-host.example"),
							Integer.getInteger("http.proxyPort", 80).intValue(), null, null, null, null);

					// Download (1) and update (3) both pass the bit test above and reach this
					// point. The check below then chooses between writing to the repository and
					// writing to the directory.
					aruConn = new ARUConnection(aru_url, aru_user, aru_password);

					if (runType == UPDATE) {
						updateARUTables(aruConn, repConn);
					} else {
						downloadARUToDirectory(aruConn, directory_path);
					}
					errorList = aruConn.getErrorList();
				} else {
					// Only upload reaches this branch. It gets a new, empty list to collect file
					// errors, while the other modes take their list from the ARU connection.
					errorList = new ArrayList();
					uploadARUTables(repConn, directory_path, errorList);
				}

				// Errors are printed through Trace after the work is done. The upload errors here
				// are the ones gathered while the files were read.
				for (int i = 0; i < errorList.size(); i++) {
					Trace.println((String) errorList.get(i));
				}
			} finally {
				// Runs on both success and exception, so the repository connection is closed in
				// every mode. In download mode repConn is still null at this point.
				JDBCUtil.close(repConn);
			}
			return;
		}
		else {
			// With no arguments at all, the usage for all three modes is printed and nothing runs.
			System.out.println(usage_download);
			System.out.println(usage_upload);
			System.out.println(usage_update);
		}
	}
}
