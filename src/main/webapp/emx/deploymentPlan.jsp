<%-- A page of the plug-in deployment wizard (emx/deploymentPlan, DeployController; a plug-in by type and version, or a group):
     its tables (the plug-ins to deploy, the agents chosen and their verification, the review or the deployment
     plan of an agent) and its events: initializeTargetSelection leads to the agent selector, which comes back
     with processSelectedTargets; delete (agent) drops an agent; next, doDeploy, refresh, cancel. --%>
<%@ include file="/emx/inc/page.jspf" %>
<% tables(pageContext, "emx/deploymentPlan");
   buttons(pageContext, "initializeTargetSelection", "delete", "next", "doDeploy", "refresh", "cancel"); %></form>
</body></html>
