package oracle.apps.fnd.applxdf.xdfapi;

import java.util.ArrayList;
import java.util.logging.Logger;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
    This class is responsible for initializing the XDF object and return initialized object for clients.
    XdfObjectProvider accepts XDF file path from client and compiles the xdf file to extract the xml document. 
    This xml fragement is passed to constructor of corresponding object, to initialize the data members of the object.
    At this time table entities in xdf file are represented by <b>Table.java</b>.  
    The tags need to support the new objects to be implemented here.
    <p>
        Example of an xdf file:
        <code>
        <xdf version="" schema_generator="1.0" xdf_file="New_Sequence" job="New_Sequence" tablespace="mytablespace">
        </code> 
*/
public class XdfObjectProvider
{
  /**
    Default constructor: Performs nothing.
  */
  public XdfObjectProvider()
  {
  }
 
  /**
      The accessor method is to be used by clients. 
      @param xdfPath path of the xdf file.
  */
  public XdfObject getXdfObject(String  xdfPath) throws Exception
  {
    XdfObject  xdfObj = null;
    if( (xdfPath == null) || (xdfPath.equals("")) ) 
    {
      // An empty or null path fails here, before any parsing.
      throw new Exception(XdfConstants.MISSING_XDFPATH);
    }
    //Construct xml document.
    XMLDocument  xmlDoc = XdfUtil.getXmlDoc(xdfPath);
    if(xmlDoc != null)
    {
      /*Extract corresponding xdf object*/
      xdfObj = extractXdfObj(xmlDoc);
      // May be null when the file is not a table or its layout does not match.
      return  xdfObj;
    }else
    {
      throw new Exception("XMLDocument Null!");
    } 
  } 
    
  /**
    This is an accessor method with return list. 
    It internally uses extractXdfObj(XMLDocument xmlDoc, String szType); without a type it returns
    the single object of the xdf file.
    @param szType valid xdf object type like table,index etc. 
  */
  public ArrayList getXdfObject(String  xdfPath, String  szType ) throws Exception
  {
    ArrayList  xdfObjList= new ArrayList();
    if( (xdfPath == null) || (xdfPath.equals("")) ) 
    {
      throw new Exception(XdfConstants.MISSING_XDFPATH);
    }  
    // Without a type, the single object is wrapped in a list and any exception is only logged.
    if((szType != null) && !szType.equals(""))
    {
      //Construct xml document.
      XMLDocument  xmlDoc = XdfUtil.getXmlDoc(xdfPath);
      if( xmlDoc==null )
      {
        throw new Exception("XML Document Null!");
      }
      else
      {
        xdfObjList= extractXdfObj(xmlDoc, szType);
      } 
     }
     else
     {
        try
        { 
           // A null result is still added, so the list can hold one null element.
           xdfObjList.add( getXdfObject(xdfPath) );
        }catch(Exception e)
        { MYLOG.info(e.getMessage()); }
     }
    return  xdfObjList;
  }

  //Helper methods
  /**
      This internal method builds the object represented by the xdf document. 
      @param xmlDoc
  */
  private XdfObject extractXdfObj(XMLDocument xmlDoc ) 
  {
    XdfObject  xdfObj = null;
    if(xmlDoc==null) 
      return xdfObj;

    String  xdfType = null;
    try{
      XMLElement  xmlDocRoot =(XMLElement)xmlDoc.getDocumentElement();
      if(xmlDocRoot== null)
        return  xdfObj;
      // Only the first ROW decides the file type.
      XMLNode  xmlNode = (XMLNode)xmlDocRoot.getChildrenByTagName(XdfConstants.ROW).item(0);
      if(xmlNode == null) 
        return  xdfObj;
      XMLNode  spaceNode= (XMLNode)xmlNode.getFirstChild();
      if(spaceNode == null ) 
        return  xdfObj;
      // The type element is the first child, or follows a leading whitespace text node, as in
      // Table.extractIndexes.
      XMLNode  xmlChild = spaceNode.getNodeType() == XMLNode.ELEMENT_NODE ? spaceNode : (XMLNode)spaceNode.getNextSibling();
      if(xmlChild != null) 
      {
        xdfType = xmlChild.getNodeName();
        if(xdfType != null && !xdfType.equals("")) 
        {
          if(xdfType.equalsIgnoreCase( XdfConstants.TABLE ) ) 
          {
            xdfObj = new Table( xmlDocRoot );
          }else 
          {
	     MYLOG.info("ERROR:INVALID XDF FILE TYPE");
          }
        }
      }
    }catch(Exception e) 
    { throw new RuntimeException( "extractXdfObj1:Exception " + e.getMessage(), e );  }               
    return  xdfObj;
  }
                 
