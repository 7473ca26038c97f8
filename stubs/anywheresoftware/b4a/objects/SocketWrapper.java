// Replacement for the B4A Network library's SocketWrapper: only its ServerSocketWrapper, for the device's IP.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.Collections;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		private ServerSocket socket;

		public void Initialize(BA ba, int port, String eventName) throws IOException {
			if (socket != null)
				socket.close();
			socket = new ServerSocket(port);
		}

		/** The first non-loopback IPv4 address, else "127.0.0.1" (no network). */
		public String GetMyIP() throws SocketException {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
				for (InetAddress a : Collections.list(ni.getInetAddresses()))
					if (a instanceof Inet4Address && !a.isLoopbackAddress())
						return a.getHostAddress();
			return "127.0.0.1";
		}
	}
}
