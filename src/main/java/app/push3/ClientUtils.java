/*
 * Static helpers for an Android push client: reflective class loading, file reading, writing,
 * copying and zipping, Thrift byte conversion and gzip, and mapping exceptions to ErrorInfo codes.
 * getNotificationFlags packs device, lock and channel state into one short, and reportNetworkStats
 * turns disconnect records into uploaded stat events. The class-wide state is appContext, which
 * triggerWifiBroadcast reads and so must be set first. The file helpers log IOExceptions instead
 * of throwing them, apart from copyFile and ensureFileExists, and they release streams through
 * closeQuietly.
 */
package app.push3;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import errorcodes.ErrorCodeMapper;
import flags.FlagCalculator;
import logging.Logger;
import tasks.DispatchMessage;

public abstract class ClientUtils {
    /**
     * Process-wide context read by triggerWifiBroadcast; while it is null that method does
     * nothing.
     */
    public static Context appContext;
    public static volatile boolean initialized;
    public static String cachedTag;

    /**
     * Reads static booleans from a vendor build class by reflection: 3 when the stable flag is
     * true, otherwise 2 for the development flag, else 1. Any failure (class missing, field
     * missing, access error) yields 0.
     */
    public static int getMiuiBuildType() {
        try {
            // A null context makes loadClassSafely skip the context class loader and go straight
            // to Class.forName.
            Class<?> c = loadClassSafely(null, "miui.os.Build");
            Field f1 = c.getField("IS_STABLE_VERSION");
            if (f1.getBoolean(null)) {
                return 3;
            }
            Field f2 = c.getField("IS_DEVELOPMENT_VERSION");
            return f2.getBoolean(null) ? 2 : 1;
        } catch (Exception e) {
            return 0;
        }
    }

    public static Class<?> loadClassSafely(Context context, String className) throws ClassNotFoundException {
        // A null, empty or whitespace-only name is rejected before any loading is tried.
        if (className != null && className.trim().length() != 0) {
            boolean canUseContext = context != null;
            // The context's class loader is tried only on API 29 and above when a context is
            // given; any Throwable from it is swallowed so Class.forName still runs as a fallback.
            if (canUseContext && Build.VERSION.SDK_INT >= 29) {
                try {
                    return context.getClassLoader().loadClass(className);
                } catch (Throwable e) {
                }
            }

            try {
                return Class.forName(className);
            } catch (Throwable e) {
                Logger.e("loadClass fail hasContext= " + canUseContext + ", errMsg = " + e.getLocalizedMessage());
                // Every fallback failure, including linkage errors, is logged and rethrown as a
                // checked ClassNotFoundException that wraps the cause.
                throw new ClassNotFoundException("loadClass fail ", e);
            }
        } else {
            throw new ClassNotFoundException("class is empty");
        }
    }

