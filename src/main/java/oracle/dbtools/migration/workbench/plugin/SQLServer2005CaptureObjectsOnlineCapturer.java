/*
 * Builds the SQL text that capture runs against SQL Server 2005 catalog views such as sys.objects,
 * sys.columns and sys.indexes, one database at a time. Most builders splice the database name in
 * brackets into each catalog reference, and leave schema and object names as ? parameters for the
 * caller to bind. Several queries come in outer and inner pairs: the outer query lists object ids
 * in a schema, and the inner one is run for each id to fetch its definition. Privilege and
 * role-membership capture go to SQLServer2005OnlineCapturerPrivilegeExtra, with the repository
 * connection and the online flag that the constructor sets.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;

import oracle.dbtools.metadata.persistence.MdGroup;
import oracle.dbtools.metadata.persistence.MdUser;
import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureException;
import oracle.dbtools.migration.workbench.core.MigrationStorer;

/**
 * Captures Microsoft SQLServer 2005 database metadata directly from a database connection.
 */
public class SQLServer2005CaptureObjectsOnlineCapturer extends
		SQLServer2005AbstractCapturer {

	private static SQLServer2005CaptureQueries s_captureQueries;

	/**
	 * Keeps a schema only if it owns at least one row in sys.objects. The {0} is filled by the
	 * MessageFormat call in getSchemasString, and alias s must name the schemas table there.
	 */
	@Override
	protected String andExistsTablesOrProcedures() {
		return " and exists (select 1 from [{0}].sys.objects o where o.schema_id = s.schema_id) ";
	}

	/**
	 * The always-true 1=1 means any appended "and ..." condition still gives valid SQL.
	 */
	@Override
	protected String getDatabasesString() {
		return "select d.name from master.sys.databases d where 1=1";
	}

	/**
	 * Returns the SQL listing the schemas of a database, leaving out system schemas and
	 * schemas that own no objects.
	 */
	@Override
	protected String getSchemasString(final String database) {
		// MessageFormat fills {0} in this text and in the appended exists clause, and turns each
		// doubled quote into one. For database Sales, the filters become
		// s.name!='INFORMATION_SCHEMA' and [Sales].sys.objects. Schema ids of 16384 and above
		// belong to the fixed database-role schemas and are left out.
		return MessageFormat
				.format("select s.name from [{0}].sys.schemas s where s.schema_id<16384 "
						+ " and s.name!=''INFORMATION_SCHEMA'' and s.name!=''sys'' "
						+ andExistsTablesOrProcedures(), database);
	}

	/**
	 * Binds the schema name and reads its owner from INFORMATION_SCHEMA.SCHEMATA of the given
	 * database.
	 */
	@Override
	protected String getSchemaOwnerString(final String database) {
		return "select SCHEMA_OWNER from [" + database + "]"
				+ ".INFORMATION_SCHEMA.SCHEMATA " + " where SCHEMA_NAME=? ";
	}

	@Override
	protected String getSchemaString(final String database) {
		// Binds a schema name and finds the database users of type U or S whose default schema it
		// is. Each user is paired with its server login by sid, and dbo is also paired with sa
		// whatever the sids are.
		return "select d.name, s.name from [" + database + "]"
				+ ".sys.database_principals "

				+ " d,  [" + database + "].sys.server_principals s where "
				+

				" ((s.sid = d.sid )" + "OR(d.name='dbo' and s.name='sa')) "
				+ "and d.default_schema_name= ? "
				+ "and (d.type='U' or d.type='S')";
	}

	@Override
	protected String getTablesString(String database) {
		// Binds a schema name and lists its tables. The returned object_id is the tableId that
		// getColumnsString and getIndexString take.
		return "Select a.name, a.object_id from [" + database + "]"
				+ ".sys.tables a, [" + database + "].sys.schemas b where " +
				"b.name = ? and a.schema_id = b.schema_id";
	}

	/**
	 * @param database
	 *            database holding the table
	 * @param tableId
	 *            object id of the table
	 * @return a String representing the SQL used to obtain details of columns.
	 */
	@Override
	protected String getColumnsString(String database, int tableId) {
		// The 'dummy' literal only fills the second result column. The table id is spliced in as a
		// number, so nothing is bound. Rows come in column_id order, and the type ids and
		// default_object_id match the arguments of getBaseTypeString and getColumnDefaultString.
		return "select DISTINCT a.name, 'dummy',  c.name, c.column_id, d.name, "
				+ " c.max_length, c.precision, c.scale, c.is_nullable, "
				+ " c.user_type_id, c.system_type_id, c.default_object_id, "
				+ " UPPER(a.name) from ["
				+ database
				+ "].sys.objects a, ["
				+ database
				+ "].sys.columns c, "
				+ " ["
				+ database
				+ "].sys.types d"
				+ " where a.\"TYPE\"='U' "
				+ " and a.object_id = " + tableId + " and a.object_id = c.object_id "
				+ " and d.user_type_id = c.user_type_id "
				+ " order by UPPER(a.name), c.column_id ";
	}

	/**
	 * Returns the get identity SQL.
	 * 
	 * @param database
	 *            database holding the table
	 * @param tableId
	 *            object id of the table
	 * @param colId
	 *            column id of the identity column
	 */
	@Override
	protected String getIdentityString(String database, int tableId, int colId) {

		// Seed, increment and last value of the identity column.

		return "select cast(seed_value as bigint), cast(increment_value as bigint), "
				+ " cast(last_value as bigint) from [" + database
				+ "].sys.identity_columns i where i.object_id=" + tableId
				+ " and i.column_id=" + colId;
	}

	/**
	 * Returns the get base type SQL.
	 */
	@Override
	protected String getBaseTypeString(String database, int typeNumber) {
		// Several types can share a system_type_id. Ordering by user_type_id puts the built-in
		// type, whose user_type_id equals its system_type_id, ahead of aliases such as sysname.
		return " SELECT a.name  FROM [" + database + "].sys.types a "
				+ " WHERE a.system_type_id = " + typeNumber + " ORDER BY a.user_type_id ";
	}

	/**
	 * Returns the get column default SQL.
	 */
	@Override
	protected String getColumnDefaultString(String database, int defaultId) {
		// Returns the definition text of the default constraint whose object id is given.
		return "SELECT a.definition  FROM [" + database + "].sys.default_constraints a "
				+ " WHERE a.object_id = " + defaultId;
	}

	/**
	 * Returns the get index SQL.
	 */
	@Override
	protected String getCaptureIndexString(String database) {
		// Binds the schema name, then the table name. Primary-key indexes are excluded here
		// because captureUniqueAndPrimaryKeysString reads them as constraints. The text from
		// getXTypeWhereInIndex and getForCaptureIndex must each form a whole predicate between the
		// ANDs.
		return " SELECT i.object_id, i.index_id, i.name, "
				+ " i.is_unique, o.name, o.object_id "
				+ " FROM  [" + database + "].sys.indexes i, [" + database
				+ "].sys.objects o "
				+ " WHERE " + getXTypeWhereInIndex()
				+ " AND   o.object_id = i.object_id        " + " AND " + getForCaptureIndex()
				+ " AND   o.schema_id=schema_id(?) AND o.name = ? and i.is_primary_key = 0 ";
	}

	/**
	 * Returns the get index string SQL.
	 */
	@Override
	protected String getIndexString(String database, int tableId, int indId) {
		// Lists each column of one index with its position index_column_id. tableId and indId
		// match the object_id and index_id returned by the index query.
		return " SELECT a.index_column_id, b.name  FROM [" + database
				+ "].sys.index_columns a , [" + database + "].sys.columns b "
				+ " WHERE a.object_id = " + tableId
				+ " AND b.object_id = a.object_id "
				+ " AND b.column_id = a.column_id "
				+ " AND a.index_id = " + indId;
	}

	/**
	 * Returns the capture unique and primary key SQL.
	 */
	@Override
	protected String captureUniqueAndPrimaryKeysString(String database) {
		// The bind order differs from the index query: the table name comes first, then the schema
		// name. PK and UQ constraints are joined to their backing index by equal name on the same
		// parent table. This gives one row per key column, and rows of one constraint are adjacent
		// because of the ordering.
		return " SELECT a.name, a2.name, "
				+ " a.object_id, c.index_column_id, d.name, c.object_id, b.index_id , a.type "
				+ " /*, a.status */ "
				+ " FROM [" + database + "].sys.objects a2, [" + database
				+ "].sys.objects a, "
				+ "[" + database + "].sys.indexes b, [" + database
				+ "].sys.index_columns c, "
				+ "[" + database + "].sys.columns d, [" + database + "].sys.objects e "
				+ " WHERE (a.type='PK' OR a.type='UQ')"
				+ " AND a2.object_id = a.parent_object_id "
				+ " AND a.name=b.name and a2.name = ? "
				+ " and e.schema_id = schema_id(?)"
				+ " AND c.object_id = b.object_id AND c.index_id = b.index_id "
				+ " and  b.object_id=a.parent_object_id "
				+ " AND d.object_id = c.object_id  AND d.column_id = c.column_id"
				+ " AND e.object_id = a.object_id " + " AND "
				+ getXTypeWhere()
				+ " ORDER BY a.object_id, c.column_id";
	}

	/**
	 * Returns the capture foreign keys SQL.
	 */
	@Override
	protected String captureForeignKeysStringString(String database) {
		// The leading use makes schema_name() resolve ids in this database, and it leaves the
		// session there afterwards. Binds the referencing schema name, then the table name.
		// Returns one row per column pair, grouped by constraint and in key-column order.
		return "use [" + database + "] "
				+ "select fk.name, fkc.constraint_object_id, lc.name, "
				+ " schema_name(rt.schema_id), rt.name, rc.name, "
				+ "fkc.constraint_column_id from [" + database
				+ "].sys.foreign_keys fk, " +

				"[" + database + "].sys.foreign_key_columns fkc, "
				+ "[" + database + "].sys.columns lc, " + "[" + database
				+ "].sys.columns rc, " +

				"[" + database + "].sys.tables rt, [" + database + "].sys.tables lt "

				+ "where fk.object_id = fkc.constraint_object_id and "
				+ "lc.object_id = fkc.parent_object_id and "
				+ "lc.column_id = fkc.parent_column_id and "
				+ "rc.object_id = fkc.referenced_object_id and "
				+ "rc.column_id = fkc.referenced_column_id and "
				+ "fkc.referenced_object_id = rt.object_id and " + "rt.type = 'U' and "
				+ "fkc.parent_object_id = lt.object_id and "
				+ "schema_name(lt.schema_id)=? and " + "lt.name=? "
				+ "order by fkc.constraint_object_id, fkc.constraint_column_id ";
	}

	/**
	 * Returns the capture table level check constraint SQL.
	 */
	@Override
	protected String captureTableLevelCheckConstraintString(String database) {
		// parent_column_id 0 picks constraints declared on the whole table. Binds the table name,
		// then the schema name, and use makes schema_id() look in this database.
		return "use [" + database
				+ "] SELECT a.name, d.definition, d.object_id "
				+ "FROM [" + database + "].sys.objects a, [" + database
				+ "].sys.objects a2, "
				+ "[" + database + "].sys.objects c, [" + database
				+ "].sys.check_constraints d "
				+ " WHERE a.type='C' "
				+ " AND a.object_id = c.object_id  "
				+ " AND d.object_id = a.object_id "
				+ " AND d.parent_column_id = 0"
				+ " AND a.parent_object_id = a2.object_id and a2.name= ? "
				+ " AND c.schema_id = schema_id(?) ";
	}

	/**
	 * Returns the capture column level check constraint SQL.
	 */
	@Override
	protected String captureColumnLevelCheckConstraintString(String database) {
		// A nonzero parent_column_id picks column-level constraints, joined to sys.columns for the
		// column name. The constant 1 only fills a result column.
		return "use [" + database
				+ "] SELECT a.name, 1 , "
				+ " d.parent_column_id, d.definition, d.object_id, "
				+ " s.name "
				+ "FROM [" + database + "].sys.objects a, [" + database
				+ "].sys.objects a2, "
				+ "[" + database + "].sys.objects c, [" + database
				+ "].sys.check_constraints d "
				+ " , [" + database + "].sys.columns s "
				+ " WHERE a.type='C' "
				+ " AND a.object_id = c.object_id  "
				+ " AND d.object_id = a.object_id " + " AND d.parent_column_id <> 0 AND "
				+ " a.parent_object_id = a2.object_id and a2.name= ? " + " AND c.schema_id = schema_id(?)"
				+ " and a2.object_id = s.object_id and " + " d.parent_column_id = s.column_id ";
	}

	/**
	 * Returns the capture rules SQL.
	 */
	@Override
	protected String captureRulesString(String database) {
		// Binds the table name, then the schema name, and finds columns bound to a rule
		// (rule_object_id above 0). b.name appears twice to fill two result columns, and
		// rule_object_id is the id that captureRulesTextString binds.
		return " SELECT DISTINCT a.name,  b.name, b.name, b.rule_object_id "
				+ " FROM [" + database + "].sys.objects a, [" + database
				+ "].sys.columns b, [" + database + "].sys.objects c"
				+ " WHERE a.name = ? AND c.schema_id = schema_id(?) "
				+ " AND a.type = 'U' " + " AND b.object_id = a.object_id "
				+ " AND c.object_id = a.object_id " + " AND b.rule_object_id >  0 ";
	}

	/**
	 * Returns the capture rules text string.
	 */
	@Override
	protected String captureRulesTextString(String database) {
		// Binds a rule's object id from captureRulesString and returns its source text.
		return " SELECT definition FROM [" + database + "].sys.sql_modules "
				+ " WHERE object_id = ? ";
	}

	/**
	 * Returns the capture view outer SQL.
	 */
	@Override
	protected String captureViewOuterString(String database) {
		// Binds a schema name and lists the ids and names of views not shipped with the server.
		// Each id is then bound in captureViewInnerString.
		return "use [" + database + "] SELECT a.object_id, a.name " + " FROM ["
				+ database + "].sys.objects a, [" + database + "].sys.objects b "
				+ " WHERE a.type='V' " + " AND a.object_id = b.object_id "
				+ " and b.schema_id=schema_id(?) and a.is_ms_shipped=0 ";
	}

	/**
	 * Returns the capture view inner SQL.
	 */
	@Override
	protected String captureViewInnerString(String database) {
		// Run for each view id from the outer query; the constant 1 only fills a result column.
		return "SELECT DISTINCT a.name, 1, b.definition "
				+ " FROM [" + database + "].sys.objects a, [" + database
				+ "].sys.sql_modules b, [" + database + "].sys.objects c "
				+ " WHERE a.type='V' AND a.object_id = b.object_id AND a.object_id = ? "
				+ " AND a.object_id = c.object_id " + " AND a.object_id = b.object_id and a.is_ms_shipped=0  ";
	}

	/**
	 * Returns the capture stored program outer SQL.
	 */
	@Override
	protected String captureStoredProgramOuterString(String database) {
		// getWhereForStoredPrograms decides which object types count. The inner query uses it too,
		// so both select the same kinds.
		return " use [" + database + "] SELECT  a.object_id, a.name " + " FROM   ["
				+ database + "].sys.objects a, [" + database +
				"].sys.objects b  "
				+ " WHERE  " + getWhereForStoredPrograms()
				+ " AND a.object_id = b.object_id  "
				+ " AND a.is_ms_shipped=0 "
				+ " AND b.schema_id = schema_id(?)";
	}

	/**
	 * Returns the capture stored program inner SQL.
	 */
	@Override
	protected String captureStoredProgramInnerString(String database,
			String queryAdd) {
		// queryAdd is appended verbatim after the bound id condition, so it must be empty or start
		// with its own connector such as and. a.type lets callers tell program kinds apart.
		return " SELECT a.name, a.object_id, 1, b.definition, a.type   FROM   ["
				+ database + "].sys.objects a, [" + database +
				"].sys.sql_modules b, [" + database
				+ "].sys.objects c  " + " WHERE  "
				+ getWhereForStoredPrograms()
				+ " AND a.object_id = b.object_id  "
				+ " AND a.object_id = c.object_id  "
				+ " AND a.is_ms_shipped=0 "
				+ " AND a.object_id = ? " + queryAdd;
	}

	/**
	 * Returns the capture triggers SQL.
	 */
	@Override
	protected String captureTriggersString(String database) {
		// Binds the schema name, then the parent table name. The schema test applies to the parent
		// table d through its twin c. Triggers come back in object_id order.
		return " SELECT a.name, a.object_id, 1, b.definition  FROM   [" + database
				+ "].sys.objects a, [" + database + "].sys.sql_modules b, ["
				+ database + "].sys.objects c,  " + "[" + database +
				"].sys.objects d "
				+ " WHERE  a.type = 'TR' "
				+ " AND a.object_id = b.object_id  "
				+ " AND d.object_id = c.object_id  " + " AND a.is_ms_shipped=0 "
				+ " AND c.schema_id = schema_id(?) "
				+ " AND d.name = ? "
				+ " AND a.parent_object_id=d.object_id "
				+ " order by a.object_id ";

	}

	/**
	 * Returns the capture roles SQL.
	 */
	@Override
	protected String captureRolesString(String database) {
		// Pairs each role (type R) with the principal that owns it and returns that owner's
		// default schema. No parameters are bound.
		return "select b.name, a.default_schema_name from [" + database
				+ "].sys.database_principals a, [" + database + "].sys.database_principals b where "
				+ "b.type = 'R' " +
				"and b.owning_principal_id=a.principal_id ";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void capturePrivileges(Connection sourceConnection,
			MigrationStorer storer, CaptureContext context,
			ArrayList<MdGroup> groupAL, MdGroup role, MdUser user)
			throws SQLException, PersistenceException {

		// A new helper is built on each call. It gets the repository connection and getStorer()
		// rather than the sourceConnection and storer arguments, plus m_online, which the
		// constructor set true.
		SQLServer2005OnlineCapturerPrivilegeExtra capturePrivilege = 
				new SQLServer2005OnlineCapturerPrivilegeExtra();
		capturePrivilege.capturePrivileges(getRepositoryConnection(), getStorer(), context,
				groupAL, role, user, m_online);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void captureRoleMembership(Connection sourceConnection,
			MigrationStorer storer, CaptureContext context,
			ArrayList<MdGroup> groupAL) throws SQLException,
			PersistenceException {

		SQLServer2005OnlineCapturerPrivilegeExtra capturePrivilege = 
				new SQLServer2005OnlineCapturerPrivilegeExtra();
		// Unlike capturePrivileges, this passes the storer argument through, but it still uses the
		// repository connection in place of sourceConnection.
		capturePrivilege.captureRoleMembership(getRepositoryConnection(), storer, context,
				groupAL, m_online);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getModelName() throws CaptureException {
		// No model name is supplied, so callers get null.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getSourceURL() throws CaptureException {
		// A fixed path string is returned whatever the connection is.
		return "/tmp/sqlserver2005";
	}

	/**
	 * Runs super first, then assigns the storer and repository connection fields itself, so the
	 * values stored here are the ones that remain. m_online is set before any privilege capture
	 * can read it.
	 */
	public SQLServer2005CaptureObjectsOnlineCapturer(MigrationStorer storer,
			Connection repConnection) {

		super(storer, repConnection);

		// This is simply a class to deal with objects online.

		m_online = true;

		setStorer(storer);

		m_repositoryConnection = repConnection;
	}

	/**
	 * Sets the storer.
	 */
	@Override
	public void setStorer(MigrationStorer storer) {
		m_storer = storer;
	}

	/**
	 * Returns the storer.
	 */
	@Override
	public MigrationStorer getStorer() {
		return m_storer;
	}

	/**
	 * Returns the repository connection.
	 */
	@Override
	public Connection getRepositoryConnection() {
		return m_repositoryConnection;
	}

	/**
	 * Sets the repository connection.
	 */
	@Override
	public void setRepositoryConnection(Connection repositoryConnection) {
		m_repositoryConnection = repositoryConnection;
	}


	/**
	 * The query is not prefixed with a database, so it reads sys.extended_properties of whichever
	 * database the session currently uses, which an earlier use statement may have set. Binds
	 * major_id, then minor_id.
	 */
	@Override
	protected String captureCommentsString() {
		return "select value from sys.extended_properties where major_id=? and minor_id=?";
	}
}
