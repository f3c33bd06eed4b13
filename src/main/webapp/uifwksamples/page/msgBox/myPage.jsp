<%-- The message box sample (uifwksamples/page/msgBox, MsgBoxPageHandler): the simple page segment;
     goBackError and goBackCfm return to the samples' page with an error or a confirmation message. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% open(pageContext, "page"); segments(pageContext); buttons(pageContext, "goBackError", "goBackCfm"); %></form>
</body></html>
