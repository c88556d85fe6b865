/*
 * Holds the layout inputs for precomputed text: a TextPaint, a direction heuristic, a break
 * strategy and a hyphenation frequency. They come either from those values or from a platform
 * PrecomputedText.Params. equals compares the paint by its measurable attributes, not by identity,
 * so two distinct paints with matching attributes count as equal. hashCode draws on a subset of
 * the attributes equals checks, which keeps equal objects at equal hashes. toString lists the
 * attributes, adding variation settings on API 26 and above.
 */
package textparams;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import app.ui2.TextPaintCompat;

import java.util.Objects;

public final class TextLayoutParams {
   public final int breakStrategy;
   public final int hyphenationFrequency;
   public final TextPaint paint;
   public final TextDirectionHeuristic textDir;

   public TextLayoutParams(
      TextPaint paint, TextDirectionHeuristic textDir, int breakStrategy, int hyphenationFrequency
   ) {
      // On API 29+ platform params are built from the arguments; the result is not kept.
      if (Build.VERSION.SDK_INT >= 29) {
         // The builder methods exist only from API 29, which the version check above ensures. The
         // fields below are assigned whatever the API level.
         TextPaintCompat.buildParams(
            TextPaintCompat.createParamsBuilder(paint)
               .setBreakStrategy(breakStrategy)
               .setHyphenationFrequency(hyphenationFrequency)
               .setTextDirection(textDir)
         );
      }

      this.paint = paint;
      this.textDir = textDir;
      this.breakStrategy = breakStrategy;
      this.hyphenationFrequency = hyphenationFrequency;
   }

   /**
    * Reads the four values from params with no version check. Callers must run on API 28 or
    * higher, where PrecomputedText.Params exists.
    */
   public TextLayoutParams(PrecomputedText.Params params) {
      this.paint = params.getTextPaint();
      this.textDir = params.getTextDirection();
      this.breakStrategy = params.getBreakStrategy();
      this.hyphenationFrequency = params.getHyphenationFrequency();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof TextLayoutParams)) {
         return false;
      } else {
         TextLayoutParams param = (TextLayoutParams)o;
         // The two int fields are compared first. Paint attributes are examined only when both
         // match.
         if (this.breakStrategy == param.breakStrategy && this.hyphenationFrequency == param.hyphenationFrequency) {
            TextPaint lp = this.paint;
            TextPaint rp = param.paint;
            // Returns false at the first differing attribute, in this order: size, elegant height,
            // scale X, skew X, letter spacing, feature settings, flags, locales, typeface and then
            // direction. Floats use !=, so a NaN value never matches. A null typeface matches only
            // another null, and textDir is compared by reference.
            return lp.getTextSize() != rp.getTextSize() || lp.isElegantTextHeight() != rp.isElegantTextHeight()
               ? false
               : (
                  lp.getTextScaleX() != rp.getTextScaleX()
                     ? false
                     : (
                        lp.getTextSkewX() != rp.getTextSkewX()
                           ? false
                           : (
                              lp.getLetterSpacing() != rp.getLetterSpacing()
                                 ? false
                                 : (
                                    !TextUtils.equals(lp.getFontFeatureSettings(), rp.getFontFeatureSettings())
                                       ? false
                                       : (
                                          lp.getFlags() != rp.getFlags()
                                             ? false
                                             : (
                                                !lp.getTextLocales().equals(rp.getTextLocales())
                                                   ? false
                                                   : (
                                                      (lp.getTypeface() == null ? rp.getTypeface() != null : !lp.getTypeface().equals(rp.getTypeface()))
                                                         ? false
                                                         : this.textDir == param.textDir
                                                   )
                                             )
                                       )
                                 )
                           )
                     )
               );
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // Objects.hash boxes each value. Font feature settings are not included, but equal objects
      // still hash alike because equals checks every field used here.
      return Objects.hash(
         this.paint.getTextSize(),
         this.paint.getTextScaleX(),
         this.paint.getTextSkewX(),
         this.paint.getLetterSpacing(),
         this.paint.getFlags(),
         this.paint.getTextLocales(),
         this.paint.getTypeface(),
         this.paint.isElegantTextHeight(),
         this.textDir,
         this.breakStrategy,
         this.hyphenationFrequency
      );
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("{");
      builder.append("textSize=" + this.paint.getTextSize());
      builder.append(", textScaleX=" + this.paint.getTextScaleX());
      builder.append(", textSkewX=" + this.paint.getTextSkewX());
      builder.append(", letterSpacing=" + this.paint.getLetterSpacing());
      builder.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
      builder.append(", textLocale=" + this.paint.getTextLocales());
      builder.append(", typeface=" + this.paint.getTypeface());
      // getFontVariationSettings exists only from API 26. equals and hashCode do not look at
      // variation settings, so two equal params may print differently here.
      if (Build.VERSION.SDK_INT >= 26) {
         builder.append(", variationSettings=" + this.paint.getFontVariationSettings());
      }

      builder.append(", textDir=" + this.textDir);
      builder.append(", breakStrategy=" + this.breakStrategy);
      builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
      builder.append("}");
      return builder.toString();
   }
}
