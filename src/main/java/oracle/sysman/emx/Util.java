package oracle.sysman.emx;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Object Analysis Utilities
 *
 */
public class Util
{
  /**
   * Returns the preferred credentials for targets in the collection of targets.
   * If targets do not have the preferred credentials, default credentials for
   * the target type are returned.
   * @param repConn a private connection to the repository
   * @param targets targets to get credentials for
   * @param tgtType target type of <code>targets</code>
   * @param credSet the credential set name, e.g. 'HostCredsNormal'
   * @param credCols set of credential set columns that must all have values
   * @return a map keyed by target name of the target credential's contents with respect to
   * <code>credSet</code> and <code>credCols</code>
   * @throws SQLException if an error occurs trying to access the credentials
   * @throws InvalidCredentialException if the credential information is incomplete
   */
  public final static Map getPreferredCredentials(Connection repConn, Set targets, String tgtType, String credSet, Set credCols) throws SQLException, InvalidCredentialException
  {
    // Loaded at most once, on the first target whose own credentials lack a column, and then
    // shared as the same map by every target that falls back.
    Map defaultCreds = null;

    /* get target credentials */
    Map result = getTargetCredentials(repConn, targets, tgtType, credSet);

    /* target credentials were not found, use target type credentials in this case */
    Iterator iter = targets.iterator();
    while (iter.hasNext())
    {
      String tgt = (String)iter.next();

      /* determine if all credential set columns have values */
      {
        // A target with no rows at all, or with only some of the required columns, is treated the
        // same and falls back to the target type credentials.
        Map creds = (Map)result.get(tgt);
        if (creds != null && creds.keySet().containsAll(credCols))
          continue;
      }

      if (defaultCreds == null)
      {
        defaultCreds = getTargetTypeCredentials(repConn, tgtType, credSet);
        // The check is made once against the first falling-back target, so the error names that
        // target even if others would also have failed.
        if (!defaultCreds.keySet().containsAll(credCols))
        {
          StatusError sErr = new StatusError(EmxMsg.class.getName(), "NO_PREF_CREDS_FOUND_ERROR", new String[]{tgt});
          InvalidCredentialException ice = new InvalidCredentialException(tgtType, tgt);
          ice.initCause(sErr);
          throw ice;
        }
      }
      // The same map instance is stored for every fallback target, so changing one target's entry
      // changes them all.
      result.put(tgt, defaultCreds);
    }
    return result;
  }

  /**
   * Gets target credentials for the specified targets and credential set
   * @param repConn repository private connection
   * @param targets target names
   * @param tgtType target type
   * @param credSet credential set name
   * @return Map<target names, Map<credential set column, credential set value>
   * @throws SQLException
   */
  private static Map getTargetCredentials(Connection repConn, Set targets, String tgtType, String credSet) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset         = null;
    Map result             = new HashMap();

    int tgtSize = targets.size();
    // Returning early keeps the SQL from ending in an empty IN list.
    if (tgtSize <= 0) return result;
    List bind  = new ArrayList(tgtSize);
    // The placeholder count matches the target count and "bind" is filled in the same order.
    String sql = UtilSQL.CRED_VAL_SQL + getSqlSet(targets, bind);

    try
    {
      /* get credentials */
      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();
      int iBind    = 1;
      // Bind order follows the placeholders in CRED_VAL_SQL: the credential set first, then the
      // target type, then one value per target name.
      stmt.setString(iBind++, credSet);
      stmt.setString(iBind++,  tgtType);

      for (int i = 0; i < tgtSize; i++)
        stmt.setString(iBind++, (String)bind.get(i));

      rset = stmt.executeQuery();
      while (rset.next())
      {
        iBind          = 1;
        String tgtName = rset.getString(iBind++);
        String credSetCol  = rset.getString(iBind++);
        String credVal = rset.getString(iBind);

        Map creds = (Map)result.get(tgtName);
        if (creds == null)
        {
          creds = new HashMap();
          result.put(tgtName, creds);
        }

        // An empty or null column name or value throws IllegalArgumentException, not SQLException,
        // and the finally block still closes the statement.
        processCredSetCol(creds, credSetCol, credVal);
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rset);
    }

