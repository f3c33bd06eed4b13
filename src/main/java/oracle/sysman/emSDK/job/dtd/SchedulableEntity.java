/*
 * Models one node of a job's execution plan (a step, a stepset or a job) and wires it into a graph
 * while the job definition is parsed from SAX attributes. Each entity records one incoming edge,
 * held as an edge type plus an originating entity, and up to three outgoing
 * successOf/failureOf/abortOf links on the origin. init, or the edge setters, compute that edge
 * either implicitly from the parent stepset's type and its current last step, or explicitly from a
 * named sibling looked up in the JobType registry. The entity is then registered in JobType and
 * added to its parent stepset, in that order. Origins must be registered before anything
 * references them. Accumulated ParamInfo objects are later emitted as XML or SQL, and static
 * helpers turn type and status codes into localized text.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*******************************************************************************
 NOTES
    This object represents a schedulable entity: a step, a stepset or a job
    Each of these schedulable entity is linked according to its originating step
    The representation is an object oriented composite pattern
 ******************************************************************************/

public abstract class SchedulableEntity
{

    // Attribute names in the DTD

    public static final String ATTR_ID         = "ID";

    /**
     * Holds the stepset qualifier; getType reads it only when the tag is "stepset", so it is
     * ignored for steps and jobs.
     */
    public static final String ATTR_type       = "type";

    /**
     * successOf, failureOf and abortOf name the three explicit edge attributes; init rejects an
     * element that sets more than one of them.
     */
    public static final String ATTR_successOf  = "successOf";

    public static final String ATTR_failureOf  = "failureOf";

    public static final String ATTR_abortOf  = "abortOf";

    /**
     * Must be non-empty on every immediate child of a switch stepset and absent everywhere else.
     */
    public static final String ATTR_switchCaseVal = "switchCaseVal";
    
    /**
     * Accepts only the exact strings held in RESTART_FAILURE_STR and RESTART_ALWAYS_STR; any other
     * value makes parsing fail.
     */
    public static final String ATTR_RESTART_MODE = "restartMode";
    

    // Constants
    private static final Category m_log        = Category.getInstance("em.jobs");

    public static final String    endl         = "\n";

    /**
     * getType compares the element name against these three tag names with case-sensitive equals,
     * so any other tag raises "Unknown tag".
     */
    public static final String    STEPSET_TAGNAME = "stepset";
    
    public static final String    JOB_TAGNAME     = "job";
    
    public static final String    STEP_TAGNAME    = "step";
    
    /**
     * Allowed values of the type attribute on a stepset; getType maps each one to the matching
     * TYPE_*_STEPSET code.
     */
    public static final String    ATTR_SERIAL_STEPSET = "serial";
    
    public static final String  ATTR_SWITCH_STEPSET = "switch";

    public static final String    ATTR_PARALLEL_STEPSET = "parallel";
    
    public static final String  ATTR_ITERATIVE_SERIAL_STEPSET = "iterativeSerial";
    
    public static final String  ATTR_ITERATIVE_PARALLEL_STEPSET = "iterativeParallel";

    // Types
    private static final int      NUM_TYPES = 12;
    
    /**
     * getType can produce only codes 1 through 7; codes 8 to 13 reach m_type only through the
     * constructor that takes an int type.
     */
    public static final int       TYPE_STEP    = 1;

    public static final int       TYPE_SERIAL_STEPSET = 2;

    public static final int       TYPE_SWITCH_STEPSET = 3;
    
    public static final int       TYPE_PARALLEL_STEPSET = 4;

    public static final int  TYPE_ITERATIVE_SERIAL_STEPSET = 5;

    public static final int  TYPE_ITERATIVE_PARALLEL_STEPSET = 6;

    public static final int       TYPE_JOB     = 7;

    public static final int       TYPE_PARAMSRC = 8;
    
    public static final int TYPE_PARAMSRC_RESTART = 9;

    public static final int TYPE_START_WAIT_STEP = 10;

    public static final int TYPE_GRACE_WAIT_STEP = 11;

    public static final int TYPE_FLATTEN_TARGETS_STEP = 12;

    public static final int TYPE_PARAMSRC_RESTART_EXEC = 13;

    
    // Edge types
    private static final int      NUM_EDGE_TYPES = 9;
    
    /**
     * setImplicitEdgeType assigns only SERIAL_BEGIN, SERIAL_END, SWITCH_BEGIN and PARALLEL_BEGIN,
     * and iterative stepsets reuse the serial pair.
     */
    public static final int        EDGE_TYPE_SERIAL_BEGIN = 1;

    public static final int        EDGE_TYPE_SERIAL_END = 2;

    public static final int       EDGE_TYPE_SWITCH_BEGIN = 3;

    public static final int      EDGE_TYPE_PARALLEL_BEGIN = 4;

    public static final int        EDGE_TYPE_ITERATIVE_SERIAL_BEGIN = 5;

    public static final int        EDGE_TYPE_ITERATIVE_PARALLEL_BEGIN = 6;

    /**
     * Codes 7 to 9 mark explicit edges; validate treats any positive edge code as explicit and -1
     * as a request for the implicit edge.
     */
    public static final int        EDGE_TYPE_SUCCESSOF_END    = 7;

    public static final int        EDGE_TYPE_FAILUREOF_END    = 8;

    public static final int        EDGE_TYPE_ABORTOF_END    = 9;	
    
    // Jobs status
    
    public static final int JOB_STATUS_ACTIVE = 0;
    
    public static final int JOB_STATUS_SUSPENDED = 1;
    
    public static final int JOB_STATUS_STOPPED = 2;
    
    public static final int JOB_STATUS_REASSIGNED = 3;
    
    public static final int JOB_STATUS_EXPIRED = 4;
    
    public static final int JOB_STATUS_DELETE_PENDING = 5;
    
