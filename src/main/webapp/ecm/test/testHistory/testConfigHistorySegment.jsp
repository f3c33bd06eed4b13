<%-- The configuration history segment's test page (ConfigHistorySegTestHandler): the segment's data. --%>
<%@ include file="/ecm/page.jspf" %>
<% for (String _a : new String[] { "target", "targettype", "groupName", "groupType", "category", "timePeriod" }) show(pageContext, _a); %>
<% Object _l = request.getAttribute("oracle.sysman.emSDK.page.seg.pageSegmentContexts");
   if (_l instanceof List) for (Object _c : (List)_l) { oracle.sysman.emSDK.page.seg.PageSegmentContext _sc = (oracle.sysman.emSDK.page.seg.PageSegmentContext)_c; %>
<h2><%= esc(_sc.getPageSegmentType()) %> <%= esc(_sc.getPageSegmentInstanceName()) %></h2>
<% for (Enumeration _e = _sc.getAttributeNames(); _e.hasMoreElements(); ) { String _n = String.valueOf(_e.nextElement()); %><p><%= esc(_n) %>: <% value(pageContext, _sc.getAttribute(_n), 1); %></p><% } } %>
</body></html>
