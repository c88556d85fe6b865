package app.ui;

import remap.Real;

/** Name map: emoji2's DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28 (FriendComposables.findEmojiFontProvider). */
@Real("androidx.emoji2.text.DefaultEmojiCompatConfig$DefaultEmojiCompatConfigHelper_API28")
public class PackageSignatureVerifierApi28 extends SignatureVerifier {
    public PackageSignatureVerifierApi28() { throw null; }
}
