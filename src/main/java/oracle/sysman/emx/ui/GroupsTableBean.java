/*
 * Builds the groups table for the plugin UI page. createTable gets a Connection from the
 * ConnectionService, loads all groups through NewAPIUtil.getAllGroups and hands the set to
 * generateTable. On a SQLException it logs the error, stores a message in the session and builds
 * an empty table. generateTable fills five columns per group: a name linked to the details page, a
 * shortened description, deploy and undeploy image links, and a hidden selection column.
 * getSelectedGroups later reads that selection column back, and getDisabled reports whether the
 * table came out empty.
 */
package oracle.sysman.emx.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emSDK.data.Cell;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.NewAPIUtil;
import oracle.sysman.emx.PluginGroup;

public class GroupsTableBean extends TableBean
{

    protected Vector m_headerLbl = null;

    /**
     * One type code per column, in the order of the index constants below; generateTable passes
     * the array to TableUIDataSourceImpl, so this array, the indexes and the headers must change
     * together.
     */
    private final int[] m_columnTypes = new int[] {
        100,
        0,
        102,
        102,
        3 };

    private static final int COLUMN_NAME_IDX = 0;
    private static final int COLUMN_DESC_IDX = 1;
    private static final int COLUMN_DEPLOY_IDX = 2;
    private static final int COLUMN_UNDEPLOY_IDX = 3;
    private static final int COLUMN_SELECTION_IDX = 4;

    
    private static final int MAX_DESCRIPTION_LENGTH = 60;
    
    /**
     * Bundle keys for the headers; generateTable looks up only the first four, and the hidden
     * selection column gets the literal label selectionMarker.
     */
    private static final String[] s_columnHeaders =
        { "NAME", "DESCRIPTION", "DEPLOY", "UNDEPLOY", "UNDEPLOY" };
    
    /**
     * Held as the text "true" or "false"; only the empty-table branch of generateTable makes it
     * "true".
     */
    private String m_disabled = "false";
        
    public GroupsTableBean(PageInfo pageInfo)
    {
        super(pageInfo, 2);
        // Matches COLUMN_SELECTION_IDX, the hidden Boolean column that getSelectedGroups reads.
        m_markSelectionColumn = 4;
        m_tableName = "groupsTable"; 
        m_selectAllTableTip = m_bundle.getString("TABLE_SELECTION_TIP");
    }

    public int[] getColumnTypes()
    {
        return m_columnTypes;
    }

    public void createTable(PageInfo pageInfo)
    {
        String serviceName = ConnectionService.class.getName();
        ConnectionService connSrv =
            (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(), serviceName);

        Connection conn = null;
        Set groups = null;
        try
        {
            conn = connSrv.getConnection(pageInfo.getServletRequest());
            groups = NewAPIUtil.getAllGroups(conn);
        }
        catch (SQLException e)
        {
            m_log.error(e, e);
            MPUtil.setErrorMessage(
                pageInfo.getServletContext(),
                pageInfo.getServletRequest().getSession(),
                m_bundle.getString("ERROR_RETRIEVING_gROUPS"));
            // With groups null, generateTable takes its empty branch, so the page still gets a
            // table with the no-data row next to the session error message.
            groups = null;
        }
        generateTable(groups);
    }

