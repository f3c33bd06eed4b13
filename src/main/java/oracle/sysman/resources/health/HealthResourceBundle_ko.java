/*
 * Supplies the Korean text for the health pages as a ListResourceBundle: one static table of
 * key/value string pairs, which the base class reads through getContents the first time a key is
 * looked up and then serves by key. ResourceBundle.getBundle picks this class for a Korean locale
 * because of its _ko suffix, and a key absent here is looked up in whatever parent bundle
 * getBundle chains to. Nothing changes after the class loads, and every value is a String literal.
 * Some values carry numbered {n} placeholders that a caller fills by index.
 */
package oracle.sysman.resources.health;

import java.util.ListResourceBundle;

/**
 * Declares no fields of its own beyond the static table. Being public with the implicit public
 * no-arg constructor is what lets ResourceBundle.getBundle create it by reflection.
 * ListResourceBundle builds its lookup map from getContents once per instance, so every later
 * getString on the same bundle is a plain map read.
 */
public class HealthResourceBundle_ko extends ListResourceBundle
{
  /**
   * The base class calls this once, when it first needs a key, and copies each pair into its own
   * map. A key that appears twice in the table resolves to the later entry: OMS_DETAILS,
   * METRIC_NOT_AVAILABLE and HOME_ERROR_LABEL each appear twice. Each inner array must be a String
   * key followed by a non-null value; a null key or value makes building that map throw
   * NullPointerException, and a non-String key fails the cast.
   */
  public Object[][] getContents() {
        // Hands back the shared static array itself, not a copy, so a change to one of its
        // elements would show in any bundle instance built after it. The static initializer has
        // already filled the field when the class loaded, so the result is never null.
        return contents;
  }

