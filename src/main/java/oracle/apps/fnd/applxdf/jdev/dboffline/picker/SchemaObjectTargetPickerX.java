package oracle.apps.fnd.applxdf.jdev.dboffline.picker;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.ide.db.DBObjectTransferable;
import oracle.ide.db.SchemaObjectDescriptor;
import oracle.ide.db.UIArb;
import oracle.ide.db.controls.DBObjectListPicker;
import oracle.ide.db.util.NameController;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Picker for the target schema name list box
 * Adds name field for TransferAssistant
 *
 */
public class SchemaObjectTargetPickerX extends DBObjectListPicker
  implements Traversable, ShuttleListener, ListSelectionListener,
             DocumentListener
{
  //panel to ctact label and name field
  private JPanel m_panel;

  //name label (Use "To:")
  private JLabel m_label;

  //target text field
  private JTextField m_newName;

  //index of currently displayed data in the list
  private int m_current;
  //flag to indicate that the new name field data has changed
  private boolean m_commitPending;
  //flag to indicate that the source list should not have its change event processed
  private boolean m_ignoreList;
  //flag to indicate name field change should be ignored
  private boolean m_ignoreField;

  //db object provider
  private DBObjectProvider m_provider;

  //object that controls naming
  private NameController m_nameController;

  private void initState()
  {
    // -1 marks that no list entry is bound to the name field, so commitName does nothing until
    // populateName records a selected index.
    m_current = 0-1;
  }

  public SchemaObjectTargetPickerX()
  {
    // Without a name controller no name field is ever created, and getComponent falls back to the
    // plain list.
    this(new JList());
  }

  public SchemaObjectTargetPickerX(NameController nameController)
  {
    // The name controller is set only after the chained constructor returns, so nothing built
    // during construction can see it. The name panel is built lazily in getComponent for this
    // reason.
    this(new JList());
    m_nameController = nameController;
  }

  public SchemaObjectTargetPickerX(JList list)
  {
    super(list);
    initState();
  }

  private void setupNamePanel()
  {
    //we have a name controller so we're going to add a name field but only
    //if there is an item selected in the list
    m_panel = new JPanel();
    m_label = new JLabel();
    // The selection listener is registered only here, so selection changes reach valueChanged only
    // after getComponent has built the panel.
    getList().addListSelectionListener(this);
    //set the layout
    m_panel.setLayout(new GridBagLayout());
    // Row 0 holds the list across both columns and takes all the spare space. Row 1 holds the
    // label and then the field, which gets all the spare width.
    GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                                  GridBagConstraints.NORTHWEST,
                                                  GridBagConstraints.BOTH,
                                                  new Insets(0, 0, 5, 0), 0,
                                                  0);
    c.gridwidth = 2;
    m_panel.add(super.getComponent(), c);
    c.gridwidth = 1;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weighty = 0.0;
    c.weightx = 0.0;
    c.gridy++;
    c.insets = new Insets(0, 0, 0, 5);
    // The label is always added, even when there is no field to point at, so getLabel never
    // returns an unattached label once the panel exists.
    m_panel.add(m_label, c);
    //if the name controller is present then add name field
    if (m_nameController != null)
    {
      m_newName = new JTextField();
      ResourceUtils.resLabel(m_label, m_newName,
                             m_nameController.getNameLabel());
      m_newName.getDocument().addDocumentListener(this);
      c.gridx++;
      c.weightx = 1.0;
      c.insets = new Insets(0, 0, 0, 0);
      m_panel.add(m_newName, c);
    }
  }
  
  public JLabel getLabel()
  {
      return m_label;
  }
  
  /**
   * Displays the other name in the new name field
   */
  private void populateName()
  {
    //if we have a name controller
    if (m_nameController != null)
    {
      //set the ignore field flag
      m_ignoreField = true;
      // Setting the text fires document events. m_ignoreField keeps those from marking a commit as
      // pending, and finally clears both flags even if a call throws.
      try 
      {
        //clear the field
        m_newName.setText(null);
        //get the selected value
        SchemaObjectDescriptor desc = (SchemaObjectDescriptor)getList().
                                      getSelectedValue();
        Object[] selection = getList().getSelectedValues();
        //not selected the actual name so disable the field
        if (desc == null || selection == null || selection.length != 1)
        {
          m_newName.setEnabled(false);
          m_newName.setText(null);
          //we haven't selected anyone so reset the selecion index
          m_current = -1;
        }
        //only one item is selected
        else 
        {
          //enable the name field
          m_newName.setEnabled(true);
          //get the other name
          String otherName = desc.getOtherName();
          
          //use the default name when no other name is specified
          if (!ModelUtil.hasLength(otherName))
          {
            // The generated default is written back into the descriptor, so later visits show the
            // same name and do not generate it again.
            otherName = m_nameController.getDefaultName
                        (desc.getType(),
                         desc.getName());
            desc.setOtherName(otherName);
          }
          //convert the name to a dsiplay name
          m_newName.setText(m_nameController.getExternalName(otherName));
          //reset the current index
          m_current = getList().getSelectedIndex();
        }
      }
      //finally reset the flag normal operation
      finally
      {
        // After a fresh populate the field matches the descriptor, so nothing is pending.
        m_commitPending = false;
        m_ignoreField = false;
      }
    }
    
  }

  /**
   * If the text field has changed then set the other name in the descriptor
   */
  private boolean commitName(boolean showDialog)
  {
    //if the current index is greater tnan -1 (default)
    //and the comit pending flag is set
    if (m_current > -1 && m_commitPending)
    {
      //get the current selected
      SchemaObjectDescriptor current = (SchemaObjectDescriptor)getList().
                                       getModel().getElementAt(m_current);
      //if it hasn't been deleted....
      if (current != null)
      {
        // Returns false only when the name is invalid or is a duplicate. In that case the
        // selection is put back on m_current and focus returns to the field.
        boolean nameInvalid = false;
        //get the new name from the field
        String newExtName = m_newName.getText().trim();
        //get the old name (if any)
        String originalName = current.getOtherName();
        //if we have a name controller, then get it to valdate the name
        if (m_nameController != null)
        {
          // The external name is checked here, before it is converted with getInternalName.
          try
          {
            //if it doesn't throw an exception then continue
            m_nameController.validateName(current.getType(), newExtName);
          }
          catch (InvalidNameException ine)
          {
            //if the prompt then pop up the message
            if (showDialog)
              MessageDialog.error(getList(), ine.getMessage(),
                                  UIArb.getString(233),
                                  null);
            nameInvalid = true;
          }
        }
        //get the internal name
        String newName = m_nameController.getInternalName(newExtName);
        //if the name is different to the current
        if (!nameInvalid && ModelUtil.areDifferent(newName, originalName))
        {
          //do we need to check for duplicates
          if (!m_nameController.canHaveDuplicateNames())
          {
            //get (hypotheticaly) all the existing names
            Collection names = getExistingNames(current);
            //if it contains the new name.....
            boolean dup = names.contains(newName);
            //prompt if we need to
            if (dup)
            {
              //popup the dialog
              if (showDialog)
                MessageDialog.error
                (getList(),
                 UIArb.format
                 (232, current.getName()),
                 UIArb.getString(233),
                 null);

              nameInvalid = true;
            }
          }
        }
        //if the name is invalid then we are going to reset
        //the selection (to the current) and set the focus
        //back to the new name field.
        if (nameInvalid)
        {
          //tell the ListSelectionListener to ignore the
          //selection change we are about to make
          m_ignoreList = true;
          //try and reselect the current
          try
          {
            // This setSelectedIndex call fires valueChanged. m_ignoreList keeps that call from
            // running commitName again and looping.
            getList().setSelectedIndex(m_current);
            //set the focus back to name field so the user can try
            //and enter a new name 
            m_newName.requestFocusInWindow();
          }
          //make sure we tell the ListSelectionListener that 
          //we are back to normal operation
          finally
          {
            m_ignoreList = false;
          }
          //tell the caller that we have invalid data in the box
          return false;
        }
        //if the name is valid (or, blank) then set it in the descriptor
        if (ModelUtil.hasLength(newName))
        {
          // A non-empty name is kept. A blank name clears the other name to null. populateName
          // then fills in the default again on its next visit.
          current.setOtherName(newName);
        }
        else
        {
          current.setOtherName(null);
        }
        //force the list to redraw so the user sees that it has a new 
        //name
        getList().repaint();
      }
    }
    return true;
  }

  /**
   * Get a collection of existing names (to check for duplicates)
   */
  private Collection getExistingNames(SchemaObjectDescriptor notMe)
  {
    //string collection of names
    Collection names = new ArrayList();
    //get the model
    DefaultListModel model = (DefaultListModel)getList().getModel();
    //for all elements in the mpdel
    for (int i = 0; i < model.size(); i++)
    {
      // Duplicates are compared against each descriptor's getName, not its other name, and the
      // edited descriptor is skipped by identity.
      SchemaObjectDescriptor next = (SchemaObjectDescriptor)model.get(i);
      //skip the descriptor being checked
      if (notMe == null || notMe != next)
        //add the name to the collection
        names.add(next.getName());
    }
    return names;
  }

  public Component getComponent()
  {
    //if the main panel is null and we have a name controller
    if (m_panel == null && m_nameController != null)
      //setup the name panel
      setupNamePanel();
    //if the name panel exist then simply return it
    if (m_panel != null)
      return m_panel;
    //otherwise revert to the super class
    return super.getComponent();
  }

  /**
   * Overridden to commit the name field before adding items
   */
  public boolean addSelectedItems(Transferable[] add)
  {
    //commit any data that may be in the name field
    //and exit if the name is not valid
    if (!commitName(false))
      return false;
    //only handle default list models we don't support
    //any other model type
    if (!(getList().getModel() instanceof DefaultListModel))
      return false;
    //get the list model
    DefaultListModel model = (DefaultListModel)getList().getModel();
    //get the selection
    ListSelectionModel select = getList().getSelectionModel();
    //tell the ListSelectionListener to ignore the selection change
    m_ignoreList = true;
    //reset the selection
    select.clearSelection();
    //tell the ListSelectionListener that it's business as normal
    m_ignoreList = false;
    //remember the current size of the list model, i.e. the index
    //of the first added item
    int firstIndex = model.getSize();
    //we haven't added any objects yet (this is how we find
    //out how many were added after the loop)
    int numberAdded = 0;
    //for all items being added
    for (int i = 0; i < add.length; i++)
    {
      //only db object transferables are handled
      if (add[i] instanceof DBObjectTransferable)
      {
        //cache the path
        cachePath((DBObjectTransferable)add[i]);
        //get the underlying db object
        DBObject toAdd = ((DBObjectTransferable)add[i]).getDBObject();
        //if it's a schema object then
        if (toAdd instanceof SchemaObject)
        {
          //create a new descriptor
          SchemaObjectDescriptor desc = new SchemaObjectDescriptor((SchemaObject)toAdd);
          //get the current size of the list model
          int index = model.getSize();
          //add the item at the last index
          model.add(index, desc);
          // Only schema objects are appended, so numberAdded can be lower than add.length. Each
          // item is added at the end, so the new rows stay contiguous from firstIndex.
          ++numberAdded;
        }
      }
    }
    //now we need to reset the selection 
    if (numberAdded > 0)
    {
      //tell the ListSelectionListener to ignore the selection change
      m_ignoreList = true;
      //set the selection interval to the first index and number of
      //added objects
      select.setSelectionInterval(firstIndex, firstIndex + numberAdded - 1);
      //tell the ListSelectionListener that if it's back to normal
      m_ignoreList = false;
    }
    // Example: with 3 existing rows and 2 schema objects added, rows 3 to 4 become selected. The
    // listener is muted, so the name field is not refreshed here.
    return true;
  }

  /**
   * Overriden to reset the new name field management
   */
  public void removeSelectedItems()
  {
    // This is cleared before the rows go, so commitName never reads an index that has been removed
    // or has shifted.
    m_current = -1;
    super.removeSelectedItems();
  }

  /**
   * Overridden to reset the new name field management
   */
  public void removeAllSelectableItems()
  {
    m_current = -1;
    super.removeAllSelectableItems();
  }

  /**
   * Interface evant - overridden to commit any new name data otherwise
   * abort the exit
   */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    // A null message aborts the traversal. The error dialog has already been shown by
    // commitName(true).
    if (!commitName(true))
      throw new TraversalException(null);
  }

  /**
   * Get the provider reference from the context shared between the 
   * panels of the wizard.
   */
  public void onEntry(TraversableContext tc)
  {
    m_provider = (DBObjectProvider)tc.get("TargetDBObjectProvider");

    if (m_newName != null)
    {
      // m_newName exists only after getComponent has run with a name controller. Before that there
      // is no field to fill.
      populateName();
    }
  }
  /**
   * Getter for the target provider object
   */
  public DBObjectProvider getProvider()
  {
    return m_provider;
  }

  /**
   * Getter for a help id - if not overridden, will be null
   */
  public String getHelpID()
  {
    return null;
  }

  /**
   * Getter for the exit transition
   */
  public Object getExitTransition()
  {
    return null;
  }

  /**
   * Interface - document callback
   */
  public void insertUpdate(DocumentEvent e)
  {
    if (!m_ignoreField)
    {
      m_commitPending = true;
    }
  }

  /**
   * Interface - document callback
   */
  public void removeUpdate(DocumentEvent e)
  {
    if (!m_ignoreField)
    {
      m_commitPending = true;
    }
  }

  /**
   * Interface - document callback
   */
  public void changedUpdate(DocumentEvent e)
  {
    if (!m_ignoreField)
    {
      m_commitPending = true;
    }
  }

  /**
   * Interface List selection. 
   * User has selected a new name
   */
  public void valueChanged(ListSelectionEvent e)
  {
    //commit and reset the name
    if (!m_ignoreList)
    {
      if (commitName(true))
      {
        populateName();
      }
    }
  }

  /**
   * Shuttle callback interface
   */
  public void shuttleItemsMoved(ShuttleEvent event)
  {
    // The field is repopulated only when the selected row has moved off the row it is bound to.
    if (getList().getSelectedIndex() != m_current)
    {
      populateName();
    }
  }

  /**
   * Shuttle callback interface
   */
  public void shuttleItemsRemoved(ShuttleEvent event)
  {
    populateName();
  }

  /**
   * Shuttle callback interface
   */
  public void shuttleItemsReordered(ShuttleEvent event)
  {
    populateName();
  }
}
