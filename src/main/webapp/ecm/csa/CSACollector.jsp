<%-- A client system analyzer collector target (CSACollectorController, page target/CSACollector?target=&type=; its view is this file): its collections and the sort and goto events,
     which show the collector's values cached under its target again (they read no column, order or row). --%>
<%@ include file="/ecm/page.jspf" %>
<% beanProps(pageContext, "collectorBean"); form(pageContext, "sort", "target", "type"); form(pageContext, "goto", "target", "type");
   show(pageContext, "errors"); %>
</body></html>
