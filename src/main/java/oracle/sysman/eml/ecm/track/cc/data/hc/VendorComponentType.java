/*
 * Builds the host vendor-software snapshot component in one of two ways: by keeping an incoming
 * XML string inside a VendorComponent, or by reading the snapshot's VENDOR_SOFTWARE rows from the
 * repository. retrieve turns each row document into a Vendor through createVendorObject and fills
 * the array from createVendorArrayObject. It then wraps that array with
 * createVendorComponentObject. One instance is shared through getInstance.
 */
package oracle.sysman.eml.ecm.track.cc.data.hc;

import java.io.IOException;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.hc.BaseVendor;
import oracle.sysman.comm.ecm.trk.hc.BaseVendorComponent;
import oracle.sysman.comm.ecm.trk.hc.BaseVendorComponentType;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentDefaultXMLHandler;
import oracle.sysman.eml.ecm.track.SnapshotComponentInterface;
import oracle.sysman.eml.ecm.track.SnapshotComponentTypeInterface;
import oracle.sysman.eml.ecm.track.cc.data.persistence.DatabaseSchemaToXML;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class VendorComponentType extends BaseVendorComponentType 
                                   implements SnapshotComponentTypeInterface 
{
    public String[] getHandledTargetTypes() 
    {
        return HANDLED_TYPES;
    }
    
    public SnapshotComponentInterface importSnapshotComponent(String xmlString)
    {
        // Unlike the hardware and OS types, the string is not parsed here. A null or empty string
        // yields null, and any other string is handed whole to VendorComponent, whose
        // saveIntoRepository later splits it at each <VENDOR_SOFTWARE> tag and parses each piece.
        return (xmlString == null || xmlString.length() == 0) ? null :
                                    new VendorComponent(xmlString);
    }
    
    public SnapshotComponentDefaultXMLHandler getXMLHandler(Locator locator)
    {
        return null;
    }
    
    public SnapshotComponentInterface retrieve(OracleConnection connection,
                                               RAW snapshotId)
                                               throws RepositoryOperationException
    {
    	    VendorComponent vendorComponent = null;
            try
            {
                // get all vendor software components
                Vector xmlDocs = DatabaseSchemaToXML.convertToXML(connection, 
                        			snapshotId, "VENDOR_SOFTWARE");
                // Zero rows give an empty Vendor array and still a non-null VendorComponent; the
                // casts below require the factories to return Vendor types, and a mismatch
                // surfaces as RepositoryOperationException.
                int len = xmlDocs.size();
                Vendor[] vendor = (Vendor[]) createVendorArrayObject(len);
                for(int i = 0; i < len; i++)
                   vendor[i] = (Vendor)createVendorObject((XMLDocument) xmlDocs.elementAt(i));
                          
                vendorComponent = 
                         (VendorComponent) createVendorComponentObject(vendor);
            }
            catch(Exception e)
            {
                throw new RepositoryOperationException(e.getMessage());
            }
            
            return vendorComponent;
    }
    
   /**
    * Synchronized lazy creation keeps a single shared instance even when first called from several
    * threads.
    */
   public static synchronized VendorComponentType getInstance()
   {
       if(s_type == null)
          s_type = new VendorComponentType();
       return s_type;
   }
    
   protected BaseVendor[] createVendorArrayObject(int length)
   {
       return new Vendor[length];
   }
   
   protected BaseVendor createVendorObject(XMLDocument  vendorDoc)
                                    throws SAXException, IOException
   {
       return new Vendor(vendorDoc);
   }
   
   protected BaseVendorComponent createVendorComponentObject(BaseVendor[] vendorArr)
   {
       return new VendorComponent(vendorArr);
   }       
    
   private static VendorComponentType s_type;
   /**
    * Single-entry list returned as is by getHandledTargetTypes, so every caller shares this one
    * array.
    */
   private static final String[] HANDLED_TYPES = { "host" };
}
