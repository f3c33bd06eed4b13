<%-- Gensvc Edit Service Step6 (GenSvcEditAggMetricsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Edit Service Step6") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= held(request, "currentPage", "returnUrl") %><%= form(request, "gensvc/admin/gensvcEditServiceStep6", carried(), "cancel", "ok") %>
<%= footer(request) %>
