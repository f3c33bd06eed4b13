/*
 * Holds one SOAP step's settings: a WSDL address, an operation call text, an endpoint, a message
 * with its type, and an edit-mode flag, each behind a plain getter and setter.
 */
package oracle.sysman.eml.chronos.data;

public class SoapSegTxnData{
	private boolean editMode;
	/**
	 * These fields have package access, so classes in this package can read and write them
	 * directly without going through the setters.
	 */
	String wsdl;
	String populatedOperation;
	String soapEndpoint;
	String messageType;
	String message; 
	
	public String getWsdl() {
		return wsdl;
	}

	public void setWsdl(String wsdl) {
		this.wsdl = wsdl;
	}

	public String getPopulatedOperation() {
		return populatedOperation;
	}

	public void setPopulatedOperation(String populatedOperation) {
		this.populatedOperation = populatedOperation;
	}

	public String getSoapEndpoint() {
		return soapEndpoint;
	}

	public void setSoapEndpoint(String soapEndpoint) {
		this.soapEndpoint = soapEndpoint;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	
}
