<%-- A page with two instances of one page segment (uifwksamples/page/seg/multiInstanceIncludingPage,
     MultiInstanceIncludingPageHandler): each instance's values. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% segments(pageContext); %>
</body></html>
