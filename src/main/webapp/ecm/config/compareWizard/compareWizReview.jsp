<%-- Compare configurations wizard, review (CompareWizReviewPageController; the configurations and schedule chosen are
     kept in the session): the wizard's steps, finish submits the comparison job. --%>
<%@ include file="/ecm/page.jspf" %>
<% form(pageContext, "finish");
   form(pageContext, "goto", "source=comparisonConfigResult", "value"); %>
<%@ include file="wizard.jspf" %>
</body></html>
