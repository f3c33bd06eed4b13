package oracle.sysman.eml.host.admin;

import oracle.cabo.ui.data.DictionaryData;

/**
 *  JavaBean for the Administration of Host Aggregate Target classes.
 *  Stores the information needed for the admin screens.
**/

public class AdminBean
{
	protected DictionaryData m_ClassData = null;



	public void setData(DictionaryData theData) {
		m_ClassData = theData;
	}

	public DictionaryData getData() {
		return m_ClassData;
	}



	public  Integer getKey() {
		// All accessors require setData to have been called with non-null data; otherwise they
		// throw NullPointerException.
		return (Integer) m_ClassData.selectValue(null, "key");
	}

	public void setKey(Integer key) {
		m_ClassData.put("key", key);
	}

	public String getStatus() {
		return (String) m_ClassData.selectValue(null, "objectstatus");
	}

	public void setStatus(String status) {
		m_ClassData.put("objectstatus", status);
	}

	public String getValueOfKey(String key) {
		// The value must be a String or null; any other stored type causes a ClassCastException.
		return (String) m_ClassData.selectValue(null, key);
	}

}
