package oracle.sysman.eml.ecm.track.update;

import oracle.sysman.eml.ecm.track.Constants;

/**
 * Constants of the update inventory cache wizard.
 */
public class UpdateConstants
{
  /**
   * The wizard's pages in train order; the train's 1-based "value" picks one.
   */
  public static final String[] S_WIZARDPAGES = { Constants.UPDATE_WIZ_PATH };
}
