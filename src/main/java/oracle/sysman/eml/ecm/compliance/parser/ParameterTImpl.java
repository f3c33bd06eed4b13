package oracle.sysman.eml.ecm.compliance.parser;

import java.math.BigInteger;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binding for a parameter definition. The name is an attribute and seven child elements sit in
 * fixed slots 0 to 6.
 */
public class ParameterTImpl extends JaxbNode implements ParameterT {
  public ParameterTImpl(XMLDocument ownerDoc) {
    super("ParameterT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
  }

  public ParameterTImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public ParameterTImpl(XMLElement node) {
    super(node);
  }

  public void setName(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("name", "", lexval);
  }

  public String getName() {
    String lexval = super.getJaxbAttr("name", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Allowed: Description= text
   * Human readable description of the parameter.
   */
  public void setDescription(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Description","http://www.oracle.com/DataCenter/ConfigStd",lexval,0);
  }

  /** allowed: Description= text
   * Human readable description of the parameter.
   */
  public String getDescription() {
    String lexval = super.getJaxbElement("Description","http://www.oracle.com/DataCenter/ConfigStd",0);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Allowed: Datatype= Boolean, Number, or String. Default=Number
   */
  public void setDatatype(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Datatype","http://www.oracle.com/DataCenter/ConfigStd",lexval,1);
  }

  /** allowed: Datatype= Boolean, Number, or String. Default=Number
   */
  public String getDatatype() {
    String lexval = super.getJaxbElement("Datatype","http://www.oracle.com/DataCenter/ConfigStd",1);
    String value =  JaxbDatatypeConverter.parseString(lexval);
    // An absent Datatype element reads back as "Number", so callers never see null here.
    return (value==null)?"Number":value;
  }

  /**
   * Allowed: Value= string
   * The value for this parameter. The value is stored in this position of the XML but its semantics
   * comply with the declared Datatype=.
   */
  public void setValue(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Value","http://www.oracle.com/DataCenter/ConfigStd",lexval,2);
  }

  /** allowed: Value= string
   * The value for this parameter. The value is stored in this position of the XML but its semantics
   * comply with the declared Datatype=.
   */
  public String getValue() {
    String lexval = super.getJaxbElement("Value","http://www.oracle.com/DataCenter/ConfigStd",2);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Allowed: ProhibitChanges= true or False. Default= False.
   * Set to true to prevent the administrator from changing the value.
   */
  public void setProhibitChanges(String  value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("ProhibitChanges","http://www.oracle.com/DataCenter/ConfigStd",lexval,3);
  }

  /** allowed: ProhibitChanges= true or False. Default= False.
   * Set to true to prevent the administrator from changing the value.
   */
  public String getProhibitChanges() {
    String lexval = super.getJaxbElement("ProhibitChanges","http://www.oracle.com/DataCenter/ConfigStd",3);
    String value =  JaxbDatatypeConverter.parseString(lexval);
    // An absent ProhibitChanges element reads back as the lowercase string "false". Any value that
    // is present is returned unchanged and is not normalised.
    return (value==null)?"false":value;
  }

  /**
   * Allowed:  ChoiceList specification: see description of the ChoiceListT tag
   * This lists the possible user choices.
   */
  public void setChoiceList(ChoiceListT  value) {
    // The cast requires a JaxbNode implementation; any other ChoiceListT throws
    // ClassCastException.
    super.setElement("ChoiceList","http://www.oracle.com/DataCenter/ConfigStd",(JaxbNode)value,4);
  }

  /** allowed: ChoiceList specification: see description of the ChoiceListT tag
   * This lists the possible user choices.
   */
  public ChoiceListT getChoiceList() {
    // A fresh ChoiceListTImpl is built on every call and handed to the base class as the template
    // for slot 4.
    ChoiceListTImpl obj= new ChoiceListTImpl(getOwnerDocument());
    return (ChoiceListT)super.getElement("ChoiceList","http://www.oracle.com/DataCenter/ConfigStd",obj,4);
  }

  /**
   * Allowed: LowerBound ==integer
   * If Datatype = Number, LowerBound specifies the minimum value for the parameter.
   */
  public void setLowerBound(BigInteger  value) {
    // Bounds are written in lexical integer form, so 10 is stored as the text "10".
    String lexval = JaxbDatatypeConverter.printInteger(value);
    super.setJaxbElement("LowerBound","http://www.oracle.com/DataCenter/ConfigStd",lexval,5);
  }

  /** allowed: LowerBound ==integer
   * If Datatype = Number, LowerBound specifies the minimum value for the parameter.
   */
  public BigInteger getLowerBound() {
    String lexval = super.getJaxbElement("LowerBound","http://www.oracle.com/DataCenter/ConfigStd",5);
    return JaxbDatatypeConverter.parseInteger(lexval);
  }

  /**
   * Allowed: UpperBound == integer
   * If Datatype = Number, UpperBound specifies the maximum value for the parameter.
   */
  public void setUpperBound(BigInteger  value) {
    String lexval = JaxbDatatypeConverter.printInteger(value);
    super.setJaxbElement("UpperBound","http://www.oracle.com/DataCenter/ConfigStd",lexval,6);
  }

  /** allowed: UpperBound == integer
   * If Datatype = Number, UpperBound specifies the maximum value for the parameter.
   */
  public BigInteger getUpperBound() {
    String lexval = super.getJaxbElement("UpperBound","http://www.oracle.com/DataCenter/ConfigStd",6);
    return JaxbDatatypeConverter.parseInteger(lexval);
  }

  /**
   * Maps each child element to its slot 0 to 6. The slot numbers must match the getters, the
   * setters and _ParameterT.
   */
  public void populateNodeArray(XMLNode node) {
     XMLNode n = (XMLNode)node.getFirstChild();
     String name;
     String namespace;
     int i = 0;
     while(n != null) {
       name = n.getLocalName();
       namespace = n.getNamespaceURI();
       if (name == null) {
         n =(XMLNode) n.getNextSibling();
         i++;
         continue;
       }
       if (namespace == null) namespace ="";
       if(name!=null && name.equals("Description") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(0,n);
       }
       if(name!=null && name.equals("Datatype") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(1,n);
       }
       if(name!=null && name.equals("Value") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(2,n);
       }
       if(name!=null && name.equals("ProhibitChanges") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(3,n);
       }
       if(name!=null && name.equals("ChoiceList") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(4,n);
       }
       if(name!=null && name.equals("LowerBound") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(5,n);
       }
       if(name!=null && name.equals("UpperBound") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
         super.setNodeArrayValue(6,n);
       }
       n = (XMLNode)n.getNextSibling();
       i++;
     }
     super.populateNodeArray(node);
  }

  protected Object[] getSchemaObject() {
    return _ParameterT;
  }
  /**
   * Slot order: Description=0, Datatype=1, Value=2, ProhibitChanges=3, ChoiceList=4, LowerBound=5,
   * UpperBound=6.
   */
  final static Object[] _ParameterT = {"Description","Datatype","Value","ProhibitChanges","ChoiceList","LowerBound","UpperBound"};

}
