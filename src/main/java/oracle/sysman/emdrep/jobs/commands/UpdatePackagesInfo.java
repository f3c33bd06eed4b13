package oracle.sysman.emdrep.jobs.commands;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.apache.log4j.Category;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Job command that reloads the package list of one host patch repository from its YUM header
 * summary or its createrepo metadata. It returns a two-element array whose first slot is the
 * status and whose second slot is the error code (1 no GUID, 2 bad URL or unknown GUID, 6 I/O, 7
 * SQL).
 */
public class UpdatePackagesInfo implements CommandExecutor, LongRunningCommand
{
  private static final Category s_logger            = Category
                                                      .getInstance("em.jobs");
  /**
   * This is declared but not read by any of the methods here; every package row is inserted with
   * its own executeUpdate.
   */
  private static final int      BATCH_SIZE          = 25;
  private static final String   LINE_SEP            = System
                                                      .getProperty("line.separator");

  public int[] executeCommand(String cmdName, HashMap params,
      CommandManager mgr)
  {
    int retVal[] = new int[2];

    Connection conn = null;
    StringBuffer outBuff = new StringBuffer(1000);
    StringBuffer errBuff = new StringBuffer(100);

    try
    {
      conn = mgr.getConnection();

      Parameter jobParams[] = new Parameter[1];
      jobParams[0] = new Parameter("hello", "You are a genious!!");
      mgr.addJobParams(jobParams);

      // The GUID is required, and a missing or blank value fails the job with status 4 and code 1
      // before any lookup runs.
      String reposGUID = (String) params.get("reposGUID");
      if ((reposGUID == null) || (reposGUID.trim().equals("")))
      {
        s_logger
            .error("updatePackagesInfo: GUID for packages repository not specified!");
        errBuff
            .append("ERROR: Mandatory parameter \"reposGUID\" not found!"
                + LINE_SEP);
        retVal[0] = 4;
        retVal[1] = 1;
        return retVal;
      }

      // Trim the repository GUID
      //
      reposGUID = reposGUID.trim();

      if (s_logger.isInfoEnabled())
      { // BEGIN info-logging
        s_logger
            .info("updatePackagesInfo: Retrieving pacakges information for packages repository with GUID \""
                + reposGUID + "\"");
      } // END info-logging

      // On success only slot 0 is set, to 5; slot 1 stays 0. The catch blocks below replace the
      // result when refreshPackagesInfo throws.
      retVal = refreshPackagesInfo(conn, reposGUID, outBuff, errBuff);
    }
    catch (MalformedURLException mue)
    {
      s_logger.error(
          "updatePackagesInfo: URL for packages repository is invalid", mue);
      errBuff.append("ERROR: " + mue.toString() + LINE_SEP);

      retVal[0] = 4;
      retVal[1] = 2;
      return retVal;
    }
    catch (IOException ioe)
    {
      s_logger.error("updatePackagesInfo: I/O Error", ioe);
      errBuff.append("ERROR: " + ioe.toString() + LINE_SEP);

      retVal[0] = 4;
      retVal[1] = 6;
      return retVal;
    }
    catch (SQLException sqe)
    {
      s_logger.error("updatePackagesInfo: " + sqe.toString(), sqe);
      errBuff.append("ERROR: " + sqe.toString() + LINE_SEP);

      retVal[0] = 4;
      retVal[1] = 7;
      return retVal;

    }
    finally
    {
      // Log the output/error message
      //
      if (conn != null)
      {
        // The buffered output and error text are written through the job connection and committed
        // here, so they are kept whichever path the method took. A failure while writing is only
        // logged, so it never changes the returned status.
        try
        {
          // Log any normal output information available
          //
          if (outBuff.length() > 0)
          {
            Writer outWriter = mgr.getOutputWriter(conn);
            outWriter.write(outBuff.toString());
            outWriter.close();
            conn.commit();
          }

          // Log any error information available
          //
          if (errBuff.length() > 0)
          {
            Writer errWriter = mgr.getErrorWriter(conn);
            errWriter.write(errBuff.toString());
            errWriter.close();
            conn.commit();
          }
        }
        catch (IOException ioe2)
        {
          s_logger.error("updatePackagesInfo: " + ioe2.toString(), ioe2);
        }
        catch (SQLException sqe2)
        {
          s_logger.error("updatePackagesInfo: " + sqe2.toString(), sqe2);
        }

        // The connection is closed only after both logs have been committed.
        JDBCUtil.close(conn);
      }
    }

    return retVal;
  }

