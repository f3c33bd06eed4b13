/*
 * Models one table in a tree of snapshot tables: each table holds its own columns, indexed by name
 * and sorted into key and UI lists, its child tables, and flags for UI, compare and history. After
 * loading, afterLoad resolves link columns and checks the key rules, computeAncestorKeyColumns
 * pushes each level's key columns down the tree, and recomputeIgnores rebuilds the flags bottom-up
 * from children and columns. The finished tree is then walked depth-first to write its metadata as
 * XML, to emit SQL scripts that drop, create and register the tables, and to stream one snapshot's
 * rows as XML from a database connection.
 */
package oracle.sysman.eml.ecm.snap;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

/**
 * A table always has a non-null name, and its lists are created empty by the constructor, but the
 * getters return null instead of an empty list, so callers must test for null rather than for
 * emptiness.
 */
public class Table {

  private static final Category s_log = Category.getInstance(Table.class
      .getName());

  // *****************************
  // **** SNAPSHOT FILE TAGS *****
  // *****************************

  static final String TAG = "TABLE";

  /**
   * Attribute that carries the table name in both the metadata export and the data export.
   */
  static final String NAME = "N";

  static final String NAME_CASE_INSENSITIVE = "NAME";

  /**
   * Element that wraps the display name, written only by a full export.
   */
  static final String UI_NAME = "UI_NAME";

  /**
   * Attribute read by init, where only the exact value "Y" sets the flag, and written by exportTo
   * only when the flag is true.
   */
  static final String IS_SINGLE_ROW = "SINGLE_ROW";

  private String m_name = null;

  private String m_displayName = null;

  /**
   * Set only through setParentTable, not by addChild; register writes this table's name as the
   * parent, or NULL when it is unset.
   */
  private Table m_parentTable = null;

  /**
   * The five flags below start from the constructor, but recomputeIgnores overwrites all of them
   * from the children and columns.
   */
  private boolean m_uiOn = false;

  private boolean m_compareOn = false;

  private boolean m_compareUIOn = false;

  private boolean m_historyOn = false;

  private boolean m_historyUIOn = false;

  private boolean m_isSingleRow = false;

  /**
   * Children keep the order in which they were added, and every recursive walk (export, drop,
   * create, register, data export) follows that order.
   */
  private ArrayList m_childTables = null;

  /**
   * A second column with the same name replaces the first one here, while both remain in
   * m_columns.
   */
  private HashMap m_columnsByName = null;

  private ArrayList m_columns = null;

  /**
   * Null until computeAncestorKeyColumns runs; siblings receive the very same list instance from
   * their parent, so it must not be changed in place.
   */
  private ArrayList m_ancestorKeyColumns = null;

  /**
   * Filled only in addColumn, so a column that recomputeIgnores switches on later is not added to
   * this list.
   */
  private ArrayList m_uiColumns = null;

  private ArrayList m_keyColumns = null;

  /*
   * Number of columns we expect in a table. Used for initializing the size of
   * the arrays.
   */
  private static final short EXPECTED_NUMBER_OF_COLUMNS = 10;

  private static final short EXPECTED_NUMBER_OF_UI_COLUMNS = 5;

  private static final short EXPECTED_NUMBER_OF_KEY_COLUMNS = 3;

  /**
   * Rejects a null name before anything else, so every later method may rely on m_name being set.
   */
  Table(String name) {
    this.m_name = name;
    if (this.m_name == null) {
      throw new IllegalArgumentException("Internal Error: "
          + "Tried to initialize a table with no name.");
    }

    this.m_childTables = new ArrayList(0);
    this.m_columnsByName = new HashMap(Table.EXPECTED_NUMBER_OF_COLUMNS);
    this.m_columns = new ArrayList(Table.EXPECTED_NUMBER_OF_COLUMNS);
    this.m_uiColumns = new ArrayList(Table.EXPECTED_NUMBER_OF_UI_COLUMNS);
    this.m_keyColumns = (new ArrayList(Table.EXPECTED_NUMBER_OF_KEY_COLUMNS));
  }

