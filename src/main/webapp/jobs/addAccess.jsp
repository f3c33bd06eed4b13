<%-- Adding administrators or roles to a job's access (jobs/addAccess, AddAccessController): the users and roles found by name and type (searchNameAddAccessPage, searchTypeAddAccessPage; GoAddAccess), selectable in addAccessTable (addAccessTable:selected:<row>, addAccessTable:length); OkAddAccess adds them, cancelAddAccess goes back, goto pages them (value). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   String[] _fields = { "searchNameAddAccessPage", "searchTypeAddAccessPage", "addAccessTable:length", "addAccessTable:selected:0", "value", "ctxType" };
   open(pageContext, "page", _fields); fields(pageContext, _fields);
   buttons(pageContext, "GoAddAccess", "OkAddAccess", "addAccess", "cancelAddAccess", "goto"); %></form>
</body></html>
