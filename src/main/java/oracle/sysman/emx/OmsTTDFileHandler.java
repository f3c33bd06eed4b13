package oracle.sysman.emx;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.emd.dtd.SqlGenerator;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emx.telint.MPLintErrors;
import oracle.sysman.emx.telint.XmlParser;
import oracle.sysman.emx.telint.XmlParserErrorHandler;
import oracle.sysman.emx.telint.XmlParserFactory;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * This is a "ManagementPluginOMS" MPEntryHandler interface
 * implementation class. It handles deploy/undeploy
 * of Target Type Definitions (TTDs) to the repository.
 */
public class OmsTTDFileHandler implements MPEntryHandler
{
  /**
   * Logger for this class
   */
  private static final Category s_log = Category.getInstance( "em.emx" );

  /**
   * Every instance hashes alike, so all handlers of this class collapse to one entry in a
   * hash-based collection.
   */
  public int hashCode()
  {
    return OmsTTDFileHandler.class.getName().hashCode();
  }


  /**
   * Equality is by class name, so an instance of a subclass never equals an instance of this
   * class.
   */
  public boolean equals( Object o )
  {
    return o != null && OmsTTDFileHandler.class.getName().equals( o.getClass().getName() );
  }


  /**
   * <p>Undeploys the specified Management Plugin "entries" to the specific
   * deployment destination.</p>
   *
   * @param mpKey The key identifying the MP to undeploy to the deployment
   *                destination
   * @param dest An object representing the deployment destination. It
   *               contains type and attribute specific to the destination
   *               type.
   * @param entries A list of 1 to n MPEntry objects to be "undeployed" to
   *                  the deployment destination.
   * @return the StatusInfo object describing the return status from the
   *           deployment operation.
   * @exception InvalidDestinationException if the destination is invalid
   *                                          or unsupported
   * @exception InvalidMPEntryException if one of the passed in MPEntry(s)
   *                                      is invalid or unsupported.
   */
  public StatusInfo undeploy( ManagementPluginKey mpKey,
                              DeploymentDestination dest,
                              List entries )
         throws InvalidDestinationException, InvalidMPEntryException
  {

    if ( s_log.isDebugEnabled() )
    {
      s_log.debug( "EMX_PERF: START UNDEPLOY " +
                   mpKey + " METADATA " +
                   System.currentTimeMillis() );
    } // end if ( s_log.isDebugEnabled() )

    // Entries are handled in list order; an invalid entry throws before any later entry is
    // touched, and entries already undeployed stay undeployed.
    Iterator iter = entries.iterator();
    Connection repConn = getRepConnection( dest );
    // Status stays 0 unless every entry is processed without an SQLException; 1 means all entries
    // succeeded.
    int status = 0;
    StatusError sErr = null;

    try
    {

      while (iter.hasNext())
      {
        MPEntry mpe = (MPEntry)iter.next();

        verifyInputs( mpe, dest );

        // A SQLException from any entry stops the loop, and the remaining entries are left as they
        // were.
        undeployMetadata( mpe, repConn );

      } // end while (iter.hasNext())

      status = 1;

    } // end try
    catch (SQLException e)
    {
      // Only SQLException is turned into a StatusError here; the two Invalid*Exception types
      // propagate to the caller.
      s_log.error( e.getMessage(), e );
      sErr = Util.analyzeError( e, EmxMsg.class.getName(), "METADATA_UNDEPLOY_INTERNAL_ERROR", null );
    }

    // The destination name is fixed to EM_REPOSITORY, matching the only type verifyInputs accepts.
    StatusInfo sInfo = new StatusInfo( mpKey,
                                       "EM_REPOSITORY",
                                       new Date(),
                                       status );
    if ( sErr != null )
      sInfo.addStatusError( sErr );

    if ( s_log.isDebugEnabled() )
    {
      s_log.debug( "EMX_PERF: STOP UNDEPLOY " +
                   mpKey + " METADATA " +
                   System.currentTimeMillis() );
    } // end if ( s_log.isDebugEnabled() )

    return sInfo;

  } // end public StatusInfo undeploy( ManagementPluginKey mpKey, ...)


