<%-- Confirming the deletion of client collections or associations (DeleteConfirmController, /console/ecm/csa/deleteConfirm?type=collection|association|failed): what is deleted, and the delete event (with the search the deletion was chosen on, searchBeanID, or the collection tag). --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "type"); show(pageContext, "confirmText"); show(pageContext, "collectionTag"); show(pageContext, "detailsNode");
   form(pageContext, "delete", "type", "searchBeanID", "collectionTag");
   show(pageContext, "errors"); %>
</body></html>
