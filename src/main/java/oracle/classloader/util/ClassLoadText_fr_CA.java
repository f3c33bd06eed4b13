/*
 * Supplies Canadian French text for the class loader's diagnostics: sealed packages, bad version
 * strings, loader naming, import and parent rules, missing or invalid classes, unmet extension
 * dependencies, trace property help and duplicate code sources. The class is a ListResourceBundle,
 * so its only code is getContents, which hands a fixed key/value table to the bundle machinery.
 * ResourceBundle.getBundle selects it for the fr_CA locale and looks keys up in it. Keys it lacks
 * are resolved through parent bundles. Values are message patterns whose {n} slots the caller
 * fills, so keys must match the ones callers request and slot numbers must match the arguments
 * they pass. Nothing changes after class initialization.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * The _fr_CA suffix is what ties this class to its locale. For a French (Canada) request,
 * getBundle tries the base name plus "_fr_CA", then "_fr", then the bare base name, and makes the
 * less specific bundles parents of this one. A key missing from this table therefore still yields
 * text from a parent bundle rather than failing. Adding a key here alone is not enough when no
 * parent defines it, because callers using other locales would then get MissingResourceException.
 */
public class ClassLoadText_fr_CA extends ListResourceBundle {

  private static final Object content[][] =
  {
    {"no.loaded.classes", "Impossible d'acc\u00e9der aux classes charg\u00e9es."},
    {"no.loaded.packages", "Impossible d'acc\u00e9der aux packages charg\u00e9s."},

    {"sealed.previously", "Le package {0} ayant \u00e9t\u00e9 scell\u00e9 par {1}, ses classes ne peuvent pas \u00eatre charg\u00e9es \u00e0 partir de {2}."},
    {"not.sealed", "Le package {0} n''a pas \u00e9t\u00e9 scell\u00e9 par une source de code d''origine (probablement {1}), mais est marqu\u00e9 comme scell\u00e9 par {2}."},

    {"code.source.filter", "Les noms de chargeur ne peuvent pas \u00eatre utilis\u00e9s en tant que filtres de source de code. \"{0}\" sera ignor\u00e9."},

    {"version.too.long", "Le num\u00e9ro de version \"{0}\" n''est pas valide : il contient des composants ayant un nombre excessif de chiffres."},
    {"version.non.digit", "Le num\u00e9ro de version \"{0}\" n''est pas valide : il contient un caract\u00e8re non num\u00e9rique alors que les chiffres sont obligatoires."},
    {"version.both", "Le num\u00e9ro de version \"{0}\" n''est pas valide : il ne peut pas s''agir \u00e0 la fois d''une version jalon et d''une version de patch."},

    {"loader.commit.order", "Le chargeur principal doit \u00eatre valid\u00e9 en premier. Valeur obtenue : \"{0}\"."},
    {"loader.replace", "Impossible de remplacer le chargeur de classe ''system''. Si cela est indispensable, red\u00e9marrez en d\u00e9finissant la propri\u00e9t\u00e9 syst\u00e8me \"java.system.class.loader={0}\"."},

    {"loader.name.invalid", "ClassLoader \"{0}\" (depuis {1}) : le caract\u00e8re '':'' est r\u00e9serv\u00e9 dans les noms de chargeur."},
    {"loader.already.exists", "ClassLoader \"{0}\" (depuis {1}) : un chargeur portant ce nom et ce num\u00e9ro de version existe d\u00e9j\u00e0, \u00e0 partir de {2}."},
    {"loader.closed", "ClassLoader \"{0}\" (depuis {1}) : ce chargeur est ferm\u00e9 et ne doit pas \u00eatre utilis\u00e9."},
    {"loader.wrong.scope", "ClassLoader \"{0}\" (depuis {1}) : un chargeur portant ce nom existe d\u00e9j\u00e0 pour un autre scope (valeur d''origine : {2}, nouvelle valeur : {3})."},
    {"loader.invalid.origin", "ClassLoader \"{0}\" (depuis {1}) : le scope de configuration ne correspond pas au scope d''origine \"{2}\". Pour plus d''informations, contactez Alex Martin."},
    {"loader.invalid.config", "ClassLoader \"{0}\" (depuis ({1}) : non configur\u00e9 pour accepter \"{2}\". Pour plus d''informations, contactez Alex Martin."},
    {"loader.import.self", "ClassLoader \"{0}\" (depuis ({1}) : un chargeur ne peut pas s''importer lui-m\u00eame."},
    {"loader.import.self.via.parent", "ClassLoader \"{0}\" (depuis {1}) : un chargeur ne peut pas s''importer indirectement en tant que parent d''un chargeur import\u00e9 (\"{2}\")."},
    {"loader.import.self.via.import", "ClassLoader \"{0}\" (depuis {1}) : un chargeur ne peut pas s''importer lui-m\u00eame indirectement en tant que chargeur import\u00e9 (\"{2}\")."},
    {"loader.import.non.shared", "ClassLoader \"{0}\" (depuis {1}) : tentative d''import du chargeur non partag\u00e9 \"{2}\". Seuls les chargeurs partag\u00e9s peuvent \u00eatre import\u00e9s."},
    {"loader.import.parent.not.committed", "ClassLoader \"{0}\" (depuis {1}) : seuls les chargeurs valid\u00e9s (commit) peuvent \u00eatre utilis\u00e9s pour l''h\u00e9ritage des imports. \"{2}\" a \u00e9t\u00e9 transmis."},

    {"loader.committed", "ClassLoader \"{0}\" (depuis {1}) : tentative de {2} apr\u00e8s recherche d''une classe ou d''une ressource."},
    {"non.standard.search-policy", "ClassLoader \"{0}\" (depuis {1}) : tentative d''ajout d''une source de code \u00e0 un chargeur valid\u00e9 (commit) avec une r\u00e8gle de recherche non standard."},
    {"invalid-code-source", "ClassLoader \"{0}\" (depuis {1}) : tentative d''ajout d''une source de code en double \u00e0 un chargeur valid\u00e9 (commit)."},
    {"invalid-native-code-source", "ClassLoader \"{0}\" (depuis {1}) : tentative d''ajout d''une source de code native en double \u00e0 un chargeur valid\u00e9 (commit)."},

    {"loader.parent.null", "ClassLoader \"{0}\" (depuis {1}) : ce chargeur ne peut pas avoir de parent NULL."},
    {"loader.parent.lower.scope", "ClassLoader \"{0}\" (depuis {1}) : un chargeur ne peut pas avoir de parent provenant d''un scope inf\u00e9rieur. \"{2}\" a \u00e9t\u00e9 transmis."},
    {"loader.parent.shared", "ClassLoader \"{0}\" (depuis {1}) : un chargeur non partag\u00e9 ne peut pas avoir de chargeur partag\u00e9 pour parent. \"{2}\" a \u00e9t\u00e9 transmis."},

    {"loader.parent.non.shared", "ClassLoader \"{0}\" (depuis {1}) : un chargeur partag\u00e9 ne peut avoir pour parent qu''un \u00e9l\u00e9ment non partag\u00e9 d\u00e9sign\u00e9 comme chargeur syst\u00e8me ou de niveau sup\u00e9rieur. \"{2}\" a \u00e9t\u00e9 transmis."},

    {"extension.name.missing", "L''attribut {0}-Extension-Name est manquant dans le fichier manifest de {1}."},

    {"external.classes", "Le contenu de {0} a \u00e9t\u00e9 trait\u00e9."},

    {"code.source.not.subscribed", "Le ClassLoader \"{0}\" n''est pas abonn\u00e9 \u00e0 {1}."},

    {"invalid.class", "{0}\n\n\t  Classe non valide : {1}\n\t         Chargeur : {2}\n\t    Source de code : {3}\n\t  Configuration : {4}\n\n\tClasse d\u00e9pendante : {5}\n\t         Chargeur : {6}\n\t    Source de code : {7}\n\t  Configuration : {8}\n"},
    {"found.newer.class.version", "\tCette classe a \u00e9t\u00e9 compil\u00e9e pour une version plus r\u00e9cente de JRE. Version attendue : {0}, version d\u00e9tect\u00e9e : {1}."},
    {"found.older.class.version", "\tCette classe a \u00e9t\u00e9 compil\u00e9e avec une version plus ancienne de JRE. Version attendue : {0}, version d\u00e9tect\u00e9e : {1}."},

    {"original.class.same.loader", "\tL''instance de classe d''origine est \u00e9galement d\u00e9finie dans {0}."},
    {"original.class.imported", "\tL''instance de classe d''origine a \u00e9t\u00e9 d\u00e9finie dans la biblioth\u00e8que partag\u00e9e {0} et {1} importe ce chargeur. Il peut s''agir d''un probl\u00e8me li\u00e9 \u00e0 l''ordre de recherche."},
    {"original.class.not.imported", "\tL''instance de classe d''origine a \u00e9t\u00e9 d\u00e9finie dans la biblioth\u00e8que partag\u00e9e {0} et {1} n''importe pas ce chargeur, mais peut \u00eatre amen\u00e9 \u00e0 le faire."},
    {"original.class", "\tL''instance de classe d''origine a \u00e9t\u00e9 d\u00e9finie par :\n\n\t         Chargeur : {0}\n\t    Source de code : {1}\n\t  Configuration : {2}\n"},

    {"missing.class", "\n\n\t  Classe manquante : {0}\n\n\tClasse d\u00e9pendante : {1}\n\t         Chargeur : {2}\n\t    Source de code : {3}\n\t  Configuration : {4}\n"},
    {"missing.class.dynamic", "\n\n\t  Classe manquante : {0}\n\n\tClasse d\u00e9pendante : {1}\n\t         Chargeur : {2}\n\t    Source de code : {3}\n\t  Configuration : {4}\n\nCe chargement a \u00e9t\u00e9 lanc\u00e9 \u00e0 {5} \u00e0 l''aide de la m\u00e9thode {6}.\n"},
    {"missing.class.not.available", "La classe manquante n'est disponible \u00e0 partir d'aucune source de code ou d'aucun chargeur sur le syst\u00e8me."},
    {"missing.class.available", "La classe manquante est disponible \u00e0 partir des emplacements suivants :\n"},
    {"numbered.code.source", "\n\t{0}. Source de code : {1}\n"},
    {"code.source.not.used", "\t   Cette source de code n'est utilis\u00e9e par aucun chargeur.\n"},
    {"code.source.boot", "\t   Les classes de cette source de code doivent \u00eatre disponibles pour ce chargeur. Essayez d'effectuer le lancement avec -Dscan.boot.transfer=true.\n"},
    {"code.source.used.by", " \t   Cette source de code est disponible dans le chargeur {0}. {1}\n"},
    {"missing.class.for.name.thread.context", "Il s'agit du chargeur de contexte du thread en cours et Class.forName() a \u00e9t\u00e9 utilis\u00e9 pour charger la classe d\u00e9pendante. Si aucun chargeur n'a \u00e9t\u00e9 transmis explicitement \u00e0 Class.forName(), essayez de transmettre le r\u00e9sultat de l'appel de Thread.currentThread().getContextClassLoader().\n"},
    {"missing.class.child.loader", "Il s''agit d''un enfant du chargeur d\u00e9pendant {1}.\n"},
    {"missing.app.class.shared.loader", "Cette biblioth\u00e8que partag\u00e9e peut \u00eatre import\u00e9e par l''application \"{0}\".\n"},
    {"missing.main.class.shared.loader", "Pour rendre cette biblioth\u00e8que partag\u00e9e visible pour le chargeur \"{0}\", modifiez le descripteur de r\u00e9initialisation (boot).\n"},

    {"extension.not.satisfied", "Une d\u00e9pendance d''extension n''a pas pu \u00eatre satisfaite :\n\n\t   D\u00e9pendance : {0}\n\t       Chargeur : {1}\n\t  Source de code : {2}\n\tConfiguration : {3}\n\n"},
    {"extension.not.found", "Aucune extension portant ce nom n'a \u00e9t\u00e9 trouv\u00e9e."},
    {"extension.not.reachable", "Une extension concordante a \u00e9t\u00e9 trouv\u00e9e mais n'est pas accessible \u00e0 partir du chargeur en cours"},
    {"extension.not.reachable.non.matching", "Une extension non concordante a \u00e9t\u00e9 trouv\u00e9e mais n'est pas accessible \u00e0 partir du chargeur en cours"},
    {"extension.not.reachable.secure", "."},
    {"extension.not.reachable.non.secure", ". Trouv\u00e9e dans :\n"},
    {"extension.not.reachable.loader.order", "Une extension concordante a \u00e9t\u00e9 trouv\u00e9e mais n'est pas accessible \u00e0 partir du chargeur en cours en raison de l'ordre de recherche qu'il utilise. Cette extension est masqu\u00e9e par :\n"},
    {"extension.not.reachable.source.order", "Une extension concordante a \u00e9t\u00e9 trouv\u00e9e mais n'est pas accessible dans le chargeur en cours en raison de l'ordre de la source de code. Cette extension est masqu\u00e9e par :\n"},
    {"extension.not.reachable.existing.import", "Une extension concordante a \u00e9t\u00e9 trouv\u00e9e dans la biblioth\u00e8que partag\u00e9e"},
    {"existing.import", "{0}, mais ne sera pas visible si vous l''importez car {1} a d\u00e9j\u00e0 \u00e9t\u00e9 import\u00e9."},
    {"extension.not.reachable.import", "Une extension concordante a \u00e9t\u00e9 trouv\u00e9e dans la biblioth\u00e8que partag\u00e9e"},
    {"existing.code.source", "{0}, mais ne sera pas visible si vous l''importez. Cette extension est masqu\u00e9e par :\n"},

    {"extension.spec-version.missing", "La version de sp\u00e9cification est manquante dans :\n"},
    {"extension.vendor-id.missing", "L'ID du fournisseur d'impl\u00e9mentation est manquant dans :\n"},
    {"extension.impl-version.missing", "La version d'impl\u00e9mentation est manquante dans :\n"},
    {"extension.invalid.spec-version", "La version de sp\u00e9cification n'est pas valide dans :\n"},
    {"extension.specification.upgrade", "Mise \u00e0 niveau de sp\u00e9cification n\u00e9cessaire :\n"},
    {"extension.invalid.impl-version", "La version d'impl\u00e9mentation n'est pas valide dans :\n"},
    {"extension.implementation.upgrade", "Mise \u00e0 niveau d'impl\u00e9mentation n\u00e9cessaire \u00e0 partir de :\n"},
    {"extension.vendor.switch", "Changement de fournisseur n\u00e9cessaire :\n"},

    {"extension.description", "\n\t    Extension : {0}\n\t       Chargeur : {1}\n\t  Source de code : {2}\n\tConfiguration : {3}\n"},
    {"loader.code.source.description", "\n\t       Chargeur : {0}\n\t  Source de code : {1}\n\tConfiguration : {2}\n"},
    {"masked.extension", "\nExtension compatible :\n"},
    {"code.source.description", "\n\t  Source de code : {0}\n\tConfiguration : {1}\n"},
    {"extension.url", "\nL''extension obligatoire doit \u00eatre disponible dans {0}."},

    {"unsupported.option", "Option non prise en charge pour {0} : \"{1}\""},
    
    {"trace.usage.0", "\n" +
    "La valeur de propri\u00e9t\u00e9 \"{0}\" accepte la syntaxe suivante :\n\n" +
    "    <option>[+<option>...]\n\n" +
    "o\u00f9 <option> sp\u00e9cifie les \u00e9v\u00e9nements \u00e0 tracer, ou bien contient ''?'' ou ''help'' pour afficher\n" +
    "ce message, ou enfin ''time'', ''thread'', ''stack'' ou ''xstack'' pour annoter chacun\n" +
    "des \u00e9v\u00e9nements trac\u00e9s. Ces derniers utilisent la syntaxe suivante :\n\n" +
    "    <event>[[:<string-filter>[,<string-filter>]] | [~<pattern-filter>]]\n\n" +
    "o\u00f9 <event> peut \u00eatre :\n\n" +
    "    ''all'' pour tous les \u00e9v\u00e9nements (''none'' pour d\u00e9sactiver la fonction).\n\n" +
    "    ''class'' pour tous les \u00e9v\u00e9nements de recherche de classe. Pour des \u00e9v\u00e9nements sp\u00e9cifiques :\n\n" +
    "       class-defined\n" +
    "       class-found\n" +
    "       class-not-found\n" +
    "       class-error\n\n" +
    "    ''resource'' pour tous les \u00e9v\u00e9nements de recherche de ressource. Pour des \u00e9v\u00e9nements sp\u00e9cifiques :\n\n" +
    "       resource-found\n" +
    "       resource-not-found\n\n" +
    "    ''code-source'' pour tous les \u00e9v\u00e9nements de source de code. Pour des \u00e9v\u00e9nements sp\u00e9cifiques :\n\n" +
    "       code-source-create\n" +
    "       code-source-manifest\n" +
    "       code-source-state\n" +
    "       code-source-dependency\n" +
    "       code-source-dependency-satisfied\n" +
    "       code-source-dependency-not-satisfied\n" +
    "       code-source-destroy\n\n" +
    "    ''loader'' pour tous les \u00e9v\u00e9nements de chargeur. Pour des \u00e9v\u00e9nements sp\u00e9cifiques :\n\n" +
    "       loader-create\n" +
    "       loader-commit\n" +
    "       loader-close\n" +
    "       loader-destroy\n" +
    "       loader-finalize\n\n" +
    "Les types de filtre suivants sont pris en charge :\n\n" +
    "    1. Correspondance exacte. Fonction de trace activ\u00e9e uniquement si le nom/chemin correspond exactement \u00e0\n" +
    "       la cha\u00eene entr\u00e9e. Exemple :\n\n" +
    "           -D{0}=class:com.acme.Dynamite\n\n" +
    "       Trace le chargement de la classe \"com.acme.Dynamite\".\n\n" +
    "    2. Correspondance de pr\u00e9fixe. Semblable \u00e0 la pr\u00e9c\u00e9dente, mais vous pouvez entrer un ast\u00e9risque (*) \u00e0 la fin\n" +
    "       pour traiter la cha\u00eene entr\u00e9e comme un pr\u00e9fixe :\n\n" +
    "           -D{0}=class-not-found:com.acme.*\n\n" +
    "       Trace les \u00e9v\u00e9nements de recherche pour les classes du package \"com.acme\"\n" +
    "       qui renvoient l''erreur \"Introuvable\".\n\n" +
    "    3. Correspondance de suffixe. Semblable aux pr\u00e9c\u00e9dentes, mais vous pouvez entrer un ast\u00e9risque (*) en d\u00e9but\n" +
    "       pour traiter la cha\u00eene entr\u00e9e comme un suffixe :\n\n" +
    "           -D{0}=code-source-create:*foo.jar,*bar.jar\n\n" +
    "       Trace les \u00e9v\u00e9nements de cr\u00e9ation de source de code pour les chemins finissant par \"foo.jar\"\n" +
    "       ou \"bar.jar\".\n\n" +
    "    4. Correspondance de chargeur. Si la cha\u00eene de filtre commence par \"loader.\", la suite\n" +
    "       est trait\u00e9e comme \u00e9tant un nom de chargeur :\n\n" +
    "           -D{0}=class:loader.api\n\n" +
    "       Trace le chargement de classes par le chargeur \"api\". Cette\n" +
    "       option ne fonctionne pas comme filtre de source de code.\n\n" +
    "Le s\u00e9parateur \"~\" (au lieu de \":\") provoque l''interpr\u00e9tation du filtre comme\n" +
    "\u00e9tant une expression r\u00e9guli\u00e8re."},

    {"trace.usage.1",
    "\n" +
    "L''int\u00e9gralit\u00e9 de la sortie activ\u00e9e par la propri\u00e9t\u00e9 \"{0}\" est \u00e9crite dans le programme de\n" +
    "journalisation qui charge la classe, au niveau Level.INFO. Pour activer une sortie suppl\u00e9mentaire, r\u00e9glez le\n" +
    "niveau de journalisation avec la propri\u00e9t\u00e9 \"{1}\" :\n\n" +
    "    ''off''         Supprime tous les messages\n" +
    "    ''severe''      N''affiche que les messages de niveau Level.SEVERE\n" +
    "    ''warning''     N''affiche que les messages de niveau Level.WARNING ou sup\u00e9rieur\n" +
    "    ''info''        N''affiche que les messages de niveau Level.INFO ou sup\u00e9rieur\n" +
    "    ''config''      N''affiche que les messages de niveau Level.CONFIG ou sup\u00e9rieur (valeur par d\u00e9faut)\n" +
    "    ''fine''        N''affiche que les messages de niveau Level.FINE ou sup\u00e9rieur\n" +
    "    ''finer''       N''affiche que les messages de niveau Level.FINER ou sup\u00e9rieur\n" +
    "    ''finest''      N''affiche que les messages de niveau Level.FINEST ou sup\u00e9rieur\n" +
    "    ''all''         Affiche tous les messages\n\n" +
    "La sortie journal est g\u00e9n\u00e9ralement enregistr\u00e9e dans System.out, mais peut \u00eatre redirig\u00e9e vers un fichier :\n" +
    "entrez un chemin avec la propri\u00e9t\u00e9 \"{2}\".\n\n" +
    "La propri\u00e9t\u00e9 \"{4}\" peut servir \u00e0 nommer une sous-classe oracle.classloader.query.Query\n" +
    "ex\u00e9cut\u00e9e apr\u00e8s le d\u00e9marrage du syst\u00e8me. Le r\u00e9sultat est\n" +
    "\u00e9crit dans le programme de journalisation qui charge la classe. Pour transmettre des arguments \u00e0 l''interrogation, ajoutez\n" +
    "(arg0,arg1,...) \u00e0 la fin du nom de classe. Exemple : l''interrogation DuplicateCodeSources peut\n" +
    "\u00eatre appel\u00e9e avec l''argument \"-digest\" :\n\n" +
    "    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"\n\n" +
    "Avec les parenth\u00e8ses, vous devrez peut-\u00eatre mettre la valeur entre guillemets.\n\n" +
    "Le nom de package peut \u00eatre supprim\u00e9 pour les classes du package mentionn\u00e9.\n" +
    "Pour sp\u00e9cifier plusieurs interrogations, s\u00e9parez-les avec le signe ''+'' :\n\n" +
    "    -D{4}=DuplicateCodeSources+UnusedCodeSources\n\n" +
    "Vous pouvez aussi ex\u00e9cuter des interrogations avant de passer le contr\u00f4le \u00e0 la fonction main() du syst\u00e8me en utilisant\n" +
    "\"{3}\" au lieu de \"{4}\".\n\n" +
    "Pour voir toutes les interrogations int\u00e9gr\u00e9es, utilisez \"?\" ou \"list\" comme valeur de propri\u00e9t\u00e9.\n"}, 

    {"comparison.error", "D\u00e9tection de {0} lors de la comparaison de {1} et de {2}."},

    {"visible.ignore", "Non-prise en compte de l''entr\u00e9e {0} : la source de code {1} est d\u00e9j\u00e0 visible dans le chemin de recherche de {2}."},
    {"equal.visible", "La source de code {0} (issue de {1}) n''a pas \u00e9t\u00e9 prise en compte. Il s''agit d''une copie de {2}, qui est d\u00e9j\u00e0 visible dans le chemin de recherche du chargeur {3}."},
    {"equal.not.visible", "La source de code {0} (issue de {1}) a \u00e9t\u00e9 remplac\u00e9e. Il s''agit d''une copie de {2}, qui sera utilis\u00e9 \u00e0 sa place dans le chargeur {3}."},
    {"not.equal.visible", "La source de code {0} (issue de {1}) a le m\u00eame nom de fichier mais n''est pas identique \u00e0 {2}. Ce dernier \u00e9tant d\u00e9j\u00e0 visible dans le chemin de recherche du chargeur {3}, elle sera masqu\u00e9e si elle contient diff\u00e9rentes versions des m\u00eames classes."},
    {"not.equal.not.visible", "La source de code {0} (issue de {1}) a le m\u00eame nom de fichier que {2} mais n''est pas identique. Elle a \u00e9t\u00e9 ajout\u00e9e au chargeur {3}."},
  };

  /**
   * ListResourceBundle calls this lazily, on the first key lookup for this bundle instance, and
   * caches the resulting map. Later lookups never reach this method again, so edits to the table
   * take effect only when the class is loaded. The static array itself is returned, not a copy, so
   * a caller that wrote into a row would change the shared table. Such a change would not reach
   * bundles that have already built their map.
   */
  public Object[][] getContents() {
    // Worked counts for callers: invalid.class takes nine arguments, {0} through {8}. A leading
    // message is followed by a block of four about the invalid class and a block of four about the
    // dependent class. missing.class.dynamic takes seven, and its last two name where loading
    // began and the method used. Some values are bare fragments, such as "." for
    // extension.not.reachable.secure or headings ending in a colon and a newline. They read as
    // complete text only when joined to other messages.
    return content;
  }
}
