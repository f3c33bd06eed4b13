package oracle.apps.fnd.applxdf.xdfapi;

import java.util.ArrayList;
import java.util.logging.Logger;

import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.NodeList;

/**
   User defined properties class: Non oracle, generally used by xdf generator. 
   The xdf file contains user defined properties following the order as table,column_list,indexes,constraints.
   This user defined properties corresponds to extra information regarding the oracle objects like table,constraint etc.
*/
public class UserDefinedProperties extends XdfObject 
{
  //Instances
  private  ArrayList  mTablePropertyList;
  /**
   * Each list stays null when the fragment is null, since createObj returns before setting them.
   */
  private  ArrayList  mIndexPropertyList;
  private  ArrayList  mConsPropertyList;
  private  ArrayList  mColumnPropertyList;
  
  //Constants
  private static final String TYPE="USER_DEFINED_PROPERTIES";
  
  public UserDefinedProperties(XMLElement  xmlElem)
  {
    super(xmlElem);
  }
  
  //Generic 
  public String getType()
  {
    return UserDefinedProperties.TYPE;
  }

  //Public accessors
  public ArrayList getTablePropertyList() 
  {
    return mTablePropertyList;
  }

  public ArrayList getColumnPropertyList()
  {
    return mColumnPropertyList;
  }

  public ArrayList getIndexPropertyList()
  {
    return mIndexPropertyList;
  }

 public ArrayList getConsPropertyList() 
  {
   return mConsPropertyList;
  }

  //Template methods
  void createObj()
  {
    // A missing properties tag in the table fragment leads here; the object keeps a null name and
    // null lists.
    if(this.mXmlDoc == null )
    {
      MYLOG.info("User Defined Properties: xdf document segment null!");
      return;
    }

    // Every instance gets the same fixed name, whatever the document says.
    this.setName("UserDefinedProperties");
    this.setTablePropertyList( extractTabPros() );
    this.setColumnPropertyList( extractColPros() );
    this.setIndexPropertyList( extractIndexPros() );
    this.setConsPropertyList( extractConsPros() );
  }

  //Setters
  void setTablePropertyList(ArrayList  tabProList)
  {
    this.mTablePropertyList = tabProList;
  }

  void setColumnPropertyList(ArrayList colProList)
  {
    this.mColumnPropertyList = colProList;
  }

  void setIndexPropertyList(ArrayList indexProList)
  {
    this.mIndexPropertyList = indexProList;
  }

  void setConsPropertyList(ArrayList consProList)
  {
    this.mConsPropertyList = consProList;
  }

  //private extractors
  /**
      Extracts the user defined properties for table object. 
      @return Array list of user defined property objects.
  */
  private ArrayList extractTabPros()
  {
    ArrayList  myTabPros= new ArrayList();
    //The top level has actually only one child
    XMLNode  tabProsNode = (XMLNode)mXmlDoc.getChildrenByTagName( XdfConstants.TABLE ).item(0);

    if( tabProsNode != null )
    {
      //This is the actual segment of xdf document
      NodeList  prosNodes = tabProsNode.getChildNodes();
      // Child nodes alternate whitespace and element; the loop reads only odd indexes. Example: 5
      // children give indexes 1 and 3. The second bound stops the in-body increment from stepping
      // past the end.
      for( int i=0 ; i<prosNodes.getLength() && i < prosNodes.getLength()-1 ; i++)
      {
        //Skip the whitespace
        i++;
        XMLNode  myNode = (XMLNode)prosNodes.item(i);
        if( myNode != null )
        { 
          String  szNodeName = myNode.getNodeName();
          //A property has a child with a value
          XMLNode  myChild = (XMLNode)myNode.getFirstChild();
          String  szValue = "";
          if( myChild != null )
          {
            szValue = myChild.getNodeValue();
          }

          //Set up a property
          UserProperty  myProp = new UserProperty("", XdfConstants.TABLE, szNodeName, szValue);
          myTabPros.add(myProp);
        }
      }
    }
    return myTabPros;
  }

  /**
      Extracts the user defined properties for column objects.
      @return Array list of user defined properties for column objects.
  */
  private ArrayList extractColPros() 
  {
    return this.extractPros( XdfConstants.COL_LIST, XdfConstants.COLUMN );
  }

  /**
      Extracts the user defined properties for index objects.
      @return Array list of user defined properties for index objects.
  */
  private ArrayList extractIndexPros()  
  {
    // The enclosing tag names here are literals, not constants from XdfConstants.
    return this.extractPros( "INDEXES", XdfConstants.INDEX );
  }
  
  /**
      Extracts the user defined properties for constraint objects.
      @return Array list of user defined properties for constraint objects.
  */
  private ArrayList extractConsPros()  
  {
    return this.extractPros( "CONSTRAINTS", XdfConstants.CONSTRAINT ); 
  }

  /**
     Generic helper method to extract the user defined properties for enclosed object types. 
     @param objsTagName name of the enclosing tag which encloses all the properties of corresponding objects.
     @param refObjLevel object type like column,table or index.
  */
  private ArrayList extractPros( String objsTagName, String refObjLevel ) 
  { 
    ArrayList  myPros = new ArrayList();
    //The top level has actually only one child
    XMLNode  objsNode = (XMLNode)mXmlDoc.getChildrenByTagName( objsTagName ).item(0);

    if( objsNode != null )
    {
      //This is the actual segment of xdf document
      NodeList  objProsNodes = objsNode.getChildNodes();
      // Reads the odd-index child nodes only, the same way as extractTabPros.
      for( int i=0 ; i<objProsNodes.getLength() && i < objProsNodes.getLength()-1 ; i++)
      {
        //Skip the whitespace
        i++;
        XMLNode  objNode = (XMLNode)objProsNodes.item(i);

        if( objNode != null )
        { 
          NodeList prosNodes = objNode.getChildNodes();
          String szObjName = "";
          // Index 1 is taken to be the element naming the object; its text becomes the object
          // name, or empty if absent.
          if( prosNodes.item(1) != null && ((XMLNode)prosNodes.item(1)).getFirstChild() != null )
          {
            szObjName = ((XMLNode)prosNodes.item(1)).getFirstChild().getNodeValue();
          }

          // Starts after the name element and reads odd indexes 3, 5 and on. Example: 7 children
          // give j=3 and j=5.
          for( int j=2 ; j<prosNodes.getLength() && j < prosNodes.getLength()-1 ; j++)
          { 
            j++;
            XMLNode propNode = (XMLNode)prosNodes.item(j);
            if( propNode != null )
            {
              String szName = propNode.getNodeName();
              String szValue = "";
              if( propNode.getFirstChild() != null )
              {
                // Only the first child's value is kept; a property with no child gets an empty
                // value.
                szValue = propNode.getFirstChild().getNodeValue();
              }

              //Set up a property
              UserProperty  myProp = new UserProperty(szObjName, refObjLevel, szName, szValue);
              myPros.add(myProp);
            }
          }
        }
      }
    }

    return myPros;
  }
  
  //Constants
  private static final Logger MYLOG = Logger.getLogger( UserDefinedProperties.class.getPackage().getName() );
  

}//END UserDefinedProperties class
