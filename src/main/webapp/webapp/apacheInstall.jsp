<%-- Apache Install (WebappApacheConfigHandler): the values its controller leaves in the request and its events (no table's goto, nor a
     URL's moveUp or moveDown: the page draws neither the sites nor the URLs table, whose goto reads the table as its source and
     whose rows' moves their row). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Apache Install") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/apacheInstall", new String[] {  }, "applyConfig", "cancelConfig", "cancelInstall", "cancelLogin", "cancelRestart", "cancelSetUrls", "deleteUrl", "disableAll", "doLoad", "enableAll", "insertAfter", "insertBefore", "installApache", "login", "restart", "setUrls", "setUrlsToMonitor", "uninstallApache") %>
<%= footer(request) %>
