/*
 * Copies BLOB contents into either an in-memory byte array or a temporary file, and returns them
 * as an InputSource for the parsers. Files live in a per-type directory under the ORACLE_HOME
 * system property. Each instance counts the bytes it keeps in memory and records every file it
 * creates, so destroy can delete them. The static cleanup methods empty that directory under a
 * repository lock on the type, and the timed one is throttled through shared static state.
 */
package oracle.sysman.emx;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * EmxTempStore manages temporary files used as input source for the underlying reader
 * (MPA tarball or BLOB) of the parsers.
 *
 * This class is not thread-safe
 */
public class EmxTempStore
{
  private static final String EMX_DIR = "sysman/emx";

  private static File getTypeDir(String type)
  {
    String oh = System.getProperty("ORACLE_HOME");
    File emxTmpDir = new File(oh, EMX_DIR);
    return new File(emxTmpDir, type);
  }
  
  /**
   * Every temp file created by getFile, kept so destroy can delete them; entries are never
   * removed.
   */
  private List          m_tempFiles     = new LinkedList();
  private File          m_typeDir       = null;
  private String        m_typeName      = null;
  private long          m_maxMemSize    = 0;
  /**
   * Running total of BLOB bytes held in memory; it only grows, so once the m_maxMemSize budget is
   * used up every later BLOB goes to disk.
   */
  private long          m_memSize    = 0;

  public EmxTempStore(String type, int maxMemSize) throws IOException
  {
    m_maxMemSize     = maxMemSize;
    m_typeName = type;
    m_typeDir  = getTypeDir(m_typeName);
    if (!m_typeDir.exists() && !m_typeDir.mkdirs())
      throw new IOException();
  }

  public InputSource getInputSource(Blob blob) throws IOException
  {
    // do not roll out our own buffering/pipe busines
    InputStream in  = null;
    OutputStream out = null;
    File outFile = null;

    long blobSize = 0;
    try
    {
      in = blob.getBinaryStream();
      blobSize = blob.length();
    }
    catch (SQLException sqle)
    {
      closeQuietly(in);
      IOException ioe = new IOException();
      ioe.initCause(sqle);
      throw ioe;
    }
    // With a budget of 1000 and 600 bytes already held, a 300-byte BLOB fits (900) and stays in
    // memory, while a following 200-byte one (1100) is written to a temp file.
    if (m_memSize + blobSize <= m_maxMemSize)
      out = new ByteArrayOutputStream((int)blobSize);
    else
    {
      try
      {
        outFile = getFile("blob");
        out = new BufferedOutputStream(new FileOutputStream(outFile));
      }
      catch (IOException e)
      {
        closeQuietly(in);
        throw e;
      }
    }

    Util.pipeAndClose(in, out);

    if (outFile == null)
    {
      m_memSize += blobSize;
      return new ByteArrayInputSource(((ByteArrayOutputStream)out).toByteArray());
    }
    else
      return new FileInputSource(outFile);
  }

  private static void closeQuietly(InputStream in)
  {
    if (in == null)
      return;
    try
    {
      in.close();
    }
    catch (IOException e)
    {
    }
  }

  public File getFile() throws IOException
  {
    return getFile("mpa");
  }

  private File getFile(String prefix) throws IOException
  {
    File outFile = File.createTempFile(prefix, null, m_typeDir);
    if (outFile == null)
      throw new IOException("Cannot create temp file");
    m_tempFiles.add(outFile);
    return outFile;
  }


  public void destroy() throws IOException
  {
    boolean success = true;
    for (Iterator iter = m_tempFiles.iterator(); iter.hasNext();)
    {
      File f = (File)iter.next();
      // Because of the &&, once one delete fails the remaining files are not attempted, and the
      // failure is reported as a single IOException.
      success = success && f.delete();
    }
    if (!success)
      throw new IOException("EMX failed to delete at least one temp file");
  }


  /**
   * cleanup
   *
   * removes files in the tmp dir
   */
  public static boolean cleanup(Connection repConn, String type)
    throws SQLException, IOException
  {
    String lockHandle = NewAPIUtil.lock(type, (short)1, repConn);
    try
    {
      File typeDir = getTypeDir(type);
      if (!typeDir.exists())
        return true;

      return deleteTree(typeDir);
    }
    finally
    {
      NewAPIUtil.unlock(lockHandle, repConn);
    }
  }


  /**
   * cleanup
   *
   * removes files older than timeout in the tmp dir
   */
  public static boolean cleanup(Connection repConn, String type, long timeout)
    throws SQLException, IOException
  {
    // Returns false without touching the directory when another call started within half the
    // timeout.
    if (!mustClean(timeout))
      return false;

    String lockHandle = NewAPIUtil.lock(type, (short)1, repConn);
    try
    {
      File typeDir = getTypeDir(type);
      if (!typeDir.exists())
      {
        recordCleanup();
        return true;
      }

      boolean result = true;
      File[] files = typeDir.listFiles();
      for (int i = 0; i < files.length; i++)
      {
        File f = files[i];
        long lastModified = f.lastModified();
        // A zero timestamp means the file could not be stat'ed, so the sweep stops.
        if (lastModified == 0L)
          throw new IOException("Cannot access (stat) " + f);

        // Calling delete before && means every expired file is tried even after an earlier
        // failure; with timeout 3600000, a file last changed two hours ago is deleted.
        if (System.currentTimeMillis() - lastModified > timeout)
          result = f.delete() && result;
      }

      if (result)
        recordCleanup();
      return result;
    }
    finally
    {
      NewAPIUtil.unlock(lockHandle, repConn);
    }
  }


  /**
   * Depth-first: children are deleted before their directory, and the && stops the walk at the
   * first failure, leaving the rest in place.
   */
  private static boolean deleteTree(File rootDir)
  {
    if (!rootDir.isDirectory())
      return rootDir.delete();

    boolean result = true;
    File[] leaves = rootDir.listFiles();
    for (int i = 0; i < leaves.length; i++)
      result = result && deleteTree(leaves[i]);

    return result && rootDir.delete();
  }



  /**
   * Guard to ensure that only the first thread in a timeout period to perform the cleanup operation
   * proceeds.
   *
   * If an error occurs during cleanup, the other threads might go in too and try to cleanup too.
   */
  private static long s_lastCleanupTime = 0;
  /**
   * Stamps the time before cleanup runs, so callers within timeout/2 are turned away; with timeout
   * 60000 and the last stamp at 0, a call at 20000 is rejected and one at 40000 is admitted.
   */
  private static synchronized boolean mustClean(long timeout)
  {
    long currentTime = System.currentTimeMillis();
    if (currentTime - s_lastCleanupTime > timeout / 2)
    {
      s_lastCleanupTime = currentTime;
      return true;
    }

    return false;
  }

  private static synchronized void recordCleanup()
  {
    // Restamps after a successful sweep so the next window counts from its end; a failed sweep
    // keeps the earlier stamp.
    s_lastCleanupTime = System.currentTimeMillis();
  }


}
