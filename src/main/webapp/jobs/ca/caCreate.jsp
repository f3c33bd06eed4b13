<%-- A corrective action (jobs/ca/general, parameters, credentials; CACreateController): as the job creation pages,
     one form "createJob" with the page's segment and the events: onGeneralSubtab, onParametersSubtab,
     onCredentialsSubtab move between the pages; saveToMonitoringSettings (the action kept with the metric's
     settings of the target or template: target, type, templateName, templateTargetType, metric, metricColumn,
     msCacheName), saveToCALibrary, editFromFixCA, cancel. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% String[] _fields = { "target", "type", "templateName", "templateTargetType", "metric", "metricColumn", "msCacheName" };
   open(pageContext, "createJob", _fields); segments(pageContext);
   fields(pageContext, _fields);
   buttons(pageContext, "onGeneralSubtab", "onParametersSubtab", "onCredentialsSubtab", "saveToMonitoringSettings",
           "saveToCALibrary", "editFromFixCA", "cancel"); %></form>
</body></html>
