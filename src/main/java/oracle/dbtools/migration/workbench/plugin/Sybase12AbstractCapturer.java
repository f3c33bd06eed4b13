/*
 * Reads metadata from a source database and writes it into the migration repository as Md* objects
 * through a MigrationStorer. captureObjects picks a capture method by object-type name. Each
 * method runs a query supplied by a concrete subclass, turns each row into catalogs, schemas,
 * users, tables, columns, indexes, constraints, views, stored programs or triggers, and stores
 * them. Each store is bracketed by a CaptureEvent, fired with id 3 before storeObject and again
 * with id 4 after it. The methods read the current schema, table, view and connection ids from
 * CaptureContext variables, so the caller must set these for the current object first. The
 * connection and storer must be set through the setters before any capture runs.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.dbtools.metadata.persistence.AdditionalProperty;
import oracle.dbtools.metadata.persistence.ClobHelper;
import oracle.dbtools.metadata.persistence.CloseableResultSet;
import oracle.dbtools.metadata.persistence.DBObjectId;
import oracle.dbtools.metadata.persistence.MdCatalog;
import oracle.dbtools.metadata.persistence.MdColumn;
import oracle.dbtools.metadata.persistence.MdConstraint;
import oracle.dbtools.metadata.persistence.MdConstraintDetail;
import oracle.dbtools.metadata.persistence.MdIdentityColumn;
import oracle.dbtools.metadata.persistence.MdIndexDetail;
import oracle.dbtools.metadata.persistence.MdIndexe;
import oracle.dbtools.metadata.persistence.MdSchema;
import oracle.dbtools.metadata.persistence.MdStoredProgram;
import oracle.dbtools.metadata.persistence.MdTrigger;
import oracle.dbtools.metadata.persistence.MdUser;
import oracle.dbtools.metadata.persistence.MdView;
import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.metadata.persistence.PersistenceUtility;
import oracle.dbtools.metadata.persistence.PrepareClobHelper;
import oracle.dbtools.migration.capture.CaptureAudience;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureEvent;
import oracle.dbtools.migration.capture.CaptureException;
import oracle.dbtools.migration.capture.QueryCapture;
import oracle.dbtools.migration.workbench.core.MigrationAddinArb;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;
import oracle.dbtools.migration.workbench.core.MigrationStorer;

/**
 * Concrete subclasses supply all SQL text through the abstract getters. The flags m_online and
 * Flag15 change how queries are parameterised and how result columns are read.
 */
public abstract class Sybase12AbstractCapturer {

	/**
	 * When false, the catalog query gets OfflineDbId bound as parameter 1. Column precision then
	 * falls back on a zero test instead of wasNull, and index rows are always read as name,
	 * description, keys.
	 */
	protected boolean m_online = true;
	/**
	 * Read only in captureIndexes. Together with m_online it means index result column 2 holds the
	 * keys and column 3 the description, not the other way round.
	 */
	protected boolean Flag15 = false;
	/**
	 * The same connection serves the prepared statements reached via getRepositoryConnection and
	 * the QueryCapture.issueSQL calls, which use this field directly.
	 */
	protected Connection m_sourceConnection = null;
	protected MigrationStorer m_storer = null;
	public final static String MY_LANGUAGE_ID = "STSQL";
	/**
	 * Static, so its value is shared by every capturer instance. It is bound as the only parameter
	 * of the catalog query in offline mode.
	 */
	public static int OfflineDbId;
	/**
	 * Stored as native SQL for a stored program, view or trigger when its body query returns no
	 * text.
	 */
	public static final String DDL_NOT_ACCESSIBLE = Sybase12Messages
			.getString("Sybase12AbstractCapturer.1"); //$NON-NLS-1$

	public void setStorer(MigrationStorer storer) {
		m_storer = storer;
	}

	public MigrationStorer getStorer() {
		return m_storer;
	}

	/*
	 * Returns the connection to the source database used for the capture
	 * queries.
	 */
	public Connection getRepositoryConnection() {
		return m_sourceConnection;
	}

	/**
	 * The connection set here is the one every capture query runs on, including the QueryCapture
	 * paths.
	 */
	public void setRepositoryConnection(Connection repositoryConnection) {
		m_sourceConnection = repositoryConnection;
	}

	/*
	 * Capture queries supplied by the subclasses
	 */

	protected abstract String getCAPTURE_CATALOGS_QUERY();

	/**
	 * Its first column must be the schema name, because the name-list filter checks column 1. A
	 * filter of type 2 appends " " plus a where clause to the end of this text.
	 */
	protected abstract String getCAPTURE_SCHEMAS_QUERY();

	/**
	 * Rows go to QueryCapture.processTableRow. Column 1 must be the table name for name-list
	 * filtering, and a type-2 filter appends its where clause to the end.
	 */
	protected abstract String getCAPTURE_TABLES_QUERY();

	/**
	 * Takes the object id from the outer query as its only int parameter and returns body text in
	 * column 2, possibly spread over several rows that are joined in row order.
	 */
	protected abstract String getCAPTURE_STORED_PROGRAMS_INNER_QUERY();

	/**
	 * Must return name in column 1, type code in column 2 and object id in column 3. A type-2
	 * filter may append a where clause.
	 */
	protected abstract String getCAPTURE_STORED_PROGRAMS_OUTER_QUERY();

	/**
	 * Takes the view id as its only int parameter and returns body text chunks in column 1.
	 */
	protected abstract String getCAPTURE_VIEW_INNER_QUERY();

	/**
	 * Must return view name in column 1 and view id in column 2.
	 */
	protected abstract String getCAPTURE_VIEW_OUTER_QUERY();

	/**
	 * Takes the trigger id as its only int parameter and returns body text chunks in column 1.
	 */
	protected abstract String getCAPTURE_TRIGGER_INNER_QUERY();

	/**
	 * Takes the schema name and the table or view name as string parameters 1 and 2, and returns
	 * trigger name in column 1 and trigger id in column 2.
	 */
	protected abstract String getCAPTURE_TRIGGER_OUTER_QUERY();

	protected abstract String getCAPTURE_PRIMARY_AND_FOREIGN_KEY_QUERY();

	/**
	 * Must return constraint name in column 1 and its textual definition in column 2.
	 * captureConstraints classifies the definition by keywords.
	 */
	protected abstract String getCAPTURE_CONSTRAINTS_QUERY();

	/**
	 * Must return nine columns in the order ProcessColumnRow reads them: name, type, length,
	 * precision, scale, status bits, default id, user type, original type.
	 */
	protected abstract String getCAPTURE_COLUMNSDESCRIPTION_QUERY();

