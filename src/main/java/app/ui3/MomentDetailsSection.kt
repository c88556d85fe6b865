/*
 * Renders a moment's details panel as a composable lambda: a padded, rounded, tinted column that
 * can hold a likes row, a divider and a comment list. showLikes and showComments choose which
 * sections appear; the divider appears only when both are true. The likes row lists up to ten
 * liker nicknames, or falls back to likeCount when none are found. The comment list shows up to
 * five comments and adds a clickable summary that calls onClick when there are more than five.
 * Each optional section sits in a replace group that is opened and closed either way, and the
 * column opened first is closed by the final end call.
 */
package app.ui3

import app.animation.VisibilityScope
import app.car.ui.CollectionUtils
import app.car.ui.ListFactory
import app.draw.Clipping
import app.foundation.ClickableModifiers
import app.functions.Action
import app.icons.LikeIcon
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.LayoutModifiers
import app.layout.RowPolicies
import app.layout.Sizing
import app.modifier.Alignments
import app.modifier.BaseModifier
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.richtext.InlineStyle
import app.richtext.StyledTextBuilder
import app.shape.CornerShapes
import app.shop.ui.DividerViews
import app.shop.ui.IconViews
import app.shop.ui.TextViews
import app.snapshot.ComposeContext
import app.snapshot.ComposeContextImpl
import app.snapshot.NodeUpdater
import app.unit.DimensionKt
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.MomentComment
import graphicslayer.ColorValues
import java.util.ArrayList
import kotlin.jvm.functions.Function3

/**
 * comments must be non-null whenever showComments is true. likeCount is used only in the fallback
 * likes text, while the summary link reads its total from the moment's commentCount.
 */
