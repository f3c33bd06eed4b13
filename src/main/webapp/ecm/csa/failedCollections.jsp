<%-- The failed client collections (FailedCollectionsController, /console/ecm/csa/failedCollections?event=doLoad): the search, the collections found and the deleteConfirm, deleteExpired, refresh, prefill, sqlSearch, sort, goto, show and hide events. --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "warnings"); search(pageContext); beanProps(pageContext, "failedCollectionsBean");
   for (String e : new String[] { "doLoad", "deleteConfirm", "deleteExpired", "refresh", "prefill", "sqlSearch" }) form(pageContext, e);
   form(pageContext, "sort", "source", "value", "state"); form(pageContext, "goto", "source", "value"); form(pageContext, "show", "source"); form(pageContext, "hide", "source");
   show(pageContext, "errors"); %>
</body></html>
