package oracle.sysman.eml.ecm.hostpatch;

import java.util.Calendar;

/**
 * A holder for one group's compliance counts and the time of the check. It keeps whatever values
 * it was built with; nothing is derived or checked.
 */
public class HostPatchGroupComplianceInfo {
	
	/**
	 * No check ensures that m_compliantHosts is at most m_totalHosts, or that either count is
	 * non-negative.
	 */
	private int m_totalHosts;
	private int m_compliantHosts;
	/**
	 * This holds the Calendar reference that was passed in, so a change the caller makes to that
	 * object shows through getCheckedDate().
	 */
	private Calendar m_checkedDate;
	
	/**
	* Constructor
	* 
	* @param totalHosts
	* @param compliantHosts
	* @param checkedDate
	 */
	
	public HostPatchGroupComplianceInfo(int totalHosts, int compliantHosts, Calendar checkedDate){
		
		// The fields are set once here and no setter is shown.
		this.m_totalHosts = totalHosts;
		this.m_compliantHosts = compliantHosts;
		// A null checkedDate is stored as is and returned as is.
		this.m_checkedDate = checkedDate;
	}

	/**
	 * Getter for count of total hosts in the group
	 * @return Count of total hosts in the group
	 */
	public int getTotalHosts(){
		// Divide by this only after checking for zero; an empty group gives 0.
		return this.m_totalHosts;
	}
	
	/**
	 * Getter for count of compliant hosts in the group
	 * @return Count of compliant hosts in the group
	 */
	public int getCompliantHosts(){
		return this.m_compliantHosts;
	}
	
	/**
	 * Getter for checkedDate
	 * @return checkedDate for the group
	 */
	public Calendar getCheckedDate(){
		// Returns the stored Calendar itself, not a copy.
		return this.m_checkedDate;
	}
	
}
