/*
 * Handles the events posted by the tasks table of a multi-task job page, and builds the data that
 * page renders. handleEvent reads the event request parameter. It then either edits the shared
 * MultiTaskBean in place or builds a PageForward to a confirmation page, the task editor or the
 * task-type chooser. In-place edits cover reordering, changing conditions or parents, removing a
 * task and storing a task returned by the editor. Each outgoing forward carries its state as an
 * InterPageMessage appended to the URL through the session's MessageManager, and the returning
 * events consume that message again. prepareData then wraps the same bean in a TasksViewBean for
 * display.
 */
package oracle.sysman.eml.jobs.create;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.jobtype.CustomJobTask;
import oracle.sysman.emSDK.jobtype.Task;
import oracle.sysman.emSDK.jobtype.TaskNode;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.servlet.ServletUtil;

public class TasksController extends PageSegmentHandler
{

    /**
     * Groups the four events that change a row of the task table in place, so handleEvent can read
     * the posted table length once for all of them; callers pass a non-null event.
     */
    private boolean isTableRefereshEvent(String event)
    {
        if (event.equals("changeCondition") || 
            event.equals("changeDependsOn")   ||
            event.equals("taskMoveup")    ||
            event.equals("taskMovedown"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * A missing or empty event skips every branch. The task a branch settles on is saved in the
     * session, and errors returned by the task editor become the errors request attribute. When no
     * branch builds a forward, the superclass default is returned.
     */
    protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
    {
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        HttpSession session = request.getSession();
        session.getServletContext();
        String event = request.getParameter("event");
        PageForward   pageForward = null;
        TasksSegmentBean tasksSegmentBean = (TasksSegmentBean)pageSegmentContext.getPageSegmentBean();
        MultiTaskBean tasksBean = tasksSegmentBean.getTasksBean();
        // Only the onTaskAdd and onTaskEdit branches set this, from the TaskInfo the editor sends
        // back.
        List errors = null;

        if (event != null && !"".equals(event))
        {
            String currentTask = null;
            if (isTableRefereshEvent(event))
            {
                // A missing or empty length leaves length at 0, so the row loops below do nothing;
                // non-numeric text makes Integer.parseInt throw NumberFormatException.
                String lengthStr = request.getParameter("tasksTable:length");
                int length = 0;
                if (lengthStr != null && lengthStr.length() > 0)
                {
                    length = Integer.parseInt(lengthStr);
                }

                if (event.equals("changeCondition"))
                {
                    // Each row posts its chosen condition and task name under its index, and only
                    // the first row whose condition differs from the bean is applied before the
                    // loop stops. Example: with rows 0 to 2 and row 1 changed, row 0 is compared
                    // and skipped, row 1 is applied, and row 2 is never read.
                    for (int i = 0; i < length; i++)
                    {
                        String condition = request.getParameter("tasksTable:conditionChoice:" + i);
                        currentTask = request.getParameter("tasksTable:task_name:" + i);
                        if (condition != null && tasksBean.isConditionChanged(currentTask,condition))
                        {
                            tasksBean.changeTaskCondition(currentTask,condition);
                            break;
                        }
                    }
                }
                else  if (event.equals("changeDependsOn"))
                {
                    // Same first-changed-row rule as for conditions, here for the row's chosen
                    // parent task; rows that lack a task name or a choice are skipped.
                    for (int i = 0; i < length; i++)
                    {
                        String parentTaskName = request.getParameter("tasksTable:dependsChoice:" + i);
                        currentTask = request.getParameter("tasksTable:task_name:" + i);
                        if (currentTask != null && parentTaskName != null &&
                            tasksBean.isParentTaskChanged(currentTask,parentTaskName))
                        {
                            tasksBean.changeTaskParent(currentTask,parentTaskName);
                            break;
                        }
                    }
                }
                else if (event.equals("taskMoveup") || event.equals("taskMovedown"))
                {
                    // The selected row index picks the task name to move, up for taskMoveup and
                    // down otherwise.
                    String selectedIndex = request.getParameter("tasksTable:selected");
                    currentTask = request.getParameter("tasksTable:task_name:" + selectedIndex);

                    boolean bshifted = tasksBean.shiftTask(currentTask,event.equals("taskMoveup"));
                    // shiftTask returned false, so the task stayed where it was and an
                    // informational message naming it goes on the request instead.
                    if (!bshifted)
                    {
                        displayTaskShiftInfo(request, event, currentTask);
                    }
                }
            }
            else if (event.equals("taskRemove") || event.equals("abortRemove"))
            {
                // Nothing is removed here: the user is asked to confirm first, and the removal
                // happens on confirmationYes.
                boolean isAbort = false;
                if (event.equals("abortRemove"))
                {
                    isAbort = true;
                }

                String selectedIndex = request.getParameter("tasksTable:selected");
                currentTask = request.getParameter("tasksTable:task_name:" + selectedIndex);

                // The confirmation page returns to this same URL, with the abort flag and task
                // name attached as an inter-page message.
                String returnURL = JobUtil.getCurrentURL(request);

                if (isAbort)
                {
                    // For abortRemove the name comes from abort_task_name, replacing the one just
                    // read from the selected row.
                    currentTask = request.getParameter("abort_task_name");
                }

                ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
                String questionText = "";
                if (isAbort)
                {
                    questionText = jobsRB.getString("CONFIRM_ABORT_TASK_DELETE");
                }
                else
                {
                    questionText = jobsRB.getString("CONFIRM_TASK_DELETE");
                }
                // MessageFormat puts the task name into placeholder {0} of the localized question.
                questionText = MessageFormat.format(questionText,currentTask);
                MessageManager mm = MessageManager.getInstance(session);
                
                InterPageMessage ipm = new InterPageMessage();

                // The abort flag and task name are read back on "confirmationYes"
                List info = new ArrayList();
                info.add(new Boolean(isAbort)); 
                info.add(currentTask);
                ipm.setBody(info);

                returnURL = mm.appendToURL(returnURL, ipm);

                String yesEventName = "confirmationYes";
                String noEventName = "confirmationNo";
                // These choose the global tab and header that the confirmation page shows as
                // selected.
                String selectedGlobalTabOrButton = "jobs/jobsTable";
                String selectedGlobalHeader = "ctxActive";
                ConfirmationPageData cpData = new ConfirmationPageData();

                cpData.setQuestionText(questionText);
                cpData.setReturnURL(returnURL);
                cpData.setSelectedGlobalTabOrButton(selectedGlobalTabOrButton);
                cpData.setSelectedGlobalHeader(selectedGlobalHeader);

                // The page data is stored on the request before getPageForward builds the forward
                // to the confirmation page.
                cpData.storeData(request);

                pageForward = ConfirmationPageUtils.getPageForward(request,cpData);
            }
            else if ("confirmationYes".equals(event))
            {
                // A missing message, or a body that is not a List, leaves info null, and then
                // nothing is removed. Element 0 is the abort flag and element 1 the task name, in
                // the order the remove branch added them.
                InterPageMessage ipm = MessageManager.consumeMessage(request);

                List info = null;
                if (ipm != null)
                {
                    Object body = ipm.getBody();
                    if (body instanceof List)
                    {
                        info = (List)body;
                    }
                }
                if (info != null)
                {
                    Boolean isAbort = (Boolean)info.get(0);
                    currentTask = (String)info.get(1);

                    // The abort task is removed without a name, but its parameters bean is still
                    // dropped by name below.
                    if (isAbort != null && isAbort.booleanValue())
                    {
                        tasksBean.removeAbortTask();
                    }
                    else
                    {
                        tasksBean.removeTask(currentTask);
                    }
                    tasksBean.removeParametersBean(currentTask);
                }
            }
            else if (event.equals("taskEdit"))
            {
                boolean isAbort = false;
                // The row index comes from source, falling back to tasksTable:selected; if both
                // are blank no forward is built. A negative index stands for the job type's abort
                // task when one exists, and non-numeric text makes parseInt throw.
                String selectedIndex = request.getParameter("source");
                if (selectedIndex == null || selectedIndex.trim().equals("")) {
                    selectedIndex = request.getParameter("tasksTable:selected");
                }
                if (selectedIndex != null && !selectedIndex.trim().equals(""))
                {
                    if (Integer.parseInt(selectedIndex) < 0 && tasksBean.getUserJobType().getAbortTask() != null)
                    {
                        currentTask = tasksBean.getUserJobType().getAbortTask().getName();
                        isAbort = true;
                    }
                    else
                    {
                        currentTask = request.getParameter("tasksTable:task_name:" + selectedIndex);
                    }

                    // The TaskInfo for this task, flagged as abort or not, is what the editor page
                    // receives in its inter-page message.
                    TaskInfo taskInfo = tasksBean.getTaskInfo(currentTask,isAbort);
                    String destPage = getTaskURI(request, tasksBean, null, taskInfo);

                    pageForward = new PageForward(destPage, true);
                }
            }
            else if (event.equals("taskAdd"))
            {
                // A new ordinary task: getTaskInfo gets a null name and a false abort flag, and
                // the posted addTaskType becomes the editor's job type.
                String jobType = request.getParameter("addTaskType");

                TaskInfo taskInfo = tasksBean.getTaskInfo(null,false);
                String destPage = getTaskURI(request, tasksBean, jobType, taskInfo);

                pageForward = new PageForward(destPage, true);
            }
            else if (event.equals("onSelectTaskType"))
            {
                // Return from the task-type chooser that abortAdd opens. Its page properties carry
                // the chosen type and the URL to return to.
                Map pageProperties = JobUtil.getInterPageMessageMap(request);

                String addAbortType = (String)pageProperties.get("addTaskType");
                String returnURL = (String)pageProperties.get("returnURL");

                TaskInfo taskInfo = tasksBean.getTaskInfo(null,true);
                String destPage = getTaskURI(request, tasksBean,addAbortType, taskInfo);
                // Set after getTaskURI, replacing the current-page return URL that getTaskURI
                // stored in this TaskInfo.
                taskInfo.setReturnURL(returnURL);

                pageForward = new PageForward(destPage, true);
            }
            else if (event.equals("abortAdd"))
            {
                // Abort tasks start at the type chooser rather than going straight to the editor.
                String destPage = getCreateAbortTaskURI(request, tasksBean);

                pageForward = new PageForward(destPage, true);
            }
            else if (event.equals("taskView"))
            {
                // Viewing names the task directly in the taskName parameter instead of by row
                // index.
                currentTask = request.getParameter("taskName");

                TaskInfo taskInfo = tasksBean.getTaskInfo(currentTask,false);
                String destPage = getTaskURI(request, tasksBean, null, taskInfo);

                pageForward = new PageForward(destPage, true);
            }
            else if (event.equals("onTaskAdd"))
            {
                // Result from the editor for a new task. Only a TaskInfo body with no errors is
                // stored: an abort task replaces the job's abort task, and any other task is set
                // under its parent name. Its parameters bean is then stored under the task's name.
                // Errors are kept in errors for display below.
                InterPageMessage ipm = MessageManager.consumeMessage(request);

                TaskInfo info = null;
                if (ipm != null)
                {
                    Object body = ipm.getBody();
                    if (body instanceof TaskInfo)
                    {
                        info = (TaskInfo) body;
                    }
                }

                if (info != null)
                {
                    errors = info.getErrors();
                    if (errors == null || errors.size() == 0)
                    {
                        TaskNode node = info.getTaskNode();
                        if (info.isAbortTask())
                        {
                            tasksBean.setAbortTask((CustomJobTask)node.getTask());
                        }
                        else
                        {
                            String parentName = info.getParentTaskName();
                            currentTask = node.getTask().getName();
                            tasksBean.setTask(currentTask, parentName, node);
                        }

                        tasksBean.setParametersBean(node.getTask().getName(), info.getParametersBean());
                    }
                }
            }
            else if (event.equals("onTaskEdit"))
            {
                // Same as onTaskAdd, except that setTask receives the name the task had before
                // editing. currentTask and the parameters bean key use the node's current name.
                InterPageMessage ipm = MessageManager.consumeMessage(request);

                TaskInfo info = null;
                if (ipm != null)
                {
                    Object body = ipm.getBody();
                    if (body instanceof TaskInfo)
                    {
                        info = (TaskInfo) body;
                    }
                }

                if (info != null)
                {
                    errors = info.getErrors();
                    if (errors == null || errors.size() == 0)
                    {
                        TaskNode node = info.getTaskNode();
                        if (info.isAbortTask())
                        {
                            tasksBean.setAbortTask((CustomJobTask)node.getTask());
                        }
                        else
                        {
                            String parentName = info.getParentTaskName();
                            String originalTaskName = info.getTaskName();
                            currentTask = node.getTask().getName();
                            tasksBean.setTask(originalTaskName, parentName, node);
                        }
                        tasksBean.setParametersBean(node.getTask().getName(), info.getParametersBean());
                    }
                }
            }
            else if (event.equals("onTaskCancel"))
            {
            }

            // Branches that leave currentTask null keep whatever currentSelectedTask the session
            // already held.
            if (currentTask != null)
            {
                request.getSession().setAttribute("currentSelectedTask", currentTask);
            }
        }

        if (errors != null)
        {
            // Each entry is cast to String and wrapped in an ErrorData that carries only the text.
            // An empty list still produces an errors attribute, just with no entries.
            ErrorData errorDataObj[] = new ErrorData[errors.size()];
            for (int i = 0; i < errors.size(); ++i)
            {
                String errorString = (String)errors.get(i);
                errorDataObj[i] = new ErrorData(false,
                                                null,
                                                errorString,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null);
            }
            
            DictionaryData errorData = MsgUtil.getErrorData(errorDataObj, null, null);
            
            // Add the errors to the request as an attribute
            request.setAttribute("errors", errorData);
        }

        if (pageForward == null)
        {
            // Reached for table edits, a confirmed removal, editor results, a blank edit index and
            // unrecognised events.
            return super.handleEvent(null);
        }
        else
        {
            return pageForward;	
        }

    }

    /**
     * Builds the URL of the task editor's general page, taken from the mtca tree when the flags
     * type is TypeCA; add, edit and view all send event=addTask. ctxType and, for TypeCA, the CA
     * context parameters are passed along. The TaskInfo, given the current URL as its return URL,
     * travels as the inter-page message.
     */
    private String getTaskURI(HttpServletRequest request, MultiTaskBean tasksBean, 
                              String jobType, TaskInfo taskInfo)
    {
        String newPage = "jobs/mt/task/general";
        if ("TypeCA".equals(tasksBean.getFlagsBean().getType()))
        {
            newPage = "jobs/mtca/task/general";
        }

        String destPage = ServletUtil.getServletContextPath(request, newPage);

        Map pageProperties = new HashMap();
        pageProperties.put("event", "addTask");

        // A null jobType keeps whatever job type the TaskInfo already holds.
        if (jobType != null)
        {
            taskInfo.setJobType(jobType);
        }

        String ctxType = request.getParameter("ctxType");
        if (ctxType != null)
        {
            pageProperties.put("ctxType", ctxType);
        }

        if ("TypeCA".equals(tasksBean.getFlagsBean().getType()))
        {
            addCAContextProperties(request, pageProperties);
        }

        // The query properties are merged into the URL before the inter-page message is appended.
        destPage = URLUtil.getURL(destPage, pageProperties, null);

        String returnURL = JobUtil.getCurrentURL(request);
        taskInfo.setReturnURL(returnURL);

        MessageManager mm = MessageManager.getInstance(request.getSession());

        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(taskInfo);

        destPage = mm.appendToURL(destPage, ipm);

        return destPage;
    }

    /**
     * Builds the URL of the task-type chooser, from the mtca tree for TypeCA jobs. Context
     * parameters go on the URL. The allowed task types, the current URL and the existing abort
     * task's name (when there is one) go in the inter-page message. returnURL is the key
     * onSelectTaskType reads back.
     */
    private String getCreateAbortTaskURI(HttpServletRequest request,
                                         MultiTaskBean tasksBean)
    {
        String newPage = "jobs/main/selectTaskType";
        if ("TypeCA".equals(tasksBean.getFlagsBean().getType()))
        {
            newPage = "jobs/mtca/selectTaskType";
        }

        String destPage = ServletUtil.getServletContextPath(request, newPage);
         
        Vector targetTypes = JobUtil.getTaskTypeList(tasksBean, request);
        Task abortTask = tasksBean.getUserJobType().getAbortTask();

        // Two maps: these become URL parameters, while pageProperties below becomes the message
        // body.
        Map urlProperties = new HashMap();

        String ctxType = request.getParameter("ctxType");
        if (ctxType != null)
        {
            urlProperties.put("ctxType", ctxType);
        }

        if ("TypeCA".equals(tasksBean.getFlagsBean().getType()))
        {
            addCAContextProperties(request, urlProperties);
        }

        destPage = URLUtil.getURL(destPage, urlProperties, null);

        Map pageProperties = new HashMap();
        if (abortTask != null)
        {
            pageProperties.put("abortTaskName", abortTask.getName());
        }

        String returnURL = JobUtil.getCurrentURL(request);
        pageProperties.put("returnURL", returnURL);
        pageProperties.put("targetTypes", targetTypes);

        MessageManager mm = MessageManager.getInstance(request.getSession());

        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(pageProperties);

        destPage = mm.appendToURL(destPage, ipm);

        return destPage;
    }

    /**
     * Copies the CA context parameters msCacheName, type, target, templateTargetType,
     * templateName, mode, metric and metricColumn into the map under the same names, skipping any
     * that are absent. This lets the next page carry the same context.
     */
    private void addCAContextProperties(HttpServletRequest request, Map pageProperties)
    {
        String msCacheName = request.getParameter("msCacheName");
        if (msCacheName != null)
        {
            pageProperties.put("msCacheName", msCacheName);
        }

        String targetType = request.getParameter("type");
        if (targetType != null)
        {
            pageProperties.put("type", targetType);
        }

        String targetName = request.getParameter("target");
        if (targetName != null)
        {
            pageProperties.put("target", targetName);
        }

        String templateTargetType = request.getParameter("templateTargetType");
        if (templateTargetType != null)
        {
            pageProperties.put("templateTargetType", templateTargetType);
        }

        String templateName = request.getParameter("templateName");
        if (templateName != null)
        {
            pageProperties.put("templateName", templateName);
        }

        String templateMode = request.getParameter("mode");
        if (templateMode != null)
        {
            pageProperties.put("mode", templateMode);
        }

        String metric = request.getParameter("metric");
        if (metric != null)
        {
            pageProperties.put("metric", metric);
        }

        String metricColumn = request.getParameter("metricColumn");
        if (metricColumn != null)
        {
            pageProperties.put("metricColumn", metricColumn);
        }

    }

    /**
     * Puts one message naming the task on the request under errors, the same attribute used for
     * editor errors, with messageType set to info. Any event other than taskMoveup gets the
     * move-down text. handleEvent leaves errors null on move events, so this attribute is not
     * replaced later.
     */
    private void displayTaskShiftInfo(HttpServletRequest request, String event, String taskName)
    {
        List errorDataList = new ArrayList();
        ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
        if (event.equals("taskMoveup"))
        {
            String errStr = MessageFormat.format(jobsRB.getString("TASK_CANNOT_MOVE_UP"), taskName);
            errorDataList.add(new ErrorData(false, "", errStr, null, null, null, null, null));
        }
        else
        {
            String errStr = MessageFormat.format(jobsRB.getString("TASK_CANNOT_MOVE_DOWN"), taskName);
            errorDataList.add(new ErrorData(false, "", errStr, null, null, null, null, null));
        }
        ErrorData errorDataObj[] = new ErrorData[errorDataList.size()];
        // toArray fills the presized array, so exactly the one message is passed on.
        errorDataObj = (ErrorData[])errorDataList.toArray(errorDataObj);
        DictionaryData infoData = MsgUtil.getErrorData(errorDataObj, null, null);

        infoData.put("messageType", "info");

        request.setAttribute("errors", infoData);
    }

    /**
     * Builds a fresh TasksViewBean over the segment's MultiTaskBean for the jobs/main/tasksPage
     * view, and always returns null.
     */
    public PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
        PageForward	pageForward = null;

        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

        TasksSegmentBean tasksSegmentBean = (TasksSegmentBean)pageSegmentContext.getPageSegmentBean();
        MultiTaskBean tasksBean = tasksSegmentBean.getTasksBean();

        TasksViewBean tasksViewBean = new TasksViewBean(request);

        int taskPageMode = DisplayFlags.getDisplayFlags(tasksSegmentBean.getFlagsBean())
            .getTasksPageMode();

        // Rows can be edited only when the display flags' tasks page mode is 2; every other mode
        // is read-only.
        tasksViewBean.setCanEdit(taskPageMode == 2);
        tasksViewBean.setTasksBean(tasksBean);

        // Runs after both setters, so it works from the bean and edit flag just given.
        tasksViewBean.prepareData();

        pageSegmentContext.setAttribute("tasksViewBean", tasksViewBean);	

        pageSegmentContext.setFileName("jobs/main/tasksPage");

        return pageForward;
    }
}
