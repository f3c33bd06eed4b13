<%-- Entry Selector (SingleEntryLovController): the values its controller leaves in the request, the list's rows (entryData's
     tableData), each row's value a link that puts it in the field whose lookup opened the list (LOV.js' lovSelect, the
     parameters page its opener), and its events (lovFilter with searchText). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Entry Selector") %>
<%= attributes(request) %>
<% oracle.cabo.ui.data.DictionaryData entry = (oracle.cabo.ui.data.DictionaryData) request.getAttribute("entryData");
   oracle.cabo.ui.data.DataObjectList entries = entry == null ? null : (oracle.cabo.ui.data.DataObjectList) entry.selectValue(null, "tableData"); %>
<table border="1" id="lovEntryTable"><% for (int i = 0; entries != null && i < entries.getLength(); i++) { DataObject e = entries.getItem(i); %>
<tr><td><a href="#" onclick="return opener.lovSelect(this.textContent)"><%= BaseRenderer.escape(String.valueOf(e.selectValue(null, "valueKey"))) %></a></td><td><%= BaseRenderer.escape(String.valueOf(e.selectValue(null, "textKey"))) %></td></tr><% } %></table>
<% segments(pageContext); %>
<%= events(request, "ip/render/elem/webapps/entrySelector", new String[] { "searchText" }, "FullText", "PartialText", "goto", "lovFilter", "lovStartup", "sort") %>
<%= footer(request) %>
