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
   // the table's navigation: its goto to the first block of rows, or to all of them, or its sort's column (0 Metric, 1 its key
   // values) and order
   inputs.add(radios("value", null, "1", "all", "0"));
   inputs.add(ORDER);
   // the key values' lookup of a keyed metric, opened by handleLaunch: each keyed metric's, as its row's script sets it
   StringBuilder lov = new StringBuilder("<label>lovUrl <select name=\"lovUrl\">");
   DataObjectList metrics = loaded ? add.getAvailMetrics() : null;
   for (int i = 0; metrics != null && i < metrics.getLength(); i++)
     if (value(metrics.getItem(i), "onClickScript") != null)
       lov.append("<option value=\"" + esc(value(metrics.getItem(i), "onClickScript").toString().replaceAll("(?s)^setLovUrl\\('([^']*)'\\).*", "$1")) + "\">"
                  + esc(value(metrics.getItem(i), "label")) + "</option>");
   inputs.add(lov.append("</select></label>").toString()); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "search", "doAddMetrics", "Cancel", "sort", "goto", "handleLaunch"); %>
</body></html>
