<%-- The layout of a report definition's elements (IPSetLayoutController for reports/edit/elementLayout): the layout tree; expand, expandAll, collapseAll and focus (node, root, layoutHGrid:selected) act on it, cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="proxy"><h3>proxy</h3><% show(rc, out, request.getAttribute("proxy"), 0); %></div>
<div id="setLayoutCacheLoss"><h3>setLayoutCacheLoss</h3><% show(rc, out, request.getAttribute("setLayoutCacheLoss"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>node <input type="text" name="node" value="<%= esc(request.getParameter("node") == null ? "" : request.getParameter("node")) %>"></label>
<label>root <input type="text" name="root" value="<%= esc(request.getParameter("root") == null ? "" : request.getParameter("root")) %>"></label>
<label>layoutHGrid:selected <input type="text" name="layoutHGrid:selected" value="<%= esc(request.getParameter("layoutHGrid:selected") == null ? "" : request.getParameter("layoutHGrid:selected")) %>"></label>
<button type="submit" name="event" value="doLoad">doLoad</button>
<button type="submit" name="event" value="expand">expand</button>
<button type="submit" name="event" value="expandAll">expandAll</button>
<button type="submit" name="event" value="collapseAll">collapseAll</button>
<button type="submit" name="event" value="focus">focus</button>
<button type="submit" name="event" value="cancel">cancel</button>
</form>
</body></html>
