<%-- Associate targets with a client system analyzer collection tag (CreateAssociationsController; /console/admin/rep/associateTargets?collectionTag=TAG): chooses targets (target selection) or deletes associations (collectionTag, hidden, the tag shown; the associated targets, each linked to its home and ticked, targetListTable:selected:<row>, for deleteConfirm, which asks on ecm/csa/deleteConfirm); sort and goto (value: the row to start at, 1, or the column, 0 Target Name, 1 Target Type: each sort turns the column's order). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<% for (String name : new String[] { "headerText", "collectionTag", "errors", "warnings", "createErrors", "confMsg", "hasPrivs", "targetselectionURL", "returnDest" }) { %><div id="<%= name %>"><% writeValue(out, request, name); %></div><% } %>
<% writeForm(out, request, new String[] { dataSourceRows(request.getAttribute("collectionTagAssocBean"), "targetListTable", "LBL_TARGET_NAME>DEST_TARGET_NAME", "LBL_TARGET_TYPE"),
                                         "<input type=\"hidden\" name=\"collectionTag\" value=\"" + esc(request.getAttribute("collectionTag")) + "\">", "searchBeanID", radios("value", null, "1", "0") }, "initializeTargetSelection", "deleteConfirm", "deteleExpired", "sort", "goto"); %>
</body></html>
