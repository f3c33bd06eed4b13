package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * XML content bean implementation for xml schema complexType element mgmt_bcn_txnType.
 * All values are stored as attributes.
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnType
 */
public class MgmtBcnTxnTypeImpl extends JaxbNode implements MgmtBcnTxnType
{
  /**
   * No-argument constructor leaves the node unnamed and unattached; it exists for reflective
   * creation before any document is bound.
   */
  public MgmtBcnTxnTypeImpl()
  {}

  public MgmtBcnTxnTypeImpl(XMLDocument doc)
  {
    // Binds the node to the complexType name "mgmt_bcn_txnType" in namespace "template", so a bare
    // instance serializes under the type name rather than an element name.
    super("mgmt_bcn_txnType", "template", doc);
  }
   
  public MgmtBcnTxnTypeImpl(String name, String namespace, XMLDocument doc)
  {
    super(name, namespace, doc);
  }

  public MgmtBcnTxnTypeImpl(XMLElement xe)
  {
    super(xe);
  }

  /**
   * Setter method for attribute is_representative
   * @param value
   */
  public void setIsRepresentative(boolean value)
  {
    // Every attribute here uses the empty namespace, so values are written unqualified on the
    // element even though the element itself lives in "template".
    super.setJaxbAttr("is_representative", "", JaxbDatatypeConverter.printBoolean(value));
  }

  /**
   * Getter method for attribute is_representative
   * @return target
   */
  public boolean isIsRepresentative()
  {
    // The attribute is read back as text each time and parsed; nothing is cached, so edits made
    // directly to the DOM are seen immediately.
    return JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("is_representative", ""));
  }
  
  /**
   * Setter method for attribute monitoring
   * @param value
   */
  public void setMonitoring(boolean value)
  {
    super.setJaxbAttr("monitoring", "", JaxbDatatypeConverter.printBoolean(value));
  }

  /**
   * Getter method for attribute monitoring
   * @return target
   */
  public boolean isMonitoring()
  {
    return JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("monitoring", ""));
  }

   /**
   * Setter method for attribute description
   * @param value
   */
  public void setDescription(String value)
  {
    super.setJaxbAttr("description", "", JaxbDatatypeConverter.printString(value));
  }

  /**
   * Getter method for attribute description
   * @return target
   */
  public String getDescription()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("description", ""));
  }

   /**
   * Setter method for attribute txn_type
   * @param value
   */
  public void setTxnType(String value)
  {
    super.setJaxbAttr("txn_type", "", JaxbDatatypeConverter.printString(value));
  }

  /**
   * Getter method for attribute txn_type
   * @return target
   */
  public String getTxnType()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("txn_type", ""));
  }

  

  /**
   * Setter method for attribute name
   * @param value
   */
  public void setName(String value)
  {
    super.setJaxbAttr("name", "", JaxbDatatypeConverter.printString(value));
  }

  /**
   * Getter method for attribute name
   * @return target
   */
  public String getName()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("name", ""));
  }

   /**
   * Setter method for attribute tgt_tz
   * @param value
   */
  public void setTgtTz(String value)
  {
    super.setJaxbAttr("tgt_tz", "", JaxbDatatypeConverter.printString(value));
  }

  /**
   * Getter method for attribute tgt_tz
   * @return target
   */
  public String getTgtTz()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("tgt_tz", ""));
  }

     /**
   * Setter method for attribute version
   * @param value
   */
  public void setVersion(int value)
  {
    // Stored as the printed decimal text of the int, for example 3 becomes "3".
    super.setJaxbAttr("version", "", JaxbDatatypeConverter.printInt(value));
  }

  /**
   * Getter method for attribute version
   * @return target
   */
  public int getVersion()
  {
    // Parsed from attribute text on every call; text that is not a valid integer is left to the
    // converter to handle.
    return JaxbDatatypeConverter.parseInt(super.getJaxbAttr("version", ""));
  }
  

  @Override
  public void populateNodeArray(XMLNode xn)
  {
    // This type has only attributes, so the walk over children finds no element to register and
    // all work is done by the superclass call.
    XMLNode child = (XMLNode)xn.getFirstChild();
    int n = 0;
    while (child != null)
    {
      String elem = child.getLocalName();
      String ns = child.getNamespaceURI();
      // Nodes without a local name, such as text or comments, are stepped over but still counted
      // in n so n tracks position among all children.
      if (elem == null) {
        child = (XMLNode)child.getNextSibling(); n++;
        continue;
      }
      if (ns == null) ns = "";
      
      

      child = (XMLNode)child.getNextSibling();
      n++;
    }
    // Must run after the walk so the superclass sees the complete child list.
    super.populateNodeArray(xn);
  }




  /**
   * Array containing schema and content based ordering of schema children.
   */
  protected static final Object[] _MgmtBcnTxnType =
  {
  };

  /**
   * Empty because this type declares no child elements, only attributes.
   */
  protected Object[] getSchemaObject(){ return _MgmtBcnTxnType; }
  

}
