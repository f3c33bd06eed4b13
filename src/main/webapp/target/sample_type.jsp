<%-- The sample target type's home page (SampleTypeHomepageHandler, a HomePageHandler,
     target/sample_type$target=..$type=sample_type): the target's HomePageModel. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/homepage.jsp" %>
</body></html>
