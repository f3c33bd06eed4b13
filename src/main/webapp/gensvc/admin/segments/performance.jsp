<%-- Page segment: a service's or test's performance metrics (the gensvc/admin/segments/performance segment handler; bean: its values),
     and the metrics table's fields its handler reads in the page's form. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<%= metricFields(request, "perfMetrics") %>
