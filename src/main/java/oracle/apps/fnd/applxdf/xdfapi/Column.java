/*
 * Holds one column definition read from an XDF element. createObj reads the name, data type,
 * default and not-null flag from the element's children and stores them through the
 * package-private setters; until it runs, the getters return null or false. The data type text is
 * built from DATATYPE, with LENGTH appended for VARCHAR2, or PRECISION and SCALE for NUMBER.
 */
package oracle.apps.fnd.applxdf.xdfapi;

import java.util.logging.Logger;

import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.NodeList;

/**
 * This class contains all the attributes for a Column defined in the XDF.
 */
public class Column extends XdfObject {
    
   /**
    * Full type text including size, e.g. VARCHAR2(30) or NUMBER(10,2), as built by
    * extractDataType.
    */
   private String mDataType;
   private String mDefaultValue;
   private boolean mNotNull;
   private static final String TYPE = "COLUMN";
   
   public Column (final XMLElement xmlElem)
   {
       super (xmlElem);
     
   }
   
   public String getType()
    {
        return TYPE;
    }
   
   public String getDataType ()
   {
       return mDataType;
   }
  
   public String getDefault ()
   {
       return mDefaultValue;
   }
   
   public boolean isNotNull ()
   {
       return mNotNull;
   }
   
   /**
    * Nulls print as "null"; for example, column ID of type NUMBER(10) with no default and NOT_NULL
    * present gives "ID|NUMBER(10)|null|true|".
    */
   public String toString()
    {
        StringBuilder myBuilder= new StringBuilder ();
        myBuilder.append (mName);
        myBuilder.append ("|");
        myBuilder.append (mDataType);
        myBuilder.append ("|");
        myBuilder.append (mDefaultValue);
        myBuilder.append ("|");
        myBuilder.append (mNotNull);
        myBuilder.append ("|");     
        return myBuilder.toString ();        
    } 

   
   void setDataType (String szDataType)
   {
       mDataType = szDataType;
   }
   
   void setDefault (String szDefault)
   {
       mDefaultValue = szDefault;
   }
   
   void setNotNull (boolean bNotNull)
   {
       mNotNull = bNotNull;
   }
   
   void createObj ()
   {
       // With a null element only a log line is written and every field keeps its initial null or
       // false.
       if ( mXmlDoc != null ) {
           setName (extractName ());
           setDataType (extractDataType ());
           setDefault (extractDefault ());
           setNotNull (extractNotNull ());
       } else {
        MYLOG.info ("Column: xdf document segment null!");   
       }
   }
   
   private String extractName ()
   {
       String szName = XdfUtil.extractObjChildValue (mXmlDoc, "NAME");      
       return szName;   
   }
   
   private String extractDataType ()
   {
       String szDataType  = XdfUtil.extractObjChildValue (mXmlDoc, "DATATYPE");
       // A null or empty DATATYPE is returned unchanged, with no size added.
       if ( szDataType != null && !szDataType.equals ("") )
       {
           // The match ignores case, but the original casing is kept: "varchar2" with LENGTH 30
           // gives "varchar2(30)"; without LENGTH the bare type is returned.
           if ( szDataType.equalsIgnoreCase ("VARCHAR2") )
           {
               String szLength = XdfUtil.extractObjChildValue (mXmlDoc, "LENGTH");
               if ( szLength != null )
               {
                   szDataType = szDataType + "(" + szLength + ")";
               }       
           }
           else if ( szDataType.equalsIgnoreCase ("NUMBER") )
           {
               // The brackets are dropped again for NUMBER with neither precision nor scale, so it
               // comes out as "NUMBER".
               szDataType = szDataType + "(";
               //check for Precision and Scale nodes
               XMLNode pNode = (XMLNode) mXmlDoc.getChildrenByTagName ("PRECISION").item (0);
               // Only the first PRECISION child is used, and its first child node supplies the
               // digits.
               if ( pNode != null )
               {
                 szDataType = szDataType + pNode.getFirstChild ().getNodeValue ();
               }
               XMLNode sNode = (XMLNode) mXmlDoc.getChildrenByTagName ("SCALE").item (0);
               if ( sNode != null )
               {
                 // Scale follows a comma: PRECISION 10 and SCALE 2 give "NUMBER(10,2)", while
                 // PRECISION 10 alone gives "NUMBER(10)" through the closing bracket below.
                 szDataType = szDataType + "," + sNode.getFirstChild ().getNodeValue ();
               }
               szDataType = szDataType.endsWith ("(")
                   ? szDataType.substring (0, szDataType.length () - 1)
                   : szDataType + ")";
           }
       }       
       // Types other than VARCHAR2 and NUMBER, such as DATE, pass through exactly as written in
       // DATATYPE.
       return szDataType;
   }
   
   private String extractDefault ()
   {
       String szDefault  = XdfUtil.extractObjChildValue (mXmlDoc, "DEFAULT");      
       return szDefault; 
       
   }
   
   /**
    * Extract not null information for the column
    */
   private boolean extractNotNull ()
   {
       boolean bRes = false;
       // Only the presence of a NOT_NULL child matters; its content is never read, and its absence
       // means the column accepts nulls.
       NodeList nodes = mXmlDoc.getChildrenByTagName ("NOT_NULL");
       XMLNode node = null;
       if ( nodes != null && nodes.getLength () > 0 )
       {
           node = (XMLNode) nodes.item (0);
           if ( node != null )
           {
               bRes = true;
           }
       }
       return bRes;
   }
      
   
   private static final Logger MYLOG = Logger.getLogger (Column.class.getPackage ().getName ());
  
}
