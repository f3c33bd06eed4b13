<%-- The properties segment (GenPropsSgmntCont) of a target's properties page: it writes nothing itself; the page
     (properties/genProps.jsp) shows its bean's table, which the segment leaves in the request (genPropsSgmntBean). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<%@ include file="/page/inc/segmentEnd.jsp" %>
