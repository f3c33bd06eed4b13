/*
 * Supplies the Japanese text for the host-credentials page keys; ResourceBundle.getBundle selects
 * it for Japanese locales by the _ja suffix and resolves any key missing here through the parent
 * chain, ending at the base HcrMsg.
 */
package oracle.sysman.eml.rsc.page.hcr;

import java.util.ListResourceBundle;

public class HcrMsg_ja extends ListResourceBundle 
{
	/**
	 * No setup is needed here: the inherited ListResourceBundle machinery pulls the rows from
	 * getContents when a value is first requested.
	 */
	public HcrMsg_ja() 
	{
		super();
	}

    /**
     * Returns the same static array on every call; the bundle builds its lookup map from it once
     * and answers later getString calls from that map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Every value is written entirely as Unicode escapes, each one a single UTF-16 code unit, so
     * the file is pure ASCII and compiles identically under any source encoding. Keys are the same
     * HcrMsgID constants as in the other locales, so callers need no Japanese-specific code; to
     * change a message, edit its escapes and keep its key.
     */
    static final Object[][] contents = {
       {HcrMsgID.HOST_CREDS, "\u30db\u30b9\u30c8\u8cc7\u683c\u8a3c\u660e"},
        {HcrMsgID.PAGE_INSTRUC_DEF, "\u30db\u30b9\u30c8\u8cc7\u683c\u8a3c\u660e\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
        {HcrMsgID.PAGE_INSTRUC_SWITCH_USER, "\u30db\u30b9\u30c8\u8cc7\u683c\u8a3c\u660e\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u512a\u5148\u8cc7\u683c\u8a3c\u660e\u3092\u4f7f\u7528\u3059\u308b\u304b\u3001\u3053\u306e\u30db\u30b9\u30c8\u306e\u512a\u5148\u8cc7\u683c\u8a3c\u660e\u3092\u30aa\u30fc\u30d0\u30fc\u30e9\u30a4\u30c9\u3057\u307e\u3059\u3002"},
        {HcrMsgID.USE_PREF_CRED, "\u512a\u5148\u8cc7\u683c\u8a3c\u660e\u306e\u4f7f\u7528"},
        {HcrMsgID.PREF_CRED_TYPE, "\u8cc7\u683c\u8a3c\u660e\u306e\u30bf\u30a4\u30d7"},
        {HcrMsgID.PREF_CRED_LEVEL_NORMAL, "\u6a19\u6e96"},
        {HcrMsgID.PREF_CRED_LEVEL_PRIV, "\u6a29\u9650"},
        {HcrMsgID.OVERRIDE_PREF_CRED, "\u512a\u5148\u8cc7\u683c\u8a3c\u660e\u306e\u4e0a\u66f8\u304d"},
        {HcrMsgID.HOST_USERNAME, "\u30e6\u30fc\u30b6\u30fc\u540d"},
        {HcrMsgID.HOST_PASSWORD, "\u30d1\u30b9\u30ef\u30fc\u30c9"},
        {HcrMsgID.SAVE_AS_PREF_CREDS, "\u512a\u5148\u8cc7\u683c\u8a3c\u660e\u3068\u3057\u3066\u4fdd\u5b58"},
        {HcrMsgID.LOGIN, "\u30ed\u30b0\u30a4\u30f3"},
        {HcrMsgID.SHOW_PREF_CREDS, "\u512a\u5148\u8cc7\u683c\u8a3c\u660e\u306e\u8868\u793a"},
        {HcrMsgID.EMPTY_USERNAME, "\u30db\u30b9\u30c8\u306e\u30e6\u30fc\u30b6\u30fc\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"},
        {HcrMsgID.EMPTY_PASSWORD, "\u30db\u30b9\u30c8\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"},
        {HcrMsgID.INVALID_PREF_CREDS, "\u512a\u5148\u8cc7\u683c\u8a3c\u660e\u304c\u6b63\u3057\u304f\u69cb\u6210\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u30db\u30b9\u30c8\u30fb\u30e6\u30fc\u30b6\u30fc\u540d\u307e\u305f\u306f\u30db\u30b9\u30c8\u30fb\u30d1\u30b9\u30ef\u30fc\u30c9\u304cNULL\u3067\u3059\u3002"},
        {HcrMsgID.CRED_CHK_FAILED, "\u6307\u5b9a\u3057\u305f\u30db\u30b9\u30c8\u8cc7\u683c\u8a3c\u660e\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093\u3002"},
        {HcrMsgID.SAVE_AS_PREF_FAILED, "\u30db\u30b9\u30c8\u30fb\u30e6\u30fc\u30b6\u30fc\u540d\u3068\u30db\u30b9\u30c8\u30fb\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u512a\u5148\u8cc7\u683c\u8a3c\u660e\u3068\u3057\u3066\u4fdd\u5b58\u3067\u304d\u307e\u305b\u3093\u3002"}
	};
}
