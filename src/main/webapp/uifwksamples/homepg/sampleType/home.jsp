<%-- The sample target type's home page (SampleTypeHomepageHandler, a HomePageHandler, target/sample_type and
     target/sample_type/home$target=..$type=sample_type; SampleTypeHomePageModel's first sub tab): the target's
     HomePageModel and the sub tabs (Home, Performance). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/homepage.jsp" %>
<div id="subTabs"><% show(rc, out, request.getAttribute("subTabs"), 0); %></div>
</body></html>
