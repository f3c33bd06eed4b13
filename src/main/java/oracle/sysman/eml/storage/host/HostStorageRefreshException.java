package oracle.sysman.eml.storage.host;

import oracle.sysman.comm.ecm.trk.NLSException;

/**
 * Refresh failure carrying an optional bundle name, key and arguments for a localized message.
 */
public class HostStorageRefreshException extends NLSException {
	/**
	 * Constructor
	 */
	HostStorageRefreshException() {
	}

	/**
	 * Constructor
	 * 
	 * @param message the error message
	 */
	public HostStorageRefreshException(String message) {
		super(message);
	}

	/**
	 * Constructor
	 * 
	 * @param message the error message
	 * @param bundleName the resource bundle name
	 * @param bundleKey the resource bundle key
	 * @param argsOptional optional message arguments
	 * @param cause the cause
	 */
	public HostStorageRefreshException(String message, String bundleName, String bundleKey, Object[] argsOptional, Throwable cause) {
		// All five values go to the superclass unchanged.
		super(message, bundleName, bundleKey, argsOptional, cause);

	}

}
