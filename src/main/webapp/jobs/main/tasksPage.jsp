<%-- A page segment of the job creation pages: the tasks of a multi-task job (TasksController: each task's name, type, condition and the task it depends on; taskAdd adds a task of the type chosen, addTaskType). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext);
   oracle.sysman.eml.jobs.create.TasksViewBean _tasks = (oracle.sysman.eml.jobs.create.TasksViewBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("tasksViewBean");
   if (_tasks != null && _tasks.getTaskTypeOptions() != null) {
     out.write("<label>addTaskType <select name=\"addTaskType\">");
     for (Object _o : _tasks.getTaskTypeOptions())
       out.write("<option value=\"" + esc(((Map)_o).get("value")) + "\">" + esc(((Map)_o).get("text")) + "</option>");
     out.write("</select></label> <button type=\"submit\" name=\"event\" value=\"taskAdd\">taskAdd</button> ");
   } %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
