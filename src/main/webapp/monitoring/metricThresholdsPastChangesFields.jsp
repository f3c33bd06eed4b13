<%-- The rows of monitoring/metricThresholdsPastChanges (its bean defaultBean): a tick box for each
     (pastChangesTable:selected:N, of value N), as MetricThresholdsController's Delete reads them. --%>
<%@ page import="oracle.sysman.eml.mntr.metrics.MetricThresholdsPastChangesData,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.cabo.ui.BaseRenderer" %>
<% MetricThresholdsPastChangesData pc = (MetricThresholdsPastChangesData) request.getAttribute("defaultBean");
   DataObject t = pc == null ? null : pc.getPastChangesTableData();
   Object l = t == null ? null : t.selectValue(null, "tableDataKey");
   DataObjectList rows = l instanceof DataObjectList ? (DataObjectList) l : null;
   int n = rows == null ? 0 : rows.getLength(); %>
<input type="hidden" name="pastChangesTable:length" value="<%= n %>">
<% for (int i = 0; i < n; i++) { DataObject r = rows.getItem(i); %>
<label><input type="checkbox" name="pastChangesTable:selected:<%= i %>" value="<%= i %>"><%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "targetName"))) %> <%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "timeStamp"))) %></label>
<% } %>
