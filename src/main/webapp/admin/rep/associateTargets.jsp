<%-- Associate targets with a client system analyzer collection tag (CreateAssociationsController; /console/admin/rep/associateTargets?collectionTag=TAG): chooses targets (target selection) or deletes associations. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<% for (String name : new String[] { "headerText", "collectionTagAssocBean", "collectionTag", "errors", "warnings", "createErrors", "confMsg", "hasPrivs", "targetselectionURL", "returnDest" }) { %><div id="<%= name %>"><% writeData(out, request.getAttribute(name), 0); %></div><% } %>
<% writeForm(out, request, new String[] { "collectionTag", "searchBeanID", "value" }, "initializeTargetSelection", "processSelectedTargets", "deleteConfirm", "deteleExpired", "sort", "goto"); %>
</body></html>
