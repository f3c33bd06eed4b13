/*
 * Serves English locales with the base table, inheriting getContents unchanged.
 */
package oracle.sysman.eml.gensvc.test.ftp.resources;

public class FTPTestResource_en extends FTPTestResource
{
}
