package oracle.sysman.eml.jobs.create;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.job.MultiTaskJob;
import oracle.sysman.emSDK.job.dtd.CredSet;
import oracle.sysman.emSDK.job.dtd.CredSetColumn;
import oracle.sysman.emSDK.job.dtd.OverrideCreds;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.jobtype.CustomJobTask;
import oracle.sysman.emSDK.jobtype.JobTypeCategory;
import oracle.sysman.emSDK.jobtype.Task;
import oracle.sysman.emSDK.jobtype.TaskCondition;
import oracle.sysman.emSDK.jobtype.TaskNode;
import oracle.sysman.emSDK.jobtype.UserJobType;
import oracle.sysman.eml.jobs.JobUtil;

/**
 * This serves as backing bean for all Multi Task Job related operations.
 */
public class MultiTaskBean
{
  private UserJobType m_ujt;

  private List        m_allJobTypes;

  private List        m_jobTypesForSelectedTargetType;

  private String      m_jobOwner;

  private Map         m_tasksMap;

  public static final String TOP_TASK_NODE_KEY = "TOP_TASK_NODE_KEY";

  private FlagsBean m_flagsBean;
  private Map         m_metadata;
  private Map m_parametersBeans = new HashMap();

  private String      m_sourceJobId;
  private MultiTaskJob m_sourceMultiTaskJob;

  public MultiTaskBean(final FlagsBean flagsBean, final Map metadata)
  {
    // SYSMAN owned User Job type is used as default UserJobType.
    // This will be replaced in clone or edit scenario.
    m_ujt = new UserJobType("MTJOB_JT", "SYSMAN", null);

    // m_tasksMap is not built here; initalizeDefault or setUserJobType must run before any method
    // that looks up tasks by name.
    m_ujt.setTargetType("host");
    //add a single task

    TaskNode topNode = new TaskNode();
    m_ujt.setTopTaskNode( topNode );

    // add the task
    CustomJobTask task1 = new CustomJobTask("task1", "OSCommand");
    task1.addParameter( new Parameter("command", "sh"));
    task1.addParameter( new Parameter("user_command", "sh"));
    task1.addParameter( new Parameter("os_script", "echo task1"));

    TaskNode node1 = new TaskNode(task1);
    node1.setTaskCondition( TaskCondition.ALWAYS );

    topNode.addChild(node1);

    m_flagsBean = flagsBean;
    m_metadata = metadata;
  }


  public void setUserJobType( final UserJobType ujt )
  {
    m_ujt = ujt;
    initializeTasksMap();
  }
  
  public UserJobType getUserJobType()
  {
    return m_ujt;
  }
  
  public void setAllJobTypes(String[] allJobTypes)
  {
    m_allJobTypes = strArrayToList( allJobTypes );
  }
  
  public List getAllJobTypes()
  {
    return m_allJobTypes;
  }
  
  public void setJobTypesForSelectedTargetType(String[] jobTypesForSelectedTargetType)
  {
    m_jobTypesForSelectedTargetType = strArrayToList( jobTypesForSelectedTargetType );
  }
  
  public List getJobTypesForSelectedTargetType()
  {
    return m_jobTypesForSelectedTargetType;
  }

  public void setSelectedTargetType( final String selectedTargetType )
  {
    m_ujt.setTargetType( selectedTargetType );
  }
  
  public String getSelectedTargetType()
  {
    return m_ujt.getTargetType();
  }
  
  
  public void setJobOwner( final String jobOwner ) 
  {
    m_jobOwner = jobOwner;
  }
  
  public String getJobOwner()
  {
    return m_jobOwner;
  }

  public Map getTasksMap()
  {
    return m_tasksMap;
  }
  
