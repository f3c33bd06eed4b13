<%-- The client system analyzer application (CSADeploymentController, /console/ecm/csa/CSA when the analyzer is turned off): its title and the message saying so. --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "csaTitle"); show(pageContext, "msgs"); show(pageContext, "tagGenerator");
   show(pageContext, "errors"); %>
</body></html>
