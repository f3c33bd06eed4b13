<%-- Page segment: a test type's tests and their timings by beacon (GenSvcTestHGridHandler) (the segment's values, written where the page includes it). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
