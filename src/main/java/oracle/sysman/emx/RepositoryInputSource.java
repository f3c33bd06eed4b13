/*
 * Supplies plugin file contents from the repository lazily. getInputStream hands out a new stream
 * per call, carrying the query, its binds and the plugin key. That stream borrows a connection
 * from the ConnectionMonitor, runs the query and opens the first row's blob only on its first
 * read, then releases everything on close. length returns m_size, which nothing here assigns, so
 * it stays -1.
 */
package oracle.sysman.emx;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.util.jdbc.JDBCUtil;

public class RepositoryInputSource implements InputSource
{
   public RepositoryInputSource( ConnectionMonitor connMonitor, 
      String sql, List binds, ManagementPluginKey mpKey )
   {
      m_mpKey = mpKey;
      m_connMonitor = connMonitor;
      m_sql = sql;
      m_binds = binds;
   }

   /**
    * Each call returns a fresh stream, and no database work happens until that stream is read.
    */
   public InputStream getInputStream() throws IOException
   {
      return new RepositoryInputStream( m_connMonitor, m_sql, m_binds, m_mpKey );
   } // end public InputStream getInputStream() throws IOException

   public long length() throws IOException
   {
      return m_size;
   } // end public long length() throws IOException

   private static class RepositoryInputStream extends EmxInputStream
   {
      public RepositoryInputStream( ConnectionMonitor connMonitor,
          String sql, List binds,  ManagementPluginKey mpKey )
      {
         m_mpKey = mpKey;
         m_connMonitor = connMonitor;
         m_sql = sql;
         m_binds = binds;
      }

      /**
       * Returns at once when m_in is set, so only the first read runs the query. Binds are set as
       * strings in list order from parameter 1; for example, three binds fill parameters 1, 2 and
       * 3. An empty result raises an IOException whose cause is a NO_SUCH_MP_ERROR StatusError
       * naming the key's name and version. A SQLException becomes the cause of a plain
       * IOException.
       */
      private void init() throws IOException
      {
	 if ( m_in != null )
            return;

	 if ( m_conn == null )
	    m_conn = m_connMonitor.acquire( this );
	 // Closes any statement and result set left by an earlier attempt that failed before the blob
	 // stream opened.
	 JDBCUtil.close( m_stmt, m_rset );
	 m_stmt = null;
	 m_rset = null;

         try
         {
            m_stmt = m_conn.prepareCall( m_sql );
            m_stmt.clearParameters();

            int i = 1;

            for ( Iterator iter = m_binds.iterator(); iter.hasNext(); i++ )
               m_stmt.setString( i, (String)iter.next() );

            m_rset = m_stmt.executeQuery();

            if ( !m_rset.next() )
            {
               StatusError sErr = new StatusError( EmxMsg.class.getName(),
                                                   "NO_SUCH_MP_ERROR",
                                                   new String[]
                                                    { m_mpKey.getName(),
                                                      m_mpKey.getVersion() } );
               IOException ioe = new IOException("Blob is not found");
               ioe.initCause( sErr );
               throw ioe;
            }

            m_blob = m_rset.getBlob( 1 );
            m_in = m_blob.getBinaryStream();
         } // end try
         catch ( SQLException sqle )
         {
            IOException ioe = new IOException();
            ioe.initCause( sqle );
            throw ioe;
         }

      } // end private void init() throws IOException

      /**
       * Reports 0 before the first read instead of triggering the query.
       */
      public int available() throws IOException
      {
         if ( m_in == null )
            return 0;

         return m_in.available();
      } // end public int available() throws IOException


      public int read( byte[] buf, int off, int len ) throws IOException
      {
         init();

         return m_in.read( buf, off, len );
      } // end public int read( byte[] buf, int off, int len ) throws IOException

      /**
       * The finally block runs even if closing the blob stream throws, so the statement and result
       * set are closed and the connection goes back to the monitor in every case; a later read
       * would run init again and reacquire a connection.
       */
      public void close() throws IOException
      {
         try
         {
            if ( m_in != null )
               m_in.close();
         }
         finally
         {
            m_in = null;
            m_blob = null;
            JDBCUtil.close( m_stmt, m_rset );
            m_stmt = null;
            m_rset = null;

            m_connMonitor.release( this );
            m_conn = null;
         }
      } // end public void close() throws IOException

      private ConnectionMonitor m_connMonitor = null;
      private Connection m_conn = null;
      private String m_sql = null;
      private List m_binds = null;
      private InputStream m_in = null;
      private Blob m_blob = null;
      private PreparedStatement m_stmt = null;
      private ResultSet m_rset = null;
      private ManagementPluginKey m_mpKey = null;

   } // end private static class RepositoryInputStream extends EmxInputStream

   private ConnectionMonitor m_connMonitor = null;
   private String m_sql = null;
   private List m_binds = null;
   private long m_size = -1L;
   private ManagementPluginKey m_mpKey = null;

} // end public class RepositoryInputSource implements InputSource
