<%-- Gensvc Test (GenSvcManageTestHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Test") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/admin/gensvcTest", new String[] {  }, "Edit", "cancel", "continue", "ok", "performTest") %>
<%= footer(request) %>
