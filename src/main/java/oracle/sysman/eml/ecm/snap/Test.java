/*
 * Runs a metadata round trip against a repository. main opens a JDBC connection through
 * openConnection, then testMetadataImportExport parses metadata from an XML file and writes the
 * first parsed entry back out as XML. When a second output file and a connection are given, it
 * reloads that metadata from the repository by target type, snapshot type and kind, and writes it
 * to the second file. The other static helpers exercise snapshot import, SQL generation, metadata
 * intersection, a prepared insert and SQL literal conversion, but main calls none of them. Any
 * throwable reaching main is logged, not rethrown, and the connection is closed in a finally
 * block.
 */
package oracle.sysman.eml.ecm.snap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleStatement;
import oracle.sysman.comm.ecm.trk.BaseSnapshot;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Snapshot and Metadata test program.
 */
public class Test
{
  /**
   * Logger shared by every helper; its output only appears once main has configured log4j.
   */
  private static final Category s_log = Category.getInstance(Test.class.getName());
  /**
   * Fixed input and output locations; main uses only INPUT_FILENAME1, OUTPUT_FILENAME1 and
   * OUTPUT_FILENAME2.
   */
  private static String INPUT_FILENAME1      = "/private/jdoe/b/ecmfw/in.xml";
  private static String INPUT_FILENAME2      = "/private/jdoe/b/ecmfw/in2.xml";
  private static String OUTPUT_FILENAME1     = "/private/jdoe/b/ecmfw/out1.xml";
  private static String OUTPUT_FILENAME2     = "/private/jdoe/b/ecmfw/out2.xml";
  private static String OUTPUT_FILENAME_SQL1 = "C:\\dev_env_emdw\\out.sql";
  private static String OUTPUT_FILENAME_SQL2 = "C:\\dev_env_emdw\\out2.sql";

  /**
   * Connection settings read by openConnection; CONNECTSTRING is public and not final, so other
   * code can repoint it before a run.
   */
  public static String CONNECTSTRING        = "jdbc:oracle:thin:@dbhost.example:15091:sa";
  private static String USERNAME             = "SYSMAN";
  private static String PASSWORD             = "<password>";


  /**
   * Main method.
   * @param args - arguments
   */
  public static void main(String args[])
  {
    OracleConnection connection = null;


    // Must run before the first log call, or the debug and error messages below have no appender
    // to go to.
    BasicConfigurator.configure();

    s_log.debug("Starting testing backend...");

    try {

      // Throws RepositoryOperationException when the driver or connection is unavailable, which
      // skips the test and leaves connection null.
      connection = openConnection();

      testMetadataImportExport(INPUT_FILENAME1, OUTPUT_FILENAME1, OUTPUT_FILENAME2, connection);

      s_log.debug("Metadata import export test finished.");
    } catch (Throwable t) {

      // A parse error carries a line number in the input XML, so it is reported separately from
      // other failures.
      if (t instanceof SAXParseException)
        s_log.error("Main test program caught SAXParseException at line " + ((SAXParseException)t).getLineNumber() + ": " + t);
      else
        s_log.error("Main test program caught throwable: " + t);

    } finally {

      // Close failures are swallowed so they cannot replace the error already logged above.
      if (connection != null)
        try { connection.close(); } catch (Throwable t) {}

    }

    s_log.debug("Finished testing backend...");

  } //main



  /**
   * Logs each failure kind with its own message and rethrows the same exception object, so callers
   * see the original type.
   */
  private static Snapshot testSnapshotImport(String filename, OracleConnection connection, String creator) throws org.xml.sax.SAXException, RepositoryOperationException
  {
    Snapshot snapshot = null;

    try {
      snapshot = SnapshotFactory.importSnapshotFrom(filename, connection);
      return snapshot;

    } catch (org.xml.sax.SAXParseException pe) {

      // This clause must precede the SAXException one because SAXParseException is its subclass;
      // reversing them would not compile.
      s_log.error("Caught SAXParseException during testImport: {" + pe + "}" + " line: " + pe.getLineNumber());
      throw pe;

    } catch (org.xml.sax.SAXException se) {

      s_log.error("Caught SAXException during testImport: {" + se + "}");
      throw se;

    } catch (RepositoryOperationException roe) {

      s_log.error("Caught RepositoryOperationException during testImport: {" + roe + "}");
      throw roe;

    }

  } // testSnapshotImport





