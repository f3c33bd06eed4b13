/*
 * Holds what a transaction deletion status or confirmation page reads: header, message type,
 * confirmation type, operation, transaction GUID, OK event, button labels and destinations. Most
 * setters store a value only while the field is still null, so the first call wins and later calls
 * are ignored. The button label and rendering flag are derived from the confirmation type on each
 * read, so setConfirmationType must run before getButtonLabel or getIsRendered. Destinations join
 * a base path and a page name and add the inherited target name and type as URL properties.
 */
package oracle.sysman.eml.beacon.data;

import java.util.HashMap;

import oracle.sysman.eml.beacon.BeaconIntegration;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class TransactionDeletionStatus extends MetricBaseObject {
	private static final Category m_log = Category.getInstance("console.csm.beacon");
	private String headerAndTitle=null;
	private String formDestination=null;
	private String messageType=null;
	private String confirmationType=null;
	private String okButtonLabel=null;
	private String cancelButtonLabel=null;
	private String buttonLabel=null;
	private String buttonDestination=null;
	private String okEvent=null;
	private String transactionGUID=null;
	private String operation=null;
	private String isRendered=null;
	/**
	 * Bundle base name passed to the inherited getString for every label lookup, so YES, NO and OK
	 * all come from the beacon resources.
	 */
	private static final String className = BeaconResourceBundle.class.getName();
	
	public String getFormDestination() {
		if(m_log.isDebugEnabled())
			m_log.debug("get formDestination: " + formDestination);
		return formDestination;
	}

	public String getString(String key) {
		return super.getString(className,key);
	}
	
	public String getHeaderAndTitle() {
		return headerAndTitle;
	}
	
	/**
	 * Falls back to the YES string when nothing was stored, and caches it in the field so later
	 * calls skip the lookup.
	 */
	public String getOkButtonLabel() {
		if(okButtonLabel==null)
			okButtonLabel = getString("YES");
		return okButtonLabel;
	}

	/**
	 * Recomputed on each call: beforeOperation gives NO, afterOperation gives OK and any other
	 * type gives an empty string, overwriting whatever setButtonLabel stored.
	 */
	public String getButtonLabel()	{
		if(m_log.isDebugEnabled())
			m_log.debug("In getButtonLabel()");
		if (getConfirmationType().equals("beforeOperation"))
			buttonLabel = getString("NO");
		else if (getConfirmationType().equals("afterOperation"))
			buttonLabel = getString("OK");
		else
			buttonLabel="";
		return buttonLabel;
	}

	public String getButtonDestination() {
		return buttonDestination;
	}

	public String getOkEvent() {
		return this.okEvent;
	}
	
	/**
	 * For any other confirmation type the previous value is returned unchanged, which is null if
	 * neither known type was ever seen.
	 */
	public String getIsRendered() {
		if (getConfirmationType().equals("beforeOperation"))
			isRendered="true";
		else if (getConfirmationType().equals("afterOperation"))
			isRendered="false";
		return isRendered;
	}
	
	public String getMessageType() {
		return messageType;
	}

	public String getOperation() {
		return operation;
	}

	public String getConfirmationType() {
		return confirmationType;
	}

	public String getTransactionGUID() {
		return transactionGUID;
	}
	
	public void setFormDestination(String basePath) {
		// Always overwrites; a basePath of "/em" yields
		// "/em/monitoring/beacon/transactionDeletionStatus".
		formDestination = basePath + "/" + "monitoring/beacon/transactionDeletionStatus";
		if(m_log.isDebugEnabled())
			m_log.debug("Set formDestination from TransactionDeletionStatus: " + formDestination);

	}
	
	public void setHeaderAndTitle(String statusMessage) {
		// Set-once: a later call cannot replace a header already stored, the same rule the setters
		// below follow.
		if (headerAndTitle == null)
			headerAndTitle = statusMessage;
	}
	
	public void setButtonLabel(String label) {
		if (buttonLabel == null)
			buttonLabel=label;
	}
	
	public String setButtonDestination(String basePath, String page) {
		HashMap pageProperties = new HashMap();
		String path = null;
		// Only the beacon home page and the beacon performance page get target and type
		// properties, each only when non-null; page must not be null.
		if((page.equals(BeaconIntegration.BEACON_HOMEPAGE)) ||
				(page.equals("monitoring/beacon/beaconPerfPage"))){
			if(this.getTargetName() != null)
				pageProperties.put("target", this.getTargetName());
			if(this.getTargetType() != null)
				pageProperties.put("type", this.getTargetType());
		}
		path = basePath + "/" + page;
		buttonDestination = URLUtil.getDestination(path, pageProperties);
		if (m_log.isDebugEnabled())
			m_log.debug("buttonDestination: " + buttonDestination);
		return buttonDestination;
	}
	
	public String setOkButtonDestination(String basePath, String page) {
		HashMap pageProperties = new HashMap();
		String path = null;
		// Unlike setButtonDestination, keeps any destination already stored, and when it builds
		// one it attaches target and type for every page.
		if (buttonDestination == null) {
			if(this.getTargetName() != null)
				pageProperties.put("target", this.getTargetName());
			if(this.getTargetType() != null)
				pageProperties.put("type", this.getTargetType());
			path = basePath + "/" + page;
			buttonDestination = URLUtil.getDestination(path, pageProperties);
		}
		if (m_log.isDebugEnabled())
			m_log.debug("buttonDestination: " + buttonDestination);
		return buttonDestination;
	}
	
	public void setOkEvent(String event) {
		if (okEvent==null)
			okEvent = event;
		if(m_log.isDebugEnabled())
			m_log.debug("okEvent " + this.okEvent);
	}
	
	public void setMessageType(String type) {
		if (messageType == null)
			messageType = type;
		if (m_log.isDebugEnabled())
			m_log.debug("messageType " + this.messageType);
	}
	
	public void setOperation(String newOperation) {
		if (operation == null)
			operation = newOperation;
		if (m_log.isDebugEnabled())
			m_log.debug("operation " + this.operation);
	}
	
	public void setConfirmationType(String type) {
		if (confirmationType == null)
			confirmationType = type;
		if (m_log.isDebugEnabled())
			m_log.debug("confirmationType " + this.confirmationType);
	}
	
	public void setTransactionGUID(String guid) {
		if (transactionGUID == null)
			transactionGUID = guid;		
		if (m_log.isDebugEnabled())
			m_log.debug("transactionGUID " + this.transactionGUID);
	}
}
