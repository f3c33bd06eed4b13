/*
 * A plain holder for related values: transaction data, a WSDL address, a return URL, wizard and
 * page modes, breadcrumbs, a user name, password and realm, and status flags with an error code.
 * Every member is a getter or setter with no checks, so each value is stored and returned exactly
 * as given, null included. No member reads another field, so the setters can be called in any
 * order.
 */
package oracle.sysman.eml.chronos.data;

import java.util.Vector;

public class SoapIPBean{

	private TransactionData txnData;
	
	private String wsdlURL;	
	
	private String returnUrl;	
	
	private String wizardMode;

	private String pageMode;
	
	private Vector breadCrumbs;

	private String username;
	
	private String password;
	
	private String realm;
    
    /**
     * usableService starts true, unlike the other flags, which start false until set.
     */
    private boolean usableService = true;
    
    private boolean templateMode;
    
    /**
     * changed and error are independent flags; nothing in this class sets or clears one from the
     * other.
     */
    private boolean changed;
    private boolean error;
    
    /**
     * The error code stays 0 until setErrorCode is called, and setError leaves it unchanged.
     */
    private int errorCode=0;
    

	/**
	 * @return the errorCode
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setError(boolean error){
		this.error = error;
	}
	
	public boolean isError(){
		return this.error;
	}
	
	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public boolean isTemplateMode() {
		return templateMode;
	}

	public void setTemplateMode(boolean templateMode) {
		this.templateMode = templateMode;
	}

	public boolean isUsableService(){
    	return usableService;
    }
    
    public void setUsableService(boolean usableService){
    	this.usableService = usableService;
    }

	public void setTxnData(TransactionData txnData)
	{
		this.txnData = txnData;	
	}

	public TransactionData getTxnData()
	{
 	return txnData;	
	}
	
	public void setWsdlURL(String wsdlURL)
	{
		this.wsdlURL = wsdlURL;	
	}

	public String getWsdlURL()
	{
		return wsdlURL;	
	}
	
	
	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public String getReturnUrl() {
		return returnUrl;
	}	
	
	public void setWizardMode(String wizardMode) {
		this.wizardMode = wizardMode;
	}

	public String getWizardMode() {
		return wizardMode;
	}	
	
	public void setPageMode(String pageMode) {
		this.pageMode = pageMode;
	}

	public String getPageMode() {
		return pageMode;
	}

	public void setBreadCrumbs(Vector breadCrumbs) {
		this.breadCrumbs = breadCrumbs;
	}

	public Vector getBreadCrumbs() {
		return breadCrumbs;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}
	
	public void setRealm(String realm) {
		this.realm = realm;
	}

	public String getRealm() {
		return realm;
	}
	
}
