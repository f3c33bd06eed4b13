/*
 * Supplies Brazilian Portuguese texts for the remote-operation error keys, and
 * ResourceBundle.getBundle selects this class when the requested locale is pt_BR. Callers look up
 * messages by key, so each key here must match theirs exactly. A key missing from this class is
 * looked up in the parent bundle chain, and a key found nowhere makes getString throw
 * MissingResourceException.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

public class RemoteOpMsg_pt_BR
  extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time it needs a lookup and builds its key map from the
   * pairs; it returns the shared static array itself rather than a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each inner array is one key-value pair, and a null key or value makes ListResourceBundle throw
   * when it builds its map. ERR_FAILEDFORK and ERR_FAILEDEXEC carry identical text, and the \n\n
   * in ERR_ARCHIVE_DIR_ACCESS splits that message into two paragraphs.
   */
  static final Object[][] contents = { { "ERR_NOREPCON", "O argumento de conexão com o repositório não foi definido." }, { "ERR_NOTARGET", "O nome do alvo ou os argumentos de tipo não foram definidos." }, { "ERR_NOCREDENTIALS", "O argumento de credencial não foi definido." }, { "ERR_NOFILE", "O argumento de nome de arquivo não foi definido." }, { "ERR_NODIR", "O argumento de nome de diretório não foi definido." }, { "ERR_NOURL", "Não foi possível recuperar o URL do repositório. Verifique o nome do alvo especificado e o tipo de alvo correspondente. Outras possíveis causas: o EMD remoto não aponta para o servidor Web ou as informações do servidor remoto não foram carregadas." }, { "ERR_NOCLIENT", "Não foi possível criar um cliente do EMD remoto." }, { "ERR_REMOTEOPS", "A operação remota falhou. Possíveis causas: execução do script perl remoto falhou." }, { "ERR_COMMEXCEPTION", "Foi gerada uma exceção por uma operação remota. Possíveis causas: o EMD remoto não está acessível." }, { "ERR_EXTERNAL", "Erro do processo externo." }, { "ERR_NON_EXTERNAL", "Erro do processo não externo." }, { "ERR_NOSETUID", "O processamento do comando não teve setuid para raiz." }, { "ERR_NOSUCHUSER", "O usuário especificado não existe neste sistema." }, { "ERR_BADPASSWORD", "Verifique se o nome do usuário e a senha estão corretos." }, { "ERR_FAILEDRUN", "Você especificou um nome de usuário e uma senha válidos para o host, mas o processo de log-in falhou por um motivo desconhecido." }, { "ERR_FAILEDFORK", "Não há processos disponíveis suficientes para processar o comando no host remoto." }, { "ERR_FAILEDEXEC", "Não há processos disponíveis suficientes para processar o comando no host remoto." }, { "ERR_INTERRUPTED", "Algo, provavelmente intervenção humana, interrompeu o comando antes da conclusão no sistema remoto." }, { "ERR_CONNUNKNOWN", "Operação remota falhou em decorrência de um motivo desconhecido." }, { "ERR_ARCHIVE_DIR_ACCESS", "Para clonar o banco de dados RAC, todos os threads deverão compartilhar um único destino de logs arquivados locais, ou o destino dos logs arquivados locais para cada thread deverá estar acessível a partir de todas as instâncias.\n\nSaia do assistente, reconfigure o banco de dados para atender a essa necessidade e repita a operação de clonagem." } };
}
