/*
 * Signals a failed threshold, metric, beacon, step or property operation, carrying an int code
 * that tells callers which case happened. The code constants run from 0 to 19, and a caller reads
 * the code with getErrorCode.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

public class ThresholdException extends Exception{
    public static final int NO_ERROR_CODE = 0;
    public static final int INVALID_METRIC = 1;
    public static final int INVALID_BEACON = 2;
    public static final int METRIC_ALREADY_EXIST = 3;
    public static final int BEACON_OVERRIDE_ALREADY_EXIST = 4;
    public static final int REMOVE_METRIC_FAILED = 5;
    public static final int REMOVE_THRESHOLD_FAILED = 6;
    public static final int REMOVE_STEP_FAILED = 7;
    public static final int REMOVE_STEPGROUP_FAILED = 8;
    public static final int ADD_THRESHOLD_FAILED = 9;
    public static final int ADD_METRIC_FAILED = 10;
    public static final int METRIC_NEEDS_TO_BE_SELECTED = 11;
    public static final int METRIC_MUST_NOT_BE_SELECTED = 12;
    public static final int PARSE_ERROR = 13;
    public static final int OPERATION_ERROR = 14;
    public static final int SET_OVERRIDE_THRESHOLD_FAILED = 15;
    public static final int SET_DEFAULT_THRESHOLD_FAILED = 16;
    public static final int UPDATE_THRESHOLD_FAILED = 17;
    public static final int PROPERTY_NEEDS_TO_BE_SELECTED = 18;
    public static final int ADD_PROPERTY_FAILED = 19;

    /**
     * Fixed at construction; the message-taking and no-argument constructors both leave it at
     * NO_ERROR_CODE.
     */
    private int mErrCode;
    
    public ThresholdException()
    {
        super();
        mErrCode = NO_ERROR_CODE;
    }
    
    /**
     * Gives a message but no specific code.
     */
    public ThresholdException(String msg)
    {
        super(msg);
        mErrCode = NO_ERROR_CODE;        
    }
    
    /**
     * Sets a code but no message, so getMessage gives null.
     */
    public ThresholdException(int code)
    {
        super();
        mErrCode = code;
    }
    
    public int getErrorCode()
    {
        return mErrCode;
    }
}
