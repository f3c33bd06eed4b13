<%-- Gensvc Create Beacon (GenSvcManageBeaconHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Create Beacon") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/admin/gensvcCreateBeacon", new String[] { "agent", "beaconName", "currentPage", "dontUseProxyFor", "emdUrl", "minBeaconVersion", "proxyHost", "proxyPort", "returnUrl", "wizardMode" }, "cancel", "continue", "initializeTargetSelection", "ok", "processSelectedTargets", "webtesterTargetSelection") %>
<%= footer(request) %>
