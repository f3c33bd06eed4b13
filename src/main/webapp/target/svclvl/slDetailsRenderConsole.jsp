<%-- Page segment: a service level's details (SLDetailsRenderController) (the segment's values, written where the page includes it). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
