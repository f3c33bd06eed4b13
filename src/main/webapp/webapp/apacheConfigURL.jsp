<%-- Apache Config Url (WebappApacheConfigHandler): the values its controller leaves in the request and its events, with the URLs
     table's navigation (source urlConfigTable, value the row its block starts at: its goto) and each row's moveUp and moveDown
     (links posting source, the row's number counted in all the table's rows, where the handler moves it: not the last row, the
     pattern that takes every URL, nor the first up or the one before the last down). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Apache Config Url") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% oracle.sysman.eml.webapp.data.WebappApacheConfigData _conf = (oracle.sysman.eml.webapp.data.WebappApacheConfigData)request.getAttribute("apacheConfigData");
   oracle.sysman.eml.mntr.util.GenDataObjectList _urls = _conf == null ? null : _conf.getCurrentUrlsTableData();
   for (int _j = 0; _urls != null && _j < _urls.getLength(); _j++)
   {
     int _i = _urls.getStart() + _j; %>
<p><%= BaseRenderer.escape(String.valueOf(_urls.getItem(_j).selectValue(null, "EXP"))) %><%
     for (String _move : new String[] { "moveUp", "moveDown" })
       if (_i < _urls.getMax() - 1 && ("moveUp".equals(_move) ? _i > 0 : _i < _urls.getMax() - 2)) { %>
 <a href="<%= link(request, "webapp/apacheConfigURL", "apacheName", request.getParameter("apacheName"), "apacheType", request.getParameter("apacheType"), "target", request.getParameter("target"), "type", request.getParameter("type"), "source", String.valueOf(_i), "event", _move) %>"><%= _move %></a><% } %></p>
<% } %>
<% if (_urls != null) { %><%= nav(request, "urlConfigTable", null, Collections.nCopies(_conf.getUrlsTableMaxValue(), ""), _conf.getUrlsTableBlockSize(), _conf.getUrlsTableValue()) %><% } %>
<%= events(request, "webapp/apacheConfigURL", new String[] {  }, "applyConfig", "cancelConfig", "cancelInstall", "cancelLogin", "cancelRestart", "cancelSetUrls", "deleteUrl", "disableAll", "doLoad", "enableAll", "insertAfter", "insertBefore", "installApache", "login", "restart", "setUrls", "setUrlsToMonitor", "uninstallApache") %>
<%= footer(request) %>
