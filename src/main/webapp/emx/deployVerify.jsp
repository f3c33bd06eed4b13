<%-- A page of the plug-in deployment wizard (emx/deployVerify, DeployController; a plug-in by type and version, or a group):
     its tables (the plug-ins to deploy, the agents chosen and their verification, the review or the deployment
     plan of an agent) and its events: initializeTargetSelection leads to the agent selector, which comes back
     with processSelectedTargets; delete (agent) drops an agent; goto (value: the
     wizard step, 1 to 3), doDeploy, refresh, cancel. --%>
<%@ include file="/emx/inc/page.jspf" %>
<% tables(pageContext, "emx/deployVerify");
   wizardStep(pageContext, "2");
   buttons(pageContext, "initializeTargetSelection", "delete", "goto", "doDeploy", "refresh", "cancel"); %></form>
</body></html>
