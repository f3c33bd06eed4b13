<%-- The access page segment sample (uifwksamples/access/mainTestPage, MainTestPageHandler): the access segment of
     a sample host (its administrators and roles with their privileges) in the page's form; ct_cancel goes home. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% open(pageContext, "page"); segments(pageContext); buttons(pageContext, "ct_ok", "ct_cancel"); %></form>
</body></html>
