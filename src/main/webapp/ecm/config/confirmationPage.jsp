<%-- A confirmation asked before a configuration action (ConfirmationPageController): its message, and the
     cfm_ok event (the action, sent back to the page that asked) or a cancel. --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "renderDataKey", "messageText");
   form(pageContext, "cfm_ok");
   form(pageContext, "cancel"); %>
</body></html>
