// Replacement for B4A's runtime: the WebView wrapper.
package anywheresoftware.b4a.objects;

public class WebViewWrapper extends ViewWrapper<android.webkit.WebView> {
}
