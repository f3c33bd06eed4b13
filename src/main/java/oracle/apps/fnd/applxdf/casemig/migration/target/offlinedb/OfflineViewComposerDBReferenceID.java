package oracle.apps.fnd.applxdf.casemig.migration.target.offlinedb;

import oracle.ide.util.Assert;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Database;
import oracle.javatools.util.ModelUtil;
import oracle.jdevimpl.offlinedb.marshal.AbstractDBReferenceID;

/**
 * Reference id for objects used in a View Composer.
 * It is used to reference table columns, synonyms,
 * sequences, packages, etc. which are used in a View Composer.
 */
public class OfflineViewComposerDBReferenceID extends AbstractDBReferenceID 
{
  /**
   * Default ctor
   */
  public OfflineViewComposerDBReferenceID()
  {
    super();
  }

  /**
   * Ctor
   */
  public OfflineViewComposerDBReferenceID(String type, String name, String designerID)
  {
    super();
    this.setType(type);
    this.setID(designerID);
    // The display name is kept only locally; equality is decided by the designer id alone, never
    // by name or type.
    this.mName = name;
  }
  
  protected boolean equalsImpl(DBObjectID id, boolean strict)
  {
    // only bother with specific view composer ids
    if (id instanceof OfflineViewComposerDBReferenceID)
    {
      // Two view composer ids match when their designer ids match, including when both are null.
      return ModelUtil.areEqual(getID(), ((OfflineViewComposerDBReferenceID) id).getID());
    }
    else
    {
      try
      {
        if (id != null)
        {
          // Any other id is resolved, and it matches only if the resolved object was imported from
          // a view composer object with the same designer id.
          DBObject dbo = id.resolveID();
          if (dbo != null) 
          {
            // check import source id
            Object importSourceID = dbo.getProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
            if (importSourceID instanceof OfflineViewComposerDBReferenceID
                && ModelUtil.areEqual(getID(), ((OfflineViewComposerDBReferenceID) importSourceID).getID()))
            {
              return true;
            }
          }
        }  
      }
      catch (DBException dbe)
      {
        // A failure to resolve is logged and treated as no match rather than thrown to the caller.
        Assert.println(dbe.getMessage());
      }
    }
    
    return false;
    
  }

  private String mName;

  public void setName(String name)
  {
    mName = name;
  }

  public String getName()
  {
    return mName;
  }

  /**
   * Always null, so these references never resolve to an object in the current database.
   */
  protected DBObject resolveReferenceImpl(Database db)
  {
    // can't resolve view composer things to the current workarea
    return null;
  }
  

  public String getSubType()
  {
    return null;
  }
}
