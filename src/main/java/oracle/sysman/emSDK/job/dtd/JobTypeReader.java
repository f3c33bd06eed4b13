package oracle.sysman.emSDK.job.dtd;

import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.creds.CredException;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;

/**
 * Class that can reconstitute a Job Type into a JobType instance. This presumes that the job type
 * exists in the repository. The job type will then be reconstructed by consulting MGMT_* tables.
 */
public class JobTypeReader
{
    /**
     * Method to retrieve a Job Type by performing job hierarchy introspection on a multi-task
     * job defined by the passed in job ID.
     *
     * @param c The JDBC connection
     * @param jobId The job ID (GUID)
     * @return JobType an instance of the job type with a complete hierarchy
     */
    public static JobType createMultiTaskJobType(Connection c, String jobId) throws SQLException
    {
        JobTypeReader jtr = new JobTypeReader(c, jobId, true);
        return jtr.getJobType();
    }

    /**
     * Method to retrieve a Job Type by performing job hierarchy introspection on a multi-task
     * job defined by the passed in job name and owner.
     *
     * @param c The JDBC connection
     * @param jName The job name
     * @param jOwner The job owner
     * @return JobType an instance of the job type with a complete hierarchy
     */

    public static JobType createMultiTaskJobType(Connection c, String jName, String jOwner) throws SQLException
    {
        JobTypeReader jtr = new JobTypeReader(c, jName, jOwner);
        return jtr.getJobType();
    }

    /**
     * Method to retrieve a Job Type with given job type name from the repository
     *
     * @param c The JDBC Connection.
     * @param jobTypeName The job type name
     * @return JobType the specified job type in java object form.
     */
    public static JobType createJobType(Connection c, String jobTypeName) throws SQLException
    {
        JobTypeReader jtr = new JobTypeReader(c, jobTypeName);
        return jtr.getJobType();
    }

    /**
     * Method to retrieve a Job Type with given job type name from the repository
     * 
     * @param c The JDBC Connection.
     * @param jobTypeName The job type name
     * @param major The major version number to pick.
     * @param minor1 The first minor number to pick 
     * @param minor2 The second minor number to pick
     * @return JobType the specified version of the job type in java form.
     */
    public static JobType createJobType(Connection c, String jobTypeName, int major, 
                                        int minor1, int minor2) 
        throws SQLException
    {
        JobTypeReader jtr = new JobTypeReader(c, jobTypeName, major, minor1, minor2);
        return jtr.getJobType();
    }

    private JobTypeReader(Connection c, String jobTypeName) throws SQLException
    {
        // Version 1.0.1 is passed as the default; constructTypeInfo overwrites all three version
        // fields with the values read from the repository.
        init(c, null, null, null, jobTypeName, 1, 0, 1);
        constructJobType();
    }

    private JobTypeReader(Connection c, String jobTypeName, int major,
                          int minor1, int minor2) throws SQLException
    {
        init(c, null, null, null, jobTypeName, major, minor1, minor2);
        constructJobType();
    }

    private JobTypeReader(Connection c, String jobId, boolean useJobId) throws SQLException
    {
        // The boolean only selects this constructor over the (name, owner) one with the same
        // String, String shape; its value is never read.
        init(c, jobId, null, null, null, 1, 0, 1);
        constructJobType();
    }

    private JobTypeReader(Connection c, String jobName, String owner) throws SQLException
    {
        init(c, null, jobName, owner, null, 1, 0, 1);
        constructJobType();
    }

    private void init(Connection c, String jobId, String jobName, String owner,
                      String jobTypeName, int major, int minor1, int minor2)
    {
        m_conn = c;
        m_jobID = jobId;
        m_jobName = jobName;
        m_jobOwner = owner;
        m_jobTypeName = jobTypeName;

        m_majorVersion = major;
        m_minorVersion1 = minor1;
        m_minorVersion2 = minor2;

        m_jobType = null;
        // Name-to-entity map used to resolve parents and origin steps while the execution plan is
        // read; it starts empty for each reader.
        m_stepMap = new HashMap();
    }

    private JobType getJobType()
    {
        return m_jobType;
    }

