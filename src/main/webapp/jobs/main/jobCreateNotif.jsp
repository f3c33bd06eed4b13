<%-- A page segment of the job creation pages: the states a job's owner is notified of (JobCreateNotifSegmentHandler):
     a tick box "scheduled" for each, its state as value (-1 scheduled, -2 running, -6 suspended, -5 succeeded, -4
     problems), ticked as the job holds them, disabled where the page does not let them change. --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext);
   oracle.sysman.emSDK.page.seg.PageSegmentContext _psc = (oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext");
   boolean _disabled = Boolean.TRUE.equals(_psc.getAttribute("notifDisabled"));
   String[][] _states = { { "-1", "scheduledSelected" }, { "-2", "runningSelected" }, { "-6", "suspendedSelected" }, { "-5", "completedSelected" },
                          { "-4", "problemsSelected" } };
   for (String[] _s : _states)
     out.write("<label><input type=\"checkbox\" name=\"scheduled\" value=\"" + _s[0] + "\"" + (_psc.getAttribute(_s[1]) != null ? " checked" : "")
               + (_disabled ? " disabled" : "") + "> " + _s[1] + "</label> "); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