	/**
	 * Takes a default object id as its only int parameter. Only column 1 of the first row is read,
	 * as the default's definition text.
	 */
	protected abstract String getCAPTURE_COLUMNDEFAULT_QUERY();

	/**
	 * Takes the original type number as its only int parameter and returns the replacement type
	 * name in column 1.
	 */
	protected abstract String getCAPTURE_COLUMN_USER_TYPE();

	/**
	 * Must return index name in column 1. Description and key list come in columns 2 and 3, in an
	 * order that depends on Flag15 and m_online.
	 */
	protected abstract String getCAPTURE_INDEXESDESCRIPTION_QUERY();

	/**
	 * Capture the objects of the specified object type.
	 *
	 * @param objType
	 *            Type of the object to capture
	 * @param context
	 *            Provides context for capture process
	 * @param filter
	 *            Filter object for specifying dependencies
	 */
	public void captureObjects(String objType, CaptureContext context,
			MigrationObjectFilter filter) throws PersistenceException,
			CaptureException {

		// Only SQLException is wrapped into CaptureException. PersistenceException and runtime
		// exceptions from the helpers propagate unchanged.
		try {
			// noop only gives the two detail branches a statement. Details are stored by the
			// parent capture of indexes and constraints.
			int noop = 0;
			// A null objType throws NullPointerException. An unrecognised type string matches no
			// branch and does nothing.
			if (objType.equals("MD_CATALOGS")) {
				captureCatalogs(context, filter);
			} else if (objType.equals("MD_SCHEMAS")) {
				captureSchemas(context, filter);
			} else if (objType.equals("MD_USERS")) {
				captureUsers(context, filter);
			} else if (objType.equals("MD_TABLES")) {
				captureTables(context, filter);
			} else if (objType.equals("MD_COLUMNS")) {
				captureColumns(context, filter);
			} else if (objType.equals("MD_INDEXES")) {
				captureIndexes(context, filter);
			} else if (objType.equals("MD_INDEX_DETAILS")) {
				// This gets captured in captureIndexes()
				noop++;
			} else if (objType.equals("MD_CONSTRAINTS")) {
				// Constraints take no filter: every constraint returned for the current table is
				// considered.
				captureConstraints(context);
			} else if (objType.equals("MD_CONSTRAINT_DETAILS")) {
				// This gets captured in captureConstraints()
				noop++;
			} else if (objType.equals("MD_VIEWS")) {
				captureViews(context, filter);
			} else if (objType.equals("MD_STORED_PROGRAMS")) {
				captureStoredPrograms(context, filter);

			} else if (objType.equals("MD_TRIGGERS")) {
				captureTriggers(context, filter);
			} else if (objType.equals("MD_GROUPS")) {
				// groups are not captured
				return;
			}
		} catch (SQLException e) {
			throw new CaptureException(e);
		}
	}

	/**
	 * Get the catalog(s) for this connection
	 *
	 * @param context
	 *            Context for the capture process
	 * @param filter
	 *            A Filter for the catalog objects (if filter is null all
	 *            catalogs are captured)
	 */
	protected void captureCatalogs(CaptureContext context,
			MigrationObjectFilter filter) throws SQLException,
			PersistenceException {

		CloseableResultSet crs = null;
		String query = getCAPTURE_CATALOGS_QUERY();

		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {

			stmt = getRepositoryConnection().prepareStatement(query);

			// The offline catalog query has one int placeholder, which receives the shared
			// OfflineDbId.
			if (!m_online) {
				stmt.setInt(1, OfflineDbId);
			}

			try {
				rs = stmt.executeQuery();
				while (rs.next()) {
					if (filter != null
							&& filter.getFilterType() == 1) {
						// Name lists are not applied to catalogs, so just
						// process the catalog
					}
					// Every row becomes a catalog, whatever the filter says.
					ProcessCatalogRow(rs, getStorer(), context);
				}
			} finally {
				if (crs != null) {
					crs.close();
				}
			}
		} finally {
			// Closes the statement and result set opened above, even when a row fails to store.
			CloseableResultSet.close(stmt, rs);
		}
	}

	/**
	 * Capture the schemas for this Sybase connection.
	 *
	 * @param context
	 *            Context for the capture process
	 * @param filter
	 *            A Filter for the schema objects (if filter is null all
	 *            schemas are captured)
	 */
	protected void captureSchemas(CaptureContext context,
			MigrationObjectFilter filter) throws SQLException,
			PersistenceException {
		// Filled by processFilter only for name-list filters (type 1). A where-clause filter (type
		// 2) is applied instead by extending the query text.
		HashSet<String> nameFilter = new HashSet<String>();
		CloseableResultSet crs = null;
		StringBuffer query = new StringBuffer(getCAPTURE_SCHEMAS_QUERY());

		// Throws IllegalArgumentException before any SQL runs if the filter is for a different
		// object type.
		processFilter(filter, query, nameFilter, "MD_SCHEMAS");

		try {
			crs = QueryCapture.issueSQL(query.toString(),
					m_sourceConnection, context);
			ResultSet rs = crs.getResultSet();
			while (rs.next()) {
				//
				// For all schemas that are not information_schema or mysql
				// use the schema capture strategy.
				//
				if (filter != null
						&& filter.getFilterType() == 1) {
					String schemaName = rs.getString(1);
					if (!nameFilter.contains(schemaName)) {
						continue; // it is not in the list - don't process
					}
				}
				if (rs.getString(1).equalsIgnoreCase("information_schema") //$NON-NLS-1$
						|| rs.getString(1).equalsIgnoreCase("mysql")) { //$NON-NLS-1$
					continue;
				}
				// Rows that pass both checks are built and stored by the shared QueryCapture
				// helper.
				QueryCapture.processSchemaRow(rs, getStorer(), context);
			}
		} finally {
			if (crs != null) {
				crs.close();
			}
		}
	}

	/**
	 * Creates a user for the current schema.
	 *
	 * @param context
	 * @param filter
	 * @throws SQLException
	 * @throws PersistenceException
	 */
	protected void captureUsers(CaptureContext context,
			MigrationObjectFilter filter) throws SQLException,
			PersistenceException {
		/*
		 * Use the creation of the schema object to create a user object
		 */
		MdSchema schema = (MdSchema) context
				.getContextVariable("SCHEMAOBJ");
		// One user per schema, taking the schema's key and name. SCHEMAOBJ must be set in the
		// context, or this line throws NullPointerException.
		MdUser user = new MdUser(schema.getKey(), schema.getName());
		// The same event object is fired with id 3 before the store and again with id 4 after it.
		// This pattern repeats for every stored object in this class.
		CaptureEvent event = new CaptureEvent(3,
				MigrationAddinArb.getString(144), schema.getName());
		context.getAudience().fireListeners(event);
		user = (MdUser) getStorer().storeObject(user);
		event.setEventId(4);
		context.getAudience().fireListeners(event);
	}

