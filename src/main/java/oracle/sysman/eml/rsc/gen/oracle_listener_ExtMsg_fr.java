/*
 * Supplies a fixed table of French text strings, each found by a String key, for lookup through
 * the java.util.ResourceBundle machinery. The class has no logic of its own. The inherited
 * ListResourceBundle code calls getContents, builds a key-to-value map from the returned pairs,
 * and answers getString and getObject from that map. Many values are short labels or descriptions.
 * The others are sentence patterns with numbered placeholders such as {0} and {1}, which a caller
 * fills in. All state is the one static table, which every instance shares and which this code
 * never changes.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The _fr suffix lets ResourceBundle.getBundle, given the base name
 * oracle.sysman.eml.rsc.gen.oracle_listener_ExtMsg, pick this class when the requested locale's
 * language is French. getBundle also links it to any bundle found under the bare base name as its
 * parent. A key not listed here is then looked up in that parent, and getString throws
 * MissingResourceException only when no bundle in the chain has the key. getBundle finds this
 * class purely by package, base name and locale suffix, so renaming it or moving its package
 * breaks the match.
 */
public class oracle_listener_ExtMsg_fr extends ListResourceBundle
{
  /**
   * getBundle creates the bundle reflectively through a public constructor that takes no
   * arguments. This one does nothing beyond the implicit call to the ListResourceBundle
   * constructor. All text comes from the static table, so no per-instance setup is needed. Adding
   * parameters, or narrowing the access of the only constructor, would keep getBundle from
   * instantiating the class for the French locale.
   */
  public oracle_listener_ExtMsg_fr()
  {
  }