    /**
     * Constructs a job type. Calls the repository to retrieve the job type
     * information and the execution plan, then builds the job type from them.
     */
    private void constructJobType() throws SQLException
    {
        OracleCallableStatement s = null;
        ResultSet typeRS = null;
        ResultSet execPlanRS = null;

        try
        {
            s = (OracleCallableStatement)m_conn.prepareCall(s_getJobTypeInfo);
            s.setString(1, m_jobID);
            s.setString(2, m_jobName);
            s.setString(3, m_jobOwner);
            s.setString(4, m_jobTypeName);
            // Registering parameter 4 as an OUT parameter after setString keeps the bound input
            // value; it becomes an IN OUT bind.
            s.registerOutParameter(4, Types.VARCHAR);
            s.registerOutParameter(5, OracleTypes.CURSOR);
            s.registerOutParameter(6, OracleTypes.CURSOR);

            s.execute();

            // construct the repository-derived java representation of the job
            m_jobTypeName = s.getString(4); // the job type name is returned by the call
            typeRS = s.getCursor(5);
            execPlanRS = s.getCursor(6);
            constructTypeInfo(typeRS);
            // Type info must be built before the execution plan, since the plan needs m_jobType
            // and m_jobTypeId that constructTypeInfo sets; if typeRS has no row both stay null and
            // the plan is built against a null job type.
            constructExecPlan(execPlanRS);
        }
        finally
        {
            // clean up
            JDBCUtil.close(execPlanRS);
            JDBCUtil.close(typeRS);
            JDBCUtil.close(s);
        }
    }

    /**
     * Get the type level attributes of the top level job type and set up
     * the single target type if the job type is single target.
     *
     * @param typeRS The result set containing information about the job_type.
     * The result set should contain the following columns: job_type, job_type_id,
     * major_version, minor_version1, minor_version2, version, agent_bound,
     * editable, restartable, suspendable, default_target_type and single_target.
     * A JobType object will be instantiated by this method.
     */
    private void constructTypeInfo(ResultSet typeRS) throws SQLException
    {
        if(typeRS.next())
        {
            // Construct job type
            String jobType = typeRS.getString("job_type");
            String version = typeRS.getString("version");
            boolean agentBound = typeRS.getBoolean("agent_bound");
            boolean editable = typeRS.getBoolean("editable");
            boolean restartable = typeRS.getBoolean("restartable");
            boolean suspendable = typeRS.getBoolean("suspendable");
            m_jobType = new JobType(version, jobType, agentBound, editable, restartable, suspendable);

            /**
             * Target types are not part of the job types,
             * so default_target_type is not used here.
             *
             * The attribute "single_target" decides whether
             * this job is a multi target job or not.
             **/
            String defaultTargetType = typeRS.getString("default_target_type");
            boolean singleTarget = typeRS.getBoolean("single_target");

            m_jobTypeId = typeRS.getString("job_type_id");
            m_majorVersion = typeRS.getInt("major_version");
            m_minorVersion1 = typeRS.getInt("minor_version1");
            m_minorVersion2 = typeRS.getInt("minor_version2");

            // set the single target type.
            if(singleTarget)
            {
                String singleTargetType = null;
                PreparedStatement s1 = null;
                ResultSet targetRS = null;
                try
                {
                    s1 = m_conn.prepareStatement(s_getSingleTargetType);
                    s1.setString(1, m_jobTypeId);
                    targetRS = s1.executeQuery();
                    if(targetRS.next())
                    {
                        singleTargetType = targetRS.getString("single_target_type");
                    }
                    if(singleTargetType != null)
                    {
                        m_jobType.setSingleTarget(true, new String[]
                                                  { singleTargetType }, null);
                    }
                }
                finally
                {
                    JDBCUtil.close(s1,targetRS);
                }
            }
            else
                m_jobType.setSingleTarget(false, null, null);
        } // end of typeRS.next()
    }

