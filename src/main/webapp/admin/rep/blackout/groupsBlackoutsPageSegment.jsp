<%-- The blackouts segment of a group's page (GroupsBlackoutsSegmentHandler; included by the pages that hold
     it): the group's and its members' blackouts, scheduled and active. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../data.jspf" %>
<div id="blackoutsSegment"><% writeData(out, request.getAttribute("blackoutsSegmentMap"), 0); %></div>
