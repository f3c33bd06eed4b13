/*
 * Object picker that lists a provider's schema objects in a tree, adding rows from the queue,
 * queue table and policy dictionary views as unsupported entries. Until a query completes, a
 * bordered message stands in place of the tree. query runs doQuery, under a cancellable progress
 * bar when the provider is a Database, and then swaps the tree in. In a schema that owns
 * editioning views, tables are renamed to their editioning view and those views are dropped.
 * doQuery reads the types, schema and filter, so set them before calling query.
 */
package oracle.apps.fnd.applxdf.jdev.dboffline.picker;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.db.UIArb;
import oracle.ide.db.controls.DBObjectPicker;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Table;
import oracle.javatools.dialogs.ExceptionDialog;

public class DBObjectSourcePickerX extends DBObjectPicker implements Runnable
{
  /**
   * Types passed to listObjects; when this is null or empty, doQuery does nothing.
   */
  private String[] m_types;
  private DBObjectProvider m_pro;
  private Schema m_schema;
  /**
   * LIKE pattern used both by listObjects and for the name columns in the extra SQL rows.
   */
  private String m_filter;
  /**
   * Non-null only while query runs a progress bar; doQuery polls it for cancellation and marks it
   * done.
   */
  private ProgressBar m_bar;
  /**
   * Container returned by getComponent; it holds either the empty message or the tree.
   */
  private JPanel m_component;
  /**
   * Non-null exactly while the empty message is showing, which tells query that the tree still has
   * to be swapped in.
   */
  private JWrappedLabel m_emptyLabel;

  private void initFields()
  {
    m_component = new JPanel();
  }

  public DBObjectSourcePickerX(DBObjectProvider pro, boolean showChildren, boolean removeOnShuttle)
  {
    super(showChildren, removeOnShuttle);
    initFields();
    m_pro = pro;
    showEmptyUI();
  }
  
