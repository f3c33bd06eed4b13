<%-- Agent push provisioning (AgentPushPageHandler, /console/ecm/prov/agentpush): its agentPushInstall and
     agentPushStatus events send the browser on to the agent push application's home and status pages. --%>
<%@ include file="/ecm/page.jspf" %>
<% form(pageContext, "agentPushInstall");
   form(pageContext, "agentPushStatus"); %>
</body></html>