  /**
   * Determines if a task condition has been changed or not
   */
  public boolean isConditionChanged( final String taskName, final String condition )
  {
    boolean flag = false;
    // Unknown task names count as unchanged.
    if( m_tasksMap.containsKey( taskName ) )
    {
      TaskNode taskNode = (TaskNode)m_tasksMap.get( taskName );
      // The comparison uses the condition's string form, which getTaskCondition also matches
      // against.
      if( !taskNode.getTaskCondition().toString().equals( condition ) ) 
        flag = true;
    }
    return flag;
  }
  /**
   * Updates the conditions of a task with the specified condition. If the condition is either
   * FAILURE or SUCCESS, the tasks need to be added according to the down property of the existing
   * task nodes
   * 
   * @param taskName -
   *          The name of the task for which the condition has to be set
   * @param condition -
   *          The new condition to be set
   */
  public void changeTaskCondition( final String taskName, final String condition )
  {
    if( !m_tasksMap.containsKey( taskName ) ) return;
    TaskNode taskNode = (TaskNode)m_tasksMap.get( taskName );

    // set the condition
    taskNode.setTaskCondition( getTaskCondition( condition ) );

    // now set the child of parent
    TaskNode parentTaskNode = taskNode.getParent();
    // delete task
    List children = parentTaskNode.getChildren();
    int index = 0;
    // index keeps its value after the loop; if the task is not among the children it ends equal to
    // the list size.
    for( index = 0; index < children.size(); index++ )
    {
      if( ((TaskNode)children.get( index )).getTask().getName().equals( taskName ) )
      {
        children.remove( index );
        break;
      }
    }
    // check parent charactersitics
    if( taskNode.getTaskCondition().equals( TaskCondition.ALWAYS ) )
      parentTaskNode = m_ujt.getTopTaskNode();
    else if( parentTaskNode.getTask().getName().equals( TOP_TASK_NODE_KEY ))
    {
      // The task was removed at this index, so the sibling now at index-1 is the one that ran just
      // before it; a conditional task is hung under that sibling. At index 0 it goes under the new
      // first child, or back to the top with ALWAYS when no sibling is left.
      if( index == 0 )
      {
        if( parentTaskNode.getChildren().size() > 0 )
          parentTaskNode = (TaskNode)parentTaskNode.getChildren().get( 0 );
        else
        {
          parentTaskNode = m_ujt.getTopTaskNode();
          taskNode.setTaskCondition( TaskCondition.ALWAYS );
        }
      }
      else
        parentTaskNode = (TaskNode)parentTaskNode.getChildren().get( index-1 );
    }
    // change the affected parent
    setChildOfParent( parentTaskNode, taskNode );
  }

  /**
   * Determines if a task parent has been changed or not.
   */  
  public boolean isParentTaskChanged( final String taskName, final String parentTaskName )
  {
    boolean flag = false;
    if( m_tasksMap.containsKey( taskName ) )
    {
      TaskNode taskNode = (TaskNode)m_tasksMap.get( taskName );
      // This assumes every mapped node except the top has a parent.
      if( !taskNode.getParent().getTask().getName().equals( parentTaskName ) ) 
        flag = true;
    }
    return flag;
  }  

  /**
   * Changes the parent of a task
   * 
   * @param taskName -
   *          The name of the task whose parent is to be changed
   * @param parentTaskName -
   *          The name of the new parent task
   */
  public void changeTaskParent( final String taskName, final String parentTaskName )
  {
    if( !m_tasksMap.containsKey( taskName ) || !m_tasksMap.containsKey( parentTaskName ) ) return;
    TaskNode taskNode = (TaskNode)m_tasksMap.get( taskName );
    TaskNode parentTaskNode = (TaskNode)m_tasksMap.get( parentTaskName );
    // Tasks placed directly under the top node always get ALWAYS.
    if( parentTaskName.equals( TOP_TASK_NODE_KEY ) )
      taskNode.setTaskCondition( TaskCondition.ALWAYS );

    // clear the existing parent
    TaskNode currParentNode = taskNode.getParent();
    List children = currParentNode.getChildren();
    // All matching children are removed without a break. After a removal the next element shifts
    // into slot i and is skipped.
    for( int i = 0; i < children.size(); i++ )
    {
      if( ((TaskNode)children.get( i )).getTask().getName().equals( taskName ) )
      {
        children.remove( i );
      }
    }
    setChildOfParent( parentTaskNode, taskNode );
  }

