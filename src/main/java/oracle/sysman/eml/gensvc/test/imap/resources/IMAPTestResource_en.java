package oracle.sysman.eml.gensvc.test.imap.resources;

/**
 *  resource bundle class for the IMAP test type
 *
 */
public class IMAPTestResource_en extends IMAPTestResource
{
}
