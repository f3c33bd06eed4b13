<%-- A step of a host patching wizard: emergency patching, review (EPatchReviewCtlr, /console/ecm/hostpatch/ePatchReview): the wizard's header, the step's data (the tree's rows as shown: expand, expandAll and collapseAll, and goto, read them) and the wizard's events; each table's goto and sort (source: its name, selPkgs or setCred; goto's value the row to start at, sort's a column that sorts by its index and state its order now, as radio buttons). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel", "finish"); step(pageContext, "selPkgs", "credsTypeText", "applyPreScript", "preScriptLoc", "applyPreAsRoot", "applyPostScript", "postScriptLoc", "applyPostAsRoot"); setCred(pageContext);
   hgrid(pageContext, "expand", "expandAll", "collapseAll", "goto");
   for (String _table : new String[] { "selPkgs", "setCred" })
     tableForms(pageContext, _table, data(pageContext, _table), true); %>
</body></html>
