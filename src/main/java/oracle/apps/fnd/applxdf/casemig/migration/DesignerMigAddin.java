/*
 * Registers three migration paths that turn Designer workarea definitions (tables, views and
 * sequences) into offline database objects, and adds matching actions to the workspace navigator's
 * context menu. initialize registers this object as a menu listener for relation and sequence
 * nodes, adds all three paths to the shared MigrationManager, and registers the preferences page.
 * When an action fires, handleEvent gathers the selected nodes' data, descending into folders,
 * into one ListStructure. generate then loads the chosen path and runs a four-step wizard over a
 * shared Namespace. If the user finishes the wizard, it widens the project's technology scope and
 * runs the migration. Paths and IDE actions are built lazily on first use and cached in instance
 * fields.
 */
package oracle.apps.fnd.applxdf.casemig.migration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JMenuItem;

import oracle.apps.fnd.applxdf.casemig.migration.resource.DesignerDBImportRes;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerFolderNode;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerRelationModel;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerRelationNode;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerSequenceModel;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerSequenceNode;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.model.Element;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.panels.Navigable;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.Assert;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.jmig.BaseMigrationPath;
import oracle.jmig.BaseMigrationSource;
import oracle.jmig.BaseMigrationTarget;
import oracle.jmig.MigrationManager;
import oracle.jmig.MigrationSetupException;
import oracle.jmig.MigrationState;
import oracle.jmig.resource.ResourceManager;
import oracle.jmig.ui.BaseMigrationUIInfo;

/**
 * One instance serves as the add-in entry point, the context-menu listener and the controller for
 * all three generate actions, so every action's events come back to handleEvent here.
 */