    public void generateTable(Set groups)
    {
        // Reset on each call so that a rebuilt table with groups is no longer flagged by an
        // earlier empty one.
        m_disabled = "false";
        //
        // Always create a spare selection column even if we are not in an
        // edit mode. Just hide it.
        //
        m_headerLbl = new Vector();
        m_headerLbl.addElement(m_bundle.getString(s_columnHeaders[0]));
        m_headerLbl.addElement(m_bundle.getString(s_columnHeaders[1]));
        m_headerLbl.addElement(m_bundle.getString(s_columnHeaders[2]));
        m_headerLbl.addElement(m_bundle.getString(s_columnHeaders[3]));
        m_headerLbl.addElement("selectionMarker");
        
        TableUIDataSourceImpl table = new TableUIDataSourceImpl(getColumnTypes());
        table.setColumnAlignment(COLUMN_NAME_IDX, 201);
        table.setColumnAlignment(COLUMN_DEPLOY_IDX, 203);
        table.setColumnAlignment(COLUMN_UNDEPLOY_IDX, 203);
        if(groups != null && groups.size() > 0)
        {
            table.addRows(groups.size());
            int row = 0;
            for(Iterator groupIter = groups.iterator();groupIter.hasNext();)
            {
              PluginGroup group = (PluginGroup)groupIter.next();
              // One parameter map, holding the group name under the key group, serves the details,
              // deploy and undeploy URLs of this row; for a group g1, all three links are built
              // from the same map holding g1.
              Map m = new HashMap();
              m.put("group", group.getGroupName());
              table.setUrlAt(URLUtil.getURL("details", m), row, COLUMN_NAME_IDX);
              table.setDataAt(row , COLUMN_NAME_IDX , group.getGroupName()); 
              // The name cell's short description lists the group's members, built by
              // getGroupInfo.
              table.setShortDescAt( getGroupInfo(group), row, COLUMN_NAME_IDX);
              // Descriptions are cut to MAX_DESCRIPTION_LENGTH (60) characters by
              // MPUtil.cutDescription.
              table.setDataAt(row, COLUMN_DESC_IDX, MPUtil.cutDescription(group.getDescription(null), MAX_DESCRIPTION_LENGTH));
              table.setImageAt("/em/images/movein_enabled.gif", row, COLUMN_DEPLOY_IDX);
              table.setUrlAt(URLUtil.getURL("deploy", m), row, COLUMN_DEPLOY_IDX);
              table.setImageAt("/em/images/moveout_enabled.gif", row, COLUMN_UNDEPLOY_IDX);
              table.setUrlAt(URLUtil.getURL("undeploy", m), row, COLUMN_UNDEPLOY_IDX);
              // Every row starts unselected; getSelectedGroups returns only rows whose cell has
              // been changed to Boolean.TRUE.
              table.setDataAt(row, COLUMN_SELECTION_IDX , Boolean.FALSE);

              ++row; 
            }
            
            String[] tmpHdrs = new String[m_headerLbl.size()];
            m_headerLbl.copyInto(tmpHdrs);
            table.setColumnNames(tmpHdrs);
            // Only the name and description columns get comparators and a sorting status of 1; the
            // two link columns get 0.
            table.setComparator(COLUMN_NAME_IDX, new  StringComparator(COLUMN_NAME_IDX));
            table.setColumnSortingStatus(COLUMN_NAME_IDX, 1);
            table.setComparator(COLUMN_DESC_IDX, new  StringComparator(COLUMN_DESC_IDX));
            table.setColumnSortingStatus(COLUMN_DESC_IDX, 1);
            table.setColumnSortingStatus(COLUMN_DEPLOY_IDX, 0);
            table.setColumnSortingStatus(COLUMN_UNDEPLOY_IDX, 0);
            table.setIndexOfFirstVisibleRow( 0 );
            table.setColumnHidden(COLUMN_SELECTION_IDX, true);
            // -1 means no sort column has been chosen yet, so the first build sorts by name; later
            // builds keep m_sortColumn and m_sortState as they are.
            if ( m_sortColumn == -1 ) { // initial state
                m_sortColumn = COLUMN_NAME_IDX;
            }
            table.sort( m_sortColumn, m_sortState );
            setTable(table);            
        }
        else 
        {  
            // No groups or a failed load: a single row carries the NO_DATA_CUSTOM message, filled
            // with the GROUPS label, in column 0, with no links, comparators or sorting, and the
            // disabled flag turns true.
            m_disabled = "true";
            table.addRows(1);
            table.setDataAt(0, 0, MessageFormat.format(m_bundle.getString("NO_DATA_CUSTOM"), 
                                                             m_bundle.getString("GROUPS")));
            String[] tmpHdrs = new String[m_headerLbl.size()];
            m_headerLbl.copyInto(tmpHdrs);
            table.setColumnNames(tmpHdrs);
            table.setColumnHidden(COLUMN_SELECTION_IDX, true);
            table.setIndexOfFirstVisibleRow( 0 );
            setTable(table);
        }
   
    }    
   
