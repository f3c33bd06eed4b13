<%-- Notification rule: the key values a metric notifies for (NotifController; from the add or update metrics page): search by key parts and target name, select the rows (resultTable:selected:<i> with their index values) or cancel; the form carries the metric and the page to return to (target, type, metric, metricColumn, returnUrl, singleSelection: hidden, as the page was asked with them), which SelectKeyValues reads. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="selectKeyValues"><% writeData(out, request.getAttribute("selectKeyValues"), 0); %></div>
<% oracle.sysman.eml.pref.SelectKeyValues values = (oracle.sysman.eml.pref.SelectKeyValues) request.getAttribute("selectKeyValues");
   boolean loaded = values != null && "okNode".equals(values.getNodeValue());
   // the key values found: each row's tick box and value
   List<String> inputs = new ArrayList<String>(Arrays.asList("searchName0", "searchName1", "searchTargetName"));
   for (String name : new String[] { "target", "type", "metric", "metricColumn", "returnUrl", "singleSelection" })
     if (request.getParameter(name) != null)
       inputs.add("<input type=\"hidden\" name=\"" + name + "\" value=\"" + esc(request.getParameter(name)) + "\">");
   inputs.addAll(rows("resultTable", loaded ? values.getResultTable().getAttributeValue(null, oracle.cabo.ui.AttributeKey.getAttributeKey("tableData")) : null,
                      true, false, "index=index")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "search", "selectValues", "cancelSelect", "selectWebTest", "cancelWebTest"); %>
</body></html>
