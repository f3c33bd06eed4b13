<%-- The columns of a group's members table (GroupManageColumnController, target/groups/admin/columns/manageColumn?target=..&type=..): the columns of the target type chosen (typeChoice, targetTypeChanged shows them) and those selected (shuttle:trailing:items, their keys joined by ";"); Continue saves, cancel returns; target only where the request has one (a group being made has none). --%>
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
<% if (request.getParameter("target") != null) { %><label>target <input type="text" name="target" value="<%= esc(request.getParameter("target")) %>"></label><% } %>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>typeChoice <select name="typeChoice"><% List _types = (List)request.getAttribute("targetTypes");
   for (int i = 0; _types != null && i < _types.size(); i++) { Map _o = (Map)_types.get(i); %>
<option value="<%= esc(_o.get("value")) %>"<%= String.valueOf(_o.get("value")).equals(request.getAttribute("selectedTargetType")) ? " selected" : "" %>><%= esc(_o.get("text")) %></option><% } %></select></label>
<% List _selected = (List)request.getAttribute("selectedList");
   StringBuilder _items = new StringBuilder();
   for (int i = 0; _selected != null && i < _selected.size(); i++) _items.append(i > 0 ? ";" : "").append(((Map)_selected.get(i)).get("value")); %>
<label>shuttle:trailing:items <input type="text" name="shuttle:trailing:items" value="<%= esc(_items) %>"></label>
<button type="submit" name="event" value="targetTypeChanged">targetTypeChanged</button>
<button type="submit" name="event" value="Continue">Continue</button>
<button type="submit" name="event" value="cancel">cancel</button>
</form>
</body></html>
