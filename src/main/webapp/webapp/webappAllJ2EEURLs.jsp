<%-- Webapp All J2Eeurls (WebappAllJ2EEURLsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp All J2Eeurls") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
