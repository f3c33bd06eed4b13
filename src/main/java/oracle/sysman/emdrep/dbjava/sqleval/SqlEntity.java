/*
 * Holds the identity and statistics of one SQL statement, together with the problems found against
 * it during SQL evaluation. Numeric counters start at -1 to mean not set. The derived getters near
 * the end (per-execution times, wait ratio, rows per fetch and so on) test those sentinels and
 * return 0.0 rather than divide by zero or use an unset value. Each public constructor fills a
 * different part of the identity: address, hash value and child number; signature, plan hash,
 * child number, hash value and address; digest and child number; or just the text.
 * SqlEntityComparator orders instances by hash value, address and child number, and clone gives a
 * shallow copy.
 */
package oracle.sysman.emdrep.dbjava.sqleval;

import java.util.ArrayList;
import java.util.ListIterator;

public class SqlEntity implements Cloneable
{
	//======================= Member Variables ====================
    protected String m_sqlText;
    protected String m_digest;
    /**
     * -1 marks counters and ids that were never set; the derived getters below treat negative
     * values as missing.
     */
    protected int    m_commandType = -1;
    /**
     * Address and hash value start empty rather than null; the full constructor keeps the empty
     * address when it is passed a null one.
     */
    protected String m_address     = "";
    protected String m_hashValue    = "";
    protected int    m_childNum = -1;
    
    protected String m_application = "";
    protected String m_action      = "";
    protected String m_module      = "";
    protected String m_parsingUser = "";
    protected String m_parsingSchema = "";
    protected int    m_parsingUserId = -1;
    protected int    m_parsingSchemaId = -1;
    protected String m_executingUser = "";
    protected String m_optimizerMode = "";
    protected long   m_sharableMem = -1;
    protected long   m_executions = -1;
    protected long   m_parseCalls = -1;
    protected int    m_openVersions = -1; 
    protected long   m_diskReads = -1;
    protected long   m_bufferGets = -1;
    protected long   m_rowsProcessed = -1;
    protected int    m_sorts = -1;
    protected int    m_sid = -1;
    protected int    m_sessSerial = -1;
    
    //Metric use case variables
    //=========================
    protected int          m_severity = -1; //severity of thresholds
    protected String       m_problemStatus = ""; //status of problem

    //vars for calculated metrics
    protected long   m_planHashValue = -1;
    /**
     * Per-execution and percentage values are only stored as given to their setters; nothing in
     * this class computes them from the raw counters.
     */
    protected long   m_diskReadsPerExec = -1;
    protected long   m_bufGetsPerExec = -1;
    /**
     * Percentages default to 0.0 rather than the -1 used for counters.
     */
    protected double m_percentDiskReads = 0.0;
    protected double m_percentBufGets = 0.0;
    protected long   m_cpuTime = -1; // microseconds
    protected long   m_elapsedTime = -1; // microseconds
    protected int    m_sqlTextLength = -1;
    protected double m_percentElapsedTime = 0.0;
    protected SqlPlanStepEntity m_plan = null;
    /**
     * Problems are appended with no duplicate check, and findSqlProblem scans this list in
     * insertion order.
     */
    protected ArrayList m_sqlProblems = new ArrayList(); //list of problems related to a SQL
    protected int    m_loads = -1;
    protected int    m_invalidations = -1;
    protected String m_lastLoadTime = "";
    protected String m_signature; //SQL signature, also returned as the SQL id
    /**
     * The three wait totals have no -1 default, so an unset value reads as 0.
     */
    protected long   m_ioWait;
    protected long   m_ccWait;
    protected long   m_apWait;
    
    protected long   m_fetches = -1;
    protected String m_sqlProfile = "";
    protected String m_sqlProfileStatus = "";
    protected String m_sqlProfileCategory = "";

    /**
     * Not callable from outside, so every instance comes from one of the constructors below, each
     * of which sets only part of the identity.
     */
    private SqlEntity()
    {
    }

    
    /**
     * Identity by address, hash value and child number, the three keys SqlEntityComparator sorts
     * on; signature and plan hash stay unset.
     */
    public SqlEntity( String address, String hashValue, int childNum )
    {
        m_address      = address;
        m_hashValue    = hashValue;
        m_childNum      = childNum;
    }

    
    // full constructor
    public SqlEntity(final String signature, final long planHashValue,
            final int childNumber, final String sqlhashValue,
            final String sqlAddress)
    {
        m_signature    = signature;
        m_planHashValue  = planHashValue;
        m_childNum       = childNumber;
        m_hashValue      = sqlhashValue;
        
        // A null address leaves the empty default in place, so the comparator's address step still
        // sees a string.
        if (sqlAddress != null)
        {
            m_address = sqlAddress;
        }
    }

    
    /**
     * Identity by digest and child number; address and hash value keep their empty defaults, so
     * the comparator orders such entities by child number alone.
     */
    public SqlEntity( String digest, int child_number )
    {
        m_digest    = digest;
        m_childNum = child_number;
    }
    
