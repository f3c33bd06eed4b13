package oracle.sysman.resources.eml.ecm.track;

/**
 * English bundle for the en locale. It adds no keys, so every lookup resolves to the base
 * SaveConfigMsg strings.
 */
public class SaveConfigMsg_en extends SaveConfigMsg
{
  // uses the English strings of the base bundle unchanged
}
