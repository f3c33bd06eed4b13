<%-- Page segment: the possible causes of a service's failure found by root cause analysis (RcaCausesPageSegmentHandler) (the segment's values, written where the page includes it). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