    /**
     * Scans every row of m_table and collects the name cell of each row whose selection cell
     * equals Boolean.TRUE; a row with that cell unset or FALSE is skipped. The HashSet drops
     * duplicate names and keeps no order, and no selection gives an empty set.
     */
    public Set getSelectedGroups()
    {
        Set groups = new HashSet();
        int rowCount = m_table.getRowCount();
        for (int i = 0; i < rowCount; i++)
        {
          if (Boolean.TRUE.equals(m_table.getDataAt(i, COLUMN_SELECTION_IDX)))
          {
            groups.add((String)m_table.getDataAt(i , COLUMN_NAME_IDX));
          }
        }
      return groups;
    }
    
    /**
     * Builds a comma-separated list of the group's members.
     */
    private String getGroupInfo(PluginGroup group)
    {
        StringBuffer gInfo = new StringBuffer("");
        boolean first = true;

        // The first flag puts a separator only between entries: members A and B give "A, B", one
        // member gives just its key text, and no members give an empty string.
        for (Iterator keyIter = group.getMembers().iterator(); keyIter.hasNext();)
        {
            ManagementPluginKey key = (ManagementPluginKey) keyIter.next();
            if (!first)
            {
                gInfo.append(", ");
            }
            gInfo.append(key.toString());

            first = false;
        }
        
        return gInfo.toString();
    }

    
    /**
     * Returns "true" after generateTable built the no-data table, "false" otherwise.
     */
    public String getDisabled()
    {
        return m_disabled;
    }      
       
    /**
     * Compares two table rows by the cell in the given column, ignoring case.
     * Null values sort before non-null values.
     */
    public class GroupComparator implements Comparator
           {   
               // Index of the column to compare.
               protected int columnIndex;
               public GroupComparator(int columnIndex) 
               {
                       this.columnIndex = columnIndex;               
               }
             
                public int compare(Object c1, Object c2)
            
                {
             
                    // Rows arrive as Cell arrays; only the cell at columnIndex is compared.
                    Cell[] o1 = (Cell[])c1;
                    Cell[] o2 = (Cell[])c2;
             
                    Cell cell1 = o1[columnIndex];
                    Cell cell2 = o2[columnIndex];
       
                    String s1 = null;
                    String s2 = null;
                    
                    // If either cell holds a String, both data values are read as String;
                    // otherwise each non-null value is turned into text with toString.
                    if (cell1.data instanceof String || cell2.data instanceof String)
                    {
                        s1 = (String)cell1.data; 
                        s2 = (String)cell2.data;
                    }
                    else
                    {
                        if (cell1.data != null)
                        {
                            s1 = cell1.data.toString(); 
                        }
                        if (cell2.data != null)
                        {
                            s2 = cell2.data.toString();                        
                        }
                    }
                    
                    // Nulls come first: null against "abc" gives -1, "abc" against null gives 1,
                    // and two nulls are equal.
                    if (s1 == null && s2 == null) 
                    {
                        return 0; 
                    }
                    else if (s1 == null && s2 != null) 
                    {
                        return -1; 
                    }
                    else if (s1 != null && s2 == null) 
                    {
                        return 1; 
                    }
                    else
                    {
                        // Case is ignored: "Beta" against "alpha" is positive, and "ABC" against
                        // "abc" is 0.
                        return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
                    }
                   
                 }

           }
            
}