  /**
   * <p>Deploys the specified Management Plugin "entries" to the specific
   * deployment destination.</p>
   *
   * @param key The key identifying the MP to deploy to the deployment destination
   * @param dest An object representing the deployment destination. It
   *               contains type and attribute specific to the destination
   *               type.
   * @param entries A list of 1 to n MPEntry objects to be "deployed" to
   *                  the deployment destination.
   * @return the StatusInfo object describing the return status from the
   *           deployment operation.
   * @exception InvalidDestinationException if the destination is invalid
   *                                          or unsupported
   * @exception InvalidMPEntryException if one of the passed in MPEntry(s)
   *                                      is invalid or unsupported.
   */
  public StatusInfo deploy( ManagementPluginKey key,
                            DeploymentDestination dest,
                            List entries )
         throws InvalidDestinationException, InvalidMPEntryException
  {
    if ( s_log.isDebugEnabled() )
    {
      s_log.debug( "EMX_PERF: START DEPLOY " +
                   key + " METADATA " +
                   System.currentTimeMillis() );
    } // end if ( s_log.isDebugEnabled() )

    Iterator iter = entries.iterator();
    // The connection is only looked up here and is never closed by this class; its owner keeps
    // responsibility for it.
    Connection repConn = getRepConnection( dest );
    int status = 0;
    StatusError sErr = null;
    // The failure is remembered so that one log call covers all three exception types below.
    Throwable err = null;

    try
    {
      while (iter.hasNext())
      {
        MPEntry mpe = (MPEntry)iter.next();

        verifyInputs( mpe, dest );

        // Entries whose type and version are already in the repository are skipped, so deploying
        // the same plugin again only adds new versions.
        deployMetadata( mpe, repConn );
      } // end while (iter.hasNext())

      status = 1;

    } // end try
    catch (SQLException e)
    {
      err = e;
      sErr = Util.analyzeError( e, EmxMsg.class.getName(), "METADATA_DEPLOY_INTERNAL_ERROR", null );
    }
    catch (IOException e)
    {
      err = e;
      sErr = new StatusError( EmxMsg.class.getName(), "REPOSITORY_COMMUNICATION_ERROR", null );
    }
    catch (SAXException e)
    {
      err = e;
      // A parse failure reaches this point as a SAXException; parseMetadata attaches an
      // INVALID_TTD_ERROR StatusError as its cause.
      sErr = Util.analyzeError( e, EmxMsg.class.getName(), "INVALID_TTD_ERROR");
    }

    if ( err != null )
      s_log.error( err.getMessage(), err );

    StatusInfo sInfo = new StatusInfo( key, "EM_REPOSITORY", new Date(),
                                       status );

    if (sErr != null)
    {
      sInfo.addStatusError(sErr);
    }

    if ( s_log.isDebugEnabled() )
    {
      s_log.debug( "EMX_PERF: STOP DEPLOY " +
                   key + " METADATA " +
                   System.currentTimeMillis() );
    } // end if ( s_log.isDebugEnabled() )

    return sInfo;

  } // end public StatusInfo deploy( ManagementPluginKey key, ...)


  /**
   * <p>Verifies the validity and completeness of the MPEntry and the
   * deployment destination.</p>
   * <p>Verifies that the MPEntry type is a TARGET_TYPE_DEFINITION and
   * the deployment destination type must be an EM_REPOSITORY.</p>
   */
  private void verifyInputs( MPEntry entry, DeploymentDestination dest )
               throws InvalidDestinationException,
                      InvalidMPEntryException
  {

    // Both checks run for every entry, so a bad destination is reported only after the entry type
    // passes.
    if ( !entry.getType().equals( "TARGET_TYPE_DEFINITION" ) )
      throw new InvalidMPEntryException();

    if ( !dest.getType().equals( "EM_REPOSITORY" ) )
      throw new InvalidDestinationException();

  } // end private void verifyInputs( MPEntry entry, DeploymentDestination dest)


  /**
   * <p>Convenience method, used to retrieve the Repository connection from
   * the deployment destination.</p>
   */
  private static Connection getRepConnection( DeploymentDestination dest )
  {
    Map destProps = dest.getAttributes();

    // Returns null when the destination carries no REP_CONN attribute; callers do not check for
    // that.
    return (Connection)destProps.get( "REP_CONN" );
  } // end private static Connection getRepConnection( DeploymentDestination dest )


