<%-- A multi-task corrective action (jobs/mtca/general, tasks; MultiTaskCAController): as the multi-task job
     pages, one form "mtCreateJob" with the page's segment and the events: onGeneralSubtab, onTasksSubtab move
     between the pages (the tasks page's segment draws its tasks and their events, taskAdd with addTaskType); saveToMonitoringSettings (the action kept with the metric's settings of the target or
     template: target, type, templateName, templateTargetType, metric, metricColumn, msCacheName),
     saveToCALibrary, editFromFixCA, cancel. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% String[] _fields = { "target", "type", "templateName", "templateTargetType", "metric", "metricColumn", "msCacheName" };
   // the action keeps them too: a task added returns to the page's address, which must still name them (but not the
   // consumed message id that brought a task back, which would come before the next task's own)
   open(pageContext, "mtCreateJob", "ipMsgID"); segments(pageContext);
   fields(pageContext, _fields);
   buttons(pageContext, "onGeneralSubtab", "onTasksSubtab", "saveToMonitoringSettings", "saveToCALibrary",
           "editFromFixCA", "cancel"); %></form>
</body></html>