    /**
     * Get the execution plan of the job type. This creates the nested
     * jobs and step sets of the job type together with their success,
     * failure and abort edges.
     *
     * @param execPlanRS The execution plan of the job type represented
     * as a cursor. The cursor should contain the following columns:
     * step_name, step_type, nested_job_type, nested_job_target_type,
     * incoming_edge_type, origin_step_name, origin_step_type, iterate_param,
     * stepset_name, stepset_status, command_name, all_targets and
     * flattened_targets.
     */
    private void constructExecPlan(ResultSet execPlanRS) throws SQLException
    {
        // get the column indices for each result set column
        int STEP_NAME_COL = execPlanRS.findColumn("step_name");
        int STEP_TYPE_COL = execPlanRS.findColumn("step_type");
        int NESTED_JOB_TYPE_COL = execPlanRS.findColumn("nested_job_type");
        int NESTED_JOB_TARGET_TYPE_COL = execPlanRS.findColumn("nested_job_target_type");
        int INCOMING_EDGE_TYPE_COL = execPlanRS.findColumn("incoming_edge_type");
        int ORIGIN_STEP_NAME_COL = execPlanRS.findColumn("origin_step_name");
        int ORIGIN_STEP_TYPE_COL = execPlanRS.findColumn("origin_step_type");
        int ITERATE_PARAM_COL = execPlanRS.findColumn("iterate_param");
        int STEPSET_COL = execPlanRS.findColumn("stepset_name");
        int STEPSET_STATUS_COL = execPlanRS.findColumn("stepset_status");
        int COMMAND_NAME_COL = execPlanRS.findColumn("command_name");
        int ALL_TARGETS_COL = execPlanRS.findColumn("all_targets");
        int FLATTENED_TARGETS_COL = execPlanRS.findColumn("flattened_targets");

        // keep around the flattening information
        String flattenStepsetName = null;
        int flattenIncomingEdgeType = -1;
        String flattenOriginStepName = null;
        int flattenOriginStepType = -1;

        while(execPlanRS.next())
        {
            // iterate through the rows in result set
            int stepType = 0;
            SchedulableEntity curEntity = null;
            String name = execPlanRS.getString(STEP_NAME_COL);
            stepType = execPlanRS.getInt(STEP_TYPE_COL);
            String nestedJobType = execPlanRS.getString(NESTED_JOB_TYPE_COL);
            String targetType = execPlanRS.getString(NESTED_JOB_TARGET_TYPE_COL);
            int incomingEdgeType = execPlanRS.getInt(INCOMING_EDGE_TYPE_COL);
            String originStepName = execPlanRS.getString(ORIGIN_STEP_NAME_COL);
            int originStepType = execPlanRS.getInt(ORIGIN_STEP_TYPE_COL);
            String iterateParam = execPlanRS.getString(ITERATE_PARAM_COL);
            String stepsetName = execPlanRS.getString(STEPSET_COL);
            String stepsetStatus = execPlanRS.getString(STEPSET_STATUS_COL);
            String stepCommand = execPlanRS.getString(COMMAND_NAME_COL);
            boolean hasAllTargets = execPlanRS.getBoolean(ALL_TARGETS_COL);
            boolean stepFlattened = execPlanRS.getBoolean(FLATTENED_TARGETS_COL);

            // establish stepset
            StepSet parent = null;
            // Parents and origins are looked up by name in m_stepMap, so the cursor must list a
            // stepset or origin step before any row that refers to it; otherwise the lookup yields
            // null.
            if(stepsetName != null)
            {
                parent = (StepSet)getEntity(stepsetName);
            }

            // establish origin stepname
            SchedulableEntity originStep = null;
            if(originStepName != null)
            {
                originStep = getEntity(originStepName);
            }

            // only step types 6, 12, 2 and 7 are expected; abort on anything else
            if(stepType == 6 ||
               stepType == 12 ||
               stepType == 2 ||
               stepType == 7)
            {
                // expected job step type
            }
            else
            {
                // unexpected job step type is met; should not occur...
                s_log.error("unexpected step type found " + stepType);
                throw new SQLException("unexpected step type found " + stepType);
            }

            if(stepType == 12)
            {
                // record the flattened information
                flattenStepsetName = stepsetName;
                flattenIncomingEdgeType = incomingEdgeType;
                flattenOriginStepName = originStepName;
                flattenOriginStepType = originStepType;
            }
            else if(stepType == 6 &&
                    originStepName != null &&
                    originStepName.equalsIgnoreCase(name) &&
                    originStepType == 12)
            {
                // this is an implicit iterative stepset, skip over
                if(s_log.isDebugEnabled())
                {
                    s_log.debug("JobTypeReader: skipping iterative parallel stepset entry, step=" + name);
                }
            }
            else if(stepType == 2 &&
                    stepsetName != null &&
                    stepsetName.equalsIgnoreCase(name) &&
                    originStepType == 6)
            {
                // this is an implicit serial / iterative stepset, skip over
                if(s_log.isDebugEnabled())
                {
                    s_log.debug("JobTypeReader: skipping serial stepset within itpl stepset entry, step=" + name);
                }
            }
            else
            {
                if(stepType == 7)
                {
                    // flatten out stepset if needed
                    if(flattenStepsetName != null)
                    {
                        parent = (StepSet)getEntity(flattenStepsetName);
                        flattenStepsetName = null; // reset
                    }

                    // flatten out edge if needed
                    if(flattenOriginStepName != null)
                    {
                        originStep = getEntity(flattenOriginStepName);
                        flattenOriginStepName = null; // reset
                        flattenOriginStepType = -1; // reset
                    }

                    // get targets and parameters and construct this job here
                    TargetList targets = null;
                    // With all_targets set the target list covers every target and no per-task
                    // target lookup is made.
                    if(hasAllTargets)
                    {
                        // Create a target list with all targets.
                        targets = new TargetList(m_jobType, true);
                    }
                    else
                    {
                        targets = new TargetList(m_jobType);

                        // need to retrieve the list of targets for this job using the job ID, job
                        // type, and
                        // tag provided
                        OracleCallableStatement getTargets = null;
                        try
                        {
                            getTargets = (OracleCallableStatement)m_conn.prepareCall(s_getTaskTargets);
                            getTargets.setString(1, m_jobID);
                            getTargets.setString(2, m_jobName);
                            getTargets.setString(3, m_jobOwner);
                            getTargets.setString(4, m_jobTypeName);
                            // The step name serves as the nested job's tag in the repository
                            // queries.
                            getTargets.setString(5, name); // name==tag
                            getTargets.registerOutParameter(6, OracleTypes.ARRAY, "MGMT_JOB_VECTOR_PARAMS");
                            getTargets.registerOutParameter(7, OracleTypes.ARRAY, "MGMT_JOB_VECTOR_PARAMS");
                            getTargets.execute();

                            ARRAY targetNames = getTargets.getARRAY(6);
                            // A null array from the call is treated as an empty list, so a task
                            // with no stored targets gets an empty TargetList.
                            String[] targetNameArray = new String[0];
                            if(targetNames != null)
                            {
                                targetNameArray = (String[])targetNames.getArray();
                            }

                            ARRAY targetTypes = getTargets.getARRAY(7);
                            String[] targetTypeArray = new String[0];
                            if(targetTypes != null)
                            {
                                targetTypeArray = (String[])targetTypes.getArray();
                            }

                            // both arrays are expected to hold the same number of items
                            for(int i = 0; i < targetNameArray.length; i++)
                            {
                                Target t = new Target(targetNameArray[i], targetTypeArray[i]);
                                targets.addTgt(t);
                            }
                        }
                        finally
                        {
                            JDBCUtil.close(getTargets);
                        }

                    }

                    ParameterList params = new ParameterList(m_jobType);

                    // need to retrieve the list of parameters for this job using the job type +
                    // tag provided
                    PreparedStatement getParams = null;
                    OracleResultSet paramRS = null;
                    try
                    {
                        getParams = m_conn.prepareStatement(s_getTaskParams);
                        getParams.setString(1, m_jobTypeId);
                        getParams.setString(2, name); // name == tag
                        paramRS = (OracleResultSet)getParams.executeQuery();
                        // Parameters are added in param_name order, as the query sorts them.
                        while(paramRS.next())
                        {
                            String pName = paramRS.getString(1);
                            int pType = paramRS.getInt(2);
                            Parameter p = null;
                            // Parameter type 1 is scalar (column 3), 0 is vector (column 4) and 2
                            // builds a value-less parameter; any other type is silently dropped.
                            if(pType == 1)
                            {
                                // scalar parameter
                                String pValue = paramRS.getString(3);
                                p = new Parameter(pName, pValue);
                            }
                            else if(pType == 0)
                            {
                                // vector parameter
                                ARRAY arr = paramRS.getARRAY(4);
                                // A vector row with a null array column gets an empty value list.
                                String[] values = new String[0];
                                if(arr != null)
                                    values = (String[])arr.getArray();
                                p = new Parameter(pName, values);
                            }
                            else if(pType == 2)
                            {
                                p = new Parameter(pName);
                            }

                            if(p != null)
                            {
                                params.addParameter(p);
                            }
                        }
                    }
                    finally
                    {
                        JDBCUtil.close(getParams, paramRS);
                    }

                    OverrideCreds overrideCreds = null;
                    PreparedStatement getTaskOverrideCreds = null;
                    ResultSet credRS = null;
                    try
                    {
                        // overrideable credentials for this job
                        getTaskOverrideCreds = m_conn.prepareStatement(s_getTaskOverrideCreds);
                        getTaskOverrideCreds.setString(1, m_jobTypeId);
                        getTaskOverrideCreds.setString(2, name); // name == tag
                        credRS = getTaskOverrideCreds.executeQuery();
                        while(credRS.next())
                        {
                            String target_name = credRS.getString(1);
                            String target_type = credRS.getString(2);
                            String container_location = credRS.getString(3);
                            String cred_set_name = credRS.getString(4);
                            String cred_guid = credRS.getString(5);
                            String pdp_data = credRS.getString(6);
                            CredSet curCredSet = new CredSet(cred_set_name, target_name, target_type);
                            // A failure to resolve the pdp data is swallowed so the credential set
                            // is still added without pdp values.
                            try
                            {
                                CredentialManager crdm = CredentialManager.getInstance();
                                CredRowRecord[] pdprows = crdm.getPdpValues(pdp_data);
                                curCredSet.setPdpValues(pdprows);
                            }
                            catch(CredException ce)
                            {
                                // credential errors leave the pdp values unset
                            }

                            PreparedStatement getTaskCredValues = null;
                            ResultSet credValuesRS = null;
                            try
                            {
                                getTaskCredValues = m_conn.prepareStatement(s_getTaskCredValues);
                                getTaskCredValues.setString(1, cred_guid);
                                credValuesRS = getTaskCredValues.executeQuery();

                                List credlist = new ArrayList();
                                while(credValuesRS.next())
                                {
                                    String value = null;
                                    String column_name = credValuesRS.getString(1);
                                    value = credValuesRS.getString(2);
                                    CredSetColumn csCol = new CredSetColumn(column_name, value);
                                    credlist.add((Object)csCol);
                                }

                                // Columns are set only when at least one row is found; with no
                                // credential column the set has no values, though it is still added.
                                if(credlist != null && credlist.size() > 0)
                                {
                                    CredSetColumn[] csArray = new CredSetColumn[credlist.size()];
                                    csArray = (CredSetColumn[])credlist.toArray(csArray);
                                    curCredSet.setValues(csArray);
                                }

                                // OverrideCreds is created lazily, so a job with no credential
                                // rows keeps no override creds at all.
                                if(overrideCreds == null)
                                    overrideCreds = new OverrideCreds();
                                overrideCreds.addCredSet(curCredSet);
                            }
                            finally
                            {
                                JDBCUtil.close(getTaskCredValues, credValuesRS);
                            }

                        }
                    }
                    finally
                    {
                        JDBCUtil.close(getTaskOverrideCreds, credRS);
                    }

                    if(s_log.isDebugEnabled())
                        s_log.debug("JobTypeReader: creating nested job " + name);

                    Job j = new Job(m_jobType, parent, name, stepType, params, targets);
                    j.setNestJobType(nestedJobType);
                    j.setTargetType(targetType);

                    if(overrideCreds != null)
                    {
                        j.setOverrideCreds(overrideCreds);
                    }

                    curEntity = j;
                }
                else
                {
                    if(s_log.isDebugEnabled())
                        s_log.debug("JobTypeReader: creating stepset " + name);
                    curEntity = new StepSet(m_jobType, parent, name, stepType);
                }

                // iterative case
                if(stepType == 6 && iterateParam != null)
                {
                    ((StepSet)curEntity).setIterateParams(iterateParam, null, true);

                }

                // record the stepset status, if one was provided.
                if(stepsetStatus != null)
                {
                    ((StepSet)curEntity).setStepsetStatus(stepsetStatus);
                }

                // A held incoming edge type replaces the row's own edge type; it is reset to -1
                // after every built entity, so it applies to only one entity.
                if(flattenIncomingEdgeType != -1)
                {
                    // flatten out incoming edge if we need to
                    incomingEdgeType = flattenIncomingEdgeType;
                }

                switch(incomingEdgeType)
                {
                    // An edge type of -1 marks the first stepset; the cast throws
                    // ClassCastException if that entity is a nested job.
                    case -1:
                        // no incoming edge: this is the first step set
                        m_jobType.setFirstStepSet((StepSet)curEntity);
                        break;

                    // Edge types 1, 2 and 6 are all treated as implicit edges with no origin step.
                    case 1:
                    case 2:
                    case 6:
                        curEntity.setImplicitEdge();
                        break;

                    case 7:
                        // For edge types 7, 8 and 9 originStep is the entity recorded under
                        // origin_step_name, possibly replaced by the flattened origin; it is null
                        // if no such name was recorded.
                        curEntity.setSuccessOfEntity((originStep));
                        break;

                    case 8:
                        curEntity.setFailureOfEntity((originStep));
                        break;

                    case 9:
                        curEntity.setAbortOfEntity((originStep));
                        break;

                    // Any other edge type stops the whole read; the exception propagates out of
                    // the factory methods and no JobType is returned.
                    default:
                        // unknown edge type
                        s_log.error("unexpected incoming edge type " + incomingEdgeType);
                        throw new SQLException("unexpected incoming edge type " + incomingEdgeType);
                }

                // reset the incoming edge type
                flattenIncomingEdgeType = -1;

                // record the curEntity for subsequent mentions
                if(curEntity != null)
                    putEntity(name, curEntity);
            }
        }
    }