    /**
     * Reads the whole file as text in 2048-char chunks, decoding with the platform default charset
     * because the reader is built without one. Returns null when opening or reading throws an
     * IOException, so callers must handle null as well as an empty string.
     */
    public static String readFileToString(File file) {
        Reader reader = null;
        StringWriter writer = new StringWriter();

        try {
            reader = new InputStreamReader(new BufferedInputStream(new FileInputStream(file)));
            char[] buffer = new char[2048];

            while(true) {
                int n;
                if ((n = reader.read(buffer)) == -1) {
                    String s = writer.toString();
                    return s;
                }

                writer.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Logger.logFileEvent("read file :" + file.getAbsolutePath() + " failure :" + e.getMessage());
        } finally {
            // Both reader and writer are closed here on every path, including the early return
            // inside the loop.
            closeQuietly(reader);
            closeQuietly(writer);
        }

        return null;
    }

    /**
     * Picks the cause's message over the exception's own when a cause exists, then derives the
     * code from ConnectionHelper.getErrorCode offset by 10000. Example: a raw code of 5 is mapped
     * via ErrorCodeMapper.map(10005); a raw code of 0 skips mapping.
     */
    public static ErrorInfo buildIoErrorInfo(IOException e) {
        String message = e.getMessage();
        if (e.getCause() != null) {
            message = e.getCause().getMessage();
        }

        ErrorInfo buildErrorInfo = new ErrorInfo(1);
        int buildErrorCode = ConnectionHelper.getErrorCode(e);
        String localizedMessage = e.getClass().getSimpleName() + ":" + message;
        if (buildErrorCode != 0) {
            buildErrorInfo.code = ErrorCodeMapper.map(10000 + buildErrorCode);
        }

        // A raw code of 0, or a mapper result of 0, falls back to 20; only code 20 carries the
        // "SimpleName:message" text.
        if (buildErrorInfo.code == 0) {
            buildErrorInfo.code = 20;
        }

        if (buildErrorInfo.code == 20) {
            buildErrorInfo.message = localizedMessage;
        }

        return buildErrorInfo;
    }

    /**
     * Adds separate contributions into one short: FlagCalculator's value for the app-op status, 4
     * when DeviceChecker passes, 0x08 when the keyguard is locked, 0x10 when the X_2 check passes,
     * and 0x20 or 0x40 for the channel. Example: compute gives 1, the device check passes, the
     * screen is locked and no channel is found, so the result is 1+4+8 = 13.
     */
    public static short getNotificationFlags(Context context, PushRequest pushRequest) {
        int notificationStatus = 0;
        MessageMeta messageMeta = pushRequest.messageMeta;
        HashMap extras;
        String channelId;
        // channelId stays null when the request has no meta or no extras map.
        if (messageMeta != null && (extras = messageMeta.extras) != null) {
            channelId = (String) extras.get("channel_id");
        } else {
            channelId = null;
        }

        String packageName = pushRequest.packageName;
        int appOpStatus = PushHelper4.getAppOpStatus(context, packageName, false);
        int deviceFlag = DeviceChecker.check(context) ? 4 : 0;
        int flags = FlagCalculator.compute(appOpStatus) + deviceFlag;

        boolean isDeviceLocked;
        try {
            // A failing KeyguardManager lookup is logged and treated as unlocked, so the 0x08 bit
            // is simply not added.
            isDeviceLocked = ((KeyguardManager)context.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
        } catch (Exception e) {
            Logger.logException(e);
            isDeviceLocked = false;
        }
        if (isDeviceLocked) {
            flags += 0x08;
        }

        com.xiaomi.push.service.X_2.l(context);
        if (com.xiaomi.push.service.X_2.o()) {
            flags += 0x10;
        }

        // NotificationChannel exists only from API 26, so older devices and requests without a
        // package never get a channel flag.
        if (Build.VERSION.SDK_INT >= 26 && context != null && !TextUtils.isEmpty(packageName)) {
            com.xiaomi.push.service.X_2 channelManager = com.xiaomi.push.service.X_2.d(context, packageName);
            NotificationChannel notificationChannel = channelManager.b(channelManager.e(channelId));
            if (notificationChannel != null) {
                // An importance of 0 is NotificationManager.IMPORTANCE_NONE, a blocked channel,
                // giving 0x40; any other importance gives 0x20.
                if (notificationChannel.getImportance() != 0) {
                    notificationStatus = 0x20;
                } else {
                    notificationStatus = 0x40;
                }
            }
        }

        // The sum is narrowed to short, so only its low 16 bits are kept.
        return (short)(flags + notificationStatus);
    }

    /**
     * Schedules DispatchMessage(27) with zero delay on the context's MessageHandler, but only when
     * isXmsfPackage accepts appContext; otherwise it only logs.
     */
    public static void triggerWifiBroadcast() {
        Context currentContext = appContext;
        if (currentContext != null) {
            if (!ConnectionHelper.isXmsfPackage(currentContext)) {
                Logger.logTagged("Wi-Fi", "Cannot trigger wifi broadcast without xmsf");
            } else {
                MessageHandler.getInstance(currentContext).schedule(new DispatchMessage(27, currentContext), 0);
            }
        }
    }

    /**
     * A null or empty list returns at once. The uuid is computed once and shared by every record,
     * and what happens next depends on the package the context belongs to.
     */
    public static void reportNetworkStats(Context context, ArrayList<DisconnectStatEntry> entries) {
        if (entries != null && entries.size() != 0) {
            entries.size();
            List samplingSuffixes = SamplingSwitch.samplingSuffixes;
            String uuid = com.xiaomi.push.service.c1_2.c(context);
            if (ConnectionHelper.isXmsfPackage(context)) {

                for(DisconnectStatEntry disconnectStatEntry : entries) {
                    HashMap simpleHashMap = new HashMap();
                    simpleHashMap.put("count", disconnectStatEntry.count);
                    simpleHashMap.put("host", disconnectStatEntry.host);
                    simpleHashMap.put("network_state", disconnectStatEntry.networkState);
                    simpleHashMap.put("reason", disconnectStatEntry.reason);
                    simpleHashMap.put("ping_interval", disconnectStatEntry.pingInterval);
                    simpleHashMap.put("hb_strategy", disconnectStatEntry.hbStrategy);
                    simpleHashMap.put("network_type", disconnectStatEntry.networkType);
                    simpleHashMap.put("wifi_digest", disconnectStatEntry.wifiDigest);
                    simpleHashMap.put("connected_network_type", disconnectStatEntry.connectedNetworkType);
                    simpleHashMap.put("online_duration", disconnectStatEntry.onlineDuration);
                    simpleHashMap.put("duration", disconnectStatEntry.duration);
                    simpleHashMap.put("disconnect_time", disconnectStatEntry.disconnectTime);
                    simpleHashMap.put("connect_time", disconnectStatEntry.connectTime);
                    simpleHashMap.put("app_vc", disconnectStatEntry.appVc);
                    simpleHashMap.put("xmsf_vc", disconnectStatEntry.xmsfVc);
                    simpleHashMap.put("android_vc", disconnectStatEntry.androidVc);
                    simpleHashMap.put("uuid", uuid);
                    simpleHashMap.put("push_bundle_vc", disconnectStatEntry.pushBundleVc);
                }

            } else if ("com.mitv.tvhome".equals(context.getPackageName()) || "com.xiaomi.micolauncher".equals(context.getPackageName())) {
                // For two specific host package names, each record becomes its own event with
                // value 1 and the current time, and is uploaded separately; all numeric fields are
                // sent as strings.
                String packageName = context.getPackageName();

                for(DisconnectStatEntry disconnectStatEntry : entries) {
                    PushMessage pushMessage = new PushMessage();
                    pushMessage.eventName = "disconnection_event";
                    pushMessage.category = "connection_stability_stats";
                    pushMessage.channel = "push_sdk_channel";
                    pushMessage.enabled = true;
                    pushMessage.packageName = packageName;
                    pushMessage.value = 1L;
                    pushMessage.time = System.currentTimeMillis();
                    pushMessage.params = new HashMap();
                    pushMessage.params.put("count", String.valueOf(disconnectStatEntry.count));
                    pushMessage.params.put("host", disconnectStatEntry.host);
                    pushMessage.params.put("network_state", String.valueOf(disconnectStatEntry.networkState));
                    pushMessage.params.put("reason", String.valueOf(disconnectStatEntry.reason));
                    pushMessage.params.put("ping_interval", String.valueOf(disconnectStatEntry.pingInterval));
                    pushMessage.params.put("hb_strategy", String.valueOf(disconnectStatEntry.hbStrategy));
                    pushMessage.params.put("network_type", String.valueOf(disconnectStatEntry.networkType));
                    pushMessage.params.put("wifi_digest", disconnectStatEntry.wifiDigest);
                    pushMessage.params.put("connected_network_type", String.valueOf(disconnectStatEntry.connectedNetworkType));
                    pushMessage.params.put("online_duration", String.valueOf(disconnectStatEntry.onlineDuration));
                    pushMessage.params.put("duration", String.valueOf(disconnectStatEntry.duration));
                    pushMessage.params.put("disconnect_time", String.valueOf(disconnectStatEntry.disconnectTime));
                    pushMessage.params.put("connect_time", String.valueOf(disconnectStatEntry.connectTime));
                    pushMessage.params.put("app_vc", String.valueOf(disconnectStatEntry.appVc));
                    pushMessage.params.put("xmsf_vc", String.valueOf(disconnectStatEntry.xmsfVc));
                    pushMessage.params.put("android_vc", String.valueOf(disconnectStatEntry.androidVc));
                    pushMessage.params.put("uuid", uuid);
                    pushMessage.params.put("push_bundle_vc", String.valueOf(disconnectStatEntry.pushBundleVc));
                    // StatsUploader.getInstance is fetched per record, and each upload is tagged
                    // with the host's package name.
                    StatsUploader statsUploader = StatsUploader.getInstance(context);
                    statsUploader.upload(pushMessage, packageName);
                }

            }
        }
    }

    /**
     * Ignores a null argument and swallows any exception from close, so it is usable in finally
     * blocks without masking the original error.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Creates missing parent directories, then writes content through a new FileOutputStream,
     * which replaces any existing content. Write errors are logged, not thrown, so callers cannot
     * tell whether the write happened.
     */
    public static void writeStringToFile(File file, String content) {
        if (!file.exists()) {
            Logger.logFileEvent("mkdir " + file.getAbsolutePath());
            file.getParentFile().mkdirs();
        }

        BufferedWriter writer = null;

        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
            writer.write(content);
        } catch (IOException e) {
            Logger.logFileEvent("write file :" + file.getAbsolutePath() + " failure :" + e.getMessage());
        } finally {
            closeQuietly(writer);
        }

    }

    /**
     * Recursively adds file under the entry name path; directories get an entry ending in
     * File.separator and children are named relative to it. Example: path "logs" for a folder
     * holding a.txt gives entries "logs/" then "logs/a.txt". The caller owns the stream and must
     * finish or close it.
     */
    public static void addFileToZip(ZipOutputStream zipOutputStream, File file, String path) {
        FileInputStream fileInputStream = null;
        String entryName;

        try {
            boolean isDirectory = file.isDirectory();
            if (path != null) {
                entryName = path;
            } else {
                entryName = "";
            }

            if (isDirectory) {
                File[] files = file.listFiles();
                String separator = File.separator;
                ZipEntry zipEntry = new ZipEntry(entryName + separator);
                zipOutputStream.putNextEntry(zipEntry);
                // At the root with an empty path no separator is added, so children get bare names
                // rather than a leading separator.
                if (!TextUtils.isEmpty(entryName)) {
                    entryName = entryName + separator;
                }

                for(int i = 0; files != null && i < files.length; ++i) {
                    addFileToZip(zipOutputStream, files[i], entryName + files[i].getName());
                }

                File[] filteredFiles = file.listFiles(new ZipFileFilter());
                if (filteredFiles != null && files == null) {
                    for(int i = 0; i < filteredFiles.length; ++i) {
                        File child = filteredFiles[i];
                        addFileToZip(zipOutputStream, child, entryName + child.getName());
                    }
                }
            } else {
                if (!TextUtils.isEmpty(entryName)) {
                    ZipEntry zipEntry = new ZipEntry(entryName);
                    zipOutputStream.putNextEntry(zipEntry);
                } else {
                    // A plain file with no entry name is stored under the current epoch millis
                    // plus ".txt".
                    Date date = new Date();
                    ZipEntry zipEntry = new ZipEntry(String.valueOf(date.getTime()) + ".txt");
                    zipOutputStream.putNextEntry(zipEntry);
                }

                fileInputStream = new FileInputStream(file);
                byte[] buffer = new byte[1024];

                while(true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }

                    zipOutputStream.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            // An IOException is logged and ends only this call; an outer recursive call carries on
            // with the next sibling.
            Logger.logFailure("zipFiction failed with exception:" + e.toString());
        } finally {
            closeQuietly(fileInputStream);
        }

    }

    /**
     * Fills tBase from bytes using the binary protocol over an in-memory input. Null bytes throw
     * TReadException before anything is read.
     */
    public static void deserializeThrift(ThriftObject tBase, byte[] bytes) throws TReadException {
        if (bytes == null) {
            throw new TReadException("the message byte is empty.");
        } else {
            int length = bytes.length;
            ByteArrayInput byteArrayInput = new ByteArrayInput();
            TProtocol tBinaryProtocol = new ThriftBinaryProtocol(byteArrayInput);
            // Only a non-empty array records its length on the protocol as readLength and turns on
            // checkReadLength; an empty array leaves both at their defaults.
            if (length != 0) {
                tBinaryProtocol.readLength = length;
                tBinaryProtocol.checkReadLength = true;
            }

            // The input buffer is set before tBase.read, since the read pulls its data through
            // byteArrayInput.
            int totalLength = bytes.length;
            byteArrayInput.buffer = bytes;
            byteArrayInput.offset = 0;
            byteArrayInput.count = totalLength;
            tBase.read(tBinaryProtocol);
        }
    }

    /**
     * Returns false for a directory, true for an existing file, otherwise creates missing parents
     * and then the file. Any Throwable is printed and reported as false.
     */
    public static boolean ensureFileExists(File file) {
        try {
            if (file.isDirectory()) {
                return false;
            } else if (file.exists()) {
                return true;
            } else {
                File parentFile = file.getParentFile();
                if (!parentFile.exists() && !parentFile.mkdirs()) {
                    return false;
                }
                return file.createNewFile();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Serializes tBase with the binary protocol into a fresh in-memory stream. A null object, or a
     * TReadException during write, yields null; the exception is logged.
     */
    public static byte[] thriftToBytes(ThriftObject tBase) {
        byte[] result = null;

        if (tBase == null) {
            return null;
        }

        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ByteArrayOutput transport = new ByteArrayOutput();
            transport.stream = byteArrayOutputStream;
            TProtocol tBinaryProtocol = new TProtocol(transport);
            byteArrayOutputStream.reset();
            tBase.write(tBinaryProtocol);
            result = byteArrayOutputStream.toByteArray();
        } catch (TReadException e) {
            Logger.logThrowable("convertThriftObjectToBytes catch TException.", e);
        }

        return result;
    }

    /**
     * Returns the gzip-compressed bytes, or the input array unchanged if anything throws, so the
     * caller cannot tell from the result whether compression happened.
     */
    public static byte[] gzipCompress(byte[] data) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(data);
            // finish writes the gzip trailer before the buffer is read; without it the output
            // would be truncated.
            gZIPOutputStream.finish();
            gZIPOutputStream.close();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            data = byteArray;
        } catch (Exception e) {
        }

        return data;
    }

    /**
     * Unwraps a NestedException's cause first, prefers the cause's message, and derives the code
     * with a 20000 offset. Example: a raw code of 7 maps via ErrorCodeMapper.map(20007), while a
     * raw code of 0 gives 31 directly.
     */
    public static ErrorInfo buildErrorInfo(Exception e) {
        if (e instanceof NestedException) {
            Throwable cause;
            if ((cause = ((NestedException)e).cause) != null) {
                e = (Exception)cause;
            }
        }

        String message = e.getMessage();
        if (e.getCause() != null) {
            message = e.getCause().getMessage();
        }

        ErrorInfo buildErrorInfo = new ErrorInfo(1);
        int buildErrorCode = ConnectionHelper.getErrorCode(e);
        String localizedMessage = e.getClass().getSimpleName() + ":" + message;

        if (buildErrorCode != 0) {
            buildErrorInfo.code = ErrorCodeMapper.map(20000 + buildErrorCode);

            // A mapped 33 whose underlying cause is an UnknownHostException is narrowed to 32.
            if (buildErrorInfo.code == 33) {
                Throwable cause = e.getCause();
                if (cause != null && cause instanceof UnknownHostException) {
                    buildErrorInfo.code = 32;
                }
            }
        } else {
            buildErrorInfo.code = 31;
        }

        // Only codes 30, 31 and 33 carry the "SimpleName:message" text; 32 and other mapped codes
        // carry none.
        if (buildErrorInfo.code == 30 || buildErrorInfo.code == 31 || buildErrorInfo.code == 33) {
            buildErrorInfo.message = localizedMessage;
        }

        return buildErrorInfo;
    }

    /**
     * Copies source to target in 1024-byte chunks, overwriting the target. On failure both streams
     * are closed and the exception is rethrown.
     */
    public static void copyFile(File source, File target) throws IOException {
        // Copying a file onto itself is skipped because opening the FileOutputStream would
        // truncate the source before it is read.
        if (!source.getAbsolutePath().equals(target.getAbsolutePath())) {
            InputStream fileInputStream = null;
            OutputStream fileOutputStream = null;

            try {
                fileInputStream = new FileInputStream(source);
                fileOutputStream = new FileOutputStream(target);

                int read;
                byte[] buffer = new byte[1024];

                while(true) {
                    if ((read = fileInputStream.read(buffer)) < 0) {
                        break;
                    }

                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Throwable e) {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }

                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }

                throw e;
            }

            fileInputStream.close();
            fileOutputStream.close();
        }
    }

    /**
     * Unwraps a NestedException, then maps fixed raw codes straight to upload codes without
     * ErrorCodeMapper: 105→38, 109→39, 110→40, 199→41, 499→44, anything else→42.
     */
    public static ErrorInfo buildUploadErrorInfo(Exception e) {
        int buildErrorCode = 0;
        if (e instanceof NestedException) {
            Throwable cause;
            if ((cause = ((NestedException)e).cause) != null) {
                e = (Exception)cause;
            }
        }

        String message = e.getMessage();
        if (e.getCause() != null) {
            message = e.getCause().getMessage();
        }

        ErrorInfo buildErrorInfo = new ErrorInfo(1);
        buildErrorCode = ConnectionHelper.getErrorCode(e);
        String localizedMessage = e.getClass().getSimpleName() + ":" + message;

        switch(buildErrorCode) {
            case 105 -> {
                buildErrorInfo.code = 38;
            }
            case 109 -> {
                buildErrorInfo.code = 39;
            }
            case 110 -> {
                buildErrorInfo.code = 40;
            }
            case 199 -> {
                buildErrorInfo.code = 41;
            }
            // For raw code 499, a message starting with the item-not-found text is narrowed to 43.
            case 499 -> {
                buildErrorInfo.code = 44;

                if (message.startsWith("Terminal binding condition encountered: item-not-found")) {
                    buildErrorInfo.code = 43;
                }
            }
            default -> {
                buildErrorInfo.code = 42;
            }
        }

        // Codes 41, 42 and 44 carry the "SimpleName:message" text; the other codes carry none.
        if (buildErrorInfo.code == 41 || buildErrorInfo.code == 42 || buildErrorInfo.code == 44) {
            buildErrorInfo.message = localizedMessage;
        }

        return buildErrorInfo;
    }

    /**
     * Same shape as buildUploadErrorInfo but in the 50–56 range: 105→50, 109→51, 110→52, 199→53,
     * 499→56 or 55 for item-not-found, otherwise 54.
     */
    public static ErrorInfo buildRetryErrorInfo(Exception e) {
        if (e instanceof NestedException) {
            Throwable cause;
            if ((cause = ((NestedException)e).cause) != null) {
                e = (Exception)cause;
            }
        }

        // Unlike the other builders, the exception's own message is kept even when it has a cause.
        String message = e.getMessage();
        ErrorInfo buildErrorInfo = new ErrorInfo(1);
        int buildErrorCode = ConnectionHelper.getErrorCode(e);
        String localizedMessage = e.getClass().getSimpleName() + ":" + message;
        switch(buildErrorCode) {
            case 105 -> {
                buildErrorInfo.code = 50;
            }
            case 109 -> {
                buildErrorInfo.code = 51;
            }
            case 110 -> {
                buildErrorInfo.code = 52;
            }
            case 199 -> {
                buildErrorInfo.code = 53;
            }
            case 499 -> {
                buildErrorInfo.code = 56;

                if (message.startsWith("Terminal binding condition encountered: item-not-found")) {
                    buildErrorInfo.code = 55;
                }
            }
            default -> {
                buildErrorInfo.code = 54;
            }
        }

        // Codes 53, 54 and 56 carry the "SimpleName:message" text.
        if (buildErrorInfo.code == 53 || buildErrorInfo.code == 54 || buildErrorInfo.code == 56) {
            buildErrorInfo.message = localizedMessage;
        }

        return buildErrorInfo;
    }
}
