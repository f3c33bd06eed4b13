/*
 * Lets the user pick Designer tables from a workarea through a shuttle between two trees. onEntry
 * reads the workarea connection name from the migration state. When that name differs from the one
 * loaded last time, it queries the workarea contents, builds a filtered source tree and an empty
 * target folder named after the workarea, and sets up the shuttle. onExit collects the data of
 * every transferable item in the target tree into JMIG_NEW_MODULES. The static createTableModels
 * wraps stored HashStructures in DesignerRelationModel objects and also serves SummaryPanel. The
 * fields mWaConnName, mDesMan, mShuttle and mMigObjs are inherited.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels;

import java.awt.BorderLayout;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.apps.fnd.applxdf.casemig.migration.source.AbstractSelectionPanel;
import oracle.apps.fnd.applxdf.casemig.migration.source.TableJTreeBuilder;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.ModuleQuery;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.QueryCancelledException;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerRelationModel;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jmig.ui.MigrationUIConstants;
import oracle.jmig.util.ListSet;
import oracle.jmig.util.tree.FolderNode;
import oracle.jmig.util.tree.ItemNode;
import oracle.jmig.util.tree.JTreePicker;
import oracle.jmig.util.tree.TransferableItemNode;

import org.w3c.dom.Element;

public class TableSelectionPanel extends AbstractSelectionPanel
{
  /**
   * The custom help topic ID used to identify this panel in the help
   * system.
   */
  public static final String HELP_ID = "f1_bgdwitableselection_html"; //$NON-NLS-1$

  private static final String LABEL = "JMIG_TAB_SRC_RES_0003";
  
  public TableSelectionPanel()
  {
    super( LABEL );

    setHelpID(HELP_ID);
    setDefaultTitle(MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_SRC_RES_0004"));
    setLayout(new BorderLayout( 0, 15 ));
  }

  public void onEntry(HashStructure migrationState,
                      TraversableContext wizardContext)
  {
    String waConnName =
      migrationState.getString("JMIG_DESIGNER_WORKAREA_CONNECTION");
    // Re-entering with the same connection keeps the existing trees and the user's choices, and
    // skips the query.
    boolean waSame = (this.mWaConnName != null && this.mWaConnName.equals(waConnName));
    
     if(! waSame )
     {
       // The name is recorded before querying; both failure handlers reset it to null so the next
       // entry retries the load.
       this.mWaConnName = waConnName;
       DesignerWorkareaModel dwm = this.mDesMan.getWorkarea(mWaConnName);
       String wa = dwm.getWorkarea();
       // The document stays null on failure, so the old shuttle is left as is and only an error
       // dialog is shown.
       Element waDoc = null;
       try
       {
         ModuleQuery mq = new ModuleQuery( dwm );
         waDoc = mq.getWorkareaContents( null );
       } catch( SQLException e )
       {
         mWaConnName = null;
         ExceptionDialog.showExceptionDialog ( 
           Context.newIdeContext(), 
           e,
           MigrationUIConstants.m_resourceManager.getFormattedString("JMIG_SRC_RES_0003",
                           new String[]{wa}));
       } catch( QueryCancelledException e )
       {
         mWaConnName = null;
         MessageDialog.error(Ide.getMainWindow(), 
                             MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_SRC_RES_0006"), 
                             MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_SRC_RES_0007"), null );
       }
      
       if( waDoc != null )
       {
         // Existing modules from the state are wrapped as models and kept for the inherited
         // shuttle logic.
         mMigObjs = createTableModels( getExistingModules() );
         TableJTreeBuilder builder = new TableJTreeBuilder( wa,waDoc );
             
         builder.setFilter( true );
         FolderNode fromRoot = builder.buildTree();
     
         // The target tree starts empty under a folder with the workarea's name.
         FolderNode toRoot = new FolderNode( wa );
  
         setupShuttle ( fromRoot, toRoot );
       }
      // After any reload attempt, successful or not, the user must select again before advancing.
      setCanAdvance( false);
     }
     // Layout runs on every entry, including when the connection is unchanged.
     layoutComponents();
  }
  
  public void onExit(HashStructure migrationState,
                     TraversableContext wizardContext)
    throws TraversalException
  {
    // collect the data of every selected relation node and store
    // the list in the migration state.
    JTreePicker to = (JTreePicker) this.mShuttle.getToPicker();
    FolderNode root = to.getRootNode();

    ItemNode[] items = root.getChildItems( true );
    ListStructure objs = ListStructure.newInstance();
      for (int i = 0; i < items.length; i++)
      {
        // Only transferable items are collected, and each one's user object is cast to
        // DesignerRelationModel.
        if (items[i] instanceof TransferableItemNode)
        {
          DesignerRelationModel obj = 
            (DesignerRelationModel) items[i].getUserObject();
          objs.add(obj.getData());
        }
      }
      
      // This replaces any earlier list, so the state holds exactly the current target tree.
      migrationState.putListStructure("JMIG_NEW_MODULES", objs);
  }
  
  /**
   * Returns only the names shared by two or more models, each mapped to a ListSet of those models.
   * For names A, B, A, the result is {A: [first A, second A]}, and B is dropped.
   */
  private HashMap checkNames( ListSet objs )
  {
    HashMap retval = new HashMap();
    
    Iterator iter = objs.iterator();
    while( iter.hasNext() )
    {
      DesignerRelationModel obj = ( DesignerRelationModel ) iter.next();
      final String name  = obj.getName();

      if( retval.containsKey( name ) )
      {
        Object o = retval.get( name );
        // On the second occurrence, the single model is replaced by a ListSet holding it and the
        // newcomer; from the third occurrence on, the newcomer is appended.
        if( o instanceof DesignerRelationModel )
        {
          ListSet o2 = new ListSet();
          o2.add( retval.remove( name ) );
          o2.add( obj );
          retval.put( name, o2 );
        }
        else
        {
          ( ( ListSet ) o ).add( obj );
        }
      }
      else
      {
        retval.put( name, obj );
      }
    }
    
    // Removing through the key iterator drops names seen once without a concurrent-modification
    // failure.
    Iterator keys = retval.keySet().iterator();
    while( keys.hasNext() )
    {
      Object key = keys.next();
      if( retval.get( key ) instanceof DesignerRelationModel )
        keys.remove();
    }
    
    return retval;
  }

  /**
   * Returns null for a null list, which callers must check. Otherwise it returns one model per
   * entry, in list order.
   */
  public static Collection createTableModels( ListStructure data )
  {
    if( data == null )
      return null;
    
    Collection retval = new ArrayList();
    // wrap each HashStructure in a DesignerRelationModel
    Iterator iter = data.iterator();
    while( iter.hasNext() )
    {
      retval.add( new DesignerRelationModel( ( HashStructure )iter.next() ) );
    }

    return retval;
  } 
}
