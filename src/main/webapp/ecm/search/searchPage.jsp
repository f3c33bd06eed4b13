<%-- A configuration search of the search page framework (SearchPageController, /console/ecm/search/searchPage?SearchType=
     ORACLE_PRODUCTS, OSREGSW, PATCHSETS_INSTALLED, NICCONFIGS, FSYSTEMS, OSPROPERTYSETTINGS, OSPROPERTYCHANGES,
     OSCOMPONENTS, OSPATCHES, HARDWARESUMMARIES): its title, the search region, the results table, and its events (the search region's search, sqlsearch, initGroupSelection / initHostSelection, sort,
     goto). --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.spf.SearchPageBean" %>
<% if ("true".equals(request.getAttribute("SearchTypeError"))) { %><p id="ErrorMessage"><%= esc(request.getAttribute("ErrorMessage")) %></p>
<p><a href="<%= esc(request.getAttribute("functionsTab")) %>">functionsTab</a></p><% }
   show(pageContext, "errors");
   search(pageContext);
   Object _b = request.getAttribute("defaultBean");
   if (_b instanceof SearchPageBean) {
     SearchPageBean b = (SearchPageBean)_b; %>
<h2 id="searchPageHeader"><%= esc(b.getSearchPageHeader()) %></h2>
<div id="results"><% value(pageContext, b.getResultTable(), 0); %></div>
<% }
   form(pageContext, "sqlsearch", "SearchType");
   form(pageContext, "initGroupSelection", "SearchType");
   form(pageContext, "initHostSelection", "SearchType");
   form(pageContext, "sort", "SearchType", "source", "value", "state");
   form(pageContext, "goto", "SearchType", "source", "value"); %>
</body></html>
