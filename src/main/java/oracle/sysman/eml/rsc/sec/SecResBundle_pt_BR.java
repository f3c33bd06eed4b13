/*
 * Supplies the Brazilian Portuguese texts for the same password-change form, registration password
 * screens and dialogs, under the same keys and in the same order as the Korean bundle above.
 * ResourceBundle.getBundle chooses this class for the pt_BR locale from its class-name suffix. A
 * key absent here falls back to the parent bundles for the same base name. The framework reads the
 * rows through getContents when it first needs a key and serves later lookups from the table it
 * builds.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/*--------------------------------------------------------------------------

		 NAME
		   SecResBundle_pt_BR.java

		 DESCRIPTION
                   Resource bundle for strings related to EM Security Framework

-------------------------------------------------------------------------*/



public class SecResBundle_pt_BR extends ListResourceBundle {
    /**
     * ListResourceBundle turns the returned rows into its lookup table on the first request for
     * any key. A null key or value makes that request throw a NullPointerException, and a repeated
     * key leaves only one of its values reachable.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array directly, so all instances of this class share one set of rows
        // and nothing is copied per lookup.
        return contents;
    }

   /**
    * Rows are {key, value} pairs whose keys callers pass to getString. If a key is changed here
    * but not in the callers, a pt_BR user asking for the old key gets the parent bundle's text. If
    * no bundle has that key, the request throws a MissingResourceException. The limits of 5 to 30
    * characters and one digit exist only in the message text. The comment lines inside the array
    * only group the rows by screen.
    */
   static final Object[][] contents = {
  	{"DATE_SET_CURRENT_BEFORE","A data de expiração definida não pode ser anterior nem igual à data atual."},
	{"OLD_PASSWORD","Senha Atual"},
	{"OLD_PASSWORD_IS_EMPTY","Você não informou a senha atual."},
	{"PASSWORD","Nova Senha"},
	{"CONFIRM_PASSWORD","Confirmar Senha"},
	{"PASSWORD_IS_EMPTY","Você não informou uma nova senha."},
	{"ENTER_NON_EMPTY_PASSWORD","Informe uma senha novamente."},
	{"PASSWORD_IS_TOO_LONG","A senha é muito longa. " },
	{"ENTER_PASSWORD_30_CHARS_LONG","Informe uma senha com menos de 30 caracteres"},
	{"PASSWORD_IS_TOO_SHORT","A senha é muito curta."},
	{"ENTER_PASSWORD_5_CHARS_LONG","Informe uma senha com pelo menos 5 caracteres."},
	{"PASSWORDS_DONT_MATCH","A senha e a confirmação não correspondem."},
	{"CONFIRM_YOUR_PASSWORD_AGAIN","Confirme sua senha novamente"},
	{"PASSWORD_DOESNT_CONTAIN_NUMBERS","A senha não contém números."},
	{"ENTER_PASSWORD_CONTAINS_NUMBER","Informe uma senha que contenha pelo menos 1 número."},
	{"YOUR_PASSWORD_CHANGED","Sua senha foi alterada."},
	{"CHANGE_PASSWORD","Alterar Senha"},
	{"INSTRUCTIONAL_CHANGE_PWD","Informe e confirme a nova senha para o usuário ias_admin. "},
	{"INSTRUCTIONAL_CHANGE_PWD_PART_TWO","A nova senha deverá ter de 5 a 30 caracteres e um desses caracteres deverá ser um número."},
	{"OLD_PASSWORD_WRONG","Sua operação falhou porque a entrada da senha atual está errada."},
	{"OP_FAILED", "Sua operação falhou!"},
	{"OK","OK"},
	{"CANCEL","Cancelar"},
	/* for preference page */
	{"PREFERENCES","Preferências"},
	{"NOTE_CLUSTER", "Observação: A alteração da senha do usuário atual só terá efeito no host do URL atual, que é o local em que o EMD está em processamento. Ela não se propaga pelas instâncias, no caso de um cluster."},

	/* for registration password manager */
	{"COLUMN1","Índice de Senha"},
	{"COLUMN2","Descrição"},
	{"COLUMN3","Tipo"},
	{"COLUMN4","Data de Expiração"},
	{"RPW_TITLE","Oracle Enterprise Manager - Senhas de Registro"},
	{"RPW_HEADER","Senhas de Registro"},
	{"RPW_INSTR","As Senhas de Registro são usadas pelos Administradores para tornar os Oracle Agents seguros em relação a qualquer OMS que utilize este Repositório. Ao definir Senhas de Registro, você poderá especificar uma data de expiração, após a qual a senha se tornará inválida, ou poderá especificar que a senha só poderá ser usada uma vez, sendo deletada automaticamente do repositório."},
	{"REMOVE","Remover"},
	{"ADD_PWD","Adicionar Senha de Registro"},
	{"NONE","Não Há Senhas"},

	// Common string
	{"CONFIRM_HEADER","Confirmação"},
	{"DELETE_CONFIRM","Tem certeza de que deseja remover esta senha de registro do repositório?"},
	{"NO","Não"},
	{"YES","Sim" },
	{"NOTE", "Observação: A opção 'Persistente' pode ser usada por vários agentes; com a opção 'Uma Vez', a senha será deletada assim que o usuário utilizá-la para registro."},
	{"PERSISTENT", "Persistente"},
	{"ONE_TIME", "Uma Vez"},
	{"EDIT","Editar"},
	{"EDIT_RPW","Editar Senha de Registro"},
	{"NO_EXPIRE","Sem Data de Expiração"},
	{"NEW_PWD", "Nova Senha"},
	{"CONFIRM_NEW_PWD", "Confirmar Nova Senha"}

  };
}
