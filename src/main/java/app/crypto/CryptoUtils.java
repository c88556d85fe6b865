/*
 * Decrypts sealed messages in two layers. decryptMessage finds the recipient entry whose keyId
 * equals the fingerprint of the public key derived from the given private key. openEnvelope runs
 * X25519 against that entry's public key and derives an AES key with an HKDF-style step to unwrap
 * the envelope key. aesGcmCrypt then decrypts the body with that key and an AAD binding sender and
 * recipient device ids. Base64 helpers handle every encoded field, and failures surface as
 * DecryptException, flagged permanent only when no matching entry exists.
 */
package app.crypto;

import model.CanvasSaveState;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 私密消息解密用到的 Base64、密钥推导与 AES-GCM 工具。
 */
public abstract class CryptoUtils {
    public static final SecureRandom random = new SecureRandom();
    /**
     * Indexed by 6-bit values 0..63 in encodeBase64; base64Decode maps characters back with range
     * checks instead of reading this table.
     */
    public static final char[] base64Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * 标准 Base64（有填充、无换行）。
     */
    public static String encodeBase64(byte[] input) {
        // Each 3-byte group becomes 4 characters, rounded up: 4 input bytes give (4+2)/3*4 = 8
        // characters, and empty input yields an empty string.
        StringBuilder builder = new StringBuilder(((input.length + 2) / 3) * 4);
        for (int i = 0; i < input.length; i += 3) {
            int b0 = input[i] & 0xFF;
            // Missing trailing bytes read as 0 so the shared bit arithmetic stays valid, and the
            // checks below replace their characters with '='. Example: the single byte 0x4D gives
            // indexes 19 and 16, so "TQ==".
            int b1 = (i + 1 < input.length) ? input[i + 1] & 0xFF : 0;
            int b2 = (i + 2 < input.length) ? input[i + 2] & 0xFF : 0;
            builder.append(base64Alphabet[b0 >>> 2]);
            builder.append(base64Alphabet[((b0 & 3) << 4) | (b1 >>> 4)]);
            builder.append(i + 1 < input.length ? base64Alphabet[((b1 & 15) << 2) | (b2 >>> 6)] : '=');
            builder.append(i + 2 < input.length ? base64Alphabet[b2 & 63] : '=');
        }
        return builder.toString();
    }

