<%-- Page segment: a test's metrics and their thresholds (the gensvc/admin/segments/testMetrics segment handler). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean"); %>
<%= show(bean instanceof Map ? ((Map<?, ?>)bean).get("metricColumns") : null) %>