  /**
   * Delegates to the one-argument constructor for the name check and list setup, then stores the
   * initial flags.
   */
  Table(String name, boolean uiOn, boolean compareOn, boolean compareUIOn,
      boolean historyOn, boolean historyUIOn) {
    this(name);
    this.m_uiOn = uiOn;
    this.m_compareOn = compareOn;
    this.m_compareUIOn = compareUIOn;
    this.m_historyOn = historyOn;
    this.m_historyUIOn = historyUIOn;
  }

  public String getName() {
    return this.m_name;
  }

  public String getDisplayName() {
    return this.m_displayName;
  }

  public void setDisplayName(String displayName) {
    this.m_displayName = displayName;
  }

  public Table getParentTable() {
    return this.m_parentTable;
  }

  void setParentTable(Table parentTable) {
    this.m_parentTable = parentTable;
  }

  public boolean isUIOn() {
    return this.m_uiOn;
  }

  void setUIOn(boolean uiOn) {
    this.m_uiOn = uiOn;
  }

  public boolean isCompareOn() {
    return this.m_compareOn;
  }

  void setCompareOn(boolean compareOn) {
    this.m_compareOn = compareOn;
  }

  public boolean isCompareUIOn() {
    return this.m_compareUIOn;
  }

  void setCompareUIOn(boolean compareUIOn) {
    this.m_compareUIOn = compareUIOn;
  }

  public boolean isHistoryOn() {
    return this.m_historyOn;
  }

  void setHistoryOn(boolean historyOn) {
    this.m_historyOn = historyOn;
  }

  public boolean isHistoryUIOn() {
    return this.m_historyUIOn;
  }

  void setHistoryUIOn(boolean historyUIOn) {
    this.m_historyUIOn = historyUIOn;
  }

  public boolean isSingleRow() {
    return this.m_isSingleRow;
  }

  void setSingleRow(boolean isSingleRow) {
    this.m_isSingleRow = isSingleRow;
  }

  /**
   * Reads only the single-row attribute and ignores the rest; a missing attribute or any value
   * other than "Y" leaves the table multi-row.
   */
  public void init(Attributes attribs, Locator locator) throws SAXParseException {
    this.m_isSingleRow = "Y".equals(attribs.getValue(Table.IS_SINGLE_ROW));
  }

  private Metadata m_metadata = null;

  private Metadata getMetadata() {
    return this.m_metadata;
  }

  void setMetadata(Metadata metadata) {
    this.m_metadata = metadata;
  }

  /**
   * Returns the live child list, not a copy, or null when there are no children.
   */
  public ArrayList getChildren() {
    return (this.m_childTables.isEmpty()) ? null : m_childTables;
  }

  void addChild(Table table) {
    this.m_childTables.add(table);
  }

  public Column getColumn(String columnName) {
    return (Column) this.m_columnsByName.get(columnName);
  }

  /**
   * Linear search that returns the first ancestor key column with the given name; it returns null
   * before computeAncestorKeyColumns has run.
   */
  public Column getAncestorKeyColumn(String columnName) {
    ArrayList ancestorKeyColumns = getAncestorKeyColumns();
    if (ancestorKeyColumns == null) {
      return null;
    }
    Column column = null;
    int num = ancestorKeyColumns.size();
    for (int i = 0; i < num; i++) {
      column = (Column) ancestorKeyColumns.get(i);
      if (column.getName().equals(columnName)) {
        return column;
      }
    }
    return null;
  }

  /**
   * A column of this table takes precedence over an ancestor key column with the same name,
   * although computeAncestorKeyColumns rejects that clash.
   */
  public Column getColumnFromAllColumns(String columnName) {
    Column column = getColumn(columnName);
    return (column != null) ? column : getAncestorKeyColumn(columnName);
  }

  public ArrayList getColumns() {
    return (this.m_columns.isEmpty()) ? null : m_columns;
  }

  public ArrayList getAncestorKeyColumns() {
    return (this.m_ancestorKeyColumns == null) ? null
        : ((this.m_ancestorKeyColumns.isEmpty()) ? null : this.m_ancestorKeyColumns);
  }

