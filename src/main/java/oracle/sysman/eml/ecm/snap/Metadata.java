package oracle.sysman.eml.ecm.snap;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

/**
 * This class has metadata that determines target properties to be collected and other fields related to
 * a snapshot pertaining to a given snapshot type and target type.
 * 
 */
public class Metadata
{
  private static final Category s_log = 
    Category.getInstance(Metadata.class.getName());

  // Default date format
  static final String DEFAULT_DATE_FORMAT =
    "YYYY-MM-DD HH:MI:SS PM";

  // XML attributes
  public static final String TAG = "METADATA";
  static final String METADATA_LIST = "METADATAS";
  
  // Version of the metadata instance
  static final String VERSION = "VER";
  
  // Metadata kind (see allowed values below)
  static final String KIND = "KIND";
  
  // Attribute representing UI visibility of entire snapshot of metadata.
  // For loader metadata the metadata is visible in UI only when this is "N";
  // for presentation metadata it is visible unless this is "Y".
  static final String UI_IGNORE = "UI_IGNORE";
  
  // Attribute representing whether comparisons are on (aka not ignored).
  // For loader metadata comparisons are on only when this is "N";
  // for presentation metadata they are on unless this is "Y".
  static final String COMPARE_IGNORE = "COMPARE_IGNORE";
  // Attribute representing whether UI comparisons are on (aka not ignored).
  // For loader metadata UI comparisons are on only when this is "N";
  // for presentation metadata they are on unless this is "Y".
  static final String COMPARE_UI_IGNORE = "COMPARE_UI_IGNORE";
  static final String HISTORY_IGNORE = "HISTORY_IGNORE";
  static final String HISTORY_UI_IGNORE = "HISTORY_UI_IGNORE";
  // The element taking the display name for the metadata.
  // It must be supplied when the metadata is meant for UI.
  static final String METADATA_UI_NAME = "METADATA_UI_NAME";
  static final String LINK_TABLE_NAME = "LINK_TABLE_N";
  // The case-insensitive version of the above key; its value is
  // converted to upper case.
  static final String LINK_TABLE_NAME_CASE_INSENSITIVE = "LINK_TABLE_NAME";
  static final String AFTER_LOAD_PROCEDURE = "AFTER_LOAD_PROCEDURE";
  static final String AFTER_IMPORT_PROCEDURE = "AFTER_IMPORT_PROCEDURE";
  static final String VIEW_URL = "VIEW_URL";
  static final String COMPARE_URL = "COMPARE_URL";
  static final String HISTORY_URL = "HISTORY_URL";
  static final String SAME_TARGET_COMPARE = "SAME_TARGET_COMPARE";
  
  public static final short LOADER = 0;
  public static final short PRESENTATION = 1;
  public static final short UNKNOWN_KIND = -1;
  static final String LOADER_STR = "L";
  static final String PRESENTATION_STR = "P";
  
  /* Used to indicate whether history flags should be used for same 
     target compare or not. */
  static final String USE_HISTORY_FLAGS = "H";
  static final String USE_COMPARE_FLAGS = "C";

  // The type of the snapshot for which this metadata is meant
  private String m_snapshotType = null;
  
  // The target type for which this metadata is meant
  private String m_targetType = null;
  
  // Metadata ID
  private String m_id = null;
  
  // Kind of metadata (one of the two values above)
  private short m_kind = LOADER;
  
  // Display name of the snapshot type. Used only if the metadata is to be shown in UI.
  private String m_displaySnapshotType = null;
  
  // Link table for snapshot type
  private Table m_linkTable = null;
  private String m_linkTableName = null;
  
  // Flags representing whether the metadata is meant for UI and controlling
  // whether and which comparisons may be performed using the metadata.
  private boolean m_uiOn = false;
  private boolean m_compareOn = false;
  private boolean m_compareUIOn = false;
  private boolean m_historyOn = false;
  private boolean m_historyUIOn = false;
  
  // Optional name of the stored procedure that may be executed after
  // loading snapshot of this metadata (one per snapshot only).
  private String m_afterLoadProcedure = null;
  
  // Optional name of the stored procedure that may be executed after
  // importing snapshot of this metadata (one per snapshot only).
  private String m_afterImportProcedure = null;
  
  // Version of the metadata
  private String m_version = null;
  
  // The URL that takes the user to the page from which further information
  // can be obtained on a target when the target's snapshot of this type
  // is displayed
  private String m_viewURL = null;
  
  // The URL that takes the user to the page from which different snapshots
  // can be compared.
  private String m_compareURL = null;
  
  // The URL that takes the user to the history page.
  private String m_historyURL = null;
  
  // All tables that comprise this snapshot metadata, keyed by name
  private HashMap m_allTables = null;
  
  // Root tables of this snapshot metadata
  private ArrayList m_rootTables = null;
  
  // Whether to filter out columns not displayable in compare UI and treat it like
  // history during same target comparisons (default).
  private boolean m_useHistoryFlagsForSameTargetCompare = true;
  
  private static final int EXPECTED_NUMBER_OF_TABLES = 4;
  
