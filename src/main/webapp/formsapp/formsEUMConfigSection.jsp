<%-- Forms Eumconfig Section (FormsEUMConfigHandler): the values its controller leaves in the request and, logged in, its events with
     what they read: the forms server's sections (formsEUMConfigData's sectionConfigTableData, in blocks of ten), each row shown with its
     name (sectionConfigTable:section:<row>), its monitoring as a tick box (sectionConfigTable:enableMonitoring:<row>, 1, ticked where it
     is on) and its URL (sectionConfigTable:eumURL:<row>), the rows' number (sectionConfigTable:length), which applyConfig (then the
     confirmation), enableAll, disableAll, addNewSection and the table's goto (source sectionConfigTable, value the row its block starts
     at) read; a section added and not yet applied chosen by its row (sectionConfigTable:selected) for removeNewSection; cancelConfig;
     the page's target and formsName, formsType carried. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Eumconfig Section") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% oracle.sysman.eml.formsapp.data.FormsEUMConfigData _conf = (oracle.sysman.eml.formsapp.data.FormsEUMConfigData)request.getAttribute("formsEUMConfigData");
   oracle.sysman.eml.mntr.util.GenDataObjectList _sections = _conf == null ? null : _conf.getSectionConfigTableData();
   boolean _added = false; %>
<%= form(request, "formsapp/formsEUMConfigSection", carried("formsName", "formsType"), "applyConfig", "enableAll", "disableAll", "addNewSection", "cancelConfig") %>
<% for (int _i = 0; _sections != null && _i < _sections.getLength(); _i++) { %>
<p><% if (Boolean.FALSE.equals(value(_sections.getItem(_i), "notNewSection"))) { %><%= radio("sectionConfigTable:selected", String.valueOf(_i), !_added) %><% _added = true; } %>
<%= field("section", "sectionConfigTable:section:" + _i, (String)value(_sections.getItem(_i), "section")) %><%= tick("sectionConfigTable:enableMonitoring:" + _i, "1", Boolean.TRUE.equals(value(_sections.getItem(_i), "enableMonitoring"))) %><%= field("eumURL", "sectionConfigTable:eumURL:" + _i, (String)value(_sections.getItem(_i), "eumURL")) %></p>
<% } %>
<% if (_added) { %><%= buttons("removeNewSection") %><% } %>
<% if (_sections != null) { %><%= length("sectionConfigTable", _sections) %><%= nav(request, "sectionConfigTable", null, Collections.nCopies((int)_conf.getSectionConfigTableMaxValue(), ""), _conf.getSectionConfigTableBlockSize(), _conf.getsectionConfigTableValue()) %><% } %>
<%= footer(request) %>
