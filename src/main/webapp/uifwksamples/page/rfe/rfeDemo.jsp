<%-- The remote file editor sample (uifwksamples/page/rfe/rfeDemo, RfeDemoController): the values the page was
     started with (rfeDemoBean); launch leads to the host's page, launchRfe1..4 to the remote file editor with the
     file, credentials and browse settings given here. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% show(pageContext, "rfeDemoBean");
   form(pageContext, "launch");
   for (String e : new String[] { "launchRfe1", "launchRfe2", "launchRfe3", "launchRfe4" })
     form(pageContext, e, "fileName", "credChoice", "hostUserName", "hostPassword", "browseCriterion", "curDir",
          "header", "instruction", "fileNameEdit", "fileNameView", "rfeFileSizeLimitKB"); %>
</body></html>
