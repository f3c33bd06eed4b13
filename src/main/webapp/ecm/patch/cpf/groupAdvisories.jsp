<%-- The critical patch advisories of a group (GroupAdvisoriesController): the advisories, patch sets and
     patches tables of the group's hosts with their sort and goto events, and the refresh event. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="cpf.jspf" %>
<% bean(pageContext, "cpfDefaultBean", "advTable");
   bean(pageContext, "groupPatchsetsBean", "advPatchsetsTable");
   bean(pageContext, "groupPatchesBean", "advPatchesTable");
   form(pageContext, "refresh", "groupName", "groupType"); %>
</body></html>
