<%-- Associate targets with a client system analyzer collection tag (CreateAssociationsController; /console/admin/rep/associateTargets?collectionTag=TAG): chooses targets (target selection) or deletes associations (collectionTag, hidden, the tag shown); sort and goto (value: the row to start at, 1, or all, or the column). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<% for (String name : new String[] { "headerText", "collectionTagAssocBean", "collectionTag", "errors", "warnings", "createErrors", "confMsg", "hasPrivs", "targetselectionURL", "returnDest" }) { %><div id="<%= name %>"><% writeData(out, request.getAttribute(name), 0); %></div><% } %>
<% writeForm(out, request, new String[] { "<input type=\"hidden\" name=\"collectionTag\" value=\"" + esc(request.getAttribute("collectionTag")) + "\">", "searchBeanID", radios("value", null, "1", "all") }, "initializeTargetSelection", "processSelectedTargets", "deleteConfirm", "deteleExpired", "sort", "goto"); %>
</body></html>
