// Replacement for B4A's runtime: the Spinner wrapper.
package anywheresoftware.b4a.objects;

public class SpinnerWrapper extends ViewWrapper<android.widget.Spinner> {
}