    // step status
    public static final int       STATUS_SCHEDULED =  1;
    public static final int       STATUS_EXECUTING =  2;
    public static final int       STATUS_ABORTED   =  3;
    public static final int       STATUS_FAILED    =  4;
    public static final int       STATUS_COMPLETED =  5;    
    public static final int       STATUS_SUSPENDED_USER = 6;
    public static final int       STATUS_SUSPENDED_AGENT_DOWN = 7;
    public static final int       STATUS_STOPPED = 8;
    public static final int       STATUS_SUSPENDED_LOCK = 9;
    public static final int       STATUS_SUSPENDED_EVENT = 10;
    public static final int       STATUS_SUSPENDED_BLACKOUT = 11;
    public static final int       STATUS_STOP_PENDING = 12;
    public static final int       STATUS_SUSPEND_PENDING =13;
    public static final int STATUS_INACTIVE = 14;
    public static final int      STATUS_QUEUED          = 15;
    public static final int  STATUS_WAITING = 17; 
    public static final int       STATUS_SKIPPED      = 18;
    public static final int STATUS_DELETE_PENDING = 19;
    public static final int STATUS_REASSIGNED = 20;
    public static final int STATUS_SUSPENDED_CREDS = 21;
    
    /**
     * Shares the value 2 with STATUS_EXECUTING, so getNLSStatus reports a retrying step with the
     * executing text.
     */
    public static final int STATUS_RETRYING       =  2;
    public static final int       STATUS_FAILURE_RETRIED = 16; 
    
    // status for stepsets
    public static final int    STATUS_BUCKET_SCHEDULED = -1;
    /**
     * Negative so they cannot collide with step status codes; getNLSStatus maps OK to the
     * completed text and RUNNING to the executing text.
     */
    public static final int    STATUS_BUCKET_RUNNING = -2;
    public static final int    STATUS_BUCKET_SUSPENDED = -6;
    public static final int    STATUS_BUCKET_OK = -5;
    public static final int    STATUS_BUCKET_PROBLEM = -4;    
    
    // status for bucket and schedstat
    public static final int    STATUS_BUCKET_SCHEDULED_2 = -100;
    /**
     * getNLSStatus has no case for this second bucket family, so each of these values resolves to
     * the STATUS_UNKNOWN message.
     */
    public static final int    STATUS_BUCKET_RUNNING_2 = -200;
    public static final int    STATUS_BUCKET_SUSPENDED_2 = -300;
    public static final int    STATUS_BUCKET_OK_2 = -400;
    public static final int    STATUS_BUCKET_PROBLEM_2 = -500;        

    /**
     * getNLSStatus maps FILTER_ACTIVE to the STATUS_BUCKET_ACTIVE key; FILTER_ALL has no case and
     * falls to STATUS_UNKNOWN.
     */
    public static final int STATUS_BUCKET_FILTER_ACTIVE = -990;

    public static final int STATUS_BUCKET_FILTER_ALL = -999;

    // restart mode
    public static final int	RESTART_FAILURE = 1;
    /**
     * m_restartMode starts at RESTART_FAILURE, so an element without a restartMode attribute keeps
     * failure-only restart.
     */
    public static final int	RESTART_ALWAYS = 2;
    
    // restart mode string
    static final String RESTART_FAILURE_STR = "failure";
    static final String RESTART_ALWAYS_STR = "always";
    
    
    // Trust
    public static final int TRUST_UNDEFINED = -1;
    public static final int TRUSTED = 1;
    public static final int UNTRUSTED = 0;

    // Instance variables
    protected String              m_name = null;

    /**
     * Stays -1 until a constructor or validate assigns a type.
     */
    protected int                 m_type = -1;

    protected String              m_tagName = null;

    protected String           m_switchCaseVal =  null;
    
    /**
     * -1 means no incoming edge, as for a top-level job that has no parent stepset.
     */
    protected int                 m_incomingEdgeType = -1;
 
    /**
     * Points at the parent stepset for BEGIN edges, the previous sibling for SERIAL_END, and the
     * referenced sibling for explicit edges.
     */
    protected SchedulableEntity   m_originatingEntity = null;
    
    /**
     * Acts as the name registry used to resolve successOf/failureOf/abortOf references, and also
     * supplies the display info used for NLS lookups.
     */
    protected JobType             m_jobType = null;
    
    /**
     * Each outgoing link is set at most once; a second successor of the same kind makes the
     * matching setOutgoing method throw.
     */
    protected SchedulableEntity      m_outgoingSuccessOfEntity = null;
    
    protected SchedulableEntity      m_outgoingFailureOfEntity = null;
    
    protected SchedulableEntity      m_outgoingAbortOfEntity = null;
    
    protected int                 m_restartMode = RESTART_FAILURE;
    
    /**
     * Null for a top-level entity; such an entity gets no implicit edge and always fails the
     * sibling check for explicit edges.
     */
    protected StepSet m_parentStepset = null;    
    
    /**
     * ParamInfo objects kept in insertion order; printXml and writeSQL both walk them in that
     * order.
     */
    protected Vector       m_paramInfos = new Vector();    

    /**
     * Column-list prefix of an INSERT naming 24 columns of mgmt_job_execplan with no VALUES
     * clause, so any text appended must supply values in exactly this column order.
     */
    protected static final String SQL = "INSERT INTO mgmt_job_execplan(job_type_id, step_name, step_type, nested_job_type, nested_job_target_type, incoming_edge_type, origin_step_name, origin_step_type, switch_var_name, switch_var_index, switch_case_val, iterate_param, iterate_param_filter, num_children, stepset_name, stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure,step_nlsid ,step_default,trusted) ";

