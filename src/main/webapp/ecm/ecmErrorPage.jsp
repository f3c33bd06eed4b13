<%-- The configuration pages' error page (EcmErrorPageController): the error's header, text and instructions,
     and the return event back to the page the error came from. --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "ecmErrorPageJspBean", "msgHdr", "msgType", "msgText", "msgInst", "returnUrl");
   form(pageContext, "return"); %>
</body></html>
