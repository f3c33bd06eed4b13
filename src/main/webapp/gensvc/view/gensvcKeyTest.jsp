<%-- Page segment: a service's key test chosen on the test performance page (GenSvcKeyTestSegmentHandler) (the segment's values, written where the page includes it). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
