<%-- A page segment of the job creation pages: the tasks of a multi-task job (TasksController): a row for each task
     (tasksTable: its name, "tasksTable:task_name:<i>", type, targets, the condition it runs on,
     "tasksTable:conditionChoice:<i>", and the task it depends on, "tasksTable:dependsChoice:<i>", lists with the
     task's chosen, fixed where the task has none to depend on), a task chosen by its radio button
     ("tasksTable:selected") for taskEdit (its pages opened), taskRemove, taskMoveup and taskMovedown; changeCondition
     and changeDependsOn take the rows' lists; taskAdd adds a task of the type chosen (addTaskType); the job's
     initialization error handler task, abortAdd (the type chosen on its own page), or, with one, the radio button
     of row -1 (taskEdit) and abortRemove (abort_task_name). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext);
   oracle.sysman.emSDK.page.seg.PageSegmentContext _psc = (oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.jobs.create.TasksViewBean _tasks = (oracle.sysman.eml.jobs.create.TasksViewBean)_psc.getAttribute("tasksViewBean");
   if (_tasks != null && _tasks.getTasksTableData() != null) {
     ResourceBundle _rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName(), request);
     List _conditions = pairs("always", _rb.getString("ALWAYS"), "success", _rb.getString("ON_SUCCESS"), "failure", _rb.getString("ON_FAILURE"));
     DataObjectList _rows = (DataObjectList)_tasks.getTasksTableData().selectValue(null, "row");
     Object _selected = _tasks.getTasksTableData().selectValue(null, "selected");
     boolean _edit = !Boolean.TRUE.equals(_tasks.getReadOnly());
     out.write("<table border=\"1\" id=\"tasksTable\"><tr><th></th><th>name</th><th>type</th><th>targets</th><th>condition</th><th>dependson</th></tr>");
     for (int _i = 0; _rows != null && _i < _rows.getLength(); _i++) {
       DataObject _row = _rows.getItem(_i);
       out.write("<tr><td><input type=\"radio\" name=\"tasksTable:selected\" value=\"" + _i + "\"" + (String.valueOf(_i).equals(String.valueOf(_selected)) ? " checked" : "")
                 + "><input type=\"hidden\" name=\"tasksTable:task_name:" + _i + "\" value=\"" + esc(_row.selectValue(null, "nameValue")) + "\"></td><td>"
                 + esc(_row.selectValue(null, "name")) + "</td><td>" + esc(_row.selectValue(null, "type")) + "</td><td>"
                 + esc(_row.selectValue(null, "targetNames")) + "</td><td>");
       choice(pageContext, "tasksTable:conditionChoice:" + _i, _conditions, _row.selectValue(null, "condition"),
              Boolean.TRUE.equals(_row.selectValue(null, "conditionDisabled")));
       out.write("</td><td>");
       choice(pageContext, "tasksTable:dependsChoice:" + _i, _row.selectValue(null, "dependsList"), _row.selectValue(null, "dependson"),
              Boolean.TRUE.equals(_row.selectValue(null, "dependsDisabled")));
       out.write("</td></tr>");
     }
     out.write("</table><input type=\"hidden\" name=\"tasksTable:length\" value=\"" + (_rows == null ? 0 : _rows.getLength()) + "\">\n");
     button(pageContext, "taskEdit");
     if (_edit)
       for (String _e : new String[] { "taskRemove", "taskMoveup", "taskMovedown", "changeCondition", "changeDependsOn" })
         button(pageContext, _e);
     oracle.sysman.emSDK.jobtype.Task _abort = ((oracle.sysman.eml.jobs.create.TasksSegmentBean)_psc.getPageSegmentBean()).getTasksBean().getUserJobType().getAbortTask();
     if (_abort != null) {
       out.write("<p id=\"abortTask\"><label><input type=\"radio\" name=\"tasksTable:selected\" value=\"-1\"> " + esc(_abort.getName())
                 + "</label><input type=\"hidden\" name=\"abort_task_name\" value=\"" + esc(_abort.getName()) + "\"></p>");
       if (_edit)
         button(pageContext, "abortRemove");
     }
     else if ("false".equals(_tasks.getAbortTaskSet()))
       button(pageContext, "abortAdd");
   }
   if (_tasks != null && _tasks.getTaskTypeOptions() != null) {
     out.write("<label>addTaskType <select name=\"addTaskType\">");
     for (Object _o : _tasks.getTaskTypeOptions())
       out.write("<option value=\"" + esc(((Map)_o).get("value")) + "\">" + esc(((Map)_o).get("text")) + "</option>");
     out.write("</select></label> <button type=\"submit\" name=\"event\" value=\"taskAdd\">taskAdd</button> ");
   } %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
