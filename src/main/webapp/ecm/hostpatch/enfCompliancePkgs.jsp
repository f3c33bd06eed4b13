<%-- The first step of enforcing a patching group's compliance (EnfCompliancePkgsCtlr,
     /console/ecm/hostpatch/enfCompliancePkgs?grpGuid=GROUP): the wizard's header, the group's hosts each with its
     out-of-date packages (the host's version and the repositories' newest), rows of the tree as shown; continue, goto
     (the step chosen), expand (the row chosen), expandAll, collapseAll, next and previous read each row's check box. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "cancel");
   step(pageContext, "selGrpGuid", "groupsHostsList", "hGridData", "infoMsg");
   tree(pageContext, "continue", "goto", "expand", "expandAll", "collapseAll", "next", "previous"); %>
</body></html>