  public ArrayList getUIColumns() {
    return (this.m_uiColumns.isEmpty()) ? null : this.m_uiColumns;
  }

  public ArrayList getKeyColumns() {
    return (this.m_keyColumns.isEmpty()) ? null : this.m_keyColumns;
  }

  /**
   * Builds a fresh list on each call, in column order, holding only the columns marked as context.
   */
  public ArrayList getContextColumns() {
    ArrayList contextColumns = new ArrayList(0);
    Column column = null;
    int numCol = this.m_columns.size();
    for (int i = 0; i < numCol; i++) {
      column = (Column) this.m_columns.get(i);
      if (column.isContext()) {
        contextColumns.add(column);
      }
    }
    return (contextColumns.isEmpty()) ? null : contextColumns;
  }

  /**
   * Returns the key columns of all ancestor tables followed by all columns of
   * this table.
   * 
   * @return List of the columns, or null if there are none.
   */
  public ArrayList getAllColumns() {
    return addArrayLists(getAncestorKeyColumns(), getColumns());
  }

  /**
   * Returns the key columns of all ancestor tables followed by the key columns
   * of this table.
   * 
   * @return List of the key columns, or null if there are none.
   */
  public ArrayList getAllKeyColumns() {
    return addArrayLists(getAncestorKeyColumns(), getKeyColumns());
  }

  /**
   * When both lists are non-null it clones list1 and appends list2, so neither input changes; when
   * one is null it returns the other list itself, so changing the result would change the table's
   * own list.
   */
  private ArrayList addArrayLists(ArrayList list1, ArrayList list2) {
    if (list1 != null) {
      if (list2 != null) {
        ArrayList result = (ArrayList) list1.clone();
        result.addAll(list2);
        return result;
      } else {
        return list1;
      }
    } else {
      if (list2 != null) {
        return list2;
      } else {
        return null;
      }
    }
  }

  /**
   * Key and UI membership is decided from the column's state at the moment it is added, and the
   * column is linked back to this table.
   */
  void addColumn(Column column) {
    this.m_columnsByName.put(column.getName(), column);
    this.m_columns.add(column);
    if (column.isKey()) {
      this.m_keyColumns.add(column);
    }
    if (column.isUIOn()) {
      this.m_uiColumns.add(column);
    }
    column.setTable(this);
  }

  /**
   * Looks link names up among this table's own columns only, not among ancestor keys; a name that
   * cannot be found is logged and then thrown.
   */
  private void resolveLinkColumns() {
    int numCol = this.m_columns.size();
    for (int i = 0; i < numCol; i++) {
      Column column = (Column) this.m_columns.get(i);
      String linkColumnName = column.getLinkColumnName();
      if (linkColumnName != null) {
        Column linkColumn = (Column) this.m_columnsByName.get(linkColumnName);
        if (linkColumn == null) {
          Metadata metadata = getMetadata();
          // The metadata may not be set yet, so placeholders stand in for the snapshot and target
          // types in the message.
          String snapshotType = (metadata != null) ? metadata.getSnapshotType()
              : "(unknown snapshot type)";
          String targetType = (metadata != null) ? metadata.getTargetType() : "(unknown target type)";
          s_log.error("ECM: Could not find link column \"" + linkColumnName
              + "\" for column \"" + column.getName() + "\" in table \"" + getName()
              + "\" for target type " + targetType + " and snapshot type " + snapshotType);
          throw new IllegalStateException("Could not find link column \"" + linkColumnName
              + "\" for column \"" + column.getName() + "\" in table \"" + getName()
              + "\" for target type " + targetType + " and snapshot type " + snapshotType);
        }
        column.setLinkColumn(linkColumn);
        // Clearing the name after linking means a second call skips columns that are already
        // resolved.
        column.setLinkColumnName(null);
      }
    }
  }

