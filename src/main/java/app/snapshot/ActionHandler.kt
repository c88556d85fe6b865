/*
 * Packs several unrelated callbacks into one Function1 whose branch is fixed by kind at
 * construction, and every branch uses the constructor's startTime Long. invoke casts arg to the
 * type its branch expects, so a wrong argument throws ClassCastException. Kinds 1, 2 and 4 read
 * packed Longs, with one float's raw bits in the high 32 bits and another's in the low 32, and
 * pass packed values on to p1.e_2 and drawTarget helpers. Kind 3 returns a Boolean and kind 4
 * returns drawTarget.b's result; the rest return Unit.
 */
package app.snapshot

import app.shop.ui.CacheDrawBlock
import app.video.VisibleBullet

class ActionHandler(val startTime: Long, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val showTask = arg as NotifyShowTask
                val action = showTask.action ?: return Unit
                val cont = showTask.continuation ?: return Unit
                // runCatching turns a thrown exception into a failed Result, so the continuation
                // is resumed with the error instead of invoke throwing.
                val result = runCatching { action.invoke(startTime) }
                cont.resumeWith(result)
                return Unit
            }

            1 -> {
                val scope = arg as p1.e_2
                val path = n1.j_2.a()
                path.g(
                    Float.fromBits((scope.c() shr 32).toInt()) / 2.0f,
                    Float.fromBits((scope.c() and 0xffffffffL).toInt())
                )
                path.f(0.0f, 0.0f)
                path.f(Float.fromBits((scope.c() shr 32).toInt()), 0.0f)
                path.d()
                p1.e_2.p(scope, path, startTime, 0.0f, null, 60)
                return Unit
            }

            2 -> {
                val drawScope = arg as p1.e_2
                val strokeWidth = drawScope.Z(1.5f)
                val bodyWidth = drawScope.Z(21.0f)
                val bodyHeight = drawScope.Z(17.0f)
                // Centres horizontally: with a high-half value of 100 and bodyWidth of 21, left is
                // (100 - 21) / 2 = 39.5; top is centred the same way and then raised by Z(lift).
                val left = (Float.fromBits((drawScope.c() shr 32).toInt()) - bodyWidth) / 2.0f
                val centeredTop = (Float.fromBits((drawScope.c() and 0xffffffffL).toInt()) - bodyHeight) / 2.0f
                val lift = 1.0f
                val top = centeredTop - drawScope.Z(lift)
                // Packs left's raw bits into the high 32 bits and top's into the low 32, the same
                // layout c() is read with above.
                val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                val bodySize = (bodyWidth.toRawBits().toLong() shl 32) or (bodyHeight.toRawBits().toLong() and 0xffffffffL)
                val cornerDp = 7.0f
                val cornerX = drawScope.Z(cornerDp)
                val cornerY = drawScope.Z(cornerDp)
                val cornerRadius = (cornerX.toRawBits().toLong() shl 32) or (cornerY.toRawBits().toLong() and 0xffffffffL)
                val stroke = androidx.compose.ui.graphics.drawscope.Stroke(width = strokeWidth)
                p1.e_2.x(drawScope, startTime, topLeft, bodySize, cornerRadius, stroke, 224)

                val bottom = top + bodyHeight - strokeWidth / 2.0f
                val legX = drawScope.Z(6.2f) + left
                val footDp = 2.6f
                val footX = drawScope.Z(footDp) + left
                val footY = drawScope.Z(3.4f) + bottom
                val legStart = (legX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                val footXBits = footX.toRawBits().toLong()
                // The end Long is packed with footY in the low half and footX in the high half,
                // the same layout foot uses below.
                p1.e_2.s0(
                    drawScope, startTime, legStart,
                    (footY.toRawBits().toLong() and 0xffffffffL) or (footXBits shl 32),
                    strokeWidth, 1, 480
                )
                val foot = (footX.toRawBits().toLong() shl 32) or (footY.toRawBits().toLong() and 0xffffffffL)
                val legEndXBits = (drawScope.Z(2.2f) + legX).toRawBits().toLong()
                p1.e_2.s0(
                    drawScope, startTime, foot,
                    (bottom.toRawBits().toLong() and 0xffffffffL) or (legEndXBits shl 32),
                    strokeWidth, 1, 480
                )

                val radius = drawScope.Z(4.5f) / 2.0f
                val centerX = bodyWidth / 2.0f + left
                // Z(lift) is taken off again here on top of the lift already in top, so the centre
                // sits 2 × Z(lift) above the centred middle.
                val centerY = bodyHeight / 2.0f + top - drawScope.Z(lift)
                p1.e_2.N(
                    drawScope, startTime, radius,
                    (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL),
                    null, 120
                )

                val stemWidth = drawScope.Z(footDp)
                val stemHeight = drawScope.Z(4.0f)
                val halfStem = stemWidth / 2.0f
                p1.e_2.x(
                    drawScope, startTime,
                    ((centerX - halfStem).toRawBits().toLong() shl 32)
                            or ((radius * 0.3f + centerY).toRawBits().toLong() and 0xffffffffL),
                    (stemWidth.toRawBits().toLong() shl 32) or (stemHeight.toRawBits().toLong() and 0xffffffffL),
                    (halfStem.toRawBits().toLong() shl 32) or (halfStem.toRawBits().toLong() and 0xffffffffL),
                    null, 240
                )
                return Unit
            }

            3 -> {
                // With startTime 10000 and startedAt 1500 the gap is 8500, so true; a gap of
                // exactly 8000 gives false.
                return startTime - (arg as VisibleBullet).startedAt > 8000L
            }

            4 -> {
                val drawTarget = arg as k1.d_2
                // Half of the high-half float of drawTarget.a.c() feeds both the outline and the
                // CacheDrawBlock.
                val halfWidth = Float.fromBits((drawTarget.a.c() shr 32).toInt()) / 2.0f
                val outline = k1.d_2.e(drawTarget, halfWidth)
                val paint = n1.l_2(startTime, 5)
                val block = CacheDrawBlock(
                    halfWidth,
                    outline,
                    paint,
                    3
                )
                return drawTarget.b(block)
            }
            else -> {
                (arg as O1.A_2).d(J0.N_2.c, J0.M_2(app.editor.I_2.Cursor, startTime, J0.L_2.Middle, true))
                return Unit
            }
        }
    }
}
