<%-- The security policy violations segment of a group's home page: the violations by severity that its handler left (its links
     by the bundles' texts, each row's by its count, as the group's page names them: target/inc/groupSheet.jsp). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<% request.setAttribute("labels", "TrendOverviewLink:oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.HDR_VIOL_TRENDOVERVIEW,"
     + "SecAtGlanceLink:oracle.sysman.resources.eml.esa.EsaMsg.SECURITY_AT_A_GLANCE,ecm/policy/policyViolations:LBL_VIOLATIONCOUNT"); %>
<%@ include file="/page/inc/segmentData.jsp" %>
