<%-- Compare configurations wizard, the configurations to compare the first one with
     (CompareWizComparisonConfigsPageController): their table (comparisonConfigResult), and the addMoreConfigs,
     remove (removeRowIndex), sort and goto (the step chosen) events and the wizard's steps. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.compareWizard.ComparisonConfigsBean" %>
<% ComparisonConfigsBean bean = (ComparisonConfigsBean)request.getAttribute("comparisonConfigsBean");
   if (bean != null) { %><div id="comparisonConfigResult"><% value(pageContext, bean.getUiDataSource(), 0); %></div><% }
   form(pageContext, "addMoreConfigs");
   form(pageContext, "remove", "removeRowIndex");
   form(pageContext, "sort", "source=comparisonConfigResult", "value", "state");
   begin(pageContext, "goto"); end(pageContext, "goto"); %>
<%@ include file="wizard.jspf" %>
</body></html>
