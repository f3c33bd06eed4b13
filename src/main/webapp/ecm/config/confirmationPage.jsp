<%-- A confirmation asked before a configuration action (ConfirmationPageController): its message, and the
     cfm_ok event (the action, sent back to the page that asked, with the message's ipMsgID) or a cancel. --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "renderDataKey", "messageText");
   form(pageContext, "cfm_ok", "ipMsgID");
   form(pageContext, "cancel"); %>
</body></html>
