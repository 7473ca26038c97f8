// Replacement for the B4A RandomAccessFile library's CountingStreams: an output stream that counts what passes through it.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingStreams {
	public static class CountingOutput extends AbsObjectWrapper<OutputStream> {
		public void Initialize(OutputStream out) {
			setObject(new Counter(out));
		}

		/** Bytes written so far; safe to read from another thread. */
		public long getCount() {
			return ((Counter) getObject()).count;
		}

		/** Closes the underlying stream; any later write fails with an IOException. */
		public void Close() throws IOException {
			getObject().close();
		}
	}

	private static class Counter extends FilterOutputStream {
		volatile long count;
		volatile boolean closed;

		Counter(OutputStream out) {
			super(out);
		}

		@Override
		public void write(int b) throws IOException {
			write(new byte[] {(byte) b}, 0, 1);
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			if (closed)
				throw new IOException("Stream closed");
			out.write(b, off, len);
			count += len;
		}

		@Override
		public void close() throws IOException {
			closed = true;
			out.close();
		}
	}
}
