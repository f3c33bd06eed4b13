package oracle.sysman.eml.webapp.tmpl.emcli.xml;

/**
 * Interface stub for "MgmtBcnPerbcnNvpair" XMLType 
 * as captured by the EM template framework
 */
public interface MgmtBcnPerbcnNvpairType {

    /**
     * bcn_guid is an attribute. nvpairlist is the one child element.
     */
    public void setBcnGuid(String bcnGuid);
    public String getBcnGuid();
    public void setNvpairlist(MgmtBcnNvpairArray nvpairlist);
    public MgmtBcnNvpairArray getNvpairlist();

}
