<%-- Included (statically) by a page segment's view that shows no more than what its handler left: the segment's
     bean and the attributes of its context (request attribute pageSegmentContext), kept for the page as
     page/inc/segment.jsp says. --%>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext segmentContext
     = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   if (segmentContext != null) {
     Map<Object, Object> segmentValues = new TreeMap<Object, Object>();
     for (Enumeration e = segmentContext.getAttributeNames(); e != null && e.hasMoreElements(); ) {
       Object n = e.nextElement();
       segmentValues.put(String.valueOf(n), segmentContext.getAttribute(String.valueOf(n)));
     } %>
<div class="segment" id="<%= esc(segmentContext.getPageSegmentType()) %>"><% show(rc, out, segmentContext.getPageSegmentBean(), 0); show(rc, out, segmentValues, 0); %></div>
<% } %>
<%@ include file="/page/inc/segmentEnd.jsp" %>
