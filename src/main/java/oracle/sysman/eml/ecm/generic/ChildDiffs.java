/*
 * Asks the repository's ecm_gendiff PL/SQL package about comparison differences in a table's child
 * tables. Table names are passed as a SYSMAN.ECM_GENDIFF_TABLENAME_TABLE array built from a
 * recursive walk of Table.getChildren. getDiffs also sends the key names and values collected with
 * addKeyVals, so those must be added before it is called. The two static methods need no keys: one
 * returns row counts per direct child, and the other reports whether any descendant has
 * differences. Each call prepares its own statement and closes it through JDBCUtil.close in a
 * finally block.
 */
package oracle.sysman.eml.ecm.generic;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.eml.ecm.generic.jpub.EcmGendiffKeysTable;
import oracle.sysman.eml.ecm.generic.jpub.EcmGendiffKeyvalueArray;
import oracle.sysman.eml.ecm.generic.jpub.EcmGendiffKeyvaluesRec;
import oracle.sysman.eml.ecm.generic.jpub.EcmGendiffRowcountRec;
import oracle.sysman.eml.ecm.generic.jpub.EcmGendiffRowcountsTable;
import oracle.sysman.eml.ecm.snap.Table;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ChildDiffs {

    public static final int S_MAX_NUM_ROWS = 128;
    
    /**
     * Key name mapped to its String[] of values; adding the same name again replaces the earlier
     * values. S_MAX_NUM_ROWS is used here only as the initial capacity.
     */
    private HashMap m_keys = new HashMap(S_MAX_NUM_ROWS);
    
    
    public void addKeyVals(String keyname, String[] values) {
        m_keys.put(keyname, values);
    }
    
    public String[] getDiffs(EMConnection reposConn, String compareGuid, 
                             Table table) 
    throws SQLException {
        String SQL = "begin ? := ecm_gendiff.get_child_diffs(?,?,?); end;";
        if (table == null) return null;
        // Only the descendants are sent, not the table itself; if the table has no children the
        // method returns null without touching the database.
        Object[] descendants = getDescendants(table, false);
        if (descendants == null) return null;
        
        String[] results = null;
        OracleCallableStatement stmt = null;
        try {
            String sql = "begin ? := ecm_gendiff.get_child_diffs(?,?,?); end;";
            stmt = (OracleCallableStatement)reposConn.prepareCall(sql);
            Set keySet = m_keys.keySet();
            Iterator keyNames = keySet.iterator();
            EcmGendiffKeyvaluesRec[] keyList = 
                new EcmGendiffKeyvaluesRec[keySet.size()];
            // Records follow the HashMap's iteration order, so the key order sent to the
            // repository is not fixed.
            int i=0;
            while (keyNames.hasNext()) {
                String keyName = (String)keyNames.next();
                String keyVals[] = (String[])m_keys.get(keyName);
                EcmGendiffKeyvalueArray  keyValuesForOneKey =
                    new EcmGendiffKeyvalueArray(keyVals);
                keyList[i++] = 
                        new EcmGendiffKeyvaluesRec(keyName,keyValuesForOneKey);
            }
            EcmGendiffKeysTable keys = new EcmGendiffKeysTable(keyList);
            ArrayDescriptor desc = 
                ArrayDescriptor.createDescriptor("SYSMAN.ECM_GENDIFF_TABLENAME_TABLE", 
                                                 reposConn);
            ARRAY tableArray = new ARRAY(desc, reposConn, descendants);
            stmt.registerOutParameter(1, OracleTypes.ARRAY, 
                                      "SYSMAN.ECM_GENDIFF_RES_ARRAY");
            stmt.setString(2, compareGuid);
            // Parameter 3 takes every key with its values, and parameter 4 takes all descendant
            // table names.
            stmt.setORAData(3, keys);
            stmt.setArray(4, tableArray);
            stmt.execute();
            ARRAY res = stmt.getARRAY(1);
            // The returned string array is passed through unchanged, one entry per element of the
            // result array.
            results = (String[]) res.getArray();
        }
        finally {
            JDBCUtil.close(reposConn, stmt);
        }
        return results;
    }

    /**
     * This method is static as ChildDiff object makes no sense for 
     * this method - the logic of this method is not conditioned by a 
     * key 
     */
    public static HashMap getChildRowCounts(EMConnection reposConn, 
                                            String configGuid, 
                                            Table table) throws SQLException {
        String SQL = "begin ? := ecm_gendiff.get_child_rowcounts(?,?); end;";
        if (table == null) return null;
        // Only direct children are counted here, unlike the other methods, which walk all
        // descendants.
        ArrayList children = table.getChildren();        
        if (children == null) return null;
        int numChildren = children.size();

        String[] childNames = new String[numChildren];
        for (int i=0; i<numChildren; i++) 
            childNames[i] = ((Table)children.get(i)).getName();
                
        HashMap results = null;
        OracleCallableStatement stmt = null;
        try {
            String sql = "begin ? := ecm_gendiff.get_child_rowcounts(?,?); end;";
            stmt = (OracleCallableStatement)reposConn.prepareCall(sql);
            ArrayDescriptor desc = 
                ArrayDescriptor.createDescriptor("SYSMAN.ECM_GENDIFF_TABLENAME_TABLE", 
                                                 reposConn);
            ARRAY tableArray = new ARRAY(desc, reposConn, childNames);
            stmt.registerOutParameter(1, OracleTypes.ARRAY, 
                                        "SYSMAN.ECM_GENDIFF_ROWCOUNTS_TABLE");
            stmt.setString(2, configGuid);
            stmt.setArray(3, tableArray);
            stmt.execute();
            EcmGendiffRowcountsTable countsTable = 
                (EcmGendiffRowcountsTable)stmt.getORAData(1, 
                                                          EcmGendiffRowcountsTable.getORADataFactory());
            EcmGendiffRowcountRec[] counts = countsTable.getArray();
            results = new HashMap(counts.length);
            // Result map from child table name to the count the repository returned for it.
            for (int i=0; i<counts.length; i++) 
                results.put(counts[i].getTableName(), counts[i].getCount());
        }
        finally {
            JDBCUtil.close(reposConn, stmt);
        }
        return results;
    }

    /**
     * This method is static as ChildDiff object makes no sense for 
     * this method - the logic of this method is not conditioned by a 
     * key 
     */    
    public static boolean getDescsHaveDiffs(EMConnection reposConn, 
                                            String configGuid, Table table,
                                            boolean includeParent) 
    throws SQLException {
        String SQL = "begin ? := ecm_gendiff.has_diffs(?,?); end;";
        // With includeParent the table's own name is checked too, added after its descendants.
        Object[] descendants = getDescendants(table, includeParent);
        boolean hasDiffs = false;
        OracleCallableStatement stmt = null;
        try {
            String sql = "begin ? := ecm_gendiff.has_diffs(?,?); end;";
            stmt = (OracleCallableStatement)reposConn.prepareCall(sql);
            ArrayDescriptor desc = 
                ArrayDescriptor.createDescriptor("SYSMAN.ECM_GENDIFF_TABLENAME_TABLE", 
                                                 reposConn);
            ARRAY tableArray = new ARRAY(desc, reposConn, descendants);
            stmt.registerOutParameter(1, OracleTypes.INTEGER);
            stmt.setString(2, configGuid);
            stmt.setArray(3, tableArray);
            stmt.execute();
            int hasDiffsInt = stmt.getInt(1);
            // Any value other than 1 counts as no differences.
            if (hasDiffsInt == 1) hasDiffs = true;
        }
        finally {
            JDBCUtil.close(reposConn, stmt);
        }
        return hasDiffs;
    }
    
    
    private static Object[] getDescendants(Table table, boolean includeParent) {
        Object[] descendants = null;
        // For a table A with children B and C, where B has child D, the walk yields [B, D, C], and
        // includeParent makes it [B, D, C, A]. A childless table yields null unless includeParent
        // is set.
        ArrayList descList = getDescendants(table, null);
        if (includeParent) {
            if (descList == null) descList = new ArrayList(1);
            descList.add(table.getName());
        }
        if (descList != null) descendants = descList.toArray();
        return descendants;
    }
    
    private static ArrayList getDescendants(Table table, 
                                            ArrayList descendants) {
        int numChildren = 0;
        // add all my children
        ArrayList children = table.getChildren();
        // A leaf returns the list it was given unchanged, which lets the recursion keep appending
        // to one shared list.
        if (children == null || children.size() == 0) 
            return descendants;
        else
            numChildren = children.size();
        // add all my children's descendants
        if (descendants == null) descendants = new ArrayList();
        for (int i=0; i<numChildren; i++) {
            Table child = (Table)children.get(i);
            descendants.add(child.getName());
            // Each child's name comes before its own descendants, giving a depth-first,
            // parent-first order.
            descendants = getDescendants(child, descendants);
        }
        return descendants;
    }

        
    
}
