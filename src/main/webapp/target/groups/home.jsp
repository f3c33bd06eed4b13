<%-- A group's or system's page, the home tab (target/groups/view/home): its status, alerts and the other home segments
     (GroupSheetController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/groupSheet.jsp" %>
</body></html>
