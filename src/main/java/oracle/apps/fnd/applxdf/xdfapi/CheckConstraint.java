/*
 * Holds a check constraint read from an XDF element. createObj fills in the name, the condition
 * and the enable flag, using the shared name and enable extraction in Constraint and a local
 * lookup of the CONDITION child.
 */
package oracle.apps.fnd.applxdf.xdfapi;

import java.util.logging.Logger;

import oracle.xml.parser.v2.XMLElement;

/**
 * This class represents the check constraints on the table.
 */
public class CheckConstraint extends Constraint {
    
   private String mCondition;
   private static final String CONSTRAINT_TYPE = "CK_CONSTRAINT";
      
    public CheckConstraint ( final XMLElement xmlElem)   
    {
        super (xmlElem);
    }
    
    
    public String getConstraintType()
    {
        return CONSTRAINT_TYPE;
    }
    
    public String getCondition ()
    {
        return mCondition;
    }
    
    /**
     * Pipe-separated with a trailing pipe; for example, name CK1, condition "SAL > 0" and enabled
     * give "CK1|SAL > 0|true|".
     */
    public String toString()
    {
        StringBuilder myBuilder= new StringBuilder ();
        myBuilder.append (mName);
        myBuilder.append ("|");
        myBuilder.append (mCondition);
        myBuilder.append ("|");
        myBuilder.append (mEnable);
        myBuilder.append ("|");
        
        return myBuilder.toString ();
    }
    
    /**
     * Must run before the getters return anything; with a null element the fields stay null or
     * false and only a log line is written.
     */
    void createObj ()
    {
        if ( mXmlDoc != null ) {
            setName (extractName ());
            setCondition (extractCondition ());
            setEnable (extractEnable ());
        } else {
            MYLOG.info ("Check Constraint: xdf document segment null!");
        }
        
    }
    
    void setCondition (String szCondition)
    {
        mCondition = szCondition;
    }
    
    private String extractCondition ()
    {
       // The condition text is taken as-is from the CONDITION child of this constraint's element.
       String szCondition = XdfUtil.extractObjChildValue (mXmlDoc, "CONDITION");
       return szCondition;
    }

    private static final Logger MYLOG = Logger.getLogger (CheckConstraint.class.getPackage ().getName ());
    
}
