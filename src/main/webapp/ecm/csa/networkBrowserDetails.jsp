<%-- A collected client's network and browser (NetworkDetailsController, /console/ecm/csa/networkBrowserDetails?target=): the details (its controller takes no sort or goto, so none). --%>
<%@ include file="/ecm/page.jspf" %>
<% beanProps(pageContext, "networkDetailsBean");
   show(pageContext, "errors"); %>
</body></html>
