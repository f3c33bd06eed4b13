package oracle.sysman.emx;

import java.io.IOException;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.job.dtd.JobType;
import oracle.sysman.emSDK.job.dtd.JobTypeHandler;
import oracle.sysman.emSDK.job.dtd.JobTypeJdbcRegister;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * This class implements the MPEntryHandler which deploys and undeploys the Job Type files
 * that are included as constituent parts of a Management Plugin to the repository.
 * 
 * @see MPEntryHandler
 * 
 */


public class OmsJDFileHandler implements MPEntryHandler
{
    private static final Category s_log =
        Category.getInstance("em.emx");
    
    private final static boolean INCLUDE_REP = false;

    private static final String REPNAME = "EM_REPOSITORY";

    //
    // Job Type Queries
    //
    public static final String GET_DEPLOYED_VERSIONS =
        "SELECT distinct mp.mp_version FROM mgmt_management_plugins mp, mgmt_mp_deployments md WHERE mp.mp_guid = md.mp_guid and (md.status = 1 or md.status = 3) and mp.target_type=?";

    public static final String DELETE_JOB_TYPE = 
      "DELETE from MGMT_JOB_TYPE_INFO where job_type = ?";      

    // Note that this object does not hold any real state.
	  public int hashCode()
	  {
	    return OmsJDFileHandler.class.getName().hashCode();
	  }
	
	  public boolean equals(Object o)
	  {
	     // Throws NullPointerException for null, and compares class names, so classes with the
	     // same name from other loaders are treated as equal.
	     return OmsJDFileHandler.class.getName().equals(o.getClass().getName());
	  }

    /**
     * Undeploys job types to the repository. Status is 1 on success or after a parse failure, and
     * 0 after a database or I/O failure, with the error attached.
     */
    public StatusInfo undeploy(ManagementPluginKey mpKey,
                               DeploymentDestination dest,
                               List entries) throws InvalidDestinationException, InvalidMPEntryException
    {
        if (s_log.isDebugEnabled())
            s_log.debug("EMX_PERF: START UNDEPLOY " + mpKey + " JOB TYPE " + System.currentTimeMillis());

        Iterator iter = entries.iterator();
        // The repository connection comes from the destination's REP_CONN attribute; it is not
        // closed here.
        Connection repConn = getRepConnection(dest);
        int status = 0;
        StatusError sErr = null;
        
        try {
            while(iter.hasNext()) {
              MPEntry mpe = (MPEntry)iter.next();
              verifyInputs(mpe, dest);

              // 
              // if we aren't deployed anymore, DELETE the job type.
              // if we are still deployed, the undeploy is for an older set 
              // of job types and should be ignored.
              //
              if (!NewAPIUtil.isDeployed(mpKey.getName(),
                                    REPNAME,
                                    (Date)null, 
                                    3,
                                    repConn, false))
              {
                deleteJobType(mpe, repConn);
              }

            } // while
            status = 1;

        } catch (SQLException e) {
          s_log.error(e.getMessage(),e);
          sErr = Util.analyzeError(e,
                                   EmxMsg.class.getName(),
                                   "JOB_TYPE_UNDEPLOY_INTERNAL_ERROR", null);
        } catch (SAXException e) {
          s_log.error(e.getMessage(), e);
          //
          // if parsing fails, assume that the file is useless, so we
          // can't expect to undeploy it.  or, perhaps the file did not
          // even exist (so undeploy should succeed).
          //
          status = 1;
          
          // do not add a status error, assume undeploy succeeded.
        } catch (IOException e) {
          s_log.error(e.getMessage(), e);
          sErr = Util.analyzeError(e, 
                                   EmxMsg.class.getName(), "INVALID_JOB_TYPE_ERROR");
        }

        StatusInfo sInfo = new StatusInfo(mpKey, REPNAME,
                                          new Date(),
                                          status);
        if (sErr != null)
            sInfo.addStatusError(sErr);

        if (s_log.isDebugEnabled())
            s_log.debug("EMX_PERF: STOP UNDEPLOY " + mpKey + " JOB TYPE " + System.currentTimeMillis());
        return sInfo;
    }

