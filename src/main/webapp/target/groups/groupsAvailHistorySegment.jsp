<%-- The availability history segment of a group's status history page (GroupsAvailHistorySegmentHandler): the history of the group's members; Refresh acts on it
     (its handler takes no goto or sort, and reads source and state only for its tree's expand, next and previous).
     Also a report's Availability History element (AvailRenderController), headed as the report's elements are. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext availPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   // a report's Availability History element (AvailRenderController): the element's header, and its report's form in place of the segment's
   oracle.sysman.eml.ip.render.elem.ElemRenderContext availCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(availPsc);
   String availHeader = availCtx == null ? null : oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(availCtx.getElement());
   if (availHeader != null && availHeader.length() > 0) { %><h3><%= esc(availHeader) %></h3><% } %>
<% request.setAttribute("labels", "availDest:statusShortDesc"); /* a member's status icon's link by its text (Up) */ %>
<div id="segmentBean"><% show(rc, out, availPsc.getPageSegmentBean(), 0); %></div>
<% if (availCtx == null) { %>
<form method="post" action="<%= pageUrl(request) %>">
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>pageType <input type="text" name="pageType" value="<%= esc(request.getParameter("pageType") == null ? "" : request.getParameter("pageType")) %>"></label>
<label>root <input type="text" name="root" value="<%= esc(request.getParameter("root") == null ? "" : request.getParameter("root")) %>"></label>
<label>node <input type="text" name="node" value="<%= esc(request.getParameter("node") == null ? "" : request.getParameter("node")) %>"></label>
<button type="submit" name="event" value="Refresh">Refresh</button>
</form>
<% } %>
<%@ include file="/page/inc/segmentEnd.jsp" %>