  /**
   * Get TaskCondition
   * 
   * @param taskCondition Task Condition
   * @return Matching TaskCondition, ALWAYS if none matches
   */
  private TaskCondition getTaskCondition( final String taskCondition )
  {
    // Any unrecognised string falls back to ALWAYS; a null string throws.
    if( ( taskCondition.equals( TaskCondition.ALWAYS.toString() ) ) )
      return TaskCondition.ALWAYS;
    else if( taskCondition.equals( TaskCondition.FAILURE.toString() ) )
      return TaskCondition.FAILURE;
    else if( taskCondition.equals( TaskCondition.SUCCESS.toString() ) )
      return TaskCondition.SUCCESS;
    else
    // default
    return TaskCondition.ALWAYS;
  }

  /**
   * Sets childNode in the parentNode according to the characetristics of each task
   * 
   * @param parentNode -
   *          The parent task node
   * @param childNode -
   *          The child task node which is added to the parent
   */
  private void setChildOfParent( final TaskNode parentNode, final TaskNode childNode )
  {
    List children = parentNode.getChildren();
    // Children keep SUCCESS tasks ahead of FAILURE tasks. A SUCCESS child goes in just before the
    // first FAILURE child, or at the end if there is none; FAILURE and ALWAYS children are always
    // appended.
    if( childNode.getTaskCondition().equals( TaskCondition.SUCCESS ) )
    {
      // add it in front of first failure
      if( children != null )
      {
        boolean flag = true;
        for( int i = 0; i < children.size(); i++ )
        {
          TaskNode node = (TaskNode)children.get( i );
          if( node.getTaskCondition().equals( TaskCondition.FAILURE ) )
          {
            children.add( i, childNode );
            flag = false;
            break;
          }
        }
        if( flag ) parentNode.addChild( childNode );
      }
      else
        parentNode.addChild( childNode );
    }
    else if( childNode.getTaskCondition().equals( TaskCondition.FAILURE )
        || childNode.getTaskCondition().equals( TaskCondition.ALWAYS ) )
      parentNode.addChild( childNode );
    // The parent link is set even when the condition matches none of the branches above, so that
    // node is not in any child list.
    childNode.setParent( parentNode );
  }

  /**
   * Remove the task from the structure
   * 
   * @param taskName The name of the task that should be removed
   */
  public void removeTask( final String taskName)
  {   
    if( taskName == null ) return;
    
    // remove task
    if( m_tasksMap.containsKey( taskName ) )
    {
      TaskNode taskNode = (TaskNode)m_tasksMap.get( taskName );
      
      // delete task
      TaskNode parentTaskNode = taskNode.getParent();
      List children = parentTaskNode.getChildren();
      for( int i = 0; i < children.size(); i++ )
      {
        if( ((TaskNode)children.get( i )).getTask().getName().equals( taskName ) )
        {
          children.remove( i );
          break;
        }
      }
      // Descendants go with the removed node, so their names are dropped from the map as well.
      removeChildFromMap( taskNode );
    }
  }
  
  
  /**
   * Removes the task node and all of its descendants from the tasks map.
   * 
   * @param taskNode
   */
  private void removeChildFromMap( final TaskNode taskNode )
  {
    String taskName = taskNode.getTask().getName(); 
    //remove child task
    m_tasksMap.remove( taskName );
    List children = taskNode.getChildren();
    if( children != null )
    {
      for( int i = 0; i < children.size(); i++ )
      {
        TaskNode childNode = (TaskNode)children.get( i );
        removeChildFromMap( childNode );
      }
    }
  }
  
  /**
   * Returns a list of tasks.
   * 
   * @return List of taskNames
   */
  public List getTaskNames()
  {
    List taskNames = new ArrayList();  
    addTaskName( taskNames, m_ujt.getTopTaskNode().getChildren(), null );
    
    return taskNames;
  }
  
