/*
 * Serves as one function object with two bodies picked by caseIndex: the range constructor sets 0
 * and makes invoke count the range and hand that count plus a RangeItemContent to r0.k.t, while
 * the placement constructor sets 1 and makes invoke position up to two placeables through
 * E1.k0_2.m. Both constructors write the same seven fields, so what each field means depends on
 * caseIndex. invoke returns Unit in both cases.
 */
package app.shop.ui

import app.hotel.screen.LocaleHolder

// Lazy list item content over a range (kind 0) and placement of two placeables (kind 1).
class ContentLambda2 : (Any?) -> Any? {
    val caseIndex: Int
    /**
     * Holds the range in case 0 and the nullable phone placeable in case 1; second likewise holds
     * the LocaleHolder or the nullable code placeable.
     */
    val first: Any?
    val second: Any?
    val function: Any?
    val width: Int
    val height: Int
    val firstValue: Any?
    val secondValue: Any?

    constructor(
        first: E1.l0_2?,
        second: E1.l0_2?,
        function: E1.X_2,
        width: Int,
        height: Int,
        firstValue: Int?,
        secondValue: Int?,
    ) {
        caseIndex = 1
        this.first = first
        this.second = second
        this.function = function
        this.width = width
        this.height = height
        this.firstValue = firstValue
        this.secondValue = secondValue
    }

    constructor(
        range: T5.d_2,
        localeHolder: LocaleHolder,
        sizeCategory: Int,
        idCount: Int,
        call: (Any?) -> Unit,
        colors: RangeItemColors,
        itemState: RangeItemState,
    ) {
        caseIndex = 0
        first = range
        second = localeHolder
        // sizeCategory and idCount are stored in width and height, and case 0 passes them
        // unchanged to RangeItemContent.
        width = sizeCategory
        height = idCount
        function = call
        firstValue = colors
        secondValue = itemState
    }

    override fun invoke(measure: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val k = measure as r0.k
                val range = first as T5.d_2
                var n = 0
                // A Collection reports its size directly; any other iterable is walked once to
                // count its elements, e.g. three items give n = 3.
                if ((range as Any) is Collection<*>) {
                    n = (range as Collection<*>).size
                } else {
                    val iterator = range.iterator()
                    while (iterator.hasNext()) {
                        iterator.next()
                        n++
                        if (n < 0) C5.o_2.m()
                    }
                }
                val colors = firstValue as RangeItemColors
                val itemState = secondValue as RangeItemState
                val range2 = n
                r0.k.t(
                    k,
                    range2,
                    a1.e_2(
                        674613074,
                        RangeItemContent(
                            range,
                            second as LocaleHolder,
                            width, height,
                            function as (Any?) -> Unit,
                            colors,
                            itemState,
                        ),
                        true,
                    ),
                )
            }
            else -> {
                val meas = measure as E1.k0_2
                val phone = first as E1.l0_2?
                val code = second as E1.l0_2?
                val containerHeight = height
                when {
                    phone != null && code != null -> {
                        val firstSize: Int = firstValue as Int
                        val yOffset: Int = secondValue as Int
                        // Equal spacing is chosen only when firstSize equals yOffset, e.g. 24 and
                        // 24; 24 and 16 pick unequalSpacing.
                        val spaceBetween = if (firstSize == yOffset) LayoutSpacing.equalSpacing else LayoutSpacing.unequalSpacing
                        val density = function as d2.c_2
                        val smallPlaceholderHeightPx = density.l0(spaceBetween)
                        val localePlaceholderHeightPx = density.l0(R0.O_2.b)
                        val overlap = localePlaceholderHeightPx + smallPlaceholderHeightPx
                        val top = code.b + density.e0(LayoutSpacing.secondOffset) - firstSize
                        // phone is centred horizontally: width 100 and phone.a 60 give x = 20, and
                        // integer division truncates odd gaps.
                        val phoneTop = (width - phone.a) / 2
                        // phoneY sits yOffset plus both converted spacings above containerHeight;
                        // code is then placed top pixels above phoneY.
                        val phoneY = containerHeight - yOffset - overlap
                        E1.k0_2.m(meas, phone, phoneTop, phoneY)
                        E1.k0_2.m(meas, code, (width - code.a) / 2, phoneY - top)
                    }
                    // With only one placeable, it goes at x = 0 and is centred vertically:
                    // containerHeight 200 and b 50 give y = 75. With neither placeable, nothing is
                    // placed.
                    phone != null -> {
                        LayoutSpacing.base
                        E1.k0_2.m(meas, phone, 0, (containerHeight - phone.b) / 2)
                    }
                    code != null -> {
                        LayoutSpacing.base
                        E1.k0_2.m(meas, code, 0, (containerHeight - code.b) / 2)
                    }
                }
            }
        }
        return Unit
    }
}
