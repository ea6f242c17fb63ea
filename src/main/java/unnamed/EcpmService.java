/*
 * Two string getters, with no length or charset rule set here.
 */
package unnamed;

/** The service that holds the key and IV with which eCPM data is encrypted. */
public interface EcpmService {
    String getKey();

    String getIv();
}
