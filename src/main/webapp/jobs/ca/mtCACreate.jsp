<%-- A multi-task corrective action (jobs/mtca/general, tasks; MultiTaskCAController): as the multi-task job
     pages, one form "mtCreateJob" with the page's segment and the events: onGeneralSubtab, onTasksSubtab move
     between the pages (the tasks page's segment draws its tasks and their events, taskAdd with addTaskType); saveToMonitoringSettings (the action kept with the metric's settings of the target or
     template: target, type, templateName, templateTargetType, metric, metricColumn, msCacheName),
     saveToCALibrary, editFromFixCA, each where the page's view bean (mainJobViewBean) shows its button, as on
     jobs/ca/caCreate.jsp, cancel. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% // the action keeps the page's own parameters (the metric's fields above), each once: a task added returns to the
   // page's address, which must still name them (but not the consumed message id that brought a task back, which would
   // come before the next task's own); drawn as fields too, they came twice, and the breadcrumb lost its target
   open(pageContext, "mtCreateJob", "ipMsgID"); segments(pageContext);
   oracle.sysman.eml.jobs.create.MultiTaskJobViewBean _view = (oracle.sysman.eml.jobs.create.MultiTaskJobViewBean)request.getAttribute("mainJobViewBean");
   buttons(pageContext, "onGeneralSubtab", "onTasksSubtab");
   if (_view.getContinue())
     button(pageContext, "saveToMonitoringSettings");
   if (_view.getSave())
     button(pageContext, "saveToCALibrary");
   if (_view.getOk())
     button(pageContext, "editFromFixCA");
   button(pageContext, "cancel"); %></form>
</body></html>
