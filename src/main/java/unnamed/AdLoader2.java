/*
 * Declares one contract: implementers provide a no-argument, no-result loadAd method.
 */
package unnamed;

public interface AdLoader2
{
    public void loadAd();
}