    private SchedulableEntity getEntity(String name)
    {
        return (SchedulableEntity)m_stepMap.get(name);
    }

    private void putEntity(String name, SchedulableEntity e)
    {
        // maintain the invariant, only memorize the first insertion
        SchedulableEntity curEntity = (SchedulableEntity)m_stepMap.get(name);
        if(curEntity == null)
            m_stepMap.put(name, e);
    }

    // Test fodder.
    public static void main(String[] args)
    {
        // Six arguments are required; fewer print the usage line and exit with status 1, while any
        // failure after that exits with status 2.
        if(args.length < 6)
        {
            System.err.println("usage: java JobTypeReader repHost repPort repSid repUser repPassword jobId");
            System.exit(1);
        }

        String repHost = args[0];
        String repPort = args[1];
        String repSid = args[2];
        String repUser = args[3];
        String repPassword = args[4];
        String jobId = args[5];

        try
        {
            BasicConfigurator.configure();

            // make a JDBC connection to the repository
            Class.forName("oracle.jdbc.OracleDriver");
            String connectString = "jdbc:oracle:thin:@" + repHost + ":" + repPort + ":" + repSid;
            Connection conn = DriverManager.getConnection(connectString, repUser, repPassword);

            // Construct the job type
            JobType jt = JobTypeReader.createMultiTaskJobType(conn, jobId);

            // Output the job type in XML format
            XmlPrintWriter xpw = new XmlPrintWriter(new java.io.FileOutputStream(jt.getName().
                                                                                 toLowerCase() +
                                                                                 ".xml"));
            jt.printXml(xpw);
            xpw.flush();
            xpw.close();
        }
        catch(Exception ex)
        {
            System.err.println("caught exception ex " + ex.toString());
            ex.printStackTrace();
            System.exit(2);
        }
    }

