/*
 * Declares access to the bcn_guid string and the propnames child array of one entry.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public interface MgmtBcnPerbcnPnamesType {

    public void setBcnGuid(String bcnGuid);
    public String getBcnGuid();
    public void setPropnames(MgmtBcnNvpairArray propnames); 
    public MgmtBcnNvpairArray getPropnames(); 
       
}
