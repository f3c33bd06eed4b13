<%-- Page segment: a service's business metrics (the gensvc/admin/segments/busMetrics segment handler; bean: its values), and the
     metrics table's fields its handler reads in the page's form (businessMetrics, as the performance and usage metrics'). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<%= metricFields(request, "businessMetrics") %>
