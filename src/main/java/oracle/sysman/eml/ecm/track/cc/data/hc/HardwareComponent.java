package oracle.sysman.eml.ecm.track.cc.data.hc;

import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.hc.BaseHardware;
import oracle.sysman.comm.ecm.trk.hc.BaseHardwareComponent;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentInterface;
import oracle.sysman.eml.ecm.track.cc.data.persistence.DBOperations;
import oracle.sysman.eml.ecm.track.cc.data.persistence.InsertComponent;
import oracle.sysman.eml.ecm.track.cc.data.persistence.InsertFailureException;
import oracle.xml.parser.v2.XMLDocument;

/**
 * This class is a data structure to group information from the
 * hardware database table
*/
public class HardwareComponent extends BaseHardwareComponent
                               implements SnapshotComponentInterface
{
    public HardwareComponent(BaseHardware[] array)
    {
        super(array);
    }

    /**
     * Inserts the document of each hardware sub component into the repository.
     *
     * @param connection the repository connection
     * @param snapshotId the snapshot's unique identifier
     *
     * @throws RepositoryOperationException if the insert failed
     */
    public void saveIntoRepository(OracleConnection connection,
                                   RAW snapshotId)
                                   throws RepositoryOperationException
    {
       HashMap GMTinfo = new HashMap(3);
       GMTinfo.put("GMT_OFFSET", DBOperations.getGMToffset(connection, snapshotId));
       try
       {
           BaseHardware[] subcomponents = getSnapshotSubcomponents();
           for(int i = 0; i < subcomponents.length; i++)
           {
               XMLDocument doc = subcomponents[i].getDocument();
               InsertComponent.insertXMLDocIntoSchema(connection, doc,
                                             snapshotId, GMTinfo);
           }
       }
       catch(InsertFailureException ife)
       {
           throw new RepositoryOperationException(ife.getMessage());
       }
    }
}
