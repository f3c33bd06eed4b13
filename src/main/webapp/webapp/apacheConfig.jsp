<%-- Apache Config (WebappApacheConfigHandler): the values its controller leaves in the request and its events, with the sites
     table's navigation (source siteConfigTable, value the row its block starts at: its goto; no URL's moveUp or moveDown, which
     the URLs page draws by its rows) and its sites each a radio button (siteConfigTable:selected, the row in the block shown, the
     first chosen), the site whose URLs setUrlsToMonitor opens, and each shown with its monitoring as a tick box
     (siteConfigTable:enableEum:<row>, 1, ticked where it is on) and its log file (siteConfigTable:logFile:<row>, the one held), which
     applyConfig, goto and setUrlsToMonitor read; the page's target and apacheName, apacheType carried. Its own events only: those of
     the URLs, login, install and restart steps are theirs (doLoad is the data collection page's link to the login). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Apache Config") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% oracle.sysman.eml.webapp.data.WebappApacheConfigData _conf = (oracle.sysman.eml.webapp.data.WebappApacheConfigData)request.getAttribute("apacheConfigData"); %>
<% oracle.sysman.eml.mntr.util.GenDataObjectList _sites = _conf == null ? null : _conf.getSiteConfigTableData();
   for (int _i = 0; _sites != null && _i < _sites.getLength(); _i++) { %>
<p><%= BaseRenderer.escape(String.valueOf(value(_sites.getItem(_i), "site"))) %>
<%= tick("siteConfigTable:enableEum:" + _i, "1", Boolean.TRUE.equals(value(_sites.getItem(_i), "enabledEum"))) %><%= field("logFile", "siteConfigTable:logFile:" + _i, (String)value(_sites.getItem(_i), "logFileName")) %></p>
<% } %>
<% if (_sites != null) { %><%= selection("siteConfigTable", _sites, "site", true) %><%= nav(request, "siteConfigTable", null, Collections.nCopies(_conf.getSiteConfigTableMaxValue(), ""), _conf.getSiteConfigTableBlockSize(), _conf.getSiteConfigTableValue()) %><% } %>
<%= form(request, "webapp/apacheConfig", carried("apacheName", "apacheType"), "applyConfig", "enableAll", "disableAll", "setUrlsToMonitor", "uninstallApache", "cancelConfig") %>
<%= footer(request) %>
