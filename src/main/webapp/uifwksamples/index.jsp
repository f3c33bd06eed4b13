<%-- The SDK samples' top page (uifwksamples and uifwksamples/index, TopLevelController): the page title, the
     page's messages (the message box sample comes back here with one) and a link to each sample page (the credentials samples
     for a target of theirs: dbhost1, orcl). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<ul id="samples">
<% String base = request.getContextPath() + "/console/";
   for (String p : new String[] { "uifwksamples/page/basic", "uifwksamples/page/cfm/cfmDemos", "uifwksamples/page/prog/progDemos",
       "uifwksamples/page/msgBox", "uifwksamples/page/seg", "uifwksamples/page/rfe/rfeDemo", "uifwksamples/page/rfs/rfsDemo",
       "uifwksamples/page/sys/testSystem", "uifwksamples/access/mainTestPage", "uifwksamples/oemtags/table",
       "uifwksamples/target/sel/callingPage", "uifwksamples/jobs/oldSchedule",
       "uifwksamples/sdkcreds/hostCredsSample?target=dbhost1.example.com&type=host",
       "uifwksamples/sdkcreds/dbCredsSample?target=orcl&type=oracle_database",
       "uifwksamples/sdkcreds/dbHostCredsSample?target=orcl&type=oracle_database",
       "uifwksamples/sdkcreds/dbComboCredsSample?target=orcl&type=oracle_database", "uifwksamples/test" }) { %>
<li><% link(pageContext, base + p, p.replaceFirst("[?].*", "")); %></li>
<% } %>
</ul>
</body></html>
