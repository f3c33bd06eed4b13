/*
 * Supplies the SQL that the shared Sybase 12 capture logic runs against a live server. It reads
 * sysobjects, sysusers, syscolumns, systypes and syscomments directly and calls the sp_helpindex,
 * sp_helpkey and sp_helpconstraint system procedures for index, key and constraint details. The
 * constructor marks the capturer online and keeps the storer and source connection. Each query has
 * a counterpart in the offline capturer that reads SYB12_ repository tables instead.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;

import oracle.dbtools.migration.workbench.core.MigrationStorer;

public class Sybase12CaptureObjectsOnlineCapturer extends Sybase12AbstractCapturer {

	public Sybase12CaptureObjectsOnlineCapturer(MigrationStorer storer ,
						 Connection sourceConnection) {
		this.m_online=true;
		setStorer(storer);
		m_sourceConnection=sourceConnection;		

	}
	
	/**
	 * Only assigns the inherited m_storer field, and the constructor calls this override to store
	 * its argument.
	 */
	@Override
	public void setStorer(MigrationStorer storer) {
		m_storer=storer;
	}

	@Override
	protected String getCAPTURE_CATALOGS_QUERY() {
		// Reports the database the connection is currently using, so no parameter is bound.
		return "select db_name() CATALOG_NAME";
	}

	@Override
	protected String getCAPTURE_SCHEMAS_QUERY() {
		return "select name SCHEMA_NAME from sysusers where suid>0 and uid in (select distinct uid from sysobjects) order by suid desc";
	}

	@Override
	protected String getCAPTURE_TABLES_QUERY() {
		// Matches the type code 'U' with no padding, unlike the offline form.
		return "select a.name TABLE_NAME from  sysobjects a, sysusers b where type='U' and a.uid=b.uid and b.name='${schema}'";
	}

	@Override
	protected String getCAPTURE_COLUMNSDESCRIPTION_QUERY() {
		return "select syscolumns.name , systypes.name ,syscolumns.length,syscolumns.prec ,syscolumns.scale,syscolumns.status,syscolumns.cdefault,syscolumns.usertype,syscolumns.type from syscolumns,systypes"+ 
				" where syscolumns.id=(select id from sysobjects a, sysusers b"+ 
				" where a.name ='${table}' and a.uid=b.uid and b.name='${schema}')"+
				"and syscolumns.usertype=systypes.usertype order by colid";
	}

	@Override
	protected String getCAPTURE_INDEXESDESCRIPTION_QUERY() {
		// The table name goes in unquoted here, while the key and constraint procedures below take
		// it in quotes.
		return "sp_helpindex ${table}";
	}

	@Override
	protected String getCAPTURE_STORED_PROGRAMS_INNER_QUERY() {
		return "SELECT a.name, c.text  FROM  sysobjects a, syscomments c WHERE a.id = ? and a.id=c.id order by colid";
	}

	@Override
	protected String getCAPTURE_STORED_PROGRAMS_OUTER_QUERY() {
		// Returns name, type code and id for procedures and the three function kinds owned by
		// ${schema}.
		return "SELECT a.name, a.type,a.id  FROM sysusers b, sysobjects a WHERE ( a.type = 'P' OR a.type = 'FN' OR a.type = 'TF' OR a.type = 'IF')"
															+ " and a.uid=b.uid  AND b.name = '${schema}'";
	}
	
	@Override
	protected String getCAPTURE_VIEW_OUTER_QUERY() {
		return "select a.name,a.id from sysobjects a, sysusers b where a.type='V' and a.uid=b.uid and b.name='${schema}'";
	}

	@Override
	protected String getCAPTURE_VIEW_INNER_QUERY() {
		return "select c.text from sysobjects a, syscomments c where a.id=c.id and a.id=? order by colid";
	}

	@Override
	protected String getCAPTURE_TRIGGER_OUTER_QUERY() {
		// The first ? is the owning user name and the second the table name; the subquery ties
		// each trigger to its table through deltrig.
		return "SELECT a.name, a.id  FROM   sysobjects a, sysusers c WHERE " + " a.type = 'TR' "
				+ "   AND a.uid = c.uid AND c.name = ? and  a.deltrig = (select o.id from sysobjects o where o.name = ? and o.uid = c.uid )";
	}

	@Override
	protected String getCAPTURE_TRIGGER_INNER_QUERY() {
		return " select text from syscomments where id =? order by colid";
	}

	@Override
	protected String getCAPTURE_PRIMARY_AND_FOREIGN_KEY_QUERY() {
		return "sp_helpkey  '${table}' ";
	}

	@Override
	protected String getCAPTURE_CONSTRAINTS_QUERY() {
		return "sp_helpconstraint '${table}'";
	}

	@Override
	protected String getCAPTURE_COLUMNDEFAULT_QUERY() {
		return "select text from syscomments where id = ? order by colid";
	}

	@Override
	protected String getCAPTURE_COLUMN_USER_TYPE()
	{
		return " select name from systypes where usertype < 100 and type = ? and name not in ('longsysname', 'sysname', 'nchar', 'nvarchar')";
	}
}
