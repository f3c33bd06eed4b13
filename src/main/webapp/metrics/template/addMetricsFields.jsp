<%-- Add Metrics' target and the metrics its search lists, in the page's form: the target searched (selectedTarget, the one
     the page was searched with, which Continue adds the metrics of), a tick box for each metric row listed
     (metricThresholdsTable:selected:<row>, its row's number, as MetricThresholdsSegmentController.updateForm reads a
     template search's choice), then the rows as the thresholds segment draws them. --%>
<%@ page import="oracle.sysman.eml.metrics.target.MetricThresholdsSegmentViewBean,oracle.cabo.ui.data.DataObjectList,oracle.cabo.ui.BaseRenderer" %>
<label>selectedTarget <input type="text" name="selectedTarget" value="<%= BaseRenderer.escape(request.getAttribute("selectedTarget") == null ? "" : String.valueOf(request.getAttribute("selectedTarget"))) %>"></label>
<% MetricThresholdsSegmentViewBean mt = (MetricThresholdsSegmentViewBean) request.getAttribute("mtViewBean");
   DataObjectList rows = mt == null ? null : mt.getMTSegmentBeanTableData();
   for (int i = 0; rows != null && i < rows.getLength(); i++) { %>
<label><input type="checkbox" name="metricThresholdsTable:selected:<%= i %>" value="<%= i %>"> <%= BaseRenderer.escape(String.valueOf(rows.getItem(i).selectValue(null, "metricLabel"))) %></label>
<% }
   out.flush();
   pageContext.include("/metrics/target/metricThresholdsFields.jsp"); %>