	/**
	 * Returns null when there is no job type or the job type has no display info; callers must
	 * handle both cases.
	 */
	public ArrayList getStepDisplayInfo() {
		if ( m_jobType != null && m_jobType.getDisplayInfo() != null )
			return m_jobType.getDisplayInfo().getStepDisplayInfo();

		return null;
	}
    
    /**
     * Scans the step display info list linearly and returns the NLS value of the first entry whose
     * ID equals m_name; it returns null when the list is missing, the name is null or nothing
     * matches.
     */
    protected NlsValue getNlsValue()
    {
            ArrayList arlist_stepDisplayInfo_Container = getStepDisplayInfo();
            
            if(arlist_stepDisplayInfo_Container != null)
            {
                    for (int loopCounter = 0; loopCounter < arlist_stepDisplayInfo_Container.size(); loopCounter++)
                    {
                            StepDisplayInfo lStepDisplayInfo = (StepDisplayInfo)arlist_stepDisplayInfo_Container.get(loopCounter);
                            if (( lStepDisplayInfo != null ) && (m_name != null) &&        (m_name.equals(lStepDisplayInfo.getStepDisplayInfoID())) )
                            {
                                    return lStepDisplayInfo.getNlsValue();
                            }
                    }
            }
            
            return null;
    }
    

        
            	/**
            	 * Leaves m_name and m_tagName null and m_type at -1; init fills them through
            	 * validate before any edge is computed.
            	 */
            	public SchedulableEntity(JobType jobType, StepSet parentStepSet) {
			      m_jobType = jobType;
                m_parentStepset = parentStepSet;    
                }
                
                /**
		 * constructor
		 * @param jobType the job type object reachable from the step being constructed, but also accessible from its owner
		 * @param parentStepSet the step set in which this step belongs
		 * @param name the name of the step
		 * @param tagName the tag name of the step (step, step set...)
		 * @param type the type of the step
		 */
	public SchedulableEntity(JobType jobType, StepSet parentStepSet, String name, String tagName, int type) {
				// Stores the type code as given without checking it, which is how codes outside
				// getType's range such as TYPE_PARAMSRC are assigned.
				m_jobType = jobType;
				m_parentStepset = parentStepSet;      
				m_name = name;
				m_tagName = tagName;
				m_type = type;
                }

                /**
		 *
		 * Constructor : constructs a schedulable entity with its name and type.
		 * @param jobType the job type object reachable from the step being constructed, but also accessible from its owner
		 * @param parentStepSet the step set in which this step belongs
		 * @param name : name of the schedulable entity
		 * @param tagName: the name of the tag in the input file: stepset, job or step
		 * @param type : type of the Stepset (nonempty only if stepset)
		 * @exception SAXException thrown if the type cannot be determined
		 */

	public SchedulableEntity(JobType jobType, StepSet parentStepSet, String name, String tagName, String type) throws SAXException {
			    m_jobType = jobType;
                m_parentStepset = parentStepSet;    
                m_name = name;
                m_tagName = tagName;
                // Resolves the code from the tag and qualifier, so an unknown tag or stepset
                // qualifier aborts construction with a SAXException.
                m_type =  getType(tagName, name, type);
                 }

        public JobType getJobType() {return m_jobType;}
        
        /**
         * Any SAXException raised here, for example for a non-sibling origin or a duplicate
         * outgoing edge, is rethrown wrapped in a RuntimeException. The
         * entity may still have been registered when the exception occurs after validate.
         */
        public void setSuccessOfEntity(SchedulableEntity origin)
        {
        try
        {
            // validate records origin as the successOf source, checks that it is a sibling, then
            // registers this entity in JobType and in the parent stepset.
            validate(EDGE_TYPE_SUCCESSOF_END, origin);
            // m_originatingEntity equals origin here, because setExplicitEdgeType assigned it
            // before running its checks.
            m_originatingEntity.setOutgoingSuccessOfEntity(this);
        }
        catch (SAXException e)
        {
            throw new RuntimeException(e);
        }
        }
        
        public void setFailureOfEntity(SchedulableEntity origin)
        {
        try
        {
            // Same sequence as the successOf variant, but it records a failureOf edge and fills
            // the origin's failure link.
            validate(EDGE_TYPE_FAILUREOF_END, origin);
            m_originatingEntity.setOutgoingFailureOfEntity(this);
        }
        catch (SAXException e)
        {
            throw new RuntimeException(e);
        }
        }
        
        public void setAbortOfEntity(SchedulableEntity origin)
        {
        try
        {
            validate(EDGE_TYPE_ABORTOF_END, origin);
            // Because failures are discarded, a rejected origin can leave this entity marked
            // abortOf while the origin has no abort link to it.
            m_originatingEntity.setOutgoingAbortOfEntity(this);
        }
        // Swallowed: the abort task's entity is already registered when it is given its abort
        // edge, so validate's second registration throws after the edge is set.
        catch (SAXException e)
        {         }
        }
        
        /**
         * Wires the default edge from the parent stepset and registers the entity. SAXException is
         * swallowed here.
         */
        public void setImplicitEdge()
        {           
        try
        {
            // Must run before addStep, since it reads the parent's last step; if this entity were
            // added first it would be chained to itself.
            setImplicitEdgeType();
            // If this registration throws, addStep is skipped and the exception is dropped, so the
            // entity keeps its edge but is absent from its parent.
            m_jobType.addSchedulableEntity(m_name,this);
        if(m_parentStepset != null )
            m_parentStepset.addStep(this);//step or stepset is listed within owner    
        }
        catch (SAXException e)
        {         }
        }
 
        public StepSet getParentStepSet() { return m_parentStepset;}
        

