<%-- A step of a host patching wizard: undoing patching, review (UndoPatchingReviewCtlr, /console/ecm/hostpatch/undoPatchingReview): the wizard's
     header, the action, packages, hosts, credentials and scripts chosen (the tree's rows as shown: expand, expandAll and collapseAll, and goto, read them); finish submits the undo job, and the wizard's events; each table's goto and sort (source: its name, selPkgs, selRollbackPkgsTable or setCred; goto's value the row to start at, sort's a column that sorts by its index and state its order now, as radio buttons). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "finish"); step(pageContext, "selectedActionText", "selPkgs", "explicitlySpecifiedPkgs", "selRollbackPkgsTable", "credsTypeText", "applyPreScript", "preScriptLoc", "applyPreAsRoot", "applyPostScript", "postScriptLoc", "applyPostAsRoot"); setCred(pageContext);
   hgrid(pageContext, "expand", "expandAll", "collapseAll", "goto");
   for (String _table : new String[] { "selPkgs", "selRollbackPkgsTable", "setCred" })
     tableForms(pageContext, _table, data(pageContext, _table), true); %>
</body></html>
