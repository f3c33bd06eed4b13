<%-- The credentials sample page (uifwksamples/sdkcreds/..., its CredsSampleHandler): the credentials bean of the
     target (credsBean: target, user name, role, whether they are the preferred credentials) and the errors of the
     last submit (error0, error1, ...); submit saves the fields entered (with savePrefCreds ticked as the preferred
     credentials; the password typed, never drawn back). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% props(pageContext, "credsBean", "credTarget", "targetTypeLC", "credSet", "userName", "role", "savePrefCreds", "connectMsg");
   for (int i = 0; request.getAttribute("error" + i) != null; i++) show(pageContext, "error" + i);
   open(pageContext, "submit", "target", "type", "userName", "secretPassword", "savePrefCreds");
   fields(pageContext, "target", "type", "userName");
   out.write("<label>secretPassword <input type=\"password\" name=\"secretPassword\"></label> ");
   boolean save = ((oracle.sysman.emSDK.creds.CredsBean)request.getAttribute("credsBean")).getSavePrefCreds(); %>
<label><input type="checkbox" name="savePrefCreds" value="true"<%= save ? " checked" : "" %>> savePrefCreds</label>
<% buttons(pageContext, "submit"); %></form>
</body></html>
