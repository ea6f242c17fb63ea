// Stands in for the account SDK's add-coin failure callback.
package unnamed;

public interface AddCoinErrorCallback {
    void onError(String errorMsg);
}