  /**
   * ListResourceBundle calls this lazily, the first time a key is looked up or the keys are
   * listed, and puts the pairs into its own map, which it then keeps for that instance. Each row
   * must be a two-element array whose first element is a String key and whose second is the value.
   * A non-String key fails its cast, and a null key or value makes the map build throw
   * NullPointerException. If two rows shared a key, the later row would win, because the pairs are
   * put into the map in table order.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself, the same array object on every call, rather than building a
    // new one. The superclass reads it only while filling its lookup map.
    return contents;
  }

  static final Object contents[][] = {
    new Object[]{
      "CREDS_LISTENER_PASSWORD", "Mot de passe du processus d'\u00E9coute"
    }, new Object[]{
      "ADMIN_STATUS_COL", "Statut d'administration directe"
    }, new Object[]{
      "LSNR_DIRECT_ADMIN_METRIC_LABEL", "Administration directe du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_DIRECT_ADMIN_METRIC_DESC", "Collecte le param\u00E8tre Administration directe du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_DIRECT_ADMIN_MESG", "Le processus d'\u00E9coute n'est pas s\u00E9curis\u00E9. L'administration directe est activ\u00E9e."
    }, new Object[]{
      "HOST_NAME_COL", "Nom d'h\u00F4te"
    }, new Object[]{
      "LSNR_HOST_NAME_METRIC_LABEL", "Nom d'h\u00F4te du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_HOST_NAME_METRIC_DESC", "Collecte le param\u00E8tre Nom d'h\u00F4te du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_HOST_NAME_MESG", "L'h\u00F4te n'est pas sp\u00E9cifi\u00E9 \u00E0 l'aide de son adresse IP dans le fichier listener.ora."
    }, new Object[]{
      "FILE_OWNER_COL", "Propri\u00E9taire du fichier"
    }, new Object[]{
      "LOG_FILE_NAME_COL", "Fichier journal"
    }, new Object[]{
      "LOG_FILE_USERS_COL", "Utilisateurs du fichier journal"
    }, new Object[]{
      "LSNR_LOG_FILE_OWN_METRIC_LABEL", "Propri\u00E9taire du fichier journal du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_LOG_FILE_OWN_METRIC_DESC", "propri\u00E9taire du fichier journal du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_LOG_FILE_OWN_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Son fichier journal, {0}, appartient \u00E0 {1}."
    }, new Object[]{
      "LOG_FILE_PER_COL", "Droit d'acc\u00E8s au fichier journal"
    }, new Object[]{
      "LSNR_LOG_FILE_PERM_METRIC_LABEL", "Droit d'acc\u00E8s au fichier journal du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_LOG_FILE_PERM_METRIC_DESC", "Droit d'acc\u00E8s au fichier journal du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_LOG_FILE_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Son fichier journal, {0}, est associ\u00E9 au droit d''acc\u00E8s {1}."
    }, new Object[]{
      "LSNR_LOG_FILE_NT_PERM_MESG", "processus d''\u00E9coute non s\u00E9curis\u00E9. Les utilisateurs {0} disposent de droits d''acc\u00E8s critiques sur son fichier journal, {1}."
    }, new Object[]{
      "TRC_DIR_PERM_COL", "Droit d'acc\u00E8s au r\u00E9pertoire de trace"
    }, new Object[]{
      "TRC_DIR_NAME_COL", "R\u00E9pertoire de trace"
    }, new Object[]{
      "TRC_DIR_USERS_COL", "Utilisateurs du r\u00E9pertoire de trace"
    }, new Object[]{
      "LSNR_TRACE_DIR_PERM_METRIC_LABEL", "Droit d'acc\u00E8s au r\u00E9pertoire de trace du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_TRACE_DIR_PERM_METRIC_DESC", "Collecte le droit d'acc\u00E8s au r\u00E9pertoire de trace du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_TRACE_DIR_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Son r\u00E9pertoire de trace, {0}, est associ\u00E9 au droit d''acc\u00E8s {1}."
    }, new Object[]{
      "LSNR_TRACE_DIR_NT_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Les utilisateurs {0} disposent de droits d''acc\u00E8s critiques sur son r\u00E9pertoire de trace, {1}."
    }, new Object[]{
      "TRC_DIR_OWNER_COL", "Propri\u00E9taire du r\u00E9pertoire de trace"
    }, new Object[]{
      "LSNR_TRACE_DIR_OWN_METRIC_LABEL", "Propri\u00E9taire du r\u00E9pertoire de trace du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_TRACE_DIR_OWN_METRIC_DESC", "Collecte le nom du propri\u00E9taire du r\u00E9pertoire de trace du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_TRACE_DIR_OWN_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Son r\u00E9pertoire de trace, {0}, appartient \u00E0 {1}."
    }, new Object[]{
      "TRC_FILE_OWNER_COL", "Propri\u00E9taire du fichier trace"
    }, new Object[]{
      "TRC_FILE_NAME_COL", "Fichier trace"
    }, new Object[]{
      "TRC_FILE_USERS_COL", "Utilisateurs du fichier trace"
    }, new Object[]{
      "LSNR_TRACE_FILE_OWN_METRIC_LABEL", "Propri\u00E9taire du fichier trace du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_TRACE_FILE_OWN_METRIC_DESC", "Collecte le nom du propri\u00E9taire du fichier trace"
    }, new Object[]{
      "LSNR_TRACE_FILE_OWN_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Son fichier trace, {0}, appartient \u00E0 {1}."
    }, new Object[]{
      "TRC_FILE_PERM_COL", "Droit d'acc\u00E8s au fichier trace"
    }, new Object[]{
      "LSNR_TRACE_FILE_PERM_METRIC_LABEL", "Droits d'acc\u00E8s au fichier trace du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_TRACE_FILE_PERM_METRIC_DESC", "Collecte le droit d'acc\u00E8s au fichier trace du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_TRACE_FILE_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Son fichier trace, {0}, est associ\u00E9 au droit d''acc\u00E8s {1}."
    }, new Object[]{
      "LSNR_TRACE_FILE_NT_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Les utilisateurs {0} disposent de droits d''acc\u00E8s critiques sur son fichier trace, {1}."
    }, new Object[]{
      "LSNR_PWD_STATUS_COL", "Statut de mot de passe du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_PASSWD_METRIC_LABEL", "Mot de passe du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_PASSWD_METRIC_DESC", "Collecte le param\u00E8tre Mot de passe du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_PASSWD_MESG", "Le processus d'\u00E9coute n'est pas s\u00E9curis\u00E9. Il est en cours d'ex\u00E9cution sans protection par mot de passe."
    }, new Object[]{
      "LSNR_LOG_STATUS_COL", "Statut de journalisation"
    }, new Object[]{
      "LSNR_LOG_STATUS_METRIC_LABEL", "Statut du journal du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_LOG_STATUS_METRIC_DESC", "Collecte le param\u00E8tre Statut de journal du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_LOG_STATUS_MESG", "Le processus d'\u00E9coute n'est pas s\u00E9curis\u00E9. La journalisation n'est pas activ\u00E9e."
    }, new Object[]{
      "LSNR_NAME_COL", "Nom du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_DFLT_NAME_METRIC_LABEL", "Nom par d\u00E9faut du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_DFLT_NAME_METRIC_DESC", "Collecte le param\u00E8tre Nom par d\u00E9faut du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_DFLT_NAME_MESG", "Le processus d'\u00E9coute n'est pas s\u00E9curis\u00E9. Il est d\u00E9sign\u00E9 par le nom par d\u00E9faut."
    }, new Object[]{
      "LSNRORA_PERM_COL", "Droit d'acc\u00E8s au fichier listener.ora"
    }, new Object[]{
      "LSNR_ORA_FILE_COL", "Fichier listener.ora"
    }, new Object[]{
      "LSNR_ORA_PERM_METRIC_LABEL", "Droits d'acc\u00E8s au fichier listener.ora"
    }, new Object[]{
      "LSNR_ORA_PERM_METRIC_DESC", "Collecte le droit d'acc\u00E8s au fichier listener.ora du processus d'\u00E9coute"
    }, new Object[]{
      "LSNR_ORA_PERM_MESG", "Le processus d'\u00E9coute n'est pas s\u00E9curis\u00E9. Les droits d'acc\u00E8s au fichier listener.ora ne sont pas limit\u00E9s \u00E0 l'ensemble de logiciels Oracle"
    }, new Object[]{
      "LSNR_ORA_NT_PERM_MESG", "Le processus d'\u00E9coute n'est pas s\u00E9curis\u00E9. Les droits d'acc\u00E8s au fichier listener.ora ne sont pas limit\u00E9s \u00E0 l'ensemble de logiciels Oracle"
    }, new Object[]{
      "CLIENT_LOG_DIR_COL", "R\u00E9pertoire de journalisation du client (chemin absolu)"
    }, new Object[]{
      "CLIENT_LOG_DIR_PERM_METRIC_LABEL", "Droits d'acc\u00E8s au r\u00E9pertoire de journalisation du client"
    }, new Object[]{
      "CLIENT_LOG_DIR_PERM_METRIC_DESC", "Collecter le droit d'acc\u00E8s au r\u00E9pertoire de journalisation du client"
    }, new Object[]{
      "CLIENT_LOG_DIR_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Le r\u00E9pertoire de journalisation du client, {0}, est associ\u00E9 au droit d''acc\u00E8s {1}."
    }, new Object[]{
      "CLIENT_LOG_DIR_NT_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Les utilisateurs {0} disposent de droits d''acc\u00E8s critiques sur le r\u00E9pertoire de journalisation du client, {1}."
    }, new Object[]{
      "CLIENT_LOG_DIR_OWN_METRIC_LABEL", "Propri\u00E9taire du r\u00E9pertoire de journalisation du client"
    }, new Object[]{
      "CLIENT_LOG_DIR_OWN_METRIC_DESC", "Collecter le propri\u00E9taire du r\u00E9pertoire de journalisation du client"
    }, new Object[]{
      "CLIENT_LOG_DIR_OWN_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Le r\u00E9pertoire de journalisation du client, {0}, appartient \u00E0 {1}."
    }, new Object[]{
      "ALLOWED_LOGON_VERSION_MESSAGE", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Le param\u00E8tre SQLNET.ALLOWED_LOGON_VERSION est d\u00E9fini sur {0}."
    }, new Object[]{
      "SERV_LOG_DIR_COL", "R\u00E9pertoire de journalisation du serveur (chemin absolu)"
    }, new Object[]{
      "SERV_LOG_DIR_PERM_METRIC_LABEL", "Droits d'acc\u00E8s au r\u00E9pertoire de journalisation du serveur"
    }, new Object[]{
      "SERV_LOG_DIR_PERM_METRIC_DESC", "Collecter les droits d'acc\u00E8s au r\u00E9pertoire de journalisation du serveur"
    }, new Object[]{
      "SERV_LOG_DIR_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Le r\u00E9pertoire de journalisation du serveur, {0}, est associ\u00E9 au droit d''acc\u00E8s {1}."
    }, new Object[]{
      "SERV_LOG_DIR_NT_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Les utilisateurs {0} disposent de droits d''acc\u00E8s critiques sur le r\u00E9pertoire de journalisation du serveur, {1}."
    }, new Object[]{
      "SERV_LOG_DIR_OWN_METRIC_LABEL", "Propri\u00E9taire du r\u00E9pertoire de journalisation du serveur"
    }, new Object[]{
      "SERV_LOG_DIR_OWN_METRIC_DESC", "Collecter le propri\u00E9taire du r\u00E9pertoire de journalisation du serveur"
    }, new Object[]{
      "SERV_LOG_DIR_OWN_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Le r\u00E9pertoire de journalisation du serveur, {0}, appartient \u00E0 {1}."
    }, new Object[]{
      "CLIENT_TRC_DIR_COL", "R\u00E9pertoire de trace du client (chemin absolu)"
    }, new Object[]{
      "CLIENT_TRC_DIR_PERM_METRIC_LABEL", "Droits d'acc\u00E8s au r\u00E9pertoire de trace du client"
    }, new Object[]{
      "CLIENT_TRC_DIR_PERM_METRIC_DESC", "Collecter le droit d'acc\u00E8s au r\u00E9pertoire de trace du client"
    }, new Object[]{
      "CLIENT_TRC_DIR_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Le r\u00E9pertoire de trace du client, {0}, est associ\u00E9 au droit d''acc\u00E8s {1}."
    }, new Object[]{
      "CLIENT_TRC_DIR_NT_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Les utilisateurs {0} disposent de droits d''acc\u00E8s critiques sur le r\u00E9pertoire de trace du client, {1}."
    }, new Object[]{
      "CLIENT_TRC_DIR_OWN_METRIC_LABEL", "Propri\u00E9taire du r\u00E9pertoire de trace du client"
    }, new Object[]{
      "CLIENT_TRC_DIR_OWN_METRIC_DESC", "Collecter le propri\u00E9taire du r\u00E9pertoire de trace du client"
    }, new Object[]{
      "CLIENT_TRC_DIR_OWN_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Le r\u00E9pertoire de trace du client, {0}, appartient \u00E0 {1}."
    }, new Object[]{
      "SERV_TRC_DIR_COL", "R\u00E9pertoire de trace du serveur (chemin absolu)"
    }, new Object[]{
      "SERV_TRC_DIR_PERM_METRIC_LABEL", "Droits d'acc\u00E8s au r\u00E9pertoire de trace du serveur"
    }, new Object[]{
      "SERV_TRC_DIR_PERM_METRIC_DESC", "Collecter les droits d'acc\u00E8s au r\u00E9pertoire de trace du serveur"
    }, new Object[]{
      "SERV_TRC_DIR_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Le r\u00E9pertoire de trace du serveur, {0}, est associ\u00E9 au droit d''acc\u00E8s {1}."
    }, new Object[]{
      "SERV_TRC_DIR_NT_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Les utilisateurs {0} disposent de droits d''acc\u00E8s critiques sur le r\u00E9pertoire de trace du serveur, {1}."
    }, new Object[]{
      "SERV_TRC_DIR_OWN_METRIC_LABEL", "Propri\u00E9taire du r\u00E9pertoire de trace du serveur"
    }, new Object[]{
      "SERV_TRC_DIR_OWN_METRIC_DESC", "Collecter le propri\u00E9taire du r\u00E9pertoire de trace du serveur"
    }, new Object[]{
      "SERV_TRC_DIR_OWN_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Le r\u00E9pertoire de trace du serveur, {0}, appartient \u00E0 {1}."
    }, new Object[]{
      "SQLNET_PERM_METRIC_LABEL", "Droits d'acc\u00E8s \u00E0 Sqlnet.ora"
    }, new Object[]{
      "SQLNET_PERM_METRIC_DESC", "Collecter les informations sur les droits d'acc\u00E8s au fichier sqlnet.ora"
    }, new Object[]{
      "SQLNET_PERM_NT_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Le fichier sqlnet.ora est associ\u00E9 au droit d''acc\u00E8s {0}."
    }, new Object[]{
      "SQLNET_PERM_MESG", "Le processus d''\u00E9coute n''est pas s\u00E9curis\u00E9. Les utilisateurs suivants disposent de privil\u00E8ges critiques sur le fichier sqlnet.ora : {1}."
    }, new Object[]{
      "SQLNET_ORA_INBOUND_TIMEOUT_COL", "Sqlnet.Inbound_Connect_Timeout"
    }, new Object[]{
      "SQLNETORA_INBOUND_CONNECT_TIMEOUT_LABEL", "Sqlnet.ora - Inbound_Connect_Timeout"
    }, new Object[]{
      "SQLNETORA_INBOUND_CONNECT_METRIC_DESC", "Collecter le param\u00E8tre inbound_connect_timeout du fichier sqlnet.ora"
    }, new Object[]{
      "Sqlnetora_Inbound_Connect_Timeout_MESG", "La base de donn\u00E9es n'est pas s\u00E9curis\u00E9e. Le param\u00E8tre SQLNET.INBOUND_CONNECT_TIMEOUT est assez \u00E9lev\u00E9 pour permettre les attaques par d\u00E9ni de service"
    }, new Object[]{
      "LSNR_ORA_INBOUND_TIMEOUT_COL", "Inbound_Connect_Timeout"
    }, new Object[]{
      "LSNRORA_INBOUND_CONNECT_TIMEOUT_LABEL", "Listener.ora - Inbound_Connect_Timeout"
    }, new Object[]{
      "LSNRORA_INBOUND_CONNECT_METRIC_DESC", "Collecter le param\u00E8tre inbound_connect_timeout du fichier listener.ora"
    }, new Object[]{
      "Lsnrora_Inbound_Connect_Timeout_MESG", "La base de donn\u00E9es n'est pas s\u00E9curis\u00E9e. Le param\u00E8tre INBOUND_CONNECT_TIMEOUT_listener est assez \u00E9lev\u00E9 pour permettre les attaques par d\u00E9ni de service"
    }, new Object[]{
      "SSL_SERVER_DN_MATCH_COL", "Ssl_Server_DN_Match "
    }, new Object[]{
      "SSL_SERVER_DN_MATCH_LABEL", "Ssl_Server_DN_Match "
    }, new Object[]{
      "SSL_SERVER_DN_MATCH_DESC", "Collecter le param\u00E8tre ssl_server_dn_match du fichier sqlnet.ora"
    }, new Object[]{
      "Ssl_Server_DN_Match_MESG", "La base de donn\u00E9es n'est pas s\u00E9curis\u00E9e. Le param\u00E8tre ssl_server_dn_match est d\u00E9sactiv\u00E9."
    }
  };
}
