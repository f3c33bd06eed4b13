package oracle.sysman.eml.ecm.snap;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.BaseTypeRegistry;
import oracle.sysman.comm.ecm.trk.UnsupportedVersionException;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.XMLUtilities;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SnapshotXMLHandler class contains a DefaultHandler class that
 * uses SAX APIs to parse in snapshot XML data from a input stream and insert
 * content into the repository.
 *
 */
public class SnapshotXMLHandler extends DefaultHandler
{
  /** Category used to put trace and logging information */
  private final static Category s_log =
    Category.getInstance(SnapshotXMLHandler.class.getName());

  /** Snapshot created when the parser started parsing in GEN_SNAPSHOT tag */
  private Snapshot m_snapshot = null;

  /** Metadata existing in the repository */
  private Metadata m_existingMetadata = null;
  
  /** Metadata parsed in the XML file */
  private Metadata m_parsedMetadata = null;

  /** Metadata intersection between existing metadata and parsed metadata */
  private Metadata m_intersectionMetadata = null;
  
  /** Temporary variable to store data collected by the characters() method */
  private String m_tempText = null;
  
  /** Flag indicating that characters() method should collect data */
  private boolean m_collectText = false;

  /** Locator object set by setDocumentLocator() method */
  private Locator m_locator = null;

  /** Handler for parsing METADATA section */
  private MetadataXMLHandler m_metadataXMLHandler = null;

  /** Flag to indicate that XML events should be delegated to METADATA section */
  private boolean m_useMetadataXMLHandler = false;

  /** Flag to indicate that parser is at the first document tag */
  private boolean m_isFirstTag = true;

  /** Metadata table associated with current set of rows */
  private Table m_intersectionTable = null;

  /** Holder of data rows */
  private DataRows m_dataRows = null;

  /** Object used to store a row of data */
  private ArrayList m_row = null;

  /** The size of read in data */
  private int m_readSize = 0;

  /** Indicates that currently data for table should be skipped */
  private boolean m_skipTable = false;

  /** Arrays indicating types of columns as they are being read in */
  private int[] m_parsedInColumnTypes = null;
  
  /** The types of intersection columns that will go into repository */
  private int[] m_intersectionColumnTypes = null;

  /** Metadata columns parsed in */
  private ArrayList m_parsedInColumns = null;

  /** Metadata row lengths parsed in */
  private int m_parsedInRowSize = 0;

  /** The size of row in the metadata intersection */
  private int m_intersectionRowSize = 0;

  /** The number data values read in a row */
  private int numOfReadInValuesInARow = 0;

  /** The repository connection used to insert information into the repository */
  private OracleConnection m_connection = null;

  ////////////////////////////////////////////////////////////////////////////
  // Constructor/Initialization methods
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Constructor for SnapshotXMLHandler object
   *
   * @param  connection  The connection used to put information into the
   *                     repository.
   */
  public 
  SnapshotXMLHandler(OracleConnection connection)
  {
    m_connection = connection;
  }


  ////////////////////////////////////////////////////////////////////////////
  // Member access methods
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Return the snapshot parsed in this handler. Returned snapshot is null if
   * Snapshot is not yet parsed.
   *
   * @return  Snapshot of the top level table parsed in, or null if not parsed
   *          in yet
   */
  public Snapshot 
  getSnapshot()
  {
    return m_snapshot;
  }


  /**
   * Return the metadata parsed in this handler. Returned metadata is null if
   * metadata is not yet parsed.
   *
   * @return  Metadata of the parsed in snapshot row data
   */
  public Metadata 
  getMetadata()
  {
    return m_parsedMetadata;
  }


  ////////////////////////////////////////////////////////////////////////////
  // Public XML parsing callback methods - those methods that are describe in
  // SAX API as public callbacks
  ////////////////////////////////////////////////////////////////////////////

  /**
   * This method is called by the parser at the start of the document. It
   * is here where variables for current document are initialized.
   */
  public void 
  startDocument()
  {
    // Only the first-tag flag is reset here. The other per-document fields keep their values, so a
    // handler is meant for a single document.
    m_isFirstTag = true;
  }


