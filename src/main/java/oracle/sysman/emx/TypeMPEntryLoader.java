package oracle.sysman.emx;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Loads the MPEntries of a ManagementPlugin from the repository.
 * Contents are only made available for entries of the given types;
 * all other entries get an input source that must not be used.
 */
public class TypeMPEntryLoader implements NewAPIUtil.MPEntryLoader
{
  private static final Category s_log = Category.getInstance("em.emx");

  /**
   * InputSource to put on all MPEntry objects whose type is not among the loaded types.
   */
  private static InputSource s_invalidIS = new InvalidInputSource();

  private Set m_mpEntryTypes = null;
  private EmxTempStore m_tempStore = null;


  public TypeMPEntryLoader(Set types, EmxTempStore store)
  {
    m_tempStore  = store;
    m_mpEntryTypes = types;
  }


  public void load(ManagementPlugin mp, Connection repConn)
    throws SQLException, IOException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    ManagementPluginKey key = mp.getKey();
    // Entries are built per row by a factory chosen for this plugin.
    MPEntryFactory mpeFactory = MPEntryFactory.getFactory(mp);
    Map files = new HashMap();

    try
    {
      // Get contents and name metadata
      stmt = repConn.prepareCall("select mmp.target_type, mmp.mp_version, mtf.file_id, mtf.file_name, mtf.file_type " +
                                 ", mtf.file_contents from mgmt_mp_files mtf, mgmt_management_plugins mmp " +
                                 "where mtf.mp_guid = mmp.mp_guid and (mmp.target_type = ? AND mmp.mp_version = ?)");

      stmt.clearParameters();
      stmt.setString(1, key.getName());
      stmt.setString(2, key.getVersion());
      rset = stmt.executeQuery();

      // Process MPEntry rows
      while (rset.next())
      {
        // Get the row data
        String fileid = rset.getString(3);
        String filename = rset.getString(4);
        String filetype = rset.getString(5);
        Blob fileblob = rset.getBlob(6);

        // NAME is the only property set here; the rest are filled in after the query.
        Map mm = new HashMap();
        mm.put("NAME", filename);

        // Construct a new MPEntry representing the row
        MPEntry f = mpeFactory.getInstance(filetype);
        f.init(key, filetype, fileid, mm);

        try
        {
          // Only listed types keep their BLOB contents, held through the temp store; others get
          // the shared invalid source.
          if (m_mpEntryTypes.contains(filetype))
          {
            f.setContents(m_tempStore.getInputSource(fileblob));
          }
          else
          {
            f.setContents(s_invalidIS);
            // The stream of an unused BLOB is opened and closed right away without reading it.
            fileblob.getBinaryStream().close();
          }
        }
        catch (IOException e)
        {
          s_log.error("ERROR setting BLOB contents for " + f + " : " + e.getMessage(), e);
          // The error is logged and then rethrown; the finally block still closes the result set
          // and statement.
          throw e;
        }

        // Keyed by file ID, so a repeated ID keeps only the last entry.
        files.put(fileid, f);
      }
    }
    finally
    {
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);
    }

    // Fill in the missing (MPEntry) properties
    NewAPIUtil.getMPEntryProps(key, files, repConn);

    // Entry order follows HashMap iteration, not query order.
    mp.setMPEntries(new ArrayList(files.values()));
  }


  private static class InvalidInputSource implements InputSource
  {

    /**
     * @throws IllegalStateException always
     */
    public InputStream getInputStream()
      throws IOException
    {
      throw new IllegalStateException("This input source must not be used");
    }


    public long length()
      throws IOException
    {
      // Reports -1 as its length; reading contents throws IllegalStateException.
      return -1;
    }

  }

}
