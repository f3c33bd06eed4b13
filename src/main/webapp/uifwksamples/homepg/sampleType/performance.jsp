<%-- The sample target type's home page's performance tab (SampleTypeHomepageHandler, a HomePageHandler,
     target/sample_type/performance$target=..$type=sample_type; SampleTypeHomePageModel's second sub tab): the
     target's HomePageModel and the sub tabs (Home, Performance). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/homepage.jsp" %>
<div id="subTabs"><% show(rc, out, request.getAttribute("subTabs"), 0); %></div>
</body></html>
