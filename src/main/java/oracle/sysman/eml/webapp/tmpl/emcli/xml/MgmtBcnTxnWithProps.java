package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

/**
 * XML content interface for xml schema element mgmt_bcn_txn_with_props
 */
public interface MgmtBcnTxnWithProps extends MgmtBcnTxnWithPropsType, Element 
  {
  }
