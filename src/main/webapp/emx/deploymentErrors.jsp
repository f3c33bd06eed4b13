<%-- The errors of a plug-in's deployment to an agent (emx/deploymentErrors, ErrorsController; type, version, agent),
     with sort and goto. --%>
<%@ include file="/emx/inc/page.jspf" %>
<% for (Enumeration<String> e = request.getAttributeNames(); e.hasMoreElements(); ) {
     String n = e.nextElement();
     if (request.getAttribute(n) instanceof oracle.sysman.emx.ui.TableBean) { mpTable(pageContext, n); tableLinks(pageContext, "emx/deploymentErrors", n); }
   } %>
</body></html>
