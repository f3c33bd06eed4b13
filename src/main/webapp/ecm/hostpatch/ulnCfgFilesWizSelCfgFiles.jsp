<%-- A step of the wizard that deploys configuration files of a software channel to hosts: configuration files (ULNCfgFilesWizSelCfgFilesCtlr,
     /console/ecm/hostpatch/ulnCfgFilesWizSelCfgFiles?selectedPkgs=a;b): the wizard's header, the repositories' packages to choose from and those chosen (the shuttle's lists, ';' separated), and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "goto", "cancel", "reset"); step(pageContext, "availPkgs", "selPkgs", "infoMsg"); form(pageContext, "continue", "shuttlePkgSel:leading:items", "shuttlePkgSel:trailing:items"); %>
</body></html>
