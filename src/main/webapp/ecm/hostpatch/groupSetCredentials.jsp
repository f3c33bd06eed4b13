<%-- A step of a host patching wizard: host patching group, credentials (GroupSetCredentialsCtlr, /console/ecm/hostpatch/groupSetCredentials): the wizard's header, the step's data and the wizard's events; its form holds the credentials chosen (each host's in its row); the hosts' table's goto and sort (source: setCred; goto's value the row to start at, sort's a column that sorts by its index and state its order now, as radio buttons). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel"); step(pageContext, "credsToUse", "isEachHostSelected", "userName"); creds(pageContext);
   tableForms(pageContext, "setCred", data(pageContext, "setCred"), true); %>
</body></html>
