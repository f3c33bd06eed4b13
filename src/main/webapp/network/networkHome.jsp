<%-- A network's home page (NetworkHomePageHandler, a HomePageHandler, network/networkHome$target=..$type=..): its
     HomePageModel. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/homepage.jsp" %>
</body></html>
