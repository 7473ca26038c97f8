// Replacement for the B4A StringUtils library: only the measure of a text's height.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height of text laid out in tv's paint and line spacing, at its layout width (else its width) less padding. */
	public int MeasureMultilineTextHeight(TextView tv, String text) {
		int width = tv.getLayoutParams().width > 0 ? tv.getLayoutParams().width : tv.getWidth();
		width -= tv.getPaddingLeft() + tv.getPaddingRight();
		return StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width)
				.setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier()).setIncludePad(tv.getIncludeFontPadding()).build().getHeight();
	}
}
