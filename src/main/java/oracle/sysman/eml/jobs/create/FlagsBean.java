package oracle.sysman.eml.jobs.create;

import oracle.sysman.eml.jobs.JobUtil;

/**
 * Carries the scenario inputs used to choose page modes and buttons, plus a bit set of page
 * elements the user changed.
 */
public class FlagsBean {
	/**
	 * Page elements that can be marked as changed.
	 */
	public static final int DESCRIPTION 	= 1;						// 1
	public static final int TARGETS 		= DESCRIPTION  << 1;		// 2
	public static final int TASKS 			= DESCRIPTION  << 2;		// 4
	public static final int PARAMETERS 		= DESCRIPTION  << 3;		// 8
	public static final int CREDENTIALS 	= DESCRIPTION  << 4;		// 16
	public static final int SCHEDULE 		= DESCRIPTION  << 5;		// 32
	public static final int ACCESS 			= DESCRIPTION  << 6;		// 64
	public static final int CREATENOTIFICATION = DESCRIPTION  << 7;		// 128
	
	//	 Action details
	private String m_action = "createNew";							// create, copy, edit or view
	private String m_ctxType = "ctxActive";
	
	private String m_type = "TypeJob";
	private boolean m_canEdit = false;
	private boolean m_expired = false;
	private boolean m_defaultUI = true;
	private String m_userType = "view";
	private boolean m_isInfoDisplayed;
	private boolean m_bReassigned = false;
	// Track if user has VIEW privileges on targets of the job
	private boolean m_bViewOnTargets = true;

	private int m_changedElements;

	FlagsBean() {
		// package-private so that client classes don't use this
	}
	
	public boolean isCredsCopied() {
		// Defaults to true; only a non-owner using a create-like action gets false.
		boolean bRet = true;
		
		// Credentials are not copied when a user other than the owner uses create like.
		if ((!m_userType.equals("owner")) && JobUtil.isCreateLikeAction(this.m_action)) {
			bRet = false;
		}
		
		return bRet;
	}

	public boolean useCurrentOverrideCreds()
	{
		boolean retVal = true;
		
		// Only the owner keeps the current override credentials when editing or viewing.
		if (!m_userType.equals("owner") 
			&& (m_action.equals("editJob") || m_action.equals("viewJob")))
		{
			retVal = false;
		}

		return retVal;
	}
	
	/**
	 * @return true if CA credentials need to be dropped, which is the case when
	 * a user other than the owner edits a target CA.
	 */
	public boolean dropCACredentials() {
		return m_action.equals("editJob")
			&& (m_ctxType.equals("msTargetCA") || m_ctxType.equals("targetCA"))
			&& !m_userType.equals("owner");	
	}

	public void setAction(String action) {
		this.m_action = action;
	}


	public String getAction() {
		return m_action;
	}

	public void setCtxType(String ctxType) {
		this.m_ctxType = ctxType;
	}

	public String getCtxType() {
		return m_ctxType;
	}

	public void setCanEdit(boolean canEdit) {
		this.m_canEdit = canEdit;
	}

	public boolean getCanEdit() {
		return m_canEdit;
	}

	public void setExpired(boolean expired) {
		this.m_expired = expired;
	}

	public boolean getExpired() {
		return m_expired;
	}
	public void setDefaultUI(boolean defaultUI) {
		this.m_defaultUI = defaultUI;
	}

	public boolean getDefaultUI() {
		return m_defaultUI;
	}

	public void setUserType(String userType) {
		this.m_userType = userType;
	}

	public String getUserType() {
		return m_userType;
	}
	
	public boolean getIsInfoDisplayed() {
		return m_isInfoDisplayed;
	}
	public void setIsInfoDisplayed(boolean isInfoDisplayed) {
		this.m_isInfoDisplayed = isInfoDisplayed;
	}

	public boolean isReassigned() {
		return m_bReassigned;
	}
	
	public void setReassigned(boolean m_bReassigned) {
		this.m_bReassigned = m_bReassigned;
	}
	
	
	public boolean hasViewOnTargets() {
		return m_bViewOnTargets;
	}
	
	public void setViewOnTargets(boolean m_bViewOnTargets) {
		this.m_bViewOnTargets = m_bViewOnTargets;
	}
	
	
	
	public void setType(String type)
	{
		this.m_type = type;
	}
	
	public String getType()
	{
		return m_type;
	}

	public void change(int element) {
		this.m_changedElements |= element;
	}

	public boolean isChanged(int element) {
		// With a combined mask this is true only if every bit in it has been set, e.g.
		// TARGETS|TASKS (6) needs both.
		return (this.m_changedElements & element) == element;
	}
	
	/**
	 * Events other than submit, edit and saveToLibrary are always accepted; the three named ones
	 * are valid only when the matching button is shown.
	 */
	public boolean isOperationValid(String event) {
		boolean bValid = true;
		// Get display flags
		DisplayFlags dispFlags = DisplayFlags.getDisplayFlags(this);
		
		if (dispFlags != null) {
			int showButtons = dispFlags.getButtonsToDisplay();
			// Handle submit case
			if ("submit".equals(event)) {
				bValid = ((showButtons & DisplayFlags.SUBMIT_BUTTON) == DisplayFlags.SUBMIT_BUTTON);
			} 
			// Handle Editing job case
			else if ("edit".equals(event)) {
				bValid = ((showButtons & DisplayFlags.EDIT_BUTTON) == DisplayFlags.EDIT_BUTTON); 
			}
			// Handle Copy to library case
			else if ("saveToLibrary".equals(event)) {
				bValid = ((showButtons & DisplayFlags.SAVE_BUTTON) == DisplayFlags.SAVE_BUTTON);
			}
		}
		return bValid;
	}
}
