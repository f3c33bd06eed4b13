/*
 * Holds a foreign key read from an XDF element: its name, the local column names, the referenced
 * table described by an FKReference, and the enable flag. createObj fills all of these in one
 * pass. toString needs createObj to have run on a non-null element, because it prints the column
 * list and the reference directly.
 */
package oracle.apps.fnd.applxdf.xdfapi;

import java.util.ArrayList;
import java.util.logging.Logger;

import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.NodeList;

/**
 * Represents all attributes of a Foreign Key Constraint defined in XDF
 */
public class FKConstraint extends Constraint {
    
   /**
    * Names of the local key columns as Strings, in COL_LIST order; after createObj this list is
    * empty rather than null when COL_LIST is absent.
    */
   private ArrayList mFKColNameList;
   private FKReference mRefObj;
   private static final String CONSTRAINT_TYPE = "FK_CONSTRAINT";
      
    public FKConstraint ( final XMLElement xmlElem)   
    {
        super (xmlElem);
    }
    
    public String getConstraintType()
    {
        return CONSTRAINT_TYPE;
    }
    
    public ArrayList getFKColumns ()
    {
        return mFKColNameList;
    }
    
    public FKReference getRefObj ()
    {
        return mRefObj;
    }
    
    /**
     * Format is "name|enable", then the column list, then the reference, each on its own line; for
     * example "FK1|true", "[DEPT_ID]", "DEPT|HR|[ID]".
     */
    public String toString()
    {
        StringBuilder myBuilder= new StringBuilder ();
        myBuilder.append (mName);
        myBuilder.append ("|");
        myBuilder.append (mEnable);
        myBuilder.append ("\n");
        myBuilder.append (mFKColNameList.toString ());
        myBuilder.append ("\n");
        myBuilder.append (mRefObj.toString ());
        return myBuilder.toString ();
    }
    
    void createObj ()
    {
        // With a null element, the column list and reference stay null and only a log line is
        // written.
        if ( mXmlDoc != null ) {
            setName (extractName ());
            ArrayList temp = extractColNames ();
            setFKColumns (temp);
            setRefObj (extractRefObj ());
            setEnable (extractEnable ());
        } else {
          MYLOG.info ("FKConstraint: xdf document segment null!");     
        }
        
    }
    
    void setFKColumns (ArrayList fkColNames)
    {
        mFKColNameList = fkColNames;
    }
    
    void setRefObj (FKReference refObj)
    {
        mRefObj = refObj;
    }
    
  /**
   * Extracts the names of the foreign key columns from the COL_LIST node
   */ 
    
    private ArrayList extractColNames ()
    {
       ArrayList arrRes = new ArrayList ();
       // Only the first COL_LIST directly under the constraint is read; without one, an empty list
       // is returned.
       XMLElement colNode = (XMLElement) mXmlDoc.getChildrenByTagName ("COL_LIST").item (0);
       if ( colNode != null ) //null check for the col list node
       {
         NodeList colItems = colNode.getChildrenByTagName ("COL_LIST_ITEM");
         for ( int i = 0; i < colItems.getLength (); i++ )
         {
           XMLElement colItem = (XMLElement) colItems.item (i);
           // getElementsByTagName searches all descendants, so the first NAME anywhere inside the
           // item is used; items without a NAME are skipped, so the list can be shorter than the
           // item count.
           XMLNode colNameNode = (XMLNode) colItem.getElementsByTagName ("NAME").item (0); 
           String szCol = "";
           if ( colNameNode != null ) //null check for col name
           {
             szCol = colNameNode.getFirstChild ().getNodeValue ();
             arrRes.add (szCol);          
           }
         }
       }
        return arrRes;
    }
    
    private FKReference extractRefObj ()
    {
       // A reference object is always returned, never null; without a REFERENCES child all of its
       // fields stay null.
       FKReference refObj = new FKReference ();
       XMLElement refNode = (XMLElement)  mXmlDoc.getChildrenByTagName ("REFERENCES").item (0);
       if ( refNode != null )
       {
         // NAME, SCHEMA and COL_LIST are looked up only as direct children of REFERENCES, and each
         // is optional.
         XMLElement nameNode = (XMLElement) refNode.getChildrenByTagName ("NAME").item (0); //extract referenced table name..
         if ( nameNode != null )
         {
          String szName = nameNode.getFirstChild ().getNodeValue ();
          refObj.setRefObjName (szName);
         }
         XMLElement schemaNode = (XMLElement) refNode.getChildrenByTagName ("SCHEMA").item (0);//extract referenced table schema
         if ( schemaNode != null )
         {
          String szSchema = schemaNode.getFirstChild ().getNodeValue ();
          refObj.setRefSchemaName (szSchema);
         }
         XMLElement colNode = (XMLElement) refNode.getChildrenByTagName ("COL_LIST").item (0); //get referenced columns
         // Without a referenced COL_LIST, the reference's column list stays null, unlike the local
         // column list, which is left empty.
         if ( colNode != null )
         {
           NodeList colItems = colNode.getChildrenByTagName ("COL_LIST_ITEM");
           ArrayList arrCol = new ArrayList ();
           for ( int i = 0; i < colItems.getLength (); i++ )
           {
             XMLElement colItem = (XMLElement) colItems.item (i);
             XMLNode colNameNode = (XMLNode) colItem.getElementsByTagName ("NAME").item (0); 
             String szCol = "";
             if ( colNameNode != null ) //null check for col name
             {
               szCol = colNameNode.getFirstChild ().getNodeValue ();
               arrCol.add (szCol);
             }
           }
           refObj.setRefColList (arrCol);       
         } else {
           return refObj;
         }
       }
       return refObj;
    }
      
    private static final Logger MYLOG = Logger.getLogger (FKConstraint.class.getPackage ().getName ()); 
}
