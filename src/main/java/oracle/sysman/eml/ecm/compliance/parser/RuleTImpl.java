/*
 * Maps a rule element of the configuration-standard schema onto a DOM element, reading and writing
 * its name attribute and thirteen named child elements through inherited JaxbNode helpers. Each
 * child has a fixed slot number from 0 to 12, and that same number appears in its setter and
 * getter, in populateNodeArray and as its position in _RuleT, so all four must agree. Text
 * children pass through JaxbDatatypeConverter on the way in and out, while structured children are
 * passed as JaxbNode objects. populateNodeArray hands each matching child of an existing element
 * to setNodeArrayValue under its slot.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public  class RuleTImpl extends JaxbNode implements RuleT {
  /**
   * Passes the type name RuleT and the schema namespace to the JaxbNode constructor, together with
   * the owning document.
   */
  public RuleTImpl(XMLDocument ownerDoc)
  {
    super("RuleT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
  }
  /**
   * Like the constructor above, but the caller chooses the element name and namespace.
   */
  public RuleTImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }
  
  /**
   * Hands an existing XMLElement to the JaxbNode constructor instead of a name and document.
   */
  public RuleTImpl(XMLElement node)
  {
    super(node);
  }
  

  public void setName(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    // The name is kept as an attribute with an empty namespace string, unlike every other field
    // here, which is a child element in the schema namespace.
    super.setJaxbAttr("name", "", lexval);
  }

  public String getName()
  {
    String lexval = super.getJaxbAttr("name", "");
    return((String)JaxbDatatypeConverter.parseString(lexval));
  }

  public void setDisplayName(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    // This is slot 0, and each text setter below follows the same pattern with the next slot
    // number, converting the value to its lexical string before storing it.
    super.setJaxbElement("DisplayName", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 0);
  }

  public String getDisplayName()
  {
    String lexval = super.getJaxbElement("DisplayName", "http://www.oracle.com/DataCenter/ConfigStd", 0);
    return((String)JaxbDatatypeConverter.parseString(lexval));
  }

  public void setDescription(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Description", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 1);
  }

  public String getDescription()
  {
    String lexval = super.getJaxbElement("Description", "http://www.oracle.com/DataCenter/ConfigStd", 1);
    return((String)JaxbDatatypeConverter.parseString(lexval));
  }

  public void setReferenceURL(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("ReferenceURL", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 2);
  }

  public String getReferenceURL()
  {
    String lexval = super.getJaxbElement("ReferenceURL", "http://www.oracle.com/DataCenter/ConfigStd", 2);
    return((String)JaxbDatatypeConverter.parseString(lexval));
  }

  public void setImportance(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Importance", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 3);
  }

  public String getImportance()
  {
    String lexval = super.getJaxbElement("Importance", "http://www.oracle.com/DataCenter/ConfigStd", 3);
    String value =  (String)JaxbDatatypeConverter.parseString(lexval);
    // Importance is the only field with a fallback: a null parsed value is reported as Normal, so
    // callers cannot tell an explicit Normal from a null one, and the getter does not store the
    // default.
    return (value == null)?"Normal":value;
  }

  public void setRationale(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Rationale", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 4);
  }

  public String getRationale()
  {
    String lexval = super.getJaxbElement("Rationale", "http://www.oracle.com/DataCenter/ConfigStd", 4);
    return((String)JaxbDatatypeConverter.parseString(lexval));
  }

  public void setFixText(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("FixText", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 5);
  }

  public String getFixText()
  {
    String lexval = super.getJaxbElement("FixText", "http://www.oracle.com/DataCenter/ConfigStd", 5);
    return((String)JaxbDatatypeConverter.parseString(lexval));
  }

  public void setWarning(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Warning", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 6);
  }

  public String getWarning()
  {
    String lexval = super.getJaxbElement("Warning", "http://www.oracle.com/DataCenter/ConfigStd", 6);
    return((String)JaxbDatatypeConverter.parseString(lexval));
  }

  public void setFixLinkList(FixLinkListT value)
  {
    // The cast means the argument must be a JaxbNode subclass; any other FixLinkListT
    // implementation fails with ClassCastException, and the same holds for setters of slots 8 to
    // 12.
    super.setElement("FixLinkList", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)value, 7);
  }

  public FixLinkListT getFixLinkList()
  {
    // A fresh wrapper on this element's owner document is passed to getElement together with slot
    // 7, and the result is cast back to the interface; slots 8 to 12 use the same pattern.
    FixLinkListTImpl obj = new FixLinkListTImpl(getOwnerDocument());
    return (FixLinkListT)super.getElement("FixLinkList", "http://www.oracle.com/DataCenter/ConfigStd", obj, 7);
  }

  public void setChangeAdvisorTag(ChangeAdvisorTagT value)
  {
    super.setElement("ChangeAdvisorTag", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)value, 8);
  }

  public ChangeAdvisorTagT getChangeAdvisorTag()
  {
    ChangeAdvisorTagTImpl obj = new ChangeAdvisorTagTImpl(getOwnerDocument());
    return (ChangeAdvisorTagT)super.getElement("ChangeAdvisorTag", "http://www.oracle.com/DataCenter/ConfigStd", obj, 8);
  }

  public void setViolationContextList(ViolationContextListT value)
  {
    super.setElement("ViolationContextList", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)value, 9);
  }

  public ViolationContextListT getViolationContextList()
  {
    ViolationContextListTImpl obj = new ViolationContextListTImpl(getOwnerDocument());
    return (ViolationContextListT)super.getElement("ViolationContextList", "http://www.oracle.com/DataCenter/ConfigStd", obj, 9);
  }

  public void setEventSettings(EventSettingsT value)
  {
    super.setElement("EventSettings", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)value, 10);
  }

  public EventSettingsT getEventSettings()
  {
    EventSettingsTImpl obj = new EventSettingsTImpl(getOwnerDocument());
    return (EventSettingsT)super.getElement("EventSettings", "http://www.oracle.com/DataCenter/ConfigStd", obj, 10);
  }

  public void setTest(TestT value)
  {
    super.setElement("Test", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)value, 11);
  }

  public TestT getTest()
  {
    TestTImpl obj = new TestTImpl(getOwnerDocument());
    return (TestT)super.getElement("Test", "http://www.oracle.com/DataCenter/ConfigStd", obj, 11);
  }

  public void setSimpleTest(SimpleTestT value)
  {
    super.setElement("SimpleTest", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)value, 12);
  }

  public SimpleTestT getSimpleTest()
  {
    SimpleTestTImpl obj = new SimpleTestTImpl(getOwnerDocument());
    return (SimpleTestT)super.getElement("SimpleTest", "http://www.oracle.com/DataCenter/ConfigStd", obj, 12);
  }


  /**
   * Walks the direct children of node once, matching each element's local name and namespace
   * against the thirteen schema names and passing it to setNodeArrayValue under that name's slot;
   * for example, a Warning child in the schema namespace goes to slot 6, while a Warning child
   * with no namespace matches nothing here.
   */
  public void populateNodeArray(XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null)
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      // Under DOM rules getLocalName is null for nodes such as text and comments, so those are
      // skipped before any name test.
      if (name == null)
      {
        n = (XMLNode)n.getNextSibling();
        i++;
        continue;
      }
      // A missing namespace is compared as the empty string, so the equals calls below cannot
      // throw, and such a child never matches the schema namespace.
      if (namespace == null)
          namespace = "";
      // The tests are separate ifs rather than else-if, but because the names are distinct, at
      // most one of them fires for each child.
      if ((name != null) && name.equals("DisplayName") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(0,n);
      }
      if ((name != null) && name.equals("Description") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(1,n);
      }
      if ((name != null) && name.equals("ReferenceURL") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(2,n);
      }
      if ((name != null) && name.equals("Importance") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(3,n);
      }
      if ((name != null) && name.equals("Rationale") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(4,n);
      }
      if ((name != null) && name.equals("FixText") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(5,n);
      }
      if ((name != null) && name.equals("Warning") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(6,n);
      }
      if ((name != null) && name.equals("FixLinkList") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(7,n);
      }
      if ((name != null) && name.equals("ChangeAdvisorTag") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(8,n);
      }
      if ((name != null) && name.equals("ViolationContextList") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(9,n);
      }
      if ((name != null) && name.equals("EventSettings") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(10,n);
      }
      if ((name != null) && name.equals("Test") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(11,n);
      }
      if ((name != null) && name.equals("SimpleTest") &&
        (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")))
      {
          super.setNodeArrayValue(12,n);
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    // The superclass pass runs only after every matching child has been given its slot.
    super.populateNodeArray(node);
  }

  /**
   * Child names in slot order, where each entry's index equals the slot number used by its
   * accessors and by populateNodeArray, so adding or reordering a child means changing all of them
   * together.
   */
  final static Object[] _RuleT = { "DisplayName","Description","ReferenceURL","Importance","Rationale","FixText","Warning","FixLinkList","ChangeAdvisorTag","ViolationContextList","EventSettings","Test","SimpleTest" };

  protected Object[] getSchemaObject()
  {
    // Returns the shared static array itself rather than a copy, so callers must not change its
    // entries.
    return _RuleT;
  }

}
