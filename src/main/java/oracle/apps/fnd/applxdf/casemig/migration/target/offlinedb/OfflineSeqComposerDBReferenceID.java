/*
 * Identifies a schema object by the designer ID from migrated XML, with an object type and a name
 * kept in its own field. A composer stores one on each object it creates under the property
 * "OfflineDBConstants.IMPORT_SOURCE_ID", and equalsImpl later reads that property to match an
 * arbitrary object ID back to its import source. It resolves to no object and reports no subtype.
 */
package oracle.apps.fnd.applxdf.casemig.migration.target.offlinedb;

import oracle.ide.util.Assert;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Database;
import oracle.javatools.util.ModelUtil;
import oracle.jdevimpl.offlinedb.marshal.AbstractDBReferenceID;

public class OfflineSeqComposerDBReferenceID extends AbstractDBReferenceID
{
    private String   mName;
    
    public OfflineSeqComposerDBReferenceID()
    {
    }
    
    public OfflineSeqComposerDBReferenceID(String type, String name, String designerID)
    {
        setType(type);
        setID(designerID);
        mName = name;
    }
    
    /**
     * Two IDs of this class match when ModelUtil.areEqual finds their designer IDs equal. Any
     * other non-null ID is resolved to its object, and it matches only if that object's
     * import-source property holds one of these IDs with the same designer ID. A DBException
     * during resolution is logged and counts as no match.
     */
    protected boolean equalsImpl(DBObjectID id, boolean strict)
    {
        if (id instanceof  OfflineSeqComposerDBReferenceID)
            return ModelUtil.areEqual(getID() , ((OfflineSeqComposerDBReferenceID)id).getID());
        try
        {
            if (id != null)
            {
                DBObject dbo = id.resolveID();
                if (dbo != null)
                {
                    Object importSourceID = dbo.getProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
                    if (importSourceID instanceof OfflineSeqComposerDBReferenceID &&
                        ModelUtil.areEqual(getID(), ((OfflineSeqComposerDBReferenceID)importSourceID).getID()))
                        return true;
                }
            }
        }
        catch(DBException dbe) { Assert.println(dbe.getMessage());}
        return false;
    }
    
    public void setName(String name)
    {
        mName  = name;
    }
    
    public String getName()
    {
        return mName;
    }
    
    protected DBObject resolveReferenceImpl(Database db)
    {
        return null;
    }
    
    public String getSubType()
    {
        return null;
    }
}
