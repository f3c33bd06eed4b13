<%-- metrics/target/advancedSettingsTable (/console/metrics/target/advancedSettingsTable; AdvancedSettingsTableController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the flags its handler reads by their presence as tick boxes: the policy marked for deletion (markForDelete); each key's
     row with its thresholds (advancedSettingsTableFields.jsp). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="editEmptyErr,formatErr,hasEmptyRowsErr,hasPerctSlashErr,hasPerctStringErr,keyPartValue,metricIndexExistErr,metricIndexExistName,removeDefaultErr,removeLastErr,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Add,Cancel,Continue,Edit,Error,Remove,Reorder,goto,handleLaunch,markForDelete"/>
  <jsp:param name="inputs" value="alertLogPattern,alertMessage,markForDelete=+true,value"/>
  <jsp:param name="fields" value="/metrics/target/advancedSettingsTableFields.jsp"/>
</jsp:include>