  /**
   * This method is called by the parser whenever it encounters a tag
   * that begins a section or an element in the XML document being parsed in.
   *
   * @param  uri    Namespace of the current element being parsed in
   * @param  name   SAX name of the current element being parsed in
   * @param  qName  Raw name of the current element being parsed in 
   * @param  attribs    A set of attributes of the current tag being parsed in
   * @throws SAXException  Thrown if anything goes wrong when starting the new
   *                       element in the parsing document
   */
  public void 
  startElement(String       uri, 
               String       name, 
               String       qName, 
               Attributes   attribs)
    throws SAXException
  {
    String tableName = null;
    String targetId = null;

    // While METADATA is open, every element goes to the metadata handler. The matching end tag is
    // checked first in endElement, so the METADATA close is always routed correctly.
    if (m_useMetadataXMLHandler)
    {
      m_metadataXMLHandler.startElement(uri, name, qName, attribs);
    }

    else if (qName.equals("V") && !m_skipTable)
    {
      if (null == m_row)
      {
        throw new SAXParseException(
          "Could not parse snapshot: found data value tag \"V\" outside" +
          " of the row tag \"R\"", m_locator);
      }

      // The bound is the parsed-in column count, not the intersection count, because values for
      // columns the repository lacks still occupy positions in the row. They are read but not
      // stored.
      if ((numOfReadInValuesInARow + 1) > m_parsedInRowSize)
      {
        throw new SAXParseException(
          "Could not parse snapshot: number of values in a row for table \"" +
          m_intersectionTable.getName() + "\" exceeds the expected " + 
          m_parsedInRowSize + " values.", m_locator);
      }

      // Handle the case when some of the columns are missing, which can be
      // handled when parsing them in. Instead of flagging up an error 
      // we are just not going to collect data for this column and populate
      // it later with null.
      if (m_parsedInColumnTypes[numOfReadInValuesInARow] != 0)
      {
        m_tempText = null;
        m_collectText = true;
      }
      else
      {
        m_tempText = null;
        m_collectText = false;
      }
    }

    else if (qName.equals("R") && !m_skipTable)
    {
      if (null == m_intersectionTable)
      {
        throw new SAXParseException(
          "Could not parse snapshot: found row tag \"R\" outside of the" +
          " table tag \"T\"", m_locator);
      }

      // The row is sized for the intersection columns because only matched values are added. The
      // end of R checks that exactly that many were added.
      m_row = new ArrayList(m_intersectionRowSize);
      numOfReadInValuesInARow = 0;
    }

    else if (qName.equals("T"))
    {
      if (null == m_parsedMetadata)
      {
        throw new SAXParseException(
          "Could not parse snapshot: found table value tag \"T\" before the" +
          " metadata tag \"METADATA\"", m_locator);
      }

      tableName = attribs.getValue("N");
      if (null == tableName)
      {
        throw new SAXParseException(
          "Could not parse snapshot: found table tag \"T\" with unknown name" +
          " attribute \"N\"", m_locator);
      }

      m_intersectionTable = m_intersectionMetadata.getTable(tableName);

      Table parsedInTable = m_parsedMetadata.getTable(tableName);

      // A table unknown to the intersection is skipped silently, and its R and V tags are then
      // ignored. A table that is in the intersection but missing from the parsed metadata is
      // treated as an error instead.
      if (null == m_intersectionTable)
      {
        m_skipTable = true;
      }
      else if (null == parsedInTable)
      {
        throw new SAXParseException(
          "Could not parse snapshot: found table \"" + tableName +
          "\" without a description in the parsed in metadata.", m_locator);
      }
      else
      {
        m_skipTable = false;

        // Remember data rows for either constraint and regular table
        m_dataRows = new DataRows(m_intersectionMetadata, tableName, true);

        m_readSize = 0;
        // Get the columns in the row data
        ArrayList intersectionColumns = 
          m_intersectionTable.getAllColumns();
        m_parsedInColumns = parsedInTable.getAllColumns();

        // When either column list is null, the table is skipped rather than failing the whole
        // parse.
        if (null == intersectionColumns ||
            null == m_parsedInColumns)
        {
          m_skipTable = true;
        }
        else
        {
          m_parsedInRowSize = m_parsedInColumns.size();
          m_intersectionRowSize = intersectionColumns.size();

          m_parsedInColumnTypes = new int[m_parsedInRowSize];
          m_intersectionColumnTypes = new int[m_intersectionRowSize];

          // Store types of columns for data and key/keyUK
          Column column = null;
          Column parsedInColumn = null;
          int j = 0;

          // This walks the parsed-in columns in document order, so entry i of
          // m_parsedInColumnTypes matches the i-th V tag of each row. Entries of
          // m_intersectionColumnTypes are filled only for matched columns, in that same order,
          // which keeps them aligned with the values added to m_row.
          for (int i = 0; i < m_parsedInRowSize; i++)
          {
            parsedInColumn = (Column)m_parsedInColumns.get(i);
            column = m_intersectionTable.getColumnFromAllColumns(parsedInColumn.getName());

            if (null == column)
            {
              // This parsed in column does not exist in the repository
              m_parsedInColumnTypes[i] = 0;
            }
            else
            {
              // The parsed in column does exist in the repository
              m_parsedInColumnTypes[i] = column.getType();

              // Timestamp values keep their type, all other values are
              // recorded with the string type
              if (4 == m_parsedInColumnTypes[i])
              {
                m_intersectionColumnTypes[j] = 4;
              }
              else
              {
                m_intersectionColumnTypes[j] = 1;
              }
              j++;
            } // else
          } // for
        } // else
      } // else
    }

    else if (qName.equals("GEN_SNAPSHOT"))
    {
      // Stuff the contents of the GEN_SNAPSHOT tag into the Snapshot object
      m_snapshot = new Snapshot(attribs.getValue("SNAP_TYPE"), 
                                attribs.getValue("TARGET_NAME"),
                                attribs.getValue("TARGET_TYPE"));

      m_snapshot.init(attribs, m_locator);

      try
      {
        // Check version support
        BaseTypeRegistry.checkVersionSupport(attribs.getValue("VERSION"), 
                                             attribs.getValue("UNDERSTOOD_BY"));
      }
      catch (UnsupportedVersionException e)
      {
        // Create a verbose error message
        String generatedByProduct = m_snapshot.getGeneratedByProductName();
        String generatedByVersion = m_snapshot.getGeneratedByVersion();

        throw new SAXParseException(
          "Could not parse snapshot since it was generated by unsupported" +
          " version of software" + 
          ((null == generatedByProduct || null == generatedByVersion) ? "" :
            " (" + generatedByProduct + " " + generatedByVersion + ")") +
          ((null == e.getMessage()) ? "" : (": " + e.getMessage())), 
          m_locator); 
      }

      m_isFirstTag = false;
    }

    else
    {
      // Any tag other than V, R, T or GEN_SNAPSHOT that comes before GEN_SNAPSHOT is rejected. V,
      // R and T already fail by their own checks at that point, because their state is still null.
      if (m_isFirstTag)
      {
        throw new SAXParseException(
          "Expected GEN_SNAPSHOT tag but encountered " + qName + " tag.", 
          m_locator);
      }
      else if (qName.equals("SNAP_DESCRIPTION") ||
               qName.equals("UI_TGT_NAME") ||
               qName.equals("UI_TGT_TYPE") ||
               qName.equals("SNAP_MESSAGE"))
      {
        m_tempText = null;
        m_collectText = true;
      }
      else if (qName.equals("METADATA"))
      {
        // This relies on GEN_SNAPSHOT having set m_snapshot. A METADATA tag that came first would
        // already have been rejected by the first-tag check.
        m_metadataXMLHandler = new MetadataXMLHandler(m_locator, 
                                                      m_snapshot.getTargetType(), 
                                                      m_snapshot.getSnapshotType(),
                                                      (short) 0);
        m_metadataXMLHandler.startDocument();
        m_metadataXMLHandler.startElement(uri, name, qName, attribs);
        m_useMetadataXMLHandler = true;
      }
      else if (qName.equals("DATA"))
      {
        // Snapshot has been just imported, query repository to get the
        // target ID associated with the target in snapshot as it stands
        // at the moment. It may not exist just yet.
        targetId = null;
        ArrayList parameters = new ArrayList(1);
        parameters.add(new Object[] {m_snapshot.getTargetName(), 
                                     m_snapshot.getTargetType()});
        ArrayList result = null;

        try
        {
          result = 
            TrackUtilities.executePreparedStatement(m_connection, 
              " SELECT RAWTOHEX(TARGET_GUID) FROM MGMT_TARGETS WHERE" +
              " TARGET_NAME = ? AND TARGET_TYPE = ? ",
              new int[] {1, 
                         1}, parameters, 
              new int[] {1},
              new int[] {0}, false);
        }
        catch (Exception e)
        {
          s_log.error(
            "ECM: Failed to determine whether the target ID exists for " +
            "target " + m_snapshot.getTargetName() + " of type " +
            m_snapshot.getTargetType() + ": " + 
            TrackUtilities.getMessageAndStackTrace(e));
          throw new SAXParseException(
            "Failed to determine whether the target ID exists: " +
            e.getMessage(), m_locator);
        }

        // When no target row exists, targetId stays null and the snapshot is stored without a
        // target ID. In that case the recheck after the insert is skipped.
        if (null != result && !result.isEmpty())
        {
          // Only the first matching row is used. The GUID arrives as hex text from RAWTOHEX.
          targetId = (String)((Object[])result.get(0))[0];
          m_snapshot.setTargetId(targetId);
        }
        
        boolean isDone = false;

        try
        {
          // This call sets the snapshot ID
          m_snapshot.captureSnapshotRowIntoRepository(m_connection, "I");

          m_connection.commit();

          // Check again whether the target still exists, since it may happen
          // that a different session deletes the target already at the
          // time of snapshot import. The consequence of that would be that
          // the imported snapshot would refer to a non-existent target ID.
          
          if (null != targetId)
          {
            try
            {
              result = TrackUtilities.executePreparedStatement(m_connection, 
                  " SELECT RAWTOHEX(TARGET_GUID) FROM MGMT_TARGETS WHERE" +
                  " TARGET_NAME = ? AND TARGET_TYPE = ? ",
                  new int[] {1, 
                             1}, parameters, 
                  new int[] {1},
                  new int[] {0}, false);
            }
            catch (Exception e)
            {
              s_log.error(
                "ECM: Failed to determine whether the target ID still" +
                " exists for target " + m_snapshot.getTargetName() + 
                " of type " + m_snapshot.getTargetType() + " after imported" +
                " row is inserted: " + 
                TrackUtilities.getMessageAndStackTrace(e));
              throw new SAXParseException(
                "Failed to determine whether the target ID exists: " +
                e.getMessage(), m_locator);
            }

            // The target counts as gone when the row has vanished or when the same name and type
            // now map to a different GUID. The snapshot's target reference is then cleared so it
            // never points at a GUID that no longer matches.
            if (null == result || 
                result.isEmpty() || 
                !targetId.equals((String)((Object[])result.get(0))[0]))
            {
              // The target has been deleted, therefore we need to set snapshot
              // TARGET_GUID to null. 

              try
              {
                ArrayList params = new ArrayList();
                params.add(new Object[] {m_snapshot.getId()});

                // The snapshot ID is bound as hex text and converted back with HEXTORAW. The final
                // true argument marks this call as an update rather than a query.
                TrackUtilities.executePreparedStatement(m_connection, 
                  " UPDATE MGMT_ECM_GEN_SNAPSHOT SET TARGET_GUID = NULL " +
                  " WHERE SNAPSHOT_GUID = HEXTORAW(?) ", new int[] {1},
                  params, null, null, true);

                m_connection.commit();
              }
              catch (Exception e)
              {
                s_log.error(
                  "ECM: Failed to unset target ID when discovered that " +
                  "target is removed for imported snapshot of type " + 
                  m_snapshot.getSnapshotType() + " for target " + 
                  m_snapshot.getTargetName() + " of type " + 
                  m_snapshot.getTargetType() + ": " + 
                  TrackUtilities.getMessageAndStackTrace(e));
                throw new SAXParseException(
                  "Failed to unset target ID when discovered that target is" +
                  " removed for the imported snapshot: " + e.getMessage(),
                  m_locator);
              }
            }
          }

          isDone = true;
        }
        catch (Exception e)
        {
          throw new SAXParseException(
            "Failed to insert snapshot information into repository: " +
            e.getMessage(), m_locator);
        }
        finally
        {
          // A rollback happens only when an exception skipped setting isDone. Work that was
          // already committed stays committed.
          if (!isDone)
          {
            JDBCUtil.forceTransactionRollback(m_connection);
          }
        }
      }
    } // else
  } // End of startElement()


