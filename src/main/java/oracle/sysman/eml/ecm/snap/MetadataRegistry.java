package oracle.sysman.eml.ecm.snap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.XMLUtilities;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * A class which can process metadata information in XML format and insert
 * data into the tables MGMT_ECM_SNAPSHOT_METADATA, MGMT_ECM_SNAPSHOT_MD_TABLES,
 * and MGMT_ECM_SNAPSHOT_MD_COLUMNS.
 *
 * In addition to the registration of metadata, the class provides a method for creating
 * the in-memory representation of metadata for given target type and snapshot type from
 * the database.
 *
 */
public class MetadataRegistry
{
  /**
   * Logger.
   */
  private static final Category s_log = Category.getInstance(MetadataRegistry.class.getName());

  /**
   * Number of attempts to read metadata from the database.
   */
  private static final short MAX_TRIES = 2;

  /**
   * Plsql file extension.
   */
  private static final String SQL_FILE_EXTENSION = ".sql";

  /**
   * DLF file extension.
   */
  private static final String DLF_FILE_EXTENSION = ".dlf";

  /*
  ==========================================================
  == 1. Methods for retrieval of metadata from the database.
  ==========================================================
   */
  public static Metadata getMetadata(String targetType, String snapshotType,
      short kind, OracleConnection connection)
      throws InvalidStateException, RepositoryOperationException
  {
    // Assume that metadata is stale until proven otherwise.
    // Then keep trying to read in metadata until we determine that it's not stale and complete.
    boolean staleMetadata = true;
    Metadata metadata = null;
    // Each pass rebuilds the metadata object from scratch, so a retry never mixes rows from two
    // reads. With MAX_TRIES of 2 there are at most two full reads before giving up.
    for (short tries = 0; staleMetadata && tries < MAX_TRIES; tries++)
    {
      // 0. Check for a few invariants
      if (targetType == null || snapshotType == null || connection == null)
      {
        // The argument check sits inside the loop but its inputs never change, so it can only fail
        // on the first pass.
        s_log.error("ECM: Internal Error: Cannot retrieve metadata for configuration information: " +
          "either connection, target type (" + targetType + "), or " +
          "snapshot type (" + snapshotType + ") is null." + TrackUtilities.getMessageAndStackTrace(null));

        throw new RepositoryOperationException("Internal error: cannot retrieve metadata " +
          "for configuration information: do not have repository connection or target/snapshot type identifier.");
      }

      // 1. Determine value of kind (short) parameter: 1 is presentation, 0 is loader
      String kindString = null;
      // Only 1 (presentation) and 0 (loader) are accepted; the letter is what the KIND column
      // stores, while the numeric kind is kept on the Metadata object.
      if (kind == 1)
        kindString = "P";
      else if (kind == 0)
        kindString = "L";
      else
      {
        s_log.error("ECM: Internal Error: Cannot retrieve metadata for configuration information: " +
          "metadata kind (" + kind + ") is not recognized." + TrackUtilities.getMessageAndStackTrace(null));

        throw new RepositoryOperationException("Internal error: cannot retrieve metadata " +
          "for configuration information: metadata kind is not recognized.");
      }

      // 2. Retrieve from Metadata Table
      metadata = retrieveMetadataRow(targetType, snapshotType, kind, kindString, connection);
      // A missing metadata row is a hard failure and is not retried, unlike an empty column set.
      if (metadata == null)
      {
        throw new InvalidStateException("Could not find (" +
            (kind == 0 ? "loader" : "presentation") +
            ") metadata in repository for target type \""
            + targetType + "\" and snapshot type \"" + snapshotType + "\".");
      }

      // 3. Retrieve from Metadata -> Tables Table
      retrieveTablesForMetadata(metadata, connection);

      // 4. Retrieve from Metadata -> Columns Table
      staleMetadata = false;
      // An empty column result is not trusted on its own: the metadata row may be mid-update, so
      // staleness is checked and, if stale, the whole read repeats once more (MAX_TRIES is 2).
      // When columns were found, the read counts as complete and no staleness check is made.
      boolean needToCheckStaleness = !retrieveColumnsForMetadata(metadata, connection);
      if (needToCheckStaleness)
        staleMetadata = metadata.isStale(connection);
    }

    // Reached only when both attempts found no columns and the metadata still reported itself
    // stale; the caller is told to retry later rather than receive a partial object.
    if (staleMetadata)
      throw new RepositoryOperationException("Failed to retrieve metadata from repository: " +
          "it appears to be in the process of modification in the repository. Please, try again later.");

    // 5. Preform processing of metadata after it has been completely read in
    metadata.afterLoad();

    return metadata;
  }

