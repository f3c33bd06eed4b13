<%-- Apache Config Login (WebappApacheConfigHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Apache Config Login") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/apacheConfigLogin", new String[] { "source", "username", "password" }, "applyConfig", "cancelConfig", "cancelInstall", "cancelLogin", "cancelRestart", "cancelSetUrls", "deleteUrl", "disableAll", "doLoad", "enableAll", "goto", "insertAfter", "insertBefore", "installApache", "login", "moveDown", "moveUp", "restart", "setUrls", "setUrlsToMonitor", "uninstallApache") %>
<%= footer(request) %>
