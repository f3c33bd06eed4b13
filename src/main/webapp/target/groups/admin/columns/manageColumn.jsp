<%-- The columns of a group's members table (GroupManageColumnController, target/groups/admin/columns/manageColumn?target=..&type=..): the metrics of the target type chosen (typeChoice) and those selected (shuttle:trailing:items); Continue saves, cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="manageColumnHeader"><h3>manageColumnHeader</h3><% show(rc, out, request.getAttribute("manageColumnHeader"), 0); %></div>
<div id="instructionText"><h3>instructionText</h3><% show(rc, out, request.getAttribute("instructionText"), 0); %></div>
<div id="nodeValue"><h3>nodeValue</h3><% show(rc, out, request.getAttribute("nodeValue"), 0); %></div>
<div id="cacheLoss"><h3>cacheLoss</h3><% show(rc, out, request.getAttribute("cacheLoss"), 0); %></div>
<div id="targetTypes"><h3>targetTypes</h3><% show(rc, out, request.getAttribute("targetTypes"), 0); %></div>
<div id="selectedTargetType"><h3>selectedTargetType</h3><% show(rc, out, request.getAttribute("selectedTargetType"), 0); %></div>
<div id="selectedTargetTypeDisplayName"><h3>selectedTargetTypeDisplayName</h3><% show(rc, out, request.getAttribute("selectedTargetTypeDisplayName"), 0); %></div>
<div id="metricNames"><h3>metricNames</h3><% show(rc, out, request.getAttribute("metricNames"), 0); %></div>
<div id="selectedList"><h3>selectedList</h3><% show(rc, out, request.getAttribute("selectedList"), 0); %></div>
<div id="metricListEmpty"><h3>metricListEmpty</h3><% show(rc, out, request.getAttribute("metricListEmpty"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>typeChoice <input type="text" name="typeChoice" value="<%= esc(request.getParameter("typeChoice") == null ? "" : request.getParameter("typeChoice")) %>"></label>
<label>shuttle:trailing:items <input type="text" name="shuttle:trailing:items" value="<%= esc(request.getParameter("shuttle:trailing:items") == null ? "" : request.getParameter("shuttle:trailing:items")) %>"></label>
<button type="submit" name="event" value="Continue">Continue</button>
<button type="submit" name="event" value="cancel">cancel</button>
</form>
</body></html>