    return result;
  }

  /**
   * Gets credentials for the specified target type and credential set
   * @param repConn repository private connection
   * @param tgtType target type
   * @param credSet credential set name
   * @return Map with key = credential set column, value = credential set value
   * @throws SQLException
   */
  private static Map getTargetTypeCredentials(Connection repConn, String tgtType,  String credSet)throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset         = null;
    Map creds              = new HashMap();

    try
    {
      String sql = UtilSQL.CRED_SET_VALS_ENT_SQL;
      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();

      // Pre-increment style binds index 1 for credSet and 2 for tgtType, matching
      // CRED_SET_VALS_ENT_SQL.
      int iBind    = 0;
      iBind++;
      stmt.setString(iBind, credSet);
      iBind++;
      stmt.setString(iBind, tgtType);

      rset = stmt.executeQuery();
      while (rset.next())
      {
        iBind              = 0;
        iBind++;
        String credSetCol  = rset.getString(iBind);
        iBind++;
        String credVal     = rset.getString(iBind);

        processCredSetCol(creds, credSetCol, credVal);
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rset);
    }
    return creds;
  }

  /**
   * Rejects empty or null names and values, so every stored entry has a non-empty key and a
   * non-empty value. A repeated column overwrites the earlier value.
   */
  private final static void processCredSetCol(Map creds, String cSetCol, String credVal) throws SQLException
  {
      // process necessary fields
      if (cSetCol == null || cSetCol.length() == 0 || credVal == null || credVal.length() == 0)
        throw new IllegalArgumentException("Invalid credential information");

      creds.put(cSetCol, credVal);
  }

  /**
   * Returns string that represents a SQL set, e.g. "(?,?,?)"
   */
  public final static String getSqlSet(Collection items, List bind)
  {
    // Each item adds "?," and the trailing comma becomes ")", so three items give "(?,?,?)". An
    // empty collection yields just ")".
    StringBuffer sb = new StringBuffer();

    Iterator iter = items.iterator();

    sb.append('(');
    while (iter.hasNext())
    {
      String item = (String)iter.next();
      sb.append("?,");
      // Appends to the caller's list, so existing entries shift the bind positions.
      bind.add(item);
    }
    sb.setCharAt(sb.length()-1, ')');
    return sb.toString();
  }

  /**
   * Returns the Agents in a group.  Currently the agents are hard-coded to be "oracle_emd" targets
   * @return List of agents Strings, where list may be empty if the group has no agents
   * @throws SQLException
   */
  public static List getAgentsInGroup(Connection repConn, String group) throws SQLException
  {
    // Groups are looked up as "composite" targets, and members are filtered to the "oracle_emd"
    // type.
    return getAgentsInGroup(repConn, group, "composite");
  }

  /**
   * Returns the Agents in a group.  Currently the agents are hard-coded to be "oracle_emd" targets
   * @return List of agents Strings, where list may be empty if the group has no agents
   * @throws SQLException
   */
  private static List getAgentsInGroup(Connection repConn, String group, String groupType) throws SQLException
  {
    List agents        = new ArrayList();
    PreparedStatement stmt = null;
    ResultSet rs           = null;

    try
    {
      stmt = repConn.prepareStatement(UtilSQL.AGENTS_IN_GROUP);
      stmt.clearParameters();
      stmt.setString(1, group);
      stmt.setString(2, groupType);
      stmt.setString(3, "oracle_emd");
      rs = stmt.executeQuery();
      while(rs.next())
      {
        String agent = rs.getString(1);
        agents.add(agent);
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }

    return agents;
  }

  /**
   * @param repConn private connection
   * @param params a list of bind parameters
   * @param sql statement to execute
   * @return true if sql returns results, false otherwise
   */
  public final static boolean exists(Connection repConn, List params, String sql) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset         = null;

    try
    {
      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();

      int iBind    = 1;
      Iterator iter = params.iterator();

      while (iter.hasNext())
      {
        String p = (String)iter.next();
        stmt.setString(iBind++, p);
      }

      rset = stmt.executeQuery();
      // True as soon as one row exists; the remaining rows are not read.
      if (rset == null || !rset.next())
        return false;
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rset);
    }

    return true;
  }

  /**
   * Gets the first column (String) of the results of a query
   * @param repConn repository private connection
   * @param params bind parameters
   * @param sql statement to execute
   * @return list of the first column values of all result rows
   * @throws SQLException
   */
  public final static List getStringColumn(Connection repConn, List params, String sql) throws SQLException
  {
    ArrayList column      = new ArrayList();
    PreparedStatement stmt = null;
    ResultSet rset         = null;

    try
    {
      /* execute SQL */
      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();

      int iBind    = 1;
      Iterator iter = params.iterator();

      while (iter.hasNext())
      {
        String p = (String)iter.next();
        stmt.setString(iBind++, p);
      }

      rset = stmt.executeQuery();
      // Only column 1 is read; SQL NULL values are added to the list as null.
      iBind= 1;
      while (rset != null && rset.next())
      {
        String res = rset.getString(iBind);
        column.add(res);
     }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rset);
    }

    return column;
  }

  /**
   * Copies all bytes in <code>in</code> to <code>out</code> and closes
   * the streams after reading all of the input in.   This method will block until
   * the full contents of the input stream have been read, and must be used with
   * care.
   * @param in InputStream
   * @param out OutputStream
   * @throws IOException on read, write or close error
   */
  public static void pipeAndClose(InputStream in, OutputStream out) throws IOException
  {
    pipeAndClose(in, out, -1, -1);
  }

  /**
   * Copies all bytes in <code>in</code> to <code>out</code> and closes
   * the streams after reading all of the input in.   This method will block until
   * the full contents of the input stream have been read, and must be used with
   * care.
   * @param in InputStream
   * @param out OutputStream
   * @param rBufSize read buffer size.  Value <= 0 means to use the default (adaptive buffer size).
   * @param wBufSize write buffer size
   * @throws IOException on read, write or close error
   */
  public static void pipeAndClose(InputStream in, OutputStream out, int rBufSize, int wBufSize) throws IOException
  {
    // Holds the first close failure so both streams are always closed. An exception from pipe
    // itself takes precedence, because leaving the finally blocks normally lets it keep
    // propagating.
    IOException ioe = null;
    try
    {
      try
      {
        pipe(in, out, rBufSize, wBufSize);
      }
      finally
      {
        try
        {
          if (out != null)
            out.close();
        }
        catch (IOException e)
        {
          ioe  = e;
        }
      }
    }
    finally
    {
      try
      {
        if (in != null)
          in.close();
      }
      catch (IOException e)
      {
        // A failure closing out wins over a later failure closing in.
        if (ioe == null)
          ioe = e;
      }
    }

    // Reached only when pipe succeeded; it reports the first close error.
    if (ioe != null)
      throw ioe;
  }

  /**
   * Copies all bytes in <code>in</code> to <code>out</code>.  This method
   * will block until the full contents of the input stream have been read, and must
   * be used with care.
   * @param in InputStream
   * @param out OutputStream
   * @throws IOException on read or write error
   */
  public static void pipe(InputStream in, OutputStream out) throws IOException
  {
    pipe(in, out, -1, -1);
  }

  /**
   * Copies all bytes in <code>in</code> to <code>out</code>.  This method
   * will block until the full contents of the input stream have been read, and must
   * be used with care.
   * @param in InputStream
   * @param out OutputStream
   * @param rBufSize read buffer size.  Value <= 0 means to use the default (adaptive buffer size).
   * @param wBufSize write buffer size.  Values <= 0 sets the size to be the default (8k).
   * @throws IOException on read or write error
   * @throws IllegalArgumentException if the read buffer size is smaller than the write buffer size
   */
  public static void pipe(InputStream in, OutputStream out, int rBufSize, int wBufSize) throws IOException
  {
    final int NORMAL_BUFSIZE  =  65536;  // 64 K
    final int LARGE_BUFSIZE   = 262144;  // 256 K
    final int MIN_WRITESIZE   =  8192;   // 8K
    boolean fixedBuffer       = true;

    if (rBufSize <= 0)
    {
      rBufSize    = NORMAL_BUFSIZE;
      fixedBuffer = false;
    }

    if (wBufSize <= 0)
      wBufSize = MIN_WRITESIZE;

    // A write threshold larger than the buffer could never be reached before the buffer filled,
    // and reads of zero length would loop forever.
    if (rBufSize < wBufSize)
      throw new IllegalArgumentException("Read buffer size < write buffer size ("+rBufSize+"<"+wBufSize+")");

    byte[] buffer = new byte[rBufSize];
    int n=0, rindex=0;

    /*
     * read into buffer starting from rindex, so that
     * the remaining buffer-space is read into.  If we read to
     * to a buffered output, whenever buffer-rindex == 0, the buffered output
     * will try to flush.  We avoid this by trying to buffer up
     * enough in out before trying to write it in chunks of wBufSize.
     */
    while ((n=in.read(buffer, rindex, buffer.length-rindex)) >= 0)
    {
      // A read that returns 0 leaves rindex unchanged; only -1 ends the loop.
      rindex += n;

      /*
       * write when we've accumulated more than wBufSize to avoid
       * writing too small a buffer to out.
       */
      if (rindex >= wBufSize)
      {
        // Writes the whole accumulated data, which may exceed wBufSize, up to the buffer length.
        out.write(buffer, 0, rindex);
        rindex=0;

        // if we've reached the max buffer size, just keep using it instead
        // of reallocating a new one.
        if (!fixedBuffer && buffer.length == n && buffer.length < LARGE_BUFSIZE)
          buffer = new byte[buffer.length*2];
      }
    }

    // Flushes the tail that stayed below wBufSize when the stream ended.
    if (rindex > 0)
      out.write(buffer, 0, rindex);
  }

  /**
   * Rename the source file to the target file.
   * Will delete <code>target</code> if it exists and retry.
   * Throws IOException if the rename fails.
   */
  public static void fileRename(File source, File target) throws IOException
  {
    boolean result = source.renameTo(target);
    // A rename that fails while the target exists is retried once after deleting the target. If
    // the second rename fails, the target is already gone.
    if ( !result && target.exists() )
    {
      if ( target.delete() )
        result = source.renameTo(target);
    }

    if ( !result )
      throw new IOException("Unable to rename " + source + " to " + target);
  }

  /**
   * Transforms exception into a StatusError.  Also takes into account possible
   * exceptions thrown from api called in a remote setting
   * @param err exception to transform
   * @param defaultBundle default bundle name, e.g. oracle.sysman.emu.MuMsg
   * @param defaultMsgId	default message id, e.g. MPValueExtractor000
   * @return a StatusError, or null if <code>err</code> is null
   */
  public static StatusError analyzeError(Throwable err, String defaultBundle, String defaultMsgId)
  {
    return analyzeError(err, defaultBundle, defaultMsgId, null);
  }

  /**
   * Transforms exception into a StatusError.  Also takes into account possible
   * exceptions thrown from api called in a remote setting
   * @param err exception to transform
   * @param defaultBundle default bundle name, e.g. oracle.sysman.emu.MuMsg
   * @param defaultMsgId	default message id, e.g. MPValueExtractor000
   * @param subs substitutions for the default message
   * @return a StatusError, or null if <code>err</code> is null
   */
  public static StatusError analyzeError(Throwable err, String defaultBundle, String defaultMsgId, String[] subs)
  {
    if (err == null)
      return null;

    // An existing StatusError, whether the error itself or its direct cause, is returned
    // unchanged. Only one level of cause is inspected.
    if (err instanceof StatusError)
      return (StatusError)err;

    Throwable cause = err.getCause();
    if (cause != null && cause instanceof StatusError)
      return (StatusError)cause;

    // Repository outages map to a fixed message whatever the default bundle and id are.
    if (err instanceof SQLException && isRepositoryDown((SQLException)err))
      return new StatusError(0, EmxMsg.class.getName(), "REPOSITORY_COMMUNICATION_ERROR", null);
    if ( err instanceof NoSuchMPException)
    {
      ManagementPluginKey mpKey = ((NoSuchMPException)err).getMPKey();
      return new StatusError(0, EmxMsg.class.getName(), "NO_SUCH_MP_ERROR", new String[] { mpKey.getName(), mpKey.getVersion() });
    }

    return new StatusError(0, defaultBundle, defaultMsgId, subs);
  }

  /**
   * @return true if the repository is down given a SQLException
   */
  public static boolean isRepositoryDown(SQLException err)
  {
    // These are vendor error codes matched by the constants below.
    int errCode = err.getErrorCode();
    return errCode == SHUTDOWN_IN_PROGRESS_ERR  ||
           errCode == INVALID_LOGICAL_HANDLE_ERR ||   /* bounce case */
           errCode == IO_EXCEPTION_ERR;
  }

  /**
   * Passing this value for a buffer size selects the defaults in pipe.
   */
  public final static int DEFAULT_BUFSIZE              = -1;
  public final static int SHUTDOWN_IN_PROGRESS_ERR     = 1089;
  public final static int INVALID_LOGICAL_HANDLE_ERR   = 17073;
  public final static int IO_EXCEPTION_ERR             = 17002;
}