  /**
   * Called on the root with the keys of nothing above it; for a root A with key a1 and a child B
   * with key b1, B receives [a1] and B's child C receives [a1, b1].
   */
  void computeAncestorKeyColumns(ArrayList ancestorKeyColumns) {
    this.m_ancestorKeyColumns = ancestorKeyColumns;
    if (this.m_ancestorKeyColumns != null && !this.m_ancestorKeyColumns.isEmpty()) {
      int num = this.m_ancestorKeyColumns.size();
      Column column = null;
      for (int i = 0; i < num; i++) {
        column = (Column) this.m_ancestorKeyColumns.get(i);
        String columnName = column.getName();
        // An ancestor key must not share a name with one of this table's own columns, because both
        // become columns of the same SQL table.
        if (getColumn(columnName) != null) {
          throw new IllegalStateException("Table \"" + getName() + "\" with column \""
              + columnName + "\" has an ancestor table \"" + column.getTable().getName()
              + "\" with a key column with the same name. This is not allowed.");
        }
      }
    }
    int childNum = this.m_childTables.size();
    if (childNum > 0) {
      // Cloning keeps this table's own ancestor list from growing when its key columns are
      // appended for the children.
      ArrayList childAncestorKeyColumns = (ancestorKeyColumns == null) ? null
          : (ArrayList) ancestorKeyColumns.clone();
      if (childAncestorKeyColumns == null) {
        // When nothing is inherited and this table has no keys, the children receive null.
        childAncestorKeyColumns = (this.m_keyColumns.isEmpty()) ? null : (ArrayList) this.m_keyColumns
            .clone();
      } else {
        childAncestorKeyColumns.addAll(this.m_keyColumns);
      }
      for (int i = 0; i < childNum; i++) {
        ((Table) this.m_childTables.get(i)).computeAncestorKeyColumns(childAncestorKeyColumns);
      }
    }
  }

  /**
   * Recomputes the children first, so their flags are current, then turns each flag on if any
   * child or any own column has it on; a flag stays false otherwise, whatever the constructor set.
   */
  void recomputeIgnores() {
    this.m_uiOn = false;
    this.m_compareOn = false;
    this.m_compareUIOn = false;
    this.m_historyOn = false;
    this.m_historyUIOn = false;
    ArrayList children = getChildren();
    if (children != null) {
      int numChildren = children.size();
      Table child = null;
      for (int i = 0; i < numChildren; i++) {
        child = (Table) children.get(i);
        child.recomputeIgnores();
        if (child.isUIOn()) {
          this.m_uiOn = true;
        }
        if (child.isCompareOn()) {
          this.m_compareOn = true;
        }
        if (child.isCompareUIOn()) {
          this.m_compareUIOn = true;
        }
        if (child.isHistoryOn()) {
          this.m_historyOn = true;
        }
        if (child.isHistoryUIOn()) {
          this.m_historyUIOn = true;
        }
      }
    }
    int numCol = this.m_columns.size();
    for (int i = 0; i < numCol; i++) {
      Column column = (Column) this.m_columns.get(i);
      if (column.isUIOn()) {
        this.m_uiOn = true;
      }
      if (column.isCompareOn()) {
        this.m_compareOn = true;
      }
      if (column.isCompareUIOn()) {
        this.m_compareUIOn = true;
      }
      if (column.isHistoryOn()) {
        this.m_historyOn = true;
      }
      if (column.isHistoryUIOn()) {
        this.m_historyUIOn = true;
      }
    }
    // if all columns are excepted and TABLE's UI on, use context
    // (or key if no context defined) fields
    if (getUIColumns() == null && this.m_uiOn) {
      ArrayList contextColumns = getContextColumns();
      if (contextColumns != null) {
        int contextNum = contextColumns.size();
        for (int i = 0; i < contextNum; i++) {
          ((Column) contextColumns.get(i)).setUIOn(true);
        }
      } else {
        int keyNum = this.m_keyColumns.size();
        for (int i = 0; i < keyNum; i++) {
          ((Column) this.m_keyColumns.get(i)).setUIOn(true);
        }
      }
    }
  }

