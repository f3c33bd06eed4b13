<%-- A page with the simple page segment (uifwksamples/page/seg/simpleIncludingPage, SimpleIncludingPageHandler):
     the segment in the page's form, which fires the segment's event. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% open(pageContext, "page"); segments(pageContext); buttons(pageContext, "SIMPLE_PAGESEGMENT_locationSelected"); %></form>
</body></html>
