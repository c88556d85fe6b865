/*
 * Draws one job listing card as a composable lambda that receives a card scope, the composer and a
 * change mask. The body either skips entirely or builds a padded column of nodes in a fixed order:
 * a header row, an info row, an optional tag row and a full-width apply button that calls onClick.
 * The header row holds a logo box that shows the salary string, a weighted title column with the
 * job title and company name, and an end-aligned column with the bottom hint and an optional
 * applicant count. Each layout node goes through the same start, create-or-reuse, setter and end
 * sequence, and the nesting only holds if those calls pair up exactly.
 */
package app.ui3

import app.car.ui.CollectionUtils
import app.compose.CompositionUtils
import app.draw.Clipping
import app.foundation.ClickableModifiers
import app.functions.Action
import app.icons.ApplicantsIcon
import app.icons.ApplyArrowIcon
import app.icons.CompanyIcon
import app.icons.ComposeOutlines
import app.icons.DescriptionIcon
import app.icons.ExperienceIcon
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.CardScope
import app.layout.ColumnPolicies
import app.layout.LayoutModifiers
import app.layout.RowPolicies
import app.layout.Sizing
import app.layout.Weights
import app.modifier.Alignments
import app.modifier.BaseModifier
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.shape.CornerShapes
import app.shop.ui.IconViews
import app.shop.ui.TextViews
import app.snapshot.ComposeContext
import app.snapshot.ComposeContextImpl
import app.snapshot.NodeUpdater
import app.text.font.FontWeights
import app.ui.theme.AppColors
import app.ui2.CaptchaUtils
import app.unit.DimensionKt
import com.belleno.app.data.model.Job
import graphicslayer.BasicColors
import graphicslayer.ColorValues
import kotlin.jvm.functions.Function3

/**
 * Holds the values captured for one card. backgroundColor fills the logo box, salary is drawn
 * inside that box, bottomHint heads the end column, description feeds the info row, and onClick is
 * attached only to the apply button.
 */
