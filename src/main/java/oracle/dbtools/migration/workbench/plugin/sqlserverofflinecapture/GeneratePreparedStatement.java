package oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.metadata.persistence.ClobHelper;
import oracle.jdbc.OraclePreparedStatement;

/**
 * <P>
 * This class generates the Insert Prepared Statements for each table.
 * 
 */

public class GeneratePreparedStatement implements OracleDatatypeIdentifiers {

	private String[] m_fieldTypes = null;

	private String m_tableName = null;

	private PreparedStatement m_pStmt = null;

	/**
	 * Shared by every instance and rebuilt in each constructor, so statements must not be built
	 * from more than one thread at a time.
	 */
	private static StringBuffer s_insertStmt = new StringBuffer();
	/**
	 * Rows are sent to the database in groups of this many executeUpdate calls rather than one
	 * round trip per row.
	 */
	private static int BATCH_SIZE = 250;

	/**
	 * Contructor
	 */
	public GeneratePreparedStatement(Connection repConnection, int dbId,
			String[] fieldTypes, String tableName) throws SQLException
	{
		m_fieldTypes = fieldTypes;
		m_tableName = tableName;
		try {
			String insertStmt = buildPreparedStatement();
			m_pStmt = repConnection.prepareStatement(insertStmt);
			((OraclePreparedStatement) m_pStmt).setExecuteBatch(BATCH_SIZE);

		} catch (SQLException e) {
			throw new SQLException(e.getMessage());
		}
	}

	/**
	 * Builds one placeholder per entry in m_fieldTypes, in order. For example types {"1","6","5"}
	 * give "INSERT INTO T VALUES ( ?, HEXTORAW(?), TO_DATE(SUBSTR(?,1,10),'YYYY/MM/DD') )".
	 */
	private String buildPreparedStatement() {
		s_insertStmt.setLength(0);
		s_insertStmt.append(" INSERT INTO ").append(m_tableName).append(
				" VALUES (");
		for (int i = 0; i < m_fieldTypes.length; i++) {
			if (m_fieldTypes[i].equalsIgnoreCase(ORACLE_RAW)) {
				s_insertStmt.append(" HEXTORAW(?),");
			} else if (m_fieldTypes[i].equalsIgnoreCase(ORACLE_LONG_RAW)) {
				s_insertStmt.append(" HEXTORAW(?),");
			} else if (m_fieldTypes[i].equalsIgnoreCase(ORACLE_CLOB)) {
				s_insertStmt.append(" ?,");
			} else if (m_fieldTypes[i].equalsIgnoreCase(ORACLE_DATE)) {
				// Only the first 10 characters are kept, so any time part of the value is dropped
				// and the date must start in YYYY/MM/DD form.
				s_insertStmt
						.append(" TO_DATE(SUBSTR(?,1,10),'YYYY/MM/DD'),");

			} else {
				s_insertStmt.append(" ?,");
			}
		}

		// Remove the last ","
		s_insertStmt.deleteCharAt(s_insertStmt.length() - 1);
		s_insertStmt.append(" ) ");

		return s_insertStmt.toString();
	}

	/**
	 * This method is for populating the prepared statement buffer with the
	 * actual values from the DAT files
	 */
	public void setPreparedStatementValues(List fieldDataList)
			throws SQLException {
		String value = null;
		int intVal;
		// Parameter j+1 takes field j, so fieldDataList must hold at least as many entries as
		// there are field types and in the same order.
		for (int j = 0; j < m_fieldTypes.length; j++) {
			String dataType = m_fieldTypes[j];
			try {
				if (dataType.equalsIgnoreCase(ORACLE_VARCHAR2)) {
					// For now character data can be set as string
					value = (String) fieldDataList.get(j);
					// An empty string is sent as a single space rather than as an empty value.
					if (value.length() == 0) {
						m_pStmt.setString(j + 1, " ");
					} else {
						m_pStmt.setString(j + 1, value);
					}
				} else if (dataType.equalsIgnoreCase(ORACLE_NVARCHAR2)) {
					// NVARCHAR2 is set the same way as VARCHAR2
					m_pStmt.setString(j + 1, (String) fieldDataList.get(j));

				} else if (dataType.equalsIgnoreCase(ORACLE_NUMBER)) {
					// Empty numbers are stored as 0
					value = (String) fieldDataList.get(j);
					if (value.length() == 0) {
						m_pStmt.setInt(j + 1, (int) 0);
					} else {
						// Decimal and large values are kept as they are; non-numeric text throws
						// NumberFormatException, and only SQLException is rethrown below.
						m_pStmt.setBigDecimal(j + 1, new BigDecimal(value));
					}

				} else if (dataType.equalsIgnoreCase(ORACLE_LONG)) {
					// LONG can be set as String
					m_pStmt.setString(j + 1, (String) fieldDataList.get(j));
				} else if (dataType.equalsIgnoreCase(ORACLE_DATE)) {

					String dateStr = (String) fieldDataList.get(j);

					m_pStmt.setString(j + 1, dateStr);
				} else if (dataType.equalsIgnoreCase(ORACLE_RAW)) {
					m_pStmt.setString(j + 1, (String) fieldDataList.get(j));
				} else if (dataType.equalsIgnoreCase(ORACLE_LONG_RAW)) {
					m_pStmt.setString(j + 1, (String) fieldDataList.get(j));
				} else if (dataType.equalsIgnoreCase(ORACLE_CHAR)) {
					// CHAR data can also be set as String
					value = (String) fieldDataList.get(j);
					if (value.length() == 0) {
						m_pStmt.setString(j + 1, " ");
					} else {
						m_pStmt.setString(j + 1, value);
					}
				} else if (dataType.equalsIgnoreCase(ORACLE_NCHAR)) {
					m_pStmt.setString(j + 1, (String) fieldDataList.get(j));

				} else if (dataType.equalsIgnoreCase(ORACLE_CLOB)) {
					value = (String) fieldDataList.get(j);
					ClobHelper clobHelper = new ClobHelper(value);
					m_pStmt.setCharacterStream(j + 1, clobHelper.getReader(),
							(int) clobHelper.getLength());
				} else if (dataType.equalsIgnoreCase(ORACLE_BLOB)) {
					// Uses the platform default charset to turn the text into bytes.
					String bytes = (String) fieldDataList.get(j);
					m_pStmt.setBytes(j + 1, bytes.getBytes());
				}
			} catch (SQLException e) {
				throw new SQLException(e.getMessage());
			}
		}
	}

	/**
	 * Getter for the Prepared statement
	 */
	public PreparedStatement getPreparedStatement() {
		return m_pStmt;
	}

	/**
	 * This method returns the insert statement values where it will be used for
	 * the repository table
	 */

	public String getInsertValues(List fieldDataList) {
		StringBuffer values = new StringBuffer();

		for (int j = 0; j < fieldDataList.size(); j++) {
			values.append(fieldDataList.get(j)).append(",");
		}
		// Throws if the list is empty, because there is then no trailing comma to remove.
		values.deleteCharAt(values.length() - 1);
		return values.toString();
	}

	/**
	 * For executing the Prepared statement
	 */
	public int executeUpdate() throws SQLException {
		return m_pStmt.executeUpdate();
	}

	/**
	 * Closing sends the rows still queued by batching, so a failure of that last batch is thrown.
	 */
	public void cleanUp() throws SQLException {
		try {
			// After this the instance cannot execute again, and a second call fails because
			// m_pStmt is null.
			m_pStmt.close();
			m_pStmt = null;
		} catch (SQLException e) {
			Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString() + "\n" + m_tableName, e);
			throw e;
		}
	}

}
