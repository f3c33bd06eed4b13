<%-- A configuration search of the search page framework (SearchPageController, /console/ecm/search/searchPage?SearchType=
     ORACLE_PRODUCTS, OSREGSW, PATCHSETS_INSTALLED, NICCONFIGS, FSYSTEMS, OSPROPERTYSETTINGS, OSPROPERTYCHANGES,
     OSCOMPONENTS, OSPATCHES, HARDWARESUMMARIES): its title, the search region (posted with its search type in the URL, as the search's progress page returns there), the results table, and its events (the search region's search, sqlsearch, initGroupSelection / initHostSelection, sort,
     goto; those of the search found, sqlsearch, sort and goto, with its id, SCPNIN; sort's state the column's present
     order, which the sort turns: each order drawn as the choice that gives it). --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.spf.SearchPageBean" %>
<% if ("true".equals(request.getAttribute("SearchTypeError"))) { %><p id="ErrorMessage"><%= esc(request.getAttribute("ErrorMessage")) %></p>
<p><a href="<%= esc(request.getAttribute("functionsTab")) %>">functionsTab</a></p><% }
   show(pageContext, "errors");
   if (request.getAttribute("eml_ecm_sc_uiNode") != null) { // the search region, posted to the page of its search type %>
<form method="post" name="<%= esc(request.getAttribute("eml_ecm_sc_formName")) %>" action="<%= esc(request.getAttribute("javax.servlet.forward.request_uri")) %>?SearchType=<%= esc(java.net.URLEncoder.encode(request.getParameter("SearchType"), "UTF-8")) %>">
<% show(pageContext, "eml_ecm_sc_uiNode"); %></form>
<% }
   Object _b = request.getAttribute("defaultBean");
   String _columns = "";
   if (_b instanceof SearchPageBean) {
     SearchPageBean b = (SearchPageBean)_b;
     for (int c = 0; c < b.getSearchObject().getTableColumnInfo().length; c++) _columns += c + "|"; %>
<h2 id="searchPageHeader"><%= esc(b.getSearchPageHeader()) %></h2>
<div id="results"><% value(pageContext, b.getResultTable(), 0); %></div>
<% }
   form(pageContext, "sqlsearch", "SearchType", "SCPNIN");
   form(pageContext, "initGroupSelection", "SearchType");
   form(pageContext, "initHostSelection", "SearchType");
   form(pageContext, "sort", "SearchType", "SCPNIN", "source=resultTable", "value=" + _columns, "state=descending:ascending|ascending:descending|");
   form(pageContext, "goto", "SearchType", "SCPNIN", "source=resultTable", "value=1|all|"); %>
</body></html>
