package oracle.sysman.emx;

import java.io.IOException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * FilesMPEntryLoader
 *
 * <p/>
 * <u>Description:</u></br>
 * <p/>
 *    MPEntryLoader  implementation that loads MPEntries into the in-memory file system.
 */
public class FileMPEntryLoader
    implements NewAPIUtil.MPEntryLoader
{
    private final static Category s_log = Category.getInstance("em.emx");
    private EmxTempStore m_tempStore = null;

    /**
     * The store supplies the input source for each entry's BLOB contents, so it has to be usable
     * for as long as the entries read their contents.
     */
    public FileMPEntryLoader(EmxTempStore store)
    {
        m_tempStore = store;
    }

    public void load(ManagementPlugin mp, Connection repConn)
        throws SQLException, IOException
    {
        //////////////////////////////////////////////////////////////////////
        /////////////////////////// Local Members ////////////////////////////
        //
        // PreparedStatement and ResultSet objects used to load
        //  MPEntry objects using the passed in management plugin object.

        PreparedStatement stmt = null;
        ResultSet rset = null;
        //
        // ManagementPluginKey reference used as management plugin key for this deployment operation.
        //
        final ManagementPluginKey key = mp.getKey();
        //
        // MPEntryFactory used to create MPEntry references handled by this load operation.
        //
        final MPEntryFactory mpeFactory = MPEntryFactory.getFactory(mp);
        //
        // Map used to hold the MPEntry objects while they are loaded by this operation.
        //
        final Map files = new HashMap();
        //
        ///////////////////////// End Local Members //////////////////////////
        //////////////////////////////////////////////////////////////////////

        //
        // Load the file list for this EXR.
        //


        try
        {
            stmt = repConn.prepareCall("select mmp.target_type, mmp.mp_version, mtf.file_id, mtf.file_name, mtf.file_type " +
                                       ", mtf.file_contents " +
                                       "from mgmt_mp_files mtf, mgmt_management_plugins mmp where mtf.mp_guid = mmp.mp_guid " +
                                       "and (mmp.target_type = ? AND mmp.mp_version = ?)");

            // Column positions used below depend on this select list: 3 is file_id, 4 file_name, 5
            // file_type and 6 file_contents.
            stmt.clearParameters();
            stmt.setString(1, key.getName());
            stmt.setString(2, key.getVersion());
            rset = stmt.executeQuery();

            while(rset.next())
            {
                final String fileid = rset.getString(3);
                final String filename = rset.getString(4);
                final String filetype = rset.getString(5);
                final Blob fileblob = rset.getBlob(6);

                // Each entry gets its own attribute map; the file name is stored under the key
                // "NAME".
                final Map mm = new HashMap();
                mm.put("NAME", filename);


                // The file type picks the MPEntry implementation from the factory and is also
                // passed to init.
                final MPEntry f = mpeFactory.getInstance(filetype);
                f.init(key,filetype, fileid, mm);
                try
                {
                    f.setContents(m_tempStore.getInputSource(fileblob));
                }
                catch(IOException e)
                {
                    // The failure is logged with the entry's description and then rethrown, so one
                    // unreadable BLOB aborts the whole load.
                    s_log.error("ERROR setting BLOB contents for " + f + " : " + e.getMessage(),e);
                    throw e;
                }

                // Entries are keyed by file_id, so a repeated file_id replaces the earlier entry.
                files.put(fileid, f);
            }

        }
        finally
        {
            // The result set and statement are closed before the property lookup, which runs its
            // own queries on the same connection.
            JDBCUtil.close(rset);
            JDBCUtil.close(stmt);
        }



        //
        // Load the properties for each of the MPEntry objects loaded into the files map.
        //
        NewAPIUtil.getMPEntryProps(key,files,repConn);


        /////////////
        // Attach the list of file objects to the EXR.
        mp.setMPEntries(new ArrayList(files.values()));
    }



}
