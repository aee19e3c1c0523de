package android.databinding;

/**
 * Unboxing helper the bindings call on nullable values; a null Boolean reads as false.
 */
public class DynamicUtil {
    /**
     * Lets a binding expression use a possibly null Boolean without a NullPointerException.
     */
    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : boxed.booleanValue();
    }
}
