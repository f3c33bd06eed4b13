package oracle.sysman.eml.page.lov.util;

/**
 * English bundle with no rows of its own; every lookup for locale en is answered by LovMsg, so
 * English text is changed there.
 */
public class LovMsg_en extends LovMsg
{
 // No Implementation
}
