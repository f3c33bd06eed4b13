<%-- Compare configurations wizard, adding configurations (CompareWizAddMoreConfigsController): the search (latest or
     saved), the first configuration, the configurations found, and the ok (the selected rows), cancel, sort and goto events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.compareWizard.FirstConfigBean" %>
<% props(pageContext, "compareWizAddMoreConfigsBean", "firstConfigDisplayTargetText", "firstConfigCollectedTime");
   search(pageContext);
   FirstConfigBean bean = (FirstConfigBean)request.getAttribute("compareWizAddMoreConfigsBean");
   if (bean != null) { %><div id="configResult"><% value(pageContext, bean.getUiDataSource(), 0); %></div><% }
   show(pageContext, "errors");
   form(pageContext, "ok", "latestConfigResult:length", "latestConfigResult:selected:0", "savedConfigResult:length",
        "savedConfigResult:selected:0");
   form(pageContext, "cancel");
   form(pageContext, "sort", "source", "value", "state");
   form(pageContext, "goto", "source", "value"); %>
</body></html>
