/*
 * Supplies a column body that calls S1_2.b with the stored colors and a DividerSet picker slot. A
 * variant of 0 picks the first slot and any other value picks the second.
 */
package app.ui3

import O0.S1_2
import O0.T1_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class DatePickerContent(
    private val pickerColors: T1_2,
    private val variant: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        frame: Int
    ) {
        // The group is skipped only when the bits masked by 17 equal 16 and the composer allows
        // skipping.
        if ((frame and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (variant) {
                0 -> S1_2.b(pickerColors, null, null, null, DividerSet.firstPickerSlot, null, false, null, composer, 24576)
                else -> S1_2.b(pickerColors, null, null, null, DividerSet.secondPickerSlot, null, false, null, composer, 24576)
            }
        }
    }
}
