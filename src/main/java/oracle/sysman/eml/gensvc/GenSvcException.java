/*
 * Carries an int error code alongside the usual exception message, so callers can branch on
 * getErrorCode. The constructors either take a code directly, default it to NO_ERROR_CODE, or
 * derive it from a SQLException, TestMetadataException or InvalidArgumentException. In those three
 * conversions the source's localized message becomes this exception's message.
 */
package oracle.sysman.eml.gensvc;

import java.sql.SQLException;

import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;

public class GenSvcException extends Exception {
	/**
	 * Zero, set by the no-argument and message-only constructors to mean no specific code.
	 */
	public static final int NO_ERROR_CODE = 0;

	public static final int INVALID_TARGET_NAME_ERR = 2;
	public static final int INVALID_TARGET_TYPE_ERR = 3;
	public static final int INVALID_METRIC_NAME_ERR = 5;
	public static final int INVALID_METRIC_COLUMN_ERR = 6;
	public static final int INVALID_SELECTION_ERR = 7;
	public static final int NO_KEY_COMPONENTS_ERR = 8;
	public static final int INVALID_CONNECTION_ERR = 9;

	public static final int NO_SYSTEM_ASSOCIATED_ERR = 10;
	public static final int SESSION_EXPIRED_ERR = 11;
	public static final int DUPLICATE_ENTRY_FOUND_ERR = 13;
	public static final int NO_DEPENDENCY_TARGETS_ERR = 14;
	public static final int TARGET_TYPE_MISMATCH_ERR = 15;
	public static final int TEST_METADATA_ERR = 16;
	public static final int INVALID_BEACON_GUID_ERR = 19;
	public static final int INVALID_TARGET_ERR = 21;

	// More Specific errors
	public static final int INVALID_TEST_NAME_ERR = 22;
	public static final int INVALID_TEST_TYPE_ERR = 23;
	public static final int INVALID_TRANSACTION_ID_ERR = 24;
	public static final int INVALID_TEST_METADATA_READER_ERR = 25;
	public static final int SERVICE_TEST_AVAILABILITY_REQUIRE_KEY_TEST_ERR = 26;
	public static final int SERVICE_TEST_AVAILABILITY_REQUIRE_KEY_BEACON_ERR = 27;
	public static final int SYSTEM_AVAILABILITY_REQUIRE_KEY_COMPONENT_ERR = 28;
	public static final int INTERACTIVE_TEST_EXECUTION_ERR = 29;
	public static final int TXN_DATA_INVALID_ARGUMENT_ERR = 30;
	public static final int NO_BEACONS_DEFINED_ERR = 32;
	public static final int SYSTEM_UNDEFINED_FOR_TIMEZONE_SELECTION_ERR = 33;
	public static final int INVALID_AGENT_ERR = 34;
	public static final int VALIDATION_ERROR = 36;
	public static final int HTTP_TEST_BASIC_URL_NOT_DEFINED_ERR = 37;
	public static final int HTTP_TEST_NOT_RECORDED_ERR = 38;
	public static final int SYSTEM_METRIC_PROMOTION_MULTI_DEP_ERR = 39;
	public static final int SYSTEM_METRIC_PROMOTION_EMPTY_KEY_VALUE_ERR = 40;
	public static final int SYSTEM_METRIC_PROMOTION_MULTI_KEY_VALUE_ERR = 41;
	public static final int AGENT_UNREACHABLE_ERR = 42;
	public static final int TARGET_NAME_TOO_LONG_ERR = 44;
	public static final int INVALID_HOMEPAGE_URL_ERR = 45;
	public static final int SYNC_BEACON_ERR = 46;

	/**
	 * These larger values share one int space with the vendor codes the SQLException constructor
	 * copies, so a converted database error may compare equal to one of them.
	 */
	public static final int TARGET_DOES_NOT_EXIST_ERR = 20206;
	public static final int INVALID_PARAMS_ERR = 20233;
	public static final int INVALID_CRIT_COMPONENTS_ERR = 20901;
	public static final int INSUFFICIENT_PRIVILEGES_ERR = 20221;
	public static final int SQL_EXECUTION_ERR = 20405;
	public static final int INVALID_TEST_DEFINITION_ERR = 20903;
	public static final int ASSOCIATION_DOES_NOT_EXIST_ERR = 20913;
	public static final int LOOP_IN_MEMBER_ASSOC_ERR = 20625;
	public static final int KEY_ALREADY_EXISTS_ERR = 20914;

	public static final int TARGET_ALREADY_EXISTS_ERR = 20500;

	/**
	 * Set once by each constructor and never changed afterwards.
	 */
	private int mErrorCode;

	/**
	 * No message is given, so getMessage returns null and the code is zero.
	 */
	public GenSvcException() {
		mErrorCode = NO_ERROR_CODE;
	}

	/**
	 * Only the code is set; the message stays null.
	 */
	public GenSvcException(int error) {
		mErrorCode = error;
	}

	public GenSvcException(String errorMsg) {
		super(errorMsg);
		mErrorCode = NO_ERROR_CODE;
	}

	public GenSvcException(String errorMsg, int error) {
		super(errorMsg);
		mErrorCode = error;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	/**
	 * The code is whatever the driver reports for e rather than one of the constants above. e is
	 * not kept as the cause, so only its message survives, and a null e throws
	 * NullPointerException.
	 */
	public GenSvcException(SQLException e) {
		super(e.getLocalizedMessage());
		mErrorCode = e.getErrorCode();
	}

	/**
	 * Every TestMetadataException maps to TEST_METADATA_ERR (16), whatever its own details.
	 */
	public GenSvcException(TestMetadataException e) {
		super(e.getLocalizedMessage());
		mErrorCode = TEST_METADATA_ERR;
	}

	/**
	 * Maps to TXN_DATA_INVALID_ARGUMENT_ERR (30); like the other conversions, the original
	 * exception is not chained as the cause.
	 */
	public GenSvcException(InvalidArgumentException e) {
		super(e.getLocalizedMessage());
		mErrorCode = TXN_DATA_INVALID_ARGUMENT_ERR;
	}
}
