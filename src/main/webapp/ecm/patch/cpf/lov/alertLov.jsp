<%-- The list of values of the remedies search (RemediesController; the alert list also by
     RemediesAdvisoriesController): the alertList that the controller left in the request, each with the value the
     search field takes. --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "alertList"); %>
</body></html>
