/*
 * Page handler that adds no members beyond a no-argument constructor.
 */
package oracle.sysman.eml.ecm.patch.critical;

import oracle.sysman.emSDK.svlt.PageHandler;

public class RemediesHomesController extends PageHandler
{
  // constructor
  public RemediesHomesController()
  {
    super();
  }

}
