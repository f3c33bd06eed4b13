<%-- A target's home page for types that have none of their own (HomePageHandlerProxy, target/homepage$target=..$type=..,
     or a management plug-in's through its controller): the target's HomePageModel. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/homepage.jsp" %>
</body></html>