  private ArrayList extractXdfObj(XMLDocument xmlDoc, String  szType ) 
  {
    ArrayList  xdfObjList = new ArrayList();
    if(xmlDoc == null ) 
      return xdfObjList;

    String  xdfType = null;
    try
    {
      XMLElement  xmlDocRoot=(XMLElement)xmlDoc.getDocumentElement();
      if(xmlDocRoot== null)
        return  xdfObjList;
      // Only the first ROW is checked to decide the file type.
      XMLNode  xmlNode = (XMLNode)xmlDocRoot.getChildrenByTagName(XdfConstants.ROW).item(0);
      if(xmlNode == null)
        return  xdfObjList;
      XMLNode  whiteSpace = (XMLNode)xmlNode.getFirstChild();
      XMLNode  xmlNode1 = null;
      if(whiteSpace != null) 
      {
        xmlNode1= whiteSpace.getNodeType() == XMLNode.ELEMENT_NODE ? whiteSpace : (XMLNode)whiteSpace.getNextSibling();
      }
      if( xmlNode1 != null) 
      {
        xdfType = xmlNode1.getNodeName();
      }
      
      if(xdfType != null && !(xdfType.equals("")) ) 
      {
        if(xdfType.equalsIgnoreCase( XdfConstants.TABLE ) ) 
        {
          if( szType.equalsIgnoreCase( XdfConstants.TABLE ) )
          {
            // Each branch builds a full Table and then takes one part of it.
            xdfObjList.add( new Table( xmlDocRoot ) );
          }else if( szType.equalsIgnoreCase(XdfConstants.PK_CONSTRAINT) )
           {
             Table mytable = new Table(xmlDocRoot);
             if( mytable != null )
                xdfObjList.add( mytable.getPK() );
           }else if( szType.equalsIgnoreCase( XdfConstants.FK_CONSTRAINT) )
            {
             Table mytable = new Table(xmlDocRoot);
             if(mytable != null)
               xdfObjList = mytable.getFKList();
            }else if( szType.equalsIgnoreCase( XdfConstants.CK_CONSTRAINT) )
             {
               Table mytable= new Table(xmlDocRoot);
               if(mytable != null)
                 xdfObjList = mytable.getCKList();
             }else if( szType.equalsIgnoreCase( XdfConstants.COLUMN) ) 
               {
                 Table mytable= new Table(xmlDocRoot);
                 if(mytable != null)
                   xdfObjList = mytable.getColumnList();
               }else if( szType.equalsIgnoreCase(XdfConstants.INDEX) )
                {
                  Table mytable= new Table(xmlDocRoot);
                  if(mytable != null)
                    xdfObjList= mytable.getIndexList();
                }else if( szType.equalsIgnoreCase( XdfConstants.USER_DEFINED_PROPERTIES) )
                 {
                   Table mytable= new Table( xmlDocRoot );
                   if(mytable != null)
                     xdfObjList.add( mytable.getUserProperties() );
                 }else 
                    MYLOG.info("Error:Invalid Object Type!");
         }
         else 
         {
           MYLOG.info("ERROR:INVALID XDF FILE TYPE!");
         }
      }
    }catch( Exception e )
    {
      throw new RuntimeException("extractXdfObj2:Exception " + e.getMessage(), e);  
    } 
    return  xdfObjList;
  }
  
  //Constants
  private static final Logger MYLOG = Logger.getLogger( XdfObjectProvider.class.getPackage().getName() );
  /**
   * Unused within the shown code.
   */
  private static final boolean DEBUG = false;

}//END XdfObjectProvider class