    // DATA
    private Connection m_conn;
    private String m_jobID;
    private String m_jobName;
    private String m_jobOwner;
    private String m_jobTypeName;
    private String m_jobTypeId;
    private int m_majorVersion;
    private int m_minorVersion1;
    private int m_minorVersion2;
    private JobType m_jobType;
    private Map m_stepMap;

    // Used by this class
    private static final Category s_log = Category.getInstance("em.jobs");
    private static final String s_getJobTypeInfo = "BEGIN MGMT_JOB_ENGINE.get_multi_task_job_type_info(?, ?, ?, ?, ?, ?); END;";
    private static final String s_getSingleTargetType = "select single_target_type from mgmt_job_single_target_types where job_type_id=?";
    private static final String s_getTaskTargets = "BEGIN MGMT_JOB_ENGINE.get_nested_job_targets(?, ?, ?, ?, ?, ?, ?); END;";
    private static final String s_getTaskOverrideCreds = "select decode(target_name, '<0>', null, target_name), target_type, container_location, credential_set_name, credential_guid,pdp_data from mgmt_nested_job_cred_info where job_type_id=? and nested_job_name=? ";
    private static final String s_getTaskCredValues = "select credential_set_column, decode(credential_value, null, null, decrypt(credential_value)) from mgmt_credentials2 where credential_guid = ?";
    private static final String s_getTaskParams = "select param_name, parameter_type, MGMT_JOB_ENGINE.decrypt_scalar(encrypted, scalar_value), MGMT_JOB_ENGINE.decrypt_vector(encrypted, vector_value) from mgmt_job_step_params where job_type_id=? and step_name=? order by param_name";

}
