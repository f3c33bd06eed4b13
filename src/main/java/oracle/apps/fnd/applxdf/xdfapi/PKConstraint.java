/*
 * Holds a primary key read from an XDF element: its name, the enable flag and the ordered key
 * column names. createObj fills these using the shared extractors in Constraint plus a walk over
 * COL_LIST. toString needs createObj to have run on a non-null element, because it prints the
 * column list directly.
 */
package oracle.apps.fnd.applxdf.xdfapi;

import java.util.ArrayList;
import java.util.logging.Logger;

import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.NodeList;

/**
 * This class represents the Primary Key constraint defined in XDF
 */
public class PKConstraint extends Constraint {
    
   /**
    * Key column names as Strings in COL_LIST order; empty rather than null after createObj when
    * COL_LIST is absent.
    */
   private ArrayList mPKColNameList;
   private static final String CONSTRAINT_TYPE = "PK_CONSTRAINT";
      
    public PKConstraint ( final XMLElement xmlElem)   
    {
        super (xmlElem);
    }
    
    
    public String getConstraintType()
    {
        return CONSTRAINT_TYPE;
    }
    
    public ArrayList getPKColumns ()
    {
        return mPKColNameList;
    }
    
    public String toString()
    {
        StringBuilder myBuilder= new StringBuilder ();
        myBuilder.append (mName);
        myBuilder.append ("|");
        myBuilder.append (mEnable);
        myBuilder.append ("\n");
        // Output is "name|enable", a newline, then the column list; for example "PK1|true"
        // followed by "[ID, LINE_NO]".
        myBuilder.append (mPKColNameList.toString ());
        return myBuilder.toString ();
    }
    
    void createObj ()
    {
        if ( mXmlDoc != null ) {
            setName (extractName ());
            ArrayList temp = extractColNames ();
            setPKColumns (temp);
            setEnable (extractEnable ());
        } else{
           MYLOG.info ("PKConstraint: xdf document segment null!");      
        }
    }
    
    void setPKColumns (ArrayList pkColNames)
    {
        mPKColNameList = pkColNames;
    }
    
  /**
   * Extracts the names of the primary key columns from the COL_LIST node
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
           // The search covers all descendants of the item, so the first NAME anywhere inside it
           // is used.
           XMLNode colNameNode = (XMLNode) colItem.getElementsByTagName ("NAME").item (0); 
           String szCol = "";
           if ( colNameNode != null ) //null check for col name
           {
             // An empty NAME element leaves szCol as the empty string, and that empty name is
             // still added to the list.
             if ( colNameNode.getFirstChild () != null )
             {
                szCol = colNameNode.getFirstChild ().getNodeValue ();
             }
             // If the first child yields a null value, that name is skipped rather than added.
             if ( szCol != null )
             {
                arrRes.add (szCol);  
             }        
           }
         }
       }
        return arrRes;
    }

    private static final Logger MYLOG = Logger.getLogger (PKConstraint.class.getPackage ().getName ());    
    
}
