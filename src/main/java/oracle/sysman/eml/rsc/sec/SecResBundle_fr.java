/*
 * French texts for the keys of the base SecResBundle, chosen by getBundle under the "_fr" suffix.
 * A request for fr_CA or fr_FR first looks for a class with the full suffix, then lands on this
 * one, and finally on the base bundle. Keys missing from this table are taken from the parent
 * SecResBundle, so those entries show in English. Reads go through the inherited ResourceBundle
 * methods, which call getContents on first use and keep the rows in a map keyed by name.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/**
 * The class is found by name and created through its implicit public no-argument constructor, so
 * both the "_fr" suffix and that access must be kept.
 */
public class SecResBundle_fr extends ListResourceBundle {

	/**
	 * Returns the static table directly; ListResourceBundle builds its map from it once per loaded
	 * bundle.
	 */
	public Object[][] getContents(){
		return contents;
	}
	static final Object[][] contents = {

		//Security Framework
		{"DATE_SET_CURRENT_BEFORE", "La date d'expiration d\u00e9finie ne peut pas \u00eatre ant\u00e9rieure ou identique \u00e0 la date en cours."},
		{"OLD_PASSWORD", "Mot de passe en cours"},
		{"OLD_PASSWORD_IS_EMPTY", "Vous n'avez pas entr\u00e9 le mot de passe en cours."},
		{"PASSWORD", "Nouveau mot de passe"},
		{"CONFIRM_PASSWORD","Confirmer le mot de passe"},
		{"PASSWORD_IS_EMPTY", "Vous n'avez pas entr\u00e9 de nouveau mot de passe."},
		{"ENTER_NON_EMPTY_PASSWORD", 
		 "Entrez de nouveau le mot de passe."},
		{"PASSWORD_IS_TOO_LONG","Le mot de passe est trop long. "},
		{"ENTER_PASSWORD_30_CHARS_LONG",
		 "Entrez un mot de passe comportant 30 caract\u00e8res maximum"},
		{"PASSWORD_IS_TOO_SHORT","Le mot de passe est trop court."},
		{"ENTER_PASSWORD_5_CHARS_LONG", 
		 "Entrez un mot de passe comportant au moins 5 caract\u00e8res."},
		{"PASSWORDS_DONT_MATCH", 
		 "Non-concordance entre le mot de passe et le mot de passe de confirmation"},
		{"CONFIRM_YOUR_PASSWORD_AGAIN","Confirmez \u00e0 nouveau votre mot de passe"},
		{"PASSWORD_DOESNT_CONTAIN_NUMBERS",
		 "Le mot de passe ne contient aucun chiffre."},
		{"ENTER_PASSWORD_CONTAINS_NUMBER",
		 "Entrez un mot de passe contenant au moins 1 chiffre."},
		{"YOUR_PASSWORD_CHANGED","Votre mot de passe a \u00e9t\u00e9 chang\u00e9."},
		{"CHANGE_PASSWORD","Changer de mot de passe"},
		{"INSTRUCTIONAL_CHANGE_PWD","Entrez et confirmez le nouveau mot de passe de l'utilisateur ias_admin. "},
		{"INSTRUCTIONAL_CHANGE_PWD_PART_TWO","Le nouveau mot de passe doit comporter entre 5 et 30 caract\u00e8res, dont au moins un chiffre."},
		{"OLD_PASSWORD_WRONG","L'op\u00e9ration a \u00e9chou\u00e9 : le mot de passe en cours saisi est incorrect."},
		{"OP_FAILED","L'op\u00e9ration a \u00e9chou\u00e9."},
		{"OK","OK"},
		{"CANCEL","Annuler"},
		{"PREFERENCES","Pr\u00e9f\u00e9rences"},
		{"NOTE_CLUSTER","Remarque : les modifications apport\u00e9es au mot de passe de l'utilisateur en cours prennent effet uniquement sur l'h\u00f4te dans l'URL en cours, sur lequel EMD est en cours d'ex\u00e9cution. Elles ne se propagent pas via les instances dans le cas d'un cluster."},
		{"COLUMN1","Index des mots de passe"},
		{"COLUMN2","Description"},
		{"COLUMN3","Type"},
		{"COLUMN4","Date d'expiration"},

                {"RPW_TITLE","Oracle Enterprise Manager - Mots de passe d'inscription"},
                {"RPW_HEADER","Mots de passe d'inscription"},
                {"RPW_INSTR","Les mots de passe d'inscription sont utilis\u00e9s par les administrateurs pour s\u00e9curiser les agents Oracle vis-\u00e0-vis de tout service OMS utilisant ce r\u00e9f\u00e9rentiel. Lors de la d\u00e9finition de ces mots de passe, vous pouvez sp\u00e9cifier la date d'expiration au-del\u00e0 de laquelle les mots de passe ne seront plus valides ou indiquer que le mot de passe ne peut \u00eatre utilis\u00e9 qu'une seule fois avant d'\u00eatre automatiquement supprim\u00e9 du r\u00e9f\u00e9rentiel."},
                {"REMOVE","Enlever"},
                {"ADD_PWD","Ajouter un mot de passe d'inscription"},
                {"NONE","Aucun mot de passe trouv\u00e9"},
                {"CONFIRM_HEADER","Confirmation"},
                {"DELETE_CONFIRM","Voulez-vous enlever ce mot de passe d'inscription du r\u00e9f\u00e9rentiel ?"},
                {"NO","Non"},
                {"YES","Oui"},
                {"NOTE","Remarque : un mot de passe de type Persistant peut \u00eatre utilis\u00e9 pour plusieurs agents, alors qu'un mot de passe de type Utilisation unique est supprim\u00e9 une fois qu'un agent l'a utilis\u00e9 pour son inscription."},
                {"PERSISTENT","Persistant"},
                {"ONE_TIME","Utilisation unique"},
                {"EDIT","Modifier"},
                {"EDIT_RPW","Modifier un mot de passe d'inscription"},
                {"NO_EXPIRE","Aucune date d'expiration"},
                {"NEW_PWD","Nouveau mot de passe"},
                {"CONFIRM_NEW_PWD","Confirmer le nouveau mot de passe"}
	};
}
