<%-- Gensvc Tests Bcns (GenSvcTestsBcnsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Tests Bcns") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= held(request, "currentPage", "returnUrl") %><%= form(request, "gensvc/admin/gensvcTestsBcns", carried(), "ok") %>
<%= footer(request) %>
