/*
 * English message table keyed by the DiffMsgID constants; ResourceBundle falls back to it for any
 * key that a locale-suffixed bundle lacks.
 */
package oracle.sysman.eml.rsc.util.diff;

import java.util.ListResourceBundle;

public class DiffMsg extends ListResourceBundle
{
	/**
	 * Each row is a key/value pair, and every value ends in a colon and a space.
	 */
	static final Object[][] contents = {
		{ DiffMsgID.CANNOT_READ_FILE1, "Cannot read file1: " },
		{ DiffMsgID.CANNOT_READ_FILE2, "Cannot read file2: " },
		{ DiffMsgID.NOT_FOUND_FILE1, "File1 Not Found: " },
		{ DiffMsgID.NOT_FOUND_FILE2, "File2 Not Found: " },
		{ DiffMsgID.READ_ERROR_FILE1, "Read error on file1: " },
		{ DiffMsgID.READ_ERROR_FILE2, "Read error on file2: " },
		{ DiffMsgID.NULL_POINTER_OBJECT1, "Null Pointer on Object1: " },
		{ DiffMsgID.NULL_POINTER_OBJECT2, "Null Pointer on Object2: " },
		{ DiffMsgID.EXCEPTION, "Exception: " },
	}
	;
	@Override
	public Object[][] getContents()
	{
		return contents;
	}
}