    /**
     * Deploys job types only when this version exceeds the repository high water mark. On the
     * first entry it first deletes every job type of the high water mark version, so stale types
     * from that version do not remain.
     */
    public StatusInfo deploy(ManagementPluginKey key,
                             DeploymentDestination dest,
							 List entries) throws InvalidDestinationException, InvalidMPEntryException
    {
        if (s_log.isDebugEnabled())
            s_log.debug("EMX_PERF: START DEPLOY " + key + " JOB TYPE " + System.currentTimeMillis());

		Iterator iter = entries.iterator();
        Connection repConn = getRepConnection(dest);
        int status = 0;
        StatusError sErr = null;
        try {
            //
            // get the high water mark for the oms mp currently deployed
            // this check is only needed for oms mp deploys since oms mp high water
            // mark is stored in the dest.
            //
            ManagementPluginKey hwm = getRepHighWaterMark(dest);

            // job types used by "dummy" object types should not be added to the OMS.
            boolean placeholderJobType = false;
            boolean shouldDeploy = false;

            // The placeholder and version decisions are made from the first entry only and then
            // apply to all entries. An empty first entry therefore suppresses deploying the rest.
            boolean first_time = true;

            // Every entry is verified before anything is deleted.
            for (Iterator vIter = entries.iterator(); vIter.hasNext();)
              verifyInputs((MPEntry)vIter.next(), dest);

            while(iter.hasNext()) {
              MPEntry mpe = (MPEntry)iter.next();

              if (first_time) {
                // If this is a place holder job type being deployed,
                // ignore it.
                if (mpe.getContents().length() == 0) {
                  placeholderJobType = true;
                }

              // only deploy the job type if this is a higher version of the
              // MP than currently deployed on the oms.
              if (hwm == null || ((new VersionComparator()).compare(key.getVersion(), hwm.getVersion()) > 0)) {
                  shouldDeploy = true;
              }

              // since this is the first time thru this loop, we have
              // not deployed anything.  if the high water mark goes up,
              // nuke everything. the deploys that will be happening later
              // will recreate the job types that need to (should) be there.
              if (hwm != null && shouldDeploy) {
                deleteAllJobTypes(hwm, repConn);
              }
            }
            first_time = false;
              if (shouldDeploy && !placeholderJobType) {
                deployJobType(mpe, repConn);
              }
        } // while
            status = 1;
        } catch (SQLException e) {
      s_log.error(e);
      sErr = Util.analyzeError(e,
                               EmxMsg.class.getName(),
                               "JOB_TYPE_DEPLOY_INTERNAL_ERROR", null);
        } catch (IOException e) {
      sErr = new StatusError(EmxMsg.class.getName(), "REPOSITORY_COMMUNICATION_ERROR",
					 null);
        } catch (SAXException e) {
      sErr = Util.analyzeError(e, 
                               EmxMsg.class.getName(), "INVALID_JOB_TYPE_ERROR");
        } catch (InvalidDestinationException e) {
      throw e;
        } catch (InvalidMPEntryException e) {
      throw e;
        } catch (Exception e) {
      sErr = Util.analyzeError(e, 
                               EmxMsg.class.getName(), "INVALID_JOB_TYPE_ERROR");
        }

        StatusInfo sInfo = new StatusInfo(key, REPNAME,
                                          new Date(),
                                          status);
        if (sErr != null)
            sInfo.addStatusError(sErr);

        if (s_log.isDebugEnabled())
            s_log.debug("EMX_PERF: STOP DEPLOY " + key + " JOB TYPE " + System.currentTimeMillis());
		return sInfo;
    }

    //
    // Retrieve the high water mark for the repository used
    // by the OMS management plugin, passed in the destination attributes.
    //
    private final static ManagementPluginKey getRepHighWaterMark(DeploymentDestination dest)
    {
      Map destProps = dest.getAttributes();
      return (ManagementPluginKey)destProps.get("HIGH_WATER_MARK");
    } 

    private void verifyInputs(MPEntry entry, DeploymentDestination dest) throws InvalidDestinationException, InvalidMPEntryException
    {
      // Only JOB_DEFINITION entries going to the repository destination are accepted.
      if (!entry.getType().equals("JOB_DEFINITION"))
		  throw new InvalidMPEntryException();

		  if (!dest.getType().equals(OmsDestination.OMS_DESTINATION))
		  throw new InvalidDestinationException();
	  }

    private static Connection getRepConnection(DeploymentDestination dest)
    {
      Map destProps = dest.getAttributes();
      return (Connection)destProps.get("REP_CONN");
    }