    /**
     * HKDF-SHA256 推导，输出 32 字节；
     * info = devicePublicKey || contextInfo.data || context
     */
    public static byte[] deriveSubKey(byte[] sharedSecret, byte[] devicePublicKey, ContextInfo contextInfo)
            throws InvalidKeyException, NoSuchAlgorithmException {
        // The info block concatenates the three parts with no separators or length prefixes.
        byte[] contextBytes = contextInfo.context.getBytes(StandardCharsets.UTF_8);
        byte[] info = new byte[devicePublicKey.length + contextInfo.data.length + contextBytes.length];
        System.arraycopy(devicePublicKey, 0, info, 0, devicePublicKey.length);
        System.arraycopy(contextInfo.data, 0, info, devicePublicKey.length, contextInfo.data.length);
        System.arraycopy(contextBytes, 0, info, devicePublicKey.length + contextInfo.data.length, contextBytes.length);

        // Extract step: an HMAC keyed with a fixed ASCII label as salt, run over the shared
        // secret, gives a 32-byte pseudorandom key.
        Mac extractor = Mac.getInstance("HmacSHA256");
        extractor.init(new SecretKeySpec("youzi.sealed.v1".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] pseudorandomKey = extractor.doFinal(sharedSecret);

        Mac expander = Mac.getInstance("HmacSHA256");
        expander.init(new SecretKeySpec(pseudorandomKey, "HmacSHA256"));
        // Expand step with the single counter byte 1: one HMAC-SHA256 block is exactly 32 bytes,
        // so no further blocks are computed.
        expander.update(info);
        expander.update((byte) 1);
        return expander.doFinal();
    }

    /**
     * AES-GCM（128 位 tag）；mode 为 Cipher.ENCRYPT_MODE / DECRYPT_MODE。
     * 加密时返回 ciphertext||tag 拼接。
     */
    public static byte[] aesGcmCrypt(int mode, byte[] key, byte[] iv, byte[] aad, byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // A new Cipher is created on each call, so no state carries between calls. In decrypt
        // mode, data must end with the 16-byte tag, and a tag mismatch from doFinal surfaces as a
        // BadPaddingException subtype.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        // The AAD is supplied before doFinal and must match the encryption-time AAD byte for byte,
        // or authentication fails.
        cipher.updateAAD(aad);
        return cipher.doFinal(data);
    }

    /**
     * SHA-256 指纹：头 8 字节取 16 位小写 hex。
     */
    public static String sha256Fingerprint(byte[] input) {
        try {
            // Only the first 8 of the 32 digest bytes are kept, each as two lowercase hex digits
            // (0x0A gives "0a"), so the result is always 16 characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(input);
            StringBuilder out = new StringBuilder(16);
            for (int i = 0; i < 8; i++) {
                out.append(String.format("%02x", digest[i] & 0xFF));
            }
            return out.toString();
        } catch (Exception error) {
            // SHA-256 is an algorithm every Java platform must provide, so checked exceptions are
            // rethrown unchecked rather than declared.
            throw new IllegalStateException(error);
        }
    }

    /**
     * 解密一条私密消息：按本机公钥指纹找到对应条目，解开 envelope key，
     * 再用 AES-GCM 解密正文。成功返回正文；找不到对应条目时抛 permanent 的
     * DecryptException，其余失败抛非 permanent 的 DecryptException。
     */
    public static String decryptMessage(
            CanvasSaveState message, String senderDeviceId, String recipientDeviceId, byte[] backupPrivateKey, String backupSource
    ) throws DecryptException {
        // The public key is recomputed from the private key so its fingerprint can be matched
        // against each entry's keyId.
        byte[] backupPublicKey = X25519.scalarMult(backupPrivateKey, X25519.basePoint);
        String backupFingerprint = CryptoUtils.sha256Fingerprint(backupPublicKey);

        DeviceKey backupEntry = null;
        // The first matching entry wins, and later entries with the same keyId are ignored. An
        // empty list falls through to the permanent failure.
        for (Object item : (ArrayList) message.devices) {
            DeviceKey entry = (DeviceKey) item;
            if (backupFingerprint.equals(entry.keyId)) {
                backupEntry = entry;
                break;
            }
        }
        // Checked before any decryption work, so a message for other keys fails without a second
        // X25519 computation.
        if (backupEntry == null) {
            throw new DecryptException("这条私密消息不是发给这台设备的密钥", true);
        }

        try {
            // The context info carries the derived public key, so envelope key derivation binds
            // that key together with the source label.
            ContextInfo contextInfo = new ContextInfo(backupSource, backupPublicKey);
            byte[] envelopeKey = CryptoUtils.openEnvelope(backupEntry, backupPrivateKey, contextInfo);
            byte[] iv = CryptoUtils.base64Decode(message.iv);
            // The AAD joins a fixed label and both device ids with '|', so any difference in
            // either id makes GCM authentication fail.
            byte[] aad = ("youzi.sealed.v1|" + senderDeviceId + "|" + recipientDeviceId).getBytes(StandardCharsets.UTF_8);
            byte[] plaintext = CryptoUtils.aesGcmCrypt(Cipher.DECRYPT_MODE, envelopeKey, iv, aad, CryptoUtils.base64Decode(message.ciphertext));
            return new String(plaintext, StandardCharsets.UTF_8);
        } catch (DecryptException de) {
            throw de;
        } catch (Exception error) {
            throw new DecryptException("私密消息解密失败", false);
        }
    }

    /**
     * 解开 envelope key。返回 AES-GCM(envKey, nonce, aad=keyId) 的明文。
     * 先校验公钥为 32 字节、密文长于 16 字节（GCM tag），
     * envKey 由 X25519 共享密钥经 deriveSubKey 推导。
     */
    public static byte[] openEnvelope(DeviceKey deviceKey, byte[] senderPrivateKey, ContextInfo contextInfo)
            throws DecryptException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] recipientPublicKey = CryptoUtils.base64Decode(deviceKey.publicKey);
        byte[] ciphertextAndTag = CryptoUtils.base64Decode(deviceKey.ciphertext);
        // 32 bytes is the key size scalarMult demands. The ciphertext must exceed the 16-byte GCM
        // tag so at least one ciphertext byte is present.
        if (recipientPublicKey.length != 32 || ciphertextAndTag.length <= 16) {
            throw new DecryptException("私密消息格式无法识别", false);
        }
        byte[] sharedSecret = X25519.scalarMult(senderPrivateKey, recipientPublicKey);
        // ORs every byte so the check takes the same steps whatever the value. The result is 0
        // only when the shared secret is all zero, as happens with low-order public keys.
        int accumulated = 0;
        for (byte b : sharedSecret) {
            accumulated |= b;
        }
        if (accumulated == 0) {
            throw new DecryptException("私密消息格式无法识别", false);
        }
        // The entry's public key fills the first slot of info, and contextInfo adds the local
        // public key and the context label.
        byte[] envelopeKey = CryptoUtils.deriveSubKey(sharedSecret, recipientPublicKey, contextInfo);
        byte[] nonce = CryptoUtils.base64Decode(deviceKey.nonce);
        // The keyId string is authenticated as AAD, so an entry whose keyId was altered fails the
        // tag check.
        byte[] aad = deviceKey.keyId.getBytes(StandardCharsets.UTF_8);
        return CryptoUtils.aesGcmCrypt(Cipher.DECRYPT_MODE, envelopeKey, nonce, aad, ciphertextAndTag);
    }

    /**
     * 标准 Base64 解码（先去掉首尾空白）；格式不符时抛 DecryptException。
     */
    public static byte[] base64Decode(String input) throws DecryptException {
        // Only leading and trailing whitespace is removed, so inner whitespace or line breaks fail
        // the character check below. Empty input yields an empty array.
        String normalized = input.trim();
        if (normalized.length() % 4 != 0) {
            throw new DecryptException("私密消息格式无法识别", false);
        }
        // The padding count fixes the output size: "TWE=" has length 4 and one '=', so 4/4*3-1 = 2
        // bytes.
        int pad = normalized.endsWith("==") ? 2 : (normalized.endsWith("=") ? 1 : 0);
        byte[] result = new byte[(normalized.length() / 4) * 3 - pad];
        int out = 0;
        for (int i = 0; i < normalized.length(); i += 4) {
            int bits = 0;
            for (int j = 0; j < 4; j++) {
                char c = normalized.charAt(i + j);
                int value;
                if (c >= 'A' && c <= 'Z') value = c - 'A';
                else if (c >= 'a' && c <= 'z') value = c - 'a' + 26;
                else if (c >= '0' && c <= '9') value = c - '0' + 52;
                else if (c == '+') value = 62;
                else if (c == '/') value = 63;
                else if (c == '=' && i + 4 == normalized.length() && j >= 2) value = 0;
                else throw new DecryptException("私密消息格式无法识别", false);
                // Four 6-bit values pack into 24 bits; '=' contributes zero bits, which the size
                // bound below drops.
                bits = (bits << 6) | value;
            }
            // These bounds checks skip the padded tail bytes, so the final group emits 3 minus pad
            // bytes.
            if (out < result.length) result[out++] = (byte) (bits >>> 16);
            if (out < result.length) result[out++] = (byte) (bits >>> 8);
            if (out < result.length) result[out++] = (byte) bits;
        }
        return result;
    }
}