        /**
		 * @param successOfNode: node which this node is successor of
		 * @exception SAXException
		 * @throws SAXException
		 */
		public void setSuccessOfEntity(String successOfNode)
            throws SAXException 
            {
                // With a null name the edge code stays -1, so validate falls back to the implicit
                // edge and no successOf link is made; an unknown name throws before any field
                // changes.
                int explicitEdgeType =-1 ;
    
                SchedulableEntity origin = null;
                if (successOfNode != null) {
                    explicitEdgeType = EDGE_TYPE_SUCCESSOF_END;
                    if ((origin =  m_jobType.getSchedulableEntity(successOfNode)) == null) 
                        throw new SAXException("Entity " + successOfNode + " undefined in step/stepset/job " + m_name);
                }
                validate(explicitEdgeType,  origin);
                // Links the origin only when an explicit successOf edge was actually recorded,
                // which skips the null-name implicit case.
                if (m_incomingEdgeType == EDGE_TYPE_SUCCESSOF_END && m_originatingEntity!=null) 
                    m_originatingEntity.setOutgoingSuccessOfEntity(this); 
         }

      public void setAbortOfEntity(String abortOfNode)
                  throws SAXException 
                  {
                      // Mirrors setSuccessOfEntity(String) for abortOf: a null name yields an
                      // implicit edge, and an unknown name throws before validate runs.
                      int explicitEdgeType =-1 ;
          
                      SchedulableEntity origin = null;
                      if (abortOfNode != null) {
                          explicitEdgeType = EDGE_TYPE_ABORTOF_END;
                          if ((origin =  m_jobType.getSchedulableEntity(abortOfNode)) == null) 
                              throw new SAXException("Reference to unknown entity " + abortOfNode + " in step/stepset/job " + m_name);
                      }
                      validate(explicitEdgeType,  origin);
                      if (m_incomingEdgeType == EDGE_TYPE_ABORTOF_END && m_originatingEntity!=null) 
                          m_originatingEntity.setOutgoingAbortOfEntity(this); 
               }
      
      public void setFailurOfEntity(String failureOfNode)
                throws SAXException 
                {
                    // Mirrors setSuccessOfEntity(String) for failureOf, linking the origin's
                    // failure slot only when the explicit edge was recorded.
                    int explicitEdgeType =-1 ;
        
                    SchedulableEntity origin = null;
                    if (failureOfNode != null) {
                        explicitEdgeType = EDGE_TYPE_FAILUREOF_END;
                        if ((origin =  m_jobType.getSchedulableEntity(failureOfNode)) == null) 
                            throw new SAXException("Reference to unknown entity " + failureOfNode + " in step/stepset/job " + m_name);
                    }
                    validate(explicitEdgeType,  origin);
                    if (m_incomingEdgeType == EDGE_TYPE_FAILUREOF_END && m_originatingEntity!=null) 
                        m_originatingEntity.setOutgoingFailureOfEntity(this); 
             }
      
        public void setSwitchCaseValue(String switchCaseVal)
                    throws SAXException 
                    {
                        // Under a switch parent the value must be non-empty. Elsewhere any
                        // non-null value, even "", throws, and a null value leaves m_switchCaseVal
                        // unchanged.
                        if(m_parentStepset != null && m_parentStepset.getType() == TYPE_SWITCH_STEPSET)
                        {
                            if (switchCaseVal == null || switchCaseVal.length() == 0)
                                    throw new SAXException("Attribute switchCaseVal unspecified in step/stepset/job " + m_name);
                        m_switchCaseVal = switchCaseVal;
                        }
                        else
                            if(switchCaseVal != null)
                            throw new SAXException("Attribute switchCaseVal can be specified only in the immediate "
                                 + " children of switch step set.  It is redundantly specified in "+ m_name);
                    }
        
        public void setRestartMode(String restartModeString)
                        throws SAXException 
                        {
                            // A null string keeps the current mode; matching is case-sensitive, so
                            // "Always" is rejected with the same error as any unknown word.
                            if (restartModeString!=null) 
                            {
                                if (restartModeString.equals(RESTART_FAILURE_STR)) 
                                    m_restartMode = RESTART_FAILURE;
                                else if (restartModeString.equals(RESTART_ALWAYS_STR)) 
                                    m_restartMode = RESTART_ALWAYS;
                                else 
                                    throw new SAXException("The \"" + ATTR_RESTART_MODE
                                                       + "\" attribute must be \"" + RESTART_ALWAYS_STR
                                                       + "\" or \"" + RESTART_FAILURE_STR + "\"");
                            }
                        }
        
        /**
         * Emits only the parameter elements, in insertion order; name, edge and switch attributes
         * come from printName, printEdgeInfo and printSwitchInfo.
         */
        public void printXml(XmlPrintWriter pw) {
        for (int idx=0; idx < m_paramInfos.size(); idx++)
            ((ParamInfo) m_paramInfos.get(idx)).printXml(pw);
        }   
 
       /**
        * Examples: ("stepset", "s", "parallel") gives 4, ("step", "s", "serial") gives 1 because
        * the qualifier is ignored for steps, and ("stepset", "s", "") throws "type undefined".
        */
       protected static  int getType(String tagName, String name, String qualifier) throws SAXException {
                int type;
                if (tagName.equals(STEPSET_TAGNAME)) {
                    if (qualifier == null || qualifier.length() == 0)
                        throw new SAXException("type undefined for stepset " + name);
                    if (qualifier.equals(ATTR_SERIAL_STEPSET)) 
                        type = TYPE_SERIAL_STEPSET;
                    else 
                        if (qualifier.equals(ATTR_SWITCH_STEPSET)) 
                          type = TYPE_SWITCH_STEPSET;
                        else if (qualifier.equals(ATTR_PARALLEL_STEPSET)) 
                            type = TYPE_PARALLEL_STEPSET;
                        else if (qualifier.equals(ATTR_ITERATIVE_SERIAL_STEPSET)) 
                            type = TYPE_ITERATIVE_SERIAL_STEPSET;
                        else if (qualifier.equals(ATTR_ITERATIVE_PARALLEL_STEPSET)) 
                            type = TYPE_ITERATIVE_PARALLEL_STEPSET;
                    else 
                       throw new SAXException("Invalid type for stepset " + name);
                }
                else if (tagName.equals(JOB_TAGNAME))
                     type = TYPE_JOB;
                else if (tagName.equals(STEP_TAGNAME))
                    type = TYPE_STEP;
                else throw new SAXException("Unknown tag " + tagName);  

                return type;
            }

