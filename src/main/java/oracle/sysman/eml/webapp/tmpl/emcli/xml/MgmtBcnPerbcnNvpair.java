package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

/**
 * Interface stub for "mgmt_bcn_perbcn_nvpair" XMLElement 
 * as captured by the EM template framework
 */
public interface MgmtBcnPerbcnNvpair extends MgmtBcnPerbcnNvpairType, Element {
}
