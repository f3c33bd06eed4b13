/*
 * Provides the Korean texts for the remote file selection page as key/value pairs in a
 * ListResourceBundle. A request for Locale.KOREA tries ko_KR first, then this ko class, then the
 * base bundle, and getBundle caches the instance it settles on. The first lookup makes the bundle
 * read getContents once into a private map. Each later getString call is a map lookup, and misses
 * are delegated to the parent.
 */
package oracle.sysman.eml.rsc.page.rfs;

import java.util.ListResourceBundle;

/**
 * getBundle derives the ko suffix from the locale's language and creates this class reflectively.
 * It therefore has to stay public, keep this name and package, and keep a public no-argument
 * constructor. Here that constructor is the implicit one the compiler supplies.
 */
public class RfsMsg_ko extends ListResourceBundle {

    /**
     * Keys mirror the other locale classes one for one. Only the values differ, all written with
     * Unicode escapes. In MAX_FILES_LIMIT_HIT and DIR_DOESNT_EXIST the {0} slot opens the Korean
     * value, while in the Japanese class the slot for DIR_DOESNT_EXIST comes after other text.
     * Callers must therefore substitute into the looked-up pattern rather than join fixed pieces
     * themselves. The escaped double quotes in MAX_FILES_LIMIT_HIT become plain quote characters
     * in the value. CLICK_OK_AND_RELAUNCH keeps its leading space. OPERATION_TIMED_OUT is two
     * literals folded into one constant with no separator added.
     */
    static final Object[][] contents = new Object[][]{
                                                      {
                                                          "DEF_HEADER", "\uCC3E\uC544\uBCF4\uAE30 \uBC0F \uC120\uD0DD: \uD30C\uC77C \uB610\uB294 \uB514\uB809\uD1A0\uB9AC"
                                                      }, {
                                                          "PATH", "\uACBD\uB85C"
                                                      },
                                                      {
                                                          "FILE_NAME", "\uC774\uB984"
                                                      }, {
                                                          "OWNER", "\uC18C\uC720\uC790"
                                                      },
                                                      {
                                                          "GROUP", "\uADF8\uB8F9"
                                                      }, {
                                                          "SIZE", "\uD06C\uAE30(KB)"
                                                      },
                                                      {
                                                          "LAST_MODIFIED", "\uB9C8\uC9C0\uB9C9 \uC218\uC815 \uC2DC\uAC04 {0}"
                                                      }, {
                                                          "WINDOWS_MY_COMPUTER", "\uB0B4 \uCEF4\uD4E8\uD130"
                                                      },
                                                      {
                                                          "FILE_TYPE_FOLDER_UNIX", "\uB514\uB809\uD1A0\uB9AC"
                                                      }, {
                                                          "FILE_TYPE_FOLDER_WINDOWS",
                                                          "\uD30C\uC77C \uD3F4\uB354"
                                                      },
                                                      {
                                                          "FILE_TYPE_DEFAULT", "\uD30C\uC77C"
                                                      }, {
                                                          "FILE_TYPE_DOC",
                                                          "Microsoft Word \uBB38\uC11C"
                                                      },
                                                      {
                                                          "FILE_TYPE_HTML", "HTML \uD30C\uC77C"
                                                      }, {
                                                          "FILE_TYPE_JPG", "\uC774\uBBF8\uC9C0"
                                                      },
                                                      {
                                                          "FILE_TYPE_LINK", "\uB9C1\uD06C"
                                                      },
                                                      {
                                                          "FILE_TYPE_PDF", "Adobe Acrobat \uBB38\uC11C"
                                                      },
                                                      {
                                                          "FILE_TYPE_PPT", "Microsoft PowerPoint \uD504\uB9AC\uC820\uD14C\uC774\uC158"
                                                      },
                                                      {
                                                          "FILE_TYPE_TXT", "\uD14D\uC2A4\uD2B8 \uBB38\uC11C"
                                                      },
                                                      {
                                                          "FILE_TYPE_XLS", "Microsoft Excel \uC6CC\uD06C\uC2DC\uD2B8"
                                                      },
                                                      {
                                                          "FILE_TYPE_ZIP", "\uC555\uCD95\uB41C \uC544\uCE74\uC774\uBE0C"
                                                      },
                                                      {
                                                          "SPEC_CREDS_INVALID",
                                                          "\uC9C0\uC815\uD55C \uD638\uC2A4\uD2B8 \uC778\uC99D\uC11C\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4. \uC774 \uD638\uC2A4\uD2B8\uC5D0 \uB300\uD574 \uC120\uD638 \uC778\uC99D\uC11C\uB97C \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624."
                                                      },
                                                      {
                                                          "PREF_CREDS_NOT_FOUND",
                                                          "\uC9C0\uC815\uB41C \uD638\uC2A4\uD2B8 \uC778\uC99D\uC11C\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4. \uC774 \uD638\uC2A4\uD2B8\uC5D0 \uB300\uD574 \uC120\uD638 \uC778\uC99D\uC11C\uAC00 \uAD6C\uC131\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."
                                                      },
                                                      {
                                                          "NO_DIRS_FOUND", "(\uB514\uB809\uD1A0\uB9AC\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"
                                                      },
                                                      {
                                                          "NO_FILES_OR_DIRS_FOUND",
                                                          "(\uD30C\uC77C \uB610\uB294 \uB514\uB809\uD1A0\uB9AC\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"
                                                      },
                                                      {
                                                          "MAX_FILES_LIMIT_HIT",
                                                          "{0}\uAC1C\uAC00 \uB118\uB294 \uD30C\uC77C\uC774 \uD45C\uC2DC\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uBAA9\uB85D\uC744 \uC138\uBD84\uD654\uD558\uB824\uBA74 \"\uAC80\uC0C9\"\uC744 \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624."
                                                      },
                                                      {
                                                          "SEARCH_TIP", "*, % \uB610\uB294 _\uB97C \uC640\uC77C\uB4DC \uCE74\uB4DC \uBB38\uC790\uB85C \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624."
                                                      },
                                                      {
                                                          "CLICK_OK_AND_RELAUNCH",
                                                          " \uCC3D\uC744 \uB2EB\uC73C\uB824\uBA74 [\uD655\uC778]\uC744 \uB204\uB974\uC2ED\uC2DC\uC624. [\uC6D0\uACA9 \uD30C\uC77C \uC120\uD0DD\uAE30] \uD398\uC774\uC9C0\uC5D0 \uB2E4\uC2DC \uC561\uC138\uC2A4\uD558\uAE30 \uC804\uC5D0 \uD638\uCD9C \uC911\uC778 \uD398\uC774\uC9C0\uB97C \uC0C8\uB85C \uACE0\uCE58\uC2ED\uC2DC\uC624."
                                                      },
                                                      {
                                                          "OPERATION_TIMED_OUT",
                                                          "\uC791\uC5C5 \uC2DC\uAC04\uC774 \uCD08\uACFC\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uAC00\uB2A5\uD55C \uC6D0\uC778: 1) \uB514\uB809\uD1A0\uB9AC\uAC00 \uC624\uB798\uB41C NFS \uB9C8\uC6B4\uD2B8\uB97C \uAC00\uB9AC\uD0B5\uB2C8\uB2E4. " +
                                                          "2) \uB514\uB809\uD1A0\uB9AC\uAC00 \uB108\uBB34 \uB9CE\uC740 \uC218\uC758 \uD30C\uC77C(100,000\uAC1C \uC774\uC0C1)\uC744 \uD3EC\uD568\uD569\uB2C8\uB2E4."
                                                      },
                                                      {
                                                          "DIR_DOESNT_EXIST",
                                                          "{0} \uB514\uB809\uD1A0\uB9AC\uAC00 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uC774 \uD398\uC774\uC9C0\uAC00 \uB9C8\uC9C0\uB9C9\uC73C\uB85C \uD45C\uC2DC\uB41C \uC774\uD6C4 \uC0AD\uC81C\uB418\uC5C8\uC744 \uC218 \uC788\uC2B5\uB2C8\uB2E4."
                                                      }
    };

    /**
     * ListResourceBundle calls this when it first needs a key and keeps its own map afterwards.
     * Later changes to the returned array are therefore not seen by an instance that has already
     * loaded. A null key or value makes that load throw NullPointerException, and for a repeated
     * key the later pair wins.
     */
    @Override
    public Object[][] getContents() {
        // The same static array is returned on every call. All values are Strings, so getString
        // works for every key listed. A key missing here and in every parent raises
        // MissingResourceException.
        return contents;
    }
}
