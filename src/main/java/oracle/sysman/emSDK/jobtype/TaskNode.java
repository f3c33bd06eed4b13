package oracle.sysman.emSDK.jobtype;

import java.util.ArrayList;
import java.util.List;

/**
Represents the <b>TaskNode</b> definition in a <b>UserJobType</b> XML
document. A TaskNode represents a distinct node in a UserJobType tree
structure. All TaskNode objects in a UserJobType XML have a similar structure.
In particular, each TaskNode can contain a reference to a Task, the parent
TaskNode object, a list of child TaskNodes, and the condition under which
the TaskNode's Task will be executed.
<p>
This class is reflective of its dependence on the contained Task object.
In particular, it has a pointer to a Task object and the Task
object maintains a pointer to its parent TaskNode.<br>
This class is rooted in the visitor hierarchy. This class is
intended to be used solely to store the TaskNode's data; none or very little
logic should be included in this class. However, any validation that needs
to be done <i>only</i> with data in this class should be done.
*****************************************************************************/
public class TaskNode implements Visitable, Cloneable
{
  // constructors
  /**
  Default constructor. Initializes all internal members.*/
  public TaskNode()
  {
    init();
  }

  /**
  Constructor.
  @param task The Task object represented by this node.*/
  public TaskNode(Task task)
  {
    m_task = task;
    // This links in both directions; a Task moved to another node loses its link back to this one.
    m_task.setParent(this);
    init();
  }

  /**
  Helper method that sets the parent, children and condition to their
  initial value.*/
  private void init()
  {
    m_parent = null;
    m_children = null;
    m_condition = null;
  }

  // getters and setters
  /**
  @param task The Task object represented by this node.*/
  public void setTask(Task task)
  {
    m_task = task;
    m_task.setParent(this);
  }

  /**
  @return The Task object represented by this node.*/
  public Task getTask() {return m_task;}

  /**
  @param parent The parent TaskNode object.*/
  public void setParent(TaskNode parent) {m_parent = parent;}

  /**
  @return The parent TaskNode object.*/
  public TaskNode getParent() {return m_parent;}

  /**
  @param children A list of the children of this TaskNode. Each element
  in the list should be of type TaskNode.*/
  public void setChildren(List children)
  {
    // The list is stored as it is, and the children's parent links are not set here.
    m_children = children;
  }

  /**
  @return A list of the children of this TaskNode.*/
  public List getChildren()
  {
    return m_children;
  }

  /**
  This method is used as an abstraction to the underlying child List.
  The List is created lazily when the first child is added.
  @param child The child to add. If the child has no parent yet, its
  parent is set to this TaskNode object.*/
  public void addChild(TaskNode child)
  {
    // if the children list hasn't been created, create it
    if (m_children == null)
    {
      m_children = new ArrayList();
    }

    // set the parent and add the new child
    if (child.getParent() == null)
    {
      // An existing parent is kept, so a node that already has a parent is listed here without
      // pointing back to this node.
      child.setParent(this);
    }
    m_children.add(child);
  }

  /**
  @param condition The condition for executing this TaskNode's Task.
  Typical values include <i>success</i>, <i>failure</i>, or <i>always</i>.*/
  public void setTaskCondition(TaskCondition condition) {m_condition = condition;}

  /**
  @return The condition for executing this TaskNode's Task.*/
  public TaskCondition getTaskCondition() {return m_condition;}

  // inherited method implementations
  /**
  @param visitor A Visitor object.*/
  public void visit(Visitor visitor) {visitor.visitTaskNode(this);}

  /**
   * Retuns a copy of this object.
   *
   * @return A copy of this TaskNode object.
   */
  public Object clone()
  {
    // shallow copy the class
    TaskNode    taskNode = null;
    try
    {
      taskNode = (TaskNode)super.clone();
    }
    catch (CloneNotSupportedException ex)
    {
      // this exception should never happen, since TaskNode implements Cloneable
    }

    // clone the Task
    if (null != m_task)
    {
      taskNode.m_task = (Task) m_task.clone();
      // The cloned task is pointed back at the new node rather than the original one.
      taskNode.m_task.setParent(taskNode);
    }

    // For each child, create a new cloned node with this node as its parent.
    if (null != m_children)
    {
      int     numChildren = m_children.size();

      taskNode.m_children = new ArrayList(numChildren);

      for (int i = 0; i < numChildren; i++)
      {
        TaskNode  child = (TaskNode) m_children.get(i);
        // The recursive clone copies the whole subtree, and setParent replaces the parent link
        // that the shallow copy kept from the original.
        TaskNode clone = (TaskNode) child.clone();

        clone.setParent(taskNode);
        taskNode.m_children.add(clone);
      }
    }

    return taskNode;
  }

  // member variables
  /** The Task object.*/
  private Task m_task;

  /** The parent TaskNode object.*/
  private TaskNode m_parent;

  /** A List of all the child TaskNode objects.*/
  private List m_children;

  /** Execution condition for this TaskNode object.*/
  private TaskCondition m_condition;
}