  /**
   * Resolves link columns first, then checks that a table has key columns or is single-row but not
   * both; when canBePresentation is false, a table with neither passes.
   */
  void afterLoad(boolean canBePresentation) throws IllegalStateException {
    resolveLinkColumns();
    ArrayList keyColumns = getKeyColumns();
    if (canBePresentation && keyColumns == null && !isSingleRow()) {
      throw new IllegalStateException("Table \"" + getName()
          + "\" is neither a single-row table, nor contains any key columns.");
    }
    if (keyColumns != null && isSingleRow()) {
      throw new IllegalStateException("Table \"" + getName()
          + "\" is both marked as a single-row table and contains key columns.");
    }
  }

  /**
   * Every table needs at least one column of its own, and every column is checked in turn.
   */
  void validate() throws IllegalStateException {
    int numCol = this.m_columns.size();
    if (numCol == 0) {
      throw new IllegalStateException("Table \"" + getName()
          + "\" does not have any columns of its own.");
    }
    for (int i = 0; i < numCol; i++) {
      ((Column) m_columns.get(i)).validate();
    }

    // This check reads the current UI flag, so its result depends on whether recomputeIgnores has
    // already run.
    if ((this.m_displayName == null || this.m_displayName.length() == 0) && this.m_uiOn) {
      throw new IllegalStateException("Table \"" + getName()
          + "\" does not have display name specified even though it is "
          + "supposed to show up in UI.");
    }
  }

  /**
   * Writes this table's element with its columns and then its child tables nested inside it; a
   * full export adds the five IGNORE attributes, each "Y" when the matching flag is off, and the
   * display name element.
   */
  void exportTo(XmlPrintWriter pw, boolean full) {
    pw.printIndent();
    pw.print("<" + TAG);
    pw.printAttr(NAME, this.m_name);
    if (this.m_isSingleRow) {
      pw.printAttr(IS_SINGLE_ROW, "Y");
    }
    if (full) {
      pw.printAttr("UI_IGNORE", (!this.m_uiOn) ? "Y" : "N");
      pw.printAttr("COMPARE_IGNORE", (!this.m_compareOn) ? "Y" : "N");
      pw.printAttr("COMPARE_UI_IGNORE", (!this.m_compareUIOn) ? "Y" : "N");
      pw.printAttr("HISTORY_IGNORE", (!this.m_historyOn) ? "Y" : "N");
      pw.printAttr("HISTORY_UI_IGNORE", (!this.m_historyUIOn) ? "Y" : "N");
    }
    pw.println(">");
    pw.indentIn();
    if (full && this.m_displayName != null) {
      pw.printIndent();
      pw.print("<" + Table.UI_NAME + ">");
      pw.printPCData(this.m_displayName);
      pw.println("</" + Table.UI_NAME + ">");
    }
    int numCol = this.m_columns.size();
    for (int i = 0; i < numCol; i++) {
      ((Column) this.m_columns.get(i)).exportTo(pw, full);
    }
    ArrayList children = getChildren();
    if (children != null) {
      int numChildren = children.size();
      for (int i = 0; i < numChildren; i++) {
        ((Table) children.get(i)).exportTo(pw, full);
      }
    }
    pw.indentOut();
    pw.printIndent();
    pw.println("</" + TAG + ">");
  }

  // Generate SQL statement for dropping tables
  void generateDropStatements(PrintWriter pw) {
    ArrayList children = getChildren();
    if (children != null) {
      int num = children.size();
      for (int i = 0; i < num; i++) {
        ((Table) children.get(i)).generateDropStatements(pw);
      }
    }
    pw.println("DROP TABLE \"" + this.m_name + "\";");
  }

