/*
 * Holds an index read from an XDF element: its name, schema, ordered column names and a type
 * label. createObj fills these from the NAME, SCHEMA and TABLE_INDEX/COL_LIST children and from
 * whether a UNIQUE, BITMAP or DOMAIN child is present. It must run before the getters or toString
 * are used, since toString prints the column list.
 */
package oracle.apps.fnd.applxdf.xdfapi;

import java.util.ArrayList;
import java.util.logging.Logger;

import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.NodeList;

/**
 * Contains all information for an index defined in XDF
 */
public class Index extends XdfObject {
    
   /**
    * Column names as Strings in index order; after createObj it is never null, only empty when no
    * columns are found.
    */
   private ArrayList mColumnList; //list of columns 
   private String mIndexType; // type of index unique, normal, bitmap, domain       
   
   private static final String TYPE = "INDEX"; 
   
   public Index ( final XMLElement xmlElem )
   {
       super (xmlElem);        
   }
   
   public String getType()
    {
        return TYPE;
    }
   
   public ArrayList getColumnList ()
   {
       return mColumnList;
   }
   
   public String getIndexType ()
   {
       return mIndexType; 
   }
   
   public String toString ()
   {
       StringBuilder myBuilder = new StringBuilder ();
       myBuilder.append (mName);
       myBuilder.append ("|");
       myBuilder.append (mIndexType);
       myBuilder.append ("\n");
       // Fails unless createObj has already run on a non-null element, because the column list is
       // printed directly.
       myBuilder.append (mColumnList.toString ());
       return myBuilder.toString ();
   }
   
   void setColumnList (ArrayList columnList)
   {
       mColumnList = columnList;
   }
     
   void setIndexType (String szIndexType)
   {
       mIndexType = szIndexType;
    
   }
  
   void createObj ()
   {
       // With a null element only a log line is written and every field stays null.
       if ( mXmlDoc != null ) {
        setName (extractName ());
        setSchemaName (extractSchema ());
        setColumnList (extractColumns ());
        setIndexType (extractIndexType ());
       } else {
           MYLOG.info ("Index: xdf document segment null!");
       }
   }
   
   private String extractName ()
   {
       String szName = XdfUtil.extractObjChildValue (mXmlDoc, "NAME");       
       return szName;
   }
   
   private String extractSchema ()
   {
       String szRes = XdfUtil.extractObjChildValue (mXmlDoc, "SCHEMA");
       return szRes;
   }
   
   private ArrayList extractColumns ()
   {
       ArrayList colList = new ArrayList ();
       // Columns are read only under the first TABLE_INDEX child; if TABLE_INDEX or its COL_LIST
       // is missing, the list stays empty.
       XMLElement tbIndexNode = (XMLElement) mXmlDoc.getChildrenByTagName ("TABLE_INDEX").item (0);
       if ( tbIndexNode != null )
       {
           XMLElement colNode = (XMLElement) tbIndexNode.getChildrenByTagName ("COL_LIST").item (0);
           if ( colNode != null ) //get index columns
           {
               NodeList colItems = colNode.getChildrenByTagName ("COL_LIST_ITEM");
               for ( int i = 0; i < colItems.getLength (); i++ )
               {
                   XMLElement colItem = (XMLElement) colItems.item (i);
                   if ( colItem != null )
                   {
                       // Each item's NAME is read with the same helper as the other fields; items
                       // whose name comes back null are left out.
                       String szCol = XdfUtil.extractObjChildValue (colItem,"NAME");
                       if ( szCol != null )
                       {
                           colList.add (szCol);
                       }       
                   }      
               }     
           } else {
               return colList;
           }
       }
       return colList;
   }
   
   private String extractIndexType ()
   {
      // The checks run in a fixed order, so UNIQUE wins over BITMAP and BITMAP over DOMAIN; for
      // example, both UNIQUE and BITMAP present give "UNIQUE", and none of the three gives
      // "NORMAL".
      String szType = "NORMAL"; //non-unique by default
      XMLNode typeNode = (XMLNode) mXmlDoc.getChildrenByTagName ("UNIQUE").item (0);
      if ( typeNode != null ) //unique
      {
          szType = "UNIQUE";
      } else {
          typeNode = (XMLNode) mXmlDoc.getChildrenByTagName ("BITMAP").item (0);
          if ( typeNode != null ) //bitmap
          {
            szType = "BITMAP";
          } else {
            typeNode = (XMLNode) mXmlDoc.getChildrenByTagName ("DOMAIN").item (0);
            if ( typeNode != null ) //domain
            {
              szType = "DOMAIN";
            } 
          }
      }
      
      return szType;
   }
  
   private static final Logger MYLOG = Logger.getLogger (Index.class.getPackage ().getName ());
}
