<%-- A step of a host patching wizard: emergency patching, packages (EPatchSelPkgsCtlr, /console/ecm/hostpatch/ePatchSelPkgs): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "cancel", "reset"); step(pageContext, "availPkgs", "selPkgs"); begin(pageContext, "continue");
   input(pageContext, "text", "shuttlePkgSel:leading:items", items(data(pageContext, "availPkgs"), "pkgName"), false);
   input(pageContext, "text", "shuttlePkgSel:trailing:items", items(data(pageContext, "selPkgs"), "pkgName"), false);
   end(pageContext, "continue", "goto"); %>
</body></html>
