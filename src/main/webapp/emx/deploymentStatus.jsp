<%-- The plug-ins' deployments to agents (emx/deploymentStatus, ResultsController): the search region (SCPES; the
     preset event fills it from type, version and agent) and the deployments found, with sort and goto. --%>
<%@ include file="/emx/inc/page.jspf" %>
<% open(pageContext, "search"); show(pageContext, "eml_ecm_sc_uiNode"); buttons(pageContext, "SCPES"); %></form>
<% for (Enumeration<String> e = request.getAttributeNames(); e.hasMoreElements(); ) {
     String n = e.nextElement();
     if (request.getAttribute(n) instanceof oracle.sysman.emx.ui.TableBean) { mpTable(pageContext, n); tableLinks(pageContext, "emx/deploymentStatus", n); }
   }
   form(pageContext, "preset", "type", "version", "agent"); %>
</body></html>
