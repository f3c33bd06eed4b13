<%-- Included (statically) at the top of the area's views: the title the page handler exported
     (_emSDK_PageTitle, else the view's "pageHeading" attribute), the page's message box and what its page
     segments rendered (page/inc/segment.jsp). --%>
<%@ include file="/page/inc/util.jsp" %>
<% Object pageTitle = request.getAttribute("_emSDK_PageTitle");
   String heading = (pageTitle != null) ? pageTitle.toString() : String.valueOf(request.getAttribute("pageHeading"));
   PageMsgBoxData pageMsgs = (PageMsgBoxData) request.getAttribute("oracle.sysman.emSDK.pageMsgBoxData"); %>
<html><head><title><%= esc(heading) %></title></head><body>
<h1><%= esc(heading) %></h1>
<% if (pageMsgs != null) { %><div id="messages"><p><%= esc(pageMsgs.getSummaryMessageText()) %></p>
<% if (pageMsgs.getText() != null) { %><p><%= esc(pageMsgs.getText()) %></p><% } %>
<% if (pageMsgs.getItems() != null) { %><ul><% for (Object item : pageMsgs.getItems()) { %><li><%= esc(((PageMsgBoxItem) item).getLabel()) %></li><% } %></ul><% } %></div><% } %>
<% List segmentsHtml = (List) request.getAttribute("emSegmentsHtml");
   for (int segIdx = 0; segmentsHtml != null && segIdx < segmentsHtml.size(); segIdx++) { %><div class="segment"><%= segmentsHtml.get(segIdx) %></div><% } %>
