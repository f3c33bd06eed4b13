package oracle.sysman.emSDK.jobtype;

import java.util.Iterator;
import java.util.List;

/** Helper class used to remove override credentials from a given job.
 *  <P>
 *  Like other job type classes, this class acts as a visitor.
 ***************************************************************************/
public class OverrideCredentialStripper implements Visitor {
    // constructors

    /**
     * Constructor
     * 
     * @param userJobType The UserJobType object whose overide credentials are to be removed.
     */
    public OverrideCredentialStripper(UserJobType userJobType) {
        m_userJobType = userJobType;
    }

    /**
     * Strips the override credentials for the UserJobType associated with the stripper.
     */
    public void strip() {
        // Mutates the UserJobType in place; credentials cannot be recovered afterward.
        m_userJobType.visit(this);
    }

    // visitor implementation

    /**
     * Visitor method. Iterates through the top TaskNode and the abort Task, if present.
     * 
     * @param userJobType The UserJobType whose overide credentials are to be removed.
     */
    public void visitUserJobType(UserJobType userJobType) {
        // visit the top TaskNode
        TaskNode topNode = userJobType.getTopTaskNode();
        if (topNode != null) {
            // The abort task sits outside the tree, so it is visited separately.
            topNode.visit(this);
        }

        // visit the abort Task
        Task abortTask = userJobType.getAbortTask();
        if (abortTask != null) {
            abortTask.visit(this);
        }
    }

    /**
     * Visitor method. Visits the node's Task and then visits each child node.
     * 
     * @param taskNode The TaskNode object whose overide credentials are to be removed.
     */
    public void visitTaskNode(TaskNode taskNode) {
        // visit the Task
        Task task = taskNode.getTask();
        if (task != null) {
            task.visit(this);
        }

        // visit the children
        List children = taskNode.getChildren();
        if (children != null && !children.isEmpty()) {
            Iterator itr = children.iterator();
            while (itr.hasNext()) {
                TaskNode childNode = (TaskNode) itr.next();
                childNode.visit(this);
            }
        }
    }

    public void visitTask(Task task) {
        // Plain Tasks carry no override credentials.
        return;
    }

    /**
     * Actually strips the overide credentials.
     * 
     * @param customJobTask The CustomJobTask whose overide credentials are to be removed.
     */
    public void visitCustomJobTask(CustomJobTask customJobTask) {
        customJobTask.setOverrideCredentials(null);
    }

    // class members
    private UserJobType m_userJobType;
}
