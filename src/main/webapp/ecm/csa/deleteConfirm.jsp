<%-- Confirming the deletion of client collections or associations (DeleteConfirmController, /console/ecm/csa/deleteConfirm?type=collection|association|failed): what is deleted, and the delete event. --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "type"); show(pageContext, "confirmText"); show(pageContext, "collectionTag"); show(pageContext, "detailsNode");
   form(pageContext, "delete", "type", "beanID");
   show(pageContext, "errors"); %>
</body></html>