  /**
   * This method is called by the parser whenever it reads an end of a
   * section of a document, a tag, that has been started.
   *
   * @param  uri    Namespace of the current element being parsed in
   * @param  name   SAX name of the current element being parsed in
   * @param  qName  Raw name of the current element being parsed in 
   * @throws SAXException  Thrown if anything goes wrong when ending an
   *                       element in the parsing document
   */
  public void 
  endElement(String uri, String name, String qName)
    throws SAXException
  {
    // The METADATA end tag is tested before the delegation flag so that the metadata handler sees
    // its own closing tag and the document end before control returns here.
    if (qName.equals("METADATA"))
    {
      m_metadataXMLHandler.endElement(uri, name, qName);
      m_metadataXMLHandler.endDocument();
      m_useMetadataXMLHandler = false;
      m_parsedMetadata = m_metadataXMLHandler.getMetadata();

      // Now when the metadata parsed in is fully initialized, compare it with
      // the current metadata and build a list of those tables and columns that
      // can be found in the parsed in snapshot
      Metadata existingMetadata = null;
      
      try
      {
        m_existingMetadata = 
          MetadataRegistry.getMetadata(m_snapshot.getTargetType(),
                                       m_snapshot.getSnapshotType(),
                                       (short) 0, 
                                       m_connection);
      }
      catch (InvalidStateException e)
      {
        // The state error is wrapped unchanged, while a repository error is rewrapped with the
        // target and snapshot types added for context.
        throw new SAXException(e);
      }
      catch (RepositoryOperationException e)
      {
        throw new SAXException(new RepositoryOperationException(
          "Could not get current loader metadata for target type \"" +
          m_snapshot.getTargetType() + "\" and snapshot type \"" +
          m_snapshot.getSnapshotType() + "\": " + e.getMessage()));
      }
        
      // Only tables and columns present in both the repository and the file can be loaded.
      // Everything else in the data section is skipped or dropped value by value.
      m_intersectionMetadata= m_existingMetadata.intersect(m_parsedMetadata);

      if (null == m_intersectionMetadata)
      {
        throw new SAXException(
          "None of the parsed in metadata fits into repository-registered" +
          " loader metadata for target type \"" + m_snapshot.getTargetType() + 
          "\" and snapshot type \"" + m_snapshot.getSnapshotType() + "\".");
      }

      // The display snapshot type is copied from the repository metadata, so getMetadata returns
      // the registered display name instead of the one in the file.
      m_parsedMetadata.setDisplaySnapshotType(m_existingMetadata.getDisplaySnapshotType());
    }
    else if (m_useMetadataXMLHandler)
    {
      m_metadataXMLHandler.endElement(uri, name, qName);
    }
    else if (qName.equals("V") && !m_skipTable)
    {
      // Handle case when data value was supposed to be in the list
      // of records, but was not found on the metadata list. In that case
      // there was no array provided to contain the string value so we 
      // skip the value and move on
      if (m_parsedInColumnTypes[numOfReadInValuesInARow] != 0)
      {
        if (null != m_tempText)
        {
          // The counted size is the number of characters of the collected text. Dropped columns
          // and null values add nothing.
          m_readSize += m_tempText.length();
        }

        // An empty or missing V value stays null even for timestamp columns, instead of being
        // passed to the parser.
        if (m_parsedInColumnTypes[numOfReadInValuesInARow] == 4 &&
            null != m_tempText)
        {
          // Parse string into a timestamp object
          try
          {
            m_row.add(BaseTrackUtilities.convertStringToTS(m_tempText)); 
          }
          catch (ParseException e)
          {
            throw (new SAXParseException("Failed to parse in timestamp \"" +
              m_tempText + "\": " + e.getMessage(), m_locator));
          }
        }
        else
        {
          m_row.add(m_tempText);
        }
      }

      // Now need to increment the number of values that have been read in
      numOfReadInValuesInARow++;
      m_collectText = false;
      m_tempText = null;
    }

    else if (qName.equals("R") && !m_skipTable)
    {
      // Need to make sure that this row has list of values of a size that 
      // is specified in metadata
      if (m_row.size() != m_intersectionRowSize)
      {
        throw new SAXParseException(
          "Expected to parse " + m_intersectionRowSize + " out of " +
          m_parsedInRowSize + " values to load into the tables. "+
          "However, only parsed in " + m_row.size() + " values that can" +
          " be loaded in before the row ended.", m_locator);
      }

      m_dataRows.addDataRow((Object[])m_row.toArray(new Object[0]));

      // To optimize on the number of queries to process, we limit the amount
      // of read data inside the file buffer and then store the data into the
      // repository
      if (m_readSize > 500000)
      {
        importDataRows(m_locator);
      }

      m_row = null;
      m_collectText = false;
      m_tempText = null;
    }
    else if (qName.equals("T"))
    {
      // Import leftover rows
      if (!m_skipTable)
      {
        importDataRows(m_locator);
      }

      m_intersectionTable = null;
      m_row = null;
      m_collectText = false;
      m_tempText = null;
    }
    else if (qName.equals("SNAP_DESCRIPTION"))
    {
      // Set snapshot description
      m_snapshot.setDescription(m_tempText);
      m_collectText = false;
      m_tempText = null;
    }
    else if (qName.equals("UI_TGT_NAME"))
    {
      // Set snapshot display target name
      m_snapshot.setDisplayTargetName(m_tempText);
      m_collectText = false;
      m_tempText = null;
    }
    else if (qName.equals("UI_TGT_TYPE"))
    {
      // Set snapshot display target type
      m_snapshot.setDisplayTargetType(m_tempText);
      m_collectText = false;
      m_tempText = null;
    }
    else if (qName.equals("SNAP_MESSAGE"))
    {
      // Set snapshot message
      m_snapshot.setMessage(m_tempText);
      m_collectText = false;
      m_tempText = null;
    }
    else if (qName.equals("DATA"))
    {
      // If loader metadata defines a procedure to be executed after the
      // import, execute it
      String afterImportProcedure = m_existingMetadata.getAfterImportProcedure();

      if (null != afterImportProcedure)
      {
        try
        {
          // The procedure name is taken from the repository loader metadata and joined directly
          // into the PL/SQL block text. Only the version and the ID are bound as parameters.
          TrackUtilities.executeCallableStatement(m_connection, 
             "declare l_afterImportInput SMP_EMD_NVPAIR_ARRAY := NULL;" +
             "begin" + 
             " l_afterImportInput := SMP_EMD_NVPAIR_ARRAY();" +
             " l_afterImportInput.extend(1);" +
             " l_afterImportInput(1) :=  SMP_EMD_NVPAIR(ECM_CT.G_CONFIG_METADATA_VERSION,?);" +
             afterImportProcedure + "(HEXTORAW(?),l_afterImportInput);" +
             "end;", new int[] {1, 1}, 
             new Object[] {m_parsedMetadata.getVersion(), m_snapshot.getId()}, 0);
        }
        catch (Throwable t)
        {
          throw new SAXParseException("Failed to insert snapshot information" +
            " because execution of \"" + afterImportProcedure + "\" procedure" +
            " failed at the end: " + t.getMessage(), m_locator); 
        }
      }

      m_collectText = false;
      m_tempText = null;
    }
  } // End of endElement()


