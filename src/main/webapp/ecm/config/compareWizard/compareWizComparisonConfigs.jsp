<%-- Compare configurations wizard, the configurations to compare the first one with
     (CompareWizComparisonConfigsPageController): their table (comparisonConfigResult; each row's remove link fires remove
     with its removeKey), and the addMoreConfigs, sort (a column) and goto (the step chosen) events and the wizard's
     steps. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.compareWizard.ComparisonConfigsBean" %>
<% ComparisonConfigsBean bean = (ComparisonConfigsBean)request.getAttribute("comparisonConfigsBean");
   if (bean != null) { %><div id="comparisonConfigResult"><% value(pageContext, bean.getUiDataSource(), 0); %></div><% }
   form(pageContext, "addMoreConfigs");
   sorting(pageContext, "comparisonConfigResult", (bean != null) ? bean.getUiDataSource() : null, false);
   begin(pageContext, "goto"); end(pageContext, "goto"); %>
<%@ include file="wizard.jspf" %>
</body></html>
