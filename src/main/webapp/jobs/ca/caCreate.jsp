<%-- A corrective action (jobs/ca/general, parameters, credentials; CACreateController): as the job creation pages,
     one form "createJob" with the page's segment and the events: onGeneralSubtab, onParametersSubtab,
     onCredentialsSubtab move between the pages; saveToMonitoringSettings (the action kept with the metric's
     settings of the target or template: target, type, templateName, templateTargetType, metric, metricColumn,
     msCacheName), saveToCALibrary, editFromFixCA, each where the page's view bean (mainJobViewBean) shows its button
     (DisplayFlags.getCADisplayFlags: a metric's or template's action Continue, saveToMonitoringSettings; the corrective
     action library's and a target's action's Edit Save, saveToCALibrary; Broken Corrective Actions' Edit and a View OK,
     editFromFixCA), cancel. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% String[] _fields = { "target", "type", "templateName", "templateTargetType", "metric", "metricColumn", "msCacheName" };
   open(pageContext, "createJob", _fields); segments(pageContext);
   fields(pageContext, _fields);
   oracle.sysman.eml.jobs.create.MainJobViewBean _view = (oracle.sysman.eml.jobs.create.MainJobViewBean)request.getAttribute("mainJobViewBean");
   buttons(pageContext, "onGeneralSubtab", "onParametersSubtab", "onCredentialsSubtab");
   if (_view.getContinue())
     button(pageContext, "saveToMonitoringSettings");
   if (_view.getSave())
     button(pageContext, "saveToCALibrary");
   if (_view.getOk())
     button(pageContext, "editFromFixCA");
   button(pageContext, "cancel"); %></form>
</body></html>
