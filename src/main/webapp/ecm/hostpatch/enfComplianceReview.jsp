<%-- The review step of enforcing a patching group's compliance (EnfComplianceReviewCtlr,
     /console/ecm/hostpatch/enfComplianceReview): the wizard's header, the hosts and packages chosen, the credentials
     and scripts (the tree's rows as shown: expand, expandAll and collapseAll, and goto, read them); finish submits the
     update jobs. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "finish");
   step(pageContext, "credsTypeText", "applyPreScript", "preScriptLoc", "applyPreAsRoot",
        "applyPostScript", "postScriptLoc", "applyPostAsRoot"); setCred(pageContext);
   hgrid(pageContext, "expand", "expandAll", "collapseAll", "goto"); %>
</body></html>