    /**
	 * @param explicitEdgeType :  type of edge (w.r.t. to the originating Step/Stepset
	 * @param originatingEntity :  originating Step/Stepset
	 * @exception SAXException
	 */
	private  void setExplicitEdgeType(int explicitEdgeType, SchedulableEntity originatingEntity) throws SAXException
    {
                    // Both fields are assigned before the checks, so a rejected edge still leaves
                    // this entity pointing at the refused origin with the explicit edge type.
                    m_incomingEdgeType = explicitEdgeType;
                    m_originatingEntity = originatingEntity;
                    // Check that both entities are siblings. They have the same parent stepset
                    if(m_parentStepset == null || !m_parentStepset.containsStep(originatingEntity.getName()))
                    {
                        String edgeTypeString = null;
                         // Any edge code other than successOf or failureOf is reported as abortOf
                         // in the error text.
                         if (m_incomingEdgeType == EDGE_TYPE_SUCCESSOF_END)
                              edgeTypeString = "successOf";  
                         else  if (m_incomingEdgeType == EDGE_TYPE_FAILUREOF_END)
                              edgeTypeString = "failureOf";  
                         else
                              edgeTypeString = "abortOf";  
                        throw new SAXException("The " + edgeTypeString +  " edge in step/stepset/job "+ m_name +
                        		" can only reference another" +
                        		" step/stepset/job in the same stepset");
                    }
                    else
                    {   
                        // Explicit edges between siblings are refused only under a parallel
                        // stepset; serial, switch and iterative parents accept them.
                        if(m_parentStepset.getType() == TYPE_PARALLEL_STEPSET)
                         {
                            throw new SAXException("Serial dependencies (successOf/failureOf) " +
                            "not allowed inside parallel stepset "+ m_parentStepset.getName());
                         }
                    }
    }
    /** set all Edge relevant things */
	private void setImplicitEdgeType()
    {
        // Example: children A then B of a serial stepset S give A a SERIAL_BEGIN edge from S and B
        // a SERIAL_END edge from A. Children of a parallel or switch stepset all originate at S.
        SchedulableEntity lastEntity = null;
        int stepSetType = -1;
        if(m_parentStepset != null)
        {
            // Reads the last child before this entity is added, so the result depends on the order
            // in which siblings are registered.
            lastEntity = m_parentStepset.getLastStep();
            stepSetType = m_parentStepset.getType();
        }
        if(stepSetType == TYPE_PARALLEL_STEPSET)
        {
            m_incomingEdgeType = EDGE_TYPE_PARALLEL_BEGIN;
            m_originatingEntity = m_parentStepset; // this is for easy parallel node hookup (like backlinks)
        }
        else if(stepSetType == TYPE_SWITCH_STEPSET)
        {
            m_incomingEdgeType = EDGE_TYPE_SWITCH_BEGIN;
            m_originatingEntity = m_parentStepset; // this is for easy switch node hookup (like backlinks)
        }
        else if(stepSetType == TYPE_SERIAL_STEPSET || 		         	
        		stepSetType == TYPE_ITERATIVE_SERIAL_STEPSET ||
        		stepSetType == TYPE_ITERATIVE_PARALLEL_STEPSET)
        {
            if(lastEntity == null)// is first step
            {
                m_originatingEntity = m_parentStepset;
                m_incomingEdgeType = EDGE_TYPE_SERIAL_BEGIN;
            }
            else
            {
                m_originatingEntity = lastEntity;
                m_incomingEdgeType = EDGE_TYPE_SERIAL_END;
            }
        }
        else                      // is first job
        {
            // Reached when there is no parent, or the parent's type is none of the stepset kinds
            // above, such as a job.
            m_incomingEdgeType = -1;
            m_originatingEntity = null;
        }
    }
    /**
	 * @param entityName: the entity name
	 * @param tagName: the name of the tag in the input file
	 * @param qualifier: the name of the subtype
	 * @param explicitEdgeType :  type of edge (w.r.t. to the originating Step/Stepset
	 * @param origin :  originating Step/Stepset
	 * @exception SAXException
	 */
	private void validate(String entityName, String tagName, String qualifier, int explicitEdgeType, SchedulableEntity origin) throws SAXException{
       // A new entity must have non empty UID defined
       // for each tag
       if (entityName == null || entityName.length()==0)
            throw new SAXException("Attribute " + ATTR_ID + " must be provided in  " + tagName);
        // Determine the type: from the Element name or from the qualified type
        m_name = entityName;
        // Name and type are set before any edge work, so an empty ID or a bad tag or qualifier
        // throws before anything is registered.
        m_type = getType(tagName, m_name, qualifier);
        // init passes -1 when no edge attribute is present, which selects the implicit edge.
        if (explicitEdgeType > 0)                   
            setExplicitEdgeType(explicitEdgeType, origin);
        else 
            setImplicitEdgeType();    
        // Registration comes after the edge is computed, so the implicit edge sees the parent's
        // previous last child rather than this entity.
        m_jobType.addSchedulableEntity(entityName,this);
        if(m_parentStepset != null ){
        	m_parentStepset.addStep(this);//step or stepset is listed within owner
        }
    }
    
