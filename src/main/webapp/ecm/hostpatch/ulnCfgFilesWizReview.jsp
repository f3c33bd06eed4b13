<%-- A step of the wizard that deploys configuration files of a software channel to hosts: review (ULNCfgFilesWizReviewCtlr,
     /console/ecm/hostpatch/ulnCfgFilesWizReview): the wizard's header, the configuration files, hosts, credentials and scripts chosen; finish ends the wizard, and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "goto", "cancel", "sort", "finish"); step(pageContext, "selPkgs", "hGridData", "credsTypeText", "setCred", "applyPreScript", "preScriptLoc", "applyPreAsRoot", "applyPostScript", "postScriptLoc", "applyPostAsRoot");
   for (String e : new String[] { "expand", "expandAll", "collapseAll" })
     form(pageContext, e, "source=hostHGrid", "state", "root", "node"); %>
</body></html>
