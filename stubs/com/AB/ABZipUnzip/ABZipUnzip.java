// Replacement for the B4A ABZipUnzip library: unzips with java.util.zip.
package com.AB.ABZipUnzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ABZipUnzip {
	/** Extracts every entry of zipFile under destDir, making folders as needed. */
	public void ABUnzip(String zipFile, String destDir) throws IOException {
		try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
			for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
				File f = new File(destDir, e.getName());
				if (e.isDirectory()) {
					f.mkdirs();
					continue;
				}
				f.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(f)) {
					zin.transferTo(out);
				}
			}
		}
	}
}
