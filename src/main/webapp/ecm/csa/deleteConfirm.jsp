<%-- Confirming the deletion of client collections or associations (DeleteConfirmController, /console/ecm/csa/deleteConfirm?type=collection|association|failed): what is deleted, and the delete event (with an association's collectionTag). --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "type"); show(pageContext, "confirmText"); show(pageContext, "collectionTag"); show(pageContext, "detailsNode");
   form(pageContext, "delete", "type", "beanID", "collectionTag");
   show(pageContext, "errors"); %>
</body></html>
