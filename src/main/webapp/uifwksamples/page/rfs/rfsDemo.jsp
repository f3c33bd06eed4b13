<%-- The remote file selector sample (uifwksamples/page/rfs/rfsDemo, RfsDemoController): the values the page was
     started with (rfsDemoBean); launch leads to the host's page, handleRfsLaunch to the remote file selector with
     the credentials and browse settings given here (retEvent: the event it sends back). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% show(pageContext, "rfsDemoBean");
   form(pageContext, "launch");
   form(pageContext, "handleRfsLaunch", "credChoice", "hostUserName", "hostPassword", "browseCriterion", "curDir",
        "header", "instruction", "retEvent"); %>
</body></html>
