<%-- The result of saving configurations (SaveConfigConfirmCtrl, /console/ecm/track/saveConfigConfirm): the
     configurations saved and those that failed, and the ok, show and hide events. --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "saveConfigConfirmBean", "confirmHideShowHeader", "successTableRows", "errorHideShowHeader",
         "errorTableRows", "returnUrl");
   show(pageContext, "errors");
   form(pageContext, "ok");
   form(pageContext, "show", "source");
   form(pageContext, "hide", "source"); %>
</body></html>
