/*
 * Declares accessors for a threshold: an occurrence count and integer operators, warning and
 * critical threshold strings, and a nested key object saying what the threshold applies to.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public interface MgmtBcnThresholdType {
    public void setNumOccurrences(int numOccurrences);
    public int getNumOccurrences();
    public void setWarningThreshold(String warningThreshold);
    public String getWarningThreshold();
    public void setWarningOperator(int warningOperator);
    public int getWarningOperator();
    public void setCriticalOperator(int criticalOperator);
    public int getCriticalOperator();
    public void setCriticalThreshold(String criticalThreshold);
    public String getCriticalThreshold();
    public void setMgmtBcnThresholdKey(MgmtBcnThresholdKeyType mgmtBcnThresholdKey);
    public MgmtBcnThresholdKeyType getMgmtBcnThresholdKey();
}
