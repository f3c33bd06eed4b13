<%-- A step of a host patching wizard: configuration files, files (ULNCfgFilesWizSelCfgFilesCtlr, /console/ecm/hostpatch/ulnCfgFilesWizSelCfgFiles): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "continue", "goto", "cancel", "finish", "sort", "expand", "expandAll", "collapseAll", "reset"); %>
</body></html>
