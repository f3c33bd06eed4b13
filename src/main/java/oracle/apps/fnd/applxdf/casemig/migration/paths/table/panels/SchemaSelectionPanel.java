/*
 * Builds the wizard page that picks the target schema in the offline database. When the page
 * opens, onEntry fills an editable SchemaPicker with the schemas the offline provider lists, plus
 * the schema named under "SCHEMA" in each chosen module, and preselects the first of those. When
 * the page closes, onExit validates the picked schema with the provider and stores its name under
 * "Schema" in the migration state, where SummaryPanel reads it back. The provider must be
 * registered in the wizard context under "DBObjectProvider" before the page is entered.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.JLabel;

import oracle.ide.controls.JWrappedLabel;
import oracle.ide.db.controls.SchemaPicker;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Assert;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.NameInUseException;
import oracle.javatools.db.Schema;
import oracle.javatools.db.ValidationException;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jmig.ui.MigrationUIConstants;
import oracle.jmig.ui.wizard.MigrationWizardPanel;

/**
 * This panel allows the user to select the target schema in the
 * offline database.
 */
public class SchemaSelectionPanel extends MigrationWizardPanel
{

  private JWrappedLabel mDesc = new JWrappedLabel();
  private JLabel mLabel = new JLabel();
  /**
   * Editable, so the user can type a schema name the offline database does not yet contain.
   */
  private SchemaPicker mSchemaPicker = new SchemaPicker();

  /**
   * The custom help topic ID used to identify this panel in the help
   * system.
   */
  public static final String HELP_ID = "f1_bgdwischemaselection_html"; //$NON-NLS-1$


  public SchemaSelectionPanel()
  {
    setHelpID(HELP_ID);
    setDefaultTitle(MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_TGT_UI_RES_0002"));
    try
    {
      jbInit();
    } catch (Exception e)
    {
      Assert.println(e.getMessage());
    }
  }

  private void jbInit() throws Exception
  {
    this.setLayout(new GridBagLayout());
    // Starts at cell (1,1) with weightx 1 and fill BOTH, so a component stretches across the width
    // unless its weight is reset later.
    GridBagConstraints gbc =
      new GridBagConstraints(1,
                             1,
                             1, 1, 1., 0.,
                             GridBagConstraints.WEST,
                             GridBagConstraints.BOTH,
                             new Insets(5, 10, 5, 5), 0, 0);
    // The description spans both columns of row 1, above the label and picker.
    gbc.gridwidth = 2;
    this.mDesc.setText(MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_TGT_UI_RES_0001"));
    this.add(this.mDesc, gbc);
    gbc.gridx = 2;
    gbc.gridy = 2;
    // Row 2 puts the picker in column 2 and, after gridx is reset below, its label in column 1.
    gbc.gridwidth = 1;
    mSchemaPicker.setEnabled(true);
    mSchemaPicker.setEditable( true );
    
    this.add(mSchemaPicker, gbc);
    gbc.gridx = 1;
    // The label gets no horizontal weight, so all extra width goes to the picker.
    gbc.weightx = 0.;
    // Sets the label's resource text with the picker as its target component.
    ResourceUtils.resLabel(mLabel, mSchemaPicker,
                           MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_TGT_UI_RES_0003"));
           
    this.add(mLabel, gbc);
    gbc.gridwidth = 2;
    gbc.gridy = 4;
    gbc.gridy = 10;
    gbc.weighty = 1.0;
    // The glue takes all spare height through weighty 1 and pushes the rows above it to the top of
    // the panel.
    this.add(Box.createVerticalGlue(), gbc);
  }
  

  /**
   * Performs initialization whenever the panel is made active.
   */
   protected void onEntry(HashStructure migrationState, TraversableContext wizardContext)
   {
     OfflineDBObjectProvider prov = ( OfflineDBObjectProvider ) wizardContext.find( "DBObjectProvider" );
     List schemas = new ArrayList();

     // If listing fails, the error is only logged and the picker still offers the module schemas
     // added below.
     try
     {
       Schema ss[] = prov.listSchemas();
       schemas.addAll( Arrays.asList( ss ) );
     } catch( DBException e )
     {
       Assert.println(e.getMessage());
     }

     Schema selected = null;
     
     ListStructure chosen = getChosenModules();
     Iterator iter = chosen.iterator();
     
     while( iter.hasNext() )
     {
       try
       {
         HashStructure next = (HashStructure) iter.next();
         final String name = next.getString( "SCHEMA" );
         // A module may name a schema the offline database lacks; a new Schema of that name is
         // built so it can still be offered and selected.
         Schema s = prov.getSchema( name );
         if( s == null )
           s = new Schema( name );
         // The first chosen module decides the default selection. For modules naming A, then B, A
         // is preselected.
         if( selected == null )
          selected = s;
          // Relies on Schema equality so that a schema both listed and named by a module appears
          // once.
          if( ! schemas.contains( s ) )
            schemas.add( s );
       } catch( Exception e )
       {
         Assert.println(e.getMessage());
       }
     }

     Schema knownSchemas[] = (Schema[]) schemas.toArray( new Schema[schemas.size()] );
     this.mSchemaPicker.init( prov, selected, knownSchemas );

    wizardContext.getWizardCallbacks().wizardEnableButtons(null, null, Boolean.TRUE);
  }
  
  public void onExit(HashStructure migrationState,
                     TraversableContext wizardContext)
    throws TraversalException
  {
     Schema selected = this.mSchemaPicker.getSchema();
  
     DBObjectProvider pro = ( OfflineDBObjectProvider ) wizardContext.
       get( "DBObjectProvider" );
 
     // Without a provider, the name is stored without validation.
     if( pro != null )
     {
       try
       {
         pro.validateObject( selected );
       } catch( NameInUseException nue )
       {
         Assert.println(nue.getMessage());
       } catch( ValidationException ve )
       {
         throw new TraversalException( ve.getMessage() );
       }
     }
     //Store Schema
     migrationState.putString(
       "Schema", 
       selected.getName());
   }
}
