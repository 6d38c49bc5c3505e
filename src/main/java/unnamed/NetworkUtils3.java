/*
 * Reports the device's IPv4 address as a string, or null. getLocalIpAddress checks the active
 * network first. On mobile data it scans the network interfaces for an IPv4 address that is not
 * loopback. On Wi-Fi it formats the integer address from WifiManager. Any other network type, or
 * no connection, yields null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils3 {
    /**
     * Returns null unless the active network is connected mobile data. A SocketException is
     * printed and also yields null. The first qualifying address in interface enumeration order is
     * returned, whichever interface it is on.
     */
    public static String getMobileIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                Enumeration<NetworkInterface> interfaceEnum = NetworkInterface.getNetworkInterfaces();
                while (interfaceEnum.hasMoreElements()) {
                    Enumeration<InetAddress> addressEnum = interfaceEnum.nextElement().getInetAddresses();
                    while (addressEnum.hasMoreElements()) {
                        InetAddress address = addressEnum.nextElement();
                        if (!address.isLoopbackAddress() && (address instanceof Inet4Address)) {
                            return address.getHostAddress();
                        }
                    }
                }
            } catch (SocketException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public static String getLocalIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return null;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return getMobileIpAddress();
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // getIpAddress packs the address into an int, which intToIpv4String unpacks byte by
            // byte.
            return intToIpv4String(wifiInfo.getIpAddress());
        }
        return null;
    }

    /**
     * Reads the lowest byte first: 0x0100A8C0 gives 192, 168, 0, 1, with separators between them.
     * The final & 0xFF drops the sign extension from >> when the top byte is 128 or more.
     */
    public static String intToIpv4String(int ipAddress) {
        return (ipAddress & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ipAddress >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ipAddress >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (ipAddress >> 24 & 0xFF);
    }
}