  /**
   * This method is called by the parser whenever it receives text data
   * describing content of the element between the tag opening and the closing
   * tag.
   *
   * @param  ch     character array to parse data from
   * @param  start  An integer that specifies where the string is at
   * @param  length  Length of the text data
   * @throws SAXException  Thrown if anything goes wrong when getting the
   *                       characters in the parsing document
   */
  public void 
  characters(char[] ch, int start, int length)
    throws SAXException
  {
    if (m_useMetadataXMLHandler)
    {
      m_metadataXMLHandler.characters(ch, start, length);
    }
    else if (m_collectText)
    {
      // Return appended characters
      m_tempText = XMLUtilities.characters(ch, start, length, m_tempText);
    }
  } // End of characters()


  /**
   * This method will use the SAX API to save the Locator object.  The locator
   * allows the application to determine the end position of any
   * document-related event, even if the parser is not reporting an error.
   *
   * @param  locator  The locator object for accessing document's context
   */
  public void 
  setDocumentLocator(Locator locator)
  {
    m_locator = locator;
  }


  ////////////////////////////////////////////////////////////////////////////
  // Private helper methods
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Import rows into a database table specified for the rows.
   *
   * @param  locator  Locator object describing parsing context
   * @throws SAXParseException  Thrown if inserting rows into the database
   *                            table fails
   */
  private void importDataRows(Locator locator)
    throws  SAXParseException 
  {
    // In order to group rows into larger buffers, we take a look at rows
    // that have not yet been imported and import them all into the repository
    String id = m_snapshot.getId();

    // The snapshot ID is set only when the DATA tag is handled, so rows that reach this point
    // before DATA have no owner ID and are rejected.
    if (null == id)
    {
      throw new SAXParseException(
        "Data rows are encountered before the beginning of the data section" +
        " designated by DATA", locator);
    }

    // Get table insert statement
    String query = m_dataRows.composeInsertQuery();
    // Get all of the data rows
    ArrayList data = m_dataRows.getDataRows();
    ArrayList dataWithId = null;
    int rowSize = m_dataRows.getRowSize();

    if (null != data)
    {
      int numOfRows = data.size();
      dataWithId = new ArrayList(numOfRows);

      // For all of the rows in this query, insert the ID as the first column
      for (int i = 0; i < numOfRows; i++)
      {
        Object[] row = (Object[])data.get(i);
        Object[] rowWithId = new Object[rowSize + 1];
        // Each stored row is shifted right by one so the snapshot ID becomes the first bind value.
        // For example, a two-value row [a, b] becomes [id, a, b] in a three-slot array.
        System.arraycopy(row, 0, rowWithId, 1, rowSize);
        rowWithId[0] = id;
        dataWithId.add(rowWithId);
      }
    }

    // Specify column type for the ID column
    int[] columnTypesWithId = new int[rowSize + 1]; 
    // The intersection column types start at index 1 because index 0 is the snapshot ID column,
    // which is always bound as type 1. The type array must hold at least rowSize entries, one per
    // intersection column, in the order the V values were added to each row.
    System.arraycopy(m_intersectionColumnTypes, 0, columnTypesWithId, 1, rowSize);
    columnTypesWithId[0] = 1;

    boolean insertionComplete = false;

    try
    {
      TrackUtilities.executePreparedStatement(m_connection, query, 
                                              columnTypesWithId, dataWithId,
                                              null, null, true);
      m_connection.commit();
      insertionComplete = true;
    }
    catch (SQLException e)
    {
      throw new SAXParseException("Failed to insert data into table \"" + 
        m_dataRows.getTable().getName() + "\": " + e.getMessage(), locator);
    }
    catch (RepositoryOperationException e)
    {
      throw new SAXParseException("Failed to insert data into table \"" + 
        m_dataRows.getTable().getName() + "\": " + e.getMessage(), locator);
    }
    finally
    {
      // A failure in the insert or in the commit rolls back the whole open transaction, not only
      // the rows of this batch.
      if (!insertionComplete)
      {
        JDBCUtil.forceTransactionRollback(m_connection);
      }
    }

    // Remove the imported data
    m_dataRows.removeData();
  } // importDataRows()
} // End of SnapshotXMLHandler class