class MomentDetailsSection(
    val showLikes: Boolean,
    val moment: Moment,
    val showComments: Boolean,
    val comments: List<MomentComment>?,
    val onClick: Action,
    val likeCount: Int
) : Function3<VisibilityScope, ComposeContext, Int, Unit> {
    /**
     * There is no skip check here, so the change mask is never read and every call builds the full
     * tree.
     */
    override fun invoke(scope: VisibilityScope, composer: ComposeContext, changed: Int) {
        val modifier = BaseModifier.instance
        // The side padding is applied before fillMaxWidth and the background, so it lies outside
        // the tinted box. The symmetric 12 and 9 padding is applied last and lies inside it, so it
        // separates the content from the box edges.
        val containerModifier = LayoutModifiers.paddingSymmetric(
            ClickableModifiers.background(
                Clipping.clip(
                    Sizing.fillMaxWidth(LayoutModifiers.paddingSidesDefaults(modifier, 0.0f, 10f, 0.0f, 0.0f, 13), 1.0f),
                    CornerShapes.roundedCorner(8f)
                ),
                ColorValues.color(4294243575L),
                ColorValues.rectangleShape
            ),
            12f,
            9f
        )
        // Puts 6 between every visible child, which are the likes row, the divider, each comment
        // and the summary link.
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(6f), Alignments.start, composer, 6)
        val composerImpl = composer as ComposeContextImpl
        val columnHash = composerImpl.compoundKeyHash.hashCode()
        val columnLocals = composerImpl.currentLocals()
        val columnModifier = ModifierMaterializer.materialize(composer, containerModifier)
        val factory = NodeSetters.factory
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy)
        NodeUpdater.set(NodeSetters.setLocals, composer, columnLocals)
        NodeUpdater.setKeyHash(composer, columnHash, NodeSetters.setKeyHash)
        NodeUpdater.applyDeferred(composer, NodeSetters.applyOnReuse)
        NodeUpdater.set(NodeSetters.setModifier, composer, columnModifier)

        // This group is opened and closed whether showLikes is true or false, so the groups after
        // it keep the same boundaries.
        composerImpl.startReplaceGroup(-1287447782)
        val currentMoment = moment
        val likesVisible = showLikes
        if (likesVisible) {
            // Nicknames of the first ten users who liked the moment
            val likes = currentMoment.likes
            // Likes with a null user or a null nickname are dropped before counting; for example,
            // likes from users A, a null user and B give the names A and B. The result is null
            // only when the likes list itself is null.
            val names =
                if (likes != null) {
                    val nicknames = ArrayList<String>()
                    for (like in likes) {
                        val user = like.user
                        val nickname = if (user != null) user.nickname else null
                        if (nickname != null) {
                            nicknames.add(nickname)
                        }
                    }
                    CollectionUtils.take(nicknames, 10)
                } else {
                    null
                }
            val top = Alignments.top
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, top, composer, 48)
            val rowHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocals = composerImpl.currentLocals()
            val rowModifier = ModifierMaterializer.materialize(composer, modifier)
            val rowFactory = NodeSetters.factory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(rowFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy)
            NodeUpdater.set(NodeSetters.setLocals, composer, rowLocals)
            NodeUpdater.setKeyHash(composer, rowHash, NodeSetters.setKeyHash)
            NodeUpdater.applyDeferred(composer, NodeSetters.applyOnReuse)
            NodeUpdater.set(NodeSetters.setModifier, composer, rowModifier)
            val likeIcon = LikeIcon.vector()
            val likeColor = ColorValues.color(4294925194L)
            IconViews.icon(
                likeIcon,
                null,
                Sizing.size(LayoutModifiers.paddingSidesDefaults(modifier, 0.0f, 1f, 0.0f, 0.0f, 13), 13f),
                likeColor,
                composer,
                3504,
                0
            )
            LayoutModifiers.spacer(composer, Sizing.width(modifier, 5f))
            // If the list is null or no nickname survived, the row shows the likeCount text
            // instead, so it is never empty while showLikes is true.
            if (names != null && !names.isEmpty()) {
                composerImpl.startReplaceGroup(2060715101)
                val annotatedStringBuilder = StyledTextBuilder()
                var index = 0
                for (item in names) {
                    val nextIndex = index + 1
                    // The index can only go negative after Int overflow, and then
                    // ListFactory.throwIndexOverflow is called.
                    if (index < 0) {
                        ListFactory.throwIndexOverflow()
                    }
                    // Each name gets its own pushed style and a matching pop, so only the names
                    // take labelColor and the separators keep the text's default color.
                    annotatedStringBuilder.pushStyle(
                        InlineStyle(
                            CoverPreviewKt.labelColor,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            65534
                        )
                    )
                    annotatedStringBuilder.append(item)
                    annotatedStringBuilder.pop()
                    // The separator goes between names but not after the last one; the names A, B
                    // and C give A，B，C.
                    if (index < ListFactory.lastIndex(names)) {
                        annotatedStringBuilder.append("，")
                    }
                    index = nextIndex
                }
                TextViews.annotatedText(
                    annotatedStringBuilder.build(),
                    null,
                    0L,
                    DimensionKt.sp(12),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    DimensionKt.sp(17),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    24576,
                    48,
                    522222
                )
                // Each branch closes its own replace group before the row node is closed.
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(2061528169)
                val likeText = "$likeCount 人觉得很赞"
                val likeFontSize = DimensionKt.sp(12)
                TextViews.text(
                    likeText,
                    null,
                    CoverPreviewKt.labelColor,
                    likeFontSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    24960,
                    0,
                    262122
                )
                composerImpl.end(false)
            }
            // Closes the likes row node; the following end closes the likes replace group.
            composerImpl.end(true)
        }
        composerImpl.end(false)

        // Divider between the likes and the comments
        composerImpl.startReplaceGroup(-1287391820)
        val commentsVisible = showComments
        // The divider needs both sections; with only one of them shown, no line is drawn.
        if (likesVisible && commentsVisible) {
            DividerViews.divider(null, 0.5f, ColorValues.color(4293190890L), composer, 432, 1)
        }
        composerImpl.end(false)

        composerImpl.startReplaceGroup(-1287386193)
        if (commentsVisible) {
            composerImpl.startReplaceGroup(-1287384700)
            // The !! throws NullPointerException if showComments is true while comments is null.
            val commentList = comments!!
            // Passes 5 to take, and each comment is rendered by CoverPreviewKt.commentItem in list
            // order.
            for (comment in CollectionUtils.take(commentList, 5)) {
                CoverPreviewKt.commentItem(comment, composer, 0)
            }
            composerImpl.end(false)
            // The link appears only above five comments, matching the five passed to take. For
            // example, with 7 comments loaded, five are shown and the link text uses commentCount,
            // which need not equal 7.
            if (commentList.size > 5) {
                val moreText = "共 ${currentMoment.commentCount} 条评论，点此查看全部"
                val moreFontSize = DimensionKt.sp(12)
                val labelColor = CoverPreviewKt.labelColor
                TextViews.text(
                    moreText,
                    ClickableModifiers.clickable(modifier, false, null, onClick, 15),
                    labelColor,
                    moreFontSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    24960,
                    0,
                    262120
                )
            }
        }
        // The first end closes the comments group and the second closes the outer column node.
        composerImpl.end(false)
        composerImpl.end(true)
    }
}
