/*
 * Orders alert table rows by their numeric Severity_Code value, for the severity column.
 */
package oracle.sysman.eml.mntr.host.mgmt;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

class SeverityComparator implements Comparator, Serializable {

	private static final String SEVERITY_CODE_KEY = "Severity_Code";

	public int compare(Object o1, Object o2) {
		DataObject obj1 = (DataObject)o1;
		DataObject obj2 = (DataObject)o2;
		int sc1 = -1;
		int sc2 = -1;
		try {
			sc1 = Integer.parseInt((String)obj1.selectValue(null, SEVERITY_CODE_KEY));
		}
		catch(Exception e) {
			sc1 = -1;
		}
		try {
			sc2 = Integer.parseInt((String)obj2.selectValue(null, SEVERITY_CODE_KEY));
		}
		catch(Exception e) {
			sc2 = -1;
		}
		// Missing or unparseable codes count as -1, so they sort below any code of 0 or more.
		return sc1 - sc2;
	}
}
