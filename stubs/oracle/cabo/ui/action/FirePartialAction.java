// Stand-in for the web UI framework's FirePartialAction: fires an event that re-renders parts of the
// page (its partial targets); here the whole form is submitted with "partialTargets" set.
package oracle.cabo.ui.action;

import oracle.cabo.ui.collection.Parameter;

public class FirePartialAction extends FireAction
{
  public FirePartialAction(String event, boolean unvalidated, String[] partialTargets)
  {
    super(event, true);
    setUnvalidated(unvalidated);
    Parameter targets = new Parameter();
    targets.setKey("partialTargets");
    targets.setValue(partialTargets == null ? "" : String.join(" ", partialTargets));
    _targets = targets;
    setParameters(null);
  }

  @Override
  public void setParameters(Parameter[] parameters)
  {
    int n = (parameters == null) ? 0 : parameters.length;
    Parameter[] all = new Parameter[n + 1];
    if (n > 0)
      System.arraycopy(parameters, 0, all, 0, n);
    all[n] = _targets;
    super.setParameters(all);
  }

  private Parameter _targets;
}
