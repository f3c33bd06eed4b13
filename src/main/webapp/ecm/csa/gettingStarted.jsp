<%-- Getting started with the client system analyzer (GettingStartedController, /console/ecm/csa/gettingStarted): links to deploy it, to tag collections and to the out-of-box rules. --%>
<%@ include file="/ecm/page.jspf" %>
<% link(pageContext, "deployCSADest"); link(pageContext, "collectionTagDest"); link(pageContext, "manageOOBDest");
   show(pageContext, "errors"); %>
</body></html>