    /**
     * Only the text is set; child number stays -1.
     */
    public SqlEntity( String sqlText )
    {
        m_sqlText = sqlText;
    }
    
    public String getSqlText()
    {
        return m_sqlText;
    }
    
    public void setSqlText( String sqlText )
    {
        m_sqlText = sqlText;
    }

    public String getDigest()
    {
        return m_digest;
    }
    
    public int getCommandType()
    {
        return m_commandType;
    }
    
    public void setCommandType( int commandType )
    {
        m_commandType = commandType;
    }
    
    
    
    public String getAddress()
    {
        return m_address;
    }
    
    public void setAddress( String address )
    {
        m_address = address;
    }

    
    public String getHashValue()
    {
        return m_hashValue;
    }
    
    public void setHashValue( String hashValue )
    {
        m_hashValue = hashValue;
    }

    
    public int getChildNumber()
    {
        return m_childNum;
    }
    
        
    public String getSignature()
    {
        return m_signature;
    }
    
    /**
     * Same value as getSignature; both read m_signature.
     */
    public String getSqlId()
    {
        return m_signature;
    }
    
    public long getPlanHashValue()
    {
        return m_planHashValue;
    }
    
    public void setPlanHashValue( final long planHashValue )
    {
        this.m_planHashValue = planHashValue;
    }
    
    
    public void removeAllSqlProblems() {
        m_sqlProblems.clear();
    }
    
    public void addSqlProblem(SqlProblem problem) {
        m_sqlProblems.add(problem);
    }
    
    /**
     * Returns the live list, not a copy, so changes made through it show in this entity and in any
     * clone that shares it.
     */
    public ArrayList getSqlProblems() {
        return m_sqlProblems;
    }
    
    /**
     * Linear scan returning the first problem whose class code, severity and derived value all
     * match exactly with ==, or null when none does; if the same problem was added twice, the
     * earlier entry is returned.
     */
    public SqlProblem findSqlProblem(int problemClassCode, double severity, double derivedValue) {
        SqlProblem p;
        for (final ListIterator i=m_sqlProblems.listIterator(); i.hasNext();) {
            p = (SqlProblem)i.next(); 
            if (p.getProblemClassCode() == problemClassCode &&
                    p.getProblemSeverity() == severity &&
                        p.getProblemDerivedValue() == derivedValue) {
                return p;
            }
        }
        return null;
    }
    
    public long getDiskReadsPerExec() {
        return m_diskReadsPerExec;
    }
    
    public void setDiskReadsPerExec(final long diskReadsPerExec) {
        this.m_diskReadsPerExec = diskReadsPerExec;
    }
    
    public long getBufferGetsPerExec() {
        return m_bufGetsPerExec;
    }
    
    public void setBufferGetsPerExec(final long bufGetsPerExec) {
        this.m_bufGetsPerExec = bufGetsPerExec;
    }

    public double getPercentDiskReads() {
        return m_percentDiskReads;
    }
    
    public void setPercentDiskReads(final double percentDiskReads) {
        this.m_percentDiskReads = percentDiskReads;
    }
    
    public double getPercentElapsedTime() {
        return m_percentElapsedTime;
    }
    
    public void setPercentElapsedTime(final double percentElapsedTime) {
        this.m_percentElapsedTime = percentElapsedTime;
    }

    public double getPercentBufferGets() {
        return m_percentBufGets;
    }
    
    public void setPercentBufferGets(final double percentBufGets) {
        this.m_percentBufGets = percentBufGets;
    }
    
    public long getCpuTime() {
        return m_cpuTime;
    }
    
    public void setCpuTime(final long cpuTime) {
        this.m_cpuTime = cpuTime;
    }

    public long getElapsedTime() {
        return m_elapsedTime;
    }
    
    public void setElapsedTime(final long elapsedTime) {
        this.m_elapsedTime = elapsedTime;
    }

    public int getSqlTextLength() {
        return m_sqlTextLength;
    }
    
    public void setSqlTextLength(final int length) {
        this.m_sqlTextLength = length;
    }    
    
    public SqlPlanStepEntity getPlan()
    {
        return m_plan;
    }
    
    public void setPlan( SqlPlanStepEntity plan )
    {
        m_plan = plan;
    }
    
    /**
     * The getters for application, action and module map null to empty, and the matching setters
     * map a lone space to empty, so a blank value and a missing one read the same.
     */
    public String getApplication() {
        return m_application == null ? "" : m_application;
    }
    
    public void setApplication( String application )
    {
    	m_application = " ".equals(application) ? "": application;
    }
    
