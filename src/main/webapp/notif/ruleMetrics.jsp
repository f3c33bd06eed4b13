<%-- Notification rule, Metrics: the metrics and severities that notify; addMetrics and editMetric lead to their pages (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="ruleMetrics"><% writeData(out, request.getAttribute("ruleMetrics"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleMetrics metrics = (oracle.sysman.eml.pref.NotifRuleMetrics) request.getAttribute("ruleMetrics");
   boolean loaded = metrics != null && !metrics.getCacheLost() && "okNode".equals(metrics.getNodeValue());
   // each metric's row: its tick box, its radio button for editMetric (rowID) and its metric and key values; removeMetrics and
   // editMetric act on the rows, drawn where there are some
   List<String> inputs = rows("ruleMetrics", loaded ? metrics.getSelectedMetrics() : null, true, true, "metric=value", "keyVal=keyVal");
   List<String> events = new ArrayList<String>(Arrays.asList("addMetrics", "removeMetrics", "editMetric", "switchTabToGeneral", "switchTabToAvail",
                                                             "switchTabToMetrics", "switchTabToPolicies", "switchTabToJobs", "switchTabToMethods", "OK", "Cancel"));
   if (inputs.size() == 1) // no rows: their length alone
     events.removeAll(Arrays.asList("removeMetrics", "editMetric")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), events.toArray(new String[0])); %>
</body></html>
