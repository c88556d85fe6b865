/*
 * Lays out a list row with five slots. measurables is read as a list of lists in the fixed order
 * headline, overline, supporting, leading, trailing, and only the first child of each slot list is
 * used; an empty slot counts as zero size. The height intrinsics remove the horizontal padding and
 * the icon widths, size the three text slots in the width that is left, pick one, two or three
 * lines, and defer to ThriftProtocol.calculateHeight. measure follows the same plan with real
 * placeables and hands them, with paddings and the final size, to a ThriftObject given to
 * scope.layout.
 */
package app.shop.ui;

import app.car.ui.CollectionUtils;
import app.car.ui.EmptyMap;
import app.dimension.DimensionKt;
import app.functions.Function2;
import app.hotel.screen.ResourceStrings;
import app.layout.Baselines;
import app.layout.IntrinsicMeasurable;
import app.layout.IntrinsicMeasureScope;
import app.layout.Measurable;
import app.layout.MeasurePolicy;
import app.layout.MeasureResult;
import app.layout.MeasureScope;
import app.layout.Placeable;
import app.unit.Constraints;
import app.unit.ConstraintsKt;
import java.util.ArrayList;
import java.util.List;

public final class ListMeasurePolicy implements MeasurePolicy {
    /**
     * Both height intrinsics share this method and differ only in intrinsic, a function that takes
     * a measurable and a width and returns a Number height. measurables must be an ArrayList of at
     * least five lists, or the get calls and casts throw.
     */
    public static int sumIntrinsicHeight(IntrinsicMeasureScope scope, ArrayList measurables, int width, Function2 intrinsic) {
        final List headline = (List) measurables.get(0);
        final List overline = (List) measurables.get(1);
        final List supporting = (List) measurables.get(2);
        final List leading = (List) measurables.get(3);
        final List trailing = (List) measurables.get(4);
        final int availableWidth = ResourceStrings.subtractSafely(width, scope.roundToPx(ThriftProtocol.startPadding + ThriftProtocol.endPadding));
        IntrinsicMeasurable leadingMeasurable = (IntrinsicMeasurable) CollectionUtils.firstOrNull(leading);
        // The leading height is taken at the full availableWidth, before the leading width itself
        // is subtracted.
        int leadingHeight = leadingMeasurable != null ? ((Number) intrinsic.invoke(leadingMeasurable, Integer.valueOf(availableWidth))).intValue() : 0;
        IntrinsicMeasurable leadingForWidth = (IntrinsicMeasurable) CollectionUtils.firstOrNull(leading);
        // The leading slot's max intrinsic width at unbounded height (Integer.MAX_VALUE) is
        // removed from the space left for the text slots and the trailing slot.
        int contentWidth = leadingForWidth != null ? ResourceStrings.subtractSafely(availableWidth, leadingForWidth.maxIntrinsicWidth(Integer.MAX_VALUE)) : availableWidth;
        IntrinsicMeasurable trailingMeasurable = (IntrinsicMeasurable) CollectionUtils.firstOrNull(trailing);
        // The trailing slot is sized at the width left after the leading slot, and its own width
        // is then removed below, so the text slots are sized with both icons taken out.
        int trailingHeight = trailingMeasurable != null ? ((Number) intrinsic.invoke(trailingMeasurable, contentWidth)).intValue() : 0;
        IntrinsicMeasurable trailingForWidth = (IntrinsicMeasurable) CollectionUtils.firstOrNull(trailing);
        if (trailingForWidth != null) {
            contentWidth = ResourceStrings.subtractSafely(contentWidth, trailingForWidth.maxIntrinsicWidth(Integer.MAX_VALUE));
        }
        IntrinsicMeasurable overlineMeasurable = (IntrinsicMeasurable) CollectionUtils.firstOrNull(overline);
        int overlineHeight = overlineMeasurable != null ? ((Number) intrinsic.invoke(overlineMeasurable, Integer.valueOf(contentWidth))).intValue() : 0;
        IntrinsicMeasurable headlineMeasurable = (IntrinsicMeasurable) CollectionUtils.firstOrNull(headline);
        int headlineHeight = headlineMeasurable != null ? ((Number) intrinsic.invoke(headlineMeasurable, Integer.valueOf(contentWidth))).intValue() : 0;
        IntrinsicMeasurable supportingMeasurable = (IntrinsicMeasurable) CollectionUtils.firstOrNull(supporting);
        int supportingHeight = supportingMeasurable != null ? ((Number) intrinsic.invoke(supportingMeasurable, Integer.valueOf(contentWidth))).intValue() : 0;
        // Supporting text counts as spanning several lines when its height exceeds 30 sp converted
        // to pixels.
        boolean isSupportingMultiline = supportingHeight > scope.roundTextUnitToPx(DimensionKt.sp(30));
        // Three lines if the supporting text is multiline or both overline and supporting have a
        // positive height; otherwise two if either has one, else one. Example: an overline of 0
        // and a supporting text of 20 px, under the threshold, give 2.
        int lineCount = (!isSupportingMultiline && (overlineHeight <= 0 || supportingHeight <= 0)) ? (overlineHeight > 0 || supportingHeight > 0) ? 2 : 1 : 3;
        // Padding is doubled for top and bottom, using the three-line value only when lineCount is
        // 3; the intrinsic calls receive no caller constraints, so
        // ConstraintsKt.createConstraints(0, 0, 15) is passed instead.
        return ThriftProtocol.calculateHeight(scope, leadingHeight, trailingHeight, headlineHeight, overlineHeight, supportingHeight, lineCount, scope.roundToPx((lineCount == 3 ? ThriftProtocol.threeLineVerticalPadding : ThriftProtocol.verticalPadding) * 2), ConstraintsKt.createConstraints(0, 0, 15));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        return sumIntrinsicHeight(scope, (ArrayList) measurables, width, MaxHeightFunction.INSTANCE);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        return sumIntrinsicHeight(scope, (ArrayList) measurables, width, MinHeightFunction.INSTANCE);
    }

