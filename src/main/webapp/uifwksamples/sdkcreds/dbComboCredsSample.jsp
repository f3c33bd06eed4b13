<%-- The combined database and host credentials sample page (uifwksamples/sdkcreds/dbComboCredsSample, its
     DBComboCredsSampleHandler): the credentials bean of the target (credsBean: target, database and host user names,
     role, whether they are the preferred credentials) and the errors of the last submit (error0, error1, ...); submit
     checks the fields entered, the database's and the host's, and with savePrefCreds ticked stores both (the passwords
     typed, never drawn back). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% props(pageContext, "credsBean", "credTarget", "targetTypeLC", "credSet", "userName", "hostUserName", "role", "savePrefCreds", "connectMsg");
   for (int i = 0; request.getAttribute("error" + i) != null; i++) show(pageContext, "error" + i);
   open(pageContext, "submit", "target", "type", "userName", "secretPassword", "hostUserName", "hostSecretPassword", "savePrefCreds");
   fields(pageContext, "target", "type", "userName");
   out.write("<label>secretPassword <input type=\"password\" name=\"secretPassword\"></label> ");
   fields(pageContext, "hostUserName");
   out.write("<label>hostSecretPassword <input type=\"password\" name=\"hostSecretPassword\"></label> ");
   boolean save = ((oracle.sysman.emSDK.creds.DBComboCredsBean)request.getAttribute("credsBean")).getSavePrefCreds(); %>
<label><input type="checkbox" name="savePrefCreds" value="true"<%= save ? " checked" : "" %>> savePrefCreds</label>
<% buttons(pageContext, "submit"); %></form>
</body></html>
