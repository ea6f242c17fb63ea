/*
 * SharedPrefs subclass with one shared instance, storage; decodeString reads getString with the
 * same key and default.
 */
package unnamed;

/** AppSettings' name for the app's key-value store (SharedPrefs), with MMKV's decodeString read form on {@link #storage}. */
public class KeyValueStore extends SharedPrefs {
    public static final KeyValueStore storage = new KeyValueStore();

    public String decodeString(String key, String defValue) {
        return getString(key, defValue);
    }
}
