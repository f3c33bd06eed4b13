<%-- Page segment: a service's or test's performance settings (the gensvc/admin/segments/performance segment handler; bean: its values) (the segment's values, written where the page includes it). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<%= metricFields(request, "perfMetrics") %>
