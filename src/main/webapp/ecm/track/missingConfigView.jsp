<%-- A missing or failed configuration collection's detail (MissingConfigController's viewDetail, a row's message link on
     ecm/track/missingConfig): its header (an error's or a warning's details) and the row's host, problem type, time and
     message. --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "missingConfigBean", "viewHeader", "nameDetail", "problemTypeDetail", "timeDetail", "messageDetail"); %>
</body></html>
