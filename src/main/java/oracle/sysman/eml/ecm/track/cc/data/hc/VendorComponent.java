package oracle.sysman.eml.ecm.track.cc.data.hc;

import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.hc.BaseCommonUtility;
import oracle.sysman.comm.ecm.trk.hc.BaseVendor;
import oracle.sysman.comm.ecm.trk.hc.BaseVendorComponent;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentInterface;
import oracle.sysman.eml.ecm.track.cc.data.persistence.DBOperations;
import oracle.sysman.eml.ecm.track.cc.data.persistence.InsertComponent;
import oracle.sysman.eml.ecm.track.cc.data.persistence.InsertFailureException;
import oracle.xml.parser.v2.XMLDocument;

/**
 * This class is a data structure to group information from the 
 * vendor_software database table
*/
public class VendorComponent extends BaseVendorComponent
                               implements SnapshotComponentInterface 
{
    /**
     * Tag names used for the vendor software XML.
     */
    public static final String VENDOR_SOFTWARE_SUMMARY = 
                                              "VENDOR_SOFTWARE_SUMMARY";
    public static final String VENDOR_COMPONENT = "VENDOR_COMPONENT";
    
    public static final String VENDOR_NAME = "VENDOR_NAME";
    public static final String VENDOR_SOFTWARE_NAME = "VENDOR_SOFTWARE_NAME";
    public static final String VENDOR_SOFTWARE_VERSION = "VENDOR_SOFTWARE_VERSION";
    public static final String VENDOR_SOFTWARE_LOCATION = "VENDOR_SOFTWARE_LOCATION";
    public static final String VENDOR_SOFTWARE_INSTALLATION_DATE = 
                           "VENDOR_SOFTWARE_INSTALLATION_DATE";


    public VendorComponent(BaseVendor[] array)
    {
        super(array);
    }
    
    /**
     * Keeps the raw XML; saveIntoRepository splits it later instead of using parsed subcomponents.
     */
    public VendorComponent(String xmlString)
    {
        super(xmlString);
    }
    
    /**
     * Inserts this VendorComponent data into the repository.
     *
     * @param connection an <code>OracleConnection</code> object that refers
     *            to the database connection that should be used to
     *            insert the data for this <code>Vendor Component</code> 
     *            into the repository.
     * @param snapshotId a <code>RAW</code> object that contains this
     *                                     component's unique identifier
     *
     * @throws RepositoryOperationException if the operation of
     *               inserting this data failed
     */
    
    public void saveIntoRepository(OracleConnection connection,
                                   RAW snapshotId)
                                   throws RepositoryOperationException
    {
       // Shared by every insert below, so the offset is looked up once per save.
       HashMap GMTinfo = new HashMap(3);
       GMTinfo.put("GMT_OFFSET", DBOperations.getGMToffset(connection, snapshotId));
       try
       {
           // Raw XML takes precedence; subcomponents are used only when no string was kept.
           if (m_xmlString != null) {

              String rootTag = "<VENDOR_SOFTWARE>"; 
              // get starting tag; the string is split into one document per tag
              int tagLen = rootTag.length();
              int firstIndex = m_xmlString.indexOf(rootTag);
              int lastIndex=0;
              // Cuts the string into one piece per <VENDOR_SOFTWARE> start tag, each running up to
              // the next tag. Example: tags at 0 and 40 give pieces [0,40) and [40,end). Text
              // before the first tag is never included in any piece.
              while(m_xmlString.indexOf(rootTag,firstIndex) > -1) {
                 // Searching from firstIndex + 1 skips the tag the current piece starts with.
                 lastIndex = m_xmlString.indexOf(rootTag,firstIndex + 1);
                 String str;
                 if(lastIndex == -1 )
                 {
                    str = m_xmlString.substring(firstIndex);
                    // Set to the last index so the next search starts after the final tag's first
                    // character, ending the loop.
                    lastIndex = m_xmlString.length()-1;
                 }
                 else
                    str = m_xmlString.substring(firstIndex,lastIndex);
                 firstIndex = lastIndex;
                 XMLDocument doc = null;
                 try {
                    doc = BaseCommonUtility.convertToXml(str);
                 }
                 catch (Exception e) {
                    // Parse failures stop the save; earlier pieces may already have been inserted.
                    throw new RepositoryOperationException("Parsing of OS-registered software document failed: " + e.getMessage() + " \n Tried to insert the following OS-registered software: " + str);
                 }
                 InsertComponent.insertXMLDocIntoSchema(connection, doc,
                                      snapshotId, GMTinfo);
              }
	   }

           else {
              BaseVendor[] vendorSubcomponents = getSnapshotSubcomponents();
              for(int i = 0; i < vendorSubcomponents.length; i++) 
              {
                  XMLDocument doc = vendorSubcomponents[i].getDocument();
                      // Insert the document into the repository
                  InsertComponent.insertXMLDocIntoSchema(connection, doc, 
                                                snapshotId, GMTinfo);
              }
           }
       }
       catch(InsertFailureException ife) 
       {
           throw new RepositoryOperationException(ife.getMessage());
       }
    }
}
