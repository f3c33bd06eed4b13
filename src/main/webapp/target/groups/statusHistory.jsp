<%-- A group's or system's availability history (GroupStatusHistoryController with its GROUPS_AVAIL_HISTORY_SEGMENT, target/groups/view/statusHistory?target=..&type=..): the period chosen (pageType: byDay, byWeek or byMonth, the one shown chosen); Refresh shows them again (its link by the bundle's text). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="period"><h3>period</h3><% show(rc, out, request.getAttribute("period"), 0); %></div>
<div id="selectedViewData"><h3>selectedViewData</h3><% show(rc, out, request.getAttribute("selectedViewData"), 0); %></div>
<div id="RefreshData"><h3>RefreshData</h3><% show(rc, out, request.getAttribute("RefreshData"), 0); %></div>
<div id="refreshDestination"><h3>refreshDestination</h3><% if (!dest(rc, out, "refreshDestination", request.getAttribute("refreshDestination"),
             oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.resources.MntrResourceBundle.class.getName(), request).getString("REFRESH")))
     show(rc, out, request.getAttribute("refreshDestination"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<% radioField(out, "pageType", request.getParameter("pageType"), "byDay", "byWeek", "byMonth"); %>
<label>ctxType <input type="text" name="ctxType" value="<%= esc(request.getParameter("ctxType") == null ? "" : request.getParameter("ctxType")) %>"></label>
<button type="submit" name="event" value="Refresh">Refresh</button>
</form>
</body></html>
