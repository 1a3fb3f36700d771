/*
 * Converts the int addresses of an Android DhcpInfo into dotted strings. getIpAddress unpacks the
 * IP through ipFromInt. getMask also unpacks it, finds the network interface that owns it, reads
 * the prefix length recorded for that exact address and expands it into a dotted mask. Each
 * failure along the way yields EMPTY_IP rather than null or an exception.
 */
package com.fenletor.mezzo_core.utils;

import android.net.DhcpInfo;
import android.util.Log;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

public class NetUtils {

    public static final String EMPTY_IP = "0.0.0.0";

    public static String getIpAddress(DhcpInfo dhcp) {
        InetAddress ipFrom = getIpString(dhcp.ipAddress);
        // если нет Ip адреса
        if (ipFrom == null) {
            return EMPTY_IP;
        } else {
            return ipFrom.getHostAddress();
        }
    }

    public static String getMask(DhcpInfo dhcp) {
        InetAddress ipFrom = getIpString(dhcp.ipAddress);
        // если NULL Ip, то и маски нету...
        if (ipFrom == null) {
            return EMPTY_IP;
        } else {
            NetworkInterface networkInterface;
            try {
                networkInterface = NetworkInterface.getByInetAddress(ipFrom);
            } catch (SocketException ex) {
                ex.printStackTrace();
                return EMPTY_IP;
            }
            if (networkInterface == null) {
                return EMPTY_IP;
            }
            // -1 marks that no interface address matched ipFrom, since real prefix lengths are
            // non-negative.
            short prefix = -1;
            for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                // prefix length of the interface address matching our IP
                if (interfaceAddress.getAddress().equals(ipFrom)) {
                    prefix = interfaceAddress.getNetworkPrefixLength();
                    break;
                }
            }
            if (prefix == -1) {
                return EMPTY_IP;
            }

            // Shifts ones in from the left, so prefix 24 gives 0xffffffff << 8 = 0xffffff00.
            int mask = 0xffffffff << (32 - (int) prefix);

            StringBuilder netmask = new StringBuilder(15);
            // i steps through 24, 16 and 8 to emit the top three octets, each followed by a dot;
            // the lowest octet is appended after the loop, so 0xffffff00 becomes 255.255.255.0.
            int i = 24;
            while (i > 0) {
                netmask.append(mask >>> (i) & 0xff);
                netmask.append('.');

                Log.i("netmask_append", netmask.toString());
                i -= 8;

            }
            netmask.append(mask & 0xff);
            Log.i("netmask_append", netmask.toString());
            return netmask.toString();
        }
    }


    static InetAddress getIpString(int ip) {
        return ipFromInt(ip);
    }

    static InetAddress ipFromInt(int ip) {
        // The lowest byte of the int becomes the first octet, so 0x0100A8C0 yields 192.168.0.1.
        byte[] addressBytes = {(byte) (ip & 0xff),
                (byte) (ip >> 8 & 0xff),
                (byte) (ip >> 16 & 0xff),
                (byte) (ip >> 24 & 0xff)};

        InetAddress address = null;
        // получение адреса
        try {
            // If this throws, address stays null, which both public methods map to EMPTY_IP.
            address = InetAddress.getByAddress(addressBytes);
        } catch (UnknownHostException e) {
            Log.e("Faced with the UnknownHostException error", e.toString());
        }
        return address;
    }
}
