<%-- metrics/template/advancedSettingsTable (/console/metrics/template/advancedSettingsTable; AdvancedSettingsTableController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the flags its handler reads by their presence as tick boxes: the policy marked for deletion (markForDelete); each key's
     row with its thresholds (advancedSettingsTableFields.jsp). Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.target.AdvancedSettingsTableViewBean" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% AdvancedSettingsTableViewBean view = (AdvancedSettingsTableViewBean) request.getAttribute("viewBean");
   String tables = tableInputs(table(null, view == null ? null : view.getTableData(), true)); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="editEmptyErr,formatErr,hasEmptyRowsErr,hasPerctSlashErr,hasPerctStringErr,keyPartValue,metricIndexExistErr,metricIndexExistName,removeDefaultErr,removeLastErr,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"Add,Cancel,Continue,Edit,Error,Remove,Reorder,handleLaunch,markForDelete\" + (tables.isEmpty() ? \"\" : \",goto\") %>"/>
  <jsp:param name="inputs" value="<%= \"alertLogPattern,alertMessage,markForDelete=+true,\" + tables %>"/>
  <jsp:param name="fields" value="/metrics/target/advancedSettingsTableFields.jsp"/>
</jsp:include>
