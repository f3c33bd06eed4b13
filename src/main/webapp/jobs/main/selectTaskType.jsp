<%-- The choice of a task's job type in a multi-task job or corrective action (jobs/main/selectTaskType and jobs/mtca/selectTaskType, SelectTaskTypeController): the job types a task can be of (addTaskType); onTaskContinue adds a task of that type, onTaskCancel goes back. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   String[] _fields = { "addTaskType", "ctxType", "returnURL" };
   open(pageContext, "page", _fields); fields(pageContext, _fields);
   buttons(pageContext, "onTaskContinue", "onTaskCancel"); %></form>
</body></html>
