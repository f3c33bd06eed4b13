<%-- The access segment (AccessPageSegmentHandler; included by the pages that hold it, e.g. the target access
     page): the administrators and roles with their privileges (accessMap; accessPrivTable's rows, accessPageSegmentRows.jsp,
     which every event keeps), ct_add chooses more, ct_remove drops the rows ticked (both but where the segment shows the
     list read-only, accessMap's mode view: a user not a super administrator, the target's owner or holding Full on it, for
     whom its handler keeps no edit of the rows and the page's ct_ok saves none), sort and goto order and page the table
     (value: the row to start at, 1, or all, or the column; state: its order); the page's own buttons post with its form
     (accessSegment). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="data.jspf" %>
<div id="access"><% writeData(out, request.getAttribute("accessMap"), 0); %></div>
<form id="accessSegment" method="post" action="<%= pageUrl(request) %>">
<jsp:include page="accessPageSegmentRows.jsp"/>
<% Map accessMap = (Map) request.getAttribute("accessMap");
   if (accessMap == null || !"view".equals(accessMap.get("mode"))) { // the list's buttons, as the segment renders them %>
<button type="submit" name="event" value="ct_add">ct_add</button>
<button type="submit" name="event" value="ct_remove">ct_remove</button>
<% } %>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="goto">goto</button>
</form>
