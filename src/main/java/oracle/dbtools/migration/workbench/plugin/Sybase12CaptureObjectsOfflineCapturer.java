/*
 * Supplies the SQL that the shared Sybase 12 capture logic runs when capturing offline, from
 * repository copies of the system catalogs rather than a live server. Every query reads SYB12_
 * tables, where db_uid and db_type take the place of the live uid and type columns. The
 * constructor marks the capturer offline and keeps the storer and the connection the queries run
 * on. A ? marker is a JDBC parameter. ${schema} and ${table} are literal tokens that have to be
 * replaced before the text can run.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;

import oracle.dbtools.migration.workbench.core.MigrationStorer;

public class Sybase12CaptureObjectsOfflineCapturer extends  Sybase12AbstractCapturer {

	public Sybase12CaptureObjectsOfflineCapturer(MigrationStorer storer ,
						 Connection sourceConnection) {
		// Marks this capturer offline; the connection has to be able to see the SYB12_ tables,
		// since every query below reads them.
		this.m_online=false;
    	setStorer(storer);
		m_sourceConnection=sourceConnection;		

	}
	@Override
	protected String getCAPTURE_CATALOGS_QUERY() {
		// Resolves the catalog name from a database id bound to the ? marker, where the online
		// variant asks the server for its current database.
		return "select NAME from SYB12_SYSDATABASES where DBID=?";
	}

	@Override
	protected String getCAPTURE_COLUMNSDESCRIPTION_QUERY() {
		// Columns come back in colid order with their type name, joined on usertype; the table id
		// comes from the ${table} name owned by the ${schema} user, and a name that matches no
		// object gives an empty result.
		return "select syb12_syscolumns.name , syb12_systypes.name ,syb12_syscolumns.length,"+
				"syb12_syscolumns.prec ,syb12_syscolumns.scale,syb12_syscolumns.status,syb12_syscolumns.cdefault,"+
				"syb12_syscolumns.usertype,syb12_syscolumns.db_type from syb12_syscolumns,syb12_systypes"+ 
				" where syb12_syscolumns.id=(select id from syb12_sysobjects a, syb12_sysusers b"+ 
				" where a.name ='${table}' and a.db_uid=b.db_uid and b.name='${schema}')"+
				"and syb12_syscolumns.usertype=syb12_systypes.usertype order by colid";
	}
	
	@Override
	protected String getCAPTURE_INDEXESDESCRIPTION_QUERY() {
		// Reads index name, description and keys from the loaded SYB12_SYSINDEXES table, where the
		// online variant calls sp_helpindex.
		return "select  syb12_sysindexes.index_name, syb12_sysindexes.index_desc,syb12_sysindexes.index_keys from syb12_sysindexes "+
				"where syb12_sysindexes.table_id = (select id from syb12_sysobjects a, syb12_sysusers b where a.name ='${table}' and a.db_uid=b.db_uid and b.name='${schema}')";
	}
	@Override
	protected String getCAPTURE_PRIMARY_AND_FOREIGN_KEY_QUERY() {
		return null;
	}
	@Override
	protected String getCAPTURE_SCHEMAS_QUERY() {
		// Lists owners with a positive SUID that own at least one object, highest SUID first.
		return "select name SCHEMA_NAME from SYB12_SYSUSERS where SUID>0 and DB_UID in (select distinct DB_UID from SYB12_SYSOBJECTS) order by SUID desc";
	}

	@Override
	protected String getCAPTURE_STORED_PROGRAMS_INNER_QUERY() {
		// Returns the source text rows of one object id in colid order, so the pieces come back in
		// sequence.
		return "SELECT a.name, c.text  FROM  syb12_sysobjects a, syb12_syscomments c WHERE a.id = ? and a.id=c.id order by colid ";
	}

	@Override
	protected String getCAPTURE_STORED_PROGRAMS_OUTER_QUERY() {
		// Returns name, type code and id of the procedures and functions owned by ${schema}; type
		// codes here carry a trailing space ('P ', and 'U ' and 'V ' in the table and view
		// queries), unlike the online 'P' and 'U'.
		return "SELECT a.name, a.db_type,a.id  FROM syb12_sysusers b, syb12_sysobjects a WHERE "+
				"( a.db_type = 'P ' OR a.db_type = 'FN' OR a.db_type = 'TF' OR a.db_type = 'IF') and a.db_uid=b.db_uid  AND "+
				"b.name = '${schema}'";
	}
	@Override
	protected String getCAPTURE_TABLES_QUERY() {
		return "select a.name TABLE_NAME from  syb12_sysobjects a, syb12_sysusers b where a.db_type='U ' and a.db_uid=b.db_uid and b.name='${schema}'";
	}
	@Override
	protected String getCAPTURE_TRIGGER_INNER_QUERY() {
		return " select text from syb12_syscomments where id =? order by colid";
	}
	@Override
	protected String getCAPTURE_TRIGGER_OUTER_QUERY() {
		// Takes the owner name as the first ? and the table name as the second, keeping only
		// triggers whose deltrig column holds that table's id.
		return "SELECT a.name, a.id  FROM   syb12_sysobjects a, syb12_sysusers c WHERE " + " a.db_type = 'TR' "
				+ "   AND a.db_uid = c.db_uid AND c.name = ? and  a.deltrig = (select o.id from syb12_sysobjects o where o.name = ? and o.db_uid = c.db_uid )";
	}

	@Override
	protected String getCAPTURE_VIEW_INNER_QUERY() {
		return "select c.text from syb12_sysobjects a, syb12_syscomments c where a.id=c.id and a.id=? order by colid";
	}
	@Override
	protected String getCAPTURE_VIEW_OUTER_QUERY() {
		return "select a.name,a.id from syb12_sysobjects a, syb12_sysusers b where a.db_type='V ' and a.db_uid=b.db_uid and b.name='${schema}'";
	}
	@Override
	protected String getCAPTURE_CONSTRAINTS_QUERY() {
		// Returns name and definition of each constraint on the table resolved from ${table} and
		// ${schema}.
		return "select constraint_name,db_definition from syb12_sysconstraints where table_id=(select id from syb12_sysobjects a, syb12_sysusers b where a.name ='${table}' and a.db_uid=b.db_uid and b.name='${schema}')";
	}
	@Override
	protected String getCAPTURE_COLUMNDEFAULT_QUERY() {
		return "select text from syb12_syscomments where id = ? order by colid";
	}
	@Override
	protected String getCAPTURE_COLUMN_USER_TYPE()
	{
		// Takes a type code as ? and leaves longsysname, sysname, nchar and nvarchar out of the
		// matches.
		return " select name from syb12_systypes where usertype < 100 and db_type = ? and name not in ('longsysname', 'sysname', 'nchar', 'nvarchar')";
	}
}
