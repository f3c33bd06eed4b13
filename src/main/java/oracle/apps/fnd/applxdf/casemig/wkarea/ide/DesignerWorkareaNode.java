package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import java.sql.SQLException;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.ModuleQuery;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.QueryCancelledException;
import oracle.apps.fnd.applxdf.casemig.wkarea.images.Images;
import oracle.ide.Context;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.model.UpdateMessage;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NodeList;

/**
 * Class representing the top node in the open workarea tree. Loads workarea contents on expansion.
 */
public class DesignerWorkareaNode extends DesignerSubjectFolder
{
  //=======================================================================
  //=                        PRIVATE VARIABLES                            =
  //=======================================================================

  // Cache the icon so calls to getIcon() are quicker
  private Icon mIcon;

  // When the node has been opened, this is true
  private boolean mLoaded;

  // true if load got cancelled. if true, fire a state changed event to collapse the node
  private boolean mLoadCancelled;

  // The model that represents the connection details for this Designer Workarea
  private DesignerWorkareaModel mModel;

  //=======================================================================
  //=                        PUBLIC METHODS                               =
  //=======================================================================

  /**
   * Initialise all our fields
   */
  private void initFields()
  {
    mIcon = null;
    mLoaded = false;
    mLoadCancelled = false;
  }


  /**
   * Constructor. Set the name and model
   */
  public DesignerWorkareaNode( DesignerWorkareaModel model )
  {
    super( model.getName() );

    initFields();

    mModel = model;
  }


  /**
   * Get the model passed into the ctor
   */
  public DesignerWorkareaModel getModel()
  {
    return mModel;
  }


  /**
   * Get the tooltip for this node. Show the host and WA name
   */
  public String getToolTipText()
  {
    return mModel.getHost() + ": " +  mModel.getWorkarea();
  }


  /**
   * Get the icon for this node
   */
  public Icon getIcon()
  {
    // Cache it so we don't have to do a lookup every time
    if   ( mIcon == null )
      mIcon = Images.getWorkarea();

    return mIcon;
  }


  /**
   * Load the Workarea contents
   */
  public Iterator getChildren()
  {
    if   ( !mLoaded )
    {
      try
      {
        // Get the contents of the Workarea and convert it into an XML fragment
        ModuleQuery mq = new ModuleQuery( mModel );
        // The whole workarea contents are fetched before the tree is built, so the load happens on
        // the first expansion only.
        XMLElement top = mq.getWorkareaContents( null );

        // Parse the XML and build the tree
        processNode( top, this );
        // Set only after the tree is built; a failure leaves the node unloaded so the next
        // expansion tries again.
        mLoaded = true;
      }
      catch ( SQLException e )
      {
        // At least show the user what went wrong
        ExceptionDialog.showExceptionDialog( Context.newIdeContext( this ),
                                             e, Res.getString( 48 ));
      }
      catch ( QueryCancelledException e )
      {
        // Leaves the node unloaded, so any children added before the cancel stay and the next
        // expansion adds them again.
        mLoadCancelled = true;
      }

      // If we got cancelled, fire a state change to force collapse
      if   ( mLoadCancelled )
      {
        mLoadCancelled = false;
        // Closing the node makes the view collapse it, so it does not stay expanded and empty.
        UpdateMessage.fireObjectClosed( this );
      }
    }
    // Returns whatever children exist, which is none or a partial set when loading failed or was
    // cancelled.
    return super.getChildren();
  }


  /**
   * return true if it's been opened
   */
  public boolean isOpen() { return mLoaded; }


  /**
   * Set that the node is now open
   */
  public void setOpen( boolean open )
  {
    mLoaded = open;
  }


  /**
   * Close the node.
   */
  public synchronized void close()
  {
    // Remove all the children and set the load flag
    removeAll();
    // Clearing the flag makes the next getChildren call query the workarea again.
    mLoaded = false;
    mLoadCancelled = false;
  }


  /**
   * Refresh the Workarea contents
   */
  public void refresh()
  {
    close();
    // Calling getChildren reloads because close cleared the loaded flag.
    getChildren();  // reloads it

    // Update anything that may have changed
    UpdateMessage.fireStructureChanged( this );
  }


  /**
   * Change the model associated with this node.
   */
  public void changeModel( DesignerWorkareaModel newModel )
  {
    // Closing first drops children built from the old model before the next expansion loads from
    // the new one.
    close();      // removes all Workarea children to ready it for re-load
    mModel = newModel;
  }


  //=======================================================================
  //=                        PRIVATE METHODS                              =
  //=======================================================================

  /**
   * Build the folder nodes from the XML tree, recursively
   */
  private void processNode(  XMLElement elem, DesignerSubjectFolder node )
  {
    // Go through creating all the Folder nodes that are children of this node
    NodeList folders = elem.getChildrenByTagName( "Folder" );
    // Only direct Folder children are taken at each level; recursion descends one folder at a
    // time.
    for ( int i=0; ( folders != null ) && ( i<folders.getLength() ); i++ )
    {
      // Create the new node and add it as a leaf
      XMLElement folder = (XMLElement)folders.item( i );
      DesignerFolderNode f = new DesignerFolderNode( mModel, folder );
      node.add( f );

      // Now add all children of this folder as leaves
      processNode( folder, f );
    }
  }
}
