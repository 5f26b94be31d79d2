/*
 * Lists the event kinds a trace record can carry. SYSTEM_BEHAVIORS_ constants cover app and
 * account flows, and USER_BEHAVIORS_ constants cover user actions. Each constant overrides
 * behaviorsName to return a lowercase string, which callers use in place of the Kotlin constant
 * name.
 */
package com.hp.torderio.trace

enum class BehaviorTypes {

    SYSTEM_BEHAVIORS_LAUNCH {
        override fun behaviorsName(): String {
            return "launch"
        }
    },
    SYSTEM_BEHAVIORS_LOGIN {
        override fun behaviorsName(): String {
            return "login"
        }
    },
    SYSTEM_BEHAVIORS_CREATE {
        override fun behaviorsName(): String {
            return "create"
        }
    },
    SYSTEM_BEHAVIORS_PROFILE {
        override fun behaviorsName(): String {
            return "profile"
        }
    },
    SYSTEM_BEHAVIORS_RELOGIN {
        override fun behaviorsName(): String {
            return "relogin"
        }
    },
    SYSTEM_BEHAVIORS_FORGET_PASSWORD {
        override fun behaviorsName(): String {
            return "forget_password"
        }
    },
    SYSTEM_BEHAVIORS_RECAPTCHA_VERIFY {
        override fun behaviorsName(): String {
            return "recaptcha_verify"
        }
    },
    /**
     * The user-action constants start here. Their strings carry no group prefix, so a value from
     * behaviorsName alone does not show whether it came from the system group or the user group.
     */
    USER_BEHAVIORS_VIEW {
        override fun behaviorsName(): String {
            return "view"
        }
    },
    USER_BEHAVIORS_CLICK {
        override fun behaviorsName(): String {
            return "click"
        }
    },
    USER_BEHAVIORS_ALERT {
        override fun behaviorsName(): String {
            return "alert"
        }
    },
    USER_BEHAVIORS_SEARCH_CLICK {
        override fun behaviorsName(): String {
            return "search_click"
        }
    },
    USER_BEHAVIORS_SHARE {
        override fun behaviorsName(): String {
            return "share"
        }
    },
    USER_BEHAVIORS_LIKE {
        override fun behaviorsName(): String {
            return "like"
        }
    },
    USER_BEHAVIORS_REFRESH {
        override fun behaviorsName(): String {
            return "refresh"
        }
    },
    USER_BEHAVIORS_UNLIKE {
        override fun behaviorsName(): String {
            return "unlike"
        }
    },
    USER_BEHAVIORS_COLLECT {
        override fun behaviorsName(): String {
            return "collect"
        }
    },
    USER_BEHAVIORS_UNCOLLECT {
        override fun behaviorsName(): String {
            return "uncollect"
        }
    },
    USER_BEHAVIORS_APP_UPDATE_PROCESS {
        override fun behaviorsName(): String {
            return "app_update_process"
        }
    },
    /**
     * The semicolon after this last constant ends the constant list, so new constants go before
     * it, separated by commas.
     */
    USER_BEHAVIORS_EXCEPTION {
        override fun behaviorsName(): String {
            return "exception"
        }
    };


    /**
     * Every constant must override this, so a new constant without a body will not compile. In
     * each case the string is the constant name with its SYSTEM_BEHAVIORS_ or USER_BEHAVIORS_
     * prefix dropped and lowercased. For example, USER_BEHAVIORS_SEARCH_CLICK gives
     * "search_click".
     */
    abstract fun behaviorsName(): String

}
