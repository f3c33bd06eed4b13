<%-- A failed client collection (FailedCollectionController, /console/ecm/csa/failedCollection?id=): its details. --%>
<%@ include file="/ecm/page.jspf" %>
<% beanProps(pageContext, "failedCollectionBean");
   show(pageContext, "errors"); %>
</body></html>
