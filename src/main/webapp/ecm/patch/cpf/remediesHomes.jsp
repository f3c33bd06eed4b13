<%-- The remedies by home page (RemediesHomesController, the base page handler): its title. --%>
<%@ include file="/ecm/page.jspf" %>
</body></html>
