// Replacement for B4A's runtime: the ProgressBar wrapper.
package anywheresoftware.b4a.objects;

public class ProgressBarWrapper extends ViewWrapper<android.widget.ProgressBar> {
}