public class DesignerMigAddin implements ContextMenuListener,
  Addin, Controller {

  /**
   * Listeners are attached only for relation and sequence node classes, so the menu additions
   * below appear only when one of those node types is right-clicked.
   */
  public void initialize() {
    NavigatorManager.getWorkspaceNavigatorManager().
      addContextMenuListener(this, DesignerRelationNode.class);
    NavigatorManager.getWorkspaceNavigatorManager().
      addContextMenuListener(this, DesignerSequenceNode.class);
    // Each get*MigrationPath call builds its path on first use, so these three calls also register
    // each path's source and target with the manager.
    mManager.addMigrationPath(getTableMigrationPath());
    mManager.addMigrationPath(getViewMigrationPath());
    mManager.addMigrationPath(getSeqMigrationPath());
    /* register the preferences page */

    Navigable prefPanel =
      new Navigable(resManager.getString("JMIG_TAB_PTH_RES_0008"),
                    DesToJdevPrefPanel.class);
    // The settings dialog shows DesToJdevPrefPanel under the label taken from the shared resource
    // manager.
    IdeSettings.registerUI(prefPanel);

  }

  /**
   * Guarded by actionsCreated, so the three IdeAction objects are made once per instance. Both
   * menuWillShow and handleDefaultAction call this before they touch the action fields, which stay
   * null until then. Each action gets its own command ID from the static fields, and handleEvent
   * tells the actions apart by these IDs alone; addController(this) sends their events back to
   * this class.
   */
  private void createIdeActions() {
    if (!actionsCreated) {
      actionsCreated = true;
      String thisClass = this.getClass().toString();
      generateTable = IdeAction.get(GENERATE_ID, thisClass, generateText);
      generateTable.addController(this);
      generateTable.putValue(Action.SMALL_ICON, IdeIcons.getIcon(0));
      generateView = IdeAction.get(GENERATE_ID_VIEW, thisClass, generateTextView);
      generateView.addController(this);
      generateView.putValue(Action.SMALL_ICON, IdeIcons.getIcon(0));
      generateSeq = IdeAction.get(GENERATE_ID_SEQ, thisClass, generateTextSeq);
      generateSeq.addController(this);
      generateSeq.putValue(Action.SMALL_ICON, IdeIcons.getIcon(0));
    }
  }

  /**
   * Builds fresh menu items each time the menu opens, and picks the action from the selected
   * node's type. A relation whose table type is "TABLE" gets the table action, and "VIEW" gets the
   * view action. Asking a path for its icon also forces that path to be created if it does not
   * exist yet.
   */
  public void menuWillShow(ContextMenu cm) {
    Context context = cm.getContext();
    if (context != null) {
      Element elem = context.getElement();
      createIdeActions();
      JMenuItem menuItem = null;
      if (elem instanceof DesignerRelationNode) { // Add menu item for Table and View migration only if selected element is a relationship
        String type =
          ((DesignerRelationNode)elem).getModel().getTableType();
        if ((type != null) && (type.equals("TABLE"))) {
          menuItem = cm.createMenuItem(generateTable);
          menuItem.setIcon(getTableMigrationPath().getUIInfo().getIcon());
        } else if ((type != null) && (type.equals("VIEW"))) {
          menuItem = cm.createMenuItem(generateView);
          menuItem.setIcon(getViewMigrationPath().getUIInfo().getIcon());
        }
        cm.add(menuItem);

        // canGenerate returns true for every model as written, so this branch leaves the item
        // enabled.
        if (!canGenerate(((DesignerRelationNode)elem).getModel())) {
          menuItem.setEnabled(false);
        }

      }
      // Sequence nodes always get the sequence action, with the icon from the sequence path's UI
      // info.
      if (elem instanceof DesignerSequenceNode) {
        menuItem = cm.createMenuItem(generateSeq);
        menuItem.setIcon(getSeqMigrationPath().getUIInfo().getIcon());
        cm.add(menuItem);
        if (!canGenerateSeq(((DesignerSequenceNode)elem).getModel())) {
          menuItem.setEnabled(false);
        }
      }
      if (elem instanceof DesignerFolderNode &&
          !canGenerateFolder(((DesignerFolderNode)elem))) {
        menuItem.setEnabled(false);
      }
    }
  }

  /**
   * Nothing needs undoing here, because menuWillShow creates new items on every show.
   */
  public void menuWillHide(ContextMenu cm) {
  }

  /**
   * Runs the same generate flow as the menu items, choosing the action by node type in the same
   * way. Any non-null context returns true, even when no action matched, for example a relation
   * whose table type is neither "TABLE" nor "VIEW".
   */
  public boolean handleDefaultAction(Context c) {
    boolean retval = false;
    if (c != null) {
      createIdeActions();
      Element elem = c.getElement();
      if (elem instanceof DesignerRelationNode) {
        String type =
          ((DesignerRelationNode)elem).getModel().getTableType();
        if ((type != null) && (type.equals("TABLE"))) {
          handleEvent(generateTable, c);
        } else if ((type != null) && (type.equals("VIEW"))) {
          handleEvent(generateView, c);
        }
      } else if (elem instanceof DesignerSequenceNode) {
        handleEvent(generateSeq, c);
      }
      retval = true;
    }
    return retval;
  }

  /**
   * Handles only the three generate command IDs. A null action leaves id at -1, which matches none
   * of them, so the method returns false. Every selected element adds its definitions to rels, and
   * waModel keeps the first non-null workarea model found. The method returns true only when at
   * least one definition was collected and generate ran.
   */
  public boolean handleEvent(IdeAction action, Context c) {
    boolean retval = false;
    int id = -1;
    if (action != null) {
      id = action.getCommandId();
    }
    if (id == GENERATE_ID || id == GENERATE_ID_VIEW ||
        id == GENERATE_ID_SEQ) {

      // A ListStructure is passed so that getRelations stores each model's data structure, and
      // that structure can go straight into the wizard's HashStructure state.
      ListStructure rels = ListStructure.newInstance();
      DesignerWorkareaModel waModel = null;
      Element[] nodes = c.getSelection();
      for (int i = 0; i < nodes.length; i++) {
        DesignerWorkareaModel model = getRelations(nodes[i], rels);
        if (waModel == null) {
          waModel = model;
        }
      }
      // The path is chosen by the action ID alone, so every collected entry goes to that one path.
      // For example, a folder holding two table relations gives rels.size() == 2, and generate
      // runs once on the table path with both entries.
      if (rels.size() > 0) {
        if (id == GENERATE_ID) {
          generate(rels, waModel, c, getTableMigrationPath());
          retval = true;
          return retval;
        } else if (id == GENERATE_ID_VIEW) {
          generate(rels, waModel, c, getViewMigrationPath());
          retval = true;
          return retval;
        } else if (id == GENERATE_ID_SEQ) {
          generate(rels, waModel, c, getSeqMigrationPath());
          retval = true;
          return retval;
        }
      }
    }
    return retval;
  }

  /**
   * Returning false means this controller does not set the actions' enabled state here;
   * menuWillShow enables or disables the items directly instead.
   */
  public boolean update(IdeAction action,
                        Context context) {
    return false;
  }


  public void checkCommands(Context context,
                            Controller controller) {
  }

  public boolean canGenerateFolder(DesignerFolderNode folderNode) {
    boolean result = false;
    List rels = new ArrayList();
    for (Iterator iterator = rels.iterator();
         iterator.hasNext() && !result; ) {

      if (iterator.next() instanceof DesignerRelationModel) {

        DesignerRelationModel mod =
          (DesignerRelationModel)iterator.next();
        result = canGenerate(mod);
      } else if (iterator.next() instanceof DesignerSequenceModel) {
        DesignerSequenceModel mod =
          (DesignerSequenceModel)iterator.next();
        result = canGenerateSeq(mod);
      }
    }
    Assert.println("IZ:canGenerateFolder:result=" + result);
    return result;
  }

  /**
   * A per-model check that menuWillShow uses to disable the table and view items. It accepts every
   * model.
   */
  public boolean canGenerate(DesignerRelationModel model) {
    return true;
  }


  public boolean canGenerateSeq(DesignerSequenceModel model) {
    // can be always generated
    return true;
  }


  /**
   * Walks one element and appends its definitions to mods. For a relation or sequence node, it
   * adds the model's data when mods is a ListStructure and the model object otherwise, then
   * returns that node's workarea model. A folder is handled recursively over its children, and the
   * first non-null workarea model found is returned. Any other element adds nothing and returns
   * null. Example: a folder with relation A and sequence B from workarea W yields mods = [A data,
   * B data] and returns W.
   */
  private DesignerWorkareaModel getRelations(Element elem,
                                             List mods) {
    DesignerWorkareaModel waModel = null;
    if (elem instanceof DesignerRelationNode) {
      if (mods instanceof ListStructure) {
        mods.add(((DesignerRelationNode)elem).getModel().getData());
      } else {
        mods.add(((DesignerRelationNode)elem).getModel());
      }
      waModel = ((DesignerRelationNode)elem).getWorkareaModel();
    } else if (elem instanceof DesignerSequenceNode) {
      if (mods instanceof ListStructure) {
        mods.add(((DesignerSequenceNode)elem).getModel().getData());
      } else {
        mods.add(((DesignerSequenceNode)elem).getModel());
      }
      waModel = ((DesignerSequenceNode)elem).getWorkareaModel();
    } else if (elem instanceof DesignerFolderNode) {
      Iterator kids = elem.getChildren();
      while (kids.hasNext()) {
        Element child = (Element)kids.next();
        DesignerWorkareaModel model = getRelations(child, mods);
        if (waModel == null) {
          waModel = model;
        }
      }
      return waModel;
    }
    return waModel;
  }


  /**
   * If path.load throws MigrationSetupException, the error is shown against a fresh IDE context
   * and no wizard opens. Otherwise the state and the wizard's panels share one Namespace under the
   * "oracle.jmig.MigrationState" key. The steps default to the table welcome, project selection,
   * schema selection and table summary. The view and sequence paths replace the welcome and
   * summary steps; s1 is shared by all three.
   */
  private void generate(ListStructure modules,
                        DesignerWorkareaModel waModel, Context c,
                        BaseMigrationPath path) {
    boolean loaded = false;
    try {
      path.load();
      loaded = true;
    } catch (MigrationSetupException e) {
      Assert.println(e.getMessage());
      ExceptionDialog.showExceptionDialog(Context.newIdeContext(), e);
    }
    if (loaded) {
      // The state carries the workarea's name under the connection key and the collected module
      // list under "JMIG_NEW_MODULES".
      HashStructure state = HashStructure.newInstance();
      state.putString("JMIG_DESIGNER_WORKAREA_CONNECTION",
                      waModel.getName());
      state.putListStructure("JMIG_NEW_MODULES", modules);
      Namespace namespace = new Namespace();
      namespace.put("oracle.jmig.MigrationState", state);
      Step welcome = null;
      Step s1 = null;
      Step s2 = null;

      Step finish = null;
      welcome = WelcomePanel.newStep(generateText,
                                     resManager.getString("JMIG_TAB_PTH_RES_0009"),
                                     resManager.getString("JMIG_TAB_PTH_RES_0010"),
                                     "oracle.apps.fnd.applxdf.casemig.migration.paths.table.WELCOME_ID",
                                     "f1_bgdwiwelcome_html");

      s1 = new Step(oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.ProjectSelectionPanel.class);
      s2 = new Step(oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.SchemaSelectionPanel.class);

      finish =
          new Step(oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.SummaryPanel.class);

      // These names are the ones given in createViewMigrationPath and createSeqMigrationPath.
      // "DesTabMig" matches neither branch, so the table path keeps the defaults set above.
      if (path.getName().equals("DesViewMig")) {
        welcome = WelcomePanel.newStep(generateTextView,
                                       resManager.getString("JMIG_VIEW_PTH_RES_0006"),
                                       resManager.getString("JMIG_VIEW_PTH_RES_0010"),
                                       "oracle.apps.fnd.applxdf.casemig.migration.paths.view.WELCOME_ID",
                                       "f1_bgdwiwelcome_html");
        s2 = new Step(oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.SchemaSelectionPanel.class);
        finish =
            new Step(oracle.apps.fnd.applxdf.casemig.migration.paths.view.panels.ViewSummaryPanel.class);
      }
      if (path.getName().equals("DesSeqMig")) {
        state.putString("JMIG_DESIGNER_WORKAREA_CONNECTION",
                        waModel.getName());
        namespace.put("oracle.jmig.MigrationState", state);
        welcome = WelcomePanel.newStep(generateTextSeq,
                                       resManager.getString("JMIG_SEQ_PTH_RES_0006"),
                                       resManager.getString("JMIG_SEQ_PTH_RES_0010"),
                                       "oracle.apps.fnd.applxdf.casemig.migration.paths.seq.WELCOME_ID",
                                       "f1_bgdwiwelcome_html");
        s2 = new Step(oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.SchemaSelectionPanel.class);
        finish =
            new Step(oracle.apps.fnd.applxdf.casemig.migration.paths.seq.panels.SequenceSummaryPanel.class);
      }
      // The array order is the page order, with the welcome step first and the summary step last.
      Step[] steps = { welcome, s1, s2, finish };
      FSMWizard wiz = new FSMWizard(steps, namespace);
      wiz.setShowStepNumber(true);
      wiz.setWelcomePageAdded(true);
      wiz.setFinishPageAdded(true);
      // The table title is the default and is replaced below for the view and sequence paths; the
      // wizard image always comes from the chosen path's UI info.
      wiz.setWizardTitle(generateText);
      if (path.getName().equals("DesViewMig")) {
        wiz.setWizardTitle(generateTextView);
      }
      if (path.getName().equals("DesSeqMig")) {
        wiz.setWizardTitle(generateTextSeq);
      }
      wiz.updateImage(path.getUIInfo().getWizardImage());

      WizardDialog dialog = wiz.getDialog(Ide.getMainWindow());
      // The dialog is disposed whether or not the user finished, and the migration runs only when
      // runDialog reports completion.
      boolean done = dialog.runDialog();
      dialog.dispose();
      if (done) {
        try {
          // The project and the state are read back from the shared namespace after the wizard
          // closes, so values the steps stored there reach the migration.
          oracle.ide.model.Project proj =
            (oracle.ide.model.Project)namespace.get("oracle.jmig.PROJECT");
          state = (HashStructure)namespace.get("oracle.jmig.MigrationState");
          // Every path sets its technology keys to "OracleDesigner" and "Database", and these are
          // added to the project's scope before the migration runs.
          String[] scopes = path.getTechnologyKeys();
          TechnologyScopeConfiguration.getInstance(proj).updateTechnologyScope(scopes);
          mManager.performMigration(path, new MigrationState(state, proj));
        }


        catch (Exception e) {
          // A failure in the scope update or in the migration is reported against the invoking
          // context c, while load errors above use a new IDE context.
          Assert.println(e.getMessage());
          ExceptionDialog.showExceptionDialog(c, e);
        }
      }
    }


  }
  /**
   * The three lazy getters build their path on the first call and return the cached instance after
   * that. Callers get the BaseMigrationPath type, while the fields hold DesignerMigrationPath.
   */
  private BaseMigrationPath getTableMigrationPath() {
    if (this.tablePath == null) {
      createTableMigrationPath();
    }
    return this.tablePath;
  }
  private BaseMigrationPath getViewMigrationPath() {
    if (this.viewPath == null) {
      createViewMigrationPath();
    }
    return this.viewPath;
  }
  private BaseMigrationPath getSeqMigrationPath() {
    if (this.seqPath == null) {
      createSeqMigrationPath();
    }

    return this.seqPath;
  }

  /**
   * Builds the source (the Designer table extractor plus the project-selection panel) and the
   * target (the offline table composer plus the schema-selection panel), and registers both with
   * the manager. Then it assembles the path from those two and the migrator classes, listed from
   * the document root down to index entries.
   */
  private void createTableMigrationPath() {
    BaseMigrationSource designer =
        new BaseMigrationSource("Designer Table Definition",
                                oracle.apps.fnd.applxdf.casemig.migration.source.DesignerTableExtractor.class);
    designer.addPanel(oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.ProjectSelectionPanel.class,
                      "JMIG_TAB_SRC_RES_00011");
    designer.setResourceBundle("oracle.apps.fnd.applxdf.casemig.migration.resource.DesignerRes");
    mManager.addMigrationSource(designer);
    BaseMigrationTarget odbt =
        new BaseMigrationTarget("Offline Database",
                                oracle.apps.fnd.applxdf.casemig.migration.target.offlinedb.OfflineTableComposer.class);
    odbt.addPanel(oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.SchemaSelectionPanel.class,
                  "JMIG_TAB_TGT_UI_RES_0002");
    odbt.setResourceBundle("oracle.apps.fnd.applxdf.casemig.migration.resource.OfflineDBRes");
    mManager.addMigrationTarget(odbt);

    Class[] MIGRATORS = {
      oracle.apps.fnd.applxdf.casemig.migration.paths.table.DocRootMigrator.class,
      oracle.apps.fnd.applxdf.casemig.migration.paths.table.TableMigrator.class,
      oracle.apps.fnd.applxdf.casemig.migration.paths.table.ColumnMigrator.class,
      oracle.apps.fnd.applxdf.casemig.migration.paths.table.ConstraintMigrator.class,
      oracle.apps.fnd.applxdf.casemig.migration.paths.table.KeyComponentMigrator.class,
      oracle.apps.fnd.applxdf.casemig.migration.paths.table.IndexMigrator.class,
      oracle.apps.fnd.applxdf.casemig.migration.paths.table.IndexEntryMigrator.class
    };

    String imagePath =
        "oracle/apps/fnd/applxdf/casemig/migration/paths/table/panels/DesImportWiz.gif";
    tablePath =
        new DesignerMigrationPath("DesTabMig", designer, odbt, MIGRATORS);
    // The UI info below gets resource keys rather than display text, because
    // setUseResourceBundle(true) is set on it. Each path creation adds the same pathBundle
    // instance to the resource manager.
    resManager.addBundle(pathBundle);
    tablePath.setReentryType(1);
    tablePath.setTechnologyKeys(new String[] { "OracleDesigner", "Database" });
    BaseMigrationUIInfo migUI = new BaseMigrationUIInfo();
    migUI.setUseResourceBundle(true);
    migUI.setName("JMIG_TAB_PTH_RES_0002");
    migUI.setTitle("JMIG_TAB_PTH_RES_0003");
    migUI.setDescription("JMIG_TAB_PTH_RES_0004");
    migUI.setImagePath(imagePath);
    migUI.setWelcomeTitle("JMIG_TAB_PTH_RES_0006");
    migUI.setWelcomeDescription("JMIG_TAB_PTH_RES_0007");
    migUI.setWelcomeHelpID("f1_bgdwiwelcome_html");
    migUI.setSummaryPanel(oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.SummaryPanel.class);
    tablePath.setUIInfo(migUI);

  }
  /**
   * Same shape as the table path, but the target uses the view composer and the four view
   * migrators. The source still uses DesignerTableExtractor, and the wizard image is the table
   * panels' image.
   */
  private void createViewMigrationPath() {
    BaseMigrationSource designer =
        new BaseMigrationSource("Designer View Definition",
                                oracle.apps.fnd.applxdf.casemig.migration.source.DesignerTableExtractor.class);
    designer.addPanel(oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.ProjectSelectionPanel.class,
                      "JMIG_TAB_SRC_RES_00011");
    designer.setResourceBundle("oracle.apps.fnd.applxdf.casemig.migration.resource.DesignerRes");
    mManager.addMigrationSource(designer);
    BaseMigrationTarget odbt =
        new BaseMigrationTarget("Offline Database",
                                oracle.apps.fnd.applxdf.casemig.migration.target.offlinedb.OfflineViewComposer.class);
    odbt.addPanel(oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.SchemaSelectionPanel.class,
                  "JMIG_TAB_TGT_UI_RES_0002");
    odbt.setResourceBundle("oracle.apps.fnd.applxdf.casemig.migration.resource.OfflineDBRes");
    mManager.addMigrationTarget(odbt);

    Class[] MIGRATORS = {
      oracle.apps.fnd.applxdf.casemig.migration.paths.view.ViewDocRootMigrator.class,
      oracle.apps.fnd.applxdf.casemig.migration.paths.view.ViewMigrator.class,
      oracle.apps.fnd.applxdf.casemig.migration.paths.view.ViewColumnMigrator.class,
      oracle.apps.fnd.applxdf.casemig.migration.paths.view.ViewQueryMigrator.class
    };

    String imagePath =
        "oracle/apps/fnd/applxdf/casemig/migration/paths/table/panels/DesImportWiz.gif";
    viewPath =
        new DesignerMigrationPath("DesViewMig", designer, odbt, MIGRATORS);
    resManager.addBundle(pathBundle);
    viewPath.setReentryType(1);
    viewPath.setTechnologyKeys(new String[] { "OracleDesigner", "Database" });
    BaseMigrationUIInfo migUI = new BaseMigrationUIInfo();
    migUI.setUseResourceBundle(true);
    migUI.setName("JMIG_VIEW_PTH_RES_0002");
    migUI.setTitle("JMIG_VIEW_PTH_RES_0003");
    migUI.setDescription("JMIG_VIEW_PTH_RES_0004");
    migUI.setImagePath(imagePath);
    migUI.setWelcomeTitle("JMIG_VIEW_PTH_RES_0006");
    migUI.setWelcomeDescription("JMIG_VIEW_PTH_RES_0007");
    migUI.setWelcomeHelpID("f1_bgdwiwelcome_html");
    migUI.setSummaryPanel(oracle.apps.fnd.applxdf.casemig.migration.paths.view.panels.ViewSummaryPanel.class);
    viewPath.setUIInfo(migUI);
  }
  /**
   * Same shape again, with the sequence extractor, the sequence composer and three sequence
   * migrators. The project-selection, schema-selection and image resources are the table path's.
   */
  private void createSeqMigrationPath() {
    BaseMigrationSource designer =
        new BaseMigrationSource("Designer Sequence Definition",
                                oracle.apps.fnd.applxdf.casemig.migration.source.DesignerSequenceExtractor.class);
    designer.addPanel(oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.ProjectSelectionPanel.class,
                      "JMIG_TAB_SRC_RES_00011");
    designer.setResourceBundle("oracle.apps.fnd.applxdf.casemig.migration.resource.DesignerRes");
    mManager.addMigrationSource(designer);
    BaseMigrationTarget odbt =
        new BaseMigrationTarget("Offline Database",
                                oracle.apps.fnd.applxdf.casemig.migration.target.offlinedb.OfflineSequenceComposer.class);
    odbt.addPanel(oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.SchemaSelectionPanel.class,
                  "JMIG_TAB_TGT_UI_RES_0002");
    odbt.setResourceBundle("oracle.apps.fnd.applxdf.casemig.migration.resource.OfflineDBRes");
    mManager.addMigrationTarget(odbt);

    Class[] MIGRATORS = {
      oracle.apps.fnd.applxdf.casemig.migration.paths.seq.SeqDocRootMigrator.class,
      oracle.apps.fnd.applxdf.casemig.migration.paths.seq.SequenceMigrator.class,
      oracle.apps.fnd.applxdf.casemig.migration.paths.seq.SeqImplMigrator.class
    };

    String imagePath =
        "oracle/apps/fnd/applxdf/casemig/migration/paths/table/panels/DesImportWiz.gif";
    seqPath =
        new DesignerMigrationPath("DesSeqMig", designer, odbt, MIGRATORS);
    resManager.addBundle(pathBundle);
    seqPath.setReentryType(1);
    seqPath.setTechnologyKeys(new String[] { "OracleDesigner", "Database" });
    BaseMigrationUIInfo migUI = new BaseMigrationUIInfo();
    migUI.setUseResourceBundle(true);
    migUI.setName("JMIG_SEQ_PTH_RES_0002");
    migUI.setTitle("JMIG_SEQ_PTH_RES_0003");
    migUI.setDescription("JMIG_SEQ_PTH_RES_0004");
    migUI.setImagePath(imagePath);
    migUI.setWelcomeTitle("JMIG_SEQ_PTH_RES_0006");
    migUI.setWelcomeDescription("JMIG_SEQ_PTH_RES_0007");
    migUI.setWelcomeHelpID("f1_bgdwiwelcome_html");
    migUI.setSummaryPanel(oracle.apps.fnd.applxdf.casemig.migration.paths.seq.panels.SequenceSummaryPanel.class);
    seqPath.setUIInfo(migUI);
  }
  /**
   * This is the same help ID that generate and the three UI infos write out inline.
   */
  public static final String HELP_WELCOME =
      "f1_bgdwiwelcome_html";
  /**
   * Static fields initialise in textual order, so this order must hold: the manager before
   * resManager, pathBundle before the three label strings, and the labels before the command IDs
   * that are derived from them.
   */
  private static MigrationManager mManager =
    MigrationManager.getInstance();
  private static ResourceManager resManager =
    mManager.getResourceManager();
  private static ResourceBundle pathBundle =
    new DesignerDBImportRes();
  private static String generateText =
    pathBundle.getString("JMIG_TAB_PTH_RES_0001");
  private static String generateTextView =
    pathBundle.getString("JMIG_VIEW_PTH_RES_0001");
  private static String generateTextSeq =
    pathBundle.getString("JMIG_SEQ_PTH_RES_0001");
  /**
   * Each command ID is found or created from the action's label text. createIdeActions and
   * handleEvent both depend on these three IDs staying distinct.
   */
  private static final int GENERATE_ID =
      Ide.findOrCreateCmdID(generateText);
  private static final int GENERATE_ID_VIEW =
      Ide.findOrCreateCmdID(generateTextView);
  private static final int GENERATE_ID_SEQ =
      Ide.findOrCreateCmdID(generateTextSeq);
  /**
   * These stay null until createIdeActions runs; menuWillShow and handleDefaultAction call it
   * first.
   */
  private IdeAction generateTable;
  private IdeAction generateView;
  private IdeAction generateSeq;
  /**
   * These stay null until the matching get*MigrationPath call creates them; initialize triggers
   * all three.
   */
  private DesignerMigrationPath tablePath;
  private DesignerMigrationPath viewPath;
  private DesignerMigrationPath seqPath;
  /**
   * Starts false, so the first call to createIdeActions builds the actions.
   */
  private boolean actionsCreated;
}
