/*
 * Wraps one history row, stored as a map of column key to value, so a UI table can read its cells
 * by key and list its columns.
 */
package oracle.sysman.eml.ecm.track;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.RenderingContext;
import java.util.Enumeration;

import oracle.cabo.ui.data.KeyedDataObject;

public class HistoryDataObject implements KeyedDataObject {

	private ArrayMap m_rowData = null;

	public HistoryDataObject(ArrayMap rowData) {
		m_rowData = rowData;
	}

	public Object selectValue(RenderingContext rc, Object select) {
		try {
			// Calling toString makes a null key throw, which the catch turns into an "Error: "
			// string instead of an exception.
			select.toString();
			return m_rowData.get(select);
		} catch (Throwable t) {
			return "Error: " + t.getMessage();
		}
	}

	/** The row's column keys. */
	public Enumeration keys(RenderingContext rc) {
		return m_rowData.keys();
	}

}