  private static Metadata retrieveMetadataRow(String targetType, String snapshotType,
      short kind, String kindString, OracleConnection connection) throws RepositoryOperationException
  {
    StringBuilder querySB = new StringBuilder();
    querySB.append(" SELECT METADATA_ID, UI_NAME, UI_ON, COMPARE_ON, COMPARE_UI_ON, ");
    querySB.append(" HISTORY_ON, HISTORY_UI_ON, ");
    querySB.append(" LINK_TABLE_NAME, AFTER_LOAD_PROC_NAME, AFTER_IMPORT_PROC_NAME, ");
    querySB.append(" METADATA_VERSION, VIEW_URL, COMPARE_URL, HISTORY_URL, ");
    querySB.append(" SAME_TARGET_COMPARE ");
    querySB.append(" FROM ");
    querySB.append("MGMT_ECM_SNAPSHOT_METADATA");
    querySB.append(" WHERE ");

    querySB.append("TARGET_TYPE");
    querySB.append(" = ? AND ");

    querySB.append("SNAPSHOT_TYPE");
    querySB.append(" = ? AND ");

    querySB.append(" KIND = ? ");


    ArrayList parameters = new ArrayList(1);

    Object[] row = { targetType, snapshotType, kindString };
    parameters.add(row);

    // One type code per selected column, in SELECT order; adding or reordering a column in the
    // query needs matching changes here, in the size array and in the row decoding below.
    int[] returnTypes = { 1, 1, 1,
                          1, 1,
                          1, 1,
                          1, 1, 1,
                          1, 1, 1, 1,
                          1
                        };

    // Maximum sizes per selected column, in SELECT order. Flag columns are one character wide; the
    // three URL columns allow 4000.
    int[] maxSizesForVARCHAR2 = { 32,
                                  256,
                                  1, 1, 1,
                                  1, 1,
                                  30, 200, 200,
                                  16, 4000, 4000, 4000,
                                  1
                                };

    ArrayList result = null;
    try
    {
      // The input type array has one entry per bind placeholder: target type, snapshot type and
      // kind letter.
      result = TrackUtilities.executePreparedStatement(connection, querySB.toString(),
          new int[]{ 1, 1, 1 }, parameters,
          returnTypes, maxSizesForVARCHAR2, false);
    }
    // Catch everything including IllegalArgumentException
    catch (Exception e)
    {
      s_log.error("ECM: Cannot retrieve metadata of kind " + kindString + " for target type "
          + targetType + " and snapshot type " + snapshotType + ": " +
          TrackUtilities.getMessageAndStackTrace(e));
      throw new RepositoryOperationException("Cannot retrieve metadata: " + e.getMessage());
    }

    Metadata metadata = new Metadata(targetType, snapshotType, kind);
    if (result != null)
    {
      // Only the first row is used; if the query matched several rows, the rest are ignored. A
      // null result means no row matched, and the method returns null.
      row = (Object[]) result.get(0);
      int index = 0;

      metadata.setId((String) row[index++]);
      metadata.setDisplaySnapshotType((String) row[index++]);
      // Flag columns become true only for an exact "Y"; null or any other value reads as false.
      metadata.setUIOn("Y".equals((String) row[index++]));
      metadata.setCompareOn("Y".equals((String) row[index++]));
      metadata.setCompareUIOn("Y".equals((String) row[index++]));
      metadata.setHistoryOn("Y".equals((String) row[index++]));
      metadata.setHistoryUIOn("Y".equals((String) row[index++]));

      metadata.setLinkTableName((String) row[index++]);
      metadata.setAfterLoadProc((String) row[index++]);
      metadata.setAfterImportProcedure((String) row[index++]);
      metadata.setVersion((String) row[index++]);

      metadata.setViewURL((String) row[index++]);
      metadata.setCompareURL((String) row[index++]);
      metadata.setHistoryURL((String) row[index++]);
      // Unlike the other flags, this column is true only for "H".
      metadata.setUseHistoryFlagsForSameTargetCompare("H".equals((String) row[index++]));

      return metadata;
    }

    return null;
  }