  public List getTaskOptions( final String taskName )
  {
    List taskNames = new ArrayList();
    addTaskName( taskNames, m_ujt.getTopTaskNode().getChildren(), taskName );
    return taskNames;
  }
  
  
  /**
   * Depth-first, pre-order. When omitTask is given, that task and its whole subtree are left out.
   */
  private void addTaskName( List taskNames, List children, final String omitTask )
  {
    if( children != null )
    {
      for( int i = 0; i < children.size(); i++ )
      {
        TaskNode childNode = (TaskNode)children.get( i );
        if( omitTask != null && childNode.getTask().getName().equals( omitTask ) ) 
          continue;
        taskNames.add( childNode.getTask().getName() );
        addTaskName( taskNames, childNode.getChildren(), omitTask );
      }
    }
  }
  
  
  /**
   * Shift the task in the specified direction
   * 
   * @param up
   *          True if the task has to be moved up, False if it has to be moved down
   */
  public boolean shiftTask( final String taskName, final boolean up )
  {
    if( taskName == null ) return false;
    
    if( m_tasksMap.containsKey( taskName ) )
    {    
      TaskNode taskNode = (TaskNode)m_tasksMap.get( taskName );
      TaskNode parentTaskNode = taskNode.getParent();
      List children = parentTaskNode.getChildren();
      TaskCondition taskCond = taskNode.getTaskCondition();
      
      int currPos = -1;
      // Only the first FAILURE child is recorded; it marks where the SUCCESS and FAILURE groups
      // meet.
      int failStartPos = -1;
      for( int i = 0; i < children.size(); i++ )
      {
        if( ((TaskNode)children.get( i )).getTask().getName().equals( taskName ) )
        {
          currPos = i;
        }
        if( ((TaskNode)children.get( i )).getTaskCondition().equals( TaskCondition.FAILURE ) 
            && failStartPos == -1 )   //get first failure pos
        {
          failStartPos = i;
        }        
      }
      
      // check shifting rules and return if any of the rules fails
      if( currPos == 0 && up ) return false;
      else if( currPos == children.size()-1 && !up ) return false;
      else if( taskCond.equals( TaskCondition.FAILURE ) && currPos == failStartPos && up )
        return false;
      else if( taskCond.equals( TaskCondition.SUCCESS ) && currPos+1 == failStartPos && !up )
        return false;
      
      //move child now if condition did not fail
      int newPos = -1;
      if( up )
        newPos = currPos-1;
      else
        newPos = currPos+1;
      // If the task is not among its parent's children, currPos stays -1 and nothing moves; the
      // method still returns true.
      if( newPos >= 0 )
      {
        children.remove( currPos );
        children.add( newPos, taskNode );
      }
    }
    // True means either moved or not found; false is returned only when a shifting rule blocks the
    // move.
    return true;
  }  


  public void setTask( final String taskName, final String parentTaskName, final TaskNode taskNode )
  {
    // set the parent
    TaskNode parentTaskNode = null;
    // An ALWAYS task, or one with no named parent, always goes under the top node.
    if( parentTaskName != null && !taskNode.getTaskCondition().equals(TaskCondition.ALWAYS) )
      parentTaskNode = (TaskNode)m_tasksMap.get( parentTaskName );
    else
      parentTaskNode = (TaskNode)m_tasksMap.get( TOP_TASK_NODE_KEY );
    // An unknown parent name leaves the structure unchanged.
    if( parentTaskNode == null ) return;

    // add the task
    if( !m_tasksMap.containsKey( taskName ) )
    {
      setChildOfParent( parentTaskNode, taskNode );
      m_tasksMap.put( taskNode.getTask().getName(), taskNode );
    }
    else
    // edit task
    {
      TaskNode currTaskNode = (TaskNode)m_tasksMap.get( taskName );
      TaskNode currParentNode = currTaskNode.getParent();
      String currTaskName = currTaskNode.getTask().getName();
      
      // When the parent or the condition differs, the node has to be detached and placed again so
      // that the SUCCESS-before-FAILURE order holds under the new parent.
      if( !currParentNode.getTask().getName().equals( parentTaskNode.getTask().getName() ) ||
          !taskNode.getTaskCondition().equals( currTaskNode.getTaskCondition() )
        )
      {
        // first clean the parents child list and tasks map 
        // (maintain the original task name since it would be possible that the parent
        // or condition may have changed and not the task name)
        List children = currParentNode.getChildren();
        for( int i = 0; i < children.size(); i++ )
        {
          if( ((TaskNode)children.get( i )).getTask().getName().equals( currTaskName ) )
          {
            children.remove( i );
            break;
          }
        }
        // The map key changes from the requested name to the stored task's name, and the new node
        // replaces the old one under that key.
        m_tasksMap.remove( taskName );
        m_tasksMap.put( currTaskName, taskNode );    
        
        setChildOfParent( parentTaskNode, taskNode );
      }
      else  // only the attributes of the bean may have been changed, update the tasknode
      {
        // The parent and condition are unchanged, so only the map entry is replaced. The old node
        // is left in its parent's child list.
        m_tasksMap.remove( taskName );
        m_tasksMap.put( currTaskName, taskNode );
      }
    }
  }

