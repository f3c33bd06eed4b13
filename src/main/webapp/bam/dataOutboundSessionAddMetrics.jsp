<%-- Data Outbound Session Add Metrics (SelectTargetController): the values its controller leaves in the request, its events, and its
     metrics table's rows as the fields the controller reads back (addMetrics:<column>:<row>: the metric, its label, its objects
     for a keyed metric and the search of its objects, its tick boxes ticked as chosen). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Data Outbound Session Add Metrics") %>
<% Object addMetrics = request.getAttribute("addMetrics");
   DataObjectList rows = addMetrics instanceof oracle.sysman.eml.bam.ui.BamAddMetrics ? ((oracle.sysman.eml.bam.ui.BamAddMetrics)addMetrics).getAvailMetrics() : null; %>
<%= attributes(request) %>
<%-- its notification rules page (the feed's alerts are sent by a rule of its own), a link --%>
<% if (addMetrics instanceof oracle.sysman.eml.pref.NotifRule) { String rules = BaseRenderer.escape(((oracle.sysman.eml.pref.NotifRule)addMetrics).getRuleMainPage()); %>
<p id="ruleMainPage"><a href="<%= rules %>"><%= rules %></a></p>
<% } %>
<% segments(pageContext); %>
<% if (rows != null) { %>
<input type="hidden" form="page" name="addMetrics:length" value="<%= rows.getLength() %>">
<table border="1"><tr><th>metric</th><th>objects</th><th>sMetric</th><th>sAlert</th></tr>
<% for (int i = 0; i < rows.getLength(); i++) { DataObject r = rows.getItem(i); %>
<tr><td><%= show(r.selectValue(null, "label")) %><input type="hidden" form="page" name="addMetrics:metric:<%= i %>" value="<%= show(r.selectValue(null, "value")) %>"><input type="hidden" form="page" name="addMetrics:label:<%= i %>" value="<%= show(r.selectValue(null, "label")) %>"></td>
<td><% if (Boolean.TRUE.equals(r.selectValue(null, "hasKeyColumn"))) { %><label><input type="radio" form="page" name="addMetrics:keyValuesChoice:<%= i %>" value="all"<%= Boolean.TRUE.equals(r.selectValue(null, "allSelected")) ? " checked" : "" %>> all</label> <label><input type="radio" form="page" name="addMetrics:keyValuesChoice:<%= i %>" value="select"<%= Boolean.TRUE.equals(r.selectValue(null, "selectSelected")) ? " checked" : "" %>> select</label> <input type="text" form="page" name="addMetrics:keyValuesField:<%= i %>" value="<%= show(r.selectValue(null, "keyValuesField")) %>"><% } %></td>
<td><input type="checkbox" form="page" name="addMetrics:sMetric:<%= i %>" value="true"<%= Boolean.TRUE.equals(r.selectValue(null, "sendMetric")) ? " checked" : "" %>></td>
<td><input type="checkbox" form="page" name="addMetrics:sAlert:<%= i %>" value="true"<%= Boolean.TRUE.equals(r.selectValue(null, "sendAlert")) ? " checked" : "" %>></td></tr>
<% } %>
</table>
<%-- the objects' search of a keyed metric, opened by handleLaunch: each keyed metric's, as its row's script sets it --%>
<label>lovUrl <select form="page" name="lovUrl">
<% for (int i = 0; i < rows.getLength(); i++) { Object script = rows.getItem(i).selectValue(null, "onClickScript");
     if (script != null) { String url = script.toString().replaceAll("(?s)^setLovUrl\\('([^']*)'\\).*", "$1"); %>
<option value="<%= BaseRenderer.escape(url) %>"><%= show(rows.getItem(i).selectValue(null, "label")) %></option>
<% } } %>
</select></label>
<% } %>
<%-- the metrics table sorts by its metric (value 0, its one sortable column; the order turns each time); it shows all its rows --%>
<%= radios("value", "0", "0") %>
<%= form(request, "bam/dataOutboundSessionAddMetrics", carried(), "addMetrics", "cancelMetrics", "doAddMetrics", "handleLaunch", "initializeTargetSelection", "selectAllAlert", "selectAllMetric", "selectNoneAlert", "selectNoneMetric", "sort") %>
<%= footer(request) %>