    /**
     * Every slot is sized at the same given height, and no slot's width reduces the space given to
     * another.
     */
    public static int sumIntrinsicWidth(IntrinsicMeasureScope scope, ArrayList measurables, int height, Function2 intrinsic) {
        List headline = (List) measurables.get(0);
        List overline = (List) measurables.get(1);
        List supporting = (List) measurables.get(2);
        List leading = (List) measurables.get(3);
        List trailing = (List) measurables.get(4);
        IntrinsicMeasurable leadingMeasurable = (IntrinsicMeasurable) CollectionUtils.firstOrNull(leading);
        int leadingWidth = leadingMeasurable != null ? ((Number) intrinsic.invoke(leadingMeasurable, Integer.valueOf(height))).intValue() : 0;
        IntrinsicMeasurable trailingMeasurable = (IntrinsicMeasurable) CollectionUtils.firstOrNull(trailing);
        int trailingWidth = trailingMeasurable != null ? ((Number) intrinsic.invoke(trailingMeasurable, Integer.valueOf(height))).intValue() : 0;
        IntrinsicMeasurable headlineMeasurable = (IntrinsicMeasurable) CollectionUtils.firstOrNull(headline);
        int headlineWidth = headlineMeasurable != null ? ((Number) intrinsic.invoke(headlineMeasurable, Integer.valueOf(height))).intValue() : 0;
        IntrinsicMeasurable overlineMeasurable = (IntrinsicMeasurable) CollectionUtils.firstOrNull(overline);
        int overlineWidth = overlineMeasurable != null ? ((Number) intrinsic.invoke(overlineMeasurable, Integer.valueOf(height))).intValue() : 0;
        IntrinsicMeasurable supportingMeasurable = (IntrinsicMeasurable) CollectionUtils.firstOrNull(supporting);
        int supportingWidth = supportingMeasurable != null ? ((Number) intrinsic.invoke(supportingMeasurable, Integer.valueOf(height))).intValue() : 0;
        int horizontalPadding = scope.roundToPx(ThriftProtocol.startPadding + ThriftProtocol.endPadding);
        long constraints = ConstraintsKt.createConstraints(0, 0, 15);
        // The check runs on the constraints built on the line above rather than on any caller
        // input, so its result depends only on those constant arguments.
        if (Constraints.hasFixedWidth(constraints)) {
            return Constraints.maxWidth(constraints);
        }
        // Example: padding 32, leading 40, headline 100, overline 60, supporting 120 and trailing
        // 24 give 32 + 40 + 120 + 24 = 216.
        return horizontalPadding + leadingWidth + Math.max(headlineWidth, Math.max(overlineWidth, supportingWidth)) + trailingWidth;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        return sumIntrinsicWidth(scope, (ArrayList) measurables, height, MaxWidthFunction.INSTANCE);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        return sumIntrinsicWidth(scope, (ArrayList) measurables, height, MinWidthFunction.INSTANCE);
    }

