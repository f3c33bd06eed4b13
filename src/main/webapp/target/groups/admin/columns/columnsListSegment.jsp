<%-- The columns segment of the group administration pages (GroupColumnsListHandler): the group's member table columns; modifyColumn changes them, goto pages them. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="instructionText"><h3>instructionText</h3><% show(rc, out, attr(request, "instructionText"), 0); %></div>
<div id="columnListEmpty"><h3>columnListEmpty</h3><% show(rc, out, attr(request, "columnListEmpty"), 0); %></div>
<div id="tableColumnHeaders"><h3>tableColumnHeaders</h3><% show(rc, out, attr(request, "tableColumnHeaders"), 0); %></div>
<div id="tableData"><h3>tableData</h3><% show(rc, out, attr(request, "tableData"), 0); %></div>
<div id="tableNavValue"><h3>tableNavValue</h3><% show(rc, out, attr(request, "tableNavValue"), 0); %></div>
<div id="startValue"><h3>startValue</h3><% show(rc, out, attr(request, "startValue"), 0); %></div>
<div id="maxValue"><h3>maxValue</h3><% show(rc, out, attr(request, "maxValue"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>ctxType <input type="text" name="ctxType" value="<%= esc(request.getParameter("ctxType") == null ? "" : request.getParameter("ctxType")) %>"></label>
<label>value <input type="text" name="value" value="<%= esc(request.getParameter("value") == null ? "" : request.getParameter("value")) %>"></label>
<button type="submit" name="event" value="modifyColumn">modifyColumn</button>
<button type="submit" name="event" value="goto">goto</button>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>
