package oracle.apps.fnd.applxdf.casemig.wkarea;

import java.sql.SQLException;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.apps.fnd.applxdf.casemig.wkarea.db.DatabaseUtils;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsManager;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsNode;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerRelationExplorer;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerRelationNode;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerSequenceExplorer;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerSequenceNode;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerSubjectFolder;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaNode;
import oracle.apps.fnd.applxdf.casemig.wkarea.wizard.DesignerWorkareaWizard;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.gallery.ElementInfo;
import oracle.ide.gallery.GalleryManager;
import oracle.ide.model.Connections;
import oracle.ide.model.Element;
import oracle.ide.model.IdeSystem;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.UpdateMessage;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.Assert;
import oracle.ide.wizard.WizardManager;
import oracle.javatools.dialogs.MessageDialog;

public class DesignerAddin implements ContextMenuListener, Addin, Controller
{
   /**
    * Shared lazily by getConnectionsNode so the navigator window and this addin use the same root
    * node.
    */
   private static DesignerConnectionsNode sConn = null;

   /**
    * Command ids are derived from the localized menu text, so each text must stay distinct for the
    * ids to stay distinct.
    */
   private static String mRefreshText = Res.getString(10);
   private static final int REFRESH_ID =
                      Ide.findOrCreateCmdID(mRefreshText);
   private IdeAction mRefresh;

   private static String mNewConnText = Res.getString(19);
   public static final int NEW_CONN_ID =
                                 Ide.findOrCreateCmdID(mNewConnText);
   private IdeAction mNewConn;

   private static String mEditText = Res.getString(12);
   public static final int EDIT_ID =
                                 Ide.findOrCreateCmdID(mEditText);
   private IdeAction mEdit;



   private static String mOpenText = Res.getString(13);
   public static final int OPEN_ID =
                                 Ide.findOrCreateCmdID(mOpenText);
   private IdeAction mOpen;

   private static String mCloseText = Res.getString(14);
   public static final int CLOSE_ID =
                                Ide.findOrCreateCmdID(mCloseText);
   private IdeAction mClose;

   private static String mDeleteText = Res.getString(15);
   public static final int DELETE_ID =
                                 Ide.findOrCreateCmdID(mDeleteText);
   private IdeAction mDelete;

   // create, edit and open workareas
   private DesignerWorkareaWizard mWizard;

   // this is used to determine if we have created the menu for this session
   private boolean mActionsCreated = false;

