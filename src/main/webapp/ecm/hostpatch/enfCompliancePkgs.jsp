<%-- The first step of enforcing a patching group's compliance (EnfCompliancePkgsCtlr,
     /console/ecm/hostpatch/enfCompliancePkgs?grpGuid=GROUP): the wizard's header, the group's hosts each with its
     out-of-date packages (the host's version and the repositories' newest), rows of the tree as shown; continue
     reads each row's check box; expand, expandAll, collapseAll, next and previous the tree's rows. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "goto", "cancel");
   step(pageContext, "selGrpGuid", "groupsHostsList", "hGridData", "infoMsg");
   for (String e : new String[] { "expand", "next", "previous" })
     form(pageContext, e, "source=hostHGrid", "state", "root", "node", "hostHGrid:length");
   tree(pageContext, "continue", "expandAll", "collapseAll"); %>
</body></html>
