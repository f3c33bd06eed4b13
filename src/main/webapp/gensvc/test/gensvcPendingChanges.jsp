<%-- Gensvc Pending Changes (PendingChangesHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Pending Changes") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the changes already made, in place of those pending --%>
<%= tick("showPastChanges", "true", "true".equals(request.getParameter("showPastChanges"))) %>
<%= held(request, "currentPage", "returnUrl") %><%= form(request, "gensvc/test/gensvcPendingChanges", carried(), "Refresh", "beaconSync", "ok") %>
<%= footer(request) %>
