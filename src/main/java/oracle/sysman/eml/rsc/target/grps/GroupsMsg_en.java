/*
 * English-locale bundle that adds no entries and takes all its text from GroupsMsg.
 */
package oracle.sysman.eml.rsc.target.grps;

public class GroupsMsg_en extends GroupsMsg
{
}
