/*
 * Holds the header of one snapshot of a target's data: its type, target, start timestamp, elapsed
 * time, collection status and display text. The header can be filled from the attributes of an XML
 * start tag through init, or through the package setters. captureSnapshotRowIntoRepository records
 * the header through a stored procedure and keeps the returned record ID in m_id. exportTo uses
 * that ID to write the header, the loader metadata and the table rows as XML, and delete uses it
 * to remove the record. Status is a short (0, 1 or 2) in memory and a one-letter string in the
 * repository, and the two status methods convert between these forms.
 */
package oracle.sysman.eml.ecm.snap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.comm.ecm.trk.BaseSnapshot;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.ObjectDescriptionBuilderInterface;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

public class Snapshot
  implements ObjectDescriptionBuilderInterface
{
  /**
   * Shared logger for every Snapshot; failures are logged with shortObjectDescription before the
   * matching exception is thrown.
   */
  private static final Category s_log = Category.getInstance(Snapshot.class.getName());

  /**
   * Name of the XML element that encloses one snapshot; printSnapshotHeader opens it and exportTo
   * closes it.
   */
  public static final String TAG = "GEN_SNAPSHOT";

  /**
   * The attribute names from here to STATUS are written by printSnapshotHeader, and init reads
   * back the timestamp, elapsed time, status and product attributes under the same names.
   */
  static final String TARGET_NAME = "TARGET_NAME";
  static final String TARGET_TYPE = "TARGET_TYPE";
  static final String SNAPSHOT_TYPE = "SNAP_TYPE";
  static final String GENERATED_BY_PRODUCT = "GENERATED_BY_PRODUCT";
  static final String GENERATED_BY_VERSION = "GENERATED_BY_VERSION";
  static final String START_TIMESTAMP = "START_TS";
  static final String ELAPSED_TIME = "ELAPSED_TIME";
  static final String STATUS = "STATUS";

  /**
   * Names of child elements written inside the snapshot element; they hold text as PCDATA rather
   * than attribute values.
   */
  static final String DISPLAY_TARGET_NAME = "UI_TGT_NAME";
  static final String DISPLAY_TARGET_TYPE = "UI_TGT_TYPE";
  static final String MESSAGE = "SNAP_MESSAGE";
  static final String DESCRIPTION = "SNAP_DESCRIPTION";

  /**
   * Element that wraps the exported table rows; it is written only when the status is COLLECTED.
   */
  static final String DATA_SECTION_TAG = "DATA";

  /**
   * A numeric elapsed time that corresponds to snapshots whose time was not captured.
   */
  public final static long UNKNOWN_ELAPSED_TIME    = -1L;

  /**
   * A snapshot representing collected data.
   */
  public final static short COLLECTED = 1;
  /**
   * One-letter repository forms of the three statuses; getStatusAsRepString and
   * setStatusFromRepString map each short to exactly one of these letters.
   */
  static final String COLLECTED_STR = "C";

  /**
   * A snapshot representing not found data.
   */
  public final static short NOT_FOUND = 0;
  static final String NOT_FOUND_STR = "N";

  /**
   * A snapshot representing a failure in data collection.
   */
  public final static short COLLECTION_FAILED = 2;
  static final String COLLECTION_FAILED_STR = "F";

  /**
   * A string that marks a temporary import data which is similar to the existent snapshot in the repository.
   */
  static final String TEMP_IMPORT_IS_CURRENT = "I";

  /**
   * Optional free text; it is stored with a 4000-character limit and exported as an element that
   * may be empty.
   */
  private String m_description = null;
  private String m_snapshotType = null;
  /**
   * Repository ID of the target; it is passed unchanged to the insert procedure and is not set by
   * init.
   */
  private String m_targetId = null;
  private String m_targetName = null;
  private String m_targetType = null;
  /**
   * Optional display forms of the target; the getters fall back to the internal name and type when
   * these are null.
   */
  private String m_displayTargetName = null;
  private String m_displayTargetType = null;
  /**
   * Start timestamp kept as a string; init checks that convertStringToTS can parse it, and
   * captureSnapshotRowIntoRepository converts it the same way.
   */
  private String m_timestamp = null;
  /**
   * Starts as UNKNOWN_ELAPSED_TIME (-1) until init or setElapsedTime supplies a real value.
   */
  private long   m_elapsedTime = UNKNOWN_ELAPSED_TIME;
  private String m_message = null;
  private String m_generatedByProductName = null;
  private String m_generatedByVersion = null;
  /**
   * Expected to be one of NOT_FOUND, COLLECTED or COLLECTION_FAILED; init enforces this, but
   * setStatus does not check it.
   */
  private short  m_status = NOT_FOUND;
  /**
   * Record ID returned by the insert procedure; exportTo, isStale and delete key their repository
   * work on it, and delete resets it to null.
   */
  private String m_id = null;
  // a snapshot can be saved or not
  // in the latter case, it is "current"
  private boolean m_isCurrent;
  // the name of the RMT this snapshot was created from
  // or the name of the XML file where this snapshot was saved in
  private String m_filename = null;
  /**
   * Creation timestamp and creator are only stored and returned here; they are not exported or
   * recorded by this class.
   */
  private String m_creationTimestamp = null;
  private String m_creator = null;

  /**
   * Type and target are required; the status starts as NOT_FOUND, and every other field keeps its
   * default until init or a setter changes it.
   */
  public Snapshot(String snapshotType, String targetName, String targetType)
  {
    m_snapshotType = snapshotType;
    m_targetName = targetName;
    m_targetType = targetType;
    // The check runs after the assignments, so an object that fails validation is never returned
    // to the caller.
    if (m_snapshotType == null || m_targetName == null || m_targetType == null)
      throw new IllegalArgumentException("Internal Error: Tried to initialize a snapshot with unknown type or target.");
    m_status = NOT_FOUND;
  }

  /**
   * Fills the header from the attributes of the snapshot start tag. Each problem is reported as a
   * SAXParseException tied to the locator, so the parser can point to the failing position. The
   * product and version attributes are optional; the timestamp, elapsed time and status attributes
   * are required.
   */
  public void init(Attributes attribs, Locator locator)
    throws SAXParseException
  {
      m_generatedByProductName = attribs.getValue(GENERATED_BY_PRODUCT);
      m_generatedByVersion = attribs.getValue(GENERATED_BY_VERSION);

      // A missing timestamp is rejected here; a present but malformed one is rejected by the
      // conversion attempt that follows.
      m_timestamp = attribs.getValue(START_TIMESTAMP);
      if (m_timestamp == null)
        throw new SAXParseException("Could not find snapshot timestamp: did not find attribute \"" +
                                    START_TIMESTAMP + "\" in the \"" + TAG + "\" tag.", locator);
      // verify the timestamp by trying to convert it
      try
      {
        // The converted value is discarded. This call only proves the string is parseable, so a
        // later repository insert does not fail on it.
        BaseTrackUtilities.convertStringToTS(m_timestamp);
      }
      catch (Throwable t)
      {
        throw new SAXParseException("Could not parse snapshot timestamp: \"" + m_timestamp + "\"" +
                                    (t.getMessage() != null? ": " + t.getMessage() : ""), locator);
      }

      try
      {
        // Long.parseLong throws NumberFormatException for both a null and a malformed value, so
        // the catch reads the attribute again to tell the two cases apart.
        m_elapsedTime = Long.parseLong(attribs.getValue(ELAPSED_TIME));
      }
      catch (Throwable t)
      {
        // For example, ELAPSED_TIME="12x" gives "Could not properly parse elapsed time", while a
        // missing attribute gives "Could not find time it took to collect the snapshot".
        String elapsedTimeAsStr = attribs.getValue(ELAPSED_TIME);
        if (elapsedTimeAsStr == null)
          throw new SAXParseException("Could not find time it took to collect the snapshot: " +
                                      "did not find attribute \"" + ELAPSED_TIME + "\" in the \"" + TAG + "\" tag.",
                                      locator);
        else
          throw new SAXParseException("Could not properly parse elapsed time: \"" + elapsedTimeAsStr + "\"" +
                                      (t.getMessage() != null? ": " + t.getMessage() : ""), locator);
      }

      try
      {
        // The status is read as the numeric short written by printSnapshotHeader, not as the
        // one-letter repository string.
        m_status = Short.parseShort(attribs.getValue(STATUS));
      }
      catch (Throwable t)
      {
        String statusAsStr = attribs.getValue(STATUS);
        if (statusAsStr == null)
          throw new SAXParseException("Could not find collection status of the snapshot: " +
                                      "did not find attribute \"" + STATUS + "\" in the \"" + TAG + "\" tag.",
                                      locator);
        else
          throw new SAXParseException("Could not properly parse snapshot status: \"" + statusAsStr + "\"" +
                                      (t.getMessage() != null? ": " + t.getMessage() : ""), locator);
      }
      // A value that parses but is out of range is still rejected; for example, STATUS="3" fails
      // here with "Could not recognize snapshot status: 3".
      if (m_status != COLLECTED && m_status != COLLECTION_FAILED && m_status != NOT_FOUND)
        throw new SAXParseException("Could not recognize snapshot status: " + m_status, locator);
  }

  public String getGeneratedByProductName()
  {
    return m_generatedByProductName;
  }

  public String getGeneratedByVersion()
  {
    return m_generatedByVersion;
  }

  /**
   * The product name and version are always set together, matching how they are read in init.
   */
  void setGeneratedByProduct(String generatedByProductName, String generatedByVersion)
  {
    m_generatedByProductName = generatedByProductName;
    m_generatedByVersion = generatedByVersion;
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setDescription(String description)
  {
    m_description = description;
  }

  public String getCreator()
  {
    return m_creator;
  }

  public void setCreator(String creator)
  {
    m_creator = creator;
  }

  public String getSnapshotType()
  {
    return m_snapshotType;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  /**
   * Falls back to the internal target name when no display name was set. Unlike this getter,
   * printSnapshotHeader writes only the explicit display name.
   */
  public String getDisplayTargetName()
  {
    return m_displayTargetName != null? m_displayTargetName : m_targetName;
  }

  void setDisplayTargetName(String displayTargetName)
  {
    m_displayTargetName = displayTargetName;
  }

  /**
   * Same fallback as getDisplayTargetName, using the internal target type.
   */
  public String getDisplayTargetType()
  {
    return m_displayTargetType != null? m_displayTargetType : m_targetType;
  }

  void setDisplayTargetType(String displayTargetType)
  {
    m_displayTargetType = displayTargetType;
  }

  public String getMessage()
  {
    return m_message;
  }

  void setMessage(String message)
  {
    m_message = message;
  }

  public short getStatus()
  {
    return m_status;
  }

  /**
   * Maps the in-memory short to its repository letter, for example COLLECTION_FAILED (2) becomes
   * "F". An unmapped value, possible after setStatus, is logged and then throws
   * IllegalStateException.
   */
  public String getStatusAsRepString()
  {
    if (m_status == COLLECTED)
      return COLLECTED_STR;
    else if (m_status == COLLECTION_FAILED)
      return COLLECTION_FAILED_STR;
    else if (m_status == NOT_FOUND)
      return NOT_FOUND_STR;
    else
    {
      // A null throwable is passed, so the logged message has no causing exception to show.
      s_log.error("ECM: Internal Error: unknown snapshot status (" + m_status + ") for " +
                  shortObjectDescription() + ": " + TrackUtilities.getMessageAndStackTrace(null));
      throw new IllegalStateException("Unknown snapshot status: " + m_status);
    }
  }

  /**
   * No range check here, so an invalid value surfaces only later, in getStatusAsRepString.
   */
  void setStatus(short status)
  {
    m_status = status;
  }

  /**
   * Inverse of getStatusAsRepString. The comparison is case-sensitive, and null or any other
   * string, such as "c", is logged and throws IllegalStateException while leaving m_status
   * unchanged.
   */
  public void setStatusFromRepString(String status)
  {
    if (COLLECTED_STR.equals(status))
      m_status = COLLECTED;
    else if (COLLECTION_FAILED_STR.equals(status))
      m_status = COLLECTION_FAILED;
    else if (NOT_FOUND_STR.equals(status))
      m_status = NOT_FOUND;
    else
    {
      s_log.error("ECM: Internal Error: unknown snapshot status string (" + status + ") for " +
                  shortObjectDescription() + ": " + TrackUtilities.getMessageAndStackTrace(null));
      throw new IllegalStateException("Unknown snapshot status: " + status);
    }
  }
  
  public String getTimestamp()
  {
    return m_timestamp;
  }

  /**
   * Unlike init, this setter does not check the format; an unparseable value fails later as a
   * ParseException during captureSnapshotRowIntoRepository.
   */
  void setTimestamp(String timestamp)
  {
    m_timestamp = timestamp;
  }

  /**
   * Return how much did it take to collect the snapshot, in milliseconds.
   * The only sure way to decide whether this snapshot does not contain the information
   * (because of some error during collection, or simply because the target does not support
   * this snapshot) is to check the status of the snapshot (successful, unsuccessful, or none).
   * @return the collection time in milliseconds, or UNKNOWN_ELAPSED_TIME
   *         if the time is not known.
   */
  public long getElapsedTime()
  {
    return m_elapsedTime;
  }

  /**
   * Accepts any value, including UNKNOWN_ELAPSED_TIME, with no check.
   */
  void setElapsedTime(long elapsedTime)
  {
    m_elapsedTime = elapsedTime;
  }

  public String getId()
  {
    return m_id;
  }

  void setId(String id)
  {
    m_id = id;
  }
  
  public String getTargetId()
  {
    return m_targetId;
  }

  void setTargetId(String targetId)
  {
    m_targetId = targetId;
  }

  /**
   * Return the name of the RMT this snapshot was created from, or the name of the file
   * that this snapshot was read from.
   * @return the RMT name or filename
   */
  public String getFilename()
  {
    return m_filename;
  }

  void setFilename(String filename)
  {
    m_filename = filename;
  }
  
  /**
   * Returns true if the snapshot in the repository is current,
   * or if the snapshot was not saved in the repository.
   * @return true if the snapshot in the repository was
   * current at the time of its collection, or if this
   * snapshot was not saved in the repository.
   */
  public boolean isCurrent()
  {
    return m_isCurrent;
  }

  /**
   * The flag is also sent to the repository by isStale as "Y" or "N", so changing it alters which
   * record counts as the same snapshot.
   */
  void setCurrent(boolean current)
  {
    m_isCurrent = current;
  }

  public String getCreationTimestamp()
  {
    return m_creationTimestamp;
  }

  void setCreationTimestamp(String creationTimestamp)
  {
    m_creationTimestamp = creationTimestamp;
  }

  /**
   * Wraps the plain writer in an XmlPrintWriter and delegates, so the caller still owns the
   * underlying writer.
   */
  public void exportTo(PrintWriter writer, OracleConnection connection)
    throws IOException, RepositoryOperationException
  {
    exportTo(new XmlPrintWriter(writer), connection);
  }

  /**
   * Opens a writer for the file, exports, and closes the writer whether or not the export
   * succeeded.
   */
  public void exportTo(String filename, OracleConnection connection)
    throws java.io.FileNotFoundException, IOException, RepositoryOperationException
  {
    // A null name is reported as FileNotFoundException before any file is touched.
    if (filename == null)
      throw new java.io.FileNotFoundException("No filename found for export operation.");
    XmlPrintWriter pw = null;
    try
    {
      pw = BaseSnapshot.getXmlPrintWriterForFile(filename);
      exportTo(pw, connection);
    }
    finally
    {
      // pw stays null if opening the file failed, so there is nothing to close in that case.
      if (pw != null)
        try
        {
          pw.close();
        }
        catch (Throwable ignore)
        {
          // A failure to close is only logged, so it never replaces an exception already thrown by
          // the export or turns a completed export into a failure.
          s_log.error("ECM: IO problem: Failed to close a stream for [ " + shortObjectDescription() + " ]: " +
                      BaseTrackUtilities.getLineSeparator() +
                      BaseTrackUtilities.getMessageAndStackTrace(ignore));
        }
    }
  }

  /**
   * Writes the snapshot element. Its header and closing tag are always written, and the metadata
   * and data rows are written only for a COLLECTED snapshot. Write errors are not thrown by the
   * writer as they happen; they are detected at the end through checkError.
   */
  public void exportTo(XmlPrintWriter pw, OracleConnection connection)
    throws IOException, RepositoryOperationException
  {
    // printSnapshotHeader leaves the start element open and indented one level in, which the
    // indentOut before the closing tag balances.
    printSnapshotHeader(pw);

    if (m_status == COLLECTED)
    {
      Metadata metadata = null;
      try
      {
        // get the latest version of the metadata for this snapshot from the repository
        metadata = MetadataRegistry.getMetadata(m_targetType, m_snapshotType, (short) 0, connection);
      }
      catch (InvalidStateException e)
      {
        s_log.error("ECM: Could not find loader metadata to be exported for [" + shortObjectDescription() + "]: " +
                    e.getMessage());
        throw new RepositoryOperationException("Could not find loader metadata to be exported: " + e.getMessage());
      }
      // The metadata is written before the rows, so a reader can learn the table layout before it
      // reaches the DATA section.
      metadata.exportTo(pw, false);

      // now export the actual data
      pw.printIndent();
      pw.println("<" + DATA_SECTION_TAG + ">");
      pw.indentIn();
      ArrayList rootTables = metadata.getRootTables();
      // Holds the row count of the last root table exported. When there are several root tables,
      // each iteration overwrites the earlier counts.
      int numberOfLastReadRows = 0;
      if (rootTables != null)
      {
        for (int i = 0, numRootTables = rootTables.size(); i < numRootTables; ++ i )
        {
          try
          {
            // Rows are selected by this snapshot's m_id, so the snapshot must already have been
            // recorded for any rows to be found.
            numberOfLastReadRows = ((Table)rootTables.get(i)).
                                   exportDataTo(pw, metadata, m_id, connection);
          }
          catch (SQLException e)
          {
            throw new RepositoryOperationException("Failed to export the snapshot: a problem occurred during data retrieval: " +
                                                   e.getMessage());
          }
        }
        // Zero rows may mean the data is really empty or that the record vanished. isStale
        // distinguishes the two, and only a vanished record aborts the export.
        if (numberOfLastReadRows == 0)
        {
          // check if the snapshot does not exist anymore, because
          // it was replaced by a different snapshot which is also current
          boolean staleSnapshot = true;
          try
          {
            staleSnapshot = isStale(connection);
          }
          catch (RepositoryOperationException e)
          {
            throw new RepositoryOperationException("Export failed: could not check whether the snapshot does not exist anymore: " +
                                                   e.getMessage());
          }
          if (staleSnapshot)
            throw new RepositoryOperationException("Export failed due to the change or dissapearance of " +
                                                   "the underlying snapshot. Please try again.");
        }
      }
      // The DATA element is closed only inside the COLLECTED branch, matching where it was opened.
      pw.indentOut();
      pw.printIndent();
      pw.println("</" + DATA_SECTION_TAG + ">");
    }

    pw.indentOut();
    pw.printIndent();
    pw.println("</" + TAG + ">");
    pw.flush();
      
    // it appears that we caught IO problems - throw them
    if (pw.checkError())
    {
      s_log.error("ECM: I/O problems were encountered during export operation for [" + shortObjectDescription() + "]");
      throw new IOException("I/O problems were encountered during export operation.");
    }
  }

  /**
   * Writes the opening snapshot tag with its attributes, then the display-name, display-type,
   * description and optional message elements. It leaves the tag open and the indent one level
   * deeper for exportTo to close.
   */
  private void printSnapshotHeader(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAG);
    pw.printAttr(TARGET_NAME, m_targetName);
    pw.printAttr(TARGET_TYPE, m_targetType);
    pw.printAttr(SNAPSHOT_TYPE, m_snapshotType);

    // record the product that generated this export
    String generatedByProduct = null;
    String generatedByVersion = null;
    // The generating product is taken from VersionUtil at export time, not from the generatedBy
    // fields read in init. A version is written only when a title was found.
    generatedByProduct = VersionUtil.getTitle("oracle.sysman.eml.app");
    generatedByVersion = VersionUtil.getVersion("oracle.sysman.eml.app");
    if (generatedByProduct != null)
    {
      pw.printAttr(GENERATED_BY_PRODUCT, generatedByProduct);
      if (generatedByVersion != null)
        pw.printAttr(GENERATED_BY_VERSION, generatedByVersion);
    }
    // The timestamp, elapsed time and numeric status are written in the forms that init parses
    // back.
    pw.printAttr(START_TIMESTAMP, m_timestamp);
    pw.printAttr(ELAPSED_TIME, m_elapsedTime);
    pw.printAttr("VERSION", "1");
    pw.printAttr(STATUS, m_status);
    pw.println(">");

    pw.indentIn();
    pw.printIndent();
    pw.print("<" + DISPLAY_TARGET_NAME + ">");
    // The display elements and the description are always written, empty when unset, whereas the
    // message element is omitted entirely when null.
    if (m_displayTargetName != null)
      pw.printPCData(m_displayTargetName);
    pw.println("</" + DISPLAY_TARGET_NAME + ">");
    pw.printIndent();
    pw.print("<" + DISPLAY_TARGET_TYPE + ">");
    if (m_displayTargetType != null)
      pw.printPCData(m_displayTargetType);
    pw.println("</" + DISPLAY_TARGET_TYPE + ">");
    pw.printIndent();
    pw.print("<" + DESCRIPTION + ">");
    if (m_description != null)
      pw.printPCData(m_description);
    pw.println("</" + DESCRIPTION + ">");
    if (m_message != null)
    {
      pw.printIndent();
      pw.print("<" + MESSAGE + ">");
      pw.printPCData(m_message);
      pw.println("</" + MESSAGE + ">");
    }
  }
  
  public String shortObjectDescription()
  {
    return shortObjectDescription(true);
  }

  /**
   * Builds a label for log and error text, tolerating null fields. For example, type "X", no
   * display values, target "db1" and timestamp "T" give "Information of type X for db1 (internal
   * name) at T".
   */
  public String shortObjectDescription(boolean includeTimestamp)
  {
    StringBuffer result = new StringBuffer("Information of");
    if (m_snapshotType != null)
      result.append(" type " + m_snapshotType);
    else
      result.append(" (unknown type)");
    result.append(" for");
    // When both display values are set, the display type comes before the display name, for
    // example "for host web01".
    if (m_displayTargetType != null)
      result.append(" " + m_displayTargetType);
    if (m_displayTargetName != null)
      result.append(" " + m_displayTargetName);
    else if (m_targetName != null)
      result.append(" " + m_targetName + " (internal name)");
    else
      result.append(" (unknown target)");
    if (m_timestamp != null && includeTimestamp)
      result.append(" at " + m_timestamp);

    return result.toString();
  }

  /**
   * Always returns null.
   */
  public ArrayList objectDescriptionLists()
  {
    return null;
  }
  
  /**
   * Checks whether the record for this ID with the same current flag ("Y" or "N") still exists. A
   * null result from the query counts as stale, so a record replaced or deleted since capture is
   * reported as stale.
   */
  boolean isStale(OracleConnection connection)
    throws RepositoryOperationException
  {
    ArrayList parameters = new ArrayList(1);
    // One parameter row whose two values bind the two placeholders in order: the hex ID and then
    // the current flag.
    parameters.add(new Object[] {getId(), isCurrent()? "Y" : "N"});
    ArrayList result = null;
    try
    {
      result = TrackUtilities.executePreparedStatement(connection,
                                                       " SELECT 1 " +
                                                       "FROM MGMT_ECM_GEN_SNAPSHOT " +
                                                       "WHERE SNAPSHOT_GUID = HEXTORAW(?) AND IS_CURRENT = ? ",
                                                       new int[] {1, 1},
                                                       parameters, new int[] {2}, new int[] {0, 1},
                                                       false);
      return (result == null);
    }
    catch (Exception e)
    {
      // Any failure, including a null ID, is logged and rethrown as RepositoryOperationException,
      // so callers see a single exception type.
      s_log.error("ECM: Staleness check failed for " + shortObjectDescription() +
                  ": " + TrackUtilities.getMessageAndStackTrace(e));
    throw new RepositoryOperationException("Snapshot staleness check failed: " + e.getMessage());
    }
  }

  /**
   * Put information about this snapshot into the repository snapshot info table.
   * @param connection an open connection to the repository
   * @param isCurrent if this snapshot is saved, current, or temporary (should not be recorded)
   * @return the record ID of this snapshot in the repository
   * @throws RepositoryOperationException
   */
  String captureSnapshotRowIntoRepository(OracleConnection connection, String isCurrent)
    throws RepositoryOperationException
  {
    // Calls the insert procedure with the header values in the order of its placeholders, and
    // stores the returned ID in m_id so that later exports and deletes can find the record.
    try
    {
      // Each string is passed through fitIntoRepository together with a size: 64 for types, 256
      // for names, 128 for the display type, 4000 for the description and message, and 1 for the
      // two flags. The description and message calls differ from the others in their boolean
      // arguments.
      m_id = (String)TrackUtilities.executeCallableStatement(connection,
                                                             "begin ECM_CT.INSERT_GEN_SNAPSHOT_INFO(?, ?, ?, ?, ?, ?, " +
                                                             " ?, ?, ?, ?, ?, ?, ?); end; ",
                                                             new int[] {1,
                                                                        1,
                                                                        1,
                                                                        1,
                                                                        1,
                                                                        1,
                                                                        1,
                                                                        4,
                                                                        3,
                                                                        1,
                                                                        1,
                                                                        1},
                                                             new Object[] {TrackUtilities.fitIntoRepository(m_snapshotType,
                                                                                                            64,
                                                                                                            false,
                                                                                                            "internal snapshot type",
                                                                                                             this, false),
                                                                           m_targetId,
                                                                           TrackUtilities.fitIntoRepository(m_targetName,
                                                                                                            256,
                                                                                                            false,
                                                                                                            "internal target name",
                                                                                                            this, false),
                                                                           TrackUtilities.fitIntoRepository(m_targetType,
                                                                                                            64,
                                                                                                            false,
                                                                                                            "internal target type",
                                                                                                            this, false),
                                                                           TrackUtilities.fitIntoRepository(getDisplayTargetName(),
                                                                                                            256,
                                                                                                            false,
                                                                                                            "display target name",
                                                                                                            this, false),
                                                                           TrackUtilities.fitIntoRepository(getDisplayTargetType(),
                                                                                                            128,
                                                                                                            false,
                                                                                                            "display target type",
                                                                                                            this, false),
                                                                           TrackUtilities.fitIntoRepository(m_description,
                                                                                                            4000,
                                                                                                            true,
                                                                                                            "snapshot description",
                                                                                                            this, true),
                                                                           TrackUtilities.convertStringToTS(m_timestamp),
                                                                           new Long(m_elapsedTime),
                                                                           TrackUtilities.fitIntoRepository(isCurrent,
                                                                                                            1,
                                                                                                            false,
                                                                                                            "saved / current snapshot indicator",
                                                                                                            this, false),
                                                                           TrackUtilities.fitIntoRepository(getStatusAsRepString(),
                                                                                                            1,
                                                                                                            false,
                                                                                                            "snapshot status",
                                                                                                            this, false),
                                                                           TrackUtilities.fitIntoRepository(m_message,
                                                                                                            4000,
                                                                                                            true,
                                                                                                            "snapshot warning / error message",
                                                                                                            this, true)},
                                                             1);
    }
    catch (SQLException e)
    {
      // If the call fails, m_id keeps whatever value it had before.
      s_log.error("ECM: Cannot record [" + shortObjectDescription() + "]: " + TrackUtilities.getMessageAndStackTrace(e));
      throw new RepositoryOperationException(e.getMessage());
    }
    catch (java.text.ParseException e)
    {
      // Reached when convertStringToTS rejects m_timestamp, for example one set through
      // setTimestamp without the check that init performs.
      s_log.error("ECM: Cannot record [" + shortObjectDescription() + "]: " +
                  "invalid snapshot timestamp: " + m_timestamp  + ". " + TrackUtilities.getMessageAndStackTrace(e));
      throw new RepositoryOperationException("Cannot capture snapshot into repository: Invalid snapshot timestamp: " +
                                             m_timestamp);
    }
      
    // An invalid status makes getStatusAsRepString throw IllegalStateException while the arguments
    // are built, before the call; that exception is not caught here.
    return m_id;
  }

  /**
   * Delete the snapshot specified by the id of the current snapshot,
   * by making a call to delete_snapshot that, in turn, deletes the
   * snapshot data hierarchy in a cascaded fashion.
   * This method returns quietly if the snapshot id is null =
   * it could mean that the snapshot was not saved
   * or it can be a success because this method was called before.
   * @param connection an open connection to the repository
   * @throws RepositoryOperationException
   */
  public void delete(OracleConnection connection)
    throws RepositoryOperationException
  {
    // A null id means the snapshot was never recorded or was already deleted, and the call then
    // does nothing. m_id is cleared after a successful delete.
    if (m_id != null)
      try
      {
        // The ID is passed as hex text and converted with HEXTORAW, the same form used in isStale.
        TrackUtilities.executeCallableStatement(connection,
                                                "begin ECM_CT.DELETE_SNAPSHOT(HEXTORAW(?)); end; ",
                                                new int[] {1}, new Object[] {m_id},
                                                0);
        m_id = null;
      }
      catch (Exception e)
      {
        // On failure m_id is left as it was, so calling delete again retries the same record.
        s_log.error("ECM: Snapshot deletion failed for " + shortObjectDescription() +
                    ": " + TrackUtilities.getMessageAndStackTrace(e));
        throw new RepositoryOperationException("Snapshot deletion failed: " + e.getMessage());
      }
  }
}
