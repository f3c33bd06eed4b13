<%-- The graphical topology segment of a group's topology tab (GroupsTopoViewSegHandler): the view chosen (refChoice: refreshOptions', the one shown, selectedValue, chosen), refreshed every
     30 seconds or by hand (refreshTimeAndURL). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<p id="refreshTimeAndURL"><%= esc(request.getAttribute("refreshTimeAndURL")) %></p>
<div id="segmentBean"><% show(rc, out, ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label><%= esc(request.getAttribute("refreshLabel")) %> <select name="refChoice"><% DataObjectList views = (DataObjectList) request.getAttribute("refreshOptions");
   for (int v = 0; v < views.getLength(); v++) { DataObject o = views.getItem(v); %><option value="<%= esc(o.selectValue(rc, "value")) %>"<%= String.valueOf(o.selectValue(rc, "value")).equals(request.getAttribute("selectedValue")) ? " selected" : "" %>><%= esc(o.selectValue(rc, "text")) %></option><% } %></select></label>
<button type="submit" name="event" value="Refresh">Refresh</button>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>