  // implementation of the Addin interface methods
   public void initialize()
   {

      IdeSystem system = Ide.getSystem();

     // Adds the connections node to the IDE system only once, even if initialize runs again.
     Object connectionsObj = system.getChild(DesignerConnectionsNode.class);
     if (connectionsObj == null)
     {
       system.add(getConnectionsNode());
     }
     // Creates the DesignerNavigatorManager to handle the DesignerNavigator IdeAction.
    DesignerNavigatorManager nav = DesignerNavigatorManager.getDesignerNavigatorManager();
    nav.initialize();

      // add this addin as a context menu listener to the appropriate classes
      // of model nodes.  This class will be responsible for handling things
      // at this level and IdeActions need be and handled by this addin.
      try
      {

            // Context menus and explorers are registered before the wizard; a failure here is
            // logged and the rest of setup still runs.
            nav.addContextMenuListener(this, DesignerWorkareaNode.class);
            nav.addContextMenuListener(this, DesignerConnectionsNode.class);
            ExplorerManager.getExplorerManager().register(DesignerRelationNode.class,
               DesignerRelationExplorer.class, null);
            ExplorerManager.getExplorerManager().register(DesignerSequenceNode.class,
               DesignerSequenceExplorer.class, null);

            
           
       }
       catch (Exception e) {
                     Assert.println(e.getMessage());
       }
     // register the technology and the workarea wizard
     // so that we can have it visible from this addin
     TechnologyRegistry techRegistry = TechnologyRegistry.getInstance();
     techRegistry.registerTechnology("OracleDesigner",
                                     Res.getString(81),
                                     Res.getString(82));

     mWizard = new DesignerWorkareaWizard();

     WizardManager.getInstance().registerWizard(mWizard);
     // The same wizard is offered in two gallery categories, so both entries must name the same
     // wizard class.
     ElementInfo elem = new ElementInfo(new String[] {"Database Tier"},
                                        "oracle.apps.fnd.applxdf.casemig.wkarea.wizard.DesignerWorkareaWizard",
                                        new String[] {"0"},
                                        null,
                                        Res.getString(71),
                                        null, false);
     GalleryManager.getGalleryManager().registerGalleryElement(elem);

     elem = new ElementInfo(new String[] {"General","Connections"},
                                        "oracle.apps.fnd.applxdf.casemig.wkarea.wizard.DesignerWorkareaWizard",
                                        new String[] {"0"},
                                        null,
                                        Res.getString(71),
                                        null, false);
     GalleryManager.getGalleryManager().registerGalleryElement(elem);

   }
   private void createIdeActions()
   {
      // Actions are built lazily, on the first menu or default action, and only once, because each
      // action registers this addin as a controller.
      if (!mActionsCreated)
      {
        mActionsCreated = true;

        String thisClass = this.getClass().toString();

        // hook up to the existing remove lib action
        IdeAction deleteConn = IdeAction.find(20);

        if (deleteConn != null)
        {
          deleteConn.addController(this);
        }

        mRefresh =
              IdeAction.get(REFRESH_ID, thisClass, mRefreshText);
        mRefresh.addController(this);
        mRefresh.putValue(Action.SMALL_ICON,
                                    IdeIcons.getIcon(0));

        mNewConn =
              IdeAction.get(NEW_CONN_ID, thisClass, mNewConnText);
        mNewConn.addController(this);
        mNewConn.putValue(Action.SMALL_ICON,
                                    IdeIcons.getIcon(0));

        mOpen =
              IdeAction.get(OPEN_ID, thisClass, mOpenText);
        mOpen.addController(this);
        mOpen.putValue(Action.SMALL_ICON,
                                    IdeIcons.getIcon(0));


        mEdit =
              IdeAction.get(EDIT_ID, thisClass, mEditText);
        mEdit.addController(this);
        mEdit.putValue(Action.SMALL_ICON,
                                    IdeIcons.getIcon(0));

        mClose =
              IdeAction.get(CLOSE_ID, thisClass, mCloseText);
        mClose.addController(this);
        mClose.putValue(Action.SMALL_ICON,
                                    IdeIcons.getIcon(0));

        mDelete =
              IdeAction.get(DELETE_ID, thisClass, mDeleteText);
        mDelete.addController(this);
        mDelete.putValue(Action.SMALL_ICON,
                                    IdeIcons.getIcon(0));
     }
   }

