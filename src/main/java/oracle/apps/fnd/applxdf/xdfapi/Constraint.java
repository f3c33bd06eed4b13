/*
 * Base for all constraints read from XDF. It keeps the enable flag and provides name and enable
 * extraction shared by the subclasses; each subclass reports its own kind through
 * getConstraintType and fills its fields in createObj. getType returns CONSTRAINT for every
 * subclass shown here, since none of them override it.
 */
package oracle.apps.fnd.applxdf.xdfapi;

import java.util.logging.Logger;

import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * This class is parent for all constraints i.e. PK, UK, FK and Check constraints
 */
public abstract class Constraint extends XdfObject {

    protected boolean mEnable;
    protected static final String TYPE = "CONSTRAINT";

    public abstract String getConstraintType ();
    
    public String getType()
    {
        return TYPE;
    }
    
    public boolean isEnable ()
    {
        return mEnable;
    }
      
    protected Constraint (final XMLElement xmlElem)   
    {
        super (xmlElem);
    } 
      
    protected void setEnable (boolean bEnable)
    {
      mEnable = bEnable;
    }
  
    /**
     * Reads the NAME child of this constraint's element; subclasses call this from createObj.
     */
    protected String extractName ()
    {
     String szName = XdfUtil.extractObjChildValue (mXmlDoc, "NAME");      
     return szName;    
    }
    
    /**
     * Presence of an ENABLE child alone means enabled; its content is ignored, and a missing child
     * gives false.
     */
    protected boolean extractEnable ()
    {
       boolean bRes = false;    
       XMLNode node = (XMLNode) mXmlDoc.getChildrenByTagName ("ENABLE").item (0);
       if ( node != null )
       {
           bRes = true;
       }
        return bRes;
    }
   
 private static final Logger MYLOG = Logger.getLogger (Constraint.class.getPackage ().getName ());   
}
