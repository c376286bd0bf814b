/*
 * Drives a Bluetooth LE pen from one shared instance. Public methods build hex command frames,
 * most ending in a CRC-8 byte, and post them to a main-looper Handler. The Handler keeps two
 * queues: firmware frames in cmdList move on when a write succeeds, and every other command in
 * withResponseCmdList moves on only when a reply arrives whose type byte equals the command byte
 * plus 128, with a resend after 2 s otherwise. handleBLEData checks each notification's CRC,
 * matches it against that queue and routes it by type to parsers for pen info, settings replies,
 * coordinates and the firmware update steps. openPenStream must run first: it creates the queues
 * and write callbacks and then enables notifications, after which the app-location and pen-info
 * queries and a two-hour clock sync begin.
 */
package com.minobex.blepenlib;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.minobex.blepenlib.callback.BleChannelNameCallback;
import com.minobex.blepenlib.callback.BleCheckVersionCallback;
import com.minobex.blepenlib.callback.BleDownLoadCallback;
import com.minobex.blepenlib.callback.BleGattCallback;
import com.minobex.blepenlib.callback.BleNotifyCallback;
import com.minobex.blepenlib.callback.BlePenBuzzerCallback;
import com.minobex.blepenlib.callback.BlePenChangePasswordCallback;
import com.minobex.blepenlib.callback.BlePenCoordDistributionCallback;
import com.minobex.blepenlib.callback.BlePenFrequencyCallback;
import com.minobex.blepenlib.callback.BlePenLampCallback;
import com.minobex.blepenlib.callback.BlePenNameCallback;
import com.minobex.blepenlib.callback.BlePenOffTimeoutCallback;
import com.minobex.blepenlib.callback.BlePenResetPasswordCallback;
import com.minobex.blepenlib.callback.BlePenStreamCallback;
import com.minobex.blepenlib.callback.BlePenVerifyPasswordCallback;
import com.minobex.blepenlib.callback.BleScanCallback;
import com.minobex.blepenlib.callback.BleUpdateCallback;
import com.minobex.blepenlib.callback.BleWriteCallback;
import com.minobex.blepenlib.callback.UsbAttachedCallback;
import com.minobex.blepenlib.crccalc.Crc8;
import com.minobex.blepenlib.crccalc.CrcCalculator;
import com.minobex.blepenlib.data.BleDevice;
import com.minobex.blepenlib.data.BleScanState;
import com.minobex.blepenlib.data.CoordinateInfo;
import com.minobex.blepenlib.exception.BleException;
import com.minobex.blepenlib.scan.UsbScanner;
import com.minobex.blepenlib.update.Updater;
import com.minobex.blepenlib.utils.BleLog;
import com.minobex.blepenlib.utils.DESedeCoder;
import com.minobex.blepenlib.utils.HexUtil;
import com.minobex.blepenlib.utils.LampUtils;
import com.minobex.blepenlib.utils.SHA256Util;
import com.minobex.blepenlib.utils.SharedPreferencesUtil;
import com.minobex.blepenlib.utils.ThreadManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.zip.CRC32;

/**
 * All state lives in one instance; every public entry point posts messages to mHandle instead of
 * writing to the pen directly, so calls return before anything is sent.
 */
public class BlePenStreamManager {
    private static final String TAG = "BlePenStreamManager_tag";
    // 命令
    private static final String PEN_BASE = "0211";
    /**
     * Besides being sent, this exact string is compared with sendCmd when a 0x90 frame arrives,
     * which is how hover mode 4 is reported.
     */
    private static final String SET_HOVER_MODE = "021000D4";
    private static final String OPEN_HOVER_MODE = "02100101C9";
    private static final String CLOSE_HOVER_MODE = "02100100CE";
    /**
     * The four receive-mode strings are compared case-insensitively with sendCmd in the 0x92 reply
     * branch to tell which mode was acknowledged, so editing one changes both the frame and that
     * match.
     */
    private static final String START_RECEIVE_MODE = "021201011F";
    private static final String RECEIVE_STORAGE_MODE = "0212010216";
    private static final String RECEIVE_REALTIME_MODE = "0212010311";
    private static final String STOP_RECEIVE_MODE = "0212010018";
    private static final String GET_PEN_COORD_TIME_PROFILE = "0211022200B2";
    private static final String SET_PEN_DISCONNECT = "02110100A5";
    private static final String GET_PEN_LAMP = "02110221008D";
    private static final String GET_COORD_MODE = "02110113DC";
    private static final String GET_PEN_CHANNEL = "020F01012C";
    private static final String GET_PEN_BUZZER = "02110107B0";
    private static final String GET_APP_LOCTION = "0208002B";
    private static final String GET_PEN_FLASH = "02110118ED";
    private static final String GET_PEN_FREQUENCY = "02110112DB";
    private static final String GET_PEN_RTC = "02150095";
    private static final String PEN_RESTART_APP = "020300BC";
    private static final String CLRAR_MEMORY_CACHE = "021700BF";
    private static final String GET_OFF_TIME = "021B0043";
    private static final String GET_PEN_NAME = "021102200098";
    private static final String PEN_SYN_NUM = "02140080";
    private static final String SET_PEN_VERIFY = "02110208009E";
    /**
     * Only a prefix: verifyPassword(byte[]) appends the decrypted bytes as hex plus a computed
     * CRC-8 byte.
     */
    private static final String SET_PEN_VERIFY_RANDOM = "02110A0801";
    /**
     * Prefix for changePassword, followed by the TDES ciphertext, four CRC32 bytes and a CRC-8
     * byte.
     */
    private static final String SET_PEN_CHANGE_PASSWORD = "02110D09";
    /**
     * Prefix for resetPassword, followed by the random bytes, the ciphertext and a CRC-8 byte.
     */
    private static final String SET_PEN_RESET_PASSWORD = "02110D0A";
    private static final String SET_BOOT_INIT = "024201003C";
    /**
     * Prefix for setPenRTC, followed by four little-endian seconds and a CRC-8 byte.
     */
    private static final String SET_PEN_RTC = "021604";
    /**
     * Prefix for the numbered buzzer setting in setPenBuzzer, followed by one computed byte and a
     * CRC-8 byte.
     */
    private static final String SET_PEN_BUZZER_ONCE = "02110205";
    private static final String SET_PEN_BUZZER_ON = "021102050170";
    private static final String SET_PEN_BUZZER_OFF = "021102050077";
    private static final String SET_PEN_FREQUENCY_50 = "0211021132EA";
    private static final String SET_PEN_FREQUENCY_100 = "02110211644F";
    /**
     * Prefix for setPowerOffTime, followed by two little-endian minute bytes and a CRC-8 byte.
     */
    private static final String SET_OFF_TIME = "021A02";
    private static final String PEN_INFO = "0218007C";                     // 获取笔端基本信息
    /**
     * Prefix of the lost-packet report that handleResponseData builds after a 0xDF coordinate
     * frame.
     */
    private static final String SET_PAG_NUM = "021F";
    private static final String SET_PEN_IAP = "02000083";                  // 升级时候的bootloader
    /**
     * Added in seconds to the pen-relative start times in the handwriting distribution reply,
     * whereas the other time conversions parse BASE_TIME_STRING into milliseconds.
     */
    private static final long BASE_TIME_LONG = 1514736000;                          // 时间基数
    /**
     * Parsed with the "yyyy-MM-dd HH:mm:ss SSS" pattern; the formatters set only a locale, so the
     * resulting instant follows the device's default time zone.
     */
    private static final String BASE_TIME_STRING = "2018-01-01 00:00:00 000";
    // Handler相关
    private static final int MSG_TIME_200 = 0;
    /**
     * MSG_WRITE_ADD appends to cmdList, and MSG_WRITE_EXECUTE writes one frame from it.
     */
    private static final int MSG_WRITE_ADD = 1;
    private static final int MSG_WRITE_EXECUTE = 2;
    /**
     * MSG_NOTIFY_WHAT enables notifications, MSG_SCAN_DELAY rescans for the pen after it enters
     * the bootloader, and MSG_CONNECT connects to the MAC found by that scan.
     */
    private static final int MSG_NOTIFY_WHAT = 3;
    private static final int MSG_SCAN_DELAY = 4;
    private static final int MSG_CONNECT = 5;


    /**
     * These two work the reply-gated queue: one adds a command without duplicates and the other
     * writes the head and arms the 2000 ms reply check.
     */
    private static final int MSG_WRITE_ADD_WITH_RESPONSE = 6;
    private static final int MSG_WRITE_EXECUTE_WITH_RESPONSE = 7;
    /**
     * Posted 2000 ms after each frame starting "0242" is written; it rewrites that frame unless
     * handlePenExpert or getBleUpdateCallback removes it first.
     */
    private static final int MSG_REWRITE_2000_42 = 8;

    /**
     * Built eagerly; getInstance builds a new one only after closePenStream has set this to null.
     */
    private static BlePenStreamManager mBlePenStreamManager = new BlePenStreamManager();
    private BleDevice mBleDevice;   // 蓝牙设备 key mac
    private String mBleDeviceKey;
    private String mBleDeviceMac;
    /**
     * Firmware packages from the download callback in updata, each a SparseArray of hex frames
     * read by index 0..size-1 in writeFirmware and handlePenExpert.
     */
    private ArrayList<SparseArray<String>> mPackageList;
    private int mFrameNum = -1;                                                    // 帧编号
    /**
     * Last 5-bit coordinate sequence number handled; -1 means none since the last reset, which
     * makes handleCoordDataV2 re-seed its expectations from the next packet.
     */
    private int mPackageNum = -1;                                                  // 包号
    private BleWriteCallback bleWriteCallback;
    private BleNotifyCallback bleNotifyCallback;
    /**
     * Coordinate packets that arrived ahead of the expected sequence number, held until the gap is
     * filled.
     */
    private ConcurrentLinkedQueue<byte[]> concurrentDataLinkedQueue;
    private BleGattCallback mBleGattCallback;
    private BlePenStreamCallback mBlePenStreamCallback;
    private BleUpdateCallback mBleUpdateCallback;
    private BleChannelNameCallback mBleChannelNameCallback;
    /**
     * Index into mPackageList of the package currently being written; handlePenWriteResult
     * advances it on each success code.
     */
    private int packageCurrentItem;
    private String mSoftVersion;
    private String mHardVersion;
    /**
     * Filled from the 0x8F channel-name reply; checkVersion sends it to the update server and
     * handPenInfoData checks it for a model string.
     */
    private String mPenChannel = "";
    /**
     * True while an update is reconnecting to or running in the bootloader; it suppresses the
     * sync-number and channel queries, marks versions as "boot-", and changes how notify failures
     * and app-location replies are handled.
     */
    private boolean reBootConnect = false;
    /**
     * Counts failed reconnects during an update; the handlers abort once it passes 2, and
     * handleAppLocation sets it to 100 when writing starts.
     */
    private int reBootConnectCount = 0;
    private boolean isPenDown = false;
    /**
     * Last page address in "area.line.block.symbol" form from a pagination event; it is attached
     * to every later CoordinateInfo until the next pagination event.
     */
    private String pageAddres;
    // 丢失包序号列表
    private ArrayList<Integer> lostNumArray;
    /**
     * Next sequence number (0..31) that may be parsed; packets with any other number wait in
     * concurrentDataLinkedQueue in modes 1 and 2.
     */
    private int mExpertAnalyzeNum;
    /**
     * Shared by handleCoordDataV2Analyze, handGetPenRTC and getTimeDistributionOfHandwritingFrom;
     * SimpleDateFormat keeps parse state, so concurrent use from different threads can mix
     * results.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA);
    private int strokeNum;
    private int mForceNum;
    private int mX;
    private int mY;
    /**
     * Millisecond timestamp of the current point: set on pen-down and increased by frameCount * 4
     * ms for each coordinate record.
     */
    private long timeLong;
    /**
     * Offline bookkeeping: offLineDataLength comes from pen info, offLineDataAllSize is the amount
     * expected in the current read, and offLineDateCurrentSize grows by 8 per parsed record.
     */
    private boolean isOfflineData;
    private int offLineDataLength;
    private int offLineDateCurrentSize;
    private int offLineDataAllSize;
    /**
     * Text built from the 0x94 reply; it feeds the TDES key derivation in password verification
     * and the SHA-256 key in resetPassword, so those need it fetched first.
     */
    private String mPenSyncNum;
    private boolean hoverMode;

    /**
     * Set from acknowledged mode commands: 0 stop, 1 start, 2 storage, 3 realtime, 4 hover; only 1
     * and 2 enable reordering, loss tracking and offline counting.
     */
    private int mPenCoordinateMode = 0;
    /**
     * Collects time-distribution entries across several 0x22 reply frames until the pen reports no
     * remaining entries.
     */
    private LinkedHashMap<Long, Long> unUploadHashMap;
    private BlePenVerifyPasswordCallback mBlePenVerifyPasswordCallback;
    private BlePenChangePasswordCallback mBlePenChangePasswordCallback;
    private BlePenResetPasswordCallback mBlePenResetPasswordCallback;
    private BlePenBuzzerCallback mBlePenBuzzerCallback;
    private BlePenFrequencyCallback mBlePenFrequencyCallback;
    private BlePenOffTimeoutCallback mBlePenOffTimeoutCallback;
    private BlePenNameCallback mBlePenNameCallback;
    private BlePenLampCallback mBlePenLampCallback;
    private BlePenCoordDistributionCallback mBlePenCoordDistributionCallback;
    /**
     * Password input kept by verifyPassword(String, callback) for deriving the key when the pen's
     * encrypted challenge arrives.
     */
    private String mDecrypt;
    /**
     * Blocks a second updata while one runs; cleared on every finish or abort path and by
     * getBleUpdateCallback.
     */
    private boolean isUpdate;

    private TimerTask timerTask;
    private Timer mTimer;
    /**
     * Set from the app-location reply; while true, reply-gated commands with a command byte of
     * 0x10 or more, other than 0x18, are dropped instead of written.
     */
    private boolean isBoot = false;
    /**
     * True from notification start until the first app-location reply, so that reply is only
     * reported to the app and does not start an update step.
     */
    private boolean openFirstCMD;
    /**
     * Queue for frames sent without waiting for a reply; its head is removed when a write succeeds
     * with matching bytes.
     */
    private LinkedList<String> cmdList;
    /**
     * Queue of commands that wait for a reply; only its head is in flight, and handleBLEData or
     * the handler removes it.
     */
    private LinkedList<String> withResponseCmdList;
    /**
     * Head of withResponseCmdList when the last valid frame arrived, so the 0x92 and 0x90 branches
     * can tell which command they answer.
     */
    private String sendCmd;
    /**
     * Cleared before each gated write and set when the matching reply arrives; the 2000 ms check
     * resends the head while it is still false.
     */
    private boolean response;
    /**
     * Set at notification start and cleared after the first pen-info reply, so the firmware
     * recommendation warning is sent once per connection.
     */
    private boolean firstGetPeninfo;
    /**
     * Counts 2000 ms rewrites of "0242" frames; the fifth aborts the update, and queuing a new
     * "0242" frame resets it.
     */
    private int reWrite42Count;

    /**
     * Bound to the main looper so queue messages, delayed sends and callbacks raised from the
     * handler run one at a time on the UI thread.
     */
    private final MyHandle mHandle = new MyHandle(Looper.getMainLooper());

    private BlePenStreamManager() {
    }

    /**
     * Locks on the class so two threads cannot both build a new instance after closePenStream
     * cleared it.
     */
    public static BlePenStreamManager getInstance() {
        synchronized (BlePenStreamManager.class) {
            if (mBlePenStreamManager == null) {
                mBlePenStreamManager = new BlePenStreamManager();
            }
        }
        return mBlePenStreamManager;
    }

    /**
     * Reports reBootConnect, which is true while an update is in its reconnect or bootloader
     * phase.
     */
    public boolean getBootMode() {
        return reBootConnect;
    }

    /**
     * Not a plain getter: it clears the update flags and cancels any pending "0242" rewrite, so
     * calling it ends the update as far as this class is concerned.
     */
    public BleUpdateCallback getBleUpdateCallback() {
        isUpdate = false;
        reBootConnect = false;
        mHandle.removeMessages(MSG_REWRITE_2000_42);
        return mBleUpdateCallback;
    }

