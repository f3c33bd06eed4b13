/*
 * Declares accessors for seven string values that make up a threshold key: three numbered key
 * parts, a metric name and column, and two GUID values, each read and written by name.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public interface MgmtBcnThresholdKeyType {
    public void setKeyPart4(String keyPart4);
    public String getKeyPart4();
    public void setKeyPart5(String keyPart5);
    public String getKeyPart5();
    public void setKeyPart3(String keyPart3);
    public String getKeyPart3();
    public void setMetricColumn(String metricColumn);
    public String getMetricColumn();
    public void setMetricName(String metricName);
    public String getMetricName();
    public void setTxnGuid(String txnGuid);
    public String getTxnGuid();
    public void setBcnGuid(String bcnGuid);
    public String getBcnGuid();
}
