<%-- The critical patch advisories of the enterprise (AdvisoriesController): the advisories, patch sets and
     patches tables with their sort and goto events, and the refresh event. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="cpf.jspf" %>
<% bean(pageContext, "cpfDefaultBean", "advTable");
   bean(pageContext, "patchsetsBean", "advPatchsetsTable");
   bean(pageContext, "patchesBean", "advPatchesTable");
   form(pageContext, "refresh"); %>
</body></html>
