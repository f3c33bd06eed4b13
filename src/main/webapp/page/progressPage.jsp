<%-- The progress page (ProgressPageController): the ProgressPageBean's messages and steps (the first one's description once the
     process has added it); refresh shows the progress again (or the page the ended process leads to), as the page does by
     itself at the bean's interval (a meta refresh to Refresh's address); cancel and return act on the running process
     (ipMsgID names it). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.page.prog.ProgressPageBean" %>
<%@ include file="/page/inc/header.jsp" %>
<% ProgressPageBean ppb = (ProgressPageBean) request.getAttribute("oracle.sysman.eml.page.prog.ppb"); %>
<meta http-equiv="refresh" content="<%= Integer.parseInt(ppb.getRefreshInterval()) / 1000 %>; url=<%= pageUrl(request) %>?ipMsgID=<%= esc(request.getParameter("ipMsgID")) %>&amp;event=refresh">
<h2><%= esc(ppb.getPageHeader()) %></h2>
<p id="primary"><%= esc(ppb.getPrimaryMessage()) %></p>
<p><%= esc(ppb.getSecondaryMessage()) %></p>
<p><%= ((List) ppb.getStepsData()).isEmpty() ? "" : esc(ppb.getDescription()) %></p>
<div id="steps"><% show(rc, out, ppb.getStepsData(), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>" name="<%= esc(ppb.getFormName()) %>">
<input type="hidden" name="ipMsgID" value="<%= esc(request.getParameter("ipMsgID")) %>">
<button type="submit" name="event" value="refresh">Refresh</button>
<% if (ppb.getShowCancelButton()) { %><button type="submit" name="event" value="cancel">Cancel</button><% } %>
<% if (ppb.getShowReturnButton()) { %><button type="submit" name="event" value="return">Return</button><% } %>
</form>
</body></html>
