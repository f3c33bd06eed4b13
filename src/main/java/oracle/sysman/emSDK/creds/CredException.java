package oracle.sysman.emSDK.creds;

import java.sql.SQLException;

/**
 * Represents a CredException which can occur when manipulating Credential records.
 */
public class CredException extends SQLException {
	/**
	 * Constructor for CredException
	 * 
	 * @param msg	The exception message
	 */
	public CredException(String msg) {
		// Because this is an SQLException, callers that only catch SQLException also catch
		// validation failures.
		super(msg);
	}
}
