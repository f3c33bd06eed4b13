<%-- The client collections search (SearchCSAController, /console/ecm/csa/searchCSACollections?event=doLoad): the search region, the summary, rules and collections found (tabChoice), and its events. The search's form holds the region (with the search's id, SCPNIN, by which the events find their search), the collections found (collections.jspf, each row with its tick box) and the events that read no other fields; the sort, goto, show and hide have forms of their own. --%>
<%@ include file="/ecm/csa/collections.jspf" %>
<% show(pageContext, "tabChoice"); show(pageContext, "numCollections"); show(pageContext, "warnings");
   if (request.getAttribute("eml_ecm_sc_uiNode") != null)
   { begin(pageContext, "search"); show(pageContext, "eml_ecm_sc_uiNode");
     collections(pageContext, (oracle.sysman.eml.ecm.csa.SearchCSAJspBean)request.getAttribute("searchCSAJspBean"), true);
     end(pageContext, "doLoad", "refresh", "deleteConfirm", "deleteExpired", "sqlSearch", "summary", "clientList", "compList", "SCPESI", "SCPEA"); }
   beanProps(pageContext, "searchCSASummaryBean"); beanProps(pageContext, "searchCSARulesBean"); beanProps(pageContext, "searchCSAJspBean");
   for (String n : new String[] { "summaryDest", "resultsDest", "complianceDest", "sqlSearchURL" }) link(pageContext, n);
   form(pageContext, "sort", "tabChoice", "source", "value", "state"); form(pageContext, "goto", "tabChoice", "source", "value"); form(pageContext, "show", "source"); form(pageContext, "hide", "source");
   show(pageContext, "errors"); %>
</body></html>