  private static void testMetadataImportExport(String sourceFile, String destFile, String destFile2, OracleConnection connection) throws org.xml.sax.SAXException, java.io.FileNotFoundException, RepositoryOperationException, InvalidStateException
  {
    MetadataXMLHandler mdxmlh = MetadataRegistry.importMetadatasFrom(sourceFile);
    ArrayList mdcoll = mdxmlh.getMetadatas();
    // Only the first parsed entry is tested; a file with no metadata makes get(0) throw
    // IndexOutOfBoundsException.
    Metadata metadata = (Metadata)mdcoll.get(0);

    // first print it to the file - test metadata's export to - and test it also
    // against the file that can be the input for the test again

    XmlPrintWriter xmlpw = null;
    try {

      xmlpw = BaseSnapshot.getXmlPrintWriterForFile(destFile);
      metadata.exportTo(xmlpw, true); // export it with closing

    } finally {

      // Runs even if exportTo throws; xmlpw stays null only when opening the file failed.
      if (xmlpw != null)
        xmlpw.close();

    }


    // The key taken from the parsed metadata selects the registered copy, so both output files
    // describe the same metadata, one from the file and one from the repository.
    if ((destFile2 != null) && (connection != null))
      testMetadataRepositoryExport(metadata.getTargetType(), metadata.getSnapshotType(), metadata.getKind(), connection, destFile2);


  } //testMetadataImportExport


  private static void testMetadataRepositoryExport(String targetType, String snapshotType, short kind, OracleConnection connection, String destFile) throws RepositoryOperationException, FileNotFoundException, InvalidStateException
  {
    XmlPrintWriter xmlpw = null;


    // now take the registered metadata and export it to xml

    try {

      // The lookup needs the triple to be registered already in the repository reached through
      // connection.
      Metadata metadata = MetadataRegistry.getMetadata(targetType, snapshotType, kind, connection);
      xmlpw = BaseSnapshot.getXmlPrintWriterForFile(destFile);
      metadata.exportTo(xmlpw, true); // export it with closing

    } finally {

      if (xmlpw != null)
        xmlpw.close();

    }


  } // testMetadataRepositoryExport


  private static void testMetadataRegistration(String sourceFile, String destFile, boolean gendrop) throws java.io.FileNotFoundException, SecurityException, java.io.IOException, org.xml.sax.SAXException
  {
    // Drives the registry's command-line entry point; the third argument becomes "Y" or "n" from
    // gendrop.
    MetadataRegistry.main(new String[] {sourceFile, destFile, (gendrop ? "Y" : "n")});

  } //testMetadataRegistration


  private static void testMetadataRegistrationAndExec(String sourceFile, String destFile) throws java.io.FileNotFoundException, SecurityException, java.io.IOException, org.xml.sax.SAXException, RepositoryOperationException
  {

    // use generator to create the sql statements

    testMetadataRegistration(sourceFile, destFile, true);


    // read in the source file, before opening a connection

    StringBuffer instructionsSql = new StringBuffer();

    InputStreamReader isr = null;
    try {

      // The source is read one char at a time into instructionsSql, and the reader is closed in
      // the finally block below.
      isr = new InputStreamReader(MetadataRegistry.getInputStreamForFile(sourceFile));

      int nextChar = isr.read();
      while (nextChar != -1) {
        // Each '\r' is replaced, not dropped, so "a\r\nb" becomes "a\n\nb": a CRLF line end turns
        // into two newlines.
        if ((char)nextChar != '\r')
          instructionsSql.append((char)nextChar);
        else
          instructionsSql.append('\n');

        nextChar = isr.read();
      }

    } finally {

      if (isr != null)
        isr.close();

    }


    // errors here are only logged, not acted upon

    OracleConnection connection = openConnection();

    OracleStatement stmt = null;

    try {

      stmt = (OracleStatement)connection.createStatement();
      // Deferring constraints makes this session check them at commit rather than after each
      // statement.
      stmt.execute("ALTER SESSION SET CONSTRAINTS = DEFERRED");

    } catch (Throwable t) {

      // On failure the transaction is rolled back before returning; the finally block still closes
      // the connection.
      JDBCUtil.forceTransactionRollback(connection);
      s_log.debug("Caught Throwable: {" + t + "}");
      return;

    } finally {

      JDBCUtil.close(connection);

    }


  } // testMetadataRegistrationAndExec