  /**
   * Reads table information of the given metadata, and stores it
   * in the in-memory representation for the metadata.
   *
   * @param metadata
   * @param connection
   * @return Whether any table info has been read for this metadata
   * @throws RepositoryOperationException
   */
  private static boolean retrieveTablesForMetadata(Metadata metadata, OracleConnection connection)
      throws RepositoryOperationException
  {
    StringBuilder querySB = new StringBuilder();
    querySB.append(" SELECT NAME, UI_NAME, UI_ON, COMPARE_ON, COMPARE_UI_ON, ");
    querySB.append(" HISTORY_ON, HISTORY_UI_ON, ");
    querySB.append(" PARENT_TABLE_NAME, IS_SINGLE_ROW ");
    querySB.append(" FROM ");
    querySB.append("MGMT_ECM_SNAPSHOT_MD_TABLES");
    querySB.append(" WHERE ");

    querySB.append("METADATA_ID");
    querySB.append(" = ?");

    // Tables are read in TBL_ORDER so that they are added to the metadata in that order when the
    // hierarchy is built.
    querySB.append(" ORDER BY ");
    querySB.append("TBL_ORDER");
    querySB.append(" ASC ");

    ArrayList parameters = new ArrayList(1);

    Object[] row = { metadata.getId() };
    parameters.add(row);

    // Nine entries, matching the nine selected columns in order.
    int[] returnTypes = { 1, 1,
                          1, 1, 1,
                          1, 1,
                          1, 1
                        };

    int[] maxSizesForVARCHAR2 = { 30,
                                  256,
                                  1, 1, 1,
                                  1, 1,
                                  30,
                                  1
                                };

    ArrayList result = null;
    try
    {
      result = TrackUtilities.executePreparedStatement(connection, querySB.toString(),
          new int[]{ 1 }, parameters,
          returnTypes, maxSizesForVARCHAR2, false);
    }
    // Catch everything including IllegalArgumentException
    catch (Exception e)
    {
      s_log.error("ECM: Cannot retrieve tables for metadata " + metadata.getDisplaySnapshotType() +
          " of kind " + metadata.getKind() +
          " for target type " + metadata.getTargetType() +
          " and snapshot type " + metadata.getSnapshotType() + ": " +
          TrackUtilities.getMessageAndStackTrace(e));
      throw new RepositoryOperationException("Cannot retrieve tables in the metadata: " + e.getMessage());
    }

    int num = 0;
    if (result != null)
    {
      num = result.size();
      Table table;
      for (int i = 0; i < num; i++)
      {
        row = (Object[]) result.get(i);
        int index = 0;

        table = new Table((String) row[index++]);
        table.setDisplayName((String) row[index++]);
        table.setUIOn("Y".equals((String) row[index++]));
        table.setCompareOn("Y".equals((String) row[index++]));
        table.setCompareUIOn("Y".equals((String) row[index++]));
        table.setHistoryOn("Y".equals((String) row[index++]));
        table.setHistoryUIOn("Y".equals((String) row[index++]));

        // The parent table name from the database is passed to Metadata.addTable.
        String parentTableName = (String) row[index++];

        table.setSingleRow("Y".equals((String) row[index++]));

        metadata.addTable(table, parentTableName /*used to populate table hierarchy*/);
      }
    }

    // True when at least one table row was read; zero rows or a null result gives false.
    return (num != 0);
  }

