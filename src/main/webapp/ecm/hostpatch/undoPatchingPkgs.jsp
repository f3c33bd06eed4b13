<%-- A step of a host patching wizard: undoing patching, packages (UndoPatchingPkgsCtlr, /console/ecm/hostpatch/undoPatchingPkgs): the wizard's
     header, the repositories' packages (to uninstall: the shuttle's lists, ';' separated, and packages named explicitly; to roll back: the packages with older versions, each row's check box and version), and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "goto", "sort"); step(pageContext, "actionSelVal", "availPkgs", "selPkgs", "explicitlySpecifiedPkgs", "pkgsTable", "colHeaders", "infoMsg", "explicitPkgsInfoMsg"); form(pageContext, "continue", "shuttlePkgSel:leading:items", "shuttlePkgSel:trailing:items", "explicitlySpecifiedPkgs", "pkgsTable:length", "pkgsTable:selected:0", "pkgsTable:pkgVer:0"); %>
</body></html>
