package oracle.sysman.eml.ecm.track;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public class HistoryDataObject implements DataObject {

	private ArrayMap m_rowData = null;

	public HistoryDataObject(ArrayMap rowData) {
		m_rowData = rowData;
	}

	/**
	 * Any failure in the lookup, including a null key, is shown in the cell as an "Error: " text
	 * instead of breaking the table render.
	 */
	public Object selectValue(RenderingContext rc, Object select) {
		try {
			select.toString();
			return m_rowData.get(select);
		} catch (Throwable t) {
			return "Error: " + t.getMessage();
		}
	}

}