  /**
   * Reads columns information of the given metadata, and stores it
   * in the in-memory representation for the metadata.
   *
   * @param metadata
   * @param connection
   * @return Whether any columns info has been read for this metadata
   * @throws RepositoryOperationException
   */
  private static boolean retrieveColumnsForMetadata(Metadata metadata, OracleConnection connection)
      throws RepositoryOperationException
  {
    StringBuilder querySB = new StringBuilder();
    querySB.append(" SELECT TABLE_NAME, NAME, UI_NAME, TYPE, TYPE_FORMAT, UI_ON, ");
    querySB.append(" COMPARE_ON, COMPARE_UI_ON, HISTORY_ON, HISTORY_UI_ON, ");
    querySB.append(" IS_KEY, IS_CONTEXT, IS_SUMMARY, ");
    querySB.append(" IS_CHILD_LINK, LINK_COLUMN_NAME ");
    querySB.append(" FROM ");
    querySB.append("MGMT_ECM_SNAPSHOT_MD_COLUMNS");
    querySB.append(" WHERE ");

    querySB.append("METADATA_ID");
    querySB.append(" = ?");

    // Columns are read in COL_ORDER, so each table receives its columns in that order.
    querySB.append(" ORDER BY ");
    querySB.append("COL_ORDER");
    querySB.append(" ASC ");

    ArrayList parameters = new ArrayList(1);

    Object[] row = { metadata.getId() };
    parameters.add(row);

    int[] returnTypes = { 1, 1,
                          1, 1, 1,
                          1, 1, 1,
                          1, 1, 1,
                          1, 1, 1,
                          1
                        };

    // Fifteen entries matching the fifteen selected columns; TYPE_FORMAT allows 100 characters and
    // LINK_COLUMN_NAME 30.
    int[] maxSizesForVARCHAR2 = { 30,
                                  30, 256,
                                  1, 100,
                                  1, 1, 1, 1, 1, 1,
                                  1, 1, 1,
                                  30
                                };

    ArrayList result = null;
    try
    {
      result = TrackUtilities.executePreparedStatement(connection, querySB.toString(),
          new int[]{ 1 }, parameters,
          returnTypes, maxSizesForVARCHAR2, false);
    }
    // Catch everything including IllegalArgumentException
    catch (Exception e)
    {
      s_log.error("ECM: Cannot retrieve columns in tables for metadata " + metadata.getDisplaySnapshotType() +
          " of kind " + metadata.getKind() +
          " for target type " + metadata.getTargetType() +
          " and snapshot type " + metadata.getSnapshotType() + ": " +
          TrackUtilities.getMessageAndStackTrace(e));

      throw new RepositoryOperationException("Cannot retrieve columns in tables for the metadata: " + e.getMessage());
    }

    int num = 0;
    if (result != null)
    {
      num = result.size();
      Column column;
      for (int i = 0; i < num; i++)
      {
        row = (Object[]) result.get(i);
        int index = 0;

        String tableName = (String) row[index++];
        Table table = metadata.getTable(tableName);
        // A column naming a table not loaded for this metadata is treated as repository
        // inconsistency and aborts the whole read instead of skipping the column.
        if (table == null)
        {
          s_log.error("ECM: Data inconsistency in repository: retrieving a column for table " +
            tableName + "; however, no such table was found in the metadata " +
            metadata.getDisplaySnapshotType() +
            " of kind " + metadata.getKind() +
            " for target type " + metadata.getTargetType() +
          " and snapshot type " + metadata.getSnapshotType() + ".");

          throw new RepositoryOperationException("Data inconsistency in repository: retrieving a column for table " +
            tableName + "; however, no such table was found in the metadata.");
        }
        // From here on, fields are consumed in the SELECT order after TABLE_NAME.
        column = new Column((String) row[index++]);
        column.setDisplayName((String) row[index++]);
        column.setTypeFromRepString((String) row[index++]);
        column.setTypeFormat((String) row[index++]);
        column.setUIOn("Y".equals((String) row[index++]));

        column.setCompareOn("Y".equals((String) row[index++]));
        column.setCompareUIOn("Y".equals((String) row[index++]));

        column.setHistoryOn("Y".equals((String) row[index++]));
        column.setHistoryUIOn("Y".equals((String) row[index++]));

        column.setKey("Y".equals((String) row[index++]));
        column.setContext("Y".equals((String) row[index++]));
        column.setSummary("Y".equals((String) row[index++]));

        column.setChildLink("Y".equals((String) row[index++]));
        column.setLinkColumnName((String) row[index++]);

        table.addColumn(column);
      }
    }


    // False for a null or empty result; the caller then checks whether the metadata is stale.
    return (num != 0);
  }

  /*
  ==========================================================
  ==  2. Methods for importing metadata from an XML file.
  ==========================================================
   */

  /**
   * Imports metadatas from a file in the XML format.
   *
   * @param filename    Name of the file to read metadatas from.
   * @throws SAXException    If an error occurred during parsing of the file.
   * @return A handler which contains all metadatas included in the file provided in XML format.
   */
  static MetadataXMLHandler importMetadatasFrom(String filename)
    throws SAXException
  {
    return importMetadatas(new File(filename), true);
  }

