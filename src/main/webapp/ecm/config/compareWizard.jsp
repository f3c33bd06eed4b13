<%-- The compare configurations wizard (CompareWizController; its steps have pages of their own): the steps. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="compareWizard/wizard.jspf" %>
</body></html>
