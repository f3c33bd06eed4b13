package oracle.apps.fnd.applxdf.xdfapi;

import oracle.xml.parser.v2.XMLElement;

/**
   This class is diversified to base class for all the oracle objects that can be represented in the xdf file like 
   <b>table</b>, <b>view</b>, <b>sequence</b> etc.
*/
public abstract class XdfObject 
{
  //Instances
  protected  String  mName; //name of the object
  /**
   * Set before createObj runs, so subclasses can read it during construction.
   */
  protected  XMLElement  mXmlDoc;  //corresponding xdf fragment created from xdf file
  protected  String  mSchemaName;//schema to which object corresponds

  //Constants
  protected static final boolean DEBUG = false;

 
  /**
     Absract method to get the type of the this current xdf object.
     The type is a unique symbolic constant for each tag in xdf file which has subtags within it.
     For example: TABLE is a unique symbolic constant representing TABLE in xdf file.
     @return unique symbolic constant for corresponding tag of this object from xdf document.
  */
  public abstract String getType();

  /*
     Accessors:
     Get methods for instance
  */
  public XMLElement getXmlDoc() 
  {
    return  mXmlDoc;
  }

  public String getName() 
  {
    return mName;
  }

  public String getSchemaName()
  {
    return  mSchemaName;
  }

  //Stores the xdf fragment and builds the object from it
  protected XdfObject(XMLElement xmlDoc)
  {
    // Must be assigned before createObj, which reads it; subclass field initializers run only
    // after this constructor returns.
    this.mXmlDoc = xmlDoc;
    // Calls the subclass override while the subclass is only partly built.
    this.createObj();
  }

// Setters
  void setXmlDoc(XMLElement  xmlDoc) 
  {
      this.mXmlDoc = xmlDoc;
  }

  void setName(String name) 
  {
    this.mName = name;
  }

  void setSchemaName(String  schemaName) 
  {
    this.mSchemaName = schemaName;
  }

  /*
     Absract methods.
     Template methods
   */
  abstract void createObj();
}