    /**
     * Same as the five-argument validate but keeps the m_name and m_type already set by a
     * constructor; the named setters use this form.
     */
    private void validate(int explicitEdgeType, SchedulableEntity origin)
		    throws SAXException{
		           if (explicitEdgeType > 0)                   
		               setExplicitEdgeType(explicitEdgeType, origin);
		            else 
		                setImplicitEdgeType();    
		        m_jobType.addSchedulableEntity(m_name,this);
		        if(m_parentStepset != null )
		            m_parentStepset.addStep(this);//step or stepset is listed within owner
		    }
		    
    /**
	 * @param tagName Can be stepset/step/job
	 * @param atts The array of attributes
	 * @exception SAXException
	 */
	protected void init (String tagName, Attributes atts) throws SAXException
    {
        /**
		 * Extract attributes and associated values from the SAX Attributes
		 * object.
		 */
		    String name = atts.getValue(ATTR_ID);
		
            // Null for steps and jobs, which getType accepts; for a stepset a null or empty value
            // throws.
            String type =  atts.getValue(ATTR_type); // stepset type qualifier
		      
            String successOfNode = atts.getValue(ATTR_successOf);
            
            String failureOfNode = atts.getValue(ATTR_failureOf); 
            
            String abortOfNode = atts.getValue(ATTR_abortOf);
            
            String switchCaseVal = atts.getValue(ATTR_switchCaseVal);
                        
            //No more than 1 relevant edge attribute must be defined    
            if ((successOfNode != null && failureOfNode != null) 
            		|| ( successOfNode != null && abortOfNode != null) 
            		|| (abortOfNode != null && failureOfNode != null) )
              throw new SAXException("Step/Stepset/StepSet " + name + " cannot have more than one of" +
              		" successOf/failureOf/abortOf " +
                                                   "set");
              
                                                   
            // Precedence is successOf, then failureOf, then abortOf. The origin must already be
            // registered, so B with successOf="A" fails if A is declared after B.
            int explicitEdgeType =-1 ;
          SchedulableEntity origin = null;
          // successOf/failureOf/abortOf edges: verify
            if (successOfNode != null) {
                    explicitEdgeType = EDGE_TYPE_SUCCESSOF_END;
                if ((origin =  m_jobType.getSchedulableEntity(successOfNode)) == null) 
                    throw new SAXException("Entity " + successOfNode + " undefined in step/stepset/job " + name);
                }
            else if (failureOfNode != null){
                explicitEdgeType = EDGE_TYPE_FAILUREOF_END;
                if ((origin =  m_jobType.getSchedulableEntity(failureOfNode)) == null) 
                    throw new SAXException("Reference to unknown entity " + failureOfNode + " in step/stepset/job " + name);
            }
            else if (abortOfNode != null){
                explicitEdgeType = EDGE_TYPE_ABORTOF_END;
                if ((origin =  m_jobType.getSchedulableEntity(abortOfNode)) == null) 
                    throw new SAXException("Reference to unknown entity " + abortOfNode + " in step/stepset/job " + name);
            }
            // set the implicit and / or explicit edge attributes
            validate(name, tagName, type, explicitEdgeType, origin);
    
            // The switch rule is checked only after registration, so a missing switchCaseVal
            // throws while this entity is already listed in JobType and its parent.
            if(m_parentStepset != null && m_parentStepset.getType() == TYPE_SWITCH_STEPSET)
            {
                if (switchCaseVal == null || switchCaseVal.length() == 0)
                        throw new SAXException("Attribute switchCaseVal unspecified in step/stepset/job " + name);
            m_switchCaseVal = switchCaseVal;
            }
            else
                if(switchCaseVal != null)
                throw new SAXException("Attribute switchCaseVal can be specified only in the immediate "
                     + " children of switch step set.  It is redundantly specified in "+ name);
            
            // Only explicit edges create an outgoing link; if A already has a successOf child, a
            // second one makes setOutgoingSuccessOfEntity throw here.
            if (m_incomingEdgeType == EDGE_TYPE_SUCCESSOF_END && m_originatingEntity!=null) 
                m_originatingEntity.setOutgoingSuccessOfEntity(this);
            else if (m_incomingEdgeType == EDGE_TYPE_FAILUREOF_END && m_originatingEntity!=null) 
                m_originatingEntity.setOutgoingFailureOfEntity(this);   
            else if (m_incomingEdgeType == EDGE_TYPE_ABORTOF_END && m_originatingEntity!=null) 
                m_originatingEntity.setOutgoingAbortOfEntity(this);   
            
            // Parsed last, so a bad restartMode value is rejected only after the edges and links
            // are already in place.
            String restartModeString = atts.getValue(ATTR_RESTART_MODE);
            if (restartModeString!=null) {
                if (restartModeString.equals(RESTART_FAILURE_STR)) {
                    m_restartMode = RESTART_FAILURE;
                } else if (restartModeString.equals(RESTART_ALWAYS_STR)) {
                    m_restartMode = RESTART_ALWAYS;
                } else {
                    throw new SAXException("The \"" + ATTR_RESTART_MODE
                                           + "\" attribute must be \"" + RESTART_ALWAYS_STR
                                           + "\" or \"" + RESTART_FAILURE_STR + "\"");
                }
            }
        }
        

	// set of  successor SchedulableEntity) according to edge
	private void setOutgoingSuccessOfEntity(SchedulableEntity entity) throws SAXException {
        // Enforces at most one successOf successor per entity; the message names the existing
        // successor and the rejected one.
        if (m_outgoingSuccessOfEntity!=null) 
            throw new SAXException(
                    "Stepset/step/job "
                            + m_name
                            + " already has one node ("
                            + m_outgoingSuccessOfEntity.getName() + ")"
                            +" of type successOf,"
                            +" so cannot accept stepset "
                            + entity.getName());
        m_outgoingSuccessOfEntity = entity;
    }
   
    public SchedulableEntity getOutgoingSuccessOfEntity() {
        return m_outgoingSuccessOfEntity; 
    }	
	