    /**
     * 1、初始化  加载授权文件
     *
     * @param mData ele授权文件
     */
    public boolean loadLicense(Context mContext, byte[] mData) {
        // Delegates license loading and initialisation to BlePenManager with the given context and
        // bytes.
        return BlePenManager.getInstance().init(mContext, mData);
    }

    /**
     * 注册USB插入回调并查找设备
     */
    public void addUsbAttachedCallback(UsbAttachedCallback mUsbAttachedCallback) {
        // The USB scanner is set up with the callback before findDevice runs, so a device found
        // during the search is reported.
        UsbScanner.init(mUsbAttachedCallback);
        UsbScanner.findDevice();
    }

    /**
     * 扫描数据
     *
     * @param callback
     */
    public void scan(BleScanCallback callback) {
        BlePenManager.getInstance().scan(callback);
    }

    /**
     * 取消扫描
     */
    public void cancelScan() {
        BlePenManager.getInstance().cancelScan();
    }

    /**
     * 3、连接设备
     */
    public void connect(final BleDevice bleDevice, final BleGattCallback bleGattCallback,
                        BlePenStreamCallback BlePenStreamCallback) {
        // A null device keeps the previous mBleDevice, though the null is still passed on to
        // BlePenManager.connect.
        if (bleDevice != null) {
            this.mBleDevice = bleDevice;
        }

        if (BlePenStreamCallback == null) {
            throw new IllegalArgumentException("BlePenStreamCallback can not be Null!");
        }
        // Stored before the GATT callback check, so a null bleGattCallback throws after the stream
        // callback has already been replaced.
        this.mBlePenStreamCallback = BlePenStreamCallback;

        if (bleGattCallback == null) {
            throw new IllegalArgumentException("BleGattCallback can not be Null!");
        }
        // The connect runs 40 ms later on the main looper; mBleGattCallback is only replaced at
        // that point, so earlier events still reach the old callback.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBleGattCallback = bleGattCallback;
                BlePenManager.getInstance().connect(bleDevice, bleGattCallback);
            }
        }, 40);


    }


    /**
     * 断开
     */
    public void disconnect(final BleDevice bleDevice) {
        if (bleDevice == null) {
            throw new IllegalArgumentException("bleDevice can not be Null!");
        }
        // Posted with no delay, so it runs after whatever main-looper message is running now, even
        // when called from the handler itself.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                BlePenManager.getInstance().disconnect(bleDevice);
            }
        }, 0);
    }

    /**
     * 是否连上
     *
     * @param bleDevice
     * @return
     */
    public boolean isConnected(BleDevice bleDevice) {
        return BlePenManager.getInstance().isConnected(bleDevice);
    }

    /**
     * 是否打开log
     *
     * @param enable
     */
    public void enableLog(boolean enable) {
        BlePenManager.getInstance().enableLog(enable);
    }

    /**
     * 获取频道名字
     *
     * @param bleChannelNameCallback
     */
    public void getPenChannel(BleChannelNameCallback bleChannelNameCallback) {
        // Stored in a single field, so a later call, including the one getPenInfo makes when the
        // channel is unknown, replaces this callback before the reply arrives.
        if (bleChannelNameCallback == null) {
            throw new IllegalArgumentException("bleChannelNameCallback can not be Null!");
        }
        mBleChannelNameCallback = bleChannelNameCallback;
        // The common pattern: a message for the reply-gated queue, delayed 10 ms; the handler
        // ignores it if an identical string is already queued.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = GET_PEN_CHANNEL;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 密码验证1（密码sync）
     *
     * @param BlePenVerifyPasswordCallback
     */
    public void verifyPassword(String decrypt, BlePenVerifyPasswordCallback BlePenVerifyPasswordCallback) {
        // First step of a two-step check: the reply with sub-command 0x08 and flag 0 carries a
        // challenge that handPasswordData decrypts with a key from decrypt and mPenSyncNum and
        // sends back through verifyPassword(byte[]).
        if (decrypt == null) {
            throw new IllegalArgumentException("decrypt can not be Null!");
        }
        if (BlePenVerifyPasswordCallback == null) {
            throw new IllegalArgumentException("blePenVerifyPasswordCallback can not be Null!");
        }
        mBlePenVerifyPasswordCallback = BlePenVerifyPasswordCallback;
        mDecrypt = decrypt;
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = SET_PEN_VERIFY;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 密码验证2（TDES加密）
     *
     * @param bytes
     */
    public void verifyPassword(byte[] bytes) {
        // Second step of verification, normally called from handPasswordData with the decrypted
        // challenge.
        String crc02;
        CrcCalculator crcCalculator;
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        String formatHexString = HexUtil.formatHexString(bytes, false);
        crcCalculator = new CrcCalculator(Crc8.Crc8Itu);
        byte[] data = HexUtil.hexStringToBytes(SET_PEN_VERIFY_RANDOM + formatHexString);
        long result = crcCalculator.Calc(data, 0, data.length);
        crc02 = Long.toHexString(result);
        // Long.toHexString drops leading zeros, so a CRC of 0x0A would give "a"; the padding keeps
        // it one full byte as "0a".
        msg.obj = SET_PEN_VERIFY_RANDOM + formatHexString + (crc02.length() == 1 ? ("0" + crc02) : crc02);

        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 密码加密
     *
     * @param newPassword
     * @return
     */
    public String encrypt(String newPassword) {
        // Returns the TDES data SHA256Util derives from the password string; nothing is sent to
        // the pen.
        String decodeKey = SHA256Util.getTDESData(newPassword);
        return decodeKey;
    }

    /**
     * 修改密码
     *
     * @param newPassword                 新密码
     * @param blePenChangePasswordCallback 回调
     */
    public void changePassword(String newPassword, BlePenChangePasswordCallback blePenChangePasswordCallback) {
        // newPassword must be a hex string, since it is converted with hexStringToBytes before
        // encryption.
        if (newPassword == null) {
            throw new IllegalArgumentException("newPassword can not be Null!");
        }
        if (blePenChangePasswordCallback == null) {
            throw new IllegalArgumentException("blePenChangePasswordCallback can not be Null!");
        }
        mBlePenChangePasswordCallback = blePenChangePasswordCallback;
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;


        CRC32 crc32;
        // The new password bytes are encrypted with the default TDES key, and the CRC32 of the
        // plain bytes is sent with them so the pen can check its decryption.
        String decodeKey = SHA256Util.getDefaultTDESKey();
        byte[] hexStringToBytes = HexUtil.hexStringToBytes(newPassword); // 新密码
        byte[] hexTDESKey = HexUtil.hexStringToBytes(decodeKey); // 默认密码
        // DES算法，将新密码用默认密码进行加密
        byte[] randomNum = DESedeCoder.encrypt(hexStringToBytes, hexTDESKey);
        // Hex of the ciphertext goes straight into the frame, so its length follows the cipher
        // output.
        String randomNumString = HexUtil.formatHexString(randomNum);
        Log.d(TAG, "changePassword: randomNum:" + randomNumString);

        crc32 = new CRC32();
        crc32.update(hexStringToBytes);

        byte[] byteA = new byte[4];
        long crcNum = crc32.getValue();
        // The CRC32 is written little-endian: 0x12345678 becomes bytes 78 56 34 12.
        for (int i = 0; i < 4; i++) {
            byteA[i] = (Long.valueOf(crcNum & 0xff)).byteValue();
            crcNum >>= 8;
        }
        String crc32String = HexUtil.formatHexString(byteA, false);
        Log.d(TAG, "changePassword: crc32String   " + crc32String);

        String temp;
        CrcCalculator crcCalculator = new CrcCalculator(Crc8.Crc8Itu);
        // CRC-8 covers the whole frame so far: prefix, ciphertext and CRC32 bytes.
        byte[] data = HexUtil.hexStringToBytes(SET_PEN_CHANGE_PASSWORD + randomNumString + crc32String);
        long result = crcCalculator.Calc(data, 0, data.length);
        temp = Long.toHexString(result);
        msg.obj = SET_PEN_CHANGE_PASSWORD + randomNumString + crc32String + (temp.length() == 1 ? ("0" + temp) : temp);

        // The result arrives as sub-command 0x09 in handPasswordData and goes to
        // mBlePenChangePasswordCallback.
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 重置密码
     *
     * @param blePenResetPasswordCallback
     */
    public void resetPassword(BlePenResetPasswordCallback blePenResetPasswordCallback) {
        if (blePenResetPasswordCallback == null) {
            throw new IllegalArgumentException("blePenResetPasswordCallback can not be Null!");
        }
        // Needs mPenSyncNum from an earlier getPenSyncNum or getPenInfo, since the key is derived
        // from its SHA-256 hash.
        mBlePenResetPasswordCallback = blePenResetPasswordCallback;

        String temp;
        CRC32 crc32;
        // randomHexBytes is read as a set of 0/1 flags that pick key bytes, and its converted form
        // randomBytes is the random value sent and encrypted.
        byte[] randomHexBytes = SHA256Util.randomBinary();
        byte[] randomBytes = SHA256Util.randomBinaryToHex(randomHexBytes);
        String randomHexBytesString = HexUtil.formatHexString(randomBytes);
        crc32 = new CRC32();
        crc32.update(randomBytes);
        long crcValue = crc32.getValue();
        byte[] byteA = new byte[4];

        for (int i = 0; i < 4; i++) {
            byteA[i] = (Long.valueOf(crcValue & 0xff)).byteValue();
            crcValue >>= 8;
        }
        String crcString = HexUtil.formatHexString(byteA, false);
        Log.d(TAG, "resetPassword: crcString   " + crcString);
        // The plaintext is randomBytes followed by four CRC32 bytes in eight slots, so randomBytes
        // may hold at most four bytes.
        byte[] encryptData = new byte[8]; // 等待加密的数据
        int code = 0;
        for (int i = 0; i < randomBytes.length; i++) {
            encryptData[code++] = randomBytes[i];
        }
        for (int i = 0; i < byteA.length; i++) {
            encryptData[code++] = byteA[i];
        }

        String sha256StrJava = SHA256Util.getSHA256StrJava(mPenSyncNum);
        byte[] sha256Bytes = HexUtil.hexStringToBytes(sha256StrJava);
        int sha256BytesA = sha256Bytes.length;
        Log.d(TAG, "resetPassword: sha256Bytes lenth  " + sha256BytesA);
        Log.d(TAG, "resetPassword: randomBinary lenth  " + randomHexBytes.length);
        byte[] key = new byte[24];
        int key_index = 0;
        // Hash bytes are taken from the front while the flags are read from the end; a flag of 1
        // at position len-1-i selects hash byte i.
        for (int i = 0; i < sha256BytesA; i++) {         // sha256 从前面开始数据 randomHexBytes 从后面开始
            if (randomHexBytes[sha256BytesA - i - 1] == 1) {
                key[key_index++] = sha256Bytes[i];
            }
        }
        // The first eight selected bytes are copied after the selection, so the 24-byte key must
        // receive at most 16 selected bytes; with exactly 16, its last eight bytes repeat its
        // first eight.
        for (int i = 0; i < 8; i++) {
            key[key_index++] = key[i];
        }
        Log.d(TAG, "resetPassword: encryptData  " + HexUtil.formatHexString(encryptData));
        byte[] encrypt = DESedeCoder.encrypt(encryptData, key);
        Log.d(TAG, "resetPassword: encrypt  " + encrypt.length);
        String encryptString = HexUtil.formatHexString(encrypt);
        Log.d(TAG, "resetPassword: " + encryptString);
        CrcCalculator crcCalculator = new CrcCalculator(Crc8.Crc8Itu);
        // The CRC-8 is computed over the prefix, the hex random bytes and the ciphertext, in the
        // same order as the frame.
        byte[] data = HexUtil.hexStringToBytes(SET_PEN_RESET_PASSWORD + randomHexBytesString + encryptString);
        long crc8Num = crcCalculator.Calc(data, 0, data.length);
        temp = Long.toHexString(crc8Num);
        String crcLong = temp.length() == 1 ? ("0" + temp) : temp;

        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = SET_PEN_RESET_PASSWORD + randomHexBytesString + encryptString + crcLong;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 获取笔端信息
     */
    public void getPenInfo() {
        // Missing sync number and channel are queued first; with the same 10 ms delay they are
        // posted before PEN_INFO and are therefore asked before it.
        if (TextUtils.isEmpty(mPenSyncNum) && !reBootConnect) {
            getPenSyncNum();
        }
        if (TextUtils.isEmpty(mPenChannel) && !reBootConnect) {
            // This callback replaces any pending one from getPenChannel; it only stores the name
            // for checkVersion and the model check in handPenInfoData.
            getPenChannel(new BleChannelNameCallback() {
                @Override
                public void onChannelNameCallback(String penChannelName) {
                    mPenChannel = penChannelName;
                }
            });
        }
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = PEN_INFO;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 获取笔端内部flash信息
     */
    public void getPenFlash() {
        // Answered as sub-command 0x18 in handPasswordData with used and total capacity, passed to
        // onPenFlashInfo.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = GET_PEN_FLASH;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 打开笔端悬停模式
     */
    public void openPenHover() {
        // hoverMode is set at once, not when the pen confirms; while it is true the first
        // coordinate is not treated as pen-down and offline counting stops.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = OPEN_HOVER_MODE;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
        hoverMode = true;
    }

    /**
     * 关闭笔端悬停模式
     */
    public void closePenHover() {
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = CLOSE_HOVER_MODE;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
        hoverMode = false;
    }

    /**
     * 清除笔端缓存数据
     */
    public void clearMemoryCache() {
        // Answered by type 0x97, which resets the offline counters in handDelectMemoryResult.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = CLRAR_MEMORY_CACHE;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 获取当前的密码同步数
     */
    public void getPenSyncNum() {
        // Answered by type 0x94; handPenSyncNumData stores the text in mPenSyncNum.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = PEN_SYN_NUM;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 获取笔端RTC时钟
     */
    public void getPenRTC() {
        // Answered by type 0x95; handGetPenRTC turns the pen's seconds into an absolute time for
        // onPenTimeOrPenOffTime(1, ...).
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = GET_PEN_RTC;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 设置笔端RTC实时时钟（整数秒，单位：秒,由校准时间基准点算起）
     * 笔端使用相对时间 基准时间点2018年1月1日 00:00:00
     */
    public void setPenRTC(long nowTime) {
        String crcLong;
        // Also called every two hours from the Timer thread started in onNotifySuccess; it only
        // posts a message, so the write still happens on the main looper.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        try {
            // 获取当前的相对时间
            long baseTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).parse(BASE_TIME_STRING).getTime();
            // Seconds since the base plus one: nowTime 5,500 ms after the base gives 5 after
            // division and 6 after the increment.
            long relativeTime = nowTime - baseTime;
            relativeTime = relativeTime / 1000 + 1;
            byte[] timeBytes = new byte[4];
            // Written little-endian into four bytes; values beyond 32 bits lose their high bytes.
            for (int i = 0; i < 4; i++) {
                timeBytes[i] = (Long.valueOf(relativeTime & 0xff)).byteValue();
                relativeTime >>= 8;
            }
            String timeString = HexUtil.formatHexString(timeBytes, false);
            CrcCalculator crcCalculator = new CrcCalculator(Crc8.Crc8Itu);
            byte[] data = HexUtil.hexStringToBytes(SET_PEN_RTC + timeString);
            long num = crcCalculator.Calc(data, 0, data.length);
            crcLong = Long.toHexString(num);
            crcLong = crcLong.length() == 1 ? ("0" + crcLong) : crcLong;
            // A ParseException of the fixed base string skips the send without telling the caller.
            msg.obj = SET_PEN_RTC + timeString + crcLong;

            if (mHandle != null) {
                mHandle.sendMessageDelayed(msg, 10);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取同步名字
     */
    public void getPenName(BlePenNameCallback blePenNameCallback) {
        if (blePenNameCallback == null) {
            throw new IllegalArgumentException("blePenNameCallback can not be Null!");
        }
        // The reply is sub-command 0x20 with status 0, and handPasswordData decodes the name from
        // it as UTF-8.
        mBlePenNameCallback = blePenNameCallback;
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = GET_PEN_NAME;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 设置同步名字
     */
    public void setPenName(String name, BlePenNameCallback blePenNameCallback) {
        if (blePenNameCallback == null) {
            throw new IllegalArgumentException("blePenNameCallback can not be Null!");
        }
        // The callback is stored before validation, so an invalid name still replaces the pending
        // name callback.
        mBlePenNameCallback = blePenNameCallback;
        Charset charset = Charset.forName("UTF-8");
        // The limit is 24 UTF-8 bytes, not characters; two-byte characters allow at most 12.
        if (TextUtils.isEmpty(name) || name.getBytes(charset).length > 24) {
            blePenNameCallback.onPenNameEvent(1, "设置失败,笔名长度为空或者大于24");
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        // The length byte counts the name bytes plus the two sub-command bytes 20 and 01: a 3-byte
        // name gives 05.
        String length = Integer.toHexString(name.getBytes(charset).length + 2);
        length = length.length() == 1 ? ("0" + length) : length;
        CrcCalculator crcCalculator = new CrcCalculator(Crc8.Crc8Itu);
        Log.d(TAG, "setPenName: " + name);
        String cmd = PEN_BASE + length + "20" + "01" + HexUtil.formatHexString(name.getBytes(charset));
        Log.d(TAG, "setPenName: " + cmd);
        byte[] data = HexUtil.hexStringToBytes(cmd);
        long num = crcCalculator.Calc(data, 0, data.length);
        String temp = Long.toHexString(num);
        msg.obj = cmd + (temp.length() == 1 ? ("0" + temp) : temp);
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 获取指示灯配置
     */
    public void getPenLamp(BlePenLampCallback blePenLampCallback) {
        if (blePenLampCallback == null) {
            throw new IllegalArgumentException("blePenLampCallback can not be Null!");
        }
        // The reply (sub-command 0x21, status 0) is turned into a key-to-state map by
        // handPasswordData.
        mBlePenLampCallback = blePenLampCallback;
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = GET_PEN_LAMP;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 设置指示灯配置
     *
     * @param lampStatusHashmap
     * @param blePenLampCallback
     */
    public void setPenLamp(HashMap<Integer, Integer> lampStatusHashmap, BlePenLampCallback blePenLampCallback) {
        if (blePenLampCallback == null) {
            throw new IllegalArgumentException("blePenLampCallback can not be Null!");
        }
        // The callback is stored even when the map is null or empty, and then nothing is sent, so
        // no reply will reach it.
        mBlePenLampCallback = blePenLampCallback;
        if (lampStatusHashmap == null || lampStatusHashmap.isEmpty()) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        // Two bytes per entry plus 0x21 0x01; the first byte counts those two as well: 2 entries
        // give 7 bytes led by 6.
        int length = lampStatusHashmap.size() * 2;
        byte[] bytes = new byte[length + 3];
        int index = 0;
        bytes[index++] = (byte) (length + 2);
        bytes[index++] = (byte) 0x21;
        bytes[index++] = (byte) 0x01;
        for (Map.Entry<Integer, Integer> entry : lampStatusHashmap.entrySet()) {
            // Keys are cut to one byte and states are mapped through LampUtils.getPenLampNum
            // before sending.
            bytes[index++] = (byte) entry.getKey().intValue();
            bytes[index++] = (byte) LampUtils.getPenLampNum(entry.getValue().byteValue());
        }
        CrcCalculator crcCalculator = new CrcCalculator(Crc8.Crc8Itu);
        String cmd = PEN_BASE + HexUtil.formatHexString(bytes);
        byte[] data = HexUtil.hexStringToBytes(cmd);
        long num = crcCalculator.Calc(data, 0, data.length);
        String temp = Long.toHexString(num);
        msg.obj = cmd + (temp.length() == 1 ? ("0" + temp) : temp);
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 设置指示灯配置(临时状态)
     *
     * @param lampTemporaryStatusArray
     * @param blePenLampCallback
     */
    public void setPenLampTemporaryStatus(List<List<Integer>> lampTemporaryStatusArray, BlePenLampCallback blePenLampCallback) {
        if (blePenLampCallback == null) {
            throw new IllegalArgumentException("blePenLampCallback can not be Null!");
        }
        mBlePenLampCallback = blePenLampCallback;
        // A null list sends nothing, while an empty list still sends a frame containing only 0x21
        // 0x02.
        if (lampTemporaryStatusArray == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        // Three bytes per inner list (index, mapped state, third value), so each inner list needs
        // at least three elements.
        int length = lampTemporaryStatusArray.size() * 3;
        byte[] bytes = new byte[length + 3];
        int index = 0;
        bytes[index++] = (byte) (length + 2);
        bytes[index++] = (byte) 0x21;
        bytes[index++] = (byte) 0x02;
        for (int i = 0; i < lampTemporaryStatusArray.size(); i++) {
            bytes[index++] = lampTemporaryStatusArray.get(i).get(0).byteValue();
            bytes[index++] = (byte) LampUtils.getPenLampNum(lampTemporaryStatusArray.get(i).get(1));
            bytes[index++] = lampTemporaryStatusArray.get(i).get(2).byteValue();
        }
        CrcCalculator crcCalculator = new CrcCalculator(Crc8.Crc8Itu);
        String cmd = PEN_BASE + HexUtil.formatHexString(bytes);
        byte[] data = HexUtil.hexStringToBytes(cmd);
        long num = crcCalculator.Calc(data, 0, data.length);
        String temp = Long.toHexString(num);
        msg.obj = cmd + (temp.length() == 1 ? ("0" + temp) : temp);
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 设置笔端悬浮模式
     */
    public void setHoverMode() {
        // The reply is type 0x90, which reports hover mode 4 only when this string is the queue
        // head.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = SET_HOVER_MODE;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 发送命令接收带坐标的点阵笔笔迹
     */
    public void startReceiveStroke() {
        // pen info (and, when missing, sync number and channel) goes first, and the 100 ms delay
        // keeps the mode command behind it, so the 0x92 reply copies a fresh offLineDataLength
        // into offLineDataAllSize.
        getPenInfo();   // 获取当前的pen_info
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        Log.d(TAG, "startReceiveMode: " + START_RECEIVE_MODE);
        msg.obj = START_RECEIVE_MODE;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 100);
        }

    }

    /**
     * 发送命令停止接收带坐标的点阵笔笔迹
     */
    public void stopReceiveStroke() {
        // The 0x92 reply for this command sets mode 0 and zeroes the offline totals.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        Log.d(TAG, "stopReceiveMode: " + STOP_RECEIVE_MODE);
        msg.obj = STOP_RECEIVE_MODE;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }

    }

    /**
     * 实时模式
     */
    public void receiveRealtimeMode() {
        // No pen-info query here: realtime mode sets the offline total to 0, so stored-data
        // counting stays off.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        Log.d(TAG, "receiveRealtimeMode: " + RECEIVE_REALTIME_MODE);
        msg.obj = RECEIVE_REALTIME_MODE;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 存储模式
     */
    public void receiveStorageMode() {
        // Same ordering as startReceiveStroke: pen info first, then the storage-mode command 100
        // ms later.
        getPenInfo();   // 获取当前的pen_info
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        Log.d(TAG, "receiveStorageMode: " + RECEIVE_STORAGE_MODE);
        msg.obj = RECEIVE_STORAGE_MODE;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 100);
        }
    }

    /**
     * 断开点阵设备
     */
    public void DisconnectPenBle() {
        // 1 ms delay instead of 10, so it is queued ahead of commands posted with the usual delay.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = SET_PEN_DISCONNECT;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 1);
        }
    }

    /**
     * 获取笔端坐标模式（读取实时/存储数据）
     * 0：停止接收模式
     * 1：接收并回传模式（输出模式）
     * 2：接收模式（存储模式）
     * 3：只读取实时模式
     */
    public void getPenCoordMode() {
        // The reply is sub-command 0x13 in handPasswordData, where modes 0 to 4 are mapped to text
        // for onPenCooordMode.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = GET_COORD_MODE;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    public void getPowerOffTime() {
        // Answered by type 0x9B; handGetPenOfftimeData reads two little-endian minute bytes.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = GET_OFF_TIME;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    // 获取笔端蜂鸣器状态
    public void getPenBuzzer(BlePenBuzzerCallback blePenBuzzerCallback) {
        // The reply (sub-command 0x07) calls onPenBuzzer with whether the returned byte equals 1.
        if (blePenBuzzerCallback == null) {
            throw new IllegalArgumentException("blePenBuzzerCallback can not be Null!");
        }
        mBlePenBuzzerCallback = blePenBuzzerCallback;
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = GET_PEN_BUZZER;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    // 设置笔端蜂鸣器状态
    // -1 关闭 0 开启
    public void setPenBuzzer(int buzzerState, BlePenBuzzerCallback blePenBuzzerCallback) {
        if (blePenBuzzerCallback == null) {
            throw new IllegalArgumentException("blePenBuzzerCallback can not be Null!");
        }
        // -1 and 0 use fixed frames; 1..8 are converted to (n - 1) * 4 + 3, so 2 becomes 7, sent
        // as "07" with a CRC.
        if (buzzerState < -1 || buzzerState > 8) {
            throw new IllegalArgumentException("buzzerState can not be buzzerState < -1 || buzzerState > 8!");
        }
        mBlePenBuzzerCallback = blePenBuzzerCallback;
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        if (buzzerState == -1) {
            msg.obj = SET_PEN_BUZZER_OFF;
        } else if (buzzerState == 0) {
            msg.obj = SET_PEN_BUZZER_ON;
        } else {
            buzzerState = (buzzerState - 1) * 4 + 3;
            String mHexBuzzer = java.lang.Long.toHexString(buzzerState);
            mHexBuzzer = mHexBuzzer.length() == 1 ? ("0" + mHexBuzzer) : mHexBuzzer;
            CrcCalculator crcCalculator = new CrcCalculator(Crc8.Crc8Itu);
            byte[] data = HexUtil.hexStringToBytes(SET_PEN_BUZZER_ONCE + mHexBuzzer);
            long num = crcCalculator.Calc(data, 0, data.length);
            String crcCmd = java.lang.Long.toHexString(num);
            msg.obj = SET_PEN_BUZZER_ONCE + mHexBuzzer + (crcCmd.length() == 1 ? ("0" + crcCmd) : crcCmd);
        }
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    // 获取笔端扫描频率
    public void getPenFrequency(BlePenFrequencyCallback blePenFrequencyCallback) {
        if (blePenFrequencyCallback == null) {
            throw new IllegalArgumentException("BlePenFrequencyCallback can not be Null!");
        }
        // Answered by sub-command 0x12 in handPasswordData.
        mBlePenFrequencyCallback = blePenFrequencyCallback;
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = GET_PEN_FREQUENCY;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    // 设置笔端扫描频率
    public void setPenFrequency(boolean isSetFrequencyHeigh, BlePenFrequencyCallback blePenFrequencyCallback) {
        if (blePenFrequencyCallback == null) {
            throw new IllegalArgumentException("BlePenFrequencyCallback can not be Null!");
        }
        mBlePenFrequencyCallback = blePenFrequencyCallback;
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        // true selects the SET_PEN_FREQUENCY_100 frame and false the SET_PEN_FREQUENCY_50 frame;
        // their results come back as sub-command 0x11.
        if (isSetFrequencyHeigh) {
            msg.obj = SET_PEN_FREQUENCY_100;
        } else {
            msg.obj = SET_PEN_FREQUENCY_50;
        }
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    // 设置笔端关机时间(分钟)
    public void setPowerOffTime(int offTime, BlePenOffTimeoutCallback blePenOffTimeoutCallback) {
        // The callback may be null here, and handSetPenOfftimeData checks it before use.
        mBlePenOffTimeoutCallback = blePenOffTimeoutCallback;
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        byte[] byteA = new byte[2];
        // Minutes are sent as two little-endian bytes: 90 becomes 5A 00, and values above 65535
        // lose their high bits.
        for (int i = 0; i < 2; i++) {
            byteA[i] = (new Integer(offTime & 0xff)).byteValue();
            offTime >>= 8;
        }
        String timeString = HexUtil.formatHexString(byteA, false);

        String temp;
        CrcCalculator crcCalculator = new CrcCalculator(Crc8.Crc8Itu);
        byte[] data = HexUtil.hexStringToBytes(SET_OFF_TIME + timeString);
        long result = crcCalculator.Calc(data, 0, data.length);
        temp = Long.toHexString(result);
        msg.obj = SET_OFF_TIME + timeString + (temp.length() == 1 ? ("0" + temp) : temp);

        if (mHandle != null) {
            // Posted with 30 ms instead of 10 ms, so it is queued after reply-gated commands
            // posted just before it.
            mHandle.sendMessageDelayed(msg, 30);
        }
    }

    /*
     * 获取有坐标的各段时间点、时间长度
     * */
    public void getPenCoordTimeProfile() {
        // No callback is set; a reply reaches mBlePenCoordDistributionCallback only if an earlier
        // call stored one.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = GET_PEN_COORD_TIME_PROFILE;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * Sends the same frame as getPenCoordTimeProfile but first stores the callback for the 0x22
     * reply.
     */
    public void getAllTimeDistributionOfHandwriting(BlePenCoordDistributionCallback blePenCoordDistributionCallback) {
        if (blePenCoordDistributionCallback == null) {
            throw new IllegalArgumentException("blePenCoordDistributionCallback can not be Null!");
        }
        mBlePenCoordDistributionCallback = blePenCoordDistributionCallback;
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = GET_PEN_COORD_TIME_PROFILE;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * Asks for the distribution starting at a time, and the reply follows the same 0x22 path as
     * the full query.
     */
    public void getTimeDistributionOfHandwritingFrom(long time, int days,
                                                     BlePenCoordDistributionCallback blePenCoordDistributionCallback) {
        if (blePenCoordDistributionCallback == null) {
            throw new IllegalArgumentException("blePenCoordDistributionCallback can not be Null!");
        }
        mBlePenCoordDistributionCallback = blePenCoordDistributionCallback;
        try {
            // 笔身相对时间基准为2018年1月1日00:00:00
            long baseTime = simpleDateFormat.parse(BASE_TIME_STRING).getTime();
            // Whole seconds since the base with no +1, unlike setPenRTC.
            long relativeTime = (time - baseTime) / 1000;
            byte[] bytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                bytes[i] = (Long.valueOf(relativeTime & 0xff)).byteValue();
                relativeTime >>= 8;
            }
            String timeString = HexUtil.formatHexString(bytes, false);
            CrcCalculator crcCalculator = new CrcCalculator(Crc8.Crc8Itu);
            // days is written as one byte, so it must be 0..255 for the frame to keep the declared
            // length 07 (22, 01, four time bytes, one day byte).
            String daysHex = Integer.toHexString(days);
            daysHex = daysHex.length() == 1 ? "0" + daysHex : daysHex;
            byte[] data = HexUtil.hexStringToBytes(PEN_BASE + "07" + "22" + "01" + timeString + daysHex);
            long sum = crcCalculator.Calc(data, 0, data.length);
            String crc8 = Long.toHexString(sum);
            crc8 = crc8.length() == 1 ? "0" + crc8 : crc8;
            Message message = Message.obtain();
            message.what = MSG_WRITE_ADD_WITH_RESPONSE;
            message.obj = PEN_BASE + "07" + "22" + "01" + timeString + daysHex + crc8;
            if (mHandle != null) {
                mHandle.sendMessageDelayed(message, 10);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used as the last update step; the 0x83 reply goes to handlePenReStart, which ends the update
     * and disconnects.
     */
    public void restartApplication() {
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = PEN_RESTART_APP;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 检查固件版本
     *
     * @param isUpdateTest             false获取真实固件升级，true固件升级测试
     * @param mBleCheckVersionCallback 版本检查回调
     */
    public void checkVersion(boolean isUpdateTest, final BleCheckVersionCallback mBleCheckVersionCallback) {
        // Returns without calling back until a pen-info reply has set both versions.
        if (mSoftVersion == null || mHardVersion == null) {
            return;
        }
        String penChannel = mPenChannel;
        // The "boot-" marker is removed from mSoftVersion itself, so later reports show the
        // version without it.
        if (mSoftVersion.startsWith("boot-")) {
            mSoftVersion = mSoftVersion.replace("boot-", "");
        }
        String checkUrl = "https://update.firmware.example/Main/Down?pentype=" + penChannel + "&prrv=" + "Official" + "&version=" + mSoftVersion + "&hversion=" + mHardVersion;
        // The test flag changes both the endpoint path and the release parameter sent to the
        // update server.
        if (isUpdateTest) {
            checkUrl = "https://update.firmware.example/Main/TestDown?pentype=" + penChannel + "&prrv=" + "OfficialTest" + "&version=" + mSoftVersion + "&hversion=" + mHardVersion;
        }

        if (mBleCheckVersionCallback != null) {
            Updater.check(checkUrl, mBleCheckVersionCallback);
        }

    }

    /**
     * 升级笔端
     *
     * @param url                固件包下载地址
     * @param mBleUpdateCallback 更新回调
     */
    public void updata(String url, final BleUpdateCallback mBleUpdateCallback) {
        // Both checks log and return without calling back, so the caller gets no result for a bad
        // URL, a missing callback or a running update.
        if (TextUtils.isEmpty(url) || mBleUpdateCallback == null) {
            Log.d(TAG, "updata: url/callback为null");
            return;
        }
        if (isUpdate) {
            Log.d(TAG, "now is updating,please wait delay!");
            return;
        }
        // Set before the download starts so a second call during download is refused.
        isUpdate = true;
        BleLog.d("updating.." + " isUpdate:" + isUpdate);
        this.mBleUpdateCallback = mBleUpdateCallback;
        Updater.downloadAndUnzip(url, new BleDownLoadCallback() {
            @Override
            public void onDownLoadFirmware(ArrayList packageList) {
                // After download, the app-location query decides the next step: in app mode
                // handleAppLocation requests the bootloader, and in boot mode it starts writing
                // packages.
                if (packageList != null && packageList.size() > 0) {
                    mBleUpdateCallback.onUpdateStart();
                    mBleUpdateCallback.onUpdating(1, "1、下载解压缩", 0);
                    BleLog.d("开始升级 下载解压缩");
                    mPackageList = packageList;
                    getApplicationLocation();
                    mBleUpdateCallback.onUpdating(2, "2、进入boot并重启", 0);
                    BleLog.d("进入boot并重启");
                } else {
                    mBleUpdateCallback.onUpdateFinished(1, "1、下载解压缩失败");
                    BleLog.d("下载解压缩失败");
                    isUpdate = false;
                    reBootConnect = false;
                }
            }
        });
    }

    // 写固件信息
    private void writeFirmware(int writeItem) {
        // Needs mBleUpdateCallback and an index below mPackageList.size(); progress is writeItem *
        // 100 / size, so item 3 of 12 reports 25.
        if (mPackageList != null && mPackageList.size() > 0) {
            int size = mPackageList.size();
            mBleUpdateCallback.onUpdating(3, "3、写入固件信息:" + writeItem + "/" + size, writeItem * 100 / size);
            BleLog.d("3、写入固件信息:" + writeItem + "/" + size);
            SparseArray<String> firmwarePackage = mPackageList.get(writeItem);
            if (firmwarePackage != null) {
                int size1 = firmwarePackage.size();
                String packCmd;
                // Frames go through cmdList, which moves on when each write succeeds, and the
                // pen's 0x82 reply after the package advances packageCurrentItem.
                for (int i = 0; i < size1; i++) {
                    packCmd = firmwarePackage.get(i);
                    Message msg = Message.obtain();
                    msg.what = MSG_WRITE_ADD;
                    msg.obj = packCmd;
                    if (mHandle != null) {
                        mHandle.sendMessageDelayed(msg, 1);
                    }
                }
            }
        }
    }

    // 进入Bootloader
    private void setPenIAP() {
        // The pen answers with type 0x80; handlePenIAP then disconnects and starts the scan that
        // reconnects to the bootloader.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = SET_PEN_IAP;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    // 获取应用程序所在位置
    private void getApplicationLocation() {
        // The reply is type 0x88; handleAppLocation reads boot or app mode from it, and what
        // follows depends on openFirstCMD and isUpdate.
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = GET_APP_LOCTION;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * Queues the fixed SET_BOOT_INIT frame on the reply-gated queue.
     */
    private void setBootInit() {
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD_WITH_RESPONSE;
        msg.obj = SET_BOOT_INIT;
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * 开始数据流
     */
    public void openPenStream(BleDevice bleDevice) {
        // The key and MAC are saved to preferences so handlePenIAP can find the pen again after it
        // restarts into the bootloader.
        mBleDevice = bleDevice;
        String bleDeviceKey = bleDevice.getKey();
        Log.d(TAG, "openPenStream: bleDeviceKey: " + bleDeviceKey);
        String bleDeviceMac = bleDevice.getMac();
        SharedPreferencesUtil.getInstance(BlePenManager.getInstance().getContext()).putSP("bleDeviceKey",
                bleDeviceKey);
        SharedPreferencesUtil.getInstance(BlePenManager.getInstance().getContext()).putSP("bleDeviceMac",
                bleDeviceMac);
        // 初始化
        isPenDown = false;
        // Sequence tracking is reset so the first coordinate packet re-seeds the expected number.
        mPackageNum = -1;
        concurrentDataLinkedQueue = new ConcurrentLinkedQueue<>();
        lostNumArray = new ArrayList<>(32);
        // 32 slots, one per 5-bit sequence number, each -1 until that number is found missing.
        for (int i = 0; i < 32; i++) {
            lostNumArray.add(i, -1);
        }
        packageCurrentItem = 0;
        reBootConnectCount = 0;
        // Both queues are replaced, so commands still waiting from an earlier session are dropped.
        cmdList = null;
        withResponseCmdList = null;
        // Clearing sync number and channel makes getPenInfo fetch them again for the new pen.
        mPenSyncNum = null;
        mPenChannel = "";
        cmdList = new LinkedList<>();
        withResponseCmdList = new LinkedList<>();

        // Shared by both queues; only cmdList is changed here, so reply-gated writes move on
        // through replies in handleBLEData.
        bleWriteCallback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                // 发送成功后移除集合里对应的数据 发送下一条
                BleLog.d("onWriteSuccess: " + HexUtil.formatHexString(justWrite, true));

                // The head is removed only when the bytes just written match it, ignoring case, so
                // a success for a reply-gated write leaves cmdList alone.
                if (cmdList != null && cmdList.size() > 0) {
                    String firstCmd = cmdList.getFirst();
                    if (HexUtil.formatHexString(justWrite).equalsIgnoreCase(firstCmd)) {
                        cmdList.remove();
                    }
                }
                if (cmdList != null & cmdList.size() > 0) {
                    String firstCmd = cmdList.getFirst();
                    Message msg = Message.obtain();
                    msg.what = MSG_WRITE_EXECUTE;
                    msg.obj = firstCmd;
                    mHandle.sendMessageDelayed(msg, 1);
                }
            }

            @Override
            public void onWriteFailure(final BleException exception) {
                BleLog.d("onWrite Failure because " + exception.getDescription());
                // State 0 from getConnectState makes both queues empty, so no retry follows for a
                // lost connection.
                if (BlePenManager.getInstance().getConnectState(mBleDevice) == 0) {
                    cmdList.clear();
                    withResponseCmdList.clear();
                    BleLog.d("onWrite Failure because no device clear cmdlist " + exception.getDescription());
                }

                // The failed head is removed and rewritten after 500 ms, except frames starting
                // "0242", which the 2000 ms MSG_REWRITE_2000_42 timer covers instead.
                if (cmdList != null && cmdList.size() > 0) {
                    // 移除列表第一个命令 延迟500ms重发
                    String cmd = cmdList.remove();
                    if (cmd.startsWith("0242")) {
                        return;
                    }
                    Message msg = Message.obtain();
                    msg.what = MSG_WRITE_EXECUTE;
                    msg.obj = cmd;
                    mHandle.sendMessageDelayed(msg, 500);
                    BleLog.d("onWrite Failure because " + exception.getDescription() + " and delaed 500ms reWrite once" + " " + cmd);

                }
            }
        };

        bleNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                // 通知成功 获取程序位置和笔端信息
                BleLog.d("bleNotifyCallback onNotifySuccess reBootConnect：" + reBootConnect);
                // The session starts once notifications work: status flags reset, then app
                // location and pen info are queried, in that order.
                openFirstCMD = true;
                offLineDateCurrentSize = 0;
                isOfflineData = false;
                firstGetPeninfo = true; // 第一次获取笔端信息
                getApplicationLocation();
                getPenInfo();
                // The old timer is cancelled so reconnects do not stack clock syncs; the new one
                // runs at once and then every 7,200,000 ms (two hours) on its own thread.
                if (mTimer != null) {
                    mTimer.cancel();
                }
                mTimer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (isConnected(mBleDevice)) { // 同步笔端时间
                            setPenRTC(System.currentTimeMillis());
                        }
                    }
                };
                mTimer.schedule(timerTask, 0, 1000 * 60 * 60 * 2);
                // The app hears of a connection only after notifications are on, not when GATT
                // connects.
                mBleGattCallback.onConnectSuccess(mBleDevice);
            }

            @Override
            public void onNotifyFailure(final BleException exception) {
                BleLog.d(mBleDeviceKey + " " + "onNotifyFailure " + exception.toString());
                // During an update each failure disconnects and counts; the third ends the update
                // with code 2 and reports a disconnect.
                if (reBootConnect) {
                    reBootConnectCount++; // 弹出重新连接
                    disconnect(mBleDevice);
                    if (reBootConnectCount > 2) {
                        mBleUpdateCallback.onUpdateFinished(2, "进入boot并重启重连失败");
                        mBleGattCallback.onDisConnected(false, mBleDevice);
                        isUpdate = false;
                        reBootConnect = false;
                    }
                } else {
                    disconnect(mBleDevice);
                    mBleGattCallback.onConnectFail(mBleDevice, exception);
                }
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                HexUtil.formatHexString(data, true);
                // Every notification goes through the synchronized handleBLEData, which checks the
                // CRC before anything else.
                handleBLEData(data);
            }
        };
        // Notifications are enabled 1000 ms after setup, on the main looper.
        mHandle.sendEmptyMessageDelayed(MSG_NOTIFY_WHAT, 1000);
    }

    /**
     * Replays hex frames from the asset file "pen.txt" through handleBLEData on a pool thread,
     * taking lines that contain the notify log marker or start with "02".
     */
    private void dataFormAssets() {
        ThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream;
                try {
                    inputStream = BlePenManager.getInstance().getContext().getAssets().open("pen.txt");
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String lineTxt;
                    while (((lineTxt = bufferedReader.readLine()) != null)) {
                        if (lineTxt.contains("onCharacteristicChanged notify: ")) {
                            lineTxt = lineTxt.split("onCharacteristicChanged notify: ")[1];
                            byte[] hexStringToBytes = HexUtil.hexStringToBytes(lineTxt.replace(" ", ""));
                            Log.d(TAG, "onNotifySuccess:readfromFile hexString " + HexUtil.formatHexString(hexStringToBytes, true));
                            // The sleeps space out the frames; coordinate handling does not depend
                            // on arrival timing, only on order.
                            Thread.sleep(2);
                            handleBLEData(hexStringToBytes);
                        }
                        if (lineTxt.startsWith("02")) {
                            byte[] hexStringToBytes = HexUtil.hexStringToBytes(lineTxt.replace(" ", ""));
                            Log.d(TAG, "onNotifySuccess:readfromFile hexString " + HexUtil.formatHexString(hexStringToBytes, true));
                            Thread.sleep(20);
                            handleBLEData(hexStringToBytes);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 断开连接
     *
     * @return
     */
    private boolean closePenStream() {
        // Setting mBlePenStreamManager to null makes the next getInstance build a new instance,
        // while this one keeps its handler and pending messages.
        openFirstCMD = false;
        if (mPackageList != null) {
            mPackageList.clear();
        }
        if (cmdList != null) {
            cmdList.clear();
            cmdList = null;
        }
        if (withResponseCmdList != null) {
            withResponseCmdList.clear();
            withResponseCmdList = null;
        }
        mBlePenStreamManager = null;
        // Stops notifications on the same service and characteristic that MSG_NOTIFY_WHAT enabled;
        // returns false when no device was ever set.
        if (mBleDevice != null) {
            return BlePenManager.getInstance().stopNotify(mBleDevice,
                    "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb");
        }
        return false;
    }

    /**
     * Lets other classes raise stream events on the same callback that connect stored.
     */
    public BlePenStreamCallback getBlePenStreamCallback() {
        return mBlePenStreamCallback;
    }

    /**
     * 处理笔回传数据
     *
     * @param bytes
     */
    private synchronized void handleBLEData(byte[] bytes) {

        // Frame layout: byte 0, type byte 1, payload length byte 2, payload, CRC-8 last; anything
        // shorter than two bytes cannot carry a type.
        if (bytes == null || bytes.length < 2) {
            BleLog.d("ignore handleBLEData penData.length < 2");
            return;
        }

        CrcCalculator crcCalculator = new CrcCalculator(Crc8.Crc8Itu);
        // CRC校验
        long crc = crcCalculator.Calc(bytes, 0, bytes.length - 1);
        // The CRC-8 ITU covers every byte except the last, which must equal it; a failed check
        // drops the frame before the queue sees it.
        int srcCrc = bytes[bytes.length - 1] & 0xff;
        if (srcCrc != crc) {
            BleLog.d("ignore handleBLEData: crc-->" + crc + "         srcCrc-->" + srcCrc);
            return;
        }
        int typeNum = bytes[1] & 0xff;

        // The command byte is the second hex byte of the queued head: "0218007C" gives 0x18, and
        // its reply type 0x98 (152) minus 128 matches.
        if (withResponseCmdList != null && withResponseCmdList.size() > 0) {
            String first = withResponseCmdList.getFirst(); // 获取第一条命令的内容
            // Taken before the head is removed, so the 0x92 and 0x90 branches below see the
            // command this frame answers.
            sendCmd = first;
            int cmd = Integer.parseInt(first.substring(2, 4), 16);

            if (typeNum - 128 == cmd) {
                // A match cancels the 2000 ms check and writes the next queued command after 1 ms.
                response = true;
                // 笔端回复成功 允许一次发送下一个
                mHandle.removeMessages(MSG_TIME_200);
                withResponseCmdList.remove(); // 移除第一条命令
                if (withResponseCmdList != null && withResponseCmdList.size() > 0) {
                    String firstCmd = withResponseCmdList.getFirst();
                    Message msg = Message.obtain();
                    msg.what = MSG_WRITE_EXECUTE_WITH_RESPONSE;
                    msg.obj = firstCmd;
                    mHandle.sendMessageDelayed(msg, 1);
                }
            } else {
                // Any other valid frame, coordinates included, clears response, so the pending
                // check resends the head unless its reply arrives first.
                response = false;
            }
        }

        switch (typeNum) {
            case 156:// 0x9C:  9c
                handleActiveReport(bytes);
                break;
            case 152: //0x98: 98
                handPenInfoData(bytes);
                break;
            case 128:// 0x80:
                handlePenIAP(bytes);
                break;
            case 136: //0x88:
                handleAppLocation(bytes);
                break;
            case 194: // 0xC2:
                handlePenExpert(bytes);
                break;
            case 130: // 0x82:
                handlePenWriteResult(bytes);
                break;
            case 131: // 0x83:
                handlePenReStart(bytes);
                break;
            case 143: // 0x8F:
                handlePenNameValue(bytes);
                break;
            case 145: // 0x91:
                handPasswordData(bytes);
                break;
            case 153: // 0x99:
                Log.d(TAG, "handleBLEData: 修改名字成功请重启笔");
                break;
            case 154: // 0x9A: 9A
                handSetPenOfftimeData(bytes);
                break;
            case 155: // 0x9B:：9B
                handGetPenOfftimeData(bytes);
                break;
            case 149: // 0x95: 95
                handGetPenRTC(bytes);
                break;
            case 146: // 0x92:
                Log.d(TAG, "handleBLEData: 92:" + sendCmd);
                if (sendCmd != null) {
                    // The 0x92 reply decides the offline target: start and storage modes take
                    // offLineDataLength from the last pen info, and stop and realtime use 0.
                    int mode = bytes[3] & 0xff;
                    offLineDateCurrentSize = 0;
                    if (sendCmd.equalsIgnoreCase(STOP_RECEIVE_MODE)) {
                        mBlePenStreamCallback.onPenCooordMode(mode, "存储模式（停止接收坐标）");
                        mPenCoordinateMode = 0;
                        offLineDataAllSize = 0;
                    } else if (sendCmd.equalsIgnoreCase(START_RECEIVE_MODE)) {
                        mPenCoordinateMode = 1;
                        mBlePenStreamCallback.onPenCooordMode(mode, "输出模式（开始接收坐标）");
                        offLineDataAllSize = offLineDataLength;
                    } else if (sendCmd.equalsIgnoreCase(RECEIVE_STORAGE_MODE)) {
                        mPenCoordinateMode = 2;
                        mBlePenStreamCallback.onPenCooordMode(mode, "只读取存储模式");
                        offLineDataAllSize = offLineDataLength;
                    } else if (sendCmd.equalsIgnoreCase(RECEIVE_REALTIME_MODE)) {
                        mPenCoordinateMode = 3;
                        mBlePenStreamCallback.onPenCooordMode(mode, "只读取实时模式");
                        offLineDataAllSize = 0;
                    }
                }
                // Runs for every 0x92 reply, resetting sequence and pen-down state so the new mode
                // starts from fresh numbering.
                handStanderCoorData(bytes);
                break;
            case 144: // 0x90: 90
                handHoverCoordData(bytes);
                // Mode 4 is reported only when the frame answers SET_HOVER_MODE; other 0x90 frames
                // change nothing here.
                if (SET_HOVER_MODE.equalsIgnoreCase(sendCmd)) {
                    mPenCoordinateMode = 4;
                    mBlePenStreamCallback.onPenCooordMode(4, "悬浮模式");
                    offLineDataAllSize = 0;
                    offLineDateCurrentSize = 0;
                }
                break;
            case 150: // 0x96:
                handSetPenRTCResult(bytes);
                break;
            case 151: // 0x97:  xx
                handDelectMemoryResult(bytes);
                break;
            case 148: // 0x94: 94
                handPenSyncNumData(bytes);
                break;
            case 159: //0x9F: 9F
            // Both types carry coordinate packets; handleCoordDataV2 also sends a lost-packet
            // report for 0xDF.
            case 223: // 0xDF: DF
                handleCoordDataV2(bytes);
                break;
            default:
                break;
        }

    }

    /**
     * 处理0x91回复（蜂鸣器、密码、频率、模式、名字、指示灯、笔迹分布等）
     *
     * @param bytes
     */
    private void handPasswordData(byte[] bytes) {
        // Routes by the sub-command in byte 3; callbacks without null checks here need the
        // matching get or set call first, or an unsolicited reply throws.
        switch (bytes[3] & 0xff) {
            case 0x05:
                mBlePenBuzzerCallback.onPenBuzzerChange(bytes[4]);
                break;
            case 0x07:
                mBlePenBuzzerCallback.onPenBuzzer(bytes[4] == 0x01); // 蜂鸣器是否开启
                break;
            case 0x08: //0x08:
                // Flag 0 carries the encrypted challenge; its decrypted bytes are sent back at
                // once, and flag 1 with a result of 0 or 1 then reports success or failure.
                int flagOne = bytes[4] & 0xff;
                if (flagOne == 0x00) {
                    String formatHexString = HexUtil.formatHexString(HexUtil.subBytes(bytes, 5, 8));
                    Log.d(TAG, "handPasswordData: formatHexString:" + formatHexString);
                    byte[] cipherBytes = HexUtil.hexStringToBytes(formatHexString);
                    // The key comes from the password given to verifyPassword and mPenSyncNum, so
                    // both must be set before this reply arrives.
                    byte[] keyBytes = HexUtil.hexStringToBytes(SHA256Util.getTDESKey(mDecrypt, mPenSyncNum));
                    byte[] decrypt = DESedeCoder.decrypt(cipherBytes, keyBytes);
                    String randomNum = HexUtil.formatHexString(decrypt);
                    Log.d(TAG, "handPasswordData: randomNum:" + randomNum);
                    verifyPassword(decrypt);
                } else if (flagOne == 0x01) {  // 验证密码结果
                    int flagTwo = bytes[5] & 0xff;
                    if (flagTwo == 0x00) {
                        mBlePenVerifyPasswordCallback.onVerifyPassword(flagTwo, "验证密码成功");
                    } else if (flagTwo == 0x01) {
                        mBlePenVerifyPasswordCallback.onVerifyPassword(flagTwo, "验证密码失败");
                    }
                }
                break;
            case 0x09:
                int flagOnePass = bytes[4] & 0xff;
                if (flagOnePass == 0x00) {
                    mBlePenChangePasswordCallback.onChangePassword(flagOnePass, "修改密码成功");
                } else if (flagOnePass == 0x01) {
                    mBlePenChangePasswordCallback.onChangePassword(flagOnePass, "修改密码失败");
                }
                break;
            case 0x0A:
                int flagOneReset = bytes[4] & 0xff;
                if (flagOneReset == 0x00) {
                    mBlePenResetPasswordCallback.onResetPassword(flagOneReset, "重置密码成功");
                } else if (flagOneReset == 0x01) {
                    mBlePenResetPasswordCallback.onResetPassword(flagOneReset, "重置密码失败");
                }
                break;
            case 0x11:
                mBlePenFrequencyCallback.onPenFrequencyChange(bytes[4] & 0xff);
                break;
            case 0x12:
                mBlePenFrequencyCallback.onPenFrequency(bytes[4] & 0xff);
                break;
            case 0x13:
                int coordMode = bytes[4] & 0xff;
                if (coordMode == 0) {
                    mBlePenStreamCallback.onPenCooordMode(coordMode, "存储模式（停止接收坐标）");
                } else if (coordMode == 1) {
                    mBlePenStreamCallback.onPenCooordMode(coordMode, "输出模式（开始接收坐标）");
                } else if (coordMode == 2) {
                    mBlePenStreamCallback.onPenCooordMode(coordMode, "只读取存储模式");
                } else if (coordMode == 3) {
                    mBlePenStreamCallback.onPenCooordMode(coordMode, "只读取实时模式");
                } else if (coordMode == 4) {
                    mBlePenStreamCallback.onPenCooordMode(coordMode, "悬浮模式");
                }
                break;
            case 0x18:
                // Two little-endian 32-bit counts; values at or above 2^31 come out negative in an
                // int.
                int penCapacityCurrent = (bytes[4] & 0xff) + ((bytes[5] & 0xff) << 8) + ((bytes[6] & 0xff) << 16)
                        + ((bytes[7] & 0xff) << 24);
                int penCapacityTotal = (bytes[8] & 0xff) + ((bytes[9] & 0xff) << 8) + ((bytes[10] & 0xff) << 16)
                        + ((bytes[11] & 0xff) << 24);
                if (mBlePenStreamCallback != null) {
                    mBlePenStreamCallback.onPenFlashInfo(penCapacityCurrent, penCapacityTotal);
                }
                break;
            case 0x20:
                int nameStatus = bytes[4] & 0xff;
                if (nameStatus == 0) {
                    // The length byte counts two header bytes before the name: a length of 7 gives
                    // 5 name bytes copied from offset 5.
                    int nameLength = (bytes[2] & 0xff) - 2;
                    // Guards the copy: a negative length or a frame shorter than the name plus
                    // five bytes is dropped.
                    if (nameLength < 0 || bytes.length < nameLength + 5) {
                        BleLog.d("ignore handPasswordData name payloadDataLength<nameLength+5");
                        break;
                    }
                    byte[] nameBytes = new byte[nameLength];
                    System.arraycopy(bytes, 5, nameBytes, 0, nameLength);
                    String penName = HexUtil.formatHexString(nameBytes);
                    Log.d(TAG, "handPasswordData default 0x16 name: " + penName);
                    try {
                        penName = new String(nameBytes, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (mBlePenNameCallback != null) {
                        mBlePenNameCallback.onPenNameEvent(nameStatus, penName);
                    }
                } else if (nameStatus == 0x01) {
                    int setResult = bytes[5] & 0xff;
                    if (mBlePenNameCallback != null) {
                        mBlePenNameCallback.onPenNameEvent(nameStatus, setResult == 0 ? "设置成功" : "设置失败");
                    }
                }
                break;
            case 0x21:
                int statusOne = bytes[4] & 0xff;
                if (statusOne == 0) {
                    int lampNum = (bytes[2] & 0xff) - 2;
                    if (lampNum < 0 || bytes.length < lampNum + 5) {
                        BleLog.d("ignore handPasswordData lamp payloadDataLength<lampNum+5");
                        break;
                    }
                    byte[] lampStatusBytes = new byte[lampNum];
                    System.arraycopy(bytes, 5, lampStatusBytes, 0, lampNum);
                    String lampStatusHexString = HexUtil.formatHexString(lampStatusBytes);
                    Log.d(TAG, "handPasswordData: " + lampStatusHexString);

                    LinkedHashMap<Integer, Integer> penLamp = new LinkedHashMap<Integer, Integer>();
                    int index = 0;
                    // Bytes are read as key/state pairs; an odd count leaves the last byte unread.
                    while (index + 1 < lampNum) { //key1 Value2 key1 Value2............ key1 Value2
                        int indexKey = lampStatusBytes[index++] & 0xff;
                        int indexVaule = lampStatusBytes[index++] & 0xff;
                        penLamp.put(indexKey, indexVaule);
                    }
                    if (mBlePenLampCallback != null) {
                        mBlePenLampCallback.onGetPenLampEvent(penLamp);
                    }
                } else if (statusOne == 0x01) {
                    int lampStatus = bytes[5] & 0xff;
                    String msg = "";
                    switch (lampStatus) {
                        case 0x00:
                            msg = "配置成功";
                            break;
                        case 0x01:
                            msg = "配置内容包含不支持的指示类型";
                            break;
                        case 0x02:
                            msg = "配置内容包含不支持的指示灯状态";
                            break;
                        case 0x03:
                            msg = "配置错误(如参数写入出错等)";
                            break;
                        case 0x04:
                            msg = "切换失败，当前状态非期望状态";
                            break;
                    }
                    if (mBlePenLampCallback != null) {
                        mBlePenLampCallback.onSetPenLampEvent(lampStatus, msg);
                    }
                } else if (statusOne == 0x02) {
                    int lampStatus = bytes[5] & 0xff;
                    String msg = "";
                    switch (lampStatus) {
                        case 0x00:
                            msg = "配置成功";
                            break;
                        case 0x01:
                            msg = "配置内容包含不支持的指示类型";
                            break;
                        case 0x02:
                            msg = "配置内容包含不支持的指示灯状态";
                            break;
                        case 0x03:
                            msg = "配置错误(如参数写入出错等)";
                            break;
                        case 0x04:
                            msg = "切换失败，当前状态非期望状态";
                            break;
                    }
                    if (mBlePenLampCallback != null) {
                        mBlePenLampCallback.onSetPenLampEvent(lampStatus, msg);
                    }
                }
                break;
            case 0x22:
                // 笔迹时间分布：每项为4字节时间点 + 4字节数值
                int distributionLength = bytes[2] & 0xff;
                // Layout: bytes 7..10 hold the remaining-entry count little-endian, and 8-byte
                // entries start at offset 11; length 24 gives (24 - 8) / 8 = 2 entries.
                if (bytes.length < 12 || bytes.length < distributionLength + 4) {
                    BleLog.d("ignore handPasswordData distribution payloadDataLength<payloadLength+4");
                    break;
                }
                int remainCount = (bytes[7] & 0xff) + ((bytes[8] & 0xff) << 8) + ((bytes[9] & 0xff) << 16)
                        + ((bytes[10] & 0xff) << 24);
                if (unUploadHashMap == null) {
                    unUploadHashMap = new LinkedHashMap<>();
                }
                // Length 8 means no entries: the map is cleared, an empty result reported, and the
                // method returns at once.
                if (distributionLength == 8 && mBlePenCoordDistributionCallback != null) {
                    unUploadHashMap.clear();
                    mBlePenCoordDistributionCallback.onReceivePenCoordDistribution(unUploadHashMap);
                    return;
                }
                int entryCount = (distributionLength - 8) / 8;
                int dataIndex = 11;
                for (int i = 0; i < entryCount; i++) {
                    // Start times are pen seconds plus BASE_TIME_LONG, so keys are epoch seconds,
                    // while values are four-byte counts.
                    long startTime = (bytes[dataIndex++] & 0xff) + ((bytes[dataIndex++] & 0xff) << 8)
                            + ((bytes[dataIndex++] & 0xff) << 16) + ((bytes[dataIndex++] & 0xff) << 24) + BASE_TIME_LONG;
                    long coordValue = (bytes[dataIndex++] & 0xff) + ((bytes[dataIndex++] & 0xff) << 8)
                            + ((bytes[dataIndex++] & 0xff) << 16) + ((bytes[dataIndex++] & 0xff) << 24);
                    unUploadHashMap.put(startTime, coordValue);
                }
                // 为0时回调并清空
                if (remainCount == 0) {
                    // The callback receives the shared map, which is cleared as soon as it
                    // returns, so a receiver that keeps it needs its own copy; with no callback,
                    // entries build up across queries.
                    if (mBlePenCoordDistributionCallback != null) {
                        mBlePenCoordDistributionCallback.onReceivePenCoordDistribution(unUploadHashMap);
                        unUploadHashMap.clear();
                    }
                }
                break;
            default:
                break;
        }
    }

    //重启
    private void handlePenReStart(byte[] bytes) {
        // Any reply of five bytes or more ends the update: result 6 counts as success and anything
        // else as failure, and both clear the update flags and disconnect.
        if (bytes.length < 5) {
            BleLog.d("ignore handlePenReStart payloadDataLength<5");
            return;
        }
        int resultCode = bytes[3] & 0xff;
        reBootConnect = false;
        disconnect(mBleDevice);
        if (resultCode == 6) {
            //升级成功回调
            BleLog.d("OTA升级成功");
            // The update log is uploaded only when both the version and the sync number are known.
            if (mBleUpdateCallback != null) {
                mBleUpdateCallback.onUpdateFinished(0, "OTA升级成功");
            }
            isUpdate = false;
            reBootConnect = false;
            mBleGattCallback.onDisConnected(false, mBleDevice);
            if (!TextUtils.isEmpty(mSoftVersion) && !TextUtils.isEmpty(mPenSyncNum)) {
                Updater.uploadUpdateLog(mSoftVersion, mPenSyncNum); // 上报升级记录
            }
        } else { //升级失败回调
            BleLog.d("OTA升级失败");
            if (mBleUpdateCallback != null) {
                mBleUpdateCallback.onUpdateFinished(4, "OTA升级失败");
            }
            isUpdate = false;
            reBootConnect = false;
            mBleGattCallback.onDisConnected(false, mBleDevice);
        }
    }

    // 处理需要重写的固件包序号
    private synchronized void handlePenExpert(byte[] bytes) {
        // The 0x0C2 reply answers the "0242" frames, so the pending 2000 ms rewrite is cancelled
        // before anything is checked.
        mHandle.removeMessages(MSG_REWRITE_2000_42);
        if (bytes.length < 5) {
            BleLog.d("ignore handlePenExpert payloadDataLength<5");
            return;
        }
        // Byte 3 names the first frame the pen lacks; each frame's own number is its fourth byte,
        // hex characters 6..8 of the stored string.
        int invalidSeqNum = bytes[3] & 0xff; //无效序号，重执行写数据
        int index = -1;
        // mPackageList must be set; for packages before the last, 0x05 and 0x85 mean nothing to
        // resend.
        if (packageCurrentItem < mPackageList.size() - 1) {
            SparseArray<String> firmwarePackage = mPackageList.get(packageCurrentItem);
            int size = firmwarePackage.size();
            if (invalidSeqNum != 0x05 && invalidSeqNum != 0x85) { // 取出不符合的包
                for (int i = 0; i < size; i++) {
                    int num = Integer.parseInt(firmwarePackage.get(i).substring(6, 8), 16) & 0xff;
                    if (invalidSeqNum == num) {
                        index = i;
                        break;
                    }
                }
                // From the first frame whose number matches, that frame and every later one in the
                // package are queued again; no match resends nothing.
                if (index != -1) {
                    for (int i = index; i < size; i++) {
                        String packCmd = firmwarePackage.get(i);
                        Message msg = Message.obtain();
                        Log.d(TAG, "handlePenExpert:reAdd message" + msg);
                        msg.what = MSG_WRITE_ADD;
                        msg.obj = packCmd;
                        mHandle.sendMessageDelayed(msg, 1);
                    }
                }
            }
        } else if (packageCurrentItem == mPackageList.size() - 1) {
            SparseArray<String> firmwarePackage = mPackageList.get(packageCurrentItem);
            int size = firmwarePackage.size();
            // In the last package, size + 5 means nothing to resend: a 10-frame package answered
            // with 15 queues nothing.
            if (invalidSeqNum != size + 5) {
                // 取出不符合的包
                for (int i = 0; i < size; i++) {
                    int num = Integer.parseInt(firmwarePackage.get(i).substring(6, 8), 16) & 0xff;
                    if (invalidSeqNum == num) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    for (int i = index; i < size; i++) {
                        String packCmd = firmwarePackage.get(i);
                        Message msg = Message.obtain();
                        Log.d(TAG, "handlePenExpert:reAdd message" + packCmd);
                        msg.what = MSG_WRITE_ADD;
                        msg.obj = packCmd;
                        mHandle.sendMessageDelayed(msg, 1);
                    }
                }
            }
        }
    }

    /**
     * A short frame or code 0x0F aborts the update with code 4, 6 moves to the next package, and
     * other codes are ignored.
     */
    private void handlePenWriteResult(byte[] bytes) {
        if (bytes.length < 5) {
            BleLog.d("ignore handlePenWriteResult payloadDataLength<5");
            reBootConnect = false;
            disconnect(mBleDevice);
            mBleUpdateCallback.onUpdateFinished(4, "OTA升级失败");
            isUpdate = false;
            mBleGattCallback.onDisConnected(false, mBleDevice);
            return;
        }
        int flag = bytes[3] & 0xff;
        if (flag == 6) { // 笔端接收成功
            int packageCount = mPackageList.size();
            // After the last package, packageCurrentItem moves past the end and the restart
            // command is queued; its 0x83 reply finishes the update.
            if (packageCurrentItem == packageCount - 1) {
                BleLog.d("updata last package restart application size:" + packageCount + "   packageCurrentItem:" + packageCurrentItem);
                packageCurrentItem++;
                mBleUpdateCallback.onUpdating(4, "4、笔端重启", 100);
                // restart
                restartApplication();
            } else if (packageCurrentItem < packageCount - 1) {
                BleLog.d("updating " + " size:" + packageCount + "   packageCurrentItem:" + (++packageCurrentItem));
                // The pre-increment in the log line above already advanced packageCurrentItem, so
                // this writes the next package.
                writeFirmware(packageCurrentItem);
            }
        } else if (flag == 0x0F) {
            reBootConnect = false;
            disconnect(mBleDevice);
            mBleUpdateCallback.onUpdateFinished(4, "OTA升级失败");
            isUpdate = false;
            mBleGattCallback.onDisConnected(false, mBleDevice);
        }
    }

    private void handlePenIAP(byte[] bytes) {
        if (bytes.length < 4) {
            BleLog.d("ignore handlePenIAP payloadDataLength<4");
            return;
        }
        // The pen is given 1000 ms before disconnecting, and the rescan starts 3000 ms after this
        // reply.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                disconnect(mBleDevice);
            }
        }, 1000);
        // Key and MAC are read back from the preferences written by openPenStream; the scan
        // matches devices by this MAC.
        mBleDeviceKey = SharedPreferencesUtil.getInstance(BlePenManager.getInstance().getContext()).getSP("bleDeviceKey");
        mBleDeviceMac = SharedPreferencesUtil.getInstance(BlePenManager.getInstance().getContext()).getSP("bleDeviceMac");
        mHandle.removeMessages(MSG_SCAN_DELAY);
        mHandle.sendEmptyMessageDelayed(MSG_SCAN_DELAY, 3000);
    }

    private void handlePenNameValue(byte[] bytes) {
        if (bytes.length < 4) {
            BleLog.d("ignore handlePenIAP payloadDataLength<4");
            return;
        }
        // Here the length byte counts one header byte: a length of 7 gives 6 name bytes from
        // offset 4.
        int nameLength = (bytes[2] & 0xff) - 1;
        if (nameLength < 0 || bytes.length < nameLength + 4) {
            BleLog.d("ignore handlePenNameValue payloadDataLength<nameLength+4");
            return;
        }
        byte[] nameBytes = new byte[nameLength];
        System.arraycopy(bytes, 4, nameBytes, 0, nameLength);
        String nameHexString = HexUtil.formatHexString(nameBytes);
        Log.d(TAG, "handPasswordData default 0x16 name: " + nameHexString);
        // If UTF-8 decoding failed, the hex form would stand as the channel name.
        String local = nameHexString;
        try {
            local = new String(nameBytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Stored before the callback so checkVersion and the pen-info model check see it even
        // without a callback.
        mPenChannel = local;
        if (mBleChannelNameCallback != null) {
            mBleChannelNameCallback.onChannelNameCallback(local);
        }
    }

    private void handleAppLocation(byte[] bytes) {
        if (bytes.length < 5) {
            BleLog.d("ignore handleAppLocation payloadDataLength<5");
            return;
        }
        // Reads the mode from byte 3 only; replies shorter than five bytes are dropped.
        int resultCode = bytes[3] & 0xff;
        if (resultCode == 0x01) { // 01 boot  02  app
            isBoot = true; //boot
            // A boot reply after reconnecting during an update starts writing package 0 after 100
            // ms.
            if (reBootConnect) {// 断开后
                mBlePenStreamCallback.onWarnActiveReport(0, resultCode);
                // Not on mHandle: its removeMessages(MSG_TIME_200) on a reply would drop this post.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        packageCurrentItem = 0;
                        writeFirmware(packageCurrentItem);
                        // 100 puts the counter far past the limit of 2, so app commands are
                        // dropped in boot and any later reconnect failure aborts at once.
                        reBootConnectCount = 100; // 避免已经进入boot 不用连接
                    }
                }, 100);
            } else {
                // Without a reconnect, a boot reply marks the bootloader phase; right after
                // connecting it is only reported, otherwise an update asked for it and writing
                // starts directly.
                reBootConnect = true;
                if (openFirstCMD) {
                    mBlePenStreamCallback.onWarnActiveReport(0, resultCode);
                } else {
                    packageCurrentItem = 0;
                    writeFirmware(packageCurrentItem);
                    reBootConnectCount = 100;
                }
            }
        } else if (resultCode == 0x02) {
            isBoot = false;
            reBootConnect = false;
            // In app mode the first reply after connecting is only reported, while a reply to
            // updata's query requests bootloader entry when an update is running.
            if (openFirstCMD) {
                mBlePenStreamCallback.onWarnActiveReport(0, resultCode);
            } else {
                if (isUpdate) {
                    setPenIAP();
                }
            }
        }
        // Cleared on every reply, so only the first app-location answer after notifications start
        // counts as a status report.
        openFirstCMD = false;
    }


    /**
     * Builds a report of missing sequence numbers and sends it through cmdList, which moves on
     * when the write succeeds rather than on a reply.
     */
    private void handleResponseData() {
        Message msg = Message.obtain();
        msg.what = MSG_WRITE_ADD;
        StringBuilder sb = new StringBuilder();
        // The expected next number wraps at 32: mPackageNum 31 gives "00".
        String expectRangeHex = Integer.toHexString((mPackageNum + 1) & 0x1f);
        expectRangeHex = expectRangeHex.length() == 1 ? "0" + expectRangeHex : expectRangeHex;

        CrcCalculator crcCalculator = new CrcCalculator(Crc8.Crc8Itu);

        StringBuilder loseNum = new StringBuilder();
        int validCount = 1;
        // Count starts at 1 and adds one per missing slot; with 3 and 4 missing and mPackageNum
        // 31, the frame is "021F" "03" "00" "03" "04" plus its CRC.
        for (int j = 0; j < 32; j++) {
            Integer multNum = lostNumArray.get(j);
            if (multNum != -1) {
                validCount += 1;
                validCount = (byte) validCount;
                String s = Integer.toHexString(multNum & 0x1f);
                s = s.length() == 1 ? "0" + s : s;
                loseNum.append(s);
            }
        }

        String notResponseCount = Integer.toHexString(validCount & 0x1f);
        notResponseCount = notResponseCount.length() == 1 ? "0" + notResponseCount : notResponseCount;
        sb.append(SET_PAG_NUM).append(notResponseCount).append(expectRangeHex);
        if (loseNum.length() > 0) {
            sb.append(loseNum);
        }
        byte[] data = HexUtil.hexStringToBytes(sb.toString());
        long crcMunm = crcCalculator.Calc(data, 0, data.length);
        String temp;
        temp = Long.toHexString(crcMunm);
        temp = temp.length() == 1 ? "0" + temp : temp;
        sb.append(temp);

        msg.obj = sb.toString();
        if (mHandle != null) {
            mHandle.sendMessageDelayed(msg, 1);
        }
    }

    // 设置RTC时钟
    private void handSetPenRTCResult(byte[] bytes) {
        // Only logs the result; the app is not told whether setting the clock worked.
        if (bytes.length < bytes[2] + 4) {
            BleLog.d("ignore handSetPenRTCResult payloadDataLength<payloadLength+4");
            return;
        }
        int resultCode = bytes[3] & 0xff;
        if (resultCode == 0x00) {
            BleLog.d("handSetPenRTCResult: 设置时间成功");
        } else {
            BleLog.d("handSetPenRTCResult: 设置时间失败");
        }
    }

    // 获取RTC时钟
    private void handGetPenRTC(byte[] bytes) {
        if (bytes.length < bytes[2] + 4) {
            BleLog.d("ignore handGetPenRTC payloadDataLength<payloadLength+4");
            return;
        }
        // Four little-endian seconds are converted to milliseconds and added to the parsed base
        // time.
        long b0 = bytes[3] & 0xff;
        long b1 = (bytes[4] & 0xff) << 8;
        long b2 = (bytes[5] & 0xff) << 16;
        long b3 = (bytes[6] & 0xff) << 24;
        long penTime = (b0 + b1 + b2 + b3) * 1000;
        try {
            long baseMS = simpleDateFormat.parse("2018-01-01 00:00:00 000").getTime();
            long result = baseMS + penTime;
            // Type 1 marks a clock reading; handGetPenOfftimeData uses type 2 for the power-off
            // time.
            mBlePenStreamCallback.onPenTimeOrPenOffTime(1, result);

            Date date = new Date(result);
            String formatTime = simpleDateFormat.format(date);
            BleLog.d("handleCoordDataV1: get formatTime" + formatTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private synchronized void handleActiveReport(byte[] payloadData) {
        if (payloadData.length < payloadData[2] + 4) {
            BleLog.d("ignore handleActiveReport payloadDataLength<payloadLength+4");
            return;
        }

        // Event 0x02 carries a status byte whose low 7 bits are battery and top bit charging; it
        // is passed raw and sign-extended, so a charging status arrives negative.
        byte eventCommand = payloadData[3];
        byte systemStatus;
        switch (eventCommand) {
            case 0x01: // 01
                BleLog.d("handleActiveReport: 设备启动");
                mBlePenStreamCallback.onWarnActiveReport(1, 0); //设备启动
                break;
            case 0x02:  // 02
                systemStatus = payloadData[4]; // 系统状态
                int power = systemStatus & 0x7F;    // 低7位 电池电量
                int charged = (systemStatus & 0x80) >> 7;   // 最高位 充电状态
                Log.d(TAG, "handleActiveReport battery: " + power);
                Log.d(TAG, "handleActiveReport charged: " + charged);
                mBlePenStreamCallback.onWarnActiveReport(2, systemStatus);
                break;
            case 0x03: // 03
                BleLog.d("handleActiveReport: 充电事件");
                mBlePenStreamCallback.onWarnActiveReport(3, 0);
                break;
            case 0x04: // 04
                BleLog.d("handleActiveReport: 断开蓝牙连接");
                systemStatus = payloadData[4];
                mBlePenStreamCallback.onWarnActiveReport(4, systemStatus);
                // Event 0x04 disconnects after reporting; unknown events are ignored.
                disconnect(mBleDevice);
                break;
            case 0x05: // 05
                mBlePenStreamCallback.onWarnActiveReport(5, 0);
                break;
            case 0x08: // 08
                mBlePenStreamCallback.onWarnActiveReport(8, 0);
                break;
            case 0x09:
                mBlePenStreamCallback.onWarnActiveReport(9, 0);
                break;
        }
    }

    private void handStanderCoorData(byte[] bytes) {
        // Ignores the frame contents and resets stream state, including reBootConnect and the
        // package index, whenever a 0x92 reply arrives.
        hoverMode = false;
        isOfflineData = false;
        offLineDateCurrentSize = 0;
        isPenDown = false;
        mPackageNum = -1;
        reBootConnect = false;
        concurrentDataLinkedQueue = new ConcurrentLinkedQueue<>();
        lostNumArray = new ArrayList<>(32);
        for (int i = 0; i < 32; i++) {
            lostNumArray.add(i, -1);
        }
        packageCurrentItem = 0;
    }

    /**
     * Drops frames shorter than byte 2 plus four, then resets all offline counters so a cleared
     * memory shows no pending data.
     */
    private void handDelectMemoryResult(byte[] bytes) {
        if (bytes.length < bytes[2] + 4) {
            BleLog.d("ignore handDelectMemoryResult payloadDataLength<payloadLength+4");
            return;
        }
        offLineDataAllSize = 0;
        offLineDateCurrentSize = 0;
        isOfflineData = false;
    }

    // 密码同步数
    private void handPenSyncNumData(byte[] bytes) {
        // Needs at least 18 bytes; every byte from offset 3 up to the CRC becomes one character,
        // so an 18-byte frame gives 14.
        int length = bytes.length;
        if (length < 18) {
            BleLog.d("ignore handDelectMemoryResult payDataLength<18");
            return;
        }
        StringBuilder syncNumSB = new StringBuilder();
        for (int i = 3; i < length - 1; i++) {
            syncNumSB.append((char) (bytes[i] & 0xff));
        }
        mPenSyncNum = syncNumSB.toString();
        BleLog.d("handPenSyncNumData: " + mPenSyncNum);

    }

    // 设置关机时间
    private void handSetPenOfftimeData(byte[] bytes) {
        // Passes the pen's raw result code from byte 3 to the optional callback.
        if (bytes.length < 5) {
            BleLog.d("ignore handPenOfftimeData payDataLength<6");
            return;
        }
        int mCode = bytes[3] & 0xff;
        BleLog.d("handSetPenOfftimeData: resultCode" + mCode);
        if (mBlePenOffTimeoutCallback != null) {
            mBlePenOffTimeoutCallback.onPenOffTimeout(mCode);
        }
    }

    // 获取关机时间
    private void handGetPenOfftimeData(byte[] bytes) {
        // Two little-endian minute bytes, reported with type 2.
        if (bytes.length < 6) {
            BleLog.d("ignore handGetPenOfftimeData payDataLength<6");
            return;
        }
        // 分钟
        long b0 = bytes[3] & 0xff;
        long b1 = (bytes[4] & 0xff) << 8;
        long offTime = b0 + b1;
        Log.d(TAG, "handGetPenOfftimeData: " + offTime);
        if (mBlePenStreamCallback != null) {
            mBlePenStreamCallback.onPenTimeOrPenOffTime(2, offTime);
        }
    }

    // 处理笔端信息
    private synchronized void handPenInfoData(byte[] infoBytes) {
        // Where the data starts depends on the length byte: 0x0A means offset 3, 0x0C means offset
        // 5, and any other value reads from offset 0.
        if (infoBytes.length < infoBytes[2] + 4) {
            BleLog.d("ignore handleActiveReport payloadDataLength<payloadLength+4");
            return;
        }
        int index = 0;
        if (infoBytes[2] == 0x0A) {
            index = 3;
        } else if (infoBytes[2] == 0x0C) {
            index = 5;
        }
        String string = HexUtil.formatHexString(infoBytes, true);
        BleLog.d("handPenInfoData: " + string);

        int power = infoBytes[index++] & 0xff;
        // Battery above 100 is reported as 0; the mask makes negative values impossible.
        power = power > 100 || power < 0 ? 0 : power;
        // 内存使用量
        int memorySize = infoBytes[index++] & 0xff;
        // 离线数据长度
        int b0 = infoBytes[index++] & 0xff;
        // Offline length is four little-endian bytes after battery and memory, copied into
        // offLineDataAllSize by the start and storage mode replies.
        int b1 = (infoBytes[index++] & 0xff) << 8;
        int b2 = (infoBytes[index++] & 0xff) << 16;
        int b3 = (infoBytes[index++] & 0xff) << 24;
        offLineDataLength = b0 + b1 + b2 + b3;
        // 固件版本
        int softVersionMinor = (infoBytes[index] & 0xf0) >> 4;
        // Each version is two bytes: the first holds minor (high nibble) and patch (low nibble),
        // the second major, so 0x23 0x02 reads 2.2.3.
        int softVersionPatch = infoBytes[index++] & 0x0f;
        int softVersionMajor = infoBytes[index++] & 0xff;

        mSoftVersion = softVersionMajor + "." + softVersionMinor + "." + softVersionPatch;
        String newVersion = "" + softVersionMajor + softVersionMinor + softVersionPatch;
        // 硬件版本
        int hardVersionMinor = (infoBytes[index] & 0xf0) >> 4;
        // The hardware version uses the same packing in the next two bytes.
        int hardVersionPatch = infoBytes[index++] & 0x0f;
        int hardVersionMajor = infoBytes[index] & 0xff;

        mHardVersion = hardVersionMajor + "." + hardVersionMinor + "." + hardVersionPatch;

        // In the bootloader, offline length and memory are reported as -1 and the version is
        // marked "boot-" for checkVersion to remove.
        if (reBootConnect) { //处于boot模式
            offLineDataLength = -1;
            mSoftVersion = "boot-" + mSoftVersion;
            memorySize = -1;
        } else {
            if (firstGetPeninfo) {
                // The digits are joined, not summed: 2.8.6 gives 286, which meets the threshold
                // and reports warning 3; lower versions report 4.
                if (mPenChannel.contains("TD-603")) {
                    int recomendVersion = 286;
                    if (Integer.parseInt(newVersion) >= recomendVersion) {
                        mBlePenStreamCallback.onWarnActiveReport(0, 3);
                    } else {
                        mBlePenStreamCallback.onWarnActiveReport(0, 4);
                    }
                }
            }
        }
        //订阅结果回调
        mBlePenStreamCallback.onVersionNumber(mHardVersion, mSoftVersion, mPenSyncNum);
        mBlePenStreamCallback.onRemainBatteryAndMemory(power, memorySize, offLineDataLength);
        BleLog.d("handPenInfoData: mHardVersion-->" + mHardVersion + "   mSoftVersion：" + mSoftVersion
                + "    mPenSyncNum：" + mPenSyncNum);
        BleLog.d("handPenInfoData: batteryNum-->" + power + "   memoryNum" + memorySize + "    offLineDataLength" + offLineDataLength);
        // Cleared after the first info reply, so the version warning is raised once per
        // notification session.
        firstGetPeninfo = false;
    }

    /**
     * Orders coordinate packets by a 5-bit sequence number taken from the top bits of byte 3 and
     * counts any gaps.
     */
    private synchronized void handleCoordDataV2(byte[] payloadData) {
        BleLog.d("handleCoordDataV2: " + HexUtil.formatHexString(payloadData, true));
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA);
        }

        // The length byte is read unsigned here, so long payloads are not mistaken for short ones.
        if (payloadData.length < (payloadData[2] & 0xff) + 4) {
            BleLog.d("ignore handleCoordDataV2 payloadDataLength<payloadLength+4");
            return;
        }
        int packageNum = (payloadData[3] & 0xff) >> 3;
        // A repeat of the last number is not parsed again, but a 0xDF repeat still triggers a loss
        // report.
        if (mPackageNum == packageNum) {
            BleLog.d("ignore handleCoordDataV2 mPackageNum == packageNum  重复询问" + packageNum);
            int typeNum = payloadData[1] & 0xff;
            if (typeNum == 223) {
                handleResponseData(); // 回传丢包序号
            }
            return;
        }
        // After a reset the first packet sets expectations: number 0 puts mPackageNum at 31 so the
        // report's expected field reads 0.
        if (mPackageNum == -1) {
            if (packageNum == 0) {
                mPackageNum = 31;
                mExpertAnalyzeNum = packageNum;
            } else {
                mPackageNum = (packageNum - 1) % 32;
                mExpertAnalyzeNum = packageNum;
            }
        }
        // 输出模式 存储模式
        if (mPenCoordinateMode == 1 || mPenCoordinateMode == 2) {
            // Numbers between the expected one and the received one are marked missing, stopping
            // at the first slot already marked; expected 5 and received 8 mark 5, 6 and 7.
            if (mExpertAnalyzeNum != packageNum) { // 丢了包
                // Wrap-around: expected 30 and received 2 mark 30 and 31, then 0 and 1.
                if (mExpertAnalyzeNum > packageNum) { // 期望包号大于当前包号 包号已回绕
                    int end = 32;
                    for (int i = mExpertAnalyzeNum; i < end; i++) {
                        if (lostNumArray.get(i) == -1) {
                            lostNumArray.set(i, i);
                        } else {
                            end = -1;
                        }
                    }
                    for (int j = 0; j < packageNum; j++) {
                        if (lostNumArray.get(j) == -1) {
                            lostNumArray.set(j, j);
                        } else {
                            break;
                        }
                    }
                } else {
                    for (int i = mExpertAnalyzeNum; i < packageNum; i++) {
                        if (lostNumArray.get(i) == -1) { // 代表位置没有存丢失的包位置
                            lostNumArray.set(i, i);
                        } else {
                            break;
                        }
                    }
                }
            } else { // 刚才丢的包又来了
                // When the expected packet arrives, a missing mark on it is cleared.
                if (lostNumArray.get(packageNum) != -1) {
                    lostNumArray.set(packageNum, -1);
                }
            }
        }

        // Updated before the loss report so its expected field is this number plus one.
        mPackageNum = packageNum;
        int typeNum = payloadData[1] & 0xff;
        if (typeNum == 223) {
            handleResponseData(); // 回传丢包序号
        }
        if (mPenCoordinateMode == 1 || mPenCoordinateMode == 2) {
            if (mExpertAnalyzeNum != packageNum) {
                // Out-of-order packets wait here; only the queue head is checked when draining, so
                // packets that arrived out of order among themselves can stay blocked.
                concurrentDataLinkedQueue.offer(payloadData);
                Log.d(TAG, "handleCoordDataV2: concurrentDataLinkedQueue.offer 存储mPackageNum  " + mPackageNum);
                Log.d(TAG, "handleCoordDataV2: concurrentDataLinkedQueue.offer 存储mExpertAnalyzeNum  " + mExpertAnalyzeNum);
                return;
            } else {
                Log.d(TAG, "handleCoordDataV2: packageNum-->" + packageNum + "      mExpertAnalyzeNum-->" + mExpertAnalyzeNum);
                handleCoordDataV2Analyze(payloadData);
                // After parsing, the expected number moves on modulo 32 and waiting packets are
                // parsed while the head continues the run.
                mExpertAnalyzeNum = (++mExpertAnalyzeNum) % 32;
                byte[] peek = concurrentDataLinkedQueue.peek();
                int peekPackageNum;
                while (peek != null) {
                    peekPackageNum = (peek[3] & 0xff) >> 3;
                    if (mExpertAnalyzeNum == peekPackageNum) {
                        if (peek != null) {
                            handleCoordDataV2Analyze(peek);
                        }
                        concurrentDataLinkedQueue.poll();
                        Log.d(TAG, "handleCoordDataV2: concurrentLostNumLinkedQueue.poll() mExpertAnalyzeNum:" + mExpertAnalyzeNum);
                        mExpertAnalyzeNum = (++mExpertAnalyzeNum) % 32;
                        peek = concurrentDataLinkedQueue.peek();
                    } else {
                        break;
                    }
                }
            }
        } else {// 读取 实时 悬浮
            // Realtime, stop and hover modes parse each packet on arrival and only advance the
            // expected number.
            handleCoordDataV2Analyze(payloadData);
            mExpertAnalyzeNum = (++mExpertAnalyzeNum) % 32;
        }

    }

    /**
     * Payload is a run of event records; the low 3 bits of each record's first byte select the
     * event, and for coordinate and error events the upper 5 bits repeat it.
     */
    private void handleCoordDataV2Analyze(byte[] payloadData) {
        synchronized (this) {
            byte[] bytes = payloadData;
            long xLong;
            long ylong;
            int eventCode;
            int payloadLength = bytes[2] & 0xff;

            Log.d(TAG, "handleCoordDataV2:mPackageNum--->" + mPackageNum);
            // The loop continues while the index is below the length byte, and i is moved past
            // each record by the case that parsed it.
            for (int i = 3; i < payloadLength; ) {
                // 当前事件数据的读取位置
                int dataIndex = i + 1;
                // In modes 1 and 2 each record adds 8 to the offline counter; with a target of 24
                // the first three are marked offline and the fourth resets both counters.
                if (offLineDataAllSize > 0 && !hoverMode) {
                    if (mPenCoordinateMode == 1 || mPenCoordinateMode == 2) { //输出或存储模式
                        if (offLineDateCurrentSize == 0) {
                            mBlePenStreamCallback.onStartReceiveOfflineData();
                        }
                        offLineDateCurrentSize += 8;
                        BleLog.d("handleCoordDataV2 size: offLineDateCurrentSize" + offLineDateCurrentSize + "         offLineDataAllSize" + offLineDataAllSize);
                        isOfflineData = offLineDateCurrentSize <= offLineDataAllSize;

                        if (!isOfflineData) {
                            offLineDataAllSize = 0;
                            offLineDateCurrentSize = 0;
                        }
                    }
                }

                eventCode = bytes[i] & 0x07;
                switch (eventCode) {
                    case 0x01: // pen down
                        // Pen-down record of 8 bytes: stroke number, frame number, a frame time in
                        // 4 ms steps, then four little-endian seconds; 100 s and 5 steps give
                        // 100,020 ms after the base.
                        strokeNum = payloadData[i + 1] & 0xff;
                        mFrameNum = payloadData[i + 2] & 0xff;
                        int frameShowTime = payloadData[i + 3] & 0xff;
                        long b0 = payloadData[i + 4] & 0xff;
                        long b1 = (payloadData[i + 5] & 0xff) << 8;
                        long b2 = (payloadData[i + 6] & 0xff) << 16;
                        long b3 = (payloadData[i + 7] & 0xff) << 24;
                        timeLong = (b0 + b1 + b2 + b3) * 1000 + frameShowTime * 4;
                        try {
                            timeLong = simpleDateFormat.parse(BASE_TIME_STRING).getTime() + timeLong;
                            String formatTime = simpleDateFormat.format(new Date(timeLong));
                            BleLog.d("handleCoordDataV2 size01 penDown strokeNum--->" + strokeNum + "    formatTime" + formatTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        isPenDown = true;
                        // Reported as event 0 with zero coordinates; the following coordinates are
                        // then sent as event 1, not as a second pen-down.
                        CoordinateInfo coordinateInfo = new CoordinateInfo(mPenCoordinateMode, 0, pageAddres, 0, 0, 0, strokeNum, timeLong, isOfflineData, offLineDataAllSize, offLineDateCurrentSize);
                        mBlePenStreamCallback.onCoordDraw(coordinateInfo);
                        i += 8;
                        break;
                    case 0x02:
                        // A 3-byte record that repeats the last point, force and time with event
                        // code -24.
                        coordinateInfo = new CoordinateInfo(mPenCoordinateMode, -24, pageAddres, mX, mY, mForceNum, strokeNum, timeLong, isOfflineData, offLineDataAllSize, offLineDateCurrentSize);
                        mBlePenStreamCallback.onCoordDraw(coordinateInfo);
                        i += 3;
                        break;
                    case 0x03: // pagination
                        byte e0 = payloadData[i + 1];
                        byte e1 = payloadData[i + 2];
                        byte e2 = payloadData[i + 3];
                        byte e3 = payloadData[i + 4];
                        byte e4 = payloadData[i + 5];
                        byte e5 = payloadData[i + 6];
                        byte e6 = payloadData[i + 7];
                        // Fields are packed across 7 bytes: symbol is e0 plus the low nibble of e1
                        // times 256, block the high nibble of e1 plus e2 times 16, line e3 plus
                        // the low nibble of e4 times 256, area e5 plus the low nibble of e6 times
                        // 256.
                        int area = ((e6 & 0x0f) << 8) + (e5 & 0xff);
                        String line = (e3 & 0xff) + ((e4 & 0x0f) << 8) + "";
                        String block = ((e1 & 0xf0) >> 4) + ((e2 & 0xff) << 4) + "";
                        String symbol = (e0 & 0xff) + ((e1 & 0x0f) << 8) + "";
                        pageAddres = String.format("%s.%s.%s.%s", area, line, block, symbol);
                        i += 8;
                        break;
                    case 0x04: // coordinate
                        int lrFlag = bytes[i] >> 3 & 0x1f;
                        // In the first record the upper bits of byte 3 hold the sequence number,
                        // so the repeat count is forced to 1.
                        if (i == 3) {
                            lrFlag = 1;   // 解析第一位
                        }
                        for (int coordcount = 0; coordcount < lrFlag; coordcount++) {
                            // The first point takes 7 bytes with its event byte, and each repeated
                            // point 6; repeats also add to the offline counter.
                            if (coordcount == 0) {
                                i += 7;
                            } else {
                                i += 6;
                                if (offLineDataAllSize > 0 && !hoverMode) {
                                    if (mPenCoordinateMode == 1 || mPenCoordinateMode == 2) {
                                        offLineDateCurrentSize += 8;
                                        isOfflineData = offLineDateCurrentSize <= offLineDataAllSize;
                                        if (!isOfflineData) {
                                            offLineDataAllSize = 0;
                                            offLineDateCurrentSize = 0;
                                        }
                                    }
                                }
                            }
                            // Force is 10 bits (one byte plus the low 2 bits of the next), the
                            // other 6 bits of that byte count 4 ms frames, and x and y are 16-bit
                            // little-endian.
                            mForceNum = (payloadData[dataIndex] & 0xff) + ((payloadData[dataIndex + 1] & 0x03) << 8);
                            long frameCount = ((payloadData[dataIndex + 1] >> 2) & 0x3f);
                            xLong = payloadData[dataIndex + 2] & 0xff;
                            xLong += (payloadData[dataIndex + 3] & 0xff) << 8;
                            ylong = payloadData[dataIndex + 4] & 0xff;
                            ylong += (payloadData[dataIndex + 5] & 0xff) << 8;
                            timeLong += frameCount * 4;
                            String formatTime = simpleDateFormat.format(new Date(timeLong));
                            xLong %= 65536;
                            ylong %= 65536;
                            mX = (int) xLong;
                            mY = (int) ylong;
                            BleLog.d("handleCoordDataV2   x=" + mX + "   y=" + mY + "    strokeNum===" + strokeNum + "   mForceNum===" + mForceNum + " formatTime" + formatTime);
                            // With no pen-down seen and hover off, the first point counts as
                            // pen-down (event 0); the rest are event 1.
                            if (!isPenDown && !hoverMode) {  // 第一个点作为落笔
                                eventCode = 0;
                                isPenDown = true;
                            } else {
                                eventCode = 1;
                            }
                            coordinateInfo = new CoordinateInfo(mPenCoordinateMode, eventCode, pageAddres, mX, mY, mForceNum, strokeNum, timeLong, isOfflineData, offLineDataAllSize, offLineDateCurrentSize);
                            mBlePenStreamCallback.onCoordDraw(coordinateInfo);
                            dataIndex += 6;
                        }
                        break;
                    case 0x05: // error
                        int stackError = bytes[i] >> 3 & 0x1f;
                        if (i == 3) {
                            stackError = 1;
                        }
                        // Error records take 3 bytes for the first and 2 for each repeat; they are
                        // only logged.
                        for (int errorCount = 0; errorCount < stackError; errorCount++) {
                            if (errorCount == 0) {
                                i += 3;
                            } else {
                                i += 2;
                                if (offLineDataAllSize > 0 && !hoverMode) {
                                    if (mPenCoordinateMode == 1 || mPenCoordinateMode == 2) {
                                        offLineDateCurrentSize += 8;
                                        isOfflineData = offLineDateCurrentSize <= offLineDataAllSize;
                                        if (!isOfflineData) {
                                            offLineDataAllSize = 0;
                                        }
                                    }
                                }
                            }
                            int errorCode = payloadData[dataIndex];
                            String msg;
                            switch (errorCode) {
                                case 0x02:
                                    msg = "解码错误(非0)";
                                    break;
                                case 0x05:
                                    msg = "非点阵纸";
                                    break;
                                case 0x01:
                                    msg = "解码失败(0)";
                                    break;
                                default:
                                    msg = "";
                                    break;
                            }
                            simpleDateFormat.format(new Date(timeLong));
                            BleLog.d("handleCoordDataV2   errorMsg=" + msg + "    strokeNum===" + strokeNum);
                            dataIndex++;
                        }
                        break;
                    case 0x06: // relative coordinate
                        lrFlag = payloadData[i] >> 3 & 0x1f;
                        if (i == 3) {
                            lrFlag = 1;   // 解析第一位
                        }
                        // Relative points take 5 bytes for the first and 4 per repeat, and their
                        // signed byte deltas move the last point: mX 1000 with 0xFE becomes 998.
                        for (int coordplus = 0; coordplus < lrFlag; coordplus++) {
                            if (coordplus == 0) {
                                i += 5;
                            } else {
                                i += 4;
                                if (offLineDataAllSize > 0 && !hoverMode) {
                                    if (mPenCoordinateMode == 1 || mPenCoordinateMode == 2) {
                                        offLineDateCurrentSize += 8;
                                        isOfflineData = offLineDateCurrentSize <= offLineDataAllSize;
                                        if (!isOfflineData) {
                                            offLineDataAllSize = 0;
                                        }
                                    }
                                }
                            }
                            mForceNum = (payloadData[dataIndex] & 0xff) + ((payloadData[dataIndex + 1] & 0x03) << 8);
                            long frameCount = ((payloadData[dataIndex + 1] >> 2) & 0x3f);
                            timeLong += frameCount * 4;
                            String formatTime = simpleDateFormat.format(new Date(timeLong));
                            xLong = payloadData[dataIndex + 2];
                            ylong = payloadData[dataIndex + 3];
                            mX += xLong;
                            mY += ylong;
                            BleLog.d("handleCoordDataV2   x=" + mX + "   y=" + mY + "    strokeNum===" + strokeNum + "   mForceNum===" + mForceNum + " formatTime" + formatTime);
                            if (!isPenDown && !hoverMode) {  // 第一个点作为落笔
                                eventCode = 0;
                                isPenDown = true;
                            } else {
                                eventCode = 1;
                            }
                            coordinateInfo = new CoordinateInfo(mPenCoordinateMode, eventCode, pageAddres, mX, mY, mForceNum, strokeNum, timeLong, isOfflineData, offLineDataAllSize, offLineDateCurrentSize);
                            mBlePenStreamCallback.onCoordDraw(coordinateInfo);
                            dataIndex += 4;
                        }
                        break;
                    case 0x07:// penUp 结束包
                        // Pen-up is reported as event 2 with zero coordinates, then its statistics
                        // follow: total dots in 2 little-endian bytes, then total, down and up
                        // error counts.
                        coordinateInfo = new CoordinateInfo(mPenCoordinateMode, 2, pageAddres, 0, 0, 0, strokeNum, timeLong, isOfflineData, offLineDataAllSize, offLineDateCurrentSize);
                        mBlePenStreamCallback.onCoordDraw(coordinateInfo);
                        isPenDown = false;
                        b0 = payloadData[i + 1];
                        b1 = payloadData[i + 2];
                        int totalDot = (int) ((b0 & 0xff) + ((b1 & 0xff) << 8));
                        int totalError = payloadData[i + 3] & 0xff;
                        int downError = payloadData[i + 4] & 0xff;
                        int upError = payloadData[i + 5] & 0xff;
                        mBlePenStreamCallback.onCoordError(totalDot, totalError, downError, upError);
                        BleLog.d("handleCoordDataV2  penUp  totalDot=" + totalDot + " totalErro=" + totalError
                                + " downError=" + downError + " upError=" + upError);
                        i += 6;
                        break;
                    default:
                        // An unknown event code ends parsing of the whole packet, since its record
                        // length is unknown.
                        return;
                }
                // The end of offline data is signalled only when the counter equals the target
                // exactly after a record.
                if (offLineDataAllSize > 0 && offLineDateCurrentSize == offLineDataAllSize) {
                    mBlePenStreamCallback.onEndReceiveOfflineData();
                }
            }
        }
    }

    private void handHoverCoordData(byte[] payloadData) {
    }

    /**
     * Runs the queue logic and the reconnect steps on the main looper; callback classes post here
     * so queue messages run one after another.
     */
    class MyHandle extends Handler {

        MyHandle(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TIME_200:
                    // 超时未回复 重新发送
                    if (!response) {
                        // The unanswered head is rewritten after 100 ms, which arms a new check;
                        // there is no retry limit, so it repeats until a reply arrives or the
                        // queue is cleared.
                        if (withResponseCmdList != null && withResponseCmdList.size() > 0) {
                            String firstCmd = withResponseCmdList.getFirst();
                            Message message = Message.obtain();
                            message.what = MSG_WRITE_EXECUTE_WITH_RESPONSE;
                            message.obj = firstCmd;
                            mHandle.sendMessageDelayed(message, 100);
                        }
                    }
                    break;
                case MSG_WRITE_ADD:
                    String msgCmd = (String) msg.obj;
                    BleLog.d("onWrite add :" + msgCmd);
                    // Frames added while cmdList is null, before openPenStream or after
                    // closePenStream, are dropped.
                    if (cmdList != null) {
                        cmdList.add(msgCmd);
                        // Writing is started only when the list was empty; otherwise
                        // onWriteSuccess takes the next frame.
                        if (cmdList.size() == 1) {
                            Message message = Message.obtain();
                            message.what = MSG_WRITE_EXECUTE;
                            message.obj = msgCmd;
                            sendMessageDelayed(message, 1);
                        }
                        // A new firmware upload resets the rewrite counter.
                        if (msgCmd.startsWith("0242")) {//开始上传固件了
                            reWrite42Count = 0;
                        }
                    }
                    break;
                case MSG_WRITE_EXECUTE:
                    String writeCmd = (String) msg.obj;
                    BlePenManager.getInstance().write(mBleDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                            "0000fff3-0000-1000-8000-00805f9b34fb", HexUtil.hexStringToBytes(writeCmd), bleWriteCallback);
                    // Frames starting "0242" arm a rewrite 2000 ms after the write unless the
                    // pen's reply cancels it first.
                    if (writeCmd.startsWith("0242")) {
                        response = false;
                        Message message = Message.obtain();
                        message.what = MSG_REWRITE_2000_42;
                        message.obj = writeCmd;
                        sendMessageDelayed(message, 2000);
                    }
                    break;
                case MSG_NOTIFY_WHAT:
                    Log.d(TAG, "opening notify : ");
                    BlePenManager.getInstance().notify(mBleDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                            "0000fff2-0000-1000-8000-00805f9b34fb", bleNotifyCallback);
                    break;
                case MSG_SCAN_DELAY:
                    // Rescans for the saved MAC; a match cancels the scan and connects 2000 ms
                    // later, and a scan that ends without it retries after 1000 ms up to the
                    // failure limit.
                    reBootConnect = true;
                    if (BlePenManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                        BlePenManager.getInstance().cancelScan();
                    }
                    BlePenManager.getInstance().scan(new BleScanCallback() {
                        @Override
                        public void onScanStarted(boolean success) {
                            Log.d(TAG, "onScanStarted: ");
                        }

                        @Override
                        public void onScanning(BleDevice result) {
                            // Devices are matched by MAC only, because the pen may advertise
                            // differently after restarting into the bootloader.
                            if (result.getMac().equals(mBleDeviceMac)) {
                                BlePenManager.getInstance().cancelScan();
                                Message msg = Message.obtain();
                                msg.what = MSG_CONNECT;
                                msg.obj = result.getMac();
                                mHandle.sendMessageDelayed(msg, 2000);
                                Log.d(TAG, "onScanned" + result.getMac());
                            }
                        }

                        @Override
                        public void onScanFinished(List<BleDevice> scanResultList) {
                            int size = scanResultList.size();
                            boolean getPenConnected = false;
                            for (int i = 0; i < size; i++) {
                                BleDevice bleDevice = scanResultList.get(i);
                                if (bleDevice.getMac().equals(mBleDeviceMac)) {
                                    getPenConnected = true;
                                }
                            }
                            if (!getPenConnected) {
                                reBootConnectCount++; // 弹出重新连接
                                if (reBootConnectCount > 2) {
                                    mBleUpdateCallback.onUpdateFinished(2, "进入boot并重启重连失败");
                                    isUpdate = false;
                                    reBootConnect = false;
                                    mBleGattCallback.onDisConnected(false, mBleDevice);
                                } else {
                                    mHandle.sendEmptyMessageDelayed(MSG_SCAN_DELAY, 1000);
                                }
                            }
                        }
                    });
                    break;
                case MSG_CONNECT:
                    String macAddress = (String) msg.obj;
                    Log.d(TAG, "connecting : " + macAddress);
                    if (macAddress != null) {
                        BluetoothDevice device = BlePenManager.getInstance().getBluetoothAdapter()
                                .getRemoteDevice(macAddress);
                        // The device is rebuilt from the adapter by MAC instead of using the scan
                        // result object.
                        BleDevice scanResult = new BleDevice(device, 0, null, 0);
                        //连接目标蓝牙设备
                        BlePenManager.getInstance().connect(scanResult, new BleGattCallback() {

                            @Override
                            public void onStartConnect() {
                                Log.d(TAG, "onStartConnect: ");
                            }

                            @Override
                            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                                // Failures count only for the saved MAC during an update; below
                                // the limit another scan follows in 3000 ms, and the third ends
                                // the update with code 2.
                                if (bleDevice.getMac().equals(mBleDeviceMac) && reBootConnect) {
                                    Log.d(TAG, "onConnectFail: " + bleDevice.getMac());
                                    reBootConnectCount++;
                                    if (reBootConnectCount > 2) {
                                        mBleUpdateCallback.onUpdateFinished(2, "进入boot并重启重连失败");
                                        isUpdate = false;
                                        reBootConnect = false;
                                        mBleGattCallback.onDisConnected(false, mBleDevice);
                                    } else {
                                        mHandle.removeMessages(MSG_SCAN_DELAY);
                                        mHandle.sendEmptyMessageDelayed(MSG_SCAN_DELAY, 3000);
                                    }
                                }
                            }

                            @Override
                            public void onConnectSuccess(BleDevice bleDevice) {
                                Log.d(TAG, "onConnectSuccess: " + bleDevice.getMac() + "   --->"
                                        + System.currentTimeMillis());
                                // Notifications are enabled 1000 ms after connecting, so
                                // onNotifySuccess runs again and the app-location query then
                                // resumes the update.
                                if (mBlePenStreamCallback != null) {
                                    mHandle.sendEmptyMessageDelayed(MSG_NOTIFY_WHAT, 1000);
                                    reBootConnect = true;
                                }
                            }

                            @Override
                            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice) {
                                Log.d(TAG, "onDisConnected: " + bleDevice.getMac());
                                if (bleDevice.getMac().equals(mBleDeviceMac) && reBootConnect) {
                                    reBootConnectCount++;
                                    if (reBootConnectCount > 2) {
                                        mBleUpdateCallback.onUpdateFinished(2, "进入boot并重启重连失败");
                                        isUpdate = false;
                                        mBleGattCallback.onDisConnected(false, mBleDevice);
                                        reBootConnect = false;
                                    } else {
                                        mHandle.sendEmptyMessageDelayed(MSG_SCAN_DELAY, 3000);
                                    }
                                }
                            }
                        });
                    }
                    break;
                case MSG_WRITE_ADD_WITH_RESPONSE:
                    String msgCmdWithResponse = (String) msg.obj;
                    // A command already queued is not added again, so two quick getPenInfo calls
                    // send PEN_INFO once; a null list drops the command.
                    if (withResponseCmdList != null && !withResponseCmdList.contains(msgCmdWithResponse)) {
                        withResponseCmdList.add(msgCmdWithResponse);
                        // Only when the queue was empty is the write started here; later entries
                        // are sent from handleBLEData after a matching reply.
                        if (withResponseCmdList.size() == 1) { // 队列中只有这一条时立即执行
                            Message message = Message.obtain();
                            message.what = MSG_WRITE_EXECUTE_WITH_RESPONSE;
                            message.obj = msgCmdWithResponse;
                            sendMessageDelayed(message, 1);
                        }
                    } else {
                        BleLog.d("onWrite add with response but repeat so ignore :" + msgCmdWithResponse);
                    }
                    break;
                case MSG_WRITE_EXECUTE_WITH_RESPONSE:
                    String writeCmdWithResponse = (String) msg.obj;
                    int cmd = Integer.parseInt(writeCmdWithResponse.substring(2, 4), 16);
                    // Command bytes 0x10 and above are dropped in boot mode except 0x18, so
                    // PEN_INFO ("0218…") is still sent there.
                    boolean notSupportInBoot = cmd >= 0x10 && cmd != 0x18;
                    boolean isAppCmd = cmd >= 0x10;
                    if (isBoot && notSupportInBoot) {// boot模式下不支持的指令直接移除
                        BleLog.d("boot mode not support remove:" + writeCmdWithResponse);
                        if (withResponseCmdList != null && withResponseCmdList.size() > 0) {
                            withResponseCmdList.remove();
                        }
                        if (withResponseCmdList != null && withResponseCmdList.size() > 0) {
                            String firstCmd = withResponseCmdList.getFirst();
                            Message message = Message.obtain();
                            message.what = MSG_WRITE_EXECUTE_WITH_RESPONSE;
                            message.obj = firstCmd;
                            mHandle.sendMessageDelayed(message, 100);
                        }
                    } else if (isBoot && reBootConnectCount > 2 && isAppCmd) {
                        BleLog.d("boot write not support remove:" + writeCmdWithResponse);
                        if (withResponseCmdList != null && withResponseCmdList.size() > 0) {
                            withResponseCmdList.remove();
                        }
                        if (withResponseCmdList != null && withResponseCmdList.size() > 0) {
                            String firstCmd = withResponseCmdList.removeFirst();
                            Message message = Message.obtain();
                            message.what = MSG_WRITE_EXECUTE_WITH_RESPONSE;
                            message.obj = firstCmd;
                            mHandle.sendMessageDelayed(message, 100);
                        }
                    } else {
                        // The reply check is armed for 2000 ms; handleBLEData removes it when the
                        // matching reply type arrives.
                        BlePenManager.getInstance().write(mBleDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                                "0000fff3-0000-1000-8000-00805f9b34fb",
                                HexUtil.hexStringToBytes(writeCmdWithResponse), bleWriteCallback);
                        response = false;
                        Message message = Message.obtain();
                        message.what = MSG_TIME_200;
                        message.obj = writeCmdWithResponse;
                        sendMessageDelayed(message, 2000);
                    }

                    break;
                case MSG_REWRITE_2000_42: {
                    reWrite42Count++;
                    // The fifth rewrite of an unanswered "0242" frame ends the update with code 4
                    // and reports a disconnect.
                    if (reWrite42Count >= 5) {
                        BleLog.d("onWrite reexecute 0242 五次无效返回失败:");
                        mBleUpdateCallback.onUpdateFinished(4, "进入boot并重启重连失败");
                        isUpdate = false;
                        mBleGattCallback.onDisConnected(false, mBleDevice);
                        reBootConnect = false;
                        return;
                    }
                    // The frame is written directly again, without adding it to cmdList, and the
                    // write arms a new 2000 ms rewrite.
                    String writeCmd42 = (String) msg.obj;
                    Message message = Message.obtain();
                    message.what = MSG_WRITE_EXECUTE;
                    message.obj = writeCmd42;
                    sendMessageDelayed(message, 0);
                    BleLog.d("onWrite reexecute 0242 :" + writeCmd42);
                }
                break;
                default:
                    break;
            }
        }


    }
}
