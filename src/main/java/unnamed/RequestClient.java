package unnamed;

/** A client of the app's Volley requests; its ErrorResponseListener drops failures. */
public class RequestClient {}