    @Override
    public final MeasureResult measure_3p2s80s(final MeasureScope scope, List measurables, long constraints) {
        ArrayList measurableLists = (ArrayList) measurables;
        final List headline = (List) measurableLists.get(0);
        final List overline = (List) measurableLists.get(1);
        final List supporting = (List) measurableLists.get(2);
        final List leading = (List) measurableLists.get(3);
        final List trailing = (List) measurableLists.get(4);
        // Constraints.copy builds this from the incoming constraints; its maxWidth is the basis
        // for the remaining width, and it is the base that paddedConstraints is built from.
        long looseConstraints = Constraints.copy(constraints, 0, 0, 0, 0, 10);
        int horizontalPadding = scope.roundToPx(ThriftProtocol.startPadding + ThriftProtocol.endPadding);
        Measurable leadingMeasurable = (Measurable) CollectionUtils.firstOrNull(leading);
        // The icons' minimum intrinsic widths at the incoming max height are used only to estimate
        // the text width for the multiline check below.
        int leadingMinWidth = leadingMeasurable != null ? leadingMeasurable.minIntrinsicWidth(Constraints.maxHeight(constraints)) : 0;
        Measurable trailingMeasurable = (Measurable) CollectionUtils.firstOrNull(trailing);
        int trailingMinWidth = trailingMeasurable != null ? trailingMeasurable.minIntrinsicWidth(Constraints.maxHeight(constraints)) : 0;
        int remainingWidth = ResourceStrings.subtractSafely(Constraints.maxWidth(looseConstraints), leadingMinWidth + trailingMinWidth + horizontalPadding);
        Measurable supportingMeasurable = (Measurable) CollectionUtils.firstOrNull(supporting);
        // A missing supporting slot gives a height of 0 here.
        boolean isSupportingMultiline = (supportingMeasurable != null ? supportingMeasurable.minIntrinsicHeight(remainingWidth) : 0) > scope.roundTextUnitToPx(DimensionKt.sp(30));
        boolean hasOverline = CollectionUtils.firstOrNull(overline) != null;
        boolean hasSupporting = CollectionUtils.firstOrNull(supporting) != null;
        // The estimate uses whether slots are present, not their measured sizes: the three-line
        // padding applies when both overline and supporting exist or when the supporting text
        // looks multiline.
        float estimatedPadding = (hasOverline && hasSupporting) || isSupportingMultiline ? ThriftProtocol.threeLineVerticalPadding : ThriftProtocol.verticalPadding;
        int estimatedPaddingPx = scope.roundToPx(2 * estimatedPadding);
        // Width shrinks by the horizontal padding and height by the doubled estimated padding;
        // offset takes the horizontal amount first and the vertical amount last.
        long paddedConstraints = ConstraintsKt.offset(-horizontalPadding, looseConstraints, -estimatedPaddingPx);
        Measurable leadingToMeasure = (Measurable) CollectionUtils.firstOrNull(leading);
        final Placeable leadingPlaceable = leadingToMeasure != null ? leadingToMeasure.measure(paddedConstraints) : null;
        final int leadingWidth = ResourceStrings.widthOrZero(leadingPlaceable);
        Measurable trailingToMeasure = (Measurable) CollectionUtils.firstOrNull(trailing);
        // The trailing slot loses only the leading width from the padded constraints.
        final Placeable trailingPlaceable = trailingToMeasure != null ? trailingToMeasure.measure(ConstraintsKt.offsetDefaults(-leadingWidth, 0, 2, paddedConstraints)) : null;
        // sideWidth is the combined icon width removed from every text slot; for example, leading
        // 40 and trailing 24 give 64.
        final int sideWidth = ResourceStrings.widthOrZero(trailingPlaceable) + leadingWidth;
        Measurable headlineMeasurable = (Measurable) CollectionUtils.firstOrNull(headline);
        Placeable headlinePlaceable = headlineMeasurable != null ? headlineMeasurable.measure(ConstraintsKt.offsetDefaults(-sideWidth, 0, 2, paddedConstraints)) : null;
        final int headlineHeight = ResourceStrings.heightOrZero(headlinePlaceable);
        Measurable supportingToMeasure = (Measurable) CollectionUtils.firstOrNull(supporting);
        // The supporting slot also loses the headline's height vertically, so the two stack within
        // the padded height.
        Placeable supportingPlaceable = supportingToMeasure != null ? supportingToMeasure.measure(ConstraintsKt.offset(-sideWidth, paddedConstraints, -headlineHeight)) : null;
        final int headlineAndSupportingHeight = ResourceStrings.heightOrZero(supportingPlaceable) + headlineHeight;
        // Differing first and last baselines mean the supporting text wraps onto several lines
        boolean hasDistinctBaselines = supportingPlaceable != null && supportingPlaceable.get(Baselines.FIRST) != supportingPlaceable.get(Baselines.LAST);
        Measurable overlineMeasurable = (Measurable) CollectionUtils.firstOrNull(overline);
        // The overline is measured last, with the height already used by headline and supporting
        // removed, so it gets only what is left.
        final Placeable overlinePlaceable = overlineMeasurable != null ? overlineMeasurable.measure(ConstraintsKt.offset(-sideWidth, paddedConstraints, -headlineAndSupportingHeight)) : null;
        boolean overlineMeasured = overlinePlaceable != null;
        boolean supportingMeasured = supportingPlaceable != null;
        // The final count comes from what was actually measured and can differ from the estimate.
        // For example, no overline with a supporting text whose baselines differ gives 3, and a
        // headline alone gives 1.
        int lineCount = ((overlineMeasured && supportingMeasured) || hasDistinctBaselines) ? 3 : (overlineMeasured || supportingMeasured) ? 2 : 1;
        final float verticalPadding = lineCount == 3 ? ThriftProtocol.threeLineVerticalPadding : ThriftProtocol.verticalPadding;
        float totalVerticalPadding = 2 * verticalPadding;
        int leadingPlaceableWidth = ResourceStrings.widthOrZero(leadingPlaceable);
        int trailingPlaceableWidth = ResourceStrings.widthOrZero(trailingPlaceable);
        int headlinePlaceableWidth = ResourceStrings.widthOrZero(headlinePlaceable);
        int overlinePlaceableWidth = ResourceStrings.widthOrZero(overlinePlaceable);
        int supportingPlaceableWidth = ResourceStrings.widthOrZero(supportingPlaceable);
        // A fixed incoming width is kept; otherwise the width is padding plus both icons plus the
        // widest text slot, the same sum as in sumIntrinsicWidth.
        int width = Constraints.hasFixedWidth(constraints) ? Constraints.maxWidth(constraints) : horizontalPadding + leadingPlaceableWidth + Math.max(headlinePlaceableWidth, Math.max(overlinePlaceableWidth, supportingPlaceableWidth)) + trailingPlaceableWidth;
        final int leadingPlaceableHeight = ResourceStrings.heightOrZero(leadingPlaceable);
        final int trailingPlaceableHeight = ResourceStrings.heightOrZero(trailingPlaceable);
        final int headlinePlaceableHeight = ResourceStrings.heightOrZero(headlinePlaceable);
        final int overlinePlaceableHeight = ResourceStrings.heightOrZero(overlinePlaceable);
        final int supportingPlaceableHeight = ResourceStrings.heightOrZero(supportingPlaceable);
        final boolean isThreeLine = lineCount == 3;
        final int startPaddingPx = scope.roundToPx(ThriftProtocol.startPadding);
        final int endPaddingPx = scope.roundToPx(ThriftProtocol.endPadding);
        final int verticalPaddingPx = scope.roundToPx(verticalPadding);
        // Unlike the intrinsic path, this call passes the real incoming constraints to
        // calculateHeight.
        final int height = ThriftProtocol.calculateHeight(scope, leadingPlaceableHeight, trailingPlaceableHeight, headlinePlaceableHeight, overlinePlaceableHeight, supportingPlaceableHeight, lineCount, scope.roundToPx(totalVerticalPadding), constraints);
        // ThriftObject receives each placeable (null for an empty slot), the start and end
        // padding, the chosen vertical padding, the three-line flag and the final width and
        // height; it is passed to scope.layout along with an empty map.
        final ThriftObject thriftObject = new ThriftObject(leadingPlaceable, startPaddingPx, isThreeLine, verticalPaddingPx, headlinePlaceable, overlinePlaceable, supportingPlaceable, height, trailingPlaceable, width, endPaddingPx);
        return scope.layout(width, height, EmptyMap.INSTANCE, thriftObject);
    }
}
