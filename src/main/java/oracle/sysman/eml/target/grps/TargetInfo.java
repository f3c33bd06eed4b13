package oracle.sysman.eml.target.grps;

import oracle.sql.RAW;
import oracle.sysman.emSDK.tgt.Target;

/**
 * Target with status, alert and policy counts, and member rollups that apply only when the target
 * is a group.
 */
public class TargetInfo extends Target {

	// instance members
	RAW targetGuid_raw;
	/**
	 * Stored as passed; this class does not check or map status codes.
	 */
	int currentStatus;
	int warningCount;
	int criticalCount;
	int informationPV;
	int warningPV;
	int criticalPV;
	int policyVC;

	/**
	 * Set by callers to mark this target as a root cause; false by default.
	 */
	boolean rootCause;

	// GroupInfo
	int numMembers;
	int numUp;
	int numDown;
	int numBlackedOut;
	int numUnknown;
	/**
	 * Stored as passed; this class gives the count no meaning of its own.
	 */
	int outLinks;

	String hostName;

	public TargetInfo() {
		super();
	}

	/**
	 * @param targetGuid
	 *            The targetGuid to set.
	 */
	public void setTargetGuid_raw(RAW targetGuid) {
		this.targetGuid_raw = targetGuid;
	}

	/**
	 * @return Returns the targetGuid.
	 */
	public RAW getTargetGuid_raw() {
		return targetGuid_raw;
	}

	/**
	 * @param targetStatus
	 *            The targetStatus to set.
	 */
	public void setCurrentStatus(int targetStatus) {
		this.currentStatus = targetStatus;
	}

	/**
	 * @return Returns the targetStatus.
	 */
	public int getCurrentStatus() {
		return currentStatus;
	}

	/**
	 * @param warningCount
	 *            The warningCount to set.
	 */
	public void setWarningCount(int warningCount) {
		this.warningCount = warningCount;
	}

	/**
	 * @return Returns the warningCount.
	 */
	public int getWarningCount() {
		return warningCount;
	}

	/**
	 * @param criticalCount
	 *            The criticalCount to set.
	 */
	public void setCriticalCount(int criticalCount) {
		this.criticalCount = criticalCount;
	}

	/**
	 * @return Returns the criticalCount.
	 */
	public int getCriticalCount() {
		return criticalCount;
	}

	/**
	 * @param informationPV
	 *            The informationPV to set.
	 */
	public void setInformationPV(int informationPV) {
		this.informationPV = informationPV;
	}

	/**
	 * @return Returns the informationPV.
	 */
	public int getInformationPV() {
		return informationPV;
	}

	/**
	 * @param warningPV
	 *            The warningPV to set.
	 */
	public void setWarningPV(int warningPV) {
		this.warningPV = warningPV;
	}

	/**
	 * @return Returns the warningPV.
	 */
	public int getWarningPV() {
		return warningPV;
	}

	/**
	 * @param criticalPV
	 *            The criticalPV to set.
	 */
	public void setCriticalPV(int criticalPV) {
		this.criticalPV = criticalPV;
	}

	/**
	 * @return Returns the criticalPV.
	 */
	public int getCriticalPV() {
		return criticalPV;
	}

	/**
	 * @return Returns the policyVC.
	 */
	public int getPolicyVC() {
		return policyVC;
	}

	/**
	 * @param policyVC
	 *            The policyVC to set.
	 */
	public void setPolicyVC(int policyVC) {
		this.policyVC = policyVC;
	}

	/**
	 * @param numMembers
	 *            the numMembers to set
	 */
	public void setNumMembers(int numMembers) {
		this.numMembers = numMembers;
	}

	/**
	 * @return the numMembers
	 */
	public int getNumMembers() {
		return numMembers;
	}

	/**
	 * @param numUp
	 *            the numUp to set
	 */
	public void setNumUp(int numUp) {
		this.numUp = numUp;
	}

	/**
	 * @return the numUp
	 */
	public int getNumUp() {
		return numUp;
	}

	/**
	 * @param numDown
	 *            the numDown to set
	 */
	public void setNumDown(int numDown) {
		this.numDown = numDown;
	}

	/**
	 * @return the numDown
	 */
	public int getNumDown() {
		return numDown;
	}

	/**
	 * @param numBlackedOut
	 *            the numBlackedOut to set
	 */
	public void setNumBlackedOut(int numBlackedOut) {
		this.numBlackedOut = numBlackedOut;
	}

	/**
	 * @return the numBlackedOut
	 */
	public int getNumBlackedOut() {
		return numBlackedOut;
	}

	/**
	 * @param numUnknown
	 *            the numUnknown to set
	 */
	public void setNumUnknown(int numUnknown) {
		this.numUnknown = numUnknown;
	}

	/**
	 * @return the numUnknown
	 */
	public int getNumUnknown() {
		return numUnknown;
	}

	/**
	 * @param outLinks
	 *            the outLinks to set
	 */
	public void setOutLinks(int outLinks) {
		this.outLinks = outLinks;
	}

	/**
	 * @return the outLinks
	 */
	public int getOutLinks() {
		return outLinks;
	}

	/**
	 * @param hostName
	 *            the hostName to set
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * @return the hostName
	 */
	public String getHostName() {
		return hostName;
	}	

	/**
	 * @param rootCause
	 *            whether this target is a root cause
	 */
	public void setRootCause(boolean rootCause) {
		this.rootCause = rootCause;
	}

	public boolean isRootCause() {
		return this.rootCause;
	}

}
