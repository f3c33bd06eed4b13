<%-- The editable rows of the metric thresholds segment (its view bean mtViewBean): for each row, where the segment allows
     selections (a template's, but viewed), a tick box of the row's number (metricThresholdsTable:selected:N, ticked as
     chosen), which its Remove reads; its id, whether it is transposed, and its warning and critical thresholds, as MetricThresholdsSegmentController.updateForm reads
     them (metricThresholdsTable:rowID:N, :isTransposed:N, :warningThreshold:N, :criticalThreshold:N); the row's metric,
     column and key flags that its collection and advanced settings events read (:metricName:N, ...), for the row
     chosen (source, the row's number); the link to the target's baselines (metricThresholdsViewBean); the view chosen among
     the segment's choices, the one shown chosen: on a target's page metricFilter, which its filterMetrics reads, on a
     template's viewOption, which its filterMetrics shows and its tabs carry (the other tabs' pages hold it as they were asked
     with it); a target's page's own privilege as hasPriv (hasPrivFields.jsp). --%>
<%@ page import="oracle.sysman.eml.metrics.target.MetricThresholdsSegmentViewBean,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.cabo.ui.BaseRenderer,java.util.Map" %>
<% Map links = (Map) request.getAttribute("metricThresholdsViewBean");
   if (links != null && links.get("baselinesLinkDestination") != null) { %>
<p><a href="<%= BaseRenderer.escape(String.valueOf(links.get("baselinesLinkDestination"))) %>"><%= BaseRenderer.escape(String.valueOf(links.get("baselinesLinkLabel"))) %></a></p>
<% } %>
<% MetricThresholdsSegmentViewBean mt = (MetricThresholdsSegmentViewBean) request.getAttribute("mtViewBean");
   DataObjectList rows = mt == null ? null : mt.getMTSegmentBeanTableData();
   int n = rows == null ? 0 : rows.getLength();
   String filter = mt == null ? null : "targetMetricThresholdsSegment".equals(mt.getType()) ? "metricFilter"
     : "templateMetricThresholdsSegment".equals(mt.getType()) ? "viewOption" : null;
   if (filter != null) { %>
<label><%= filter %> <select name="<%= filter %>"><% DataObjectList choices = mt.getMetricChoices();
   for (int i = 0; i < choices.getLength(); i++) { Object v = choices.getItem(i).selectValue(null, "value"); %>
<option value="<%= BaseRenderer.escape(String.valueOf(v)) %>"<%= String.valueOf(v).equals(mt.getSelectedMetrics()) ? " selected" : "" %>><%= BaseRenderer.escape(String.valueOf(choices.getItem(i).selectValue(null, "text"))) %></option><% } %></select></label>
<% } %>
<input type="hidden" name="metricThresholdsTable:length" value="<%= n %>">
<table border="1" id="metricThresholdsTable"><tr><th>Metric</th><th>Operator</th><th>Warning Threshold</th><th>Critical Threshold</th></tr>
<% for (int i = 0; i < n; i++) { DataObject r = rows.getItem(i); %>
<tr><td><% if (mt.getAllowSelections().booleanValue()) { %><input type="checkbox" name="metricThresholdsTable:selected:<%= i %>" value="<%= i %>"<%= "true".equals(String.valueOf(r.selectValue(null, "selected"))) ? " checked" : "" %>><% } %><label><input type="radio" name="source" value="<%= i %>"<%= i == 0 ? " checked" : "" %>><%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "metricLabel"))) %></label>
<input type="hidden" name="metricThresholdsTable:rowID:<%= i %>" value="<%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "rowID"))) %>">
<input type="hidden" name="metricThresholdsTable:isTransposed:<%= i %>" value="<%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "isTransposed"))) %>">
<% for (String k : new String[] { "metricName", "metricColumn", "isKeyMetric", "isKeyValue", "keyValue", "collName" }) if (r.selectValue(null, k) != null) { %>
<input type="hidden" name="metricThresholdsTable:<%= k %>:<%= i %>" value="<%= BaseRenderer.escape(String.valueOf(r.selectValue(null, k))) %>"><% } %></td>
<td><%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "comparisonOperator"))) %></td>
<td><input type="text" name="metricThresholdsTable:warningThreshold:<%= i %>" value="<%= BaseRenderer.escape(r.selectValue(null, "warningThreshold") == null ? "" : String.valueOf(r.selectValue(null, "warningThreshold"))) %>"></td>
<td><input type="text" name="metricThresholdsTable:criticalThreshold:<%= i %>" value="<%= BaseRenderer.escape(r.selectValue(null, "criticalThreshold") == null ? "" : String.valueOf(r.selectValue(null, "criticalThreshold"))) %>"></td></tr>
<% } %>
</table>
<% out.flush(); pageContext.include("/metrics/target/hasPrivFields.jsp"); %>