  /**
   * <p>Parses the input Target Type Definition XML stream and creates a
   * TargetMetadata object. The input stream is also closed at the end of
   * the method.
   */
  private static final TargetMetadata parseMetadata( InputStream ttdStream )
                                      throws IOException, SAXException
  {
    // The XML is parsed without DTD validation, so content problems are detected only through the
    // collected lint errors.
    final boolean NO_VALIDATION = false;
    final File NO_DTD = null;
    TargetMetadata metadata = null;
    XmlParser parser = null;
    MPLintErrors errors = new MPLintErrors();

    try
    {
      parser = XmlParserFactory.getXmlParserInstance( "TargetMetadata",
                                                      new XmlParserErrorHandler(errors) ) ;
      metadata = (TargetMetadata)parser.parseStream( NO_VALIDATION, ttdStream, NO_DTD );
    }
    finally
    {
      try
      {
        // The stream is closed even when parsing throws; a failure to close is logged and not
        // rethrown, so the parse result or parse exception still wins.
        if ( ttdStream != null )
        {
          ttdStream.close();
        }
      }
      catch (IOException ioe)
      {
        s_log.error( ioe.getMessage(), ioe );
      }
    }

    // A null result and lint errors are treated alike, so callers see a single SAXException whose
    // cause carries the error key.
    if (metadata == null || !errors.validateOK())
    {
      final SAXException saxe = new SAXException("");
      saxe.initCause( new StatusError( 0, EmxMsg.class.getName(), "INVALID_TTD_ERROR", null) );

      throw saxe;
    }

    return (metadata);

  } // end private static final TargetMetadata parseMetadata( InputStream ttdStream )


  /**
   * <p>Deploys the metadata for the specified target type in the MPEntry
   * "attribute".</p>
   * @param mpe MPEntry that indicates which target type metadata is to be
   *          deployed. MPEntry expected to be of type TARGET_TYPE_DEFINITION
   * @param repConn The repository database connection to deploy the metadata
   */
  private static final void deployMetadata( MPEntry mpe,
                                            Connection repConn )
                                      throws SQLException, IOException, SAXException
  {

    // Get the target metadata for that specified MPEntry.
    InputStream ttdStream = mpe.getContents().getInputStream();
    // The stream is consumed and closed by parseMetadata, so it cannot be read again here.
    TargetMetadata metadata = parseMetadata( ttdStream );

    // The check is by target type plus meta version; a new version of an existing type is still
    // deployed.
    if ( metadataExists( repConn, metadata ) )
    {
      // The repository already has metadata with the same
      // version, therefore don't republish it.

      return;

    } // end if ( metadataExists( repConn, metadata ) )

    if ( s_log.isDebugEnabled() )
    {
      s_log.debug( "Deploying metadata for " + mpe.getMPKey() );
    } // end if ( s_log.isDebugEnabled() )


    // Generate the needed SQL for the deployment
    final SqlGenerator gen = new SqlGenerator();

    // Generation must finish before execute, because the SQL comes from this metadata.
    gen.generate( metadata );

    // Execute it on the repository DB.
    gen.execute( repConn );

  } // end private static final void deployMetadata( MPEntry mpe, Connection repConn )


  /**
   * <p>Undeploys the target metadata corresponding to the MPEntry of type
   * target type definition.
   * @param mpe MPEntry that indicates which target type metadata is to be
   *          undeployed. MPEntry expected to be of type TARGET_TYPE_DEFINITION
   * @param repConn The repository database connection to undeploy the metadata from
   */
  private static final void undeployMetadata( MPEntry mpe, Connection repConn )
                    throws SQLException
  {
    String tgtType = mpe.getMPKey().getName();
    // metaVer is read but not used below; versions to remove are taken from the deployment records
    // instead.
    String metaVer = (String)mpe.getAttributes().get( "META_VER" );

    // While any target of this type is still registered, nothing is deleted, neither metadata nor
    // type nor credentials.
    if ( targetExists( repConn, tgtType ) )
    {
      // Some targets still exist for the specified target type, therefore
      // don't undeploy the metadata.

      return;
    }

    // Delete the metadata whose versions are not found in the
    // deployment records.

    deleteUndeployedMetadata( repConn, tgtType );

    // The type and its credentials are removed only when no metric of any version remains after
    // the cleanup above.
    if ( !metadataExists( repConn, tgtType ) )
    {
      // No more version deployed, delete TargetType, remove credentials on the
      // "last" undeploy.

      deleteTargetType( repConn, tgtType );
      // The credential delete runs after the target type is deleted; a failure in it leaves the
      // type already removed.
      deleteCreds( repConn, tgtType );
    } // end if ( !metadataExists( repConn, tgtType ) )

  } // end private static final void undeployMetadata( MPEntry mpe, Connection repConn )


