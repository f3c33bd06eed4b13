<%-- The client system analyzer application (CSADeploymentController, /console/ecm/csa/CSA when the analyzer is on): its title, messages and the collection tag generator that the controller left in the request (the applet's tag as the markup it gives). --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "csaTitle"); show(pageContext, "msgs"); beanProps(pageContext, "tagGenerator", "deploymentTag");
   show(pageContext, "errors"); %>
</body></html>
