/*
 * Declares accessors for a transaction made of six child parts: the transaction with its
 * properties, the step definitions, the step-group definitions, and three threshold arrays that
 * share one type but are read and written separately for the transaction, its steps and its step
 * groups.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public interface MgmtBcnTransactionType {
    public void setMgmtBcnTxnWithProps(MgmtBcnTxnWithPropsType mgmtBcnTxnWithProps);
    public MgmtBcnTxnWithPropsType getMgmtBcnTxnWithProps();
    public void setStepsDefnWithProps(MgmtBcnStepWithPropsArray stepsDefnWithProps);
    public MgmtBcnStepWithPropsArray getStepsDefnWithProps();
    public void setStepgroupsDefn(MgmtBcnStepgroupArray stepgroupsDefn);
    public MgmtBcnStepgroupArray getStepgroupsDefn();
    public void setTxnThresholds(MgmtBcnThresholdArray txnThresholds);
    public MgmtBcnThresholdArray getTxnThresholds();
    public void setStepThresholds(MgmtBcnThresholdArray stepThresholds);
    public MgmtBcnThresholdArray getStepThresholds();
    public void setStepgroupThresholds(MgmtBcnThresholdArray stepgroupThresholds);
    public MgmtBcnThresholdArray getStepgroupThresholds();
}
