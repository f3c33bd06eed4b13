<%-- Compare configurations wizard, review (CompareWizReviewPageController; the configurations and schedule chosen are
     kept in the session): the wizard's steps, finish submits the comparison job, goto goes to the step chosen. --%>
<%@ include file="/ecm/page.jspf" %>
<% begin(pageContext, "finish"); end(pageContext, "finish", "goto");
   paging(pageContext, "comparisonConfigResult"); %>
<%@ include file="wizard.jspf" %>
</body></html>
