package app.ui;

import remap.Real;

/** Name map: emoji2's DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper (FriendComposables.findEmojiFontProvider). */
@Real("androidx.emoji2.text.DefaultEmojiCompatConfig$DefaultEmojiCompatConfigHelper")
public class SignatureVerifier extends androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper {
    public SignatureVerifier() { throw null; }

    @Real("getSigningSignatures")
    public android.content.pm.Signature[] getSignatures(android.content.pm.PackageManager packageManager, String providerPackage)
            throws android.content.pm.PackageManager.NameNotFoundException { throw null; }
}