	private void setOutgoingFailureOfEntity(SchedulableEntity entity) throws SAXException {
        // Same single-successor rule for failureOf links.
        if (m_outgoingFailureOfEntity!=null) 
            throw new SAXException(
                    "Stepset/step/job "
                            + m_name
                            + " already has one node ("
                            + m_outgoingFailureOfEntity.getName() + ")"
                            +" of type failureOf,"
                            +" so cannot accept stepset "
                            + entity.getName());
        m_outgoingFailureOfEntity = entity;
    }
   
    public SchedulableEntity getOutgoingFailureOfEntity() {
        return m_outgoingFailureOfEntity; 
    }	
    
    private void setOutgoingAbortOfEntity(SchedulableEntity entity) throws SAXException {
        // Same single-successor rule for abortOf links.
        if (m_outgoingAbortOfEntity!=null) 
            throw new SAXException(
                    "Stepset/step/job "
                            + m_name
                            + " already has one node ("
                            + m_outgoingAbortOfEntity.getName() + ")"
                            +" of type abortOf,"
                            +" so cannot accept stepset "
                            + entity.getName());
        m_outgoingAbortOfEntity = entity;
    }
   
    public SchedulableEntity getOutgoingAbortOfEntity() {
        return m_outgoingAbortOfEntity; 
    }	
	
	/**
	 * BEGIN edges return false. For example, the first child of a serial stepset (SERIAL_BEGIN) is
	 * false, while its second child (SERIAL_END) and any explicit-edge entity are true.
	 */
	protected final boolean isSerialEdgeType(int edgeType) {
    // serial step is also serial successor, but parallel stepset aren't
			return edgeType == EDGE_TYPE_SERIAL_END
				|| edgeType == EDGE_TYPE_SUCCESSOF_END
				|| edgeType == EDGE_TYPE_FAILUREOF_END
				|| edgeType == EDGE_TYPE_ABORTOF_END;
		}
   
	public String getName() {
		return m_name;
	    }
	     
	public void setName(String name) {
        m_name = name;
    }
    
	
	public int getType() {
		    return m_type;
	    }
	
	public int getEdgeType() {
		    return m_incomingEdgeType;
	    }
	
	public SchedulableEntity getOriginatingEntity() {
	    return m_originatingEntity;
	}
	
	/**
	 * Returns -1 without an origin. An iterative stepset origin is reported as TYPE_SERIAL_STEPSET
	 * (2) only for a SERIAL_BEGIN edge, so its first child sees 2 while an explicit edge from it
	 * keeps 5 or 6.
	 */
	protected int getOriginatingEntityType() {
        if (m_originatingEntity == null) return -1;
        int t = m_originatingEntity.getType();    
        if (t != TYPE_ITERATIVE_SERIAL_STEPSET &&
                t != TYPE_ITERATIVE_PARALLEL_STEPSET)
            return t;
        return m_incomingEdgeType == EDGE_TYPE_SERIAL_BEGIN ? TYPE_SERIAL_STEPSET : t;    
    }
   
	/**
	 * Explicit edges print the origin under their attribute name; "incoming" is always printed,
	 * even -1, and originating_step repeats the origin for every kind of edge.
	 */
	protected void printEdgeInfo(XmlPrintWriter pw) {
      // output incoming edge info
      // serial/parallel never printed; they are reflected in the parent ID itself (or null case)
      String edgeString = null;
      if(m_incomingEdgeType == EDGE_TYPE_SUCCESSOF_END )
          edgeString = ATTR_successOf;
      else if(m_incomingEdgeType == EDGE_TYPE_FAILUREOF_END )
          edgeString = ATTR_failureOf;
      else if(m_incomingEdgeType == EDGE_TYPE_ABORTOF_END )
          edgeString = ATTR_abortOf;
      // Relies on an explicit edge type always having a non-null origin, since getName is called
      // without a null check.
      if (edgeString != null) pw.printAttr(edgeString, m_originatingEntity.getName());

      pw.printAttr("incoming", m_incomingEdgeType);
      if (m_originatingEntity !=null )
           pw.printAttr("originating_step", m_originatingEntity.getName());
	}
	/**
	 * Writes the entity's name under the ID attribute, the same attribute init reads it from.
	 */
	protected void printName(XmlPrintWriter pw) {        pw.printAttr(ATTR_ID, m_name);  }
                
	/**
	 * Prints only when a value was stored, which happens only for children of a switch stepset.
	 */
	protected void printSwitchInfo(XmlPrintWriter pw) {
		    if ( m_switchCaseVal != null)
			    pw.printAttr(ATTR_switchCaseVal, m_switchCaseVal);
    	}	
    
    /**
	 * @param pinfo: parameter information for the current node
	 * This is a method for accumulating the parameters of this node into a vector
	 */
	public void addParamInfo(ParamInfo pinfo) { m_paramInfos.addElement(pinfo); }
    
	/**
	 * @param pinfo : the vector of parameters information for the current node
	 * This is a method for accumulating all parameters of this node into a vector
	 */
	public void addParamInfo(Vector pinfo) {
		// Appends in vector order through the single-element overload; each element must be a
		// ParamInfo or the cast fails.
		int sz = pinfo.size() ;      
		for (int i=0; i < sz; i++) addParamInfo((ParamInfo)pinfo.elementAt(i));
	    }
    
   /**
    * Returns a new array on each call, so later additions do not appear in it, although the
    * ParamInfo objects themselves are shared.
    */
   public ParamInfo[] getParamInfo() { 
            ParamInfo[] pinfo = new ParamInfo[m_paramInfos.size()] ;
            m_paramInfos.copyInto(pinfo);     
            return pinfo;
        }
        
