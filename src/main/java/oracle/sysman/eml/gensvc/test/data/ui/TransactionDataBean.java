/*
 * Exposes the transaction's id, name, target name and target type both through getters and as bean
 * values under the TXN_ID, TXN_NAME, TARGET_NAME and TARGET_TYPE keys. Its fields are protected,
 * so subclasses build on the same transaction and beacon list.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;

/**
 * Bean holding a transaction, its instance id and the available beacons.
 **/
public class TransactionDataBean extends PageViewBean
{
    protected TransactionData txnData;

    protected Beacon[] allBeacons;
    protected String instanceID;

    public static final String TXN_ID = "TXN_ID";
    public static final String TXN_NAME = "TXN_NAME";
    public static final String TARGET_NAME = "TARGET_NAME";
    public static final String TARGET_TYPE = "TARGET_TYPE";

    /**
     * Rejects a null transaction, instance id or beacon array with a NullPointerException before
     * storing anything. The four values are copied into the bean at construction, so later changes
     * to the transaction object do not update them.
     */
    public TransactionDataBean(TransactionData txnData, String instanceID, Beacon[] allBeacons)
    {
        super();
        if(txnData == null || allBeacons == null || instanceID == null)
            throw new NullPointerException();
            
        this.txnData = txnData;
        this.instanceID = instanceID;
        this.allBeacons = allBeacons;

        put(TXN_ID, getTransactionId());
        put(TXN_NAME, getTransactionName());
        put(TARGET_NAME, getTargetName());
        put(TARGET_TYPE, getTargetType());
    }

    public TransactionData getTransactionData()
    {
        return txnData;
    }

    /**
     * Each getter returns null rather than failing when txnData is null.
     */
    public String getTransactionId()
    {
        if(txnData != null)
            return txnData.getId();
        return null;
    }

    public String getTransactionName()
    {
        if(txnData != null)
            return txnData.getName();
        return null;
    }

    public String getTargetName()
    {
        if(txnData != null)
            return txnData.getTargetName();
        return null;
    }

    public String getTargetType()
    {
        if(txnData != null)
            return txnData.getTargetType();
        return null;
    }

    public Beacon[] getAllBeacons()
    {
        return allBeacons;
    }

    /**
     * Both overrides do nothing here, so this bean has no input checks and no request-time data
     * preparation of its own.
     */
    @Override
    public void validate(HttpServletRequest request)
        throws GenSvcException
    {
    }
                
    @Override
    public void prepareData(HttpServletRequest request)
        throws GenSvcException
    {
    }
}
