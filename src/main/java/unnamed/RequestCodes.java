package unnamed;

/** Request codes of screens opened for a result. */
public class RequestCodes {
    /** Opening or granting access to a file or folder. */
    public static final int REQUEST_CODE = 1001;
}
