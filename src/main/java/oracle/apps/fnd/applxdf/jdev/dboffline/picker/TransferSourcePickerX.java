package oracle.apps.fnd.applxdf.jdev.dboffline.picker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import oracle.ide.db.SchemaObjectDescriptor;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.SchemaObject;

/**
 * Source picker for the transfer wizard that hides the objects already
 * in the target list
 *
 */
class TransferSourcePickerX extends DBObjectSourcePickerX
{
  //the target picker whose objects are filtered out
  private SchemaObjectTargetPickerX m_to;

  public TransferSourcePickerX(DBObjectProvider pro, SchemaObjectTargetPickerX to)
  {
    // The meaning of the two boolean flags is defined by DBObjectSourcePickerX.
    super(pro, false, true);
    m_to = to;
  }

  /**
   * Filter the collections of database objects and return a more limited
   * collection
   */
  protected SchemaObject[] filterAndSort(SchemaObject[] schemaObjects)
  {
    // copy the objects into a modifiable collection
    Collection objs = new ArrayList(Arrays.asList(schemaObjects));
    // The filter runs on every call against the target list as it is at that moment. It relies on
    // the SchemaObject equality that contains and remove use.
    int toRemove = m_to == null ? 0 : m_to.getListModel().getSize();
    // only filter when the target list has entries
    if (toRemove > 0)
    {
      // remove all of the objects that are already in the 'to' box
      for (int i=0; i < toRemove; i++)
      {
        SchemaObjectDescriptor desc = (SchemaObjectDescriptor)m_to.getListModel().
                                      getElementAt(i);
        try
        {
          // Target descriptors are resolved against the source provider, so only objects that
          // provider can resolve are hidden.
          SchemaObject obj = desc.unwrapDescriptor(getProvider());
          if (objs.contains(obj)) objs.remove(obj); 
        } catch (DBException dbe) { /* objects that can't be resolved are not filtered */ }
      }
    }
    // pass this onto the super class.
    SchemaObject[] sorted = super.filterAndSort((SchemaObject[])objs.toArray(new SchemaObject[objs.size()]));
    // and return it. 
     return sorted;
  }
}
