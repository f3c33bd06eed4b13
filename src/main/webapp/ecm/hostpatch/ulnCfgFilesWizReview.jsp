<%-- A step of the wizard that deploys configuration files of a software channel to hosts: review (ULNCfgFilesWizReviewCtlr,
     /console/ecm/hostpatch/ulnCfgFilesWizReview): the wizard's header, the configuration files, hosts, credentials and scripts chosen (the tree's rows as shown: expand, expandAll and collapseAll, and goto, read them); finish ends the wizard, and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "sort", "finish"); step(pageContext, "selPkgs", "credsTypeText", "applyPreScript", "preScriptLoc", "applyPreAsRoot", "applyPostScript", "postScriptLoc", "applyPostAsRoot"); setCred(pageContext);
   hgrid(pageContext, "expand", "expandAll", "collapseAll", "goto"); %>
</body></html>
