<%-- Apache Config Url (WebappApacheConfigHandler): the values its controller leaves in the request and its events, with the URLs
     table's navigation (source urlConfigTable, value the row its block starts at: its goto) and each row's moveUp and moveDown
     (links posting source, the row's number counted in all the table's rows, where the handler moves it: not the last row, the
     pattern that takes every URL, nor the first up or the one before the last down); each row but that last one a radio button
     (urlConfigTable:selected, the row in the block shown, the first chosen), the row insertAfter, insertBefore and deleteUrl take,
     with its pattern (urlConfigTable:urlPattern:<row>), its type (urlConfigTable:patternType:<row>, START, END, CONTAINS or
     REGULAR) and its monitoring as a tick box (urlConfigTable:monitor:<row>), each the one held, which every event of its rows reads;
     the page's target and apacheName, apacheType carried. Its own events only: insertAfter and deleteUrl where the block shown has a
     URL to choose, insertBefore where a site's URLs are open, setUrls and cancelSetUrls. --%>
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
<p><% if (_i < _urls.getMax() - 1) { %><%= radio("urlConfigTable:selected", String.valueOf(_j), _j == 0) %><%= field("urlPattern", "urlConfigTable:urlPattern:" + _j, (String)value(_urls.getItem(_j), "EXP")) %><%= radios("urlConfigTable:patternType:" + _j, value(_urls.getItem(_j), "EXPTYPE"), "START", "END", "CONTAINS", "REGULAR") %><%= tick("urlConfigTable:monitor:" + _j, "on", "true".equals(value(_urls.getItem(_j), "EXCLUDEORINCLUDE"))) %><% } else { %><%= BaseRenderer.escape(String.valueOf(_urls.getItem(_j).selectValue(null, "EXP"))) %><% } %><%
     for (String _move : new String[] { "moveUp", "moveDown" })
       if (_i < _urls.getMax() - 1 && ("moveUp".equals(_move) ? _i > 0 : _i < _urls.getMax() - 2)) { %>
 <a href="<%= link(request, "webapp/apacheConfigURL", "apacheName", request.getParameter("apacheName"), "apacheType", request.getParameter("apacheType"), "target", request.getParameter("target"), "type", request.getParameter("type"), "source", String.valueOf(_i), "event", _move) %>"><%= _move %></a><% } %></p>
<% } %>
<% if (_urls != null) { %><%= nav(request, "urlConfigTable", null, Collections.nCopies(_conf.getUrlsTableMaxValue(), ""), _conf.getUrlsTableBlockSize(), _conf.getUrlsTableValue()) %><% } %>
<%= form(request, "webapp/apacheConfigURL", carried("apacheName", "apacheType"), _urls == null ? new String[] { "setUrls", "cancelSetUrls" }
      : _urls.getStart() < _urls.getMax() - 1 ? new String[] { "insertBefore", "insertAfter", "deleteUrl", "setUrls", "cancelSetUrls" }
      : new String[] { "insertBefore", "setUrls", "cancelSetUrls" }) %>
<%= footer(request) %>
