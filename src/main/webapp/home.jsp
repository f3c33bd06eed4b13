<%-- The console home page (ConsoleHomeController forwards here): the counts and target types that
     ConsoleHome read from the repository, each count linked to its page where ConsoleHome gives one (the targets,
     the availability chart's items (down, unknown, under blackout, up: each state's count, linked where the chart's image
     map links it), the alerts of each severity, the metric errors, the policy violations of each severity), then the deployments (its view chosen in the form
     refForm, event typeSelect), critical patch and security regions the controller leaves in the request. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.home.ConsoleHome" %>
<%@ include file="/page/inc/util.jsp" %>
<%! /** A count, a link to its page where one is given. */
    static String count(int n, String dest) { return dest == null ? String.valueOf(n) : "<a href=\"" + esc(dest) + "\">" + n + "</a>"; } %>
<% ConsoleHome home = (ConsoleHome) request.getAttribute("consoleHome");
   DataObjectList types = home.getTargetTypes(); %>
<html><head><title><%= esc(home.getHeader()) %></title></head><body>
<h1><%= esc(home.getHeader()) %></h1>
<p id="targets"><%= esc(home.getTotalMonitoredTargetsString()) %>: <%= count(home.getTotalMonitoredTargets(), home.getTotalMonitoredTargetsDest()) %></p>
<% // the availability chart's items (its image is blank here): each state's name and count, the chart's data
   oracle.sysman.emSDK.chart.ChartDataSource avail = home.getPieChartData();
   avail.addColumn(0, "name", oracle.sysman.emSDK.chart.ChartColumn.TYPE_STRING);
   avail.addColumn(1, "count", oracle.sysman.emSDK.chart.ChartColumn.TYPE_STRING);
   java.util.Vector states = avail.getData(); %>
<p><%= esc(home.getAvailabilityString()) %></p>
<ul id="availability">
<% for (int i = 0; i < states.size(); i++) { Object[] state = ((oracle.sysman.emSDK.chart.ChartDataByKey)states.get(i)).getData(); %>
<li><%= esc(state[0]) %>: <%= count(Integer.parseInt(String.valueOf(state[1])), home.getPieChartImageMap()[0][i].getDestination()) %></li>
<% } %>
</ul>
<p id="alerts"><%= esc(home.getAlertsString()) %>: <%= count(home.getCritical(), home.getCriticalDest()) %> / <%= count(home.getWarning(), home.getWarningDest()) %></p>
<p id="metricErrors">Metric Errors: <%= count(home.getMetricError(), home.getMetricErrorDest()) %></p>
<p id="policies"><%= esc(home.getPolicyString()) %>: <%= count(home.getPolicyCritical(), home.getPolicyCriticalDest()) %> / <%= count(home.getPolicyWarning(), home.getPolicyWarningDest()) %> / <%= count(home.getPolicyInfo(), home.getPolicyInfoDest()) %></p>
<ul id="targetTypes">
<% for (int i = 0; types != null && i < types.getLength(); i++) { %>
<li><%= esc(types.getItem(i).selectValue(null, "text")) %></li>
<% } %>
</ul>
<form id="refForm" name="refForm" method="post" action="<%= pageUrl(request) %>">
<div id="deployments"><% show(rc, out, request.getAttribute("EcmInv"), 0); %></div>
<button type="submit" name="event" value="typeSelect">Go</button>
</form>
<div id="patching"><% show(rc, out, request.getAttribute("EcmPatch"), 0); %></div>
<div id="security"><% show(rc, out, request.getAttribute("SecInfo"), 0); %></div>
</body></html>
