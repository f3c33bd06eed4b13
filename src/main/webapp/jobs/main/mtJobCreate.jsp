<%-- The multi-task job creation pages (jobs/mt/general, tasks, schedule, access; MultiTaskController with the
     segment of each page): one form "mtCreateJob" with the page's segment (its values and fields) and the
     wizard's events: onGeneralSubtab, onTasksSubtab, onScheduleSubtab, onAccessSubtab move between the pages;
     submit (a new job), edit (a job changed), saveToLibrary, cancel; OkSelectTargetType takes the tasks' target
     type (targetTypeChoice), OkSelectTargetsMode one target or several (targetsModeChoice). The form posts without the
     message id (ipMsgID) that brought a task back to the page, consumed by then: a task added next returns to the
     page's URL with its own message, which the consumed one's id would come before. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% String[] _fields = { "targetTypeChoice", "targetsModeChoice" };
   open(pageContext, "mtCreateJob", "targetTypeChoice", "targetsModeChoice", "ipMsgID"); segments(pageContext);
   fields(pageContext, _fields);
   buttons(pageContext, "onGeneralSubtab", "onTasksSubtab", "onScheduleSubtab", "onAccessSubtab",
           "submit", "edit", "saveToLibrary", "cancel", "OkSelectTargetType", "OkSelectTargetsMode"); %></form>
</body></html>
