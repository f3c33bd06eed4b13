<%-- A service's metrics for the services dashboard (SDBSelectMetricsController, target/svclvl/sdbselectmetrics?svcName=..
     &targetType=..&perfMetrics=..&usageMetrics=.., opened from a row of the dashboard's metrics page, param/svcMetricSelection.jsp,
     its SDBSelectMetricsBean viewBean): the service's performance metrics and usage and business indicators offered (each by
     its label), and those chosen, the labels separated by commas, or the default's text (svcPerfMetrics, svcUsageMetrics),
     posted (formSubmit=submit) with the service and its type; the page posted shows its message, or returns the metrics
     chosen: in the window that opened it, they fill that page's serviceName, perfMetrics and usageMetrics, which posts
     itself again (doLoad), as a list of values' choice goes back to its field. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<h2><%= esc(oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.resources.eml.ip.emr.services.ServicesMsg.class.getName(), request)
              .getString("SELECT_METRICS_DASHBOARD")) %></h2>
<% oracle.sysman.eml.target.svclvl.SDBSelectMetricsBean sel = (oracle.sysman.eml.target.svclvl.SDBSelectMetricsBean) request.getAttribute("viewBean");
   if (sel != null) {
     String perf = sel.getSelectedSerPerfRadio() == 1 ? sel.getSvcPerfMetrics() : String.valueOf(sel.getSerPerfRadio().getItem(0).selectValue(null, "text"));
     String usage = sel.getSelectedSerUsageRadio() == 1 ? sel.getSvcUsageMetrics() : String.valueOf(sel.getSerUsageRadio().getItem(0).selectValue(null, "text")); %>
<% if ("true".equals(sel.getIsError())) { %><p class="<%= esc(sel.getMessageType()) %>"><%= esc(sel.getErrorMessageTitle()) %>: <%= esc(sel.getErrorMessage()) %></p><% } %>
<dl><dt>Service</dt><dd><%= esc(sel.getSvcName()) %></dd></dl>
<form method="post" id="selectMetrics" action="sdbselectmetrics">
<input type="hidden" name="formSubmit" value="submit">
<input type="hidden" name="svcName" value="<%= esc(sel.getSvcName()) %>">
<input type="hidden" name="targetType" value="<%= esc(sel.getTargetType()) %>">
<h3>Performance Metrics</h3>
<ul id="metricLeadingList"><% DataObjectList offered = sel.getMetricLeadingList();
   for (int i = 0; i < offered.getLength(); i++) { %><li><%= esc(offered.getItem(i).selectValue(null, "metricLabel")) %></li><% } %></ul>
<label>Performance metrics <input type="text" name="svcPerfMetrics" value="<%= esc(perf) %>"></label>
<h3>Usage and Business Indicators</h3>
<ul id="metricUsageLeadingList"><% offered = sel.getMetricUsageLeadingList();
   for (int i = 0; i < offered.getLength(); i++) { %><li><%= esc(offered.getItem(i).selectValue(null, "metricUsageLabel")) %></li><% } %></ul>
<label>Usage and business indicators <input type="text" name="svcUsageMetrics" value="<%= esc(usage) %>"></label>
<button type="submit">OK</button>
</form>
<% if ("submit".equalsIgnoreCase(request.getParameter("formSubmit")) && !"true".equals(sel.getIsError())) { %>
<form id="return">
<input type="hidden" name="serviceName" value="<%= esc(sel.getSvcName()) %>">
<input type="hidden" name="perfMetrics" value="<%= esc(perf) %>">
<input type="hidden" name="usageMetrics" value="<%= esc(usage) %>">
<button type="submit">Return</button>
</form>
<script>document.getElementById("return").onsubmit = function () {
  var page = opener.document;
  for (var i = 0; i < this.elements.length; i++)
    if (this.elements[i].name) page.getElementsByName(this.elements[i].name)[0].value = this.elements[i].value;
  page.querySelector('#editElementParams button[value="doLoad"]').click();
  close();
  return false; };</script>
<% } } %>
</body></html>
