<%-- The reports tab of a target's home page (target/homepage/reports$target=..$type=.., served through the
     target/homepage handler, HomePageHandlerProxy; a management plug-in's type by its own controller): the target's
     HomePageModel. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/homepage.jsp" %>
</body></html>