  private static final boolean targetExists( Connection repConn, String tgtType )
                               throws SQLException
  {
    List params = new ArrayList();

    params.add( tgtType );

    // Any row means true; only existence matters, not the count.
    return ( Util.exists( repConn,
                          params,
                          "SELECT distinct target_name FROM mgmt_targets WHERE target_type = ? " ) );

  } // end private static final boolean targetExists( Connection repConn, String tgtType )


  private static final boolean metadataExists( Connection repConn, TargetMetadata metadata )
                               throws SQLException
  {
    String tgtType = metadata.getTargetType();
    String metaVer = metadata.getMetaVer();

    // Check if the TargetMetadata exist in the repository

    List params = new ArrayList();

    params.add( tgtType );
    params.add( metaVer );

    // Binds target type and then meta version, in the same order as the placeholders in the
    // concatenated SQL.
    return ( Util.exists( repConn,
                          params,
                          GET_METRICS_SQL + META_VER_CONDITION_SQL ) );

  } // end private static final boolean metadataExists( Connection repConn, TargetMetadata metadata )


  private static final boolean metadataExists( Connection repConn, String tgtType )
                               throws SQLException
  {
    // Check if there are any TargetMetadata exist in the repository with specified
    // target type.

    List params = new ArrayList();

    params.add( tgtType );

    // Matches any meta version of the type among the non-repository metrics.
    return ( Util.exists( repConn,
                          params,
                          GET_METRICS_SQL ) );

  } // end private static final boolean metadataExists( Connection repConn, String tgtType )


  private static final void deleteUndeployedMetadata( Connection repConn, String tgtType )
                            throws SQLException
  {
    final String mpeType = "TARGET_TYPE_DEFINITION";
    final String propVal = "META_VER";
    // Deployment status 3 is what marks a deployment as counted here; versions found in records
    // with that status are kept.
    final int status = 3;
    final String destination = "EM_REPOSITORY";

    String sql = GET_DEPLOYED_METADATA_SQL;

    List params = new ArrayList();

    params.add( tgtType );
    // The status is bound as a string to the mpd.status placeholder.
    params.add( String.valueOf( status ) );
    params.add( destination );
    params.add( mpeType );
    params.add( propVal );

    // Bind order must follow the placeholders of GET_DEPLOYED_METADATA_SQL: type, status, agent,
    // file type, property name.
    List deployedMetaVers = Util.getStringColumn( repConn, params, sql );

    // A set makes the per-row version lookup constant time and removes duplicate versions.
    Set deployedSet = new HashSet( deployedMetaVers );

    sql = GET_METRICS_SQL;

    PreparedStatement stmt = null;
    OracleCallableStatement callStmt = null;
    ResultSet rset = null;

    try
    {

      if ( s_log.isDebugEnabled() )
      {
        s_log.debug( "SQL = " + sql );
      } // end if ( s_log.isDebugEnabled() )

      stmt = repConn.prepareCall( sql );
      stmt.clearParameters();

      int iBind = 1;

      stmt.setString( iBind++, tgtType );
      rset = stmt.executeQuery();

      // For every metric row whose version is not in the deployed set, that metric and its type
      // version row are deleted. The type version delete is repeated for each such metric of the
      // same version.
      while ((rset != null) && (rset.next()) )
      {
        iBind = 1;

        String metricName = rset.getString( iBind++ );
        String metaVer = rset.getString( iBind );

        if ( deployedSet.contains( metaVer ) )
          continue;

        if ( s_log.isDebugEnabled() )
        {
          s_log.debug( "Deleting metrics for "
                       + tgtType
                       + " and META_VER = " + metaVer );
        } // end if ( s_log.isDebugEnabled() )

        // Delete metric

        sql = DELETE_METRIC_SQL;

        callStmt = (OracleCallableStatement)repConn.prepareCall( sql );
        callStmt.clearParameters();

        // The descriptor result is discarded; the call is kept only for its side effect on the
        // connection.
        ArrayDescriptor.createDescriptor( "MGMT_VALIDIF_ARRAY", repConn );

        iBind = 1;

        callStmt.setString( iBind++, tgtType );
        callStmt.setString( iBind++, metricName );
        callStmt.setString( iBind++, metaVer );
        callStmt.execute();

        // Each per-row statement is closed right away so statements do not pile up inside the
        // loop; the finally block closes the last one again.
        JDBCUtil.close( callStmt );

        // Delete targetTypeVersions

        sql = DELETE_TARGET_TYPE_VERSION_SQL;

        callStmt = (OracleCallableStatement)repConn.prepareCall( sql );
        callStmt.clearParameters();

        iBind = 1;

        callStmt.setString( iBind++, tgtType );
        callStmt.setString( iBind++, metaVer );
        callStmt.execute();

        JDBCUtil.close( callStmt );

      } // end while ((rset != null) && (rset.next()) )

    } // end try
    finally
    {
      // Closing order is callStmt, stmt, rset, so the result set is closed after its statement.
      JDBCUtil.close( callStmt );
      JDBCUtil.close( stmt );
      JDBCUtil.close( rset );
    } // end finally

  } // end private static final void deleteUndeployedMetadata( Connection repConn, String tgtType )


