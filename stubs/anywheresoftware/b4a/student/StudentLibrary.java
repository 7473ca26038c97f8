// Replacement for the B4A StudentLibrary: a view's screenshot, and a plain stand-in for its flashlight (the torch through CameraManager).
package anywheresoftware.b4a.student;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.IOException;

public class StudentLibrary {
	/** Draws v into a bitmap of its size and writes it as PNG to the file path. */
	public Bitmap getScreenShot(View v, String file) throws IOException {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return b;
	}

	/** Turns on the torch of the first camera that has a flash. */
	public void TurnOnFlashLight(BA ba) {
		CameraManager cm = (CameraManager) ba.context.getSystemService(Context.CAMERA_SERVICE);
		try {
			for (String id : cm.getCameraIdList()) {
				if (Boolean.TRUE.equals(cm.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
					cm.setTorchMode(id, true);
					return;
				}
			}
		} catch (CameraAccessException e) {
			ba.setLastException(e);
		}
	}
}