  public Metadata(String targetType, 
                  String snapshotType, 
                  short kind)
  {
    m_snapshotType = snapshotType;
    m_targetType = targetType;
    m_kind = kind;
    if (m_snapshotType == null || 
        m_targetType == null)
    {
      // Both names are required; kind is not checked here, so an unknown kind only fails later, in
      // getKindAsRepString.
      throw new IllegalArgumentException("Internal Error: Tried to initialize metadata with unknown " +
                    "snapshot type or target type.");
    }
    
    // Initialize data structures for table access
    m_allTables = new HashMap(EXPECTED_NUMBER_OF_TABLES);
    m_rootTables = new ArrayList(1);
  }

  public String getTargetType()
  {
    return m_targetType;
  }
  
  public String getSnapshotType()
  {
    return m_snapshotType;
  }

  public short getKind()
  {
    return m_kind;
  }
  
  /**
   * Internal method. Not for public use.
   */
  public String getKindAsRepString()
  {
    if (m_kind == LOADER)
    {
      return LOADER_STR;
    }
    else if (m_kind == PRESENTATION)
    {
      return PRESENTATION_STR;
    }
    else
    {
      // Logging a stack trace with a null exception records where the bad kind was found, before
      // the throw below.
      s_log.error("ECM: Internal Error: unknown metadata kind (" + m_kind + ") in metadata " 
                  + getDisplaySnapshotType() 
                  + " for target type " + getTargetType() 
                  + " and snapshot type " + getSnapshotType() 
                  + ": " + TrackUtilities.getMessageAndStackTrace(null));
      throw new IllegalStateException("Unknown metadata kind: " + m_kind);
    }
  }
  
  public String getDisplaySnapshotType()
  {
    return m_displaySnapshotType;
  }
  
  public void setDisplaySnapshotType(String displaySnapshotType)
  {
    m_displaySnapshotType = displaySnapshotType;
  }
  
  public Table getLinkTable()
  {
    return m_linkTable;
  }
  
  void setLinkTable(Table linkTable)
  {
    m_linkTable = linkTable;
  }
  
  String getLinkTableName()
  {
    return m_linkTableName;
  }
  
  void setLinkTableName(String linkTableName)
  {
    m_linkTableName = linkTableName;
  }
  
  public String getId()
  {
    return m_id;
  }
  
  void setId( String id)
  {
    m_id = id;
  }
  
  public boolean isUIOn()
  {
    return m_uiOn;
  }
  
  void setUIOn(boolean uiOn)
  {
    m_uiOn = uiOn;
  }
  
  public boolean isCompareOn()
  {
    return m_compareOn;
  }
  
  void setCompareOn(boolean compareOn)
  {
    m_compareOn = compareOn;
  }

  public boolean isCompareUIOn()
  {
    return m_compareUIOn;
  }
  
  void setCompareUIOn(boolean compareUIOn)
  {
    m_compareUIOn = compareUIOn;
  }
//----------------------------------------------------------
  public boolean isHistoryOn()
  {
    return m_historyOn;
  }
  
  void setHistoryOn(boolean historyOn)
  {
    m_historyOn = historyOn;
  }

  public boolean isHistoryUIOn()
  {
    return m_historyUIOn;
  }
  
  void setHistoryUIOn(boolean historyUIOn)
  {
    m_historyUIOn = historyUIOn;
  }
//----------------------------------------------------------  
  public String getAfterLoadProc()
  {
    return m_afterLoadProcedure;
  }
  
  void setAfterLoadProc(String afterLoadProcedure)
  {
    m_afterLoadProcedure = afterLoadProcedure;
  }

  public String getAfterImportProcedure()
  {
    return m_afterImportProcedure;
  }
  
  void setAfterImportProcedure(String afterImportProcedure)
  {
    m_afterImportProcedure = afterImportProcedure;
  }

  public String getVersion()
  {
    return m_version;
  }
  
  void setVersion(String version)
  {
    m_version = version;
  }

  public String getViewURL()
  {
    return m_viewURL;
  }
  
  void setViewURL(String viewURL)
  {
    m_viewURL = viewURL;
  }

  public String getCompareURL()
  {
    return m_compareURL;
  }
  
  void setCompareURL(String compareURL)
  {
    m_compareURL = compareURL;
  }
  
  public String getHistoryURL()
  {
    return m_historyURL;
  }
  
  void setHistoryURL(String historyURL)
  {
    m_historyURL = historyURL;
  }
  
  public boolean useHistoryFlagsForSameTargetCompare()
  {
    return m_useHistoryFlagsForSameTargetCompare;
  }
  
  public void setUseHistoryFlagsForSameTargetCompare(boolean useHistFlags)
  {
    m_useHistoryFlagsForSameTargetCompare = useHistFlags;        
  }
  
