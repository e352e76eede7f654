/*
 * Declares the listener interfaces that Bluetooth code calls back into; BluetoothManager invokes
 * iController, iTestCall and iBluetoothStates, and the others are only declared here.
 */
package com.renrelia.controller.Bluetooth;

public class BluetoothCallBack {
    public static interface iController
    {
        /**
         * Gets the displacement from a calibration reply, given as 150 when the device sent 0,
         * together with the byte that follows it in the reply.
         */
        void readDispm(int dispm, int ver);
    }

    public static interface  iTestCall{
        void readData(byte[] data);
    }



    public static interface iBluetoothStates
    {
        void state(boolean connect);
    }

    public static interface fileUp
    {
        void read(String data);
        void send();
    }


    public static interface file
    {
        void success();
        void send();
    }

    public static interface solving
    {
        void receive(byte[] data);
    }

    public interface setting
    {
        void settingState(byte[] data);
        void timeYMD(int y, int m, int d);
        void timeHMS(int h, int m, int s);
        void firmVer(int ver);
        void timeAlarm(int d, int h, int m);
        void sn(int sn);
    }


    public static interface state
    {
        void updateState(boolean visible);
    }
}
