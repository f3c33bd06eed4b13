<%-- The client collections search (SearchCSAController, /console/ecm/csa/searchCSACollections?event=doLoad): the search region, the summary, rules and collections found (tabChoice), and its events. --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "tabChoice"); show(pageContext, "numCollections"); show(pageContext, "warnings"); search(pageContext);
   beanProps(pageContext, "searchCSASummaryBean"); beanProps(pageContext, "searchCSARulesBean"); beanProps(pageContext, "searchCSAJspBean");
   for (String n : new String[] { "summaryDest", "resultsDest", "complianceDest", "sqlSearchURL" }) link(pageContext, n);
   for (String e : new String[] { "doLoad", "refresh", "deleteConfirm", "deleteExpired", "sqlSearch", "summary", "clientList", "compList", "SCPESI", "SCPEA" }) form(pageContext, e, "tabChoice");
   form(pageContext, "sort", "tabChoice", "source", "value", "state"); form(pageContext, "goto", "tabChoice", "source", "value"); form(pageContext, "show", "source"); form(pageContext, "hide", "source");
   show(pageContext, "errors"); %>
</body></html>