  /*----------------------------------------------------------------*****
   Internal methods invoked by parser 
   ------------------------------------------------------------------*****/
  public void init(Attributes attribs, Locator locator) throws SAXParseException
  {
    m_version = attribs.getValue(VERSION);
      
    // The exact-case key wins; only when it is absent is the other key read, and then its value is
    // upper-cased. Example: link_tab read through LINK_TABLE_NAME becomes LINK_TAB.
    m_linkTableName = attribs.getValue(LINK_TABLE_NAME);
    if (m_linkTableName == null)
    {
      m_linkTableName = attribs.getValue(LINK_TABLE_NAME_CASE_INSENSITIVE);
      if (m_linkTableName != null)
      {
        m_linkTableName = m_linkTableName.toUpperCase();
      }
    }

    m_afterLoadProcedure = attribs.getValue(AFTER_LOAD_PROCEDURE);
    m_afterImportProcedure = attribs.getValue(AFTER_IMPORT_PROCEDURE);
    
    if (m_kind == LOADER)
    {
      // For loader metadata a flag is on only with an explicit "N"; a missing attribute or any
      // other value leaves it off.
      m_uiOn = "N".equals(attribs.getValue(UI_IGNORE));
      m_compareOn = "N".equals(attribs.getValue(COMPARE_IGNORE));
      m_compareUIOn = "N".equals(attribs.getValue(COMPARE_UI_IGNORE));

      m_historyOn = "N".equals(attribs.getValue(HISTORY_IGNORE));
      m_historyUIOn = "N".equals(attribs.getValue(HISTORY_UI_IGNORE));
    }
    else // Presentation metadata
    {
      // Presentation defaults are the reverse of loader defaults: a missing attribute or any value
      // other than "Y" turns the flag on.
      m_uiOn = ((attribs.getValue(UI_IGNORE) == null) ||
                !"Y".equals(attribs.getValue(UI_IGNORE)));
      m_compareOn = ((attribs.getValue(COMPARE_IGNORE) == null) ||
                     !"Y".equals(attribs.getValue(COMPARE_IGNORE)));
      m_compareUIOn = ((attribs.getValue(COMPARE_UI_IGNORE) == null) ||
                       !"Y".equals(attribs.getValue(COMPARE_UI_IGNORE)));
      
      m_historyOn = ((attribs.getValue(HISTORY_IGNORE) == null) ||
                     !"Y".equals(attribs.getValue(HISTORY_IGNORE)));
      m_historyUIOn = ((attribs.getValue(HISTORY_UI_IGNORE) == null) ||
                       !"Y".equals(attribs.getValue(HISTORY_UI_IGNORE)));
    }
    
    // Any SAME_TARGET_COMPARE value other than "C", a missing one included, keeps history flags in
    // use.
    m_useHistoryFlagsForSameTargetCompare = 
      (attribs.getValue(SAME_TARGET_COMPARE) == null ||
       !USE_COMPARE_FLAGS.equals(attribs.getValue(SAME_TARGET_COMPARE)));
  } // End method

  void exportTo( XmlPrintWriter pw, boolean full )
  {
    pw.printIndent();
    pw.print( "<" + TAG );
    pw.printAttr( VERSION, m_version );
    // KIND is written as the numeric kind (0 or 1), not as "L" or "P".
    pw.printAttr( KIND, m_kind );

    if ( full )
    {
      // Flags are written back inverted, as ignore attributes. Presentation input without the
      // attributes becomes explicit "N" values here.
      pw.printAttr( UI_IGNORE, m_uiOn ? "N":"Y");
      pw.printAttr( COMPARE_IGNORE, m_compareOn ? "N" : "Y" );
      pw.printAttr( COMPARE_UI_IGNORE, m_compareUIOn ? "N" : "Y" );
      pw.printAttr( HISTORY_IGNORE, m_historyOn ? "N" : "Y" );
      pw.printAttr( HISTORY_UI_IGNORE , m_historyUIOn ? "N" : "Y" );

      if ( m_afterLoadProcedure != null )
      {
        pw.printAttr( AFTER_LOAD_PROCEDURE, m_afterLoadProcedure );
      }
      
      if ( m_afterImportProcedure != null )
      {
        pw.printAttr( AFTER_IMPORT_PROCEDURE, m_afterImportProcedure );
      }
    
      if ( m_linkTable != null )
      {
        // Only the resolved link table is exported, under the exact-case key. While only the name
        // is known, before afterLoad, no link table attribute is written.
        pw.printAttr( LINK_TABLE_NAME, m_linkTable.getName() );
      }
    
      pw.printAttr( SAME_TARGET_COMPARE, (m_useHistoryFlagsForSameTargetCompare ? USE_HISTORY_FLAGS : USE_COMPARE_FLAGS) );
    }
    
    pw.println( ">" );
    pw.indentIn();

    if ( full )
    {
      if ( m_displaySnapshotType != null )
      {
        pw.printIndent();
        pw.print( "<" + METADATA_UI_NAME + ">" );
        pw.printPCData( m_displaySnapshotType );
        pw.println( "</" + METADATA_UI_NAME + ">" );
      }
      
      if ( m_viewURL != null )
      {
       pw.printIndent();
       pw.print( "<" + VIEW_URL + ">" );
       pw.printPCData( m_viewURL );
       pw.println( "</" + VIEW_URL + ">" );
      }
    
      if ( m_compareURL != null )
      {
        pw.printIndent();
        pw.print( "<" + COMPARE_URL + ">" );
        pw.printPCData( m_compareURL );
        pw.println( "</" + COMPARE_URL + ">" );
      }
      
      if ( m_historyURL != null )
      {
        pw.printIndent();
        pw.print( "<" + HISTORY_URL + ">" );
        pw.printPCData( m_historyURL );
        pw.println( "</" + HISTORY_URL + ">" );
      }
    }

    ArrayList rootTables = getRootTables();
    if (rootTables != null)
    {
      int numRootTables = rootTables.size();
      for (int i = 0; i < numRootTables; i++)
      {
        ((Table)rootTables.get(i)).exportTo(pw, full);      
      }
    }
    
    pw.indentOut();
    pw.printIndent();
    pw.println( "</" + TAG + ">" );
  }
  
