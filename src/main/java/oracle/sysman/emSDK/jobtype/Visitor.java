/*
 * One callback per node kind; UserJobType.visit calls visitUserJobType.
 */
package oracle.sysman.emSDK.jobtype;

public interface Visitor
{
    void visitUserJobType(UserJobType userJobType);
    void visitTaskNode(TaskNode taskNode);
	void visitTask(Task task);
	void visitCustomJobTask(CustomJobTask customJobTask);
}
