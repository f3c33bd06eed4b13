package oracle.sysman.eml.ecm.inv;

import oracle.cabo.ui.UINode;

/**
 * An inventory view that can also list the patches applied.
 */
public interface EcmInvPatchesInterface
{
  public abstract UINode createPatchesTable();
}
