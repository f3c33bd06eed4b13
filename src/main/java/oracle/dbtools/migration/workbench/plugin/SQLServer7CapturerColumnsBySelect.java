package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.metadata.persistence.DBObjectId;
import oracle.dbtools.metadata.persistence.MdColumn;
import oracle.dbtools.metadata.persistence.MdSchema;
import oracle.dbtools.metadata.persistence.MdTable;
import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureEvent;
import oracle.dbtools.migration.workbench.core.MigrationAddinArb;
import oracle.dbtools.migration.workbench.core.MigrationStorer;

/**
 * Column helpers shared by the SQL Server capturers: precision and scale per native type, the
 * user-defined types met during one catalog capture, and the online store of a table's columns.
 */
public class SQLServer7CapturerColumnsBySelect {

	/** "schema.type" of each user-defined type already registered in this catalog capture. */
	private static HashSet<String> s_userTypes = new HashSet<String>();

	public static void clearHashSet() {
		s_userTypes.clear();
	}

	/**
	 * Returns precision, scale and identity (always null here) for a native type. Types whose
	 * size is fixed or not a precision (dates, text pointers, bit, ...) get no precision or scale;
	 * money types get their fixed ones.
	 */
	public static Integer[] getPrecisionScaleIdentity(String type, Integer precision, Integer scale) {
		String t = type == null ? "" : type.toLowerCase();
		if (t.equals("money")) {
			return new Integer[] { 19, 4, null };
		} else if (t.equals("smallmoney")) {
			return new Integer[] { 10, 4, null };
		} else if (t.equals("text") || t.equals("ntext") || t.equals("image") || t.equals("datetime")
				|| t.equals("smalldatetime") || t.equals("timestamp") || t.equals("uniqueidentifier")
				|| t.equals("sql_variant") || t.equals("bit")) {
			return new Integer[] { null, null, null };
		}
		return new Integer[] { precision, scale, null };
	}

	/**
	 * Marks the stored column with the user-defined type it was declared with, and the schema
	 * with the type's base type the first time the type is met in it.
	 */
	public static void registerUserDefinedType(MigrationStorer storer, String origColType, MdSchema schema,
			SQLServer7CapturerColumnInfo column, MdColumn migrColumn) {
		if (s_userTypes.add(schema.getName() + "." + origColType)) {
			schema.addProperty("USERDEFINEDTYPE:" + origColType, column.getNativeColumnType(), null);
		}
		migrColumn.addProperty("USERDEFINEDTYPE", origColType, null);
	}

	/**
	 * Stores the columns numbered 1 to size in order. Before that the table is read with a query
	 * that returns no rows; if the source refuses it, a warning is logged, once per capture, that
	 * the captured table may not be readable when its data is moved. Returns whether the warning
	 * has been written.
	 */
	public static boolean saveColumns(Map<Integer, MdColumn> columnHt, String qualifiedTable, Connection conn,
			MigrationStorer storer, MdTable table, DBObjectId connectionId, CaptureContext context, String database,
			String schema, String tableName, boolean warningWritten) throws PersistenceException {
		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			stmt.executeQuery("SELECT * FROM " + qualifiedTable + " WHERE 1 = 0").close();
		} catch (SQLException e) {
			if (!warningWritten) {
				Logger.getLogger("oracle.dbtools.migration").log(Level.WARNING, "Capture.NO_SELECT_PRIVILEGE", qualifiedTable);
				warningWritten = true;
			}
		} finally {
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException e) {
			}
		}
		for (int i = 1; i <= columnHt.size(); i++) {
			MdColumn migrColumn = columnHt.get(i);
			CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(134), migrColumn.getColumnName());
			context.getAudience().fireListeners(event);
			storer.storeObject(migrColumn);
			event.setEventId(4);
			context.getAudience().fireListeners(event);
		}
		return warningWritten;
	}
}
