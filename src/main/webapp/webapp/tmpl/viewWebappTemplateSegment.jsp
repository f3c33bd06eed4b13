<%-- Page segment: a web application template: viewWebappTemplateSegment (the template controllers' segment) (the segment's values, written where the page includes it). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
