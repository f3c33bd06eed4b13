<%-- A page segment of the job creation pages: an OS command job's parameters (ShellOSCommandController, the job type's
     own parameters page): command_type, a list of its values (command, a command line; script, a script) with the job's
     chosen, onChangeCommandType drawing the fields of the one chosen: for a command line user_command, the line as typed,
     which the host's shell runs (/bin/sh -c on Unix); for a script large_os_script, its lines, and interpreter, the program
     that reads them, run by the host's shell (none: the shell itself); each holding the job's value. Then the target
     properties a line or script may name (a corrective action's values of its alert among them), each by its name and description. --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext);
   oracle.sysman.emSDK.page.seg.PageSegmentContext _psc = (oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.jobs.create.ParametersViewBean _params = (oracle.sysman.eml.jobs.create.ParametersViewBean)_psc.getAttribute("parametersViewBean");
   Map _values = (_params == null) ? new HashMap() : _params.getDisplayParams();
   ResourceBundle _rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName(), request);
   choice(pageContext, "command_type", pairs("command", _rb.getString("HOST_COMMAND_OPT_COMMAND"), "script", _rb.getString("HOST_COMMAND_OPT_SCRIPT")),
          _psc.getAttribute("command_type"), false);
   button(pageContext, "onChangeCommandType");
   if (Boolean.TRUE.equals(_psc.getAttribute("showScript"))) {
     oracle.sysman.eml.jobs.create.DisplayParameter _script = (oracle.sysman.eml.jobs.create.DisplayParameter)_values.get("large_os_script");
     out.write("<label>large_os_script <textarea name=\"large_os_script\">" + esc(_script == null ? null : _script.getValue()) + "</textarea></label> ");
     written(pageContext).add("large_os_script");
     fields(pageContext, "interpreter=" + (_psc.getAttribute("interpreter") == null ? "" : _psc.getAttribute("interpreter")));
   }
   else {
     oracle.sysman.eml.jobs.create.DisplayParameter _line = (oracle.sysman.eml.jobs.create.DisplayParameter)_values.get("user_command");
     fields(pageContext, "user_command=" + (_line == null || _line.getValue() == null ? "" : _line.getValue()));
   }
   if (_params != null && _params.getTargetDisplayFlag()) { %>
<table id="targetProperties" border="1"><tr><th><%= esc(_rb.getString("PROP_NAME")) %></th><th><%= esc(_rb.getString("PROP_DESC")) %></th></tr>
<% for (oracle.sysman.eml.jobs.create.TargetProperty _p : _params.getTargetProperties()) { %><tr><td><%= esc(_p.getPropertyName()) %></td><td><%= esc(_p.getPropertyDisplayName()) %></td></tr>
<% } %></table>
<% } %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
