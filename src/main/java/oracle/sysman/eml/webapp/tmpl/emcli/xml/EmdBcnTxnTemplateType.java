/*
 * Contract for a transaction template's content: a get and set pair for each of six child parts,
 * namely the transaction with its properties, step definitions, step groups, and thresholds at
 * transaction, step and step group level.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public interface EmdBcnTxnTemplateType {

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
