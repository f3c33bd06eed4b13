<%-- Apache Config (WebappApacheConfigHandler): the values its controller leaves in the request and its events, with the sites
     table's navigation (source siteConfigTable, value the row its block starts at: its goto; no URL's moveUp or moveDown, which
     the URLs page draws by its rows) and its sites each a radio button (siteConfigTable:selected, the row in the block shown, the
     first chosen), the site whose URLs setUrlsToMonitor opens; the page's target and apacheName, apacheType carried. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Apache Config") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% oracle.sysman.eml.webapp.data.WebappApacheConfigData _conf = (oracle.sysman.eml.webapp.data.WebappApacheConfigData)request.getAttribute("apacheConfigData"); %>
<% if (_conf != null && _conf.getSiteConfigTableData() != null) { %><%= selection("siteConfigTable", _conf.getSiteConfigTableData(), "site", true) %><%= nav(request, "siteConfigTable", null, Collections.nCopies(_conf.getSiteConfigTableMaxValue(), ""), _conf.getSiteConfigTableBlockSize(), _conf.getSiteConfigTableValue()) %><% } %>
<%= form(request, "webapp/apacheConfig", carried("apacheName", "apacheType"), "applyConfig", "cancelConfig", "cancelInstall", "cancelLogin", "cancelRestart", "cancelSetUrls", "deleteUrl", "disableAll", "doLoad", "enableAll", "insertAfter", "insertBefore", "installApache", "login", "restart", "setUrls", "setUrlsToMonitor", "uninstallApache") %>
<%= footer(request) %>
