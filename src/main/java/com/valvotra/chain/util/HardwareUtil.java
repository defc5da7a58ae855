package com.valvotra.chain.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 本机信息；Chain 在类加载时调用，所以从不抛出异常，取不到时为空字符串
 */
public class HardwareUtil {

    /**
     * @return 设备号：本机主机名
     */
    public static String getEquipId() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return 第一个有硬件地址的网卡的 MAC 地址，形如 00-1A-2B-3C-4D-5E
     */
    public static String getLocalMAC() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac != null && mac.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(sb.length() == 0 ? "" : "-").append(String.format("%02X", b & 0xff));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            // 没有网卡或无权读取
        }
        return "";
    }
}
