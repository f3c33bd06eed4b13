<%-- Notification rule: metrics to add (NotifController; from the Metrics tab). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="addMetrics"><% writeData(out, request.getAttribute("addMetrics"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleAddMetrics add = (oracle.sysman.eml.pref.NotifRuleAddMetrics) request.getAttribute("addMetrics");
   boolean loaded = add != null && !add.getCacheLost() && "okNode".equals(add.getNodeValue());
   // the metrics of the rule's type: each row's tick box, metric, key values (all, or those selected) and states to notify
   List<String> inputs = new ArrayList<String>(Arrays.asList("itemTypeChoice", "searchName"));
   inputs.addAll(rows("addMetrics", loaded ? add.getAvailMetrics() : null, true, false, "metric=value",
                      "keyValuesChoice=radio:all=allSelected/select=selectSelected", "keyValuesField=text:keyValuesField"));
   inputs.addAll(flags(loaded ? add : null, "critical", "warning", "clear", "succeedOnCritical", "problemOnCritical", "succeedOnWarning", "problemOnWarning"));
   // the table's navigation: its goto to the first block of rows, or to all of them
   inputs.add(radios("value", null, "1", "all")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "search", "doAddMetrics", "Cancel", "goto"); %>
</body></html>