  private static final void deleteTargetType( Connection repConn, String tgtType )
                            throws SQLException
  {
    String sql = DELETE_TARGET_TYPE_SQL;
    PreparedStatement stmt = null;

    try
    {
      if ( s_log.isDebugEnabled() )
      {
        s_log.debug( "SQL = " + sql );
      } // end if ( s_log.isDebugEnabled() )

      stmt = (OracleCallableStatement)repConn.prepareCall( sql );
      stmt.clearParameters();

      int iBind = 1;

      // iBind is not incremented because the procedure takes a single argument.
      stmt.setString( iBind, tgtType );
      stmt.execute();

    } // end try
    finally
    {
      JDBCUtil.close( stmt );
    } // end finally

  } // end private static final void deleteTargetType(  Connection repConn, String tgtType)


  /**
   * The deletes run in a fixed order, with value and column tables first and the credential types
   * last, so that rows are removed before the rows they refer to.
   */
  private static final void deleteCreds( Connection repConn, String tgtType )
                            throws SQLException
  {
    // Delete enterprise credentials

    String sql = DELETE_CRED_EC_SQL;
    PreparedStatement stmt = null;

    try
    {

      stmt = (OracleCallableStatement)repConn.prepareCall( sql );
      stmt.clearParameters();
      stmt.setString( 1, tgtType );
      stmt.execute();

      // Each statement is closed before the variable is reused; only the last one is left for the
      // finally block.
      JDBCUtil.close( stmt );

      // Delete Credential Set Col Vals

      sql = DELETE_CRED_SCV_SQL;
      stmt = (OracleCallableStatement)repConn.prepareCall( sql );
      stmt.clearParameters();
      stmt.setString( 1, tgtType );
      stmt.execute();

      JDBCUtil.close( stmt );

      // Delete Credential Type Col Vals

      sql = DELETE_CRED_TCV_SQL;
      stmt = (OracleCallableStatement)repConn.prepareCall( sql );
      stmt.clearParameters();
      stmt.setString( 1, tgtType );
      stmt.execute();

      JDBCUtil.close( stmt );

      // Delete Credential Set Columns

      sql = DELETE_CRED_SC_SQL;
      stmt = (OracleCallableStatement)repConn.prepareCall( sql );
      stmt.clearParameters();
      stmt.setString( 1, tgtType );
      stmt.execute();

      JDBCUtil.close( stmt );

      // Delete Credential Sets

      sql = DELETE_CRED_SETS_SQL;
      stmt = (OracleCallableStatement)repConn.prepareCall( sql );
      stmt.clearParameters();
      stmt.setString( 1, tgtType );
      stmt.execute();

      JDBCUtil.close( stmt );

      // Delete Credential Type Columns

      sql = DELETE_CRED_TC_SQL;
      stmt = (OracleCallableStatement)repConn.prepareCall( sql );
      stmt.clearParameters();
      stmt.setString( 1, tgtType );
      stmt.execute();

      JDBCUtil.close( stmt );

      // Delete Credential Type Ref

      sql = DELETE_CRED_TR_SQL;
      stmt = (OracleCallableStatement)repConn.prepareCall( sql );
      stmt.clearParameters();
      stmt.setString( 1, tgtType );
      stmt.execute();

      JDBCUtil.close( stmt );

      // Delete Credential Types

      sql = DELETE_CRED_TYPES_SQL;
      stmt = (OracleCallableStatement)repConn.prepareCall( sql );
      stmt.clearParameters();
      stmt.setString( 1, tgtType );
      stmt.execute();
    }
    finally
    {
      JDBCUtil.close( stmt );
    } // end finally

  } // end private static final void deleteCreds( Connection repConn, String tgtType)


