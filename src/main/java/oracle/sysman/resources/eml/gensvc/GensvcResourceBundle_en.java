package oracle.sysman.resources.eml.gensvc;

/**
 * Resource bundle for the en locale.
 * <p>
 * NOTE: CONTENTS OF THIS CLASS ARE TO BE USED ONLY BY GETTING TEXT STRINGS
 * FROM THE {@link GensvcStr} CLASS!! NOTHING ELSE!!
 */
public class GensvcResourceBundle_en extends GensvcResourceBundle
{
}