  /**
   * Imports metadatas from an InputStream containing XML data.
   *
   * @param inputStream    InputStream which contains XML data with metadatas in the given format.
   * @throws SAXException    If an error occurred during parsing of the file.
   * @return A handler which contains all metadatas included in the file provided in XML format.
   */
  private static MetadataXMLHandler importMetadatasFrom(InputStream inputStream)
    throws SAXException
  {
    return importMetadatas(inputStream, false);
  }
  /**
   * Imports metadatas from a file or an InputStream containing XML data.
   *
   * @param fileOrInputStream    File or an InputStream which contains XML data with metadatas in the given format.
   * @param isFile    Whether fileOrInputStream parameter holds a file or an InputStream.
   * @throws SAXException    If an error occurred during parsing of the file or the stream.
   * @return A handler which contains all metadatas included in the file provided in XML format.
   */
  private static MetadataXMLHandler importMetadatas(Object fileOrInputStream, boolean isFile)
    throws SAXException
  {
    MetadataXMLHandler handler = new MetadataXMLHandler();

    try
    {
      if (isFile)
        XMLUtilities.parseXMLFile((File) fileOrInputStream, handler);
      else
        XMLUtilities.parseInputStream((InputStream) fileOrInputStream, handler);
      return handler;
    }
    catch (SAXException e)
    {
      String newMessage = "Parsing of metadatas failed: " + e.getMessage();
      // The parse exception is rebuilt so the prefixed message keeps the original line and column,
      // which the main method reports to the user. The original exception is not chained.
      if (e instanceof SAXParseException)
      {
        throw new SAXParseException(
            newMessage,
            ((SAXParseException)e).getPublicId(),
            ((SAXParseException)e).getSystemId(),
            ((SAXParseException)e).getLineNumber(),
            ((SAXParseException)e).getColumnNumber());
      }
      else
        throw new SAXException(newMessage);
    }
  }

  /*
  ==========================================================
  ==  3. Methods for capitalizing on the basic
  ==     functionality of metadata xml file parsing.
  ==========================================================
   */

