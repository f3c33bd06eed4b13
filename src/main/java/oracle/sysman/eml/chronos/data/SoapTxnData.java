/*
 * Carries the state shared across a SOAP test flow: wizard and navigation modes, a return URL, the
 * WSDL and a server URL, a MessageBoxBean, error and template flags, a SoapBean, transaction data,
 * breadcrumbs, and a string-keyed map for test values. Apart from that map, each member is a plain
 * getter or setter that stores or returns its value unchanged.
 */
package oracle.sysman.eml.chronos.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.cabo.ui.beans.message.MessageBoxBean;

public class SoapTxnData
{
    private String wizardMode;

    private String returnURL;
    
    private String navMode;

    private String wsdl;

    private String omsURL;
    
    private MessageBoxBean messageBoxBean;
    
    private boolean isError;
    
    private boolean isTemplateMode;
    
    private SoapBean soapBean;

    private TransactionData txnData;

    private Vector breadCrumbs;

    /**
     * The map is created with the object, so getSoapTestData and setSoapTestData work at once; a
     * missing key gives null, and setting an existing key replaces its value.
     */
    private Map soapTestData = new HashMap();

    public Object getSoapTestData(String key)
    {
        return soapTestData.get(key);
    }

    public void setSoapTestData(String key, Object data)
    {
        this.soapTestData.put(key, data);
    }

    public String getOmsURL()
    {
        return omsURL;
    }

    public void setOmsURL(String omsURL)
    {
        this.omsURL = omsURL;
    }

    public MessageBoxBean getMessageBoxBean()
    {
        return messageBoxBean;
    }

    public void setMessageBoxBean(MessageBoxBean messageBoxBean)
    {
        this.messageBoxBean = messageBoxBean;
    }

    public boolean isError()
    {
        return isError;
    }

    public void setError(boolean isError)
    {
        this.isError = isError;
    }

    public boolean isTemplateMode()
    {
        return isTemplateMode;
    }

    public void setTemplateMode(boolean isTemplateMode)
    {
        this.isTemplateMode = isTemplateMode;
    }

    public Vector getBreadCrumbs()
    {
        return breadCrumbs;
    }

    public void setBreadCrumbs(Vector breadCrumbs)
    {
        this.breadCrumbs = breadCrumbs;
    }

    public String getWizardMode()
    {
        return wizardMode;
    }

    public void setWizardMode(String wizardMode)
    {
        this.wizardMode = wizardMode;
    }

    public String getReturnURL()
    {
        return returnURL;
    }

    public void setReturnURL(String returnURL)
    {
        this.returnURL = returnURL;
    }

    public String getNavMode()
    {
        return navMode;
    }

    public void setNavMode(String navMode)
    {
        this.navMode = navMode;
    }

    public String getWsdl()
    {
        return wsdl;
    }

    public void setWsdl(String wsdl)
    {
        this.wsdl = wsdl;
    }

    public TransactionData getTxnData()
    {
        return txnData;
    }

    public void setTxnData(TransactionData txnData)
    {
        this.txnData = txnData;
    }

}
