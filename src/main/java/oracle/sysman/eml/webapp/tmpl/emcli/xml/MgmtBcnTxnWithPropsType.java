package oracle.sysman.eml.webapp.tmpl.emcli.xml;

/**
 * XML content interface for xml schema complexType mgmt_bcn_txn_with_propsType
 */
public interface MgmtBcnTxnWithPropsType
  {
    /**
     * Setter for element mgmt_bcn_txn 
     * @param v
     */
    public void setMgmtBcnTxn(MgmtBcnTxnType v);

    /**
     * Getter for element mgmt_bcn_txn 
     * @return the value
     */
    public MgmtBcnTxnType getMgmtBcnTxn();

    /**
     * Setter for element properties 
     * @param v
     */
    public void setProperties(MgmtBcnNvpairArray v);

    /**
     * Getter for element properties 
     * @return the value
     */
    public MgmtBcnNvpairArray getProperties();

    /**
     * Setter for element per_bcn_properties 
     * @param v
     */
    public void setPerBcnProperties(MgmtBcnPerbcnNvpairArray v);

    /**
     * Getter for element per_bcn_properties 
     * @return the value
     */
    public MgmtBcnPerbcnNvpairArray getPerBcnProperties();

  }
