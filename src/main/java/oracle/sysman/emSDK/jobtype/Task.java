package oracle.sysman.emSDK.jobtype;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;

/**
Represents the <b>Task</b> definition in a <b>UserJobType</b> XML
document. A Task is the basic building block for the structure of a
UserJobType, encapsulating a single execution of a sub-job.
A Task is contained by a TaskNode object. A Task knows its parent
TaskNode and that TaskNode contains a reference to the Task.<br>
This class is rooted in the visitor hierarchy. This class is
intended to be used solely to store the Task's data; none or very little
logic should be included in this class. However, any validation that needs
to be done <i>only</i> with data in this class should be done.
*****************************************************************************/
public class Task implements Visitable, Cloneable
{
  // constructors
  /**
  Constructor
  @param name The name of the Task. Names must be unique in a
  UserJobType XML document.
  @param jobType The name of the jobType to be executed. This might
  be a <i>real</i> jobType or a UserJobType, but all parsing will be
  done with the names being identical.*/
  public Task(String name, String jobType)
  {
    m_name = name;
    m_jobType = jobType;
    m_parameters = new HashMap();
  }

  // getters and setters
  /**
  @return The name of the Task.*/
  public String getName() {return m_name;}

  /**
  @param parent The parent TaskNode object of this Task, or null if
  there is no parent. Only one parent TaskNode is allowed.*/
  public void setParent(TaskNode parent) {m_parent = parent;}

  /**
  @return The parent TaskNode object of this Task, or null if none
  has been set.*/
  public TaskNode getParent() {return m_parent;}

  /**
  @return The job type. This name might refer to either a UserJobType
  or to a real JobType.*/
  public String getJobType() {return m_jobType;}

  /**
  @param targetType The type of target this Task should execute on.*/
  public void setTargetType(String targetType) {m_targetType = targetType;}

  /**
  @return The target type of the job being executed.*/
  public String getTargetType() {return m_targetType;}

  /**
  @param assocName The target association name.*/
  public void setAssociationName(String assocName) {m_associationName = assocName;}

  /**
  @return The target association name.*/
  public String getAssociationName() {return m_associationName;}

  // parameter methods
  /**
  Adds a new Parameter object to this Task. If this method is called
  with a Parameter object whose name is already set it will replace
  the original Parameter.
  @param param The Parameter object to add.*/
  public void addParameter(Parameter param)
  {
    // Keyed by parameter name, so a later parameter with the same name replaces the earlier one.
    m_parameters.put(param.getName(), param);
  }

  /**
  Gets a Parameter object by its name.
  @param paramName The name of the Parameter to get.
  @return The Parameter object with <i>paramName</i> or null if not found.*/
  public Parameter getParameter(String paramName)
  {
    return (Parameter)m_parameters.get(paramName);
  }

  /**
  Gets all of the parameters associated with this Task.
  @return A Collection object containing all of the Parameter
  objects associated with this Task; empty if none have been
  added.*/
  public Collection getParameters()
  {
    // A live view of the map, so later addParameter calls show through, and its iteration order is
    // not defined.
    return m_parameters.values();
  }

  // inherited method implementations
  /**
  @param visitor A Visitor object.*/
  public void visit(Visitor visitor) {visitor.visitTask(this);}

  /**
   * Clones this object and all member of this class.
   *
   * @return A copy of this Task object.
   */
  public Object clone()
  {
    // shallow copy the class
    Task task = null;
    try
    {
      // The shallow copy shares m_parent, so the clone still points at the original TaskNode until
      // the caller calls setParent.
      task = (Task)super.clone();
    }
    catch (CloneNotSupportedException ex)
    {
      // this exception should never happen, since Task implements Cloneable
    }

    // clone the parameter list
    if (m_parameters != null)
    {
      task.m_parameters = new HashMap();
      Iterator iter = m_parameters.entrySet().iterator();
      while (iter.hasNext())
      {
        Map.Entry   entry = (Map.Entry) iter.next();
        String paramName = (String) entry.getKey();
        Parameter parameter = (Parameter) entry.getValue();
        // Each Parameter is cloned so that edits to the copy leave the original unchanged.
        task.m_parameters.put(paramName, parameter.clone());
      }
    }

    return task;
  }

  // member variables
  /** The parent TaskNode of this Task.*/
  private TaskNode m_parent;

  /** The name of the Task.*/
  private String m_name;

  /** The name of the job to be executed.*/
  private String m_jobType;

  /** The target type that the job is being executed on.*/
  private String m_targetType;

  /** The target association name.*/
  private String m_associationName;

  /** A Map object that will contain all of the Parameter objects
      associated with this Task.*/
  private Map m_parameters;
}
