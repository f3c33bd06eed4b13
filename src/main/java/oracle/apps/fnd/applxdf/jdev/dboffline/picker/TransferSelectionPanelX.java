package oracle.apps.fnd.applxdf.jdev.dboffline.picker;

import oracle.ide.db.SchemaObjectDescriptor;
import oracle.ide.db.transfer.TransferDescriptor;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ideimpl.db.transfer.TransferArb;
import oracle.ideimpl.db.transfer.TransferLog;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;

/**
 * Wizard selection panel for database transfers.
 *
 */
public class TransferSelectionPanelX extends SelectDBObjectsPanelX
{
  //preference key
  private static final String TRANSFER_PREFS_KEY = "TransferSelectionPanelX";

  //the target provider
  protected DBObjectProvider m_targetProv;
  //keep a copy of the from picker
  private TransferSourcePickerX m_from;

  /**
   * Initialise the panel
   * @param providerChanged
   * @param dataContext
   */
  protected void init(boolean providerChanged, TraversableContext dataContext)
  {
    //get the transfer descriptor object from the context
    TransferDescriptor td = (TransferDescriptor)dataContext.get("oracle.ideimpl.db.transfer.model.TransferDescriptor.KEY");
    //get all the db object iids
    DBObjectID[] ids = td.getObjectIDs();
    //build the descriptors from the ids
    SchemaObjectDescriptor[] descs = SchemaObjectDescriptor.createDescriptors(ids);
    //if the call backs have been initialised
    if (m_callBacks != null)

    {
      //tell the wizard to enable all the buttons
      m_callBacks.wizardEnableButtons(Boolean.TRUE, null, null);
    }

    // A failure is only logged. The context then gets no target provider, and the picker's
    // provider stays null.
    try
    {
      //get the target provider from the transfer description object
      m_targetProv = td.getTargetProvider();
      //put the target provider in the context
      if (m_targetProv != null)
      {
        // SchemaObjectTargetPickerX.onEntry reads this key, so it must be put in the context
        // before to.onEntry is called below.
        dataContext.put("TargetDBObjectProvider", m_targetProv);
      }
    } 
    catch (DBException dbe)
    {
      TransferLog.log("failed to get a target provider",new Object[0]);
    }

    //get the correct target picker
    SchemaObjectTargetPickerX to = (SchemaObjectTargetPickerX)getToPicker();
    //clear current objects
    to.getListModel().removeAllElements();
  
    //populate the target box if we have descriptors
    if (descs != null)
    {
      for (int i = 0; i < descs.length; i++)
      {
        // Rows are added directly to the model. No selection events reach the name field, and it
        // is refreshed by onEntry below.
        to.getListModel().addElement(descs[i]);
      }
    }
    //tell the target picker that it's on display
    to.onEntry(dataContext);
    //call the super
    super.init(providerChanged, dataContext);
    //set the correct state of teh wizard button (next/finish)
    checkWizardButtons();
  }
  /**
   * Override of super's method. See that for moor details.
   */
  protected String getSettingsKey()
  {
    return TRANSFER_PREFS_KEY;
  }

  /**
   * Stores the selected objects in the transfer descriptor.
   */
  protected void commit(TraversableContext dataContext)
                  throws TraversalException
  {
    //get the selected items....
    SchemaObjectDescriptor[] descs = (SchemaObjectDescriptor[])getSelectedObjects();
    //if we have some, or we are not moving forward....
    if (descs != null && descs.length >= 1 ||
        1 != dataContext.getDirection())
    {
      //call the super
      super.commit(dataContext);
      //get the transfer descriptor
      TransferDescriptor descriptor = (TransferDescriptor)dataContext.get("oracle.ideimpl.db.transfer.model.TransferDescriptor.KEY");
      // descs may be null here when moving backward.
      descriptor.setSchemaObjectDescriptors(descs);
    } else
    {
      throw new TraversalException(TransferArb.getString(24));
    }
  }


  /**
     * Get an array of dbobject ids from an array of descriptors
     */
    private DBObjectID[] getIDs(SchemaObjectDescriptor[] descs)
    {
        //array of ids
        DBObjectID[] ids = (descs == null ? null : new DBObjectID[descs.length]);
        //iterate through the array of descs and get their IDs
        for (int i = 0; i < ids.length && ids != null; i++)
        {
            ids[i] = descs[i].getObject().getID();
        }
        return ids;
    }

  /**
   * Override that gets the source provider from the transfer descriptor
   * in the context
   */
  protected DBObjectProvider getProvider(TraversableContext tc)
  {
    //get the source provider
    DBObjectProvider prov = null;
    //get the transfer descriptor from the context
    TransferDescriptor td = (TransferDescriptor)tc.get("oracle.ideimpl.db.transfer.model.TransferDescriptor.KEY");
    try
    {
      //get the source provider from the transfer descriptor
      prov = td.getSourceProvider();
    } catch (DBException dbe)
    {
      TransferLog.log("cant get source provider",new Object[0]);
    }
    return prov;
  }

  /**
   * Overridden to use a source picker that hides the objects already
   * in the target list
   */
  public DBObjectSourcePickerX getFromPicker()
  {
    //create it once and reuse it
    if (m_from == null)
    {
      // This is built once, with whatever provider is current at that moment, and reused
      // afterwards.
      m_from = new TransferSourcePickerX(getProvider(),
                                        (SchemaObjectTargetPickerX)getToPicker());
    }
    return m_from;
  }
}