   // implementation of the ContextMenuListener interface methods
   public void menuWillShow(ContextMenu cm)
   {
      Context con = cm.getContext();
      if (con != null)
      {
         Element elem = con.getElement();

         // The connections root gets only the new connection item; workarea nodes get edit,
         // refresh, open, close and delete.
         if(elem instanceof DesignerConnectionsNode){

            createIdeActions();
             JMenuItem n = cm.createMenuItem(mNewConn,1.0f);
             n.setMnemonic(StringUtils.getMnemonicKeyCode(mNewConnText));
             cm.add(n, 1.0f);
         } else {

         if(elem instanceof DesignerWorkareaNode)
         {
            createIdeActions();

            boolean open = ((DesignerWorkareaNode)elem).isOpen();

            // create and retrieve these to make them accessible
            JMenuItem r = cm.createMenuItem(mRefresh);
            r.setMnemonic(StringUtils.getMnemonicKeyCode(mRefreshText));
            JMenuItem e = cm.createMenuItem(mEdit);
            e.setMnemonic(StringUtils.getMnemonicKeyCode(mEditText));
            JMenuItem o = cm.createMenuItem(mOpen);
            o.setMnemonic(StringUtils.getMnemonicKeyCode(mOpenText));
            JMenuItem c = cm.createMenuItem(mClose);
            c.setMnemonic(StringUtils.getMnemonicKeyCode(mCloseText));
            JMenuItem d = cm.createMenuItem(mDelete);
            d.setMnemonic(StringUtils.getMnemonicKeyCode(mDeleteText));


            cm.add(new JPopupMenu.Separator());
            cm.add(e);
            cm.add(r);
            cm.add(new JPopupMenu.Separator());
            cm.add(o);
            cm.add(c);
            cm.add(d);

            // enable only the items that fit the open state
            if(open){
                o.setEnabled(false);
            }
            else{
                r.setEnabled(false);
                c.setEnabled(false);
            }

         }
         else if(elem instanceof Connections)
         {
            // This branch does not call createIdeActions, so mNewConn is null here unless an
            // earlier menu already built the actions.
            JMenuItem n = cm.createMenuItem(mNewConn);
            n.setMnemonic(StringUtils.getMnemonicKeyCode(mNewConnText));
            cm.add(n);
         }
         }
      }
   }

   public void menuWillHide(ContextMenu cm)
   {
      // do nothing
   }

   // implementation of the Controller interface methods
   public boolean handleDefaultAction(Context c)
   {
      boolean retval = false;

      if (c != null)
      {
         Element elem = c.getElement();

         if (elem instanceof DesignerConnectionsNode)
         {
            createIdeActions();
            handleEvent(mNewConn, c);
            retval = true;
         }
         else if (elem instanceof DesignerWorkareaNode)
         {
            createIdeActions();
            handleEvent(mEdit, c);
            retval = true;
         }
      }
      return retval;
   }