    public String getAction() {
        return m_action == null ? "" : m_action;
    }
    
    public void setAction( String action )
    {
        m_action = " ".equals(action) ? "": action;
    }
    
    public String getModule() {
        return m_module == null ? "" : m_module;
    }
    
    public void setModule( String module )
    {
        m_module = " ".equals(module) ? "": module;
    }
    
    /**
     * Falls back to the parsing schema only when the user is null; an empty user is returned as
     * is, unlike getParsingSchema, which also falls back on empty.
     */
    public String getParsingUser() {
        return m_parsingUser != null ? m_parsingUser : m_parsingSchema;
    }
    public void setParsingUser( String parsingUser )
    {
        m_parsingUser = parsingUser;
    }
    
    public int getParsingUserId() {
        return m_parsingUserId;
    }
    public void setParsingUserId( int id )
    {
    	m_parsingUserId = id;
    }
    
    public String getExecutingUser() {
        return m_executingUser;
    }
    
    public void setExecutingUser( String executingUser )
    {
        m_executingUser = executingUser;
    }
    
    public String getOptimizerMode() {
        return m_optimizerMode;
    }
    
    public void setOptimizerMode( String optimizerMode )
    {
        m_optimizerMode = optimizerMode;
    }
    
    public int getLoads() {
        return m_loads;
    }
    
    /**
     * Unlike the other setters it returns the value just stored.
     */
    public int setLoads( int loads )
    {
        return m_loads = loads;
    }
    
    public int getInvalidations() {
        return m_invalidations;
    }
    
    public void setInvalidations( int invalidations )
    {
        m_invalidations = invalidations;
    }
    
    public String getLastLoadTime() {
        return m_lastLoadTime;
    }
    
    public void setLastLoadTime( String lastLoadTime )
    {
        m_lastLoadTime = lastLoadTime;
    }

    public long getFetches() {
        return m_fetches;
    }
    
    public void setFetches(final long fetches) {
        this.m_fetches = fetches;
    }

    /**
     * Hint set and SQL profile share one field, so setHintsetApplied and setSqlProfile overwrite
     * each other.
     */
    public String getHintsetApplied() {
        return m_sqlProfile;
    }
    
    public void setHintsetApplied( String sqlProfile )
    {
        m_sqlProfile = sqlProfile;
    }

    public String getSqlProfile() {
        return m_sqlProfile;
    }
    
    public void setSqlProfile(final String sqlProfile) {
        this.m_sqlProfile = sqlProfile;
    }

    public String getSqlProfileStatus() {
        return m_sqlProfileStatus;
    }
    
    public void setSqlProfileStatus(final String status) {
        this.m_sqlProfileStatus = status;
    }

    public String getSqlProfileCategory() {
        return m_sqlProfileCategory;
    }
    
    public void setSqlProfileCategory(final String category) {
        this.m_sqlProfileCategory = category;
    }    
    
    /**
     * Schema wins unless null or empty, then the parsing user, then empty: schema "" with user
     * "APP" gives "APP", and both null gives "".
     */
    public String getParsingSchema() {
        return m_parsingSchema == null || m_parsingSchema.length() == 0  ? (m_parsingUser == null ? ""  : m_parsingUser) : m_parsingSchema;
    }
    public void setParsingSchema( String parsingSchema )
    {
        m_parsingSchema = parsingSchema;
    }
    public int getParsingSchemaId() {
        return m_parsingSchemaId;
    }
    public void setParsingSchemaId( int id )
    {
    	m_parsingSchemaId = id;
    }

    
    public long getSharableMem() {
        return m_sharableMem;
    }
    
    public void setSharableMem( long sharableMem )
    {
        m_sharableMem = sharableMem;
    }
    
    public long getExecutions() {
        return m_executions;
    }
    
    public void setExecutions( long executions )
    {
        m_executions = executions;
    }
    
    public long getParseCalls() {
        return m_parseCalls;
    }
    
    public void setParseCalls( long parseCalls )
    {
        m_parseCalls = parseCalls;
    }

    
    public int getOpenVersions() {
        return m_openVersions;
    }
    
    public void setOpenVersions( int versions )
    {
        m_openVersions = versions;
    }
    
    public long getDiskReads() {
        return m_diskReads;
    }
    
    public void setDiskReads( long diskReads )
    {
        m_diskReads = diskReads;
    }

    
    public long getBufferGets() {
        return m_bufferGets;
    }
    
    public void setBufferGets( long bufferGets )
    {
        m_bufferGets = bufferGets;
    }

    
    public long getRowsProcessed() {
        return m_rowsProcessed;
    }
    
    public void setRowsProcessed( long rowsProcessed )
    {
        m_rowsProcessed = rowsProcessed;
    }

    
    public int getSorts() {
        return m_sorts;
    }
    