  /**
   * Imports metadatas from an XML-formatted inputStream byte source. Then, generates
   * plsql statements for registering the imported metadata with the repository.
   *
   * @param inputStream    An XML input stream that contains metadatas.
   * @param sqlpw    A printwriter to print out plsql statements for metadata registration.
   * @param dlfpw    A printwriter (an xml printwriter) to print out DLF entries for Translation Group.
   * @param createTables    Whether a part of the plsql statements should be table re/creation commands.
   *
   * @exception SAXException  If an error occurred while parsing metadata in the input stream.
   * @exception IOException  If an problem occurs when using a printwriter.
   */
  public static void register(InputStream inputStream, PrintWriter sqlpw, XmlPrintWriter dlfpw, boolean createTables)
    throws SAXException, IOException
  {
    // 1. Parse the stream:
    MetadataXMLHandler handler = importMetadatasFrom(inputStream);
    ArrayList metadatas = handler.getMetadatas();
    ArrayList allMetadataKindsFlags = handler.getAllMetadataKindsIndicators();

    // With no parsed metadatas, nothing is written and the writers are not closed here.
    if (metadatas != null)
    {
      try
      {
        // 2. Now, generate plsql statements for registering the parsed in metadata.
        int num = metadatas.size();
        Metadata metadata = null;

        sqlpw.println("-- Uncomment the following line to see the commands during the script execution");
        sqlpw.println("-- SET ECHO ON ");
        sqlpw.println();
        sqlpw.println("-- Do not use substitution variables in this script so that there is no");
        sqlpw.println("-- additional restrictions on the string values that are being inserted (such as ampersand ");
        sqlpw.println("-- being interpreted specially by SQLPlus).");
        // Disabling substitution keeps an ampersand in an inserted value from being read as a
        // variable; it is turned back on after the last metadata.
        sqlpw.println("SET DEFINE OFF ");

        dlfpw.println("<table name=\"MGMT_MESSAGES\">");
        dlfpw.println();
        dlfpw.println("<!-- lookup-key indicates which columns are used by TransX to recognize a row as a duplicate -->");
        dlfpw.println("<lookup-key>");
        dlfpw.println("  <column name=\"MESSAGE_ID\"/>");
        dlfpw.println("  <column name=\"SUBSYSTEM\"/>");
        dlfpw.println("  <column name=\"LANGUAGE_CODE\"/>");
        dlfpw.println("  <column name=\"COUNTRY_CODE\"/>");
        dlfpw.println("</lookup-key>");
        dlfpw.println();
        dlfpw.println("<!-- columns indicates which columns will be loaded as part of processing the dataset and");
        dlfpw.println("       which should be translated by the Translation Group -->");
        dlfpw.println("<columns>");
        dlfpw.println("  <column name=\"MESSAGE_ID\" type=\"string\" maxsize=\"256\"/>");
        dlfpw.println("  <column name=\"SUBSYSTEM\" type=\"string\" maxsize=\"64\"/>");
        dlfpw.println("  <column name=\"LANGUAGE_CODE\" type=\"string\" constant=\"en\" translate=\"yes\"/>");
        dlfpw.println("  <column name=\"COUNTRY_CODE\" type=\"string\" constant=\" \" translate=\"yes\"/>");
        dlfpw.println("  <column name=\"MESSAGE\" type=\"string\" maxsize=\"1000\" translate=\"yes\"/>");
        dlfpw.println("</columns>");
        dlfpw.println();
        dlfpw.println("<!-- dataset specifies the data to be loaded into the repository -->");
        dlfpw.println("<dataset>");

        for (int i = 0; i < num; i++)
        {
          metadata = (Metadata) metadatas.get(i);

          try
          {
            // Validation precedes any output for this metadata, so an invalid entry stops the
            // script before its statements are written; earlier entries are already written.
            metadata.validate();
          }
          catch (Throwable t)
          {
            throw new SAXException("Parsed in metadata for target type \"" +
                metadata.getTargetType() + "\" and snapshot type \"" + metadata.getSnapshotType() +
                "\" (metadata " + (i + 1) + " out of " + num + ") is invalid: " +
                t.getMessage());
          }

          if (createTables)
          {
            sqlpw.println();
            sqlpw.println("--------------------------------------------");
            sqlpw.println("-- Table (re)creation statements based on metadata " +
              (metadata.getDisplaySnapshotType() == null ? "" : metadata.getDisplaySnapshotType() + " " ) +
              "for target type " +
              metadata.getTargetType() + " and snapshot type " +
              metadata.getSnapshotType()
              );

            sqlpw.println("-- Please REVIEW the table (re)creation statements below and modify them if necessary. Examples: ");
            sqlpw.println("--   (1) You meant for a TABLE tag in the metadata to represent a view. Then, remove the corresponding drop-table / create-table statements.");
            sqlpw.println("--   (2) Generated PRIMARY KEY constraints are supposed to be uniqueness constraints instead.");
            sqlpw.println("--   (3) You want to impose additional constraints on the tables.");
            sqlpw.println("--------------------------------------------");
            metadata.generateDropCreateStatements(sqlpw);
            sqlpw.println();
            sqlpw.println("-- End of table (re)creation " + (metadata.getDisplaySnapshotType() == null ? "" :
              "for metadata " + metadata.getDisplaySnapshotType()));
          }

          sqlpw.println();
          sqlpw.println("--------------------------------------------");
          sqlpw.println("-- Registering metadata " +
              (metadata.getDisplaySnapshotType() == null ? "" : metadata.getDisplaySnapshotType() + " " ) +
              "for target type " +
              metadata.getTargetType() + " and snapshot type " +
              metadata.getSnapshotType()
              );
          sqlpw.println("--------------------------------------------");
          sqlpw.println();

          // Constraints are deferred during registration so rows can be inserted in any order
          // relative to their references; they are checked again before the commit.
          sqlpw.println("ALTER SESSION SET CONSTRAINTS = DEFERRED;");
          sqlpw.println();

          // The flag is taken from the handler's list at the same index, so that list is expected
          // to run parallel to the metadata list.
          metadata.register(sqlpw, dlfpw, (Boolean) allMetadataKindsFlags.get(i));

          sqlpw.println();
          sqlpw.println("ALTER SESSION SET CONSTRAINTS = IMMEDIATE;");
          sqlpw.println("COMMIT;");
          sqlpw.println();
          sqlpw.println("-- End of metadata registration " + (metadata.getDisplaySnapshotType() == null ? "" :
            "for metadata " + metadata.getDisplaySnapshotType()));
        }

        sqlpw.println();
        sqlpw.println("SET DEFINE ON ");

        sqlpw.println();
        sqlpw.println("-- Update derived materialized views");
        // Emitted once after all metadatas, so derived views are refreshed a single time per
        // script.
        sqlpw.println("BEGIN ECM_UTIL.UPDATE_ECM_METADATA; END;");
        sqlpw.println("/");

        dlfpw.println();
        dlfpw.println("</dataset>");
        dlfpw.println();
        dlfpw.println("</table>");
      }
      finally
      {
        // A PrintWriter reports write failures only through checkError, so it is checked before
        // closing. The error is thrown after both writers are closed, and replaces any exception
        // already propagating from the try block.
        boolean sqlError = (sqlpw != null && sqlpw.checkError());

        boolean dlfError = (dlfpw != null && dlfpw.checkError());

        if (sqlpw != null)
        {
          try
          {
            sqlpw.close();
          }
          catch (Throwable t)
          {
            t.printStackTrace();
            throw new IOException("IO problem: Failed to close a stream for the SQL file: " +
                t.getMessage());
          }
        }
        if (dlfpw != null)
        {
          try
          {
            dlfpw.close();
          }
          catch (Throwable t)
          {
            t.printStackTrace();
            throw new IOException("IO problem: Failed to close a stream for the DLF file: " +
                t.getMessage());
          }
        }

        if (sqlError)
          throw new IOException("Some error occurred during write out of metadata registration script.");

        if (dlfError)
          throw new IOException("Some error occurred during write out of DLF file.");
      }
    }
  }

