/*
 * Binds the mgmt_bcn_txn_with_props element to a bean. Its child getters, setters and child-slot
 * order all come from MgmtBcnTxnWithPropsTypeImpl, so these constructors only fix the element name
 * and namespace.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * XML content bean implementation for xml schema element mgmt_bcn_txn_with_props
 *  @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnWithProps
 */
public class MgmtBcnTxnWithPropsImpl extends MgmtBcnTxnWithPropsTypeImpl implements MgmtBcnTxnWithProps
{
  public MgmtBcnTxnWithPropsImpl()
  {}

  public MgmtBcnTxnWithPropsImpl(XMLDocument doc)
  {
    // Uses the element name rather than the complexType name;
    // ObjectFactory.createMgmtBcnTxnWithProps builds beans this way.
    super("mgmt_bcn_txn_with_props", "template", doc);
  }
   
  public MgmtBcnTxnWithPropsImpl(String name, String namespace, XMLDocument doc)
  {
    super(name, namespace, doc);
  }

  /**
   * ObjectFactory.unmarshal wraps an existing parsed element here.
   */
  public MgmtBcnTxnWithPropsImpl(XMLElement xe)
  {
    super(xe);
  }

  


}