  /**
   * This looks up the repository URL by GUID and picks a parser based on whether
   * headers/header.info can be opened. It returns status 4 and code 2 when the GUID has no row,
   * and otherwise returns the status from the chosen parser.
   */
  private int[] refreshPackagesInfo(Connection conn, String reposGUID,
      StringBuffer outBuff, StringBuffer errBuff) throws SQLException,
      MalformedURLException, IOException
  {
    int retVal[] = new int[2];

    // Check if a valid (i.e., registered with the repository) GUID has been
    // specified
    //
    String reposURL = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn
          .prepareStatement("SELECT repos_url FROM mgmt_ecm_hostpatch_repos WHERE repos_guid=HEXTORAW(?)");
      pStmt.clearParameters();
      pStmt.setString(1, reposGUID);
      rs = pStmt.executeQuery();

      if (!rs.next())
      {
        s_logger
            .error("updatePackages: Could not retrieve the URL for the packages repository with the GUID \""
                + reposGUID + "\"");
        errBuff.append("ERROR: Could not locate packages repository with GUID \""
            + reposGUID + "\"!" + LINE_SEP);

        retVal[0] = 4;
        retVal[1] = 2;
        return retVal;
      }

      reposURL = rs.getString(1);

      if (s_logger.isInfoEnabled())
      { // BEGIN info-logging
        s_logger
            .info("updatePackagesInfo: Collecting packages information for packages repository with URL \""
                + reposURL + "\"");
      } // END info-logging
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
      pStmt = null;
      rs = null;
    }

    // Check if the repository URL has a terminal '/'
    //
    if (!reposURL.endsWith("/"))
    {
      if (s_logger.isInfoEnabled())
      { // BEGIN info-logging
        s_logger
            .info("updatePackagesInfo: Missing terminal '/' in packages repository URL \""
                + reposURL + "\"");
      } // END info-logging

      reposURL = reposURL + "/";
    }

    outBuff
        .append("Updating information of available packages from \"" + reposURL
            + "\"..." + LINE_SEP);

    // Get the header summary file for the repository
    //
    URL hdrSumURL = new URL(reposURL + "headers/header.info");

    if (s_logger.isInfoEnabled())
    { // BEGIN info-logging
      s_logger.info("updatePackagesInfo: Getting YUM header summary file from \""
          + hdrSumURL.toString() + "\"");
    } // END info-logging

    boolean isCreateRepo = false;

    // Without a readable header summary file, treat it as a createrepo repository
    try
    {
      // This only probes whether the stream can be opened. Any exception at all, not only a 404,
      // switches the code to the createrepo branch.
      InputStream is = hdrSumURL.openStream();
      new BufferedReader(new InputStreamReader(is));
      try
      {
        is.close();
      }
      catch (IOException closeExc)
      {
        // The stream was only probed
      }
    }
    catch (Exception exc)
    {
      isCreateRepo = true;
    }

    if (isCreateRepo)
    {
      //Get the primary.xml.gz for creat repo
      hdrSumURL = new URL(reposURL + "repodata/primary.xml.gz");
      retVal[0] = parseRepomd(conn, reposGUID, reposURL, hdrSumURL, outBuff);
    }
    else
    {
      retVal[0] = parseYumarch(conn, reposGUID, reposURL, hdrSumURL);
    }

