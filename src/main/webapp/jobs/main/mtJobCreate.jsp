<%-- The multi-task job creation pages (jobs/mt/general, tasks, schedule, access; MultiTaskController with the
     segment of each page): one form "mtCreateJob" with the page's segment (its values and fields) and the
     wizard's events: onGeneralSubtab, onTasksSubtab, onScheduleSubtab, onAccessSubtab move between the pages;
     submit (a new job), edit (a job changed), saveToLibrary, cancel (the general page's segment draws its target type
     and targets mode, OkSelectTargetType and OkSelectTargetsMode). The form posts without the
     message id (ipMsgID) that brought a task back to the page, consumed by then: a task added next returns to the
     page's URL with its own message, which the consumed one's id would come before. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% open(pageContext, "mtCreateJob", "ipMsgID"); segments(pageContext);
   buttons(pageContext, "onGeneralSubtab", "onTasksSubtab", "onScheduleSubtab", "onAccessSubtab",
           "submit", "edit", "saveToLibrary", "cancel"); %></form>
</body></html>
