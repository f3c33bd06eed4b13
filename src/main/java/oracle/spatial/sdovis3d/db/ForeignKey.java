package oracle.spatial.sdovis3d.db;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;

/**
   Represents a foreign key constraint between one number column of a 
   theme's base table and a number column in a texture-related table.
   Currently only one column int he foreign key is allowed for the
   texture table.
 */
public class ForeignKey 
{
    /** Constructor.
        @param conn the DB  connection to query from
        @param foreignKeyName the name of the foreign key constraint
    */
    public ForeignKey(OracleConnection conn, String foreignKeyName)
    {
        // SQL errors are wrapped into RuntimeException, so the constructor throws only unchecked
        // exceptions.
        try
        {
            // Get the foreign key via the constraint name, and
            // check whether valid or not.

            String source_table = null;
            String target_table = null;
            String source_column = null;
            String target_column = null;

            // One row is produced per constraint column, pairing each source column with the
            // referenced column at the same position; a single-column key therefore yields exactly
            // one row.
            OraclePreparedStatement pstmt =
                (OraclePreparedStatement)conn.
                prepareStatement("select\n"+
                                 "  ucc.table_name, ucc.column_name,\n"+
                                 "  ucc2.table_name, ucc2.column_name\n"+
                                 "from\n"+
                                 "  user_constraints uc,\n"+
                                 "  user_cons_columns ucc,\n"+
                                 "  user_cons_columns ucc2\n"+
                                 "where\n"+
                                 "  uc.constraint_name = ? and\n"+
                                 "  ucc.constraint_name  = uc.constraint_name and\n"+
                                 "  ucc2.constraint_name = uc.r_constraint_name and\n"+
                                 "  ucc2.position = ucc.position\n"+
                                 "order by\n"+
                                 "  ucc.position\n");
           
            try
            {
            pstmt.setString(1, foreignKeyName);
            OracleResultSet ors = (OracleResultSet)pstmt.executeQuery();
            // If the constraint is not found, all four fields stay null and no error is raised;
            // the getters then return null.
            if( ors.next() )
            {
                source_table = ors.getString(1);
                source_column = ors.getString(2);
                target_table = ors.getString(3);
                target_column = ors.getString(4);
            }            
            // This second next() call detects a second row, i.e. a multi-column key, which is
            // rejected; on an empty result it is just false again.
            if( !ors.next() )
                {
                    // fine, no further rows. 
                    // If two rows exist, we currently only
                    // support foreign keys of one column.

                    m_sourceTable = source_table;
                    m_targetTable = target_table;
                    m_sourceColumn = source_column;
                    m_targetColumn = target_column;
                }
            else
                throw new RuntimeException("For foreign keys to texture tables only single NUMBER columns are supported.");
            }
            finally
            {
                pstmt.close();
            }

        }
        catch(SQLException e)
        {
            throw new RuntimeException(e);
        }
    }

    /** Special member to provide gaining the source table of the foreign key */
    public String getSourceTable()
    {
        return m_sourceTable;
    }

    /** Special member to provide gaining the target table of the foreign key */
    public String getTargetTable()
    {
        return m_targetTable;
    }

    /** Special member to provide gaining the source column of the foreign key */
    public String getSourceColumn()
    {
        return m_sourceColumn;
    }

    /** Special member to provide gaining the target column of the foreign key */
    public String getTargetColumn()
    {
        return m_targetColumn;
    }

    /** the database table column pairs for the 
        foreign key's source and target
    */
    private final String m_sourceTable;
    private final String m_targetTable;
    private final String m_sourceColumn;
    private final String m_targetColumn;

    public String toString()
    {
        return "("+m_sourceTable+":"+m_sourceColumn+" > "+m_targetTable+":"+m_targetColumn+")";
    }
}
