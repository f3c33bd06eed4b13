<%-- Add Metrics' target and the metrics its search lists, in the page's form: the target searched (selectedTarget, the one
     the page was searched with, which Continue adds the metrics of), then the rows as the thresholds segment draws them
     (with a tick box for each, metricThresholdsTable:selected:<row>, as MetricThresholdsSegmentController.updateForm reads
     a template search's choice). --%>
<%@ page import="oracle.cabo.ui.BaseRenderer" %>
<label>selectedTarget <input type="text" name="selectedTarget" value="<%= BaseRenderer.escape(request.getAttribute("selectedTarget") == null ? "" : String.valueOf(request.getAttribute("selectedTarget"))) %>"></label>
<% out.flush();
   pageContext.include("/metrics/target/metricThresholdsFields.jsp"); %>