  /*----------------------------------------------------------------*****
   Public metadata query/access methods 
   ------------------------------------------------------------------*****/

  // Not a public API as of now
  public Table getTable(String tableName)
  {
    return (Table) m_allTables.get(tableName);
  }

  public ArrayList getRootTables()
  {
    // An empty root list comes back as null, never as an empty list, so every caller must check
    // for null.
    if (m_rootTables.isEmpty())
    {
      return null;
    }
    
    return m_rootTables;
  }
  
  /*----------------------------------------------------------------*****
  Metadata load-time internal methods 
 ------------------------------------------------------------------*****/
  
  // Not a public API as of now.
  void addTable(Table table, String parentTableName)
  {
    // A table of the same name replaces the earlier map entry, but the earlier one stays in the
    // root list or in its parent's children.
    m_allTables.put(table.getName(), table);

    if (parentTableName == null)
    {
      m_rootTables.add(table);
    }
    else
    {
      // Parents must be added before their children; only tables already in the map can be found
      // here.
      Table parentTable = (Table) m_allTables.get(parentTableName);
      if (parentTable == null)
      {
        throw new IllegalStateException("Internal Error: parent table \"" + parentTableName +
                                        "\" was not populated into metadata object before the " +
                                        "child table \"" + table.getName() + "\".");
      }
      
      table.setParentTable(parentTable);
      parentTable.addChild(table);
    }
    // The back reference is set last, after the table has been linked into the tree.
    table.setMetadata(this);
  }
  
  void computeAncestorKeyColumns()
  {
    ArrayList rootTables = getRootTables();
    if (rootTables != null)
    {
      int numRootTables = rootTables.size();
      for (int i = 0; i < numRootTables; i++)
      {
        ((Table)rootTables.get(i)).computeAncestorKeyColumns(null);     
      }
    }    
  }
  // Recomputes ignore flags based on whether tables are ignored in
  // respective dimension or not.
  void recomputeIgnores()
  {
    // All five flags start off, so the result is the OR over the root tables: a flag is on when at
    // least one root table has it on. With no root tables everything stays off.
    m_uiOn = false;
    m_compareOn = false;
    m_compareUIOn = false;
    m_historyOn = false;
    m_historyUIOn = false;

    ArrayList rootTables = getRootTables();
    Table rootTable = null;
    if (rootTables != null)
    {
      int numRootTables = rootTables.size();
      for (int i = 0; i < numRootTables; i++)
      {
        rootTable = (Table)rootTables.get(i);
        // Each root table recomputes its own flags before they are read.
        rootTable.recomputeIgnores();   
        if (rootTable.isUIOn())
        {
          m_uiOn = true;
        }
        if (rootTable.isCompareOn())
        {
          m_compareOn = true;
        }
        if (rootTable.isCompareUIOn())
        {
          m_compareUIOn = true;
        }
        if (rootTable.isHistoryOn())
        {
          m_historyOn = true;
        }
        if (rootTable.isHistoryUIOn())
        {
          m_historyUIOn = true;
        }
      }
    }
  }
  
  Metadata intersect(Metadata inputMetadata)
  {
    // The intersection is always a loader metadata, whatever the kinds of the two inputs, and it
    // has no ID, flags, URLs or link table of its own.
    Metadata intersectionMD = new Metadata(m_targetType, m_snapshotType,
                                           Metadata.LOADER);
    // The walk runs through this object's tables; tables found only in the input metadata never
    // reach the result.
    if (!intersectTableLists(null, this, inputMetadata, intersectionMD))
    {
      // Return null if no tables matched in both metadatas
      return null;
    }
    else
    {
      return intersectionMD;
    }
  }
  
