<%-- A group's or system's page, the members tab (target/groups/view/members): the members with their status and alerts
     (GroupSheetController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/groupSheet.jsp" %>
</body></html>
