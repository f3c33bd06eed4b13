<%-- A step of the wizard that deploys configuration files of a software channel to hosts: configuration files (ULNCfgFilesWizSelCfgFilesCtlr,
     /console/ecm/hostpatch/ulnCfgFilesWizSelCfgFiles?selectedPkgs=a;b): the wizard's header, the repositories' packages to choose from and those chosen (the shuttle's lists, ';' separated), and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "cancel", "reset"); step(pageContext, "availPkgs", "selPkgs", "infoMsg"); begin(pageContext, "continue");
   input(pageContext, "text", "shuttlePkgSel:leading:items", items(data(pageContext, "availPkgs"), "pkgName"), false);
   input(pageContext, "text", "shuttlePkgSel:trailing:items", items(data(pageContext, "selPkgs"), "pkgName"), false);
   end(pageContext, "continue", "goto"); %>
</body></html>