  /**
   * Depth-first walk of this metadata's tree. Returns true when at least one table anywhere below
   * parentTableName produced an intersection.
   */
  private static boolean intersectTableLists(String parentTableName, 
                                            Metadata curMetadata,
                                            Metadata inputMetadata,
                                            Metadata intersectionMD)
  {
    ArrayList curTables = null;
    if (parentTableName != null)
    {
      curTables = curMetadata.getTable(parentTableName).getChildren();
    }
    else
    {
      curTables = curMetadata.getRootTables();
    }
    
    if (curTables == null)
    {
      return false;
    }
    
    boolean anyMatches = false;
    Table inputTable = null;
    Table curTable = null;
    int num = curTables.size();
    for (int i = 0; i < num; i++)
    {
      curTable = (Table) curTables.get(i);
      
      inputTable = inputMetadata.getTable(curTable.getName());
      if (inputTable == null)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("ECM: Metadata intersection: No table with name \"" + 
                      curTable.getName() + "\" is found in the input metadata " +
                      "for target type \"" + curMetadata.getTargetType() + 
                      "\" and snapshot type \"" + curMetadata.getSnapshotType() + 
                      "\". The table will not be populated.");
        }
        // Do nothing in this case. Tables that aren't found are skipped.
      }
      else
      {
        Table intersectionTable = intersectTables(curTable, inputTable);
        if (intersectionTable != null)
        {          
          // Every matched table is added as a root, so the result has no parent-child nesting even
          // when the matched tables are nested here.
          intersectionMD.addTable(intersectionTable, null);
          anyMatches = true;
        }
        else 
        {
          if (s_log.isDebugEnabled())
          {
            // No matching columns were found, so the table is skipped.
            s_log.debug("ECM: Metadata intersection: Tables with name \"" + 
                curTable.getName() + "\" conflict for input and current " +
                "metadata for target type " +
                "\"" + curMetadata.getTargetType() + "\" and snapshot type \"" + 
                curMetadata.getSnapshotType() + "\". Skipping the table.");
          }
        }
        
        // Match children
        anyMatches |= intersectTableLists(curTable.getName(), curMetadata, 
                                  inputMetadata, intersectionMD);
      }
    }
    
    return anyMatches;
  }

  private static Table intersectTables(Table curTable,
                                       Table inputTable)
  {
    Table resultTable = new Table(curTable.getName());
    Column inputColumn = null;
    Column curColumn = null;
    Column column = null;
    boolean anyColumnMatches = false;
    
    ArrayList curColumns = curTable.getAllColumns();
    if (curColumns != null)
    {
      int num = curColumns.size();
      for (int i = 0; i < num; i++)
      {
        curColumn = (Column) curColumns.get(i);
        String curColumnName = curColumn.getName();
        // A current column may match either a real column of the input table or one of its
        // ancestor key columns. Only the real column is tried first.
        inputColumn = inputTable.getColumn(curColumnName);
        if (inputColumn == null)
        {
          inputColumn = inputTable.getAncestorKeyColumn(curColumnName);
        }
        
        if (inputColumn != null)
        {
          if (matchColumnTypes(curColumn, inputColumn))
          {
            // The copy takes the name, type and format of the input column, not of the current
            // one, so a type 1 current column takes on the input's type.
            resultTable.addColumn(createColumnLike(inputColumn));
            anyColumnMatches = true;
          }
          else
          {
            // Column was found but column types mismatch, so skip column.
            if (s_log.isDebugEnabled())
            {
              s_log.debug("ECM: Metadata intersection: columns \"" +
                          curColumnName + 
                          "\" in tables \"" + curTable.getName() + 
                          "\" have types that mismatch: " +
                          "input table's type: \"" + 
                          inputColumn.getTypeAsRepString() +
                          "\"; current table's type: \"" +
                          curColumn.getTypeAsRepString() + 
                          "\". Skipping the column.");
            }
          }
        }
        else
        {
          if (s_log.isDebugEnabled())
          {
            // Column is not found so skipping the column.
            s_log.debug("ECM: Metadata intersection: did not find column \"" + 
                        curColumnName + "\" in input table \"" + 
                        curTable.getName() + "\". Thus, it is not going to be set.");
            
          }
          // Do nothing for this column as this column is not going to be set.
        }
      }
    }
    
    if (anyColumnMatches)
    {
      return resultTable;
    }
    else
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("ECM: Metadata intersection: none of the columns in current " +
                    "metadata table \"" + curTable.getName() + "\" matched with " +
                    "the same-named table in the input metadata. Thus, the current " +
                    "table is not going to be populated.");
      }
    }
    return null;
  }
  
  private static boolean matchColumnTypes(Column curColumn,
                                          Column inputColumn)
  {
    int curType = curColumn.getType();
    int inputType = inputColumn.getType();
    
    // A current column of type 1 accepts any input type
    if (curType == 1)
    {
      return true;
    }
    
    if (curType == inputType)
    {
      return true;
    }
    
    return false;
  }
  
  private static Column createColumnLike(Column inputColumn)
  {
    Column result = new Column(inputColumn.getName());
    result.setType(inputColumn.getType());
    result.setTypeFormat(inputColumn.getTypeFormat());
    return result;
  }
  
  void afterLoad()
  {    
    // Run the after-load step for each table
    Collection tables = m_allTables.values();
    Iterator tablesIter = tables.iterator();
    while (tablesIter.hasNext())
    {
      ((Table)tablesIter.next()).afterLoad(m_kind == Metadata.PRESENTATION);
    }
    
    // The name is resolved only once: it is cleared after the lookup, so a second afterLoad call
    // skips these checks.
    if (m_linkTableName != null)
    {
      // A copy is kept because the field is cleared below, and the error messages still need the
      // name.
      String linkTableName = m_linkTableName;
      Table linkTable = getTable(m_linkTableName);
      if (linkTable == null)
      {
        s_log.error("ECM: Metadata load failed: Could not find link table " + linkTableName + " for target type " + m_targetType + 
                    " and snapshot type " + m_snapshotType + ".");
        throw new IllegalStateException("Metadata load failed: Could not find link table " + linkTableName + 
                                        " for target type " + m_targetType + 
                                        " and snapshot type " + m_snapshotType + ".");
      }
      setLinkTable(linkTable);
      
      // Link table name isn't needed anymore.
      setLinkTableName(null);
      // The link table is stored before these checks. When they fail, the name is already cleared
      // and the table already set.
      if (!linkTable.isSingleRow())
      {
        s_log.error("ECM: Metadata load failed: Link table " + linkTableName + " for target type " + m_targetType + 
                    " and snapshot type " + m_snapshotType + " has to be marked as a single-row table.");
        throw new IllegalStateException("Metadata load failed: Link table " + linkTableName + " for target type " + m_targetType + 
                                        " and snapshot type " + m_snapshotType + " has to be marked as a single-row table.");
      }
      if (linkTable.getParentTable() != null)
      {
        s_log.error("ECM: Metadata load failed: Link table " + linkTableName + " for target type " + m_targetType + 
                    " and snapshot type " + m_snapshotType + " cannot be a child table. It must be a root table.");
        throw new IllegalStateException("Metadata load failed: Link table " + linkTableName + " for target type " + m_targetType + 
                                        " and snapshot type " + m_snapshotType + " cannot be a child table. It must be a root table.");
      }
    }
    
    // Compute ancestor key columns
    computeAncestorKeyColumns();
  }
  
  void validate() throws IllegalStateException
  {    
    // Validate each table
    Collection tables = m_allTables.values();
    Iterator tablesIter = tables.iterator();    
    while (tablesIter.hasNext())
    {
      ((Table)tablesIter.next()).validate();
    }
    
    // A metadata shown in UI needs a non-empty display name. An empty string fails here in the
    // same way as null.
    if (m_uiOn && (m_displaySnapshotType == null || 
        m_displaySnapshotType.length() == 0))
    {      
      throw new IllegalStateException("Unspecified display name for the " +
            "snapshot type \"" + getSnapshotType() + "\" that should " +
            "appear in UI.");
    }
  }
  

  /**
   * Internal method.
   * 
   * Generate drop and create statements for the current metadata's tables
   * 
   * @param pw to which to write the DDL statements
   */
  void generateDropCreateStatements(PrintWriter pw)
  {
    // Nothing is written when there are no root tables, not even the comment headers.
    ArrayList rootTables = getRootTables();
    
    if (rootTables != null)
    {
      // Drop tables
      pw.println("-- Drop tables");
      pw.println();
      int numRootTables = rootTables.size();
      // All drops are written before any create.
      for (int i = 0; i < numRootTables; i++)
      {
        ((Table)rootTables.get(i)).generateDropStatements(pw);      
      }

      pw.println();
      pw.println("-- Create tables");
      
      // Create tables
      for (int i = 0; i < numRootTables; i++)
      {
        ((Table)rootTables.get(i)).generateCreateStatements(pw);      
      }
    }
  }
  
  /**
   * Internal method.
   * 
   * Writes a PL/SQL block that deletes the previously registered metadata
   * and then registers this metadata and its tables.
   * 
   * @param pw
   * @throws IOException
   */
  void register(PrintWriter pw, XmlPrintWriter dlfpw, boolean registerAllMDs) throws IOException
  {
    if (pw == null)
    {
      throw new IOException("Internal Error: tried to write out into unknown print writer.");
    }
    
    try
    {
      pw.println("DECLARE");
      // One SYS_GUID is generated per block, so every insert in the block, table rows included,
      // refers to the same metadata ID.
      pw.println("  metadata_id RAW(16) := SYS_GUID();");
      pw.println("BEGIN");
      
      // Before we register, we have to remove previous metadata. Add delete
      // statements.
      String metadataDeleteTables1Prefix =
        "  DELETE FROM MGMT_ECM_SNAPSHOT_MD_TABLES WHERE METADATA_ID IN (SELECT " +
        "METADATA_ID FROM MGMT_ECM_SNAPSHOT_METADATA WHERE TARGET_TYPE = '" 
        + Utilities.stringToSQLliteral(m_targetType) + "' AND " +
        "SNAPSHOT_TYPE = '" + Utilities.stringToSQLliteral(m_snapshotType) + "'"; 
      String metadataDeleteTables1Suffix = ");";
      
      String metadataDeleteMD1Prefix =
        "  DELETE FROM MGMT_ECM_SNAPSHOT_METADATA WHERE TARGET_TYPE = '" 
        + Utilities.stringToSQLliteral(m_targetType) + "' AND " +
        "SNAPSHOT_TYPE = '" + Utilities.stringToSQLliteral(m_snapshotType) + "'"; 
      String metadataDeleteMD1Suffix = ";";
      
      String metadataDeleteTables2Prefix = 
        " AND KIND = '";
      String metadataDeleteTables2Suffix = 
        "'";
      
      String metadataDeleteMD2Prefix = metadataDeleteTables2Prefix;
      String metadataDeleteMD2Suffix = metadataDeleteTables2Suffix;
      
      // With registerAllMDs every metadata for this target and snapshot type is deleted, of both
      // kinds; otherwise only the rows of this object's own kind are removed, so a loader and a
      // presentation metadata can coexist.
      if (registerAllMDs == true) {
          pw.println("  -- Remove all related metadatas");
          // The MD_TABLES delete has to come before the METADATA delete, because its subquery
          // finds the metadata IDs in MGMT_ECM_SNAPSHOT_METADATA; the other order would leave the
          // table rows behind.
          pw.println(metadataDeleteTables1Prefix + metadataDeleteTables1Suffix);
          pw.println(metadataDeleteMD1Prefix + metadataDeleteMD1Suffix);
          
      } else {
          if (m_kind == LOADER)
          {
            // Only delete loader metadata
            pw.println("  -- Remove loader metadata");
            // Assembled as prefix, " AND KIND = 'L'", then ");", so the KIND filter ends up inside
            // the subquery's closing parenthesis.
            pw.println(metadataDeleteTables1Prefix + metadataDeleteTables2Prefix +
                       LOADER_STR + metadataDeleteTables2Suffix + metadataDeleteTables1Suffix);
            pw.println(metadataDeleteMD1Prefix + metadataDeleteMD2Prefix +
                      LOADER_STR + metadataDeleteMD2Suffix + metadataDeleteMD1Suffix);
          }
          else
          {
            // Only delete presentation metadata
            pw.println("  -- Remove presentation metadata");
                    pw.println(metadataDeleteTables1Prefix + metadataDeleteTables2Prefix +
                       PRESENTATION_STR + metadataDeleteTables2Suffix + metadataDeleteTables1Suffix);
            pw.println(metadataDeleteMD1Prefix + metadataDeleteMD2Prefix + 
                      PRESENTATION_STR + metadataDeleteMD2Suffix + metadataDeleteMD1Suffix);
          }
      }
      
      // Write insert statements
      String metadataInsertPrefix1 =
        "  INSERT INTO MGMT_ECM_SNAPSHOT_METADATA (SNAPSHOT_TYPE, TARGET_TYPE, KIND, " +
        "METADATA_ID, UI_NAME, UI_ON, COMPARE_ON, COMPARE_UI_ON, HISTORY_ON, HISTORY_UI_ON, LINK_TABLE_NAME, AFTER_LOAD_PROC_NAME, " +
        "AFTER_IMPORT_PROC_NAME, METADATA_VERSION, VIEW_URL, COMPARE_URL, HISTORY_URL, SAME_TARGET_COMPARE) ";
                  
      String metadataInsertPrefix2 = 
        "    VALUES ('" + Utilities.stringToSQLliteral(m_snapshotType) 
        + "', '" + Utilities.stringToSQLliteral(m_targetType) + "', '";

      // Insert statements: Fill in values
      String metadataInsertSuffix = "', metadata_id, " +
                             (m_displaySnapshotType == null ? "NULL" : "'" + 
                                    Utilities.stringToSQLliteral(m_displaySnapshotType) + "'") + 
                             ", '" + (m_uiOn ? "Y" : "N") + 
                             "', '" + (m_compareOn ? "Y" : "N") +
                             "', '" + (m_compareUIOn ? "Y" : "N") +
                             "', '" + (m_historyOn ? "Y" : "N") +
                             "', '" + (m_historyUIOn ? "Y" : "N") +
                             "', " + 
                             (m_linkTable == null ? "NULL": "'" + m_linkTable.getName() + 
                               "'") + 
                             ", " + (m_afterLoadProcedure == null ? "NULL" : "'" + 
                               m_afterLoadProcedure + "'") + 
                             ", " + (m_afterImportProcedure == null ? "NULL" : "'" + 
                               m_afterImportProcedure + "'") + 
                             ", " + (m_version == null ? "NULL" : "'" +
                               Utilities.stringToSQLliteral(m_version) + "'") +", " +
                             (m_viewURL == null ? "NULL" : "'" + 
                               Utilities.stringToSQLliteral(m_viewURL) + "'") + ", " +
                             (m_compareURL == null ? "NULL" : "'" + 
                               Utilities.stringToSQLliteral(m_compareURL) + "'")+ ", " +
                             (m_historyURL == null ? "NULL" : "'" + 
                               Utilities.stringToSQLliteral(m_historyURL) + "'") + ", " +
                             "'" + (m_useHistoryFlagsForSameTargetCompare ? USE_HISTORY_FLAGS : USE_COMPARE_FLAGS) + "'" + ");";
      
      // With registerAllMDs the same metadata is inserted twice, once per kind, sharing one
      // metadata_id; both inserts use the flags of this object whatever its own kind is.
      if (m_kind == LOADER || registerAllMDs == true)
      {
        pw.println();
        pw.println("  -- Register metadata as loader metadata");
        pw.println(metadataInsertPrefix1);
        pw.println(metadataInsertPrefix2 + LOADER_STR + metadataInsertSuffix);
      }
      
      if (m_kind == PRESENTATION || registerAllMDs == true)
      {
        pw.println();
        pw.println("  -- Register metadata as presentation metadata");
        pw.println(metadataInsertPrefix1);
        pw.println(metadataInsertPrefix2 + PRESENTATION_STR + metadataInsertSuffix);

        // When presentation metadata, populate the DLF
        // Write out the strings for metadata display names and column
        // display names.
        if (dlfpw != null)
        {
          dlfpw.println();
          dlfpw.println();
          dlfpw.println("  <!-- Messages for metadata for target type \"" + m_targetType +
                        "\" and snapshot type \"" + m_snapshotType + "\" -->");
  
          // Write metadata type display name
          if (m_displaySnapshotType != null)
          {
            MetadataRegistry.printDLFRow(dlfpw, 
                                         m_targetType + "." + m_snapshotType,
                                         m_displaySnapshotType);
          }
        }
      }
      else
      {
        // The DLF is only populated for presentation metadata
        dlfpw = null;
      }
      
  
      // Now that metadata information is populated, populate data
      int order = 0;
      ArrayList rootTables = getRootTables();
      if (rootTables != null)
      {      
        int numRootTables = rootTables.size();
        for (int i = 0; i < numRootTables; i++)
        {
          // Write out insert statements for table, columns and together
          // populate the DLF if available.
          order = ((Table)rootTables.get(i)).register(pw, dlfpw, 
                                    m_targetType + "." + m_snapshotType,
                                    order);
          // Example: if the first root table returns 3, the second root table starts at 4.
          order++;
        }
      }

      // Write out the closing PL/SQL block
      pw.println("END;");
      pw.println("/");
    }
    finally
    {
      // PrintWriter does not throw on write errors, so checkError is the only way to find out that
      // the script was not written in full. Any exception from the try block is replaced by this
      // one when the check fails.
      if (pw != null && pw.checkError())
      {
        throw new IOException("Some error occurred during write out of metadata " +
                              "registration script.");
      }
    }
  }
  
  /*----------------------------------------------------------------*****
  Public methods to retrieve data at runtime 
 ------------------------------------------------------------------*****/
  /**
   * Retrieves data of a table of this metadata from the repository
   * into the returned data rows object.
   *   
   * @param tableName The name of the table for which information must be retrieved.
   * @param includeAncestorKeys Whether to include the ancestor key columns in result.
   * @param columnNames A list of column names of the table whose information is desired.
   * @param conditions An ArrayList of Conditions that must all be satisfied by the retrieved rows.
   * @param connection The connection to the repository.
   */
  public DataRows retrieveData(String tableName, 
                               boolean includeAncestorKeys,
                               ArrayList columnNames,
                               ArrayList conditions,
                               OracleConnection connection) throws SQLException
  {
    DataRows dataRows = new DataRows(this, tableName, includeAncestorKeys, columnNames);
    String query = dataRows.composeQuery(conditions);
    OraclePreparedStatement stmt = null;
    OracleResultSet rs = null;
   
    // Do the retrievals, and populate them in data rows table
    try
    {
      stmt = (OraclePreparedStatement)connection.prepareStatement(query);
      
      // Bind parameters to variable substitution markers. 
      // Also determine column indexes and types.
      dataRows.bindParamsAndReturnColumnTypes(conditions, stmt);
      
      // Execute query
      rs = (OracleResultSet)stmt.executeQuery();
      // A null result set returns the rows empty, still carrying the columns set up above.
      if (rs == null)
      {
        return dataRows;
      }

      // Populate data rows with result according to current column
      // types. Index -1 means do it for all rows.
      dataRows.addDataRows(rs, -1);
    }
    // Finally with any exception or not end of the try block, close stmt
    // and resultset
    finally
    {
      // Statement and result set are closed whether the query succeeds or throws.
      JDBCUtil.close(stmt, rs);
    }
    
    // Return data rows that may now contain data population.
    return dataRows;
  }
  
  /**
   * Indicates whether this metadata is stale, i.e. whether no metadata with
   * this metadata's ID and kind is registered in the repository.
   */
  boolean isStale(OracleConnection connection) throws RepositoryOperationException
  {
    ArrayList parameters = new ArrayList(1);
    // One row of binds: the metadata ID and the kind as "L" or "P". An unknown kind throws
    // IllegalStateException here, before the try block, so it is not wrapped.
    parameters.add(new Object[] {getId(), getKindAsRepString()});
    ArrayList result = null;
    
    try
    {
      // A null result means no rows matched, and the metadata counts as stale. Any failure in the
      // query is rethrown as RepositoryOperationException.
      return TrackUtilities.executePreparedStatement(connection,
                                                  " SELECT 1 FROM MGMT_ECM_SNAPSHOT_METADATA WHERE METADATA_ID = ? AND KIND = ? ",
                                                  new int[] {1, 1},
                                                  parameters,
                                                  new int[] {2},
                                                  new int[] {0},
                                                  false) == null; // No rows => stale
    }
    catch (Exception e)
    {
      s_log.error("ECM: Staleness check failed for metadata of kind " + getKindAsRepString() + " for target type " +
                  getTargetType() + " and snapshot type " +
                  getSnapshotType() + ": " + TrackUtilities.getMessageAndStackTrace(e));
      // Only the message is passed on; the stack trace is logged above.
      throw new RepositoryOperationException(
                          "Metadata staleness check failed: " + e.getMessage());
    }
  }
}
// End Metadata class
