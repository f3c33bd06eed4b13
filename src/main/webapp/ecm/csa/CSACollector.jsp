<%-- A client system analyzer collector target (CSACollectorController, page target/CSACollector?target=&type=; its view is this file): its collections and the sort and goto events. --%>
<%@ include file="/ecm/page.jspf" %>
<% beanProps(pageContext, "collectorBean"); form(pageContext, "sort", "target", "type", "source", "value", "state"); form(pageContext, "goto", "target", "type", "source", "value");
   show(pageContext, "errors"); %>
</body></html>