	/**
	 * Capture Constraints for the connection defined in the CaptureContext
	 *
	 * @param context
	 *            Context for the capture process
	 */
	protected void captureConstraints(CaptureContext context)
			throws SQLException, PersistenceException {
		CloseableResultSet crs = null;
		StringBuffer query = new StringBuffer(getCAPTURE_CONSTRAINTS_QUERY());
		// Handed to the foreign-key branch, which keeps only definitions whose first word equals
		// this name.
		String tableName = (String) context
				.getContextVariable("TABLE");

		DBObjectId schemaid = (DBObjectId) context
				.getContextVariable("SCHEMAID");
		try {
			crs = QueryCapture.issueSQL(query.toString(), m_sourceConnection,
					context);
			ResultSet rs = crs.getResultSet();
			while (rs.next()) {
				String name = rs.getString(1);
				// A null name or definition from the query throws NullPointerException here. That
				// is not caught below.
				name = name.trim();
				String definition = rs.getString(2);
				definition = definition.trim();

				// Tests run in this order with case-sensitive literal patterns. CHECK needs both "
				// CHECK " and "CONSTRAINT ". A definition holding both "PRIMARY KEY " and "
				// FOREIGN KEY " is stored as a primary key. Definitions matching none of the
				// keywords are skipped.
				if (findMatch(definition, " CHECK ", true)
						&& findMatch(definition, "CONSTRAINT ", true)) {
					processCheckConstraint(context, name, definition);
				} else if (findMatch(definition, "PRIMARY KEY ", true)) {
					processPrimaryKeyConstraint(context, name, definition);
				} else if (findMatch(definition, "UNIQUE ", true)) {
					processUniqueKeyConstraint(context, name, definition);
				} else if (findMatch(definition, " FOREIGN KEY ", true)) {
					processForeignKeyConstraint(context, name, definition,
							tableName);
				}
			}
		} catch (SQLException e) {
			// no constraints in this table
			if (crs == null) {
				Logger.getLogger("oracle.dbtools.migration").log(Level.INFO, "Capture.NO_CONSTRAINTS", tableName);
			} else {
				Logger.getLogger("oracle.dbtools.migration").log(
						Level.INFO,
						"Capture.EXCEPTION",
						Sybase12Messages
								.getString("Sybase12AbstractCapturer.11") + tableName); //$NON-NLS-1$
			}
		} finally {
			if (crs != null) {
				crs.close();
			}
		}
	}

