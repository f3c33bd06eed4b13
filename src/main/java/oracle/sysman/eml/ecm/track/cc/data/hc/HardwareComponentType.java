/*
 * Builds the host hardware snapshot component in one of two ways: from an XML string through the
 * inherited getComponentFromXML, or from the snapshot's HARDWARE rows in the repository. retrieve
 * turns each row document into a Hardware object, collects these in an array and wraps the array
 * in a single HardwareComponent. Three protected factory methods supply the array, element and
 * component types. A single lazily created instance is shared through getInstance.
 */
package oracle.sysman.eml.ecm.track.cc.data.hc;

import java.io.IOException;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.hc.BaseHardware;
import oracle.sysman.comm.ecm.trk.hc.BaseHardwareComponent;
import oracle.sysman.comm.ecm.trk.hc.BaseHardwareComponentType;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentDefaultXMLHandler;
import oracle.sysman.eml.ecm.track.SnapshotComponentInterface;
import oracle.sysman.eml.ecm.track.SnapshotComponentTypeInterface;
import oracle.sysman.eml.ecm.track.cc.data.persistence.DatabaseSchemaToXML;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class HardwareComponentType extends BaseHardwareComponentType 
                                   implements SnapshotComponentTypeInterface 
{
    public String[] getHandledTargetTypes() 
    {
        return HANDLED_TYPES;
    }
    
    public SnapshotComponentInterface importSnapshotComponent(String xmlString)
                                                              throws SAXException
    {
        SnapshotComponentInterface hardwareComponent = null;
        
        // Only IOException is translated here, keeping just its message, so callers deal with
        // SAXException alone; the cast assumes the inherited parser returns an object that
        // implements SnapshotComponentInterface.
        try
        {
            hardwareComponent = 
                (SnapshotComponentInterface) getComponentFromXML(xmlString);  
        }
        catch(IOException ioe)
        {
            throw new SAXException(ioe.getMessage());
        }
        
        return hardwareComponent;
    }
    
    public SnapshotComponentDefaultXMLHandler getXMLHandler(Locator locator)
    {
        return null;
    }
    
    public SnapshotComponentInterface retrieve(OracleConnection connection,
                                               RAW snapshotId)
                                               throws RepositoryOperationException
    {
    	    HardwareComponent hwComponent=null;
            try
            {
                // get all hardware components
                Vector xmlDocs = DatabaseSchemaToXML.convertToXML(connection, 
                        			   snapshotId, "HARDWARE");
                // With no hardware rows the size is 0, so an empty array is built and a
                // HardwareComponent holding no entries is still returned rather than null.
                int len = xmlDocs.size();
                // The casts rely on the factory methods returning Hardware arrays, objects and
                // components; an override returning another BaseHardware subtype would raise
                // ClassCastException, which the catch below turns into
                // RepositoryOperationException.
                Hardware[] hw = 
                	(Hardware[]) 
                          createHardwareArrayObject(len);
                for(int i = 0; i < len; i++)
                   hw[i] = 
                   (Hardware) createHardwareObject((XMLDocument) xmlDocs.elementAt(i));
                   
                  hwComponent = 
                  (HardwareComponent) createHardwareComponentObject(hw);
            }
            catch(Exception e)
            {
                throw new RepositoryOperationException(e.getMessage());
            }
            
            return hwComponent;
    }
    
   /**
    * Synchronized so that concurrent first calls cannot create two instances; s_type stays null
    * until the first call.
    */
   public static synchronized HardwareComponentType getInstance()
   {
       if(s_type == null)
          s_type = new HardwareComponentType();
       return s_type;
   }
    
   protected BaseHardware[] createHardwareArrayObject(int length)
   {
       return new Hardware[length];
   }
   
   protected BaseHardware createHardwareObject(XMLDocument  hardwareDoc)
                                    throws SAXException, IOException
   {
       return new Hardware(hardwareDoc);
   }
   
   protected BaseHardwareComponent createHardwareComponentObject(BaseHardware[] hardwareArr)
   {
       return new HardwareComponent(hardwareArr);
   }       
    
   private static HardwareComponentType s_type;
   private static final String[] HANDLED_TYPES = { "host" };
}
