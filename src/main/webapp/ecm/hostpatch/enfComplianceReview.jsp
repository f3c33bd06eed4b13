<%-- The review step of enforcing a patching group's compliance (EnfComplianceReviewCtlr,
     /console/ecm/hostpatch/enfComplianceReview): the wizard's header, the hosts and packages chosen, the credentials
     and scripts; finish submits the update jobs. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "goto", "cancel", "finish");
   step(pageContext, "hGridData", "credsTypeText", "setCred", "applyPreScript", "preScriptLoc", "applyPreAsRoot",
        "applyPostScript", "postScriptLoc", "applyPostAsRoot");
   for (String e : new String[] { "expand", "expandAll", "collapseAll" })
     form(pageContext, e, "source=hostHGrid", "state", "root", "node"); %>
</body></html>