    public void setSorts( int sorts )
    {
        m_sorts = sorts;
    }

    public int getSid() {
        return m_sid;
    }
    
    public void setSid( final int sid)
    {
        this.m_sid = sid;
    }
   
    public int getSessionSerialNumber() {
        return m_sessSerial;
    }
    
    public void setSessionSerialNumber( final int sessSerial)
    {
        this.m_sessSerial = sessSerial;
    }

    public int getSeverity() {
        return m_severity;
    }
    
    public void setSeverity( int severity )
    {
        m_severity = severity;
    }

    public String getProblemStatus() {
        return m_problemStatus;
    }
    
    public void setProblemStatus( String problemStatus )
    {
        m_problemStatus = problemStatus;
    }

    public long getIOWait() {
	    return m_ioWait;
    }
    
    public void setIOWait(long m_ioWait) {
	    this.m_ioWait = m_ioWait;
    }

    public long getCCWait() {
        return m_ccWait;
    }
    
    public void setCCWait(long m_ccWait) {
        this.m_ccWait = m_ccWait;
    }

    public long getAPWait() {
        return m_apWait;
    }
    
    public void setAPWait(long appWait) {
        this.m_apWait = appWait;
    }
    
    // ======================= custom attribute ============
    /**
     * @return Returns the elapsed time per execution in seconds.
     */
    public double getElapsedTimeInSecPerExec()
    {
        double value = 0.0;
        // Elapsed time is in microseconds: dividing by executions and by 1000 gives milliseconds,
        // rounding keeps whole milliseconds, and the last division gives seconds with three
        // decimals. Example: 5,000,000 over 3 executions is 1666.67 ms, rounded to 1667, returned
        // as 1.667. No executions or an unset time returns 0.0.
        if ((m_executions > 0) && (m_elapsedTime >= 0))
        {
            value = ((double)m_elapsedTime) / ((double)m_executions) / 1000.0;
            value = Math.round(value);
            value = value / 1000;
        }
        return value;
    }

    /**
     * @return Returns the cpu time per execution in seconds.
     */
    public double getCpuTimeInSecPerExec()
    {
        double value = 0.0;
        // Same steps as the elapsed-time version: 2,500,000 microseconds of CPU over 4 executions
        // is 625 ms, returned as 0.625.
        if ((m_executions > 0) && (m_cpuTime >= 0))
        {
            value = ((double)m_cpuTime) / ((double)m_executions) / 1000.0;
            value = Math.round(value);
            value = value / 1000;
        }
        return value;
    }

    public double getWaitRatio() {
        double value = 0.0;
        // Fraction of elapsed time not spent on CPU, rounded to three decimals: elapsed 2000 and
        // CPU 500 give 1500 / 2000 = 0.75. A zero or unset elapsed time returns 0.0 instead of
        // dividing by zero.
        if ((m_elapsedTime > 0) && (m_cpuTime >= 0))
        {
            value = (((double)(m_elapsedTime - m_cpuTime)) / 
                        ((double)m_elapsedTime));
            value = Math.round(value*1000);
            value = value / 1000;
        }
        return value;
    }

    public double getRowsPerFetch() {
        double value = 0.0;
        // Rounded to one decimal by scaling by 10: 25 rows over 4 fetches is 6.25, and 62.5 rounds
        // to 63, giving 6.3. Zero or unset fetches return 0.0.
        if ((m_rowsProcessed >= 0) && (m_fetches > 0))
        {
            value = (((double)m_rowsProcessed) / ((double)m_fetches));
            value = Math.round(value*10);
            value = value / 10;
        }
        return value;
    }
    
    public double getRowsPerExec() {
        double value = 0.0;
        // Same one-decimal rounding with executions as the divisor: 7 rows over 2 executions gives
        // 3.5.
        if ((m_rowsProcessed >= 0) && (m_executions > 0))
        {
            value = (((double)m_rowsProcessed) / ((double)m_executions));
            value = Math.round(value*10);
            value = value / 10;
        }
        return value;
    }    
    
    public double getExecPerParse() {
        double value = 0.0;
        // Executions per parse call to one decimal: 10 executions over 3 parses is 3.33, giving
        // 3.3. Zero or unset parse calls return 0.0.
        if ((m_parseCalls > 0) && (m_executions >= 0))
        {
            value = (((double)m_executions) / ((double)m_parseCalls));
            value = Math.round(value*10);
            value = value / 10;
        }
        return value;
    }
    
    /**
     * Object.clone copies fields one by one, so the problem list and the plan object are shared
     * with the original, and adding a problem to either shows in both. The catch leaves the result
     * null if super.clone throws.
     */
    public Object clone() {
        Object clone = null;
        try
        {
          clone = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return clone;
    }      
}
