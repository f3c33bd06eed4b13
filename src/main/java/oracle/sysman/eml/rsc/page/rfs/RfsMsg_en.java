package oracle.sysman.eml.rsc.page.rfs;

/**
 * Adds no entries, so English locales get exactly the RfsMsg text through inheritance.
 */
public class RfsMsg_en extends RfsMsg {
}
