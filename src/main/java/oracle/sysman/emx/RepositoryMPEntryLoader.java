package oracle.sysman.emx;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.util.jdbc.JDBCUtil;

public class RepositoryMPEntryLoader implements NewAPIUtil.MPEntryLoader
{

  public RepositoryMPEntryLoader( )
  {
  }

    /**
     * Fill in mp's mpEntries field with the object that describes each MPEntry
     * present in the repository.
     */
  public void load( ManagementPlugin mp, Connection repConn ) throws SQLException, IOException
  {

    PreparedStatement stmt = null;
    ResultSet rset = null;
    ManagementPluginKey key = mp.getKey();

    MPEntryFactory mpeFactory = MPEntryFactory.getFactory(mp);

    Map files = new HashMap();

    try
    {
        stmt = repConn.prepareCall(
                                "select "+
                                "mmp.target_type, "+
                                "mmp.mp_version, "+
                                "mtf.file_id, "+
                                "mtf.file_name, "+
                                "mtf.file_type "+
                                "from mgmt_mp_files mtf, "+
                                "mgmt_management_plugins mmp "+
                                "where mtf.mp_guid = mmp.mp_guid and "+
                                "(mmp.target_type = ? AND "+
                                "mmp.mp_version = ?)");


      stmt.clearParameters();
      stmt.setString(1, key.getName());
      stmt.setString(2, key.getVersion());
      rset = stmt.executeQuery();

      // One monitor is shared by all entry streams of this plugin, so they share the same
      // repository connection.
      ConnectionMonitor connMon = new ConnectionMonitor( repConn );

      while (rset.next())
      {

        // Columns 1 and 2 are not read; the key already provides type and version.
        String fileid = rset.getString(3);
        String filename = rset.getString(4);
        String filetype = rset.getString(5);

            // create MPEntry object from partial data
        Map entryProps = new HashMap();

        entryProps.put("NAME", filename);

        MPEntry f = mpeFactory.getInstance(filetype);
        f.init(key, filetype, fileid, entryProps);

            // set the blob contents to a lazily initialized RepositoryInputSource
            // that runs the file contents query when the stream is eventually read

        ArrayList binds = new ArrayList(3);
        binds.add(key.getName());
        binds.add(key.getVersion());
        binds.add(fileid);

        f.setContents( new RepositoryInputSource( connMon,
            "select "+
            "mtf.file_contents "+
            "from mgmt_mp_files mtf, "+
            "mgmt_management_plugins mmp "+
            "where mtf.mp_guid = mmp.mp_guid and "+
            "(mmp.target_type = ? AND "+
            "mmp.mp_version = ?) and "+
            "mtf.file_id = ?",
              binds, key ) );

        // Keyed by file id, so a repeated id keeps only the last entry.
        files.put(fileid, f);

      } // end while (rset.next())
    }
    finally
    {
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);
    } // end finally

    // Properties are filled in after the result set is closed, using the entries gathered in the
    // map.
    NewAPIUtil.getMPEntryProps( key, files, repConn );

    // Entry order follows HashMap iteration, not the query order.
    mp.setMPEntries( new ArrayList( files.values() ) );

  } // end public void load( ManagementPlugin mp, Connection repConn ) throws SQLException, IOException

} // end public class RepositoryMPEntryLoader implements NewAPIUtil.MPEntryLoader
