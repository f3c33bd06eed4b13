/*
 * Declares typed accessors for a transaction's properties: two boolean flags read through
 * is-prefixed getters, four strings and an integer version.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public interface MgmtBcnTxnType {
    public void setIsRepresentative(boolean isRepresentative);
    public boolean isIsRepresentative();
    public void setMonitoring(boolean monitoring);
    public boolean isMonitoring();
    public void setDescription(String description);
    public String getDescription();
    public void setTxnType(String txnType);
    public String getTxnType();
    public void setName(String name);
    public String getName();
    public void setTgtTz(String tgtTz);
    public String getTgtTz();
    public void setVersion(int version);
    public int getVersion();
}
