<%-- Page segment: a test's monitoringTests (the gensvc/test/segments/monitoringTests segment handler) (the segment's values, written where the page includes it). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
