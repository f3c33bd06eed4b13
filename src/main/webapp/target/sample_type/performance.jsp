<%-- The sample target type's home page's performance tab (SampleTypeHomepageHandler, a HomePageHandler,
     target/sample_type/performance$target=..$type=sample_type): the target's HomePageModel. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/homepage.jsp" %>
</body></html>