  // Generate SQL statements for creating tables
  void generateCreateStatements(PrintWriter pw) {
    String COLUMN_INDENT = "  ";
    String constraintNamePrefix = this.m_name;
    // Constraint names are this prefix plus a counter or "_PK"; with at most 27 characters kept,
    // "_PK" brings the name to at most 30, so a 40-character table name is cut to its first 27
    // characters.
    if (this.m_name.length() > 27) {
      constraintNamePrefix = this.m_name.substring(0, 27);
    }
    int constraintCounter = 0;
    pw.println();
    pw.println("CREATE TABLE \"" + this.m_name + "\" (");
    // The snapshot id column always comes first and takes counter value 0 for its foreign key to
    // the snapshot table, with cascading delete.
    pw.print(COLUMN_INDENT + "\"" + "ECM_SNAPSHOT_ID" + "\" "
        + "RAW(16)" + " NOT NULL"
        + " CONSTRAINT \"" + constraintNamePrefix + constraintCounter++
        + "\" REFERENCES \"" + "MGMT_ECM_GEN_SNAPSHOT" + "\"" + " (\""
        + "SNAPSHOT_GUID" + "\")" + " ON DELETE CASCADE");

    ArrayList columns = getColumns();
    ArrayList ancestorKeys = getAncestorKeyColumns();
    Column column = null;
    ArrayList constraints = new ArrayList();
    // The primary key starts with the snapshot id; ancestor keys and then this table's own key
    // columns are appended below.
    StringBuffer pkConstraint = new StringBuffer(COLUMN_INDENT + "CONSTRAINT "
        + "\"" + constraintNamePrefix + "_PK\"" + " PRIMARY KEY "
        + "(\"" + "ECM_SNAPSHOT_ID" + "\"");

    String prevAncestorTableName = null;
    String ancestorTableName = null;
    StringBuffer ancestorKeyColumnList = new StringBuffer();
    StringBuffer allAncestorKeyColumnList = new StringBuffer("\"" + "ECM_SNAPSHOT_ID" + "\"");

    // Ancestor keys arrive grouped by their owning table; for ancestors [a1 of A, b1 and b2 of B],
    // the loop adds a foreign key on (ECM_SNAPSHOT_ID, a1) to A with counter 1, and the code after
    // the loop adds one on (ECM_SNAPSHOT_ID, a1, b1, b2) to B with counter 2.
    if (ancestorKeys != null) {
      int keyNum = ancestorKeys.size();
      for (int i = 0; i < keyNum; i++) {
        pw.println(",");
        column = (Column) ancestorKeys.get(i);
        pw.print(COLUMN_INDENT + "\"" + column.getName() + "\" "
            + column.getDatabaseType());

        pkConstraint.append(", \"" + column.getName() + "\"");
        allAncestorKeyColumnList.append(", \"" + column.getName() + "\"");

        ancestorTableName = column.getTable().getName();
        if (ancestorTableName.equals(prevAncestorTableName)) {
          ancestorKeyColumnList.append(", \"" + column.getName() + "\"");
        } else {
          // The last ancestor group is never added inside this loop; its foreign key is emitted
          // after the loop ends, on all ancestor keys, which make up that ancestor's primary key.
          if (prevAncestorTableName != null) {
            constraints.add(COLUMN_INDENT + "CONSTRAINT " + "\""
                + constraintNamePrefix + constraintCounter++ + "\"" + " FOREIGN KEY" + " ("
                + ancestorKeyColumnList + ")" + " REFERENCES " + "\""
                + prevAncestorTableName + "\"" + " (" + ancestorKeyColumnList + ")");
          }
          // Starts the next group's column list afresh with the snapshot id and this column.
          ancestorKeyColumnList = new StringBuffer("\""
              + "ECM_SNAPSHOT_ID" + "\"" + ", \"" + column.getName() + "\"");
          prevAncestorTableName = ancestorTableName;
        }
      }
      // The last group's foreign key uses every ancestor key collected, not only that group's own
      // columns.
      if (prevAncestorTableName != null) {
        constraints.add(COLUMN_INDENT + "CONSTRAINT " + "\""
            + constraintNamePrefix + constraintCounter++ + "\"" + " FOREIGN KEY" + " ("
            + allAncestorKeyColumnList + ")" + " REFERENCES " + "\""
            + prevAncestorTableName + "\"" + " (" + allAncestorKeyColumnList + ")");
      }
    }
    // This table's own columns follow the ancestor keys, and its key columns extend the primary
    // key in column order.
    if (columns != null) {
      int colNum = columns.size();
      for (int i = 0; i < colNum; i++) {
        pw.println(",");
        column = (Column) columns.get(i);
        pw.print(COLUMN_INDENT + "\"" + column.getName() + "\" " + column.getDatabaseType());
        if (column.isKey()) {
          pkConstraint.append(", \"" + column.getName() + "\"");
        }
      }
    }

    // A single-row table without keys still gets a primary key, made of the snapshot id and any
    // ancestor keys, which allows one row per snapshot and parent row.
    if (getKeyColumns() != null || isSingleRow()) {
      pw.println(",");
      pw.print(pkConstraint + ")");
    }

    // Foreign keys are written after the primary key; each is preceded by a comma because at least
    // the snapshot id column has already been printed.
    int num = constraints.size();
    for (int i = 0; i < num; i++) {
      pw.println(",");
      pw.print((String) constraints.get(i));
    }

    pw.println();
    pw.println(") MONITORING;");

    // Children are created after the parent, so the tables their foreign keys reference already
    // exist.
    ArrayList children = getChildren();
    if (children != null) {
      int num1 = children.size();
      for (int i = 0; i < num1; i++) {
        ((Table) children.get(i)).generateCreateStatements(pw);
      }
    }
  }

