<%-- A group's or system's page, the administration tab (target/groups/view/admin): jobs, blackouts and the other administration segments
     (GroupSheetController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/groupSheet.jsp" %>
</body></html>