  /**
   * Only non-repository metrics (is_repository = 0) are counted as deployed metadata of a type.
   */
  public static final String GET_METRICS_SQL =
                             "SELECT distinct metric_name, " +
                             "type_meta_ver" +
                             " FROM mgmt_metrics " +
                             "WHERE target_type = ? " +
                             "AND is_repository = 0 ";

  /**
   * Appended to GET_METRICS_SQL, which ends in a trailing space, to add a second bind for the meta
   * version.
   */
  public static final String META_VER_CONDITION_SQL =
                             "AND " + "type_meta_ver" + " = ? ";

  public static final String DELETE_TARGET_TYPE_VERSION_SQL =
                             "DELETE from mgmt_target_type_versions " +
                             "WHERE target_type = ? " +
                             "AND " + "type_meta_ver" + " = ? ";

  public static final String DELETE_METRIC_SQL =
                             "{call mgmt_metric.delete_metric(?,?,?)}";

  public static final String DELETE_TARGET_TYPE_SQL =
                             "{call MGMT_TARGET.delete_target_type(?)}";

  /**
   * Links plugin, deployment, file and file property through mp_guid and file_id, and yields one
   * property value per matching deployed file.
   */
  public static final String GET_DEPLOYED_METADATA_SQL =
                             "SELECT mpp.prop_value " +
                             "FROM mgmt_management_plugins mps, " +
                             "mgmt_mp_deployments mpd, " +
                             "mgmt_mp_files mpf, " +
                             "mgmt_mp_file_props mpp " +
                             "WHERE mps.target_type = ? " +
                             "AND mpd.mp_guid = mps.mp_guid " +
                             "AND mpd.status = ? " +
                             "AND mpd.agent = ? " +
                             "AND mpf.mp_guid = mps.mp_guid " +
                             "AND mpf.file_type = ? " +
                             "AND mpp.file_id = mpf.file_id " +
                             "AND mpp.mp_guid = mps.mp_guid " +
                             "AND mpp.prop_name = ? ";

  public static final String DELETE_CRED_EC_SQL =
                             "DELETE from MGMT_ENTERPRISE_CREDENTIALS " +
                             "where target_type = ?";

  public static final String DELETE_CRED_SCV_SQL =
                             "DELETE from MGMT_CREDENTIAL_SET_COL_VALS " +
                             "where target_type = ?";

  public static final String DELETE_CRED_TCV_SQL =
                             "DELETE from MGMT_CREDENTIAL_TYPE_COL_VALS " +
                             "where target_type = ?";

  public static final String DELETE_CRED_SC_SQL =
                             "DELETE from MGMT_CREDENTIAL_SET_COLUMNS " +
                             "where target_type = ?";

  public static final String DELETE_CRED_SETS_SQL =
                             "DELETE from MGMT_CREDENTIAL_SETS " +
                             "where target_type = ?";

  public static final String DELETE_CRED_TC_SQL =
                             "DELETE from MGMT_CREDENTIAL_TYPE_COLUMNS " +
                             "where target_type = ?";

  public static final String DELETE_CRED_TR_SQL =
                             "DELETE from MGMT_CREDENTIAL_TYPE_REF " +
                             "where target_type = ?";

  public static final String DELETE_CRED_TYPES_SQL =
                             "DELETE from MGMT_CREDENTIAL_TYPES " +
                             "where target_type = ?";

} // End of class OmsTTDFileHandler
