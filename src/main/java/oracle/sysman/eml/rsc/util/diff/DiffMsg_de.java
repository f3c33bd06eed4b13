/*
 * German message table for the same DiffMsgID keys as the base DiffMsg; ResourceBundle selects it
 * for German locales by its _de suffix.
 */
package oracle.sysman.eml.rsc.util.diff;

import java.util.ListResourceBundle;

/**
 * @ems.message text="German translation specific to Oracle EM diff utility"
 * @ems.translation language="de"
 */
public class DiffMsg_de extends ListResourceBundle 
{
	/**
	 * A null key or value here makes ListResourceBundle throw NullPointerException when it loads
	 * the rows.
	 */
	static final Object[][] contents = {
	    
  		{ DiffMsgID.CANNOT_READ_FILE1, "File1 kann nicht gelesen werden: " },
  		{ DiffMsgID.CANNOT_READ_FILE2, "File2 kann nicht gelesen werden: " },
  		{ DiffMsgID.NOT_FOUND_FILE1, "File1 nicht gefunden: " },
  		{ DiffMsgID.NOT_FOUND_FILE2, "File2 nicht gefunden: " },
  		{ DiffMsgID.READ_ERROR_FILE1, "Fehler beim Lesen von file1: " },
  		{ DiffMsgID.READ_ERROR_FILE2, "Fehler beim Lesen von file2: " },
  		{ DiffMsgID.NULL_POINTER_OBJECT1, "Null-Pointer auf Object1: " },
  		{ DiffMsgID.NULL_POINTER_OBJECT2, "Null-Pointer auf Object2: " },
  		{ DiffMsgID.EXCEPTION, "Exception: " },
    };
    
    /**
     * Hands back the static array itself, not a copy.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
