/*
 * Exception for metadata operations that carries an integer error code next to its optional
 * message. The codes are the constants declared here, and constructors given no code store
 * NO_ERROR_CODE (0). Callers read the code back through getErrorCode.
 */
package oracle.sysman.eml.chronos.admin;

public class MetaDataException extends Exception {

    public final static int NO_ERROR_CODE         = 0;

    public final static int ITEM_NOT_AVAILABLE    = 1;

    public final static int INVALID_DATA          = 2;

    public final static int STORAGE_ERROR         = 3;

    public final static int DUPLICATE_ITEM        = 4;

    public final static int INVALID_TARGET_CONTEXT        = 5;

    public final static int INSUFFICIENT_PRIV     = 6;

    public final static int DUPLICATE_REGION_MEM  = 7;

    public final static int NAME_TOO_LONG         = 8;

    /**
     * Assigned only in the constructors, so getErrorCode returns the code given at construction,
     * or 0 when none was given.
     */
    private int             mErrCode;

    public MetaDataException()
    {
        mErrCode = NO_ERROR_CODE;
    }

    public MetaDataException( int errCode )
    {
        mErrCode = errCode;
    }

    public MetaDataException( String errMsg )
    {
        super( errMsg );
        mErrCode = NO_ERROR_CODE;
    }

    public MetaDataException( String errMsg, int errCode )
    {
        super( errMsg );
        mErrCode = errCode;
    }

    public int getErrorCode()
    {
        return mErrCode;
    }
}
