package com.mibenia.paysdk.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils {
	
	public static String getLocalIpAddress() {
		String strIPAddress = "127.0.0.1";
		try {
			// Interface order decides the result: the method returns on the first matching
			// address, and IPv6 addresses are always skipped.
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {

				NetworkInterface nif = en.nextElement();

				for (Enumeration<InetAddress> enumAddr = nif
						.getInetAddresses(); enumAddr.hasMoreElements();) {

					InetAddress inetAddress = enumAddr.nextElement();

					if (!inetAddress.isLoopbackAddress()
							&& (inetAddress instanceof Inet4Address)) {
						strIPAddress = inetAddress.getHostAddress();
						return strIPAddress;
					}

				}

			}
		}

		catch (SocketException e) {
			e.printStackTrace();
		}
		return strIPAddress;

	}
}