  public void removeAbortTask()
  {
    m_ujt.setAbortTask( null );
  }

  public void setAbortTask(final CustomJobTask task)
  {
    m_ujt.setAbortTask( task );
  }


  public void setIsSingleTarget(boolean isSingleTarget)
  {
    m_ujt.setIsSingleTarget( isSingleTarget );
  }
  
  public boolean getIsSingleTarget()
  {
    return m_ujt.isSingleTarget();
  }

  
  public TaskInfo getTaskInfo(final String taskName, final boolean isAbort)
  {    
    TaskInfo taskInfo = new TaskInfo();
    taskInfo.setJobOwner( m_jobOwner );
    
    if( taskName != null )
    {
      if( m_tasksMap.containsKey( taskName ) && !isAbort )
      { 
        TaskNode taskNode = (TaskNode)m_tasksMap.get( taskName );
        taskInfo.setTaskNode( taskNode );
        String parentTaskName = taskNode.getParent().getTask().getName();
        if( !TOP_TASK_NODE_KEY.equals( parentTaskName ) )
          taskInfo.setParentTaskName( parentTaskName );
      }
      // For an abort request the node wraps the job type's abort task, not a map entry.
      if( isAbort ) 
      {
        TaskNode abortNode = new TaskNode();
        abortNode.setTask( m_ujt.getAbortTask() );
        taskInfo.setTaskNode( abortNode );
      }
      taskInfo.setTaskName( taskName );
    }
    
    taskInfo.setIsSingleTarget( m_ujt.isSingleTarget() );
    if( m_ujt.isSingleTarget() )
      taskInfo.setTargetType( m_ujt.getTargetType() );
        
    List taskNames = getTaskNames();

    //remove tasks from the existing tasks so that it does not display itself in the options
    for( int i = 0; i < taskNames.size(); i++ ) 
    {
      if( taskName != null && taskName.equals( (String)taskNames.get( i ) ) )
        taskNames.remove( i );
    }
    //if abort task is defined, display it in the options
    if( m_ujt.getAbortTask() != null && !isAbort )
      taskNames.add( m_ujt.getAbortTask().getName() );

    taskInfo.setTasks( taskNames );
    
    if( !isAbort )
      taskInfo.setDependsOnTasks( getTaskOptions( taskName ) );
    else
      taskInfo.setDependsOnTasks( new ArrayList() );
    
    taskInfo.setIsAbortTask( isAbort );
    taskInfo.setTaskMetadataMap( m_metadata );
    taskInfo.setFlagsBean( m_flagsBean );
    taskInfo.setSourceJobId( m_sourceJobId );
    taskInfo.setSourceMultiTaskJob( m_sourceMultiTaskJob );
    taskInfo.setParametersBean( getParametersBean( taskName ) );
    return taskInfo;
  }

