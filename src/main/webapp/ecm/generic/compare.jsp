<%-- Two configurations of any kind compared (CompareController, page ecm/generic/compare?compGuid=&fConfigGuid=
     &sConfigGuid=&target=&type=&target1=&type1=): both targets, their dates and descriptions, and the
     differences of their tables (the compare node of its page segments); doLoad shows it again. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.generic.CompareBean" %>
<% props(pageContext, "compareBean", "pageHeader", "firstTargetDisplayName", "firstCollectDate", "firstDesc",
         "secondTargetDisplayName", "secondCollectDate", "secondDesc", "snapshotType");
   show(pageContext, "error");
   show(pageContext, "errors");
   CompareBean bean = (CompareBean)request.getAttribute("compareBean");
   if (bean != null) { %><div id="compareNode"><% value(pageContext, bean.getCompareNode(), 0); %></div><% }
   form(pageContext, "doLoad", "compGuid", "fConfigGuid", "sConfigGuid", "target", "type", "target1", "type1", "compSegKey"); %>
</body></html>
