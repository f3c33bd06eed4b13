/*
 * Defines the migration message keys as public string constants whose values spell out their own
 * names, so callers use a compile-checked field instead of a typed literal. The keys carry no text
 * of their own. A bundle such as OfflineDBRes maps them to messages, and its get method finds an
 * entry by comparing the key string, so a constant here and the same-named constant there select
 * the same entry. The class holds no state and has no behaviour beyond these fields.
 */
package oracle.apps.fnd.applxdf.casemig.migration.resource;

/**
 * Marked final, and with the private constructor below, the static fields are the only way to use
 * the class.
 */
public final class MigrationMessageID {
    /**
     * Each field is a static final String set from a literal, so the compiler copies its value
     * into every class that reads it. A changed value reaches callers only when they are
     * recompiled, and these fields may serve as case labels in a switch over a key.
     */
    public static final String JMIG_TAB_PTH_ERR_0001 = "JMIG_TAB_PTH_ERR_0001";
    public static final String JMIG_TAB_PTH_ERR_0002 = "JMIG_TAB_PTH_ERR_0002";
    public static final String JMIG_TAB_PTH_RES_0001 = "JMIG_TAB_PTH_RES_0001";
    public static final String JMIG_TAB_PTH_RES_0002 = "JMIG_TAB_PTH_RES_0002";
    public static final String JMIG_TAB_PTH_RES_0003 = "JMIG_TAB_PTH_RES_0003";
    public static final String JMIG_TAB_PTH_RES_0004 = "JMIG_TAB_PTH_RES_0004";
    public static final String JMIG_TAB_PTH_RES_0005 = "JMIG_TAB_PTH_RES_0005";
    public static final String JMIG_TAB_PTH_RES_0006 = "JMIG_TAB_PTH_RES_0006";
    public static final String JMIG_TAB_PTH_RES_0007 = "JMIG_TAB_PTH_RES_0007";
    public static final String JMIG_TAB_PTH_RES_0008 = "JMIG_TAB_PTH_RES_0008";
    public static final String JMIG_TAB_PTH_RES_0009 = "JMIG_TAB_PTH_RES_0009";
    public static final String JMIG_TAB_PTH_RES_0010 = "JMIG_TAB_PTH_RES_0010";
    public static final String JMIG_TAB_PTH_RES_0011 = "JMIG_TAB_PTH_RES_0011";
    public static final String JMIG_TAB_PTH_RES_0012 = "JMIG_TAB_PTH_RES_0012";
    public static final String JMIG_TAB_PTH_RES_0013 = "JMIG_TAB_PTH_RES_0013";
    public static final String JMIG_TAB_PTH_RES_0014 = "JMIG_TAB_PTH_RES_0014";
    public static final String JMIG_TAB_PTH_RES_0015 = "JMIG_TAB_PTH_RES_0015";
    public static final String JMIG_TAB_PTH_RES_0016 = "JMIG_TAB_PTH_RES_0016";
    public static final String JMIG_TAB_PTH_RES_0017 = "JMIG_TAB_PTH_RES_0017";
    public static final String JMIG_TAB_PTH_RES_0018 = "JMIG_TAB_PTH_RES_0018";
    public static final String JMIG_TAB_PTH_RES_0019 = "JMIG_TAB_PTH_RES_0019";
    /**
     * Keys match only as whole strings, so JMIG_VIEW_PTH_RES_0010 and JMIG_SEQ_PTH_RES_0010 are
     * separate keys even though their numbers coincide.
     */
    public static final String JMIG_VIEW_PTH_RES_0001 = "JMIG_VIEW_PTH_RES_0001";
    public static final String JMIG_VIEW_PTH_RES_0002 = "JMIG_VIEW_PTH_RES_0002";
    public static final String JMIG_VIEW_PTH_RES_0003 = "JMIG_VIEW_PTH_RES_0003";
    public static final String JMIG_VIEW_PTH_RES_0004 = "JMIG_VIEW_PTH_RES_0004";
    public static final String JMIG_VIEW_PTH_RES_0005 = "JMIG_VIEW_PTH_RES_0005";
    public static final String JMIG_VIEW_PTH_RES_0006 = "JMIG_VIEW_PTH_RES_0006";
    public static final String JMIG_VIEW_PTH_RES_0007 = "JMIG_VIEW_PTH_RES_0007";
    public static final String JMIG_VIEW_PTH_RES_0010 = "JMIG_VIEW_PTH_RES_0010";
    public static final String JMIG_VIEW_PTH_RES_0011 = "JMIG_VIEW_PTH_RES_0011";
    public static final String JMIG_VIEW_PTH_RES_0012 = "JMIG_VIEW_PTH_RES_0012";
    public static final String JMIG_VIEW_PTH_RES_0014 = "JMIG_VIEW_PTH_RES_0014";
    public static final String JMIG_SEQ_PTH_RES_0001 = "JMIG_SEQ_PTH_RES_0001";
    public static final String JMIG_SEQ_PTH_RES_0002 = "JMIG_SEQ_PTH_RES_0002";
    public static final String JMIG_SEQ_PTH_RES_0003 = "JMIG_SEQ_PTH_RES_0003";
    public static final String JMIG_SEQ_PTH_RES_0004 = "JMIG_SEQ_PTH_RES_0004";
    public static final String JMIG_SEQ_PTH_RES_0005 = "JMIG_SEQ_PTH_RES_0005";
    public static final String JMIG_SEQ_PTH_RES_0006 = "JMIG_SEQ_PTH_RES_0006";
    public static final String JMIG_SEQ_PTH_RES_0007 = "JMIG_SEQ_PTH_RES_0007";
    public static final String JMIG_SEQ_PTH_RES_0010 = "JMIG_SEQ_PTH_RES_0010";
    public static final String JMIG_SEQ_PTH_RES_0011 = "JMIG_SEQ_PTH_RES_0011";
    public static final String JMIG_SEQ_PTH_RES_0012 = "JMIG_SEQ_PTH_RES_0012";
    public static final String JMIG_SEQ_PTH_RES_0014 = "JMIG_SEQ_PTH_RES_0014";
    public static final String JMIG_SRC_ERR_0001 = "JMIG_SRC_ERR_0001";
    public static final String JMIG_SRC_ERR_0002 = "JMIG_SRC_ERR_0002";
    public static final String JMIG_SRC_RES_0003 = "JMIG_SRC_RES_0003";
    public static final String JMIG_SRC_RES_0016 = "JMIG_SRC_RES_0016";
    public static final String JMIG_SRC_RES_0017 = "JMIG_SRC_RES_0017";
    /**
     * JMIG_TAB_SRC_RES_00011 has five digits where its neighbours have four, and a lookup with
     * JMIG_TAB_SRC_RES_0011 is a different string, so any reference must use this exact spelling.
     */
    public static final String JMIG_TAB_SRC_RES_00011 = "JMIG_TAB_SRC_RES_00011";
    public static final String JMIG_TAB_SRC_RES_0003 = "JMIG_TAB_SRC_RES_0003";
    public static final String JMIG_TAB_SRC_RES_0004 = "JMIG_TAB_SRC_RES_0004";
    public static final String JMIG_TAB_SRC_RES_0006 = "JMIG_TAB_SRC_RES_0006";
    public static final String JMIG_TAB_SRC_RES_0007 = "JMIG_TAB_SRC_RES_0007";
    public static final String JMIG_VIEW_SRC_RES_0003 = "JMIG_VIEW_SRC_RES_0003";
    public static final String JMIG_VIEW_SRC_RES_0004 = "JMIG_VIEW_SRC_RES_0004";
    public static final String JMIG_VIEW_SRC_RES_0006 = "JMIG_VIEW_SRC_RES_0006";
    public static final String JMIG_VIEW_SRC_RES_0007 = "JMIG_VIEW_SRC_RES_0007";
    public static final String JMIG_SEQ_SRC_RES_0003 = "JMIG_SEQ_SRC_RES_0003";
    public static final String JMIG_SEQ_SRC_RES_0004 = "JMIG_SEQ_SRC_RES_0004";
    public static final String JMIG_SEQ_SRC_RES_0006 = "JMIG_SEQ_SRC_RES_0006";
    public static final String JMIG_SEQ_SRC_RES_0007 = "JMIG_SEQ_SRC_RES_0007";
    /**
     * The nine JMIG_TAB_TGT_ERR keys also appear in OfflineDBRes.contents. For example,
     * JMIG_TAB_TGT_ERR_0007 resolves to a template with placeholders {0} and {1}, so whoever
     * formats it must supply two arguments.
     */
    public static final String JMIG_TAB_TGT_ERR_0001 = "JMIG_TAB_TGT_ERR_0001";
    public static final String JMIG_TAB_TGT_ERR_0002 = "JMIG_TAB_TGT_ERR_0002";
    public static final String JMIG_TAB_TGT_ERR_0003 = "JMIG_TAB_TGT_ERR_0003";
    public static final String JMIG_TAB_TGT_ERR_0004 = "JMIG_TAB_TGT_ERR_0004";
    public static final String JMIG_TAB_TGT_ERR_0005 = "JMIG_TAB_TGT_ERR_0005";
    public static final String JMIG_TAB_TGT_ERR_0006 = "JMIG_TAB_TGT_ERR_0006";
    public static final String JMIG_TAB_TGT_ERR_0007 = "JMIG_TAB_TGT_ERR_0007";
    public static final String JMIG_TAB_TGT_ERR_0008 = "JMIG_TAB_TGT_ERR_0008";
    public static final String JMIG_TAB_TGT_ERR_0009 = "JMIG_TAB_TGT_ERR_0009";
    /**
     * The view keys are declared in the order 0001, 0006, 0005, 0008. Declaration order has no
     * effect, because each key is used only through its string value.
     */
    public static final String JMIG_VIEW_TGT_ERR_0001 = "JMIG_VIEW_TGT_ERR_0001";
    public static final String JMIG_VIEW_TGT_ERR_0006 = "JMIG_VIEW_TGT_ERR_0006";
    public static final String JMIG_VIEW_TGT_ERR_0005 = "JMIG_VIEW_TGT_ERR_0005";
    public static final String JMIG_VIEW_TGT_ERR_0008 = "JMIG_VIEW_TGT_ERR_0008";
    public static final String JMIG_SEQ_TGT_ERR_0001 = "JMIG_SEQ_TGT_ERR_0001";
    public static final String JMIG_SEQ_TGT_ERR_0006 = "JMIG_SEQ_TGT_ERR_0006";
    public static final String JMIG_SEQ_TGT_ERR_0005 = "JMIG_SEQ_TGT_ERR_0005";
    /**
     * In OfflineDBRes these three keys resolve to a schema prompt, a title and a field label, and
     * the same key strings are declared there too.
     */
    public static final String JMIG_TAB_TGT_UI_RES_0001 = "JMIG_TAB_TGT_UI_RES_0001";
    public static final String JMIG_TAB_TGT_UI_RES_0002 = "JMIG_TAB_TGT_UI_RES_0002";
    public static final String JMIG_TAB_TGT_UI_RES_0003 = "JMIG_TAB_TGT_UI_RES_0003";
    /**
     * Numbers 0001 to 0009 use four digits and 00010 to 00014 use five, so the key after
     * JMIG_TGT_UI_RES_0009 is JMIG_TGT_UI_RES_00010. A new key must copy the exact spelling its
     * bundle entry uses.
     */
    public static final String JMIG_TGT_UI_RES_0001 = "JMIG_TGT_UI_RES_0001";
    public static final String JMIG_TGT_UI_RES_0002 = "JMIG_TGT_UI_RES_0002";
    public static final String JMIG_TGT_UI_RES_0003 = "JMIG_TGT_UI_RES_0003";
    public static final String JMIG_TGT_UI_RES_0004 = "JMIG_TGT_UI_RES_0004";
    public static final String JMIG_TGT_UI_RES_0005 = "JMIG_TGT_UI_RES_0005";
    public static final String JMIG_TGT_UI_RES_0006 = "JMIG_TGT_UI_RES_0006";
    public static final String JMIG_TGT_UI_RES_0007 = "JMIG_TGT_UI_RES_0007";
    public static final String JMIG_TGT_UI_RES_0008 = "JMIG_TGT_UI_RES_0008";
    public static final String JMIG_TGT_UI_RES_0009 = "JMIG_TGT_UI_RES_0009";
    public static final String JMIG_TGT_UI_RES_00010 = "JMIG_TGT_UI_RES_00010";
    public static final String JMIG_TGT_UI_RES_00011 = "JMIG_TGT_UI_RES_00011";
    public static final String JMIG_TGT_UI_RES_00012 = "JMIG_TGT_UI_RES_00012";
    public static final String JMIG_TGT_UI_RES_00013 = "JMIG_TGT_UI_RES_00013";
    public static final String JMIG_TGT_UI_RES_00014 = "JMIG_TGT_UI_RES_00014";
    public static final String JMIG_PTH_RES_0040 = "JMIG_PTH_RES_0040";

    /**
     * Their texts in OfflineDBRes are fragments, one ending in a comma and one with no subject, so
     * neither reads as a whole message on its own.
     */
    public static final String FK_NOT_CONSTRUCT_0 = "FK_NOT_CONSTRUCT_0";
    public static final String FK_NOT_CONSTRUCT_1 = "FK_NOT_CONSTRUCT_1";

    public static final String PROJECT_SELECT = "PROJECT_SELECT";

    public static final String FK_CROSS_REF_0 = "FK_CROSS_REF_0";
    public static final String FK_CROSS_REF_1 = "FK_CROSS_REF_1";
    /**
     * INFO resolves to text ending in a colon and two spaces, and REF_TABLE to text ending in a
     * colon, so a value appended straight after either needs no separator.
     */
    public static final String INFO = "INFO";
    public static final String REF_TABLE = "REF_TABLE";

    /**
     * Declaring this constructor private stops Java from adding a default public one, so new
     * MigrationMessageID() does not compile outside this class.
     */
    private MigrationMessageID() {
    }
} /* MigrationMessageID */
