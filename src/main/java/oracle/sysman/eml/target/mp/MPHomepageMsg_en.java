/*
 * Declares no members, so it behaves exactly as MPHomepageMsg does.
 */
package oracle.sysman.eml.target.mp;

public class MPHomepageMsg_en
       extends MPHomepageMsg
{
}
