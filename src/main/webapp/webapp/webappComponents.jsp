<%-- The components of the system a service runs on (GenSvcSystemPageHandler). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "System Components") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