  private List strArrayToList(final String[] strArray )
  {
    List list = null;
    // Null or empty input gives null, not an empty list.
    if(strArray == null || strArray.length == 0 )
      return null;

    list  = new ArrayList( strArray.length );

    for( int i = 0; i < strArray.length; i++ )
    {
      list.add( strArray[i] );
    }

    return list;
  }
  

  /**
   * Creates a new UserJobType structure with single topTaskNode
   * @param userName 
   */
  public void initalizeDefault(final String userName)
  {    
    m_ujt = new UserJobType(null, userName, null);
    
    m_tasksMap = new HashMap();
    // The top node is named TOP_TASK_NODE_KEY so the parent-name checks elsewhere can recognise
    // it.
    Task topTask = new Task( TOP_TASK_NODE_KEY, "" );
    TaskNode topTaskNode = new TaskNode( topTask );
    topTaskNode.setTaskCondition( TaskCondition.ALWAYS );
    m_ujt.setTopTaskNode( topTaskNode );
    m_tasksMap.put( topTask.getName(), topTaskNode );

    // set default values
    m_ujt.setIsSingleTarget( true );    
    m_ujt.setCategory( JobTypeCategory.HIDDEN );
    setSelectedTargetType( "host" );    
  }
  
  /**
   * Rebuilds the name index from the tree so the lookups by name work after a new job type is set.
   * Task names are used as keys, so a duplicate name keeps only the last node visited.
   */
  private void initializeTasksMap()
  {
    m_tasksMap = new HashMap();
    m_tasksMap.put( TOP_TASK_NODE_KEY, m_ujt.getTopTaskNode() );
    setChildrenInTaskMap( m_ujt.getTopTaskNode().getChildren() );
  }
  
  private void setChildrenInTaskMap( final List children )
  {
    if( children != null )
    {
      for( int i = 0; i < children.size(); i++ )
      {
        TaskNode childNode = (TaskNode)children.get( i );
        m_tasksMap.put( childNode.getTask().getName(), childNode );
        setChildrenInTaskMap( childNode.getChildren() );
      }
    }
  }

  public void resetAllTasksToPrefCreds()
  {
    List taskNodes = m_ujt.getTopTaskNode().getChildren();
    if( taskNodes != null && taskNodes.size() > 0 )
    {
      for( int i = 0; i < taskNodes.size(); i++ )
      {
        TaskNode taskNode = (TaskNode)taskNodes.get( i );
        resetToPrefCreds( taskNode );
      }
    }
  }

  /** 
   * Sets tasks override creds to null i.e. refer to preferred  
   * credentials setting at job submission time
   **/  
  private void resetToPrefCreds( final TaskNode taskNode )
  {
    // Each task node is assumed to hold a CustomJobTask; any other Task type fails this cast.
    CustomJobTask task = (CustomJobTask)taskNode.getTask();    
    task.setOverrideCredentials( null );    

    List taskNodes = taskNode.getChildren();
    if( taskNodes != null && taskNodes.size() > 0 )
    {
      for( int i = 0; i < taskNodes.size(); i++ )
      {      
        TaskNode childNode = (TaskNode)taskNodes.get( i );
        resetToPrefCreds( childNode );
      }
    }
  }


  public List doOverrideCredsValidation()
  {
    List invalidTaskNames = new ArrayList();
    List taskNodes = m_ujt.getTopTaskNode().getChildren();
    if( taskNodes != null && taskNodes.size() > 0 )
    {
      for( int i = 0; i < taskNodes.size(); i++ )
      {
        TaskNode taskNode = (TaskNode)taskNodes.get( i );
        validateTaskOverrideCreds( taskNode, invalidTaskNames );
      }
    }
    return invalidTaskNames;    
  }


