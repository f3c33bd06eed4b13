<%-- A task of a multi-task job (jobs/mt/task/general, parameters, credentials; TaskController, and
     CATaskController for a corrective action's task under jobs/mtca/task): one form "createTask" with the
     page's segment (its values and fields) and the events: onGeneralSubtab, onParametersSubtab,
     onCredentialsSubtab move between the pages; edit (the page's Continue: the task, added or changed, back to the
     job), cancel (the general page's segment draws the task's target type and OkSelectTargetType). addTask is no button: it
     opens these pages from the job's tasks page (its taskAdd), with the message that brings the task. The form posts
     without the message id (ipMsgID) that brought the task or its targets chosen, read by then (see
     jobs/main/jobCreate.jsp). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% open(pageContext, "createTask", "ipMsgID"); segments(pageContext);
   buttons(pageContext, "onGeneralSubtab", "onParametersSubtab", "onCredentialsSubtab", "edit", "cancel"); %></form>
</body></html>