  /**
   * Does nothing while the message is already showing, so repeated calls never stack labels.
   */
  private void showEmptyUI()
  {
    if (m_emptyLabel == null)
    {
      m_emptyLabel = new JWrappedLabel(UIArb.getString(231));

      m_component.removeAll();
      m_component.setLayout(new GridBagLayout());
      m_component.setBorder(BorderFactory.createEtchedBorder());
      m_component.add(m_emptyLabel,
                      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                              new Insets(5, 5, 5, 5), 0, 0));
      m_component.validate();
    }
  }
  
  public void setProvider(DBObjectProvider pro)
  {
    // Changing the provider clears the tree and brings the message back until the next query.
    if (m_pro != pro)
    {
      m_pro = pro;
      
      m_top.removeAllChildren();
      m_treeModel.reload();

      showEmptyUI();
    }
  }
  /**
   * Return the current database object provider or null.
   * 
   * @return The current provider.
   */
  protected DBObjectProvider getProvider()
  {
    return m_pro;
  }
  
  
  public void setTypes(String[] types)
  {
    m_types = types;
  }

  public void setSchema(Schema schema)
  {
    m_schema = schema;
  }

  /** sets the filter, returning true if the filter changed */
  public boolean setFilter(String filter)
  {
    if (!ModelUtil.areEqual(m_filter, filter))
    {
      m_filter = filter;
      return true;
    }
    return false;
  }

  public void query()
  {
    boolean queried = false;
    // If this is a Database, then put up a progress bar for the query.
    if (m_pro instanceof Database)
    {
      // The progress bar runs this object's run method, which calls doQuery. Cancellation is read
      // once start returns.
      m_bar = new ProgressBar(Ide.getMainWindow(), UIArb
              .getString(229), this, true);
      m_bar.start(UIArb.getString(230), null);
      queried = !m_bar.hasUserCancelled();
      // Cleared so that a later direct call to doQuery sees no bar.
      m_bar = null;
    }
    else
    { // Otherwise, don't put up the progress bar.
      doQuery();
      queried = true;
    }

    // After a cancel, the tree model is neither given the new root nor reloaded.
    if (queried)
    {
      m_treeModel.setRoot(m_top);
      m_treeModel.reload();

      // If we exposed an empty filter UI to the user, make sure to switch in
      // the tree.

      if (m_emptyLabel != null)
      {
        m_component.removeAll();
        // super.getComponent() is the picker's own tree view, whereas this class's getComponent
        // returns the wrapper panel.
        m_component.add(super.getComponent(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_component.setBorder(null);
        m_component.validate();
        m_emptyLabel = null;
      }
    }
  }

  /**
   * Lists the provider's objects and tags them supported, then adds the extra SQL rows and applies
   * the edition renaming. It sorts the result and rebuilds m_top from scratch. Errors are shown in
   * a dialog rather than thrown. On cancel it returns early, and m_top may then be only partly
   * filled.
   */
  private void doQuery()
  {
    try
    {
      // No types, nothing to query.
      if (m_types != null && m_types.length > 0)
      {
        // Local copy of m_bar, checked for cancellation before the query, after the SQL rows and
        // between tree nodes.
        ProgressBar bar = m_bar;
        if (bar != null && bar.hasUserCancelled())
          return;

        SchemaObject[] objs = m_pro.listObjects(m_types, m_schema, m_filter);
        java.sql.Connection conn = null;
        java.sql.PreparedStatement stmt = null;
        java.sql.ResultSet rset = null;

        try {
          // The JDBC connection for the extra rows is taken from the provider as a Database.
          Database data = (Database) m_pro;
          conn = data.getConnection();
          // Each of the three UNION ALL branches binds the filter and then the owner, so
          // parameters 1, 3 and 5 are the filter and 2, 4 and 6 the schema name. Column 2 gives
          // the name and column 3 a type tag. Policies come out as object name, a dot, then policy
          // name, and queues whose names start with AQ$ are left out.
          StringBuffer qry = new StringBuffer("select o.owner , o.name , ");
          qry.append("'AQ_QUEUE' ");
          qry.append("from all_queues o  ");
          qry.append("where o.name like :1 and o.owner=:2 ");
          qry.append("and o.name not like 'AQ$%'  ");
          qry.append("UNION ALL ");
          qry.append("select q.owner, q.queue_table, ");
          qry.append("'AQ_QUEUE_TABLE' ");
          qry.append("from all_queue_tables q ");
          qry.append("where  q.queue_table like :3 and q.owner = :4 ");
          qry.append("UNION ALL");
          qry.append(" select p.object_owner, p.object_name||'.'||p.policy_name, 'RLS_POLICY' from ");
          qry.append(" all_policies p ");
          qry.append(" where p.policy_name like :5 and p.object_owner=:6 ");
          // A scrollable result set is requested so that the cursor can move with last and
          // beforeFirst.
          stmt = conn.prepareStatement(qry.toString(),
                                       java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,
                                       java.sql.ResultSet.CONCUR_READ_ONLY);
          stmt.setString(1, m_filter);
          stmt.setString(2, m_schema.getName());
          stmt.setString(3, m_filter);
          stmt.setString(4, m_schema.getName());
          stmt.setString(5, m_filter);
          stmt.setString(6, m_schema.getName());

          rset = stmt.executeQuery();
          rset.last();

          Vector allobjs = new Vector();

          for (int i = 0; i < objs.length; i++) {
            objs[i].setProperty("supported", "supported");
            allobjs.addElement(objs[i]);
          }

          // queues, queue tables and policies are added as unsupported
          // placeholder objects
          rset.beforeFirst();
          while (rset.next()) {
            // A Table object serves here only as a holder for the name, the schema and the
            // object_type property.
            SchemaObject sob =
              (SchemaObject)new Table("Dummy", m_schema);
            sob.setName(rset.getString(2));
            sob.setSchema(m_schema);
            sob.setProperty("supported", "unsupported");
            sob.setProperty("object_type", rset.getString(3));
            allobjs.addElement(sob);
          }
          if (bar != null && bar.hasUserCancelled())
          {
              stmt.cancel();
              stmt.close();
              rset.close();
            return;

          }

          // Editioned schema: tables are shown under their editioning view
          // name and the editioning views themselves are dropped
          if(isEdition(m_schema.getName(), conn)){
            Vector evs = new Vector();
            for (int ind = 0; ind < allobjs.size(); ind++) {
              if (((SchemaObject)allobjs.elementAt(ind)).getType().equalsIgnoreCase("TABLE"))
                  ((SchemaObject)allobjs.elementAt(ind)).setName(getEVName(((SchemaObject)allobjs.elementAt(ind)).

                                        getName(), conn));
                else if (((SchemaObject)allobjs.elementAt(ind)).getType().equalsIgnoreCase("VIEW") &&
                      isEV(((SchemaObject)allobjs.elementAt(ind)).getName(), conn))
                evs.addElement((SchemaObject)allobjs.elementAt(ind));
            }
            for(int ik=0; ik < evs.size(); ik++)
              if(allobjs.contains(evs.elementAt(ik)))
                  allobjs.removeElement(evs.elementAt(ik));
          }

          // The Vector holds objects from both sources, so an array is rebuilt before sorting.
          objs = (SchemaObject[])allobjs.toArray(new SchemaObject[allobjs.size()]);

          objs = filterAndSort(objs);

          // A new root replaces the old one, so the tree shows only the latest query.
          m_top = new DefaultMutableTreeNode("DB_OBJECTS"); //$NON-NLS-1$
          for (int i = 0; i < objs.length; i++)
          {
            if (bar != null && bar.hasUserCancelled())
              return;
            DefaultMutableTreeNode node = m_nodeMaker.createTreeNode(objs[i]);
            m_top.add(node);
          }
        } catch(Exception e) {
          oracle.javatools.dialogs.ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
              e, "Object Query Failed",
              e.getMessage());
        } finally {
          // Errors while closing are ignored, so they cannot replace an earlier dialog or result.
          try {
            if (rset != null)
              rset.close();
            if (stmt != null)
              stmt.close();
          } catch (SQLException sqle) {
          }
        }
      }
    }
    catch (DBException dbe)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), dbe, "Query Failed", dbe.getMessage());
    }

    // Marks the bar finished when running under query's progress bar; direct calls leave m_bar
    // null.
    if (m_bar != null )
    	m_bar.setDoneStatus();
  }

  /** Sort the objects; subclasses may also filter them. */
  protected SchemaObject[] filterAndSort(SchemaObject[] objs)
  {
    // m_dbRenderer is the Comparator, so the tree follows its ordering.
    Arrays.sort(objs, m_dbRenderer);
    return objs;
  }

  /** Thread entry for longer operations */
  public void run()
  {
    doQuery();
  }

  // ================ Override Superclass Methods ================
  public Component getComponent()
  {
    return m_component;
  }


  /**
   * Returns the editioning view name for a table owned by m_schema. It falls back to the table
   * name itself when there is no such view or the query fails.
   */
  public String getEVName(String name, Connection conn){

    String evName = name;
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try {
    StringBuffer qry = new StringBuffer("select view_name ");
    qry.append("from  ALL_EDITIONING_VIEWS ");
    qry.append("where table_name=:1 and owner=:2 ");
    stmt = conn.prepareStatement(qry.toString(),
                                 ResultSet.TYPE_SCROLL_INSENSITIVE,
                                 ResultSet.CONCUR_READ_ONLY);
    stmt.setString(1, name);
    stmt.setString(2, m_schema.getName());
    rset = stmt.executeQuery();
    if(rset.next()){
      evName = rset.getString(1);
    }
    rset.close();
    stmt.close();
    } catch (SQLException sqlex) {
        evName = name;
    }

    return evName;
  }

  /**
   * True when the name is an editioning view owned by m_schema; SQL errors give false.
   */
  public boolean isEV(String name, Connection conn){

    boolean isEV = false;
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try {
    StringBuffer qry = new StringBuffer("select view_name ");
    qry.append("from  ALL_EDITIONING_VIEWS ");
    qry.append("where view_name=:1 and owner=:2 ");
    stmt = conn.prepareStatement(qry.toString(),
                                 ResultSet.TYPE_SCROLL_INSENSITIVE,
                                 ResultSet.CONCUR_READ_ONLY);
    stmt.setString(1, name);
    stmt.setString(2, m_schema.getName());
    rset = stmt.executeQuery();
    if(rset.next()){
        isEV = true;
    }
    rset.close();
    stmt.close();
    } catch (SQLException sqlex) {
        isEV = false;
    }

    return isEV;
  }

  /**
   * Treats a schema as editioned when it owns at least one editioning view. The rownum < 2
   * condition stops at one row, and SQL errors give false.
   */
  public static boolean isEdition(String schemaName, Connection conn) {
    boolean edition = false;
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try {
    StringBuffer qry = new StringBuffer("select view_name ");
    qry.append("from  ALL_EDITIONING_VIEWS ");
    qry.append("where owner=:1 and rownum <2 ");
    stmt = conn.prepareStatement(qry.toString(),
                                 ResultSet.TYPE_SCROLL_INSENSITIVE,
                                 ResultSet.CONCUR_READ_ONLY);
    stmt.setString(1, schemaName);
    rset = stmt.executeQuery();
    if(rset.next()){
      edition = true;
    }
    rset.close();
    stmt.close();
    } catch (SQLException sqlex) {
        edition = false;
    }

    return edition;
  }
}
