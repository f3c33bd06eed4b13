/*
 * Adds nothing to SvcCondition; its constructor only calls the inherited one.
 */
package oracle.sysman.eml.gensvc.view.ctrl;

public class SvcAvailCondition extends SvcCondition
{
  public SvcAvailCondition()
  {
    super();
  }
}
