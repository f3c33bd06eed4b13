<%-- Notification rule: a metric of the rule changed (NotifController; from the Metrics tab). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="updateMetrics"><% writeData(out, request.getAttribute("updateMetrics"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleUpdateMetrics update = (oracle.sysman.eml.pref.NotifRuleUpdateMetrics) request.getAttribute("updateMetrics");
   boolean loaded = update != null && !update.getCacheLost() && "okNode".equals(update.getNodeValue());
   // the metrics changed: each row's metric, its key values as they were and as chosen now, and the states to notify
   List<String> inputs = new ArrayList<String>();
   inputs.addAll(rows("updateMetrics", loaded ? update.getMetricsToUpdate() : null, false, false, "metric=value", "origKeyVal=origKeyVal",
                      "keyValuesChoice=radio:all=allSelected/select=selectSelected", "keyValuesField=text:keyValuesField"));
   inputs.addAll(flags(loaded ? update : null, "critical", "warning", "clear", "succeedOnCritical", "problemOnCritical", "succeedOnWarning", "problemOnWarning"));
   // the key values' lookup of a keyed metric, opened by handleLaunch: each keyed metric's, as its row's script sets it
   StringBuilder lov = new StringBuilder("<label>lovUrl <select name=\"lovUrl\">");
   for (Object row : loaded ? update.getMetricsToUpdate() : new ArrayList())
     if (value(row, "onClickScript") != null)
       lov.append("<option value=\"" + esc(value(row, "onClickScript").toString().replaceAll("(?s)^setLovUrl\\('([^']*)'\\).*", "$1")) + "\">"
                  + esc(value(row, "label")) + "</option>");
   inputs.add(lov.append("</select></label>").toString()); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "doUpdateMetrics", "Cancel", "handleLaunch"); %>
</body></html>
