<%-- The credentials sample page (uifwksamples/sdkcreds/..., its CredsSampleHandler): the credentials bean of the
     target (credsBean: target, user name, role, whether they are the preferred credentials) and the errors of the
     last submit (error0, error1, ...); submit saves the fields entered. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% props(pageContext, "credsBean", "credTarget", "targetTypeLC", "credSet", "userName", "role", "savePrefCreds", "connectMsg");
   for (int i = 0; request.getAttribute("error" + i) != null; i++) show(pageContext, "error" + i);
   form(pageContext, "submit", "target", "type", "userName", "secretPassword", "savePrefCreds"); %>
</body></html>
