<%-- Forms Apache Config (FormsApacheConfigHandler): the values its controller leaves in the request and, logged in, its events with
     what they read: the sites (formsApacheConfigData's siteConfigTableData, in blocks of fifteen), each row shown with its monitoring
     as a tick box (formsSiteConfigTable:enableEum:<row>, 1, ticked where it is on) and its log file (formsSiteConfigTable:logFile:<row>,
     the one held), and the rows' number (formsSiteConfigTable:length), which applyConfig (then the restart page), enableAll,
     disableAll and the table's goto (source formsSiteConfigTable, value the row its block starts at) read; cancelConfig; the page's
     target and apacheName, apacheType carried. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Apache Config") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% oracle.sysman.eml.formsapp.data.FormsApacheConfigData _conf = (oracle.sysman.eml.formsapp.data.FormsApacheConfigData)request.getAttribute("formsApacheConfigData");
   oracle.sysman.eml.mntr.util.GenDataObjectList _sites = _conf == null ? null : _conf.getSiteConfigTableData(); %>
<%= form(request, "formsapp/formsApacheConfig", carried("apacheName", "apacheType"), "applyConfig", "enableAll", "disableAll", "cancelConfig") %>
<% for (int _i = 0; _sites != null && _i < _sites.getLength(); _i++) { %>
<p><%= BaseRenderer.escape(String.valueOf(value(_sites.getItem(_i), "site"))) %>
<%= tick("formsSiteConfigTable:enableEum:" + _i, "1", Boolean.TRUE.equals(value(_sites.getItem(_i), "enabledEum"))) %><%= field("logFile", "formsSiteConfigTable:logFile:" + _i, (String)value(_sites.getItem(_i), "logFileName")) %></p>
<% } %>
<% if (_sites != null) { %><%= length("formsSiteConfigTable", _sites) %><%= nav(request, "formsSiteConfigTable", null, Collections.nCopies(_conf.getSiteConfigTableMaxValue(), ""), _conf.getSiteConfigTableBlockSize(), _conf.getSiteConfigTableValue()) %><% } %>
<%= footer(request) %>
