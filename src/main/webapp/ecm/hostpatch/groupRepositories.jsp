<%-- A step of a host patching wizard: host patching group, package repositories (GroupRepositoriesCtlr, /console/ecm/hostpatch/groupRepositories): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "goto", "cancel", "addRows", "clkRoguePkgChkBx", "clkHigherVerChkBx"); step(pageContext, "repURLTable", "needRebootPkgs", "roguePkgChkBx", "higherVerChkBx", "ignoreUnknownPkgList", "strictVerChkPkgList", "complChkBx"); form(pageContext, "continue", "repURLTable:length", "repURLTable:repURL:0", "repURLTable:repURL:1", "needRebootPkgs", "roguePkgChkBx", "higherVerChkBx", "ignoreUnknownPkgList", "strictVerChkPkgList", "complChkBx"); %>
</body></html>
