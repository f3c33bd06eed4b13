<%-- A group's or system's page, the charts tab (target/groups/view/charts)
     (GroupSheetController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/groupSheet.jsp" %>
</body></html>