  // Generate SQL statements for registering metadata
  int register(PrintWriter pw, XmlPrintWriter dlfpw, String dlfPrefix, int order) {
    pw.println();
    pw.println("  -- Register metadata for table " + this.m_name);

    pw
        .println("  INSERT INTO MGMT_ECM_SNAPSHOT_MD_TABLES "
            + "(METADATA_ID, NAME, UI_NAME, UI_ON, "
            + "COMPARE_ON, COMPARE_UI_ON, HISTORY_ON, HISTORY_UI_ON, "
            + "PARENT_TABLE_NAME, IS_SINGLE_ROW, TBL_ORDER)");
    // Display names go through Utilities.stringToSQLliteral before being quoted, and the parent is
    // written as NULL when no parent is set.
    pw.println("    VALUES (metadata_id, '" + this.m_name + "', "
        + ((this.m_displayName == null) ? "NULL" : "'"
            + Utilities.stringToSQLliteral(this.m_displayName) + "'") + ", " + "'"
        + ((this.m_uiOn) ? "Y" : "N") + "', " + "'" + ((this.m_compareOn) ? "Y" : "N")
        + "', " + "'" + ((this.m_compareUIOn) ? "Y" : "N") + "', " + "'"
        + ((this.m_historyOn) ? "Y" : "N") + "', " + "'" + ((this.m_historyUIOn) ? "Y" : "N")
        + "', " + ((m_parentTable == null) ? "NULL" : "'" + this.m_parentTable.getName() + "'")
        + ", " + "'" + ((this.m_isSingleRow) ? "Y" : "N") + "', " + order + ");");

    // The message writer is optional; when it is null only the SQL is written.
    if (dlfpw != null) {
      dlfpw.println();
      dlfpw.println("  <!-- Messages for table " + this.m_name + " --> ");
      if (this.m_displayName != null) {
        MetadataRegistry.printDLFRow(dlfpw, dlfPrefix + "." + this.m_name,
            this.m_displayName);
      }
    }

    ArrayList columns = getColumns();
    if (columns != null) {
      int num = columns.size();
      Column column = null;
      String dlfColumnPrefix = dlfPrefix + "." + this.m_name;
      for (int i = 0; i < num; i++) {
        column = (Column) columns.get(i);
        String columnName = column.getName();
        String columnDisplayName = column.getDisplayName();

        pw.println("  INSERT INTO MGMT_ECM_SNAPSHOT_MD_COLUMNS "
            + "(METADATA_ID, TABLE_NAME, NAME, UI_NAME, TYPE, TYPE_FORMAT, "
            + "UI_ON, COMPARE_ON, COMPARE_UI_ON, HISTORY_ON, HISTORY_UI_ON, "
            + "IS_KEY, IS_CONTEXT, IS_SUMMARY, IS_CHILD_LINK, "
            + "LINK_COLUMN_NAME, " + "COL_ORDER" + ")");
        // COL_ORDER is the column's position in this table's own column list, starting at 0.
        pw.println("    VALUES (metadata_id, '" + this.m_name + "', " + "'" + columnName + "', "
            + ((columnDisplayName == null) ? "NULL" : "'"
                + Utilities.stringToSQLliteral(columnDisplayName) + "'") + ", "
            + "'"
            + Utilities.stringToSQLliteral(column.getTypeAsRepString()) + "', "
            + ((column.getTypeFormat() == null) ? "NULL" : "'"
                + Utilities.stringToSQLliteral(column.getTypeFormat()) + "'") + ", " + "'"
            + ((column.isUIOn()) ? "Y" : "N") + "', " + "'"
            + ((column.isCompareOn()) ? "Y" : "N") + "', " + "'"
            + ((column.isCompareUIOn()) ? "Y" : "N") + "', " + "'"
            + ((column.isHistoryOn()) ? "Y" : "N") + "', " + "'"
            + ((column.isHistoryUIOn()) ? "Y" : "N") + "', " + "'"
            + ((column.isKey()) ? "Y" : "N") + "', " + "'"
            + ((column.isContext()) ? "Y" : "N") + "', " + "'" + ((column.isSummary()) ? "Y" : "N")
            + "', " + "'" + ((column.isChildLink()) ? "Y" : "N") + "', "
            + ((column.getLinkColumn() == null) ? "NULL" : "'" + column.getLinkColumn().getName()
                + "'") + ", " + i + ");");

        // Message keys are built as prefix.table.column, and columns without a display name get no
        // message.
        if (dlfpw != null && columnDisplayName != null) {
          MetadataRegistry.printDLFRow(dlfpw, dlfColumnPrefix + "." + columnName,
              columnDisplayName);
        }
      }
    }

    ArrayList children = getChildren();
    if (children != null) {
      int num = children.size();
      for (int i = 0; i < num; i++) {
        // Incrementing before each child gives it the number after the last one used by the
        // previous sibling's whole subtree.
        order++;
        order = ((Table) children.get(i)).register(pw, dlfpw, dlfPrefix, order);
      }
    }

    return order;
  }

