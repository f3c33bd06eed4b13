/*
 * Loads one table's rows into the repository by SAX-parsing a file of <er> rows holding <ec>
 * columns, and inserts each row through a batched GeneratePreparedStatement.
 * createPrepardStatement must be called before loadData, because both the inserts and the final
 * cleanUp use that statement. Each field list starts with the database id and then holds the
 * column values in file order, which must match the order of the field types used to build the
 * statement.
 */
package oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture;

import java.io.StringReader;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.migration.capture.offline.OfflineCaptureException;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * MetadataFileParser Initialization for parsing and loading data to the
 * repository using prepareStatements
 *
 */

public class MetadataFileParser extends DefaultHandler {

	private XMLReader s_parser = null;

	private Locator _locator;

	public StringBuffer sbCurrValue = new StringBuffer();

	private List _fieldDataList = new ArrayList();

	private int _currentDbId;

	private String _currentDbIdAsStr = null;

	private String _currentTableName;

	private URL _currentFile;

	private int _currUnqIndexId = 1000;

	private GeneratePreparedStatement _genPrepStmt = null;

	private int _numRecordsInserted = 0;

	private boolean _bSS2K_SYSLOGINS_table = false;

	/**
	 * Contructor
	 *
	 * @param dbId
	 * @param file
	 * @param currentTableName
	 */
	public MetadataFileParser(int dbId, URL file, String currentTableName) {
		_currentDbId = dbId;
		_currentDbIdAsStr = new String("" + _currentDbId);
		_currentFile = file;
		_currentTableName = currentTableName;
		_numRecordsInserted = 0;

		// SS2K_SYSLOGINS rows get an extra generated index value
		if (_currentTableName.equalsIgnoreCase("SS2K_SYSLOGINS")) {
			_bSS2K_SYSLOGINS_table = true;
		}
	}

	@Override
	public void setDocumentLocator(Locator locator) {
		_locator = locator;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {

		if (localName.equalsIgnoreCase("er")) {
			// A new row restarts the field list, and the database id goes first so it fills the
			// first insert column.
			_fieldDataList.clear();
			// First field is currentDbId
			_fieldDataList.add(_currentDbIdAsStr);
		} else if (localName.equalsIgnoreCase("ec")) {
			// Reset the buffer
			sbCurrValue.setLength(0);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equalsIgnoreCase("er")) {

			// A size of 1 means the row holds only the database id, as with the trailing empty
			// <er></er> the DSML generator writes, so no insert is made.
			if (_fieldDataList.size() > 1) {
				_executePreparedStatement();
			}

		} else if (localName.equalsIgnoreCase("ec")) {
			// Adds the finished column text in order, so the nth <ec> becomes field n+1, after the
			// database id.
			_fieldDataList.add(sbCurrValue.toString());
		}

	}

	@Override
	public void characters(char[] cbuf, int start, int len) {
		// Appends rather than replaces, since SAX may deliver one column's text in several calls;
		// the buffer is cleared at each <ec> start.
		sbCurrValue.append(cbuf, start, len);
	}

	@Override
	public void error(SAXParseException e) throws SAXException {
		throw new SAXException(e.getMessage());
	}

	@Override
	public void fatalError(SAXParseException e) throws SAXException {
		throw new SAXException(e.getMessage());
	}

	// External entities are never loaded
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// Every external entity resolves to empty input, so such references yield no text instead
		// of reading a file or URL.
		return new InputSource(new StringReader(""));
	}

	public int loadData() throws OfflineCaptureException {

		try {

			s_parser = new SAXParser();

			s_parser.setContentHandler(this);
			s_parser.setEntityResolver(this);
			s_parser.setDTDHandler(this);

			s_parser.setErrorHandler(this);
			// Parsing drives startElement, characters and endElement, which insert a row at each
			// </er>; error and fatalError end the whole load.
			s_parser.parse(_currentFile.toString());

		} catch (Exception e) {
			throw new OfflineCaptureException(e);
		} finally {
			// Close the prepared statement
			cleanUp();
		}

		// Counts only rows whose insert returned without SQLException; rows still queued in the
		// batch are sent when cleanUp closes the statement.
		return _numRecordsInserted;
	}

	/**
	 * Creates the Prepared statement
	 *
	 * @throws SQLException
	 */
	public void createPrepardStatement(Connection repConnection,
			String[] fieldTypes) throws SQLException {
		_genPrepStmt = new GeneratePreparedStatement(repConnection,
				_currentDbId, fieldTypes, _currentTableName);
	}

	private void _executePreparedStatement() {
		try {
			// The generated index is the count so far plus one, so the first row gets 1 and the
			// second 2; it is added last, after the file's columns.
			if (_bSS2K_SYSLOGINS_table == true) {
				// For loading SS2K_SYSLOGINS table -- add a unique index to each record
				_fieldDataList.add("" + (_numRecordsInserted + 1));
			}
			// First set the data for the insert statement
			_genPrepStmt.setPreparedStatementValues(_fieldDataList);
			_genPrepStmt.executeUpdate();
			_numRecordsInserted++;
		} catch (SQLException e) {
			// A failed row is logged and skipped, so loading goes on and that row is not counted.
			Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString(), e);
		}
	}

	public void cleanUp() throws OfflineCaptureException {
		try {
			_genPrepStmt.cleanUp();
		} catch (SQLException e) {
			throw new OfflineCaptureException(e);
		}
	}
}