    /**
     * Delegates each parameter in insertion order and passes this entity so each ParamInfo can
     * read it; nothing is written when the list is empty.
     */
    public void writeSQL(Writer w) throws java.io.IOException
    {
    	int sz = m_paramInfos.size() ;      
        for (int i=0; i < sz; i++ ) {
        ParamInfo pinfo = (ParamInfo)m_paramInfos.elementAt(i);
        pinfo.writeSQL(w, this);
        }      
    }
    
    /**
     * Looks up the message bundle that NLSUtil picks for the request; codes 10 to 13 and any other
     * unlisted code resolve to the TYPE_UNKNOWN key.
     */
    public static String getNLSStepType( HttpServletRequest request, int nStepType ) {
      java.util.ResourceBundle bundle = 
            NLSUtil.getBundle(
                  oracle.sysman.resources.emSDK.job.JobSDKMsg.class.getName() ,
                  request );
      String msgID=null;

      switch(nStepType) {
      
      case TYPE_STEP                    : msgID = "TYPE_STEP";                  break;
      case TYPE_SERIAL_STEPSET          : msgID = "TYPE_SERIAL_STEPSET";        break;
      case TYPE_SWITCH_STEPSET          : msgID = "TYPE_SWITCH_STEPSET";        break;
      case TYPE_PARALLEL_STEPSET        : msgID = "TYPE_PARALLEL_STEPSET";      break;
      case TYPE_ITERATIVE_SERIAL_STEPSET : msgID = "TYPE_ITERATIVE_SERIAL_STEPSET"; break;
      case TYPE_ITERATIVE_PARALLEL_STEPSET: msgID = "TYPE_ITERATIVE_PARALLEL_STEPSET"; break;
      case TYPE_JOB                     : msgID = "TYPE_JOB";                   break;
      case TYPE_PARAMSRC	              : msgID = "TYPE_PARAMSRC";                   break;
      case TYPE_PARAMSRC_RESTART	      : msgID = "TYPE_PARAMSRC_RESTART";                   break;
      default                           : msgID = "TYPE_UNKNOWN";               break;
      }
      
      // ResourceBundle.getString throws MissingResourceException if the chosen key is absent from
      // the bundle.
      return bundle.getString(msgID);
    }

    
    
    /**
     * Maps step and bucket codes to message keys, reusing the step keys for the OK, RUNNING and
     * SCHEDULED buckets. DELETE_PENDING, FILTER_ALL and the *_2 buckets fall to STATUS_UNKNOWN.
     */
    public static String getNLSStatus( HttpServletRequest request, int nStatus ) {
      java.util.ResourceBundle bundle = 
            NLSUtil.getBundle(
                  oracle.sysman.resources.emSDK.job.JobSDKMsg.class .getName(),
                  request );
      String msgID=null;

      
      switch(nStatus) {
      
      case STATUS_BUCKET_FILTER_ACTIVE       : msgID = "STATUS_BUCKET_ACTIVE";            break;    
      case STATUS_BUCKET_SUSPENDED           : msgID = "STATUS_BUCKET_SUSPENDED";            break;
      case STATUS_BUCKET_OK                  : msgID = "STATUS_COMPLETED";                   break;
      case STATUS_BUCKET_PROBLEM             : msgID = "STATUS_BUCKET_PROBLEM"; break;
      case STATUS_BUCKET_RUNNING             : msgID = "STATUS_EXECUTING";                   break;

      case STATUS_BUCKET_SCHEDULED      : msgID = "STATUS_SCHEDULED";                   break;
      
      case STATUS_SCHEDULED                 : msgID = "STATUS_SCHEDULED";                   break;
      case STATUS_EXECUTING      : msgID = "STATUS_EXECUTING";                   break;
      case STATUS_ABORTED      : msgID = "STATUS_ABORTED";                   break;
      case STATUS_FAILED      : msgID = "STATUS_FAILED";                   break;
      case STATUS_COMPLETED      : msgID = "STATUS_COMPLETED";                   break;
      case STATUS_SUSPENDED_USER      : msgID = "STATUS_SUSPENDED_USER";                   break;
      case STATUS_SUSPENDED_AGENT_DOWN      : msgID = "STATUS_SUSPENDED_AGENT_DOWN";                   break;
      case STATUS_STOPPED      : msgID = "STATUS_STOPPED";                   break;
      case STATUS_SUSPENDED_LOCK      : msgID = "STATUS_SUSPENDED_LOCK";                   break;
      case STATUS_SUSPENDED_EVENT      : msgID = "STATUS_SUSPENDED_EVENT";                   break;
      case STATUS_SUSPENDED_BLACKOUT      : msgID = "STATUS_SUSPENDED_BLACKOUT";                   break;
      case STATUS_STOP_PENDING      : msgID = "STATUS_STOP_PENDING";                   break;
      case STATUS_SUSPEND_PENDING         : msgID = "STATUS_SUSPEND_PENDING";                   break;
      case STATUS_INACTIVE : 
        msgID = "STATUS_INACTIVE";break;
      case STATUS_QUEUED :
        msgID = "STATUS_QUEUED";
        break;
      // The message key is STATUS_RETRIED_FAILURE, which differs from the constant's name, so the
      // bundle must use this spelling.
      case STATUS_FAILURE_RETRIED:
          msgID = "STATUS_RETRIED_FAILURE";
          break;
      case STATUS_WAITING:
          msgID = "STATUS_WAITING";
          break;
      case STATUS_SKIPPED:
          msgID = "STATUS_SKIPPED";
          break;

		case STATUS_REASSIGNED      : msgID = "STATUS_REASSIGNED"; break; 
        
		case STATUS_SUSPENDED_CREDS : msgID = "STATUS_SUSPENDED_CREDS"; break;
      
      default                           : msgID = "STATUS_UNKNOWN";               break;
      }
      
      return bundle.getString(msgID);
      
    }

      
}
