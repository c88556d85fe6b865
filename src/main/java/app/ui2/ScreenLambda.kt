/*
 * Draws one of several screen fragments from a single composable function object: a video overlay,
 * a mini app action sheet, a comment sheet, a code request card, a notification settings page, an
 * inquiry sheet and a list footer. The integer kind picks the branch in invoke, and the same ten
 * fields carry different objects per kind, so each branch casts them back to the types its
 * constructor supplied. User events go to remembered action objects that capture the shared
 * MutableState fields. Those objects write the states, and because composition reads the same
 * states, each write triggers a recomposition that redraws the branch.
 */
package app.ui2

import D0.TwoValueActions
import D0.t_2
import O0.FiveValueActions
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import app.components.SettingsSectionHeader
import app.components.isNotificationEnabled
import app.components.settingsCardColor
import app.screens.AddRfqItemAction
import app.screens.CloseAction
import app.screens.CommentSheetLambda
import app.screens.CommentSheetSlots
import app.screens.ConfirmAction
import app.screens.ContextAction
import app.screens.CountdownRequestAction
import app.screens.HeadlineContentLambda
import app.screens.InquiryButtonColor
import app.screens.LoadMoreEffect
import app.screens.MiniappSheetOptions
import app.screens.NotificationSwitchesContent
import app.screens.OpenPageAction
import app.screens.RfqItemFieldSetter
import app.screens.RfqSheetSlots
import app.screens.ScreenSlots
import app.screens.StateContentLambda
import app.screens.SubmitButtonContent
import app.screens.SubmitRfqAction
import app.screens.TextInputSetter
import app.screens.TextStateSetter
import app.theme.AccentColor
import app.theme.HintTextColor
import app.theme.IconTintColor
import app.theme.LabelTextColor
import app.theme.TitleTextColor
import app.theme.primaryColor
import app.widgets.LoadingIndicator
import coil.decode.c_2
import com.belleno.app.data.model.MiniappItem
import com.belleno.app.data.model.MusicPost
import com.belleno.app.data.model.ShopRFQItemData
import app.task.a_2
import app.ui.K5_2
import app.dispatch2.J0_2
import app.dispatch2.a5
import app.dispatch2.t4_2
import kotlinx.coroutines.CoroutineScope

