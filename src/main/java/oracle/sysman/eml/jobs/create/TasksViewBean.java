/*
 * Builds the display data for a job-editing page that lists a job's tasks: one table row per task,
 * the depends-on choices for each row, and the abort task's name, type and targets. setTasksBean
 * must be called before prepareData or any getter that reads the tasks bean. prepareData builds
 * the rows once per instance, recursing through the job type's task tree depth-first. It then
 * records which row is selected from a session attribute and stores the abort task's edit script.
 * The field m_currentIndex is shared across the recursion and numbers the rows, and that number is
 * the source passed by each row's edit script.
 */
package oracle.sysman.eml.jobs.create;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.jobtype.CustomJobTask;
import oracle.sysman.emSDK.jobtype.Task;
import oracle.sysman.emSDK.jobtype.TaskCondition;
import oracle.sysman.emSDK.jobtype.TaskNode;
import oracle.sysman.emSDK.jobtype.UserJobType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.jobs.JobsResource;

/**
 * Keeps the table data and task-type options after the first prepareData call, so later calls on
 * the same instance reuse the rows instead of rebuilding them.
 */
public class TasksViewBean {
    /**
     * Each tree level adds this much to a row's indent, so children of the top node get 0 and
     * their own children get 10.
     */
    private final int INDENT_LENGTH = 10;
    private HttpServletRequest m_request;
    private MultiTaskBean m_tasksBean;
    private DictionaryData m_tasksTableData;
    private Vector m_taskTypeOptions;
    private String m_formName = "mtCreateJob";
    /**
     * Starts as false, so every row is built with its depends and condition fields disabled unless
     * setCanEdit(true) is called before the rows are built.
     */
    private Boolean m_canEdit = Boolean.FALSE;
    private String m_abortTaskURL;
    /**
     * Running row counter during the tree walk, reset to 0 before each build, so it always equals
     * the position of the row being added.
     */
    private int m_currentIndex;

    TasksViewBean(HttpServletRequest request) {
        m_request = request;
    }

    /**
     * Returns one option per name the tasks bean offers for this task, or null when there are
     * none. The value always holds the full name.
     */
    public GenDataObjectList getTaskOptions(String currTaskName) {
        // returns the list of depends-on values
        GenDataObjectList taskOptions = new GenDataObjectList();
        taskOptions.setShowAll(true); // otherwise Cabo elides long list

        // names of the other tasks
        List keys = m_tasksBean.getTaskOptions(currTaskName);
        String[] names = new String[keys.size()];
        names = (String[])keys.toArray(names);

        for(int i = 0; i < names.length; i++) {
            DictionaryData rowData = new DictionaryData();
            String name = null;

            // Long names are cut for display: a 20-character name shows its first 15 characters
            // plus "...", and the full name goes in shortDesc.
            if(names[i].length() > 15) {
                name = names[i].substring(0,15) + "...";
                rowData.put("shortDesc", names[i]);
            } else {
                name = names[i];
            }
            rowData.put("text", name);
            rowData.put("value", names[i]);
            taskOptions.addItem(rowData);
        }

        // An empty list is returned as null so that the caller falls back
        // to the blank depends-on option.

        return (names.length == 0) ? null : taskOptions;
    }

    /**
     * Builds a list with one option whose value is the empty string.
     */
    public static GenDataObjectList getBlankTaskOptions() {

        // a single blank option, used where the depends-on choice is disabled

        GenDataObjectList dependsList = new GenDataObjectList();
        dependsList.setShowAll(true); // otherwise Cabo elides long list

        DictionaryData noneData = new DictionaryData();
        // Uses non-breaking spaces so HTML keeps the padding instead of collapsing it as it would
        // ordinary spaces.
        noneData.put("text", "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0");
        noneData.put("value", "");
        dependsList.addItem(noneData);

        return dependsList;
    }

    public Vector getTaskTypeOptions() {
        return m_taskTypeOptions;
    }


    public DictionaryData getTasksTableData() {
        return m_tasksTableData;
    }

    /**
     * The targets column is shown only when the job is not single-target.
     */
    public boolean getShowTargetsColumn() {
        return !m_tasksBean.getIsSingleTarget();
    }

