<%-- The reusable confirmation page (ConfirmationPageController): the question of the ConfirmationPageData
     stored under ipMsgID; Yes (cfm_yes) and No (cfm_no) return to the caller with its events. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.page.cfm.ConfirmationPageRenderData" %>
<%@ include file="/page/inc/header.jsp" %>
<% ConfirmationPageRenderData cp = (ConfirmationPageRenderData) request.getAttribute("renderDataKey"); %>
<p id="question"><%= esc(cp.getQuestionText()) %></p>
<% if (cp.getPostQuestionText() != null) { %><p><%= esc(cp.getPostQuestionText()) %></p><% } %>
<form method="post" action="confirmationPage">
<input type="hidden" name="ipMsgID" value="<%= esc(request.getParameter("ipMsgID")) %>">
<button type="submit" name="event" value="cfm_yes">Yes</button>
<button type="submit" name="event" value="cfm_no">No</button>
</form>
</body></html>