  private void validateTaskOverrideCreds(final TaskNode taskNode, List invalidTaskNames )
  {
    boolean validated = true;
    CustomJobTask task = (CustomJobTask)taskNode.getTask();
    if( task.getOverrideCredentials() != null )
    {      
      // A task with override credentials but no metadata entry is counted as valid.
      String taskMetadataKey = JobUtil.getTaskMetadataKey( task.getJobType(), task.getTargetType() );
      TaskMetadata metadata = (TaskMetadata)m_metadata.get( taskMetadataKey );
      if( metadata != null )
      {
        //get the actual CredSetName variable, since the task names associated with the variables 
        //will be different
        CredentialSource[] credSrcArr = metadata.getCredentialSource();
        CredentialsBean credentialsBean = new CredentialsBean( credSrcArr );      
        Collection parameters = task.getParameters();        
        // update the credential source with the actual variable
        for( int i=0; i<credSrcArr.length; i++)
        {
          if( credSrcArr[i].m_bNameVar )
          {
            Iterator iter = parameters.iterator();            
            while( iter.hasNext() )
            {
              Parameter parameter = (Parameter) iter.next();
              if( parameter.getName().equals( credSrcArr[i].m_csNameVar ) )
              {
                credSrcArr[i].m_prefSetName = parameter.getScalarValue();
                break;
              }
            }
          }
          else
            credSrcArr[i].m_prefSetName = credSrcArr[i].m_csNameVar;
        }
        
        OverrideCreds overrideCreds = task.getOverrideCredentials();        
        Iterator setIter = overrideCreds.getCredSets();
        while( setIter.hasNext() )
        {
          CredSet credSet = (CredSet)setIter.next();
          String credSetName = credSet.getSetName();
          Iterator setColIter = credSet.getCredSetColumns();
          while( setColIter.hasNext() )
          {
            CredSetColumn credSetColumn = (CredSetColumn)setColIter.next();
            String credSetCol = credSetColumn.getCredentialSetColumn();
            String credSetColValue = credSetColumn.getCredentialValue();
            credentialsBean.setOverridenCredentials( credSetName, credSetCol, 
                                                     credSetColValue, credSet.getPdpValues(), 
                                                     true );
          }
        }
        
        validated = credentialsBean.doOverrideCredsValidation();
        // The credential sources come from shared metadata and were changed above, so they are
        // cleaned up after validation.
        CredentialsBean.cleanupCredentialSource( credSrcArr );
      }
    }
    
    // Children are validated even when their parent fails, so every invalid task gets reported.
    if( !validated )
      invalidTaskNames.add(taskNode.getTask().getName());
    
    List taskNodes = taskNode.getChildren();
    if( taskNodes != null && taskNodes.size() > 0 )
    {
      for( int i = 0; i < taskNodes.size(); i++ )
      {      
        TaskNode childNode = (TaskNode)taskNodes.get( i );
        validateTaskOverrideCreds( childNode, invalidTaskNames );
      }
    }
  }


  /**
   * Set metadata
   * @param metadata  Metadata
   */
  public void setMetadata(final Map metadata)
  {
    m_metadata = metadata;
  }
  
  public FlagsBean getFlagsBean()
  {
    return m_flagsBean;
  }
  
  
  public ParametersBean getParametersBean( final String taskName )
  {
    return (ParametersBean)m_parametersBeans.get( taskName );
  }
  
  public void setParametersBean( final String taskName, final ParametersBean bean )
  {
    m_parametersBeans.put( taskName, bean );   
  }

  public void removeParametersBean( final String taskName )
  {
    m_parametersBeans.remove( taskName );   
  }
  
  public void setSourceJobId( final String jobId )
  {
    m_sourceJobId = jobId;
  }

  public void setSourceMultiTaskJob( final MultiTaskJob multiTaskJob )
  {
    m_sourceMultiTaskJob = multiTaskJob;
  }

  public MultiTaskJob getSourceMultiTaskJob()
  {
    return m_sourceMultiTaskJob;
  }

  public MTJobMetaInfo getPartialMTJobMetaInfo()
  {
    return new MTJobMetaInfo( getTaskNames(), getUserJobType(), getTasksMap(), 
                              m_parametersBeans, m_metadata, getFlagsBean(),
                              getSourceMultiTaskJob() );
  }


  public void setParametersBeansMap(final Map beans)
  {
    m_parametersBeans = beans;  
  }  
  
}
