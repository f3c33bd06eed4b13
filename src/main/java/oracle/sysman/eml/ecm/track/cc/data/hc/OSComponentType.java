/*
 * Builds the host operating-system snapshot component in one of two ways: from an XML string
 * through the inherited getComponentFromXML, or from the snapshot's OS_SOFTWARE rows in the
 * repository. retrieve converts each row document into an OS object via createOSObject and gathers
 * these in the array from createOSArrayObject. It then wraps them with createOSComponentObject, so
 * the three protected factories fix the concrete types. A single instance is shared through
 * getInstance.
 */
package oracle.sysman.eml.ecm.track.cc.data.hc;

import java.io.IOException;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.hc.BaseOS;
import oracle.sysman.comm.ecm.trk.hc.BaseOSComponent;
import oracle.sysman.comm.ecm.trk.hc.BaseOSComponentType;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentDefaultXMLHandler;
import oracle.sysman.eml.ecm.track.SnapshotComponentInterface;
import oracle.sysman.eml.ecm.track.SnapshotComponentTypeInterface;
import oracle.sysman.eml.ecm.track.cc.data.persistence.DatabaseSchemaToXML;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class OSComponentType extends BaseOSComponentType 
                                   implements SnapshotComponentTypeInterface 
{
    public String[] getHandledTargetTypes() 
    {
        return HANDLED_TYPES;
    }
    
    public SnapshotComponentInterface importSnapshotComponent(String xmlString)
                                                              throws SAXException
    {
        SnapshotComponentInterface osComponent = null;
        
        // An IOException from parsing is rethrown as SAXException carrying only its message,
        // matching the method's declared exception.
        try
        {
            osComponent = 
                (SnapshotComponentInterface) getComponentFromXML(xmlString);  
        }
        catch(IOException ioe)
        {
            throw new SAXException(ioe.getMessage());
        }
        
        return osComponent;
    }
    
    public SnapshotComponentDefaultXMLHandler getXMLHandler(Locator locator)
    {
        return null;
    }
    
    public SnapshotComponentInterface retrieve(OracleConnection connection,
                                               RAW snapshotId)
                                               throws RepositoryOperationException
    {
    	    OSComponent osComponent = null;
            try
            {
                // get all OS software components
                Vector xmlDocs = DatabaseSchemaToXML.convertToXML(connection, 
                        			   snapshotId, "OS_SOFTWARE");
                // For a snapshot with three OS_SOFTWARE documents, len is 3 and the loop fills
                // indexes 0 to 2 in the order the Vector returns them; with none, an OSComponent
                // over an empty array is returned.
                int len = xmlDocs.size();
                OS[] os = (OS[]) createOSArrayObject(len);
                for(int i = 0; i < len; i++)
                   os[i] = (OS)createOSObject((XMLDocument) xmlDocs.elementAt(i));
                   
                  osComponent = (OSComponent) createOSComponentObject(os);
            }
            catch(Exception e)
            {
                // Every failure, including parse errors and a failed cast, reaches the caller as
                // RepositoryOperationException with only the original message.
                throw new RepositoryOperationException(e.getMessage());
            }
            
            return osComponent;
    }
    
   /**
    * Lazily creates the shared instance; synchronized so concurrent first calls cannot build two.
    */
   public static synchronized OSComponentType getInstance()
   {
       if(s_type == null)
          s_type = new OSComponentType();
       return s_type;
   }
    
   protected BaseOS[] createOSArrayObject(int length)
   {
       return new OS[length];
   }
   
   protected BaseOS createOSObject(XMLDocument  osDoc)
                                    throws SAXException, IOException
   {
       return new OS(osDoc);
   }

   protected BaseOSComponent createOSComponentObject(BaseOS[] osArr)
   {
       return new OSComponent(osArr);
   }       
    
   private static OSComponentType s_type;
   private static final String[] HANDLED_TYPES = { "host" };
}
