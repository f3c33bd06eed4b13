<%-- The access page segment sample (uifwksamples/access/mainTestPage, MainTestPageHandler): the access segment of
     a sample host (its administrators and roles with their privileges), drawn as the target access page draws it, with its
     own form; ct_cancel goes home. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<jsp:include page="/admin/rep/accessPageSegment.jsp"/>
<% open(pageContext, "page"); buttons(pageContext, "ct_ok", "ct_cancel"); %></form>
</body></html>
