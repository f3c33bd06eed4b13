<%-- Page segment: a service's or test's usage settings (the gensvc/admin/segments/usage segment handler; bean: its values) (the segment's values, written where the page includes it). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<%= metricFields(request, "usageMetrics") %>