    /**
     * Returns one of three states: "true" when an abort task exists, "false" when none exists but
     * the user can edit, and "none" when none exists and the page is read-only.
     */
    public String getAbortTaskSet() {
        if (m_tasksBean.getUserJobType().getAbortTask() != null) {
            return "true";
        } else if (getCanEdit()) {
            return "false";
        } else {
            return "none";
        }
    }

    /**
     * Names over 50 characters are cut with "...". taskType is set only when an abort task exists;
     * otherwise taskName holds the localized SHOW_NONE text.
     */
    public DictionaryData getAbortTask() {
        DictionaryData abortData = new DictionaryData();
        Task abortTask = m_tasksBean.getUserJobType().getAbortTask();

        if (abortTask != null) {
            String name = ((abortTask.getName().length() > 50)
                           ? (abortTask.getName().substring(0,50) + "...") : abortTask.getName());
            abortData.put("taskName", name);

            String nlstype = JobUIUtil.getLocalizedJobTypeLabel(m_request, abortTask.getJobType());
            abortData.put("taskType", nlstype);
        } else {
            ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), m_request);
            abortData.put("taskName", jobsRB.getString("SHOW_NONE"));
        }

        return abortData;
    }

    public void setTasksBean(MultiTaskBean tasksBean) {
        m_tasksBean = tasksBean;
    }

    /**
     * The rows are built only when no table data or no "row" entry exists yet, while the selected
     * index and abort script are recomputed on every call.
     */
    protected void prepareData() {
        if (m_tasksTableData == null) {
            initializeTasksTableData();
        }

        GenDataObjectList tasksList =
            (GenDataObjectList)m_tasksTableData.selectValue(null, "row");

        if (tasksList == null) {
            tasksList = initializeTasksList();
            m_tasksTableData.put("row", tasksList);
        }

        if (m_taskTypeOptions == null) {
            m_taskTypeOptions = JobUtil.getTaskTypeList(m_tasksBean, m_request);
        }

        NLSUtil.getBundle(JobsResource.class.getName(), m_request);

        String selectedTaskName = (String)m_request.getSession().getAttribute("currentSelectedTask");
        List taskNames = m_tasksBean.getTaskNames();
        int selectedIndex = -1;

        // The loop does not stop at the first match, so with duplicate names the last matching
        // index wins; the index stays -1 when there is no match or no session value.
        if ((selectedTaskName != null) && (taskNames != null)) {
            for (int i = 0; i < taskNames.size(); i++) {
                if (selectedTaskName.equals((String)taskNames.get(i))) {
                    selectedIndex = i;
                }
            }

        }

        m_tasksTableData.put("selected", new Integer(selectedIndex));

        // The abort task gets source -1 so its edit event cannot clash with task rows, which are
        // numbered from 0.
        if (m_tasksBean.getUserJobType().getAbortTask() != null) {
            m_abortTaskURL = getTaskURL(-1);
        }
    }

    private void initializeTasksTableData() {
        m_tasksTableData = new DictionaryData();

        GenDataObjectList tasksList = initializeTasksList();
        m_tasksTableData.put("row", tasksList);
        // selected deliberately _not_ initialized
    }

    /**
     * Returns an empty list when no tasks bean or no top task node is set.
     */
    private GenDataObjectList initializeTasksList() {
        GenDataObjectList tasksList = new GenDataObjectList();
        tasksList.setShowAll(true); // otherwise Cabo elides long list

        if (m_tasksBean != null) {
            UserJobType ujt = m_tasksBean.getUserJobType();
            TaskNode topTaskNode = ujt.getTopTaskNode();

            if (topTaskNode != null) {
                // The counter is reset here so row numbers restart at 0 on each rebuild.
                m_currentIndex=0;
                addTaskNodeChildren(tasksList, topTaskNode, 0);
            }
        }

        return tasksList;
    }

    /**
     * Adds each child's row before its descendants' rows. For a top node with children A (which
     * has child A1) and B, the rows are A (index 0, indent 0), A1 (1, 10) and B (2, 0).
     */
    private void addTaskNodeChildren(GenDataObjectList tasksList,
                                     TaskNode taskNode, int indent) {
        // adds a row for each child of taskNode, recursing depth-first

        List children =  taskNode.getChildren();

        if (children == null) {
            return;
        }
        ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(),m_request);

        for (int i = 0; i < children.size(); i++) {
            TaskNode childTaskNode = (TaskNode)children.get(i);
            // Every task in the tree must be a CustomJobTask, or this cast fails.
            CustomJobTask childTask = (CustomJobTask)childTaskNode.getTask();
            DictionaryData oneRow = new DictionaryData();
            String tname = childTask.getName();

            // Names longer than 30 characters are cut to 30 plus "...", and the full name goes in
            // nameTooltip.
            if(tname.length() > 30) {
                tname = tname.substring(0,30) + "...";
                oneRow.put("nameTooltip", childTask.getName());
            }

            oneRow.put("name", tname);
            oneRow.put("nameValue", childTask.getName());

            String nlstype = JobUIUtil.getLocalizedJobTypeLabel(m_request,
                                                                childTask.getJobType());

            oneRow.put("type", nlstype);
            oneRow.put("condition", childTaskNode.getTaskCondition().toString());
            // Only FAILURE and SUCCESS set an image and a tooltip. The tooltip is the localized
            // text followed by the parent task's name. Other conditions leave those keys unset and
            // leave dependsDisabled unset.
            if(childTaskNode.getTaskCondition().equals(TaskCondition.FAILURE)) {
                String condImage = m_request.getContextPath() +
                    "/" + "images/on_failure.gif";
                oneRow.put("conditionImage", condImage);
                oneRow.put("dependsDisabled", Boolean.FALSE);
                oneRow.put("conditionToolTip", jobsRB.getString("EXECUTES_ON_FAILURE") +
                           childTaskNode.getParent().getTask().getName());
            } else if(childTaskNode.getTaskCondition().equals(TaskCondition.SUCCESS)) {
                String condImage = m_request.getContextPath() +
                    "/" + "images/on_success.gif";
                oneRow.put("conditionImage", condImage);
                oneRow.put("dependsDisabled", Boolean.FALSE);
                oneRow.put("conditionToolTip", jobsRB.getString("EXECUTES_ON_SUCCESS") +
                           childTaskNode.getParent().getTask().getName());
            }

            // A task depends on its parent node's task, so the tree shape alone decides this
            // value.
            oneRow.put("dependson", childTaskNode.getParent().getTask().getName());
            GenDataObjectList dependsList = getTaskOptions(childTask.getName());

            // no other tasks to depend on, so the condition can not be changed
            if (dependsList == null || dependsList.getLength() == 0)
                oneRow.put("conditionDisabled", Boolean.TRUE);

            // without other tasks, or for an unconditional task, the depends-on
            // field shows only the disabled blank option

            if (dependsList == null || (childTaskNode.getTaskCondition().equals(TaskCondition.ALWAYS))) {
                dependsList = getBlankTaskOptions();
                oneRow.put("dependsDisabled", Boolean.TRUE);
            }

            oneRow.put("dependsList", dependsList);
            oneRow.put("indent", new Integer(indent));
            // Uses the counter before it is incremented, so the script's source is this row's
            // position in tasksList.
            oneRow.put("editTaskURL", getTaskURL(m_currentIndex));

            if (!m_tasksBean.getIsSingleTarget()) {
                Collection targetsList = childTask.getTargets();

                if (targetsList != null) {
                    // More than one target shows only the count, for example "3". A single target
                    // shows its name, cut to 22 characters.
                    oneRow.put("targetNames", ((targetsList.size() > 1) ? targetsList.size() + "" : getTargetDispNames(targetsList, 22)));
                    oneRow.put("targetNamesToolTip", getTargetDispNames(targetsList, 200));
                }

                String tgtType = getTaskTargetType(childTask);
                oneRow.put("targetType", JobUtil.getLocalizedTargetTypeLabel(m_request, tgtType));
            }

            // for a user who can not edit, these fields are always disabled
            if(getReadOnly()) {
                oneRow.put("dependsDisabled", Boolean.TRUE);
                oneRow.put("conditionDisabled", Boolean.TRUE);
            }

            tasksList.addItem(oneRow);
            // Incremented before the recursion, so descendants take the indexes directly after
            // their parent.
            m_currentIndex++;
            addTaskNodeChildren(tasksList, childTaskNode, indent + INDENT_LENGTH);
        }
    }


    public String getAbortTaskURL() { return m_abortTaskURL; }

    /**
     * Returns a JavaScript snippet that submits the form with a taskEdit event for the given row.
     * The trailing "return false;" cancels the element's default action.
     */
    private String getTaskURL(int row) {
        return "submitForm('" + m_formName + "',0" + ",{event:'taskEdit'," +
            "source:" + row + "}, false); return false;";
    }

    /**
     * Joins target names with ", ". If the joined text is longer than maxSize, it is cut and
     * followed by "..." and the count in parentheses. With names db1, db2 and host3 and maxSize
     * 10, the result is "db1, db2, ...(3)". An empty or null collection gives "".
     */
    private String getTargetDispNames(Collection targetsList, int maxSize) {

        if (targetsList != null) {
            Iterator iterator = targetsList.iterator();
            String targets = null;

            while (iterator.hasNext()) {
                if (targets == null) {
                    targets = ((Target)iterator.next()).getName();
                } else {
                    targets = targets + ", " + ((Target)iterator.next()).getName();
                }
            }

            if (targets != null) {
                return ((targets.length() > maxSize) ? (targets.substring(0, maxSize) + "..." + "(" + targetsList.size() + ")") : targets);
            }
        }

        return "";
    }

    /**
     * Takes the first non-null type found. Any later non-null type that differs turns the result
     * into "Mixed", and later nulls are ignored. Types [A, null, B] give "Mixed", [null, A] gives
     * A, and no targets gives "".
     */
    private String getTaskTargetType(CustomJobTask task) {
        Collection targets = task.getTargets();

        if (targets == null || targets.size() == 0) {
            return "";
        } else {
            Target[] tgtArr = new Target[targets.size()];
            tgtArr = (Target[])targets.toArray(tgtArr);
            String tgtType = null;

            for (int i = 0; i < tgtArr.length; i++) {
                String type = tgtArr[i].getType();

                if (tgtType == null) {
                    tgtType = type;
                } else {
                    if ((type != null) && !type.equals(tgtType)) {
                        tgtType = "Mixed";

                        break;
                    }
                }
            }

            return (tgtType != null) ? tgtType : "";
        }
    }

    /**
     * Reads single-target status from the user job type rather than from the tasks bean's own
     * flag, which getShowTargetsColumn uses.
     */
    public Boolean getShowAbortTargets() {
        return new Boolean(!m_tasksBean.getUserJobType().isSingleTarget());
    }

    /**
     * Expects an abort task to exist, as when getAbortTaskSet returns "true"; the display text is
     * limited to 100 characters.
     */
    public String getAbortTaskTargets() {
        Collection targetList = ((CustomJobTask)m_tasksBean.getUserJobType().getAbortTask()).getTargets();
        return getTargetDispNames(targetList, 100);
    }

    public String getAbortTaskTargetType() {
        CustomJobTask abortTask = ((CustomJobTask)m_tasksBean.getUserJobType().getAbortTask());

        String tgtType = getTaskTargetType(abortTask);
        return JobUtil.getLocalizedTargetTypeLabel(m_request, tgtType);
    }

    /**
     * Uses the same joining as getAbortTaskTargets but allows 200 characters, so the tooltip can
     * show more names than the visible text.
     */
    public String getAbortTaskTargetsToolTip() {
        Collection targetList = ((CustomJobTask)m_tasksBean.getUserJobType().getAbortTask()).getTargets();
        return getTargetDispNames(targetList, 200);
    }

    public void setCanEdit(boolean canEdit) {
        m_canEdit = new Boolean(canEdit);
    }

    public Boolean getCanEdit() {
        return m_canEdit;
    }

    /**
     * Unboxes m_canEdit and returns its opposite; rows built while this is true get their depends
     * and condition fields disabled.
     */
    public Boolean getReadOnly() {
        if (m_canEdit)
            return Boolean.FALSE;
        return Boolean.TRUE;
    }

    public String getNoAbortText() {
        ResourceBundle rb = NLSUtil.getBundle(JobsResource.class.getName(), m_request);
        String instrText = rb.getString("NO_ABORT_TEXT");
        String jobOrCA = rb.getString("JOB_LOWER");
        // The localized JOB_LOWER text is passed as the first argument to the NO_ABORT_TEXT
        // pattern.
        instrText = MessageFormat.format(instrText, jobOrCA);
        return instrText;

    }

    /**
     * The table is narrower when the job is single-target, because that layout has no targets
     * column.
     */
    public String getTableWidth() {
        if (m_tasksBean.getIsSingleTarget()) {
            return "90%";
        } else {
            return "100%";
        }
    }

}
