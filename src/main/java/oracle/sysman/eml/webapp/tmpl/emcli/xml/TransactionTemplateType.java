package oracle.sysman.eml.webapp.tmpl.emcli.xml;

/**
 * Object interface for complex type transaction-template-type.
 */
public interface TransactionTemplateType
{
    /**
     * Set the value of attribute template_type.
     */
    public void setTemplateType(String templateType);

    /**
     * Get the value of attribute template_type.
     */
    public String getTemplateType();

    /**
     * Set the value of element variables.
     */
    public void setVariables(VariablesType variables);

    /**
     * Get the value of element variables.
     */
    public VariablesType getVariables();

    /**
     * Set the value of element transactions.
     */
    public void setTransactions(MgmtBcnTransactionArray transactions);

    /**
     * Get the value of element transactions.
     */
    public MgmtBcnTransactionArray getTransactions();
}