    return retVal;
  }

  /**
   * This downloads repodata/primary.xml.gz, unzips it to a temporary file, and replaces every
   * package row of the repository inside one transaction. It returns
   * 5 when the update commits, and 0 when the DOM does not support Traversal 2.0, in which case no
   * rows are touched.
   */
  private int parseRepomd(Connection conn, String reposGUID, String reposURL,
      URL url, StringBuffer outBuff) throws SQLException,
      MalformedURLException, IOException
  {
    InputStream urlStream = url.openStream();
    File xmlFile = null;
    GZIPInputStream gzipInputStream = null;
    OutputStream out = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;

    int retVal = 0;
    // Autocommit is turned off so that the DELETE and all the INSERTs commit or roll back
    // together. The repository is never left half emptied.
    conn.setAutoCommit(false);

    boolean updateComplete = false;
    byte[] buf = new byte[1024];

    StringBuffer sb = new StringBuffer();
    String secStr = "";
    String strOutput = "";
    int len;

    try
    {
      gzipInputStream = new GZIPInputStream(urlStream);
      xmlFile = File.createTempFile("primary", ".xml");
      out = new FileOutputStream(xmlFile);
      while ((len = gzipInputStream.read(buf)) > 0)
      {
        out.write(buf, 0, len);
      }
    }
    catch (IOException e)
    {
      if (xmlFile != null)
      {
        xmlFile.delete();
      }
      throw e;
    }
    finally
    {
      try
      {
        if (gzipInputStream != null)
        {
          gzipInputStream.close();
        }
        else
        {
          urlStream.close();
        }
      }
      finally
      {
        if (out != null)
        {
          out.close();
        }
      }
    }

    XMLDocument doc = new XMLDocument();
    // The unzipped file is only read by the parse, so it is removed right after it, even on an
    // error.
    try
    {
      doc = parseXMLFile(xmlFile);
    }
    finally
    {
      xmlFile.delete();
    }

    //Get the root node
    Node root = doc.getDocumentElement();

    //A TreeWalker (from DocumentTraversal) is used to visit all the nodes of
    //primary.xml, starting from the root node. whatToShow = -1 shows every
    //node type, no filter is applied, and entity references are not expanded.
    int whatToShow = -1;
    NodeFilter nodeFilter = null;
    boolean expandRef = false;

    DOMImplementation domImpl = doc.getImplementation();

    if (domImpl.hasFeature("Traversal", "2.0"))
    {
      DocumentTraversal traversal = (DocumentTraversal) doc;
      TreeWalker walker = traversal.createTreeWalker(root, whatToShow,
          nodeFilter, expandRef);

      Node thisNode = walker.nextNode();

      try
      {

        pStmt = conn
            .prepareStatement("DELETE FROM mgmt_ecm_hostpatch_repos_pkgs WHERE repos_guid=HEXTORAW(?)");

        pStmt.clearParameters();
        pStmt.setString(1, reposGUID);
        pStmt.executeUpdate();

        JDBCUtil.close(pStmt);

        pStmt = null;

        pStmt = conn
            .prepareStatement("INSERT INTO mgmt_ecm_hostpatch_repos_pkgs(repos_guid,pkg_name,pkg_version,pkg_release,pkg_epoch,pkg_arch) VALUES(HEXTORAW(?),?,?,?,?,?)");

        //Start walking through all the nodes, starting from thisNode
        while (thisNode != null)
        {
          String name = thisNode.getNodeName();

          // Every node named "package" is taken as one row. A missing name, arch or version child
          // leaves that column null, and getAttribute yields "" for a missing attribute.
          if (name.equals("package"))
          {
            String pkgName = null;
            String version = null;
            String release = null;
            String epoch = null;
            String arch = null;

            NodeList nodeList = thisNode.getChildNodes();

            for (int i = 0; i < nodeList.getLength(); i++)
            {
              Node childNode = nodeList.item(i);

              String childNodeName = childNode.getNodeName();

              if (childNodeName.equals("name"))
              {
                Node grandNode = childNode.getFirstChild();
                // This assumes the element has a text child; an empty <name/> or <arch/> makes
                // getFirstChild null and throws.
                pkgName = grandNode.getNodeValue();
              }
              else if (childNodeName.equals("arch"))
              {
                Node grandNode = childNode.getFirstChild();
                arch = grandNode.getNodeValue();
              }
              else if (childNodeName.equals("version"))
              {
                Element ele = (Element) childNode;
                release = ele.getAttribute("rel");
                epoch = ele.getAttribute("epoch");
                version = ele.getAttribute("ver");
              }

            }

            pStmt.clearParameters();
            pStmt.setString(1, reposGUID);
            pStmt.setString(2, pkgName);
            pStmt.setString(3, version);
            pStmt.setString(4, release);
            pStmt.setString(5, epoch);
            pStmt.setString(6, arch);
            pStmt.executeUpdate();

          }

          thisNode = walker.nextNode();
        }

        JDBCUtil.close(pStmt);

        pStmt = null;

        // Mark a successful update
        //

        updateComplete = true;

        retVal = 5;
      }
      finally
      {
        JDBCUtil.close(pStmt);

        // Commit on success, roll back otherwise
        //
        if (updateComplete)
        {
          conn.commit();
        }
        else
        {
          // Any exception during the walk rolls back the DELETE as well, so the old package list
          // stays.
          conn.rollback();
        }
      }
    }

    return retVal;

  }

  //	function which reads the file and calls the xmlparser to parse the xml
  public XMLDocument parseXMLFile(File xmlFile)
      throws FileNotFoundException, SecurityException, IOException
  {
    XMLDocument doc = null;
    FileInputStream fis = null;
    DOMParser parser = new DOMParser();

    //Open the input stream or call a method on it to check for
    // the given path
    try
    {
      fis = new FileInputStream(xmlFile);
    }
    catch (FileNotFoundException fnfEx)
    // If the path given is incorrect
    {
      throw new FileNotFoundException("FILE_NOT_FOUND");
    }
    catch (SecurityException sEx)
    // If access is denied or disabled
    {
      throw new SecurityException("ACCESS_DENIED");
    }
    catch (Exception ioEx)
    {
      throw new IOException("IO_EXCEPTION");
    }

    // try parsing the file
    if (parser != null)
    {
      // show warning
      parser.showWarnings(true);

      // external entities and external DTD subsets are not loaded
      parser.setEntityResolver(new EntityResolver()
      {
        public InputSource resolveEntity(String publicId, String systemId)
        {
          return new InputSource(new StringReader(""));
        }
      });

      // parse the stream
      try
      {
        parser.parse(fis);
      }
      catch (IOException e)
      {
        throw e;
      }
      catch (SAXException e)
      {
        // The document is not parsed; report the parse error as an IOException
        IOException x = new IOException(e.getMessage());
        throw x;
      }
      finally
      {
        fis.close();
      }
    }

    // xml DOM document is loaded
    doc = parser.getDocument();
    fis.close();
    return doc;
  }

  /**
   * This reads header.info line by line, with one package per line, and replaces the repository's
   * rows in one transaction. It returns 5 on commit and otherwise throws after rolling back.
   */
  private int parseYumarch(Connection conn, String reposGUID, String reposURL,
      URL hdrSumURL) throws SQLException, MalformedURLException, IOException
  {
    InputStream is = hdrSumURL.openStream();
    InputStreamReader isr = new InputStreamReader(is);
    BufferedReader br = new BufferedReader(isr);

    PreparedStatement pStmt = null;
    ResultSet rs = null;

    int retVal = 0;
    conn.setAutoCommit(false);

    boolean updateComplete = false;

    try
    {
      pStmt = conn
          .prepareStatement("DELETE FROM mgmt_ecm_hostpatch_repos_pkgs WHERE repos_guid=HEXTORAW(?)");
      pStmt.clearParameters();
      pStmt.setString(1, reposGUID);
      pStmt.executeUpdate();

      JDBCUtil.close(pStmt);
      pStmt = null;

      if (s_logger.isInfoEnabled())
      { // BEGIN info-logging
        s_logger
            .info("updatePackagesInfo: Deleted existing packages information for \""
                + reposURL + "\"");
      } // END info-logging

      String hdrLine = null;
      // This array is reused for every line; parseHeaderLine clears all five slots first, so no
      // value carries over from an earlier line.
      String hdrInfo[] = new String[5];

      pStmt = conn
          .prepareStatement("INSERT INTO mgmt_ecm_hostpatch_repos_pkgs(repos_guid,pkg_name,pkg_version,pkg_release,pkg_epoch,pkg_arch) VALUES(HEXTORAW(?),?,?,?,?,?)");
      while ((hdrLine = br.readLine()) != null)
      {
        if (hdrLine.trim().length() == 0)
        {
          continue;
        }
        try
        {
          parseHeaderLine(hdrLine, hdrInfo);
        }
        catch (StringIndexOutOfBoundsException e)
        {
          s_logger.warn("updatePackagesInfo: Header summary line \"" + hdrLine
              + "\" has no version and release; skipped");
          continue;
        }
        pStmt.clearParameters();
        pStmt.setString(1, reposGUID);
        pStmt.setString(2, hdrInfo[0]);
        pStmt.setString(3, hdrInfo[1]);
        pStmt.setString(4, hdrInfo[2]);
        pStmt.setString(5, hdrInfo[3]);
        pStmt.setString(6, hdrInfo[4]);

        pStmt.executeUpdate();
      }

      JDBCUtil.close(pStmt);
      pStmt = null;

      // The streams are also closed in the finally block below.
      br.close();
      isr.close();
      is.close();

      if (s_logger.isInfoEnabled())
      { // BEGIN info-logging
        s_logger
            .info("updatePackagesInfo: Updated available packages information for \""
                + reposURL + "\"");
      } // END info-logging

      // Mark a successful update
      //

      updateComplete = true;

      retVal = 5;
    }
    finally
    {
      JDBCUtil.close(pStmt);

      // Commit on success, roll back otherwise
      //
      if (updateComplete)
      {
        conn.commit();
      }
      else
      {
        conn.rollback();
      }
      br.close();
    }

    return retVal;
  }

  /**
   * This splits one header summary line into hdrInfo = {name, version, release, epoch, arch}. For
   * example "0:bash-3.0-19.2.i386" gives {"bash","3.0","19.2","0","i386"}. When there is no "n:"
   * prefix the epoch stays null, and arch "(none)" is stored as "noarch".
   */
  private void parseHeaderLine(String hdrLine, String[] hdrInfo)
  {
    hdrInfo[4] = null;
    hdrInfo[3] = null;
    hdrInfo[2] = null;
    hdrInfo[1] = null;
    hdrInfo[0] = null;

    // Ignore any additional information after the '=' - may occur for the last
    // header line in some cases
    //
    int lastEquals = hdrLine.lastIndexOf((int) '=');
    // Only text after the last '=' is dropped, and a leading '=' at index 0 is kept.
    if (lastEquals > 0)
    {
      hdrLine = hdrLine.substring(0, lastEquals);
    }

    if (!(hdrLine.endsWith(".i386") || hdrLine.endsWith(".i686")
        || hdrLine.endsWith(".noarch") || hdrLine.endsWith(".(none)")
        || hdrLine.endsWith(".i486") || hdrLine.endsWith(".i586")
        || hdrLine.endsWith(".x86_64") || hdrLine.endsWith(".athlon")))
    {
      // Unknown architecture - the architecture name is recorded as
      // "unknown".
      //
      s_logger.warn("updatePackagesInfo: Header summary line \"" + hdrLine
          + "\" indicates an unknown architecture");
      // The unrecognised suffix is left in place, so it becomes part of the release field parsed
      // below.
      hdrInfo[4] = "unknown";
    }
    else
    {
      // First get the architecture
      //
      int lastDot = hdrLine.lastIndexOf((int) '.');
      hdrInfo[4] = hdrLine.substring(lastDot + 1);

      hdrLine = hdrLine.substring(0, lastDot);

      if (hdrInfo[4].equals("(none)"))
      {
        hdrInfo[4] = "noarch";
      }
    }

    // Track the release version part of the package
    //
    int lastHyphen = hdrLine.lastIndexOf((int) '-');
    // This assumes at least two hyphens remain. With fewer, lastIndexOf returns -1 and substring(0,
    // -1) throws StringIndexOutOfBoundsException, and the caller skips the line.
    hdrInfo[2] = hdrLine.substring(lastHyphen + 1);

    hdrLine = hdrLine.substring(0, lastHyphen);

    // Track the package version part
    //
    lastHyphen = hdrLine.lastIndexOf((int) '-');
    hdrInfo[1] = hdrLine.substring(lastHyphen + 1);

    hdrLine = hdrLine.substring(0, lastHyphen);

    // Check for any epoch information: the next fragment should then be
    // "<epoch>:<package>" - it may be absent
    //
    int colonIndex = hdrLine.indexOf((int) ':');
    // A colon at index 0 is not treated as an epoch separator, so the epoch stays null.
    if (colonIndex > 0)
    {
      String epoch = hdrLine.substring(0, colonIndex);
      hdrInfo[3] = epoch;

      hdrLine = hdrLine.substring(colonIndex + 1);
    }

    hdrInfo[0] = hdrLine;
  }
}