  /**
   * Prints a dlf row to the xml printwriter.
   *
   * @param dlfpw    The xml printwriter for the DLF.
   * @param messageId    The id of the message to be translated.
   * @param message    The actual untranslated message.
   */
  static void printDLFRow(XmlPrintWriter dlfpw, String messageId, String message)
  {
    // A null writer turns this into a no-op.
    if (dlfpw != null)
    {
      dlfpw.println();
      dlfpw.println("  <row>");
      dlfpw.print("    <col name=\"MESSAGE_ID\">");
      // printPCData is used for the two variable values so that they reach the DLF as character
      // data.
      dlfpw.printPCData(messageId);
      dlfpw.println("</col>");

      // The name of the SUBSYSTEM is hardcoded here:
      dlfpw.println("    <col name=\"SUBSYSTEM\">ECM_METADATA</col>");

      dlfpw.print("    <col name=\"MESSAGE\">");
      dlfpw.printPCData(message);
      dlfpw.println("</col>");

      dlfpw.println("  </row>");
    }
  }

  /*
  ==========================================================
  ==  4. Main method to demonstrate how to use the API of
  ==      this class.
  ==========================================================
   */

  /**
   * Arguments: absolute path to the source file with metadata in xml format,
   *   absolute path to the destination file to write plsql registration commands,
   *   an indicator of whether create-table statements should be generated
   *     based on the supplied schema.
   */
  public static void main(String[] args)
  {
    // Two or three arguments are accepted; anything else prints usage and exits with status 1.
    if (args == null || args.length < 2 || args.length > 3)
    {
      System.err.println("Arguments: ");
      System.err.println("(1 - required) Absolute path of the source file with metadata in XML format.");
      System.err.println("(2 - required) Absolute path of the destination files " +
          "(with optional .sql extension). Generated plsql and dlf files will be written " +
          "out with .sql and .dlf extensions.");
      System.err.println("(3 - optional) An indicator of whether create-table statements should " +
          "be generated based on the supplied schema. By default, they will not be generated. " +
          "Possible values: \"y\", \"Y\", \"n\", or \"N\" without quotes.");
      System.exit(1);
    }

    // Arguments:
    int i = 0;

    // (1 - required) Absolute path of the source file with metadata in XML format.
    String sourceFile = args[i++];

    // (2 - required) Absolute path of the destination files (with optional .sql extension). Generated plsql and dlf files will be written out with .sql and .dlf extensions.
    String destFile = args[i++];

    // (3 - optional) An indicator of whether create-table statements should be generated
    //   based on the supplied schema. By default, they will not be generated.
    boolean generateCreateTableStmts = (args.length == i+1 && args[i].equalsIgnoreCase("y"));
    i++;

    // Extract SQL and DLF file names
    String destSQLFile = null;
    String destDLFFile = null;
    // For example, "out.sql" yields "out.sql" and "out.dlf", while "out" yields "out.sql" and
    // "out.dlf".
    if (destFile.endsWith(SQL_FILE_EXTENSION))
    {
      destSQLFile = destFile;
      destDLFFile = destFile.substring(0, destFile.length() -
          SQL_FILE_EXTENSION.length()) + DLF_FILE_EXTENSION;
    }
    else
    {
      destSQLFile = destFile + SQL_FILE_EXTENSION;
      destDLFFile = destFile + DLF_FILE_EXTENSION;
    }

    // is and pw parts will handle the work.
    InputStream inputStream = null;
    PrintWriter sqlPrintWriter = null;
    XmlPrintWriter dlfPrintWriter = null;
    try
    {
      try
      {
        inputStream = getInputStreamForFile(sourceFile);
      }
      catch (Exception e)
      {
        System.err.println("Encountered a problem while opening file \"" + sourceFile + "\" for reading :" +
            e.getMessage());
        // Exit codes tell the failing step apart: 2 input, 3 SQL file, 4 DLF file, 10 parse error,
        // 11 write error, 20 anything else. The input stream is never closed explicitly here.
        System.exit(2);
      }

      try
      {
        sqlPrintWriter = getPrintWriterForFile(destSQLFile);
      }
      catch (Exception e)
      {
        System.err.println("Encountered a problem while opening file \"" + destSQLFile + "\" for writing:" +
            e.getMessage());
        System.exit(3);
      }

      try
      {
        // The DLF file is opened only after the SQL file, so a failure here can leave an empty or
        // truncated SQL file behind.
        dlfPrintWriter = new XmlPrintWriter(getPrintWriterForFile(destDLFFile));
      }
      catch (Exception e)
      {
        System.err.println("Encountered a problem while opening file \"" + destDLFFile + "\" for writing:" +
            e.getMessage());
        System.exit(4);
      }

      try
      {
        MetadataRegistry.register(inputStream, sqlPrintWriter, dlfPrintWriter,
            /*create-table statements*/generateCreateTableStmts);
      }
      catch (SAXException e)
      {
        int lineNumber = -1;
        // A line number is shown only for parse exceptions that carry a positive one.
        if (e instanceof SAXParseException)
          lineNumber = ((SAXParseException)e).getLineNumber();

        System.err.println("Encountered a problem while reading metadata from file \"" + sourceFile + "\"" +
            (lineNumber > 0 ? " (around line " + lineNumber + ")" : "") + ": " + e.getMessage());
        System.exit(10);
      }
      catch (IOException e)
      {
        System.err.println("Encountered a problem while writing into files \"" + destSQLFile + "\" and \"" +
            destDLFFile + "\":" + e.getMessage());
        System.exit(11);
      }
    }
    catch (Throwable t)
    {
      System.err.println("Unrecognized problem: " + t.getMessage());
      t.printStackTrace();
      System.exit(20);
    }
  }

  /*
  ==========================================================
  ==  5. Simple auxiliary methods to support main method.
  ==========================================================
   */

  /**
   * Returns a buffered input stream for the file with the given name.
   *
   * Throws an exception if a problem occurs while opening the file.
   *
   * @param filename    Name of the file from which to read.
   * @return A buffer input stream for the file.
   */
  static InputStream getInputStreamForFile(String filename)
    throws FileNotFoundException, SecurityException
  {
    return new BufferedInputStream(new FileInputStream(filename));
  }

  /**
   * Returns a printwriter for the file with the given name.
   *
   * @param filename    Name of the file for which to open a printwriter.
   * @return A printwriter for the file.
   */
  static PrintWriter getPrintWriterForFile(String filename)
    throws FileNotFoundException, SecurityException
  {
    try
    {
      // The writer is buffered and does not flush automatically, so output reaches the file only
      // on flush or close, which register does when it finishes.
      return new PrintWriter(new BufferedOutputStream(new FileOutputStream(new File(filename))));
    }
    catch (IOException e)
    {
      // An IOException raised while opening is reported as FileNotFoundException to fit the
      // declared throws clause, keeping only its message.
      throw new FileNotFoundException(e.getMessage());
    }
  }

}