   /**
    * Routes by command id; an unknown or null action returns false so other controllers can handle
    * it.
    */
   public boolean handleEvent(IdeAction action, Context c)
   {
      boolean retval = false;
      DesignerConnectionsManager manager =
                            DesignerConnectionsManager.getInstance();

      int id = -1;

      // Many different IdeActions of the ide can arrive here.
      // To add an action please add it just above its correlated
      // else statement.
      if (action != null)
      {
        id = action.getCommandId();
      }

      // responding to the delete menu item
      if (id == 20 || id == DELETE_ID)
      {
         Assert.println(mDeleteText);

         // The context is used without a null check; callers must pass a context that holds an
         // element.
         Element elem = c.getElement();

         if (elem instanceof DesignerWorkareaNode)
         {
            DesignerWorkareaNode wan = (DesignerWorkareaNode)elem;

            boolean remove =
             MessageDialog.confirm(Ide.getMainWindow(),
                 Res.format(16, wan.getName()),
                StringUtils.stripMnemonic(mDeleteText),
                "f1_bgdddeleteworkarea_html", true);

            if (remove)
            {
              manager.removeWorkareaWithNode(wan);
              // Saved right after removal so the deleted workarea does not come back on the next
              // load.
              manager.saveWorkareas();
            }

            retval = true;
         }
      }
      else if (id == REFRESH_ID || id == 51)
      {
         // refresh the contents of the selected workarea.
         Assert.println(mRefreshText);

         Element elem = c.getElement();

         if (elem instanceof DesignerWorkareaNode)
         {
           DesignerWorkareaNode wan = (DesignerWorkareaNode)elem;
           wan.refresh();
           retval = true;
         }

      }
      // respond to new connection menu item
      else if (id == NEW_CONN_ID)
      {
         Assert.println(mNewConnText);

         Element elem = c.getElement();
         if (elem instanceof DesignerConnectionsNode)
         {
            // Loads the children first so the wizard sees the existing workareas.
            elem.getChildren();
            mWizard.launch(c, 0);
            retval = true;
         }
      }
      // responding to the open menu item
      else if (id == OPEN_ID)
      {
         // open up the selected workarea
         Assert.println(mOpenText);

         Element elem = c.getElement();
         if (elem instanceof DesignerWorkareaNode)
         {
           open((DesignerWorkareaNode)elem);
           retval = true;
         }
       }
      // responding to the edit menu item
      else if (id == EDIT_ID)
      {
         // edit the selected workarea
         Assert.println(mEditText);

         Element elem = c.getElement();
         if (elem instanceof DesignerWorkareaNode)
         {
           DesignerWorkareaNode wan = (DesignerWorkareaNode)elem;
           mWizard.launch(c, 1);

           // if the connection has changed then the edit wizard will set
           // the model to be dirty but that isn't right. The connection
           // name is dependent on the other properties in the wizard,
           // this being the name, password, etc of the connection.
           if (wan.getModel().isDirty())
           {
              wan.getModel().setDirty(false);
           }
         }

         // Returns true for any edit command, even when the selected element is not a workarea.
         retval = true;
      }
      // responding to the close menu item
      else if (id == CLOSE_ID)
      {
         // close the selected workarea
         Assert.println(mCloseText);

         Element elem = c.getElement();
         if (elem instanceof DesignerWorkareaNode)
         {
           close((DesignerWorkareaNode)elem);
           retval = true;
         }
       }

      return retval;
   }
   public boolean update(IdeAction action, Context context)
   {
      boolean retval = false;

      // Unlike handleEvent, this requires a non-null action.
      int id = action.getCommandId();

      // this block of code handles the behaviour of the IdeCommands when
      // an explorer is selected. These do not correspond to an element within
      // the project explorer
      if (id == 51 ||
           id == 20)
      {
         Element e = context.getElement();

         if (e != null)
         {
            if (e instanceof DesignerWorkareaNode)
            {
               retval = true;
               action.setEnabled(true);
            }
            else if (e instanceof DesignerSubjectFolder)
            {
              retval = true;
               action.setEnabled(false);
            }
         }
       }
      else if (id == REFRESH_ID ||
               id == EDIT_ID ||
               id == CLOSE_ID ||
               id == DELETE_ID ||
               id == NEW_CONN_ID ||
               id == OPEN_ID)
      {
         retval = true;
         action.setEnabled(true);
      }

      return retval;
   }

   // implementation of the controller interface methods
   public void checkCommands(Context context, Controller controller)
   {
      // do nothing
   }

   public static DesignerConnectionsNode getConnectionsNode()
   {
    if(sConn == null){
        sConn = new DesignerConnectionsNode();
      }
     return sConn;

   }


   /**
    * This method is to be processed after the connection has successfully
    * been established to the workarea allowing the information about the
    * workarea to be seen from the model layer and provide its information
    * for viewing to the user
    */
   private void open(DesignerWorkareaNode wan)
   {
     // make sure that the workarea is initialized on open.
     // creates the subject areas if neccessary
     wan.getChildren();

     // notify all those who are listening for the open event that
     // this has happened
     if (wan.isOpen())
     {
       UpdateMessage.fireObjectOpened(wan);
     }
   }


   /**
    * This method is for when a workarea has been specified as closed or
    * the connection no longer exists.
    */
   private void close(DesignerWorkareaNode wan)
   {
     try
     {
       // The connection is closed before the node so listeners never see a closed node with a live
       // connection; on failure the node stays open and the error is shown.
       DatabaseUtils.closeConnection(wan.getModel());
       wan.close();
       UpdateMessage.fireObjectClosed(wan);
     }
     catch (SQLException e)
     {
       ExceptionDialog.showExceptionDialog(Context.newIdeContext(wan),
                                e, e.getMessage());
     }
   }

}
