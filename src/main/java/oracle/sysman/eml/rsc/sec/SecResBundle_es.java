/*
 * Spanish texts for the keys of the base SecResBundle, found by getBundle under the "_es" suffix
 * for a Spanish locale. A locale with a country, such as es_MX, first tries a class with that full
 * suffix, then falls back to this one, then to the base SecResBundle. Keys missing here resolve in
 * the base table, so the page shows English for them. Reads use the inherited ResourceBundle
 * methods, which call getContents once and keep the rows in a map.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Needs to stay public with its implicit no-argument constructor, since getBundle instantiates it
 * by name.
 */
public class SecResBundle_es extends ListResourceBundle {

	/**
	 * Gives back the shared static array; ListResourceBundle turns it into its lookup map on first
	 * access and does not read it again for that bundle.
	 */
	public Object[][] getContents(){
		return contents;
	}
	static final Object[][] contents = {

		//Security Framework
		{"DATE_SET_CURRENT_BEFORE", "No se puede definir la fecha de vencimiento en el mismo valor o en un valor anterior a la fecha actual."},
		{"OLD_PASSWORD", "Contrase\u00f1a Actual"},
		{"OLD_PASSWORD_IS_EMPTY", "No ha introducido la contrase\u00f1a actual."},
		{"PASSWORD", "Contrase\u00f1a Nueva"},
		{"CONFIRM_PASSWORD","Confirmar Contrase\u00f1a"},
		{"PASSWORD_IS_EMPTY", "No ha introducido la contrase\u00f1a nueva."},
		{"ENTER_NON_EMPTY_PASSWORD", 
		 "Vuelva a introducir la contrase\u00f1a."},
		{"PASSWORD_IS_TOO_LONG","La contrase\u00f1a es demasiado larga. "},
		{"ENTER_PASSWORD_30_CHARS_LONG",
		 "Introduzca una contrase\u00f1a que no exceda de 30 caracteres "},
		{"PASSWORD_IS_TOO_SHORT","La contrase\u00f1a es demasiado corta."},
		{"ENTER_PASSWORD_5_CHARS_LONG", 
		 "Introduzca una contrase\u00f1a que tenga al menos 5 caracteres."},
		{"PASSWORDS_DONT_MATCH", 
		 "La contrase\u00f1a y la confirmaci\u00f3n no coinciden."},
		{"CONFIRM_YOUR_PASSWORD_AGAIN","Vuelva a confirmar la contrase\u00f1a"},
		{"PASSWORD_DOESNT_CONTAIN_NUMBERS",
		 "La contrase\u00f1a no contiene ning\u00fan n\u00famero."},
		{"ENTER_PASSWORD_CONTAINS_NUMBER",
		 "Introduzca una contrase\u00f1a que contenga al menos 1 n\u00famero."},
		{"YOUR_PASSWORD_CHANGED","La contrase\u00f1a se ha cambiado."},
		{"CHANGE_PASSWORD","Cambiar Contrase\u00f1a"},
		{"INSTRUCTIONAL_CHANGE_PWD","Introduzca y confirme la nueva contrase\u00f1a para el usuario de ias_admin. "},
		{"INSTRUCTIONAL_CHANGE_PWD_PART_TWO","La nueva contrase\u00f1a debe tener de 5 a 30 caracteres de longitud y uno de ellos debe ser un n\u00famero."},
		{"OLD_PASSWORD_WRONG","La operaci\u00f3n ha fallado porque la entrada de la contrase\u00f1a actual es incorrecta."},
		{"OP_FAILED","Fallo en la operaci\u00f3n."},
		{"OK","Aceptar"},
		{"CANCEL","Cancelar"},
		{"PREFERENCES","Preferencias"},
		{"NOTE_CLUSTER","Nota: El cambio de contrase\u00f1a actual de usuario s\u00f3lo se aplica en el host de la direcci\u00f3n URL actual, que es donde se est\u00e1 ejecutando EMD. No se propaga a las dem\u00e1s instancias en caso de cluster."},
		{"COLUMN1","\u00cdndice de Contrase\u00f1as"},
		{"COLUMN2","Descripci\u00f3n"},
		{"COLUMN3","Tipo"},
		{"COLUMN4","Fecha de Vencimiento"},

                {"RPW_TITLE","Oracle Enterprise Manager - Contrase\u00f1as de Registro"},
                {"RPW_HEADER","Contrase\u00f1as de Registro"},
                {"RPW_INSTR","Los administradores utilizan las contrase\u00f1as de registro para proteger Oracle Agents de cualquier OMS que utilice este repositorio. Al definir las contrase\u00f1as de registro, puede especificar una fecha de vencimiento despu\u00e9s de la cual la contrase\u00f1a no ser\u00e1 v\u00e1lida o puede especificar que la contrase\u00f1a s\u00f3lo se pueda utilizar una vez y, a continuaci\u00f3n, se suprima autom\u00e1ticamente del repositorio."},
                {"REMOVE","Eliminar"},
                {"ADD_PWD","Agregar Contrase\u00f1a de Registro"},
                {"NONE","No se ha encontrado contrase\u00f1a"},
                {"CONFIRM_HEADER","Confirmaci\u00f3n"},
                {"DELETE_CONFIRM","\u00bfSeguro que desea eliminar esta contrase\u00f1a de registro del repositorio?"},
                {"NO","No"},
                {"YES","S\u00ed"},
                {"NOTE","Nota: 'Persistente' se puede utilizar para varios agentes; '\u00danica' se suprimir\u00e1 una vez que un agente la utilice para el registro."},
                {"PERSISTENT","Persistente"},
                {"ONE_TIME","\u00danica"},
                {"EDIT","Editar"},
                {"EDIT_RPW","Editar Contrase\u00f1a de Registro"},
                {"NO_EXPIRE","Sin Fecha de Vencimiento"},
                {"NEW_PWD","Contrase\u00f1a Nueva"},
                {"CONFIRM_NEW_PWD","Confirmar Nueva Contrase\u00f1a"}
	};
}