  /**
   * Entries split across lines with + are joined by the compiler into one constant string, so the
   * spaces at the ends of the pieces matter: a piece ending in a space followed by the next piece
   * leaves exactly one gap. Values with {n} are patterns in MessageFormat's numbered style, filled
   * by index rather than by where they sit in the text. For SUCC_DUP_TARGET_RELOCATE, arguments
   * (a, b, c) render as b(c) and then a, while ERROR_DUP_TARGET_COMMON_MSG needs five arguments,
   * {0} through {4}. Unit values such as FILES, SECONDS, MINUTES, HOURS and STEPS start with a
   * space, so 12 followed directly by the MINUTES value keeps a gap.
   */
  static final Object[][] contents =
    {
      { "OMS_AND_REP", "\uad00\ub9ac \uC11C\uBE44\uC2A4 \uBC0F \uC800\uC7A5\uC18C" },// {MANDATORY}
      { "HOME", "\uAC1C\uC694" },// {MANDATORY}
      { "REP_OP", "\uC800\uC7A5\uC18C \uC791\uC5C5" },// {MANDATORY}
      { "MGMT_SERV", "Management Service"},// {MANDATORY}
      { "MGMT_SERVICE", "\uad00\ub9ac \uC11C\uBE44\uC2A4:" },// {MANDATORY}
      { "MGMT_SERVICE_LABEL",  "\uad00\ub9ac \uC11C\uBE44\uC2A4" },// {MANDATORY}
      { "SYSTEM_ERROR", "\uC624\uB958" },// {MANDATORY}
      { "AGENTS", "\uC5D0\uC774\uC804\uD2B8" },// {MANDATORY}
      // Page Title
      { "TAB_LABEL", "\uad00\ub9ac \uC2DC\uC2A4\uD15C" },// {MANDATORY}
      //duplicate target pages
      { "DUP_TARGET_LABEL", "\uC911\uBCF5 \uB300\uC0C1"  },// {MANDATORY}
      //metric error
      { "METRIC_ERROR_LABEL", "\uCE21\uC815 \uB2E8\uC704 \uC624\uB958" },// {MANDATORY}
      // OMS detail page
      { "OMS_DETAIL_LINK", "OMS \uC138\uBD80 \uC815\uBCF4" },// {MANDATORY}
      { "OMS_DETAILS", "{0} OMS \uC138\uBD80 \uC815\uBCF4" },// {MANDATORY}
      { "METRIC_NOT_AVAILABLE",  "\uCE21\uC815 \uB2E8\uC704\uB97C \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uC74C"  },// {MANDATORY}
      // Missing oemrep page
      { "NO_OEMREP_TARGET", "\uC815\uC758\uB41C Enterprise Manager \uC800\uC7A5\uC18C " +
         "\uB300\uC0C1 \uC5C6\uC74C" },// {MANDATORY}

      // Page description
      { "HOME_DESCRIPTION",
         "\uC774 \uD398\uC774\uC9C0\uC5D0\uC11C\uB294 Enterprise Manager \uC0C1\uD0DC \uAC1C\uC694\uB97C \uD45C\uC2DC\uD569\uB2C8\uB2E4." },// {MANDATORY}
      { "REP_OPS_DESCRIPTION",
        "\uC774 \uD398\uC774\uC9C0\uC5D0\uC11C\uB294 \uC800\uC7A5\uC18C DBMS \uC791\uC5C5\uC758 \uC0C1\uD0DC \uBC0F \uC131\uB2A5\uC744 \uD45C\uC2DC\uD569\uB2C8\uB2E4." },// {MANDATORY}
      { "SERVICES_DESCRIPTION",
        "\uC774 \uD398\uC774\uC9C0\uC5D0\uC11C\uB294 Management Service\uC640 \uD574\uB2F9 \uAD6C\uC131 " +
         "\uC694\uC18C\uC758 \uC0C1\uD0DC \uBC0F \uC131\uB2A5\uC744 \uD45C\uC2DC\uD569\uB2C8\uB2E4." },// {MANDATORY}
      { "OMS_DETAILS_DESCRIPTION",
        "\uC774 \uD398\uC774\uC9C0\uC5D0\uC11C\uB294 \uC120\uD0DD\uD55C Management Service\uC5D0 \uB300\uD55C " +
         "\uC138\uBD80 \uC815\uBCF4\uB97C \uD45C\uC2DC\uD569\uB2C8\uB2E4." },// {MANDATORY}
      { "DUP_TARGET_DESCRIPTION",
         "\uC911\uBCF5 \uB300\uC0C1 \uC624\uB958\uB97C \uD574\uACB0\uD558\uB824\uBA74 \uCDA9\uB3CC \uC5D0\uC774\uC804\uD2B8\uC5D0\uC11C " +
         "\uC911\uBCF5 \uB300\uC0C1\uC758 \uC774\uB984\uC744 \uBC14\uAFB8\uC5B4\uC57C \uD569\uB2C8\uB2E4. '\uCDA9\uB3CC " +
         "\uC5D0\uC774\uC804\uD2B8' \uB9C1\uD06C\uB97C \uC120\uD0DD\uD558\uBA74 \uD574\uB2F9 \uC5D0\uC774\uC804\uD2B8\uB85C " +
         "\uC774\uB3D9\uD558\uC5EC \uD544\uC694\uD55C \uBCC0\uACBD \uC791\uC5C5\uC744 \uC218\uD589\uD560 \uC218 " +
         "\uC788\uC2B5\uB2C8\uB2E4. \uCDA9\uB3CC \uB300\uC0C1\uC774 \uC5D0\uC774\uC804\uD2B8\uC778 \uACBD\uC6B0 \uC911\uBCF5 " +
         "\uC5D0\uC774\uC804\uD2B8\uAC00 \uC11C\uB85C \uB2E4\uB978 \uD3EC\uD2B8 \uB610\uB294 \uD638\uC2A4\uD2B8 \uC774\uB984\uC744 " +
         "\uC0AC\uC6A9\uD558\uB3C4\uB85D \uD3B8\uC9D1\uD574\uC57C \uD569\uB2C8\uB2E4."} ,// {MANDATORY}

      // Section Headers and Errors
      { "OMS_DETAILS_ERROR_LABEL", "Management Service {0}\uC5D0 \uB300\uD55C " +
        "\uC624\uB958" },// {MANDATORY}
      { "REP_OP_ERROR_LABEL", "DBMS \uC791\uC5C5 \uC624\uB958" },// {MANDATORY}
      { "HOME_ERROR_LABEL", "\uC624\uB958" },// {MANDATORY}
      // Split strings
      { "AVAILABILITY", "\uAC00\uC6A9\uC131(%)" },// {MANDATORY}
      { "AVAILABILITY_TIP", "(\uCD5C\uADFC 24\uC2DC\uAC04)"  },// {MANDATORY}
      { "OF", "/" },// {MANDATORY}
      // Error messages
      { "ERROR_INVALID_NUMBER",  "\uBD80\uC801\uD569\uD55C \uC22B\uC790 \uD615\uC2DD" },// {MANDATORY}
      { "ERROR_INVALID_OMS", "OMS {0}\uC774(\uAC00) \uC874\uC7AC\uD558\uC9C0 " +
        "\uC54A\uC74C" },// {MANDATORY}
      // Other Labels
      { "JOBS_TABLE_HEADER_1", "DBMS \uC791\uC5C5 \uC774\uB984" },// {MANDATORY}
      { "JOBS_TABLE_HEADER_2", "\uC0C1\uD0DC" },// {MANDATORY}
      { "JOBS_TABLE_HEADER_3", "\uB9C8\uC9C0\uB9C9 \uC624\uB958" },// {MANDATORY}
      { "JOBS_TABLE_HEADER_4", "\uCC98\uB9AC\uB7C9" },// {MANDATORY}
      { "JOBS_TABLE_HEADER_5", "\uCC98\uB9AC \uC2DC\uAC04(%)(\uCD5C\uADFC " +
        "\uC2DC\uAC04)" },// {MANDATORY}
      { "JOBS_TABLE_HEADER_6", "\uB2E4\uC74C \uBC88 \uC2E4\uD589 \uC77C\uC815" },// {MANDATORY}
      { "JOBS_TABLE_HEADER_7", "\uB9C8\uC9C0\uB9C9 \uC2E4\uD589 \uC77C\uC815" },// {MANDATORY}
      { "OMS_TABLE_HEADER_1", "\uC774\uB984" },// {MANDATORY}
      { "OMS_TABLE_HEADER_2", "\uC0C1\uD0DC" },// {MANDATORY}
      { "OMS_TABLE_HEADER_3",  "\uB9C8\uC9C0\uB9C9 \uC624\uB958"  },// {MANDATORY}
      { "OMS_TABLE_HEADER_4", "\uB85C\uB354 \uCC98\uB9AC\uB7C9" },// {MANDATORY}
      { "OMS_TABLE_HEADER_5",  "\uCD1D \uB85C\uB354 \uB7F0\uD0C0\uC784(\uCD5C\uADFC " +
        "\uC2DC\uAC04)"  },// {MANDATORY}
      { "OMS_TABLE_HEADER_6", "\uB85C\uB4DC \uBCF4\uB958 \uC911\uC778 \uD30C\uC77C" },// {MANDATORY}
      { "OMS_TABLE_HEADER_7", "\uB85C\uB4DC \uB514\uB809\uD1A0\uB9AC" },// {MANDATORY}
      { "OMS_TABLE_HEADER_8", "\uB85C\uB4DC\uD560 \uAC00\uC7A5 \uC624\uB798\uB41C " +
        "\uD30C\uC77C(\uBD84)" },// {MANDATORY}
      { "HOME_NOTIF_HEADER_1", "\uD1B5\uC9C0 \uBC29\uC2DD" },// {MANDATORY}
      { "HOME_NOTIF_HEADER_2", "\uB300\uAE30\uC5F4\uC5D0 \uC788\uC74C" },// {MANDATORY}
      { "HOME_NOTIF_HEADER_3", "\uD3C9\uADE0 \uC804\uB2EC \uC2DC\uAC04(\uBC00\uB9AC\uCD08)"
          },// {MANDATORY}
      { "HOME_NOTIF_HEADER_4", "\uD3C9\uADE0 \uCD1D \uC804\uB2EC \uC2DC\uAC04(\uBC00\uB9AC\uCD08)" },// {MANDATORY}
      { "HOME_NOTIF_HEADER_5", "\uBC31\uB85C\uADF8" },// {MANDATORY}
      { "HOME_ALERTS_HEADER_1", "\uB300\uC0C1 \uC774\uB984" },// {MANDATORY}
      { "HOME_ALERTS_HEADER_2", "\uB300\uC0C1 \uC720\uD615" },// {MANDATORY}
      { "HOME_ALERTS_HEADER_3", "\uCE21\uC815 \uB2E8\uC704 \uC774\uB984" },// {MANDATORY}
      { "HOME_ALERTS_HEADER_4", "\uC2EC\uAC01\uB3C4" },// {MANDATORY}
      { "HOME_ALERTS_HEADER_5", "\uACBD\uBCF4 \uD2B8\uB9AC\uAC70 \uC2DC\uAC04" },// {MANDATORY}
      { "HOME_ALERTS_HEADER_6", "\uAC12" },// {MANDATORY}
      { "HOME_ALERTS_HEADER_7", "\uCD5C\uC885 \uD655\uC778 \uC2DC\uAC04" },// {MANDATORY}
      { "HOME_ERRORS_HEADER_1", "\uAD6C\uC131 \uC694\uC18C \uC720\uD615" },// {MANDATORY}
      { "HOME_ERRORS_HEADER_2", "\uC5D0\uC774\uC804\uD2B8" },// {MANDATORY}
      { "HOME_ERRORS_HEADER_3", "\uC2DC\uAC04 \uAE30\uB85D" },// {MANDATORY}
      { "HOME_ERRORS_HEADER_4",  "\uB808\uBCA8"  },// {MANDATORY}
      { "HOME_ERRORS_HEADER_5",  "\uC624\uB958 \uD14D\uC2A4\uD2B8" },// {MANDATORY}
      // duplicate targets table headers
      { "DUP_TARGET_HEADER_1", "\uB0B4\uBD80 \uB300\uC0C1 \uC774\uB984" },// {MANDATORY}
      { "DUP_TARGET_HEADER_2", "\uB0B4\uBD80 \uB300\uC0C1 \uC720\uD615" },// {MANDATORY}
      { "DUP_TARGET_HEADER_3", "\uB300\uC0C1 \uD45C\uC2DC \uC774\uB984" },// {MANDATORY}
      { "DUP_TARGET_HEADER_4", "\uB300\uC0C1 \uD45C\uC2DC \uC720\uD615" },// {MANDATORY}
      { "DUP_TARGET_HEADER_5", "\uBAA8\uB2C8\uD130\uB9C1 \uC5D0\uC774\uC804\uD2B8" },// {MANDATORY}
      { "DUP_TARGET_HEADER_6", "\uCDA9\uB3CC \uC5D0\uC774\uC804\uD2B8" },// {MANDATORY}
      { "DUP_TARGET_HEADER_7",  "\uAC10\uC9C0\uB41C \uC2DC\uAC04"  },// {MANDATORY}
      { "DUP_TARGET_HEADER_8",  "\uD574\uACB0\uB41C \uC2DC\uAC04"  },// {MANDATORY}

      // metric error table headers
      { "METRIC_ERRORS_HEADER_1", "\uB300\uC0C1" },// {MANDATORY}
      { "METRIC_ERRORS_HEADER_2", "\uC720\uD615" },// {MANDATORY}
      { "METRIC_ERRORS_HEADER_3", "\uCE21\uC815 \uB2E8\uC704" },// {MANDATORY}
      { "METRIC_ERRORS_HEADER_4", "\uC218\uC9D1 \uC2DC\uAC04 \uAE30\uB85D" },// {MANDATORY}
      { "METRIC_ERRORS_HEADER_5", "\uBA54\uC2DC\uC9C0" },// {MANDATORY}
      // other frags
      { "OMS_DETAILS", "{0} OMS \uC138\uBD80 \uC815\uBCF4" },// {MANDATORY}
      { "UNKNOWN_OMS", "\uC54C \uC218 \uC5C6\uB294 \uAD00\uB9AC \uC11C\uBE44\uC2A4"},// {MANDATORY}
      { "TOTAL_ERRORS", "\uCD1D \uC624\uB958"  },// {MANDATORY}
      { "REPOSITORY_HOST", "\uC800\uC7A5\uC18C \uD638\uC2A4\uD2B8" },// {MANDATORY}
      { "REPOSITORY_HOSTS", "\uC800\uC7A5\uC18C \uD638\uC2A4\uD2B8" },// {MANDATORY}
      { "HOST", "\uD638\uC2A4\uD2B8" },// {MANDATORY}
      { "HOSTS", "\uD638\uC2A4\uD2B8" },// {MANDATORY}
      { "REPOSITORY_SIZE", "\uC800\uC7A5\uC18C \uD06C\uAE30" },// {MANDATORY}
      { "NUMBER_OF_TARGETS", "\uB300\uC0C1" },// {MANDATORY}
      { "NUMBER_OF_ADMINISTRATORS", "\uAD00\uB9AC\uC790" },// {MANDATORY}
      { "OUTSTANDING_ALERTS", "\uACBD\uBCF4" },// {MANDATORY}
      { "RELATED_ALERTS", "\uAD00\uB828 \uACBD\uBCF4" },// {MANDATORY}
      { "RELATED_ERRORS",  "\uAD00\uB828 \uCE21\uC815 \uB2E8\uC704 \uC624\uB958"
          },// {MANDATORY}
      { "GENERAL",  "\uC77C\uBC18 \uC0AC\uD56D"  },// {MANDATORY}
      { "STATUS", "\uC0C1\uD0DC" },// {MANDATORY}
      { "LOADER", "\uB85C\uB354" },// {MANDATORY}
      { "LOADER_THROUGHPUT", "\uB85C\uB354 \uCC98\uB9AC\uB7C9(\uCD08\uB2F9 " +
        "\uB808\uCF54\uB4DC)" },// {MANDATORY}
      { "LOADER_PROCESSING", "\uB85C\uB354 \uCC98\uB9AC" },// {MANDATORY}
      { "LOADER_DIRECTORY", "\uB85C\uB354 \uB514\uB809\uD1A0\uB9AC" },// {MANDATORY}
      { "DATA_PENDING_LOAD", "\uB85C\uB4DC \uBCF4\uB958 \uC911\uC778 \uD30C\uC77C" },// {MANDATORY}
      { "OLDEST_FILE",  "\uB85C\uB4DC\uD560 \uAC00\uC7A5 \uC624\uB798\uB41C "
              + "\uD30C\uC77C"  },// {MANDATORY}
      { "NOTIFICATION_BACKLOG", "\uD3C9\uADE0 \uD1B5\uC9C0 \uBC31\uB85C\uADF8" },// {MANDATORY}
      { "NOTIFICATIONS_DELIVERED",  "\uC804\uB2EC\uB41C \uD1B5\uC9C0"
          },// {MANDATORY}
      { "NOTIFICATIONS_DELIVERED_TIP", "\uC9C0\uB09C 10\uBD84 \uB3D9\uC548"
          },// {MANDATORY}
      { "AVERAGE_TIP", "\uCD5C\uADFC 10\uBD84\uAC04 \uD3C9\uADE0" },// {MANDATORY}
      { "REP_OP_TIP",  "\uCC98\uB9AC\uB7C9\uC740 \uCD5C\uADFC 10\uBD84\uAC04\uC744 "
              + "\uC0D8\uD50C\uB9C1\uD558\uC5EC \uD3C9\uADE0\uC774 \uACC4\uC0B0\uB429\uB2C8\uB2E4. "
              +  "\uCC98\uB9AC \uC2DC\uAC04\uC740 \uCD5C\uADFC 10\uBD84\uAC04\uC744 "
              +  "\uC0D8\uD50C\uB9C1\uD558\uC5EC \uACC4\uC0B0\uB41C \uC791\uC5C5 \uC2E4\uD589 " +
              		  "\uC2DC\uAC04\uC785\uB2C8\uB2E4."  },// {MANDATORY}
      { "NOTIFICATION_DELIVERY", "\uD3C9\uADE0 \uD1B5\uC9C0 \uC804\uB2EC \uC2DC\uAC04 "  },// {MANDATORY}
      { "START_TIME", "\uC2DC\uC791 \uC2DC\uAC04" },// {MANDATORY}
      { "BACKLOG", "\uBC31\uB85C\uADF8" },// {MANDATORY}
      { "PROCESSING", "\uCC98\uB9AC" },// {MANDATORY}
      { "THROUGHPUT", "\uCD08\uB2F9 \uCC98\uB9AC\uB7C9" },// {MANDATORY}
      { "FILES", " \uD30C\uC77C" },// {MANDATORY}
      { "SECONDS", " \uCD08" },// {MANDATORY}
      { "MINUTES", " \uBD84" },// {MANDATORY}
      { "HOURS", " \uC2DC\uAC04" },// {MANDATORY}
      { "RECORDS_PER_SECOND", " \uCD08\uB2F9 \uB808\uCF54\uB4DC" },// {MANDATORY}
      { "REPOSITORY_DATABASE", "\uC800\uC7A5\uC18C \uB370\uC774\uD130\uBCA0\uC774\uC2A4"}, // {MANDATORY}
      { "REPOSITORY_DATABASES", "\uC800\uC7A5\uC18C \uB370\uC774\uD130\uBCA0\uC774\uC2A4"}, // {MANDATORY}
      { "DATABASE", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4"  },// {MANDATORY}
      { "DATABASES", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4"  },// {MANDATORY}
      { "METRIC_NOT_AVAILABLE",  "\uCE21\uC815 \uB2E8\uC704\uB97C \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uC74C"  },// {MANDATORY}
      { "JOB_DISPATCHER", "\uC791\uC5C5 \uD560\uB2F9\uC790" },// {MANDATORY}
      { "STEPS_PER_SEC", " \uCD08\uB2F9 \uB2E8\uACC4" },// {MANDATORY}
      { "STEPS", " \uB2E8\uACC4" },// {MANDATORY}
      { "LOADER_DESCRIPTION",  "\uB85C\uB354\uB294 Management Service\uC758 "
              + "\uC77C\uBD80\uB85C, Management Agent\uC5D0\uC11C \uC218\uC2E0\uD55C "
              +  "\uCE21\uC815 \uB2E8\uC704 \uB370\uC774\uD130\uB97C \uCC98\uB9AC\uD558\uC5EC "
              + "Management Repository" + "\uB85C " + "\uB85C\uB4DC\uD569\uB2C8\uB2E4."  },// {MANDATORY}
      { "DISPATCHER_DESCRIPTION",  "\uC791\uC5C5 \uD560\uB2F9\uC790\uB294 \uB2E4\uB978 "
              + "\uC5D0\uC774\uC804\uD2B8 \uAC04\uC5D0 \uC791\uC5C5\uC744 \uC704\uC784\uD568"  },// {MANDATORY}
      { "HOME_ERROR_LABEL", "\uC624\uB958" },// {MANDATORY}
      { "NO_ERRORS", "\uC624\uB958 \uC5C6\uC74C" },// {MANDATORY}
      { "NO_ALERTS",  "\uD604\uC7AC \uC704\uAE30 \uB610\uB294 " +
              "\uACBD\uACE0 \uACBD\uBCF4 \uC5C6\uC74C"  },// {MANDATORY}

      // buttons and links
      { "FOR", " for " },// {MANDATORY}
      { "SORT", "\uC815\uB82C" },// {MANDATORY}
      { "REFRESH", "\uC0C8\uB85C \uACE0\uCE68 " },// {MANDATORY}
      { "SEARCH", "\uAC80\uC0C9" },// {MANDATORY}
      { "VIEW_ALL_METRICS",  "\uBAA8\uB4E0 \uCE21\uC815 "
              + "\uB2E8\uC704 \uBCF4\uAE30"  },// {MANDATORY}
      { "EDIT_METRIC_THRESHOLDS",  "\uCE21\uC815 \uB2E8\uC704 \uC784\uACC4\uAC12 "
              + "\uD3B8\uC9D1"  },// {MANDATORY}
      { "LOAD_DIR_TIP",
         "\ub85c\ub354 \ub514\ub809\ud1a0\ub9ac\ub97c \ubcc0\uacbd\ud558\ub824\uba74 Management Service\ub97c \uc2e4\ud589 \uc911\uc778 \uc2dc\uc2a4\ud15c\uc758 $ORACLE_HOME/sysman/config/emoms.properties\uc5d0\uc11c ReceiveDir \ud56d\ubaa9\uc744 \uc124\uc815\ud558\uac70\ub098 \ubcc0\uacbd\ud558\uc2ed\uc2dc\uc624." },
      { "IAS", "Application Server" },
      { "OC4J", "OC4J \uc778\uc2a4\ud134\uc2a4" },
      { "TARGET_DEL_TIP",
         "\uc811\uc18d\ud560 \uc218 \uc5c6\ub294 \uc5d0\uc774\uc804\ud2b8\ub97c \uac00\uc9c4 \ub300\uc0c1\uc5d0 \ub300\ud574\uc11c\ub294 \"\uac15\uc81c \uc0ad\uc81c\"\ub9cc \uc120\ud0dd\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc774 \uc635\uc158\uc740 \uc5d0\uc774\uc804\ud2b8\uac00 \ub354 \uc774\uc0c1 \uc791\ub3d9\ud558\uc9c0 \uc54a\uc544 \ub300\uc0c1 \uc0ad\uc81c\ub97c \uc644\ub8cc\ud560 \uc218 \uc5c6\uc744 \uacbd\uc6b0\uc5d0\ub9cc \uc0ac\uc6a9\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "OMS_DEL_TIP",
         "\uc791\ub3d9 \uc911\uc9c0 \uc0c1\ud0dc\uc778 \uad00\ub9ac \uc11c\ube44\uc2a4\ub9cc \uc0ad\uc81c\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uad00\ub9ac \uc11c\ube44\uc2a4\ub97c \uc885\ub8cc\ud558\ub824\uba74 \uad00\ub9ac \uc11c\ube44\uc2a4\ub97c \uc2e4\ud589 \uc911\uc778 \uc2dc\uc2a4\ud15c\uc5d0 \ub85c\uadf8\uc778\ud558\uc5ec \"emctl stop oms\" \uba85\ub839\uc744 \uc0ac\uc6a9\ud558\uc2ed\uc2dc\uc624." },
      { "OOB_TIP",
         "\ud1b5\uc9c0\ub294 \ubaa8\ub4e0 \uad00\ub9ac \uc11c\ube44\uc2a4 \ub610\ub294 \uc800\uc7a5\uc18c \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub41c \uacbd\uc6b0\uc5d0 \uc804\uc1a1\ub429\ub2c8\ub2e4. \uae30\ubcf8\uc801\uc73c\ub85c \uc804\uc790 \uba54\uc77c\uc740 SYSMAN \uacc4\uc815\uc5d0 \ub300\ud574 \uc9c0\uc815\ub41c \uc804\uc790 \uba54\uc77c \uc8fc\uc18c\ub85c \uc804\uc1a1\ub418\uc9c0\ub9cc, \ud544\uc694\uc5d0 \ub530\ub77c \uc774 \ub3d9\uc791\uc740 \uc0ac\uc6a9\uc790\uac00 \uc815\uc758\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." },
      { "RELATED_LINK", "\uad00\ub828 \ub9c1\ud06c " },
      { "TABLESPACES", "\ud14c\uc774\ube14\uc2a4\ud398\uc774\uc2a4" },
      { "REP_DETAILS", "\uc800\uc7a5\uc18c \uc138\ubd80 \uc815\ubcf4" },
      { "SPACE_USED", "\uc0ac\uc6a9\ub41c \uacf5\uac04" },
      { "TOTAL_SPACE", "\ucd1d \uacf5\uac04" },
      { "DELETE", "\uc0ad\uc81c" },
      { "FORCE_DELETE", "\uac15\uc81c \uc0ad\uc81c" },
      { "CPU_USE", "CPU \uc0ac\uc6a9\ub7c9(%)" },
      { "MEMORY_USE", "\uba54\ubaa8\ub9ac \uc0ac\uc6a9\ub7c9(MB)" },
      { "JAVA_MEM_USE", "\ud799 \uc0ac\uc6a9\ub7c9(MB)" },
      { "UPLOAD_SPACE", "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \uc5c5\ub85c\ub4dc \ub514\ub809\ud1a0\ub9ac \uacf5\uac04(%)" },
      { "LOADER_PROC", "\ub85c\ub354 \ucc98\ub9ac(\uc9c0\ub09c \uc2dc\uac04\uc5d0 \ub300\ud55c \ucd08)" },
      { "JOB_BACKLOG", "\uc791\uc5c5 \ubc31\ub85c\uadf8(\ub2e8\uacc4)" },
      { "JOB_THROUGHPUT", "\ucc98\ub9ac\ub7c9(\ucd08\ub2f9 \ub2e8\uacc4)" },
      { "METRIC_COL_ERR", "\uce21\uc815 \ub2e8\uc704 \uc218\uc9d1 \uc624\ub958" },
      { "LOADER_GRAPH_LABEL", "\ub85c\ub354 \ucc98\ub9ac\ub7c9(\ucd08\ub2f9 \ub808\ucf54\ub4dc)" },
      { "LOADER_GRAPH_Y_AXIS_LABEL", "\ucd08\ub2f9 \ub808\ucf54\ub4dc" },
      { "LOADER_BACKLOG_GRAPH_LABEL", "\ub85c\ub354 \ubc31\ub85c\uadf8(\ud30c\uc77c)" },
      { "NOTIF_GRAPH_Y_AXIS_LABEL", "\ud1b5\uc9c0" },
      { "NOTIF_GRAPH_LABEL", "\ud1b5\uc9c0 \ubc31\ub85c\uadf8(\ud1b5\uc9c0)" },
      { "LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL", "\ud30c\uc77c" },
      { "MILLISECONDS", "\ubc00\ub9ac\ucd08" },
      { "RECORDS", "\ub808\ucf54\ub4dc" },
      { "WEBSITE_MINING", "\uc77c\ubc18 \uc0ac\uc6a9\uc790 \uc751\ub2f5 \uc2dc\uac04 \uc218\uc9d1" },
      { "WEB_CACHE", "\uc6f9 \uce90\uc2dc" },
      { "WEB_SITES", "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8" },
      { "NO_WEBSITES",
         "\uc774 \uc5d0\uc774\uc804\ud2b8\uc5d0\uc11c \ubaa8\ub2c8\ud130\ud558\ub294 \uc6f9 \uc0ac\uc774\ud2b8\uac00 \uc774 \uce90\uc2dc\ub97c \uc0ac\uc6a9\ud558\uc9c0 \uc54a\uc74c" },
      { "WEBSITE_MINING_DESC",
         "\uc774 \ub370\uc774\ud130\ub294 \uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc758 \ub9ac\uc18c\uc2a4 \ud65c\uc6a9\ub960 \ubc0f \uc77c\ubc18 \uc0ac\uc6a9\uc790 \uc751\ub2f5 \uc2dc\uac04\uc744 \ub098\ud0c0\ub0c5\ub2c8\ub2e4. \ud14c\uc774\ube14\uc740 \uc774 \uc5d0\uc774\uc804\ud2b8\uc5d0\uc11c \ubaa8\ub2c8\ud130\ud558\ub294 \uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc5d0 \ub300\ud574 \ub9c8\uc9c0\ub9c9\uc73c\ub85c \uc218\uc9d1\ub41c \ub370\uc774\ud130\ub97c \ud3ec\ud568\ud569\ub2c8\ub2e4." },
      { "WEBCACHE_AGENTS_TABLE_HEADER_1", "\uc6f9 \uce90\uc2dc" },
      { "WEBCACHE_AGENTS_TABLE_HEADER_2", "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8" },
      { "WEBCACHE_AGENTS_TABLE_HEADER_3", "\ub85c\uadf8 \ud589 \uc218" },
      { "WEBCACHE_AGENTS_TABLE_HEADER_4", "\ucd9c\ub825 \ud589 \uc218" },
      { "WEBCACHE_AGENTS_TABLE_HEADER_5", "\ucd9c\ub825 \ud398\uc774\uc9c0 \uc218" },
      { "WEBCACHE_AGENTS_TABLE_HEADER_6", "\ucd1d \ud398\uc774\uc9c0 \uc218" },
      { "WEBCACHE_AGENTS_TABLE_HEADER_7", "\uc2e4\ud589 \uc2dc\uc791 \uc2dc\uac04" },
      { "WEBCACHE_AGENTS_TABLE_HEADER_8", "\uc2e4\ud589 \uc885\ub8cc \uc2dc\uac04" },
      { "WEBCACHE_AGENTS_TABLE_HEADER_9", "\ub85c\uadf8 \uc2dc\uc791 \uc2dc\uac04" },
      { "WEBCACHE_AGENTS_TABLE_HEADER_10", "\ub85c\uadf8 \uc885\ub8cc \uc2dc\uac04" },
      { "WEBCACHE_AGENTS_TABLE_HEADER_11", "CPU \uc0ac\uc6a9 \uc2dc\uac04(\ucd08)" },
      { "RELATED_LINKS", "\uad00\ub828 \ub9c1\ud06c" },
      { "PURGE_ERRORS_BUTTON_LABEL", "\ubaa8\ub4e0 \uc624\ub958 \uc0ad\uc81c" },
      { "CONFIRM_HEADER_1", "\ubaa8\ub4e0 \uc624\ub958 \uc0ad\uc81c \ud655\uc778" },
      { "CONFIRM_MESSAGE_1",
         "\uc624\ub958 \uba54\uc2dc\uc9c0\ub97c \ubaa8\ub450 \uc0ad\uc81c\ud558\uaca0\uc2b5\ub2c8\uae4c? \uc774 \uc791\uc5c5\uc740 \ucde8\uc18c\ud560 \uc218 \uc5c6\uc73c\uba70 \uc624\ub958\ub294 \uc601\uad6c\uc801\uc73c\ub85c \uc0ad\uc81c\ub429\ub2c8\ub2e4." },
      { "CONFIRM_HEADER_2", "{0} \uc624\ub958 \uc0ad\uc81c \ud655\uc778" },
      { "CONFIRM_MESSAGE_2",
         "\uc774\ub7ec\ud55c \uc624\ub958 \uba54\uc2dc\uc9c0\ub97c \uc0ad\uc81c\ud558\uaca0\uc2b5\ub2c8\uae4c? \uc774 \uc791\uc5c5\uc740 \ucde8\uc18c\ud560 \uc218 \uc5c6\uc73c\uba70 \uc624\ub958\ub294 \uc601\uad6c\uc801\uc73c\ub85c \uc0ad\uc81c\ub429\ub2c8\ub2e4." },
      { "CONFIRM_HEADER_3", "{0} \uad00\ub9ac \uc11c\ube44\uc2a4 \uc0ad\uc81c \ud655\uc778" },
      { "CONFIRM_MESSAGE_3",
         "\uc774 \uad00\ub9ac \uc11c\ube44\uc2a4\ub97c \uc0ad\uc81c\ud558\uaca0\uc2b5\ub2c8\uae4c? \uc774 \uc791\uc5c5\uc740 \ucde8\uc18c\ud560 \uc218 \uc5c6\uc73c\uba70 \uc624\ub958\ub294 \uc601\uad6c\uc801\uc73c\ub85c \uc0ad\uc81c\ub429\ub2c8\ub2e4." },
      { "CONFIRM_HEADER_4", "\ub300\uc0c1 \uc774\ub984 \uc0ad\uc81c \ud655\uc778: {0}, \uc720\ud615: {1}" },
      { "CONFIRM_MESSAGE_4", "\uc774 \ub300\uc0c1\uc744 \uac15\uc81c\ub85c \uc0ad\uc81c\ud558\uaca0\uc2b5\ub2c8\uae4c?" },
      { "CONFIRM_HEADER_5", "\ubaa8\ub2c8\ud130\ub9c1 \uc5d0\uc774\uc804\ud2b8 \ubcc0\uacbd \ud655\uc778" },
      { "CONFIRM_MESSAGE_5",
          "{2}({3})\uC5D0 \uB300\uD55C \uBAA8\uB2C8\uD130\uB9C1 \uC5D0\uC774\uC804\uD2B8\uB97C " +
       "{0}\uC5D0\uC11C {1}(\uC73C)\uB85C \uBCC0\uACBD\uD558\uACA0\uC2B5\uB2C8\uAE4C?" },// {MANDATORY}
      { "CONFIRM_RELOCATE_TARGETS_5",  "\uC774 \uC791\uC5C5\uC740 {0}\uC5D0\uC11C " +
        "{1}(\uC73C)\uB85C {2} \uB300\uC0C1\uC744 \uC7AC\uBC30\uCE58\uD569\uB2C8\uB2E4."  },// {MANDATORY}
      { "LOADER_DIR_SPACE", "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \uc5c5\ub85c\ub4dc \ub514\ub809\ud1a0\ub9ac \uacf5\uac04(%)" },
      { "SESSION_COUNT", "\ud65c\uc131 \uc800\uc7a5\uc18c \uc138\uc158" },
      { "CLIENT_SESSION_COUNT", "\ud65c\uc131 \uad00\ub9ac \uc11c\ube44\uc2a4 \uc800\uc7a5\uc18c \uc138\uc158" },
      { "UPLOAD_PORT", "\uc5c5\ub85c\ub4dc \ud3ec\ud2b8" },
      { "UPLOAD_PORT_UNDEFINED", "\uc5c5\ub85c\ub4dc \ud3ec\ud2b8\uac00 \uc815\uc758\ub418\uc9c0 \uc54a\uc74c" },
      { "SECURE_UPLOAD_PORT", "\ubcf4\uc548 \uc5c5\ub85c\ub4dc \ud3ec\ud2b8" },
      { "SECURE_UPLOAD_PORT_UNDEFINED", "\ubcf4\uc548 \uc5c5\ub85c\ub4dc \ud3ec\ud2b8\uac00 \uc815\uc758\ub418\uc9c0 \uc54a\uc74c" },
      { "ERROR", "\uc624\ub958" },
      { "WARN", "\uacbd\uace0" },
      { "INFO", "\uc815\ubcf4" },
      { "DEBUG", "\ub514\ubc84\uae45 \uc815\ubcf4" },
      { "NA", "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c" },
      { "RELATED_ALERT_TIP",
         "\uc774\ub7ec\ud55c \uacbd\uace0\ub294 \uad00\ub9ac \uc11c\ube44\uc2a4 \ud638\uc2a4\ud2b8, \uc800\uc7a5\uc18c\ub97c \ud3ec\ud568\ud558\ub294 \ub370\uc774\ud130\ubca0\uc774\uc2a4, \uad00\ub9ac \uc11c\ube44\uc2a4\ub97c \ud638\uc2a4\ud2b8\ud558\ub294 Application Server \ubc0f OC4J \uc778\uc2a4\ud134\uc2a4, \uc800\uc7a5\uc18c\ub97c \ubaa8\ub2c8\ud130\ud558\ub294 Management Agent \uc911 \ud558\ub098\ub97c \ub300\uc0c1\uc73c\ub85c \ud569\ub2c8\ub2e4." },
      { "RELATED_ERRORS_TIP",
         "\uc774\ub7ec\ud55c \uce21\uc815 \ub2e8\uc704 \uc624\ub958\ub294 Management Service \ud638\uc2a4\ud2b8, \uc800\uc7a5\uc18c\ub97c \ud3ec\ud568\ud558\ub294 \ub370\uc774\ud130\ubca0\uc774\uc2a4, Management Service\ub97c \ud638\uc2a4\ud2b8\ud558\ub294 Application Server \ubc0f OC4J \uc778\uc2a4\ud134\uc2a4, \uc800\uc7a5\uc18c\ub97c \ubaa8\ub2c8\ud130\ud558\ub294 Management Agent \uc911 \ud558\ub098\ub97c \ub300\uc0c1\uc73c\ub85c \ud569\ub2c8\ub2e4." },
      { "ANALYZE", "\uc720\uc9c0 \uad00\ub9ac(\ubd84\uc11d)" },
      { "ROLLUP", "\ub864\uc5c5" },
      { "PERF_ROLLUP", "\uc77c\ubc18 \uc0ac\uc6a9\uc790 \uc131\ub2a5 \ub864\uc5c5" },
      { "SET_ADAPTIVE_THRESHOLDS", "\uc801\uc751 \uce21\uc815 \ub2e8\uc704 \uc784\uacc4\uac12 \uc124\uc815" },
      { "COMPUTE_METRIC_BASELINE_STATISTICS", "\uce21\uc815 \ub2e8\uc704 \uae30\uc900 \uc694\uc18c \ud1b5\uacc4 \uacc4\uc0b0" },
      { "BCN_AVAIL", "\uc2e0\ud638 \uac00\uc6a9\uc131 \uacc4\uc0b0" },
      { "RTROLLUP", "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \uc77c\ubc18 \uc0ac\uc6a9\uc790 \ub370\uc774\ud130 \ub864\uc5c5" },
      { "EMD_COLLECTION", "\uc800\uc7a5\uc18c \uce21\uc815 \ub2e8\uc704" },
      { "JOB_PURGE", "\uc791\uc5c5 \ube44\uc6b0\uae30" },
      { "PURGE_POLICIES", "\ube44\uc6b0\uae30 \uc815\ucc45" },
      { "EMD_NOTIFICATION_SEVERITIES", "\ud1b5\uc9c0 \uac80\uc0ac" },
      { "EMD_NOTIFICATION_DELIVERY", "\ud1b5\uc9c0 \uc804\ub2ec" },
      { "AGENT_STATUS_MARKER", "\uc5d0\uc774\uc804\ud2b8 \ud551" },
      { "SQL_EVAL", "SQL \ud3c9\uac00" },
      { "SEV_EVAL", "\uc870\ud569 \ub300\uc0c1 \uac00\uc6a9\uc131 \uacc4\uc0b0" },
      { "END_TO_END", "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 OC4J \ub370\uc774\ud130 \ub864\uc5c5" },
      { "RCA_PURGE", "\uadfc\ubcf8 \uc6d0\uc778 \ubd84\uc11d \ube44\uc6b0\uae30" },
      { "CLEAR_EXPIRED_SUPPRESSIONS", "\ub9cc\uae30\ub41c \uc228\uae40 \ud574\uc81c" },
      { "DELETED_TARGETS_LABEL", "\uc0ad\uc81c\ub418\ub294 \ub300\uc0c1" },
      { "DELETED_TARGETS_HEADER_1", "\ub300\uc0c1 \uc774\ub984" },
      { "DELETED_TARGETS_HEADER_2", "\ub300\uc0c1 \uc720\ud615" },
      { "DELETED_TARGETS_HEADER_3", "\uc5d0\uc774\uc804\ud2b8 URL" },
      { "DELETED_TARGETS_HEADER_4", "\uc2dc\uac04 \uc0ad\uc81c\uac00 \uc81c\ucd9c\ub428" },
      { "DELETED_TARGETS_HEADER_5", "\uc2dc\uac04 \uc0ad\uc81c\uac00 \uc644\ub8cc\ub428" },
      { "DELETED_TARGETS_HEADER_6", "\ub9c8\uc9c0\ub9c9 \uac31\uc2e0 \uc2dc\uac04" },
      { "DELETED_TARGETS_DESCRIPTION",
         "\ub2e4\uc74c \ub300\uc0c1\uc740 \uc0ad\uc81c\ub418\ub294 \uc911\uc785\ub2c8\ub2e4. \uc0ad\uc81c\uac00 \uc644\ub8cc\ub418\uc5b4\uc57c \ub300\uc0c1 \uc774\ub984/\ub300\uc0c1 \uc720\ud615\uc744 \uc7ac\uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." },
      { "TARGETS_NOT_UPLOADING_LABEL", "\ub370\uc774\ud130\ub97c \uc5c5\ub85c\ub4dc\ud558\uc9c0 \uc54a\uc740 \ub300\uc0c1" },
      { "TARGETS_NOT_UPLOADING_HEADER_1", "\ub300\uc0c1 \uc774\ub984" },
      { "TARGETS_NOT_UPLOADING_HEADER_2", "\ub300\uc0c1 \uc720\ud615" },
      { "TARGETS_NOT_UPLOADING_HEADER_3", "\uc5d0\uc774\uc804\ud2b8 URL" },
      { "TARGETS_NOT_UPLOADING_HEADER_4", "\ub9c8\uc9c0\ub9c9 \uc5c5\ub85c\ub4dc \uc2dc\uac04" },
      { "TARGETS_NOT_UPLOADING_DESCRIPTION",
         "\ub2e4\uc74c \ub300\uc0c1\uc740 \uc801\uc5b4\ub3c4 \uc9c0\ub09c \ub450 \uc2dc\uac04 \ub3d9\uc548 \ub370\uc774\ud130\ub97c \uc5c5\ub85c\ub4dc\ud558\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4." },
      { "NOT_COMPLETED", "\uc0ad\uc81c\uac00 \uc644\ub8cc\ub418\uc9c0 \uc54a\uc74c" },
      { "NO_DELETED_TARGETS", "\ud604\uc7ac \uc0ad\uc81c \uc911\uc778 \ub300\uc0c1 \uc5c6\uc74c" },
      { "NO_UNRESPONSIVE_TARGETS", "\ud604\uc7ac \uc751\ub2f5 \uc5c6\ub294 \ub300\uc0c1 \uc5c6\uc74c" },
      { "INFO_NOT_AVAILABLE", "\uc815\ubcf4\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc74c" },
      { "NOT_RESOLVED", "\ubd84\uc11d\ub418\uc9c0 \uc54a\uc74c" },
      { "ALL_LEVELS", "\ubaa8\ub4e0 \ub808\ubca8" },
      { "ALL_COMPONENTS", "\ubaa8\ub4e0 \uad6c\uc131 \uc694\uc18c" },
      { "SEVERITY_GRAPH_LABEL", "\uac80\uc0ac\ub41c \ud1b5\uc9c0" },
      { "SEVERITY_GRAPH_Y_AXIS_LABEL", "\ucd08\ub2f9 \ub808\ucf54\ub4dc" },
      { "REP_OPS_TABLE_HEADER", "\uc800\uc7a5\uc18c DBMS \uc791\uc5c5 \uc0c1\ud0dc" },
      { "UI_LOAD_GRAPH_LABEL", "Enterprise Manager \ud398\uc774\uc9c0 \uc801\uc911\ub960" },
      { "UI_LOAD_GRAPH_Y_AXIS_LABEL", "\ud398\uc774\uc9c0 \uc801\uc911\ub960(\uc2dc\uac04)" },
      { "SESSIONS_GRAPH_LABEL", "\uc800\uc7a5\uc18c \uc138\uc158" },
      { "SESSIONS_GRAPH_Y_AXIS_LABEL", "\uac1c\uc218" },
      { "SESSIONS_GRAPH_TIP", "10\ubd84 \uac04\uaca9\uc73c\ub85c \uc0d8\ud50c\ub9c1\ub429\ub2c8\ub2e4." },
      { "EMAIL", "\uc804\uc790 \uba54\uc77c" },
      { "OSCMD", "OS \uba85\ub839" },
      { "PLSQL", "PL/SQL \ud504\ub85c\uc2dc\uc800" },
      { "SNMP", "SNMP \ud2b8\ub7a9" },
      { "JAVA", "JAVA \ucf5c\ubc31" },
      { "RCA", "RCA \uc791\uc5c5" },
      { "NOTIF_METHODS_TABLE_HEADER", "\ud1b5\uc9c0 \ubc29\uc2dd \uc131\ub2a5" },
      { "NOTIF_METHODS_TABLE_TIP",
         "'\uc804\ub2ec \uc2dc\uac04'\uc774\ub780 OMS \ubc0f \uc800\uc7a5\uc18c\uc758 \ucc98\ub9ac \uc2dc\uac04\uc785\ub2c8\ub2e4. '\ucd1d \uc804\ub2ec \uc2dc\uac04'\uc774\ub780 \uc5d0\uc774\uc804\ud2b8\uc5d0\uc11c \ub370\uc774\ud130\ub97c \uc218\uc9d1\ud55c \uc2dc\uac04\ubd80\ud130 OMS\uc640 \uc800\uc7a5\uc18c\uc5d0\uc11c \ub370\uc774\ud130 \ucc98\ub9ac\ub97c \uc644\ub8cc\ud55c \uc2dc\uac04\uae4c\uc9c0\uc758 \ucd1d \uc2dc\uac04\uc785\ub2c8\ub2e4." },
      { "DUP_TARGET_RELOCATE", "\uBAA8\uB2C8\uD130\uB9C1 \uC5D0\uC774\uC804\uD2B8 " +
                               "\uBCC0\uACBD" },// {MANDATORY}


      { "ERROR_DUP_TARGET_COMMON_MSG", "{0}({1})\uC744(\uB97C) {2}\uC5D0\uC11C " +
        "{3}(\uC73C)\uB85C \uC7AC\uBC30\uCE58\uD558\uB294 \uC911 \uC624\uB958\uAC00 " +
        "\uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. {4}" }// {MANDATORY}

     ,{ "ERROR_DUP_TARGET_RELOCATE",
          "{2}({3})\uC5D0 \uB300\uD55C \uBAA8\uB2C8\uD130\uB9C1 \uC5D0\uC774\uC804\uD2B8\uB97C " +
          "{0}\uC5D0\uC11C {1}(\uC73C)\uB85C \uBCC0\uACBD\uD558\uB294 \uC911 " +
         "\uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."}  // {MANDATORY}

     ,{ "SUCC_DUP_TARGET_RELOCATE",
            "{1}({2})\uC5D0 \uB300\uD55C \uBAA8\uB2C8\uD130\uB9C1 \uC5D0\uC774\uC804\uD2B8\uAC00 " +
            "\uC131\uACF5\uC801\uC73C\uB85C {0}(\uC73C)\uB85C \uBCC0\uACBD\uB418\uC5C8\uC2B5\uB2C8\uB2E4." }  // {MANDATORY}

     ,{ "ERR_DUP_SOURCE_SAME_AS_TARGET",
            "\uC18C\uC2A4 \uC5D0\uC774\uC804\uD2B8 {0}\uC774(\uAC00) \uB300\uC0C1 " +
          "\uC5D0\uC774\uC804\uD2B8 {1}\uACFC(\uC640) \uB3D9\uC77C\uD569\uB2C8\uB2E4." }  // {MANDATORY}
     ,{ "ERR_DUP_SOURCE_DOES_NOT_MONITOR_TARGET",
            "\uC18C\uC2A4 \uC5D0\uC774\uC804\uD2B8 {0}(\uC774)\uAC00 {1}\uC744(\uB97C) " +
         "\uBAA8\uB2C8\uD130\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." }  // {MANDATORY}

     ,{ "ERR_DUP_NO_PRIV_TO_RELOCATE",
           "\uC774 \uC791\uC5C5\uC744 \uC218\uD589\uD558\uB824\uBA74 \uC6B4\uC601\uC790 " +
           "\uAD8C\uD55C\uC774 \uD544\uC694\uD569\uB2C8\uB2E4." }  // {MANDATORY}
     ,{ "ERR_DUP_AGENT_VERSION_INCOMPATIBLE",
           "{0} \uC5D0\uC774\uC804\uD2B8\uB294 {1}\uACFC(\uC640) " +
            "\uD638\uD658\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." }  // {MANDATORY}
     ,{ "ERR_DUP_CLUSTER_TARGET",
          "{0} \uB300\uC0C1\uC740 \uB2E4\uC911 \uC5D0\uC774\uC804\uD2B8\uC5D0 " +
          "\uC758\uD574 \uBAA8\uB2C8\uD130\uB418\uBBC0\uB85C \uC7AC\uBC30\uCE58\uD560 " +
          "\uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }  // {MANDATORY}
     ,{ "ERR_DUP_SAVE_TGT_ERR",
          "\uB300\uC0C1\uC744 {0}\uC5D0 \uC800\uC7A5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. " +
          "\uC5D0\uC774\uC804\uD2B8\uAC00 \uC791\uB3D9 \uC911\uC778\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624." }  // {MANDATORY}
     ,{ "ERR_DUP_MOVE_BLKOUT_ERR",
          "\uC77C\uC2DC \uC911\uB2E8\uC744 {0}\uC5D0 \uC804\uC1A1\uD560 \uC218 " +
          "\uC5C6\uC2B5\uB2C8\uB2E4. \uC5D0\uC774\uC804\uD2B8\uAC00 \uC791\uB3D9 \uC911\uC778\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624." }  // {MANDATORY}
     ,{ "ERR_DUP_MOVE_COLLECTIONS_ERR",
          "\uC218\uC9D1\uC744 {0}\uC5D0 \uC804\uC1A1\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. " +
         "\uC5D0\uC774\uC804\uD2B8\uAC00 \uC791\uB3D9 \uC911\uC778\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624." }  // {MANDATORY}

     ,{ "ERR_COMM_ERR",
          "{0}({1})\uC744(\uB97C) {2}\uC5D0\uC11C {3}(\uC73C)\uB85C " +
          "\uC7AC\uBC30\uCE58\uD558\uB294 \uC911 \uD1B5\uC2E0 \uC624\uB958\uAC00 " +
         "\uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. \uB300\uC0C1 \uC5D0\uC774\uC804\uD2B8\uAC00 " +
          "\uC791\uB3D9 \uC911\uC778\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624." }  // {MANDATORY}

     //labels etc
     ,{ "ALERTS_TABLE_SUMMARY",  "\uACBD\uBCF4 \uD14C\uC774\uBE14"  }

     ,{ "RELATED_ALERTS_TABLE_SUMMARY",  "\uAD00\uB828 \uACBD\uBCF4 \uD14C\uC774\uBE14"
        }

     ,{ "ERRORS_TABLE_SUMMARY", "\uC624\uB958 \uD14C\uC774\uBE14" }
     };
}