  // open connection
  private static OracleConnection openConnection() throws RepositoryOperationException
  {
    OracleConnection connection = null;
    try {
      // Loading the driver class registers it for JDBC URL lookup before the helper asks for a
      // connection.
      Class.forName("oracle.jdbc.OracleDriver");
    } catch (ClassNotFoundException cnfe) {
      s_log.debug("Test: openConnection(): caught exception while loading oracle jdbc driver: " + cnfe);
      throw new RepositoryOperationException("Could not load Oracle jdbc driver: " +cnfe);
    }

    try {
      connection = (OracleConnection)ConnectionHelper.getConnection(CONNECTSTRING, USERNAME, PASSWORD);
    } catch (SQLException e) {
      s_log.debug("Test: openConnection(): caught exception while getting database connection: " + e);
      throw new RepositoryOperationException("Could not get a connection to the repository: " +e);
    }
    // Guards against the helper returning null instead of throwing, so callers never receive a
    // null connection.
    if (connection == null) {
      throw new RepositoryOperationException("Could not get a connection to the repository.");
    }

    return connection;

  } // openConnection




  private static void testMetadataIntersection(String inputSourceFile, String currentSourceFile, String destFile) throws org.xml.sax.SAXException, java.io.FileNotFoundException
  {
    MetadataXMLHandler mdxmlh = MetadataRegistry.importMetadatasFrom(inputSourceFile);
    ArrayList mdcoll = mdxmlh.getMetadatas();

    // Both files contribute only their first metadata entry; an empty file throws
    // IndexOutOfBoundsException here or at the second get.
    Metadata inputMetadata = (Metadata)mdcoll.get(0);


    mdxmlh = MetadataRegistry.importMetadatasFrom(currentSourceFile);
    mdcoll = mdxmlh.getMetadatas();

    Metadata currentMetadata = (Metadata)mdcoll.get(0);


    // now intersect them

    Metadata intersectionMD = currentMetadata.intersect(inputMetadata);


    // Write intersection to a file

    XmlPrintWriter xmlpw = null;
    try {

      xmlpw = BaseSnapshot.getXmlPrintWriterForFile(destFile);
			// Passing false asks exportTo not to close the output; the writer is still closed in
			// the finally block.
			intersectionMD.exportTo(xmlpw, false); // export it without closing

		} finally {

      if (xmlpw != null)
        xmlpw.close();

    }

  } // testMetadataIntersection


  private static void testRepInsertions(OracleConnection connection) throws RepositoryOperationException, SQLException
  {

    ArrayList params = new ArrayList();
    // params holds one Object[] per execution; this single row binds a null RAW to the HEXTORAW(?)
    // placeholder.
    params.add(new Object[] { (oracle.sql.RAW)null });
    TrackUtilities.executePreparedStatement(connection, "insert into a values (HEXTORAW(?))", new int[] { 1 }, params,  null, null, true);

    // Commits the inserted row on the caller's connection.
    connection.commit();


  } // testRepInsertions


  private static void testStringConversionToSQLLiteral()
  {
    // Cases cover null, empty, no quote, a lone quote, quotes at the start, middle and end, and
    // all quotes; results are only logged, not checked.
    testStringConversionToSQLLiteral(null);
    testStringConversionToSQLLiteral("");
    testStringConversionToSQLLiteral("a");
    testStringConversionToSQLLiteral("'");
    testStringConversionToSQLLiteral("abc");
    testStringConversionToSQLLiteral("a'bc");
    testStringConversionToSQLLiteral("'abc");
    testStringConversionToSQLLiteral("'''");
    testStringConversionToSQLLiteral("'a'b'");
  }

  private static void testStringConversionToSQLLiteral(String oldStr)
  {
    String newStr = Utilities.stringToSQLliteral(oldStr);

    // Brackets make an empty result visible; a null string prints as "null" through concatenation.
    s_log.debug("Original string: [" + oldStr + "]; resulting string: [" + newStr + "]");
  }

}
