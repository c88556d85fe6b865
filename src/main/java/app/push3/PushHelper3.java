package app.push3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.xiaomi.push.service.m0_2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.Logger;
import app.config.PerfRecord;

public abstract class PushHelper3 {

    public static volatile Handler receiverHandler = null;
    public static volatile Handler callbackHandler = null;
    public static final byte[]  initVector    = {100, 23, 84, 114, 72, 0, 4, 97, 73, 97, 2, 52, 84, 102, 18, 32};
    public static int counter = 0;
    public static final Object lock = new Object();

    public PushHelper3() {
    }

    public static Intent registerOnHandlerThread(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (null == receiverHandler) {
            synchronized (PushHelper3.class) {
                if (null == receiverHandler) {
                    HandlerThread thread = new HandlerThread("handle_receiver");
                    thread.start();
                    receiverHandler = new Handler(thread.getLooper());
                }
            }
        }

        Handler handler = receiverHandler;
        return registerReceiverCompat(context, receiver, filter, (String) null, handler, 2);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter,
                                                String permission, Handler handler, int flags) {
        if (context != null && receiver != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                return context.registerReceiver(receiver, filter, permission, handler, flags);
            }

            return context.registerReceiver(receiver, filter, permission, handler);
        }

        return null;
    }

    public static void sendBind
            (
                    m0_2 config,
                    String challenge,
                    VisualTransform connection
            )
            throws NestedException {
        AnalyticsTracker bindInfo = new AnalyticsTracker();
        bindInfo.token = "";
        bindInfo.kick = "";
        bindInfo.method = "";
        bindInfo.clientAttrs = "";
        bindInfo.cloudAttrs = "";
        bindInfo.signature = "";
        bindInfo.cachedSize = -1;
        if (!TextUtils.isEmpty(config.c)) {
            String token = config.c;
            bindInfo.hasToken = true;
            bindInfo.token = token;
        }

        if (!TextUtils.isEmpty(config.f)) {
            String clientAttrs = config.f;
            bindInfo.hasClientAttrs = true;
            bindInfo.clientAttrs = clientAttrs;
        }

        if (!TextUtils.isEmpty(config.g)) {
            String cloudAttrs = config.g;
            bindInfo.hasCloudAttrs = true;
            bindInfo.cloudAttrs = cloudAttrs;
        }

        String kick = config.e ? "1" : "0";
        bindInfo.hasKick = true;
        bindInfo.kick = kick;
        if (!TextUtils.isEmpty(config.d)) {
            String method = config.d;
            bindInfo.hasMethod = true;
            bindInfo.method = method;
        }
        else {
            bindInfo.hasMethod = true;
            bindInfo.method = "XIAOMI-SASL";
        }

        BindPacket packet = new BindPacket();
        packet.setFrom(config.b);
        packet.setChannelId(Integer.parseInt(config.h));
        packet.owner = config.a;
        packet.setCommand("BIND", null);
        packet.setPacketId(packet.getPacketId());
        Logger.info("[Slim]: bind id=" + packet.getPacketId());
        Map<String, String> params = new HashMap<>();
        params.put("challenge", challenge);
        params.put("token", config.c);
        params.put("chid", config.h);
        params.put("from", config.b);
        params.put("id", packet.getPacketId());
        params.put("to", "xiaomi.com");
        if (config.e) {
            params.put("kick", "1");
        }
        else {
            params.put("kick", "0");
        }

        if (!TextUtils.isEmpty(config.f)) {
            params.put("client_attrs", config.f);
        }
        else {
            params.put("client_attrs", "");
        }

        if (!TextUtils.isEmpty(config.g)) {
            params.put("cloud_attrs", config.g);
        }
        else {
            params.put("cloud_attrs", "");
        }

        String signature;
        if ("XIAOMI-PASS".equals(config.d) || "XMPUSH-PASS".equals(config.d)) {
            String method = config.d;
            String security = config.i;
            if (TextUtils.isEmpty(security)) {
                throw new InvalidParameterException("security is not nullable");
            }

            // method, sorted key=value pairs and the security key, joined with '&'
            ArrayList<String> parts = new ArrayList<>();
            if (method != null) {
                parts.add(method.toUpperCase());
            }

            if (!params.isEmpty()) {
                for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                    parts.add(String.format("%s=%s", entry.getKey(), entry.getValue()));
                }
            }

            parts.add(security);
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            for (String part : parts) {
                if (!first) {
                    builder.append('&');
                }

                builder.append(part);
                first = false;
            }

            String joined = builder.toString();
            try {
                signature = String.valueOf(ByteEncoder.encode(MessageDigest.getInstance("SHA1").digest(joined.getBytes("UTF-8"))));
            }
            catch (NoSuchAlgorithmException e) {
                Logger.error("CloudCoder.hash4SHA1 ", e);
                throw new IllegalStateException("failed to SHA1");
            }
            catch (UnsupportedEncodingException e) {
                Logger.error("CloudCoder.hash4SHA1 ", e);
                throw new IllegalStateException("failed to SHA1");
            }
            catch (Exception e) {
                Logger.error("CloudCoder.hash4SHA1 ", e);
                throw new IllegalStateException("failed to SHA1");
            }
        }
        else {
            "XIAOMI-SASL".equals(config.d);
            signature = null;
        }

        bindInfo.hasSignature = true;
        bindInfo.signature = signature;
        packet.setPayload(bindInfo.toByteArray(), null);
        connection.sendPacket(packet);
    }

    public static void recordStat(String name, Context context, int code, int size) {
        if (code > 0 && size > 0) {
            if (-1 == BatteryCache.cachedLevel) {
                FriendStatusCache status = PlatformUtils.getStatusCache();
                int level = status == null ? -1 : status.getLevel();
                BatteryCache.cachedLevel = level;
            }

            int scaledSize = -1;
            if (-1 != BatteryCache.cachedLevel) {
                int factor = BatteryCache.cachedLevel == 0 ? 13 : 11;
                scaledSize = size * factor / 10;
            }

            if (code != PushHelper4.getEnumCode(PushChannel.UploadTinyData)) {
                PushHelper helper = PushHelper.getInstance(context.getApplicationContext());
                long latency = scaledSize;
                if (code >= 0 && latency >= 0L) {
                    PerfRecord record = new PerfRecord();
                    record.limit = 1000;
                    record.maxCount = 1000;
                    record.eventId = "P100000";
                    record.code = code;
                    record.perfCounts = 1L;
                    record.perfLatencies = latency;
                    record.name = name;
                    record.version = "7_9_2-C";
                    helper.dispatchStat(record);
                }
            }
        }
    }

    public static void recordPacketStat(String name, Context context, PushRequest request, int size) {
        if (context != null) {
            if (request.powerType != null) {
                int code = request.powerType.code;
                if (code > 0) {
                    code += 1000;
                }
                else {
                    code = -1;
                }

                if (size <= 0) {
                    byte[] bytes = ClientUtils.thriftToBytes(request);
                    size = bytes != null ? bytes.length : 0;
                }

                recordStat(name, context, code, size);
            }
        }
    }

    public static void recordTypedStat(String name, Context context, ThriftObject message, PowerStatsType type, int size) {
        int index = type.ordinal() + 1;
        int statCode = -1;
        int typeCode = type.code;
        switch (index) {
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: 
            case 8: 
            case 9: 
            case 10: {
                if (typeCode > 0) {
                    statCode = typeCode + 1000;
                }

                break;
            }
            case 11: {
                if (typeCode > 0) {
                    typeCode += 1000;
                }
                else {
                    typeCode = -1;
                }

                if (message != null) {
                    try {
                        if (message instanceof StateBlockC) {
                            String channel = ((StateBlockC) message).channel;
                            if (!TextUtils.isEmpty(channel) && PushHelper4.getEnumCode(PushHelper4.findChannel(channel)) != -1) {
                                statCode = PushHelper4.getEnumCode(PushHelper4.findChannel(channel));
                                break;
                            }

                            statCode = typeCode;
                            break;
                        }

                        if (message instanceof NotifyMessage) {
                            String channel = ((NotifyMessage) message).channel;
                            if (!TextUtils.isEmpty(channel)) {
                                if (PushHelper4.getEnumCode(PushHelper4.findChannel(channel)) != -1) {
                                    typeCode = PushHelper4.getEnumCode(PushHelper4.findChannel(channel));
                                }

                                // tiny data uploads are left unrecorded
                                if (PushChannel.UploadTinyData.equals(PushHelper4.findChannel(channel))) {
                                    break;
                                }
                            }
                        }
                    }
                    catch (Exception e) {
                        statCode = typeCode;
                        Logger.warn("PERF_ERROR : parse Notification type error");
                        break;
                    }
                }

                statCode = typeCode;
                break;
            }
            case 12: {
                if (typeCode > 0) {
                    typeCode += 1000;
                }
                else {
                    typeCode = -1;
                }

                if (message != null) {
                    try {
                        if (message instanceof Icon) {
                            String commandName = ((Icon) message).name;
                            if (!TextUtils.isEmpty(commandName) && ReportEnumC.codeOf(commandName) != -1) {
                                typeCode = ReportEnumC.codeOf(commandName);
                            }

                            statCode = typeCode;
                            break;
                        }

                        if (message instanceof CommandMessage) {
                            String commandName = ((CommandMessage) message).name;
                            if (!TextUtils.isEmpty(commandName) && ReportEnumC.codeOf(commandName) != -1) {
                                statCode = ReportEnumC.codeOf(commandName);
                                break;
                            }
                        }
                    }
                    catch (Exception e) {
                        Logger.warn("PERF_ERROR : parse Command type error");
                    }
                }

                statCode = typeCode;
                break;
            }
            default: {
                break;
            }
        }

        recordStat(name, context, statCode, size);
    }

    public static void skipField(TProtocol protocol, byte type) throws TReadException {
        PushHelper3.skipFieldDepth(protocol, type, 2147483647);
    }

    public static void skipFieldDepth(TProtocol protocol, byte type, int depth) throws TReadException {
        if (depth <= 0) {
            throw new TReadException("Maximum skip depth exceeded");
        }

        int index = 0;
        int childDepth;
        switch (type) {
            case 13: {
                MapMeta mapMeta = protocol.readMapBegin();
                while(index < mapMeta.size) {
                    childDepth = depth - 1;
                    PushHelper3.skipFieldDepth(protocol, mapMeta.keyType, childDepth);
                    PushHelper3.skipFieldDepth(protocol, mapMeta.valueType, childDepth);
                    ++index;
                }

                return;
            }
            case 12: {
                while(true) {
                    byte fieldType = protocol.readFieldBegin().type;
                    if (fieldType == 0) {
                        return;
                    }

                    PushHelper3.skipFieldDepth(protocol, fieldType, depth - 1);
                }
            }
            case 11: {
                protocol.readString();
                return;
            }
            case 10: {
                protocol.readI64();
                return;
            }
            case 8: {
                protocol.readI32();
                return;
            }
            case 6: {
                protocol.readI16();
                return;
            }
            case 4: {
                Double.longBitsToDouble(protocol.readI64());
                return;
            }
            case 15: {
                ByteIntPair listMeta = protocol.readListBegin();
                int element = 0;
                for (int count = listMeta.id; element < count; ++element) {
                    PushHelper3.skipFieldDepth(protocol, listMeta.level, depth - 1);
                }

                return;
            }
            case 14: {
                ByteIntPair setMeta = protocol.readSetBegin();
                while(index < setMeta.id) {
                    PushHelper3.skipFieldDepth(protocol, setMeta.level, depth - 1);
                    ++index;
                }

                return;
            }
            case 2: {
                protocol.readBool();
                return;
            }

            case 3: {
                protocol.readByte();
                return;
            }
        }
    }

    public static byte[] decryptAes(byte[] key, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(initVector);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(2, keySpec, ivSpec);
        return cipher.doFinal(data);
    }
}
