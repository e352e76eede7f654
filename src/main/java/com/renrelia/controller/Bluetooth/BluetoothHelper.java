/*
 * Encodes device commands as fixed 7-byte frames and writes them through the shared
 * BluetoothManager's service. Every helper funnels into sendBase, which places its five arguments
 * between the 0xee start byte and the 0xe0 end byte. sendBase passes the frame to sendBle, which
 * drops it silently when no connection is up.
 */
package com.renrelia.controller.Bluetooth;

public class BluetoothHelper {
    public static final int PARA_CALIBRATION_BASE_DISPLACEMENT = 3;
    public static final int PARA_CALIBRATION_BASE_DISPLACEMENT_READ = 0x35;
    public static final int INDEX_CALIBRATION = 0x11;

    public static void sendBle(byte[] data) {
        if (BluetoothManager.Instance().isConnected()) {
            BluetoothManager.Instance().getBleService().writeRXCharacteristic(data);
        }
    }

    public static void sendBase(int index, int speed, int eye, int parameter, int pic) {
        byte[] data = new byte[7];

        data[0] = (byte) 0xee;
        data[1] = (byte) index;

        data[2] = (byte) speed;

        data[3] = (byte) eye;

        data[4] = (byte) parameter;

        data[5] = (byte) pic;

        data[6] = (byte) (0xe0);

        sendBle(data);
    }

       public static void sendDemoMod(int type) {
        sendBase(0x0f, type, 0xff, 0xff, 0xff);
    }

    public static void sendCalibration(int start) {
        sendBase(INDEX_CALIBRATION, start, 0xff, 0xff, 0xff);
    }

    /**
     * Both sendSound and sendEyeLed use index 0x0b but fill different slots, with 0xff in the
     * unused ones.
     */
    public static void sendSound(int parameter) {
        sendBase(0x0b, 0xff, parameter, 0xff, 0xff);
    }

    public static void sendEyeLed(int led) {
        sendBase(0x0b, 0xff, 0xff, led, 0xff);
    }

    /**
     * Splits speed into two bytes and puts the low byte in the eye slot and the high byte in the
     * parameter slot, so 300 (0x012C) is sent as 0x2C then 0x01.
     */
    public static void sendMotion(int motion, int speed) {
        int speedLsb = 0xff & speed;
        int speedMsb = speed >> 8;

        sendBase(0x05, motion, speedLsb, speedMsb, 0xff);
    }
}