  /*
   * Exports the data for this snapshot table tree.
   */
  int exportDataTo(XmlPrintWriter pw, Metadata metadata, String snapshotId,
      OracleConnection connection) throws SQLException {
    // Unlike exportTo, this element is closed before the children are exported, so child tables
    // appear as siblings rather than nested elements.
    pw.printIndent();
    pw.print("<T");
    pw.printAttr("N", getName());
    pw.println(">");
    pw.indentIn();

    // Reads all rows of this table for one snapshot, filtered only by the snapshot id column.
    DataRows dataRows = new DataRows(metadata, getName(), true);

    ArrayList conditions = new ArrayList(1);
    conditions.add(new String[] {
        "ECM_SNAPSHOT_ID", snapshotId });
    String query = dataRows.composeQuery(conditions);
    OraclePreparedStatement stmt = null;
    OracleResultSet rs = null;

    int numberOfReadRows = 0;
    try {
      stmt = (OraclePreparedStatement) connection.prepareStatement(query);
      dataRows.bindParamsAndReturnColumnTypes(conditions, stmt);

      rs = (OracleResultSet) stmt.executeQuery();

      if (rs != null) {

        int result = 0;
        // keep fetching while the previous fetch reports more rows
        while (true) {
          // Each batch is written and then cleared before the next fetch, and the loop stops after
          // writing the batch for which addDataRows returned zero or less.
          result = dataRows.addDataRows(rs, -2);
          numberOfReadRows += dataRows.exportTo(pw);
          dataRows.removeData();
          if (result <= 0) {
            break;
          }
        }
      }
    } finally {
      // The statement and result set are closed even when the query or the export throws, in which
      // case the closing tag is never written.
      JDBCUtil.close(stmt, rs);
    }

    pw.indentOut();
    pw.printIndent();
    pw.println("</T>");

    // call recursively for each lower level tree
    ArrayList children = getChildren();
    if (children != null) {
      int numChildren = children.size();
      for (int i = 0; i < numChildren; i++) {
        numberOfReadRows += ((Table) children.get(i)).exportDataTo(pw, metadata, snapshotId,
            connection);
      }
    }
    return numberOfReadRows;
  }

}
