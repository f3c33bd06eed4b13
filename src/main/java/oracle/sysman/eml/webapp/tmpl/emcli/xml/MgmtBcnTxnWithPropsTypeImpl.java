package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * XML content bean implementation for xml schema complexType element mgmt_bcn_txn_with_propsType 
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnWithPropsType
 */
public class MgmtBcnTxnWithPropsTypeImpl extends JaxbNode implements MgmtBcnTxnWithPropsType
{
  public MgmtBcnTxnWithPropsTypeImpl()
  {}

  public MgmtBcnTxnWithPropsTypeImpl(XMLDocument doc)
  {
    super("mgmt_bcn_txn_with_propsType", "template", doc);
  }
   
  public MgmtBcnTxnWithPropsTypeImpl(String name, String namespace, XMLDocument doc)
  {
    super(name, namespace, doc);
  }

  public MgmtBcnTxnWithPropsTypeImpl(XMLElement xe)
  {
    super(xe);
  }

  /**
   * Setter for element mgmt_bcn_txn 
   * @param v
   */
  public void setMgmtBcnTxn(MgmtBcnTxnType v)
  {
    // Slot index 0 must match the position of "mgmt_bcn_txn" in the schema ordering array; setter
    // and getter rely on the same index.
    super.setElement("mgmt_bcn_txn", "template", (JaxbNode)v, 0);
  }

  /**
   * Getter for element mgmt_bcn_txn 
   * @return the value
   */
  public MgmtBcnTxnType getMgmtBcnTxn()
  {
    // A fresh default bean is passed in for the case where the child is absent; every call builds
    // one, even when the child exists.
    return (MgmtBcnTxnType)super.getElement("mgmt_bcn_txn", "template", new MgmtBcnTxnTypeImpl(getOwnerDocument()), 0);
  }

  /**
   * Setter for element properties 
   * @param v
   */
  public void setProperties(MgmtBcnNvpairArray v)
  {
    // Slot 1 corresponds to "properties", the second entry of the ordering array.
    super.setElement("properties", "template", (JaxbNode)v, 1);
  }

  /**
   * Getter for element properties 
   * @return the value
   */
  public MgmtBcnNvpairArray getProperties()
  {
    return (MgmtBcnNvpairArray)super.getElement("properties", "template", new MgmtBcnNvpairArrayImpl(getOwnerDocument()), 1);
  }

  /**
   * Setter for element per_bcn_properties 
   * @param v
   */
  public void setPerBcnProperties(MgmtBcnPerbcnNvpairArray v)
  {
    // Slot 2 corresponds to "per_bcn_properties"; changing the array order without changing these
    // indices would put children in the wrong slots.
    super.setElement("per_bcn_properties", "template", (JaxbNode)v, 2);
  }

  /**
   * Getter for element per_bcn_properties 
   * @return the value
   */
  public MgmtBcnPerbcnNvpairArray getPerBcnProperties()
  {
    return (MgmtBcnPerbcnNvpairArray)super.getElement("per_bcn_properties", "template", new MgmtBcnPerbcnNvpairArrayImpl(getOwnerDocument()), 2);
  }

  @Override
  public void populateNodeArray(XMLNode xn)
  {
    XMLNode child = (XMLNode)xn.getFirstChild();
    int n = 0;
    while (child != null)
    {
      String elem = child.getLocalName();
      String ns = child.getNamespaceURI();
      // Non-element nodes are skipped here, so the later elem != null tests always pass.
      if (elem == null) {
        child = (XMLNode)child.getNextSibling(); n++;
        continue;
      }
      // A child with no namespace is treated as "", so unqualified children never match "template"
      // and are not registered.
      if (ns == null) ns = "";
      
      // The match needs both local name and namespace; a same-named child in another namespace is
      // ignored. If a name repeats, the later child overwrites the earlier slot.
      if (elem != null && elem.equals("mgmt_bcn_txn") && ns.equals("template"))
        super.setNodeArrayValue(0, child);
      if (elem != null && elem.equals("properties") && ns.equals("template"))
        super.setNodeArrayValue(1, child);
      if (elem != null && elem.equals("per_bcn_properties") && ns.equals("template"))
        super.setNodeArrayValue(2, child);

      child = (XMLNode)child.getNextSibling();
      n++;
    }
    // Called last so the slots set above are already filled when the superclass finishes setup.
    super.populateNodeArray(xn);
  }




  /**
   * Array containing schema and content based ordering of schema children.
   */
  protected static final Object[] _MgmtBcnTxnWithPropsType =
  {
  "mgmt_bcn_txn",                        // Element ID mgmt_bcn_txn
  "properties",                      // Element ID properties
  "per_bcn_properties",  // Element ID per_bcn_properties
  };

  /**
   * Entry order sets child position when elements are written, matching slot indices 0 to 2.
   */
  protected Object[] getSchemaObject(){ return _MgmtBcnTxnWithPropsType; }
  

}
