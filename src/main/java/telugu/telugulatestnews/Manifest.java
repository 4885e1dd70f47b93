/*
 * Exposes the package's C2D_MESSAGE permission name as a constant.
 */
package telugu.telugulatestnews;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="telugu.telugulatestnews.permission.C2D_MESSAGE";
    }
}
