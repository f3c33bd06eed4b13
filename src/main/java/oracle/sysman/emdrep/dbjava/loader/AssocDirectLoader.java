/*
 * Parses an XML stream of target definitions and writes each target's associations into the
 * repository by calling mgmt_assoc.create_target_assoc. The static directLoad builds an instance
 * around the servlet context. directLoadAssocs parses the input, then opens one private connection
 * with auto-commit off. It prepares a single callable statement and addAssocs rebinds and executes
 * it for every association of every target. Everything commits once at the end; any exception
 * rolls the whole load back and is rethrown, and the statement and connection are closed either
 * way.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class AssocDirectLoader {

	/**
	 * Kept only so getConnection can look up the ConnectionService.
	 */
	private ServletContext m_svltContext = null;

	private static final Category s_log = Category
			.getInstance("emdrep.AssocDirectLoader");

	/**
	 * Eight positional binds, in this order: association definition, source name and type,
	 * associated target name and type, scope name and type, and the editable flag as an integer;
	 * addAssocs binds them by these indices.
	 */
	private static final String ADD_ASSOC_SQL = "begin " 
			+ "mgmt_assoc.create_target_assoc( "
			+ "p_assoc_def_name => ?," + "p_source_target_name => ?, "
			+ "p_source_target_type=> ?, " + "p_assoc_target_name => ?, "
			+ "p_assoc_target_type => ?, "
			+ "p_scope_target_name => ?, " + "p_scope_target_type => ?, "
			+ "p_is_editable => ?); " + "end; ";

	AssocDirectLoader(ServletContext svltContext) {
		m_svltContext = svltContext;
	}

	/**
	 * Returns true only after every association was created and committed; on any failure it
	 * throws, so callers never receive false. Parsing runs before a connection is opened, so a
	 * malformed document does no database work.
	 */
	boolean directLoadAssocs(File fileName, InputStream inStream,
			boolean updateOnDup) throws Exception {
		Vector targetList = parseTargets(fileName, inStream);
		Connection conn = null;
		OracleCallableStatement addAssocStatement = null;

		try {
			conn = getConnection();
			addAssocStatement = createCallableStatement(conn, ADD_ASSOC_SQL);
			if (s_log.isDebugEnabled())
				s_log.debug("QUERY :" + ADD_ASSOC_SQL);
			Iterator it = targetList.iterator();
			while (it.hasNext()) {
				TargetInstance target = (TargetInstance) it.next();
				addAssocs(conn, addAssocStatement, target, updateOnDup);
				if (s_log.isDebugEnabled())
					s_log.debug("associations for Target " + target.getName()
							+ " of type " + target.getType() + "have been "
							+ "added");
			}
			// One commit after all targets, so a failure on any association leaves nothing from
			// this load in the repository.
			conn.commit();
		} catch (Exception e) {
			s_log.error(e, e);
			// Auto-commit is off, so this rollback undoes calls already executed in this load
			// before the exception is rethrown.
			JDBCUtil.forceTransactionRollback(conn);
			throw e;
		} finally {
			JDBCUtil.close(addAssocStatement);
			JDBCUtil.close(conn);
		}
		return true;
	}

	/**
	 * Binds and executes the shared statement once per association of the target. An association
	 * with no source type takes the enclosing target as its source and has no scope. One with a
	 * source type keeps its own source and uses the enclosing target as scope. Example: target
	 * ("db1", "oracle_database") with a source-less association binds source
	 * "db1"/"oracle_database" and NULL scope. The first SQL failure ends the loop, so later
	 * associations are not attempted.
	 */
	private void addAssocs(Connection conn,
			OracleCallableStatement statement, TargetInstance target,
			boolean updateOnDup) throws Exception {

		String targetName = target.getName();
		String targetType = target.getType();
		String displayName = target.getDisplayName();


		Vector associationsList = target.getAssocTargetInstances();
		Vector assocList = null;

		String assocDefName = null;
		String sourceTargetName = null;
		String sourceTargetType = null;
		String assocTargetName = null;
		String assocTargetType = null;
		String scopeTargetName = null;
		String scopeTargetType = null;
		String isEditable = null;
		
		int errCode = 0;
		try {
		    Iterator it_out = associationsList.iterator();
		    while(it_out.hasNext()) {
			AssocTargetInstance assoc = (AssocTargetInstance)it_out.next();
			
			// Reset on every pass so a scope set for one association does not carry over to the
			// next, which may use the target as source.
			scopeTargetName = null;
			scopeTargetType = null;
			assocDefName = assoc.getAssociationName();
			sourceTargetName =  assoc.getSourceTgtName();
			sourceTargetType =  assoc.getSourceTgtType();
			assocTargetName =  assoc.getAssocTgtName();
			assocTargetType =  assoc.getAssocTgtType();
			// The flag is always "true" here, so parameter 8 is always bound as 1.
			isEditable =  "true";
			
			if(sourceTargetType == null) {
				sourceTargetName = targetName;
				sourceTargetType = targetType ;
			}
			else {
				scopeTargetName = targetName;
				scopeTargetType = targetType;
			}
			
			statement.clearParameters();
			statement.setString(1, assocDefName);
			statement.setString(2, sourceTargetName);
			statement.setString(3, sourceTargetType);
			statement.setString(4, assocTargetName);
			statement.setString(5, assocTargetType);
			// Scope is null exactly when the target became the source, and the procedure then
			// receives explicit VARCHAR NULLs.
			if(scopeTargetType == null) {
				statement.setNull(6, Types.VARCHAR);
				statement.setNull(7, Types.VARCHAR);
			}
			else {
				statement.setString(6, scopeTargetName);
				statement.setString(7, scopeTargetType);
			}
			statement.setInt(8, (isEditable.equalsIgnoreCase("true")? 1 : 0));
			statement.execute();
			if (s_log.isDebugEnabled())
				s_log.debug("association for assocDefName =" + assocDefName
						+ ", sourceTargetName =" + sourceTargetName
						+ ", sourceTargetType =" + sourceTargetType
						+ ", assocTargetName =" + assocTargetName
						+ ", assocTargetType =" + assocTargetType
						+ ", scopeTargetType =" + scopeTargetName
						+ ", scopeTargetType =" + scopeTargetType
						+ ", isEditable =" + isEditable + " have been "
						+ "added");
		    }
		}catch (SQLException e) {
		    s_log.error(e, e);
		    errCode = e.getErrorCode();
		    // Repository error 20621 is reported as a duplicate; the loop variables still hold the
		    // failing association's values, so the message names it.
		    if (errCode == 20621) {
			String message = "Duplicate Association " + "("
				+ assocDefName + ", " + sourceTargetName + ", "
				+ sourceTargetType + ", " + assocTargetName
				+ ", " + assocTargetType + ", " + scopeTargetName
				+ ", " + scopeTargetType + ", " + isEditable + ")";
			s_log.error(message);
			throw new AssocDirectLoaderException(
				AssocDirectLoaderException.DUPLICATE_ASSOC,
				message);
		    }
		    else {
			// Any other SQL error keeps only its message under OTHER_REPO_ERROR; non-SQL
			// exceptions propagate unchanged.
			throw new AssocDirectLoaderException(
				AssocDirectLoaderException.OTHER_REPO_ERROR, e
					.getMessage());
		    }
		}
	    
	}

	/**
	 * Runs the stream through a SAX reader with TargetsHandler as content handler and returns the
	 * targets it collected. Only SAXParseException becomes XML_PARSE_ERROR; other failures
	 * propagate as they are.
	 */
	private Vector parseTargets(File fileName, InputStream inStream)
			throws AssocDirectLoaderException, Exception {
		Vector targetsList = null;
		try {
			TargetsHandler tgtsHdlr = new TargetsHandler();
			InputSource is = new InputSource(inStream);
			XMLReader rdr = XmlUtil.createrXMLReader();
			rdr.setContentHandler(tgtsHdlr);
			rdr.parse(is);
			targetsList = tgtsHdlr.getTargets();
		} catch (SAXParseException e) {
			s_log.error(e, e);
			throw new AssocDirectLoaderException(
					AssocDirectLoaderException.XML_PARSE_ERROR, "XML parsing "
							+ "error" + e.getMessage());
		}
		if (s_log.isDebugEnabled()) {
			s_log.debug(XmlPrintWriter.getXmlStr(targetsList.elements()));
		}
		return targetsList;
	}

	/**
	 * creates a callable statement from the given SQL string.
	 */
	private OracleCallableStatement createCallableStatement(Connection conn,
			String sql) throws AssocDirectLoaderException, Exception {
		OracleCallableStatement statement = null;
		try {
			// The cast expects the Oracle JDBC driver; a failed prepare is reported as
			// DB_CONNECTION_FAILURE.
			statement = (OracleCallableStatement) conn.prepareCall(sql);
		} catch (SQLException e) {
			s_log.error(e, e);
			throw new AssocDirectLoaderException(
					AssocDirectLoaderException.DB_CONNECTION_FAILURE, e
							.getMessage());
		}
		return statement;
	}

	/**
	 * retrieves the database connection from the ConnectionService and disables
	 * auto commit on the connection
	 */
	private Connection getConnection() throws AssocDirectLoaderException {
		Connection conn = null;
		try {
			ConnectionService connSvc = (ConnectionService) ServiceUtil
					.getService(m_svltContext, ConnectionService.class
							.getName());
			conn = connSvc.getPrivateConnectionNoWait();
			// Disabling auto-commit lets directLoadAssocs commit or roll back the whole load as
			// one transaction; any failure in lookup, acquisition or this call becomes
			// DB_CONNECTION_FAILURE.
			conn.setAutoCommit(false);
		} catch (Exception e) {
			s_log.error(e, e);
			throw new AssocDirectLoaderException(
					AssocDirectLoaderException.DB_CONNECTION_FAILURE, e
							.getMessage());
		}
		return conn;
	}

	/**
	 * Boolean.valueOf yields true only for "true" in any case; null or other text gives false.
	 */
	public static boolean directLoad(ServletContext svltContext,
			String updateOnDup, File fileName, InputStream inStream)
			throws AssocDirectLoaderException, Exception {
		AssocDirectLoader loader = new AssocDirectLoader(svltContext);
		return loader.directLoadAssocs(fileName, inStream, Boolean
				.valueOf(updateOnDup).booleanValue());
	}
}
