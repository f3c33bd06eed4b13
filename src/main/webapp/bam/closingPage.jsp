<%-- Closing Page (SelectTargetController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Closing Page") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the selection goes back to the page that opened the selection --%>
<p><a id="return" href="<%= BaseRenderer.escape(String.valueOf(request.getAttribute("CallingPageURL"))) %>">Continue</a></p>
<%= footer(request) %>
