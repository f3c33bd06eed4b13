package oracle.sysman.eml.rsc.util.diff;

/**
 * Keys for the DiffMsg bundles; each constant's value equals its own name, and every localized
 * bundle must list the same keys or lookups fall back to the base text.
 */
public class DiffMsgID
{
	// DiffTool Constants
	/**
	 * @ems.message text="Cannot read file1: "
	 */
	public final static String CANNOT_READ_FILE1 = "CANNOT_READ_FILE1";
    /**
     * @ems.message text="Cannot read file2: "
     */
	public final static String CANNOT_READ_FILE2 = "CANNOT_READ_FILE2";
    /**
     * @ems.message text="File1 Not Found: "
     */
	public final static String NOT_FOUND_FILE1 = "NOT_FOUND_FILE1";
    /**
     * @ems.message text="File2 Not Found: "
     */
	public final static String NOT_FOUND_FILE2 = "NOT_FOUND_FILE2";
    /**
     * @ems.message text="Read error on file1: "
     */
	public final static String READ_ERROR_FILE1 = "READ_ERROR_FILE1";
    /**
     * @ems.message text="Read error on file2: "
     */
	public final static String READ_ERROR_FILE2  = "READ_ERROR_FILE2";
    /**
     * @ems.message text="Null Pointer on Object1: "
     */
	public final static String NULL_POINTER_OBJECT1 = "NULL_POINTER_OBJECT1";
    /**
     * @ems.message text="Null Pointer on Object2: "
     */
	public final static String NULL_POINTER_OBJECT2 = "NULL_POINTER_OBJECT2";
    /**
     * @ems.message text="Exception: "
     */
	public final static String EXCEPTION = "EXCEPTION";
}
