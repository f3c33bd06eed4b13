<%-- A group's or system's page, the group's general page (target/groups/view)
     (GroupSheetController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/groupSheet.jsp" %>
</body></html>
