<%-- Included (statically) at the top of a page segment's view: what the segment writes up to
     page/inc/segmentEnd.jsp is kept in the request ("emSegmentsHtml"), since the page the segment belongs to
     is forwarded to afterwards; page/inc/header.jsp writes it into that page. --%>
<%@ include file="/page/inc/util.jsp" %>
<% out = pageContext.pushBody(); %>