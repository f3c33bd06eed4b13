<%-- The end of a page segment's view (see page/inc/segment.jsp): its output, kept for the page, in the
     order the page lists its segments (they are rendered last first). --%>
<% String segmentHtml = ((javax.servlet.jsp.tagext.BodyContent) out).getString();
   out = pageContext.popBody();
   java.util.List<String> segmentList = (java.util.List<String>) request.getAttribute("emSegmentsHtml");
   if (segmentList == null)
     request.setAttribute("emSegmentsHtml", segmentList = new java.util.ArrayList<String>());
   segmentList.add(0, segmentHtml); %>