/*
 * Reads the new junk-clean switch from SharedPrefs; it is off unless true was stored.
 */
package unnamed

/** The new junk-clean mode, kept as a setting; while it is on the widgets refresh every 30 s. */
object NewJunkCleanManger {
    fun isEnabled() = SharedPrefs.getBoolean("KEY_NEW_JUNK_CLEAN_ENABLED", false)
}
