<%-- The choice of a task's job type in a multi-task job or corrective action (jobs/main/selectTaskType and jobs/mtca/selectTaskType, SelectTaskTypeController): the job types a task can be of (addTaskType, a list of the page's task types), the page to return to (returnURL, the page's); onTaskContinue adds a task of that type, onTaskCancel goes back. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   open(pageContext, "page", "addTaskType", "ctxType", "returnURL");
   choice(pageContext, "addTaskType", request.getAttribute("taskTypes"), null, false);
   fields(pageContext, "ctxType", "returnURL=" + (request.getAttribute("returnURL") == null ? "" : request.getAttribute("returnURL")));
   buttons(pageContext, "onTaskContinue", "onTaskCancel"); %></form>
</body></html>
