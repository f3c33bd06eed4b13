/*
 * Supplies the default text for the security pages' messages, labels and button captions as
 * key/value pairs through the standard ListResourceBundle mechanism. ResourceBundle.getBundle
 * loads this class for the base name and makes it the parent of the language-specific bundles, so
 * a key that a translated table lacks resolves here. Lookups go through the inherited
 * getObject/getString, which ask getContents for the table once and then answer from a map keyed
 * by the first element of each row.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/**
 * No constructor is declared; getBundle creates the bundle through the implicit public no-argument
 * constructor, so the class has to stay public and keep that constructor reachable.
 */
public class SecResBundle extends ListResourceBundle {

	/**
	 * Hands back the shared static array itself, not a copy; ListResourceBundle reads it once on
	 * the first lookup into its own map, so edits to the array after that are not seen by that
	 * bundle.
	 */
	public Object[][] getContents(){
		return contents;
	}
	/**
	 * Each row is a {key, value} pair; a null key or value makes ListResourceBundle throw
	 * NullPointerException while loading, and a repeated key keeps the later row. The translated
	 * tables use the same keys to override these rows one by one, and a key absent here has no
	 * fallback at all. The lengths 5 and 30 in the password messages are fixed text.
	 */
	static final Object[][] contents = {

		//Security Framework
		{"DATE_SET_CURRENT_BEFORE", "Expiry date cannot be set before or same as the current date."},
		{"OLD_PASSWORD", "Current Password"},
		{"OLD_PASSWORD_IS_EMPTY", "You have not entered the current password."},
		{"PASSWORD", "New Password"},
		{"CONFIRM_PASSWORD","Confirm Password"},
		{"PASSWORD_IS_EMPTY", "You have not entered a new password."},
		{"ENTER_NON_EMPTY_PASSWORD", 
		 "Enter a password again."},
		{"PASSWORD_IS_TOO_LONG","The password is too long. "},
		{"ENTER_PASSWORD_30_CHARS_LONG",
		 "Enter a password no more than 30 characters long"},
		{"PASSWORD_IS_TOO_SHORT","The password is too short."},
		{"ENTER_PASSWORD_5_CHARS_LONG", 
		 "Enter a password which is atleast 5 characters long."},
		{"PASSWORDS_DONT_MATCH", 
		 "The password and the confirmation do not match."},
		{"CONFIRM_YOUR_PASSWORD_AGAIN","Confirm your password again"},
		{"PASSWORD_DOESNT_CONTAIN_NUMBERS",
		 "The password doesn't contain any numbers."},
		{"ENTER_PASSWORD_CONTAINS_NUMBER",
		 "Enter a password that contains atleast 1 number."},
		{"YOUR_PASSWORD_CHANGED","Your password has been changed."},
		{"CHANGE_PASSWORD","Change Password"},
		{"INSTRUCTIONAL_CHANGE_PWD","Enter and confirm the new password for the ias_admin user. "},
		{"INSTRUCTIONAL_CHANGE_PWD_PART_TWO","The new password must be 5 to 30 characters long and one of those " + 
		 " characters must be a number."},
		{"OLD_PASSWORD_WRONG","Your operation failed since the input of current password is wrong."},
		{"OP_FAILED","Your operatrion failed!"},
		{"OK","OK"},
		{"CANCEL","Cancel"},
		{"PREFERENCES","Preferences"},
		{"NOTE_CLUSTER","Note: The change to the current user password just takes effect only on the host in the current URL, which is where the EMD is running. It doesn't propagate through instances in a cluster case."},
		{"COLUMN1","Password Index"},
		{"COLUMN2","Description"},
		{"COLUMN3","Type"},
		{"COLUMN4","Expire Date"},

                {"RPW_TITLE","Oracle EnterPrise Manager - Registration Passwords"},
                {"RPW_HEADER","Registration Passwords"},
		{"RPW_INSTR","Registration Passwords are used by Administrators to secure Oracle Agents against any OMS that uses this Repository. When defining Registration Passwords you may specify an expire date after which the password will be invalid or you may specify that the password can only be used one time after which it is deleted automatically from the Repository."},
		{"REMOVE","Remove"},
		{"ADD_PWD","Add Registration Password"},
		{"NONE","No Password Found"},
		{"CONFIRM_HEADER","Confirmation"},
		{"DELETE_CONFIRM","Are you sure you want to remove this registration password from the repository?"},
		{"NO","No"},
		{"YES","Yes"},
		{"NOTE","Note: 'Persistent' can be used for multiple agents; 'One-time' will be deleted once an agent uses it for registration."},
		{"PERSISTENT","Persistent"},
		{"ONE_TIME","One-time"},
		{"EDIT","Edit"},
		{"EDIT_RPW","Edit Registration Password"},
		{"NO_EXPIRE","No Expire Date"},
		{"NEW_PWD","New Password"},
		{"CONFIRM_NEW_PWD","Confirm New Password"}
	};
}