class JobCard2(
    val job: Job,
    val onClick: Action,
    val backgroundColor: Long,
    val salary: String,
    val companyName: String,
    val bottomHint: String,
    val description: String
) : Function3<CardScope, ComposeContext, Int, Unit> {
    /**
     * Returns nothing; its effect is the nodes and node setters recorded on the composer during
     * the call, in emission order.
     */
    override fun invoke(scope: CardScope, composer: ComposeContext, changed: Int) {
        // Bits 0x11 of the change mask are tested together, so skipping needs bit 0x10 set, bit
        // 0x01 clear and the composer reporting that it can skip. For example, changed = 16 gives
        // 16 and may skip, while changed = 17 gives 17 and always composes.
        if ((changed and 0x11) == 16 && (composer as ComposeContextImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = BaseModifier.instance
            // The 16 value is the outer column's padding and also the apply arrow's icon size, so
            // changing it changes both.
            val cardPadding = 16f
            val paddedModifier = LayoutModifiers.padding(modifier, cardPadding)
            val top = Arrangements.top
            val start = Alignments.start
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
            // Casting to ComposeContextImpl throws ClassCastException if the composer is any other
            // implementation; the same cast is repeated on the first line of the branch above.
            val composerImpl = composer as ComposeContextImpl
            // The key hash, the locals and the materialized modifier are all read before
            // startReusableNode, so they belong to the position where this column is being placed.
            val columnHash = composerImpl.compoundKeyHash.hashCode()
            val columnLocals = composerImpl.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(composerImpl, paddedModifier)
            val factory = NodeSetters.factory
            composerImpl.startReusableNode()
            // When the composer is inserting, a new node is built from the shared factory;
            // otherwise the node already at this position is used. The setter calls that follow
            // run in both cases, so an existing node is brought up to date with the current
            // values.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            // These setter objects are read once here and reused for every nested node in the
            // card, so all nodes are updated through the same setters.
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(setMeasurePolicy, composerImpl, columnPolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(setLocals, composerImpl, columnLocals)
            val setKeyHash = NodeSetters.setKeyHash
            NodeUpdater.setKeyHash(composerImpl, columnHash, setKeyHash)
            val applyOnReuse = NodeSetters.applyOnReuse
            // For the outer column, the key hash and the reuse step are two separate calls; the
            // nested nodes below pass both setters to ComposeOutlines.updateKeyHash in one call
            // instead.
            NodeUpdater.applyDeferred(composerImpl, applyOnReuse)
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(setModifier, composerImpl, columnModifier)

            // Header row: logo box, title column and salary column
            val rowTop = Alignments.top
            val rowStart = Arrangements.start
            // The header row aligns its children to the top, so the 48-high logo box and the two
            // text columns share a top edge rather than being centered.
            val headerRowPolicy = RowPolicies.rowMeasurePolicy(rowStart, rowTop, composerImpl, 48)
            val headerRowHash = composerImpl.compoundKeyHash.hashCode()
            val headerRowLocals = composerImpl.currentLocals()
            val headerRowModifier = ModifierMaterializer.materialize(composerImpl, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composerImpl, headerRowPolicy)
            NodeUpdater.set(setLocals, composerImpl, headerRowLocals)
            ComposeOutlines.updateKeyHash(headerRowHash, composerImpl, setKeyHash, composerImpl, applyOnReuse)
            NodeUpdater.set(setModifier, composerImpl, headerRowModifier)

            // The chain is size, then clip, then background, so the background is drawn inside the
            // 14-radius rounded clip. Because the clip comes first, the rectangle shape passed to
            // background still paints a rounded box.
            val logoModifier = Clipping.clip(Sizing.size(modifier, 48f), CornerShapes.roundedCorner(14f))
            val rectangleShape = ColorValues.rectangleShape
            val logoBackground = ClickableModifiers.background(logoModifier, this.backgroundColor, rectangleShape)
            val center = Alignments.center
            // Centers the single text child inside the 48 by 48 box.
            val logoPolicy = BoxPolicies.boxMeasurePolicy(center, false)
            val logoHash = composerImpl.compoundKeyHash.hashCode()
            val logoLocals = composerImpl.currentLocals()
            val logoMaterialized = ModifierMaterializer.materialize(composerImpl, logoBackground)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composerImpl, logoPolicy)
            NodeUpdater.set(setLocals, composerImpl, logoLocals)
            ComposeOutlines.updateKeyHash(logoHash, composerImpl, setKeyHash, composerImpl, applyOnReuse)
            NodeUpdater.set(setModifier, composerImpl, logoMaterialized)
            val white = BasicColors.white
            val logoFontSize = DimensionKt.sp(18)
            val semiBold = FontWeights.semiBold
            // The salary string is drawn here in white, 18sp semibold, centered in the logo box;
            // the long list of trailing nulls, zeros and masks is passed to TextViews.text
            // unchanged.
            TextViews.text(
                salary, null, white, logoFontSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 1597824, 0, 262058
            )
            // Closes only the logo box node; the header row stays open so the spacer and the two
            // columns that follow become its children.
            composerImpl.end(true)

            // The 12 value also sets the company and applicant icon sizes and the apply button's
            // corner radius, so it ties those sizes together.
            val spacing = 12f
            LayoutModifiers.spacer(composerImpl, Sizing.width(modifier, spacing))
            // The weight is the title column's only modifier, so the column takes whatever width
            // the row has left after the logo, the spacer and the end column, and long titles stay
            // between them.
            val titleWeight = Weights.weight(1.0f)
            val titleColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl, 0)
            val titleColumnHash = composerImpl.compoundKeyHash.hashCode()
            val titleColumnLocals = composerImpl.currentLocals()
            val titleColumnModifier = ModifierMaterializer.materialize(composerImpl, titleWeight)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composerImpl, titleColumnPolicy)
            NodeUpdater.set(setLocals, composerImpl, titleColumnLocals)
            ComposeOutlines.updateKeyHash(titleColumnHash, composerImpl, setKeyHash, composerImpl, applyOnReuse)
            NodeUpdater.set(setModifier, composerImpl, titleColumnModifier)
            val currentJob = job
            val title = currentJob.title
            // A job with a null title still gets a visible title line, using this fixed
            // placeholder text.
            val titleText = title ?: "未知职位"
            val titleFontSize = DimensionKt.sp(15)
            TextViews.text(
                titleText, null, AppColors.textPrimary, titleFontSize, null, semiBold, null, 0L, null, null, 0L, 2, false,
                1, 0, null, null, composerImpl, 1597824, 24960, 241578
            )

            val centerVertically = Alignments.centerVertically
            // The company row centers its children vertically so the 12-sized icon lines up with
            // the middle of the company text.
            val companyRowPolicy = RowPolicies.rowMeasurePolicy(rowStart, centerVertically, composerImpl, 48)
            val companyRowHash = composerImpl.compoundKeyHash.hashCode()
            val companyRowLocals = composerImpl.currentLocals()
            val companyRowModifier = ModifierMaterializer.materialize(composerImpl, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composerImpl, companyRowPolicy)
            NodeUpdater.set(setLocals, composerImpl, companyRowLocals)
            ComposeOutlines.updateKeyHash(companyRowHash, composerImpl, setKeyHash, composerImpl, applyOnReuse)
            NodeUpdater.set(setModifier, composerImpl, companyRowModifier)
            val companyIcon = CompanyIcon.vector()
            val accent = AppColors.accent
            IconViews.icon(companyIcon, null, Sizing.size(modifier, spacing), accent, composerImpl, 3504, 0)
            val smallGap = 4f
            // Receives the base modifier, a 4 gap and the value 12; whatever it returns is passed
            // as the font size of the company name text.
            val companyFontSize = ComposeOutlines.spaceThenFontSize(modifier, smallGap, composerImpl, 12)
            val secondaryText = AppColors.textSecondary
            TextViews.text(
                companyName, null, secondaryText, companyFontSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                null, null, composerImpl, 24960, 24960, 241642
            )
            // The first end closes the company row and the second closes the title column, which
            // puts emission back inside the header row.
            composerImpl.end(true)
            composerImpl.end(true)

            // End alignment right-aligns the hint and the applicant row inside this column, which
            // sits at the right edge of the header row.
            val endColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignments.end, composerImpl, 48)
            val endColumnHash = composerImpl.compoundKeyHash.hashCode()
            val endColumnLocals = composerImpl.currentLocals()
            val endColumnModifier = ModifierMaterializer.materialize(composerImpl, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composerImpl, endColumnPolicy)
            NodeUpdater.set(setLocals, composerImpl, endColumnLocals)
            ComposeOutlines.updateKeyHash(endColumnHash, composerImpl, setKeyHash, composerImpl, applyOnReuse)
            NodeUpdater.set(setModifier, composerImpl, endColumnModifier)
            val bottomHintFontSize = DimensionKt.sp(16)
            val bold = FontWeights.bold
            // The hint color is built from a fixed literal rather than an AppColors entry, so
            // theme changes do not affect it.
            val hintColor = ColorValues.color(4293870660L)
            TextViews.text(
                bottomHint, null, hintColor, bottomHintFontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composerImpl, 1597824, 0, 262058
            )
            // This group is started and ended whether or not the applicant row is drawn, so group
            // boundaries are the same in both cases.
            composerImpl.startReplaceGroup(-1985239822)
            // Applicant count is only shown once someone has applied
            if (currentJob.applyCount > 0) {
                val applicantsRowPolicy = RowPolicies.rowMeasurePolicy(rowStart, centerVertically, composerImpl, 48)
                val applicantsRowHash = composerImpl.compoundKeyHash.hashCode()
                val applicantsRowLocals = composerImpl.currentLocals()
                val applicantsRowModifier = ModifierMaterializer.materialize(composerImpl, modifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composerImpl, applicantsRowPolicy)
                NodeUpdater.set(setLocals, composerImpl, applicantsRowLocals)
                ComposeOutlines.updateKeyHash(applicantsRowHash, composerImpl, setKeyHash, composerImpl, applyOnReuse)
                NodeUpdater.set(setModifier, composerImpl, applicantsRowModifier)
                val applicantsIcon = ApplicantsIcon.vector()
                // This color literal is repeated in the count text's arguments below, so the icon
                // and the number must be changed together to stay matched.
                val applicantsColor = ColorValues.color(4294538006L)
                IconViews.icon(applicantsIcon, null, Sizing.size(modifier, spacing), applicantsColor, composerImpl, 3504, 0)
                LayoutModifiers.spacer(composerImpl, Sizing.width(modifier, 2f))
                // The count is shown as a plain number with no formatting; an applyCount of 37
                // shows as "37", and zero or negative counts never reach here.
                val applyCountText = currentJob.applyCount.toString()
                val applyCountFontSize = DimensionKt.sp(11)
                TextViews.text(
                    applyCountText, null, ColorValues.color(4294538006L), applyCountFontSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122
                )
                composerImpl.end(true)
            }
            // Three scopes are open at this point: the applicant replace group, the end column and
            // the header row. The three flags passed here line up with those, one false followed
            // by two true.
            CompositionUtils.closeScopes(composerImpl, false, true, true)

            // Info row: description, experience and education
            val sectionGap = 10f
            // The 10 gap separates the header from the info row, and the same value spaces the tag
            // row and the button below.
            LayoutModifiers.spacer(composerImpl, Sizing.height(modifier, sectionGap))
            // The info row centers its children vertically so the 13-sized icons line up with the
            // 12-size text beside them.
            val infoRowPolicy = RowPolicies.rowMeasurePolicy(rowStart, centerVertically, composerImpl, 48)
            val infoRowHash = composerImpl.compoundKeyHash.hashCode()
            val infoRowLocals = composerImpl.currentLocals()
            val infoRowModifier = ModifierMaterializer.materialize(composerImpl, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composerImpl, infoRowPolicy)
            NodeUpdater.set(setLocals, composerImpl, infoRowLocals)
            ComposeOutlines.updateKeyHash(infoRowHash, composerImpl, setKeyHash, composerImpl, applyOnReuse)
            NodeUpdater.set(setModifier, composerImpl, infoRowModifier)
            val descriptionIcon = DescriptionIcon.vector()
            val infoIconSize = 13f
            IconViews.icon(descriptionIcon, null, Sizing.size(modifier, infoIconSize), accent, composerImpl, 3504, 0)
            val descriptionFontSize = ComposeOutlines.spaceThenFontSize(modifier, smallGap, composerImpl, 12)
            val descriptionWeight = Weights.weight(1.0f)
            // The description is the only weighted child, so it takes the width left after the
            // icons, the experience text and the education text. Those keep their natural width
            // and are pushed to the right end.
            TextViews.text(
                description, descriptionWeight, secondaryText, descriptionFontSize, null, null, null, 0L, null, null, 0L,
                2, false, 1, 0, null, null, composerImpl, 24960, 24960, 241640
            )
            val experience = currentJob.experience
            // The experience group and the education group each have their own fixed key, so
            // either item can be missing without changing the other's group.
            composerImpl.startReplaceGroup(864446462)
            // A null experience removes the 8 spacer, the icon and the text together, so no empty
            // gap is left behind.
            if (experience != null) {
                LayoutModifiers.spacer(composerImpl, Sizing.width(modifier, 8f))
                IconViews.icon(
                    ExperienceIcon.vector(), null, Sizing.size(modifier, infoIconSize), accent, composerImpl, 3504, 0
                )
                TextViews.text(
                    experience, null, secondaryText, ComposeOutlines.spaceThenFontSize(modifier, smallGap, composerImpl, 12),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122
                )
            }
            // Closes only the experience group; the info row stays open for the education text.
            composerImpl.end(false)
            val education = currentJob.education
            composerImpl.startReplaceGroup(864456643)
            if (education != null) {
                // Education has no icon of its own; the 8 passed to spaceThenFontSize is its gap
                // from the previous item, where experience and the description use 4.
                TextViews.text(
                    education, null, secondaryText, ComposeOutlines.spaceThenFontSize(modifier, 8f, composerImpl, 12),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122
                )
            }
            // Still open here are the education replace group and the info row. This call receives
            // the 10 gap, the base modifier and two flags, and its result becomes the spacer
            // placed after the info row.
            LayoutModifiers.spacer(composerImpl, CaptchaUtils.closeThenHeight(sectionGap, composerImpl, modifier, false, true))

            // Tag row: at most three tags and a link to the requirements
            composerImpl.startReplaceGroup(25818528)
            val tags = currentJob.tags
            // A null tag list and an empty one both skip the whole tag row, including the
            // requirements link.
            if (tags != null && !tags.isEmpty()) {
                // The row spaces its children 8 apart; the weighted spacer further on also gets
                // that 8 on each side.
                val tagRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(8f), rowTop, composerImpl, 6)
                val tagRowHash = composerImpl.compoundKeyHash.hashCode()
                val tagRowLocals = composerImpl.currentLocals()
                val tagRowModifier = ModifierMaterializer.materialize(composerImpl, modifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composerImpl, tagRowPolicy)
                NodeUpdater.set(setLocals, composerImpl, tagRowLocals)
                ComposeOutlines.updateKeyHash(tagRowHash, composerImpl, setKeyHash, composerImpl, applyOnReuse)
                NodeUpdater.set(setModifier, composerImpl, tagRowModifier)
                composerImpl.startReplaceGroup(864468554)
                // Reads currentJob.tags again and casts it, instead of using the local tags
                // checked above, and passes 3 to take.
                for (tag in CollectionUtils.take(currentJob.tags as Iterable<String>, 3)) {
                    val tagFontSize = DimensionKt.sp(11)
                    val medium = FontWeights.medium
                    TextViews.text(
                        tag, null, AppColors.tagText, tagFontSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composerImpl, 1597824, 0, 262058
                    )
                }
                composerImpl.end(false)
                // The weighted spacer takes all leftover width in the row, so the link text ends
                // up at the row's right edge whatever the number of tags.
                LayoutModifiers.spacer(composerImpl, Weights.weight(1.0f))
                val linkFontSize = DimensionKt.sp(11)
                TextViews.text(
                    "查看要求 >", null, AppColors.accent, linkFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 24966, 0, 262122
                )
                // Only the tag row node is open at this point; this call receives true, the base
                // modifier and the 10 gap, so the tag row is followed by its own gap.
                ComposeOutlines.endWithSpacer(composerImpl, true, modifier, sectionGap, composerImpl)
            }
            // Closes the tag replace group, which was started whether or not the list had any
            // tags.
            composerImpl.end(false)

            // Apply button
            val buttonModifier = LayoutModifiers.paddingSymmetricDefaults(
                ClickableModifiers.clickable(
                    ClickableModifiers.background(
                        Clipping.clip(Sizing.fillMaxWidth(modifier, 1.0f), CornerShapes.roundedCorner(spacing)),
                        AppColors.textPrimary,
                        rectangleShape
                    ),
                    false,
                    null,
                    this.onClick,
                    15
                ),
                0.0f,
                spacing,
                1
            )
            // The button modifier chain is fillMaxWidth, clip, background, clickable and then
            // padding. Because padding comes last, it lies inside the dark background and inside
            // the clickable area, so the whole padded bar responds to onClick.
            val buttonPolicy = BoxPolicies.boxMeasurePolicy(center, false)
            val buttonHash = composerImpl.compoundKeyHash.hashCode()
            val buttonLocals = composerImpl.currentLocals()
            val buttonMaterialized = ModifierMaterializer.materialize(composerImpl, buttonModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composerImpl, buttonPolicy)
            NodeUpdater.set(setLocals, composerImpl, buttonLocals)
            // Like the outer column, the button box makes two separate calls for the key hash and
            // the reuse step.
            NodeUpdater.setKeyHash(composerImpl, buttonHash, setKeyHash)
            NodeUpdater.applyDeferred(composerImpl, applyOnReuse)
            NodeUpdater.set(setModifier, composerImpl, buttonMaterialized)
            // This inner row centers the label and the arrow vertically and keeps them together as
            // one centered child of the button box.
            val buttonRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
            val buttonRowHash = composerImpl.compoundKeyHash.hashCode()
            val buttonRowLocals = composerImpl.currentLocals()
            val buttonRowModifier = ModifierMaterializer.materialize(composerImpl, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composerImpl, buttonRowPolicy)
            NodeUpdater.set(setLocals, composerImpl, buttonRowLocals)
            ComposeOutlines.updateKeyHash(buttonRowHash, composerImpl, setKeyHash, composerImpl, applyOnReuse)
            NodeUpdater.set(setModifier, composerImpl, buttonRowModifier)
            val buttonFontSize = DimensionKt.sp(13)
            val buttonWeight = FontWeights.semiBold
            val buttonColor = BasicColors.white
            TextViews.text(
                "立即申请", null, buttonColor, buttonFontSize, null, buttonWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composerImpl, 1597830, 0, 262058
            )
            LayoutModifiers.spacer(composerImpl, Sizing.width(modifier, 6f))
            // The arrow uses the same white as the label, and its size is the 16 card padding
            // value.
            IconViews.icon(
                ApplyArrowIcon.vector(), null, Sizing.size(modifier, cardPadding), buttonColor, composerImpl, 3504, 0
            )
            // Open at this point are the button row, the button box and the outer column, which
            // match the three true flags passed here.
            CompositionUtils.closeScopes(composerImpl, true, true, true)
        }
    }
}