/** Screen lambda: the value of [kind] selects the body of [invoke]. */
class ScreenLambda private constructor(
    val kind: Int,
    val screenId: Any?,
    val queryState: MutableState<*>,
    val replyState: MutableState<*>,
    val secondary: Any?,
    val flagState: Any?,
    val primary: Any?,
    val extra: Any?,
    val tertiary: MutableState<*>,
    val itemState: MutableState<*>,
) : @Composable (Any?) -> Unit {

    /**
     * Builds the comment sheet (kind 2): screenId is the close callback, secondary the text field
     * colors, flagState the scope used for sending, primary the post being commented on, extra the
     * callback run after a send, and tertiary the input text.
     */
    constructor(
        screenId: () -> Unit,
        queryState: MutableState<*>,
        replyState: MutableState<*>,
        secondary: TextFieldColors,
        flagState: CoroutineScope,
        primary: MusicPost,
        extra: () -> Unit,
        tertiary: MutableState<*>,
        itemState: MutableState<*>,
    ) : this(2, screenId, queryState, replyState, secondary, flagState, primary, extra, tertiary, itemState)

    /**
     * Builds the inquiry sheet (kind 5): secondary is the editable item list, primary the note
     * text, itemState the submitting flag, screenId the dismiss callback, extra the context and
     * flagState the scope handed to the submit action.
     */
    constructor(
        screenId: () -> Unit,
        queryState: MutableState<*>,
        replyState: MutableState<*>,
        tertiary: MutableState<*>,
        primary: MutableState<*>,
        itemState: MutableState<*>,
        flagState: CoroutineScope,
        extra: Context,
        secondary: SnapshotStateList<ShopRFQItemData>,
    ) : this(5, screenId, queryState, replyState, secondary, flagState, primary, extra, tertiary, itemState)

    /**
     * Builds the list footer (kind 6): every argument is a state object, and extra is the only one
     * typed as an int state. All are captured together by the load-more effect.
     */
    constructor(
        queryState: MutableState<*>,
        replyState: MutableState<*>,
        tertiary: MutableState<*>,
        secondary: MutableState<*>,
        screenId: MutableState<*>,
        extra: MutableIntState,
        flagState: MutableState<*>,
        primary: MutableState<*>,
        itemState: MutableState<*>,
    ) : this(6, screenId, queryState, replyState, secondary, flagState, primary, extra, tertiary, itemState)

    /**
     * Builds the video overlay (kind 0): secondary is the player, screenId and extra are the two
     * top-bar callbacks, tertiary is the playing flag, and the float and two long states feed the
     * progress bar.
     */
    constructor(
        queryState: MutableState<*>,
        replyState: MutableState<*>,
        secondary: ExoPlayer,
        screenId: () -> Unit,
        extra: () -> Unit,
        tertiary: MutableState<*>,
        flagState: MutableFloatState,
        primary: MutableLongState,
        itemState: MutableLongState,
    ) : this(0, screenId, queryState, replyState, secondary, flagState, primary, extra, tertiary, itemState)

    /**
     * Builds the notification settings page (kind 4): secondary is the context, extra the shared
     * preferences, and screenId the action for the permission card. The six states go to the
     * switches card.
     */
    constructor(
        secondary: Context,
        extra: SharedPreferences,
        queryState: MutableState<*>,
        replyState: MutableState<*>,
        tertiary: MutableState<*>,
        flagState: MutableState<*>,
        primary: MutableState<*>,
        itemState: MutableState<*>,
        screenId: () -> Unit,
    ) : this(4, screenId, queryState, replyState, secondary, flagState, primary, extra, tertiary, itemState)

    /**
     * Passes kind through unchecked. It is the only way to reach kinds 1 and 3, and any value
     * outside 0 to 5 falls into the footer branch. The caller must supply field types matching the
     * chosen kind, or the casts in invoke throw ClassCastException during composition.
     */
    constructor(
        secondary: Any?,
        screenId: Any?,
        extra: Any?,
        queryState: MutableState<*>,
        replyState: MutableState<*>,
        tertiary: MutableState<*>,
        flagState: MutableState<*>,
        primary: MutableState<*>,
        itemState: MutableState<*>,
        kind: Int,
    ) : this(kind, screenId, queryState, replyState, secondary, flagState, primary, extra, tertiary, itemState)

    @Composable
    override fun invoke(scope: Any?) {
        when (kind) {
            // Video overlay: tap handling, top bar, play/pause button and progress bar.
            0 -> {
                // Remembered without keys, so the handler is built once per call site and keeps
                // the first queryState and replyState objects it saw, even if later compositions
                // pass new ones.
                val tapHandler = remember { ControlsTapHandler(queryState, 0, replyState) }
                Box(modifier = Modifier.fillMaxSize().pointerInput(Unit, tapHandler)) {
                    AnimatedVisibility(
                        visible = replyState.value as Boolean,
                        modifier = Modifier.align(Alignment.TopStart),
                        enter = fadeIn(),
                        exit = fadeOut(),
                        content = PlayerTopBarContent(screenId as () -> Unit, extra as () -> Unit, 0),
                    )
                    // The centre button appears when playback is paused or when the controls are
                    // visible. For example, playing with controls hidden (true and false) hides
                    // it, while paused with controls hidden (false and false) shows it.
                    if (!(tertiary.value as Boolean) || replyState.value as Boolean) {
                        val player = secondary as ExoPlayer
                        // Keyed on the player, so a different player instance gets a new toggle
                        // action. The toggle also captures replyState, the same controls-visible
                        // flag that the tap handler and both animated bars read.
                        val onToggle = remember(player) { TwoValueActions(player, 25, replyState) }
                        Box(
                            modifier = Modifier.align(Alignment.Center).size(64.dp).clip(CircleShape)
                                .background(Color.Black.copy(alpha = 0.35f)).clickable(onClick = onToggle),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The glyph follows the same playing flag that decides visibility:
                            // Pause while it is true, otherwise the vector returned by t4_2.a().
                            Icon(
                                imageVector = if (tertiary.value as Boolean) Icons.Filled.Pause else t4_2.a(),
                                contentDescription = null,
                                modifier = Modifier.size(32.dp),
                                tint = Color.White,
                            )
                        }
                    }
                    // Shares the top bar's visibility flag, so both bars fade in and out together.
                    // The bottom bar gets the float state and two long states for its progress
                    // display.
                    AnimatedVisibility(
                        visible = replyState.value as Boolean,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter = fadeIn(),
                        exit = fadeOut(),
                        content = PlayerProgressContent(
                            flagState as MutableFloatState,
                            primary as MutableLongState,
                            itemState as MutableLongState,
                            0,
                        ),
                    )
                }
            }
            // Mini app action sheet.
            1 -> Column(modifier = Modifier.padding(bottom = 32.dp)) {
                // Secondary grey line above the options, read from queryState as a String.
                Text(
                    text = queryState.value as String,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp),
                    color = Color.Gray,
                    fontSize = 13.sp,
                )
                HorizontalDivider()
                val coroutineScope = secondary as CoroutineScope
                val item = screenId as MiniappItem
                // Keyed on the scope and the mini app item, so a different item rebuilds the first
                // action. The action also captures tertiary, replyState and flagState, and its
                // label reads replyState.
                val onFirstOption = remember(coroutineScope, item) {
                    FiveValueActions(coroutineScope, tertiary, item, replyState, flagState, 11)
                }
                ListItem(
                    headlineContent = HeadlineContentLambda(7, replyState),
                    modifier = Modifier.clickable(onClick = onFirstOption),
                )
                // Remembered without keys, so primary is captured only on the first composition of
                // this branch.
                val onSecondOption = remember { SheetOptionAction(tertiary, primary as MutableState<*>, 13) }
                ListItem(
                    headlineContent = MiniappSheetOptions.secondOptionLabel,
                    modifier = Modifier.clickable(onClick = onSecondOption),
                )
                val context = extra as Context
                // Keyed on the context. Here flagState must be a MutableState, while the first
                // option above accepts it untyped.
                val onThirdOption = remember(context) {
                    ContextSheetAction(context, tertiary, itemState, flagState as MutableState<*>, 1)
                }
                ListItem(
                    headlineContent = MiniappSheetOptions.thirdOptionLabel,
                    modifier = Modifier.clickable(onClick = onThirdOption),
                )
                // Uses the same context key and shares tertiary and itemState with the third
                // option.
                val onFourthOption = remember(context) { ContextAction(context, tertiary, itemState, 0) }
                ListItem(
                    headlineContent = MiniappSheetOptions.fourthOptionLabel,
                    modifier = Modifier.clickable(onClick = onFourthOption),
                )
            }
            // Comment card: header, comment list and input row.
            2 -> Column(modifier = Modifier.fillMaxSize()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Fixed header text drawn in bold, with a spacer pushing the close icon to the
                    // right edge.
                    Text(text = "评论", color = TitleTextColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.weight(1f))
                    val onClose = screenId as () -> Unit
                    // Keyed on the close callback, so a new callback from the caller produces a
                    // new click action.
                    val onCloseClick = remember(onClose) { CloseAction(onClose, 21) }
                    Icon(
                        imageVector = K5_2.a(),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).clickable(onClick = onCloseClick),
                        tint = IconTintColor,
                    )
                }
                Divider(color = Color(0xFFF3F4F6))
                // While queryState is true a spinner replaces the list. When it turns false the
                // list takes the remaining height through weight(1f), leaving room for the input
                // row.
                if (queryState.value as Boolean) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(modifier = Modifier.size(28.dp), color = AccentColor)
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = remember { CommentSheetLambda(24, replyState) },
                    )
                }
                Divider(color = Color(0xFFF3F4F6))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    OutlinedTextField(
                        value = tertiary.value as String,
                        onValueChange = remember { CommentSheetLambda(25, tertiary) },
                        modifier = Modifier.weight(1f),
                        placeholder = CommentSheetSlots.inputPlaceholder,
                        singleLine = true,
                        shape = RoundedCornerShape(24.dp),
                        colors = secondary as TextFieldColors,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    val coroutineScope = flagState as CoroutineScope
                    val post = primary as MusicPost
                    val onSent = extra as () -> Unit
                    // Keyed on scope, post and the after-send callback. The action captures the
                    // input text in tertiary, itemState and the comment list state in replyState,
                    // so it can read the text and update the shown list.
                    val onSend = remember(coroutineScope, post, onSent) {
                        a_2(coroutineScope, tertiary, itemState, post, onSent, replyState, 13)
                    }
                    Button(
                        onClick = onSend,
                        colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
                        content = CommentSheetSlots.sendLabel,
                    )
                }
            }
            // Code request card with countdown and confirm button.
            3 -> Column(modifier = Modifier.padding(14.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = a5.a(),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color(0xFF06B6D4),
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // The label comes from a string resource referenced by numeric id.
                    Text(text = stringResource(2131820613), color = LabelTextColor, fontSize = 13.sp)
                }
                Spacer(modifier = Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = queryState.value as String,
                        onValueChange = remember { TextInputSetter(29, queryState) },
                        modifier = Modifier.weight(1f),
                        textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
                        placeholder = ScreenSlots.accountPlaceholder,
                        singleLine = true,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    val context = screenId as Context
                    val coroutineScope = extra as CoroutineScope
                    // Keyed on the context and scope. The countdown value lives in replyState and
                    // is read as a Number, so Int and Long both work. For example, 0 enables the
                    // button below and 59 keeps it disabled.
                    val onRequestCode = remember(context, coroutineScope) {
                        CountdownRequestAction(2, replyState, tertiary, flagState as MutableState<*>, coroutineScope, context)
                    }
                    // Enabled only once the countdown has run out.
                    TextButton(
                        onClick = onRequestCode,
                        enabled = (replyState.value as Number).toInt() == 0,
                        content = StateContentLambda(19, replyState),
                    )
                }
                Text(
                    text = stringResource(2131820616, secondary as String),
                    modifier = Modifier.padding(top = 4.dp),
                    color = HintTextColor,
                    fontSize = 11.sp,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Remembered without keys. The confirm action reads the entered account from
                // queryState along with the primary, replyState and itemState values captured at
                // first composition.
                val onConfirm = remember {
                    ConfirmAction(queryState, primary as MutableState<*>, replyState, itemState, 0)
                }
                Button(
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = primaryColor()),
                    content = ScreenSlots.confirmLabel,
                )
            }
            // Notification settings page.
            4 -> {
                // Section header with a fixed title, subtitle and the icon from J0_2.a().
                SettingsSectionHeader(
                    "消息信号",
                    "选择允许抵达你的通知类型与提醒方式",
                    J0_2.a(),
                )
                Spacer(modifier = Modifier.height(12.dp))
                val context = secondary as Context
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = settingsCardColor()),
                    border = BorderStroke(1.dp, primaryColor().copy(alpha = 0.12f)),
                    content = NotificationSwitchesContent(
                        extra as SharedPreferences,
                        context,
                        queryState,
                        replyState,
                        tertiary,
                        flagState as MutableState<*>,
                        primary as MutableState<*>,
                        itemState,
                    ),
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Seeded once from isNotificationEnabled(context) on the first composition. After
                // that the value changes only through the effect below.
                val notificationsEnabled = remember { mutableStateOf(isNotificationEnabled(context)) }
                val lifecycleOwner = LocalLifecycleOwner.current
                // Refreshes the notification state through the lifecycle owner.
                DisposableEffect(
                    lifecycleOwner,
                    effect = remember(context, lifecycleOwner) {
                        // Keyed on the context and lifecycle owner. A new owner yields a new
                        // effect object, so DisposableEffect disposes the old one and starts
                        // again.
                        t_2(lifecycleOwner, notificationsEnabled, context, 25)
                    },
                )
                val onOpen = screenId as () -> Unit
                // Keyed on the open callback passed in as screenId.
                val onPermissionClick = remember(onOpen) { OpenPageAction(onOpen, 2) }
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable(onClick = onPermissionClick),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = settingsCardColor()),
                    border = BorderStroke(1.dp, primaryColor().copy(alpha = 0.12f)),
                    content = StateContentLambda(23, notificationsEnabled),
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Keyed on the context. The built object is used directly as the card's click
                // handler.
                val onSystemSettingsClick = remember(context) { c_2(context, 8) }
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable(onClick = onSystemSettingsClick),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = settingsCardColor()),
                    border = BorderStroke(1.dp, primaryColor().copy(alpha = 0.12f)),
                    content = ScreenSlots.systemSettingsCard,
                )
            }
            // Inquiry sheet, kept in its own composable because it reads most of the fields.
            5 -> InquirySheet()
            // List footer: loading, load-more trigger or end-of-list text.
            else -> Box(
                modifier = Modifier.fillMaxWidth().height(52.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Loading takes priority. The load-more trigger is placed only when not loading
                // and tertiary is true; otherwise the end-of-list text is shown.
                if (replyState.value as Boolean) {
                    LoadingIndicator(size = 28.dp, fullScreen = false)
                } else if (tertiary.value as Boolean) {
                    val listState = secondary as MutableState<*>
                    // Read during composition so it can serve as the effect key below; the list
                    // must be non-null.
                    val itemCount = (listState.value as List<*>).size
                    // Keyed only on queryState, so the nine other captured states are fixed at
                    // first creation unless queryState changes identity.
                    val onLoadMore = remember(queryState) {
                        LoadMoreEffect(
                            screenId as MutableState<*>,
                            replyState,
                            extra as MutableIntState,
                            queryState,
                            flagState as MutableState<*>,
                            primary as MutableState<*>,
                            tertiary,
                            itemState,
                            listState,
                        )
                    }
                    // Relaunches whenever the item count changes, for example from 20 to 40 after
                    // a page arrives, and is cancelled when this branch leaves composition.
                    LaunchedEffect(itemCount, onLoadMore)
                } else {
                    // Fixed end-of-list text in faint white.
                    Text(text = "没有更多了", color = Color.White.copy(alpha = 0.35f), fontSize = 12.sp)
                }
            }
        }
    }

    /** Inquiry sheet: request fields, editable item rows and the submit button. */
    @Composable
    private fun InquirySheet() {
        // imePadding keeps the bottom fields and the submit button above the on-screen keyboard.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 16.dp).imePadding(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(text = "发起询价", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // Subject text lives in queryState and is written on every keystroke.
            OutlinedTextField(
                value = queryState.value as String,
                onValueChange = remember { TextStateSetter(13, queryState) },
                modifier = Modifier.fillMaxWidth(),
                label = RfqSheetSlots.subjectFieldLabel,
                singleLine = true,
            )
            // The decimal keyboard only affects input. The value stays a String in replyState and
            // is not parsed here.
            OutlinedTextField(
                value = replyState.value as String,
                onValueChange = remember { TextStateSetter(14, replyState) },
                modifier = Modifier.fillMaxWidth(),
                label = RfqSheetSlots.amountFieldLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            // Contact text is stored in tertiary.
            OutlinedTextField(
                value = tertiary.value as String,
                onValueChange = remember { TextStateSetter(15, tertiary) },
                modifier = Modifier.fillMaxWidth(),
                label = RfqSheetSlots.contactFieldLabel,
                singleLine = true,
            )
            val noteState = primary as MutableState<*>
            // Multi-line note field backed by primary, which is also handed to the submit action
            // as noteState.
            OutlinedTextField(
                value = noteState.value as String,
                onValueChange = remember { TextStateSetter(16, noteState) },
                modifier = Modifier.fillMaxWidth(),
                label = RfqSheetSlots.noteFieldLabel,
            )
            HorizontalDivider()
            Text(text = "询价明细", fontWeight = FontWeight.Bold)
            // A snapshot list, so adding or replacing an entry recomposes the rows below.
            val items = secondary as SnapshotStateList<ShopRFQItemData>
            // Rows are rebuilt from the list on every recomposition, one block per entry in list
            // order.
            items.forEachIndexed { index, data ->
                Column(
                    modifier = Modifier.background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp)).padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    OutlinedTextField(
                        value = data.name,
                        onValueChange = remember(index, data) { RfqItemFieldSetter(items, index, data, 0) },
                        modifier = Modifier.fillMaxWidth(),
                        label = RfqSheetSlots.itemNameLabel,
                        singleLine = true,
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        OutlinedTextField(
                            value = data.spec ?: "",
                            onValueChange = remember(index, data) { RfqItemFieldSetter(items, index, data, 1) },
                            modifier = Modifier.weight(1f),
                            label = RfqSheetSlots.itemSpecLabel,
                            singleLine = true,
                        )
                        OutlinedTextField(
                            value = data.quantity.toString(),
                            onValueChange = remember(index, data) { RfqItemFieldSetter(items, index, data, 2) },
                            modifier = Modifier.weight(1f),
                            label = RfqSheetSlots.itemQuantityLabel,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                        )
                    }
                }
            }
            TextButton(
                onClick = remember { AddRfqItemAction(items, 0) },
                content = RfqSheetSlots.addItemLabel,
            )
            val onDismiss = screenId as () -> Unit
            val context = extra as Context
            val coroutineScope = flagState as CoroutineScope
            // Keyed on context, scope and dismiss callback. It captures every field state, the
            // note, the item list and itemState, the flag that gates the button.
            val onSubmit = remember(context, coroutineScope, onDismiss) {
                SubmitRfqAction(onDismiss, queryState, itemState, replyState, tertiary, noteState, coroutineScope, context, items)
            }
            // Disabled while a submission is in progress.
            Button(
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth(),
                enabled = !(itemState.value as Boolean),
                colors = ButtonDefaults.buttonColors(containerColor = InquiryButtonColor),
                content = SubmitButtonContent(1, itemState),
            )
        }
    }
}
