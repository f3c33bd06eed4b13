/*
 * Runs a host storage refresh as a long-running job command. executeCommand takes the target name
 * from the parameters and asks HostStorageRefresher which hosts share its storage. It refreshes
 * those hosts and reports any step errors through writeToLog, which sends each message to log4j
 * and to the manager's output or error writer. The connection is closed on every path.
 */
package oracle.sysman.eml.storage.host;

import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HostStorageRefreshCommand implements CommandExecutor, LongRunningCommand {

	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager) {
		/*
		 * Common logic - obtain CommandManager Connection here as we will use
		 * it in most cases/ 1. Obtain reference to connection
		 */
		String targetName = (String) commandParameters.get(HostStorageRefreshCommand.TARGET_NAME_PARAM);

		OracleConnection connection = null;
		ArrayList errorsInSteps = null;

		try {
			connection = (OracleConnection) manager.getConnection();

			this.writeToLog("Refreshing storage of : " + targetName, false, null, manager, connection);

			ArrayList hostsSharingStorage = HostStorageRefresher.getStorageRefreshInfo(connection, targetName, "host");
			// A non-empty error list is only logged; the method still reaches the final return of
			// {5, 0}.
			errorsInSteps = HostStorageRefresher.refreshHostStorage(hostsSharingStorage, targetName);

			if (errorsInSteps != null && errorsInSteps.size() > 0) { // Error
				// in storage refresh
				String errorMessage = HostStorageRefresher.constructStorageRefreshErrorMessage(errorsInSteps);

				// write error message to log
				this.writeToLog("Error occured while refreshing: " + targetName + "Error Message: " + errorMessage, true, null, manager, connection);

			}
		} catch (Exception e) {
			// Any exception, including one from getConnection, ends here and returns {4, 4};
			// connection may still be null at this point.
			this.writeToLog("SQL Exception occured: ", true, e, manager, connection);
			// set return code;
			return new int[] { 4, 4 };
		} finally {
			JDBCUtil.close(connection);
		}

		// set return code;
		return new int[] { 5, 0 };
	}

	private void writeToLog(String message, boolean isError, Throwable t, CommandManager manager, OracleConnection connection) {

		// The cause's text goes on its own line after message, so "SQL Exception occured: " with
		// cause text "x" becomes that message, a line separator, then "x". With no message the
		// cause text alone is used, and with neither nothing is logged.
		String msgFromThrowable = (t != null && t.getMessage() != null) ? t.getMessage() : null;

		if (message == null && msgFromThrowable == null) {
			return;
		} else { // Put msgFromThrowable on the next line after the message if
			// the former is not null

			if (message != null) {
				if (msgFromThrowable != null) {
					message = message + TrackUtilities.getLineSeparator() + msgFromThrowable;
				}
			} else {
				message = msgFromThrowable;
			}
		}

		// Non-error messages reach log4j only when debug is enabled, yet still go to the output
		// writer below; every Throwable from logging, writing, closing or committing is swallowed,
		// so this method never throws.
		try {
			if (isError) {
				if (t != null) {
					s_logger.error(PREFIX_FOR_LOGGING + message, t);
				} else {
					s_logger.error(PREFIX_FOR_LOGGING + message);
				}
			} else {
				if (s_logger.isDebugEnabled()) {
					s_logger.debug(PREFIX_FOR_LOGGING + message);
				}
			}
		} catch (Throwable ignore) {
		}

		Writer writer = null;
		try {
			writer = (isError) ? manager.getErrorWriter(connection) : manager.getOutputWriter(connection);
			writer.write(message);
		} catch (Throwable ignore) {
		} finally {
			try {
				if (writer != null) {
					writer.flush();
					writer.close();
				}
			} catch (Throwable ignore) {
			}
			try {
				if (connection != null) {
					// Commits on the connection the writer was taken from, once per message.
					connection.commit();
				}
			} catch (Throwable ignore) {
			}

		}
	}

	private static final String TARGET_NAME_PARAM = "targetName";

	private static final Category s_logger = Category.getInstance(HostStorageRefreshCommand.class.getName());

	private static final String PREFIX_FOR_LOGGING = "hostStorageRefreshCommand: ";
}