	/**
	 * @param context
	 * @param name
	 * @param definition
	 * @param tableName
	 * @return
	 */
	private boolean processForeignKeyConstraint(CaptureContext context,
			String name, String definition, String tableName) {
		// The definition must start with the owning table name followed by a space. For example,
		// "orders FOREIGN KEY (cust_id) REFERENCES customers(id)" gives "orders". Definitions for
		// any other table return false without storing.
		String[] parts = definition.split(" ");
		String table = parts[0].trim();
		if (!table.equals(tableName)) {
			return false;
		}
		try {

			// Part 0 holds the local column list and part 1 the referenced table followed by its
			// column list. The definition must contain REFERENCES and parentheses on both sides.
			String[] relObjectColumns = definition.split("REFERENCES");
			// The referenced table name is the text before the first '(' after REFERENCES. In the
			// example that is "customers".
			String relObject = relObjectColumns[1].substring(0,
					relObjectColumns[1].indexOf('('));
			relObject = relObject.trim();

			PersistenceUtility util = getStorer().getPersistenceUtility();
			DBObjectId schemaid = (DBObjectId) context
					.getContextVariable("SCHEMAID");
			// The referenced table must already be in the repository under the same SCHEMAID. If
			// it is not, the constraint is logged and skipped, and nothing is stored.
			DBObjectId refTableId = util.getIdForTable(schemaid, relObject);
			if (refTableId == null) {
				Logger.getLogger("oracle.dbtools.migration")
						.log(Level.INFO,
								"Capture.EXCEPTION",
								Sybase12Messages
										.getString("Sybase12AbstractCapturer.40") + " " + name); //$NON-NLS-1$ //$NON-NLS-2$
				return false;
			}
			MdConstraint constraint1 = new MdConstraint(
					(DBObjectId) context
							.getContextVariable("TABLEID"),
					"STSQL");
			String xtype = "FOREIGN KEY";
			constraint1.setConstraintType(xtype);
			constraint1.setName(name);
			constraint1.setReftableId(refTableId);
			CaptureEvent event = new CaptureEvent(
					3,
					MigrationAddinArb.getString(139), constraint1.getName());
			context.getAudience().fireListeners(event);
			constraint1 = (MdConstraint) getStorer().storeObject(constraint1);
			event.setEventId(4);
			context.getAudience().fireListeners(event);
			// Takes the text between the first '(' and the first ')' of part 0. In the example
			// that is "cust_id".
			String columnNames = relObjectColumns[0].substring(
					relObjectColumns[0].indexOf('(') + 1,
					relObjectColumns[0].indexOf(')'));
			String[] columnList = columnNames.split(",");
			// i is incremented before the detail is built, so positions start at 1. For "a, b",
			// column a gets 1 and b gets 2.
			for (int i = 0; i < columnList.length;) {
				String columnName = columnList[i].trim();
				i++;
				MdConstraintDetail constraintdetail = new MdConstraintDetail(
						constraint1.getKey(), i);
				constraintdetail.setColumnId(util.getIdForColumn(
						constraint1.getTableId(), columnName));
				CaptureEvent event2 = new CaptureEvent(
						3,
						MigrationAddinArb.getString(147), constraint1.getName());
				context.getAudience().fireListeners(event2);
				constraintdetail = (MdConstraintDetail) getStorer()
						.storeObject(constraintdetail);
				event2.setEventId(4);
				context.getAudience().fireListeners(event2);
			}

			// Referenced columns are looked up on the referenced table and flagged with refFlag Y.
			// Their positions also start at 1, so local and referenced columns pair by position.
			String refColumnNames = relObjectColumns[1].substring(
					relObjectColumns[1].indexOf('(') + 1,
					relObjectColumns[1].indexOf(')'));
			String[] refColumns = refColumnNames.split(",");
			for (int j = 0; j < refColumns.length;) {
				String columnName = refColumns[j].trim();
				j++;
				MdConstraintDetail constraintdetail = new MdConstraintDetail(
						constraint1.getKey(), j);
				constraintdetail
						.setColumnId(util.getIdForColumn(refTableId, columnName));
				constraintdetail.setRefFlag("Y");
				CaptureEvent event2 = new CaptureEvent(
						3,
						MigrationAddinArb.getString(147), constraint1.getName());
				context.getAudience().fireListeners(event2);
				constraintdetail = (MdConstraintDetail) getStorer()
						.storeObject(constraintdetail);
				event2.setEventId(4);
				context.getAudience().fireListeners(event2);
			}
		} catch (PersistenceException e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString(), e);
		}
		return true;
	}

	/**
	 * @param context
	 * @param name
	 * @param definition
	 */
	private void processUniqueKeyConstraint(CaptureContext context,
			String name, String definition) {
		try {

			PersistenceUtility util = getStorer().getPersistenceUtility();
			MdConstraint constraint = new MdConstraint(
					(DBObjectId) context
							.getContextVariable("TABLEID"),
					"STSQL");
			String xtype = "UNIQUE";
			constraint.setConstraintType(xtype);
			constraint.setName(name);
			CaptureEvent event = new CaptureEvent(
					3,
					MigrationAddinArb.getString(139), constraint.getName());
			context.getAudience().fireListeners(event);
			constraint = (MdConstraint) getStorer().storeObject(constraint);
			event.setEventId(4);
			context.getAudience().fireListeners(event);
			// Columns come from the first parenthesised list. "UNIQUE INDEX (a, b)" yields "a, b",
			// stored as details 1 and 2 on the current TABLEID.
			String columnNames = definition.substring(
					definition.indexOf('(') + 1, definition.indexOf(')'));
			String[] columnList = columnNames.split(",");
			for (int i = 0; i < columnList.length;) {
				String columnName = columnList[i].trim();
				i++;
				MdConstraintDetail constraintdetail = new MdConstraintDetail(
						constraint.getKey(), i);
				constraintdetail.setColumnId(util.getIdForColumn(
						constraint.getTableId(), columnName));
				CaptureEvent event2 = new CaptureEvent(
						3,
						MigrationAddinArb.getString(147), constraint.getName());
				context.getAudience().fireListeners(event2);
				constraintdetail = (MdConstraintDetail) getStorer()
						.storeObject(constraintdetail);
				event2.setEventId(4);
				context.getAudience().fireListeners(event2);
			}
		} catch (PersistenceException e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString(), e);
		}
	}

	/**
	 * @param context
	 * @param name
	 * @param definition
	 */
	private void processCheckConstraint(CaptureContext context, String name,
			String definition) {
		try {
			PersistenceUtility util = getStorer().getPersistenceUtility();
			MdConstraint constraint = new MdConstraint(
					(DBObjectId) context
							.getContextVariable("TABLEID"),
					"STSQL");
			String xtype = "CHECK";
			constraint.setConstraintType(xtype);
			constraint.setName(name);
			// Keeps everything after the first '(' except the last character. "CONSTRAINT ck CHECK
			// (qty > 0)" yields "qty > 0", so the trimmed definition must end with its closing
			// parenthesis.
			String result = definition.substring(definition.indexOf('(') + 1,
					definition.length() - 1);
			constraint.setConstraintText(result);
			CaptureEvent event = new CaptureEvent(
					3,
					MigrationAddinArb.getString(139), constraint.getName());

			context.getAudience().fireListeners(event);
			constraint = (MdConstraint) getStorer().storeObject(constraint);
			event.setEventId(4);
			context.getAudience().fireListeners(event);
		} catch (PersistenceException e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString(), e);
		}
	}

	/**
	 * Capture a primary key for Sybase.
	 *
	 * @param context
	 * @param name
	 * @param definition
	 */
	public void processPrimaryKeyConstraint(CaptureContext context,
			String name, String definition) {
		try {

			PersistenceUtility util = getStorer().getPersistenceUtility();
			MdConstraint constraint = new MdConstraint(
					(DBObjectId) context
							.getContextVariable("TABLEID"),
					"STSQL");
			// Primary keys are stored with type "PK", while the other branches use the full
			// keyword text.
			String xtype = "PK";
			constraint.setConstraintType(xtype);
			constraint.setName(name);
			CaptureEvent event = new CaptureEvent(
					3,
					MigrationAddinArb.getString(139), constraint.getName());
			context.getAudience().fireListeners(event);
			constraint = (MdConstraint) getStorer().storeObject(constraint);
			event.setEventId(4);
			context.getAudience().fireListeners(event);
			// Same column parsing as the unique branch: text between the first '(' and first ')',
			// split on commas, positions starting at 1.
			String columnNames = definition.substring(
					definition.indexOf('(') + 1, definition.indexOf(')'));
			String[] columnList = columnNames.split(",");
			for (int i = 0; i < columnList.length;) {
				String columnName = columnList[i].trim();
				i++;
				MdConstraintDetail constraintdetail = new MdConstraintDetail(
						constraint.getKey(), i);
				constraintdetail.setColumnId(util.getIdForColumn(
						constraint.getTableId(), columnName));
				CaptureEvent event2 = new CaptureEvent(
						3,
						MigrationAddinArb.getString(147), constraint.getName());
				context.getAudience().fireListeners(event2);
				constraintdetail = (MdConstraintDetail) getStorer()
						.storeObject(constraintdetail);
				event2.setEventId(4);
				context.getAudience().fireListeners(event2);
			}
		} catch (PersistenceException e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString(), e);
		}

	}

	/**
	 * Get the stored procedures and functions for this connection.
	 *
	 * @param context
	 *            Context for the capture process
	 * @param filter
	 *            MigrationObjectFilter, can be null.
	 */
	protected void captureStoredPrograms(CaptureContext context,
			MigrationObjectFilter filter) throws SQLException,
			PersistenceException {
		HashSet<String> nameFilter = new HashSet<String>();
		CloseableResultSet crs = null;
		StringBuffer query = new StringBuffer(
				getCAPTURE_STORED_PROGRAMS_OUTER_QUERY());

		// Applies the filter's where clause or collects its name list. A filter for another object
		// type throws IllegalArgumentException.
		processFilter(filter, query, nameFilter,
				"MD_STORED_PROGRAMS");

		// Used only in the log message when a query fails.
		String schemaName = (String) context
				.getContextVariable("SCHEMA");
		try {
			crs = QueryCapture.issueSQL(query.toString(),
					m_sourceConnection, context);
			ResultSet rs = crs.getResultSet();
			while (rs.next()) {
				if (filter != null
						&& filter.getFilterType() == 1) {
					String objName = rs.getString(1);
					if (!nameFilter.contains(objName)) {
						continue; // it is not in the list - don't process
					}
				}
				// The object id in column 3 keys the inner body query for this program.
				int id = rs.getInt(3);
				PrepareClobHelper pch = new PrepareClobHelper();

				MdStoredProgram storedProgram = new MdStoredProgram(
						(DBObjectId) ((DBObjectId) context
								.getContextVariable("SCHEMAID")),
						"STSQL");

				String query2 = getCAPTURE_STORED_PROGRAMS_INNER_QUERY();
				// A fresh inner statement is prepared for every outer row and closed in the
				// finally block before the next row.
				PreparedStatement stmt = null;
				ResultSet rs2 = null;
				try {
					stmt = getRepositoryConnection().prepareStatement(query2);

					stmt.setInt(1, id);
					rs2 = stmt.executeQuery();

					// The body may span several rows and is appended in row order. A chunk that
					// cannot be read is appended as an empty string instead of failing the
					// program.
					while (rs2.next()) {
						String procBody = null;
						try {
							procBody = rs2.getString(2);
						} catch (Exception e) {
							procBody = "";
						}
						pch.append(procBody);

					}
				} finally {
					CloseableResultSet.close(stmt, rs2);
				}

				String storedProgramType = rs.getString(2);
				String storedProgramName = rs.getString(1);

				ClobHelper ch = pch.getClobHelper();

				// No body text, or an empty one, is replaced by the placeholder message so the
				// stored program always has native SQL.
				if (ch == null || ch.getLength() == 0) {

					pch = new PrepareClobHelper();
					pch.append(DDL_NOT_ACCESSIBLE);
					ch = pch.getClobHelper();
				}

				storedProgram.setName(storedProgramName);
				storedProgram.setNativeSql(ch);

				// "P" is compared after trimming; FN, TF and IF must match exactly. Any other code
				// is stored as a PROCEDURE but keeps its raw code in the TYPE property. For
				// example, "TF" gives program type FUNCTION with TYPE "TABLE FUNCTION".
				String additionalProperty = storedProgramType;
				if (storedProgramType.trim().equals("P")) {
					additionalProperty = "PROCEDURE";
					storedProgramType = "PROCEDURE";
				} else if (storedProgramType.equals("FN")) {
					additionalProperty = "SCALAR FUNCTION";
					storedProgramType = "FUNCTION";
				} else if (storedProgramType.equals("TF")) {
					additionalProperty = "TABLE FUNCTION";
					storedProgramType = "FUNCTION";
				} else if (storedProgramType.equals("IF")) {
					additionalProperty = "INLINED T. FUNCTION";
					storedProgramType = "FUNCTION";
				} else {
					// Default to procedure.
					storedProgramType = "PROCEDURE";
				}
				DBObjectId connectionId = (DBObjectId) context
						.getContextVariable("CONNECTIONID");
				// The TYPE property is recorded against the CONNECTIONID from the context.
				storedProgram.addProperty("TYPE", additionalProperty,
						connectionId);

				storedProgram.setProgramtype(storedProgramType);

				CaptureEvent event = new CaptureEvent(
						3,
						MigrationAddinArb.getString(136), storedProgramName);
				context.getAudience().fireListeners(event);
				storedProgram = (MdStoredProgram) getStorer().storeObject(
						storedProgram);
				event.setEventId(4);
				context.getAudience().fireListeners(event);

				if (pch != null) {
					pch.close();
				}

			}

		} catch (IOException e) {
			return;
		} catch (SQLException e) {
			Logger.getLogger("oracle.dbtools.migration")
					.log(Level.INFO,
							"Capture.EXCEPTION",
							Sybase12Messages
									.getString("Sybase12AbstractCapturer.24") + schemaName); //$NON-NLS-1$
			return;
		} finally {
			if (crs != null) {
				crs.close();
			}
		}
	}

	/**
	 * Capture the views for this connection.
	 *
	 * @param context
	 *            Context for the capture process
	 * @param filter
	 *            MigrationObjectFilter
	 */
	protected void captureViews(CaptureContext context,
			MigrationObjectFilter filter) throws SQLException,
			PersistenceException {
		HashSet<String> nameFilter = new HashSet<String>();
		CloseableResultSet crs = null;
		StringBuffer query = new StringBuffer(getCAPTURE_VIEW_OUTER_QUERY());

		// Applies the view filter. Name-list filters are then checked per row against column 1.
		processFilter(filter, query, nameFilter, "MD_VIEWS");

		String schemaName = (String) context
				.getContextVariable("SCHEMA");
		try {
			crs = QueryCapture.issueSQL(query.toString(),
					m_sourceConnection, context);
			ResultSet rs = crs.getResultSet();
			while (rs.next()) {
				if (filter != null
						&& filter.getFilterType() == 1) {
					String objName = rs.getString(1);
					if (!nameFilter.contains(objName)) {
						continue; // it is not in the list - don't process
					}
				}
				// The view id in column 2 keys the inner text query.
				int id = rs.getInt(2);
				PrepareClobHelper pch = new PrepareClobHelper();

				MdView view = new MdView(
						(DBObjectId) ((DBObjectId) context
								.getContextVariable("SCHEMAID")),
						"STSQL");

				String query2 = getCAPTURE_VIEW_INNER_QUERY();
				PreparedStatement stmt = null;
				ResultSet rs2 = null;
				try {
					stmt = getRepositoryConnection().prepareStatement(query2);
					stmt.setInt(1, id);
					rs2 = stmt.executeQuery();

					// View text may span several rows and is concatenated in order. An unreadable
					// chunk becomes an empty string.
					while (rs2.next()) {
						String procBody = null;
						try {
							procBody = rs2.getString(1);
						} catch (Exception e) {
							procBody = "";
						}
						pch.append(procBody);

					}
				} finally {
					CloseableResultSet.close(stmt, rs2);
				}
				String viewName = rs.getString(1);

				ClobHelper ch = pch.getClobHelper();

				// Empty or missing view text is replaced by the placeholder message.
				if (ch == null || ch.getLength() == 0) {

					pch = new PrepareClobHelper();
					pch.append(DDL_NOT_ACCESSIBLE);
					ch = pch.getClobHelper();
				}

				view.setViewName(viewName);
				view.setNativeSql(ch);

				DBObjectId connectionId = (DBObjectId) context
						.getContextVariable("CONNECTIONID");

				CaptureEvent event = new CaptureEvent(
						3,
						MigrationAddinArb.getString(137), viewName);
				context.getAudience().fireListeners(event);

				view = (MdView) getStorer().storeObject(view);
				event.setEventId(4);
				context.getAudience().fireListeners(event);

				if (pch != null) {
					pch.close();
				}
			}

		} catch (IOException e) {
			return;
		} catch (SQLException e) {
			Logger.getLogger("oracle.dbtools.migration")
					.log(Level.INFO,
							"Capture.EXCEPTION",
							Sybase12Messages
									.getString("Sybase12AbstractCapturer.27") + schemaName); //$NON-NLS-1$
			return;
		} finally {
			if (crs != null) {
				crs.close();
			}
		}
	}

	/**
	 * Get the triggers on the current table or view. The table or view needs
	 * to be captured before this function is called.
	 *
	 * @param context
	 *            Context for the capture process
	 * @param filter
	 *            MigrationObjectFilter
	 */
	protected void captureTriggers(CaptureContext context,
			final MigrationObjectFilter filter) throws SQLException,
			PersistenceException {

		CloseableResultSet crs = null;
		String query = getCAPTURE_TRIGGER_OUTER_QUERY();

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = getRepositoryConnection().prepareStatement(query);

			String userName = (String) context
					.getContextVariable("SCHEMA");
			String perContext = (String) context
					.getContextVariable("PER_CONTEXT");
			String tableOrView = null;
			String sTriggerOn = null;
			DBObjectId tableOrViewId;
			// PER_CONTEXT "MD_TABLES" attaches triggers to the current table. Any other value is
			// treated as a view and uses VIEWID and VIEW. A null PER_CONTEXT throws
			// NullPointerException.
			if (perContext.equals("MD_TABLES")) {
				sTriggerOn = "T";
				tableOrViewId = (DBObjectId) context
						.getContextVariable("TABLEID");
				tableOrView = (String) context
						.getContextVariable("TABLE");
			} else {
				sTriggerOn = "V";
				tableOrViewId = (DBObjectId) context
						.getContextVariable("VIEWID");
				tableOrView = (String) context
						.getContextVariable("VIEW");
			}

			// The outer trigger query is scoped by the schema name and the table or view name.
			stmt.setString(1, userName);
			stmt.setString(2, tableOrView);

			try {

				rs = stmt.executeQuery();

				while (rs.next()) {

					String triggerName = rs.getString(1);
					// The trigger id in column 2 keys the inner text query.
					int id = rs.getInt(2);
					PrepareClobHelper pch = new PrepareClobHelper();

					MdTrigger trigger = new MdTrigger(tableOrViewId,
							sTriggerOn, "STSQL");

					String query2 = getCAPTURE_TRIGGER_INNER_QUERY();
					PreparedStatement stmt2 = null;
					ResultSet rs2 = null;
					try {
						stmt2 = getRepositoryConnection().prepareStatement(
								query2);
						stmt2.setInt(1, id);
						rs2 = stmt2.executeQuery();

						// Trigger text chunks are appended in row order. An unreadable chunk
						// becomes an empty string.
						while (rs2.next()) {
							String procBody = null;
							try {
								procBody = rs2.getString(1);
							} catch (Exception e) {
								procBody = "";
							}
							pch.append(procBody);

						}
					} finally {
						CloseableResultSet.close(stmt2, rs2);
					}

					ClobHelper ch = pch.getClobHelper();

					// A trigger with no readable text gets the placeholder message as its native
					// SQL.
					if (ch == null || ch.getLength() == 0) {

						pch = new PrepareClobHelper();
						pch.append(DDL_NOT_ACCESSIBLE);
						ch = pch.getClobHelper();
					}

					trigger.setTriggerName(triggerName);
					trigger.setNativeSql(ch);

					DBObjectId connectionId = (DBObjectId) context
							.getContextVariable("CONNECTIONID");
					CaptureEvent event = new CaptureEvent(
							3,
							MigrationAddinArb.getString(135), triggerName);

					context.getAudience().fireListeners(event);

					trigger = (MdTrigger) getStorer().storeObject(trigger);
					event.setEventId(4);
					context.getAudience().fireListeners(event);

					if (pch != null) {
						pch.close();
					}
				}
			} catch (IOException e) {
				return;
			} catch (SQLException e) {
				Logger.getLogger("oracle.dbtools.migration")
						.log(Level.INFO,
								"Capture.EXCEPTION",
								Sybase12Messages
										.getString("Sybase12AbstractCapturer.30") + sTriggerOn); //$NON-NLS-1$
			} finally {
				if (crs != null) {
					crs.close();
				}
			}

		} finally {
			CloseableResultSet.close(stmt, rs);
		}
	}

	protected void processFilter(MigrationObjectFilter filter,
			StringBuffer query, HashSet<String> nameFilter, String objType) {
		// A non-null filter must target the same object type as the caller. Otherwise
		// IllegalArgumentException is thrown before any SQL runs.
		if (filter != null && !filter.getObjectType().equals(objType)) {
			throw new IllegalArgumentException(
					Sybase12Messages
							.getString("Sybase12AbstractCapturer.31") //$NON-NLS-1$
							+ filter.getObjectType());
		}
		if (filter != null
				&& filter.getFilterType() == 2) {
			// Appends to the caller's StringBuffer in place; the reassignment only rebinds the
			// local. The where clause text lands after a single space at the end of the subclass
			// query.
			query = query.append(" ").append(filter.getWhereClause());
		}
		if (filter != null
				&& filter.getFilterType() == 1) {
			// Names are copied into the caller's set, which filters rows after they are fetched. A
			// null filter leaves both the query and the set unchanged.
			for (String name : filter.getObjectNames()) {
				nameFilter.add(name);
			}
		}

	}

	protected void captureTables(CaptureContext context,
			MigrationObjectFilter filter) throws SQLException,
			PersistenceException {
		HashSet<String> nameFilter = new HashSet<String>();
		CloseableResultSet crs = null;
		StringBuffer query = new StringBuffer(getCAPTURE_TABLES_QUERY());

		processFilter(filter, query, nameFilter, "MD_TABLES");

		String schemaName = (String) context
				.getContextVariable("SCHEMA");
		try {
			// Every row that passes the name list goes to QueryCapture.processTableRow, which
			// stores the table.
			crs = QueryCapture.issueSQL(query.toString(),
					m_sourceConnection, context);
			ResultSet rs = crs.getResultSet();
			while (rs.next()) {
				if (filter != null
						&& filter.getFilterType() == 1) {
					String tableName = rs.getString(1);
					if (!nameFilter.contains(tableName)) {
						continue; // it is not in the list - don't process
					}
				}
				QueryCapture.processTableRow(rs, getStorer(), context);
			}

		} catch (SQLException e) {
			Logger.getLogger("oracle.dbtools.migration")
					.log(Level.INFO,
							"Capture.EXCEPTION",
							Sybase12Messages
									.getString("Sybase12AbstractCapturer.34") + schemaName); //$NON-NLS-1$
			return;
		} finally {
			if (crs != null) {
				crs.close();
			}
		}
	}

	protected void captureColumns(CaptureContext context,
			MigrationObjectFilter filter) throws SQLException,
			PersistenceException {
		String tableName = (String) context
				.getContextVariable("TABLE");
		CloseableResultSet crs = null;
		StringBuffer query = new StringBuffer(
				getCAPTURE_COLUMNSDESCRIPTION_QUERY());
		// Incremented before each row, so the first column gets order 1 and the order follows the
		// query's row order.
		int columnOrder = 0;
		try {
			crs = QueryCapture.issueSQL(query.toString(),
					m_sourceConnection, context);

			ResultSet rs = crs.getResultSet();
			while (rs.next()) {
				columnOrder++;
				ProcessColumnRow(rs, getStorer(), context, columnOrder);
			}
		} catch (SQLException e) {
			Logger.getLogger("oracle.dbtools.migration")
					.log(Level.INFO,
							"Capture.EXCEPTION",
							Sybase12Messages
									.getString("Sybase12AbstractCapturer.36") + tableName); //$NON-NLS-1$
			Logger.getLogger(getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString(), e);

			return;
		} finally {
			if (crs != null) {
				crs.close();
			}
		}
	}

	protected void captureIndexes(CaptureContext context,
			MigrationObjectFilter filter) throws SQLException,
			PersistenceException {
		CloseableResultSet crs = null;
		String tableName = (String) context
				.getContextVariable("TABLE");
		StringBuffer query = new StringBuffer(
				getCAPTURE_INDEXESDESCRIPTION_QUERY());
		try {
			crs = QueryCapture.issueSQL(query.toString(),
					m_sourceConnection, context);
			ResultSet rs = crs.getResultSet();
			while (rs.next()) {
				if (filter != null
						&& filter.getFilterType() == 1) {

				}
				String indexName = null;
				String indexKeys = null;
				String indexDesc = null;

				// column order of the index query differs when Flag15 is set
				// in online mode
				if (Flag15 && m_online) {
					indexName = rs.getString(1).trim();
					indexKeys = rs.getString(2).trim();
					indexDesc = rs.getString(3).trim();
				} else {
					indexName = rs.getString(1).trim();
					indexDesc = rs.getString(2).trim();
					indexKeys = rs.getString(3).trim();
				}

				// Each row stores one index plus one detail per key column.
				ProcessIndexRow(indexName, indexDesc, indexKeys, getStorer(),
						context);
			}

		} catch (SQLException e) {
			// no indexes in this table
			if (crs == null) {
				Logger.getLogger("oracle.dbtools.migration").log(Level.INFO, "Capture.NO_INDEXES", tableName);
			} else {
				Logger.getLogger("oracle.dbtools.migration")
						.log(Level.INFO,
								"Capture.EXCEPTION",
								Sybase12Messages
										.getString("Sybase12AbstractCapturer.39") + tableName); //$NON-NLS-1$
			}
		} finally {
			if (crs != null) {
				crs.close();
			}
		}
	}

	private void ProcessColumnRow(ResultSet rs, MigrationStorer storer,
			CaptureContext context, int order) throws PersistenceException,
			SQLException {
		DBObjectId tableId = (DBObjectId) context
				.getContextVariable("TABLEID");
		DBObjectId connectionId = (DBObjectId) context
				.getContextVariable("CONNECTIONID");

		String columnName = rs.getString(1);
		String typeName = rs.getString(2);
		int length = rs.getInt(3);
		int precision = rs.getInt(4);
		int columnScale = rs.getInt(5);
		// The status bits drive both identity detection (0x80) and nullability (0x08). For
		// example, status 136 is 128 + 8, giving a nullable identity column.
		int columnStatus = rs.getInt(6);
		int cdefault = rs.getInt(7);
		int userType = rs.getInt(8);
		int originalType = rs.getInt(9);

		MdColumn column = null;

		// status bit 0x80 marks an identity column
		if ((columnStatus & 128) == 128) {
			column = new MdIdentityColumn(tableId, columnName, order, 1L,
					connectionId);
		} else {
			column = new MdColumn(tableId, columnName, order);
		}

		CaptureAudience audience = context.getAudience();

		column.setColumnType(typeName);
		// Precision is re-read because wasNull reports on the last column read, which was column
		// 9. Reading column 4 again makes the test below refer to precision.
		precision = rs.getInt(4);
		// Reads as (null and online) or (zero and offline). In those cases length is used as
		// precision; for example, an online column with null precision and length 10 gets
		// precision 10.
		if (rs.wasNull() && m_online || precision == 0 && !m_online) {
			column.setPrecision(length);
		} else {
			column.setPrecision(precision);
		}
		column.setScale(columnScale);

		int nullableFlags = columnStatus;
		String nullable = "";
		if ((nullableFlags & 8) == 8) {
			nullable = "Y";
		} else {
			nullable = "N";
		}
		column.setNullable(nullable);

		// A default id of 0 means no default lookup is made.
		if (cdefault != 0) {
			setColumnDefault(column, cdefault);
		}

		// Only user type numbers above 100 trigger the lookup. The replacement type is looked up
		// by the original type number.
		if (userType > 100) {
			setUserDefinedType(column, userType, originalType);
		}

		// Runs after the user-type replacement, so a looked-up name such as "intn" is also mapped
		// to its base name.
		column.setColumnType(convertFromN(column.getColumnType(), context));

		CaptureEvent event = new CaptureEvent(
				3, "COLUMN", column.getColumnName());			
		audience.fireListeners(event);
		// The stored column is not read back. The column object keeps the values set above.
		storer.storeObject(column);

        event.setEventId(4);
        audience.fireListeners(event);
	}

	protected void setColumnDefault(MdColumn column, int cdefault) {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = getRepositoryConnection().prepareStatement(
					getCAPTURE_COLUMNDEFAULT_QUERY());
			// Only the first row's column 1 is used, as the default's definition text.
			stmt.setInt(1, cdefault);
			rs = stmt.executeQuery();
			if (rs.next()) {
				String commentText = rs.getString(1);
				String defaultText;
				// Uses the text between the first and last double quote, otherwise between the
				// first and last single quote, otherwise the last space-separated word. "DEFAULT
				// 'abc'" gives abc and "DEFAULT 0" gives 0. The tests use > 0, so a quote at
				// position 0 does not count.
				if (commentText.indexOf("\"") > 0) {
					defaultText = commentText.substring(
							commentText.indexOf("\"") + 1,
							commentText.lastIndexOf("\""));
				} else if (commentText.indexOf("'") > 0) {
					defaultText = commentText.substring(
							commentText.indexOf("'") + 1,
							commentText.lastIndexOf("'"));
				} else {
					String[] defaultParts = commentText.split(" ");
					defaultText = defaultParts[defaultParts.length - 1];
				}

				column.setDefaultValue(defaultText.trim());

			}
		} catch (SQLException e) {
			return;
		} finally {
			CloseableResultSet.close(stmt, rs);
		}

	}

	protected void setUserDefinedType(MdColumn column, int uType, int oType) {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = getRepositoryConnection().prepareStatement(
					getCAPTURE_COLUMN_USER_TYPE());
			// The type name from the first row replaces the column type. If no row is found or the
			// query fails, the type is left unchanged.
			stmt.setInt(1, oType);
			rs = stmt.executeQuery();
			if (rs.next()) {
				column.setColumnType(rs.getString(1));
			}
		} catch (SQLException e) {
			return;
		} finally {
			CloseableResultSet.close(stmt, rs);
		}

	}

	/*
	 * Sybase reports generic type names of an "n" style, e.g. floatn, uintn.
	 * These are mapped to their base type names.
	 */
	private String convertFromN(String inName, CaptureContext context) {
		String retVal = inName;

		// Matching is whole-name and case-insensitive, and the first matching rule wins. For
		// example, "FLOATN" becomes "float", while "floatn2" or null is returned unchanged.
		String[][] convertRules = { 
				{ "intn", "int" },
				{ "floatn", "float" },
				{ "datetimn", "datetime" }, 
				{ "moneyn", "money" },
				{ "decimaln", "decimal" }, 
				{ "numericn", "numeric" },
				{ "daten", "date" }, 
				{ "timen", "time" },
				{ "uintn", "uint" },
		};

		for (String[] rule : convertRules) {
			if (inName != null && inName.equalsIgnoreCase(rule[0])) {
				// Each rename is logged with the old name, the new name and the current TABLE from
				// the context.
				Logger.getLogger("oracle.dbtools.migration").log(Level.INFO, "Capture.TYPE_RENAME",
						new String[] { rule[0], rule[1],
								(String) context.getContextVariable("TABLE") });
				retVal = rule[1];
				break;
			}
		}
		return retVal;
	}

	protected void ProcessCatalogRow(ResultSet rs, MigrationStorer storer,
			CaptureContext context) throws SQLException, PersistenceException {
		DBObjectId connectionId = (DBObjectId) context
				.getContextVariable("CONNECTIONID");
		// One catalog per row, named from column 1 and attached to the CONNECTIONID in the
		// context.
		MdCatalog catalog = new MdCatalog(connectionId);
		String catalogName = rs.getString(1);
		catalog.setCatalogName(catalogName);

		CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(142), catalogName);
		context.getAudience().fireListeners(event);
		storer.storeObject(catalog);
        event.setEventId(4);
        context.getAudience().fireListeners(event);
	}

	protected void ProcessIndexRow(String indexName, String indexDesc,
			String indexKeys, MigrationStorer storer, CaptureContext context)
			throws SQLException, PersistenceException {
		DBObjectId tableId = (DBObjectId) context
				.getContextVariable("TABLEID");
		MdIndexe index = new MdIndexe(tableId);
		String name = indexName.trim();
		// The match is case-sensitive and needs a space before "unique" somewhere in the
		// description. Any other description gives NON_UNIQUE.
		if (findMatch(indexDesc, " unique", true)) {
			index.setIndexType("UNIQUE");
		} else {
			index.setIndexType("NON_UNIQUE");
		}
		index.setIndexName(name);
		CaptureEvent event = new CaptureEvent(
				3,
				MigrationAddinArb.getString(140), name);
		context.getAudience().fireListeners(event);
		// The index must be stored first, because its key becomes the parent of each detail below.
		index = (MdIndexe) storer.storeObject(index);
		event.setEventId(4);
		context.getAudience().fireListeners(event);

		String columns = indexKeys;
		// Removes the literal sequences CR LF TAB space and LF TAB space that can split a long key
		// list across lines.
		columns = columns.replaceAll("\\r\\n\\t ", "");
		columns = columns.replaceAll("\\n\\t ", "");

		// Keys are split on commas, and detail positions are i + 1, so the first key column is 1.
		String[] individualColumns = columns.split(",");
		for (int i = 0; i < individualColumns.length; i++) {
			String column = individualColumns[i].trim();
			boolean isDescending = false;
			PersistenceUtility util = storer.getPersistenceUtility();
			// A key ending in whitespace plus "desc", in any case, is descending. The cut at
			// lastIndexOf("desc") - 1 drops the word and the character before it, so "amount DESC"
			// becomes "amount".
			if (column.toLowerCase().matches("^.*\\s+desc$")) {
				isDescending = true;
				column = column.substring(
						0,
						column.toLowerCase().lastIndexOf("desc") - 1)
						.trim();
			}
			// Column ids are looked up on the index's table, so the table's columns must already
			// be stored.
			DBObjectId colid = util.getIdForColumn(index.getTableId(), column);
			MdIndexDetail detail = new MdIndexDetail(index.getKey(), colid,
					i + 1);
			if (isDescending) {
				// Descending order is recorded only as an additional property, tied to
				// CONNECTIONID. Ascending columns get no property.
				detail.addProperty(
						new AdditionalProperty(
								"IS_INDEXDETAIL_DESCENDING", "Y"),
						(DBObjectId) context
								.getContextVariable("CONNECTIONID"));
			}
			CaptureEvent event2 = new CaptureEvent(
					3,
					MigrationAddinArb.getString(143), name);
			context.getAudience().fireListeners(event2);
			detail = (MdIndexDetail) storer.storeObject(detail);
			event2.setEventId(4);
			context.getAudience().fireListeners(event2);
		}

	}

	/**
	 * The pattern is compiled on every call, and find reports a match anywhere in the subject.
	 * Callers here pass plain words with caseSensitive true, so case must match exactly.
	 */
	protected boolean findMatch(String subject, String regex,
			boolean caseSensitive) {
		Pattern myPattern;

		if (caseSensitive) {
			myPattern = Pattern.compile(regex);
		} else {
			myPattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		}

		Matcher myMatcher = myPattern.matcher(subject);

		return (myMatcher.find());
	}
}
