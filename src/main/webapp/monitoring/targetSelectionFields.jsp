<%-- The search and the available targets of monitoring/targetSelection (its bean defaultBean): the search string
     (searchTargets), and for each row its name (availableTargetsTable:targetName:N) and its choice: copying to many,
     a tick box (availableTargetsTable:selected:N, of value N, ticked as chosen); copying from one, a radio button
     (availableTargetsTable:selected, of value N), as MetricThresholdsController's Add reads them. --%>
<%@ page import="oracle.sysman.eml.mntr.target.TargetSelectionData,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.cabo.ui.BaseRenderer" %>
<% TargetSelectionData ts = (TargetSelectionData) request.getAttribute("defaultBean");
   DataObject t = ts == null ? null : ts.getTableData();
   DataObjectList rows = t == null ? null : (DataObjectList) t.selectValue(null, "tableDataKey");
   boolean many = ts != null && "copyTo".equals(ts.getCopyMode());
   int n = rows == null ? 0 : rows.getLength(); %>
<label>searchTargets <input type="text" name="searchTargets" value="<%= BaseRenderer.escape(ts == null || ts.getSearchString() == null ? "" : ts.getSearchString()) %>"></label>
<input type="hidden" name="availableTargetsTable:length" value="<%= n %>">
<% for (int i = 0; i < n; i++) { DataObject r = rows.getItem(i); String name = String.valueOf(r.selectValue(null, "targetName")); %>
<label><input type="<%= many ? "checkbox" : "radio" %>" name="availableTargetsTable:selected<%= many ? ":" + i : "" %>" value="<%= i %>"<%= "true".equals(String.valueOf(r.selectValue(null, "selected"))) || !many && i == 0 ? " checked" : "" %>><%= BaseRenderer.escape(name) %></label>
<input type="hidden" name="availableTargetsTable:targetName:<%= i %>" value="<%= BaseRenderer.escape(name) %>">
<% } %>