    /**
     * Parses job type XML with external entity resolution turned off where the parser supports it.
     * The stream is always closed.
     */
    private static final JobType parseJobType(InputStream jtStream) 
      throws IOException, SAXException
    {
      JobType jobType= null;
      MultiHandler jtHdlr = null;

      try {
        InputSource is = new InputSource(jtStream);
        jtHdlr = JobTypeHandler.createJobTypeHandler();
        XMLReader rdr = XmlUtil.createrXMLReader();
        // do not resolve external entities
        try {
          rdr.setFeature("http://xml.org/sax/features/external-general-entities", false);
          rdr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException fe) {
          // parser does not support these features
        }
        rdr.setContentHandler(jtHdlr);
        rdr.parse(is);
        Hashtable parsedObjs = jtHdlr.getParsedObjects();
        // read xml file populating jobType
        jobType = (JobType)parsedObjs.get("jobtype");
      } finally {
        try {
          if (jtStream != null) jtStream.close();
        } catch (IOException ioe) {
          s_log.error(ioe.getMessage(), ioe);
        }
      }

      // A document with no "jobtype" object is reported as a SAXException whose cause carries
      // INVALID_JOB_TYPE_ERROR.
      if (jobType == null) {
        SAXException saxe = new SAXException("");
	    saxe.initCause(new StatusError(0, EmxMsg.class.getName(), "INVALID_JOB_TYPE_ERROR", null));
	    throw saxe;
      }
      return jobType;
    }
    
    private static final void deployJobType(MPEntry mpe, Connection repConn)
      throws SQLException, IOException, SAXException, Exception
    {
      JobType jt = getJobType(mpe);
      if (s_log.isDebugEnabled()) 
        s_log.debug("Deploying job type for " + mpe.getMPKey());
      JobTypeJdbcRegister jtr = new JobTypeJdbcRegister(repConn);
      // Registers the parsed job type through the repository connection; the connection's commit
      // state is left to the caller.
      jtr.registerJobType(jt, 0);
    }

    //
    // when rolling back from a new, higher version of the oms mp,
    // just delete all the job types for the mp being rolled back
    // to since the deletes happen from newer to older, this 
    // should be fine.
    //
    private static final void deleteAllJobTypes(ManagementPluginKey key, Connection repConn)
      throws SQLException, IOException, SAXException, NoSuchMPException
    {
        // Loads the full plugin for the given key, buffering its files in a temp store with a size
        // figure of 1024*512 (524288), so that its job type entries can be parsed.
        EmxTempStore tempStore =  new EmxTempStore(key.getName(), 1024*512);
        ManagementPlugin mp = NewAPIUtil.getFullManagementPlugin(key, 
							repConn, 
							new FileMPEntryLoader(tempStore));
        List entries = mp.getMPEntries();
        Iterator iter = entries.iterator();

        // only job type entries are deleted
        while(iter.hasNext()) {
            MPEntry mpe = (MPEntry)iter.next();
            if (mpe.getType().equals("JOB_DEFINITION"))
              deleteJobType(mpe, repConn);

        }
    }

    private static final void deleteJobType(MPEntry mpe, Connection repConn)
      throws SQLException, IOException, SAXException
    {
        // Empty contents mark a placeholder job type of a dummy object type;
        // there is no real job type to delete.
        if (mpe.getContents().length() == 0)
        {
            return;
        }

        if (s_log.isDebugEnabled()) { s_log.debug("deleteJobType BEGIN: target_name=" + mpe.getMPKey().getName());}
        JobType jt = getJobType(mpe);
        // The job type name is taken from the parsed XML, not from the plugin key, so the contents
        // must still parse in order to be deleted.
        String sql = DELETE_JOB_TYPE;
        CallableStatement stmt = null;
        try
        {
          if ( s_log.isDebugEnabled()) { s_log.debug( "SQL = " + sql);}
          stmt = repConn.prepareCall(sql);
          stmt.clearParameters();
          stmt.setString(1, jt.getName());
          stmt.execute();
        }
        finally
        {
          JDBCUtil.close(stmt);
        }
        if (s_log.isDebugEnabled()) { s_log.debug("deleteJobType END: target_name=" + mpe.getMPKey().getName());}
}

    private static JobType getJobType(MPEntry mpe)
      throws IOException, SAXException
    {
      // Get job type metadata
      InputStream jtStream = mpe.getContents().getInputStream();
      return parseJobType(jtStream);
    }
}
